/*
 * Queues SQL for the synchronous "only" mode, which creates child instances under the current
 * parent. handlePush requires a sub-flow list, or the department list as a fallback, and throws
 * when both are empty. doState first queues an update that marks the parent's workflow-info row.
 * Then, for each relation, it queues a child info row, the write records from DoWrite, a log
 * record, and an update to the parent log that adds the new log id. Everything goes onto the
 * FlowBean's SQL vector.
 */
package workflow.flow.state.substate;

import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.GenId;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.tool.DoLogReceive;
import workflow.flow.tool.DoWrite;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowReceiveDataVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 同步唯一处理：产生子流程实例
 */
public class SynOnlyState implements FlowState{
	private LogHelper log = new LogHelper(SynOnlyState.class);
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();
	
	public SynOnlyState(){
		super();
	}
	
	public SynOnlyState(ParameterBean bean,FlowBean flowbean){
		super();
		this.bean = bean;
		this.flowbean = flowbean;
	}

	public void handlePush(FlowContext c) {
		// examinetag is only logged here; the choice of path depends on the lists alone.
		String examinetag = bean.getExaminetag().trim();
		String subFlowList = bean.getSubflowlist();
		log.debug(MessageFormat.format(Messages.getString("SynOnlyState_0"),examinetag,subFlowList));
		if(subFlowList.equals("")){
			subFlowList = bean.getSubflowdeptlist();
		}
		if(!subFlowList.equals("")){
			doState();
		}else{
			throw new FlowRuntimeException(Messages.getString("SynOnlyState_1"));
		}
	}
	/**
	 * 功能：进行子工作流实例的生成
	 */
	public void doState() {
		Vector<FlowOpRelationVO> relationVec =flowbean.getOpRelateVec();
		if(relationVec != null){
			Vector<String[]> vecSql = flowbean.getVecSql();
			FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
			// The parent update is queued once, before any child row.
			String updateSql = MessageFormat.format("update FLOW_WORKFLOWINFO set STATTAG=''1'',SUBFLOWNUM=''1'' where WORKFLOWINFOID=''{0}''",infoVo.getWorkflowinfoid());
			vecSql.add(new String[] { WBaseSymbol.dbSource, updateSql });
			for(int i=0;i<relationVec.size();i++){
				FlowOpRelationVO relationVo =relationVec.elementAt(i);
				String workflowinfoId = GenId.getGenId().getId();
				String logId =GenId.getGenId().getId();
				FlowReceiveDataVO receiveData = DoLogReceive.doLogReceive(relationVo);
				// Unlike AsynSubState, the child's file type, name and workflow are taken from the
				// write VO already held by the relation, not looked up in the cache.
				FlowWriteVO writeVo = relationVo.getWriteVo();
				writeVo.setWorkflowinfoid(workflowinfoId);
				writeVo.setLogid(logId);
				relationVo.setWriteVo(writeVo);
				FlowWorkflowinfoVO subVo = new FlowWorkflowinfoVO();
				subVo.setSysId(bean.getSysid());
				subVo.setWorkflowinfoid(workflowinfoId);
				subVo.setTitle(bean.getTitle());
				subVo.setRecordid(bean.getRecordid());
				subVo.setFirstwflevelid(relationVo.getNextWfVo().getWfleveid());
				subVo.setFirstuserid(infoVo.getFirstuserid());
				subVo.setFirstusertime(flowbean.getNowDate());
				subVo.setZhubandept(infoVo.getZhubandept());
				subVo.setFiletypeid(writeVo.getFiletypeid());
				subVo.setFiletypename(writeVo.getFiletypename());
				subVo.setWorkflowid(writeVo.getWorkflowid());
				// The child row stores the parent instance id directly, along with the parent file
				// type and workflow.
				subVo.setSuper(infoVo.getWorkflowinfoid());
				subVo.setIswrite(CacheAdmin.getWfleve(relationVo.getOperateVo().getNextwfleveid()).getIswrite());
				subVo.setPremailtime(flowbean.getNowDate());
				subVo.setPremailuserid(bean.getUserid());
				subVo.setPremaildeptid(bean.getDeptid());
				// The previous level is the relation's current level, while the first and current
				// levels are its next level.
				subVo.setPrewflevelid(relationVo.getOperateVo().getWfleveid());
				subVo.setWflevelid(relationVo.getNextWfVo().getWfleveid());
				subVo.setSigntag("0");
				subVo.setSigntime("");
				subVo.setSignid("");
				subVo.setExaminetag("");
				subVo.setSubflowtag("0");
				subVo.setUniqueid(infoVo.getUniqueid());
				subVo.setSuperfiletype(bean.getFiletypeid());
				subVo.setSuperworkflow(infoVo.getWorkflowid());
				subVo.setDocid(bean.getDocid());
				subVo.setSyndossierflag("1");
				subVo.setWflevelids(relationVo.getOperateVo().getNextwfleveid());
				subVo.setNextcomtime(flowbean.getFlowOverTime());
				subVo.setDoback(flowbean.getFlowOverNoticeType());
				subVo.setContent(logId);
				//过滤路线
				subVo.setFlowcourse(infoVo.getFlowcourse());
				String subSql = WorkFlowInfoTool.getInserSql(subVo);
				vecSql.add(new String[] { WBaseSymbol.dbSource, subSql });
				DoWrite.doWrite(relationVo,flowbean,bean,vecSql);
				flowbean.getWorkInfovoMap().put(relationVo.getOperateVo(), relationVo.getWriteVec());
				FlowWflogVO logVo = new FlowWflogVO();
				logVo.setLogid(logId);
				logVo.setFiletypeid(writeVo.getFiletypeid());
				logVo.setFiletypename(writeVo.getFiletypename());
				logVo.setWorkflowid(writeVo.getWorkflowid());
				logVo.setWorkflowname(writeVo.getWorkflowname());
				logVo.setSuperfiletype(infoVo.getFiletypeid());
				logVo.setSuperworkflow(infoVo.getWorkflowid());
				logVo.setSuperrecordid(bean.getRecordid());
				logVo.setEndsublogid("");
				logVo.setEndexamine("only");
				DoLogReceive.doLogSql(logVo,relationVo,receiveData,bean,flowbean,vecSql);
				// The same parent log VO is updated on every pass, with each new id put in front
				// of the existing list. For example, "" becomes "L1" on the first pass and "L2,L1"
				// on the second. An update is queued each time, so the last one holds every id.
				FlowWflogVO superLogVo = flowbean.getSuperLogVo();
				superLogVo.setEndexamine("");
				String superNextId = superLogVo.getNextlogid();
				if(!superNextId.equals("")){
					logId = MessageFormat.format("{0},{1}",logId,superNextId);
				}
				superLogVo.setNextlogid(logId);
				FlowLogTool.getUpSuperSql(superLogVo, vecSql);
			}
			flowbean.setVecSql(vecSql);
		}else{
			throw new FlowRuntimeException(Messages.getString("SynOnlyState_2"));
		}
	}
	

}
