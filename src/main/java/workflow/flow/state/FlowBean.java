/*
 * Serializable carrier for the state of one workflow step as it is processed: the current and next
 * step definitions, log and content records, the acting user, queued SQL entries and a set of
 * routing flags. It has only getters and setters and no logic of its own. Object and collection
 * fields start as new empty instances, so callers can read and fill them without null checks until
 * a setter stores null. Getters hand out the live objects, so changes made through them change the
 * bean itself.
 */
package workflow.flow.state;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

import workflow.locker.core.ILocker;
import workflow.vo.FlowCourseVO;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * Non-final fields with plain accessors; the caller fills each one in and decides how the values
 * are read.
 */
public class FlowBean implements Serializable
{
	/**
	 * Fixed at 1, so deserialization accepts any stored form of this class whose field changes
	 * remain serialization-compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String nowDate = "";
	/**
	 * Each entry is a String array whose layout is set by callers; the bean only keeps them in
	 * insertion order.
	 */
	private Vector<String[]> vecSql = new Vector<String[]>();
	//审核流转会签步骤具体VO
	private Vector<FlowCourseVO> flowcourseVec = new Vector<FlowCourseVO>();
	//当前流程WFID对象
	private FlowWfleveVO wfVo = new FlowWfleveVO();
	//下一流程步骤WFID对象（为了获取下一审核人信息）
	private FlowWfleveVO nextWfVo = new FlowWfleveVO();
	//当前流程日志表VO
	private FlowWflogVO superLogVo = new FlowWflogVO();
	//当前用户名称
	private String userName = "";
	//当前用户部门
	private String deptName = "";
	//主体内容VO
	private FlowWorkflowinfoVO superVo = new FlowWorkflowinfoVO();
	//操作VO对应的填写VO集合
	private HashMap<FlowWfoperateVO,Vector<FlowWriteVO>> workInfovoMap = new HashMap<FlowWfoperateVO,Vector<FlowWriteVO>>();
	//上一步骤的阅读人信息
	private FlowReadVO readVo = new FlowReadVO();
	//当前用户的所属机构ID
	private String orgId = "";
	/**当前流程是否记录表单文档标志（0 是  1 否)*/
	private String noInsTag = "0";
	//流转类型
	private String flowcourse = "";
	//步骤时限
	private String workflowOverTime = "";
	//锁（引擎内部状态，不随参数序列化）
	private transient ILocker locker = null;
	//推送标志
	private boolean pushflow = false;
	//不推送清空Request缓存标志
	private boolean clearRequestCache = false;
	//跟进当前步骤超时时间（小时）
	private String flowOverTime = ""; 
	//跟进当前步骤是否短信报警  否 为空  通知 1 到期 2
	private String flowOverNoticeType = "";
	//结束是否自由流程  是 1  否  0
	private String endFreeFlow = "0";
	//是否发送短信  (结束步骤优先入档时，为true  如果为等同类似应发短信时，为false)
	private boolean endOnly = false;
	//结束总部会商信息
	private boolean endHqFlag = false;
	//流转关系VO
	private Vector<FlowOpRelationVO> opRelateVec = new Vector<FlowOpRelationVO>();
	//当前是否只读实例VO
	private FlowWorkflowinfoVO onlyInfoVo = new FlowWorkflowinfoVO();
	//总部会商实例
	private FlowWorkflowinfoVO hqHuiJuInfoVo = new FlowWorkflowinfoVO();
	/**
	 * Starts as an empty FlowWfoperateVO, like the other object fields, so getHujuiOpVo returns
	 * non-null until setHujuiOpVo is given null.
	 */
	private FlowWfoperateVO hujuiOpVo = new FlowWfoperateVO();
	//结束标志
	private String endFlowFlag =  "0";
	
	public FlowWorkflowinfoVO getHqHuiJuInfoVo() {
		return hqHuiJuInfoVo;
	}
	public FlowWfoperateVO getHujuiOpVo() {
		return hujuiOpVo;
	}
	public void setHujuiOpVo(FlowWfoperateVO hujuiOpVo) {
		this.hujuiOpVo = hujuiOpVo;
	}
	public void setHqHuiJuInfoVo(FlowWorkflowinfoVO hqHuiJuInfoVo) {
		this.hqHuiJuInfoVo = hqHuiJuInfoVo;
	}
	/**
	 * @return the clearRequestCache
	 */
	public boolean isClearRequestCache() {
		return clearRequestCache;
	}
	/**
	 * @param clearRequestCache the clearRequestCache to set
	 */
	public void setClearRequestCache(boolean clearRequestCache) {
		this.clearRequestCache = clearRequestCache;
	}
	/**
	 * @return the pushflow
	 */
	public boolean isPushflow() {
		return pushflow;
	}
	/**
	 * @param pushflow the pushflow to set
	 */
	public void setPushflow(boolean pushflow) {
		this.pushflow = pushflow;
	}
	public String getWorkflowOverTime() {
		return workflowOverTime;
	}
	public void setWorkflowOverTime(String workflowOverTime) {
		this.workflowOverTime = workflowOverTime;
	}
	/**
	 * Returns a String flag defaulting to "0", so callers compare it with equals rather than as a
	 * boolean.
	 */
	public String getNoInsTag() {
		return noInsTag;
	}
	public void setNoInsTag(String noInsTag) {
		this.noInsTag = noInsTag;
	}
	public String getOrgId() {
		return orgId;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public FlowWflogVO getSuperLogVo() {
		return superLogVo;
	}
	public void setSuperLogVo(FlowWflogVO superLogVo) {
		this.superLogVo = superLogVo;
	}
	public FlowReadVO getReadVo() {
		return readVo;
	}
	public void setReadVo(FlowReadVO readVo) {
		this.readVo = readVo;
	}
	public String getNowDate() {
		return nowDate;
	}
	/**
	 * Returns the bean's own Vector rather than a copy, so callers that add to it fill the bean's
	 * queue in place.
	 */
	public Vector<String[]> getVecSql() {
		return vecSql;
	}
	public String getFlowcourse() {
		return flowcourse;
	}
	public void setNowDate(String nowDate) {
		this.nowDate = nowDate;
	}
	/**
	 * Replaces the whole queue; a Vector obtained earlier from getVecSql no longer reflects later
	 * changes to the bean.
	 */
	public void setVecSql(Vector<String[]> vecSql) {
		this.vecSql = vecSql;
	}
	public void setFlowcourse(String flowcourse) {
		this.flowcourse = flowcourse;
	}
	public void setWfVo(FlowWfleveVO wfVo) {
		this.wfVo = wfVo;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setSuperVo(FlowWorkflowinfoVO superVo) {
		this.superVo = superVo;
	}
	public void setNextWfVo(FlowWfleveVO nextWfVo) {
		this.nextWfVo = nextWfVo;
	}
	public void setWorkInfovoMap(
			HashMap<FlowWfoperateVO, Vector<FlowWriteVO>> workInfovoMap) {
		this.workInfovoMap = workInfovoMap;
	}
	public FlowWfleveVO getWfVo() {
		return wfVo;
	}
	public String getDeptName() {
		return deptName;
	}
	public String getUserName() {
		return userName;
	}
	public FlowWorkflowinfoVO getSuperVo() {
		return superVo;
	}
	public FlowWfleveVO getNextWfVo() {
		return nextWfVo;
	}
	/**
	 * Lookups in this HashMap depend on FlowWfoperateVO's equals and hashCode, and unlike the
	 * Vector fields the map is not synchronized.
	 */
	public HashMap<FlowWfoperateVO, Vector<FlowWriteVO>> getWorkInfovoMap() {
		return workInfovoMap;
	}
	public Vector<FlowCourseVO> getFlowcourseVec() {
		return flowcourseVec;
	}
	public void setFlowcourseVec(Vector<FlowCourseVO> flowcourseVec) {
		this.flowcourseVec = flowcourseVec;
	}
	/**
	 * Returns null on a new bean and after deserialization, because the field is transient and has
	 * no default; setLocker must be called again before use.
	 */
	public ILocker getLocker() {
		return locker;
	}
	public void setLocker(ILocker locker) {
		this.locker = locker;
	}
	/**
	 * @return the opRelateVec
	 */
	public Vector<FlowOpRelationVO> getOpRelateVec() {
		return opRelateVec;
	}
	/**
	 * @param opRelateVec the opRelateVec to set
	 */
	public void setOpRelateVec(Vector<FlowOpRelationVO> opRelateVec) {
		this.opRelateVec = opRelateVec;
	}
	public String getFlowOverTime() {
		return flowOverTime;
	}
	public void setFlowOverTime(String flowOverTime) {
		this.flowOverTime = flowOverTime;
	}
	public String getFlowOverNoticeType() {
		return flowOverNoticeType;
	}
	public void setFlowOverNoticeType(String flowOverNoticeType) {
		this.flowOverNoticeType = flowOverNoticeType;
	}
	/**
	 * Defaults to "0" and is stored as a String flag, not a boolean.
	 */
	public String getEndFreeFlow() {
		return endFreeFlow;
	}
	public void setEndFreeFlow(String endFreeFlow) {
		this.endFreeFlow = endFreeFlow;
	}
	/**
	 * Starts false, so a bean whose caller never sets this flag is read as not taking that path.
	 */
	public boolean isEndOnly() {
		return endOnly;
	}
	public void setEndOnly(boolean endOnly) {
		this.endOnly = endOnly;
	}
	public FlowWorkflowinfoVO getOnlyInfoVo() {
		return onlyInfoVo;
	}
	public void setOnlyInfoVo(FlowWorkflowinfoVO onlyInfoVo) {
		this.onlyInfoVo = onlyInfoVo;
	}
	public boolean isEndHqFlag() {
		return endHqFlag;
	}
	public void setEndHqFlag(boolean endHqFlag) {
		this.endHqFlag = endHqFlag;
	}
	/**
	 * Defaults to "0"; any other string a caller stores is kept unchanged, since the setter does
	 * no checking.
	 */
	public String getEndFlowFlag() {
		return endFlowFlag;
	}
	public void setEndFlowFlag(String endFlowFlag) {
		this.endFlowFlag = endFlowFlag;
	}
	
	
	

}
