/*
 * Callback contract for handlers that act directly on an HTTP servlet request and return a result.
 */
package workflow.ext.delegation;

import javax.servlet.http.HttpServletRequest;

public interface IApplicationHandle {

	public Object execution(HttpServletRequest request) throws Exception;

}
