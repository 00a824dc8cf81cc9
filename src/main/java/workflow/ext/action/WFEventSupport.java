/*
 * Keeps Events keyed by their type and fires them with a ParameterBean. Each type maps to at most
 * one Event, so adding another of the same type replaces the earlier one.
 */
package workflow.ext.action;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import workflow.servlet.ParameterBean;

/**
 * 事件支持类，提供事件的增加删除等动作，包括事件容器的定义
 */
public class WFEventSupport {
	
	/** eventType-Event 事件容器 */
	private Map<String, Event> events = new HashMap<String, Event>();

	public WFEventSupport() {

	}

	public WFEventSupport(Map<String, Event> events) {
		this.events = events;
	}

	/** 增加事件 */
	public Event addEvent(Event evt) {
		events.put(evt.getEventType(), evt);
		return evt;
	}
	/**删除事件**/
	public void removeEvent(String eventType){
		events.remove(eventType);
	}
	/** 触发事件 */
	public Object fireEvent(String eventType,
			ParameterBean context) throws Exception{
		// The type must have been added, because a missing Event is null here and getActions then
		// throws.
		Event evt = events.get(eventType);
		List<Action> actions = evt.getActions();
		Iterator<Action> iter = actions.iterator();
		Object value = null;
		while (iter.hasNext()) {
			Action action = iter.next();
			// Each action receives the bean serialized to JSON. Only the last action's result is
			// returned, and an exception stops the remaining actions.
			value = action.execute(JSONObject.fromObject(context).toString());
		}
		return value;
	}


}
