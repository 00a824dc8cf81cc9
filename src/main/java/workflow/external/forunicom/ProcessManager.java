/*
 * Gives an external caller control of workflow instances: creating and starting them, completing,
 * picking, releasing, terminating and deleting work items, and querying work items, instances,
 * definitions, next activities and sub-processes. Per-instance relevant data is staged in the
 * static beanMap through setRelevantData, keyed by the instance id as a string. That data must be
 * present before startProcess or completeWorkItem run, because both read it and remove the entry
 * once the step is handed on. The expected order is createProcess, setRelevantData, startProcess,
 * and then setRelevantData followed by completeWorkItem for each later step. Rows are read and
 * written in the FLOW_* tables through the OP classes and DBTool, step and operation definitions
 * come from CacheAdmin, and the actual transition is done by StartWorkFlow or NoinstanceTool.
 */
package workflow.external.forunicom;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.CacheAdmin;
import workflow.common.GenId;
import workflow.common.JStringToolkit;
import workflow.common.JUtilities;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.dboperate.FlowWorkflowOP;
import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.dboperate.FlowWriteOP;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.flow.tool.NoinstanceTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.service.DeptService;
import workflow.service.factory.DeptServiceFactory;
import workflow.servlet.ParameterBean;
import workflow.servlet.StartWorkFlow;
import workflow.vo.FlowFiletypeVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 
 * @功能：流程管理接口，提供给业务实现方调用，从而完成流程的管理
 */
public class ProcessManager {

	/**
	 * Staging area for relevant data, keyed by the process instance id as a decimal string
	 * (instance 42 becomes "42"). setRelevantData fills it, and startProcess and the private
	 * completeWorkItem read it and drop the entry. Every access in this class locks on the map
	 * itself.
	 */
	public static HashMap<String, WorkUtilBean> beanMap = new HashMap<String, WorkUtilBean>();

	/**
	 * Created lazily; the object holds no state of its own, since everything shared lives in
	 * beanMap.
	 */
	private static ProcessManager ProcessManager_INSTANCE;

	/**
	 * 得到流程管理类的单例
	 */
	public static ProcessManager getInstance() {
		// Created on the first call and returned unchanged on every later call.
		if (ProcessManager_INSTANCE == null) {
			ProcessManager_INSTANCE = new ProcessManager();
		}
		return ProcessManager_INSTANCE;
	}

	/**
	 * @param process_ins_id
	 *            int 流程实例id
	 * @param relevantDataName
	 *            String 相关数据名称
	 * @param relevantDataValue
	 *            String 相关数据值
	 */
	public void setRelevantData(int process_ins_id, String relevantDataName,
			String relevantDataValue) {

		// This is the same string form every other method uses as the beanMap key, so callers must
		// later start or complete with the same numeric instance id.
		String processInsId = String.valueOf(process_ins_id);
		// The lookup, update and put run under one lock, so two names set at the same time for one
		// instance end up in the same bean instead of one bean replacing the other.
		synchronized (beanMap) {
		WorkUtilBean bean = beanMap.get(processInsId);
		if (bean == null)
			bean = new WorkUtilBean();

		// Names are matched exactly and case-sensitively. An unknown name changes no field but
		// still stores the bean, which may be new and empty, under the id. A null name throws
		// NullPointerException. The key "examintag" sets the examinetag field.
		if (relevantDataName.equals("wfactor"))
			bean.setWfactor(relevantDataValue);

		// "wfcondition" carries the operation id that completeWorkItem looks up in the cache to
		// find the next step.
		if (relevantDataName.equals("wfcondition"))
			bean.setWfcondition(relevantDataValue);
		if (relevantDataName.equals("examintag"))
			bean.setExaminetag(relevantDataValue);

		if (relevantDataName.equals("sql"))
			bean.setSql(relevantDataValue);

		if (relevantDataName.equals("sqlone"))
			bean.setSqlone(relevantDataValue);

		if (relevantDataName.equals("sqltwo"))
			bean.setSqltwo(relevantDataValue);

		if (relevantDataName.equals("subend"))
			bean.setSubend(relevantDataValue);

		// The put runs even when the bean already existed; it is needed for a newly created bean.
		beanMap.put(processInsId, bean);
		}

	}

	/**
	 * @param process_ins_id
	 *            int 流程实例id
	 * @param names_values
	 *            Object[][] 相关数据 [0]为相关数据名称 [1]为相关数据值
	 */
	public void setRelevantData(int process_ins_id, Object[][] names_values) {
		// A null array is ignored. Each row needs at least two entries that are Strings or null,
		// otherwise the index or cast throws. Rows are applied in order, so a later duplicate name
		// overwrites an earlier one.
		if (names_values != null) {
			for (int i = 0; i < names_values.length; i++) {
				this.setRelevantData(process_ins_id,
						(String) names_values[i][0], (String) names_values[i][1]);
			}
		}
	}

	/**
	 * @param process_ins_id
	 *            int 流程实例id
	 * @param relevantDataName
	 *            String 相关数据名称
	 * @return String 相关数据值
	 */
	public String getRelevantDataValue(int process_ins_id,
			String relevantDataName) {
		// Returned as is when no bean is staged for the instance or when the name matches none of
		// the known keys.
		String relevantDataValue = "";

		String processInsId = String.valueOf(process_ins_id);
		WorkUtilBean bean;
		// Only the lookup is locked; the bean's fields are read after the lock is released.
		synchronized (beanMap) {
			bean = beanMap.get(processInsId);
		}
		if (bean != null) {

			if (relevantDataName.equals("wfactor"))
				relevantDataValue = bean.getWfactor();

			if (relevantDataName.equals("wfcondition"))
				relevantDataValue = bean.getWfcondition();
			if (relevantDataName.equals("examintag"))
				relevantDataValue = bean.getExaminetag();

			if (relevantDataName.equals("sql"))
				relevantDataValue = bean.getSql();

			if (relevantDataName.equals("sqlone"))
				relevantDataValue = bean.getSqlone();

			if (relevantDataName.equals("sqltwo"))
				relevantDataValue = bean.getSqltwo();

			if (relevantDataName.equals("subend"))
				relevantDataValue = bean.getSubend();
		}
		return relevantDataValue;
	}

	/**
	 * @param workitem_id
	 *            int 任务实例id
	 */
	public void completeWorkItem(int workitem_id) {
		// 从 flow_write 表中，根据 workitem_id 得到 该待办任务表信息
		FlowWriteOP writeOp = FlowWriteOP
				.getOperateTable(WBaseSymbol.dbSource);
		// The work item id selects one FLOW_WRITE row, and its WORKFLOWINFOID is the beanMap key
		// under which the caller staged relevant data.
		FlowWriteVO writeVo = writeOp.findOnlyOne(MessageFormat.format(
				"select * from FLOW_WRITE where ID=''{0}''", workitem_id));
		String res = completeWorkItem(writeVo.getWorkflowinfoid(), writeVo);
		// The engine signals success with the string "1"; any other text is treated as an error
		// message and raised.
		if (!"1".equals(res)) {
			throw new FlowRuntimeException(res);
		}

	}

	/**
	 * 完成工作项的业务方法
	 * 
	 * @param infoId
	 *            流程实例id
	 * @param writeVo
	 *            待办任务信息
	 */
	private String completeWorkItem(String infoId, FlowWriteVO writeVo) {

		// Parameter map in the shape StartWorkFlow reads; the keys added below describe the
		// current task and the chosen route.
		HashMap map = new HashMap();
		WorkUtilBean bean;
		synchronized (beanMap) {
			bean = beanMap.get(infoId);
		}

		// wfcondition holds the operation id. If no bean was staged for this instance, a
		// NullPointerException is thrown here before anything is written.
		String operateId = bean.getWfcondition();
		// 去缓存中检索，【步骤】
		FlowWfoperateVO opVo = CacheAdmin.getOperateVO(operateId);
		// 获得下一定义步骤：
		FlowWfleveVO nextwfVo = CacheAdmin.getWfleve(opVo.getNextwfleveid());

		// 准备流程向前运转所需要的参数
		String write = bean.getWfactor();

		// **解析用户链**
		write = parseActor(write);

		map.put("flag", "flowinstance");
		map.put("userid", writeVo.getUserid());
		map.put("deptid", writeVo.getDeptid());
		map.put("filetypeid", writeVo.getFiletypeid());

		map.put("recordid", writeVo.getRecordid());
		map.put("title", writeVo.getTitle());

		map.put("wfleveid", writeVo.getWfleveid());
		map.put("wfoperateid", operateId);

		String exception = "";
		// Step type "4" leads into a sub-process. The first cached start step of the sub-process
		// file type is prefixed, giving "op|subtype|startstep=participants", for example
		// "7|12|3=|$|1*cn=...|$|". If no start step is cached, an error text is returned and the
		// instance does not advance.
		if (nextwfVo.getWfleveType().equals("4")) {
			String subfileType = nextwfVo.getSubfiletype();
			Vector starWfVec = CacheAdmin.getStartWfByFileTypeId(subfileType);
			if (starWfVec != null) {
				FlowWfleveVO wfleveVo = (FlowWfleveVO) starWfVec.elementAt(0);
				write = MessageFormat.format("{0}|{1}|{2}={3}", operateId,
						subfileType, wfleveVo.getWfleveid(), write);
				// A colon anywhere in the assembled string selects the department form of the list
				// key; otherwise the participants are treated as users. The same rule applies
				// below to ordinary steps.
				if (write.indexOf(":") != -1) {
					map.put("subflowdeptlist", write);
				} else {
					map.put("subflowlist", write);
				}
			} else {
				exception = Messages.getString("ProcessManager0_0");
			}
		} else {
			// For any other step type the list is "op=participants"; operation "7" with one user
			// gives "7=|$|1*cn=...|$|".
			write = MessageFormat.format("{0}={1}", operateId, write);
			if (write.indexOf(":") != -1) {
				map.put("selectdeptlist", write);
			} else {
				map.put("selectuserlist", write);
			}
		}

		map.put("attr", bean.getAttr());
		map.put("sql", bean.getSql());
		map.put("sqlone", bean.getSqlone());
		map.put("sqltwo", bean.getSqltwo());

		// 判断是否会签
		if (opVo.getIsmucheck().trim().equals("")) {
			// Set only when the operation's countersign flag is blank; otherwise examinetag is
			// left out of the map.
			map.put("examinetag", "1");
		}

		map.put("subend", bean.getSubend());
		// The staged data is removed before the engine runs, so it is gone whether doWorkFlow
		// succeeds or not. On the sub-process error path the entry stays in place.
		if (exception.equals("")) {
			StartWorkFlow start = new StartWorkFlow(map);
			synchronized (beanMap) {
				beanMap.remove(infoId);
			}
			return start.doWorkFlow();
		} else {
			return exception;
		}
	}

	/**
	 * 【扩展】解析用户参与者及部门
	 * 
	 * @param write
	 *            String 参与者链
	 */
	public String parseActor(String write) {
		// For two segments this builds "|$|1*A|$|1*B|$|": each participant is preceded by "|$|1*",
		// and only the last one is followed by a closing "|$|".
		StringBuffer participants = new StringBuffer();
		// Segments are separated by "+". In each segment, the text after the first "=" up to but
		// not including the final character is taken as the user id, so "u=abc;" gives "abc". A
		// segment without "=" is read from index 0, and an empty segment throws
		// StringIndexOutOfBoundsException.
		String[] writes = JStringToolkit.split(write, "+");
		for (int i = 0; i < writes.length; i++) {
			String wr = writes[i];
			String wrid = wr.substring(wr.indexOf("=") + 1, wr.length() - 1);
			wrid = parseUser(wrid);
			participants.append("|$|1*").append(wrid);
			if (i == writes.length - 1) {
				participants.append("|$|");
			}
		}
		return participants.toString();
	}

	/**
	 * 【扩展1】解析用户
	 * 
	 * @param userid
	 *            用户id
	 * @return 用户的目录名，userid 为空时原样返回
	 */
	public String parseUser(String userid) {
		// Null or empty ids are returned unchanged, so an empty participant stays empty. Any other
		// id is wrapped into a fixed directory-style name with "^" between its parts, so "abc"
		// becomes "cn=abc^cn=users^...".
		if (userid == null || userid.equals("")) {
		} else {
			userid = MessageFormat.format("cn={0}{1}cn=users{2}ou=HQ{3}O=UNICOM",
					userid, "^", "^", "^");
		}
		return userid;
	}

	/**
	 * @param process_def_id
	 *            int 流程定义id
	 * @return String[] 数据： [0]为流程实例id [1]为内部标使用的表单id
	 */
	public String[] createProcess(int process_def_id, String operator) {
		// Both slots stay null unless the insert reports success, so callers detect failure by a
		// null result[0]. Exceptions are printed and not rethrown.
		String[] result = new String[2];
		try {
			// The generated id serves both as the instance id and, further down, as the record id
			// that links the instance to its business record.
			String id = GenId.getGenId().getId();
			FlowWorkflowOP wfOp = FlowWorkflowOP
					.getOperateTable(WBaseSymbol.dbSource);
			FlowWorkflowVO workflowVo = wfOp.findOnlyOne(MessageFormat.format(
					"select * from FLOW_WORKFLOW where WORKFLOWID=''{0}''",
					process_def_id));

			// The first cached start step of the definition becomes the current step and the
			// initial step list. A null or empty vector throws, and the method then returns the
			// empty result.
			Vector<FlowWfleveVO> vec = CacheAdmin.getStartWfByWorkflowId(workflowVo
					.getWorkflowid());
			FlowWfleveVO wfVo = vec.elementAt(0);
			FlowWorkflowinfoVO infoVo = new FlowWorkflowinfoVO();
			// 设置流程实例id
			infoVo.setWorkflowinfoid(id);
			// 设置流程id
			infoVo.setWorkflowid(String.valueOf(process_def_id));
			// 设置步骤id
			infoVo.setWflevelid(wfVo.getWfleveid());
			// 设置步骤列表为当前要创建的步骤
			infoVo.setWfleveList(wfVo.getWfleveid());
			// 设置流程实例名称
			infoVo.setWflevedeptuser(workflowVo.getWorkflowname());
			// 设置文件类型id
			FlowFiletypeVO fileVo = CacheAdmin.getFileType(String
					.valueOf(process_def_id));
			// The file type is looked up in the cache using the definition id as the key, so the
			// cache must map each definition id to a file type.
			infoVo.setFiletypeid(fileVo.getFiletypeid());
			infoVo.setFiletypename(fileVo.getFiletypename());
			// 设置关联id
			infoVo.setRecordid(id);
			String sql = WorkFlowInfoTool.getInserSql(infoVo);
			DBTool dbTool = DBFactory.getDBTool();
			Vector v = new Vector();
			v.add(sql);
			// The single insert statement is run through the batch call, and flag reports whether
			// it was accepted.
			boolean flag = dbTool.executeVecSql(WBaseSymbol.dbSource, v);
			if (flag) {
				result[0] = id;
				result[1] = workflowVo.getForm();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * @param process_ins_id
	 *            int 流程实例id
	 * @return boolean 是否启动成功
	 */
	public boolean startProcess(int process_ins_id, String operator) {
		// Stays false on any failure: a missing instance row, no staged relevant data, an engine
		// result other than "1", or any other exception, all of which are caught and printed.
		boolean flag = false;
		try {
			FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP
					.getOperateTable(WBaseSymbol.dbSource);
			FlowWorkflowinfoVO infoVo = infoOp
					.findOnlyOne(MessageFormat
							.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
									process_ins_id));
			String processInsId = String.valueOf(process_ins_id);

			WorkUtilBean utilBean;
			synchronized (beanMap) {
				utilBean = beanMap.get(processInsId);
			}
			ParameterBean bean = new ParameterBean();
			bean.setFlag("flowinstance");
			// wfactor is parsed like a single parseActor segment: the text between the first "="
			// and the last character becomes the starting user, which parseUser then wraps.
			String userid = utilBean.getWfactor();
			userid = userid.substring(userid.indexOf("=") + 1,
					userid.length() - 1);
			bean.setUserid(parseUser(userid));
			// The starting department is fixed to "1", both here and in the department name lookup
			// below.
			bean.setDeptid("1");
			bean.setRecordid(infoVo.getRecordid());
			bean.setFiletypeid(infoVo.getFiletypeid());
			bean.setWfleveid(infoVo.getWflevelid());
			bean.setTitle(infoVo.getTitle());
			bean.setAttr(utilBean.getAttr());
			bean.setSql(utilBean.getSql());
			bean.setSqlone(utilBean.getSqlone());
			bean.setSqltwo(utilBean.getSqltwo());
			bean.setIshadata("start");
			bean.setFlowinfovo(infoVo);
			FlowBean flowbean = new FlowBean();

			DeptService deptService = DeptServiceFactory.creator();
			// The user name is looked up with the raw staged wfactor string, not with the parsed
			// id passed to setUserid.
			flowbean.setUserName(deptService.getUserName(utilBean
					.getWfactor()));
			flowbean.setDeptName(deptService.getDeptName("1"));

			FlowWfleveVO wfVo = CacheAdmin.getWfleve(infoVo
					.getWflevelid());
			flowbean.setWfVo(wfVo);
			NoinstanceTool insTool = new NoinstanceTool(bean, flowbean);
			// 返回值为1：没有错误
			String res = insTool.doNoinstance();
			// Staged data is cleared only on success; after a failure it remains staged, and a
			// second call reuses it.
			if (res.equals("1")) {
				flag = true;
				synchronized (beanMap) {
					beanMap.remove(processInsId);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}

	/**
	 * @param whereBy
	 *            String
	 * @param groupBy
	 *            String
	 * @param orderBy
	 *            String
	 * @return String[][] 工作项 [0]工作项id [1]****工作项所属的工作分配策略 [2]工作项所属的流程定义id
	 *         [3]****工作项所属的流程定义名称 [4]****工作项所属的流程实例id [5]****工作项所属的流程实例名称
	 *         [6]****工作项所属的Activity定义及id [7]****工作项所属的Activity实例及id
	 *         [8]****工作项所拥有的业务数据 [9]创建时间 [10]拥有者 [11]****[12]****
	 *         [13]剩余时间（毫秒）[14]****[15]****[16]****[17]****[18]****
	 *         [19]****[20]****[21]****[22]****[23]****
	 */
	public String[][] getWorkItemByWhere(String whereBy, String groupBy,
			String orderBy) {

		String[][] object = null;
		// con[0] is an optional column list taken from the group by clause, and con[1] is the
		// where/group/order tail. When nothing contributes to con[1], no query runs and null is
		// returned.
		String[] con = this.getGroupbyOrderby(whereBy, groupBy, orderBy);
		if (!con[1].equals("")) {

			String sql = "";
			// Without a group by, a fixed column list is selected. With one, the select list is
			// exactly the grouped columns, which keeps the statement valid under GROUP BY.
			if (con[0] == null || con[0].equals("")) {
				sql = "select ID,WORKFLOWID,WORKFLOWNAME,WORKFLOWINFOID,CREATETIME,USERID,RECEIVETIME,LIMITTIME ";
			} else {
				sql = MessageFormat.format("select {0}", con[0]);
			}

			// The clause text is inserted exactly as the caller gave it, after the table name.
			sql = MessageFormat.format("{0} from FLOW_WRITE {1}", sql, con[1]);
			FlowWriteOP writeOp = FlowWriteOP
					.getOperateTable(WBaseSymbol.dbSource);
			Vector<FlowWriteVO> vec = writeOp.findAll(sql);
			if (vec != null) {
				int size = vec.size();
				// Each row has 24 slots. Only the id, definition id and name, creation time (in
				// both slot 9 and slot 11), owner and limit time (slot 13) are filled, and the
				// rest are empty strings. An empty result gives a zero-length array, while a null
				// vector returns null.
				object = new String[size][24];

				for (int i = 0; i < size; i++) {
					FlowWriteVO writVo = vec.elementAt(i);
					object[i][0] = writVo.getId();
					object[i][1] = "";
					object[i][2] = writVo.getWorkflowid();
					object[i][3] = writVo.getWorkflowname();
					object[i][4] = "";
					object[i][5] = "";
					object[i][6] = "";
					object[i][7] = "";
					object[i][8] = "";
					object[i][9] = writVo.getCreatetime();
					object[i][10] = writVo.getUserid();
					object[i][11] = writVo.getCreatetime();
					object[i][12] = "";
					object[i][13] = writVo.getLimittime();
					object[i][14] = "";
					object[i][15] = "";
					object[i][16] = "";
					object[i][17] = "";
					object[i][18] = "";
					object[i][19] = "";
					object[i][20] = "";
					object[i][21] = "";
					object[i][22] = "";
					object[i][23] = "";

				}
				return object;
			}
		}

		return object;
	}

	/**
	 * @param workitem_id
	 *            int 任务实例id
	 */
	public void pickWorkItem(int workitem_id, String operator) {
		// An id of 0 is treated as no item, and the call does nothing.
		if (workitem_id != 0) {
			FlowWriteOP writeOp = FlowWriteOP
					.getOperateTable(WBaseSymbol.dbSource);
			FlowWriteVO writeVo = writeOp.findOnlyOne(MessageFormat.format(
					"select WORKFLOWINFOID from FLOW_WRITE where ID=''{0}''",
					workitem_id));
			// The broad update is listed before the narrow one. Applied in that order, every item
			// of the instance is first set to 0, and then the picked item alone is set back to 1.
			String sql = MessageFormat
					.format(
							"update FLOW_WRITE set STATTAG = ''0'' where WORKFLOWINFOID=''{0}''",
							writeVo.getWorkflowinfoid());
			String sqlone = MessageFormat
					.format(
							"update FLOW_WRITE set STATTAG = ''1'' where ID=''{0}''",
							workitem_id);
			DBTool dbTool = DBFactory.getDBTool();
			dbTool.executeSql(WBaseSymbol.dbSource, new String[] { sql,
					sqlone });

		}

	}

	/**
	 * @param workitem_id
	 *            int 任务实例id
	 */
	public void unPickWorkItem(int workitem_id, String operator) {
		if (workitem_id != 0) {
			FlowWriteOP writeOp = FlowWriteOP
					.getOperateTable(WBaseSymbol.dbSource);
			FlowWriteVO writeVo = writeOp.findOnlyOne(MessageFormat.format(
					"select WORKFLOWINFOID from FLOW_WRITE where ID=''{0}''",
					workitem_id));
			// Undoes pickWorkItem by setting every item of the instance, the picked one included,
			// back to 1.
			String sql = MessageFormat
					.format(
							"update FLOW_WRITE set STATTAG = ''1'' where WORKFLOWINFOID=''{0}''",
							writeVo.getWorkflowinfoid());
			DBTool dbTool = DBFactory.getDBTool();
			dbTool.executeSql(WBaseSymbol.dbSource, sql);
		}

	}

	/**
	 * @param workitem_id
	 *            int 任务实例id
	 */
	public void terminateWorkItem(int workitem_id, String operator) {
		if (workitem_id != 0) {

			FlowWriteOP writeOp = FlowWriteOP
					.getOperateTable(WBaseSymbol.dbSource);
			FlowWriteVO writeVo = writeOp.findOnlyOne(MessageFormat.format(
					"select WORKFLOWINFOID,FILETYPEID,RECORDID from FLOW_WRITE where ID=''{0}''",
					workitem_id));
			Vector vec = new Vector();
			// All pending items of the instance are deleted, not just the one given.
			String sql = MessageFormat
					.format(
							"delete from FLOW_WRITE  where WORKFLOWINFOID=''{0}''",
							writeVo.getWorkflowinfoid());
			vec.add(sql);

			// **注意：流程挂起可能不止一个待办
			sql = MessageFormat
					.format(
							"update FLOW_WORKFLOWINFO set STATTAG=''5'' where FILETYPEID=''{0}'' and RECORDID=''{1}''",
							writeVo.getFiletypeid(), writeVo.getRecordid());
			// The instance update matches on file type and record id, so every instance sharing
			// that pair gets STATTAG 5, which checkCurrentProcessIsEnd reports as ended.
			vec.add(sql);
			DBTool dbTool = DBFactory.getDBTool();
			dbTool.executeSql(WBaseSymbol.dbSource, vec);

		}

	}

	/**
	 * @param workitem_id
	 *            String 任务实例id
	 */
	public void deleteWorkItem(String workitem_id) {

		if (workitem_id != null && !workitem_id.trim().equals("")) {
			// 转义单引号，防止 SQL 注入
			String escapedId = workitem_id.replace("'", "''");
			FlowWriteOP writeOp = FlowWriteOP
					.getOperateTable(WBaseSymbol.dbSource);
			FlowWriteVO writeVo = writeOp
					.findOnlyOne(MessageFormat
							.format(
									"select WORKFLOWINFOID,FILETYPEID,RECORDID from FLOW_WRITE where ID=''{0}''",
									escapedId));
			// The instance's items are counted before the delete, and the count decides whether
			// the deleted item was the last one.
			Vector wrVec = writeOp
					.findAll(MessageFormat
							.format(
									"select ID from FLOW_WRITE where WORKFLOWINFOID=''{0}''",
									writeVo.getWorkflowinfoid()));

			Vector vec = new Vector();
			String sql = MessageFormat.format(
					"delete from FLOW_WRITE  where ID=''{0}''", escapedId);
			vec.add(sql);
			// With exactly one item, the one being deleted, the instance is also marked STATTAG 5.
			// With three items, only this row is removed, two remain, and the instance keeps its
			// state.
			if (wrVec.size() == 1) {
				sql = MessageFormat
						.format(
								"update FLOW_WORKFLOWINFO set STATTAG=''5'' where FILETYPEID=''{0}'' and RECORDID=''{1}''",
								writeVo.getFiletypeid(), writeVo.getRecordid());
				vec.add(sql);
			}
			DBTool dbTool = DBFactory.getDBTool();
			dbTool.executeSql(WBaseSymbol.dbSource, vec);
		}

	}

	/**
	 * @param state
	 *            int 流程实例的状态
	 * @param process_name
	 *            String 流程实例名称，目前未使用
	 * @return Object[][] 流程实例列表 [0]为流程实例id [1]为流程实例名称 [2]为开始时间 [3]为结束时间 [4]为发起人
	 */
	public Object[][] getProcessInsListByState(int state, String process_name) {

		// Null only when the OP returns a null vector; a query with no matching rows gives a
		// zero-length array.
		Object[][] object = null;
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		// The state is compared as text with STATTAG; for example, 5 selects instances closed by
		// terminateWorkItem or by deleteWorkItem.
		String stateTag = String.valueOf(state);
		Vector<FlowWorkflowinfoVO> vec = infoOp
				.findAll(MessageFormat
						.format(
								"select WORKFLOWINFOID,TITLE,FIRSTUSERTIME,PREMAILTIME,FIRSTUSERID from FLOW_WORKFLOWINFO where STATTAG=''{0}''",
								stateTag));
		if (vec != null) {
			int size = vec.size();
			object = new Object[size][5];
			for (int i = 0; i < size; i++) {
				FlowWorkflowinfoVO infoVo = vec.elementAt(i);
				object[i][0] = infoVo.getWorkflowinfoid();
				object[i][1] = infoVo.getTitle();
				object[i][2] = infoVo.getFirstusertime();
				object[i][3] = infoVo.getPremailtime();
				object[i][4] = infoVo.getFirstuserid();
			}
			return object;
		}
		return object;

	}

	/**
	 * @param process_ins_id
	 *            int 流程实例id
	 * @return Object[][] 流程实例当前运行的活动实例的下一活动定义列表 [0]下一活动定义id [1]下一活动定义名称
	 */
	public Object[][] getNextActivitysOfBeignActivity(int process_ins_id) {

		Object[][] resultArr = null;

		// Only the instance's current step id is needed. If several rows come back, the last one
		// wins, and with no row it stays empty so null is returned.
		String processId = Integer.toString(process_ins_id);
		String sql = MessageFormat
				.format(
						"select WORKFLOWID,WFLEVELID from FLOW_WORKFLOWINFO where WORKFLOWINFOID = ''{0}''",
						processId);
		DBTool dbTool = DBFactory.getDBTool();
		// 取出流程id和活动定义id
		try {
			CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
			String wfleveId = "";

			while (crs != null && crs.next()) {
				wfleveId = JUtilities.getString(crs, "WFLEVELID");
			}
			if (!wfleveId.equals("")) {

				// Each cached operation of the current step points to a next step. One select is
				// built per operation, and they are joined with UNION, which also drops a
				// duplicate when two operations lead to the same step. Only steps with WFLEVE_TYPE
				// "3" are kept.
				Vector<FlowWfoperateVO> opVec = CacheAdmin.getWfOp(wfleveId);
				LinkedList<String[]> list = new LinkedList<String[]>();

				sql = "";
				if (opVec != null) {
					for (int j = 0; j < opVec.size(); j++) {
						FlowWfoperateVO opVo = opVec.elementAt(j);
						String tempSql = MessageFormat
								.format(
										"select WFLEVEID,WFLEVENAME from FLOW_WFLEVE where WFLEVEID=''{0}'' and WFLEVE_TYPE=''3'' ",
										opVo.getNextwfleveid());

						if (sql.equals("")) {
							sql = tempSql;
						} else {
							sql = MessageFormat.format("{0} union {1}", sql,
									tempSql);
						}
					}
				}
				if (!sql.equals("")) {
					try {
						// If this second query fails, the error is printed and the list stays
						// empty, so the method returns null as if no next activity existed.
						crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
						while (crs != null && crs.next()) {
							String[] idName = new String[2];
							String id = JUtilities.getString(crs, "WFLEVEID");
							String name = JUtilities.getString(crs,
									"WFLEVENAME");
							idName[0] = id;
							idName[1] = name;
							list.add(idName);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				int size = list.size();
				if (size > 0) {
					// The array created here is String[][], although the declared return type is
					// Object[][]. Rows keep the order in which the query returned them.
					resultArr = new String[size][2];
					for (int i = 0; i < size; i++) {
						String[] idName = list.removeFirst();
						resultArr[i][0] = idName[0];
						resultArr[i][1] = idName[1];
					}
					return resultArr;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultArr;
	}

	/**
	 * @param process_ins_id
	 *            String 流程实例id
	 * @return boolean 流程是否已结束
	 */
	public boolean checkCurrentProcessIsEnd(String process_ins_id) {
		FlowWorkflowinfoOP op = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		// 转义单引号，防止 SQL 注入
		String escapedId = process_ins_id == null ? null : process_ins_id
				.replace("'", "''");
		FlowWorkflowinfoVO vo = op
				.findOnlyOne(MessageFormat
						.format(
								"select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
								escapedId));

		// A missing row or a null state counts as not ended; only STATTAG "4" or "5" counts as
		// ended.
		if (vo != null) {
			String tag = vo.getStattag();
			if (tag != null && (tag.equals("4") || tag.equals("5"))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * @param condition
	 *            String 查询条件
	 * @param groupby
	 *            String group by 子句
	 * @param orderby
	 *            String order by 子句
	 * @return String[][] 流程定义 [0]流程分类定义id [1]流程分类定义名称 [2]流程定义id [3]流程定义名称
	 */

	public String[][] getProcessDefDataNew(String condition, String groupby,
			String orderby) {
		String[][] res = null;
		// As in getWorkItemByWhere, nothing is queried and null is returned unless the condition,
		// group by or order by contributes text to con[1].
		String[] con = this.getGroupbyOrderby(condition, groupby, orderby);
		if (!con[1].equals("")) {

			String sql = "";
			if (con[0] == null || con[0].equals("")) {
				sql = "select WORKFLOWID,WORKFLOWNAME   ";
			} else {
				sql = MessageFormat.format("select {0}", con[0]);
			}

			sql = MessageFormat.format("{0} from FLOW_WORKFLOW {1}", sql, con[1]);
			FlowWorkflowOP op = FlowWorkflowOP
					.getOperateTable(WBaseSymbol.dbSource);
			Vector vec = op.findAll(sql);
			if (vec != null) {
				int size = vec.size();
				// Slots 0 and 1, the category id and name, are always empty strings; only the
				// definition id and name are filled.
				res = new String[size][4];
				for (int i = 0; i < size; i++) {
					FlowWorkflowVO vo = (FlowWorkflowVO) vec.elementAt(i);
					res[i][0] = "";
					res[i][1] = "";
					res[i][2] = vo.getWorkflowid();
					res[i][3] = vo.getWorkflowname();
				}
				return res;
			}
		}
		return res;

	}

	/**
	 * 处理whereby,group by和order by字段 分解成group by字符串或者 order by 字符串 组装成where
	 * by 字符串
	 * 
	 */
	public String[] getGroupbyOrderby(String whereby, String groupby,
			String orderby) {
		// conArr[0] is the select list derived from a group by, and conArr[1] is the trailing
		// clause text; both start empty.
		String[] conArr = { "", "" };
		if (whereby != null && !whereby.equals("")) {
			// The condition is placed after "where" exactly as given, with no keyword check.
			conArr[1] = MessageFormat.format("where  {0}", whereby);
		}

		if (groupby != null && !groupby.trim().equals("")) {
			// A group by is used only when it starts with "GROUP", in any letter case. The columns
			// are found by dropping the first five characters, trimming, and then dropping two
			// more, so "group by a, b" becomes "by a, b" and then " a, b". A clause that does not
			// start with GROUP is ignored entirely.
			boolean contain = groupby.trim().toUpperCase().startsWith("GROUP");
			if (contain) {
				String temp = groupby.trim().substring(5);
				temp = temp.trim().substring(2);
				conArr[0] = temp;
				// Appended after the where text; without a condition the tail is just " group by
				// ..." and the query has no where.
				conArr[1] = MessageFormat.format("{0} {1}", conArr[1], groupby);
			}
		}

		if (orderby != null && !orderby.trim().equals("")) {
			// An order by is likewise appended only when it starts with "ORDER", and it comes
			// after any group by, in line with SQL clause order.
			boolean contain = orderby.trim().toUpperCase().startsWith("ORDER");
			if (contain) {
				conArr[1] = MessageFormat.format("{0} {1}", conArr[1], orderby);
			}
		}

		return conArr;
	}

	/**
	 * 根据主流程实例id得到所有子流程
	 * 
	 * @param parent_process_ins_id
	 *            主流程实例id
	 * @return 子流程实例列表
	 */
	public Vector getSubInfo(int parent_process_ins_id) {
		// Delegates to the String overload, passing the decimal form of the id.
		String id = String.valueOf(parent_process_ins_id);
		Vector vec = getSubInfo(id);
		return vec;
	}

	/**
	 * Collects descendants depth-first. Each direct child, meaning a row whose SUPER equals the
	 * given id, is added and is followed at once by all of its own descendants, found by recursing
	 * with the child's instance id.
	 */
	public Vector getSubInfo(String parent_process_ins_id) {
		Vector vec = new Vector();
		String escapedId = parent_process_ins_id == null ? null
				: parent_process_ins_id.replace("'", "''");
		String sql = MessageFormat
				.format(
						"select WORKFLOWINFOID,SUPER from FLOW_WORKFLOWINFO where SUPER=''{0}''",
						escapedId);
		FlowWorkflowinfoOP op = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowWorkflowinfoVO> subInfoVec = op.findAll(sql);

		for (int i = 0; i < subInfoVec.size(); i++) {
			FlowWorkflowinfoVO vo = subInfoVec.elementAt(i);
			vec.add(vo);
			// This overload returns a new vector and never returns null.
			Vector subVec = getSubInfo(vo.getWorkflowinfoid());
			if (subVec != null) {
				vec.addAll(subVec);
			}
		}

		return vec;
	}

	/**
	 * Empty body; running the class directly does nothing.
	 */
	public static void main(String[] args) {

	}

}
