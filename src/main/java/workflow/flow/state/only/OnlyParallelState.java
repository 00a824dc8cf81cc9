/*
 * Middle link of the single-point chain: tag "5" runs the parallel countersign through
 * TongShiBanTool, and any other tag passes to OnlyShunxuState.
 */
package workflow.flow.state.only;

import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.tongshiban.TongShiBanTool;
import workflow.servlet.ParameterBean;

public class OnlyParallelState implements FlowState{
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();

	public OnlyParallelState(ParameterBean bean ,FlowBean flowbean){
		this.bean = bean;
		this.flowbean = flowbean;
	}

	public void doState() {
		TongShiBanTool tongTool = new TongShiBanTool(bean,flowbean);
		tongTool.doTongShi();
	}

	public void handlePush(FlowContext c) {
		// The tag is read from ParameterBean itself, not from its info record as the end states
		// do.
		String examinetag = bean.getExaminetag().trim();
		if(examinetag != null && examinetag.equals("5")){
			doState();
		}else{
			c.setState(new OnlyShunxuState(bean,flowbean));
			c.push();
		}
	}
}
