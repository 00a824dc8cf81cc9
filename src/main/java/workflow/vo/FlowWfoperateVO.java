/*
 * Holds one 办理项 record as plain String fields that getters and setters read and write, with
 * copyFrom overwriting every field from another instance and fetchData building a detached copy
 * from the no-arg constructor plus copyFrom. JAXB maps it by field to an element named root and
 * leaves out the fields marked XmlTransient, while Java serialization carries all of them. No
 * method validates or converts a value. Every field starts as "" except disflag, which starts as
 * "1", and ismuchrule, which starts as "0".
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Description: 办理项
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "opItem")
public class FlowWfoperateVO implements Serializable {

	/**
	 * Fixes the stream identity for Java serialization. Changing it makes previously serialized
	 * instances fail to deserialize with InvalidClassException; adding or removing fields while it
	 * stays the same is tolerated.
	 */
	private static final long serialVersionUID = -1400113179985873888L;

	// 办理项
	private String wfoperateid = "";
	// 树id
	private String workflowid = "";
	// 结点id
	private String wfleveid = "";
	// 办理项名称
	private String wfoperatename = "";
	// 下一结点
	private String nextwfleveid = "";
	// 自动执行的条件
	private String controlcond = "";
	// 边框
	private String bound = "";
	// 回退时是否循环
	private String levelbound = "";
	// 节点串行办理时,办理的人数
	private String levelnum = "";
	// 节点串行办理时条件必须达成
	private String deptlevel = "";
	// 办理路径
	private String target = "";
	// 办理完结标志
	private String endsign = "";
	// 办理项标志
	private String flag = "";
	// 是否进行会签操作
	private String ismucheck = "";
	// 费用计算的类型
	private String sendmethod = "";
	// 填写要求
	private String memo="";
    //表达式
 	private String expression = "";
	// 过程变量
	@XmlTransient
	private String vblinestraight = "";
	/**
	 * XmlTransient only affects JAXB, so Java serialization still writes this field,
	 * vblinestraight above, the later vb* fields and method. An object read back from XML has them
	 * at "", because JAXB builds it with the no-arg constructor and never fills them.
	 */
	@XmlTransient
	private String vbnodestart = "";
	@XmlTransient
	private String vbnodeend = "";
	@XmlTransient
	private String vblinex1 = "";
	@XmlTransient
	private String vblinex2 = "";
	@XmlTransient
	private String vbliney1 = "";
	@XmlTransient
	private String vbliney2 = "";
	@XmlTransient
	private String vblineid = "";
	//系统方法
	@XmlTransient
	private String method="";
	// 显示是否可历史视图操作
	private String disflag="1";
	// 是否存在多归档规则
	private String ismuchrule="0";
	
	/**
	 * JAXB needs this to create instances when unmarshalling, and fetchData uses it too. It leaves
	 * every field at its declared default.
	 */
	public FlowWfoperateVO() {
	}

	/**
	 * Assigns positionally, and all 26 parameters are String, so a swapped argument compiles
	 * silently. Here expression comes after vblineid, not after memo as in the field order.
	 * disflag and ismuchrule are not parameters, so they stay "1" and "0". A null argument is
	 * stored as null and replaces the "" default.
	 */
	public FlowWfoperateVO(String wfoperateid, String workflowid,
			String wfleveid, String wfoperatename, String nextwfleveid,
			String controlcond, String bound, String levelbound,
			String levelnum, String deptlevel, String target, String endsign,
			String flag, String ismucheck, String sendmethod, String memo,String vblinestraight,
			String vbnodestart, String vbnodeend, String vblinex1,
			String vblinex2, String vbliney1, String vbliney2, String vblineid,
			String expression,String method) {
		super();
		this.wfoperateid = wfoperateid;
		this.workflowid = workflowid;
		this.wfleveid = wfleveid;
		this.wfoperatename = wfoperatename;
		this.nextwfleveid = nextwfleveid;
		this.controlcond = controlcond;
		this.bound = bound;
		this.levelbound = levelbound;
		this.levelnum = levelnum;
		this.deptlevel = deptlevel;
		this.target = target;
		this.endsign = endsign;
		this.flag = flag;
		this.ismucheck = ismucheck;
		this.sendmethod = sendmethod;
		this.memo = memo;
		this.vblinestraight = vblinestraight;
		this.vbnodestart = vbnodestart;
		this.vbnodeend = vbnodeend;
		this.vblinex1 = vblinex1;
		this.vblinex2 = vblinex2;
		this.vbliney1 = vbliney1;
		this.vbliney2 = vbliney2;
		this.vblineid = vblineid;
		this.expression = expression;
		this.method = method; 
	}

	/**
	 * Copies field by field, so a new field must also be added here. A null theData throws
	 * NullPointerException. disflag and ismuchrule are copied as well.
	 */
	public void copyFrom(FlowWfoperateVO theData) {
		// Passing this same instance as theData is harmless, since each field is then assigned its
		// own value.
		this.wfoperateid = theData.wfoperateid;
		this.workflowid = theData.workflowid;
		this.wfleveid = theData.wfleveid;
		this.wfoperatename = theData.wfoperatename;
		this.nextwfleveid = theData.nextwfleveid;
		this.controlcond = theData.controlcond;
		this.bound = theData.bound;
		this.levelbound = theData.levelbound;
		this.levelnum = theData.levelnum;
		this.deptlevel = theData.deptlevel;
		this.target = theData.target;
		this.endsign = theData.endsign;
		this.flag = theData.flag;
		this.ismucheck = theData.ismucheck;
		this.sendmethod = theData.sendmethod;
		this.memo = theData.memo;
		this.vblinestraight = theData.vblinestraight;
		this.vbnodestart = theData.vbnodestart;
		this.vbnodeend = theData.vbnodeend;
		this.vblinex1 = theData.vblinex1;
		this.vblinex2 = theData.vblinex2;
		this.vbliney1 = theData.vbliney1;
		this.vbliney2 = theData.vbliney2;
		this.vblineid = theData.vblineid;
		this.expression = theData.expression;
		this.method = theData.method; 
		this.disflag = theData.disflag;
		this.ismuchrule = theData.ismuchrule;
	}

	/**
	 * The result is a separate object, so setters on it leave this one untouched. Both share the
	 * same String objects, which cannot change. The copy has the same disflag and ismuchrule
	 * as this object.
	 */
	public FlowWfoperateVO fetchData() {
		FlowWfoperateVO result = new FlowWfoperateVO();
		result.copyFrom(this);
		return result;
	}

	/**
	 * Setters store their argument unchecked, including null. A field set to null is then returned
	 * as null by its getter and carried as null by copyFrom and fetchData.
	 */
	public void setWfoperateid(String wfoperateid) {
		this.wfoperateid = wfoperateid;
	}

	public void setWorkflowid(String workflowid) {
		this.workflowid = workflowid;
	}

	public void setWfleveid(String wfleveid) {
		this.wfleveid = wfleveid;
	}

	public void setWfoperatename(String wfoperatename) {
		this.wfoperatename = wfoperatename;
	}

	public void setNextwfleveid(String nextwfleveid) {
		this.nextwfleveid = nextwfleveid;
	}

	public void setControlcond(String controlcond) {
		this.controlcond = controlcond;
	}

	public void setBound(String bound) {
		this.bound = bound;
	}

	public void setLevelbound(String levelbound) {
		this.levelbound = levelbound;
	}

	public void setLevelnum(String levelnum) {
		this.levelnum = levelnum;
	}

	public void setDeptlevel(String deptlevel) {
		this.deptlevel = deptlevel;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setEndsign(String endsign) {
		this.endsign = endsign;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setIsmucheck(String ismucheck) {
		this.ismucheck = ismucheck;
	}

	public void setSendmethod(String sendmethod) {
		this.sendmethod = sendmethod;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
	public void setVblinestraight(String vblinestraight) {
		this.vblinestraight = vblinestraight;
	}

	public void setVbnodestart(String vbnodestart) {
		this.vbnodestart = vbnodestart;
	}

	public void setVbnodeend(String vbnodeend) {
		this.vbnodeend = vbnodeend;
	}

	public void setVblinex1(String vblinex1) {
		this.vblinex1 = vblinex1;
	}

	public void setVblinex2(String vblinex2) {
		this.vblinex2 = vblinex2;
	}

	public void setVbliney1(String vbliney1) {
		this.vbliney1 = vbliney1;
	}

	public void setVbliney2(String vbliney2) {
		this.vbliney2 = vbliney2;
	}

	public void setVblineid(String vblineid) {
		this.vblineid = vblineid;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public void setMethod(String method) {
		this.method = method;
	}
 
	/**
	 * Getters return the stored String. A field that was never set reads as its declared default,
	 * not null.
	 */
	public String getWfoperateid() {
		return wfoperateid;
	}

	public String getWorkflowid() {
		return workflowid;
	}

	public String getWfleveid() {
		return wfleveid;
	}

	public String getWfoperatename() {
		return wfoperatename;
	}

	public String getNextwfleveid() {
		return nextwfleveid;
	}

	public String getControlcond() {
		return controlcond;
	}

	public String getBound() {
		return bound;
	}

	public String getLevelbound() {
		return levelbound;
	}

	public String getLevelnum() {
		return levelnum;
	}

	public String getDeptlevel() {
		return deptlevel;
	}

	public String getTarget() {
		return target;
	}

	public String getEndsign() {
		return endsign;
	}

	public String getFlag() {
		return flag;
	}

	public String getIsmucheck() {
		return ismucheck;
	}

	public String getSendmethod() {
		return sendmethod;
	}

	public String getMemo() {
		return memo;
	}
	/**
	 * The vb* values and method are never written to this class's XML. A caller that needs them
	 * has to set them through the constructor, the setters or copyFrom.
	 */
	public String getVblinestraight() {
		return vblinestraight;
	}

	public String getVbnodestart() {
		return vbnodestart;
	}

	public String getVbnodeend() {
		return vbnodeend;
	}

	public String getVblinex1() {
		return vblinex1;
	}

	public String getVblinex2() {
		return vblinex2;
	}

	public String getVbliney1() {
		return vbliney1;
	}

	public String getVbliney2() {
		return vbliney2;
	}

	public String getVblineid() {
		return vblineid;
	}

	public String getExpression() {
		return expression;
	}

	public String getMethod() {
		return method;
	}
	

	/**
	 * Defaults to "1" at the field; the constructor does not set it, copyFrom copies it.
	 */
	public String getDisflag() {
		return disflag;
	}

	public void setDisflag(String disflag) {
		this.disflag = disflag;
	}

	/**
	 * Defaults to "0" at the field; the constructor does not set it, copyFrom copies it.
	 */
	public String getIsmuchrule() {
		return ismuchrule;
	}

	public void setIsmuchrule(String ismuchrule) {
		this.ismuchrule = ismuchrule;
	}

}
