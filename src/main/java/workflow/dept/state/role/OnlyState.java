/*
 * Selects every user who holds the next step's roles, for a bound of "9" or its localized keyword.
 * Any other bound passes to OtherState.
 */
package workflow.dept.state.role;

import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;

/**
 * 本工作岗位下及下设岗
 */
public class OnlyState implements DeptState {
	private LogHelper log = new LogHelper(OnlyState.class);

	private ParameterBean bean = new ParameterBean();

	/**
	 * Loaded by handlePush. doState reads the target from this object.
	 */
	private FlowWfoperateVO operateVo = new FlowWfoperateVO();

	public OnlyState() {
	}

	public OnlyState(ParameterBean bean) {
		this.bean = bean;
	}

	public void handlePush(DeptContext context) {
		operateVo = bean.getOpVo();
		String bound = operateVo.getBound().trim();
		log.debug(MessageFormat.format(Messages.getString("OnlyState_0"),bound));
		if (bound.equals(Messages.getString("OnlyState_1")) || bound.equals("9")) {
			this.doState();
		} else {
			context.setState(new OtherState(bean));
			context.push();
		}
	}

	/**
	 * 本工作岗位下及下设岗
	 */
	public void doState() {

		log.debug(MessageFormat
				.format(Messages.getString("OnlyState_2")));

		FlowWfleveVO nextwfVo = bean.getNextwfVo();
		String roleIdStr = nextwfVo.getRoleid();
		log
				.debug(MessageFormat.format(Messages.getString("OnlyState_3"), roleIdStr));
		Node treeNode = new Node();

		// Empty role ids are an error and do not fall through to another state.
		if (!roleIdStr.equals("")) {
			treeNode = NodeTool.toNode(DeptServiceTool
					.getDeptService(bean.getSysid()).getRoleUser(roleIdStr));
			// The target check comes after the lookup but before DoStation. So a target of "1"
			// throws without writing any recipients.
			String target = operateVo.getTarget().trim();
			if (target.equals("1")) {
				throw new FlowRuntimeException(Messages.getString("OnlyState_5"));
			}
			DoStation doStationIns = new DoStation(bean);
			doStationIns.doStation(treeNode, false);
		} else
			throw new FlowRuntimeException(Messages.getString("OnlyState_4"));

	}

}
