/*
 * Finds holders of the next step's role in departments linked to the sender's department
 * bean.getDeptid(). Bound 1 looks at superior departments, 2 at the same level and 3 at
 * subordinate departments; each code also has a localized keyword. A department-type condition
 * from the operation's control condition filters the result, which goes to DoStation. Any other
 * bound goes to SpanLevelState.
 */
package workflow.dept.state.role;

import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.tool.ConditionTool;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfoperateVO;

public class DirectLevelState implements DeptState {
	private LogHelper log = new LogHelper(DirectLevelState.class);

	private ParameterBean bean = new ParameterBean();

	private FlowWfoperateVO operateVo = new FlowWfoperateVO();

	/**
	 * Set by handlePush. doState reads its own trimmed copy from the bean rather than this field.
	 */
	private String bound = "";

	public DirectLevelState() {
	}

	public DirectLevelState(ParameterBean bean) {
		this.bean = bean;
	}

	public void handlePush(DeptContext context) {
		operateVo = bean.getOpVo();
		bound = operateVo.getBound().trim();
		log.debug(MessageFormat.format(Messages.getString("DirectLevelState_0"),bound));

		if (bound != null
				&& (bound.equals(Messages.getString("DirectLevelState_1"))
						|| bound.equals(Messages.getString("DirectLevelState_2"))
						|| bound.equals(Messages.getString("DirectLevelState_3"))
						|| bound.equals("1") || bound.equals("2") || bound
						.equals("3"))) {
			this.doState();
		} else {
			context.setState(new SpanLevelState(bean));
			context.push();
		}
	}

	public void doState() {
		// If none of the branches below matches, this empty Node is what DoStation receives.
		Node treeNode = new Node();

		// Depends on operateVo, which handlePush loads first.
		String deptTypeCon = ConditionTool
				.getDeptTypeCon(operateVo.getControlcond());

		String bound = bean.getOpVo().getBound().trim();

		if (bound.equals(Messages.getString("DirectLevelState_4"))
				|| bound.equals("1")) {
			log
					.debug(MessageFormat.format(Messages
							.getString("DirectLevelState_5"), operateVo
							.getLevelnum(), bean.getNextwfVo().getRoleid()));

			// For superior departments, levelnum gives how many levels to go up and levelbound
			// limits the range. Both values come from the operation settings.
			treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(
					bean.getSysid()).getDirectSuperUser(bean.getDeptid(),
					operateVo.getLevelnum(), operateVo.getLevelbound(),
					bean.getNextwfVo().getRoleid(), deptTypeCon));
		} else if (bound.equals(Messages.getString("DirectLevelState_6"))
				|| bound.equals("2")) {
			log
					.debug(MessageFormat.format(Messages
							.getString("DirectLevelState_7"), operateVo
							.getLevelnum(), bean.getNextwfVo().getRoleid()));

			// The same-level search takes no level count, only levelbound.
			treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(
					bean.getSysid()).getDirectSameUser(bean.getDeptid(),
					operateVo.getLevelbound(), bean.getNextwfVo().getRoleid(),
					deptTypeCon));
		} else if (bound.equals(Messages.getString("DirectLevelState_8"))
				|| bound.equals("3")) {
			log
					.debug(MessageFormat.format(Messages
							.getString("DirectLevelState_9"), operateVo
							.getLevelnum(), bean.getNextwfVo().getRoleid()));

			// The subordinate search takes the same level count and bound as the superior search.
			treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(
					bean.getSysid()).getDirectSubUser(bean.getDeptid(),
					operateVo.getLevelnum(), operateVo.getLevelbound(),
					bean.getNextwfVo().getRoleid(), deptTypeCon));
		}

		DoStation doStationIns = new DoStation(bean);
		doStationIns.doStation(treeNode, false);
	}
}
