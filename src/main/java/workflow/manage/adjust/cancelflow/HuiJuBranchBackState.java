/*
 * Withdraws a finished branch of an aggregation countersign step back to its sender, as one state
 * of the cancel flow. handlePush checks the first next-step log to decide whether this state
 * applies, or hands the same shared objects to HuiJuEndBackState. doState loads all workflow
 * instances of the document and either restores the single countersign instance (doEndOnly) or
 * rebuilds the chain of nested countersign instances (doEndHqBranch). It then rewrites the send
 * and next logs as a back operation and detaches the branch from the aggregating instance. No SQL
 * runs here: statements are appended to vecSql in order, and a missing instance or any exception
 * empties it.
 */
package workflow.manage.adjust.cancelflow;

import java.util.HashMap;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.GenId;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WorkFlowInfoTool;
import workflow.locale.MessageFormat;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 汇聚过程中的会签，收回已结束的汇聚分支。
 * 结束分支由多级会签递推而来时，重建中间各级会签实例；否则只恢复当前会签实例。
 */
public class HuiJuBranchBackState implements CancelState {
	private LogHelper log = new LogHelper(ParallelBackState.class);
	private FlowReadVO readVo = new FlowReadVO();
	private FlowWflogVO sendLogVo = new FlowWflogVO();
	/**
	 * Only the first element is ever read, so handlePush and doState both assume the vector is
	 * non-empty.
	 */
	private Vector<FlowWflogVO> nextLogVec = new Vector<>();
	private FlowWorkflowinfoVO infoVo = new FlowWorkflowinfoVO();
	private FlowWriteVO writeVo = new FlowWriteVO();
	/**
	 * The statement batch is shared by reference with whoever built this state and with
	 * HuiJuEndBackState; this class only appends to it or clears it.
	 */
	private Vector<String> vecSql = new Vector<>();

	public HuiJuBranchBackState() {
	}

	/**
	 * All six objects are kept by reference, so changes to sendLogVo, the next log and writeVo
	 * (such as writeVo's workflowinfoid) are visible to the objects' other holders.
	 */
	public HuiJuBranchBackState(FlowReadVO readVo, FlowWflogVO sendLogVo,
			Vector<FlowWflogVO> nextLogVec, FlowWorkflowinfoVO infoVo, FlowWriteVO writeVo,
			Vector<String> vecSql) {
		this.readVo = readVo;
		this.sendLogVo = sendLogVo;
		this.nextLogVec = nextLogVec;
		this.infoVo = infoVo;
		this.writeVo = writeVo;
		this.vecSql = vecSql;
	}

	/**
	 * 下一步日志标记为汇聚结束分支时直接收回，否则交给 HuiJuEndBackState 处理
	 */
	@Override
	public void handlePush(CancelContext c) {
		// The marker "hjendB" selects this state; any other value moves the context to
		// HuiJuEndBackState with the same objects and pushes again.
		if (nextLogVec.elementAt(0).getEndexamine().equals("hjendB"))
			doState();
		else {
			c.setState(new HuiJuEndBackState(readVo, sendLogVo, nextLogVec,
					infoVo, writeVo, vecSql));
			c.push();
		}
	}

	@Override
	public void doState() {
		log.debug("汇聚过程中的会签,结束的汇聚分支收回");
		try {
			// Loads every instance of the same document; escapeLiteral doubles any quote in the
			// unique id before it goes between the quotes.
			String sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO "
					+ "where UNIQUEID=''{0}''", escapeLiteral(readVo.getUniqueid()));
			Vector<FlowWorkflowinfoVO> infoVec = WorkFlowInfoTool.findAllBySql(sql);
			HashMap<String, FlowWorkflowinfoVO> contentInfoMap = new HashMap<>();
			for (int i = 0; i < infoVec.size(); i++) {
				FlowWorkflowinfoVO infoVo = infoVec.elementAt(i);
				// Instances are keyed by content, which holds a log id; lookups by log id later
				// depend on this, and when two rows share a content the later row wins.
				if (!infoVo.getContent().equals(""))
					contentInfoMap.put(infoVo.getContent(), infoVo);
			}
			FlowWflogVO nextLogVo = nextLogVec.elementAt(0);
			FlowWorkflowinfoVO topInfoVo = new FlowWorkflowinfoVO();
			String endLogId = sendLogVo.getEndsublogid();
			boolean onlyAndOneHq = true;
			// An empty field or a single id means the branch ended directly from this countersign.
			// Two or more ids, such as "L3,L2,L1", mean it passed through nested countersigns
			// whose levels must be rebuilt.
			if (!endLogId.equals("")) {
				String[] endLogIdArr = JStringToolkit.splitString(endLogId, ",");
				if ((endLogIdArr != null) && (endLogIdArr.length > 1)) {
					topInfoVo = doEndHqBranch(endLogId, contentInfoMap,
							nextLogVo);
					onlyAndOneHq = false;
				}
			}
			if (onlyAndOneHq)
				topInfoVo = doEndOnly(endLogId, contentInfoMap, nextLogVo);
			// With no instance to restore, the whole batch is dropped so that nothing half-done is
			// written.
			if ((topInfoVo == null)
					|| (topInfoVo.getWorkflowinfoid().equals(""))) {
				vecSql.clear();
				return;
			}
			// Clearing the end markers turns the send log back into an ordinary log before its
			// update is queued.
			sendLogVo.setEndsublogid("");
			sendLogVo.setEndexamine("");
			sql = FlowLogTool.getUpSuperSql(sendLogVo);
			vecSql.add(sql);
			String receiveId = nextLogVo.getReceiveid();
			String premailDeptId = "";
			String premailUserId = "";
			String premailName = "";
			// By default the sender is the send log's sender. When receiveid contains "*", the
			// dept runs from position 3 up to "*" and the user runs up to the next "|$|"; for
			// example, "ABCD01*U07|$|" gives dept "D01" and user "U07".
			if ((receiveId.equals("")) || (receiveId.indexOf("*") == -1)) {
				premailDeptId = sendLogVo.getSenddeptid();
				premailUserId = sendLogVo.getSenduserid();
				premailName = sendLogVo.getSendname();
			} else {
				int post = receiveId.indexOf("*");
				premailDeptId = receiveId.substring(3, post);
				premailUserId = receiveId.substring(post + 1, receiveId
						.indexOf("|$|", post));
				premailName = nextLogVo.getReceivename();
			}
			nextLogVo.setSendname(premailName);
			nextLogVo.setSendtime(writeVo.getReceivetime());
			nextLogVo.setSenddeptid(premailDeptId);
			nextLogVo.setSenduserid(premailUserId);
			nextLogVo.setWflevelid(sendLogVo.getWflevelid());
			nextLogVo.setOperateid("back");
			nextLogVo.setOperatename("会签分支主动取回");
			nextLogVo.setExaminetag(sendLogVo.getExaminetag());
			// Links the rewritten next log to the new log in writeVo; getNewLogSql then queues
			// that new log, built from both logs.
			nextLogVo.setNextlogid(writeVo.getLogid());
			nextLogVo.setEndexamine("");
			sql = FlowLogTool.getUpSuperSql(nextLogVo);
			vecSql.add(sql);
			sql = CancelInfoLogTool.getNewLogSql(sendLogVo, nextLogVo, writeVo);
			vecSql.add(sql);
			String workflowinfoId = topInfoVo.getWorkflowinfoid();
			FlowWorkflowinfoVO virtualInfo = new FlowWorkflowinfoVO();
			// 找到以当前实例为上级的汇聚实例，去掉该分支的计数、办理人和上级关系
			for (int i = 0; i < infoVec.size(); i++) {
				FlowWorkflowinfoVO flowinfoVo = infoVec.elementAt(i);
				// The match is by substring, so the first instance whose super list mentions the
				// restored id is taken, and the loop stops after it.
				if (("".equals(flowinfoVo.getSuper()))
						|| (flowinfoVo.getSuper().indexOf(workflowinfoId) == -1))
					continue;
				virtualInfo = flowinfoVo;
				String huijuNum = virtualInfo.getSigncontent();
				// One pending branch is removed from this count; if the value is not an integer,
				// the catch drops the batch.
				virtualInfo.setSigncontent(String.valueOf(Integer
						.parseInt(huijuNum) - 1));
				String doman = virtualInfo.getDoman();
				String[] domanArr = JStringToolkit.splitString(doman, ",");
				String wfleveId = sendLogVo.getWflevelid();
				String newDoman = "";
				// Drops every doman entry that contains the sender's level id, and kept entries
				// keep a trailing comma; for example, "L1-a,L2-b" with level "L2" becomes "L1-a,".
				for (int j = 0; j < domanArr.length; j++)
					if (domanArr[j].indexOf(wfleveId) == -1)
						newDoman = newDoman + domanArr[j] + ",";
				virtualInfo.setDoman(newDoman);
				// Removes the restored id from the comma list, so "A,B,C" minus "B" gives "A,C";
				// an exact single match leaves super empty.
				if (!virtualInfo.getSuper().equals(workflowinfoId)) {
					String superStr = "";
					String[] superArr = JStringToolkit.splitString(virtualInfo
							.getSuper(), ",");
					for (int s = 0; s < superArr.length; s++)
						if (!superArr[s].equals(workflowinfoId)) {
							if (superStr.equals(""))
								superStr = superArr[s];
							else
								superStr = superStr + "," + superArr[s];
						}
					virtualInfo.setSuper(superStr);
				} else {
					virtualInfo.setSuper("");
				}
				sql = WorkFlowInfoTool.getUpdateSql(virtualInfo);
				vecSql.add(sql);
				break;
			}
			// An empty id means no aggregating instance was matched, so the batch is dropped.
			if (virtualInfo.getWorkflowinfoid().equals("")){
				vecSql.clear();
			}
		} catch (Exception e) {
			// Any failure, such as a missing map entry or a non-numeric count, empties the batch.
			e.printStackTrace();
			vecSql.clear();
			return;
		}
	}

	/**
	 * Doubles single quotes for use inside a SQL string literal; null is returned as null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 恢复发送日志对应的会签实例，使其重新停留在当前环节
	 */
	private FlowWorkflowinfoVO doEndOnly(String endLogId,
			HashMap<String, FlowWorkflowinfoVO> contentInfoMap, FlowWflogVO nextLogVo) {
		String premailDeptId = "";
		String premailUserId = "";
		// The instance whose content is the send log id is reset to the sender's level, and the
		// new log id becomes its content so that later lookups find it by that log.
		FlowWorkflowinfoVO topInfoVo = contentInfoMap
				.get(sendLogVo.getLogid());
		String receiveId = nextLogVo.getReceiveid();
		if ((receiveId.equals("")) || (receiveId.indexOf("*") == -1)) {
			premailDeptId = sendLogVo.getSenddeptid();
			premailUserId = sendLogVo.getSenduserid();
		} else {
			int post = receiveId.indexOf("*");
			premailDeptId = receiveId.substring(3, post);
			premailUserId = receiveId.substring(post + 1, receiveId.indexOf(
					"|$|", post));
		}
		topInfoVo.setPremaildeptid(premailDeptId);
		topInfoVo.setPremailuserid(premailUserId);
		topInfoVo.setPremailtime(writeVo.getReceivetime());
		topInfoVo.setPrewflevelid(nextLogVo.getWflevelid());
		topInfoVo.setWflevelid(sendLogVo.getWflevelid());
		topInfoVo.setContent(writeVo.getLogid());
		// One fewer sub-flow is open under this instance now that the branch no longer ends.
		topInfoVo.setSubflownum(String.valueOf(Integer.parseInt(topInfoVo
				.getSubflownum()) - 1));
		String sql = WorkFlowInfoTool.getUpdateSql(topInfoVo);
		vecSql.add(sql);
		// Hands the restored instance back to the caller through writeVo.
		writeVo.setWorkflowinfoid(topInfoVo.getWorkflowinfoid());
		return topInfoVo;
	}

	/**
	 * 结束分支经过多级会签时，按结束日志链从上往下重建各级会签子实例
	 */
	private FlowWorkflowinfoVO doEndHqBranch(String endLogId,
			HashMap<String, FlowWorkflowinfoVO> contentInfoMap, FlowWflogVO nextLogVo) {
		String premailDeptId = "";
		String premailUserId = "";
		String[] endLogIdArr = JStringToolkit.splitString(endLogId, ",");
		// The last id in the chain names the outermost countersign instance, which still exists;
		// the levels for the earlier ids are rebuilt beneath it.
		FlowWorkflowinfoVO topInfoVo = contentInfoMap
				.get(endLogIdArr[(endLogIdArr.length - 1)]);
		if ((topInfoVo == null) || (topInfoVo.getWorkflowinfoid().equals("")))
			return topInfoVo;
		QueryLogTool logTool = new QueryLogTool();
		String receiveId = nextLogVo.getReceiveid();
		if ((receiveId.equals("")) || (receiveId.indexOf("*") == -1)) {
			premailDeptId = sendLogVo.getSenddeptid();
			premailUserId = sendLogVo.getSenduserid();
		} else {
			int post = receiveId.indexOf("*");
			premailDeptId = receiveId.substring(3, post);
			premailUserId = receiveId.substring(post + 1, receiveId.indexOf(
					"|$|", post));
			// The receiver is added to examinedept, dropping its first three characters when
			// appended to existing text; deptshunxu becomes "1" only when the next log had a
			// receive dept.
			if (topInfoVo.getExaminedept().equals(""))
				topInfoVo.setExaminedept(nextLogVo.getReceiveid());
			else
				topInfoVo.setExaminedept(topInfoVo.getExaminedept()
						+ nextLogVo.getReceiveid().substring(3));
			if (nextLogVo.getReceivedept().equals(""))
				topInfoVo.setDeptshunxu("0");
			else
				topInfoVo.setDeptshunxu("1");
		}
		FlowWorkflowinfoVO superInfoVo = topInfoVo.fetchData();
		// The loop walks inward. For "L3,L2,L1" the top is L1's instance: i=1 inserts an instance
		// for L2 under it, then i=0 adds one to that instance's subflownum and inserts L3's
		// instance beneath. Each level's insert is queued before the update that counts its child.
		for (int i = endLogIdArr.length - 2; i >= 0; i--) {
			// The top is not counted up on the first pass; only the rebuilt parents are.
			if (!superInfoVo.getWorkflowinfoid().equals(
					topInfoVo.getWorkflowinfoid())) {
				superInfoVo.setSubflownum(String.valueOf(Integer
						.parseInt(superInfoVo.getSubflownum()) + 1));
				String sql = CancelInfoLogTool.updateSuperIns(superInfoVo);
				vecSql.add(sql);
			}
			FlowWflogVO logVo = logTool.getLogById(endLogIdArr[i]);
			FlowWorkflowinfoVO subInfoVo = new FlowWorkflowinfoVO();
			// Each rebuilt level gets a fresh id and points to its parent through super.
			String infoid = GenId.getGenId().getId();
			subInfoVo.setWorkflowinfoid(infoid);
			subInfoVo.setSuper(superInfoVo.getWorkflowinfoid());
			subInfoVo.setAccreditdate("");
			subInfoVo.setAccredituserdept("");
			subInfoVo.setAccredituserid(logVo.getGiveaccuser());
			subInfoVo.setContent(logVo.getLogid());
			subInfoVo.setContenttemp(superInfoVo.getContenttemp());
			subInfoVo.setDeptshunxu("");
			subInfoVo.setDoback("");
			subInfoVo.setDocid(superInfoVo.getDocid());
			subInfoVo.setDoman("");
			subInfoVo.setExaminedept("");
			subInfoVo.setExaminetag(logVo.getExaminetag());
			subInfoVo.setExaminetime(logVo.getReceivetime());
			subInfoVo.setFiletypeid(logVo.getFiletypeid());
			subInfoVo.setFiletypename(logVo.getFiletypename());
			subInfoVo.setFirstexamineuser(logVo.getReceiveid());
			subInfoVo.setFirstuserid(superInfoVo.getFirstuserid());
			subInfoVo.setFirstusertime(superInfoVo.getFirstusertime());
			subInfoVo.setFirstwflevelid(superInfoVo.getFirstwflevelid());
			// flowcourse is inherited, and under a parent that has none, the parent's id starts
			// it.
			String flowcourse = superInfoVo.getFlowcourse();
			if ("".equals(flowcourse))
				flowcourse = superInfoVo.getWorkflowinfoid();
			subInfoVo.setFlowcourse(flowcourse);
			subInfoVo.setFreedeptuser("");
			subInfoVo.setFreeflag(superInfoVo.getFreeflag());
			subInfoVo.setFreemuchdept("");
			subInfoVo.setFreeonlydept("");
			// iswrite is "0" under a parent with no super of its own; otherwise it is inherited.
			if (superInfoVo.getSuper().equals(""))
				subInfoVo.setIswrite("0");
			else
				subInfoVo.setIswrite(superInfoVo.getIswrite());
			subInfoVo.setMethod("");
			subInfoVo.setNextcomtime("");
			subInfoVo.setOthercontent("");
			subInfoVo.setPremaildeptid(premailDeptId);
			subInfoVo.setPremailtime(writeVo.getReceivetime());
			subInfoVo.setPremailuserid(premailUserId);
			subInfoVo.setReaduserid("");
			subInfoVo.setRecordid(logVo.getRecordid());
			subInfoVo.setSigncontent("0");
			subInfoVo.setSignid("");
			subInfoVo.setSigntag("1");
			FlowWflogVO superLogVo = logTool.getLogById(logVo.getSuperlogid());
			String opId = superLogVo.getOperateid();
			// 上级日志含多个操作时，取从上级环节流向本环节的那个操作
			if (opId.indexOf(",") != -1) {
				String[] opArr = JStringToolkit.splitString(opId, ",");
				for (int s = 0; s < opArr.length; s++) {
					FlowWfoperateVO opVo = CacheAdmin.getOperateVO(opArr[s]);
					if ((opVo.getWfleveid().equals(superLogVo.getWflevelid()))
							&& (opVo.getNextwfleveid().equals(logVo
									.getWflevelid()))) {
						opId = opVo.getWfoperateid();
						break;
					}
				}
			}
			subInfoVo.setSigntemp(opId);
			subInfoVo.setStartexamine(superLogVo.getReceiveid());
			subInfoVo.setSigntime(writeVo.getReceivetime());
			subInfoVo.setTitle(superInfoVo.getTitle());
			subInfoVo.setUniqueid(superInfoVo.getUniqueid());
			subInfoVo.setWflevedeptuser("");
			subInfoVo.setWflevelid(logVo.getWflevelid());
			subInfoVo.setPrewflevelid(superLogVo.getWflevelid());
			subInfoVo.setWflevelids("");
			subInfoVo.setWfleveList("");
			subInfoVo.setWorkflowid(sendLogVo.getWorkflowid());
			subInfoVo.setWriteuserid("");
			subInfoVo.setZhubandept(writeVo.getDraftdept());
			subInfoVo.setSysId(writeVo.getSysId());
			// The innermost level, at i == 0, becomes the instance recorded in writeVo.
			if (i == 0)
				writeVo.setWorkflowinfoid(infoid);
			superInfoVo = subInfoVo;
			String sql = WorkFlowInfoTool.getInserSql(subInfoVo);
			vecSql.add(sql);
		}
		// If no innermost id was recorded, this falls back to restoring the single instance
		// instead.
		if (writeVo.getWorkflowinfoid().equals(""))
			topInfoVo = doEndOnly(endLogId, contentInfoMap, nextLogVo);
		return topInfoVo;
	}
}
