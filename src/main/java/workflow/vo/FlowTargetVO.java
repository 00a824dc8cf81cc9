/*
 * Holds an id, a targetname and a method string, and uses a copy pattern in which setData and
 * getData both go through copyFrom. getData returns a fresh instance filled from this one.
 */
package workflow.vo;

import java.io.Serializable;

public class FlowTargetVO implements Serializable {
	
	
	private static final long serialVersionUID = 1912605123680192353L;
	private String id;
	private String targetname;
	private String method;
	
	public FlowTargetVO() {
		// Starts every field as an empty string, so the getters return "" instead of null before
		// any setter runs.
		id = "";
		targetname = "";
		method = "";
	}
	
	public FlowTargetVO(String id, String targetname, String method) {
		this.id = id;
		this.targetname = targetname;
		this.method = method;
	}
	
	/**
	 * 将传入类的属性内容复制到本类中
	 * @param data	待拷贝的类
	 */
	public void copyFrom(FlowTargetVO data){
		this.id = data.id;
		this.targetname = data.targetname;
		this.method = data.method;
	}
	
	/**
	 * 将传入类的属性内容赋给本类中属性
	 * @param data
	 */
	public void setData(FlowTargetVO data){
		this.copyFrom(data);
	}
	/**
	 * 将本类中属性内容返回给调用类
	 */
	public FlowTargetVO getData(){
		FlowTargetVO data = new FlowTargetVO();
		data.copyFrom(this);
		return data;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTargetname(String targetname) {
		this.targetname = targetname;
	}
	
	public void setMethod(String method) {
		this.method = method;
	}
	
	public String getId() {
		return this.id;
	}
	
	public String getTargetname() {
		return this.targetname;
	}
	
	public String getMethod() {
		return this.method;
	}
}
