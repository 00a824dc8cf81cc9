/*
 * Moves data between the FLOW_READ table of one named data source and FlowReadVO objects, in both
 * directions. Callers get an instance from getOperateTable, which fixes the source name that every
 * later dbtool call receives. The lookup methods either ask MakeSql to build a SELECT from a
 * Hashtable of conditions joined by "or" or "and", or run SQL supplied by the caller. They then
 * copy the same 32 columns, by name, from each CachedRowSet row into a value object. The write
 * methods copy each value object into a column map through hashPut, have MakeSql build one
 * statement per object, and hand the statements to dbtool. The class keeps no state between calls
 * besides the tool reference and the source name.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowReadVO;

/**
 * FLOW_READ表数据库操作方法封装类
 * 
 */
public class FlowReadOP {
	/**
	 * Each instance takes its own tool reference from DBFactory when it is created. Every query
	 * and statement in the class runs through this reference, always together with dbSource.
	 */
	DBTool dbtool = DBFactory.getDBTool();
	
	/**
	 * Data source name passed to every dbtool call. The two insert overloads without fieldArr also
	 * pass it to MakeSql as its first argument. It is assigned only in the constructor, so it
	 * stays fixed for the life of the instance.
	 */
	private String dbSource = "";

	// 构造函数
	private FlowReadOP(String dbSource) {
		// The constructor is private, so an instance can only come from getOperateTable, and the
		// source name is always supplied at creation.
		this.dbSource = dbSource;
	}

	/**
	 * Returns a new instance on every call and caches nothing, so two calls with the same name
	 * give two separate objects that share no state.
	 */
	public static FlowReadOP getOperateTable(String dbSource) {
		return new FlowReadOP(dbSource);
	}

	/**
	 * 根据参数在FLOW_READ表中查询符合其中一个条件的数据，并且只返回一条数据
	 * 
	 * @param Hashtable hashTable
	 *            参数封装在该对象中
	 * @param String []fieldArr
	 *            参数的字段名
	 * @return FlowReadVO
	 */
	public FlowReadVO findInOrOnlyOne(Hashtable hashTable, String[] fieldArr) {

		// MakeSql builds the SELECT from the conditions in hashTable, the "or" joiner, fieldArr
		// and the table name. How fieldArr shapes the condition list is decided inside MakeSql,
		// not here.
		String sqlSelect = MakeSql.produceSql(hashTable, "or", fieldArr,
				"FLOW_READ");

		// The result arrives as a CachedRowSet, which the loop below reads column by column using
		// fixed upper-case names.
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);

		// One object is created before the loop and reused for every row, so several matches
		// collapse into one result. If nothing matches, the caller gets a FlowReadVO with its
		// default field values rather than null.
		FlowReadVO vo = new FlowReadVO();

		try {
			// Each pass overwrites the same object. For example, if the query returns a row with
			// ID "A" and then a row with ID "B", the returned object carries "B" and the rest of
			// that second row.
			while (crs.next()) {
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setReadflag(JUtilities.getString(crs, "READFLAG"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setPara(JUtilities.getString(crs, "PARA"));
				vo.setId(JUtilities.getString(crs, "ID"));
				// ID_INT is read as an int and stored as text, because the setter takes a String.
				// A column value of 42 becomes "42".
				vo.setIdint(String.valueOf(JUtilities.getInt(crs, "ID_INT")));
				vo.setDraftdept(JUtilities.getString(crs, "DRAFTDEPT"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setCreatetime(JUtilities.getString(crs, "CREATETIME"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				vo.setTitle(JUtilities.getString(crs, "TITLE"));
				vo.setReadtime(JUtilities.getString(crs, "READTIME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setDraftuser(JUtilities.getString(crs, "DRAFTUSER"));
				vo.setHanddoneurl(JUtilities.getString(crs, "HANDDONEURL"));
				vo.setDocid(JUtilities.getString(crs, "DOCID"));
				vo.setFormurl(JUtilities.getString(crs, "FORMURL"));
				vo.setSortid(JUtilities.getString(crs, "SORTID"));
				vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
				vo.setLogId(JUtilities.getString(crs,"LOGID"));
				vo.setBackup(JUtilities.getString(crs,"BACKUP"));
				vo.setBackup1(JUtilities.getString(crs,"BACKUP1"));
				vo.setAttr(JUtilities.getString(crs,"ATTR"));
				vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
				vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
				vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
				vo.setSysId(JUtilities.getString(crs,"SYS_ID"));
				
			}
			// The row set is closed only on the normal path. An exception thrown while reading
			// rows jumps past this line to the catch.
			crs.close();
		} catch (Exception e) {
			// Any failure from the row set or a column read is rethrown unchecked, with the
			// original as its cause, so the caller never receives a partly filled object from this
			// overload.
			throw new RuntimeException(e);
		}
		return vo;
	}

	/**
	 * 根据参数在FLOW_READ表中查询符合其中一个条件的数据，并且只返回一条数据
	 * 
	 * @param Hashtable hashTable
	 *            参数封装在该对象中
	 * @return FlowReadVO
	 */
	public FlowReadVO findInOrOnlyOne(Hashtable hashTable) {

		// Same query shape as the overload above, but without a field list: MakeSql receives only
		// the conditions, "or" and the table name.
		String sqlSelect = MakeSql.produceSql(hashTable, "or","FLOW_READ");

		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);

		FlowReadVO vo = new FlowReadVO();

		try {
			// As in the overload above, all rows write into the one shared object, so only the row
			// read last is kept.
			while (crs.next()) {
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setReadflag(JUtilities.getString(crs, "READFLAG"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setPara(JUtilities.getString(crs, "PARA"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setIdint(String.valueOf(JUtilities.getInt(crs, "ID_INT")));
				vo.setDraftdept(JUtilities.getString(crs, "DRAFTDEPT"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setCreatetime(JUtilities.getString(crs, "CREATETIME"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				vo.setTitle(JUtilities.getString(crs, "TITLE"));
				vo.setReadtime(JUtilities.getString(crs, "READTIME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setDraftuser(JUtilities.getString(crs, "DRAFTUSER"));
				vo.setHanddoneurl(JUtilities.getString(crs, "HANDDONEURL"));
				vo.setDocid(JUtilities.getString(crs, "DOCID"));
				vo.setFormurl(JUtilities.getString(crs, "FORMURL"));
				vo.setSortid(JUtilities.getString(crs, "SORTID"));
				vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
				vo.setLogId(JUtilities.getString(crs,"LOGID"));
				vo.setBackup(JUtilities.getString(crs,"BACKUP"));
				vo.setBackup1(JUtilities.getString(crs,"BACKUP1"));
				vo.setAttr(JUtilities.getString(crs,"ATTR"));
				vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
				vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
				vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
				vo.setSysId(JUtilities.getString(crs,"SYS_ID"));
			}
			crs.close();
			// Normal exit, reached after every row is copied and the row set is closed.
			return vo;
		} catch (Exception e) {
		}
		// This overload catches exceptions without rethrowing them. After a failure it returns the
		// object as filled up to that point, which may have only some fields set, and the caller
		// gets no signal that anything went wrong.
		return vo;
	}

	/**
	 * 根据hashTable和fieldArr在FLOW_READ表中查询符合其中一个条件的数据
	 * 
	 * @param Hashtable
	 *            hashTable 将条件放入该对象
	 * @param String []fieldArr
	 *            需要在哪个字段中寻找
	 * @return Vector
	 */
	public Vector findAllInOr(Hashtable hashTable, String[] fieldArr) {

		// The result vector is created up front. When no row matches it is returned empty, never
		// null, so callers can check its size.
		Vector vec = new Vector();

		// Same SELECT construction as the single-row "or" lookup with a field list; only the
		// collection of results differs.
		String sqlSelect = MakeSql.produceSql(hashTable, "or", fieldArr,
				"FLOW_READ");

		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		try {
			while (crs.next()) {
				// A new object per row here, unlike the single-row lookups. Each vector element
				// therefore holds exactly one row, and later rows never overwrite earlier ones.
				FlowReadVO vo = new FlowReadVO();
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setReadflag(JUtilities.getString(crs, "READFLAG"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setPara(JUtilities.getString(crs, "PARA"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setIdint(String.valueOf(JUtilities.getInt(crs, "ID_INT")));
				vo.setDraftdept(JUtilities.getString(crs, "DRAFTDEPT"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setCreatetime(JUtilities.getString(crs, "CREATETIME"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				vo.setTitle(JUtilities.getString(crs, "TITLE"));
				vo.setReadtime(JUtilities.getString(crs, "READTIME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setDraftuser(JUtilities.getString(crs, "DRAFTUSER"));
				vo.setHanddoneurl(JUtilities.getString(crs, "HANDDONEURL"));
				vo.setDocid(JUtilities.getString(crs, "DOCID"));
				vo.setFormurl(JUtilities.getString(crs, "FORMURL"));
				vo.setSortid(JUtilities.getString(crs, "SORTID"));
				vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
				vo.setLogId(JUtilities.getString(crs,"LOGID"));
				vo.setBackup(JUtilities.getString(crs,"BACKUP"));
				vo.setBackup1(JUtilities.getString(crs,"BACKUP1"));
				vo.setAttr(JUtilities.getString(crs,"ATTR"));
				vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
				vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
				vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
				vo.setSysId(JUtilities.getString(crs,"SYS_ID"));
				// Objects are appended in the order the row set yields them. If the query returns
				// three rows, the vector holds three elements in that order.
				vec.add(vo);
			}
			crs.close();
		} catch (Exception e) {
			// On failure the partly built vector is dropped and the error is rethrown unchecked,
			// with the original as its cause.
			throw new RuntimeException(e);
		}
		return vec;
	}

	/**
	 * 根据hashTable在FLOW_READ表中查询符合其中一个条件的数据
	 * 
	 * @param Hashtable
	 *            hashTable 将条件放入该对象
	 * @return Vector
	 */
	public Vector findAllInOr(Hashtable hashTable) {

		Vector vec = new Vector();

		// Conditions joined by "or" with no field list. Any single matching condition is enough to
		// select a row.
		String sqlSelect = MakeSql.produceSql(hashTable, "or", "FLOW_READ");

		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		try {
			while (crs.next()) {
				// Fresh object per row, so the vector ends up with one distinct element per
				// matched row.
				FlowReadVO vo = new FlowReadVO();
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setReadflag(JUtilities.getString(crs, "READFLAG"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setPara(JUtilities.getString(crs, "PARA"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setIdint(String.valueOf(JUtilities.getInt(crs, "ID_INT")));
				vo.setDraftdept(JUtilities.getString(crs, "DRAFTDEPT"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setCreatetime(JUtilities.getString(crs, "CREATETIME"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				vo.setTitle(JUtilities.getString(crs, "TITLE"));
				vo.setReadtime(JUtilities.getString(crs, "READTIME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setDraftuser(JUtilities.getString(crs, "DRAFTUSER"));
				vo.setHanddoneurl(JUtilities.getString(crs, "HANDDONEURL"));
				vo.setDocid(JUtilities.getString(crs, "DOCID"));
				vo.setFormurl(JUtilities.getString(crs, "FORMURL"));
				vo.setSortid(JUtilities.getString(crs, "SORTID"));
				vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
				vo.setLogId(JUtilities.getString(crs,"LOGID"));
				vo.setBackup(JUtilities.getString(crs,"BACKUP"));
				vo.setBackup1(JUtilities.getString(crs,"BACKUP1"));
				vo.setAttr(JUtilities.getString(crs,"ATTR"));
				vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
				vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
				vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
				vo.setSysId(JUtilities.getString(crs,"SYS_ID"));
				vec.add(vo);
			}
			crs.close();
			// Normal exit, reached after the row set is closed.
			return vec;
		} catch (Exception e) {
		}
		// Exceptions are swallowed in this overload. After a failure the vector holds only the
		// rows copied before it, possibly with its last element partly filled, and no error
		// reaches the caller.
		return vec;
	}

	/**
	 * 根据hashTable和fieldArr在FLOW_READ表中查询符合全部条件的数据，并且只返回一条数据
	 * 
	 * @param Hashtable
	 *            hashTable 将条件放入该对象
	 * @param String []fieldArr
	 *            需要在哪个字段中寻找
	 * @return FlowReadVO
	 */
	public FlowReadVO findInAndOnlyOne(Hashtable hashTable, String[] fieldArr) {

		// "and" joins the conditions, so a row must satisfy all of them. Apart from that, the
		// SELECT is built as in the "or" overloads.
		String sqlSelect = MakeSql.produceSql(hashTable, "and", fieldArr,
				"FLOW_READ");

		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);

		// Shared result object: when several rows satisfy every condition, the last one read is
		// returned. With no match, a default FlowReadVO is returned.
		FlowReadVO vo = new FlowReadVO();

		try {
			while (crs.next()) {
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setReadflag(JUtilities.getString(crs, "READFLAG"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setPara(JUtilities.getString(crs, "PARA"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setIdint(String.valueOf(JUtilities.getInt(crs, "ID_INT")));
				vo.setDraftdept(JUtilities.getString(crs, "DRAFTDEPT"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setCreatetime(JUtilities.getString(crs, "CREATETIME"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				vo.setTitle(JUtilities.getString(crs, "TITLE"));
				vo.setReadtime(JUtilities.getString(crs, "READTIME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setDraftuser(JUtilities.getString(crs, "DRAFTUSER"));
				vo.setHanddoneurl(JUtilities.getString(crs, "HANDDONEURL"));
				vo.setDocid(JUtilities.getString(crs, "DOCID"));
				vo.setFormurl(JUtilities.getString(crs, "FORMURL"));
				vo.setSortid(JUtilities.getString(crs, "SORTID"));
				vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
				vo.setLogId(JUtilities.getString(crs,"LOGID"));
				vo.setBackup(JUtilities.getString(crs,"BACKUP"));
				vo.setBackup1(JUtilities.getString(crs,"BACKUP1"));
				vo.setAttr(JUtilities.getString(crs,"ATTR"));
				vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
				vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
				vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
				vo.setSysId(JUtilities.getString(crs,"SYS_ID"));
			}
			crs.close();
			// Normal exit once all rows are read and the row set is closed.
			return vo;
		} catch (Exception e) {
		}
		// Errors are caught and dropped, so the object may come back partly filled with no
		// indication of failure.
		return vo;
	}

	/**
	 * 根据hashTable在FLOW_READ表中查询符合全部条件的数据，并且只返回一条数据
	 * 
	 * @param Hashtable
	 *            hashTable 将条件放入该对象
	 * @return FlowReadVO
	 */
	public FlowReadVO findInAndOnlyOne(Hashtable hashTable) {

		// Same "and" query without a field list, so only the conditions and the table name reach
		// MakeSql.
		String sqlSelect = MakeSql.produceSql(hashTable, "and","FLOW_READ");

		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);

		// Reused for every row. Zero matches give a default object, and several matches leave the
		// last row's values.
		FlowReadVO vo = new FlowReadVO();

		try {
			while (crs.next()) {
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setReadflag(JUtilities.getString(crs, "READFLAG"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setPara(JUtilities.getString(crs, "PARA"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setIdint(String.valueOf(JUtilities.getInt(crs, "ID_INT")));
				vo.setDraftdept(JUtilities.getString(crs, "DRAFTDEPT"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setCreatetime(JUtilities.getString(crs, "CREATETIME"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				vo.setTitle(JUtilities.getString(crs, "TITLE"));
				vo.setReadtime(JUtilities.getString(crs, "READTIME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setDraftuser(JUtilities.getString(crs, "DRAFTUSER"));
				vo.setHanddoneurl(JUtilities.getString(crs, "HANDDONEURL"));
				vo.setDocid(JUtilities.getString(crs, "DOCID"));
				vo.setFormurl(JUtilities.getString(crs, "FORMURL"));
				vo.setSortid(JUtilities.getString(crs, "SORTID"));
				vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
				vo.setLogId(JUtilities.getString(crs,"LOGID"));
				vo.setBackup(JUtilities.getString(crs,"BACKUP"));
				vo.setBackup1(JUtilities.getString(crs,"BACKUP1"));
				vo.setAttr(JUtilities.getString(crs,"ATTR"));
				vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
				vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
				vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
				vo.setSysId(JUtilities.getString(crs,"SYS_ID"));
			}
			crs.close();
			// Normal exit after the row set is closed.
			return vo;
		} catch (Exception e) {
		}
		// This overload also swallows exceptions and returns whatever the object held at the
		// moment of failure.
		return vo;
	}

	/**
	 * 根据hashTable和fieldArr在FLOW_READ表中查询符合全部条件的数据
	 * 
	 * @param Hashtable
	 *            hashTable 将条件放入该对象
	 * @param String []fieldArr
	 *            需要在哪个字段中寻找
	 * @return Vector
	 */
	public Vector findAllInAnd(Hashtable hashTable, String[] fieldArr) {

		// Empty vector returned when no row satisfies all conditions.
		Vector vec = new Vector();

		// Conditions joined with "and", and fieldArr is passed through to MakeSql.
		String sqlSelect = MakeSql.produceSql(hashTable, "and", fieldArr,
				"FLOW_READ");

		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		try {
			while (crs.next()) {
				// One new object per row, appended in row-set order.
				FlowReadVO vo = new FlowReadVO();
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setReadflag(JUtilities.getString(crs, "READFLAG"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setPara(JUtilities.getString(crs, "PARA"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setIdint(String.valueOf(JUtilities.getInt(crs, "ID_INT")));
				vo.setDraftdept(JUtilities.getString(crs, "DRAFTDEPT"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setCreatetime(JUtilities.getString(crs, "CREATETIME"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				vo.setTitle(JUtilities.getString(crs, "TITLE"));
				vo.setReadtime(JUtilities.getString(crs, "READTIME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setDraftuser(JUtilities.getString(crs, "DRAFTUSER"));
				vo.setHanddoneurl(JUtilities.getString(crs, "HANDDONEURL"));
				vo.setDocid(JUtilities.getString(crs, "DOCID"));
				vo.setFormurl(JUtilities.getString(crs, "FORMURL"));
				vo.setSortid(JUtilities.getString(crs, "SORTID"));
				vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
				vo.setLogId(JUtilities.getString(crs,"LOGID"));
				vo.setBackup(JUtilities.getString(crs,"BACKUP"));
				vo.setBackup1(JUtilities.getString(crs,"BACKUP1"));
				vo.setAttr(JUtilities.getString(crs,"ATTR"));
				vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
				vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
				vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
				vo.setSysId(JUtilities.getString(crs,"SYS_ID"));
				vec.add(vo);
			}
			crs.close();
			// Normal exit after closing the row set.
			return vec;
		} catch (Exception e) {
		}
		// Exceptions are dropped, so the vector may hold only the rows read before the error.
		return vec;
	}

	/**
	 * 根据hashTable在FLOW_READ表中查询符合全部条件的数据
	 * 
	 * @param Hashtable
	 *            hashTable 将条件放入该对象
	 * @return Vector
	 */
	public Vector findAllInAnd(Hashtable hashTable) {

		// Holds one object per row that meets every condition, and stays empty if none does.
		Vector vec = new Vector();

		// Same "and" query as above, without a field list.
		String sqlSelect = MakeSql.produceSql(hashTable, "and","FLOW_READ");

		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		try {
			while (crs.next()) {
				// A separate object per row keeps every match distinct in the result.
				FlowReadVO vo = new FlowReadVO();
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setReadflag(JUtilities.getString(crs, "READFLAG"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setPara(JUtilities.getString(crs, "PARA"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setIdint(String.valueOf(JUtilities.getInt(crs, "ID_INT")));
				vo.setDraftdept(JUtilities.getString(crs, "DRAFTDEPT"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setCreatetime(JUtilities.getString(crs, "CREATETIME"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				vo.setTitle(JUtilities.getString(crs, "TITLE"));
				vo.setReadtime(JUtilities.getString(crs, "READTIME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setDraftuser(JUtilities.getString(crs, "DRAFTUSER"));
				vo.setHanddoneurl(JUtilities.getString(crs, "HANDDONEURL"));
				vo.setDocid(JUtilities.getString(crs, "DOCID"));
				vo.setFormurl(JUtilities.getString(crs, "FORMURL"));
				vo.setSortid(JUtilities.getString(crs, "SORTID"));
				vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
				vo.setLogId(JUtilities.getString(crs,"LOGID"));
				vo.setBackup(JUtilities.getString(crs,"BACKUP"));
				vo.setBackup1(JUtilities.getString(crs,"BACKUP1"));
				vo.setAttr(JUtilities.getString(crs,"ATTR"));
				vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
				vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
				vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
				vo.setSysId(JUtilities.getString(crs,"SYS_ID"));
				vec.add(vo);
			}
			crs.close();
			// Normal exit after closing the row set.
			return vec;
		} catch (Exception e) {
		}
		// Failures are swallowed, and the rows gathered so far are returned.
		return vec;
	}

	/**
	 * 根据sql字符串查询FLOW_READ表中的数据，并且只返回一条数据
	 * 
	 * @param String
	 *            sql语句字符串
	 * @return FlowReadVO
	 */
	public FlowReadVO findOnlyOne(String sqlStr) {
		// The SQL text goes to dbtool unchanged. Because the mapping below reads columns by fixed
		// names, the statement is expected to return FLOW_READ columns under those names.
		CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);

		// Starts as null, unlike the Hashtable-based single-row lookups. A query that returns no
		// rows therefore yields null, and callers must check for it before use.
		FlowReadVO vo = null;

		try {
			while (crs.next()) {
				// A new object replaces the previous reference on every row, so with several rows
				// only the one read last is returned.
				vo = new FlowReadVO();
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setReadflag(JUtilities.getString(crs, "READFLAG"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setPara(JUtilities.getString(crs, "PARA"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setIdint(String.valueOf(JUtilities.getInt(crs, "ID_INT")));
				vo.setDraftdept(JUtilities.getString(crs, "DRAFTDEPT"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setCreatetime(JUtilities.getString(crs, "CREATETIME"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				vo.setTitle(JUtilities.getString(crs, "TITLE"));
				vo.setReadtime(JUtilities.getString(crs, "READTIME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setDraftuser(JUtilities.getString(crs, "DRAFTUSER"));
				vo.setHanddoneurl(JUtilities.getString(crs, "HANDDONEURL"));
				vo.setDocid(JUtilities.getString(crs, "DOCID"));
				vo.setFormurl(JUtilities.getString(crs, "FORMURL"));
				vo.setSortid(JUtilities.getString(crs, "SORTID"));
				vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
				vo.setLogId(JUtilities.getString(crs,"LOGID"));
				vo.setBackup(JUtilities.getString(crs,"BACKUP"));
				vo.setBackup1(JUtilities.getString(crs,"BACKUP1"));
				vo.setAttr(JUtilities.getString(crs,"ATTR"));
				vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
				vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
				vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
				vo.setSysId(JUtilities.getString(crs,"SYS_ID"));
			}
			crs.close();
		} catch (Exception e) {
			// Errors are rethrown unchecked with their cause, so a failed query never comes back
			// as null or as a partial object.
			throw new RuntimeException(e);
		}
		return vo;
	}

	/**
	 * 根据sql字符串查询FLOW_READ表中的数据
	 * 
	 * @param String
	 *            sql语句字符串
	 * @return Vector
	 */
	public Vector findAll(String sqlStr) {
		// Vector for the results of caller-written SQL. It stays empty, never null, when the query
		// returns nothing.
		Vector vec = new Vector();

		// The statement runs as given, with no conditions added by this class.
		CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);

		try {
			while (crs.next()) {

				// One object per row, appended in row-set order.
				FlowReadVO vo = new FlowReadVO();
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				vo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setReadflag(JUtilities.getString(crs, "READFLAG"));
				vo.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
				vo.setPara(JUtilities.getString(crs, "PARA"));
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setIdint(String.valueOf(JUtilities.getInt(crs, "ID_INT")));
				vo.setDraftdept(JUtilities.getString(crs, "DRAFTDEPT"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setCreatetime(JUtilities.getString(crs, "CREATETIME"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				vo.setTitle(JUtilities.getString(crs, "TITLE"));
				vo.setReadtime(JUtilities.getString(crs, "READTIME"));
				vo.setOrganiseid(JUtilities.getString(crs, "ORGANISEID"));
				vo.setDraftuser(JUtilities.getString(crs, "DRAFTUSER"));
				vo.setHanddoneurl(JUtilities.getString(crs, "HANDDONEURL"));
				vo.setDocid(JUtilities.getString(crs, "DOCID"));
				vo.setFormurl(JUtilities.getString(crs, "FORMURL"));
				vo.setSortid(JUtilities.getString(crs, "SORTID"));
				vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
				vo.setLogId(JUtilities.getString(crs,"LOGID"));
				vo.setBackup(JUtilities.getString(crs,"BACKUP"));
				vo.setBackup1(JUtilities.getString(crs,"BACKUP1"));
				vo.setAttr(JUtilities.getString(crs,"ATTR"));
				vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
				vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
				vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
				vo.setSysId(JUtilities.getString(crs,"SYS_ID"));
				vec.add(vo);
			}
			crs.close();
		} catch (Exception e) {
			// Failure is rethrown unchecked, and the rows collected so far are discarded.
			throw new RuntimeException(e);
		}
		return vec;
	}

	/**
	 * 根据参数更新FLOW_READ表中符合条件的数据
	 * 
	 * @param Vector
	 *            vector 封装需要更新的值的vo对象
	 * @param Hashtable
	 *            hashTable 封装更新条件
	 * @param String []fieldArr
	 *            参数的字段名
	 * @return boolean
	 */
	public boolean Update(Vector vector, Hashtable hashTable, String cond,
			String[] fieldArr) {

		// One holder object is reused for every element. copyFrom fills it from each element in
		// turn, while the column map below is rebuilt per element, so no map entry carries over
		// from an earlier element.
		FlowReadVO vo = new FlowReadVO();
		Vector vecSql = new Vector();

		// Builds one UPDATE per element. With an empty vector no statement is built, and
		// executeSql receives an empty list.
		for (int i = 0; i < vector.size(); i++) {

			// Each element must be a FlowReadVO. Any other type makes the cast throw
			// ClassCastException here, before any statement is sent, because execution happens
			// only after the loop.
			vo.copyFrom((FlowReadVO) vector.elementAt(i));

			// A new map for each element, so its column set depends only on that element's
			// non-null properties.
			Hashtable hashField = new Hashtable();

			// hashPut adds a column only when the getter returns non-null. Properties left null
			// never reach MakeSql as columns.
			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "WORKFLOWNAME", vo.getWorkflowname());
			hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "READFLAG", vo.getReadflag());
			hashPut(hashField, "UNIQUEID", vo.getUniqueid());
			hashPut(hashField, "PARA", vo.getPara());
			hashPut(hashField, "ID", vo.getId());
			// ID_INT is written from the string form held in the object, the reverse of the
			// int-to-String conversion used when reading.
			hashPut(hashField, "ID_INT", vo.getIdint());
			hashPut(hashField, "DRAFTDEPT", vo.getDraftdept());
			hashPut(hashField, "STATTAG", vo.getStattag());
			hashPut(hashField, "CREATETIME", vo.getCreatetime());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
			hashPut(hashField, "TITLE", vo.getTitle());
			hashPut(hashField, "READTIME", vo.getReadtime());
			hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
			hashPut(hashField, "DRAFTUSER", vo.getDraftuser());
			hashPut(hashField, "HANDDONEURL", vo.getHanddoneurl());
			hashPut(hashField, "DOCID", vo.getDocid());
			hashPut(hashField, "FORMURL", vo.getFormurl());
			hashPut(hashField, "SORTID", vo.getSortid());
			hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
			hashPut(hashField, "LOGID", vo.getLogId());
			hashPut(hashField, "BACKUP", vo.getBackup());
			hashPut(hashField, "BACKUP1", vo.getBackup1());
			hashPut(hashField, "ATTR", vo.getAttr());
			hashPut(hashField, "ATTR1", vo.getAttr1());
			hashPut(hashField, "ATTR2", vo.getAttr2());
			hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
			hashPut(hashField, "SYS_ID", vo.getSysId());
            
			// The same hashTable conditions and cond text are used for every element, so every
			// statement targets the rows those conditions select. For example, two elements
			// produce two UPDATE statements with identical conditions. fieldArr is passed on to
			// MakeSql.
			String sql = MakeSql.ProduceUpdateSql("FLOW_READ", hashField,
					fieldArr, hashTable, cond);
			vecSql.add(sql);
		}
		// All statements are handed to dbtool in one call, and its boolean result is returned as
		// is.
		if (dbtool.executeSql(dbSource,vecSql)) {
			return true;
		}
		return false;
	}

	/**
	 * 根据参数更新FLOW_READ表中符合条件的数据
	 * 
	 * @param Vector
	 *            vector 封装需要更新的值的vo对象
	 * @param Hashtable
	 *            hashTable 封装更新条件
	 * @return boolean
	 */
	public boolean Update(Vector vector, Hashtable hashTable, String cond) {

		// The overload without fieldArr reuses one holder object in the same way.
		FlowReadVO vo = new FlowReadVO();
		Vector vecSql = new Vector();

		for (int i = 0; i < vector.size(); i++) {

			// The cast requires FlowReadVO elements, otherwise ClassCastException is thrown before
			// any SQL runs.
			vo.copyFrom((FlowReadVO) vector.elementAt(i));

			// A fresh column map per element.
			Hashtable hashField = new Hashtable();

			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "WORKFLOWNAME", vo.getWorkflowname());
			hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "READFLAG", vo.getReadflag());
			hashPut(hashField, "UNIQUEID", vo.getUniqueid());
			hashPut(hashField, "PARA", vo.getPara());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "ID_INT", vo.getIdint());
			hashPut(hashField, "DRAFTDEPT", vo.getDraftdept());
			hashPut(hashField, "STATTAG", vo.getStattag());
			hashPut(hashField, "CREATETIME", vo.getCreatetime());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
			hashPut(hashField, "TITLE", vo.getTitle());
			hashPut(hashField, "READTIME", vo.getReadtime());
			hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
			hashPut(hashField, "DRAFTUSER", vo.getDraftuser());
			hashPut(hashField, "HANDDONEURL", vo.getHanddoneurl());
			hashPut(hashField, "DOCID", vo.getDocid());
			hashPut(hashField, "FORMURL", vo.getFormurl());
			hashPut(hashField, "SORTID", vo.getSortid());
			hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
			hashPut(hashField, "LOGID", vo.getLogId());
			hashPut(hashField, "BACKUP", vo.getBackup());
			hashPut(hashField, "BACKUP1", vo.getBackup1());
			hashPut(hashField, "ATTR", vo.getAttr());
			hashPut(hashField, "ATTR1", vo.getAttr1());
			hashPut(hashField, "ATTR2", vo.getAttr2());
			hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
			hashPut(hashField, "SYS_ID", vo.getSysId());
            
			// Same as the other Update, except that no field list is passed, so MakeSql works only
			// from the non-null columns in hashField, the conditions and cond.
			String sql = MakeSql.ProduceUpdateSql("FLOW_READ", hashField,
					hashTable, cond);
			vecSql.add(sql);
		}
		// The whole batch of statements is submitted through one executeSql call, and that call
		// decides the returned boolean.
		if (dbtool.executeSql(dbSource, vecSql)) {
			return true;
		}
		return false;
	}
	/**
	 * 插入FLOW_READ表中的记录
	 * 
	 * @param
	 * 			vector 实体类对象集合
	 * @param 
	 *			fieldArr 需要插入实体类对象中的哪些属性值
	 * @return 
	 * 			boolean
	 */
	public boolean insert(Vector vector, String[] fieldArr) {
		// A single holder object is reused while walking the vector of objects to insert.
		FlowReadVO vo = new FlowReadVO();
		Vector vecSql = new Vector();
	    
		// One INSERT per element. An empty vector sends an empty statement list to dbtool.
		for (int i = 0; i < vector.size(); i++) {		
			// Each element is copied into the holder, so the caller's objects are only read, not
			// passed on.
			vo.copyFrom((FlowReadVO) vector.elementAt(i));

			Hashtable hashField = new Hashtable();

			// Null properties are skipped by hashPut, so each INSERT only contains the columns
			// whose values are set.
			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "WORKFLOWNAME", vo.getWorkflowname());
			hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "READFLAG", vo.getReadflag());
			hashPut(hashField, "UNIQUEID", vo.getUniqueid());
			hashPut(hashField, "PARA", vo.getPara());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "ID_INT", vo.getIdint());
			hashPut(hashField, "DRAFTDEPT", vo.getDraftdept());
			hashPut(hashField, "STATTAG", vo.getStattag());
			hashPut(hashField, "CREATETIME", vo.getCreatetime());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
			hashPut(hashField, "TITLE", vo.getTitle());
			hashPut(hashField, "READTIME", vo.getReadtime());
			hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
			hashPut(hashField, "DRAFTUSER", vo.getDraftuser());
			hashPut(hashField, "HANDDONEURL", vo.getHanddoneurl());
			hashPut(hashField, "DOCID", vo.getDocid());
			hashPut(hashField, "FORMURL", vo.getFormurl());
			hashPut(hashField, "SORTID", vo.getSortid());
			hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
			hashPut(hashField, "LOGID", vo.getLogId());
			hashPut(hashField, "BACKUP", vo.getBackup());
			hashPut(hashField, "BACKUP1", vo.getBackup1());
			hashPut(hashField, "ATTR", vo.getAttr());
			hashPut(hashField, "ATTR1", vo.getAttr1());
			hashPut(hashField, "ATTR2", vo.getAttr2());
			hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
			hashPut(hashField, "SYS_ID", vo.getSysId());
            
			// fieldArr goes to MakeSql together with the map of non-null columns. This overload
			// does not pass dbSource to MakeSql.
			String sql = MakeSql.ProduceInsertSql("FLOW_READ", hashField,
					fieldArr);
			vecSql.add(sql);
		}
		// All INSERTs go to dbtool in one call, and its boolean result is returned.
		if (dbtool.executeSql(dbSource, vecSql)) {
			return true;
		}
		return false;
	}
	/**
	 * 插入FLOW_READ表中的记录
	 * 
	 * @param
	 * 			vector 实体类对象集合
	 * @return 
	 * 			boolean
	 */
	public boolean insert(Vector vector) {
		// Batch insert without a field list, with the same reused holder.
		FlowReadVO vo = new FlowReadVO();
		Vector vecSql = new Vector();
	    
		for (int i = 0; i < vector.size(); i++) {		
			// Non-FlowReadVO elements fail at this cast before any statement is executed.
			vo.copyFrom((FlowReadVO) vector.elementAt(i));

			Hashtable hashField = new Hashtable();

			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "WORKFLOWNAME", vo.getWorkflowname());
			hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "READFLAG", vo.getReadflag());
			hashPut(hashField, "UNIQUEID", vo.getUniqueid());
			hashPut(hashField, "PARA", vo.getPara());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "ID_INT", vo.getIdint());
			hashPut(hashField, "DRAFTDEPT", vo.getDraftdept());
			hashPut(hashField, "STATTAG", vo.getStattag());
			hashPut(hashField, "CREATETIME", vo.getCreatetime());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
			hashPut(hashField, "TITLE", vo.getTitle());
			hashPut(hashField, "READTIME", vo.getReadtime());
			hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
			hashPut(hashField, "DRAFTUSER", vo.getDraftuser());
			hashPut(hashField, "HANDDONEURL", vo.getHanddoneurl());
			hashPut(hashField, "DOCID", vo.getDocid());
			hashPut(hashField, "FORMURL", vo.getFormurl());
			hashPut(hashField, "SORTID", vo.getSortid());
			hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
			hashPut(hashField, "LOGID", vo.getLogId());
			hashPut(hashField, "BACKUP", vo.getBackup());
			hashPut(hashField, "BACKUP1", vo.getBackup1());
			hashPut(hashField, "ATTR", vo.getAttr());
			hashPut(hashField, "ATTR1", vo.getAttr1());
			hashPut(hashField, "ATTR2", vo.getAttr2());
			hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
			hashPut(hashField, "SYS_ID", vo.getSysId());
            
			// Unlike the fieldArr overload, this one passes dbSource to MakeSql as the first
			// argument, along with the table name and the non-null columns.
			String sql = MakeSql.ProduceInsertSql(dbSource, "FLOW_READ", hashField);
			vecSql.add(sql);
		}
		// One executeSql call for the whole batch decides the result.
		if (dbtool.executeSql(dbSource, vecSql)) {
			return true;
		}
		return false;
	}
	/**
	 * 插入FLOW_READ表中的记录
	 * 
	 * @param
	 * 			object 实体类对象
	 * @param 
	 *			fieldArr 需要插入实体类对象中的哪些属性值
	 * @return 
	 * 			String
	 */
	public String insert(Object obj, String[] fieldArr) {
		// Inserts a single object and returns a String instead of a boolean.
		FlowReadVO vo = new FlowReadVO();
		String sSql = "";

		// The argument is typed Object but must be a FlowReadVO, otherwise the cast throws before
		// SQL is built.
		vo.copyFrom((FlowReadVO) obj);
		Hashtable hashField = new Hashtable();

		hashPut(hashField, "DEPTID", vo.getDeptid());
		hashPut(hashField, "WORKFLOWNAME", vo.getWorkflowname());
		hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
		hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
		hashPut(hashField, "READFLAG", vo.getReadflag());
		hashPut(hashField, "UNIQUEID", vo.getUniqueid());
		hashPut(hashField, "PARA", vo.getPara());
		hashPut(hashField, "ID", vo.getId());
		hashPut(hashField, "ID_INT", vo.getIdint());
		hashPut(hashField, "DRAFTDEPT", vo.getDraftdept());
		hashPut(hashField, "STATTAG", vo.getStattag());
		hashPut(hashField, "CREATETIME", vo.getCreatetime());
		hashPut(hashField, "RECORDID", vo.getRecordid());
		hashPut(hashField, "USERID", vo.getUserid());
		hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
		hashPut(hashField, "TITLE", vo.getTitle());
		hashPut(hashField, "READTIME", vo.getReadtime());
		hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
		hashPut(hashField, "DRAFTUSER", vo.getDraftuser());
		hashPut(hashField, "HANDDONEURL", vo.getHanddoneurl());
		hashPut(hashField, "DOCID", vo.getDocid());
		hashPut(hashField, "FORMURL", vo.getFormurl());
		hashPut(hashField, "SORTID", vo.getSortid());
		hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
		hashPut(hashField, "LOGID", vo.getLogId());
		hashPut(hashField, "BACKUP", vo.getBackup());
		hashPut(hashField, "BACKUP1", vo.getBackup1());
		hashPut(hashField, "ATTR", vo.getAttr());
		hashPut(hashField, "ATTR1", vo.getAttr1());
		hashPut(hashField, "ATTR2", vo.getAttr2());
		hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
		hashPut(hashField, "SYS_ID", vo.getSysId());

		// The statement is built from the non-null columns and fieldArr, without dbSource.
		sSql = MakeSql.ProduceInsertSql("FLOW_READ", hashField, fieldArr);
		// Uses the three-argument executeSql overload, whose String result is returned to the
		// caller unchanged.
		return dbtool.executeSql(dbSource, sSql, false);
	}
	/**
	 * 插入FLOW_READ表中的记录
	 * 
	 * @param
	 * 			object 实体类对象
	 * @return 
	 * 			String
	 */
	public String insert(Object obj) {
		// Single-object insert without a field list.
		FlowReadVO vo = new FlowReadVO();
		String sSql = "";

		// Cast to FlowReadVO, then copy into the local holder.
		vo.copyFrom((FlowReadVO) obj);
		Hashtable hashField = new Hashtable();

		hashPut(hashField, "DEPTID", vo.getDeptid());
		hashPut(hashField, "WORKFLOWNAME", vo.getWorkflowname());
		hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
		hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
		hashPut(hashField, "READFLAG", vo.getReadflag());
		hashPut(hashField, "UNIQUEID", vo.getUniqueid());
		hashPut(hashField, "PARA", vo.getPara());
		hashPut(hashField, "ID", vo.getId());
		hashPut(hashField, "ID_INT", vo.getIdint());
		hashPut(hashField, "DRAFTDEPT", vo.getDraftdept());
		hashPut(hashField, "STATTAG", vo.getStattag());
		hashPut(hashField, "CREATETIME", vo.getCreatetime());
		hashPut(hashField, "RECORDID", vo.getRecordid());
		hashPut(hashField, "USERID", vo.getUserid());
		hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
		hashPut(hashField, "TITLE", vo.getTitle());
		hashPut(hashField, "READTIME", vo.getReadtime());
		hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
		hashPut(hashField, "DRAFTUSER", vo.getDraftuser());
		hashPut(hashField, "HANDDONEURL", vo.getHanddoneurl());
		hashPut(hashField, "DOCID", vo.getDocid());
		hashPut(hashField, "FORMURL", vo.getFormurl());
		hashPut(hashField, "SORTID", vo.getSortid());
		hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
		hashPut(hashField, "LOGID", vo.getLogId());
		hashPut(hashField, "BACKUP", vo.getBackup());
		hashPut(hashField, "BACKUP1", vo.getBackup1());
		hashPut(hashField, "ATTR", vo.getAttr());
		hashPut(hashField, "ATTR1", vo.getAttr1());
		hashPut(hashField, "ATTR2", vo.getAttr2());
		hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
		hashPut(hashField, "SYS_ID", vo.getSysId());

		// As in the vector overload without fieldArr, dbSource is passed to MakeSql ahead of the
		// table name.
		sSql = MakeSql.ProduceInsertSql(dbSource, "FLOW_READ", hashField);
		// The String from the three-argument executeSql is passed straight back to the caller.
		return dbtool.executeSql(dbSource, sSql, false);
	}

	/**
	 * Hashtable throws NullPointerException when given a null value, so null properties are
	 * filtered out here. A property left null is then simply absent from the map that MakeSql
	 * receives, and a non-null value replaces any earlier entry under the same name.
	 */
	private void hashPut(Hashtable hash, String fieldName, Object obj) {
		if (obj != null) {
			hash.put(fieldName, obj);
		} else {
			return;
		}
	}
}
