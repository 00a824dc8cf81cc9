/*
 * Handles the "huitui" rollback in the free-flow chain; other operations go on to
 * BackExamineState. The rollback drops the last entry from the record's "|$|"-delimited handler
 * list and runs OnlyFlowState for the previous handler. When no entry remains, it ends the free
 * flow or resumes the parent record, depending on the parent's free flag.
 */
package workflow.free.flow;

import workflow.common.LogHelper;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.only.OnlyFlowState;
import workflow.idea.IdeaSignTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 回退流程类
 * 
 */
public class BackOnlyState implements FlowState {

	private LogHelper log = new LogHelper(BackOnlyState.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public BackOnlyState() {

	}

	public BackOnlyState(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	public void handlePush(FlowContext c) {

		if (bean.getWfoperateid().trim().equals("huitui")) { //$NON-NLS-1$

			doState();

		} else {

			c.setState(new BackExamineState(bean, flowbean));
			c.push();

		}

	}

	/**
	 * 回退到上一个办理人，已无上一个办理人时结束自由流
	 * 
	 */
	public void doState() {

		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();

		String backUser = infoVo.getFreedeptuser().trim();

		// Only the first relation is checked; an empty relation vector throws here, and a null
		// dept-user vector is rejected by the throw at the end.
		if (flowbean.getOpRelateVec().get(0)
				.getDeptUserVec() != null) {

			IdeaSignTool.updateIdeaSignSql("0", bean, //$NON-NLS-1$
					flowbean, flowbean.getSuperVo(), bean.getFlowinfovo(),
					flowbean.getVecSql()); // 意见签署

			// Example: "|$|d1*u1|$|d2*u2|$|" becomes "|$|d1*u1|$|d2*u2" here, then "|$|d1*u1|$|"
			// on the next line. A single entry "|$|d1*u1|$|" shrinks to "|$|". A list with no
			// delimiter makes lastIndexOf return -1 and substring throw.
			backUser = backUser.substring(0, backUser.lastIndexOf("|$|")); //$NON-NLS-1$
			backUser = backUser.substring(0, backUser.lastIndexOf("|$|") + 3); //$NON-NLS-1$

			log.debug(MessageFormat.format(Messages
					.getString("BackOnlyState_0"), backUser)); //$NON-NLS-1$

			// Only the delimiter is left, meaning the removed entry was the last handler.
			if (backUser.equals("|$|")) { //$NON-NLS-1$

				backUser = ""; //$NON-NLS-1$

				if (infoVo.getSuper() != null && !infoVo.getSuper().equals("")) { //$NON-NLS-1$

					FlowWorkflowinfoVO superInfoVo = WorkFlowInfoTool
							.findById(infoVo.getSuper());
					// If the parent record cannot be loaded or has no free flag, no state runs at
					// all.
					if (superInfoVo != null && superInfoVo.getFreeflag() != null) {

						// The parent is in regular flow, so the whole free flow ends and the
						// record returns to its starting level.
						if (superInfoVo.getFreeflag().equals("0")) { //$NON-NLS-1$

							EndOnlyFreeState end = new EndOnlyFreeState(bean,
									flowbean);
							end.doState();

						} else if (superInfoVo.getFreeflag().equals("1")) { //$NON-NLS-1$

							// The parent is itself a free flow, so the emptied list is stored and
							// the single-handler flow continues.
							infoVo.setFreedeptuser(backUser);
							bean.setFlowinfovo(infoVo);
							OnlyFlowState onlyIns = new OnlyFlowState(bean,
									flowbean);
							onlyIns.doOnlyState();

						}
					}

				} else {

					EndOnlyFreeState end = new EndOnlyFreeState(bean, flowbean);
					end.doState();

				}

			} else {

				// The shortened list now ends with the previous handler, which OnlyFlowState then
				// works with.
				infoVo.setFreedeptuser(backUser);
				bean.setFlowinfovo(infoVo);
				OnlyFlowState onlyIns = new OnlyFlowState(bean, flowbean);
				onlyIns.doOnlyState();

			}

		} else {

			throw new FlowRuntimeException(Messages.getString("BackOnlyState_1")); //$NON-NLS-1$

		}

	}

}
