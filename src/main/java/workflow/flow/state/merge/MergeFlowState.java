/*
 * Handles a push whose route enters or leaves a merge node (level type "17") or carries the
 * "huiju" end sign. handlePush picks the merge node and calls doState, which either ends a
 * simultaneous or sequential branch through MerageRuleTool or runs doMerage. doMerage updates the
 * virtual merge instance and sets isAllMerage. Only when that flag is set does handlePush fire the
 * node's event, mark the parent log and move the context to MuchOpState; otherwise the writing
 * state is reset to 0.
 */
package workflow.flow.state.merge;

import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.LogHelper;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.otherstate.MuchOpState;
import workflow.flow.state.otherstate.NotEndState;
import workflow.flow.tool.HandleBusiness;
import workflow.idea.IdeaSignTool;
import workflow.monitor.FlowLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;

public class MergeFlowState implements FlowState {
	private  LogHelper log = new LogHelper(NotEndState.class);
	private ParameterBean bean=new ParameterBean();
	private FlowBean flowbean=new FlowBean();
	
	/**
	 * Written only by doMerage: true for result "2" and false for "3". doState must therefore run
	 * before handlePush reads it.
	 */
	private boolean isAllMerage = false;
	/**
	 * Source level of the route, loaded in handlePush and used again by doMerage as the merge node
	 * when the next node is not one.
	 */
	private FlowWfleveVO preWfVo = new FlowWfleveVO();
	public MergeFlowState(ParameterBean bean,FlowBean flowbean){
		this.bean=bean;
		this.flowbean=flowbean;
	}
	
	public void handlePush(FlowContext c) {
		// Only the first operation relation is considered.
		FlowOpRelationVO relationVo = flowbean.getOpRelateVec().get(0);
		FlowWfleveVO nextVo = relationVo.getNextWfVo();
		FlowWfoperateVO opVo = relationVo.getOperateVo();
		
		preWfVo = CacheAdmin.getWfleve(opVo.getWfleveid());
		
		boolean isMeage = false;
		FlowWfleveVO merageVO = new FlowWfleveVO();
		log.debug("判断汇聚状态后继节点："+nextVo.getWflevename()+"  "+nextVo.getWfleveType());
		log.debug("判断汇聚状态前驱节点："+preWfVo.getWflevename()+"  "+preWfVo.getWfleveType());
		log.debug("路由上配置标志："+opVo.getEndsign());
		if(nextVo.getWfleveType().equals("17")){
			merageVO = nextVo;
			isMeage=true;
		}else if(preWfVo.getWfleveType().equals("17")){
			merageVO = preWfVo;
			String preWfid = bean.getWritevo().getWfleveid();
			String nextWfid = preWfVo.getWfleveid();
			// With the merge node as source, the route from the written level to that node is
			// stored on flowbean.
			flowbean.setHujuiOpVo(CacheAdmin.getOpvoByWfid(preWfid, nextWfid));	
			isMeage = true;
		} else if(opVo.getEndsign().equals("huiju")) {//异常分支
			// A route marked "huiju" counts as a merge even though merageVO stays an empty VO.
			isMeage = true;
		}
		log.debug("是否为汇聚状态："+isMeage);
		if(isMeage){
			//do 汇聚状态处理
			doState();
			//判断是否可以进行下一步事件流程2为全部汇聚3为已全部汇聚
			if(isAllMerage){
				HandleBusiness handle = new HandleBusiness(bean, null);//暂时未处理异常情况（这里只有普通的路由）
				handle.handleEvent(merageVO.getInvokecontent());
				//单个汇聚完后，如果上一个实例结束为正常，则处理后结束标志为异常时
				FlowWflogVO superLogVo = flowbean.getSuperLogVo();
				// Records "2" in the parent log's end-examine value through FlowLogTool once the
				// merge is complete.
				superLogVo.setEndexamine(FlowLogTool.setEndexamine(superLogVo.getEndexamine(),"2"));
				flowbean.setSuperLogVo(superLogVo);
				
				c.setState(new MuchOpState(bean,flowbean));
				c.push();
			}else{
				//修改撰写状态为0
				IdeaSignTool.updateIdeaSignSql("0", bean, flowbean, flowbean.getSuperVo(), bean.getFlowinfovo(), flowbean.getVecSql());
			}
			
		}else{
			throw new FlowRuntimeException("目前只支持自动节点和汇聚节点");
		}
	}
	
	public void doState(){
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		String examinetag = infoVo.getExaminetag();
		// Tags "1" and "2" mark simultaneous and sequential instances, which first pass the end
		// check; any other tag merges directly.
		if (examinetag.equals("1") || examinetag.equals("2")) {//同时汇和先后顺序的结束
			FlowWorkflowinfoVO superVo = WorkFlowInfoTool.findById(bean.getFlowinfovo().getSuper());
			//这里是首次还是同时汇聚
			doHuiJuEnd(infoVo,superVo);
		} else {
			doMerage();
		}
	}
	
	/**
	 * 涉及到同时汇和先后次序的处理
	 * @param infoVo
	 * @param superVo
	 */
	private void doHuiJuEnd(FlowWorkflowinfoVO infoVo, FlowWorkflowinfoVO superVo) {
		MerageRuleTool merTool = new MerageRuleTool();
		int state = merTool.getHuiJuEndTongState(infoVo);
		// State 0 saves the end-info instance and then merges; state 1 closes only this branch,
		// which leaves isAllMerage false so handlePush resets the writing state.
		switch (state) {
			case 0://表示首次汇聚或者处理同时汇 
				FlowWorkflowinfoVO lastinfo = merTool.getHuiJuEndInfo(infoVo);
				flowbean.setHqHuiJuInfoVo(lastinfo);//存放先后次序的VO，主要是包括部门和岗位等信息
				doMerage();
				break;
			case 1://表示结束掉自己
				merTool.endMerageBranch(bean, flowbean, infoVo, superVo);
				break;
		}
	}
	
	/**
	 * 处理一般汇聚情况,2为全部汇聚3为已全部汇聚
	 *  
	 */
	private void doMerage() {
		Vector<String[]> vecSql = flowbean.getVecSql();
		FlowOpRelationVO relationVo = flowbean.getOpRelateVec().get(0);
		FlowWfoperateVO opVo = relationVo.getOperateVo();
		FlowWfleveVO nextVo = relationVo.getNextWfVo();
		FlowWfleveVO merageVo = new FlowWfleveVO();
		String isAll = "0";//0-正常路由；1-手动汇聚的路由（回退，补录，转办/送文，转送，会签）
		// A merge node ahead means an ordinary route. Otherwise the source node is the merge node
		// and the route is manual ("1"), so appoint merges count it even when its id is not
		// configured.
		if(nextVo.getWfleveType().equals("17")){
			merageVo = relationVo.getNextWfVo();
		}else{
			merageVo = preWfVo;
			isAll = "1";
		}
		
		//获得当前实例
		MerageRuleTool tool = new MerageRuleTool();
		String wfleveId = bean.getWritevo().getWfleveid();
		FlowWorkflowinfoVO curinfoVo = bean.getFlowinfovo();
		
		if (flowbean.getOnlyInfoVo() != null && !flowbean.getOnlyInfoVo().getWorkflowinfoid().equals("")) {
			curinfoVo = flowbean.getOnlyInfoVo();
		}
		String merageRes = tool.isAllMerage(curinfoVo,opVo, merageVo, flowbean.getOnlyInfoVo(), isAll);
		DoMerageTool doMerageTool = new DoMerageTool(bean,flowbean);
		// Results "1", "2" and "3" all update the virtual instance. "-1", returned when the
		// instance only ends itself, is treated as a misconfigured merge node.
		if (merageRes.equals("2")) {//全部汇聚
			//更新虚拟实例信息个数
			doMerageTool.updateVirtualInfo(wfleveId,opVo,merageVo, merageRes,vecSql);
			//处理汇聚过来的撰写信息，前面同时汇处理流程
			isAllMerage=true;
		} else if (merageRes.equals("3")) {//已全部汇聚（业务流程和撰写流程走完）--或者当前超过指定汇聚个数
			//更新虚拟实例状态
			doMerageTool.updateVirtualInfo(wfleveId,opVo,merageVo, merageRes,vecSql);
			//不处理下一步流程(由原来执行类直接处理)
			isAllMerage=false;
		} else if (merageRes.equals("1")) {//汇聚中
			//更新成虚拟实例
			doMerageTool.updateVirtualInfo(wfleveId,opVo,merageVo, merageRes,vecSql);
			//不处理下一步流程(由原来执行类直接处理)
		} else {
			log.error("汇聚状态出错,请查看汇聚节点的配置!");
			throw new FlowRuntimeException("汇聚状态出错,请查看汇聚节点的配置!");
		}
		// The vector handed to updateVirtualInfo is set back on flowbean.
		flowbean.setVecSql(vecSql);
	}
}
