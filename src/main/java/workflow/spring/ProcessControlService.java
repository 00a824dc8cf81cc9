package workflow.spring;

public interface ProcessControlService {
	// 维护调整签名标识接口
	boolean setSignFlag(String ideaTableName);
		
	// 维护重置签名标识接口
	boolean resumeSignFlag(String ideaTableName);
	
	// 判断当前流程工作流是否可以撤回，true可以撤回，false不可以撤回
	boolean canCancel(String paraJson);
	// 当前流程工作流做撤回操作
	boolean cancelFlow(String paraJson, String isAllCancel);

	/**
	 * 
	 * @param paraJson
	 *            参数格式如下：<br>
	 *            {<br>
	 *            "workflowname" : "ServerTest",<br>
	 *            "deptcode" : "2000010026-office0104-01",<br>
	 *            "usercode" : "deptuser0101-01@deptuser0101-011",<br>
	 *            "ideaType" : "write",<br>
	 *            } <br>
	 * @return 
	 *  中止工作流成功返回<br><br>
	 */
	String cleanUp(String paraJson);

	/**
	 * 
	 * <br>
	 * 
	 * @param paraJson
	 *            参数格式如下：<br>
	 *            {<br>
	 *            'workflowname' : 'DocumentSend',<br>
	 *            'deptcode' : '2000010046-office0109-01',<br>
	 *            'usercode' : '0103-01@0103-011',<br>
	 *            'ideaType' : 'write',<br>
	 *            'ideaid' : '62010121070500000132'//操作id<br>
	 *            }<br>
	 * @return ：{<br>
	 *         'code' : '0',<br>
	 *         'msg' : '中止流程成功！'
	 *         }<br><br>
	 */
	String hostCleanUp(String paraJson);

	/**
	 * 
	 * <br>
	 * 
	 * @param paraJson
	 *            参数格式如下：<br>
	 *            {<br>
	 *            'workflowname' : 'DocumentSend',<br>
	 *            'recordid' : '11010121070500000008',<br>
	 *            'accreditUserCode' : '0103-01@0103-011',<br>
	 *            'realUserCode' : '0101-01@0101-011',<br>
	 *            'ideaid' : '64010121070500000132'//操作id<br>
	 *            }<br>
	 * @return ：{<br>
	 *         'code' : '0',<br>
	 *         'msg' : '中止流程成功！'
	 *         }<br><br>
	 */
	String hostCleanUpToSuper(String paraJson);

	/**
	 * 
	 * <br>
	 * 
	 * @param paraJson
	 *            参数格式如下：<br>
	 *            {<br>
	 *            'workflowname' : 'DocumentSend',<br>
	 *            'deptcode' : '2000010046-office0109-01',<br>
	 *            'usercode' : '0103-01@0103-011',<br>
	 *            'ideaid' : '62010121070500000132'//操作id<br>
	 *            }<br>
	 * @return ：{<br>
	 *         'code' : '0',<br>
	 *         'msg' : '中止流程成功！'
	 *         }<br><br>
	 */
	String sponsorCleanUp(String paraJson);

	/**
	 * 
	 * <br>
	 * 
	 * @param paraJson
	 *            参数格式如下：<br>
	 *            {<br>
	 *            'workflowname' : 'DocumentSend',<br>
	 *            'deptcode' : '2000010046-office0109-01',<br>
	 *            'usercode' : '0103-01@0103-011',<br>
	 *            'ideaid' : '62010121070500000132'//操作id<br>
	 *            }<br>
	 * @return ：{<br>
	 *         'code' : '0',<br>
	 *         'msg' : '中止流程成功！'
	 *         }<br><br>
	 */
	String subCleanUp(String paraJson);

	/**
	 * 查看列表正常结束流程
	 * 
	 * @param paraJson
	 *            参数格式如下：<br>
	 *            {<br>
	 *            'workflowname' : 'DocumentSend',<br>
	 *            'deptcode' : '2000010046-office0109-01',<br>
	 *            'usercode' : '0103-01@0103-011',<br>
	 *            'recordid' : '11010121070500000007'<br>
	 *            }<br>
	 * @return 
	 * <br>
	 */
	String normalCleanUp(String paraJson);

	/**
	 * 
	 * <br>
	 * 
	 * @param paraJson
	 *            参数格式如下：<br>
	 *            {<br>
	 *            'workflowname' : 'DocumentSend',<br>
	 *            'deptcode' : '2000010046-office0109-01',<br>
	 *            'usercode' : '0103-01@0103-011',<br>
	 *            'recordid' : '62010121070500000132'//唯一码<br>
	 *            }<br>
	 * @return ：{<br>
	 *         'code' : '0',<br>
	 *         'msg' : '中止流程成功！'
	 *         }<br><br>
	 */
	String cleanUpWrite(String paraJson);

	/**
	 * <br>
	 * <p>
	 * [功能说明]
	 * </p>
	 * 恢复列表正常结束的工作流
	 * 
	 * @param paraJson
	 *            参数格式如下：<br>
	 *            {<br>
	 *            'workflowname' : 'DocumentSend',<br>
	 *            'deptcode' : '2000010046-office0109-01',<br>
	 *            'usercode' : '0103-01@0103-011',<br>
	 *            'recordid' : '11010121070500000007'<br>
	 *            }<br>
	 * @return
	 */
	boolean resumeEndWorkflow(String paraJson);
	
	/**
	 * <br>
	 * <p>
	 * [功能说明]
	 * </p>
	 * 恢复列表正常结束的工作流
	 * 
	 * @param paraJson
	 *            参数格式如下：<br>
	 *            {<br>
	 *            'workflowname' : 'DocumentSend',<br>
	 *            'deptcode' : '2000010046-office0109-01',<br>
	 *            'usercode' : '0103-01@0103-011',<br>
	 *            'recordid' : '11010121070500000007'<br>
	 *            }<br>
	 * @return
	 */
	boolean resumeEndWorkflowRead(String paraJson);

	String forceStartFlow(String paraJson);
	
	boolean forceKillFlowByFileType(String paraJson);
	
	boolean forceKillFlowByItem(String paraJson);
	
	boolean suspendFlow(String paraJson);
	
	boolean resumeFlow(String paraJson);
	
	boolean cleanProcessData(String tableName, String recordid);
	
    String doWorkHandOver(String paraJson);

	String appointToOther(String json);

	String cancelAccredit(String json,String depcode, String usercode,String processid);

	//定岗管理 获取强行定岗开始审核的用户信息
	boolean isDisHq(String paraJson);
	String getStartExamineUser(String paraJson);
	String getHq(String paraJson,String deptcode);
	String updateHq(String paraJson,String recordid,String adminuserid);
	
	//定岗管理 获取强行定岗添加人员开始审核的用户信息
	boolean isDisAddHq(String paraJson);
	String getAddStartExamineUser(String paraJson);
	String getAddHq(String paraJson,String deptcode);
	String addHq(String paraJson,String flowid);
			
	//定岗管理 获取强行定岗删除人员开始审核的用户信息
	boolean isDisDelHq(String paraJson);
	String getDelStartExamineUser(String paraJson);
	String getDelHq(String paraJson,String deptcode);
	String delHq(String paraJson,String flowid);
	
	boolean isDisForceHq(String paraJson);
	String getForceHq(String paraJson,String deptcode);
	String forceUpdateHq(String paraJson,String recordid,String adminuserid);
	boolean isDisForceAddHq(String paraJson);
	boolean isDisForceDelHq(String paraJson);
	String getForceStartExamineUser(String paraJson);
	String getForceAddHq(String paraJson,String deptcode);
	String forceAddHq(String paraJson,String adminuserid);
	String getForceDelHq(String paraJson,String deptcode);
	String forceDelHq(String paraJson,String adminuserid);

	boolean isCanJumpWfleve(String paraJson);
	String getJumpWfleve(String paraJson,String userid);
	String getJumpWflevePassed(String paraJson);
	String getJumpWfleveAll(String paraJson);
	String getJumpWfleveNoPass(String paraJson);
	String getJumpWfAppointWrite(String paraJson,String userid);
	boolean jumpToWfleve(String paraJson);
	
	boolean isCanJumpBack(String paraJson);
	String getJumpBackState(String paraJson);
	String jumpBack(String paraJson);
	
	String getMerageBackNode(String paraJson);
	String doMerageBack(String paraJson);
}
