/*
 * Turns a free-flow operation id from the request bean into either a page dispatch or a full
 * free-flow run. For "go" it only sets the operation name and the user-selection page and returns
 * "2". For the other ids it picks one entry from a "|$|"-separated handler list held on the
 * workflow record or its parent. It writes that entry to the bean as the selected user list and
 * returns the result of FreeFlowInstance.dealWorkFlow on the same bean.
 */
package workflow.free.dept;

import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.free.flow.FreeFlowInstance;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowinfoVO;

public class SelectFreeDept {
	private LogHelper log = new LogHelper(SelectFreeDept.class);

	private ParameterBean bean = new ParameterBean();

	public SelectFreeDept() {

	}

	public SelectFreeDept(ParameterBean bean) {
		this.bean = bean;
	}

	/**
	 * 自由流调用执行
	 * 
	 * @return "2" for "go" (a page is dispatched), else the free-flow run's result
	 */
	public String doDept() {

		// A null operation id throws here; trimming lets padded ids still match the literal
		// comparisons below.
		String opId = bean.getWfoperateid().trim();

		if (opId.equals("go")) {

			bean.setWfoperatename(MessageFormat
					.format(Messages.getString("SelectFreeOperate_0"))); //$NON-NLS-1$

			bean.setDispatchPage(WBaseSymbol.selectfreeuser);
			return "2";

		} else {

			FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
			// Stays "" for any id not matched below, so the selected user list then becomes
			// "opId=|$||$|".
			String backUser = "";
			if (infoVo != null) {

				try {

					if (opId.equals("huitui")) { //$NON-NLS-1$

						backUser = infoVo.getFreedeptuser();
						String[] backUserArr = JStringToolkit.splitString(
								backUser, "|$|"); //$NON-NLS-1$
						// The last element is the entry GoFreeState.doFreeInfo appended most
						// recently, so a rollback targets the latest handler in the list.
						backUser = backUserArr[backUserArr.length - 1];

					} else if (opId.equals("endfree")) { // 结束自由流 //$NON-NLS-1$

						backUser = infoVo.getFreedeptuser();
						String[] backUserArr = JStringToolkit.splitString(
								backUser, "|$|"); //$NON-NLS-1$
						// The first element is the entry recorded when the free flow began, so
						// ending the free flow returns to that handler.
						backUser = backUserArr[0];

					} else if (opId.equals("endexamine")) { // 结束会签 //$NON-NLS-1$

						// A missing parent record makes the next line throw, which the catch below
						// turns into a FlowRuntimeException.
						FlowWorkflowinfoVO superVo = WorkFlowInfoTool
								.findById(infoVo.getSuper());
						backUser = superVo.getFreedeptuser();
						String[] backUserArr = JStringToolkit.splitString(
								backUser, "|$|"); //$NON-NLS-1$
						backUser = backUserArr[backUserArr.length - 1];

					} else if (opId.equals("shunxubanid")) { // 结束会签 //$NON-NLS-1$

						backUser = infoVo.getExaminedept();
						String[] backUserArr = JStringToolkit.splitString(
								backUser, "|$|"); //$NON-NLS-1$
						backUser = backUserArr[0];

					}

					log.debug(MessageFormat.format(Messages
							.getString("SelectFreeDept_0"), backUser)); //$NON-NLS-1$

					// Example: opId "huitui" with backUser "d1*u1" gives "huitui=|$|d1*u1|$|".
					bean
							.setSelectuserlist(MessageFormat
									.format("{0}={1}{2}{3}", opId, //$NON-NLS-1$
											"|$|", //$NON-NLS-1$
											backUser,
											"|$|")); //$NON-NLS-1$

				} catch (Exception e) {

					// Any failure in the block, including an index error on an empty split result,
					// is reported as a FlowRuntimeException carrying only a localized message.
					log.debug(e.getStackTrace());
					e.printStackTrace();
					throw new FlowRuntimeException(Messages
							.getString("SelectFreeDept_1")); //$NON-NLS-1$

				}

				FreeFlowInstance freeIns = new FreeFlowInstance(bean);
				return freeIns.dealWorkFlow();

			} else {

				// Without a workflow record there is no handler list to read, so the request is
				// rejected.
				throw new FlowRuntimeException(Messages
						.getString("SelectFreeDept_2")); //$NON-NLS-1$
			}

		}

	}

}
