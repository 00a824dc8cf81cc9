/*
 * Adjusts the countersign (会签) participants of a workflow record from the back office. isDisBack
 * and getExamineUser answer queries over the record's logs and instances, and getDelAddHq prepares
 * maps of participants that can be removed or added. Each upHq/forceUpHq pair splits
 * comma-separated strings for a read item into vectors, loads the record's parent and child logs
 * and instances, and finds the log that sent the countersign and its parent instance. Those two
 * methods then gather addition SQL, deletion SQL and the count and closing SQL from doSuperInfoLog
 * into one vector, and pass it to a single executeVecSql call.
 */
package workflow.manage.back;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import workflow.common.GenId;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.QueryLogTool;
import workflow.service.DBFactory;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.wf.ProcessRelaDataUtil;

/**
 * <p>Title: 管理后台-流程回退</p>
 */
@SuppressWarnings({ "unchecked", "static-access" })
public class HqBack {

	private static LogHelper log = new LogHelper(HqBack.class);

	public HqBack() {
	}

	// Returns true when at least one log qualifies: its examine tag is "1" or "3", its
	// startexamine is "1", its own sender id and name are empty, and its parent log was sent by
	// the given user from the given department. The flag is never reset, so a single match is
	// enough. A null log vector yields false.
	public static boolean isDisBack(String fileTypeId, String recordId, String deptId, String userId) {
		boolean back = false;
		QueryLogTool qLogTool = new QueryLogTool();
		Vector<FlowWflogVO> logVec = qLogTool.getLog(WBaseSymbol.dbSource, "FLOW_WFLOG", fileTypeId, recordId);

		if(logVec != null) {
			HashMap<String, FlowWflogVO> map = qLogTool.logToMap(logVec);
			for(int i = 0; i < logVec.size(); i++) {
				FlowWflogVO logVo = logVec.elementAt(i);
				String startExamine = logVo.getStartexamine().trim();
				String examinetag = logVo.getExaminetag().trim();

				// Both values are trimmed before this test, so a tag stored as "1 " still matches
				// "1".
				if((examinetag.equals("1") || examinetag.equals("3")) && startExamine.equals("1")) {
					FlowWflogVO superLogVo = map.get(logVo.getSuperlogid());

					if(superLogVo.getSenduserid().equals(userId) && superLogVo.getSenddeptid().equals(deptId) && logVo.getSenduserid().equals("") && logVo.getSendname().equals("")) {
						back = true;
					}
				}
			}
			return back;
		}else {
			return back;
		}
	}

	// Searches the instances of the record itself and the instances whose parent file type is
	// fileTypeId, and picks the one with the earliest non-empty examine time. When userId is
	// non-empty, only rows whose premail user string contains userId are considered. If nothing
	// qualifies, a new empty VO is returned rather than null.
	public static FlowWorkflowinfoVO getExamineUser(String fileTypeId, String recordId, String userId) {
		// MessageFormat turns each doubled quote into a literal quote, and sqlText doubles any
		// quote inside the values, so each value stays within its literal.
		String sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where FILETYPEID=''{0}'' and RECORDID=''{1}'' union "
				+ "select * from FLOW_WORKFLOWINFO where SUPERFILETYPE=''{2}'' and RECORDID=''{3}''", sqlText(fileTypeId), sqlText(recordId), sqlText(fileTypeId), sqlText(recordId));

		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowWorkflowinfoVO> vec = infoOp.findAll(sql);
		FlowWorkflowinfoVO vo = new FlowWorkflowinfoVO();
		if(vec != null) {
			String examine = "";
			for(int i = 0; i < vec.size(); i++) {
				FlowWorkflowinfoVO infoVo = vec.elementAt(i);
				String eTime = infoVo.getExaminetime().trim();
				if(userId.equals("")) {
					if(!eTime.equals("")) {
						if(examine.equals("")) {
							examine = eTime;
							vo = infoVo;
						}else {
							// The candidate is replaced when compareDateStr returns 1. This is the
							// opposite test to getHqLogVo, which replaces on -1 to keep the latest
							// send time, so this loop keeps the earliest examine time.
							if(JDateToolkit.compareDateStr(examine, eTime) == 1) {
								examine = eTime;
								vo = infoVo;
							}
						}
					}
				}else {
					// indexOf is a containment test on the whole premail user string, not a
					// comparison with a single id.
					if(infoVo.getPremailuserid().indexOf(userId) != -1 && !eTime.equals("")) {
						if(examine.equals("")) {
							examine = eTime;
							vo = infoVo;
						}else {
							if(JDateToolkit.compareDateStr(examine, eTime) == 1) {
								examine = eTime;
								vo = infoVo;
							}
						}
					}
				}
			}
			return vo;
		}else {
			return vo;
		}
	}

	// Doubles every single quote so the value can sit inside a quoted SQL literal. For example,
	// "a'b" becomes "a''b". A null value is passed through unchanged.
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public static List<String[]> getAllStartExamineUser(String fileTypeId, String recordId, String userId) {
		return HqTool.getAllStartExamineUser(fileTypeId, recordId, userId);
	}

	// Returns a two-element array in the fixed order {delMap, addMap}. Both maps stay empty when
	// the log query returns null.
	public static HashMap[] getDelAddHq(String fileTypeId, String recordId, String senddeptId, String userId, String flag) {
		HashMap<String, String> delMap = new HashMap<String, String>();
		HashMap<String, String> addMap = new HashMap<String, String>();

		Vector<FlowWflogVO> logVec = new QueryLogTool().getSuperSubLog(WBaseSymbol.dbSource, "FLOW_WFLOG",
				fileTypeId, recordId);
		HashMap<String, FlowWflogVO> map = new HashMap<String, FlowWflogVO>();
		if (logVec != null) {
			int size = logVec.size();
			Vector<FlowWflogVO> hqLogVec = new Vector<FlowWflogVO>();
			for (int i = 0; i < size; i++) {
				FlowWflogVO logVo = logVec.elementAt(i);
				// The map indexes every parent and child log by its log id, and getDelHq later
				// resolves relationships through it. Only the logs sent by userId are kept as
				// candidates for the countersign sender.
				map.put(logVo.getLogid(), logVo);
				if (logVo.getSenduserid().equals(userId)) {
					hqLogVec.add(logVo);
				}
			}

			//取得发送会签的人员日志(可能有多个，遍历取最新的发起会签)
			FlowWflogVO sendVo = getHqLogVo(hqLogVec);
			if (sendVo != null) {

				//发起人经过的步骤id
				String operateId = sendVo.getOperateid();
				//发起会签的部门
				String sendDeptId = sendVo.getSenddeptid();
				String[] otherArr = AddHq.getExistsHqUser(fileTypeId, recordId, sendVo);

				//取得增加的人员
				addMap = HqTool.getAddHq(sendVo, operateId, fileTypeId, recordId, sendDeptId, userId, otherArr[0], otherArr[1]);
				//取得可以删除的人员
				delMap = HqTool.getDelHq(sendVo, map);
			}
		}
		HashMap[] mapArr = {delMap, addMap};
		return mapArr;
	}

	// Returns the candidate with the latest send time. The first element seeds the choice, and
	// later elements replace it when compareDateStr returns -1. For example, with send times T1
	// and then a later T2, the comparison (T1, T2) gives -1 and T2 is kept. An empty vector yields
	// a new empty FlowWflogVO.
	private static FlowWflogVO getHqLogVo(Vector<FlowWflogVO> hqLogVec) {
		FlowWflogVO superLogVo = new FlowWflogVO();

		String hqTime = "";

		//取发送时间最新的发起会签日志记录
		for(int i = 0; i < hqLogVec.size(); i++) {
			FlowWflogVO startHqVo = hqLogVec.elementAt(i);
			if(hqTime.equals("")) {
				superLogVo = startHqVo;
				hqTime = superLogVo.getSendtime();
			}else {
				if(JDateToolkit.compareDateStr(hqTime, startHqVo.getSendtime().trim()) == -1) {
					superLogVo = startHqVo;
					hqTime = superLogVo.getSendtime();
				}
			}
		}
		return superLogVo;
	}

	/**
	 *新增会签人员
	 *要设置会签人的名字，发文部门名称，会签结束时间
	 * @param workitemid（readvo）
	 * @param addStr
	 * @param delStr
	 * @return
	 */
	public static String upHq(String workitemid, String addStr, String delStr) {
		log.debug("workflow.HqBack.upHq()...............");
		String flag = "0";
		FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
		if(readVo != null) {
			Vector<String> addHqVec = new Vector<String>();
			// Entries to add are expected to look like "logId|…", because the boolean overload
			// reads the text before the first "|" as the id of the sending log. For example,
			// "L1|u1,L1|u2" gives two entries.
			if(addStr != null && !addStr.equals("")) {
				String[] addArr = JStringToolkit.split(addStr, ",");
				if(addArr != null) {
					for(int i = 0; i < addArr.length; i++) {
						addHqVec.add(addArr[i]);
					}
				}
			}
			Vector<String> delHqVec = new Vector<String>();
			if(delStr != null && !delStr.equals("")) {
				String[] arr = JStringToolkit.splitString(delStr, ",");
				if(arr != null) {
					for(int i = 0; i < arr.length; i++) {
						delHqVec.add(arr[i]);
					}
				}
			}
			// Returns "1" only when the batch of SQL statements was executed successfully. A
			// missing read item or a failure returns "0".
			flag = upHq(readVo.getFiletypeid(), readVo.getRecordid(), delHqVec, addHqVec) ? "1" : "0";
		}
		return flag;
	}

	/**
	 *新增会签人员
	 *要设置会签人的名字，发文部门名称，会签结束时间
	 * @param fileTypeId
	 * @param recordId
	 * @param delHqVec
	 * @param addHqVec
	 * @return
	 */
	public static boolean upHq(String fileTypeId, String recordId, Vector<String> delHqVec, Vector<String> addHqVec) {
		log.debug("workflow.HqBack.upHq()...............");
		boolean flag = false;
		String nowDate = JDateToolkit.getNowDate4();
		int delSize = 0;
		int addSize = 0;
		if(delHqVec != null || addHqVec != null) {
			try {
				delSize = delHqVec != null ? delHqVec.size() : 0;
				addSize = addHqVec != null ? addHqVec.size() : 0;

				log.debug("addSize:"+addSize + "  delsize:"+delSize);
				Vector<String> vecSql = new Vector<String>();
				//取子父日志信息
				HashMap<String,FlowWflogVO> logMap = new QueryLogTool().getSuperSubLogMap(WBaseSymbol.dbSource, "FLOW_WFLOG", fileTypeId, recordId);
				//取实例信息
				Vector<FlowWorkflowinfoVO> infoVec = WorkFlowInfoTool.findSuperSubInfoByFileType(fileTypeId, recordId);
				FlowWorkflowinfoVO superInfoVo = null;
				HashMap<String,FlowWorkflowinfoVO> infoMap = new HashMap<String,FlowWorkflowinfoVO>();
				//取会签批示的父实例，同时取实例关联的日志
				String superInfoId = "";
				FlowWflogVO sendVo = null;
				// Finds the log that sent the countersign. The first addition entry gives it
				// through its "logId|" prefix; otherwise the parent log of the first deleted log
				// is used. Additions take priority when both lists are present.
				if(addSize > 0) {
					String logAndUser = addHqVec.elementAt(0).toString();
					String sendLogId = logAndUser.substring(0, logAndUser.indexOf("|"));
					sendVo = logMap.get(sendLogId);
				}else if(delSize > 0) {
					String sendLogId = logMap.get(delHqVec.elementAt(0)).getSuperlogid();
					sendVo = logMap.get(sendLogId);
				}
				log.debug("sendHqLogVo："+"wfleve="+sendVo.getWflevename()+"  sendName="+sendVo.getSendname());
				for(int i = 0; i < infoVec.size(); i++) {
					FlowWorkflowinfoVO infoVo = infoVec.elementAt(i);
					String logId = infoVo.getContent();
					// An instance whose content (a log id) appears in the sender's next-log-id
					// string is a branch of this countersign, and its parent becomes the parent
					// instance. The loop does not stop at a match, so the last matching instance
					// decides.
					if(!logId.equals("") && sendVo.getNextlogid().indexOf(logId) != -1) {
						superInfoId = infoVo.getSuper();
					}
					infoMap.put(infoVo.getWorkflowinfoid(), infoVo);
				}
				superInfoVo = infoMap.get(superInfoId);
				log.debug("superInfoVo："+superInfoVo.getWorkflowinfoid());

				String lastLogId = "";//补写的最后一条相关程序主键
				//增加会签，从会签发起人的下一步开始增加(此时分支是还是没变的，补写日志信息，还是从原有分支开始写)
				if(addSize > 0)
					AddHq.getAddHqSql(superInfoVo, sendVo, addSize, logMap, addHqVec, vecSql);

				//删除会签 把删除的人设置为已取消状态
				if(delSize > 0) {
					//将删除的人补介质往下传之后停留（把删除的人设置为已取消状态，在下一级加实例，日志）
					String[] logAndNum =  DelHq.delHqInfoWriteLog(fileTypeId, recordId, delHqVec, logMap, infoVec, infoMap, vecSql);
					// The helper returns {id of the last log written, count actually removed}.
					// That count replaces the vector size, so the subflow arithmetic uses the
					// number really removed.
					lastLogId = logAndNum[0];
					delSize = Integer.parseInt(logAndNum[1]);
				}

				// The order is addition SQL, then deletion SQL, then the count update or return to
				// the parent. No statement is run until this whole vector has been built.
				doSuperInfoLog(lastLogId, superInfoVo, sendVo, addSize, delSize, vecSql, nowDate, delHqVec, logMap, "back", Messages.getString("HqBack_2"));
				for(int i = 0; i < vecSql.size(); i++) {
					log.info(vecSql.elementAt(i));
				}
				flag = DBFactory.getDBTool().executeVecSql(WBaseSymbol.dbSource, vecSql);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return flag;
	}

	/**
	 * 处理父实例会签数处理，父日志结束与回退，也包括本批示的结束与回退
	 * @param lastHqLogId
	 * @param superInfoVo
	 * @param sendVo
	 * @param addSize
	 * @param delSize
	 * @param vecSql
	 * @param nowDate
	 * @param delHqVec
	 * @param logMap
	 */
	private static void doSuperInfoLog(String lastHqLogId, FlowWorkflowinfoVO superInfoVo, FlowWflogVO sendVo, int addSize,
			int delSize, Vector<String> vecSql, String nowDate, Vector<String> delHqVec, HashMap<String,FlowWflogVO> logMap, String operateId, String operateName) {
		//最后的流转库的会签数为原会签数+addSize-delSize
		int num = 0;
		try {
			num = Integer.parseInt(superInfoVo.getSubflownum().trim());
		}catch(Exception e) {
			e.printStackTrace();
			num = 0;
		}
		num = num + addSize - delSize;
		//修改会签批示信息中的数量
		if(num > 0) {
			String updateSuperInfoSql = MessageFormat.format("update FLOW_WORKFLOWINFO set SUBFLOWNUM=''{0}'' where WORKFLOWINFOID=''{1}''", num, sqlText(superInfoVo.getWorkflowinfoid()));
			vecSql.add(updateSuperInfoSql);

			//结束最后补写的会签日志
			if(lastHqLogId!=null && !lastHqLogId.equals("")){
				// The last log written is ended only when the deletion step reported one. A pure
				// addition leaves lastHqLogId empty and skips this step.
				DelHq.doEndLog(GenId.getGenId().getId(), nowDate, logMap.get(lastHqLogId), vecSql, "back", Messages.getString("HqBack_0"));
			}
		}else if(num == 0) {
			//恢复父实例的已阅、独立会签、纸质附件的显示
			String fileTypeId = superInfoVo.getFiletypeid();
			String recordId = superInfoVo.getRecordid();
			//已阅：会签结束后可显示的设为显示
			String upIdeaSql = MessageFormat.format("update FLOW_IDEA set ISVISIBLE=''1'' where HQENDISVISIBLE=''1'' and FILETYPEID=''{0}'' and RECORDID=''{1}''", sqlText(fileTypeId), sqlText(recordId));
			vecSql.add(upIdeaSql);
			//独立会签
			String upSignSql = MessageFormat.format("update FLOW_SIGN set ISVISIBLE=''1'' where HQENDISVISIBLE=''1'' and FILETYPEID=''{0}'' and RECORDID=''{1}''", sqlText(fileTypeId), sqlText(recordId));
			vecSql.add(upSignSql);
			//纸质附件
			String upCollectSql = MessageFormat.format("update FLOW_IDEA set ISVISIBLE=''1'' where FILETYPEID=''{0}'' and ISCOLLECT=''1'' and RECORDID=''{1}''", sqlText(fileTypeId), sqlText(recordId));
			vecSql.add(upCollectSql);
			//会签到0，则直接返回至父实例
			DelHq.doBackToSuper(superInfoVo, logMap.get(lastHqLogId), sendVo, nowDate, vecSql, operateId, operateName);
		}
	}

	/**
	 *新增会签人员
	 *要设置会签人的名字，发文部门名称，会签结束时间
	 * @param workitemid(readvo的主键)
	 * @param addStr
	 * @param delStr
	 * @return
	 */
	public static String forceUpHq(String workitemid, String addStr, String delStr) {
		log.debug("workflow.HqBack.forceUpHq()...............");
		String flag = "0";
		FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
		if(readVo != null) {
			Vector<String> addHqVec = new Vector<String>();
			if(addStr != null && !addStr.equals("")) {
				String[] addArr = JStringToolkit.split(addStr, ",");
				if(addArr != null) {
					for(int i = 0; i < addArr.length; i++) {
						addHqVec.add(addArr[i]);
					}
				}
			}
			Vector<String> delHqVec = new Vector<String>();
			if(delStr != null && !delStr.equals("")) {
				String[] arr = JStringToolkit.splitString(delStr, ",");
				if(arr != null) {
					for(int i = 0; i < arr.length; i++) {
						delHqVec.add(arr[i]);
					}
				}
			}
			// Returns "1" only when the forced update reports success, and "0" otherwise.
			if(delHqVec != null || addHqVec != null) {
				flag = forceUpHq(readVo.getFiletypeid(), readVo.getRecordid(), delHqVec, addHqVec) ? "1" : "0";
			}
		}
		return flag;
	}

	/**
	 *新增会签人员（强制回退）
	 *要设置会签人的名字，发文部门名称，会签结束时间
	 * @param fileTypeId
	 * @param recordId
	 * @param delHqVec
	 *  		要删除的infoId串
	 * @param addHqVec
	 * 			增加的人员串，id为发送的日志id
	 * @return
	 */
	public static boolean forceUpHq(String fileTypeId, String recordId, Vector<String> delHqVec, Vector<String> addHqVec) {
		log.debug("workflow.HqBack.forceUpHq()...............");
		boolean flag = false;
		String nowDate = JDateToolkit.getNowDate4();
		int delSize = 0;
		int addSize = 0;
		if(delHqVec != null || addHqVec != null) {
			try {
				delSize = delHqVec != null ? delHqVec.size() : 0;
				addSize = addHqVec != null ? addHqVec.size() : 0;
				Vector<String> vecSql = new Vector<String>();
				//取子父日志信息
				HashMap<String,FlowWflogVO> logMap = new QueryLogTool().getSuperSubLogMap(WBaseSymbol.dbSource, "FLOW_WFLOG", fileTypeId, recordId);
				//取实例所有信息
				Vector<FlowWorkflowinfoVO> infoVec = WorkFlowInfoTool.findSuperSubInfoByFileType(fileTypeId, recordId);
				FlowWorkflowinfoVO superInfoVo = null;
				HashMap<String,FlowWorkflowinfoVO> infoMap = new HashMap<String,FlowWorkflowinfoVO>();//<实例id,实例vo>
				// infoMap is filled before the sender is resolved, because the deletion path needs
				// instance lookups by id.
				for(int i = 0; i < infoVec.size(); i++) {
					FlowWorkflowinfoVO infoVo = infoVec.elementAt(i);
					infoMap.put(infoVo.getWorkflowinfoid(), infoVo);
				}
				//取会签批示的父实例，同时取实例关联的日志
				String superInfoId = "";
				FlowWflogVO sendVo = null;
				//如果有增加的会签，取第一个绑定的日志内容，为了取父日志、父实例
				if(addSize > 0) {
					//第一个增加的人员的绑定的日志主键
					String logAndUser = addHqVec.elementAt(0);
					String sendLogId = logAndUser.substring(0, logAndUser.indexOf("|"));
					sendVo = logMap.get(sendLogId);
				}else if(delSize > 0) {
					//由删除的第一个实例id取其父实例，再取父实例关联的日志
					FlowWorkflowinfoVO curInfoVo = infoMap.get(delHqVec.elementAt(0));
					// A missing instance or log throws. The exception is caught below, so the
					// method returns false and nothing is executed.
					if(curInfoVo == null) {
						log.error("未找到删除会签分支对应的实例");
						throw new Exception("未找到删除会签分支对应的实例");
					}
					FlowWflogVO curVo = logMap.get(curInfoVo.getContent());
					if(curVo == null) {
						log.error("未找到删除会签分支对应的日志");
						throw new Exception("未找到删除会签分支对应的日志");
					}
					superInfoVo = infoMap.get(curInfoVo.getSuper());
					sendVo = logMap.get(superInfoVo.getContent());
				}

				//在实例中找到这个父实例id（获取日志的父实例id，通过对应日志id从infoMap找到对应infoVo的实例id）
				for(int i = 0; i < infoVec.size(); i++) {
					FlowWorkflowinfoVO infoVo = infoVec.elementAt(i);
					String logId = infoVo.getContent();
					// The search breaks at the first instance whose log id appears in the sender's
					// next-log-id string. This differs from upHq, where the last match wins. The
					// result replaces any parent instance set in the deletion branch above.
					if(!logId.equals("") && sendVo.getNextlogid().indexOf(logId) != -1) {
						superInfoId = infoVo.getSuper();
						break;
					}
				}
				superInfoVo = infoMap.get(superInfoId);

				String lastlogId = "";
				if(addSize > 0)
					AddHq.getAddHqSql(superInfoVo, sendVo, addSize, logMap, addHqVec, vecSql);

				//删除会签 把删除的人设置为已取消状态
				if(delSize > 0) {
					//将删除的人补介质往下传之后停留（把删除的人设置为已取消状态，在下一级加实例，日志）
					String[] logAndNum = new ForceDelHq().getForceDelHqSql(fileTypeId, recordId, delHqVec, vecSql);
					// As in upHq, the second element is the count actually removed, and it
					// overrides the size of the deletion vector.
					lastlogId = logAndNum[0];
					delSize = Integer.parseInt(logAndNum[1]);
				}

				doSuperInfoLog(lastlogId, superInfoVo, sendVo, addSize, delSize, vecSql, nowDate, delHqVec, logMap, "forceback", Messages.getString("ForceDelHq_0"));
				for(int i = 0; i < vecSql.size(); i++) {
					log.info(vecSql.elementAt(i));
				}
				flag = DBFactory.getDBTool().executeVecSql(WBaseSymbol.dbSource, vecSql);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return flag;
	}
}
