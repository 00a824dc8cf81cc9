/*
 * Second state in the free-flow chain. For "go", or when the current level's type is "1" or "3",
 * it appends the submitting department and user to the handler list. It then records the opinion
 * signature and sends the work on according to the bean's examinetag. All other operations are
 * passed to BackOnlyState.
 */
package workflow.free.flow;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.only.OnlyFlowState;
import workflow.flow.state.shunxuban.ShunxuBanTool;
import workflow.flow.state.tongshiban.TongShiBanTool;
import workflow.idea.IdeaSignTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 取得自由流起始信息
 * 
 */
public class GoFreeState implements FlowState {

	private LogHelper log = new LogHelper(GoFreeState.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public GoFreeState() {

	}

	public GoFreeState(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	public void handlePush(FlowContext c) {

		String wfleveType = this.flowbean.getWfVo().getWfleveType().trim();

		String freeOpId = bean.getWfoperateid();

		log.debug(MessageFormat
				.format(Messages.getString("GoFreeState_0"), freeOpId)); //$NON-NLS-1$

		// Level types "1" and "3" take the forward path whatever the operation id is.
		if (freeOpId.equals("go") //$NON-NLS-1$
				|| wfleveType.equals("1") //$NON-NLS-1$
				|| wfleveType.equals("3")) { //$NON-NLS-1$

			// The handler list is extended before doState so that the states run next see the
			// current handler in it.
			this.doFreeInfo();
			this.doState();

		} else {

			c.setState(new BackOnlyState(bean, flowbean));
			c.push();

		}

	}

	public void doState() {

		IdeaSignTool.updateIdeaSignSql("0", bean, //$NON-NLS-1$
				flowbean, flowbean.getSuperVo(), bean.getFlowinfovo(),
				flowbean.getVecSql()); // 意见签署

		log.debug(Messages.getString("GoFreeState_1")); //$NON-NLS-1$

		// "1" selects parallel signing, "2" selects sequential signing, and any other value,
		// including "", uses the single-handler flow.
		String examinetag = bean.getExaminetag().trim();
		log
				.debug(MessageFormat.format(Messages
						.getString("GoFreeState_2"), examinetag)); //$NON-NLS-1$

		// The signing mode comes from the bean; the branch records take it from the relation, and
		// BackExamineState reads it from them when the co-sign ends.
		flowbean.getOpRelateVec().get(0).setExaminetag(examinetag);
		if (examinetag.equals("1")) { // 并签 //$NON-NLS-1$

			log.debug(Messages.getString("GoFreeState_3")); //$NON-NLS-1$

			TongShiBanTool tongTool = new TongShiBanTool(bean, flowbean);
			tongTool.doTongShi();

		} else if (examinetag.equals("2")) { // 顺签 //$NON-NLS-1$

			log.debug(Messages.getString("GoFreeState_4")); //$NON-NLS-1$

			ShunxuBanTool shunTool = new ShunxuBanTool(bean, flowbean);

			shunTool.doShunXu();

		} else {

			OnlyFlowState onlyStateIns = new OnlyFlowState(bean, flowbean);
			onlyStateIns.doOnlyState();

		}

	}

	/**
	 * 把当前部门和用户追加到自由流办理人列表
	 */
	private void doFreeInfo() {

		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		String freeUser = infoVo.getFreedeptuser();
		if (freeUser.equals("")) {
			// Example: an empty list with dept "d1" and user "u1" gives "|$|d1*u1|$|"; adding
			// "d2"/"u2" gives "|$|d1*u1|$|d2*u2|$|". Each entry ends with the delimiter, which
			// BackOnlyState's substring trimming relies on.
			freeUser = MessageFormat.format("|$|{0}*{1}|$|", bean
					.getDeptid(), bean.getUserid());
		} else {
			freeUser = MessageFormat.format("{0}{1}*{2}|$|", freeUser, bean
					.getDeptid(), bean.getUserid());
		}

		log.debug(MessageFormat.format(Messages
				.getString("GoFreeState_5"), freeUser)); //$NON-NLS-1$

		infoVo.setFreedeptuser(freeUser);
		bean.setFlowinfovo(infoVo);

	}

}
