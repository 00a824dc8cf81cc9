/*
 * Reads and writes rows of the FLOW_WORKFLOWINFO table, mapping each of its 58 columns by name to
 * a FlowWorkflowinfoVO property. Callers get an instance from getOperateTable with a data-source
 * name, and every query and statement afterwards goes through the DBTool from DBFactory with that
 * name. The finders either build a SELECT with MakeSql.produceSql from a Hashtable of conditions
 * and the literal "or" or "and", or run SQL the caller supplies, and then copy each row of the
 * returned CachedRowSet into a VO. Update and insert turn VOs into column-name maps through
 * hashPut, which drops null values, build SQL from each map with MakeSql, and pass the statements
 * to DBTool. The finders swallow every exception and return whatever they had built, while the
 * write methods pass on DBTool's return value.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWorkflowinfoVO;

/**
 *
 * <p>Title: 工作流步骤信息表</p>
 *
 * <p>Description: 对数据库<b>FLOW_WORKFLOWINFO</b>表的操作</p>
 **/
public class FlowWorkflowinfoOP
{

  /**
   * Obtained once per instance from DBFactory in the constructor and used for every read and write
   * in this class; it has package access, so other classes in workflow.dboperate can reach it
   * directly as well.
   */
  DBTool dbtool;
  /**
   * Name of the data source passed to DBTool on each call. The constructor always replaces the
   * empty initializer with its argument, and nothing checks whether that argument is null or
   * empty.
   */
  private String dbSource = "";

  /**
   * Private, so instances come only from getOperateTable. The DBTool and the data-source name are
   * fixed at construction and no method changes them afterwards.
   */
  private FlowWorkflowinfoOP(String dbSource)
  {
    // Fetched before dbSource is stored. The order does not matter, because neither step reads
    // what the other sets.
    dbtool = DBFactory.getDBTool();
    this.dbSource = dbSource;
  }

  /**
   * Builds a new instance on every call and caches nothing, so two calls with the same name return
   * two separate objects that hold the same source name.
   */
  public static FlowWorkflowinfoOP getOperateTable(String dbSource)
  {
    return new FlowWorkflowinfoOP(dbSource);
  }

  /**
   * Returns one VO for the conditions in whereFields, with MakeSql given "or" and the column list
   * needFields. The VO is created before any row is read, so the result is never null: with no
   * matching row, or when the query fails, the caller gets a VO with FlowWorkflowinfoVO's initial
   * values. With several matches, each row overwrites all 58 properties in turn, so the last row
   * wins; for rows A, B and C the VO ends up holding C's values.
   */
  public FlowWorkflowinfoVO findInOrOnlyOne(java.util.Hashtable whereFields,
                                     String[] needFields)
  {
    // Apart from the point at which DOCID is read, this method differs from
    // findInAndOnlyOne(whereFields, needFields) only in this "or" literal. The table name is fixed
    // and whereFields is passed to MakeSql as it is.
    String sqlSelect = MakeSql.produceSql(whereFields, "or", needFields, "FLOW_WORKFLOWINFO");
    // The rows come back as a sun.jdbc.rowset.CachedRowSet, a disconnected copy of the result. If
    // querySql returns null, the first crs.next() throws NullPointerException and the empty catch
    // turns that into a default VO.
    sun.jdbc.rowset.CachedRowSet crs = dbtool.querySql(this.dbSource,sqlSelect);
    // Allocated once, outside the loop, which is why the last matching row wins rather than the
    // first.
    FlowWorkflowinfoVO voExit = new FlowWorkflowinfoVO();
    try
    {
      // The loop reads every row even though only one VO is returned; there is no break. If an
      // exception is thrown partway through a later row, the loop stops and the VO mixes that
      // row's earlier columns with the previous row's later ones.
      while (crs.next())
      {
        // Each column is read by name through JUtilities.getString whatever needFields says, so
        // all 58 columns are requested for every row. If reading a column that is not in the
        // projection throws, the catch ends the read at that column.
        voExit.setPrewflevelid(JUtilities.getString(crs, "PREWFLEVELID"));
        voExit.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
        voExit.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
        voExit.setReaduserid(JUtilities.getString(crs, "READUSERID"));
        voExit.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
        voExit.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
        voExit.setSyndossierflag(JUtilities.getString(crs, "SYNDOSSIERFLAG"));
        voExit.setIswrite(JUtilities.getString(crs, "ISWRITE"));
        voExit.setFreemuchdept(JUtilities.getString(crs, "FREEMUCHDEPT"));
        voExit.setZhubandept(JUtilities.getString(crs, "ZHUBANDEPT"));
        voExit.setWriteuserid(JUtilities.getString(crs, "WRITEUSERID"));
        voExit.setDoback(JUtilities.getString(crs, "DOBACK"));
        voExit.setDeptshunxu(JUtilities.getString(crs, "DEPTSHUNXU"));
        voExit.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
        voExit.setFreeonlydept(JUtilities.getString(crs, "FREEONLYDEPT"));
        voExit.setPremailuserid(JUtilities.getString(crs, "PREMAILUSERID"));
        voExit.setSubflowtag(JUtilities.getString(crs, "SUBFLOWTAG"));
        voExit.setContenttemp(JUtilities.getString(crs, "CONTENTTEMP"));
        voExit.setFirstusertime(JUtilities.getString(crs, "FIRSTUSERTIME"));
        voExit.setSignid(JUtilities.getString(crs, "SIGNID"));
        voExit.setWorkflowinfoid(JUtilities.getString(crs, "WORKFLOWINFOID"));
        voExit.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
        voExit.setSigntemp(JUtilities.getString(crs, "SIGNTEMP"));
        voExit.setNextcomtime(JUtilities.getString(crs, "NEXTCOMTIME"));
        voExit.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
        voExit.setSigncontent(JUtilities.getString(crs, "SIGNCONTENT"));
        voExit.setSubflownum(JUtilities.getString(crs, "SUBFLOWNUM"));
        voExit.setSuper(JUtilities.getString(crs, "SUPER"));
        voExit.setWflevedeptuser(JUtilities.getString(crs, "WFLEVEDEPTUSER"));
        voExit.setAccredituserdept(JUtilities.getString(crs, "ACCREDITUSERDEPT"));
        voExit.setStattag(JUtilities.getString(crs, "STATTAG"));
        voExit.setPremailtime(JUtilities.getString(crs, "PREMAILTIME"));
        voExit.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
        voExit.setAccreditdate(JUtilities.getString(crs, "ACCREDITDATE"));
        voExit.setExaminedept(JUtilities.getString(crs, "EXAMINEDEPT"));
        voExit.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
        voExit.setTitle(JUtilities.getString(crs, "TITLE"));
        voExit.setContent(JUtilities.getString(crs, "CONTENT"));
        voExit.setFirstexamineuser(JUtilities.getString(crs, "FIRSTEXAMINEUSER"));
        voExit.setPremaildeptid(JUtilities.getString(crs, "PREMAILDEPTID"));
        voExit.setOthercontent(JUtilities.getString(crs, "OTHERCONTENT"));
        voExit.setRecordid(JUtilities.getString(crs, "RECORDID"));
        voExit.setDocid(JUtilities.getString(crs, "DOCID"));
        voExit.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
        voExit.setSigntag(JUtilities.getString(crs, "SIGNTAG"));
        voExit.setFirstuserid(JUtilities.getString(crs, "FIRSTUSERID"));
        voExit.setFlowcourse(JUtilities.getString(crs, "FLOWCOURSE"));
        voExit.setExaminetime(JUtilities.getString(crs, "EXAMINETIME"));
        voExit.setDoman(JUtilities.getString(crs, "DOMAN"));
        voExit.setSubiswrite(JUtilities.getString(crs, "SUBISWRITE"));
        voExit.setFirstwflevelid(JUtilities.getString(crs, "FIRSTWFLEVELID"));
        // The column name WFLEVE_LIST has an underscore while the setter is setWfleveList. The
        // same pairing appears in every finder and every write method, so a rename on either side
        // has to be made in all of them.
        voExit.setWfleveList(JUtilities.getString(crs, "WFLEVE_LIST"));
        voExit.setStartfreewfleveid(JUtilities.getString(crs, "STARTFREEWFLEVEID"));
        voExit.setAccredituserid(JUtilities.getString(crs, "ACCREDITUSERID"));
        voExit.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
        voExit.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
        voExit.setWflevelids(JUtilities.getString(crs, "WFLEVELIDS"));
        // SYS_ID, paired with setSysId, is read last here and in every other finder, so it is the
        // first value skipped when any earlier read fails.
        voExit.setSysId(JUtilities.getString(crs, "SYS_ID"));
      }
      // Closing is inside the try, so it runs only when the loop ends without an exception; after
      // a failure the row set is not closed here.
      crs.close();

    }
    catch (Exception e)
    {
    }
    // Reached both on success and after a swallowed exception, so the return value alone does not
    // show whether the query failed or matched a row of default-looking values.
    return voExit;
  }


  /**
   * Like the two-argument overload, but with no column list: it uses the three-argument
   * MakeSql.produceSql. It still reads all 58 columns of each row and keeps the last row's values.
   */
  public FlowWorkflowinfoVO findInOrOnlyOne(java.util.Hashtable whereFields)
  {
    // Apart from the point at which DOCID is read, this method differs from
    // findInAndOnlyOne(whereFields) only in this "or" literal. A change to the row mapping has to
    // be made in both.
    String sqlSelect = MakeSql.produceSql(whereFields, "or", "FLOW_WORKFLOWINFO");
    sun.jdbc.rowset.CachedRowSet crs = dbtool.querySql(this.dbSource,sqlSelect);
    // Never null, even when nothing matches, like the other map-based single-row finders; only
    // findOnlyOne can return null.
    FlowWorkflowinfoVO voExit = new FlowWorkflowinfoVO();
    try
    {
      // Every row overwrites the same VO. With two matches the second row's values are returned;
      // with none the VO keeps its initial values.
      while (crs.next())
      {
        voExit.setPrewflevelid(JUtilities.getString(crs, "PREWFLEVELID"));
        voExit.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
        voExit.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
        voExit.setReaduserid(JUtilities.getString(crs, "READUSERID"));
        voExit.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
        voExit.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
        voExit.setSyndossierflag(JUtilities.getString(crs, "SYNDOSSIERFLAG"));
        voExit.setIswrite(JUtilities.getString(crs, "ISWRITE"));
        voExit.setFreemuchdept(JUtilities.getString(crs, "FREEMUCHDEPT"));
        voExit.setZhubandept(JUtilities.getString(crs, "ZHUBANDEPT"));
        voExit.setWriteuserid(JUtilities.getString(crs, "WRITEUSERID"));
        voExit.setDoback(JUtilities.getString(crs, "DOBACK"));
        voExit.setDeptshunxu(JUtilities.getString(crs, "DEPTSHUNXU"));
        voExit.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
        voExit.setFreeonlydept(JUtilities.getString(crs, "FREEONLYDEPT"));
        voExit.setPremailuserid(JUtilities.getString(crs, "PREMAILUSERID"));
        voExit.setSubflowtag(JUtilities.getString(crs, "SUBFLOWTAG"));
        voExit.setContenttemp(JUtilities.getString(crs, "CONTENTTEMP"));
        voExit.setFirstusertime(JUtilities.getString(crs, "FIRSTUSERTIME"));
        voExit.setSignid(JUtilities.getString(crs, "SIGNID"));
        voExit.setWorkflowinfoid(JUtilities.getString(crs, "WORKFLOWINFOID"));
        voExit.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
        voExit.setSigntemp(JUtilities.getString(crs, "SIGNTEMP"));
        voExit.setNextcomtime(JUtilities.getString(crs, "NEXTCOMTIME"));
        voExit.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
        voExit.setSigncontent(JUtilities.getString(crs, "SIGNCONTENT"));
        voExit.setSubflownum(JUtilities.getString(crs, "SUBFLOWNUM"));
        voExit.setSuper(JUtilities.getString(crs, "SUPER"));
        voExit.setWflevedeptuser(JUtilities.getString(crs, "WFLEVEDEPTUSER"));
        voExit.setAccredituserdept(JUtilities.getString(crs, "ACCREDITUSERDEPT"));
        voExit.setStattag(JUtilities.getString(crs, "STATTAG"));
        voExit.setPremailtime(JUtilities.getString(crs, "PREMAILTIME"));
        voExit.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
        voExit.setAccreditdate(JUtilities.getString(crs, "ACCREDITDATE"));
        voExit.setExaminedept(JUtilities.getString(crs, "EXAMINEDEPT"));
        voExit.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
        voExit.setTitle(JUtilities.getString(crs, "TITLE"));
        voExit.setContent(JUtilities.getString(crs, "CONTENT"));
        voExit.setFirstexamineuser(JUtilities.getString(crs, "FIRSTEXAMINEUSER"));
        voExit.setPremaildeptid(JUtilities.getString(crs, "PREMAILDEPTID"));
        voExit.setOthercontent(JUtilities.getString(crs, "OTHERCONTENT"));
        voExit.setRecordid(JUtilities.getString(crs, "RECORDID"));
        voExit.setDocid(JUtilities.getString(crs, "DOCID"));
        voExit.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
        voExit.setSigntag(JUtilities.getString(crs, "SIGNTAG"));
        voExit.setFirstuserid(JUtilities.getString(crs, "FIRSTUSERID"));
        voExit.setFlowcourse(JUtilities.getString(crs, "FLOWCOURSE"));
        voExit.setExaminetime(JUtilities.getString(crs, "EXAMINETIME"));
        voExit.setDoman(JUtilities.getString(crs, "DOMAN"));
        voExit.setSubiswrite(JUtilities.getString(crs, "SUBISWRITE"));
        voExit.setFirstwflevelid(JUtilities.getString(crs, "FIRSTWFLEVELID"));
        voExit.setWfleveList(JUtilities.getString(crs, "WFLEVE_LIST"));
        voExit.setStartfreewfleveid(JUtilities.getString(crs, "STARTFREEWFLEVEID"));
        voExit.setAccredituserid(JUtilities.getString(crs, "ACCREDITUSERID"));
        voExit.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
        voExit.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
        voExit.setWflevelids(JUtilities.getString(crs, "WFLEVELIDS"));
        voExit.setSysId(JUtilities.getString(crs, "SYS_ID"));
      }
      // Skipped when any read throws; the empty catch then swallows the exception and the partly
      // written VO is returned.
      crs.close();

    }
    catch (Exception e)
    {
    }
    // Holds the last matching row, or initial values when nothing matched or the query failed
    // straight away.
    return voExit;
  }

  /**
   * Returns one VO per row, in the order the row set yields them, for whereFields with the "or"
   * literal and the needFields projection. When nothing matches the result is an empty Vector,
   * never null. Because failures are swallowed, the Vector can hold fewer rows than matched: for
   * five matching rows and a read error on the third, the caller gets the first two.
   */
  public Vector findAllInOr(Hashtable whereFields,
                                     String[] needFields)
  {
    // Created before the query so it can be returned as it is when the query fails or yields
    // nothing.
    Vector vecFind = new Vector();
    // The same call as in findInOrOnlyOne(whereFields, needFields); only the handling of the
    // result differs, with one VO per row instead of one shared VO.
    String sqlSelect = MakeSql.produceSql(whereFields, "or", needFields,
                                          "FLOW_WORKFLOWINFO");
    // As in the single-row finders, a null row set shows up as a NullPointerException in the empty
    // catch, and the caller then gets an empty Vector.
    sun.jdbc.rowset.CachedRowSet crs = dbtool.querySql(this.dbSource,sqlSelect);
    try
    {
      // Reads every row with no limit, so the Vector grows with the number of matches.
      while (crs.next())
      {
        // A new VO per row keeps the rows separate in the Vector. Reusing one VO would fill the
        // Vector with references to a single object holding the last row.
        FlowWorkflowinfoVO voExit = new FlowWorkflowinfoVO();
        voExit.setPrewflevelid(JUtilities.getString(crs, "PREWFLEVELID"));
        voExit.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
        voExit.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
        voExit.setReaduserid(JUtilities.getString(crs, "READUSERID"));
        voExit.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
        voExit.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
        voExit.setSyndossierflag(JUtilities.getString(crs, "SYNDOSSIERFLAG"));
        voExit.setIswrite(JUtilities.getString(crs, "ISWRITE"));
        voExit.setFreemuchdept(JUtilities.getString(crs, "FREEMUCHDEPT"));
        voExit.setZhubandept(JUtilities.getString(crs, "ZHUBANDEPT"));
        voExit.setWriteuserid(JUtilities.getString(crs, "WRITEUSERID"));
        voExit.setDoback(JUtilities.getString(crs, "DOBACK"));
        voExit.setDeptshunxu(JUtilities.getString(crs, "DEPTSHUNXU"));
        voExit.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
        voExit.setFreeonlydept(JUtilities.getString(crs, "FREEONLYDEPT"));
        voExit.setPremailuserid(JUtilities.getString(crs, "PREMAILUSERID"));
        voExit.setSubflowtag(JUtilities.getString(crs, "SUBFLOWTAG"));
        voExit.setContenttemp(JUtilities.getString(crs, "CONTENTTEMP"));
        voExit.setFirstusertime(JUtilities.getString(crs, "FIRSTUSERTIME"));
        voExit.setSignid(JUtilities.getString(crs, "SIGNID"));
        voExit.setWorkflowinfoid(JUtilities.getString(crs, "WORKFLOWINFOID"));
        voExit.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
        voExit.setSigntemp(JUtilities.getString(crs, "SIGNTEMP"));
        voExit.setNextcomtime(JUtilities.getString(crs, "NEXTCOMTIME"));
        voExit.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
        voExit.setSigncontent(JUtilities.getString(crs, "SIGNCONTENT"));
        voExit.setSubflownum(JUtilities.getString(crs, "SUBFLOWNUM"));
        voExit.setSuper(JUtilities.getString(crs, "SUPER"));
        voExit.setWflevedeptuser(JUtilities.getString(crs, "WFLEVEDEPTUSER"));
        voExit.setAccredituserdept(JUtilities.getString(crs, "ACCREDITUSERDEPT"));
        voExit.setStattag(JUtilities.getString(crs, "STATTAG"));
        voExit.setPremailtime(JUtilities.getString(crs, "PREMAILTIME"));
        voExit.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
        voExit.setAccreditdate(JUtilities.getString(crs, "ACCREDITDATE"));
        voExit.setExaminedept(JUtilities.getString(crs, "EXAMINEDEPT"));
        voExit.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
        voExit.setTitle(JUtilities.getString(crs, "TITLE"));
        voExit.setContent(JUtilities.getString(crs, "CONTENT"));
        voExit.setFirstexamineuser(JUtilities.getString(crs, "FIRSTEXAMINEUSER"));
        voExit.setPremaildeptid(JUtilities.getString(crs, "PREMAILDEPTID"));
        voExit.setOthercontent(JUtilities.getString(crs, "OTHERCONTENT"));
        voExit.setRecordid(JUtilities.getString(crs, "RECORDID"));
        voExit.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
        voExit.setSigntag(JUtilities.getString(crs, "SIGNTAG"));
        voExit.setFirstuserid(JUtilities.getString(crs, "FIRSTUSERID"));
        voExit.setFlowcourse(JUtilities.getString(crs, "FLOWCOURSE"));
        voExit.setExaminetime(JUtilities.getString(crs, "EXAMINETIME"));
        voExit.setDoman(JUtilities.getString(crs, "DOMAN"));
        voExit.setSubiswrite(JUtilities.getString(crs, "SUBISWRITE"));
        voExit.setFirstwflevelid(JUtilities.getString(crs, "FIRSTWFLEVELID"));
        voExit.setWfleveList(JUtilities.getString(crs, "WFLEVE_LIST"));
        voExit.setStartfreewfleveid(JUtilities.getString(crs, "STARTFREEWFLEVEID"));
        voExit.setAccredituserid(JUtilities.getString(crs, "ACCREDITUSERID"));
        voExit.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
        voExit.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
        voExit.setWflevelids(JUtilities.getString(crs, "WFLEVELIDS"));
        voExit.setDocid(JUtilities.getString(crs, "DOCID"));
        voExit.setSysId(JUtilities.getString(crs, "SYS_ID"));
        // Added only after all 58 columns are read, so a row whose read throws never reaches the
        // Vector, while the rows before it stay.
        vecFind.add(voExit);
      }
      // Runs only when every row was read without an exception.
      crs.close();

    }
    catch (Exception e)
    {
    }
    // The untyped Vector holds only FlowWorkflowinfoVO elements, so callers cast each element
    // back.
    return vecFind;
  }


  /**
   * The counterpart of findAllInOr(whereFields, needFields) without a column list. It builds its
   * SELECT with the three-argument MakeSql.produceSql and maps rows the same way, one new VO per
   * row.
   */
  public Vector findAllInOr(Hashtable whereFields)
  {
    Vector vecFind = new Vector();
    // findAllInAnd(whereFields) differs from this method only in passing "and" here.
    String sqlSelect = MakeSql.produceSql(whereFields, "or", "FLOW_WORKFLOWINFO");
    sun.jdbc.rowset.CachedRowSet crs = dbtool.querySql(this.dbSource,sqlSelect);
    try
    {
      while (crs.next())
      {
        // A fresh VO per row, as in the other list finders, so each Vector element is a separate
        // object.
        FlowWorkflowinfoVO voExit = new FlowWorkflowinfoVO();
        voExit.setPrewflevelid(JUtilities.getString(crs, "PREWFLEVELID"));
        voExit.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
        voExit.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
        voExit.setReaduserid(JUtilities.getString(crs, "READUSERID"));
        voExit.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
        voExit.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
        voExit.setSyndossierflag(JUtilities.getString(crs, "SYNDOSSIERFLAG"));
        voExit.setIswrite(JUtilities.getString(crs, "ISWRITE"));
        voExit.setFreemuchdept(JUtilities.getString(crs, "FREEMUCHDEPT"));
        voExit.setZhubandept(JUtilities.getString(crs, "ZHUBANDEPT"));
        voExit.setWriteuserid(JUtilities.getString(crs, "WRITEUSERID"));
        voExit.setDoback(JUtilities.getString(crs, "DOBACK"));
        voExit.setDeptshunxu(JUtilities.getString(crs, "DEPTSHUNXU"));
        voExit.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
        voExit.setFreeonlydept(JUtilities.getString(crs, "FREEONLYDEPT"));
        voExit.setPremailuserid(JUtilities.getString(crs, "PREMAILUSERID"));
        voExit.setSubflowtag(JUtilities.getString(crs, "SUBFLOWTAG"));
        voExit.setContenttemp(JUtilities.getString(crs, "CONTENTTEMP"));
        voExit.setFirstusertime(JUtilities.getString(crs, "FIRSTUSERTIME"));
        voExit.setSignid(JUtilities.getString(crs, "SIGNID"));
        voExit.setWorkflowinfoid(JUtilities.getString(crs, "WORKFLOWINFOID"));
        voExit.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
        voExit.setSigntemp(JUtilities.getString(crs, "SIGNTEMP"));
        voExit.setNextcomtime(JUtilities.getString(crs, "NEXTCOMTIME"));
        voExit.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
        voExit.setSigncontent(JUtilities.getString(crs, "SIGNCONTENT"));
        voExit.setSubflownum(JUtilities.getString(crs, "SUBFLOWNUM"));
        voExit.setSuper(JUtilities.getString(crs, "SUPER"));
        voExit.setWflevedeptuser(JUtilities.getString(crs, "WFLEVEDEPTUSER"));
        voExit.setAccredituserdept(JUtilities.getString(crs, "ACCREDITUSERDEPT"));
        voExit.setStattag(JUtilities.getString(crs, "STATTAG"));
        voExit.setPremailtime(JUtilities.getString(crs, "PREMAILTIME"));
        voExit.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
        voExit.setAccreditdate(JUtilities.getString(crs, "ACCREDITDATE"));
        voExit.setExaminedept(JUtilities.getString(crs, "EXAMINEDEPT"));
        voExit.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
        voExit.setTitle(JUtilities.getString(crs, "TITLE"));
        voExit.setContent(JUtilities.getString(crs, "CONTENT"));
        voExit.setFirstexamineuser(JUtilities.getString(crs, "FIRSTEXAMINEUSER"));
        voExit.setPremaildeptid(JUtilities.getString(crs, "PREMAILDEPTID"));
        voExit.setOthercontent(JUtilities.getString(crs, "OTHERCONTENT"));
        voExit.setRecordid(JUtilities.getString(crs, "RECORDID"));
        voExit.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
        voExit.setSigntag(JUtilities.getString(crs, "SIGNTAG"));
        voExit.setFirstuserid(JUtilities.getString(crs, "FIRSTUSERID"));
        voExit.setFlowcourse(JUtilities.getString(crs, "FLOWCOURSE"));
        voExit.setExaminetime(JUtilities.getString(crs, "EXAMINETIME"));
        voExit.setDoman(JUtilities.getString(crs, "DOMAN"));
        voExit.setSubiswrite(JUtilities.getString(crs, "SUBISWRITE"));
        voExit.setFirstwflevelid(JUtilities.getString(crs, "FIRSTWFLEVELID"));
        voExit.setWfleveList(JUtilities.getString(crs, "WFLEVE_LIST"));
        voExit.setStartfreewfleveid(JUtilities.getString(crs, "STARTFREEWFLEVEID"));
        voExit.setAccredituserid(JUtilities.getString(crs, "ACCREDITUSERID"));
        voExit.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
        voExit.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
        voExit.setWflevelids(JUtilities.getString(crs, "WFLEVELIDS"));
        voExit.setDocid(JUtilities.getString(crs, "DOCID"));
        voExit.setSysId(JUtilities.getString(crs, "SYS_ID"));
        // The element joins the Vector only once the whole row has been copied.
        vecFind.add(voExit);
      }
      // Skipped after an exception; the rows collected so far are still returned.
      crs.close();

    }
    catch (Exception e)
    {
    }
    // The Vector is empty, complete, or cut short at the first failing row; a cut-short result
    // looks the same as a smaller set of matches.
    return vecFind;
  }

  /**
   * The "and" counterpart of findInOrOnlyOne(whereFields, needFields): one VO created up front,
   * overwritten by each row so the last one wins, and returned with its initial values when
   * nothing matches or the query fails.
   */
  public FlowWorkflowinfoVO findInAndOnlyOne(java.util.Hashtable whereFields,
                                     String[] needFields)
  {
    // The "and" literal is the only input that makes this query different from the "or" variant
    // built from the same whereFields and needFields.
    String sqlSelect = MakeSql.produceSql(whereFields, "and", needFields, "FLOW_WORKFLOWINFO");
    sun.jdbc.rowset.CachedRowSet crs = dbtool.querySql(this.dbSource,sqlSelect);
    FlowWorkflowinfoVO voExit = new FlowWorkflowinfoVO();
    try
    {
      // There is no break after the first row: with three matches the returned VO holds the third
      // row's values. A caller who needs one particular row has to choose whereFields so that at
      // most one row matches.
      while (crs.next())
      {
        voExit.setPrewflevelid(JUtilities.getString(crs, "PREWFLEVELID"));
        voExit.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
        voExit.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
        voExit.setReaduserid(JUtilities.getString(crs, "READUSERID"));
        voExit.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
        voExit.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
        voExit.setSyndossierflag(JUtilities.getString(crs, "SYNDOSSIERFLAG"));
        voExit.setIswrite(JUtilities.getString(crs, "ISWRITE"));
        voExit.setFreemuchdept(JUtilities.getString(crs, "FREEMUCHDEPT"));
        voExit.setZhubandept(JUtilities.getString(crs, "ZHUBANDEPT"));
        voExit.setWriteuserid(JUtilities.getString(crs, "WRITEUSERID"));
        voExit.setDoback(JUtilities.getString(crs, "DOBACK"));
        voExit.setDeptshunxu(JUtilities.getString(crs, "DEPTSHUNXU"));
        voExit.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
        voExit.setFreeonlydept(JUtilities.getString(crs, "FREEONLYDEPT"));
        voExit.setPremailuserid(JUtilities.getString(crs, "PREMAILUSERID"));
        voExit.setSubflowtag(JUtilities.getString(crs, "SUBFLOWTAG"));
        voExit.setContenttemp(JUtilities.getString(crs, "CONTENTTEMP"));
        voExit.setFirstusertime(JUtilities.getString(crs, "FIRSTUSERTIME"));
        voExit.setSignid(JUtilities.getString(crs, "SIGNID"));
        voExit.setWorkflowinfoid(JUtilities.getString(crs, "WORKFLOWINFOID"));
        voExit.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
        voExit.setSigntemp(JUtilities.getString(crs, "SIGNTEMP"));
        voExit.setNextcomtime(JUtilities.getString(crs, "NEXTCOMTIME"));
        voExit.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
        voExit.setSigncontent(JUtilities.getString(crs, "SIGNCONTENT"));
        voExit.setSubflownum(JUtilities.getString(crs, "SUBFLOWNUM"));
        voExit.setSuper(JUtilities.getString(crs, "SUPER"));
        voExit.setWflevedeptuser(JUtilities.getString(crs, "WFLEVEDEPTUSER"));
        voExit.setAccredituserdept(JUtilities.getString(crs, "ACCREDITUSERDEPT"));
        voExit.setStattag(JUtilities.getString(crs, "STATTAG"));
        voExit.setPremailtime(JUtilities.getString(crs, "PREMAILTIME"));
        voExit.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
        voExit.setAccreditdate(JUtilities.getString(crs, "ACCREDITDATE"));
        voExit.setExaminedept(JUtilities.getString(crs, "EXAMINEDEPT"));
        voExit.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
        voExit.setTitle(JUtilities.getString(crs, "TITLE"));
        voExit.setContent(JUtilities.getString(crs, "CONTENT"));
        voExit.setFirstexamineuser(JUtilities.getString(crs, "FIRSTEXAMINEUSER"));
        voExit.setPremaildeptid(JUtilities.getString(crs, "PREMAILDEPTID"));
        voExit.setOthercontent(JUtilities.getString(crs, "OTHERCONTENT"));
        voExit.setRecordid(JUtilities.getString(crs, "RECORDID"));
        voExit.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
        voExit.setSigntag(JUtilities.getString(crs, "SIGNTAG"));
        voExit.setFirstuserid(JUtilities.getString(crs, "FIRSTUSERID"));
        voExit.setFlowcourse(JUtilities.getString(crs, "FLOWCOURSE"));
        voExit.setExaminetime(JUtilities.getString(crs, "EXAMINETIME"));
        voExit.setDoman(JUtilities.getString(crs, "DOMAN"));
        voExit.setSubiswrite(JUtilities.getString(crs, "SUBISWRITE"));
        voExit.setFirstwflevelid(JUtilities.getString(crs, "FIRSTWFLEVELID"));
        voExit.setWfleveList(JUtilities.getString(crs, "WFLEVE_LIST"));
        voExit.setStartfreewfleveid(JUtilities.getString(crs, "STARTFREEWFLEVEID"));
        voExit.setAccredituserid(JUtilities.getString(crs, "ACCREDITUSERID"));
        voExit.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
        voExit.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
        voExit.setWflevelids(JUtilities.getString(crs, "WFLEVELIDS"));
        voExit.setDocid(JUtilities.getString(crs, "DOCID"));
        voExit.setSysId(JUtilities.getString(crs, "SYS_ID"));
      }
      crs.close();

    }
    catch (Exception e)
    {
    }
    // A VO with initial values comes back both when nothing matches and when the query fails
    // before the first row is read.
    return voExit;
  }


  /**
   * Lookup by conditions with the "and" literal and no column list; the last matching row is kept
   * and the result is never null.
   */
  public FlowWorkflowinfoVO findInAndOnlyOne(java.util.Hashtable whereFields)
  {
    // The same MakeSql overload as findInOrOnlyOne(whereFields), with "and" in place of "or".
    String sqlSelect = MakeSql.produceSql(whereFields, "and", "FLOW_WORKFLOWINFO");
    sun.jdbc.rowset.CachedRowSet crs = dbtool.querySql(this.dbSource,sqlSelect);
    // Never null; a miss and a failure both return this VO with its initial values.
    FlowWorkflowinfoVO voExit = new FlowWorkflowinfoVO();
    try
    {
      // The last row wins, as in findInAndOnlyOne(whereFields, needFields).
      while (crs.next())
      {
        voExit.setPrewflevelid(JUtilities.getString(crs, "PREWFLEVELID"));
        voExit.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
        voExit.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
        voExit.setReaduserid(JUtilities.getString(crs, "READUSERID"));
        voExit.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
        voExit.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
        voExit.setSyndossierflag(JUtilities.getString(crs, "SYNDOSSIERFLAG"));
        voExit.setIswrite(JUtilities.getString(crs, "ISWRITE"));
        voExit.setFreemuchdept(JUtilities.getString(crs, "FREEMUCHDEPT"));
        voExit.setZhubandept(JUtilities.getString(crs, "ZHUBANDEPT"));
        voExit.setWriteuserid(JUtilities.getString(crs, "WRITEUSERID"));
        voExit.setDoback(JUtilities.getString(crs, "DOBACK"));
        voExit.setDeptshunxu(JUtilities.getString(crs, "DEPTSHUNXU"));
        voExit.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
        voExit.setFreeonlydept(JUtilities.getString(crs, "FREEONLYDEPT"));
        voExit.setPremailuserid(JUtilities.getString(crs, "PREMAILUSERID"));
        voExit.setSubflowtag(JUtilities.getString(crs, "SUBFLOWTAG"));
        voExit.setContenttemp(JUtilities.getString(crs, "CONTENTTEMP"));
        voExit.setFirstusertime(JUtilities.getString(crs, "FIRSTUSERTIME"));
        voExit.setSignid(JUtilities.getString(crs, "SIGNID"));
        voExit.setWorkflowinfoid(JUtilities.getString(crs, "WORKFLOWINFOID"));
        voExit.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
        voExit.setSigntemp(JUtilities.getString(crs, "SIGNTEMP"));
        voExit.setNextcomtime(JUtilities.getString(crs, "NEXTCOMTIME"));
        voExit.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
        voExit.setSigncontent(JUtilities.getString(crs, "SIGNCONTENT"));
        voExit.setSubflownum(JUtilities.getString(crs, "SUBFLOWNUM"));
        voExit.setSuper(JUtilities.getString(crs, "SUPER"));
        voExit.setWflevedeptuser(JUtilities.getString(crs, "WFLEVEDEPTUSER"));
        voExit.setAccredituserdept(JUtilities.getString(crs, "ACCREDITUSERDEPT"));
        voExit.setStattag(JUtilities.getString(crs, "STATTAG"));
        voExit.setPremailtime(JUtilities.getString(crs, "PREMAILTIME"));
        voExit.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
        voExit.setAccreditdate(JUtilities.getString(crs, "ACCREDITDATE"));
        voExit.setExaminedept(JUtilities.getString(crs, "EXAMINEDEPT"));
        voExit.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
        voExit.setTitle(JUtilities.getString(crs, "TITLE"));
        voExit.setContent(JUtilities.getString(crs, "CONTENT"));
        voExit.setFirstexamineuser(JUtilities.getString(crs, "FIRSTEXAMINEUSER"));
        voExit.setPremaildeptid(JUtilities.getString(crs, "PREMAILDEPTID"));
        voExit.setOthercontent(JUtilities.getString(crs, "OTHERCONTENT"));
        voExit.setRecordid(JUtilities.getString(crs, "RECORDID"));
        voExit.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
        voExit.setSigntag(JUtilities.getString(crs, "SIGNTAG"));
        voExit.setFirstuserid(JUtilities.getString(crs, "FIRSTUSERID"));
        voExit.setFlowcourse(JUtilities.getString(crs, "FLOWCOURSE"));
        voExit.setExaminetime(JUtilities.getString(crs, "EXAMINETIME"));
        voExit.setDoman(JUtilities.getString(crs, "DOMAN"));
        voExit.setSubiswrite(JUtilities.getString(crs, "SUBISWRITE"));
        voExit.setFirstwflevelid(JUtilities.getString(crs, "FIRSTWFLEVELID"));
        voExit.setWfleveList(JUtilities.getString(crs, "WFLEVE_LIST"));
        voExit.setStartfreewfleveid(JUtilities.getString(crs, "STARTFREEWFLEVEID"));
        voExit.setAccredituserid(JUtilities.getString(crs, "ACCREDITUSERID"));
        voExit.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
        voExit.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
        voExit.setWflevelids(JUtilities.getString(crs, "WFLEVELIDS"));
        voExit.setDocid(JUtilities.getString(crs, "DOCID"));
        voExit.setSysId(JUtilities.getString(crs, "SYS_ID"));
      }
      // Reached only when no exception was thrown.
      crs.close();

    }
    catch (Exception e)
    {
    }
    return voExit;
  }

  /**
   * Collects every row that matches whereFields under the "and" literal, limited to needFields,
   * into a Vector of new VOs. The Vector is empty when nothing matches or when the query fails
   * before its first row.
   */
  public Vector findAllInAnd(Hashtable whereFields,
                                     String[] needFields)
  {
    Vector vecFind = new Vector();
    String sqlSelect = MakeSql.produceSql(whereFields, "and", needFields,
                                          "FLOW_WORKFLOWINFO");
    // The query runs once, and the CachedRowSet holds all rows before the loop reads any of them.
    sun.jdbc.rowset.CachedRowSet crs = dbtool.querySql(this.dbSource,sqlSelect);
    try
    {
      while (crs.next())
      {
        // One VO per row, so each Vector element is an independent object.
        FlowWorkflowinfoVO voExit = new FlowWorkflowinfoVO();
        voExit.setPrewflevelid(JUtilities.getString(crs, "PREWFLEVELID"));
        voExit.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
        voExit.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
        voExit.setReaduserid(JUtilities.getString(crs, "READUSERID"));
        voExit.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
        voExit.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
        voExit.setSyndossierflag(JUtilities.getString(crs, "SYNDOSSIERFLAG"));
        voExit.setIswrite(JUtilities.getString(crs, "ISWRITE"));
        voExit.setFreemuchdept(JUtilities.getString(crs, "FREEMUCHDEPT"));
        voExit.setZhubandept(JUtilities.getString(crs, "ZHUBANDEPT"));
        voExit.setWriteuserid(JUtilities.getString(crs, "WRITEUSERID"));
        voExit.setDoback(JUtilities.getString(crs, "DOBACK"));
        voExit.setDeptshunxu(JUtilities.getString(crs, "DEPTSHUNXU"));
        voExit.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
        voExit.setFreeonlydept(JUtilities.getString(crs, "FREEONLYDEPT"));
        voExit.setPremailuserid(JUtilities.getString(crs, "PREMAILUSERID"));
        voExit.setSubflowtag(JUtilities.getString(crs, "SUBFLOWTAG"));
        voExit.setContenttemp(JUtilities.getString(crs, "CONTENTTEMP"));
        voExit.setFirstusertime(JUtilities.getString(crs, "FIRSTUSERTIME"));
        voExit.setSignid(JUtilities.getString(crs, "SIGNID"));
        voExit.setWorkflowinfoid(JUtilities.getString(crs, "WORKFLOWINFOID"));
        voExit.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
        voExit.setSigntemp(JUtilities.getString(crs, "SIGNTEMP"));
        voExit.setNextcomtime(JUtilities.getString(crs, "NEXTCOMTIME"));
        voExit.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
        voExit.setSigncontent(JUtilities.getString(crs, "SIGNCONTENT"));
        voExit.setSubflownum(JUtilities.getString(crs, "SUBFLOWNUM"));
        voExit.setSuper(JUtilities.getString(crs, "SUPER"));
        voExit.setWflevedeptuser(JUtilities.getString(crs, "WFLEVEDEPTUSER"));
        voExit.setAccredituserdept(JUtilities.getString(crs, "ACCREDITUSERDEPT"));
        voExit.setStattag(JUtilities.getString(crs, "STATTAG"));
        voExit.setPremailtime(JUtilities.getString(crs, "PREMAILTIME"));
        voExit.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
        voExit.setAccreditdate(JUtilities.getString(crs, "ACCREDITDATE"));
        voExit.setExaminedept(JUtilities.getString(crs, "EXAMINEDEPT"));
        voExit.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
        voExit.setTitle(JUtilities.getString(crs, "TITLE"));
        voExit.setContent(JUtilities.getString(crs, "CONTENT"));
        voExit.setFirstexamineuser(JUtilities.getString(crs, "FIRSTEXAMINEUSER"));
        voExit.setPremaildeptid(JUtilities.getString(crs, "PREMAILDEPTID"));
        voExit.setOthercontent(JUtilities.getString(crs, "OTHERCONTENT"));
        voExit.setRecordid(JUtilities.getString(crs, "RECORDID"));
        voExit.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
        voExit.setSigntag(JUtilities.getString(crs, "SIGNTAG"));
        voExit.setFirstuserid(JUtilities.getString(crs, "FIRSTUSERID"));
        voExit.setFlowcourse(JUtilities.getString(crs, "FLOWCOURSE"));
        voExit.setExaminetime(JUtilities.getString(crs, "EXAMINETIME"));
        voExit.setDoman(JUtilities.getString(crs, "DOMAN"));
        voExit.setSubiswrite(JUtilities.getString(crs, "SUBISWRITE"));
        voExit.setFirstwflevelid(JUtilities.getString(crs, "FIRSTWFLEVELID"));
        voExit.setWfleveList(JUtilities.getString(crs, "WFLEVE_LIST"));
        voExit.setStartfreewfleveid(JUtilities.getString(crs, "STARTFREEWFLEVEID"));
        voExit.setAccredituserid(JUtilities.getString(crs, "ACCREDITUSERID"));
        voExit.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
        voExit.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
        voExit.setWflevelids(JUtilities.getString(crs, "WFLEVELIDS"));
        voExit.setDocid(JUtilities.getString(crs, "DOCID"));
        voExit.setSysId(JUtilities.getString(crs, "SYS_ID"));
        // When a row's read throws, that row and all rows after it are dropped, because the
        // exception ends the loop.
        vecFind.add(voExit);
      }
      // Skipped after an exception, like the other closes in this class.
      crs.close();

    }
    catch (Exception e)
    {
    }
    return vecFind;
  }


  /**
   * Like findAllInAnd(whereFields, needFields) without the column-list argument; it still reads
   * all 58 columns of each row by name.
   */
  public Vector findAllInAnd(Hashtable whereFields)
  {
    Vector vecFind = new Vector();
    // Only the literal "and" separates this SELECT from the one in findAllInOr(whereFields).
    String sqlSelect = MakeSql.produceSql(whereFields, "and", "FLOW_WORKFLOWINFO");
    sun.jdbc.rowset.CachedRowSet crs = dbtool.querySql(this.dbSource,sqlSelect);
    try
    {
      while (crs.next())
      {
        // A new VO per row, as in every list finder here.
        FlowWorkflowinfoVO voExit = new FlowWorkflowinfoVO();
        voExit.setPrewflevelid(JUtilities.getString(crs, "PREWFLEVELID"));
        voExit.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
        voExit.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
        voExit.setReaduserid(JUtilities.getString(crs, "READUSERID"));
        voExit.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
        voExit.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
        voExit.setSyndossierflag(JUtilities.getString(crs, "SYNDOSSIERFLAG"));
        voExit.setIswrite(JUtilities.getString(crs, "ISWRITE"));
        voExit.setFreemuchdept(JUtilities.getString(crs, "FREEMUCHDEPT"));
        voExit.setZhubandept(JUtilities.getString(crs, "ZHUBANDEPT"));
        voExit.setWriteuserid(JUtilities.getString(crs, "WRITEUSERID"));
        voExit.setDoback(JUtilities.getString(crs, "DOBACK"));
        voExit.setDeptshunxu(JUtilities.getString(crs, "DEPTSHUNXU"));
        voExit.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
        voExit.setFreeonlydept(JUtilities.getString(crs, "FREEONLYDEPT"));
        voExit.setPremailuserid(JUtilities.getString(crs, "PREMAILUSERID"));
        voExit.setSubflowtag(JUtilities.getString(crs, "SUBFLOWTAG"));
        voExit.setContenttemp(JUtilities.getString(crs, "CONTENTTEMP"));
        voExit.setFirstusertime(JUtilities.getString(crs, "FIRSTUSERTIME"));
        voExit.setSignid(JUtilities.getString(crs, "SIGNID"));
        voExit.setWorkflowinfoid(JUtilities.getString(crs, "WORKFLOWINFOID"));
        voExit.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
        voExit.setSigntemp(JUtilities.getString(crs, "SIGNTEMP"));
        voExit.setNextcomtime(JUtilities.getString(crs, "NEXTCOMTIME"));
        voExit.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
        voExit.setSigncontent(JUtilities.getString(crs, "SIGNCONTENT"));
        voExit.setSubflownum(JUtilities.getString(crs, "SUBFLOWNUM"));
        voExit.setSuper(JUtilities.getString(crs, "SUPER"));
        voExit.setWflevedeptuser(JUtilities.getString(crs, "WFLEVEDEPTUSER"));
        voExit.setAccredituserdept(JUtilities.getString(crs, "ACCREDITUSERDEPT"));
        voExit.setStattag(JUtilities.getString(crs, "STATTAG"));
        voExit.setPremailtime(JUtilities.getString(crs, "PREMAILTIME"));
        voExit.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
        voExit.setAccreditdate(JUtilities.getString(crs, "ACCREDITDATE"));
        voExit.setExaminedept(JUtilities.getString(crs, "EXAMINEDEPT"));
        voExit.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
        voExit.setTitle(JUtilities.getString(crs, "TITLE"));
        voExit.setContent(JUtilities.getString(crs, "CONTENT"));
        voExit.setFirstexamineuser(JUtilities.getString(crs, "FIRSTEXAMINEUSER"));
        voExit.setPremaildeptid(JUtilities.getString(crs, "PREMAILDEPTID"));
        voExit.setOthercontent(JUtilities.getString(crs, "OTHERCONTENT"));
        voExit.setRecordid(JUtilities.getString(crs, "RECORDID"));
        voExit.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
        voExit.setSigntag(JUtilities.getString(crs, "SIGNTAG"));
        voExit.setFirstuserid(JUtilities.getString(crs, "FIRSTUSERID"));
        voExit.setFlowcourse(JUtilities.getString(crs, "FLOWCOURSE"));
        voExit.setExaminetime(JUtilities.getString(crs, "EXAMINETIME"));
        voExit.setDoman(JUtilities.getString(crs, "DOMAN"));
        voExit.setSubiswrite(JUtilities.getString(crs, "SUBISWRITE"));
        voExit.setFirstwflevelid(JUtilities.getString(crs, "FIRSTWFLEVELID"));
        voExit.setWfleveList(JUtilities.getString(crs, "WFLEVE_LIST"));
        voExit.setStartfreewfleveid(JUtilities.getString(crs, "STARTFREEWFLEVEID"));
        voExit.setAccredituserid(JUtilities.getString(crs, "ACCREDITUSERID"));
        voExit.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
        voExit.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
        voExit.setWflevelids(JUtilities.getString(crs, "WFLEVELIDS"));
        voExit.setDocid(JUtilities.getString(crs, "DOCID"));
        voExit.setSysId(JUtilities.getString(crs, "SYS_ID"));
        // Added only after the whole row has been copied into the VO.
        vecFind.add(voExit);
      }
      crs.close();

    }
    catch (Exception e)
    {
    }
    // Empty when nothing matched or the query failed at once, and shorter than the match set when
    // a later row failed.
    return vecFind;
  }


  /**
   * Runs the caller's SQL as it is, but reads each row by the FLOW_WORKFLOWINFO column names.
   * Unlike the map-based single-row finders, it returns null when the query yields no rows or
   * fails before the first row is reached, so callers must check for null before using the result.
   */
  public FlowWorkflowinfoVO findOnlyOne(String strSqlSelect)
  {
    // strSqlSelect goes to DBTool as written; nothing here adds the table name, conditions or
    // quoting, so the caller writes the whole statement.
    sun.jdbc.rowset.CachedRowSet crs = dbtool.querySql(this.dbSource,strSqlSelect);
    // Starting at null lets a caller tell "no match" from "match", which the map-based single-row
    // finders do not.
    FlowWorkflowinfoVO voExit = null;
    try
    {
      // Every row is still read: with several matches each pass replaces voExit with a new VO, so
      // the last row is returned and the earlier ones are discarded.
      while (crs.next())
      {
        // Allocated inside the loop, so if reading the first row throws, voExit is a non-null VO
        // holding only the columns read before the failure.
        voExit = new FlowWorkflowinfoVO();
        voExit.setPrewflevelid(JUtilities.getString(crs, "PREWFLEVELID"));
        voExit.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
        voExit.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
        voExit.setReaduserid(JUtilities.getString(crs, "READUSERID"));
        voExit.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
        voExit.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
        voExit.setSyndossierflag(JUtilities.getString(crs, "SYNDOSSIERFLAG"));
        voExit.setIswrite(JUtilities.getString(crs, "ISWRITE"));
        voExit.setFreemuchdept(JUtilities.getString(crs, "FREEMUCHDEPT"));
        voExit.setZhubandept(JUtilities.getString(crs, "ZHUBANDEPT"));
        voExit.setWriteuserid(JUtilities.getString(crs, "WRITEUSERID"));
        voExit.setDoback(JUtilities.getString(crs, "DOBACK"));
        voExit.setDeptshunxu(JUtilities.getString(crs, "DEPTSHUNXU"));
        voExit.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
        voExit.setFreeonlydept(JUtilities.getString(crs, "FREEONLYDEPT"));
        voExit.setPremailuserid(JUtilities.getString(crs, "PREMAILUSERID"));
        voExit.setSubflowtag(JUtilities.getString(crs, "SUBFLOWTAG"));
        voExit.setContenttemp(JUtilities.getString(crs, "CONTENTTEMP"));
        voExit.setFirstusertime(JUtilities.getString(crs, "FIRSTUSERTIME"));
        voExit.setSignid(JUtilities.getString(crs, "SIGNID"));
        voExit.setWorkflowinfoid(JUtilities.getString(crs, "WORKFLOWINFOID"));
        voExit.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
        voExit.setSigntemp(JUtilities.getString(crs, "SIGNTEMP"));
        voExit.setNextcomtime(JUtilities.getString(crs, "NEXTCOMTIME"));
        voExit.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
        voExit.setSigncontent(JUtilities.getString(crs, "SIGNCONTENT"));
        voExit.setSubflownum(JUtilities.getString(crs, "SUBFLOWNUM"));
        voExit.setSuper(JUtilities.getString(crs, "SUPER"));
        voExit.setWflevedeptuser(JUtilities.getString(crs, "WFLEVEDEPTUSER"));
        voExit.setAccredituserdept(JUtilities.getString(crs, "ACCREDITUSERDEPT"));
        voExit.setStattag(JUtilities.getString(crs, "STATTAG"));
        voExit.setPremailtime(JUtilities.getString(crs, "PREMAILTIME"));
        voExit.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
        voExit.setAccreditdate(JUtilities.getString(crs, "ACCREDITDATE"));
        voExit.setExaminedept(JUtilities.getString(crs, "EXAMINEDEPT"));
        voExit.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
        voExit.setTitle(JUtilities.getString(crs, "TITLE"));
        voExit.setContent(JUtilities.getString(crs, "CONTENT"));
        voExit.setFirstexamineuser(JUtilities.getString(crs, "FIRSTEXAMINEUSER"));
        voExit.setPremaildeptid(JUtilities.getString(crs, "PREMAILDEPTID"));
        voExit.setOthercontent(JUtilities.getString(crs, "OTHERCONTENT"));
        voExit.setRecordid(JUtilities.getString(crs, "RECORDID"));
        voExit.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
        voExit.setSigntag(JUtilities.getString(crs, "SIGNTAG"));
        voExit.setFirstuserid(JUtilities.getString(crs, "FIRSTUSERID"));
        voExit.setFlowcourse(JUtilities.getString(crs, "FLOWCOURSE"));
        voExit.setExaminetime(JUtilities.getString(crs, "EXAMINETIME"));
        voExit.setDoman(JUtilities.getString(crs, "DOMAN"));
        voExit.setSubiswrite(JUtilities.getString(crs, "SUBISWRITE"));
        voExit.setFirstwflevelid(JUtilities.getString(crs, "FIRSTWFLEVELID"));
        voExit.setWfleveList(JUtilities.getString(crs, "WFLEVE_LIST"));
        voExit.setStartfreewfleveid(JUtilities.getString(crs, "STARTFREEWFLEVEID"));
        voExit.setAccredituserid(JUtilities.getString(crs, "ACCREDITUSERID"));
        voExit.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
        voExit.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
        voExit.setWflevelids(JUtilities.getString(crs, "WFLEVELIDS"));
        voExit.setDocid(JUtilities.getString(crs, "DOCID"));
        voExit.setSysId(JUtilities.getString(crs, "SYS_ID"));
      }
      // Not reached after an exception.
      crs.close();
    }
    catch (Exception e)
    {
    }
    // Null, a fully read last row, or a partly read row after a swallowed failure; the last two
    // cases look the same to the caller.
    return voExit;
  }



  /**
   * The list version of findOnlyOne: runs the caller's SQL as given and maps each row into a new
   * VO. The returned Vector is never null; it is empty when nothing matches or when the query
   * fails before the first row.
   */
  public Vector findAll(String strSqlSelect)
  {
    // Returned even when the query fails, so callers get an empty Vector instead of null.
    Vector vecExit = new Vector();
    // As with findOnlyOne, the statement is passed unchanged and the row set is read by the
    // FLOW_WORKFLOWINFO column names.
    sun.jdbc.rowset.CachedRowSet crs = dbtool.querySql(this.dbSource,strSqlSelect);
    try
    {
      // Every row is mapped, and the Vector keeps the order in which the row set yields them, so
      // any ORDER BY in strSqlSelect carries through.
      while (crs.next())
      {
        FlowWorkflowinfoVO voExit = new FlowWorkflowinfoVO();
        voExit.setPrewflevelid(JUtilities.getString(crs, "PREWFLEVELID"));
        voExit.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
        voExit.setExaminetag(JUtilities.getString(crs, "EXAMINETAG"));
        voExit.setReaduserid(JUtilities.getString(crs, "READUSERID"));
        voExit.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
        voExit.setStartexamine(JUtilities.getString(crs, "STARTEXAMINE"));
        voExit.setSyndossierflag(JUtilities.getString(crs, "SYNDOSSIERFLAG"));
        voExit.setIswrite(JUtilities.getString(crs, "ISWRITE"));
        voExit.setFreemuchdept(JUtilities.getString(crs, "FREEMUCHDEPT"));
        voExit.setZhubandept(JUtilities.getString(crs, "ZHUBANDEPT"));
        voExit.setWriteuserid(JUtilities.getString(crs, "WRITEUSERID"));
        voExit.setDoback(JUtilities.getString(crs, "DOBACK"));
        voExit.setDeptshunxu(JUtilities.getString(crs, "DEPTSHUNXU"));
        voExit.setFreeflag(JUtilities.getString(crs, "FREEFLAG"));
        voExit.setFreeonlydept(JUtilities.getString(crs, "FREEONLYDEPT"));
        voExit.setPremailuserid(JUtilities.getString(crs, "PREMAILUSERID"));
        voExit.setSubflowtag(JUtilities.getString(crs, "SUBFLOWTAG"));
        voExit.setContenttemp(JUtilities.getString(crs, "CONTENTTEMP"));
        voExit.setFirstusertime(JUtilities.getString(crs, "FIRSTUSERTIME"));
        voExit.setSignid(JUtilities.getString(crs, "SIGNID"));
        voExit.setWorkflowinfoid(JUtilities.getString(crs, "WORKFLOWINFOID"));
        voExit.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
        voExit.setSigntemp(JUtilities.getString(crs, "SIGNTEMP"));
        voExit.setNextcomtime(JUtilities.getString(crs, "NEXTCOMTIME"));
        voExit.setSuperfiletype(JUtilities.getString(crs, "SUPERFILETYPE"));
        voExit.setSigncontent(JUtilities.getString(crs, "SIGNCONTENT"));
        voExit.setSubflownum(JUtilities.getString(crs, "SUBFLOWNUM"));
        voExit.setSuper(JUtilities.getString(crs, "SUPER"));
        voExit.setWflevedeptuser(JUtilities.getString(crs, "WFLEVEDEPTUSER"));
        voExit.setAccredituserdept(JUtilities.getString(crs, "ACCREDITUSERDEPT"));
        voExit.setStattag(JUtilities.getString(crs, "STATTAG"));
        voExit.setPremailtime(JUtilities.getString(crs, "PREMAILTIME"));
        voExit.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
        voExit.setAccreditdate(JUtilities.getString(crs, "ACCREDITDATE"));
        voExit.setExaminedept(JUtilities.getString(crs, "EXAMINEDEPT"));
        voExit.setUniqueid(JUtilities.getString(crs, "UNIQUEID"));
        voExit.setTitle(JUtilities.getString(crs, "TITLE"));
        voExit.setContent(JUtilities.getString(crs, "CONTENT"));
        voExit.setFirstexamineuser(JUtilities.getString(crs, "FIRSTEXAMINEUSER"));
        voExit.setPremaildeptid(JUtilities.getString(crs, "PREMAILDEPTID"));
        voExit.setOthercontent(JUtilities.getString(crs, "OTHERCONTENT"));
        voExit.setRecordid(JUtilities.getString(crs, "RECORDID"));
        voExit.setWflevelid(JUtilities.getString(crs, "WFLEVELID"));
        voExit.setSigntag(JUtilities.getString(crs, "SIGNTAG"));
        voExit.setFirstuserid(JUtilities.getString(crs, "FIRSTUSERID"));
        voExit.setFlowcourse(JUtilities.getString(crs, "FLOWCOURSE"));
        voExit.setExaminetime(JUtilities.getString(crs, "EXAMINETIME"));
        voExit.setDoman(JUtilities.getString(crs, "DOMAN"));
        voExit.setSubiswrite(JUtilities.getString(crs, "SUBISWRITE"));
        voExit.setFirstwflevelid(JUtilities.getString(crs, "FIRSTWFLEVELID"));
        voExit.setWfleveList(JUtilities.getString(crs, "WFLEVE_LIST"));
        voExit.setStartfreewfleveid(JUtilities.getString(crs, "STARTFREEWFLEVEID"));
        voExit.setAccredituserid(JUtilities.getString(crs, "ACCREDITUSERID"));
        voExit.setFreedeptuser(JUtilities.getString(crs, "FREEDEPTUSER"));
        voExit.setSuperworkflow(JUtilities.getString(crs, "SUPERWORKFLOW"));
        voExit.setWflevelids(JUtilities.getString(crs, "WFLEVELIDS"));
        voExit.setDocid(JUtilities.getString(crs, "DOCID"));
        voExit.setSysId(JUtilities.getString(crs, "SYS_ID"));
        // The VO joins the Vector only after all its columns were read: for rows 1 to 4 with a
        // failure on row 3, the Vector holds rows 1 and 2.
        vecExit.add(voExit);
      }
      crs.close();
    }
    catch (Exception e)
    {
    }
    return vecExit;
  }



  /**
   * Turns each VO in vec into an UPDATE statement for FLOW_WORKFLOWINFO with
   * MakeSql.ProduceUpdateSql, passing the same whereFields, where and needFields for every
   * element, and runs the whole list in one DBTool.executeSql call whose boolean is returned.
   * Every element must be a FlowWorkflowinfoVO: any other type throws ClassCastException out of
   * this method before any SQL runs, because the cast is outside any try.
   */
  public boolean Update(Vector vec,Hashtable whereFields,String where
                           , String[] needFields)
  {
    // One VO is reused for all elements, and copyFrom loads each element into it, so the maps are
    // built from this working VO and not from the elements themselves.
    FlowWorkflowinfoVO vo = new FlowWorkflowinfoVO();
    // Collects the generated SQL strings in element order; three VOs in vec give three strings
    // here.
    Vector vec2 = new Vector();
    // vec must not be null, since vec.size() would throw NullPointerException outside any try. An
    // empty vec leaves vec2 empty and still calls executeSql with it, and DBTool decides what that
    // returns.
    for (int i = 0; i < vec.size(); i++)
    {
      vo.copyFrom((FlowWorkflowinfoVO) vec.elementAt(i));
      // A new map per element, so keys put for one VO cannot carry over into the next element's
      // statement.
      Hashtable hash2 = new Hashtable();
      // For a VO whose getters return null for everything except TITLE and STATTAG, hash2 ends up
      // with exactly those two keys after the 58 calls.
      hashPut(hash2, "PREWFLEVELID", vo.getPrewflevelid());
      hashPut(hash2, "FILETYPEID", vo.getFiletypeid());
      hashPut(hash2, "EXAMINETAG", vo.getExaminetag());
      hashPut(hash2, "READUSERID", vo.getReaduserid());
      hashPut(hash2, "SIGNTIME", vo.getSigntime());
      hashPut(hash2, "STARTEXAMINE", vo.getStartexamine());
      hashPut(hash2, "SYNDOSSIERFLAG", vo.getSyndossierflag());
      hashPut(hash2, "ISWRITE", vo.getIswrite());
      hashPut(hash2, "FREEMUCHDEPT", vo.getFreemuchdept());
      hashPut(hash2, "ZHUBANDEPT", vo.getZhubandept());
      hashPut(hash2, "WRITEUSERID", vo.getWriteuserid());
      hashPut(hash2, "DOBACK", vo.getDoback());
      hashPut(hash2, "DEPTSHUNXU", vo.getDeptshunxu());
      hashPut(hash2, "FREEFLAG", vo.getFreeflag());
      hashPut(hash2, "FREEONLYDEPT", vo.getFreeonlydept());
      hashPut(hash2, "PREMAILUSERID", vo.getPremailuserid());
      hashPut(hash2, "SUBFLOWTAG", vo.getSubflowtag());
      hashPut(hash2, "CONTENTTEMP", vo.getContenttemp());
      hashPut(hash2, "FIRSTUSERTIME", vo.getFirstusertime());
      hashPut(hash2, "SIGNID", vo.getSignid());
      hashPut(hash2, "WORKFLOWINFOID", vo.getWorkflowinfoid());
      hashPut(hash2, "WORKFLOWID", vo.getWorkflowid());
      hashPut(hash2, "SIGNTEMP", vo.getSigntemp());
      hashPut(hash2, "NEXTCOMTIME", vo.getNextcomtime());
      hashPut(hash2, "SUPERFILETYPE", vo.getSuperfiletype());
      hashPut(hash2, "SIGNCONTENT", vo.getSigncontent());
      hashPut(hash2, "SUBFLOWNUM", vo.getSubflownum());
      hashPut(hash2, "SUPER", vo.getSuper());
      hashPut(hash2, "WFLEVEDEPTUSER", vo.getWflevedeptuser());
      hashPut(hash2, "ACCREDITUSERDEPT", vo.getAccredituserdept());
      hashPut(hash2, "STATTAG", vo.getStattag());
      hashPut(hash2, "PREMAILTIME", vo.getPremailtime());
      hashPut(hash2, "FILETYPENAME", vo.getFiletypename());
      hashPut(hash2, "ACCREDITDATE", vo.getAccreditdate());
      hashPut(hash2, "EXAMINEDEPT", vo.getExaminedept());
      hashPut(hash2, "UNIQUEID", vo.getUniqueid());
      hashPut(hash2, "TITLE", vo.getTitle());
      hashPut(hash2, "CONTENT", vo.getContent());
      hashPut(hash2, "FIRSTEXAMINEUSER", vo.getFirstexamineuser());
      hashPut(hash2, "PREMAILDEPTID", vo.getPremaildeptid());
      hashPut(hash2, "OTHERCONTENT", vo.getOthercontent());
      hashPut(hash2, "RECORDID", vo.getRecordid());
      hashPut(hash2, "WFLEVELID", vo.getWflevelid());
      hashPut(hash2, "SIGNTAG", vo.getSigntag());
      hashPut(hash2, "FIRSTUSERID", vo.getFirstuserid());
      hashPut(hash2, "FLOWCOURSE", vo.getFlowcourse());
      hashPut(hash2, "EXAMINETIME", vo.getExaminetime());
      hashPut(hash2, "DOMAN", vo.getDoman());
      hashPut(hash2, "SUBISWRITE", vo.getSubiswrite());
      hashPut(hash2, "FIRSTWFLEVELID", vo.getFirstwflevelid());
      // The underscored keys WFLEVE_LIST and SYS_ID must stay in step with the names the finders
      // read, or written values would not read back into the same properties.
      hashPut(hash2, "WFLEVE_LIST", vo.getWfleveList());
      hashPut(hash2, "STARTFREEWFLEVEID", vo.getStartfreewfleveid());
      hashPut(hash2, "ACCREDITUSERID", vo.getAccredituserid());
      hashPut(hash2, "FREEDEPTUSER", vo.getFreedeptuser());
      hashPut(hash2, "SUPERWORKFLOW", vo.getSuperworkflow());
      hashPut(hash2, "WFLEVELIDS", vo.getWflevelids());
      hashPut(hash2, "DOCID", vo.getDocid());
      hashPut(hash2, "SYS_ID", vo.getSysId());
      String sSql = "";
      // whereFields and where are the same objects for every element; only hash2 changes from one
      // statement to the next.
      sSql = MakeSql.ProduceUpdateSql(
                  "FLOW_WORKFLOWINFO", hash2, needFields, whereFields, where);
      // Statements are only collected here; nothing reaches the database until the loop has built
      // all of them.
      vec2.add(sSql);
    
    }
    // All statements reach DBTool in a single call with the list. The if/else passes that boolean
    // through, so the result is true only when executeSql reports true.
    if (dbtool.executeSql(this.dbSource,vec2))
            return true;
    else
            return false;
  }

  /**
   * The same as the four-argument Update without needFields, using the four-argument
   * MakeSql.ProduceUpdateSql. The reused VO, the new map per element, the single batch call and
   * the ClassCastException on a non-VO element all apply here too.
   */
  public boolean Update(Vector vec,Hashtable whereFields,String where)
  {
    // Reused across elements, as in the four-argument Update.
    FlowWorkflowinfoVO vo = new FlowWorkflowinfoVO();
    Vector vec2 = new Vector();
    // vec must be non-null for the same reason as in the other Update: size() is called outside
    // any try.
    for (int i = 0; i < vec.size(); i++)
    {
      // copyFrom writes into the shared vo. The cast throws ClassCastException for an element of
      // another type, leaving this method without running any SQL.
      vo.copyFrom((FlowWorkflowinfoVO) vec.elementAt(i));
      Hashtable hash2 = new Hashtable();
      hashPut(hash2, "PREWFLEVELID", vo.getPrewflevelid());
      hashPut(hash2, "FILETYPEID", vo.getFiletypeid());
      hashPut(hash2, "EXAMINETAG", vo.getExaminetag());
      hashPut(hash2, "READUSERID", vo.getReaduserid());
      hashPut(hash2, "SIGNTIME", vo.getSigntime());
      hashPut(hash2, "STARTEXAMINE", vo.getStartexamine());
      hashPut(hash2, "SYNDOSSIERFLAG", vo.getSyndossierflag());
      hashPut(hash2, "ISWRITE", vo.getIswrite());
      hashPut(hash2, "FREEMUCHDEPT", vo.getFreemuchdept());
      hashPut(hash2, "ZHUBANDEPT", vo.getZhubandept());
      hashPut(hash2, "WRITEUSERID", vo.getWriteuserid());
      hashPut(hash2, "DOBACK", vo.getDoback());
      hashPut(hash2, "DEPTSHUNXU", vo.getDeptshunxu());
      hashPut(hash2, "FREEFLAG", vo.getFreeflag());
      hashPut(hash2, "FREEONLYDEPT", vo.getFreeonlydept());
      hashPut(hash2, "PREMAILUSERID", vo.getPremailuserid());
      hashPut(hash2, "SUBFLOWTAG", vo.getSubflowtag());
      hashPut(hash2, "CONTENTTEMP", vo.getContenttemp());
      hashPut(hash2, "FIRSTUSERTIME", vo.getFirstusertime());
      hashPut(hash2, "SIGNID", vo.getSignid());
      hashPut(hash2, "WORKFLOWINFOID", vo.getWorkflowinfoid());
      hashPut(hash2, "WORKFLOWID", vo.getWorkflowid());
      hashPut(hash2, "SIGNTEMP", vo.getSigntemp());
      hashPut(hash2, "NEXTCOMTIME", vo.getNextcomtime());
      hashPut(hash2, "SUPERFILETYPE", vo.getSuperfiletype());
      hashPut(hash2, "SIGNCONTENT", vo.getSigncontent());
      hashPut(hash2, "SUBFLOWNUM", vo.getSubflownum());
      hashPut(hash2, "SUPER", vo.getSuper());
      hashPut(hash2, "WFLEVEDEPTUSER", vo.getWflevedeptuser());
      hashPut(hash2, "ACCREDITUSERDEPT", vo.getAccredituserdept());
      hashPut(hash2, "STATTAG", vo.getStattag());
      hashPut(hash2, "PREMAILTIME", vo.getPremailtime());
      hashPut(hash2, "FILETYPENAME", vo.getFiletypename());
      hashPut(hash2, "ACCREDITDATE", vo.getAccreditdate());
      hashPut(hash2, "EXAMINEDEPT", vo.getExaminedept());
      hashPut(hash2, "UNIQUEID", vo.getUniqueid());
      hashPut(hash2, "TITLE", vo.getTitle());
      hashPut(hash2, "CONTENT", vo.getContent());
      hashPut(hash2, "FIRSTEXAMINEUSER", vo.getFirstexamineuser());
      hashPut(hash2, "PREMAILDEPTID", vo.getPremaildeptid());
      hashPut(hash2, "OTHERCONTENT", vo.getOthercontent());
      hashPut(hash2, "RECORDID", vo.getRecordid());
      hashPut(hash2, "WFLEVELID", vo.getWflevelid());
      hashPut(hash2, "SIGNTAG", vo.getSigntag());
      hashPut(hash2, "FIRSTUSERID", vo.getFirstuserid());
      hashPut(hash2, "FLOWCOURSE", vo.getFlowcourse());
      hashPut(hash2, "EXAMINETIME", vo.getExaminetime());
      hashPut(hash2, "DOMAN", vo.getDoman());
      hashPut(hash2, "SUBISWRITE", vo.getSubiswrite());
      hashPut(hash2, "FIRSTWFLEVELID", vo.getFirstwflevelid());
      hashPut(hash2, "WFLEVE_LIST", vo.getWfleveList());
      hashPut(hash2, "STARTFREEWFLEVEID", vo.getStartfreewfleveid());
      hashPut(hash2, "ACCREDITUSERID", vo.getAccredituserid());
      hashPut(hash2, "FREEDEPTUSER", vo.getFreedeptuser());
      hashPut(hash2, "SUPERWORKFLOW", vo.getSuperworkflow());
      hashPut(hash2, "WFLEVELIDS", vo.getWflevelids());
      hashPut(hash2, "DOCID", vo.getDocid());
      hashPut(hash2, "SYS_ID", vo.getSysId());
      String sSql = "";
      // Only hash2 varies per element; the table, whereFields and where stay fixed for the whole
      // call.
      sSql = MakeSql.ProduceUpdateSql(
                  "FLOW_WORKFLOWINFO", hash2, whereFields, where);
      vec2.add(sSql);
    
    }
    // Passes DBTool's result for the whole list through unchanged.
    if (dbtool.executeSql(this.dbSource,vec2))
            return true;
    else
            return false;
  }




  /**
   * Builds one INSERT per VO with MakeSql.ProduceInsertSql(table, map, needFields), submits them
   * all in one executeSql call and returns its boolean. As in Update, an element that is not a
   * FlowWorkflowinfoVO throws ClassCastException before any SQL runs, and null properties are left
   * out of each map.
   */
  public boolean insert(Vector vec, String[] needFields)
  {
    FlowWorkflowinfoVO vo = new FlowWorkflowinfoVO();
    Vector vec2 = new Vector();
    // A null vec throws at size(), outside any try; an empty one sends an empty list to
    // executeSql.
    for (int i = 0; i < vec.size(); i++)
    {
      // The shared vo is overwritten for each element; two VOs in vec give two INSERT strings in
      // vec2, in the same order.
      vo.copyFrom((FlowWorkflowinfoVO) vec.elementAt(i));
      Hashtable hash2 = new Hashtable();
      hashPut(hash2, "PREWFLEVELID", vo.getPrewflevelid());
      hashPut(hash2, "FILETYPEID", vo.getFiletypeid());
      hashPut(hash2, "EXAMINETAG", vo.getExaminetag());
      hashPut(hash2, "READUSERID", vo.getReaduserid());
      hashPut(hash2, "SIGNTIME", vo.getSigntime());
      hashPut(hash2, "STARTEXAMINE", vo.getStartexamine());
      hashPut(hash2, "SYNDOSSIERFLAG", vo.getSyndossierflag());
      hashPut(hash2, "ISWRITE", vo.getIswrite());
      hashPut(hash2, "FREEMUCHDEPT", vo.getFreemuchdept());
      hashPut(hash2, "ZHUBANDEPT", vo.getZhubandept());
      hashPut(hash2, "WRITEUSERID", vo.getWriteuserid());
      hashPut(hash2, "DOBACK", vo.getDoback());
      hashPut(hash2, "DEPTSHUNXU", vo.getDeptshunxu());
      hashPut(hash2, "FREEFLAG", vo.getFreeflag());
      hashPut(hash2, "FREEONLYDEPT", vo.getFreeonlydept());
      hashPut(hash2, "PREMAILUSERID", vo.getPremailuserid());
      hashPut(hash2, "SUBFLOWTAG", vo.getSubflowtag());
      hashPut(hash2, "CONTENTTEMP", vo.getContenttemp());
      hashPut(hash2, "FIRSTUSERTIME", vo.getFirstusertime());
      hashPut(hash2, "SIGNID", vo.getSignid());
      hashPut(hash2, "WORKFLOWINFOID", vo.getWorkflowinfoid());
      hashPut(hash2, "WORKFLOWID", vo.getWorkflowid());
      hashPut(hash2, "SIGNTEMP", vo.getSigntemp());
      hashPut(hash2, "NEXTCOMTIME", vo.getNextcomtime());
      hashPut(hash2, "SUPERFILETYPE", vo.getSuperfiletype());
      hashPut(hash2, "SIGNCONTENT", vo.getSigncontent());
      hashPut(hash2, "SUBFLOWNUM", vo.getSubflownum());
      hashPut(hash2, "SUPER", vo.getSuper());
      hashPut(hash2, "WFLEVEDEPTUSER", vo.getWflevedeptuser());
      hashPut(hash2, "ACCREDITUSERDEPT", vo.getAccredituserdept());
      hashPut(hash2, "STATTAG", vo.getStattag());
      hashPut(hash2, "PREMAILTIME", vo.getPremailtime());
      hashPut(hash2, "FILETYPENAME", vo.getFiletypename());
      hashPut(hash2, "ACCREDITDATE", vo.getAccreditdate());
      hashPut(hash2, "EXAMINEDEPT", vo.getExaminedept());
      hashPut(hash2, "UNIQUEID", vo.getUniqueid());
      hashPut(hash2, "TITLE", vo.getTitle());
      hashPut(hash2, "CONTENT", vo.getContent());
      hashPut(hash2, "FIRSTEXAMINEUSER", vo.getFirstexamineuser());
      hashPut(hash2, "PREMAILDEPTID", vo.getPremaildeptid());
      hashPut(hash2, "OTHERCONTENT", vo.getOthercontent());
      hashPut(hash2, "RECORDID", vo.getRecordid());
      hashPut(hash2, "WFLEVELID", vo.getWflevelid());
      hashPut(hash2, "SIGNTAG", vo.getSigntag());
      hashPut(hash2, "FIRSTUSERID", vo.getFirstuserid());
      hashPut(hash2, "FLOWCOURSE", vo.getFlowcourse());
      hashPut(hash2, "EXAMINETIME", vo.getExaminetime());
      hashPut(hash2, "DOMAN", vo.getDoman());
      hashPut(hash2, "SUBISWRITE", vo.getSubiswrite());
      hashPut(hash2, "FIRSTWFLEVELID", vo.getFirstwflevelid());
      hashPut(hash2, "WFLEVE_LIST", vo.getWfleveList());
      hashPut(hash2, "STARTFREEWFLEVEID", vo.getStartfreewfleveid());
      hashPut(hash2, "ACCREDITUSERID", vo.getAccredituserid());
      hashPut(hash2, "FREEDEPTUSER", vo.getFreedeptuser());
      hashPut(hash2, "SUPERWORKFLOW", vo.getSuperworkflow());
      hashPut(hash2, "WFLEVELIDS", vo.getWflevelids());
      hashPut(hash2, "DOCID", vo.getDocid());
      hashPut(hash2, "SYS_ID", vo.getSysId());
      String sSql = "";
      // This overload takes the table, the map and needFields; the insert without a column list
      // uses another MakeSql overload that also receives the data-source name.
      sSql = MakeSql.ProduceInsertSql("FLOW_WORKFLOWINFO", hash2, needFields);
      vec2.add(sSql);
    }
    // The result is whatever DBTool reports for the whole list.
    if (dbtool.executeSql(this.dbSource,vec2))
        return true;
    else
        return false;
  }

  /**
   * Batch insert without a column list: each VO becomes an INSERT through
   * MakeSql.ProduceInsertSql(dbSource, table, map), and the list runs in one executeSql call whose
   * boolean is returned.
   */
  public boolean insert(Vector vec)
  {
    // Reused for every element; only the map is rebuilt per element.
    FlowWorkflowinfoVO vo = new FlowWorkflowinfoVO();
    Vector vec2 = new Vector();
    for (int i = 0; i < vec.size(); i++)
    {
      // As in the other batch writers, each element is cast, so an element of another type throws
      // before the database is reached.
      vo.copyFrom((FlowWorkflowinfoVO) vec.elementAt(i));
      Hashtable hash2 = new Hashtable();
      hashPut(hash2, "PREWFLEVELID", vo.getPrewflevelid());
      hashPut(hash2, "FILETYPEID", vo.getFiletypeid());
      hashPut(hash2, "EXAMINETAG", vo.getExaminetag());
      hashPut(hash2, "READUSERID", vo.getReaduserid());
      hashPut(hash2, "SIGNTIME", vo.getSigntime());
      hashPut(hash2, "STARTEXAMINE", vo.getStartexamine());
      hashPut(hash2, "SYNDOSSIERFLAG", vo.getSyndossierflag());
      hashPut(hash2, "ISWRITE", vo.getIswrite());
      hashPut(hash2, "FREEMUCHDEPT", vo.getFreemuchdept());
      hashPut(hash2, "ZHUBANDEPT", vo.getZhubandept());
      hashPut(hash2, "WRITEUSERID", vo.getWriteuserid());
      hashPut(hash2, "DOBACK", vo.getDoback());
      hashPut(hash2, "DEPTSHUNXU", vo.getDeptshunxu());
      hashPut(hash2, "FREEFLAG", vo.getFreeflag());
      hashPut(hash2, "FREEONLYDEPT", vo.getFreeonlydept());
      hashPut(hash2, "PREMAILUSERID", vo.getPremailuserid());
      hashPut(hash2, "SUBFLOWTAG", vo.getSubflowtag());
      hashPut(hash2, "CONTENTTEMP", vo.getContenttemp());
      hashPut(hash2, "FIRSTUSERTIME", vo.getFirstusertime());
      hashPut(hash2, "SIGNID", vo.getSignid());
      hashPut(hash2, "WORKFLOWINFOID", vo.getWorkflowinfoid());
      hashPut(hash2, "WORKFLOWID", vo.getWorkflowid());
      hashPut(hash2, "SIGNTEMP", vo.getSigntemp());
      hashPut(hash2, "NEXTCOMTIME", vo.getNextcomtime());
      hashPut(hash2, "SUPERFILETYPE", vo.getSuperfiletype());
      hashPut(hash2, "SIGNCONTENT", vo.getSigncontent());
      hashPut(hash2, "SUBFLOWNUM", vo.getSubflownum());
      hashPut(hash2, "SUPER", vo.getSuper());
      hashPut(hash2, "WFLEVEDEPTUSER", vo.getWflevedeptuser());
      hashPut(hash2, "ACCREDITUSERDEPT", vo.getAccredituserdept());
      hashPut(hash2, "STATTAG", vo.getStattag());
      hashPut(hash2, "PREMAILTIME", vo.getPremailtime());
      hashPut(hash2, "FILETYPENAME", vo.getFiletypename());
      hashPut(hash2, "ACCREDITDATE", vo.getAccreditdate());
      hashPut(hash2, "EXAMINEDEPT", vo.getExaminedept());
      hashPut(hash2, "UNIQUEID", vo.getUniqueid());
      hashPut(hash2, "TITLE", vo.getTitle());
      hashPut(hash2, "CONTENT", vo.getContent());
      hashPut(hash2, "FIRSTEXAMINEUSER", vo.getFirstexamineuser());
      hashPut(hash2, "PREMAILDEPTID", vo.getPremaildeptid());
      hashPut(hash2, "OTHERCONTENT", vo.getOthercontent());
      hashPut(hash2, "RECORDID", vo.getRecordid());
      hashPut(hash2, "WFLEVELID", vo.getWflevelid());
      hashPut(hash2, "SIGNTAG", vo.getSigntag());
      hashPut(hash2, "FIRSTUSERID", vo.getFirstuserid());
      hashPut(hash2, "FLOWCOURSE", vo.getFlowcourse());
      hashPut(hash2, "EXAMINETIME", vo.getExaminetime());
      hashPut(hash2, "DOMAN", vo.getDoman());
      hashPut(hash2, "SUBISWRITE", vo.getSubiswrite());
      hashPut(hash2, "FIRSTWFLEVELID", vo.getFirstwflevelid());
      hashPut(hash2, "WFLEVE_LIST", vo.getWfleveList());
      hashPut(hash2, "STARTFREEWFLEVEID", vo.getStartfreewfleveid());
      hashPut(hash2, "ACCREDITUSERID", vo.getAccredituserid());
      hashPut(hash2, "FREEDEPTUSER", vo.getFreedeptuser());
      hashPut(hash2, "SUPERWORKFLOW", vo.getSuperworkflow());
      hashPut(hash2, "WFLEVELIDS", vo.getWflevelids());
      hashPut(hash2, "DOCID", vo.getDocid());
      hashPut(hash2, "SYS_ID", vo.getSysId());
      String sSql = "";
      // Unlike the needFields overload, this ProduceInsertSql call also gets this.dbSource, so the
      // SQL text may depend on the data source if MakeSql uses that name.
      sSql = MakeSql.ProduceInsertSql(this.dbSource,"FLOW_WORKFLOWINFO", hash2);
      vec2.add(sSql);
    }
    // One executeSql call for the whole list; its boolean is returned as it is.
    if (dbtool.executeSql(this.dbSource,vec2))
        return true;
    else
        return false;
  }





  /**
   * Inserts a single VO and returns the String from DBTool.executeSql(dbSource, sql, false) rather
   * than a boolean; DBTool defines what that String holds and what the false argument selects. The
   * parameter is typed Object but is cast to FlowWorkflowinfoVO, so any other type throws
   * ClassCastException.
   */
  public String insert(Object vo, String[] needFields)
  {
    // A working copy: copyFrom loads the caller's VO into it, and the map is built from fvo.
    FlowWorkflowinfoVO fvo = new FlowWorkflowinfoVO();
    // The block that follows has no condition or loop; it only groups the statements, and every
    // path through it reaches the return.
    String sSql = "";
    {
      fvo.copyFrom((FlowWorkflowinfoVO) vo);
      Hashtable hash2 = new Hashtable();
      hashPut(hash2, "PREWFLEVELID", fvo.getPrewflevelid());
      hashPut(hash2, "FILETYPEID", fvo.getFiletypeid());
      hashPut(hash2, "EXAMINETAG", fvo.getExaminetag());
      hashPut(hash2, "READUSERID", fvo.getReaduserid());
      hashPut(hash2, "SIGNTIME", fvo.getSigntime());
      hashPut(hash2, "STARTEXAMINE", fvo.getStartexamine());
      hashPut(hash2, "SYNDOSSIERFLAG", fvo.getSyndossierflag());
      hashPut(hash2, "ISWRITE", fvo.getIswrite());
      hashPut(hash2, "FREEMUCHDEPT", fvo.getFreemuchdept());
      hashPut(hash2, "ZHUBANDEPT", fvo.getZhubandept());
      hashPut(hash2, "WRITEUSERID", fvo.getWriteuserid());
      hashPut(hash2, "DOBACK", fvo.getDoback());
      hashPut(hash2, "DEPTSHUNXU", fvo.getDeptshunxu());
      hashPut(hash2, "FREEFLAG", fvo.getFreeflag());
      hashPut(hash2, "FREEONLYDEPT", fvo.getFreeonlydept());
      hashPut(hash2, "PREMAILUSERID", fvo.getPremailuserid());
      hashPut(hash2, "SUBFLOWTAG", fvo.getSubflowtag());
      hashPut(hash2, "CONTENTTEMP", fvo.getContenttemp());
      hashPut(hash2, "FIRSTUSERTIME", fvo.getFirstusertime());
      hashPut(hash2, "SIGNID", fvo.getSignid());
      hashPut(hash2, "WORKFLOWINFOID", fvo.getWorkflowinfoid());
      hashPut(hash2, "WORKFLOWID", fvo.getWorkflowid());
      hashPut(hash2, "SIGNTEMP", fvo.getSigntemp());
      hashPut(hash2, "NEXTCOMTIME", fvo.getNextcomtime());
      hashPut(hash2, "SUPERFILETYPE", fvo.getSuperfiletype());
      hashPut(hash2, "SIGNCONTENT", fvo.getSigncontent());
      hashPut(hash2, "SUBFLOWNUM", fvo.getSubflownum());
      hashPut(hash2, "SUPER", fvo.getSuper());
      hashPut(hash2, "WFLEVEDEPTUSER", fvo.getWflevedeptuser());
      hashPut(hash2, "ACCREDITUSERDEPT", fvo.getAccredituserdept());
      hashPut(hash2, "STATTAG", fvo.getStattag());
      hashPut(hash2, "PREMAILTIME", fvo.getPremailtime());
      hashPut(hash2, "FILETYPENAME", fvo.getFiletypename());
      hashPut(hash2, "ACCREDITDATE", fvo.getAccreditdate());
      hashPut(hash2, "EXAMINEDEPT", fvo.getExaminedept());
      hashPut(hash2, "UNIQUEID", fvo.getUniqueid());
      hashPut(hash2, "TITLE", fvo.getTitle());
      hashPut(hash2, "CONTENT", fvo.getContent());
      hashPut(hash2, "FIRSTEXAMINEUSER", fvo.getFirstexamineuser());
      hashPut(hash2, "PREMAILDEPTID", fvo.getPremaildeptid());
      hashPut(hash2, "OTHERCONTENT", fvo.getOthercontent());
      hashPut(hash2, "RECORDID", fvo.getRecordid());
      hashPut(hash2, "WFLEVELID", fvo.getWflevelid());
      hashPut(hash2, "SIGNTAG", fvo.getSigntag());
      hashPut(hash2, "FIRSTUSERID", fvo.getFirstuserid());
      hashPut(hash2, "FLOWCOURSE", fvo.getFlowcourse());
      hashPut(hash2, "EXAMINETIME", fvo.getExaminetime());
      hashPut(hash2, "DOMAN", fvo.getDoman());
      hashPut(hash2, "SUBISWRITE", fvo.getSubiswrite());
      hashPut(hash2, "FIRSTWFLEVELID", fvo.getFirstwflevelid());
      hashPut(hash2, "WFLEVE_LIST", fvo.getWfleveList());
      hashPut(hash2, "STARTFREEWFLEVEID", fvo.getStartfreewfleveid());
      hashPut(hash2, "ACCREDITUSERID", fvo.getAccredituserid());
      hashPut(hash2, "FREEDEPTUSER", fvo.getFreedeptuser());
      hashPut(hash2, "SUPERWORKFLOW", fvo.getSuperworkflow());
      hashPut(hash2, "WFLEVELIDS", fvo.getWflevelids());
      hashPut(hash2, "DOCID", fvo.getDocid());
      hashPut(hash2, "SYS_ID", fvo.getSysId());
      // Builds the statement with the same MakeSql overload that the batch insert(vec, needFields)
      // uses for each element.
      sSql = MakeSql.ProduceInsertSql("FLOW_WORKFLOWINFO", hash2, needFields);
      // Runs at once as a single statement, through the String-returning form of executeSql rather
      // than the list form used by the batch writers.
      return dbtool.executeSql(this.dbSource,sSql,false);
    }
  }

  /**
   * Single-VO insert without a column list. It builds its INSERT the way insert(vec) does for each
   * element, with the data-source name passed to MakeSql, and returns DBTool's String result.
   */
  public String insert(Object vo)
  {
    FlowWorkflowinfoVO fvo = new FlowWorkflowinfoVO();
    String sSql = "";
    {
      // An argument of another type throws ClassCastException here, before any SQL is built.
      fvo.copyFrom((FlowWorkflowinfoVO) vo);
      Hashtable hash2 = new Hashtable();
      hashPut(hash2, "PREWFLEVELID", fvo.getPrewflevelid());
      hashPut(hash2, "FILETYPEID", fvo.getFiletypeid());
      hashPut(hash2, "EXAMINETAG", fvo.getExaminetag());
      hashPut(hash2, "READUSERID", fvo.getReaduserid());
      hashPut(hash2, "SIGNTIME", fvo.getSigntime());
      hashPut(hash2, "STARTEXAMINE", fvo.getStartexamine());
      hashPut(hash2, "SYNDOSSIERFLAG", fvo.getSyndossierflag());
      hashPut(hash2, "ISWRITE", fvo.getIswrite());
      hashPut(hash2, "FREEMUCHDEPT", fvo.getFreemuchdept());
      hashPut(hash2, "ZHUBANDEPT", fvo.getZhubandept());
      hashPut(hash2, "WRITEUSERID", fvo.getWriteuserid());
      hashPut(hash2, "DOBACK", fvo.getDoback());
      hashPut(hash2, "DEPTSHUNXU", fvo.getDeptshunxu());
      hashPut(hash2, "FREEFLAG", fvo.getFreeflag());
      hashPut(hash2, "FREEONLYDEPT", fvo.getFreeonlydept());
      hashPut(hash2, "PREMAILUSERID", fvo.getPremailuserid());
      hashPut(hash2, "SUBFLOWTAG", fvo.getSubflowtag());
      hashPut(hash2, "CONTENTTEMP", fvo.getContenttemp());
      hashPut(hash2, "FIRSTUSERTIME", fvo.getFirstusertime());
      hashPut(hash2, "SIGNID", fvo.getSignid());
      hashPut(hash2, "WORKFLOWINFOID", fvo.getWorkflowinfoid());
      hashPut(hash2, "WORKFLOWID", fvo.getWorkflowid());
      hashPut(hash2, "SIGNTEMP", fvo.getSigntemp());
      hashPut(hash2, "NEXTCOMTIME", fvo.getNextcomtime());
      hashPut(hash2, "SUPERFILETYPE", fvo.getSuperfiletype());
      hashPut(hash2, "SIGNCONTENT", fvo.getSigncontent());
      hashPut(hash2, "SUBFLOWNUM", fvo.getSubflownum());
      hashPut(hash2, "SUPER", fvo.getSuper());
      hashPut(hash2, "WFLEVEDEPTUSER", fvo.getWflevedeptuser());
      hashPut(hash2, "ACCREDITUSERDEPT", fvo.getAccredituserdept());
      hashPut(hash2, "STATTAG", fvo.getStattag());
      hashPut(hash2, "PREMAILTIME", fvo.getPremailtime());
      hashPut(hash2, "FILETYPENAME", fvo.getFiletypename());
      hashPut(hash2, "ACCREDITDATE", fvo.getAccreditdate());
      hashPut(hash2, "EXAMINEDEPT", fvo.getExaminedept());
      hashPut(hash2, "UNIQUEID", fvo.getUniqueid());
      hashPut(hash2, "TITLE", fvo.getTitle());
      hashPut(hash2, "CONTENT", fvo.getContent());
      hashPut(hash2, "FIRSTEXAMINEUSER", fvo.getFirstexamineuser());
      hashPut(hash2, "PREMAILDEPTID", fvo.getPremaildeptid());
      hashPut(hash2, "OTHERCONTENT", fvo.getOthercontent());
      hashPut(hash2, "RECORDID", fvo.getRecordid());
      hashPut(hash2, "WFLEVELID", fvo.getWflevelid());
      hashPut(hash2, "SIGNTAG", fvo.getSigntag());
      hashPut(hash2, "FIRSTUSERID", fvo.getFirstuserid());
      hashPut(hash2, "FLOWCOURSE", fvo.getFlowcourse());
      hashPut(hash2, "EXAMINETIME", fvo.getExaminetime());
      hashPut(hash2, "DOMAN", fvo.getDoman());
      hashPut(hash2, "SUBISWRITE", fvo.getSubiswrite());
      hashPut(hash2, "FIRSTWFLEVELID", fvo.getFirstwflevelid());
      hashPut(hash2, "WFLEVE_LIST", fvo.getWfleveList());
      hashPut(hash2, "STARTFREEWFLEVEID", fvo.getStartfreewfleveid());
      hashPut(hash2, "ACCREDITUSERID", fvo.getAccredituserid());
      hashPut(hash2, "FREEDEPTUSER", fvo.getFreedeptuser());
      hashPut(hash2, "SUPERWORKFLOW", fvo.getSuperworkflow());
      hashPut(hash2, "WFLEVELIDS", fvo.getWflevelids());
      hashPut(hash2, "DOCID", fvo.getDocid());
      hashPut(hash2, "SYS_ID", fvo.getSysId());
      // Takes this.dbSource first, as insert(vec) does; the single insert with needFields does not
      // pass it.
      sSql = MakeSql.ProduceInsertSql(this.dbSource,"FLOW_WORKFLOWINFO", hash2);
      // The false argument matches insert(vo, needFields); the returned String comes straight from
      // DBTool.
      return dbtool.executeSql(this.dbSource,sSql,false);
    }
  }




  // null values are left out, so the column is not written
  private void hashPut(java.util.Hashtable hashSql, String fieldname, Object value)
  {
    // The check is needed because java.util.Hashtable throws NullPointerException on a null value;
    // without it, any VO with an unset property would abort the whole Update or insert. The keys
    // are always the column-name literals passed by the callers, so a null key cannot occur.
    if (value != null)
    {
      // A second put with the same column name would replace the first value, but each writer
      // passes each column name once per map, so a full VO gives 58 distinct keys.
      hashSql.put(fieldname, value);
    }
  }
}
