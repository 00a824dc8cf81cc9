/*
 * Contract for running SQL against a named data source or with positional parameters held in a
 * Vector or array. Queries return a CachedRowSet, most calls report success as a boolean, one
 * executeSql variant with a refetch flag returns a String, and getConnection exposes the raw
 * Connection.
 */
package workflow.service;

import java.sql.Connection;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

public interface DBTool {
    public CachedRowSet querySql(String sqlStr, String db);

    public String executeSql(String sqlStr, String db, boolean refetch);

    public boolean executeSql(String sqlStr, String db);

    public boolean executeSql(String sqlStr, Vector param);

    public boolean executeSql(String sqlStr, String[] param);

    public boolean insertSql(String sqlStr, String db);

    public boolean insertSql(String sqlStr, Vector param);

    public boolean insertSql(String sqlStr, String[] param);

    public boolean updateSql(String sqlStr, String db);

    public boolean executeVecSql(String sqlStr, Vector sqlArry);

    public Connection getConnection(String db);

}
