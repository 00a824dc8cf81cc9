/*
 * Reads and writes rows of the FLOW_DECISION table for whichever data source name an instance was
 * created with. For queries, MakeSql turns a Hashtable of column conditions, joined with "or" or
 * "and" and optionally limited to selected fields, into SQL. DBTool runs it, and the seven columns
 * of each row are copied into a FlowDecisionVO. Writes go the other way: each VO's non-null fields
 * become a Hashtable, MakeSql builds insert or update statements from it, and DBTool executes them
 * either as one batch or singly. Read failures are printed and swallowed, and whatever result was
 * built so far is returned.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowDecisionVO;

public class FlowDecisionOP {
	/**
	 * Obtained from DBFactory when the instance is created; every query and execute in this class
	 * goes through it.
	 */
	DBTool dbtool = DBFactory.getDBTool();
	/**
	 * Passed as the first argument of every DBTool call, so all operations of one instance hit the
	 * same source; set only by the constructor.
	 */
	private String dbSource = "";
	
	/**
	 * Private, so getOperateTable is the only way to obtain an instance.
	 */
	private FlowDecisionOP(String dSource) {
		this.dbSource = dSource;
	}
	
	/**
	 * Builds a new instance on each call; nothing is cached or shared between instances.
	 */
	public static FlowDecisionOP getOperateTable(String dSource) {
		return new FlowDecisionOP(dSource);
	}
	
	// 条件为or 指定字段
	public FlowDecisionVO findInOrOnlyOne(Hashtable hsht,String[] slctdField) {
		String sSql = MakeSql.produceSql(hsht,"or",slctdField,"FLOW_DECISION");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		// Created before the query, so when no row matches, the caller gets an empty VO rather
		// than null, unlike findOnlyOne.
		FlowDecisionVO vo = new FlowDecisionVO();
		try {
			// The same vo is overwritten for each row, so with several matches the last row wins;
			// for example, rows with DECISIONID "a" then "b" return "b".
			while (crs.next()) {
				vo.setIsdisplay(JUtilities.getString(crs,"ISDISPLAY"));
				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
				vo.setDisplayformat(JUtilities.getString(crs,"DISPLAYFORMAT"));
				vo.setDisplaycontent(JUtilities.getString(crs,"DISPLAYCONTENT"));
				vo.setDecisiondes(JUtilities.getString(crs,"DECISIONDES"));
				vo.setDecisionid(JUtilities.getString(crs,"DECISIONID"));
				vo.setDecisionname(JUtilities.getString(crs,"DECISIONNAME"));
			}
			// Reached only on the normal path; an exception inside the loop skips the close and
			// falls through to the catch.
			crs.close();
			
			return vo;
		} catch(Exception e){
			// The exception is only printed; the caller gets the vo as it stood, possibly filled
			// from an earlier row, with no sign of failure.
			e.printStackTrace();
		}
		return vo;
		}
	// 条件为or 全部字段
	public FlowDecisionVO findInOrOnlyOne(Hashtable hsht) {
		// Same as the selected-field variant, but MakeSql is asked for all columns of the table.
		String sSql = MakeSql.produceSql(hsht,"or","FLOW_DECISION");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		FlowDecisionVO vo = new FlowDecisionVO();
		try {
			while (crs.next()) {
				vo.setIsdisplay(JUtilities.getString(crs,"ISDISPLAY"));
				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
				vo.setDisplayformat(JUtilities.getString(crs,"DISPLAYFORMAT"));
				vo.setDisplaycontent(JUtilities.getString(crs,"DISPLAYCONTENT"));
				vo.setDecisiondes(JUtilities.getString(crs,"DECISIONDES"));
				vo.setDecisionid(JUtilities.getString(crs,"DECISIONID"));
				vo.setDecisionname(JUtilities.getString(crs,"DECISIONNAME"));
			}
			crs.close();
			
			return vo;
		} catch(Exception e){
			e.printStackTrace();
		}
		return vo;
		}
	// 条件为or 返回指定字段
	public Vector findAllInOr(Hashtable hsht,String[] slctdField) {
		// Created before the query, so a failed or empty query yields an empty or partial vector,
		// never null.
		Vector vec = new Vector();
		String sSql = MakeSql.produceSql(hsht,"or",slctdField,"FLOW_DECISION");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try {
			while (crs.next()) {
				// A fresh VO per row keeps each vector element independent, unlike the
				// single-result methods, which reuse one object.
				FlowDecisionVO vo = new FlowDecisionVO();
				vo.setIsdisplay(JUtilities.getString(crs,"ISDISPLAY"));
				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
				vo.setDisplayformat(JUtilities.getString(crs,"DISPLAYFORMAT"));
				vo.setDisplaycontent(JUtilities.getString(crs,"DISPLAYCONTENT"));
				vo.setDecisiondes(JUtilities.getString(crs,"DECISIONDES"));
				vo.setDecisionid(JUtilities.getString(crs,"DECISIONID"));
				vo.setDecisionname(JUtilities.getString(crs,"DECISIONNAME"));
				vec.add(vo);
			}
			crs.close();
			
			return vec;
		} catch(Exception e){
			e.printStackTrace();
		}
		return vec;
	}
	
	// 条件为or 返回全部字段
	public Vector findAllInOr(Hashtable hsht) {
		Vector vec = new Vector();
		String sSql = MakeSql.produceSql(hsht,"or","FLOW_DECISION");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try {
			while (crs.next()) {
				FlowDecisionVO vo = new FlowDecisionVO();
				vo.setIsdisplay(JUtilities.getString(crs,"ISDISPLAY"));
				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
				vo.setDisplayformat(JUtilities.getString(crs,"DISPLAYFORMAT"));
				vo.setDisplaycontent(JUtilities.getString(crs,"DISPLAYCONTENT"));
				vo.setDecisiondes(JUtilities.getString(crs,"DECISIONDES"));
				vo.setDecisionid(JUtilities.getString(crs,"DECISIONID"));
				vo.setDecisionname(JUtilities.getString(crs,"DECISIONNAME"));
				vec.add(vo);
			}
			crs.close();
			
			return vec;
		} catch(Exception e){
			e.printStackTrace();
		}
		return vec;
	}
	
	// 条件为and 指定字段
	public FlowDecisionVO findInAndOnlyOne(Hashtable hsht,String[] slctdField) {
		// Conditions from hsht are joined with "and", so a row must match every entry; the
		// selected-field list restricts the columns.
		String sSql = MakeSql.produceSql(hsht,"and",slctdField,"FLOW_DECISION");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		FlowDecisionVO vo = new FlowDecisionVO();
		try {
			while (crs.next()) {
				vo.setIsdisplay(JUtilities.getString(crs,"ISDISPLAY"));
				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
				vo.setDisplayformat(JUtilities.getString(crs,"DISPLAYFORMAT"));
				vo.setDisplaycontent(JUtilities.getString(crs,"DISPLAYCONTENT"));
				vo.setDecisiondes(JUtilities.getString(crs,"DECISIONDES"));
				vo.setDecisionid(JUtilities.getString(crs,"DECISIONID"));
				vo.setDecisionname(JUtilities.getString(crs,"DECISIONNAME"));
			}
			crs.close();
			
			return vo;
		} catch(Exception e){
			e.printStackTrace();
		}
		return vo;
		}
	// 条件为and 全部字段
	public FlowDecisionVO findInAndOnlyOne(Hashtable hsht) {
		// "and" conditions with all columns requested.
		String sSql = MakeSql.produceSql(hsht,"and","FLOW_DECISION");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		FlowDecisionVO vo = new FlowDecisionVO();
		try {
			while (crs.next()) {
				vo.setIsdisplay(JUtilities.getString(crs,"ISDISPLAY"));
				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
				vo.setDisplayformat(JUtilities.getString(crs,"DISPLAYFORMAT"));
				vo.setDisplaycontent(JUtilities.getString(crs,"DISPLAYCONTENT"));
				vo.setDecisiondes(JUtilities.getString(crs,"DECISIONDES"));
				vo.setDecisionid(JUtilities.getString(crs,"DECISIONID"));
				vo.setDecisionname(JUtilities.getString(crs,"DECISIONNAME"));
			}
			crs.close();
			
			return vo;
		} catch(Exception e){
			e.printStackTrace();
		}
		return vo;
		}
	// 条件为and 返回指定字段
	public Vector findAllInAnd(Hashtable hsht,String[] slctdField) {
		// Empty vector returned on no match or on error; callers cannot tell the two apart.
		Vector vec = new Vector();
		String sSql = MakeSql.produceSql(hsht,"and",slctdField,"FLOW_DECISION");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try {
			while (crs.next()) {
				FlowDecisionVO vo = new FlowDecisionVO();
				vo.setIsdisplay(JUtilities.getString(crs,"ISDISPLAY"));
				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
				vo.setDisplayformat(JUtilities.getString(crs,"DISPLAYFORMAT"));
				vo.setDisplaycontent(JUtilities.getString(crs,"DISPLAYCONTENT"));
				vo.setDecisiondes(JUtilities.getString(crs,"DECISIONDES"));
				vo.setDecisionid(JUtilities.getString(crs,"DECISIONID"));
				vo.setDecisionname(JUtilities.getString(crs,"DECISIONNAME"));
				vec.add(vo);
			}
			crs.close();
			
			return vec;
		} catch(Exception e){
			e.printStackTrace();
		}
		return vec;
	}
	// 条件为and 返回全部字段
	public Vector findAllInAnd(Hashtable hsht) {
		Vector vec = new Vector();
		// "and" conditions, all columns, one VO per row collected in query order.
		String sSql = MakeSql.produceSql(hsht,"and","FLOW_DECISION");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try {
			while (crs.next()) {
				FlowDecisionVO vo = new FlowDecisionVO();
				vo.setIsdisplay(JUtilities.getString(crs,"ISDISPLAY"));
				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
				vo.setDisplayformat(JUtilities.getString(crs,"DISPLAYFORMAT"));
				vo.setDisplaycontent(JUtilities.getString(crs,"DISPLAYCONTENT"));
				vo.setDecisiondes(JUtilities.getString(crs,"DECISIONDES"));
				vo.setDecisionid(JUtilities.getString(crs,"DECISIONID"));
				vo.setDecisionname(JUtilities.getString(crs,"DECISIONNAME"));
				vec.add(vo);
			}
			crs.close();
			
			return vec;
		} catch(Exception e){
			e.printStackTrace();
		}
		return vec;
	}
	// 直接sql查询
	public FlowDecisionVO findOnlyOne(String sqlStr) {
		// sqlStr goes to DBTool unchanged, with no MakeSql step, so it must select the seven
		// column names read below.
		CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
		// Starts as null, so no matching row returns null, while several rows return a VO holding
		// only the last one.
		FlowDecisionVO vo = null;
		try {
			while (crs.next()) {
				vo = new FlowDecisionVO();
				vo.setIsdisplay(JUtilities.getString(crs,"ISDISPLAY"));
				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
				vo.setDisplayformat(JUtilities.getString(crs,"DISPLAYFORMAT"));
				vo.setDisplaycontent(JUtilities.getString(crs,"DISPLAYCONTENT"));
				vo.setDecisiondes(JUtilities.getString(crs,"DECISIONDES"));
				vo.setDecisionid(JUtilities.getString(crs,"DECISIONID"));
				vo.setDecisionname(JUtilities.getString(crs,"DECISIONNAME"));
			}
			crs.close();
			
			return vo;
		} catch(Exception e){
			e.printStackTrace();
		}
		return vo;
	}
	
	public Vector findAll(String sqlStr) {
		Vector vec = new Vector();
		// Raw SQL variant of the multi-row read; the statement must return the columns named
		// below.
		CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
		try {
			while (crs.next()) {
				FlowDecisionVO vo = new FlowDecisionVO();
				vo.setIsdisplay(JUtilities.getString(crs,"ISDISPLAY"));
				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
				vo.setDisplayformat(JUtilities.getString(crs,"DISPLAYFORMAT"));
				vo.setDisplaycontent(JUtilities.getString(crs,"DISPLAYCONTENT"));
				vo.setDecisiondes(JUtilities.getString(crs,"DECISIONDES"));
				vo.setDecisionid(JUtilities.getString(crs,"DECISIONID"));
				vo.setDecisionname(JUtilities.getString(crs,"DECISIONNAME"));
				vec.add(vo);
			}
			crs.close();
			
			return vec;
		} catch(Exception e){
			e.printStackTrace();
		}
		return vec;
	}
	
	/**
	 * Builds one UPDATE per element of vec and sends them all to DBTool in a single executeSql
	 * call; the boolean from DBTool is returned as is.
	 */
	public boolean Update(Vector vec,Hashtable keyValue,String operate,String[] slctdField) {
		// One scratch VO is reused for every element; copyFrom loads each element into it before
		// its fields are read.
		FlowDecisionVO vo = new FlowDecisionVO();
		Vector vecSql = new Vector();
		for(int i = 0; i < vec.size(); i++) {
			vo.copyFrom((FlowDecisionVO)vec.elementAt(i));
			// A new map per element, so columns put for one element are not carried into the next
			// element's statement.
			Hashtable hpt = new Hashtable();
			hashPut(hpt, "ISDISPLAY", vo.getIsdisplay());
			hashPut(hpt, "WFLEVEID", vo.getWfleveid());
			hashPut(hpt, "DISPLAYFORMAT", vo.getDisplayformat());
			hashPut(hpt, "DISPLAYCONTENT", vo.getDisplaycontent());
			hashPut(hpt, "DECISIONDES", vo.getDecisiondes());
			hashPut(hpt, "DECISIONID", vo.getDecisionid());
			hashPut(hpt, "DECISIONNAME", vo.getDecisionname());
			// The same keyValue and operate are passed for every element, so each statement gets
			// the same key condition; slctdField limits which columns are updated.
			String sSql = MakeSql.ProduceUpdateSql("FLOW_DECISION",hpt,slctdField,keyValue, operate);
			vecSql.add(sSql);
			}
		if(dbtool.executeSql(dbSource, vecSql)) 
			return true;
		else 
			return false;
		}
	/**
	 * Same batch update without a field list, so MakeSql uses every column present in the map.
	 */
	public boolean Update(Vector vec,Hashtable keyValue,String operate) {
		FlowDecisionVO vo = new FlowDecisionVO();
		Vector vecSql = new Vector();
		for(int i = 0; i < vec.size(); i++) {
			vo.copyFrom((FlowDecisionVO)vec.elementAt(i));
			Hashtable hpt = new Hashtable();
			hashPut(hpt, "ISDISPLAY", vo.getIsdisplay());
			hashPut(hpt, "WFLEVEID", vo.getWfleveid());
			hashPut(hpt, "DISPLAYFORMAT", vo.getDisplayformat());
			hashPut(hpt, "DISPLAYCONTENT", vo.getDisplaycontent());
			hashPut(hpt, "DECISIONDES", vo.getDecisiondes());
			hashPut(hpt, "DECISIONID", vo.getDecisionid());
			hashPut(hpt, "DECISIONNAME", vo.getDecisionname());
			String sSql = MakeSql.ProduceUpdateSql("FLOW_DECISION",hpt,keyValue, operate);
			vecSql.add(sSql);
			}
		if(dbtool.executeSql(dbSource, vecSql)) 
			return true;
		else 
			return false;
		}
	
	/**
	 * One INSERT per element, all handed to DBTool in one executeSql call, with targetedField
	 * limiting the inserted columns.
	 */
	public boolean insert(Vector vec,String[] targetedField) {
		FlowDecisionVO vo = new FlowDecisionVO();
		Vector vecSql = new Vector();
		for(int i = 0; i < vec.size(); i++) {
			vo.copyFrom((FlowDecisionVO)vec.elementAt(i));
			Hashtable hpt = new Hashtable();
			hashPut(hpt, "ISDISPLAY", vo.getIsdisplay());
			hashPut(hpt, "WFLEVEID", vo.getWfleveid());
			hashPut(hpt, "DISPLAYFORMAT", vo.getDisplayformat());
			hashPut(hpt, "DISPLAYCONTENT", vo.getDisplaycontent());
			hashPut(hpt, "DECISIONDES", vo.getDecisiondes());
			hashPut(hpt, "DECISIONID", vo.getDecisionid());
			hashPut(hpt, "DECISIONNAME", vo.getDecisionname());
			String sSql = MakeSql.ProduceInsertSql("FLOW_DECISION",hpt,targetedField);
			vecSql.add(sSql);
			}
		if(dbtool.executeSql(dbSource, vecSql)) 
			return true;
		else 
			return false;
		}
	/**
	 * Batch insert of all non-null columns; this overload of ProduceInsertSql also receives
	 * dbSource.
	 */
	public boolean insert(Vector vec) {
		FlowDecisionVO vo = new FlowDecisionVO();
		Vector vecSql = new Vector();
		for(int i = 0; i < vec.size(); i++) {
			vo.copyFrom((FlowDecisionVO)vec.elementAt(i));
			Hashtable hpt = new Hashtable();
			hashPut(hpt, "ISDISPLAY", vo.getIsdisplay());
			hashPut(hpt, "WFLEVEID", vo.getWfleveid());
			hashPut(hpt, "DISPLAYFORMAT", vo.getDisplayformat());
			hashPut(hpt, "DISPLAYCONTENT", vo.getDisplaycontent());
			hashPut(hpt, "DECISIONDES", vo.getDecisiondes());
			hashPut(hpt, "DECISIONID", vo.getDecisionid());
			hashPut(hpt, "DECISIONNAME", vo.getDecisionname());
			// Unlike the targetedField variant, dbSource is passed as the first argument here.
			String sSql = MakeSql.ProduceInsertSql(dbSource,"FLOW_DECISION",hpt);
			vecSql.add(sSql);
			}
		if(dbtool.executeSql(dbSource, vecSql)) 
			return true;
		else 
			return false;
		}
	
	
	/**
	 * Inserts a single row and returns the String that DBTool's three-argument executeSql gives
	 * back; its meaning is defined by DBTool.
	 */
	public String insert(Object vo, String[] targetedField) {
		FlowDecisionVO vo1 = new FlowDecisionVO();
		String sSql = "";
		// The cast throws ClassCastException if vo is not a FlowDecisionVO, and nothing here
		// catches it.
		vo1.copyFrom((FlowDecisionVO)vo);
		Hashtable hpt = new Hashtable();
		hashPut(hpt, "ISDISPLAY", vo1.getIsdisplay());
		hashPut(hpt, "WFLEVEID", vo1.getWfleveid());
		hashPut(hpt, "DISPLAYFORMAT", vo1.getDisplayformat());
		hashPut(hpt, "DISPLAYCONTENT", vo1.getDisplaycontent());
		hashPut(hpt, "DECISIONDES", vo1.getDecisiondes());
		hashPut(hpt, "DECISIONID", vo1.getDecisionid());
		hashPut(hpt, "DECISIONNAME", vo1.getDecisionname());
		sSql = MakeSql.ProduceInsertSql("FLOW_DECISION",hpt,targetedField);
		return dbtool.executeSql(dbSource, sSql, false);

		}
	/**
	 * Single-row insert of all non-null columns; like the batch version, it passes dbSource to
	 * ProduceInsertSql.
	 */
	public String insert(Object vo) {
		FlowDecisionVO vo1 = new FlowDecisionVO();
		String sSql = "";
		vo1.copyFrom((FlowDecisionVO)vo);
		Hashtable hpt = new Hashtable();
		hashPut(hpt, "ISDISPLAY", vo1.getIsdisplay());
		hashPut(hpt, "WFLEVEID", vo1.getWfleveid());
		hashPut(hpt, "DISPLAYFORMAT", vo1.getDisplayformat());
		hashPut(hpt, "DISPLAYCONTENT", vo1.getDisplaycontent());
		hashPut(hpt, "DECISIONDES", vo1.getDecisiondes());
		hashPut(hpt, "DECISIONID", vo1.getDecisionid());
		hashPut(hpt, "DECISIONNAME", vo1.getDecisionname());
		sSql = MakeSql.ProduceInsertSql(dbSource,"FLOW_DECISION",hpt);
		return dbtool.executeSql(dbSource, sSql, false);

		}
	/**
	 * Needed because Hashtable.put throws NullPointerException on a null value; null fields are
	 * simply left out of the map. For example, a VO with only DECISIONID and DECISIONNAME set
	 * yields a two-entry map, so only those columns reach the generated SQL.
	 */
	private void hashPut(Hashtable hash,String fieldName,Object obj){
		if (obj != null) {
		  hash.put(fieldName,obj); 
		 }
		else return ;
		}
	}
