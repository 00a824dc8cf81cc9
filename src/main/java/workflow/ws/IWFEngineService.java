/*
 * Defines the engine's outside operations on a flow record, keyed by file type id and record id.
 * They cover checking whether a user may write, reading opinions with narrower and narrower
 * filters, cancelling, force-cancelling, killing, suspending and resuming a flow, and cleaning it
 * up.
 */
package workflow.ws;

import java.util.Vector;

public interface IWFEngineService {
	public boolean isHaveWrite(String fileTypeId,String recordId,String userId);
	
	public Vector getIdea(String fileTypeId,String recordId,String isVisibleType);
	
	public Vector getIdea(String fileTypeId,String recordId,String userId,String isVisibleType);
	
	/**
	 * 根据节点名称获取节点意见
	 * 
	 * @param fileTypeId 流程类型
	 * @param recordId 流程ID
	 * @param deptId 部门ID
	 * @param userId 用户ID
	 * @param ideaFieldName 节点名称
	 * @param isVisibleType 流程是否公开
	 * @param order 顺序
	 * @return  List
	 */
	public Vector getIdea(String fileTypeId,String recordId,String deptId,String userId,String ideaFieldName,String isVisibleType,String order);
	
	public boolean canCancel(String fileTypeId,String recordId,String userId);
	
	public boolean cancelFlow(String fileTypeId,String recordId,String userId);
	
	public boolean forceCancelFlow(String deptId,String userId,String fileTypeId,String recordId,String wfleveId,Vector delVec,Vector addVec);
	
	public String cleanUp(String deptId,String deptName,String userId,String userName,String fileTypeId,String recordId,String title,String idea,String subflag,Vector dbSql,String flag);
	
	/**
	 * Takes one more string than the other cleanUp, tableAndIdName, placed before flag.
	 * WFEngineServiceImpl passes it straight to the matching ForOutUse overload.
	 */
	public String cleanUp(String deptId,String deptName,String userId,String userName,String fileTypeId,String recordId,String title,String idea,String subflag,Vector dbSql,String tableAndIdName,String flag);
	
	public boolean forceKillFlow(String fileTypeId,String recordId);
	
	public boolean suspendFlow(String fileTypeId,String recordId);
	
	public boolean resumeFlow(String fileTypeId,String recordId);
}
