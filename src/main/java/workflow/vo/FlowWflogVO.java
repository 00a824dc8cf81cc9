/*
 * String-only record of one workflow log entry: the document and level it concerns, who sent,
 * received and signed it and when, the operation, parent links, delegation data and spare fields.
 * An instance is either built empty and filled through setters or JAXB, or built in one call
 * through the 50-argument constructor. copyFrom and fetchData duplicate it field by field. XML
 * binding goes straight to the fields, not through the accessors.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, each of the 50 instance fields below becomes a child element of <root>, named
 * after the field. Renaming or reordering fields therefore changes the XML that other code reads
 * or writes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "courseItem")

public class FlowWflogVO implements Serializable {

	/**
	 * A fixed UID keeps Java-serialized instances readable after recompiling, as long as field
	 * changes stay serialization-compatible.
	 */
	private static final long serialVersionUID = -1332163893086369203L;
	/**
	 * Every field here defaults to "" except freeflag. Getters on a fresh instance therefore never
	 * return null unless a setter or the constructor stores null.
	 */
	private String logid = "";                   //日志表内码       PK
	private String workflowid = "";              //当前环节id
	private String superlogid = "";              //上次环节id
	private String nextlogid = "";               //下次环节id
	private String workflowname = "";            //当前环节名称
	private String filetypeid = "";              //办公文件类型Id
	private String filetypename = "";            //当前环节来源处室名称
	private String recordid = "";                //办公文件Id
	private String title = "";                   //办公文件标题 
	
	private String receiveid = "";               //接收人Id                     
	private String receivedept = "";             //接收人处室名称  
	private String receivename = "";             //接收人名称
	private String receivetime = "";             //接收时间
	
	private String signname = "";                //签收人名称
	private String signdeptid = "";              //签收人处室id
	private String signuserid = "";              //签收人id
	private String signtime = "";                //签收时间
	
	private String senddeptid = "";              //发送处室id
	private String senduserid = "";              //发送人Id
	private String sendname = "";                //发送人名称
	private String settime = "";                 //设置时间
	private String sendtime = "";                //发送时间          
	private String operateid = "";               //操作
	private String operatename = "";             //操作名称
	private String wflevelid = "";               //环节Id
	private String wflevename = "";              //环节名称
	private String idea = "";                    //领导意见
	private String superrecordid = "";           //父节点办文id
	private String superfiletype = "";           //父节点类型
	private String superworkflow = "";           //父节点环节
	private String examinetag = "";              //审批标志
	private String startexamine = "";            //开始审批时间
	private String endexamine = "";              //审批结束时间
	private String endsublogid = "";             //映射清理关系
	private String accredit = "";                //授权
	private String accreditinfo = "";            //授权信息
	private String acctopid = "";                //授权登记逻辑Id
	private String addsub = "";                  //标志是否由子流程添加过来的节点或者是否产生子流程
	private String freedeptuser = "";            //临时办理人
	/**
	 * Defaults to "0" rather than "". A new instance, and any copy made from it, reports "0" here
	 * until something sets it.
	 */
	private String freeflag = "0";               //是否为临时节点
	private String startfreewfleve = "";         //临时节点对应的母版环节id   
	private String doback = "";                  //退、转
	private String sequence = "";                //串、并
	private String giveaccuser = "";             //授权人
	private String method = "";                  //拟办、分办
	private String sysId = "";                   //关联内码    
	private String backup = "";                  //备用字段
	private String backup1 = "";                 //备用字段1
	private String backup2 = "";                 //备用字段2
	private String backup3 = "";                 //备用字段3
	/**
	 * The no-argument constructor leaves every default in place. JAXB unmarshalling needs it, and
	 * fetchData relies on it to create the target before copying.
	 */
	public FlowWflogVO() {
		super();
	}
	/**
	 * The parameter order does not follow the field order. superworkflow comes after giveaccuser
	 * instead of after superfiletype, sysId and the four backups follow it, and method is last.
	 * Because all 50 parameters are Strings, a call with two arguments swapped still compiles and
	 * silently stores values in the wrong fields.
	 */
	public FlowWflogVO(String logid, String workflowid, String superlogid,
			String nextlogid, String workflowname, String filetypeid,
			String filetypename, String recordid, String title,
			String receiveid, String receivedept, String receivename,
			String receivetime, String signname, String signdeptid,
			String signuserid, String signtime, String senddeptid,
			String senduserid, String sendname, String settime,
			String sendtime, String operateid, String operatename,
			String wflevelid, String wflevename, String idea,
			String superrecordid, String superfiletype, String examinetag,
			String startexamine, String endexamine, String endsublogid,
			String accredit, String accreditinfo, String acctopid,
			String addsub, String freedeptuser, String freeflag,
			String startfreewfleve, String doback, String sequence,
			String giveaccuser,String superworkflow,String sysId,String backup,String backup1,String backup2,String backup3,String method) {
		super();
		// Each argument is stored as given with no checks. A null argument replaces the "" default
		// with null, and passing null for freeflag also drops its "0" default.
		this.logid = logid;
		this.workflowid = workflowid;
		this.superlogid = superlogid;
		this.nextlogid = nextlogid;
		this.workflowname = workflowname;
		this.filetypeid = filetypeid;
		this.filetypename = filetypename;
		this.recordid = recordid;
		this.title = title;
		this.receiveid = receiveid;
		this.receivedept = receivedept;
		this.receivename = receivename;
		this.receivetime = receivetime;
		this.signname = signname;
		this.signdeptid = signdeptid;
		this.signuserid = signuserid;
		this.signtime = signtime;
		this.senddeptid = senddeptid;
		this.senduserid = senduserid;
		this.sendname = sendname;
		this.settime = settime;
		this.sendtime = sendtime;
		this.operateid = operateid;
		this.operatename = operatename;
		this.wflevelid = wflevelid;
		this.wflevename = wflevename;
		this.idea = idea;
		this.superrecordid = superrecordid;
		this.superfiletype = superfiletype;
		// superworkflow is assigned here, in field order, even though its parameter sits near the
		// end of the list.
		this.superworkflow = superworkflow;
		this.examinetag = examinetag;
		this.startexamine = startexamine;
		this.endexamine = endexamine;
		this.endsublogid = endsublogid;
		this.accredit = accredit;
		this.accreditinfo = accreditinfo;
		this.acctopid = acctopid;
		this.addsub = addsub;
		this.freedeptuser = freedeptuser;
		this.freeflag = freeflag;
		this.startfreewfleve = startfreewfleve;
		this.doback = doback;
		this.sequence = sequence;
		this.giveaccuser = giveaccuser;
		this.sysId = sysId;
		this.backup = backup;
		this.backup1 = backup1;
		this.backup2 = backup2;
		this.backup3 = backup3;
		this.method = method;
	}
	/**
	 * Overwrites each of the 50 fields declared in this class with the argument's value. Since
	 * Strings are immutable, the two objects can change independently afterwards. A null argument
	 * throws NullPointerException at the first read. Only this class's own fields are touched, so
	 * fields a subclass adds keep their current values.
	 */
	public void copyFrom(FlowWflogVO flowWflogVO){
		logid = flowWflogVO.logid;
		workflowid = flowWflogVO.workflowid;
		superlogid = flowWflogVO.superlogid;
		nextlogid = flowWflogVO.nextlogid;
		workflowname = flowWflogVO.workflowname;
		filetypeid = flowWflogVO.filetypeid;
		filetypename = flowWflogVO.filetypename;
		recordid = flowWflogVO.recordid;
		title = flowWflogVO.title;
		receiveid = flowWflogVO.receiveid;
		receivedept = flowWflogVO.receivedept;
		receivename = flowWflogVO.receivename;
		receivetime = flowWflogVO.receivetime;
		signname = flowWflogVO.signname;
		signdeptid = flowWflogVO.signdeptid;
		signuserid = flowWflogVO.signuserid;
		signtime = flowWflogVO.signtime;
		senddeptid = flowWflogVO.senddeptid;
		senduserid = flowWflogVO.senduserid;
		sendname = flowWflogVO.sendname;
		settime = flowWflogVO.settime;
		sendtime = flowWflogVO.sendtime;
		operateid = flowWflogVO.operateid;
		operatename = flowWflogVO.operatename;
		wflevelid = flowWflogVO.wflevelid;
		wflevename = flowWflogVO.wflevename;
		idea = flowWflogVO.idea;
		superrecordid = flowWflogVO.superrecordid;
		superfiletype = flowWflogVO.superfiletype;
		superworkflow = flowWflogVO.superworkflow;
		examinetag = flowWflogVO.examinetag;
		startexamine = flowWflogVO.startexamine;
		endexamine = flowWflogVO.endexamine;
		endsublogid = flowWflogVO.endsublogid;
		accredit = flowWflogVO.accredit;
		accreditinfo = flowWflogVO.accreditinfo;
		acctopid = flowWflogVO.acctopid;
		addsub = flowWflogVO.addsub;
		freedeptuser = flowWflogVO.freedeptuser;
		freeflag = flowWflogVO.freeflag;
		startfreewfleve = flowWflogVO.startfreewfleve;
		doback = flowWflogVO.doback;
		sequence = flowWflogVO.sequence;
		giveaccuser = flowWflogVO.giveaccuser;
		// sysId, the four backups and method are copied last, matching the constructor's order
		// rather than the declaration order.
		sysId = flowWflogVO.sysId;
		backup = flowWflogVO.backup;
		backup1 = flowWflogVO.backup1;
		backup2 = flowWflogVO.backup2;
		backup3 = flowWflogVO.backup3;
		method = flowWflogVO.method;
	}
	/**
	 * Always creates a plain FlowWflogVO and copies into it. Called on a subclass instance, the
	 * result is not of the subclass and carries none of the subclass's own fields.
	 */
	public FlowWflogVO fetchData(){
		FlowWflogVO dst = new FlowWflogVO();
		dst.copyFrom(this);
		return dst;
	}

	// Accessor method
	public void setLogid(String logid) {
		// Each setter stores the value as is, null included, with no trimming or validation. JAXB
		// does not call these, because it works on the fields.
		this.logid = logid;
	}
	public void setWorkflowid(String workflowid) {
		this.workflowid = workflowid;
	}
	public void setSuperlogid(String superlogid) {
		this.superlogid = superlogid;
	}
	public void setNextlogid(String nextlogid) {
		this.nextlogid = nextlogid;
	}
	public void setWorkflowname(String workflowname) {
		this.workflowname = workflowname;
	}
	public void setFiletypeid(String filetypeid) {
		this.filetypeid = filetypeid;
	}
	public void setFiletypename(String filetypename) {
		this.filetypename = filetypename;
	}
	public void setRecordid(String recordid) {
		this.recordid = recordid;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setReceiveid(String receiveid) {
		this.receiveid = receiveid;
	}
	public void setReceivedept(String receivedept) {
		this.receivedept = receivedept;
	}
	public void setReceivename(String receivename) {
		this.receivename = receivename;
	}
	public void setReceivetime(String receivetime) {
		this.receivetime = receivetime;
	}
	public void setSignname(String signname) {
		this.signname = signname;
	}
	public void setSigndeptid(String signdeptid) {
		this.signdeptid = signdeptid;
	}
	public void setSignuserid(String signuserid) {
		this.signuserid = signuserid;
	}
	public void setSigntime(String signtime) {
		this.signtime = signtime;
	}
	public void setSenddeptid(String senddeptid) {
		this.senddeptid = senddeptid;
	}
	public void setSenduserid(String senduserid) {
		this.senduserid = senduserid;
	}
	public void setSendname(String sendname) {
		this.sendname = sendname;
	}
	public void setSettime(String settime) {
		this.settime = settime;
	}
	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}
	public void setOperateid(String operateid) {
		this.operateid = operateid;
	}
	public void setOperatename(String operatename) {
		this.operatename = operatename;
	}
	public void setWflevelid(String wflevelid) {
		this.wflevelid = wflevelid;
	}
	public void setWflevename(String wflevename) {
		this.wflevename = wflevename;
	}
	public void setIdea(String idea) {
		this.idea = idea;
	}
	public void setSuperrecordid(String superrecordid) {
		this.superrecordid = superrecordid;
	}
	public void setSuperfiletype(String superfiletype) {
		this.superfiletype = superfiletype;
	}
	public void setExaminetag(String examinetag) {
		this.examinetag = examinetag;
	}
	public void setStartexamine(String startexamine) {
		this.startexamine = startexamine;
	}
	public void setEndexamine(String endexamine) {
		this.endexamine = endexamine;
	}
	public void setEndsublogid(String endsublogid) {
		this.endsublogid = endsublogid;
	}
	public void setAccredit(String accredit) {
		this.accredit = accredit;
	}
	public void setAccreditinfo(String accreditinfo) {
		this.accreditinfo = accreditinfo;
	}
	public void setAcctopid(String acctopid) {
		this.acctopid = acctopid;
	}
	public void setAddsub(String addsub) {
		this.addsub = addsub;
	}
	public void setFreedeptuser(String freedeptuser) {
		this.freedeptuser = freedeptuser;
	}
	public void setFreeflag(String freeflag) {
		this.freeflag = freeflag;
	}
	public void setStartfreewfleve(String startfreewfleve) {
		this.startfreewfleve = startfreewfleve;
	}
	public void setDoback(String doback) {
		this.doback = doback;
	}
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
	public void setGiveaccuser(String giveaccuser) {
		this.giveaccuser = giveaccuser;
	}
	public void setMethod(String method) {
		this.method = method;
	}
	
	// Accessor method
	public String getLogid() {
		// Each getter returns the stored value: "" if nothing was set (or "0" for freeflag), or
		// null if null was stored.
		return logid;
	}
	public String getWorkflowid() {
		return workflowid;
	}
	public String getSuperlogid() {
		return superlogid;
	}
	public String getNextlogid() {
		return nextlogid;
	}
	public String getWorkflowname() {
		return workflowname;
	}
	public String getFiletypeid() {
		return filetypeid;
	}
	public String getFiletypename() {
		return filetypename;
	}
	public String getRecordid() {
		return recordid;
	}
	public String getTitle() {
		return title;
	}
	public String getReceiveid() {
		return receiveid;
	}
	public String getReceivedept() {
		return receivedept;
	}
	public String getReceivename() {
		return receivename;
	}
	public String getReceivetime() {
		return receivetime;
	}
	public String getSignname() {
		return signname;
	}
	public String getSigndeptid() {
		return signdeptid;
	}
	public String getSignuserid() {
		return signuserid;
	}
	public String getSigntime() {
		return signtime;
	}
	public String getSenddeptid() {
		return senddeptid;
	}
	public String getSenduserid() {
		return senduserid;
	}
	public String getSendname() {
		return sendname;
	}
	public String getSettime() {
		return settime;
	}
	public String getSendtime() {
		return sendtime;
	}
	public String getOperateid() {
		return operateid;
	}
	public String getOperatename() {
		return operatename;
	}
	public String getWflevelid() {
		return wflevelid;
	}
	public String getWflevename() {
		return wflevename;
	}
	public String getIdea() {
		return idea;
	}
	public String getSuperrecordid() {
		return superrecordid;
	}
	public String getSuperfiletype() {
		return superfiletype;
	}
	public String getExaminetag() {
		return examinetag;
	}
	public String getStartexamine() {
		return startexamine;
	}
	public String getEndexamine() {
		return endexamine;
	}
	public String getEndsublogid() {
		return endsublogid;
	}
	public String getAccredit() {
		return accredit;
	}
	public String getAccreditinfo() {
		return accreditinfo;
	}
	public String getAcctopid() {
		return acctopid;
	}
	public String getAddsub() {
		return addsub;
	}
	public String getFreedeptuser() {
		return freedeptuser;
	}
	public String getFreeflag() {
		return freeflag;
	}
	public String getStartfreewfleve() {
		return startfreewfleve;
	}
	public String getDoback() {
		return doback;
	}
	public String getSequence() {
		return sequence;
	}
	public String getGiveaccuser() {
		return giveaccuser;
	}
	public String getMethod() {
		return method;
	}
	/**
	 * The accessors for superworkflow, sysId and the backup fields sit apart from the rest. Their
	 * position affects neither the XML, which follows the fields, nor the constructor or copyFrom.
	 */
	public String getSuperworkflow() {
		return superworkflow;
	}
	public void setSuperworkflow(String superworkflow) {
		this.superworkflow = superworkflow;
	}
	public String getSysId() {
		return sysId;
	}
	public void setSysId(String sysId) {
		this.sysId = sysId;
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
	public String getBackup3() {
		return backup3;
	}
	public void setBackup3(String backup3) {
		this.backup3 = backup3;
	}
}
