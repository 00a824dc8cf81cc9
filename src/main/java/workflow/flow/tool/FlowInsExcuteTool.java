/*
 * Runs the SQL queued on the FlowBean for a send and undoes a failed start. execute returns "1"
 * when ExcuteSqls reports success and "0" otherwise; with no queued SQL it calls doBack and then
 * throws. doBack deletes the instance rows directly rather than queuing them.
 */
package workflow.flow.tool;

import java.util.Vector;

import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.exp.common.FlowRuntimeException;
import workflow.ext.expr.FlowVariableTool;
import workflow.flow.state.FlowBean;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.servlet.ParameterBean;

/**
 * @describe 封装流程执行sql及出错回滚的事务处理公共类
 */
public class FlowInsExcuteTool {
	private LogHelper log = new LogHelper(FlowInsExcuteTool.class);
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();

	public FlowInsExcuteTool(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/** 执行发送操作 */
	public String execute() {
		String res = "0";
		flowbean.setClearRequestCache(true);
		// 执行sql操作，异常处理并返回结果
		if ((flowbean.getVecSql() == null) || (flowbean.getVecSql().size() <= 0)) {
			doBack();
			// The error message is WBaseSymbol.ideaerror when that is non-empty, otherwise the
			// request's exception text.
			throw new FlowRuntimeException(WBaseSymbol.ideaerror.equals("") ? bean.getException() : WBaseSymbol.ideaerror);
		} else {
			// 保存自定义变量
			FlowVariableTool.saveSelfDefVariable(bean.getFlowinfovo().getWorkflowinfoid(), bean, flowbean);
			ExcuteSqls excute = new ExcuteSqls(bean, flowbean);
			if (excute.excuteSqlVec()) {
				res = "1";
			}
		}
		return res;
	}

	/** 流程出错，回滚 */
	public void doBack() {
		// Only a noInsTag of "1" deletes anything, and noInsTag must be non-null. The three
		// deletes match on record id alone, not file type, and run at once through DBTool.
		if (flowbean.getNoInsTag().equals("1")) {
			log.debug(MessageFormat.format(Messages.getString("FlowInsExcuteTool_0"), bean.getFiletypeid(), bean
					.getRecordid()));
			Vector<String> vec = new Vector<String>(); // 用于保存sql
			String delInfoSql = MessageFormat.format("delete from FLOW_WORKFLOWINFO where RECORDID=''{0}''", bean
					.getRecordid());
			log.debug(MessageFormat.format(Messages.getString("FlowInsExcuteTool_1"), delInfoSql));
			vec.add(delInfoSql);
			String delLogSql = MessageFormat.format("delete from FLOW_WFLOG where RECORDID=''{0}''", bean.getRecordid());
			log.debug(MessageFormat.format(Messages.getString("FlowInsExcuteTool_2"), delLogSql));
			vec.add(delLogSql);
			String delWriteSql = MessageFormat.format("delete from FLOW_WRITE where RECORDID=''{0}''", bean
					.getRecordid());
			log.debug(MessageFormat.format(Messages.getString("FlowInsExcuteTool_3"), delWriteSql));
			vec.add(delWriteSql);
			DBTool dbTool = DBFactory.getDBTool();
			dbTool.executeSql(WBaseSymbol.dbSource, vec);
		}
	}
}
