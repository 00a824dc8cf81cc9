/*
 * Last link of the single-point chain: tag "6" runs the sequential countersign through
 * ShunxuBanTool, and any other tag throws FlowRuntimeException.
 */
package workflow.flow.state.only;

import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.shunxuban.ShunxuBanTool;
import workflow.servlet.ParameterBean;

public class OnlyShunxuState implements FlowState{
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();

	public OnlyShunxuState(ParameterBean bean ,FlowBean flowbean){
		this.bean = bean;
		this.flowbean = flowbean;
	}

	public void doState() {
		ShunxuBanTool shunxuTool = new ShunxuBanTool(bean,flowbean);
		shunxuTool.doShunXu();
	}

	public void handlePush(FlowContext c) {
		String examinetag = bean.getExaminetag().trim();
		if(examinetag != null && examinetag.equals("6")){
			doState();
		}else{
			// No state follows this one, so an unmatched tag stops the push with an exception.
			throw new FlowRuntimeException("处理流程状态错误"); //$NON-NLS-1$
		}
	}
}
