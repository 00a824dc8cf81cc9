/*
 * Returns a converged workflow instance to the nodes it merged from, by turning the chosen nodes'
 * logs into new pending write rows, new log rows and, where needed, new sub-instances.
 * getMerageBackNode lists the nodes a converging instance can go back to. doMerageBack is the
 * entry point: it sets state tag "3", asks doMerageBackNew for the whole SQL batch, appends the
 * caller's statements, runs the batch and restores tag "1". doMerageBackNew picks the latest logs
 * per node with findNodeLog and matches each node to a merged instance through findSuperInfo and
 * getBohuiInfo. It then builds statements through doNewLog, doInfo and removeListEntry, and an
 * exception while building leaves the batch empty so nothing runs.
 */
package workflow.manage.jump;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.GenId;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.tool.ExcuteSqls;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.MessageFormat;
import workflow.manage.adjust.AdjustFlow;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * Holds only static methods. Apart from doMerageBack's calls to AdjustFlow.updateStatTag and
 * ExcuteSqls, changes are gathered as {data source, SQL} pairs in a Vector rather than executed on
 * the spot.
 */
public class MerageJumpBack {
	/**
	 * Shared logger for the step-by-step debug trace and for the exceptions caught in
	 * doMerageBackNew.
	 */
	private static LogHelper log = new LogHelper(MerageJumpBack.class);
	
	
	//根据待办得到可回退的节点
	public static List<FlowWfleveVO> getMerageBackNode(String workitemid){
		// Stays empty unless the work item sits on a converging node; after an exception, the
		// nodes added before it are still returned.
		List<FlowWfleveVO> list = new ArrayList<FlowWfleveVO>();
		try{
			// A null or empty id skips every lookup and yields the empty list.
			if(workitemid!=null&&!workitemid.equals("")){
				FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
				FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
				//判断所处节点是汇聚节点
				if(infoVo.getOthercontent().indexOf(writeVo.getRecordid())!=-1&&infoVo.getSyndossierflag().equals("1")){
					String doman = infoVo.getDoman();
					// doman holds comma-separated "nodeId:flag" entries, for example "n1:0,n2:1";
					// only entries whose flag is "0" are offered, so that example yields just the
					// cached level for n1.
					String domanArr[] = JStringToolkit.splitString(doman, ",");
					for(int i=0;i<domanArr.length;i++){
						String wfStr = domanArr[i];
						String arr[] = JStringToolkit.splitString(wfStr, ":");
						if(arr[1].equals("0")){//汇聚的可回退的节点
							list.add(CacheAdmin.getWfleve(arr[0]));
						}
					}
					return list;
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return list;
	}

	
	/**
	 * 归并节点回退
	 * @param nodeStr 要回退的节点 用,分隔
	 * @param workitemid
	 * @param dbSql 其他表的更新sql
	 * @return 2:没有可以回退的节点(办理人员不能选择回退节点)；1成功；0 未回退办理
	 */
	public static String doMerageBack(String nodeStr,String workitemid,Vector<String []> dbSql){
		// Stays "0" when the state tag cannot be set, when no SQL is produced or when execution
		// reports failure.
		String res = "0";
		// The literal text "null" is treated like a missing node list and answers "2".
		if(nodeStr!=null&&!nodeStr.equals("")&&!nodeStr.equals("null")){
			//先修改流转标志位3,状态表的停留环节不变
			//获取writeVo
			FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
			// If this first update fails, nothing else is done and the tag is not reset.
			boolean susFlag = AdjustFlow.updateStatTag(writeVo.getFiletypeid(),writeVo.getRecordid(),"3");
			if(susFlag){
				// An empty result means doMerageBackNew caught an exception and cleared its batch,
				// so nothing is executed.
				Vector<String []> vecSql = doMerageBackNew(nodeStr,writeVo);
				//执行vecSql
				if(vecSql!=null&&vecSql.size()>0){
					if(dbSql!=null&&dbSql.size()>0){
						// Caller statements go after the return statements, so they run last
						// within the same batch.
						vecSql.addAll(dbSql);
					}
					ExcuteSqls excuteTool = new ExcuteSqls();
					if(excuteTool.excuteSqlVec(vecSql)){
						res="1";
					}
				}
				// Tag "1" is restored after every attempt that got past the first update, whether
				// or not the batch succeeded.
				AdjustFlow.updateStatTag(writeVo.getFiletypeid(),writeVo.getRecordid(),"1");
			}
		}
		else{//节点为空或者null
			res = "2";
		}
		return res;
	}
	

	
	/**
	 * 归并节点的回退往最近的归并节点
	 * @param nodeStr：所有要回退的最近的节点的节点名 多个用,号隔开
	 * @param writeVo:当前运转信息
	 * @return 
	 */
	public static Vector<String []> doMerageBackNew(String nodeStr,FlowWriteVO writeVo){
		log.debug(MessageFormat.format("要退回的节点::{0}",nodeStr));
		Vector<String []> vecSql = new Vector<String []>();
		try{
			
		
			// The current instance is the converging one; its flowcourse gives the diverging
			// instance, which becomes the flowcourse of every new sub-instance built below.
			FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
			log.debug(MessageFormat.format("待办对应的实例infoId:::{0}",infoVo.getWorkflowinfoid()));
			String startInfoId = infoVo.getFlowcourse();
			log.debug(MessageFormat.format("发散实例ID:::{0}",startInfoId));
			FlowWorkflowinfoVO startInfoVo = WorkFlowInfoTool.findById(startInfoId);
			//取得发散时的日志ID
			String startLogId = startInfoVo.getContent();
			log.debug(MessageFormat.format("发散日志ID:::{0}",startLogId));
			//查询日志
			QueryLogTool logTool = new QueryLogTool();
			
			// For each requested node, the logs that share the receive time kept by findNodeLog,
			// keyed by log id.
			HashMap<String,HashMap<String,FlowWflogVO>> wfMap = findNodeLog(nodeStr,writeVo.getSortid());
			

			// One timestamp is shared by every new row and update built in this call.
			String nowDate = JDateToolkit.getNowDate4();
			String sql = "";
			String logStr = "";
			//删除掉write表数据
			FlowWriteTool.delWriteSql(writeVo.getSysId(), writeVo.getWorkflowinfoid(), vecSql);
			//修改infoVo
			String superIdStr = infoVo.getSuper();
			log.debug(MessageFormat.format("汇聚过来的所有实例ID:::{0}",superIdStr));
			String doman = infoVo.getDoman();
			log.debug(MessageFormat.format("汇聚节点信息:::{0}",doman));
			
		
			// 实例Id 对应 候选节点的实例ID
			List<FlowWorkflowinfoVO> superInfoList = findSuperInfo(writeVo.getSortid(),superIdStr);
			// Holds the edited target instances, so a target reached from several nodes collects
			// all edits and gets a single update statement after the loop.
			HashMap<String,FlowWorkflowinfoVO> bohuiInfoMap = new HashMap<String,FlowWorkflowinfoVO>();
			
			// The returner's department and user names go into every new write row as
			// previous-step data and into the current log's sendname.
			String preDeptName = FlowDeptTool.getAllDeptName(writeVo.getDeptid());
			String preUserName = FlowUserTool.getUserName(writeVo.getUserid());
			// Map order decides which node claims which candidate instance, because each pick is
			// removed from superInfoList.
			for(Map.Entry<String,HashMap<String,FlowWflogVO>> en:wfMap.entrySet()){
				String bohuiWfId = en.getKey();//要驳回的节点ID
				log.debug(MessageFormat.format("驳回的节点ID:::{0}",bohuiWfId));
				//要驳回的实例信息
				HashMap<String,FlowWflogVO> logMap = wfMap.get(bohuiWfId);
				//所有的log
				Iterator<Map.Entry<String, FlowWflogVO>> it = logMap.entrySet().iterator();
				//日志
				Map.Entry<String, FlowWflogVO>  logEn = it.next();
				// One log of the node supplies the handling mode and the source fields for the
				// "4"/empty and "6" branches; branch "5" walks every log in logMap.
				FlowWflogVO bohuiLogVo = logEn.getValue();
				
				//日志状态
				FlowWorkflowinfoVO bohuiInfoVo = getBohuiInfo(bohuiLogVo.getExaminetag(), superInfoList, startInfoId);
				
				// Removing the pick keeps later nodes from receiving the same candidate object.
				superInfoList.remove(bohuiInfoVo);
				String bohuiInfoId = bohuiInfoVo.getWorkflowinfoid();
				log.debug(MessageFormat.format("取得驳回的实例ID:::{0}",bohuiInfoId));
				//bohuiInfoVo 可能会多次处理哦
				if(bohuiInfoMap.containsKey(bohuiInfoId)){
					// The stored copy keeps edits made for an earlier node instead of starting
					// from the freshly loaded row.
					bohuiInfoVo = bohuiInfoMap.get(bohuiInfoId);
				}
				// subflownum must parse as an integer, or the catch drops the whole batch; one is
				// taken off because this node leaves the convergence.
				int subNum = Integer.parseInt(bohuiInfoVo.getSubflownum())-1;
				log.debug(MessageFormat.format("驳回后的实例个数:::{0}",subNum));
				//父实例 去掉bohuiInfoId
				superIdStr = removeListEntry(superIdStr,bohuiInfoId);
				// superIdStr and doman shrink with each handled node, and their final values are
				// written to the converging instance after the loop.
				log.debug(MessageFormat.format("驳回后的父实例ID串:::{0}",superIdStr));
				
				//汇聚节点
				doman = removeListEntry(doman,bohuiWfId);
				log.debug(MessageFormat.format("驳回后的汇聚节点:::{0}",doman));
				
				// The tag selects the branch: "4" or empty moves the target instance itself back,
				// "5" makes one sub-instance per simultaneous handler, "6" makes one sequential
				// sub-instance, and any other tag aborts the whole return.
				String bohuiExaminetag = bohuiLogVo.getExaminetag().trim();
				log.debug(MessageFormat.format("驳回的办理状态:::{0}",bohuiExaminetag));
				if(bohuiExaminetag.equals("4")||bohuiExaminetag.equals("")){//单点共同办理驳回
					log.debug(MessageFormat.format("单点办理共同办理驳回"));
					// The target points at bohuiWfId again, records the returner as its previous
					// sender and step, and loses its sign data.
					bohuiInfoVo.setPremaildeptid(writeVo.getDeptid());
					bohuiInfoVo.setPremailtime(nowDate);
					bohuiInfoVo.setPremailuserid(writeVo.getUserid());
					bohuiInfoVo.setPrewflevelid(writeVo.getWfleveid());
					bohuiInfoVo.setWflevelid(bohuiWfId);
					bohuiInfoVo.setSignid("");
					bohuiInfoVo.setSigntag("0");
					bohuiInfoVo.setNextcomtime("");
					//一个被打回 实例一个减1
					bohuiInfoVo.setSubflownum(String.valueOf(subNum));
					
					//writeVo对应日志 log表只有一个日志
					//新生成一个日志写入到运转表中
					String newLogId = GenId.getGenId().getId();
					// The new write row starts from writeVo.fetchData(), then gets a new id, the
					// target instance, newLogId and the log's node, with the current step stored
					// as its predecessor.
					FlowWriteVO oneNewWriteVo = writeVo.fetchData();
					oneNewWriteVo.setId(GenId.getGenId().getId());
					oneNewWriteVo.setWorkflowinfoid(bohuiInfoId);
					oneNewWriteVo.setLogid(newLogId);
					oneNewWriteVo.setReceivetime(nowDate);
					oneNewWriteVo.setWfleveid(bohuiLogVo.getWflevelid());
					oneNewWriteVo.setWfleveName(bohuiLogVo.getWflevename());
					//到达日志时上一个办理环节和流转的信息
					oneNewWriteVo.setPredeptid(writeVo.getDeptid());
					oneNewWriteVo.setPreorganiseid(writeVo.getOrganiseid());
					oneNewWriteVo.setPreuserid(writeVo.getUserid());
					oneNewWriteVo.setPrewflevelid(writeVo.getWfleveid());
					oneNewWriteVo.setPreDeptName(preDeptName);
					oneNewWriteVo.setPreUserName(preUserName);
					oneNewWriteVo.setPreWfleveName(writeVo.getWfleveName());
					//领取标志
					oneNewWriteVo.setSigntag("0");
					oneNewWriteVo.setSigntime("");
					//insertAcc_write
					JumpBackTool.doAccWrite(oneNewWriteVo,bohuiLogVo, vecSql);
					
					// The new log reuses the old log's content under newLogId, the id also stored
					// on the write row, which links the two.
					FlowWflogVO oneNewLogVo =  bohuiLogVo.fetchData();
					oneNewLogVo.setLogid(newLogId);
					oneNewLogVo.setReceivetime(nowDate);
					//io 入库
					logStr = doNewLog(oneNewLogVo, vecSql, logStr);
					
					
				}
				else if(bohuiExaminetag.equals("5")){//单点同时办理
					log.debug(MessageFormat.format("单点同时办驳回"));
					// Example: subflownum "3" and two simultaneous logs give subNum 2 and a new
					// count of 4, one per sub-instance created below.
					bohuiInfoVo.setSubflownum(String.valueOf(subNum+logMap.size()));
					// Each handler gets its own log, write row and sub-instance, all under fresh
					// ids.
					for(Map.Entry<String, FlowWflogVO> oneEn:logMap.entrySet()){
						FlowWflogVO oneLogVo = oneEn.getValue();
						//新生成一个日志写入到运转表中
						FlowWflogVO oneNewLogVo = oneLogVo.fetchData();
						
						String newLogId = GenId.getGenId().getId();
						oneNewLogVo.setLogid(newLogId);
						oneNewLogVo.setReceivetime(nowDate);
						
						
						//io 入库
						logStr = doNewLog(oneNewLogVo, vecSql, logStr);
						
						
						String oneNewInfoId = GenId.getGenId().getId();
						FlowWriteVO oneNewWriteVo = writeVo.fetchData();
						oneNewWriteVo.setId(GenId.getGenId().getId());
						oneNewWriteVo.setWorkflowinfoid(oneNewInfoId);
						oneNewWriteVo.setLogid(newLogId);
						oneNewWriteVo.setReceivetime(nowDate);
						oneNewWriteVo.setWfleveid(bohuiLogVo.getWflevelid());
						oneNewWriteVo.setWfleveName(bohuiLogVo.getWflevename());
						//到达日志时上一个办理环节和流转的信息
						oneNewWriteVo.setPredeptid(writeVo.getDeptid());
						oneNewWriteVo.setPreorganiseid(writeVo.getOrganiseid());
						oneNewWriteVo.setPreuserid(writeVo.getUserid());
						oneNewWriteVo.setPrewflevelid(writeVo.getWfleveid());
						oneNewWriteVo.setPreDeptName(preDeptName);
						oneNewWriteVo.setPreUserName(preUserName);
						oneNewWriteVo.setPreWfleveName(writeVo.getWfleveName());
						//领取标志
						oneNewWriteVo.setSigntag("0");
						oneNewWriteVo.setSigntime("");
						//insertAcc_write
						JumpBackTool.doAccWrite(oneNewWriteVo,oneLogVo, vecSql);
						
						
						// The sub-instance sits under the target instance (super) and the
						// diverging instance (flowcourse), and its content holds its own log id.
						FlowWorkflowinfoVO oneSubInfoVo = bohuiInfoVo.fetchData();
						oneSubInfoVo.setContent(newLogId);
						oneSubInfoVo.setWflevelid(bohuiWfId);
						
						oneSubInfoVo.setSuper(bohuiInfoId);
						oneSubInfoVo.setPremailtime(nowDate);
						oneSubInfoVo.setFlowcourse(startInfoId);
						oneSubInfoVo.setPrewflevelid(writeVo.getWfleveid());
						oneSubInfoVo.setWorkflowinfoid(oneNewInfoId);
						//标志日志的回退 回退前最后一步 info
						oneSubInfoVo.setSigntemp(bohuiWfId+"-"+"back");
						// doInfo resets counters, sign and convergence data on the sub-instance
						// and appends its insert statement.
						doInfo(oneSubInfoVo, writeVo, bohuiLogVo,vecSql);
					
					}
					
				}
				else if(bohuiExaminetag.equals("6")){//单点顺序办理
					log.debug(MessageFormat.format("单点顺序办驳回"));
					// Sequential handling creates one sub-instance, so the count is net unchanged:
					// minus one for leaving, plus one for the child, so "2" stays 2.
					bohuiInfoVo.setSubflownum(String.valueOf(subNum+1));
					String deptFlag = "0";
					// An empty receivedept sets deptFlag "1"; that flag goes to doOnlyShunxuUser,
					// is stored as deptshunxu, and makes the new log take a department name from
					// the new write row's deptid.
					if(bohuiLogVo.getReceivedept().equals("")){
						deptFlag = "1";
					}
					//计算下一个环节
					String examineDept = JumpBackTool.doOnlyShunxuUser(bohuiLogVo.getNextlogid(), bohuiLogVo.getLogid(), bohuiLogVo.getEndsublogid(), deptFlag);
					
					// examineDept was worked out above from the old log's next-log, log and
					// end-sub-log ids, before any new id is generated.
					String newLogId = GenId.getGenId().getId();
					String oneNewInfoId = GenId.getGenId().getId();
					FlowWriteVO oneNewWriteVo = writeVo.fetchData();
					oneNewWriteVo.setId(GenId.getGenId().getId());
					oneNewWriteVo.setWorkflowinfoid(oneNewInfoId);
					oneNewWriteVo.setLogid(newLogId);
					oneNewWriteVo.setReceivetime(nowDate);
					oneNewWriteVo.setWfleveid(bohuiLogVo.getWflevelid());
					oneNewWriteVo.setWfleveName(bohuiLogVo.getWflevename());
					//到达日志时上一个办理环节和流转的信息
					oneNewWriteVo.setPredeptid(writeVo.getDeptid());
					oneNewWriteVo.setPreorganiseid(writeVo.getOrganiseid());
					oneNewWriteVo.setPreuserid(writeVo.getUserid());
					oneNewWriteVo.setPrewflevelid(writeVo.getWfleveid());
					oneNewWriteVo.setPreDeptName(preDeptName);
					oneNewWriteVo.setPreUserName(preUserName);
					oneNewWriteVo.setPreWfleveName(writeVo.getWfleveName());
					//领取标志
					oneNewWriteVo.setSigntag("0");
					oneNewWriteVo.setSigntime("");
					//insertAcc_write
					JumpBackTool.doAccWrite(oneNewWriteVo,bohuiLogVo, vecSql);
					
					
					FlowWflogVO oneNewLogVo =  bohuiLogVo.fetchData();
					oneNewLogVo.setLogid(newLogId);
					oneNewLogVo.setReceivetime(nowDate);
					if(deptFlag.equals("1")){
						oneNewLogVo.setReceivedept(FlowDeptTool.getAllDeptName(oneNewWriteVo.getDeptid()));
					}
					//io 入库
					logStr = doNewLog(oneNewLogVo, vecSql, logStr);
					//顺序办理
					FlowWorkflowinfoVO oneSubInfoVo = bohuiInfoVo.fetchData();
					oneSubInfoVo.setContent(newLogId);
					oneSubInfoVo.setWflevelid(bohuiWfId);
					
					oneSubInfoVo.setSuper(bohuiInfoId);
					oneSubInfoVo.setPremailtime(nowDate);
					oneSubInfoVo.setExaminetime(nowDate);
					oneSubInfoVo.setFlowcourse(startInfoId);
					oneSubInfoVo.setExaminedept(examineDept);
					oneSubInfoVo.setDeptshunxu(deptFlag);
					oneSubInfoVo.setWorkflowinfoid(oneNewInfoId);
					doInfo(oneSubInfoVo, writeVo, bohuiLogVo,vecSql);
					
				}
				else{
					// Throwing sends control to the catch, which discards every statement gathered
					// so far.
					throw new Exception("会签状态不能驳回");
				}
				//更新bohuiInfoVo
				bohuiInfoMap.put(bohuiInfoId, bohuiInfoVo);
			}
			
			//更新bohuiInfoVo
			for(Map.Entry<String,FlowWorkflowinfoVO> bohuiEn:bohuiInfoMap.entrySet()){
				// One update per target instance, emitted after all nodes so that each statement
				// reflects the instance's combined edits.
				sql = WorkFlowInfoTool.getUpdateSql(bohuiEn.getValue());
				vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
			}
			
			// The converging instance loses the returned instances and nodes and its
			// syndossierflag becomes "0".
			infoVo.setSuper(superIdStr);
			infoVo.setDoman(doman);
			infoVo.setSyndossierflag("0");
			// signcontent drops by the number of returned nodes; for example, "3" with two nodes
			// becomes "1".
			infoVo.setSigncontent(String.valueOf(Integer.parseInt(infoVo.getSigncontent())-wfMap.size()));
			sql = WorkFlowInfoTool.getUpdateSql(infoVo);
			vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
			//更新日志的nextlogid operateid ....
			FlowWflogVO writeLogVo = logTool.getLogById(writeVo.getLogid());
			// The current log records the return: the current user and department as sender, and
			// as nextlogid the comma-joined new log ids built up by doNewLog.
			writeLogVo.setSenddeptid(writeVo.getDeptid());
			writeLogVo.setSenduserid(writeVo.getUserid());
			writeLogVo.setSendtime(nowDate);
			writeLogVo.setSendname(preUserName+"/"+preDeptName);
			//nextlog
			writeLogVo.setNextlogid(logStr);
			//request_action
			writeLogVo.setOperateid("back");
			writeLogVo.setOperatename("驳回");
			sql = FlowLogTool.getUpSuperSql(writeLogVo);
			vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
			
		
			return vecSql;
		}
		catch(Exception e){
			// Clearing stops callers from running a partial batch, including the write-row deletes
			// added at the start.
			vecSql.removeAllElements();
			e.printStackTrace();
			log.error(e);
			return vecSql;
		}
	}

	//得到驳回的实例
	private static FlowWorkflowinfoVO getBohuiInfo(String bohuiExaminetag,
			List<FlowWorkflowinfoVO> superInfoList,String startInfoId) {
		// Tag "4", or a candidate with an empty examinetag when the tag is not "5" or "6", takes
		// the first candidate that is not the divergence instance. Tags "5" and "6" take the
		// divergence instance itself.
		FlowWorkflowinfoVO bohuiInfoVo = new FlowWorkflowinfoVO();
		// Candidates are checked in superIdStr order, so the first match wins.
		for(int i=0;i<superInfoList.size();i++){
			FlowWorkflowinfoVO superInfoVo = superInfoList.get(i);
			
			String examinetag = superInfoVo.getExaminetag();
		//单点共同办理 且不是发散实例
			if((bohuiExaminetag.equals("4")||(examinetag.equals("")&&!bohuiExaminetag.equals("5")&&!bohuiExaminetag.equals("6")))&&!superInfoVo.getWorkflowinfoid().equals(startInfoId)){
				bohuiInfoVo = superInfoVo;
				break;
			}
		//单点同时办理 单点顺序办理 且为发散实例
			else if((bohuiExaminetag.equals("5")||bohuiExaminetag.equals("6"))&&superInfoVo.getWorkflowinfoid().equals(startInfoId)){
				bohuiInfoVo = superInfoVo;
				break;
			}
		}
		// When no candidate matched, the placeholder's id is compared with the empty string and
		// the first remaining candidate is taken; this needs a non-empty list.
		if(bohuiInfoVo.getWorkflowinfoid().equals("")){
			bohuiInfoVo = superInfoList.get(0);
		}
		return bohuiInfoVo;
	}
	/**
	 * 得到候选要回退的实例
	 * @param uniqid
	 * @param superIdStr
	 * @return
	 */
	private static List<FlowWorkflowinfoVO> findSuperInfo(String uniqid,String superIdStr){
		// Returns the merged instances in superIdStr order; for example, "i2,i1" gives [i2, i1].
		// An id with no loaded instance leaves a null entry, and a repeated id appears twice.
		List<FlowWorkflowinfoVO> infoList = new ArrayList<FlowWorkflowinfoVO>();
		
		// All instances sharing the uniqid are loaded once and matched in memory.
		Vector<FlowWorkflowinfoVO> infoVec = WorkFlowInfoTool.findAllByUniqId(uniqid);
		
		String superIdArr[] = JStringToolkit.splitString(superIdStr,",");
		//该节点汇聚过来的所有的实例应有的顺序
		HashMap<String,FlowWorkflowinfoVO> superInfoMap = new HashMap<String,FlowWorkflowinfoVO>();
		// Keys are seeded with null, so only ids named in superIdStr are filled in below.
		for(int i=0;i<superIdArr.length;i++){
			if(!superInfoMap.containsKey(superIdArr[i]))
				superInfoMap.put(superIdArr[i],null);
		}
		
		for(int i=0;i<infoVec.size();i++){
			FlowWorkflowinfoVO infoVo = infoVec.elementAt(i);
			String workflowinfoId = infoVo.getWorkflowinfoid();
			//如果是汇聚过来的实例
			if(superInfoMap.containsKey(workflowinfoId)){
				superInfoMap.put(workflowinfoId,infoVo);
			}
		}
		for(int i=0;i<superIdArr.length;i++){
			infoList.add(superInfoMap.get(superIdArr[i]));
		}
		return infoList;
	}
	
	/**
	 * 发散实例与驳回实例的交叉log
	 * @param nodeStr   要回退的节点
	 * @param uniqid 发散的uniqid
	 * @return  HashMap<String, HashMap<String, FlowWflogVO>>
	 */
	private static HashMap<String,HashMap<String,FlowWflogVO>> findNodeLog(String nodeStr,String uniqid){
		QueryLogTool logTool = new QueryLogTool();
		Vector<FlowWflogVO> logVec = logTool.getAllByuniqId(WBaseSymbol.dbSource, "FLOW_WFLOG", uniqid);
		//连同log 日志
		HashMap<String,HashMap<String,FlowWflogVO>> wfMap = new HashMap<String,HashMap<String,FlowWflogVO>>();
		
		// Every requested node starts with a null entry, and a node with no qualifying log keeps
		// it.
		String backNodeArr[] = JStringToolkit.splitString(nodeStr, ",");
		for(int i=0;i<backNodeArr.length;i++){
			wfMap.put(backNodeArr[i], null);
		}
		for(int i=0;i<logVec.size();i++){
			FlowWflogVO tempLogVo = logVec.elementAt(i);
			String wfleveId = tempLogVo.getWflevelid();
			// Only logs at a requested node that have a non-empty receiveid are considered.
			if(wfMap.containsKey(wfleveId)&&!tempLogVo.getReceiveid().equals("")){
				String examinetag = tempLogVo.getExaminetag().trim();
				String startexamine = tempLogVo.getStartexamine().trim();
				// Qualifying logs have tag "4" or empty, or tag "5" or "6" only when startexamine
				// is "1".
				if(examinetag.equals("4")||(examinetag.equals("5")&&startexamine.equals("1"))
						||(examinetag.equals("6")&&startexamine.equals("1"))||examinetag.equals("")){
					HashMap<String,FlowWflogVO> logMap = wfMap.get(wfleveId);
					if(logMap!=null){
						// Any kept entry can serve as the reference, since all kept entries share
						// one receive time.
						String tempLogId = logMap.keySet().iterator().next();
						FlowWflogVO preLogVo = logMap.get(tempLogId);
						// Result 0 adds the log beside the kept ones, 1 replaces them all with
						// this log, and any other result leaves the set alone, so each node ends
						// with logs of a single receive time.
						int isPre = JDateToolkit.compareDateStr(tempLogVo.getReceivetime(), preLogVo.getReceivetime());
						if(isPre==0){//同时
							logMap.put(tempLogVo.getLogid(), tempLogVo);
							wfMap.put(wfleveId,logMap);
						}
						else if(isPre==1){//前面
							logMap.clear();
							logMap.put(tempLogVo.getLogid(), tempLogVo);
							wfMap.put(wfleveId,logMap);
						}
					}
					else{
						logMap = new HashMap<String,FlowWflogVO>();
						logMap.put(tempLogVo.getLogid(), tempLogVo);
						wfMap.put(wfleveId,logMap);
					}
				}
			}
		}
		// Trace output only; the map is not changed here.
		for(Map.Entry<String, HashMap<String, FlowWflogVO>> en:wfMap.entrySet()){
			String wfleveId = en.getKey();
			log.info("节点ID:"+wfleveId);
			HashMap<String, FlowWflogVO> wfLogMap = en.getValue();
			for(Map.Entry<String, FlowWflogVO> e:wfLogMap.entrySet()){
				log.info("日志:"+e.getKey()+" "+e.getValue().getReceivename()+" "+e.getValue().getReceivetime()+" "+e.getValue().getExaminetag()+" "+e.getValue().getStartexamine());
			}
		}
		return wfMap;
	}
	
	
	
	/**
	 * Finishes a new sub-instance as an unclaimed child with no merged children or convergence
	 * data, copies the handling tag from the log and appends its insert statement.
	 */
	private static void doInfo(FlowWorkflowinfoVO oneSubInfoVo,FlowWriteVO writeVo,FlowWflogVO logVo,Vector<String []> vecSql){
		oneSubInfoVo.setPremaildeptid(writeVo.getDeptid());
		//领取信息
		oneSubInfoVo.setAccreditdate("");
		//领取dept
		oneSubInfoVo.setAccredituserdept("");
		oneSubInfoVo.setAccredituserid("");
		oneSubInfoVo.setPremailuserid(writeVo.getUserid());
		
		oneSubInfoVo.setSignid("");
		oneSubInfoVo.setSigntag("0");
		oneSubInfoVo.setSigntime("");
		oneSubInfoVo.setSigncontent("");
		oneSubInfoVo.setSubflownum("0");
		//子流程为空 且汇聚节点为空
		oneSubInfoVo.setDoman("");
		
		//审核状态(办理状态)
		oneSubInfoVo.setExaminetag(logVo.getExaminetag());
	
		//下个节点的时间为空
		oneSubInfoVo.setNextcomtime("");
		//上个节点设为当前运转节点
		oneSubInfoVo.setPrewflevelid(writeVo.getWfleveid());
		
		String sql = WorkFlowInfoTool.getInserSql(oneSubInfoVo);
		vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
	}
	
	
	/**
	 * 新生成一条日志入库
	 * @param oneNewLogVo
	 * @param vecSql
	 * @param logIdStr
	 * @return
	 */
	private static String doNewLog(FlowWflogVO oneNewLogVo,Vector<String []> vecSql,String logIdStr) {

		// Send, end, sign and next-log data are cleared, so the copied log reads as newly received
		// and is marked as a return.
		oneNewLogVo.setSenddeptid("");
		oneNewLogVo.setSendname("");
		oneNewLogVo.setSendtime("");
		oneNewLogVo.setSenduserid("");
		
		oneNewLogVo.setEndexamine("");
		oneNewLogVo.setEndsublogid("");
		oneNewLogVo.setOperateid("back");
		oneNewLogVo.setOperatename("驳回");
		
		
		oneNewLogVo.setNextlogid("");
		oneNewLogVo.setSigndeptid("");
		oneNewLogVo.setSignname("");
		oneNewLogVo.setSigntime("");
		oneNewLogVo.setSignuserid("");
		
		
	
		String sql = FlowLogTool.getLogSql(oneNewLogVo);
		vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
		// Appends the new id to the comma list: "" becomes "L1", then "L1" becomes "L1,L2".
		if(logIdStr.equals("")){
			logIdStr = oneNewLogVo.getLogid();
		}
		else{
			logIdStr = logIdStr+","+oneNewLogVo.getLogid();
		}
		
		return logIdStr;
	}
	
	/**
	 * 字符串截取
	 * @param old
	 * @param subStr
	 * @return
	 */
	private static String removeListEntry(String old,String subStr){
		// The result is empty when subStr does not occur in old.
		String newStr = "";
		// indexOf matches text rather than whole entries, so the first occurrence anywhere in the
		// string is cut.
		int post = old.indexOf(subStr);
		if(post!=-1){
			String before = old.substring(0,post);
			// The cut runs from the match through the next comma, so a doman entry goes away
			// whole: removing "n1" from "n1:0,n2:0" gives "n2:0".
			int next = old.indexOf(",",post);
			// For the last entry the text before it is kept with its comma: removing "c" from
			// "a,b,c" gives "a,b,".
			if(next==-1){
				newStr = before;
			}
			else{
				newStr = before+old.substring(next+1);
			}
		}
		return newStr;
	}
	
}
