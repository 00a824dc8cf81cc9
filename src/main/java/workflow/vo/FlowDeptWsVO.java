/*
 * JAXB-bound department returned to a caller: id, name, a user string, a permission string, a flag
 * and a list of FlowUserWsVO users. Field access maps every field to an element under type dept.
 * The user list is wrapped, so its items appear as user elements inside users.
 */
package workflow.vo;

import java.io.Serializable;
import java.util.Vector;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "dept")
public class FlowDeptWsVO implements Serializable
{
	 
	private static final long serialVersionUID = 461341313417125134L;
	
	private String deptId="";               //返回后的部门Id
	private String deptName="";             //返回后的部门名称
	/**
	 * Maps to a user element directly under the root, separate from the user elements nested in
	 * users.
	 */
	private String user="";                 //返回后的用户
	private String isRight="";              //返回后的权限
	/**
	 * Starts as "0", so an untouched object reports that value.
	 */
	private String flag="0";                //标志位，默认为"0"
	/**
	 * Starts empty, so a department with no users marshals an empty users wrapper.
	 */
	@XmlElementWrapper(name = "users")
    @XmlElement(name = "user") 
	private Vector<FlowUserWsVO> userVec=new Vector<FlowUserWsVO>();  // 部门用户组成的链表
	
	public String getDeptId() {
		return deptId;
	}
	/**
	 * SET方法：设置deptId
	 */
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	public String getDeptName() {
		return deptName;
	}
	/**
	 * SET方法：设置deptName
	 */
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public String getUser() {
		return user;
	}
	/**
	 * SET方法：设置user
	 */
	public void setUser(String user) {
		this.user = user;
	}
	public String getIsRight() {
		return isRight;
	}
	/**
	 * SET方法：设置isRight
	 */
	public void setIsRight(String isRight) {
		this.isRight = isRight;
	}
	public String getFlag() {
		return flag;
	}
	/**
	 * SET方法：设置flag
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public Vector<FlowUserWsVO> getUserVec() {
		return userVec;
	}
	/**
	 * SET方法：设置用户链表
	 */
	public void setUserVec(Vector<FlowUserWsVO> userVec) {
		this.userVec = userVec;
	}
	
}
