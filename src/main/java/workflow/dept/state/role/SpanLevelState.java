/*
 * Picks the next handlers across department levels. This applies when the operation bound matches
 * one of three localized keys or "4", "5" or "6"; any other bound moves on to ZhuBanState.
 * handlePush stores the trimmed bound and the operation VO in fields, and doState branches on
 * them, so doState expects handlePush to have run first. Each branch asks the department service,
 * chosen by the bean's system id, for users of the next step's role relative to the bean's
 * department. Results are filtered by a department-type condition parsed from the control
 * condition, and the resulting node goes to DoStation.
 */
package workflow.dept.state.role;

import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.tool.ConditionTool;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfoperateVO;

public class SpanLevelState implements DeptState
{
    private LogHelper log = new LogHelper(SpanLevelState.class);

    private ParameterBean bean = new ParameterBean();

    private FlowWfoperateVO operateVo = new FlowWfoperateVO();

    /**
     * Set by handlePush and read by doState to choose which lookup branch runs.
     */
    private String bound = "";

    public SpanLevelState(ParameterBean bean)
    {
        this.bean = bean;
    }

    public SpanLevelState()
    {

    }

    public void handlePush(DeptContext c)
    {
        operateVo = bean.getOpVo();
        // 操作类型
        bound = operateVo.getBound().trim();
        log.debug(MessageFormat.format(Messages
                .getString("SpanLevelState_0"), bound)); 

        if ((bound != null)
                && ((bound.equals(Messages
                        .getString("SpanLevelState_1")))
                        || (bound.equals(Messages
                                .getString("SpanLevelState_2")))
                        || (bound
                                .equals(Messages
                                        .getString("SpanLevelState_3")))
                        || (bound.equals("4")) || (bound.equals("5")) || (bound
                        .equals("6"))))
        {
            doState();
        }
        else
        {
            c.setState(new ZhuBanState(bean));
            c.push();
        }
    }

    public void doState()
    {
        // If none of the three branches below matches the stored bound, this empty Node is what
        // DoStation receives.
        Node treeNode = new Node();
        // Parsed once and shared by all three service calls as their final argument.
        String deptTypeCon = ConditionTool.getDeptTypeCon(operateVo
                .getControlcond());

        if (bound.equals(Messages.getString("SpanLevelState_4"))
                || bound.equals("4")) // 取指定等级上级的经办人 
        {
            log.debug(MessageFormat.format(Messages
                    .getString("SpanLevelState_5"), operateVo.getLevelnum(),
                    bean.getNextwfVo().getRoleid()));
            // Passes the level number, the level bound, the role id and the type condition,
            // starting from the bean's department.
            treeNode = NodeTool.toNode(DeptServiceTool
                    .getDeptService(bean.getSysid()).getSpanSuperUser(
                            bean.getDeptid(), operateVo.getLevelnum(),
                            operateVo.getLevelbound(),
                            bean.getNextwfVo().getRoleid(), deptTypeCon));
        }
        else if (bound.equals(Messages
                .getString("SpanLevelState_6"))
                || bound.equals("5")) // 跨级取相同角色的经办人
        {
            log.debug(MessageFormat.format(Messages
                    .getString("SpanLevelState_7"), operateVo.getLevelnum(),
                    bean.getNextwfVo().getRoleid()));
            // Unlike the other two branches, the same-role lookup takes the level bound but no
            // level number.
            treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(
                    bean.getSysid()).getSpanSameUser(bean.getDeptid(),
                    operateVo.getLevelbound(), bean.getNextwfVo().getRoleid(),
                    deptTypeCon));
        }
        else if (bound.equals(Messages
                .getString("SpanLevelState_8"))
                || bound.equals("6")) // 取指定等级下级的经办人
        {
            log.debug(MessageFormat.format(Messages
                    .getString("SpanLevelState_9"), operateVo.getLevelnum(),
                    bean.getNextwfVo().getRoleid()));
            // Same argument order as the superior lookup, but asks for subordinate levels through
            // getSpanSubUser.
            treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(
                    bean.getSysid()).getSpanSubUser(bean.getDeptid(),
                    operateVo.getLevelnum(), operateVo.getLevelbound(),
                    bean.getNextwfVo().getRoleid(), deptTypeCon));
        }

        DoStation doStationIns = new DoStation(bean);
        // All branches use the role-lookup form of doStation, passing false.
        doStationIns.doStation(treeNode, false);
    }
}
