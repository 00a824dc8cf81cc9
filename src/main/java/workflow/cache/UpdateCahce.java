package workflow.cache;

/**
 * <P>
 * Title: 电子工作流管理系统
 * <p>
 * Description: 更新指定工作流对应的缓存
 * </p>
 */

public class UpdateCahce {
	public void updateCache(String workflowId){
		// Delegates to the shared CacheAdmin to refresh the entries of this one workflow id.
		CacheAdmin.getInstance().updateWorkflowCache(workflowId);
	}
}
