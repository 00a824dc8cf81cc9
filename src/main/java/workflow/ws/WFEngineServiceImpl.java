/*
 * Implements the engine service by forwarding every call to the static method of the same name in
 * ForOutUse, with the arguments in the same order, and returning that result unchanged. The class
 * keeps no fields, so any exception or null return comes straight from ForOutUse.
 */
package workflow.ws;

import java.util.Vector;

import workflow.wf.ForOutUse;

public class WFEngineServiceImpl implements IWFEngineService {

	@Override
	public boolean isHaveWrite(String fileTypeId, String recordId,
			String userId) {
		
		return ForOutUse.isHaveWrite(fileTypeId, recordId, userId);
	}

	@Override
	public Vector getIdea(String fileTypeId, String recordId,
			String isVisibleType) {
		
		return ForOutUse.getIdea(fileTypeId, recordId, isVisibleType);
	}

	@Override
	public Vector getIdea(String fileTypeId, String recordId, String userId,
			String isVisibleType) {
		
		return ForOutUse.getIdea(fileTypeId, recordId, userId, isVisibleType);
	}

	@Override
	public Vector getIdea(String fileTypeId, String recordId, String deptId,
			String userId, String ideaFieldName, String isVisibleType,
			String order) {
		
		// The argument order matches the interface: dept before user, then the idea field name,
		// the visibility type and the order.
		return ForOutUse.getIdea(fileTypeId, recordId, deptId, userId, 
				ideaFieldName, isVisibleType,order);
	}

	@Override
	public boolean canCancel(String fileTypeId, String recordId, String userId) {
		
		return ForOutUse.canCancel(fileTypeId, recordId, userId);
	}

	@Override
	public boolean cancelFlow(String fileTypeId, String recordId, String userId) {
		
		return ForOutUse.cancelFlow(fileTypeId, recordId, userId);
	}

	@Override
	public boolean forceCancelFlow(String deptId, String userId,
			String fileTypeId, String recordId, String wfleveId,
			Vector delVec, Vector addVec) {
		
		return ForOutUse.forceCancelFlow(deptId, userId, fileTypeId, recordId, wfleveId, delVec, addVec);
	}

	/**
	 * The interface calls this Vector parameter dbSql, and here it is named fileSort. Only the
	 * name differs: the Vector is passed on in the same position.
	 */
	@Override
	public String cleanUp(String deptId, String deptName, String userId,
			String userName, String fileTypeId, String recordId, String title,
			String idea, String subFlag, Vector fileSort,String flag) {
		
		return ForOutUse.cleanUp(deptId, deptName, userId, userName, fileTypeId, recordId, title, idea, subFlag, fileSort,flag);
	}

	/**
	 * The interface's tableAndIdName arrives here as filelibraryModuleName and goes to ForOutUse
	 * as the argument just before flag.
	 */
	@Override
	public String cleanUp(String deptId, String deptName, String userId,
			String userName, String fileTypeId, String recordId, String title,
			String idea, String subFlag, Vector fileSort,
			String filelibraryModuleName,String flag) {
		
		return ForOutUse.cleanUp(deptId, deptName, userId, userName, fileTypeId, recordId, title, idea, subFlag, fileSort, filelibraryModuleName,flag);
	}

	@Override
	public boolean forceKillFlow(String fileTypeId, String recordId) {
		
		return ForOutUse.forceKillFlow(fileTypeId, recordId);
	}
    
	@Override
	public boolean suspendFlow(String fileTypeId ,String recordId) {
		return ForOutUse.suspendFlow(fileTypeId,recordId);
	}
	
	@Override
	public boolean resumeFlow(String fileTypeId ,String recordId) {
		return ForOutUse.resumeFlow(fileTypeId,recordId);
	}
}
