/*
 * Holds one receipt record for an incoming document as a serializable bean of eleven string
 * fields. Each field starts as an empty string and is read or replaced only through its own getter
 * and setter pair. No method checks, converts or derives a value, so whatever a caller stores,
 * null included, comes back unchanged.
 */
package workflow.vo;

import java.io.Serializable;

/**
 * 收文来文接收信息关系表VO类
 *
 */
public class FlowReceiveDataVO implements Serializable {

	/**
	 * Fixed serialization version. Changing it makes previously serialized instances unreadable by
	 * this class.
	 */
	private static final long serialVersionUID = -8735708679324366318L;
	/**
	 * Every field defaults to an empty string rather than null, so a new instance can be read
	 * without null checks until a setter stores null.
	 */
	private String receiveId = "";
	private String receiveName = "";
	private String accInfo = "";
	private String deputyId = "";
	private String accrecordId = "";
	private String giveAccId = "";

	private String receiveDeptId = "";
	private String receiveDeptName = "";
	private String subFirstId = "";
	
	/**
	 * examineDept and deptshunxu are free-form strings. The class imposes no format or ordering on
	 * them.
	 */
	private String examineDept = "";
	private String deptshunxu = "";

	
	public String getExamineDept() {
		return examineDept;
	}

	public void setExamineDept(String examineDept) {
		this.examineDept = examineDept;
	}

	public String getDeptshunxu() {
		return deptshunxu;
	}

	public void setDeptshunxu(String deptshunxu) {
		this.deptshunxu = deptshunxu;
	}

	public String getSubFirstId() {
		return subFirstId;
	}

	public void setSubFirstId(String subFirstId) {
		this.subFirstId = subFirstId;
	}

	public String getReceiveDeptName() {
		return receiveDeptName;
	}

	public void setReceiveDeptName(String receiveDeptName) {
		this.receiveDeptName = receiveDeptName;
	}

	public String getReceiveDeptId() {
		return receiveDeptId;
	}

	public void setReceiveDeptId(String receiveDeptId) {
		this.receiveDeptId = receiveDeptId;
	}

	public String getReceiveId() {
		return receiveId;
	}

	public void setReceiveId(String receiveId) {
		this.receiveId = receiveId;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}

	public String getAccInfo() {
		return accInfo;
	}

	public void setAccInfo(String accInfo) {
		this.accInfo = accInfo;
	}

	public String getDeputyId() {
		return deputyId;
	}

	public void setDeputyId(String deputyId) {
		this.deputyId = deputyId;
	}

	public String getAccrecordId() {
		return accrecordId;
	}

	public void setAccrecordId(String accrecordId) {
		this.accrecordId = accrecordId;
	}

	public String getGiveAccId() {
		return giveAccId;
	}

	public void setGiveAccId(String giveAccId) {
		this.giveAccId = giveAccId;
	}

}
