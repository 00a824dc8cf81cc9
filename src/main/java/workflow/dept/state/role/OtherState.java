/*
 * Lists role holders at one department level, for a bound of "11" or its localized keyword. The
 * level is the department level of the first configured role. It is combined with all the role ids
 * and a department-type condition, and the result goes to DoStation. Other bounds go on to
 * CustomState.
 */
package workflow.dept.state.role;

import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.state.common.CustomState;
import workflow.dept.tool.ConditionTool;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.using.DeptServiceUsing;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;

/**
 * 自定义岗位人员
 */
public class OtherState implements DeptState {
	private LogHelper log = new LogHelper(OtherState.class);

	private ParameterBean bean = new ParameterBean();

	/**
	 * Filled by handlePush; doState reads the control condition from it.
	 */
	private FlowWfoperateVO operateVo = new FlowWfoperateVO();

	public OtherState() {
	}

	public OtherState(ParameterBean bean) {
		this.bean = bean;
	}

	public void handlePush(DeptContext context) {

		operateVo = bean.getOpVo();
		String bound = operateVo.getBound().trim();
		if (bound.equals(Messages.getString("OtherState_0"))
				|| bound.equals("11")) {

			this.doState();
		} else {
			context.setState(new CustomState(bean));
			context.push();
		}
	}

	public void doState() {
		log
				.debug(MessageFormat.format(Messages.getString("OtherState_1")));
		FlowWfleveVO nextwfVo = bean.getNextwfVo();
		String roleIdStr = nextwfVo.getRoleid();
		// Empty role ids raise an error instead of passing on.
		if (!roleIdStr.equals("")) {
			
			log.debug(MessageFormat.format(Messages.getString("OtherState_2"),
					roleIdStr));

			DeptServiceUsing deptService = DeptServiceTool.getDeptService(bean
					.getSysid());
			String deptType = ConditionTool.getDeptTypeCon(operateVo
					.getControlcond());
			// Only the first id sets the level. For "r1,r2", the level of r1 is used, while both
			// roles are still passed to getDeptLevelUser.
			String[] roleId = JStringToolkit.splitString(roleIdStr, ",");

			String deptLevel = deptService.getDeptlevel(roleId[0]);

			// deptType, from the control condition, limits which departments at that level are
			// searched.
			Node treeNode = NodeTool.toNode(deptService.getDeptLevelUser(
					deptLevel, roleIdStr, deptType));

			DoStation doStationIns = new DoStation(bean);
			doStationIns.doStation(treeNode, false);
		} else
			throw new FlowRuntimeException(Messages.getString("OtherState_3"));
	}
}
