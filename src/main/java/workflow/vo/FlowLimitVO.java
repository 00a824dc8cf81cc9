/*
 * Holds one flow restriction as an ID, a name and an operation marker. setData overwrites this
 * object from another through copyFrom, and getData returns a detached copy built with the no-arg
 * constructor and copyFrom.
 */
package workflow.vo;

import java.io.Serializable;

/**
 * 流转限制对应的VO类
 */
public class FlowLimitVO implements Serializable {

	private static final long serialVersionUID = -56628440004892269L;

	private String id = "";//流转限制ID
	private String limitname = "";//流转限制名称
	private String method = "";//操作标识
	
	public FlowLimitVO(){};
	
	public FlowLimitVO(String id, String limitname, String method) {
		this.id = id;
		this.limitname = limitname;
		this.method = method;
	}

	/**
	 * @Title: copyFrom 
	 * @Description 拷贝本实体的字段 
	 * @param  vo 
	 */
	public void copyFrom(FlowLimitVO vo){
		
		this.id = vo.id;
		this.limitname = vo.limitname;
		this.method = vo.method;
	}

	public void setData(FlowLimitVO vo){
		
		this.copyFrom(vo);
	}
	
	public FlowLimitVO getData(){
		
		// The copy shares only immutable Strings, so setters called on it later leave this object
		// unchanged.
		FlowLimitVO vo = new FlowLimitVO();
		vo.copyFrom(this);
		return vo;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public void setLimitname(String limitname) {
		this.limitname = limitname;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getId() {
		return id;
	}

	public String getLimitname() {
		return limitname;
	}

	public String getMethod() {
		return method;
	}
	
	
	
	
}
