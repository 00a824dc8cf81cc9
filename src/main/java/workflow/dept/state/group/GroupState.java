/*
 * Entry point for routing by group. Only a department level of "4" on the next step leads on, to
 * AssignGroupState. Every other level is an error.
 */
package workflow.dept.state.group;

import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;

public class GroupState implements DeptState {
	private ParameterBean bean = new ParameterBean();

	private LogHelper log = new LogHelper(GroupState.class);

	public GroupState(ParameterBean bean) {
		this.bean = bean;
	}

	/**
	 * Left empty: this state does all of its work by choosing the next state in handlePush.
	 */
	public void doState() {

	}

	public void handlePush(DeptContext context) {

		// The level is trimmed, so " 4 " also counts as "4".
		String sortId = bean.getNextwfVo().getDeptLevel().trim();

		log.debug(MessageFormat.format(Messages
				.getString("GroupState_0"), sortId));

		if (sortId.equals("4")) {
			context.setState(new AssignGroupState(bean));
			context.push();
		} else {
			throw new FlowRuntimeException(Messages
					.getString("VaribaleState_0"));
		}
	}
}
