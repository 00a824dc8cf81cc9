/*
 * Serializable bean describing one business table: its data source, English and Chinese names, key
 * field, state and sort order. All of these are held as plain strings with simple getters and
 * setters.
 */
package com.workflow.vo;

import java.io.Serializable;

/**
 * 业务表定义（FLOW_DEFINE_BUSINESS）
 */
public class FlexBusinessTable implements Serializable {

	/**
	 * The serial version is fixed so stored or transferred instances deserialize while the fields
	 * stay unchanged.
	 */
	private static final long serialVersionUID = -867520687136257068L;

	/**
	 * Every field defaults to "", so getters on a fresh instance return empty text rather than
	 * null.
	 */
	private String id = "";
	private String datasource = "";//数据源
	private String name_en = "";//英文表名
	private String name_ch = "";//中文名
	private String key_name = "";//主键字段
	private String state = "";//状态
	private String type_order = "";//排序

	public FlexBusinessTable() {

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDatasource() {
		return datasource;
	}

	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}

	public String getName_en() {
		return name_en;
	}

	public void setName_en(String name_en) {
		this.name_en = name_en;
	}

	public String getName_ch() {
		return name_ch;
	}

	public void setName_ch(String name_ch) {
		this.name_ch = name_ch;
	}

	public String getKey_name() {
		return key_name;
	}

	public void setKey_name(String key_name) {
		this.key_name = key_name;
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
