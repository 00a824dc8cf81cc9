/*
 * Handles a multi-recipient step. When the next level is the start level stored in contenttemp and
 * the examine tag is "4", it runs the TongShiEndTool end handling and does not push any further
 * state. Otherwise it queues the idea-sign update, logs, and hands the context to OnlyFlowState.
 */
package workflow.flow.state.parallel;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.only.OnlyFlowState;
import workflow.flow.state.tongshiban.TongShiEndTool;
import workflow.idea.IdeaSignTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowWfleveVO;

/**
 *         description ：多主送的处理，包含 结束状态，同时判断是否是回到了起点
 */
public class EndMuchOpState implements FlowState {

	private LogHelper log = new LogHelper(EndMuchOpState.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public EndMuchOpState(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 *         description ：多主送结束流程的处理
	 */
	public void doState() {
		TongShiEndTool endTool = new TongShiEndTool(bean, flowbean);
		endTool.doEndTongShiBan();
	}

	@SuppressWarnings("unchecked")
	/**
	 *         description ：多主送的进一步处理方法
	 */
	public void handlePush(FlowContext c) {
		String startWfId = bean.getFlowinfovo().getContenttemp();
		FlowOpRelationVO relationVo = flowbean.getOpRelateVec().get(0);
		FlowWfleveVO nextVo = relationVo.getNextWfVo();
		String examineTag = bean.getFlowinfovo().getExaminetag();
		// Both contenttemp and the examine tag must be non-null. Example: start "L1", next level
		// "L1" and tag "4" end here. Next level "L2", or tag "2", take the else branch.
		if ((startWfId.equals(nextVo.getWfleveid())) && (examineTag.equals("4"))) {
			// This branch neither sets nor pushes a state, so the state chain stops after the end
			// handling.
			doState();
		} else {
			// The idea-sign statement is queued before moving on, as in the non-end path of
			// NotEndState.
			IdeaSignTool.updateIdeaSignSql("0", bean, flowbean, flowbean
					.getSuperVo(), bean.getFlowinfovo(), flowbean.getVecSql());
			log.info(MessageFormat
					.format(Messages.getString("ShunEndState_0")));
			c.setState(new OnlyFlowState(bean, flowbean));
			c.push();
		}
	}

}
