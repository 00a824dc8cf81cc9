package workflow.common;

import workflow.service.DeptService;
import workflow.service.factory.DeptServiceFactory;

/**
 * <p>
 * Title: 电子工作流管理系统
 * </p>
 * <p>
 * Description: 获取部门信息工具类
 * </p>
 */
public class FlowDeptTool {

	/**
	 * 获取部门名称
	 * 
	 * @param deptId
	 *            部门id
	 * @return 部门名称
	 */
	public static String getAllDeptName(String deptId) {
		// Returns "" when the factory gives no DeptService; the factory is asked anew on every
		// call.
		DeptService deptService = DeptServiceFactory.creator();
		if (deptService != null) {
			return deptService.getDeptName(deptId);
		}
		return "";
	}

	/**
	 * 获取单位id
	 * 
	 * @param deptId
	 *            部门id
	 * @return 单位id
	 */
	public static String getOrgId(String deptId) {
		DeptService deptService = DeptServiceFactory.creator();
		if (deptService != null) {
			return deptService.getOrgId(deptId);
		}
		return "";
	}

	/**
	 * 获取部门对应机构id
	 * 
	 * @param deptId
	 *            部门id
	 * @return 机构id
	 */
	public static String getUnitDeptId(String deptId) {
		// Delegates to getUnipDetpId exactly as that method is named on DeptService.
		DeptService deptService = DeptServiceFactory.creator();
		if (deptService != null) {
			return deptService.getUnipDetpId(deptId);
		}
		return "";
	}
}
