package workflow.flow.state.otherstate;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.substate.SubFlowEndState;
import workflow.flow.tool.FlowLockTool;
import workflow.servlet.ParameterBean;

/**
 * 
 * 功能：结束环节的初始状态
 * 
 * 逻辑描述：先加锁，再进入SubFlowEndState状态
 *
 */
public class EndState implements FlowState {
	/**日志*/
	private LogHelper log = new LogHelper(EndState.class);
	
	/**网络参数Bean*/
	private ParameterBean bean = new ParameterBean();
	
	/**中间参数bean*/
	private FlowBean flowbean = new FlowBean();
	
	public EndState(){
	}
	
	/**
	 * 
	 * 功能：初始化FlowState实现类EndState类的bean、flowbean属性。
	 * 
	 * @param bean //ParameterBean //网络参数Bean
	 * @param flowbean //FlowBean //中间参数bean
	 */
	public EndState(ParameterBean bean, FlowBean flowbean){
		this.bean = bean;
		this.flowbean = flowbean;
	}


	/**
	 * 逻辑：先加锁，再进入SubFlowEndState状态并执行
	 * @param c：上下文，FlowContext 那个类。
	 */
	@Override
	public void handlePush(FlowContext c){

		// The lock is taken before switching to SubFlowEndState, so that state runs after locking.
		this.doState();
		c.setState(new SubFlowEndState(this.bean, this.flowbean));
		c.push();

	}

	/**
	 * 加锁，对办件表加锁
	 * 
	 * 逻辑：调用FlowLockTool类的lockEndState方法，具体看lockEndState方法。
	 * @return void
	 */
	@Override
	public void doState() {
		// A locker already present on flowbean means the lock is held, so lockEndState is not
		// called a second time.
		if (flowbean.getLocker() == null) { // 如果没有加锁
			FlowLockTool lockTool = new FlowLockTool(this.bean, this.flowbean); // 加锁
																				// 的类
			lockTool.lockEndState(); // 加锁表的方法
		} else { // 否则，不加锁
			log.debug("单点会签已经加锁,不需再次加锁"); //$NON-NLS-1$
		}
	}

}
