/*
 * Builds SQL strings for taking back a sent step. It rewrites a workflow instance's routing and
 * signature fields and produces update and insert statements for the log table. getUpSuperInsVo
 * fills the instance from the send log, that log's predecessor and the write record.
 * updateSuperIns then turns the instance into an UPDATE over the upInfoArr columns, keyed by
 * WORKFLOWINFOID. getUpLogSql marks the current log as taken back and points it at writeVo's log
 * id, and getNewLogSql inserts a log with that same id whose receiver is the original sender; the
 * methods mutate the value objects passed in and only return SQL.
 */
package workflow.manage.adjust.cancelflow;

import workflow.cache.CacheAdmin;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class CancelInfoLogTool {
	/**
	 * 需要 更新的字段的数组
	 */
	private static String[] upInfoArr = {"SIGNTAG", "SIGNTIME", "SIGNID",
		"PREWFLEVELID", "PREMAILDEPTID","PREMAILUSERID",
			"PREMAILTIME","NEXTCOMTIME","SUBFLOWNUM",
			"ACCREDITUSERID","ACCREDITUSERDEPT","STARTEXAMINE",
			"WFLEVELID","EXAMINEDEPT","FREEFLAG","STARTFREEWFLEVEID","FREEDEPTUSER"};
	
	/**
	 * Key column for the update's condition, so the statement targets the instance by its
	 * WORKFLOWINFOID.
	 */
	private static String[] conInfoArr = {"WORKFLOWINFOID"}; 

	
	/**
	 * 功能：更新主实例或会分支实例
	 */
	public static String updateSuperIns(FlowWorkflowinfoVO superInfoVo) {		
		// A null instance or a null or empty id is rejected with FlowRuntimeException, so no
		// update is built without a usable key value.
		if(superInfoVo!=null&&superInfoVo.getWorkflowinfoid()!=null&&!superInfoVo.getWorkflowinfoid().equals("")){
			return  WorkFlowInfoTool.getUpdateSql(superInfoVo,upInfoArr,conInfoArr);
		}else{
			throw new FlowRuntimeException("要更新的实例为空");
		}
		
	}
	
	public static String updateSuperIns(FlowWorkflowinfoVO superInfoVo,FlowWflogVO sendLogVo,FlowWriteVO writeVo) {		
		// Refreshes the instance fields from the logs first, then reuses the single-argument
		// overload for the id check and the SQL.
		superInfoVo = getUpSuperInsVo(superInfoVo,sendLogVo,writeVo);
		return updateSuperIns(superInfoVo);
	}
	
	public static FlowWorkflowinfoVO getUpSuperInsVo(FlowWorkflowinfoVO superInfoVo,FlowWflogVO sendLogVo,FlowWriteVO writeVo) {		
		superInfoVo.setSignid("");
		superInfoVo.setSigntag("0");
		superInfoVo.setSigntime("");
		QueryLogTool logTool = new QueryLogTool();
		// The predecessor is the log the send log hangs under; if it is not found, the
		// previous-step fields become empty strings rather than null.
		FlowWflogVO preLogVo = logTool.getLogById(sendLogVo.getSuperlogid());
		String prewfleveId = "";
		String preUserId = "";
		String preDeptId = "";
		if(preLogVo!=null){
			prewfleveId = preLogVo.getWflevelid();
			preUserId = preLogVo.getSenduserid();
			preDeptId = preLogVo.getSenddeptid();
		}
		superInfoVo.setPrewflevelid(prewfleveId);
		//发送环节类型为1或3时清除自由流标记
		if(superInfoVo.getFreeflag().equals("1")){
			FlowWfleveVO preWfVo = CacheAdmin.getWfleve(sendLogVo.getWflevelid());
			if(preWfVo!=null&&(preWfVo.getWfleveType().equals("1")||preWfVo.getWfleveType().equals("3"))){
				superInfoVo.setFreeflag("0");
				superInfoVo.setFreedeptuser("");
			}
		}		
		superInfoVo.setPremaildeptid(preDeptId);
		superInfoVo.setPremailuserid(preUserId);
		superInfoVo.setPremailtime(writeVo.getReceivetime());
		// The signature id is the dept and user joined by an asterisk: dept D01 and user U07 give
		// D01*U07, the same form receive ids carry between |$| delimiters.
		superInfoVo.setSignid(MessageFormat.format("{0}{1}{2}", sendLogVo.getSenddeptid(),"*",sendLogVo.getSenduserid()));
		superInfoVo.setSigntag("1");
		superInfoVo.setSigntime(writeVo.getReceivetime());
		superInfoVo.setNextcomtime("");
		superInfoVo.setAccredituserid(sendLogVo.getAccredit());
		superInfoVo.setAccredituserdept(sendLogVo.getAcctopid());
		superInfoVo.setWflevelid(sendLogVo.getWflevelid());
		return superInfoVo;
	}

	public static String getUpLogSql(FlowWflogVO curLogVo, FlowWflogVO sendLogVo,
			FlowWriteVO writeVo,String backInfo) {
		String receiveId = curLogVo.getReceiveid();
		// A non-empty receiveId must look like |$|dept*user|$|, as getNewLogSql writes it. The
		// dept starts after the three-character prefix and ends at the first asterisk, and the
		// user runs to the next delimiter, so |$|D01*U07|$| yields D01 and U07. An empty receiver
		// falls back to the sender of sendLogVo.
		if(!receiveId.equals("")){
			String deptId = receiveId.substring(3,receiveId.indexOf("*"));
			String userId = receiveId.substring(receiveId.indexOf("*")+1,receiveId.indexOf("|$|",3));
			curLogVo.setSenddeptid(deptId);
			curLogVo.setSenduserid(userId);
		}else{
			curLogVo.setSenddeptid(sendLogVo.getSenddeptid());
			curLogVo.setSenduserid(sendLogVo.getSenduserid());
		}
		curLogVo.setSendname(curLogVo.getReceivename());
		curLogVo.setSendtime(writeVo.getReceivetime());
		curLogVo.setOperateid("back");
		// An empty backInfo gives the default take-back label; ExamineBackState passes its own
		// labels for branch cases.
		if(backInfo.equals("")){
			curLogVo.setOperatename("主动取回");
		}else{
			curLogVo.setOperatename(backInfo);
		}		
		// Setting nextlogid to writeVo's log id links this log to the one getNewLogSql inserts
		// under that same id.
		curLogVo.setNextlogid(writeVo.getLogid());
		return FlowLogTool.getUpSuperSql(curLogVo);
		
	}
	
	public static String getNewLogSql(FlowWflogVO sendLogVo,FlowWflogVO curLogVo,FlowWriteVO writeVo){
		FlowWflogVO newlogVo = new FlowWflogVO();
		newlogVo.setLogid(writeVo.getLogid());
		newlogVo.setSuperlogid(curLogVo.getLogid());
		newlogVo.setFiletypeid(sendLogVo.getFiletypeid());
		newlogVo.setFiletypename(sendLogVo.getFiletypename());
		newlogVo.setRecordid(sendLogVo.getRecordid());
		newlogVo.setWorkflowid(sendLogVo.getWorkflowid());
		newlogVo.setWorkflowname(sendLogVo.getWorkflowname());
		// The new log's receiver is the original sender, wrapped as |$|dept*user|$| so getUpLogSql
		// can parse it later; the same person is also set as signer, with the write record's time.
		newlogVo.setReceiveid(new StringBuilder("|$|").append(sendLogVo.getSenddeptid()).append("*").append(sendLogVo.getSenduserid()).append("|$|").toString());
		newlogVo.setReceivename(sendLogVo.getSendname());
		newlogVo.setReceivetime(writeVo.getReceivetime());
		newlogVo.setSigndeptid(sendLogVo.getSenddeptid());
		newlogVo.setSignuserid(sendLogVo.getSenduserid());
		newlogVo.setSignname(sendLogVo.getSendname());
		newlogVo.setSigntime(writeVo.getReceivetime());
		// Operation fields start blank, unlike the taken-back log, which getUpLogSql marks as
		// back.
		newlogVo.setOperateid("");
		newlogVo.setOperatename("");
		newlogVo.setWflevelid(sendLogVo.getWflevelid());
		newlogVo.setWflevename(sendLogVo.getWflevename());
		newlogVo.setExaminetag(sendLogVo.getExaminetag());
		newlogVo.setEndexamine("");
		newlogVo.setAddsub("");
		newlogVo.setAccredit(sendLogVo.getAccredit());
		newlogVo.setGiveaccuser(sendLogVo.getGiveaccuser());
		newlogVo.setTitle(sendLogVo.getTitle());
		newlogVo.setSequence(sendLogVo.getSequence());
		newlogVo.setSuperfiletype(sendLogVo.getSuperfiletype());
		newlogVo.setSuperworkflow(sendLogVo.getSuperworkflow());
		newlogVo.setSysId(sendLogVo.getSysId());
		return FlowLogTool.getLogSql(newlogVo);
	}

	
}
