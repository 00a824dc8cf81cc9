/*
 * Runs the routing event named in the operation's dept level before assigning participants. With
 * no event configured, or an event that returns nothing, control passes to AppointState. A
 * non-empty result is written as participants by ValidateWrite, and no further state is pushed.
 * isPush carries doState's outcome back to handlePush.
 */
package workflow.dept.state.common;

import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.role.OtherState;
import workflow.dept.tool.ValidateWrite;
import workflow.flow.tool.HandleBusiness;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfoperateVO;

/**
 * <p>
 *  workflow.dept.state.common.EventState是部门选择的路由事件处理状态。<br>
 *      在EventState状态中获取operateVo.getDeptlevel()的值进行事件处理。
 * 如果返回事件的参与者为空，那么WorkFlow就跳转至AppointState进行判断，
 * 如果事件有参与者返回，那么WorkFlow就将结果放入到validateWrite中进行验证。<br>
 * </p>
 *
 */
public class EventState implements DeptState {

	private LogHelper log = new LogHelper(OtherState.class);

	private ParameterBean bean = new ParameterBean();

	private FlowWfoperateVO operateVo = new FlowWfoperateVO();

	/**
	 * Set only when the event returns nothing. It is read by handlePush right after doState.
	 */
	private boolean isPush = false;

	public EventState(ParameterBean bean) {
		this.bean = bean;
	}

	@Override
	public void handlePush(DeptContext c) {
		// Stored on the field because doState reads the dept level from it.
		operateVo = bean.getOpVo();
		log.debug("判断是否为路由事件：" + operateVo.getDeptlevel());
		if (operateVo.getDeptlevel() == null || operateVo.getDeptlevel().equals("")) {
			c.setState(new AppointState(this.bean));
			c.push();
		} else {
			this.doState();
			// False after ValidateWrite has handled the participants, so the chain stops here.
			if (isPush) {
				c.setState(new AppointState(this.bean));
				c.push();
			}
		}
	}

	@Override
	public void doState() {
		log.debug("执行路由事件");
		HandleBusiness handle = new HandleBusiness(bean, null);
		Object res = handle.handleEvent(this.operateVo.getDeptlevel());
		// A null result or an empty string means the event does not affect routing, so routing
		// continues.
		if (res == null || res.equals("")) {
			// 为空的情况下，事件不产生影响
			isPush = true;
			return;
		}
		String userList = res.toString();
		log.info("执行路由上生成待办前的事件返回的办理人:"+userList);
		// 不为空的情况下，验证事件返回的办理人。
		ValidateWrite validateTool = new ValidateWrite(bean);
		// The returned text is passed as the list of participants to validate and write.
		validateTool.doWrite(userList);
	}
}
