/*
 * Holds one JumpBackState and passes push() to it; call setState before push.
 */
package workflow.manage.jump;

/**
 * 驳回的上下文环境<br>
 * 用于封装驳回的状态<br>
 */
public class JumpContext {
	
	private JumpBackState state = null;

	public void setState(JumpBackState state) {
		this.state = state;
	}

	/**
	 * 交由当前状态处理退回<br>
	 */
	public void push() {
		state.handlePush(this);
	}
}
