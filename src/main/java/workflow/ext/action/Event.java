/*
 * Holds an event type, an optional source and an ordered list of Actions that WFEventSupport runs
 * when the event fires. The three constants name the event types. Actions keep insertion order,
 * and addAction returns its argument.
 */
package workflow.ext.action;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件对象
 */
public class Event {

	public final static String EVENTTYPE_BEFORE = "before_sign";
	public final static String EVENTTYPE_HANDLING = "handling";
	public final static String EVENTTYPE_AFTER = "after_sign";

	/** Action 容器 */
	protected List<Action> actions = new ArrayList<Action>();

	/** 事件类型 */
	public String eventType;

	/** 信号源 */
	public Object source;
	
	public Event(String eventType) {	
		this.eventType = eventType;	
	}
	
	public Event(Object source, String eventType) {
		this.source = source;
		this.eventType = eventType;
	}

	/** 添加Action到actions中 */
	public Action addAction(Action action) {
		actions.add(action);
		return action;
	}

	public Object getSource() {
		return source;
	}
	
	public String getEventType() {
		return eventType;
	}
	
	/**
	 * Returns the live list, so changes made by callers affect which actions run.
	 */
	public List<Action> getActions() {
		return actions;
	}
	
}
