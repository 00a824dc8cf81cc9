/*
 * Builds the objects used when a flow item is handed back to the person who sent it. doWriteVO
 * makes a new pending write item addressed to the sender recorded in a log entry. getNewLogSql
 * turns a write item into the SQL for a matching log entry, taking the log id from the write item.
 * Passing doWriteVO's result to getNewLogSql therefore links the two records. Both methods look up
 * user and department names through tool calls rather than reading them from their inputs.
 */
package workflow.manage.kill;

import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.FormTool;
import workflow.common.GenId;
import workflow.common.JDateToolkit;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.MessageFormat;
import workflow.manage.adjust.cancelflow.CancelFlowWritTool;
import workflow.monitor.FlowLogTool;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWriteVO;

public class ClearUpTool {

	/**
	 * Flow and form identity come from the sender's log entry, while the receiver, sign and time
	 * fields come from the write item. writeVo's user id is dereferenced, so it must be set.
	 */
	public static String getNewLogSql(FlowWflogVO sendLogVo, FlowWriteVO writeVo, String superLogId) {
		FlowWflogVO newlogVo = new FlowWflogVO();
		newlogVo.setLogid(writeVo.getLogid());
		newlogVo.setSuperlogid(superLogId);
		newlogVo.setFiletypeid(sendLogVo.getFiletypeid());
		newlogVo.setFiletypename(sendLogVo.getFiletypename());
		newlogVo.setRecordid(sendLogVo.getRecordid());
		newlogVo.setWorkflowid(sendLogVo.getWorkflowid());
		newlogVo.setWorkflowname(sendLogVo.getWorkflowname());
		// The receiver id takes the form |$|dept*user|$|; for example, department D1 and user U1
		// give |$|D1*U1|$|.
		newlogVo.setReceiveid(new StringBuilder("|$|").append(writeVo.getDeptid()).append("*").append(writeVo.getUserid())
				.append("|$|").toString());
		newlogVo.setReceivetime(writeVo.getReceivetime());
		newlogVo.setSigndeptid(writeVo.getDeptid());
		newlogVo.setSignuserid(writeVo.getUserid());
		String name = sendLogVo.getSendname();
		newlogVo.setSignname(name);
		newlogVo.setReceivename(name);
		// The sign and receive names stay as the sender's name when the write item belongs to the
		// sender. Otherwise they become userName/full department name of the write item's holder.
		if (!writeVo.getUserid().equals(sendLogVo.getSenduserid())) {
			name = MessageFormat.format("{0}/{1}", FlowUserTool.getUserName(writeVo.getUserid()),
					FlowDeptTool.getAllDeptName(writeVo.getDeptid()));
			newlogVo.setSignname(name);
			newlogVo.setReceivename(name);
		}
		newlogVo.setSigntime(writeVo.getReceivetime());
		newlogVo.setOperateid("");
		newlogVo.setOperatename("");
		newlogVo.setWflevelid(sendLogVo.getWflevelid());
		newlogVo.setWflevename(sendLogVo.getWflevename());
		newlogVo.setExaminetag(sendLogVo.getExaminetag());
		newlogVo.setEndexamine("");
		newlogVo.setAddsub("");
		newlogVo.setTitle(sendLogVo.getTitle());
		newlogVo.setSequence(sendLogVo.getSequence());
		newlogVo.setSysId(writeVo.getSysId());

		return FlowLogTool.getLogSql(newlogVo);
	}

	public static FlowWriteVO doWriteVO(FlowWflogVO sendLogVo, FlowWriteVO curVo) {

		String nowDate = JDateToolkit.getNowDate4();
		String logId = GenId.getGenId().getId();
		FlowWriteVO writeVo = new FlowWriteVO();
		writeVo.setPara(curVo.getPara());
		writeVo.setAttr(curVo.getAttr());
		writeVo.setAttr1(curVo.getAttr1());
		writeVo.setAttr2(curVo.getAttr2());
		writeVo.setDocid(curVo.getDocid());
		writeVo.setTitle(curVo.getTitle());
		// With the same file type, the waiting URL and drafter are copied from the current item.
		// Otherwise the waiting URL comes from the cached workflow definition, and the drafter
		// comes from the first current write row of the sender's record; the drafter stays unset
		// when there is no such row.
		if (curVo.getFiletypeid().equals(sendLogVo.getFiletypeid())) {
			writeVo.setWaitdourl(curVo.getWaitdourl());
			writeVo.setDraftdept(curVo.getDraftdept());
			writeVo.setDraftuser(curVo.getDraftuser());
		} else {
			FlowWorkflowVO flowVo = CacheAdmin.getWorkFlowVo("", sendLogVo.getWorkflowid());
			writeVo.setWaitdourl(flowVo.getWaitdourl());
			Vector<FlowWriteVO> writeVec = FlowWriteTool.findCurWrite(sendLogVo.getFiletypeid(), sendLogVo.getRecordid());
			if ((writeVec != null) && (writeVec.size() > 0)) {
				FlowWriteVO tempVo = writeVec.elementAt(0);
				writeVo.setDraftdept(tempVo.getDraftdept());
				writeVo.setDraftuser(tempVo.getDraftuser());
			}
		}
		writeVo.setDraftDeptName(curVo.getDraftDeptName());
		writeVo.setDraftUserName(curVo.getDraftUserName());
		writeVo.setDraftWfleveId(curVo.getDraftWfleveId());
		writeVo.setCreatetime(curVo.getCreatetime());
		// The pre fields record the current item's holder as the previous handler, while the new
		// holder is the sender.
		writeVo.setPreuserid(curVo.getUserid());
		writeVo.setPredeptid(curVo.getDeptid());
		writeVo.setPreorganiseid(curVo.getOrganiseid());
		writeVo.setPrewflevelid(curVo.getWfleveid());
		writeVo.setPreUserName(FlowUserTool.getUserName(curVo.getUserid()));
		writeVo.setPreDeptName(FlowDeptTool.getAllDeptName(curVo.getDeptid()));
		writeVo.setPreWfleveName(curVo.getWfleveName());
		writeVo.setUserid(sendLogVo.getSenduserid());
		writeVo.setDeptid(sendLogVo.getSenddeptid());
		writeVo.setOrganiseid(FlowDeptTool.getOrgId(sendLogVo.getSenddeptid()));
		writeVo.setReceivetime(nowDate);
		writeVo.setWfleveid(sendLogVo.getWflevelid());
		writeVo.setWfleveName(sendLogVo.getWflevename());
		// logId and the id set further down are two separately generated ids.
		writeVo.setLogid(logId);
		writeVo.setFiletypeid(sendLogVo.getFiletypeid());
		writeVo.setRecordid(sendLogVo.getRecordid());
		writeVo.setFiletypename(sendLogVo.getFiletypename());
		writeVo.setWorkflowid(sendLogVo.getWorkflowid());
		writeVo.setWorkflowname(sendLogVo.getWorkflowname());
		writeVo.setSuperfiletype(sendLogVo.getSuperfiletype());
		writeVo.setSuperworkflow(sendLogVo.getSuperworkflow());
		writeVo.setStattag("1");
		writeVo.setSigntag("0");
		writeVo.setSigntime("");
		writeVo.setLimittime("");
		// doAcc may return a different object, so the form URL, id, sort id and system id set
		// afterwards apply to whatever it returns.
		writeVo = CancelFlowWritTool.doAcc(writeVo, sendLogVo);
		writeVo.setFormurl(FormTool.getForm(sendLogVo.getWflevelid(), sendLogVo.getWorkflowid()));
		writeVo.setId(GenId.getGenId().getId());
		writeVo.setSortid(sendLogVo.getSequence());
		writeVo.setSysId(curVo.getSysId());
		return writeVo;
	}
}
