/*
 * Ends a whole workflow instance starting from one of its work items. endFlow loads the item and
 * its instance and refuses when another user still holds the instance. It then has cleanUpUnit
 * assemble every SQL statement needed, appends any extra statements the caller passed, and runs
 * the list as one batch. cleanUpUnit only reads the log and current rows and builds statements;
 * nothing in the database changes until ExcuteSqls runs the list.
 */
package workflow.manage.kill;

import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.JDateToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.tool.DoReadTool;
import workflow.flow.tool.ExcuteSqls;
import workflow.flow.tool.FlowWriteTool;
import workflow.idea.IdeaSignTool;
import workflow.idea.OtherTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ProcessRelaDataUtil;

public class EndFlowTool {
	private LogHelper log = new LogHelper(EndFlowTool.class);

	public Vector<String[]> cleanUpUnit(FlowWriteVO writeVo, FlowWorkflowinfoVO infoVo, String idea, String subflag,
			Vector<String[]> dbSql, String tableAndIdName, boolean isBackInfo) throws Exception {
		// vecSql gathers the statements that end the flow, while backSql holds the backup inserts
		// for write rows so they can be appended near the end.
		Vector<String[]> vecSql = new Vector();

		Vector<String[]> backSql = new Vector();
		String nowDate = JDateToolkit.getNowDate4();

		QueryLogTool qlogTool = new QueryLogTool();
		FlowWflogVO logVo = qlogTool.getLogById(writeVo.getLogid());

		IdeaSignTool.updateIdeaSignSql("1", infoVo, writeVo, idea, "", nowDate, vecSql, tableAndIdName, "");

		String sql = "";

		BackUpTool.backInfo(infoVo.getUniqueid(), vecSql);

		// The backup inserts are built from rows read now, before the delete below is even queued,
		// so they still carry the write rows' data.
		BackUpTool.backWrite(infoVo, backSql);

		DoReadTool.doRead(writeVo, nowDate, infoVo, vecSql);

		FlowWriteTool.delWriteSql(infoVo.getSysId(), infoVo.getWorkflowinfoid(), vecSql);

		// The instance row is removed by matching the write item's sortid against UNIQUEID.
		sql = new StringBuilder("delete from FLOW_WORKFLOWINFO where UNIQUEID='").append(quoteLiteral(writeVo.getSortid()))
				.append("'").toString();
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

		logVo.setSenddeptid(writeVo.getDeptid());
		logVo.setSenduserid(writeVo.getUserid());
		logVo.setSendtime(nowDate);
		logVo.setEndsublogid(infoVo.getContent());
		logVo.setSendname(MessageFormat.format("{0}/{1}", new Object[] { FlowUserTool.getUserName(writeVo.getUserid()),
				FlowDeptTool.getAllDeptName(writeVo.getDeptid()) }));
		logVo.setEndexamine("end");
		logVo.setOperateid("end");
		logVo.setOperatename("结束流程");
		// The subflag update targets the document id and falls back to the record id when the
		// document id is null or empty.
		String recordId = writeVo.getDocid();
		if ((writeVo.getDocid() == null) || (recordId.equals("")))
			recordId = writeVo.getRecordid();
		OtherTool.updateSubflag(subflag, recordId, CacheAdmin.getWfleve(infoVo.getWflevelid()), vecSql, tableAndIdName);

		DoReadTool.updateReadStateTag(infoVo.getUniqueid().trim(), "4", vecSql);

		vecSql.addAll(backSql);

		// The sender's log entry is updated with the identity of the user ending the flow, the end
		// markers and the time set above.
		sql = FlowLogTool.getUpSuperSql(logVo);
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
		this.log.info(new StringBuilder("处理结束:").append(vecSql.size()).toString());
		return vecSql;
	}

	public String endFlow(String workitemid, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName,
			boolean isBackInfo) {
		// This default result is also returned when an exception is caught and logged, or when
		// running the statements reports failure.
		String sReturn = Messages.getString("KillFlowTool_5");
		try {
			FlowWriteVO writeVo = ProcessRelaDataUtil.getWriteVoById(workitemid);
			if (writeVo != null) {
				FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
				// the whole flow may only be ended when no other user still holds it
				if (!FlowWriteTool.IsHaveOtherWrite(writeVo.getSortid(), writeVo.getWorkflowinfoid(), infoVo)) {
					Vector<String[]> vecSql = cleanUpUnit(writeVo,
							WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid()), idea, subflag, dbSql, tableAndIdName,
							isBackInfo);
					// An empty list means there is nothing to run, and it yields a distinct
					// message.
					if (vecSql.size() > 0) {
						if (dbSql != null)
							vecSql.addAll(dbSql);
						for (int i = 0; i < vecSql.size(); i++)
							this.log.debug(MessageFormat.format("sql={0}", vecSql.elementAt(i)[1]));
						if (new ExcuteSqls().excuteSqlVec(vecSql))
							sReturn = "ok";
					} else {
						sReturn = Messages.getString("KillFlowTool_6");
					}
				} else {
					sReturn = "有其它用户在办,不能办结整个流程,请等待...";
				}
			} else
				sReturn = Messages.getString("ForOutUse_2");
		} catch (Exception e) {
			this.log.error(e);
		}

		this.log.debug(MessageFormat.format("wf.manage.endFlow()  the sReturn is :{0}", new Object[] { sReturn }));
		return sReturn;
	}

	/**
	 * Doubles single quotes for use inside a quoted SQL literal; a null value passes through
	 * unchanged.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
