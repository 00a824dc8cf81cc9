/*
 * Decides, when a branch point is pushed, whether to run TongShiBanTool.doTongShi or hand the
 * context to ShunxuBanState. The choice rests only on bean's examinetag; the operation's ismucheck
 * flag is read and logged but plays no part in it. Both outcomes reuse the same bean and flowbean,
 * so SQL and data already gathered in flowbean carry over.
 */
package workflow.flow.state.tongshiban;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.shunxuban.ShunxuBanState;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowWfoperateVO;

/**
 * 总分支状态：
 * 
 */
public class TongShiBanState implements FlowState {
	LogHelper log = new LogHelper(TongShiBanState.class);

	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();

	public TongShiBanState() {
	}

	public TongShiBanState(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 * 总分支状态
	 */
	public void handlePush(FlowContext c) {
		log.debug(MessageFormat.format("{0}TongShiBanState handlePush()", bean
				.getRecordid()));

		// 来文是否分主办，帮办线
		String examinetag = bean.getExaminetag();
		// examinetag 为 1、5、3 时按总分支办理，否则按顺序分支办理

		FlowOpRelationVO vo = flowbean.getOpRelateVec().get(
				0);
		// Needs at least one relation in opRelateVec and a non-null ismucheck, or this throws
		// before any branching is decided.
		FlowWfoperateVO opVo = vo.getOperateVo();
		String mucheck = opVo.getIsmucheck().trim();

		log.debug(MessageFormat.format(Messages
				.getString("TongShiBanState_0"), examinetag, mucheck));
		if (examinetag == null
				|| !(examinetag.equals("1") || examinetag.equals("5") || examinetag
						.equals("3"))) {
			// 不是总分支，则成了顺序分支
			c.setState(new ShunxuBanState(bean, flowbean));
			c.push();
		} else {
			doState();
		}
	}

	/**
	 * 至此总分支联动
	 */
	public void doState() {
		TongShiBanTool tongTool = new TongShiBanTool(bean, flowbean);
		tongTool.doTongShi();
	}

}
