/*
 * Serializable decision record for a workflow stage: id, owning stage, name, description, display
 * switch, format, content and a value. It carries no XML mapping and no copy logic. FlowDecisionVO
 * has matching fields under lowercase names, with a deletion marker in place of value.
 */
package workflow.vo;

import java.io.Serializable;

/**
 * 类描述：决策
 */
public class FlowDecision implements Serializable{
	private static final long serialVersionUID = -8697409333076912540L;
	/**
	 * Unlike value, these seven fields have no initializer, so their getters return null until
	 * set.
	 */
	private String decisionID;//决策编号
	private String wfleveID;//决策所属阶段
	private String decisionName;//决策名称
	private String decisionDes;//决策描述
	private String isDisplay;//是否显示
	private String displayFormat;//显示格式
	private String displayContent;//显示内容
	/**
	 * The only field that starts as an empty string, so getValue is not null on a fresh object.
	 */
	private String value ="";
	
	public FlowDecision(){
		
	}

	/**
	 * GET方法：返回决策值信息
	 */
	public String getValue() {
		return value;
	}

	/**
	 * SET方法：设置决策值信息
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * GET方法：返回决策编号
	 */
	public String getDecisionID() {
		return decisionID;
	}

	/**
	 * SET方法：设置决策编号
	 */
	public void setDecisionID(String decisionID) {
		this.decisionID = decisionID;
	}
	/**
	 * GET方法：返回决策阶段信息
	 */
	public String getWfleveID() {
		return wfleveID;
	}
	/**
	 * SET方法：设置决策阶段信息
	 */
	public void setWfleveID(String wfleveID) {
		this.wfleveID = wfleveID;
	}
	
	/**
	 * GET方法：返回决策名称信息
	 */
	public String getDecisionName() {
		return decisionName;
	}

	/**
	 * SET方法：设置决策名称信息
	 */
	public void setDecisionName(String decisionName) {
		this.decisionName = decisionName;
	}

	/**
	 * GET方法：返回决策描述信息
	 */
	public String getDecisionDes() {
		return decisionDes;
	}
	/**
	 * SET方法：设置决策描述信息
	 */
	public void setDecisionDes(String decisionDes) {
		this.decisionDes = decisionDes;
	}
	/**
	 * GET方法：返回是否显示信息
	 */
	public String getIsDisplay() {
		return isDisplay;
	}
	/**
	 * SET方法：设置是否显示信息
	 */
	public void setIsDisplay(String isDisplay) {
		this.isDisplay = isDisplay;
	}
	/**
	 * GET方法：返回显示格式信息
	 */
	public String getDisplayFormat() {
		return displayFormat;
	}
	/**
	 * SET方法：设置显示格式信息
	 */
	public void setDisplayFormat(String displayFormat) {
		this.displayFormat = displayFormat;
	}
	/**
	 * GET方法：返回显示内容
	 */
	public String getDisplayContent() {
		return displayContent;
	}
	/**
	 * SET方法：设置显示内容
	 */
	public void setDisplayContent(String displayContent) {
		this.displayContent = displayContent;
	}
}
