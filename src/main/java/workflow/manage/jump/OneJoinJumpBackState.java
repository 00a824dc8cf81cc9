/*
 * Builds the SQL that sends a workflow item back to the step named by sendLogVo, without
 * rebuilding any sub-flow. The pending work of the current record is deleted and one new pending
 * item and one new log entry are created at that step. The main record's sub-flow count is set to
 * 0, and the current log entry is closed as a rejection. Statements are appended to the shared
 * vecSql as {data source, SQL} pairs in the order built. This is the last state in the handlePush
 * chain, so it runs doState itself.
 */
package workflow.manage.jump;

import java.util.Vector;

import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.GenId;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.tool.DoReadTool;
import workflow.flow.tool.FlowWriteTool;
import workflow.idea.IdeaSignTool;
import workflow.monitor.FlowLogTool;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class OneJoinJumpBackState implements JumpBackState {
	private FlowWriteVO writeVo;
	private FlowWflogVO writeLogVo;
	private FlowWflogVO superLogVo;
	private FlowWflogVO sendLogVo;
	private String idea;
	private String participant;
	private Vector<String[]> vecSql;

	public OneJoinJumpBackState(FlowWriteVO writeVo, FlowWflogVO writeLogVo,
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
		try {
			FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo
					.getWorkflowinfoid());
			String nowDate = JDateToolkit.getNowDate4();
			String sql = "";
			// An empty log id on sendLogVo means there is no step to return to, and then nothing
			// is added to vecSql.
			if (!sendLogVo.getLogid().equals("")) {
				// 删除正在流转中的信息
				FlowWriteTool.delWriteSql(writeVo.getSysId(),
						writeVo.getWorkflowinfoid(), vecSql);
				String newLogId = GenId.getGenId().getId();
				// newLogVo is taken from sendLogVo before the participant change below. It later
				// becomes the log entry for the returned step.
				FlowWflogVO newLogVo = sendLogVo.fetchData();
				String preDeptName = FlowDeptTool.getAllDeptName(writeVo
						.getDeptid());
				String preUserName = FlowUserTool.getUserName(writeVo
						.getUserid());
				// The new pending item starts from the current one but is moved to the target
				// step. The current handler is recorded as its predecessor, and it is tied to the
				// new log id.
				FlowWriteVO subWriteVo = writeVo.fetchData();
				subWriteVo.setWfleveid(sendLogVo.getWflevelid());
				subWriteVo.setWfleveName(sendLogVo.getWflevename());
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
				// A non-blank participant list overrides the target step's receivers, and the
				// literal "null" counts as blank. Commas are replaced by the |$| separator and the
				// list is wrapped in it, so "u1,u2" becomes "|$|u1|$|u2|$|". It is set before
				// doAccWrite, which receives sendLogVo.
				if (participant != null && !participant.equals("")
						&& !participant.equals("null")) {
					participant = "|$|"
							+ JStringToolkit.replace(participant, ",", "|$|")
							+ "|$|";
					sendLogVo.setReceiveid(participant);
				}
				JumpBackTool.doAccWrite(subWriteVo, sendLogVo, vecSql);
				newLogVo.setLogid(newLogId);
				newLogVo.setReceivetime(nowDate); // 接收日期
				newLogVo.setSenddeptid(""); // 发送人部门
				newLogVo.setSendname(""); // 发送人
				newLogVo.setSendtime(""); // 发送日期
				newLogVo.setSenduserid("");
				newLogVo.setEndexamine("");
				newLogVo.setEndsublogid("");
				// Send-side fields are cleared because nobody has acted on the new entry yet.
				// superlogid links it under the current entry.
				newLogVo.setSuperlogid(writeLogVo.getLogid());
				newLogVo.setNextlogid("");
				newLogVo.setOperateid("");
				newLogVo.setOperatename("");

				sql = FlowLogTool.getLogSql(newLogVo);
				vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
				// 修改主流程中的次级流程数量为0
				infoVo.setSubflownum("0");
				sql = WorkFlowInfoTool.getUpdateSql(infoVo);
				vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

				// 修改上一级的日志信息
				writeLogVo.setSenddeptid(writeVo.getDeptid());
				// The current entry is recorded as sent by the current user, with operation
				// "back".
				writeLogVo.setSenduserid(writeVo.getUserid());
				writeLogVo.setSendname(preUserName + "/" + preDeptName);
				writeLogVo.setSendtime(nowDate);
				writeLogVo.setOperateid("back");
				writeLogVo.setOperatename("驳回");
				// nextlogid points the current entry at the new one, so the log chain runs
				// current, then new.
				writeLogVo.setNextlogid(newLogId);
				writeLogVo.setIdea(idea);
				sql = FlowLogTool.getUpSuperSql(writeLogVo);
				vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

				IdeaSignTool.updateIdeaSignSql("1", infoVo, writeVo, idea, "",
						nowDate, vecSql, "", "");
				// 阅知处理
				DoReadTool.doRead(writeVo, nowDate, infoVo, vecSql);
			}

		} catch (Exception e) {
			// Any failure surfaces as an unchecked exception, and statements already appended by
			// this call stay in vecSql.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void handlePush(JumpContext context) {
		// Terminal state: there is no examinetag check and no further delegation.
		doState();
	}

}
