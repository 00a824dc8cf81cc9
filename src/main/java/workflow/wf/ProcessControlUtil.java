package workflow.wf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import workflow.common.WBaseSymbol;
import workflow.dept.base.SelectDeptByWfleve;
import workflow.dept.tool.Node;
import workflow.flow.tool.DoReadTool;
import workflow.locale.Messages;
import workflow.manage.adjust.AdjustFlow;
import workflow.manage.adjust.AppointToOther;
import workflow.manage.adjust.WorkHandOver;
import workflow.manage.adjust.cancelflow.CanCancelFlow;
import workflow.manage.adjust.cancelflow.CancelFlow;
import workflow.manage.back.AddHq;
import workflow.manage.back.DelHq;
import workflow.manage.back.FindStartExamine;
import workflow.manage.back.ForceDelHq;
import workflow.manage.back.HqBack;
import workflow.manage.jump.JumpBack;
import workflow.manage.jump.JumpWfleve;
import workflow.manage.jump.MerageJumpBack;
import workflow.manage.kill.EndFlowTool;
import workflow.manage.kill.ForceKillFlow;
import workflow.manage.kill.KillFlowTool;
import workflow.manage.kill.ResumeEndFlow;
import workflow.manage.wfsupport.AccreditTool;
import workflow.manage.wfsupport.FlowWrite;
import workflow.manage.wfsupport.ForceStartFlow;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWriteVO;

/**
 * 此工具类，是对处理定制化工具的整合类
 * 此类提供了获取与结束流程有关的方法
 */
public class ProcessControlUtil {

	/**
	 * 设置是否循环、退回或流转节点指定办理节点标志为1，即发回流程需要重新办理标志
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return 执行成功返回true,失败返回false
	 */
	public static boolean setSignFlag(String workitemid) {
		// "1" marks the work item as sent back and needing to be handled again. resumeSignFlag
		// writes "0" to clear it.
		return FlowWrite.updateSignFlag(workitemid, "1");
	}

	/**
	 * 设置是否循环、退回或流转节点指定办理节点标志为位0，即清除发回流程需要重新办理标志
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return 执行成功返回true,失败返回false
	 */
	public static boolean resumeSignFlag(String workitemid) {
		// "0" clears the flag that setSignFlag sets to "1".
		return FlowWrite.updateSignFlag(workitemid, "0");
	}

	/**
	 * 判断流程是否可以销毁
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return 是：可以销毁、 否：不可销毁
	 */
	public static boolean canCancel(String workitemid) {
		return CanCancelFlow.canCancel(workitemid);
	}

	/**
	 * 销毁流程，isBackIdea 默认为"1"
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return 执行成功返回true,失败返回false
	 */
	public static boolean cancelFlow(String workitemid) {
		// isBackIdea defaults to "1". Use the two-argument overload to pass another value.
		return CancelFlow.cancelFlow(workitemid, "1");
	}

	/**
	 * 销毁流程
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param isBackIdea 是否把退回意见存放到设置的字段
	 * @return 执行成功返回true,失败返回false
	 */
	public static boolean cancelFlow(String workitemid, String isBackIdea) {
		return CancelFlow.cancelFlow(workitemid, isBackIdea);
	}

	/**
	 * 结束流程
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param idea 结束意见，为空时按空串处理
	 * @param subflag 是否启动子流程，"0"等于不启动 一般都等于 0 即可
	 * @param dbSql 存放业务数据的sql语句
	 * @param tableAndIdName 业务表的主键名称
	 * @param isBack 是否退回
	 * @return 执行成功则返回 0 并且返回子流程号，格式：0,flowid0,flowid1……，失败则返回错误说明
	 */
	public static String endFlow(String workitemid, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName, boolean isBack) {
		// A null idea is turned into an empty string before EndFlowTool sees it. An empty or blank
		// idea is passed on unchanged.
		if(idea == null) {
			idea = "";
		}
		return new EndFlowTool().endFlow(workitemid, idea, subflag, dbSql, tableAndIdName, isBack);
	}

	/**
	 * 清理流程
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param idea 结束意见
	 * @param subflag 是否启动子流程，"0"等于不启动
	 * @param dbSql 获取业务数据的sql
	 * @param tableAndIdName	与FILETYPEID对应的业务数据库名称和记录号名称，类似flow_apply.id_receipt
	 * @param flag  清理标识，1：返回本节点结束  2：送发起人处理  3：子流程清理返回母流程 4：返回母流程  5：子流程清理  其他：普通清理
	 * @return 执行成功则返回 0 并且返回子流程号，格式：0,flowid0,flowid1……，失败则返回错误说明
	 */
	public static String cleanUp(String workitemid, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName, String flag) {
		// A null idea is turned into an empty string before any cleanup branch runs.
		if(idea == null) {
			idea = "";
		}
		FlowWriteVO writeVo = ProcessRelaDataUtil.getWriteVoById(workitemid);
		// When no FLOW_WRITE row is found for the id, no cleanup runs and the localized
		// ForOutUse_2 text comes back in place of a "0,..." result.
		if(writeVo != null) {
			String sReturn = "";
			// Codes 1 to 5 are trimmed before comparison. A null flag throws before any branch. Any code
			// other than 1 to 5 goes to normal cleanup.
			if (flag.trim().equals("1")) {
				sReturn = KillFlowTool.hostCleanUp(writeVo, idea, subflag, dbSql, tableAndIdName);
			} else if (flag.trim().equals("2")) {
				sReturn = KillFlowTool.sponsorCleanUp(writeVo, idea, subflag, dbSql, tableAndIdName);
			} else if (flag.trim().equals("3")) {
				sReturn = KillFlowTool.subCleanUpToSuper(writeVo, idea, subflag, dbSql, tableAndIdName);
			} else if (flag.trim().equals("4")) {
				sReturn = KillFlowTool.hostCleanToSuper(writeVo, idea, subflag, dbSql, tableAndIdName);
			} else if(flag.trim().equals("5")) {
				sReturn = KillFlowTool.subCleanUp(writeVo, idea, subflag, dbSql, tableAndIdName);
			} else {
				// This overload has no target department order, so normal cleanup is given an
				// empty string for it.
				sReturn = KillFlowTool.normalClearUp(writeVo, idea, subflag, dbSql, tableAndIdName, "");
			}
			return sReturn;
		}
		return Messages.getString("ForOutUse_2");
	}


	/**
	 * 清理流程
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param idea 结束意见
	 * @param subflag 是否启动子流程，"0"等于不启动
	 * @param dbSql 获取业务数据的sql
	 * @param tableAndIdName	与FILETYPEID对应的业务数据库名称和记录号名称，类似flow_apply.id_receipt
	 * @param flag  清理标识，1：返回本节点结束  2：送发起人处理  3：子流程清理返回母流程 4：返回母流程  5：子流程清理  其他：普通清理
	 * @param deptOrder 普通清理时清理到指定部门办理顺序的办理人
	 * @return 执行成功则返回 0 并且返回子流程号，格式：0,flowid0,flowid1……，失败则返回错误说明
	 */
	public static String cleanUp(String workitemid, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName, String flag,String deptOrder) {
		// A null idea is turned into an empty string, as in the overload without deptOrder.
		if(idea == null) {
			idea = "";
		}
		FlowWriteVO writeVo = ProcessRelaDataUtil.getWriteVoById(workitemid);
		if(writeVo != null) {
			String sReturn = "";
			// Same routing as the overload above. deptOrder is used
			// only by the final normal-cleanup branch.
			if (flag.trim().equals("1")) {
				sReturn = KillFlowTool.hostCleanUp(writeVo, idea, subflag, dbSql, tableAndIdName);
			} else if (flag.trim().equals("2")) {
				sReturn = KillFlowTool.sponsorCleanUp(writeVo, idea, subflag, dbSql, tableAndIdName);
			} else if (flag.trim().equals("3")) {
				sReturn = KillFlowTool.subCleanUpToSuper(writeVo, idea, subflag, dbSql, tableAndIdName);
			} else if (flag.trim().equals("4")) {
				sReturn = KillFlowTool.hostCleanToSuper(writeVo, idea, subflag, dbSql, tableAndIdName);
			} else if(flag.trim().equals("5")) {
				sReturn = KillFlowTool.subCleanUp(writeVo, idea, subflag, dbSql, tableAndIdName);
			} else {
				sReturn = KillFlowTool.normalClearUp(writeVo, idea, subflag, dbSql, tableAndIdName, deptOrder);
			}
			return sReturn;
		}
		return Messages.getString("ForOutUse_2");
	}

	/**
	 * 清理流程，返回本节点结束（清理标识1）
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param idea 结束意见
	 * @param subflag 是否启动子流程，"0"等于不启动
	 * @param dbSql 获取业务数据的sql
	 * @param tableAndIdName 业务表的主键名称，类似flow_apply.id_receipt
	 * @return 执行成功则返回 0 并且返回子流程号，格式：0,flowid0,flowid1……，失败则返回错误说明
	 */
	public static String hostCleanUp(String workitemid, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName) {
		// Flag "1" routes to KillFlowTool.hostCleanUp.
		return cleanUp(workitemid, idea, subflag, dbSql, tableAndIdName, "1");
	}

	/**
	 * 清理流程并返回母流程（清理标识4）
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param idea 结束意见
	 * @param subflag 是否启动子流程，"0"等于不启动
	 * @param dbSql 获取业务数据的sql
	 * @param tableAndIdName 业务表的主键名称，类似flow_apply.id_receipt
	 * @return 执行成功则返回 0 并且返回子流程号，格式：0,flowid0,flowid1……，失败则返回错误说明
	 */
	public static String hostCleanUpToSuper(String workitemid, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName) {
		// Flag "4" routes to KillFlowTool.hostCleanToSuper.
		return cleanUp(workitemid, idea, subflag, dbSql, tableAndIdName, "4");
	}

	/**
	 * 清理流程返回到发起人（清理标识2）
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param idea 结束意见
	 * @param subflag 是否启动子流程，"0"等于不启动
	 * @param dbSql 获取业务数据的sql
	 * @param tableAndIdName 业务表的主键名称，类似flow_apply.id_receipt
	 * @return 执行成功则返回 0 并且返回子流程号，格式：0,flowid0,flowid1……，失败则返回错误说明
	 */
	public static String sponsorCleanUp(String workitemid, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName) {
		// Flag "2" routes to KillFlowTool.sponsorCleanUp.
		return cleanUp(workitemid, idea, subflag, dbSql, tableAndIdName, "2");
	}

	/**
	 * 清理子流程并返回母流程（清理标识3）
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param idea 结束意见
	 * @param subflag 是否启动子流程，"0"等于不启动
	 * @param dbSql 获取业务数据的sql
	 * @param tableAndIdName 业务表的主键名称，类似flow_apply.id_receipt
	 * @return 执行成功则返回 0 并且返回子流程号，格式：0,flowid0,flowid1……，失败则返回错误说明
	 */
	public static String subCleanUp(String workitemid, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName) {
		// This passes "3", which reaches KillFlowTool.subCleanUpToSuper. Plain sub-flow cleanup
		// (KillFlowTool.subCleanUp) is reached only through cleanUp with flag "5".
		return cleanUp(workitemid, idea, subflag, dbSql, tableAndIdName, "3");
	}

	/**
	 * 以普通方式清理流程
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param idea 结束意见
	 * @param subflag 是否启动子流程，"0"等于不启动
	 * @param dbSql 获取业务数据的sql
	 * @param tableAndIdName 业务表的主键名称，类似flow_apply.id_receipt
	 * @return 执行成功则返回 0 并且返回子流程号，格式：0,flowid0,flowid1……，失败则返回错误说明
	 */
	public static String normalCleanUp(String workitemid, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName) {
		// An empty flag matches none of the codes, so this always takes the normal-cleanup branch
		// with an empty deptOrder.
		return cleanUp(workitemid, idea, subflag, dbSql, tableAndIdName, "");
	}

	/**
	 * 以清理方式结束流程
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param idea 结束意见
	 * @param dbSql 获取业务数据的sql
	 * @return 清理结果，出现异常时返回"0"
	 */
	public static String cleanUpWrite(String workitemid, String idea, Vector<String[]> dbSql) {
		// Any exception is printed and swallowed, and the caller then receives this "0". No null
		// check is made on the looked-up record before it is passed on.
		String res = "0";// 默认返回值
		try {
			// The FLOW_WRITE lookup result goes straight to writeCleanUp, even when nothing was
			// found for the id.
			res = KillFlowTool.writeCleanUp(ProcessRelaDataUtil.getWriteVoById(workitemid), idea, dbSql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 恢复流程到清理状态或结束状态，流程恢复后按流程设定结点的处理方式处理，注意要重新设定处理人员
	 * @param fileTypeId 与FLOW_WRITE表的FILETYPEID字段对应
	 * @param recordId 与FLOW_WRITE表的RECORDID字段对应
	 * @param subflag 是否启动子流程，"0"等于不启动
	 * @param tableAndIdName	与FILETYPEID对应的业务数据库名称和记录号名称，类似flow_apply.id_receipt
	 * @return 执行成功返回true,失败返回false
	 */
	public static boolean resumeEndWorkflow(String fileTypeId, String recordId, String subflag, String tableAndIdName) {
		return ResumeEndFlow.resumeEndWorkflow(fileTypeId, recordId, subflag, tableAndIdName);
	}

	/**
	 * 恢复流程到清理状态或结束状态，流程恢复后按流程设定结点的处理方式处理，注意要重新设定处理人员
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param subflag 是否启动子流程，"0"等于不启动
	 * @param tableAndIdName	与FILETYPEID对应的业务数据库名称和记录号名称，类似flow_apply.id_receipt
	 * @return 执行成功返回true,失败返回false
	 */
	public static boolean resumeEndWorkflow(String workitemid, String subflag, String tableAndIdName) {
		return ResumeEndFlow.resumeEndWorkflow(workitemid, subflag, tableAndIdName);
	}

	/**
	 * 根据流程启动节点启动流程
	 * @param sysId 系统表示符，默认为0
	 * @param fileTypeId 来文类型
	 * @param docId 来文号
	 * @param title 来文标题
	 * @param deptId 部门ID
	 * @param userId 用户ID
	 * @param relayType 流转类型 “01”为会签   “02”为自找承办  “04”为指定部门办理 “08”为主送  “09”部分通知收办
	 *  “10”为传阅 “11”抄送 “12”为直接起草
	 * @return 执行成功则返回流程号，失败则返回错误说明
	 */
	public static String forceStartFlow(String sysId, String fileTypeId, String docId, String title, String deptId,
			String userId, String relayType) {
		ForceStartFlow startf = new ForceStartFlow();
		// No start node is given, so an empty string is passed as startWfleveId, and the attribute
		// map is null.
		return startf.doNoinstance(sysId, fileTypeId, "", docId, title, deptId, userId, relayType,null);
	}

	/**
	 * 根据流程启动节点启动流程
	 * @param sysId 系统表示符，默认为0
	 * @param fileTypeId 来文类型
	 * @param startWfleveId 流程启动流程图标志，可以为空
	 * @param docId 来文号
	 * @param title 来文标题
	 * @param deptId 部门ID
	 * @param userId 用户ID
	 * @param relayType 流转类型 “01”为会签   “02”为自找承办  “04”为指定部门办理 “08”为主送  “09”部分通知收办
	 *  “10”为传阅 “11”抄送 “12”为直接起草
	 * @return 执行成功则返回流程号，失败则返回错误说明
	 */
	public static String forceStartFlow(String sysId, String fileTypeId, String startWfleveId, String docId,
			String title, String deptId, String userId, String relayType) {
		ForceStartFlow startf = new ForceStartFlow();
		// The attribute map is passed as null.
		return startf.doNoinstance(sysId, fileTypeId, startWfleveId, docId, title, deptId, userId, relayType,null);
	}
	
	/**
	 * 根据流程启动节点启动流程
	 * @param sysId 系统表示符，默认为0
	 * @param fileTypeId 来文类型
	 * @param startWfleveId 流程启动流程图标志，可以为空
	 * @param docId 来文号
	 * @param title 来文标题
	 * @param deptId 部门ID
	 * @param userId 用户ID
	 * @param relayType 流转类型 “01”为会签   “02”为自找承办  “04”为指定部门办理 “08”为主送  “09”部分通知收办
	 *  “10”为传阅 “11”抄送 “12”为直接起草
	 * @param attrMap 线程属性map
	 * @return 执行成功则返回流程号，失败则返回错误说明
	 */
	public static String forceStartFlow(String sysId, String fileTypeId, String startWfleveId, String docId,
			String title, String deptId, String userId, String relayType, Map<String, String> attrMap) {
		ForceStartFlow startf = new ForceStartFlow();
		return startf.doNoinstance(sysId, fileTypeId, startWfleveId, docId, title, deptId, userId, relayType, attrMap);
	}

	/**
	 * 强制结束流程，流程的强制结束是指在流线程未全部结束时，准备结束流程。可根据情况使用
	 * @param fileTypeId 与FLOW_WRITE表的FILETYPEID字段对应
	 * @param recordId 与FLOW_WRITE表的RECORDID字段对应
	 * @param subflag 是否启动子流程，"0"等于不启动
	 * @param businessSql 系统个性化业务处理的sql
	 * @param tableIdName 与FILETYPEID对应的业务数据库名称和记录号名称，类似flow_apply.id_receipt
	 * @return 执行成功返回true,失败返回false
	 */
	public static boolean forceKillFlow(String fileTypeId, String recordId, String subflag, Vector<String[]> businessSql, String tableIdName) {
		return ForceKillFlow.forceKillFlow(fileTypeId, recordId, subflag, businessSql, tableIdName);
	}

	/**
	 * 强制结束流程，流程的强制结束是指在流线程未全部结束时，准备结束流程。可根据情况使用
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param subflag 是否启动子流程，"0"等于不启动
	 * @param businessSql 系统个性化业务处理的sql
	 * @param tableIdName 与FILETYPEID对应的业务数据库名称和记录号名称，类似flow_apply.id_receipt
	 * @return 执行成功返回true,失败返回false
	 */
	public static boolean forceKillFlow(String workitemid, String subflag, Vector<String[]> businessSql, String tableIdName) {
		return ForceKillFlow.forceKillFlow(workitemid, subflag, businessSql, tableIdName);
	}

	/**
	 * 暂停流程，将流程状态STATTAG置为0，执行resumeFlow可以恢复
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return true，成功；false，失败
	 */
	public static boolean suspendFlow(String workitemid) {
		// STATTAG "0" suspends the flow. resumeFlow writes "1" to undo it.
		return AdjustFlow.updateStatTag(workitemid, "0");
	}

	/**
	 * 恢复由suspendFlow暂停的流程
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return true，成功；false，失败
	 */
	public static boolean resumeFlow(String workitemid) {
		// "1" is the value that undoes suspendFlow's "0".
		return AdjustFlow.updateStatTag(workitemid, "1");
	}

	/**
	 * 清除指定文件的全部流程数据（意见、签收、流程信息、待办、日志、阅件）
	 * @param fileTypeId 与FLOW_WRITE表的FILETYPEID字段对应
	 * @param recordId 与FLOW_WRITE表的RECORDID字段对应
	 * @return true，成功；false，失败或参数为空
	 */
	public static boolean cleanProcessData(String fileTypeId, String recordId) {
		// A null file type or record id returns false before any SQL is built or run. Empty
		// strings are not rejected, so they build deletes that match rows whose FILETYPEID or
		// RECORDID is an empty string.
		if(fileTypeId != null && recordId != null) {
			// 拼接SQL前转义单引号
			String safeFileTypeId = fileTypeId.replace("'", "''");
			String safeRecordId = recordId.replace("'", "''");
			Vector<String> vecSql = new Vector<>();
			String sql = new StringBuilder("delete from FLOW_IDEA where FILETYPEID='").append(safeFileTypeId)
					.append("' and RECORDID='").append(safeRecordId).append("'").toString();
			vecSql.add(sql);
			// This receives the raw, unescaped ids and the same list, before the remaining deletes
			// are added. Whatever it appends therefore runs after the FLOW_IDEA delete and before
			// the FLOW_SIGN delete.
			DoReadTool.delReadByFR(fileTypeId, recordId, vecSql);
			sql = new StringBuilder("delete from FLOW_SIGN where FILETYPEID='").append(safeFileTypeId)
					.append("' and RECORDID='").append(safeRecordId).append("'").toString();
			vecSql.add(sql);
			sql = new StringBuilder("delete from FLOW_WORKFLOWINFO where FILETYPEID='").append(safeFileTypeId)
					.append("' and RECORDID='").append(safeRecordId).append("'").toString();
			vecSql.add(sql);
			sql = new StringBuilder("delete from FLOW_WRITE where FILETYPEID='").append(safeFileTypeId)
					.append("' and RECORDID='").append(safeRecordId).append("'").toString();
			vecSql.add(sql);
			sql = new StringBuilder("delete from FLOW_WFLOG where FILETYPEID='").append(safeFileTypeId)
					.append("' and RECORDID='").append(safeRecordId).append("'").toString();
			vecSql.add(sql);
			sql = new StringBuilder("delete from FLOW_READ where FILETYPEID='").append(safeFileTypeId)
					.append("' and RECORDID='").append(safeRecordId).append("'").toString();
			vecSql.add(sql);
			// All statements go to executeSql on WBaseSymbol.dbSource as one list. The method's
			// return value is that call's result, so the order built above is the order they are
			// handed over.
			DBTool dbTool = DBFactory.getDBTool();
			return dbTool.executeSql(WBaseSymbol.dbSource, vecSql);
		}
		return false;
	}

	/**
	 * 工作移交
	 * @param fileRecordMap 文件类型与记录号的对应集合
	 * @param sourUser 移交人
	 * @param deptId 部门ID
	 * @param toUser 接收人
	 * @param roleId 角色ID
	 * @param flag 移交标志
	 * @return 移交结果
	 */
	public static String doWorkHandOver(HashMap<String, Vector<String>> fileRecordMap, String sourUser, String deptId,
			String toUser, String roleId, boolean flag) {
		// No business SQL is passed to the handover.
		return WorkHandOver.getHandoverSql(fileRecordMap, sourUser, deptId, toUser, roleId, flag, null);
	}

	/**
	 * 工作移交
	 * @param fileRecordMap 文件类型与记录号的对应集合
	 * @param sourUser 移交人
	 * @param deptId 部门ID
	 * @param toUser 接收人
	 * @param roleId 角色ID
	 * @param flag 移交标志
	 * @param vecSql 业务接口的sql语句
	 * @return 移交结果
	 */
	public static String doWorkHandOver(HashMap<String, Vector<String>> fileRecordMap, String sourUser, String deptId,
			String toUser, String roleId, boolean flag, Vector<String[]> vecSql) {
		return WorkHandOver.getHandoverSql(fileRecordMap, sourUser, deptId, toUser, roleId, flag, vecSql);
	}

	/**
	 * 指派给他人办理，isRead 默认为"1"
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param appointUser 被指派人员，不能为空
	 * @return 指派结果，指派人员为空时返回错误说明
	 */
	public static String appointToOther(String workitemid, String appointUser) {
		// A null or empty user returns the localized ForOutUse_3 text and no AppointToOther is
		// created. A blank value such as " " is passed on.
		if(appointUser != null && !appointUser.equals("")) {
			AppointToOther appIns = new AppointToOther();
			// The read flag defaults to "1", and no business SQL is passed.
			return appIns.doAppoint(workitemid, appointUser, "1", null);
		}
		return Messages.getString("ForOutUse_3");
	}

	/**
	 * 指派给他人办理
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param appointUser 被指派人员，不能为空
	 * @param isRead 阅读标志
	 * @return 指派结果，指派人员为空时返回错误说明
	 */
	public static String appointToOther(String workitemid, String appointUser, String isRead) {
		// Same empty-user rule as above. Here the caller supplies isRead, and no business SQL is
		// passed.
		if(appointUser != null && !appointUser.equals("")) {
			AppointToOther appIns = new AppointToOther();
			return appIns.doAppoint(workitemid, appointUser, isRead, null);
		}
		return Messages.getString("ForOutUse_3");
	}

	/**
	 * 指派给他人办理
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param appointUser 被指派人员，不能为空
	 * @param isRead 阅读标志
	 * @param vecSql 业务接口的sql语句
	 * @return 指派结果，指派人员为空时返回错误说明
	 */
	public static String appointToOther(String workitemid, String appointUser, String isRead, Vector<String[]> vecSql) {
		// Same empty-user rule. This is the only appointToOther overload that forwards business
		// SQL.
		if(appointUser != null && !appointUser.equals("")) {
			AppointToOther appIns = new AppointToOther();
			return appIns.doAppoint(workitemid, appointUser, isRead, vecSql);
		}
		return Messages.getString("ForOutUse_3");
	}

	/**
	 * 判断是否可以取消指派
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param isSign 是否签收
	 * @return true，可以取消；false，不可取消
	 */
	public static boolean isCancelAppoint(String workitemid, boolean isSign) {
		AppointToOther appIns = new AppointToOther();
		return appIns.isCancleAppoint(workitemid, isSign);
	}

	/**
	 * 取消授权
	 * @param fileTypeId 文件类型
	 * @param deptId 部门ID
	 * @param userId 用户ID
	 * @param accreditUserId 被授权用户ID
	 * @return 取消结果
	 */
	public static String cancelAccredit(String fileTypeId, String deptId, String userId, String accreditUserId) {
		AccreditTool tool = new AccreditTool();
		return tool.cancelAccredit(fileTypeId, deptId, userId, accreditUserId);
	}

	/**
	 * 判断是否显示会签调整（可加签或可减签）
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return true，显示；false，不显示
	 */
	public static boolean isDisHq(String workitemid) {
		// && short-circuits, so when adding is allowed the removal check is never queried. This
		// returns true when either check is true and false only when both are false.
		if(!isDisAddHq(workitemid) && !isDisDelHq(workitemid)) {
			return false;
		}
		return true;
	}

	/**
	 * 获取会签发起审核人员
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return 人员列表
	 */
	public static List<String[]> getStartExamineUser(String workitemid) {
		return FindStartExamine.getStartExamine(workitemid);
	}

	/**
	 * 获取会签信息
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param nodeId 节点ID
	 * @return 会签信息
	 */
	public static Map<String, List<String[]>> getHq(String workitemid, String nodeId) {
		return AddHq.getHq(workitemid, nodeId);
	}

	/**
	 * 调整会签（加签与减签）
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param addStr 加签串
	 * @param delStr 减签串
	 * @return 调整结果
	 */
	public static String updateHq(String workitemid, String addStr, String delStr) {
		return HqBack.upHq(workitemid, addStr, delStr);
	}

	/**
	 * 判断是否可以加签
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return true，可以；false，不可以
	 */
	public static boolean isDisAddHq(String workitemid) {
		return AddHq.isDisAddHq(workitemid);
	}

	/**
	 * 获取加签发起审核人员
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return 人员列表
	 */
	public static List<String[]> getAddStartExamineUser(String workitemid) {
		return FindStartExamine.getAddStart(workitemid);
	}

	/**
	 * 获取可加签信息
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param nodeId 节点ID
	 * @return 可加签信息
	 */
	public static HashMap<String, String> getAddHq(String workitemid, String nodeId) {
		return AddHq.getAddHq(workitemid, nodeId);
	}

	/**
	 * 获取可加签列表
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param nodeId 节点ID
	 * @return 可加签列表
	 */
	public static List<String[]> getAddHqList(String workitemid, String nodeId) {
		return AddHq.getAddHqList(workitemid, nodeId);
	}

	/**
	 * 加签
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param addVec 加签集合
	 * @return 加签结果
	 */
	public static String addHq(String workitemid, Vector<String> addVec) {
		return AddHq.addHq(workitemid, addVec);
	}

	/**
	 * 加签
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param addStr 加签串
	 * @return 加签结果
	 */
	public static String addHq(String workitemid, String addStr) {
		return AddHq.addHq(workitemid, addStr);
	}

	/**
	 * 判断是否可以减签
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return true，可以；false，不可以
	 */
	public static boolean isDisDelHq(String workitemid) {
		return DelHq.isDisDelHq(workitemid);
	}

	/**
	 * 获取减签发起审核人员
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return 人员列表
	 */
	public static List<String[]> getDelStartExamineUser(String workitemid) {
		return FindStartExamine.getDelStart(workitemid);
	}

	/**
	 * 获取可减签信息
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param nodeId 节点ID
	 * @return 可减签信息
	 */
	public static HashMap<String, String> getDelHq(String workitemid, String nodeId) {
		return DelHq.getDelHq(workitemid, nodeId);
	}

	/**
	 * 减签
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param delVec 减签集合
	 * @return 减签结果
	 */
	public static String delHq(String workitemid, Vector<String> delVec) {
		return DelHq.delHq(workitemid, delVec);
	}

	/**
	 * 减签
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param delStr 减签串
	 * @return 减签结果
	 */
	public static String delHq(String workitemid, String delStr) {
		return DelHq.delHq(workitemid, delStr);
	}

	/**
	 * 判断是否显示强制会签调整（可强制加签或可强制减签）
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return true，显示；false，不显示
	 */
	public static boolean isDisForceHq(String workitemid) {
		// Same short-circuit as isDisHq: when forced adding is allowed, ForceDelHq is not
		// consulted.
		if(!isDisForceAddHq(workitemid) && !isDisForceDelHq(workitemid)) {
			return false;
		}
		return true;
	}

	/**
	 * 获取强制会签信息
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param nodeId 节点ID
	 * @return 强制会签信息
	 */
	public static Map<String, List<String[]>> getForceHq(String workitemid, String nodeId) {
		// A new ForceDelHq is created per call, so nothing carries over between calls through this
		// class.
		return new ForceDelHq().getForceAddDelHq(workitemid, nodeId);
	}

	/**
	 * 强制调整会签（加签与减签）
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param addStr 加签串
	 * @param delStr 减签串
	 * @return 调整结果
	 */
	public static String forceUpdateHq(String workitemid, String addStr, String delStr) {
		return HqBack.forceUpHq(workitemid, addStr, delStr);
	}

	/**
	 * 判断是否可以强制加签，与isDisAddHq相同
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return true，可以；false，不可以
	 */
	public static boolean isDisForceAddHq(String workitemid) {
		// Forced adding shares the normal rule, so a change to isDisAddHq also changes this result
		// and isDisForceHq.
		return isDisAddHq(workitemid);
	}

	/**
	 * 判断是否可以强制减签
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return true，可以；false，不可以
	 */
	public static boolean isDisForceDelHq(String workitemid) {
		return new ForceDelHq().isDisForceDelHq(workitemid);
	}

	/**
	 * 获取强制会签发起审核人员
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return 人员列表
	 */
	public static List<String[]> getForceStartExamineUser(String workitemid) {
		return FindStartExamine.getForceStart(workitemid);
	}

	/**
	 * 获取可强制加签信息，与getAddHq相同
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param nodeId 节点ID
	 * @return 可加签信息
	 */
	public static HashMap<String, String> getForceAddHq(String workitemid, String nodeId) {
		// Forced add data comes from the normal add query, so both always return the same map.
		return getAddHq(workitemid, nodeId);
	}

	/**
	 * 获取可强制加签列表，与getAddHqList相同
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param nodeId 节点ID
	 * @return 可加签列表
	 */
	public static List<String[]> getForceAddHqList(String workitemid, String nodeId) {
		// Delegates to the normal add list, so forced and normal adding see the same candidates.
		return getAddHqList(workitemid, nodeId);
	}

	/**
	 * 强制加签，与addHq相同
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param addVec 加签集合
	 * @return 加签结果
	 */
	public static String forceAddHq(String workitemid, Vector<String> addVec) {
		// Same path as normal adding: no separate forced rule applies to adding.
		return addHq(workitemid, addVec);
	}

	/**
	 * 强制加签，与addHq相同
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param addStr 加签串
	 * @return 加签结果
	 */
	public static String forceAddHq(String workitemid, String addStr) {
		// Delegates to the string form of addHq with the same input.
		return addHq(workitemid, addStr);
	}

	/**
	 * 获取可强制减签信息
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param logId 日志ID
	 * @return 可减签信息
	 */
	public static HashMap<String, String> getForceDelHq(String workitemid, String logId) {
		return new ForceDelHq().getForceDelHq(workitemid, logId);
	}

	/**
	 * 强制减签
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param delVec 减签集合
	 * @return 减签结果
	 */
	public static String forceDelHq(String workitemid, Vector<String> delVec) {
		return new ForceDelHq().forceDelHq(workitemid, delVec);
	}

	/**
	 * 强制减签
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param delStr 减签串
	 * @return 减签结果
	 */
	public static String forceDelHq(String workitemid, String delStr) {
		return new ForceDelHq().forceDelHq(workitemid, delStr);
	}

	/**
	 * 窜文，流程设定后，流程不会按照原文类型走办，此文件会按设定的文类继续走办。
	 * 调用此方法需保证toFileTypeId和toRecordId的业务数据已存在
	 * @param sourceLostFileTypeId 原文件(窜件)记录的文件类型，
	 * 	与FLOW_WRITE表的FILETYPEID字段对应
	 * @param sourceLostRecordId 原文件(窜件)记录的记录ID，
	 * 	与FLOW_WRITE表的RECORDID字段对应
	 * @param toFileTypeId 原文件(窜件)记录转换文件类型
	 * @param toRecordId 原文件(窜件)记录转换记录ID
	 * @param vecSql 业务接口的sql语句
	 * @return true，成功；false，失败
	 */
	public static boolean changeFileType(String sourceLostFileTypeId,String sourceLostRecordId,String toFileTypeId,String toRecordId,Vector<String[]> vecSql)
	{
		return AdjustFlow.changeFileType(sourceLostFileTypeId, sourceLostRecordId, toFileTypeId, toRecordId, vecSql);
	}

	/**
	 * 流程转版本
	 * @param workflowId 原流程号
	 * @param newWorkflowid 目标流程号
	 * @param recordId 与FLOW_WRITE表的RECORDID字段对应
	 * @param vecSql 业务接口的sql语句
	 * @return true，成功；false，失败
	 */
	public static boolean changeFlowVersion(String workflowId,String newWorkflowid,String recordId,
			Vector<String[]> vecSql)
	{
		return AdjustFlow.changeFlowVersion(workflowId, newWorkflowid, recordId, vecSql);
	}

	/**
	 * 判断是否可以使用跳转方法
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return true 可以跳转 ,false不可跳转
	 */
	public static boolean isCanJumpWfleve(String workitemid){
		return new JumpWfleve().isCanJump(workitemid);
	}

	/**
	 * 根据条件获取跳转流程图
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param flag 类型  1：全部，2：哪些环节办理过，3：哪些环节没有办理过，其他：全部(默认)
	 * @return 流程节点
	 */
	public static Vector<FlowWfleveVO> getJumpWfleve(String workitemid,String flag){
		// A null flag throws here. Unknown codes fall back to all nodes, the same result as "1".
		if(flag.equals("1")){
			return new JumpWfleve().getJumpWfleveAll(workitemid);
		}else if(flag.equals("2")){
			return new JumpWfleve().getJumpWflevePassed(workitemid);
		}else if(flag.equals("3")){
			return new JumpWfleve().getJumpWfleveNoPass(workitemid);
		}
		// Reached for null-safe unknown codes only. A null flag has already thrown above.
		return new JumpWfleve().getJumpWfleveAll(workitemid);
	}

	/**
	 * 获取跳转流程中已办理的节点
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return 流程已办节点
	 */
	public static Vector<FlowWfleveVO> getJumpWflevePassed(String workitemid){
		return new JumpWfleve().getJumpWflevePassed(workitemid);
	}

	/**
	 * 获取跳转流程所有节点 包含未启动
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return 流程所有节点
	 */
	public static Vector<FlowWfleveVO> getJumpWfleveAll(String workitemid){
		return new JumpWfleve().getJumpWfleveAll(workitemid);
	}

	/**
	 * 获取跳转流程中未办理的节点
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return 流程未办节点
	 */
	public static Vector<FlowWfleveVO> getJumpWfleveNoPass(String workitemid){
		return new JumpWfleve().getJumpWfleveNoPass(workitemid);
	}

	/**
	 * 获取跳转后节点办理人员
	 * @param wfleveId 根据节点获取办理人员
	 * @param write 办理人员
	 * @return Node节点，可以获取具体人员
	 */
	public static Node getJumpWfAppointWrite(String wfleveId,String write){
		return new SelectDeptByWfleve().getWriteByWfleve(wfleveId, write);
	}

	/**
	 * 跳转到指定节点
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param wfleveId 跳转节点的ID
	 * @param participant 参与人员
	 * @return true，成功；false，失败
	 */
	public static boolean jumpToWfleve(String workitemid,String wfleveId,String participant){
		return new JumpWfleve().jumpToWfleve(workitemid, wfleveId, participant,null);
	}

	/**
	 * 跳转到指定节点
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param wfleveId 跳转节点的ID
	 * @param participant 参与人员
	 * @param otherMap 一些业务接口附带的信息
	 * @return true，成功；false，失败
	 */
	public static boolean jumpToWfleve(String workitemid,String wfleveId,String participant,Map<String,Object> otherMap){
		return new JumpWfleve().jumpToWfleve(workitemid, wfleveId, participant,otherMap);
	}

	/**
	 * 用于判断是否可以进行跳转回处理
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return true，可以；false，不可以
	 */
	public static boolean isCanJumpBack(String workitemid) {
		return new JumpBack().isCanJumpBack(workitemid);
	}

	/**
	 * 用于获取跳转状态信息
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return 跳转状态
	 */
	public static String getJumpBackState(String workitemid){
		return new JumpBack().getJumpBackState(workitemid);
	}

	/**
	 * 跳转回处理，isCanJumpBack 为true的情况下才可以进行跳转回处理
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param participant 下一环节办理人员
	 * @param idea 回退理由
	 * @param isKeepWrite 为空时取"0"
	 * @param type 执行类型
	 * @return 处理结果，出现异常时返回异常信息
	 */
	public static String jumpBack(String workitemid,String participant,String idea,String isKeepWrite,String type){
		String res = "";
		try {
			// Only null is defaulted to "0". An empty string is passed through as given.
			if(isKeepWrite == null){
				isKeepWrite = "0";
			}
			// An exception becomes its message as the result text, and that message can be null.
			// The caller cannot tell an error message from a normal result by type.
			res = new JumpBack().jumpBackTo(workitemid, participant, idea, isKeepWrite, type);
		} catch (Exception e) {
			e.printStackTrace();
			res = e.getMessage();
		}
		return res;
	}

	/**
	 * 跳转回处理，执行类型为"01"，isCanJumpBack 为true的情况下才可以进行跳转回处理
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param participant 下一环节办理人员
	 * @param idea 回退理由
	 * @param isKeepWrite 为空时取"0"
	 * @return 处理结果，出现异常时返回异常信息
	 */
	public static String jumpBack(String workitemid,String participant,String idea,String isKeepWrite){
		String res = "";
		try {
			if(isKeepWrite == null){
				isKeepWrite = "0";
			}
			// Same as the overload above, with the execution type fixed to "01".
			res = new JumpBack().jumpBackTo(workitemid, participant, idea, isKeepWrite,"01");
		} catch (Exception e) {
			e.printStackTrace();
			res = e.getMessage();
		}
		return res;
	}

	/**
	 * 跳转回处理，isKeepWrite为"0"，执行类型为"01"，isCanJumpBack 为true的情况下才可以进行跳转回处理
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param participant 下一环节办理人员
	 * @param idea 回退理由
	 * @return 处理结果，出现异常时返回异常信息
	 */
	public static String jumpBack(String workitemid,String participant,String idea) {
		String res = "";
		try {
			// Both the keep-write flag and the execution type are fixed here, to "0" and "01".
			res = new JumpBack().jumpBackTo(workitemid, participant, idea, "0","01");
		} catch (Exception e) {
			e.printStackTrace();
			res = e.getMessage();
		}
		return res;
	}

	/**
	 * 获取合并退回可选的节点
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @return 节点列表
	 */
	public static List<FlowWfleveVO> getMerageBackNode(String workitemid){
		return MerageJumpBack.getMerageBackNode(workitemid);
	}

	/**
	 * 执行合并退回
	 * @param nodeStr 上一环节节点串
	 * @param workitemid 与FLOW_WRITE表主键对应的流程待办工作标识
	 * @param vecSql 业务接口的sql语句
	 * @return 退回结果
	 */
	public static String doMerageBack(String nodeStr,String workitemid,Vector<String[]> vecSql){
		return MerageJumpBack.doMerageBack(nodeStr, workitemid, vecSql);
	}

}
