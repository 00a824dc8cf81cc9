/*
 * Resolves the next handlers among holders of the next step's role inside the request's own
 * department. This applies when the operation bound equals a localized key or "7"; any other bound
 * falls through to DirectLevelState. handlePush must run before doState, because it loads
 * operateVo from the bean and doState reads the target from that field. The role's users come from
 * the department service chosen by the bean's system id, and are passed to DoStation as a tree
 * node.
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

public class SameDeptState implements DeptState
{
    private LogHelper log = new LogHelper(SameDeptState.class);

    private ParameterBean bean = new ParameterBean();

    private FlowWfoperateVO operateVo = new FlowWfoperateVO();

    public SameDeptState(ParameterBean bean)
    {
        this.bean = bean;
    }

    public SameDeptState()
    {
    }

    public void handlePush(DeptContext c)
    {
        // Stores the operation VO in a field so doState can read it. The no-arg constructor leaves
        // bean as a fresh ParameterBean.
        operateVo = bean.getOpVo();
        // 操作类型
        String bound = operateVo.getBound().trim();
        log.debug(MessageFormat.format(Messages
                .getString("SameDeptState_0"), bound)); 

        if ((bound != null)
                && ((bound
                        .equals(Messages.getString("SameDeptState_1")) || (bound
                        .equals("7")))))
        {
            doState();
        }
        else
        {
            c.setState(new DirectLevelState(bean));
            c.push();
        }
    }

    public void doState()
    {
        log.debug(MessageFormat
                .format(Messages
                        .getString("SameDeptState_2"))); 
        // 指定人员编号
        String target = operateVo.getTarget();
        // A target of "1" is logged as an error and rejected before any department lookup runs.
        if (target.equals("1"))
        {
            log
                    .error(MessageFormat
                            .format(Messages
                                    .getString("SameDeptState_3"))); 
            throw new FlowRuntimeException(Messages.getString("SameDeptState_4")); 
        }
        FlowWfleveVO nextwfVo = bean.getNextwfVo();
        String roleIdStr = nextwfVo.getRoleid();
        log.debug(MessageFormat.format(Messages
                .getString("SameDeptState_5"), roleIdStr)); 

        // With an empty role id there is nothing to look up, so it fails instead of querying the
        // service.
        if (!roleIdStr.equals(""))
        {
            Node treeNode = NodeTool.toNode(DeptServiceTool
                    .getDeptService(bean.getSysid()).getDeptRoleUser(
                            bean.getDeptid(), roleIdStr));
            DoStation doStationIns = new DoStation(bean);
            // Role-based lookups pass false here, while the appoint paths in ToUserState and
            // ToDeptState pass true.
            doStationIns.doStation(treeNode, false);
        }
        else
        {
            throw new FlowRuntimeException(Messages.getString("SameDeptState_6")); 
        }
    }
}
