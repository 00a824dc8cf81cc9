/*
 * Connects outside programs to the workflow module by reading process definitions (FLOW_WORKFLOW),
 * nodes (FLOW_WFLEVE), transitions (FLOW_WFOPERATE), process instances (FLOW_WORKFLOWINFO) and
 * to-do items (FLOW_WRITE). It hands the results back as plain 2-D arrays or lists whose column
 * positions are fixed for each method. Reads go through the table operator classes or DBTool, with
 * SQL built by MessageFormat; String ids pass through quoteLiteral first, while int ids are
 * formatted directly. Node, transition and definition lookups by id often go to CacheAdmin instead
 * of the database. Instance actions such as create, start, complete, pick and delete are delegated
 * to ProcessManager's instance, while suspend, resume and terminate work from the instance's file
 * type and record ids.
 */
package workflow.external.forunicom;

import com.sinosoft.dao.ResourceOperate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.CacheAdmin;
import workflow.common.JUtilities;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.dboperate.FlowWfleveOP;
import workflow.dboperate.FlowWfoperateOP;
import workflow.dboperate.FlowWorkflowOP;
import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.dboperate.FlowWriteOP;
import workflow.flow.tool.ExcuteSqls;
import workflow.locale.MessageFormat;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ForOutUse;

/**
 * 用于其他外部程序和工作流模块之间的连接。
 * 使用方法，请根据接口方法的顺序即可明白~
 *
 */
public class WorkFlowUtil {

	/**
	 * Lazily filled by getInstance; the constructor is public as well, so callers such as main can
	 * still make their own separate instances.
	 */
	private static WorkFlowUtil WorkFlowUtil_INSTANCE = null;

    public WorkFlowUtil() {
    }
    
    /**
     * Creates the shared instance on the first call and returns that same object on later calls;
     * the class keeps no other state.
     */
    public static WorkFlowUtil getInstance() {
		if (WorkFlowUtil_INSTANCE == null) {
			WorkFlowUtil_INSTANCE = new WorkFlowUtil();
		}
		return WorkFlowUtil_INSTANCE; 
	}
    
    /**
     * 获取所有的流程定义数据。
     * 包括流程的ID,名称,流程类型，对应的各项数据的意义如下：
     * {空,空,流程的ID,流程的名称,流程描述,流程类型,空,空}
     */
    public String[][] getAllProcessDefData(){
    	// Stays null when the query gives null or no rows, so callers must test for null rather
    	// than for a zero length.
    	String[][] resultArr = null;
    	
    	String sql = "select * from FLOW_WORKFLOW";
    	FlowWorkflowOP wop = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);
   		Vector<FlowWorkflowVO> vec = wop.findAll(sql);
   		if (vec != null) {
   			int size = vec.size();
   			if (size > 0) {
   				// The sort-id to type-name map is loaded fresh on each call; map.get gives null
   				// for a sort id with no FLOWMANAGER_FLOWTYPE row, so column 5 can be null.
   				HashMap<String,String> map = getFlowType();
   				// Eight columns per row, laid out as in the doc comment: only columns 2 to 5 carry
   				// data, the rest are empty strings.
   				resultArr = new String[size][8];
   				FlowWorkflowVO vo;
   				for (int i = 0; i < size; i++) {
   					vo = vec.elementAt(i);
   					// A record with a null or empty WORKFLOWID keeps its slot but gets no values,
   					// so that row stays all nulls. For example, three records where the second has
   					// an empty id give resultArr[1] = {null, null, ..., null}.
   					if (vo.getWorkflowid() != null && !(vo.getWorkflowid()).equals("")) {
   						resultArr[i][0] = "";
   	       				resultArr[i][1] = "";
   	       				resultArr[i][2] = vo.getWorkflowid();
   	       				resultArr[i][3] = vo.getWorkflowname();
   	       				resultArr[i][4] = vo.getDescription();
   	       				resultArr[i][5] = map.get(vo.getSortid());
   	       				resultArr[i][6] = "";
   	       				resultArr[i][7] = "";
   					}
   					
   				}
   			}
   		}
    	return resultArr;
    }
    
    /**
     * 按条件获取所有的流程定义数据
     * @param condition
     * @param groupby
     * @param orderby
     * @return
     * 对应的各项数据的意义如下：
     * {空,空,流程的ID,流程的名称,流程描述,流程类型,空,空}
     */
    public String[][] getProcessDefData(String condition, String groupby, String orderby){
    	// Null for no rows, just as in getAllProcessDefData; the row filling below is the same.
    	String[][] resultArr = null;
    	
    	// The caller's condition, group-by and order-by fragments are joined into one statement;
    	// see getSqlProcessDefData for how each fragment is prefixed.
    	String sql = getSqlProcessDefData(condition, groupby, orderby);
    	FlowWorkflowOP wop = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);
   		Vector<FlowWorkflowVO> vec = wop.findAll(sql);
   		if (vec != null) {
   			int size = vec.size();
   			if (size > 0) {
   				HashMap<String,String> map = getFlowType();
   				resultArr = new String[size][8];
   				FlowWorkflowVO vo;
   				for (int i = 0; i < size; i++) {
   					vo = vec.elementAt(i);
   					if (vo.getWorkflowid() != null && !(vo.getWorkflowid()).equals("")) {
   						resultArr[i][0] = "";
   	       				resultArr[i][1] = "";
   	       				resultArr[i][2] = vo.getWorkflowid();
   	       				resultArr[i][3] = vo.getWorkflowname();
   	       				resultArr[i][4] = vo.getDescription();
   	       				resultArr[i][5] = map.get(vo.getSortid());
   	       				resultArr[i][6] = "";
   	       				resultArr[i][7] = "";
   					}
   					
   				}
   			}
   		}
    	return resultArr;
    }
    
    /**
     * 获取当前流程实例的各中转信息
     * @param processInsId
     * @return
     */
    public List getTransitionInsList(int processInsId){
    	List transitions = new ArrayList();
    	FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
    	FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format(
                "select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=\'\'{0}\'\'",
                processInsId));
    	
    	infoVo.getWflevelid();
    	
    	return transitions;
    }

    /**
     * 获取流程实例的版本
     * @param processInsId 流程实例Id
     * @return int 版本
     */
    public int getMidByProcessInsId(int processInsId){
    	// Zero is returned when no row matches, when the column is empty or not numeric, or when
    	// any exception is printed and swallowed below.
    	int version = 0;
    	String processId = Integer.toString(processInsId);
    	// The subquery maps the instance id to its definition id, then reads that definition's
    	// VEISION column, spelled as the table spells it.
    	String sql = MessageFormat.format("select VEISION from FLOW_WORKFLOW where WORKFLOWID in " +
    			"(select WORKFLOWID from FLOW_WORKFLOWINFO where WORKFLOWINFOID = \'\'{0}\'\')", 
    			processId);
    	DBTool dbTool = DBFactory.getDBTool();
    	CachedRowSet crs;
		try {
			crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
			// Only the first row is read, even if the subquery matches several definitions.
			if (crs != null && crs.next()) {
				String id = JUtilities.getString(crs, "VEISION").trim();
				if (!id.equals("")) {
					// A non-numeric value throws NumberFormatException here, which the catch below
					// turns into the default of 0.
					int v = Integer.parseInt(id);
					// Since version starts at 0, only a positive stored value replaces it; a zero
					// or negative version comes back as 0.
					if(v > version){
						version = v;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
    }
    
    /**
     * 获取流程定义的各节点信息
     * @param process_def_id 流程定义id
     * @param operator
     * @return
     */
    public String[][] getProcessDefAndActivityDef(int process_def_id, String operator) {
    	// Stays null when the definition has no node of types 1 to 4.
    	String[][] resultArr = null;
    	FlowWfoperateOP operateOp = FlowWfoperateOP.getOperateTable(WBaseSymbol.dbSource);
    	FlowWfleveOP leveOp = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
    	String workflowId = Integer.toString(process_def_id);
    	// Definition name and version come from CacheAdmin, and every output row repeats them in
    	// columns 6 and 0.
    	FlowWorkflowVO flowVo = CacheAdmin.getWorkFlowVo("", workflowId);
    	String workflowName = flowVo.getWorkflowname();
    	String version = flowVo.getVeision();
    	String sql = MessageFormat.format("select * from FLOW_WFLEVE where WORKFLOWID=\'\'{0}\'\'", workflowId);
   		// Every node of the definition is read here; the loop below decides which of them become
   		// output rows.
   		Vector<FlowWfleveVO> vec = leveOp.findAll(sql);
   		LinkedList<FlowWfleveVO> list = new LinkedList();
   		if (vec != null) {
   			FlowWfleveVO vo;
   			for (int i = 0; i < vec.size(); i++) {
   				vo = vec.elementAt(i);
   				// Trimmed before comparison, so a type stored with padding such as "3 " still
   				// matches.
   				String wfleveType = vo.getWfleveType().trim();
				// Types 1, 2 and 3 go in unchanged; type 4 nodes are expanded below, and any other
				// type gets no row.
				if(wfleveType.equals("1") || wfleveType.equals("2") || wfleveType.equals("3")){
					list.add(vo);
				}else if(wfleveType.equals("4")){
					// Finds every transition that ends at this type 4 node, so the node yields one
					// row per incoming transition. A type 4 node reached from two nodes gives two
					// rows, and with no incoming transition it gives none.
					sql = MessageFormat.format("select * from FLOW_WFOPERATE where NEXTWFLEVEID=\'\'{0}\'\'", 
							vo.getWfleveid());
					Vector ops = operateOp.findAll(sql);
					FlowWfoperateVO opVo;
					for (int j = 0; j < ops.size(); j++) {
						opVo = (FlowWfoperateVO) ops.get(j);
						FlowWfleveVO vo1 = new FlowWfleveVO();
						// A fresh copy is needed because each row needs its own method value;
						// calling setMethod on vo itself would leave every row with the last
						// source id.
						vo1.copyFrom(vo);
						// The method field holds the id of the node that the transition starts
						// from, and it is reported in column 4.
						vo1.setMethod(opVo.getWfleveid());
						list.add(vo1);
					}
				}
			}
   			// Rows come out in list order, and removeFirst empties the list while the array is
   			// filled.
   			int size = list.size();
   			if (size > 0) {
   				resultArr = new String[size][8];
   				
   				for (int i = 0; i < size; i++) {
   					vo = list.removeFirst();
   					resultArr[i][0] = version;
   					resultArr[i][1] = workflowId;
   					resultArr[i][2] = vo.getWfleveid();
   					resultArr[i][3] = vo.getWflevename();
   					resultArr[i][4] = vo.getMethod();
   					String wfleveType = vo.getWfleveType().trim();
   					// The parsed type indexes WorkUtilSymbol.wfleveType; the filter above only
   					// lets types 1 to 4 reach this point.
   					int type = Integer.parseInt(wfleveType);
   					resultArr[i][5] = WorkUtilSymbol.wfleveType[type];
   					resultArr[i][6] = workflowName;
   					resultArr[i][7] = vo.getSubfiletype();
   				}
   			}
   		}
		return resultArr;
	}
    
    public String[][] getProcessDefAndActivityDef(int process_def_id, int m_id, String operator) {
    	// m_id is not read; this gives the same rows as the two-argument form.
    	return getProcessDefAndActivityDef(process_def_id, operator);
	}
    
    /**
     * 获取开始节点之后的下一活动节点
     * @param processInsId 流程实例ID号
     * @return Object 结果集合
     */
    public Object[][] getNextActivitysOfBeignActivity(int processInsId){
    	// The work is done entirely by ProcessManager; this class adds nothing to the result.
    	return ProcessManager.getInstance().getNextActivitysOfBeignActivity(processInsId);
	}

    /**
     * 获取起始节点之后类型为3的节点，每项为{id, name}
     * @param processInsId 流程实例ID号
     * @param m_id 版本号
     * @param startActivityDefId 起始节点id
     * @return Object 以上结果集合
     */
    public Object[][] getNextActivitysOfBeignActivity(int processInsId,int m_id, int startActivityDefId){
    	// processInsId and m_id are not read; the result depends only on the start node's outgoing
    	// transitions in CacheAdmin.
    	List temp = new ArrayList();
    	FlowWfleveVO leveVo = CacheAdmin.getWfleve(String.valueOf(startActivityDefId));
    	Vector<FlowWfoperateVO> opVec = CacheAdmin.getWfOp(leveVo.getWfleveid());
    	for (int i = 0; i < opVec.size(); i++) {
			FlowWfoperateVO opVo = opVec.get(i);
			FlowWfleveVO leveVo1 = CacheAdmin.getWfleve(opVo.getNextwfleveid());
			// The type is compared as stored, with no trim, and only nodes of type "3" are kept. A
			// start node whose three targets have types 2, 3 and 3 gives a two-row result.
			if (leveVo1.getWfleveType().equals("3")) {
				temp.add(leveVo1);
			}
		}
    	// Each row holds {node id, node name}; with no match, the array has zero rows rather than
    	// being null.
    	Object[][] res = new Object[temp.size()][2];
    	for (int j = 0; j < temp.size(); j++) {
			FlowWfleveVO v = (FlowWfleveVO) temp.get(j);
			res[j][0] = v.getWfleveid();
			res[j][1] = v.getWflevename();
		}
    	return res;
    }

    /**
     * 获取下一活动节点信息，每项为{版本, 流程定义id, 当前活动节点id, 下一节点名称, 空, 空, 空, 空}
     * @param processInsId 流程实例ID号
     * @param activityInsId 当前活动节点ID号
     * @return List 以上结果集合
     */
    public List getNextActivityDefOnlyByCondition(int processInsId, int activityInsId){
    	List res = new ArrayList();
    	FlowWorkflowOP workflowOp = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);
    	// The subquery resolves the instance to its definition, which supplies the version and
    	// definition id for every row.
    	FlowWorkflowVO workflowVo = workflowOp.findOnlyOne(MessageFormat.format(
                "select * from FLOW_WORKFLOW where WORKFLOWID =(select WORKFLOWID from FLOW_WORKFLOWINFO where WORKFLOWINFOID=\'\'{0}\'\')",
                processInsId));
    	String versionId = workflowVo.getVeision();
    	// activityInsId is used as a node id for the cached transition lookup, with one row for
    	// each outgoing transition.
    	Vector<FlowWfoperateVO> opVec = CacheAdmin.getWfOp(String.valueOf(activityInsId));
    	for (int i = 0; i < opVec.size(); i++) {
			FlowWfoperateVO opVo = opVec.get(i);
			FlowWfleveVO leveVo = CacheAdmin.getWfleve(opVo.getNextwfleveid());
			Object[] leveInfo = new Object[8];
			leveInfo[0] = versionId;
			leveInfo[1] = workflowVo.getWorkflowid();
			// Stored as a boxed Integer, while the other filled columns hold Strings.
			leveInfo[2] = activityInsId;
			// Only the name of the target node is reported; its id does not appear in the row.
			leveInfo[3] = leveVo.getWflevename();
			leveInfo[4] = "";
			leveInfo[5] = "";
			leveInfo[6] = "";
			leveInfo[7] = "";
			res.add(leveInfo);
		}
    	return res;
    }
    /**
     * 获取子流程ID,如果为0则为普通节点
     * @param m_id
     * @param process_def_id
     * @param activity_def_id
     * @return
     */
    public int getSubProcess_id(int m_id,int process_def_id ,int activity_def_id){
    	// Zero means an ordinary node. It is returned for an id of 0 or below, for a node not in
    	// the cache, and for an empty SUBFILETYPE.
    	int subProcessId = 0;
    	if (activity_def_id > 0) {
    		String wfleveId = Integer.toString(activity_def_id);
    		FlowWfleveVO vo = CacheAdmin.getWfleve(wfleveId);
    		// The empty check is made before trimming, so a value of only spaces gets through and
    		// parseInt then throws NumberFormatException.
    		if (vo != null && (!vo.getSubfiletype().equals(""))) {
    			subProcessId = Integer.parseInt(vo.getSubfiletype().trim());
			}
		}
    	return subProcessId;
    }
    /**
     * 获取下一活动节点定义情况
     * @param m_id
     * @param process_def_id
     * @param activity_def_id
     * @return
     */
    public String[][] getNextActivityDefByCurrentActivityDef(int m_id,
			int process_def_id, int activity_def_id){
    	FlowWfleveOP leveOp = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
    	FlowWfoperateOP operateOp = FlowWfoperateOP.getOperateTable(WBaseSymbol.dbSource);
    	// Outgoing transitions are found both by the current node id and by the definition id;
    	// m_id is not read.
    	String sql  = MessageFormat.format(
                "select * from FLOW_WFOPERATE where WFLEVEID=\'\'{0}\'\' and WORKFLOWID=\'\'{1}\'\'", activity_def_id, process_def_id);
    	Vector ops = operateOp.findAll(sql);
    	// Nine columns: next node id, next node name, transition name, transition memo, control
    	// condition, next node memo, role id, type name, and the current node id.
    	String[][] resultArr = new String[ops.size()][9];
    	FlowWfleveVO leveVo;
    	FlowWfoperateVO opVo;
    	for (int i = 0; i < ops.size(); i++) {
    		opVo = (FlowWfoperateVO) ops.get(i);
    		String leveId = opVo.getNextwfleveid();
    		sql = MessageFormat.format("select * from FLOW_WFLEVE where WFLEVEID=\'\'{0}\'\'", leveId);
    		// Each target node is read from the database, one query per transition.
    		leveVo = leveOp.findOnlyOne(sql);
    		resultArr[i][0] = leveId;
    		resultArr[i][1] = leveVo.getWflevename();
    		resultArr[i][2] = opVo.getWfoperatename();
    		resultArr[i][3] = opVo.getMemo();
    		resultArr[i][4] = opVo.getControlcond();
    		resultArr[i][5] = leveVo.getMemo();
    		resultArr[i][6] = leveVo.getRoleid();
    		String leveType = leveVo.getWfleveType().trim();
    		int type = Integer.parseInt(leveType);
    		resultArr[i][7] = WorkUtilSymbol.wfleveType[type];
    		// Column 8 is filled only when the target is a type 4 node; for other types it stays
    		// null.
    		if(type == 4){
    			resultArr[i][8] = String.valueOf(activity_def_id);
    		}
    	}
		return resultArr;
    }
    /**
     * 根据子流程ID获取父流程ID
     * @param processInsId
     * @return
     */
    public String getParentProcessInsId(String processInsId){
    	// An empty string is returned when no instance row is found.
    	String superID = "";
    	FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
    	FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format(
                "select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=\'\'{0}\'\'",
                quoteLiteral(processInsId)));
    	if (infoVo != null) {
			// Reads the SUPERWORKFLOW column, while getProcessInsId and CheckProcessInsIsSub read
			// the SUPER column through getSuper.
			superID = infoVo.getSuperworkflow();
		}
    	return superID;
    }
    /**
     * 存过程变量
     * 可以根据名称或者id
     * @param processInsId
     * @param relevantDataName
     * @param relevantDataValue
     */
    public void setRelevantData(int processInsId, String relevantDataName, String relevantDataValue){
    	// The name-or-id choice in the doc comment is made inside ProcessManager; this overload
    	// passes the name through.
    	ProcessManager.getInstance().setRelevantData(processInsId, relevantDataName, relevantDataValue);
	}
    
    public void setRelevantData(int processInsId, int relevantDataId, String relevantDataValue){
    
    }

    /**
     * 利用二维数组存储流程变量信息
     * @param processInsId
     * @param data
     */
    public void setRelevantData(int processInsId,Object[][] data){
    	// Each row of data is handed over as is; ProcessManager decides how to read it.
    	ProcessManager.getInstance().setRelevantData(processInsId, data);
    }

    /**
     * 结束已经操作的活动项
     * 工作流自动完成流程活动项的流转
     * @param workItemId
     */
    public void completeWorkItem(int workItemId){
    	ProcessManager.getInstance().completeWorkItem(workItemId);
	}
    /**
     * 获取流程变量值
     * @param processInsId
     * @param relevantDataName
     * @return
     */
    public String getRelevantDataValue(int processInsId, String relevantDataName){
    	return ProcessManager.getInstance().getRelevantDataValue(processInsId, relevantDataName);
    }
    /**
     * 创建流程的实例
     * @param processDefId 流程定义id
     * @param mid 流程版本标识（1，2...）
     * @param operator
     * @return 成功 processInsId
     * 失败 fail
     */
    public String[] createProcess(int processDefId, int mid, String operator){
    	// mid is not passed on, so this gives the same result as createProcess(processDefId,
    	// operator).
    	return ProcessManager.getInstance().createProcess(processDefId, operator);
	}
    
    public String[] createProcess(int processDefId, String operator){
		return ProcessManager.getInstance().createProcess(processDefId, operator);
    }
    
    /**
     * 启动已经创建好的流程实例
     * @param processInsId
     * @param operator
     * @return
     */
    public boolean startProcess(int processInsId, String operator){
    	return ProcessManager.getInstance().startProcess(processInsId, operator);
    }

    private String getSqlProcessDefData(String condition, String groupby, String orderby){
    	// Result shape: select + from + where + group by + order by, with each fragment carrying
    	// its own leading space. Empty fragments add nothing.
    	StringBuffer sql = new StringBuffer();
    	String select = "select WORKFLOWID,WORKFLOWNAME,DESCRIPTION,SORTID ";
		String from = " from FLOW_WORKFLOW ";
		String where = "";
		int index;
		if(condition == null || condition.trim().equals("")){
			where = "";
		}else{
			// A condition that contains WHERE anywhere, in any case, is used exactly as given;
			// otherwise " where " is put in front. For example, SORTID='2' becomes " where
			// SORTID='2'".
			index = condition.toUpperCase().indexOf("WHERE");
			if(index >= 0){
				where = condition;
			}else{
				where = MessageFormat.format(" where {0}", condition);
			}
		}
		
		if(groupby == null || groupby.trim().equals("")){
			groupby = "";
		}else{
			// If a group-by fragment is given, it also replaces the select list, so only the
			// grouped columns are queried.
			boolean contain = groupby.trim().toUpperCase().startsWith("GROUP");
			if(contain){
				// substring(5) drops "GROUP", and after trimming, substring(2) drops the next two
				// characters, taken to be "BY". For example, "group by SORTID" gives select
				// "select SORTID " and keeps " group by SORTID".
				String temp = groupby.trim().substring(5);
				temp = temp.trim().substring(2);
				select = MessageFormat.format("select {0} ",temp);
				groupby = MessageFormat.format(" {0}",groupby);
			}else{
				// A bare column list such as "SORTID" becomes both "select SORTID " and " group by
				// SORTID".
				select = MessageFormat.format("select {0} ",groupby);
				groupby = MessageFormat.format(" group by {0}", groupby);
			}
		}
		
		if(orderby == null || orderby.trim().equals("")){
			orderby = "";
		}else{
			// "WORKFLOWNAME" becomes " order by WORKFLOWNAME", while a fragment starting with
			// ORDER is kept and only gets a leading space.
			boolean contain = orderby.trim().toUpperCase().startsWith("ORDER");
			if(contain){
				orderby = MessageFormat.format(" {0}",orderby);
			}else{
				orderby = MessageFormat.format(" order by {0}", orderby);
			}
		}
		// For example, condition SORTID='2', no group-by and order-by WORKFLOWNAME gives select
		// WORKFLOWID,WORKFLOWNAME,DESCRIPTION,SORTID from FLOW_WORKFLOW where SORTID='2' order by
		// WORKFLOWNAME.
		sql.append(select).append(from).append(where).append(groupby).append(orderby);
		return sql.toString();
	}
    /**
     * 获取所有的流程类型信息
     * @return
     */
    private HashMap<String,String> getFlowType(){
    	// Maps a type id to its type name; both getAllProcessDefData and getProcessDefData use it
    	// to fill column 5.
    	HashMap<String,String> map = new HashMap();
    	String sql = "select ID,FLOWTYPE_NAME from FLOWMANAGER_FLOWTYPE";
    	DBTool dbTool = DBFactory.getDBTool();
    	CachedRowSet crs;
		try {
			crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
			// Rows with an empty ID are skipped, and for a repeated ID the later row's name wins.
			while (crs != null && crs.next()) {
				String id = JUtilities.getString(crs, "ID");
				String name = JUtilities.getString(crs, "FLOWTYPE_NAME");
				if (!id.equals("")) {
					map.put(id, name);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return map;
    }
    
    private String convertIntToString(String con){
    	String result = "";
    	if (con != null && (!con.equals(""))) {
    		int post = con.indexOf("=");
    		while(post != -1){
    			con = con.substring(0, post);
    		}
    		return "";
		}
    	return "";
    }

    /**
     * 查询用户待办事宜
     * @param whereBy 条件
     * @param groupBy 组
     * @param orderBy 排序
     * @return	{processId(workflowinfoid),name, processname}
     */
    public String[][] getWorkItemByWhere(String whereBy, String groupBy, String orderBy){
    	// The column layout {instance id, name, process name} is set by ProcessManager; this is a
    	// pass-through.
    	return ProcessManager.getInstance().getWorkItemByWhere(whereBy, groupBy, orderBy);
    }
    /**
     * 拾取活动项
     * 后台再操作走动项
     * @param workItemId 待办项id
     * @param operator 操作人
     */
    public void pickWorkItem(int workItemId, String operator){
    	// Picking is recorded for operator by ProcessManager; unPickWorkItem undoes it.
    	ProcessManager.getInstance().pickWorkItem(workItemId, operator);
	}
    /**
     * 取消成批时保留走动项
     * @param workItemId
     * @param operator
     */
    public void unPickWorkItem(int workItemId, String operator){
    	ProcessManager.getInstance().unPickWorkItem(workItemId, operator);
	}
    /**
     * 终止工作项
     * @param workItemId
     * @param operator
     */
    public void terminateWorkItem(int workItemId, String operator){
    	ProcessManager.getInstance().terminateWorkItem(workItemId, operator);
	}
    /**
     * 开始子流程调用（未实现）
     * @param processInsId
     * @param activityDefId
     * @param flowId
     * @param operator
     */
    public void startActivityByEndProcess(int processInsId,int activityDefId,int flowId, String operator) {
		
	}
    /**
     * 根据当前节点的流程id来找到下个的节点（未实现）
     * @param processInsId
     * @param activityDefId
     * @param flowId
     * @param operator
     */
	public void startActivity(int processInsId, int activityDefId, int flowId, String operator) {
		
	}
	/**
	 * 根据流程实例状态和流程名称得到流程信息实例
	 * @param state	流程状态(state为 1为创建 2为办理中 3为终止  4为暂停)
	 * @param process_name	流程名称 
	 * @return Object[][] {processInsId, processInsState, processInsName, activity_INSTANCE_COUNT, process_def_id} 
	 */
	public Object[][] getProcessInsListByState(int state, String process_name) {
		// state follows the codes in the doc comment: 1 created, 2 in progress, 3 terminated, 4
		// suspended.
		return ProcessManager.getInstance().getProcessInsListByState(state,process_name);
	}
	
	/**
	 * 把字符串id转换为长整型，空值返回0
	 * @param str 需要转换的id
	 * @param translateType 未使用
	 * @return 长整型id
	 */
	public long translateId(String str, int translateType) {
		// Null or empty gives 0 and any other non-numeric text throws NumberFormatException;
		// translateType is never read. For example, "42" gives 42L.
		if(str == null || str.equals("")){
			return 0;
		}
		return Long.parseLong(str);
	}
	
	/**
	 * 把长整型id转换为字符串
	 * @param id 需要转换的id
	 * @param translateType 未使用
	 * @return 字符串id
	 */
	public String unTranslateId(long id, int translateType){
		// unTranslateId(42, t) gives "42", the inverse of translateId for numeric ids.
		return String.valueOf(id);
	}
	
	/**
	 * 通过实例id获得流程定义id
	 * @param processInsId 流程实例id
	 * @return
	 */
	public int getProcessDefId(int processInsId) {
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		// The instance row must exist and its WORKFLOWID must be numeric, or the lookup or
		// Integer.valueOf fails.
		FlowWorkflowinfoVO vo = infoOp.findOnlyOne(MessageFormat.format(
                "select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=\'\'{0}\'\'",
                processInsId));
		
		return Integer.valueOf(vo.getWorkflowid());
	}
	
	/**
	 * 按条件获取所有的流程定义数据 用于流程异常分析
	 * @param condition
	 * @param groupby
	 * @param orderby
	 * @return
	 */
	public String[][] getProcessDefDataNew(String condition, String groupby, String orderby) {
		return ProcessManager.getInstance().getProcessDefDataNew(condition, groupby, orderby);
	}
	/**
	 * 得到上级流程实例的信息
	 * @param processInsId 流程实例的ID
	 * @return String: {processInsId, SUPER}
	 */
	public String[][] getProcessInsId(int processInsId) {
		// Filled from the instance upward: the instance itself comes first, then its parent,
		// grandparent and so on. If 30's parent is 20 and 20's parent is 10, the rows are for 30,
		// 20 and 10.
		List list = new ArrayList();
		getProcessInsIdInfo(processInsId, list);
		// Column 1 is read from SUPER, while the walk follows SUPERWORKFLOW; a missing instance
		// gives a zero-row array.
		String[][] res = new String[list.size()][2];
		for (int i = 0; i < list.size(); i++) {
			FlowWorkflowinfoVO vo = (FlowWorkflowinfoVO) list.get(i);
			res[i][0] = vo.getWorkflowinfoid();
			res[i][1] = vo.getSuper();
		}
		return res;
	}
	
	/**
	 * 根据父流程的ID查询下级的流程实例信息
	 * @param parent_process_ins_id
	 * @return String: {processInsId, SUPER}
	 */
	public String[][] getProcessInsIdByParentprocessinsid(int parent_process_ins_id) {
		String[][] res = null;
		// A null vector gives a null result rather than an empty array.
		Vector vec = ProcessManager.getInstance().getSubInfo(parent_process_ins_id);
		if (vec != null) {
			int size = vec.size();
			res = new String[size][2];
			for (int i = 0; i < vec.size(); i++) {
				FlowWorkflowinfoVO infoVo = (FlowWorkflowinfoVO) vec.elementAt(i);
				res[i][0] = infoVo.getWorkflowinfoid();
				res[i][1] = infoVo.getSuper();
			}
		}
		return res;
	}
	
	/**
	 * 设置SUPER字段的值
	 * @param process_ins_id 父流程id
	 * @param sub_process_ins_id 子流程id
	 */	
	public void setProcessInsId(int process_ins_id, int sub_process_ins_id){
		// A zero on either side does nothing, so no SUPER value is ever written for id 0.
		if (process_ins_id == 0 || sub_process_ins_id == 0) {
			return;
		}
		// Writes the parent id into the child instance's SUPER column; this is the link that
		// CheckProcessInsIsSub and checkSubPro read later.
		String sql = MessageFormat.format(
	                "update FLOW_WORKFLOWINFO set SUPER=\'\'{0}\'\'  where WORKFLOWINFOID=\'\'{1}\'\'",
	                 process_ins_id, sub_process_ins_id);
		DBTool dbTool = DBFactory.getDBTool();
		dbTool.executeSql(WBaseSymbol.dbSource, sql);
	}
	
	/**
	 * 通过流程实例的id 判断是不是结束流程
	 * @param process_ins_id
	 * @return false 为未结束 ture为结束
	 */
	public boolean isEndProcessIns(int process_ins_id){
		boolean flag = false;
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(process_ins_id);
		if (infoVo != null) {
			// True only when the row exists and STATTAG is exactly empty; a missing row or any
			// stored status gives false.
			if (infoVo.getStattag().equals("")) {
				flag = true;
			}
		}
		return flag;
	}
	
	/**
	 * 根据流程定义的ID和版本，取得对应的首节点信息
	 * @param process_id
	 * @param m_id
	 * @return
	 */
	public Object[][] getFirstActivityInfo(int process_id, String m_id){
		// Start nodes are those flagged IS_START = '1'; m_id is not read, and the result can have
		// zero, one or several rows of {id, name}.
		String sql = MessageFormat.format(
                "select * from FLOW_WFLEVE where WORKFLOWID=\'\'{0}\'\' and IS_START=\'\'1\'\'",process_id);
		FlowWfleveOP leveOp = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
		Vector vec = leveOp.findAll(sql);
		Object[][] res = new Object[vec.size()][2];
		for (int i = 0; i < vec.size(); i++) {
			FlowWfleveVO vo = (FlowWfleveVO) vec.get(i);
			res[i][0] = vo.getWfleveid();
			res[i][1] = vo.getWflevename();
		}
		return res;
	}
	
	/**
	 * 
	 * 根据流程实例ID 取得对应的流程信息
	 * @param process_ins_id
	 * @return Object[1][4]，内容为空
	 */
	public Object[][] getProcessInfoByInsId(String process_ins_id){
		FlowWorkflowinfoOP op = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoVO vo = op.findOnlyOne(MessageFormat.format(
				"select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=\'\'{0}\'\'", quoteLiteral(process_ins_id)));
		CacheAdmin.getWorkFlowVo(vo.getFiletypeid());
		Object[][] res = new Object[1][4];
		return res;
	}
	
	/**
	 * 根据流程示例Id判断是否是子流程
	 * @param process_ins_id
	 * @return boolean
	 */
	public boolean CheckProcessInsIsSub(String process_ins_id){
		// Counts as a sub-process when its SUPER column is non-empty; a missing row gives false.
		boolean flag = false;
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(process_ins_id);
		if (infoVo != null && !infoVo.getSuper().equals("")) {
			flag = true;
		}
		return flag;
	}
	/**
	 *  根据流程实例ID取得最上级流程实例ID
	 * @param ID
	 * @return
	 */
	public String getMaxParentId(String ID){
		// Climbing to the top instance is left to WorkFlowInfoTool.
		return WorkFlowInfoTool.getTopSuperInfoId(ID);
	}
	
	/**
	 * 检测流程示例是否调用了子流程
	 * @param pro_inst_id
	 * @return
	 */
	public String checkSubPro(String pro_inst_id){
		FlowWorkflowinfoOP op = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		// Looks for an instance whose SUPER points to pro_inst_id, and reads only the single row
		// that findOnlyOne gives.
		String sql = MessageFormat.format(
	                "select * from FLOW_WORKFLOWINFO where SUPER=\'\'{0}\'\'", quoteLiteral(pro_inst_id));
		FlowWorkflowinfoVO vo = op.findOnlyOne(sql);
		if (vo != null) {
			String tag = vo.getSubflownum();
			if (!tag.equals("")) {
				// Gives the String "true" only when that row's SUBFLOWNUM is a positive number;
				// empty or zero gives "false", and non-numeric text throws NumberFormatException.
				int num = Integer.parseInt(tag);
				if (num > 0) {
					return "true";
				}
			}
		}
		return "false";
	}
	
	/**
	 * 根据父流程实例id，获取子流程的流程定义ID
	 * @param pro_inst_id
	 * @return
	 */
	public String getProcessIdByParentProcessInsId(String pro_inst_id){
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		Vector vec = infoOp.findAll(MessageFormat.format(
                "select * from FLOW_WORKFLOWINFO where SUPER=\'\'{0}\'\'", quoteLiteral(pro_inst_id)));
		// When a parent has several children, only the first row's definition id is returned; with
		// none, the result is "".
		if (vec != null && vec.size() > 0) {
			FlowWorkflowinfoVO vo = (FlowWorkflowinfoVO) vec.get(0);
			return vo.getWorkflowid();
		}
		return "";
	}
	
	/**
	 * 通过子流程的获取获得父流程id
	 * @param process_id
	 * @return
	 */
	public Object[][] getParentProcessIdBySubPorcessId(String process_id){
		FlowWfleveOP leveOp = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
		// The query head is passed as argument {0} instead of being written in the pattern, so its
		// trailing single quote stays as is and opens the literal that closes after the id.
		Vector vec = leveOp.findAll(MessageFormat.format("{0}{1}\'\') and c.WFLEVE_TYPE=\'\'4\'\'",
				"select * from flow_wfleve c where c.subfiletype=(select filetypeid from flow_flowtype b where b.workflowid=\'",
				quoteLiteral(process_id)));
		Object[][] res = new Object[vec.size()][2];
		for (int i = 0; i < vec.size(); i++) {
			FlowWfleveVO vo = (FlowWfleveVO) vec.get(i);
			// Each row is {parent definition id, that definition's cached version}.
			res[i][0] = vo.getWorkflowid();
			FlowWorkflowVO wfVo = CacheAdmin.getWorkFlowVo("", vo.getWorkflowid());
			res[i][1] = wfVo.getVeision();
		}
		return res;
	}
	
	/**
	 * 根据流程实例id获取待办工作项信息
	 * @param process_ins_id
	 * @return Object[{待办id, 流程实例id, 空, 流程定义id, 用户id}]
	 */
	public Object[][] getWorkItemInfoByProInstId(String process_ins_id){
		FlowWriteOP op = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
		Vector vec = op.findAll(MessageFormat.format(
	                "select * from FLOW_WRITE where WORKFLOWINFOID=\'\'{0}\'\'", quoteLiteral(process_ins_id)));
		// Five columns: to-do id, instance id, an empty placeholder, definition id and user id;
		// there is one row per FLOW_WRITE record of the instance.
		Object[][] res = new Object[vec.size()][5];
		for (int i = 0; i < vec.size(); i++) {
			FlowWriteVO vo = (FlowWriteVO) vec.get(i);
			res[i][0] = vo.getIdint();
			res[i][1] = vo.getWorkflowinfoid();
			res[i][2] = "";//当前待办流程的id
			res[i][3] = vo.getWorkflowid();
			res[i][4] = vo.getUserid();
		}
		return res;
	}
	
	/**
	 * 根据流程示例Id返回父流程示例Id
	 * @param process_ins_id
	 * @return
	 */
	public Object[][] getParentPorcessInfoByProcessId(String process_ins_id){
		FlowWorkflowinfoOP op = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		String sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=\'\'{0}\'\'", quoteLiteral(process_ins_id));
		FlowWorkflowinfoVO vo = op.findOnlyOne(sql);
		// A 0x0 array means no such instance; otherwise there is one row of {instance id, SUPER,
		// first user id, definition id}.
		Object[][] res = new Object[0][0];
		if (vo != null) {
			res = new Object[1][4];
			res[0][0] = vo.getWorkflowinfoid();
			res[0][1] = vo.getSuper();
			res[0][2] = vo.getFirstuserid();
			res[0][3] = vo.getWorkflowid();
		}
		return res;
	}
	
	/**
	 * 判断当前流转中是否是最后一个节点
	 * @param process_ins_id
	 * @return
	 */
	public boolean checkCurrentProcessIsEnd(String process_ins_id){
		return ProcessManager.getInstance().checkCurrentProcessIsEnd(process_ins_id);
	}
	
	/**
	 * 删除工作项
	 * @param workitem_id
	 */
	public void deleteWorkItem(String workitem_id){
		ProcessManager.getInstance().deleteWorkItem(workitem_id);
	}
	
	/**
	 * 通过流程实例id 获取流程信息
	 * @param process_ins_id
	 * @return Object[{processInsId,父流程id, process_def_id}]
	 */
	public Object[][] getProcessinfobyPorcessInstId(String process_ins_id){
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(process_ins_id);
		// Same convention: a 0x0 array for a missing instance, or else one row whose column 0
		// repeats the argument as passed.
		Object[][] res = new Object[0][0];
		if (infoVo != null) {
			res = new Object[1][3];
			res[0][0] = process_ins_id;
			res[0][1] = infoVo.getSuper();
			res[0][2] = infoVo.getWorkflowid();
		}
		return res;
	}
	
	/**
	 * 暂停流程
	 * @param processInsId
	 * @param operator
	 */
	public void suspendProcess(int processInsId, String operator) {
		// operator is not read; the instance row must exist, since its file type and record ids
		// select the flow that ForOutUse suspends.
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(processInsId);
		String fileTypeId = infoVo.getFiletypeid();
		String recordId = infoVo.getRecordid();
		ForOutUse.suspendFlow(fileTypeId, recordId);
	}
	
	/**
	 * 继续/恢复流程
	 * @param processInsId
	 * @param operator
	 */
	public void resumeProcess(int processInsId, String operator) {
		// Mirror of suspendProcess: the same two ids are handed to ForOutUse.resumeFlow.
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(processInsId);
		String fileTypeId = infoVo.getFiletypeid();
		String recordId = infoVo.getRecordid();
		ForOutUse.resumeFlow(fileTypeId, recordId);
	}
	
	
	/**
	 * 按实例ID结束流程
	 * @param processInsId
	 * @param operator
	 */
	public void terminateProcess(int processInsId, String operator) {
		// operator is not read; the instance row must exist.
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(processInsId);
		String fileTypeId = infoVo.getFiletypeid();
		String recordId = infoVo.getRecordid();
		Vector vecSql = new Vector();
		String con = "";
		// The match uses file type and record ids, not the instance id, so every row sharing those
		// values is affected. For example, a file type of 7 with an empty record id matches all
		// rows of file type 7.
		if (fileTypeId != null && !fileTypeId.equals("")) {
			con = MessageFormat.format("FILETYPEID=\'\'{0}\'\'", quoteLiteral(fileTypeId));
		}
		if (recordId != null && !recordId.equals("")) {
			if (con.equals("")) {
				con = MessageFormat.format("RECORDID=\'\'{0}\'\'", quoteLiteral(recordId));
			}else{
				con = MessageFormat.format("{0} and RECORDID=\'\'{1}\'\'",con, quoteLiteral(recordId));
			}
		}
		// When both ids are empty no statement is built and nothing changes.
		if (!con.equals("")) {String sql = MessageFormat.format(
                "delete from FLOW_WRITE where {0}", con);
				// Statements are queued in this order: delete the to-do items, set STATTAG to '5',
				// then set ISVISIBLE to '1' on the FLOW_IDEA and FLOW_SIGN rows. Each entry pairs
				// the data source with its SQL.
				vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
				sql = MessageFormat.format(
                "update FLOW_WORKFLOWINFO set STATTAG=\'\'5\'\' where {0}", con);
				vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
				sql = MessageFormat.format(
                "update FLOW_IDEA set ISVISIBLE=\'\'1\'\' where {0}", con);
				vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
				sql = MessageFormat.format(
                "update FLOW_SIGN set ISVISIBLE=\'\'1\'\' where {0}", con);
				vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
			ExcuteSqls excuteIns = new ExcuteSqls();
			// All four statements go to ExcuteSqls in one call.
			excuteIns.excuteSqlVec(vecSql);
		}
	}
	
	/**
	 * Recurses through SUPERWORKFLOW until a row is missing or has an empty parent id. A cycle in
	 * that column would recurse until StackOverflowError, and a non-numeric parent id throws
	 * NumberFormatException.
	 */
	private void getProcessInsIdInfo(int processInsId, List listInfo){
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(processInsId);
		if (infoVo != null) {
			listInfo.add(infoVo);
			String superWorkflowId = infoVo.getSuperworkflow();
			if (superWorkflowId != null && (!superWorkflowId.trim().equals(""))) {
				// Integer.valueOf is unboxed to match the int overload of getInfoVoByInsId.
				getProcessInsIdInfo(Integer.valueOf(superWorkflowId), listInfo);
			}
		}
	}
	
	private FlowWorkflowinfoVO getInfoVoByInsId(int processInsId){
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
    	// The int is formatted straight into the query, without quoteLiteral; callers treat a null
    	// result as no instance.
    	FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format(
                "select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=\'\'{0}\'\'",
                processInsId));
		return infoVo;
	}
	
	private FlowWorkflowinfoVO getInfoVoByInsId(String processInsId){
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
    	// String ids are escaped with quoteLiteral before going into the quoted literal.
    	FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format(
                "select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=\'\'{0}\'\'",
                quoteLiteral(processInsId)));
		return infoVo;
	}
	
	/**
	 * 将值中的单引号转义，用于SQL字符串常量
	 * @param value
	 * @return
	 */
	private static String quoteLiteral(String value){
		// A null stays null, and each single quote is doubled so the value stays inside the SQL
		// literal. For example, O'Brien becomes O''Brien.
		return value == null ? null : value.replace("'", "''");
	}
	
	 public static void main(String[] args) {
	    	// Sets the flow directory and the connection-pool configuration file, and loads it
	    	// into ResourceOperate's cache, before the query below runs.
	    	WBaseSymbol.flowPath = "E:\\project\\test\\web\\workflow";

	    	String propTemplateConfig = "E:\\project\\db2test1"
				+ "\\web\\WEB-INF\\config\\connectionPool.xml";
	    	ResourceOperate resourceOperate = ResourceOperate.getInstance();
	    	resourceOperate.setFilePath(propTemplateConfig);
	    	resourceOperate.writeCache();
	    	
	    	WorkFlowUtil use = new WorkFlowUtil();
	    	// Runs the definition query once and passes the array to printArr.
	    	String[][] result = use.getAllProcessDefData();
	    	use.printArr(result);
	    }
	    
	    public void printArr(String[][] arr){
	    	for (int i = 0; i < arr.length; i++) {
				for (int j = 0; j < arr[i].length; j++) {
				}
			}
	    }
}
