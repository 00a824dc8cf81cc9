/*
 * Serializable bean for one workflow event. It names the handler to run, plus the handler and
 * policy used when that handler fails. It carries the same six keys that FlowEventTool writes into
 * its JSON output.
 */
package com.workflow.vo;

import java.io.Serializable;

/**
 * 流程事件定义；excepTypeId：0忽略、1中断、2执行异常事件
 */
public class FlowEventVO implements Serializable {

	/**
	 * A fixed serial version keeps serialized events compatible while the fields stay the same.
	 */
	private static final long serialVersionUID = 2778097497237765369L;

	private String id = "";//事件ID
	private String eventName = "";//事件名称
	/**
	 * Class path of the event handler. Nothing here checks that it names a loadable class.
	 */
	private String eventPath = "";//事件类路径
	/**
	 * Held as text, so the 0, 1 and 2 codes from the class comment are strings, not numbers.
	 */
	private String excepTypeId = "";//异常类型
	private String excepEventName = "";//异常事件名称
	private String excepEventPath = "";//异常事件类路径

	public FlowEventVO() {

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getEventPath() {
		return eventPath;
	}

	public void setEventPath(String eventPath) {
		this.eventPath = eventPath;
	}

	public String getExcepTypeId() {
		return excepTypeId;
	}

	public void setExcepTypeId(String excepTypeId) {
		this.excepTypeId = excepTypeId;
	}

	public String getExcepEventName() {
		return excepEventName;
	}

	public void setExcepEventName(String excepEventName) {
		this.excepEventName = excepEventName;
	}

	public String getExcepEventPath() {
		return excepEventPath;
	}

	public void setExcepEventPath(String excepEventPath) {
		this.excepEventPath = excepEventPath;
	}
}
