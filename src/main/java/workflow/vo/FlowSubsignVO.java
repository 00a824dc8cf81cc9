/*
 * Holds a reading-opinion template entry as ten string fields in a plain serializable bean with no
 * XML annotations. The ten-argument constructor, copyFrom, setData and getData move every field at
 * once, while the per-field setters change one each.
 */
package workflow.vo;

import java.io.Serializable;

/**
 * 阅办意见模版VO类
 *
 */
public class FlowSubsignVO implements Serializable {

	private static final long serialVersionUID = 5647425206606173731L;

	private String id  = "";
	private String name = "";
	private String seqnumber = "";
	private String nodeid = "";
	/**
	 * isvisieble starts as 0 and covermode as 1, while the other fields start empty. The accessors
	 * keep the isvisieble spelling, so bean-based mapping sees a property named isvisieble.
	 */
	private String isvisieble = "0";
	private String covermode  = "1";
	private String sparefield   = "";
	private String isshow     = "";
	private String ishq       = "";
	private String method	  = "";
	 
	public FlowSubsignVO(){
		 
	}
	
	/**
	 * The arguments are positional Strings in declaration order. Unlike FlowSubideaVO, there is no
	 * fillmode argument.
	 */
	public FlowSubsignVO(String id, String name, String seqnumber,
			String nodeid, String isvisieble, String covermode,
			String sparefield, String isshow, String ishq,String method){
		this.id=id; 
		this.name=name;
		this.seqnumber=seqnumber;
		this.nodeid=nodeid;
		this.isvisieble=isvisieble;
		this.covermode=covermode;
		this.sparefield=sparefield;
		this.isshow=isshow;
		this.ishq=ishq;
		this.method=method;
	}	

	/**
	 * Overwrites all ten fields from vo and throws NullPointerException if vo is null.
	 */
	public void copyFrom(FlowSubsignVO vo){ 
		this.id=vo.id; 
		this.name=vo.name; 
		this.seqnumber=vo.seqnumber;
		this.nodeid=vo.nodeid;
		this.isvisieble=vo.isvisieble;
		this.covermode=vo.covermode;
		this.sparefield=vo.sparefield;
		this.isshow=vo.isshow;
		this.ishq=vo.ishq;
		this.method=vo.method;
	} 
	
	/**
	 * Overwrites this instance in place by delegating to copyFrom.
	 */
	public void setData(FlowSubsignVO vo) {
		 copyFrom(vo); 
	} 

	/**
	 * Returns a new instance with equal field values, so later changes to either object leave the
	 * other unchanged.
	 */
	public FlowSubsignVO getData() { 
		FlowSubsignVO vo = new FlowSubsignVO() ;
	    vo.copyFrom(this); 
		return vo ;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSeqnumber(String seqnumber) {
		this.seqnumber = seqnumber;
	}

	public void setNodeid(String nodeid) {
		this.nodeid = nodeid;
	}

	public void setIsvisieble(String isvisieble) {
		this.isvisieble = isvisieble;
	}

	public void setCovermode(String covermode) {
		this.covermode = covermode;
	}

	public void setSparefield(String sparefield) {
		this.sparefield = sparefield;
	}

	public void setIsshow(String isshow) {
		this.isshow = isshow;
	}

	public void setIshq(String ishq) {
		this.ishq = ishq;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSeqnumber() {
		return seqnumber;
	}

	public String getNodeid() {
		return nodeid;
	}

	public String getIsvisieble() {
		return isvisieble;
	}

	public String getCovermode() {
		return covermode;
	}

	public String getSparefield() {
		return sparefield;
	}

	public String getIsshow() {
		return isshow;
	}

	public String getIshq() {
		return ishq;
	}

	public String getMethod() {
		return method;
	}
}
