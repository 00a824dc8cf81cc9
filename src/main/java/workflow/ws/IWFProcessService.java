package workflow.ws;

import java.util.Map;

/**
 * Processes are registered under a name. In WFProcessServiceImpl that name is
 * processName_host_port, and returnMainProcess splits its argument on "_".
 */
public interface IWFProcessService {
	
	/**
	 * 分布流程引擎
	 * 
	 * @param processName 流程引擎名称
	 * @param host 主机名称
	 * @param port 端口号
	 * @param description 描述
	 * @throws Exception
	 */
	public void distributeProcess(String processName,String host,
			String port,String description) throws Exception;
	
	/**
	 * 移除分布的流程
	 * 
	 * @param processName
	 * @throws Exception
	 */
	public void removeProcess(String processName) throws Exception;
	
	/**
	 * 开始流程
	 * 
	 * @param processName
	 * @param dataMap 数据
	 * @throws Exception
	 */
	public void startProcess(String processName, Map<String,Object> dataMap) 
			throws Exception;
	
	/**
	 * 流程结束返回主流程
	 * 
	 * @param mainProcess 主流程
	 * @param dataMap 数据
	 * @throws Exception
	 */
	public void returnMainProcess(String mainProcess, Map<String,Object> dataMap)
			throws Exception;

}
