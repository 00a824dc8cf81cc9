/*
 * Ends a branch once its final step is pushed. handlePush reads examinetag from the workflow
 * instance held in bean. For "1" or "5" it runs TongShiEndTool on the same bean and flowbean. Any
 * other value, null included, hands the context to ShunEndState with those two objects and pushes
 * again.
 */
package workflow.flow.state.tongshiban;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.shunxuban.ShunEndState;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 总分支结束状态
 * 
 */
public class TongEndState implements FlowState {

	private LogHelper      log     = new LogHelper(TongEndState.class);

	private ParameterBean bean =  new ParameterBean() ;
	
	private FlowBean flowbean = new FlowBean();
	
	public TongEndState() {

    }
    
    public TongEndState(ParameterBean bean, FlowBean flowbean){
    	this.bean = bean ;
    	this.flowbean = flowbean ;
    }

    // 设置状态
	public void handlePush(FlowContext c) {

		// 如果是分主线
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		String examinetag = infoVo.getExaminetag();
		// Unlike TongShiBanState, "3" is not in this set. Null is tested first, so equals is never
		// called on it.
		if (examinetag == null || !(examinetag.equals("1") || examinetag.equals("5"))) {
			// 不是分主线，则置成顺序办理
			c.setState(new ShunEndState(bean, flowbean));
			c.push();
		} else {
			// 结束同时发分支
			doState();
		}
	}

    /**
     * 处理构造好的状态 ，实现结束总分支操作
     * 
     */
	public void doState() {
		log.debug("end tongshi ban");
		TongShiEndTool endTool = new TongShiEndTool(bean, flowbean);

		// 设置总分支相关标志
		endTool.doEndTongShiBan();
	}

}
