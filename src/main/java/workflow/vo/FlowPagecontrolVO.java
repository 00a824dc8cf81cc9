/*
 * Serializable value holder of six strings, all defaulting to "", with a full-field constructor
 * and copy helpers. copyFrom assigns each field from another instance, and setData delegates to
 * it. getData builds a new instance through copyFrom, so the result can be changed without
 * touching the source.
 */
package workflow.vo;

import java.io.Serializable;

public class FlowPagecontrolVO implements Serializable {
	private static final long serialVersionUID = -5102867080847501703L;

	private String id = "";
	
	private String tablename = "";
	
	private String fieldname = "";
	
	private String workflowid = "";
	
	private String discritionZn = "";
	
	private String method = "";
	
    /**
    * 构造器
    */
    public FlowPagecontrolVO() {
    }

    /**
     * Stores the arguments as given; passing null replaces the "" default with null.
     */
    public FlowPagecontrolVO(String id,String tablename,String fieldname,String workflowid,String discritionZn,String method) {
        this.id = id;
        this.tablename = tablename;
        this.fieldname = fieldname;
        this.workflowid = workflowid;
        this.discritionZn = discritionZn;
        this.method = method;
    }

    /**
     * Copying references is enough because every field is an immutable String. A null vo throws
     * NullPointerException at the first assignment.
     */
    public void copyFrom(FlowPagecontrolVO vo) {
    	this.id = vo.id;
    	this.tablename = vo.tablename;
    	this.fieldname = vo.fieldname;
    	this.workflowid = vo.workflowid;
    	this.discritionZn = vo.discritionZn;
    	this.method = vo.method;
    }

    public void setData(FlowPagecontrolVO vo) {
        this.copyFrom(vo);
    }

    /**
     * Works in the other direction from setData: a new no-arg instance pulls this object's values.
     */
    public FlowPagecontrolVO getData() {
        FlowPagecontrolVO result = new FlowPagecontrolVO();
        result.copyFrom(this);
        return result;
    }




	public void setId(String id){
		this.id = id;
	}

	public void setTablename(String tablename){
		this.tablename = tablename;
	}

	public void setFieldname(String fieldname){
		this.fieldname = fieldname;
	}

	public void setWorkflowid(String workflowid){
		this.workflowid = workflowid;
	}

	public void setDiscritionZn(String discritionZn){
		this.discritionZn = discritionZn;
	}

	public void setMethod(String method){
		this.method = method;
	}


	public String getId(){
		return this.id;
	}

	public String getTablename(){
		return this.tablename;
	}

	public String getFieldname(){
		return this.fieldname;
	}

	public String getWorkflowid(){
		return this.workflowid;
	}

	public String getDiscritionZn(){
		return this.discritionZn;
	}

	public String getMethod(){
		return this.method;
	}


}
