/*
 * Finishes the operation recorded in the FlowBean's first operation relation for a sub-workflow,
 * and queues the database statements that outcome needs. doEndShunxu lets getEndState choose the
 * path: endState closes the current workflow and moves its parent forward, and shunxuState passes
 * the current workflow to its next handler. huiJuShunxu is called separately with caller-supplied
 * records, and either rolls the chain back to the record MerageRuleTool picks or ends the branch.
 * Every path appends {dbSource, sql} pairs to a statement vector rather than running them, and
 * each new log id comes from GenId.
 */
package workflow.flow.state.shunxuban;

import java.util.Vector;

import workflow.common.GenId;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.flow.state.merge.MerageRuleTool;
import workflow.flow.tool.DoLogReceive;
import workflow.flow.tool.DoWrite;
import workflow.flow.tool.ProcessSnapTool;
import workflow.free.flow.tool.DoEndFreeExamineTool;
import workflow.idea.IdeaSignTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowDeptUserVO;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowReceiveDataVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class ShunxuEndTool {
	/**
	 * The two-argument constructor replaces these defaults, so a no-argument instance works on
	 * empty beans.
	 */
	private LogHelper log = new LogHelper(ShunxuEndTool.class);
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();

	public ShunxuEndTool() {
	}

	/**
	 * Both beans are kept by reference: the methods write their results back into this same
	 * FlowBean (super workflow, end flag, statement vector), where the caller reads them.
	 */
	public ShunxuEndTool(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 * @Title: getEndState
	 * @Description: 根据 操作Id 获取顺序版该结束状态
	 * @return
	 */
	public String getEndState(){
		// Only two values ever come back: "1" (end) or "0" (continue in sequence).
		String state = "0";
		FlowOpRelationVO relationVo	= flowbean.getOpRelateVec().get(0);
		FlowWfoperateVO opVo = relationVo.getOperateVo(); // 操作
		// The test is a case-insensitive substring match on the operate id: "ShunXuBanId_3"
		// contains the marker and gives "0", while any id without it gives "1".
		if(opVo.getWfoperateid().toLowerCase().indexOf("shunxubanid") == -1){						
			state = "1";
		}else{
			state = "0";
		}
		
		return state;
	}
	
	/**
	 * @Title: doEndShunxu
	 * @Description:  处理顺序版操作后的状态  
	 *      1表示结束状态，0表示顺序状态
	 */
	public void doEndShunxu(){
		// Only state "1" sets the end flag before endState runs, so code reading that flag sees it
		// already set.
		String state = getEndState();
		if(state.equals("1")){
			flowbean.setEndHqFlag(true);		
			endState();
		}else if(state.equals("0")){
       	    shunxuState();
		}
	}


	/**
	 * @Title: endState
	 * @Description: 处理状态为结束状态
	 */
	public void endState(){
		log.debug(MessageFormat.format(Messages.getString("ShunEndState_1"))); //$NON-NLS-1$
		// Loads the current workflow and its parent, then reads its relation, operation and next
		// level. The parent is looked up by the current record's super id and stored in the
		// FlowBean before any statement is built.
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo().fetchData(); // 当前工作流
		FlowOpRelationVO relationVo	= flowbean.getOpRelateVec().get(0);
		FlowWfoperateVO opVo = relationVo.getOperateVo(); // 操作
		FlowWfleveVO nextWfVo = relationVo.getNextWfVo();  //下一个流程等级
		Vector<String[]> vecSql = flowbean.getVecSql(); 
		FlowWflogVO superLogVo = flowbean.getSuperLogVo(); //父流程日志信息
		FlowWorkflowinfoVO superVo = WorkFlowInfoTool.findById(infoVo.getSuper());	
		flowbean.setSuperVo(superVo);
		
		ProcessSnapTool snapTool = new ProcessSnapTool();
		// The snapshot is taken under the parent log id before the current workflow is queued for
		// deletion further down.
		snapTool.snapFlowinfo(superLogVo.getLogid(), infoVo, vecSql);
		
		// 日志
		String logId = GenId.getGenId().getId();
		
		// 自由流分支
		new DoEndFreeExamineTool(bean, flowbean).setCommonData();
	    
		// 操作结束后的处理
		if(superVo.getSuper()!=null && !superVo.getSuper().equals("")){
			// Both branches pass the same "1" flag, so the parent's super id does not change this
			// call.
			IdeaSignTool.updateIdeaSignSql("1", bean, flowbean, superVo, infoVo, vecSql); 
		}else{
			IdeaSignTool.updateIdeaSignSql("1", bean, flowbean, superVo, infoVo, vecSql); 
		}
		// The current workflow's content holds the log id that started this sub-flow; when it is
		// empty, FlowLogTool derives it from the parent's file type and record id.
		String startSubLogId = infoVo.getContent();
		if(startSubLogId.equals("")){
			startSubLogId = FlowLogTool.getEndSubLogId(superVo.getFiletypeid(), superVo.getRecordid(), infoVo);
		}
		
		//操作关联
		Vector<FlowOpRelationVO> opRelationVec = flowbean.getOpRelateVec();
		if(opRelationVec != null){
			superVo.setPremailtime(flowbean.getNowDate());
			superVo.setPremailuserid(bean.getUserid());
			superVo.setPremaildeptid(bean.getDeptid());
			superVo.setWflevelid(nextWfVo.getWfleveid()); //流程等级
			superVo.setPrewflevelid(opVo.getWfleveid());
			
			//父流程的下属流程数量减1
			String subnum = superVo.getSubflownum().trim();
			// The trimmed count must parse as an integer or parseInt throws; a parent count of "3"
			// becomes 2, and "1" becomes 0.
			int num = Integer.parseInt(subnum) - 1;
			superVo.setSubflownum(String.valueOf(num));
			superVo.setAccredituserid(""); 
			superVo.setAccredituserdept(""); 
			String superNextId = superLogVo.getNextlogid();
			// Only when the last sub-flow finishes does the parent get a write record and receive
			// log under the new id. That new id also becomes the parent's content.
			if(num == 0){//子流程都已经结束
				log.debug(MessageFormat.format(Messages.getString("ShunEndState_2"))); //$NON-NLS-1$
				superVo.setContent(logId);
				FlowWriteVO writeVo = relationVo.getWriteVo();						
				writeVo.setLogid(logId);		
				writeVo.setWorkflowinfoid(superVo.getWorkflowinfoid());											
				relationVo.setWriteVo(writeVo);
				// DoWrite returns the relation used for everything after this call, so the receive
				// and log steps must use the returned object.
				relationVo = DoWrite.doWrite(relationVo, flowbean, bean, vecSql);  
				
				FlowReceiveDataVO receiveData = DoLogReceive.doLogReceive(relationVo);//收件处理
				// 日志处理
				FlowWflogVO logVo = new FlowWflogVO();
				logVo.setLogid(logId);
				logVo.setFreedeptuser(superVo.getFreedeptuser()); // 自由流办理部门
				logVo.setStartfreewfleve(superVo.getStartfreewfleveid()); // 自由流自由流程
				logVo.setFreeflag(superVo.getFreeflag());// 自由标志
				logVo.setExaminetag(superVo.getExaminetag()); // 过期标志
				DoLogReceive.doLogSql(logVo, relationVo, receiveData, bean, flowbean, vecSql);
					
				// The written records are keyed by operation so later code can find them by opVo.
				flowbean.getWorkInfovoMap().put(opVo, relationVo.getWriteVec());
				
				//更新父流日志
				if(!superNextId.equals("")){
					// The new id goes in front of the existing list, so a parent next-log value of
					// "L5" becomes "L9,L5".
					superNextId = MessageFormat.format("{0},{1}", logId, superNextId);
				}else{
					superNextId = logId;
				}
			}
			//更新父流日志
			superLogVo.setEndsublogid(startSubLogId);				
			// The parent log is updated on every path here, even when other sub-flows remain open
			// and superNextId is unchanged.
			superLogVo.setEndexamine(FlowLogTool.setEndexamine(superLogVo.getEndexamine(), "-1"));
			superLogVo.setNextlogid(superNextId);
			FlowLogTool.getUpSuperSql(superLogVo, vecSql);

			flowbean.setSuperVo(superVo); //父流程信息
			
			// 删除当前工作流
			vecSql.add(new String[]{WBaseSymbol.dbSource, WorkFlowInfoTool.delInfoById(infoVo.getWorkflowinfoid())});
			// 更新父流程的信息
			String updateSql = WorkFlowInfoTool.getUpdateSql(superVo);
			// Delete and update statements are appended in this order: the current workflow is
			// removed, then the decremented parent is written.
			vecSql.add(new String[]{WBaseSymbol.dbSource, updateSql});								
			flowbean.setVecSql(vecSql);
		}else{
			throw new FlowRuntimeException(Messages.getString("ShunEndState_3")); //$NON-NLS-1$
		}
	}
	
	/**
	 * @Title: shunxuState
	 * @Description: 处理状态为顺序状态
	 */
	public void shunxuState(){
		log.debug(MessageFormat.format(Messages.getString("ShunEndState_1"))); //$NON-NLS-1$
		// Hands the current workflow to its next handler instead of closing it, so the parent's
		// sub-flow count is left alone here.
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo().fetchData(); // 当前工作流
		FlowOpRelationVO relationVo	= flowbean.getOpRelateVec().get(0);
		FlowWfoperateVO opVo = relationVo.getOperateVo(); // 操作
		Vector<String[]> vecSql = flowbean.getVecSql(); 
		FlowWflogVO superLogVo = flowbean.getSuperLogVo(); //父流程日志信息
		FlowWorkflowinfoVO superVo = WorkFlowInfoTool.findById(infoVo.getSuper());	
		flowbean.setSuperVo(superVo);
		
		// 日志
		String logId = GenId.getGenId().getId();
		
		// 操作结束后的处理
		log.debug(Messages.getString("ShunEndState_4")); //$NON-NLS-1$
		// Unlike endState, the sign flag comes from the current workflow's iswrite value.
		IdeaSignTool.updateIdeaSignSql(infoVo.getIswrite(), bean, flowbean, superVo, infoVo, vecSql);
		
		// At least one department/user entry is required, because the first one is checked against
		// the handler list and passed to the write step.
		if(relationVo.getDeptUserVec() == null || relationVo.getDeptUserVec().size() == 0){
			throw new FlowRuntimeException(Messages.getString("ShunEndState_10")); //$NON-NLS-1$
		}
		FlowDeptUserVO deptUserVo = relationVo.getDeptUserVec().get(0);
		// 更新业务
		String examinedept = infoVo.getExaminedept();
		log.debug(MessageFormat.format(Messages.getString("ShunEndState_5"), examinedept)); //$NON-NLS-1$
		//判断类型 是拟稿还是办理
		if(relationVo.getWriteType().equals("1")){//用户:部门标识				
			// For write type "1" the pair deptId*userid must appear somewhere in the handler list;
			// other write types skip both checks and keep the list as is.
			if(examinedept.indexOf(deptUserVo.getDeptId() + "*" + deptUserVo.getUserid()) == -1){
				// 关联的部门或用户不存在
				throw new FlowRuntimeException(Messages.getString("ShunEndState_7")); //$NON-NLS-1$
			}
			
			// 裁剪字符串
			examinedept = examinedept.substring(3);
			// The trim always removes the first entry, so the list is used front to back. For
			// "|$|d1*u1|$|", cutting three characters gives "d1*u1|$|", and cutting before the
			// next separator leaves "|$|", which becomes empty.
			examinedept = examinedept.substring(examinedept.indexOf("|$|"));
			if(examinedept.equals("|$|")){
				examinedept = "";
			}
			log.debug(MessageFormat.format(Messages.getString("ShunEndState_6"),examinedept)); //$NON-NLS-1$
			infoVo.setExaminedept(examinedept); 
		}else if(relationVo.getWriteType().equals("2")){//部门标识
			//如果办理部门中不包含操作所关联的部门，抛出异常
			if(examinedept.indexOf(deptUserVo.getDeptId()) == -1){
				throw new FlowRuntimeException(Messages.getString("ShunEndState_9")); //$NON-NLS-1$
			}
			// Write type "2" keeps what follows the first colon: "d1:d2:d3" becomes "d2:d3", and
			// "d3" alone becomes empty.
			if(examinedept.indexOf(":") != -1){
				examinedept = examinedept.substring(examinedept.indexOf(":") + 1);
			}else{
				examinedept = "";
			}
			log.debug(MessageFormat.format(Messages.getString("ShunEndState_8"),examinedept)); //$NON-NLS-1$
			infoVo.setExaminedept(examinedept);
		}
		if(relationVo.getDeptUserVec() != null){				
			infoVo.setPrewflevelid(opVo.getWfleveid());  // 上个流程等级
			// The current workflow's content becomes the new log id, which endState later reads
			// back as the sub-flow's start log.
			infoVo.setContent(logId);
			
			String updateSql = WorkFlowInfoTool.getUpdateSql(infoVo);
			vecSql.add(new String[]{WBaseSymbol.dbSource, updateSql});
			
			// 写办 
			FlowWriteVO writeVo = relationVo.getWriteVo();					
			writeVo.setLogid(logId);				
			relationVo.setWriteVo(writeVo);
			// This overload also takes the first department/user entry, so the write goes to the
			// handler that was just removed from the list.
			relationVo = DoWrite.doWrite(deptUserVo, relationVo, flowbean, bean, vecSql);
			
			FlowWflogVO logVo = new FlowWflogVO();
			logVo.setLogid(logId);
			logVo.setFreedeptuser(superVo.getFreedeptuser());		//自由流办理部门			
			logVo.setFreeflag(superVo.getFreeflag());				//自由标志
			logVo.setStartfreewfleve(superVo.getStartfreewfleveid());//自由流自由流程
			logVo.setSuperfiletype(superLogVo.getSuperfiletype());   // 核稿类型
			logVo.setExaminetag(superLogVo.getExaminetag());  // 过期标志
		
			// 收件处理
			DoLogReceive.doLogSql(logVo, relationVo, DoLogReceive.doLogReceive(relationVo), bean, flowbean, vecSql);
			//更新父流子日志
			superLogVo.setNextlogid(logId);						
			// Here the parent's next log id is replaced by the new id rather than prefixed, as
			// endState does.
			FlowLogTool.getUpSuperSql(superLogVo, vecSql);
			flowbean.setVecSql(vecSql);
		
		}else{
			throw new FlowRuntimeException(Messages.getString("ShunEndState_10")); //$NON-NLS-1$
		}
	}
	
	/**
	 * @Title: huiJuShunxu
	 * @Description: 处理多人多级汇举操作后的状态
	 */
	public void huiJuShunxu(FlowWorkflowinfoVO infoVo,FlowWorkflowinfoVO superVo,Vector<String[]> vecSql){
		// Statements go to the vecSql argument and are not written back to the FlowBean, so the
		// caller owns that vector.
		log.debug(MessageFormat.format(Messages.getString("ShunEndState_1"))); //$NON-NLS-1$
		FlowOpRelationVO relationVo	= flowbean.getOpRelateVec().get(0);
		FlowWfoperateVO opVo = relationVo.getOperateVo(); // 操作
		FlowWflogVO superLogVo = flowbean.getSuperLogVo(); //父流程日志信息				
		
		// 日志
		String logId = GenId.getGenId().getId();
		
		// 操作结束后的处理
		log.debug(Messages.getString("ShunEndState_4")); //$NON-NLS-1$
		// MerageRuleTool chooses the workflow record that survives; the sign update and the
		// handler-list trimming act on that record, not on infoVo.
		FlowWorkflowinfoVO shunInfoVo = new MerageRuleTool().getHuiJuEndInfo(infoVo); //取项层
		IdeaSignTool.updateIdeaSignSql(infoVo.getIswrite(), bean, flowbean, superVo, shunInfoVo, vecSql);
		
		// 更新业务
		String examinedept = shunInfoVo.getExaminedept();
		log.debug(MessageFormat.format(Messages.getString("ShunEndState_5"), examinedept)); //$NON-NLS-1$
		// With a handler present the surviving record is passed on; with none, the branch is ended
		// and the nearest open ancestor moves forward.
		if(relationVo.getDeptUserVec()!=null && relationVo.getDeptUserVec().size()>0){
			FlowDeptUserVO deptUserVo = relationVo.getDeptUserVec().get(0);
			//判断类型 是拟稿还是办理
			if(relationVo.getWriteType().equals("1")){//用户:部门标识				
				if(examinedept.indexOf(deptUserVo.getDeptId() + "*" + deptUserVo.getUserid()) == -1){
					// 关联的部门或用户不存在
					throw new FlowRuntimeException(Messages.getString("ShunEndState_7")); //$NON-NLS-1$
				}
				
				// 裁剪字符串
				examinedept = examinedept.substring(3);
				examinedept = examinedept.substring(examinedept.indexOf("|$|"));
				if(examinedept.equals("|$|")){
					examinedept = "";
				}
				log.debug(MessageFormat.format(Messages.getString("ShunEndState_6"),examinedept)); //$NON-NLS-1$
				shunInfoVo.setExaminedept(examinedept); 
			}else if(relationVo.getWriteType().equals("2")){//部门标识
				//如果办理部门中不包含操作所关联的部门，抛出异常
				if(examinedept.indexOf(deptUserVo.getDeptId()) == -1){
					throw new FlowRuntimeException(Messages.getString("ShunEndState_9")); //$NON-NLS-1$
				}
				if(examinedept.indexOf(":") != -1){
					examinedept = examinedept.substring(examinedept.indexOf(":") + 1);
				}else{
					examinedept = "";
				}
				log.debug(MessageFormat.format(Messages.getString("ShunEndState_8"),examinedept)); //$NON-NLS-1$
				shunInfoVo.setExaminedept(examinedept);
			}
			
			// 当前工作流
			FlowWriteVO writeVo = relationVo.getWriteVo();
			String infoId = infoVo.getWorkflowinfoid();
			// The walk starts at the current workflow and climbs by super id until it reaches the
			// surviving record. Each record it passes is deleted and its content is added to a
			// comma list. For example, C under B under surviving A deletes C and B and gives
			// "cC,cB"; if infoVo is already the survivor, nothing is deleted.
			FlowWorkflowinfoVO tempInfo = infoVo;
			String startSubLogId = "";
			
			// 判断当前工作流与汇举版工作流Id是否相同
			while(!infoId.equals(shunInfoVo.getWorkflowinfoid())){
				// 删除工作流
				vecSql.add(new String[]{WBaseSymbol.dbSource, WorkFlowInfoTool.delInfoById(tempInfo.getWorkflowinfoid())});
				if(!tempInfo.getContent().equals("")){			
					if(startSubLogId.equals("")){
						startSubLogId = tempInfo.getContent();
					}else{
						startSubLogId += "," + tempInfo.getContent();
					}
				}			
				FlowWorkflowinfoVO upInfovo = WorkFlowInfoTool.findById(tempInfo.getSuper());
				infoId = upInfovo.getWorkflowinfoid();
				tempInfo = upInfovo;
				// Any climb step marks the parent log with "-1".
				superLogVo.setEndexamine("-1");
			}
			
			shunInfoVo.setPrewflevelid(opVo.getWfleveid());
			// The survivor has no open sub-flows after this, and it moves to the operation's next
			// level with its sign fields cleared.
			shunInfoVo.setSubflownum("0");
			shunInfoVo.setWflevelid(opVo.getNextwfleveid());
			shunInfoVo.setPremailtime(flowbean.getNowDate());
			shunInfoVo.setPremailuserid(bean.getUserid());
			shunInfoVo.setPremaildeptid(bean.getDeptid());
			shunInfoVo.setSigntag("0");
			shunInfoVo.setSigntime("");
			shunInfoVo.setSignid("");
			String updateSql = WorkFlowInfoTool.getUpdateSql(shunInfoVo);
			vecSql.add(new String[]{WBaseSymbol.dbSource, updateSql});
			
			// The write is pointed at the surviving record's id, so the new log and receive rows
			// belong to it.
			writeVo.setWorkflowinfoid(shunInfoVo.getWorkflowinfoid());	//设办文Id	
			writeVo.setLogid(logId);					
			relationVo.setWriteVo(writeVo);
			relationVo = DoWrite.doWrite(deptUserVo, relationVo, flowbean, bean, vecSql);
			
			FlowWflogVO logVo = new FlowWflogVO();
			logVo.setLogid(logId);
			logVo.setFreedeptuser(superVo.getFreedeptuser());		//自由流办理部门			
			logVo.setFreeflag(superVo.getFreeflag());				//自由标志
			logVo.setStartfreewfleve(superVo.getStartfreewfleveid());//自由流自由流程
			logVo.setSuperfiletype(superLogVo.getSuperfiletype());   // 核稿类型
			logVo.setExaminetag(shunInfoVo.getExaminetag());  // 过期标志
			// "hjendhq" marks the new log as written after the merge finished.
			logVo.setEndexamine("hjendhq"); //汇举结束后的状态
		
			// 收件处理
			DoLogReceive.doLogSql(logVo, relationVo, DoLogReceive.doLogReceive(relationVo), bean, flowbean, vecSql);
			//更新父流子日志
			superLogVo.setNextlogid(logId);
			superLogVo.setEndsublogid(startSubLogId);
			FlowLogTool.getUpSuperSql(superLogVo, vecSql);
		}else{
			//记录日志
			FlowWflogVO logVo = new FlowWflogVO();
			// With no handler, a log row named for the ending branch is written directly from the
			// operation and the next level.
			logVo.setLogid(logId);
			logVo.setTitle(bean.getTitle());
			logVo.setWflevelid(infoVo.getWflevelid());
			logVo.setWflevename((relationVo.getNextWfVo()).getWflevename());
			logVo.setOperateid(opVo.getWfoperateid());
			logVo.setOperatename(opVo.getWfoperatename());
			logVo.setEndsublogid("");					
			logVo.setReceivetime(flowbean.getNowDate());
			logVo.setFreedeptuser(superVo.getFreedeptuser());		//自由流办理部门			
			logVo.setStartfreewfleve(superVo.getStartfreewfleveid());//自由流自由流程
			logVo.setFreeflag(superVo.getFreeflag());				//自由标志
			logVo.setReceivename("结束分支");
			logVo.setSequence(infoVo.getUniqueid().trim());

			logVo.setExaminetag(superVo.getExaminetag());  // 过期标志
			logVo.setEndexamine("hjendhq"); //汇举结束后的状态
			
			FlowLogTool.getLogSql(logVo, superLogVo, vecSql);
			// The "0" set here stays only if the climb below deletes no ancestor, because each
			// deletion sets "-1" afterwards.
			superLogVo.setEndexamine("0"); // 汇举结束之前的分支状态
			String startSubLogId = infoVo.getContent();
			if(startSubLogId.equals("")){
				startSubLogId = FlowLogTool.getEndSubLogId(superVo.getFiletypeid(), superVo.getRecordid(), infoVo);
			}
			// 删除当前工作流
		    vecSql.add(new String[]{WBaseSymbol.dbSource, WorkFlowInfoTool.delInfoById(infoVo.getWorkflowinfoid())});
		    
			// The climb starts from the caller's superVo, the current workflow's parent.
			FlowWorkflowinfoVO lastSuperVo = superVo;
			String superId = infoVo.getSuper();		
			// The climb continues while the current parent has exactly one sub-flow and a super. That parent
			// ends together with this branch, so it is deleted and its content log id is appended.
			// The first ancestor with another count becomes lastSuperVo and is decremented below.
			// For example, counts 1 then 3 delete the parent and leave the grandparent at 2.
			while(superId!=null && !superId.equals("")){
				// 判断子流程数是否为1
				String num = lastSuperVo.getSubflownum();
				if(num!=null && !"".equals(num)){
					int count = Integer.parseInt(num);
					if(count == 1 && lastSuperVo.getSuper()!=null && !lastSuperVo.getSuper().equals("")){
						vecSql.add(new String[]{WBaseSymbol.dbSource, WorkFlowInfoTool.delInfoById(lastSuperVo.getWorkflowinfoid())});
						superLogVo.setEndexamine("-1");
						if(!lastSuperVo.getContent().equals("")){
							startSubLogId += "," +	lastSuperVo.getContent();		
						}
						FlowWorkflowinfoVO upSuperVo = WorkFlowInfoTool.findById(lastSuperVo.getSuper());			
						lastSuperVo = upSuperVo;
						superId = lastSuperVo.getSuper();
					}else{
						superId = "";
					}
				}else{
					superId = "";
				}
			}
				
			//更新父流程信息
		    FlowWfleveVO nextWfVo = relationVo.getNextWfVo();
			// Whichever ancestor the climb stopped at gets the next level, the previous level, the
			// sender details and cleared sign fields, and is marked done with stattag "1".
			lastSuperVo.setWflevelid(nextWfVo.getWfleveid()); //流程等级
			lastSuperVo.setPrewflevelid(opVo.getWfleveid());
			lastSuperVo.setPremailtime(flowbean.getNowDate());
			lastSuperVo.setPremailuserid(bean.getUserid());
			lastSuperVo.setPremaildeptid(bean.getDeptid());
			lastSuperVo.setSigntag("0");
			lastSuperVo.setSigntime("");
			lastSuperVo.setSignid("");
			lastSuperVo.setAccredituserdept("");
			lastSuperVo.setAccredituserid(""); 
			lastSuperVo.setStattag("1");//做过的
			// 自由流分支
			DoEndFreeExamineTool endFreeExamineTool = new DoEndFreeExamineTool(bean, flowbean);
			endFreeExamineTool.setCommonData();
		    
			// 子流程数量 -1
			String subnum = lastSuperVo.getSubflownum().trim();
			// An empty count is left unchanged; otherwise it drops by one, so 3 becomes 2.
			if(!subnum.equals("")){
				int num = Integer.parseInt(subnum) - 1;
				lastSuperVo.setSubflownum(String.valueOf(num));
			}
			lastSuperVo.setAccredituserid(""); 
			lastSuperVo.setAccredituserdept(""); 
			
			String updateSql = WorkFlowInfoTool.getUpdateSql(lastSuperVo);
			vecSql.add(new String[]{WBaseSymbol.dbSource, updateSql});
			// 更新父流日志
			superLogVo.setEndsublogid(startSubLogId);							
			String superNextId = superLogVo.getNextlogid();
			if(!superNextId.equals("")){
				// As in endState, the new id goes in front of any existing next-log list: "L9" and
				// "L5" give "L9,L5".
				logId = MessageFormat.format("{0},{1}", logId, superNextId);
			}		
			superLogVo.setNextlogid(logId);
			FlowLogTool.getUpSuperSql(superLogVo, vecSql);
		}
	}
}
