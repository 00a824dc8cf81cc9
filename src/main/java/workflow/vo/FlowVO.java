/*
 * Holds the state for one flow step: the department, user and role names, the flow instance and
 * current node names, the chosen button name, a FlowWfleveVO for the node and two raw HashMaps.
 * Every field starts non-null. The setters replace references without copying and keep a null if
 * they are passed one.
 */
package workflow.vo;

import java.io.Serializable;
import java.util.HashMap;

public class FlowVO implements Serializable {
	private static final long serialVersionUID = -1921032286709206766L;
	private String deptName = "";
	private String userName = "";
	private String roleName = "";
	private String flowName = "";//业管员流程实例名
	private String curWfName = "";//当前节点名称
	private HashMap buttonNoteMap = new HashMap();//xml存放按钮名称及节点内容的map
	private String buttonName = "";//当前选中按钮的名称
	/**
	 * Starts as a fresh, empty FlowWfleveVO, so getWfVo returns a usable object before setWfVo
	 * runs; setWfVo stores the caller's instance itself.
	 */
	private FlowWfleveVO wfVo = new FlowWfleveVO();
	private HashMap map=new HashMap();
	
	public String getCurWfName() {
		return this.curWfName;
	}
	public String getFlowName() {
		return this.flowName;
	}
	public String getRoleName() {
		return this.roleName;
	}
	public String getUserName() {
		return this.userName;
	}
	
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public void setCurWfName(String curWfName){
		this.curWfName = curWfName;
	}
	
	public void setFlowName(String flowName) {
		this.flowName = flowName;
	}
	
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public void setButtonNoteMap(HashMap buttonNoteMap){
		this.buttonNoteMap = buttonNoteMap;
	}

	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}

	public void setMap(HashMap map){
		this.map = map;
	}
	
	public String getDeptName() {
		return this.deptName;
	}

	/**
	 * Returns the stored map itself, so any entry a caller adds is seen by this object and by
	 * every other holder of that map.
	 */
	public HashMap getButtonNoteMap() {
		return this.buttonNoteMap;
	}
	public String getButtonName() {
		return this.buttonName;
	}

	public HashMap getMap() {
		return this.map;
	}

	public FlowWfleveVO getWfVo() {
		return wfVo;
	}

	public void setWfVo(FlowWfleveVO wfVo) {
		this.wfVo = wfVo;
	}
	
	
}
