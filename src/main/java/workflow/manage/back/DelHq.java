/*
 * Removes chosen countersign branches from a running workflow by building SQL statements and
 * running them as one batch. The read helpers turn a work item into its file type and record id
 * and load that record's FLOW_WFLOG entries into a map keyed by log id. They then ask HqTool which
 * branches under a given starting log can be deleted. delHq turns a comma-joined or vector list of
 * log ids into statements through doDelSubHq, which queues deletes for each open branch's info and
 * write rows and closes its log. It then either lowers the parent's SUBFLOWNUM or, once no branch
 * is left, hands the flow back to the parent through doBackToSuper. On the delHq path, nothing is
 * changed in the database until delHq executes the collected statements.
 */
package workflow.manage.back;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import workflow.common.FlowDeptTool;
import workflow.common.GenId;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.dboperate.FlowWriteOP;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.service.factory.SysConfigTool;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ProcessRelaDataUtil;

/**
 * 删除会签的子流程。
 */
public class DelHq {

	/**
	 * Shared by every static method here for debug and info logging of parameters, generated SQL
	 * and results.
	 */
	private static LogHelper log = new LogHelper(DelHq.class);

	/**
	 * 
	 * @param workitemid
	 *            流程信息id
	 * @return true表示存在可删除的会签分支
	 */
	public static boolean isDisDelHq(String workitemid) {
		boolean flag = false;
		// The first element of each entry is used as the id of a log that started a countersign.
		// The method answers true as soon as one of them has a non-empty map of deletable
		// branches, and false when the list is null or empty.
		List<String[]> list = FindStartExamine.getDelStart(workitemid);
		if (list == null || list.size() <= 0) {
			return flag;
		}
		for (int i = 0; i < list.size(); i++) {
			String[] arr = list.get(i);
			HashMap<String, String> map = getDelHq(workitemid, arr[0]);
			if (map != null && map.size() > 0) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * 
	 * @param workitemid
	 *            流程信息id
	 * @param logId
	 *            "发起会签的日志id"
	 * @return 返回该会签分支上可删除的分支,用于显示在会签删除处理表单上
	 */
	public static HashMap<String, String> getDelHq(String workitemid,
			String logId) {
		// A missing read record yields null rather than an empty map, so callers must check for
		// null.
		FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
		if (readVo != null) {
			return getDelHq(readVo.getFiletypeid(), readVo.getRecordid(), logId);
		}
		return null;
	}

	/**
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param logId
	 *            "发起会签的日志id"
	 * @return 返回该会签分支上可删除的分支,用于显示在会签删除处理表单上
	 */
	public static HashMap<String, String> getDelHq(String fileTypeId,
			String recordId, String logId) {
		log.debug(MessageFormat.format("得到可删除的会签分支:参数-发起会签的日志ID-{0}", logId));
		// logId must not be null, since equals is called on it, and an empty id returns null. The
		// map holds the record's parent and child logs keyed by log id, and HqTool picks the
		// deletable branches below the starting log.
		if (!logId.equals("")) {
			QueryLogTool qLogTool = new QueryLogTool();
			HashMap<String, FlowWflogVO> logMap = qLogTool.getSuperSubLogMap(
					WBaseSymbol.dbSource, "FLOW_WFLOG", fileTypeId,
					recordId);
			FlowWflogVO posLogVo = logMap.get(logId);
			return HqTool.getDelHq(posLogVo, logMap);
		}
		return null;
	}

	/**
	 * 
	 * @param workitemid
	 *            流程信息id
	 * @param logId
	 *            "发起会签的日志id"
	 * @return 返回该会签分支上可删除的分支列表，用于显示在会签删除处理表单上
	 */
	public static List<String[]> getDelHqList(String workitemid, String logId) {
		FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
		if (readVo != null) {
			log
					.debug(MessageFormat.format("得到可删除的会签分支:参数-发起会签的日志ID-{0}", logId));
			// Same lookup as getDelHq, except that HqTool returns a list. Null comes back when the
			// read record is missing or logId is empty.
			if (!logId.equals("")) {
				QueryLogTool qLogTool = new QueryLogTool();
				HashMap<String, FlowWflogVO> logMap = qLogTool
						.getSuperSubLogMap(WBaseSymbol.dbSource,
								"FLOW_WFLOG", readVo.getFiletypeid(),
								readVo.getRecordid());
				FlowWflogVO posLogVo = logMap.get(logId);
				return HqTool.getDelHqList(posLogVo, logMap);
			}
		} else {
			return null;
		}
		return null;
	}

	/**
	 * 
	 * @param workitemid
	 *            流程信息id
	 * @param delStr
	 *            "要删除的日志ID，用,进行连接的形式"
	 * @return 删除结果
	 */
	public static String delHq(String workitemid, String delStr) {
		String flag = "";
		if (delStr != null && !delStr.equals("")) {
			// For example "L1,L2" becomes the vector [L1, L2]. The ids are not checked here;
			// unknown or already sent ones are skipped later when the SQL is built.
			String[] arr = JStringToolkit.splitString(delStr, ",");
			Vector<String> delVec = new Vector<String>();
			if (arr != null) {
				for (int i = 0; i < arr.length; i++) {
					delVec.add(arr[i]);
				}
			}
			FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
			if (readVo != null) {
				flag = delHq(readVo.getFiletypeid(), readVo.getRecordid(),
						delVec);
			} else {
				flag = "删除失败,没有得到已办项记录";
			}
		} else {
			flag = "请您选择要删除的会签分支";
		}
		return flag;
	}
	/**
	 * 
	 * @param workitemid
	 *            流程信息id
	 * @param delVec"要删除的日志ID"
	 * @return 删除结果
	 */
	public static String delHq(String workitemid, Vector<String> delVec) {
		FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
		if (readVo != null) {
			return delHq(readVo.getFiletypeid(), readVo.getRecordid(), delVec);
		} else {
			return "删除失败,没有得到已办项记录";
		}
	}

	/**
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param delVec"要删除的日志ID"
	 * @return 删除结果
	 */
	public static String delHq(String fileTypeId, String recordId,
			Vector<String> delVec) {

		String flag = "";
		// An empty or null vector returns the DelHq_3 text without touching the database.
		if (delVec != null && delVec.size() > 0) {
			Vector<String> vecSql = new Vector<String>();
			QueryLogTool qLogTool = new QueryLogTool();
			HashMap<String, FlowWflogVO> logMap = qLogTool.getSuperSubLogMap(
					WBaseSymbol.dbSource, "FLOW_WFLOG", fileTypeId,
					recordId);
			Vector<FlowWorkflowinfoVO> infoVec = WorkFlowInfoTool
					.findSuperSubInfoByFileType(fileTypeId, recordId);
			HashMap<String, FlowWorkflowinfoVO> infoMap = WorkFlowInfoTool
					.infoToMap(infoVec);
			// The record's logs and info rows are loaded first so that doDelSubHq can match logs
			// to info rows in memory while it appends statements to vecSql.
			doDelSubHq(fileTypeId, recordId, delVec, logMap, infoVec, infoMap,
					vecSql);
			DBTool dbTool = DBFactory.getDBTool();
			for (int i = 0; i < vecSql.size(); i++) {
				log.info(MessageFormat.format("删除会签分支的sql:{0}", vecSql.elementAt(i)));
			}
			if (vecSql.size() > 0) {
				// All statements run through one executeVecSql call. DelHq_0 is returned when it
				// reports success and DelHq_1 when it fails. DelHq_2 is returned when none of the
				// requested ids produced any statement.
				if (dbTool.executeVecSql(WBaseSymbol.dbSource, vecSql)) {
					flag = Messages.getString("DelHq_0");
				} else {
					flag = Messages.getString("DelHq_1");
				}
			} else {
				flag = Messages.getString("DelHq_2");
			}
		} else {
			flag = Messages.getString("DelHq_3");
		}
		log.info(MessageFormat.format("删除会签分支的结果:{0}", flag));
		return flag;
	}

	/**
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param delVec"要删除的日志ID"
	 * @param logMap"当前主件的主分支映射"
	 * @param infoVec"当前主件上的所有infoVo组成的Vec"
	 * @param infoMap"当前主件上的所有infoVo组成的Map"
	 * @param vecSql"等待执行的sql"
	 * @return {最后删除的日志ID, 实际删除的数目}
	 */
	public static String[] delHqInfoWriteLog(String fileTypeId, String recordId,
			Vector<String> delVec, HashMap<String, FlowWflogVO> logMap,
			Vector<FlowWorkflowinfoVO> infoVec,
			HashMap<String, FlowWorkflowinfoVO> infoMap, Vector<String> vecSql) {
		// res[0] receives the id of the last deletable log, which is left open for the caller, and
		// res[1] receives the number of logs actually processed.
		String[] res = new String[] { "", "0" };
		String nowDate = JDateToolkit.getNowDate4();
		int size = delVec.size();
		int delSize_infact = 0;
		int lastIdx = size - 1;
		// Walks back from the end to find the last id whose log exists and has an empty send name,
		// which is the last one the loop will process. Example: for [a, b, c] where c already has
		// a send name, lastIdx stops at 1. So a is closed with an end log, b is returned in res[0]
		// and c is skipped.
		while (lastIdx >= 0 && (logMap.get(delVec.elementAt(lastIdx)) == null
				|| !logMap.get(delVec.elementAt(lastIdx)).getSendname().equals(""))) {
			lastIdx--;
		}
		for (int i = 0; i < size; i++) {
			FlowWflogVO curVo = logMap.get(delVec.elementAt(i));
			if (curVo == null) {
				continue;
			}
			// A log with a non-empty send name is not deleted. doEndLog fills that field, so a
			// branch closed once is skipped by any later pass.
			if (!curVo.getSendname().equals("")) {
				continue;
			}
			delSize_infact++;
			for (int j = 0; j < infoVec.size(); j++) {
				FlowWorkflowinfoVO infoVo = infoVec
						.elementAt(j);
				// The branch's workflow-info row is the one whose CONTENT equals the branch log
				// id. That row and its write rows are queued for deletion, and only the first
				// match is used.
				if (infoVo.getContent().equals(curVo.getLogid())) {
					String delInfoSql = MessageFormat.format(
							"delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
							infoVo.getWorkflowinfoid());
					vecSql.add(delInfoSql);
					FlowWriteTool.delWriteSqlOne(infoVo.getSysId(), infoVo
							.getWorkflowinfoid(), vecSql);
					break;
				}
			}
			if (i != lastIdx) {
				String endHqLogId = GenId.getGenId().getId();
				doEndLog(endHqLogId, nowDate, curVo, vecSql, "back", Messages.getString("DelHq_4"));
			} else {
				res[0] = curVo.getLogid();
			}
		}
		res[1] = String.valueOf(delSize_infact);
		return res;
	}

	/**
	 * 生成删除会签分支的sql；全部分支被删除时流程退回到发起会签的主分支。
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param delVec
	 * @param logMap
	 * @param infoVec
	 * @param infoMap
	 * @param vecSql
	 */
	public static void doDelSubHq(String fileTypeId, String recordId,
			Vector<String> delVec, HashMap<String, FlowWflogVO> logMap,
			Vector<FlowWorkflowinfoVO> infoVec,
			HashMap<String, FlowWorkflowinfoVO> infoMap, Vector<String> vecSql) {

		String nowDate = JDateToolkit.getNowDate4();
		int size = delVec.size();
		FlowWorkflowinfoVO superInfoVo = null;
		int superNum = 0;
		int delSize_infact = 0;
		String lastHqLogId = "";
		FlowWflogVO superLogVo = null;
		for (int i = 0; i < size; i++) {
			FlowWflogVO curVo = logMap.get(delVec.elementAt(i));
			if (curVo == null) {
				continue;
			}
			if (!curVo.getSendname().equals("")) {
				continue;
			}
			delSize_infact++;
			for (int j = 0; j < infoVec.size(); j++) {
				FlowWorkflowinfoVO infoVo = infoVec
						.elementAt(j);
				if (infoVo.getContent().equals(curVo.getLogid())) {
					// The parent is taken from the first branch that has an info row. Its
					// SUBFLOWNUM is the number of live branches, and the branch's super log
					// becomes the parent log. The parent info must be present in infoMap with a
					// numeric SUBFLOWNUM, otherwise this line throws.
					if (superInfoVo == null) {
						superInfoVo = infoMap.get(infoVo
								.getSuper());
						superNum = Integer.parseInt(superInfoVo.getSubflownum());
						superLogVo = logMap.get(curVo.getSuperlogid());
					}
					String delInfoSql = MessageFormat.format(
							"delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
							infoVo.getWorkflowinfoid());
					vecSql.add(delInfoSql);
					FlowWriteTool.delWriteSqlOne(infoVo.getSysId(), infoVo.getWorkflowinfoid(), vecSql);
					break;
				}
			}
			// When the running count reaches the parent's branch count, this deletion removes the
			// last live branch. That log is kept open so doBackToSuper can link it to the new
			// parent log instead of writing an end log. Example: with SUBFLOWNUM 3 and three ids,
			// the first two get end logs and the third becomes lastHqLogId.
			if(superNum==delSize_infact){
				lastHqLogId = curVo.getLogid();
			} else {
				String endHqLogId = GenId.getGenId().getId();
				doEndLog(endHqLogId, nowDate, curVo, vecSql, "back",Messages.getString("DelHq_4"));
			}
		}
		if (superLogVo != null && superInfoVo != null) {
			// num is the number of branches left. With SUBFLOWNUM 3 and two deletions the parent
			// row is updated to 1. With three deletions num reaches 0 and the flow returns to the
			// parent.
			int num = superNum - delSize_infact;
			if (num == 0 && superLogVo != null) {
				// Before the hand-back, opinions and signatures flagged HQENDISVISIBLE, and
				// opinions flagged ISCOLLECT, are made visible again for this record.
				String upIdeaSql = MessageFormat
						.format(
								"update FLOW_IDEA set ISVISIBLE=''1'' where HQENDISVISIBLE=''1'' and FILETYPEID=''{0}'' and RECORDID=''{1}''",
								fileTypeId, recordId);
				vecSql.add(upIdeaSql);
				String upSignSql = MessageFormat
						.format(
								"update FLOW_SIGN set ISVISIBLE=''1'' where HQENDISVISIBLE=''1'' and FILETYPEID=''{0}'' and RECORDID=''{1}''",
								fileTypeId, recordId);
				vecSql.add(upSignSql);
				String upCollectSql = MessageFormat
				.format(
						"update FLOW_IDEA set ISVISIBLE=''1'' where FILETYPEID=''{0}'' and ISCOLLECT=''1'' and RECORDID=''{1}''",
						fileTypeId, recordId);
		vecSql.add(upCollectSql);
				// lastHqLogId is set whenever num is 0, because the last counted pass then saw the
				// count equal superNum.
				doBackToSuper(superInfoVo, logMap.get(lastHqLogId), superLogVo,
						nowDate, vecSql,"back",Messages.getString("DelHq_5"));
			}else{
				String upSuperInfoSql = MessageFormat
				.format(
						"update FLOW_WORKFLOWINFO set SUBFLOWNUM=''{0}'' where WORKFLOWINFOID=''{1}''",
						num,superInfoVo.getWorkflowinfoid());
				vecSql.add(upSuperInfoSql);
			}
		}
	}
	/**
	 * Closes a branch log and appends a terminal log after it. The branch row gets NEXTLOGID
	 * pointing to the new entry, ENDEXAMINE 0, its own receiver as sender, the current time, the
	 * given operation and itself as ENDSUBLOGID. The new entry copies the branch's record,
	 * workflow, title, sequence and system id, and takes the DelHq_6 and DelHq_7 texts as receiver
	 * and level name. Both statements only go into vecSql.
	 */
	public static void doEndLog(String endHqLogId,String nowDate,FlowWflogVO curVo,
			Vector<String> vecSql,String operateId,String opratename) {
		String upSql = MessageFormat
				.format(
						"update FLOW_WFLOG set NEXTLOGID=''{0}'',ENDEXAMINE=''0'',SENDNAME=''{1}'',SENDTIME=''{2}'' ,OPERATEID=''{3}'',OPERATENAME=''{4}'',ENDSUBLOGID=''{5}'' where LOGID=''{6}''",
						endHqLogId, curVo.getReceivename(), nowDate,operateId,opratename,
						curVo.getLogid(), curVo.getLogid());
		vecSql.add(upSql);
		FlowWflogVO endHqVo = new FlowWflogVO();
		endHqVo.setLogid(endHqLogId);
		endHqVo.setSuperlogid(curVo.getLogid());
		endHqVo.setReceivetime(nowDate);
		endHqVo.setReceivename(Messages.getString("DelHq_6"));
		endHqVo.setRecordid(curVo.getRecordid());
		endHqVo.setFiletypeid(curVo.getFiletypeid());
		endHqVo.setWorkflowid(curVo.getWorkflowid());
		endHqVo.setWorkflowname(curVo.getWorkflowname());
		endHqVo.setFiletypename(curVo.getFiletypename());
		endHqVo.setTitle(curVo.getTitle());
		endHqVo.setWflevename(Messages.getString("DelHq_7"));
		endHqVo.setSuperfiletype(curVo.getSuperfiletype());
		endHqVo.setSequence(curVo.getSequence());
		endHqVo.setSysId(curVo.getSysId());
		String inLogsql = FlowLogTool.getLogSql(endHqVo);						
		vecSql.add(inLogsql);
	}
	/**
	 * 将流程退回到发起会签的主分支。
	 * 
	 * @param superInfoVo
	 * @param lastVo
	 * @param superLogVo
	 * @param nowDate
	 * @param vecSql
	 * @param operateId
	 * @param operatename
	 */
	public static void doBackToSuper(FlowWorkflowinfoVO superInfoVo,
			FlowWflogVO lastVo, FlowWflogVO superLogVo, String nowDate,
			Vector<String> vecSql,String operateId,String operatename) {
		// One new log id is shared by the parent info row's CONTENT, the copied write row and the
		// inserted log, which ties the three together.
		String newLogId = GenId.getGenId().getId();
		String wfleveId = superLogVo.getWflevelid();
		// Returns the parent info to the level of the log that started the countersign, clears the
		// previous-step fields and sets SUBFLOWNUM to 0. SIGNID is built as |$|dept*user|$| from
		// that log's sender; for example, dept D1 and user U1 give |$|D1*U1|$|.
		String upsql = MessageFormat
				.format(
						"update FLOW_WORKFLOWINFO set WFLEVELID=''{0}'',WRITEUSERID='''',PREWFLEVELID='''',PREMAILUSERID='''',PREMAILDEPTID='''',PREMAILTIME=''{1}'',SIGNTAG=''1'',SIGNTIME=''{2}'',SIGNID=''{3}{4}{5}{6}{7}'',SUBFLOWNUM=''0'',STATTAG=''1'',CONTENT=''{8}''  where WORKFLOWINFOID=''{9}''",
						wfleveId, nowDate, nowDate, "|$|",
						superLogVo.getSenddeptid(), "*",
						superLogVo.getSenduserid(), "|$|",
						newLogId, superInfoVo.getWorkflowinfoid());
		vecSql.add(upsql);
		String queryWriteSql = MessageFormat.format(
				"select {0} from FLOW_WRITE where FILETYPEID=''{1}'' and RECORDID=''{2}''",
				WBaseSymbol.writeField, lastVo.getFiletypeid(), lastVo
						.getRecordid());
		FlowWriteOP writeOp = FlowWriteOP
				.getOperateTable(WBaseSymbol.dbSource);
		// When called from delHq, the last branch's FLOW_WRITE row is still in the database,
		// because its deletes are only queued in vecSql. writeVo is dereferenced at once, so such
		// a row must exist.
		FlowWriteVO writeVo = writeOp.findOnlyOne(queryWriteSql);
		// The copy is re-pointed at the parent record, with the original sender as the new
		// handler. The branch row supplies the pre* fields further down.
		FlowWriteVO zhuwriteVo = writeVo.fetchData();
		zhuwriteVo.setRecordid(superLogVo.getRecordid());
		zhuwriteVo.setFiletypeid(superLogVo.getFiletypeid());
		zhuwriteVo.setFiletypename(superLogVo.getFiletypename());
		zhuwriteVo.setWorkflowid(superLogVo.getWorkflowid());
		zhuwriteVo.setWorkflowname(superLogVo.getWorkflowname());
		zhuwriteVo.setTitle(superLogVo.getTitle());
		zhuwriteVo.setLogid(newLogId);
		zhuwriteVo.setId(GenId.getGenId().getId());
		zhuwriteVo.setWorkflowinfoid(superInfoVo.getWorkflowinfoid());
		zhuwriteVo.setWfleveid(wfleveId);
		zhuwriteVo.setWfleveName(superLogVo.getWflevename());
		zhuwriteVo.setDeptid(superLogVo.getSenddeptid());
		zhuwriteVo.setUserid(superLogVo.getSenduserid());
		zhuwriteVo.setGiveaccuser(superLogVo.getGiveaccuser());
		// 获得是否被限制继承的属性名称
		Map<String, String> attrNoHeritMap = new SysConfigTool().isAttrNoHerit(writeVo.getSysId());
		// 表示attr不能继承
		if (attrNoHeritMap.containsKey("attr")) {
			zhuwriteVo.setAttr("");
		}
		// 表示attr1不能继承
		if (attrNoHeritMap.containsKey("attr1")) {
			zhuwriteVo.setAttr1("");
		}
		// 表示attr2不能继承
		if (attrNoHeritMap.containsKey("attr2")) {
			zhuwriteVo.setAttr2("");
		}
		
		
		// The sender's department is taken from the accredit text by finding the sender's user id
		// and keeping what lies between the last |$| and the character before it. Example:
		// "|$|D9*U1|$|" with sender U1 gives post 6, then substring(0,5) "|$|D9", then D9, which
		// is stored with accflag 1. Nothing is set when the user id is absent.
		String accdeptId = superLogVo.getAccredit();
		if (!accdeptId.equals("")) {
			int post = accdeptId.indexOf(superLogVo.getSenduserid());
			if (post != -1) {
				accdeptId = accdeptId.substring(0, post - 1);
				accdeptId = accdeptId.substring(accdeptId.lastIndexOf("|$|") + 3);
				zhuwriteVo.setAccdeptid(accdeptId);
				zhuwriteVo.setAccflag("1");
			}
		}
		zhuwriteVo.setAccinfo(superLogVo.getAccreditinfo());
		zhuwriteVo.setSigntag("1");
		zhuwriteVo.setOrganiseid(FlowDeptTool.getOrgId(superLogVo.getSenddeptid()));
		zhuwriteVo.setReceivetime(nowDate);
		zhuwriteVo.setSigntime(nowDate);
		zhuwriteVo.setLimittime("");
		zhuwriteVo.setPredeptid(writeVo.getDeptid());
		zhuwriteVo.setPreorganiseid(FlowDeptTool.getOrgId(lastVo.getSenddeptid()));
		zhuwriteVo.setPreuserid(writeVo.getUserid());
		zhuwriteVo.setPrewflevelid(writeVo.getWfleveid());
		zhuwriteVo.setPreWfleveName(writeVo.getWfleveName());
		zhuwriteVo.setStattag("1");
		FlowWriteTool.getInserSqlOne(zhuwriteVo,vecSql);
		// The last branch log is closed with ENDEXAMINE -1, unlike the 0 that doEndLog writes for
		// the other branches, and it points to the new parent log.
		String upSql = MessageFormat.format("update FLOW_WFLOG set NEXTLOGID=''{0}'',ENDEXAMINE=''-1'',SENDNAME=''{1}'',SENDTIME=''{2}'',ENDSUBLOGID=''{3}'',OPERATEID=''{4}'',OPERATENAME=''{5}'' where LOGID=''{6}''",
						newLogId,lastVo.getReceivename(), nowDate,lastVo.getLogid(),operateId,operatename, lastVo.getLogid());
		
		

		vecSql.add(upSql);
		// The new log starts as a copy of the starting log. It then links back to the last branch
		// log, names the original sender as receiver and signer, and clears the send, next and
		// operation fields so the step is open.
		FlowWflogVO newLogVo = superLogVo.fetchData();
		newLogVo.setLogid(newLogId);
		newLogVo.setSuperlogid(lastVo.getLogid());
		newLogVo.setReceiveid(new StringBuilder("|$|").append(
				zhuwriteVo.getDeptid()).append("*").append(
				zhuwriteVo.getUserid()).append("|$|").toString());
		newLogVo.setReceivename(superLogVo.getSendname());
		newLogVo.setReceivetime(nowDate);
		newLogVo.setSigndeptid(zhuwriteVo.getDeptid());
		newLogVo.setSignuserid(zhuwriteVo.getUserid());
		newLogVo.setSigntime(nowDate);
		newLogVo.setSignname(superLogVo.getSignname());
		newLogVo.setExaminetag(superLogVo.getExaminetag());
		newLogVo.setStartexamine("");
		newLogVo.setEndexamine("");
		newLogVo.setOperateid("");
		newLogVo.setOperatename("");
		newLogVo.setSenddeptid("");
		newLogVo.setSendname("");
		newLogVo.setSendtime("");
		newLogVo.setSenduserid("");
		newLogVo.setNextlogid("");
		newLogVo.setOperateid("");
		newLogVo.setOperatename("");
		newLogVo.setSettime("");
		String inLogsql = FlowLogTool.getLogSql(newLogVo);
		vecSql.add(inLogsql);
	}

}
