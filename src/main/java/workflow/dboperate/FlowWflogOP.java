/*
 * Maps rows of the FLOW_WFLOG table to FlowWflogVO objects and back, sending every database call
 * to the data source named in getOperateTable. Read methods take SQL from MakeSql.produceSql,
 * which turns a Hashtable of column conditions into a query joined by "or" or "and", or take it
 * from the caller. They run the SQL with querySql and copy 49 columns per row into a value object
 * by name. Write methods stage each object with copyFrom, gather its non-null getters into a
 * column-keyed Hashtable via hashPut, have MakeSql build INSERT or UPDATE text, and pass that text
 * to executeSql.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWflogVO;

/**
*
* <p>Description: 表FLOW_WFLOG操作类<p>
*
*/
public class FlowWflogOP { 
	/**
	 * DBTool taken from DBFactory when the instance is built; it runs every query and statement in
	 * this class. The field is package-visible and not final, so other classes in
	 * workflow.dboperate can read or replace it.
	 */
	DBTool dbtool = DBFactory.getDBTool();
	
	/**
	 * Data source name handed unchanged to every querySql and executeSql call, and also to the
	 * MakeSql.ProduceInsertSql overload used by insert(Vector) and insert(Object). Within this
	 * class only the constructor assigns it, so an instance stays tied to one source.
	 */
	private String dbSource = "";
	/**
	 * Private, so instances are made only through getOperateTable; the empty-string default above
	 * is always overwritten here, with null as well if the caller passes null.
	 */
	private FlowWflogOP(String dbSource){
	       this.dbSource = dbSource ;
	   }
	/**
	 * Returns a new instance on every call and caches nothing, so two calls with the same name
	 * give two objects, each of which asks DBFactory for its DBTool.
	 */
	public static FlowWflogOP getOperateTable(String dbSource){
	       return new FlowWflogOP(dbSource);
	}
	/**
	 *以“或”方式生成操作FLOW_WFLOG表WHERE子句的条件（有顺序）
	 * @param hashTable - 组成WHERE子句内容的哈希表
	 * @param fieldArr - hashTable中键值的顺序数组
	 * @return FlowWflogVO 对象
	 */
	public FlowWflogVO findInOrOnlyOne(Hashtable hashTable,String[] fieldArr){
		// Asks MakeSql for a FLOW_WFLOG query whose conditions come from hashTable, joined with
		// "or" and used in the order fieldArr lists; a row that matches any single condition
		// qualifies.
		String sSql = MakeSql.produceSql(hashTable, "or", fieldArr,
				"FLOW_WFLOG");
		// Runs the query on dbSource; if this returns null, the crs.next() call below throws
		// NullPointerException and the catch returns the still-empty object.
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		// Created before the loop so that a query with no rows still yields a non-null, empty
		// object; callers test its fields, not the reference, unlike findOnlyOne(String), which
		// returns null in that case.
		FlowWflogVO flowWflogVO = new FlowWflogVO();
		try {
			// Every row overwrites the same object, so with several matches all returned fields
			// come from the last row read; rows with LOGID L1 then L2 leave LOGID L2 and the other
			// 48 fields from that second row.
			while (crs.next()) {
				// Columns are fetched by label, so the generated query must return these exact
				// names; every value, whether a time or an id, passes through JUtilities.getString
				// on its way to the setter.
				flowWflogVO.setSettime(JUtilities.getString(crs, "SETTIME"));
				flowWflogVO.setNextlogid(JUtilities.getString(crs, "NEXTLOGID"));
				flowWflogVO.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				flowWflogVO.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
				flowWflogVO.setSuperlogid(JUtilities.getString(crs, "SUPERLOGID"));
				flowWflogVO.setAccredit(JUtilities.getString(crs, "ACCREDIT"));
				flowWflogVO.setWflevename(JUtilities.getString(crs, "WFLEVENAME"));
				flowWflogVO.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				flowWflogVO.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
				flowWflogVO.setOperatename(JUtilities.getString(crs, "OPERATENAME"));
				flowWflogVO.setSenduserid(JUtilities.getString(crs, "SENDUSERID"));
				flowWflogVO.setDoback(JUtilities.getString(crs, "DOBACK"));
				flowWflogVO.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
				flowWflogVO.setReceivename(JUtilities.getString(crs, "RECEIVENAME"));
				flowWflogVO.setAcctopid(JUtilities.getString(crs, "ACCTOPID"));
				flowWflogVO.setSendtime(JUtilities.getString(crs, "SENDTIME"));
				flowWflogVO.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				flowWflogVO.setGiveaccuser(JUtilities.getString(crs, "GIVEACCUSER"));
				flowWflogVO.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
				flowWflogVO.setSignuserid(JUtilities.getString(crs, "SIGNUSERID"));
				flowWflogVO.setOperateid(JUtilities.getString(crs, "OPERATEID"));
				flowWflogVO.setSignname(JUtilities.getString(crs, "SIGNNAME"));
				flowWflogVO.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				flowWflogVO.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				flowWflogVO.setAccreditinfo(JUtilities.getString(crs, "ACCREDITINFO"));
				flowWflogVO.setEndexamine(JUtilities.getString(crs, "ENDEXAMINE"));
				flowWflogVO.setStartfreewfleve(JUtilities.getString(crs, "STARTFREEWFLEVE"));
				flowWflogVO.setSenddeptid(JUtilities.getString(crs, "SENDDEPTID"));
				flowWflogVO.setReceivedept(JUtilities.getString(crs, "RECEIVEDEPT"));
				flowWflogVO.setTitle(JUtilities.getString(crs, "TITLE"));
				flowWflogVO.setRecordid(JUtilities.getString(crs, "RECORDID"));
				flowWflogVO.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
				flowWflogVO.setAddsub(JUtilities.getString(crs, "ADDSUB"));
				flowWflogVO.setSigndeptid(JUtilities.getString(crs, "SIGNDEPTID"));
				flowWflogVO.setLogid(JUtilities.getString(crs, "LOGID"));
				flowWflogVO.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				flowWflogVO.setIdea(JUtilities.getString(crs, "IDEA"));
				flowWflogVO.setReceiveid(JUtilities.getString(crs, "RECEIVEID"));
				flowWflogVO.setSendname(JUtilities.getString(crs, "SENDNAME"));
				flowWflogVO.setEndsublogid(JUtilities.getString(crs, "ENDSUBLOGID"));
				flowWflogVO.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
				flowWflogVO.setReceivetime(JUtilities.getString(crs, "RECEIVETIME"));
				flowWflogVO.setSuperrecordid(JUtilities.getString(crs, "SUPERRECORDID"));
				flowWflogVO.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
				// SYS_ID is the one column name here with an underscore, and its setter is
				// setSysId, so this setter name cannot be formed by lowercasing the column the way
				// the others can.
				flowWflogVO.setSysId(JUtilities.getString(crs, "SYS_ID"));
				flowWflogVO.setBackup(JUtilities.getString(crs, "BACKUP"));
				flowWflogVO.setBackup1(JUtilities.getString(crs, "BACKUP1"));
				flowWflogVO.setBackup2(JUtilities.getString(crs, "BACKUP2"));
				flowWflogVO.setBackup3(JUtilities.getString(crs, "BACKUP3"));
			}
			// Reached only when the loop ends normally; an exception jumps straight to the catch,
			// which returns without this close.
			crs.close();
			// Returned even when no row matched; the object is then exactly as the no-argument
			// constructor left it.
			return flowWflogVO;
		} catch (Exception e) {
			// Any exception ends the read early and still returns the object, which may then hold
			// some fields from the row being read and others from the previous row or its initial
			// state.
			return flowWflogVO;
		}
	}
	/**
	 *以“或”方式生成操作FLOW_WFLOG表WHERE子句的条件（无可操作字段顺序）
	 * @param hashTable - 组成WHERE子句内容的哈希表
	 * @return FlowWflogVO 对象
	 */
	public FlowWflogVO findInOrOnlyOne(Hashtable hashTable){
		// Same "or" query without an order array; the conditions then follow Hashtable enumeration
		// order, which is unspecified, although the rows matched do not depend on that order.
		String sSql = MakeSql.produceSql(hashTable, "or","FLOW_WFLOG");
		// Uses the same data source and the same row-set handling as the ordered overload above.
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		// Non-null even for an empty result, so a missing record shows up as blank fields rather
		// than as null.
		FlowWflogVO flowWflogVO = new FlowWflogVO();
		try {
			// The last row wins here too: each pass replaces all 49 fields of the single object.
			while (crs.next()) {
				flowWflogVO.setSettime(JUtilities.getString(crs, "SETTIME"));
				flowWflogVO.setNextlogid(JUtilities.getString(crs, "NEXTLOGID"));
				flowWflogVO.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				flowWflogVO.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
				flowWflogVO.setSuperlogid(JUtilities.getString(crs, "SUPERLOGID"));
				flowWflogVO.setAccredit(JUtilities.getString(crs, "ACCREDIT"));
				flowWflogVO.setWflevename(JUtilities.getString(crs, "WFLEVENAME"));
				flowWflogVO.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				flowWflogVO.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
				flowWflogVO.setOperatename(JUtilities.getString(crs, "OPERATENAME"));
				flowWflogVO.setSenduserid(JUtilities.getString(crs, "SENDUSERID"));
				flowWflogVO.setDoback(JUtilities.getString(crs, "DOBACK"));
				flowWflogVO.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
				flowWflogVO.setReceivename(JUtilities.getString(crs, "RECEIVENAME"));
				flowWflogVO.setAcctopid(JUtilities.getString(crs, "ACCTOPID"));
				flowWflogVO.setSendtime(JUtilities.getString(crs, "SENDTIME"));
				flowWflogVO.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				flowWflogVO.setGiveaccuser(JUtilities.getString(crs, "GIVEACCUSER"));
				flowWflogVO.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
				flowWflogVO.setSignuserid(JUtilities.getString(crs, "SIGNUSERID"));
				flowWflogVO.setOperateid(JUtilities.getString(crs, "OPERATEID"));
				flowWflogVO.setSignname(JUtilities.getString(crs, "SIGNNAME"));
				flowWflogVO.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				flowWflogVO.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				flowWflogVO.setAccreditinfo(JUtilities.getString(crs, "ACCREDITINFO"));
				flowWflogVO.setEndexamine(JUtilities.getString(crs, "ENDEXAMINE"));
				flowWflogVO.setStartfreewfleve(JUtilities.getString(crs, "STARTFREEWFLEVE"));
				flowWflogVO.setSenddeptid(JUtilities.getString(crs, "SENDDEPTID"));
				flowWflogVO.setReceivedept(JUtilities.getString(crs, "RECEIVEDEPT"));
				flowWflogVO.setTitle(JUtilities.getString(crs, "TITLE"));
				flowWflogVO.setRecordid(JUtilities.getString(crs, "RECORDID"));
				flowWflogVO.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
				flowWflogVO.setAddsub(JUtilities.getString(crs, "ADDSUB"));
				flowWflogVO.setSigndeptid(JUtilities.getString(crs, "SIGNDEPTID"));
				flowWflogVO.setLogid(JUtilities.getString(crs, "LOGID"));
				flowWflogVO.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				flowWflogVO.setIdea(JUtilities.getString(crs, "IDEA"));
				flowWflogVO.setReceiveid(JUtilities.getString(crs, "RECEIVEID"));
				flowWflogVO.setSendname(JUtilities.getString(crs, "SENDNAME"));
				flowWflogVO.setEndsublogid(JUtilities.getString(crs, "ENDSUBLOGID"));
				flowWflogVO.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
				flowWflogVO.setReceivetime(JUtilities.getString(crs, "RECEIVETIME"));
				flowWflogVO.setSuperrecordid(JUtilities.getString(crs, "SUPERRECORDID"));
				flowWflogVO.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
				flowWflogVO.setSysId(JUtilities.getString(crs, "SYS_ID"));
				flowWflogVO.setBackup(JUtilities.getString(crs, "BACKUP"));
				flowWflogVO.setBackup1(JUtilities.getString(crs, "BACKUP1"));
				flowWflogVO.setBackup2(JUtilities.getString(crs, "BACKUP2"));
				flowWflogVO.setBackup3(JUtilities.getString(crs, "BACKUP3"));
			}
			// Skipped when a column read throws, as in the other readers.
			crs.close();
			return flowWflogVO;
		} catch (Exception e) {
			// The exception is not rethrown; the caller receives the object as it stood at that
			// moment.
			return flowWflogVO;
		}
	}
	/**
	 * 以“或”方式生成操作FLOW_WFLOG表WHERE子句的条件（有顺序）
	 * @param hashTable - 组成WHERE子句内容的哈希表
	 * @param fieldArr - hashTable中键值的顺序数组
	 * @return Vector -- FlowWflogVO对象组
	 */
	public Vector findAllInOr(Hashtable hashTable,String[] fieldArr){
		// Created first so that a Vector is always returned: it is empty when nothing matches or
		// when the query fails before the first row.
		Vector vector = new Vector();
		// Conditions from hashTable are joined by "or" in fieldArr order; for example, entries
		// WORKFLOWID=W1 and RECORDID=R1 select rows having W1, rows having R1, and rows having
		// both.
		String sSql   = MakeSql.produceSql(hashTable,"or",fieldArr,"FLOW_WFLOG");
		// A null result here surfaces as an exception at crs.next(), which leads to an empty
		// Vector.
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try{
			// Unlike the single-row lookups, each row gets its own new object, so elements never
			// share state and keep the row set's order.
			while(crs.next()){
				FlowWflogVO flowWflogVO = new FlowWflogVO();
				flowWflogVO.setSettime(JUtilities.getString(crs, "SETTIME"));
				flowWflogVO.setNextlogid(JUtilities.getString(crs, "NEXTLOGID"));
				flowWflogVO.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				flowWflogVO.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
				flowWflogVO.setSuperlogid(JUtilities.getString(crs, "SUPERLOGID"));
				flowWflogVO.setAccredit(JUtilities.getString(crs, "ACCREDIT"));
				flowWflogVO.setWflevename(JUtilities.getString(crs, "WFLEVENAME"));
				flowWflogVO.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				flowWflogVO.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
				flowWflogVO.setOperatename(JUtilities.getString(crs, "OPERATENAME"));
				flowWflogVO.setSenduserid(JUtilities.getString(crs, "SENDUSERID"));
				flowWflogVO.setDoback(JUtilities.getString(crs, "DOBACK"));
				flowWflogVO.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
				flowWflogVO.setReceivename(JUtilities.getString(crs, "RECEIVENAME"));
				flowWflogVO.setAcctopid(JUtilities.getString(crs, "ACCTOPID"));
				flowWflogVO.setSendtime(JUtilities.getString(crs, "SENDTIME"));
				flowWflogVO.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				flowWflogVO.setGiveaccuser(JUtilities.getString(crs, "GIVEACCUSER"));
				flowWflogVO.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
				flowWflogVO.setSignuserid(JUtilities.getString(crs, "SIGNUSERID"));
				flowWflogVO.setOperateid(JUtilities.getString(crs, "OPERATEID"));
				flowWflogVO.setSignname(JUtilities.getString(crs, "SIGNNAME"));
				flowWflogVO.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				flowWflogVO.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				flowWflogVO.setAccreditinfo(JUtilities.getString(crs, "ACCREDITINFO"));
				flowWflogVO.setEndexamine(JUtilities.getString(crs, "ENDEXAMINE"));
				flowWflogVO.setStartfreewfleve(JUtilities.getString(crs, "STARTFREEWFLEVE"));
				flowWflogVO.setSenddeptid(JUtilities.getString(crs, "SENDDEPTID"));
				flowWflogVO.setReceivedept(JUtilities.getString(crs, "RECEIVEDEPT"));
				flowWflogVO.setTitle(JUtilities.getString(crs, "TITLE"));
				flowWflogVO.setRecordid(JUtilities.getString(crs, "RECORDID"));
				flowWflogVO.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
				flowWflogVO.setAddsub(JUtilities.getString(crs, "ADDSUB"));
				flowWflogVO.setSigndeptid(JUtilities.getString(crs, "SIGNDEPTID"));
				flowWflogVO.setLogid(JUtilities.getString(crs, "LOGID"));
				flowWflogVO.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				flowWflogVO.setIdea(JUtilities.getString(crs, "IDEA"));
				flowWflogVO.setReceiveid(JUtilities.getString(crs, "RECEIVEID"));
				flowWflogVO.setSendname(JUtilities.getString(crs, "SENDNAME"));
				flowWflogVO.setEndsublogid(JUtilities.getString(crs, "ENDSUBLOGID"));
				flowWflogVO.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
				flowWflogVO.setReceivetime(JUtilities.getString(crs, "RECEIVETIME"));
				flowWflogVO.setSuperrecordid(JUtilities.getString(crs, "SUPERRECORDID"));
				flowWflogVO.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
				flowWflogVO.setSysId(JUtilities.getString(crs, "SYS_ID"));
				flowWflogVO.setBackup(JUtilities.getString(crs, "BACKUP"));
				flowWflogVO.setBackup1(JUtilities.getString(crs, "BACKUP1"));
				flowWflogVO.setBackup2(JUtilities.getString(crs, "BACKUP2"));
				flowWflogVO.setBackup3(JUtilities.getString(crs, "BACKUP3"));
				// Added only after all 49 setters have run, so an exception partway through a row
				// leaves that row out of the result.
				vector.add(flowWflogVO);
			}
			// Normal-path close of the row set; the catch below returns without it.
			crs.close();
			return vector;
		}
		catch(Exception e){
			// Returns the rows completed before the exception; the row that failed is never added.
			return vector;
		} 
    }
	/**
	 * 以“或”方式生成操作FLOW_WFLOG表WHERE子句的条件（无序）
	 * @param hashTable - 组成WHERE子句内容的哈希表
	 * @return Vector -- FlowWflogVO对象组
	 */
	public Vector findAllInOr(Hashtable hashTable){
		// A new Vector on every call, so callers can change it without affecting later calls.
		Vector vector = new Vector();
		// Unordered "or" variant: with no fieldArr, the hashTable keys are used in Hashtable
		// enumeration order.
		String sSql   = MakeSql.produceSql(hashTable,"or","FLOW_WFLOG");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try{
			// One new FlowWflogVO per row, appended in the order the row set returns the rows.
			while(crs.next()){
				FlowWflogVO flowWflogVO = new FlowWflogVO();
				flowWflogVO.setSettime(JUtilities.getString(crs, "SETTIME"));
				flowWflogVO.setNextlogid(JUtilities.getString(crs, "NEXTLOGID"));
				flowWflogVO.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				flowWflogVO.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
				flowWflogVO.setSuperlogid(JUtilities.getString(crs, "SUPERLOGID"));
				flowWflogVO.setAccredit(JUtilities.getString(crs, "ACCREDIT"));
				flowWflogVO.setWflevename(JUtilities.getString(crs, "WFLEVENAME"));
				flowWflogVO.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				flowWflogVO.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
				flowWflogVO.setOperatename(JUtilities.getString(crs, "OPERATENAME"));
				flowWflogVO.setSenduserid(JUtilities.getString(crs, "SENDUSERID"));
				flowWflogVO.setDoback(JUtilities.getString(crs, "DOBACK"));
				flowWflogVO.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
				flowWflogVO.setReceivename(JUtilities.getString(crs, "RECEIVENAME"));
				flowWflogVO.setAcctopid(JUtilities.getString(crs, "ACCTOPID"));
				flowWflogVO.setSendtime(JUtilities.getString(crs, "SENDTIME"));
				flowWflogVO.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				flowWflogVO.setGiveaccuser(JUtilities.getString(crs, "GIVEACCUSER"));
				flowWflogVO.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
				flowWflogVO.setSignuserid(JUtilities.getString(crs, "SIGNUSERID"));
				flowWflogVO.setOperateid(JUtilities.getString(crs, "OPERATEID"));
				flowWflogVO.setSignname(JUtilities.getString(crs, "SIGNNAME"));
				flowWflogVO.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				flowWflogVO.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				flowWflogVO.setAccreditinfo(JUtilities.getString(crs, "ACCREDITINFO"));
				flowWflogVO.setEndexamine(JUtilities.getString(crs, "ENDEXAMINE"));
				flowWflogVO.setStartfreewfleve(JUtilities.getString(crs, "STARTFREEWFLEVE"));
				flowWflogVO.setSenddeptid(JUtilities.getString(crs, "SENDDEPTID"));
				flowWflogVO.setReceivedept(JUtilities.getString(crs, "RECEIVEDEPT"));
				flowWflogVO.setTitle(JUtilities.getString(crs, "TITLE"));
				flowWflogVO.setRecordid(JUtilities.getString(crs, "RECORDID"));
				flowWflogVO.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
				flowWflogVO.setAddsub(JUtilities.getString(crs, "ADDSUB"));
				flowWflogVO.setSigndeptid(JUtilities.getString(crs, "SIGNDEPTID"));
				flowWflogVO.setLogid(JUtilities.getString(crs, "LOGID"));
				flowWflogVO.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				flowWflogVO.setIdea(JUtilities.getString(crs, "IDEA"));
				flowWflogVO.setReceiveid(JUtilities.getString(crs, "RECEIVEID"));
				flowWflogVO.setSendname(JUtilities.getString(crs, "SENDNAME"));
				flowWflogVO.setEndsublogid(JUtilities.getString(crs, "ENDSUBLOGID"));
				flowWflogVO.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
				flowWflogVO.setReceivetime(JUtilities.getString(crs, "RECEIVETIME"));
				flowWflogVO.setSuperrecordid(JUtilities.getString(crs, "SUPERRECORDID"));
				flowWflogVO.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
				flowWflogVO.setSysId(JUtilities.getString(crs, "SYS_ID"));
				flowWflogVO.setBackup(JUtilities.getString(crs, "BACKUP"));
				flowWflogVO.setBackup1(JUtilities.getString(crs, "BACKUP1"));
				flowWflogVO.setBackup2(JUtilities.getString(crs, "BACKUP2"));
				flowWflogVO.setBackup3(JUtilities.getString(crs, "BACKUP3"));
				// Reached only once the whole row is copied, so partial rows never enter the
				// Vector.
				vector.add(flowWflogVO);
			}
			// Closed only when every row was read without an exception.
			crs.close();
			return vector;
		}
		catch(Exception e){
			// The rows gathered so far are returned, and the exception is not reported to the
			// caller.
			return vector;
		} 
	}
	/**
	 * 以“和”方式生成操作FLOW_WFLOG表WHERE子句的条件（有顺序）
	 * @param hashTable - 组成WHERE子句内容的哈希表
	 * @param fieldArr - hashTable中键值的顺序数组
	 * @return FlowWflogVO 对象
	 */
	public FlowWflogVO findInAndOnlyOne(Hashtable hashTable,String[] fieldArr){
		// Same shape as the "or" variant, but the conditions are joined with "and": with
		// WORKFLOWID=W1 and RECORDID=R1, only rows holding both values qualify.
		String sSql = MakeSql.produceSql(hashTable, "and", fieldArr,
				"FLOW_WFLOG");
		// Executed on this instance's dbSource, like every other read.
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		// A single result object, non-null even when the "and" conditions match no row.
		FlowWflogVO flowWflogVO = new FlowWflogVO();
		try {
			// If the conditions match more than one row, the fields end up taken from the last row
			// in the row set.
			while (crs.next()) {
				flowWflogVO.setSettime(JUtilities.getString(crs, "SETTIME"));
				flowWflogVO.setNextlogid(JUtilities.getString(crs, "NEXTLOGID"));
				flowWflogVO.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				flowWflogVO.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
				flowWflogVO.setSuperlogid(JUtilities.getString(crs, "SUPERLOGID"));
				flowWflogVO.setAccredit(JUtilities.getString(crs, "ACCREDIT"));
				flowWflogVO.setWflevename(JUtilities.getString(crs, "WFLEVENAME"));
				flowWflogVO.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				flowWflogVO.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
				flowWflogVO.setOperatename(JUtilities.getString(crs, "OPERATENAME"));
				flowWflogVO.setSenduserid(JUtilities.getString(crs, "SENDUSERID"));
				flowWflogVO.setDoback(JUtilities.getString(crs, "DOBACK"));
				flowWflogVO.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
				flowWflogVO.setReceivename(JUtilities.getString(crs, "RECEIVENAME"));
				flowWflogVO.setAcctopid(JUtilities.getString(crs, "ACCTOPID"));
				flowWflogVO.setSendtime(JUtilities.getString(crs, "SENDTIME"));
				flowWflogVO.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				flowWflogVO.setGiveaccuser(JUtilities.getString(crs, "GIVEACCUSER"));
				flowWflogVO.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
				flowWflogVO.setSignuserid(JUtilities.getString(crs, "SIGNUSERID"));
				flowWflogVO.setOperateid(JUtilities.getString(crs, "OPERATEID"));
				flowWflogVO.setSignname(JUtilities.getString(crs, "SIGNNAME"));
				flowWflogVO.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				flowWflogVO.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				flowWflogVO.setAccreditinfo(JUtilities.getString(crs, "ACCREDITINFO"));
				flowWflogVO.setEndexamine(JUtilities.getString(crs, "ENDEXAMINE"));
				flowWflogVO.setStartfreewfleve(JUtilities.getString(crs, "STARTFREEWFLEVE"));
				flowWflogVO.setSenddeptid(JUtilities.getString(crs, "SENDDEPTID"));
				flowWflogVO.setReceivedept(JUtilities.getString(crs, "RECEIVEDEPT"));
				flowWflogVO.setTitle(JUtilities.getString(crs, "TITLE"));
				flowWflogVO.setRecordid(JUtilities.getString(crs, "RECORDID"));
				flowWflogVO.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
				flowWflogVO.setAddsub(JUtilities.getString(crs, "ADDSUB"));
				flowWflogVO.setSigndeptid(JUtilities.getString(crs, "SIGNDEPTID"));
				flowWflogVO.setLogid(JUtilities.getString(crs, "LOGID"));
				flowWflogVO.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				flowWflogVO.setIdea(JUtilities.getString(crs, "IDEA"));
				flowWflogVO.setReceiveid(JUtilities.getString(crs, "RECEIVEID"));
				flowWflogVO.setSendname(JUtilities.getString(crs, "SENDNAME"));
				flowWflogVO.setEndsublogid(JUtilities.getString(crs, "ENDSUBLOGID"));
				flowWflogVO.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
				flowWflogVO.setReceivetime(JUtilities.getString(crs, "RECEIVETIME"));
				flowWflogVO.setSuperrecordid(JUtilities.getString(crs, "SUPERRECORDID"));
				flowWflogVO.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
				flowWflogVO.setSysId(JUtilities.getString(crs, "SYS_ID"));
				flowWflogVO.setBackup(JUtilities.getString(crs, "BACKUP"));
				flowWflogVO.setBackup1(JUtilities.getString(crs, "BACKUP1"));
				flowWflogVO.setBackup2(JUtilities.getString(crs, "BACKUP2"));
				flowWflogVO.setBackup3(JUtilities.getString(crs, "BACKUP3"));
			}
			// Not reached when a read inside the loop throws.
			crs.close();
			return flowWflogVO;
		} catch (Exception e) {
			// Returns the object as filled before the exception, possibly with fields from more
			// than one row.
			return flowWflogVO;
		}
	}
	/**
	 *以“和”方式生成操作FLOW_WFLOG表WHERE子句的条件（无可操作字段顺序）
	 * @param hashTable - 组成WHERE子句内容的哈希表
	 * @return FlowWflogVO 对象
	 */
	public FlowWflogVO findInAndOnlyOne(Hashtable hashTable){
		// Unordered "and" variant; the order of the conditions follows Hashtable enumeration and
		// does not change which rows satisfy all of them.
		String sSql = MakeSql.produceSql(hashTable, "and","FLOW_WFLOG");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		// An empty object is returned when nothing matches, never null.
		FlowWflogVO flowWflogVO = new FlowWflogVO();
		try {
			// Overwrites the same object for each row, as in the other Hashtable-based single-row
			// lookups.
			while (crs.next()) {
				flowWflogVO.setSettime(JUtilities.getString(crs, "SETTIME"));
				flowWflogVO.setNextlogid(JUtilities.getString(crs, "NEXTLOGID"));
				flowWflogVO.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				flowWflogVO.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
				flowWflogVO.setSuperlogid(JUtilities.getString(crs, "SUPERLOGID"));
				flowWflogVO.setAccredit(JUtilities.getString(crs, "ACCREDIT"));
				flowWflogVO.setWflevename(JUtilities.getString(crs, "WFLEVENAME"));
				flowWflogVO.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				flowWflogVO.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
				flowWflogVO.setOperatename(JUtilities.getString(crs, "OPERATENAME"));
				flowWflogVO.setSenduserid(JUtilities.getString(crs, "SENDUSERID"));
				flowWflogVO.setDoback(JUtilities.getString(crs, "DOBACK"));
				flowWflogVO.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
				flowWflogVO.setReceivename(JUtilities.getString(crs, "RECEIVENAME"));
				flowWflogVO.setAcctopid(JUtilities.getString(crs, "ACCTOPID"));
				flowWflogVO.setSendtime(JUtilities.getString(crs, "SENDTIME"));
				flowWflogVO.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				flowWflogVO.setGiveaccuser(JUtilities.getString(crs, "GIVEACCUSER"));
				flowWflogVO.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
				flowWflogVO.setSignuserid(JUtilities.getString(crs, "SIGNUSERID"));
				flowWflogVO.setOperateid(JUtilities.getString(crs, "OPERATEID"));
				flowWflogVO.setSignname(JUtilities.getString(crs, "SIGNNAME"));
				flowWflogVO.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				flowWflogVO.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				flowWflogVO.setAccreditinfo(JUtilities.getString(crs, "ACCREDITINFO"));
				flowWflogVO.setEndexamine(JUtilities.getString(crs, "ENDEXAMINE"));
				flowWflogVO.setStartfreewfleve(JUtilities.getString(crs, "STARTFREEWFLEVE"));
				flowWflogVO.setSenddeptid(JUtilities.getString(crs, "SENDDEPTID"));
				flowWflogVO.setReceivedept(JUtilities.getString(crs, "RECEIVEDEPT"));
				flowWflogVO.setTitle(JUtilities.getString(crs, "TITLE"));
				flowWflogVO.setRecordid(JUtilities.getString(crs, "RECORDID"));
				flowWflogVO.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
				flowWflogVO.setAddsub(JUtilities.getString(crs, "ADDSUB"));
				flowWflogVO.setSigndeptid(JUtilities.getString(crs, "SIGNDEPTID"));
				flowWflogVO.setLogid(JUtilities.getString(crs, "LOGID"));
				flowWflogVO.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				flowWflogVO.setIdea(JUtilities.getString(crs, "IDEA"));
				flowWflogVO.setReceiveid(JUtilities.getString(crs, "RECEIVEID"));
				flowWflogVO.setSendname(JUtilities.getString(crs, "SENDNAME"));
				flowWflogVO.setEndsublogid(JUtilities.getString(crs, "ENDSUBLOGID"));
				flowWflogVO.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
				flowWflogVO.setReceivetime(JUtilities.getString(crs, "RECEIVETIME"));
				flowWflogVO.setSuperrecordid(JUtilities.getString(crs, "SUPERRECORDID"));
				flowWflogVO.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
				flowWflogVO.setSysId(JUtilities.getString(crs, "SYS_ID"));
				flowWflogVO.setBackup(JUtilities.getString(crs, "BACKUP"));
				flowWflogVO.setBackup1(JUtilities.getString(crs, "BACKUP1"));
				flowWflogVO.setBackup2(JUtilities.getString(crs, "BACKUP2"));
				flowWflogVO.setBackup3(JUtilities.getString(crs, "BACKUP3"));
			}
			// Closed on the normal path only.
			crs.close();
			return flowWflogVO;
		} catch (Exception e) {
			// The exception is swallowed and the current state of the object is returned.
			return flowWflogVO;
		}
	}
	/**
	 * 以“和”方式生成操作FLOW_WFLOG表WHERE子句的条件（有序）
	 * @param hashTable - 组成WHERE子句内容的哈希表
	 * @param fieldArr - hashTable中键值的顺序数组
	 * @return Vector -- FlowWflogVO对象组
	 */
	public Vector findAllInAnd(Hashtable hashTable,String[] fieldArr){
		// An empty Vector is returned for no matches or for a failure before the first row.
		Vector vector = new Vector();
		// Every condition must hold: they are joined by "and" in the order fieldArr gives.
		String sSql   = MakeSql.produceSql(hashTable,"and",fieldArr,"FLOW_WFLOG");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try{
			// A new object per row; the Vector grows by one for each row that is copied
			// completely.
			while(crs.next()){
				FlowWflogVO flowWflogVO = new FlowWflogVO();
				flowWflogVO.setSettime(JUtilities.getString(crs, "SETTIME"));
				flowWflogVO.setNextlogid(JUtilities.getString(crs, "NEXTLOGID"));
				flowWflogVO.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				flowWflogVO.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
				flowWflogVO.setSuperlogid(JUtilities.getString(crs, "SUPERLOGID"));
				flowWflogVO.setAccredit(JUtilities.getString(crs, "ACCREDIT"));
				flowWflogVO.setWflevename(JUtilities.getString(crs, "WFLEVENAME"));
				flowWflogVO.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				flowWflogVO.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
				flowWflogVO.setOperatename(JUtilities.getString(crs, "OPERATENAME"));
				flowWflogVO.setSenduserid(JUtilities.getString(crs, "SENDUSERID"));
				flowWflogVO.setDoback(JUtilities.getString(crs, "DOBACK"));
				flowWflogVO.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
				flowWflogVO.setReceivename(JUtilities.getString(crs, "RECEIVENAME"));
				flowWflogVO.setAcctopid(JUtilities.getString(crs, "ACCTOPID"));
				flowWflogVO.setSendtime(JUtilities.getString(crs, "SENDTIME"));
				flowWflogVO.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				flowWflogVO.setGiveaccuser(JUtilities.getString(crs, "GIVEACCUSER"));
				flowWflogVO.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
				flowWflogVO.setSignuserid(JUtilities.getString(crs, "SIGNUSERID"));
				flowWflogVO.setOperateid(JUtilities.getString(crs, "OPERATEID"));
				flowWflogVO.setSignname(JUtilities.getString(crs, "SIGNNAME"));
				flowWflogVO.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				flowWflogVO.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				flowWflogVO.setAccreditinfo(JUtilities.getString(crs, "ACCREDITINFO"));
				flowWflogVO.setEndexamine(JUtilities.getString(crs, "ENDEXAMINE"));
				flowWflogVO.setStartfreewfleve(JUtilities.getString(crs, "STARTFREEWFLEVE"));
				flowWflogVO.setSenddeptid(JUtilities.getString(crs, "SENDDEPTID"));
				flowWflogVO.setReceivedept(JUtilities.getString(crs, "RECEIVEDEPT"));
				flowWflogVO.setTitle(JUtilities.getString(crs, "TITLE"));
				flowWflogVO.setRecordid(JUtilities.getString(crs, "RECORDID"));
				flowWflogVO.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
				flowWflogVO.setAddsub(JUtilities.getString(crs, "ADDSUB"));
				flowWflogVO.setSigndeptid(JUtilities.getString(crs, "SIGNDEPTID"));
				flowWflogVO.setLogid(JUtilities.getString(crs, "LOGID"));
				flowWflogVO.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				flowWflogVO.setIdea(JUtilities.getString(crs, "IDEA"));
				flowWflogVO.setReceiveid(JUtilities.getString(crs, "RECEIVEID"));
				flowWflogVO.setSendname(JUtilities.getString(crs, "SENDNAME"));
				flowWflogVO.setEndsublogid(JUtilities.getString(crs, "ENDSUBLOGID"));
				flowWflogVO.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
				flowWflogVO.setReceivetime(JUtilities.getString(crs, "RECEIVETIME"));
				flowWflogVO.setSuperrecordid(JUtilities.getString(crs, "SUPERRECORDID"));
				flowWflogVO.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
				flowWflogVO.setSysId(JUtilities.getString(crs, "SYS_ID"));
				flowWflogVO.setBackup(JUtilities.getString(crs, "BACKUP"));
				flowWflogVO.setBackup1(JUtilities.getString(crs, "BACKUP1"));
				flowWflogVO.setBackup2(JUtilities.getString(crs, "BACKUP2"));
				flowWflogVO.setBackup3(JUtilities.getString(crs, "BACKUP3"));
				// Appended only after the full row copy, so a failing row is not included.
				vector.add(flowWflogVO);
			}
			// Closed only when the loop finishes without an exception.
			crs.close();
			return vector;
		}
		catch(Exception e){
			// Rows collected before a failure are returned, and the exception is not reported.
			return vector;
		} 
    }
	/**
	 * 以“和”方式生成操作FLOW_WFLOG表WHERE子句的条件（无序）
	 * @param hashTable - 组成WHERE子句内容的哈希表
	 * @return Vector -- FlowWflogVO对象组
	 */
	public Vector findAllInAnd(Hashtable hashTable){
		Vector vector = new Vector();
		// Unordered "and" query built from the conditions in hashTable; enumeration order does not
		// affect which rows qualify.
		String sSql   = MakeSql.produceSql(hashTable, "and", "FLOW_WFLOG");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try{
			// One new FlowWflogVO per row, kept in row-set order.
			while(crs.next()){
				FlowWflogVO flowWflogVO = new FlowWflogVO();
				flowWflogVO.setSettime(JUtilities.getString(crs, "SETTIME"));
				flowWflogVO.setNextlogid(JUtilities.getString(crs, "NEXTLOGID"));
				flowWflogVO.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				flowWflogVO.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
				flowWflogVO.setSuperlogid(JUtilities.getString(crs, "SUPERLOGID"));
				flowWflogVO.setAccredit(JUtilities.getString(crs, "ACCREDIT"));
				flowWflogVO.setWflevename(JUtilities.getString(crs, "WFLEVENAME"));
				flowWflogVO.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				flowWflogVO.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
				flowWflogVO.setOperatename(JUtilities.getString(crs, "OPERATENAME"));
				flowWflogVO.setSenduserid(JUtilities.getString(crs, "SENDUSERID"));
				flowWflogVO.setDoback(JUtilities.getString(crs, "DOBACK"));
				flowWflogVO.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
				flowWflogVO.setReceivename(JUtilities.getString(crs, "RECEIVENAME"));
				flowWflogVO.setAcctopid(JUtilities.getString(crs, "ACCTOPID"));
				flowWflogVO.setSendtime(JUtilities.getString(crs, "SENDTIME"));
				flowWflogVO.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				flowWflogVO.setGiveaccuser(JUtilities.getString(crs, "GIVEACCUSER"));
				flowWflogVO.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
				flowWflogVO.setSignuserid(JUtilities.getString(crs, "SIGNUSERID"));
				flowWflogVO.setOperateid(JUtilities.getString(crs, "OPERATEID"));
				flowWflogVO.setSignname(JUtilities.getString(crs, "SIGNNAME"));
				flowWflogVO.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				flowWflogVO.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				flowWflogVO.setAccreditinfo(JUtilities.getString(crs, "ACCREDITINFO"));
				flowWflogVO.setEndexamine(JUtilities.getString(crs, "ENDEXAMINE"));
				flowWflogVO.setStartfreewfleve(JUtilities.getString(crs, "STARTFREEWFLEVE"));
				flowWflogVO.setSenddeptid(JUtilities.getString(crs, "SENDDEPTID"));
				flowWflogVO.setReceivedept(JUtilities.getString(crs, "RECEIVEDEPT"));
				flowWflogVO.setTitle(JUtilities.getString(crs, "TITLE"));
				flowWflogVO.setRecordid(JUtilities.getString(crs, "RECORDID"));
				flowWflogVO.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
				flowWflogVO.setAddsub(JUtilities.getString(crs, "ADDSUB"));
				flowWflogVO.setSigndeptid(JUtilities.getString(crs, "SIGNDEPTID"));
				flowWflogVO.setLogid(JUtilities.getString(crs, "LOGID"));
				flowWflogVO.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				flowWflogVO.setIdea(JUtilities.getString(crs, "IDEA"));
				flowWflogVO.setReceiveid(JUtilities.getString(crs, "RECEIVEID"));
				flowWflogVO.setSendname(JUtilities.getString(crs, "SENDNAME"));
				flowWflogVO.setEndsublogid(JUtilities.getString(crs, "ENDSUBLOGID"));
				flowWflogVO.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
				flowWflogVO.setReceivetime(JUtilities.getString(crs, "RECEIVETIME"));
				flowWflogVO.setSuperrecordid(JUtilities.getString(crs, "SUPERRECORDID"));
				flowWflogVO.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
				flowWflogVO.setSysId(JUtilities.getString(crs, "SYS_ID"));
				flowWflogVO.setBackup(JUtilities.getString(crs, "BACKUP"));
				flowWflogVO.setBackup1(JUtilities.getString(crs, "BACKUP1"));
				flowWflogVO.setBackup2(JUtilities.getString(crs, "BACKUP2"));
				flowWflogVO.setBackup3(JUtilities.getString(crs, "BACKUP3"));
				// Added after the last setter, so half-copied rows never appear.
				vector.add(flowWflogVO);
			}
			// Normal-path close of the row set.
			crs.close();
			return vector;
		}
		catch(Exception e){
			// Returns the rows completed before the exception.
			return vector;
		}
    }
	/**
	 * 根据SQL语句查找FLOW_WFLOG表一行记录
	 * @param sqlStr - sql语句
	 * @return FlowWflogVO
	 */
	public FlowWflogVO findOnlyOne(String sqlStr){
    	// The caller's SQL is run as given, with no MakeSql step; it must expose the column labels
    	// read below, since every field is fetched by name.
    	CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
		// Starts as null and stays null when the query returns no rows, so callers must
		// null-check, unlike the Hashtable-based single lookups, which return an empty object.
		FlowWflogVO flowWflogVO=null;
    	try{
    		// Each row replaces the reference with a new object, so the last row is returned and
    		// earlier ones are dropped.
    		while(crs.next()){
    			// Created inside the loop, which is why an empty result leaves the return value
    			// null.
    			flowWflogVO = new FlowWflogVO();
				flowWflogVO.setSettime(JUtilities.getString(crs, "SETTIME"));
				flowWflogVO.setNextlogid(JUtilities.getString(crs, "NEXTLOGID"));
				flowWflogVO.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				flowWflogVO.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
				flowWflogVO.setSuperlogid(JUtilities.getString(crs, "SUPERLOGID"));
				flowWflogVO.setAccredit(JUtilities.getString(crs, "ACCREDIT"));
				flowWflogVO.setWflevename(JUtilities.getString(crs, "WFLEVENAME"));
				flowWflogVO.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				flowWflogVO.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
				flowWflogVO.setOperatename(JUtilities.getString(crs, "OPERATENAME"));
				flowWflogVO.setSenduserid(JUtilities.getString(crs, "SENDUSERID"));
				flowWflogVO.setDoback(JUtilities.getString(crs, "DOBACK"));
				flowWflogVO.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
				flowWflogVO.setReceivename(JUtilities.getString(crs, "RECEIVENAME"));
				flowWflogVO.setAcctopid(JUtilities.getString(crs, "ACCTOPID"));
				flowWflogVO.setSendtime(JUtilities.getString(crs, "SENDTIME"));
				flowWflogVO.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				flowWflogVO.setGiveaccuser(JUtilities.getString(crs, "GIVEACCUSER"));
				flowWflogVO.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
				flowWflogVO.setSignuserid(JUtilities.getString(crs, "SIGNUSERID"));
				flowWflogVO.setOperateid(JUtilities.getString(crs, "OPERATEID"));
				flowWflogVO.setSignname(JUtilities.getString(crs, "SIGNNAME"));
				flowWflogVO.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				flowWflogVO.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				flowWflogVO.setAccreditinfo(JUtilities.getString(crs, "ACCREDITINFO"));
				flowWflogVO.setEndexamine(JUtilities.getString(crs, "ENDEXAMINE"));
				flowWflogVO.setStartfreewfleve(JUtilities.getString(crs, "STARTFREEWFLEVE"));
				flowWflogVO.setSenddeptid(JUtilities.getString(crs, "SENDDEPTID"));
				flowWflogVO.setReceivedept(JUtilities.getString(crs, "RECEIVEDEPT"));
				flowWflogVO.setTitle(JUtilities.getString(crs, "TITLE"));
				flowWflogVO.setRecordid(JUtilities.getString(crs, "RECORDID"));
				flowWflogVO.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
				flowWflogVO.setAddsub(JUtilities.getString(crs, "ADDSUB"));
				flowWflogVO.setSigndeptid(JUtilities.getString(crs, "SIGNDEPTID"));
				flowWflogVO.setLogid(JUtilities.getString(crs, "LOGID"));
				flowWflogVO.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				flowWflogVO.setIdea(JUtilities.getString(crs, "IDEA"));
				flowWflogVO.setReceiveid(JUtilities.getString(crs, "RECEIVEID"));
				flowWflogVO.setSendname(JUtilities.getString(crs, "SENDNAME"));
				flowWflogVO.setEndsublogid(JUtilities.getString(crs, "ENDSUBLOGID"));
				flowWflogVO.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
				flowWflogVO.setReceivetime(JUtilities.getString(crs, "RECEIVETIME"));
				flowWflogVO.setSuperrecordid(JUtilities.getString(crs, "SUPERRECORDID"));
				flowWflogVO.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
				flowWflogVO.setSysId(JUtilities.getString(crs, "SYS_ID"));
				flowWflogVO.setBackup(JUtilities.getString(crs, "BACKUP"));
				flowWflogVO.setBackup1(JUtilities.getString(crs, "BACKUP1"));
				flowWflogVO.setBackup2(JUtilities.getString(crs, "BACKUP2"));
				flowWflogVO.setBackup3(JUtilities.getString(crs, "BACKUP3"));
    		}
    		crs.close();
    		// Null for no rows; otherwise the object built from the last row.
    		return flowWflogVO;
    	}
    	catch(Exception e){
    		// On an exception this is null if no row had been reached; otherwise it is the current
    		// row's object, possibly only partly filled.
    		return flowWflogVO;
    	} 
    }
    /**
     * 根据SQL语句查找FLOW_WFLOG表记录
     * @param sqlStr
     * @return Vector -- FlowWflogVO对象组
     */
	public Vector findAll(String sqlStr){	
    	Vector vector = new Vector();
    	// SQL from the caller is executed unchanged on dbSource.
    	CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
    	try{
    		// Each row becomes its own FlowWflogVO, in row-set order.
    		while(crs.next()){
    			FlowWflogVO flowWflogVO = new FlowWflogVO();
				flowWflogVO.setSettime(JUtilities.getString(crs, "SETTIME"));
				flowWflogVO.setNextlogid(JUtilities.getString(crs, "NEXTLOGID"));
				flowWflogVO.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				flowWflogVO.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
				flowWflogVO.setSuperlogid(JUtilities.getString(crs, "SUPERLOGID"));
				flowWflogVO.setAccredit(JUtilities.getString(crs, "ACCREDIT"));
				flowWflogVO.setWflevename(JUtilities.getString(crs, "WFLEVENAME"));
				flowWflogVO.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				flowWflogVO.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
				flowWflogVO.setOperatename(JUtilities.getString(crs, "OPERATENAME"));
				flowWflogVO.setSenduserid(JUtilities.getString(crs, "SENDUSERID"));
				flowWflogVO.setDoback(JUtilities.getString(crs, "DOBACK"));
				flowWflogVO.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
				flowWflogVO.setReceivename(JUtilities.getString(crs, "RECEIVENAME"));
				flowWflogVO.setAcctopid(JUtilities.getString(crs, "ACCTOPID"));
				flowWflogVO.setSendtime(JUtilities.getString(crs, "SENDTIME"));
				flowWflogVO.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				flowWflogVO.setGiveaccuser(JUtilities.getString(crs, "GIVEACCUSER"));
				flowWflogVO.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
				flowWflogVO.setSignuserid(JUtilities.getString(crs, "SIGNUSERID"));
				flowWflogVO.setOperateid(JUtilities.getString(crs, "OPERATEID"));
				flowWflogVO.setSignname(JUtilities.getString(crs, "SIGNNAME"));
				flowWflogVO.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				flowWflogVO.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
				flowWflogVO.setAccreditinfo(JUtilities.getString(crs, "ACCREDITINFO"));
				flowWflogVO.setEndexamine(JUtilities.getString(crs, "ENDEXAMINE"));
				flowWflogVO.setStartfreewfleve(JUtilities.getString(crs, "STARTFREEWFLEVE"));
				flowWflogVO.setSenddeptid(JUtilities.getString(crs, "SENDDEPTID"));
				flowWflogVO.setReceivedept(JUtilities.getString(crs, "RECEIVEDEPT"));
				flowWflogVO.setTitle(JUtilities.getString(crs, "TITLE"));
				flowWflogVO.setRecordid(JUtilities.getString(crs, "RECORDID"));
				flowWflogVO.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
				flowWflogVO.setAddsub(JUtilities.getString(crs, "ADDSUB"));
				flowWflogVO.setSigndeptid(JUtilities.getString(crs, "SIGNDEPTID"));
				flowWflogVO.setLogid(JUtilities.getString(crs, "LOGID"));
				flowWflogVO.setSequence(JUtilities.getString(crs, "SEQUENCE"));
				flowWflogVO.setIdea(JUtilities.getString(crs, "IDEA"));
				flowWflogVO.setReceiveid(JUtilities.getString(crs, "RECEIVEID"));
				flowWflogVO.setSendname(JUtilities.getString(crs, "SENDNAME"));
				flowWflogVO.setEndsublogid(JUtilities.getString(crs, "ENDSUBLOGID"));
				flowWflogVO.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
				flowWflogVO.setReceivetime(JUtilities.getString(crs, "RECEIVETIME"));
				flowWflogVO.setSuperrecordid(JUtilities.getString(crs, "SUPERRECORDID"));
				flowWflogVO.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
				flowWflogVO.setSysId(JUtilities.getString(crs, "SYS_ID"));
				flowWflogVO.setBackup(JUtilities.getString(crs, "BACKUP"));
				flowWflogVO.setBackup1(JUtilities.getString(crs, "BACKUP1"));
				flowWflogVO.setBackup2(JUtilities.getString(crs, "BACKUP2"));
				flowWflogVO.setBackup3(JUtilities.getString(crs, "BACKUP3"));
    			// Appended after the row is fully copied; a failure partway through a row drops
    			// that row.
    			vector.add(flowWflogVO);
    		}
    		// Closed only on the normal path.
    		crs.close();
    		return vector;
    	}
    	catch(Exception e){
    		// Rows finished before an exception are returned, and the exception is not reported.
    		return vector;
    	} 
    }
    /**
     * 修改数据库
     * @param vector  - FlowWflogVO对象组
     * @param hashTable - 更新内容和条件
     * @param fieldArr - 可更新字段顺序
     * @return 更新成功返回true,否则返回false
     */
	public boolean Update(Vector vector, Hashtable hashTable, String cond,
			String[] fieldArr) {
		// A single staging object reused for every element; copyFrom refreshes it from the
		// element, and the getters below read from this copy.
		FlowWflogVO flowWflogVO = new FlowWflogVO();
		// Holds one UPDATE string per element so that all of them are sent in a single executeSql
		// call after the loop.
		Vector vecSql = new Vector();
		// An empty vector yields no statements, and executeSql is still called with the empty
		// list; its result becomes the return value.
		for (int i = 0; i < vector.size(); i++) {
			// The cast needs every element to be a FlowWflogVO; any other type throws
			// ClassCastException out of this method before any statement has run, because
			// execution comes after the loop.
			flowWflogVO.copyFrom((FlowWflogVO) vector.elementAt(i));
			// A new Hashtable per element keeps one object's columns from carrying into the next
			// statement.
			Hashtable hashField = new Hashtable();
			// hashPut skips null values, so only non-null properties reach ProduceUpdateSql; for
			// example, TITLE null and LOGID L7 put LOGID in hashField and leave TITLE out.
			hashPut(hashField, "SETTIME", flowWflogVO.getSettime());
			hashPut(hashField, "NEXTLOGID", flowWflogVO.getNextlogid());
			hashPut(hashField, "FILETYPEID", flowWflogVO.getFiletypeid());
			hashPut(hashField, "EXAMINETAG", flowWflogVO.getExaminetag());
			hashPut(hashField, "SUPERLOGID", flowWflogVO.getSuperlogid());
			hashPut(hashField, "ACCREDIT", flowWflogVO.getAccredit());
			hashPut(hashField, "WFLEVENAME", flowWflogVO.getWflevename());
			hashPut(hashField, "SIGNTIME", flowWflogVO.getSigntime());
			hashPut(hashField, "STARTEXAMINE", flowWflogVO.getStartexamine());
			hashPut(hashField, "OPERATENAME", flowWflogVO.getOperatename());
			hashPut(hashField, "SENDUSERID", flowWflogVO.getSenduserid());
			hashPut(hashField, "DOBACK", flowWflogVO.getDoback());
			hashPut(hashField, "FREEFLAG", flowWflogVO.getFreeflag());
			hashPut(hashField, "RECEIVENAME", flowWflogVO.getReceivename());
			hashPut(hashField, "ACCTOPID", flowWflogVO.getAcctopid());
			hashPut(hashField, "SENDTIME", flowWflogVO.getSendtime());
			hashPut(hashField, "WORKFLOWID", flowWflogVO.getWorkflowid());
			hashPut(hashField, "GIVEACCUSER", flowWflogVO.getGiveaccuser());
			hashPut(hashField, "SUPERFILETYPE", flowWflogVO.getSuperfiletype());
			hashPut(hashField, "SIGNUSERID", flowWflogVO.getSignuserid());
			hashPut(hashField, "OPERATEID", flowWflogVO.getOperateid());
			hashPut(hashField, "SIGNNAME", flowWflogVO.getSignname());
			hashPut(hashField, "WORKFLOWNAME", flowWflogVO.getWorkflowname());
			hashPut(hashField, "FILETYPENAME", flowWflogVO.getFiletypename());
			hashPut(hashField, "ACCREDITINFO", flowWflogVO.getAccreditinfo());
			hashPut(hashField, "ENDEXAMINE", flowWflogVO.getEndexamine());
			hashPut(hashField, "STARTFREEWFLEVE", flowWflogVO
					.getStartfreewfleve());
			hashPut(hashField, "SENDDEPTID", flowWflogVO.getSenddeptid());
			hashPut(hashField, "RECEIVEDEPT", flowWflogVO.getReceivedept());
			hashPut(hashField, "TITLE", flowWflogVO.getTitle());
			hashPut(hashField, "RECORDID", flowWflogVO.getRecordid());
			hashPut(hashField, "WFLEVELID", flowWflogVO.getWflevelid());
			hashPut(hashField, "ADDSUB", flowWflogVO.getAddsub());
			hashPut(hashField, "SIGNDEPTID", flowWflogVO.getSigndeptid());
			hashPut(hashField, "LOGID", flowWflogVO.getLogid());
			hashPut(hashField, "SEQUENCE", flowWflogVO.getSequence());
			hashPut(hashField, "IDEA", flowWflogVO.getIdea());
			hashPut(hashField, "RECEIVEID", flowWflogVO.getReceiveid());
			hashPut(hashField, "SENDNAME", flowWflogVO.getSendname());
			hashPut(hashField, "ENDSUBLOGID", flowWflogVO.getEndsublogid());
			hashPut(hashField, "FREEDEPTUSER", flowWflogVO.getFreedeptuser());
			hashPut(hashField, "RECEIVETIME", flowWflogVO.getReceivetime());
			hashPut(hashField, "SUPERRECORDID", flowWflogVO.getSuperrecordid());
			hashPut(hashField, "SUPERWORKFLOW", flowWflogVO.getSuperworkflow());
			hashPut(hashField, "SYS_ID", flowWflogVO.getSysId());
			hashPut(hashField, "BACKUP", flowWflogVO.getBackup());
			hashPut(hashField, "BACKUP1", flowWflogVO.getBackup1());
			hashPut(hashField, "BACKUP2", flowWflogVO.getBackup2());
			hashPut(hashField, "BACKUP3", flowWflogVO.getBackup3());
			// hashTable and cond are the same for every element, so all statements share that part
			// while the field values differ per element; fieldArr passes the order of the
			// updatable fields to MakeSql.
			String sql = MakeSql.ProduceUpdateSql("FLOW_WFLOG", hashField,
					fieldArr, hashTable, cond);
			// Statements are queued in the same order as the elements of vector.
			vecSql.add(sql);
		}
		// All statements go to dbSource in one call, and the method returns exactly the boolean
		// that executeSql reports for the whole list; how one failing statement affects the others
		// is decided inside DBTool.
		if (dbtool.executeSql(dbSource, vecSql)) {
			return true;
		} else {
			return false;
		}
	}
    /**
     * 修改数据库
     * @param vector - FlowWflogVO对象组
     * @param hashTable - 更新内容和条件
     * @return 更新成功返回true,否则返回false
     */
	public boolean Update(Vector vector, Hashtable hashTable, String cond) {
		// Staging object reused for all elements, as in the ordered Update.
		FlowWflogVO flowWflogVO = new FlowWflogVO();
		Vector vecSql = new Vector();
		// The loop runs once per element, so n objects produce n statements.
		for (int i = 0; i < vector.size(); i++) {
			// An element that is not a FlowWflogVO throws ClassCastException here, before anything
			// is executed.
			flowWflogVO.copyFrom((FlowWflogVO) vector.elementAt(i));
			// A new map per element, so no column of one object reaches another object's
			// statement.
			Hashtable hashField = new Hashtable();
			// Null properties are left out of hashField by hashPut, so ProduceUpdateSql only sees
			// columns that have a value.
			hashPut(hashField, "SETTIME", flowWflogVO.getSettime());
			hashPut(hashField, "NEXTLOGID", flowWflogVO.getNextlogid());
			hashPut(hashField, "FILETYPEID", flowWflogVO.getFiletypeid());
			hashPut(hashField, "EXAMINETAG", flowWflogVO.getExaminetag());
			hashPut(hashField, "SUPERLOGID", flowWflogVO.getSuperlogid());
			hashPut(hashField, "ACCREDIT", flowWflogVO.getAccredit());
			hashPut(hashField, "WFLEVENAME", flowWflogVO.getWflevename());
			hashPut(hashField, "SIGNTIME", flowWflogVO.getSigntime());
			hashPut(hashField, "STARTEXAMINE", flowWflogVO.getStartexamine());
			hashPut(hashField, "OPERATENAME", flowWflogVO.getOperatename());
			hashPut(hashField, "SENDUSERID", flowWflogVO.getSenduserid());
			hashPut(hashField, "DOBACK", flowWflogVO.getDoback());
			hashPut(hashField, "FREEFLAG", flowWflogVO.getFreeflag());
			hashPut(hashField, "RECEIVENAME", flowWflogVO.getReceivename());
			hashPut(hashField, "ACCTOPID", flowWflogVO.getAcctopid());
			hashPut(hashField, "SENDTIME", flowWflogVO.getSendtime());
			hashPut(hashField, "WORKFLOWID", flowWflogVO.getWorkflowid());
			hashPut(hashField, "GIVEACCUSER", flowWflogVO.getGiveaccuser());
			hashPut(hashField, "SUPERFILETYPE", flowWflogVO.getSuperfiletype());
			hashPut(hashField, "SIGNUSERID", flowWflogVO.getSignuserid());
			hashPut(hashField, "OPERATEID", flowWflogVO.getOperateid());
			hashPut(hashField, "SIGNNAME", flowWflogVO.getSignname());
			hashPut(hashField, "WORKFLOWNAME", flowWflogVO.getWorkflowname());
			hashPut(hashField, "FILETYPENAME", flowWflogVO.getFiletypename());
			hashPut(hashField, "ACCREDITINFO", flowWflogVO.getAccreditinfo());
			hashPut(hashField, "ENDEXAMINE", flowWflogVO.getEndexamine());
			hashPut(hashField, "STARTFREEWFLEVE", flowWflogVO
					.getStartfreewfleve());
			hashPut(hashField, "SENDDEPTID", flowWflogVO.getSenddeptid());
			hashPut(hashField, "RECEIVEDEPT", flowWflogVO.getReceivedept());
			hashPut(hashField, "TITLE", flowWflogVO.getTitle());
			hashPut(hashField, "RECORDID", flowWflogVO.getRecordid());
			hashPut(hashField, "WFLEVELID", flowWflogVO.getWflevelid());
			hashPut(hashField, "ADDSUB", flowWflogVO.getAddsub());
			hashPut(hashField, "SIGNDEPTID", flowWflogVO.getSigndeptid());
			hashPut(hashField, "LOGID", flowWflogVO.getLogid());
			hashPut(hashField, "SEQUENCE", flowWflogVO.getSequence());
			hashPut(hashField, "IDEA", flowWflogVO.getIdea());
			hashPut(hashField, "RECEIVEID", flowWflogVO.getReceiveid());
			hashPut(hashField, "SENDNAME", flowWflogVO.getSendname());
			hashPut(hashField, "ENDSUBLOGID", flowWflogVO.getEndsublogid());
			hashPut(hashField, "FREEDEPTUSER", flowWflogVO.getFreedeptuser());
			hashPut(hashField, "RECEIVETIME", flowWflogVO.getReceivetime());
			hashPut(hashField, "SUPERRECORDID", flowWflogVO.getSuperrecordid());
			hashPut(hashField, "SUPERWORKFLOW", flowWflogVO.getSuperworkflow());
			hashPut(hashField, "SYS_ID", flowWflogVO.getSysId());
			hashPut(hashField, "BACKUP", flowWflogVO.getBackup());
			hashPut(hashField, "BACKUP1", flowWflogVO.getBackup1());
			hashPut(hashField, "BACKUP2", flowWflogVO.getBackup2());
			hashPut(hashField, "BACKUP3", flowWflogVO.getBackup3());
			// No fieldArr is passed here, so MakeSql receives hashField without any order array;
			// Hashtable enumeration order itself is unspecified.
			String sql = MakeSql
					.ProduceUpdateSql("FLOW_WFLOG", hashField, hashTable,
							cond);
			// Collected in element order for the batch call below.
			vecSql.add(sql);
		}
		// For three objects, three UPDATE strings are sent together and one boolean comes back for
		// all of them.
		if (dbtool.executeSql(dbSource, vecSql)) {
			return true;
		} else {
			return false;
		}
	}
    /**
     * 插入数据
     * @param vector - 要插入表的数据对象组
     * @return 更新成功返回true,否则返回false
     */
    public boolean insert(Vector vector,String[] fieldArr){
    	// Staging object reused for every element; copyFrom fills it before its getters are read.
    	FlowWflogVO flowWflogVO = new FlowWflogVO();
		// One INSERT string per element, executed together after the loop.
		Vector vecSql = new Vector();
		// No statements are built for an empty vector, and executeSql then receives an empty list.
		for(int i = 0;i<vector.size();i++){
			// Elements must be FlowWflogVO; any other type throws ClassCastException before any
			// insert runs.
			flowWflogVO.copyFrom((FlowWflogVO)vector.elementAt(i));
			// A new Hashtable per row, so that a non-null column of one object does not appear in
			// the next insert.
			Hashtable hashField = new Hashtable();
			// Null properties are kept out of hashField, so MakeSql sees no value for those
			// columns.
			hashPut(hashField,"SETTIME",flowWflogVO.getSettime());
			hashPut(hashField,"NEXTLOGID",flowWflogVO.getNextlogid());
			hashPut(hashField,"FILETYPEID",flowWflogVO.getFiletypeid());
			hashPut(hashField,"EXAMINETAG",flowWflogVO.getExaminetag());
			hashPut(hashField,"SUPERLOGID",flowWflogVO.getSuperlogid());
			hashPut(hashField,"ACCREDIT",flowWflogVO.getAccredit());
			hashPut(hashField,"WFLEVENAME",flowWflogVO.getWflevename());
			hashPut(hashField,"SIGNTIME",flowWflogVO.getSigntime());
			hashPut(hashField,"STARTEXAMINE",flowWflogVO.getStartexamine());
			hashPut(hashField,"OPERATENAME",flowWflogVO.getOperatename());
			hashPut(hashField,"SENDUSERID",flowWflogVO.getSenduserid());
			hashPut(hashField,"DOBACK",flowWflogVO.getDoback());
			hashPut(hashField,"FREEFLAG",flowWflogVO.getFreeflag());
			hashPut(hashField,"RECEIVENAME",flowWflogVO.getReceivename());
			hashPut(hashField,"ACCTOPID",flowWflogVO.getAcctopid());
			hashPut(hashField,"SENDTIME",flowWflogVO.getSendtime());
			hashPut(hashField,"WORKFLOWID",flowWflogVO.getWorkflowid());
			hashPut(hashField,"GIVEACCUSER",flowWflogVO.getGiveaccuser());
			hashPut(hashField,"SUPERFILETYPE",flowWflogVO.getSuperfiletype());
			hashPut(hashField,"SIGNUSERID",flowWflogVO.getSignuserid());
			hashPut(hashField,"OPERATEID",flowWflogVO.getOperateid());
			hashPut(hashField,"SIGNNAME",flowWflogVO.getSignname());
			hashPut(hashField,"WORKFLOWNAME",flowWflogVO.getWorkflowname());
			hashPut(hashField,"FILETYPENAME",flowWflogVO.getFiletypename());
			hashPut(hashField,"ACCREDITINFO",flowWflogVO.getAccreditinfo());
			hashPut(hashField,"ENDEXAMINE",flowWflogVO.getEndexamine());
			hashPut(hashField,"STARTFREEWFLEVE",flowWflogVO.getStartfreewfleve());
			hashPut(hashField,"SENDDEPTID",flowWflogVO.getSenddeptid());
			hashPut(hashField,"RECEIVEDEPT",flowWflogVO.getReceivedept());
			hashPut(hashField,"TITLE",flowWflogVO.getTitle());
			hashPut(hashField,"RECORDID",flowWflogVO.getRecordid());
			hashPut(hashField,"WFLEVELID",flowWflogVO.getWflevelid());
			hashPut(hashField,"ADDSUB",flowWflogVO.getAddsub());
			hashPut(hashField,"SIGNDEPTID",flowWflogVO.getSigndeptid());
			hashPut(hashField,"LOGID",flowWflogVO.getLogid());
			hashPut(hashField,"SEQUENCE",flowWflogVO.getSequence());
			hashPut(hashField,"IDEA",flowWflogVO.getIdea());
			hashPut(hashField,"RECEIVEID",flowWflogVO.getReceiveid());
			hashPut(hashField,"SENDNAME",flowWflogVO.getSendname());
			hashPut(hashField,"ENDSUBLOGID",flowWflogVO.getEndsublogid());
			hashPut(hashField,"FREEDEPTUSER",flowWflogVO.getFreedeptuser());
			hashPut(hashField,"RECEIVETIME",flowWflogVO.getReceivetime());
			hashPut(hashField,"SUPERRECORDID",flowWflogVO.getSuperrecordid());
			hashPut(hashField,"SUPERWORKFLOW",flowWflogVO.getSuperworkflow());
			hashPut(hashField,"SYS_ID",flowWflogVO.getSysId());
			hashPut(hashField,"BACKUP",flowWflogVO.getBackup());
			hashPut(hashField,"BACKUP1",flowWflogVO.getBackup1());
			hashPut(hashField,"BACKUP2",flowWflogVO.getBackup2());
			hashPut(hashField,"BACKUP3",flowWflogVO.getBackup3());
			// fieldArr gives the column order for the INSERT; this overload does not receive
			// dbSource, unlike the one used by insert(Vector).
			String sql = MakeSql.ProduceInsertSql("FLOW_WFLOG",hashField,fieldArr);
			// Queued in element order; nothing runs until the loop completes.
			vecSql.add(sql);
		}
		// Returns true only when executeSql reports success for the whole list.
		if(dbtool.executeSql(dbSource, vecSql)){
			return true;	
		}else{
			return false;
		}
    }
    /**
     * 插入数据
     * @param vector - 要插入表的数据对象组
     * @return 更新成功返回true,否则返回false
     */
    public boolean insert(Vector vector){
    	// A single staging object refreshed by copyFrom for each element.
    	FlowWflogVO flowWflogVO = new FlowWflogVO();
		// One INSERT per element, sent together after the loop.
		Vector vecSql = new Vector();
		for(int i = 0;i<vector.size();i++){
			// The cast to FlowWflogVO throws ClassCastException for other element types, before
			// any statement is executed.
			flowWflogVO.copyFrom((FlowWflogVO)vector.elementAt(i));
			// A fresh map per row, so columns from earlier objects are not reused.
			Hashtable hashField = new Hashtable();
			// Only non-null properties are stored, because hashPut skips nulls.
			hashPut(hashField,"SETTIME",flowWflogVO.getSettime());
			hashPut(hashField,"NEXTLOGID",flowWflogVO.getNextlogid());
			hashPut(hashField,"FILETYPEID",flowWflogVO.getFiletypeid());
			hashPut(hashField,"EXAMINETAG",flowWflogVO.getExaminetag());
			hashPut(hashField,"SUPERLOGID",flowWflogVO.getSuperlogid());
			hashPut(hashField,"ACCREDIT",flowWflogVO.getAccredit());
			hashPut(hashField,"WFLEVENAME",flowWflogVO.getWflevename());
			hashPut(hashField,"SIGNTIME",flowWflogVO.getSigntime());
			hashPut(hashField,"STARTEXAMINE",flowWflogVO.getStartexamine());
			hashPut(hashField,"OPERATENAME",flowWflogVO.getOperatename());
			hashPut(hashField,"SENDUSERID",flowWflogVO.getSenduserid());
			hashPut(hashField,"DOBACK",flowWflogVO.getDoback());
			hashPut(hashField,"FREEFLAG",flowWflogVO.getFreeflag());
			hashPut(hashField,"RECEIVENAME",flowWflogVO.getReceivename());
			hashPut(hashField,"ACCTOPID",flowWflogVO.getAcctopid());
			hashPut(hashField,"SENDTIME",flowWflogVO.getSendtime());
			hashPut(hashField,"WORKFLOWID",flowWflogVO.getWorkflowid());
			hashPut(hashField,"GIVEACCUSER",flowWflogVO.getGiveaccuser());
			hashPut(hashField,"SUPERFILETYPE",flowWflogVO.getSuperfiletype());
			hashPut(hashField,"SIGNUSERID",flowWflogVO.getSignuserid());
			hashPut(hashField,"OPERATEID",flowWflogVO.getOperateid());
			hashPut(hashField,"SIGNNAME",flowWflogVO.getSignname());
			hashPut(hashField,"WORKFLOWNAME",flowWflogVO.getWorkflowname());
			hashPut(hashField,"FILETYPENAME",flowWflogVO.getFiletypename());
			hashPut(hashField,"ACCREDITINFO",flowWflogVO.getAccreditinfo());
			hashPut(hashField,"ENDEXAMINE",flowWflogVO.getEndexamine());
			hashPut(hashField,"STARTFREEWFLEVE",flowWflogVO.getStartfreewfleve());
			hashPut(hashField,"SENDDEPTID",flowWflogVO.getSenddeptid());
			hashPut(hashField,"RECEIVEDEPT",flowWflogVO.getReceivedept());
			hashPut(hashField,"TITLE",flowWflogVO.getTitle());
			hashPut(hashField,"RECORDID",flowWflogVO.getRecordid());
			hashPut(hashField,"WFLEVELID",flowWflogVO.getWflevelid());
			hashPut(hashField,"ADDSUB",flowWflogVO.getAddsub());
			hashPut(hashField,"SIGNDEPTID",flowWflogVO.getSigndeptid());
			hashPut(hashField,"LOGID",flowWflogVO.getLogid());
			hashPut(hashField,"SEQUENCE",flowWflogVO.getSequence());
			hashPut(hashField,"IDEA",flowWflogVO.getIdea());
			hashPut(hashField,"RECEIVEID",flowWflogVO.getReceiveid());
			hashPut(hashField,"SENDNAME",flowWflogVO.getSendname());
			hashPut(hashField,"ENDSUBLOGID",flowWflogVO.getEndsublogid());
			hashPut(hashField,"FREEDEPTUSER",flowWflogVO.getFreedeptuser());
			hashPut(hashField,"RECEIVETIME",flowWflogVO.getReceivetime());
			hashPut(hashField,"SUPERRECORDID",flowWflogVO.getSuperrecordid());
			hashPut(hashField,"SUPERWORKFLOW",flowWflogVO.getSuperworkflow());
			hashPut(hashField,"SYS_ID",flowWflogVO.getSysId());
			hashPut(hashField,"BACKUP",flowWflogVO.getBackup());
			hashPut(hashField,"BACKUP1",flowWflogVO.getBackup1());
			hashPut(hashField,"BACKUP2",flowWflogVO.getBackup2());
			hashPut(hashField,"BACKUP3",flowWflogVO.getBackup3());
			// Passes dbSource as the first argument, which selects a different MakeSql overload
			// from the fieldArr variant; whatever that overload does with the source name happens
			// inside MakeSql.
			String sql = MakeSql.ProduceInsertSql(dbSource,"FLOW_WFLOG",hashField);
			vecSql.add(sql);
		}
		// One boolean covers every statement in the list.
		if(dbtool.executeSql(dbSource, vecSql)){
			return true;	
		}else{
			return false;
		}
    }
    /**
     * 插入数据
     * @param obj - 要插入表的数据对象
     * @param fieldArr - 按插入顺序排列的字段数组
     * @return 执行结果字符串
     */
	public String insert(Object obj, String[] fieldArr) {
		// Staging object for the single record.
		FlowWflogVO flowWflogVO = new FlowWflogVO();
		// This initial value is overwritten by the ProduceInsertSql result before it is used.
		String sSql = "";
		// obj is declared as Object but must be a FlowWflogVO; otherwise the cast throws
		// ClassCastException and nothing is executed.
		flowWflogVO.copyFrom((FlowWflogVO) obj);
		// A fresh map; hashPut keeps null properties out of it, which matters because Hashtable
		// cannot store null.
		Hashtable hashField = new Hashtable();
		hashPut(hashField, "SETTIME", flowWflogVO.getSettime());
		hashPut(hashField, "NEXTLOGID", flowWflogVO.getNextlogid());
		hashPut(hashField, "FILETYPEID", flowWflogVO.getFiletypeid());
		hashPut(hashField, "EXAMINETAG", flowWflogVO.getExaminetag());
		hashPut(hashField, "SUPERLOGID", flowWflogVO.getSuperlogid());
		hashPut(hashField, "ACCREDIT", flowWflogVO.getAccredit());
		hashPut(hashField, "WFLEVENAME", flowWflogVO.getWflevename());
		hashPut(hashField, "SIGNTIME", flowWflogVO.getSigntime());
		hashPut(hashField, "STARTEXAMINE", flowWflogVO.getStartexamine());
		hashPut(hashField, "OPERATENAME", flowWflogVO.getOperatename());
		hashPut(hashField, "SENDUSERID", flowWflogVO.getSenduserid());
		hashPut(hashField, "DOBACK", flowWflogVO.getDoback());
		hashPut(hashField, "FREEFLAG", flowWflogVO.getFreeflag());
		hashPut(hashField, "RECEIVENAME", flowWflogVO.getReceivename());
		hashPut(hashField, "ACCTOPID", flowWflogVO.getAcctopid());
		hashPut(hashField, "SENDTIME", flowWflogVO.getSendtime());
		hashPut(hashField, "WORKFLOWID", flowWflogVO.getWorkflowid());
		hashPut(hashField, "GIVEACCUSER", flowWflogVO.getGiveaccuser());
		hashPut(hashField, "SUPERFILETYPE", flowWflogVO.getSuperfiletype());
		hashPut(hashField, "SIGNUSERID", flowWflogVO.getSignuserid());
		hashPut(hashField, "OPERATEID", flowWflogVO.getOperateid());
		hashPut(hashField, "SIGNNAME", flowWflogVO.getSignname());
		hashPut(hashField, "WORKFLOWNAME", flowWflogVO.getWorkflowname());
		hashPut(hashField, "FILETYPENAME", flowWflogVO.getFiletypename());
		hashPut(hashField, "ACCREDITINFO", flowWflogVO.getAccreditinfo());
		hashPut(hashField, "ENDEXAMINE", flowWflogVO.getEndexamine());
		hashPut(hashField, "STARTFREEWFLEVE", flowWflogVO.getStartfreewfleve());
		hashPut(hashField, "SENDDEPTID", flowWflogVO.getSenddeptid());
		hashPut(hashField, "RECEIVEDEPT", flowWflogVO.getReceivedept());
		hashPut(hashField, "TITLE", flowWflogVO.getTitle());
		hashPut(hashField, "RECORDID", flowWflogVO.getRecordid());
		hashPut(hashField, "WFLEVELID", flowWflogVO.getWflevelid());
		hashPut(hashField, "ADDSUB", flowWflogVO.getAddsub());
		hashPut(hashField, "SIGNDEPTID", flowWflogVO.getSigndeptid());
		hashPut(hashField, "LOGID", flowWflogVO.getLogid());
		hashPut(hashField, "SEQUENCE", flowWflogVO.getSequence());
		hashPut(hashField, "IDEA", flowWflogVO.getIdea());
		hashPut(hashField, "RECEIVEID", flowWflogVO.getReceiveid());
		hashPut(hashField, "SENDNAME", flowWflogVO.getSendname());
		hashPut(hashField, "ENDSUBLOGID", flowWflogVO.getEndsublogid());
		hashPut(hashField, "FREEDEPTUSER", flowWflogVO.getFreedeptuser());
		hashPut(hashField, "RECEIVETIME", flowWflogVO.getReceivetime());
		hashPut(hashField, "SUPERRECORDID", flowWflogVO.getSuperrecordid());
		hashPut(hashField, "SUPERWORKFLOW", flowWflogVO.getSuperworkflow());
		hashPut(hashField, "SYS_ID", flowWflogVO.getSysId());
		hashPut(hashField, "BACKUP", flowWflogVO.getBackup());
		hashPut(hashField, "BACKUP1", flowWflogVO.getBackup1());
		hashPut(hashField, "BACKUP2", flowWflogVO.getBackup2());
		hashPut(hashField, "BACKUP3", flowWflogVO.getBackup3());
		// Builds one INSERT with fieldArr as the column order, without passing dbSource.
		sSql = MakeSql.ProduceInsertSql("FLOW_WFLOG", hashField, fieldArr);
        // Executes the single statement directly rather than through a Vector and returns DBTool's
        // String result as is; the false argument is passed through, and its meaning is defined by
        // DBTool.
        return dbtool.executeSql(dbSource,sSql,false); 
		
	}
    /**
     * 插入数据
     * @param obj - 要插入表的数据对象
     * @return 执行结果字符串
     */
	public String insert(Object obj) {
		// Staging object for the one record to insert.
		FlowWflogVO flowWflogVO = new FlowWflogVO();
		String sSql = "";
		// Throws ClassCastException when obj is not a FlowWflogVO, before any SQL is built.
		flowWflogVO.copyFrom((FlowWflogVO) obj);
		// New map filled only with non-null properties through hashPut.
		Hashtable hashField = new Hashtable();
		hashPut(hashField, "SETTIME", flowWflogVO.getSettime());
		hashPut(hashField, "NEXTLOGID", flowWflogVO.getNextlogid());
		hashPut(hashField, "FILETYPEID", flowWflogVO.getFiletypeid());
		hashPut(hashField, "EXAMINETAG", flowWflogVO.getExaminetag());
		hashPut(hashField, "SUPERLOGID", flowWflogVO.getSuperlogid());
		hashPut(hashField, "ACCREDIT", flowWflogVO.getAccredit());
		hashPut(hashField, "WFLEVENAME", flowWflogVO.getWflevename());
		hashPut(hashField, "SIGNTIME", flowWflogVO.getSigntime());
		hashPut(hashField, "STARTEXAMINE", flowWflogVO.getStartexamine());
		hashPut(hashField, "OPERATENAME", flowWflogVO.getOperatename());
		hashPut(hashField, "SENDUSERID", flowWflogVO.getSenduserid());
		hashPut(hashField, "DOBACK", flowWflogVO.getDoback());
		hashPut(hashField, "FREEFLAG", flowWflogVO.getFreeflag());
		hashPut(hashField, "RECEIVENAME", flowWflogVO.getReceivename());
		hashPut(hashField, "ACCTOPID", flowWflogVO.getAcctopid());
		hashPut(hashField, "SENDTIME", flowWflogVO.getSendtime());
		hashPut(hashField, "WORKFLOWID", flowWflogVO.getWorkflowid());
		hashPut(hashField, "GIVEACCUSER", flowWflogVO.getGiveaccuser());
		hashPut(hashField, "SUPERFILETYPE", flowWflogVO.getSuperfiletype());
		hashPut(hashField, "SIGNUSERID", flowWflogVO.getSignuserid());
		hashPut(hashField, "OPERATEID", flowWflogVO.getOperateid());
		hashPut(hashField, "SIGNNAME", flowWflogVO.getSignname());
		hashPut(hashField, "WORKFLOWNAME", flowWflogVO.getWorkflowname());
		hashPut(hashField, "FILETYPENAME", flowWflogVO.getFiletypename());
		hashPut(hashField, "ACCREDITINFO", flowWflogVO.getAccreditinfo());
		hashPut(hashField, "ENDEXAMINE", flowWflogVO.getEndexamine());
		hashPut(hashField, "STARTFREEWFLEVE", flowWflogVO.getStartfreewfleve());
		hashPut(hashField, "SENDDEPTID", flowWflogVO.getSenddeptid());
		hashPut(hashField, "RECEIVEDEPT", flowWflogVO.getReceivedept());
		hashPut(hashField, "TITLE", flowWflogVO.getTitle());
		hashPut(hashField, "RECORDID", flowWflogVO.getRecordid());
		hashPut(hashField, "WFLEVELID", flowWflogVO.getWflevelid());
		hashPut(hashField, "ADDSUB", flowWflogVO.getAddsub());
		hashPut(hashField, "SIGNDEPTID", flowWflogVO.getSigndeptid());
		hashPut(hashField, "LOGID", flowWflogVO.getLogid());
		hashPut(hashField, "SEQUENCE", flowWflogVO.getSequence());
		hashPut(hashField, "IDEA", flowWflogVO.getIdea());
		hashPut(hashField, "RECEIVEID", flowWflogVO.getReceiveid());
		hashPut(hashField, "SENDNAME", flowWflogVO.getSendname());
		hashPut(hashField, "ENDSUBLOGID", flowWflogVO.getEndsublogid());
		hashPut(hashField, "FREEDEPTUSER", flowWflogVO.getFreedeptuser());
		hashPut(hashField, "RECEIVETIME", flowWflogVO.getReceivetime());
		hashPut(hashField, "SUPERRECORDID", flowWflogVO.getSuperrecordid());
		hashPut(hashField, "SUPERWORKFLOW", flowWflogVO.getSuperworkflow());
		hashPut(hashField, "SYS_ID", flowWflogVO.getSysId());
		hashPut(hashField, "BACKUP", flowWflogVO.getBackup());
		hashPut(hashField, "BACKUP1", flowWflogVO.getBackup1());
		hashPut(hashField, "BACKUP2", flowWflogVO.getBackup2());
		hashPut(hashField, "BACKUP3", flowWflogVO.getBackup3());
		// Uses the same data-source-aware ProduceInsertSql overload as insert(Vector), here for
		// one record.
		sSql = MakeSql.ProduceInsertSql(dbSource, "FLOW_WFLOG", hashField);
        // The String result from executeSql is returned unchanged, as in insert(Object, String[]).
        return dbtool.executeSql(dbSource,sSql,false); 
	}
    /**
     * 被insert和Update方法调用<br>
     * 检查obj是否为null，不为null就put
     * @param hash - 哈希表
     * @param fieldName - 字段名
     * @param obj - 字段对应的值（Object类型）
     */
	private void hashPut(Hashtable hash,String fieldName,Object obj){
		// Hashtable.put throws NullPointerException for a null value, so this check is what lets
		// objects with unset properties be written; a null property just leaves its column out of
		// hash.
		if(obj != null ){
			// A repeated fieldName would overwrite the earlier value; each caller passes every
			// column name once, so no value is lost.
			hash.put(fieldName,obj);
		}
	}
}
