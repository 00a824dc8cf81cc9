/*
 * Takes back a countersign branch inside a convergence by queuing SQL into vecSql rather than
 * running it. handlePush checks the send log's endexamine and endsublogid and the first next log's
 * endexamine, and hands the same objects to HuiJuBranchBackState when they don't fit this case;
 * otherwise doState runs. doState finds the instance that owns the end logs and rebuilds a chain
 * of child instances for them. It then clears the send log's end markers and rewrites the next log
 * as a return to the sender.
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
 * 描述: 汇聚过程中的会签分支收回
 */
public class HuiJuHqBackState implements CancelState {

	private LogHelper log = new LogHelper(ParallelBackState.class);

	private FlowReadVO readVo = new FlowReadVO();

	private FlowWflogVO sendLogVo = new FlowWflogVO();

	private Vector<FlowWflogVO> nextLogVec = new Vector<FlowWflogVO>();

	private FlowWorkflowinfoVO infoVo = new FlowWorkflowinfoVO();

	private FlowWriteVO writeVo = new FlowWriteVO();

	/**
	 * Shared output list: this class only appends statements to it, or truncates it back to its
	 * earlier length after a failure.
	 */
	private Vector<String> vecSql = new Vector<String>();

	public HuiJuHqBackState() {
		super();
	}

	/**
	 * @param readVo
	 * @param sendLogVo
	 * @param nextLogVec
	 */
	public HuiJuHqBackState(FlowReadVO readVo, FlowWflogVO sendLogVo,
			Vector<FlowWflogVO> nextLogVec, FlowWorkflowinfoVO infoVo,
			FlowWriteVO writeVo, Vector<String> vecSql) {
		super();
		this.readVo = readVo;
		this.sendLogVo = sendLogVo;
		this.nextLogVec = nextLogVec;
		this.infoVo = infoVo;
		this.writeVo = writeVo;
		this.vecSql = vecSql;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see workflow.manage.adjust.cancelflow.CancelState#handlePush(workflow.manage.adjust.cancelflow.CancelContext)
	 */
	public void handlePush(CancelContext context) {
		String endexamine = sendLogVo.getEndexamine();

		// This state does the work only when endexamine contains "0" or "-1", endsublogid is
		// non-empty and the first next log is marked "hjendhq"; if any one of these fails, control
		// goes to HuiJuBranchBackState.
		if ((endexamine.indexOf("0") == -1 && endexamine.indexOf("-1") == -1)
				|| sendLogVo.getEndsublogid().equals("")
				|| !nextLogVec.elementAt(0).getEndexamine().equals("hjendhq")) {
			// 若当前结点不为汇聚中的会签情况则切换为汇聚分支收回状态
			context.setState(new HuiJuBranchBackState(readVo, sendLogVo,
					nextLogVec, infoVo, writeVo, vecSql));
			// Nothing is queued by this state on this path.
			context.push();
		} else {
			doState();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see workflow.manage.adjust.cancelflow.CancelState#doState()
	 */
	public void doState() {
		log.info("汇聚过程中的会签,会签分支收回");
		// The length before this call is kept so the catch can cut vecSql back to it, which keeps
		// entries queued earlier by other steps.
		int queuedSize = vecSql.size();
		try {
			String sql = MessageFormat.format(
					"select * from FLOW_WORKFLOWINFO where UNIQUEID=''{0}''",
					quoteLiteral(readVo.getUniqueid()));
			Vector<FlowWorkflowinfoVO> infoVec = WorkFlowInfoTool
					.findAllBySql(sql);
			// Maps each instance's content, which holds a log id, to that instance; rows with
			// empty content are skipped, and for duplicate content the later row wins.
			HashMap<String, FlowWorkflowinfoVO> contentInfoMap = new HashMap<String, FlowWorkflowinfoVO>();
			for (int i = 0; i < infoVec.size(); i++) {
				FlowWorkflowinfoVO infoVo = infoVec
						.elementAt(i);
				if (!infoVo.getContent().equals("")) {
					contentInfoMap.put(infoVo.getContent(), infoVo);
				}
			}
			FlowWflogVO nextLogVo = nextLogVec.elementAt(0);

			String endLogId = sendLogVo.getEndsublogid();
			// 结束结点的日志id出栈
			String[] endLogIdArr = JStringToolkit.splitString(endLogId, ",");
			int len = endLogIdArr.length;

			QueryLogTool logTool = new QueryLogTool();

			FlowWorkflowinfoVO superInfoVo = findSuperInfoVo(endLogIdArr[endLogIdArr.length - 1], contentInfoMap);
			// When no instance is found, nothing is queued and the send and next logs are left
			// unchanged.
			if(superInfoVo!=null){
			log.info("主实例ID:" + superInfoVo.getWorkflowinfoid());
			// A non-empty receiveid is appended to examinedept without its first three characters
			// so the "|$|" separator isn't doubled: "|$|d0*u0|$|" plus "|$|d1*u1|$|" gives
			// "|$|d0*u0|$|d1*u1|$|". deptshunxu becomes "1" when the next log has a receivedept,
			// else "0".
			if (!"".equals(nextLogVo.getReceiveid())) {
				if (superInfoVo.getExaminedept().equals("")) {
					superInfoVo.setExaminedept(nextLogVo.getReceiveid());
				} else {
					superInfoVo.setExaminedept(superInfoVo.getExaminedept()
							+ nextLogVo.getReceiveid().substring(3));
				}
				if (nextLogVo.getReceivedept().equals(""))
					superInfoVo.setDeptshunxu("0");
				else
					superInfoVo.setDeptshunxu("1");
			}

			String receiveId = nextLogVo.getReceiveid();
			String premailDeptId = "";
			String premailUserId = "";
			String premailName = "";
			// A receiveid holding "*" is read as "|$|dept*user|$|": "|$|d1*u1|$|" yields dept "d1"
			// from index 3 up to the "*" and user "u1" from after the "*" up to the next "|$|".
			// Without "*", the send log's sender is used. These values become the sender on every
			// new instance and on the next log.
			if (!"".equals(receiveId) && receiveId.indexOf("*") != -1) {
				int post = receiveId.indexOf("*");
				premailDeptId = receiveId.substring(3, post);
				premailUserId = receiveId.substring(post + 1, receiveId
						.indexOf("|$|", post));
				premailName = nextLogVo.getReceivename();
			} else {
				premailDeptId = sendLogVo.getSenddeptid();
				premailUserId = sendLogVo.getSenduserid();
				premailName = sendLogVo.getSendname();
			}
			// This walks the end log ids from last to first. Each pass bumps the current parent's
			// subflownum, queues that update, builds a child instance and makes the child the next
			// parent. For "a,b,c", c's instance hangs under the found main instance, b under c,
			// and a under b. A non-numeric subflownum throws into the catch below, and the
			// statements queued by this call are dropped from vecSql.
			for (int i = len - 1; i >= 0; i--) {
				// 主流程子流程数加1
				superInfoVo
						.setSubflownum(String.valueOf(Integer.parseInt(superInfoVo
								.getSubflownum()) + 1));

				// From the second pass on, the parent is the child built in the pass before, so
				// its update is queued after its own insert.
				sql = CancelInfoLogTool.updateSuperIns(superInfoVo);
				vecSql.add(sql);

				FlowWflogVO logVo = logTool.getLogById(endLogIdArr[i]);

				FlowWorkflowinfoVO subInfoVo = new FlowWorkflowinfoVO();
				// Each child gets a fresh id from GenId, and its content is the end log's id,
				// which is what lookups by content later match.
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

				// flowcourse is inherited, or set to the parent's own id when the parent has none,
				// so every child in the chain carries the same value.
				String flowcourse = superInfoVo.getFlowcourse();
				if ("".equals(flowcourse))
					flowcourse = superInfoVo.getWorkflowinfoid();
				subInfoVo.setFlowcourse(flowcourse);
				subInfoVo.setFreedeptuser("");
				subInfoVo.setFreeflag(superInfoVo.getFreeflag());
				subInfoVo.setFreemuchdept("");
				subInfoVo.setFreeonlydept("");
				// iswrite is "0" when the parent has no super of its own, else it is copied from
				// the parent.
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
				// The end log's parent log supplies startexamine, prewflevelid and the operation
				// id used for signtemp.
				FlowWflogVO superLogVo = logTool.getLogById(logVo
						.getSuperlogid());
				String opId = superLogVo.getOperateid();
				// 上一结点操作方法id不唯一则查找操作方法
				if (opId.indexOf(",") != -1) {
					String[] opArr = JStringToolkit.splitString(opId, ",");
					for (int s = 0; s < opArr.length; s++) {
						FlowWfoperateVO opVo = CacheAdmin
								.getOperateVO(opArr[s]);
						if (opVo.getWfleveid().equals(
								superLogVo.getWflevelid())
								&& opVo.getNextwfleveid()
										.equals(logVo.getWflevelid())) {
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
				superInfoVo = subInfoVo;

				// i == 0 is the last pass, so writeVo points at the deepest child, the one built
				// from the first end log id.
				if (i == 0)
					writeVo.setWorkflowinfoid(infoid);

				sql = WorkFlowInfoTool.getInserSql(subInfoVo);
				vecSql.add(sql);
			}

			// With endsublogid cleared, a later handlePush on this send log takes the
			// HuiJuBranchBackState path.
			sendLogVo.setEndsublogid("");
			sendLogVo.setEndexamine("");
			sql = FlowLogTool.getUpSuperSql(sendLogVo);
			vecSql.add(sql);

			// The next log is rewritten as sent by the sender found above, placed at the send
			// log's level with operation "back", and linked forward to writeVo's log id.
			nextLogVo.setSendname(premailName);
			nextLogVo.setSendtime(writeVo.getReceivetime());
			nextLogVo.setSenddeptid(premailDeptId);
			nextLogVo.setSenduserid(premailUserId);
			// 下个结点操作人所在结点设为发送人所在结点
			nextLogVo.setWflevelid(sendLogVo.getWflevelid());
			nextLogVo.setOperateid("back");
			nextLogVo.setOperatename("会签分支主动取回");
			nextLogVo.setExaminetag(sendLogVo.getExaminetag());
			nextLogVo.setNextlogid(writeVo.getLogid());
			nextLogVo.setEndexamine("");
			nextLogVo.setSysId(writeVo.getSysId());

			sql = FlowLogTool.getUpSuperSql(nextLogVo);
			vecSql.add(sql);

			// The new log is queued last, after both log updates.
			sql = CancelInfoLogTool.getNewLogSql(sendLogVo, nextLogVo, writeVo);
			vecSql.add(sql);
			}
		} catch (Exception e) {
			e.printStackTrace();
			vecSql.setSize(queuedSize);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Doubles each single quote so the value stays inside the quoted SQL literal; null is returned
	 * as null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Climbs parent logs, one log query per level, until a log id is a key of the map. Example:
	 * end log c has no instance, but its parent p is the content of instance X, so X is returned.
	 * There is no depth limit; the climb stops only at a matching id.
	 */
	private FlowWorkflowinfoVO findSuperInfoVo(String logId,
			HashMap<String, FlowWorkflowinfoVO> contentInfoMap) {
		if (contentInfoMap.containsKey(logId)) {
			return contentInfoMap.get(logId);
		} else {
			QueryLogTool logTool = new QueryLogTool();
			FlowWflogVO logVo = logTool.getLogById(logId);
			return findSuperInfoVo(logVo.getSuperlogid(), contentInfoMap);
		}

	}

}
