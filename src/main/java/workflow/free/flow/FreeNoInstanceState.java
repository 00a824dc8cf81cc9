/*
 * First state pushed by FreeFlowInstance. It creates a new workflow instance when the bean has no
 * record or reports "false" for existing data. It then fills shared state data, marks the record
 * as free flow and pushes GoFreeState.
 */
package workflow.free.flow;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.otherstate.DoCommonStateData;
import workflow.flow.tool.NoinstanceTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;

/**
 * 自由流无实例状态
 * 
 */
public class FreeNoInstanceState implements FlowState {

	private LogHelper log = new LogHelper(FreeNoInstanceState.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public FreeNoInstanceState() {

	}

	public FreeNoInstanceState(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 * 如果是新实例需要产生工作流实例VO
	 * 
	 */
	public void doState() {

		NoinstanceTool noInsTool = new NoinstanceTool(bean, flowbean);
		noInsTool.doNoinstance();

	}

	public void handlePush(FlowContext c) {

		String isHasData = bean.getIshadata();

		log.debug(MessageFormat.format(Messages
				.getString("FreeNoInstanceState_0"), isHasData)); //$NON-NLS-1$

		// When the record is null the second test is skipped; when a record exists and the flag is
		// null, this line throws.
		if ((bean.getFlowinfovo() == null) || (isHasData.equals("false"))) { //$NON-NLS-1$

			doState();
		}

		DoCommonStateData doIns = new DoCommonStateData(bean, flowbean);
		doIns.doCommon();

		// Runs after the instance step so that a newly created record can be marked; a record that
		// is still null is left alone.
		DoFreeCommonDataTool freeTool = new DoFreeCommonDataTool(bean, flowbean);
		freeTool.setFreeCommonData();

		c.setState(new GoFreeState(bean, flowbean));
		c.push();

	}

}
