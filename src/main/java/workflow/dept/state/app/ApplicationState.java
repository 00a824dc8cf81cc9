/*
 * Routes a flow at its application step. When the next level's dept level is "6", it runs the
 * event stored in the next level's role id. If the event returns participants, they are written
 * through ValidateWrite. If it returns nothing, targetpeople is turned into a dept level and role
 * and the work passes to RoleState. Any other dept level goes straight to VaribaleState.
 * handlePush is the entry point, and it reads the isPush flag that doState sets.
 */
package workflow.dept.state.app;

import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.role.RoleState;
import workflow.dept.state.var.VaribaleState;
import workflow.dept.tool.ValidateWrite;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.tool.HandleBusiness;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;

/**
 * <p>
 *  workflow.dept.state.app.ApplicationState是流程通过申请状态的处理。
 * 		只有流程的申请状态才由此执行，判断流程申请后，是否有配置申请后事件，如果有配置事件则执行事件，生成下一环节的
 * 		办理责任。<br>
 * 
 *        如果流程机构配置符号为群选、单选机构还需执行VaribaleState进行更细一层的转换。
 * </p>
 *
 */
public class ApplicationState implements DeptState {

	/**
	 * Logger for this state.
	 */
	private LogHelper log = new LogHelper(ApplicationState.class);

	/**
	 * Replaced by the constructor argument. The bean carries the next level VO that this state
	 * reads and rewrites.
	 */
	private ParameterBean bean = new ParameterBean();

	// 是否需要继续转移
	private boolean isPush = false;

	/**
	 * Keeps the shared bean, so changes made here are seen by the states pushed next.
	 */
	public ApplicationState(ParameterBean bean) {
		this.bean = bean;
	}

	/**
	 * Either writes the event's result or rewrites the next level from targetpeople. Only the
	 * second path sets isPush.
	 */
	@Override
	public void doState() {
		// 下一环节的角色配置，作为后事件内容
		String appContent = this.bean.getNextwfVo().getRoleid();
		// 处理下一环节的后事件。
		HandleBusiness handel = new HandleBusiness(this.bean, null);
		// The next level's role id is used as the event content here. This is read before any
		// rewrite of roleid further down.
		Object write = handel.handleEvent(appContent);
		log.info(MessageFormat.format(Messages.getString("ApplicationState_0"), appContent));
		// 如果后事件有生成值的话，那么就与创建的节点进行比较如果相同的话则按要求的更新操作表。
		if (write != null && !write.toString().equals("")) {
			// A non-empty event result is written as participants. isPush stays false, so
			// handlePush does not move to RoleState.
			ValidateWrite validateTool = new ValidateWrite(this.bean);
			validateTool.doWrite(write.toString());
		} else {
			FlowWfleveVO nextWfVO = this.bean.getNextwfVo();
			// Used only when the event gave no result. It must hold a dept level and a role joined
			// by "|".
			String targetPeople = nextWfVO.getTargetpeople();
			if (targetPeople != null && !"".equals(targetPeople)
					&& targetPeople.indexOf("|") != -1) {
				// A value such as A|B whose split gives exactly two parts sets deptLevel to A and
				// roleid to B. Any other part count leaves isPush false, which leads to the
				// exception below.
				String[] typeArr = JStringToolkit.splitString(targetPeople,
						"|");
				if (typeArr != null && typeArr.length == 2) {
					nextWfVO.setDeptLevel(typeArr[0]);
					nextWfVO.setRoleid(typeArr[1]);
					// 将 targetpeople 参数设置为空
					nextWfVO.setTargetpeople("");
					// Clearing targetpeople and storing the VO back lets RoleState see the new
					// dept level and role.
					this.bean.setNextwfVo(nextWfVO);
					this.isPush = true;
				}
			}
			// targetpeople 无法转换为机构级别与角色时抛出异常
			if (!this.isPush) {
				// Raised when targetpeople is empty, has no "|", or does not split into two parts.
				throw new FlowRuntimeException(
						Messages.getString("ValidateWrite_5"));
			}
		}
	}

	@Override
	public void handlePush(DeptContext c) {
		log.debug("workflow.dept.state.app.ApplicationState start...");
		// Trimmed so a stored value like "6 " still matches the check below.
		String sortId = this.bean.getNextwfVo().getDeptLevel().trim();
		log.debug(MessageFormat.format(Messages.getString("ApplicationState_2"), sortId));
		// The match is on the string "6". Other values, including "06", go to VaribaleState.
		if (sortId.equals("6")) {
			this.doState();
			// False after a ValidateWrite path, so the chain stops here.
			if (this.isPush) {
				c.setState(new RoleState(this.bean));
				c.push();
			}
		} else {
			c.setState(new VaribaleState(this.bean));
			c.push();
		}
	}
}
