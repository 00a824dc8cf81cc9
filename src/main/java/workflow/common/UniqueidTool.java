/*
 * Finds the sequence value stored in a workflow log table for one pair of document type id and
 * record id. Both overloads build a select string with each id quoted after escapeSql, run it
 * through FlowWflogOP.findAll and take the sequence of the first row returned. When nothing
 * matches they fall back to an empty string.
 */
package workflow.common;

import java.util.Vector;

import workflow.dboperate.FlowWflogOP;
import workflow.vo.FlowWflogVO;

public class UniqueidTool {


	
	/**
	 * 通过公文id,文种id获取唯一id
	 * 
	 * @param fileTypeId
	 *            文种id
	 * @param recordId
	 *            公文id
	 * @return 唯一id
	 * @throws Exception
	 */

	public static String getUniqId(String fileTypeId, String recordId)
			throws Exception {
		// Stays empty when findAll returns null or no rows.
		String uniqId = "";
		String sql = "select * from FLOW_WFLOG where FILETYPEID='" + escapeSql(fileTypeId)	+ "' and RECORDID='" + escapeSql(recordId) + "'";
		// Uses the default data source in WBaseSymbol.dbSource, which is platform unless
		// reassigned at run time.
		FlowWflogOP logOp = FlowWflogOP.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowWflogVO> logVec = logOp.findAll(sql);
		if (logVec != null && logVec.size() > 0) {
			FlowWflogVO logVo = logVec.elementAt(0);
			// Trimmed here, while the four-argument overload returns the sequence untrimmed.
			uniqId = logVo.getSequence().trim();
		}

		return uniqId;
	}

	/**
	 * 传入数据源dbSource, 日志表名logTable查唯一Id
	 * @throws Exception
	 */
	public static String getUniqId(String dbSource, String logTable , String fileTypeId, String recordId)
	throws Exception {
		// A blank data source or table name is rejected with an Exception before any query is
		// built.
		if(dbSource == null || dbSource.equals("")){
			throw new Exception("\u8bf7\u4f20\u5165\u6570\u636e\u6e90");
		}
		if(logTable == null || logTable.equals("")){
			throw new Exception("\u8bf7\u4f20\u65e5\u5fd7\u8868\u540d");
		}
		StringBuffer sql = new StringBuffer();
		sql.append("select * from ");
		sql.append(logTable);
		sql.append(" where FILETYPEID='");
		sql.append(escapeSql(fileTypeId));
		sql.append("' and RECORDID='");
		sql.append(escapeSql(recordId));
		sql.append("'");
		FlowWflogOP logOp = FlowWflogOP.getOperateTable(dbSource);
		Vector<FlowWflogVO> logVec = logOp.findAll(sql.toString());
		String uniqId = "";
		if (logVec != null && logVec.size() > 0) {
			FlowWflogVO logVo = logVec.elementAt(0);
			uniqId = logVo.getSequence();
		}
		return uniqId;
	}

	// 转义字符串常量中的单引号，null原样返回
	private static String escapeSql(String value) {
		// Example: O'Neil becomes O''Neil, so the quote stays inside the literal; a null id comes
		// back null and is concatenated as the text null.
		return value == null ? null : value.replace("'", "''");
	}
}
