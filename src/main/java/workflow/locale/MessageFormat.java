package workflow.locale;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provide method what similar to java.text.MessageFormat.
 * 
 * @see MessageFormat#format(String pattern, Object... arguments)
 * @see java.text.MessageFormat
 * */
public class MessageFormat {

	/**
	 * Formats a pattern with arguments.
	 * 
	 * @param pattern
	 *            The pattern string.
	 * @param arguments
	 *            The arguments.
	 * */
	public static String format(String pattern, Object... arguments) {
		List<String> strings = new ArrayList<String>();
		// Numbers are passed as plain strings so java.text.MessageFormat does not group them.
		// 12345 prints as "12345", not "12,345". A null prints as "null".
		for (Object object : arguments)
			if (object==null
					|| object instanceof Integer || object instanceof Long
					|| object instanceof Float || object instanceof Double)
				strings.add(String.valueOf(object));
			else
				strings.add(object.toString());
		return java.text.MessageFormat.format(pattern, strings.toArray());
	}

}
