/*
 * Carries one workflow request and its processing state through the engine as a single mutable
 * bean. It holds over sixty string request fields, the current flow objects, lookup maps for
 * process variables and decision values, per-operation selection trees and lists for page display.
 * Strings start as "", and most object fields start as empty instances, so their getters return
 * non-null until a setter stores null. flowbean, request, dispatchPara and obj1 to obj3 start as
 * null. For bean introspection, ParameterBeanBeanInfo hides request, flowbean, variables and every
 * property whose type involves Node.
 */
package workflow.servlet;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import workflow.dept.tool.Node;
import workflow.flow.state.FlowBean;
import workflow.vo.FlowCourseVO;
import workflow.vo.FlowParcipantVO;
import workflow.vo.FlowProcessvariableVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 流程请求参数bean：在整个流程引擎中传递的请求及处理状态。
 * 字符串成员缺省为""（调用处不做空判断）；ishadata缺省为"true"，没有待办时由DoBeanUtil置为"false"。
 */
public class ParameterBean implements Serializable {

	/**
	 * The serialVersionUID is pinned so that a serialized bean still reads back after compatible
	 * field changes. Altering it breaks reading of beans written before.
	 */
	private static final long serialVersionUID = -2830419657180512394L;

	//请求参数（字符串）
	private String attr = "";
	private String attr1 = "";
	private String attr2 = "";
	private String breakflag = "";
	private String deptid = "";
	private String deptorder = "";
	private String deptvar = "";
	private String disflag = "";
	private String dispatchPage = "";
	private String docid = "";
	private String examinetag = "";
	private String exception = "";
	private String extendattr = "";
	private String filetypeid = "";
	private String flag = "";
	private String flowtime = "";
	private String forcestart = "";
	private String freeflag = "";
	private String idea = "";
	private String isforcepop = "";
	private String isforceselectop = "";
	/**
	 * This flag is held as text, not as a boolean, and it is the only string field that does not
	 * start empty. Tests on it must compare strings, for example "true".equals(getIshadata()).
	 */
	private String ishadata = "true";
	private String iskeepwrite = "";
	private String para = "";
	private String recordid = "";
	private String relatype = "";
	private String remind = "";
	private String remindtype = "";
	private String selectdeptlist = "";
	private String selectuserlist = "";
	private String sendsms = "";
	private String settime = "";
	private String sign = "";
	/**
	 * There are twelve SQL-named slots: sql, sqlone to sqlten, and sqlobj. They are stored and
	 * returned as plain strings; nothing here parses, checks or runs them.
	 */
	private String sql = "";
	private String sqlone = "";
	private String sqltwo = "";
	private String sqlthree = "";
	private String sqlfour = "";
	private String sqlfive = "";
	private String sqlsix = "";
	private String sqlseven = "";
	private String sqleight = "";
	private String sqlnine = "";
	private String sqlten = "";
	private String sqlobj = "";
	private String startflag = "";
	private String subend = "";
	private String subflag = "";
	private String subflowdeptlist = "";
	private String subflowlist = "";
	private String superfiletype = "";
	private String sysid = "";
	private String tableandidname = "";
	private String title = "";
	private String transferflag = "";
	private String userflag = "";
	private String userid = "";
	private String userlist = "";
	private String wfleveid = "";
	private String wfoperateid = "";
	private String wfoperatename = "";
	private String workflowid = "";
	private String workitemid = "";

	//流程对象
	private FlowBean flowbean = null;
	/**
	 * Unlike flowbean, these four flow objects start as fresh empty instances, so their getters
	 * return non-null until a setter is given null. Serializing the bean also serializes them and
	 * flowbean, so their classes must be serializable or writeObject throws
	 * NotSerializableException.
	 */
	private FlowWriteVO writevo = new FlowWriteVO();
	private FlowWorkflowinfoVO flowinfovo = new FlowWorkflowinfoVO();
	private FlowWfoperateVO opVo = new FlowWfoperateVO();
	private FlowWfleveVO nextwfVo = new FlowWfleveVO();
	/** HTTP请求，不参与序列化 */
	private transient HttpServletRequest request = null;
	/**
	 * getDecisionValue reads this map when no HTTP request is attached. After deserialization the
	 * transient request is null, so lookups fall back to this map.
	 */
	private Map<String, Object> initMap = new HashMap<String, Object>();
	/**
	 * Unlike initMap and variables, this map starts as null, so readers must check for null before
	 * using it.
	 */
	private Map<String, Object> dispatchPara = null;
	/**
	 * Maps a variable name to its value object, and getVariable reads from it. setVariables may
	 * replace it, including with null.
	 */
	private Map<String, FlowProcessvariableVO> variables = new HashMap<String, FlowProcessvariableVO>();
	/**
	 * These are three untyped slots. A reader must cast the value, and a wrong cast fails with
	 * ClassCastException at the reader, not here.
	 */
	private Object obj1 = null;
	private Object obj2 = null;
	private Object obj3 = null;

	//部门、人员及子流程的选择范围（按操作）
	private HashMap<FlowWfoperateVO, Node> deptmap = new HashMap<FlowWfoperateVO, Node>();
	/**
	 * The six selection maps key a Node by FlowWfoperateVO. A lookup succeeds only when equals and
	 * hashCode of the given key match those of the stored operation. If FlowWfoperateVO keeps the
	 * Object defaults, only the identical instance finds its entry. Changing a stored key's
	 * hash-relevant fields after put also hides that entry.
	 */
	private HashMap<FlowWfoperateVO, Node> usermap = new HashMap<FlowWfoperateVO, Node>();
	private HashMap<FlowWfoperateVO, Node> selectdeptmap = new HashMap<FlowWfoperateVO, Node>();
	private HashMap<FlowWfoperateVO, Node> selectusermap = new HashMap<FlowWfoperateVO, Node>();
	private HashMap<FlowWfoperateVO, Node> subflowdeptmap = new HashMap<FlowWfoperateVO, Node>();
	private HashMap<FlowWfoperateVO, Node> subflowusermap = new HashMap<FlowWfoperateVO, Node>();
	/**
	 * The field is declared as List but starts as a Vector. setDeptUserList can install any List,
	 * so code must not cast the result to Vector.
	 */
	private List<Node> deptUserList = new Vector<Node>();

	//页面显示用的列表
	private Vector<FlowWfoperateVO> selectOpV = new Vector<FlowWfoperateVO>();
	/**
	 * The display lists are Vectors, whose single calls are synchronized. Iterating one while
	 * another thread adds to it still needs an outside lock on the Vector.
	 */
	private Vector<FlowWfleveVO> selectWfleveV = new Vector<FlowWfleveVO>();
	private Vector<FlowParcipantVO> selectUserV = new Vector<FlowParcipantVO>();
	private Vector<FlowCourseVO> courseVec = new Vector<FlowCourseVO>();
	private Vector<FlowWriteVO> remindWriteVec = new Vector<FlowWriteVO>();

	/**
	 * Leaves every field at the defaults declared above. Request data is filled in afterwards
	 * through the setters.
	 */
	public ParameterBean() {

	}

	/**
	 * 根据变量名取流程变量，没有时返回null
	 */
	public FlowProcessvariableVO getVariable(String name) {
		// Returns null both when variables was set to null and when the name has no entry, so a
		// null result does not say which case occurred.
		return variables == null ? null : variables.get(name);
	}

	/**
	 * 根据决策名取决策值：页面请求时取请求参数，接口调用时取初始化参数
	 */
	public Object getDecisionValue(String name) {
		// An attached request takes full precedence, even when it lacks the parameter. For
		// example, with a request that has no "x" parameter and initMap holding x=1, the method
		// returns null and never reads initMap.
		if (request != null) {
			// getParameter returns a String, or null when the parameter is absent. For a repeated
			// parameter it returns only the first value.
			return request.getParameter(name);
		}
		// Without a request the value is whatever object initMap holds, which is not necessarily a
		// String. A null initMap gives null.
		return initMap == null ? null : initMap.get(name);
	}

	public String getAttr() {
		return attr;
	}
	public void setAttr(String attr) {
		this.attr = attr;
	}
	public String getAttr1() {
		return attr1;
	}
	public void setAttr1(String attr1) {
		this.attr1 = attr1;
	}
	public String getAttr2() {
		return attr2;
	}
	public void setAttr2(String attr2) {
		this.attr2 = attr2;
	}
	public String getBreakflag() {
		return breakflag;
	}
	public void setBreakflag(String breakflag) {
		this.breakflag = breakflag;
	}
	public String getDeptid() {
		return deptid;
	}
	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}
	public String getDeptorder() {
		return deptorder;
	}
	public void setDeptorder(String deptorder) {
		this.deptorder = deptorder;
	}
	public String getDeptvar() {
		return deptvar;
	}
	public void setDeptvar(String deptvar) {
		this.deptvar = deptvar;
	}
	public String getDisflag() {
		return disflag;
	}
	public void setDisflag(String disflag) {
		this.disflag = disflag;
	}
	public String getDispatchPage() {
		return dispatchPage;
	}
	public void setDispatchPage(String dispatchPage) {
		this.dispatchPage = dispatchPage;
	}
	public String getDocid() {
		return docid;
	}
	public void setDocid(String docid) {
		this.docid = docid;
	}
	public String getExaminetag() {
		return examinetag;
	}
	public void setExaminetag(String examinetag) {
		this.examinetag = examinetag;
	}
	public String getException() {
		return exception;
	}
	public void setException(String exception) {
		this.exception = exception;
	}
	public String getExtendattr() {
		return extendattr;
	}
	public void setExtendattr(String extendattr) {
		this.extendattr = extendattr;
	}
	public String getFiletypeid() {
		return filetypeid;
	}
	public void setFiletypeid(String filetypeid) {
		this.filetypeid = filetypeid;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getFlowtime() {
		return flowtime;
	}
	public void setFlowtime(String flowtime) {
		this.flowtime = flowtime;
	}
	public String getForcestart() {
		return forcestart;
	}
	public void setForcestart(String forcestart) {
		this.forcestart = forcestart;
	}
	public String getFreeflag() {
		return freeflag;
	}
	public void setFreeflag(String freeflag) {
		this.freeflag = freeflag;
	}
	public String getIdea() {
		return idea;
	}
	public void setIdea(String idea) {
		this.idea = idea;
	}
	public String getIsforcepop() {
		return isforcepop;
	}
	public void setIsforcepop(String isforcepop) {
		this.isforcepop = isforcepop;
	}
	public String getIsforceselectop() {
		return isforceselectop;
	}
	public void setIsforceselectop(String isforceselectop) {
		this.isforceselectop = isforceselectop;
	}
	public String getIshadata() {
		return ishadata;
	}
	public void setIshadata(String ishadata) {
		this.ishadata = ishadata;
	}
	public String getIskeepwrite() {
		return iskeepwrite;
	}
	public void setIskeepwrite(String iskeepwrite) {
		this.iskeepwrite = iskeepwrite;
	}
	public String getPara() {
		return para;
	}
	public void setPara(String para) {
		this.para = para;
	}
	public String getRecordid() {
		return recordid;
	}
	public void setRecordid(String recordid) {
		this.recordid = recordid;
	}
	public String getRelatype() {
		return relatype;
	}
	public void setRelatype(String relatype) {
		this.relatype = relatype;
	}
	public String getRemind() {
		return remind;
	}
	public void setRemind(String remind) {
		this.remind = remind;
	}
	public String getRemindtype() {
		return remindtype;
	}
	public void setRemindtype(String remindtype) {
		this.remindtype = remindtype;
	}
	public String getSelectdeptlist() {
		return selectdeptlist;
	}
	public void setSelectdeptlist(String selectdeptlist) {
		this.selectdeptlist = selectdeptlist;
	}
	public String getSelectuserlist() {
		return selectuserlist;
	}
	public void setSelectuserlist(String selectuserlist) {
		this.selectuserlist = selectuserlist;
	}
	public String getSendsms() {
		return sendsms;
	}
	public void setSendsms(String sendsms) {
		this.sendsms = sendsms;
	}
	public String getSettime() {
		return settime;
	}
	public void setSettime(String settime) {
		this.settime = settime;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	public String getSqlone() {
		return sqlone;
	}
	public void setSqlone(String sqlone) {
		this.sqlone = sqlone;
	}
	public String getSqltwo() {
		return sqltwo;
	}
	public void setSqltwo(String sqltwo) {
		this.sqltwo = sqltwo;
	}
	public String getSqlthree() {
		return sqlthree;
	}
	public void setSqlthree(String sqlthree) {
		this.sqlthree = sqlthree;
	}
	public String getSqlfour() {
		return sqlfour;
	}
	public void setSqlfour(String sqlfour) {
		this.sqlfour = sqlfour;
	}
	public String getSqlfive() {
		return sqlfive;
	}
	public void setSqlfive(String sqlfive) {
		this.sqlfive = sqlfive;
	}
	public String getSqlsix() {
		return sqlsix;
	}
	public void setSqlsix(String sqlsix) {
		this.sqlsix = sqlsix;
	}
	public String getSqlseven() {
		return sqlseven;
	}
	public void setSqlseven(String sqlseven) {
		this.sqlseven = sqlseven;
	}
	public String getSqleight() {
		return sqleight;
	}
	public void setSqleight(String sqleight) {
		this.sqleight = sqleight;
	}
	public String getSqlnine() {
		return sqlnine;
	}
	public void setSqlnine(String sqlnine) {
		this.sqlnine = sqlnine;
	}
	public String getSqlten() {
		return sqlten;
	}
	public void setSqlten(String sqlten) {
		this.sqlten = sqlten;
	}
	public String getSqlobj() {
		return sqlobj;
	}
	public void setSqlobj(String sqlobj) {
		this.sqlobj = sqlobj;
	}
	public String getStartflag() {
		return startflag;
	}
	public void setStartflag(String startflag) {
		this.startflag = startflag;
	}
	public String getSubend() {
		return subend;
	}
	public void setSubend(String subend) {
		this.subend = subend;
	}
	public String getSubflag() {
		return subflag;
	}
	public void setSubflag(String subflag) {
		this.subflag = subflag;
	}
	public String getSubflowdeptlist() {
		return subflowdeptlist;
	}
	public void setSubflowdeptlist(String subflowdeptlist) {
		this.subflowdeptlist = subflowdeptlist;
	}
	public String getSubflowlist() {
		return subflowlist;
	}
	public void setSubflowlist(String subflowlist) {
		this.subflowlist = subflowlist;
	}
	public String getSuperfiletype() {
		return superfiletype;
	}
	public void setSuperfiletype(String superfiletype) {
		this.superfiletype = superfiletype;
	}
	public String getSysid() {
		return sysid;
	}
	public void setSysid(String sysid) {
		this.sysid = sysid;
	}
	public String getTableandidname() {
		return tableandidname;
	}
	public void setTableandidname(String tableandidname) {
		this.tableandidname = tableandidname;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTransferflag() {
		return transferflag;
	}
	public void setTransferflag(String transferflag) {
		this.transferflag = transferflag;
	}
	public String getUserflag() {
		return userflag;
	}
	public void setUserflag(String userflag) {
		this.userflag = userflag;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getUserlist() {
		return userlist;
	}
	public void setUserlist(String userlist) {
		this.userlist = userlist;
	}
	public String getWfleveid() {
		return wfleveid;
	}
	public void setWfleveid(String wfleveid) {
		this.wfleveid = wfleveid;
	}
	public String getWfoperateid() {
		return wfoperateid;
	}
	public void setWfoperateid(String wfoperateid) {
		this.wfoperateid = wfoperateid;
	}
	public String getWfoperatename() {
		return wfoperatename;
	}
	public void setWfoperatename(String wfoperatename) {
		this.wfoperatename = wfoperatename;
	}
	public String getWorkflowid() {
		return workflowid;
	}
	public void setWorkflowid(String workflowid) {
		this.workflowid = workflowid;
	}
	public String getWorkitemid() {
		return workitemid;
	}
	public void setWorkitemid(String workitemid) {
		this.workitemid = workitemid;
	}
	public FlowBean getFlowbean() {
		return flowbean;
	}
	/**
	 * flowbean is the only flow object that starts null. Callers that read it before this setter
	 * runs get null.
	 */
	public void setFlowbean(FlowBean flowbean) {
		this.flowbean = flowbean;
	}
	public FlowWriteVO getWritevo() {
		return writevo;
	}
	public void setWritevo(FlowWriteVO writevo) {
		this.writevo = writevo;
	}
	public FlowWorkflowinfoVO getFlowinfovo() {
		return flowinfovo;
	}
	public void setFlowinfovo(FlowWorkflowinfoVO flowinfovo) {
		this.flowinfovo = flowinfovo;
	}
	public FlowWfoperateVO getOpVo() {
		return opVo;
	}
	public void setOpVo(FlowWfoperateVO opVo) {
		this.opVo = opVo;
	}
	public FlowWfleveVO getNextwfVo() {
		return nextwfVo;
	}
	public void setNextwfVo(FlowWfleveVO nextwfVo) {
		this.nextwfVo = nextwfVo;
	}
	public HttpServletRequest getRequest() {
		return request;
	}
	/**
	 * Attaching a request switches getDecisionValue to request parameters; setting it back to null
	 * returns lookups to initMap. The field is transient, so it is lost when the bean is
	 * serialized.
	 */
	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}
	public Map<String, Object> getInitMap() {
		return initMap;
	}
	/**
	 * null is accepted here, because getDecisionValue checks initMap for null. Any other reader of
	 * getInitMap must check it too.
	 */
	public void setInitMap(Map<String, Object> initMap) {
		this.initMap = initMap;
	}
	public Map<String, Object> getDispatchPara() {
		return dispatchPara;
	}
	public void setDispatchPara(Map<String, Object> dispatchPara) {
		this.dispatchPara = dispatchPara;
	}
	public Map<String, FlowProcessvariableVO> getVariables() {
		return variables;
	}
	/**
	 * null is accepted here, because getVariable checks for it. getVariables then returns null to
	 * other callers.
	 */
	public void setVariables(Map<String, FlowProcessvariableVO> variables) {
		this.variables = variables;
	}
	public Object getObj1() {
		return obj1;
	}
	public void setObj1(Object obj1) {
		this.obj1 = obj1;
	}
	public Object getObj2() {
		return obj2;
	}
	public void setObj2(Object obj2) {
		this.obj2 = obj2;
	}
	public Object getObj3() {
		return obj3;
	}
	public void setObj3(Object obj3) {
		this.obj3 = obj3;
	}
	public HashMap<FlowWfoperateVO, Node> getDeptmap() {
		return deptmap;
	}
	/**
	 * The selection-map setters replace the map object itself. A reference taken earlier from the
	 * getter keeps pointing at the old map and no longer sees changes.
	 */
	public void setDeptmap(HashMap<FlowWfoperateVO, Node> deptmap) {
		this.deptmap = deptmap;
	}
	public HashMap<FlowWfoperateVO, Node> getUsermap() {
		return usermap;
	}
	public void setUsermap(HashMap<FlowWfoperateVO, Node> usermap) {
		this.usermap = usermap;
	}
	public HashMap<FlowWfoperateVO, Node> getSelectdeptmap() {
		return selectdeptmap;
	}
	public void setSelectdeptmap(HashMap<FlowWfoperateVO, Node> selectdeptmap) {
		this.selectdeptmap = selectdeptmap;
	}
	public HashMap<FlowWfoperateVO, Node> getSelectusermap() {
		return selectusermap;
	}
	public void setSelectusermap(HashMap<FlowWfoperateVO, Node> selectusermap) {
		this.selectusermap = selectusermap;
	}
	public HashMap<FlowWfoperateVO, Node> getSubflowdeptmap() {
		return subflowdeptmap;
	}
	public void setSubflowdeptmap(HashMap<FlowWfoperateVO, Node> subflowdeptmap) {
		this.subflowdeptmap = subflowdeptmap;
	}
	public HashMap<FlowWfoperateVO, Node> getSubflowusermap() {
		return subflowusermap;
	}
	public void setSubflowusermap(HashMap<FlowWfoperateVO, Node> subflowusermap) {
		this.subflowusermap = subflowusermap;
	}
	public List<Node> getDeptUserList() {
		return deptUserList;
	}
	public void setDeptUserList(List<Node> deptUserList) {
		this.deptUserList = deptUserList;
	}
	public Vector<FlowWfleveVO> getSelectWfleveV() {
		return selectWfleveV;
	}
	public void setSelectWfleveV(Vector<FlowWfleveVO> selectWfleveV) {
		this.selectWfleveV = selectWfleveV;
	}
	public Vector<FlowParcipantVO> getSelectUserV() {
		return selectUserV;
	}
	public void setSelectUserV(Vector<FlowParcipantVO> selectUserV) {
		this.selectUserV = selectUserV;
	}
	public Vector<FlowCourseVO> getCourseVec() {
		return courseVec;
	}
	public void setCourseVec(Vector<FlowCourseVO> courseVec) {
		this.courseVec = courseVec;
	}
	public Vector<FlowWriteVO> getRemindWriteVec() {
		return remindWriteVec;
	}
	public void setRemindWriteVec(Vector<FlowWriteVO> remindWriteVec) {
		this.remindWriteVec = remindWriteVec;
	}
	/**
	 * 返回可选操作列表本身，调用处直接向其中添加
	 */
	public Vector<FlowWfoperateVO> getSelectOpV() {
		// There is no setter for selectOpV, so this Vector is the same object for the bean's whole
		// life. Additions made through any earlier reference show up in every later call.
		return selectOpV;
	}
}
