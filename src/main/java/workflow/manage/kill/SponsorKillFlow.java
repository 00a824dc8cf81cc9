/*
 * Ends a branch workflow on behalf of its sponsor and builds, without executing, the SQL that
 * returns work to the superior workflow. sponserCleanToSuper records the idea and checks the
 * superior's sub-flow count. If other branches are still open, it ends this branch and decrements
 * the count; if this is the last branch, it first hands a write right back through
 * HostKillFlow.backToSuper. endBranch does the shared part: it deletes the branch's write rights
 * and info row, processes reads and updates the log.
 */
package workflow.manage.kill;

import java.util.Vector;

import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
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

/**
 * 发起人删除
 */
public class SponsorKillFlow {

	/**
	 * 分支内所有人处理完后，上级没有处理人处理，则工作流流回发起人 主流程或分支合并流程则重启时进入普通结束，分支上的返回到上级
	 * 
	 * @param writeVo
	 *            写权
	 * @param idea
	 *            处理意见
	 * 
	 * @param subflag
	 *            子流程标志
	 * @param dbSql
	 * @param tableAndIdName
	 *            表名，ID，表单名
	 * @return Vector<String[]> 列表
	 */
	public static Vector<String[]> sponserCleanToSuper(FlowWriteVO writeVo,
			String idea, // 处理意见
			String subflag, // 子工作流标志
			Vector<String[]> dbSql, // 保存SQL语句
			String tableAndIdName // 表名，ID，表单名
	) throws Exception {
		Vector<String[]> vecSql = new Vector<String[]>();
		String nowDate = JDateToolkit.getNowDate4(); // 当前时间
		FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo
				.getWorkflowinfoid());
		// 找到上级工作流信息
		FlowWorkflowinfoVO superInfoVo = WorkFlowInfoTool.findById(infoVo
				.getSuper());
		// The info's own iswrite value is passed as the first argument of the idea update.
		IdeaSignTool.updateIdeaSignSql(infoVo.getIswrite(), infoVo, writeVo,
				idea, "", nowDate, vecSql, tableAndIdName, "");
		String endExamine = "0";
		String sql = "";
		// With an empty count only the idea statement is returned; a count of 0 or less matches
		// neither branch and gives the same result.
		String subNum = superInfoVo.getSubflownum();
		if (!subNum.equals("")) {
			int num = Integer.parseInt(subNum);
			// For example, count 3 means two other branches remain open, so the superior's count
			// is written back as 2 and endExamine stays "0".
			if (num > 1) {
				// 有其它分支，结束子流程流回上级流程末写权
				endExamine = "0";
				endBranch(endExamine, nowDate, writeVo, null, infoVo,
						superInfoVo, vecSql);
				superInfoVo.setSubflownum(String.valueOf(num - 1));
				sql = WorkFlowInfoTool.getUpdateSql(superInfoVo);
				vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
			} else if (num == 1) {
				// Last branch: endExamine is "-1". backToSuper runs first, so the new write
				// right's log id is available for endBranch to store as the next log id.
				endExamine = "-1";
				// 无其它分支，还有上级流程,流入上级流程
				FlowWriteVO newWriteVo = HostKillFlow.backToSuper(writeVo,
						superInfoVo, infoVo, nowDate, vecSql);
				endBranch(endExamine, nowDate, writeVo, newWriteVo, infoVo,
						superInfoVo, vecSql);
			}
		}

		return vecSql;
	}

	/**
	 * 结束分支流程，写权流回主流程(非发起人结束调用，此时写权为分支写权)
	 * 
	 * @param endExamine
	 *            结束标志
	 * @param nowDate
	 *            时间
	 * @param writeVo
	 *            写权
	 * @param newWriteVo
	 *            回流的写权
	 * @param infoVo
	 *            当前工作流信息
	 * @param superVo
	 *            上级工作流信息
	 * @param vecSql
	 *            SQL语句
	 */
	public static void endBranch(String endExamine, String nowDate,
			FlowWriteVO writeVo, FlowWriteVO newWriteVo,
			FlowWorkflowinfoVO infoVo, FlowWorkflowinfoVO superVo,
			Vector<String[]> vecSql) {
		// Deletes all write rights of the branch and, unless the superior is the same workflow,
		// its info row. It then processes reads and rewrites the log entry of the ending write
		// right with sender, time, end flag and end-sub log id.
		QueryLogTool qlogTool = new QueryLogTool();
		String infoId = writeVo.getWorkflowinfoid();
		String sql = "";
		String delSql = "";
		// 清除当前工作流所有写权
		FlowWriteTool.delWriteSql(writeVo.getSysId(), infoId, vecSql);
		// 删除子流程工作流信息
		if (!superVo.getWorkflowinfoid().equals(infoVo.getWorkflowinfoid())) {
			// When superVo and infoVo carry the same id, the info row is kept, because deleting it
			// would remove the workflow being returned to.
			delSql = MessageFormat
					.format(
							"delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
							infoId);
			vecSql.add(new String[] { WBaseSymbol.dbSource, delSql });
		}

		// 阅读处理
		DoReadTool.doRead(writeVo, nowDate, infoVo, vecSql);

		// 创建日志VO
		FlowWflogVO logVo = qlogTool.getLogById(writeVo.getLogid());
		logVo.setOperateid("endsub");
		logVo.setOperatename("结束分支");

		// 获取新写权的事件ID，因为回流了
		if (newWriteVo != null) {
			logVo.setNextlogid(newWriteVo.getLogid());
		}
		logVo.setSenddeptid(writeVo.getDeptid());
		logVo.setSenduserid(writeVo.getUserid());
		logVo.setSendtime(nowDate);
		logVo.setEndexamine(endExamine);
		String startSubLogId = infoVo.getContent();
		// An empty content field means the end-sub log id is looked up from the superior's form id
		// and record id instead.
		if (startSubLogId.equals("")) {
			// 工作流信息表中的content字段为空时，从上级流程日志中查找
			startSubLogId = FlowLogTool.getEndSubLogId(superVo.getFiletypeid(),
					superVo.getRecordid(), infoVo);
		}
		logVo.setEndsublogid(startSubLogId);
		// 结束流程的姓名
		logVo.setSendname(MessageFormat.format("{0}/{1}", FlowUserTool
				.getUserName(writeVo.getUserid()), FlowDeptTool
				.getAllDeptName(writeVo.getDeptid())));
		// 将日志加入
		sql = FlowLogTool.getUpSuperSql(logVo);
		// The updated log entry is queued last, after the write and info deletions and the read
		// handling.
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
	}

}
