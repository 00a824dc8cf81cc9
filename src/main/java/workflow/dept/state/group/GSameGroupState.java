/*
 * Lists everyone in the group of the user who is sending the item. handlePush accepts a bound of
 * "7" or its localized keyword. Any other value moves the chain on to GOtherState.
 */
package workflow.dept.state.group;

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
import workflow.service.using.DeptServiceUsing;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfoperateVO;

/**
 * 工作组下的所有人员
 */
public class GSameGroupState implements DeptState {

	private LogHelper log = new LogHelper(GSameGroupState.class);

	private ParameterBean bean = new ParameterBean();

	/**
	 * Filled by handlePush. If doState is called directly, it reads the target from this empty
	 * default object.
	 */
	private FlowWfoperateVO operateVo = new FlowWfoperateVO();

	public GSameGroupState(ParameterBean bean) {
		this.bean = bean;
	}

	public GSameGroupState() {
	}

	public void handlePush(DeptContext context) {
		operateVo = bean.getOpVo();
		String bound = operateVo.getBound().trim();

		if (bound != null
				&& (bound.equals(Messages.getString("GSameGroupState_0"))
						|| bound.equals("7"))) {
			this.doState();
		} else {
			context.setState(new GOtherState(bean));
			context.push();
		}
	}

	public void doState() {

		log.debug(MessageFormat
				.format(Messages.getString("GSameGroupState_1")));

		String target = operateVo.getTarget();

		// A target of "1" is logged as an error and refused before any lookup takes place.
		if (target.equals("1")) {
			log.error(Messages.getString("GSameGroupState_2"));
			throw new FlowRuntimeException(Messages
					.getString("GSameGroupState_3"));
		}

		DeptServiceUsing deptService = DeptServiceTool.getDeptService(bean
				.getSysid());

		// The group comes from the current user's id, not from the step settings. So two senders
		// at the same step can reach different groups.
		String gruopId = deptService.getGroup(bean.getUserid());

		log.info(MessageFormat.format(Messages
				.getString("GSameGroupState_4"),
				gruopId));

		// The empty condition returns every member of that group, with no department filter.
		Node treeNode = NodeTool.toNode(deptService.getGroupUser(gruopId, ""));
		DoStation doStationIns = new DoStation(bean);
		doStationIns.doStation(treeNode, false);
	}
}
