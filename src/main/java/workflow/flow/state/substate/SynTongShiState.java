/*
 * Handles the parallel branch of synchronous child flows. When the trimmed examinetag is "1" or
 * "5", TongShiBanTool processes the children at the same time using the shared beans. Any other
 * tag passes to SynShunxuState, which tests "2" and "6" before falling through to SynOnlyState.
 */
package workflow.flow.state.substate;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.tongshiban.TongShiBanTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;

/**
 * 判别同时分发和串并行分发
 */

public class SynTongShiState implements FlowState{
	private LogHelper log = new LogHelper(SynTongShiState.class);
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();
	
	public SynTongShiState() {
		super();
	}
	
	public SynTongShiState(ParameterBean bean,FlowBean flowbean) {
		super();
		this.bean = bean;
		this.flowbean = flowbean;
	}
	
	public void handlePush(FlowContext c) {
		String examinetag=bean.getExaminetag().trim();
		
		//并行分发报之后
		log.debug(MessageFormat.format(Messages.getString("SynTongShiState_0"),examinetag));;
		// The tag is trimmed before comparison, so "1 " also takes the parallel path.
		if(examinetag.equals("1")||examinetag.equals("5"))
			doState();
		else{
			c.setState(new SynShunxuState(bean,flowbean));
			c.push();
		}
	}

	public void doState() {
		doSynSub();
	}
	
//	功能，并行方式
	public void doSynSub(){
		//按同时办理方式处理子流程
		log.debug(Messages.getString("SynTongShiState_1"));
		// The tool gets the same request and FlowBean, so its SQL and map changes land in the
		// shared state that the rest of the chain reads.
		TongShiBanTool tongTool=new TongShiBanTool(bean,flowbean);
		tongTool.doTongShi();				
	}

}
