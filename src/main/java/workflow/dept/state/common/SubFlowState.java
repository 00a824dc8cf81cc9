/*
 * Decides whether the next level starts a sub-flow and chooses the following state from that. For
 * level type "4", handlePush finds the sub-flow's start level through getStartWf. It points the
 * operate VO at the sub-flow's workflow and start level with flag "sub", makes that start level
 * the bean's next level, and pushes into AppointState. Any other type pushes into EventState.
 * doState does nothing, so all the work happens in handlePush.
 */
package workflow.dept.state.common;

import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.tool.ConditionTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;

/**
 * <p>
 * Title:SubFlowState
 * </p>
 * <p>
 * Description:SubFlowState分配部门状态类
 * </p>
 */
public class SubFlowState implements DeptState {

    private LogHelper log = new LogHelper(SubFlowState.class);

    private ParameterBean bean = new ParameterBean();

    public SubFlowState() {
    }

    public SubFlowState(ParameterBean bean) {
        this.bean = bean;
    }

    public void handlePush(DeptContext c) {
        FlowWfleveVO nextWfVo = bean.getNextwfVo();
        log.debug(MessageFormat.format(Messages.getString("SubFlowState_0"), nextWfVo.getWfleveType()));
        //如果是子流程
        if (nextWfVo.getWfleveType().trim().equals("4")) {
            FlowWfleveVO startWfVo = getStartWf(nextWfVo.getSubfiletype());
            if (startWfVo == null) {
                // Reached when neither the control condition nor the cache yields a start level.
                throw new FlowRuntimeException(Messages.getString("SubFlowState_2"));
            } else {
                log.debug(MessageFormat.format(Messages.getString("SubFlowState_1"), startWfVo.getWflevename()));
                FlowWfoperateVO opVo = bean.getOpVo();
                // This reads subfiletype from the original next level, so it must run before
                // setNextwfVo replaces that level with the start level.
                opVo.setWorkflowid(bean.getNextwfVo().getSubfiletype());
                opVo.setNextwfleveid(startWfVo.getWfleveid());
                opVo.setFlag("sub");
                bean.setOpVo(opVo);
                bean.setNextwfVo(startWfVo);
                c.setState(new AppointState(bean));
                c.push();
            }

        } else {
            c.setState(new EventState(bean));
            c.push();
        }

    }

    /*
     * (non-Javadoc)
     * @see workflow.dept.state.DeptState#doState()
     */
    public void doState() {
    }

    private FlowWfleveVO getStartWf(String subFileType) {
        String startWfleveId = ConditionTool.getStartWf(bean.getOpVo().getControlcond());
        log.info(MessageFormat.format(Messages.getString("SubFlowState_3"), startWfleveId));
        // An empty id from the control condition falls back to the cached start levels for the
        // sub-flow's file type.
        if (startWfleveId.equals("")) {
            FlowWfleveVO firstWf = null;
            log.info(MessageFormat.format(Messages.getString("SubFlowState_4")));
            Vector startWfVec = CacheAdmin.getStartWfByFileTypeId(subFileType);
            if (startWfVec != null && startWfVec.size() > 0) {
                // Only the first cached start level is used; a null or empty list returns null.
                firstWf = (FlowWfleveVO)startWfVec.elementAt(0);
            }
            return firstWf;

        } else {
            return CacheAdmin.getWfleve(startWfleveId);
        }
    }

}
