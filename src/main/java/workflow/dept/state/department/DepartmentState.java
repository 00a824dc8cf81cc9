/*
 * Only selects the next state. doState is empty, so all work happens in the pushed state, which
 * receives the same bean.
 */
package workflow.dept.state.department;

import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.user.UserState;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;

/**
 * 处理push部门信息<br>
 * 动作: 部门级别为2时，转到AssignDeptState<br>
 * 否则转到UserState<br>
 *
 */
public class DepartmentState implements DeptState
{
    private LogHelper log = new LogHelper(DepartmentState.class);
    private ParameterBean bean = new ParameterBean();

    public DepartmentState(ParameterBean bean){
        this.bean = bean;
    }

    public void doState()
    {
    }

    public void handlePush(DeptContext c){
    	FlowWfleveVO nextwfVo = bean.getNextwfVo();
        // The level is trimmed before comparing, so " 2 " also selects AssignDeptState. Any other
        // value, including an empty one, goes to UserState.
        String sortId = nextwfVo.getDeptLevel().trim();
        log.debug(MessageFormat.format(Messages.getString("DepartmentState_0"),sortId));
        if (sortId.equals("2")){
            c.setState(new AssignDeptState(bean));
            c.push();
        }else{
            c.setState(new UserState(bean));
            c.push();
        }
    }

}
