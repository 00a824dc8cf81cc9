/*
 * Holds one flow category as three plain strings, with getters and setters and no other logic.
 */
package workflow.vo;

import java.io.Serializable;

/**
 * 流程分类（FLOWMANAGER_FLOWTYPE）：id为ID，name为FLOWTYPE_NAME，mark为FLOWTYPE_ID
 */
public class FlowIdName implements Serializable {

	private static final long serialVersionUID = 2132119618617863593L;

	/**
	 * The id, name and mark fields all start as "", so an unset field reads as empty rather than
	 * null.
	 */
	private String id = "";//分类ID
	private String name = "";//分类名称
	private String mark = "";//分类标识

	public FlowIdName() {

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}
}
