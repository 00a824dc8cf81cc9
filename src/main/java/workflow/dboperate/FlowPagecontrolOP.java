/*
 * Maps rows of the FLOW_PAGECONTROL table to FlowPagecontrolVO objects and back again. Each finder
 * builds or takes a SELECT and runs it through the DBTool against the data source fixed at
 * creation. It then copies the ID, WORKFLOWID, TABLENAME, FIELDNAME and DISCRITION_ZN columns of
 * each row into a VO. The writers go the other way: hashPut turns each VO into a column-to-value
 * Hashtable, MakeSql renders an UPDATE or INSERT from it, and the statements go to the DBTool. The
 * or and and finders differ only in the joining word passed to MakeSql, and each overload pair
 * differs only in whether a field order array is passed along.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowPagecontrolVO;

/**
 * Instances come only from getOperateTable, since the constructor is private. No method changes
 * the fields after construction, so one instance can serve many calls.
 */
public class FlowPagecontrolOP {
	/**
	 * Taken from DBFactory when the instance is created; every query and statement of this class
	 * goes through it.
	 */
	DBTool dbtool = DBFactory.getDBTool() ;
	/**
	 * Name of the data source passed with every DBTool call, set once by the constructor.
	 */
	private String dbSource = "" ;


	private FlowPagecontrolOP(String dbSource){
		this.dbSource = dbSource  ;
	}


	/**
	 * Each call returns a new instance bound to the given data source; nothing is cached between
	 * calls.
	 */
	public static FlowPagecontrolOP getOperateTable(String dbSource){
		return new FlowPagecontrolOP(dbSource);
	}

	/**
	 * 返回一个满足任一指定条件的对象of FlowPagecontrolVO
	 * @param hashTable java.util.Hashtable   条件
	 * @param fieldArr String[]  条件中字段的顺序
	 */
	public FlowPagecontrolVO findInOrOnlyOne(Hashtable hashTable, String[] fieldArr){
		FlowPagecontrolVO vo;
		String sqlSelect = "";
		sqlSelect = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_PAGECONTROL");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		// The VO is created before the loop, so when no row matches, the caller gets an empty VO
		// rather than null.
		vo = new FlowPagecontrolVO()  ;

		try {
			// Every row overwrites the same VO, so with several matching rows the values of the
			// last row read are returned; two rows with ID 1 and then 2 yield a VO whose ID is 2.
			while (crs.next()){

				vo.setId(JUtilities.getString(crs,"ID"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setTablename(JUtilities.getString(crs,"TABLENAME"));

				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));

				vo.setDiscritionZn(JUtilities.getString(crs,"DISCRITION_ZN"));

			}
			crs.close();
			return vo ;
		}catch (Exception e){
			// Unlike the other single-result finders, a failure while reading is rethrown wrapped
			// in a RuntimeException instead of being swallowed.
			throw new RuntimeException(e);
		}

	}

	/**
	 * 返回一个满足任一指定条件的对象of FlowPagecontrolVO
	 * @param hashTable java.util.Hashtable   条件
	 */
	public FlowPagecontrolVO findInOrOnlyOne(Hashtable hashTable){
		FlowPagecontrolVO vo;
		String sqlSelect = "";
		// No field order is passed here, so MakeSql gets only the Hashtable, the joining word and
		// the table name.
		sqlSelect = MakeSql.produceSql(hashTable, "or", "FLOW_PAGECONTROL");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		vo = new FlowPagecontrolVO()  ;

		try {
			while (crs.next()){

				vo.setId(JUtilities.getString(crs,"ID"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setTablename(JUtilities.getString(crs,"TABLENAME"));

				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));

				vo.setDiscritionZn(JUtilities.getString(crs,"DISCRITION_ZN"));

			}
			crs.close();
			return vo ;
		}catch (Exception e){
			// Any failure while reading is swallowed, and the VO comes back with whatever fields
			// were set before it.
			return vo ;
		}

	}

	/**
	 * 返回满足任一指定条件的对象数组of FlowPagecontrolVO
	 * @param hashTable java.util.Hashtable   条件
	 * @param fieldArr String[]  条件中字段的顺序
	 */
	public Vector findAllInOr(Hashtable hashTable,String[] fieldArr){
		Vector vec = new Vector()  ;
		FlowPagecontrolVO vo ;
		String sqlSelect = "";
		sqlSelect = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_PAGECONTROL");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		try {
			// A fresh VO is made for each row, so every element of the vector is a separate
			// object, in result-set order.
			while (crs.next()){
				vo = new FlowPagecontrolVO()  ;

				vo.setId(JUtilities.getString(crs,"ID"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setTablename(JUtilities.getString(crs,"TABLENAME"));

				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));

				vo.setDiscritionZn(JUtilities.getString(crs,"DISCRITION_ZN"));

				vec.add(vo);
			}
			crs.close();
			return vec;
		}catch (Exception e){
			// On failure the vector holds only the rows read before it, so an empty or short
			// vector can also mean a read failed.
			return vec ;
		}

	}

	/**
	 * 返回满足任一指定条件的对象数组of FlowPagecontrolVO
	 * @param hashTable java.util.Hashtable   条件
	 */
	public Vector findAllInOr(Hashtable hashTable){
		Vector vec = new Vector()  ;
		FlowPagecontrolVO vo ;
		String sqlSelect = "";
		sqlSelect = MakeSql.produceSql(hashTable, "or", "FLOW_PAGECONTROL");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		try {
			while (crs.next()){
				vo = new FlowPagecontrolVO()  ;

				vo.setId(JUtilities.getString(crs,"ID"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setTablename(JUtilities.getString(crs,"TABLENAME"));

				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));

				vo.setDiscritionZn(JUtilities.getString(crs,"DISCRITION_ZN"));

				vec.add(vo);
			}
			crs.close();
			return vec;
		}catch (Exception e){
			return vec ;
		}

	}

	/**
	 * 返回一个精确等于满足指定条件的对象of FlowPagecontrolVO
	 * @param hashTable java.util.Hashtable   条件
	 * @param fieldArr String[]  条件中字段的顺序
	 */
	public FlowPagecontrolVO findInAndOnlyOne(Hashtable hashTable, String[] fieldArr){
		FlowPagecontrolVO vo;
		String sqlSelect = "";
		// The only change from findInOrOnlyOne is the joining word "and" given to MakeSql; reading
		// and the last-row-wins behaviour are the same.
		sqlSelect = MakeSql.produceSql(hashTable, "and", fieldArr, "FLOW_PAGECONTROL");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		vo = new FlowPagecontrolVO()  ;

		try {
			while (crs.next()){

				vo.setId(JUtilities.getString(crs,"ID"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setTablename(JUtilities.getString(crs,"TABLENAME"));

				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));

				vo.setDiscritionZn(JUtilities.getString(crs,"DISCRITION_ZN"));

			}
			crs.close();
			return vo ;
		}catch (Exception e){
			return vo ;
		}

	}

	/**
	 * 返回一个精确等于满足指定条件的对象of FlowPagecontrolVO
	 * @param hashTable java.util.Hashtable   条件
	 */
	public FlowPagecontrolVO findInAndOnlyOne(Hashtable hashTable){
		FlowPagecontrolVO vo;
		String sqlSelect = "";
		sqlSelect = MakeSql.produceSql(hashTable, "and", "FLOW_PAGECONTROL");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		vo = new FlowPagecontrolVO()  ;

		try {
			while (crs.next()){

				vo.setId(JUtilities.getString(crs,"ID"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setTablename(JUtilities.getString(crs,"TABLENAME"));

				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));

				vo.setDiscritionZn(JUtilities.getString(crs,"DISCRITION_ZN"));

			}
			crs.close();
			return vo ;
		}catch (Exception e){
			return vo ;
		}

	}

	/**
	 * 返回一个精确等于满足指定条件的对象数组of FlowPagecontrolVO
	 * @param hashTable java.util.Hashtable   条件
	 * @param fieldArr String[]  条件中字段的顺序
	 */
	public Vector findAllInAnd(Hashtable hashTable,String[] fieldArr){
		Vector vec = new Vector()  ;
		FlowPagecontrolVO vo ;
		String sqlSelect = "";
		sqlSelect = MakeSql.produceSql(hashTable, "and", fieldArr, "FLOW_PAGECONTROL");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		try {
			while (crs.next()){
				vo = new FlowPagecontrolVO()  ;

				vo.setId(JUtilities.getString(crs,"ID"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setTablename(JUtilities.getString(crs,"TABLENAME"));

				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));

				vo.setDiscritionZn(JUtilities.getString(crs,"DISCRITION_ZN"));

				vec.add(vo);
			}
			crs.close();
			return vec;
		}catch (Exception e){
			return vec ;
		}

	}

	/**
	 * 返回一个精确等于满足指定条件的对象数组of FlowPagecontrolVO
	 * @param hashTable java.util.Hashtable   条件
	 */
	public Vector findAllInAnd(Hashtable hashTable){
		Vector vec = new Vector()  ;
		FlowPagecontrolVO vo ;
		String sqlSelect = "";
		// Same row mapping as findAllInOr, with "and" as the joining word and no field order.
		sqlSelect = MakeSql.produceSql(hashTable, "and", "FLOW_PAGECONTROL");
		CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
		try {
			while (crs.next()){
				vo = new FlowPagecontrolVO()  ;

				vo.setId(JUtilities.getString(crs,"ID"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setTablename(JUtilities.getString(crs,"TABLENAME"));

				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));

				vo.setDiscritionZn(JUtilities.getString(crs,"DISCRITION_ZN"));

				vec.add(vo);
			}
			crs.close();
			return vec;
		}catch (Exception e){
			return vec ;
		}

	}

	/**
	 * 返回符合sql语句的唯一一个对象of FlowPagecontrolVO
	 * @param sqlStr sql查询语句
	 */
	public FlowPagecontrolVO findOnlyOne(String sqlStr){
		// Starts as null, so a query matching no row returns null, unlike the and and or single
		// finders, which return an empty VO.
		FlowPagecontrolVO vo = null;
		CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
		try {
			// sqlStr is run exactly as given. Columns are read by name, so the query should return
			// ID, WORKFLOWID, TABLENAME, FIELDNAME and DISCRITION_ZN. With several rows, the last
			// one wins because vo is replaced on each pass.
			while (crs.next()){
				vo = new FlowPagecontrolVO()  ;

				vo.setId(JUtilities.getString(crs,"ID"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setTablename(JUtilities.getString(crs,"TABLENAME"));

				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));

				vo.setDiscritionZn(JUtilities.getString(crs,"DISCRITION_ZN"));

			}
			crs.close();
			return vo ;
		}catch (Exception e){
			return vo ;
		}

	}


	/**
	 * 返回符合sql语句的所有对象数组of FlowPagecontrolVO
	 * @param sqlStr sql查询语句
	 */
	public Vector findAll(String sqlStr){
		Vector vec = new Vector()  ;
		CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
		try {
			while (crs.next()){
				FlowPagecontrolVO vo = new FlowPagecontrolVO()  ;

				vo.setId(JUtilities.getString(crs,"ID"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setTablename(JUtilities.getString(crs,"TABLENAME"));

				vo.setFieldname(JUtilities.getString(crs,"FIELDNAME"));

				vo.setDiscritionZn(JUtilities.getString(crs,"DISCRITION_ZN"));

				vec.add(vo);
			}
			crs.close();
			return vec ;
		}catch (Exception e){
			// Read failures surface here as a RuntimeException, while findAllInOr and findAllInAnd
			// return a partial vector instead.
			throw new RuntimeException(e);
		}

	}

	/**
	 * Builds one UPDATE per VO in vector and sends them all in a single executeSql call. For every
	 * statement, hashTable and cond go to MakeSql unchanged and fieldArr sets the field order. An
	 * empty vector hands an empty statement list to executeSql.
	 */
	public boolean Update(Vector vector,  Hashtable hashTable,String cond,String[]fieldArr){
		int i ;
		// One VO is reused as a scratch copy for each element through copyFrom. Each element must
		// be a FlowPagecontrolVO, or the cast throws ClassCastException.
		FlowPagecontrolVO vo = new FlowPagecontrolVO();
		Vector vecSql = new Vector();
		for(i=0;i<vector.size();i++){
			vo.copyFrom((FlowPagecontrolVO)vector.elementAt(i));
			// A new Hashtable per element keeps the columns of one row out of the next row's
			// statement.
			Hashtable hashField = new Hashtable();
			hashPut(hashField,"ID" , vo.getId());
			hashPut(hashField,"WORKFLOWID" , vo.getWorkflowid());
			hashPut(hashField,"TABLENAME" , vo.getTablename());
			hashPut(hashField,"FIELDNAME" , vo.getFieldname());
			hashPut(hashField,"DISCRITION_ZN" , vo.getDiscritionZn());
			String sql = MakeSql.ProduceUpdateSql("FLOW_PAGECONTROL", hashField, fieldArr, hashTable, cond);
			vecSql.add(sql);
		}
		// The batch reports a single boolean, so a false result does not say which statement
		// failed.
		if(dbtool.executeSql(dbSource, vecSql)){
			return true;
		}else{
			return false;
		}
	}


	/**
	 * Same as the overload above, except that MakeSql gets no field order.
	 */
	public boolean Update(Vector vector, Hashtable hashTable, String cond){
		int i;
		FlowPagecontrolVO vo = new FlowPagecontrolVO();
		Vector vecSql = new Vector();
		for (i = 0; i < vector.size(); i++) {
			vo.copyFrom((FlowPagecontrolVO) vector.elementAt(i));
			Hashtable hashField = new Hashtable();
			hashPut(hashField,"ID" , vo.getId());
			hashPut(hashField,"WORKFLOWID" , vo.getWorkflowid());
			hashPut(hashField,"TABLENAME" , vo.getTablename());
			hashPut(hashField,"FIELDNAME" , vo.getFieldname());
			hashPut(hashField,"DISCRITION_ZN" , vo.getDiscritionZn());
			String sql = MakeSql.ProduceUpdateSql("FLOW_PAGECONTROL", hashField, hashTable, cond);
			vecSql.add(sql);
		}
		if (dbtool.executeSql(dbSource, vecSql)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 插入一个对象数组of FlowPagecontrolVO
	 * @param vector FlowPagecontrolVO
	 * @param fieldArr String[]  条件中字段的顺序
	 * @return boolean 是否执行成功
	 */
	public boolean insert(Vector vector,	String[] fieldArr)	{
		int i;
		FlowPagecontrolVO vo = new FlowPagecontrolVO();
		Vector vecSql = new Vector();
		for (i = 0; i < vector.size(); i++) {
			vo.copyFrom((FlowPagecontrolVO) vector.elementAt(i));
			Hashtable hashField = new Hashtable();
			hashPut(hashField,"ID" , vo.getId());
			hashPut(hashField,"WORKFLOWID" , vo.getWorkflowid());
			hashPut(hashField,"TABLENAME" , vo.getTablename());
			hashPut(hashField,"FIELDNAME" , vo.getFieldname());
			hashPut(hashField,"DISCRITION_ZN" , vo.getDiscritionZn());
			// Field order comes from fieldArr here, while the overload without it passes dbSource
			// to MakeSql instead.
			String sql = MakeSql.ProduceInsertSql("FLOW_PAGECONTROL", hashField, fieldArr);
			vecSql.add(sql);
		}
		if (dbtool.executeSql(dbSource, vecSql)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 插入一个对象数组of FlowPagecontrolVO
	 * @param vector Vector
	 * @return boolean 是否执行成功
	 */
	public boolean insert(Vector vector) {
		int i;
		FlowPagecontrolVO vo = new FlowPagecontrolVO();
		Vector vecSql = new Vector();
		for (i = 0; i < vector.size(); i++) {
			vo.copyFrom((FlowPagecontrolVO) vector.elementAt(i));
			Hashtable hashField = new Hashtable();
			hashPut(hashField,"ID" , vo.getId());
			hashPut(hashField,"WORKFLOWID" , vo.getWorkflowid());
			hashPut(hashField,"TABLENAME" , vo.getTablename());
			hashPut(hashField,"FIELDNAME" , vo.getFieldname());
			hashPut(hashField,"DISCRITION_ZN" , vo.getDiscritionZn());
			// dbSource is passed to MakeSql as well as to executeSql, unlike the fieldArr
			// overload.
			String sql = MakeSql.ProduceInsertSql(dbSource,
					"FLOW_PAGECONTROL", hashField);
			vecSql.add(sql);
		}
		if (dbtool.executeSql(dbSource, vecSql)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 插入一个对象of FlowPagecontrolVO
	 * @param obj FlowPagecontrolVO
	 * @param fieldArr String[]  条件中字段的顺序
	 * @return String	executeSql的返回值
	 */
	public String insert(Object obj,String[]fieldArr)	{
		// Inserts a single VO and, unlike the vector forms, returns the String from the
		// three-argument executeSql instead of a boolean; the false flag is passed through
		// unchanged.
		FlowPagecontrolVO vo = new FlowPagecontrolVO();
		String sSql = "";
		// obj must be a FlowPagecontrolVO; any other type fails this cast with ClassCastException
		// before any SQL is built.
		vo.copyFrom((FlowPagecontrolVO) obj);
		Hashtable hashField = new Hashtable();
		hashPut(hashField,"ID" , vo.getId());
		hashPut(hashField,"WORKFLOWID" , vo.getWorkflowid());
		hashPut(hashField,"TABLENAME" , vo.getTablename());
		hashPut(hashField,"FIELDNAME" , vo.getFieldname());
		hashPut(hashField,"DISCRITION_ZN" , vo.getDiscritionZn());
		sSql = MakeSql.ProduceInsertSql("FLOW_PAGECONTROL", hashField, fieldArr);
		return dbtool.executeSql(dbSource, sSql,false);
	}

	/**
	 * 插入一个对象of FlowPagecontrolVO
	 * @param obj FlowPagecontrolVO
	 * @return String	executeSql的返回值
	 */
	public	String insert(Object obj){
		FlowPagecontrolVO vo = new FlowPagecontrolVO();
		String sSql = "";
		vo.copyFrom((FlowPagecontrolVO) obj);
		Hashtable hashField = new Hashtable();
		hashPut(hashField,"ID" , vo.getId());
		hashPut(hashField,"WORKFLOWID" , vo.getWorkflowid());
		hashPut(hashField,"TABLENAME" , vo.getTablename());
		hashPut(hashField,"FIELDNAME" , vo.getFieldname());
		hashPut(hashField,"DISCRITION_ZN" , vo.getDiscritionZn());
		sSql = MakeSql.ProduceInsertSql(dbSource,
				"FLOW_PAGECONTROL", hashField);
		// Same single-row path as above, but MakeSql gets dbSource instead of a field order.
		return dbtool.executeSql(dbSource, sSql,false);
	}

	/**
	 * 仅在值非空时放入hash
	 */
	 private void hashPut(Hashtable hash ,String fieldName ,Object obj){
		 // java.util.Hashtable throws NullPointerException on a null value, so null VO fields are
		 // skipped here and those columns are absent from the map given to MakeSql.
		 if(obj != null){
			 hash.put(fieldName,obj);
		 }else{
			 return ;
		 }
	 }

}
