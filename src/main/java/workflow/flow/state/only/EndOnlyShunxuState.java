/*
 * Ends a sequential ("6") countersign that runs under a single-point node. handlePush runs doState
 * only for tag "6"; every other tag goes straight to VirtualState. After the end-state lock,
 * ShunxuEndTool.getEndState decides the case. "1" closes the countersign: the parent's
 * open-subflow count drops by one, the parent log gets the end sub-log, this info row's delete is
 * queued and the bean's info record becomes the parent. "0" moves on to the next sequential step.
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
import workflow.flow.state.shunxuban.ShunxuEndTool;
import workflow.flow.tool.FlowLockTool;
import workflow.monitor.FlowLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;

public class EndOnlyShunxuState implements FlowState{
	private LogHelper log  = new LogHelper(EndOnlyShunxuState.class);
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();
	private String state = "0";

	public EndOnlyShunxuState(ParameterBean bean ,FlowBean flowbean){
		this.bean = bean;
		this.flowbean = flowbean;
	}
	
	public void doState() {
		log.debug("...处理单点结束顺序办会签..."); //$NON-NLS-1$
		FlowLockTool lockTool = new FlowLockTool(bean,flowbean);
		lockTool.lockEndState();
		/** * 处理结束的顺序办,并处理是否顺序办结束.以及查找是否是最后一条线**/
		ShunxuEndTool endTool = new ShunxuEndTool(bean,flowbean);
		// For a value other than "0" or "1", neither branch below runs and handlePush pushes
		// nothing.
		this.state = endTool.getEndState();
		
		if(this.state.equals("1")){
			FlowWorkflowinfoVO infoVo = bean.getFlowinfovo().fetchData();
			FlowWflogVO superLogVo = flowbean.getSuperLogVo();
			// The parent is read by id from this record's super field, not taken from flowbean.
			FlowWorkflowinfoVO superVo = WorkFlowInfoTool.findById(infoVo.getSuper());
			String startSubLogId = infoVo.getContent();
			if(startSubLogId.equals("")){
				startSubLogId = FlowLogTool.getEndSubLogId(superVo.getFiletypeid(),superVo.getRecordid(),infoVo);
			}
			// An empty count becomes "0"; otherwise it drops by one, e.g. "2" becomes "1".
			String subnum = superVo.getSubflownum().trim();
			if(subnum.equals("")){
				superVo.setSubflownum("0");
			}else{
				int num = Integer.parseInt(subnum);
				num = num - 1;
				superVo.setSubflownum(String.valueOf(num));
			}
			if(superVo.getSuper() != null && !superVo.getSuper().equals("")){
				// flowbean's superVo moves one level higher, while the local superVo is still the
				// parent.
				flowbean.setSuperVo(WorkFlowInfoTool.findById(superVo.getSuper()));
			}
			superLogVo.setEndsublogid(startSubLogId);
			superLogVo.setEndexamine(FlowLogTool.setEndexamine(superLogVo.getEndexamine(),"-1"));
			flowbean.setSuperLogVo(superLogVo);
			Vector<String[]> vecSql  = flowbean.getVecSql();
			vecSql.add(new String[] { WBaseSymbol.dbSource, WorkFlowInfoTool.delInfoById(infoVo.getWorkflowinfoid())});
			flowbean.setVecSql(vecSql);
			
			//记录单点流程信息
			FlowWorkflowinfoVO onlyInfoVo = bean.getFlowinfovo().fetchData();
			flowbean.setOnlyInfoVo(onlyInfoVo);
			bean.setFlowinfovo(superVo);
			/** 处理完和签流程不用走底层了.直接将流程向上层走**/
			flowbean.setEndHqFlag(true);
		}else if(this.state.equals("0")){
			endTool.shunxuState();
		}
	}

	public void handlePush(FlowContext c) {
		String examinetag = bean.getFlowinfovo().getExaminetag().trim();
		if(examinetag.equals("6")){
			doState();
			// When state is "0", the context keeps its current state.
			if(state.equals("1")){
				flowbean.setEndOnly(true);
				
				/** 处理虚拟流程 **/
				c.setState(new VirtualState(bean,flowbean));
				c.push();
			}
		}else{
			c.setState(new VirtualState(bean,flowbean));
			c.push();
		}
	}
}
