package workflow.vo;

import java.io.Serializable;

/**
 * Serializable value object for one workflow instance record. Every field is a String, including
 * times, counts and flags, and this class never parses or checks them. A new instance has no null
 * fields: all are "" except signtag "0", stattag "1" and iswrite "1".
 */
public class FlowWorkflowinfoBackupVO implements Serializable{

	/**
	 * Keep this value unchanged while serialized instances of this class may still be read back.
	 * Changing it makes them fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 582109061089883940L;
	//流程实例KEY
	private String workflowinfoid = "";
	private String workflowid = "";//流程定义
	private String title = "";//流程标题
	private String filetypeid = "";//所属阶段
	
	private String recordid = "";//记录ID
	
	/**
	 * Defaults to "0", not "", so a new record already has a sign type. Code testing this field
	 * for emptiness will not see a fresh instance as unset.
	 */
	private String signtag = "0";//会签类型
	private String signtime = "";//会签时间
	private String signid = "";//会签人
	private String firstwflevelid = "";//开始层级ID
	private String firstuserid = "";//开始步骤人员ID
	private String firstusertime = "";//开始步骤开始时间
	private String prewflevelid = "";//上一步骤ID
	/**
	 * When several people are involved at a countersign step, all their ids go into this single
	 * String.
	 */
	private String premailuserid = "";//上一步骤人员ID（包括会签时步骤人员id）
	/**
	 * Times in this class are plain Strings with no format enforced here. Ordering them by text
	 * only matches time order if every writer uses the same fixed-width format.
	 */
	private String premailtime = "";//上一步骤开发送时间
	private String wflevelid = "";//当前步骤ID
	private String nextcomtime = "";//当前步骤人员办结时间
	
	private String examinetag = "";//审批标识
	private String examinedept = "";//审核部门
	private String examinetime = "";//审核时间
	private String firstexamineuser = "";//第一审核人

	private String deptshunxu = "";//部门顺序
	/**
	 * Holds the type digit as a String. A new instance has "" here, which matches none of the
	 * listed values.
	 */
	private String subflowtag = "";//流程类型 0普通 1子流程 2自由流程
	/**
	 * The whole bracketed list is kept as one String. This class does not split it, count entries
	 * or check the brackets.
	 */
	private String freemuchdept = "";//自由分支[部门|步骤][部门|步骤]
	private String freeonlydept = "";//自由顺序[部门人员|步骤][部门人员|步骤]
	private String Super = "";//邮件抄送和回传待办列表
	/**
	 * A count kept as a String. Reading it as a number needs parsing, and the default "" will not
	 * parse as an integer.
	 */
	private String subflownum = "";//子流程数目
	private String readuserid = "";//读取数据权限人员
	private String writeuserid = "";
	private String doman = "";//主办人
	private String contenttemp = "";//计划办理内容
	private String content = "";//实际办理内容
	private String othercontent = "";//其他办理内容
	private String signcontent = "";//签收情况
	private String signtemp = "";
	private String accredituserid = "";//授权人员
	private String accredituserdept = "";
	private String accreditdate = "";
	private String flowcourse = "";//流程步骤、名称
	/**
	 * Defaults to "1", the initial state in the list above. Values are Strings, so compare them
	 * with equals, not as numbers.
	 */
	private String stattag = "1";//状态1初始状态 2结束状态 3 归档状态
	private String wfleveList = "";//流程预留步骤装在这里面
	private String wflevedeptuser = "";
	private String zhubandept = "";//主办部门
	private String syndossierflag = "";//是否同步归档
	/**
	 * Defaults to "1", while subiswrite starts as "" and has no default.
	 */
	private String iswrite = "1";//重定义流程类型是否可以填写
	private String subiswrite = "";//子流程里面是否可以填写
	private String freedeptuser = "";
	private String startfreewfleveid = "";
	private String freeflag = "";
	private String doback = "";//退回
	private String startexamine = "";//非标准审核
	private String filetypename = "";//流程名称
	private String uniqueid = "";
	private String synshunxu = "";//同步排序
	private String premaildeptid = "";//上一步骤部门ID
	private String superfiletype = "";
	private String superworkflow = "";// 父流程id
	private String docid = "";
	private String sysId = "";
	private String method = "";
	/**
	 * Copies every field from vo one by one. A field added to this class must also get a line
	 * here, or setData and getData will silently drop it. All fields are Strings, which are
	 * immutable, so a shallow copy gives a fully independent object. A null vo throws
	 * NullPointerException before any field changes. Null field values in vo are copied as null.
	 */
	public void copyFrom(FlowWorkflowinfoBackupVO vo){
		this.workflowinfoid = vo.workflowinfoid;
		this.workflowid = vo.workflowid;
		this.title = vo.title;
		this.filetypeid = vo.filetypeid;
		this.recordid = vo.recordid;
		this.signtag = vo.signtag;
		this.signtime = vo.signtime;
		this.signid = vo.signid;
		this.firstwflevelid = vo.firstwflevelid;
		this.firstuserid = vo.firstuserid;
		this.firstusertime = vo.firstusertime;
		this.prewflevelid = vo.prewflevelid;
		this.premailuserid = vo.premailuserid;
		this.premailtime = vo.premailtime;
		this.wflevelid = vo.wflevelid;
		this.nextcomtime = vo.nextcomtime;
		this.examinetag = vo.examinetag;
		this.examinedept = vo.examinedept;
		this.examinetime = vo.examinetime;
		this.firstexamineuser = vo.firstexamineuser;
		this.deptshunxu = vo.deptshunxu;
		this.subflowtag = vo.subflowtag;
		this.freemuchdept = vo.freemuchdept;
		this.freeonlydept = vo.freeonlydept;
		this.Super = vo.Super;
		this.subflownum = vo.subflownum;
		this.readuserid = vo.readuserid;
		this.writeuserid = vo.writeuserid;
		this.doman = vo.doman;
		this.contenttemp = vo.contenttemp;
		this.content = vo.content;
		this.othercontent = vo.othercontent;
		this.signcontent = vo.signcontent;
		this.signtemp = vo.signtemp;
		this.accredituserid = vo.accredituserid;
		this.accredituserdept = vo.accredituserdept;
		this.accreditdate = vo.accreditdate;
		this.flowcourse = vo.flowcourse;
		this.stattag = vo.stattag;
		this.wfleveList = vo.wfleveList;
		this.wflevedeptuser = vo.wflevedeptuser;
		this.zhubandept = vo.zhubandept;
		this.syndossierflag = vo.syndossierflag;
		this.iswrite = vo.iswrite;
		this.subiswrite = vo.subiswrite;
		this.freedeptuser = vo.freedeptuser;
		this.startfreewfleveid = vo.startfreewfleveid;
		this.freeflag = vo.freeflag;
		this.doback = vo.doback;
		this.startexamine = vo.startexamine;
		this.filetypename = vo.filetypename;
		this.uniqueid = vo.uniqueid;
		this.synshunxu = vo.synshunxu;
		this.premaildeptid = vo.premaildeptid;
		this.superfiletype = vo.superfiletype;
		this.superworkflow = vo.superworkflow;
		this.docid = vo.docid;
		this.sysId = vo.sysId;
		this.method = vo.method;
	}
	/**
	 * Overwrites every field of this object with the values from vo, including the defaults and
	 * nulls vo holds. Nothing here is merged or kept.
	 */
	public void setData(FlowWorkflowinfoBackupVO vo){
		copyFrom(vo);
	}
	/**
	 * Returns a new instance holding a copy of this one, built through copyFrom. Later setter
	 * calls on either object do not affect the other.
	 */
	public FlowWorkflowinfoBackupVO getData(){
		FlowWorkflowinfoBackupVO vo = new FlowWorkflowinfoBackupVO();
		vo.copyFrom(this);
		return vo;
	}
	
	/*************************************************************************************************
	 *								setter
	 *************************************************************************************************/
	/**
	 * 修改 流程实例KEY
	 * @param workflowinfoid
	 */
	public void setWorkflowinfoid(String workflowinfoid) {
		// Setters store the argument as given, with no null or format check. Passing null replaces
		// the non-null default, so the getter can then return null, and copyFrom passes that null
		// on.
		this.workflowinfoid = workflowinfoid;
	}
	/**
	 * 修改 流程定义
	 * @param workflowid
	 */
	public void setWorkflowid(String workflowid) {
		this.workflowid = workflowid;
	}
	/**
	 * 修改 流程标题
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * 修改 所属阶段
	 * @param filetypeid
	 */
	public void setFiletypeid(String filetypeid) {
		this.filetypeid = filetypeid;
	}
	/**
	 * 修改 记录ID
	 * @param recordid
	 */
	public void setRecordid(String recordid) {
		this.recordid = recordid;
	}
	/**
	 * 修改 会签类型
	 * @param signtag
	 */
	public void setSigntag(String signtag) {
		this.signtag = signtag;
	}
	/**
	 * 修改 会签时间
	 * @param signtime
	 */
	public void setSigntime(String signtime) {
		this.signtime = signtime;
	}
	/**
	 * 修改 会签人
	 * @param signid
	 */
	public void setSignid(String signid) {
		this.signid = signid;
	}
	/**
	 * 修改 开始层级ID
	 * @param firstwflevelid
	 */
	public void setFirstwflevelid(String firstwflevelid) {
		this.firstwflevelid = firstwflevelid;
	}
	/**
	 * 修改 开始步骤人员ID
	 * @param firstuserid
	 */
	public void setFirstuserid(String firstuserid) {
		this.firstuserid = firstuserid;
	}
	/**
	 * 修改 开始步骤开始时间
	 * @param firstusertime
	 */
	public void setFirstusertime(String firstusertime) {
		this.firstusertime = firstusertime;
	}
	/**
	 * 修改 上一步骤ID
	 * @param prewflevelid
	 */
	public void setPrewflevelid(String prewflevelid) {
		this.prewflevelid = prewflevelid;
	}
	/**
	 * 修改 上一步骤人员ID（包括会签时步骤人员id）
	 * @param premailuserid
	 */
	public void setPremailuserid(String premailuserid) {
		this.premailuserid = premailuserid;
	}
	/**
	 * 修改 上一步骤开发送时间
	 * @param premailtime
	 */
	public void setPremailtime(String premailtime) {
		this.premailtime = premailtime;
	}
	/**
	 * 修改 当前步骤ID
	 * @param wflevelid
	 */
	public void setWflevelid(String wflevelid) {
		this.wflevelid = wflevelid;
	}
	/**
	 * 修改 当前步骤人员办结时间
	 * @param nextcomtime
	 */
	public void setNextcomtime(String nextcomtime) {
		this.nextcomtime = nextcomtime;
	}
	/**
	 * 修改 审批标识
	 * @param examinetag
	 */
	public void setExaminetag(String examinetag) {
		this.examinetag = examinetag;
	}
	/**
	 * 修改 审核部门
	 * @param examinedept
	 */
	public void setExaminedept(String examinedept) {
		this.examinedept = examinedept;
	}
	/**
	 * 修改 审核时间
	 * @param examinetime
	 */
	public void setExaminetime(String examinetime) {
		this.examinetime = examinetime;
	}
	/**
	 * 修改 第一审核人
	 * @param firstexamineuser
	 */
	public void setFirstexamineuser(String firstexamineuser) {
		this.firstexamineuser = firstexamineuser;
	}
	/**
	 * 修改 部门顺序
	 * @param deptshunxu
	 */
	public void setDeptshunxu(String deptshunxu) {
		this.deptshunxu = deptshunxu;
	}
	/**
	 * 修改 流程类型 0普通 1子流程
	 * @param subflowtag
	 */
	public void setSubflowtag(String subflowtag) {
		this.subflowtag = subflowtag;
	}
	/**
	 * 修改 自由分支[部门|步骤][部门|步骤]
	 * @param freemuchdept
	 */
	public void setFreemuchdept(String freemuchdept) {
		this.freemuchdept = freemuchdept;
	}
	/**
	 * 修改 自由顺序[部门人员|步骤][部门人员|步骤]
	 * @param freeonlydept
	 */
	public void setFreeonlydept(String freeonlydept) {
		this.freeonlydept = freeonlydept;
	}
	/**
	 * 修改 邮件抄送和回传待办列表
	 * @param Super
	 */
	public void setSuper(String Super) {
		this.Super = Super;
	}
	/**
	 * 修改 子流程数目
	 * @param subflownum
	 */
	public void setSubflownum(String subflownum) {
		this.subflownum = subflownum;
	}
	/**
	 * 修改 读取数据权限人员
	 * @param readuserid
	 */
	public void setReaduserid(String readuserid) {
		this.readuserid = readuserid;
	}
	/**
	 * 修改 writeuserid
	 * @param writeuserid
	 */
	public void setWriteuserid(String writeuserid) {
		this.writeuserid = writeuserid;
	}
	/**
	 * 修改 主办人
	 * @param doman
	 */
	public void setDoman(String doman) {
		this.doman = doman;
	}
	/**
	 * 修改 计划办理内容
	 * @param contenttemp
	 */
	public void setContenttemp(String contenttemp) {
		this.contenttemp = contenttemp;
	}
	/**
	 * 修改 实际办理内容
	 * @param content
	 */
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * 修改 其他办理内容
	 * @param othercontent
	 */
	public void setOthercontent(String othercontent) {
		this.othercontent = othercontent;
	}
	/**
	 * 修改 签收情况
	 * @param signcontent
	 */
	public void setSigncontent(String signcontent) {
		this.signcontent = signcontent;
	}
	/**
	 * 修改 signtemp
	 * @param signtemp
	 */
	public void setSigntemp(String signtemp) {
		this.signtemp = signtemp;
	}
	/**
	 * 修改 授权人员
	 * @param accredituserid
	 */
	public void setAccredituserid(String accredituserid) {
		this.accredituserid = accredituserid;
	}
	/**
	 * 修改 accredituserdept
	 * @param accredituserdept
	 */
	public void setAccredituserdept(String accredituserdept) {
		this.accredituserdept = accredituserdept;
	}
	/**
	 * 修改 accreditdate
	 * @param accreditdate
	 */
	public void setAccreditdate(String accreditdate) {
		this.accreditdate = accreditdate;
	}
	/**
	 * 修改 流程步骤、名称
	 * @param flowcourse
	 */
	public void setFlowcourse(String flowcourse) {
		this.flowcourse = flowcourse;
	}
	/**
	 * 修改 状态1初始状态 2结束状态 3 归档状态
	 * @param stattag
	 */
	public void setStattag(String stattag) {
		this.stattag = stattag;
	}
	/**
	 * 修改 流程预留步骤装在这里面
	 * @param wfleveList
	 */
	public void setWfleveList(String wfleveList) {
		this.wfleveList = wfleveList;
	}
	/**
	 * 修改 wflevedeptuser
	 * @param wflevedeptuser
	 */
	public void setWflevedeptuser(String wflevedeptuser) {
		this.wflevedeptuser = wflevedeptuser;
	}
	/**
	 * 修改 主办部门
	 * @param zhubandept
	 */
	public void setZhubandept(String zhubandept) {
		this.zhubandept = zhubandept;
	}
	/**
	 * 修改 是否同步归档
	 * @param syndossierflag
	 */
	public void setSyndossierflag(String syndossierflag) {
		this.syndossierflag = syndossierflag;
	}
	/**
	 * 修改 重定义流程类型是否可以填写
	 * @param iswrite
	 */
	public void setIswrite(String iswrite) {
		this.iswrite = iswrite;
	}
	/**
	 * 修改 子流程里面是否可以填写
	 * @param subiswrite
	 */
	public void setSubiswrite(String subiswrite) {
		this.subiswrite = subiswrite;
	}
	/**
	 * 修改 freedeptuser
	 * @param freedeptuser
	 */
	public void setFreedeptuser(String freedeptuser) {
		this.freedeptuser = freedeptuser;
	}
	/**
	 * 修改 startfreewfleveid
	 * @param startfreewfleveid
	 */
	public void setStartfreewfleveid(String startfreewfleveid) {
		this.startfreewfleveid = startfreewfleveid;
	}
	/**
	 * 修改 freeflag
	 * @param freeflag
	 */
	public void setFreeflag(String freeflag) {
		this.freeflag = freeflag;
	}
	/**
	 * 修改 退回
	 * @param doback
	 */
	public void setDoback(String doback) {
		this.doback = doback;
	}
	/**
	 * 修改 非标准审核
	 * @param startexamine
	 */
	public void setStartexamine(String startexamine) {
		this.startexamine = startexamine;
	}
	/**
	 * 修改 流程名称
	 * @param filetypename
	 */
	public void setFiletypename(String filetypename) {
		this.filetypename = filetypename;
	}
	/**
	 * 修改 uniqueid
	 * @param uniqueid
	 */
	public void setUniqueid(String uniqueid) {
		this.uniqueid = uniqueid;
	}
	/**
	 * 修改 同步排序
	 * @param synshunxu
	 */
	public void setSynshunxu(String synshunxu) {
		this.synshunxu = synshunxu;
	}
	/**
	 * 修改 上一步骤部门ID
	 * @param premaildeptid
	 */
	public void setPremaildeptid(String premaildeptid) {
		this.premaildeptid = premaildeptid;
	}
	/**
	 * 修改 superfiletype
	 * @param superfiletype
	 */
	public void setSuperfiletype(String superfiletype) {
		this.superfiletype = superfiletype;
	}
	/**
	 * 修改 Method
	 * @param method
	 */
	public void setMethod(String method) {
		this.method = method;
	}
	
	/*************************************************************************************************
	 * 							getter
	 *************************************************************************************************/
	/**
	 * 获取流程实例KEY
	 * @return
	 */
	public String getWorkflowinfoid() {
		return workflowinfoid;
	}
	/**
	 * 获取流程定义
	 * @return
	 */
	public String getWorkflowid() {
		return workflowid;
	}
	/**
	 * 获取流程标题
	 * @return
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * 获取所属阶段
	 * @return
	 */
	public String getFiletypeid() {
		return filetypeid;
	}
	/**
	 * 获取记录ID
	 * @return
	 */
	public String getRecordid() {
		return recordid;
	}
	/**
	 * 获取会签类型
	 * @return
	 */
	public String getSigntag() {
		return signtag;
	}
	/**
	 * 获取会签时间
	 * @return
	 */
	public String getSigntime() {
		return signtime;
	}
	/**
	 * 获取会签人
	 * @return
	 */
	public String getSignid() {
		return signid;
	}
	/**
	 * 获取开始层级ID
	 * @return
	 */
	public String getFirstwflevelid() {
		return firstwflevelid;
	}
	/**
	 * 获取开始步骤人员ID
	 * @return
	 */
	public String getFirstuserid() {
		return firstuserid;
	}
	/**
	 * 获取开始步骤开始时间
	 * @return
	 */
	public String getFirstusertime() {
		return firstusertime;
	}
	/**
	 * 获取上一步骤ID
	 * @return
	 */
	public String getPrewflevelid() {
		return prewflevelid;
	}
	/**
	 * 获取上一步骤人员ID（包括会签时步骤人员id）
	 * @return
	 */
	public String getPremailuserid() {
		return premailuserid;
	}
	/**
	 * 获取上一步骤开发送时间
	 * @return
	 */
	public String getPremailtime() {
		return premailtime;
	}
	/**
	 * 获取当前步骤ID
	 * @return
	 */
	public String getWflevelid() {
		return wflevelid;
	}
	/**
	 * 获取当前步骤人员办结时间
	 * @return
	 */
	public String getNextcomtime() {
		return nextcomtime;
	}
	/**
	 * 获取审批标识
	 * @return
	 */
	public String getExaminetag() {
		return examinetag;
	}
	/**
	 * 获取审核部门
	 * @return
	 */
	public String getExaminedept() {
		return examinedept;
	}
	/**
	 * 获取审核时间
	 * @return
	 */
	public String getExaminetime() {
		return examinetime;
	}
	/**
	 * 获取第一审核人
	 * @return
	 */
	public String getFirstexamineuser() {
		return firstexamineuser;
	}
	/**
	 * 获取部门顺序
	 * @return
	 */
	public String getDeptshunxu() {
		return deptshunxu;
	}
	/**
	 * 获取流程类型 0普通 1子流程
	 * @return
	 */
	public String getSubflowtag() {
		return subflowtag;
	}
	/**
	 * 获取自由分支[部门|步骤][部门|步骤]
	 * @return
	 */
	public String getFreemuchdept() {
		return freemuchdept;
	}
	/**
	 * 获取自由顺序[部门人员|步骤][部门人员|步骤]
	 * @return
	 */
	public String getFreeonlydept() {
		return freeonlydept;
	}
	/**
	 * 获取邮件抄送和回传待办列表
	 * @return
	 */
	public String getSuper() {
		return Super;
	}
	/**
	 * 获取子流程数目
	 * @return
	 */
	public String getSubflownum() {
		return subflownum;
	}
	/**
	 * 获取读取数据权限人员
	 * @return
	 */
	public String getReaduserid() {
		return readuserid;
	}
	/**
	 * 获取writeuserid
	 * @return
	 */
	public String getWriteuserid() {
		return writeuserid;
	}
	/**
	 * 获取主办人
	 * @return
	 */
	public String getDoman() {
		return doman;
	}
	/**
	 * 获取计划办理内容
	 * @return
	 */
	public String getContenttemp() {
		return contenttemp;
	}
	/**
	 * 获取实际办理内容
	 * @return
	 */
	public String getContent() {
		return content;
	}
	/**
	 * 获取其他办理内容
	 * @return
	 */
	public String getOthercontent() {
		return othercontent;
	}
	/**
	 * 获取签收情况
	 * @return
	 */
	public String getSigncontent() {
		return signcontent;
	}
	/**
	 * 获取signtemp
	 * @return
	 */
	public String getSigntemp() {
		return signtemp;
	}
	/**
	 * 获取授权人员
	 * @return
	 */
	public String getAccredituserid() {
		return accredituserid;
	}
	/**
	 * 获取accredituserdept
	 * @return
	 */
	public String getAccredituserdept() {
		return accredituserdept;
	}
	/**
	 * 获取accreditdate
	 * @return
	 */
	public String getAccreditdate() {
		return accreditdate;
	}
	/**
	 * 获取流程步骤、名称
	 * @return
	 */
	public String getFlowcourse() {
		return flowcourse;
	}
	/**
	 * 获取状态1初始状态 2结束状态 3 归档状态
	 * @return
	 */
	public String getStattag() {
		return stattag;
	}
	/**
	 * 获取流程预留步骤装在这里面
	 * @return
	 */
	public String getWfleveList() {
		return wfleveList;
	}
	/**
	 * 获取wflevedeptuser
	 * @return
	 */
	public String getWflevedeptuser() {
		return wflevedeptuser;
	}
	/**
	 * 获取主办部门
	 * @return
	 */
	public String getZhubandept() {
		return zhubandept;
	}
	/**
	 * 获取是否同步归档
	 * @return
	 */
	public String getSyndossierflag() {
		return syndossierflag;
	}
	/**
	 * 获取重定义流程类型是否可以填写
	 * @return
	 */
	public String getIswrite() {
		return iswrite;
	}
	/**
	 * 获取子流程里面是否可以填写
	 * @return
	 */
	public String getSubiswrite() {
		return subiswrite;
	}
	/**
	 * 获取freedeptuser
	 * @return
	 */
	public String getFreedeptuser() {
		return freedeptuser;
	}
	/**
	 * 获取startfreewfleveid
	 * @return
	 */
	public String getStartfreewfleveid() {
		return startfreewfleveid;
	}
	/**
	 * 获取freeflag
	 * @return
	 */
	public String getFreeflag() {
		return freeflag;
	}
	/**
	 * 获取退回
	 * @return
	 */
	public String getDoback() {
		return doback;
	}
	/**
	 * 获取非标准审核
	 * @return
	 */
	public String getStartexamine() {
		return startexamine;
	}
	/**
	 * 获取流程名称
	 * @return
	 */
	public String getFiletypename() {
		return filetypename;
	}
	/**
	 * 获取uniqueid
	 * @return
	 */
	public String getUniqueid() {
		return uniqueid;
	}
	/**
	 * 获取同步排序
	 * @return
	 */
	public String getSynshunxu() {
		return synshunxu;
	}
	/**
	 * 获取上一步骤部门ID
	 * @return
	 */
	public String getPremaildeptid() {
		return premaildeptid;
	}
	/**
	 * 获取superfiletype
	 * @return
	 */
	public String getSuperfiletype() {
		return superfiletype;
	}

	/**
	 * Paired with setMethod above. Like the other fields, it starts as "".
	 */
	public String getMethod() {
		return method;
	}

	/**
	 * Accessors for docid, superworkflow and sysId. They come after the main getter block but
	 * behave the same as the others, and copyFrom copies these fields too.
	 */
	public String getDocid() {
		return docid;
	}
	public void setDocid(String docid) {
		this.docid = docid;
	}
	public String getSuperworkflow() {
		return superworkflow;
	}
	public void setSuperworkflow(String superworkflow) {
		this.superworkflow = superworkflow;
	}
	public String getSysId() {
		return sysId;
	}
	public void setSysId(String sysId) {
		this.sysId = sysId;
	}
	
}
