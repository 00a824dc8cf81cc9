/*
 * Handles control conditions that contain "TOUSER" by writing the users named there as handlers;
 * otherwise it defers to ToDeptState. RoleState's chain therefore checks named users, then named
 * departments, then the same department. doState also runs SameDeptState on a fresh context before
 * the user appoint step. handlePush loads operateVo, which doState then reads.
 */
package workflow.dept.state.role;

import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.tool.ConditionTool;
import workflow.dept.tool.DoDeptUserScope;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfoperateVO;

public class ToUserState implements DeptState
{
    private LogHelper log = new LogHelper(ToUserState.class);

    private ParameterBean bean = new ParameterBean();

    private FlowWfoperateVO operateVo = new FlowWfoperateVO();

    String[] userIdArr = null;

    public ToUserState(ParameterBean bean)
    {
        this.bean = bean;
    }

    public ToUserState()
    {

    }

    public void handlePush(DeptContext c)
    {
        operateVo = bean.getOpVo();
        String cond = operateVo.getControlcond();
        if ((cond != null) && (cond.indexOf("TOUSER") != -1))
        {
            doState();
        }
        else
        {
            // 指定部门
            c.setState(new ToDeptState(bean));
            c.push();
        }
    }

    public void doState()
    {
        // The user list is taken from the same control condition that handlePush tested for
        // "TOUSER".
        String toUser = ConditionTool.getToUserCon(operateVo.getControlcond());
        log.debug(MessageFormat.format(Messages
                .getString("ToUserState_0"), toUser)); 
        String[] userArr = JStringToolkit.splitString(toUser, "|");
        DeptContext c = new DeptContext();
        // Same-department resolution runs first, on its own context, before the named users are
        // written.
        c.setState(new SameDeptState(bean));
        c.push();
        // Only a null split result skips the appoint step; an empty array still goes to
        // doAppointWrite.
        if (userArr != null)
        {
            DoDeptUserScope doDept = new DoDeptUserScope(bean);
            new DoStation(bean).doStation(doDept.doAppointWrite("2", userArr), true);
        }

    }
}
