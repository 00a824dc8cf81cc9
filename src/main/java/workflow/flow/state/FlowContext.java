/*
 * Keeps one FlowState and forwards push to it; setState must be called first, or push throws a
 * NullPointerException.
 */
package workflow.flow.state;

/**
 * 主体流程控制器模式部分
 * 
 */
public class FlowContext {
	private FlowState state = null;

	// 设置流程状态
	public void setState(FlowState state) {
		this.state = state;
	}

	// 不同状态的改变动作所调用的方法
	public void push() {
		state.handlePush(this);
	}

}
