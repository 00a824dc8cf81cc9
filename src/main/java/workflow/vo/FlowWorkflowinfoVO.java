/*
 * Holds one workflow-instance record as a flat set of String fields that JAXB binds straight to
 * XML under a root element named root, and that Java serialization can also write. Every field
 * starts non-null, mostly as an empty string, with a few starting at "0" or "1", so a freshly
 * built instance already has a value for each element. Callers fill it through the setters, read
 * it through the getters, and take an independent snapshot with fetchData, which builds a new
 * instance and lets copyFrom overwrite all sixty fields. No method checks or converts its input,
 * and nothing depends on the order of calls.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the private fields directly, so the getters and setters
 * below take no part in marshalling, and renaming a field changes its XML element name. Under this
 * access type every non-static, non-transient field is bound, annotated or not. The XmlType name
 * only names the schema type infoItem; the document element stays root.
 */
@XmlAccessorType (XmlAccessType.FIELD)
@XmlRootElement (name = "root")
@XmlType(name="infoItem")
public class FlowWorkflowinfoVO implements Serializable
{
	// Kept fixed so streams written before a field was added or removed can still be read. Fields
	// missing from such an older stream come back null, not empty or "0", because deserialization
	// skips this class's field initializers.
	private static final long serialVersionUID = -879173411563373616L;

    /*工作流扩展表ID*/
    @XmlElement(required=true)
    private String workflowinfoid="";
    /*工作流ID*/
    @XmlElement(required=true)
    private String workflowid="";
    /*标题*/
    @XmlElement(required=true)
    private String title="";
    /*文档类型ID*/
    @XmlElement(required=true)
    private String filetypeid="";
    /*单据主键*/
    @XmlElement(required=true)
    private String recordid="";
    /*办签标志*/
    @XmlElement(required=true)
    private String signtag="0";
    /*办签时间*/
    @XmlElement(required=true)
    private String signtime="";
    /*办签人指定USER_ID*/
    @XmlElement(required=true)
    private String signid="";
    /*首级环节ID*/
    @XmlElement(required=true)
    private String firstwflevelid="";
    /*首级环节USER_ID*/
    @XmlElement(required=true)
    private String firstuserid="";
    /*第一级环节办理时间*/
    @XmlElement(required=true)
    private String firstusertime="";
    /*上级环节ID*/
    @XmlElement(required=true)
    private String prewflevelid="";
    /*上级环节NAME_ID*/
    @XmlElement(required=true)
    private String premailuserid="";
    /*上级环节办理时间*/
    @XmlElement(required=true)
    private String premailtime="";
    /*当前办理环节ID*/
    @XmlElement(required=true)
    private String wflevelid="";
    /*提交办理时间*/
    @XmlElement(required=true)
    private String nextcomtime="";
    /*传签标志*/
    @XmlElement(required=true)
    private String examinetag="";
    /*传签完成部门*/
    @XmlElement(required=true)
    private String examinedept="";
    /*传签完成时间*/
    @XmlElement(required=true)
    private String examinetime="";
    /*第一个传签环节USEER_ID*/
    @XmlElement(required=true)
    private String firstexamineuser="";
    /*部门顺序标志*/
    @XmlElement(required=true)
    private String deptshunxu="0";
    /*是否启用了子流程*/
    @XmlElement(required=true)
    private String subflowtag="";
    /*自由流程多级可用部门*/
    @XmlElement(required=true)
    private String freemuchdept="";
    /*自由流程可用部门*/
    @XmlElement(required=true)
    private String freeonlydept="";
    /*上级流程ID*/
    @XmlElement(required=true)
    private String Super="";
    /*子流程数量*/
    @XmlElement(required=true)
    private String subflownum="0";
    /*下一环节阅读人USER_ID*/
    @XmlElement(required=true)
    private String readuserid="";
    /*下一环节办理人USER_ID*/
    @XmlElement(required=true)
    private String writeuserid="";
    /*基本归档期限*/
    @XmlElement(required=true)
    private String doman="";
    /*主件模版名称*/
    @XmlElement(required=true)
    private String contenttemp="";
    /*主件内容*/
    @XmlElement(required=true)
    private String content="";
    /*其他附件*/
    @XmlElement(required=true)
    private String othercontent="";
    /*签名文档名称*/
    @XmlElement(required=true)
    private String signcontent="0";
    /*签名文档模版*/
    @XmlElement(required=true)
    private String signtemp="";
    /*被授权人员*/
    @XmlElement(required=true)
    private String accredituserid="";
    /*委托人部门*/
    @XmlElement(required=true)
    private String accredituserdept="";
    /*委托归档日期*/
    @XmlElement(required=true)
    private String accreditdate="";
    /*文档流程实例*/
    @XmlElement(required=true)
    private String flowcourse="";
    /*统计口径*/
    @XmlElement(required=true)
    private String stattag="1";
    /*办理环节列表*/
    @XmlElement(required=true)
    private String wfleveList="";
    /*办理人员列表*/
    @XmlElement(required=true)
    private String wflevedeptuser="";
    /*主办部门*/
    @XmlElement(required=true)
    private String zhubandept="";
    /*是否立卷*/
    @XmlElement(required=true)
    private String syndossierflag="0";
    /*可编辑主件标志*/
    @XmlElement(required=true)
    private String iswrite="0";
    /*子流程可编辑*/
    @XmlElement(required=true)
    private String subiswrite="";
    /*自由流程下一办理部门USER_ID*/
    @XmlElement(required=true)
    private String freedeptuser="";
    /*自由流程随后环节，如果没有下环节，为结束ID*/
    @XmlElement(required=true)
    private String startfreewfleveid="";
    /*自由流程中后环节权限标志*/
    @XmlElement(required=true)
    private String freeflag="";
    /*是否允许上级退单*/
    @XmlElement(required=true)
    private String doback="";
    /*是否启用文档主办部门传签*/
    @XmlElement(required=true)
    private String startexamine="";
    /*单据类型名称*/
    @XmlElement(required=true)
    private String filetypename="";
    /*文档DOC_ID*/
    @XmlElement(required=true)
    private String uniqueid="";
    /*是否启用部分同步顺序调用*/
    @XmlElement(required=true)
    private String synshunxu="";
    /*邮件发送部门ID*/
    @XmlElement(required=true)
    private String premaildeptid="";
    /*关联的文档类型*/
    @XmlElement(required=true)
    private String superfiletype="";
    /*关联流程*/
    @XmlElement(required=true)
    private String superworkflow="";
    /*DOC_ID*/
    @XmlElement(required=true)
    private String docid="";
    /*环节ID组*/
    @XmlElement(required=true)
    private String wflevelids="";
    /*用于处理系统ID*/
    @XmlElement(required=true)
    private String sysId="";
    // The one field without an XmlElement annotation. Under FIELD access it is still bound as an
    // element, just not marked required, and copyFrom copies it along with the rest.
    private String method="";
    //*************** 功能 ***************//

    public void copyFrom(FlowWorkflowinfoVO rhs){
        // Assigns each of the sixty fields from rhs in declaration order, method included, so this
        // object ends up equal to rhs field for field, and its own defaults and earlier values are
        // all lost. The Strings are shared rather than duplicated. This does no harm because
        // String is immutable, and a later setter call on either object only rebinds that object's
        // own field. A null rhs throws NullPointerException on this first read, before anything is
        // assigned. Null fields in rhs are carried over as null.
        this.workflowinfoid=rhs.workflowinfoid;
        this.workflowid=rhs.workflowid;
        this.title=rhs.title;
        this.filetypeid=rhs.filetypeid;
        this.recordid=rhs.recordid;
        this.signtag=rhs.signtag;
        this.signtime=rhs.signtime;
        this.signid=rhs.signid;
        this.firstwflevelid=rhs.firstwflevelid;
        this.firstuserid=rhs.firstuserid;
        this.firstusertime=rhs.firstusertime;
        this.prewflevelid=rhs.prewflevelid;
        this.premailuserid=rhs.premailuserid;
        this.premailtime=rhs.premailtime;
        this.wflevelid=rhs.wflevelid;
        this.nextcomtime=rhs.nextcomtime;
        this.examinetag=rhs.examinetag;
        this.examinedept=rhs.examinedept;
        this.examinetime=rhs.examinetime;
        this.firstexamineuser=rhs.firstexamineuser;
        this.deptshunxu=rhs.deptshunxu;
        this.subflowtag=rhs.subflowtag;
        this.freemuchdept=rhs.freemuchdept;
        this.freeonlydept=rhs.freeonlydept;
        // Super is copied like every other field. Its capital first letter is only a field name;
        // nothing in this class treats it differently.
        this.Super=rhs.Super;
        this.subflownum=rhs.subflownum;
        this.readuserid=rhs.readuserid;
        this.writeuserid=rhs.writeuserid;
        this.doman=rhs.doman;
        this.contenttemp=rhs.contenttemp;
        this.content=rhs.content;
        this.othercontent=rhs.othercontent;
        this.signcontent=rhs.signcontent;
        this.signtemp=rhs.signtemp;
        this.accredituserid=rhs.accredituserid;
        this.accredituserdept=rhs.accredituserdept;
        this.accreditdate=rhs.accreditdate;
        this.flowcourse=rhs.flowcourse;
        this.stattag=rhs.stattag;
        this.wfleveList=rhs.wfleveList;
        this.wflevedeptuser=rhs.wflevedeptuser;
        this.zhubandept=rhs.zhubandept;
        this.syndossierflag=rhs.syndossierflag;
        this.iswrite=rhs.iswrite;
        this.subiswrite=rhs.subiswrite;
        this.freedeptuser=rhs.freedeptuser;
        this.startfreewfleveid=rhs.startfreewfleveid;
        this.freeflag=rhs.freeflag;
        this.doback=rhs.doback;
        this.startexamine=rhs.startexamine;
        this.filetypename=rhs.filetypename;
        this.uniqueid=rhs.uniqueid;
        this.synshunxu=rhs.synshunxu;
        this.premaildeptid=rhs.premaildeptid;
        this.superfiletype=rhs.superfiletype;
        this.superworkflow=rhs.superworkflow;
        this.docid=rhs.docid;
        this.wflevelids=rhs.wflevelids;
        this.sysId=rhs.sysId;
        this.method=rhs.method;
    }



    // Returns a new, separate instance that holds this object's current values. The constructor
    // first gives the copy its defaults, such as signtag "0" and stattag "1", and copyFrom(this)
    // then overwrites all sixty fields, so no default survives unless it is still this object's
    // value. Example: after setTitle("A") here, fetchData().getTitle() is "A", and a later
    // setTitle("B") on either object leaves the other at "A".
    public FlowWorkflowinfoVO fetchData() {
        FlowWorkflowinfoVO rtn = new FlowWorkflowinfoVO();
        rtn.copyFrom(this);
        return rtn;
    }


    // Each setter stores its argument as given, with no trimming, length limit or null check.
    // Passing null replaces the non-null default, and later getters, copyFrom and fetchData pass
    // that null on unchanged.
    public void setWorkflowinfoid(String workflowinfoid) {
        this.workflowinfoid = workflowinfoid;
    }

    public void setWorkflowid(String workflowid) {
        this.workflowid = workflowid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFiletypeid(String filetypeid) {
        this.filetypeid = filetypeid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    // Replaces the "0" default. Any string is accepted, so nothing here limits the flag to
    // particular values.
    public void setSigntag(String signtag) {
        this.signtag = signtag;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public void setSignid(String signid) {
        this.signid = signid;
    }

    public void setFirstwflevelid(String firstwflevelid) {
        this.firstwflevelid = firstwflevelid;
    }

    public void setFirstuserid(String firstuserid) {
        this.firstuserid = firstuserid;
    }

    public void setFirstusertime(String firstusertime) {
        this.firstusertime = firstusertime;
    }

    public void setPrewflevelid(String prewflevelid) {
        this.prewflevelid = prewflevelid;
    }

    public void setPremailuserid(String premailuserid) {
        this.premailuserid = premailuserid;
    }

    public void setPremailtime(String premailtime) {
        this.premailtime = premailtime;
    }

    public void setWflevelid(String wflevelid) {
        this.wflevelid = wflevelid;
    }

    public void setNextcomtime(String nextcomtime) {
        this.nextcomtime = nextcomtime;
    }

    public void setExaminetag(String examinetag) {
        this.examinetag = examinetag;
    }

    public void setExaminedept(String examinedept) {
        this.examinedept = examinedept;
    }

    public void setExaminetime(String examinetime) {
        this.examinetime = examinetime;
    }

    public void setFirstexamineuser(String firstexamineuser) {
        this.firstexamineuser = firstexamineuser;
    }

    // deptshunxu also starts at "0" instead of an empty string, so reading it before any set gives
    // "0".
    public void setDeptshunxu(String deptshunxu) {
        this.deptshunxu = deptshunxu;
    }

    public void setSubflowtag(String subflowtag) {
        this.subflowtag = subflowtag;
    }

    public void setFreemuchdept(String freemuchdept) {
        this.freemuchdept = freemuchdept;
    }

    public void setFreeonlydept(String freeonlydept) {
        this.freeonlydept = freeonlydept;
    }

    // Field and parameter share the capitalised name Super. Inside this method, this.Super is the
    // field and plain Super is the parameter.
    public void setSuper(String Super) {
        this.Super = Super;
    }

    // subflownum is a count held as text and starts at "0". Nothing here parses it, so a
    // non-numeric value is stored, copied and marshalled as is.
    public void setSubflownum(String subflownum) {
        this.subflownum = subflownum;
    }

    public void setReaduserid(String readuserid) {
        this.readuserid = readuserid;
    }

    public void setWriteuserid(String writeuserid) {
        this.writeuserid = writeuserid;
    }

    public void setDoman(String doman) {
        this.doman = doman;
    }

    public void setContenttemp(String contenttemp) {
        this.contenttemp = contenttemp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOthercontent(String othercontent) {
        this.othercontent = othercontent;
    }

    // signcontent is another field whose default is "0" rather than empty.
    public void setSigncontent(String signcontent) {
        this.signcontent = signcontent;
    }

    public void setSigntemp(String signtemp) {
        this.signtemp = signtemp;
    }

    public void setAccredituserid(String accredituserid) {
        this.accredituserid = accredituserid;
    }

    public void setAccredituserdept(String accredituserdept) {
        this.accredituserdept = accredituserdept;
    }

    public void setAccreditdate(String accreditdate) {
        this.accreditdate = accreditdate;
    }

    public void setFlowcourse(String flowcourse) {
        this.flowcourse = flowcourse;
    }

    // stattag is the only field whose default is "1". Overwriting it here is the only way to
    // change that value short of copyFrom.
    public void setStattag(String stattag) {
        this.stattag = stattag;
    }

    public void setWfleveList(String wfleveList) {
        this.wfleveList = wfleveList;
    }

    public void setWflevedeptuser(String wflevedeptuser) {
        this.wflevedeptuser = wflevedeptuser;
    }

    public void setZhubandept(String zhubandept) {
        this.zhubandept = zhubandept;
    }

    // syndossierflag and iswrite both start at "0". Their setters, like this one, store whatever
    // string is passed.
    public void setSyndossierflag(String syndossierflag) {
        this.syndossierflag = syndossierflag;
    }

    public void setIswrite(String iswrite) {
        this.iswrite = iswrite;
    }

    public void setSubiswrite(String subiswrite) {
        this.subiswrite = subiswrite;
    }

    public void setFreedeptuser(String freedeptuser) {
        this.freedeptuser = freedeptuser;
    }

    public void setStartfreewfleveid(String startfreewfleveid) {
        this.startfreewfleveid = startfreewfleveid;
    }

    public void setFreeflag(String freeflag) {
        this.freeflag = freeflag;
    }

    public void setDoback(String doback) {
        this.doback = doback;
    }

    public void setStartexamine(String startexamine) {
        this.startexamine = startexamine;
    }

    public void setFiletypename(String filetypename) {
        this.filetypename = filetypename;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setSynshunxu(String synshunxu) {
        this.synshunxu = synshunxu;
    }

    public void setPremaildeptid(String premaildeptid) {
        this.premaildeptid = premaildeptid;
    }

    public void setSuperfiletype(String superfiletype) {
        this.superfiletype = superfiletype;
    }

    // Sets the field that lacks an XmlElement annotation. It is stored, copied and bound the same
    // way as the annotated fields.
    public void setMethod(String method) {
        this.method = method;
    }

    // Getters return the stored reference directly. A value read right after construction is the
    // initializer's value, never null, until a setter or deserialization puts null there.
    public String getWorkflowinfoid() {
        return workflowinfoid;
    }

    public String getWorkflowid() {
        return workflowid;
    }

    public String getTitle() {
        return title;
    }

    public String getFiletypeid() {
        return filetypeid;
    }

    public String getRecordid() {
        return recordid;
    }

    public String getSigntag() {
        return signtag;
    }

    public String getSigntime() {
        return signtime;
    }

    public String getSignid() {
        return signid;
    }

    public String getFirstwflevelid() {
        return firstwflevelid;
    }

    public String getFirstuserid() {
        return firstuserid;
    }

    public String getFirstusertime() {
        return firstusertime;
    }

    public String getPrewflevelid() {
        return prewflevelid;
    }

    public String getPremailuserid() {
        return premailuserid;
    }

    public String getPremailtime() {
        return premailtime;
    }

    public String getWflevelid() {
        return wflevelid;
    }

    public String getNextcomtime() {
        return nextcomtime;
    }

    public String getExaminetag() {
        return examinetag;
    }

    public String getExaminedept() {
        return examinedept;
    }

    public String getExaminetime() {
        return examinetime;
    }

    public String getFirstexamineuser() {
        return firstexamineuser;
    }

    // Returns "0" on a new instance, from the field's initializer.
    public String getDeptshunxu() {
        return deptshunxu;
    }

    public String getSubflowtag() {
        return subflowtag;
    }

    public String getFreemuchdept() {
        return freemuchdept;
    }

    public String getFreeonlydept() {
        return freeonlydept;
    }

    // Returns the field named Super, with the same capital letter as the field.
    public String getSuper() {
        return Super;
    }

    public String getSubflownum() {
        return subflownum;
    }

    public String getReaduserid() {
        return readuserid;
    }

    public String getWriteuserid() {
        return writeuserid;
    }

    public String getDoman() {
        return doman;
    }

    public String getContenttemp() {
        return contenttemp;
    }

    public String getContent() {
        return content;
    }

    public String getOthercontent() {
        return othercontent;
    }

    public String getSigncontent() {
        return signcontent;
    }

    public String getSigntemp() {
        return signtemp;
    }

    public String getAccredituserid() {
        return accredituserid;
    }

    public String getAccredituserdept() {
        return accredituserdept;
    }

    public String getAccreditdate() {
        return accreditdate;
    }

    public String getFlowcourse() {
        return flowcourse;
    }

    // On a new instance this is "1", the only default of that value in the class.
    public String getStattag() {
        return stattag;
    }

    public String getWfleveList() {
        return wfleveList;
    }

    public String getWflevedeptuser() {
        return wflevedeptuser;
    }

    public String getZhubandept() {
        return zhubandept;
    }

    public String getSyndossierflag() {
        return syndossierflag;
    }

    public String getIswrite() {
        return iswrite;
    }

    public String getSubiswrite() {
        return subiswrite;
    }

    public String getFreedeptuser() {
        return freedeptuser;
    }

    public String getStartfreewfleveid() {
        return startfreewfleveid;
    }

    public String getFreeflag() {
        return freeflag;
    }

    public String getDoback() {
        return doback;
    }

    public String getStartexamine() {
        return startexamine;
    }

    public String getFiletypename() {
        return filetypename;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public String getSynshunxu() {
        return synshunxu;
    }

    public String getPremaildeptid() {
        return premaildeptid;
    }

    public String getSuperfiletype() {
        return superfiletype;
    }

    // Returns the field set by setMethod. Like every other field, it is an empty string until
    // something sets it.
    public String getMethod() {
        return method;
    }

	// The accessors from here on cover docid, superworkflow, wflevelids and sysId, the four fields
	// declared after superfiletype. They read and write their fields exactly as the accessors
	// above do.
	public String getDocid() {
		return docid;
	}

	public void setDocid(String docid) {
		this.docid = docid;
	}

	public String getSuperworkflow() {
		return superworkflow;
	}

	// Overwrites only superworkflow. superfiletype keeps its own value.
	public void setSuperworkflow(String superworkflow) {
		this.superworkflow = superworkflow;
	}

	public String getWflevelids() {
		return wflevelids;
	}

	// Stores the whole group of IDs as one string. Nothing here splits it or checks its format.
	public void setWflevelids(String wflevelids) {
		this.wflevelids = wflevelids;
	}

	public String getSysId() {
		return sysId;
	}

	// Like every setter, it changes only this object. Copies made earlier by fetchData keep the
	// sysId they were given.
	public void setSysId(String sysId) {
		this.sysId = sysId;
	}
}
