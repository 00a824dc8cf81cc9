package workflow.manage.jump;

/**
 * 驳回操作接口
 */
public interface JumpBackState {

	/**
	 * 状态处理
	 * @param context
	 */
	public void handlePush(JumpContext context);
	
	/**
	 * 具体的状态处理
	 */
	public void doState();
	
}
