/*
 * Builds SQL text for the FLOW_WORKFLOWINFO table and runs lookups on it through the
 * FlowWorkflowinfoOP obtained for WBaseSymbol.dbSource. Every lookup builds its statement by
 * escaping each value with quoteValue and placing it inside a quoted literal. Two chains are
 * walked: getTopSuperInfo climbs SUPER links from one instance to the topmost one, and
 * findAllInfoByFileTypeId widens a record's set of instances upward through SUPERFILETYPE. Insert
 * and update text comes from the same column map made by getHashField, so those columns must match
 * the names used in the field arrays.
 */
package workflow.common;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.vo.FlowWorkflowinfoVO;

public class WorkFlowInfoTool {
	/**
	 * Columns written by the one-argument getUpdateSql; each name here is one that getHashField
	 * fills, so columns outside this list (such as WORKFLOWID, FILETYPEID, RECORDID and UNIQUEID)
	 * keep their stored values on update.
	 */
	private static String[] upInfoArr = { "TITLE", "WFLEVELID", "PREWFLEVELID",
			"PREMAILUSERID", "PREMAILTIME", "EXAMINETAG", "EXAMINEDEPT",
			"DEPTSHUNXU", "FREEMUCHDEPT", "FREEONLYDEPT", "SUPER",
			"SUBFLOWNUM", "READUSERID", "WRITEUSERID", "ACCREDITUSERID",
			"ACCREDITUSERDEPT", "ACCREDITDATE", "STATTAG", "SIGNTAG",
			"SIGNTIME", "SIGNID", "ISWRITE", "CONTENTTEMP", "SIGNTEMP",
			"NEXTCOMTIME", "STARTFREEWFLEVEID", "FREEDEPTUSER", "FREEFLAG",
			"PREMAILDEPTID", "SUPERFILETYPE", "STARTEXAMINE", "OTHERCONTENT",
			"FLOWCOURSE", "DOMAN", "SYNDOSSIERFLAG", "SIGNCONTENT",
			"CONTENT" };
	/**
	 * WHERE columns for the default update, so a row is matched by its instance id alone.
	 */
	private static String[] conInfoArr = { "WORKFLOWINFOID" };

	private static LogHelper log = new LogHelper(WorkFlowInfoTool.class);

	public static String delInfoById(String id) {
		// Only returns the DELETE text; running it is left to the caller.
		String deleteSql = MessageFormat
				.format(
						"delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
						quoteValue(id));
		return deleteSql;
	}

	/**
	 * 将字符串中的单引号转义，用于SQL字符串常量
	 * 
	 * @param value
	 * @return
	 */
	private static String quoteValue(String value) {
		// Doubling each apostrophe keeps a value inside its quoted SQL literal, e.g. O'Neil
		// becomes O''Neil; a null value stays null.
		return value == null ? null : value.replace("'", "''");
	}

	public static Vector<FlowWorkflowinfoVO> findAllBySql(String sql) {
		return FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource)
				.findAll(sql);
	}

	/**
	 * 此方法用于find 结果必须为单个,不能返回多个
	 * 
	 * @param sql
	 * @return
	 */
	public static FlowWorkflowinfoVO findBySql(String sql) {
		return FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource)
				.findOnlyOne(sql);
	}

	/**
	 * 查找某个档案上挂的及其子元素挂的实例数据
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public static Vector<FlowWorkflowinfoVO> findSuperSubInfoByFileType(
			String fileTypeId, String recordId) {
		FlowWorkflowinfoOP workFlowInfoOP = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		// The first query picks instances filed under this file type for the record.
		String sql = MessageFormat
				.format(
						"select * from FLOW_WORKFLOWINFO where FILETYPEID=''{0}'' and RECORDID=''{1}''",
						quoteValue(fileTypeId), quoteValue(recordId));
		// The union adds instances whose SUPERFILETYPE is this type for the same record, i.e. ones
		// hung beneath it; a row matching both halves comes back once, since UNION drops duplicate
		// rows.
		sql = MessageFormat
				.format(
						"{0} union select * from FLOW_WORKFLOWINFO where SUPERFILETYPE=''{1}'' and RECORDID=''{2}''",
						sql, quoteValue(fileTypeId), quoteValue(recordId));
		return workFlowInfoOP.findAll(sql);
	}

	/**
	 * 根据唯一拉取档案的流转信息
	 * 
	 * @param uniqid
	 * @return
	 */
	public static Vector<FlowWorkflowinfoVO> findAllByUniqId(String uniqid) {
		FlowWorkflowinfoOP workFlowInfoOP = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		String sql = MessageFormat
				.format(
						"select * from FLOW_WORKFLOWINFO where UNIQUEID=''{0}''",
						quoteValue(uniqid));
		return workFlowInfoOP.findAll(sql);

	}

	/**
	 * 将信息列表转换成信息键值对表
	 * 
	 * @param infoVec
	 * @return
	 */
	public static HashMap<String, FlowWorkflowinfoVO> infoToMap(
			Vector<FlowWorkflowinfoVO> infoVec) {
		// Keyed by instance id, so a later element with the same id replaces an earlier one; a
		// null vector gives an empty map rather than null.
		HashMap<String, FlowWorkflowinfoVO> infoMap = new HashMap<String, FlowWorkflowinfoVO>();
		if (infoVec != null) {
			for (int i = 0; i < infoVec.size(); i++) {
				FlowWorkflowinfoVO vo = infoVec
						.elementAt(i);
				infoMap.put(vo.getWorkflowinfoid(), vo);
			}
			return infoMap;
		} else {
			return infoMap;
		}
	}

	/**
	 * 查找档案挂的及其子档案挂的实例，存成键值对表
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public static HashMap<String, FlowWorkflowinfoVO> findSuperSubInfoToMap(
			String fileTypeId, String recordId) {
		return infoToMap(findSuperSubInfoByFileType(fileTypeId, recordId));
	}

	/**
	 * 获得主附档案实例信息
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public static HashMap<String, FlowWorkflowinfoVO> findAllInfoByFileTypeId(
			String fileTypeId, String recordId) {

		// yes_set holds file types already queried and no_set the ones still waiting, which stops
		// the loop from querying a type twice even when parents and children point at each other.
		Set<String> yes_set = new HashSet<String>();
		Set<String> no_set = new HashSet<String>();
		HashMap<String, FlowWorkflowinfoVO> infoMap = new HashMap<String, FlowWorkflowinfoVO>();
		no_set.add(fileTypeId);
		while (!no_set.isEmpty()) {
			fileTypeId = no_set.iterator().next();
			no_set.remove(fileTypeId);
			if (yes_set.contains(fileTypeId)) {
				continue;
			}
			yes_set.add(fileTypeId);
			Vector<FlowWorkflowinfoVO> curFileVec = findSuperSubInfoByFileType(
					fileTypeId, recordId);

			if (curFileVec != null) {
				for (int i = 0; i < curFileVec.size(); i++) {
					FlowWorkflowinfoVO infoVo = curFileVec.elementAt(i);
					// Rows seen from more than one type collapse onto their instance id, so the
					// result holds each instance once.
					infoMap.put(infoVo.getWorkflowinfoid(), infoVo);
					// A row of the current type that names a parent queues that parent, so the
					// search climbs from the starting type toward the top.
					if (!infoVo.getSuperfiletype().equals("")
							&& infoVo.getFiletypeid().equals(fileTypeId)) {
						// 如果是主档,把父级也放入no_set集合中
						no_set.add(infoVo.getSuperfiletype());
					}
					// Rows of another type came from the union's second half, so their
					// SUPERFILETYPE is the current type, which is already in yes_set and is
					// skipped when taken from no_set. Trace: B has parent A and child C; querying
					// B queues A, queues B again (skipped); querying A then returns B's rows too,
					// merged by id.
					if (!infoVo.getFiletypeid().equals(fileTypeId)) {
						// 如果是附档,则将主档id放入no_set
						no_set.add(infoVo.getSuperfiletype());
					}
				}
			}

		}
		return infoMap;
	}

	/**
	 * 根据实例id获取信息
	 * 
	 * @param workflowInfoId
	 * @return FlowWorkflowinfoVO
	 */
	public static FlowWorkflowinfoVO findById(String workflowInfoId) {
		// Null or empty ids return null without touching the database.
		if (workflowInfoId == null || "".equals(workflowInfoId))
			return null;

		FlowWorkflowinfoOP workFlowInfoOP = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		String sql = MessageFormat.format(
				"select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
				quoteValue(workflowInfoId));
		log.debug(MessageFormat.format(Messages.getString("WorkFlowInfoTool_0"), sql)); //$NON-NLS-1$
		return workFlowInfoOP.findOnlyOne(sql);
	}

	/**
	 * 根据公文流转信息的上一节点用户id，找到相应的写用户id，取出其所在部门
	 * 
	 * @param writeUser
	 * @param userId
	 * @return
	 */
	public static String getWriteDept(String writeUser, String userId) {
		String deptId = "";
		if (writeUser == null || writeUser.equals("")) {
			return deptId;
		}
		// Entries are separated by "|$|" and each is read as dept*user, e.g. "d1*u1|$|d2*u2" with
		// userId u2 yields d2.
		String[] writeUserArr = JStringToolkit.splitString(writeUser, "|$|");
		for (int i = 0; i < writeUserArr.length; i++) {
			if (writeUserArr[i] == null || writeUserArr[i].equals(""))
				continue;

			try {
				// An entry without "*" gives indexOf -1, so the whole entry is taken as the user
				// id.
				String userIdTemp = writeUserArr[i].substring(writeUserArr[i]
						.indexOf("*") + 1);
				// Every matching entry overwrites deptId, so the last match wins.
				if (userIdTemp.equals(userId)) {
					// If an entry without "*" equals userId, substring(0, -1) throws; the catch
					// below then clears deptId, discarding any earlier match.
					deptId = writeUserArr[i].substring(0, writeUserArr[i]
							.indexOf("*"));
				}
			} catch (Exception e) {
				log.error("", e); //$NON-NLS-1$
				deptId = "";
			}
		}
		return deptId;
	}

	/**
	 * 获得顶级Info
	 * 
	 * @param infoID
	 * @return
	 */
	public static FlowWorkflowinfoVO getTopSuperInfo(String infoID) {
		// Follows SUPER one row at a time by recursion until a row has an empty SUPER, and returns
		// that row; if any lookup yields null, that null is returned.
		if (infoID != null && !"".equals(infoID)) {
			FlowWorkflowinfoOP op = FlowWorkflowinfoOP
					.getOperateTable(WBaseSymbol.dbSource);
			FlowWorkflowinfoVO infoVo = op
					.findOnlyOne(MessageFormat
							.format(
									"select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
									quoteValue(infoID)));
			if (infoVo != null && infoVo.getSuper() != null
					&& !infoVo.getSuper().equals("")) {
				return getTopSuperInfo(infoVo.getSuper());
			} else {
				return infoVo;
			}
		} else {
			return null;
		}
	}

	/**
	 * Gives the top instance's id, or an empty string when no instance was found.
	 */
	public static String getTopSuperInfoId(String infoID) {
		String topId = "";
		FlowWorkflowinfoVO vo = getTopSuperInfo(infoID);
		if (vo != null) {
			topId = vo.getWorkflowinfoid();
		}
		return topId;
	}

	/**
	 * Starts from the instance filed under this file type and record, then climbs SUPER like the
	 * single-argument version; findOnlyOne expects one row for the pair.
	 */
	public static FlowWorkflowinfoVO getTopSuperInfo(String fileTypeId,
			String recordId) {
		String mysql = MessageFormat
				.format(
						"select * from FLOW_WORKFLOWINFO where FILETYPEID=''{0}'' and RECORDID=''{1}''",
						quoteValue(fileTypeId), quoteValue(recordId));
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoVO infoVo = infoOp
				.findOnlyOne(mysql);
		// A missing instance or one with an empty id is handed back as it is, without climbing.
		if (infoVo != null && infoVo.getWorkflowinfoid() != null
				&& !infoVo.getWorkflowinfoid().equals("")) {
			if (infoVo.getSuper() != null && !infoVo.getSuper().equals("")) {
				return getTopSuperInfo(infoVo.getSuper());
			} else {
				return infoVo;
			}

		} else {// 如果档案上没有任何流转实例数据，则不用找了
			return infoVo;
		}
	}

	/**
	 * 根据FlowWorkflowinfoVO和所传的表名生成插入语句
	 * 
	 * @param vo
	 * @param table
	 * @return
	 */
	public static String getInserSql(FlowWorkflowinfoVO vo, String table) {
		// Full column list for an insert; each name is filled by getHashField, so no lookup below
		// returns null, which matters because Hashtable rejects null values.
		String[] fieldArr = { "WORKFLOWINFOID", "WORKFLOWID", "TITLE",
				"FILETYPEID", "RECORDID", "SIGNTAG", "SIGNTIME", "SIGNID",
				"FIRSTWFLEVELID", "FIRSTUSERID", "FIRSTUSERTIME", "WFLEVELID",
				"SUBFLOWTAG", "PREWFLEVELID", "PREMAILUSERID", "PREMAILTIME",
				"NEXTCOMTIME", "EXAMINETAG", "EXAMINEDEPT", "FREEMUCHDEPT",
				"FREEONLYDEPT", "SUPER", "SUBFLOWNUM", "READUSERID",
				"WRITEUSERID", "DOMAN", "CONTENTTEMP", "CONTENT",
				"OTHERCONTENT", "SIGNCONTENT", "SIGNTEMP", "ACCREDITUSERID",
				"ACCREDITUSERDEPT", "ACCREDITDATE", "STATTAG", "WFLEVE_LIST",
				"WFLEVEDEPTUSER", "ZHUBANDEPT", "SYNDOSSIERFLAG", "ISWRITE",
				"SUBISWRITE", "FIRSTEXAMINEUSER", "DEPTSHUNXU", "EXAMINETIME",
				"FREEDEPTUSER", "STARTFREEWFLEVEID", "DOBACK", "FREEFLAG",
				"STARTEXAMINE", "PREMAILDEPTID", "UNIQUEID", "SUPERFILETYPE",
				"DOCID", "WFLEVELIDS", "SUPERWORKFLOW", "FLOWCOURSE", "SYS_ID" };
		String insertSql = "";
		Hashtable hashField = getHashField(vo);
		Hashtable hashTable = new Hashtable();
		if (fieldArr != null) {
			for (int i = 0; i < fieldArr.length; i++) {
				// Names are upper-cased and trimmed before lookup, since getHashField stores its
				// keys in upper case.
				String field = fieldArr[i].toUpperCase().trim();
				hashTable.put(field, hashField.get(field));
			}
			// Column quoting and statement layout are done by MakeSql.ProduceInsertSql.
			insertSql = MakeSql.ProduceInsertSql(table, hashTable);
			return insertSql;
		} else {
			return insertSql;
		}
	}

	/**
	 * Inserts into the default FLOW_WORKFLOWINFO table.
	 */
	public static String getInserSql(FlowWorkflowinfoVO vo) {
		return getInserSql(vo, "FLOW_WORKFLOWINFO");
	}

	public static String getUpdateSql(FlowWorkflowinfoVO vo) {
		return getUpdateSql(vo, upInfoArr, conInfoArr);
	}

	/**
	 * 获取Info Update语句
	 * 
	 * @param vo
	 * @param fieldArr
	 * @param condArr
	 * @return
	 */
	public static String getUpdateSql(FlowWorkflowinfoVO vo, String[] fieldArr,
			String[] condArr) {
		String updateSql = "";
		Hashtable hash = getHashField(vo);
		Hashtable hashTable = new Hashtable();
		Hashtable hashField = new Hashtable();
		// Every name in fieldArr and condArr must be one that getHashField fills; otherwise get
		// returns null and Hashtable.put throws NullPointerException. Null arrays give an empty
		// string.
		if (fieldArr != null && condArr != null) {
			for (int i = 0; i < fieldArr.length; i++) {
				String field = fieldArr[i].toUpperCase().trim();
				// SET values go in hashField.
				hashField.put(field, hash.get(field));
			}
			for (int i = 0; i < condArr.length; i++) {
				String field = condArr[i].toUpperCase().trim();
				// WHERE values go in hashTable; with several condition columns, MakeSql is asked
				// to join them with "and".
				hashTable.put(field, hash.get(field));
			}
			updateSql = MakeSql.ProduceUpdateSql("FLOW_WORKFLOWINFO",
					hashField, fieldArr, hashTable, "and");
			return updateSql;
		} else {
			return updateSql;
		}
	}

	/**
	 * 根据FlowWorkflowinfoVO生成存储字段值键值对数据
	 * 
	 * @param vo
	 * @return
	 */
	public static Hashtable getHashField(FlowWorkflowinfoVO vo) {
		// vo and its unique id must be non-null, since getters are called on vo and trim on
		// UNIQUEID directly; the unique id is the only value trimmed.
		Hashtable hashField = new Hashtable();
		hashPut(hashField, "WORKFLOWINFOID", vo.getWorkflowinfoid());
		hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
		hashPut(hashField, "TITLE", vo.getTitle());
		hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
		hashPut(hashField, "RECORDID", vo.getRecordid());
		hashPut(hashField, "SIGNTAG", vo.getSigntag());
		hashPut(hashField, "SIGNTIME", vo.getSigntime());
		hashPut(hashField, "SIGNID", vo.getSignid());
		hashPut(hashField, "FIRSTWFLEVELID", vo.getFirstwflevelid());
		hashPut(hashField, "FIRSTUSERID", vo.getFirstuserid());
		hashPut(hashField, "FIRSTUSERTIME", vo.getFirstusertime());
		hashPut(hashField, "WFLEVELID", vo.getWflevelid());
		hashPut(hashField, "PREWFLEVELID", vo.getPrewflevelid());
		hashPut(hashField, "PREMAILUSERID", vo.getPremailuserid());
		hashPut(hashField, "PREMAILDEPTID", vo.getPremaildeptid());
		hashPut(hashField, "PREMAILTIME", vo.getPremailtime());
		hashPut(hashField, "NEXTCOMTIME", vo.getNextcomtime());
		hashPut(hashField, "EXAMINETAG", vo.getExaminetag());
		hashPut(hashField, "EXAMINEDEPT", vo.getExaminedept());
		hashPut(hashField, "FREEMUCHDEPT", vo.getFreemuchdept());
		hashPut(hashField, "FREEONLYDEPT", vo.getFreeonlydept());
		hashPut(hashField, "SUPER", vo.getSuper());
		hashPut(hashField, "SUBFLOWNUM", vo.getSubflownum());
		hashPut(hashField, "READUSERID", vo.getReaduserid());
		hashPut(hashField, "WRITEUSERID", vo.getWriteuserid());
		hashPut(hashField, "DOMAN", vo.getDoman());
		hashPut(hashField, "CONTENTTEMP", vo.getContenttemp());
		hashPut(hashField, "CONTENT", vo.getContent());
		hashPut(hashField, "OTHERCONTENT", vo.getOthercontent());
		hashPut(hashField, "SIGNCONTENT", vo.getSigncontent());
		hashPut(hashField, "SIGNTEMP", vo.getSigntemp());
		hashPut(hashField, "ACCREDITUSERID", vo.getAccredituserid());
		hashPut(hashField, "ACCREDITUSERDEPT", vo.getAccredituserdept());
		hashPut(hashField, "ACCREDITDATE", vo.getAccreditdate());
		hashPut(hashField, "STATTAG", vo.getStattag());
		hashPut(hashField, "WFLEVE_LIST", vo.getWfleveList());
		hashPut(hashField, "WFLEVEDEPTUSER", vo.getWflevedeptuser());
		hashPut(hashField, "ZHUBANDEPT", vo.getZhubandept());
		hashPut(hashField, "SYNDOSSIERFLAG", vo.getSyndossierflag());
		hashPut(hashField, "ISWRITE", vo.getIswrite());
		hashPut(hashField, "SUBISWRITE", vo.getSubiswrite());
		hashPut(hashField, "FIRSTEXAMINEUSER", vo.getFirstexamineuser());
		hashPut(hashField, "DEPTSHUNXU", vo.getDeptshunxu());
		hashPut(hashField, "EXAMINETIME", vo.getExaminetime());
		hashPut(hashField, "FREEDEPTUSER", vo.getFreedeptuser());
		hashPut(hashField, "STARTFREEWFLEVEID", vo.getStartfreewfleveid());
		hashPut(hashField, "DOBACK", vo.getDoback());
		hashPut(hashField, "FREEFLAG", vo.getFreeflag());
		hashPut(hashField, "STARTEXAMINE", vo.getStartexamine());
		hashPut(hashField, "UNIQUEID", vo.getUniqueid().trim());
		hashPut(hashField, "SUBFLOWTAG", vo.getSubflowtag());
		hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
		hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
		hashPut(hashField, "DOCID", vo.getDocid());
		hashPut(hashField, "WFLEVELIDS", vo.getWflevelids());
		hashPut(hashField, "FLOWCOURSE", vo.getFlowcourse());
		hashPut(hashField, "SYS_ID", vo.getSysId());
		return hashField;
	}

	/**
	 * 参数为null时处理
	 * 
	 * @param hash
	 * @param fieldName
	 * @param obj
	 */
	@SuppressWarnings( { "unchecked" })
	private static void hashPut(Hashtable hash, String fieldName, Object obj) {
		// A null value is stored as an empty string, both because Hashtable rejects null values
		// and so that every column name is present as a key.
		if (obj != null) {
			hash.put(fieldName, obj);
		} else {
			hash.put(fieldName, "");
		}
	}
}
