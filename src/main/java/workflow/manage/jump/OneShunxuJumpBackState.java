/*
 * Builds the SQL that sends a workflow item back into a sequential sub-flow. It creates one
 * sub-flow record tagged "6", one pending item and one log entry at the sub-flow's first step,
 * sets the main record's sub-flow count to 1, and closes the current log entry as a rejection. The
 * start step comes from the log at sendLogVo's endsublogid. handlePush runs this only for a "6"
 * send log with no participants, and otherwise passes the same data to OneJoinJumpBackState.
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
import workflow.flow.tool.FlowWriteTool;
import workflow.idea.IdeaSignTool;
import workflow.locale.MessageFormat;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class OneShunxuJumpBackState implements JumpBackState {
	private FlowWriteVO writeVo;
	private FlowWflogVO writeLogVo;
	private FlowWflogVO superLogVo;
	private FlowWflogVO sendLogVo;
	private String idea;
	private String participant;
	private Vector<String[]> vecSql;

	public OneShunxuJumpBackState() {
	}

	public OneShunxuJumpBackState(FlowWriteVO writeVo, FlowWflogVO writeLogVo,
			FlowWflogVO superLogVo, FlowWflogVO sendLogVo, String idea,
			String participant, Vector<String[]> vecSql) {
		this.writeVo = writeVo;
		this.writeLogVo = writeLogVo;
		this.superLogVo = superLogVo;
		this.sendLogVo = sendLogVo;
		this.idea = idea;
		this.participant = participant;
		this.vecSql = vecSql;
	}

	@Override
	public void doState() {
		// The size is taken so that a failure can trim vecSql back to what the caller had already
		// queued.
		int startSize = vecSql.size();
		try {
			String sql = "";
			FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo
					.getWorkflowinfoid());
			String examinetag = infoVo.getExaminetag().trim();
			// When the current record is a sub-flow (tag 5 or 6), its row is queued for deletion
			// and infoVo switches to its super record. The rebuilt sub-flow and the count update
			// then go to the main flow.
			if (examinetag.equals("6") || examinetag.equals("5")) {
				// 标记为5或6的流程记录删除，改用其上级流程
				sql = MessageFormat.format(
						"delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
						infoVo.getWorkflowinfoid());
				vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
				infoVo = WorkFlowInfoTool.findById(infoVo.getSuper());

			}
			QueryLogTool logTool = new QueryLogTool();
			FlowWflogVO startLogVo = logTool.getLogById(sendLogVo
					.getEndsublogid());
			String startLogId = startLogVo.getLogid();
			String nowDate = JDateToolkit.getNowDate4();
			String nextLogStr = "";
			// An empty id on the start log means no sequential sub-flow is known, and nothing
			// beyond the deletion above is queued.
			if (!startLogId.equals("")) {
				// 删除正在流转的信息
				FlowWriteTool.delWriteSql(writeVo.getSysId(),
						writeVo.getWorkflowinfoid(), vecSql);
				int subNum = 1;
				// logVo is re-read by the start log's own id. It supplies the step, receivers,
				// record and file-type data of the rebuilt sub-flow.
				FlowWflogVO logVo = logTool.getLogById(startLogId);
				String newLogId = GenId.getGenId().getId();
				nextLogStr = newLogId;
				// 插入主流程中
				FlowWorkflowinfoVO subInfoVo = new FlowWorkflowinfoVO();
				String workflowinfoId = GenId.getGenId().getId();
				subInfoVo.setWorkflowinfoid(workflowinfoId);
				subInfoVo.setContent(newLogId);
				subInfoVo.setContenttemp(logVo.getWflevelid());
				subInfoVo.setDocid(infoVo.getDocid());
				// Tag "6" marks a sequential sub-flow, which this state deletes again on a later
				// send-back.
				subInfoVo.setExaminetag("6");
				subInfoVo.setExaminetime(nowDate);
				subInfoVo.setFiletypeid(logVo.getFiletypeid());
				subInfoVo.setFiletypename(logVo.getFiletypename());
				subInfoVo.setFirstexamineuser(logVo.getReceiveid());
				subInfoVo.setFirstuserid(infoVo.getFirstuserid());
				subInfoVo.setFirstusertime(infoVo.getFirstusertime());
				subInfoVo.setFirstwflevelid(infoVo.getFirstwflevelid());
				subInfoVo.setFreedeptuser(infoVo.getFreedeptuser());
				subInfoVo.setFreeflag(infoVo.getFreeflag());
				subInfoVo.setIswrite(infoVo.getIswrite());
				subInfoVo.setPremaildeptid(writeVo.getDeptid());
				subInfoVo.setPremailtime(nowDate);
				subInfoVo.setPremailuserid(writeVo.getUserid());
				subInfoVo.setPrewflevelid(writeVo.getWfleveid());
				subInfoVo.setRecordid(logVo.getRecordid());
				subInfoVo.setSigntag("0");
				// The start examiner is the receiver of the log entry just before the sub-flow
				// began.
				subInfoVo.setStartexamine(logTool.getLogById(
						startLogVo.getSuperlogid()).getReceiveid());
				subInfoVo.setStartfreewfleveid("");
				subInfoVo.setStattag("1");
				subInfoVo.setSubflownum("0");
				subInfoVo.setSuper(infoVo.getWorkflowinfoid());
				subInfoVo.setSuperfiletype(logVo.getSuperfiletype());
				subInfoVo.setSuperworkflow(logVo.getSuperworkflow());
				subInfoVo.setTitle(infoVo.getTitle());
				subInfoVo.setUniqueid(infoVo.getUniqueid());
				subInfoVo.setWflevelid(logVo.getWflevelid());
				subInfoVo.setWorkflowid(infoVo.getWorkflowid());
				subInfoVo.setZhubandept(infoVo.getZhubandept());
				String deptFlag = "0";
				subInfoVo.setDeptshunxu("0");
				// An empty receiving department on the start log sets both deptshunxu and deptFlag
				// to "1". Otherwise both stay "0".
				if (logVo.getReceivedept().equals("")) {
					// 说明是本部门的继续流转
					subInfoVo.setDeptshunxu("1");
					deptFlag = "1";
				}
				// 得到部门顺序流转的部门id
				String examineDept = JumpBackTool.doOnlyShunxuUser(
						logVo.getNextlogid(), logVo.getLogid(),
						logVo.getEndsublogid(), deptFlag);
				subInfoVo.setExaminedept(examineDept);
				subInfoVo.setSysId(writeVo.getSysId());
				sql = WorkFlowInfoTool.getInserSql(subInfoVo);
				vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
				String preDeptName = FlowDeptTool.getAllDeptName(writeVo
						.getDeptid());
				String preUserName = FlowUserTool.getUserName(writeVo
						.getUserid());
				// 加入Write
				FlowWriteVO subWriteVo = writeVo.fetchData();
				subWriteVo.setWfleveid(logVo.getWflevelid());
				subWriteVo.setWfleveName(logVo.getWflevename());
				subWriteVo.setPredeptid(writeVo.getDeptid());
				subWriteVo.setPreuserid(writeVo.getUserid());
				subWriteVo.setPreorganiseid(writeVo.getOrganiseid());
				subWriteVo.setPreDeptName(preDeptName);
				subWriteVo.setPreUserName(preUserName);
				subWriteVo.setPreWfleveName(writeVo.getWfleveName());
				subWriteVo.setLimittime("");
				// The pending item belongs to the new sub-flow record, not to the main record.
				subWriteVo.setWorkflowinfoid(workflowinfoId);
				subWriteVo.setLogid(newLogId);
				subWriteVo.setReceivetime(nowDate);
				JumpBackTool.doAccWrite(subWriteVo, logVo, vecSql);
				// 复制原始的日志信息并修改
				FlowWflogVO newLogVo = logVo.fetchData();
				newLogVo.setLogid(newLogId);
				newLogVo.setReceivetime(nowDate); // 接收日期
				newLogVo.setSenddeptid(""); // 发送人部门
				newLogVo.setSendname(""); // 发送人
				newLogVo.setSendtime(""); // 发送日期
				newLogVo.setSenduserid("");
				newLogVo.setEndexamine("");
				newLogVo.setEndsublogid("");
				newLogVo.setSuperlogid(writeLogVo.getLogid());
				newLogVo.setNextlogid("");
				newLogVo.setOperateid("");
				newLogVo.setOperatename("");
				sql = FlowLogTool.getLogSql(newLogVo);
				vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
				// 修改主流程中的次级流程数量为1
				infoVo.setSubflownum(String.valueOf(subNum));
				// subNum is fixed at 1 here, so the main record always records exactly one active
				// sub-flow.
				sql = WorkFlowInfoTool.getUpdateSql(infoVo);
				vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
				// 修改上一级的流程日志
				writeLogVo.setSenddeptid(writeVo.getDeptid());
				writeLogVo.setSenduserid(writeVo.getUserid());
				// Unlike the other send-back states, the sender name is the current entry's own
				// receiver name, not "user/department".
				writeLogVo.setSendname(writeLogVo.getReceivename());
				writeLogVo.setSendtime(nowDate);
				writeLogVo.setOperateid("back");
				writeLogVo.setOperatename("驳回");
				writeLogVo.setNextlogid(nextLogStr);
				writeLogVo.setIdea(idea);
				sql = FlowLogTool.getUpSuperSql(writeLogVo);
				vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
				IdeaSignTool.updateIdeaSignSql("1", infoVo, writeVo, idea, "",
						nowDate, vecSql, "", "");
				// 阅知处理
				DoReadTool.doRead(writeVo, nowDate, infoVo, vecSql);
			}
		} catch (Exception e) {
			// Failures are printed and swallowed. vecSql is cut back to its starting size and the
			// caller gets no exception, so the call simply adds no statements.
			vecSql.setSize(startSize);
			e.printStackTrace();
		}
	}

	@Override
	public void handlePush(JumpContext context) {
		String examinetag = sendLogVo.getExaminetag().trim();
		// Only a "6" send log with an empty participant list is handled here. Everything else
		// falls to the join state, which ends the chain.
		if (examinetag.equals("6") && participant.equals("")) {
			doState();
		} else {
			// 交由OneJoinJumpBackState处理
			OneJoinJumpBackState joinState = new OneJoinJumpBackState(writeVo,
					writeLogVo, superLogVo, sendLogVo, idea, participant,
					vecSql);
			context.setState(joinState);
			context.push();
		}
	}

}
