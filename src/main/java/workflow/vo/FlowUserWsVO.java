/*
 * JAXB-bound user element of a department's user list. XmlAccessType.FIELD makes the private field
 * names, not the getters, the child element names. Every field starts as an empty string, so a
 * field left unset is written as an empty element rather than being dropped as a null would be.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 部门下用户的接口VO（FlowDeptWsVO的users列表中的user元素）
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "user")
public class FlowUserWsVO implements Serializable {

	private static final long serialVersionUID = 1001016421294103094L;

	private String userid = "";//用户ID
	private String userNm = "";//用户名称
	private String state = "";//状态
	/**
	 * Holds the department id and the user id joined by an asterisk, in the d1*u3 form that the
	 * control calls pass around.
	 */
	private String user = "";//部门ID*用户ID
	private String flag = "";//操作标志
	/**
	 * Only 1 and 0 are given as meanings; the setter stores any string unchanged.
	 */
	private String only = "";//是否唯一办理，1是0否

	public FlowUserWsVO() {

	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUserNm() {
		return userNm;
	}

	public void setUserNm(String userNm) {
		this.userNm = userNm;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getOnly() {
		return only;
	}

	public void setOnly(String only) {
		this.only = only;
	}
}
