/*
 * Looks up an id in the property map held by the PorpOperate singleton and returns the stored
 * String[] as a one-entry HashMap of element 0 to element 1.
 */
package workflow.common;

import java.util.HashMap;
import java.util.Map;

import workflow.cache.PorpOperate;

public class ParseXml {

	private LogHelper log = new LogHelper(ParseXml.class);

	public ParseXml() {
	}

	public HashMap<String, String> getClassMethod(String id) {
		HashMap<String, String> map = new HashMap<String, String>();

		try {

			PorpOperate op = PorpOperate.getInstance();
			Map props = op.getProp();

			String[] classMethod = (String[]) props.get(id);

			// An unknown id yields an empty map, as does any exception, such as a stored value
			// that is not a String[]; exceptions are only logged.
			if (classMethod != null) {
				map.put(classMethod[0], classMethod[1]);
			}

		} catch (Exception e) {
			log.error("", e);
		}
		return map;
	}
}
