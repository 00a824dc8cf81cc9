/*
 * Describes one workflow node as 54 string fields, with no logic beyond copying them. JAXB maps
 * the class by field to a root element named root. @XmlTransient keeps 42 fields out of the XML,
 * so only the id, workflow id, name, type, role, table, start flag, ismucheck, subflag, accrcolm,
 * memo and buttons fields travel that way. Java serialization writes all 54 fields. The
 * no-argument constructor, the full constructor and copyFrom each touch every field, and fetchData
 * copies through copyFrom, so a new field must be added in all three places.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "wfleveItem")
public class FlowWfleveVO implements Serializable {
	/**
	 * On deserialization no constructor of this class runs, so a field that is missing from an
	 * older stream comes back null rather than the "" the constructors set.
	 */
	private static final long serialVersionUID = -5588489988307042071L;	
	private String wfleveid;

	/**
	 * This field is kept out of the XML while wfleveid is written. After unmarshalling, the node
	 * has its id, but this field keeps the "" set by the no-argument constructor that JAXB uses.
	 */
	@XmlTransient
	private String wfleveid_expand;
	private String workflowid;
	private String wflevename;
	/**
	 * wfleveType is written to XML, but wfleveValue just below it is not, so only the type
	 * survives an XML round trip.
	 */
	private String wfleveType;
	@XmlTransient
	private String wfleveValue;
	
	@XmlTransient
	private String subfiletype;
	@XmlTransient
	private String deptid;
	@XmlTransient
	private String deptLevel;
	
	/**
	 * roleid and tableId are written to XML, while deptid, deptLevel and dbSource around them are
	 * transient and are left out.
	 */
	private String roleid;
	
	@XmlTransient
	private String dbSource;
	private String tableId;

	/**
	 * isStart, ismucheck, subflag and accrcolm are mapped to XML, and the fields between them are
	 * transient.
	 */
	private String isStart;
	@XmlTransient
	private String targetpeople;
	
	@XmlTransient
	private String cando;
	@XmlTransient
	private String isedit;
	private String ismucheck;
	@XmlTransient
	private String ideafield;
	@XmlTransient
	private String signfield;
	@XmlTransient
	private String iswrite;
	private String subflag;
	@XmlTransient
	private String flowcourse;
	private String accrcolm;
	@XmlTransient
	private String targetdept;
	@XmlTransient
	private String wflevecond;
	@XmlTransient
	private String sendmethod;
	private String memo;
	@XmlTransient
	private String flag;
	/**
	 * buttons is mapped to XML, and every field declared after it is transient.
	 */
	private String buttons;
	@XmlTransient
	private String vbnodeid;
	@XmlTransient
	private String vbnodeno;
	@XmlTransient
	private String vbnodetype;
	@XmlTransient
	private String vbnodex;
	@XmlTransient
	private String vbnodey;
	@XmlTransient
	private String vbcproperty;
	@XmlTransient
	private String flowIdlist;
	@XmlTransient
	private String linesquence;
	@XmlTransient
	private String prehandle;
	@XmlTransient
	private String afterhandle;
	@XmlTransient
	private String varuser;
	@XmlTransient
	private String isnotify;
	@XmlTransient
	private String limited;
	@XmlTransient
	private String overnotifytype;
	@XmlTransient
	private String overmodified;
	@XmlTransient
	private String waitdocombine;
	@XmlTransient
	private String issendwaitnotifty;
	@XmlTransient
	private String waitnotifytype;
	@XmlTransient
	private String waitmodified;
	@XmlTransient
	private String autonodetype;
	@XmlTransient
	private String invokecontent;
	@XmlTransient
	private String formurl;
	@XmlTransient
	private String application;
	@XmlTransient
	private String method;
	@XmlTransient
	private String nodepuriewroleid;//节点对应权限角色ID
	
	/**
	 * Sets all 54 fields to "", so getters on a new node never return null until a setter or
	 * copyFrom puts a null there. JAXB builds instances through this constructor, which is why
	 * transient fields read back as "".
	 */
	public FlowWfleveVO() {
		wfleveid = ""; 
	    workflowid = ""; 
	    wflevename = ""; 
	    wfleveType = "";
	    wfleveValue = "";
	    subfiletype = ""; 
		deptid = ""; 
		deptLevel = ""; 
		roleid = ""; 
		dbSource = ""; 
		tableId = ""; 
		isStart = "";
		targetpeople = ""; 
		cando = ""; 
		isedit = ""; 
		ismucheck = ""; 
		ideafield = ""; 
		signfield = ""; 
		iswrite = ""; 
		subflag = ""; 
		flowcourse = ""; 
		accrcolm = "";
		targetdept = ""; 
		wflevecond = ""; 
		sendmethod = ""; 
		memo = ""; 
		flag = ""; 
		buttons = ""; 
		vbnodeid = ""; 
		vbnodeno = ""; 
		vbnodetype = ""; 
		vbnodex = ""; 
		vbnodey = ""; 
		vbcproperty = ""; 
		flowIdlist = ""; 
		linesquence = ""; 
		prehandle = ""; 
		afterhandle = ""; 
		varuser = ""; 
		isnotify = ""; 
		limited = ""; 
		overnotifytype = ""; 
		overmodified = ""; 
		waitdocombine = ""; 
		issendwaitnotifty = ""; 
		waitnotifytype = ""; 
		waitmodified = ""; 
		autonodetype = ""; 
		invokecontent = ""; 
		formurl = ""; 
		application = ""; 
		method = "";
		nodepuriewroleid = "";//节点对应权限角色ID
		wfleveid_expand = "";
	}
	
	/**
	 * The arguments are positional and all of type String, so two swapped arguments still compile.
	 * Their order follows the field declarations, except that wfleveid_expand comes last instead
	 * of second. Each value is stored as given, nulls included.
	 */
	public FlowWfleveVO(String wfleveid, String workflowid, String wflevename, String wfleveType, String wfleveValue, String subfiletype, String deptid, String deptLevel, String roleid, String dbSource, String tableId, String isStart, String targetpeople, String cando, String isedit, String ismucheck, String ideafield, String signfield, String iswrite, String subflag, String flowcourse, String accrcolm, String targetdept, String wflevecond, String sendmethod, String memo, String flag, String buttons, String vbnodeid, String vbnodeno, String vbnodetype, String vbnodex, String vbnodey, String vbcproperty, String flowIdlist, String linesquence, String prehandle, String afterhandle, String varuser, String isnotify, String limited, String overnotifytype, String overmodified, String waitdocombine, String issendwaitnotifty, String waitnotifytype, String waitmodified, String autonodetype, String invokecontent, String formurl, String application, String method, String nodepuriewroleid, String wfleveid_expand) {
	    this.wfleveid = wfleveid;
		this.workflowid = workflowid;
		this.wflevename = wflevename;
		this.wfleveType = wfleveType;
		this.wfleveValue = wfleveValue;
		this.subfiletype = subfiletype;
		this.deptid = deptid;
		this.deptLevel = deptLevel;
		this.roleid = roleid;
		this.dbSource = dbSource;
		this.tableId = tableId;
		this.isStart = isStart;
		this.targetpeople = targetpeople;
		this.cando = cando;
		this.isedit = isedit;
		this.ismucheck = ismucheck;
		this.ideafield = ideafield;
		this.signfield = signfield;
		this.iswrite = iswrite;
		this.subflag = subflag;
		this.flowcourse = flowcourse;
		this.accrcolm = accrcolm;
		this.targetdept = targetdept;
		this.wflevecond = wflevecond;
		this.sendmethod = sendmethod;
		this.memo = memo;
		this.flag = flag;
		this.buttons = buttons;
		this.vbnodeid = vbnodeid;
		this.vbnodeno = vbnodeno;
		this.vbnodetype = vbnodetype;
		this.vbnodex = vbnodex;
		this.vbnodey = vbnodey;
		this.vbcproperty = vbcproperty;
		this.flowIdlist = flowIdlist;
		this.linesquence = linesquence;
		this.prehandle = prehandle;
		this.afterhandle = afterhandle;
		this.varuser = varuser;
		this.isnotify = isnotify;
		this.limited = limited;
		this.overnotifytype = overnotifytype;
		this.overmodified = overmodified;
		this.waitdocombine = waitdocombine;
		this.issendwaitnotifty = issendwaitnotifty;
		this.waitnotifytype = waitnotifytype;
		this.waitmodified = waitmodified;
		this.autonodetype = autonodetype;
		this.invokecontent = invokecontent;
		this.formurl = formurl;
		this.application = application;
		this.method = method;
		this.nodepuriewroleid = nodepuriewroleid;//节点对应权限角色ID
		this.wfleveid_expand=wfleveid_expand;
	}
	
	/**
	 * 将传入类的属性内容复制到本类中
	 * @param data	待拷贝的类
	 */
	public void copyFrom(FlowWfleveVO data){
		this.wfleveid = data.wfleveid;
		this.workflowid = data.workflowid;
		this.wflevename = data.wflevename;
		this.wfleveType = data.wfleveType;
		this.wfleveValue = data.wfleveValue;
		this.subfiletype = data.subfiletype;
		this.deptid = data.deptid;
		this.deptLevel = data.deptLevel;
		this.roleid = data.roleid;
		this.dbSource = data.dbSource;
		this.tableId = data.tableId;
		this.isStart = data.isStart;
		this.targetpeople = data.targetpeople;
		this.cando = data.cando;
		this.isedit = data.isedit;
		this.ismucheck = data.ismucheck;
		this.ideafield = data.ideafield;
		this.signfield = data.signfield;
		this.iswrite = data.iswrite;
		this.subflag = data.subflag;
		this.flowcourse = data.flowcourse;
		this.accrcolm = data.accrcolm;
		this.targetdept = data.targetdept;
		this.wflevecond = data.wflevecond;
		this.sendmethod = data.sendmethod;
		this.memo = data.memo;
		this.flag = data.flag;
		this.buttons = data.buttons;
		this.vbnodeid = data.vbnodeid;
		this.vbnodeno = data.vbnodeno;
		this.vbnodetype = data.vbnodetype;
		this.vbnodex = data.vbnodex;
		this.vbnodey = data.vbnodey;
		this.vbcproperty = data.vbcproperty;
		this.flowIdlist = data.flowIdlist;
		this.linesquence = data.linesquence;
		this.prehandle = data.prehandle;
		this.afterhandle = data.afterhandle;
		this.varuser = data.varuser;
		this.isnotify = data.isnotify;
		this.limited = data.limited;
		this.overnotifytype = data.overnotifytype;
		this.overmodified = data.overmodified;
		this.waitdocombine = data.waitdocombine;
		this.issendwaitnotifty = data.issendwaitnotifty;
		this.waitnotifytype = data.waitnotifytype;
		this.waitmodified = data.waitmodified;
		this.autonodetype = data.autonodetype;
		this.invokecontent = data.invokecontent;
		this.formurl = data.formurl;
		this.application = data.application;
		this.method = data.method;
		this.nodepuriewroleid = data.nodepuriewroleid;//节点对应权限角色ID
		this.wfleveid_expand = data.wfleveid_expand;
	}

	/**
	 * 将本类中属性内容返回给调用类
	 */
	public FlowWfleveVO fetchData(){
		FlowWfleveVO data = new FlowWfleveVO();
		data.copyFrom(this);
		return	data;		
		
	}
	/**
	 * Each setter stores its argument as given, with no trimming, validation or null check.
	 */
	public void setWfleveid(String wfleveid) {
		this.wfleveid = wfleveid;
	}
	
	public void setWorkflowid(String workflowid) {
		this.workflowid = workflowid;
	}
	
	public void setWflevename(String wflevename) {
		this.wflevename = wflevename;
	}
	
	public void setWfleveType(String wfleveType) {
		this.wfleveType = wfleveType;
	}
	
	/**
	 * wfleveValue is transient for XML, so a value set here survives copyFrom and Java
	 * serialization but is lost if the node goes through XML.
	 */
	public void setWfleveValue(String wfleveValue) {
		this.wfleveValue = wfleveValue;
	}
	
	public void setSubfiletype(String subfiletype) {
		this.subfiletype = subfiletype;
	}
	
	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}
	
	public void setDeptLevel(String deptLevel) {
		this.deptLevel = deptLevel;
	}
	
	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}
	
	public void setDbSource(String dbSource) {
		this.dbSource = dbSource;
	}
	
	public void setTableId(String tableId) {
		this.tableId = tableId;
	}
	
	public void setIsStart(String isStart) {
		this.isStart = isStart;
	}
	
	/**
	 * targetpeople is also transient, so after unmarshalling it holds "" whatever was set before
	 * the node was marshalled.
	 */
	public void setTargetpeople(String targetpeople) {
		this.targetpeople = targetpeople;
	}
	
	public void setCando(String cando) {
		this.cando = cando;
	}
	
	public void setIsedit(String isedit) {
		this.isedit = isedit;
	}
	
	public void setIsmucheck(String ismucheck) {
		this.ismucheck = ismucheck;
	}
	
	public void setIdeafield(String ideafield) {
		this.ideafield = ideafield;
	}
	
	public void setSignfield(String signfield) {
		this.signfield = signfield;
	}
	
	public void setIswrite(String iswrite) {
		this.iswrite = iswrite;
	}
	
	public void setSubflag(String subflag) {
		this.subflag = subflag;
	}
	
	public void setFlowcourse(String flowcourse) {
		this.flowcourse = flowcourse;
	}
	
	public void setAccrcolm(String accrcolm) {
		this.accrcolm = accrcolm;
	}
	
	public void setTargetdept(String targetdept) {
		this.targetdept = targetdept;
	}
	
	public void setWflevecond(String wflevecond) {
		this.wflevecond = wflevecond;
	}

	public void setSendmethod(String sendmethod) {
		this.sendmethod = sendmethod;
	}
	
	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	public void setFlag(String flag) {
		this.flag = flag;
	}
	
	public void setButtons(String buttons) {
		this.buttons = buttons;
	}
	
	/**
	 * All of the vbnode fields are transient and travel only through copyFrom, the constructors
	 * and Java serialization, never through XML.
	 */
	public void setVbnodeid(String vbnodeid) {
		this.vbnodeid = vbnodeid;
	}
	
	public void setVbnodeno(String vbnodeno) {
		this.vbnodeno = vbnodeno;
	}
	
	public void setVbnodetype(String vbnodetype) {
		this.vbnodetype = vbnodetype;
	}
	
	public void setVbnodex(String vbnodex) {
		this.vbnodex = vbnodex;
	}
	
	public void setVbnodey(String vbnodey) {
		this.vbnodey = vbnodey;
	}
	
	public void setVbcproperty(String vbcproperty) {
		this.vbcproperty = vbcproperty;
	}
	
	public void setFlowIdlist(String flowIdlist) {
		this.flowIdlist = flowIdlist;
	}
	
	public void setLinesquence(String linesquence) {
		this.linesquence = linesquence;
	}
	
	public void setPrehandle(String prehandle) {
		this.prehandle = prehandle;
	}
	
	public void setAfterhandle(String afterhandle) {
		this.afterhandle = afterhandle;
	}

	public void setVaruser(String varuser) {
		this.varuser = varuser;
	}

	public void setIsnotify(String isnotify) {
		this.isnotify = isnotify;
	}
	
	public void setLimited(String limited) {
		this.limited = limited;
	}
	
	public void setOvernotifytype(String overnotifytype) {
		this.overnotifytype = overnotifytype;
	}
	
	public void setOvermodified(String overmodified) {
		this.overmodified = overmodified;
	}
	
	public void setWaitdocombine(String waitdocombine) {
		this.waitdocombine = waitdocombine;
	}
	
	public void setIssendwaitnotifty(String issendwaitnotifty) {
		this.issendwaitnotifty = issendwaitnotifty;
	}
	
	public void setWaitnotifytype(String waitnotifytype) {
		this.waitnotifytype = waitnotifytype;
	}
	
	public void setWaitmodified(String waitmodified) {
		this.waitmodified = waitmodified;
	}
	
	public void setAutonodetype(String autonodetype) {
		this.autonodetype = autonodetype;
	}
	
	public void setInvokecontent(String invokecontent) {
		this.invokecontent = invokecontent;
	}
	
	/**
	 * formurl, application and method are transient as well, so XML output carries none of them.
	 */
	public void setFormurl(String formurl) {
		this.formurl = formurl;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public void setMethod(String method) {
		this.method = method;
	}
	
	/**
	 * Each getter returns its field directly. An unset field reads "" after the no-argument
	 * constructor, but it may be null after the full constructor, a setter, or deserialization of
	 * an older stream.
	 */
	public String getWfleveid() {
		return this.wfleveid;
	}
	
	public String getWorkflowid() {
		return this.workflowid;
	}
	
	public String getWflevename() {
		return this.wflevename;
	}
	
	public String getWfleveType() {
		return this.wfleveType;
	}
	
	public String getWfleveValue() {
		return this.wfleveValue;
	}
	
	public String getSubfiletype() {
		return this.subfiletype;
	}
	
	public String getDeptid() {
		return this.deptid;
	}
	
	public String getDeptLevel() {
		return this.deptLevel;
	}
	
	public String getRoleid() {
		return this.roleid;
	}
	
	public String getDbSource() {
		return this.dbSource;
	}
	
	public String getTableId() {
		return this.tableId;
	}
	
	public String getIsStart() {
		return this.isStart;
	}
	
	public String getTargetpeople() {
		return this.targetpeople;
	}
	
	public String getCando() {
		return this.cando;
	}
	
	public String getIsedit() {
		return this.isedit;
	}
	
	public String getIsmucheck() {
		return this.ismucheck;
	}
	
	public String getIdeafield() {
		return this.ideafield;
	}
	
	public String getSignfield() {
		return this.signfield;
	}
	
	public String getIswrite() {
		return this.iswrite;
	}
	
	public String getSubflag() {
		return this.subflag;
	}
	
	public String getFlowcourse() {
		return this.flowcourse;
	}
	
	/**
	 * accrcolm is mapped to XML, so after unmarshalling it holds the element's value, or "" from
	 * the constructor if the element was absent.
	 */
	public String getAccrcolm() {
		return this.accrcolm;
	}
	
	public String getTargetdept() {
		return this.targetdept;
	}
	
	public String getWflevecond() {
		return this.wflevecond;
	}
	
	public String getSendmethod() {
		return this.sendmethod;
	}

	public String getMemo() {
		return this.memo;
	}
	
	public String getFlag() {
		return this.flag;
	}
	
	/**
	 * buttons is mapped to XML like accrcolm, so the same rule holds: the element's value, or ""
	 * when the element is missing.
	 */
	public String getButtons() {
		return this.buttons;
	}
	
	public String getVbnodeid() {
		return this.vbnodeid;
	}
	
	public String getVbnodeno() {
		return this.vbnodeno;
	}
	
	public String getVbnodetype() {
		return this.vbnodetype;
	}
	
	public String getVbnodex() {
		return this.vbnodex;
	}
	
	public String getVbnodey() {
		return this.vbnodey;
	}
	
	public String getVbcproperty() {
		return this.vbcproperty;
	}
	
	public String getFlowIdlist() {
		return this.flowIdlist;
	}
	
	public String getLinesquence() {
		return this.linesquence;
	}
	
	public String getPrehandle() {
		return this.prehandle;
	}
	
	public String getAfterhandle() {
		return this.afterhandle;
	}

	public String getVaruser() {
		return this.varuser;
	}

	public String getIsnotify() {
		return this.isnotify;
	}
	
	public String getLimited() {
		return this.limited;
	}
	
	public String getOvernotifytype() {
		return this.overnotifytype;
	}
	
	public String getOvermodified() {
		return this.overmodified;
	}
	
	public String getWaitdocombine() {
		return this.waitdocombine;
	}
	
	public String getIssendwaitnotifty() {
		return this.issendwaitnotifty;
	}
	
	public String getWaitnotifytype() {
		return this.waitnotifytype;
	}
	
	public String getWaitmodified() {
		return this.waitmodified;
	}
	
	public String getAutonodetype() {
		return this.autonodetype;
	}
	
	public String getInvokecontent() {
		return this.invokecontent;
	}
	
	public String getFormurl() {
		return this.formurl;
	}

	public String getApplication() {
		return this.application;
	}

	public String getMethod() {
		return this.method;
	}
	
    public String getNodepuriewroleid() {
		return nodepuriewroleid;
	}

	public void setNodepuriewroleid(String nodepuriewroleid) {
		this.nodepuriewroleid = nodepuriewroleid;
	}

	/**
	 * wfleveid_expand is independent of wfleveid: setting one never changes the other, and only
	 * wfleveid is written to XML.
	 */
	public String getWfleveid_expand() {
		return wfleveid_expand;
	}

	public void setWfleveid_expand(String wfleveid_expand) {
		this.wfleveid_expand = wfleveid_expand;
	}

	
}
