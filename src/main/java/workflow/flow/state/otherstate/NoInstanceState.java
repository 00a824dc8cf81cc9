/*
 * Ends the flow when no instance can be produced for the next step. When the parameter bean's flag
 * is missing or "false", it first runs the no-instance handling. It always saves the common state
 * data next, then moves the context to EndOneParalleState with the same ParameterBean and FlowBean
 * and pushes it.
 */
package workflow.flow.state.otherstate;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.only.EndOneParalleState;
import workflow.flow.tool.NoinstanceTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;

/**
 *         description ：流程环节找不到下一环节，或者流程环节标志为0，直接结束流程，同时通知流程启动人
 */
public class NoInstanceState implements FlowState {

	private LogHelper log = new LogHelper(NoInstanceState.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public NoInstanceState() {

	}

	public NoInstanceState(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 *         description ：无实例通知通知的处理请求具体函数
	 */
	public void handlePush(FlowContext c) {
		String flag = bean.getIshadata();
		log.debug(MessageFormat.format(Messages
				.getString("NoInstanceState_0"), flag));
		// The flag is trimmed before the compare, so " false" also runs doState. Any other value,
		// such as "true", skips the no-instance handling but still saves the common data and moves
		// to the next state.
		if(flag == null || flag.trim().equals("false")) doState();
		DoCommonStateData doIns = new DoCommonStateData(bean, flowbean);
		doIns.doCommon();// 这一步必须 负责有些信息没保存到数据库中。
		c.setState(new EndOneParalleState(bean, flowbean));
		c.push();
	}

	/**
	 *         description ：实现无环节通知的具体功能
	 */
	public void doState() {
		// The tag is written to the shared flow bean before the tool is built from that same bean.
		flowbean.setNoInsTag("1");
		NoinstanceTool insTool = new NoinstanceTool(bean, flowbean);
		insTool.doNoinstance();
	}

}
