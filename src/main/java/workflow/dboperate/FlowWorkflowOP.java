/*
 * Maps rows of the FLOW_WORKFLOW table to and from FlowWorkflowVO objects for one named data
 * source. Read methods build a SELECT with MakeSql from a column/value Hashtable joined by "or" or
 * "and", or take a ready SQL string, run it through the shared DBTool, and copy each row's columns
 * by name into a VO. Write methods turn each VO's non-null properties into a column map, have
 * MakeSql produce UPDATE or INSERT text, and hand the statements to DBTool. Every call uses the
 * dbSource fixed at construction, and instances come only from getOperateTable.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWorkflowVO;

/**
 * Holds no per-call state beyond the two fields below, so one instance can serve several reads and
 * writes against the same source.
 */
public class FlowWorkflowOP{
  /**
   * Obtained from DBFactory when each instance is built; every query and statement in this class
   * goes through this one tool.
   */
  DBTool dbtool = DBFactory.getDBTool();
  /**
   * Name of the data source passed to every DBTool call and, in two insert variants, to MakeSql as
   * well; set once by the constructor.
   */
  private String dbSource = "";

  /**
   * Private so that getOperateTable is the only way to create an instance.
   */
  private FlowWorkflowOP(String dbSource){
    this.dbSource = dbSource;
  }

  /**
   * Returns a fresh object on each call; nothing is cached, so two calls with the same name give
   * two independent instances.
   */
  public static FlowWorkflowOP getOperateTable(String dbSource){
    return new FlowWorkflowOP(dbSource);
  }

  /**
   * Selects rows matching any of the hashTable conditions and returns one VO; dataField is handed
   * to MakeSql along with the conditions, and what it adds to the query is decided there. The VO
   * exists before the loop, so an empty result returns an object with no column values copied
   * rather than null.
   */
  public FlowWorkflowVO findInOrOnlyOne(Hashtable hashTable,String dataField[])
  {
    // "or" joins the conditions, so a Hashtable holding WORKFLOWID and WORKFLOWNAME matches a row
    // that equals either one.
    String sqlSelect = MakeSql.produceSql(hashTable,"or",dataField,"FLOW_WORKFLOW");
    CachedRowSet crs;
    crs = dbtool.querySql(dbSource,sqlSelect);
    // Created once outside the loop, so each further row overwrites the same object's properties.
    FlowWorkflowVO vo = new FlowWorkflowVO();
    try{
      // When the query returns three rows, the returned VO holds the third row's values, because
      // every pass assigns all properties again.
      while(crs.next()){
        vo.setZStatus(JUtilities.getString(crs,"Z_STATUS"));
        // The FLOW_ADMIN column is stored through setAdmin, not a setter named after the column.
        vo.setAdmin(JUtilities.getString(crs,"FLOW_ADMIN"));
        vo.setDatafrom(JUtilities.getString(crs,"DATAFROM"));
        vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
        vo.setStartuptime(JUtilities.getString(crs,"STARTUPTIME"));
        vo.setOwners(JUtilities.getString(crs,"OWNERS"));
        vo.setZWhen(JUtilities.getString(crs,"Z_WHEN"));
        vo.setIsmodified(JUtilities.getString(crs,"ISMODIFIED"));
        vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
        // Column and setter are spelled VEISION / setVeision in both the reads and the writes; a
        // rename must change every occurrence.
        vo.setVeision(JUtilities.getString(crs,"VEISION"));
        vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
        vo.setLimited(JUtilities.getString(crs,"LIMITED"));
        vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
        vo.setForm(JUtilities.getString(crs,"FORM"));
        vo.setNotifytype(JUtilities.getString(crs,"NOTIFYTYPE"));
        vo.setDescription(JUtilities.getString(crs,"DESCRIPTION"));
        vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
        vo.setWorkflowExpand(JUtilities.getString(crs,"WORKFLOW_EXPAND"));
        vo.setHanddoneurl(JUtilities.getString(crs,"HANDDONEURL"));
        vo.setDeptId(JUtilities.getString(crs,"DEPT_ID"));
        vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
        // Read here by the bare name CASCADE, while the write methods key the same value as
        // FLOW_WORKFLOW.CASCADE.
        vo.setCascade(JUtilities.getString(crs,"CASCADE"));
        vo.setFlowtypeId(JUtilities.getString(crs,"FLOWTYPE_ID"));
        vo.setSortid(JUtilities.getString(crs,"SORTID"));
        // The SUBFILETYPE column fills the plural-named subFileTypes property.
        vo.setSubFileTypes(JUtilities.getString(crs,"SUBFILETYPE"));
      }
      // Reached only when every row was read without an exception.
      crs.close();
     }catch(Exception e){
      // Any failure while reading rows is rethrown unchecked with the original exception as its
      // cause, so callers need no throws clause.
      throw new RuntimeException(e);
    }
    return vo;
  }
  
  /**
   * Same "or" lookup without a dataField argument, using MakeSql's three-argument form. Unlike the
   * overload above, an exception while reading is caught and dropped, so the caller gets the VO as
   * filled up to that point.
   */
  public FlowWorkflowVO findInOrOnlyOne(Hashtable hashTable)
  {
    // The three-argument produceSql is used here, so the query carries no dataField input.
    String sqlSelect = MakeSql.produceSql(hashTable,"or","FLOW_WORKFLOW");
    CachedRowSet crs;
    crs = dbtool.querySql(dbSource,sqlSelect);
    // Non-null even when no row matches, because it is built before the query result is examined.
    FlowWorkflowVO vo = new FlowWorkflowVO();
    try{
      while(crs.next()){
        vo.setZStatus(JUtilities.getString(crs,"Z_STATUS"));
        vo.setAdmin(JUtilities.getString(crs,"FLOW_ADMIN"));
        vo.setDatafrom(JUtilities.getString(crs,"DATAFROM"));
        vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
        vo.setStartuptime(JUtilities.getString(crs,"STARTUPTIME"));
        vo.setOwners(JUtilities.getString(crs,"OWNERS"));
        vo.setZWhen(JUtilities.getString(crs,"Z_WHEN"));
        vo.setIsmodified(JUtilities.getString(crs,"ISMODIFIED"));
        vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
        vo.setVeision(JUtilities.getString(crs,"VEISION"));
        vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
        vo.setLimited(JUtilities.getString(crs,"LIMITED"));
        vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
        vo.setForm(JUtilities.getString(crs,"FORM"));
        vo.setNotifytype(JUtilities.getString(crs,"NOTIFYTYPE"));
        vo.setDescription(JUtilities.getString(crs,"DESCRIPTION"));
        vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
        vo.setWorkflowExpand(JUtilities.getString(crs,"WORKFLOW_EXPAND"));
        vo.setHanddoneurl(JUtilities.getString(crs,"HANDDONEURL"));
        vo.setDeptId(JUtilities.getString(crs,"DEPT_ID"));
        vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
        vo.setCascade(JUtilities.getString(crs,"CASCADE"));
        vo.setFlowtypeId(JUtilities.getString(crs,"FLOWTYPE_ID"));
        vo.setSortid(JUtilities.getString(crs,"SORTID"));
        vo.setSubFileTypes(JUtilities.getString(crs,"SUBFILETYPE"));
      }
      crs.close();
     }catch(Exception e){
    }
    return vo;
  }
  
  /**
   * Returns every row matching any condition as a Vector of VOs in the order the row set yields
   * them; no rows gives an empty Vector. Read failures are rethrown as RuntimeException.
   */
  public Vector findAllInOr(Hashtable hashTable,String dataField[])
  {
    // Created before the query so the method can return an empty Vector when nothing matches.
    Vector vec = new Vector();
    String sqlSelect = MakeSql.produceSql(hashTable,"or",dataField,"FLOW_WORKFLOW");
    CachedRowSet crs;
    crs = dbtool.querySql(dbSource,sqlSelect);
    try{
      while(crs.next()){
        // A new VO per row is required; reusing one object would put the same reference in every
        // slot, all showing the last row.
        FlowWorkflowVO vo = new FlowWorkflowVO();
        vo.setZStatus(JUtilities.getString(crs,"Z_STATUS"));
        vo.setAdmin(JUtilities.getString(crs,"FLOW_ADMIN"));
        vo.setDatafrom(JUtilities.getString(crs,"DATAFROM"));
        vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
        vo.setStartuptime(JUtilities.getString(crs,"STARTUPTIME"));
        vo.setOwners(JUtilities.getString(crs,"OWNERS"));
        vo.setZWhen(JUtilities.getString(crs,"Z_WHEN"));
        vo.setIsmodified(JUtilities.getString(crs,"ISMODIFIED"));
        vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
        vo.setVeision(JUtilities.getString(crs,"VEISION"));
        vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
        vo.setLimited(JUtilities.getString(crs,"LIMITED"));
        vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
        vo.setForm(JUtilities.getString(crs,"FORM"));
        vo.setNotifytype(JUtilities.getString(crs,"NOTIFYTYPE"));
        vo.setDescription(JUtilities.getString(crs,"DESCRIPTION"));
        vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
        vo.setWorkflowExpand(JUtilities.getString(crs,"WORKFLOW_EXPAND"));
        vo.setHanddoneurl(JUtilities.getString(crs,"HANDDONEURL"));
        vo.setDeptId(JUtilities.getString(crs,"DEPT_ID"));
        vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
        vo.setCascade(JUtilities.getString(crs,"CASCADE"));
        vo.setFlowtypeId(JUtilities.getString(crs,"FLOWTYPE_ID"));
        vo.setSortid(JUtilities.getString(crs,"SORTID"));
        vo.setSubFileTypes(JUtilities.getString(crs,"SUBFILETYPE"));
        // Appended after all properties are set, so each element holds one complete row.
        vec.add(vo);
      }
      crs.close();
     }catch(Exception e){
      throw new RuntimeException(e);
    }
    return vec;
  }
  
  /**
   * List form of the "or" lookup without dataField; exceptions during reading are swallowed, so a
   * failure returns the rows collected before it.
   */
  public Vector findAllInOr(Hashtable hashTable)
  {
    Vector vec = new Vector();
    String sqlSelect = MakeSql.produceSql(hashTable,"or","FLOW_WORKFLOW");
    CachedRowSet crs;
    crs = dbtool.querySql(dbSource,sqlSelect);
    try{
      while(crs.next()){
        // New object per row, for the same aliasing reason as in the overload above.
        FlowWorkflowVO vo = new FlowWorkflowVO();
        vo.setZStatus(JUtilities.getString(crs,"Z_STATUS"));
        vo.setAdmin(JUtilities.getString(crs,"FLOW_ADMIN"));
        vo.setDatafrom(JUtilities.getString(crs,"DATAFROM"));
        vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
        vo.setStartuptime(JUtilities.getString(crs,"STARTUPTIME"));
        vo.setOwners(JUtilities.getString(crs,"OWNERS"));
        vo.setZWhen(JUtilities.getString(crs,"Z_WHEN"));
        vo.setIsmodified(JUtilities.getString(crs,"ISMODIFIED"));
        vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
        vo.setVeision(JUtilities.getString(crs,"VEISION"));
        vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
        vo.setLimited(JUtilities.getString(crs,"LIMITED"));
        vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
        vo.setForm(JUtilities.getString(crs,"FORM"));
        vo.setNotifytype(JUtilities.getString(crs,"NOTIFYTYPE"));
        vo.setDescription(JUtilities.getString(crs,"DESCRIPTION"));
        vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
        vo.setWorkflowExpand(JUtilities.getString(crs,"WORKFLOW_EXPAND"));
        vo.setHanddoneurl(JUtilities.getString(crs,"HANDDONEURL"));
        vo.setDeptId(JUtilities.getString(crs,"DEPT_ID"));
        vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
        vo.setCascade(JUtilities.getString(crs,"CASCADE"));
        vo.setFlowtypeId(JUtilities.getString(crs,"FLOWTYPE_ID"));
        vo.setSortid(JUtilities.getString(crs,"SORTID"));
        vo.setSubFileTypes(JUtilities.getString(crs,"SUBFILETYPE"));
        vec.add(vo);
      }
      crs.close();
     }catch(Exception e){
    }
    return vec;
  }
  
  /**
   * Same single-VO lookup as findInOrOnlyOne, but a row must satisfy every condition in hashTable.
   * Last matching row wins and read errors are rethrown.
   */
  public FlowWorkflowVO findInAndOnlyOne(Hashtable hashTable,String dataField[])
  {
    // "and" joins the conditions, so a Hashtable with WORKFLOWID and DEPT_ID matches only rows
    // equal on both.
    String sqlSelect = MakeSql.produceSql(hashTable,"and",dataField,"FLOW_WORKFLOW");
    CachedRowSet crs;
    crs = dbtool.querySql(dbSource,sqlSelect);
    // Built before reading, so the result is never null even with zero rows.
    FlowWorkflowVO vo = new FlowWorkflowVO();
    try{
      while(crs.next()){
        vo.setZStatus(JUtilities.getString(crs,"Z_STATUS"));
        vo.setAdmin(JUtilities.getString(crs,"FLOW_ADMIN"));
        vo.setDatafrom(JUtilities.getString(crs,"DATAFROM"));
        vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
        vo.setStartuptime(JUtilities.getString(crs,"STARTUPTIME"));
        vo.setOwners(JUtilities.getString(crs,"OWNERS"));
        vo.setZWhen(JUtilities.getString(crs,"Z_WHEN"));
        vo.setIsmodified(JUtilities.getString(crs,"ISMODIFIED"));
        vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
        vo.setVeision(JUtilities.getString(crs,"VEISION"));
        vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
        vo.setLimited(JUtilities.getString(crs,"LIMITED"));
        vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
        vo.setForm(JUtilities.getString(crs,"FORM"));
        vo.setNotifytype(JUtilities.getString(crs,"NOTIFYTYPE"));
        vo.setDescription(JUtilities.getString(crs,"DESCRIPTION"));
        vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
        vo.setWorkflowExpand(JUtilities.getString(crs,"WORKFLOW_EXPAND"));
        vo.setHanddoneurl(JUtilities.getString(crs,"HANDDONEURL"));
        vo.setDeptId(JUtilities.getString(crs,"DEPT_ID"));
        vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
        vo.setCascade(JUtilities.getString(crs,"CASCADE"));
        vo.setFlowtypeId(JUtilities.getString(crs,"FLOWTYPE_ID"));
        vo.setSortid(JUtilities.getString(crs,"SORTID"));
        vo.setSubFileTypes(JUtilities.getString(crs,"SUBFILETYPE"));
      }
      crs.close();
     }catch(Exception e){
      // Wrapped and rethrown, keeping the cause.
      throw new RuntimeException(e);
    }
    return vo;
  }
  
  /**
   * "and" single lookup without dataField; read errors are swallowed and the VO is returned in
   * whatever state it reached.
   */
  public FlowWorkflowVO findInAndOnlyOne(Hashtable hashTable)
  {
    // No dataField is passed, so MakeSql's three-argument form decides the query on its own.
    String sqlSelect = MakeSql.produceSql(hashTable,"and","FLOW_WORKFLOW");
    CachedRowSet crs;
    crs = dbtool.querySql(dbSource,sqlSelect);
    FlowWorkflowVO vo = new FlowWorkflowVO();
    try{
      // With several matching rows, later rows overwrite earlier ones in the shared VO.
      while(crs.next()){
        vo.setZStatus(JUtilities.getString(crs,"Z_STATUS"));
        vo.setAdmin(JUtilities.getString(crs,"FLOW_ADMIN"));
        vo.setDatafrom(JUtilities.getString(crs,"DATAFROM"));
        vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
        vo.setStartuptime(JUtilities.getString(crs,"STARTUPTIME"));
        vo.setOwners(JUtilities.getString(crs,"OWNERS"));
        vo.setZWhen(JUtilities.getString(crs,"Z_WHEN"));
        vo.setIsmodified(JUtilities.getString(crs,"ISMODIFIED"));
        vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
        vo.setVeision(JUtilities.getString(crs,"VEISION"));
        vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
        vo.setLimited(JUtilities.getString(crs,"LIMITED"));
        vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
        vo.setForm(JUtilities.getString(crs,"FORM"));
        vo.setNotifytype(JUtilities.getString(crs,"NOTIFYTYPE"));
        vo.setDescription(JUtilities.getString(crs,"DESCRIPTION"));
        vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
        vo.setWorkflowExpand(JUtilities.getString(crs,"WORKFLOW_EXPAND"));
        vo.setHanddoneurl(JUtilities.getString(crs,"HANDDONEURL"));
        vo.setDeptId(JUtilities.getString(crs,"DEPT_ID"));
        vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
        vo.setCascade(JUtilities.getString(crs,"CASCADE"));
        vo.setFlowtypeId(JUtilities.getString(crs,"FLOWTYPE_ID"));
        vo.setSortid(JUtilities.getString(crs,"SORTID"));
        vo.setSubFileTypes(JUtilities.getString(crs,"SUBFILETYPE"));
      }
      crs.close();
     }catch(Exception e){
    }
    return vo;
  }
  
  /**
   * All rows satisfying every condition, with dataField passed to MakeSql. Unlike findAllInOr with
   * dataField, this overload catches and drops read exceptions instead of rethrowing them.
   */
  public Vector findAllInAnd(Hashtable hashTable,String dataField[])
  {
    Vector vec = new Vector();
    String sqlSelect = MakeSql.produceSql(hashTable,"and",dataField,"FLOW_WORKFLOW");
    CachedRowSet crs;
    crs = dbtool.querySql(dbSource,sqlSelect);
    try{
      while(crs.next()){
        // Fresh VO each pass so the Vector's elements stay distinct.
        FlowWorkflowVO vo = new FlowWorkflowVO();
        vo.setZStatus(JUtilities.getString(crs,"Z_STATUS"));
        vo.setAdmin(JUtilities.getString(crs,"FLOW_ADMIN"));
        vo.setDatafrom(JUtilities.getString(crs,"DATAFROM"));
        vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
        vo.setStartuptime(JUtilities.getString(crs,"STARTUPTIME"));
        vo.setOwners(JUtilities.getString(crs,"OWNERS"));
        vo.setZWhen(JUtilities.getString(crs,"Z_WHEN"));
        vo.setIsmodified(JUtilities.getString(crs,"ISMODIFIED"));
        vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
        vo.setVeision(JUtilities.getString(crs,"VEISION"));
        vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
        vo.setLimited(JUtilities.getString(crs,"LIMITED"));
        vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
        vo.setForm(JUtilities.getString(crs,"FORM"));
        vo.setNotifytype(JUtilities.getString(crs,"NOTIFYTYPE"));
        vo.setDescription(JUtilities.getString(crs,"DESCRIPTION"));
        vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
        vo.setWorkflowExpand(JUtilities.getString(crs,"WORKFLOW_EXPAND"));
        vo.setHanddoneurl(JUtilities.getString(crs,"HANDDONEURL"));
        vo.setDeptId(JUtilities.getString(crs,"DEPT_ID"));
        vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
        vo.setCascade(JUtilities.getString(crs,"CASCADE"));
        vo.setFlowtypeId(JUtilities.getString(crs,"FLOWTYPE_ID"));
        vo.setSortid(JUtilities.getString(crs,"SORTID"));
        vo.setSubFileTypes(JUtilities.getString(crs,"SUBFILETYPE"));
        vec.add(vo);
      }
      crs.close();
     }catch(Exception e){
    }
    return vec;
  }
  
  /**
   * "and" list lookup without dataField; failures during reading are swallowed, matching the other
   * no-dataField overloads.
   */
  public Vector findAllInAnd(Hashtable hashTable)
  {
    Vector vec = new Vector();
    String sqlSelect = MakeSql.produceSql(hashTable,"and","FLOW_WORKFLOW");
    CachedRowSet crs;
    crs = dbtool.querySql(dbSource,sqlSelect);
    try{
      while(crs.next()){
        // One object per row keeps the elements independent.
        FlowWorkflowVO vo = new FlowWorkflowVO();
        vo.setZStatus(JUtilities.getString(crs,"Z_STATUS"));
        vo.setAdmin(JUtilities.getString(crs,"FLOW_ADMIN"));
        vo.setDatafrom(JUtilities.getString(crs,"DATAFROM"));
        vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
        vo.setStartuptime(JUtilities.getString(crs,"STARTUPTIME"));
        vo.setOwners(JUtilities.getString(crs,"OWNERS"));
        vo.setZWhen(JUtilities.getString(crs,"Z_WHEN"));
        vo.setIsmodified(JUtilities.getString(crs,"ISMODIFIED"));
        vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
        vo.setVeision(JUtilities.getString(crs,"VEISION"));
        vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
        vo.setLimited(JUtilities.getString(crs,"LIMITED"));
        vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
        vo.setForm(JUtilities.getString(crs,"FORM"));
        vo.setNotifytype(JUtilities.getString(crs,"NOTIFYTYPE"));
        vo.setDescription(JUtilities.getString(crs,"DESCRIPTION"));
        vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
        vo.setWorkflowExpand(JUtilities.getString(crs,"WORKFLOW_EXPAND"));
        vo.setHanddoneurl(JUtilities.getString(crs,"HANDDONEURL"));
        vo.setDeptId(JUtilities.getString(crs,"DEPT_ID"));
        vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
        vo.setCascade(JUtilities.getString(crs,"CASCADE"));
        vo.setFlowtypeId(JUtilities.getString(crs,"FLOWTYPE_ID"));
        vo.setSortid(JUtilities.getString(crs,"SORTID"));
        vo.setSubFileTypes(JUtilities.getString(crs,"SUBFILETYPE"));
        vec.add(vo);
      }
      crs.close();
     }catch(Exception e){
    }
    return vec;
  }
  
  /**
   * Runs the caller's SQL text unchanged and maps the result. Returns null when the query yields
   * no rows, unlike the find...OnlyOne methods, which return an empty VO. The query must select
   * every column name read below under those exact names.
   */
  public FlowWorkflowVO findOnlyOne(String sqlStr)
  {
    CachedRowSet crs;
    // sqlStr goes to DBTool as given; nothing in this method builds or alters it.
    crs = dbtool.querySql(dbSource,sqlStr);
    // Starts as null so that an empty result can be told apart from a match.
    FlowWorkflowVO vo = null;
    try{
      while(crs.next()){
        // A new VO per row, but only the last assignment survives, so with two rows the second
        // row's object is returned.
        vo = new FlowWorkflowVO();
        vo.setZStatus(JUtilities.getString(crs,"Z_STATUS"));
        vo.setAdmin(JUtilities.getString(crs,"FLOW_ADMIN"));
        vo.setDatafrom(JUtilities.getString(crs,"DATAFROM"));
        vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
        vo.setStartuptime(JUtilities.getString(crs,"STARTUPTIME"));
        vo.setOwners(JUtilities.getString(crs,"OWNERS"));
        vo.setZWhen(JUtilities.getString(crs,"Z_WHEN"));
        vo.setIsmodified(JUtilities.getString(crs,"ISMODIFIED"));
        vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
        vo.setVeision(JUtilities.getString(crs,"VEISION"));
        vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
        vo.setLimited(JUtilities.getString(crs,"LIMITED"));
        vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
        vo.setForm(JUtilities.getString(crs,"FORM"));
        vo.setNotifytype(JUtilities.getString(crs,"NOTIFYTYPE"));
        vo.setDescription(JUtilities.getString(crs,"DESCRIPTION"));
        vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
        vo.setWorkflowExpand(JUtilities.getString(crs,"WORKFLOW_EXPAND"));
        vo.setHanddoneurl(JUtilities.getString(crs,"HANDDONEURL"));
        vo.setDeptId(JUtilities.getString(crs,"DEPT_ID"));
        vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
        vo.setCascade(JUtilities.getString(crs,"CASCADE"));
        vo.setFlowtypeId(JUtilities.getString(crs,"FLOWTYPE_ID"));
        vo.setSortid(JUtilities.getString(crs,"SORTID"));
        vo.setSubFileTypes(JUtilities.getString(crs,"SUBFILETYPE"));
      }
      crs.close();
     }catch(Exception e){
      // Read errors are rethrown wrapped, with the cause kept.
      throw new RuntimeException(e);
    }
    return vo;
  }
  
  /**
   * Runs caller-supplied SQL and returns one VO per row in row-set order, or an empty Vector when
   * nothing is returned. The result must expose all the column names read below.
   */
  public Vector findAll(String sqlStr)
  {
    Vector vec = new Vector();
    CachedRowSet crs;
    crs = dbtool.querySql(dbSource,sqlStr);
    try{
      while(crs.next()){
        // Fresh VO each row so the Vector holds distinct objects.
        FlowWorkflowVO vo = new FlowWorkflowVO();
        vo.setZStatus(JUtilities.getString(crs,"Z_STATUS"));
        vo.setAdmin(JUtilities.getString(crs,"FLOW_ADMIN"));
        vo.setDatafrom(JUtilities.getString(crs,"DATAFROM"));
        vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
        vo.setStartuptime(JUtilities.getString(crs,"STARTUPTIME"));
        vo.setOwners(JUtilities.getString(crs,"OWNERS"));
        vo.setZWhen(JUtilities.getString(crs,"Z_WHEN"));
        vo.setIsmodified(JUtilities.getString(crs,"ISMODIFIED"));
        vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
        vo.setVeision(JUtilities.getString(crs,"VEISION"));
        vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
        vo.setLimited(JUtilities.getString(crs,"LIMITED"));
        vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
        vo.setForm(JUtilities.getString(crs,"FORM"));
        vo.setNotifytype(JUtilities.getString(crs,"NOTIFYTYPE"));
        vo.setDescription(JUtilities.getString(crs,"DESCRIPTION"));
        vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
        vo.setWorkflowExpand(JUtilities.getString(crs,"WORKFLOW_EXPAND"));
        vo.setHanddoneurl(JUtilities.getString(crs,"HANDDONEURL"));
        vo.setDeptId(JUtilities.getString(crs,"DEPT_ID"));
        vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
        vo.setCascade(JUtilities.getString(crs,"CASCADE"));
        vo.setFlowtypeId(JUtilities.getString(crs,"FLOWTYPE_ID"));
        vo.setSortid(JUtilities.getString(crs,"SORTID"));
        vo.setSubFileTypes(JUtilities.getString(crs,"SUBFILETYPE"));
        vec.add(vo);
      }
      crs.close();
     }catch(Exception e){
      // Rethrown as unchecked, so a failure never returns a partial list.
      throw new RuntimeException(e);
    }
    return vec;
  }
  
  /**
   * Builds one UPDATE statement per VO in vector, using hashTable and conditions as MakeSql's
   * selection input and dataField as further input to it, then sends all statements to DBTool in a
   * single call. Returns the boolean DBTool reports for that call. Every element must be a
   * FlowWorkflowVO or the cast throws ClassCastException.
   */
  public boolean Update(Vector vector,Hashtable hashTable,String conditions,String dataField[])
  {
    // One working VO reused for every element; each element's values are copied into it before its
    // columns are collected.
    FlowWorkflowVO vo = new FlowWorkflowVO();
    Vector vecSql = new Vector();
    String sql = "";
    // Statements are added in the same order as the elements of vector.
    for(int i=0;i<vector.size();i++){
      vo.copyFrom((FlowWorkflowVO)vector.elementAt(i));
      // A new map per element, so a column set for one element cannot leak into the next element's
      // statement.
      Hashtable hashField = new Hashtable();
      // hashPut leaves out null properties, so a VO whose getZStatus returns null produces a
      // statement without Z_STATUS.
      hashPut(hashField,"Z_STATUS",vo.getZStatus());
      hashPut(hashField,"FLOW_ADMIN",vo.getAdmin());
      hashPut(hashField,"DATAFROM",vo.getDatafrom());
      hashPut(hashField,"ISNOTIFY",vo.getIsnotify());
      hashPut(hashField,"STARTUPTIME",vo.getStartuptime());
      hashPut(hashField,"OWNERS",vo.getOwners());
      hashPut(hashField,"Z_WHEN",vo.getZWhen());
      hashPut(hashField,"ISMODIFIED",vo.getIsmodified());
      hashPut(hashField,"WORKFLOWNAME",vo.getWorkflowname());
      hashPut(hashField,"VEISION",vo.getVeision());
      hashPut(hashField,"WORKFLOWID",vo.getWorkflowid());
      hashPut(hashField,"LIMITED",vo.getLimited());
      hashPut(hashField,"WAITDOURL",vo.getWaitdourl());
      hashPut(hashField,"FORM",vo.getForm());
      hashPut(hashField,"NOTIFYTYPE",vo.getNotifytype());
      hashPut(hashField,"DESCRIPTION",vo.getDescription());
      hashPut(hashField,"CREATETIME",vo.getCreatetime());
      hashPut(hashField,"WORKFLOW_EXPAND",vo.getWorkflowExpand());
      hashPut(hashField,"HANDDONEURL",vo.getHanddoneurl());
      hashPut(hashField,"DEPT_ID",vo.getDeptId());
      hashPut(hashField,"WAITDOCOMBINE",vo.getWaitdocombine());
      // Keyed with the table-qualified name FLOW_WORKFLOW.CASCADE rather than the bare CASCADE
      // used when reading.
      hashPut(hashField,"FLOW_WORKFLOW.CASCADE",vo.getCascade());
      hashPut(hashField,"FLOWTYPE_ID",vo.getFlowtypeId());
      hashPut(hashField,"SORTID",vo.getSortid());
      hashPut(hashField,"SUBFILETYPE",vo.getSubFileTypes());
      // Each pass overwrites sql, but its value was already added to vecSql, so nothing is lost.
      sql = MakeSql.ProduceUpdateSql("FLOW_WORKFLOW",hashField,dataField,hashTable,conditions);
      vecSql.add(sql);
    }
    // All statements go to DBTool together in one executeSql call; whether they succeed or fail as
    // a group is decided by DBTool.
    if(dbtool.executeSql(dbSource,vecSql)){
      return true;
    }else{
      return false;
    }
  }
  
  /**
   * Same per-VO UPDATE batch without dataField, using the four-argument ProduceUpdateSql. Returns
   * the boolean from the single executeSql call.
   */
  public boolean Update(Vector vector,Hashtable hashTable,String conditions)
  {
    FlowWorkflowVO vo = new FlowWorkflowVO();
    Vector vecSql = new Vector();
    String sql = "";
    // One statement per element, in element order.
    for(int i=0;i<vector.size();i++){
      vo.copyFrom((FlowWorkflowVO)vector.elementAt(i));
      // Fresh column map for each element, as in the overload above.
      Hashtable hashField = new Hashtable();
      hashPut(hashField,"Z_STATUS",vo.getZStatus());
      hashPut(hashField,"FLOW_ADMIN",vo.getAdmin());
      hashPut(hashField,"DATAFROM",vo.getDatafrom());
      hashPut(hashField,"ISNOTIFY",vo.getIsnotify());
      hashPut(hashField,"STARTUPTIME",vo.getStartuptime());
      hashPut(hashField,"OWNERS",vo.getOwners());
      hashPut(hashField,"Z_WHEN",vo.getZWhen());
      hashPut(hashField,"ISMODIFIED",vo.getIsmodified());
      hashPut(hashField,"WORKFLOWNAME",vo.getWorkflowname());
      hashPut(hashField,"VEISION",vo.getVeision());
      hashPut(hashField,"WORKFLOWID",vo.getWorkflowid());
      hashPut(hashField,"LIMITED",vo.getLimited());
      hashPut(hashField,"WAITDOURL",vo.getWaitdourl());
      hashPut(hashField,"FORM",vo.getForm());
      hashPut(hashField,"NOTIFYTYPE",vo.getNotifytype());
      hashPut(hashField,"DESCRIPTION",vo.getDescription());
      hashPut(hashField,"CREATETIME",vo.getCreatetime());
      hashPut(hashField,"WORKFLOW_EXPAND",vo.getWorkflowExpand());
      hashPut(hashField,"HANDDONEURL",vo.getHanddoneurl());
      hashPut(hashField,"DEPT_ID",vo.getDeptId());
      hashPut(hashField,"WAITDOCOMBINE",vo.getWaitdocombine());
      // Same qualified CASCADE key as the other write methods.
      hashPut(hashField,"FLOW_WORKFLOW.CASCADE",vo.getCascade());
      hashPut(hashField,"FLOWTYPE_ID",vo.getFlowtypeId());
      hashPut(hashField,"SORTID",vo.getSortid());
      hashPut(hashField,"SUBFILETYPE",vo.getSubFileTypes());
      // Only table, column map, selection Hashtable and conditions reach MakeSql here.
      sql = MakeSql.ProduceUpdateSql("FLOW_WORKFLOW",hashField,hashTable,conditions);
      vecSql.add(sql);
    }
    // The outcome of the whole batch comes back as one boolean.
    if(dbtool.executeSql(dbSource,vecSql)){
      return true;
    }else{
      return false;
    }
  }
  
  /**
   * Builds an INSERT for each VO in vector with dataField as extra input to MakeSql, then executes
   * the whole list in one DBTool call and returns its boolean result.
   */
  public boolean insert(Vector vector,String[] dataField)
  {
    FlowWorkflowVO vo = new FlowWorkflowVO();
    Vector vecSql = new Vector();
    String sql = "";
    for(int i=0;i<vector.size();i++){
      // The cast requires every element to be a FlowWorkflowVO.
      vo.copyFrom((FlowWorkflowVO)vector.elementAt(i));
      // Only non-null properties enter this map, so each INSERT names just the columns that have
      // values.
      Hashtable hashField = new Hashtable();
      hashPut(hashField,"Z_STATUS",vo.getZStatus());
      hashPut(hashField,"FLOW_ADMIN",vo.getAdmin());
      hashPut(hashField,"DATAFROM",vo.getDatafrom());
      hashPut(hashField,"ISNOTIFY",vo.getIsnotify());
      hashPut(hashField,"STARTUPTIME",vo.getStartuptime());
      hashPut(hashField,"OWNERS",vo.getOwners());
      hashPut(hashField,"Z_WHEN",vo.getZWhen());
      hashPut(hashField,"ISMODIFIED",vo.getIsmodified());
      hashPut(hashField,"WORKFLOWNAME",vo.getWorkflowname());
      hashPut(hashField,"VEISION",vo.getVeision());
      hashPut(hashField,"WORKFLOWID",vo.getWorkflowid());
      hashPut(hashField,"LIMITED",vo.getLimited());
      hashPut(hashField,"WAITDOURL",vo.getWaitdourl());
      hashPut(hashField,"FORM",vo.getForm());
      hashPut(hashField,"NOTIFYTYPE",vo.getNotifytype());
      hashPut(hashField,"DESCRIPTION",vo.getDescription());
      hashPut(hashField,"CREATETIME",vo.getCreatetime());
      hashPut(hashField,"WORKFLOW_EXPAND",vo.getWorkflowExpand());
      hashPut(hashField,"HANDDONEURL",vo.getHanddoneurl());
      hashPut(hashField,"DEPT_ID",vo.getDeptId());
      hashPut(hashField,"WAITDOCOMBINE",vo.getWaitdocombine());
      // Inserted under the qualified key, matching the update methods.
      hashPut(hashField,"FLOW_WORKFLOW.CASCADE",vo.getCascade());
      hashPut(hashField,"FLOWTYPE_ID",vo.getFlowtypeId());
      hashPut(hashField,"SORTID",vo.getSortid());
      hashPut(hashField,"SUBFILETYPE",vo.getSubFileTypes());
      // Table name comes first in this overload; dbSource is not passed to MakeSql.
      sql = MakeSql.ProduceInsertSql("FLOW_WORKFLOW",hashField,dataField);
      vecSql.add(sql);
    }
    // Runs every collected INSERT in one executeSql call.
    if(dbtool.executeSql(dbSource,vecSql)){
      return true;
    }else{
      return false;
    }
  }
  
  /**
   * Batch insert without dataField. Unlike the overload above, dbSource is passed to MakeSql as
   * the first argument, so statement building can depend on the data source.
   */
  public boolean insert(Vector vector)
  {
    FlowWorkflowVO vo = new FlowWorkflowVO();
    Vector vecSql = new Vector();
    String sql = "";
    // One INSERT per element, in element order.
    for(int i=0;i<vector.size();i++){
      vo.copyFrom((FlowWorkflowVO)vector.elementAt(i));
      // New map each pass; null properties are left out by hashPut.
      Hashtable hashField = new Hashtable();
      hashPut(hashField,"Z_STATUS",vo.getZStatus());
      hashPut(hashField,"FLOW_ADMIN",vo.getAdmin());
      hashPut(hashField,"DATAFROM",vo.getDatafrom());
      hashPut(hashField,"ISNOTIFY",vo.getIsnotify());
      hashPut(hashField,"STARTUPTIME",vo.getStartuptime());
      hashPut(hashField,"OWNERS",vo.getOwners());
      hashPut(hashField,"Z_WHEN",vo.getZWhen());
      hashPut(hashField,"ISMODIFIED",vo.getIsmodified());
      hashPut(hashField,"WORKFLOWNAME",vo.getWorkflowname());
      hashPut(hashField,"VEISION",vo.getVeision());
      hashPut(hashField,"WORKFLOWID",vo.getWorkflowid());
      hashPut(hashField,"LIMITED",vo.getLimited());
      hashPut(hashField,"WAITDOURL",vo.getWaitdourl());
      hashPut(hashField,"FORM",vo.getForm());
      hashPut(hashField,"NOTIFYTYPE",vo.getNotifytype());
      hashPut(hashField,"DESCRIPTION",vo.getDescription());
      hashPut(hashField,"CREATETIME",vo.getCreatetime());
      hashPut(hashField,"WORKFLOW_EXPAND",vo.getWorkflowExpand());
      hashPut(hashField,"HANDDONEURL",vo.getHanddoneurl());
      hashPut(hashField,"DEPT_ID",vo.getDeptId());
      hashPut(hashField,"WAITDOCOMBINE",vo.getWaitdocombine());
      hashPut(hashField,"FLOW_WORKFLOW.CASCADE",vo.getCascade());
      hashPut(hashField,"FLOWTYPE_ID",vo.getFlowtypeId());
      hashPut(hashField,"SORTID",vo.getSortid());
      hashPut(hashField,"SUBFILETYPE",vo.getSubFileTypes());
      // Argument order differs from the dataField overload: dbSource, then table, then columns.
      sql = MakeSql.ProduceInsertSql(dbSource,"FLOW_WORKFLOW",hashField);
      vecSql.add(sql);
    }
    // The boolean from DBTool for the whole batch is returned as is.
    if(dbtool.executeSql(dbSource,vecSql)){
      return true;
    }else{
      return false;
    }
  }
  
  /**
   * Inserts a single VO with dataField as extra input and returns the String that DBTool's
   * three-argument executeSql yields, unchanged. obj must be a FlowWorkflowVO or the cast throws.
   */
  public String insert(Object obj,String[] dataField)
  {
    // A working VO filled from obj by copyFrom below; obj itself is only read.
    FlowWorkflowVO vo = new FlowWorkflowVO();
    String sSql = "";
    vo.copyFrom((FlowWorkflowVO)obj);
    // Holds only the non-null properties of the copy.
    Hashtable hashField = new Hashtable();
    hashPut(hashField,"Z_STATUS",vo.getZStatus());
    hashPut(hashField,"FLOW_ADMIN",vo.getAdmin());
    hashPut(hashField,"DATAFROM",vo.getDatafrom());
    hashPut(hashField,"ISNOTIFY",vo.getIsnotify());
    hashPut(hashField,"STARTUPTIME",vo.getStartuptime());
    hashPut(hashField,"OWNERS",vo.getOwners());
    hashPut(hashField,"Z_WHEN",vo.getZWhen());
    hashPut(hashField,"ISMODIFIED",vo.getIsmodified());
    hashPut(hashField,"WORKFLOWNAME",vo.getWorkflowname());
    hashPut(hashField,"VEISION",vo.getVeision());
    hashPut(hashField,"WORKFLOWID",vo.getWorkflowid());
    hashPut(hashField,"LIMITED",vo.getLimited());
    hashPut(hashField,"WAITDOURL",vo.getWaitdourl());
    hashPut(hashField,"FORM",vo.getForm());
    hashPut(hashField,"NOTIFYTYPE",vo.getNotifytype());
    hashPut(hashField,"DESCRIPTION",vo.getDescription());
    hashPut(hashField,"CREATETIME",vo.getCreatetime());
    hashPut(hashField,"WORKFLOW_EXPAND",vo.getWorkflowExpand());
    hashPut(hashField,"HANDDONEURL",vo.getHanddoneurl());
    hashPut(hashField,"DEPT_ID",vo.getDeptId());
    hashPut(hashField,"WAITDOCOMBINE",vo.getWaitdocombine());
    // Qualified CASCADE key, as in every write method here.
    hashPut(hashField,"FLOW_WORKFLOW.CASCADE",vo.getCascade());
    hashPut(hashField,"FLOWTYPE_ID",vo.getFlowtypeId());
    hashPut(hashField,"SORTID",vo.getSortid());
    hashPut(hashField,"SUBFILETYPE",vo.getSubFileTypes());
    // Same MakeSql form as the dataField batch insert, so both paths build their statements the
    // same way.
    sSql = MakeSql.ProduceInsertSql("FLOW_WORKFLOW",hashField,dataField);
    // The third argument false is passed through to DBTool; how it affects execution and what the
    // returned String holds are decided there.
    return dbtool.executeSql(dbSource,sSql,false);
  }
  
  /**
   * Single-VO insert without dataField; passes dbSource to MakeSql like the matching batch
   * overload and returns DBTool's String result.
   */
  public String insert(Object obj)
  {
    FlowWorkflowVO vo = new FlowWorkflowVO();
    String sSql = "";
    // Cast fails with ClassCastException for any object that is not a FlowWorkflowVO.
    vo.copyFrom((FlowWorkflowVO)obj);
    Hashtable hashField = new Hashtable();
    hashPut(hashField,"Z_STATUS",vo.getZStatus());
    hashPut(hashField,"FLOW_ADMIN",vo.getAdmin());
    hashPut(hashField,"DATAFROM",vo.getDatafrom());
    hashPut(hashField,"ISNOTIFY",vo.getIsnotify());
    hashPut(hashField,"STARTUPTIME",vo.getStartuptime());
    hashPut(hashField,"OWNERS",vo.getOwners());
    hashPut(hashField,"Z_WHEN",vo.getZWhen());
    hashPut(hashField,"ISMODIFIED",vo.getIsmodified());
    hashPut(hashField,"WORKFLOWNAME",vo.getWorkflowname());
    hashPut(hashField,"VEISION",vo.getVeision());
    hashPut(hashField,"WORKFLOWID",vo.getWorkflowid());
    hashPut(hashField,"LIMITED",vo.getLimited());
    hashPut(hashField,"WAITDOURL",vo.getWaitdourl());
    hashPut(hashField,"FORM",vo.getForm());
    hashPut(hashField,"NOTIFYTYPE",vo.getNotifytype());
    hashPut(hashField,"DESCRIPTION",vo.getDescription());
    hashPut(hashField,"CREATETIME",vo.getCreatetime());
    hashPut(hashField,"WORKFLOW_EXPAND",vo.getWorkflowExpand());
    hashPut(hashField,"HANDDONEURL",vo.getHanddoneurl());
    hashPut(hashField,"DEPT_ID",vo.getDeptId());
    hashPut(hashField,"WAITDOCOMBINE",vo.getWaitdocombine());
    hashPut(hashField,"FLOW_WORKFLOW.CASCADE",vo.getCascade());
    hashPut(hashField,"FLOWTYPE_ID",vo.getFlowtypeId());
    hashPut(hashField,"SORTID",vo.getSortid());
    hashPut(hashField,"SUBFILETYPE",vo.getSubFileTypes());
    // dbSource-first form of ProduceInsertSql, as in insert(Vector).
    sSql = MakeSql.ProduceInsertSql(dbSource,"FLOW_WORKFLOW",hashField);
    // Executed alone, not as part of a batch, with the same false flag as the dataField overload.
    return dbtool.executeSql(dbSource,sSql,false);
  }
  
  /**
   * Puts a column/value pair only when the value exists; every write method relies on this to skip
   * unset properties.
   */
  private void hashPut(Hashtable hash,String fieldName,Object obj)
  {
    // The guard is required because Hashtable.put throws NullPointerException for a null value;
    // without it any VO with an unset property would abort building its statement.
    if(obj != null){
      hash.put(fieldName,obj);
    }else{
      return;
    }
  }
}
