/*
 * Queues insert statements that copy a workflow instance row and its write rows into the backup
 * tables. Each statement is appended to the caller's vector as a {data source, SQL} pair. Nothing
 * is executed here, so the caller decides when the batch runs and what other statements run with
 * it.
 */
package workflow.manage.kill;

import java.util.Vector;

import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.dboperate.FlowWriteOP;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.MessageFormat;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class BackUpTool {

	/**
	 * The current FLOW_WRITE rows for the instance are read at call time, so each queued insert
	 * holds a snapshot of that moment. A null result queues nothing.
	 */
	public static void backWrite(FlowWorkflowinfoVO infoVo, Vector<String[]> vecSql) {
		String sql = MessageFormat.format("select {0} from FLOW_WRITE where WORKFLOWINFOID=''{1}''",
				WBaseSymbol.writeField, quoteLiteral(infoVo.getWorkflowinfoid()));

		Vector<FlowWriteVO> writeVec = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource).findAll(sql);
		if (writeVec == null)
			return;
		for (int i = 0; i < writeVec.size(); i++) {
			sql = FlowWriteTool.getInserSql(writeVec.elementAt(i), "FLOW_WRITE_BACKUP");
			vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
		}
	}

	public static void backInfo(FlowWorkflowinfoVO infoVo, Vector<String[]> vecSql) {
		String sql = "";
		if (infoVo != null) {

			sql = WorkFlowInfoTool.getInserSql(infoVo, "FLOW_WORKFLOWINFO_BACKUP");
			vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
		}

	}

	public static void backInfo(String uniqId, Vector<String[]> vecSql) {
		String sql = new StringBuilder("select * from FLOW_WORKFLOWINFO where UNIQUEID='").append(quoteLiteral(uniqId))
				.append("'").toString();

		Vector<FlowWorkflowinfoVO> infoVec = WorkFlowInfoTool.findAllBySql(sql);
		if (infoVec == null)
			return;
		for (int i = 0; i < infoVec.size(); i++) {
			sql = WorkFlowInfoTool.getInserSql(infoVec.elementAt(i), "FLOW_WORKFLOWINFO_BACKUP");
			vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
		}
	}

	public static void backWriteInfo(FlowWorkflowinfoVO infoVo, Vector<String[]> vecSql) {
		backWrite(infoVo, vecSql);
		backInfo(infoVo, vecSql);
	}

	/**
	 * Doubles single quotes so a value fits inside a quoted SQL literal; for example, a'b becomes
	 * a''b. A null value passes through unchanged.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
