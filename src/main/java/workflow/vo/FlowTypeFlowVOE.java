/*
 * Extends FlowIdName with the list of FlowWorkflowVO entries under one flow category. The list
 * starts as an empty Vector, so a new instance can be filled with add without a null check.
 */
package workflow.vo;

import java.io.Serializable;
import java.util.Vector;

/**
 * 流程分类及其下的流程
 */
public class FlowTypeFlowVOE extends FlowIdName implements Serializable {

	private static final long serialVersionUID = 3604993207714683561L;

	private Vector<FlowWorkflowVO> flowList = new Vector<FlowWorkflowVO>();//该分类下的流程

	public FlowTypeFlowVOE() {

	}

	public Vector<FlowWorkflowVO> getFlowList() {
		return flowList;
	}

	/**
	 * Replaces the list reference outright and does not merge with the old entries.
	 */
	public void setFlowList(Vector<FlowWorkflowVO> flowList) {
		this.flowList = flowList;
	}
}
