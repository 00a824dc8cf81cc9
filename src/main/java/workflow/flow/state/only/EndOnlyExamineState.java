/*
 * Ends a single-point node once flowbean's endOnly flag is set, choosing the sequential end tool
 * for tag "6" and the parallel one for tag "5". If the flag is not set, the work passes on to
 * OnlyFlowState.
 */
package workflow.flow.state.only;

import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.shunxuban.ShunxuEndTool;
import workflow.flow.state.tongshiban.TongShiEndTool;
import workflow.servlet.ParameterBean;

/**
 * 需要结束的单点
 */
public class EndOnlyExamineState implements FlowState{
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();

	public EndOnlyExamineState(ParameterBean bean ,FlowBean flowbean){
		this.bean = bean;
		this.flowbean = flowbean;
	}
	
	public void doState() {
		String examineTag = bean.getFlowinfovo().getExaminetag();
		// For a tag other than "5" or "6", nothing is done.
		if(examineTag.equals("6")){
			ShunxuEndTool endTool = new ShunxuEndTool(bean,flowbean);
			endTool.endState();
		}else if(examineTag.equals("5")){
			TongShiEndTool endTool = new TongShiEndTool(bean,flowbean);
			endTool.endState();
		}
	}

	public void handlePush(FlowContext c) {
		if(flowbean.isEndOnly()){
			doState();
		}else{
			c.setState(new OnlyFlowState(bean,flowbean));
			c.push();
		}
	}
}
