/*
 * Copies sixteen request parameters into fields once, in the constructor. After that the class
 * offers only getters and no setters, so later changes to the request are not seen. It can also be
 * serialized without the request.
 */
package workflow.forclient;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

/**
 * 客户端提交的流程数据，取自页面请求的同名参数，未传的参数为""
 */
public class FlowClientData implements Serializable {

	private static final long serialVersionUID = -6905172345802170221L;

	private String flag = "";
	private String workitemid = "";
	private String filetypeid = "";
	private String deptid = "";
	private String userid = "";
	private String wfleveid = "";
	private String wfoperateid = "";
	/**
	 * List parameters such as these are kept as raw strings; this class neither splits nor checks
	 * them.
	 */
	private String subflowlist = "";
	private String subflowdeptlist = "";
	private String selectuserlist = "";
	private String selectdeptlist = "";
	private String title = "";
	private String recordid = "";
	private String subflag = "";
	private String idea = "";
	private String workflowid = "";

	/**
	 * Each parameter name equals its field name. For a repeated parameter, getParameter returns
	 * only the first value.
	 */
	public FlowClientData(HttpServletRequest request) {
		this.flag = getPara(request, "flag");
		this.workitemid = getPara(request, "workitemid");
		this.filetypeid = getPara(request, "filetypeid");
		this.deptid = getPara(request, "deptid");
		this.userid = getPara(request, "userid");
		this.wfleveid = getPara(request, "wfleveid");
		this.wfoperateid = getPara(request, "wfoperateid");
		this.subflowlist = getPara(request, "subflowlist");
		this.subflowdeptlist = getPara(request, "subflowdeptlist");
		this.selectuserlist = getPara(request, "selectuserlist");
		this.selectdeptlist = getPara(request, "selectdeptlist");
		this.title = getPara(request, "title");
		this.recordid = getPara(request, "recordid");
		this.subflag = getPara(request, "subflag");
		this.idea = getPara(request, "idea");
		this.workflowid = getPara(request, "workflowid");
	}

	/**
	 * A missing parameter and one sent empty both give "", and the two cases cannot be told apart
	 * afterwards.
	 */
	private static String getPara(HttpServletRequest request, String name) {
		String value = request.getParameter(name);
		return value == null ? "" : value;
	}

	public String getFlag() {
		return flag;
	}

	public String getWorkitemid() {
		return workitemid;
	}

	public String getFiletypeid() {
		return filetypeid;
	}

	public String getDeptid() {
		return deptid;
	}

	public String getUserid() {
		return userid;
	}

	public String getWfleveid() {
		return wfleveid;
	}

	public String getWfoperateid() {
		return wfoperateid;
	}

	public String getSubflowlist() {
		return subflowlist;
	}

	public String getSubflowdeptlist() {
		return subflowdeptlist;
	}

	public String getSelectuserlist() {
		return selectuserlist;
	}

	public String getSelectdeptlist() {
		return selectdeptlist;
	}

	public String getTitle() {
		return title;
	}

	public String getRecordid() {
		return recordid;
	}

	public String getSubflag() {
		return subflag;
	}

	public String getIdea() {
		return idea;
	}

	public String getWorkflowid() {
		return workflowid;
	}
}
