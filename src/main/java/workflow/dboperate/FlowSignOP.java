/*
 * Reads and writes rows of the FLOW_SIGN table for one data source, converting between database
 * rows and FlowSignVO objects. Reads build a SELECT through MakeSql (or take caller SQL), run it
 * with DBTool.querySql, then copy the same 24 named columns from the CachedRowSet into value
 * objects, returning either one object or a Vector of them. Writes go the other way: each VO's
 * non-null properties are put into a column-to-value Hashtable by hashPut, MakeSql turns that into
 * UPDATE or INSERT text, and DBTool.executeSql runs it. Every call uses the dbSource fixed when
 * the instance is made through getOperateTable.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowSignVO;

public class FlowSignOP {

	/**
	 * Fetched from DBFactory once per instance, when the object is created; every query and
	 * statement in this class goes through it.
	 */
	DBTool dbtool = DBFactory.getDBTool();

	/**
	 * Names the data source handed to every querySql and executeSql call; it is set only by the
	 * constructor and never changed afterwards.
	 */
	private String dbSource = "";

	/**
	 * Private, so callers must go through getOperateTable.
	 */
	private FlowSignOP(String dbSource) {
		this.dbSource = dbSource;
	}

	/**
	 * Returns a new instance on each call, so two calls with the same dbSource give separate
	 * objects, each with its own DBTool reference.
	 */
	public static FlowSignOP getOperateTable(String dbSource) {
		return new FlowSignOP(dbSource);
	}

	/**
	 * Builds a SELECT on FLOW_SIGN whose conditions from hashTable are joined with "or", with
	 * fieldArr also handed to MakeSql, and returns one FlowSignVO. With no matching rows the
	 * result is a freshly constructed, unfilled FlowSignVO rather than null, unlike findOnlyOne.
	 */
	public FlowSignVO findInOrOnlyOne(Hashtable hashTable, String[] fieldArr) {
		CachedRowSet crs;
		
		// The "or" joiner and fixed table name are the only differences from the "and" variants;
		// the shape of the WHERE clause is decided inside MakeSql.
		String sqlSelect = MakeSql.produceSql(hashTable, "or", fieldArr,
				"FLOW_SIGN");
		crs = dbtool.querySql(this.dbSource, sqlSelect);
		FlowSignVO vo = new FlowSignVO();
		try {
			// The same vo is overwritten on every row, so with several matches the last row read
			// wins; for example three matching rows leave the third row's values in the returned
			// object.
			while (crs.next()) {
				vo.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setSign(JUtilities.getString(crs, "SIGN"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setSignfieldname(JUtilities.getString(crs, "SIGNFIELDNAME"));
				vo.setTempsign(JUtilities.getString(crs, "TEMPSIGN"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
			}
			// Reached only after the loop has read every row; the rowset is closed before the
			// object is handed back.
			crs.close();
			return vo;
		} catch (Exception e) {
			// Any checked failure while reading rows (for example from next or
			// JUtilities.getString) is rethrown unchecked with the original as its cause, so
			// callers need no throws clause.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same as the four-argument lookup but without fieldArr, using the three-argument produceSql
	 * overload; conditions are still joined with "or" and an empty result still yields an unfilled
	 * FlowSignVO, never null.
	 */
	public FlowSignVO findInOrOnlyOne(Hashtable hashTable) {
		CachedRowSet crs;
		
		String sqlSelect = MakeSql.produceSql(hashTable, "or", "FLOW_SIGN");
		crs = dbtool.querySql(this.dbSource, sqlSelect);
		FlowSignVO vo = new FlowSignVO();
		try {
			while (crs.next()) {
				vo.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setSign(JUtilities.getString(crs, "SIGN"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setSignfieldname(JUtilities.getString(crs, "SIGNFIELDNAME"));
				vo.setTempsign(JUtilities.getString(crs, "TEMPSIGN"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
			}
			crs.close();
			return vo;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns every row matching the "or"-joined conditions as FlowSignVO objects in the order the
	 * rowset yields them; no matches give an empty Vector, not null.
	 */
	public Vector findAllInOr(Hashtable hashTable, String[] fieldArr) {
		CachedRowSet crs;
		Vector vec = new Vector();

		String sqlSelect = MakeSql.produceSql(hashTable, "or", fieldArr,
				"FLOW_SIGN");
		crs = dbtool.querySql(this.dbSource, sqlSelect);
		try {
			while (crs.next()) {
				// A new object per row is what keeps the Vector entries independent; reusing one
				// instance here would leave every element pointing at the last row.
				FlowSignVO vo = new FlowSignVO();
				vo.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setSign(JUtilities.getString(crs, "SIGN"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setSignfieldname(JUtilities.getString(crs, "SIGNFIELDNAME"));
				vo.setTempsign(JUtilities.getString(crs, "TEMPSIGN"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vec.add(vo);
			}
			crs.close();
			return vec;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Variant of findAllInOr without fieldArr; apart from the produceSql overload it maps and
	 * collects rows the same way.
	 */
	public Vector findAllInOr(Hashtable hashTable) {
		CachedRowSet crs;
		Vector vec = new Vector();

		String sqlSelect = MakeSql.produceSql(hashTable, "or", "FLOW_SIGN");
		crs = dbtool.querySql(this.dbSource, sqlSelect);
		try {
			while (crs.next()) {
				FlowSignVO vo = new FlowSignVO();
				vo.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setSign(JUtilities.getString(crs, "SIGN"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setSignfieldname(JUtilities.getString(crs, "SIGNFIELDNAME"));
				vo.setTempsign(JUtilities.getString(crs, "TEMPSIGN"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vec.add(vo);
			}
			crs.close();
			return vec;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Single-result lookup with conditions joined by "and" instead of "or"; it shares the
	 * last-row-wins and empty-object-on-no-match behaviour of findInOrOnlyOne.
	 */
	public FlowSignVO findInAndOnlyOne(Hashtable hashTable, String[] fieldArr) {
		CachedRowSet crs;
		
		String sqlSelect = MakeSql.produceSql(hashTable, "and", fieldArr,
				"FLOW_SIGN");
		crs = dbtool.querySql(this.dbSource, sqlSelect);
		FlowSignVO vo = new FlowSignVO();
		try {
			while (crs.next()) {
				vo.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setSign(JUtilities.getString(crs, "SIGN"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setSignfieldname(JUtilities.getString(crs, "SIGNFIELDNAME"));
				vo.setTempsign(JUtilities.getString(crs, "TEMPSIGN"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
			}
			crs.close();
			return vo;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * "and" lookup without fieldArr; returns an unfilled FlowSignVO when nothing matches and the
	 * last row's values when several do.
	 */
	public FlowSignVO findInAndOnlyOne(Hashtable hashTable) {
		CachedRowSet crs;
		
		String sqlSelect = MakeSql.produceSql(hashTable, "and", "FLOW_SIGN");
		crs = dbtool.querySql(this.dbSource, sqlSelect);
		FlowSignVO vo = new FlowSignVO();
		try {
			while (crs.next()) {
				vo.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setSign(JUtilities.getString(crs, "SIGN"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setSignfieldname(JUtilities.getString(crs, "SIGNFIELDNAME"));
				vo.setTempsign(JUtilities.getString(crs, "TEMPSIGN"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
			}
			crs.close();
			return vo;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Collects all rows matching the "and"-joined conditions into a Vector of new FlowSignVO
	 * objects, one per row, empty when none match.
	 */
	public Vector findAllInAnd(Hashtable hashTable, String[] fieldArr) {
		CachedRowSet crs;
		Vector vec = new Vector();

		String sqlSelect = MakeSql.produceSql(hashTable, "and", fieldArr,
				"FLOW_SIGN");
		crs = dbtool.querySql(this.dbSource, sqlSelect);
		try {
			while (crs.next()) {
				FlowSignVO vo = new FlowSignVO();
				vo.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setSign(JUtilities.getString(crs, "SIGN"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setSignfieldname(JUtilities.getString(crs, "SIGNFIELDNAME"));
				vo.setTempsign(JUtilities.getString(crs, "TEMPSIGN"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vec.add(vo);
			}
			crs.close();
			return vec;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same as findAllInAnd with fieldArr, minus that argument in the call to MakeSql.
	 */
	public Vector findAllInAnd(Hashtable hashTable) {
		CachedRowSet crs;
		Vector vec = new Vector();

		String sqlSelect = MakeSql.produceSql(hashTable, "and", "FLOW_SIGN");
		crs = dbtool.querySql(this.dbSource, sqlSelect);
		try {
			while (crs.next()) {
				FlowSignVO vo = new FlowSignVO();
				vo.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setSign(JUtilities.getString(crs, "SIGN"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setSignfieldname(JUtilities.getString(crs, "SIGNFIELDNAME"));
				vo.setTempsign(JUtilities.getString(crs, "TEMPSIGN"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vec.add(vo);
			}
			crs.close();
			return vec;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs caller-supplied SQL as is, then reads the result by the 24 FLOW_SIGN column names, so
	 * the query is expected to return those columns. Unlike the hashtable-based lookups it returns
	 * null when the query yields no rows.
	 */
	public FlowSignVO findOnlyOne(String sqlStr) {
		CachedRowSet crs;
		
		crs = dbtool.querySql(this.dbSource, sqlStr);
		// Starting from null and creating the object only inside the loop is what makes the no-row
		// case return null; with rows, each one replaces the previous object, so the last row is
		// returned.
		FlowSignVO vo = null;
		try {
			while (crs.next()) {
				vo = new FlowSignVO();
				vo.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setSign(JUtilities.getString(crs, "SIGN"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setSignfieldname(JUtilities.getString(crs, "SIGNFIELDNAME"));
				vo.setTempsign(JUtilities.getString(crs, "TEMPSIGN"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
			}
			crs.close();
			return vo;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Runs caller-supplied SQL and maps every row to a new FlowSignVO by the same column names; an
	 * empty result gives an empty Vector.
	 */
	public Vector findAll(String sqlStr) {
		CachedRowSet crs;
		Vector vec = new Vector();

		crs = dbtool.querySql(this.dbSource, sqlStr);
		try {
			while (crs.next()) {
				FlowSignVO vo = new FlowSignVO();
				vo.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setSign(JUtilities.getString(crs, "SIGN"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setSignfieldname(JUtilities.getString(crs, "SIGNFIELDNAME"));
				vo.setTempsign(JUtilities.getString(crs, "TEMPSIGN"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vec.add(vo);
			}
			crs.close();
			return vec;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Builds one UPDATE statement per element of vector, each from that element's non-null
	 * properties plus the shared hashTable, cond and fieldArr, and runs them all in a single
	 * executeSql call whose boolean result is returned. Every element must be a FlowSignVO or the
	 * cast throws ClassCastException.
	 */
	public boolean Update(Vector vector, Hashtable hashTable, String cond,
			String fieldArr[]) {

		// One instance is reused as a working copy; copyFrom refills it from each element before
		// its properties are read.
		FlowSignVO vo = new FlowSignVO();
		Vector vecSql = new Vector();

		for (int i = 0; i < vector.size(); i++) {
			vo.copyFrom((FlowSignVO) vector.elementAt(i));
			// A fresh map per element keeps each statement's column list limited to that element;
			// with two elements where only the first has a SIGN value, only the first statement
			// gets a SIGN entry.
			Hashtable hashField = new Hashtable();
			hashPut(hashField, "SIGNTIME", vo.getSigntime());
			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "SEQUENCE", vo.getSequence());
			hashPut(hashField, "SUBISVISIBLE", vo.getSubisvisible());
			hashPut(hashField, "TABLEIDNAME", vo.getTableidname());
			hashPut(hashField, "SIGN", vo.getSign());
			hashPut(hashField, "USERNAME", vo.getUsername());
			hashPut(hashField, "VISIBLESCOPE", vo.getVisiblescope());
			hashPut(hashField, "ISVISIBLE", vo.getIsvisible());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "UNIQUEID", vo.getUniqueid());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "SIGNFIELDNAME", vo.getSignfieldname());
			hashPut(hashField, "TEMPSIGN", vo.getTempsign());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "ROLEID", vo.getRoleid());
			hashPut(hashField, "TABLENAME", vo.getTablename());
			hashPut(hashField, "WFISVISIBLE", vo.getWfisvisible());
			hashPut(hashField, "DEPTLEVEL", vo.getDeptlevel());
			hashPut(hashField, "DEPTNAME", vo.getDeptname());
			hashPut(hashField, "HQENDISVISIBLE", vo.getHqendisvisible());
			hashPut(hashField, "SORTNAME", vo.getSortname());
			hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
			// The same hashTable and cond go into every statement, so all rows are updated against
			// the same conditions and only the values taken from each element differ.
			String sql = MakeSql.ProduceUpdateSql("FLOW_SIGN", hashField,
					fieldArr, hashTable, cond);
			vecSql.add(sql);
		}
		// All statements are collected first and submitted together, so nothing runs until the
		// whole vector has been turned into SQL; the outcome reported is whatever executeSql
		// returns for the batch.
		if (dbtool.executeSql(this.dbSource, vecSql)) {
			return true;
		}
		return false;
	}

	/**
	 * Same batch update as the overload with fieldArr, using the four-argument ProduceUpdateSql
	 * that takes no field list.
	 */
	public boolean Update(Vector vector, Hashtable hashTable, String cond) {

		FlowSignVO vo = new FlowSignVO();
		Vector vecSql = new Vector();

		for (int i = 0; i < vector.size(); i++) {
			vo.copyFrom((FlowSignVO) vector.elementAt(i));
			Hashtable hashField = new Hashtable();
			hashPut(hashField, "SIGNTIME", vo.getSigntime());
			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "SEQUENCE", vo.getSequence());
			hashPut(hashField, "SUBISVISIBLE", vo.getSubisvisible());
			hashPut(hashField, "TABLEIDNAME", vo.getTableidname());
			hashPut(hashField, "SIGN", vo.getSign());
			hashPut(hashField, "USERNAME", vo.getUsername());
			hashPut(hashField, "VISIBLESCOPE", vo.getVisiblescope());
			hashPut(hashField, "ISVISIBLE", vo.getIsvisible());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "UNIQUEID", vo.getUniqueid());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "SIGNFIELDNAME", vo.getSignfieldname());
			hashPut(hashField, "TEMPSIGN", vo.getTempsign());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "ROLEID", vo.getRoleid());
			hashPut(hashField, "TABLENAME", vo.getTablename());
			hashPut(hashField, "WFISVISIBLE", vo.getWfisvisible());
			hashPut(hashField, "DEPTLEVEL", vo.getDeptlevel());
			hashPut(hashField, "DEPTNAME", vo.getDeptname());
			hashPut(hashField, "HQENDISVISIBLE", vo.getHqendisvisible());
			hashPut(hashField, "SORTNAME", vo.getSortname());
			hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
			String sql = MakeSql.ProduceUpdateSql("FLOW_SIGN", hashField,
					hashTable, cond);
			vecSql.add(sql);
		}
		if (dbtool.executeSql(this.dbSource, vecSql)) {
			return true;
		}
		return false;
	}

	/**
	 * Builds one INSERT per FlowSignVO in vector, passing fieldArr to MakeSql with the non-null
	 * column values, and runs the whole list in one executeSql call, returning its boolean.
	 */
	public boolean insert(Vector vector, String fieldArr[]) {
		FlowSignVO vo = new FlowSignVO();
		Vector vecSql = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			vo.copyFrom((FlowSignVO) vector.elementAt(i));

			Hashtable hashField = new Hashtable();
			hashPut(hashField, "SIGNTIME", vo.getSigntime());
			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "SEQUENCE", vo.getSequence());
			hashPut(hashField, "SUBISVISIBLE", vo.getSubisvisible());
			hashPut(hashField, "TABLEIDNAME", vo.getTableidname());
			hashPut(hashField, "SIGN", vo.getSign());
			hashPut(hashField, "USERNAME", vo.getUsername());
			hashPut(hashField, "VISIBLESCOPE", vo.getVisiblescope());
			hashPut(hashField, "ISVISIBLE", vo.getIsvisible());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "UNIQUEID", vo.getUniqueid());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "SIGNFIELDNAME", vo.getSignfieldname());
			hashPut(hashField, "TEMPSIGN", vo.getTempsign());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "ROLEID", vo.getRoleid());
			hashPut(hashField, "TABLENAME", vo.getTablename());
			hashPut(hashField, "WFISVISIBLE", vo.getWfisvisible());
			hashPut(hashField, "DEPTLEVEL", vo.getDeptlevel());
			hashPut(hashField, "DEPTNAME", vo.getDeptname());
			hashPut(hashField, "HQENDISVISIBLE", vo.getHqendisvisible());
			hashPut(hashField, "SORTNAME", vo.getSortname());
			hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
			String sql = MakeSql.ProduceInsertSql("FLOW_SIGN", hashField,
					fieldArr);
			vecSql.add(sql);
		}
		if (dbtool.executeSql(this.dbSource, vecSql)) {
			return true;
		}
		return false;
	}

	/**
	 * Batch insert without a field list; unlike the fieldArr overload it passes this.dbSource into
	 * MakeSql as well.
	 */
	public boolean insert(Vector vector) {
		FlowSignVO vo = new FlowSignVO();
		Vector vecSql = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			vo.copyFrom((FlowSignVO) vector.elementAt(i));
			Hashtable hashField = new Hashtable();
			hashPut(hashField, "SIGNTIME", vo.getSigntime());
			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "SEQUENCE", vo.getSequence());
			hashPut(hashField, "SUBISVISIBLE", vo.getSubisvisible());
			hashPut(hashField, "TABLEIDNAME", vo.getTableidname());
			hashPut(hashField, "SIGN", vo.getSign());
			hashPut(hashField, "USERNAME", vo.getUsername());
			hashPut(hashField, "VISIBLESCOPE", vo.getVisiblescope());
			hashPut(hashField, "ISVISIBLE", vo.getIsvisible());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "UNIQUEID", vo.getUniqueid());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "SIGNFIELDNAME", vo.getSignfieldname());
			hashPut(hashField, "TEMPSIGN", vo.getTempsign());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "ROLEID", vo.getRoleid());
			hashPut(hashField, "TABLENAME", vo.getTablename());
			hashPut(hashField, "WFISVISIBLE", vo.getWfisvisible());
			hashPut(hashField, "DEPTLEVEL", vo.getDeptlevel());
			hashPut(hashField, "DEPTNAME", vo.getDeptname());
			hashPut(hashField, "HQENDISVISIBLE", vo.getHqendisvisible());
			hashPut(hashField, "SORTNAME", vo.getSortname());
			hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
			// This ProduceInsertSql overload takes the data source as its first argument, ahead of
			// the table name, whereas the fieldArr variant takes the table name first.
			String sql = MakeSql.ProduceInsertSql(this.dbSource, "FLOW_SIGN",
					hashField);
			vecSql.add(sql);
		}
		if (dbtool.executeSql(this.dbSource, vecSql)) {
			return true;
		}
		return false;
	}

	/**
	 * Inserts a single object, which must be a FlowSignVO despite the Object parameter; the
	 * statement is run straight away and the String returned by DBTool.executeSql is passed back
	 * unchanged.
	 */
	public String insert(Object obj, String fieldArr[]) {
		FlowSignVO vo = new FlowSignVO();
		String sSql = "";
		vo.copyFrom((FlowSignVO) obj);

		Hashtable hashField = new Hashtable();
		hashPut(hashField, "SIGNTIME", vo.getSigntime());
		hashPut(hashField, "DEPTID", vo.getDeptid());
		hashPut(hashField, "SEQUENCE", vo.getSequence());
		hashPut(hashField, "SUBISVISIBLE", vo.getSubisvisible());
		hashPut(hashField, "TABLEIDNAME", vo.getTableidname());
		hashPut(hashField, "SIGN", vo.getSign());
		hashPut(hashField, "USERNAME", vo.getUsername());
		hashPut(hashField, "VISIBLESCOPE", vo.getVisiblescope());
		hashPut(hashField, "ISVISIBLE", vo.getIsvisible());
		hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
		hashPut(hashField, "UNIQUEID", vo.getUniqueid());
		hashPut(hashField, "ID", vo.getId());
		hashPut(hashField, "SIGNFIELDNAME", vo.getSignfieldname());
		hashPut(hashField, "TEMPSIGN", vo.getTempsign());
		hashPut(hashField, "RECORDID", vo.getRecordid());
		hashPut(hashField, "USERID", vo.getUserid());
		hashPut(hashField, "ROLEID", vo.getRoleid());
		hashPut(hashField, "TABLENAME", vo.getTablename());
		hashPut(hashField, "WFISVISIBLE", vo.getWfisvisible());
		hashPut(hashField, "DEPTLEVEL", vo.getDeptlevel());
		hashPut(hashField, "DEPTNAME", vo.getDeptname());
		hashPut(hashField, "HQENDISVISIBLE", vo.getHqendisvisible());
		hashPut(hashField, "SORTNAME", vo.getSortname());
		hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
		sSql = MakeSql.ProduceInsertSql("FLOW_SIGN", hashField, fieldArr);
		// Uses the three-argument executeSql that takes one SQL string and a false flag and
		// returns a String, not the Vector-based batch overload used by the list methods.
		return dbtool.executeSql(this.dbSource, sSql, false);
	}

	/**
	 * Single-object insert without a field list; as in the batch version, dbSource is passed to
	 * MakeSql and the String result of executeSql is returned as is.
	 */
	public String insert(Object obj) {
		FlowSignVO vo = new FlowSignVO();
		String sSql = "";
		vo.copyFrom((FlowSignVO) obj);

		Hashtable hashField = new Hashtable();
		hashPut(hashField, "SIGNTIME", vo.getSigntime());
		hashPut(hashField, "DEPTID", vo.getDeptid());
		hashPut(hashField, "SEQUENCE", vo.getSequence());
		hashPut(hashField, "SUBISVISIBLE", vo.getSubisvisible());
		hashPut(hashField, "TABLEIDNAME", vo.getTableidname());
		hashPut(hashField, "SIGN", vo.getSign());
		hashPut(hashField, "USERNAME", vo.getUsername());
		hashPut(hashField, "VISIBLESCOPE", vo.getVisiblescope());
		hashPut(hashField, "ISVISIBLE", vo.getIsvisible());
		hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
		hashPut(hashField, "UNIQUEID", vo.getUniqueid());
		hashPut(hashField, "ID", vo.getId());
		hashPut(hashField, "SIGNFIELDNAME", vo.getSignfieldname());
		hashPut(hashField, "TEMPSIGN", vo.getTempsign());
		hashPut(hashField, "RECORDID", vo.getRecordid());
		hashPut(hashField, "USERID", vo.getUserid());
		hashPut(hashField, "ROLEID", vo.getRoleid());
		hashPut(hashField, "TABLENAME", vo.getTablename());
		hashPut(hashField, "WFISVISIBLE", vo.getWfisvisible());
		hashPut(hashField, "DEPTLEVEL", vo.getDeptlevel());
		hashPut(hashField, "DEPTNAME", vo.getDeptname());
		hashPut(hashField, "HQENDISVISIBLE", vo.getHqendisvisible());
		hashPut(hashField, "SORTNAME", vo.getSortname());
		hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
		sSql = MakeSql.ProduceInsertSql(this.dbSource, "FLOW_SIGN", hashField);
		return dbtool.executeSql(this.dbSource, sSql, false);
	}

	/**
	 * Copies a property into the column map only when it has a value. Hashtable rejects null
	 * values with a NullPointerException, so without this check any unset property would abort
	 * building the SQL. For example, a VO with ID "7" and SIGN null gives a map holding only ID.
	 */
	private void hashPut(Hashtable hash, String fieldName, Object obj) {
		// A null property leaves its column out of the map entirely, so MakeSql never sees that
		// column for this row.
		if (obj != null) {
			hash.put(fieldName, obj);
		} else {
			return;
		}
	}
}
