/*
 * Handles the sequential branch of child flows. When the trimmed examinetag is "2" or "6",
 * ShunxuBanTool does the work on the shared beans. Any other tag passes control to SynOnlyState.
 */
package workflow.flow.state.substate;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.shunxuban.ShunxuBanTool;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;

/**
 * 类作用：子流程串并行分支
 * （判断并执行）
 */
public class SynShunxuState implements FlowState{
	private LogHelper log = new LogHelper(SynShunxuState.class);
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();
	
	public SynShunxuState(){
		super();
	}
	public SynShunxuState(ParameterBean bean,FlowBean flowbean){
		super();
		this.bean = bean;
		this.flowbean = flowbean;
	}
	/**
	 * This is the second tag test in the chain after SynTongShiState, so a tag outside "1", "5",
	 * "2" and "6" ends in SynOnlyState.
	 */
	public void handlePush(FlowContext c) {
		String examinetag=bean.getExaminetag().trim();
		//串行分发报之后
		if(examinetag.equals("2")||examinetag.equals("6")){
			doState();
		}else{
			c.setState(new SynOnlyState(bean,flowbean));
			c.push();
		}
	}
	public void doState() {
		log.debug(Messages.getString("SynShunxuState_0"));
		doSubShun();
	}
	/**
	 * 按顺序办理方式处理子流程
	 */
	public void doSubShun(){
		// The tool receives the same request and FlowBean objects, so any SQL it queues goes onto
		// the shared vector.
		ShunxuBanTool shunxuTool = new ShunxuBanTool(bean,flowbean);
		shunxuTool.doShunXu();
	}
}
