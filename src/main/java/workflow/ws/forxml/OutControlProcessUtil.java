/*
 * Static JSON entry points: each parses the request string into a HashMap with JsonUtil, passes it
 * to the WorkflowUtil singleton or to a StartWorkFlow object, and converts the resulting
 * ParameterBean back to JSON. createWrite returns WorkflowUtil's string as is. Each call builds
 * its own JsonUtil, and no state is kept between calls.
 */
package workflow.ws.forxml;

import java.util.HashMap;

import workflow.manage.util.JsonUtil;
import workflow.servlet.ParameterBean;
import workflow.servlet.StartWorkFlow;
import workflow.wf.forout.WorkflowUtil;

/**
 * 提供的webservice方法
 * 
 *
 */
public class OutControlProcessUtil {

    /**
     * 开始步骤、人员查询
     */
    public static String getStartWf(String paraJson) {
        JsonUtil jsonUtil = new JsonUtil();
        HashMap<String, Object> map = jsonUtil.jsonToMap(paraJson);
        ParameterBean bean = WorkflowUtil.getInstance().getStartWfleve(map);
        return jsonUtil.beanToJson(bean);
    }

    /**
     * 获取工作流下一步状态
     */
    public static String getNextOp(String paraJson) {
        JsonUtil jsonUtil = new JsonUtil();
        HashMap<String, Object> map = jsonUtil.jsonToMap(paraJson);
        ParameterBean bean = WorkflowUtil.getInstance().getNextOp(map);
        return jsonUtil.beanToJson(bean);
    }

    /**
     * 获取下一步人员
     */
    public static String getSelectPeople(String paraJson) {
        JsonUtil jsonUtil = new JsonUtil();
        HashMap<String, Object> map = jsonUtil.jsonToMap(paraJson);
        ParameterBean bean = WorkflowUtil.getInstance().getWfleveUserMap(map);
        return jsonUtil.beanToJson(bean);
    }

    /**
     * 创建单据
     */
    public static String createWrite(String paraJson) {
        JsonUtil jsonUtil = new JsonUtil();
        HashMap<String, Object> map = jsonUtil.jsonToMap(paraJson);
        // The string from submitToflow is returned directly, with no bean-to-JSON step.
        return WorkflowUtil.getInstance().submitToflow(map);

    }
    /**
     * 提交单据
     */
	public static String toFlow(String paraJson) {
        // 格式化成MAP
        JsonUtil jsonUtil = new JsonUtil();
        // StartWorkFlow here is the workflow.servlet class, which takes the map in its constructor
        // and is run with no arguments, not the byte-array class in workflow.ws.forjava.
        HashMap<String, Object> map = jsonUtil.jsonToMap(paraJson);

        // 组装参数类
        StartWorkFlow startUtil = new StartWorkFlow(map);
        // 处理工作流
        ParameterBean bean = startUtil.doWorkFlowBean();
        return jsonUtil.beanToJson(bean);
    }

}
