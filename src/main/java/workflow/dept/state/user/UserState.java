/*
 * Resolves participants when the next node's dept level is "3". It pairs the configured dept ids
 * with user ids, asks the dept service for those users and hands the resulting tree to DoStation.
 * For any other level, handlePush switches the DeptContext to a GroupState and pushes again, so
 * each state passes the node down the chain until one handles it.
 */
package workflow.dept.state.user;

import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.state.group.GroupState;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;

public class UserState implements DeptState{
    private LogHelper log = new LogHelper(UserState.class);
    private ParameterBean bean = new ParameterBean();

    /**
     * @param bean
     */
    public UserState(ParameterBean bean)
    {
        this.bean = bean;
    }

    public void doState()
    {
        log.debug(MessageFormat.format(Messages.getString("UserState_0")));
        FlowWfleveVO nextVo = this.bean.getNextwfVo();
        String deptIds = nextVo.getDeptid();
        log.info(MessageFormat.format(Messages.getString("UserState_1"),deptIds));
        //存放用户角色对应的用户ID串，用到部门用户Tree
        String userIds = nextVo.getRoleid();
        log.info(MessageFormat.format(Messages.getString("UserState_2"),userIds));

        // Both lists are comma separated and matched by position. The check below needs at least
        // one user and no fewer depts than users, so deptArray[i] stays in range and any depts
        // beyond the user count are ignored.
        String[] deptArray = JStringToolkit.splitString(deptIds,",");
        String[] userArray = JStringToolkit.splitString(userIds,",");

        // 不能缺少部门和用户
        if((deptArray!=null)&&(userArray!=null)&&(deptArray.length!=0)&&(userArray.length!=0)&&(deptArray.length>=userArray.length))
        {
            StringBuffer user = new StringBuffer();

            // Builds "dept*user," pairs: deptid "d1,d2" and roleid "u1,u2" give "d1*u1,d2*u2,",
            // trailing comma included.
            for(int i=0;i<userArray.length;i++){
                user.append(deptArray[i]);
                user.append("*");
                user.append(userArray[i]);
                user.append(",");
            }

            log.debug(MessageFormat.format(Messages.getString("UserState_3"),user));

            Node treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(this.bean.getSysid()).getUser(user.toString()));

            DoStation doStationIns= new DoStation(this.bean);
            doStationIns.doStation(treeNode,true);
        }
        else
        {
            // Reached when either list is empty or when there are more users than depts.
            throw new FlowRuntimeException("请查看流程配置，没有得到参与者");
        }
    }

    public void handlePush(DeptContext c)
    {
        String sortId = bean.getNextwfVo().getDeptLevel().trim();
        log.debug(MessageFormat.format(Messages.getString("UserState_4"),sortId));

        if(sortId.equals("3"))
        {
            this.doState();
        }
        else
        {
            c.setState(new GroupState(this.bean));
            c.push();
        }
    }
}
