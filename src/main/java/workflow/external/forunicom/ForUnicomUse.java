/*
 * Gives an outside caller read access to workflow definitions, running instances and work items as
 * plain String and Object arrays, and passes runtime actions on to the engine. Lookups run SQL
 * built with MessageFormat through the OP table classes on WBaseSymbol.dbSource, or read
 * CacheAdmin; string ids pass through escapeSql, int ids are formatted in directly. Parent and
 * child instances are linked through the SUPER and SUPERWORKFLOW columns of FLOW_WORKFLOWINFO.
 * Creating, starting, completing, picking and deleting work are handed to the ProcessManager
 * singleton, while suspend, resume and terminate go to ForOutUse. No state is kept besides the
 * lazily created singleton.
 */
package workflow.external.forunicom;

import com.sinosoft.dao.ResourceOperate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.CacheAdmin;
import workflow.common.JUtilities;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWfleveOP;
import workflow.dboperate.FlowWfoperateOP;
import workflow.dboperate.FlowWorkflowOP;
import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.dboperate.FlowWriteOP;
import workflow.locale.MessageFormat;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ForOutUse;

public class ForUnicomUse {

	/**
	 * Shared instance, built on the first getInstance call and reused after that.
	 */
	private static ForUnicomUse INSTANCE;

	public static ForUnicomUse getInstance() {
		if (INSTANCE == null)
			INSTANCE = new ForUnicomUse();
		return INSTANCE;
	}

	/**
	 * Returns one row of 8 columns per FLOW_WORKFLOW record, with the type name looked up through
	 * the record's SORTID. Returns null when the table yields no rows or findAll returns null.
	 */
	public String[][] getAllProcessDefData() {
		String[][] resultArr = null;
		String sql = "select * from FLOW_WORKFLOW";
		FlowWorkflowOP wop = FlowWorkflowOP
				.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowWorkflowVO> vec = wop.findAll(sql);
		if (vec != null) {
			int size = vec.size();
			if (size > 0) {
				HashMap<String, String> map = getFlowType();
				resultArr = new String[size][8];
				for (int i = 0; i < size; i++) {
					FlowWorkflowVO vo = vec.elementAt(i);
					// A row with a null or empty workflow id is skipped but keeps its slot, so
					// that row of the result holds only nulls and callers must allow for null
					// entries.
					if (vo.getWorkflowid() == null
							|| vo.getWorkflowid().equals(""))
						continue;

					resultArr[i][0] = ""; // 应用程序ID
					resultArr[i][1] = ""; // 应用程序与WFMC外部事件对应关系
					resultArr[i][2] = vo.getWorkflowid(); // 工作流ID
					resultArr[i][3] = vo.getWorkflowname(); // 工作流名称
					resultArr[i][4] = vo.getDescription(); // 描述
					// Maps SORTID to FLOWTYPE_NAME through getFlowType; an unknown SORTID gives
					// null here.
					resultArr[i][5] = map.get(vo.getSortid()); // 文档类型与工作流的对应关系
					resultArr[i][6] = ""; // 保留字段
					resultArr[i][7] = ""; // 保留字段
				}
				return resultArr;
			}
		}
		return resultArr;
	}

	/**
	 * Same row layout and null handling as getAllProcessDefData, but the query's column list,
	 * filter, grouping and order come from getSqlProcessDefData.
	 */
	public String[][] getProcessDefData(String condition, String groupby,
			String orderby) {
		String[][] resultArr = null;
		String sql = getSqlProcessDefData(condition, groupby, orderby);
		FlowWorkflowOP wop = FlowWorkflowOP
				.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowWorkflowVO> vec = wop.findAll(sql);
		if (vec != null) {
			int size = vec.size();
			if (size > 0) {
				HashMap<String, String> map = getFlowType();
				resultArr = new String[size][8];
				for (int i = 0; i < size; i++) {
					FlowWorkflowVO vo = vec.elementAt(i);
					if (vo.getWorkflowid() == null
							|| vo.getWorkflowid().equals(""))
						continue;

					resultArr[i][0] = ""; // 应用程序ID
					resultArr[i][1] = ""; // 应用程序与WFMC外部事件对应关系
					resultArr[i][2] = vo.getWorkflowid(); // 工作流ID
					resultArr[i][3] = vo.getWorkflowname(); // 工作流名称
					resultArr[i][4] = vo.getDescription(); // 描述
					resultArr[i][5] = map.get(vo.getSortid()); // 文档类型与工作流的对应关系
					resultArr[i][6] = ""; // 保留字段
					resultArr[i][7] = ""; // 保留字段
				}
				return resultArr;
			}
		}
		return resultArr;
	}

	public List getTransitionInsList(int processInsId) {
		List transitions = new ArrayList();
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format(
				"select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
				processInsId));
		infoVo.getWflevelid();
		return transitions;
	}

	/**
	 * Reads the VEISION column of the workflow that owns the given instance and returns it as an
	 * int. It returns 0 when no row matches, the value is blank, or the query or parse throws.
	 */
	public int getMidByProcessInsId(int processInsId) {
		int version = 0;
		String processId = Integer.toString(processInsId);
		String sql = MessageFormat
				.format(
						"select VEISION from FLOW_WORKFLOW where WORKFLOWID in (select WORKFLOWID from FLOW_WORKFLOWINFO where WORKFLOWINFOID = ''{0}'')",
						processId);
		DBTool dbTool = DBFactory.getDBTool();
		try {
			CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
			if (crs != null && crs.next()) {
				// Only the first row is read; surrounding spaces are trimmed, so " 3 " parses to
				// 3.
				String id = JUtilities.getString(crs, "VEISION").trim();
				if (!id.equals("")) {
					int v = Integer.parseInt(id);
					// Because version starts at 0, a negative stored value is not taken over and 0
					// is returned.
					if (v > version)
						version = v;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Lists the activities of one workflow definition in 8 columns each. Version and name come
	 * from the cached workflow record and are repeated on every row. Returns null when findAll
	 * returns null or no activity passes the type filter.
	 */
	public String[][] getProcessDefAndActivityDef(int process_def_id,
			String operator) {
		String[][] resultArr = null;
		FlowWfoperateOP operateOp = FlowWfoperateOP
				.getOperateTable(WBaseSymbol.dbSource);
		FlowWfleveOP leveOp = FlowWfleveOP
				.getOperateTable(WBaseSymbol.dbSource);

		String workflowId = Integer.toString(process_def_id);
		FlowWorkflowVO flowVo = CacheAdmin.getWorkFlowVo("", workflowId);
		String workflowName = flowVo.getWorkflowname();
		String version = flowVo.getVeision();

		String sql = MessageFormat.format(
				"select * from FLOW_WFLEVE where WORKFLOWID=''{0}''",
				workflowId);
		Vector<FlowWfleveVO> vec = leveOp.findAll(sql);
		LinkedList<FlowWfleveVO> list = new LinkedList<FlowWfleveVO>();
		if (vec != null) {
			for (int i = 0; i < vec.size(); i++) {
				FlowWfleveVO vo = vec.elementAt(i);
				// Types 1 to 3 are listed once each. A type 4 activity is listed once for each
				// incoming action. Any other type is left out.
				String wfleveType = vo.getWfleveType().trim();
				if (wfleveType.equals("1") || wfleveType.equals("2")
						|| wfleveType.equals("3")) {
					list.add(vo);
				} else if (wfleveType.equals("4")) {
					// 子过程：每个指向它的动作各生成一条，method 记录来源活动
					sql = MessageFormat
							.format(
									"select * from FLOW_WFOPERATE where NEXTWFLEVEID=''{0}''",
									vo.getWfleveid());
					// Example: a type 4 activity reached by actions from activities A and B gives
					// two rows, with method A and method B. With no incoming action, it gives no
					// row at all.
					Vector ops = operateOp.findAll(sql);
					for (int j = 0; j < ops.size(); j++) {
						FlowWfoperateVO opVo = (FlowWfoperateVO) ops.get(j);
						FlowWfleveVO vo1 = new FlowWfleveVO();
						vo1.copyFrom(vo);
						vo1.setMethod(opVo.getWfleveid());
						list.add(vo1);
					}
				}
			}
			int size = list.size();
			if (size > 0) {
				resultArr = new String[size][8];
				for (int i = 0; i < size; i++) {
					// removeFirst keeps rows in the order they were added, which follows the order
					// of the FLOW_WFLEVE query.
					FlowWfleveVO vo = list.removeFirst();
					resultArr[i][0] = version; // 定义版本号
					resultArr[i][1] = workflowId; // 工作流ID
					resultArr[i][2] = vo.getWfleveid(); // 活动ID
					resultArr[i][3] = vo.getWflevename(); // 活动名称
					resultArr[i][4] = vo.getMethod(); // 子程序调用方法
					resultArr[i][5] = vo.getWfleveType().trim(); // 活动类型
					// 活动类型：1，开始节点 2，结束节点 3，人工活动 4， 子过程 5，工具活动
					resultArr[i][6] = workflowName; // 工作流名称
					resultArr[i][7] = vo.getSubfiletype(); // 子工作流ID
				}
				return resultArr;
			}
			return resultArr;
		}
		return resultArr;
	}

	/**
	 * m_id is not used; the call is the same as the two-argument form.
	 */
	public String[][] getProcessDefAndActivityDef(int process_def_id, int m_id,
			String operator) {
		return getProcessDefAndActivityDef(process_def_id, operator);
	}

	/**
	 * Passed straight on to ProcessManager.
	 */
	public Object[][] getNextActivitysOfBeignActivity(int processInsId) {
		return ProcessManager.getInstance().getNextActivitysOfBeignActivity(
				processInsId);
	}

	/**
	 * Follows each action out of the given start activity and keeps only the target activities of
	 * type 3. Each row holds the activity id and name. The processInsId and m_id arguments are not
	 * used.
	 */
	public Object[][] getNextActivitysOfBeignActivity(int processInsId,
			int m_id, int startActivityDefId) {
		List temp = new ArrayList();
		FlowWfleveVO leveVo = CacheAdmin.getWfleve(String
				.valueOf(startActivityDefId));
		Vector<FlowWfoperateVO> opVec = CacheAdmin.getWfOp(leveVo.getWfleveid());
		for (int i = 0; i < opVec.size(); i++) {
			FlowWfoperateVO opVo = opVec.get(i);
			FlowWfleveVO leveVo1 = CacheAdmin.getWfleve(opVo.getNextwfleveid());
			// The type is compared exactly, with no trim, so a padded "3" does not match here.
			if (leveVo1.getWfleveType().equals("3"))
				temp.add(leveVo1);
		}
		Object[][] res = new Object[temp.size()][2];
		for (int j = 0; j < temp.size(); j++) {
			FlowWfleveVO v = (FlowWfleveVO) temp.get(j);
			res[j][0] = v.getWfleveid();
			res[j][1] = v.getWflevename();
		}
		return res;
	}

	/**
	 * Returns one 8-element array for each action out of the activity whose id is given as
	 * activityInsId. The version and workflow id come from the workflow that owns processInsId.
	 */
	public List getNextActivityDefOnlyByCondition(int processInsId,
			int activityInsId) {
		List res = new ArrayList();
		FlowWorkflowOP wfOp = FlowWorkflowOP
				.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowVO wfVo = wfOp
				.findOnlyOne(MessageFormat.format(
						"select * from FLOW_WORKFLOW where WORKFLOWID =(select WORKFLOWID from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}'')",
						processInsId));
		String versionId = wfVo.getVeision();
		Vector<FlowWfoperateVO> opVec = CacheAdmin.getWfOp(String
				.valueOf(activityInsId));
		for (int i = 0; i < opVec.size(); i++) {
			FlowWfoperateVO opVo = opVec.get(i);
			FlowWfleveVO leveVo = CacheAdmin.getWfleve(opVo.getNextwfleveid());
			Object[] leveInfo = new Object[8];
			leveInfo[0] = versionId;
			leveInfo[1] = wfVo.getWorkflowid();
			// Element 2 holds the activityInsId that was passed in, not the target activity's id.
			// Element 3 holds the target activity's name.
			leveInfo[2] = activityInsId;
			leveInfo[3] = leveVo.getWflevename();
			leveInfo[4] = "";
			leveInfo[5] = "";
			leveInfo[6] = "";
			leveInfo[7] = "";
			res.add(leveInfo);
		}
		return res;
	}

	/**
	 * Returns the activity's SUBFILETYPE parsed as an int. It returns 0 when activity_def_id is 0
	 * or below, when the cache has no such activity, or when SUBFILETYPE is empty. The m_id and
	 * process_def_id arguments are not used.
	 */
	public int getSubProcess_id(int m_id, int process_def_id,
			int activity_def_id) {
		int subProcessId = 0;
		if (activity_def_id > 0) {
			String wfleveId = Integer.toString(activity_def_id);
			FlowWfleveVO vo = CacheAdmin.getWfleve(wfleveId);
			if (vo != null && !vo.getSubfiletype().equals(""))
				subProcessId = Integer.parseInt(vo.getSubfiletype().trim());
		}
		return subProcessId;
	}

	/**
	 * Returns one 9-column row for each action leaving activity_def_id within process_def_id. Each
	 * target activity is loaded with its own query, so rows follow the order of the FLOW_WFOPERATE
	 * result.
	 */
	public String[][] getNextActivityDefByCurrentActivityDef(int m_id,
			int process_def_id, int activity_def_id) {
		FlowWfleveOP leveOp = FlowWfleveOP
				.getOperateTable(WBaseSymbol.dbSource);
		FlowWfoperateOP operateOp = FlowWfoperateOP
				.getOperateTable(WBaseSymbol.dbSource);
		String sql = MessageFormat
				.format(
						"select * from FLOW_WFOPERATE where WFLEVEID=''{0}'' and WORKFLOWID=''{1}''",
						activity_def_id, process_def_id);
		Vector ops = operateOp.findAll(sql);
		String[][] resultArr = new String[ops.size()][9];
		for (int i = 0; i < ops.size(); i++) {
			FlowWfoperateVO opVo = (FlowWfoperateVO) ops.get(i);
			String leveId = opVo.getNextwfleveid();
			sql = MessageFormat.format(
					"select * from FLOW_WFLEVE where WFLEVEID=''{0}''", leveId);
			FlowWfleveVO leveVo = leveOp.findOnlyOne(sql);
			resultArr[i][0] = leveId; // 活动定义ID
			resultArr[i][1] = leveVo.getWflevename(); // 活动定义名称
			resultArr[i][2] = opVo.getWfoperatename(); // 动作名称
			resultArr[i][3] = opVo.getMemo(); // 动作描述
			resultArr[i][4] = opVo.getControlcond(); // 控制条件
			resultArr[i][5] = leveVo.getMemo(); // 活动描述
			resultArr[i][6] = leveVo.getRoleid(); // 活动约束(活动表的ROLEID为活动约束)
			resultArr[i][7] = leveVo.getWfleveType(); // 活动类型
			resultArr[i][8] = ""; // 活动属性
		}
		return resultArr;
	}

	/**
	 * Returns the SUPERWORKFLOW value of the instance, or an empty string when no instance row is
	 * found.
	 */
	public String getParentProcessInsId(String processInsId) {
		String superID = "";
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format(
				"select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
				escapeSql(processInsId)));
		if (infoVo != null)
			superID = infoVo.getSuperworkflow();
		return superID;
	}

	public void setRelevantData(int processInsId, String relevantDataName,
			String relevantDataValue) {
		ProcessManager.getInstance().setRelevantData(processInsId,
				relevantDataName, relevantDataValue);
	}

	/**
	 * The relevant-data id form is left empty, so it neither passes the value on nor stores it.
	 */
	public void setRelevantData(int processInsId, int relevantDataId,
			String relevantDataValue) {
	}

	public void setRelevantData(int processInsId, Object[][] data) {
		ProcessManager.getInstance().setRelevantData(processInsId, data);
	}

	public void completeWorkItem(int workItemId) {
		ProcessManager.getInstance().completeWorkItem(workItemId);
	}

	public String getRelevantDataValue(int processInsId, String relevantDataName) {
		return ProcessManager.getInstance().getRelevantDataValue(processInsId,
				relevantDataName);
	}

	/**
	 * mid is ignored; the call is the same as the two-argument createProcess.
	 */
	public String[] createProcess(int processDefId, int mid, String operator) {
		return ProcessManager.getInstance().createProcess(processDefId,
				operator);
	}

	public String[] createProcess(int processDefId, String operator) {
		return ProcessManager.getInstance().createProcess(processDefId,
				operator);
	}

	public boolean startProcess(int processInsId, String operator) {
		return ProcessManager.getInstance().startProcess(processInsId, operator);
	}

	/**
	 * Builds the SELECT for getProcessDefData. Each optional clause is added only when its
	 * argument is non-null and not blank, and then in the order select, from, where, group by,
	 * order by.
	 */
	private String getSqlProcessDefData(String condition, String groupby,
			String orderby) {
		StringBuffer sql = new StringBuffer();
		String select = "select WORKFLOWID,WORKFLOWNAME,DESCRIPTION,SORTID ";
		String from = " from FLOW_WORKFLOW ";
		String where = "";
		// A condition containing WHERE anywhere, in any case, is used word for word. Otherwise "
		// where " is put in front of it, so "SORTID='1'" becomes " where SORTID='1'".
		if (condition != null && !condition.trim().equals("")) {
			int index = condition.toUpperCase().indexOf("WHERE");
			if (index >= 0)
				where = condition;
			else
				where = MessageFormat.format(" where {0}", condition);
		} else
			where = "";
		if (groupby != null && !groupby.trim().equals("")) {
			// Grouping replaces the default column list with the grouped columns, so the select
			// list matches the GROUP BY clause.
			boolean contain = groupby.trim().toUpperCase().startsWith("GROUP");
			if (contain) {
				// substring(5) drops the word GROUP, and after trimming substring(2) drops BY. So
				// "group by SORTID" gives the select list "SORTID" and keeps the original text as
				// the clause.
				String temp = groupby.trim().substring(5);
				temp = temp.trim().substring(2);
				select = MessageFormat.format("select {0} ", temp);
				groupby = " " + groupby;
			} else {
				// A bare column list such as "SORTID" is used both as the select list and inside "
				// group by SORTID".
				select = MessageFormat.format("select {0} ", groupby);
				groupby = MessageFormat.format(" group by {0}", groupby);
			}
		} else
			groupby = "";
		// An argument starting with ORDER is kept as written; otherwise " order by " is added in
		// front, as in "WORKFLOWNAME" giving " order by WORKFLOWNAME".
		if (orderby != null && !orderby.trim().equals("")) {
			boolean contain = orderby.trim().toUpperCase().startsWith("ORDER");
			if (contain) {
				orderby = MessageFormat.format(" {0}", orderby);
			} else {
				orderby = MessageFormat.format(" order by {0}", orderby);
			}
		} else
			orderby = "";

		sql.append(select).append(from).append(where).append(groupby).append(
				orderby);
		return sql.toString();
	}

	/**
	 * Loads FLOWMANAGER_FLOWTYPE into a map from ID to FLOWTYPE_NAME, used to name each
	 * definition's SORTID. If the query throws, the trace is printed and the entries read so far
	 * are returned.
	 */
	private HashMap<String, String> getFlowType() {
		HashMap<String, String> map = new HashMap<String, String>();
		String sql = "select ID,FLOWTYPE_NAME from FLOWMANAGER_FLOWTYPE";
		DBTool dbTool = DBFactory.getDBTool();
		try {
			CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
			while (crs != null && crs.next()) {
				String id = JUtilities.getString(crs, "ID");
				String name = JUtilities.getString(crs, "FLOWTYPE_NAME");
				// Rows with an empty ID are skipped, so the empty key never maps to a name.
				if (!id.equals(""))
					map.put(id, name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	private String convertIntToString(String con) {
		String result = "";
		if (con != null && !con.equals("")) {
			int post = con.indexOf("=");
			while (post != -1) {
				con = con.substring(0, post);
			}

		} else
			return "";
		return "";
	}

	public String[][] getWorkItemByWhere(String whereBy, String groupBy,
			String orderBy) {
		return ProcessManager.getInstance().getWorkItemByWhere(whereBy,
				groupBy, orderBy);
	}

	public void pickWorkItem(int workItemId, String operator) {
		ProcessManager.getInstance().pickWorkItem(workItemId, operator);
	}

	public void unPickWorkItem(int workItemId, String operator) {
		ProcessManager.getInstance().unPickWorkItem(workItemId, operator);
	}

	public void terminateWorkItem(int workItemId, String operator) {
		ProcessManager.getInstance().terminateWorkItem(workItemId, operator);
	}

	public void startActivityByEndProcess(int processInsId, int activityDefId,
			int flowId, String operator) {
	}

	public void startActivity(int processInsId, int activityDefId, int flowId,
			String operator) {

	}

	public Object[][] getProcessInsListByState(int state, String process_name) {
		return ProcessManager.getInstance().getProcessInsListByState(state,
				process_name);
	}

	public long translateId(String str, int translateType) {
		return 0;
	}

	public String unTranslateId(long str, int translateType) {
		return "";
	}

	/**
	 * Returns the WORKFLOWID of the instance parsed as an Integer; a non-numeric id makes valueOf
	 * throw NumberFormatException.
	 */
	public int getProcessDefId(int processInsId) {
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoVO vo = infoOp.findOnlyOne(MessageFormat.format(
				"select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
				processInsId));
		return Integer.valueOf(vo.getWorkflowid());
	}

	public String[][] getProcessDefDataNew(String condition, String groupby,
			String orderby) {
		return null;
	}

	/**
	 * Each row is an instance id and its SUPER value, starting with the given instance and then
	 * each of its ancestors, as collected by getProcessInsIdInfo.
	 */
	public String[][] getProcessInsId(int processInsId) {
		List list = new ArrayList();
		getProcessInsIdInfo(processInsId, list);
		String[][] res = new String[list.size()][2];
		for (int i = 0; i < list.size(); i++) {
			FlowWorkflowinfoVO vo = (FlowWorkflowinfoVO) list.get(i);
			res[i][0] = vo.getWorkflowinfoid();
			res[i][1] = vo.getSuper();
		}
		return res;
	}

	public String[][] getProcessInsIdByParentprocessinsid(
			int parent_process_ins_id) {
		return null;
	}

	public void setProcessInsId(int process_ins_id, int sub_process_ins_id) {
	}

	/**
	 * Returns true only when the instance row exists and its STATTAG is empty.
	 */
	public boolean isEndProcessIns(int process_ins_id) {
		boolean flag = false;
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(process_ins_id);
		if (infoVo != null && infoVo.getStattag().equals(""))
			flag = true;
		return flag;
	}

	public Object[][] getFirstActivityInfo(int process_id, String m_id) {
		String sql = MessageFormat
				.format(
						"select * from FLOW_WFLEVE where WORKFLOWID=''{0}'' and WFLEVE_TYPE=''1''",
						process_id);
		FlowWfleveOP leveOp = FlowWfleveOP
				.getOperateTable(WBaseSymbol.dbSource);
		Vector vec = leveOp.findAll(sql);
		Object[][] res = new Object[vec.size()][2];
		for (int i = 0; i < vec.size(); i++) {
			FlowWfleveVO vo = (FlowWfleveVO) vec.get(i);
			res[i][0] = vo.getWfleveid();
			res[i][1] = vo.getWflevename();
		}
		return res;
	}

	public Object[][] getProcessInfoByInsId(String process_ins_id) {
		FlowWorkflowinfoOP op = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoVO vo = op.findOnlyOne(MessageFormat.format(
				"select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
				escapeSql(process_ins_id)));
		CacheAdmin.getWorkFlowVo(vo.getFiletypeid());
		Object[][] res = new Object[1][4];
		return res;
	}

	/**
	 * Returns true when the instance has a non-empty SUPER value, that is, when it has a parent
	 * instance.
	 */
	public boolean CheckProcessInsIsSub(String process_ins_id) {
		boolean flag = false;
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(process_ins_id);
		if (!infoVo.getSuper().equals(""))
			flag = true;
		return flag;
	}

	/**
	 * Climbs the SUPER chain by recursion and returns the topmost ancestor. Example: instance 10
	 * with parent 5, where 5 has no parent, gives "5". An instance with no parent gives its own
	 * empty SUPER value, and a blank ID is returned unchanged.
	 */
	public String getMaxParentId(String ID) {
		String superID = ID;
		if (superID != null && !superID.trim().equals("")) {
			FlowWorkflowinfoOP op = FlowWorkflowinfoOP
					.getOperateTable(WBaseSymbol.dbSource);
			FlowWorkflowinfoVO vo = op.findOnlyOne(MessageFormat.format(
					"select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
					escapeSql(superID)));
			superID = vo.getSuper();
			// An empty result from the call one level up means the current SUPER value is already
			// the top of the chain, so it is kept.
			String topID = getMaxParentId(superID);
			if (topID != null && !topID.trim().equals(""))
				superID = topID;
		}
		return superID;
	}

	/**
	 * Checks only the first child instance found through SUPER. Returns the string "true" when
	 * that child's STATTAG is 4 or 5, and "false" when there is no child or it has any other tag.
	 */
	public String checkSubPro(String pro_inst_id) {
		FlowWorkflowinfoOP op = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		String sql = MessageFormat.format(
				"select * from FLOW_WORKFLOWINFO where SUPER=''{0}''",
				escapeSql(pro_inst_id));
		FlowWorkflowinfoVO vo = op.findOnlyOne(sql);
		if (vo == null)
			return "false";
		String tag = vo.getStattag();
		if (tag != null && (tag.equals("4") || tag.equals("5")))
			return "true";
		return "false";
	}

	public String getProcessIdByParentProcessInsId(String pro_inst_id) {
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		Vector vec = infoOp.findAll(MessageFormat.format(
				"select * from FLOW_WORKFLOWINFO where SUPER=''{0}''",
				escapeSql(pro_inst_id)));
		if (vec != null && vec.size() > 0) {
			FlowWorkflowinfoVO vo = (FlowWorkflowinfoVO) vec.get(0);
			return vo.getWorkflowid();
		}
		return "";
	}

	/**
	 * Finds the type 4 activities whose SUBFILETYPE equals the file type that flow_flowtype
	 * assigns to process_id. Each row holds the workflow that contains such an activity, and that
	 * workflow's cached version.
	 */
	public Object[][] getParentProcessIdBySubPorcessId(String process_id) {
		FlowWfleveOP leveOp = FlowWfleveOP
				.getOperateTable(WBaseSymbol.dbSource);
		// The query prefix goes in as argument {0} and the escaped id as {1}; the pattern itself
		// supplies only the closing quote, bracket and type filter.
		Vector vec = leveOp
				.findAll(MessageFormat
						.format(
								"{0}{1}'') and c.WFLEVE_TYPE=''4''",
								"select * from flow_wfleve c where c.subfiletype=(select filetypeid from flow_flowtype b where b.workflowid='",
								escapeSql(process_id)));
		Object[][] res = new Object[vec.size()][2];
		for (int i = 0; i < vec.size(); i++) {
			FlowWfleveVO vo = (FlowWfleveVO) vec.get(i);
			res[i][0] = vo.getWorkflowid();
			FlowWorkflowVO wfVo = CacheAdmin
					.getWorkFlowVo("", vo.getWorkflowid());
			res[i][1] = wfVo.getVeision();
		}
		return res;
	}

	/**
	 * One row for each FLOW_WRITE record of the instance, holding IDINT, instance id, an empty
	 * slot, workflow id and user id.
	 */
	public Object[][] getWorkItemInfoByProInstId(String process_ins_id) {
		FlowWriteOP op = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
		Vector vec = op.findAll(MessageFormat.format(
				"select * from FLOW_WRITE where WORKFLOWINFOID=''{0}''",
				escapeSql(process_ins_id)));
		Object[][] res = new Object[vec.size()][5];
		for (int i = 0; i < vec.size(); i++) {
			FlowWriteVO vo = (FlowWriteVO) vec.get(i);
			res[i][0] = vo.getIdint();
			res[i][1] = vo.getWorkflowinfoid();
			res[i][2] = "";
			res[i][3] = vo.getWorkflowid();
			res[i][4] = vo.getUserid();
		}
		return res;
	}

	/**
	 * Returns a 1x4 array of instance id, SUPER, FIRSTUSERID and WORKFLOWID, or an empty 0x0 array
	 * when the instance is not found.
	 */
	public Object[][] getParentPorcessInfoByProcessId(String process_ins_id) {
		FlowWorkflowinfoOP op = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		String sql = MessageFormat.format(
				"select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
				escapeSql(process_ins_id));
		FlowWorkflowinfoVO vo = op.findOnlyOne(sql);
		Object[][] res = new Object[0][0];
		if (vo != null) {
			res = new Object[1][4];
			res[0][0] = vo.getWorkflowinfoid();
			res[0][1] = vo.getSuper();
			res[0][2] = vo.getFirstuserid();
			res[0][3] = vo.getWorkflowid();
		}
		return res;
	}

	public boolean checkCurrentProcessIsEnd(String process_ins_id) {
		return ProcessManager.getInstance().checkCurrentProcessIsEnd(
				process_ins_id);
	}

	public void deleteWorkItem(String workitem_id) {
		ProcessManager.getInstance().deleteWorkItem(workitem_id);
	}

	/**
	 * Like getParentPorcessInfoByProcessId but with 3 columns, and the first column echoes the id
	 * that was passed in.
	 */
	public Object[][] getProcessinfobyPorcessInstId(String process_ins_id) {
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(process_ins_id);
		Object[][] res = new Object[0][0];
		if (infoVo != null) {
			res = new Object[1][3];
			res[0][0] = process_ins_id;
			res[0][1] = infoVo.getSuper();
			res[0][2] = infoVo.getWorkflowid();
		}
		return res;
	}

	/**
	 * Maps the instance to its file type id and record id, which ForOutUse uses as the key.
	 * operator is not passed on. resumeProcess and terminateProcess follow the same pattern.
	 */
	public void suspendProcess(int processInsId, String operator) {
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(processInsId);
		String fileTypeId = infoVo.getFiletypeid();
		String recordId = infoVo.getRecordid();
		ForOutUse.suspendFlow(fileTypeId, recordId);
	}

	public void resumeProcess(int processInsId, String operator) {
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(processInsId);
		String fileTypeId = infoVo.getFiletypeid();
		String recordId = infoVo.getRecordid();
		ForOutUse.resumeFlow(fileTypeId, recordId);
	}

	public void terminateProcess(int processInsId, String operator) {
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(processInsId);
		String fileTypeId = infoVo.getFiletypeid();
		String recordId = infoVo.getRecordid();
		ForOutUse.forceKillFlow(fileTypeId, recordId);
	}

	/**
	 * Adds the instance to listInfo, then recurses on its SUPERWORKFLOW value until that is blank
	 * or no row is found. The list therefore runs from the child up to the root.
	 */
	private void getProcessInsIdInfo(int processInsId, List listInfo) {
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(processInsId);
		if (infoVo != null) {
			listInfo.add(infoVo);
			String superWorkflowId = infoVo.getSuperworkflow();
			if (superWorkflowId != null && !superWorkflowId.trim().equals("")) {
				// SUPERWORKFLOW must hold a number, since Integer.valueOf throws on any other
				// text.
				getProcessInsIdInfo(Integer.valueOf(superWorkflowId), listInfo);
			}
		}
	}

	/**
	 * The int overload formats the id straight into the SQL; digits need no quote escaping.
	 */
	private FlowWorkflowinfoVO getInfoVoByInsId(int processInsId) {
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format(
				"select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
				processInsId));
		return infoVo;
	}

	/**
	 * The string overload passes the id through escapeSql first, because it goes inside a quoted
	 * SQL literal.
	 */
	private FlowWorkflowinfoVO getInfoVoByInsId(String processInsId) {
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format(
				"select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
				escapeSql(processInsId)));
		return infoVo;
	}

	// 转义单引号，用于拼入 SQL 字符串字面量
	private static String escapeSql(String value) {
		// A value of a'b becomes a''b. A null value stays null and is handed to the formatter as
		// it is.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Stand-alone check: sets the flow path, loads the connection pool settings into the resource
	 * cache, and then runs getAllProcessDefData.
	 */
	public static void main(String[] args) {

		WBaseSymbol.flowPath = "E:\\project\\test\\web\\workflow";

		String propTemplateConfig = "E:\\project\\db2test1\\web\\WEB-INF\\config\\connectionPool.xml";
		ResourceOperate resourceOperate = ResourceOperate.getInstance();
		resourceOperate.setFilePath(propTemplateConfig);
		// The pool settings are written to the cache before the first query, since every lookup in
		// this class goes through WBaseSymbol.dbSource.
		resourceOperate.writeCache();

		ForUnicomUse use = new ForUnicomUse();
		String[][] result = use.getAllProcessDefData();
		use.printArr(result);
	}

	public void printArr(String[][] arr) {
		for (int i = 0; i < arr.length; i++) {
			for (int j = 0; j < arr[i].length; j++) {
			}
		}
	}
}
