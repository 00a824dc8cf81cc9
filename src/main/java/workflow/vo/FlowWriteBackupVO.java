/*
 * Holds one workflow item as thirty-nine String fields and copies it between instances. Values
 * come in through the all-field constructor or the setters, and go out through the getters or
 * through getData, which returns a new instance filled by copyFrom. Both setData and getData go
 * through copyFrom, so that one method decides which fields a copy carries. Every field starts as
 * an empty string except signtag, which starts as "0", and stattag, which starts as "1".
 */
package workflow.vo;

import java.io.Serializable;

public class FlowWriteBackupVO  implements Serializable{
	/**
	 * Fixed identifier for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -7001644808859453153L;

	/**
	 * Keeps every field at its declared initializer, so signtag reads "0", stattag "1" and the
	 * rest are empty; getData builds on this before it overwrites every field.
	 */
	public FlowWriteBackupVO(){
		
	}
	
	/**
	 * Field initializers run before this body, so each argument replaces its default, and a null
	 * argument is stored as null, after which the getter returns null rather than an empty string.
	 * All parameters are positional Strings, so swapping two in a call still compiles. The order
	 * here differs from the field declarations: superworkflow comes after docid here, but right
	 * after superfiletype among the fields.
	 */
	public FlowWriteBackupVO(String id,
			String workflowinfoid,
			String title,
			String recordid,
			String filetypeid,
			String filetypename,
			String workflowid,
			String workflowname,
			String userid,
			String deptid,
			String organiseid,
			String receivetime,
			String signtime,
			String signtag,
			String limittime,
			String preuserid,
			String predeptid,
			String preorganiseid,
			String createtime,
			String draftuser,
			String draftdept,
			String accdeptid,
			String accinfo,
			String giveaccuser,
			String wfleveid,
			String prewflevelid,
			String stattag,
			String superfiletype,
			String accflag,
			String para,
			String attr,
			String attr1,
			String attr2,
			String waitdourl,
			String docid,
			String superworkflow,
			String sortid,
			String sysId,
			String method){

		this.id = id;
		this.workflowinfoid = workflowinfoid;
		this.title = title;
		this.recordid = recordid;
		this.filetypeid = filetypeid;
		this.filetypename = filetypename;
		this.workflowid = workflowid;
		this.workflowname = workflowname;
		this.userid = userid;
		this.deptid = deptid;
		this.organiseid = organiseid;
		this.receivetime = receivetime;
		this.signtime = signtime;
		this.signtag = signtag;
		this.limittime = limittime;
		this.preuserid = preuserid;
		this.predeptid = predeptid;
		this.preorganiseid = preorganiseid;
		this.createtime = createtime;
		this.draftuser = draftuser;
		this.draftdept = draftdept;
		this.accdeptid = accdeptid;
		this.accinfo = accinfo;
		this.giveaccuser = giveaccuser;
		this.wfleveid = wfleveid;
		this.prewflevelid = prewflevelid;
		this.stattag = stattag;
		this.superfiletype = superfiletype;
		this.accflag = accflag;
		this.para = para;
		this.attr = attr;
		this.attr1 = attr1;
		this.attr2 = attr2;
		
		this.waitdourl=waitdourl;
		this.docid = docid;
		this.superworkflow = superworkflow;
		this.sortid = sortid;
		this.sysId=sysId;
		this.method = method;
	}	
		
	/**
	 * Overwrites all thirty-nine fields of this instance with the source's values; a null source
	 * throws NullPointerException on the first read. Strings are immutable, so sharing the
	 * references keeps the two instances independent, and a later setter on either leaves the
	 * other unchanged. A field added to the class has to be added here as well, or copies made
	 * through setData and getData keep that field's default.
	 */
	public void copyFrom(FlowWriteBackupVO writebackupvo)
	{
	
	
		this.id = writebackupvo.id;
		this.workflowinfoid = writebackupvo.workflowinfoid;
		this.title = writebackupvo.title;
		this.recordid = writebackupvo.recordid;
		this.filetypeid = writebackupvo.filetypeid;
		this.filetypename = writebackupvo.filetypename;
		this.workflowid = writebackupvo.workflowid;
		this.workflowname = writebackupvo.workflowname;
		this.userid = writebackupvo.userid;
		this.deptid = writebackupvo.deptid;
		this.organiseid = writebackupvo.organiseid;
		this.receivetime = writebackupvo.receivetime;
		this.signtime = writebackupvo.signtime;
		this.signtag = writebackupvo.signtag;
		this.limittime = writebackupvo.limittime;
		this.preuserid = writebackupvo.preuserid;
		this.predeptid = writebackupvo.predeptid;
		this.preorganiseid = writebackupvo.preorganiseid;
		this.createtime = writebackupvo.createtime;
		this.draftuser = writebackupvo.draftuser;
		this.draftdept = writebackupvo.draftdept;
		this.accdeptid = writebackupvo.accdeptid;
		this.accinfo = writebackupvo.accinfo;
		this.giveaccuser = writebackupvo.giveaccuser;
		this.wfleveid = writebackupvo.wfleveid;
		this.prewflevelid = writebackupvo.prewflevelid;
		this.stattag = writebackupvo.stattag;
		this.superfiletype = writebackupvo.superfiletype;
		this.superworkflow = writebackupvo.superworkflow;
		this.accflag = writebackupvo.accflag;
		this.para = writebackupvo.para;
		this.attr = writebackupvo.attr;
		this.attr1 = writebackupvo.attr1;
		this.attr2 = writebackupvo.attr2;
		this.method = writebackupvo.method;
		this.waitdourl = writebackupvo.waitdourl;
		this.docid = writebackupvo.docid;
		
		this.sortid = writebackupvo.sortid;
		this.sysId = writebackupvo.sysId;
	}
	
	
	
	/**
	 * Replaces the whole state of this instance with the argument's, field by field, through
	 * copyFrom; passing this same instance leaves it unchanged.
	 */
	public void setData(FlowWriteBackupVO writeBackupObject) {
		this.copyFrom(writeBackupObject);
		
    }
	
	/**
	 * Returns a fresh instance rather than this one, so a caller that edits the result does not
	 * alter the original. Example: after getData, calling setTitle on the copy leaves getTitle on
	 * the original returning its old value.
	 */
	public FlowWriteBackupVO getData() { 
		FlowWriteBackupVO temp=new FlowWriteBackupVO();
		temp.copyFrom(this);
		
		
		return temp;
    }

	private String id = "";
	private String workflowinfoid = "";
	private String title = "";
	private String recordid = "";
	private String filetypeid = "";
	private String filetypename = "";
	private String workflowid = "";
	private String workflowname = "";
	private String userid = "";
	private String deptid = "";
	private String organiseid = "";
	private String receivetime = "";
	private String signtime = "";
	/**
	 * Starts at "0" rather than empty, so an instance from the no-argument constructor already
	 * holds a value here; the all-field constructor replaces it with whatever is passed, null
	 * included.
	 */
	private String signtag = "0";
	private String limittime = "";
	private String preuserid = "";
	private String predeptid = "";
	private String preorganiseid = "";
	private String createtime = "";
	private String draftuser = "";
	private String draftdept = "";
	private String accdeptid = "";
	private String accinfo = "";
	private String giveaccuser = "";
	private String wfleveid = "";
	private String prewflevelid = "";
	/**
	 * Starts at "1"; besides signtag, this is the only field with a non-empty default.
	 */
	private String stattag = "1";
	private String superfiletype = "";
	private String superworkflow = "";
	private String accflag = "";
	private String para = "";
	private String attr = "";
	private String attr1 = "";
	private String attr2 = "";
	private String method = "";
	private String waitdourl = "";
	private String docid = "";
	private String sortid = "";
	private String sysId = "";
    /**
     * Setters store their argument without checks, so null or any other string is accepted as
     * given and replaces the default.
     */
    public void setMethod(String method) {
        this.method = method;
    }
	public void setId(String id) {
		this.id = id;
	}
	public void setWorkflowinfoid(String workflowinfoid) {
		this.workflowinfoid = workflowinfoid;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setRecordid(String recordid) {
		this.recordid = recordid;
	}
	public void setFiletypeid(String filetypeid) {
		this.filetypeid = filetypeid;
	}
	public void setFiletypename(String filetypename) {
		this.filetypename = filetypename;
	}
	public void setWorkflowid(String workflowid) {
		this.workflowid = workflowid;
	}
	public void setWorkflowname(String workflowname) {
		this.workflowname = workflowname;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}
	public void setOrganiseid(String organiseid) {
		this.organiseid = organiseid;
	}
	public void setReceivetime(String receivetime) {
		this.receivetime = receivetime;
	}
	public void setSigntime(String signtime) {
		this.signtime = signtime;
	}
	public void setSigntag(String signtag) {
		this.signtag = signtag;
	}
	public void setLimittime(String limittime) {
		this.limittime = limittime;
	}
	public void setPreuserid(String preuserid) {
		this.preuserid = preuserid;
	}
	public void setPredeptid(String predeptid) {
		this.predeptid = predeptid;
	}
	public void setPreorganiseid(String preorganiseid) {
		this.preorganiseid = preorganiseid;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public void setDraftuser(String draftuser) {
		this.draftuser = draftuser;
	}
	public void setDraftdept(String draftdept) {
		this.draftdept = draftdept;
	}
	public void setAccdeptid(String accdeptid) {
		this.accdeptid = accdeptid;
	}
	public void setAccinfo(String accinfo) {
		this.accinfo = accinfo;
	}
	public void setGiveaccuser(String giveaccuser) {
		this.giveaccuser = giveaccuser;
	}
	
	public void setWfleveid(String wfleveid) {
		this.wfleveid = wfleveid;
	}
	public void setPrewflevelid(String prewflevelid) {
		this.prewflevelid = prewflevelid;
	}
	public void setStattag(String stattag) {
		this.stattag = stattag;
	}
	public void setSuperfiletype(String superfiletype) {
		this.superfiletype = superfiletype;
	}

	public void setAccflag(String accflag) {
		this.accflag = accflag;
	}
	public void setPara(String para) {
		this.para = para;
	}
	public void setAttr(String attr) {
		this.attr = attr;
	}
	public void setAttr1(String attr1) {
		this.attr1 = attr1;
	}
	public void setAttr2(String attr2) {
		this.attr2 = attr2;
	}
	/**
	 * Getters return the stored reference directly; since Strings are immutable, a caller cannot
	 * change this instance through the returned value.
	 */
	public String getId() {
		return id;
	}
	public String getWorkflowinfoid() {
		return workflowinfoid;
	}
	public String getTitle() {
		return title;
	}
	public String getRecordid() {
		return recordid;
	}
	public String getFiletypeid() {
		return filetypeid;
	}
	public String getFiletypename() {
		return filetypename;
	}
	public String getWorkflowid() {
		return workflowid;
	}
	public String getWorkflowname() {
		return workflowname;
	}
	public String getUserid() {
		return userid;
	}
	public String getDeptid() {
		return deptid;
	}
	public String getOrganiseid() {
		return organiseid;
	}
	public String getReceivetime() {
		return receivetime;
	}
	public String getSigntime() {
		return signtime;
	}
	public String getSigntag() {
		return signtag;
	}
	public String getLimittime() {
		return limittime;
	}
	public String getPreuserid() {
		return preuserid;
	}
	public String getPredeptid() {
		return predeptid;
	}
	public String getPreorganiseid() {
		return preorganiseid;
	}
	public String getCreatetime() {
		return createtime;
	}
	public String getDraftuser() {
		return draftuser;
	}
	public String getDraftdept() {
		return draftdept;
	}
	public String getAccdeptid() {
		return accdeptid;
	}
	public String getAccinfo() {
		return accinfo;
	}
	public String getGiveaccuser() {
		return giveaccuser;
	}
	public String getWfleveid() {
		return wfleveid;
	}
	public String getPrewflevelid() {
		return prewflevelid;
	}
	public String getStattag() {
		return stattag;
	}
	public String getSuperfiletype() {
		return superfiletype;
	}

	public String getAccflag() {
		return accflag;
	}
	public String getPara() {
		return para;
	}
	public String getAttr() {
		return attr;
	}
	public String getAttr1() {
		return attr1;
	}
	public String getAttr2() {
		return attr2;
	}
    public String getMethod() {
        return method;
    }
	/**
	 * From here the getter and setter for each remaining field sit side by side instead of in
	 * separate blocks; they behave like the accessors above.
	 */
	public String getWaitdourl() {
		return waitdourl;
	}
	public void setWaitdourl(String waitdourl) {
		this.waitdourl = waitdourl;
	}
	public String getDocid() {
		return docid;
	}
	public void setDocid(String docid) {
		this.docid = docid;
	}
	public String getSuperworkflow() {
		return superworkflow;
	}
	public void setSuperworkflow(String superworkflow) {
		this.superworkflow = superworkflow;
	}
	public String getSortid() {
		return sortid;
	}
	public void setSortid(String sortid) {
		this.sortid = sortid;
	}
	public String getSysId() {
		return sysId;
	}
	public void setSysId(String sysId) {
		this.sysId = sysId;
	}		
		

}
