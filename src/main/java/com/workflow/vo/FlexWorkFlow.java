/*
 * Serializable transfer object for a workflow definition as returned by the flow services.
 * WorkflowTool.toFlexWorkFlow sets each of the twenty fields from a FLOW_WORKFLOW record. Every
 * field is a string that defaults to "", including the times, flags and version. Any ordering or
 * arithmetic on those values is therefore text-based unless the caller parses them first.
 */
package com.workflow.vo;

import java.io.Serializable;

/**
 * 流程配置服务返回的流程定义
 */
public class FlexWorkFlow implements Serializable {

	/**
	 * The serial version is fixed so serialized instances stay compatible while the field list
	 * does not change.
	 */
	private static final long serialVersionUID = 919655947664834616L;

	/**
	 * Holds the WORKFLOWID that FlowStatusTool and WorkflowTool use to identify the definition.
	 */
	private String id = "";//流程ID
	private String name = "";//名称
	private String createTime = "";//创建时间
	private String dataFrom = "";//数据来源
	private String depId = "";//部门
	private String description = "";//描述
	private String flowTypeId = "";//流程类型
	private String form = "";//表单
	private String handDoneURL = "";//已办地址
	private String isModified = "";//是否修改
	private String isNotify = "";//是否提醒
	private String limited = "";//时限
	private String notifyType = "";//提醒方式
	private String owners = "";//所有者
	private String sortId = "";//分类
	/**
	 * Copied from the same getStartuptime value that FlowWfleveTool compares, as text, with a
	 * yyyy-MM-dd date.
	 */
	private String startupTime = "";//启用时间
	/**
	 * Copied from the record's getVeision. WorkflowTool sorts its query on that column in
	 * descending order.
	 */
	private String version = "";//版本
	private String waitdoCombine = "";//待办合并
	private String waitdoURL = "";//待办地址
	private String workflow_expand = "";//扩展属性

	public FlexWorkFlow() {

	}

	public String getId() {
		return id;
	}

	/**
	 * Setters store whatever they receive, null included, so a null from the record replaces the
	 * "" default.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDataFrom() {
		return dataFrom;
	}

	public void setDataFrom(String dataFrom) {
		this.dataFrom = dataFrom;
	}

	public String getDepId() {
		return depId;
	}

	public void setDepId(String depId) {
		this.depId = depId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFlowTypeId() {
		return flowTypeId;
	}

	public void setFlowTypeId(String flowTypeId) {
		this.flowTypeId = flowTypeId;
	}

	public String getForm() {
		return form;
	}

	public void setForm(String form) {
		this.form = form;
	}

	public String getHandDoneURL() {
		return handDoneURL;
	}

	public void setHandDoneURL(String handDoneURL) {
		this.handDoneURL = handDoneURL;
	}

	public String getIsModified() {
		return isModified;
	}

	public void setIsModified(String isModified) {
		this.isModified = isModified;
	}

	public String getIsNotify() {
		return isNotify;
	}

	public void setIsNotify(String isNotify) {
		this.isNotify = isNotify;
	}

	public String getLimited() {
		return limited;
	}

	public void setLimited(String limited) {
		this.limited = limited;
	}

	public String getNotifyType() {
		return notifyType;
	}

	public void setNotifyType(String notifyType) {
		this.notifyType = notifyType;
	}

	public String getOwners() {
		return owners;
	}

	public void setOwners(String owners) {
		this.owners = owners;
	}

	public String getSortId() {
		return sortId;
	}

	public void setSortId(String sortId) {
		this.sortId = sortId;
	}

	public String getStartupTime() {
		return startupTime;
	}

	public void setStartupTime(String startupTime) {
		this.startupTime = startupTime;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getWaitdoCombine() {
		return waitdoCombine;
	}

	public void setWaitdoCombine(String waitdoCombine) {
		this.waitdoCombine = waitdoCombine;
	}

	public String getWaitdoURL() {
		return waitdoURL;
	}

	public void setWaitdoURL(String waitdoURL) {
		this.waitdoURL = waitdoURL;
	}

	public String getWorkflow_expand() {
		return workflow_expand;
	}

	public void setWorkflow_expand(String workflow_expand) {
		this.workflow_expand = workflow_expand;
	}
}
