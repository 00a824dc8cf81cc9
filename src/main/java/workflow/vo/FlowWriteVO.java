/*
 * Carries one workflow item as String fields and binds it to XML through JAXB, with root element
 * "root" and type name "writeWorkItem". With FIELD access, JAXB reads and writes the private
 * fields directly and names each element after its field, so the getters and setters play no part
 * in the XML shape. Data comes in through the all-field constructor, the setters, or JAXB
 * unmarshalling into a no-argument instance, and fetchData hands out a separate copy built by
 * copyFrom. It holds every field of FlowWriteBackupVO under the same names, plus name fields,
 * three backup slots, logid, formurl, idint and notifyType.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name="writeWorkItem")
public class FlowWriteVO  implements Serializable{
	/**
	 * Used only by Java serialization, not by the XML form; as a static field, JAXB does not bind
	 * it.
	 */
	private static final long serialVersionUID = 8086959837405827912L;
	/**
	 * JAXB creates instances through this no-argument constructor before it fills fields from XML,
	 * so any element missing from the input leaves the declared default: signtag stays "0",
	 * stattag stays "1" and the rest stay empty.
	 */
	public FlowWriteVO(){
		
	}
	
	/**
	 * Takes fifty-two positional Strings, one for every field except notifyType, which stays empty
	 * and can be set only through setNotifyType or unmarshalling. The order differs from the
	 * declarations: superworkflow follows docid, and the three draft name fields come after
	 * backup2. A null argument is stored as null, and JAXB leaves a null field out of the
	 * marshalled XML rather than writing an empty element.
	 */
	public FlowWriteVO(String id,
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
			String logid,
			String formurl,
			String waitdourl,
	        String docid,
	        String superworkflow,
	        String sortid,
	        String idint,
	        String method,
	        String preUserName,
	        String preDeptName,
	        String preWfleveName,
	        String wfleveName,
	        String backup,
	        String backup1,
	        String backup2,
	        String draftUserName,
	        String draftDeptName,
	        String draftWfleveId,
	        String sysId
	        ){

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
		this.logid = logid;
		this.formurl = formurl;
		this.waitdourl=waitdourl;
		this.docid = docid;
        this.superworkflow = superworkflow;
        this.sortid = sortid;
        this.idint = idint;
        this.method = method;
        this.preUserName = preUserName; 
        this.preDeptName = preDeptName;
        this.preWfleveName = preWfleveName;
        this.wfleveName = wfleveName;
        this.backup = backup;
        this.backup1 = backup1;
        this.backup2 = backup2;
        this.draftUserName = draftUserName;
        this.draftDeptName = draftDeptName;
        this.draftWfleveId = draftWfleveId;
        this.sysId=sysId;
	}	
		
	/**
	 * Copies fifty-two fields from the source, every one but notifyType, so the target keeps its
	 * own notifyType; a null source throws NullPointerException on the first read. Strings are
	 * immutable, so sharing the references keeps the two instances independent under later setter
	 * calls.
	 */
	public void copyFrom(FlowWriteVO writevo)
	{
	
	
		this.id = writevo.id;
		this.workflowinfoid = writevo.workflowinfoid;
		this.title = writevo.title;
		this.recordid = writevo.recordid;
		this.filetypeid = writevo.filetypeid;
		this.filetypename = writevo.filetypename;
		this.workflowid = writevo.workflowid;
		this.workflowname = writevo.workflowname;
		this.userid = writevo.userid;
		this.deptid = writevo.deptid;
		this.organiseid = writevo.organiseid;
		this.receivetime = writevo.receivetime;
		this.signtime = writevo.signtime;
		this.signtag = writevo.signtag;
		this.limittime = writevo.limittime;
		this.preuserid = writevo.preuserid;
		this.predeptid = writevo.predeptid;
		this.preorganiseid = writevo.preorganiseid;
		this.createtime = writevo.createtime;
		this.draftuser = writevo.draftuser;
		this.draftdept = writevo.draftdept;
		this.accdeptid = writevo.accdeptid;
		this.accinfo = writevo.accinfo;
		this.giveaccuser = writevo.giveaccuser;
		this.wfleveid = writevo.wfleveid;
		this.prewflevelid = writevo.prewflevelid;
		this.stattag = writevo.stattag;
		this.superfiletype = writevo.superfiletype;
		this.superworkflow = writevo.superworkflow;
		this.accflag = writevo.accflag;
		this.para = writevo.para;
		this.attr = writevo.attr;
		this.attr1 = writevo.attr1;
		this.attr2 = writevo.attr2;
		this.logid = writevo.logid;
		this.formurl = writevo.formurl;
		this.method = writevo.method;
        
        this.waitdourl = writevo.waitdourl;
        this.docid = writevo.docid;
        
        this.sortid = writevo.sortid;
        this.idint = writevo.idint;

        this.preUserName = writevo.preUserName; 
        this.preDeptName = writevo.preDeptName;
        this.preWfleveName = writevo.preWfleveName;
        this.wfleveName = writevo.wfleveName;
        this.backup = writevo.backup;
        this.backup1 = writevo.backup1;
        this.backup2 = writevo.backup2;
        
        this.draftUserName = writevo.draftUserName;
        this.draftDeptName = writevo.draftDeptName;
        this.draftWfleveId = writevo.draftWfleveId;
        this.sysId=writevo.sysId;
	}
	
	
	
		
	/**
	 * Builds a new instance and fills it through copyFrom, so the result's notifyType is always
	 * the empty default. Example: set notifyType to "x" here, and fetchData().getNotifyType()
	 * returns "" while every other getter matches this instance. Editing the returned copy leaves
	 * this instance untouched.
	 */
	public FlowWriteVO fetchData() { 
		FlowWriteVO temp=new FlowWriteVO();
		temp.copyFrom(this);
		
		return temp;
	    }

	private String id = "";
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
	 * This "0", like the "1" for stattag, is what an object keeps when no constructor argument,
	 * setter or XML element supplies a value.
	 */
	private String signtag = "0";
	private String limittime = "";
	private String preuserid = "";
	private String predeptid = "";
	private String preorganiseid = "";
	private String createtime = "";
	private String draftuser = "";
	private String draftdept = "";
	
    /**
     * Declared among the draft ids, yet these are the last group but sysId that the constructor
     * fills; declaration position changes neither the constructor nor copyFrom, and under JAXB
     * each becomes an element named after its field.
     */
    private String draftUserName = "";
    private String draftDeptName = "";
    private String draftWfleveId = "";
	
	
	private String accdeptid = "";
	private String accinfo = "";
	private String giveaccuser = "";
	private String wfleveid = "";
	private String prewflevelid = "";
	private String stattag = "1";
	private String superfiletype = "";
	private String superworkflow = "";
	private String accflag = "";
	private String para = "";
	private String attr = "";
	private String attr1 = "";
	private String attr2 = "";
	private String logid = "";
	private String formurl = "";
	
	/**
	 * Set by neither the constructor nor copyFrom, so only setNotifyType or XML unmarshalling give
	 * it a value; it is still marshalled to XML like the other fields.
	 */
	private String notifyType = "";
	
	private String waitdourl = "";
	private String docid = "";
	private String sortid = "";
    
	/**
	 * Left out of XML in both directions: marshalling omits it and unmarshalling leaves it at the
	 * empty default, while Java serialization and copyFrom still carry it.
	 */
	@XmlTransient
	private String method = "";
	
	private String preUserName = "";
	private String preDeptName = "";
	private String preWfleveName = "";
	private String wfleveName = "";
	private String backup = "";
	private String backup1 = "";
	private String backup2 = "";
	
	/**
	 * Held as a String like every other field; nothing in this class parses or checks its content.
	 */
	private String idint = "";
	/**
	 * Declared here, far from id, yet the constructor and copyFrom both handle it second, right
	 * after id.
	 */
	private String workflowinfoid = "";
	private String sysId = "";
	
   
    /**
     * Setters store their argument without checks, so null is accepted and replaces the empty
     * default.
     */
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

    public void setLogid(String logid) {
        this.logid = logid;
    }

    public void setFormurl(String formurl) {
        this.formurl = formurl;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Getters return the stored reference; under FIELD access JAXB bypasses them, so logic added
     * here would not change the XML.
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

    public String getLogid() {
        return logid;
    }

    public String getFormurl() {
        return formurl;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Returns "" on any instance produced by fetchData or by the all-field constructor, unless
     * setNotifyType was called afterwards.
     */
    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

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

    /**
     * From here each getter is followed by its setter instead of being grouped; the pairs behave
     * like the plain accessors above and, under FIELD access, are not used for XML binding.
     */
    public String getIdint() {
        return idint;
    }

    public void setIdint(String idint) {
        this.idint = idint;
    }

    public String getPreUserName() {
        return preUserName;
    }

    public void setPreUserName(String preUserName) {
        this.preUserName = preUserName;
    }

    public String getPreDeptName() {
        return preDeptName;
    }

    public void setPreDeptName(String preDeptName) {
        this.preDeptName = preDeptName;
    }

    public String getPreWfleveName() {
        return preWfleveName;
    }

    public void setPreWfleveName(String preWfleveName) {
        this.preWfleveName = preWfleveName;
    }

    public String getWfleveName() {
        return wfleveName;
    }

    public void setWfleveName(String wfleveName) {
        this.wfleveName = wfleveName;
    }

    public String getBackup() {
        return backup;
    }

    public void setBackup(String backup) {
        this.backup = backup;
    }

    public String getBackup1() {
        return backup1;
    }

    public void setBackup1(String backup1) {
        this.backup1 = backup1;
    }

    public String getBackup2() {
        return backup2;
    }

    public void setBackup2(String backup2) {
        this.backup2 = backup2;
    }

    public String getDraftUserName() {
        return draftUserName;
    }

    public void setDraftUserName(String draftUserName) {
        this.draftUserName = draftUserName;
    }

    public String getDraftDeptName() {
        return draftDeptName;
    }

    public void setDraftDeptName(String draftDeptName) {
        this.draftDeptName = draftDeptName;
    }

    public String getDraftWfleveId() {
        return draftWfleveId;
    }

    public void setDraftWfleveId(String draftWfleveId) {
        this.draftWfleveId = draftWfleveId;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
    
    
}
