/*
 * Holds one link between a document category and a workflow as strings, plus an operation marker.
 * getData returns a detached copy built with the no-arg constructor and copyFrom, and setData
 * overwrites this object from another through the same copyFrom. That makes copyFrom the one place
 * that must name every field.
 */
package workflow.vo;

import java.io.Serializable;

/**
 * 流程与文档类的中间表对应的实体类
 */
public class FlowFlowtypeVO implements Serializable {

	private static final long serialVersionUID = 1820150931720275729L;

	private String filetypeid = "";//文档分类ID
	private String workflowid = "";//流程ID
	private String method = "";//操作标识
	
	public FlowFlowtypeVO(){};
	
	public FlowFlowtypeVO(String filetypeid, String workflowid, String method) {
		this.filetypeid = filetypeid;
		this.workflowid = workflowid;
		this.method = method;
	}
	
	/**
	 * @Title: copyFrom 
	 * @Description: 拷贝本实体的字段 
	 * @param vo 
	 */
	public void copyFrom(FlowFlowtypeVO vo){
		
		// A null vo throws NullPointerException here, before any field is changed.
		this.filetypeid = vo.filetypeid;
		this.workflowid = vo.workflowid;
		this.method = vo.method;
	}
	
	public void setData(FlowFlowtypeVO vo){
		copyFrom(vo);
	}
	
	public FlowFlowtypeVO getData(){
		FlowFlowtypeVO vo = new FlowFlowtypeVO();
		vo.copyFrom(this);
		return vo;
	}
	
	public void setFiletypeid(String filetypeid) {
		this.filetypeid = filetypeid;
	}

	public void setWorkflowid(String workflowid) {
		this.workflowid = workflowid;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getFiletypeid() {
		return filetypeid;
	}

	public String getWorkflowid() {
		return workflowid;
	}

	public String getMethod() {
		return method;
	}
	
}
