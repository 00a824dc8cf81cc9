/*
 * Moves a user's pending workflow work to another user. It reads matching rows from FLOW_WRITE,
 * FLOW_WORKFLOWINFO and FLOW_WFLOG, turns them into UPDATE and DELETE statements, and runs those
 * statements. getHandoverSql drives this: it turns the selected file types and record ids into
 * condition fragments, and the three get...Sql builders combine those fragments with per-user
 * filters into UNION queries. doWorkOver then hands the loaded rows to doInfoWorkOver,
 * doLogWorkOver and doWriteWorkOver, which produce the statements. Users inside delimited fields
 * appear as dept*user entries separated by |$|, and every value placed into SQL text goes through
 * sqlValue first.
 */
package workflow.manage.adjust;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWflogOP;
import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.dboperate.FlowWriteOP;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class WorkHandOver {
	private static LogHelper log = new LogHelper(WorkHandOver.class);

	public WorkHandOver() {
	}

	// 根据选中的实例生成待办转交sql并执行
	public static String getHandoverSql(HashMap<String, Vector<String>> fileRecord, String sourceUser, String sourceDept, String strToUser,
			String roleId, boolean flag, Vector<String[]> vecSql) {
		// Returns a message chosen by outcome: WorkHandOver_6 when fileRecord is null or empty,
		// WorkHandOver_3 when nothing is executed, WorkHandOver_4 on success, and WorkHandOver_5
		// if any execution fails. All reads happen before any statement runs, so when flag is true
		// the reverse handover is computed from the target user's rows as they were before the
		// forward handover.
		log.debug(Messages.getString("WorkHandOver_0"));
		String res = "";
		if (fileRecord != null && fileRecord.size() > 0) {
			String urindatasource = WBaseSymbol.dbSource;// 获取flow_urin的数据源
			Vector<String> vecRtn = new Vector<String>(); // 所有执行结果集
			FlowWorkflowinfoOP infoop = FlowWorkflowinfoOP.getOperateTable(urindatasource); // 实例化流程信息操作对象
			FlowWflogOP logOp = FlowWflogOP.getOperateTable(urindatasource); // 实例化流程日志操作对象
			FlowWriteOP writeOp = FlowWriteOP.getOperateTable(urindatasource); // 实例化待办的操作对象

			Vector<FlowWriteVO> writeVec = new Vector<FlowWriteVO>(); // 接收待办的对象
			Vector<FlowWorkflowinfoVO> infoVec = new Vector<FlowWorkflowinfoVO>(); // 接收流程信息对象
			Vector<FlowWflogVO> vecSecondLog = new Vector<FlowWflogVO>(); // 接收流程日志对象


			// 这个循环的目的只是为了转为sql
			Vector<String> conVec = new Vector<String>();
			// 循环查出需要转交用户的所有数据
			for (Iterator it = fileRecord.keySet().iterator(); it.hasNext();) {
				//获取的属性ID
				String fileType = it.next().toString().trim();
				//获取的实例ID
				Vector<String> vecRecordid = fileRecord.get(fileType); 
				// Each map entry adds condition fragments. A non-empty file type with record ids
				// gives one FILETYPEID-and-RECORDID fragment per id, and a non-empty type with a
				// null vector gives one FILETYPEID-only fragment. An empty type gives
				// RECORDID-only fragments, or none when its vector is null. For example {"T1":
				// ["r1","r2"], "T2": null} yields three fragments.
				if (fileType != null && !fileType.equals("")) {
					if (vecRecordid != null) {
						for (int i = 0; i < vecRecordid.size(); i++) {
							String recordid = vecRecordid.elementAt(i).toString().trim();
							log.debug(MessageFormat.format("recordid=={0}", recordid));
							String con = MessageFormat.format(" FILETYPEID=''{0}'' and RECORDID=''{1}''", sqlValue(fileType), sqlValue(recordid));
							conVec.add(con);
						}
					} else {
						String con = MessageFormat.format(" FILETYPEID=''{0}''", sqlValue(fileType));
						conVec.add(con);
					}
				} else {
					if (vecRecordid != null) {
						for (int i = 0; i < vecRecordid.size(); i++) {
							String recordid = vecRecordid.elementAt(i).toString().trim();
							log.debug(MessageFormat.format("recordid=={0}", recordid));
							String con = MessageFormat.format("  RECORDID=''{0}''", sqlValue(recordid));
							conVec.add(con);
						}
					}
				}
			}

			// flag为true时，被转交用户的工作也同时转给原用户
			if (flag) {
				// The target user's rows are loaded only when work is exchanged in both
				// directions, and always with the same fragments as the source user's rows.
				String secondSql = getWriteQuerySql(sourceDept, strToUser, conVec, roleId);
				log.debug(MessageFormat.format("second work secondSql= ={0}", secondSql));
				// 查出将要转交的用户数据
				writeVec = writeOp.findAll(secondSql);
				log.debug(strToUser + "待办：" + (writeVec == null ? "无" : writeVec.size()));

				String secondInfoSql = getInfoQuerySql(sourceDept, strToUser, conVec, roleId);
				log.debug(MessageFormat.format("second work secondInfoSql= ={0}", secondInfoSql));
				infoVec = infoop.findAll(secondInfoSql);

				String secondLogSql = getLogSql(sourceDept, strToUser, conVec, roleId);
				log.debug(MessageFormat.format("second work secondLogSql= ={0}", secondLogSql));
				vecSecondLog = logOp.findAll(secondLogSql);
			}

			// 与上面一样。只不过一个是取出，一个是转入
			String firstWriteSql = getWriteQuerySql(sourceDept, sourceUser, conVec, roleId);
			log.debug(MessageFormat.format("first work firstWriteSql= ={0}", firstWriteSql));
			String firstInfoSql = getInfoQuerySql(sourceDept, sourceUser, conVec, roleId);
			log.debug(MessageFormat.format("first work firstInfoSql= ={0}", firstInfoSql));
			String firstLogSql = getLogSql(sourceDept, sourceUser, conVec, roleId);
			log.debug(MessageFormat.format("first work firstLogSql= ={0}", firstLogSql));

			Vector<FlowWriteVO> firstWriteVec = writeOp.findAll(firstWriteSql); // 得到转出人的所有待办集合 firstWriteVec
			log.debug(sourceUser + "待办：" + (firstWriteVec == null ? "无" : firstWriteVec.size()));
			Vector<FlowWorkflowinfoVO> firstInfoVec = infoop.findAll(firstInfoSql);
			Vector<FlowWflogVO> firstLogVec = logOp.findAll(firstLogSql);

			// 转交形成的sql
			Vector<String> vecFirstUpsql = doWorkOver(sourceDept, sourceUser, strToUser, firstWriteVec, firstInfoVec, firstLogVec);
			log.debug(MessageFormat.format("first work vecFirstUpsql= ={0}", vecFirstUpsql));

			if (vecRtn != null) {
				vecRtn.addAll(vecFirstUpsql);
			}

			// 被转交用户也承接的情况
			if (flag) {
				// 被转交用户的工作转给原用户形成的集合
				log.debug(Messages.getString("WorkHandOver_1"));
				// The user arguments are reversed here, so the target's work goes to the source
				// user; the dept*user entries still use sourceDept.
				Vector<String> secondUpSql = doWorkOver(sourceDept, strToUser, sourceUser, writeVec, infoVec, vecSecondLog);
				if (secondUpSql != null) {
					vecRtn.addAll(secondUpSql);
				}
			}

			log.debug(Messages.getString("WorkHandOver_2"));
			log.debug(MessageFormat.format("vecRtn.size()={0}", vecRtn.size()));

			res = Messages.getString("WorkHandOver_3");
			// sql执行语句
			DBTool dbTool = DBFactory.getDBTool();
			// vecSql中在第一个位置上存字段数据源，第二个位置上存sql
			// 用map按数据源管理sql
			if (vecSql != null && vecSql.size() > 0) {
				// Extra statements from vecSql arrive as two-element arrays of data source and SQL
				// and are grouped by data source. Arrays of any other length, or with a null or
				// empty part, are skipped.
				HashMap<String, Vector<String>> map = new HashMap<String, Vector<String>>();
				for (int i = 0; i < vecSql.size(); i++) {
					// 获取每个框架执行的数据源和sql语句
					String[] sqlArr = vecSql.elementAt(i);
					if (sqlArr != null && sqlArr.length == 2) {
						log.info("数据源:" + sqlArr[0]);
						log.info(MessageFormat.format(Messages.getString("ExcuteSqls_0"), sqlArr[1]));

						if (sqlArr[0] != null && !sqlArr[0].equals("") && sqlArr[1] != null && !sqlArr[1].equals("")) {// 向map中添加数据源和sql的关系
							if (map.containsKey(sqlArr[0])) {
								Vector<String> vecTemp = map.get(sqlArr[0]);
								vecTemp.add(sqlArr[1]);
								map.put(sqlArr[0], vecTemp);
							} else {
								Vector<String> vecTemp = new Vector<String>();
								vecTemp.add(sqlArr[1]);
								map.put(sqlArr[0], vecTemp);
							}
						}
					}
				}
				// 数据源不是主数据源，执行对应的sql
				if (map.size() > 0) {
					// 向主数据源中添加sql
					if (map.containsKey(WBaseSymbol.dbSource)) {
						// Statements for the main data source join vecRtn, so they run after the
						// handover statements in the same executeSql call.
						vecRtn.addAll(map.get(WBaseSymbol.dbSource));
						map.remove(WBaseSymbol.dbSource);
					}
					// 将其它数据源的sql分别执行
					for (Iterator itor = map.keySet().iterator(); itor.hasNext();) {
						String dbSource = itor.next().toString();
						log.info("执行时数据源:" + dbSource);
						Vector<String> vec = map.get(dbSource);
						for (int i = 0; i < vec.size(); i++) {
							log.info("真正执行的sql:" + vec.elementAt(i));
						}
						if (!dbTool.executeVecSql(dbSource, vec)) {
							res = Messages.getString("WorkHandOver_5");
							break;
						} else {
							res = Messages.getString("WorkHandOver_4");
						}

					}

				}
			}
			if (vecRtn != null && vecRtn.size() > 0) {
				if (dbTool.executeSql(WBaseSymbol.dbSource, vecRtn)) {
					// A failure from another data source is kept even when the main batch
					// succeeds.
					if (!Messages.getString("WorkHandOver_5").equals(res)) {
						res = Messages.getString("WorkHandOver_4");
					}
				} else {
					res = Messages.getString("WorkHandOver_5");
				}
			}

		} else {
			res = Messages.getString("WorkHandOver_6");
		}
		return res;

	}

	// 得到查询待办的sql语句
	// conVec 拼接sql的条件
	public static String getWriteQuerySql(String strSourDeptId, String strSourUser, Vector<String> conVec, String roleId) {
		// Builds one SELECT on FLOW_WRITE for each pair of user filter and condition fragment,
		// joined with UNION, so a row found through several filters comes back once. The four
		// filters match the user as drafter, as previous handler, or as current handler by DEPTID
		// or by ACCDEPTID, always within strSourDeptId. Two fragments give eight SELECTs; a null
		// conVec, or one holding only empty fragments, gives an empty string.
		String sql = "";
		// 拼接查询一个人待办的Sql
		String firstCon = MessageFormat.format(" DRAFTUSER=''{0}'' and DRAFTDEPT=''{1}'' and ", sqlValue(strSourUser), sqlValue(strSourDeptId));
		String preCon = MessageFormat.format("  PREUSERID=''{0}'' and PREDEPTID=''{1}'' and ", sqlValue(strSourUser), sqlValue(strSourDeptId));
		String writeCon = MessageFormat.format(" USERID=''{0}'' and DEPTID=''{1}'' and ", sqlValue(strSourUser), sqlValue(strSourDeptId));
		String accCon = MessageFormat.format("  USERID=''{0}'' and ACCDEPTID=''{1}'' and ", sqlValue(strSourUser), sqlValue(strSourDeptId));
		String[] conArr = { firstCon, preCon, writeCon, accCon };
		for (int j = 0; j < conArr.length; j++) {
			// 循环查出需要转交用户的所有数据
			if (conVec != null) {
				for (int i = 0; i < conVec.size(); i++) {
					String con = conVec.elementAt(i);// 获取属性的值
					if (!con.equals("")) {
						if (sql.equals("")) {
							sql = MessageFormat.format("select {0} from FLOW_WRITE where {1}{2}", WBaseSymbol.writeField, conArr[j], con);
						} else {
							sql = MessageFormat.format("{0} union select {1} from FLOW_WRITE where {2}{3}", sql, WBaseSymbol.writeField,
									conArr[j], con);
						}
					}
				}
			}
		}
		// select 公共字段 from FLOW_WRITE where 条件
		log.debug(MessageFormat.format("wf.WorkHandOver query sql is :{0}", sql));
		return sql;
	}

	// 得到查询流程信息的sql语句
	public static String getInfoQuerySql(String strSourDeptId, String strSourUser, Vector<String> conVec, String roleId) {
		// Finds instances where the user is the previous mail user in that department exactly, or
		// where EXAMINEDEPT or FIRSTEXAMINEUSER contains the dept*user text anywhere. There is one
		// SELECT per non-empty fragment, joined with UNION, or an empty string when there are no
		// usable fragments.
		String sql = "";
		String preCon = MessageFormat
				.format(" ((PREMAILUSERID=''{0}'' and PREMAILDEPTID=''{1}'') or  EXAMINEDEPT like ''%{2}*{3}%'' or FIRSTEXAMINEUSER like ''%{4}*{5}%'') and ",
						sqlValue(strSourUser), sqlValue(strSourDeptId), sqlValue(strSourDeptId), sqlValue(strSourUser), sqlValue(strSourDeptId),
						sqlValue(strSourUser));

		// 循环查出需要转交用户的所有数据
		if (conVec != null) {
			for (int i = 0; i < conVec.size(); i++) {
				String con = conVec.elementAt(i);
				if (!con.equals("")) {
					if (sql.equals("")) {
						sql = MessageFormat.format(
								"select WORKFLOWINFOID,PREMAILDEPTID,PREMAILUSERID,EXAMINEDEPT,FIRSTEXAMINEUSER from FLOW_WORKFLOWINFO where {0}{1}",preCon, con);
					} else {
						sql = MessageFormat
								.format("{0} union select WORKFLOWINFOID,PREMAILDEPTID,PREMAILUSERID,EXAMINEDEPT,FIRSTEXAMINEUSER from FLOW_WORKFLOWINFO where {1}{2}",sql,preCon, con);
					}
				}
			}
			return sql;
		}
		return sql;
	}

	// 得到查询流程日志的sql语句
	public static String getLogSql(String strSourDeptId, String strSourUser, Vector<String> conVec, String roleId) {
		// Matches log rows whose RECEIVEID contains dept*user immediately followed by the |$|
		// delimiter, or whose sender is that user in that department. Returns an empty string when
		// no fragment is usable.
		String sql = "";
		String receiveCon = MessageFormat.format(" (RECEIVEID like ''%{0}*{1}{2}%'' or (SENDUSERID=''{3}'' and SENDDEPTID=''{4}'')) and ", sqlValue(strSourDeptId),
				sqlValue(strSourUser), "|$|", sqlValue(strSourUser), sqlValue(strSourDeptId));
		// 循环查出需要转交用户的所有数据
		if (conVec != null) {
			for (int i = 0; i < conVec.size(); i++) {
				String con = conVec.elementAt(i);
				if (!con.equals("")) {
					if (sql.equals("")) {
						sql = MessageFormat.format("select LOGID,RECEIVEID,RECEIVENAME,SENDUSERID from FLOW_WFLOG  where  {0}{1}", receiveCon, con);
					} else {
						sql = MessageFormat.format("{0} union select LOGID,RECEIVEID,RECEIVENAME,SENDUSERID from FLOW_WFLOG where  {1}{2}", sql,receiveCon, con);
					}
				}
			}
			return sql;
		}
		return sql;
	}

	/**
	 * Returns statements in this order: instance updates, then log updates, then pending-work
	 * updates and deletes. The three row sets must belong to the source user and department passed
	 * here.
	 */
	public static Vector<String> doWorkOver(String strSourDeptId, // 原所属部门的Id
			String strSourUser, // 原所属用户的Id
			String strToUser, // 转交的用户Id
			Vector<FlowWriteVO> writeVec, // 待办操作类集合记录
			Vector<FlowWorkflowinfoVO> infoVec, // 流程信息集合记录
			Vector<FlowWflogVO> logVec) // 流程日志集合记录
	{
		// 流程基本信息记录的转交sql
		Vector<String> vecInfo = doInfoWorkOver(strSourDeptId, strSourUser, strToUser, infoVec);
		if (vecInfo != null) {
			// 待办转交数据的sql
			Vector<String> vecWrite = doWriteWorkOver(strSourDeptId, strSourUser, strToUser, writeVec);
			// 流程日志记录的转交sql
			Vector<String> vecLog = doLogWorkOver(strSourDeptId, strSourUser, strToUser, logVec);
			if (vecLog != null) {
				vecInfo.addAll(vecLog);// 将流程日志的转交sql添加到vecInfo
			}
			// 最后添加待办的转交sql
			vecInfo.addAll(vecWrite);
		}

		return vecInfo;
	}

	/**
	 * Rewrites each given FLOW_WRITE row whose DRAFTUSER, PREUSERID or USERID equals the source
	 * user so that the column holds the target user. It first reloads every FLOW_WRITE row sharing
	 * a LOGID with the given rows, to learn which users already hold work in the same log. A null
	 * writeVec yields an empty list.
	 */
	public static Vector<String> doWriteWorkOver(String strSourDeptId, // 原所属部门ID
			String strSourUser, // 原所属用户ID
			String strToUser, // 被转办用户ID
			Vector<FlowWriteVO> writeVec) // 集合记录
	{
		log.debug("***********workflow.wf.WorkHandOver.doWriteWorkOver*********");
		// 存放待办的所有转交sql语句
		Vector<String> vecRtn = new Vector<String>();
		FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
		String[] strColm = { "DRAFTUSER", "PREUSERID", "USERID" };
		// logIdStr holds the LOGIDs already queried as a comma-joined list that starts with a
		// comma, e.g. ",L1,L2".
		String logIdStr = "";
		String writeSql = "";
		// writeMap maps a LOGID to the comma-joined USERIDs holding rows in that log, e.g. L1 to
		// "u1,u2"; commonMap keeps the same rows as objects.
		HashMap<String, String> writeMap = new HashMap<String, String>();

		if (writeVec != null) {
			// 按LOGID拼接查询同一日志下所有待办的sql
			for (int i = 0; i < writeVec.size(); i++) {
				FlowWriteVO vo = writeVec.elementAt(i);
				// This is a test for a whole entry in a comma-joined list, so each LOGID is queried
				// only once.
				if ((logIdStr + ",").indexOf("," + vo.getLogid() + ",") == -1) {
					String writeTempSql = MessageFormat.format("select {0} from FLOW_WRITE where LOGID=''{1}''", WBaseSymbol.writeField, sqlValue(vo
							.getLogid()));

					if (writeSql.equals("")) {
						writeSql = writeTempSql;
					} else {
						writeSql = MessageFormat.format("{0} union {1}", writeSql, writeTempSql);
					}
					// After L1 and L2 are added, logIdStr is ",L1,L2". Testing L1 again searches
					// ",L1,L2," for ",L1,", finds it, and skips the duplicate query.
					logIdStr = MessageFormat.format("{0},{1}", logIdStr, vo.getLogid());
				}
			}
			log.debug(writeSql); // 查询整条待办记录  
			// This query sees the rows as stored before any statement from this handover runs, and
			// the target-already-present check below relies on that.
			Vector<FlowWriteVO> otherWriteVec = writeOp.findAll(writeSql);
			// 集合存放整条待办记录
			HashMap<String, ArrayList<FlowWriteVO>> commonMap = new HashMap<String, ArrayList<FlowWriteVO>>();
			for (int i = 0; i < otherWriteVec.size(); i++) {
				FlowWriteVO vo = otherWriteVec.elementAt(i);
				if (writeMap.containsKey(vo.getLogid())) {
					writeMap.put(vo.getLogid(), MessageFormat.format("{0},{1}", writeMap.get(vo.getLogid()), vo.getUserid()));
					// 用于存储查询待办记录
					ArrayList<FlowWriteVO> list = commonMap.get(vo.getLogid());
					list.add(vo);
					commonMap.put(vo.getLogid(), list);
				} else {
					writeMap.put(vo.getLogid(), vo.getUserid());
					ArrayList<FlowWriteVO> list = new ArrayList<FlowWriteVO>();
					list.add(vo);
					commonMap.put(vo.getLogid(), list);
				}
			}

			for (int i = 0; i < writeVec.size(); i++) {
				FlowWriteVO vo = writeVec.elementAt(i);
				String[] colmValue = { vo.getDraftuser(), vo.getPreuserid(), vo.getUserid() }; // 从数据库中取出相应的值    
				String strUpdateSql = "update FLOW_WRITE set ";
				String strSqlTemp = "";
				for (int k = 0; k < colmValue.length; k++) {
					// Any column whose value equals the source user id is rewritten to the target
					// user.
					if (!colmValue[k].equals("") && colmValue[k].equals(strSourUser)) {
						if (strColm[k].equals("USERID")) {
							String userIdStr = writeMap.get(vo.getLogid());
							// When the target already holds work in the same log, the target's
							// existing rows in that log are deleted and the moved row's
							// search-right entry is dropped, leaving the moved row as the target's
							// only row there. Otherwise the search-right entry is re-pointed to
							// the target.
							if (isCommonBan(userIdStr, strToUser)) {
								// 被转交用户在同一日志下已有待办时，删除其原有待办
								ArrayList<FlowWriteVO> list = commonMap.get(vo.getLogid());
								for (Iterator<FlowWriteVO> itor = list.iterator(); itor.hasNext();) {
									FlowWriteVO voTemp = itor.next();
									if (voTemp.getUserid().equals(strToUser)) {
										String sql = MessageFormat.format("delete from FLOW_WRITE where ID=''{0}''", sqlValue(voTemp.getId()));
										vecRtn.add(sql);
									}
								}
								String sql = MessageFormat.format("delete from FLOW_SEARCH_RIGHT where WRITEID=''{0}''", sqlValue(vo.getId()));
								vecRtn.add(sql);
							} else {
								//更新FLOW_SEARCH_RIGHT表中的查询权限
								String rightSql = MessageFormat.format("update FLOW_SEARCH_RIGHT set USER_ID=''{0}'' where WRITEID=''{1}''", sqlValue(strToUser),
										sqlValue(vo.getId()));
								vecRtn.add(rightSql);
							}
							// All matched columns go into one SET list, e.g.
							// DRAFTUSER='u9',USERID='u9' when both held the source user.
							if (strSqlTemp.equals("")) {
								strSqlTemp = MessageFormat.format("{0}=''{1}''", strColm[k], sqlValue(strToUser));
							} else {
								strSqlTemp = MessageFormat.format("{0},{1}=''{2}''", strSqlTemp, strColm[k], sqlValue(strToUser));
							}
						} else {
							if (strSqlTemp.equals("")) {
								strSqlTemp = MessageFormat.format("{0}=''{1}''", strColm[k], sqlValue(strToUser));
							} else {
								strSqlTemp = MessageFormat.format("{0},{1}=''{2}''", strSqlTemp, strColm[k], sqlValue(strToUser));
							}
						}

					}
				}
				// A row where no column held the source user produces no UPDATE.
				if (!strSqlTemp.equals("")) {
					strUpdateSql = MessageFormat.format("{0}{1} where ID = ''{2}''", strUpdateSql, strSqlTemp, sqlValue(vo.getId()));
					vecRtn.add(strUpdateSql);
				}
			}
		} else {
			log.error("没有查当前用户的待办");
			System.out.println("没有查当前用户的待办");
		}
		return vecRtn;
	}

	/**
	 * Returns true when userId equals any entry of the comma-separated list, and false for a null
	 * or empty list. For "u1,u2" and "u2" it returns true.
	 */
	private static boolean isCommonBan(String userIdStr, String userId) {
		boolean flag = false;
		if (userIdStr == null || "".equals(userIdStr)) {
			return flag;
		}
		String[] arr = JStringToolkit.splitString(userIdStr, ",");
		for (int i = 0; i < arr.length; i++) {
			if (arr[i].equals(userId)) {
				flag = true;
			}
		}
		return flag;
	}

	// 字符串值写入sql字符常量时将单引号转义
	private static Object sqlValue(Object value) {
		// Doubles each single quote, so ab'c becomes ab''c inside a quoted SQL literal; a
		// non-string value is returned unchanged.
		if (value instanceof String) {
			return ((String) value).replace("'", "''");
		}
		return value;
	}

	/**
	 * Builds one UPDATE per workflow instance that needs a change. Both dept*user tokens use the
	 * source department, so the target user is written under the source's department.
	 */
	public static Vector<String> doInfoWorkOver(String strSourDeptId, // 原所属部门Id
			String strSourUser, // 原所属用户id
			String strToUser, // 被转交用户id
			Vector<FlowWorkflowinfoVO> infoVec) // 流程信息集合对象
	{
		log.debug("***********workflow.wf.WorkHandOver.doInfoWorkOver*********");
		Vector<String> vecRtn = new Vector<String>();
		String strUpdateSql = "";
		// 存放FLOW_WORKFLOWINFO表中的属性名
		String[] strColm = { "PREMAILUSERID", "EXAMINEDEPT", "FIRSTEXAMINEUSER", "STARTEXAMINE" };
		String strSour = MessageFormat.format("{0}*{1}", strSourDeptId, strSourUser);// strSourDeptId*strSourUser的形式
		String strTo = MessageFormat.format("{0}*{1}", strSourDeptId, strToUser); // strSourDeptId*strToUser的形式
		for (int j = 0; j < infoVec.size(); j++) {
			FlowWorkflowinfoVO vo = infoVec.elementAt(j);  // 得到流程实例  
			String curInfoId = vo.getWorkflowinfoid();// 实例ID   待办的流程实例id
			strUpdateSql = "update FLOW_WORKFLOWINFO set ";
			String strSqlTemp = "";
			// 从数据库中取出相应的值
			String[] colmValue = { vo.getPremailuserid(), vo.getExaminedept(), vo.getFirstexamineuser(), vo.getStartexamine() };
			for (int i = 0; i < strColm.length; i++) {
				String fieldValue = colmValue[i]; // 流程实例的属性值
				if (fieldValue != null && !fieldValue.trim().equals("")) {
					// PREMAILUSERID changes only on exact equality. FIRSTEXAMINEUSER always goes
					// through getReplaceUser and is written back whenever it is non-empty, even if
					// unchanged. EXAMINEDEPT and STARTEXAMINE change only when the source id
					// occurs as a substring, and then whole entries are swapped.
					if (strColm[i].equals("PREMAILUSERID")) { // strColm[i]为属性名
						// PREMAILUSERID is replaced as a whole by the target user when it equals
						// the source id.
						if (fieldValue.equals(strSourUser)) {
							// 转交或撤回某人
							if (strSqlTemp.equals("")) {
								strSqlTemp = MessageFormat.format("{0}=''{1}''", strColm[i], sqlValue(strToUser));
							} else {
								strSqlTemp = MessageFormat.format("{0},{1}=''{2}''", strSqlTemp, strColm[i], sqlValue(strToUser));
							}
						}
					} else if (strColm[i].equals("FIRSTEXAMINEUSER")) { // 转交或撤回当前审核人
						String firstexamineUser = getReplaceUser(fieldValue, strSour, strTo);
						if (strSqlTemp.equals("")) {
							strSqlTemp = MessageFormat.format("{0}=''{1}''", strColm[i], sqlValue(firstexamineUser));
						} else {
							strSqlTemp = MessageFormat.format("{0},{1}=''{2}''", strSqlTemp, strColm[i], sqlValue(firstexamineUser));
						}
					} else // EXAMINEDEPT，STARTEXAMINE进行某人的替换
					{
						if (fieldValue.indexOf(strSourUser) != -1) {
							// Wrapping the value in |$| at both ends lets the first and last
							// entries match the delimited pattern; substring then strips the three
							// characters of each added delimiter. For D1*u1|$|D2*u2, with u1 moved
							// to u9 in D1, the wrapped text becomes |$|D1*u9|$|D2*u2|$| and the
							// stored value D1*u9|$|D2*u2.
							String wrapped = JStringToolkit.replace("|$|" + fieldValue + "|$|", "|$|" + strSour + "|$|", "|$|" + strTo + "|$|");// 将strSour：strSourDeptID*strSourUser的输入替换成strTo
							fieldValue = wrapped.substring(3, wrapped.length() - 3);
							if (strSqlTemp.equals(""))
							{
								strSqlTemp = MessageFormat.format("{0}=''{1}''", strColm[i], sqlValue(fieldValue));
							} else {
								strSqlTemp = MessageFormat.format("{0},{1}=''{2}''", strSqlTemp, strColm[i], sqlValue(fieldValue));
							}
						}
					}
				}
			}

			// An instance with no changed column gets no statement.
			if (!strSqlTemp.trim().equals("")) { // 流程实例中需要更新的属性记录不为空的情况   
				strUpdateSql = MessageFormat.format("{0}{1} where WORKFLOWINFOID = ''{2}''", strUpdateSql, strSqlTemp, sqlValue(curInfoId));
				vecRtn.add(strUpdateSql);
				log.debug(MessageFormat.format("WorkHandOver update sql is=={0}", strUpdateSql));
			}

		}

		return vecRtn;
	}

	/**
	 * Builds one UPDATE per log row, looking only at columns that contain the source id as a
	 * substring. RECEIVEID has its entries swapped through getReplaceUser, and RECEIVENAME is
	 * rebuilt from the new id list via FlowLogTool. SENDUSERID is replaced only on exact equality.
	 */
	public static Vector<String> doLogWorkOver(String strSourDeptId, String strSourUser, String strToUser, Vector<FlowWflogVO> logVec) {
		Vector<String> vecRtn = new Vector<String>();
		String strUpdateSql = "";
		String[] strColm = { "RECEIVEID", "SENDUSERID" };
		// sourDeptId*sourUserId
		String strSour = MessageFormat.format("{0}*{1}", strSourDeptId, strSourUser); // strSourDeptId*strSourUser的形式
		// sourDeptId*toUserId 
		String strTo = MessageFormat.format("{0}*{1}", strSourDeptId, strToUser);
		for (int j = 0; j < logVec.size(); j++) {
			FlowWflogVO vo = logVec.elementAt(j);
			String curId = vo.getLogid();
			String[] colmValue = { vo.getReceiveid(), vo.getSenduserid() };
			strUpdateSql = "update FLOW_WFLOG set ";
			String strSqlTemp = "";
			for (int i = 0; i < strColm.length; i++) {
				String fieldValue = colmValue[i]; // 得到RECEIVEID，SENDUSERID的值
				if (fieldValue != null && !fieldValue.trim().equals("") && fieldValue.indexOf(strSourUser) != -1) {
					if (strColm[i].equals("RECEIVEID")) {
						fieldValue = getReplaceUser(fieldValue, strSour, strTo);
						// 根据用户ID得到用户真实名字
						String receiveName = FlowLogTool.getReceiveName(fieldValue);
						if (strSqlTemp.equals("")) {
							strSqlTemp = MessageFormat.format("{0}=''{1}'',RECEIVENAME=''{2}''", strColm[i], sqlValue(fieldValue), sqlValue(receiveName));
						} else {
							strSqlTemp = MessageFormat.format("{0},{1}=''{2}'',RECEIVENAME=''{3}''", strSqlTemp, strColm[i], sqlValue(fieldValue),
									sqlValue(receiveName));
						}
					} else if (fieldValue.equals(strSourUser)) {
						// SENDUSERID equal to the source user id is overwritten with the target
						// user id. SENDDEPTID is left as it is.
						if (strSqlTemp.equals("")) {
							strSqlTemp = MessageFormat.format("{0}=''{1}''", strColm[i], sqlValue(strToUser));
						} else {
							strSqlTemp = MessageFormat.format("{0},{1}=''{2}''", strSqlTemp, strColm[i], sqlValue(strToUser));
						}
					}
				}
			}
			// 不为空，得到更新日志的sql语句 
			if (!strSqlTemp.trim().equals("")) {
				strUpdateSql = MessageFormat.format("{0}{1} where LOGID = ''{2}''", strUpdateSql, strSqlTemp, sqlValue(curId));
				log.debug(MessageFormat.format("WorkHandOver update sql is=={0}", strUpdateSql));
				vecRtn.add(strUpdateSql);

			}

		}
		return vecRtn;
	}

	// 将字段值中的原用户替换为被转交用户；被转交用户已存在时只去掉原用户
	private static String getReplaceUser(String fieldValue, String strSour, String strTo) {
		// When both the source and target entries are already present, source entries are dropped
		// and the rest are rejoined with |$| around every entry; for example D*a|$|D*b, with D*a
		// moved to D*b, gives |$|D*b|$|. Otherwise source entries are replaced and the outer
		// delimiters removed, so D*a|$|D*c gives D*b|$|D*c. A value holding neither entry comes
		// back unchanged.
		String firstexamineUser = "";
		if (("|$|" + fieldValue + "|$|").indexOf("|$|" + strSour + "|$|") != -1 && ("|$|" + fieldValue + "|$|").indexOf("|$|" + strTo + "|$|") != -1) {
			String[] arr = JStringToolkit.splitString(fieldValue, "|$|");// 将以|$|划分的内容分开成字符串数组arr
			for (int k = 0; k < arr.length; k++) {
				if (!arr[k].equals(strSour)) { // 去掉strSour，保留其余的项
					if (firstexamineUser.equals("")) {
						firstexamineUser = "|$|" + arr[k] + "|$|";
					} else {
						firstexamineUser = firstexamineUser + arr[k] + "|$|";
					}
				}

			}
		} else {
			String wrapped = JStringToolkit.replace("|$|" + fieldValue + "|$|", "|$|" + strSour + "|$|", "|$|" + strTo + "|$|");
			firstexamineUser = wrapped.substring(3, wrapped.length() - 3);
		}
		return firstexamineUser;
	}

	/**
	 * Logs each statement at debug level; vec must not be null.
	 */
	public static void printVec(Vector<String> vec) {
		for (int i = 0; i < vec.size(); i++) {
			String str = vec.elementAt(i);
			log.debug(MessageFormat.format("update sql={0}", str));
		}
	}

}
