package workflow.service;

/**
 * 组织机构服务接口（Spring bean "deptService"）
 */
public interface DeptService {

	/**
	 * 根据id字符串取用户
	 * 
	 * @param deptUserStr
	 *            部门用户id字符串 (deptId*userId,...)
	 * @return 用户信息
	 */
	public String getUser(String deptUserStr);

	/**
	 * 根据部门id 和部门条件取用户
	 */
	public String getDeptUser(String deptId, String deptCon);

	/**
	 * 根据角色id得到流程处理的部门级别
	 */
	public String getDeptlevel(String roleId);

	/**
	 * 按照部门级别取得用户信息
	 */
	public String getDeptLevelUser(String deptLevel, String roleId, String deptCon);

	/**
	 * 根据组织标识和groupCon条件取用户
	 */
	public String getGroupUser(String groupId, String groupCon);

	/**
	 * 根据部门id和用户id得到角色
	 */
	public String getRole(String deptId, String userId);

	/**
	 * 根据用户id取部门
	 */
	public String getDept(String userId);

	/**
	 * 根据用户id取他所属的组
	 */
	public String getGroup(String userId);

	/**
	 * 根据部门id取部门名
	 */
	public String getDeptName(String deptId);

	/**
	 * 根据userid取名
	 */
	public String getUserName(String userId);

	/**
	 * 根据部门id 取orgId
	 */
	public String getOrgId(String deptId);

	/**
	 * 根据部门标识，查询对应的部门编号
	 */
	public String getUnipDetpId(String deptId);
}
