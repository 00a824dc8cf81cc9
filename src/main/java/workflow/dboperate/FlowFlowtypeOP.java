/*
 * Reads and writes rows of the FLOW_FLOWTYPE table, whose two columns WORKFLOWID and FILETYPEID
 * map onto a FlowFlowtypeVO. Query methods build SQL through MakeSql from a condition Hashtable
 * joined by "or" or "and" (or take a finished SQL string), run it through DBTool against the data
 * source given at creation, and copy each row of the returned CachedRowSet into a VO. Write
 * methods turn each VO into a Hashtable of its non-null fields, let MakeSql produce insert or
 * update statements, and send them to DBTool as one batch or one statement. Instances come only
 * from getOperateTable.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowFlowtypeVO;

public class FlowFlowtypeOP  {
	/**
	 * Each instance fetches its own DBTool from DBFactory when it is created, and every query and
	 * update goes through it.
	 */
	DBTool dbtool = DBFactory.getDBTool();
	/**
	 * Passed unchanged to every DBTool call, and to MakeSql in the insert overloads that take no
	 * field list, to pick the database to use.
	 */
	private String dbSource = "";


	private FlowFlowtypeOP(String dbSource) {
		this.dbSource = dbSource;
	}

	/**
	 * 获得一个FlowFlowtypeOP的对象
	 * @param dbSource 数据源
	 */
	public static FlowFlowtypeOP getOperateTable(String dbSource) {
		// Each call builds a new object bound to the given data source; no instance is cached or
		// shared.
		return new FlowFlowtypeOP(dbSource);
	}

	/**
	 * 查找一条,如果fieldArr==null 所有的字段都是条件/or
	 * @param hashTable 出现在sql语句中的有序条件表
	 * @param fieldArr table中的条件字段（关键词）
	 */
	public FlowFlowtypeVO findInOrOnlyOne(Hashtable hashTable, String[] fieldArr) {
		// Which fields become conditions is decided by MakeSql from fieldArr; the javadoc states
		// that null means all entries of hashTable are used.
		String sSql = MakeSql.produceSql(hashTable, "or", fieldArr,
			"FLOW_FLOWTYPE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		FlowFlowtypeVO vo = new FlowFlowtypeVO();
		try {
			// Every matched row overwrites the same VO, so the last row wins: if rows A then B
			// match, the result holds B's values. With no match an empty VO is returned, not null.
			while (crs.next()) {
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
			}
			crs.close();
		} catch (Exception e) {
			// Unlike the overloads that take no field array, a read failure here is rethrown
			// unchecked instead of being ignored.
			throw new RuntimeException(e);
		}
		return vo;
	}

	/**
	 * 查找一条,所有的字段都是条件/or
	 * @param hashTable 出现在sql语句中的有序条件表
	 */
	public FlowFlowtypeVO findInOrOnlyOne(Hashtable hashTable) {
		// Same as the overload above but without a field list; any exception while reading is
		// swallowed and the VO filled so far is returned.
		String sSql = MakeSql.produceSql(hashTable, "or",
			"FLOW_FLOWTYPE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		FlowFlowtypeVO vo = new FlowFlowtypeVO();
		try {
			while (crs.next()) {
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
			}
			crs.close();
			return vo;
		} catch (Exception e) {}
		return vo;
	}

	/**
	 * 查找多条,如果fieldArr==null 所有的字段都是条件/or
	 * @param hashTable 出现在sql语句中的有序条件表
	 * @param fieldArr table中的条件字段（关键词）
	 */
	public Vector findAllInOr(Hashtable hashTable, String[] fieldArr) {
		// The result Vector starts empty, so a query with no rows yields an empty Vector rather
		// than null.
		Vector vec = new Vector();
		String sSql = MakeSql.produceSql(hashTable, "or", fieldArr,
			"FLOW_FLOWTYPE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try {
			// A fresh VO per row keeps the Vector entries independent; each is added in the order
			// the row set returns them.
			while (crs.next()) {
				FlowFlowtypeVO vo = new FlowFlowtypeVO();
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vec.add(vo);
			}
			crs.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return vec;
	}

	/**
	 * 查找多条,所有的字段都是条件/or
	 * @param hashTable 出现在sql语句中的有序条件表
	 */
	public Vector findAllInOr(Hashtable hashTable) {
		Vector vec = new Vector();
		String sSql = MakeSql.produceSql(hashTable, "or",
			"FLOW_FLOWTYPE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try {
			while (crs.next()) {
				FlowFlowtypeVO vo = new FlowFlowtypeVO();
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vec.add(vo);
			}
			crs.close();
			return vec;
		} catch (Exception e) {}
		return vec;
	}

	/**
	 * 查找一条,如果fieldArr==null 所有的字段都是条件/and
	 * @param hashTable 出现在sql语句中的有序条件表
	 * @param fieldArr table中的条件字段（关键词）
	 */
	public FlowFlowtypeVO findInAndOnlyOne(Hashtable hashTable, String[] fieldArr) {
		// Same pattern as findInOrOnlyOne, but the conditions are joined with "and"; the last
		// matching row wins and exceptions are ignored.
		String sSql = MakeSql.produceSql(hashTable, "and", fieldArr,
			"FLOW_FLOWTYPE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		FlowFlowtypeVO vo = new FlowFlowtypeVO();
		try {
			while (crs.next()) {
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
			}
			crs.close();
			return vo;
		} catch (Exception e) {}
		return vo;
	}

	/**
	 * 查找一条,所有的字段都是条件/and
	 * @param hashTable 出现在sql语句中的有序条件表
	 */
	public FlowFlowtypeVO findInAndOnlyOne(Hashtable hashTable) {
		// Uses every entry of hashTable as an "and" condition; returns an empty VO when nothing
		// matches.
		String sSql = MakeSql.produceSql(hashTable, "and",
			"FLOW_FLOWTYPE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		FlowFlowtypeVO vo = new FlowFlowtypeVO();
		try {
			while (crs.next()) {
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
			}
			crs.close();
			return vo;
		} catch (Exception e) {}
		return vo;
	}

	/**
	 * 查找多条,如果fieldArr==null 所有的字段都是条件/and
	 * @param hashTable 出现在sql语句中的有序条件表
	 * @param fieldArr table中的条件字段（关键词）
	 */
	public Vector findAllInAnd(Hashtable hashTable, String[] fieldArr) {
		// Collects all rows matching the "and" conditions; a failure part way returns the rows
		// read so far.
		Vector vec = new Vector();
		String sSql = MakeSql.produceSql(hashTable, "and", fieldArr,
			"FLOW_FLOWTYPE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try {
			while (crs.next()) {
				FlowFlowtypeVO vo = new FlowFlowtypeVO();
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vec.add(vo);
			}
			crs.close();
			return vec;
		} catch (Exception e) {}
		return vec;
	}

	/**
	 * 查找多条,所有的字段都是条件/and
	 * @param hashTable 出现在sql语句中的有序条件表
	 */
	public Vector findAllInAnd(Hashtable hashTable) {
		// Same as the previous method but with all hashTable entries as conditions.
		Vector vec = new Vector();
		String sSql = MakeSql.produceSql(hashTable, "and",
			"FLOW_FLOWTYPE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try {
			while (crs.next()) {
				FlowFlowtypeVO vo = new FlowFlowtypeVO();
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vec.add(vo);
			}
			crs.close();
			return vec;
		} catch (Exception e) {}
		return vec;
	}
	/**
	 * 查找一条
	 * @param sqlStr 查询语句
	 */
	public FlowFlowtypeVO findOnlyOne(String sqlStr) {
		// The caller supplies the full SQL text; it is run as given, and the result set must
		// contain WORKFLOWID and FILETYPEID columns.
		CachedRowSet crs =
			dbtool.querySql(dbSource, sqlStr);
		// Starts as null so that a query with no rows returns null, unlike findInOrOnlyOne, which
		// returns an empty VO.
		FlowFlowtypeVO vo = null;
		try {
			// A new VO is made per row, but only the last one is kept, so two matching rows return
			// the second.
			while (crs.next()) {
				vo = new FlowFlowtypeVO();
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
			}
			crs.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return vo;
	}

	/**
	 * 查找多条
	 * @param sqlStr 查询语句
	 */
	public Vector findAll(String sqlStr) {
		// Returns an empty Vector when no rows match or when reading fails.
		Vector vec = new Vector();
		CachedRowSet crs =
			dbtool.querySql(dbSource, sqlStr);
		try {
			while (crs.next()) {
				FlowFlowtypeVO vo = new FlowFlowtypeVO();
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vec.add(vo);
			}
			crs.close();
			return vec;
		} catch (Exception e) {}
		return vec;
	}
	/**
	 * 更新多条
	 * @param hashCond 出现在sql语句中的有序条件表(和FlowFlowtypeVO属性相对应),但属性的值为空时,不更新该field
	 * @param fieldArr table中的要更新的字段
	 * @param cond 更新条件的类型 and/or
	 * @return true/false
	 */
	public boolean Update(Vector vector, Hashtable hashCond, String cond,
		String[] fieldArr) {
		// One scratch VO is reused for every element, which works only because its contents are
		// copied into a new Hashtable on each pass.
		FlowFlowtypeVO vo = new FlowFlowtypeVO();
		Vector vActive = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			// Each element must be a FlowFlowtypeVO, or the cast throws ClassCastException before
			// any SQL is run.
			vo.copyFrom((FlowFlowtypeVO) vector.elementAt(i));
			Hashtable hashActive = new Hashtable();

			// hashPut leaves out null fields, so a VO with a null FILETYPEID produces a statement
			// without that column.
			hashPut(hashActive, "WORKFLOWID", vo.getWorkflowid());
			hashPut(hashActive, "FILETYPEID", vo.getFiletypeid());
			// One update statement per element is collected; none runs until the whole batch is
			// built.
			String sActive = MakeSql.ProduceUpdateSql("FLOW_FLOWTYPE", hashActive,
				fieldArr, hashCond, cond);
			vActive.add(sActive);
		}
		// The whole batch goes to DBTool in one call, and its boolean result is returned as is.
		if (dbtool.executeSql(dbSource, vActive))
			return true;
		else
			return false;
	}
	/**
	 * 更新多条,所有的字段都是更新条件(其中属性值为空的不更新)
	 * @param hashCond 出现在sql语句中的有序条件表(和FlowFlowtypeVO属性相对应),但属性的值为空时,不更新该field
	 * @param cond 更新条件的类型 and/or
	 * @return true/false
	 */
	public boolean Update(Vector vector, Hashtable hashCond, String cond) {
		// Same as the overload above, but MakeSql gets no field list, so which fields are set
		// comes from hashActive and hashCond alone.
		FlowFlowtypeVO vo = new FlowFlowtypeVO();
		Vector vActive = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			vo.copyFrom((FlowFlowtypeVO) vector.elementAt(i));
			Hashtable hashActive = new Hashtable();

			hashPut(hashActive, "WORKFLOWID", vo.getWorkflowid());
			hashPut(hashActive, "FILETYPEID", vo.getFiletypeid());
			String sActive = MakeSql.ProduceUpdateSql("FLOW_FLOWTYPE", hashActive,
				hashCond, cond);
			vActive.add(sActive);
		}
		if (dbtool.executeSql(dbSource, vActive))
			return true;
		else
			return false;

	}

	/**
	 * 插入多条
	 * @param vector 每条记录为FlowFlowtypeVO
	 * @param fieldArr 需要插入的字段
	 */
	public boolean insert(Vector vector, String[] fieldArr) {
		// Builds one insert statement per VO, limited to the columns named in fieldArr.
		FlowFlowtypeVO vo = new FlowFlowtypeVO();
		Vector vActive = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			vo.copyFrom((FlowFlowtypeVO) vector.elementAt(i));
			Hashtable hashActive = new Hashtable();
			hashPut(hashActive, "WORKFLOWID", vo.getWorkflowid());
			hashPut(hashActive, "FILETYPEID", vo.getFiletypeid());
			// Unlike the insert overloads that take no field list, this call does not pass
			// dbSource to MakeSql.
			String sActive = MakeSql.ProduceInsertSql("FLOW_FLOWTYPE", hashActive,
				fieldArr);
			vActive.add(sActive);
		}
		if (dbtool.executeSql(dbSource, vActive))
			return true;
		else
			return false;
	}
	/**
	 * 插入多条
	 * @param vector 每条记录为FlowFlowtypeVO
	 */
	public boolean insert(Vector vector) {
		FlowFlowtypeVO vo = new FlowFlowtypeVO();
		Vector vActive = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			vo.copyFrom((FlowFlowtypeVO) vector.elementAt(i));
			Hashtable hashActive = new Hashtable();

			hashPut(hashActive, "WORKFLOWID", vo.getWorkflowid());
			hashPut(hashActive, "FILETYPEID", vo.getFiletypeid());
			// This overload passes dbSource to MakeSql as well as the table name and values.
			String sActive = MakeSql.ProduceInsertSql(dbSource, "FLOW_FLOWTYPE",
				hashActive);
			vActive.add(sActive);
		}
		if (dbtool.executeSql(dbSource, vActive))
			return true;
		else
			return false;
	}
	/**
	 * 插入一条
	 * @param obj 一条记录FlowFlowtypeVO
	 * @param fieldArr 需要插入的字段
	 */
	public String insert(Object obj, String[] fieldArr) {
		FlowFlowtypeVO vo = new FlowFlowtypeVO();
		String sActive = "";
		// Copies the caller's object into a local VO, so a non-FlowFlowtypeVO argument fails here
		// with ClassCastException.
		vo.copyFrom((FlowFlowtypeVO) obj);
		Hashtable hashActive = new Hashtable();
		hashPut(hashActive, "WORKFLOWID", vo.getWorkflowid());
		hashPut(hashActive, "FILETYPEID", vo.getFiletypeid());
		sActive = MakeSql.ProduceInsertSql("FLOW_FLOWTYPE", hashActive,
			fieldArr);
		// Runs a single statement and returns DBTool's String result, not a boolean as the batch
		// overloads do.
		return dbtool.executeSql(dbSource,sActive,false);
	}
	/**
	 * 插入一条
	 * @param obj 一条记录FlowFlowtypeVO
	 */
	public String insert(Object obj) {
		FlowFlowtypeVO vo = new FlowFlowtypeVO();
		String sActive = "";
		vo.copyFrom((FlowFlowtypeVO) obj);
		Hashtable hashActive = new Hashtable();
		hashPut(hashActive, "WORKFLOWID", vo.getWorkflowid());
		hashPut(hashActive, "FILETYPEID", vo.getFiletypeid());
		sActive = MakeSql.ProduceInsertSql(dbSource, "FLOW_FLOWTYPE",
			hashActive);
		// Same single-row insert, but without a field list; the statement text also depends on
		// dbSource.
		return dbtool.executeSql(dbSource,sActive,false);
	}
	/**
	 * Hashtable rejects null values with NullPointerException, so null fields are skipped, and the
	 * column is then left out of the generated SQL.
	 */
	private void hashPut(Hashtable hash, String fieldsname, Object value) {
		if (value != null)
			hash.put(fieldsname, value);
		else
			return;
	}
}
