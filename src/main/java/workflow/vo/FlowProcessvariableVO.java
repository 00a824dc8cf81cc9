/*
 * Serializable value holder of twelve strings, all defaulting to "", with a constructor and copy
 * helpers like the other value objects here. copyFrom, and through it setData and getData,
 * transfers eleven fields but not value. A getData copy therefore carries value "", and setData
 * leaves this object's value as it was. Within this class, value changes only through setValue.
 */
package workflow.vo;

import java.io.Serializable;

/**
* <p>Title: 流程业务字段定义表</p>
*/
public class FlowProcessvariableVO implements Serializable {
	private static final long serialVersionUID = 426510371462074032L;

	private String variableid = "";
	
	private String workflowid = "";
	
	private String varname = "";
	
	private String vardesc = "";
	
	private String datatype = "";
	
	private String varsource = "";
	
	private String defaultvalue = "";
	
	private String tablename = "";
	
	private String fieldname = "";
	
	private String keyfieldname = "";
	
	/**
	 * Kept apart from the other fields: neither the constructor nor copyFrom touches it, so it
	 * must be set with setValue after construction or copying.
	 */
	private String value = "";
	
	private String method = "";
	
    /**
    * 构造器
    */
    public FlowProcessvariableVO() {
    }

    /**
     * Takes the same eleven fields that copyFrom copies, in declaration order but without value.
     * Arguments are stored unchecked, null included.
     */
    public FlowProcessvariableVO(String variableid,String workflowid,String varname,String vardesc,String datatype,String varsource,String defaultvalue,String tablename,String fieldname,String keyfieldname,String method) {
        this.variableid = variableid;
        this.workflowid = workflowid;
        this.varname = varname;
        this.vardesc = vardesc;
        this.datatype = datatype;
        this.varsource = varsource;
        this.defaultvalue = defaultvalue;
        this.tablename = tablename;
        this.fieldname = fieldname;
        this.keyfieldname = keyfieldname;
        this.method = method;
    }

    /**
     * Copying references is enough since each field is an immutable String. A null vo throws
     * NullPointerException on the first line.
     */
    public void copyFrom(FlowProcessvariableVO vo) {
    	this.variableid = vo.variableid;
    	this.workflowid = vo.workflowid;
    	this.varname = vo.varname;
    	this.vardesc = vo.vardesc;
    	this.datatype = vo.datatype;
    	this.varsource = vo.varsource;
    	this.defaultvalue = vo.defaultvalue;
    	this.tablename = vo.tablename;
    	this.fieldname = vo.fieldname;
    	this.keyfieldname = vo.keyfieldname;
    	this.method = vo.method;
    }

    public void setData(FlowProcessvariableVO vo) {
        this.copyFrom(vo);
    }

    /**
     * Example: if this object holds varname "a" and value "5", the returned copy has varname "a"
     * but value "".
     */
    public FlowProcessvariableVO getData() {
        FlowProcessvariableVO result = new FlowProcessvariableVO();
        result.copyFrom(this);
        return result;
    }




	public void setVariableid(String variableid){
		this.variableid = variableid;
	}

	public void setWorkflowid(String workflowid){
		this.workflowid = workflowid;
	}

	public void setVarname(String varname){
		this.varname = varname;
	}

	public void setVardesc(String vardesc){
		this.vardesc = vardesc;
	}

	public void setDatatype(String datatype){
		this.datatype = datatype;
	}

	public void setVarsource(String varsource){
		this.varsource = varsource;
	}

	public void setDefaultvalue(String defaultvalue){
		this.defaultvalue = defaultvalue;
	}

	public void setTablename(String tablename){
		this.tablename = tablename;
	}

	public void setFieldname(String fieldname){
		this.fieldname = fieldname;
	}

	public void setKeyfieldname(String keyfieldname){
		this.keyfieldname = keyfieldname;
	}

	public void setMethod(String method){
		this.method = method;
	}


	public String getVariableid(){
		return this.variableid;
	}

	public String getWorkflowid(){
		return this.workflowid;
	}

	public String getVarname(){
		return this.varname;
	}

	public String getVardesc(){
		return this.vardesc;
	}

	public String getDatatype(){
		return this.datatype;
	}

	public String getVarsource(){
		return this.varsource;
	}

	public String getDefaultvalue(){
		return this.defaultvalue;
	}

	public String getTablename(){
		return this.tablename;
	}

	public String getFieldname(){
		return this.fieldname;
	}

	public String getKeyfieldname(){
		return this.keyfieldname;
	}

	public String getMethod(){
		return this.method;
	}

	/**
	 * Returns "" on a new instance, and also on any copy made by getData.
	 */
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}


}
