/*
 * Generates the SQL that records and links workflow log rows in FLOW_WFLOG. Lookups find a parent
 * log by file type, record, level, receiver and receive time. The write side converts a
 * FlowWflogVO into a Hashtable of non-null columns and passes it to MakeSql to produce INSERT or
 * UPDATE text. Several methods append {data source, sql} pairs to a caller's Vector instead of
 * executing anything. The usual write step is an update that stamps the parent with sender, idea
 * and completion data, followed by an insert of the child, which inherits the parent's workflow,
 * file type and record ids.
 */
package workflow.monitor;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.MakeSql;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWflogOP;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;

public class FlowLogTool {

	private static LogHelper log = new LogHelper(FlowLogTool.class);
	/**
	 * Columns written back to a parent log by getUpSuperSql.
	 */
	private static String[] fieldArr = { "SENDDEPTID", "SENDUSERID",
			"SENDNAME", "SENDTIME", "EXAMINETAG", "ENDEXAMINE", "ENDSUBLOGID",
			"IDEA", "NEXTLOGID", "OPERATEID", "OPERATENAME", "ACCREDITINFO",
			"DOBACK" };

	/**
	 * Key columns for the WHERE clause of that update, so exactly the row with the VO's LOGID is
	 * targeted.
	 */
	private static String[] condArr = { "LOGID" };

	/**
	 * Checks whether any log exists for the record, under the file type either as its own type or
	 * as a superior type. Null or empty ids return false without querying.
	 */
	public static boolean isExistsCurRecordId(String fileTypeId,
			String recordId) {
		if (fileTypeId == null || "".equals(fileTypeId)
				|| recordId == null || "".equals(recordId)) {
			return false;
		}
		String sql = MessageFormat
				.format(
						"select LOGID from FLOW_WFLOG where FILETYPEID=''{0}'' and RECORDID=''{1}'' union select LOGID from FLOW_WFLOG where SUPERFILETYPE=''{2}'' and RECORDID=''{3}''",
						escapeSqlValue(fileTypeId), escapeSqlValue(recordId),
						escapeSqlValue(fileTypeId), escapeSqlValue(recordId));
		log.debug(MessageFormat.format(Messages
				.getString("FlowLogTool_0"), sql));
		
		FlowWflogOP logOp = FlowWflogOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWflogVO vo = logOp.findOnlyOne(sql);

		if (vo != null && !vo.getLogid().equals("")) {
			log.debug(Messages.getString("FlowLogTool_1")); //$NON-NLS-1$
			return true;
		} else {
			log.debug(Messages.getString("FlowLogTool_2")); //$NON-NLS-1$
			return false;
		}

	}

	/**
	 * 根据条件获取上级日志
	 * 
	 * @param filetypId
	 * @param recordId
	 * @param userId
	 * @param wfId
	 * @param premaileTime
	 * @return
	 */
	public static FlowWflogVO getSuperLog(String filetypId, String recordId,
			String userId, String wfId, String premaileTime) {
		// Holds "0" unless a matching log is found, and serves only the debug message; the method
		// returns the VO itself, which is null when nothing matched.
		String superLogId = "0";

		// Receiver entries are stored as dept*user|$|, so the LIKE pattern matches the whole user id
		// between a '*' and its '|$|'; '!' escapes the LIKE wildcards in the id.
		String sql = MessageFormat
				.format(
						"select * from FLOW_WFLOG where FILETYPEID=''{0}'' and recordId=''{1}'' and WFLEVELID=''{2}'' and RECEIVEID like ''%*{3}|$|%'' escape ''!'' and RECEIVETIME=''{4}''",
						escapeSqlValue(filetypId), escapeSqlValue(recordId),
						escapeSqlValue(wfId), escapeSqlValue(userId).replace("!", "!!").replace("%", "!%").replace("_", "!_"),
						escapeSqlValue(premaileTime));
		log.debug(MessageFormat.format("get superlog id sql={0}", sql));
		
		FlowWflogOP logOp = FlowWflogOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWflogVO logVo = logOp.findOnlyOne(sql);
		if (logVo != null && logVo.getLogid() != null
				&& !logVo.getLogid().equals("")) {
			superLogId = logVo.getLogid();
		}
		log.debug(MessageFormat.format(
				"workflow.monitor FlowLogTool.getSuperLogId() {0}", superLogId));
		return logVo;
	}

	/**
	 * 根据LOGID获取上级日志
	 * 
	 * @param logId
	 * @return
	 */
	public static FlowWflogVO getSuperLog(String logId) {
		String superLogId = "0";

		String sql = MessageFormat
				.format(
						"select * from FLOW_WFLOG where LOGID=''{0}'' ",
						escapeSqlValue(logId));
		log.debug(MessageFormat.format("get superlog id sql={0}", sql));
		
		FlowWflogOP logOp = FlowWflogOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWflogVO logVo = logOp.findOnlyOne(sql);
		if (logVo != null && logVo.getLogid() != null
				&& !logVo.getLogid().equals("")) {
			superLogId = logVo.getLogid();
		}
		log.debug(MessageFormat.format(
				"workflow.monitor FlowLogTool.getSuperLogId() {0}", superLogId));
		return logVo;
	}

	/**
	 * 根据上级日志VO获取上级更新信息
	 * 
	 * @param superLogVo
	 * @param vecSql
	 */
	public static void getUpSuperSql(FlowWflogVO superLogVo, Vector vecSql) {
		String upSuperSql = getUpdateSql(superLogVo, fieldArr, condArr);
		log.debug(MessageFormat.format("upSuperSql={0}",upSuperSql));
		vecSql.add(new String[]{WBaseSymbol.dbSource,upSuperSql});
		
	}
	
	/**
	 * 返回更新上级日志的sql
	 * @param superLogVo
	 * @return
	 */
	public static String getUpSuperSql(FlowWflogVO superLogVo){
		String upSuperSql = getUpdateSql(superLogVo, fieldArr, condArr);
		log.debug(MessageFormat.format("upSuperSql={0}",upSuperSql));
		return upSuperSql;
	}

	/**
	 * 根据日志VO获取日志插入sql
	 * 
	 * @param logVo
	 * @param superVo
	 * @param vecSql
	 */
	public static void getLogSql(FlowWflogVO logVo, FlowWflogVO superVo,
			Vector vecSql) {
		logVo.setSuperlogid(superVo.getLogid());
		// getFiletypeid must not be null here, since equals is called on it.
		if (logVo.getFiletypeid().equals("")) {
			logVo.setWorkflowid(superVo.getWorkflowid());
			logVo.setFiletypeid(superVo.getFiletypeid());
			logVo.setFiletypename(superVo.getFiletypename());
			logVo.setWorkflowname(superVo.getWorkflowname());
			logVo.setSuperfiletype(superVo.getSuperfiletype());
			logVo.setSuperworkflow(superVo.getSuperworkflow());
		}
		logVo.setSysId(superVo.getSysId());
		logVo.setSequence(superVo.getSequence());// 唯一ID沿用上级的

		logVo.setRecordid(superVo.getRecordid());
		logVo.setSuperrecordid(superVo.getSuperrecordid());

		Hashtable hashField = getHashField(logVo);
		
		String sql = MakeSql.ProduceInsertSql("FLOW_WFLOG", hashField);
		vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
		
	}

	/**
	 * 根据日志数据得到下级日志sql
	 * 
	 * @param logVo
	 * @param fileTypeId
	 * @param recordId
	 * @param deptId
	 * @param userId
	 * @param deptName
	 * @param userName
	 * @param idea
	 * @param superVo
	 * @param vecSql
	 */
	public static void getLogSql(FlowWflogVO logVo, String fileTypeId,
			String recordId, String deptId, String userId, String deptName,
			String userName, String curWfleveId, String premailetime,
			String idea, FlowWflogVO superVo, String endExamine,
			String endSubLogId, Vector vecSql, String logStr) {
		log.debug("workflow.monitor.FlowLogTool.getLogSql()......"); //$NON-NLS-1$
		String sql = "";
		if (superVo == null) {
			superVo = getSuperLog(fileTypeId, recordId, userId, curWfleveId,
					premailetime);
		}
		// 上级日志的办结类别为add时,追加到本次办结类别之后
		if (endExamine != null && !endExamine.equals("")) {
			String superEndexamine = superVo.getEndexamine() == null ? null : superVo.getEndexamine().trim();
			if (superEndexamine != null && superEndexamine.equals("add")) {
				// With endExamine "end" and the parent's ENDEXAMINE "add", this step records
				// "end,add".
				endExamine = MessageFormat.format("{0},{1}",
						endExamine, superEndexamine);
			}
		}
		// SENDNAME is composed as userName/deptName, SENDTIME is taken from the child's receive
		// time, and NEXTLOGID is set to logStr. Null idea, completion values or logStr are written
		// as empty strings.
		String updateSql = MessageFormat
				.format(
						"update FLOW_WFLOG set SENDDEPTID=''{0}'',SENDUSERID=''{1}'',SENDNAME=''{2}{3}{4}'',SENDTIME=''{5}'',ENDEXAMINE=''{6}'',ENDSUBLOGID=''{7}'',IDEA=''{8}'',NEXTLOGID=''{9}'' where LOGID=''{10}''",
						escapeSqlValue(deptId), escapeSqlValue(userId),
						escapeSqlValue(userName), "/", escapeSqlValue(deptName),
						escapeSqlValue(logVo.getReceivetime()),
						escapeSqlValue(endExamine == null ? "" : endExamine),
						escapeSqlValue(endSubLogId == null ? "" : endSubLogId),
						escapeSqlValue(idea == null ? "" : idea),
						escapeSqlValue(logStr == null ? "" : logStr),
						escapeSqlValue(superVo.getLogid()));

		vecSql.add(new String[]{WBaseSymbol.dbSource,updateSql});
		
		// The child inherits the parent's workflow, file type and record identity; unlike the
		// three-argument getLogSql, this is unconditional.
		logVo.setSuperlogid(superVo.getLogid());
		logVo.setWorkflowid(superVo.getWorkflowid());
		logVo.setFiletypeid(superVo.getFiletypeid());
		logVo.setFiletypename(superVo.getFiletypename());
		logVo.setWorkflowname(superVo.getWorkflowname());
		logVo.setRecordid(superVo.getRecordid());
		logVo.setSuperfiletype(superVo.getSuperfiletype());
		logVo.setSuperrecordid(superVo.getSuperrecordid());
		
		Hashtable hashField = getHashField(logVo);
		
		sql = MakeSql.ProduceInsertSql("FLOW_WFLOG", hashField);
		vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
		
	}

	/**
	 * 根据下级日志信息获取上级日志更新sql
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param deptId
	 * @param userId
	 * @param deptName
	 * @param userName
	 * @param idea
	 * @return
	 */
	public static String getUpdateSql(String fileTypeId, String recordId,
			String deptId, String userId, String deptName, String userName,
			String idea, String nowDate, String wfleveId, String premailetime,
			String endExamine, String endSubLogId) {
		String logsql = "";
		String sql = MessageFormat
				.format(
						"select LOGID from FLOW_WFLOG where FILETYPEID=''{0}''  and WFLEVELID=''{1}'' and recordId=''{2}'' and RECEIVETIME=''{3}''",
						escapeSqlValue(fileTypeId), escapeSqlValue(wfleveId),
						escapeSqlValue(recordId), escapeSqlValue(premailetime));
		
		FlowWflogOP logOp = FlowWflogOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWflogVO logVo = logOp.findOnlyOne(sql);
		if (logVo != null && !logVo.getLogid().equals("")) {

			logsql = MessageFormat
					.format(
							"update FLOW_WFLOG set SENDTIME=''{0}'',SENDNAME=''{1}{2}{3}'',SENDDEPTID=''{4}'',SENDUSERID=''{5}'',ENDSUBLOGID=''{6}'',IDEA=''{7}'',ENDEXAMINE=''{8}'' where LOGID=''{9}''",
							escapeSqlValue(nowDate), escapeSqlValue(userName), "/",
							escapeSqlValue(deptName), escapeSqlValue(deptId),
							escapeSqlValue(userId), escapeSqlValue(endSubLogId),
							escapeSqlValue(idea), escapeSqlValue(endExamine),
							escapeSqlValue(logVo.getLogid()));
		}
		return logsql;
	}

	/**
	 * 提交日志处理
	 * 
	 * @param logVo
	 * @return
	 */
	public static String getLogSql(FlowWflogVO logVo) {
		logVo.setOperateid("");
		logVo.setOperatename("");
		Hashtable hashField = getHashField(logVo);
		String sql = MakeSql.ProduceInsertSql("FLOW_WFLOG", hashField);
		return sql;
	}

	/**
	 * 根据WRITEUSER获得接收人名称
	 * 
	 * @param writeUser
	 * @return userName/deptName,多个以逗号分隔
	 */
	public static String getReceiveName(String writeUser) {
		String deptUserName = "";
		HashMap<String, String> map =new HashMap<String, String>();
		if (writeUser != null && !writeUser.equals("")) {
			String[] writeArr = JStringToolkit.splitString(writeUser, "|$|");
			if (writeArr != null) {
				for (int i = 0; i < writeArr.length; i++) {
					String[] deptUser = JStringToolkit.splitString(
							writeArr[i], "*");
					if (deptUser != null && deptUser.length == 2) {
						// 得到部门长名
						String deptName = "";
						// Department names are cached per call in map, so each distinct department
						// id is resolved by FlowDeptTool only once.
						if(!map.containsKey(deptUser[0])){
							log.debug(MessageFormat.format(
									"deptId=={0}", deptUser[0]));
							String allDeptName = FlowDeptTool.getAllDeptName(deptUser[0]);
							log.debug(MessageFormat.format(
									"deptName =={0}", allDeptName));
							map.put(deptUser[0], allDeptName) ;
						}
						deptName=map.get(deptUser[0]).toString();
						String userName = FlowUserTool.getUserName(deptUser[1]);
						if (deptUserName.equals("")) {
							deptUserName = new StringBuilder(
									String.valueOf(userName))
									.append("/").append(deptName)
									.toString();
						} else {
							deptUserName = new StringBuilder(
									String.valueOf(deptUserName))
									.append(",").append(
											userName).append("/")
									.append(deptName).toString();
						}

					}

				}
				return deptUserName;
			}

		}
		return deptUserName;
	}

	/**
	 * 获取办结流程的子日志ID
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public static String getEndSubLogId(String fileTypeId, String recordId,
			FlowWorkflowinfoVO infoVo) {
		// Uses the log id stored in infoVo's content when it is non-empty. Otherwise it finds the
		// log received by the first examining user at the examine time, and returns "" if none
		// matches.
		FlowWflogOP op = FlowWflogOP.getOperateTable(WBaseSymbol.dbSource);
		String logId = infoVo.getContent();
		if (logId.equals("")) {
			String sql = MessageFormat
					.format(
							"select LOGID from FLOW_WFLOG where RECEIVEID=''{0}'' and  RECEIVETIME=''{1}'' and FILETYPEID=''{2}'' and RECORDID=''{3}''",
							escapeSqlValue(infoVo.getFirstexamineuser()),
							escapeSqlValue(infoVo.getExaminetime()),
							escapeSqlValue(fileTypeId), escapeSqlValue(recordId));
			FlowWflogVO vo = op.findOnlyOne(sql);
			if (vo != null) {
				logId = vo.getLogid();
			}
		}
		return logId;
	}

	/**
	 * 计算办理类别
	 * 
	 * @param oldStr
	 * @param newStr
	 * @return
	 */
	public static String setEndexamine(String oldStr, String newStr) {
		// Appends newStr to a comma-separated list, e.g. ("a","b") gives "a,b", and ("","b") gives
		// "b". oldStr must not be null.
		if (oldStr.equals("")) {
			return newStr;
		}
		return new StringBuilder(String.valueOf(oldStr)).append(",").append(newStr).toString();
	}

	/**
	 * 获取更新上级日志的sql
	 * 
	 * @param vo
	 * @param fieldArr
	 * @param condArr
	 * @return
	 */
	public static String getUpdateSql(FlowWflogVO vo, String[] fieldArr,
			String[] condArr) {
		String updateSql = "";
		Hashtable hash = getHashField(vo);
		Hashtable hashTable = new Hashtable();
		Hashtable hashField = new Hashtable();
		if (fieldArr != null && condArr != null) {
			for (int i = 0; i < fieldArr.length; i++) {
				String field = fieldArr[i].toUpperCase().trim();
				// Hashtable rejects null values, so every listed column must be non-null in the
				// VO, or this put throws NullPointerException.
				hashField.put(field, hash.get(field));
			}

			for (int i = 0; i < condArr.length; i++) {
				String field = condArr[i].toUpperCase().trim();
				hashTable.put(field, hash.get(field));
			}
			updateSql = MakeSql.ProduceUpdateSql("FLOW_WFLOG", hashField,fieldArr,
					hashTable, "and");
			return updateSql;
		} else {
			return updateSql;
		}
	}

	public void exportToXML() {
	}

	/**
	 * 将WfLogVO数据放进Hashtable供生成Sql取值
	 * 
	 * @param vo
	 * @return
	 */
	public static Hashtable getHashField(FlowWflogVO vo) {
		Hashtable hashField = new Hashtable();
		
		hashPut(hashField, "LOGID", vo.getLogid());
		hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
		hashPut(hashField, "WORKFLOWNAME", vo.getWorkflowname());
		hashPut(hashField, "SUPERLOGID", vo.getSuperlogid());
		hashPut(hashField, "NEXTLOGID", vo.getNextlogid());
		hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
		hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
		hashPut(hashField, "RECORDID", vo.getRecordid());
		String userid = vo.getReceiveid();
		// The receiver string goes through JStringToolkit.replace with "^" and "," before it is
		// stored as RECEIVEID.
		userid = JStringToolkit.replace(userid, "^", ",");
		hashPut(hashField, "RECEIVEID", userid);
		hashPut(hashField, "RECEIVENAME", vo.getReceivename());
		hashPut(hashField, "RECEIVETIME", vo.getReceivetime());
		hashPut(hashField, "SIGNTIME", vo.getSigntime());
		hashPut(hashField, "SIGNDEPTID", vo.getSigndeptid());
		hashPut(hashField, "SIGNUSERID", vo.getSignuserid());
		hashPut(hashField, "SIGNNAME", vo.getSignname());
		hashPut(hashField, "SENDUSERID", vo.getSenduserid());
		hashPut(hashField, "SENDDEPTID", vo.getSenddeptid());
		hashPut(hashField, "SENDNAME", vo.getSendname());
		hashPut(hashField, "SETTIME", vo.getSettime());
		hashPut(hashField, "SENDTIME", vo.getSendtime());
		hashPut(hashField, "WFLEVELID", vo.getWflevelid());
		hashPut(hashField, "WFLEVENAME", vo.getWflevename());
		hashPut(hashField, "OPERATEID", vo.getOperateid());
		hashPut(hashField, "OPERATENAME", vo.getOperatename());
		hashPut(hashField, "SUPERRECORDID", vo.getSuperrecordid());
		hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
		hashPut(hashField, "IDEA", vo.getIdea());
		hashPut(hashField, "EXAMINETAG", vo.getExaminetag());
		hashPut(hashField, "ENDEXAMINE", vo.getEndexamine());
		hashPut(hashField, "STARTEXAMINE", vo.getStartexamine());
		hashPut(hashField, "ENDSUBLOGID", vo.getEndsublogid());
		hashPut(hashField, "RECEIVEDEPT", vo.getReceivedept());
		hashPut(hashField, "ACCREDIT", vo.getAccredit());
		hashPut(hashField, "ACCREDITINFO", vo.getAccreditinfo());
		hashPut(hashField, "ACCTOPID", vo.getAcctopid());
		hashPut(hashField, "ADDSUB", vo.getAddsub());
		hashPut(hashField, "FREEDEPTUSER", vo.getFreedeptuser());
		hashPut(hashField, "FREEFLAG", vo.getFreeflag());
		hashPut(hashField, "STARTFREEWFLEVE", vo.getStartfreewfleve());
		hashPut(hashField, "TITLE", vo.getTitle());
		hashPut(hashField, "GIVEACCUSER", vo.getGiveaccuser());
		hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
		hashPut(hashField, "SEQUENCE", vo.getSequence());
		hashPut(hashField, "DOBACK", vo.getDoback());
		hashPut(hashField, "SYS_ID", vo.getSysId());
		hashPut(hashField, "BACKUP", vo.getBackup());
		hashPut(hashField, "BACKUP1", vo.getBackup1());
		hashPut(hashField, "BACKUP2", vo.getBackup2());
		hashPut(hashField, "BACKUP3", vo.getBackup3());
		return hashField;
	}

	private static String escapeSqlValue(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Skips null values because Hashtable cannot hold them, which also leaves unset columns out of
	 * the generated SQL.
	 */
	private static void hashPut(Hashtable hash, String fieldName, Object obj) {
		if (obj != null) {
			hash.put(fieldName, obj);
		}
	}
}
