/*
 * Declares three workitem-opening operations, each in two forms: one reads its inputs from the
 * servlet request and the other from a JSON parameter string.
 */
package workflow.spring;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface OpenWorkitemService {
	//打开写映射服务
	public String beforeOpenWrite(HttpServletRequest request,HttpServletResponse response);
	public String beforeOpenWrite(String param);
	
	//打开写后映射服务
	public String afterOpenWrite(HttpServletRequest request,HttpServletResponse response);
	public String afterOpenWrite(String param);
	
	//打开读映射服务
	public String openRead(HttpServletRequest request,HttpServletResponse response);
	public String openRead(String param);

}
