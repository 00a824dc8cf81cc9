/*
 * Maps rows of the FLOW_IDEASIGN_TEMP table to FlowIdeasignTempVO objects and back. Read methods
 * either have MakeSql build a SELECT from a column/value Hashtable joined by "or" or "and", or
 * take a ready SQL string. They run it with DBTool.querySql and copy ten named columns of each row
 * into a VO. Write methods turn each VO into a column/value Hashtable, leaving out null
 * properties, have MakeSql build INSERT or UPDATE text, and pass it to DBTool.executeSql.
 * Instances come only from getOperateTable, and every query and statement of an instance goes to
 * the data source name given there.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowIdeasignTempVO;

/**
 * Holds no row state between calls. Its only fields are the DBTool and the data source name, both
 * set in the constructor, so one instance can serve any number of reads and writes in any order.
 */
public class FlowIdeasignTempOP {
	/**
	 * Taken from DBFactory once in the constructor; every query and statement of this instance
	 * goes through it.
	 */
	DBTool dbtool;
	/**
	 * Data source name passed to every querySql and executeSql call; the empty initial value is
	 * always replaced in the constructor.
	 */
	private String dbSource = "";
	
	/**
	 * Private, so getOperateTable is the only way to obtain an instance.
	 */
	private FlowIdeasignTempOP(String dbSource) {
		dbtool = DBFactory.getDBTool();
		this.dbSource = dbSource;
	}

	/**
	 * Builds a new instance on each call and caches nothing, so two calls with the same name give
	 * two separate objects.
	 */
	public static FlowIdeasignTempOP getOperateTable(String dbSource) {
		return new FlowIdeasignTempOP(dbSource);
	}
	
	/**
	 * 按指定条件集合（or）查找一条匹配的记录
	 * @param hashTable
	 * @param fieldArr
	 * @return
	 */
	public FlowIdeasignTempVO findInOrOnlyOne(Hashtable hashTable, String[] fieldArr) {
		// fieldArr is passed to MakeSql unchanged, together with the condition map and the joiner
		// "or".
		String sqlSelect =  MakeSql.produceSql(hashTable, "or", fieldArr,"FLOW_IDEASIGN_TEMP");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		// Created before the loop and filled in place, so when several rows match, each row
		// overwrites the previous one and the last row's values are returned. With no rows, an
		// empty but non-null VO comes back.
		FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
		// Any exception while reading is rethrown wrapped in a RuntimeException; close is then
		// skipped, because it sits after the loop inside the try.
		try{
			while(crs.next()){
				vo.setTime(JUtilities.getString(crs,"TIME"));
				vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
				vo.setIdeasigntag(JUtilities.getString(crs,"IDEASIGNTAG"));
				vo.setUserid(JUtilities.getString(crs,"USERID"));
				vo.setId(JUtilities.getString(crs,"ID"));
				vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
				vo.setTemp(JUtilities.getString(crs,"TEMP"));
				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));
				vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
				vo.setIdeaattr(JUtilities.getString(crs,"IDEAATTR"));
			}
			crs.close();
			return vo;
		}catch(Exception e){ throw new RuntimeException(e); }
	}

	/**
	 * 按指定条件集合（条件，值）查找一条匹配的记录(or ）
	 * @param hashTable
	 * @return
	 */
	public FlowIdeasignTempVO findInOrOnlyOne(Hashtable hashTable){
		// Same lookup as the overload above, but MakeSql gets no field array.
		String sqlSelect =  MakeSql.produceSql(hashTable, "or","FLOW_IDEASIGN_TEMP");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
		try{
			while(crs.next()){
				vo.setTime(JUtilities.getString(crs,"TIME"));
				vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
				vo.setIdeasigntag(JUtilities.getString(crs,"IDEASIGNTAG"));
				vo.setUserid(JUtilities.getString(crs,"USERID"));
				vo.setId(JUtilities.getString(crs,"ID"));
				vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
				vo.setTemp(JUtilities.getString(crs,"TEMP"));
				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));
				vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
				vo.setIdeaattr(JUtilities.getString(crs,"IDEAATTR"));
			}
			crs.close();
			return vo;
		}catch(Exception e){}
		return vo;
	}

	/**
	 * 按指定条件集合（or）查找多条匹配的记录
	 * @param hashTable
	 * @param fieldArr
	 * @return
	 */
	public Vector findAllInOr(Hashtable hashTable, String[] fieldArr) {
		Vector vec = new Vector();
		// Same query building as findInOrOnlyOne with a field array; only the result handling
		// differs.
		String sqlSelect =  MakeSql.produceSql(hashTable, "or", fieldArr,"FLOW_IDEASIGN_TEMP");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		try{
			while(crs.next()){
				// A fresh VO per row, so each Vector element is a separate object. With no rows
				// the Vector comes back empty, not null.
				FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
				vo.setTime(JUtilities.getString(crs,"TIME"));
				vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
				vo.setIdeasigntag(JUtilities.getString(crs,"IDEASIGNTAG"));
				vo.setUserid(JUtilities.getString(crs,"USERID"));
				vo.setId(JUtilities.getString(crs,"ID"));
				vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
				vo.setTemp(JUtilities.getString(crs,"TEMP"));
				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));
				vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
				vo.setIdeaattr(JUtilities.getString(crs,"IDEAATTR"));
				vec.add(vo);
			}
			crs.close();
			return vec;
		}catch(Exception e){ throw new RuntimeException(e); }
	}

	/**
	 * 按指定条件集合（条件，值）查找多条匹配的记录(or ）
	 * @param hashTable
	 * @return
	 */
	public Vector findAllInOr(Hashtable hashTable){
		Vector vec = new Vector();
		// Built without a field array, like the single-argument findInOrOnlyOne.
		String sqlSelect =  MakeSql.produceSql(hashTable, "or","FLOW_IDEASIGN_TEMP");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		try{
			while(crs.next()){
				FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
				vo.setTime(JUtilities.getString(crs,"TIME"));
				vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
				vo.setIdeasigntag(JUtilities.getString(crs,"IDEASIGNTAG"));
				vo.setUserid(JUtilities.getString(crs,"USERID"));
				vo.setId(JUtilities.getString(crs,"ID"));
				vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
				vo.setTemp(JUtilities.getString(crs,"TEMP"));
				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));
				vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
				vo.setIdeaattr(JUtilities.getString(crs,"IDEAATTR"));
				vec.add(vo);
			}
			crs.close();
			return vec;
		}catch(Exception e){}
		return vec;
	}

	/**
	 * 按指定条件集合（and）查找一条匹配的数据
	 * @param hashTable
	 * @param fieldArr
	 * @return
	 */
	public FlowIdeasignTempVO findInAndOnlyOne(Hashtable hashTable,String[] fieldArr){
		// Same as findInOrOnlyOne with a field array, except that the joiner handed to MakeSql is
		// "and" instead of "or".
		String sqlSelect =  MakeSql.produceSql(hashTable, "and",fieldArr, "FLOW_IDEASIGN_TEMP");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		// As with the or lookup, the last matching row wins, and no match yields an empty non-null
		// VO.
		FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
		try{
			while(crs.next()){
				vo.setTime(JUtilities.getString(crs,"TIME"));
				vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
				vo.setIdeasigntag(JUtilities.getString(crs,"IDEASIGNTAG"));
				vo.setUserid(JUtilities.getString(crs,"USERID"));
				vo.setId(JUtilities.getString(crs,"ID"));
				vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
				vo.setTemp(JUtilities.getString(crs,"TEMP"));
				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));
				vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
				vo.setIdeaattr(JUtilities.getString(crs,"IDEAATTR"));
			}
			crs.close();
			return vo;
		}catch(Exception e){ throw new RuntimeException(e); }
	}

	/**
	 * 按指定条件集合（条件，值）查找一条匹配的记录(and ）
	 * @param hashTable
	 * @return
	 */
	public FlowIdeasignTempVO findInAndOnlyOne(Hashtable hashTable){
		// The "and" counterpart of the single-argument or lookup; no field array reaches MakeSql.
		String sqlSelect =  MakeSql.produceSql(hashTable, "and","FLOW_IDEASIGN_TEMP");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
		try{
			while(crs.next()){
				vo.setTime(JUtilities.getString(crs,"TIME"));
				vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
				vo.setIdeasigntag(JUtilities.getString(crs,"IDEASIGNTAG"));
				vo.setUserid(JUtilities.getString(crs,"USERID"));
				vo.setId(JUtilities.getString(crs,"ID"));
				vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
				vo.setTemp(JUtilities.getString(crs,"TEMP"));
				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));
				vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
				vo.setIdeaattr(JUtilities.getString(crs,"IDEAATTR"));
			}
			crs.close();
			return vo;
		}catch(Exception e){}
		return vo;
	}


	/**
	 * 按指定条件集合（and）查找多条匹配的数据
	 * @param hashTable
	 * @param fieldArr
	 * @return
	 */
	public Vector findAllInAnd(Hashtable hashTable,String[] fieldArr){
		Vector vec = new Vector();
		// Collects every row into its own VO, like findAllInOr, with conditions joined by "and".
		String sqlSelect =  MakeSql.produceSql(hashTable, "and",fieldArr,"FLOW_IDEASIGN_TEMP");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		try{
			while(crs.next()){
				FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
				vo.setTime(JUtilities.getString(crs,"TIME"));
				vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
				vo.setIdeasigntag(JUtilities.getString(crs,"IDEASIGNTAG"));
				vo.setUserid(JUtilities.getString(crs,"USERID"));
				vo.setId(JUtilities.getString(crs,"ID"));
				vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
				vo.setTemp(JUtilities.getString(crs,"TEMP"));
				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));
				vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
				vo.setIdeaattr(JUtilities.getString(crs,"IDEAATTR"));

				vec.add(vo);
			}
			crs.close();
			return vec;
		}catch(Exception e){ throw new RuntimeException(e); }
	}

	/**
	 * 按指定条件集合（条件，值）查找多条匹配的记录(and ）
	 * @param hashTable
	 * @return
	 */
	public Vector findAllInAnd(Hashtable hashTable){
		Vector vec = new Vector();
		// No field array is passed; otherwise identical to the overload above.
		String sqlSelect =  MakeSql.produceSql(hashTable, "and","FLOW_IDEASIGN_TEMP");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		try{
			while(crs.next()){
				FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
				vo.setTime(JUtilities.getString(crs,"TIME"));
				vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
				vo.setIdeasigntag(JUtilities.getString(crs,"IDEASIGNTAG"));
				vo.setUserid(JUtilities.getString(crs,"USERID"));
				vo.setId(JUtilities.getString(crs,"ID"));
				vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
				vo.setTemp(JUtilities.getString(crs,"TEMP"));
				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));
				vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
				vo.setIdeaattr(JUtilities.getString(crs,"IDEAATTR"));

				vec.add(vo);
			}
			crs.close();
			return vec;
		}catch(Exception e){}
		return vec;
	}

	/**
	 * 查询出一条数据
	 * @param sqlStr
	 * @return
	 */
	public FlowIdeasignTempVO findOnlyOne(String sqlStr){
		// sqlStr is sent to querySql exactly as given; the ten column names below are looked up in
		// whatever that query selects.
		CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
		// Starts as null, unlike the Hashtable lookups, so a query with no rows returns null. A
		// new VO is made for each row and only the last one is kept.
		FlowIdeasignTempVO vo = null;
		try{
			while (crs.next()) {
				vo = new FlowIdeasignTempVO();
				vo.setTime(JUtilities.getString(crs,"TIME"));
				vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
				vo.setIdeasigntag(JUtilities.getString(crs,"IDEASIGNTAG"));
				vo.setUserid(JUtilities.getString(crs,"USERID"));
				vo.setId(JUtilities.getString(crs,"ID"));
				vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
				vo.setTemp(JUtilities.getString(crs,"TEMP"));
				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));
				vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
				vo.setIdeaattr(JUtilities.getString(crs,"IDEAATTR"));
			}
			crs.close();
			return vo;
		}catch(Exception e){ throw new RuntimeException(e); }
	}

	/**
	 * 查询出数据集合
	 * @param sqlStr
	 * @return
	 */
	public Vector findAll(String sqlStr){
		Vector vec = new Vector();
		// The caller's SQL runs unchanged; each resulting row becomes one VO, and an empty result
		// gives an empty Vector.
		CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
		try{
			while (crs.next()) {
				FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
				vo.setTime(JUtilities.getString(crs,"TIME"));
				vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
				vo.setIdeasigntag(JUtilities.getString(crs,"IDEASIGNTAG"));
				vo.setUserid(JUtilities.getString(crs,"USERID"));
				vo.setId(JUtilities.getString(crs,"ID"));
				vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
				vo.setTemp(JUtilities.getString(crs,"TEMP"));
				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));
				vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
				vo.setIdeaattr(JUtilities.getString(crs,"IDEAATTR"));
				vec.add(vo);
			}
			crs.close();
			return vec;
		}catch(Exception e){ throw new RuntimeException(e); }
	}

	/**
	 * 按指定条件修改数据
	 * 
	 * @param vector
	 * @param hashTable
	 * @param cond
	 * @param fieldArr
	 * @return
	 */
	public boolean Update(Vector vector, Hashtable hashTable, String cond,String[] fieldArr) {
		// One VO is reused for every element, with copyFrom called on each in turn. A new
		// hashField is built on each pass, so no column from an earlier element carries into the
		// next statement.
		FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
		Vector vecSql = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			// An element of any other type stops the method with a ClassCastException before any
			// statement is executed.
			vo.copyFrom((FlowIdeasignTempVO) vector.elementAt(i));
			Hashtable hashField = new Hashtable();
			// hashPut leaves out null properties. For example, a VO with only ID and TEMP set
			// gives a two-entry map, and only those two columns reach ProduceUpdateSql.
			hashPut(hashField, "TIME", vo.getTime());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "IDEASIGNTAG", vo.getIdeasigntag());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "TEMP", vo.getTemp());
			hashPut(hashField, "FIELDNAME", vo.getFieldname());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "IDEAATTR", vo.getIdeaattr());
			// hashTable, cond and fieldArr are the same for every element; only hashField changes
			// from one statement to the next.
			String sql = MakeSql.ProduceUpdateSql("FLOW_IDEASIGN_TEMP", hashField, fieldArr, hashTable, cond);
			vecSql.add(sql);
		}
		// All statements are collected first and sent in one executeSql call, and the method
		// returns the boolean that call gives. Example: a Vector of three VOs yields three strings
		// from ProduceUpdateSql in a single call.
		if (dbtool.executeSql(dbSource, vecSql)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 按指定条件修改数据
	 * 
	 * @param vector
	 * @param hashTable
	 * @param cond
	 * @return
	 */
	public boolean Update(Vector vector, Hashtable hashTable, String cond) {
		// Same per-element build as the overload above, but without a field array.
		FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
		Vector vecSql = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			vo.copyFrom((FlowIdeasignTempVO) vector.elementAt(i));
			Hashtable hashField = new Hashtable();
			hashPut(hashField, "TIME", vo.getTime());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "IDEASIGNTAG", vo.getIdeasigntag());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "TEMP", vo.getTemp());
			hashPut(hashField, "FIELDNAME", vo.getFieldname());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "IDEAATTR", vo.getIdeaattr());
			// MakeSql receives the field map, condition map and cond, with no field array.
			String sql = MakeSql.ProduceUpdateSql("FLOW_IDEASIGN_TEMP", hashField, hashTable, cond);
			vecSql.add(sql);
		}
		// The whole batch goes to executeSql at once; its boolean is returned unchanged.
		if (dbtool.executeSql(dbSource, vecSql)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 添加VO向量里的数据
	 * 
	 * @param vector
	 * @param fieldArr
	 * @return
	 */
	public boolean insert(Vector vector, String fieldArr[]) {
		// Reused for each element through copyFrom, as in Update; each element yields one string
		// from ProduceInsertSql.
		FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
		Vector vecSql = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			vo.copyFrom((FlowIdeasignTempVO) vector.elementAt(i));
			Hashtable hashField = new Hashtable();
			hashPut(hashField, "TIME", vo.getTime());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "IDEASIGNTAG", vo.getIdeasigntag());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "TEMP", vo.getTemp());
			hashPut(hashField, "FIELDNAME", vo.getFieldname());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "IDEAATTR", vo.getIdeaattr());
			// fieldArr is passed unchanged for every element; only the column map differs between
			// statements.
			String sql = MakeSql.ProduceInsertSql("FLOW_IDEASIGN_TEMP", hashField, fieldArr);
			vecSql.add(sql);
		}
		// Executes the collected statements in one call; an element that fails the cast stops the
		// method before this point.
		if (dbtool.executeSql(dbSource, vecSql)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 添加VO向量里的数据，vo中某个属性为空时使用数据库默认设定值
	 * 
	 * @param vector
	 * @return
	 */
	public boolean insert(Vector vector) {
		FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
		Vector vecSql = new Vector();
		for (int i = 0; i < vector.size(); i++) {
			vo.copyFrom((FlowIdeasignTempVO) vector.elementAt(i));
			Hashtable hashField = new Hashtable();
			hashPut(hashField, "TIME", vo.getTime());
			hashPut(hashField, "RECORDID", vo.getRecordid());
			hashPut(hashField, "IDEASIGNTAG", vo.getIdeasigntag());
			hashPut(hashField, "USERID", vo.getUserid());
			hashPut(hashField, "ID", vo.getId());
			hashPut(hashField, "DEPTID", vo.getDeptid());
			hashPut(hashField, "TEMP", vo.getTemp());
			hashPut(hashField, "FIELDNAME", vo.getFieldname());
			hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
			hashPut(hashField, "IDEAATTR", vo.getIdeaattr());
			// This overload also passes the data source name to ProduceInsertSql, unlike the
			// field-array overload.
			String sql = MakeSql.ProduceInsertSql(this.dbSource, "FLOW_IDEASIGN_TEMP", hashField);
			vecSql.add(sql);
		}
		// Uses this.dbSource, the same field that the other methods read as dbSource.
		if (dbtool.executeSql(this.dbSource, vecSql)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 添加VO数据
	 * 
	 * @param obj
	 * @param fieldArr
	 * @return
	 */
	public String insert(Object obj, String fieldArr[]) {
		FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
		String sSql = "";
		// The argument is declared as Object, but anything other than a FlowIdeasignTempVO fails
		// here with a ClassCastException.
		vo.copyFrom((FlowIdeasignTempVO) obj);
		Hashtable hashField = new Hashtable();
		hashPut(hashField, "TIME", vo.getTime());
		hashPut(hashField, "RECORDID", vo.getRecordid());
		hashPut(hashField, "IDEASIGNTAG", vo.getIdeasigntag());
		hashPut(hashField, "USERID", vo.getUserid());
		hashPut(hashField, "ID", vo.getId());
		hashPut(hashField, "DEPTID", vo.getDeptid());
		hashPut(hashField, "TEMP", vo.getTemp());
		hashPut(hashField, "FIELDNAME", vo.getFieldname());
		hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
		hashPut(hashField, "IDEAATTR", vo.getIdeaattr());
		// Builds one INSERT text for the single VO, with fieldArr passed unchanged.
		sSql = MakeSql.ProduceInsertSql("FLOW_IDEASIGN_TEMP", hashField, fieldArr);
		// Returns the String from the three-argument executeSql as is, with false passed as its
		// last argument; nothing here checks or converts that result.
		return dbtool.executeSql(dbSource, sSql, false);
	}
	
	/**
	 * 添加VO数据，vo中某个属性为空时使用数据库默认设定值
	 * 
	 * @param obj
	 * @return
	 */
	public String insert(Object obj) {
		FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
		String sSql = "";
		// Same single-object path as above, but the column list comes only from the non-null
		// properties.
		vo.copyFrom((FlowIdeasignTempVO) obj);
		Hashtable hashField = new Hashtable();
		hashPut(hashField, "TIME", vo.getTime());
		hashPut(hashField, "RECORDID", vo.getRecordid());
		hashPut(hashField, "IDEASIGNTAG", vo.getIdeasigntag());
		hashPut(hashField, "USERID", vo.getUserid());
		hashPut(hashField, "ID", vo.getId());
		hashPut(hashField, "DEPTID", vo.getDeptid());
		hashPut(hashField, "TEMP", vo.getTemp());
		hashPut(hashField, "FIELDNAME", vo.getFieldname());
		hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
		hashPut(hashField, "IDEAATTR", vo.getIdeaattr());
		// The data source name goes to ProduceInsertSql here, as in the Vector overload without a
		// field array.
		sSql = MakeSql.ProduceInsertSql(this.dbSource, "FLOW_IDEASIGN_TEMP", hashField);
		// As in the overload above, the String result of executeSql is returned without any check.
		return dbtool.executeSql(dbSource, sSql, false);
	}
	
	/**
	 * 将插入的字段和值放入哈希表
	 * @param hash
	 * @param fieldName
	 * @param obj
	 */
	private void hashPut(Hashtable hash,String fieldName,Object obj){
		// Hashtable throws a NullPointerException on a null value, so null properties are left out
		// of the map. An absent key means MakeSql never sees that column.
		if(obj != null) hash.put(fieldName, obj);
		else return ;
	}
}
