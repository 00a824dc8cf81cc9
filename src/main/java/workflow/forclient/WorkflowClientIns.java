/*
 * Spring MVC handler that wraps the request in FlowClientData, submits it through a new
 * WorkflowClientServiceIns, and returns the resulting JSON object as text.
 */
package workflow.forclient;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

public class WorkflowClientIns {

	/**
	 * Fixed at "1", so submissions call the in-process service; "2" would post them over HTTP.
	 */
	private String serviceType="1";//1 直接调用，2 远程调用
	@RequestMapping(value = "toFlow", produces = "application/html; charset=utf-8")
	@ResponseBody
	public String toFlow(HttpServletRequest request, HttpServletResponse response) {
		
		FlowClientData flowClientData=new FlowClientData(request);//客户视角获取到的数据
		
		
		WorkflowClientServiceIns service=new WorkflowClientServiceIns();
		JSONObject  flowResJson=service.submitToFlow(flowClientData,serviceType);
		

		
		return flowResJson.toString();
	}


}
