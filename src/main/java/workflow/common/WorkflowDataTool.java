package workflow.common;

import java.util.List;

/**
 * 
 * 功能: 归档导出导入工具类<br>
 * 
 */
public class WorkflowDataTool {

	/**
	 * 功能描述：导出档案sql脚本
	 * 
	 * @param workflowids
	 * @param url
	 */
	public static void exportWorkflowSql(List<String> workflowids, String url) {
		StringBuffer sql = new StringBuffer();
		// A null list throws NullPointerException. An empty list appends nothing.
		for (String id : workflowids) {
			sql.append(exportSingleWorkflowSql(id));
		}

	}

	/**
	 * 功能描述：导出档案至excel
	 * 
	 * @param workflowids
	 * @param url
	 */
	public static void exportWorkflowExcel(List<String> workflowids, String url) {

	}

	/**
	 * 功能描述：导入档案sql脚本
	 * 
	 * @param url
	 */
	public static void importWorkflowBySql(String url) {

	}

	/**
	 * 功能描述：导入档案excel
	 * 
	 * @param url
	 */
	public static void importWorkflowByExcel(String url) {

	}

	/**
	 * sql脚本生成单个档案的
	 * 
	 * @param id
	 */
	private static String exportSingleWorkflowSql(String id) {
		StringBuffer sql = new StringBuffer();
		return sql.toString();
	}

}
