/*
 * Holds one opinion entry recorded on a document in a workflow: who wrote it, in which department
 * and role, its text, its ordering keys and a set of visibility and state flags, all as strings.
 * JAXB reads and writes the private fields directly, so each field becomes a child element named
 * after it. copyFrom copies every field of another instance, and fetchData uses it to return a
 * detached copy, so both depend on copyFrom naming every field.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 流程意见表对应的VO类
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="root")
@XmlType(name="ideaItem")
public class FlowIdeaVO implements Serializable {

	/**
	 * This value stays fixed, so Java serialization still accepts streams written before a field
	 * was added. Such a field then comes back null rather than its initializer value, because
	 * initializers are not run on deserialization.
	 */
	private static final long serialVersionUID = -5169744388707854205L;

	/**
	 * required = true marks each element as mandatory in a schema generated from this class, but
	 * marshalling does not check it. On unmarshalling, JAXB builds the object through the implicit
	 * no-arg constructor, so an element absent from the XML keeps its initializer, "" in this
	 * case.
	 */
	@XmlElement(required = true)
	private String id = "";//意见ID
	@XmlElement(required = true)
	private String filetypeid = "";//文档分类ID
	@XmlElement(required = true)
	private String recordid = "";//文档ID
	@XmlElement(required = true)
	private String ideafieldname = "";//意见字段名
	@XmlElement(required = true)
	private String idea = "";//意见内容
	@XmlElement(required = true)
	private String tablename = "";//文档主表名
	@XmlElement(required = true)
	private String tableidname = "";//文档标识
	@XmlElement(required = true)
	private String organiseid = "";//机构ID
	@XmlElement(required = true)
	private String userid = "";//用户ID
	@XmlElement(required = true)
	private String deptid = "";//部门ID
	@XmlElement(required = true)
	private String ideatime = "";//添加时间
	/**
	 * Like ideatime, deptlevel and deptorder, this is text, so a plain string comparison puts "10"
	 * before "9". Numeric ordering needs a parse.
	 */
	@XmlElement(required = true)
	private String sequence = "";//顺序
	@XmlElement(required = true)
	private String deptlevel = "";//部门级别
	@XmlElement(required = true)
	private String roleid = "";//角色ID
	@XmlElement(required = true)
	private String username = "";//用户名
	@XmlElement(required = true)
	private String deptname = "";//部门名称
	@XmlElement(required = true)
	private String uniqueid = "";//用户唯一标识
	@XmlElement(required = true)
	private String tempidea = "";//意见模板内容
	/**
	 * Defaults to "1", so a new or unmarshalled entry that never sets it keeps "1". Several later
	 * flags likewise start as "1" or "0".
	 */
	@XmlElement(required = true)
	private String isvisible = "1";//是否可见
	@XmlElement(required = true)
	private String visiblescope = "";//可见范围
	@XmlElement(required = true)
	private String deptorder = "";//部门排序
	
	@XmlElement(required = true)
	private String wfisvisible = "0";//是否结束后可见 0 不可见；1 可见
	
	@XmlElement(required = true)
	private String ishand = "0";//是否手工录入意见 0 系统直接保存意见 1 用户手工点击保存意见 2 打印急件时保存意见
	@XmlElement(required = true)
	private String stattag = "1";//意见状态标识 1 打印状态 2 流转状态
	@XmlElement(required = true)
	private String typistdeptid = "";//拟办人所在的部门
	
	@XmlElement(required = true)
	private String typistuserid = "";//拟办人id
	
	@XmlElement(required = true)
	private String sortname = "";//用于意见排序
	@XmlElement(required = true)
	private String subisvisible = "1";//是否对本部门可见 1 可见，2 不可见
	@XmlElement(required = true)
	private String iscollect = "0";//是否是拟办人收集答复的意见 是:1;否:0
	@XmlElement(required = true)
	private String hqendisvisible = "0";//只针对内部传阅，包活三级走签结束，1 可见，0 不可见
	/**
	 * Unlike the neighbouring flags, this one defaults to "" rather than "1" or "0", so code that
	 * tests it must allow for the empty value.
	 */
	@XmlElement(required = true)
	private String subhqisshow = "";//只针对内部分办，包活三级走签结束，1表示本部和下级本部的意见可见 0 只允许看到本部门意见
	
	@XmlElement(required = true)
	private String method = "";//操作标识
	
	/**
	 * isacc through sysId are declared last, and each has its own getter and setter and its own
	 * line in copyFrom.
	 */
	@XmlElement(required = true)
	private String isacc = "0";//是否为分管领导的主批意见
	
	@XmlElement(required = true)
	private String accdeptid = "";//处理部门ID
	
	@XmlElement(required = true)
	private String accdeptname = "";//处理部门名字
	
	@XmlElement(required = true)
	private String giveuserid = "";//当前环节发送人ID
	
	@XmlElement(required = true)
	private String giveusername = "";//当前环节发送人名字
	
	@XmlElement(required = true)
	private String tempflag = "";//临时标记
	
	/**
	 * The mixed-case name gives an XML element called sysId, unlike the all-lowercase names of the
	 * other elements.
	 */
	@XmlElement(required = true)
	private String sysId = "";//所属系统

	/**
	 * Copies all 39 fields by reference. String is immutable, so the two objects share no state
	 * that can change. A new field left out here is silently lost by fetchData. A null vo throws
	 * NullPointerException at the first line, before anything is changed.
	 */
	public void copyFrom(FlowIdeaVO vo){
		this.id = vo.id;
		this.filetypeid = vo.filetypeid;
		this.recordid = vo.recordid;
		this.ideafieldname = vo.ideafieldname;
		this.idea = vo.idea;
		this.tablename = vo.tablename;
		this.tableidname = vo.tableidname;
		this.organiseid = vo.organiseid;
		this.userid = vo.userid;
		this.deptid = vo.deptid;
		this.ideatime = vo.ideatime;
		this.sequence = vo.sequence;
		this.deptlevel = vo.deptlevel;
		this.roleid = vo.roleid;
		this.username = vo.username;
		this.deptname = vo.deptname;
		this.uniqueid = vo.uniqueid;
		this.tempidea = vo.tempidea;
		this.isvisible = vo.isvisible;
		this.visiblescope = vo.visiblescope;
		this.deptorder = vo.deptorder;
		this.wfisvisible = vo.wfisvisible;
		this.ishand = vo.ishand;
		this.stattag = vo.stattag;
		this.typistdeptid = vo.typistdeptid;
		this.typistuserid = vo.typistuserid;
		this.sortname = vo.sortname;
		this.subisvisible = vo.subisvisible;
		this.iscollect = vo.iscollect;
		this.hqendisvisible = vo.hqendisvisible;
		this.subhqisshow = vo.subhqisshow;
		this.method = vo.method;
		this.isacc = vo.isacc;
		this.accdeptname = vo.accdeptname;
		this.accdeptid = vo.accdeptid;
		this.giveuserid = vo.giveuserid;
		this.giveusername = vo.giveusername;
		this.tempflag = vo.tempflag;
		this.sysId=vo.sysId;
	}
	
	/**
	 * These accessors are plain reads and writes of one field each. Copying a whole entry needs
	 * fetchData or copyFrom.
	 */
	public String getGiveusername() {
		return giveusername;
	}

	public void setGiveusername(String giveusername) {
		this.giveusername = giveusername;
	}

	public String getIsacc() {
		return isacc;
	}
	public void setIsacc(String isacc) {
		this.isacc = isacc;
	}
	
	public String getAccdeptid() {
		return accdeptid;
	}

	public void setAccdeptid(String accdeptid) {
		this.accdeptid = accdeptid;
	}
	
	


	public String getAccdeptname() {
		return accdeptname;
	}

	public void setAccdeptname(String accdeptname) {
		this.accdeptname = accdeptname;
	}

	public String getGiveuserid() {
		return giveuserid;
	}

	public void setGiveuserid(String giveuserid) {
		this.giveuserid = giveuserid;
	}

	public String getTempflag() {
		return tempflag;
	}

	public void setTempflag(String tempflag) {
		this.tempflag = tempflag;
	}


	/**
	 * @Title: fetchData 
	 * @Description: 返回本实体的拷贝 
	 * @return 
	 */
	public FlowIdeaVO fetchData(){
		// Starts from a fresh instance whose defaults copyFrom then overwrites in full. The copy
		// matches this object field for field, and later setters on either object do not affect
		// the other.
		FlowIdeaVO vo = new FlowIdeaVO();
		vo.copyFrom(this);
		return vo;
	}
	
	


	/**
	 * Each setter stores its argument as given, with no trimming or checks. Passing null replaces
	 * the default, and the matching getter then returns null.
	 */
	public void setId(String id) {
		this.id = id;
	}


	public void setFiletypeid(String filetypeid) {
		this.filetypeid = filetypeid;
	}


	public void setRecordid(String recordid) {
		this.recordid = recordid;
	}


	public void setIdeafieldname(String ideafieldname) {
		this.ideafieldname = ideafieldname;
	}


	public void setIdea(String idea) {
		this.idea = idea;
	}


	public void setTablename(String tablename) {
		this.tablename = tablename;
	}


	public void setTableidname(String tableidname) {
		this.tableidname = tableidname;
	}


	public void setOrganiseid(String organiseid) {
		this.organiseid = organiseid;
	}


	public void setUserid(String userid) {
		this.userid = userid;
	}


	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}


	public void setIdeatime(String ideatime) {
		this.ideatime = ideatime;
	}


	public void setSequence(String sequence) {
		this.sequence = sequence;
	}


	public void setDeptlevel(String deptlevel) {
		this.deptlevel = deptlevel;
	}


	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}


	public void setUsername(String username) {
		this.username = username;
	}


	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}


	public void setUniqueid(String uniqueid) {
		this.uniqueid = uniqueid;
	}


	public void setTempidea(String tempidea) {
		this.tempidea = tempidea;
	}


	public void setIsvisible(String isvisible) {
		this.isvisible = isvisible;
	}


	public void setVisiblescope(String visiblescope) {
		this.visiblescope = visiblescope;
	}


	public void setDeptorder(String deptorder) {
		this.deptorder = deptorder;
	}


	public void setWfisvisible(String wfisvisible) {
		this.wfisvisible = wfisvisible;
	}


	public void setIshand(String ishand) {
		this.ishand = ishand;
	}


	public void setStattag(String stattag) {
		this.stattag = stattag;
	}


	public void setTypistdeptid(String typistdeptid) {
		this.typistdeptid = typistdeptid;
	}


	public void setTypistuserid(String typistuserid) {
		this.typistuserid = typistuserid;
	}


	public void setSortname(String sortname) {
		this.sortname = sortname;
	}


	public void setSubisvisible(String subisvisible) {
		this.subisvisible = subisvisible;
	}


	public void setIscollect(String iscollect) {
		this.iscollect = iscollect;
	}


	public void setHqendisvisible(String hqendisvisible) {
		this.hqendisvisible = hqendisvisible;
	}


	public void setSubhqisshow(String subhqisshow) {
		this.subhqisshow = subhqisshow;
	}


	public void setMethod(String method) {
		this.method = method;
	}


	/**
	 * Getters return the stored reference directly. On a fresh object each returns its
	 * initializer, for example "" from getId and "1" from getIsvisible.
	 */
	public String getId() {
		return id;
	}


	public String getFiletypeid() {
		return filetypeid;
	}


	public String getRecordid() {
		return recordid;
	}


	public String getIdeafieldname() {
		return ideafieldname;
	}


	public String getIdea() {
		return idea;
	}


	public String getTablename() {
		return tablename;
	}


	public String getTableidname() {
		return tableidname;
	}


	public String getOrganiseid() {
		return organiseid;
	}


	public String getUserid() {
		return userid;
	}


	public String getDeptid() {
		return deptid;
	}


	public String getIdeatime() {
		return ideatime;
	}


	public String getSequence() {
		return sequence;
	}


	public String getDeptlevel() {
		return deptlevel;
	}


	public String getRoleid() {
		return roleid;
	}


	public String getUsername() {
		return username;
	}


	public String getDeptname() {
		return deptname;
	}


	public String getUniqueid() {
		return uniqueid;
	}


	public String getTempidea() {
		return tempidea;
	}


	public String getIsvisible() {
		return isvisible;
	}


	public String getVisiblescope() {
		return visiblescope;
	}


	public String getDeptorder() {
		return deptorder;
	}


	public String getWfisvisible() {
		return wfisvisible;
	}


	public String getIshand() {
		return ishand;
	}


	public String getStattag() {
		return stattag;
	}


	public String getTypistdeptid() {
		return typistdeptid;
	}


	public String getTypistuserid() {
		return typistuserid;
	}


	public String getSortname() {
		return sortname;
	}


	public String getSubisvisible() {
		return subisvisible;
	}


	public String getIscollect() {
		return iscollect;
	}


	public String getHqendisvisible() {
		return hqendisvisible;
	}


	public String getSubhqisshow() {
		return subhqisshow;
	}


	public String getMethod() {
		return method;
	}
	
	/**
	 * Returns "" until set, including after JAXB unmarshals an entry that has no sysId element.
	 */
	public String getSysId() {
		return sysId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}
}
