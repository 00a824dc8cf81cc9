/*
 * Routes a secondary-document step. An examine tag of "2" or "6" on the parameter bean runs
 * ShunxuBanTool to create the sub-instances. Any other tag hands the context to OnlyFlowState and
 * pushes it.
 */
package workflow.flow.state.shunxuban;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.only.OnlyFlowState;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;

/**
 *         描述 ：串行次办件状态模型中的类
 */
public class ShunxuBanState implements FlowState {

	private LogHelper log = new LogHelper(ShunxuBanState.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public ShunxuBanState() {

	}

	public ShunxuBanState(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 *         description ：次办件的请求处理
	 */
	public void handlePush(FlowContext c) {
		String examinetag = bean.getExaminetag();
		// Trimming first lets " 6" match. A null tag stays null, skips both compares and goes to
		// OnlyFlowState.
		if (examinetag != null) {
			examinetag = examinetag.trim();
		}
		log.debug(MessageFormat.format(Messages
				.getString("ShunxuBanState_0"), examinetag));
		if (examinetag != null
				&& (examinetag.equals("2") || (examinetag.equals("6")))) {
			doState();
		} else {
			c.setState(new OnlyFlowState(bean, flowbean));
			c.push();
		}
	}

	public void doState() {
		ShunxuBanTool shunxuTool = new ShunxuBanTool(bean, flowbean);
		shunxuTool.doShunXu();
	}

}
