/*
 * Chooses between synchronous and asynchronous child handling. It reads the trimmed level value on
 * the next level of the first relation. "0" routes to SynTongShiState and any other value routes
 * to AsynSubState.
 */
package workflow.flow.state.substate;

import workflow.cache.CacheAdmin;
import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;

/**
 * 功能：判别同步和异步处理
 */
public class SynSubState implements FlowState{
	private LogHelper log = new LogHelper(SynSubState.class);
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();
	
	public SynSubState(){
		super();
	}
	public SynSubState(ParameterBean bean,FlowBean flowbean){
		super();
		this.bean = bean;
		this.flowbean = flowbean;
	}
	public void handlePush(FlowContext c) {
		// There must be at least one relation, since get(0) is called without a check.
		String synFlag =CacheAdmin.getWfleve(flowbean.getOpRelateVec().get(0)
				.getOperateVo().getNextwfleveid()).getWfleveValue().trim();
		log.debug(MessageFormat.format(Messages.getString("SynSubState_0"),synFlag));
		
		if(synFlag.equals("0")){
			c.setState(new SynTongShiState(bean,flowbean));
			c.push();
		}else{
			c.setState(new AsynSubState(bean,flowbean));
			c.push();
		}
	}
	/**
	 * Does nothing: this state only routes, and all its logic is in handlePush.
	 */
	public void doState() {
	}
}
