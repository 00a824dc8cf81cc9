/*
 * Exposes workflow configuration lookups as static methods that take plain string identifiers.
 * Most methods build a new FlowConfigDataTool per call and return its result unchanged, while the
 * single-node and single-workflow lookups read from CacheAdmin instead. The class has no fields,
 * so calls share no state and need no particular order.
 */
package workflow.wf;

import com.workflow.vo.FlexManagerFlowType;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.cache.FlowConfigDataTool;
import workflow.vo.FlexManagerFlowTypeVOE;
import workflow.vo.FlowSubideaVOE;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWorkflowVO;

public class FlowDataUtil {
	/**
	 * 获得指定接口人所拥有的 所有的版本类型下的流程
	 * @param sysId
	 * @param accountId
	 * @return
	 */
	public static List<FlexManagerFlowType> getAllFlowSort(String sysId, String accountId) {
		// Because the tool is created per call, nothing is kept between lookups here, and the list
		// is returned exactly as the tool builds it.
		FlowConfigDataTool dataTool = new FlowConfigDataTool();
		return dataTool.getAllFlowSort(sysId, accountId);
	}

	/**
	 * 根据文件类型和接口人标记，获取流程列表
	 * 
	 * @param formTypeId
	 * @param forFlag
	 * @return
	 * @throws SQLException
	 */
	public static List<FlexManagerFlowTypeVOE> getFLowTypeAndFlow(String sysId, String formTypeId, String forFlag,
			boolean allVersion) throws SQLException {
		FlowConfigDataTool dataTool = new FlowConfigDataTool();
		// The allVersion flag passes through untouched, and any SQLException from the tool reaches
		// the caller without handling here.
		return dataTool.getFLowTypeAndFlow(sysId, formTypeId, forFlag, allVersion);
	}

	/**
	 * 根据节点ID ，返回一个FLOW_WFLEVE主表VO
	 * 
	 * @param wfleveId
	 * @return
	 */
	public static FlowWfleveVO getWfVo(String wfleveId) {
		// A node comes from CacheAdmin rather than from a FlowConfigDataTool.
		return CacheAdmin.getWfleve(wfleveId);
	}

	/**
	 * 获得指定流程文件类型下面指定流程按钮map和默认按钮
	 * 
	 * @param fileTypeId
	 * @param workFlowId
	 * @return
	 */
	public static Map<String, String> getStartWfButton(String fileTypeId, String workFlowId, String deptId,
			String userId) {
		FlowConfigDataTool dataTool = new FlowConfigDataTool();
		return dataTool.getStartWfButton(fileTypeId, workFlowId, deptId, userId);
	}

	/**
	 * 发起流程的时候，获取意见信息
	 * @param fileTypeId
	 * @param workFlowId
	 * @return
	 */
	public static Vector<FlowSubideaVOE> getStartWfIdea(String fileTypeId, String workFlowId, String deptId,
			String userId) {
		FlowConfigDataTool dataTool = new FlowConfigDataTool();
		return dataTool.getStartWfIdea(fileTypeId, workFlowId, deptId, userId);
	}

	/**
	 * 获取指定流程
	 * @param fileTypeId
	 * @param workFlowId
	 * @return
	 */
	public static FlowWorkflowVO getWorkflowVO(String fileTypeId, String workFlowId) {
		return CacheAdmin.getWorkFlowVo(fileTypeId, workFlowId);
	}

	/**
	 * 获取用户可管理的流程
	 * @param accountId
	 * @param deptId
	 * @param sysId
	 * @return
	 */
	public static List<FlowWorkflowVO> getManageFlowByUser(String accountId, String deptId, String sysId) {
		FlowConfigDataTool dataTool = new FlowConfigDataTool();
		// Parameters arrive as accountId, deptId, sysId, but the tool takes sysId, accountId,
		// deptId, so this call reorders them; keep that mapping in step if either signature
		// changes.
		return dataTool.getManageFlowByUser(sysId, accountId, deptId);
	}
	
	public static Map<FlowWorkflowVO, List<FlowWfleveVO>> getFlowAndNodeByScene(String sceneId){
		FlowConfigDataTool dataTool = new FlowConfigDataTool();
		// The result maps each workflow in one scene to its node list, the same inner shape that
		// getAllFlowByScene groups by scene id.
		return dataTool.getWfleveByScene(sceneId);
	}
	
	/**
	 * 获取所有场景配置下的流程节点
	 * @return Map<String, Map<FlowWorkflowVO, List<FlowWfleveVO>>>：
	 *         key:sceneid，value:流程和其节点
	 */
	public static Map<String, Map<FlowWorkflowVO, List<FlowWfleveVO>>> getAllFlowByScene(){
		FlowConfigDataTool dataTool = new FlowConfigDataTool();
		return dataTool.getAllFlowWfeveByScene();
	}
	

}
