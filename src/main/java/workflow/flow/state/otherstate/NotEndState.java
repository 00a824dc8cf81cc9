/*
 * Decides from the first operation relation in the flow bean whether the flow has reached an end.
 * If it has, the context moves to EndState. If not, this state queues the idea-sign update through
 * IdeaSignTool and the context moves to SubFlowState. Both branches pass on the same ParameterBean
 * and FlowBean and push the context at once, so the next state runs inside this call.
 */
package workflow.flow.state.otherstate;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.substate.SubFlowState;
import workflow.idea.IdeaSignTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;

/**
 *         description ：继续处理状态，判断是否是结束状态
 */
public class NotEndState implements FlowState {

	private LogHelper log = new LogHelper(NotEndState.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public NotEndState() {

	}

	public NotEndState(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 *         description ：判断是否是结束状态，非结束状态的处理
	 */
	public void handlePush(FlowContext c) {
		// Only the non-end branch builds the idea-sign statement here, before handing over to the
		// sub-flow state.
		if (isEndState()) {
			c.setState(new EndState(bean, flowbean));
			c.push();
		} else {
			doState();
			c.setState(new SubFlowState(bean, flowbean));
			c.push();
		}
	}

	/**
	 *         description ：创建意见签执行语句
	 */
	public void doState() {
		log.debug(MessageFormat.format(Messages
				.getString("NotEndState_0")));
		// The "0" argument, the parent VO, the flow info and the flow bean's SQL vector all go to
		// the shared idea-sign builder.
		IdeaSignTool.updateIdeaSignSql("0", bean, flowbean, flowbean
				.getSuperVo(), bean.getFlowinfovo(), flowbean.getVecSql());
	}

	/**
	 *         description ：判断是否是结束状态，是否需要启动子流程
	 * @return ：是否是结束状态
	 */
	@SuppressWarnings("unchecked")
	private boolean isEndState() {
		boolean flag = false;
		// Only the first relation is checked, so the vector must hold at least one element; an
		// empty vector throws from get(0).
		FlowOpRelationVO relationVo = flowbean.getOpRelateVec().get(0);
		FlowWfoperateVO opVo = relationVo.getOperateVo();
		String endSign = opVo.getEndsign();
		FlowWfleveVO nextVo = relationVo.getNextWfVo();
		String opId = opVo.getWfoperateid();
		log.debug(MessageFormat.format(Messages
				.getString("NotEndState_1"), endSign));
		log.debug(MessageFormat.format(Messages
				.getString("NotEndState_2"), bean.getSubend()));
		log.debug(MessageFormat.format(Messages
				.getString("NotEndState_3"), relationVo.getNextWfVo().getWflevecond()));
		log.debug(MessageFormat.format(Messages
				.getString("NotEndState_4"), flowbean.getWfVo().getWfleveType()));
		// contenttemp is compared with the next level id as the start level, and flowcourse must
		// be non-empty for that case to count.
		String startWfleve = bean.getFlowinfovo().getContenttemp();
		String muchOpId = bean.getFlowinfovo().getFlowcourse();
		// 如果下一环节为结束状态，也标志该实例已经走完
		if ((endSign != null && endSign.trim().equals("1"))
				|| (bean.getSubend().trim().equals("1"))
				|| (relationVo.getNextWfVo().getWflevecond().indexOf("ENDSUB") != -1)
				|| (flowbean.getWfVo().getWfleveType().trim().equals("4"))// 无
				// 环节实例通知
				|| (nextVo.getWfleveType().equals("17"))// 串行全部办结收文
				|| ((!startWfleve.equals("")) && (nextVo.getWfleveid().equals(startWfleve)) && (!muchOpId
						.equals("")))// 多主送回到起点，且文件处理过才会结束
				||(opId.equals("shunxubanid"))) {
			flag = true;
		}
		return flag;
	}

}
