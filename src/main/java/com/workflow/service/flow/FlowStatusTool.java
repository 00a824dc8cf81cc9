/*
 * Works out which workflow definition a business record follows and returns it as a FlexWorkFlow.
 * The flow ID is taken from the first source that has one: the record's FLOW_WORKFLOWINFO
 * instance, then the workflowId argument, then the flow cached for the file type. The chosen ID is
 * read from FLOW_WORKFLOW and converted with WorkflowTool.toFlexWorkFlow. Every value placed in
 * the SQL goes through WorkflowTool.escapeSql.
 */
package com.workflow.service.flow;

import com.workflow.vo.FlexWorkFlow;

import workflow.cache.CacheAdmin;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.dboperate.FlowWorkflowOP;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 流转状态：某业务记录所走的流程定义
 */
public class FlowStatusTool {

	private static LogHelper log = new LogHelper(FlowStatusTool.class);

	/**
	 * 方法描述：获取业务记录当前所走的流程（版本）
	 * 记录已有流转实例时取实例（FLOW_WORKFLOWINFO，按fileTypeId+recordId）上的流程；
	 * 否则取传入的workflowId；再否则取fileTypeId当前生效的流程
	 * 传入参数：fileTypeId 流转类型，workflowId 流程ID，recordId 业务流水号，sysId 系统ID（记录已由fileTypeId+recordId确定，不参与查询）
	 * 返回类型：FlexWorkFlow，找不到流程时为null
	 */
	public FlexWorkFlow getFlowStatus(String fileTypeId, String workflowId, String recordId, String sysId) {
		String flowId = "";
		if (fileTypeId != null && !fileTypeId.equals("") && recordId != null && !recordId.equals("")) {
			FlowWorkflowinfoVO info = WorkFlowInfoTool.findBySql("select * from FLOW_WORKFLOWINFO where FILETYPEID='"
					+ WorkflowTool.escapeSql(fileTypeId) + "' and RECORDID='" + WorkflowTool.escapeSql(recordId) + "'");
			if (info != null && info.getWorkflowid() != null) {
				flowId = info.getWorkflowid();
			}
		}
		// A workflowId that is non-null but empty leaves flowId empty, so the cache lookup below
		// still runs.
		if (flowId.equals("") && workflowId != null) {
			flowId = workflowId;
		}
		if (flowId.equals("")) {
			flowId = CacheAdmin.getWorkFlow(fileTypeId);
		}
		log.debug("流转状态对应的流程:" + flowId);
		// The cache lookup may give null, so both null and empty end with no result.
		if (flowId == null || flowId.equals("")) {
			return null;
		}
		FlowWorkflowVO vo = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource).findOnlyOne(
				"select * from FLOW_WORKFLOW where WORKFLOWID='" + WorkflowTool.escapeSql(flowId) + "'");
		// A flow ID with no FLOW_WORKFLOW row also gives null.
		return vo == null ? null : WorkflowTool.toFlexWorkFlow(vo);
	}
}
