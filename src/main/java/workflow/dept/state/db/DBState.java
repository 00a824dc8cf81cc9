/*
 * Chooses the next department state from the next level's department level, handing every value
 * but "5" to ApplicationState. For "5", handlePush runs doState. There, a non-empty
 * handling-permission setting from GetWriteTool is passed to ValidateWrite.doWrite, and nothing is
 * pushed afterwards. Without that setting, the level's target-people value "level|role" is split
 * into department level and role id and target people is cleared. isPush is then set, and
 * handlePush moves to RoleState.
 */
package workflow.dept.state.db;

import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.app.ApplicationState;
import workflow.dept.state.role.RoleState;
import workflow.dept.tool.GetWriteTool;
import workflow.dept.tool.ValidateWrite;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;

/**
 * <p>Title:DeptFlow</p>
 * <p>Description:对部门级别是根据办理权限设置项来确定</p>
 * 
 */
public class DBState implements DeptState {

    private LogHelper log = new LogHelper(DBState.class);

    private ParameterBean bean = new ParameterBean();

    //是否取下一环节的角色id的标志
    private boolean isPush = false;

    public DBState(ParameterBean bean) {
        this.bean = bean;
    }

    public void doState() {

        log.debug(Messages.getString("DBState_0"));
        //卷宗中下一环节的办理权限设置项
        GetWriteTool tool = new GetWriteTool(bean);
        String write = tool.getDBWrite(bean.getNextwfVo());
        //取得了办理权限设置项
        if (write != null && !"".equals(write)) {
            ValidateWrite validateTool = new ValidateWrite(bean);
            // This path leaves isPush false, so handlePush pushes no further state after doWrite.
            validateTool.doWrite(write);
        } else {
            //没有办理权限设置项则需要直接从wfleve表取得　部门级别和角色id
            FlowWfleveVO nextWfVO = bean.getNextwfVo();
            String targetPeople = nextWfVO.getTargetpeople();
            if (targetPeople != null && !"".equals(targetPeople) && targetPeople.indexOf("|") != -1) {
                String[] typeArr = JStringToolkit.splitString(targetPeople, "|");
                // For "3|r01" the level becomes "3" and the role id "r01". A value that splits
                // into any other count leaves isPush false and leads to the exception below.
                if (typeArr != null && typeArr.length == 2) {
                    //设置部门级别
                    nextWfVO.setDeptLevel(typeArr[0]);

                    //设置角色idString
                    nextWfVO.setRoleid(typeArr[1]);

                    //重置目标人为空
                    nextWfVO.setTargetpeople("");
                    bean.setNextwfVo(nextWfVO);
                    isPush = true;
                }
            }
            if (!isPush) {
                // Reached when target people is empty, has no "|" or does not split into exactly
                // two parts.
                throw new FlowRuntimeException(Messages.getString("ValidateWrite_5"));
            }

        }

    }

    /*
     * (non-Javadoc)
     * @see workflow.dept.state.DeptState#handlePush(workflow.dept.state.DeptContext)
     */
    public void handlePush(DeptContext c) {
        // Leading and trailing spaces are ignored, so " 5 " also takes the role path.
        String sortId = bean.getNextwfVo().getDeptLevel().trim();

        log.debug(MessageFormat.format(Messages.getString("DBState_1"), sortId));
        //角色
        if (sortId.equals("5")) {
            doState();
            //需要进入角色状态类
            if (isPush) {
                c.setState(new RoleState(bean));
                c.push();
            }
        } else {
            c.setState(new ApplicationState(bean));
            c.push();
        }

    }
}
