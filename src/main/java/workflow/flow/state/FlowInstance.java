/*
 * Sends a flow instance on to its next step. dealWorkFlow fixes one timestamp, resolves the
 * current operation into bean and flowbean, and builds the shared data and the next-user list.
 * Only while bean carries no exception text does it go on to record the course, run the state
 * chain starting at NoInstanceState, and hand the collected data to FlowInsExcuteTool. Every
 * helper shares bean and flowbean, so the order of calls matters: each step reads what earlier
 * steps stored.
 */
package workflow.flow.state;

import workflow.cache.CacheAdmin;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.flow.state.otherstate.NoInstanceState;
import workflow.flow.tool.DoSelectlist;
import workflow.flow.tool.FlowCourseTool;
import workflow.flow.tool.FlowInsCommonTool;
import workflow.flow.tool.FlowInsExcuteTool;
import workflow.locale.MessageFormat;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfoperateVO;

/**
 * 流程执行历程（发送到下一环节）
 * 
 */
public class FlowInstance {

	private LogHelper log = new LogHelper(FlowInstance.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	/**
	 * Only bean is replaced; each FlowInstance keeps the fresh FlowBean created by its field
	 * initializer.
	 */
	public FlowInstance(ParameterBean bean) {
		this.bean = bean;
	}

	/**
	 * 执行工作流
	 */
	public String dealWorkFlow() {

		// 本次流转的时间，各状态写入的时间都取此值
		flowbean.setNowDate(JDateToolkit.getNowDate4());

		// Must run first, because the helpers below read the wfleveid, opVo and level VOs it
		// stores.
		setCurOp(); // 当前操作

		FlowInsCommonTool insCommonTool = new FlowInsCommonTool(bean, flowbean);
		insCommonTool.doInsCommon(); // 产生共用数据

		DoSelectlist doListTool = new DoSelectlist(bean, flowbean);
		doListTool.doWriteUserList(); // 操作下一个用户列表

		// Helpers report problems by setting exception text rather than throwing. Non-empty text
		// skips everything below and returns "0".
		if (bean.getException().equals("")) { //$NON-NLS-1$

			FlowCourseTool courseTool = new FlowCourseTool(bean, flowbean);
			courseTool.flowcourse(); // 流程历程

			// Discards any text set by flowcourse, so the check after the state chain sees only
			// what the chain itself reports.
			bean.setException(""); //$NON-NLS-1$

			// 状态链：NoInstanceState -> EndOneParalleState -> ... -> MuchOpState -> EndFlowState -> NotEndState ...
			FlowContext c = new FlowContext();
			c.setState(new NoInstanceState(bean, flowbean));
			try {
				c.push();
			} catch (RuntimeException e) {
				// 首次发送失败（如没有办理人），删除已生成的实例、日志和待办
				new FlowInsExcuteTool(bean, flowbean).doBack();
				// Rethrown after the rollback so the caller still sees the original failure.
				throw e;
			}

			if (bean.getException().equals("")) { //$NON-NLS-1$

				insCommonTool.setDataCommon(); // 业务表状态标识
				insCommonTool.setSql(); // 流程数据配置
				bean.setFlowbean(flowbean);

				FlowInsExcuteTool excTool = new FlowInsExcuteTool(bean, flowbean);

				// Returns whatever execute returns; the "0" results below mean nothing was
				// executed.
				return excTool.execute(); // 执行流程
			}

			return "0"; //$NON-NLS-1$

		}

		return "0"; //$NON-NLS-1$
	}

	/**
	 * 取工作流操作VO：wfoperateid为逗号分隔的操作列表，调用方已放入bean的操作（如shunxubanid、onlytongend等不在缓存中的操作）优先，
	 * 否则取列表中第一个操作
	 */
	private void setCurOp() {
		FlowWfoperateVO opVo = bean.getOpVo();
		String[] opIdArr = JStringToolkit.splitString(bean.getWfoperateid(), ","); //$NON-NLS-1$
		boolean inList = false;
		// The operation already in bean is kept only if its id appears in the comma-separated
		// wfoperateid list. For example, with list "a,b" an opVo with id "b" is kept, while one
		// with id "c" is replaced by the cached operation "a".
		if (opVo != null && !opVo.getWfoperateid().equals("") && opIdArr != null) { //$NON-NLS-1$
			for (int i = 0; i < opIdArr.length; i++) {
				if (opIdArr[i].equals(opVo.getWfoperateid())) {
					inList = true;
				}
			}
		}
		if (!inList) {
			// A null or empty list gives opId "", which is then looked up like any other id.
			String opId = (opIdArr != null && opIdArr.length > 0) ? opIdArr[0] : ""; //$NON-NLS-1$
			opVo = CacheAdmin.getOperateVO(opId);
			if (opVo == null || opVo.getWfoperateid().equals("")) { //$NON-NLS-1$
				// 缓存中没有该操作，按请求中的操作信息生成，下一环节即当前环节
				opVo = new FlowWfoperateVO();
				opVo.setWfoperateid(opId);
				opVo.setWfoperatename(bean.getWfoperatename());
				opVo.setWfleveid(bean.getWfleveid());
				opVo.setNextwfleveid(bean.getWfleveid());
			}
		}
		// Values from the request take precedence; only an empty wfleveid or wfoperatename is
		// filled from the operation.
		if (bean.getWfleveid().equals("")) { //$NON-NLS-1$
			bean.setWfleveid(opVo.getWfleveid());
		}
		if (bean.getWfoperatename().equals("")) { //$NON-NLS-1$
			bean.setWfoperatename(opVo.getWfoperatename());
		}

		log.debug(MessageFormat.format("当前操作:{0} {1} 环节:{2} 下一环节:{3}", opVo.getWfoperateid(), //$NON-NLS-1$
				opVo.getWfoperatename(), opVo.getWfleveid(), opVo.getNextwfleveid()));

		flowbean.setWfVo(CacheAdmin.getWfleve(bean.getWfleveid()));
		// For an operation built above, nextwfleveid equals the current level, so the next level
		// VO is the current one.
		flowbean.setNextWfVo(CacheAdmin.getWfleve(opVo.getNextwfleveid()));
		bean.setOpVo(opVo);
	}

}
