/*
 * Reads one column from a CachedRowSet and turns every SQLException into a default value: "" for
 * strings and 0 for ints. Callers never handle checked exceptions, and each type can be read by
 * column name or by 1-based index.
 */
package workflow.common;

import java.sql.SQLException;

import sun.jdbc.rowset.CachedRowSet;

/**
 * 结果集读取工具：SQL 的 NULL 和结果集中没有的列都读作空串。
 */
public class JUtilities {

	public static String getString(CachedRowSet crs, String column) {
		try {
			String value = crs.getString(column);
			// SQL NULL becomes "", so callers can compare with equals("") and need no null checks.
			return value == null ? "" : value;
		} catch (SQLException e) {
			return "";
		}
	}

	public static String getString(CachedRowSet crs, int index) {
		try {
			String value = crs.getString(index);
			return value == null ? "" : value;
		} catch (SQLException e) {
			return "";
		}
	}

	public static int getInt(CachedRowSet crs, String column) {
		try {
			// JDBC getInt already returns 0 for SQL NULL, so a NULL, a missing column and a read
			// failure all look the same as a stored 0.
			return crs.getInt(column);
		} catch (SQLException e) {
			return 0;
		}
	}

	public static int getInt(CachedRowSet crs, int index) {
		try {
			return crs.getInt(index);
		} catch (SQLException e) {
			return 0;
		}
	}
}
