/*
 * Holds one permission-change record as sixteen string fields. They cover several ids, user and
 * department ids, type and flag values, three date strings, zStatus, zWhen and a business-table
 * marker in method. The full constructor, copyFrom, setData and getData each move all sixteen
 * fields at once, while the per-field setters change one at a time. No field is validated or
 * parsed, so the date strings keep whatever format the caller supplies.
 */
package workflow.vo;

import java.io.Serializable;

/**
 * 变更权限信息表VO类
 *
 */
public class FlowSccreditVO implements Serializable {

	private static final long serialVersionUID = -8464513657715643893L;
	/**
	 * All fields default to empty strings. Only the full constructor or a setter can make one
	 * null.
	 */
	private String sccreditid	= "";
	private String fsccreditid	= "";
	private String topfsccreditid	= "";
	private String filetype	= "";
	private String userid	= "";
	private String deptid	= "";
	private String sccredituserid	= "";
	private String sccreditdeptid	= "";
	private String sccredittype	     = "";
	private String issccredit	     = "";
	/**
	 * This class never parses or compares the date strings. Their meaning and format rest with the
	 * caller.
	 */
	private String sccreditdate	= "";
	private String sccbegindate	= "";
	private String sccenddate	= "";
	private String zStatus	= "";
	private String zWhen	= "";
	private String method	= "";//保存业务表类型

	public FlowSccreditVO(){
		 
	}

	/**
	 * The arguments are all Strings and are matched by position, in the same order as the field
	 * declarations, which copyFrom follows too. Swapping two of them compiles without warning.
	 */
	public FlowSccreditVO(String sccreditid, String fsccreditid, String topfsccreditid,
			String filetype, String userid, String deptid,
			String sccredituserid, String sccreditdeptid,
			String sccredittype, String issccredit,
			String sccreditdate, String sccbegindate, String sccenddate,
			String zStatus, String zWhen,
			String method){ 
		this.sccreditid=sccreditid ;
		this.fsccreditid=fsccreditid ;
		this.topfsccreditid=topfsccreditid ;
		this.filetype=filetype ;
		this.userid=userid ;
		this.deptid=deptid ;
		this.sccredituserid=sccredituserid ;
		this.sccreditdeptid=sccreditdeptid ;
		this.sccredittype=sccredittype ;
		this.issccredit=issccredit ;
		this.sccreditdate=sccreditdate ;
		this.sccbegindate=sccbegindate ;
		this.sccenddate=sccenddate ;
		this.zStatus=zStatus ;
		this.zWhen=zWhen ;
		this.method=method ;
	}	

	/**
	 * Copies every one of the sixteen fields from vo. A new field must be added here, in the full
	 * constructor and in its accessors, or copies will drop it. A null vo throws
	 * NullPointerException.
	 */
	public void copyFrom(FlowSccreditVO vo){ 
		this.sccreditid=vo.sccreditid ;
		this.fsccreditid=vo.fsccreditid ;
		this.topfsccreditid=vo.topfsccreditid ;
		this.filetype=vo.filetype ;
		this.userid=vo.userid ;
		this.deptid=vo.deptid ;
		this.sccredituserid=vo.sccredituserid ;
		this.sccreditdeptid=vo.sccreditdeptid ;
		this.sccredittype=vo.sccredittype ;
		this.issccredit=vo.issccredit ;
		this.sccreditdate=vo.sccreditdate ;
		this.sccbegindate=vo.sccbegindate ;
		this.sccenddate=vo.sccenddate ;
		this.zStatus=vo.zStatus ;
		this.zWhen=vo.zWhen ;
		this.method=vo.method ;
	} 

	/**
	 * Overwrites this instance in place by delegating to copyFrom.
	 */
	public void setData(FlowSccreditVO vo) {
		 copyFrom(vo); 
	} 

	/**
	 * Returns a new instance with the same field values, so a caller can change the copy without
	 * touching this one.
	 */
	public FlowSccreditVO getData() { 
		FlowSccreditVO vo = new FlowSccreditVO() ;
	    vo.copyFrom(this); 
		return vo ;
	}

	public void setSccreditid(String sccreditid) {
		this.sccreditid = sccreditid;
	}

	public void setFsccreditid(String fsccreditid) {
		this.fsccreditid = fsccreditid;
	}

	public void setTopfsccreditid(String topfsccreditid) {
		this.topfsccreditid = topfsccreditid;
	}

	public void setFiletype(String filetype) {
		this.filetype = filetype;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}

	public void setSccredituserid(String sccredituserid) {
		this.sccredituserid = sccredituserid;
	}

	public void setSccreditdeptid(String sccreditdeptid) {
		this.sccreditdeptid = sccreditdeptid;
	}

	public void setSccredittype(String sccredittype) {
		this.sccredittype = sccredittype;
	}

	public void setIssccredit(String issccredit) {
		this.issccredit = issccredit;
	}

	public void setSccreditdate(String sccreditdate) {
		this.sccreditdate = sccreditdate;
	}

	public void setSccbegindate(String sccbegindate) {
		this.sccbegindate = sccbegindate;
	}

	public void setSccenddate(String sccenddate) {
		this.sccenddate = sccenddate;
	}

	/**
	 * The accessor names use an upper-case Z. JavaBeans introspection keeps a name unchanged when
	 * its first two letters are capitals, so bean tools see properties named ZStatus and ZWhen,
	 * not zStatus and zWhen.
	 */
	public void setZStatus(String zStatus) {
		this.zStatus = zStatus;
	}

	public void setZWhen(String zWhen) {
		this.zWhen = zWhen;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getSccreditid() {
		return sccreditid;
	}

	public String getFsccreditid() {
		return fsccreditid;
	}

	public String getTopfsccreditid() {
		return topfsccreditid;
	}

	public String getFiletype() {
		return filetype;
	}

	public String getUserid() {
		return userid;
	}

	public String getDeptid() {
		return deptid;
	}

	public String getSccredituserid() {
		return sccredituserid;
	}

	public String getSccreditdeptid() {
		return sccreditdeptid;
	}

	public String getSccredittype() {
		return sccredittype;
	}

	public String getIssccredit() {
		return issccredit;
	}

	public String getSccreditdate() {
		return sccreditdate;
	}

	public String getSccbegindate() {
		return sccbegindate;
	}

	public String getSccenddate() {
		return sccenddate;
	}

	public String getZStatus() {
		return zStatus;
	}

	public String getZWhen() {
		return zWhen;
	}

	public String getMethod() {
		return method;
	}
}
