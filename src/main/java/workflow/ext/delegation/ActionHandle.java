package workflow.ext.delegation;

/**
 *动作执行者接口
 */
public interface ActionHandle {

	/**
	 * 执行动作
	 */
	public Object execution(String context) throws Exception;

}
