/*
 * Holds four strings, id, targetId, limitId and method, and can copy them field by field into or
 * out of another instance. copyFrom is the only copy routine: setData delegates to it, and getData
 * fills a new instance through it. A field added here therefore has to go into copyFrom for both
 * of those methods to carry it.
 */
package workflow.vo;

import java.io.Serializable;

public class FlowTargetBoundVO implements Serializable {

	
	
	private static final long serialVersionUID = 2213878787187092692L;
	private String id;
	private String targetId;
	private String limitId;
	private String method;
	
	public FlowTargetBoundVO() {
		// Empty strings rather than null; the four-argument constructor keeps whatever it is
		// given, nulls included.
		id = "";
		targetId = "";
		limitId = "";
		method = "";
	}
	
	public FlowTargetBoundVO(String id, String targetid, String limitid, String method) {
		this.id = id;
		this.targetId = targetid;
		this.limitId = limitid;
		this.method = method;
	}
	
	/**
	 * 将传入类的属性内容复制到本类中
	 * @param data	待拷贝的类
	 */
	public void copyFrom(FlowTargetBoundVO data){
		this.id = data.id;
		this.targetId = data.targetId;
		this.limitId = data.limitId;
		this.method = data.method;
	}
	
	/**
	 * 将传入类的属性内容赋给本类中属性
	 * @param data
	 */
	public void setData(FlowTargetBoundVO data){
		this.copyFrom(data);
	}
	/**
	 * 将本类中属性内容返回给调用类
	 */
	public FlowTargetBoundVO getData(){
		// Returns a new object, so changes to the copy leave this one alone; the strings are
		// shared, which does no harm because String is immutable.
		FlowTargetBoundVO data = new FlowTargetBoundVO();
		data.copyFrom(this);
		return data;
	}
	
	
	public void setId(String id) {
		this.id = id;
	}

	public void setTargetId(String targetid) {
		this.targetId = targetid;
	}
	
	public void setLimitId(String limitid) {
		this.limitId = limitid;
	}
	
	public void setMethod(String method) {
		this.method = method;
	}
	
	public String getId() {
		return this.id;
	}
	
	public String getTargetId() {
		return this.targetId;
	}
	
	public String getLimitId() {
		return this.limitId;
	}
	public String getMethod() {
		return this.method;
	}
}
