/*
 * Moves a workflow item from its current node to a chosen node by building a queue of SQL
 * statements and running them together at the end. From the current to-do row it queues, in order:
 * deletion of the old to-do rows, one insert per target handler, an update of the workflow-info
 * row, an update of the current log, and an insert of a new log for the target node. Nothing
 * reaches the database before excuteSqlVec, so the result is true only when that call reports
 * success. Any exception is printed and the result is false.
 */
package workflow.manage.jump;

import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.GenId;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.tool.ExcuteSqls;
import workflow.flow.tool.FlowWriteTool;
import workflow.idea.IdeaSignTool;
import workflow.locale.MessageFormat;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 工作流跳转到其他节点
 */

public class ExecuteJumpWfleve {

	/**
	 * 工作流跳转操作数据库
	 * 
	 * @param workitemid
	 *            待办表的id
	 * @param wfleveId
	 *            要跳转到的wfleveId(节点id)
	 * @param write
	 *            要跳转的人
	 * @param paraMap
	 *            供跳转操作使用更多参数
	 * @return boolean 是否跳转
	 */
	public boolean doJumpWfleve(String workitemid, String wfleveId, String write, Map<String, String> paraMap) {
		boolean flag = false;
		try {
			FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
			if (writeVo != null) {
				Vector<String[]> vecSql = new Vector<String[]>();
				FlowWfleveVO wfleveVo = CacheAdmin.getWfleve(wfleveId);
				String sql = "";
				// One id is shared by every new to-do row and the new log. It is also set as
				// nextlogid on the current log, which links the old log, the new log and the new
				// to-do rows.
				String logid = GenId.getGenId().getId();
				StringBuffer receiveId = new StringBuffer();
				// The receiver string starts with "|$|" and each handler is followed by "|$|". For
				// write "d1*u1,d2*u2" it becomes "|$|d1*u1|$|d2*u2|$|", which is the receiveid
				// format JumpBackTool later splits.
				receiveId.append("|$|");
				// Each non-empty entry must have the form dept*user, because deptUser[0] and
				// deptUser[1] are both read below.
				String[] writeArr = JStringToolkit.split(write, ",");// 要跳转到的处理人
				String preDeptName = FlowDeptTool.getAllDeptName(writeVo.getDeptid());
				String preUserName = FlowUserTool.getUserName(writeVo.getUserid());
				// When the split yields no entries, nothing is queued and false is returned.
				if (writeArr != null && writeArr.length > 0) {
					String nowDate = JDateToolkit.getNowDate4();
					// 删除原有待办
					FlowWriteTool.delWriteSql(writeVo.getSysId(), writeVo.getWorkflowinfoid(), vecSql);
					// The delete of the existing to-do rows for this sysId and workflowinfoid is
					// queued before these inserts, so it runs first and the new rows survive it.
					for (int i = 0; i < writeArr.length; i++) {
						// Empty entries, such as the one a trailing comma produces, are skipped.
						if (!writeArr[i].equals("")) {
							receiveId.append(writeArr[i]);
							receiveId.append("|$|");
							String[] deptUser = JStringToolkit.split(writeArr[i], "*");
							// 生成write操作的sql
							FlowWriteVO tempVo = writeVo.fetchData();
							// Each target gets its own row id. The pre* fields record the current
							// handler and node as the sender.
							tempVo.setId(GenId.getGenId().getId());
							tempVo.setPredeptid(writeVo.getDeptid());
							tempVo.setPreuserid(writeVo.getUserid());
							tempVo.setPreorganiseid(writeVo.getOrganiseid());
							tempVo.setPrewflevelid(writeVo.getWfleveid());
							tempVo.setPreDeptName(preDeptName);
							tempVo.setPreUserName(preUserName);
							tempVo.setPreWfleveName(writeVo.getWfleveName());
							tempVo.setReceivetime(nowDate);
							// The new to-do starts unsigned, with no time limit and no delegation.
							tempVo.setSigntag("0");
							tempVo.setSigntime("");
							tempVo.setDeptid(deptUser[0]);
							tempVo.setOrganiseid(FlowDeptTool.getOrgId(deptUser[0]));
							tempVo.setUserid(deptUser[1]);
							tempVo.setWfleveid(wfleveId);
							tempVo.setWfleveName(wfleveVo.getWflevename());
							tempVo.setLimittime("");
							tempVo.setAccdeptid("");
							tempVo.setAccflag("0");
							tempVo.setAccinfo("");
							tempVo.setGiveaccuser("");
							tempVo.setLogid(logid);
							FlowWriteTool.getInserSql(tempVo, vecSql);
						}
					}
					// 修改workflowinfo表里的跳转之前节点以及现在节点等信息
					FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
					// The workflow-info row records the current handler and node as the previous
					// mail or node, moves the current node to wfleveId, and clears the countersign
					// fields.
					infoVo.setPrewflevelid(writeVo.getWfleveid());
					infoVo.setPremaildeptid(writeVo.getDeptid());
					infoVo.setPremailtime(nowDate);
					infoVo.setPremailuserid(writeVo.getUserid());
					infoVo.setWflevelid(wfleveId);
					infoVo.setSignid("");
					infoVo.setSigntag("0");// 将当前节点的会签标识置为0
					infoVo.setSigntime("");
					infoVo.setNextcomtime("");
					// 更新workflowinfo表
					sql = WorkFlowInfoTool.getUpdateSql(infoVo);
					vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
					// 对日志的'跳转之前环节'、'下一环节logid'字段的update
					QueryLogTool logTool = new QueryLogTool();
					FlowWflogVO logVo = logTool.getLogById(writeVo.getLogid());
					// The copy is taken before logVo is changed below, so the new log starts from
					// the current log's original values.
					FlowWflogVO nextLogVo = logVo.fetchData();
					logVo.setSenddeptid(writeVo.getDeptid());// 在跳转到其他结点操作中，这一步没有对receivename、receivetime、receiveid等接收信息进行保存
					logVo.setSenduserid(writeVo.getUserid());
					logVo.setSendname(MessageFormat.format("{0}{1}{2}", preUserName, "/", preDeptName));// 在跳转到其他结点操作中，使用sendname来存放跳转人员的username+deptname
					logVo.setSendtime(nowDate);
					logVo.setNextlogid(logid);
					logVo.setOperateid("jump");
					logVo.setOperatename(MessageFormat.format("从节点{0}跳到节点{1}", logVo.getWflevename(), wfleveVo.getWflevename()));
					// 取审批意见
					if (paraMap != null && paraMap.containsKey("idea")) {
						String idea = paraMap.get("idea").toString();
						logVo.setIdea(idea);
						// 更新审批意见
						IdeaSignTool.updateIdeaSignSql("1", infoVo, writeVo, idea, "", nowDate, vecSql, "", "");
					}
					// The current log is closed as a jump: it gets sender data, nextlogid and
					// operateid "jump".
					sql = FlowLogTool.getUpSuperSql(logVo);// 放进sql队列
					vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
					// 日志信息替换
					nextLogVo.setLogid(logid);
					nextLogVo.setSuperlogid(logVo.getLogid());
					nextLogVo.setReceiveid(receiveId.toString());
					nextLogVo.setReceivename(FlowLogTool.getReceiveName(receiveId.toString()));
					nextLogVo.setReceivetime(nowDate);
					nextLogVo.setAccredit("");
					nextLogVo.setAccreditinfo("");
					nextLogVo.setAcctopid("");
					nextLogVo.setEndexamine("");
					nextLogVo.setOperateid("");
					nextLogVo.setOperatename("");
					nextLogVo.setWflevelid(wfleveId);
					nextLogVo.setWflevename(wfleveVo.getWflevename());
					nextLogVo.setSigndeptid("");
					nextLogVo.setSignname("");
					nextLogVo.setSigntime("");
					nextLogVo.setSignuserid("");
					nextLogVo.setStartexamine("");
					nextLogVo.setAddsub("");
					nextLogVo.setGiveaccuser("");
					sql = FlowLogTool.getLogSql(nextLogVo);
					vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
					// Only a successful run of the whole queue sets the result to true.
					flag = new ExcuteSqls().excuteSqlVec(vecSql);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
}
