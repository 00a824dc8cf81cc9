/*
 * Serializable user object for one node of a department/user tree, holding the fields that
 * department and user nodes share. Every String starts as "" except subDept, which starts as "0",
 * and right starts false. So a fresh node never returns null from a getter.
 */
package workflow.dept.tool;

import java.io.Serializable;

/**
 * 部门、用户树节点的用户对象（部门和用户共有部分）
 */
public class NodeAttr implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized nodes readable while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = -3058788307337272479L;

	private String id = "";//部门或用户ID
	private String name = "";//名称
	private String status = "";//用户状态
	private String deptType = "";//部门类型
	private String deptUser = "";//部门下的用户串
	/**
	 * Stored and returned as given; no method here interprets or checks the "1"/"0" value.
	 */
	private String subDept = "0";//是否有子部门，1有0无
	private boolean right = false;//是否有权限

	public NodeAttr() {

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDeptType() {
		return deptType;
	}

	public void setDeptType(String deptType) {
		this.deptType = deptType;
	}

	public String getDeptUser() {
		return deptUser;
	}

	public void setDeptUser(String deptUser) {
		this.deptUser = deptUser;
	}

	public String getSubDept() {
		return subDept;
	}

	public void setSubDept(String subDept) {
		this.subDept = subDept;
	}

	public boolean isRight() {
		return right;
	}

	public void setRight(boolean right) {
		this.right = right;
	}
}
