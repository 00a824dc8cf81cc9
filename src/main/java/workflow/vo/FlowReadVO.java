/*
 * Serializable record of 33 string fields that can also be bound to XML through JAXB. Field access
 * means JAXB reads and writes the fields directly, so each field becomes an element named after
 * it, and the getters and setters are not used during marshalling or unmarshalling. Values arrive
 * through the no-arg constructor plus setters, the 33-argument constructor, or copyFrom from
 * another instance. fetchData returns a detached copy. All fields default to "" except readflag
 * and stattag, which start at "1".
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 已办事宜，已阅事宜
 */
@XmlAccessorType(XmlAccessType.FIELD )
@XmlRootElement(name = "root")
@XmlType(name = "readWorkItem")
public class FlowReadVO implements Serializable {
    /**
     * Static, so JAXB does not bind it. It pins the serialized form so that streams written
     * earlier still deserialize.
     */
    private static final long serialVersionUID = 9216656960043254233L;

    /** 主键ID */
    @XmlElement(required = true)
    private String id = "";

    /**
     * Second in the field list, but filled from the 23rd constructor argument, between sortid and
     * method.
     */
    @XmlElement(required = true)
    private String idint = "";

    /** 标题 */
    @XmlElement(required = true)
    private String title = "";

    /** 文件类型id */
    @XmlElement(required = true)
    private String filetypeid = "";

    /**
     * As on every field here, required = true only marks the element as mandatory in a schema
     * generated from the class. Because fields start as "", a new instance writes an empty element
     * for each one, while a field set to null is left out of the XML.
     */
    @XmlElement(required = true)
    private String filetypename = "";

    /** 工作流id */
    @XmlElement(required = true)
    private String workflowid = "";

    /** 工作流名称 */
    @XmlElement(required = true)
    private String workflowname = "";

    @XmlElement(required = true)
    private String recordid = "";

    /**
     * Times such as this one and readtime are plain strings, so the class applies no date format
     * and marshals the stored text as is.
     */
    @XmlElement(required = true)
    private String createtime = "";

    @XmlElement(required = true)
    private String userid = "";

    @XmlElement(required = true)
    private String deptid = "";

    /** 内网或外网有效 */
    @XmlElement(required = true)
    private String organiseid = "";

    @XmlElement(required = true)
    private String readtime = "";

    /** 已阅详情是否可编辑：1 可编辑 0 不可编辑 */
    @XmlElement(required = true)
    private String readflag = "1";

    @XmlElement(required = true)
    private String uniqueid = "";

    /** 参数传递 (已阅事宜详情或者办理新工作项时,需要传递参数)*/
    @XmlElement(required = true)
    private String para = "";

    @XmlElement(required = true)
    private String draftdept = "";

    @XmlElement(required = true)
    private String draftuser = "";

    /**
     * Like readflag, this starts at "1" rather than "", and its setter does not restrict it to any
     * set of values.
     */
    @XmlElement(required = true)
    private String stattag = "1";

    /** 已办事宜：操作后页面跳转的url */
    @XmlElement(required = true)
    private String handdoneurl = "";

    @XmlElement(required = true)
    private String docid = "";

    /**
     * Filled by the constructor parameter named formur, not formurl.
     */
    @XmlElement(required = true)
    private String formurl = "";

    @XmlElement(required = true)
    private String sortid = "";

    @XmlElement(required = true)
    private String method = "";

    @XmlElement(required = true)
    private String superfiletype = "";

    @XmlElement(required = true)
    private String logId = "";

    @XmlElement(required = true)
    private String backup = "";

    @XmlElement(required = true)
    private String backup1 = "";

    /** 当前操作人员 */
    @XmlElement(required = true)
    private String attr = "";

    /** 当前节点代办时间 */
    @XmlElement(required = true)
    private String attr1 = "";

    /** 任务来源(工作流节点id) */
    @XmlElement(required = true)
    private String attr2 = "";

    @XmlElement(required = true)
    private String superworkflow = "";

    /** 系统id */
    @XmlElement(required = true)
    private String sysId = "";

    /**
     * 构造器
     */
    public FlowReadVO() {
    }

    /**
     * Parameter order differs from field order: idint comes 23rd, after sortid, and method comes
     * 24th. Positional calls must follow this list, not the fields. Every argument is stored
     * unchecked, so passing null overwrites a default, including the "1" defaults of readflag and
     * stattag.
     */
    public FlowReadVO(String id, String title, String filetypeid,
            String filetypename, String workflowid, String workflowname,
            String recordid, String createtime, String userid, String deptid,
            String organiseid, String readtime, String readflag,
            String uniqueid, String para, String draftdept, String draftuser,
            String stattag, String handdoneurl, String docid, String formur,
            String sortid, String idint, String method, String superfiletype,
            String logId, String backup, String backup1, String attr,
            String attr1, String attr2, String superworkflow,String sysId) {
        this.id = id;
        this.title = title;
        this.filetypeid = filetypeid;
        this.filetypename = filetypename;
        this.workflowid = workflowid;
        this.workflowname = workflowname;
        this.recordid = recordid;
        this.createtime = createtime;
        this.userid = userid;
        this.deptid = deptid;
        this.organiseid = organiseid;
        this.readtime = readtime;
        this.readflag = readflag;
        this.uniqueid = uniqueid;
        this.para = para;
        this.draftdept = draftdept;
        this.draftuser = draftuser;
        this.stattag = stattag;
        this.handdoneurl = handdoneurl;
        this.docid = docid;
        // This is the one parameter whose name differs from its field.
        this.formurl = formur;
        // Assignment order here does not matter, since each line writes a distinct field.
        this.method = method;
        this.sortid = sortid;
        this.idint = idint;
        this.superfiletype = superfiletype;
        this.logId = logId;
        this.backup = backup;
        this.backup1 = backup1;
        this.attr = attr;
        this.attr1 = attr1;
        this.attr2 = attr2;
        this.superworkflow = superworkflow;
        this.sysId = sysId;
    }

    /**
     * Copies all 33 fields, including idint and sysId. Since every field is an immutable String,
     * the target shares no mutable state with vo. A null vo throws NullPointerException on the
     * first assignment. A field missing from this list would keep its default in every copy made
     * here or by fetchData.
     */
    public void copyFrom(FlowReadVO vo) {
        this.id = vo.id;
        this.title = vo.title;
        this.filetypeid = vo.filetypeid;
        this.filetypename = vo.filetypename;
        this.workflowid = vo.workflowid;
        this.workflowname = vo.workflowname;
        this.recordid = vo.recordid;
        this.createtime = vo.createtime;
        this.userid = vo.userid;
        this.deptid = vo.deptid;
        this.organiseid = vo.organiseid;
        this.readtime = vo.readtime;
        this.readflag = vo.readflag;
        this.uniqueid = vo.uniqueid;
        this.para = vo.para;
        this.draftdept = vo.draftdept;
        this.draftuser = vo.draftuser;
        this.stattag = vo.stattag;
        this.handdoneurl = vo.handdoneurl;
        this.docid = vo.docid;
        this.formurl = vo.formurl;
        this.method = vo.method;
        this.sortid = vo.sortid;
        this.idint = vo.idint;
        this.superfiletype = vo.superfiletype;
        this.logId = vo.logId;
        this.backup = vo.backup;
        this.backup1 = vo.backup1;
        this.attr = vo.attr;
        this.attr1 = vo.attr1;
        this.attr2 = vo.attr2;
        this.superworkflow = vo.superworkflow;
        this.sysId = vo.sysId;
    }

    /**
     * Builds a fresh default instance and pulls every field in with copyFrom, so changing the
     * result leaves this object untouched. The name does not begin with get, so JavaBeans
     * introspection does not treat it as a property.
     */
    public FlowReadVO fetchData() {
        FlowReadVO result = new FlowReadVO();
        result.copyFrom(this);
        return result;
    }

    /**
     * Setters here run only when code calls them. JAXB with field access assigns fields directly,
     * so any checks added to a setter are skipped when unmarshalling.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    public void setReadtime(String readtime) {
        this.readtime = readtime;
    }

    /**
     * Stores any string; nothing limits it to "1" or "0".
     */
    public void setReadflag(String readflag) {
        this.readflag = readflag;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public void setDraftdept(String draftdept) {
        this.draftdept = draftdept;
    }

    public void setDraftuser(String draftuser) {
        this.draftuser = draftuser;
    }

    public void setStattag(String stattag) {
        this.stattag = stattag;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Getters return the field as stored, which is "" rather than null unless null was set.
     */
    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getFiletypeid() {
        return this.filetypeid;
    }

    public String getFiletypename() {
        return this.filetypename;
    }

    public String getWorkflowid() {
        return this.workflowid;
    }

    public String getWorkflowname() {
        return this.workflowname;
    }

    public String getRecordid() {
        return this.recordid;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public String getUserid() {
        return this.userid;
    }

    public String getDeptid() {
        return this.deptid;
    }

    public String getOrganiseid() {
        return this.organiseid;
    }

    public String getReadtime() {
        return this.readtime;
    }

    /**
     * Returns "1" on a no-arg instance until a setter or the constructor replaces it.
     */
    public String getReadflag() {
        return this.readflag;
    }

    public String getUniqueid() {
        return this.uniqueid;
    }

    /**
     * Returned as stored; this class does not split or parse the parameter string.
     */
    public String getPara() {
        return this.para;
    }

    public String getDraftdept() {
        return this.draftdept;
    }

    public String getDraftuser() {
        return this.draftuser;
    }

    /**
     * Returns "1" on a new instance unless set otherwise.
     */
    public String getStattag() {
        return this.stattag;
    }

    public String getMethod() {
        return this.method;
    }

    /**
     * @return the handdoneurl
     */
    public String getHanddoneurl() {
        return this.handdoneurl;
    }

    /**
     * @param handdoneurl the handdoneurl to set
     */
    public void setHanddoneurl(String handdoneurl) {
        // Stored as given; nothing here validates it as a URL.
        this.handdoneurl = handdoneurl;
    }

    /**
     * @return the docid
     */
    public String getDocid() {
        return this.docid;
    }

    /**
     * @param docid the docid to set
     */
    public void setDocid(String docid) {
        this.docid = docid;
    }

    /**
     * @return the formurl
     */
    public String getFormurl() {
        return this.formurl;
    }

    /**
     * @param formurl the formurl to set
     */
    public void setFormurl(String formurl) {
        // This is the same field that the constructor fills from its formur argument.
        this.formurl = formurl;
    }

	public String getSortid() {
		return sortid;
	}

	public void setSortid(String sortid) {
		this.sortid = sortid;
	}

	/**
	 * @return the idint
	 */
	public String getIdint() {
		return idint;
	}

	/**
	 * @param idint the idint to set
	 */
	public void setIdint(String idint) {
		// Independent of id: setting one leaves the other unchanged.
		this.idint = idint;
	}

	/**
	 * @return the superfiletype
	 */
	public String getSuperfiletype() {
		return superfiletype;
	}

	/**
	 * @param superfiletype the superfiletype to set
	 */
	public void setSuperfiletype(String superfiletype) {
		this.superfiletype = superfiletype;
	}

	/**
	 * @return the logId
	 */
	public String getLogId() {
		return logId;
	}

	/**
	 * @param logId the logId to set
	 */
	public void setLogId(String logId) {
		this.logId = logId;
	}

	/**
	 * @return the backup
	 */
	public String getBackup() {
		return backup;
	}

	/**
	 * @param backup the backup to set
	 */
	public void setBackup(String backup) {
		this.backup = backup;
	}

	/**
	 * @return the backup1
	 */
	public String getBackup1() {
		return backup1;
	}

	/**
	 * @param backup1 the backup1 to set
	 */
	public void setBackup1(String backup1) {
		this.backup1 = backup1;
	}

	/**
	 * @return the attr
	 */
	public String getAttr() {
		return attr;
	}

	/**
	 * @param attr the attr to set
	 */
	public void setAttr(String attr) {
		this.attr = attr;
	}

	/**
	 * @return the attr1
	 */
	public String getAttr1() {
		return attr1;
	}

	/**
	 * @param attr1 the attr1 to set
	 */
	public void setAttr1(String attr1) {
		// Stored as text; no date parsing or format check happens here.
		this.attr1 = attr1;
	}

	/**
	 * @return the attr2
	 */
	public String getAttr2() {
		return attr2;
	}

	/**
	 * @param attr2 the attr2 to set
	 */
	public void setAttr2(String attr2) {
		this.attr2 = attr2;
	}

	/**
	 * @return the superworkflow
	 */
	public String getSuperworkflow() {
		return superworkflow;
	}

	/**
	 * @param superworkflow the superworkflow to set
	 */
	public void setSuperworkflow(String superworkflow) {
		this.superworkflow = superworkflow;
	}

	/**
	 * @return the sysId
	 */
	public String getSysId() {
		// Last of the 33 fields, and also the last constructor argument.
		return sysId;
	}

	/**
	 * @param sysId the sysId to set
	 */
	public void setSysId(String sysId) {
		this.sysId = sysId;
	}

}
