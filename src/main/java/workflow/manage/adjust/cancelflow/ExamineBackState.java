/*
 * Takes back a step that was sent into countersigning, choosing a take-back routine from the send
 * log's endexamine and endsublogid fields and from the first next log. handlePush either runs
 * doState itself or swaps a ShunxuBackState into the context and pushes again. doState dispatches
 * to OneBackState, doLastBack, doNotLastBack or ParallelBackState. Each of the two branch routines
 * appends five statements, in order, to the shared vecSql: an instance update, a branch-instance
 * insert, a send log update, a current log update and a new log insert; both also mutate the value
 * objects they receive.
 */
package workflow.manage.adjust.cancelflow;

import java.util.HashMap;
import java.util.Vector;

import workflow.common.GenId;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WorkFlowInfoTool;
import workflow.locale.MessageFormat;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class ExamineBackState implements CancelState{


	private LogHelper log = new LogHelper(ParallelBackState.class);

	/**
	 * Fields default to empty objects for the no-arg constructor. The full constructor shares the
	 * caller's objects, so the caller sees changes made here, including SQL added to vecSql and
	 * the new instance id set on writeVo.
	 */
	private FlowReadVO readVo = new FlowReadVO();
	private FlowWflogVO sendLogVo = new FlowWflogVO();
	private Vector<FlowWflogVO> nextLogVec = new Vector<FlowWflogVO>();
	private FlowWorkflowinfoVO infoVo = new FlowWorkflowinfoVO();
	private FlowWriteVO writeVo = new FlowWriteVO();
	private Vector<String> vecSql = new Vector<String>();
	
	public ExamineBackState() {
		
	}
	
	
	public ExamineBackState(FlowReadVO readVo,FlowWflogVO sendLogVo,Vector<FlowWflogVO> nextLogVec,FlowWorkflowinfoVO infoVo,FlowWriteVO writeVo,Vector<String> vecSql) {
		this.readVo = readVo;
		this.sendLogVo = sendLogVo;		
		this.nextLogVec = nextLogVec;
		this.infoVo = infoVo;
		this.writeVo = writeVo;
		this.vecSql = vecSql;	
	}
	public void handlePush(CancelContext context){
		String endexamine = sendLogVo.getEndexamine();
		// Only a send with an empty or endsub flag and no pending start log can fall through to
		// the sequential state; any other flag goes straight to doState.
		if((endexamine.equals("")||endexamine.equals("endsub"))&&sendLogVo.getEndsublogid().equals("")){
			// doState runs here only when the first next log started countersigning (startexamine
			// 1) and its examinetag is not 2; otherwise the context continues with a
			// ShunxuBackState built from the same data.
			if(!nextLogVec.elementAt(0).getExaminetag().equals("2")&&nextLogVec.elementAt(0).getStartexamine().equals("1")){
				doState();
			}else{
				context.setState(new ShunxuBackState(readVo,sendLogVo,nextLogVec,infoVo,writeVo,vecSql));
				context.push();
			}		
		}else{
			doState();
		}
	}
	
	public void doState(){
		String endexamine = sendLogVo.getEndexamine();
		// The branches are tested in order using substring matches, so a flag such as -10 reaches
		// doLastBack before the 0 test. A non-empty start log id is what separates the two branch
		// routines from the single-back case.
		if(endexamine.indexOf("only")!=-1&&sendLogVo.getEndsublogid().equals("")){
			OneBackState oneBack = new OneBackState();
			oneBack.doBack(writeVo, sendLogVo, nextLogVec, infoVo,vecSql);
		}else if(!sendLogVo.getEndsublogid().equals("")&&(endexamine.equals("-1")||endexamine.indexOf("-1")!=-1)){
			doLastBack(writeVo,sendLogVo,nextLogVec,infoVo,vecSql);
		}else if((endexamine.equals("0")||endexamine.indexOf("0")!=-1)&&!sendLogVo.getEndsublogid().equals("")){
			doNotLastBack(writeVo,sendLogVo,nextLogVec,infoVo,vecSql);
		}else{
			// When no flag matches, only a next log that started countersigning triggers the
			// parallel take-back; otherwise nothing is added to vecSql.
			if(nextLogVec.elementAt(0).getStartexamine().equals("1")){
				ParallelBackState paralleTool = new ParallelBackState();
				paralleTool.doMuchBack(writeVo, sendLogVo, nextLogVec,vecSql);
			}
		}
	}

	public void doLastBack(FlowWriteVO writeVo,FlowWflogVO sendLogVo,Vector<FlowWflogVO> nextLogVec,FlowWorkflowinfoVO infoVo,Vector<String> vecSql){
		//获取下一环节日志
		FlowWflogVO curLogVo = nextLogVec.elementAt(0); 
		String endsubLogId = curLogVo.getEndsublogid();
		QueryLogTool logTool = new QueryLogTool();		
		if(endsubLogId!=null&&!"".equals(endsubLogId)){
			String[] endSubLogIdArr = JStringToolkit.splitString(endsubLogId, ",");
			HashMap<String,FlowWflogVO> logMap = new HashMap<String,FlowWflogVO>();
			if(endSubLogIdArr!=null){
				for(int i=0;i<endSubLogIdArr.length;i++){
					//将要发起的日志放入map
					FlowWflogVO logVo = logTool.getLogById(endSubLogIdArr[i]);
					logMap.put(logVo.getLogid(), logVo);
					//前驱日志也放入map
					FlowWflogVO superLogVo = logTool.getLogById(logVo.getSuperlogid());
					logMap.put(superLogVo.getLogid(), superLogVo);
				}
			}
		}
		//1.实例更新
		infoVo.setSubflownum("1");
		infoVo.setExaminetag(sendLogVo.getExaminetag());
		// The three-argument update also resets infoVo's sign, previous-step and step fields from
		// sendLogVo, so the branch built below from infoVo starts with those values before the
		// overrides that follow.
		String sql = CancelInfoLogTool.updateSuperIns(infoVo,sendLogVo,writeVo);
		vecSql.add(sql);		
		//2.子实例增加
		FlowWorkflowinfoVO subVo = infoVo.fetchData();		
		// A freshly generated id makes the branch a new row; the id is also stored on the shared
		// writeVo.
		String subWorkflowinfoId = GenId.getGenId().getId();
		writeVo.setWorkflowinfoid(subWorkflowinfoId);				
		subVo.setWorkflowinfoid(subWorkflowinfoId);
		//上一环节					
		FlowWflogVO preLogVo = logTool.getLogById(sendLogVo.getSuperlogid());
		String prewfleveId = "";
		String preUserId = "";
		String preDeptId = "";
		if(preLogVo!=null){
			prewfleveId = preLogVo.getWflevelid();
			preUserId = preLogVo.getSenduserid();
			preDeptId = preLogVo.getSenddeptid();
		}	
		subVo.setPrewflevelid(prewfleveId);
		//当前环节
		subVo.setWflevelid(sendLogVo.getWflevelid());
		//上一环节部门和发送人
		subVo.setPremailuserid(preUserId);
		subVo.setPremaildeptid(preDeptId);
		//没有经办人
		subVo.setWriteuserid("");
		subVo.setSubflownum("0");
		// In this routine the branch points back to infoVo itself as its main instance.
		subVo.setSuper(infoVo.getWorkflowinfoid());
		//会签支持意见标记
		subVo.setExaminetag(sendLogVo.getExaminetag());
		//阅读者没有
		subVo.setReaduserid("");
		//上一环节的签名信息：部门，人，时间
		subVo.setSigntag("1");
		subVo.setSigntime(writeVo.getReceivetime());
		subVo.setPremailtime(writeVo.getReceivetime());
		subVo.setAccredituserid(sendLogVo.getAccredit());
		subVo.setAccredituserdept(sendLogVo.getAcctopid());	
		//下一环节接受者里面
		subVo.setStartexamine(curLogVo.getReceiveid());						
		//会签分支实例的启动的会签日志（表示当前分支实例是从那条会签日志上开始的）
		String startLogId = sendLogVo.getEndsublogid();
		//流程的一开始会签开始时间
		String examineTime = "";
		//流程的一开始的会签的主办
		String firstExamineUser = "";
		// startLogId was read from sendLogVo before step 3 blanks endsublogid, and it must be. It
		// also becomes the branch's content, which doNotLastBack matches against the parent log's
		// nextlogid.
		log.debug(MessageFormat.format("该会签发起的日志:{0}", startLogId));
		FlowWflogVO startLogVo = logTool.getLogById(startLogId);
		if(startLogVo!=null){
			examineTime = startLogVo.getReceivetime();
			firstExamineUser = startLogVo.getReceiveid();
		}
		subVo.setExaminetime(examineTime);
		subVo.setContent(startLogId);
		subVo.setFirstexamineuser(firstExamineUser);
		subVo.setSysId(writeVo.getSysId());
		sql = WorkFlowInfoTool.getInserSql(subVo);
		vecSql.add(sql);	
		//3.更新发送日志
		//要发起的日志为空并将会签的标记去掉
		sendLogVo.setEndsublogid("");
		//结束会签修改为"" 
		sendLogVo.setEndexamine("");
		// endsublogid and endexamine are cleared before this update is built, so the stored send
		// log no longer matches doState's branch tests.
		sql = FlowLogTool.getUpSuperSql(sendLogVo);
		vecSql.add(sql);				
		//4.更新当前日志
		curLogVo.setExaminetag(sendLogVo.getExaminetag());
		//将结束会签去除
		curLogVo.setEndexamine("");
		// getUpLogSql marks the current log as taken back under this label and sets its nextlogid
		// to writeVo's log id, the same id the new log below is inserted with.
		sql = CancelInfoLogTool.getUpLogSql(curLogVo,sendLogVo,writeVo,"最后会签分支主动取回");
		vecSql.add(sql);
		//5.生成发送日志
		//日志表：插入新的日志-》给下一环节激活出待办
		sql = CancelInfoLogTool.getNewLogSql(sendLogVo, curLogVo, writeVo);
		vecSql.add(sql);		
	}
	
	public void doNotLastBack(FlowWriteVO writeVo,FlowWflogVO sendLogVo,Vector<FlowWflogVO> nextLogVec,FlowWorkflowinfoVO infoVo,Vector<String> vecSql){
		//获取下一环节日志
		FlowWflogVO curLogVo = nextLogVec.elementAt(0); 
		QueryLogTool logTool = new QueryLogTool();
		// Here endsublogid names the log that started this countersign; the nextlogid of that
		// log's parent is searched below for branch content ids.
		String startLogId = sendLogVo.getEndsublogid();
		log.debug(MessageFormat.format("该会签发起的日志:{0}", startLogId));
		//会签起始日志
		FlowWflogVO startLogVo = logTool.getLogById(startLogId);
		//通过上一级日志得到上一级实例，然后进行更新
		FlowWflogVO superLogVo = logTool.getLogById(startLogVo.getSuperlogid());
		//根据流程类型和流程记录id找出所有的实例
		String superInfoId = "";
		// Among all instances of this file type and record, the first one whose content (its start
		// log id) occurs in the parent log's nextlogid is chosen, and its super id names the main
		// instance.
		Vector<FlowWorkflowinfoVO> infoVec =  WorkFlowInfoTool.findSuperSubInfoByFileType(superLogVo.getFiletypeid(), superLogVo.getRecordid());
		String nextLogStr = superLogVo.getNextlogid();
		for(int i=0;i<infoVec.size();i++){
			FlowWorkflowinfoVO flowinfoVo = infoVec.elementAt(i);
			//内容项目是会签起始日志ID
			if(!"".equals(flowinfoVo.getContent())&&nextLogStr.indexOf(flowinfoVo.getContent())!=-1){
				infoVo = flowinfoVo;
				superInfoId = infoVo.getSuper();
				break;
			}
		}

		log.debug(MessageFormat.format("找到的主实例:{0}", superInfoId));		
		//1.主实例更新（子实例数加一）
		FlowWorkflowinfoVO superInfoVo = new FlowWorkflowinfoVO();
		for(int i=0;i<infoVec.size();i++){
			FlowWorkflowinfoVO flowinfoVo = infoVec.elementAt(i);
			if(superInfoId.equals(flowinfoVo.getWorkflowinfoid())){
				superInfoVo = flowinfoVo;
				break;
			}
		}
		
		// The main instance's branch count grows by one for the re-created branch, so 2 becomes 3.
		// The single-argument update writes it without resetting the signature fields.
		int subNum = Integer.parseInt(superInfoVo.getSubflownum())+1;
		superInfoVo.setSubflownum(String.valueOf(subNum));
		String sql = CancelInfoLogTool.updateSuperIns(superInfoVo);
		vecSql.add(sql);		
		//2.子实例增加
		FlowWorkflowinfoVO subVo = infoVo.fetchData();		
		String subWorkflowinfoId = GenId.getGenId().getId();
		writeVo.setWorkflowinfoid(subWorkflowinfoId);				
		subVo.setWorkflowinfoid(subWorkflowinfoId);
		//上一环节					
		FlowWflogVO preLogVo = logTool.getLogById(sendLogVo.getSuperlogid());
		String prewfleveId = "";
		String preUserId = "";
		String preDeptId = "";
		if(preLogVo!=null){
			prewfleveId = preLogVo.getWflevelid();
			preUserId = preLogVo.getSenduserid();
			preDeptId = preLogVo.getSenddeptid();
		}	
		subVo.setPrewflevelid(prewfleveId);
		//当前环节
		subVo.setWflevelid(sendLogVo.getWflevelid());
		//上一环节部门和发送人
		subVo.setPremailuserid(preUserId);
		subVo.setPremaildeptid(preDeptId);
		//没有经办人
		subVo.setWriteuserid("");
		subVo.setSubflownum("0");
		// Unlike doLastBack, the new branch hangs under the main instance found above, not under
		// infoVo.
		subVo.setSuper(superInfoId);
		//会签支持意见标记
		subVo.setExaminetag(sendLogVo.getExaminetag());
		//阅读者没有
		subVo.setReaduserid("");
		//上一环节的签名信息：部门，人，时间
		subVo.setSigntag("1");
		subVo.setSigntime(writeVo.getReceivetime());
		subVo.setPremailtime(writeVo.getReceivetime());
		subVo.setAccredituserid(sendLogVo.getAccredit());
		subVo.setAccredituserdept(sendLogVo.getAcctopid());	
		//下一环节接受者里面
		subVo.setStartexamine(curLogVo.getReceiveid());		
		subVo.setNextcomtime("");
		//流程的一开始会签开始时间
		String examineTime = "";
		//流程的一开始的会签的主办
		String firstExamineUser = "";
		if(startLogVo!=null){
			examineTime = startLogVo.getReceivetime();
			firstExamineUser = startLogVo.getReceiveid();
		}
		subVo.setExaminetime(examineTime);
		subVo.setContent(startLogId);
		subVo.setFirstexamineuser(firstExamineUser);
		subVo.setSysId(writeVo.getSysId());
		sql = WorkFlowInfoTool.getInserSql(subVo);
		vecSql.add(sql);			
		//3.更新发送日志
		//要发起的日志为空并将会签的标记去掉
		sendLogVo.setEndsublogid("");
		//结束会签修改为"" 
		sendLogVo.setEndexamine("");
		sql = FlowLogTool.getUpSuperSql(sendLogVo);
		vecSql.add(sql);			
		//4.更新当前日志
		String receiveId = curLogVo.getReceiveid();	
		String premailDeptId = "";
		String premailUserId = "";
		// Parses |$|dept*user|$| as getUpLogSql does, but an empty receiver or one without an
		// asterisk leaves both sender ids empty instead of copying the send log's sender.
		if((!"".equals(receiveId))){
			int post = receiveId.indexOf("*");
			if(post!=-1){
				premailDeptId = receiveId.substring(3,post);
				premailUserId = receiveId.substring(post+1,receiveId.indexOf("|$|",post));
			}
		}
		curLogVo.setSenddeptid(premailDeptId);
		curLogVo.setSendname(curLogVo.getReceivename());
		curLogVo.setSendtime(writeVo.getReceivetime());
		curLogVo.setSenduserid(premailUserId);
		// The current log takes the step of the countersign's parent log.
		curLogVo.setWflevelid(superLogVo.getWflevelid());
		curLogVo.setOperateid("back");
		curLogVo.setOperatename("会签分支主动取回");
		curLogVo.setExaminetag(sendLogVo.getExaminetag());
		//下一日志ID为下一环节流程记录标识
		curLogVo.setNextlogid(writeVo.getLogid());
		// The log is written directly rather than through getUpLogSql, so the guarded parsing and
		// the parent step set above are kept.
		sql = FlowLogTool.getUpSuperSql(curLogVo);
		vecSql.add(sql);			
		//5.生成发送日志
		//日志表：插入新的日志-》给下一环节激活出待办
		sql = CancelInfoLogTool.getNewLogSql(sendLogVo, curLogVo, writeVo);
		vecSql.add(sql);		
	}

	
}
