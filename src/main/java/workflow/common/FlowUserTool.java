package workflow.common;

import workflow.service.DeptService;
import workflow.service.factory.DeptServiceFactory;

/**
 * <p>
 * Title: 电子工作流管理系统
 * </p>
 * <p>
 * Description: 获取用户信息工具类
 * </p>
 */
public class FlowUserTool {

	/**
	 * 根据用户id获取用户名称
	 * 
	 * @param userId
	 *            用户id
	 * @return 用户名称
	 */
	public static String getUserName(String userId) {
		// Returns "" when no DeptService is available, the same as an empty user name.
		DeptService deptService = DeptServiceFactory.creator();
		if (deptService != null) {
			return deptService.getUserName(userId);
		}
		return "";
	}
}
