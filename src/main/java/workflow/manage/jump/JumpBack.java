/*
 * Decides whether a to-do item may be rejected and how, then performs the rejection. isCanJumpBack
 * and getJumpBackState read the workflow-info row, its parent flow (super) and the current log.
 * jumpBackTo builds the SQL queue in one of two ways: for type "02" it uses jumpBackToPre, and
 * otherwise a JumpContext runs OneParalleJumpBackState. It can then add a kept copy of the to-do
 * row before it executes the queue. jumpBackTo returns "1" only after a successful run and "0" in
 * every other case.
 */
package workflow.manage.jump;

import java.util.Vector;

import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.GenId;
import workflow.common.JDateToolkit;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.tool.DoReadTool;
import workflow.flow.tool.ExcuteSqls;
import workflow.flow.tool.FlowWriteTool;
import workflow.idea.IdeaSignTool;
import workflow.locale.MessageFormat;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ProcessRelaDataUtil;

public class JumpBack {
	/**
	 * 判断流程是否可以驳回。<br>
	 * 子流程只有在上级流程的子流程处理人数为1时才能驳回。<br>
	 * 单人处理的节点可以驳回。
	 * 
	 * @param workitemid
	 * @return
	 */
	public boolean isCanJumpBack(String workitemid) {
		boolean res = false;
		FlowWriteVO writeVo = ProcessRelaDataUtil.getWriteVoById(workitemid);
		if (writeVo != null) {
			// 判断流程级
			FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
			// 子流程的情况
			if (!infoVo.getSuper().equals("")) {
				// A subflow with examinetag "5" may be rejected only while the parent records
				// exactly one subflow handler (subflownum "1").
				if (infoVo.getExaminetag().equals("5")) {
					// 子流程退回给发起人
					FlowWorkflowinfoVO superInfoVo = WorkFlowInfoTool.findById(infoVo.getSuper());
					if (superInfoVo != null) {
						// 只允许子流程的处理人数只要有1个就可以退回，否则不允许退回
						if (superInfoVo.getSubflownum().equals("1")) {
							res = true;
						}
					}
				}
				else if (infoVo.getExaminetag().equals("5") && infoVo.getExaminedept().equals("")) {
					res = true;
				}
			}
			// 单人处理的节点可以驳回
			if (!res) {
				QueryLogTool logTool = new QueryLogTool();
				FlowWflogVO logVo = logTool.getLogById(writeVo.getLogid());
				if (logVo.getEndexamine().equals("only")) {
					res = true;
				}
			}
		}
		return res;
	}

	/**
	 * 取允许驳回的状态 00不能驳回，01允许退回给发起人，02允许退回给上一节点处理人，01,02可自由选择退回方式
	 * 
	 * @param workitemid
	 * @return
	 */
	public String getJumpBackState(String workitemid) {
		// The result stays "00" when no to-do is found. It also stays "00" for a subflow whose
		// examinetag is neither "5", "6" nor "", and for a "5" subflow whose parent subflownum is
		// not "1".
		String res = "00";
		FlowWriteVO writeVo = ProcessRelaDataUtil.getWriteVoById(workitemid);
		if (writeVo != null) {
			// 判断流程级
			FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
			// The tag is trimmed so that padded values still match the comparisons below.
			String examinetag = infoVo.getExaminetag().trim();
			// 子流程的情况
			if (!infoVo.getSuper().equals("")) {
				if (examinetag.equals("5")) {
					// 子流程退回给发起人
					FlowWorkflowinfoVO superInfoVo = WorkFlowInfoTool.findById(infoVo.getSuper());
					if (superInfoVo != null) {
						// 只允许子流程的处理人数只要有1个就可以退回，否则不允许退回
						if (superInfoVo.getSubflownum().equals("1")) {
							res = "01";
						}
					}
				} else if (examinetag.equals("6")) {
					// 并行顺序审批
					QueryLogTool logTool = new QueryLogTool();
					FlowWflogVO logVo = logTool.getLogById(writeVo.getLogid());
					// 为1时，可驳回到发起人
					if (logVo.getStartexamine().equals("1")) {
						// Trace for examinetag "6": startexamine "1" gives "01"; any other value
						// gives "01,02".
						res = "01";
					}
					// 否则可驳回到上一环节处理者，或驳回到发起人
					else {
						res = "01,02";
					}
				} else if (examinetag.equals("5") || examinetag.equals("")) {
					// 单人子流程和正常节点
					res = "01";
				}
			} else {
				// 正常流程可以退回给发起人
				res = "01";
			}
		}
		return res;
	}

	/**
	 * 驳回操作
	 * 
	 * @param workitemid
	 *            待办表id
	 * @param participant
	 *            参与者信息
	 * @param idea
	 *            审批意见
	 * @param isKeepWrite
	 *            是否保留待办
	 * @param type
	 *            什么类型的驳回。如果是并行顺序审批,可以选择退回给上一节点处理人或是发起人;其它情况直接退回给发起人.01退回给发起人，02退回给上一节点处理者
	 * @return
	 * @throws Exception
	 */
	public String jumpBackTo(String workitemid, String participant, String idea, String isKeepWrite, String type) throws Exception {
		String res = "0";
		try {
			// The literal string "null" is treated like a missing value and becomes empty.
			if (participant == null || participant.equals("null"))
				participant = "";
			if (idea == null || idea.equals("null"))
				idea = "";
			// An empty or null workitemid returns "0" with nothing queued.
			if (workitemid != null && !workitemid.equals("")) {
				FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
				QueryLogTool logTool = new QueryLogTool();
				FlowWflogVO writeLogVo = logTool.getLogById(writeVo.getLogid());
				FlowWflogVO superLogVo = logTool.getLogById(writeLogVo.getSuperlogid());
				// sendLogVo is the first ancestor log that sits at a different node. It is used
				// only by the initiator path.
				FlowWflogVO sendLogVo = findLogBeforeNode(writeLogVo, superLogVo);

				Vector<String[]> vecSql = new Vector<String[]>();
				// Type "02" sends the item back to the previous handler. Any other value,
				// including "01", goes to the initiator state. A null type throws inside the try,
				// so the result is "0".
				if (type.equals("02")) {
					// 处理退回给上一处理节点
					jumpBackToPre(writeVo, writeLogVo, superLogVo, idea, vecSql);
				} else {
					JumpContext jc = new JumpContext();
					OneParalleJumpBackState paralleState = new OneParalleJumpBackState(writeVo, writeLogVo, superLogVo, sendLogVo, idea, participant, vecSql);
					jc.setState(paralleState);
					// 组装好数据开始退回给发起人
					jc.push();
				}
				// 保存驳回数据
				if (vecSql.size() > 0) {
					// With isKeepWrite "1", writeVo itself is reused: it gets a new id, an empty
					// workflowinfoid and stattag "4", and is inserted after the rejection
					// statements. It therefore runs after any delete queued earlier.
					if (isKeepWrite.equals("1")) {
						// 复制writeVo
						writeVo.setId(GenId.getGenId().getId());
						writeVo.setWorkflowinfoid("");
						writeVo.setStattag("4");
						FlowWriteTool.getInserSql(writeVo, vecSql);
					}
					if (new ExcuteSqls().excuteSqlVec(vecSql))
						res = "1";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 驳回时的状态判断<br>
	 * 沿上级日志向上查找，直到找到不属于当前节点的日志。
	 * 
	 * @param writeLogVo
	 *            当前待办的日志
	 * @param superLogvo
	 *            上一环节的日志
	 * @return
	 */
	private FlowWflogVO findLogBeforeNode(FlowWflogVO writeLogVo, FlowWflogVO superLogvo) {
		// Walks up through superlogid while the log is still at the current log's node, and
		// returns the first log at another node. Trace: current log at node A, superLogvo at A,
		// its parent at B: B's log is returned. If superLogvo is already at another node, it is
		// returned unchanged. The chain must reach another node, because every step reads a log
		// from the one before.
		String wfLeveId = writeLogVo.getWflevelid();
		String preWfleveId = superLogvo.getWflevelid();
		QueryLogTool logTool = new QueryLogTool();
		FlowWflogVO preLogVo = superLogvo;
		while (wfLeveId.equals(preWfleveId)) {
			preLogVo = logTool.getLogById(preLogVo.getSuperlogid());
			preWfleveId = preLogVo.getWflevelid();
		}
		return preLogVo;
	}

	/**
	 * 驳回到上一节点处理节点
	 * 
	 * @param writeVo
	 * @param writeLogVo
	 * @param superLogVo
	 * @param idea
	 * @param vecSql
	 * @throws Exception
	 */
	private void jumpBackToPre(FlowWriteVO writeVo, FlowWflogVO writeLogVo, FlowWflogVO superLogVo, String idea, Vector<String[]> vecSql) throws Exception {
		// Queues a return to the previous handler. It deletes the current to-do rows, inserts new
		// to-do rows for the receivers in superLogVo at the node of the current log, inserts a new
		// log, updates the workflow-info row and the current log, writes the idea sign, and
		// records the done item.
		FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
		String newLogId = GenId.getGenId().getId();
		String nowDate = JDateToolkit.getNowDate4();
		String sql = "";
		// 删除待办
		FlowWriteTool.delWriteSql(writeVo.getSysId(), writeVo.getWorkflowinfoid(), vecSql);
		String preUserName = FlowUserTool.getUserName(writeVo.getUserid());
		String preDeptName = FlowDeptTool.getAllDeptName(writeVo.getDeptid());
		// 生成新的待办
		FlowWriteVO subWriteVo = new FlowWriteVO();
		// The new to-do copies the current row and then overrides its node, sender data, log id
		// and receive time.
		subWriteVo.copyFrom(writeVo);
		subWriteVo.setWfleveid(writeLogVo.getWflevelid());
		subWriteVo.setWfleveName(writeLogVo.getWflevename());
		subWriteVo.setPredeptid(writeVo.getDeptid());
		subWriteVo.setPreuserid(writeVo.getUserid());
		subWriteVo.setPreorganiseid(writeVo.getOrganiseid());
		subWriteVo.setPreDeptName(preDeptName);
		subWriteVo.setPreUserName(preUserName);
		subWriteVo.setPreWfleveName(writeVo.getWfleveName());
		subWriteVo.setLimittime("");
		subWriteVo.setWorkflowinfoid(infoVo.getWorkflowinfoid());
		subWriteVo.setLogid(newLogId);
		subWriteVo.setReceivetime(nowDate);
		subWriteVo.setSysId(writeVo.getSysId());
		// doAccWrite inserts one row per receiver listed in superLogVo's receiveid and carries
		// over any delegation recorded there.
		JumpBackTool.doAccWrite(subWriteVo, superLogVo, vecSql);
		// 生成新的上一个节点的日志
		FlowWflogVO newLogVo = new FlowWflogVO();
		// The new log copies the previous handler's log, clears its send and operation fields, and
		// links back to the current log, which in turn gets nextlogid set to this log.
		newLogVo.copyFrom(superLogVo);
		newLogVo.setLogid(newLogId);
		newLogVo.setReceivetime(nowDate);
		newLogVo.setSenddeptid("");
		newLogVo.setSendname("");
		newLogVo.setSendtime("");
		newLogVo.setSenduserid("");
		newLogVo.setEndexamine("");
		newLogVo.setEndsublogid("");
		newLogVo.setSuperlogid(writeLogVo.getLogid());
		newLogVo.setNextlogid("");
		newLogVo.setOperateid("");
		newLogVo.setOperatename("");
		newLogVo.setSysId(writeVo.getSysId());
		sql = FlowLogTool.getLogSql(newLogVo);
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
		// 更新流程
		String examineDept = infoVo.getExaminedept();
		String deptFlag = infoVo.getDeptshunxu();
		// The current log's receivers are put back at the front of examinedept. With deptshunxu
		// "1", receiveid "|$|d1*u1|$|" and examinedept "|$|d2*u2|$|" give
		// "|$|d1*u1|$|:|$|d2*u2|$|". Otherwise the existing value loses its leading "|$|", which
		// gives "|$|d1*u1|$|d2*u2|$|". The substring(3) call needs an existing value of at least
		// three characters.
		if (deptFlag.equals("1")) {
			if (examineDept.equals("")) {
				examineDept = writeLogVo.getReceiveid();
			} else {
				examineDept = MessageFormat.format("{0}{1}{2}", writeLogVo.getReceiveid(), ":", examineDept);
			}
		} else {
			if (examineDept.equals("")) {
				examineDept = writeLogVo.getReceiveid();
			} else {
				examineDept = MessageFormat.format("{0}{1}", writeLogVo.getReceiveid(), examineDept.substring(3));
			}
		}
		infoVo.setPremaildeptid(writeVo.getDeptid());
		infoVo.setPremailtime(nowDate);
		infoVo.setPremailuserid(writeVo.getUserid());
		infoVo.setPrewflevelid(writeVo.getWfleveid());
		infoVo.setExaminedept(examineDept);
		sql = WorkFlowInfoTool.getUpdateSql(infoVo);
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
		// The current log is closed as a rejection: operateid "back", sendname copied from its own
		// receivename, and nextlogid pointing to the new log.
		writeLogVo.setSenddeptid(writeVo.getDeptid());
		writeLogVo.setSenduserid(writeVo.getUserid());
		writeLogVo.setSendname(writeLogVo.getReceivename());
		writeLogVo.setSendtime(nowDate);
		writeLogVo.setOperateid("back");
		writeLogVo.setOperatename("驳回");
		writeLogVo.setNextlogid(newLogId);
		writeLogVo.setIdea(idea);
		sql = FlowLogTool.getUpSuperSql(writeLogVo);
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
		IdeaSignTool.updateIdeaSignSql("1", infoVo, writeVo, idea, "", nowDate, vecSql, "", "");
		// 生成已办
		DoReadTool.doRead(writeVo, nowDate, infoVo, vecSql);
	}
}
