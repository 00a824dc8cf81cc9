/*
 * Fourth link in the free-flow state chain, reached from BackOnlyState when the operation is not a
 * rollback. For "endexamine" or "shunxubanid" it closes the co-signing round, choosing the
 * parallel or sequential end state from the record's examinetag. Any other operation is passed on
 * to EndOnlyFreeState.
 */
package workflow.free.flow;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.shunxuban.ShunEndState;
import workflow.flow.state.tongshiban.TongEndState;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 判断结束流程状态
 * 
 */
public class BackExamineState implements FlowState {

	private LogHelper log = new LogHelper(BackExamineState.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	/**
	 * Replaced by the bean's workflow record in the two-argument constructor, so it reflects the
	 * record as it was at construction time.
	 */
	private FlowWorkflowinfoVO infoVo = new FlowWorkflowinfoVO();

	public BackExamineState() {

	}

	public BackExamineState(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
		this.infoVo = bean.getFlowinfovo();
	}

	public void handlePush(FlowContext c) {

		String opId = bean.getWfoperateid().trim();

		log.debug(MessageFormat.format(Messages
				.getString("BackExamineState_0"), opId)); //$NON-NLS-1$

		if (opId.equals("endexamine") || opId.equals("shunxubanid")) { //$NON-NLS-1$//$NON-NLS-2$

			doState();

		} else {

			c.setState(new EndOnlyFreeState(bean, flowbean));
			c.push();

		}

	}

	public void doState() {

		log.debug(Messages.getString("BackExamineState_1")); //$NON-NLS-1$

		// "1" is the parallel mode GoFreeState labels 并签; every other value, including "2", goes
		// to the sequential end state. A null tag throws here.
		if (this.infoVo.getExaminetag().equals("1")) { //$NON-NLS-1$

			TongEndState tongEndIns = new TongEndState(bean, flowbean);
			tongEndIns.doState();

		} else {

			ShunEndState shunEndIns = new ShunEndState(bean, flowbean);
			shunEndIns.doState();

		}

	}

}
