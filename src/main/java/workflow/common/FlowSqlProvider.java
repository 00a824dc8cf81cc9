/*
 * Builds, without executing them, delete and count SQL statements for FLOW_WRITE and
 * FLOW_WORKFLOWINFO from identifier values. Each value is passed through escapeLiteral.
 */
package workflow.common;

import workflow.locale.MessageFormat;

/**
 * 用于获取拼好的sql
 */
public class FlowSqlProvider{
	public static String getDelWriteSql(String infoId){
		String sql = MessageFormat.format("delete from FLOW_WRITE where WORKFLOWINFOID=''{0}''", escapeLiteral(infoId));
		return sql;
	}
	
	public static String getDelInfoSql(String infoId){
		String sql = MessageFormat.format("delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''", escapeLiteral(infoId));
		return sql;
	}
	
	/**
	 * Counts FLOW_WORKFLOWINFO rows that have both the given UNIQUEID and SIGNTEMP, returned in
	 * the column SUBCOUNT.
	 */
	public static String getSubCountSql(String uniqId, String id){
		String sql = MessageFormat.format(
				"select count(WORKFLOWINFOID) as SUBCOUNT from FLOW_WORKFLOWINFO where UNIQUEID=''{0}'' and SIGNTEMP=''{1}''", escapeLiteral(uniqId), escapeLiteral(id));
		return sql;
	}

	/**
	 * 转义sql字符串常量中的单引号
	 */
	private static String escapeLiteral(String value) {
		// Doubles single quotes, e.g. a'b becomes a''b; null stays null.
		return value == null ? null : value.replace("'", "''");
	}
}
