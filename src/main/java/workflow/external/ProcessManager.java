/*
 * Runs workflow instances from outside the engine: it creates and starts process instances,
 * completes, claims, releases, terminates and deletes work items, and queries instances, work
 * items and definitions through SQL built here. Callers first stage per-instance "relevant data"
 * with setRelevantData, keyed by instance id, in the shared beanMap. completeWorkItem and
 * startProcess then read that staged data, turn actor strings into participant lists with
 * parseActor and parseUser, and hand everything to StartWorkFlow or NoinstanceTool. Both remove
 * the staged entry when they proceed, so data must be staged again before each completion or
 * start. Every access to beanMap synchronizes on the map itself.
 */
package workflow.external;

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

public class ProcessManager {

	/**
	 * Staged relevant data per process instance, keyed by the instance id as a decimal string; it
	 * lives until completeWorkItem runs the flow or startProcess succeeds, and any new code
	 * touching it should lock on the map as the existing methods do.
	 */
	public static HashMap<String, WorkUtilBean> beanMap = new HashMap<String, WorkUtilBean>();

	private static ProcessManager ProcessManager_INSTANCE;

	/**
	 * Creates the instance on the first call and returns that same object on later calls; the
	 * class keeps no per-object state, so all instances share beanMap.
	 */
	public static ProcessManager getInstance() {
		if (ProcessManager_INSTANCE == null) {
			ProcessManager_INSTANCE = new ProcessManager();
		}
		return ProcessManager_INSTANCE;
	}

	// 单引号转义，用于拼接到SQL字符串常量中
	private static String escapeSql(String value) {
		// Null passes through unchanged; otherwise each single quote is doubled so the value can
		// sit inside a quoted SQL literal, e.g. O'Neil becomes O''Neil.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

	/**
	 * <pre>
	 * 作用：设置相关数据
	 * 参数1：工作流实例id
	 * 
	 * 参数2：相关数据项名称
	 * 
	 * 参数3：相关数据项数值
	 * 
	 * 返回值说明：无
	 * 
	 * 数据项名称参数：用户id -->  wfactor
	 *  
	 * 操作符id -->  wfcondition
	 * 
	 * 审批状况 id -->  examintag  示例 examintag=1 是否审批标识，0表示正在审批，1表示审批
	 * 
	 * 相关SQL -->  sql
	 * 
	 * 如果是子流程，SQL1 -->  sqlone
	 * 
	 * 如果是子流程，SQL2 -->  sqltwo
	 * 
	 * 结束子流程类型 -->  subend
	 * 
	 * 不需要每个都设置，只设置需要的。
	 * </pre>
	 */
	public void setRelevantData(int processInsId, String relevantDataName,
			String relevantDataValue) {

		String p = String.valueOf(processInsId);
		// The lookup, update and put all happen under one lock so two concurrent calls for the
		// same instance cannot each create a fresh bean and lose the other's value.
		synchronized (beanMap) {
		WorkUtilBean bean = beanMap.get(p);
		if (bean == null) {
			bean = new WorkUtilBean();
		}
		// Names are matched case-sensitively against the fixed keys, and the name must not be
		// null; an unrecognised name still stores an empty bean for the instance, which is enough
		// for later lookups to find an entry.
		if (relevantDataName.equals("wfactor")) {
			bean.setWfactor(relevantDataValue);
		}
		if (relevantDataName.equals("wfcondition")) {
			bean.setWfcondition(relevantDataValue) ;
		}
		if (relevantDataName.equals("examintag")) {
			bean.setExaminetag(relevantDataValue);
		}
		if (relevantDataName.equals("sql")) {
			bean.setSql(relevantDataValue);
		}
		if (relevantDataName.equals("sqlone")) {
			bean.setSqlone(relevantDataValue);
		}
		if (relevantDataName.equals("sqltwo")) {
			bean.setSqltwo(relevantDataValue);
		}
		if (relevantDataName.equals("subend")) {
			bean.setSubend(relevantDataValue);
		}

		beanMap.put(p, bean);
		}
	}

	/**
	 * <pre>
	 * 作用：设置相关数据
	 * 参数1：工作流实例id
	 * 
	 * 参数2：相关数据数组，一维是相关数据项名称，二维是相关数据项值
	 * 
	 * 返回值说明：无
	 * </pre>
	 */
	public void setRelevantData(int processInsId, Object[][] data) {

		if (data != null) {

			// Rows are applied in order, so when a name appears twice the later row's value wins;
			// each row must hold two Strings at index 0 and 1, or the cast fails.
			for (int i = 0; i < data.length; i++) {

				setRelevantData(processInsId, (String) data[i][0],
						(String) data[i][1]);
			}
		}
	}

	/**
	 * <pre>
	 * 作用：取出参数1指定的相关数据值
	 * 参数1：工作流id
	 * 参数2：相关数据名称 ，定义在参数列表
	 * 返回值说明：相关数据值
	 * </pre>
	 */
	public String getRelevantDataValue(int processInsId, String relevantDataName) {
		// 相关数据值
		String relevantDataValue = "";

		String p = String.valueOf(processInsId);
		WorkUtilBean bean;
		// Only the map lookup is locked; the bean's fields are read after the lock is released.
		synchronized (beanMap) {
			bean = beanMap.get(p);
		}

		// Both a missing instance and an unrecognised name give the empty string, so callers
		// cannot tell those two cases apart.
		if (bean == null) {
			// 如果相关数据值对象为null，返回空串
			return relevantDataValue;
		}

		if (relevantDataName.equals("wfactor")) {
			relevantDataValue = bean.getWfactor();
		}
		if (relevantDataName.equals("wfcondition")) {
			relevantDataValue = bean.getWfcondition();
		}
		if (relevantDataName.equals("examintag")) {
			relevantDataValue = bean.getExaminetag();
		}
		if (relevantDataName.equals("sql")) {
			relevantDataValue = bean.getSql();
		}
		if (relevantDataName.equals("sqlone")) {
			relevantDataValue = bean.getSqlone();
		}
		if (relevantDataName.equals("sqltwo")) {
			relevantDataValue = bean.getSqltwo();
		}
		if (relevantDataName.equals("subend")) {
			relevantDataValue = bean.getSubend();
		}
		return relevantDataValue;
	}

	/**
	 * 作用：完成pwisid指定的工作项
	 * <pre>
	 * 参数1：工作项id，注意不是工作流实例id
	 * </pre>
	 */
	public void completeWorkItem(int workItemId) {

		FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);

		FlowWriteVO writeVo = writeOp
				.findOnlyOne(MessageFormat
						.format(
								"select * from FLOW_WRITE where ID=''{0}''",
								workItemId));

		// The work item's WORKFLOWINFOID is used as the beanMap key, so the relevant data must
		// have been staged under that same instance id before this call.
		String res = this.completeWorkItem(writeVo.getWorkflowinfoid(), writeVo);
		// Any result other than "1", including a localized message from the private overload, is
		// raised as the exception message.
		if (!"1".equals(res)) {
			throw new FlowRuntimeException(res);
		}

	}

	/**
	 * <pre>
	 * 作用：提交工作流实例
	 * 参数1：工作流实例 id
	 * 
	 * 参数2：工作项
	 * 
	 * 返回值：为 1 表示成功提交工作流，否则为出错信息或 0
	 * </pre>
	 */
	private String completeWorkItem(String infoId, FlowWriteVO writeVo) {

		String exception = "";

		HashMap map = new HashMap();

		WorkUtilBean bean;
		synchronized (beanMap) {
			bean = beanMap.get(infoId);
		}

		// 操作符id
		String operateId = bean.getWfcondition();

		// 操作符对象
		FlowWfoperateVO opVo = CacheAdmin.getOperateVO(operateId);

		// 活动对象
		FlowWfleveVO nextwfVo = CacheAdmin.getWfleve(opVo.getNextwfleveid());

		// 执行者
		String write = bean.getWfactor();

		// Turns the raw actor string into the participant format; with operator id "7" and one
		// user "u01", the non-subflow branch below produces "7=|$|1*cn=u01^cn=users^...|$|".
		write = this.parseActor(write);

		// This map is the whole input to StartWorkFlow; its keys are the ones that class reads, so
		// renaming any of them here breaks the hand-off.
		map.put("flag", "flowinstance");

		// 当前办理人
		map.put("userid", writeVo.getUserid());

		// 部门id
		map.put("deptid", writeVo.getDeptid());

		// 流程定义id
		map.put("filetypeid", writeVo.getFiletypeid());

		// 记录id
		map.put("recordid", writeVo.getRecordid());

		// 标题
		map.put("title", writeVo.getTitle());

		// 当前流程活动id
		map.put("wfleveid", writeVo.getWfleveid());

		// 操作符
		map.put("wfoperateid", operateId);

		// 下一活动为子流程时
		if (nextwfVo.getWfleveType().equals("4")) {

			// 子流程定义
			String subfileType = nextwfVo.getSubfiletype();

			// 找到第一个活动的id
			Vector starWfVec = CacheAdmin.getStartWfByFileTypeId(subfileType);
			// 如果有规则
			if (starWfVec != null) {
				// The first start activity of the sub-process definition becomes the target,
				// giving a string shaped as operator|subprocess definition|activity=participants.
				FlowWfleveVO wfleveVo = (FlowWfleveVO) starWfVec.elementAt(0);

				// 操作符id|子流程定义id|活动id=执行者
				write = MessageFormat.format("{0}|{1}|{2}={3}", operateId,
						subfileType, wfleveVo.getWfleveid(), write);

				// A colon anywhere in the combined string routes it to the department-list key
				// instead of the user-list key; the non-subflow branch below applies the same
				// test.
				if (write.indexOf(":") != -1) {

					map.put("subflowdeptlist", write);
				} else {

					map.put("subflowlist", write);
				}

			} else {
				// 如果没有规则
				exception = Messages.getString("ProcessManager_0"); //$NON-NLS-1$
			}

		}
		// 如果不是
		else {

			write = MessageFormat.format("{0}={1}", operateId, write);

			if (write.indexOf(":") != -1) {

				map.put("selectdeptlist", write);
			} else {

				// 参与者
				map.put("selectuserlist", write);
			}

		}

		// 附件
		map.put("attr", bean.getAttr());
		// 相关SQL
		map.put("sql", bean.getSql());

		map.put("sqlone", bean.getSqlone());
		map.put("sqltwo", bean.getSqltwo());

		// 是否审批
		if (opVo.getIsmucheck().trim().equals("")) {
			// The flag is set only when the operator's ismucheck is blank after trimming;
			// otherwise the key is simply absent from the map.
			map.put("examinetag", "1");
		}

		map.put("subend", bean.getSubend());

		if (exception.equals("")) {
			StartWorkFlow start = new StartWorkFlow(map);

			synchronized (beanMap) {
				// The staged data is removed before doWorkFlow runs, so it is gone whatever
				// doWorkFlow returns; a retry needs setRelevantData again.
				beanMap.remove(infoId);
			}
			return start.doWorkFlow();

		}
		return exception;
	}

	// 解析具体执行者，多个执行者以加号分隔，每项形如 类型=值
	// 解析成 |$|1*cn=用户id^cn=users^ou=HQ^O=EXAMPLECO|$|1*...|$|
	public String parseActor(String write) {
		/** 具体工作的执行者 */
		StringBuffer participants = new StringBuffer();

		// 以加号为标符号解析开
		String[] writes = JStringToolkit.split(write, "+");

		// Items come from splitting on "+", and each needs at least one character after its '=';
		// the id is the text after the first '=' with the last character dropped, so an item
		// "a=u01;" yields "u01".
		for (int i = 0; i < writes.length; i++) {

			String wr = writes[i];

			String wrid = wr.substring(wr.indexOf("=") + 1, wr.length() - 1);

			wrid = parseUser(wrid);

			// 切割
			participants.append("|$|1*").append(wrid);

			// The closing separator is appended once, after the last item, so items "A" and "B"
			// give "|$|1*A|$|1*B|$|".
			if (i == writes.length - 1) {

				// 切割
				participants.append("|$|");
			}

		}

		return participants.toString();

	}

	/**
	 * 解析出人能识别类型
	 * <pre>
	 * 参数：用户id
	 * 
	 * 返回值：cn=用户id^cn=users^ou=HQ^O=EXAMPLECO
	 * </pre>
	 */
	public String parseUser(String userid) {
		// Null or empty ids come back unchanged; any other id is wrapped as cn=<id> followed by
		// the fixed cn, ou and O parts joined with '^', e.g. "u01" gives
		// "cn=u01^cn=users^ou=HQ^O=...".
		if (userid != null && !userid.equals("")) {
			// 切割
			userid = MessageFormat.format("cn={0}{1}cn=users{2}ou=HQ{3}O=EXAMPLECO", userid, "^", "^", "^");
		}
		return userid;
	}

	/**
	 * 在业务数据库（flow_workflowinfo）中建立一个新的流程实例
	 * 
	 * <pre>
	 * 参数1：流实定义的id，存放在FLOW_WORKFLOW表中的WORKFLOWID。
	 * 参数2：发起者的用户id
	 * 返回值：数组1：流程实例id，数组2：起草页面的路径，如果为空或者“”，表示创建流程实例不成功。
	 * </pre>
	 */
	public String[] createProcess(int processDefId, String operator) {

		// Both slots stay null unless the insert succeeds, so a null first element is the failure
		// signal, including when any exception is caught below.
		String[] result = new String[2];

		try {

			// 生成id
			String id = GenId.getGenId().getId();

			// 找到流程定义
			FlowWorkflowOP wfOp = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);

			FlowWorkflowVO workflowVo = wfOp
					.findOnlyOne(MessageFormat
						.format(
								"select * from FLOW_WORKFLOW where WORKFLOWID=''{0}''",
								processDefId));

			// 存放起草信息
			Vector<FlowWfleveVO> vec = CacheAdmin.getStartWfByWorkflowId(workflowVo
				.getWorkflowid());

			// The first start activity of the definition is both the current activity and the
			// whole activity trail of the new instance.
			FlowWfleveVO wfVo = vec.elementAt(0);

			FlowWorkflowinfoVO infoVo = new FlowWorkflowinfoVO();

			// 流程 id
			infoVo.setWorkflowinfoid(id);

			// 工作流定义id
			infoVo.setWorkflowid(String.valueOf(processDefId));

			// 流程当前执行活动id
			infoVo.setWflevelid(wfVo.getWfleveid());

			// 包含XX流程实例的所有活动轨迹。
			infoVo.setWfleveList(wfVo.getWfleveid());

			// 包含XX流程实例的所有参与部门与用户。
			infoVo.setWflevedeptuser(workflowVo.getWorkflowname());

			// 找到文件定义id
			FlowFiletypeVO fileVo = CacheAdmin.getFileType(String.valueOf(processDefId));

			// 文件类型id
			infoVo.setFiletypeid(fileVo.getFiletypeid());

			// 文件类型名称
			infoVo.setFiletypename(fileVo.getFiletypename());

			// 记录id
			infoVo.setRecordid(id);

			// The generated id serves as both the instance id and the record id, and the
			// definition id is also used as the key for the file type lookup.
			String sql = WorkFlowInfoTool.getInserSql(infoVo);

			DBTool dbTool = DBFactory.getDBTool();
			Vector v = new Vector();
			v.add(sql);
			// The insert is a single statement passed as a one-element batch, and its boolean
			// result alone decides success.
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
	 * 流程实例状态由新建变为拟稿中
	 * <pre>
	 * 参数1：流程实例id
	 * 
	 * 参数2：启动者的用户id
	 * </pre>
	 */
	public boolean startProcess(int processInsId, String operator) {
		boolean flag = false;
		try {

			// 业务数据查询
			FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);

			FlowWorkflowinfoVO infoVo = infoOp
					.findOnlyOne(MessageFormat
						.format(
								"select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
								processInsId));

			String p = String.valueOf(processInsId);
			// 辅助数据
			WorkUtilBean utilBean;
			// Staged data for this instance must already hold wfactor; without an entry the code
			// below throws and the catch turns that into a false result.
			synchronized (ProcessManager.beanMap) {
				utilBean = ProcessManager.beanMap.get(p);
			}

			ParameterBean bean = new ParameterBean();

			bean.setFlag("flowinstance");

			// 用户id
			String userid = utilBean.getWfactor();

			// Same extraction rule as parseActor: text after the first '=' with the last character
			// dropped, then wrapped by parseUser.
			userid = userid.substring(userid.indexOf("=") + 1, userid.length() - 1);

			userid = this.parseUser(userid);

			bean.setUserid(userid);

			// 部门id
			bean.setDeptid("1");

			// 记录id
			bean.setRecordid(infoVo.getRecordid());

			// 流程定义id
			bean.setFiletypeid(infoVo.getFiletypeid());
			// 流程第一个活动id

			bean.setWfleveid(infoVo.getWflevelid());

			// 流程名称
			bean.setTitle(infoVo.getTitle());

			// 附件id

			bean.setAttr(utilBean.getAttr());
			// 业务数据SQL
			bean.setSql(utilBean.getSql());
			// 流程子流程SQL
			bean.setSqlone(utilBean.getSqlone());
			bean.setSqltwo(utilBean.getSqltwo());
			// "start" together with the loaded instance VO marks this as the first step of a new
			// instance for NoinstanceTool.
			bean.setIshadata("start");

			bean.setFlowinfovo(infoVo);

			FlowBean flowbean = new FlowBean();

			DeptService deptService = DeptServiceFactory.creator();

			// 任意选中一个用户

			String userName = deptService.getUserName(utilBean.getWfactor());
			flowbean.setUserName(userName);
			// 任意选中一个部门

			String deptName = deptService.getDeptName("1");
			flowbean.setDeptName(deptName);

			FlowWfleveVO wfVo = CacheAdmin.getWfleve(infoVo.getWflevelid());
			flowbean.setWfVo(wfVo);

			NoinstanceTool insTool = new NoinstanceTool(bean, flowbean);
			String res = insTool.doNoinstance();
			// 成功
			if (res.equals("1")) {
				flag = true;
				synchronized (ProcessManager.beanMap) {
					ProcessManager.beanMap.remove(p);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * <pre>
	 * 作用：通过指定查询条件查出工作项
	 * 参数1：查询条件
	 * 返回值：工作项数组，包含所有工作项信息
	 * </pre>
	 */
	public String[][] getWorkItemByWhere(String whereBy, String groupBy,
			String orderBy) {

		String[][] object = null;

		String sql = "";

		String[] con = getGroupbyOrderby(whereBy, groupBy, orderBy);

		// Without a where, group-by or order-by clause the method returns null and runs no query.
		if (!con[1].equals("")) {

			// 如果不为空
			if (con[0] != null && !con[0].equals("")) {
				// With a group-by clause the select list becomes exactly the grouped columns taken
				// from getGroupbyOrderby, so the selected columns stay valid under GROUP BY.
				sql = MessageFormat.format("select {0}", con[0]);
			} else {

				sql = "select ID,WORKFLOWID,WORKFLOWNAME,WORKFLOWINFOID,CREATETIME,USERID,RECEIVETIME,LIMITTIME ";
			}
			sql = MessageFormat.format("{0} from FLOW_WRITE {1}", sql, con[1]);

			FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
			Vector<FlowWriteVO> vec = writeOp.findAll(sql);
			if (vec != null) {
				int size = vec.size();

				// Rows have a fixed width of 24; only indexes 0, 2, 3, 9, 10, 11 and 13 are
				// filled, the rest are empty strings, and index 11 repeats the create time.
				object = new String[size][24];

				for (int i = 0; i < size; i++) {

					FlowWriteVO writVo = vec.elementAt(i);

					object[i][0] = writVo.getId();

					object[i][1] = "";// 活动对象id;
					object[i][2] = writVo.getWorkflowid();
					object[i][3] = writVo.getWorkflowname();

					object[i][4] = "";
					object[i][5] = "";
					object[i][6] = "";
					object[i][7] = "";
					object[i][8] = "";
					object[i][9] = writVo.getCreatetime();
					object[i][10] = writVo.getUserid();

					object[i][11] = writVo.getCreatetime();// 拟稿时间
					object[i][12] = "";// 办结时间
					object[i][13] = writVo.getLimittime();// 阀值
					object[i][14] = "";
					object[i][15] = "";// word
					object[i][16] = "";
					object[i][17] = "";
					object[i][18] = "";
					object[i][19] = "";
					object[i][20] = "";
					object[i][21] = "";
					object[i][22] = "";// 是否回退流程 0 是 1 非

					object[i][23] = "";// 是否取消流程 0 是 1 非

				}
				return object;
			}

		}

		return object;
	}

	/**
	 * <pre>
	 * 作用：把指定id的工作项取出
	 * 参数1：工作项id
	 * 
	 * 参数2：办理者id
	 * </pre>
	 */
	public void pickWorkItem(int workItemId, String operator) {

		// Id 0 is treated as "no work item" and ignored.
		if (workItemId == 0) {
			return;
		}

		FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);

		FlowWriteVO writeVo = writeOp
				.findOnlyOne(MessageFormat
						.format(
								"select WORKFLOWINFOID from FLOW_WRITE where ID=''{0}''",
								workItemId));

		// Every item of the instance is first set to 0, then the chosen item to 1; the second
		// statement must come after the first or the chosen item would be reset as well.
		String sql = MessageFormat.format("update FLOW_WRITE set STATTAG = ''0'' where WORKFLOWINFOID=''{0}''", writeVo
			.getWorkflowinfoid());

		String sqlone = MessageFormat.format("update FLOW_WRITE set STATTAG = ''1'' where ID=''{0}''", workItemId);

		DBTool dbTool = DBFactory.getDBTool();

		dbTool.executeSql(WBaseSymbol.dbSource, new String[] { sql, sqlone });
	}

	/**
	 * <pre>
	 * 作用：放回指定uid的工作项
	 * 参数1：工作项id
	 * 
	 * 参数2：办理者id
	 * </pre>
	 */
	public void unPickWorkItem(int workItemId, String operator) {

		if (workItemId == 0) {
			return;
		}
		FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);

		FlowWriteVO writeVo = writeOp
				.findOnlyOne(MessageFormat
						.format(
								"select WORKFLOWINFOID from FLOW_WRITE where ID=''{0}''",
								workItemId));

		// Releasing sets every item of the same instance back to 1, undoing both updates made by
		// pickWorkItem.
		String sql = MessageFormat.format("update FLOW_WRITE set STATTAG = ''1'' where WORKFLOWINFOID=''{0}''", writeVo
			.getWorkflowinfoid());

		DBTool dbTool = DBFactory.getDBTool();

		dbTool.executeSql(WBaseSymbol.dbSource, sql);
	}

	/**
	 * 终止流程实例
	 * <pre>
	 * 参数1：工作项id
	 * 
	 * 参数2：执行者id
	 * </pre>
	 */
	public void terminateWorkItem(int workItemId, String operator) {

		if (workItemId == 0) {
			return;
		}
		FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);

		FlowWriteVO writeVo = writeOp
				.findOnlyOne(MessageFormat
						.format(
								"select WORKFLOWINFOID,FILETYPEID,RECORDID from FLOW_WRITE where ID=''{0}''",
								workItemId));

		Vector vec = new Vector();

		// All work items of the instance are deleted, and the instance row, matched by file type
		// and record id, gets state 5, which the state list of getProcessInsListByState names as
		// terminated.
		String sql = MessageFormat.format("delete from FLOW_WRITE  where WORKFLOWINFOID=''{0}''", writeVo
			.getWorkflowinfoid());
		vec.add(sql);

		sql = MessageFormat.format("update FLOW_WORKFLOWINFO set STATTAG=''5'' where FILETYPEID=''{0}'' and RECORDID=''{1}''",
				writeVo.getFiletypeid(), writeVo.getRecordid());
		vec.add(sql);

		DBTool dbTool = DBFactory.getDBTool();

		dbTool.executeSql(WBaseSymbol.dbSource, vec);
	}

	/**
	 * 废弃指定workitem_id的工作项，不能是最后一个的工作项
	 * <pre>
	 * 参数1：工作项id
	 * </pre>
	 */
	public void deleteWorkItem(String workitem_id) {
		// Null or blank ids are ignored; the id is a string here, so it is quote-escaped before
		// going into the SQL.
		if (workitem_id == null || workitem_id.trim().equals("")) {
			return;
		}
		FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);

		FlowWriteVO writeVo = writeOp
				.findOnlyOne(MessageFormat
						.format(
								"select WORKFLOWINFOID,FILETYPEID,RECORDID from FLOW_WRITE where ID=''{0}''",
								escapeSql(workitem_id)));

		// The sibling count is taken before the delete, so a size of 1 means the item being
		// removed is the instance's last one.
		Vector wrVec = writeOp.findAll(MessageFormat
				.format(
						"select ID from FLOW_WRITE where WORKFLOWINFOID=''{0}''",
						writeVo.getWorkflowinfoid()));

		Vector vec = new Vector();

		String sql = MessageFormat.format("delete from FLOW_WRITE  where ID=''{0}''", escapeSql(workitem_id));
		vec.add(sql);

		if (wrVec.size() == 1) {
			// Removing the last item also marks the instance as state 5 (terminated), in the same
			// batch as the delete.
			sql = MessageFormat.format("update FLOW_WORKFLOWINFO set STATTAG=''5'' where FILETYPEID=''{0}'' and RECORDID=''{1}''",
					writeVo.getFiletypeid(), writeVo.getRecordid());
			vec.add(sql);
		}

		DBTool dbTool = DBFactory.getDBTool();

		dbTool.executeSql(WBaseSymbol.dbSource, vec);
	}

	/**
	 * <pre>
	 * 作用：根据值state找出符合条件的流程实例
	 * 参数1：0 新建状态
	 * 			1 拟稿中 
	 * 			2 办理中
	 * 			3 被挂中
	 * 			4 已完成
	 * 			5 已终止
	 * 参数2：不用写，仅仅为占位符
	 * 
	 * 返回值：对象数组，每行包含流程实例的id、标题、开始时间、结束时间和创建用户
	 * </pre>
	 */
	public Object[][] getProcessInsListByState(int state, String process_name) {

		Object[][] object = null;

		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);

		String stateTag = String.valueOf(state);

		// The state number is compared as a string against STATTAG, e.g. state 2 selects rows with
		// STATTAG '2'; an unknown state gives an empty array, not null.
		Vector<FlowWorkflowinfoVO> vec = infoOp.findAll(MessageFormat.format("select WORKFLOWINFOID,TITLE,FIRSTUSERTIME,PREMAILTIME,FIRSTUSERID from FLOW_WORKFLOWINFO where STATTAG=''{0}''",
			stateTag));

		if (vec != null) {

			int size = vec.size();

			object = new Object[size][5];

			for (int i = 0; i < size; i++) {

				FlowWorkflowinfoVO infoVo = vec
						.elementAt(i);
				// id
				object[i][0] = infoVo.getWorkflowinfoid();
				// name
				object[i][1] = infoVo.getTitle();
				// 开始时间
				object[i][2] = infoVo.getFirstusertime();
				// 结束时间
				object[i][3] = infoVo.getPremailtime();
				// 创建用户
				object[i][4] = infoVo.getFirstuserid();

			}
			return object;
		}

		return object;

	}

	/**
	 * <pre>
	 * 作用：找到开始流程实例的流程节点
	 * 参数1：流程实例id
	 * 
	 * 返回值：集合，包含每个流程节点的id与  name数据
	 * 
	 * 例如：{{流程节点1id，流程节点1名称}，{流程节点2id，流程节点2名称}，...}
	 * </pre>
	 */
	public Object[][] getNextActivitysOfBeignActivity(int processInsId) {

		Object[][] resultArr = null;
		String processId = Integer.toString(processInsId);

		// 找到流程定义id
		String sql = MessageFormat.format("select WORKFLOWID,WFLEVELID from FLOW_WORKFLOWINFO where WORKFLOWINFOID = ''{0}''", processId);

		DBTool dbTool =DBFactory.getDBTool();

		try {
			// If more than one instance row matches, the last row read decides the current
			// activity.
			CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
			String wfleveId = "";
			while (crs != null && crs.next()) {
				wfleveId = JUtilities.getString(crs, "WFLEVELID");
			}
			// 如果活动定义存在
			if (!wfleveId.equals("")) {
				Vector<FlowWfoperateVO> opVec = CacheAdmin.getWfOp(wfleveId);
				LinkedList<String[]> list = new LinkedList<String[]>();

				sql = "";
				// 如果操作符存在
				if (opVec != null) {
					for (int j = 0; j < opVec.size(); j++) {
						FlowWfoperateVO opVo = opVec
								.elementAt(j);
						// Each outgoing operator contributes one query for its target activity,
						// restricted to WFLEVE_TYPE 3. The queries are joined with UNION, which
						// drops duplicate targets, so two operators leading to the same activity
						// yield one row.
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

						crs = dbTool.querySql(WBaseSymbol.dbSource, sql);

						while (crs != null && crs.next()) {
							String[] idName = new String[2];
							String id = JUtilities.getString(crs, "WFLEVEID");
							String name = JUtilities.getString(crs, "WFLEVENAME");
							idName[0] = id;
							idName[1] = name;
							list.add(idName);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				int size = list.size();
				// The result is null rather than an empty array when no next activity is found.
				if (size > 0) {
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
	 * <pre>
	 * 作用：检查流程实例是否结束
	 * 参数：流程实例id（业务数据库中的id）
	 * 
	 * 返回值：true 表示已经结束，false表示没结束
	 * </pre>
	 */
	public boolean checkCurrentProcessIsEnd(String process_ins_id) {

		FlowWorkflowinfoOP op = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);

		FlowWorkflowinfoVO vo = op.findOnlyOne(MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
			escapeSql(process_ins_id)));
		// 如果vo对象存在
		if (vo != null) {
			String tag = vo.getStattag();
			// 如果状态为已终结或 已结束状态
			if (tag != null && (tag.equals("4") || tag.equals("5"))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 作用：找到所有流程定义
	 * <pre>
	 * 参数0：条件条件：where 指定查询条件。 groupby：查询结果是否需要分组，类似 group by XXX order by
	 * XXX： orderby：查询结果是否需要排序，类似 order by XXX，XXX：
	 * 
	 * 【注意】：三个参数，如果不写，可以使用null，不要用空串
	 * </pre>
	 */
	public String[][] getProcessDefDataNew(String condition, String groupby,
			String orderby) {

		String[][] res = null;

		String sql = "";

		String[] con = getGroupbyOrderby(condition, groupby, orderby);

		// Unlike the javadoc's advice, all-null arguments still make the method return null,
		// because no clause is built and no query runs.
		if (!con[1].equals("")) {

			// 如果不为空
			if (con[0] != null && !con[0].equals("")) {
				sql = MessageFormat.format("select {0}", con[0]);
			} else {

				sql = "select WORKFLOWID,WORKFLOWNAME   ";
			}
			sql = MessageFormat.format("{0} from FLOW_WORKFLOW {1}", sql, con[1]);

			FlowWorkflowOP op = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);

			Vector vec = op.findAll(sql);
			if (vec != null) {
				int size = vec.size();
				// Columns 0 and 1 are always empty strings; the definition id and name sit in
				// columns 2 and 3.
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
	 * 识别出哪些是where 哪些是group by 哪些是order by
	 * <pre>
	 * 【注意】
	 * 如果string为null，请用null定义，不要用“”定义
	 * 
	 * 参数1：where 指定查询条件。
	 * 参数2：groupby：查询结果是否需要分组，类似 group by XXX order by XXX：
	 * 参数3：orderby：查询结果是否需要排序，类似 order by XXX，XXX：
	 * 
	 * 返回值：字符数组。数组0：表示group by 后面的数据。数组1：表示后面所有数据
	 * </pre>
	 */
	public String[] getGroupbyOrderby(String whereby, String groupby,
			String orderby) {
		String[] conArr = { "", "" };
		// ("","") 空串不是null

		if (whereby != null && !whereby.equals("")) {
			// Whereby is used as given after a null or empty check; e.g. whereby "STATTAG='1'"
			// gives "where  STATTAG='1'".
			conArr[1] = MessageFormat.format("where  {0}", whereby);
		}

		if (groupby != null && !groupby.trim().equals("")) {
			// A group-by argument that does not start with GROUP, in any case, is ignored
			// completely.
			boolean contain = groupby.trim().toUpperCase().startsWith("GROUP");

			if (contain) {
				// Drops "GROUP" and the following "BY" to get the column list. For "group by
				// USERID" this leaves " USERID", with its leading space kept, as conArr[0], and
				// appends the full clause to conArr[1].
				String temp = groupby.trim().substring(5);

				temp = temp.trim().substring(2);

				conArr[0] = temp;

				conArr[1] = MessageFormat.format("{0} {1}", conArr[1], groupby);
			}

		}

		if (orderby != null && !orderby.trim().equals("")) {
			// Order-by text is appended unchanged and only when it starts with ORDER, in any case.
			// With no where and no group-by, conArr[1] becomes " order by X", so callers run an
			// unfiltered but sorted query.
			boolean contain = orderby.trim().toUpperCase().startsWith("ORDER");
			if (contain) {
				conArr[1] = MessageFormat.format("{0} {1}", conArr[1], orderby);
			}
		}

		return conArr;
	}

	/**
	 * <pre>
	 * 根据父流程实例的id，返回所有子流程实例列表
	 * </pre>
	 */
	public Vector getSubInfo(int parent_process_ins_id) {
		String id = String.valueOf(parent_process_ins_id);
		Vector vec = getSubInfo(id);
		return vec;
	}

	/**
	 * 根据父流程实例id，找出子流程实例list 返回值里面存放的是流程实例
	 * <pre>
	 * 比如
	 * 主流程：A
	 * 子流程：A-B-C-f-g-h-x
	 * 
	 * B:C-f-g
	 * </pre>
	 */
	public Vector getSubInfo(String parent_process_ins_id) {

		Vector vec = new Vector();

		String sql = MessageFormat.format("select WORKFLOWINFOID,SUPER from FLOW_WORKFLOWINFO where SUPER=''{0}''",
			escapeSql(parent_process_ins_id));

		FlowWorkflowinfoOP op = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);

		Vector<FlowWorkflowinfoVO> subInfoVec = op.findAll(sql);

		// Depth-first: each child is added before its own descendants, so if A has children B and
		// X, and B has child C, the result for A is B, C, X.
		for (int i = 0; i < subInfoVec.size(); i++) {

			FlowWorkflowinfoVO vo = subInfoVec.elementAt(i);

			vec.add(vo);

			// 找出子流程实例
			Vector subVec = getSubInfo(vo.getWorkflowinfoid());

			if (subVec != null) {
				vec.addAll(subVec);
			}

		}
		return vec;

	}

	public static void main(String[] args) {
	}

}
