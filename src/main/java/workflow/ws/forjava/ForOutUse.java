/*
 * Exposes workflow operations to other modules as static calls that take plain strings and return
 * strings, booleans or serialized byte arrays. Most methods forward to a workflow helper and, when
 * the result is an object, turn it into bytes with SerializationUtils.serialize, so callers must
 * deserialize what they get back. Collections and value objects sent in as byte arrays go through
 * the private deserialize method, which accepts only classes on a fixed allow-list. The few
 * methods that build SQL themselves first pass every value through escapeSql, and upWriteAttr also
 * limits the column name to word characters.
 */
package workflow.ws.forjava;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.SerializationException;
import org.apache.commons.lang3.SerializationUtils;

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
import workflow.vo.FlowIdeaVO;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 供其它模块调用的类
 */
@SuppressWarnings("unchecked")
public class ForOutUse {
	/** ForOutUse日志记录器 */
	private static LogHelper log = new LogHelper(ForOutUse.class);

	/** 反序列化时允许的类 */
	private static final Set<String> ALLOWED_CLASSES = new HashSet<String>(Arrays.asList("java.util.HashMap", "java.util.Vector", "java.lang.String", "[Ljava.lang.String;", "[Ljava.lang.Object;", "java.lang.Number", "java.lang.Integer",
	    "java.lang.Long", "java.lang.Short", "java.lang.Byte", "java.lang.Double", "java.lang.Float", "java.lang.Boolean", "java.lang.Character", "java.util.Date"));

	/**
	 * Accepts a class name if it is in ALLOWED_CLASSES, is in the workflow.vo package, or is a
	 * two-character array descriptor such as "[B" for byte[] or "[I" for int[], which covers
	 * arrays of primitives only. Any other class, including subclasses of HashMap or Vector and
	 * collections such as ArrayList, is rejected, so a new input type must be added to the set.
	 */
	private static boolean isAllowedClass(String name) {
		return ALLOWED_CLASSES.contains(name) || name.startsWith("workflow.vo.") || (name.length() == 2 && name.charAt(0) == '[');
	}

	/**
	 * Doubles each single quote so a value cannot end the quoted SQL literal it is placed in, e.g.
	 * a'b becomes a''b; null stays null.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Reads one object from the bytes while checking every class descriptor in the stream against
	 * isAllowedClass; null input gives IllegalArgumentException, and a rejected class, unknown
	 * class or corrupt stream gives SerializationException.
	 */
	private static Object deserialize(byte[] data) {
		if (data == null) {
			throw new IllegalArgumentException("The byte[] must not be null");
		}
		// resolveClass is called for each class descriptor read, including field types and
		// serializable superclasses, which is why java.lang.Number is on the list: an Integer's
		// stream also carries Number's descriptor.
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				// Refusing here, before super.resolveClass loads the class, means no class outside
				// the list is loaded or instantiated from the stream.
				if (!isAllowedClass(desc.getName())) {
					throw new InvalidClassException(desc.getName(), "class not allowed");
				}
				return super.resolveClass(desc);
			}
		}) {
			return in.readObject();
		} catch (ClassNotFoundException | IOException e) {
			// Wrapping keeps the method's checked exceptions out of every caller; the caller's
			// cast then fails with ClassCastException if an allowed but different type arrives.
			throw new SerializationException(e);
		}
	}

	/**
	 * 用户角色的待办文件
	 * 
	 * @param fileTypeId
	 * @param userId
	 * @return
	 */
	public static byte[] getWaitDoTwo(String fileTypeId, String userId) {

		// The result is serialized as-is, so whatever FlowWrite.getWaitDo returns must be
		// Serializable or serialize throws.
		return SerializationUtils.serialize(FlowWrite.getWaitDo(fileTypeId, userId));
	}

	/**
	 * 用户角色的待办文件
	 * 
	 * @param userId
	 * @return
	 */
	public static byte[] getWaitDo(String userId) {

		// Wraps the user id in a JSON object string of the form {"userId":"..."} because this
		// overload of FlowWrite.getWaitDo takes its criteria as JSON text.
		return SerializationUtils.serialize(FlowWrite.getWaitDo(new JSONObject().element("userId", userId).toString()));

	}

	/**
	 * 用户已办文件
	 * 
	 * @param fileTypeId
	 * @param userId
	 * @return
	 */
	public static byte[] getHadDoneTwo(String fileTypeId, String userId) {

		return SerializationUtils.serialize(FlowRead.getHadDone(fileTypeId, userId));
	}

	/**
	 * 用户已办文件
	 * 
	 * @param userId
	 * @return
	 */
	public static byte[] getHadDone(String userId) {

		// Same JSON wrapping as getWaitDo, here for the done list.
		return SerializationUtils.serialize(FlowRead.getHadDone(new JSONObject().element("userId", userId).toString()));
	}

	/**
	 * 是否存在于writeTable表里
	 * 
	 * @param fileTypeId
	 * 文件类型代码
	 * @param recordId
	 * 文件id
	 * @param userId
	 * 用户id
	 * @return 是否存在
	 */
	public static boolean isHaveWrite(String fileTypeId, String recordId, String userId) {
		FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId, recordId, userId);
		// A record counts only when it exists and has a non-empty id, so a blank object returned
		// by the lookup reads as false.
		if (writeVo != null && !writeVo.getId().equals("")) {
			return true;
		}
		return false;
	}

	/**
	 * 是否存在于writeTable表里，同isHaveWrite方法
	 * 
	 * @param fileTypeId
	 * 文件类型代码 表名
	 * @param recordId
	 * 文件id
	 * @param userId
	 * 用户id
	 * @return 是否存在
	 */
	public static boolean isWrite(String fileTypeId, String recordId, String userId) {
		// Kept as a second name for isHaveWrite; both return the same result for the same
		// arguments.
		return isHaveWrite(fileTypeId, recordId, userId);
	}

	/**
	 * 获得显示的按钮
	 * 
	 * @param userId
	 * 用户id
	 * @param fileTypeId
	 * 文件类型代码
	 * @param recordId
	 * 文件id
	 * @return 按钮
	 */
	public static String getButtons(String userId, String fileTypeId, String recordId) {

		return FlowButton.getButtons(userId, fileTypeId, recordId);
	}

	/**
	 * 获得按钮注释
	 * 
	 * @param userId
	 * 用户id
	 * @param fileTypeId
	 * 文件类型代码
	 * @param recordId
	 * 文件id
	 * @return 按钮注释
	 */
	public static byte[] getButtonNote(String userId, String fileTypeId, String recordId) {

		// Computes the button string first through getButtons and then asks FlowButton for the
		// notes of those buttons, so notes always match the buttons the user would see.
		return SerializationUtils.serialize(FlowButton.getButtonNote(getButtons(userId, fileTypeId, recordId)));
	}

	/**
	 * 获得当前处理环节配置信息
	 * 
	 * @param fileTypeId
	 * 文件类型代码
	 * @param recordId
	 * 文件recordId
	 * @param userId
	 * 用户id
	 * @return 配置信息
	 */
	public static String getWfNotion(String fileTypeId, String recordId, String userId) {

		return FlowWrite.getWfNotion(fileTypeId, recordId, userId);
	}

	/**
	 * 获得启动环节
	 * 
	 * @param fileTypeId
	 * 文件类型代码
	 * @return 启动环节
	 */
	public static byte[] getStartWfleveDefine(String fileTypeId, String workflowid) {
		// The cast to HashMap fixes the type that serialize receives; a different map type from
		// the helper would throw ClassCastException here.
		return SerializationUtils.serialize((HashMap) WfleveDefineTool.getStartWfleveDefine(fileTypeId, workflowid));
	}

	public static String getIdeaTemp(String fileTypeId, String recordId, String deptId, String userId) {

		return IdeaSign.getIdeaTemp(fileTypeId, recordId, deptId, userId);
	}

	public static byte[] getIdeaTempMap(String fileTypeId, String recordId, String deptId, String userId) {

		return SerializationUtils.serialize(IdeaSign.getIdeaTempMap(fileTypeId, recordId, deptId, userId));
	}

	public static boolean saveIdeaTemp(String fileTypeId, String recordId, String deptId, String userId, String fieldName, String idea) {

		return IdeaSign.saveIdeaTemp(fileTypeId, recordId, deptId, userId, fieldName, idea);
	}

	public static boolean saveIdeaTempMap(String fileTypeId, String recordId, String deptId, String userId, byte[] ideaMap) {
		// The bytes must hold a HashMap; its String-to-String entries are not checked, so a map
		// with other value types only fails later where a value is used.
		java.util.HashMap<String, String> ideaMap_map = (HashMap<String, String>) deserialize(ideaMap);

		return IdeaSign.saveIdeaTemp(fileTypeId, recordId, deptId, userId, ideaMap_map);
	}

	public static boolean saveSignTemp(String fileTypeId, String recordId, String deptId, String userId, String fieldName, String sign) {

		return IdeaSign.saveSignTemp(fileTypeId, recordId, deptId, userId, fieldName, sign);
	}

	public static String getSignTemp(String fileTypeId, String recordId, String deptId, String userId) {

		return IdeaSign.getSignTemp(fileTypeId, recordId, deptId, userId);
	}

	/**
	 * @param fileTypeId
	 * @param recordId
	 * @param userId
	 * @param isVisibleType
	 * 
	 * @return
	 */
	public static byte[] getIdeaFour(String fileTypeId, String recordId, String userId, String isVisibleType) {

		// All getIdea overloads read from the FLOW_IDEA and FLOW_WFLOG tables; this one and
		// getIdeaThree use the default data source WBaseSymbol.dbSource.
		return SerializationUtils.serialize(new GetIdea().getIdea(WBaseSymbol.dbSource, "FLOW_IDEA", "FLOW_WFLOG", fileTypeId, recordId, userId, isVisibleType));
	}

	/**
	 * 输出全部意见
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @return 意见列表
	 */

	public static byte[] getIdeaThree(String fileTypeId, String recordId, String isVisibleType) {

		return SerializationUtils.serialize(new GetIdea().getIdea(WBaseSymbol.dbSource, "FLOW_IDEA", "FLOW_WFLOG", fileTypeId, recordId, isVisibleType));

	}

	public static byte[] getIdeaSeven(String fileTypeId, String recordId, String deptId, String userId, String ideaFieldName, String isVisibleType, String order) {

		// Same as getIdea with an empty condition string.
		return SerializationUtils.serialize(new GetIdea().getIdea(WBaseSymbol.dbSource, "FLOW_IDEA", "FLOW_WFLOG", fileTypeId, recordId, deptId, userId, ideaFieldName, isVisibleType, order, ""));
	}

	/**
	 * 获得意见
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param deptId
	 * @param userId
	 * @param ideaFieldName
	 * @param isVisibleType
	 * @return 某一字段意见列表
	 */
	public static byte[] getIdea(String fileTypeId, String recordId, String deptId, String userId, String ideaFieldName, String isVisibleType, String order, String condition) {

		return SerializationUtils.serialize(new GetIdea().getIdea(WBaseSymbol.dbSource, "FLOW_IDEA", "FLOW_WFLOG", fileTypeId, recordId, deptId, userId, ideaFieldName, isVisibleType, order, condition));
	}
	
	/**
	 * 获得意见
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param deptId
	 * @param userId
	 * @param ideaFieldName
	 * @param isVisibleType
	 * @return 某一字段意见列表
	 */
	public static byte[] getIdeaNine(String fileTypeId, String recordId, String deptId, String userId, String ideaFieldName, String isVisibleType, String order, String condition, String dbSource) {

		// The only idea query here that takes the data source from the caller instead of
		// WBaseSymbol.dbSource.
		return SerializationUtils.serialize(new GetIdea().getIdea(dbSource, "FLOW_IDEA", "FLOW_WFLOG", fileTypeId, recordId, deptId, userId, ideaFieldName, isVisibleType, order, condition));
	}

	/**
	 * 按sql查询意见
	 * 
	 * @param sql
	 * @param dbSource
	 * @return
	 */
	public static byte[] queryIdea(String sql, String dbSource) {

		// The table accessor is obtained before the SQL check, but a null or empty sql returns
		// null instead of bytes, so callers must handle a null result.
		workflow.dboperate.FlowIdeaOP op = workflow.dboperate.FlowIdeaOP.getOperateTable(dbSource);
		if (sql != null && !sql.equals("")) {

			return SerializationUtils.serialize(op.findAll(sql));
		} else {
			return null;
		}
	}

	public static byte[] getIdeaById(String id) {
		workflow.dboperate.FlowIdeaOP ideaOp = workflow.dboperate.FlowIdeaOP.getOperateTable(WBaseSymbol.dbSource);
		// The id is escaped before it is placed in the WHERE clause; findOnlyOne's result is
		// serialized as returned.
		String sql = MessageFormat.format("select * from FLOW_IDEA where ID=''{0}''", escapeSql(id));

		return SerializationUtils.serialize(ideaOp.findOnlyOne(sql));
	}

	/**
	 * 
	 * 删除意见
	 * 
	 * @param fileTypeId
	 *            文件类型代码
	 * @param recordId
	 *            文件id
	 * @param userId
	 *            用户id
	 * @param fieldName
	 *            意见栏field name
	 * @return boolean
	 */
	public static boolean delIdea(String fileTypeId, String recordId, String userId, String fieldName) {
		DBTool dbTool = DBFactory.getDBTool();
		// Marks matching ideas with STATTAG '0' instead of deleting rows, so the records stay in
		// FLOW_IDEA; all four key values are escaped first.
		String sql = MessageFormat.format("update FLOW_IDEA set STATTAG=''0'' where FILETYPEID=''{0}'' and USERID=''{1}''and IDEAFIELDNAME=''{2}'' and RECORDID=''{3}''", escapeSql(fileTypeId), escapeSql(userId), escapeSql(fieldName),
		    escapeSql(recordId));
		return dbTool.executeSql(WBaseSymbol.dbSource, sql);
	}

	/**
	 * 保存意见
	 * 
	 * @param ideaVo
	 * @return
	 */
	public static boolean saveIdea(byte[] ideaVo) {
		// The bytes must hold a FlowIdeaVO, which the allow-list admits through the workflow.vo
		// package.
		FlowIdeaVO flowIdeaVo = (FlowIdeaVO) deserialize(ideaVo);

		return IdeaSign.saveIdea(flowIdeaVo);
	}

	/**
	 * 保存意见2
	 * 
	 * @param ideaVo
	 * @param wfleveId
	 * @return
	 */
	public static boolean saveSummIdea(byte[] ideaVo, String wfleveId) {

		// Like saveIdea, but the stage id is passed on with the idea to IdeaSign.saveSummIdea.
		FlowIdeaVO IdeaVo = (FlowIdeaVO) deserialize(ideaVo);

		return IdeaSign.saveSummIdea(IdeaVo, wfleveId);
	}

	/**
	 * 获得签章
	 * 
	 * @param deptId
	 *            部门id
	 * @param userId
	 *            用户id
	 * @return 签章列表
	 */
	public static byte[] getSign(String fileTypeId, String recordId, String deptId, String userId, String signField) {
		return SerializationUtils.serialize(FlowSignTool.getSign(fileTypeId, recordId, deptId, userId, signField));
	}

	/**
	 * 删除签章
	 * 
	 * @param fileTypeId
	 *            文件类型代码
	 * @param recordId
	 *            文件id
	 * @param deptId
	 *            部门id
	 * @param userId
	 *            用户id
	 * @return boolean
	 */
	public static boolean delSign(String fileTypeId, String recordId, String deptId, String userId, String signField) {

		return FlowSignTool.delSign(fileTypeId, recordId, deptId, userId, signField);
	}

	/**
	 * 返回FLOW_WRITE表的当前用户所在流程的VO
	 * 
	 * @param fileTypeId
	 *            文件类型代码
	 * @param recordId
	 *            文件id
	 * @param userId
	 *            用户id
	 * @return
	 */
	public static byte[] getCurFlowVo(String fileTypeId, String recordId, String userId) {

		return SerializationUtils.serialize(FlowWrite.getCurFlowVo(fileTypeId, recordId, userId));
	}

	/**
	 * 是否有编辑权
	 * 
	 * @param fileTypeId
	 *            文件类型代码
	 * @param recordId
	 *            文件id
	 * @param userId
	 *            用户id
	 * @return 是否有编辑权
	 */
	public static boolean getIsEdit(String fileTypeId, String recordId, String userId) {

		return BusinessRight.getIsEdit(fileTypeId, recordId, userId);
	}

	/**
	 * 返回edit,在流程写文时用到
	 * 
	 * @param fileTypeId
	 *            文件类型代码
	 * @param recordId
	 *            文件id
	 * @param userId
	 *            用户id
	 * @return edit值
	 */
	public static byte[] getEditAuth(String fileTypeId, String recordId, String userId) {

		return SerializationUtils.serialize(BusinessRight.getEditAuth(fileTypeId, recordId, userId));
	}

	/**
	 * 当前用户是否存在于readTable表里
	 * 
	 * @param fileTypeId
	 *            文件类型代码
	 * @param recordId
	 *            文件id
	 * @param userId
	 *            用户id
	 * @return 当前用户是否存在于readTable表里
	 */
	public static boolean isRead(String fileTypeId, String recordId, String userId) {
		return FlowRead.isRead(fileTypeId, recordId, userId);
	}

	/**
	 * @param filetypeid
	 * @param wfleveId
	 * @return
	 */
	public static byte[] getTableIDName(String filetypeid, String wfleveId) {
		// Only wfleveId is passed on to BusinessRight.getTableIDName.
		return SerializationUtils.serialize(BusinessRight.getTableIDName(wfleveId));
	}

	/**
	 * 设置签章标志
	 * 
	 * @param fileTypeId
	 * @return
	 */
	public static boolean setSignFlag(String fileTypeId, String recordId, String userId, String deptId, String userName) {
		// Looks up the user's write record and sets its sign flag to "1"; resumeSignFlag performs
		// the same lookup and sets "0".
		FlowWriteVO writeVo = FlowWriteTool.findByUserId(fileTypeId, recordId, userId);
		return FlowWrite.updateSignFlag(writeVo, "1");
	}

	/**
	 * 消除签章标志
	 * 
	 * @param fileTypeId
	 * @return
	 */
	public static boolean resumeSignFlag(String fileTypeId, String recordId, String userId) {
		FlowWriteVO writeVo = FlowWriteTool.findByUserId(fileTypeId, recordId, userId);
		return FlowWrite.updateSignFlag(writeVo, "0");
	}

	/**
	 * 判断能否撤消流程
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param userId
	 * @return
	 */
	public static boolean canCancel(String fileTypeId, String recordId, String userId) {

		return CanCancelFlow.canCancel(fileTypeId, recordId, userId);
	}

	/**
	 * 撤消流程
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param userId
	 * @return
	 */
	public static boolean cancelFlow(String fileTypeId, String recordId, String userId) {
		FlowReadVO readVo = FlowReadTool.getReadByUserId(fileTypeId, recordId, userId);
		// Uses the user's read record, not the write record, as the input for CancelFlow.getBack,
		// with the fixed argument "1".
		return CancelFlow.getBack(readVo, "1");
	}

	/**
	 * 判断子流程运行个数,支持多级查询,返回个数为0说明没有子流程,不为0则有子流程,那么此文件不能按常规方法删除
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public static int getFlowInsNum(String fileTypeId, String recordId) {
		// The first query selects running (STATTAG '1') workflow instances of the file itself.
		String sql = MessageFormat.format("select WORKFLOWINFOID from FLOW_WORKFLOWINFO where STATTAG=''1'' and FILETYPEID=''{0}'' "
				+ " and  RECORDID=''{1}''", escapeSql(fileTypeId), escapeSql(recordId));
		// The second query adds running instances whose SUPERFILETYPE is this file type with the
		// same record id; UNION removes duplicate ids, so each instance counts once.
		sql = MessageFormat.format("{0} union select WORKFLOWINFOID from FLOW_WORKFLOWINFO where STATTAG=''1'' and SUPERFILETYPE=''{1}'' "
				+ " and  RECORDID=''{2}''", sql, escapeSql(fileTypeId), escapeSql(recordId));
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(workflow.common.WBaseSymbol.dbSource);
		Vector<FlowWorkflowinfoVO> vec = infoOp.findAll(sql);
		// A null result from findAll counts as zero instances, which callers read as safe to
		// delete normally.
		if (vec == null) {
			return 0;
		}
		return vec.size();

	}

	/**
	 * getMainNode 获得主流程的环节
	 */
	public static byte[] getMainNode(String fileTypeId, String recordId) {

		return SerializationUtils.serialize(JumpNodeTool.getMainNode(fileTypeId, recordId));
	}

	/**
	 * 子流程的主送和抄送
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public static byte[] getSubWrite(String fileTypeId, String recordId) {
		// Starts as two null slots; when no start examiner can be parsed, a two-element array of
		// nulls is what gets serialized.
		HashMap[] mapArr = new HashMap[2];
		FlowWorkflowinfoVO vo = HqBack.getExamineUser(fileTypeId, recordId, "");
		String deptId = "";
		String userId = "";
		// The start examiner text has the form |$|dept*user|$|, e.g. "|$|D1*U1|$|".
		String startExamine = vo.getStartexamine();
		if (startExamine != null && !startExamine.equals("")) {
			// Takes the text between the first "|$|" and the first "*" as the department: for
			// "|$|D1*U1|$|" this gives "D1".
			deptId = startExamine.substring(startExamine.indexOf("|$|") + 3, startExamine.indexOf("*"));
			// Takes the text between the first "*" and the last "|$|" as the user: for
			// "|$|D1*U1|$|" this gives "U1".
			userId = startExamine.substring(startExamine.indexOf("*") + 1, startExamine.lastIndexOf("|$|"));
		}
		// Both parts must be non-empty before the helper is called, here with the mode "1" where
		// getHq uses "0".
		if (!deptId.equals("") && !userId.equals("")) {
			mapArr = HqBack.getDelAddHq(fileTypeId, recordId, deptId, userId, "1");
		}

		return SerializationUtils.serialize(mapArr);

	}

	public static boolean forceCancelFlow(String deptId, String userId, String fileTypeId, String recordId, String wfleveId, byte[] delVec, byte[] addVec) {
		// With a target stage id the method jumps straight to that stage and never reads delVec or
		// addVec, so those may be null on this path.
		if (wfleveId != null && !wfleveId.equals("")) {
			JumpWfleve jumpTool = new JumpWfleve();
			// The participant recorded in the workflow log for that stage becomes the handler
			// after the jump.
			String participant = jumpTool.getParticipantFromLog(fileTypeId, recordId, wfleveId);
			// Without a logged participant there is no one to hand the file to, so the jump is
			// refused.
			if (participant == null || "".equals(participant)) {
				return false;
			}
			FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId, recordId, userId);
			return jumpTool.jumpToWfleve(writeVo, wfleveId, participant, null);
		}
		// Without a stage id both vectors are required; null bytes make deserialize throw
		// IllegalArgumentException.
		Vector<String> DelVec = (Vector<String>) deserialize(delVec);
		Vector<String> AddVec = (Vector<String>) deserialize(addVec);
		return ForceBackTool.forceCancelFlow(fileTypeId, recordId, DelVec, AddVec);
	}

	/**
	 * 是否显示发起流程人员退回
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param deptId
	 * @param userId
	 * @return
	 */

	public static boolean isDisBack(String fileTypeId, String recordId, String deptId, String userId) {
		return HqBack.isDisBack(fileTypeId, recordId, deptId, userId);
	}

	/**
	 * 获得启动人员
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param deptId
	 * @param userId
	 * @return
	 */
	public static byte[] getHq(String fileTypeId, String recordId, String deptId, String userId) {

		return SerializationUtils.serialize(HqBack.getDelAddHq(fileTypeId, recordId, deptId, userId, "0"));
	}

	/**
	 * 更新抄送
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param delHqVec
	 * @param addHqVec
	 * @return
	 */
	public static boolean updateHq(String deptId, String userId, String fileTypeId, String recordId, byte[] delHqVec, byte[] addHqVec) {
		// Both vectors are decoded before anything else, so bad bytes throw even when the
		// examine-time check below would return false.
		Vector<String> DelHaVec = (Vector<String>) deserialize(delHqVec);
		Vector<String> AddHqVec = (Vector<String>) deserialize(addHqVec);

		FlowWorkflowinfoVO vo = HqBack.getExamineUser(fileTypeId, recordId, userId);
		// An empty examine time makes the update return false without changing the copy list.
		if (vo.getExaminetime().equals("")) {
			return false;
		}
		return HqBack.upHq(fileTypeId, recordId, DelHaVec, AddHqVec);

	}

	/**
	 * 应用自行清理
	 * 
	 * @param fileTypeId
	 *            文件类型代码
	 * @param recordId
	 *            文件id
	 * @param deptId
	 *            部门id
	 * @param userId
	 *            用户id
	 * @param deptName
	 *            部门名称
	 * @param userName
	 *            用户姓名
	 * @param title
	 *            备注
	 * @param idea
	 *            意见
	 * @param subflag
	 *            子流程标志
	 * @param dbSql
	 *            数据库操作
	 * @param flag
	 *            标示是否是主环节 1 主环节 2 发起人环节 3 子流程环节
	 * @return 清理成功标记
	 */
	public static String cleanUpOne(String deptId, String deptName, String userId, String userName, String fileTypeId, String recordId, String title, String idea, String subflag, byte[] dbSql, String flag) {
		// A null idea becomes an empty string so the clean-up helpers always receive text.
		if (idea == null) {
			idea = "";
		}
		// Decoded before the write record is looked up, so invalid bytes throw even when the user
		// has no current write record.
		Vector<String[]> DbSql = (Vector<String[]>) deserialize(dbSql);

		String sReturn = "";
		FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId, recordId, userId);
		// With no current write record nothing is cleaned and a localized message is returned
		// instead.
		if (writeVo != null) {

			// The trimmed flag picks the clean-up: "1" host, "2" sponsor, "3" sub-flow, "4" host
			// back to the parent flow; e.g. " 2 " trims to "2" and calls sponsorCleanUp.
			if (flag.trim().equals("1")) {
				sReturn = KillFlowTool.hostCleanUp(writeVo, idea, subflag, DbSql, "");
			} else if (flag.trim().equals("2")) {
				sReturn = KillFlowTool.sponsorCleanUp(writeVo, idea, subflag, DbSql, "");
			} else if (flag.trim().equals("3")) {
				sReturn = KillFlowTool.subCleanUp(writeVo, idea, subflag, DbSql, "");
			} else if (flag.trim().equals("4")) {
				sReturn = KillFlowTool.hostCleanToSuper(writeVo, idea, subflag, DbSql, "");
			} else {
				// Any other flag value, including an empty one, falls through to normalClearUp; a
				// null flag throws NullPointerException at trim.
				sReturn = KillFlowTool.normalClearUp(writeVo, idea, subflag, DbSql, "", "");
			}
		} else {
			// Each clean-up variant returns its own message key when the write record is missing:
			// ForOutUse_0, ForOutUse_1 or ForOutUse_2.
			sReturn = Messages.getString("ForOutUse_0");
		}
		return sReturn;
	}

	/**
	 * 应用自行清理
	 * 
	 * @param fileTypeId
	 *            文件类型代码
	 * @param recordId
	 *            文件id
	 * @param deptId
	 *            部门id
	 * @param userId
	 *            用户id
	 * @param deptName
	 *            部门名称
	 * @param userName
	 *            用户姓名
	 * @param title
	 *            备注
	 * @param idea
	 *            意见
	 * @param subflag
	 *            子流程标志
	 * @param dbSql
	 *            数据库操作
	 * @param flag
	 *            标示是否是主环节 1 主环节 2 发起人环节 3 子流程环节
	 * @return 清理成功标记
	 */
	public static String cleanUp(String deptId, String deptName, String userId, String userName, String fileTypeId, String recordId, String title, String idea, String subflag, byte[] dbSql, String tableAndIdName, String flag) {
		if (idea == null) {
			idea = "";
		}
		Vector<String[]> DbSql = (Vector<String[]>) deserialize(dbSql);

		String sReturn = "";
		FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId, recordId, userId);
		if (writeVo != null) {

			WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
			CacheAdmin.getWfleve(writeVo.getWfleveid());
			// Same flag dispatch as cleanUpOne, but the caller's tableAndIdName is passed on
			// instead of an empty string.
			if (flag.trim().equals("1")) {
				sReturn = KillFlowTool.hostCleanUp(writeVo, idea, subflag, DbSql, tableAndIdName);
			} else if (flag.trim().equals("2")) {
				sReturn = KillFlowTool.sponsorCleanUp(writeVo, idea, subflag, DbSql, tableAndIdName);
			}  else if (flag.trim().equals("3")) {
				sReturn = KillFlowTool.subCleanUp(writeVo, idea, subflag, DbSql, tableAndIdName);
			} else if (flag.trim().equals("4")) {
				sReturn = KillFlowTool.hostCleanToSuper(writeVo, idea, subflag, DbSql, tableAndIdName);
			} else {
				sReturn = KillFlowTool.normalClearUp(writeVo, idea, subflag, DbSql, tableAndIdName, "");
			}
		} else {
			sReturn = Messages.getString("ForOutUse_1");
		}
		return sReturn;
	}

	/**
	 * 应用自行清理
	 * 
	 * @param deptId
	 * @param deptName
	 * @param userId
	 * @param userName
	 * @param fileTypeId
	 * @param recordId
	 * @param title
	 * @param idea
	 * @param subflag
	 * @param dbSql
	 * @param tableAndIdName
	 * @param flag
	 * @param docId
	 * @return
	 */
	public static String cleanUpTwo(String deptId, String deptName, String userId, String userName, String fileTypeId, String recordId, String title, String idea, String subflag, byte[] dbSql, String tableAndIdName, String flag, String docId) {
		if (idea == null) {
			idea = "";
		}
		Vector<String[]> DbSql = (Vector<String[]>) deserialize(dbSql);

		String sReturn = "";
		FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId, recordId, userId);
		if (writeVo != null) {

			// Same dispatch and arguments as cleanUp; only the missing-record message key differs.
			if (flag.trim().equals("1")) {
				sReturn = KillFlowTool.hostCleanUp(writeVo, idea, subflag, DbSql, tableAndIdName);
			} else if (flag.trim().equals("2")) {
				sReturn = KillFlowTool.sponsorCleanUp(writeVo, idea, subflag, DbSql, tableAndIdName);
			}  else if (flag.trim().equals("3")) {
				sReturn = KillFlowTool.subCleanUp(writeVo, idea, subflag, DbSql, tableAndIdName);
			} else if (flag.trim().equals("4")) {
				sReturn = KillFlowTool.hostCleanToSuper(writeVo, idea, subflag, DbSql, tableAndIdName);
			} else {
				sReturn = KillFlowTool.normalClearUp(writeVo, idea, subflag, DbSql, tableAndIdName, "");
			}
			return sReturn;
		} else {
			return Messages.getString("ForOutUse_2");
		}

	}

	public static byte[] getEndSubOp(String deptId, String userId, String fileTypeId, String recordId) {
		FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId, recordId, userId);
		SubFlowTool subTool = new SubFlowTool();
		// Throws NullPointerException when the user has no current write record, since the
		// record's id is read without a check.
		return SerializationUtils.serialize(subTool.getSubOp(writeVo.getId()));
	}

	/**
	 * 指派给他人
	 * 
	 * @param fileRecordMap
	 *            文件记录
	 * @return deptId 部门id userId 用户id appointDept 指派部门id appointUser 指派人
	 */
	public static String appointToOther(byte[] fileRecordMap, String deptId, String userId, String appointDept,
	    String appointUser) {
		// Bytes must decode to a HashMap whose values are Vectors; the map is decoded before the
		// appointUser check, so bad bytes throw even when no appointee is given.
		java.util.HashMap<String, Vector<String>> FileRecordMap = (HashMap<String, Vector<String>>) deserialize(fileRecordMap);
		if (appointUser != null && !appointUser.equals("")) {
			AppointToOther appIns = new AppointToOther();
			// Uses the fixed reading mode "1"; appointToOtherIsRead is identical except that it
			// lets the caller choose this value.
			return appIns.doAppoint(FileRecordMap, deptId, userId, appointDept, appointUser, "1");
		} else {
			return Messages.getString("ForOutUse_3");
		}
	}

	/**
	 * 指派给他人
	 * 
	 * @param fileRecordMap
	 *            文件记录
	 * @return deptId 部门id userId 用户id appointDept 指派部门id appointUser
	 *         指派人 isRead 是否使用一次阅读器
	 */
	public static String appointToOtherIsRead(byte[] fileRecordMap, String deptId, String userId, String appointDept, String appointUser, String isRead) {
		java.util.HashMap<String, Vector<String>> FileRecordMap = (HashMap<String, Vector<String>>) deserialize(fileRecordMap);
		if (appointUser != null && !appointUser.equals("")) {
			AppointToOther appIns = new AppointToOther();
			return appIns.doAppoint(FileRecordMap, deptId, userId, appointDept, appointUser, isRead);
		} else {
			return Messages.getString("ForOutUse_3");
		}
	}

	/**
	 * 强制结束流程
	 * 
	 * @param fileTypeId，文件类型
	 * @param recordId，文件id
	 * @return boolean
	 */
	public static boolean forceKillFlow(String fileTypeId, String recordId) {
		// Always passes the fixed mode "2" to ForceKillFlow.
		return ForceKillFlow.forceKillFlow(fileTypeId, recordId, "2");

	}

	/**
	 * 挂起流程
	 * 
	 * @param fileTypeId，文件类型
	 * @param recordId，文件id
	 * @return boolean
	 */
	public static boolean suspendFlow(String fileTypeId, String recordId) {
		// Suspending and resuming differ only in the status tag written: "0" here, "1" in
		// resumeFlow, the same value getFlowInsNum treats as running.
		return AdjustFlow.updateStatTag(fileTypeId, recordId, "0");
	}

	/**
	 * 恢复流程
	 * 
	 * @param fileTypeId，文件类型
	 * @param recordId，文件id
	 * @return boolean
	 */
	public static boolean resumeFlow(String fileTypeId, String recordId) {

		return AdjustFlow.updateStatTag(fileTypeId, recordId, "1");
	}

	/**
	 * 模块提示信息
	 * 
	 * @param fileTypeId，文件类型
	 * @param recordId，文件id
	 * @return 提示信息
	 */
	public static byte[] getReadTipInfo(String fileTypeId, String recordId) {
		return SerializationUtils.serialize(FlowRead.getReadTipInfo(fileTypeId, recordId));
	}

	public static byte[] getFlowcourse(String fileTypeId, String recordId) {

		return SerializationUtils.serialize(new DrawFlowTool().getFlowCourseOut(fileTypeId, recordId));
	}

	/**
	 * 获得启动流程角色
	 * 
	 * @param fileTypeId
	 *            文件类型代码
	 * @return 启动流程角色
	 */
	public static String getStartRole(String fileTypeId) {

		return BusinessRight.getStartRole(fileTypeId);
	}

	/**
	 * 获得当前处理环节的意见字段
	 * 
	 * @param fileTypeId
	 *            文件类型代码
	 * @param recordId
	 *            文件recordId
	 * @param userId
	 *            用户id
	 * @return 意见字段
	 */
	public static byte[] getIdeaField(String fileTypeId, String recordId, String userId) {
		FlowWriteVO writeVo = FlowWriteTool.findByUserId(fileTypeId, recordId, userId);
		// The write record is found by user id rather than through findCurWrite, and its field
		// names are serialized as returned.
		return SerializationUtils.serialize(IdeaSign.getIdeaFieldName(writeVo));
	}

	/**
	 * @param fileTypeId
	 * @param recordId
	 * @param userId
	 * @return
	 */
	public static String getIdeaFieldNameOne(String fileTypeId, String recordId, String userId) {

		FlowWriteVO writeVo = FlowWriteTool.findByUserId(fileTypeId, recordId, userId);
		return IdeaSign.getSubideaStr(writeVo);
	}

	/**
	 * 获得当前处理环节的意见字段
	 * 
	 * @param fileTypeId
	 *            文件类型代码
	 * @param recordId
	 *            文件recordId
	 * @param userId
	 *            用户id
	 * @return 意见字段
	 */
	public static String getIdeaFieldName(String fileTypeId, String recordId, String userId, String tableAndIdName) {
		FlowWriteVO writeVo = FlowWriteTool.findByUserId(fileTypeId, recordId, userId);
		return IdeaSign.getSubideaStr(writeVo);
	}

	public static String doWorkHandOver(byte[] fileRecordMap, String sourUser, String deptId, String toUser, String roleId, boolean flag) {
		java.util.HashMap<String, Vector<String>> FileRecordMap = (HashMap<String, Vector<String>>) deserialize(fileRecordMap);
		// Passes null as the SQL list; doWorkHandOverVec is the variant that supplies extra
		// statements.
		return WorkHandOver.getHandoverSql(FileRecordMap, sourUser, deptId, toUser, roleId, flag, null);
	}

	/**
	 * 
	 * @param fileRecordMap
	 * @param sourUser
	 * @param deptId
	 * @param toUser
	 * @param roleId
	 * @param flag
	 * @param vecSql
	 * @return
	 */
	public static String doWorkHandOverVec(HashMap<String, Vector<String>> fileRecordMap, String sourUser, String deptId, String toUser, String roleId, boolean flag, byte[] vecSql) {
		// Unlike doWorkHandOver, the file map arrives already as a HashMap and only the extra SQL
		// list is sent as bytes.
		java.util.Vector<String[]> sql = (Vector<String[]>) deserialize(vecSql);

		return WorkHandOver.getHandoverSql(fileRecordMap, sourUser, deptId, toUser, roleId, flag, sql);
	}

	/**
	 * 获取对外部开放的Write记录
	 */
	public static String getOtherWrite(String fileType, String recordId, String deptId, String userId) {
		return FlowWrite.getOtherWrite(fileType, recordId, deptId, userId);
	}

	/**
	 * 
	 * 
	 * @param fileTypes
	 * @return
	 */
	public static byte[] getAllRecord(String fileTypes) {
		return SerializationUtils.serialize(FlowWrite.getAllRecord(fileTypes));

	}

	/**
	 * 获得Flow_write表里的处理过程,用于外部系统显示
	 * 
	 * @param flowcourse
	 * @return disFlowCourse
	 */
	public static String getFlowcourseView(String flowcourse) {
		log.debug(flowcourse);
		String disFlowCourse = "";
		// Null or empty input returns an empty string rather than null.
		if (flowcourse != null && !flowcourse.equals("")) {
			// Turns both separators into HTML line breaks, '#' first and then ';', e.g. "a#b;c"
			// becomes "a<br>b<br>c".
			disFlowCourse = JStringToolkit.replace(flowcourse, "#", "<br>");
			disFlowCourse = JStringToolkit.replace(disFlowCourse, ";", "<br>");
		}
		log.debug(disFlowCourse);
		return disFlowCourse;
	}

	/*
	 * 改变文件类型以及文件recordID的值
	 */
	public static boolean changeFileType(String sourceFileType, String sourceRecordId, String toFileType, String toRecordId, byte[] vecSql) {
		Vector<String[]> VecSql = (Vector<String[]>) deserialize(vecSql);

		return AdjustFlow.changeFileType(sourceFileType, sourceRecordId, toFileType, toRecordId, VecSql);
	}

	public static byte[] getCurState(String fileTypeId, String recordId, String userId) {
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(workflow.common.WBaseSymbol.dbSource);
		// Finds the user's workflow instance id in FLOW_WRITE and loads the matching
		// FLOW_WORKFLOWINFO row; every value is escaped before it is inserted.
		String sql = MessageFormat
		        .format(
		            "select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=(select WORKFLOWINFOID from FLOW_WRITE where FILETYPEID=''{0}'' and USERID=''{1}'' and RECORDID=''{2}'' "
		                + "union select WORKFLOWINFOID from FLOW_WRITE where FILETYPEID=''{3}'' and USERID=''{4}'' and RECORDID=''{5}'')",
		            escapeSql(fileTypeId), escapeSql(userId), escapeSql(recordId), escapeSql(fileTypeId), escapeSql(userId), escapeSql(recordId));
		log.debug(MessageFormat.format("getCurState sql={0}", sql));
		FlowWorkflowinfoVO vo = infoOp.findOnlyOne(sql);
		return SerializationUtils.serialize(vo);

	}

	/**
	 * 更新WriteVo属性值
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param userId
	 * @param attr
	 * @param value
	 * @return
	 */
	public static boolean upWriteAttr(String fileTypeId, String recordId, String userId, String attr, String value) {
		DBTool dbTool = DBFactory.getDBTool();
		// The column name is placed in the SQL unquoted and cannot be escaped like a value, so
		// only letters, digits and underscores are accepted; anything else or null returns false
		// before any SQL is built.
		if (attr == null || !attr.matches("[A-Za-z0-9_]+")) {
			return false;
		}
		// Only the value and key fields go through escapeSql; attr is already limited by the
		// pattern above.
		String sql = MessageFormat.format("update FLOW_WRITE set {0}=''{1}'' where FILETYPEID=''{2}'' and USERID=''{3}'' and RECORDID=''{4}''", attr, escapeSql(value), escapeSql(fileTypeId), escapeSql(userId), escapeSql(recordId));
		return dbTool.executeSql(WBaseSymbol.dbSource, sql);
	}

	public static boolean resumeEndWorkflow(String fileTypeId, String recordId, String subflag, String tableAndIdName) {
		return ResumeEndFlow.resumeEndWorkflow(fileTypeId, recordId, subflag, tableAndIdName);
	}

	/**
	 * 取消委托
	 * 
	 * @param fileTypeId
	 * @param deptId
	 * @param userId
	 * @param sccreditUserId
	 * @return
	 */
	public static String cancelAccredit(String fileTypeId, String deptId, String userId, String sccreditUserId) {
		AccreditTool tool = new AccreditTool();
		return tool.cancelAccredit(fileTypeId, deptId, userId, sccreditUserId);
	}

	/**
	 * 是否是子流程再打开
	 */
	public static boolean isSubFlow(String fileTypeId, String recordId, String userId) {

		return FlowWrite.isSubFlow(fileTypeId, recordId, userId);
	}

	public static byte[] getDecision(String fileTypeId, String recordId, String userId) {

		FlowWriteVO writeVo = FlowWriteTool.findByUserId(fileTypeId, recordId, userId);
		String wfleveId = "";
		// With no write record the stage id stays empty and is still passed to
		// BusinessRight.getDecision.
		if (writeVo != null) {
			wfleveId = writeVo.getWfleveid();
		}
		return SerializationUtils.serialize(BusinessRight.getDecision(wfleveId));
	}

	/**
	 * 获得可以启动的流程
	 * 
	 * @param sysId
	 * @param mark
	 * @param deptId
	 *            部门id
	 * @param userId
	 *            用户id
	 * @return
	 */
	public static byte[] getCanStartWorkflowOne(String sysId, String mark, String deptId, String userId) {

		// Returns the list form from getCanStartWorkflow with the flag fixed at false; the
		// five-argument overload returns the map form and lets the caller set the flag.
		return SerializationUtils.serialize(FlowSortTool.getCanStartWorkflow(sysId, mark, deptId, userId, false));

	}

	/**
	 * @param sysId
	 * @param mark
	 * @param deptId
	 * @param userId
	 * @param flag
	 * @return
	 */
	public static byte[] getCanStartWorkflow(String sysId, String mark, String deptId, String userId, boolean flag) {
		return SerializationUtils.serialize(FlowSortTool.getCanStartWorkflowMap(sysId, mark, deptId, userId, flag));

	}

	/**
	 * 当前用户是否在流程启动人员中
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param userId
	 * @return
	 */

	public static boolean isDisAddHq(String fileTypeId, String recordId, String userId) {
		boolean flag = false;
		// Null or empty file type or record id returns false without a query.
		if (fileTypeId != null && recordId != null && !fileTypeId.equals("") && !recordId.equals("")) {
			// Searches instances of the file itself and those whose parent file type is this one,
			// both with the same record id.
			String sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where FILETYPEID=''{0}'' and RECORDID=''{1}'' union select * from FLOW_WORKFLOWINFO where SUPERFILETYPE=''{2}'' and RECORDID=''{3}''",
			    escapeSql(fileTypeId), escapeSql(recordId), escapeSql(fileTypeId), escapeSql(recordId));
			FlowWorkflowinfoOP op = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
			Vector<FlowWorkflowinfoVO> vec = op.findAll(sql);
			for (int i = 0; i < vec.size(); i++) {
				FlowWorkflowinfoVO vo = vec.elementAt(i);
				// Matches the user as the text after "*" and before "|$|" in the start examiner,
				// e.g. "*U1|$|" inside "|$|D1*U1|$|", so the department part plays no role.
				if (vo.getStartexamine().indexOf("*" + userId + "|$|") != -1) {
					flag = true;
					break;
				}
			}
		}
		return flag;
	}

	/**
	 * 获得启动环节所有人和所有主送部门
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public static byte[] getAllStartExamineUser(String fileTypeId, String recordId, String userId) {
		// The helper's result is cast to Serializable before serialize; a non-serializable result
		// fails at this cast.
		return SerializationUtils.serialize((Serializable) HqTool.getAllStartExamineUser(fileTypeId, recordId, userId));

	}

	/**
	 * 获得增加的抄送人员
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param userId
	 * @return
	 */
	public static byte[] getAddHq(String fileTypeId, String recordId, String userId) {
		return SerializationUtils.serialize(AddHq.getAddHq(fileTypeId, recordId, userId));
	}

	public static byte[] getAddHqList(String fileTypeId, String recordId, String userId) {
		// Cast to ArrayList for serialization, so the helper must return an ArrayList or this
		// throws ClassCastException.
		return SerializationUtils.serialize((ArrayList) AddHq.getAddHqList(fileTypeId, recordId, userId));
	}

	/**
	 * 增加抄送
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param addVec
	 * @return
	 */
	public static String addHq(String fileTypeId, String recordId, byte[] addVec) {
		// The bytes must hold a Vector of strings; the added entries are then handed to AddHq in
		// that order.
		Vector<String> AddVec = (Vector<String>) deserialize(addVec);
		return AddHq.addHq(fileTypeId, recordId, AddVec);
	}

	public static byte[] getDelAllStartExamineUser(String fileTypeId, String recordId, String userId) {
		return SerializationUtils.serialize((Serializable) HqTool.getAllStartExamineUser(fileTypeId, recordId, userId));

	}

	/**
	 * 获得可以删除的启动人员
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public static byte[] getDelHq(String fileTypeId, String recordId, String userId) {
		return SerializationUtils.serialize(DelHq.getDelHq(fileTypeId, recordId, userId));
	}

	/**
	 * 删除抄送
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param delVec
	 * @return
	 */
	public static String delHq(String fileTypeId, String recordId, byte[] delVec) {
		Vector<String> DelVec = (Vector<String>) deserialize(delVec);

		return DelHq.delHq(fileTypeId, recordId, DelVec);
	}

	/**
	 * 获得可以删除的启动人员,没有启动环节的区别
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public static byte[] getForceDelStartExamineUser(String fileTypeId, String recordId, String userId) {
		// Only the file type and record id reach FindStartExamine; the user id is not passed on.
		return SerializationUtils.serialize((Serializable) FindStartExamine.getForceStart(fileTypeId, recordId));
	}

	/**
	 * 获得可以删除的启动人员,有启动环节的区别
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public static byte[] getForceDelHq(String fileTypeId, String recordId, String userId) {
		return SerializationUtils.serialize(new ForceDelHq().getForceDelHq(fileTypeId, recordId, userId));
	}

	public static String forceDelHq(String fileTypeId, String recordId, byte[] delVec) {
		// Same input rules as delHq, handled by a fresh ForceDelHq instance on each call.
		java.util.Vector<String> DelVec = (Vector<String>) deserialize(delVec);
		return new ForceDelHq().forceDelHq(fileTypeId, recordId, DelVec);
	}

	/**
	 * 无实例强制启动流程
	 * 
	 * @param sysId
	 * @param fileTypeId
	 * @param docId
	 * @param title
	 * @param deptId
	 * @param userId
	 * @param relayType
	 * 
	 * @return
	 */
	public static String forceStartFlow(String sysId, String fileTypeId, String docId, String title, String deptId, String userId, String relayType) {
		ForceStartFlow startf = new ForceStartFlow();
		// Calls the no-instance start with an empty string between fileTypeId and docId and null
		// as the last argument; callers cannot set either.
		return startf.doNoinstance(sysId, fileTypeId, "", docId, title, deptId, userId, relayType, null);
	}
}
