/*
 * Escapes a value for use inside a SQL string literal and reverses that by collapsing each doubled
 * single quote back to one.
 */
package workflow.service.imp;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import workflow.service.ConvertService;

public class ConvertServiceImpl implements ConvertService{

	public String convertString(String field){
		return StringEscapeUtils.escapeSql(field);
	}
	public String reverseString(String field){
		return StringUtils.replace(field, "''", "'");
	}
}
