/*
 * Serializable bean for one FLOW_SYS_CONFIG row. SysInit fills it, turning null columns into empty
 * strings.
 */
package com.workflow.vo;

import java.io.Serializable;

/**
 * 系统配置项：propVal 为值（服务时为 bean 名、地址或类名），backUp 为服务类型。
 */
public class FlowSysConfig implements Serializable {

	/**
	 * A serial version of 1 keeps serialized forms compatible while the three fields stay the
	 * same.
	 */
	private static final long serialVersionUID = 1L;

	private String propId = "";

	private String propVal = "";

	private String backUp = "";

	public String getPropId() {
		return propId;
	}

	public void setPropId(String propId) {
		this.propId = propId;
	}

	public String getPropVal() {
		return propVal;
	}

	public void setPropVal(String propVal) {
		this.propVal = propVal;
	}

	public String getBackUp() {
		return backUp;
	}

	public void setBackUp(String backUp) {
		this.backUp = backUp;
	}
}
