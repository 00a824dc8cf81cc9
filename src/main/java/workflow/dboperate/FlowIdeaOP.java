/*
 * Maps rows of the FLOW_IDEA table to FlowIdeaVO objects and back, for one named data source.
 * Reads take one path: query text comes either from MakeSql.produceSql, built from a condition
 * Hashtable, or straight from the caller. DBTool.querySql runs it against dbSource, and a loop
 * copies 35 columns into FlowIdeaVO objects through JUtilities.getString. Writes go the other way:
 * each FlowIdeaVO is copied, hashPut puts its non-null values in a column-keyed Hashtable, MakeSql
 * turns that map into statement text, and DBTool.executeSql runs it. The only state is the DBTool
 * taken from DBFactory and the data source name fixed at construction, shared by every call on an
 * instance.
 */
package workflow.dboperate;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowIdeaVO;

/**
 * Instances come only from getOperateTable, because the constructor is private. Eight of the ten
 * read methods and all six write methods come in pairs that differ only in whether a fieldArr is
 * forwarded to MakeSql. Every read method lists the same 35 column labels and every write method
 * the same 35 field names, so adding a column means editing all sixteen places.
 */
public class FlowIdeaOP {

	/**
	 * Taken from DBFactory when the instance is built; every query and statement in this class
	 * goes through it, always with dbSource as the first argument.
	 */
	DBTool dbtool = DBFactory.getDBTool();
	/**
	 * Set once by the constructor and never changed; besides every DBTool call, the two insert
	 * overloads without fieldArr also hand it to MakeSql.ProduceInsertSql.
	 */
	private String dbSource="";

	/**
	 * Private, so getOperateTable is the only way to get an instance.
	 */
	private FlowIdeaOP(String dbSource) {
		this.dbSource = dbSource;
	}

	/**
	 * Returns a new object on every call, bound to the given data source name; nothing is pooled
	 * or reused here.
	 */
	public static FlowIdeaOP getOperateTable(String dbSource) {
		return new FlowIdeaOP(dbSource);
	}

	/**
	 * Fills one FlowIdeaVO from the query that MakeSql.produceSql builds from hashTable, the
	 * connector word "or", fieldArr and the table name. The object is created before the loop, so
	 * with no matching row an empty FlowIdeaVO is returned rather than null, and callers cannot
	 * test for null to detect a miss. With several matching rows every row is written into the
	 * same object, so the values from the last row read are the ones returned.
	 */
	public FlowIdeaVO findInOrOnlyOne(Hashtable hashTable,String[] fieldArr) {
		String sqlSelect = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_IDEA");
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		FlowIdeaVO vo = new FlowIdeaVO();
		try {
			// Nothing stops the loop after the first row: if rows with ID 7 and then ID 9 come
			// back in that order, the returned object holds ID 9 and the other values of that
			// second row.
			while (crs.next()) {
				// The label passed to getString must match the column label in the row set; these
				// 35 labels are the same in all ten read methods.
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setIdeatime(JUtilities.getString(crs, "IDEATIME"));
				vo.setIdeafieldname(JUtilities.getString(crs, "IDEAFIELDNAME"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTypistuserid(JUtilities.getString(crs, "TYPISTUSERID"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setDeptorder(JUtilities.getString(crs, "DEPTORDER"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setIdea(JUtilities.getString(crs, "IDEA"));
				vo.setSubhqisshow(JUtilities.getString(crs, "SUBHQISSHOW"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setIscollect(JUtilities.getString(crs, "ISCOLLECT"));
				vo.setTypistdeptid(JUtilities.getString(crs, "TYPISTDEPTID"));
				vo.setIshand(JUtilities.getString(crs, "ISHAND"));
				vo.setTempidea(JUtilities.getString(crs, "TEMPIDEA"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setAccdeptid(JUtilities.getString(crs, "ACCDEPTID"));
				vo.setAccdeptname(JUtilities.getString(crs, "ACCDEPTNAME"));
				vo.setGiveuserid(JUtilities.getString(crs, "GIVEUSERID"));
				vo.setGiveusername(JUtilities.getString(crs, "GIVEUSERNAME"));
			}
			// Closed on the normal path before returning; vo is returned whether or not any row
			// was read.
			crs.close();
			return(vo);
		} catch (Exception ex) {
			// The row set is closed before the error is passed on. A failure of that close is only
			// printed, so it cannot take the place of the original exception.
			try {
				crs.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// rethrow always throws, so after an error this method ends with a RuntimeException
			// wrapping ex instead of a return value.
			rethrow(ex);
		}
		// The compiler cannot see that rethrow always throws, so a return statement is required
		// after the catch; it is not reached at run time.
		return(vo);
	}
	/**
	 * Same path as the fieldArr overload, except that MakeSql.produceSql is called without a field
	 * list. An empty FlowIdeaVO is still returned when nothing matches.
	 */
	public FlowIdeaVO findInOrOnlyOne(Hashtable hashTable) {
		String sqlSelect = MakeSql.produceSql(hashTable, "or", "FLOW_IDEA");
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		FlowIdeaVO vo = new FlowIdeaVO();
		try {
			// As in the other single-object readers, each further row overwrites the same object,
			// so the last row's values survive.
			while (crs.next()) {
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setIdeatime(JUtilities.getString(crs, "IDEATIME"));
				vo.setIdeafieldname(JUtilities.getString(crs, "IDEAFIELDNAME"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTypistuserid(JUtilities.getString(crs, "TYPISTUSERID"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setDeptorder(JUtilities.getString(crs, "DEPTORDER"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setIdea(JUtilities.getString(crs, "IDEA"));
				vo.setSubhqisshow(JUtilities.getString(crs, "SUBHQISSHOW"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setIscollect(JUtilities.getString(crs, "ISCOLLECT"));
				vo.setTypistdeptid(JUtilities.getString(crs, "TYPISTDEPTID"));
				vo.setIshand(JUtilities.getString(crs, "ISHAND"));
				vo.setTempidea(JUtilities.getString(crs, "TEMPIDEA"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setAccdeptid(JUtilities.getString(crs, "ACCDEPTID"));
				vo.setAccdeptname(JUtilities.getString(crs, "ACCDEPTNAME"));
				vo.setGiveuserid(JUtilities.getString(crs, "GIVEUSERID"));
				vo.setGiveusername(JUtilities.getString(crs, "GIVEUSERNAME"));
			}
			crs.close();
			return(vo);
		} catch (Exception e) {
			// The caller gets an unchecked exception wrapping e; no partially filled object is
			// returned.
			rethrow(e);
		}
		return(vo);
	}
	/**
	 * Collects every matching row as its own FlowIdeaVO in a Vector, in the order the row set
	 * yields them. No match gives an empty Vector, never null. The query text comes from
	 * MakeSql.produceSql with the connector word "or" and the given fieldArr.
	 */
	public Vector findAllInOr(Hashtable hashTable,String[] fieldArr) {
		Vector vec = new Vector();
		String sqlSelect = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_IDEA");
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		try {
			while (crs.next()) {
				// A new object is needed for each row. If one instance were reused, the Vector
				// would hold the same reference several times, and every element would show the
				// last row.
				FlowIdeaVO vo = new FlowIdeaVO();
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setIdeatime(JUtilities.getString(crs, "IDEATIME"));
				vo.setIdeafieldname(JUtilities.getString(crs, "IDEAFIELDNAME"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTypistuserid(JUtilities.getString(crs, "TYPISTUSERID"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setDeptorder(JUtilities.getString(crs, "DEPTORDER"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setIdea(JUtilities.getString(crs, "IDEA"));
				vo.setSubhqisshow(JUtilities.getString(crs, "SUBHQISSHOW"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setIscollect(JUtilities.getString(crs, "ISCOLLECT"));
				vo.setTypistdeptid(JUtilities.getString(crs, "TYPISTDEPTID"));
				vo.setIshand(JUtilities.getString(crs, "ISHAND"));
				vo.setTempidea(JUtilities.getString(crs, "TEMPIDEA"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setAccdeptid(JUtilities.getString(crs, "ACCDEPTID"));
				vo.setAccdeptname(JUtilities.getString(crs, "ACCDEPTNAME"));
				vo.setGiveuserid(JUtilities.getString(crs, "GIVEUSERID"));
				vo.setGiveusername(JUtilities.getString(crs, "GIVEUSERNAME"));
				// Added only after all 35 setters have run, so each element is complete when it
				// enters the Vector.
				vec.add(vo);
			}
			crs.close();
			return(vec);
		} catch (Exception e) {
			// Any error, including one from getString or a setter, ends the whole read. The partly
			// filled Vector is dropped and only the wrapped exception reaches the caller.
			rethrow(e);
		}
		return(vec);
	}
	/**
	 * Same as the fieldArr overload of findAllInOr, but MakeSql.produceSql receives no field list.
	 */
	public Vector findAllInOr(Hashtable hashTable) {
		Vector vec = new Vector();
		String sqlSelect = MakeSql.produceSql(hashTable, "or", "FLOW_IDEA");
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		try {
			while (crs.next()) {
				// A fresh object for each row, for the same reason as in the other list readers.
				FlowIdeaVO vo = new FlowIdeaVO();
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setIdeatime(JUtilities.getString(crs, "IDEATIME"));
				vo.setIdeafieldname(JUtilities.getString(crs, "IDEAFIELDNAME"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTypistuserid(JUtilities.getString(crs, "TYPISTUSERID"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setDeptorder(JUtilities.getString(crs, "DEPTORDER"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setIdea(JUtilities.getString(crs, "IDEA"));
				vo.setSubhqisshow(JUtilities.getString(crs, "SUBHQISSHOW"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setIscollect(JUtilities.getString(crs, "ISCOLLECT"));
				vo.setTypistdeptid(JUtilities.getString(crs, "TYPISTDEPTID"));
				vo.setIshand(JUtilities.getString(crs, "ISHAND"));
				vo.setTempidea(JUtilities.getString(crs, "TEMPIDEA"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setAccdeptid(JUtilities.getString(crs, "ACCDEPTID"));
				vo.setAccdeptname(JUtilities.getString(crs, "ACCDEPTNAME"));
				vo.setGiveuserid(JUtilities.getString(crs, "GIVEUSERID"));
				vo.setGiveusername(JUtilities.getString(crs, "GIVEUSERNAME"));
				vec.add(vo);
			}
			crs.close();
			return(vec);
		} catch (Exception e) {
			// The partly filled Vector is not returned; the caller only sees the RuntimeException.
			rethrow(e);
		}
		return(vec);
	}
	/**
	 * Works like findInOrOnlyOne with fieldArr, except that "and" is passed to MakeSql.produceSql
	 * in place of "or". An empty object is still returned on no match, and the last row wins when
	 * several rows match.
	 */
	public FlowIdeaVO findInAndOnlyOne(Hashtable hashTable,String[] fieldArr) {
		String sqlSelect = MakeSql.produceSql(hashTable, "and", fieldArr, "FLOW_IDEA");
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		FlowIdeaVO vo = new FlowIdeaVO();
		try {
			// Each row read overwrites the fields set by the row before it.
			while (crs.next()) {
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setIdeatime(JUtilities.getString(crs, "IDEATIME"));
				vo.setIdeafieldname(JUtilities.getString(crs, "IDEAFIELDNAME"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTypistuserid(JUtilities.getString(crs, "TYPISTUSERID"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setDeptorder(JUtilities.getString(crs, "DEPTORDER"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setIdea(JUtilities.getString(crs, "IDEA"));
				vo.setSubhqisshow(JUtilities.getString(crs, "SUBHQISSHOW"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setIscollect(JUtilities.getString(crs, "ISCOLLECT"));
				vo.setTypistdeptid(JUtilities.getString(crs, "TYPISTDEPTID"));
				vo.setIshand(JUtilities.getString(crs, "ISHAND"));
				vo.setTempidea(JUtilities.getString(crs, "TEMPIDEA"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setAccdeptid(JUtilities.getString(crs, "ACCDEPTID"));
				vo.setAccdeptname(JUtilities.getString(crs, "ACCDEPTNAME"));
				vo.setGiveuserid(JUtilities.getString(crs, "GIVEUSERID"));
				vo.setGiveusername(JUtilities.getString(crs, "GIVEUSERNAME"));
			}
			crs.close();
			return(vo);
		} catch (Exception e) {
			// The caller receives the exception wrapped in a RuntimeException; vo is not returned.
			rethrow(e);
		}
		return(vo);
	}
	/**
	 * Single-object reader with "and" and no field list; the result rules of findInAndOnlyOne
	 * apply unchanged.
	 */
	public FlowIdeaVO findInAndOnlyOne(Hashtable hashTable) {
		String sqlSelect = MakeSql.produceSql(hashTable, "and", "FLOW_IDEA");
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		FlowIdeaVO vo = new FlowIdeaVO();
		try {
			// Later rows overwrite earlier ones in the one object created above.
			while (crs.next()) {
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setIdeatime(JUtilities.getString(crs, "IDEATIME"));
				vo.setIdeafieldname(JUtilities.getString(crs, "IDEAFIELDNAME"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTypistuserid(JUtilities.getString(crs, "TYPISTUSERID"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setDeptorder(JUtilities.getString(crs, "DEPTORDER"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setIdea(JUtilities.getString(crs, "IDEA"));
				vo.setSubhqisshow(JUtilities.getString(crs, "SUBHQISSHOW"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setIscollect(JUtilities.getString(crs, "ISCOLLECT"));
				vo.setTypistdeptid(JUtilities.getString(crs, "TYPISTDEPTID"));
				vo.setIshand(JUtilities.getString(crs, "ISHAND"));
				vo.setTempidea(JUtilities.getString(crs, "TEMPIDEA"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setAccdeptid(JUtilities.getString(crs, "ACCDEPTID"));
				vo.setAccdeptname(JUtilities.getString(crs, "ACCDEPTNAME"));
				vo.setGiveuserid(JUtilities.getString(crs, "GIVEUSERID"));
				vo.setGiveusername(JUtilities.getString(crs, "GIVEUSERNAME"));
			}
			crs.close();
			return(vo);
		} catch (Exception e) {
			rethrow(e);
		}
		return(vo);
	}
	/**
	 * List reader using "and" plus fieldArr. Results, order and error handling match findAllInOr.
	 */
	public Vector findAllInAnd(Hashtable hashTable,String[] fieldArr) {
		Vector vec = new Vector();
		String sqlSelect = MakeSql.produceSql(hashTable, "and", fieldArr, "FLOW_IDEA");
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		try {
			while (crs.next()) {
				// A separate object per row keeps the Vector elements distinct.
				FlowIdeaVO vo = new FlowIdeaVO();
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setIdeatime(JUtilities.getString(crs, "IDEATIME"));
				vo.setIdeafieldname(JUtilities.getString(crs, "IDEAFIELDNAME"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTypistuserid(JUtilities.getString(crs, "TYPISTUSERID"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setDeptorder(JUtilities.getString(crs, "DEPTORDER"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setIdea(JUtilities.getString(crs, "IDEA"));
				vo.setSubhqisshow(JUtilities.getString(crs, "SUBHQISSHOW"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setIscollect(JUtilities.getString(crs, "ISCOLLECT"));
				vo.setTypistdeptid(JUtilities.getString(crs, "TYPISTDEPTID"));
				vo.setIshand(JUtilities.getString(crs, "ISHAND"));
				vo.setTempidea(JUtilities.getString(crs, "TEMPIDEA"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setAccdeptid(JUtilities.getString(crs, "ACCDEPTID"));
				vo.setAccdeptname(JUtilities.getString(crs, "ACCDEPTNAME"));
				vo.setGiveuserid(JUtilities.getString(crs, "GIVEUSERID"));
				vo.setGiveusername(JUtilities.getString(crs, "GIVEUSERNAME"));
				vec.add(vo);
			}
			crs.close();
			return(vec);
		} catch (Exception e) {
			// An error discards the rows gathered so far and surfaces as a RuntimeException.
			rethrow(e);
		}
		return(vec);
	}
	/**
	 * List reader using "and" without a field list; otherwise the same as the overload above.
	 */
	public Vector findAllInAnd(Hashtable hashTable) {
		Vector vec = new Vector();
		String sqlSelect = MakeSql.produceSql(hashTable, "and", "FLOW_IDEA");
		CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
		try {
			while (crs.next()) {
				FlowIdeaVO vo = new FlowIdeaVO();
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setIdeatime(JUtilities.getString(crs, "IDEATIME"));
				vo.setIdeafieldname(JUtilities.getString(crs, "IDEAFIELDNAME"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTypistuserid(JUtilities.getString(crs, "TYPISTUSERID"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setDeptorder(JUtilities.getString(crs, "DEPTORDER"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setIdea(JUtilities.getString(crs, "IDEA"));
				vo.setSubhqisshow(JUtilities.getString(crs, "SUBHQISSHOW"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setIscollect(JUtilities.getString(crs, "ISCOLLECT"));
				vo.setTypistdeptid(JUtilities.getString(crs, "TYPISTDEPTID"));
				vo.setIshand(JUtilities.getString(crs, "ISHAND"));
				vo.setTempidea(JUtilities.getString(crs, "TEMPIDEA"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setAccdeptid(JUtilities.getString(crs, "ACCDEPTID"));
				vo.setAccdeptname(JUtilities.getString(crs, "ACCDEPTNAME"));
				vo.setGiveuserid(JUtilities.getString(crs, "GIVEUSERID"));
				vo.setGiveusername(JUtilities.getString(crs, "GIVEUSERNAME"));
				vec.add(vo);
			}
			crs.close();
			return(vec);
		} catch (Exception e) {
			rethrow(e);
		}
		return(vec);
	}
	/**
	 * Runs the caller's query text as given, with no MakeSql step, so the 35 labels below are read
	 * from whatever columns that query returns. Unlike the Hashtable-based single readers, vo
	 * starts as null and is created only inside the loop. So a query with no rows returns null,
	 * while several rows still leave only the last one.
	 */
	public FlowIdeaVO findOnlyOne(String sqlStr) {
		CachedRowSet crs = dbtool.querySql(dbSource,sqlStr);
		FlowIdeaVO vo = null;
		try {
			while (crs.next()) {
				// A new object for each row replaces the previous one, so the result is the last
				// row alone, not a mix of rows.
				vo = new FlowIdeaVO();
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setIdeatime(JUtilities.getString(crs, "IDEATIME"));
				vo.setIdeafieldname(JUtilities.getString(crs, "IDEAFIELDNAME"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTypistuserid(JUtilities.getString(crs, "TYPISTUSERID"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setDeptorder(JUtilities.getString(crs, "DEPTORDER"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setIdea(JUtilities.getString(crs, "IDEA"));
				vo.setSubhqisshow(JUtilities.getString(crs, "SUBHQISSHOW"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setIscollect(JUtilities.getString(crs, "ISCOLLECT"));
				vo.setTypistdeptid(JUtilities.getString(crs, "TYPISTDEPTID"));
				vo.setIshand(JUtilities.getString(crs, "ISHAND"));
				vo.setTempidea(JUtilities.getString(crs, "TEMPIDEA"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setAccdeptid(JUtilities.getString(crs, "ACCDEPTID"));
				vo.setAccdeptname(JUtilities.getString(crs, "ACCDEPTNAME"));
				vo.setGiveuserid(JUtilities.getString(crs, "GIVEUSERID"));
				vo.setGiveusername(JUtilities.getString(crs, "GIVEUSERNAME"));
			}
			crs.close();
			// A null here means the query returned no row at all.
			return(vo);
		} catch (Exception e) {
			rethrow(e);
		}
		return(vo);
	}
	/**
	 * Runs the caller's query text and maps each row to a new FlowIdeaVO. The catch block is
	 * empty, so an error ends reading without any exception reaching the caller. The Vector then
	 * holds only the rows read before the failure, possibly none, and an empty result cannot be
	 * told apart from a failed query by the return value alone.
	 */
	public Vector findAll(String sqlStr) {
		Vector vec = new Vector();
		CachedRowSet crs = dbtool.querySql(dbSource,sqlStr);
		try {
			while (crs.next()) {
				// New object per row, as in the other list readers.
				FlowIdeaVO vo = new FlowIdeaVO();
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				vo.setIdeatime(JUtilities.getString(crs, "IDEATIME"));
				vo.setIdeafieldname(JUtilities.getString(crs, "IDEAFIELDNAME"));
				vo.setSubisvisible(JUtilities.getString(crs, "SUBISVISIBLE"));
				vo.setTypistuserid(JUtilities.getString(crs, "TYPISTUSERID"));
				vo.setTableidname(JUtilities.getString(crs, "TABLEIDNAME"));
				vo.setUsername(JUtilities.getString(crs, "USERNAME"));
				vo.setVisiblescope(JUtilities.getString(crs, "VISIBLESCOPE"));
				vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setDeptorder(JUtilities.getString(crs, "DEPTORDER"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setRoleid(JUtilities.getString(crs, "ROLEID"));
				vo.setIdea(JUtilities.getString(crs, "IDEA"));
				vo.setSubhqisshow(JUtilities.getString(crs, "SUBHQISSHOW"));
				vo.setTablename(JUtilities.getString(crs, "TABLENAME"));
				vo.setIscollect(JUtilities.getString(crs, "ISCOLLECT"));
				vo.setTypistdeptid(JUtilities.getString(crs, "TYPISTDEPTID"));
				vo.setIshand(JUtilities.getString(crs, "ISHAND"));
				vo.setTempidea(JUtilities.getString(crs, "TEMPIDEA"));
				vo.setWfisvisible(JUtilities.getString(crs, "WFISVISIBLE"));
				vo.setDeptlevel(JUtilities.getString(crs, "DEPTLEVEL"));
				vo.setDeptname(JUtilities.getString(crs, "DEPTNAME"));
				vo.setHqendisvisible(JUtilities.getString(crs, "HQENDISVISIBLE"));
				vo.setSortname(JUtilities.getString(crs, "SORTNAME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setAccdeptid(JUtilities.getString(crs, "ACCDEPTID"));
				vo.setAccdeptname(JUtilities.getString(crs, "ACCDEPTNAME"));
				vo.setGiveuserid(JUtilities.getString(crs, "GIVEUSERID"));
				vo.setGiveusername(JUtilities.getString(crs, "GIVEUSERNAME"));
				vec.add(vo);
			}
			// Reached only when every row was read without error.
			crs.close();
			return(vec);
		} catch (Exception e) {
		}
		// Reached only after an exception was caught above; vec then holds the rows added before
		// the failure.
		return(vec);
	}
	/**
	 * Builds one statement per FlowIdeaVO in vector and hands them all to DBTool in a single
	 * executeSql call, returning its boolean. Each element's non-null values become the column
	 * map. hashTable, cond and fieldArr are passed unchanged to MakeSql.ProduceUpdateSql for every
	 * element, so every statement is built with the same hashTable and cond.
	 */
	public boolean Update(Vector vector, Hashtable hashTable, String cond, String[] fieldArr) {
		// One scratch object serves every element and is filled by copyFrom at the top of each
		// pass. An element's statement text is built before the next pass calls copyFrom again.
		FlowIdeaVO vo = new FlowIdeaVO();
		String sql = "";
		Vector vecSql = new Vector();
		for (int i = 0; i < vector.size(); i ++) {
			// The cast throws ClassCastException for any element that is not a FlowIdeaVO, and
			// this happens before any statement has run, since execution waits until the loop
			// ends.
			vo.copyFrom((FlowIdeaVO)(vector.elementAt(i)));
			// A new map for each element, so a key present for one element is never carried into
			// the next element's statement.
			Hashtable hashField = new Hashtable();
			// Null getter values are skipped. For example, an element whose IDEA is null gives a
			// map of at most 34 entries with no IDEA key, so MakeSql never sees that column for
			// this element.
			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "SEQUENCE", vo.getSequence());
			hashPut(hashField, "IDEATIME", vo.getIdeatime());
			hashPut(hashField, "IDEAFIELDNAME", vo.getIdeafieldname());
			hashPut(hashField, "SUBISVISIBLE", vo.getSubisvisible());
			hashPut(hashField, "TYPISTUSERID", vo.getTypistuserid());
			hashPut(hashField, "TABLEIDNAME", vo.getTableidname());
			hashPut(hashField, "USERNAME", vo.getUsername());
			hashPut(hashField, "VISIBLESCOPE", vo.getVisiblescope());
			hashPut(hashField, "ISVISIBLE", vo.getIsvisible());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "UNIQUEID", vo.getUniqueid());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "STATTAG", vo.getStattag());
			hashPut(hashField, "DEPTORDER", vo.getDeptorder());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "ROLEID", vo.getRoleid());
			hashPut(hashField, "IDEA", vo.getIdea());
			hashPut(hashField, "SUBHQISSHOW", vo.getSubhqisshow());
			hashPut(hashField, "TABLENAME", vo.getTablename());
			hashPut(hashField, "ISCOLLECT", vo.getIscollect());
			hashPut(hashField, "TYPISTDEPTID", vo.getTypistdeptid());
			hashPut(hashField, "ISHAND", vo.getIshand());
			hashPut(hashField, "TEMPIDEA", vo.getTempidea());
			hashPut(hashField, "WFISVISIBLE", vo.getWfisvisible());
			hashPut(hashField, "DEPTLEVEL", vo.getDeptlevel());
			hashPut(hashField, "DEPTNAME", vo.getDeptname());
			hashPut(hashField, "HQENDISVISIBLE", vo.getHqendisvisible());
			hashPut(hashField, "SORTNAME", vo.getSortname());
			hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
			hashPut(hashField, "ACCDEPTID", vo.getAccdeptid());
			hashPut(hashField, "ACCDEPTNAME", vo.getAccdeptname());
			hashPut(hashField, "GIVEUSERID", vo.getGiveuserid());
			hashPut(hashField, "GIVEUSERNAME", vo.getGiveusername());

			// Only hashField changes from pass to pass; the other arguments are the same for every
			// element.
			sql = MakeSql.ProduceUpdateSql("FLOW_IDEA", hashField, fieldArr, hashTable, cond);
			// Statements queue up in element order; none runs until the loop has finished.
			vecSql.add(sql);
		}
		// The whole list goes to DBTool in one call and its boolean is returned as is. An empty
		// vector still reaches this call, with an empty list.
		if(dbtool.executeSql(dbSource, vecSql))
			return(true);
		else
			return(false);
	}
	/**
	 * Same as the other Update, but ProduceUpdateSql receives no field list. The same hashTable
	 * and cond are used for every element's statement.
	 */
	public boolean Update(Vector vector, Hashtable hashTable, String cond) {
		FlowIdeaVO vo = new FlowIdeaVO();
		String sql = "";
		Vector vecSql = new Vector();
		for (int i = 0; i < vector.size(); i ++) {
			// Non-FlowIdeaVO elements fail this cast before anything is executed.
			vo.copyFrom((FlowIdeaVO)(vector.elementAt(i)));
			// Fresh map per element, so skipped null fields never inherit a value from an earlier
			// element.
			Hashtable hashField = new Hashtable();
			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "SEQUENCE", vo.getSequence());
			hashPut(hashField, "IDEATIME", vo.getIdeatime());
			hashPut(hashField, "IDEAFIELDNAME", vo.getIdeafieldname());
			hashPut(hashField, "SUBISVISIBLE", vo.getSubisvisible());
			hashPut(hashField, "TYPISTUSERID", vo.getTypistuserid());
			hashPut(hashField, "TABLEIDNAME", vo.getTableidname());
			hashPut(hashField, "USERNAME", vo.getUsername());
			hashPut(hashField, "VISIBLESCOPE", vo.getVisiblescope());
			hashPut(hashField, "ISVISIBLE", vo.getIsvisible());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "UNIQUEID", vo.getUniqueid());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "STATTAG", vo.getStattag());
			hashPut(hashField, "DEPTORDER", vo.getDeptorder());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "ROLEID", vo.getRoleid());
			hashPut(hashField, "IDEA", vo.getIdea());
			hashPut(hashField, "SUBHQISSHOW", vo.getSubhqisshow());
			hashPut(hashField, "TABLENAME", vo.getTablename());
			hashPut(hashField, "ISCOLLECT", vo.getIscollect());
			hashPut(hashField, "TYPISTDEPTID", vo.getTypistdeptid());
			hashPut(hashField, "ISHAND", vo.getIshand());
			hashPut(hashField, "TEMPIDEA", vo.getTempidea());
			hashPut(hashField, "WFISVISIBLE", vo.getWfisvisible());
			hashPut(hashField, "DEPTLEVEL", vo.getDeptlevel());
			hashPut(hashField, "DEPTNAME", vo.getDeptname());
			hashPut(hashField, "HQENDISVISIBLE", vo.getHqendisvisible());
			hashPut(hashField, "SORTNAME", vo.getSortname());
			hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
			hashPut(hashField, "ACCDEPTID", vo.getAccdeptid());
			hashPut(hashField, "ACCDEPTNAME", vo.getAccdeptname());
			hashPut(hashField, "GIVEUSERID", vo.getGiveuserid());
			hashPut(hashField, "GIVEUSERNAME", vo.getGiveusername());

			// hashTable and cond are shared by all statements built in this loop.
			sql = MakeSql.ProduceUpdateSql("FLOW_IDEA", hashField, hashTable, cond);
			vecSql.add(sql);
		}
		// Returns exactly what executeSql reports for the whole batch.
		if(dbtool.executeSql(dbSource, vecSql))
			return(true);
		else
			return(false);
	}
	/**
	 * Batch insert: MakeSql.ProduceInsertSql builds one statement per FlowIdeaVO from its non-null
	 * values and fieldArr. All of them then run through one executeSql call, and its boolean is
	 * returned.
	 */
	public boolean insert(Vector vector, String[] fieldArr) {
		FlowIdeaVO vo = new FlowIdeaVO();
		Vector vecSql = new Vector();
		String sql = "";
		for (int i = 0; i < vector.size(); i ++) {
			// The cast requires FlowIdeaVO elements; a wrong type stops the method before
			// executeSql is reached.
			vo.copyFrom((FlowIdeaVO)(vector.elementAt(i)));
			Hashtable hashField = new Hashtable();
			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "SEQUENCE", vo.getSequence());
			hashPut(hashField, "IDEATIME", vo.getIdeatime());
			hashPut(hashField, "IDEAFIELDNAME", vo.getIdeafieldname());
			hashPut(hashField, "SUBISVISIBLE", vo.getSubisvisible());
			hashPut(hashField, "TYPISTUSERID", vo.getTypistuserid());
			hashPut(hashField, "TABLEIDNAME", vo.getTableidname());
			hashPut(hashField, "USERNAME", vo.getUsername());
			hashPut(hashField, "VISIBLESCOPE", vo.getVisiblescope());
			hashPut(hashField, "ISVISIBLE", vo.getIsvisible());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "UNIQUEID", vo.getUniqueid());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "STATTAG", vo.getStattag());
			hashPut(hashField, "DEPTORDER", vo.getDeptorder());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "ROLEID", vo.getRoleid());
			hashPut(hashField, "IDEA", vo.getIdea());
			hashPut(hashField, "SUBHQISSHOW", vo.getSubhqisshow());
			hashPut(hashField, "TABLENAME", vo.getTablename());
			hashPut(hashField, "ISCOLLECT", vo.getIscollect());
			hashPut(hashField, "TYPISTDEPTID", vo.getTypistdeptid());
			hashPut(hashField, "ISHAND", vo.getIshand());
			hashPut(hashField, "TEMPIDEA", vo.getTempidea());
			hashPut(hashField, "WFISVISIBLE", vo.getWfisvisible());
			hashPut(hashField, "DEPTLEVEL", vo.getDeptlevel());
			hashPut(hashField, "DEPTNAME", vo.getDeptname());
			hashPut(hashField, "HQENDISVISIBLE", vo.getHqendisvisible());
			hashPut(hashField, "SORTNAME", vo.getSortname());
			hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
			hashPut(hashField, "ACCDEPTID", vo.getAccdeptid());
			hashPut(hashField, "ACCDEPTNAME", vo.getAccdeptname());
			hashPut(hashField, "GIVEUSERID", vo.getGiveuserid());
			hashPut(hashField, "GIVEUSERNAME", vo.getGiveusername());

			// This overload passes the table name first and fieldArr last. The overload without
			// fieldArr uses a different ProduceInsertSql form that takes dbSource first.
			sql = MakeSql.ProduceInsertSql("FLOW_IDEA", hashField, fieldArr);
			vecSql.add(sql);
		}
		// With an empty vector an empty list is sent, and the result is whatever DBTool returns
		// for it.
		if(dbtool.executeSql(dbSource, vecSql))
			return(true);
		else
			return(false);
	}
	/**
	 * Batch insert without a field list; MakeSql.ProduceInsertSql also receives dbSource here. The
	 * statements run together in one executeSql call after the loop.
	 */
	public boolean insert(Vector vector) {
		FlowIdeaVO vo = new FlowIdeaVO();
		Vector vecSql = new Vector();
		String sql = "";
		for (int i = 0; i < vector.size(); i ++) {
			// A ClassCastException here for a non-FlowIdeaVO element ends the method before any
			// statement runs.
			vo.copyFrom((FlowIdeaVO)(vector.elementAt(i)));
			Hashtable hashField = new Hashtable();
			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "SEQUENCE", vo.getSequence());
			hashPut(hashField, "IDEATIME", vo.getIdeatime());
			hashPut(hashField, "IDEAFIELDNAME", vo.getIdeafieldname());
			hashPut(hashField, "SUBISVISIBLE", vo.getSubisvisible());
			hashPut(hashField, "TYPISTUSERID", vo.getTypistuserid());
			hashPut(hashField, "TABLEIDNAME", vo.getTableidname());
			hashPut(hashField, "USERNAME", vo.getUsername());
			hashPut(hashField, "VISIBLESCOPE", vo.getVisiblescope());
			hashPut(hashField, "ISVISIBLE", vo.getIsvisible());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "UNIQUEID", vo.getUniqueid());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "STATTAG", vo.getStattag());
			hashPut(hashField, "DEPTORDER", vo.getDeptorder());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "ROLEID", vo.getRoleid());
			hashPut(hashField, "IDEA", vo.getIdea());
			hashPut(hashField, "SUBHQISSHOW", vo.getSubhqisshow());
			hashPut(hashField, "TABLENAME", vo.getTablename());
			hashPut(hashField, "ISCOLLECT", vo.getIscollect());
			hashPut(hashField, "TYPISTDEPTID", vo.getTypistdeptid());
			hashPut(hashField, "ISHAND", vo.getIshand());
			hashPut(hashField, "TEMPIDEA", vo.getTempidea());
			hashPut(hashField, "WFISVISIBLE", vo.getWfisvisible());
			hashPut(hashField, "DEPTLEVEL", vo.getDeptlevel());
			hashPut(hashField, "DEPTNAME", vo.getDeptname());
			hashPut(hashField, "HQENDISVISIBLE", vo.getHqendisvisible());
			hashPut(hashField, "SORTNAME", vo.getSortname());
			hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
			hashPut(hashField, "ACCDEPTID", vo.getAccdeptid());
			hashPut(hashField, "ACCDEPTNAME", vo.getAccdeptname());
			hashPut(hashField, "GIVEUSERID", vo.getGiveuserid());
			hashPut(hashField, "GIVEUSERNAME", vo.getGiveusername());

			// dbSource is passed to MakeSql as well as to DBTool in this overload.
			sql = MakeSql.ProduceInsertSql(dbSource, "FLOW_IDEA", hashField);
			vecSql.add(sql);
		}
		// The boolean from executeSql for the whole list is returned unchanged.
		if(dbtool.executeSql(dbSource, vecSql))
			return(true);
		else
			return(false);
	}
	/**
	 * Single-object insert: obj must be a FlowIdeaVO, as the cast shows. Its non-null values and
	 * fieldArr produce one statement, run at once by executeSql(dbSource, sSql, false). Unlike the
	 * Vector overloads, the return value is the String that this executeSql overload gives back,
	 * not a boolean.
	 */
	public String insert(Object obj, String[] fieldArr) {
		FlowIdeaVO vo = new FlowIdeaVO();
		String sSql = "";
		// Any other type of obj fails this cast before statement text is built.
		vo.copyFrom((FlowIdeaVO)(obj));
		Hashtable hashField = new Hashtable();
		hashPut(hashField, "DEPTID", vo.getDeptid());
		hashPut(hashField, "SEQUENCE", vo.getSequence());
		hashPut(hashField, "IDEATIME", vo.getIdeatime());
		hashPut(hashField, "IDEAFIELDNAME", vo.getIdeafieldname());
		hashPut(hashField, "SUBISVISIBLE", vo.getSubisvisible());
		hashPut(hashField, "TYPISTUSERID", vo.getTypistuserid());
		hashPut(hashField, "TABLEIDNAME", vo.getTableidname());
		hashPut(hashField, "USERNAME", vo.getUsername());
		hashPut(hashField, "VISIBLESCOPE", vo.getVisiblescope());
		hashPut(hashField, "ISVISIBLE", vo.getIsvisible());
		hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
		hashPut(hashField, "UNIQUEID", vo.getUniqueid());
		hashPut(hashField, "ID", vo.getId());
		hashPut(hashField, "STATTAG", vo.getStattag());
		hashPut(hashField, "DEPTORDER", vo.getDeptorder());
		hashPut(hashField, "RECORDID", vo.getRecordid());
		hashPut(hashField, "USERID", vo.getUserid());
		hashPut(hashField, "ROLEID", vo.getRoleid());
		hashPut(hashField, "IDEA", vo.getIdea());
		hashPut(hashField, "SUBHQISSHOW", vo.getSubhqisshow());
		hashPut(hashField, "TABLENAME", vo.getTablename());
		hashPut(hashField, "ISCOLLECT", vo.getIscollect());
		hashPut(hashField, "TYPISTDEPTID", vo.getTypistdeptid());
		hashPut(hashField, "ISHAND", vo.getIshand());
		hashPut(hashField, "TEMPIDEA", vo.getTempidea());
		hashPut(hashField, "WFISVISIBLE", vo.getWfisvisible());
		hashPut(hashField, "DEPTLEVEL", vo.getDeptlevel());
		hashPut(hashField, "DEPTNAME", vo.getDeptname());
		hashPut(hashField, "HQENDISVISIBLE", vo.getHqendisvisible());
		hashPut(hashField, "SORTNAME", vo.getSortname());
		hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
		hashPut(hashField, "ACCDEPTID", vo.getAccdeptid());
		hashPut(hashField, "ACCDEPTNAME", vo.getAccdeptname());
		hashPut(hashField, "GIVEUSERID", vo.getGiveuserid());
		hashPut(hashField, "GIVEUSERNAME", vo.getGiveusername());

		sSql = MakeSql.ProduceInsertSql("FLOW_IDEA", hashField, fieldArr);
		// The third argument, false, goes to DBTool unchanged; the String result goes straight to
		// the caller.
		return(dbtool.executeSql(dbSource,sSql,false));
	}
	/**
	 * Single-object insert without a field list. dbSource is also passed to ProduceInsertSql, and
	 * the String from executeSql is returned.
	 */
	public String insert(Object obj) {
		FlowIdeaVO vo = new FlowIdeaVO();
		String sSql = "";
		vo.copyFrom((FlowIdeaVO)(obj));
		Hashtable hashField = new Hashtable();
		hashPut(hashField, "DEPTID", vo.getDeptid());
		hashPut(hashField, "SEQUENCE", vo.getSequence());
		hashPut(hashField, "IDEATIME", vo.getIdeatime());
		hashPut(hashField, "IDEAFIELDNAME", vo.getIdeafieldname());
		hashPut(hashField, "SUBISVISIBLE", vo.getSubisvisible());
		hashPut(hashField, "TYPISTUSERID", vo.getTypistuserid());
		hashPut(hashField, "TABLEIDNAME", vo.getTableidname());
		hashPut(hashField, "USERNAME", vo.getUsername());
		hashPut(hashField, "VISIBLESCOPE", vo.getVisiblescope());
		hashPut(hashField, "ISVISIBLE", vo.getIsvisible());
		hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
		hashPut(hashField, "UNIQUEID", vo.getUniqueid());
		hashPut(hashField, "ID", vo.getId());
		hashPut(hashField, "STATTAG", vo.getStattag());
		hashPut(hashField, "DEPTORDER", vo.getDeptorder());
		hashPut(hashField, "RECORDID", vo.getRecordid());
		hashPut(hashField, "USERID", vo.getUserid());
		hashPut(hashField, "ROLEID", vo.getRoleid());
		hashPut(hashField, "IDEA", vo.getIdea());
		hashPut(hashField, "SUBHQISSHOW", vo.getSubhqisshow());
		hashPut(hashField, "TABLENAME", vo.getTablename());
		hashPut(hashField, "ISCOLLECT", vo.getIscollect());
		hashPut(hashField, "TYPISTDEPTID", vo.getTypistdeptid());
		hashPut(hashField, "ISHAND", vo.getIshand());
		hashPut(hashField, "TEMPIDEA", vo.getTempidea());
		hashPut(hashField, "WFISVISIBLE", vo.getWfisvisible());
		hashPut(hashField, "DEPTLEVEL", vo.getDeptlevel());
		hashPut(hashField, "DEPTNAME", vo.getDeptname());
		hashPut(hashField, "HQENDISVISIBLE", vo.getHqendisvisible());
		hashPut(hashField, "SORTNAME", vo.getSortname());
		hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
		hashPut(hashField, "ACCDEPTID", vo.getAccdeptid());
		hashPut(hashField, "ACCDEPTNAME", vo.getAccdeptname());
		hashPut(hashField, "GIVEUSERID", vo.getGiveuserid());
		hashPut(hashField, "GIVEUSERNAME", vo.getGiveusername());

		// Same ProduceInsertSql form as the Vector overload without fieldArr, taking dbSource
		// first.
		sSql = MakeSql.ProduceInsertSql(dbSource, "FLOW_IDEA", hashField);
		return(dbtool.executeSql(dbSource,sSql,false));
	}
	// passes a read error on to the caller
	private void rethrow(Exception e) {
		// Because the wrapper is unchecked, the find methods need no throws clause. The original
		// exception stays reachable through getCause of the RuntimeException.
		throw new RuntimeException(e);
	}
	// null values are left out of the field map
	private void hashPut(Hashtable hash, String sFieldName, Object obj) {
		// Hashtable.put throws NullPointerException for a null value, so this check is what lets
		// getters return null without breaking the write methods.
		if (obj != null) {
			// Each write method puts 35 distinct field names, so no value in a map is ever
			// replaced by a later put.
			hash.put(sFieldName,obj);
		}
	}
}
