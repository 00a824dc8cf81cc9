/*
 * Handles control conditions that contain "TODEPT" by writing the departments named in that
 * condition as handlers. Conditions without it, including null, go straight to SameDeptState.
 * doState first runs a SameDeptState chain on a fresh context. Then, if the department string
 * splits into entries, it passes the appointed scope to DoStation.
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

public class ToDeptState implements DeptState
{
    private LogHelper log = new LogHelper(ToDeptState.class);

    private ParameterBean bean = new ParameterBean();

    public ToDeptState(ParameterBean bean)
    {
        this.bean = bean;
    }

    public ToDeptState()
    {
    }

    public void handlePush(DeptContext c)
    {
        String cond = bean.getOpVo().getControlcond();
        log.debug(MessageFormat.format(Messages
                .getString("ToDeptState_0"), cond)); 

        if ((cond != null) && (cond.indexOf("TODEPT") != -1))
        {
            doState();
        }
        else
        {
            // 同部门
            c.setState(new SameDeptState(bean));
            c.push();
        }
    }

    public void doState()
    {
        // 指定部门
        FlowWfoperateVO operateVo = bean.getOpVo();
        String appointDeptStr = ConditionTool.getToDeptCon(operateVo
                .getControlcond());
        log.debug(MessageFormat.format(Messages
                .getString("ToDeptState_1"), appointDeptStr)); 

        // Same-department resolution runs on its own context before the named departments are
        // written.
        DeptContext c = new DeptContext();
        c.setState(new SameDeptState(bean));
        c.push();
        // The department list is "|"-separated. A null or zero-length result skips the appoint
        // step, leaving only the same-department pass above.
        String[] deptArr = JStringToolkit.splitString(appointDeptStr, "|");
        if (deptArr != null && deptArr.length > 0)
        {
            DoDeptUserScope doDept = new DoDeptUserScope(bean);
            // The code "1" goes with department ids here, while ToUserState passes "2" with user
            // ids; both use true for doStation.
            new DoStation(bean).doStation(doDept.doAppointWrite("1", deptArr), true);
        }

    }
}
