/*
 * Marks the workflow record as being in free flow and remembers the level id where the free flow
 * started, which EndOnlyFreeState later restores.
 */
package workflow.free.flow;

import workflow.flow.state.FlowBean;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 进行自由流通用设置
 * 
 */
public class DoFreeCommonDataTool {

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public DoFreeCommonDataTool() {

	}

	public DoFreeCommonDataTool(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	public void setFreeCommonData() {

		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();

		// The guard sets the start level only on the first entry into free flow, so later calls
		// keep the original level. A null free flag throws here.
		if (infoVo != null && !infoVo.getFreeflag().equals("1")) {

			infoVo.setFreeflag("1"); //$NON-NLS-1$
			infoVo.setStartfreewfleveid(bean.getWfleveid());
			bean.setFlowinfovo(infoVo);

		}

	}

}
