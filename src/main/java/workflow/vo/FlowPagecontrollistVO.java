/*
 * Serializable value holder of five strings defaulting to "", filled by the constructor, the
 * setters or copyFrom. setData overwrites this instance from another. getData returns a separate
 * copy built with copyFrom, so edits to the copy leave the original unchanged.
 */
package workflow.vo;

import java.io.Serializable;

/**
* <p>Title: 流程业务页面控制定义表</p>
*/
public class FlowPagecontrollistVO implements Serializable {
	private static final long serialVersionUID = 125312386938047290L;

	private String id = "";
	
	private String pagecontrolid = "";
	
	private String nodeid = "";
	
	private String keyflag = "";
	
	private String method = "";
	
    /**
    * 构造器
    */
    public FlowPagecontrollistVO() {
    }

    /**
     * Arguments are stored unchecked, so null or blank values pass straight into the fields.
     */
    public FlowPagecontrollistVO(String id,String pagecontrolid,String nodeid,String keyflag,String method) {
        this.id = id;
        this.pagecontrolid = pagecontrolid;
        this.nodeid = nodeid;
        this.keyflag = keyflag;
        this.method = method;
    }

    /**
     * All five fields are immutable Strings, so sharing the references gives an independent copy.
     * A null vo throws NullPointerException.
     */
    public void copyFrom(FlowPagecontrollistVO vo) {
    	this.id = vo.id;
    	this.pagecontrolid = vo.pagecontrolid;
    	this.nodeid = vo.nodeid;
    	this.keyflag = vo.keyflag;
    	this.method = vo.method;
    }

    /**
     * Delegates to copyFrom, so a field added there is picked up here as well.
     */
    public void setData(FlowPagecontrollistVO vo) {
        this.copyFrom(vo);
    }

    public FlowPagecontrollistVO getData() {
        FlowPagecontrollistVO result = new FlowPagecontrollistVO();
        result.copyFrom(this);
        return result;
    }




	public void setId(String id){
		this.id = id;
	}

	public void setPagecontrolid(String pagecontrolid){
		this.pagecontrolid = pagecontrolid;
	}

	public void setNodeid(String nodeid){
		this.nodeid = nodeid;
	}

	public void setKeyflag(String keyflag){
		this.keyflag = keyflag;
	}

	public void setMethod(String method){
		this.method = method;
	}


	public String getId(){
		return this.id;
	}

	public String getPagecontrolid(){
		return this.pagecontrolid;
	}

	public String getNodeid(){
		return this.nodeid;
	}

	public String getKeyflag(){
		return this.keyflag;
	}

	public String getMethod(){
		return this.method;
	}


}
