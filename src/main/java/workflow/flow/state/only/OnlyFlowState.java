/*
 * Routes a single-point step and handles it when it has no countersign. handlePush reads the first
 * operation relation: a null or empty tag, or "4", is handled here by doOnlyState, and any other
 * tag goes to OnlyParallelState. That state in turn passes non-"5" tags to OnlyShunxuState.
 * doOnlyState stamps the current info record with the sender, the old and new levels, and cleared
 * sign fields. It then writes the draft and the log receivers and links a new log id into the
 * parent log. Every change is queued as SQL on flowbean's shared list rather than run here.
 */
package workflow.flow.state.only;

import java.util.Vector;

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
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class OnlyFlowState implements FlowState{
	private LogHelper log = new LogHelper(OnlyFlowState.class);
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();

	/**
	 * With this constructor the beans stay the empty defaults set at the fields.
	 */
	public OnlyFlowState(){
	}
	
	public OnlyFlowState(ParameterBean bean ,FlowBean flowbean){
		this.bean = bean;
		this.flowbean = flowbean;
	}

	public void handlePush(FlowContext c) {
		// At least one relation is needed; get(0) on an empty Vector throws
		// ArrayIndexOutOfBoundsException.
		FlowOpRelationVO relationVo = flowbean.getOpRelateVec().get(0);
		FlowWfoperateVO opVo = relationVo.getOperateVo();
		String examinetag = relationVo.getExaminetag();
		// The mucheck value is only logged here.
		String mucheck = opVo.getIsmucheck().trim();
		log.debug(MessageFormat.format(Messages.getString("OnlyFlowState_0"), examinetag)); //$NON-NLS-1$
		log.debug(MessageFormat.format(Messages.getString("OnlyFlowState_1"), mucheck)); //$NON-NLS-1$
		
		if(examinetag == null || examinetag.equals("") || examinetag.equals("4")){
			/** * 处理单点流程**/
			doState(); 
		}else{
			c.setState(new OnlyParallelState(bean,flowbean));
			c.push();
		}
	}

	public void doState() {
		log.debug(MessageFormat.format(Messages.getString("OnlyFlowState_2"))); //$NON-NLS-1$
		doOnlyState();
	}
	
	/**
	 * * 处理单点流程
	 * 		1.得到单点流程路由下操作中流程下一步流程信息
	 * 		2.根据下一步流程信息.设置流程整个信息，流程日志信息
	 * 		3.调用公共处理.写稿纸信息,日志接待人
	 * 		4.获到主流程信息添加到map中
	 * 		5.保存流程信息
	 *       6.处理单点标记问题
	 * 
	 * */
	public void doOnlyState(){
		FlowOpRelationVO relationVo = flowbean.getOpRelateVec().elementAt(0);
		// A relation with no receivers ends in the FlowRuntimeException thrown in the else branch.
		if(relationVo.getDeptUserVec() != null && relationVo.getDeptUserVec().size() >0){
			Vector<String[]> vecSql  = flowbean.getVecSql();
			FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
			
			//设置流程整个信息.信息中包含:执行人，呈文单位，求签时间，求签人ID，求签人岗位ID，求签前的级次ID，求签后的级次，是否见签，见签时间，见签人
			String logId = GenId.getGenId().getId();
			infoVo.setAccredituserid("");
			infoVo.setAccredituserdept("");
			infoVo.setPremailtime(flowbean.getNowDate());
			infoVo.setPremailuserid(bean.getUserid());
			infoVo.setPremaildeptid(bean.getDeptid());
			infoVo.setPrewflevelid(bean.getWfleveid());
			// The level moves to the next step's level, and the old one is kept in prewflevelid.
			infoVo.setWflevelid(relationVo.getNextWfVo().getWfleveid());
			infoVo.setSigntag("0");
			infoVo.setSigntime("");
			infoVo.setSignid("");
			String examineTag = infoVo.getExaminetag();
			/** 起草和退文流程.日志下不再有子日志**/
			if(!examineTag.equals("1") && !examineTag.equals("2")){
				infoVo.setContent(logId); //	存入自己生成的日志
			}
			
			//将主流程ID存入文稿信息中
			FlowWriteVO writeVo = relationVo.getWriteVo();
			writeVo.setLogid(logId);
			writeVo.setWorkflowinfoid(infoVo.getWorkflowinfoid());
			relationVo.setWriteVo(writeVo);
			
			/**写稿纸***/
			relationVo = DoWrite.doWrite(relationVo,flowbean,bean,vecSql);
			
			/** 处理日志接待人信息**/
			FlowWflogVO logVo = new FlowWflogVO();
			logVo.setLogid(logId);
			logVo.setExaminetag(infoVo.getExaminetag());
			FlowReceiveDataVO receiveData = DoLogReceive.doLogReceive(relationVo);
			DoLogReceive.doLogSql(logVo,relationVo,receiveData,bean,flowbean,vecSql);
			
			/**处理上级流程信息**/
			FlowWflogVO superLogVo = flowbean.getSuperLogVo();
			/** 处理是否结束标记**/
			superLogVo.setEndexamine(FlowLogTool.setEndexamine(superLogVo.getEndexamine(),"only"));
			
			String superNextId  = superLogVo.getNextlogid();
			// A new id is put in front of any existing next ids, e.g. new "A" with existing "B"
			// gives "A,B".
			if(!superNextId.equals(""))logId = MessageFormat.format("{0},{1}", logId, superNextId);
			superLogVo.setNextlogid(logId);
			FlowLogTool.getUpSuperSql(superLogVo,vecSql);
			
			/********************处理INFOSQL*************************/
			String updateSql = WorkFlowInfoTool.getUpdateSql(infoVo);
			// The info update is queued after the draft, log and parent-log SQL, so it runs last
			// in list order.
			vecSql.add(new String[] {WBaseSymbol.dbSource,updateSql});
			flowbean.setVecSql(vecSql);
			
			/** 4*将主流程信息添加到map中***/
			flowbean.getWorkInfovoMap().put(relationVo.getOperateVo(),relationVo.getWriteVec());
		}else{
			throw new FlowRuntimeException(Messages.getString("OnlyFlowState_3")); //$NON-NLS-1$
		}
	}
}
