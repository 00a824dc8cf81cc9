/*
 * Holds one workflow definition's settings as String fields, each with a getter and setter, plus a
 * full constructor, copyFrom, which overwrites fields from another instance, and fetchData, which
 * returns a detached copy built from the no-arg constructor plus copyFrom. JAXB maps it by field
 * to an element named root. Fields marked XmlTransient are left out, required=true fields are
 * declared mandatory in a generated schema, and unannotated fields such as admin and sysId are
 * still written. The constructor and copyFrom cover only a subset of the fields, so what a copy
 * keeps follows that list, not the declarations.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "workflowItem")
public class FlowWorkflowVO implements Serializable {
	/**
	 * Keep this unchanged so instances serialized earlier still deserialize. Changing it makes
	 * them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5695769364515626259L;
	// 主键
	@XmlElement(required = true)
	private String workflowid = "";
	// 流程名称
	@XmlElement(required = true)
	private String workflowname = "";
//	单向/管理权限
	@XmlTransient
	private String cascade = "";
	/**
	 * With field access the XML element takes the field's name, zStatus, not the ZStatus that the
	 * getZStatus and setZStatus bean names would give. Renaming the field therefore renames the
	 * element.
	 */
	@XmlElement(required = true)
	private String zStatus = "";
	/**
	 * zWhen, cascade, flowtypeId, waitdocombine and method never appear in the XML. An instance
	 * unmarshalled from it keeps "" for them.
	 */
	@XmlTransient
	private String zWhen ="";
	// 管理人员
	private String admin = "";
	// 创建部门
	@XmlElement(required = true)
	private String deptId = "";
	// 分类
	@XmlTransient
	private String flowtypeId = "";
	//备注说明
	@XmlElement(required = true)
	private String workflowExpand = "";
	// 创建时间
	@XmlElement(required = true)
	private String createtime = "";
	// 是否已经通知用户
	@XmlElement(required = true)
	private String isnotify = "";
	// 时间限制
	@XmlElement(required = true)
	private String limited = "";
	// 通知类型
	@XmlElement(required = true)
	private String notifytype = "";
	// 是否修改
	@XmlElement(required = true)
	private String ismodified = "";
	// 此流程的待办是否可合成
	@XmlTransient
	private String waitdocombine = "";
	// 处理后期
	@XmlElement(required = true)
	private String description="";
	//所有者
	@XmlElement(required = true)
	private String owners = "";
	// 版本
	@XmlElement(required = true)
	private String veision = "";
	// 启用时间
	@XmlElement(required = true)
	private String startuptime = "";
	// 排序位置
	@XmlElement(required = true)
	private String sortid = "";
	// 待办事宜url
	@XmlElement(required = true)
	private String waitdourl= "";
	// 办结事宜url
	@XmlElement(required = true)
	private String handdoneurl = "";
	// 表单
	@XmlElement(required = true)
	private String form = "";
	// 数据来源
	@XmlElement(required = true)
	private String datafrom = "";
	//系统方法
	@XmlTransient
	private String method = "";

	/**
	 * fileTypeId and fileTypeName are written to XML, but they are not constructor parameters and
	 * copyFrom does not copy them. fetchData's copy therefore holds "" for both.
	 */
	@XmlElement(required = true)
	private String fileTypeId = "";
	
	/**
	 * Unlike fileTypeId and fileTypeName, subFileTypes is a constructor parameter and copyFrom
	 * copies it. The accessors can sit above the field because Java resolves members regardless of
	 * their position.
	 */
	public String getSubFileTypes() {
		return subFileTypes;
	}

	public void setSubFileTypes(String subFileTypes) {
		this.subFileTypes = subFileTypes;
	}

	@XmlElement(required = true)
	private String fileTypeName = "";
	
	/**
	 * required=true only marks the element as mandatory in a schema generated from this class.
	 * Unmarshalling without schema validation still accepts XML that omits it and leaves the field
	 * at "".
	 */
	@XmlElement(required = true)
	private String subFileTypes = "";
	
	public String getFileTypeId() {
		return fileTypeId;
	}

	public void setFileTypeId(String fileTypeId) {
		this.fileTypeId = fileTypeId;
	}

	public String getFileTypeName() {
		return fileTypeName;
	}

	public void setFileTypeName(String fileTypeName) {
		this.fileTypeName = fileTypeName;
	}

	/**
	 * JAXB unmarshalling and fetchData both create instances through this constructor. Every field
	 * stays "" until it is set.
	 */
	public FlowWorkflowVO() {
	}

	/**
	 * Takes 26 Strings positionally, so a swapped argument compiles silently. subFileTypes is the
	 * last parameter, while fileTypeId, fileTypeName and sysId are not parameters and stay "". A
	 * null argument is stored as null.
	 */
	public FlowWorkflowVO(String workflowid, String workflowname,
			String cascade, String zStatus, String zWhen, String admin,
			String deptId, String flowtypeId, String workflowExpand,
			String createtime, String isnotify, String limited,
			String notifytype, String ismodified, String waitdocombine,
			String description, String owners, String veision,
			String startuptime, String sortid, String waitdourl,
			String handdoneurl, String form, String datafrom, String method,String subFileTypes) {
		super();
		this.workflowid = workflowid;
		this.workflowname = workflowname;
		this.cascade = cascade;
		this.zStatus = zStatus;
		this.zWhen = zWhen;
		this.admin = admin;
		this.deptId = deptId;
		this.flowtypeId = flowtypeId;
		this.workflowExpand = workflowExpand;
		this.createtime = createtime;
		this.isnotify = isnotify;
		this.limited = limited;
		this.notifytype = notifytype;
		this.ismodified = ismodified;
		this.waitdocombine = waitdocombine;
		this.description = description;
		this.owners = owners;
		this.veision = veision;
		this.startuptime = startuptime;
		this.sortid = sortid;
		this.waitdourl = waitdourl;
		this.handdoneurl = handdoneurl;
		this.form = form;
		this.datafrom = datafrom;
		this.method = method;
		this.subFileTypes = subFileTypes;
	}

	/**
	 * Overwrites the same 26 fields the constructor sets and no others. fileTypeId, fileTypeName
	 * and sysId on this object keep their current values instead of taking theData's. A null
	 * theData throws NullPointerException.
	 */
	public void copyFrom(FlowWorkflowVO theData) {
		this.workflowid = theData.workflowid;
		this.workflowname = theData.workflowname;
		this.cascade = theData.cascade;
		this.zStatus = theData.zStatus;
		this.zWhen = theData.zWhen;
		this.admin = theData.admin;
		this.deptId = theData.deptId;
		this.flowtypeId = theData.flowtypeId;
		this.workflowExpand = theData.workflowExpand;
		this.createtime = theData.createtime;
		this.isnotify = theData.isnotify;
		this.limited = theData.limited;
		this.notifytype = theData.notifytype;
		this.ismodified = theData.ismodified;
		this.waitdocombine = theData.waitdocombine;
		this.description = theData.description;
		this.owners = theData.owners;
		this.veision = theData.veision;
		this.startuptime = theData.startuptime;
		this.sortid = theData.sortid;
		this.waitdourl = theData.waitdourl;
		this.handdoneurl = theData.handdoneurl;
		this.form = theData.form;
		this.datafrom = theData.datafrom;
		this.method = theData.method;
		this.subFileTypes = theData.subFileTypes;
	}

	/**
	 * The copy is a separate object, but its fileTypeId, fileTypeName and sysId are "" whatever
	 * the source holds, because copyFrom skips them.
	 */
	public FlowWorkflowVO fetchData() {
		FlowWorkflowVO result = new FlowWorkflowVO();
		result.copyFrom(this);
		return result;
	}

	/**
	 * Setters store their argument unchecked, including null. The matching getter then returns
	 * null instead of "".
	 */
	public void setWorkflowid(String workflowid) {
		this.workflowid = workflowid;
	}

	public void setWorkflowname(String workflowname) {
		this.workflowname = workflowname;
	}

	public void setCascade(String cascade) {
		this.cascade = cascade;
	}

	public void setZStatus(String zStatus) {
		this.zStatus = zStatus;
	}

	public void setZWhen(String zWhen) {
		this.zWhen = zWhen;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public void setFlowtypeId(String flowtypeId) {
		this.flowtypeId = flowtypeId;
	}

	public void setWorkflowExpand(String workflowExpand) {
		this.workflowExpand = workflowExpand;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setIsnotify(String isnotify) {
		this.isnotify = isnotify;
	}

	public void setLimited(String limited) {
		this.limited = limited;
	}

	public void setNotifytype(String notifytype) {
		this.notifytype = notifytype;
	}

	public void setIsmodified(String ismodified) {
		this.ismodified = ismodified;
	}

	public void setWaitdocombine(String waitdocombine) {
		this.waitdocombine = waitdocombine;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setOwners(String owners) {
		this.owners = owners;
	}

	public void setVeision(String veision) {
		this.veision = veision;
	}

	public void setStartuptime(String startuptime) {
		this.startuptime = startuptime;
	}

	public void setSortid(String sortid) {
		this.sortid = sortid;
	}

	public void setWaitdourl(String waitdourl) {
		this.waitdourl = waitdourl;
	}

	public void setHanddoneurl(String handdoneurl) {
		this.handdoneurl = handdoneurl;
	}

	public void setForm(String form) {
		this.form = form;
	}

	public void setDatafrom(String datafrom) {
		this.datafrom = datafrom;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	/**
	 * Getters return the stored String. A field that was never set or copied reads as "".
	 */
	public String getWorkflowid() {
		return workflowid;
	}

	public String getWorkflowname() {
		return workflowname;
	}

	public String getCascade() {
		return cascade;
	}

	public String getZStatus() {
		return zStatus;
	}

	public String getZWhen() {
		return zWhen;
	}

	public String getAdmin() {
		return admin;
	}

	public String getDeptId() {
		return deptId;
	}

	public String getFlowtypeId() {
		return flowtypeId;
	}

	public String getWorkflowExpand() {
		return workflowExpand;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getIsnotify() {
		return isnotify;
	}

	public String getLimited() {
		return limited;
	}

	public String getNotifytype() {
		return notifytype;
	}

	public String getIsmodified() {
		return ismodified;
	}

	public String getWaitdocombine() {
		return waitdocombine;
	}

	public String getDescription() {
		return description;
	}

	public String getOwners() {
		return owners;
	}

	public String getVeision() {
		return veision;
	}

	public String getStartuptime() {
		return startuptime;
	}

	public String getSortid() {
		return sortid;
	}

	public String getWaitdourl() {
		return waitdourl;
	}

	public String getHanddoneurl() {
		return handdoneurl;
	}

	public String getForm() {
		return form;
	}

	public String getDatafrom() {
		return datafrom;
	}

	public String getMethod() {
		return method;
	}
	/**
	 * Initialized at construction like the fields declared above it. It has no XmlElement
	 * annotation, so JAXB writes it as an optional element. Neither the constructor nor copyFrom
	 * sets it.
	 */
	private String sysId = "";

	public String getSysId() {
		return sysId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}
	
}
