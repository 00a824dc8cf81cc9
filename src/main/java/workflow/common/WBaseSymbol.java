/*
 * Holds the workflow engine's shared constants and process-wide settings as static fields:
 * separators, action ids with display text, handling-mode, node and participant codes, page paths,
 * data source and database settings, and table column lists. Fields that are not final, such as
 * dbSource, DB_TYPE, dbService and the paths, are global state that any code can reassign and
 * every reader then sees. The page paths are concatenated from pagePath when the class
 * initialises, so changing pagePath later leaves them unchanged unless they are reassigned too.
 * sysConfigInfo is a ConcurrentHashMap, so threads can put and read entries concurrently.
 */
package workflow.common;

import java.util.concurrent.ConcurrentHashMap;

import workflow.service.DBService;
import workflow.service.NewDBService;

/**
 * <p>Description:常量策略 </p>
 */
public class WBaseSymbol {
	// *************************************文件编码***********************************************
	final public static String W_ENCODING = "UTF-8";	
	// *************************************分割线 字符***********************************************
  //流程参数分割
  final public static String splitStr = "|$|";
  //文号分割$
  final public static String splitDol = "$";
  //角色操作分割#
  final public static String splitLine = "#";
  //删除的时间段分割^
  final public static String splitIdeaSign="^";
  final public static String splitPercent="%";
  /**
   * Is splitDol three times, so text split on splitDol also breaks inside this separator; the
   * order of splitting matters.
   */
  final public static String splitDols = "$$$";
  /**
   * Contains splitIdeaSign and splitLine, so splitting on either of those also cuts this separator
   * apart.
   */
  final public static String splitIdea = "^#^";
  final public static String spaceStr = "=";
  final public static String splitDeptUser = "*";
  /**
   * Is also the first and last character of splitStr, so splitting on it also breaks that
   * separator apart.
   */
  final public static String splitChar="|";
  final public static String splitDept=":";
  final public static String splitSpace="/";
  final public static String splitDot=".";
  final public static String splitComma=",";
    
    
  
  // *************************************自由流程继续标志落款符***********************************************
  /* 回退到上一个办理人*/
  final public static String freeback = "huitui";
  /*送下一个办理人 */
  final public static String freego = "go";
  /*结束会签 */
  final public static String endfreeExamine = "endexamine";
  /**
   * Completes the free-flow action values with freeback, freego and endfreeExamine; each has a
   * display text below.
   */
  final public static String endfree = "endfree";

  //回退上一办理人中文
  final public static String freebackName = "回退上一个办理人";
  //下一步办理人中文
  final public static String freegoName = "送下一位办理人";
  //会签结束中文
  final public static String endfreeExadmineName = "结束会签";
  //结束自由流
  final public static String endfreeName = "结束自由流";
  
  
//流程办理方式
  
  final public static String tongshiban="1";
  
  /**
   * Handling-mode codes run from 1 to 6 as strings, starting with tongshiban above.
   */
  final public static String shunxuban="2";
  
  final public static String parallelban="3";
  
  final public static String one_joinban="4";
  
  final public static String one_tongshiban="5";
  
  final public static String one_shunxuban="6";
  
  
  /**
   * Subflow mode codes reuse 0 and 1, which also appear as handling-mode and participant codes, so
   * a value has meaning only within its own group.
   */
  final public static String synsubflow="0";
  
  final public static String asynsubflow="1";
  
//*************************************上一岗位操作落款符***********************************************
	public static String ideaerror = "";
	/**
	 * Holds the strings 1 through 11 in order, eleven elements.
	 */
	final public static String[] boundArr={"1","2","3","4","5","6","7","8","9","10","11"};
	
//  *************************************岗位参与者类型***********************************************
	//用户角色 
	final public static String roleState = "1";
	//部门
	final public static String deptState = "2";
	//个人
	final public static String peopleState = "3";
	//用户组
	final public static String groupState = "4";
	//数据库
	final public static String dbSate = "5";
	/**
	 * Participant type codes continue with 6 and 7 after dbSate 5; noState 0 marks no type.
	 */
	final public static String appState = "6";
	final public static String varState = "7";
	final public static String noState = "0";
	/**
	 * Not final; lists every participant code from 0 to 7 separated by commas, matching the
	 * constants above, and can be reassigned at run time.
	 */
	public static String participant = "0,1,2,3,4,5,6,7";
	
  // *************************************流程简单节点对象类型***********************************************
  //开始 1
  final public static String startWfleve = "1";
  //结束 2
  final public static String endwfleve = "2";
  //普通 3
  final public static String commonWfleve = "3";
  //子流程 4
  final public static String subWfleve = "4";
  //自由流 5
  final public static String freeWfleve = "5";
  
  //自动 6
  final public static String autowfleve = "6";
  
  //合流 17
  final public static String merageWfeve="17";
  /**
   * Merge modes are the strings all, part and appoint, not numeric codes like the node types.
   */
  final public static String allMerage="all";
  final public static String partMerage="part";
  final public static String appointMerage="appoint";
  //会签结束 页面传进来的值
  final public static String huiju_end_hq="hjendhq";
  /**
   * Page value for ending a branch, next to huiju_end_hq, the page value for ending countersign.
   */
  final public static String huiju_end_branch="hjendB";
  //会签结束 结束类型
  final public static String end_huiju="2";
  
  
  // *************************************路径***********************************************	
  public static String pagePath = "";
  //异常页面地址
  public static String expJsp = WBaseSymbol.pagePath+"/workflow/jsp/disExp.jsp";
  //人员管理
  public static String selectRole = WBaseSymbol.pagePath+"/workflow/jsp/selectRole.jsp";
  //操作管理
  public static String selectOp = WBaseSymbol.pagePath+"/workflow/jsp/selectOperate.jsp";
  //文种选岗操作
  public static String selectPeople = WBaseSymbol.pagePath+"/workflow/jsp/selectPeople.jsp";
  //自由流申请加办人 选人页面
  public static String selectfreeuser =WBaseSymbol.pagePath+"/workflow/jsp/tree/selectUser.jsp";
  /**
   * Empty until assigned at run time, like homePath and oscachePath below; paths built from them
   * get an empty prefix until then.
   */
  public static String flowPath = "";
  
  public static String homePath = "";
  
  public static String oscachePath = "";
  
  //oscache过滤器控制
  public static boolean oscache = false;

//  *************************************数据源***********************************************
  public static String dbSource="platform";

  /**
   * Empty by default, unlike dbSource, which defaults to platform.
   */
  public static String busiDbSource="";

  /**
   * Null until assigned, as is newDbService below; readers must run after whatever code sets them.
   */
  public static DBService dbService=null;

  public static NewDBService newDbService=null;
  
//  *************************************产生ID方式***********************************************
  public static String ID_GENERATE_STYPE="PROG";
  
//  *************************************数据库类型***********************************************
  public static String DB_TYPE="ORACLE";
  public static String dataFrom = "";
  /**
   * Stored as a string starting at 0 and not final, so it can be changed at run time.
   */
  public static String overTimeFlag = "0";
  
  
//  ********************************** 办理表信息类型*********************************************
//  已阅标识
    final public static String readFlag="1";
//  已传阅标识
    final public static String togetherReadFlag="3";
//  结束标识
    final public static String ENDFLOW_STATE="4";
//  指定传阅
    final public static String APPOINT_READ_FLAG="5";
    
    /**
     * Each action below pairs an id used in code with its display text; jumpback has only the
     * text.
     */
    final public static String endSubId = "endsub";
    final public static String endSub = "结束分支";

    final public static String endFlag = "end";
    final public static String end = "结束流程";

    final public static String backId = "back";
    final public static String back = "主动取回";

    final public static String jumpId = "jump";
    final public static String jump = "跳跃节点";
    
    final public static String jumpback = "驳回";
  
    //dept_level onlyBack
    final public static String onlyBack = "onlyBack";
    
    /**
     * Pass types are not final and default to 2 for read and 1 for write.
     */
    public static String READ_PASS_TYPE="2";
    public static String WRITE_PASS_TYPE="1";
    
//    (公文办理表)write_workflow_info writeField
    
    public static String writeField=
      " ID,WORKFLOWINFOID,TITLE,RECORDID,FILETYPEID,FILETYPENAME,WORKFLOWID,"
    + "WORKFLOWNAME,USERID,DEPTID,ORGANISEID,RECEIVETIME,SIGNTIME,SIGNTAG,"
    + "LIMITTIME,PREUSERID,PREDEPTID,PREORGANISEID,CREATETIME,PARA,DRAFTUSER,"
    + "DRAFTDEPT,ACCDEPTID,ACCINFO,GIVEACCUSER,WFLEVEID,STATTAG,PREWFLEVELID,"
    + "SUPERFILETYPE,ACCFLAG,ATTR,ATTR1,ATTR2,FORMURL,LOGID,WAITDOURL,"
    + "DOCID,SUPERWORKFLOW,SORTID,WORKFLOWINFOID_INT,PREUSERNAME,PREDEPTNAME,"
    + "PREWFLEVENAME,WFLEVENAME,BACKUP,BACKUP1,BACKUP2,DRAFTUSERNAME,DRAFTDEPTNAME,"
    + "DRAFTWFLEVEID,SYS_ID";
    
 
//  (流程简单节点表)wfleveField
    
    public static String wfleveField=
      "WFLEVEID,WORKFLOWID,WFLEVENAME,WFLEVE_TYPE,WFLEVE_VALUE,SUBFILETYPE,"
    + "DEPTID,DEPT_LEVEL,ROLEID,DB_SOURCE,TABLE_ID,IS_START,TARGETPEOPLE,"
    + "CANDO,ISEDIT,ISMUCHECK,IDEAFIELD,SIGNFIELD,ISWRITE,SUBFLAG,FLOWCOURSE,"
    + "ACCRCOLM,FLOW_IDLIST,WFLEVECOND,SENDMETHOD,MEMO,FLAG,BUTTONS,"
    + "Z_WHO,Z_STATUS,Z_WHEN,TARGETDEPT,CONTROLROLEID,"
    + "LINESQUENCE,ISNOTIFY,LIMITED,OVERNOTIFYTYPE,OVERMODIFIED,WAITDOCOMBINE,"
    + "ISSENDWAITNOTIFY,WAITNOTIFYTYPE,WAITMODIFIED,AUTONODETYPE,INVOKECONTENT,"
    + "FORMURL,APPLICATION,PREHANDLE,AFTERHANDLE,VARUSER,SCOPE,NODEPURIEWROLEID,"
    + "WFLEVEID_EXPAND";
    
//  (流程操作说明表)write_workflow_op opField
    public static String opField=
      "WFOPERATEID,WORKFLOWID,WFLEVEID,WFOPERATENAME,NEXTWFLEVEID,"
    + "CONTROLCOND,BOUND,LEVELBOUND,LEVELNUM,DEPTLEVEL,TARGET,ENDSIGN,FLAG,ISMUCHECK,"
    + "SENDMETHOD,MEMO,EXPRESSION";
//(读取公交办理里所有字段)
    public static String readField=
    	 "ID,TITLE,FILETYPEID,FILETYPENAME,WORKFLOWID,WORKFLOWNAME,RECORDID,CREATETIME,"
    	+"USERID,DEPTID,ORGANISEID,READTIME,READFLAG,UNIQUEID,PARA,DRAFTDEPT,DRAFTUSER,STATTAG,"
    	+"HANDDONEURL,DOCID,FORMURL,SORTID,SUPERFILETYPE,LOGID,"
    	+"BACKUP,BACKUP1,ATTR,ATTR1,ATTR2,SUPERWORKFLOW,SYS_ID";
    
    
 // 存储系统配置信息
    public static ConcurrentHashMap<String,String> sysConfigInfo=new ConcurrentHashMap<String, String>();
}
