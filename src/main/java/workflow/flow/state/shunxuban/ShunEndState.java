/*
 * Chooses what follows a serial completion. If the flow info's examine tag is "2" or "6", it runs
 * the ShunxuEndTool completion and stops. Any other tag, including null, hands the same beans to
 * EndMuchOpState and pushes it.
 */
package workflow.flow.state.shunxuban;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.parallel.EndMuchOpState;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowinfoVO;

/**
 *         描述 ：串行办结时，下一环节执行状态
 */
public class ShunEndState implements FlowState {

	private LogHelper log = new LogHelper(ShunEndState.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public ShunEndState() {

	}

	public ShunEndState(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 *         description ：串行办结，正操作、同时办结业务的主办文件处理（有后续操作）
	 */
	public void handlePush(FlowContext c) {
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		String examinetag = infoVo.getExaminetag();
		// The tag is read from the flow info VO and is not trimmed, so " 2" falls through to
		// EndMuchOpState.
		if ((examinetag != null)
				&& ((examinetag.equals("2")) || (examinetag.equals("6")))) {
			doState();
		} else {
			c.setState(new EndMuchOpState(bean, flowbean));
			c.push();
		}
	}

	/**
	 *         description ：串行办结同时主送环节的处理
	 */
	public void doState() {
		ShunxuEndTool endTool = new ShunxuEndTool(bean, flowbean);
		endTool.doEndShunxu();
	}

}
