/*
 * Serializable bean for one workflow category. Its parent category, allowed users and
 * administrator are held as plain strings, and no accessor checks or converts the values.
 */
package com.workflow.vo;

import java.io.Serializable;

/**
 * 流程类型（分类）定义
 */
public class FlexManagerFlowType implements Serializable {

	/**
	 * A fixed serial version so serialized copies remain readable while the field list is
	 * unchanged.
	 */
	private static final long serialVersionUID = -4550336923211468106L;

	private String id = "";
	private String name = "";//名称
	private String note = "";//说明
	/**
	 * The parent link is only an ID string; no tree of categories is built or checked here.
	 */
	private String superId = "";//上级类型
	/**
	 * The users value is stored as a single string and is not split or parsed by this class.
	 */
	private String users = "";//可管理用户
	private String superadmin = "";//超级管理员
	private String flowTypeId = "";//类型标识

	public FlexManagerFlowType() {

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

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getSuperId() {
		return superId;
	}

	public void setSuperId(String superId) {
		this.superId = superId;
	}

	public String getUsers() {
		return users;
	}

	public void setUsers(String users) {
		this.users = users;
	}

	public String getSuperadmin() {
		return superadmin;
	}

	public void setSuperadmin(String superadmin) {
		this.superadmin = superadmin;
	}

	public String getFlowTypeId() {
		return flowTypeId;
	}

	public void setFlowTypeId(String flowTypeId) {
		this.flowTypeId = flowTypeId;
	}
}
