package workflow.service.using;

import com.workflow.service.sys.FlowSysProp;

import workflow.common.LogHelper;
import workflow.locale.MessageFormat;
import workflow.service.factory.ServiceUsingFactory;

/**
 * 流程引擎与外部组织机构系统接口
 */
public class DeptServiceUsing implements workflow.service.DeptService {
	private LogHelper log = new LogHelper(DeptServiceUsing.class);
	/**
	 * Every instance is built through the one-argument constructor, which overwrites this value,
	 * so this default never survives construction. A null argument leaves sysId null.
	 */
	private String sysId = FlowSysProp.DEFAULT_SYSID;

	/**
	 * 构造函数
	 * 
	 * @param sysId
	 *            系统标识
	 */
	public DeptServiceUsing(String sysId) {
		// sysId is passed as the first argument of every invokeService call below. Together with
		// FlowSysProp.ORG_SERVICE, it selects which org service all lookups on this instance go
		// to.
		this.sysId = sysId;
	}

	/**
	 * 按照部门级别取得用户信息
	 * 
	 * @param deptLevel
	 *            部门级别
	 * @param roleId
	 *            所属角色
	 * @param deptCon
	 *            条件
	 * @return 用户信息
	 */
	public String getDeptLevelUser(String deptLevel, String roleId,
			String deptCon) {
		// Every lookup in this class has the same shape. It logs the inputs, calls the org service
		// operation by name with parallel name and value arrays, and turns a null result or any
		// exception into "".
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_0"), deptLevel, roleId,//$NON-NLS-1$
				deptCon));
		Object obj = null;
		try {
			// Names in paramName pair with the value array by position. Adding, removing or
			// reordering a parameter means changing both arrays in the same way.
			String[] paramName = { "deptLevel", "roleId", "deptCon" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// The operation is chosen by this string, not by the Java method's name. Renaming the
			// Java method leaves the remote call unchanged.
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getDeptLevelUser", new String[] { //$NON-NLS-1$
					deptLevel, roleId, deptCon }, paramName);
		} catch (Exception e) {
			// Any exception from the call is printed to standard error and not rethrown, so obj
			// stays null. The caller then gets "" exactly as for an empty answer and cannot tell
			// the two apart.
			e.printStackTrace();
		}
		// The result is never null: "" on no result or failure, otherwise the result's toString(),
		// whatever type the service returned.
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 获得部门下拥有该角色的用户.
	 * 
	 * @param deptId
	 *            部门标识
	 * @param roleId
	 *            角色标识
	 * @return 用户信息
	 */
	public String getDeptRoleUser(String deptId, String roleId) {
		// Same pattern as getDeptLevelUser with two parameters.
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_2"), deptId, roleId)); //$NON-NLS-1$
		Object obj = null;
		try {
			String[] paramName = { "deptId", "roleId" }; //$NON-NLS-1$ //$NON-NLS-2$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getDeptRoleUser", new String[] {//$NON-NLS-1$
					deptId, roleId }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门标识，进行递归查询符合条件的部门下拥有该角色的用户.
	 * 
	 * @param deptIdStr
	 *            部门标识
	 * @param roleId
	 *            角色标识
	 * @param deptCon
	 *            条件
	 * @return 用户信息
	 */
	public String getMuchDeptRoleUser(String deptIdStr, String roleId,
			String deptCon) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_4"), deptIdStr, roleId,//$NON-NLS-1$
				deptCon));
		// obj starts null so that a thrown exception falls through to the "" return below.
		Object obj = null;
		try {
			String[] paramName = { "deptIdStr", "roleId", "deptCon" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getMuchDeptRoleUser", //$NON-NLS-1$
					new String[] { deptIdStr, roleId, deptCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门标识，limit，查询相关同层无关部门
	 * 
	 * @param deptId
	 *            部门标识
	 * @param limit
	 *            层级间隔
	 * @param deptCon
	 *            筛选部门条件
	 * @return 部门信息
	 */
	public String getDirectSameDept(String deptId, String limit, String deptCon) {
		// Inputs are logged before the call, so the log shows what was asked even when the call
		// then fails.
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_6"), deptId, limit, deptCon)); //$NON-NLS-1$
		Object obj = null;
		try {
			String[] paramName = { "deptId", "limit", "deptCon" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getDirectSameDept", new String[] { //$NON-NLS-1$
					deptId, limit, deptCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门标识，查询无关部门下同角色的用户
	 * 
	 * @param deptId
	 *            部门标识
	 * @param limit
	 *            上级限制级次
	 * @param roleId
	 *            角色id
	 * @param deptCon
	 *            人员筛选条件
	 * @return 用户信息
	 */
	public String getDirectSameUser(String deptId, String limit, String roleId,
			String deptCon) {
		// Unlike getDirectSameDept, this method logs neither inputs nor result.
		Object obj = null;
		try {
			String[] paramName = { "deptId", "limit", "roldId", "deptCon" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getDirectSameUser", new String[] { //$NON-NLS-1$
					deptId, limit, roleId, deptCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门标识，递归查询下级部门
	 * 
	 * @param deptId
	 *            部门标识
	 * @param num
	 *            范围
	 * @param limit
	 *            限制级次
	 * @param deptCon
	 *            部门筛选条件
	 * @return 部门信息
	 */
	public String getDirectSubDept(String deptId, String num, String limit,
			String deptCon) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_11"), deptId, num, limit,//$NON-NLS-1$
				deptCon));
		// Same call pattern; this method also logs the result after normalising it.
		Object obj = null;
		try {
			String[] paramName = { "deptId", "num", "limit", "deptCon" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getDirectSubDept", new String[] {//$NON-NLS-1$
					deptId, num, limit, deptCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null is replaced before logging, so the info log and the return value both see "" for a
		// failed or empty lookup.
		if (obj == null)
			obj = ""; //$NON-NLS-1$
		log.info(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_15"), obj.toString())); //$NON-NLS-1$
		return obj.toString();
	}

	/**
	 * 根据部门标识，查询下级同范围部门下的用户
	 * 
	 * @param deptId
	 *            部门标识
	 * @param num
	 *            深度范围
	 * @param limit
	 *            限制范围深度
	 * @param roleId
	 *            角色id
	 * @param deptCon
	 *            部门筛选条件
	 * @return 用户信息
	 */
	public String getDirectSubUser(String deptId, String num, String limit,
			String roleId, String deptCon) {
		// No debug log of inputs here. num, limit and roleId are forwarded unparsed as strings, so
		// the service alone decides how to read them.
		Object obj = null;
		try {
			String[] paramName = { "deptId", "num", "limit", "roldId", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"deptCon" }; //$NON-NLS-1$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getDirectSubUser", new String[] { //$NON-NLS-1$
					deptId, num, limit, roleId, deptCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门标识，递归查询上级部门
	 * 
	 * @param deptId
	 *            部门标识
	 * @param num
	 *            范围
	 * @param limit
	 *            限制级次
	 * @param deptCon
	 *            部门筛选条件
	 * @return 部门信息
	 */
	public String getDirectSuperDept(String deptId, String num, String limit,
			String deptCon) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_16"), deptId, num, limit,//$NON-NLS-1$
				deptCon));
		Object obj = null;
		try {
			String[] paramName = { "deptId", "num", "limit", "deptCon" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getDirectSuperDept", new String[] {//$NON-NLS-1$
					deptId, num, limit, deptCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This logs before the null check, so a failed or empty call is logged with a null
		// argument, while the method still returns "".
		log.info(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_20"), obj));//$NON-NLS-1$
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门标识，查询上级部门下的用户
	 * 
	 * @param deptId
	 *            部门标识
	 * @param num
	 *            范围
	 * @param limit
	 *            上级限制级次
	 * @param roleId
	 *            角色id
	 * @param deptCon
	 *            部门筛选条件
	 * @return 用户信息
	 */
	public String getDirectSuperUser(String deptId, String num, String limit,
			String roleId, String deptCon) {
		// Five parameters. Their order in paramName must match the value array sent alongside.
		Object obj = null;
		try {
			String[] paramName = { "deptId", "num", "limit", "roleId", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"deptCon" }; //$NON-NLS-1$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getDirectSuperUser", new String[] { //$NON-NLS-1$
					deptId, num, limit, roleId, deptCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据角色标识，查询该角色下用户
	 * 
	 * @param roleId
	 *            角色标识
	 * @return 用户信息
	 */
	public String getRoleUser(String roleId) {
		// Single-parameter lookup: one name and one value.
		log
				.debug(MessageFormat.format(Messages
						.getString("DefaultDeptServiceImp_21"), roleId));//$NON-NLS-1$
		Object obj = null;
		try {
			String[] paramName = { "roleId" }; //$NON-NLS-1$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getRoleUser", //$NON-NLS-1$
					new String[] { roleId }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门标识，查询某级同范围部门
	 * 
	 * @param deptId
	 *            部门标识
	 * @param limit
	 *            上级限制级次
	 * @param deptCon
	 *            部门筛选条件条件
	 * @return 部门信息
	 */
	public String getSpanSameDept(String deptId, String limit, String deptCon) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_23"), deptId, limit, deptCon)); //$NON-NLS-1$
		Object obj = null;
		try {
			String[] paramName = { "deptId", "limit", "deptCon" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getSpanSameDept", new String[] { //$NON-NLS-1$
					deptId, limit, deptCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The result is logged before the null check, so the info log can show null while the
		// caller receives "".
		log.info(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_27"), obj)); //$NON-NLS-1$
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门标识，跨范围递归下级部门
	 * 
	 * @param deptId
	 *            部门标识
	 * @param num
	 *            范围
	 * @param limit
	 *            限制级次
	 * @param deptCon
	 *            部门筛选条件
	 * @return 部门信息
	 */
	public String getSpanSubDept(String deptId, String num, String limit,
			String deptCon) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_28"), deptId, num, limit,//$NON-NLS-1$
				deptCon));
		Object obj = null;
		try {
			String[] paramName = { "deptId", "num", "limit", "deptCon" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getSpanSubDept", new String[] { //$NON-NLS-1$
					deptId, num, limit, deptCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Same ordering as getSpanSameDept: log first, then map null to "".
		log.info(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_32"), obj));//$NON-NLS-1$
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门标识，跨范围递归上级部门
	 * 
	 * @param deptId
	 *            部门标识
	 * @param num
	 *            范围
	 * @param limit
	 *            限制级次
	 * @param deptCon
	 *            部门筛选条件
	 * @return 部门信息
	 */
	public String getSpanSuperDept(String deptId, String num, String limit,
			String deptCon) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_33"), deptId, num, limit,//$NON-NLS-1$
				deptCon));
		Object obj = null;
		try {
			String[] paramName = { "deptId", "num", "limit", "deptCon" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getSpanSuperDept", new String[] { //$NON-NLS-1$
					deptId, num, limit, deptCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The log precedes null handling, so failures appear in the info log as a null result.
		log.info(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_37"), obj));//$NON-NLS-1$
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门标识，跨范围内查询同层部门下的用户
	 * 
	 * @param deptId
	 *            部门标识
	 * @param limit
	 *            上级限制级次
	 * @param roleId
	 *            角色id
	 * @param deptCon
	 *            部门筛选条件
	 * @return 用户信息
	 */
	public String getSpanSameUser(String deptId, String limit, String roleId,
			String deptCon) {
		// No input or result logging in this method; only exceptions reach standard error.
		Object obj = null;
		try {
			String[] paramName = { "deptId", "limit", "roleId", "deptCon" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getSpanSameUser", new String[] { //$NON-NLS-1$
					deptId, limit, roleId, deptCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 范围内跨范围递归查询部门下的用户
	 * 
	 * @param deptId
	 *            部门标识
	 * @param num
	 *            深度范围
	 * @param limit
	 *            限制范围深度
	 * @param roleId
	 *            角色id
	 * @param deptCon
	 *            部门筛选条件
	 * @return 用户信息
	 */
	public String getSpanSubUser(String deptId, String num, String limit,
			String roleId, String deptCon) {
		// All five values are forwarded as strings without checks. An empty or null num or limit
		// reaches the service unchanged.
		Object obj = null;
		try {
			String[] paramName = { "deptId", "num", "limit", "roleId", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"deptCon" }; //$NON-NLS-1$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getSpanSubUser", new String[] { //$NON-NLS-1$
					deptId, num, limit, roleId, deptCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 范围内跨范围递归查询上级部门下的用户
	 * 
	 * @param deptId
	 *            部门标识
	 * @param num
	 *            深度范围
	 * @param limit
	 *            限制范围深度
	 * @param roleId
	 *            角色id
	 * @param deptCon
	 *            部门筛选条件
	 * @return 用户信息
	 */
	public String getSpanSuperUser(String deptId, String num, String limit,
			String roleId, String deptCon) {
		// Same five-parameter shape as getSpanSubUser, sent to the "getSpanSuperUser" operation.
		Object obj = null;
		try {
			String[] paramName = { "deptId", "num", "limit", "roleId", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					"deptCon" }; //$NON-NLS-1$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getSpanSuperUser", new String[] { //$NON-NLS-1$
					deptId, num, limit, roleId, deptCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门id，取下级部门
	 * 
	 * @param deptId
	 *            部门标识
	 * @return 部门信息
	 */
	public String getSubdept(String deptId) {
		log
				.debug(MessageFormat.format(Messages
						.getString("DefaultDeptServiceImp_38"), deptId));//$NON-NLS-1$
		Object obj = null;
		try {
			String[] paramName = { "deptId" }; //$NON-NLS-1$
			obj = ServiceUsingFactory
					.invokeService(sysId, FlowSysProp.ORG_SERVICE,
							"getSubdept", new String[] { deptId }, paramName); //$NON-NLS-1$
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The result is logged before it is mapped to "".
		log.info(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_40"), obj)); //$NON-NLS-1$
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();

	}

	/**
	 * 根据部门id，取上级部门
	 * 
	 * @param deptId
	 *            部门标识
	 * @return 部门信息
	 */
	public String getSuperdept(String deptId) {
		log
				.debug(MessageFormat.format(Messages
						.getString("DefaultDeptServiceImp_41"), deptId));//$NON-NLS-1$
		Object obj = null;
		try {
			String[] paramName = { "deptId" }; //$NON-NLS-1$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getSuperdept", //$NON-NLS-1$
					new String[] { deptId }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The result is logged before null handling, as in getSubdept.
		log.info(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_43"), obj)); //$NON-NLS-1$
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据id字符串取用户
	 * 
	 * @param deptUserStr
	 *            部门用户id字符串
	 * @return 用户信息
	 */
	public String getUser(String deptUserStr) {
		log.debug(MessageFormat.format("", deptUserStr));//$NON-NLS-1$
		Object obj = null;
		try {
			// The service receives this value under the name "deptUserIdStr", not the Java
			// parameter name.
			String[] paramName = { "deptUserIdStr" }; //$NON-NLS-1$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getUser", new String[] { //$NON-NLS-1$
					deptUserStr }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门id和userId取用户
	 * 
	 * @param deptId
	 *            部门id
	 * @param userId
	 *            用户id
	 * @return 用户信息
	 */
	public String getUser(String deptId, String userId) {
		// Both getUser overloads invoke the operation "getUser". Only the number and names of the
		// parameters sent differ between the two calls.
		Object obj = null;
		try {
			String[] paramName = { "deptId", "userId" }; //$NON-NLS-1$ //$NON-NLS-2$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getUser", new String[] { deptId, //$NON-NLS-1$
					userId }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门id取部门名
	 * 
	 * @param deptId
	 *            部门id
	 * @return 部门名
	 */
	public String getDeptName(String deptId) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_46"), deptId));//$NON-NLS-1$
		// Both the input and the result are logged at debug level.
		Object obj = null;
		try {
			String[] paramName = { "deptId" }; //$NON-NLS-1$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getDeptName", new String[] { //$NON-NLS-1$
					deptId }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_48"), obj));//$NON-NLS-1$
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据userid取名
	 * 
	 * @param userId
	 *            用户
	 * @return usrName
	 */
	public String getUserName(String userId) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_49"), userId));//$NON-NLS-1$
		// As in getDeptName, the name is returned as the result's toString(), or "" on null or
		// failure.
		Object obj = null;
		try {
			String[] paramName = { "userId" }; //$NON-NLS-1$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getUserName", new String[] { //$NON-NLS-1$
					userId }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_51"), obj));//$NON-NLS-1$
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	public String getUser() {
		return null;
	}

	/**
	 * 根据角色id得到流程处理的部门类型
	 * 
	 * @param roleId
	 *            部门职位id
	 * @return 部门类型
	 */
	public String getDeptlevel(String roleId) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_52"), roleId));//$NON-NLS-1$
		// The role id is sent under the name "roleId". The result is whatever string form the
		// service's answer has.
		Object obj = null;
		try {
			String[] paramName = { "roleId" }; //$NON-NLS-1$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getDeptlevel", new String[] { //$NON-NLS-1$
					roleId }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_54"), obj));//$NON-NLS-1$
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门id和用户id得到角色
	 * 
	 * @param deptId
	 *            部门id
	 * @param userId
	 *            用户id
	 * @return 角色信息
	 */
	public String getRole(String deptId, String userId) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_62"), deptId, userId));//$NON-NLS-1$
		// Two parameters, deptId then userId, in that order in both arrays.
		Object obj = null;
		try {
			String[] paramName = { "deptId", "userId" }; //$NON-NLS-1$ //$NON-NLS-2$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getRole", new String[] { deptId, //$NON-NLS-1$
					userId }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_64"), obj));//$NON-NLS-1$
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据用户id取部门
	 * 
	 * @param userId
	 *            用户标识
	 * @return 部门信息
	 */
	public String getDept(String userId) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_65"), userId));//$NON-NLS-1$
		// This one-argument getDept and the two-argument getDept both invoke the operation
		// "getDept". They differ only in the parameters sent.
		Object obj = null;
		try {
			String[] paramName = { "userId" }; //$NON-NLS-1$ //$HTML-FORTIFY-OFF$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getDept", new String[] { //$NON-NLS-1$
					userId }, paramName); //$HTML-FORTIFY-OFF$
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_67"), obj));//$NON-NLS-1$
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * getGroup 根据用户id取他属于那个组织结构
	 * 
	 * @param userId
	 *            用户标识
	 * @return 组织信息
	 */
	public String getGroup(String userId) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_68"), userId));//$NON-NLS-1$
		// Result logging happens before null handling, at debug level.
		Object obj = null;
		try {
			String[] paramName = { "userId" }; //$NON-NLS-1$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getGroup", new String[] { //$NON-NLS-1$
					userId }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_70"), obj));//$NON-NLS-1$
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门id 和部门条件取用户
	 * 
	 * @param deptId
	 *            部门标识
	 * @param deptCon
	 *            部门筛选条件
	 * @return 用户信息
	 */
	public String getDeptUser(String deptId, String deptCon) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_71"), deptId, deptCon));//$NON-NLS-1$
		// The result is not logged here. A failure is visible only through the printed stack
		// trace.
		Object obj = null;
		try {
			String[] paramName = { "deptId", "deptCon" }; //$NON-NLS-1$ //$NON-NLS-2$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getDeptUser", new String[] { //$NON-NLS-1$
					deptId, deptCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据组织标识和groupCon条件取用户
	 * 
	 * @param groupId
	 *            组织标识
	 * @param groupCon
	 *            组织筛选条件
	 * @return 用户信息
	 */
	public String getGroupUser(String groupId, String groupCon) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_73"), groupId, groupCon));
		// As in getDeptUser, only the inputs are logged, not the result.
		Object obj = null;
		try {
			String[] paramName = { "groupId", "groupCon" }; //$NON-NLS-1$ //$NON-NLS-2$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getGroupUser", new String[] { //$NON-NLS-1$
					groupId, groupCon }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门id 取orgId
	 * 
	 * @param deptId
	 *            部门id
	 * @return orgid
	 */
	public String getOrgId(String deptId) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_76"), deptId));//$NON-NLS-1$
		// The result is logged at debug level before it is mapped to "".
		Object obj = null;
		try {
			String[] paramName = { "deptId" }; //$NON-NLS-1$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getOrgId", new String[] { //$NON-NLS-1$
					deptId }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_77"), obj));//$NON-NLS-1$
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}

	/**
	 * 根据部门列表检索部门
	 * 
	 * @param deptIdStr
	 *            部门列表
	 * @param order
	 *            排序
	 * @return 部门信息
	 */
	public String getDept(String deptIdStr, String order) {
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_78"), deptIdStr, order));
		// Shares the operation name "getDept" with getDept(String userId). The service receives
		// "deptIdStr" and "order" here instead of "userId".
		Object obj = null;
		try {
			String[] paramName = { "deptIdStr", "order" }; //$NON-NLS-1$ //$NON-NLS-2$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getDept", new String[] { //$NON-NLS-1$
					deptIdStr, order }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}
	
	/**
	 * 根据部门标识，查询对应的部门编号
	 * 
	 * @param deptId
	 *            部门标识
	 * @return 编号
	 */
	public String getUnipDetpId(String deptId) {
		// No input log in this method; only the result is logged.
		Object obj = null;
		try {
			String[] paramName = { "deptId" }; //$NON-NLS-1$
			obj = ServiceUsingFactory.invokeService(sysId,
					FlowSysProp.ORG_SERVICE, "getUnipDetpId", //$NON-NLS-1$
					new String[] { deptId }, paramName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Uses the same message key as getOrgId's result log, so both results are formatted with
		// the same message.
		log.debug(MessageFormat.format(Messages
				.getString("DefaultDeptServiceImp_77"), obj));//$NON-NLS-1$
		if (obj == null)
			return ""; //$NON-NLS-1$
		else
			return obj.toString();
	}
}
