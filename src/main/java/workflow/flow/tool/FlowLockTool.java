/*
 * Finds the parent instance of the current workflow instance and stores it on the FlowBean. When
 * locking is on and the parent has a non-empty subflow number, it locks the document for the
 * current user. A LockerException stops the flow with a FlowRuntimeException.
 */
package workflow.flow.tool;

import workflow.common.LogHelper;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.locker.auxil.LockerConfiguration;
import workflow.locker.core.ILocker;
import workflow.locker.core.LockerFactory;
import workflow.locker.exception.LockerException;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowinfoVO;

public class FlowLockTool {
    private LogHelper log = new LogHelper(FlowLockTool.class);
    private ParameterBean bean = new ParameterBean();
    private FlowBean flowbean = new FlowBean();

    public FlowLockTool(ParameterBean bean, FlowBean flowbean) {
        this.bean = bean;
        this.flowbean = flowbean;
    }

    /**
     * 加锁
     */
    public void lockEndState() {
        log.debug(MessageFormat.format(Messages.getString("EndState_0")));
        FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
        FlowWorkflowinfoVO superVo = WorkFlowInfoTool.findById(infoVo.getSuper());
        flowbean.setSuperVo(superVo);
        // getSubflownum must be non-null whenever a parent is found.
        if (LockerConfiguration.IS_LOCK && (null != superVo) && !superVo.getSubflownum().equals("")) {
            // 锁记录
            log.debug(MessageFormat.format(Messages.getString("EndState_1"), bean.getRecordid(), bean.getTitle()));
            ILocker locker = null;
            try {
                // The lock key joins file type and record id; for example, "A1" and "77" give
                // "A177".
                String bid = bean.getFiletypeid() + bean.getRecordid();
                locker = LockerFactory.getDefaultLocker();
                // The locker is stored and the lock taken only when this user does not already
                // hold it; otherwise flowbean's locker is left as it was.
                if (!locker.userIsLock(bid, bean.getUserid())) {
                    flowbean.setLocker(locker);
                    locker.lock(bid, "1", bean.getUserid());
                    log.debug(MessageFormat.format(Messages.getString("EndState_2")));
                }
            } catch (LockerException e) {
                log.error(e);
                throw new FlowRuntimeException(Messages.getString("EndState_3"));
            }
        }
        log.debug(Messages.getString("TongEndState_0"));
    }
}
