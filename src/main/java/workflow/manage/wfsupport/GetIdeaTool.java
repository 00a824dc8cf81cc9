/*
 * Decides whether a user may see a workflow opinion by walking a map of flow log records keyed by
 * log id, linked downward through comma-separated next-log ids and upward through a super-log id.
 * isAddIdea filters by visibility type and hands off to doAccessIdea, which either grants access
 * from the opinion's flags or calls isCanSee. isCanSee finds the log the opinion was sent with,
 * climbs to its approval-start node, collects receiver user ids from the relevant branch into a
 * map, and checks whether the user is in it. putMap is the shared step that pulls user ids out of
 * receiver strings. getSubWorkflowBySuper and getSubWorkflow separately resolve sub-workflow ids
 * from the cache and the FLOW_WFLEVE table.
 */
package workflow.manage.wfsupport;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.CacheAdmin;
import workflow.common.JStringToolkit;
import workflow.common.JUtilities;
import workflow.common.WBaseSymbol;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowIdeaVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowVO;

public class GetIdeaTool {
	/**
	 * Matches a log whose send time and sender equal the opinion's time and user. Only the
	 * opinion's user id is trimmed, not the log's sender id. If several logs match, the last one
	 * in HashMap iteration order wins, and that order is unspecified. Returns null when nothing
	 * matches.
	 */
	public static FlowWflogVO getStartVo(FlowIdeaVO ideaVo,
										HashMap<String, FlowWflogVO> logMap) {//找到意见指向的流程
		FlowWflogVO startLogVo = null;
		String logId = "";
		FlowWflogVO logVo = null;
		for (Iterator<String> itor = logMap.keySet().iterator(); itor.hasNext();) {
			logId = itor.next();
			logVo = logMap.get(logId);
			if (logVo.getSendtime().trim().equals(ideaVo.getIdeatime().trim())
					&& logVo.getSenduserid().equals(ideaVo.getUserid().trim())) {
				startLogVo = logVo;
			}
		}
		return startLogVo;
	}

	/**
	 * Gathers the receivers of every log whose trimmed file type id equals the opinion's, across
	 * the whole map.
	 */
	public static HashMap<String, String> getSubUser(FlowIdeaVO ideaVo,
										HashMap<String, FlowWflogVO> logMap) {//获得跟意见相关的子流程用户
		HashMap<String, String> userIdMap = new HashMap<String, String>();
		String logId = "";
		FlowWflogVO logVo = null;
		String fileTypeId = ideaVo.getFiletypeid().trim();
		for (Iterator<String> itor = logMap.keySet().iterator(); itor.hasNext();) {
			logId = itor.next();
			logVo = logMap.get(logId);
			if (logVo.getFiletypeid().trim().equals(fileTypeId)) {
				putMap(userIdMap, logVo.getReceiveid());
			}
		}
		return userIdMap;
	}

	public static boolean isCanSee(HashMap<String, FlowWflogVO> logMap,
								   FlowIdeaVO ideaVo, String userId) {//判断是否能查看流程意见
		// False when no start log is found. When the start log is not in an approval, the opinion
		// is visible to everyone.
		boolean flag = false;
		HashMap<String, String> userIdMap = new HashMap<String, String>();
		FlowWflogVO startLogVo = getStartVo(ideaVo, logMap);
		if (startLogVo != null) {
			// && binds tighter than ||, so this branch runs when examinetag is non-empty and not
			// "4", or when startexamine is non-empty. For example, examinetag "4" with an empty
			// startexamine falls to the else branch and returns true.
			if ((!startLogVo.getExaminetag().equals(""))
					&& (!startLogVo.getExaminetag().equals("4"))
					|| !startLogVo.getStartexamine().equals("")) {
				FlowWflogVO startExamineVo = findExamineLogVo(startLogVo,logMap);
				if (startExamineVo == null) {
					return false;
				}
				// Null when the approval node has no super log in the map; that case falls back to
				// findExamineUser.
				FlowWflogVO startSuperVO = logMap.get(startExamineVo.getSuperlogid());
				if (ideaVo.getHqendisvisible().equals("1") && startSuperVO != null) {
					String endExamineLogId = findEndExamineLogId(startSuperVO,logMap);
					if (!endExamineLogId.equals("")) {
						findEndUser(userIdMap,startExamineVo,startSuperVO,endExamineLogId,logMap);
					} else {
						findExamineUser(userIdMap,startExamineVo,logMap);
					}
				}else {
					findExamineUser(userIdMap,startExamineVo,logMap);
				}
				if(userIdMap.containsKey(userId)){
					flag = true;
				}
			}else {
				flag = true;
			}
		} 
		return flag;
	}
	
	
	/**
	 * Adds the approval node's receiver, then walks depth-first through every log reachable via
	 * next-log ids, adding each receiver. A stack entry may hold several comma-separated ids. Ids
	 * missing from the map are skipped.
	 */
	private static void findExamineUser(HashMap<String, String> userIdMap, FlowWflogVO startExamineVo, 
										HashMap<String, FlowWflogVO> logMap) {//查找上传到本节点的用户id
		
		putMap(userIdMap,startExamineVo.getReceiveid());
		if(!startExamineVo.getNextlogid().equals("")){
			String nextLogId = "";
			String nextArr[] = null;
			FlowWflogVO logVo = null;
			Stack<String> stack = new Stack<String>();;
			stack.push(startExamineVo.getNextlogid());
			while(!stack.isEmpty()){
				nextLogId = stack.pop();
				nextArr = JStringToolkit.splitString(nextLogId, ",");
				for(int i=0;i<nextArr.length;i++){
					logVo = logMap.get(nextArr[i]);
					if (logVo == null) {
						continue;
					}
					putMap(userIdMap,logVo.getReceiveid());
					if(!logVo.getNextlogid().equals("")){
						stack.push(logVo.getNextlogid());	
					}
				}
			}
		}
	}

	/**
	 * Fills the map in three passes. First, each child branch of the super node is walked down
	 * until a log whose end-sub-log id names that child. Second, receivers are added upward from
	 * the super node through nodes with an empty startexamine. Third, the chain running down from
	 * the end-of-approval log is followed until the next approval node.
	 */
	private static void findEndUser(HashMap<String, String> userIdMap, FlowWflogVO startExamineVo,
									FlowWflogVO startSuperVO, String endExamineLogId,
									HashMap<String, FlowWflogVO> logMap) {//查找从流程开始节点到本节点的结束用户，向下查找到本节点受来源于此开始节点的人都可见
		
		String[] nextArr = JStringToolkit.splitString(startSuperVO.getNextlogid(), ",");
		FlowWflogVO oneLogVo = null;
		FlowWflogVO nextLogVo = null;
		for(int i=0;i<nextArr.length;i++){
			oneLogVo = logMap.get(nextArr[i]);
			if (oneLogVo == null) {
				continue;
			}
			putMap(userIdMap,oneLogVo.getReceiveid());
			// A child that is its own branch end contributes only its own receiver.
			if (!oneLogVo.getEndsublogid().equals(nextArr[i])) {
				Stack<String> nextStack = new Stack<String>();
				pushNextLog(oneLogVo.getNextlogid(),nextStack);
				while(!nextStack.isEmpty()){
					nextLogVo = logMap.get(nextStack.pop());
					if (nextLogVo == null) {
						continue;
					}
					putMap(userIdMap,nextLogVo.getReceiveid());
					if(!nextLogVo.getNextlogid().equals("") && !nextLogVo.getEndsublogid().equals(nextArr[i])){
						pushNextLog(nextLogVo.getNextlogid(),nextStack);
					}
				}		
			}
		}
		FlowWflogVO upLogVo = startSuperVO.fetchData();
		// If the super node itself starts an approval, only its receiver is added. Otherwise the
		// loop climbs until it meets any non-empty startexamine, and that node's receiver is not
		// added.
		if (upLogVo.getStartexamine().equals("1")) {
			putMap(userIdMap,upLogVo.getReceiveid());
		}else{ //找到上一个审批节点
			while (upLogVo != null) {
				if (upLogVo.getStartexamine().equals("")) {
					putMap(userIdMap,upLogVo.getReceiveid());
					upLogVo = logMap.get(upLogVo.getSuperlogid());
				} else {
					break;
				}
			}
		}
		FlowWflogVO downLogVo = logMap.get(endExamineLogId);
		putMap(userIdMap,downLogVo.getReceiveid());
		// The next-log id is used as one key here, so a value holding several comma-separated ids
		// finds nothing and ends the downward walk.
		downLogVo = logMap.get(downLogVo.getNextlogid());
		while (downLogVo != null) {//向下找，找到本节点
			putMap(userIdMap,downLogVo.getReceiveid());
			if (!downLogVo.getStartexamine().equals("")) {
				downLogVo = null;
			} else {
				downLogVo = logMap.get(downLogVo.getNextlogid());
			}
		}
	}

	/**
	 * Returns the start log's record directly if it starts an approval. Otherwise it climbs super
	 * links to the first node with startexamine "1" whose endexamine is neither "0" nor "-1". For
	 * example, in the chain A(startexamine "") → B("1", endexamine "0") → C("1", endexamine "1"),
	 * B is skipped and C is returned. Returns null if a super id is missing from the map. If the
	 * super ids run out first, it returns the last node reached.
	 */
	private static FlowWflogVO findExamineLogVo(FlowWflogVO startLogVo, HashMap<String, FlowWflogVO> logMap) {//根据节点vo找到审批节点
		FlowWflogVO startExamineVo = startLogVo.fetchData();
		if (startExamineVo.getStartexamine().equals("1")) {
		} else {
			String superLogId = startExamineVo.getSuperlogid();
			while (!superLogId.equals("")) {
				startExamineVo = logMap.get(superLogId);
				if(startExamineVo ==null)
					break;
				String endExamine = startExamineVo.getEndexamine().trim();
				//向上查找，直到审批开始节点且其审批结束标记不是0或-1
				if(!startExamineVo.getStartexamine().equals("1") 
						|| endExamine.equals("0")
						|| endExamine.equals("-1")){
					superLogId = startExamineVo.getSuperlogid();
				}else{
					superLogId = "";
				}
			}
		}
		
		return startExamineVo;
	}
	/**
	 * 判断是否是审批结束后最初的一个节点
	 * @param superLogVo
	 * @return
	 */
	private static String findEndExamineLogId(FlowWflogVO superLogVo,
			HashMap<String, FlowWflogVO> logMap) {
		// For each child of the super node, every log is scanned for one whose end-sub-log id is
		// that child and whose endexamine is "-1". The break leaves only the inner loop, so a
		// match for a later child overwrites an earlier one. Returns "" when nothing matches.
		String examineLogStr = superLogVo.getNextlogid();
		String[] nextArr = JStringToolkit.splitString(examineLogStr,",");
		String endExamineLogId = "";
		String logTempId = "";
		if(nextArr != null)
		{
			for(int i=0;i<nextArr.length;i++)
			{
				for (Iterator itor = logMap.keySet().iterator(); itor.hasNext();) {
					logTempId = (String) itor.next();
					FlowWflogVO tempLogVo = logMap.get(logTempId);
					if(tempLogVo.getEndsublogid().equals(nextArr[i])&&tempLogVo.getEndexamine().equals("-1"))
					{
						endExamineLogId = tempLogVo.getLogid();
						break;
					}
				}
			}
			return endExamineLogId;
		}
		else
		return endExamineLogId;
	}
	
	/**
	 * Pushes each comma-separated id separately so the caller pops single keys. A null split
	 * result pushes nothing.
	 */
	private static void pushNextLog(String nextLogId,Stack<String> nextStack){
		String nextArr[] = JStringToolkit.splitString(nextLogId, ",");
		if(nextArr != null)
		{
			for(int i=0;i<nextArr.length;i++)
			{
				nextStack.push(nextArr[i]);
			}
		}
	}

	/**
	 * Type "2" skips the workflow-visibility check. Any other type requires the opinion's trimmed
	 * wfisvisible to equal it.
	 */
	public static boolean isAddIdea(String isVisibleType, String userId,
			 HashMap<String, HashMap<String, String>> subUserMap,
			FlowIdeaVO ideaVo, HashMap<String, FlowWflogVO> logMap) {
		boolean flag = false;
		if(isVisibleType.equals("2")){
			flag = doAccessIdea(ideaVo,userId,logMap);
		}else{
			if(ideaVo.getWfisvisible().trim().equals(isVisibleType)){
				flag = doAccessIdea(ideaVo,userId,logMap);
			}
		}
		return flag;
	}

	private static boolean doAccessIdea(FlowIdeaVO ideaVo, String userId,
			 HashMap<String, FlowWflogVO> logMap) {
		boolean flag = false;
		// A non-empty tableidname marks an opinion written on a sub-flow.
		if(!ideaVo.getTableidname().equals("")){ //如果子流程上的意见，再判断主流程是否可见
			// With subisvisible "0", visibility is judged only against logs of the sub-flow's file
			// type. When isvisible or iscollect is "1", the user must be a receiver there. When
			// isvisible is "0", isCanSee runs on the sub-flow logs alone. Any other isvisible
			// value leaves the result false.
			if(ideaVo.getSubisvisible().equals("0")){
				String subFileId = ideaVo.getFiletypeid().trim();
				HashMap<String,FlowWflogVO> subLogMap = new HashMap<String,FlowWflogVO>();
				HashMap<String,String> subUserTempMap = new HashMap<String,String>();
				FlowWflogVO logVo = null;
				String tempId = "";
				for(Iterator subIt = logMap.keySet().iterator();subIt.hasNext();){
					tempId = (String)subIt.next();
					logVo = logMap.get(tempId);
					if(logVo.getFiletypeid().trim().equals(subFileId)){
						subLogMap.put(tempId,logVo);
						putMap(subUserTempMap, logVo.getReceiveid());
					}
				}
				if(ideaVo.getIsvisible().equals("1") || ideaVo.getIscollect().equals("1")){
					if(subUserTempMap.containsKey(userId)){
						flag = true;
					}
				}else if(ideaVo.getIsvisible().equals("0")){
					if(isCanSee(subLogMap,ideaVo,userId)){
						flag = true;
					}
				}
			}else{
				// When the sub-flow opinion is visible to the main flow, the flags open it to
				// everyone, or isCanSee checks the full log map.
				if(ideaVo.getIsvisible().equals("1") || ideaVo.getIscollect().equals("1")){
					flag = true;
				}else if(ideaVo.getIsvisible().equals("0")){
					if(isCanSee(logMap,ideaVo,userId)){
						flag = true;
					}
				}
			}
		}else{
			if(ideaVo.getIsvisible().equals("1")){
				flag = true;
			}else{
				if(isCanSee(logMap,ideaVo,userId)){
					flag = true;
				}
			}
		}
		return flag;
	}

	/**
	 * A receiver string holds entries separated by "|$|", each written as dept*user. The user part
	 * is stored as both key and value. For example, "d1*u1|$|d2*u2" adds u1 and u2. A string
	 * without "*" adds nothing.
	 */
	private static void putMap(HashMap<String, String> map, String receiveId) {
		String[] receArr = null;
		if(!receiveId.equals("") && receiveId.indexOf("*") != -1){
			receArr = JStringToolkit.splitString(receiveId,"|$|");
			if(receArr!= null){
				for(int i=0;i<receArr.length;i++){
					String[] deptUser = JStringToolkit.splitString(receArr[i],"*");
					map.put(deptUser[1],deptUser[1]);
				}
			}
		}
	}
	
	/**
	 * Prefixes each sub-workflow id with "','". For example, sub file types "a,b" that resolve to
	 * w1 and w2 give "','w1','w2". Returns "" when the workflow is not cached or has no sub file
	 * types.
	 */
	public static String getSubWorkflowBySuper(String workflowid){
		String ids = "";
		  FlowWorkflowVO workflowVo=null;
		  workflowVo=CacheAdmin.getWorkFlowVo("",workflowid); 
		  String subFileTypes = "";
	      if(workflowVo != null)  subFileTypes = workflowVo.getSubFileTypes();
		  if(!subFileTypes.equals("")){
				String[] fileArr = JStringToolkit.splitString(subFileTypes,",");
				for(int i=0;i<fileArr.length;i++){
					
					ids = ids + "','"+CacheAdmin.getWorkFlow(fileArr[i]);
				}
			}
		  return ids;
	}
	/**
	 * 循环向下查找子流程，直到最末端的子流程
	 * @param workflowid
	 * @return
	 */
	public static Set<String> getSubWorkflow(String workflowid)
	{
		// map records ids already expanded so each is queried at most once. resSet collects every
		// sub-workflow found at any depth.
		HashMap<String,String> map = new HashMap<String, String>();
		Set<String> resSet = new HashSet<String>();
		Stack<String> stack = new Stack<String>();
		// Rows with WFLEVE_TYPE '4' list the direct sub file types of a workflow. Each type is
		// resolved to a workflow id through the cache.
		String sql = "select SUBFILETYPE from FLOW_WFLEVE where WFLEVE_TYPE='4' and WORKFLOWID='" + sqlLiteral(workflowid) +"'";
		CachedRowSet rs = null;
		DBTool dbTool = null;
		try{
			dbTool = DBFactory.getDBTool();
			rs = dbTool.querySql(WBaseSymbol.dbSource,sql);
			if(rs != null){
				while(rs != null && rs.next())
				{
					String subFileType = JUtilities.getString(rs, 1);
					if(!subFileType.equals(""))
					{
						String subFlowId = CacheAdmin.getWorkFlow(subFileType);
						stack.push(subFlowId);
						resSet.add(subFlowId);
					}
				}
			}
			
		}catch(Exception e)
		{
			// A failed query is only printed, so the result holds whatever was read before the
			// failure.
			e.printStackTrace();
		}finally {
			if(rs != null)
			{
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		// Marking the root as visited stops a sub-workflow that links back to it from querying it
		// again.
		map.put(workflowid, workflowid);
		while(!stack.isEmpty())
		{
			String id = stack.pop();
			// Ids already expanded are popped and dropped, which ends cycles. Duplicates also
			// collapse in resSet because it is a set.
			if(!map.containsKey(id))
			{
				sql = "select SUBFILETYPE from FLOW_WFLEVE where WFLEVE_TYPE='4' and WORKFLOWID='" + sqlLiteral(id) +"'";
				CachedRowSet crs = null;
				DBTool dbTool1 = null;
				try{
					dbTool1 = DBFactory.getDBTool();
					crs = dbTool1.querySql(WBaseSymbol.dbSource,sql);
					if(crs != null){
						while(crs != null && crs.next())
						{
							String subFileType = JUtilities.getString(crs, 1);
							if(!subFileType.equals(""))
							{
								String subFlowId = CacheAdmin.getWorkFlow(subFileType);
								stack.push(subFlowId);
								resSet.add(subFlowId);
							}
						}
					}
					
				}catch(Exception e)
				{
					e.printStackTrace();
				}finally {
					if(crs != null)
					{
						try {
							crs.close();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
				map.put(id, id);
			}
		}
		
		return resSet;
		
	}

	/**
	 * Doubles single quotes so the value stays inside its quoted SQL literal. A null value yields
	 * null, which concatenation turns into the text "null".
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
