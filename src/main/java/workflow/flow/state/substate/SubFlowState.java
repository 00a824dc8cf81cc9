/*
 * Entry point for branching into child flows. handlePush takes the sub-flow list from the request
 * and falls back to the department list when it is empty. With no list, control goes to
 * TongShiBanState. Otherwise doState first stores the child flow's timeout and notice type in the
 * FlowBean, then control goes to SynSubState, whose later states read those values.
 */
package workflow.flow.state.substate;

import workflow.cache.CacheAdmin;
import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.tongshiban.TongShiBanState;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.remind.OverNoticeTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowVO;

/**
 * 功能：分支节点
 */
public class SubFlowState implements FlowState{
	private LogHelper log = new LogHelper(SubFlowState.class);
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();
	/**
	 * 构造函数
	 *
	 */
	public SubFlowState() {
		super();
	}
	/**
	 * 构造函数
	 * @param bean
	 * @param flowbean
	 */
	public SubFlowState(ParameterBean bean,FlowBean flowbean){
		super();
		this.bean = bean;
		this.flowbean = flowbean;
	}
	public void handlePush(FlowContext c) {
		log.debug(Messages.getString("SubFlowState0_0"));
		String subFlowList = bean.getSubflowlist();
		// The sub-flow list must not be null, because equals is called on it; the null check below
		// only matters for the department-list fallback.
		if(subFlowList.equals("")){
			subFlowList = bean.getSubflowdeptlist();
		}
		log.debug(MessageFormat.format(Messages.getString("SubFlowState0_1"),subFlowList));
		if(subFlowList==null||subFlowList.equals("")){
			c.setState(new TongShiBanState(bean,flowbean));
			c.push();
		}else{
			doState();
			c.setState(new SynSubState(bean,flowbean));
			c.push();
		}
	}
	/**
	 * 方法：doState（）
	 * 功能：设置子流程的超时时间和超时提醒方式
	 */
	public void doState() {
		// The child file type comes from the first relation only, so every relation shares one
		// timeout and one notice type.
		String subFileType=flowbean.getOpRelateVec()
				.get(0).getSubFileType();
		FlowWorkflowVO subVo = CacheAdmin.getWorkFlowVo(subFileType);
		OverNoticeTool overTool = new OverNoticeTool(bean,flowbean);
		// OverNoticeTool turns the child workflow's limited value into the overtime stored for the
		// instances created later.
		flowbean.setFlowOverTime(overTool.getFlowOverTime(subVo.getLimited()));
		flowbean.setFlowOverNoticeType(subVo.getNotifytype());
		log.debug(MessageFormat.format(Messages.getString("SubFlowState0_2"),flowbean.getFlowOverTime(),flowbean.getFlowOverNoticeType()));
	}
}
