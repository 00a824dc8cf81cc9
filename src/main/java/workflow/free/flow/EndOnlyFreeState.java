/*
 * Last link of the free-flow state chain. Through handlePush it accepts only "endfree" and rejects
 * any other operation with a FlowRuntimeException. Its doState, which BackOnlyState also calls
 * directly, records the opinion signature, moves the record back to the level where the free flow
 * began, clears the free-flow fields and runs the regular single-handler state.
 */
package workflow.free.flow;

import workflow.common.LogHelper;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.only.OnlyFlowState;
import workflow.idea.IdeaSignTool;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 自由流结束状态集合
 * 
 */
public class EndOnlyFreeState implements FlowState {

	private LogHelper log = new LogHelper(EndOnlyFreeState.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public EndOnlyFreeState(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	public void handlePush(FlowContext c) {
		if (bean.getWfoperateid().trim().equals("endfree")) { //$NON-NLS-1$

			doState();
			return;

		}

		throw new FlowRuntimeException(Messages
				.getString("EndOnlyFreeState_0")); //$NON-NLS-1$

	}

	/**
	 * 从自由流回到常规流
	 * 
	 */
	public void doState() {

		// Runs before the fields below are reset, so the signature update still sees the record's
		// free-flow values.
		IdeaSignTool.updateIdeaSignSql("0", bean, //$NON-NLS-1$
				flowbean, flowbean.getSuperVo(), bean.getFlowinfovo(),
				flowbean.getVecSql()); // 意见签署

		log.debug(Messages.getString("EndOnlyFreeState_1")); //$NON-NLS-1$

		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();

		// Must come before the next line clears the start level; otherwise the record would be
		// sent to an empty level.
		infoVo.setWflevelid(infoVo.getStartfreewfleveid());
		infoVo.setStartfreewfleveid(""); //$NON-NLS-1$
		infoVo.setFreedeptuser(""); //$NON-NLS-1$
		infoVo.setFreeflag("0"); //$NON-NLS-1$

		// The flag is reset on both the bean and the record so that later steps reading either one
		// see regular flow.
		bean.setFreeflag("0"); //$NON-NLS-1$
		bean.setFlowinfovo(infoVo);

		OnlyFlowState onlyIns = new OnlyFlowState(bean, flowbean);
		onlyIns.doOnlyState();

	}

}
