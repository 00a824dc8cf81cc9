/*
 * Routing state that does no work of its own: handlePush sends the flow to AutoNodeState or
 * MuchOpState and pushes the context again. The automatic route needs exactly one operation
 * relation plus a matching node type or end sign.
 */
package workflow.flow.other;

import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.otherstate.MuchOpState;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;

public class VirtualState implements FlowState {
	/**
	 * These initial objects are always replaced by the constructor arguments.
	 */
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();

	public VirtualState(ParameterBean _bean, FlowBean _flowbean) {
		this.bean = _bean;
		this.flowbean = _flowbean;
	}

	public void doState() {

	}

	public void handlePush(FlowContext c) {
		if (flowbean.getOpRelateVec() != null
				&& flowbean.getOpRelateVec().size() == 1) {
			FlowWfleveVO nextWfVo = flowbean
					.getOpRelateVec().get(0).getNextWfVo();
			// 当前节点信息
			FlowWfleveVO preVo = flowbean.getWfVo();
			// 获取操作
			FlowWfoperateVO opVo = flowbean
					.getOpRelateVec().get(0).getOperateVo();
			// Automatic route when next type is "6" or "17", current type is "17", or the
			// operation's endsign is "huiju"; AutoNodeState then handles type "6" itself and
			// passes the rest to MergeFlowState.
			String wfType = nextWfVo.getWfleveType().trim();

			// 自动节点和合并节点(nextNode)
			// 自动节点退回(preNode)
			if (wfType.equals("6") || wfType.equals("17")
					|| preVo.getWfleveType().equals("17")
					|| opVo.getEndsign().equals("huiju")) {
				c.setState(new AutoNodeState(bean, flowbean));
				c.push();
			} else {
				c.setState(new MuchOpState(bean, flowbean));
				c.push();
			}
		} else {
			// A null vector, or one with zero or several relations, always goes to MuchOpState.
			c.setState(new MuchOpState(bean, flowbean));
			c.push();
		}
	}
}
