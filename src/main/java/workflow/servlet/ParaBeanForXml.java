/*
 * Holds the parameters of an XML or JSON call as a flat bean of 28 string properties. Each
 * property starts as "", so an element absent from the input reads as an empty string rather than
 * null. Binding is by field (XmlAccessType.FIELD), so the root element is root and each child
 * element name must equal a field name exactly, case included. JAXB does not go through the
 * getters and setters.
 */
package workflow.servlet;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * XML/JSON接口的参数bean：由接口参数串（根元素root，子元素名即属性名）转换而来，
 * 属性是ParameterBean的一部分；未传的属性为""。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "para")
public class ParaBeanForXml implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible edits
	 * to the fields. Changing the number makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 50331256295183165L;

	/**
	 * Every field starts as "", and the unmarshaller only writes fields whose element appears in
	 * the input. An input that carries only workitemid therefore leaves the other 27 getters
	 * returning "".
	 */
	private String workitemid = "";
	private String flag = "";
	private String subflag = "";
	private String idea = "";
	private String tableandidname = "";
	private String sysid = "";
	private String filetypeid = "";
	private String recordid = "";
	private String title = "";
	private String deptid = "";
	private String userid = "";
	private String relatype = "";
	/**
	 * This is the one field name with an uppercase letter. Under field access the element must be
	 * spelled startwfleveId; an element named startwfleveid would not fill it and the value stays
	 * "".
	 */
	private String startwfleveId = "";
	/**
	 * wfleveid is all lowercase while startwfleveId is not, so the two element names differ in
	 * case as well as in prefix.
	 */
	private String wfleveid = "";
	private String wfoperateid = "";
	private String subflowlist = "";
	private String subflowdeptlist = "";
	/**
	 * The list-valued parameters here are carried as single strings. Any splitting into items
	 * happens outside this bean.
	 */
	private String selectuserlist = "";
	private String selectdeptlist = "";
	private String attr = "";
	private String attr1 = "";
	private String attr2 = "";
	private String predeptid = "";
	private String preuserid = "";
	private String sourceuser = "";
	private String touser = "";
	private String appointuser = "";
	private String isread = "";

	/**
	 * JAXB needs a public no-argument constructor to create the instance before it assigns the
	 * fields.
	 */
	public ParaBeanForXml() {

	}

	public String getWorkitemid() {
		return workitemid;
	}

	/**
	 * A setter stores its argument as given, so passing null replaces the "" default and the
	 * matching getter then returns null. This is the same for all 28 setters.
	 */
	public void setWorkitemid(String workitemid) {
		this.workitemid = workitemid;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getSubflag() {
		return subflag;
	}

	public void setSubflag(String subflag) {
		this.subflag = subflag;
	}

	public String getIdea() {
		return idea;
	}

	public void setIdea(String idea) {
		this.idea = idea;
	}

	public String getTableandidname() {
		return tableandidname;
	}

	public void setTableandidname(String tableandidname) {
		this.tableandidname = tableandidname;
	}

	public String getSysid() {
		return sysid;
	}

	public void setSysid(String sysid) {
		this.sysid = sysid;
	}

	public String getFiletypeid() {
		return filetypeid;
	}

	public void setFiletypeid(String filetypeid) {
		this.filetypeid = filetypeid;
	}

	public String getRecordid() {
		return recordid;
	}

	public void setRecordid(String recordid) {
		this.recordid = recordid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDeptid() {
		return deptid;
	}

	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getRelatype() {
		return relatype;
	}

	public void setRelatype(String relatype) {
		this.relatype = relatype;
	}

	public String getStartwfleveId() {
		return startwfleveId;
	}

	public void setStartwfleveId(String startwfleveId) {
		this.startwfleveId = startwfleveId;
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

	public String getSubflowlist() {
		return subflowlist;
	}

	public void setSubflowlist(String subflowlist) {
		this.subflowlist = subflowlist;
	}

	public String getSubflowdeptlist() {
		return subflowdeptlist;
	}

	public void setSubflowdeptlist(String subflowdeptlist) {
		this.subflowdeptlist = subflowdeptlist;
	}

	public String getSelectuserlist() {
		return selectuserlist;
	}

	public void setSelectuserlist(String selectuserlist) {
		this.selectuserlist = selectuserlist;
	}

	public String getSelectdeptlist() {
		return selectdeptlist;
	}

	public void setSelectdeptlist(String selectdeptlist) {
		this.selectdeptlist = selectdeptlist;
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

	public String getPredeptid() {
		return predeptid;
	}

	public void setPredeptid(String predeptid) {
		this.predeptid = predeptid;
	}

	public String getPreuserid() {
		return preuserid;
	}

	public void setPreuserid(String preuserid) {
		this.preuserid = preuserid;
	}

	public String getSourceuser() {
		return sourceuser;
	}

	public void setSourceuser(String sourceuser) {
		this.sourceuser = sourceuser;
	}

	public String getTouser() {
		return touser;
	}

	public void setTouser(String touser) {
		this.touser = touser;
	}

	public String getAppointuser() {
		return appointuser;
	}

	public void setAppointuser(String appointuser) {
		this.appointuser = appointuser;
	}

	public String getIsread() {
		return isread;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}
}
