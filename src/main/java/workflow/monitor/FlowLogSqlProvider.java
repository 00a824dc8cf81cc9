/*
 * Builds SELECT statements against a caller-named log table, matching rows by file type and
 * record, by superior file type and record, by sequence, or by the union of both file-type
 * matches. Each value is passed through escapeSqlValue before it goes into quotes. The class keeps
 * no state, so one instance can serve any number of calls.
 */
package workflow.monitor;

import workflow.locale.MessageFormat;

public class FlowLogSqlProvider {
	
	public String getQuerySqlByFR(String logTable,String fileTypeId,String recordId){
		StringBuffer sql=new StringBuffer();
		sql.append("select * from ");
		sql.append(logTable);
		sql.append(" where FILETYPEID='");
		sql.append(escapeSqlValue(fileTypeId));
		sql.append("' and RECORDID='");
		sql.append(escapeSqlValue(recordId));
		sql.append("'");
		return sql.toString();
	}
	
	/**
	 * Same shape as getQuerySqlByFR but matches SUPERFILETYPE, for records reached as sub-flows of
	 * the given file type.
	 */
	public String getQuerySqlBySFR(String logTable,String fileTypeId,String recordId){
		StringBuffer sql=new StringBuffer();
		sql.append("select * from ");
		sql.append(logTable);
		sql.append(" where SUPERFILETYPE='");
		sql.append(escapeSqlValue(fileTypeId));
		sql.append("' and RECORDID='");
		sql.append(escapeSqlValue(recordId));
		sql.append("'");
		return sql.toString();
	}

	public String getQueryLogSql(String logTable,String uniqId){
		StringBuffer sql=new StringBuffer();
		sql.append("select * from ");
		sql.append(logTable);
		sql.append(" where SEQUENCE='");
		sql.append(escapeSqlValue(uniqId));
		sql.append("'");
		return sql.toString();
	}
	
	/**
	 * Unions the FILETYPEID match with the SUPERFILETYPE match for the same record, so rows found
	 * either way are returned once each.
	 */
	public String getQueryLogSqlSS(String logTable,String fileTypeId,String recordId){
		String sql =MessageFormat.format("select * from {0} where FILETYPEID=''{1}'' and RECORDID=''{2}'' ", logTable,escapeSqlValue(fileTypeId),escapeSqlValue(recordId));
		sql=MessageFormat.format("{0} union select * from {1} where SUPERFILETYPE=''{2}'' and  RECORDID=''{3}''",sql,logTable,escapeSqlValue(fileTypeId),escapeSqlValue(recordId));
		return sql;
	}

	/**
	 * Doubles every single quote so a value stays inside its quoted SQL literal, e.g. O'Neil
	 * becomes O''Neil. A null value is returned as null.
	 */
	private static String escapeSqlValue(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
