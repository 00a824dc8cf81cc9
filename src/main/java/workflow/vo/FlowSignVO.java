/*
 * Holds one sign-off record as twenty-six string fields: ids for the file type, record, user,
 * department, organisation and role; user and department names; the signing time, sequence and
 * sort name; table names; several visibility flags; the signature text; a business-table marker in
 * method; and sysId, a value returned by an interface. JAXB binds every instance field directly to
 * XML under a root element named root. The class has only the implicit no-argument constructor, so
 * an instance is filled through setters or copyFrom. fetchData builds a detached copy through
 * copyFrom.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 签阅信息表VO类
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name   = "root")
@XmlType(name = "signItem") 
public class FlowSignVO  implements Serializable  {

	/**
	 * Field access maps only non-static fields, so this constant is never written to XML.
	 */
	private static final long serialVersionUID = 4444584533781280077L;
	private String  id="";
	private String  filetypeid="";
	private String  recordid="";
	private String  signfieldname="";
	private String  userid="";
	private String  deptid="";
	private String  signtime="";
	private String  organiseid="";
	private String  sequence="";
	private String  deptlevel="";
	private String  roleid="";
	private String  username="";
	private String  deptname="";
	private String  uniqueid="";
	private String  tempsign="";
	/**
	 * isvisible is the only field with a non-empty default. A new instance carries 1 here while
	 * every other field starts empty.
	 */
	private String  isvisible="1";
	private String  sign="";	//签名
	private String  tableidname="";
	private String  tablename="";
	private String  visiblescope="";
	private String  wfisvisible="";
	private String  subisvisible="";
	private String  sortname="";
	private String  hqendisvisible="";
	private String  method="";//用于保存业务表类型

	//接口返回参数
	private String sysId="";

	/**
	 * Copies all twenty-six fields from vo, sysId included. Any field added later must be copied
	 * here too, or fetchData results will silently lack it. A null vo throws NullPointerException.
	 */
	public void copyFrom(FlowSignVO vo){ 
		this.id=vo.id;
		this.filetypeid=vo.filetypeid;
		this.recordid=vo.recordid;
		this.signfieldname=vo.signfieldname;
		this.userid=vo.userid;
		this.deptid=vo.deptid;
		this.signtime=vo.signtime;
		this.organiseid=vo.organiseid;
		this.sequence=vo.sequence;
		this.deptlevel=vo.deptlevel;
		this.roleid=vo.roleid;
		this.username=vo.username;
		this.deptname=vo.deptname;
		this.uniqueid=vo.uniqueid;
		this.tempsign=vo.tempsign;
		this.isvisible=vo.isvisible;
		this.sign=vo.sign;
		this.tableidname=vo.tableidname;
		this.tablename=vo.tablename;
		this.visiblescope=vo.visiblescope;
		this.wfisvisible=vo.wfisvisible;
		this.subisvisible=vo.subisvisible;
		this.sortname=vo.sortname;
		this.hqendisvisible=vo.hqendisvisible;
		this.method=vo.method;
		this.sysId=vo.sysId;
	} 

	/**
	 * The name does not start with get, so JavaBeans introspection does not treat it as a
	 * property. It returns a new instance holding the same values, independent of later setter
	 * calls on this one.
	 */
	public FlowSignVO fetchData() { 
		FlowSignVO vo = new FlowSignVO();
	    vo.copyFrom(this); 
		return vo ;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setFiletypeid(String filetypeid) {
		this.filetypeid = filetypeid;
	}

	public void setRecordid(String recordid) {
		this.recordid = recordid;
	}

	public void setSignfieldname(String signfieldname) {
		this.signfieldname = signfieldname;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}

	public void setSigntime(String signtime) {
		this.signtime = signtime;
	}

	public void setOrganiseid(String organiseid) {
		this.organiseid = organiseid;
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

	public void setTempsign(String tempsign) {
		this.tempsign = tempsign;
	}

	public void setIsvisible(String isvisible) {
		this.isvisible = isvisible;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTableidname(String tableidname) {
		this.tableidname = tableidname;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	public void setVisiblescope(String visiblescope) {
		this.visiblescope = visiblescope;
	}

	public void setWfisvisible(String wfisvisible) {
		this.wfisvisible = wfisvisible;
	}

	public void setSubisvisible(String subisvisible) {
		this.subisvisible = subisvisible;
	}

	public void setSortname(String sortname) {
		this.sortname = sortname;
	}

	public void setHqendisvisible(String hqendisvisible) {
		this.hqendisvisible = hqendisvisible;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getId() {
		return id;
	}

	public String getFiletypeid() {
		return filetypeid;
	}

	public String getRecordid() {
		return recordid;
	}

	public String getSignfieldname() {
		return signfieldname;
	}

	public String getUserid() {
		return userid;
	}

	public String getDeptid() {
		return deptid;
	}

	public String getSigntime() {
		return signtime;
	}

	public String getOrganiseid() {
		return organiseid;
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

	public String getTempsign() {
		return tempsign;
	}

	public String getIsvisible() {
		return isvisible;
	}

	public String getSign() {
		return sign;
	}

	public String getTableidname() {
		return tableidname;
	}

	public String getTablename() {
		return tablename;
	}

	public String getVisiblescope() {
		return visiblescope;
	}

	public String getWfisvisible() {
		return wfisvisible;
	}

	public String getSubisvisible() {
		return subisvisible;
	}

	public String getSortname() {
		return sortname;
	}

	public String getHqendisvisible() {
		return hqendisvisible;
	}

	public String getMethod() {
		return method;
	}

	/**
	 * The sysId accessors behave like the others, and copyFrom also carries sysId.
	 */
	public String getSysId() {
		return sysId;
	}

	public void setSysId(String sysId) {
		this.sysId = sysId;
	} 

}
