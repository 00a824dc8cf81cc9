/*
 * Pairs a user with a department for authorization lists: department name and id, user id and
 * name, an all-departments name, the authorized department's name and id, and a permission flag.
 * It is serializable and bound to XML by JAXB field access under type deptUsertem, so all eight
 * fields appear as elements named after them. Strings default to empty and accFlag to "0".
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 类描述：用户和部门组合
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "deptUsertem")	
public class FlowDeptUserVO implements Serializable
{   
	private static final long serialVersionUID = 8513315793070519950L;
	private String deptname = "";  // 部门名称
	private String deptId = "";
	private String userid = "";
	private String userNm = "";
	/**
	 * Stored separately from deptname, so setting one never updates the other.
	 */
	private String allDeptName = "";  // 所有部门名称
	private String accreditDeptName="";  // 授权部门名称
	private String accreditDeptId="";  // 授权部门id
	/**
	 * Defaults to "0" rather than empty, so a fresh entry reports "0", not "", until setAccFlag
	 * changes it.
	 */
	private String accFlag = "0";     // 权限标志，默认为"0"
	
	public FlowDeptUserVO()
	{
		
	}
	
	public String getUserNm()
	{
		return userNm;
	}
	public String getDeptname()
	{
		return deptname;
	}
	
	/**
	 * SET方法：设置用户ID
	 */
	public void setUserid(String userid)
	{
		this.userid = userid;
	}
	/**
	 * SET方法：用户名称
	 */
	public void setUserNm(String userNm)
	{
		this.userNm = userNm;
	}
	/**
	 * SET方法：设置部门名称
	 */
	public void setDeptname(String deptname)
	{
		this.deptname = deptname;
	}
	/**
	 * SET方法：设置所有部门名称
	 */
	public void setAllDeptName(String allDeptName)
	{
		this.allDeptName = allDeptName;
	}
	
	/**
	 * GET方法：返回用户ID
	 */
	public String getUserid()
	{
		return userid;
	}
	/**
	 * GET方法：返回所有部门名称
	 */
	public String getAllDeptName()
	{
		return  allDeptName;
	}
	  
	/**
	 * GET方法：返回部门Id
	 */
	public String getDeptId() {
		return deptId;
	}
	/**
	 * SET方法：设置部门Id
	 */
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	
	/**
	 * 获取授权部门名称
	 */
	public String getAccreditDeptName() {
		return accreditDeptName;
	}
	/**
	 * 设置授权部门名称
	 */
	public void setAccreditDeptName(String accreditDeptName) {
		this.accreditDeptName = accreditDeptName;
	}
	/**
	 * 获取授权部门Id
	 */
	public String getAccreditDeptId() {
		return accreditDeptId;
	}
	/**
	 * 设置授权部门Id
	 */
	public void setAccreditDeptId(String accreditDeptId) {
		this.accreditDeptId = accreditDeptId;
	}
	/**
	 * 获取权限标志
	 */
	public String getAccFlag() {
		return accFlag;
	}
	/**
	 * 设置权限标志
	 */
	public void setAccFlag(String accFlag) {
		this.accFlag = accFlag;
	}
}
