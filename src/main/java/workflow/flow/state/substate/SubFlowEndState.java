/*
 * Handles the end of a child flow and decides whether to report back to the parent. If the current
 * level type is "4", or the request's subend flag is "1", and the write record names a parent file
 * type, doState appends SubFlowTool's end SQL to the FlowBean. Every other case hands control to
 * TongEndState.
 */
package workflow.flow.state.substate;

import java.util.Vector;

import workflow.common.LogHelper;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.tongshiban.TongEndState;
import workflow.flow.tool.SubFlowTool;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;

/**
 * 子流程回发处理节点
 */

public class SubFlowEndState implements FlowState{
	private LogHelper log = new LogHelper(SubFlowEndState.class);
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();
	
	
	public SubFlowEndState() {
		super();
	}
	public SubFlowEndState(ParameterBean bean,FlowBean flowbean){
		super();
		this.bean = bean;
		this.flowbean = flowbean;
	}
	public void handlePush(FlowContext c) {
		FlowWfleveVO wfVo = flowbean.getWfVo();
		// The level type is trimmed, so "4 " counts as type 4. The subend flag is compared
		// untrimmed.
		if(wfVo.getWfleveType().trim().equals("4")||bean.getSubend().equals("1")){
			// An empty parent file type means no parent flow exists, so the normal end state runs
			// instead of the send-back.
			if(bean.getWritevo().getSuperfiletype().equals("")) //不存在主流程
				{
					c.setState(new TongEndState(bean,flowbean));
					c.push();
				}
			else
				doState();
//回发
		}else{
			c.setState(new TongEndState(bean,flowbean));
			c.push();
		}
	}


	public void doState() {
		log.info(Messages.getString("SubFlowEndState_0"));
		SubFlowTool tool = new SubFlowTool();
		Vector<String[]> vec=tool.endSubFlow(bean, flowbean);
 		// A null or empty result throws before anything is added, so a partial end is never
 		// queued.
 		if(vec==null||vec.size()<1)
		   	throw new FlowRuntimeException(Messages.getString("SubFlowEndState_1"));
 		Vector<String[]> vecSql = flowbean.getVecSql();
			vecSql.addAll(vec);
			flowbean.setVecSql(vecSql);
	}
}
