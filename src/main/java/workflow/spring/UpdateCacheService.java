package workflow.spring;

public interface UpdateCacheService {
	void updateWorkflowCache(String paraJson);
	
	/**
	 * 
	 * <br>
	 * <p>
	 * [功能说明] 更新系统配置标志接口
	 * </p>
	 * @param configKey 系统配置的key值
	 * @param configValue 系统配置的value值
	 */
	void updateSysConfig(String configKey, String configValue);

}
