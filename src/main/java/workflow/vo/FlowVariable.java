/*
 * Serializable single-field VO carrying a process variable's name, which defaults to an empty
 * string instead of null.
 */
package workflow.vo;

import java.io.Serializable;

/**
 * 流程变量（FLOW_PROCESSVARIABLE），只带变量名
 */
public class FlowVariable implements Serializable {

	private static final long serialVersionUID = 2897019354774810385L;

	private String name = "";//变量名VARNAME

	public FlowVariable() {

	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
