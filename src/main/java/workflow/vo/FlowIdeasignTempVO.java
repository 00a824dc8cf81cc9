/*
 * Holds one temporarily saved signing entry: a user's draft text for a signing field on a
 * document, with a time, an update-check tag and a marker attribute. Values arrive either through
 * the eleven-argument constructor or through the setters, and fetchData returns a detached copy
 * through copyFrom. JAXB maps every private field to an element of the same name, even though none
 * is annotated.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 意见签署临时表对应的VO类
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="root")
@XmlType(name="ideasignTemp")
public class FlowIdeasignTempVO implements Serializable {

	private static final long serialVersionUID = -4785674598387560167L;

	
	private String id="";//主键
	
	private String userid="";//用户ID
	
	private String deptid="";//部门ID
	
	private String temp="";//签署模版，对应签署表中的签署内容字段
	
	private String fieldname="";//签署字段
	
	private String time="";//临时暂存的时间，但是如果不是暂存，则存放的是具体时间
	
	/**
	 * The no-arg constructor leaves this at "1". The eleven-argument constructor replaces it with
	 * whatever is passed, even null.
	 */
	private String ideasigntag="1";//用于标识检查更新
	
	private String filetypeid="";//文档分类ID
	
	private String recordid="";//文档ID
	
	private String ideaattr="";// 签署表中ideaattr字段，标识直印电话转办单、直印效能督查信息(“1”、“2”)
	
	private String method="";//操作标识
	
	/**
	 * Declared explicitly because the other constructor removes the implicit one. fetchData and
	 * JAXB unmarshalling both create instances through this constructor.
	 */
	public FlowIdeasignTempVO(){};

	/**
	 * The parameters run in a different order from the fields, with method before ideaattr. All
	 * eleven are Strings, so a swapped pair still compiles and stores values in the wrong fields.
	 */
	public FlowIdeasignTempVO(String id, String userid, String deptid, String temp, String fieldname, String time, String ideasigntag,
			String filetypeid, String recordid, String method, String ideaattr){
		
		this.id = id;
		this.userid = userid;
		this.deptid = deptid;
		this.temp = temp;
		this.fieldname = fieldname;
		this.time = time;
		this.ideasigntag = ideasigntag;
		this.filetypeid = filetypeid;
		this.recordid = recordid;
		this.method = method;
		this.ideaattr = ideaattr;
	}
	
	public void copyFrom(FlowIdeasignTempVO vo){
		
		this.id = vo.id;
		this.userid = vo.userid;
		this.deptid = vo.deptid;
		this.temp = vo.temp;
		this.fieldname = vo.fieldname;
		this.time = vo.time;
		this.ideasigntag = vo.ideasigntag;
		this.filetypeid = vo.filetypeid;
		this.recordid = vo.recordid;
		this.method = vo.method;
		// ideaattr is read through its getter and the rest directly, which gives the same values.
		// A null vo throws NullPointerException at the first line.
		this.ideaattr = vo.getIdeaattr();
	}

	public FlowIdeasignTempVO fetchData(){
		
		FlowIdeasignTempVO vo = new FlowIdeasignTempVO();
		
		vo.copyFrom(this);
		
		return vo;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}

	public void setFieldname(String fieldname) {
		this.fieldname = fieldname;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setIdeasigntag(String ideasigntag) {
		this.ideasigntag = ideasigntag;
	}

	public void setFiletypeid(String filetypeid) {
		this.filetypeid = filetypeid;
	}

	public void setRecordid(String recordid) {
		this.recordid = recordid;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getId() {
		return id;
	}

	public String getUserid() {
		return userid;
	}

	public String getDeptid() {
		return deptid;
	}

	public String getTemp() {
		return temp;
	}

	public String getFieldname() {
		return fieldname;
	}

	public String getTime() {
		return time;
	}

	public String getIdeasigntag() {
		return ideasigntag;
	}

	public String getFiletypeid() {
		return filetypeid;
	}

	public String getRecordid() {
		return recordid;
	}

	public String getMethod() {
		return method;
	}

	/**
	 * 标识直印电话转办单、直印效能督查信息(“1”、“2”)
	 * */
	public String getIdeaattr() {
		return ideaattr;
	}

	public void setIdeaattr(String ideaattr) {
		this.ideaattr = ideaattr;
	}
	
	
}
