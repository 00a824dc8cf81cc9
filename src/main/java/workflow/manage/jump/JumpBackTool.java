/*
 * Static helpers for rejection. doAccWrite turns the receiver list of a log into one queued to-do
 * insert per receiver and reapplies delegation recorded in that log. doOnlyShunxuUser follows
 * nextlogid forward through a log chain and joins each log's receiveid into one
 * approval-department string.
 */
package workflow.manage.jump;

import java.util.Map;
import java.util.Vector;

import workflow.common.GenId;
import workflow.common.JStringToolkit;
import workflow.flow.tool.FlowWriteTool;
import workflow.monitor.QueryLogTool;
import workflow.service.factory.SysConfigTool;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWriteVO;

/**
 * 驳回工具类
 */
public class JumpBackTool {

	/**
	 * 按上一个环节日志中的接收人生成待办，并带上授权信息
	 * 
	 * @param subWriteVo
	 *            上一个环节的待办 WriteVo对象
	 * @param logVo
	 *            上一个环节的处理时的日志对象
	 * @param vecSql
	 *            管理sql集合对象
	 */
	public static void doAccWrite(FlowWriteVO subWriteVo, FlowWflogVO logVo, Vector<String[]> vecSql) {

		// 需要判断是否需要保存原有的属性信息到待办中去
		Map<String, String> attrNoHeritMap = new SysConfigTool().isAttrNoHerit(subWriteVo.getSysId());
		// The delegation values are saved before the loop because the same object is changed and
		// inserted once per receiver.
		String origAccdeptid = subWriteVo.getAccdeptid();
		String origAccinfo = subWriteVo.getAccinfo();
		String origGiveaccuser = subWriteVo.getGiveaccuser();
		String origAccflag = subWriteVo.getAccflag();

		String writeStr = logVo.getReceiveid();
		// A receiveid such as "|$|d1*u1|$|d2*u2|$|" is split on "|$|". Each entry read must be
		// dept*user, since both parts are used.
		String[] writeArr = JStringToolkit.splitString(writeStr, "|$|");
		if (writeArr != null) {
			for (int j = 0; j < writeArr.length; j++) {
				String[] writeUser = JStringToolkit.splitString(writeArr[j], "*");
				subWriteVo.setDeptid(writeUser[0]);
				subWriteVo.setUserid(writeUser[1]);
				// The organisation id is set to the department id itself.
				subWriteVo.setOrganiseid(writeUser[0]);
				// The same object is reused for every receiver, so delegation fields are restored
				// to their original values for each receiver.
				subWriteVo.setAccdeptid(origAccdeptid);
				subWriteVo.setAccinfo(origAccinfo);
				subWriteVo.setGiveaccuser(origGiveaccuser);
				subWriteVo.setAccflag(origAccflag);
				// Every receiver needs a fresh id because the same object is inserted repeatedly.
				subWriteVo.setId(GenId.getGenId().getId());
				// 判断是否需要保存原有的属性信息到待办中去
				if (attrNoHeritMap.containsKey("attr")) {
					subWriteVo.setAttr("");
				}
				if (attrNoHeritMap.containsKey("attr1")) {
					subWriteVo.setAttr1("");
				}
				if (attrNoHeritMap.containsKey("attr2")) {
					subWriteVo.setAttr2("");
				}
				// 上一个日志里面的处理人accdeptid
				if (!logVo.getAccreditinfo().equals("")) {// 如果有授权
					subWriteVo.setId(GenId.getGenId().getId());
					String accredit = logVo.getAccredit();
					// Delegation is reapplied only when the log has accreditinfo and its accredit
					// string contains this user id.
					if (!accredit.equals("") && accredit.indexOf(subWriteVo.getUserid()) != -1) {
						// The department before the user is extracted. Trace: accredit
						// "|$|d1*u1|$|d2*u2|$|" and user "u2" give "|$|d1*u1|$|d2*" before the
						// match. The text after the last "|$|", up to the next "*", is "d2".
						// Without "|$|", "d2*u2" gives "d2".
						accredit = accredit.substring(0, accredit.indexOf(subWriteVo.getUserid()));
						if (accredit.indexOf("|$|") != -1) {
							int accStart = accredit.lastIndexOf("|$|") + 3;
							accredit = accredit.substring(accStart, accredit.indexOf("*", accStart));
						} else {
							accredit = accredit.substring(0, accredit.indexOf("*"));
						}
						subWriteVo.setAccdeptid(accredit);
						subWriteVo.setAccinfo(logVo.getAccreditinfo());
						subWriteVo.setGiveaccuser(logVo.getGiveaccuser());// 获取当前授权处理人
						subWriteVo.setAccflag("1");
					}
				}
				// 获取insert sql
				FlowWriteTool.getInserSql(subWriteVo, vecSql);
			}
		}
	}

	/**
	 * 并行顺序退回时，沿日志链拼接审批部门信息
	 * 
	 * @param nextLogId
	 *            当前开始节点的下一个节点id
	 * @param startLogId
	 *            这在并行顺序退回中的开始logid
	 * @param endLogId
	 *            这在并行顺序退回中的结束logid
	 * @param deptFlag
	 *            部门顺序标识，为1时用:分隔拼接
	 * @return
	 */
	public static String doOnlyShunxuUser(String nextLogId, String startLogId, String endLogId, String deptFlag) {
		// The loop stops when nextLogId is empty, or when endLogId equals startLogId. endLogId is
		// replaced each step by the visited log's endsublogid, and startLogId never changes. If
		// the two are equal on entry, "" is returned.
		String examineDept = "";
		QueryLogTool logTool = new QueryLogTool();
		while (!nextLogId.equals("")) {
			if (endLogId.equals(startLogId)) {
				break;
			}
			FlowWflogVO shunxuLogVo = logTool.getLogById(nextLogId);
			// 根据部门顺序标识进行相应的拼接
			if (deptFlag.equals("1")) {
				if (!examineDept.equals("")) {
					examineDept += ":" + shunxuLogVo.getReceiveid();
				} else {
					examineDept = shunxuLogVo.getReceiveid();
				}
			} else {
				if (!examineDept.equals("")) {
					// 去掉开头的|$|后拼接
					examineDept += shunxuLogVo.getReceiveid().substring(3);
				} else {
					examineDept = shunxuLogVo.getReceiveid();
				}
			}
			nextLogId = shunxuLogVo.getNextlogid();
			endLogId = shunxuLogVo.getEndsublogid();
		}
		return examineDept;
	}
}
