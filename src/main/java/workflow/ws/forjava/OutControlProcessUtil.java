/*
 * Gives callers a JSON-string interface to the workflow engine. Each static method parses the JSON
 * into a HashMap with JsonUtil, passes it to WorkflowUtil's shared instance or to StartWorkFlow,
 * and writes the resulting ParameterBean back as JSON. createWrite differs: it returns the string
 * from submitToflow without any JSON conversion.
 */
package workflow.ws.forjava;

import java.util.HashMap;

import workflow.manage.util.JsonUtil;
import workflow.servlet.ParameterBean;
import workflow.servlet.StartWorkFlow;
import workflow.wf.forout.WorkflowUtil;

/**流程实例的调用
 * 
 *
 */
public class OutControlProcessUtil {
	
	public OutControlProcessUtil(){}

	/**
	 * 获取启动流程节点
	 * 
	 * @param paraJson
	 * @return
	 */
	public static String getStartWf(String paraJson) {
		JsonUtil jsonUtil = new JsonUtil();
		// String -> HashMap
		HashMap<String, Object> map = jsonUtil
				.jsonToMap(paraJson);
		ParameterBean bean = WorkflowUtil.getInstance().getStartWfleve(map);
		// ParameterBean -> String
		return jsonUtil.beanToJson(bean);
	}

	/**
	 * 获取下一节点操作
	 * 
	 * @param paraJson
	 * @return
	 */
	public static String getNextOp(String paraJson) {
		JsonUtil jsonUtil = new JsonUtil();
		// String -> HashMap
		HashMap<String, Object> map = jsonUtil
				.jsonToMap(paraJson);
		ParameterBean bean = WorkflowUtil.getInstance().getNextOp(map);
		// ParameterBean -> String
		return jsonUtil.beanToJson(bean);
	}

	/**
	 * 获取下一节点选人信息
	 * 
	 * @param paraJson
	 * @return
	 */
	public static String getSelectPeople(String paraJson) {
		JsonUtil jsonUtil = new JsonUtil();
		// String -> HashMap
		HashMap<String, Object> map = jsonUtil
				.jsonToMap(paraJson);
		// Uses the map-shaped user result from getWfleveUserMap, not the list form that also runs
		// DoFileterUser.
		ParameterBean bean = WorkflowUtil.getInstance()
				.getWfleveUserMap(map);
		// ParameterBean -> String
		return jsonUtil.beanToJson(bean);
	}

	/**
	 * 创建流程实例
	 * 
	 * @param paraJson
	 * @return
	 */
	public static String createWrite(String paraJson) {
		JsonUtil jsonUtil = new JsonUtil();
		// String -> HashMap
		HashMap<String, Object> map = jsonUtil
				.jsonToMap(paraJson);
		// submitToflow writes flag into this map, so any flag in the caller's JSON is replaced by
		// "flowinstance".
		return WorkflowUtil.getInstance().submitToflow(map);
	}
	
	/**
	 * 获取工作流处理数据
	 * 
	 * @param paraJson
	 * @return
	 */
	public static String toFlow(String paraJson) {
		JsonUtil jsonUtil = new JsonUtil();
		// String -> HashMap
		HashMap<String, Object> map = jsonUtil
				.jsonToMap(paraJson);
		// Goes through StartWorkFlow rather than WorkflowUtil. The bean that StartWorkFlow builds
		// from the map is returned as JSON.
		StartWorkFlow startUtil = new StartWorkFlow(map);
		ParameterBean bean = startUtil.doWorkFlowBean();
		return jsonUtil.beanToJson(bean);
	}
	


}
