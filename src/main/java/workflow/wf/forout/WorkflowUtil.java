/*
 * Exposes the workflow engine to outside callers through one shared instance. Each method turns
 * the caller's parameter map into a ParameterBean with DoBeanUtil.getBeanFromInterface, hands that
 * bean to the engine helpers, and returns either the bean or their result. The start-node and
 * next-operation queries store their extra results under fixed keys in the bean's dispatch map, so
 * callers read "selectRoleMap", "selectOpVec", "noSelectOpVec" and "muchRule" from there.
 * submitToflow returns the string from FlowInstance.dealWorkFlow instead of a bean.
 */
package workflow.wf.forout;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.dept.state.SelectDept;
import workflow.dept.tool.DoFileterUser;
import workflow.flow.state.FlowInstance;
import workflow.manage.util.FormatWriteUser;
import workflow.operate.DoRoleChoice;
import workflow.operate.SelectOperate;
import workflow.servlet.DoBeanUtil;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;

/**
 * 工作流引擎对外调用接口
 */
public class WorkflowUtil {
	private static WorkflowUtil workflowUtil;
	
	/**
	 * Creates the shared instance lazily on the first call. The class has no other field, so every
	 * caller shares an object that holds no state.
	 */
	public static WorkflowUtil getInstance(){
		if(workflowUtil==null){
			workflowUtil = new WorkflowUtil();
		}
		return workflowUtil;
	}

	/**
	 * 开始节点
	 * @param map
	 * @return
	 */
	public ParameterBean getStartWfleve(Map<String, Object> map) {
		ParameterBean bean = new DoBeanUtil().getBeanFromInterface(map);
		//获取开始节点
		Vector<FlowWfleveVO> startWfVec = CacheAdmin.getStartWfByFileTypeId(bean.getFiletypeid()) ;
		Map<String,Object> patchmap = new HashMap<String,Object>();
		// A file type with no cached start nodes still gets the "selectRoleMap" key, mapped to
		// null, so the key is present in both cases.
		if(startWfVec!=null){
			DoRoleChoice doRoleChoice = new DoRoleChoice(bean);
			Map<String,String> selectRoleMap = doRoleChoice.handleStartRole(startWfVec) ;
			//把需要补充的数据put进来
			patchmap.put("selectRoleMap", selectRoleMap);
		}else{
			patchmap.put("selectRoleMap", null);
		}
		//把需要补充的数据put进来
		bean.setDispatchPara(patchmap);
		return bean;
	}
	
	
	public ParameterBean getNextOp(Map<String,Object> map){
		ParameterBean bean = new DoBeanUtil().getBeanFromInterface(map);
		//可选操作
		SelectOperate selectOperate = new SelectOperate(bean) ;
		// These steps run in order on the same SelectOperate: collect the selectable operations,
		// order them by the node's line sequence, then work out the multi-select rule. The vectors
		// read below are the ones that SelectOperate holds after these calls.
		selectOperate.getCanSelectOP(); 
		//操作顺序
		FlowWfleveVO wfVo = CacheAdmin.getWfleve(bean.getWfleveid());
		selectOperate.doOpSeq(wfVo.getLinesquence());
		//是否允许多选
		String muchRule = selectOperate.doMuch(wfVo) ;
		HashMap<String,Object> patchmap = new HashMap<String,Object>();
		patchmap.put("selectOpVec", selectOperate.getSelectOpVec());
		// The operations that were not selected are returned only when disflag, after trimming, is
		// not "0". For "0" the key is kept with a null value.
		if(!bean.getDisflag().trim().equals("0")){
			patchmap.put("noSelectOpVec", selectOperate.getNoSelectOpVec());
		}else{
			patchmap.put("noSelectOpVec", null);
		}
		patchmap.put("muchRule", muchRule);
		bean.setDispatchPara(patchmap);
		return bean ;
	}
	
	/**
	 * 获得下一个节点的选择的人员信息
	 * @param map
	 * @return
	 */
	public ParameterBean getWfleveUserList(Map<String,Object> map){
		ParameterBean bean = new DoBeanUtil().getBeanFromInterface(map);
		//选择人员法则
		SelectDept selectDept = new SelectDept(bean);
		// The operation ids split here are passed to parseWriteUser. The filter below then works
		// on the same bean.
		String[] opIdArr = selectDept.splitOpAnd() ;
		selectDept.parseWriteUser(opIdArr);
		
		//非本人过滤掉
		DoFileterUser filterUser = new DoFileterUser(bean);
		// doNotSelf returns the bean that is formatted next and replaces the local reference, so
		// the list format is built from its output.
		bean = filterUser.doNotSelf() ;
		
		return FormatWriteUser.formatMapToList(bean) ;
	}
	
	/**
	 * 获得下一节点选择人的信息
	 * @param map
	 * @return
	 */
	public ParameterBean getWfleveUserMap(Map<String,Object> map){
		ParameterBean bean = new DoBeanUtil().getBeanFromInterface(map);
		//选择人员法则
		SelectDept selectDept = new SelectDept(bean);
		String[] opIdArr = selectDept.splitOpAnd() ;
		selectDept.parseWriteUser(opIdArr);
		
		//非本人过滤掉
		bean.setDeptUserList(selectDept.doMapToList(opIdArr));
		
		return FormatWriteUser.formatListToMap(bean) ;
	}

	/**
	 * 保存
	 * @param map
	 * @return
	 */
	public String submitToflow(Map<String,Object> map) {
		 //默认是流程实例 			 
		 map.put("flag", "flowinstance") ;
		 // The flag entry is written into the caller's own map before conversion and overwrites
		 // any flag it already held, so the bean handed to FlowInstance always carries
		 // "flowinstance".
		 ParameterBean bean = new DoBeanUtil().getBeanFromInterface(map);
		 FlowInstance flowInstance = new FlowInstance(bean);
		 return flowInstance.dealWorkFlow() ;
	}
	
	
}
