/*
 * Resolves group members when the operation's bound value is one of the accepted codes. It reads
 * the group ids from the next step's role id and narrows the members with a department condition.
 * The resulting tree goes to DoStation. Any other bound value hands the bean to CustomState, the
 * next state in the chain.
 */
package workflow.dept.state.group;

import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.state.common.CustomState;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.FlowOpDeptConTool;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;

public class GOtherState implements DeptState {
	private LogHelper log = new LogHelper(GOtherState.class);

	private ParameterBean bean = new ParameterBean();

	public GOtherState(ParameterBean bean) {
		this.bean = bean;

	}

	/**
	 * This constructor leaves bean as a fresh ParameterBean, so handlePush or doState would then
	 * read the next step and operation from an empty bean.
	 */
	public GOtherState() {

	}

	public void doState() {

		log.debug(MessageFormat
				.format(Messages.getString("GOtherState_0")));

		String roleIdStr = bean.getNextwfVo().getRoleid();

		log.info(MessageFormat
				.format(Messages.getString("GOtherState_1"),
						roleIdStr));

		// An empty role id raises an error here instead of passing to a later state.
		if (!roleIdStr.equals("")) {
			// The condition from FlowOpDeptConTool combines the operation settings with the
			// department variables, so only group members matching that department rule reach the
			// tree.
			Node treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(
					bean.getSysid()).getGroupUser(
					roleIdStr,
					FlowOpDeptConTool.getQueryDeptCon(bean.getOpVo(), bean
							.getDeptvar())));

			DoStation doStationIns = new DoStation(bean);
			doStationIns.doStation(treeNode, false);
		} else
			throw new FlowRuntimeException(Messages.getString("GOtherState_2"));

	}

	public void handlePush(DeptContext context) {

		String bound = bean.getOpVo().getBound().trim();
		// The bound is accepted if it matches the localized keyword or any numeric code from "1"
		// to "11". Any other text, such as "12" or "", goes to CustomState.
		if (bound.equals(Messages.getString("GOtherState_3"))
				|| bound.equals("11") || bound.equals("1")
				|| bound.equals("2") || bound.equals("3") || bound.equals("4")
				|| bound.equals("5") || bound.equals("6") || bound.equals("7")
				|| bound.equals("8") || bound.equals("9") || bound.equals("10")
				|| bound.equals("11")) {
			doState();
		} else {
			context.setState(new CustomState(bean));
			context.push();
		}
	}
}
