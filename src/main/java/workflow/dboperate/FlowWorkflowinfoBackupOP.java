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
	DBTool dbtool=DBFactory.getDBTool();
 private String dbSource="";//记录数据源
 /**
  * 构造函数 *
  * 
  * @param theDBSource
  *            String
  */
 private FlowWorkflowinfoBackupOP(String theDBSource)
 {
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
  FlowWorkflowinfoBackupOP aDBOP = new FlowWorkflowinfoBackupOP(theDBSource);
  return aDBOP;
 }
 
 /**
  * 执行一条sql查询并返回只取一条记录的VO
  * 
  * @param hash
  *            Hashtable
  * @param orderbys
  *            String[]
  * @return FlowWorkflowinfoBackupVO
  */
 public FlowWorkflowinfoBackupVO findInOrOnlyOne(Hashtable hash,String[] orderbys)
 {
  String sqlstring = MakeSql.produceSql(hash, "or", orderbys,
    "FLOW_WORKFLOWINFO_BACKUP");
  //execute a sql select and return the result of recordset
  CachedRowSet doQuery = dbtool.querySql(dbSource, sqlstring);
  FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
  try
  {
   while (doQuery.next())
   {
    vto.setPrewflevelid(JUtilities.getString(doQuery,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(doQuery,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(doQuery,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(doQuery,"READUSERID"));
	vto.setSigntime(JUtilities.getString(doQuery,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(doQuery,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(doQuery,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(doQuery,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(doQuery,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(doQuery,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(doQuery,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(doQuery,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(doQuery,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(doQuery,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(doQuery,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(doQuery,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(doQuery,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(doQuery,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(doQuery,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(doQuery,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(doQuery,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(doQuery,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(doQuery,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(doQuery,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(doQuery,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(doQuery,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(doQuery,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(doQuery,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(doQuery,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(doQuery,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(doQuery,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(doQuery,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(doQuery,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(doQuery,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(doQuery,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(doQuery,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(doQuery,"TITLE"));
	vto.setContent(JUtilities.getString(doQuery,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(doQuery,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(doQuery,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(doQuery,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(doQuery,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(doQuery,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(doQuery,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(doQuery,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(doQuery,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(doQuery,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(doQuery,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(doQuery,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(doQuery,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(doQuery,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(doQuery,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(doQuery,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(doQuery,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(doQuery,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(doQuery,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(doQuery,"SYS_ID"));
   }
   doQuery.close();
   return (vto);

  }
  catch (Exception ex)
  {
   throw new RuntimeException(ex);
  }
 }
 public FlowWorkflowinfoBackupVO findInOrOnlyOne(Hashtable hash)
 {
  String sqlstring = MakeSql.produceSql(hash, "or", 
    "FLOW_WORKFLOWINFO_BACKUP");
  //execute a sql select and return the result of recordset
  CachedRowSet doQuery = dbtool.querySql(dbSource, sqlstring);
  FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
  try
  {
   while (doQuery.next())
   {
    vto.setPrewflevelid(JUtilities.getString(doQuery,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(doQuery,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(doQuery,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(doQuery,"READUSERID"));
	vto.setSigntime(JUtilities.getString(doQuery,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(doQuery,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(doQuery,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(doQuery,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(doQuery,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(doQuery,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(doQuery,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(doQuery,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(doQuery,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(doQuery,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(doQuery,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(doQuery,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(doQuery,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(doQuery,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(doQuery,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(doQuery,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(doQuery,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(doQuery,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(doQuery,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(doQuery,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(doQuery,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(doQuery,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(doQuery,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(doQuery,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(doQuery,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(doQuery,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(doQuery,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(doQuery,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(doQuery,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(doQuery,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(doQuery,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(doQuery,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(doQuery,"TITLE"));
	vto.setContent(JUtilities.getString(doQuery,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(doQuery,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(doQuery,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(doQuery,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(doQuery,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(doQuery,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(doQuery,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(doQuery,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(doQuery,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(doQuery,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(doQuery,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(doQuery,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(doQuery,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(doQuery,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(doQuery,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(doQuery,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(doQuery,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(doQuery,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(doQuery,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(doQuery,"SYS_ID"));
   }
   doQuery.close();
   return (vto);

  }
  catch (Exception ex)
  {
   return (vto);
  }
 }
 /**
  * 执行一条sql查询并返回多条记录的VO的Vector
  * 
  * @param hash
  *            Hashtable
  * @param orderbys
  *            String[]
  * @return Vector
  */
 public Vector findAllInOr(Hashtable hash,String[] orderbys)
 {
  Vector vmt = new Vector();
  String sql=MakeSql.produceSql(hash, "or", orderbys,
    "FLOW_WORKFLOWINFO_BACKUP" );
  CachedRowSet doQuery = dbtool.querySql(dbSource, sql);
  try
  {
   while (doQuery.next())
   {
	FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
    vto.setPrewflevelid(JUtilities.getString(doQuery,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(doQuery,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(doQuery,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(doQuery,"READUSERID"));
	vto.setSigntime(JUtilities.getString(doQuery,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(doQuery,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(doQuery,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(doQuery,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(doQuery,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(doQuery,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(doQuery,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(doQuery,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(doQuery,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(doQuery,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(doQuery,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(doQuery,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(doQuery,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(doQuery,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(doQuery,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(doQuery,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(doQuery,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(doQuery,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(doQuery,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(doQuery,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(doQuery,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(doQuery,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(doQuery,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(doQuery,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(doQuery,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(doQuery,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(doQuery,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(doQuery,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(doQuery,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(doQuery,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(doQuery,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(doQuery,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(doQuery,"TITLE"));
	vto.setContent(JUtilities.getString(doQuery,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(doQuery,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(doQuery,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(doQuery,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(doQuery,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(doQuery,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(doQuery,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(doQuery,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(doQuery,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(doQuery,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(doQuery,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(doQuery,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(doQuery,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(doQuery,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(doQuery,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(doQuery,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(doQuery,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(doQuery,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(doQuery,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(doQuery,"SYS_ID"));
    vmt.add(vto);
   }
   doQuery.close();
   return (vmt);

  }
  catch (Exception ex)
  {
   throw new RuntimeException(ex);
  }
 }
 public Vector findAllInOr(Hashtable hash)
 {
  Vector vmt = new Vector();
  String sql=MakeSql.produceSql(hash, "or", 
    "FLOW_WORKFLOWINFO_BACKUP" );
  CachedRowSet doQuery = dbtool.querySql(dbSource, sql);
  try
  {
   while (doQuery.next())
   {
	FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
    vto.setPrewflevelid(JUtilities.getString(doQuery,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(doQuery,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(doQuery,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(doQuery,"READUSERID"));
	vto.setSigntime(JUtilities.getString(doQuery,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(doQuery,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(doQuery,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(doQuery,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(doQuery,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(doQuery,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(doQuery,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(doQuery,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(doQuery,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(doQuery,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(doQuery,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(doQuery,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(doQuery,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(doQuery,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(doQuery,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(doQuery,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(doQuery,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(doQuery,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(doQuery,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(doQuery,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(doQuery,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(doQuery,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(doQuery,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(doQuery,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(doQuery,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(doQuery,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(doQuery,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(doQuery,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(doQuery,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(doQuery,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(doQuery,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(doQuery,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(doQuery,"TITLE"));
	vto.setContent(JUtilities.getString(doQuery,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(doQuery,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(doQuery,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(doQuery,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(doQuery,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(doQuery,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(doQuery,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(doQuery,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(doQuery,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(doQuery,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(doQuery,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(doQuery,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(doQuery,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(doQuery,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(doQuery,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(doQuery,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(doQuery,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(doQuery,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(doQuery,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(doQuery,"SYS_ID"));
    vmt.add(vto);
   }
   doQuery.close();
   return (vmt);

  }
  catch (Exception ex)
  {
   return (vmt);
  }
 }
 /**
  * 执行一条sql查询并返回只取一条记录的VO
  * 
  * @param hash
  *            Hashtable
  * @param orderbys
  *            String[]
  * @return FlowWorkflowinfoBackupVO
  */
 public FlowWorkflowinfoBackupVO findInAndOnlyOne(Hashtable hash,String[] orderbys)
 {
  String sqlstring = MakeSql.produceSql(hash, "and", orderbys,
    "FLOW_WORKFLOWINFO_BACKUP");
  //execute a sql select and return the result of recordset
  CachedRowSet doQuery = dbtool.querySql(dbSource, sqlstring);
  FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
  try
  {
   while (doQuery.next())
   {
    vto.setPrewflevelid(JUtilities.getString(doQuery,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(doQuery,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(doQuery,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(doQuery,"READUSERID"));
	vto.setSigntime(JUtilities.getString(doQuery,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(doQuery,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(doQuery,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(doQuery,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(doQuery,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(doQuery,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(doQuery,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(doQuery,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(doQuery,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(doQuery,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(doQuery,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(doQuery,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(doQuery,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(doQuery,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(doQuery,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(doQuery,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(doQuery,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(doQuery,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(doQuery,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(doQuery,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(doQuery,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(doQuery,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(doQuery,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(doQuery,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(doQuery,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(doQuery,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(doQuery,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(doQuery,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(doQuery,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(doQuery,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(doQuery,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(doQuery,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(doQuery,"TITLE"));
	vto.setContent(JUtilities.getString(doQuery,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(doQuery,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(doQuery,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(doQuery,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(doQuery,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(doQuery,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(doQuery,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(doQuery,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(doQuery,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(doQuery,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(doQuery,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(doQuery,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(doQuery,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(doQuery,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(doQuery,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(doQuery,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(doQuery,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(doQuery,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(doQuery,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(doQuery,"SYS_ID"));
   }
   doQuery.close();
   return (vto);

  }
  catch (Exception ex)
  {
   throw new RuntimeException(ex);
  }
 }
 public FlowWorkflowinfoBackupVO findInAndOnlyOne(Hashtable hash)
 {
  String sqlstring = MakeSql.produceSql(hash, "and", 
    "FLOW_WORKFLOWINFO_BACKUP" );
  //execute a sql select and return the result of recordset
  CachedRowSet doQuery = dbtool.querySql(dbSource, sqlstring);
  FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
  try
  {
   while (doQuery.next())
   {
    vto.setPrewflevelid(JUtilities.getString(doQuery,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(doQuery,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(doQuery,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(doQuery,"READUSERID"));
	vto.setSigntime(JUtilities.getString(doQuery,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(doQuery,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(doQuery,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(doQuery,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(doQuery,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(doQuery,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(doQuery,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(doQuery,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(doQuery,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(doQuery,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(doQuery,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(doQuery,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(doQuery,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(doQuery,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(doQuery,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(doQuery,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(doQuery,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(doQuery,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(doQuery,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(doQuery,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(doQuery,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(doQuery,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(doQuery,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(doQuery,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(doQuery,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(doQuery,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(doQuery,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(doQuery,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(doQuery,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(doQuery,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(doQuery,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(doQuery,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(doQuery,"TITLE"));
	vto.setContent(JUtilities.getString(doQuery,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(doQuery,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(doQuery,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(doQuery,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(doQuery,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(doQuery,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(doQuery,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(doQuery,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(doQuery,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(doQuery,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(doQuery,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(doQuery,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(doQuery,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(doQuery,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(doQuery,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(doQuery,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(doQuery,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(doQuery,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(doQuery,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(doQuery,"SYS_ID"));
   }
   doQuery.close();
   return (vto);

  }
  catch (Exception ex)
  {
   return (vto);
  }
 }
 /**
  * 执行一条sql查询并返回多条记录的VO的Vector
  * 
  * @param hash
  *            Hashtable
  * @param orderbys
  *            String[]
  * @return Vector
  */
 public Vector findAllInAnd(Hashtable hash,String[] orderbys)
 {
  Vector vmt = new Vector();
  String sql=MakeSql.produceSql(hash, "and", orderbys,
    "FLOW_WORKFLOWINFO_BACKUP" );
  CachedRowSet doQuery = dbtool.querySql(dbSource, sql);
  try
  {
   while (doQuery.next())
   {
	FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
    vto.setPrewflevelid(JUtilities.getString(doQuery,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(doQuery,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(doQuery,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(doQuery,"READUSERID"));
	vto.setSigntime(JUtilities.getString(doQuery,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(doQuery,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(doQuery,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(doQuery,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(doQuery,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(doQuery,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(doQuery,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(doQuery,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(doQuery,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(doQuery,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(doQuery,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(doQuery,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(doQuery,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(doQuery,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(doQuery,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(doQuery,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(doQuery,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(doQuery,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(doQuery,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(doQuery,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(doQuery,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(doQuery,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(doQuery,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(doQuery,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(doQuery,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(doQuery,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(doQuery,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(doQuery,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(doQuery,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(doQuery,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(doQuery,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(doQuery,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(doQuery,"TITLE"));
	vto.setContent(JUtilities.getString(doQuery,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(doQuery,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(doQuery,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(doQuery,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(doQuery,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(doQuery,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(doQuery,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(doQuery,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(doQuery,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(doQuery,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(doQuery,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(doQuery,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(doQuery,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(doQuery,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(doQuery,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(doQuery,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(doQuery,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(doQuery,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(doQuery,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(doQuery,"SYS_ID"));
    vmt.add(vto);
   }
   doQuery.close();
   return (vmt);

  }
  catch (Exception ex)
  {
   return (vmt);
  }
 }
 public Vector findAllInAnd(Hashtable hash)
 {
  Vector vmt = new Vector();
  String sql=MakeSql.produceSql(hash, "and", 
    "FLOW_WORKFLOWINFO_BACKUP" );
  CachedRowSet doQuery = dbtool.querySql(dbSource, sql);
  try
  {
   while (doQuery.next())
   {
	FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
    vto.setPrewflevelid(JUtilities.getString(doQuery,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(doQuery,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(doQuery,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(doQuery,"READUSERID"));
	vto.setSigntime(JUtilities.getString(doQuery,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(doQuery,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(doQuery,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(doQuery,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(doQuery,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(doQuery,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(doQuery,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(doQuery,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(doQuery,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(doQuery,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(doQuery,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(doQuery,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(doQuery,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(doQuery,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(doQuery,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(doQuery,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(doQuery,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(doQuery,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(doQuery,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(doQuery,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(doQuery,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(doQuery,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(doQuery,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(doQuery,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(doQuery,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(doQuery,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(doQuery,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(doQuery,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(doQuery,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(doQuery,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(doQuery,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(doQuery,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(doQuery,"TITLE"));
	vto.setContent(JUtilities.getString(doQuery,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(doQuery,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(doQuery,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(doQuery,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(doQuery,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(doQuery,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(doQuery,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(doQuery,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(doQuery,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(doQuery,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(doQuery,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(doQuery,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(doQuery,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(doQuery,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(doQuery,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(doQuery,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(doQuery,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(doQuery,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(doQuery,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(doQuery,"SYS_ID"));
    vmt.add(vto);
   }
   doQuery.close();
   return (vmt);

  }
  catch (Exception ex)
  {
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
  CachedRowSet doQuery = dbtool.querySql(dbSource, sqlstring);
  FlowWorkflowinfoBackupVO vto=null;
  try
  {
   while (doQuery.next())
   {
	vto=new FlowWorkflowinfoBackupVO();
    vto.setPrewflevelid(JUtilities.getString(doQuery,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(doQuery,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(doQuery,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(doQuery,"READUSERID"));
	vto.setSigntime(JUtilities.getString(doQuery,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(doQuery,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(doQuery,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(doQuery,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(doQuery,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(doQuery,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(doQuery,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(doQuery,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(doQuery,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(doQuery,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(doQuery,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(doQuery,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(doQuery,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(doQuery,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(doQuery,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(doQuery,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(doQuery,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(doQuery,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(doQuery,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(doQuery,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(doQuery,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(doQuery,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(doQuery,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(doQuery,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(doQuery,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(doQuery,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(doQuery,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(doQuery,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(doQuery,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(doQuery,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(doQuery,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(doQuery,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(doQuery,"TITLE"));
	vto.setContent(JUtilities.getString(doQuery,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(doQuery,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(doQuery,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(doQuery,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(doQuery,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(doQuery,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(doQuery,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(doQuery,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(doQuery,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(doQuery,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(doQuery,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(doQuery,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(doQuery,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(doQuery,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(doQuery,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(doQuery,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(doQuery,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(doQuery,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(doQuery,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(doQuery,"SYS_ID"));
   }
   doQuery.close();
   return (vto);

  }
  catch (Exception ex)
  {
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
  Vector vmt = new Vector();
  CachedRowSet doQuery = dbtool.querySql(dbSource, sql);

  try
  {
   while (doQuery.next())
   {
  	FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
    vto.setPrewflevelid(JUtilities.getString(doQuery,"PREWFLEVELID"));
	vto.setFiletypeid(JUtilities.getString(doQuery,"FILETYPEID"));
	vto.setExaminetag(JUtilities.getString(doQuery,"EXAMINETAG"));
	vto.setReaduserid(JUtilities.getString(doQuery,"READUSERID"));
	vto.setSigntime(JUtilities.getString(doQuery,"SIGNTIME"));
	vto.setStartexamine(JUtilities.getString(doQuery,"STARTEXAMINE"));
	vto.setSyndossierflag(JUtilities.getString(doQuery,"SYNDOSSIERFLAG"));
	vto.setIswrite(JUtilities.getString(doQuery,"ISWRITE"));
	vto.setFreemuchdept(JUtilities.getString(doQuery,"FREEMUCHDEPT"));
	vto.setZhubandept(JUtilities.getString(doQuery,"ZHUBANDEPT"));
	vto.setWriteuserid(JUtilities.getString(doQuery,"WRITEUSERID"));
	vto.setDoback(JUtilities.getString(doQuery,"DOBACK"));
	vto.setDeptshunxu(JUtilities.getString(doQuery,"DEPTSHUNXU"));
	vto.setFreeflag(JUtilities.getString(doQuery,"FREEFLAG"));
	vto.setFreeonlydept(JUtilities.getString(doQuery,"FREEONLYDEPT"));
	vto.setPremailuserid(JUtilities.getString(doQuery,"PREMAILUSERID"));
	vto.setSubflowtag(JUtilities.getString(doQuery,"SUBFLOWTAG"));
	vto.setContenttemp(JUtilities.getString(doQuery,"CONTENTTEMP"));
	vto.setFirstusertime(JUtilities.getString(doQuery,"FIRSTUSERTIME"));
	vto.setSignid(JUtilities.getString(doQuery,"SIGNID"));
	vto.setWorkflowinfoid(JUtilities.getString(doQuery,"WORKFLOWINFOID"));
	vto.setWorkflowid(JUtilities.getString(doQuery,"WORKFLOWID"));
	vto.setSigntemp(JUtilities.getString(doQuery,"SIGNTEMP"));
	vto.setNextcomtime(JUtilities.getString(doQuery,"NEXTCOMTIME"));
	vto.setSuperfiletype(JUtilities.getString(doQuery,"SUPERFILETYPE"));
	vto.setSigncontent(JUtilities.getString(doQuery,"SIGNCONTENT"));
	vto.setSubflownum(JUtilities.getString(doQuery,"SUBFLOWNUM"));
	vto.setSuper(JUtilities.getString(doQuery,"SUPER"));
	vto.setWflevedeptuser(JUtilities.getString(doQuery,"WFLEVEDEPTUSER"));
	vto.setAccredituserdept(JUtilities.getString(doQuery,"ACCREDITUSERDEPT"));
	vto.setStattag(JUtilities.getString(doQuery,"STATTAG"));
	vto.setPremailtime(JUtilities.getString(doQuery,"PREMAILTIME"));
	vto.setFiletypename(JUtilities.getString(doQuery,"FILETYPENAME"));
	vto.setAccreditdate(JUtilities.getString(doQuery,"ACCREDITDATE"));
	vto.setExaminedept(JUtilities.getString(doQuery,"EXAMINEDEPT"));
	vto.setUniqueid(JUtilities.getString(doQuery,"UNIQUEID"));
	vto.setTitle(JUtilities.getString(doQuery,"TITLE"));
	vto.setContent(JUtilities.getString(doQuery,"CONTENT"));
	vto.setFirstexamineuser(JUtilities.getString(doQuery,"FIRSTEXAMINEUSER"));
	vto.setPremaildeptid(JUtilities.getString(doQuery,"PREMAILDEPTID"));
	vto.setOthercontent(JUtilities.getString(doQuery,"OTHERCONTENT"));
	vto.setRecordid(JUtilities.getString(doQuery,"RECORDID"));
	vto.setWflevelid(JUtilities.getString(doQuery,"WFLEVELID"));
	vto.setSigntag(JUtilities.getString(doQuery,"SIGNTAG"));
	vto.setFirstuserid(JUtilities.getString(doQuery,"FIRSTUSERID"));
	vto.setFlowcourse(JUtilities.getString(doQuery,"FLOWCOURSE"));
	vto.setExaminetime(JUtilities.getString(doQuery,"EXAMINETIME"));
	vto.setDoman(JUtilities.getString(doQuery,"DOMAN"));
	vto.setSubiswrite(JUtilities.getString(doQuery,"SUBISWRITE"));
	vto.setSynshunxu(JUtilities.getString(doQuery,"SYNSHUNXU"));
	vto.setFirstwflevelid(JUtilities.getString(doQuery,"FIRSTWFLEVELID"));
	vto.setWfleveList(JUtilities.getString(doQuery,"WFLEVE_LIST"));
	vto.setStartfreewfleveid(JUtilities.getString(doQuery,"STARTFREEWFLEVEID"));
	vto.setAccredituserid(JUtilities.getString(doQuery,"ACCREDITUSERID"));
	vto.setFreedeptuser(JUtilities.getString(doQuery,"FREEDEPTUSER"));
	vto.setSuperworkflow(JUtilities.getString(doQuery,"SUPERWORKFLOW"));
	vto.setSysId(JUtilities.getString(doQuery,"SYS_ID"));
    vmt.add(vto);
   }
   doQuery.close();
   return (vmt);

  }
  catch (Exception ex)
  {
   throw new RuntimeException(ex);
  }
 }
	/**
	 * update field data
	 */
	public boolean Update(Vector vec,Hashtable fieldvalue,String cond,String[] orderbys)
	{
	   FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
	   boolean flag =false;
	   Vector v=new  Vector();
	   //assemble the sql string and execute ,return the result
	   for(int i=0;i<vec.size();i++)
	   {
		 //assemble the vo to hashtable
		 vto.copyFrom((FlowWorkflowinfoBackupVO)vec.elementAt(i));
		 Hashtable updhash=new Hashtable();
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
		 String sql=MakeSql.ProduceUpdateSql("FLOW_WORKFLOWINFO_BACKUP",updhash,orderbys,fieldvalue,cond);
		 //put these sql into a vector
		 v.add(sql);
		}
		//update the table
		if(dbtool.executeSql(dbSource,v))
		   flag=true;
		else
		   flag=false;
		return flag;
   }
 /**
  * update one field data of condition data
  */
 public boolean Update(Vector vec,Hashtable fieldvalue,String cond)
 {
	   FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
   boolean flag =false;
   Vector v=new  Vector();
   //assemble the sql string and execute ,return the result
   for(int i=0;i<vec.size();i++)
   {
     //assemble the vo to hashtable
     vto.copyFrom((FlowWorkflowinfoBackupVO)vec.elementAt(i));
	 Hashtable updhash=new Hashtable();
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
     String sql=MakeSql.ProduceUpdateSql("FLOW_WORKFLOWINFO_BACKUP",updhash,fieldvalue,cond);
     //put these sql into a vector
     v.add(sql);
    }
    //update the table
    if(dbtool.executeSql(dbSource,v))
       flag=true;
    else
       flag=false;
    return flag;
   }
	public boolean insert(Vector vec,String[] fields)
	{
	   FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
	   boolean flag =false;
	   Vector v=new  Vector();
	   //assemble the sql string and execute ,return the result
	   for(int i=0;i<vec.size();i++)
	   {
	 	 //assemble the vo to hashtable
		 vto.copyFrom((FlowWorkflowinfoBackupVO)vec.elementAt(i));
	     Hashtable updhash=new Hashtable();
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
	    return flag;
	   } 
	public boolean insert(Vector vec)
	{
	   FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();

	   boolean flag =false;
	   Vector v=new  Vector();
	   //assemble the sql string and execute ,return the result
	   for(int i=0;i<vec.size();i++)
	   {
	 	 //assemble the vo to hashtable
		 vto.copyFrom((FlowWorkflowinfoBackupVO)vec.elementAt(i));
	     Hashtable updhash=new Hashtable();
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
		return flag;
	  }
	/**
	 * insert a data into table
	 */
	public String insert(Object val, String[] fields)
	{
	  FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
	  String sql="";
	  //copy the objec to vo
	  vto.copyFrom((FlowWorkflowinfoBackupVO)val);
	  //make hashtable to save the column data
	
	     Hashtable updhash=new Hashtable();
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
	   return dbtool.executeSql(dbSource,sql,false);
	}
	public String insert(Object val)
	{
	  FlowWorkflowinfoBackupVO vto=new FlowWorkflowinfoBackupVO();
	  String sql="";
	  //copy the objec to vo
	  vto.copyFrom((FlowWorkflowinfoBackupVO)val);
	  //make hashtable to save the column data
	   Hashtable updhash=new Hashtable();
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
	   return dbtool.executeSql(dbSource,sql,false);
	}
/**
 * put a data to hashtable if it is not null
 */
 private void hashPut(Hashtable hash,String fieldName,Object obj)
  {
	if (obj!=null)
	  hash.put(fieldName,obj);
  }

}
