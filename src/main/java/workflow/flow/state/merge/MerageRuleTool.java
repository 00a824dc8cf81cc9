/*
 * Decides how far a merge (汇聚) node has progressed and ends the branches that should not drive it.
 * Instance rows come from FLOW_WORKFLOWINFO through WorkFlowInfoTool, using SQL built from
 * quote-doubled values. getHuiJuEndTongState and getHuiJuEndInfo walk up the SUPER chain of an
 * instance to decide whether it runs the merge or only closes itself. When that walk yields 0,
 * isAllMerage compares the arrival counter on the matching merge record with the configured
 * target. endMerageBranch passes closing branches to the simultaneous or the sequential end tool,
 * chosen by examine tag.
 */
package workflow.flow.state.merge;

import java.util.Arrays;
import java.util.Vector;

import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.flow.state.shunxuban.ShunxuEndTool;
import workflow.flow.state.tongshiban.TongShiEndTool;
import workflow.locale.MessageFormat;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;

public class MerageRuleTool {
	private LogHelper log = new LogHelper(MerageRuleTool.class);
	
	/**
	 * 根据汇聚前驱的实例ID获取实例VO信息
	 * @param infoVo
	 * @param nextWflId
	 * @return
	 */
	public FlowWorkflowinfoVO getMergeInfoById(FlowWorkflowinfoVO infoVo,String nextWflId){
		Vector<FlowWorkflowinfoVO> vec= getMergeInfoVec(infoVo.getUniqueid(), nextWflId, infoVo.getRecordid(),infoVo.getFlowcourse());
		FlowWorkflowinfoVO parallelInfo = new FlowWorkflowinfoVO();
		if (vec != null && vec.size() > 0) {
			String parallelInfoId = infoVo.getFlowcourse();
			int size = vec.size();
			for (int i=0; i<size; i++) {
				FlowWorkflowinfoVO vo = vec.elementAt(i);
				// The first row whose FLOWCOURSE equals the caller's, or whose SYNDOSSIERFLAG is
				// "0", wins. With no such row the freshly built VO is returned, so the result is
				// never null.
				if (vo.getFlowcourse().equals(parallelInfoId) || vo.getSyndossierflag().equals("0")) {
					parallelInfo = vo;
					break;
				}
			}
		}
		return parallelInfo;
	}
	
	
	/**
	 * 获得需要汇聚的实例VO信息
	 * @param uniqId
	 * @param nextWfId
	 * @param recordId
	 * @param flowcourse
	 * @return
	 */
	public Vector<FlowWorkflowinfoVO> getMergeInfoVec(String uniqId,String nextWfId,String recordId,String flowcourse){
		// OTHERCONTENT is matched as recordId + "-" + nextWfId; for example, record R1 and node W9
		// give 'R1-W9'.
		String sql="select * from FLOW_WORKFLOWINFO where "+
		" UNIQUEID='"+sqlLiteral(uniqId)+"' and OTHERCONTENT='"+sqlLiteral(recordId)+"-"+sqlLiteral(nextWfId)+"' "+
		" and FLOWCOURSE='"+sqlLiteral(flowcourse)+"'";
		
		Vector<FlowWorkflowinfoVO> vec =WorkFlowInfoTool.findAllBySql(sql);
		
		return vec;
	}

	/**
	 * Doubles each single quote so the value cannot close the quoted SQL literal it is placed in;
	 * for example, a'b becomes a''b. A null value is returned as null.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 判断汇聚状态：-1为非汇聚处理，1为汇聚中，2为全部汇聚，3为已全部汇聚；汇聚配置有误时抛出错误
	 * @param infoVo
	 * @param opVo
	 * @param merageVo
	 * @param onlyInfoVo
	 * @param isAll
	 * @return
	 */
	public String isAllMerage(FlowWorkflowinfoVO infoVo,FlowWfoperateVO opVo,FlowWfleveVO merageVo,FlowWorkflowinfoVO onlyInfoVo,String isAll){
		// "-1" is returned unchanged whenever getHuiJuEndTongState is not 0, that is, when this
		// instance only ends itself; MergeFlowState rejects that result.
		String merageState = "-1";
		int tongState = getHuiJuEndTongState(infoVo);
		if (tongState == 0) {
			FlowWorkflowinfoVO parallelInfo = new FlowWorkflowinfoVO();
			if (onlyInfoVo == null || "".equals(onlyInfoVo.getWorkflowinfoid())) {
				parallelInfo = getMergeInfoById(infoVo,merageVo.getWfleveid());
			} else {
				parallelInfo = getMergeInfoById(onlyInfoVo,merageVo.getWfleveid());
			}
			
			String merageType = merageVo.getAutonodetype();
			log.info("汇聚类型(all-全部;part-部分;appoint-指定):"+merageType);
			String merageContent = merageVo.getInvokecontent();
			log.info("汇聚虚拟路由个数:"+merageContent);
			log.info("当前汇聚的路由："+opVo.getWfoperatename());
			try{
				int allNum = 0;
				if (merageType.equals("appoint")) {// 如果是指定汇聚,则需要汇聚的个数=指定汇聚的路由条数
					allNum = JStringToolkit.splitString(merageContent,"|").length;
				} else {
					// For all and part merges, INVOKECONTENT holds the required arrival count as a
					// number.
					allNum = Integer.parseInt(merageContent);
				}
				
				// SIGNCONTENT on the merge record holds the number of branches already counted;
				// the current arrival is added below when it qualifies.
				int num = Integer.parseInt(parallelInfo.getSigncontent());
				if (merageType.equals("appoint")) {
					// An appoint merge counts the route only if its id is one of the configured
					// route ids, unless the route is a manual one (isAll "1").
					if (Arrays.asList(JStringToolkit.splitString(merageContent,"|")).contains(opVo.getWfoperateid()) || isAll.equals("1")) {
						num++;
					}
				} else {
					num++;
				}
				log.info("待汇聚实例总个数:"+num);
				if (allNum <= 0){
					throw new FlowRuntimeException("请选择汇聚内容：部分汇聚的分支数或指定具体的汇聚节点");
				}
				// Example with a target of 3: a stored count of 1 plus this arrival gives 2, so
				// "1" (in progress). A count of 2 gives 3 and, with flag "0", "2" (all merged
				// now). A count of 3 gives 4 and, with flag "1", "3" (already merged). Any other
				// combination leaves "-1".
				if(num<allNum){
					merageState="1";
				}else if(num==allNum && parallelInfo.getSyndossierflag().equals("0")){
					merageState="2";
				}else if(num>allNum && parallelInfo.getSyndossierflag().equals("1")){
					merageState="3";
				}
			}catch (Exception e) {
				// Exceptions thrown in the block, including parse failures of INVOKECONTENT or
				// SIGNCONTENT, all surface as the one merge-strategy error.
				e.printStackTrace();
				throw new FlowRuntimeException("请选择汇聚策略：全部汇聚、部分汇聚和指定汇聚");
			}
			
		}
		log.info("汇聚状态(0-首次汇聚;1-汇聚中;2-全部汇聚;3-已全部汇聚):"+merageState);
		return merageState;
		
	}
	
	/**
	 * 得到汇聚节点ID，如果有唯一实例则用其节点，否则用当前实例的节点
	 * @param infoVo
	 * @param onlyInfo
	 * @return
	 */
	public String getHuijuWfleve(FlowWorkflowinfoVO infoVo,FlowWorkflowinfoVO onlyInfo){
		String wfleveId = infoVo.getWflevelid();
		if (onlyInfo != null && !onlyInfo.getWorkflowinfoid().equals("")) {
			wfleveId = onlyInfo.getWflevelid();
		}
		return wfleveId;
	}
	
	/**
	 * Returns 0 when this instance should run the merge and 1 when it should only end itself. A
	 * direct child of the top instance (SUPER equals FLOWCOURSE) decides from its siblings that
	 * share SIGNTEMP. A deeper instance that is alone with its SIGNTEMP in the flow course defers
	 * to its parent. A row count above 1 or a non-empty EXAMINEDEPT gives 1.
	 */
	public int getHuiJuEndTongState(FlowWorkflowinfoVO infoVo){
		String topInfoId = infoVo.getFlowcourse();	
		String superId = infoVo.getSuper();
		if (superId.equals(topInfoId)) {
			String sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where SUPER=''{0}'' and SIGNTEMP=''{1}''",
					new Object[]{sqlLiteral(topInfoId),sqlLiteral(infoVo.getSigntemp())});
			Vector<FlowWorkflowinfoVO> firstInfoVec = WorkFlowInfoTool.findAllBySql(sql);
			int size = firstInfoVec.size();
			// Example: a sole child of the top instance with an empty EXAMINEDEPT gets 0; a second
			// sibling with the same SIGNTEMP makes both get 1.
			if (size<=1 && "".equals(infoVo.getExaminedept())){
				log.info("处理汇聚");
				return 0;
			}
			log.info("结束掉自己"+infoVo.getWorkflowinfoid());
			return 1;
		} else if (topInfoId!=null && !topInfoId.equals("")) {
			String sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where FLOWCOURSE=''{0}'' and SIGNTEMP=''{1}''",
					new Object[]{sqlLiteral(topInfoId),sqlLiteral(infoVo.getSigntemp())});
			Vector<FlowWorkflowinfoVO> tongInfoVec = WorkFlowInfoTool.findAllBySql(sql);
			int size = tongInfoVec.size();
			if (size <= 1 && "".equals(infoVo.getExaminedept())) {
				return getHuiJuEndTongState(WorkFlowInfoTool.findById(infoVo.getSuper()));
			} else {
				return 1;
			}
		} else {
			throw new FlowRuntimeException("判断汇聚状态错误");
		}
	}
	
	/**
	 * 获取汇聚节点中的返回的信息，涉及到先后次序和同时汇的判断
	 * @param infoVo
	 * @return
	 */
	public FlowWorkflowinfoVO getHuiJuEndInfo(FlowWorkflowinfoVO infoVo) {	
		// Follows the same walk as getHuiJuEndTongState, but returns the instance where the walk
		// stops instead of a state code.
		String topInfoId = infoVo.getFlowcourse();	
		String superId = infoVo.getSuper();
		if (superId.equals(topInfoId)) {//首次汇聚
			String sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where SUPER=''{0}'' and SIGNTEMP=''{1}''",
					new Object[]{sqlLiteral(topInfoId),sqlLiteral(infoVo.getSigntemp())});
			Vector<FlowWorkflowinfoVO> firstInfoVec = WorkFlowInfoTool.findAllBySql(sql);
			int size = firstInfoVec.size();
			// Both outcomes of this branch return infoVo; only the log line differs.
			if (size<=1 && "".equals(infoVo.getExaminedept())){
				log.info("处理汇聚");
				return infoVo;
			}
			log.info("结束掉自己"+infoVo.getWorkflowinfoid());
			return infoVo;
		} else {
			String sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where FLOWCOURSE=''{0}'' and SIGNTEMP=''{1}''",
					new Object[]{sqlLiteral(topInfoId),sqlLiteral(infoVo.getSigntemp())});
			Vector<FlowWorkflowinfoVO> tongInfoVec = WorkFlowInfoTool.findAllBySql(sql);
			int size = tongInfoVec.size();
			if (size <= 1 && "".equals(infoVo.getExaminedept())) {
				log.info("递归判断其父实例:"+infoVo.getSuper());
				return getHuiJuEndInfo(WorkFlowInfoTool.findById(infoVo.getSuper()));
			} else {//同时汇处理
				log.info("结束掉自己"+infoVo.getWorkflowinfoid());
				return infoVo;
			}
		}
	}
	
	/**
	 * Returns the department and its order, read from infoVo when it is sequential (EXAMINETAG
	 * "2") and has a department. Otherwise they come from the getHuiJuEndInfo instance under the
	 * same test, or are left as empty strings.
	 */
	public String[] doHuiJuShunxu(FlowWorkflowinfoVO infoVo){
		String[] examineArr = {"",""};
		if (infoVo.getExaminetag().equals("2") && !infoVo.getExaminedept().equals("")) {
			examineArr[0] = infoVo.getExaminedept();
			examineArr[1] = infoVo.getDeptshunxu();
		} else {
			FlowWorkflowinfoVO vo = getHuiJuEndInfo(infoVo);
			if (vo!=null && vo.getExaminetag().equals("2") && !vo.getExaminedept().equals("")) {
				examineArr[0] = vo.getExaminedept();
				examineArr[1] = vo.getDeptshunxu();
			}
		}
		return examineArr;
	}
	
	public void endMerageBranch(ParameterBean bean,FlowBean flowbean,FlowWorkflowinfoVO infoVo,FlowWorkflowinfoVO superVo) {
		// The examine tag of the instance where the walk stops, not that of infoVo, picks the
		// tool: "1" is simultaneous, "2" is sequential, and any other tag ends nothing.
		FlowWorkflowinfoVO lastInfoVo = getHuiJuEndInfo(infoVo);
		String examineTag = lastInfoVo.getExaminetag();
		Vector<String[]> vecSql = flowbean.getVecSql();
		if (examineTag.equals("1")) {//普通的同时会
			TongShiEndTool tongTool = new TongShiEndTool(bean,flowbean);
			tongTool.huiJuEndHq(infoVo, superVo, vecSql);
		} else if (examineTag.equals("2")) {//先后次序限制
			ShunxuEndTool shunEndTool = new ShunxuEndTool(bean,flowbean);
			shunEndTool.huiJuShunxu(infoVo, superVo, vecSql);
		}
		flowbean.setVecSql(vecSql);
	}
	
}
