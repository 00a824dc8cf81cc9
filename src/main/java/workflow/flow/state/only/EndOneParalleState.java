/*
 * Finishes one branch of a parallel ("5") countersign that runs under a single-point node.
 * handlePush passes any other tag on to EndOnlyShunxuState. For tag "5" it calls doState, which
 * first takes the end-state lock and then asks OnlyLockTool.isEndOnly whether the whole
 * countersign is finished. On "1" it closes the countersign, swaps the shared ParameterBean's info
 * record for the parent and pushes VirtualState; otherwise TongShiEndTool ends just this branch
 * and the chain stops. ParameterBean and FlowBean are shared with the other states and are changed
 * in place.
 */
package workflow.flow.state.only;

import java.util.Vector;

import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.other.VirtualState;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.tongshiban.TongShiEndTool;
import workflow.flow.tool.FlowLockTool;
import workflow.flow.tool.OnlyLockTool;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;

public class EndOneParalleState implements FlowState{
	private LogHelper log  = new LogHelper(EndOneParalleState.class);
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();
	/**
	 * Stays "0" unless doState takes the isEndOnly "1" branch; handlePush reads it to decide
	 * whether to push VirtualState.
	 */
	private String state = "0";

	public EndOneParalleState(ParameterBean bean ,FlowBean flowbean){
		this.bean = bean;
		this.flowbean = flowbean;
	}
	
	public void doState() {
		log.debug(Messages.getString("TongEndState_0")); //$NON-NLS-1$
		FlowLockTool lockTool = new FlowLockTool(bean,flowbean);
		// The lock is taken before any record is read, so the end check below sees locked data.
		lockTool.lockEndState();
		
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		/** 设置主流程**/
		FlowWorkflowinfoVO superVo = flowbean.getSuperVo();
		String isEndOnly = OnlyLockTool.isEndOnly(bean);
		if(isEndOnly.equals("1")){
			String startSubLogId = infoVo.getContent();
			// When the info record's content holds no sub-log id, one is looked up from the
			// parent's file type and record id.
			if(startSubLogId.equals("")){
				startSubLogId = FlowLogTool.getEndSubLogId(superVo.getFiletypeid(),superVo.getRecordid(),infoVo);
			}
			FlowWflogVO superLogVo  =flowbean.getSuperLogVo();
			superLogVo.setEndsublogid(startSubLogId);
			superLogVo.setEndexamine(FlowLogTool.setEndexamine(superLogVo.getEndexamine(),"-1"));
			flowbean.setSuperLogVo(superLogVo);
			
			/**设置SUPERINFO SQL**/
			if(!superVo.getSubflownum().equals("")){
				// One open subflow fewer on the parent, e.g. "3" becomes "2"; an empty count is
				// written as "0".
				superVo.setSubflownum((Integer.parseInt(superVo.getSubflownum())-1)+"");
			}else{
				superVo.setSubflownum("0");
			}
			/**取上一层流程**/
			if(superVo.getSuper() != null && !superVo.getSuper().equals("")){
				// Only flowbean's superVo moves up a level; the local superVo is still the parent
				// that becomes the bean's info record below.
				flowbean.setSuperVo(WorkFlowInfoTool.findById(superVo.getSuper()));
			}
			
			this.state = "1";
			Vector<String[]> vecSql = flowbean.getVecSql();
			// The delete of this branch's info row is queued on the shared SQL list, not run here.
			vecSql.add(new String[] { WBaseSymbol.dbSource, WorkFlowInfoTool.delInfoById(infoVo.getWorkflowinfoid())});
			flowbean.setVecSql(vecSql);
			
			// The copy must be taken before the next line replaces the bean's info record with the
			// parent.
			FlowWorkflowinfoVO onlyInfoVo = bean.getFlowinfovo().fetchData();
			flowbean.setOnlyInfoVo(onlyInfoVo);
			bean.setFlowinfovo(superVo);

			/** 处理完和签流程不用走底层了.直接将流程向上层走 **/
			flowbean.setEndHqFlag(true);
		}else{
			/**---------------------处理分支流程-----------------------**/
			int subFlowNum = Integer.parseInt(superVo.getSubflownum()) - 1;
			// Here the count is parsed with no empty check, e.g. a parent count of "3" passes 2 to
			// endBranchState.
			TongShiEndTool endTool = new TongShiEndTool(bean,flowbean);
			endTool.endBranchState(subFlowNum);
		}
	}
	
	public void handlePush(FlowContext c) {
		String examinetag = bean.getFlowinfovo().getExaminetag().trim();
		if(examinetag.equals("5")){
			doState();
			// While state is still "0", nothing is pushed and the chain ends with this branch.
			if(state.equals("1")){
				flowbean.setEndOnly(true);
				
				/** 处理虚拟流程 **/
				c.setState(new VirtualState(bean,flowbean));
				c.push();
			}
		}else{
			c.setState(new EndOnlyShunxuState(bean,flowbean));
			c.push();
		}
	}
}
