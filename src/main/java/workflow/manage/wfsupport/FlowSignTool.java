/*
 * Finds and deletes signature rows in FLOW_SIGN, matched on department, user, signature field
 * name, file type and record. Both methods build the same WHERE clause, with every value passed
 * through quote first.
 */
package workflow.manage.wfsupport;

import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowSignOP;
import workflow.locale.MessageFormat;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowSignVO;

public class FlowSignTool {

	/** 查询签章 */
	public static FlowSignVO getSign(String fileTypeId, String recordId, String deptId, String userId, String signField) {
		
		FlowSignOP op = FlowSignOP.getOperateTable(WBaseSymbol.dbSource);
		String sql = MessageFormat.format(
				"select * from FLOW_SIGN where DEPTID=''{0}'' and USERID=''{1}'' and SIGNFIELDNAME=''{2}'' and FILETYPEID=''{3}'' and RECORDID=''{4}''",
				quote(deptId), quote(userId), quote(signField), quote(fileTypeId), quote(recordId));
		return op.findOnlyOne(sql);
	}

	/** 删除签章 */
	public static boolean delSign(String fileTypeId, String recordId, String deptId, String userId, String signField) {
		// Removes all rows that match the five values.
		String sql = MessageFormat.format(
				"delete from FLOW_SIGN where DEPTID=''{0}'' and USERID=''{1}'' and SIGNFIELDNAME=''{2}'' and FILETYPEID=''{3}'' and RECORDID=''{4}''",
				quote(deptId), quote(userId), quote(signField), quote(fileTypeId), quote(recordId));
		DBTool dbTool = DBFactory.getDBTool();
		return dbTool.executeSql(WBaseSymbol.dbSource,sql);
	}

	/**
	 * Doubles single quotes so a value stays inside its quoted literal, e.g. it's becomes it''s;
	 * null stays null.
	 */
	private static String quote(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
