/*
 * Looks up a business definition's data source alias in FLOW_DEFINE_BUSINESS, keyed by the
 * business table's English name. Queries run against the flow data source WBaseSymbol.dbSource,
 * with values passed through escapeLiteral.
 */
package workflow.common;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.CacheAdmin;
import workflow.locale.MessageFormat;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWfleveVO;

/**
 * <p>
 * Title: 电子工作流管理系统
 * </p>
 * <p>
 * Description: 业务定义工具类
 * </p>
 */

public class FlowBusinessTool {
	/**
	 * 获取业务定义 的数据库别名
	 * 
	 * @param wfleveId 步骤id
	 * @return 业务定义 的数据库别名
	 */
	public static String getBusinessSource(String wfleveId) {
		// Stays empty when the step is not cached, its table id is empty, no row matches, or the
		// query fails.
		String dbSource = "";
		FlowWfleveVO wfVo = CacheAdmin.getWfleve(wfleveId);
		if (wfVo != null && !wfVo.getTableId().equals("")) {
			// The table id holds the table name before the first "|", e.g. "T_DOC|x" gives
			// "T_DOC". An id with no "|" makes substring throw.
			String table = wfVo.getTableId().substring(0, wfVo.getTableId().indexOf("|"));

			String sql = MessageFormat.format("select DBSOURCE from FLOW_DEFINE_BUSINESS where NAME_EN=''{0}''", escapeLiteral(table));

			DBTool dbTool = DBFactory.getDBTool();
			try {
				CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
				// Every row is read, so with several matches the last row's value is returned.
				while (crs != null && crs.next()) {
					dbSource = (JUtilities.getString(crs, "DBSOURCE"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return dbSource;
	}

	/**
	 * 获取业务定义 的数据库别名
	 * 
	 * @param tableEn 业务表名
	 * @return 业务定义 的数据库别名
	 */
	public static String getBusinessSourceByTableEn(String tableEn) {
		// Falls back to the flow data source when no row matches or the query fails; only the
		// first row is used.
		String dbSource = WBaseSymbol.dbSource;
		String sql = MessageFormat.format("select DBSOURCE from FLOW_DEFINE_BUSINESS where NAME_EN=''{0}''", escapeLiteral(tableEn));
		DBTool dbTool = DBFactory.getDBTool();
		try {

			CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
			if (crs != null && crs.next()) {
				dbSource = (JUtilities.getString(crs, "DBSOURCE"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dbSource;

	}

	/**
	 * 转义sql字符串常量中的单引号
	 */
	private static String escapeLiteral(String value) {
		// Doubles each single quote so the value stays inside a quoted literal, e.g. O'Neil
		// becomes O''Neil; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
