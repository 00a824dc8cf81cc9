/*
 * Takes back a send that went to several parallel branches by queuing SQL into vecSql. handlePush
 * runs the multi-branch take-back when there is more than one next log, switches to
 * SubFlowBackState with the instance named by writeVo when there is exactly one, and throws when
 * there are none. doMuchBack deletes each branch's instance and resets the parent instance, then
 * points writeVo at that parent. It marks the first branch log as taken back and closes every
 * other branch with a generated end log.
 */
package workflow.manage.adjust.cancelflow;

import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.GenId;
import workflow.common.LogHelper;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 描述: 并行的收回
 */
public class ParallelBackState implements CancelState {

	private LogHelper log = new LogHelper(ParallelBackState.class);

	private FlowReadVO readVo = new FlowReadVO();

	private FlowWflogVO sendLogVo = new FlowWflogVO();

	private Vector<FlowWflogVO> nextLogVec = new Vector<FlowWflogVO>();

	private FlowWriteVO writeVo = new FlowWriteVO();

	private Vector<String> vecSql = new Vector<String>();

	public ParallelBackState() {
		super();
	}

	/**
	 * @param readVo
	 * @param sendLogVo
	 * @param nextLogVec
	 */
	public ParallelBackState(FlowReadVO readVo, FlowWflogVO sendLogVo,
			Vector<FlowWflogVO> nextLogVec, FlowWriteVO writeVo,
			Vector<String> vecSql) {
		super();
		this.readVo = readVo;
		this.sendLogVo = sendLogVo;
		this.nextLogVec = nextLogVec;
		this.writeVo = writeVo;
		this.vecSql = vecSql;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see workflow.manage.adjust.cancelflow.CancelState#handlePush(workflow.manage.adjust.cancelflow.CancelContext)
	 */
	public void handlePush(CancelContext context) {
		int size = nextLogVec.size();
		if (size > 1) {
			doState();
		} else if (size == 1) {
			// This class holds no infoVo field, so the instance loaded by writeVo's workflowinfoid
			// is what SubFlowBackState receives.
			FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo
					.getWorkflowinfoid());
			context.setState(new SubFlowBackState(readVo, sendLogVo,
					nextLogVec, infoVo, writeVo, vecSql));
			context.push();
		} else
			throw new FlowRuntimeException("找不到当前办理人的日志记录");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see workflow.manage.adjust.cancelflow.CancelState#doState()
	 */
	public void doState() {
		// 进行多收回处理
		doMuchBack(writeVo, sendLogVo, nextLogVec, vecSql);
	}

	/**
	 * Doubles each single quote so the value stays inside the quoted SQL literal; null passes
	 * through.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 多收回的方法
	 * 
	 * @param writeVo
	 * @param sendLogVo
	 * @param nextLogVec
	 * @param vecSql
	 */
	public void doMuchBack(FlowWriteVO writeVo, FlowWflogVO sendLogVo,
			Vector<FlowWflogVO> nextLogVec, Vector<String> vecSql) {
		String sql = "";
		String logId = "";
		// One delete per next log removes the instance whose content is that log's id. logId ends
		// up as the last log, in vector order, whose operateid isn't "back".
		for (int i = 0; i < nextLogVec.size(); i++) {
			FlowWflogVO vo = nextLogVec.elementAt(i);
			// 删除实例
			sql = MessageFormat.format(
					"delete from FLOW_WORKFLOWINFO where content=''{0}''",
					quoteLiteral(vo.getLogid()));
			vecSql.add(sql);
			if (!vo.getOperateid().equals("back")) {
				logId = vo.getLogid();
			}
		}

		// This branch instance can still be read because the deletes above are only queued; its
		// SUPER names the parent instance that is reset below.
		FlowWorkflowinfoVO infoVo = WorkFlowInfoTool
				.findBySql(MessageFormat
						.format(
								"select WORKFLOWINFOID,SUPER from FLOW_WORKFLOWINFO where content=''{0}''",
								quoteLiteral(logId)));

		FlowWorkflowinfoVO superInfoVo = WorkFlowInfoTool.findById(infoVo
				.getSuper());

		// writeVo now names the parent, and the update queued below writes subflownum "0".
		writeVo.setWorkflowinfoid(superInfoVo.getWorkflowinfoid());
		superInfoVo.setSubflownum("0");

		String wftype = CacheAdmin.getWfleve(sendLogVo.getWflevelid())
				.getWfleveType();
		// 如果是收回自由流程则更新主实例自由流程状态并清空自由流程下一环节办理人
		if (superInfoVo.getFreeflag().equals("1")
				&& (wftype.equals("3") || wftype.equals("1"))) {
			superInfoVo.setFreeflag("0");
			superInfoVo.setFreedeptuser("");
		}
		sql = CancelInfoLogTool.updateSuperIns(superInfoVo);
		vecSql.add(sql);

		for (int i = 0; i < nextLogVec.size(); i++) {
			FlowWflogVO logVo = nextLogVec.elementAt(i);
			// Only the first log is treated as the branch being taken back: it is marked "-1", its
			// endsublogid is set to its own id, and a new log from the sender is queued after its
			// update.
			if (i == 0) {
				// 更新当前收回的日志信息(-1)
				logVo.setEndexamine("-1");
				logVo.setEndsublogid(logVo.getLogid());
				sql = CancelInfoLogTool.getUpLogSql(logVo, sendLogVo, writeVo,
						"主动取回会签分支");
				vecSql.add(sql);

				// 插入新日志,由收回的操作人转到发送人
				sql = CancelInfoLogTool.getNewLogSql(sendLogVo, logVo, writeVo);
				vecSql.add(sql);
			} else {
				// Every other branch is closed: it is marked "0" and linked through nextlogid to a
				// new end log whose id is generated here.
				String endLogId = GenId.getGenId().getId();

				logVo.setEndexamine("0");
				logVo.setEndsublogid(logVo.getLogid());
				logVo.setNextlogid(endLogId);
				String receiveId = logVo.getReceiveid();
				// receiveid is read as "|$|dept*user|$|": "|$|d1*u1|$|" gives dept "d1" and user
				// "u1". The "|$|" search starts at index 3 to skip the leading separator. This
				// user becomes the sender of both the branch log and its end log.
				String deptId = receiveId.substring(3, receiveId.indexOf("*"));
				String userId = receiveId.substring(receiveId.indexOf("*") + 1,
						receiveId.indexOf("|$|", 3));
				logVo.setSenddeptid(deptId);
				logVo.setSenduserid(userId);
				logVo.setSendname(logVo.getReceivename());
				logVo.setSendtime(writeVo.getReceivetime());
				logVo.setOperateid("back");
				logVo.setOperatename("主动取回会签分支");
				// 更新其他分支结点
				sql = FlowLogTool.getUpSuperSql(logVo);
				vecSql.add(sql);

				// 插入会签结束日志
				FlowWflogVO endHqVo = new FlowWflogVO();
				endHqVo.setLogid(endLogId);
				endHqVo.setSuperlogid(logVo.getLogid());
				endHqVo.setReceivetime(writeVo.getReceivetime());
				endHqVo.setReceivename(sendLogVo.getSendname());
				endHqVo.setReceiveid("|$|" + sendLogVo.getSenddeptid() + "*"
						+ sendLogVo.getSenduserid() + "|$|");
				endHqVo.setRecordid(logVo.getRecordid());
				endHqVo.setFiletypeid(logVo.getFiletypeid());
				endHqVo.setWorkflowid(logVo.getWorkflowid());
				endHqVo.setWorkflowname(logVo.getWorkflowname());
				endHqVo.setFiletypename(logVo.getFiletypename());
				endHqVo.setTitle(logVo.getTitle());
				endHqVo.setWflevename(Messages.getString("CancelFlow0_4"));
				endHqVo.setSuperfiletype(logVo.getSuperfiletype());
				endHqVo.setSequence(logVo.getSequence());
				endHqVo.setSenddeptid(deptId);
				endHqVo.setSenduserid(userId);
				endHqVo.setSendname(logVo.getReceivename());
				endHqVo.setSendtime(writeVo.getReceivetime());
				endHqVo.setOperateid("back");
				endHqVo.setOperatename("主动取回会签分支");

				endHqVo.setSysId(sendLogVo.getSysId());

				sql = FlowLogTool.getLogSql(endHqVo);

				vecSql.add(sql);
			}
		}
	}

}
