/*
 * Withdraws a step that started a child flow, as one state in the CancelContext chain. handlePush
 * acts only when nextLogVec holds exactly one log; with a null or larger vector it changes no
 * state and adds no SQL. A log with the same file type as the send log, a null info record or an
 * empty subflowtag goes on to SubFromSuperBackState, and any other case runs doState. doState only
 * writes an error log for subflowtag "1" and otherwise calls doSynBack, which appends SQL strings
 * to the shared vecSql without running them.
 */
package workflow.manage.adjust.cancelflow;

import java.util.Vector;

import workflow.common.LogHelper;
import workflow.common.WorkFlowInfoTool;
import workflow.locale.MessageFormat;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 子流程收回处理类
 */
public class SubFlowBackState implements CancelState{
	private LogHelper log = new LogHelper(SubFlowBackState.class);
	private FlowReadVO readVo = new FlowReadVO();
	private FlowWflogVO sendLogVo = new FlowWflogVO();
	private Vector<FlowWflogVO> nextLogVec = new Vector<FlowWflogVO>();
	private FlowWorkflowinfoVO infoVo = new FlowWorkflowinfoVO();
	private FlowWriteVO writeVo = new FlowWriteVO();
	private Vector<String> vecSql = new Vector<String>();	
	
	public SubFlowBackState(FlowReadVO readVo, FlowWflogVO sendLogVo,
			Vector<FlowWflogVO> nextLogVec,	FlowWorkflowinfoVO infoVo, 
			FlowWriteVO writeVo, Vector<String> vecSql) {
		this.readVo = readVo;
		this.sendLogVo = sendLogVo;
		this.nextLogVec = nextLogVec;
		this.infoVo = infoVo;
		this.writeVo = writeVo;
		this.vecSql = vecSql;

	}
	
	/**
	 * 走到收回处理方面
	 */
	@Override
	public void handlePush(CancelContext context) {
		//如果子流程只有1节点并且，精灵流程号一样的情况
		if(nextLogVec!=null&&nextLogVec.size()==1){
			FlowWflogVO writeLogVo=nextLogVec.elementAt(0);
			// Both file type ids are trimmed before comparing; the infoVo null check is reached
			// only when the ids differ, since it follows equals in the condition.
			String wFileTypeId=writeLogVo.getFiletypeid().trim();
			String logFileTypeId=sendLogVo.getFiletypeid().trim();
			if(wFileTypeId.equals(logFileTypeId)||infoVo==null||infoVo.getSubflowtag().equals("")){
				context.setState(
						new SubFromSuperBackState(
								readVo, 
								sendLogVo, 
								nextLogVec,
								infoVo, 
								writeVo,
								vecSql));			
				context.push();
			}else{
				doState();
			}
		}
	}

	/**
	 * 对收回进行分类处理
	 */
	@Override
	public void doState() {
		//异步处理
		if(infoVo.getSubflowtag().equals("1")){
			log.error("异步子流程收回");
		}else{
			doSynBack(writeVo, sendLogVo, nextLogVec, infoVo, vecSql);			
		}	
	}
	
	/**
	 * 针对同步子流程进行收回处理
	 * @param writeVo
	 * @param sendLogVo
	 * @param nextLogVec
	 * @param infoVo
	 * @param vecSql
	 */
	public void doSynBack(
            FlowWriteVO writeVo, 
            FlowWflogVO sendLogVo, 
            Vector<FlowWflogVO> nextLogVec,
            FlowWorkflowinfoVO infoVo, 
            Vector<String> vecSql) {
		// The child's write record and info row are queued for deletion first, then writeVo is
		// pointed at the parent info before it is passed to the three CancelInfoLogTool calls.
		String delSql;
		//删除当前环节的write记录
		delSql = MessageFormat.format(
				"delete from FLOW_WRITE where LOGID=''{0}''", 
				sendLogVo.getLogid());
		vecSql.add(delSql);
		//删除infoVo
		delSql = new StringBuilder()
			.append("delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID='")
			.append(infoVo.getWorkflowinfoid())
			.append("'")
			.toString();
		vecSql.add(delSql);
		//下面要根据getSuperID替换Writevo并更新父流程
		FlowWorkflowinfoVO superInfoVo = WorkFlowInfoTool.findById(infoVo.getSuper());
		writeVo.setWorkflowinfoid(superInfoVo.getWorkflowinfoid());
		// subflownum "0" and stattag "1" are set on the loaded parent before its update SQL is
		// built from it.
		superInfoVo.setSubflownum("0");
		superInfoVo.setStattag("1");
		String upInfoSql = CancelInfoLogTool
			.updateSuperIns(
					superInfoVo, 
					sendLogVo, 
					writeVo);
		vecSql.add(upInfoSql);
		//更新当前日志并产生新日志的Sql
		String curLogsql = CancelInfoLogTool
				.getUpLogSql(
						nextLogVec.elementAt(0), 
						sendLogVo, 
						writeVo,
						"主动取回同步子流程");
		vecSql.add(curLogsql);
		String newLogSql = CancelInfoLogTool
				.getNewLogSql(
						sendLogVo, 
						nextLogVec.elementAt(0), 
						writeVo);
		vecSql.add(newLogSql);
	}
	
	/**
	 * 针对异步子流程进行收回处理
	 * @param writeVo
	 * @param sendLogVo
	 * @param nextLogVec
	 * @param infoVo
	 * @param vecSql
	 */
	public void doAsynBack(
            FlowWriteVO writeVo, 
            FlowWflogVO sendLogVo, 
            Vector<FlowWflogVO> nextLogVec,
            FlowWorkflowinfoVO infoVo, 
            Vector<String> vecSql) {
		String delSql;
		// Takes the info id from writeVo rather than infoVo, and the log delete removes every row
		// with the first next log's file type and record id.
		String infoId = writeVo.getWorkflowinfoid();
		//删除info
		delSql= new StringBuilder()
			.append("delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID='")
			.append(infoId)
			.append("'")
			.toString();
		vecSql.add(delSql);
		//删除log
		FlowWflogVO writeLogVo=nextLogVec.elementAt(0);
		delSql = MessageFormat.format(
				"delete from FLOW_WFLOG where FILETYPEID=''{0}'' and RECORDID=''{1}''",
				writeLogVo.getFiletypeid(),
				writeLogVo.getRecordid());
		vecSql.add(delSql);
	}
}
