/*
 * Carries one runtime variable as a name and value pair, together with a workflow instance id, a
 * variable id and a business-type marker in method. An instance can be built empty, built with all
 * five fields, or filled from another instance through copyFrom. setData and getData both reuse
 * copyFrom.
 */
package workflow.vo;

import java.io.Serializable;

/**
 * 运行时变量信息表VO类
 */
public class FlowRuntimevariableVO implements Serializable {

	private static final long serialVersionUID = 3606968685468627156L;
	private String workflowinfoid = "";
	private String name = "";
	private String value = "";
	private String variableid = "";
	private String method = ""; //用于区分业务类型。

	public FlowRuntimevariableVO(){
		 
	}

	/**
	 * The five arguments are positional Strings in field order, so swapping two of them still
	 * compiles.
	 */
	public FlowRuntimevariableVO(String workflowinfoid, String name,
			String value, String variableid,  String method ){ 
		this.workflowinfoid = workflowinfoid;
		this.name = name;
		this.value = value;
		this.variableid = variableid; 
		this.method = method;
	}	

	/**
	 * Overwrites all five fields with those of vo and throws NullPointerException if vo is null.
	 * Strings are immutable, so the copy shares no mutable state.
	 */
	public void copyFrom(FlowRuntimevariableVO vo){ 
		this.workflowinfoid = vo.workflowinfoid;
		this.name = vo.name;
		this.value = vo.value;
		this.variableid= vo.variableid; 
		this.method = vo.method;
	} 

	public void setData(FlowRuntimevariableVO vo) {
		 copyFrom(vo); 
	} 

	/**
	 * Returns a new, detached instance. Later setter calls on either object leave the other
	 * unchanged.
	 */
	public FlowRuntimevariableVO getData() { 
		FlowRuntimevariableVO vo = new FlowRuntimevariableVO();
		 vo.copyFrom(this); 
		return vo ;
	}

	public void setWorkflowinfoid(String workflowinfoid) {
		this.workflowinfoid = workflowinfoid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setVariableid(String variableid) {
		this.variableid = variableid;
	} 

	public void setMethod(String method) {
		this.method = method;
	}

	public String getWorkflowinfoid() {
		return workflowinfoid;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getVariableid() {
		return variableid;
	} 

	public String getMethod() {
		return method;
	}
}
