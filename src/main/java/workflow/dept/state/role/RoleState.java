/*
 * Picks how role-based routing starts, based on the next step's department level. A level of "1"
 * or a blank level goes to the user-targeted chain on a fresh context. Any other level hands the
 * caller's context to DepartmentState.
 */
package workflow.dept.state.role;

import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.department.DepartmentState;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;

public class RoleState implements DeptState
{

    private LogHelper log = new LogHelper(RoleState.class);

    private ParameterBean bean = new ParameterBean();

    public RoleState(ParameterBean bean)
    {
        this.bean = bean;
    }

    public void doState()
    {
        // doState has no context parameter, so it builds its own DeptContext and starts the chain
        // at ToUserState.
        DeptContext c = new DeptContext();
        c.setState(new ToUserState(bean));
        c.push();
    }

    public void handlePush(DeptContext c)
    {
        // The level is trimmed, so a value of only spaces counts as blank and takes the doState
        // path.
        String sortId = bean.getNextwfVo().getDeptLevel().trim();
        log.debug(MessageFormat.format(Messages
                .getString("RoleState_0"), sortId)); 

        if ((sortId.equals("1")) || (sortId.equals("")))
        {
            doState();
        }
        else
        {
            c.setState(new DepartmentState(bean));
            c.push();
        }
    }
}
