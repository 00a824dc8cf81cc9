/*
 * Resolves handlers in the department stored on the workflow info when the bound matches a
 * localized key or "10"; otherwise it falls back to OnlyState. doState reads that department id
 * from the flow info VO and looks up users of the next step's role there. SameDeptState instead
 * uses the request's own department. Without a flow info VO, nothing is resolved and no exception
 * is thrown.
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
import workflow.vo.FlowWorkflowinfoVO;

public class ZhuBanState implements DeptState
{
    private LogHelper log = new LogHelper(ZhuBanState.class);

    private ParameterBean bean = new ParameterBean();

    public ZhuBanState(ParameterBean bean)
    {
        this.bean = bean;
    }

    public ZhuBanState()
    {

    }

    public void handlePush(DeptContext c)
    {
        // The bound is read straight from the bean, so doState needs no field setup from
        // handlePush.
        String bound = bean.getOpVo().getBound().trim();
        if ((bound.equals(Messages.getString("ZhuBanState_0")))
                || (bound.equals("10")))
        {
            // 主办方
            doState();
        }
        else
        {
            c.setState(new OnlyState(bean));
            c.push();
        }
    }

    public void doState()
    {
        FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
        if (infoVo != null)
        {
            String zhubanDeptId = infoVo.getZhubandept();
            log.info(MessageFormat.format(Messages
                    .getString("ZhuBanState_1"), zhubanDeptId)); 
            // The role comes from the next step while the department comes from the flow info, so
            // both must be present for a lookup.
            String roleIdStr = bean.getNextwfVo().getRoleid();
            Node treeNode = new Node();

            // An empty role id aborts before the target check is reached.
            if (!(roleIdStr.equals("")))
            {
                treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(bean
                        .getSysid()).getDeptRoleUser(zhubanDeptId, roleIdStr));
            }
            else
            {
                throw new FlowRuntimeException(Messages.getString("ZhuBanState_2")); 
            }

            // A target of "1" throws here. The department query has already run by then, but
            // DoStation never receives its result.
            String target = bean.getOpVo().getTarget().trim();
            if (target.equals("1"))
            {
                throw new FlowRuntimeException(Messages.getString("ZhuBanState_3")); 
            }

            DoStation doStationIns = new DoStation(bean);
            // Passes false, matching the other role-based lookups such as SameDeptState.
            doStationIns.doStation(treeNode, false);
        }
    }

}
