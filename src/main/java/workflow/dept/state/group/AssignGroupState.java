/*
 * Finds the people for the next workflow step from the group ids set on that step. A non-empty
 * setting is looked up as group members and handed to DoStation. An empty setting passes control
 * on to GSameGroupState through the context.
 */
package workflow.dept.state.group;

import workflow.common.JStringToolkit;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;

public class AssignGroupState implements DeptState {
	private ParameterBean bean = new ParameterBean();
	private String groupIds = "";

	public AssignGroupState(ParameterBean bean) {
		this.bean = bean;
	}

	public void doState() {
		groupIds = JStringToolkit.trimComma(groupIds);
		// The empty second argument means no department condition is applied, unlike GOtherState,
		// which passes one built from the operation settings.
		Node treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(bean
				.getSysid()).getGroupUser(groupIds, ""));
		DoStation doStationIns = new DoStation(bean);
		doStationIns.doStation(treeNode, false);
	}

	public void handlePush(DeptContext context) {
		FlowWfleveVO nextWfVo = bean.getNextwfVo();

		// Stored in the field because doState reads it from there, so doState only sees real ids
		// once handlePush has set them.
		groupIds = nextWfVo.getRoleid();
		// 如果不为空字符，那么直接查询岗位下的所有人员
		if (!groupIds.equals("")) {
			this.doState();
		} else {
			context.setState(new GSameGroupState(bean));
			context.push();
		}
	}
}
