/*
 * Resolves a form URL: the step's form when wfleveId is non-empty and the step defines one,
 * otherwise the workflow's form.
 */
package workflow.common;

import workflow.cache.CacheAdmin;

/**
 * <p>
 * Title: 电子工作流管理系统
 * </p>
 * <p>
 * Description: 表单工具类
 * </p>
 */
public class FormTool {

	public static String getForm(String wfleveId, String workflowId) {
		String formUrl = "";
		if (!wfleveId.equals("")) {
			formUrl = CacheAdmin.getWfleve(wfleveId).getFormurl();
		}
		// Both CacheAdmin lookups are dereferenced directly, so they must return non-null objects
		// here.
		if (formUrl.equals("")) {
			formUrl = CacheAdmin.getWorkFlowVo("", workflowId).getForm();
		}
		return formUrl;
	}
}
