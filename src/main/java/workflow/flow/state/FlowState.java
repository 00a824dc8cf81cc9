package workflow.flow.state;

/**
 * 主体流程控制器模式部分
 * 
 */
public interface FlowState {
	// 把当前的环境参数传递到具体的状态对象中
	public void handlePush(FlowContext context);

	// 具体工作流流转方法
	public void doState();
}
