/*
 * Reads rows of the FLOW_WRITE table into FlowWriteVO objects and writes FlowWriteVO objects back
 * as INSERT or UPDATE statements, all against the one data source fixed when the instance is made.
 * The condition-based readers get their SQL text from MakeSql.produceSql, passing a Hashtable of
 * conditions, a connector of "or" or "and", and optionally a field array. The string-based readers
 * take ready SQL from the caller. Every reader runs its text through DBTool.querySql and copies
 * the same 51 named columns from each row into a FlowWriteVO. The writers go the other way: each
 * VO is flattened by hashPut into a column-name Hashtable, turned into statement text by MakeSql,
 * and handed to DBTool.executeSql.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWriteVO;

/**
 * Besides the DBTool reference, the only state is the data source name, and neither changes after
 * construction. Each call builds its own row set, VO, Hashtable and statement list, so calls on
 * one instance do not share intermediate results.
 */
public class FlowWriteOP {
  /**
   * Fetched from DBFactory once, when the instance is created. Every query and statement in this
   * class goes through this tool, always paired with dbSource.
   */
  DBTool dbtool = DBFactory.getDBTool();
  /**
   * Set only by the constructor and never reassigned, so an instance keeps talking to the same
   * data source for its whole life. Each querySql and executeSql call below passes it first.
   */
  private String dbSource = "";

  /**
   * Private, so the only way to get an instance is the static getOperateTable below. The given
   * name is stored as is, with no check, and used on every later call.
   */
  private FlowWriteOP(String dbSource){
    this.dbSource = dbSource;
  }
  /**
   * Returns a new instance on each call and keeps no cache. Two calls with the same name give two
   * separate objects, and each fetches its DBTool from DBFactory while its fields are initialised.
   */
  public static FlowWriteOP getOperateTable(String dbSource){
    return new FlowWriteOP(dbSource);
  }
  /**
   * 根据给定条件查询FLOW_WRITE表,只返回一条记录,至多只有匹配的一个条件即返回
   * @param hashTable
   * @param fieldArr
   * @return
   */
  public FlowWriteVO findInOrOnlyOne(Hashtable hashTable, String[] fieldArr) {
    // Passes the connector "or", the caller's conditions, fieldArr and the table name to MakeSql.
    // findAllInOr(Hashtable, String[]) builds its text from the same arguments, so the two differ
    // only in how many of the returned rows they keep.
    String sProduceSql = MakeSql.produceSql(hashTable, "or", fieldArr,
                                            "FLOW_WRITE");
    // Runs the generated text against this instance's data source. The rows come back in a
    // CachedRowSet, which is read by column name below and closed once the loop ends.
    CachedRowSet rs = dbtool.querySql(dbSource, sProduceSql);
    // Made before any row is read, so a query that matches nothing still returns this blank VO
    // rather than null. findOnlyOne behaves differently and returns null in that case.
    FlowWriteVO flowwritevo = new FlowWriteVO();
    try {
      // Every row writes into the same VO, so with several matches the fields left at the end are
      // those of the last row read. For example, with rows A and then B, each field ends up
      // holding B's value and A's values are lost.
      while (rs.next()) {
        flowwritevo.setId(JUtilities.getString(rs,"ID"));
        // ID_INT is read as an int and stored as text, so a value of 42 from getInt becomes the
        // string "42" through String.valueOf. This is the only column in the list read through
        // getInt; all the others use getString.
        flowwritevo.setIdint(String.valueOf(JUtilities.getInt(rs,"ID_INT")));
        flowwritevo.setSigntime(JUtilities.getString(rs,"SIGNTIME"));
        flowwritevo.setDeptid(JUtilities.getString(rs,"DEPTID"));
        flowwritevo.setPrewflevelid(JUtilities.getString(rs,"PREWFLEVELID"));
        flowwritevo.setWfleveid(JUtilities.getString(rs,"WFLEVEID"));
        flowwritevo.setPreuserid(JUtilities.getString(rs,"PREUSERID"));
        flowwritevo.setGiveaccuser(JUtilities.getString(rs,"GIVEACCUSER"));
        flowwritevo.setWorkflowname(JUtilities.getString(rs,"WORKFLOWNAME"));
        flowwritevo.setAccflag(JUtilities.getString(rs,"ACCFLAG"));
        flowwritevo.setLimittime(JUtilities.getString(rs,"LIMITTIME"));
        flowwritevo.setWorkflowid(JUtilities.getString(rs,"WORKFLOWID"));
        flowwritevo.setReceivetime(JUtilities.getString(rs,"RECEIVETIME"));
        flowwritevo.setLogid(JUtilities.getString(rs,"LOGID"));
        flowwritevo.setFiletypeid(JUtilities.getString(rs,"FILETYPEID"));
        flowwritevo.setAccinfo(JUtilities.getString(rs,"ACCINFO"));
        flowwritevo.setPara(JUtilities.getString(rs,"PARA"));
        flowwritevo.setAccdeptid(JUtilities.getString(rs,"ACCDEPTID"));
        flowwritevo.setDraftdept(JUtilities.getString(rs,"DRAFTDEPT"));
        flowwritevo.setStattag(JUtilities.getString(rs,"STATTAG"));
        flowwritevo.setCreatetime(JUtilities.getString(rs,"CREATETIME"));
        flowwritevo.setRecordid(JUtilities.getString(rs,"RECORDID"));
        flowwritevo.setUserid(JUtilities.getString(rs,"USERID"));
        flowwritevo.setFiletypename(JUtilities.getString(rs,"FILETYPENAME"));
        flowwritevo.setTitle(JUtilities.getString(rs,"TITLE"));
        flowwritevo.setWorkflowinfoid(JUtilities.getString(rs,"WORKFLOWINFOID"));
        flowwritevo.setSuperfiletype(JUtilities.getString(rs,"SUPERFILETYPE"));
        flowwritevo.setFormurl(JUtilities.getString(rs,"FORMURL"));
        flowwritevo.setOrganiseid(JUtilities.getString(rs,"ORGANISEID"));
        flowwritevo.setAttr2(JUtilities.getString(rs,"ATTR2"));
        flowwritevo.setPreorganiseid(JUtilities.getString(rs,"PREORGANISEID"));
        flowwritevo.setSigntag(JUtilities.getString(rs,"SIGNTAG"));
        flowwritevo.setAttr1(JUtilities.getString(rs,"ATTR1"));
        flowwritevo.setAttr(JUtilities.getString(rs,"ATTR"));
        flowwritevo.setDraftuser(JUtilities.getString(rs,"DRAFTUSER"));
        flowwritevo.setPredeptid(JUtilities.getString(rs,"PREDEPTID"));
        flowwritevo.setWaitdourl(JUtilities.getString(rs,"WAITDOURL"));
        flowwritevo.setDocid(JUtilities.getString(rs,"DOCID"));
        flowwritevo.setSuperworkflow(JUtilities.getString(rs,"SUPERWORKFLOW"));
        flowwritevo.setSortid(JUtilities.getString(rs,"SORTID"));
        // The readers set PREDEPTNAME before PREUSERNAME, while the writers put them in the other
        // order. Order has no effect, because each value goes to its own setter here and to its
        // own key in the writers' Hashtable.
        flowwritevo.setPreDeptName(JUtilities.getString(rs,"PREDEPTNAME"));
        flowwritevo.setPreUserName(JUtilities.getString(rs,"PREUSERNAME"));
        flowwritevo.setPreWfleveName(JUtilities.getString(rs,"PREWFLEVENAME"));
        flowwritevo.setWfleveName(JUtilities.getString(rs,"WFLEVENAME"));
        flowwritevo.setDraftDeptName(JUtilities.getString(rs,"DRAFTDEPTNAME"));
        flowwritevo.setDraftUserName(JUtilities.getString(rs,"DRAFTUSERNAME"));
        flowwritevo.setDraftWfleveId(JUtilities.getString(rs,"DRAFTWFLEVEID"));
        flowwritevo.setBackup(JUtilities.getString(rs,"BACKUP"));
        flowwritevo.setBackup1(JUtilities.getString(rs,"BACKUP1"));
        flowwritevo.setBackup2(JUtilities.getString(rs, "BACKUP2"));
        // SYS_ID closes the list of 51 columns. A new column has to be added here, in each of the
        // other readers and in every writer's hashPut list before it is read back and written out
        // the same way.
        flowwritevo.setSysId(JUtilities.getString(rs, "SYS_ID"));
      }
      // Reached only after next() returns false. An exception from next() or from any getter skips
      // this close and jumps straight to the catch.
      rs.close();
    }
    catch (Exception ex) {
      // This overload and findAllInOr(Hashtable, String[]) are the only readers that rethrow. A
      // query or read failure reaches the caller as an unchecked RuntimeException, with the
      // original exception kept as its cause.
      throw new RuntimeException(ex);
    }
    // Never null here, because the VO was made before the loop. Zero rows give a blank VO and one
    // or more rows give the last row's values.
    return flowwritevo;
  }
  /**
   * Same read as the overload above but with no field array. MakeSql.produceSql therefore gets
   * only the conditions, the "or" connector and the table name.
   */
  public FlowWriteVO findInOrOnlyOne(Hashtable hashTable) {
    String sProduceSql = MakeSql.produceSql(hashTable, "or","FLOW_WRITE");
    // Same data source and the same DBTool as every other method on this instance.
    CachedRowSet rs = dbtool.querySql(dbSource, sProduceSql);
    // Blank VO that is returned unchanged when the query yields no rows.
    FlowWriteVO flowwritevo = new FlowWriteVO();
    try {
      // As above, later rows overwrite earlier ones, so the result reflects the final row of the
      // row set.
      while (rs.next()) {
        flowwritevo.setId(JUtilities.getString(rs,"ID"));
        // Same int-to-text conversion of ID_INT as in the other readers: a stored 7 reaches the VO
        // as "7".
        flowwritevo.setIdint(String.valueOf(JUtilities.getInt(rs,"ID_INT")));
        flowwritevo.setSigntime(JUtilities.getString(rs,"SIGNTIME"));
        flowwritevo.setDeptid(JUtilities.getString(rs,"DEPTID"));
        flowwritevo.setPrewflevelid(JUtilities.getString(rs,"PREWFLEVELID"));
        flowwritevo.setWfleveid(JUtilities.getString(rs,"WFLEVEID"));
        flowwritevo.setPreuserid(JUtilities.getString(rs,"PREUSERID"));
        flowwritevo.setGiveaccuser(JUtilities.getString(rs,"GIVEACCUSER"));
        flowwritevo.setWorkflowname(JUtilities.getString(rs,"WORKFLOWNAME"));
        flowwritevo.setAccflag(JUtilities.getString(rs,"ACCFLAG"));
        flowwritevo.setLimittime(JUtilities.getString(rs,"LIMITTIME"));
        flowwritevo.setWorkflowid(JUtilities.getString(rs,"WORKFLOWID"));
        flowwritevo.setReceivetime(JUtilities.getString(rs,"RECEIVETIME"));
        flowwritevo.setLogid(JUtilities.getString(rs,"LOGID"));
        flowwritevo.setFiletypeid(JUtilities.getString(rs,"FILETYPEID"));
        flowwritevo.setAccinfo(JUtilities.getString(rs,"ACCINFO"));
        flowwritevo.setPara(JUtilities.getString(rs,"PARA"));
        flowwritevo.setAccdeptid(JUtilities.getString(rs,"ACCDEPTID"));
        flowwritevo.setDraftdept(JUtilities.getString(rs,"DRAFTDEPT"));
        flowwritevo.setStattag(JUtilities.getString(rs,"STATTAG"));
        flowwritevo.setCreatetime(JUtilities.getString(rs,"CREATETIME"));
        flowwritevo.setRecordid(JUtilities.getString(rs,"RECORDID"));
        flowwritevo.setUserid(JUtilities.getString(rs,"USERID"));
        flowwritevo.setFiletypename(JUtilities.getString(rs,"FILETYPENAME"));
        flowwritevo.setTitle(JUtilities.getString(rs,"TITLE"));
        flowwritevo.setWorkflowinfoid(JUtilities.getString(rs,"WORKFLOWINFOID"));
        flowwritevo.setSuperfiletype(JUtilities.getString(rs,"SUPERFILETYPE"));
        flowwritevo.setFormurl(JUtilities.getString(rs,"FORMURL"));
        flowwritevo.setOrganiseid(JUtilities.getString(rs,"ORGANISEID"));
        flowwritevo.setAttr2(JUtilities.getString(rs,"ATTR2"));
        flowwritevo.setPreorganiseid(JUtilities.getString(rs,"PREORGANISEID"));
        flowwritevo.setSigntag(JUtilities.getString(rs,"SIGNTAG"));
        flowwritevo.setAttr1(JUtilities.getString(rs,"ATTR1"));
        flowwritevo.setAttr(JUtilities.getString(rs,"ATTR"));
        flowwritevo.setDraftuser(JUtilities.getString(rs,"DRAFTUSER"));
        flowwritevo.setPredeptid(JUtilities.getString(rs,"PREDEPTID"));
        flowwritevo.setWaitdourl(JUtilities.getString(rs,"WAITDOURL"));
        flowwritevo.setDocid(JUtilities.getString(rs,"DOCID"));
        flowwritevo.setSuperworkflow(JUtilities.getString(rs,"SUPERWORKFLOW"));
        flowwritevo.setSortid(JUtilities.getString(rs,"SORTID"));
        flowwritevo.setPreDeptName(JUtilities.getString(rs,"PREDEPTNAME"));
        flowwritevo.setPreUserName(JUtilities.getString(rs,"PREUSERNAME"));
        flowwritevo.setPreWfleveName(JUtilities.getString(rs,"PREWFLEVENAME"));
        flowwritevo.setWfleveName(JUtilities.getString(rs,"WFLEVENAME"));
        flowwritevo.setDraftDeptName(JUtilities.getString(rs,"DRAFTDEPTNAME"));
        flowwritevo.setDraftUserName(JUtilities.getString(rs,"DRAFTUSERNAME"));
        flowwritevo.setDraftWfleveId(JUtilities.getString(rs,"DRAFTWFLEVEID"));
        flowwritevo.setBackup(JUtilities.getString(rs,"BACKUP"));
        flowwritevo.setBackup1(JUtilities.getString(rs,"BACKUP1"));
        flowwritevo.setBackup2(JUtilities.getString(rs, "BACKUP2"));
        flowwritevo.setSysId(JUtilities.getString(rs, "SYS_ID"));
      }
      rs.close();
    }
    catch (Exception ex) {
    }
    // Returns the VO made before the loop, filled from the last row if any row was read.
    return flowwritevo;
  }
  /**
   * 根据给定条件查询FLOW_WRITE表,返回多条记录,至多只有匹配的一个条件即返回
   * @param hashTable
   * @param fieldArr
   * @return
   */
  public Vector findAllInOr(Hashtable hashTable, String[] fieldArr) {
      // Collects one VO per row in the order the row set returns them. It stays an empty Vector,
      // never null, when nothing matches.
      Vector hashList = new Vector();
      // Same "or" connector, field array and table name as findInOrOnlyOne(Hashtable, String[]),
      // so both methods see the same rows.
      String sProduceSql = MakeSql.produceSql(hashTable, "or", fieldArr,
                                              "FLOW_WRITE");
      // The row set returned here is walked once from the start; each step of next() produces one
      // element of the result.
      CachedRowSet rs = dbtool.querySql(dbSource, sProduceSql);
      try {
          while (rs.next()) {
              // A fresh VO per row is needed here. Reusing one object would put the same reference
              // into the Vector several times, and every element would then show only the last
              // row.
              FlowWriteVO flowwritevo = new FlowWriteVO();
              flowwritevo.setId(JUtilities.getString(rs, "ID"));
              // ID_INT goes through getInt and String.valueOf, so the element holds digits as
              // text, such as "15" for 15.
              flowwritevo.setIdint(String.valueOf(JUtilities.getInt(rs,"ID_INT")));
              flowwritevo.setSigntime(JUtilities.getString(rs, "SIGNTIME"));
              flowwritevo.setDeptid(JUtilities.getString(rs, "DEPTID"));
              flowwritevo.setPrewflevelid(JUtilities.getString(rs, "PREWFLEVELID"));
              flowwritevo.setWfleveid(JUtilities.getString(rs, "WFLEVEID"));
              flowwritevo.setPreuserid(JUtilities.getString(rs, "PREUSERID"));
              flowwritevo.setGiveaccuser(JUtilities.getString(rs,"GIVEACCUSER"));
              flowwritevo.setWorkflowname(JUtilities.getString(rs,"WORKFLOWNAME"));
              flowwritevo.setAccflag(JUtilities.getString(rs,"ACCFLAG"));
              flowwritevo.setLimittime(JUtilities.getString(rs,"LIMITTIME"));
              flowwritevo.setWorkflowid(JUtilities.getString(rs,"WORKFLOWID"));
              flowwritevo.setReceivetime(JUtilities.getString(rs,"RECEIVETIME"));
              flowwritevo.setLogid(JUtilities.getString(rs,"LOGID"));
              flowwritevo.setFiletypeid(JUtilities.getString(rs,"FILETYPEID"));
              flowwritevo.setAccinfo(JUtilities.getString(rs,"ACCINFO"));
              flowwritevo.setPara(JUtilities.getString(rs,"PARA"));
              flowwritevo.setAccdeptid(JUtilities.getString(rs,"ACCDEPTID"));
              flowwritevo.setDraftdept(JUtilities.getString(rs,"DRAFTDEPT"));
              flowwritevo.setStattag(JUtilities.getString(rs,"STATTAG"));
              flowwritevo.setCreatetime(JUtilities.getString(rs,"CREATETIME"));
              flowwritevo.setRecordid(JUtilities.getString(rs,"RECORDID"));
              flowwritevo.setUserid(JUtilities.getString(rs,"USERID"));
              flowwritevo.setFiletypename(JUtilities.getString(rs,"FILETYPENAME"));
              flowwritevo.setTitle(JUtilities.getString(rs,"TITLE"));
              flowwritevo.setWorkflowinfoid(JUtilities.getString(rs,"WORKFLOWINFOID"));
              flowwritevo.setSuperfiletype(JUtilities.getString(rs,"SUPERFILETYPE"));
              flowwritevo.setFormurl(JUtilities.getString(rs,"FORMURL"));
              flowwritevo.setOrganiseid(JUtilities.getString(rs,"ORGANISEID"));
              flowwritevo.setAttr2(JUtilities.getString(rs,"ATTR2"));
              flowwritevo.setPreorganiseid(JUtilities.getString(rs,"PREORGANISEID"));
              flowwritevo.setSigntag(JUtilities.getString(rs,"SIGNTAG"));
              flowwritevo.setAttr1(JUtilities.getString(rs,"ATTR1"));
              flowwritevo.setAttr(JUtilities.getString(rs,"ATTR"));
              flowwritevo.setDraftuser(JUtilities.getString(rs,"DRAFTUSER"));
              flowwritevo.setPredeptid(JUtilities.getString(rs,"PREDEPTID"));
              flowwritevo.setWaitdourl(JUtilities.getString(rs,"WAITDOURL"));
              flowwritevo.setDocid(JUtilities.getString(rs,"DOCID"));
              flowwritevo.setSuperworkflow(JUtilities.getString(rs,"SUPERWORKFLOW"));
              flowwritevo.setSortid(JUtilities.getString(rs,"SORTID"));
              flowwritevo.setPreDeptName(JUtilities.getString(rs,"PREDEPTNAME"));
              flowwritevo.setPreUserName(JUtilities.getString(rs,"PREUSERNAME"));
              flowwritevo.setPreWfleveName(JUtilities.getString(rs,"PREWFLEVENAME"));
              flowwritevo.setWfleveName(JUtilities.getString(rs,"WFLEVENAME"));
              flowwritevo.setDraftDeptName(JUtilities.getString(rs,"DRAFTDEPTNAME"));
              flowwritevo.setDraftUserName(JUtilities.getString(rs,"DRAFTUSERNAME"));
              flowwritevo.setDraftWfleveId(JUtilities.getString(rs,"DRAFTWFLEVEID"));
              flowwritevo.setBackup(JUtilities.getString(rs,"BACKUP"));
              flowwritevo.setBackup1(JUtilities.getString(rs, "BACKUP1"));
              flowwritevo.setBackup2(JUtilities.getString(rs, "BACKUP2"));
              flowwritevo.setSysId(JUtilities.getString(rs, "SYS_ID"));
              // Added only after all 51 fields are set, so each element is complete. For three
              // matching rows the Vector ends up holding three VOs, in the order the rows came
              // back.
              hashList.add(flowwritevo);
          }
          rs.close();
      }
      catch (Exception ex) {
          // Like findInOrOnlyOne(Hashtable, String[]), this wraps any failure in a
          // RuntimeException, so the caller gets no partial Vector from this overload.
          throw new RuntimeException(ex);
      }
      // The Vector holds only FlowWriteVO elements; callers cast each element when reading it.
      return hashList;
  }
  /**
   * Multi-row form without a field array. produceSql gets only the conditions, the "or" connector
   * and the table name.
   */
  public Vector findAllInOr(Hashtable hashTable) {
    Vector hashList = new Vector();
    // The same arguments as findInOrOnlyOne(Hashtable), so that method's single result equals the
    // last element of this Vector for the same conditions.
    String sProduceSql = MakeSql.produceSql(hashTable, "or","FLOW_WRITE");
    CachedRowSet rs = dbtool.querySql(dbSource, sProduceSql);
    try {
      while (rs.next()) {
        // New object per row, for the same reason as in the overload above: the elements must not
        // share one reference.
        FlowWriteVO flowwritevo = new FlowWriteVO();
        flowwritevo.setId(JUtilities.getString(rs, "ID"));
        flowwritevo.setIdint(String.valueOf(JUtilities.getInt(rs,"ID_INT")));
        flowwritevo.setSigntime(JUtilities.getString(rs, "SIGNTIME"));
        flowwritevo.setDeptid(JUtilities.getString(rs, "DEPTID"));
        flowwritevo.setPrewflevelid(JUtilities.getString(rs, "PREWFLEVELID"));
        flowwritevo.setWfleveid(JUtilities.getString(rs, "WFLEVEID"));
        flowwritevo.setPreuserid(JUtilities.getString(rs, "PREUSERID"));
        flowwritevo.setGiveaccuser(JUtilities.getString(rs,"GIVEACCUSER"));
        flowwritevo.setWorkflowname(JUtilities.getString(rs,"WORKFLOWNAME"));
        flowwritevo.setAccflag(JUtilities.getString(rs,"ACCFLAG"));
        flowwritevo.setLimittime(JUtilities.getString(rs,"LIMITTIME"));
        flowwritevo.setWorkflowid(JUtilities.getString(rs,"WORKFLOWID"));
        flowwritevo.setReceivetime(JUtilities.getString(rs,"RECEIVETIME"));
        flowwritevo.setLogid(JUtilities.getString(rs,"LOGID"));
        flowwritevo.setFiletypeid(JUtilities.getString(rs,"FILETYPEID"));
        flowwritevo.setAccinfo(JUtilities.getString(rs,"ACCINFO"));
        flowwritevo.setPara(JUtilities.getString(rs,"PARA"));
        flowwritevo.setAccdeptid(JUtilities.getString(rs,"ACCDEPTID"));
        flowwritevo.setDraftdept(JUtilities.getString(rs,"DRAFTDEPT"));
        flowwritevo.setStattag(JUtilities.getString(rs,"STATTAG"));
        flowwritevo.setCreatetime(JUtilities.getString(rs,"CREATETIME"));
        flowwritevo.setRecordid(JUtilities.getString(rs,"RECORDID"));
        flowwritevo.setUserid(JUtilities.getString(rs,"USERID"));
        flowwritevo.setFiletypename(JUtilities.getString(rs,"FILETYPENAME"));
        flowwritevo.setTitle(JUtilities.getString(rs,"TITLE"));
        flowwritevo.setWorkflowinfoid(JUtilities.getString(rs,"WORKFLOWINFOID"));
        flowwritevo.setSuperfiletype(JUtilities.getString(rs,"SUPERFILETYPE"));
        flowwritevo.setFormurl(JUtilities.getString(rs,"FORMURL"));
        flowwritevo.setOrganiseid(JUtilities.getString(rs,"ORGANISEID"));
        flowwritevo.setAttr2(JUtilities.getString(rs,"ATTR2"));
        flowwritevo.setPreorganiseid(JUtilities.getString(rs,"PREORGANISEID"));
        flowwritevo.setSigntag(JUtilities.getString(rs,"SIGNTAG"));
        flowwritevo.setAttr1(JUtilities.getString(rs,"ATTR1"));
        flowwritevo.setAttr(JUtilities.getString(rs,"ATTR"));
        flowwritevo.setDraftuser(JUtilities.getString(rs,"DRAFTUSER"));
        flowwritevo.setPredeptid(JUtilities.getString(rs,"PREDEPTID"));
        flowwritevo.setWaitdourl(JUtilities.getString(rs,"WAITDOURL"));
        flowwritevo.setDocid(JUtilities.getString(rs,"DOCID"));
        flowwritevo.setSuperworkflow(JUtilities.getString(rs,"SUPERWORKFLOW"));
        flowwritevo.setSortid(JUtilities.getString(rs,"SORTID"));
        flowwritevo.setPreDeptName(JUtilities.getString(rs,"PREDEPTNAME"));
        flowwritevo.setPreUserName(JUtilities.getString(rs,"PREUSERNAME"));
        flowwritevo.setPreWfleveName(JUtilities.getString(rs,"PREWFLEVENAME"));
        flowwritevo.setWfleveName(JUtilities.getString(rs,"WFLEVENAME"));
        flowwritevo.setDraftDeptName(JUtilities.getString(rs,"DRAFTDEPTNAME"));
        flowwritevo.setDraftUserName(JUtilities.getString(rs,"DRAFTUSERNAME"));
        flowwritevo.setDraftWfleveId(JUtilities.getString(rs,"DRAFTWFLEVEID"));
        flowwritevo.setBackup(JUtilities.getString(rs,"BACKUP"));
        flowwritevo.setBackup1(JUtilities.getString(rs, "BACKUP1"));
        flowwritevo.setBackup2(JUtilities.getString(rs, "BACKUP2"));
        flowwritevo.setSysId(JUtilities.getString(rs, "SYS_ID"));
        // One element per row read; zero rows leave the Vector empty.
        hashList.add(flowwritevo);
      }
      rs.close();
    }
    catch (Exception ex) {
    }
    return hashList;
  }
  /**
   * 根据给定条件查询FLOW_WRITE表,只返回一条记录，每个条件都必须匹配
   * @param hashTable
   * @param fieldArr
   * @return
   */
  public FlowWriteVO findInAndOnlyOne(Hashtable hashTable, String[] fieldArr) {
    // Passes "and" where the "or" readers pass "or"; the rest of the call matches
    // findInOrOnlyOne(Hashtable, String[]), including the field array.
    String sProduceSql = MakeSql.produceSql(hashTable, "and", fieldArr,
                                            "FLOW_WRITE");
    // Runs the generated text against dbSource; the rows are read by column name below.
    CachedRowSet rs = dbtool.querySql(dbSource, sProduceSql);
    // Blank VO returned as is when no row matches the conditions.
    FlowWriteVO flowwritevo = new FlowWriteVO();
    try {
      // Each row overwrites this single VO, so when several rows satisfy the conditions the fields
      // end up holding the values of the last one.
      while (rs.next()) {
        flowwritevo.setId(JUtilities.getString(rs,"ID"));
        // ID_INT is stored as the text form of getInt's result, as in every reader here.
        flowwritevo.setIdint(String.valueOf(JUtilities.getInt(rs,"ID_INT")));
        flowwritevo.setSigntime(JUtilities.getString(rs,"SIGNTIME"));
        flowwritevo.setDeptid(JUtilities.getString(rs,"DEPTID"));
        flowwritevo.setPrewflevelid(JUtilities.getString(rs,"PREWFLEVELID"));
        flowwritevo.setWfleveid(JUtilities.getString(rs,"WFLEVEID"));
        flowwritevo.setPreuserid(JUtilities.getString(rs,"PREUSERID"));
        flowwritevo.setGiveaccuser(JUtilities.getString(rs,"GIVEACCUSER"));
        flowwritevo.setWorkflowname(JUtilities.getString(rs,"WORKFLOWNAME"));
        flowwritevo.setAccflag(JUtilities.getString(rs,"ACCFLAG"));
        flowwritevo.setLimittime(JUtilities.getString(rs,"LIMITTIME"));
        flowwritevo.setWorkflowid(JUtilities.getString(rs,"WORKFLOWID"));
        flowwritevo.setReceivetime(JUtilities.getString(rs,"RECEIVETIME"));
        flowwritevo.setLogid(JUtilities.getString(rs,"LOGID"));
        flowwritevo.setFiletypeid(JUtilities.getString(rs,"FILETYPEID"));
        flowwritevo.setAccinfo(JUtilities.getString(rs,"ACCINFO"));
        flowwritevo.setPara(JUtilities.getString(rs,"PARA"));
        flowwritevo.setAccdeptid(JUtilities.getString(rs,"ACCDEPTID"));
        flowwritevo.setDraftdept(JUtilities.getString(rs,"DRAFTDEPT"));
        flowwritevo.setStattag(JUtilities.getString(rs,"STATTAG"));
        flowwritevo.setCreatetime(JUtilities.getString(rs,"CREATETIME"));
        flowwritevo.setRecordid(JUtilities.getString(rs,"RECORDID"));
        flowwritevo.setUserid(JUtilities.getString(rs,"USERID"));
        flowwritevo.setFiletypename(JUtilities.getString(rs,"FILETYPENAME"));
        flowwritevo.setTitle(JUtilities.getString(rs,"TITLE"));
        flowwritevo.setWorkflowinfoid(JUtilities.getString(rs,"WORKFLOWINFOID"));
        flowwritevo.setSuperfiletype(JUtilities.getString(rs,"SUPERFILETYPE"));
        flowwritevo.setFormurl(JUtilities.getString(rs,"FORMURL"));
        flowwritevo.setOrganiseid(JUtilities.getString(rs,"ORGANISEID"));
        flowwritevo.setAttr2(JUtilities.getString(rs,"ATTR2"));
        flowwritevo.setPreorganiseid(JUtilities.getString(rs,"PREORGANISEID"));
        flowwritevo.setSigntag(JUtilities.getString(rs,"SIGNTAG"));
        flowwritevo.setAttr1(JUtilities.getString(rs,"ATTR1"));
        flowwritevo.setAttr(JUtilities.getString(rs,"ATTR"));
        flowwritevo.setDraftuser(JUtilities.getString(rs,"DRAFTUSER"));
        flowwritevo.setPredeptid(JUtilities.getString(rs,"PREDEPTID"));
        flowwritevo.setWaitdourl(JUtilities.getString(rs,"WAITDOURL"));
        flowwritevo.setDocid(JUtilities.getString(rs,"DOCID"));
        flowwritevo.setSuperworkflow(JUtilities.getString(rs,"SUPERWORKFLOW"));
        flowwritevo.setSortid(JUtilities.getString(rs,"SORTID"));
        flowwritevo.setPreDeptName(JUtilities.getString(rs,"PREDEPTNAME"));
        flowwritevo.setPreUserName(JUtilities.getString(rs,"PREUSERNAME"));
        flowwritevo.setPreWfleveName(JUtilities.getString(rs,"PREWFLEVENAME"));
        flowwritevo.setWfleveName(JUtilities.getString(rs,"WFLEVENAME"));
        flowwritevo.setDraftDeptName(JUtilities.getString(rs,"DRAFTDEPTNAME"));
        flowwritevo.setDraftUserName(JUtilities.getString(rs,"DRAFTUSERNAME"));
        flowwritevo.setDraftWfleveId(JUtilities.getString(rs,"DRAFTWFLEVEID"));
        flowwritevo.setBackup(JUtilities.getString(rs,"BACKUP"));
        flowwritevo.setBackup1(JUtilities.getString(rs, "BACKUP1"));
        flowwritevo.setBackup2(JUtilities.getString(rs, "BACKUP2"));
        flowwritevo.setSysId(JUtilities.getString(rs, "SYS_ID"));
      }
      rs.close();
    }
    catch (Exception ex) {
    }
    // Never null: either the blank VO or the last row's values.
    return flowwritevo;
  }
  /**
   * "and" form without a field array. produceSql receives only the conditions, the connector and
   * the table name.
   */
  public FlowWriteVO findInAndOnlyOne(Hashtable hashTable) {
    // Same connector and table as findAllInAnd(Hashtable), so this VO matches the last element
    // that method would return for the same conditions.
    String sProduceSql = MakeSql.produceSql(hashTable, "and","FLOW_WRITE");
    CachedRowSet rs = dbtool.querySql(dbSource, sProduceSql);
    // Made before the loop; with no matching row the caller gets this blank object.
    FlowWriteVO flowwritevo = new FlowWriteVO();
    try {
      // Later rows overwrite earlier ones in this one VO.
      while (rs.next()) {
        flowwritevo.setId(JUtilities.getString(rs,"ID"));
        flowwritevo.setIdint(String.valueOf(JUtilities.getInt(rs,"ID_INT")));
        flowwritevo.setSigntime(JUtilities.getString(rs,"SIGNTIME"));
        flowwritevo.setDeptid(JUtilities.getString(rs,"DEPTID"));
        flowwritevo.setPrewflevelid(JUtilities.getString(rs,"PREWFLEVELID"));
        flowwritevo.setWfleveid(JUtilities.getString(rs,"WFLEVEID"));
        flowwritevo.setPreuserid(JUtilities.getString(rs,"PREUSERID"));
        flowwritevo.setGiveaccuser(JUtilities.getString(rs,"GIVEACCUSER"));
        flowwritevo.setWorkflowname(JUtilities.getString(rs,"WORKFLOWNAME"));
        flowwritevo.setAccflag(JUtilities.getString(rs,"ACCFLAG"));
        flowwritevo.setLimittime(JUtilities.getString(rs,"LIMITTIME"));
        flowwritevo.setWorkflowid(JUtilities.getString(rs,"WORKFLOWID"));
        flowwritevo.setReceivetime(JUtilities.getString(rs,"RECEIVETIME"));
        flowwritevo.setLogid(JUtilities.getString(rs,"LOGID"));
        flowwritevo.setFiletypeid(JUtilities.getString(rs,"FILETYPEID"));
        flowwritevo.setAccinfo(JUtilities.getString(rs,"ACCINFO"));
        flowwritevo.setPara(JUtilities.getString(rs,"PARA"));
        flowwritevo.setAccdeptid(JUtilities.getString(rs,"ACCDEPTID"));
        flowwritevo.setDraftdept(JUtilities.getString(rs,"DRAFTDEPT"));
        flowwritevo.setStattag(JUtilities.getString(rs,"STATTAG"));
        flowwritevo.setCreatetime(JUtilities.getString(rs,"CREATETIME"));
        flowwritevo.setRecordid(JUtilities.getString(rs,"RECORDID"));
        flowwritevo.setUserid(JUtilities.getString(rs,"USERID"));
        flowwritevo.setFiletypename(JUtilities.getString(rs,"FILETYPENAME"));
        flowwritevo.setTitle(JUtilities.getString(rs,"TITLE"));
        flowwritevo.setWorkflowinfoid(JUtilities.getString(rs,"WORKFLOWINFOID"));
        flowwritevo.setSuperfiletype(JUtilities.getString(rs,"SUPERFILETYPE"));
        flowwritevo.setFormurl(JUtilities.getString(rs,"FORMURL"));
        flowwritevo.setOrganiseid(JUtilities.getString(rs,"ORGANISEID"));
        flowwritevo.setAttr2(JUtilities.getString(rs,"ATTR2"));
        flowwritevo.setPreorganiseid(JUtilities.getString(rs,"PREORGANISEID"));
        flowwritevo.setSigntag(JUtilities.getString(rs,"SIGNTAG"));
        flowwritevo.setAttr1(JUtilities.getString(rs,"ATTR1"));
        flowwritevo.setAttr(JUtilities.getString(rs,"ATTR"));
        flowwritevo.setDraftuser(JUtilities.getString(rs,"DRAFTUSER"));
        flowwritevo.setPredeptid(JUtilities.getString(rs,"PREDEPTID"));
        flowwritevo.setWaitdourl(JUtilities.getString(rs,"WAITDOURL"));
        flowwritevo.setDocid(JUtilities.getString(rs,"DOCID"));
        flowwritevo.setSuperworkflow(JUtilities.getString(rs,"SUPERWORKFLOW"));
        flowwritevo.setSortid(JUtilities.getString(rs,"SORTID"));
        flowwritevo.setPreDeptName(JUtilities.getString(rs,"PREDEPTNAME"));
        flowwritevo.setPreUserName(JUtilities.getString(rs,"PREUSERNAME"));
        flowwritevo.setPreWfleveName(JUtilities.getString(rs,"PREWFLEVENAME"));
        flowwritevo.setWfleveName(JUtilities.getString(rs,"WFLEVENAME"));
        flowwritevo.setDraftDeptName(JUtilities.getString(rs,"DRAFTDEPTNAME"));
        flowwritevo.setDraftUserName(JUtilities.getString(rs,"DRAFTUSERNAME"));
        flowwritevo.setDraftWfleveId(JUtilities.getString(rs,"DRAFTWFLEVEID"));
        flowwritevo.setBackup(JUtilities.getString(rs,"BACKUP"));
        flowwritevo.setBackup1(JUtilities.getString(rs, "BACKUP1"));
        flowwritevo.setBackup2(JUtilities.getString(rs, "BACKUP2"));
        flowwritevo.setSysId(JUtilities.getString(rs, "SYS_ID"));
      }
      rs.close();
    }
    catch (Exception ex) {
    }
    // Returns the pre-made VO, filled from the last row read, if any.
    return flowwritevo;
  }
  /**
   * 根据给定条件查询FLOW_WRITE表,返回多条记录，每个条件都必须匹配
   * @param hashTable
   * @param fieldArr
   * @return
   */
  public Vector findAllInAnd(Hashtable hashTable, String[] fieldArr) {
    // One element per matching row, in row-set order; empty, not null, on no match.
    Vector hashList = new Vector();
    // Same "and" connector, field array and table name as findInAndOnlyOne(Hashtable, String[]),
    // so the single-row method's result equals this Vector's last element.
    String sProduceSql = MakeSql.produceSql(hashTable, "and", fieldArr,
                                            "FLOW_WRITE");
    CachedRowSet rs = dbtool.querySql(dbSource, sProduceSql);
    try {
      while (rs.next()) {
        // A separate VO per row keeps elements independent, so changing one element later does not
        // change the others.
        FlowWriteVO flowwritevo = new FlowWriteVO();
        flowwritevo.setId(JUtilities.getString(rs,"ID"));
        flowwritevo.setIdint(String.valueOf(JUtilities.getInt(rs,"ID_INT")));
        flowwritevo.setSigntime(JUtilities.getString(rs,"SIGNTIME"));
        flowwritevo.setDeptid(JUtilities.getString(rs,"DEPTID"));
        flowwritevo.setPrewflevelid(JUtilities.getString(rs,"PREWFLEVELID"));
        flowwritevo.setWfleveid(JUtilities.getString(rs,"WFLEVEID"));
        flowwritevo.setPreuserid(JUtilities.getString(rs,"PREUSERID"));
        flowwritevo.setGiveaccuser(JUtilities.getString(rs,"GIVEACCUSER"));
        flowwritevo.setWorkflowname(JUtilities.getString(rs,"WORKFLOWNAME"));
        flowwritevo.setAccflag(JUtilities.getString(rs,"ACCFLAG"));
        flowwritevo.setLimittime(JUtilities.getString(rs,"LIMITTIME"));
        flowwritevo.setWorkflowid(JUtilities.getString(rs,"WORKFLOWID"));
        flowwritevo.setReceivetime(JUtilities.getString(rs,"RECEIVETIME"));
        flowwritevo.setLogid(JUtilities.getString(rs,"LOGID"));
        flowwritevo.setFiletypeid(JUtilities.getString(rs,"FILETYPEID"));
        flowwritevo.setAccinfo(JUtilities.getString(rs,"ACCINFO"));
        flowwritevo.setPara(JUtilities.getString(rs,"PARA"));
        flowwritevo.setAccdeptid(JUtilities.getString(rs,"ACCDEPTID"));
        flowwritevo.setDraftdept(JUtilities.getString(rs,"DRAFTDEPT"));
        flowwritevo.setStattag(JUtilities.getString(rs,"STATTAG"));
        flowwritevo.setCreatetime(JUtilities.getString(rs,"CREATETIME"));
        flowwritevo.setRecordid(JUtilities.getString(rs,"RECORDID"));
        flowwritevo.setUserid(JUtilities.getString(rs,"USERID"));
        flowwritevo.setFiletypename(JUtilities.getString(rs,"FILETYPENAME"));
        flowwritevo.setTitle(JUtilities.getString(rs,"TITLE"));
        flowwritevo.setWorkflowinfoid(JUtilities.getString(rs,"WORKFLOWINFOID"));
        flowwritevo.setSuperfiletype(JUtilities.getString(rs,"SUPERFILETYPE"));
        flowwritevo.setFormurl(JUtilities.getString(rs,"FORMURL"));
        flowwritevo.setOrganiseid(JUtilities.getString(rs,"ORGANISEID"));
        flowwritevo.setAttr2(JUtilities.getString(rs,"ATTR2"));
        flowwritevo.setPreorganiseid(JUtilities.getString(rs,"PREORGANISEID"));
        flowwritevo.setSigntag(JUtilities.getString(rs,"SIGNTAG"));
        flowwritevo.setAttr1(JUtilities.getString(rs,"ATTR1"));
        flowwritevo.setAttr(JUtilities.getString(rs,"ATTR"));
        flowwritevo.setDraftuser(JUtilities.getString(rs,"DRAFTUSER"));
        flowwritevo.setPredeptid(JUtilities.getString(rs,"PREDEPTID"));
        flowwritevo.setWaitdourl(JUtilities.getString(rs,"WAITDOURL"));
        flowwritevo.setDocid(JUtilities.getString(rs,"DOCID"));
        flowwritevo.setSuperworkflow(JUtilities.getString(rs,"SUPERWORKFLOW"));
        flowwritevo.setSortid(JUtilities.getString(rs,"SORTID"));
        flowwritevo.setPreDeptName(JUtilities.getString(rs,"PREDEPTNAME"));
        flowwritevo.setPreUserName(JUtilities.getString(rs,"PREUSERNAME"));
        flowwritevo.setPreWfleveName(JUtilities.getString(rs,"PREWFLEVENAME"));
        flowwritevo.setWfleveName(JUtilities.getString(rs,"WFLEVENAME"));
        flowwritevo.setDraftDeptName(JUtilities.getString(rs,"DRAFTDEPTNAME"));
        flowwritevo.setDraftUserName(JUtilities.getString(rs,"DRAFTUSERNAME"));
        flowwritevo.setDraftWfleveId(JUtilities.getString(rs,"DRAFTWFLEVEID"));
        flowwritevo.setBackup(JUtilities.getString(rs,"BACKUP"));
        flowwritevo.setBackup1(JUtilities.getString(rs, "BACKUP1"));
        flowwritevo.setBackup2(JUtilities.getString(rs, "BACKUP2"));
        flowwritevo.setSysId(JUtilities.getString(rs, "SYS_ID"));
        // Appended once its row is fully copied; for two matching rows the Vector ends with two
        // distinct VOs.
        hashList.add(flowwritevo);
      }
      rs.close();
    }
    catch (Exception ex) {
    }
    return hashList;
  }
  /**
   * "and" form without a field array; MakeSql gets only the conditions, the connector and the
   * table name.
   */
  public Vector findAllInAnd(Hashtable hashTable) {
    Vector hashList = new Vector();
    // Built from the same arguments as findInAndOnlyOne(Hashtable).
    String sProduceSql = MakeSql.produceSql(hashTable, "and","FLOW_WRITE");
    CachedRowSet rs = dbtool.querySql(dbSource, sProduceSql);
    try {
      while (rs.next()) {
        // New object per row, so the Vector holds as many distinct VOs as rows read.
        FlowWriteVO flowwritevo = new FlowWriteVO();
        flowwritevo.setId(JUtilities.getString(rs,"ID"));
        flowwritevo.setIdint(String.valueOf(JUtilities.getInt(rs,"ID_INT")));
        flowwritevo.setSigntime(JUtilities.getString(rs,"SIGNTIME"));
        flowwritevo.setDeptid(JUtilities.getString(rs,"DEPTID"));
        flowwritevo.setPrewflevelid(JUtilities.getString(rs,"PREWFLEVELID"));
        flowwritevo.setWfleveid(JUtilities.getString(rs,"WFLEVEID"));
        flowwritevo.setPreuserid(JUtilities.getString(rs,"PREUSERID"));
        flowwritevo.setGiveaccuser(JUtilities.getString(rs,"GIVEACCUSER"));
        flowwritevo.setWorkflowname(JUtilities.getString(rs,"WORKFLOWNAME"));
        flowwritevo.setAccflag(JUtilities.getString(rs,"ACCFLAG"));
        flowwritevo.setLimittime(JUtilities.getString(rs,"LIMITTIME"));
        flowwritevo.setWorkflowid(JUtilities.getString(rs,"WORKFLOWID"));
        flowwritevo.setReceivetime(JUtilities.getString(rs,"RECEIVETIME"));
        flowwritevo.setLogid(JUtilities.getString(rs,"LOGID"));
        flowwritevo.setFiletypeid(JUtilities.getString(rs,"FILETYPEID"));
        flowwritevo.setAccinfo(JUtilities.getString(rs,"ACCINFO"));
        flowwritevo.setPara(JUtilities.getString(rs,"PARA"));
        flowwritevo.setAccdeptid(JUtilities.getString(rs,"ACCDEPTID"));
        flowwritevo.setDraftdept(JUtilities.getString(rs,"DRAFTDEPT"));
        flowwritevo.setStattag(JUtilities.getString(rs,"STATTAG"));
        flowwritevo.setCreatetime(JUtilities.getString(rs,"CREATETIME"));
        flowwritevo.setRecordid(JUtilities.getString(rs,"RECORDID"));
        flowwritevo.setUserid(JUtilities.getString(rs,"USERID"));
        flowwritevo.setFiletypename(JUtilities.getString(rs,"FILETYPENAME"));
        flowwritevo.setTitle(JUtilities.getString(rs,"TITLE"));
        flowwritevo.setWorkflowinfoid(JUtilities.getString(rs,"WORKFLOWINFOID"));
        flowwritevo.setSuperfiletype(JUtilities.getString(rs,"SUPERFILETYPE"));
        flowwritevo.setFormurl(JUtilities.getString(rs,"FORMURL"));
        flowwritevo.setOrganiseid(JUtilities.getString(rs,"ORGANISEID"));
        flowwritevo.setAttr2(JUtilities.getString(rs,"ATTR2"));
        flowwritevo.setPreorganiseid(JUtilities.getString(rs,"PREORGANISEID"));
        flowwritevo.setSigntag(JUtilities.getString(rs,"SIGNTAG"));
        flowwritevo.setAttr1(JUtilities.getString(rs,"ATTR1"));
        flowwritevo.setAttr(JUtilities.getString(rs,"ATTR"));
        flowwritevo.setDraftuser(JUtilities.getString(rs,"DRAFTUSER"));
        flowwritevo.setPredeptid(JUtilities.getString(rs,"PREDEPTID"));
        flowwritevo.setWaitdourl(JUtilities.getString(rs,"WAITDOURL"));
        flowwritevo.setDocid(JUtilities.getString(rs,"DOCID"));
        flowwritevo.setSuperworkflow(JUtilities.getString(rs,"SUPERWORKFLOW"));
        flowwritevo.setSortid(JUtilities.getString(rs,"SORTID"));
        flowwritevo.setPreDeptName(JUtilities.getString(rs,"PREDEPTNAME"));
        flowwritevo.setPreUserName(JUtilities.getString(rs,"PREUSERNAME"));
        flowwritevo.setPreWfleveName(JUtilities.getString(rs,"PREWFLEVENAME"));
        flowwritevo.setWfleveName(JUtilities.getString(rs,"WFLEVENAME"));
        flowwritevo.setDraftDeptName(JUtilities.getString(rs,"DRAFTDEPTNAME"));
        flowwritevo.setDraftUserName(JUtilities.getString(rs,"DRAFTUSERNAME"));
        flowwritevo.setDraftWfleveId(JUtilities.getString(rs,"DRAFTWFLEVEID"));
        flowwritevo.setBackup(JUtilities.getString(rs,"BACKUP"));
        flowwritevo.setBackup1(JUtilities.getString(rs, "BACKUP1"));
        flowwritevo.setBackup2(JUtilities.getString(rs, "BACKUP2"));
        flowwritevo.setSysId(JUtilities.getString(rs, "SYS_ID"));
        // Appended only after every column of the row is copied.
        hashList.add(flowwritevo);
      }
      rs.close();
    }
    catch (Exception ex) {
    }
    return hashList;
  }
  /**
   * 按给定SQL查询FLOW_WRITE表,只返回一条记录,无记录时返回null
   * @param sqlStr
   * @return
   */
  public FlowWriteVO findOnlyOne(String sqlStr) {
    // The caller's SQL text is run exactly as given. No table name, connector or conditions are
    // added here, so the caller chooses the table, the filter and the column list.
    CachedRowSet rs = dbtool.querySql(dbSource, sqlStr);
    // Starts as null and becomes a VO only inside the loop, so an empty result returns null.
    // Callers have to check for null, unlike the condition-based single-row readers, which return
    // a blank VO.
    FlowWriteVO flowwritevo = null;
    try {
      while (rs.next()) {
        // A fresh VO for every row. After two rows the object returned is the one built from the
        // second, and the first is dropped.
        flowwritevo = new FlowWriteVO();
        flowwritevo.setId(JUtilities.getString(rs,"ID"));
        // ID_INT is turned into text through String.valueOf, as in the other readers.
        flowwritevo.setIdint(String.valueOf(JUtilities.getInt(rs,"ID_INT")));
        flowwritevo.setSigntime(JUtilities.getString(rs,"SIGNTIME"));
        flowwritevo.setDeptid(JUtilities.getString(rs,"DEPTID"));
        flowwritevo.setPrewflevelid(JUtilities.getString(rs,"PREWFLEVELID"));
        flowwritevo.setWfleveid(JUtilities.getString(rs,"WFLEVEID"));
        flowwritevo.setPreuserid(JUtilities.getString(rs,"PREUSERID"));
        flowwritevo.setGiveaccuser(JUtilities.getString(rs,"GIVEACCUSER"));
        flowwritevo.setWorkflowname(JUtilities.getString(rs,"WORKFLOWNAME"));
        flowwritevo.setAccflag(JUtilities.getString(rs,"ACCFLAG"));
        flowwritevo.setLimittime(JUtilities.getString(rs,"LIMITTIME"));
        flowwritevo.setWorkflowid(JUtilities.getString(rs,"WORKFLOWID"));
        flowwritevo.setReceivetime(JUtilities.getString(rs,"RECEIVETIME"));
        flowwritevo.setLogid(JUtilities.getString(rs,"LOGID"));
        flowwritevo.setFiletypeid(JUtilities.getString(rs,"FILETYPEID"));
        flowwritevo.setAccinfo(JUtilities.getString(rs,"ACCINFO"));
        flowwritevo.setPara(JUtilities.getString(rs,"PARA"));
        flowwritevo.setAccdeptid(JUtilities.getString(rs,"ACCDEPTID"));
        flowwritevo.setDraftdept(JUtilities.getString(rs,"DRAFTDEPT"));
        flowwritevo.setStattag(JUtilities.getString(rs,"STATTAG"));
        flowwritevo.setCreatetime(JUtilities.getString(rs,"CREATETIME"));
        flowwritevo.setRecordid(JUtilities.getString(rs,"RECORDID"));
        flowwritevo.setUserid(JUtilities.getString(rs,"USERID"));
        flowwritevo.setFiletypename(JUtilities.getString(rs,"FILETYPENAME"));
        flowwritevo.setTitle(JUtilities.getString(rs,"TITLE"));
        flowwritevo.setWorkflowinfoid(JUtilities.getString(rs,"WORKFLOWINFOID"));
        flowwritevo.setSuperfiletype(JUtilities.getString(rs,"SUPERFILETYPE"));
        flowwritevo.setFormurl(JUtilities.getString(rs,"FORMURL"));
        flowwritevo.setOrganiseid(JUtilities.getString(rs,"ORGANISEID"));
        flowwritevo.setAttr2(JUtilities.getString(rs,"ATTR2"));
        flowwritevo.setPreorganiseid(JUtilities.getString(rs,"PREORGANISEID"));
        flowwritevo.setSigntag(JUtilities.getString(rs,"SIGNTAG"));
        flowwritevo.setAttr1(JUtilities.getString(rs,"ATTR1"));
        flowwritevo.setAttr(JUtilities.getString(rs,"ATTR"));
        flowwritevo.setDraftuser(JUtilities.getString(rs,"DRAFTUSER"));
        flowwritevo.setPredeptid(JUtilities.getString(rs,"PREDEPTID"));
        flowwritevo.setWaitdourl(JUtilities.getString(rs,"WAITDOURL"));
        flowwritevo.setDocid(JUtilities.getString(rs,"DOCID"));
        flowwritevo.setSuperworkflow(JUtilities.getString(rs,"SUPERWORKFLOW"));
        flowwritevo.setSortid(JUtilities.getString(rs,"SORTID"));
        flowwritevo.setPreDeptName(JUtilities.getString(rs,"PREDEPTNAME"));
        flowwritevo.setPreUserName(JUtilities.getString(rs,"PREUSERNAME"));
        flowwritevo.setPreWfleveName(JUtilities.getString(rs,"PREWFLEVENAME"));
        flowwritevo.setWfleveName(JUtilities.getString(rs,"WFLEVENAME"));
        flowwritevo.setDraftDeptName(JUtilities.getString(rs,"DRAFTDEPTNAME"));
        flowwritevo.setDraftUserName(JUtilities.getString(rs,"DRAFTUSERNAME"));
        flowwritevo.setDraftWfleveId(JUtilities.getString(rs,"DRAFTWFLEVEID"));
        flowwritevo.setBackup(JUtilities.getString(rs,"BACKUP"));
        flowwritevo.setBackup1(JUtilities.getString(rs,"BACKUP1"));
        flowwritevo.setBackup2(JUtilities.getString(rs, "BACKUP2"));
        flowwritevo.setSysId(JUtilities.getString(rs, "SYS_ID"));
      }
      rs.close();
    }
    catch (Exception ex) {
    }
    // Null when no row was read; otherwise the VO of the final row.
    return flowwritevo;
  }
  /**
   * 按给定SQL查询FLOW_WRITE表,返回多条记录
   * @param sqlStr
   * @return
   */
  public Vector findAll(String sqlStr) {
      // One element per row of the caller's query, in row-set order; an empty result gives an
      // empty Vector.
      Vector hashList = new Vector();
      // Runs the caller's text unchanged against dbSource; no conditions or table name are added.
      CachedRowSet rs = dbtool.querySql(dbSource, sqlStr);
      try {
          while (rs.next()) {
              // New VO per row, so elements do not share one reference.
              FlowWriteVO flowwritevo = new FlowWriteVO();
              flowwritevo.setId(JUtilities.getString(rs,"ID"));
              flowwritevo.setIdint(String.valueOf(JUtilities.getInt(rs,"ID_INT")));
              flowwritevo.setSigntime(JUtilities.getString(rs,"SIGNTIME"));
              flowwritevo.setDeptid(JUtilities.getString(rs,"DEPTID"));
              flowwritevo.setPrewflevelid(JUtilities.getString(rs,"PREWFLEVELID"));
              flowwritevo.setWfleveid(JUtilities.getString(rs,"WFLEVEID"));
              flowwritevo.setPreuserid(JUtilities.getString(rs,"PREUSERID"));
              flowwritevo.setGiveaccuser(JUtilities.getString(rs,"GIVEACCUSER"));
              flowwritevo.setWorkflowname(JUtilities.getString(rs,"WORKFLOWNAME"));
              flowwritevo.setAccflag(JUtilities.getString(rs,"ACCFLAG"));
              flowwritevo.setLimittime(JUtilities.getString(rs,"LIMITTIME"));
              flowwritevo.setWorkflowid(JUtilities.getString(rs,"WORKFLOWID"));
              flowwritevo.setReceivetime(JUtilities.getString(rs,"RECEIVETIME"));
              flowwritevo.setLogid(JUtilities.getString(rs,"LOGID"));
              flowwritevo.setFiletypeid(JUtilities.getString(rs,"FILETYPEID"));
              flowwritevo.setAccinfo(JUtilities.getString(rs,"ACCINFO"));
              flowwritevo.setPara(JUtilities.getString(rs,"PARA"));
              flowwritevo.setAccdeptid(JUtilities.getString(rs,"ACCDEPTID"));
              flowwritevo.setDraftdept(JUtilities.getString(rs,"DRAFTDEPT"));
              flowwritevo.setStattag(JUtilities.getString(rs,"STATTAG"));
              flowwritevo.setCreatetime(JUtilities.getString(rs,"CREATETIME"));
              flowwritevo.setRecordid(JUtilities.getString(rs,"RECORDID"));
              flowwritevo.setUserid(JUtilities.getString(rs,"USERID"));
              flowwritevo.setFiletypename(JUtilities.getString(rs,"FILETYPENAME"));
              flowwritevo.setTitle(JUtilities.getString(rs,"TITLE"));
              flowwritevo.setWorkflowinfoid(JUtilities.getString(rs,"WORKFLOWINFOID"));
              flowwritevo.setSuperfiletype(JUtilities.getString(rs,"SUPERFILETYPE"));
              flowwritevo.setFormurl(JUtilities.getString(rs,"FORMURL"));
              flowwritevo.setOrganiseid(JUtilities.getString(rs,"ORGANISEID"));
              flowwritevo.setAttr2(JUtilities.getString(rs,"ATTR2"));
              flowwritevo.setPreorganiseid(JUtilities.getString(rs,"PREORGANISEID"));
              flowwritevo.setSigntag(JUtilities.getString(rs,"SIGNTAG"));
              flowwritevo.setAttr1(JUtilities.getString(rs,"ATTR1"));
              flowwritevo.setAttr(JUtilities.getString(rs,"ATTR"));
              flowwritevo.setDraftuser(JUtilities.getString(rs,"DRAFTUSER"));
              flowwritevo.setPredeptid(JUtilities.getString(rs,"PREDEPTID"));
              flowwritevo.setWaitdourl(JUtilities.getString(rs,"WAITDOURL"));
              flowwritevo.setDocid(JUtilities.getString(rs,"DOCID"));
              flowwritevo.setSuperworkflow(JUtilities.getString(rs,"SUPERWORKFLOW"));
              flowwritevo.setSortid(JUtilities.getString(rs,"SORTID"));
              flowwritevo.setPreDeptName(JUtilities.getString(rs,"PREDEPTNAME"));
              flowwritevo.setPreUserName(JUtilities.getString(rs,"PREUSERNAME"));
              flowwritevo.setPreWfleveName(JUtilities.getString(rs,"PREWFLEVENAME"));
              flowwritevo.setWfleveName(JUtilities.getString(rs,"WFLEVENAME"));
              flowwritevo.setDraftDeptName(JUtilities.getString(rs,"DRAFTDEPTNAME"));
              flowwritevo.setDraftUserName(JUtilities.getString(rs,"DRAFTUSERNAME"));
              flowwritevo.setDraftWfleveId(JUtilities.getString(rs,"DRAFTWFLEVEID"));
              flowwritevo.setBackup(JUtilities.getString(rs,"BACKUP"));
              flowwritevo.setBackup1(JUtilities.getString(rs,"BACKUP1"));
              flowwritevo.setBackup2(JUtilities.getString(rs, "BACKUP2"));
              flowwritevo.setSysId(JUtilities.getString(rs, "SYS_ID"));
              // Appended after all 51 columns are copied from the current row.
              hashList.add(flowwritevo);
          }
          rs.close();
      }
      catch (Exception ex) {
      }
      return hashList;
  }
  /**
   * Builds one UPDATE text per VO in valueVec and sends them all to DBTool in a single executeSql
   * call. The result is that call's boolean, so one flag covers the whole batch rather than each
   * row.
   */
  public boolean Update(Vector valueVec, Hashtable keyHash, String operator,
                        String[] optionField) {
    // One VO object is refilled from each element by copyFrom in turn. The column map below, by
    // contrast, is rebuilt for every element.
    FlowWriteVO flowwritevo = new FlowWriteVO();
    boolean flag = false;
    // Holds the generated statement strings in the same order as valueVec, and is passed to
    // executeSql only after the loop.
    Vector sqlvec = new Vector();
    for (int i = 0; i < valueVec.size(); i++) {
      // Every element has to be a FlowWriteVO. Any other type throws a ClassCastException, which
      // is not caught here, so no statement of the batch is run.
      flowwritevo.copyFrom( (FlowWriteVO) valueVec.elementAt(i));
      // A new Hashtable per element, so keys set from one element's non-null fields never appear
      // in the next element's map.
      Hashtable hash = new Hashtable();
      // hashPut skips null values, so only non-null fields become entries. A VO with just ID and
      // TITLE set, for example, gives a map with those two keys plus ID_INT if its getter returns
      // a value.
      hashPut(hash, "ID", flowwritevo.getId());
      hashPut(hash, "ID_INT", flowwritevo.getIdint());
      hashPut(hash, "SIGNTIME", flowwritevo.getSigntime());
      hashPut(hash, "DEPTID", flowwritevo.getDeptid());
      hashPut(hash, "PREWFLEVELID", flowwritevo.getPrewflevelid());
      hashPut(hash, "WFLEVEID", flowwritevo.getWfleveid());
      hashPut(hash, "PREUSERID", flowwritevo.getPreuserid());
      hashPut(hash, "GIVEACCUSER", flowwritevo.getGiveaccuser());
      hashPut(hash, "WORKFLOWNAME", flowwritevo.getWorkflowname());
      hashPut(hash, "ACCFLAG", flowwritevo.getAccflag());
      hashPut(hash, "LIMITTIME", flowwritevo.getLimittime());
      hashPut(hash, "WORKFLOWID", flowwritevo.getWorkflowid());
      hashPut(hash, "RECEIVETIME", flowwritevo.getReceivetime());
      hashPut(hash, "LOGID", flowwritevo.getLogid());
      hashPut(hash, "FILETYPEID", flowwritevo.getFiletypeid());
      hashPut(hash, "ACCINFO", flowwritevo.getAccinfo());
      hashPut(hash, "PARA", flowwritevo.getPara());
      hashPut(hash, "ACCDEPTID", flowwritevo.getAccdeptid());
      hashPut(hash, "DRAFTDEPT", flowwritevo.getDraftdept());
      hashPut(hash, "STATTAG", flowwritevo.getStattag());
      hashPut(hash, "CREATETIME", flowwritevo.getCreatetime());
      hashPut(hash, "RECORDID", flowwritevo.getRecordid());
      hashPut(hash, "USERID", flowwritevo.getUserid());
      hashPut(hash, "FILETYPENAME", flowwritevo.getFiletypename());
      hashPut(hash, "TITLE", flowwritevo.getTitle());
      hashPut(hash, "WORKFLOWINFOID", flowwritevo.getWorkflowinfoid());
      hashPut(hash, "SUPERFILETYPE", flowwritevo.getSuperfiletype());
      hashPut(hash, "FORMURL", flowwritevo.getFormurl());
      hashPut(hash, "ORGANISEID", flowwritevo.getOrganiseid());
      hashPut(hash, "ATTR2", flowwritevo.getAttr2());
      hashPut(hash, "PREORGANISEID", flowwritevo.getPreorganiseid());
      hashPut(hash, "SIGNTAG", flowwritevo.getSigntag());
      hashPut(hash, "ATTR1", flowwritevo.getAttr1());
      hashPut(hash, "ATTR", flowwritevo.getAttr());
      hashPut(hash, "DRAFTUSER", flowwritevo.getDraftuser());
      hashPut(hash, "PREDEPTID", flowwritevo.getPredeptid());
      hashPut(hash, "WAITDOURL", flowwritevo.getWaitdourl());
      hashPut(hash, "DOCID", flowwritevo.getDocid());
      hashPut(hash, "SUPERWORKFLOW", flowwritevo.getSuperworkflow());
      hashPut(hash, "SORTID", flowwritevo.getSortid());
      hashPut(hash, "PREUSERNAME", flowwritevo.getPreUserName());
      hashPut(hash, "PREDEPTNAME", flowwritevo.getPreDeptName());
      hashPut(hash, "PREWFLEVENAME", flowwritevo.getPreWfleveName());
      hashPut(hash, "WFLEVENAME", flowwritevo.getWfleveName());
      hashPut(hash, "BACKUP", flowwritevo.getBackup());
      hashPut(hash, "BACKUP1", flowwritevo.getBackup1());
      hashPut(hash, "BACKUP2", flowwritevo.getBackup2());
      hashPut(hash, "DRAFTUSERNAME", flowwritevo.getDraftUserName());
      hashPut(hash, "DRAFTDEPTNAME", flowwritevo.getDraftDeptName());
      hashPut(hash, "DRAFTWFLEVEID", flowwritevo.getDraftWfleveId());
      hashPut(hash, "SYS_ID", flowwritevo.getSysId());
      // keyHash and operator are the same for every element, so each statement in the batch is
      // generated with the same key map and operator. optionField is passed through untouched.
      String s = MakeSql.ProduceUpdateSql("FLOW_WRITE", hash, optionField,
                                          keyHash, operator);
      sqlvec.add(s);
    }
    // Runs only after every statement has been built. With an empty valueVec, the empty Vector is
    // still handed to executeSql and its result returned.
    if (dbtool.executeSql(dbSource, sqlvec)) {
      flag = true;
    }
    // False unless executeSql reported true for the whole list.
    return flag;
  }
  /**
   * Same as the Update above, but calls the ProduceUpdateSql overload that takes no optionField.
   */
  public boolean Update(Vector valueVec, Hashtable keyHash, String operator) {
    FlowWriteVO flowwritevo = new FlowWriteVO();
    boolean flag = false;
    Vector sqlvec = new Vector();
    for (int i = 0; i < valueVec.size(); i++) {
      // Elements must be FlowWriteVO, as in the other Update; a wrong type throws before any
      // statement is run.
      flowwritevo.copyFrom( (FlowWriteVO) valueVec.elementAt(i));
      // Rebuilt per element, so each statement reflects only that element's non-null fields.
      Hashtable hash = new Hashtable();
      hashPut(hash, "ID", flowwritevo.getId());
      hashPut(hash, "ID_INT", flowwritevo.getIdint());
      hashPut(hash, "SIGNTIME", flowwritevo.getSigntime());
      hashPut(hash, "DEPTID", flowwritevo.getDeptid());
      hashPut(hash, "PREWFLEVELID", flowwritevo.getPrewflevelid());
      hashPut(hash, "WFLEVEID", flowwritevo.getWfleveid());
      hashPut(hash, "PREUSERID", flowwritevo.getPreuserid());
      hashPut(hash, "GIVEACCUSER", flowwritevo.getGiveaccuser());
      hashPut(hash, "WORKFLOWNAME", flowwritevo.getWorkflowname());
      hashPut(hash, "ACCFLAG", flowwritevo.getAccflag());
      hashPut(hash, "LIMITTIME", flowwritevo.getLimittime());
      hashPut(hash, "WORKFLOWID", flowwritevo.getWorkflowid());
      hashPut(hash, "RECEIVETIME", flowwritevo.getReceivetime());
      hashPut(hash, "LOGID", flowwritevo.getLogid());
      hashPut(hash, "FILETYPEID", flowwritevo.getFiletypeid());
      hashPut(hash, "ACCINFO", flowwritevo.getAccinfo());
      hashPut(hash, "PARA", flowwritevo.getPara());
      hashPut(hash, "ACCDEPTID", flowwritevo.getAccdeptid());
      hashPut(hash, "DRAFTDEPT", flowwritevo.getDraftdept());
      hashPut(hash, "STATTAG", flowwritevo.getStattag());
      hashPut(hash, "CREATETIME", flowwritevo.getCreatetime());
      hashPut(hash, "RECORDID", flowwritevo.getRecordid());
      hashPut(hash, "USERID", flowwritevo.getUserid());
      hashPut(hash, "FILETYPENAME", flowwritevo.getFiletypename());
      hashPut(hash, "TITLE", flowwritevo.getTitle());
      hashPut(hash, "WORKFLOWINFOID", flowwritevo.getWorkflowinfoid());
      hashPut(hash, "SUPERFILETYPE", flowwritevo.getSuperfiletype());
      hashPut(hash, "FORMURL", flowwritevo.getFormurl());
      hashPut(hash, "ORGANISEID", flowwritevo.getOrganiseid());
      hashPut(hash, "ATTR2", flowwritevo.getAttr2());
      hashPut(hash, "PREORGANISEID", flowwritevo.getPreorganiseid());
      hashPut(hash, "SIGNTAG", flowwritevo.getSigntag());
      hashPut(hash, "ATTR1", flowwritevo.getAttr1());
      hashPut(hash, "ATTR", flowwritevo.getAttr());
      hashPut(hash, "DRAFTUSER", flowwritevo.getDraftuser());
      hashPut(hash, "PREDEPTID", flowwritevo.getPredeptid());
      hashPut(hash, "WAITDOURL", flowwritevo.getWaitdourl());
      hashPut(hash, "DOCID", flowwritevo.getDocid());
      hashPut(hash, "SUPERWORKFLOW", flowwritevo.getSuperworkflow());
      hashPut(hash, "SORTID", flowwritevo.getSortid());
      hashPut(hash, "PREUSERNAME", flowwritevo.getPreUserName());
      hashPut(hash, "PREDEPTNAME", flowwritevo.getPreDeptName());
      hashPut(hash, "PREWFLEVENAME", flowwritevo.getPreWfleveName());
      hashPut(hash, "WFLEVENAME", flowwritevo.getWfleveName());
      hashPut(hash, "BACKUP", flowwritevo.getBackup());
      hashPut(hash, "BACKUP1", flowwritevo.getBackup1());
      hashPut(hash, "BACKUP2", flowwritevo.getBackup2());
      hashPut(hash, "DRAFTUSERNAME", flowwritevo.getDraftUserName());
      hashPut(hash, "DRAFTDEPTNAME", flowwritevo.getDraftDeptName());
      hashPut(hash, "DRAFTWFLEVEID", flowwritevo.getDraftWfleveId());
      hashPut(hash, "SYS_ID", flowwritevo.getSysId());
      // Same table, key map and operator for every element of the batch.
      String s = MakeSql.ProduceUpdateSql("FLOW_WRITE", hash, keyHash,
                                          operator);
      sqlvec.add(s);
    }
    // A single executeSql call for the whole list; its boolean becomes the method's result.
    if (dbtool.executeSql(dbSource, sqlvec)) {
      flag = true;
    }
    return flag;
  }
  /**
   * Builds one INSERT text per VO and runs the batch through one executeSql call, returning that
   * call's boolean.
   */
  public boolean insert(Vector valueVec, String[] optionField) {
    FlowWriteVO flowwritevo = new FlowWriteVO();
    boolean flag = false;
    Vector sqlvec = new Vector();
    for (int i = 0; i < valueVec.size(); i++) {
      // Refills the one scratch VO from the current element; the element must be a FlowWriteVO.
      flowwritevo.copyFrom( (FlowWriteVO) valueVec.elementAt(i));
      // Fresh map per element; null fields are left out by hashPut, so each INSERT is built only
      // from the fields that element actually holds.
      Hashtable hash = new Hashtable();
      hashPut(hash, "ID", flowwritevo.getId());
      hashPut(hash, "ID_INT", flowwritevo.getIdint());
      hashPut(hash, "SIGNTIME", flowwritevo.getSigntime());
      hashPut(hash, "DEPTID", flowwritevo.getDeptid());
      hashPut(hash, "PREWFLEVELID", flowwritevo.getPrewflevelid());
      hashPut(hash, "WFLEVEID", flowwritevo.getWfleveid());
      hashPut(hash, "PREUSERID", flowwritevo.getPreuserid());
      hashPut(hash, "GIVEACCUSER", flowwritevo.getGiveaccuser());
      hashPut(hash, "WORKFLOWNAME", flowwritevo.getWorkflowname());
      hashPut(hash, "ACCFLAG", flowwritevo.getAccflag());
      hashPut(hash, "LIMITTIME", flowwritevo.getLimittime());
      hashPut(hash, "WORKFLOWID", flowwritevo.getWorkflowid());
      hashPut(hash, "RECEIVETIME", flowwritevo.getReceivetime());
      hashPut(hash, "LOGID", flowwritevo.getLogid());
      hashPut(hash, "FILETYPEID", flowwritevo.getFiletypeid());
      hashPut(hash, "ACCINFO", flowwritevo.getAccinfo());
      hashPut(hash, "PARA", flowwritevo.getPara());
      hashPut(hash, "ACCDEPTID", flowwritevo.getAccdeptid());
      hashPut(hash, "DRAFTDEPT", flowwritevo.getDraftdept());
      hashPut(hash, "STATTAG", flowwritevo.getStattag());
      hashPut(hash, "CREATETIME", flowwritevo.getCreatetime());
      hashPut(hash, "RECORDID", flowwritevo.getRecordid());
      hashPut(hash, "USERID", flowwritevo.getUserid());
      hashPut(hash, "FILETYPENAME", flowwritevo.getFiletypename());
      hashPut(hash, "TITLE", flowwritevo.getTitle());
      hashPut(hash, "WORKFLOWINFOID", flowwritevo.getWorkflowinfoid());
      hashPut(hash, "SUPERFILETYPE", flowwritevo.getSuperfiletype());
      hashPut(hash, "FORMURL", flowwritevo.getFormurl());
      hashPut(hash, "ORGANISEID", flowwritevo.getOrganiseid());
      hashPut(hash, "ATTR2", flowwritevo.getAttr2());
      hashPut(hash, "PREORGANISEID", flowwritevo.getPreorganiseid());
      hashPut(hash, "SIGNTAG", flowwritevo.getSigntag());
      hashPut(hash, "ATTR1", flowwritevo.getAttr1());
      hashPut(hash, "ATTR", flowwritevo.getAttr());
      hashPut(hash, "DRAFTUSER", flowwritevo.getDraftuser());
      hashPut(hash, "PREDEPTID", flowwritevo.getPredeptid());
      hashPut(hash, "WAITDOURL", flowwritevo.getWaitdourl());
      hashPut(hash, "DOCID", flowwritevo.getDocid());
      hashPut(hash, "SUPERWORKFLOW", flowwritevo.getSuperworkflow());
      hashPut(hash, "SORTID", flowwritevo.getSortid());
      hashPut(hash, "PREUSERNAME", flowwritevo.getPreUserName());
      hashPut(hash, "PREDEPTNAME", flowwritevo.getPreDeptName());
      hashPut(hash, "PREWFLEVENAME", flowwritevo.getPreWfleveName());
      hashPut(hash, "WFLEVENAME", flowwritevo.getWfleveName());
      hashPut(hash, "BACKUP", flowwritevo.getBackup());
      hashPut(hash, "BACKUP1", flowwritevo.getBackup1());
      hashPut(hash, "BACKUP2", flowwritevo.getBackup2());
      hashPut(hash, "DRAFTUSERNAME", flowwritevo.getDraftUserName());
      hashPut(hash, "DRAFTDEPTNAME", flowwritevo.getDraftDeptName());
      hashPut(hash, "DRAFTWFLEVEID", flowwritevo.getDraftWfleveId());
      hashPut(hash, "SYS_ID", flowwritevo.getSysId());
      // This overload passes the table, the map and optionField. The overload below passes
      // dbSource first and no optionField.
      String s = MakeSql.ProduceInsertSql("FLOW_WRITE", hash, optionField);
      sqlvec.add(s);
    }
    // As with Update, an empty valueVec still leads to one executeSql call with an empty list.
    if (dbtool.executeSql(dbSource, sqlvec)) {
      flag = true;
    }
    return flag;
  }
  /**
   * Batch insert without optionField. It is the only batch writer that passes dbSource to MakeSql.
   */
  public boolean insert(Vector valueVec) {
    FlowWriteVO flowwritevo = new FlowWriteVO();
    boolean flag = false;
    Vector sqlvec = new Vector();
    for (int i = 0; i < valueVec.size(); i++) {
      // A non-FlowWriteVO element throws ClassCastException here, before anything is sent to the
      // database.
      flowwritevo.copyFrom( (FlowWriteVO) valueVec.elementAt(i));
      Hashtable hash = new Hashtable();
      hashPut(hash, "ID", flowwritevo.getId());
      hashPut(hash, "ID_INT", flowwritevo.getIdint());
      hashPut(hash, "SIGNTIME", flowwritevo.getSigntime());
      hashPut(hash, "DEPTID", flowwritevo.getDeptid());
      hashPut(hash, "PREWFLEVELID", flowwritevo.getPrewflevelid());
      hashPut(hash, "WFLEVEID", flowwritevo.getWfleveid());
      hashPut(hash, "PREUSERID", flowwritevo.getPreuserid());
      hashPut(hash, "GIVEACCUSER", flowwritevo.getGiveaccuser());
      hashPut(hash, "WORKFLOWNAME", flowwritevo.getWorkflowname());
      hashPut(hash, "ACCFLAG", flowwritevo.getAccflag());
      hashPut(hash, "LIMITTIME", flowwritevo.getLimittime());
      hashPut(hash, "WORKFLOWID", flowwritevo.getWorkflowid());
      hashPut(hash, "RECEIVETIME", flowwritevo.getReceivetime());
      hashPut(hash, "LOGID", flowwritevo.getLogid());
      hashPut(hash, "FILETYPEID", flowwritevo.getFiletypeid());
      hashPut(hash, "ACCINFO", flowwritevo.getAccinfo());
      hashPut(hash, "PARA", flowwritevo.getPara());
      hashPut(hash, "ACCDEPTID", flowwritevo.getAccdeptid());
      hashPut(hash, "DRAFTDEPT", flowwritevo.getDraftdept());
      hashPut(hash, "STATTAG", flowwritevo.getStattag());
      hashPut(hash, "CREATETIME", flowwritevo.getCreatetime());
      hashPut(hash, "RECORDID", flowwritevo.getRecordid());
      hashPut(hash, "USERID", flowwritevo.getUserid());
      hashPut(hash, "FILETYPENAME", flowwritevo.getFiletypename());
      hashPut(hash, "TITLE", flowwritevo.getTitle());
      hashPut(hash, "WORKFLOWINFOID", flowwritevo.getWorkflowinfoid());
      hashPut(hash, "SUPERFILETYPE", flowwritevo.getSuperfiletype());
      hashPut(hash, "FORMURL", flowwritevo.getFormurl());
      hashPut(hash, "ORGANISEID", flowwritevo.getOrganiseid());
      hashPut(hash, "ATTR2", flowwritevo.getAttr2());
      hashPut(hash, "PREORGANISEID", flowwritevo.getPreorganiseid());
      hashPut(hash, "SIGNTAG", flowwritevo.getSigntag());
      hashPut(hash, "ATTR1", flowwritevo.getAttr1());
      hashPut(hash, "ATTR", flowwritevo.getAttr());
      hashPut(hash, "DRAFTUSER", flowwritevo.getDraftuser());
      hashPut(hash, "PREDEPTID", flowwritevo.getPredeptid());
      hashPut(hash, "WAITDOURL", flowwritevo.getWaitdourl());
      hashPut(hash, "DOCID", flowwritevo.getDocid());
      hashPut(hash, "SUPERWORKFLOW", flowwritevo.getSuperworkflow());
      hashPut(hash, "SORTID", flowwritevo.getSortid());
      hashPut(hash, "PREUSERNAME", flowwritevo.getPreUserName());
      hashPut(hash, "PREDEPTNAME", flowwritevo.getPreDeptName());
      hashPut(hash, "PREWFLEVENAME", flowwritevo.getPreWfleveName());
      hashPut(hash, "WFLEVENAME", flowwritevo.getWfleveName());
      hashPut(hash, "BACKUP", flowwritevo.getBackup());
      hashPut(hash, "BACKUP1", flowwritevo.getBackup1());
      hashPut(hash, "BACKUP2", flowwritevo.getBackup2());
      hashPut(hash, "DRAFTUSERNAME", flowwritevo.getDraftUserName());
      hashPut(hash, "DRAFTDEPTNAME", flowwritevo.getDraftDeptName());
      hashPut(hash, "DRAFTWFLEVEID", flowwritevo.getDraftWfleveId());
      hashPut(hash, "SYS_ID", flowwritevo.getSysId());
      // dbSource goes to ProduceInsertSql as its first argument, ahead of the table name and the
      // map.
      String s = MakeSql.ProduceInsertSql(dbSource,"FLOW_WRITE", hash);
      sqlvec.add(s);
    }
    // All statements are sent together once the loop has built them.
    if (dbtool.executeSql(dbSource, sqlvec)) {
      flag = true;
    }
    return flag;
  }
  /**
   * Single-row insert. The VO is flattened exactly as in the batch methods, but the statement is
   * run alone through the three-argument executeSql, and its String result is returned as is.
   */
  public String insert(Object valueVO, String[] optionField) {
    FlowWriteVO flowwritevo = new FlowWriteVO();
    String sSql = "";
    // valueVO must be a FlowWriteVO; any other object throws ClassCastException before any SQL is
    // built.
    flowwritevo.copyFrom( (FlowWriteVO) valueVO);
    // Only non-null fields go into this map, through hashPut.
    Hashtable hash = new Hashtable();
    hashPut(hash, "ID", flowwritevo.getId());
    hashPut(hash, "ID_INT", flowwritevo.getIdint());
    hashPut(hash, "SIGNTIME", flowwritevo.getSigntime());
    hashPut(hash, "DEPTID", flowwritevo.getDeptid());
    hashPut(hash, "PREWFLEVELID", flowwritevo.getPrewflevelid());
    hashPut(hash, "WFLEVEID", flowwritevo.getWfleveid());
    hashPut(hash, "PREUSERID", flowwritevo.getPreuserid());
    hashPut(hash, "GIVEACCUSER", flowwritevo.getGiveaccuser());
    hashPut(hash, "WORKFLOWNAME", flowwritevo.getWorkflowname());
    hashPut(hash, "ACCFLAG", flowwritevo.getAccflag());
    hashPut(hash, "LIMITTIME", flowwritevo.getLimittime());
    hashPut(hash, "WORKFLOWID", flowwritevo.getWorkflowid());
    hashPut(hash, "RECEIVETIME", flowwritevo.getReceivetime());
    hashPut(hash, "LOGID", flowwritevo.getLogid());
    hashPut(hash, "FILETYPEID", flowwritevo.getFiletypeid());
    hashPut(hash, "ACCINFO", flowwritevo.getAccinfo());
    hashPut(hash, "PARA", flowwritevo.getPara());
    hashPut(hash, "ACCDEPTID", flowwritevo.getAccdeptid());
    hashPut(hash, "DRAFTDEPT", flowwritevo.getDraftdept());
    hashPut(hash, "STATTAG", flowwritevo.getStattag());
    hashPut(hash, "CREATETIME", flowwritevo.getCreatetime());
    hashPut(hash, "RECORDID", flowwritevo.getRecordid());
    hashPut(hash, "USERID", flowwritevo.getUserid());
    hashPut(hash, "FILETYPENAME", flowwritevo.getFiletypename());
    hashPut(hash, "TITLE", flowwritevo.getTitle());
    hashPut(hash, "WORKFLOWINFOID", flowwritevo.getWorkflowinfoid());
    hashPut(hash, "SUPERFILETYPE", flowwritevo.getSuperfiletype());
    hashPut(hash, "FORMURL", flowwritevo.getFormurl());
    hashPut(hash, "ORGANISEID", flowwritevo.getOrganiseid());
    hashPut(hash, "ATTR2", flowwritevo.getAttr2());
    hashPut(hash, "PREORGANISEID", flowwritevo.getPreorganiseid());
    hashPut(hash, "SIGNTAG", flowwritevo.getSigntag());
    hashPut(hash, "ATTR1", flowwritevo.getAttr1());
    hashPut(hash, "ATTR", flowwritevo.getAttr());
    hashPut(hash, "DRAFTUSER", flowwritevo.getDraftuser());
    hashPut(hash, "PREDEPTID", flowwritevo.getPredeptid());
    hashPut(hash, "WAITDOURL", flowwritevo.getWaitdourl());
    hashPut(hash, "DOCID", flowwritevo.getDocid());
    hashPut(hash, "SUPERWORKFLOW", flowwritevo.getSuperworkflow());
    hashPut(hash, "SORTID", flowwritevo.getSortid());
    hashPut(hash, "PREUSERNAME", flowwritevo.getPreUserName());
    hashPut(hash, "PREDEPTNAME", flowwritevo.getPreDeptName());
    hashPut(hash, "PREWFLEVENAME", flowwritevo.getPreWfleveName());
    hashPut(hash, "WFLEVENAME", flowwritevo.getWfleveName());
    hashPut(hash, "BACKUP", flowwritevo.getBackup());
    hashPut(hash, "BACKUP1", flowwritevo.getBackup1());
    hashPut(hash, "BACKUP2", flowwritevo.getBackup2());
    hashPut(hash, "DRAFTUSERNAME", flowwritevo.getDraftUserName());
    hashPut(hash, "DRAFTDEPTNAME", flowwritevo.getDraftDeptName());
    hashPut(hash, "DRAFTWFLEVEID", flowwritevo.getDraftWfleveId());
    hashPut(hash, "SYS_ID", flowwritevo.getSysId());
    // Uses the same ProduceInsertSql overload as insert(Vector, String[]), so one VO gives the
    // same text whether inserted alone or in a batch of one.
    sSql = MakeSql.ProduceInsertSql("FLOW_WRITE", hash, optionField);
    // false is passed as the third argument, and the String that executeSql returns goes straight
    // back to the caller.
    return dbtool.executeSql(dbSource, sSql, false);
  }
  /**
   * Single-row insert without optionField, paired with insert(Vector) in the same way the overload
   * above is paired with insert(Vector, String[]).
   */
  public String insert(Object valueVO) {
    FlowWriteVO flowwritevo = new FlowWriteVO();
    String sSql = "";
    // Same cast rule as above: a non-FlowWriteVO argument throws before any SQL is built.
    flowwritevo.copyFrom( (FlowWriteVO) valueVO);
    Hashtable hash = new Hashtable();
    hashPut(hash, "ID", flowwritevo.getId());
    hashPut(hash, "ID_INT", flowwritevo.getIdint());
    hashPut(hash, "SIGNTIME", flowwritevo.getSigntime());
    hashPut(hash, "DEPTID", flowwritevo.getDeptid());
    hashPut(hash, "PREWFLEVELID", flowwritevo.getPrewflevelid());
    hashPut(hash, "WFLEVEID", flowwritevo.getWfleveid());
    hashPut(hash, "PREUSERID", flowwritevo.getPreuserid());
    hashPut(hash, "GIVEACCUSER", flowwritevo.getGiveaccuser());
    hashPut(hash, "WORKFLOWNAME", flowwritevo.getWorkflowname());
    hashPut(hash, "ACCFLAG", flowwritevo.getAccflag());
    hashPut(hash, "LIMITTIME", flowwritevo.getLimittime());
    hashPut(hash, "WORKFLOWID", flowwritevo.getWorkflowid());
    hashPut(hash, "RECEIVETIME", flowwritevo.getReceivetime());
    hashPut(hash, "LOGID", flowwritevo.getLogid());
    hashPut(hash, "FILETYPEID", flowwritevo.getFiletypeid());
    hashPut(hash, "ACCINFO", flowwritevo.getAccinfo());
    hashPut(hash, "PARA", flowwritevo.getPara());
    hashPut(hash, "ACCDEPTID", flowwritevo.getAccdeptid());
    hashPut(hash, "DRAFTDEPT", flowwritevo.getDraftdept());
    hashPut(hash, "STATTAG", flowwritevo.getStattag());
    hashPut(hash, "CREATETIME", flowwritevo.getCreatetime());
    hashPut(hash, "RECORDID", flowwritevo.getRecordid());
    hashPut(hash, "USERID", flowwritevo.getUserid());
    hashPut(hash, "FILETYPENAME", flowwritevo.getFiletypename());
    hashPut(hash, "TITLE", flowwritevo.getTitle());
    hashPut(hash, "WORKFLOWINFOID", flowwritevo.getWorkflowinfoid());
    hashPut(hash, "SUPERFILETYPE", flowwritevo.getSuperfiletype());
    hashPut(hash, "FORMURL", flowwritevo.getFormurl());
    hashPut(hash, "ORGANISEID", flowwritevo.getOrganiseid());
    hashPut(hash, "ATTR2", flowwritevo.getAttr2());
    hashPut(hash, "PREORGANISEID", flowwritevo.getPreorganiseid());
    hashPut(hash, "SIGNTAG", flowwritevo.getSigntag());
    hashPut(hash, "ATTR1", flowwritevo.getAttr1());
    hashPut(hash, "ATTR", flowwritevo.getAttr());
    hashPut(hash, "DRAFTUSER", flowwritevo.getDraftuser());
    hashPut(hash, "PREDEPTID", flowwritevo.getPredeptid());
    hashPut(hash, "WAITDOURL", flowwritevo.getWaitdourl());
    hashPut(hash, "DOCID", flowwritevo.getDocid());
    hashPut(hash, "SUPERWORKFLOW", flowwritevo.getSuperworkflow());
    hashPut(hash, "SORTID", flowwritevo.getSortid());
    hashPut(hash, "PREUSERNAME", flowwritevo.getPreUserName());
    hashPut(hash, "PREDEPTNAME", flowwritevo.getPreDeptName());
    hashPut(hash, "PREWFLEVENAME", flowwritevo.getPreWfleveName());
    hashPut(hash, "WFLEVENAME", flowwritevo.getWfleveName());
    hashPut(hash, "BACKUP", flowwritevo.getBackup());
    hashPut(hash, "BACKUP1", flowwritevo.getBackup1());
    hashPut(hash, "BACKUP2", flowwritevo.getBackup2());
    hashPut(hash, "DRAFTUSERNAME", flowwritevo.getDraftUserName());
    hashPut(hash, "DRAFTDEPTNAME", flowwritevo.getDraftDeptName());
    hashPut(hash, "DRAFTWFLEVEID", flowwritevo.getDraftWfleveId());
    hashPut(hash, "SYS_ID", flowwritevo.getSysId());
    // Like insert(Vector), passes dbSource to ProduceInsertSql ahead of the table name.
    sSql = MakeSql.ProduceInsertSql(dbSource,"FLOW_WRITE", hash);
    // Runs the single statement with false as the third argument and returns executeSql's String
    // result unchanged.
    return dbtool.executeSql(dbSource, sSql, false);
  }
  /**
   * Hashtable rejects null values with a NullPointerException, so a null field is left out of the
   * map instead of being stored. A VO whose TITLE is null therefore yields a map with no TITLE key
   * at all. The column names passed in are always non-null literals from the callers above.
   */
  private void hashPut(Hashtable hash, String s, Object obj) {
    if (obj != null) {
      hash.put(s, obj);
    }
    else {
      return;
    }
  }

}
