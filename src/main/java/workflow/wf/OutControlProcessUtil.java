/*
 * Serves JSON-string callers: each method parses its argument into a HashMap with JsonUtil and
 * hands that map to a workflow service. Four methods serialize the returned ParameterBean back to
 * JSON, while createWrite returns the submission result string as is.
 */
package workflow.wf;

import java.util.HashMap;

import workflow.manage.util.JsonUtil;
import workflow.servlet.ParameterBean;
import workflow.servlet.StartWorkFlow;
import workflow.wf.forout.WorkflowUtil;

public class OutControlProcessUtil {

	/**
	 * 获取发起流程的列表
	 * 
	 * @param paraJson
	 * @return
	 */
	public static String getStartWf(String paraJson) {
		JsonUtil jsonUtil = new JsonUtil();
		HashMap<String, Object> para = jsonUtil.jsonToMap(paraJson);
		// WorkflowUtil is reached through getInstance on each call, and this class keeps no
		// reference to it.
		ParameterBean bean = WorkflowUtil.getInstance().getStartWfleve(para);
		// 转成json字符串
		return jsonUtil.beanToJson(bean);
	}

	/**
	 * 获得指定流程和指定文件按钮信息
	 * 
	 * @param paraJson
	 * @return
	 */
	public static String getNextOp(String paraJson) {
		JsonUtil jsonUtil = new JsonUtil();
		HashMap<String, Object> para = jsonUtil.jsonToMap(paraJson);
		ParameterBean bean = WorkflowUtil.getInstance().getNextOp(para);
		// 转成json字符串
		return jsonUtil.beanToJson(bean);
	}

	/**
	 * 获取节点的可选人员
	 * 
	 * @param paraJson
	 * @return
	 */
	public static String getSelectPeople(String paraJson) {
		JsonUtil jsonUtil = new JsonUtil();
		HashMap<String, Object> para = jsonUtil.jsonToMap(paraJson);
		ParameterBean bean = WorkflowUtil.getInstance().getWfleveUserMap(para);
		// 转成json字符串
		return jsonUtil.beanToJson(bean);
	}

	/**
	 * 创建一篇新的公文，修改项放入 paraJson 中
	 * 
	 * @param paraJson
	 * @return
	 */
	public static String createWrite(String paraJson) {
		JsonUtil jsonUtil = new JsonUtil();
		HashMap<String, Object> para = jsonUtil.jsonToMap(paraJson);
		// The result of submitToflow is returned directly, so its format is whatever WorkflowUtil
		// produces, not JsonUtil output.
		return WorkflowUtil.getInstance().submitToflow(para);
	}

	/**
	 * 接入其他系统点击发起的时候，调用流程系统页面
	 * 
	 * @param paraJson
	 * @return
	 */
	public static String toFlow(String paraJson) {
		JsonUtil jsonUtil = new JsonUtil();
		HashMap<String, Object> para = jsonUtil.jsonToMap(paraJson);
		// Unlike the other methods, this one builds a new StartWorkFlow around the parsed map, and
		// doWorkFlowBean produces the bean that is serialized.
		StartWorkFlow swf = new StartWorkFlow(para);
		ParameterBean bean = swf.doWorkFlowBean();
		return jsonUtil.beanToJson(bean);
	}

}
