/*
 * Declares the data side of the workflow service: lists, flow start data, node settings, opinions,
 * signatures and flow history. Most operations take a JSON parameter string and return a String or
 * a boolean. A few take table names, keys or values as separate strings.
 */
package workflow.spring;

import javax.ws.rs.QueryParam;

/**
 * Only getCanStartWorkflowSort carries a JAX-RS binding, reading its argument from the param query
 * parameter. No other parameter here is annotated.
 */
public interface ProcessRelaDataService {
	/**
	 * The paged list methods below take limit, start, sort and sortname as strings, so any numeric
	 * parsing is left to the implementation.
	 */
	String getWRCount(String paraJson);
	/**
	 * 选中文件
	 * */
	String getWriteVoById(String paraJson);
	/**
	 * 待办列表
	 * */
	String getWaitDoOne(
			String paraJson,
			String limit,
			String start,
			String sort,
			String sortname);
	/**
	 * 低代办
	 * */
	String getWaitDo(
			String paraJson);
	/**
	 * 选中文件
	 * */
	String getReadVoById(String paraJson);
	/**
	 * 已办列表
	 * */
	String getHadDoneOne(
			String paraJson,
			String limit,
			String start,
			String sort,
			String sortname);
	/**
	 * 低已办
	 * */
	String getHadDone(String paraJson);
	
	/**
	 * 获取工作流发起菜单treeList
	 * */
	String getCanStartWorkflowSort(@QueryParam("param") String paraJson);
	/**
	 * 得到flow发起flow 信息
	 * */
	String getCanStartWorkflow(String paraJson);
	/**
	 * Besides paraJson, it takes a flow condition, a state and a condition as separate strings.
	 */
	String getStartWfleve(String paraJson,String flowCondition,String state,String condition);
	/**
	* 得到flow发起data,flowId信息
	*/
	String getStartWfAndDefine(
			String paraJson,
			String flowRelaId);
	String getFlowAndNodeByScene(
			String paraJson);
	/**
	 * This is the only operation with no arguments.
	 */
	String getAllFlowByScene();
	String getManageFlowByUser(String paraJson,String userName,String unitCode1);
	String getButton(String paraJson);

	String getWfleveConfig(String paraJson);
	String getEditAuth(String paraJson);
	String getCurState(String paraJson);
	String getInfoState(String paraJson);
	/**
	 * Takes the table name, key column and value directly instead of a JSON parameter string.
	 */
	boolean isHaveWrite(String tableName,String key,String val);
	/**
	 * 获取整个表的对象属性
	 * */
	public String getTableIDName(
			String paraJson);
	/**
	 * 获取相关联的write table 中的数据，并且把没修改过的down为不用修改的。
	 * 因为refresh掉，所以只能有一张表是修改状态，要不就出问题了。
	 * */
	boolean upWriteAttr(String keyColm, String nodeId,String curWriteTable);
	String getOtherWrite(String paraJson);
	String getIdeaField(String paraJson);
	String getIdeaTemp(String paraJson);
	String getIdeaTempJson(String paraJson);
	boolean saveIdeaTemp(String paraJson,String title,String content);
	boolean saveIdeaTempMore(String paraJson,String json);
	/**
	 * Takes neither paraJson nor a department; the validity date is passed as a string.
	 */
	boolean saveSignTemp(String title, String content,
			String vailDate);
	boolean saveSignTempMore(String json, String deptCode);
	String getSignTemp(String paraJson);

	/**
	 * type 需要从界面传过来
	 * */
	String getIdeaByField(String paraJson,String type
			,String value,String workName,String nodeName,String isInputIdea, String uniqueIdea,String deptNodeName);
	/**
	 * getIdea and getIdeaNoUniq share the same eight parameters, starting from an idea string
	 * rather than paraJson.
	 */
	String getIdea(String idea,String type,String value,String workName,String nodeName,
			String isInputIdea,String uniqueIdea,String deptNodeName);
	/**
	 * Takes the same parameters as getIdea plus flag, userCode and deptCode, and getIdeaNoUniqHis
	 * extends getIdeaNoUniq the same way.
	 */
	String getIdeaHis(String idea,String type,String value,String workName,String nodeName,
			String isInputIdea,String uniqueIdea,String deptNodeName,String flag
			,String userCode, String deptCode);
	
	/**
	 * 定岗岗位NodeId获取意见,第一个的是意见，第二个是相关文件
	 * */
	String getIdeaNoUniq(String idea,String type,String value,String workName,String nodeName,
			String isInputIdea,String uniqueIdea,String deptNodeName);
	
	String getIdeaNoUniqHis(String idea,String type,String value,String workName,String nodeName,
			String isInputIdea,String uniqueIdea,String deptNodeName,String flag
			,String userCode, String deptCode);
	String getIdeaById(String paraJson);
	/**
	 * Rights, work name, node name and state code are passed beside paraJson.
	 */
	String getSign(
			String paraJson,
			String rights,
			String workName,
			String nodeName,
			String stateCode
			);
	/**
	 * Deletions and saves report only a boolean, with no message.
	 */
	boolean delSign(String paraJson,String newRights);
	boolean delIdea(String paraJson,String ideaId);
	boolean saveIdea(String paraJson);
	boolean saveSummIdea(String paraJson);
	String getEndSubOp(String paraJson);
	
	String getFlowcourse(String paraJson,String accrediter);
	/**
	 * Names the workflow table, id type and column explicitly rather than reading them from
	 * paraJson.
	 */
	String getFlowcourseDBT(String paraJson,String workflowTable,String idType,String dbtCol);
	String getFlowStatus(String paraJson,String accreditTableName,String key,String val);
}
