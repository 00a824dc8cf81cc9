/*
 * Serializable bean holding one business field definition. Every property is a string that starts
 * as "" and has a plain getter and setter with no validation.
 */
package com.workflow.vo;

import java.io.Serializable;

/**
 * 业务字段定义（FLOW_DEFINE_ATTRIBUTE）
 */
public class FlexBusinessField implements Serializable {

	/**
	 * A fixed serial version keeps serialized instances compatible as long as the field set stays
	 * the same.
	 */
	private static final long serialVersionUID = -2310006635629486879L;

	/**
	 * The "" starting values mean a new instance returns empty text, not null, until a setter is
	 * given null.
	 */
	private String id = "";
	private String business_Id = "";//所属业务表
	private String attribute_type = "";//字段类型
	private String name_ch = "";//中文名
	private String name_en = "";//英文名
	private String state = "";//状态
	private String type_order = "";//排序

	public FlexBusinessField() {

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBusiness_Id() {
		return business_Id;
	}

	public void setBusiness_Id(String business_Id) {
		this.business_Id = business_Id;
	}

	public String getAttribute_type() {
		return attribute_type;
	}

	public void setAttribute_type(String attribute_type) {
		this.attribute_type = attribute_type;
	}

	public String getName_ch() {
		return name_ch;
	}

	public void setName_ch(String name_ch) {
		this.name_ch = name_ch;
	}

	public String getName_en() {
		return name_en;
	}

	public void setName_en(String name_en) {
		this.name_en = name_en;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getType_order() {
		return type_order;
	}

	public void setType_order(String type_order) {
		this.type_order = type_order;
	}
}
