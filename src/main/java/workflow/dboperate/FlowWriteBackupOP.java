/*
 * Maps rows of the FLOW_WRITE_BACKUP table to FlowWriteBackupVO objects and back, for one data
 * source fixed when the instance is made. Read methods either have MakeSql build a query from a
 * Hashtable of conditions joined by "or" or "and", or run a SQL string the caller supplies. They
 * then walk the returned CachedRowSet and copy 38 named columns into the VO's setters. Write
 * methods go the other way: each VO's getters fill a Hashtable from column name to value through
 * hashPut, and MakeSql turns that map into a statement. Batch writes collect one statement per VO
 * and hand the whole list to DBTool.executeSql in one call, while the single-object inserts return
 * the String that executeSql gives back.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWriteBackupVO;

/**
 * The two fields below are the only state this class holds, and no method reassigns them after
 * construction, so one instance can serve any number of calls for its data source.
 */
public class FlowWriteBackupOP
{
    /**
     * Fetched from DBFactory as each instance is built. Every query below goes through its
     * querySql and every write through its executeSql, always with dbSource as the first argument,
     * so all traffic from one instance goes to the same source.
     */
    DBTool dbtool = DBFactory.getDBTool()  ;
    /**
     * Set once by the constructor and never reassigned. Besides naming the source for each DBTool
     * call, it is also handed to MakeSql.ProduceInsertSql by the two insert overloads that take no
     * field array, so those statements are built with knowledge of the source.
     */
    private String dbSource= ""     ;
  /**
   * Private, so getOperateTable is the only way to get an instance; the name is stored exactly as
   * given, with no check for null or blank values.
   */
  private FlowWriteBackupOP(String dbSource)
  {
  	this.dbSource = dbSource  ;
  }

  /**
   * Builds a fresh instance on each call, so two calls with the same name give two separate
   * objects, each with its own DBTool from DBFactory; nothing is cached or shared between them
   * here.
   */
  public static FlowWriteBackupOP getOperateTable(String dbSource)
  {
    return new FlowWriteBackupOP(dbSource);
  }

  /**
   * Returns one VO for the rows matching any of the conditions in hashTable, with fieldArr passed
   * to MakeSql unchanged. If several rows match, the VO ends up holding whichever row the row set
   * yields last. If none match, the caller gets a VO straight from its constructor with no setter
   * called, not null, so callers cannot use a null check to detect "not found" here.
   */
  public FlowWriteBackupVO findInOrOnlyOne(Hashtable hashTable, String [] fieldArr)
  {
     // Only the conditions and fieldArr vary between calls; the table name is fixed, and "or" is
     // passed as the joiner between conditions.
     String sql		= MakeSql.produceSql(hashTable,"or",fieldArr,"FLOW_WRITE_BACKUP")  ;
     CachedRowSet crs	= dbtool.querySql(dbSource, sql)  ;
     // Created once, before the loop, so every row writes into this same object and a query with
     // zero rows still returns it.
     FlowWriteBackupVO vo = new FlowWriteBackupVO()         ;
     // Any exception thrown inside this block, including the NullPointerException that crs.next()
     // would raise if querySql returned null, is wrapped in a RuntimeException and rethrown, so
     // callers deal with no checked exception.
     try
     {
	     // Each pass overwrites all 38 fields of the one VO: with matching rows A then B, the
	     // setters first copy A and then B, and B's values are what the caller receives.
	     while(crs.next())
             {
              // Each column is read by its upper-case name through JUtilities.getString and passed
              // to the matching setter. A column added to the table must be added here, in every
              // other reader, and in the hashPut lists of the write methods, or it will be
              // silently skipped.
              vo.setSigntime (JUtilities.getString(crs,"SIGNTIME"));
              vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
              vo.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
              vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
              vo.setPreuserid(JUtilities.getString(crs,"PREUSERID"));
              vo.setGiveaccuser(JUtilities.getString(crs,"GIVEACCUSER"));
              vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
              vo.setAccflag(JUtilities.getString(crs,"ACCFLAG"));
              vo.setLimittime(JUtilities.getString(crs,"LIMITTIME"));
              vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
              vo.setReceivetime(JUtilities.getString(crs,"RECEIVETIME"));
              vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
              vo.setAccinfo(JUtilities.getString(crs,"ACCINFO"));
              vo.setPara(JUtilities.getString(crs,"PARA"));
              vo.setAccdeptid(JUtilities.getString(crs,"ACCDEPTID"));
              vo.setId(JUtilities.getString(crs,"ID"));
              vo.setDraftdept(JUtilities.getString(crs,"DRAFTDEPT"));
              vo.setStattag(JUtilities.getString(crs,"STATTAG"));
              vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
              vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
              vo.setUserid(JUtilities.getString(crs,"USERID"));
              vo.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
              vo.setTitle(JUtilities.getString(crs,"TITLE"));
              vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
              vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
              vo.setOrganiseid(JUtilities.getString(crs,"ORGANISEID"));
              vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
              vo.setPreorganiseid(JUtilities.getString(crs,"PREORGANISEID"));
              vo.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
              vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
              vo.setAttr(JUtilities.getString(crs,"ATTR"));
              vo.setDraftuser(JUtilities.getString(crs,"DRAFTUSER"));
              vo.setPredeptid(JUtilities.getString(crs,"PREDEPTID"));
              vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
              vo.setDocid(JUtilities.getString(crs,"DOCID"));
              vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
              vo.setSortid(JUtilities.getString(crs,"SORTID"));
                // SYS_ID is the one column whose name has an underscore; its setter drops it, so
                // search for both spellings when changing this field.
                vo.setSysId(JUtilities.getString(crs, "SYS_ID"));
             }
              // Reached only after the loop ends normally; an exception in the loop leaves through
              // the catch without passing this line.
              crs.close();
              return vo;
      }catch(Exception e){ throw new RuntimeException(e); }
  }

  /**
   * Same as the overload above except that MakeSql gets no field array, so the query is built from
   * hashTable and the table name alone. Last-row-wins on several matches and an unfilled VO on no
   * match behave exactly as in the four-argument form.
   */
  public FlowWriteBackupVO findInOrOnlyOne(Hashtable hashTable)
  {
     String sql		=  MakeSql.produceSql(hashTable,"or","FLOW_WRITE_BACKUP")  ;
     CachedRowSet crs	= dbtool.querySql(dbSource, sql)  ;
     // As above, this single VO is filled row after row and holds the last row read when returned.
     FlowWriteBackupVO vo = new FlowWriteBackupVO()        ;
     // Failures are rethrown wrapped in RuntimeException, like the other Hashtable-driven finders.
     try
     {
         while(crs.next())
         {
              vo.setSigntime (JUtilities.getString(crs,"SIGNTIME"));
              vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
              vo.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
              vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
              vo.setPreuserid(JUtilities.getString(crs,"PREUSERID"));
              vo.setGiveaccuser(JUtilities.getString(crs,"GIVEACCUSER"));
              vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
              vo.setAccflag(JUtilities.getString(crs,"ACCFLAG"));
              vo.setLimittime(JUtilities.getString(crs,"LIMITTIME"));
              vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
              vo.setReceivetime(JUtilities.getString(crs,"RECEIVETIME"));
              vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
              vo.setAccinfo(JUtilities.getString(crs,"ACCINFO"));
              vo.setPara(JUtilities.getString(crs,"PARA"));
              vo.setAccdeptid(JUtilities.getString(crs,"ACCDEPTID"));
              vo.setId(JUtilities.getString(crs,"ID"));
              vo.setDraftdept(JUtilities.getString(crs,"DRAFTDEPT"));
              vo.setStattag(JUtilities.getString(crs,"STATTAG"));
              vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
              vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
              vo.setUserid(JUtilities.getString(crs,"USERID"));
              vo.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
              vo.setTitle(JUtilities.getString(crs,"TITLE"));
              vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
              vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
              vo.setOrganiseid(JUtilities.getString(crs,"ORGANISEID"));
              vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
              vo.setPreorganiseid(JUtilities.getString(crs,"PREORGANISEID"));
              vo.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
              vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
              vo.setAttr(JUtilities.getString(crs,"ATTR"));
              vo.setDraftuser(JUtilities.getString(crs,"DRAFTUSER"));
              vo.setPredeptid(JUtilities.getString(crs,"PREDEPTID"));
              vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
              vo.setDocid(JUtilities.getString(crs,"DOCID"));
              vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
              vo.setSortid(JUtilities.getString(crs,"SORTID"));
                vo.setSysId(JUtilities.getString(crs, "SYS_ID"));
         }
          crs.close();
          return vo;
        }catch(Exception e){ throw new RuntimeException(e); }
  }

  /**
   * Returns every row matching any of the conditions, one VO per row, in the order the row set
   * yields them. With no match the Vector is empty; it is never null, since the method either
   * returns this Vector or throws.
   */
  public Vector findAllInOr(Hashtable hashTable, String [] fieldArr)
  {
     // Created before the query so that it can be returned as an empty list when no row comes
     // back.
     Vector vec = new Vector()                                     ;
     String sql		  = MakeSql.produceSql(hashTable,"or",fieldArr,"FLOW_WRITE_BACKUP")  ;
     CachedRowSet crs	= dbtool.querySql(dbSource, sql)          ;
     try
     {
         // One iteration per row; with three matching rows the loop runs three times and the
         // Vector ends with three elements.
         while(crs.next())
         {
              // A new VO per row is needed here: reusing one object, as the single-result finders
              // do, would fill the Vector with references to the same VO, all showing the last
              // row's values.
              FlowWriteBackupVO vo = new FlowWriteBackupVO()                  ;
              vo.setSigntime (JUtilities.getString(crs,"SIGNTIME"));
              vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
              vo.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
              vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
              vo.setPreuserid(JUtilities.getString(crs,"PREUSERID"));
              vo.setGiveaccuser(JUtilities.getString(crs,"GIVEACCUSER"));
              vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
              vo.setAccflag(JUtilities.getString(crs,"ACCFLAG"));
              vo.setLimittime(JUtilities.getString(crs,"LIMITTIME"));
              vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
              vo.setReceivetime(JUtilities.getString(crs,"RECEIVETIME"));
              vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
              vo.setAccinfo(JUtilities.getString(crs,"ACCINFO"));
              vo.setPara(JUtilities.getString(crs,"PARA"));
              vo.setAccdeptid(JUtilities.getString(crs,"ACCDEPTID"));
              vo.setId(JUtilities.getString(crs,"ID"));
              vo.setDraftdept(JUtilities.getString(crs,"DRAFTDEPT"));
              vo.setStattag(JUtilities.getString(crs,"STATTAG"));
              vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
              vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
              vo.setUserid(JUtilities.getString(crs,"USERID"));
              vo.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
              vo.setTitle(JUtilities.getString(crs,"TITLE"));
              vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
              vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
              vo.setOrganiseid(JUtilities.getString(crs,"ORGANISEID"));
              vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
              vo.setPreorganiseid(JUtilities.getString(crs,"PREORGANISEID"));
              vo.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
              vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
              vo.setAttr(JUtilities.getString(crs,"ATTR"));
              vo.setDraftuser(JUtilities.getString(crs,"DRAFTUSER"));
              vo.setPredeptid(JUtilities.getString(crs,"PREDEPTID"));
              vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
              vo.setDocid(JUtilities.getString(crs,"DOCID"));
              vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
              vo.setSortid(JUtilities.getString(crs,"SORTID"));
                vo.setSysId(JUtilities.getString(crs, "SYS_ID"));
              // Appended only after all 38 setters have run, so each element holds one complete
              // row.
              vec.add(vo) ;
         }
         // Closed on the normal path before returning; the VOs already added keep the values
         // copied into them.
         crs.close()     ;
         return vec      ;
        }catch(Exception e){ throw new RuntimeException(e); }
  }

  /**
   * The form of findAllInOr without a field array: conditions from hashTable joined with "or", one
   * VO per matching row, and an empty Vector when nothing matches.
   */
  public Vector findAllInOr(Hashtable hashTable)
  {
     Vector vec = new Vector()                                       ;
     String sql		    = MakeSql.produceSql(hashTable,"or","FLOW_WRITE_BACKUP")  ;
     CachedRowSet crs	= dbtool.querySql(dbSource, sql)            ;
     try
     {
	     // Same per-row loop as the overload above; the setters and column names must stay
	     // identical across all readers in this class.
	     while(crs.next())
             {
              // Fresh object per row, for the same reason as in the overload above.
              FlowWriteBackupVO vo = new FlowWriteBackupVO()                  ;
              vo.setSigntime (JUtilities.getString(crs,"SIGNTIME"));
              vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
              vo.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
              vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
              vo.setPreuserid(JUtilities.getString(crs,"PREUSERID"));
              vo.setGiveaccuser(JUtilities.getString(crs,"GIVEACCUSER"));
              vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
              vo.setAccflag(JUtilities.getString(crs,"ACCFLAG"));
              vo.setLimittime(JUtilities.getString(crs,"LIMITTIME"));
              vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
              vo.setReceivetime(JUtilities.getString(crs,"RECEIVETIME"));
              vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
              vo.setAccinfo(JUtilities.getString(crs,"ACCINFO"));
              vo.setPara(JUtilities.getString(crs,"PARA"));
              vo.setAccdeptid(JUtilities.getString(crs,"ACCDEPTID"));
              vo.setId(JUtilities.getString(crs,"ID"));
              vo.setDraftdept(JUtilities.getString(crs,"DRAFTDEPT"));
              vo.setStattag(JUtilities.getString(crs,"STATTAG"));
              vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
              vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
              vo.setUserid(JUtilities.getString(crs,"USERID"));
              vo.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
              vo.setTitle(JUtilities.getString(crs,"TITLE"));
              vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
              vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
              vo.setOrganiseid(JUtilities.getString(crs,"ORGANISEID"));
              vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
              vo.setPreorganiseid(JUtilities.getString(crs,"PREORGANISEID"));
              vo.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
              vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
              vo.setAttr(JUtilities.getString(crs,"ATTR"));
              vo.setDraftuser(JUtilities.getString(crs,"DRAFTUSER"));
              vo.setPredeptid(JUtilities.getString(crs,"PREDEPTID"));
              vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
              vo.setDocid(JUtilities.getString(crs,"DOCID"));
              vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
              vo.setSortid(JUtilities.getString(crs,"SORTID"));
                vo.setSysId(JUtilities.getString(crs, "SYS_ID"));
              // Adds in row-set order, so any ordering the built query imposes is kept in the
              // Vector.
              vec.add(vo) ;
         }
         crs.close()     ;
         return vec      ;
       }catch(Exception e){ throw new RuntimeException(e); }
  }

  /**
   * Like findInOrOnlyOne, but MakeSql receives "and" as the joiner, so the conditions in hashTable
   * are combined instead of offered as alternatives. With several matches the last row read wins;
   * with none, an unfilled VO comes back rather than null.
   */
  public FlowWriteBackupVO findInAndOnlyOne(Hashtable hashTable, String [] fieldArr)
  {
     // The only difference from the "or" finders is the joiner string; the table name and fieldArr
     // are passed in the same positions.
     String sql = MakeSql.produceSql(hashTable,"and",fieldArr,"FLOW_WRITE_BACKUP") ;
     CachedRowSet crs	= dbtool.querySql(dbSource, sql)  ;
     // Built before the query, so it is returned even when no row matches.
     FlowWriteBackupVO vo = new FlowWriteBackupVO()         ;
     try
     {
              // Each row overwrites the same VO, so a query yielding two rows returns the second
              // one's values.
              while(crs.next())
              {
              vo.setSigntime (JUtilities.getString(crs,"SIGNTIME"));
              vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
              vo.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
              vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
              vo.setPreuserid(JUtilities.getString(crs,"PREUSERID"));
              vo.setGiveaccuser(JUtilities.getString(crs,"GIVEACCUSER"));
              vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
              vo.setAccflag(JUtilities.getString(crs,"ACCFLAG"));
              vo.setLimittime(JUtilities.getString(crs,"LIMITTIME"));
              vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
              vo.setReceivetime(JUtilities.getString(crs,"RECEIVETIME"));
              vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
              vo.setAccinfo(JUtilities.getString(crs,"ACCINFO"));
              vo.setPara(JUtilities.getString(crs,"PARA"));
              vo.setAccdeptid(JUtilities.getString(crs,"ACCDEPTID"));
              vo.setId(JUtilities.getString(crs,"ID"));
              vo.setDraftdept(JUtilities.getString(crs,"DRAFTDEPT"));
              vo.setStattag(JUtilities.getString(crs,"STATTAG"));
              vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
              vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
              vo.setUserid(JUtilities.getString(crs,"USERID"));
              vo.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
              vo.setTitle(JUtilities.getString(crs,"TITLE"));
              vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
              vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
              vo.setOrganiseid(JUtilities.getString(crs,"ORGANISEID"));
              vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
              vo.setPreorganiseid(JUtilities.getString(crs,"PREORGANISEID"));
              vo.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
              vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
              vo.setAttr(JUtilities.getString(crs,"ATTR"));
              vo.setDraftuser(JUtilities.getString(crs,"DRAFTUSER"));
              vo.setPredeptid(JUtilities.getString(crs,"PREDEPTID"));
              vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
              vo.setDocid(JUtilities.getString(crs,"DOCID"));
              vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
              vo.setSortid(JUtilities.getString(crs,"SORTID"));
                vo.setSysId(JUtilities.getString(crs, "SYS_ID"));
              }
              // Closed only when the loop completes; on an exception the catch below rethrows
              // wrapped in RuntimeException.
              crs.close()    ;
              return vo      ;
      }catch(Exception e){ throw new RuntimeException(e); }
  }

  /**
   * The "and" finder without a field array; otherwise identical to the four-argument version,
   * including its result on zero or several rows.
   */
  public FlowWriteBackupVO findInAndOnlyOne(Hashtable hashTable)
  {
     String sql = MakeSql.produceSql(hashTable,"and","FLOW_WRITE_BACKUP") ;
     CachedRowSet crs	= dbtool.querySql(dbSource, sql)  ;
     // One object shared by all rows, so only the last row survives.
     FlowWriteBackupVO vo = new FlowWriteBackupVO()         ;
     try
     {
	     while(crs.next())
             {
              vo.setSigntime (JUtilities.getString(crs,"SIGNTIME"));
              vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
              vo.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
              vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
              vo.setPreuserid(JUtilities.getString(crs,"PREUSERID"));
              vo.setGiveaccuser(JUtilities.getString(crs,"GIVEACCUSER"));
              vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
              vo.setAccflag(JUtilities.getString(crs,"ACCFLAG"));
              vo.setLimittime(JUtilities.getString(crs,"LIMITTIME"));
              vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
              vo.setReceivetime(JUtilities.getString(crs,"RECEIVETIME"));
              vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
              vo.setAccinfo(JUtilities.getString(crs,"ACCINFO"));
              vo.setPara(JUtilities.getString(crs,"PARA"));
              vo.setAccdeptid(JUtilities.getString(crs,"ACCDEPTID"));
              vo.setId(JUtilities.getString(crs,"ID"));
              vo.setDraftdept(JUtilities.getString(crs,"DRAFTDEPT"));
              vo.setStattag(JUtilities.getString(crs,"STATTAG"));
              vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
              vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
              vo.setUserid(JUtilities.getString(crs,"USERID"));
              vo.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
              vo.setTitle(JUtilities.getString(crs,"TITLE"));
              vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
              vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
              vo.setOrganiseid(JUtilities.getString(crs,"ORGANISEID"));
              vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
              vo.setPreorganiseid(JUtilities.getString(crs,"PREORGANISEID"));
              vo.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
              vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
              vo.setAttr(JUtilities.getString(crs,"ATTR"));
              vo.setDraftuser(JUtilities.getString(crs,"DRAFTUSER"));
              vo.setPredeptid(JUtilities.getString(crs,"PREDEPTID"));
              vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
              vo.setDocid(JUtilities.getString(crs,"DOCID"));
              vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
              vo.setSortid(JUtilities.getString(crs,"SORTID"));
                vo.setSysId(JUtilities.getString(crs, "SYS_ID"));
             }
           // The row set is closed before the VO is handed back.
           crs.close()                  ;
           return vo                    ;
         }catch(Exception e){ throw new RuntimeException(e); }
  }

  /**
   * Returns every row matching all conditions in hashTable, one VO per row, with fieldArr passed
   * to MakeSql unchanged; no match gives an empty Vector.
   */
  public Vector findAllInAnd(Hashtable hashTable, String [] fieldArr)
  {
     // Exists before the query runs, which is what makes the zero-row result an empty Vector
     // instead of null.
     Vector vec = new Vector()                                         ;
     String sql		= MakeSql.produceSql(hashTable,"and",fieldArr,"FLOW_WRITE_BACKUP")  ;
     CachedRowSet crs	= dbtool.querySql(dbSource, sql)          ;
     try
     {
	     while(crs.next())
             {
              // New VO each pass, so every element of the Vector is a distinct object.
              FlowWriteBackupVO vo = new FlowWriteBackupVO();
              vo.setSigntime (JUtilities.getString(crs,"SIGNTIME"));
              vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
              vo.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
              vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
              vo.setPreuserid(JUtilities.getString(crs,"PREUSERID"));
              vo.setGiveaccuser(JUtilities.getString(crs,"GIVEACCUSER"));
              vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
              vo.setAccflag(JUtilities.getString(crs,"ACCFLAG"));
              vo.setLimittime(JUtilities.getString(crs,"LIMITTIME"));
              vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
              vo.setReceivetime(JUtilities.getString(crs,"RECEIVETIME"));
              vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
              vo.setAccinfo(JUtilities.getString(crs,"ACCINFO"));
              vo.setPara(JUtilities.getString(crs,"PARA"));
              vo.setAccdeptid(JUtilities.getString(crs,"ACCDEPTID"));
              vo.setId(JUtilities.getString(crs,"ID"));
              vo.setDraftdept(JUtilities.getString(crs,"DRAFTDEPT"));
              vo.setStattag(JUtilities.getString(crs,"STATTAG"));
              vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
              vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
              vo.setUserid(JUtilities.getString(crs,"USERID"));
              vo.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
              vo.setTitle(JUtilities.getString(crs,"TITLE"));
              vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
              vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
              vo.setOrganiseid(JUtilities.getString(crs,"ORGANISEID"));
              vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
              vo.setPreorganiseid(JUtilities.getString(crs,"PREORGANISEID"));
              vo.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
              vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
              vo.setAttr(JUtilities.getString(crs,"ATTR"));
              vo.setDraftuser(JUtilities.getString(crs,"DRAFTUSER"));
              vo.setPredeptid(JUtilities.getString(crs,"PREDEPTID"));
              vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
              vo.setDocid(JUtilities.getString(crs,"DOCID"));
              vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
              vo.setSortid(JUtilities.getString(crs,"SORTID"));
                vo.setSysId(JUtilities.getString(crs, "SYS_ID"));
              // Order in the Vector follows the order rows come out of the row set.
              vec.add(vo) ;
         }
          crs.close()    ;
          return vec     ;
        }catch(Exception e){ throw new RuntimeException(e); }
  }

  /**
   * The "and" list finder without a field array; one VO per matching row and an empty Vector on no
   * match.
   */
  public Vector findAllInAnd(Hashtable hashTable)
  {
     Vector vec = new Vector()                                        ;
     String sql = MakeSql.produceSql(hashTable,"and","FLOW_WRITE_BACKUP")  ;
     CachedRowSet crs	= dbtool.querySql(dbSource, sql)           ;
     try
     {
	     while(crs.next())
             {
              // Separate object per row, as in every list finder here.
              FlowWriteBackupVO vo = new FlowWriteBackupVO() ;
              vo.setSigntime (JUtilities.getString(crs,"SIGNTIME"));
              vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
              vo.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
              vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
              vo.setPreuserid(JUtilities.getString(crs,"PREUSERID"));
              vo.setGiveaccuser(JUtilities.getString(crs,"GIVEACCUSER"));
              vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
              vo.setAccflag(JUtilities.getString(crs,"ACCFLAG"));
              vo.setLimittime(JUtilities.getString(crs,"LIMITTIME"));
              vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
              vo.setReceivetime(JUtilities.getString(crs,"RECEIVETIME"));
              vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
              vo.setAccinfo(JUtilities.getString(crs,"ACCINFO"));
              vo.setPara(JUtilities.getString(crs,"PARA"));
              vo.setAccdeptid(JUtilities.getString(crs,"ACCDEPTID"));
              vo.setId(JUtilities.getString(crs,"ID"));
              vo.setDraftdept(JUtilities.getString(crs,"DRAFTDEPT"));
              vo.setStattag(JUtilities.getString(crs,"STATTAG"));
              vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
              vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
              vo.setUserid(JUtilities.getString(crs,"USERID"));
              vo.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
              vo.setTitle(JUtilities.getString(crs,"TITLE"));
              vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
              vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
              vo.setOrganiseid(JUtilities.getString(crs,"ORGANISEID"));
              vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
              vo.setPreorganiseid(JUtilities.getString(crs,"PREORGANISEID"));
              vo.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
              vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
              vo.setAttr(JUtilities.getString(crs,"ATTR"));
              vo.setDraftuser(JUtilities.getString(crs,"DRAFTUSER"));
              vo.setPredeptid(JUtilities.getString(crs,"PREDEPTID"));
              vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
              vo.setDocid(JUtilities.getString(crs,"DOCID"));
              vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
              vo.setSortid(JUtilities.getString(crs,"SORTID"));
                vo.setSysId(JUtilities.getString(crs, "SYS_ID"));
              vec.add(vo) ;
        }
          // Closed on the normal path; exceptions inside the try are rethrown wrapped in
          // RuntimeException.
          crs.close()   ;
          return vec    ;
        }catch(Exception e){ throw new RuntimeException(e); }
  }

  /**
   * Runs sqlStr exactly as the caller wrote it, so the query is expected to supply the 38 columns
   * read below. Unlike the Hashtable finders, it returns null when no row comes back. Any
   * exception inside the try block is caught and discarded rather than rethrown, so a failing
   * query and an empty result can both come back as null.
   */
  public FlowWriteBackupVO findOnlyOne(String sqlStr)
  {
     CachedRowSet crs	= dbtool.querySql(dbSource, sqlStr);
     // Starting at null is what lets zero rows be reported as null instead of as an unfilled VO.
     FlowWriteBackupVO vo = null                          ;
     try
     {
	     // With three rows the loop runs three times and vo ends pointing at the third row's
	     // object; the first two are dropped.
	     while(crs.next())
             {
              // A new object per row, but only the last assignment survives the loop.
              vo = new FlowWriteBackupVO();
              vo.setSigntime (JUtilities.getString(crs,"SIGNTIME"));
              vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
              vo.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
              vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
              vo.setPreuserid(JUtilities.getString(crs,"PREUSERID"));
              vo.setGiveaccuser(JUtilities.getString(crs,"GIVEACCUSER"));
              vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
              vo.setAccflag(JUtilities.getString(crs,"ACCFLAG"));
              vo.setLimittime(JUtilities.getString(crs,"LIMITTIME"));
              vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
              vo.setReceivetime(JUtilities.getString(crs,"RECEIVETIME"));
              vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
              vo.setAccinfo(JUtilities.getString(crs,"ACCINFO"));
              vo.setPara(JUtilities.getString(crs,"PARA"));
              vo.setAccdeptid(JUtilities.getString(crs,"ACCDEPTID"));
              vo.setId(JUtilities.getString(crs,"ID"));
              vo.setDraftdept(JUtilities.getString(crs,"DRAFTDEPT"));
              vo.setStattag(JUtilities.getString(crs,"STATTAG"));
              vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
              vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
              vo.setUserid(JUtilities.getString(crs,"USERID"));
              vo.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
              vo.setTitle(JUtilities.getString(crs,"TITLE"));
              vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
              vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
              vo.setOrganiseid(JUtilities.getString(crs,"ORGANISEID"));
              vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
              vo.setPreorganiseid(JUtilities.getString(crs,"PREORGANISEID"));
              vo.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
              vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
              vo.setAttr(JUtilities.getString(crs,"ATTR"));
              vo.setDraftuser(JUtilities.getString(crs,"DRAFTUSER"));
              vo.setPredeptid(JUtilities.getString(crs,"PREDEPTID"));
              vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
              vo.setDocid(JUtilities.getString(crs,"DOCID"));
              vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
              vo.setSortid(JUtilities.getString(crs,"SORTID"));
                vo.setSysId(JUtilities.getString(crs, "SYS_ID"));
        }
           // Closed only if the loop finished without an exception.
           crs.close()        ;
           return vo          ;
      }catch(Exception e){}
      // Reached only when an exception was caught: vo is then null if it came before the first row
      // was built, or else the most recent VO, which may be only partly filled if the failure came
      // while its setters ran.
      return vo;
      
  }

  /**
   * Runs sqlStr as given and maps each row to its own VO, in row-set order. Unlike findOnlyOne,
   * failures inside the try are rethrown wrapped in RuntimeException, and no rows gives an empty
   * Vector.
   */
  public Vector findAll(String sqlStr)
  { 
     // Created before the query so zero rows yields an empty Vector rather than null.
     Vector vec = new Vector()                          ;
     CachedRowSet crs	= dbtool.querySql(dbSource, sqlStr);
     try
     {
	     while(crs.next())
             {
              // Each row needs its own object; a shared one would make every element show the last
              // row.
              FlowWriteBackupVO vo = new FlowWriteBackupVO()                  ;
              vo.setSigntime (JUtilities.getString(crs,"SIGNTIME"));
              vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
              vo.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
              vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
              vo.setPreuserid(JUtilities.getString(crs,"PREUSERID"));
              vo.setGiveaccuser(JUtilities.getString(crs,"GIVEACCUSER"));
              vo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
              vo.setAccflag(JUtilities.getString(crs,"ACCFLAG"));
              vo.setLimittime(JUtilities.getString(crs,"LIMITTIME"));
              vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
              vo.setReceivetime(JUtilities.getString(crs,"RECEIVETIME"));
              vo.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
              vo.setAccinfo(JUtilities.getString(crs,"ACCINFO"));
              vo.setPara(JUtilities.getString(crs,"PARA"));
              vo.setAccdeptid(JUtilities.getString(crs,"ACCDEPTID"));
              vo.setId(JUtilities.getString(crs,"ID"));
              vo.setDraftdept(JUtilities.getString(crs,"DRAFTDEPT"));
              vo.setStattag(JUtilities.getString(crs,"STATTAG"));
              vo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
              vo.setRecordid(JUtilities.getString(crs,"RECORDID"));
              vo.setUserid(JUtilities.getString(crs,"USERID"));
              vo.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
              vo.setTitle(JUtilities.getString(crs,"TITLE"));
              vo.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
              vo.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
              vo.setOrganiseid(JUtilities.getString(crs,"ORGANISEID"));
              vo.setAttr2(JUtilities.getString(crs,"ATTR2"));
              vo.setPreorganiseid(JUtilities.getString(crs,"PREORGANISEID"));
              vo.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
              vo.setAttr1(JUtilities.getString(crs,"ATTR1"));
              vo.setAttr(JUtilities.getString(crs,"ATTR"));
              vo.setDraftuser(JUtilities.getString(crs,"DRAFTUSER"));
              vo.setPredeptid(JUtilities.getString(crs,"PREDEPTID"));
              vo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
              vo.setDocid(JUtilities.getString(crs,"DOCID"));
              vo.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
              vo.setSortid(JUtilities.getString(crs,"SORTID"));
                vo.setSysId(JUtilities.getString(crs, "SYS_ID"));
              vec.add(vo);
         }
        // Closed on the normal path before the filled Vector is returned.
        crs.close()           ;
        return vec            ;
        }catch(Exception e){ throw new RuntimeException(e); }
  }

  /**
   * Builds one statement per VO in vector through MakeSql.ProduceUpdateSql and runs them all in a
   * single executeSql call, returning its boolean. The same hashTable and cond are passed for
   * every element, so only the column values differ between statements; fieldArr is also passed
   * through unchanged. Each element must be a FlowWriteBackupVO or the cast throws
   * ClassCastException.
   */
  public boolean Update(Vector vector, Hashtable hashTable, String cond, String [] fieldArr)
  {
     // One working VO reused for every element; copyFrom refills it from the next element at the
     // start of each pass.
     FlowWriteBackupVO vo  = new FlowWriteBackupVO()  ;
     // Collects the statements so they can be sent to DBTool together after the loop, rather than
     // one call per VO.
     Vector vecSql   	  = new Vector()             ;
     // An empty vector leaves vecSql empty, and that empty list is still passed to executeSql; the
     // result then depends on DBTool.
     for(int i = 0;i < vector.size();i ++)
     {
	     vo.copyFrom((FlowWriteBackupVO)(vector.elementAt(i))) ;
	    // A fresh map per element, so a key set from one VO never carries into the next one's
	    // statement.
	    Hashtable hashField = new Hashtable();
	    // hashPut drops null values: a VO with a null title and all other fields set gives a map
	    // of 37 entries, and TITLE is absent from what ProduceUpdateSql receives.
	    hashPut(hashField, "SIGNTIME", vo.getSigntime());
            hashPut(hashField, "DEPTID", vo.getDeptid());
            hashPut(hashField, "PREWFLEVELID", vo.getPrewflevelid());
            hashPut(hashField, "WFLEVEID", vo.getWfleveid());
            hashPut(hashField, "PREUSERID", vo.getPreuserid());
            hashPut(hashField, "GIVEACCUSER", vo.getGiveaccuser());
            hashPut(hashField, "WORKFLOWNAME", vo.getWorkflowname());
            hashPut(hashField, "ACCFLAG", vo.getAccflag());
            hashPut(hashField, "LIMITTIME", vo.getLimittime());
            hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
            hashPut(hashField, "RECEIVETIME", vo.getReceivetime());
            hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
            hashPut(hashField, "ACCINFO", vo.getAccinfo());
            hashPut(hashField, "PARA", vo.getPara());
            hashPut(hashField, "ACCDEPTID", vo.getAccdeptid());
            hashPut(hashField, "ID", vo.getId());
            hashPut(hashField, "DRAFTDEPT", vo.getDraftdept());
            hashPut(hashField, "STATTAG", vo.getStattag());
            hashPut(hashField, "CREATETIME", vo.getCreatetime());
            hashPut(hashField, "RECORDID", vo.getRecordid());
            hashPut(hashField, "USERID", vo.getUserid());
            hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
            hashPut(hashField, "TITLE", vo.getTitle());
            hashPut(hashField, "WORKFLOWINFOID", vo.getWorkflowinfoid());
            hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
            hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
            hashPut(hashField, "ATTR2", vo.getAttr2());
            hashPut(hashField, "PREORGANISEID", vo.getPreorganiseid());
            hashPut(hashField, "SIGNTAG", vo.getSigntag());
            hashPut(hashField, "ATTR1", vo.getAttr1());
            hashPut(hashField, "ATTR", vo.getAttr());
            hashPut(hashField, "DRAFTUSER", vo.getDraftuser());
            hashPut(hashField, "PREDEPTID", vo.getPredeptid());
            hashPut(hashField, "WAITDOURL", vo.getWaitdourl());
            hashPut(hashField, "DOCID", vo.getDocid());
            hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
            hashPut(hashField, "SORTID", vo.getSortid());
            hashPut(hashField, "SYS_ID", vo.getSysId());
	    // The statement is built from this element's map plus the shared hashTable, cond and
	    // fieldArr from the arguments.
	    String sql = MakeSql.ProduceUpdateSql("FLOW_WRITE_BACKUP", hashField, fieldArr, hashTable, cond);
	    vecSql.add(sql)   ;
     }
     // The if/else passes DBTool's boolean through unchanged.
     if(dbtool.executeSql(dbSource, vecSql))
     {
     	return true  ;
     }
     return false;

  }

  /**
   * Same as the Update above but with no field array: one statement per VO, built from that VO's
   * non-null fields, the shared hashTable and cond, all executed in one executeSql call. Elements
   * that are not FlowWriteBackupVO make the cast throw.
   */
  public boolean Update(Vector vector, Hashtable hashTable, String cond)
  {
     // Reused for every element and refilled by copyFrom on each pass.
     FlowWriteBackupVO vo  = new FlowWriteBackupVO()  ;
     Vector vecSql   		    = new Vector()             ;
     for(int i = 0;i < vector.size();i ++)
     {
	     vo.copyFrom((FlowWriteBackupVO)(vector.elementAt(i))) ;
	    // New map per element so keys from one VO do not leak into the next statement.
	    Hashtable hashField = new Hashtable();
	    hashPut(hashField, "SIGNTIME", vo.getSigntime());
            hashPut(hashField, "DEPTID", vo.getDeptid());
            hashPut(hashField, "PREWFLEVELID", vo.getPrewflevelid());
            hashPut(hashField, "WFLEVEID", vo.getWfleveid());
            hashPut(hashField, "PREUSERID", vo.getPreuserid());
            hashPut(hashField, "GIVEACCUSER", vo.getGiveaccuser());
            hashPut(hashField, "WORKFLOWNAME", vo.getWorkflowname());
            hashPut(hashField, "ACCFLAG", vo.getAccflag());
            hashPut(hashField, "LIMITTIME", vo.getLimittime());
            hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
            hashPut(hashField, "RECEIVETIME", vo.getReceivetime());
            hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
            hashPut(hashField, "ACCINFO", vo.getAccinfo());
            hashPut(hashField, "PARA", vo.getPara());
            hashPut(hashField, "ACCDEPTID", vo.getAccdeptid());
            hashPut(hashField, "ID", vo.getId());
            hashPut(hashField, "DRAFTDEPT", vo.getDraftdept());
            hashPut(hashField, "STATTAG", vo.getStattag());
            hashPut(hashField, "CREATETIME", vo.getCreatetime());
            hashPut(hashField, "RECORDID", vo.getRecordid());
            hashPut(hashField, "USERID", vo.getUserid());
            hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
            hashPut(hashField, "TITLE", vo.getTitle());
            hashPut(hashField, "WORKFLOWINFOID", vo.getWorkflowinfoid());
            hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
            hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
            hashPut(hashField, "ATTR2", vo.getAttr2());
            hashPut(hashField, "PREORGANISEID", vo.getPreorganiseid());
            hashPut(hashField, "SIGNTAG", vo.getSigntag());
            hashPut(hashField, "ATTR1", vo.getAttr1());
            hashPut(hashField, "ATTR", vo.getAttr());
            hashPut(hashField, "DRAFTUSER", vo.getDraftuser());
            hashPut(hashField, "PREDEPTID", vo.getPredeptid());
            hashPut(hashField, "WAITDOURL", vo.getWaitdourl());
            hashPut(hashField, "DOCID", vo.getDocid());
            hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
            hashPut(hashField, "SORTID", vo.getSortid());
                hashPut(hashField, "SYS_ID", vo.getSysId());
	    // The four-argument ProduceUpdateSql overload, taking no field array.
	    String sql = MakeSql.ProduceUpdateSql("FLOW_WRITE_BACKUP",hashField,hashTable,cond);
	    vecSql.add(sql)   ;
     }
     // The whole batch goes to DBTool in one call, and its boolean becomes the result.
     if(dbtool.executeSql(dbSource, vecSql))
     {
     	return true;
     }
     return false;

  }

  /**
   * Builds one statement per VO through the ProduceInsertSql overload that takes fieldArr, then
   * runs the whole batch in one executeSql call and returns its boolean. Fields whose getter
   * returns null are left out of each map, so with two VOs where only the second has SORTID set,
   * only the second map carries that key.
   */
  public boolean insert(Vector vector, String [] fieldArr)
  {
     // Working copy reused across elements; copyFrom refills it each pass.
     FlowWriteBackupVO vo  = new FlowWriteBackupVO()  ;
     Vector vecSql   		    = new Vector()             ;
     for(int i = 0;i < vector.size(); i ++)
     {
	   vo.copyFrom((FlowWriteBackupVO)(vector.elementAt(i))) ;
	   // Fresh per element, so each statement sees only its own VO's non-null fields.
	   Hashtable hashField = new Hashtable();
	   hashPut(hashField, "SIGNTIME", vo.getSigntime());
            hashPut(hashField, "DEPTID", vo.getDeptid());
            hashPut(hashField, "PREWFLEVELID", vo.getPrewflevelid());
            hashPut(hashField, "WFLEVEID", vo.getWfleveid());
            hashPut(hashField, "PREUSERID", vo.getPreuserid());
            hashPut(hashField, "GIVEACCUSER", vo.getGiveaccuser());
            hashPut(hashField, "WORKFLOWNAME", vo.getWorkflowname());
            hashPut(hashField, "ACCFLAG", vo.getAccflag());
            hashPut(hashField, "LIMITTIME", vo.getLimittime());
            hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
            hashPut(hashField, "RECEIVETIME", vo.getReceivetime());
            hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
            hashPut(hashField, "ACCINFO", vo.getAccinfo());
            hashPut(hashField, "PARA", vo.getPara());
            hashPut(hashField, "ACCDEPTID", vo.getAccdeptid());
            hashPut(hashField, "ID", vo.getId());
            hashPut(hashField, "DRAFTDEPT", vo.getDraftdept());
            hashPut(hashField, "STATTAG", vo.getStattag());
            hashPut(hashField, "CREATETIME", vo.getCreatetime());
            hashPut(hashField, "RECORDID", vo.getRecordid());
            hashPut(hashField, "USERID", vo.getUserid());
            hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
            hashPut(hashField, "TITLE", vo.getTitle());
            hashPut(hashField, "WORKFLOWINFOID", vo.getWorkflowinfoid());
            hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
            hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
            hashPut(hashField, "ATTR2", vo.getAttr2());
            hashPut(hashField, "PREORGANISEID", vo.getPreorganiseid());
            hashPut(hashField, "SIGNTAG", vo.getSigntag());
            hashPut(hashField, "ATTR1", vo.getAttr1());
            hashPut(hashField, "ATTR", vo.getAttr());
            hashPut(hashField, "DRAFTUSER", vo.getDraftuser());
            hashPut(hashField, "PREDEPTID", vo.getPredeptid());
            hashPut(hashField, "WAITDOURL", vo.getWaitdourl());
            hashPut(hashField, "DOCID", vo.getDocid());
            hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
            hashPut(hashField, "SORTID", vo.getSortid());
                hashPut(hashField, "SYS_ID", vo.getSysId());
	    // This ProduceInsertSql overload takes the table, the map and fieldArr; the one in
	    // insert(Vector) takes dbSource first and no field array.
	    String sql = MakeSql.ProduceInsertSql("FLOW_WRITE_BACKUP", hashField, fieldArr);

	    vecSql.add(sql);   ;
     }
     // All statements are sent together; DBTool's boolean is returned as is.
     if(dbtool.executeSql(dbSource, vecSql))
     {
     	return true;
     }
     return false;
  }

  /**
   * Batch insert without a field array: one statement per VO from its non-null fields, all
   * executed in one executeSql call. An empty vector still reaches executeSql with an empty list.
   */
  public boolean insert(Vector vector)
  {
     // Reused working copy, refilled by copyFrom for each element.
     FlowWriteBackupVO vo  = new FlowWriteBackupVO()  ;
     Vector vecSql   		    = new Vector()             ;
     for(int i = 0;i < vector.size(); i ++)
     {
	   vo.copyFrom((FlowWriteBackupVO)(vector.elementAt(i))) ;
	   // New map per element, so fields do not carry over between VOs.
	   Hashtable hashField = new Hashtable();
	   hashPut(hashField, "SIGNTIME", vo.getSigntime());
            hashPut(hashField, "DEPTID", vo.getDeptid());
            hashPut(hashField, "PREWFLEVELID", vo.getPrewflevelid());
            hashPut(hashField, "WFLEVEID", vo.getWfleveid());
            hashPut(hashField, "PREUSERID", vo.getPreuserid());
            hashPut(hashField, "GIVEACCUSER", vo.getGiveaccuser());
            hashPut(hashField, "WORKFLOWNAME", vo.getWorkflowname());
            hashPut(hashField, "ACCFLAG", vo.getAccflag());
            hashPut(hashField, "LIMITTIME", vo.getLimittime());
            hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
            hashPut(hashField, "RECEIVETIME", vo.getReceivetime());
            hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
            hashPut(hashField, "ACCINFO", vo.getAccinfo());
            hashPut(hashField, "PARA", vo.getPara());
            hashPut(hashField, "ACCDEPTID", vo.getAccdeptid());
            hashPut(hashField, "ID", vo.getId());
            hashPut(hashField, "DRAFTDEPT", vo.getDraftdept());
            hashPut(hashField, "STATTAG", vo.getStattag());
            hashPut(hashField, "CREATETIME", vo.getCreatetime());
            hashPut(hashField, "RECORDID", vo.getRecordid());
            hashPut(hashField, "USERID", vo.getUserid());
            hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
            hashPut(hashField, "TITLE", vo.getTitle());
            hashPut(hashField, "WORKFLOWINFOID", vo.getWorkflowinfoid());
            hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
            hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
            hashPut(hashField, "ATTR2", vo.getAttr2());
            hashPut(hashField, "PREORGANISEID", vo.getPreorganiseid());
            hashPut(hashField, "SIGNTAG", vo.getSigntag());
            hashPut(hashField, "ATTR1", vo.getAttr1());
            hashPut(hashField, "ATTR", vo.getAttr());
            hashPut(hashField, "DRAFTUSER", vo.getDraftuser());
            hashPut(hashField, "PREDEPTID", vo.getPredeptid());
            hashPut(hashField, "WAITDOURL", vo.getWaitdourl());
            hashPut(hashField, "DOCID", vo.getDocid());
            hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
            hashPut(hashField, "SORTID", vo.getSortid());
                hashPut(hashField, "SYS_ID", vo.getSysId());
	    // Unlike the fieldArr overload, this ProduceInsertSql form receives dbSource as its first
	    // argument along with the table and map.
	    String sql = MakeSql.ProduceInsertSql(dbSource, "FLOW_WRITE_BACKUP", hashField);

	    vecSql.add(sql);   ;
    }
    // Returns DBTool's boolean for the whole batch.
    if(dbtool.executeSql(dbSource, vecSql))
    {
    	return true;
    }
    return false;
  }

  /**
   * Single-object insert: obj must be a FlowWriteBackupVO or the cast throws ClassCastException.
   * Instead of a boolean it returns the String from the three-argument executeSql, called with
   * false as the last argument; what that String holds is decided by DBTool.
   */
  public String insert(Object obj, String[] fieldArr)
  {
     FlowWriteBackupVO vo  = new FlowWriteBackupVO()  ;
     // Overwritten by the MakeSql call below before it is used.
     String sSql="";
     // Copies obj into a local VO, and only the local copy's getters are read afterwards.
     vo.copyFrom((FlowWriteBackupVO)obj) 			                  ;
     // Keys are upper-case column names; values only for getters that return non-null, through
     // hashPut.
     Hashtable hashField = new Hashtable();
     hashPut(hashField, "SIGNTIME", vo.getSigntime());
     hashPut(hashField, "DEPTID", vo.getDeptid());
     hashPut(hashField, "PREWFLEVELID", vo.getPrewflevelid());
     hashPut(hashField, "WFLEVEID", vo.getWfleveid());
     hashPut(hashField, "PREUSERID", vo.getPreuserid());
     hashPut(hashField, "GIVEACCUSER", vo.getGiveaccuser());
     hashPut(hashField, "WORKFLOWNAME", vo.getWorkflowname());
     hashPut(hashField, "ACCFLAG", vo.getAccflag());
     hashPut(hashField, "LIMITTIME", vo.getLimittime());
     hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
     hashPut(hashField, "RECEIVETIME", vo.getReceivetime());
     hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
     hashPut(hashField, "ACCINFO", vo.getAccinfo());
     hashPut(hashField, "PARA", vo.getPara());
     hashPut(hashField, "ACCDEPTID", vo.getAccdeptid());
     hashPut(hashField, "ID", vo.getId());
     hashPut(hashField, "DRAFTDEPT", vo.getDraftdept());
     hashPut(hashField, "STATTAG", vo.getStattag());
     hashPut(hashField, "CREATETIME", vo.getCreatetime());
     hashPut(hashField, "RECORDID", vo.getRecordid());
     hashPut(hashField, "USERID", vo.getUserid());
     hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
     hashPut(hashField, "TITLE", vo.getTitle());
     hashPut(hashField, "WORKFLOWINFOID", vo.getWorkflowinfoid());
     hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
     hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
     hashPut(hashField, "ATTR2", vo.getAttr2());
     hashPut(hashField, "PREORGANISEID", vo.getPreorganiseid());
     hashPut(hashField, "SIGNTAG", vo.getSigntag());
     hashPut(hashField, "ATTR1", vo.getAttr1());
     hashPut(hashField, "ATTR", vo.getAttr());
     hashPut(hashField, "DRAFTUSER", vo.getDraftuser());
     hashPut(hashField, "PREDEPTID", vo.getPredeptid());
     hashPut(hashField, "WAITDOURL", vo.getWaitdourl());
     hashPut(hashField, "DOCID", vo.getDocid());
     hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
     hashPut(hashField, "SORTID", vo.getSortid());
	 hashPut(hashField, "SYS_ID", vo.getSysId());
     // Same ProduceInsertSql overload as the batch insert with fieldArr, here for one object.
     sSql = MakeSql.ProduceInsertSql("FLOW_WRITE_BACKUP", hashField, fieldArr);

     // One statement, executed directly, with no batching.
     return dbtool.executeSql(dbSource, sSql, false);
  }

  /**
   * Single-object insert without a field array; obj must be a FlowWriteBackupVO, and the String
   * returned comes straight from DBTool.executeSql.
   */
  public String insert(Object obj)
  {
     FlowWriteBackupVO vo  = new FlowWriteBackupVO();
     String sSql="";
     // The local VO is filled from obj, and its getters drive the map below.
     vo.copyFrom((FlowWriteBackupVO)obj) 			                  ;
     // Null getter results are skipped by hashPut, so only set fields become keys.
     Hashtable hashField = new Hashtable();
     hashPut(hashField, "SIGNTIME", vo.getSigntime());
     hashPut(hashField, "DEPTID", vo.getDeptid());
     hashPut(hashField, "PREWFLEVELID", vo.getPrewflevelid());
     hashPut(hashField, "WFLEVEID", vo.getWfleveid());
     hashPut(hashField, "PREUSERID", vo.getPreuserid());
     hashPut(hashField, "GIVEACCUSER", vo.getGiveaccuser());
     hashPut(hashField, "WORKFLOWNAME", vo.getWorkflowname());
     hashPut(hashField, "ACCFLAG", vo.getAccflag());
     hashPut(hashField, "LIMITTIME", vo.getLimittime());
     hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
     hashPut(hashField, "RECEIVETIME", vo.getReceivetime());
     hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
     hashPut(hashField, "ACCINFO", vo.getAccinfo());
     hashPut(hashField, "PARA", vo.getPara());
     hashPut(hashField, "ACCDEPTID", vo.getAccdeptid());
     hashPut(hashField, "ID", vo.getId());
     hashPut(hashField, "DRAFTDEPT", vo.getDraftdept());
     hashPut(hashField, "STATTAG", vo.getStattag());
     hashPut(hashField, "CREATETIME", vo.getCreatetime());
     hashPut(hashField, "RECORDID", vo.getRecordid());
     hashPut(hashField, "USERID", vo.getUserid());
     hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
     hashPut(hashField, "TITLE", vo.getTitle());
     hashPut(hashField, "WORKFLOWINFOID", vo.getWorkflowinfoid());
     hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
     hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
     hashPut(hashField, "ATTR2", vo.getAttr2());
     hashPut(hashField, "PREORGANISEID", vo.getPreorganiseid());
     hashPut(hashField, "SIGNTAG", vo.getSigntag());
     hashPut(hashField, "ATTR1", vo.getAttr1());
     hashPut(hashField, "ATTR", vo.getAttr());
     hashPut(hashField, "DRAFTUSER", vo.getDraftuser());
     hashPut(hashField, "PREDEPTID", vo.getPredeptid());
     hashPut(hashField, "WAITDOURL", vo.getWaitdourl());
     hashPut(hashField, "DOCID", vo.getDocid());
     hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
     hashPut(hashField, "SORTID", vo.getSortid());
	 hashPut(hashField, "SYS_ID", vo.getSysId());
     // The ProduceInsertSql form that takes dbSource first, as in insert(Vector).
     sSql = MakeSql.ProduceInsertSql(dbSource, "FLOW_WRITE_BACKUP", hashField);
     // Passes false as the third argument and returns DBTool's String unchanged.
     return dbtool.executeSql(dbSource, sSql, false);
  }

   /**
    * Puts obj under fieldName only when obj is non-null. The check matters because
    * java.util.Hashtable throws NullPointerException on a null value, so without it any VO field
    * left unset would abort building the statement.
    */
   private void  hashPut(Hashtable hash, String fieldName,Object obj)
   {
   	if(obj!=null)
   	{
   	 // A second put with the same fieldName would replace the earlier value; the callers here use
   	 // each column name once per map.
   	 hash.put(fieldName,obj) ;
   	}
   	return ;
   }

}
