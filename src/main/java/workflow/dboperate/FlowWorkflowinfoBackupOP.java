/*
 * Reads and writes rows of the FLOW_WORKFLOWINFO_BACKUP table for one data source, mapping each
 * row to and from a FlowWorkflowinfoBackupVO through the same 57 column names. Callers get an
 * instance from getOperateTable, which fixes the data source that every later query and statement
 * on that instance uses. The find methods build a SELECT through MakeSql from a Hashtable of
 * conditions joined with "or" or "and", or take raw SQL. They run it through the shared DBTool and
 * copy each row of the returned CachedRowSet into a VO. The Update and insert methods go the other
 * way: each VO becomes a Hashtable through hashPut, which drops null values, MakeSql turns that
 * into statement text, and DBTool executes it.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWorkflowinfoBackupVO;

public class FlowWorkflowinfoBackupOP
{
	/**
	 * DBTool fetched from DBFactory when the instance is created. Every query and statement in
	 * this class goes through it, always together with dbSource, so both fields decide where the
	 * SQL runs.
	 */
	DBTool dbtool=DBFactory.getDBTool();
 /**
  * Data source name handed to DBTool on every call. Only the constructor assigns it and nothing
  * changes it afterwards, so one instance always works against one source for its whole life.
  */
 private String dbSource="";//记录数据源
 /**
  * 构造函数 *
  * 
  * @param theDBSource
  *            String
  */
 private FlowWorkflowinfoBackupOP(String theDBSource)
 {
  // The only assignment of dbSource. The constructor is private, so getOperateTable is the way to
  // obtain an instance with a given source.
  this.dbSource = theDBSource;
 }
 /**
  * 获取OperateTable实例 *
  * 
  * @param theDBSource
  *            String
  * @return OperateTable
  */
 public static FlowWorkflowinfoBackupOP getOperateTable(String theDBSource)
 {
  // A new instance is built on every call and nothing is cached or shared. Two calls, even with
  // the same source, give independent objects, each with the dbtool it got from DBFactory at
  // creation.
  FlowWorkflowinfoBackupOP aDBOP = new FlowWorkflowinfoBackupOP(theDBSource);
  return aDBOP;
 }
 
 /**
  * 执行一条sql查询并返回只取一条记录的VO
  * 
  * @param hash
  *            Hashtable
  * @param fieldArr
  *            String[]
  * @return FlowWorkflowinfoBackupVO
  */
 public FlowWorkflowinfoBackupVO findInOrOnlyOne(Hashtable hash,String[] fieldArr)
 {
  // The entries of hash are passed to MakeSql with the connector "or", together with fieldArr and
  // the table name. How the SELECT text is shaped from these three inputs is decided inside
  // MakeSql, not here.
  String sqlstring = MakeSql.produceSql(hash, "or", fieldArr,
    "FLOW_WORKFLOWINFO_BACKUP");
  //execute a sql select and return the result of recordset
  CachedRowSet crs = dbtool.querySql(dbSource, sqlstring);
  // A single VO is created before the loop and reused, so with several matching rows every setter
  // runs again and the result holds the last row read. For example, three matching rows return the
  // third row's values. With no match this empty VO is returned, so the result is never null.
  FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
  try
  {
   while (crs.next())
   {
    // Columns are copied in this fixed order by literal name. The order matters only when reading
    // fails partway through a row: the reused VO then holds the new row's values for the columns
    // already read and the previous row's values for the rest.
    vto.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(crs,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(crs,"READUSERID"));
	vto.setSigntime(JUtilities.getString(crs,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(crs,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(crs,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(crs,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(crs,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(crs,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(crs,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(crs,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(crs,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(crs,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(crs,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(crs,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(crs,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(crs,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(crs,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(crs,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(crs,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(crs,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(crs,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(crs,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(crs,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(crs,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(crs,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(crs,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(crs,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(crs,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(crs,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(crs,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(crs,"TITLE"));
	vto.setContent(JUtilities.getString(crs,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(crs,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(crs,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(crs,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(crs,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(crs,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(crs,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(crs,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(crs,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(crs,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(crs,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(crs,"FIRSTWFLEVELID"));
	// The column is WFLEVE_LIST with an underscore, while the accessor pair is setWfleveList and
	// getWfleveList. The same pairing appears in every reader and writer here and has to be kept
	// in step if the column is renamed.
	vto.setWfleveList(JUtilities.getString(crs,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(crs,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(crs,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(crs,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
	// SYS_ID is the last of the 57 columns. A column added to the table is only carried through if
	// it is added here and in each of the other nine reading loops and the six writing blocks of
	// this class.
	vto.setSysId(JUtilities.getString(crs,"SYS_ID"));
   }
   crs.close();
   return (vto);

  }
  catch (Exception ex)
  {
   // This overload wraps any failure from querying or reading in a RuntimeException carrying the
   // original cause, so callers see an error instead of a partly filled VO. The overload taking
   // only hash handles the same failure differently.
   throw new RuntimeException(ex);
  }
 }
 /**
  * The "or" lookup without a field list. It calls the three-argument produceSql, and any
  * difference in the resulting SELECT is made in MakeSql. As above, the last matching row wins and
  * an empty VO comes back when nothing matches.
  */
 public FlowWorkflowinfoBackupVO findInOrOnlyOne(Hashtable hash)
 {
  String sqlstring = MakeSql.produceSql(hash, "or", 
    "FLOW_WORKFLOWINFO_BACKUP");
  //execute a sql select and return the result of recordset
  CachedRowSet crs = dbtool.querySql(dbSource, sqlstring);
  // The VO is created before the try block, so the catch below can return it even when reading
  // stopped midway through the rows.
  FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
  try
  {
   // Each row overwrites all 57 values of the same VO. No row is merged with another unless
   // reading fails in the middle of a row.
   while (crs.next())
   {
    vto.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(crs,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(crs,"READUSERID"));
	vto.setSigntime(JUtilities.getString(crs,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(crs,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(crs,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(crs,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(crs,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(crs,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(crs,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(crs,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(crs,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(crs,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(crs,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(crs,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(crs,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(crs,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(crs,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(crs,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(crs,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(crs,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(crs,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(crs,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(crs,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(crs,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(crs,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(crs,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(crs,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(crs,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(crs,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(crs,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(crs,"TITLE"));
	vto.setContent(JUtilities.getString(crs,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(crs,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(crs,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(crs,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(crs,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(crs,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(crs,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(crs,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(crs,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(crs,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(crs,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(crs,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(crs,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(crs,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(crs,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(crs,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(crs,"SYS_ID"));
   }
   crs.close();
   return (vto);

  }
  catch (Exception ex)
  {
   // Unlike the fieldArr overload, the failure is not passed on. The caller gets the VO as it
   // stood when the exception happened, which may be empty or partly filled, and nothing in the
   // return value marks that a failure occurred.
   return (vto);
  }
 }
 /**
  * 执行一条sql查询并返回多条记录的VO的Vector
  * 
  * @param hash
  *            Hashtable
  * @param fieldArr
  *            String[]
  * @return Vector
  */
 public Vector findAllInOr(Hashtable hash,String[] fieldArr)
 {
  // One VO is collected per row, in the order the row set delivers them. With no matching rows the
  // Vector is returned empty, never null.
  Vector vmt = new Vector();
  String sql=MakeSql.produceSql(hash, "or", fieldArr,
    "FLOW_WORKFLOWINFO_BACKUP" );
  // The result arrives as a CachedRowSet, which holds the selected rows in memory, so the loop
  // below walks rows already fetched by DBTool.
  CachedRowSet crs = dbtool.querySql(dbSource, sql);
  try
  {
   while (crs.next())
   {
	// A new VO is created for each row, unlike in the OnlyOne methods, so each element keeps its
	// own row's values. Reusing one object here would make every element of the Vector the same
	// object holding the last row.
	FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
    vto.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(crs,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(crs,"READUSERID"));
	vto.setSigntime(JUtilities.getString(crs,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(crs,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(crs,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(crs,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(crs,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(crs,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(crs,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(crs,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(crs,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(crs,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(crs,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(crs,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(crs,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(crs,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(crs,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(crs,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(crs,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(crs,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(crs,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(crs,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(crs,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(crs,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(crs,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(crs,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(crs,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(crs,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(crs,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(crs,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(crs,"TITLE"));
	vto.setContent(JUtilities.getString(crs,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(crs,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(crs,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(crs,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(crs,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(crs,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(crs,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(crs,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(crs,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(crs,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(crs,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(crs,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(crs,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(crs,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(crs,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(crs,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(crs,"SYS_ID"));
    // The VO is appended only after all 57 columns are set, so a failure while reading a row keeps
    // that row out of the Vector.
    vmt.add(vto);
   }
   crs.close();
   return (vmt);

  }
  catch (Exception ex)
  {
   // Failures are rethrown wrapped in RuntimeException, so this overload never hands back a partly
   // built list.
   throw new RuntimeException(ex);
  }
 }
 /**
  * The multi-row "or" lookup without a field list. It mirrors the method above except in how
  * failures are handled.
  */
 public Vector findAllInOr(Hashtable hash)
 {
  Vector vmt = new Vector();
  // The three-argument produceSql is used here too, with the same "or" connector and table name as
  // the fieldArr overload.
  String sql=MakeSql.produceSql(hash, "or", 
    "FLOW_WORKFLOWINFO_BACKUP" );
  CachedRowSet crs = dbtool.querySql(dbSource, sql);
  try
  {
   while (crs.next())
   {
	// A new object per row, for the same reason as in the fieldArr overload.
	FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
    vto.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(crs,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(crs,"READUSERID"));
	vto.setSigntime(JUtilities.getString(crs,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(crs,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(crs,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(crs,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(crs,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(crs,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(crs,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(crs,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(crs,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(crs,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(crs,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(crs,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(crs,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(crs,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(crs,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(crs,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(crs,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(crs,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(crs,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(crs,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(crs,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(crs,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(crs,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(crs,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(crs,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(crs,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(crs,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(crs,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(crs,"TITLE"));
	vto.setContent(JUtilities.getString(crs,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(crs,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(crs,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(crs,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(crs,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(crs,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(crs,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(crs,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(crs,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(crs,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(crs,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(crs,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(crs,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(crs,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(crs,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(crs,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(crs,"SYS_ID"));
    vmt.add(vto);
   }
   crs.close();
   return (vmt);

  }
  catch (Exception ex)
  {
   // On failure the rows gathered so far are returned as if the query had finished. For example,
   // an error while reading the fourth row yields a Vector of three VOs, and an error before the
   // first row yields an empty one.
   return (vmt);
  }
 }
 /**
  * 执行一条sql查询并返回只取一条记录的VO
  * 
  * @param hash
  *            Hashtable
  * @param fieldArr
  *            String[]
  * @return FlowWorkflowinfoBackupVO
  */
 public FlowWorkflowinfoBackupVO findInAndOnlyOne(Hashtable hash,String[] fieldArr)
 {
  // Same as findInOrOnlyOne with fieldArr, except that the connector passed to MakeSql is "and".
  // How the conditions are combined in the SQL text is up to MakeSql.
  String sqlstring = MakeSql.produceSql(hash, "and", fieldArr,
    "FLOW_WORKFLOWINFO_BACKUP");
  //execute a sql select and return the result of recordset
  CachedRowSet crs = dbtool.querySql(dbSource, sqlstring);
  // Reused across rows like its "or" counterpart. With two matching rows the second one's values
  // are returned, and with none an empty VO.
  FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
  try
  {
   while (crs.next())
   {
    vto.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(crs,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(crs,"READUSERID"));
	vto.setSigntime(JUtilities.getString(crs,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(crs,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(crs,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(crs,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(crs,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(crs,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(crs,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(crs,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(crs,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(crs,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(crs,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(crs,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(crs,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(crs,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(crs,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(crs,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(crs,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(crs,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(crs,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(crs,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(crs,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(crs,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(crs,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(crs,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(crs,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(crs,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(crs,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(crs,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(crs,"TITLE"));
	vto.setContent(JUtilities.getString(crs,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(crs,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(crs,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(crs,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(crs,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(crs,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(crs,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(crs,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(crs,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(crs,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(crs,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(crs,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(crs,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(crs,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(crs,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(crs,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(crs,"SYS_ID"));
   }
   crs.close();
   return (vto);

  }
  catch (Exception ex)
  {
   // The failure is rethrown wrapped, matching findInOrOnlyOne with fieldArr.
   throw new RuntimeException(ex);
  }
 }
 /**
  * The single-result "and" lookup without a field list. On failure it returns the VO as it stood,
  * like the "or" version without a field list.
  */
 public FlowWorkflowinfoBackupVO findInAndOnlyOne(Hashtable hash)
 {
  String sqlstring = MakeSql.produceSql(hash, "and", 
    "FLOW_WORKFLOWINFO_BACKUP" );
  //execute a sql select and return the result of recordset
  CachedRowSet crs = dbtool.querySql(dbSource, sqlstring);
  // Created before the try so that the catch can return it as well.
  FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
  try
  {
   while (crs.next())
   {
    vto.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(crs,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(crs,"READUSERID"));
	vto.setSigntime(JUtilities.getString(crs,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(crs,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(crs,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(crs,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(crs,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(crs,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(crs,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(crs,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(crs,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(crs,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(crs,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(crs,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(crs,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(crs,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(crs,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(crs,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(crs,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(crs,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(crs,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(crs,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(crs,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(crs,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(crs,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(crs,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(crs,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(crs,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(crs,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(crs,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(crs,"TITLE"));
	vto.setContent(JUtilities.getString(crs,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(crs,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(crs,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(crs,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(crs,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(crs,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(crs,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(crs,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(crs,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(crs,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(crs,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(crs,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(crs,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(crs,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(crs,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(crs,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(crs,"SYS_ID"));
   }
   crs.close();
   return (vto);

  }
  catch (Exception ex)
  {
   // An empty VO here can mean either that nothing matched or that the query failed before the
   // first row was read.
   return (vto);
  }
 }
 /**
  * 执行一条sql查询并返回多条记录的VO的Vector
  * 
  * @param hash
  *            Hashtable
  * @param fieldArr
  *            String[]
  * @return Vector
  */
 public Vector findAllInAnd(Hashtable hash,String[] fieldArr)
 {
  // Collects every row matching the "and" conditions, one new VO per row, in row-set order. With
  // no matching rows the Vector is empty.
  Vector vmt = new Vector();
  String sql=MakeSql.produceSql(hash, "and", fieldArr,
    "FLOW_WORKFLOWINFO_BACKUP" );
  CachedRowSet crs = dbtool.querySql(dbSource, sql);
  try
  {
   while (crs.next())
   {
	// Each row gets its own object, so elements never share values.
	FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
    vto.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(crs,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(crs,"READUSERID"));
	vto.setSigntime(JUtilities.getString(crs,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(crs,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(crs,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(crs,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(crs,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(crs,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(crs,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(crs,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(crs,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(crs,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(crs,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(crs,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(crs,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(crs,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(crs,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(crs,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(crs,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(crs,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(crs,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(crs,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(crs,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(crs,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(crs,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(crs,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(crs,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(crs,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(crs,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(crs,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(crs,"TITLE"));
	vto.setContent(JUtilities.getString(crs,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(crs,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(crs,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(crs,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(crs,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(crs,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(crs,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(crs,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(crs,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(crs,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(crs,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(crs,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(crs,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(crs,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(crs,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(crs,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(crs,"SYS_ID"));
    vmt.add(vto);
   }
   crs.close();
   return (vmt);

  }
  catch (Exception ex)
  {
   // This overload takes fieldArr yet returns the partial Vector on failure, which differs from
   // findAllInOr with fieldArr, where the failure is rethrown. The caller receives the rows read
   // before the error, possibly none.
   return (vmt);
  }
 }
 /**
  * The multi-row "and" lookup without a field list. On failure it also returns the rows gathered
  * so far.
  */
 public Vector findAllInAnd(Hashtable hash)
 {
  Vector vmt = new Vector();
  String sql=MakeSql.produceSql(hash, "and", 
    "FLOW_WORKFLOWINFO_BACKUP" );
  CachedRowSet crs = dbtool.querySql(dbSource, sql);
  try
  {
   while (crs.next())
   {
	// A new VO per row, as in every multi-row reader.
	FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
    vto.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(crs,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(crs,"READUSERID"));
	vto.setSigntime(JUtilities.getString(crs,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(crs,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(crs,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(crs,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(crs,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(crs,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(crs,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(crs,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(crs,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(crs,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(crs,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(crs,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(crs,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(crs,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(crs,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(crs,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(crs,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(crs,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(crs,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(crs,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(crs,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(crs,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(crs,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(crs,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(crs,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(crs,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(crs,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(crs,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(crs,"TITLE"));
	vto.setContent(JUtilities.getString(crs,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(crs,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(crs,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(crs,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(crs,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(crs,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(crs,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(crs,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(crs,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(crs,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(crs,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(crs,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(crs,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(crs,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(crs,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(crs,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(crs,"SYS_ID"));
    vmt.add(vto);
   }
   crs.close();
   return (vmt);

  }
  catch (Exception ex)
  {
   // As in the other lenient readers, the caller cannot tell from the Vector alone whether all
   // rows were read.
   return (vmt);
  }
 }
 /**
  * 执行一条sql查询并返回只取一条记录的VO
  * 
  * @param sqlstring
  *            String
  * @return FlowWorkflowinfoBackupVO
  */
 public FlowWorkflowinfoBackupVO findOnlyOne(String sqlstring)
 {
  //execute a sql select and return the result of recordset
  CachedRowSet crs = dbtool.querySql(dbSource, sqlstring);
  // The caller's SQL is passed to DBTool unchanged, with no table name or conditions added. The
  // result starts as null, so unlike the Hashtable-based single-result lookups, this one returns
  // null when the statement yields no row.
  FlowWorkflowinfoBackupVO vto=null;
  try
  {
   while (crs.next())
   {
	// A fresh VO replaces the previous one on each row, so with several rows the last row read is
	// returned and nothing from earlier rows survives in it.
	vto=new FlowWorkflowinfoBackupVO();
    vto.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(crs,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(crs,"READUSERID"));
	vto.setSigntime(JUtilities.getString(crs,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(crs,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(crs,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(crs,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(crs,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(crs,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(crs,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(crs,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(crs,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(crs,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(crs,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(crs,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(crs,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(crs,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(crs,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(crs,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(crs,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(crs,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(crs,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(crs,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(crs,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(crs,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(crs,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(crs,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(crs,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(crs,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(crs,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(crs,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(crs,"TITLE"));
	vto.setContent(JUtilities.getString(crs,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(crs,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(crs,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(crs,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(crs,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(crs,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(crs,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(crs,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(crs,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(crs,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(crs,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(crs,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(crs,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(crs,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(crs,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(crs,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(crs,"SYS_ID"));
   }
   crs.close();
   return (vto);

  }
  catch (Exception ex)
  {
   // The failure is rethrown wrapped, so a null return always means the query ran and produced no
   // rows.
   throw new RuntimeException(ex);
  }
 }

 /**
  * 执行一条sql查询并返回多条记录的VO的Vector
  * 
  * @param sql
  *            String
  * @return Vector
  */
 public Vector findAll(String sql)
 {
  // Runs the caller's SQL unchanged and maps every returned row to a new VO, keeping row-set
  // order. No rows give an empty Vector.
  Vector vmt = new Vector();
  CachedRowSet crs = dbtool.querySql(dbSource, sql);

  try
  {
   while (crs.next())
   {
  	// Each row gets its own VO, as in the other multi-row readers.
  	FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
    vto.setPrewflevelid(JUtilities.getString(crs,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(crs,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(crs,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(crs,"READUSERID"));
	vto.setSigntime(JUtilities.getString(crs,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(crs,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(crs,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(crs,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(crs,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(crs,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(crs,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(crs,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(crs,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(crs,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(crs,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(crs,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(crs,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(crs,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(crs,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(crs,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(crs,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(crs,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(crs,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(crs,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(crs,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(crs,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(crs,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(crs,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(crs,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(crs,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(crs,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(crs,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(crs,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(crs,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(crs,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(crs,"TITLE"));
	vto.setContent(JUtilities.getString(crs,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(crs,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(crs,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(crs,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(crs,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(crs,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(crs,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(crs,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(crs,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(crs,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(crs,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(crs,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(crs,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(crs,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(crs,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(crs,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(crs,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(crs,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(crs,"SYS_ID"));
    vmt.add(vto);
   }
   crs.close();
   return (vmt);

  }
  catch (Exception ex)
  {
   // The failure is rethrown wrapped, like findOnlyOne, rather than returning the rows read so
   // far.
   throw new RuntimeException(ex);
  }
 }
	/**
	 * update field data
	 */
	public boolean Update(Vector vec,Hashtable hashTable,String cond,String[] fieldArr)
	{
	   // One VO is reused for every element. copyFrom loads the next element into it, and its
	   // values are turned into SQL text before the next copy, so a later element cannot affect a
	   // statement already built.
	   FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
	   // This flag only ever takes DBTool's answer for the whole batch.
	   boolean flag =false;
	   // Holds one UPDATE text per element of vec, in vec order, so they can all be handed to
	   // DBTool together.
	   Vector v=new  Vector();
	   //assemble the sql string and execute ,return the result
	   for(int i=0;i<vec.size();i++)
	   {
		 //assemble the vo to hashtable
		 vto.copyFrom((FlowWorkflowinfoBackupVO)vec.elementAt(i));
		 // A new Hashtable per element, so column values from one element never carry over into
		 // the next element's statement.
		 Hashtable updhash=new Hashtable();
	     // hashPut leaves out null values. A null field therefore yields no entry for its column
	     // in updhash, while an empty string still yields one. Which entries end up in the
	     // statement is then decided by MakeSql together with fieldArr, hashTable and cond.
	     hashPut(updhash,"PREWFLEVELID",vto.getPrewflevelid());
		 hashPut(updhash,"FILETYPEID",vto.getFiletypeid());
		 hashPut(updhash,"EXAMINETAG",vto.getExaminetag());
		 hashPut(updhash,"READUSERID",vto.getReaduserid());
		 hashPut(updhash,"SIGNTIME",vto.getSigntime());
		 hashPut(updhash,"STARTEXAMINE",vto.getStartexamine());
		 hashPut(updhash,"SYNDOSSIERFLAG",vto.getSyndossierflag());
		 hashPut(updhash,"ISWRITE",vto.getIswrite());
		 hashPut(updhash,"FREEMUCHDEPT",vto.getFreemuchdept());
		 hashPut(updhash,"ZHUBANDEPT",vto.getZhubandept());
		 hashPut(updhash,"WRITEUSERID",vto.getWriteuserid());
		 hashPut(updhash,"DOBACK",vto.getDoback());
		 hashPut(updhash,"DEPTSHUNXU",vto.getDeptshunxu());
		 hashPut(updhash,"FREEFLAG",vto.getFreeflag());
		 hashPut(updhash,"FREEONLYDEPT",vto.getFreeonlydept());
		 hashPut(updhash,"PREMAILUSERID",vto.getPremailuserid());
		 hashPut(updhash,"SUBFLOWTAG",vto.getSubflowtag());
		 hashPut(updhash,"CONTENTTEMP",vto.getContenttemp());
		 hashPut(updhash,"FIRSTUSERTIME",vto.getFirstusertime());
		 hashPut(updhash,"SIGNID",vto.getSignid());
		 hashPut(updhash,"WORKFLOWINFOID",vto.getWorkflowinfoid());
		 hashPut(updhash,"WORKFLOWID",vto.getWorkflowid());
		 hashPut(updhash,"SIGNTEMP",vto.getSigntemp());
		 hashPut(updhash,"NEXTCOMTIME",vto.getNextcomtime());
		 hashPut(updhash,"SUPERFILETYPE",vto.getSuperfiletype());
		 hashPut(updhash,"SIGNCONTENT",vto.getSigncontent());
		 hashPut(updhash,"SUBFLOWNUM",vto.getSubflownum());
		 hashPut(updhash,"SUPER",vto.getSuper());
		 hashPut(updhash,"WFLEVEDEPTUSER",vto.getWflevedeptuser());
		 hashPut(updhash,"ACCREDITUSERDEPT",vto.getAccredituserdept());
		 hashPut(updhash,"STATTAG",vto.getStattag());
		 hashPut(updhash,"PREMAILTIME",vto.getPremailtime());
		 hashPut(updhash,"FILETYPENAME",vto.getFiletypename());
		 hashPut(updhash,"ACCREDITDATE",vto.getAccreditdate());
		 hashPut(updhash,"EXAMINEDEPT",vto.getExaminedept());
		 hashPut(updhash,"UNIQUEID",vto.getUniqueid());
		 hashPut(updhash,"TITLE",vto.getTitle());
		 hashPut(updhash,"CONTENT",vto.getContent());
		 hashPut(updhash,"FIRSTEXAMINEUSER",vto.getFirstexamineuser());
		 hashPut(updhash,"PREMAILDEPTID",vto.getPremaildeptid());
		 hashPut(updhash,"OTHERCONTENT",vto.getOthercontent());
		 hashPut(updhash,"RECORDID",vto.getRecordid());
		 hashPut(updhash,"WFLEVELID",vto.getWflevelid());
		 hashPut(updhash,"SIGNTAG",vto.getSigntag());
		 hashPut(updhash,"FIRSTUSERID",vto.getFirstuserid());
		 hashPut(updhash,"FLOWCOURSE",vto.getFlowcourse());
		 hashPut(updhash,"EXAMINETIME",vto.getExaminetime());
		 hashPut(updhash,"DOMAN",vto.getDoman());
		 hashPut(updhash,"SUBISWRITE",vto.getSubiswrite());
		 hashPut(updhash,"SYNSHUNXU",vto.getSynshunxu());
		 hashPut(updhash,"FIRSTWFLEVELID",vto.getFirstwflevelid());
		 // The value is written under WFLEVE_LIST, the same column name the readers pass to
		 // setWfleveList.
		 hashPut(updhash,"WFLEVE_LIST",vto.getWfleveList());
		 hashPut(updhash,"STARTFREEWFLEVEID",vto.getStartfreewfleveid());
		 hashPut(updhash,"ACCREDITUSERID",vto.getAccredituserid());
		 hashPut(updhash,"FREEDEPTUSER",vto.getFreedeptuser());
		 hashPut(updhash,"SUPERWORKFLOW",vto.getSuperworkflow());
		 // This is the last of the 57 columns. Hashtable keeps no insertion order, so the order of
		 // these calls does not reach MakeSql.
		 hashPut(updhash,"SYS_ID",vto.getSysId());
		 //make the sql string
		 String sql=MakeSql.ProduceUpdateSql("FLOW_WORKFLOWINFO_BACKUP",updhash,fieldArr,hashTable,cond);
		 //put these sql into a vector
		 v.add(sql);
		}
		//update the table
		if(dbtool.executeSql(dbSource,v))
		   flag=true;
		else
		   flag=false;
		// All statements were handed to executeSql in one call, and its boolean is returned as is.
		// For two VOs the Vector holds two statements and one result answers for both. An empty
		// vec still leads to a call with an empty Vector.
		return flag;
   }
 /**
  * update one field data of condition data
  */
 public boolean Update(Vector vec,Hashtable hashTable,String cond)
 {
	   // Same as the Update above, except that ProduceUpdateSql is called without fieldArr. The
	   // columns written then depend only on updhash, hashTable, cond and MakeSql.
	   FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
   boolean flag =false;
   // Statements are collected in vec order and executed together after the loop.
   Vector v=new  Vector();
   //assemble the sql string and execute ,return the result
   for(int i=0;i<vec.size();i++)
   {
     //assemble the vo to hashtable
     vto.copyFrom((FlowWorkflowinfoBackupVO)vec.elementAt(i));
	 // Created fresh for each element, so each statement sees only its own VO's non-null fields.
	 Hashtable updhash=new Hashtable();
	 // A field left null contributes no entry here, while an empty string does. Clearing a column
	 // through this map therefore cannot be expressed with null.
	 hashPut(updhash,"PREWFLEVELID",vto.getPrewflevelid());
	 hashPut(updhash,"FILETYPEID",vto.getFiletypeid());
	 hashPut(updhash,"EXAMINETAG",vto.getExaminetag());
	 hashPut(updhash,"READUSERID",vto.getReaduserid());
	 hashPut(updhash,"SIGNTIME",vto.getSigntime());
	 hashPut(updhash,"STARTEXAMINE",vto.getStartexamine());
	 hashPut(updhash,"SYNDOSSIERFLAG",vto.getSyndossierflag());
	 hashPut(updhash,"ISWRITE",vto.getIswrite());
	 hashPut(updhash,"FREEMUCHDEPT",vto.getFreemuchdept());
	 hashPut(updhash,"ZHUBANDEPT",vto.getZhubandept());
	 hashPut(updhash,"WRITEUSERID",vto.getWriteuserid());
	 hashPut(updhash,"DOBACK",vto.getDoback());
	 hashPut(updhash,"DEPTSHUNXU",vto.getDeptshunxu());
	 hashPut(updhash,"FREEFLAG",vto.getFreeflag());
	 hashPut(updhash,"FREEONLYDEPT",vto.getFreeonlydept());
	 hashPut(updhash,"PREMAILUSERID",vto.getPremailuserid());
	 hashPut(updhash,"SUBFLOWTAG",vto.getSubflowtag());
	 hashPut(updhash,"CONTENTTEMP",vto.getContenttemp());
	 hashPut(updhash,"FIRSTUSERTIME",vto.getFirstusertime());
	 hashPut(updhash,"SIGNID",vto.getSignid());
	 hashPut(updhash,"WORKFLOWINFOID",vto.getWorkflowinfoid());
	 hashPut(updhash,"WORKFLOWID",vto.getWorkflowid());
	 hashPut(updhash,"SIGNTEMP",vto.getSigntemp());
	 hashPut(updhash,"NEXTCOMTIME",vto.getNextcomtime());
	 hashPut(updhash,"SUPERFILETYPE",vto.getSuperfiletype());
	 hashPut(updhash,"SIGNCONTENT",vto.getSigncontent());
	 hashPut(updhash,"SUBFLOWNUM",vto.getSubflownum());
	 hashPut(updhash,"SUPER",vto.getSuper());
	 hashPut(updhash,"WFLEVEDEPTUSER",vto.getWflevedeptuser());
	 hashPut(updhash,"ACCREDITUSERDEPT",vto.getAccredituserdept());
	 hashPut(updhash,"STATTAG",vto.getStattag());
	 hashPut(updhash,"PREMAILTIME",vto.getPremailtime());
	 hashPut(updhash,"FILETYPENAME",vto.getFiletypename());
	 hashPut(updhash,"ACCREDITDATE",vto.getAccreditdate());
	 hashPut(updhash,"EXAMINEDEPT",vto.getExaminedept());
	 hashPut(updhash,"UNIQUEID",vto.getUniqueid());
	 hashPut(updhash,"TITLE",vto.getTitle());
	 hashPut(updhash,"CONTENT",vto.getContent());
	 hashPut(updhash,"FIRSTEXAMINEUSER",vto.getFirstexamineuser());
	 hashPut(updhash,"PREMAILDEPTID",vto.getPremaildeptid());
	 hashPut(updhash,"OTHERCONTENT",vto.getOthercontent());
	 hashPut(updhash,"RECORDID",vto.getRecordid());
	 hashPut(updhash,"WFLEVELID",vto.getWflevelid());
	 hashPut(updhash,"SIGNTAG",vto.getSigntag());
	 hashPut(updhash,"FIRSTUSERID",vto.getFirstuserid());
	 hashPut(updhash,"FLOWCOURSE",vto.getFlowcourse());
	 hashPut(updhash,"EXAMINETIME",vto.getExaminetime());
	 hashPut(updhash,"DOMAN",vto.getDoman());
	 hashPut(updhash,"SUBISWRITE",vto.getSubiswrite());
	 hashPut(updhash,"SYNSHUNXU",vto.getSynshunxu());
	 hashPut(updhash,"FIRSTWFLEVELID",vto.getFirstwflevelid());
	 hashPut(updhash,"WFLEVE_LIST",vto.getWfleveList());
	 hashPut(updhash,"STARTFREEWFLEVEID",vto.getStartfreewfleveid());
	 hashPut(updhash,"ACCREDITUSERID",vto.getAccredituserid());
	 hashPut(updhash,"FREEDEPTUSER",vto.getFreedeptuser());
	 hashPut(updhash,"SUPERWORKFLOW",vto.getSuperworkflow());
	 // This closes the same 57-column mapping used by every writer, so the six writers stay
	 // interchangeable in which columns they can supply.
	 hashPut(updhash,"SYS_ID",vto.getSysId());
     //make the sql string
     String sql=MakeSql.ProduceUpdateSql("FLOW_WORKFLOWINFO_BACKUP",updhash,hashTable,cond);
     //put these sql into a vector
     v.add(sql);
    }
    //update the table
    if(dbtool.executeSql(dbSource,v))
       flag=true;
    else
       flag=false;
    // The result comes straight from DBTool for the whole batch of statements, not per row.
    return flag;
   }
	/**
	 * Builds one INSERT per VO in vec through the ProduceInsertSql overload that takes fields. All
	 * of them are sent to DBTool in a single executeSql call, and its boolean is returned.
	 */
	public boolean insert(Vector vec,String[] fields)
	{
	   // Reused for each element as in Update. Each element's SQL is complete before the next
	   // copyFrom overwrites the VO.
	   FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
	   boolean flag =false;
	   // One statement per element, in the order of vec.
	   Vector v=new  Vector();
	   //assemble the sql string and execute ,return the result
	   for(int i=0;i<vec.size();i++)
	   {
	 	 //assemble the vo to hashtable
		 vto.copyFrom((FlowWorkflowinfoBackupVO)vec.elementAt(i));
	     // A new map per element, so an element's null fields are simply absent from its own
	     // statement and never filled from another element.
	     Hashtable updhash=new Hashtable();
	     // These column names match those the find methods read, so a row inserted here and read
	     // back fills the same VO fields.
	     hashPut(updhash,"PREWFLEVELID",vto.getPrewflevelid());
		 hashPut(updhash,"FILETYPEID",vto.getFiletypeid());
		 hashPut(updhash,"EXAMINETAG",vto.getExaminetag());
		 hashPut(updhash,"READUSERID",vto.getReaduserid());
		 hashPut(updhash,"SIGNTIME",vto.getSigntime());
		 hashPut(updhash,"STARTEXAMINE",vto.getStartexamine());
		 hashPut(updhash,"SYNDOSSIERFLAG",vto.getSyndossierflag());
		 hashPut(updhash,"ISWRITE",vto.getIswrite());
		 hashPut(updhash,"FREEMUCHDEPT",vto.getFreemuchdept());
		 hashPut(updhash,"ZHUBANDEPT",vto.getZhubandept());
		 hashPut(updhash,"WRITEUSERID",vto.getWriteuserid());
		 hashPut(updhash,"DOBACK",vto.getDoback());
		 hashPut(updhash,"DEPTSHUNXU",vto.getDeptshunxu());
		 hashPut(updhash,"FREEFLAG",vto.getFreeflag());
		 hashPut(updhash,"FREEONLYDEPT",vto.getFreeonlydept());
		 hashPut(updhash,"PREMAILUSERID",vto.getPremailuserid());
		 hashPut(updhash,"SUBFLOWTAG",vto.getSubflowtag());
		 hashPut(updhash,"CONTENTTEMP",vto.getContenttemp());
		 hashPut(updhash,"FIRSTUSERTIME",vto.getFirstusertime());
		 hashPut(updhash,"SIGNID",vto.getSignid());
		 hashPut(updhash,"WORKFLOWINFOID",vto.getWorkflowinfoid());
		 hashPut(updhash,"WORKFLOWID",vto.getWorkflowid());
		 hashPut(updhash,"SIGNTEMP",vto.getSigntemp());
		 hashPut(updhash,"NEXTCOMTIME",vto.getNextcomtime());
		 hashPut(updhash,"SUPERFILETYPE",vto.getSuperfiletype());
		 hashPut(updhash,"SIGNCONTENT",vto.getSigncontent());
		 hashPut(updhash,"SUBFLOWNUM",vto.getSubflownum());
		 hashPut(updhash,"SUPER",vto.getSuper());
		 hashPut(updhash,"WFLEVEDEPTUSER",vto.getWflevedeptuser());
		 hashPut(updhash,"ACCREDITUSERDEPT",vto.getAccredituserdept());
		 hashPut(updhash,"STATTAG",vto.getStattag());
		 hashPut(updhash,"PREMAILTIME",vto.getPremailtime());
		 hashPut(updhash,"FILETYPENAME",vto.getFiletypename());
		 hashPut(updhash,"ACCREDITDATE",vto.getAccreditdate());
		 hashPut(updhash,"EXAMINEDEPT",vto.getExaminedept());
		 hashPut(updhash,"UNIQUEID",vto.getUniqueid());
		 hashPut(updhash,"TITLE",vto.getTitle());
		 hashPut(updhash,"CONTENT",vto.getContent());
		 hashPut(updhash,"FIRSTEXAMINEUSER",vto.getFirstexamineuser());
		 hashPut(updhash,"PREMAILDEPTID",vto.getPremaildeptid());
		 hashPut(updhash,"OTHERCONTENT",vto.getOthercontent());
		 hashPut(updhash,"RECORDID",vto.getRecordid());
		 hashPut(updhash,"WFLEVELID",vto.getWflevelid());
		 hashPut(updhash,"SIGNTAG",vto.getSigntag());
		 hashPut(updhash,"FIRSTUSERID",vto.getFirstuserid());
		 hashPut(updhash,"FLOWCOURSE",vto.getFlowcourse());
		 hashPut(updhash,"EXAMINETIME",vto.getExaminetime());
		 hashPut(updhash,"DOMAN",vto.getDoman());
		 hashPut(updhash,"SUBISWRITE",vto.getSubiswrite());
		 hashPut(updhash,"SYNSHUNXU",vto.getSynshunxu());
		 hashPut(updhash,"FIRSTWFLEVELID",vto.getFirstwflevelid());
		 hashPut(updhash,"WFLEVE_LIST",vto.getWfleveList());
		 hashPut(updhash,"STARTFREEWFLEVEID",vto.getStartfreewfleveid());
		 hashPut(updhash,"ACCREDITUSERID",vto.getAccredituserid());
		 hashPut(updhash,"FREEDEPTUSER",vto.getFreedeptuser());
		 hashPut(updhash,"SUPERWORKFLOW",vto.getSuperworkflow());
		 hashPut(updhash,"SYS_ID",vto.getSysId());
	     //make the sql string
	     String sql=MakeSql.ProduceInsertSql("FLOW_WORKFLOWINFO_BACKUP",updhash,fields);
	     //put these sql into a vector
	     v.add(sql);
	    }
	    //update the table
	    if(dbtool.executeSql(dbSource,v))
	       flag=true;
	    else
	       flag=false;
	    // DBTool's answer for the whole batch. An empty vec still leads to an executeSql call with
	    // no statements.
	    return flag;
	   } 
	/**
	 * Batch insert through the ProduceInsertSql overload that takes dbSource, the table name and
	 * the map, with no fields array.
	 */
	public boolean insert(Vector vec)
	{
	   // One VO reused for all elements, loaded by copyFrom on each pass.
	   FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();

	   boolean flag =false;
	   Vector v=new  Vector();
	   //assemble the sql string and execute ,return the result
	   for(int i=0;i<vec.size();i++)
	   {
	 	 //assemble the vo to hashtable
		 vto.copyFrom((FlowWorkflowinfoBackupVO)vec.elementAt(i));
	     // A fresh map per element, holding only that VO's non-null fields.
	     Hashtable updhash=new Hashtable();
	     // Same null-skipping mapping as the other writers.
	     hashPut(updhash,"PREWFLEVELID",vto.getPrewflevelid());
		 hashPut(updhash,"FILETYPEID",vto.getFiletypeid());
		 hashPut(updhash,"EXAMINETAG",vto.getExaminetag());
		 hashPut(updhash,"READUSERID",vto.getReaduserid());
		 hashPut(updhash,"SIGNTIME",vto.getSigntime());
		 hashPut(updhash,"STARTEXAMINE",vto.getStartexamine());
		 hashPut(updhash,"SYNDOSSIERFLAG",vto.getSyndossierflag());
		 hashPut(updhash,"ISWRITE",vto.getIswrite());
		 hashPut(updhash,"FREEMUCHDEPT",vto.getFreemuchdept());
		 hashPut(updhash,"ZHUBANDEPT",vto.getZhubandept());
		 hashPut(updhash,"WRITEUSERID",vto.getWriteuserid());
		 hashPut(updhash,"DOBACK",vto.getDoback());
		 hashPut(updhash,"DEPTSHUNXU",vto.getDeptshunxu());
		 hashPut(updhash,"FREEFLAG",vto.getFreeflag());
		 hashPut(updhash,"FREEONLYDEPT",vto.getFreeonlydept());
		 hashPut(updhash,"PREMAILUSERID",vto.getPremailuserid());
		 hashPut(updhash,"SUBFLOWTAG",vto.getSubflowtag());
		 hashPut(updhash,"CONTENTTEMP",vto.getContenttemp());
		 hashPut(updhash,"FIRSTUSERTIME",vto.getFirstusertime());
		 hashPut(updhash,"SIGNID",vto.getSignid());
		 hashPut(updhash,"WORKFLOWINFOID",vto.getWorkflowinfoid());
		 hashPut(updhash,"WORKFLOWID",vto.getWorkflowid());
		 hashPut(updhash,"SIGNTEMP",vto.getSigntemp());
		 hashPut(updhash,"NEXTCOMTIME",vto.getNextcomtime());
		 hashPut(updhash,"SUPERFILETYPE",vto.getSuperfiletype());
		 hashPut(updhash,"SIGNCONTENT",vto.getSigncontent());
		 hashPut(updhash,"SUBFLOWNUM",vto.getSubflownum());
		 hashPut(updhash,"SUPER",vto.getSuper());
		 hashPut(updhash,"WFLEVEDEPTUSER",vto.getWflevedeptuser());
		 hashPut(updhash,"ACCREDITUSERDEPT",vto.getAccredituserdept());
		 hashPut(updhash,"STATTAG",vto.getStattag());
		 hashPut(updhash,"PREMAILTIME",vto.getPremailtime());
		 hashPut(updhash,"FILETYPENAME",vto.getFiletypename());
		 hashPut(updhash,"ACCREDITDATE",vto.getAccreditdate());
		 hashPut(updhash,"EXAMINEDEPT",vto.getExaminedept());
		 hashPut(updhash,"UNIQUEID",vto.getUniqueid());
		 hashPut(updhash,"TITLE",vto.getTitle());
		 hashPut(updhash,"CONTENT",vto.getContent());
		 hashPut(updhash,"FIRSTEXAMINEUSER",vto.getFirstexamineuser());
		 hashPut(updhash,"PREMAILDEPTID",vto.getPremaildeptid());
		 hashPut(updhash,"OTHERCONTENT",vto.getOthercontent());
		 hashPut(updhash,"RECORDID",vto.getRecordid());
		 hashPut(updhash,"WFLEVELID",vto.getWflevelid());
		 hashPut(updhash,"SIGNTAG",vto.getSigntag());
		 hashPut(updhash,"FIRSTUSERID",vto.getFirstuserid());
		 hashPut(updhash,"FLOWCOURSE",vto.getFlowcourse());
		 hashPut(updhash,"EXAMINETIME",vto.getExaminetime());
		 hashPut(updhash,"DOMAN",vto.getDoman());
		 hashPut(updhash,"SUBISWRITE",vto.getSubiswrite());
		 hashPut(updhash,"SYNSHUNXU",vto.getSynshunxu());
		 hashPut(updhash,"FIRSTWFLEVELID",vto.getFirstwflevelid());
		 hashPut(updhash,"WFLEVE_LIST",vto.getWfleveList());
		 hashPut(updhash,"STARTFREEWFLEVEID",vto.getStartfreewfleveid());
		 hashPut(updhash,"ACCREDITUSERID",vto.getAccredituserid());
		 hashPut(updhash,"FREEDEPTUSER",vto.getFreedeptuser());
		 hashPut(updhash,"SUPERWORKFLOW",vto.getSuperworkflow());
		 hashPut(updhash,"SYS_ID",vto.getSysId());
		 //make the sql string
		 String sql=MakeSql.ProduceInsertSql(dbSource,"FLOW_WORKFLOWINFO_BACKUP",updhash);
		 //put these sql into a vector
		 v.add(sql);
		}
		//update the table
		if(dbtool.executeSql(dbSource,v))
		   flag=true;
		else
		   flag=false;
		// A single boolean for the whole batch, as in the other insert overloads that take a
		// Vector.
		return flag;
	  }
	/**
	 * insert a data into table
	 */
	public String insert(Object val, String[] fields)
	{
	  // val must be a FlowWorkflowinfoBackupVO: the cast below throws ClassCastException for any
	  // other non-null type. Its values are copied into this local VO before mapping.
	  FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
	  // Assigned here only to be replaced by the generated statement below.
	  String sql="";
	  //copy the objec to vo
	  vto.copyFrom((FlowWorkflowinfoBackupVO)val);
	  //make hashtable to save the column data
	
	     Hashtable updhash=new Hashtable();
	     // Exactly one map is built for this single row, with null fields left out by hashPut.
	     hashPut(updhash,"PREWFLEVELID",vto.getPrewflevelid());
		 hashPut(updhash,"FILETYPEID",vto.getFiletypeid());
		 hashPut(updhash,"EXAMINETAG",vto.getExaminetag());
		 hashPut(updhash,"READUSERID",vto.getReaduserid());
		 hashPut(updhash,"SIGNTIME",vto.getSigntime());
		 hashPut(updhash,"STARTEXAMINE",vto.getStartexamine());
		 hashPut(updhash,"SYNDOSSIERFLAG",vto.getSyndossierflag());
		 hashPut(updhash,"ISWRITE",vto.getIswrite());
		 hashPut(updhash,"FREEMUCHDEPT",vto.getFreemuchdept());
		 hashPut(updhash,"ZHUBANDEPT",vto.getZhubandept());
		 hashPut(updhash,"WRITEUSERID",vto.getWriteuserid());
		 hashPut(updhash,"DOBACK",vto.getDoback());
		 hashPut(updhash,"DEPTSHUNXU",vto.getDeptshunxu());
		 hashPut(updhash,"FREEFLAG",vto.getFreeflag());
		 hashPut(updhash,"FREEONLYDEPT",vto.getFreeonlydept());
		 hashPut(updhash,"PREMAILUSERID",vto.getPremailuserid());
		 hashPut(updhash,"SUBFLOWTAG",vto.getSubflowtag());
		 hashPut(updhash,"CONTENTTEMP",vto.getContenttemp());
		 hashPut(updhash,"FIRSTUSERTIME",vto.getFirstusertime());
		 hashPut(updhash,"SIGNID",vto.getSignid());
		 hashPut(updhash,"WORKFLOWINFOID",vto.getWorkflowinfoid());
		 hashPut(updhash,"WORKFLOWID",vto.getWorkflowid());
		 hashPut(updhash,"SIGNTEMP",vto.getSigntemp());
		 hashPut(updhash,"NEXTCOMTIME",vto.getNextcomtime());
		 hashPut(updhash,"SUPERFILETYPE",vto.getSuperfiletype());
		 hashPut(updhash,"SIGNCONTENT",vto.getSigncontent());
		 hashPut(updhash,"SUBFLOWNUM",vto.getSubflownum());
		 hashPut(updhash,"SUPER",vto.getSuper());
		 hashPut(updhash,"WFLEVEDEPTUSER",vto.getWflevedeptuser());
		 hashPut(updhash,"ACCREDITUSERDEPT",vto.getAccredituserdept());
		 hashPut(updhash,"STATTAG",vto.getStattag());
		 hashPut(updhash,"PREMAILTIME",vto.getPremailtime());
		 hashPut(updhash,"FILETYPENAME",vto.getFiletypename());
		 hashPut(updhash,"ACCREDITDATE",vto.getAccreditdate());
		 hashPut(updhash,"EXAMINEDEPT",vto.getExaminedept());
		 hashPut(updhash,"UNIQUEID",vto.getUniqueid());
		 hashPut(updhash,"TITLE",vto.getTitle());
		 hashPut(updhash,"CONTENT",vto.getContent());
		 hashPut(updhash,"FIRSTEXAMINEUSER",vto.getFirstexamineuser());
		 hashPut(updhash,"PREMAILDEPTID",vto.getPremaildeptid());
		 hashPut(updhash,"OTHERCONTENT",vto.getOthercontent());
		 hashPut(updhash,"RECORDID",vto.getRecordid());
		 hashPut(updhash,"WFLEVELID",vto.getWflevelid());
		 hashPut(updhash,"SIGNTAG",vto.getSigntag());
		 hashPut(updhash,"FIRSTUSERID",vto.getFirstuserid());
		 hashPut(updhash,"FLOWCOURSE",vto.getFlowcourse());
		 hashPut(updhash,"EXAMINETIME",vto.getExaminetime());
		 hashPut(updhash,"DOMAN",vto.getDoman());
		 hashPut(updhash,"SUBISWRITE",vto.getSubiswrite());
		 hashPut(updhash,"SYNSHUNXU",vto.getSynshunxu());
		 hashPut(updhash,"FIRSTWFLEVELID",vto.getFirstwflevelid());
		 hashPut(updhash,"WFLEVE_LIST",vto.getWfleveList());
		 hashPut(updhash,"STARTFREEWFLEVEID",vto.getStartfreewfleveid());
		 hashPut(updhash,"ACCREDITUSERID",vto.getAccredituserid());
		 hashPut(updhash,"FREEDEPTUSER",vto.getFreedeptuser());
		 hashPut(updhash,"SUPERWORKFLOW",vto.getSuperworkflow());
		 hashPut(updhash,"SYS_ID",vto.getSysId());
	   //make the sql string
	   sql=MakeSql.ProduceInsertSql("FLOW_WORKFLOWINFO_BACKUP",updhash,fields);
	   // Runs the one statement with false as the third argument and returns DBTool's String
	   // result directly. What that String holds is decided by DBTool, unlike the boolean returned
	   // by the batch inserts.
	   return dbtool.executeSql(dbSource,sql,false);
	}
	/**
	 * Single-row counterpart of insert(Vector). It uses the ProduceInsertSql overload that takes
	 * dbSource and returns DBTool's String result.
	 */
	public String insert(Object val)
	{
	  // Filled from val by copyFrom below; the cast throws ClassCastException if val is another
	  // type.
	  FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
	  String sql="";
	  //copy the objec to vo
	  vto.copyFrom((FlowWorkflowinfoBackupVO)val);
	  //make hashtable to save the column data
	   Hashtable updhash=new Hashtable();
	     // The same 57-column mapping as every other writer, skipping nulls.
	     hashPut(updhash,"PREWFLEVELID",vto.getPrewflevelid());
		 hashPut(updhash,"FILETYPEID",vto.getFiletypeid());
		 hashPut(updhash,"EXAMINETAG",vto.getExaminetag());
		 hashPut(updhash,"READUSERID",vto.getReaduserid());
		 hashPut(updhash,"SIGNTIME",vto.getSigntime());
		 hashPut(updhash,"STARTEXAMINE",vto.getStartexamine());
		 hashPut(updhash,"SYNDOSSIERFLAG",vto.getSyndossierflag());
		 hashPut(updhash,"ISWRITE",vto.getIswrite());
		 hashPut(updhash,"FREEMUCHDEPT",vto.getFreemuchdept());
		 hashPut(updhash,"ZHUBANDEPT",vto.getZhubandept());
		 hashPut(updhash,"WRITEUSERID",vto.getWriteuserid());
		 hashPut(updhash,"DOBACK",vto.getDoback());
		 hashPut(updhash,"DEPTSHUNXU",vto.getDeptshunxu());
		 hashPut(updhash,"FREEFLAG",vto.getFreeflag());
		 hashPut(updhash,"FREEONLYDEPT",vto.getFreeonlydept());
		 hashPut(updhash,"PREMAILUSERID",vto.getPremailuserid());
		 hashPut(updhash,"SUBFLOWTAG",vto.getSubflowtag());
		 hashPut(updhash,"CONTENTTEMP",vto.getContenttemp());
		 hashPut(updhash,"FIRSTUSERTIME",vto.getFirstusertime());
		 hashPut(updhash,"SIGNID",vto.getSignid());
		 hashPut(updhash,"WORKFLOWINFOID",vto.getWorkflowinfoid());
		 hashPut(updhash,"WORKFLOWID",vto.getWorkflowid());
		 hashPut(updhash,"SIGNTEMP",vto.getSigntemp());
		 hashPut(updhash,"NEXTCOMTIME",vto.getNextcomtime());
		 hashPut(updhash,"SUPERFILETYPE",vto.getSuperfiletype());
		 hashPut(updhash,"SIGNCONTENT",vto.getSigncontent());
		 hashPut(updhash,"SUBFLOWNUM",vto.getSubflownum());
		 hashPut(updhash,"SUPER",vto.getSuper());
		 hashPut(updhash,"WFLEVEDEPTUSER",vto.getWflevedeptuser());
		 hashPut(updhash,"ACCREDITUSERDEPT",vto.getAccredituserdept());
		 hashPut(updhash,"STATTAG",vto.getStattag());
		 hashPut(updhash,"PREMAILTIME",vto.getPremailtime());
		 hashPut(updhash,"FILETYPENAME",vto.getFiletypename());
		 hashPut(updhash,"ACCREDITDATE",vto.getAccreditdate());
		 hashPut(updhash,"EXAMINEDEPT",vto.getExaminedept());
		 hashPut(updhash,"UNIQUEID",vto.getUniqueid());
		 hashPut(updhash,"TITLE",vto.getTitle());
		 hashPut(updhash,"CONTENT",vto.getContent());
		 hashPut(updhash,"FIRSTEXAMINEUSER",vto.getFirstexamineuser());
		 hashPut(updhash,"PREMAILDEPTID",vto.getPremaildeptid());
		 hashPut(updhash,"OTHERCONTENT",vto.getOthercontent());
		 hashPut(updhash,"RECORDID",vto.getRecordid());
		 hashPut(updhash,"WFLEVELID",vto.getWflevelid());
		 hashPut(updhash,"SIGNTAG",vto.getSigntag());
		 hashPut(updhash,"FIRSTUSERID",vto.getFirstuserid());
		 hashPut(updhash,"FLOWCOURSE",vto.getFlowcourse());
		 hashPut(updhash,"EXAMINETIME",vto.getExaminetime());
		 hashPut(updhash,"DOMAN",vto.getDoman());
		 hashPut(updhash,"SUBISWRITE",vto.getSubiswrite());
		 hashPut(updhash,"SYNSHUNXU",vto.getSynshunxu());
		 hashPut(updhash,"FIRSTWFLEVELID",vto.getFirstwflevelid());
		 hashPut(updhash,"WFLEVE_LIST",vto.getWfleveList());
		 hashPut(updhash,"STARTFREEWFLEVEID",vto.getStartfreewfleveid());
		 hashPut(updhash,"ACCREDITUSERID",vto.getAccredituserid());
		 hashPut(updhash,"FREEDEPTUSER",vto.getFreedeptuser());
		 hashPut(updhash,"SUPERWORKFLOW",vto.getSuperworkflow());
		 hashPut(updhash,"SYS_ID",vto.getSysId());
	   //make the sql string
	   sql=MakeSql.ProduceInsertSql(dbSource,"FLOW_WORKFLOWINFO_BACKUP",updhash);
	   // The same String-returning executeSql call as the insert with fields, with false as the
	   // third argument.
	   return dbtool.executeSql(dbSource,sql,false);
	}
/**
 * put a data to hashtable if it is not null
 */
 private void hashPut(Hashtable hash,String fieldName,Object obj)
  {
	// java.util.Hashtable throws NullPointerException for a null value, so null is filtered out
	// here. An empty string or any other non-null object is stored and replaces an earlier value
	// under the same key. For example, a null title and an empty content give no TITLE key but a
	// CONTENT key mapped to the empty string.
	if (obj!=null)
	  hash.put(fieldName,obj);
  }

}
