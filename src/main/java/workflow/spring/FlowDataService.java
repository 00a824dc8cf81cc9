package workflow.spring;

import javax.ws.rs.QueryParam;

public interface FlowDataService {
	/**
	 * 获取所有可以获取流程分类方法
	 * @return
	 */
	public String getAllFlowSort();
	/**
	 * 根据系统ID和单位ID 获取所有可以获取流程分类方法
	 * @return
	 */
	public String getAllFlowSortBySys(String sysId,String orgId);
	/**
	 * 根据PID获取流程分类方法
	 * @param pid
	 * @return
	 */
	public String getWorkflowSort(String pid);
	/**
	 * 该接口提供给 下拉树使用
	 * 根据系统id和分类enName 获取二级流程分类
	 * @param sysId
	 * @param enName
	 * @return
	 */
	public String getSubSortByEnName(String sysId,String enName);
	/**
	 * 根据PID获取流程
	 * @param pid
	 * @return
	 */
	public String getWorkflowes(String pid);
	/**
	 * 根据系统ID和单位ID和enname ,获取指定流程分类下的流程
	 * @param sysId
	 * @param orgId
	 * @param enName
	 * @param isAllVersion 是否同时包含没有公布的版本
	 * @return 流程类型及流程
	 */
	public String getFLowSortByEnName(String sysId,String orgId,
			String enName,boolean isAllVersion);
	/**
	 * 该接口提供给 下拉树使用
	 * 根据系统ID和及其时流程分类英文名按照 获取流程分类及其流程数据
	 * @param sysId
	 * @param fileType
	 * @param isAllVersion 是否同时包含没有公布的版本
	 * @return 流程类型及流程
	 */
	public String getFLowTypeAndFlow(String sysId,
			String fileType,boolean isAllVersion);
	/**
	 * 获取所有的流程
	 * @return
	 */
	public String getWorkflowes();
	/**
	 * 根据流程的Id获取其Wfleve
	 * @param wfleveId
	 * @return FlowWfleveVOE
	 */
	public String getWfVo(String wfleveId);

	/**
	 * 前台起草页面获取流程Button
	 * @param filetypeid
	 * @param workflowId
	 * @param deptId
	 * @param userid
	 * @return
	 */
	public String getStartWfButton(String filetypeid, String workflowId,
			String deptId, String userid) ;

	/**
	 * 前台起草页面获取流程Idea
	 * @param filetypeid
	 * @param workflowId
	 * @param deptId
	 * @param userid
	 * @return
	 */
	public String getStartWfIdea(String filetypeid, String workflowId,
			String deptId, String userid);

	/**
	 * 通过公文Id和流程Id根据本地缓存获取流程信息
	 * @param fileTypeId
	 * @param workflowId
	 * @return
	 */
	public String getWorkflowVO(String fileTypeId, String workflowId);

	/**
	 * 获取管理员能够管理的流程
	 * @return
	 */
	public String getManageFlowByUser(String userId,String orgId,String sysId);

	/**
	 * 根据sceneId获取默认场景的流程节点和其他场景的流程
	 * @param sceneId
	 * @return
	 */
	public String getFlowAndNodeByScene(String sceneId);
	
	/**
	 * 获取所有流程（包含独立流程和场景流程）
	 * @return
	 */
	public String getAllFlowByScene();
	/**
	 * 必须是发布版本，且经办范围包含机构
	 * 事先要加载公文类型和公文是之间的关系
	 * @param param
	 * @return
	 */
	public String getCanStartWorkflowSort(@QueryParam("param") String param);
	/**
	 * 获取最小流程集合
	 * @param param
	 * @return
	 */
	public String getCanStartWorkflow(String param);

}
