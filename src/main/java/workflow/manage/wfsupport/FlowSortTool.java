/*
 * Builds the lists of workflows a user may start or manage, read from the workflow tables and
 * optionally grouped by flow category. getCanStartWorkflowStr matches the FLOW_WFLEVE start rules
 * against the user's roles, departments, groups or own ID through DeptService, and joins the
 * allowed flow IDs into a quoted list. getCanStartWorkflowNoSort loads those flows with their file
 * type and, unless all versions are asked for, keeps only the highest version per WORKFLOW_EXPAND.
 * getCanStartWorkflow and getCanStartWorkflowMap then bucket that list by FLOWMANAGER_FLOWTYPE
 * category, with an extra "0"/"其它" bucket for flows whose SORTID is empty. getWorkFlow separately
 * finds the flows a user manages from flow_userpurviewrelation.
 */
package workflow.manage.wfsupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWorkflowOP;
import workflow.locale.MessageFormat;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.service.DeptService;
import workflow.service.factory.DeptServiceFactory;
import workflow.vo.FlowIdName;
import workflow.vo.FlowTypeFlowVOE;
import workflow.vo.FlowWorkflowVO;
import workflow.wf.ForOutUse;

/**
 * 流程分类工具类
 */
public class FlowSortTool {

	/**
	 * Log lines from this class are tagged with ForOutUse's class, not FlowSortTool.
	 */
	private static LogHelper log = new LogHelper(ForOutUse.class);

	/**
	 * 返回用户有权启动的流程列表(未按分类整理)
	 */
	public static Vector<FlowWorkflowVO> getCanStartWorkflowNoSort(String sysId,
			String mark, String deptId, String userId, boolean isAllVersion) {
		// Returned as-is when the user can start nothing, and also after an exception, in which
		// case it keeps whatever flows were added before the failure.
		Vector<FlowWorkflowVO> vec = new Vector<FlowWorkflowVO>();
		DBTool dbTool = DBFactory.getDBTool();

		CachedRowSet rsSel = null;	
		try {
			String workflowStr = getCanStartWorkflowStr(sysId, mark, deptId,
					userId);
			// An empty ID list means no start rule matched, so the query is skipped and an empty
			// vector is returned.
			if (!workflowStr.equals("")) {

				FlowWorkflowVO workflowVo;

				String workflwExpand;
				
				Map<String, String> map = new HashMap<String, String>();
				// The date is compared as text inside the SQL, so only flows whose STARTUPTIME
				// sorts at or before it are loaded.
				String curDate = JDateToolkit.getNowDate2();

				CachedRowSet crs = null;
				StringBuffer strSql = new StringBuffer();

				strSql
						.append("select f.FILETYPEID,f.FILETYPENAME,r.*");
				strSql
						.append(" from FLOW_FILETYPE f,FLOW_FLOWTYPE w,FLOW_WORKFLOW r");
				// workflowStr already has inner quotes, so IDs A and B become "r.WORKFLOWID
				// in('A','B')".
				strSql.append(" where r.WORKFLOWID in('");
				strSql.append(workflowStr);
				strSql
						.append("') and r.WORKFLOW_EXPAND=w.WORKFLOWID and w.FILETYPEID=f.FILETYPEID");
				strSql.append(" and  r.STARTUPTIME<='");
				strSql.append(curDate);
				strSql.append("'");

				log.debug(MessageFormat.format("查询有权启动的流程:{0}", strSql));
				System.out.println(strSql);
				crs = dbTool.querySql(WBaseSymbol.dbSource, strSql.toString());
				while (crs != null && crs.next()) {
					workflowVo = new FlowWorkflowVO();

					workflowVo.setFileTypeId(JUtilities.getString(crs,
							"FILETYPEID"));
					workflowVo.setFileTypeName(JUtilities.getString(crs,
							"FILETYPENAME"));

					workflowVo.setWorkflowid(JUtilities.getString(crs,
							"WORKFLOWID"));
					workflowVo.setWorkflowname(JUtilities.getString(crs,
							"WORKFLOWNAME"));
					workflowVo.setForm(JUtilities.getString(crs, "FORM"));
					workflowVo.setAdmin(JUtilities.getString(crs, "FLOW_ADMIN"));
					workflowVo
							.setCreatetime(JUtilities.getString(crs, "CREATETIME"));
					workflowVo.setDescription(JUtilities.getString(crs,
							"DESCRIPTION"));
					workflowVo.setHanddoneurl(JUtilities.getString(crs,
							"HANDDONEURL"));
					workflowVo.setWaitdourl(JUtilities.getString(crs,
							"WAITDOURL"));
					workflowVo.setIsmodified(JUtilities.getString(crs,
							"ISMODIFIED"));
					workflowVo.setIsnotify(JUtilities.getString(crs, "ISNOTIFY"));
					workflowVo.setLimited(JUtilities.getString(crs, "LIMITED"));
					workflowVo.setOwners(JUtilities.getString(crs, "OWNERS"));
					workflowVo.setNotifytype(JUtilities.getString(crs,
							"NOTIFYTYPE"));
					workflowVo.setSortid(JUtilities.getString(crs, "SORTID"));
					workflowVo.setStartuptime(JUtilities.getString(crs,
							"STARTUPTIME"));
					workflowVo.setVeision(JUtilities.getString(crs,
							"VEISION"));
                    workflowVo.setWaitdocombine(JUtilities.getString(crs, "WAITDOCOMBINE"));
					// WORKFLOW_EXPAND ties the versions of one flow together and is also the join
					// key to FLOW_FLOWTYPE.
					workflwExpand=JUtilities.getString(crs,"WORKFLOW_EXPAND");
					workflowVo.setWorkflowExpand(workflwExpand);
					// Example with rows for one expand arriving as versions 1, 3, 2: version 1 is
					// added, 3 > 1 replaces it, and 2 is not > 3 so it is skipped. A non-numeric
					// VEISION makes parseInt throw; the outer catch ends the loop and the flows
					// gathered so far are returned.
					if (!isAllVersion) {
						// 装入相同的流程只装入一个
						if (map.containsKey(workflwExpand)) {
							// 只有新的流程版本大于map中版本时，才将其放入到map中
							if (Integer.parseInt(workflowVo.getVeision()) > 
							Integer.parseInt(map.get(workflwExpand))) {
								map.put(workflwExpand, workflowVo.getVeision());
								vec = removeLowVersion(vec, workflwExpand);
								vec.add(workflowVo);
							}
						} else {
							map.put(workflwExpand, workflowVo.getVeision());
							vec.add(workflowVo);
						}
					} else {
						vec.add(workflowVo);
					}
				}
				if (crs != null) {
					crs.close();
				}
			}
			if (rsSel != null) {
				rsSel.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vec;
	}

	/**
	 * Returns the allowed flow IDs joined by "','" without outer quotes, or "" when none match or
	 * the query fails early.
	 */
	private static String getCanStartWorkflowStr(String sysId, String mark,
			String deptId, String userId) {
		// 装入用户有权启动的流程ID
		String sql = new StringBuilder("select WF.WORKFLOWID,WF.ROLEID,WF.DEPT_LEVEL from FLOW_WFLEVE")
				.append(" wf,FLOW_WORKFLOW w where WF.IS_START='1' and WF.WORKFLOWID=w.WORKFLOWID")
				.append(" and w.SYS_ID='").append(escapeSql(sysId)).append("'").toString();
		// A mark limits the rules to flows of that SORTID.
		if (mark != null && !mark.equals("")) {
			sql += " and w.SORTID='" + escapeSql(mark) + "'";
		}
		log.debug(MessageFormat.format("sql:{0}", sql));
		DBTool dbTool = DBFactory.getDBTool();

		CachedRowSet rsSel = null;

		StringBuffer workflowStr = new StringBuffer();
		log.debug("workflowStr:" + workflowStr);
		System.out.println("workflow:" + workflowStr);

		try {
			DeptService deptService = DeptServiceFactory.creator();
			rsSel = dbTool.querySql(WBaseSymbol.dbSource, sql);
			while (rsSel != null && rsSel.next()) {
				String workflowId = rsSel.getString("WORKFLOWID");
				String StartRoleId = JUtilities.getString(rsSel, "ROLEID");
				// DEPT_LEVEL picks what is compared against ROLEID: 0 grants everyone, 1 the
				// user's roles in the department, 2 the user's departments, 4 the user's groups, 3
				// the user ID itself. Any other value leaves heldIds empty, so the flow is not
				// added.
				String typeId = JUtilities.getString(rsSel, "DEPT_LEVEL")
						.trim();
				if (workflowId == null || workflowId.equals("")) {
					// 跳过空的流程ID
				} else if (typeId.equals("0")) {
					addFlowId(workflowStr, workflowId);
				} else {
					// Without a user ID only level-0 rules can grant a flow.
					if (userId != null && !"".equals(userId)) {
						String heldIds = "";
						if (typeId.equals("1")) {
							// The looked-up department is stored back into deptId, so later
							// level-1 rows reuse it instead of asking DeptService again.
							if (deptId == null || deptId.equals("")) {
								deptId = deptService.getDept(userId);
							}
							heldIds = deptService.getRole(deptId, userId);
						} else if (typeId.equals("2")) {
							heldIds = deptService.getDept(userId);
						} else if (typeId.equals("4")) {
							heldIds = deptService.getGroup(userId);
						} else if (typeId.equals("3")) {
							heldIds = userId;
						}
						if (!"".equals(heldIds)) {
							String separator = ",";
							// If "|$|" appears, it is the separator; otherwise commas are used, so
							// "r1|$|r2" splits into r1 and r2.
							if (heldIds.indexOf("|$|") != -1) {
								separator = "|$|";
							}
							String[] roleIdArr = JStringToolkit.splitString(
									heldIds, separator);
							if (roleIdArr != null) {
								// Example: ROLEID "r1,r2" with held ids {r3, r2}; ",r1,r2," lacks
								// ",r3," but contains ",r2,", so the flow is added on the second
								// pass.
								for (int i = 0; i < roleIdArr.length; i++) {
									// A value counts as held when it is one of the comma-separated
									// ids in ROLEID. The first hit adds the flow and stops the scan.
									if (("," + StartRoleId + ",").indexOf("," + roleIdArr[i] + ",") == -1) {
										continue;
									} else {
										addFlowId(workflowStr, workflowId);
										break;
									}
								}
							}
						}
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return workflowStr.toString();
	}

	/**
	 * Joins the flow id to the list with "','", unless it is already one of the ids joined so far.
	 */
	private static void addFlowId(StringBuffer workflowStr, String workflowId) {
		if (workflowStr.length() == 0) {
			workflowStr.append(workflowId);
		} else if (("','" + workflowStr + "','").indexOf("','" + workflowId + "','") == -1) {
			workflowStr.append("','");
			workflowStr.append(workflowId);
		}
	}

	/**
	 * Returns one entry per category in getFlowSort order, empty ones included, with "其它" last. A
	 * flow lands in the category whose ID equals its SORTID, and in "0" when its SORTID is empty;
	 * a SORTID matching no loaded category puts the flow in no entry. flag is passed on as
	 * isAllVersion.
	 */
	public static Vector<FlowTypeFlowVOE> getCanStartWorkflow(String sysId,
			String mark, String deptId, String userId, boolean flag) {
		Vector<FlowTypeFlowVOE> v = new Vector<FlowTypeFlowVOE>();
		Vector<FlowWorkflowVO> vec = getCanStartWorkflowNoSort(sysId, mark,
				deptId, userId, flag);
		if (vec != null) {
			List<FlowIdName> sortList = getFlowSort(sysId, mark);
			// getFlowSort yields an empty list only when its query throws, and then no categories
			// are returned.
			if (sortList != null && sortList.size() > 0) {
				for (int j = 0; j < sortList.size(); j++) {
					FlowIdName en = sortList.get(j);
					String id = en.getId();
					FlowTypeFlowVOE voe = new FlowTypeFlowVOE();
					voe.setId(id);
					voe.setName(en.getName());
					voe.setMark(en.getMark());
					Vector<FlowWorkflowVO> sortVec = new Vector<FlowWorkflowVO>();
					for (int i = 0; i < vec.size(); i++) {
						FlowWorkflowVO vo = vec.elementAt(i);
						if (id.equals("0") && vo.getSortid().equals("")) {
							sortVec.add(vo);
						} else if (id.equals(vo.getSortid())) {
							sortVec.add(vo);
						}
					}
					voe.setFlowList(sortVec);
					v.add(voe);
				}
				return v;
			}
		}
		return v;
	}

	/**
	 * Same bucketing as getCanStartWorkflow, but keyed by category name with unspecified HashMap
	 * order. All categories of the system are loaded even when mark narrows the flows, so the
	 * others map to empty vectors.
	 */
	public static HashMap<String, Vector<FlowWorkflowVO>> getCanStartWorkflowMap(String sysId,
			String mark, String deptId, String userId, boolean flag) {
		HashMap<String, Vector<FlowWorkflowVO>> map = new HashMap<String, Vector<FlowWorkflowVO>>();
		Vector<FlowWorkflowVO> vec = getCanStartWorkflowNoSort(sysId, mark, deptId, userId, flag);
		if (vec != null) {
			HashMap<String, String> sortMap = new HashMap<String, String>();
			DBTool dbTool = DBFactory.getDBTool();
			String strSql = new StringBuilder("select ID,FLOWTYPE_NAME from FLOWMANAGER_FLOWTYPE ")
					.append(" where SYS_ID='").append(escapeSql(sysId)).append("'").toString();
			CachedRowSet crs = null;
			try {
				crs = dbTool.querySql(WBaseSymbol.dbSource, strSql);
				while (crs != null && crs.next()) {
					String name = JUtilities.getString(crs, "FLOWTYPE_NAME");
					String id = JUtilities.getString(crs, "ID");
					sortMap.put(id, name);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Put after the query, so it replaces the name of any loaded category whose ID is "0".
			sortMap.put("0", "其它");
			if (sortMap.size() > 0) {
				Iterator it = sortMap.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, String> en = (Map.Entry<String, String>) it.next();
					String id = en.getKey();
					String name = en.getValue();
					Vector<FlowWorkflowVO> sortVec = new Vector<FlowWorkflowVO>();
					for (int i = 0; i < vec.size(); i++) {
						FlowWorkflowVO vo = vec.elementAt(i);
						if (id.equals("0") && vo.getSortid().equals("")) {
							sortVec.add(vo);
						} else if (id.equals(vo.getSortid())) {
							sortVec.add(vo);
						}
					}
					// Two categories with the same name share one key, and the one iterated later
					// replaces the earlier list.
					map.put(name, sortVec);
				}
				return map;
			}
		}
		return map;
	}

	/**
	 * Removes entries of the given WORKFLOW_EXPAND from the same vector and returns it. It is
	 * called only when isAllVersion is false, where the version map keeps at most one flow per
	 * expand in vec, so at most one entry is removed.
	 */
	private static Vector<FlowWorkflowVO> removeLowVersion(Vector<FlowWorkflowVO> vec, String worklfowExpand) {
		if (vec != null) {
			for (int i = 0; i < vec.size(); i++) {
				FlowWorkflowVO vo = vec.elementAt(i);
				if (vo.getWorkflowExpand().equals(worklfowExpand)) {
					vec.remove(i);
				}
			}
			return vec;
		}
		return vec;
	}

	private static List<FlowIdName> getFlowSort(String sysId, String mark) {
		List<FlowIdName> flowIdNames = new ArrayList<FlowIdName>();
		DBTool dbTool = DBFactory.getDBTool();
		String strSql = new StringBuilder("select ID,FLOWTYPE_NAME,FLOWTYPE_ID from ")
				.append("FLOWMANAGER_FLOWTYPE where SYS_ID='").append(escapeSql(sysId)).append("'").toString()	;
		CachedRowSet crs = null;
		// With a mark (the category ID, as FLOW_WORKFLOW.SORTID), only that category is returned, plus the "其它" entry.
		if (mark != null && !mark.equals("")) {
			strSql = strSql + " and ID='" + escapeSql(mark) + "'";
		}
		try {
			crs = dbTool.querySql(WBaseSymbol.dbSource, strSql);
			while (crs != null && crs.next()) {
				FlowIdName sort = new FlowIdName();
				sort.setId(JUtilities.getString(crs, "ID"));
				sort.setName(JUtilities.getString(crs, "FLOWTYPE_NAME"));
				sort.setMark(JUtilities.getString(crs, "FLOWTYPE_ID"));
				flowIdNames.add(sort);
			}
			// Added after the rows so "其它" is always last; if the query throws, this entry is not
			// added.
			FlowIdName other = new FlowIdName();
			other.setId("0");
			other.setName("其它");
			other.setMark("");
			flowIdNames.add(other);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flowIdNames;
	}

	/**
	 * PURID on each permission row gives its reach: 1 means all flows, 2 a category whose ID is in
	 * TARGETID, 3 a single flow ID. A blank ownerId returns an empty list without querying.
	 */
	public static List<FlowWorkflowVO> getWorkFlow(String ownerId, String orgId){
		log.info(MessageFormat.format("根据用户查询工作流,参数用户ID:{0}", ownerId));
		DBTool dbTool = DBFactory.getDBTool();
		List<FlowWorkflowVO> workflows = new ArrayList<FlowWorkflowVO>();
		if (ownerId != null && !ownerId.trim().equals("")) {
			try {
				String authSQL = new StringBuilder("select t.* from flow_userpurviewrelation t where t.userid='")
						.append(escapeSql(ownerId)).append("'").toString();
				log.info(MessageFormat.format("查询用户的权限:{0}", authSQL));
				CachedRowSet rs = dbTool.querySql(WBaseSymbol.dbSource, authSQL);
				String pur = "";
				String sortId = "";
				String workflowId = "";
				while (rs.next()) {
					pur = JUtilities.getString(rs, "PURID");
					if (pur.equals("1")) {
						// Stopping at the first "1" leaves pur as "1", so pur equals "1" exactly
						// when some row grants everything.
						break;
					} else if (pur.equals("2")) {
						sortId += JUtilities.getString(rs, "TARGETID") + ",";
					} else if (pur.equals("3")) {
						workflowId += JUtilities.getString(rs, "TARGETID") + ",";
					}
				}
				String sql = "select w.* from flow_workflow w where 1=1 ";
				if (pur.equals("1")) {
					// 拥有全部权限
				} else if (!sortId.equals("")) {
					// Example: "s1,s2," loses its trailing comma and becomes "s1','s2", giving
					// "w.sortid in ('s1','s2')"; any flow IDs are ORed inside the same
					// parentheses.
					sortId = sortId.substring(0, sortId.length() - 1);
					sortId = JStringToolkit.replace(sortId, ",", "','");
					sql = sql + " and ( w.sortid in ('" + sortId + "') ";
					if (workflowId.equals("")) {
						sql = sql + ")";
					} else {
						workflowId = workflowId.substring(0, workflowId.length() - 1);
						workflowId = JStringToolkit.replace(workflowId, ",", "','");
						sql = sql + "or w.WORKFLOWID in ('" + workflowId + "') )";
					}
				} else if (!workflowId.equals("")) {
					workflowId = workflowId.substring(0, workflowId.length() - 1);
					workflowId = JStringToolkit.replace(workflowId, ",", "','");
					sql = sql + " and w.WORKFLOWID in ('" + workflowId + "')";
				} else {
					// 没有任何可识别的权限，不返回流程
					sql = sql + " and 1=0";
				}
				// Newest versions come first in the result.
				sql = sql + " order by w.veision desc";
				log.info(MessageFormat.format("查询当前用户管理的流程:{0}", sql));
				Vector<FlowWorkflowVO> vec = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource).findAll(sql);
				workflows.addAll(vec);
			} catch (Throwable e) {
				log.error("error when find workFlow cause : ", e);
				// Any failure, including a null row set, yields an empty list rather than a
				// partial one.
				workflows = new ArrayList<FlowWorkflowVO>();
			}
		}
		log.debug(MessageFormat.format("查询流程的结果:{0}", workflows.size()));
		return workflows;
	}

	// 转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its SQL literal, e.g. a'b becomes
		// a''b. A null passes through and is appended by StringBuilder as the text "null".
		return value == null ? null : value.replace("'", "''");
	}
}
