/*
 * Drives one free-flow submission through a fixed sequence of steps. setCurOp builds the current
 * operation and target level. Shared data is then produced, the next-user list written and the
 * flow history recorded. After that the state chain runs, starting at FreeNoInstanceState and
 * moving on to GoFreeState, BackOnlyState, BackExamineState and EndOnlyFreeState. Finally the data
 * is configured and executed. All steps share the bean and flowbean, and the bean's exception
 * string, which is "" when nothing went wrong, decides whether each later stage runs.
 */
package workflow.free.flow;

import workflow.cache.CacheAdmin;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.tool.DoSelectlist;
import workflow.flow.tool.FlowCourseTool;
import workflow.flow.tool.FlowInsCommonTool;
import workflow.flow.tool.FlowInsExcuteTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 自由流执行历程
 * 
 */
public class FreeFlowInstance {

	private LogHelper log = new LogHelper(FreeFlowInstance.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public FreeFlowInstance() {

	}

	public FreeFlowInstance(ParameterBean bean) {
		this.bean = bean;
	}

	/**
	 * 执行工作流
	 */
	public String dealWorkFlow() {

		// Set first because the tools below read the timestamp from flowbean.
		flowbean.setNowDate(JDateToolkit.getNowDate4());

		// Must precede the state chain: it puts the operation VO on the bean and the current level
		// on flowbean, which GoFreeState reads to pick its branch.
		setCurOp(); // 当前操作

		FlowInsCommonTool insCommonTool = new FlowInsCommonTool(bean, flowbean);
		insCommonTool.doInsCommon(); // 产生共用数据

		DoSelectlist doListTool = new DoSelectlist(bean, flowbean);
		doListTool.doWriteUserList(); // 操作下一个用户列表

		// A non-empty exception string from the list step skips the flow history and the state
		// chain and returns "0". A null string throws.
		if (bean.getException().equals("")) { //$NON-NLS-1$

			FlowCourseTool courseTool = new FlowCourseTool(bean, flowbean);
			courseTool.flowcourse(); // 流程历程

			// Cleared so that only problems recorded by the state chain are detected by the check
			// after it.
			bean.setException(""); //$NON-NLS-1$

			FlowContext c = new FlowContext();

			c.setState(new FreeNoInstanceState(bean, flowbean));
			try {
				// Each state pushes its successor inside this call, so the whole chain runs before
				// it returns.
				c.push();
			} catch (RuntimeException e) {
				// 首次发送失败（如没有办理人），删除已生成的实例、日志和待办
				new FlowInsExcuteTool(bean, flowbean).doBack();
				// The cleanup removes what the first send created, and rethrowing still reports
				// the failure to the caller.
				throw e;
			}

			if (bean.getException().equals("")) { //$NON-NLS-1$

				insCommonTool.setSql(); // 流程数据配置
				bean.setFlowbean(flowbean);

				FlowInsExcuteTool excTool = new FlowInsExcuteTool(bean, flowbean);

				return excTool.execute(); // 执行流程
			}

			// A state recorded an exception, so nothing is configured or executed.
			return "0"; //$NON-NLS-1$

		}

		return "0"; //$NON-NLS-1$
	}

	/**
	 * 判断自由流是否结束，结束时返回回到的环节id
	 * 
	 */
	private String setCurOpData() {
		// Returns "" while the free flow continues; when it ends, it sets flowbean's end flag to
		// "1" and returns the level to go back to. setCurOp reads that flag right after this call.
		String startFreeWfleve = ""; //$NON-NLS-1$
		String wfoperateId = bean.getWfoperateid();
		// Ending the free flow always returns to the level stored when it started.
		if (wfoperateId.equals("endfree")) { //$NON-NLS-1$

			flowbean.setEndFreeFlow("1"); //$NON-NLS-1$
			startFreeWfleve = bean.getFlowinfovo().getStartfreewfleveid();

		} else if (wfoperateId.equals("endexamine")) { // 结束会签 //$NON-NLS-1$

			// The parent record is also stored on flowbean, where the states pass it to
			// IdeaSignTool; a missing parent makes the next line throw.
			FlowWorkflowinfoVO superVo = WorkFlowInfoTool.findById(bean
					.getFlowinfovo().getSuper());
			flowbean.setSuperVo(superVo);

			// Only a parent with subflow count "1" can end here; otherwise "" is returned and the
			// free flow continues.
			if (superVo.getSubflownum().trim().equals("1")) { // $NON-NLS-1$

				if (superVo.getFreeflag().equals("1")) { //父流程也是自由流$NON-NLS-1$

					if (superVo.getSuper().equals("")) {//第一级自由流

						String backUser = superVo.getFreedeptuser();
						if (!backUser.equals("")) { //$NON-NLS-1$

							String[] userArr = JStringToolkit.splitString(
									backUser, "|$|"); //$NON-NLS-1$

							// Example: a parent list "|$|d1*u1|$|" holding one entry means the
							// parent's free flow is at its last handler, so it ends.
							if (userArr != null && userArr.length == 1) { // 父流程自由流结束

								flowbean.setEndFreeFlow("1"); //$NON-NLS-1$
								startFreeWfleve = superVo
										.getStartfreewfleveid();
							}
						}
					} else {// 父流程不是第一级自由流
						FlowWorkflowinfoVO s_superVo = WorkFlowInfoTool
								.findById(superVo.getSuper());
						// A grandparent that is also a free flow leaves the end flag unset.
						if (!s_superVo.getFreeflag().equals("1")) {//父流程的父 流程不是自由流
							String backUser = superVo.getFreedeptuser();
							if (!backUser.equals("")) {//父流程自由流结束
								String[] userArr = JStringToolkit.splitString(
										backUser, "|$|"); //$NON-NLS-1$
								if (userArr != null && userArr.length == 1) { // 父流程自由流结束

									flowbean.setEndFreeFlow("1"); //$NON-NLS-1$
									startFreeWfleve = superVo
											.getStartfreewfleveid();
								}
							}
						}
					}

				} else { // 父流程不是自由流

					flowbean.setEndFreeFlow("1"); //$NON-NLS-1$
					startFreeWfleve = superVo.getStartfreewfleveid();

					// If the parent never recorded a free-flow start level, its current level is
					// used instead.
					if (startFreeWfleve.equals("")) { //$NON-NLS-1$

						startFreeWfleve = superVo.getWflevelid();

					}

				}

			}

		} else if (wfoperateId.equals("huitui")) { // 回退

			FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
			String backUser = bean.getFlowinfovo().getFreedeptuser();
			if (!backUser.equals("")) { //$NON-NLS-1$

				String[] userArr = JStringToolkit.splitString(backUser,
						"|$|"); //$NON-NLS-1$
				// A top-level free flow ends on rollback only when a single handler entry remains.
				if (infoVo.getSuper().equals("")) { // 第一级自由流回退

					if (userArr != null && userArr.length == 1) { // 自由流结束

						flowbean.setEndFreeFlow("1"); //$NON-NLS-1$
						startFreeWfleve = bean.getFlowinfovo()
								.getStartfreewfleveid();
					}
				} else {//不是第一级自由流
					FlowWorkflowinfoVO superVo = WorkFlowInfoTool.findById(bean
							.getFlowinfovo().getSuper());

					// When the parent is itself a free flow, a rollback never ends the flow from
					// here.
					if (!superVo.getFreeflag().equals("1")) {//父流程不是自由流
						if (userArr != null && userArr.length == 1) { // 自由流结束

							flowbean.setEndFreeFlow("1"); //$NON-NLS-1$
							startFreeWfleve = bean.getFlowinfovo()
									.getStartfreewfleveid();
						}
					}
				}
			}
		}

		return startFreeWfleve;

	}

	/**
	 * 取工作流操作VO
	 * 
	 */
	private void setCurOp() {

		// Levels of type "5" get an operation built in place from the request's id; other levels
		// load their configured operation and its next level from the cache.
		FlowWfleveVO curWfleveVo = CacheAdmin.getWfleve(bean.getWfleveid());
		FlowWfoperateVO opVo = new FlowWfoperateVO();

		if (curWfleveVo.getWfleveType().trim().equals("5")) { //$NON-NLS-1$

			String opId = bean.getWfoperateid();
			opVo.setWfoperateid(opId);
			if (opId.equals("huitui")) { //$NON-NLS-1$

				opVo.setWfoperatename("回退上一个办理人"); //$NON-NLS-1$

			} else if (opId.equals("go")) { //$NON-NLS-1$

				opVo.setWfoperatename("送下一位办理人"); //$NON-NLS-1$

			} else if (opId.equals("endexamine")) { //$NON-NLS-1$

				opVo.setWfoperatename("结束会签"); //$NON-NLS-1$

			} else if (opId.equals("endfree")) { //$NON-NLS-1$

				opVo.setWfoperatename("结束自由流"); //$NON-NLS-1$

			} else {

				// Ids other than the four named above keep the operation name already on the bean.
				opVo.setWfoperatename(bean.getWfoperatename());

			}

			bean.setWfoperatename(opVo.getWfoperatename());

			opVo.setWfleveid(bean.getWfleveid());
			// Must run before the end-flag check below, since it is what sets that flag.
			String nextWfleve = setCurOpData();

			if (flowbean.getEndFreeFlow().equals("1")) { //$NON-NLS-1$

				opVo.setNextwfleveid(nextWfleve);

			} else {

				// While the free flow continues, the next level is the current one, so the record
				// stays at this level.
				opVo.setNextwfleveid(bean.getWfleveid());

			}

			flowbean.setNextWfVo(CacheAdmin.getWfleve(opVo.getNextwfleveid()));

		} else {

			opVo = CacheAdmin.getOperateVO(bean.getWfoperateid());
			FlowWfleveVO nextWfVo = CacheAdmin
					.getWfleve(opVo.getNextwfleveid());
			flowbean.setNextWfVo(nextWfVo);

		}

		log
				.debug(MessageFormat
						.format(Messages.getString("FreeFlowInstance_0"), opVo.getWfoperateid())); //$NON-NLS-1$

		log
				.debug(MessageFormat
						.format(Messages.getString("FreeFlowInstance_1"), opVo.getWfoperatename())); //$NON-NLS-1$

		log
				.debug(MessageFormat
						.format(Messages.getString("FreeFlowInstance_2"), opVo.getWfleveid())); //$NON-NLS-1$

		log
				.debug(MessageFormat
						.format(Messages.getString("FreeFlowInstance_3"), opVo.getNextwfleveid())); //$NON-NLS-1$

		// The current level is stored here; GoFreeState reads its type to choose its branch.
		flowbean.setWfVo(curWfleveVo);
		bean.setOpVo(opVo);

	}

}
