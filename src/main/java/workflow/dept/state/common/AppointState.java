/*
 * Handles participants chosen by the applicant. When neither a department list nor a user list was
 * selected, control moves to DoManState. Otherwise the selection is turned into a node tree and
 * handed to DoStation, which ends the chain. The department list takes priority over the user
 * list. The list that was used is cleared on the shared bean.
 */
package workflow.dept.state.common;

import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.DeptUserListTool;
import workflow.dept.tool.Node;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;

/**
 * <p>
 *  workflow.dept.state.common.AppointState是申请人指定办理人员的的处理。<br/>
 *  如果申请时指定了部门参与者或用户参与者，则将其转换为节点交由DoStation处理；
 *  否则转向DoManState状态。<br>
 * </p>
 *
 */
public class AppointState implements DeptState {

	private LogHelper log = new LogHelper(AppointState.class);

	private ParameterBean bean = new ParameterBean();

	/**
	 * The bean is shared with the other states, so clearing its lists here is visible to them.
	 */
	public AppointState(ParameterBean bean) {
		this.bean = bean;
	}

	@Override
	public void handlePush(DeptContext c) {
		log.info(MessageFormat.format(Messages.getString("AppointState_0"), bean.getSelectdeptlist(), bean.getSelectuserlist()));
		// Null and empty strings both count as no selection. Only when both lists are unset does
		// the flow move on to DoManState.
		if (((bean.getSelectdeptlist() == null || bean.getSelectdeptlist()
				.equals("")))
				&& ((bean.getSelectuserlist() == null || bean
						.getSelectuserlist().equals("")))) {
			c.setState(new DoManState(bean));
			c.push();
		} else {
			// No state is pushed after this, so DoStation's handling finishes routing.
			this.doState();
		}
	}

	@Override
	public void doState() {
		log.debug(Messages.getString("AppointState_1"));
		// Stays an empty node if neither list is set. This can only happen when doState is called
		// without going through handlePush.
		Node treeNode = new Node();

		String selectdeptlist = bean.getSelectdeptlist();
		log.info(MessageFormat.format(
				"指定的部门参与者格式为 deptId*userId|$|deptId*userId:deptId*userId|$|deptId*userId  当前指定的部门值为:{0}",
				selectdeptlist));

		String selectuserlist = bean.getSelectuserlist();
		log.info(MessageFormat.format(
				"指定的参与者格式为 deptId*userId|$|deptId*userId  当前指定的值为:{0}", selectuserlist));

		// 指定部门优先于指定用户
		DeptUserListTool tool = new DeptUserListTool();
		// When both lists are set, only the department list is used, and the user list stays on
		// the bean.
		if (selectdeptlist != null && !selectdeptlist.equals("")) {
			// The dept service is chosen by the bean's system id. It resolves the deptId*userId
			// entries into tree nodes.
			treeNode = tool.doDeptlist(selectdeptlist, DeptServiceTool
					.getDeptService(bean.getSysid()));
			// 将选择部门置为空
			bean.setSelectdeptlist("");
		} else if (selectuserlist != null && !selectuserlist.equals("")) {
			treeNode = tool.doUserList(selectuserlist, DeptServiceTool
					.getDeptService(bean.getSysid()));
			// Cleared after use, just like the department list, so later checks of the bean see no
			// selection.
			bean.setSelectuserlist("");
		}

		DoStation stationIns = new DoStation(bean);
		// The flag is passed as true here. DraftState passes false when it falls back to a role's
		// users.
		stationIns.doStation(treeNode, true);
	}
}
