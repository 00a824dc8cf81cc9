/*
 * Gives callers outside the workflow package one static entry point to the workflow engine, keyed
 * mostly by a document type id, a record id and a user id. Most methods hand their arguments
 * straight to a tool class. Many first resolve the user's current FlowWriteVO through
 * FlowWriteTool and pass that record on, so they depend on such a record existing. A few methods
 * build SQL themselves against FLOW_IDEA, FLOW_WRITE and FLOW_WORKFLOWINFO. They pass every quoted
 * value through escapeSql, and the one column name taken from a caller through isColumnName,
 * before formatting it with workflow.locale.MessageFormat. The only state is the static logger;
 * the default data source is WBaseSymbol.dbSource unless a caller supplies one.
 */
package workflow.wf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowReadTool;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.dboperate.FlowIdeaOP;
import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.flow.tool.FlowWriteTool;
import workflow.flow.tool.SubFlowTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.manage.adjust.AdjustFlow;
import workflow.manage.adjust.AppointToOther;
import workflow.manage.adjust.JumpNodeTool;
import workflow.manage.adjust.WorkHandOver;
import workflow.manage.adjust.cancelflow.CanCancelFlow;
import workflow.manage.adjust.cancelflow.CancelFlow;
import workflow.manage.back.AddHq;
import workflow.manage.back.DelHq;
import workflow.manage.back.FindStartExamine;
import workflow.manage.back.ForceBackTool;
import workflow.manage.back.ForceDelHq;
import workflow.manage.back.HqBack;
import workflow.manage.back.HqTool;
import workflow.manage.jump.JumpWfleve;
import workflow.manage.kill.ForceKillFlow;
import workflow.manage.kill.KillFlowTool;
import workflow.manage.kill.ResumeEndFlow;
import workflow.manage.wfsupport.AccreditTool;
import workflow.manage.wfsupport.BusinessRight;
import workflow.manage.wfsupport.FlowButton;
import workflow.manage.wfsupport.FlowRead;
import workflow.manage.wfsupport.FlowSignTool;
import workflow.manage.wfsupport.FlowSortTool;
import workflow.manage.wfsupport.FlowWrite;
import workflow.manage.wfsupport.ForceStartFlow;
import workflow.manage.wfsupport.GetIdea;
import workflow.manage.wfsupport.IdeaSign;
import workflow.manage.wfsupport.WfleveDefineTool;
import workflow.monitor.DrawFlowTool;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowDecisionVO;
import workflow.vo.FlowIdeaVO;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowSignVO;
import workflow.vo.FlowSubideaVOE;
import workflow.vo.FlowVO;
import workflow.vo.FlowWfleveRelationVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVOE;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class ForOutUse {

	/**
	 * Shared logger, written to only by queryIdea, getFlowcourseView and getCurState.
	 */
	private static LogHelper log = new LogHelper(ForOutUse.class);

	/**
	 * 将单引号转义，防止SQL注入
	 */
	private static String escapeSql(String value) {
		// A null value is returned unchanged instead of throwing, so callers that format the
		// result get whatever the formatter makes of null.
		if (value == null) {
			return null;
		}
		// Doubles every single quote so a value cannot end the quoted SQL literal it is placed in;
		// for example a'b becomes a''b.
		return value.replace("'", "''");
	}

	/**
	 * 判断是否为合法的列名
	 */
	private static boolean isColumnName(String name) {
		// The value must start with a letter or underscore and hold only letters, digits and
		// underscores, so STATTAG passes while 1A, A B or A;-- fail; null gives false rather than
		// an exception.
		return name != null && name.matches("[A-Za-z_][A-Za-z0-9_]*");
	}

	/**
	 * Answers whether the user holds a current work item on the record: true only when
	 * FlowWriteTool.findCurWrite returns a record whose id is non-empty.
	 */
	public static boolean isHaveWrite(String fileTypeId, String recordId,
			String userId) {
		FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId, recordId,
				userId);
		// A record with an empty id is treated the same as no record at all.
		if (writeVo == null || writeVo.getId().equals("")) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Same answer as isHaveWrite, exposed under a second name.
	 */
	public static boolean isWrite(String fileTypeId, String recordId,
			String userId) {
		return ForOutUse.isHaveWrite(fileTypeId, recordId, userId);
	}

	public static String getButtons(String userId, String fileTypeId,
			String recordId) {
		return FlowButton.getButtons(userId, fileTypeId, recordId);
	}

	/**
	 * Builds the button string with FlowButton.getButtons and then turns that string into a map
	 * with getButtonNote, so the result always matches what getButtons returns for the same
	 * arguments.
	 */
	@SuppressWarnings("rawtypes")
	public static HashMap<String, String> getButtonNote(String userId,
			String fileTypeId, String recordId) {
		return FlowButton.getButtonNote(FlowButton.getButtons(userId,
				fileTypeId, recordId));
	}

	public static String getWfNotion(String fileTypeId, String recordId,
			String userId) {
		return FlowWrite.getWfNotion(fileTypeId, recordId, userId);
	}

	public static Map<FlowWfleveVO, FlowWfleveRelationVO> getStartWfleveDefine(
			String fileTypeId, String workflowid) {
		return WfleveDefineTool.getStartWfleveDefine(fileTypeId, workflowid);
	}

	public static String getIdeaTemp(String fileTypeId, String recordId,
			String deptId, String userId) {
		return IdeaSign.getIdeaTemp(fileTypeId, recordId, deptId, userId);
	}

	@SuppressWarnings("rawtypes")
	public static HashMap<String, String> getIdeaTempMap(String fileTypeId,
			String recordId, String deptId, String userId) {
		return IdeaSign.getIdeaTempMap(fileTypeId, recordId, deptId, userId);
	}

	public static boolean saveIdeaTemp(String fileTypeId, String recordId,
			String deptId, String userId, String fieldName, String idea) {
		return IdeaSign.saveIdeaTemp(fileTypeId, recordId, deptId, userId,
				fieldName, idea);
	}

	@SuppressWarnings("rawtypes")
	public static boolean saveIdeaTemp(String fileTypeId, String recordId,
			String deptId, String userId, HashMap<String, String> ideaMap) {
		return IdeaSign.saveIdeaTemp(fileTypeId, recordId, deptId, userId,
				ideaMap);
	}

	public static boolean saveSignTemp(String fileTypeId, String recordId,
			String deptId, String userId, String fieldName, String sign) {
		return IdeaSign.saveSignTemp(fileTypeId, recordId, deptId, userId,
				fieldName, sign);
	}

	public static String getSignTemp(String fileTypeId, String recordId,
			String deptId, String userId) {
		return IdeaSign.getSignTemp(fileTypeId, recordId, deptId, userId);
	}

	public static Vector<FlowIdeaVO> getIdea(String fileTypeId,
			String recordId, String userId, String isVisibleType) {
		// Uses the default data source with FLOW_IDEA as the idea table and FLOW_WFLOG as the log
		// table; every getIdea overload except the dbSource one fixes these three values.
		GetIdea getIdea = new GetIdea();
		return getIdea.getIdea(WBaseSymbol.dbSource, "FLOW_IDEA",
				"FLOW_WFLOG", fileTypeId, recordId, userId,
				isVisibleType);
	}

	public static Vector<FlowIdeaVO> getIdea(String fileTypeId,
			String recordId, String isVisibleType) {
		GetIdea getIdea = new GetIdea();
		// Same as the four-argument form, but with no user id passed to GetIdea.
		return getIdea.getIdea(WBaseSymbol.dbSource, "FLOW_IDEA",
				"FLOW_WFLOG", fileTypeId, recordId, isVisibleType);
	}

	/**
	 * 获得兼办意见
	 * 
	 * @param fileTypeId
	 *            公文类型ID
	 * @param recordId
	 *            公文标识ID
	 * @param deptId
	 *            发表者机构ID
	 * @param userId
	 *            发表者ID
	 * @param ideaField
	 *            发表字段
	 * @param isVisibleType
	 *            是否可见标志
	 * @param orderType
	 *            ASD-ASC,DESC-降序
	 * @return
	 */
	public static Vector<FlowIdeaVO> getIdea(String fileTypeId, String recordId,
			String deptId, String userId, String ideaField,
			String isVisibleType, String orderType) {
		// Passes an empty string as the extra condition, so this form behaves like the
		// eight-argument form called with an empty condition.
		GetIdea getIdea = new GetIdea();
		return getIdea.getIdea(WBaseSymbol.dbSource, "FLOW_IDEA",
				"FLOW_WFLOG", fileTypeId, recordId, deptId, userId,
				ideaField, isVisibleType, orderType, "");
	}

	/**
	 * 获得兼办意见
	 * 
	 * @param fileTypeId
	 *            公文类型ID
	 * @param recordId
	 *            公文标识ID
	 * @param deptId
	 *            发表者机构ID
	 * @param userId
	 *            发表者ID
	 * @param ideaField
	 *            发表字段
	 * @param isVisibleType
	 *            是否可见标志
	 * @param orderType
	 *            ASD-ASC,DESC-降序
	 * @return
	 */
	public static Vector<FlowIdeaVO> getIdea(String fileTypeId, String recordId,
			String deptId, String userId, String ideaField,
			String isVisibleType, String orderType, String condition) {
		GetIdea getIdea = new GetIdea();
		return getIdea.getIdea(WBaseSymbol.dbSource, "FLOW_IDEA",
				"FLOW_WFLOG", fileTypeId, recordId, deptId, userId,
				ideaField, isVisibleType, orderType, condition);
	}

	/**
	 * 获得兼办意见
	 * 
	 * @param fileTypeId
	 *            公文类型ID
	 * @param recordId
	 *            公文标识ID
	 * @param deptId
	 *            发表者机构ID
	 * @param userId
	 *            发表者ID
	 * @param ideaField
	 *            发表字段
	 * @param isVisibleType
	 *            是否可见标志
	 * @param orderType
	 *            ASD-ASC,DESC-降序
	 * @return
	 */
	public static Vector<FlowIdeaVO> getIdea(String fileTypeId, String recordId,
			String deptId, String userId, String ideaField,
			String isVisibleType, String orderType, String condition,
			String dbSource) {
		// Only this overload lets the caller choose the data source; the table names stay fixed.
		GetIdea getIdea = new GetIdea();
		return getIdea.getIdea(dbSource, "FLOW_IDEA",
				"FLOW_WFLOG", fileTypeId, recordId, deptId, userId,
				ideaField, isVisibleType, orderType, condition);
	}

	/**
	 * 根据查询意见表信息
	 * 
	 * @param sql
	 *            完查询sql
	 * @return 查询结果集
	 */
	public static Vector<FlowIdeaVO> queryIdea(String sql, String dbSource) {
		// The SQL is logged before it is checked, so a null or empty statement is still written to
		// the log.
		log.info("idea sql:" + sql);
		FlowIdeaOP op = FlowIdeaOP.getOperateTable(dbSource);
		// A null or empty statement returns null rather than an empty Vector, so callers must test
		// for null before iterating.
		if (sql == null || sql.equals("")) {
			return null;
		} else {
			return op.findAll(sql);
		}
	}

	/**
	 * 根基意见ID 查找意见
	 * 
	 * @param id
	 * @return
	 */
	public static FlowIdeaVO getIdea(String id) {
		// Looks up a single idea row by its primary ID on the default data source and returns what
		// findOnlyOne yields for that query.
		FlowIdeaOP ideaOp = FlowIdeaOP.getOperateTable(WBaseSymbol.dbSource);
		String sql = MessageFormat.format("select * from "
				+ "FLOW_IDEA" + " where ID=''{0}''", escapeSql(id));
		return ideaOp.findOnlyOne(sql);
	}

	/**
	 * 删除意见表中意见
	 * 
	 * @param fileTypeId
	 *            公文类型id
	 * @param recordId
	 *            标识id
	 * @param userId
	 *            删除用户id
	 * @param fieldName
	 *            删除字段
	 * @return 成功删除与否
	 */
	public static boolean delIdea(String fileTypeId, String recordId,
			String userId, String fieldName) {
		// Marks ideas as removed by setting STATTAG to 0 instead of deleting rows. Only rows
		// matching all four of type, user, field name and record are touched, and the result is
		// whatever executeSql reports.
		DBTool tool = DBFactory.getDBTool();
		String sql = MessageFormat.format("update "
				+ "FLOW_IDEA"
				+ " set STATTAG=''0'' where"
				+ " FILETYPEID=''{0}'' and USERID=''{1}''and IDEAFIELDNAME=''{2}'' and RECORDID=''{3}''",
				escapeSql(fileTypeId), escapeSql(userId), escapeSql(fieldName),
				escapeSql(recordId));
		return tool.executeSql(WBaseSymbol.dbSource, sql);
	}

	public static boolean saveIdea(FlowIdeaVO ideaVo) {
		return IdeaSign.saveIdea(ideaVo);
	}

	public static boolean saveSummIdea(FlowIdeaVO ideaVo, String wfleveId) {
		return IdeaSign.saveSummIdea(ideaVo, wfleveId);
	}

	public static FlowSignVO getSign(String fileTypeId, String recordId,
			String deptId, String userId, String signField) {
		return FlowSignTool.getSign(fileTypeId, recordId, deptId, userId,
				signField);
	}

	public static boolean delSign(String fileTypeId, String recordId,
			String deptId, String userId, String signField) {
		return FlowSignTool.delSign(fileTypeId, recordId, deptId, userId,
				signField);
	}

	public static FlowVO getCurFlowVo(String fileTypeId, String recordId,
			String userId) {
		return FlowWrite.getCurFlowVo(fileTypeId, recordId, userId);
	}

	public static boolean getIsEdit(String fileTypeId, String recordId,
			String userId) {
		return BusinessRight.getIsEdit(fileTypeId, recordId, userId);
	}

	@SuppressWarnings("rawtypes")
	public static HashMap<String, String> getEditAuth(String fileTypeId,
			String recordId, String userId) {
		return BusinessRight.getEditAuth(fileTypeId, recordId, userId);
	}

	public static boolean isRead(String fileTypeId, String recordId,
			String userId) {
		return FlowRead.isRead(fileTypeId, recordId, userId);
	}

	/**
	 * 根据流程节点ID返回文件类别的表ID及字段名
	 * 
	 * @param filetypeid
	 *            文件类别ID（未使用）
	 * @param wfleveId
	 *            流程节点ID
	 * 
	 * @return 返回一个String数组及文件表ID及字段名
	 */
	public static Vector<String[]> getTableIDName(String filetypeid,
			String wfleveId) {
		return BusinessRight.getTableIDName(wfleveId);
	}

	public static boolean setSignFlag(String fileTypeId, String recordId,
			String userId, String deptId, String userName) {
		// Finds the user's write record by user id rather than the current-write lookup and sets
		// its sign flag to 1; resumeSignFlag below sets the same flag back to 0.
		FlowWriteVO writeVo = FlowWriteTool.findByUserId(fileTypeId, recordId,
				userId);
		return FlowWrite.updateSignFlag(writeVo, "1");
	}

	public static boolean resumeSignFlag(String fileTypeId, String recordId,
			String userId) {
		FlowWriteVO writeVo = FlowWriteTool.findByUserId(fileTypeId, recordId,
				userId);
		return FlowWrite.updateSignFlag(writeVo, "0");
	}

	/**
	 * 判断当前的流程是否可以撤销 返回：true表示可以被撤销，false表示不可以撤销
	 * 
	 * @param fileTypeId
	 *            公文类别ID
	 * @param recordId
	 *            公文记录ID
	 * @return
	 */
	public static boolean canCancel(String fileTypeId, String recordId,
			String userId) {
		return CanCancelFlow.canCancel(fileTypeId, recordId, userId);
	}

	/**
	 * 根据用户的读记录将流程撤回
	 * 
	 * @param fileTypeId
	 *            公文类行ID
	 * @param recordId
	 *            公文ID
	 * @return true表示成功，false表示失败
	 */
	public static boolean cancelFlow(String fileTypeId, String recordId,
			String userId) {
		// The recall is driven by the user's read record, not the write record, and
		// CancelFlow.getBack is called with the mode value 1.
		FlowReadVO readVo = FlowReadTool.getReadByUserId(fileTypeId, recordId,
				userId);
		return CancelFlow.getBack(readVo, "1");
	}

	public static int getFlowInsNum(String fileTypeId, String recordId) {
		// Counts active instances, meaning STATTAG 1, that either belong directly to the document
		// type or name it as their SUPERFILETYPE, so sub-flows started from the main flow are
		// included.
		String sql = MessageFormat
				.format(
						"select WORKFLOWINFOID from "
								+ "FLOW_WORKFLOWINFO"
								+ " where STATTAG=''1'' and FILETYPEID=''{0}''  and  RECORDID=''{1}''",
						escapeSql(fileTypeId), escapeSql(recordId));
		// The first query is inserted whole as {0} and joined with UNION, which also removes a
		// WORKFLOWINFOID found by both halves. For example, a main instance plus two sub-instances
		// gives 3.
		sql = MessageFormat
				.format(
						"{0} union select WORKFLOWINFOID from "
								+ "FLOW_WORKFLOWINFO"
								+ " where STATTAG=''1'' and SUPERFILETYPE=''{1}''  and  RECORDID=''{2}''",
						sql, escapeSql(fileTypeId), escapeSql(recordId));
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowWorkflowinfoVO> vec = infoOp.findAll(sql);
		// No result set counts as zero instances.
		if (vec == null) {
			return 0;
		}
		return vec.size();
	}

	/**
	 * 根据文件类型ID和流程标志ID，返回当前执行主流程的实例
	 * 
	 * @param fileTypeId
	 *            文件类型标志ID
	 * @param recordId
	 *            流程标志ID
	 * @return 主流程实例的信息
	 */
	@SuppressWarnings("rawtypes")
	public static HashMap<String, String> getMainNode(String fileTypeId,
			String recordId) {
		return JumpNodeTool.getMainNode(fileTypeId, recordId);
	}

	/**
	 * 返回主流程实例的所有子流程实例的最后一次干涉的用户
	 * 
	 * @param fileTypeId
	 *            文件类型标志ID
	 * @param recordId
	 *            流程标志ID
	 * @return 包含干涉删除用户与干涉再加用户的两个成员的HashMap数组
	 */
	@SuppressWarnings("rawtypes")
	public static HashMap[] getSubWrite(String fileTypeId, String recordId) {
		// Both slots start as null and are returned that way when no start examiner can be parsed.
		HashMap map[] = new HashMap[2];
		FlowWorkflowinfoVO vo = HqBack.getExamineUser(fileTypeId, recordId, "");
		String deptId = "", userId = "";
		// STARTEXAMINE is read as |$|dept*user|$|. For |$|D1*U1|$| the dept id is taken from index
		// 3 up to the star at 5, giving D1, and the user id from 6 up to the last |$| at 8, giving
		// U1.
		String startExamine = vo.getStartexamine();
		if (startExamine != null && !startExamine.equals("")) {
			deptId = startExamine.substring(
					startExamine.indexOf("|$|") + 3, startExamine
							.indexOf("*"));
			userId = startExamine.substring(startExamine.indexOf("*") + 1,
					startExamine.lastIndexOf("|$|"));
		}
		// Only with both ids present is the add and delete lookup run, in mode 1; getHq uses the
		// same call in mode 0 for the caller's own ids.
		if (!deptId.equals("") && !userId.equals("")) {
			map = HqBack.getDelAddHq(fileTypeId, recordId, deptId, userId, "1");
		}
		return map;
	}

	public static boolean forceCancelFlow(String deptId, String userId,
			String fileTypeId, String recordId, String wfleveId,
			Vector<String> delVec, Vector<String> addVec) {
		// Without a target node the whole flow is forced back through ForceBackTool, using the
		// lists of users to drop and to add.
		if (wfleveId == null || wfleveId.equals("")) {
			return ForceBackTool.forceCancelFlow(fileTypeId, recordId, delVec,
					addVec);
		} else {
			JumpWfleve jumpTool = new JumpWfleve();
			// With a target node, the participant who last handled that node is read from the flow
			// log. If none is found the method returns false without moving anything.
			String participant = jumpTool.getParticipantFromLog(fileTypeId,
					recordId, wfleveId);
			if (participant == null || "".equals(participant)) {
				return false;
			}
			// The caller's current write record is then jumped to the target node and assigned to
			// that participant.
			FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId,
					recordId, userId);
			return jumpTool.jumpToWfleve(writeVo, wfleveId,
					participant, null);
		}
	}

	public static boolean isDisBack(String fileTypeId, String recordId,
			String deptId, String userId) {
		return HqBack.isDisBack(fileTypeId, recordId, deptId, userId);
	}

	public static HashMap<String, String>[] getHq(String fileTypeId, String recordId,
			String deptId, String userId) {
		return HqBack.getDelAddHq(fileTypeId, recordId, deptId, userId, "0");
	}

	public static boolean updateHq(String deptId, String userId,
			String fileTypeId, String recordId, Vector<String> delHqVec,
			Vector<String> addHqVec) {
		// The examine record is looked up for this user, and an empty examine time stops the
		// update with false before any change is made.
		FlowWorkflowinfoVO vo = HqBack
				.getExamineUser(fileTypeId, recordId, userId);
		if (vo.getExaminetime().equals("")) {
			return false;
		}
		return HqBack.upHq(fileTypeId, recordId, delHqVec, addHqVec);
	}

	/**
	 * 清理流程
	 * 
	 * @param deptId
	 *            部门ID
	 * @param deptName
	 *            部门名称
	 * @param userId
	 *            人员Id
	 * @param userName
	 *            人员名称
	 * @param fileTypeId
	 *            公文类型ID
	 * @param recordId
	 *            公文记录ID
	 * @param title
	 *            公文标题
	 * @param subflag
	 *            子表示
	 * @param dbSql
	 *            用来关联业务表的信息，当fileTypeId对应的clearUp信息 当中有业务表的更新信息时才会生效
	 * @param flag
	 *            清理标志
	 * @return
	 */
	public static String cleanUp(String deptId, String deptName, String userId,
			String userName, String fileTypeId, String recordId, String title,
			String idea, String subflag, Vector<String[]> dbSql, String flag) {
		// A null opinion is turned into an empty string so every cleanup path below receives text.
		if (idea == null) {
			idea = "";
		}
		String sReturn = "";
		FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId, recordId,
				userId);
		if (writeVo != null) {
			// flag chooses the cleanup path: 1 for host, 2 for sponsor, 3 for sub-flow, 4 for host
			// cleanup back to the parent, and anything else for normal cleanup. It is trimmed
			// first, so " 1 " still selects the host path, and it must not be null. This form
			// always passes an empty table and id name.
			if (flag.trim().equals("1")) {
				sReturn = KillFlowTool.hostCleanUp(writeVo, idea, subflag,
						dbSql, "");
			} else if (flag.trim().equals("2")) {
				sReturn = KillFlowTool.sponsorCleanUp(writeVo, idea, subflag,
						dbSql, "");
			} else if (flag.trim().equals("3")) {
				sReturn = KillFlowTool.subCleanUp(writeVo, idea, subflag, dbSql,
						"");
			} else if (flag.trim().equals("4")) {
				sReturn = KillFlowTool.hostCleanToSuper(writeVo, idea, subflag,
						dbSql, "");
			} else {
				sReturn = KillFlowTool.normalClearUp(writeVo, idea, subflag,
						dbSql, "", "");
			}
		} else {
			// With no current write record nothing is cleaned and a localized message is returned
			// in place of a cleanup result.
			sReturn = Messages.getString("ForOutUse_0"); //$NON-NLS-1$
		}
		return sReturn;
	}

	/**
	 * 清理流程
	 * 
	 * @param deptId
	 *            部门ID
	 * @param deptName
	 *            部门名称
	 * @param userId
	 *            人员Id
	 * @param userName
	 *            人员名称
	 * @param fileTypeId
	 *            公文类型ID
	 * @param recordId
	 *            公文记录ID
	 * @param title
	 *            公文标题
	 * @param subflag
	 *            子表示
	 * @param dbSql
	 *            用来关联业务表的信息，当fileTypeId对应的clearUp信息 当中有业务表的更新信息时才会生效
	 * @param flag
	 *            清理标志
	 * @return
	 */
	public static String cleanUp(String deptId, String deptName, String userId,
			String userName, String fileTypeId, String recordId, String title,
			String idea, String subflag, Vector<String[]> dbSql,
			String tableAndIdName, String flag) {
		if (idea == null) {
			idea = "";
		}
		String sReturn = "";
		FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId, recordId,
				userId);
		if (writeVo != null) {
			// Loads the workflow instance and the node of the current write record before
			// dispatching; the values returned are not kept.
			WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
			CacheAdmin.getWfleve(writeVo.getWfleveid());
			// Same flag dispatch as the shorter overload, but the caller's table and id name
			// reaches every path.
			if (flag.trim().equals("1")) {
				sReturn = KillFlowTool.hostCleanUp(writeVo, idea, subflag,
						dbSql, tableAndIdName);
			} else if (flag.trim().equals("2")) {
				sReturn = KillFlowTool.sponsorCleanUp(writeVo, idea, subflag,
						dbSql, tableAndIdName);
			} else if (flag.trim().equals("3")) {
				sReturn = KillFlowTool.subCleanUp(writeVo, idea, subflag,
						dbSql, tableAndIdName);
			} else if (flag.trim().equals("4")) {
				sReturn = KillFlowTool.hostCleanToSuper(writeVo, idea, subflag,
						dbSql, tableAndIdName);
			} else {
				sReturn = KillFlowTool.normalClearUp(writeVo, idea, subflag,
						dbSql, tableAndIdName, "");
			}
		} else {
			sReturn = Messages.getString("ForOutUse_1"); //$NON-NLS-1$
		}
		return sReturn;
	}

	public static String cleanUp(String deptId, String deptName, String userId,
			String userName, String fileTypeId, String recordId, String title,
			String idea, String subflag, Vector<String[]> dbSql,
			String tableAndIdName, String flag, String docId) {
		if (idea == null) {
			idea = "";
		}
		FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId, recordId,
				userId);
		if (writeVo != null) {
			String sReturn = "";
			// Same dispatch as the overload with tableAndIdName, without the two lookups before
			// it.
			if (flag.trim().equals("1")) {
				sReturn = KillFlowTool.hostCleanUp(writeVo, idea, subflag,
						dbSql, tableAndIdName);
			} else if (flag.trim().equals("2")) {
				sReturn = KillFlowTool.sponsorCleanUp(writeVo, idea, subflag,
						dbSql, tableAndIdName);
			} else if (flag.trim().equals("3")) {
				sReturn = KillFlowTool.subCleanUp(writeVo, idea, subflag,
						dbSql, tableAndIdName);
			} else if (flag.trim().equals("4")) {
				sReturn = KillFlowTool.hostCleanToSuper(writeVo, idea, subflag,
						dbSql, tableAndIdName);
			} else {
				sReturn = KillFlowTool.normalClearUp(writeVo, idea, subflag,
						dbSql, tableAndIdName, "");
			}
			return sReturn;
		} else {
			// Returned when the user has no current write record for this document.
			return Messages.getString("ForOutUse_2"); //$NON-NLS-1$
		}
	}

	/**
	 * 获取已经走完的子流程
	 * 
	 * @param deptId
	 * @param userId
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public static Vector<FlowWfoperateVO> getEndSubOp(String deptId,
			String userId, String fileTypeId, String recordId) {
		// Resolves the user's current write record and asks SubFlowTool for the sub-flow
		// operations linked to that record's id.
		FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId, recordId,
				userId);
		SubFlowTool subTool = new SubFlowTool();
		return subTool.getSubOp(writeVo.getId());
	}

	public static String appointToOther(
			HashMap<String, Vector<String>> fileRecordMap, String deptId,
			String userId, String appointDept, String appointUser, String isRead) {
		// An empty or null target user returns a localized message at once, and no appointment is
		// made.
		if (appointUser == null || appointUser.equals("")) {
			return Messages.getString("ForOutUse_3"); //$NON-NLS-1$
		}
		AppointToOther appIns = new AppointToOther();
		return appIns.doAppoint(fileRecordMap, deptId, userId, appointDept,
				appointUser, isRead);
	}

	public static String appointToOther(
			HashMap<String, Vector<String>> fileRecordMap, String deptId,
			String userId, String appointDept, String appointUser) {
		if (appointUser == null || appointUser.equals("")) {
			return Messages.getString("ForOutUse_3"); //$NON-NLS-1$
		}
		AppointToOther appIns = new AppointToOther();
		// This shorter form always passes 1 as the isRead value of the six-argument form.
		return appIns.doAppoint(fileRecordMap, deptId, userId, appointDept,
				appointUser, "1");
	}

	public static boolean forceKillFlow(String fileTypeId, String recordId) {
		// Forced termination always uses the mode value 2.
		return ForceKillFlow.forceKillFlow(fileTypeId, recordId, "2");
	}

	public static boolean suspendFlow(String fileTypeId, String recordId) {
		// Suspending and resuming share updateStatTag and differ only in the tag written, 0 here
		// and 1 in resumeFlow.
		return AdjustFlow.updateStatTag(fileTypeId, recordId, "0");
	}

	public static boolean resumeFlow(String fileTypeId, String recordId) {
		return AdjustFlow.updateStatTag(fileTypeId, recordId, "1");
	}

	/**
	 * 在承办前获得提示信息
	 * 
	 * @param fileTypeId
	 *            公文类型
	 * @param recordId
	 *            公文标志ID
	 */
	public static FlowVO getReadTipInfo(String fileTypeId, String recordId) {
		return FlowRead.getReadTipInfo(fileTypeId, recordId);
	}

	public static Vector<FlowWflogVOE> getFlowcourse(String fileTypeId,
			String recordId) {
		// A new DrawFlowTool is made for each call, and its flow-course log entries for the record
		// are returned as they come.
		DrawFlowTool drawFlowTool = new DrawFlowTool();
		Vector<FlowWflogVOE> vecWfLog = drawFlowTool.getFlowCourseOut(
				fileTypeId, recordId);
		return vecWfLog;
	}

	/**
	 * 根据入口的FILETYPE的值取得开始节点的角色
	 * 
	 * @param filetype
	 *            公文类型
	 * @return 角色
	 */
	public static String getStartRole(String filetype) {
		return BusinessRight.getStartRole(filetype);
	}

	/**
	 * 获得可发表意见字段的集合
	 * 
	 * @return Vector
	 */
	public static Vector<FlowSubideaVOE> getIdeaField(String fileTypeId,
			String recordId, String userId) {
		// The idea fields are worked out from the user's write record, found by user id.
		FlowWriteVO writeVo = FlowWriteTool.findByUserId(fileTypeId, recordId,
				userId);
		return IdeaSign.getIdeaFieldName(writeVo);
	}

	/**
	 * 获得可发表意见字段,多个字段以","隔开
	 * 
	 * @return String
	 */
	public static String getIdeaFieldName(String fileTypeId, String recordId,
			String userId) {
		FlowWriteVO writeVo = FlowWriteTool.findByUserId(fileTypeId, recordId,
				userId);
		// Returns IdeaSign's comma-joined field names for the user's write record.
		return IdeaSign.getSubideaStr(writeVo);
	}

	/**
	 * 获得可发表意见字段,多个字段以","隔开
	 * 
	 * @return String
	 */
	public static String getIdeaFieldName(String fileTypeId, String recordId,
			String userId, String tableAndIdName) {
		FlowWriteVO writeVo = FlowWriteTool.findByUserId(fileTypeId, recordId,
				userId);
		// Returns the same result as the three-argument form; tableAndIdName does not reach
		// IdeaSign.
		return IdeaSign.getSubideaStr(writeVo);
	}

	/**
	 * 工作移交
	 * 
	 * @param fileRecordMap
	 *            工作移交的记录列表
	 * @param sourUser
	 *            原来承办人
	 * @param deptId
	 *            新承办人的部门ID
	 * @param toUser
	 *            新承办人的人员ID
	 * @param roleId
	 *            移交的角色ID
	 * @param isInduct
	 *            是否转有呈报的记录
	 */
	public static String doWorkHandOver(
			HashMap<String, Vector<String>> fileRecordMap, String sourUser,
			String deptId, String toUser, String roleId, boolean isInduct) {
		// Passes null for the extra SQL list; the seven-argument form below lets the caller supply
		// it.
		return WorkHandOver.getHandoverSql(fileRecordMap, sourUser, deptId,
				toUser, roleId, isInduct, null);
	}

	/**
	 * 工作移交
	 * 
	 * @param fileRecordMap
	 *            工作移交的记录列表
	 * @param sourUser
	 *            原来承办人
	 * @param deptId
	 *            新承办人的部门ID
	 * @param toUser
	 *            新承办人的人员ID
	 * @param roleId
	 *            移交的角色ID
	 * @param isInduct
	 *            是否转有呈报的记录
	 */
	public static String doWorkHandOver(
			HashMap<String, Vector<String>> fileRecordMap, String sourUser,
			String deptId, String toUser, String roleId, boolean isInduct,
			Vector<String[]> vecSql) {
		return WorkHandOver.getHandoverSql(fileRecordMap, sourUser, deptId,
				toUser, roleId, isInduct, vecSql);
	}

	/**
	 * 获取其他人是否有公文
	 * 
	 * @param fileType
	 *            公文类型id
	 * @param recordId
	 *            公文记录id
	 * @param deptId
	 *            机构id
	 * @param userId
	 *            用户id
	 * @return
	 */
	public static String getOtherWrite(String fileType, String recordId,
			String deptId, String userId) {
		return FlowWrite.getOtherWrite(fileType, recordId, deptId, userId);
	}

	/**
	 * 取得当前用户的承办公文的记录
	 * 
	 * @param fileType
	 *            公文类型
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public static HashMap<String, String> getAllRecord(String fileType) {
		return FlowWrite.getAllRecord(fileType);
	}

	/**
	 * 获取过程的可视化
	 */
	public static String getFlowcourseView(String flowcourse) {
		// Turns a stored flow course into HTML lines by replacing each # and each ; with <br>. For
		// example a#b;c becomes a<br>b<br>c, while null or empty gives an empty string.
		log.debug(flowcourse);
		String disFlowCourse = "";
		if (flowcourse != null && !flowcourse.equals("")) {
			disFlowCourse = JStringToolkit
					.replace(flowcourse, "#", "<br>");
			disFlowCourse = JStringToolkit.replace(disFlowCourse, ";",
					"<br>");
		}
		log.debug(disFlowCourse);
		return disFlowCourse;
	}

	public static boolean changeFileType(String sourceFileType,
			String sourceRecordId, String toFileType, String toRecordId,
			Vector<String[]> vecSql) {
		return AdjustFlow.changeFileType(sourceFileType, sourceRecordId,
				toFileType, toRecordId, vecSql);
	}

	public static FlowWorkflowinfoVO getCurState(String fileTypeId,
			String recordId, String userId) {
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		// Fetches the workflow instance row whose WORKFLOWINFOID matches the one on the user's
		// FLOW_WRITE row for this type and record. The subquery must yield one id, and the row
		// comes back through findOnlyOne.
		String sql = MessageFormat
				.format(
						"select * from "
								+ "FLOW_WORKFLOWINFO"
								+ " where"
								+ " WORKFLOWINFOID=(select WORKFLOWINFOID from "
								+ "FLOW_WRITE"
								+ " where FILETYPEID=''{0}'' "
								+ "and USERID=''{1}'' and RECORDID=''{2}'' "
								+ "union select WORKFLOWINFOID from "
								+ "FLOW_WRITE"
								+ " where FILETYPEID=''{3}'' and USERID=''{4}'' "
								+ "and RECORDID=''{5}'')", escapeSql(fileTypeId),
						escapeSql(userId), escapeSql(recordId),
						escapeSql(fileTypeId), escapeSql(userId),
						escapeSql(recordId));
		log.debug(MessageFormat.format("getCurState sql={0}", sql));
		FlowWorkflowinfoVO vo = infoOp.findOnlyOne(sql);
		return vo;
	}

	public static boolean upWriteAttr(String fileTypeId, String recordId,
			String userId, String attr, String value) {
		// attr is placed in the SQL as a bare column name and cannot be quoted, so only names that
		// pass isColumnName are accepted; otherwise false is returned and no SQL runs.
		if (!isColumnName(attr)) {
			return false;
		}
		DBTool tool = DBFactory.getDBTool();
		// Sets one column on the user's FLOW_WRITE row. Only the value is quoted and escaped, so
		// for example attr SIGNFLAG with value 1 sets SIGNFLAG to '1'.
		String sql = MessageFormat.format("update " + "FLOW_WRITE"
				+ " set {0}=''{1}'' where FILETYPEID=''{2}'' and USERID=''{3}'' and RECORDID=''{4}''", attr,
				escapeSql(value), escapeSql(fileTypeId), escapeSql(userId),
				escapeSql(recordId));
		return tool.executeSql(WBaseSymbol.dbSource, sql);
	}

	public static boolean resumeEndWorkflow(String fileTypeId,
			String recordId, String subflag, String tableAndIdName) {
		return ResumeEndFlow.resumeEndWorkflow(fileTypeId, recordId, subflag,
				tableAndIdName);
	}

	/**
	 * 撤销授权
	 * 
	 * @param fileTypeId
	 *            公文类型ID
	 * @param deptId
	 *            机构ID
	 * @param userId
	 *            用户ID
	 * @param sccreditUserId
	 *            授权用户ID
	 * @return
	 */
	public static String cancelAccredit(String fileTypeId, String deptId,
			String userId, String sccreditUserId) {
		// A new AccreditTool is made for each call, and its result message is returned unchanged.
		AccreditTool tool = new AccreditTool();
		return tool.cancelAccredit(fileTypeId, deptId, userId, sccreditUserId);
	}

	/**
	 * 判断是否是子流程
	 * 
	 * @param fileTypeId
	 *            公文类型ID
	 * @param recordId
	 *            公文ID
	 * @param userId
	 *            用户ID
	 * @return
	 */
	public static boolean isSubFlow(String fileTypeId, String recordId,
			String userId) {
		return FlowWrite.isSubFlow(fileTypeId, recordId, userId);
	}

	/**
	 * 根据节点取得的流程决断
	 * 
	 * @param fileTypeId
	 *            公文类别
	 * @param recordId
	 *            公文ID
	 * @param userId
	 *            用户ID
	 * @return
	 */
	public static Vector<FlowDecisionVO> getDecision(String fileTypeId,
			String recordId, String userId) {
		FlowWriteVO writeVo = FlowWriteTool.findByUserId(fileTypeId, recordId,
				userId);
		// With no write record for the user, an empty node id is passed, and BusinessRight decides
		// what that yields.
		String wfleveId = "";
		if (writeVo != null) {
			wfleveId = writeVo.getWfleveid();
		}
		return BusinessRight.getDecision(wfleveId);
	}

	/**
	 * 获取可以启动的流程定义
	 * 
	 * @param sysId
	 *            系统标志ID
	 * @param deptId
	 *            机构ID，如果是多机构，从机构树中得到
	 * @param userId
	 *            用户ID
	 * @return
	 */
	public static Vector<FlowWorkflowVO> getCanStartWorkflow(String sysId,
			String deptId, String userId) {
		// Uses an empty entry mark, excludes sub-flows and asks for the unsorted list.
		return FlowSortTool.getCanStartWorkflowNoSort(sysId, "", deptId, userId, false);
	}

	/**
	 * 获取可以启动的流程定义,并将流程分类
	 * 
	 * @param sysId
	 *            系统标志ID
	 * @param mark
	 *            调用入口标志符
	 * @param deptId
	 *            机构ID，如果是多机构，从机构树中得到
	 * @param userId
	 *            用户ID
	 * @return 一个分类好的流程定义Map，key为流程分类的ID，value是Vector，Vector中存放的是流程定义表的信息
	 */
	public static HashMap<String, Vector<FlowWorkflowVO>> getCanStartWorkflow(
			String sysId, String mark, String deptId, String userId,
			boolean isSubFlow) {
		// Returns the definitions grouped by category id, as FlowSortTool builds them for the
		// given mark and sub-flow switch.
		return FlowSortTool.getCanStartWorkflowMap(sysId, mark, deptId, userId,
				isSubFlow);
	}

	/**
	 * 判断是否可以新增会签
	 * 
	 * @param fileTypeId
	 *            公文类型
	 * @param recordId
	 *            公文ID
	 * @param userId
	 *            用户ID
	 * @return
	 */
	public static boolean isDisAddHq(String fileTypeId, String recordId,
			String userId) {
		boolean flag = false;
		// Null or empty type or record ids answer false without querying.
		if (fileTypeId == null || recordId == null || fileTypeId.equals("")
				|| recordId.equals("")) {
			return flag;
		}
		// Searches both the instances of the document type itself and those naming it as
		// SUPERFILETYPE, so a user who started a sub-flow also counts.
		String sql = MessageFormat
				.format(
						"select * from "
								+ "FLOW_WORKFLOWINFO"
								+ " where FILETYPEID=''{0}'' and RECORDID=''{1}'' "
								+ "union select * from "
								+ "FLOW_WORKFLOWINFO"
								+ " where SUPERFILETYPE=''{2}'' and RECORDID=''{3}''",
						escapeSql(fileTypeId), escapeSql(recordId),
						escapeSql(fileTypeId), escapeSql(recordId));
		FlowWorkflowinfoOP op = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowWorkflowinfoVO> vec = op
				.findAll(sql);
		for (int i = 0; i < vec.size(); i++) {
			FlowWorkflowinfoVO vo = vec.elementAt(i);
			// A hit is the whole user id of a "|$|dept*user|$|" entry in STARTEXAMINE. The first
			// matching instance ends the scan with true.
			if (vo.getStartexamine().indexOf("*" + userId + "|$|") != -1) {
				flag = true;
				return flag;
			}
		}
		return flag;
	}

	/**
	 * 返回当前正在进行额流程的会签开始人。
	 * 
	 * @param fileTypeId
	 *            公文类型ID。
	 * @param recordId
	 *            流程ID
	 * @param userId
	 *            会签人的ID
	 * @return
	 */
	public static List<String[]> getAllStartExamineUser(String fileTypeId,
			String recordId, String userId) {
		// Delegates to HqTool; getDelAllStartExamineUser below makes the identical call.
		return HqTool.getAllStartExamineUser(fileTypeId, recordId, userId);
	}

	/**
	 * 返回所有的可以加会的人员
	 * 
	 * @param fileTypeId
	 *            公文类型ID
	 * @param recordId
	 *            公文ID
	 * @param userId
	 *            用户ID
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public static HashMap<String, String> getAddHq(String fileTypeId,
			String recordId, String userId) {
		// Returns AddHq's map of the users who can be added to the countersign.
		return AddHq.getAddHq(fileTypeId, recordId, userId);
	}

	public static List<String[]> getAddHqList(String fileTypeId,
			String recordId, String userId) {
		// Gives the same add candidates from AddHq as a list of string arrays instead of a map.
		return AddHq.getAddHqList(fileTypeId, recordId, userId);
	}

	/**
	 * 加会
	 * 
	 * @param fileTypeId
	 *            公文类型ID
	 * @param recordId
	 *            公文ID
	 * @param addVec
	 *            加会人员队列
	 * @return
	 */
	public static String addHq(String fileTypeId, String recordId,
			Vector<String> addVec) {
		// The queue of users to add goes to AddHq as given, and AddHq's message is returned.
		return AddHq.addHq(fileTypeId, recordId, addVec);
	}

	/**
	 * 返回所有的可以删会的人员
	 * 
	 * @param fileTypeId
	 *            公文类型ID
	 * @param recordId
	 *            公文ID
	 * @param userId
	 *            用户ID
	 * @return
	 */
	public static List<String[]> getDelAllStartExamineUser(String fileTypeId,
			String recordId, String userId) {
		// Same HqTool call as getAllStartExamineUser, so both return the same starters.
		return HqTool.getAllStartExamineUser(fileTypeId, recordId, userId);
	}

	/**
	 * 取得删会的人员信息
	 * 
	 * @param fileTypeId
	 *            公文类型ID
	 * @param recordId
	 *            公文ID
	 * @param userId
	 *            用户ID
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public static HashMap<String, String> getDelHq(String fileTypeId,
			String recordId, String userId) {
		// Returns DelHq's map of the countersign users who can be removed.
		return DelHq.getDelHq(fileTypeId, recordId, userId);
	}

	/**
	 * 删除会签
	 * 
	 * @param fileTypeId
	 *            公文类型
	 * @param recordId
	 *            公文ID
	 * @param delVec
	 *            删除的用户队列
	 * @return
	 */
	public static String delHq(String fileTypeId, String recordId,
			Vector<String> delVec) {
		// The queue of users to remove goes to DelHq as given, and DelHq's message is returned.
		return DelHq.delHq(fileTypeId, recordId, delVec);
	}

	/**
	 * 返回所有的可以强制删会的人员
	 * 
	 * @param fileTypeId
	 *            公文类型ID
	 * @param recordId
	 *            公文ID
	 * @param userId
	 *            用户ID
	 * @return
	 */
	public static List<String[]> getForceDelStartExamineUser(String fileTypeId,
			String recordId, String userId) {
		// Only the type and record ids reach FindStartExamine.getForceStart; the user id is not
		// passed.
		return FindStartExamine.getForceStart(fileTypeId, recordId);
	}

	/**
	 * 取得强制删会的人员信息
	 * 
	 * @param fileTypeId
	 *            公文类型ID
	 * @param recordId
	 *            公文ID
	 * @param userId
	 *            用户ID
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public static HashMap<String, String> getForceDelHq(String fileTypeId,
			String recordId, String userId) {
		// A new ForceDelHq is made for each call, both for this lookup and for the forced delete
		// below.
		ForceDelHq delTool = new ForceDelHq();
		return delTool.getForceDelHq(fileTypeId, recordId, userId);
	}

	/**
	 * 强制删除会签
	 * 
	 * @param fileTypeId
	 *            公文类型
	 * @param recordId
	 *            公文ID
	 * @param delVec
	 *            删除的用户队列
	 * @return
	 */
	public static String forceDelHq(String fileTypeId, String recordId,
			Vector<String> delVec) {
		ForceDelHq delTool = new ForceDelHq();
		// Returns the message from ForceDelHq after removing the listed users.
		return delTool.forceDelHq(fileTypeId, recordId, delVec);
	}

	/**
	 * 强制启动流程
	 * 
	 * @param sysId
	 *            系统ID
	 * @param fileTypeId
	 *            公文类型
	 * @param docId
	 *            记录ID
	 * @param title
	 *            记录标题
	 * @param deptId
	 *            部门ID
	 * @param userId
	 *            用户ID
	 * @param relayType
	 *            转发类型
	 * @return
	 */
	public static String forceStartFlow(String sysId, String fileTypeId,
			String docId, String title, String deptId, String userId,
			String relayType) {
		// A new ForceStartFlow is made for each call. doNoinstance is called with an empty third
		// argument and a null final argument, and the record id is passed as docId.
		ForceStartFlow startf = new ForceStartFlow();
		return startf.doNoinstance(sysId, fileTypeId, "", docId,
				title, deptId, userId, relayType, null);
	}

}
