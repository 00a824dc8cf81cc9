/*
 * Restores ended workflows by queuing SQL that copies rows back from FLOW_WORKFLOWINFO_BACKUP and
 * FLOW_WRITE_BACKUP into the live tables. The entry points find a read record, by form id and
 * record id or by work item id, and pass it to the FlowReadVO overload. That overload restores
 * either by unique id or by form id and record id, adds the sub-flow flag update, and executes the
 * collected statements. The restoring overloads only append to the shared vecSql, blank the log
 * send fields, set the read state back to "1", and return a workflow level id.
 */
package workflow.manage.kill;

import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowReadTool;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.tool.DoReadTool;
import workflow.flow.tool.ExcuteSqls;
import workflow.flow.tool.FlowWriteTool;
import workflow.idea.OtherTool;
import workflow.locale.MessageFormat;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ProcessRelaDataUtil;

/**
 * 启动已经结束的工作流
 */

public class ResumeEndFlow {

	/**
	 * 启动已经结束的工作流
	 * 
	 * @param fileTypeId
	 *            表单id
	 * @param recordId
	 *            表单纪录id
	 * @param subflag
	 *            子流程标志
	 * @param tableAndIdName
	 *            表名，id，名，状态名(用于更新)
	 * @return
	 */
	public static boolean resumeEndWorkflow(String fileTypeId, String recordId,
			String subflag, String tableAndIdName) {
		// Returns false when either id is empty, no read record exists, or an exception is thrown;
		// only the first read record is used.
		boolean flag = false;

		try {
			if (fileTypeId != null && !fileTypeId.equals("")
					&& recordId != null && !recordId.equals("")) {
				// 获得待阅纪录
				Vector<FlowReadVO> readVec = FlowReadTool.getReadByFR(
						fileTypeId, recordId);
				if (readVec != null && readVec.size() > 0) {
					flag = resumeEndWorkflow(readVec.elementAt(0), subflag,
							tableAndIdName);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 备份工作流信息及写权放进SQL数组
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param vecSql
	 */
	public static String resumeEndWorkflow(String fileTypeId, String recordId,
			Vector<String[]> vecSql) {
		// Appends, without executing, the statements that move this form's and record's backed-up
		// info and write rights back. It then recurses into the superior form type and into one
		// child form type. The returned level id comes from the child call if one was made,
		// otherwise from the superior call, otherwise from this call's last write right.
		String wfleveId = "";

		try {
			if (fileTypeId != null && !fileTypeId.equals("")
					&& recordId != null && !recordId.equals("")) {
				String sql = MessageFormat
						.format(
								"select * from FLOW_WORKFLOWINFO_BACKUP where FILETYPEID=''{0}'' and RECORDID=''{1}''",
								fileTypeId, recordId);

				// 找出备份数据，放进对应主表中去
				Vector<FlowWorkflowinfoVO> infoVec = WorkFlowInfoTool
						.findAllBySql(sql);

				sql = MessageFormat
						.format(
								"select * from FLOW_WRITE_BACKUP where FILETYPEID=''{0}'' and RECORDID=''{1}''",
								fileTypeId, recordId);
				Vector<FlowWriteVO> writeVec = FlowWriteTool.findBySql(sql);

				// Nothing is queued unless at least one backed-up info row exists; an empty write
				// list still restores the info rows.
				if (infoVec != null && infoVec.size() > 0 && writeVec != null) {
					// 放进主表中，从备份中删除
					FlowWorkflowinfoVO infoVo = null;
					for (int i = 0; i < infoVec.size(); i++) {
						infoVo = infoVec.elementAt(i);
						sql = WorkFlowInfoTool.getInserSql(infoVo);
						vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
						sql = MessageFormat
								.format(
										"delete from  FLOW_WORKFLOWINFO_BACKUP where WORKFLOWINFOID=''{0}''",
										infoVo.getWorkflowinfoid());
						vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
					}

					// 写权放回
					FlowWriteVO writeVo = null;
					// Keeps the superior form type of the last write right processed, which
					// decides whether the superior recursion runs.
					String superFileType = "";
					QueryLogTool logTool = new QueryLogTool();
					for (int i = 0; i < writeVec.size(); i++) {
						writeVo = writeVec.elementAt(i);
						superFileType = writeVo.getSuperfiletype();
						// 设置全局的工作流状态名称
						wfleveId = writeVo.getWfleveid();
						// getInserSql appends its own insert statement to vecSql.
						FlowWriteTool.getInserSql(writeVo, vecSql);
						sql = MessageFormat.format(
								"delete from FLOW_WRITE_BACKUP where ID=''{0}''",
								writeVo.getId());
						vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

						// 得到日志VO，并将日志里的结束子流程ID，SENDERID，SENDTIME置为空
						FlowWflogVO logVo = logTool.getLogById(writeVo
								.getLogid());
						// Blanks the send and end fields that the ending code filled into the log
						// entry this write right points to.
						logVo.setEndexamine("");
						logVo.setEndsublogid("");
						logVo.setSenddeptid("");
						logVo.setSendname("");
						logVo.setSendtime("");
						logVo.setSenduserid("");
						logVo.setOperateid("");
						logVo.setOperatename("");
						sql = FlowLogTool.getUpSuperSql(logVo);
						vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
					}

					// 置表事件状态，之前状态为2，置为1（待办）
					DoReadTool.updateReadStateTag(fileTypeId, recordId, "1",
							vecSql);

					// 判断是否还有上级流程
					if (!superFileType.equals("")) {
						// Restores the superior flow for the same record, adding to the same
						// vecSql.
						wfleveId = resumeEndWorkflow(superFileType, recordId,
								vecSql);
					}

					// 判断是否还有子流程
					sql = MessageFormat
							.format(
									"select * from FLOW_WORKFLOWINFO where SUPERFILETYPE=''{0}'' and RECORDID=''{1}''",
									fileTypeId, recordId);
					// The child lookup reads the live FLOW_WORKFLOWINFO table, where the queued
					// inserts have not yet run, so it finds only rows already live and follows
					// just the first match.
					Vector<FlowWorkflowinfoVO> vec = WorkFlowInfoTool
							.findAllBySql(sql);
					if (vec != null && vec.size() > 0) {
						wfleveId = resumeEndWorkflow(vec.elementAt(0)
								.getFiletypeid(), recordId, vecSql);
					}
				}
			}
		} catch (Exception e) {
			// On failure the entire shared vector is cleared, including statements added by
			// callers or by earlier recursion, and an empty id is returned.
			e.printStackTrace();
			vecSql.clear();
			wfleveId = "";
		}

		return wfleveId;

	}

	/**
	 * 启动已经结束的工作流
	 * 
	 * @param workitemid
	 *            待办待阅ID
	 * @param subflag
	 *            子流程标志
	 * @param tableAndIdName
	 *            表名，id，名，状态名(用于更新)
	 * @return
	 */
	public static boolean resumeEndWorkflow(String workitemid, String subflag,
			String tableAndIdName) {
		// If the lookup yields null, the delegate returns false.
		FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
		return resumeEndWorkflow(readVo, subflag, tableAndIdName);
	}

	/**
	 * 启动已经结束的工作流
	 * 
	 * @param readVo
	 *            包含表单ID和记录ID的对象VO
	 * @param subflag
	 *            子流程标志
	 * @param tableIdName
	 *            表名，id，名，状态名(用于更新)
	 * @return boolean
	 */
	public static boolean resumeEndWorkflow(FlowReadVO readVo, String subflag,
			String tableIdName) {
		boolean flag = false;

		if (readVo != null) {
			// Backed-up write rights carry the read record's unique id in SORTID. If any exist,
			// restoration goes by that id; otherwise it falls back to form id and record id.
			String sql = MessageFormat.format(
					"select * from FLOW_WRITE_BACKUP where SORTID=''{0}''",
					readVo.getUniqueid().trim());
			Vector<FlowWriteVO> writeVec = FlowWriteTool.findBySql(sql);
			Vector<String[]> vecSql = new Vector<String[]>();
			String wfleveId = "";
			if (writeVec != null && writeVec.size() > 0) {
				wfleveId = resumeEndWorkflow(readVo.getUniqueid().trim(),
						vecSql);
			} else {
				// 按唯一ID找不到备份写权时，按表单ID和记录ID恢复
				wfleveId = resumeEndWorkflow(readVo.getFiletypeid(), readVo
						.getRecordid(), vecSql);
			}
			// An empty vector means nothing was restored or the restore failed, so neither the
			// flag update nor execution happens. The flag update uses the level id returned by the
			// restore.
			if (vecSql.size() > 0) {
				FlowWfleveVO wfVo = CacheAdmin.getWfleve(wfleveId);
				OtherTool.updateSubflag(subflag, readVo.getRecordid(), wfVo,
						vecSql, tableIdName);
				if (vecSql.size() > 0) {
					// The outcome of executing the batch becomes the method's result.
					flag = new ExcuteSqls().excuteSqlVec(vecSql);
				}
			}
		}
		return flag;
	}

	/**
	 * 启动已经结束的工作流
	 * 
	 * @param uniqId
	 *            工作流惟一ID
	 * @param vecSql
	 *            SQL语句数组
	 * @return String 工作流状态ID
	 */
	public static String resumeEndWorkflow(String uniqId, Vector<String[]> vecSql) {
		// Performs the same restoration as the form-based overload, but keyed by UNIQUEID and
		// SORTID. It does not recurse into superior or child flows, and the read state is reset by
		// unique id.
		String wfleveId = "";

		try {
			String sql = MessageFormat
					.format(
							"select * from FLOW_WORKFLOWINFO_BACKUP where UNIQUEID=''{0}''",
							uniqId);

			// 找出备份数据，放进对应主表中去
			Vector<FlowWorkflowinfoVO> infoVec = WorkFlowInfoTool
					.findAllBySql(sql);

			sql = MessageFormat.format(
					"select * from FLOW_WRITE_BACKUP where SORTID=''{0}''",
					uniqId);
			Vector<FlowWriteVO> writeVec = FlowWriteTool.findBySql(sql);

			if (infoVec != null && infoVec.size() > 0 && writeVec != null) {
				// 放进主表中，从备份中删除
				FlowWorkflowinfoVO infoVo = null;
				for (int i = 0; i < infoVec.size(); i++) {
					infoVo = infoVec.elementAt(i);
					sql = WorkFlowInfoTool.getInserSql(infoVo);
					vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
					sql = MessageFormat
							.format(
									"delete from  FLOW_WORKFLOWINFO_BACKUP where WORKFLOWINFOID=''{0}''",
									infoVo.getWorkflowinfoid());
					vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
				}

				// 写权放回
				FlowWriteVO writeVo = null;

				QueryLogTool logTool = new QueryLogTool();
				for (int i = 0; i < writeVec.size(); i++) {
					writeVo = writeVec.elementAt(i);
					// 设置全局的工作流状态名称
					wfleveId = writeVo.getWfleveid();
					FlowWriteTool.getInserSql(writeVo, vecSql);
					sql = MessageFormat.format(
							"delete from FLOW_WRITE_BACKUP where ID=''{0}''",
							writeVo.getId());
					vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

					// 得到日志VO，并将日志里的结束子流程ID，SENDERID，SENDTIME置为空
					FlowWflogVO logVo = logTool.getLogById(writeVo.getLogid());
					logVo.setEndexamine("");
					logVo.setEndsublogid("");
					logVo.setSenddeptid("");
					logVo.setSendname("");
					logVo.setSendtime("");
					logVo.setSenduserid("");
					logVo.setOperateid("");
					logVo.setOperatename("");
					sql = FlowLogTool.getUpSuperSql(logVo);
					vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
				}

				// 置表事件状态，之前状态为2，置为1（待办）
				DoReadTool.updateReadStateTag(uniqId, "1", vecSql);
			}
		} catch (Exception e) {
			// The shared vector is cleared entirely and an empty id is returned, so the caller
			// executes nothing.
			wfleveId = "";
			e.printStackTrace();
			vecSql.clear();
		}

		return wfleveId;
	}

}
