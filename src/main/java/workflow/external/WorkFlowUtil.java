/*
 * Exposes workflow definitions and running process instances to outside callers as plain string
 * and object arrays. It reads the FLOW_WORKFLOW, FLOW_WORKFLOWINFO, FLOW_WFLEVE, FLOW_WFOPERATE
 * and FLOW_WRITE tables through the table operators, CacheAdmin and DBTool, all against
 * WBaseSymbol.dbSource. Creating, starting and completing instances, relevant data and work-item
 * actions are passed straight to ProcessManager, while suspend and resume go to ForOutUse.
 * Instances link to their parents through the SUPER and SUPERWORKFLOW columns, which the parent
 * and sub-process lookups walk in both directions. Caller-supplied string ids placed in quoted SQL
 * literals go through escapeLiteral first.
 */
package workflow.external;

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

public class WorkFlowUtil {

	/**
	 * Filled lazily by getInstance; the public constructor still lets callers, such as main, build
	 * separate instances.
	 */
	private static WorkFlowUtil WorkFlowUtil_INSTANCE;

	/**
	 * Creates the shared instance on the first call and returns that same object on later calls.
	 */
	public static WorkFlowUtil getInstance(){
		if(WorkFlowUtil_INSTANCE==null){
			WorkFlowUtil_INSTANCE = new WorkFlowUtil();
		}
		return WorkFlowUtil_INSTANCE;
	}

	public WorkFlowUtil()
	{
	}

	/**
	 * Lists every FLOW_WORKFLOW row as an eight-column row. Columns 2 to 4 hold id, name and
	 * description, column 5 holds the flow-type name looked up by SORTID, and the other columns
	 * are empty strings. Returns null when the query yields a null vector or no rows.
	 */
	public String[][] getAllProcessDefData(){
		String resultArr[][] =null;
		String sql  = "select * from FLOW_WORKFLOW";
		FlowWorkflowOP wop = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);
		Vector vec = wop.findAll(sql);
		if (vec==null){
			return resultArr;
		}
		int size  = vec.size();
		if (size<=0)
			return resultArr;
		//获取流程类型列表
		HashMap<String, String> map = getFlowType();
		// Rows are sized from the query result, so a row whose WORKFLOWID is null or empty is
		// skipped but keeps its slot, with all eight entries left null.
		resultArr = new String[size][8];
		for (int i = 0; i < size; i++) {
			FlowWorkflowVO vo = (FlowWorkflowVO)vec.elementAt(i);
			if(vo.getWorkflowid()==null||vo.getWorkflowid().equals("")){
				continue;
			}else{
				resultArr[i][0] = "";
				resultArr[i][1] = "";
				resultArr[i][2] = vo.getWorkflowid();
				resultArr[i][3] = vo.getWorkflowname();
				resultArr[i][4] = vo.getDescription();
				// A SORTID with no matching FLOWMANAGER_FLOWTYPE ID yields null here, because
				// getFlowType holds only the ids it read.
				resultArr[i][5] = map.get(vo.getSortid());
				resultArr[i][6] = "";
				resultArr[i][7] = "";

			}
		}
		return resultArr;
	}
	/**
	 * Uses the same row layout as getAllProcessDefData, but the query text comes from
	 * getSqlProcessDefData, so the caller can filter, group and sort.
	 */
	public String[][] getProcessDefData(String condition,String groupby,String orderby)
	{
		String resultArr[][] = null;
		//获取所有 的流程定义
		String sql = getSqlProcessDefData(condition,groupby,orderby);
		FlowWorkflowOP wop = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);
		Vector vec = wop.findAll(sql);
		if(vec==null){
			return resultArr;
		}else{
			int size  = vec.size();
			if(size<=0)
				return resultArr;
			//获取流程类型列表
			HashMap<String, String> map = getFlowType();
			resultArr = new String[size][8];
			for (int i = 0; i < size; i++) {
				FlowWorkflowVO vo = (FlowWorkflowVO)vec.elementAt(i);
				if(vo.getWorkflowid()==null||vo.getWorkflowid().equals("")){
					continue;
				}else{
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
			return resultArr;
		}
	}

	public List getTransitionInsList(int processInsId) {
		List transitions = new ArrayList(); ;
		FlowWorkflowinfoOP infoOp  = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",processInsId));
		infoVo.getWflevelid();

		return transitions;
	}

	/**
	 * Returns the VEISION of the definition that owns the given instance, found through a subquery
	 * on FLOW_WORKFLOWINFO. The result is 0 in several cases: no row exists, the column is blank,
	 * or the stored version is zero or negative, since only a value above the starting 0 replaces
	 * it. It is also 0 when the value is not a number, because the parse failure is caught and
	 * printed.
	 */
	public int getMidByProcessInsId(int processInsId){
		int version = 0;
		String processId = Integer.toString(processInsId);
		String sql = MessageFormat.format("select VEISION from FLOW_WORKFLOW where WORKFLOWID in (select WORKFLOWID from FLOW_WORKFLOWINFO where WORKFLOWINFOID = ''{0}'')", processId);
		DBTool dbTool = DBFactory.getDBTool();
		CachedRowSet crs  = null;
		try {
			crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
			if(crs!=null&&crs.next()){
				String id = JUtilities.getString(crs,"VEISION").trim();
				if(!id.equals("")){
					int v = Integer.parseInt(id);
					if(v>version)
						version = v;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * For one definition, returns one row per activity with these columns: version, definition id,
	 * activity id, activity name, method, the type label from WorkUtilSymbol.wfleveType indexed by
	 * the numeric WFLEVE_TYPE, definition name, and SUBFILETYPE. operator is not read.
	 */
	public String[][] getProcessDefAndActivityDef(int process_def_id, String operator)
	{
		String resultArr[][] = null;
		FlowWfoperateOP operateOp = FlowWfoperateOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWfleveOP leveOp = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
		String workflowId = Integer.toString(process_def_id);
		// Name and version come from CacheAdmin.getWorkFlowVo, not from a query in this method.
		FlowWorkflowVO flowVo = CacheAdmin.getWorkFlowVo("", workflowId);
		String workflowName = flowVo.getWorkflowname();
		String version = flowVo.getVeision();
		String sql = MessageFormat.format("select * from FLOW_WFLEVE where WORKFLOWID=''{0}''",workflowId);
		Vector vec = leveOp.findAll(sql);
		LinkedList<FlowWfleveVO> list = new LinkedList<FlowWfleveVO>();
		if(vec!=null){
			for (int i = 0; i < vec.size(); i++) {
				FlowWfleveVO vo = (FlowWfleveVO)vec.elementAt(i);
				String wfleveType = vo.getWfleveType().trim();
				// Nodes of type 1, 2 or 3 are kept once and type 4 nodes are expanded below; any
				// other type value is dropped from the result.
				if(wfleveType.equals("1")||wfleveType.equals("2")||wfleveType.equals("3")){
					list.add(vo);
				}else if(wfleveType.equals("4")){
					// A type 4 node gets one copy per FLOW_WFOPERATE row that leads into it, and
					// each copy carries that transition's source node id as its method. For
					// example, a node reached from nodes 11 and 12 yields two rows, with methods
					// 11 and 12. A type 4 node with no incoming rows produces no row.
					sql = MessageFormat.format("select * from FLOW_WFOPERATE where NEXTWFLEVEID=''{0}''",vo.getWfleveid());
					Vector ops = operateOp.findAll(sql);
					for (int j = 0; j < ops.size(); j++) {
						FlowWfoperateVO opVo =(FlowWfoperateVO) ops.get(j);
						//添加方法信息
						FlowWfleveVO vo1 = new FlowWfleveVO();
						vo1.copyFrom(vo);
						vo1.setMethod(opVo.getWfleveid());
						list.add(vo1);
					}
				}

			}
		}else{
			// A null vector from the activity query yields null, just as when no activity survives
			// the filter.
			return resultArr;
		}
		int size = list.size();
		if(size>0){
			resultArr = new String[size][8];
			for (int i = 0; i < size; i++) {
				// removeFirst drains the list in insertion order, so rows follow the query order
				// and each type 4 node's copies stay together.
				FlowWfleveVO vo = list.removeFirst();
				resultArr[i][0] = version;
				resultArr[i][1] = workflowId;
				resultArr[i][2] = vo.getWfleveid();
				resultArr[i][3] = vo.getWflevename();
				resultArr[i][4] = vo.getMethod();
				String wfleveType = vo.getWfleveType().trim();
				// The trimmed type must parse as an int and be a valid index into
				// WorkUtilSymbol.wfleveType, otherwise this loop throws.
				int type = Integer.parseInt(wfleveType);
				resultArr[i][5] = WorkUtilSymbol.wfleveType[type];
				resultArr[i][6] = workflowName;
				resultArr[i][7] = vo.getSubfiletype();
			}
		}
		return resultArr;

	}
	/**
	 * Gives the same result as the two-argument form; m_id is not used.
	 */
	public String[][] getProcessDefAndActivityDef(int process_def_id,int m_id, String operator)
	{
		return getProcessDefAndActivityDef(process_def_id,operator);
	}

	public Object[][] getNextActivitysOfBeignActivity(int processInsId){
		return ProcessManager.getInstance().getNextActivitysOfBeignActivity(processInsId);
	}

	/**
	 * Lists, as [id, name] rows, the direct successors of one activity whose WFLEVE_TYPE equals
	 * "3", taken only from CacheAdmin. processInsId and m_id are not read. Unlike the other
	 * methods, the type is compared here without trimming.
	 */
	public Object[][] getNextActivitysOfBeignActivity(int processInsId,int m_id,int startActivityDefId)
	{
		List temp = new ArrayList();
		FlowWfleveVO leveVo = CacheAdmin.getWfleve(String.valueOf(startActivityDefId));
		Vector<FlowWfoperateVO> opVec = CacheAdmin.getWfOp(leveVo.getWfleveid());
		for (int i = 0; i < opVec.size(); i++) {
			FlowWfoperateVO opVo = opVec.get(i);
			FlowWfleveVO leveVo1 =CacheAdmin.getWfleve(opVo.getNextwfleveid());
			if(leveVo1.getWfleveType().equals("3")){
				temp.add(leveVo1);
			}
		}
		// The array is sized after filtering, so a start activity with no qualifying successor
		// gives a zero-length array rather than null.
		Object res[][] = new Object[temp.size()][2];
		for (int j = 0; j < temp.size(); j++) {
			FlowWfleveVO v = (FlowWfleveVO)temp.get(j);
			res[j][0] = v.getWfleveid();
			res[j][1] = v.getWflevename();
		}
		return res;
	}

	/**
	 * For each outgoing transition of the activity, adds an eight-element row. It holds the
	 * instance's definition version and id, the activityInsId passed in (boxed as an Integer), the
	 * target activity's name and four empty strings.
	 */
	public List getNextActivityDefOnlyByCondition(int processInsId, int activityInsId) {

		List res = new ArrayList();
		FlowWorkflowOP workflowOp = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowVO workflowVo = workflowOp.findOnlyOne(MessageFormat.format("select * from FLOW_WORKFLOW where WORKFLOWID =(select WORKFLOWID from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}'')",processInsId));
		String versionId = workflowVo.getVeision();
		// Transitions come from the cache, keyed by the activity id as text, while the definition
		// row is read from the database.
		Vector<FlowWfoperateVO> opVec = CacheAdmin.getWfOp(String.valueOf(activityInsId));
		for (int i = 0; i < opVec.size(); i++) {
			FlowWfoperateVO opVo = opVec.get(i);
			FlowWfleveVO leveVo = CacheAdmin.getWfleve(opVo.getNextwfleveid());
			Object[] leveInfo = new Object[8];
			leveInfo[0] = versionId;
			leveInfo[1] = workflowVo.getWorkflowid();
			leveInfo[2] = activityInsId;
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
	 * Reads the activity's SUBFILETYPE as an integer. The result is 0 when activity_def_id is not
	 * positive, the activity is not cached, or the field is empty. m_id and process_def_id are not
	 * read.
	 */
	public int getSubProcess_id(int m_id, int process_def_id, int activity_def_id)
	{
		int  subProcessId = 0;
		if(activity_def_id>0){
			String wfleveId = Integer.toString(activity_def_id);
			FlowWfleveVO vo = CacheAdmin.getWfleve(wfleveId);
			if(vo!=null&&!vo.getSubfiletype().equals("")){
				subProcessId = Integer.parseInt(vo.getSubfiletype().trim());
			}
		}
		return subProcessId;
	}

	/*
	 * @return:resultArr[][]  [0]活动id
		[1]活动名称
		[2]动作名称
		[3]动作说明
		[4]控制条件
		[5]节点说明
		[6]角色信息
		[7]节点类型
		[8]参数
	 */
	public String[][] getNextActivityDefByCurrentActivityDef(int m_id ,int process_def_id, int activity_def_id)
	{
		FlowWfleveOP leveOp = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWfoperateOP operateOp = FlowWfoperateOP.getOperateTable(WBaseSymbol.dbSource);
		// Only transitions leaving this activity within the given definition are read, and each
		// one triggers a further query for its target node.
		String sql = MessageFormat.format("select * from FLOW_WFOPERATE where WFLEVEID=''{0}'' and WORKFLOWID=''{1}''",activity_def_id,process_def_id);
		Vector ops = operateOp.findAll(sql);
		String resultArr[][] = new String[ops.size()][9];
		for (int i = 0; i < ops.size(); i++) {
			FlowWfoperateVO  opVo = (FlowWfoperateVO)ops.get(i);
			String  leveId = opVo.getNextwfleveid();
			sql = MessageFormat.format("select * from FLOW_WFLEVE where WFLEVEID=''{0}''",leveId);
			FlowWfleveVO leveVo = leveOp.findOnlyOne(sql);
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
			// Column 8 is filled only for type 4 targets, with the current activity id; for other
			// types it stays null.
			if(type ==4){
				resultArr[i][8] = String.valueOf(activity_def_id);
			}

		}
		return resultArr;
	}

	/**
	 * Returns the SUPERWORKFLOW column of the instance row, or an empty string when no row
	 * matches.
	 */
	public String getParentProcessInsId(String processInsId) {
		String  superID = "";
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",escapeLiteral(processInsId)));
		if(infoVo!=null)
			superID = infoVo.getSuperworkflow();
		return superID;
	}

	/**
	 * Relevant data, work items, process creation and process start are handled by ProcessManager;
	 * these methods add no checks of their own.
	 */
	public void setRelevantData(int processInsId, String relevantDataName,String relevantDataValue) {
		ProcessManager.getInstance().setRelevantData(processInsId,relevantDataName,relevantDataValue);
	}
	public void setRelevantData(int processInsId, int relevantDataId,String relevantDataValue) {


	}
	public void setRelevantData(int processInsId, Object[][] data) {
		ProcessManager.getInstance().setRelevantData(processInsId,data);

	}

	public void completeWorkItem(int workItemId) {
		ProcessManager.getInstance().completeWorkItem(workItemId);
	}


	public String getRelevantDataValue(int processInsId,
			String relevantDataName) {
		return ProcessManager.getInstance().getRelevantDataValue(processInsId,relevantDataName);
	}

	/**
	 * Both createProcess overloads pass the same two values to ProcessManager; mid is dropped.
	 */
	public String[] createProcess(int processDefId,int mid,String operator) {
		return ProcessManager.getInstance().createProcess(processDefId,operator);
	}

	public String[] createProcess(int processDefId, String operator)
	{
		return ProcessManager.getInstance().createProcess(processDefId,operator);
	}


	public boolean startProcess(int processInsId,String operator) {
		return ProcessManager.getInstance().startProcess(processInsId,operator);
	}


	/**
	 * Builds the SELECT for getProcessDefData. A condition that already contains WHERE anywhere,
	 * in any case, is used as written; otherwise " where " is put in front, so SORTID='2' becomes
	 * " where SORTID='2'".
	 */
	private String getSqlProcessDefData(String condition,String groupby,String orderby)
	{
		StringBuffer sql = new StringBuffer();
		String select = "select WORKFLOWID,WORKFLOWNAME,DESCRIPTION,SORTID ";
		String from = " from FLOW_WORKFLOW ";
		String where = "";
		if(condition==null||condition.trim().equals(""))
			where = "";
		else{
			int index = condition.toUpperCase().indexOf("WHERE");
			if(index>=0){
				where = condition;
			}else{
				where = MessageFormat.format(" where {0}",condition);
			}
		}
		if(groupby==null||groupby.trim().equals(""))
			groupby="";
		else{
			// When grouping is given, the select list is replaced by the grouped columns. For
			// "SORTID" the select becomes "select SORTID " and the clause becomes " group by
			// SORTID". For "group by SORTID", the first five characters and then "by" are stripped
			// to get the column list, and the clause is kept as written.
			boolean contain =groupby.trim().toUpperCase().startsWith("GROUP");
			if(contain){
				String temp = groupby.trim().substring(5);
				temp = temp.trim().substring(2);
				select =MessageFormat.format("select {0} ",temp);
				groupby =MessageFormat.format(" {0}",groupby);
			}else{
				select = MessageFormat.format("select {0} ",groupby);
				groupby = MessageFormat.format(" group by {0}",groupby);
			}
		}
		if(orderby==null||orderby.trim().equals(""))
			orderby="";
		else{
			// Order clauses follow the same rule: text starting with ORDER is appended as is, and
			// anything else gets " order by " in front.
			boolean contain =orderby.trim().toUpperCase().startsWith("ORDER");
			if(contain){
				orderby =MessageFormat.format(" {0}",orderby);
			}else{
				orderby = MessageFormat.format(" order by {0}",orderby);
			}
		}
		// Clauses are joined in the order select, from, where, group, order, and each piece
		// carries its own leading space.
		sql.append(select).append(from).append(where).append(groupby).append(orderby);
		return sql.toString();
	}

	/**
	 * Maps flow-type ID to FLOWTYPE_NAME from FLOWMANAGER_FLOWTYPE, skipping rows with an empty
	 * ID. Any query failure is printed and the rows read so far are returned, so callers get an
	 * empty map at worst, never null.
	 */
	private HashMap<String ,String> getFlowType(){
		HashMap<String ,String> map = new HashMap<String ,String>();
		String sql  = "select ID,FLOWTYPE_NAME from FLOWMANAGER_FLOWTYPE";
		DBTool dbTool = DBFactory.getDBTool();
		CachedRowSet crs  = null;
		try {
			crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
			while(crs!=null&&crs.next()){
				String id = JUtilities.getString(crs,"ID");
				String name = JUtilities.getString(crs,"FLOWTYPE_NAME");
				if(!id.equals("")){
					map.put(id,name);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	private String convertIntToString(String con){
		String result = "";
		if(con!=null&&!con.equals("")){
			int post = con.indexOf("=");
			while(post!=-1){
				con = con.substring(0,post);
			}
			return "";
		}
		return "";
	}

	public String[][] getWorkItemByWhere(String whereBy,String groupBy,String orderBy) {
		return ProcessManager.getInstance().getWorkItemByWhere(whereBy,groupBy,orderBy);

	}

	public void pickWorkItem(int workItemId,String operator)
	{
		ProcessManager.getInstance().pickWorkItem(workItemId,operator);
	}
	public void unPickWorkItem(int workItemId,String operator)
	{
		ProcessManager.getInstance().unPickWorkItem(workItemId,operator);
	}


	public void terminateWorkItem(int workItemId,String operator)
	{
		ProcessManager.getInstance().terminateWorkItem(workItemId,operator);
	}
	public void startActivityByEndProcess(int processInsId,int activityDefId,int flowId,String operator)
	{
	}
	public void startActivity(int processInsId,int activityDefId,int flowId,String operator)
	{
	}
	public Object[][] getProcessInsListByState(int state,String process_name)
	{
		return  ProcessManager.getInstance().getProcessInsListByState(state,process_name);

	}
	/**
	 * Parses the id as a long and returns 0 for null or empty text; a non-numeric id throws
	 * NumberFormatException. translateType is not read, and unTranslateId below turns the number
	 * back into text.
	 */
	public long translateId(String id, int translateType)
	{
		if(id!=null&&!id.equals("")){
			return Long.parseLong(id);
		}
		return 0L;
	}

	public String unTranslateId(long id, int translateType)
	{
		return String.valueOf(id);
	}

	/**
	 * Reads the instance's WORKFLOWID and parses it as an int; a missing row or a non-numeric id
	 * throws.
	 */
	public int getProcessDefId(int processInsId)
	{
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoVO vo = infoOp.findOnlyOne(MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",processInsId));
		return Integer.valueOf(vo.getWorkflowid());
	}

	public String[][] getProcessDefDataNew(String condition,String groupby,String orderby)
	{
		return ProcessManager.getInstance().getProcessDefDataNew(condition,groupby,orderby);
	}

	/**
	 * Returns the instance followed by each ancestor reached through SUPERWORKFLOW, with one
	 * [WORKFLOWINFOID, SUPER] row per level. An unknown instance gives a zero-length array.
	 */
	public String[][] getProcessInsId(int processInsId) {
		List list = new ArrayList();
		getProcessInsIdInfo(processInsId,list);
		String res[][] = new String[list.size()][2];
		for (int i = 0; i < list.size(); i++) {
			FlowWorkflowinfoVO vo = (FlowWorkflowinfoVO)list.get(i);
			res[i][0] = vo.getWorkflowinfoid();
			res[i][1] = vo.getSuper();
		}
		return res;
	}

	/**
	 * Returns [WORKFLOWINFOID, SUPER] for each child that ProcessManager.getSubInfo reports, or
	 * null when it returns null.
	 */
	public String[][] getProcessInsIdByParentprocessinsid(
			int parent_process_ins_id) {
		String res[][] = null;
		Vector vec = ProcessManager.getInstance().getSubInfo(parent_process_ins_id);
		if(vec!=null){
			int size =vec.size();
			res = new String[size ][2];
			for (int i = 0; i < vec.size(); i++) {
				FlowWorkflowinfoVO infoVo = (FlowWorkflowinfoVO)vec.elementAt(i);
				res[i][0] = infoVo.getWorkflowinfoid();
				res[i][1] = infoVo.getSuper();
			}
			return res;
		}else {
			return res;
		}
	}

	/**
	 * Records process_ins_id as the SUPER of the sub-instance row; nothing is written when either
	 * id is 0.
	 */
	public void setProcessInsId(int process_ins_id, int sub_process_ins_id) {
		if(process_ins_id!=0&&sub_process_ins_id!=0){
			String sql = MessageFormat.format("update FLOW_WORKFLOWINFO set SUPER=''{0}''  where WORKFLOWINFOID=''{1}''",process_ins_id,sub_process_ins_id);
			DBTool  dbTool = DBFactory.getDBTool();
			dbTool.executeSql(WBaseSymbol.dbSource, sql);
		}
	}

	/**
	 * True only when the row exists and its STATTAG is the empty string; a missing row gives
	 * false.
	 */
	public boolean isEndProcessIns(int process_ins_id) {
		boolean flag = false;
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(process_ins_id);
		if(infoVo!=null&&infoVo.getStattag().equals("")){
			flag = true;
		}
		return flag;
	}

	/**
	 * Returns [id, name] for every activity of the definition flagged IS_START='1'; m_id is not
	 * read.
	 */
	public Object[][] getFirstActivityInfo(int process_id, String m_id) {
		String sql = MessageFormat.format("select * from FLOW_WFLEVE where WORKFLOWID=''{0}'' and IS_START=''1''",process_id);
		FlowWfleveOP leveOp = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
		Vector vec = leveOp.findAll(sql);
		Object res[][] = new Object[vec.size()][2];
		for (int i = 0; i < vec.size(); i++) {
			FlowWfleveVO vo = (FlowWfleveVO)vec.get(i);
			res[i][0]= vo.getWfleveid();
			res[i][1] =vo.getWflevename();
		}
		return res;
	}

	public Object[][] getProcessInfoByInsId(String process_ins_id) {
		FlowWorkflowinfoOP op = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoVO vo = op.findOnlyOne(MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",escapeLiteral(process_ins_id)));
		CacheAdmin.getWorkFlowVo(vo.getFiletypeid());
		Object res[][] = new Object[1][4];

		return res;
	}

	/**
	 * True when the instance row exists and its SUPER column is not empty.
	 */
	public boolean CheckProcessInsIsSub(String process_ins_id) {
		boolean flag = false;
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(process_ins_id);
		if(infoVo!=null&&!infoVo.getSuper().equals(""))
			flag = true;
		return flag;
	}

	/**
	 * Finds the topmost ancestor through WorkFlowInfoTool rather than by the recursion used in
	 * getProcessInsId.
	 */
	public String getMaxParentId(String ID) {
		return  WorkFlowInfoTool.getTopSuperInfoId(ID);
	}

	/**
	 * Looks up a single instance whose SUPER is the given id. Returns the string "true" when that
	 * instance's SUBFLOWNUM parses to a number above 0, and "false" when there is no row, the
	 * count is empty or it is zero.
	 */
	public String checkSubPro(String pro_inst_id) {
		FlowWorkflowinfoOP op = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		String sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where SUPER=''{0}''",escapeLiteral(pro_inst_id));
		FlowWorkflowinfoVO vo = op.findOnlyOne(sql);
		if(vo!=null){
			String tag = vo.getSubflownum();
			if(!tag.equals("")){
				int num = Integer.parseInt(tag);
				if(num>0)
					return 	"true";
			}
		}
		return "false";
	}

	/**
	 * Returns the WORKFLOWID of the first child instance found under the given parent, or an empty
	 * string when there is none.
	 */
	public String getProcessIdByParentProcessInsId(String pro_inst_id) {
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		Vector vec = infoOp.findAll(MessageFormat.format("select * from FLOW_WORKFLOWINFO where SUPER=''{0}''",escapeLiteral(pro_inst_id)));
		if(vec!=null&&vec.size()>0){
			FlowWorkflowinfoVO vo =(FlowWorkflowinfoVO) vec.get(0);
			return vo.getWorkflowid();
		}
		return "";
	}

	/**
	 * Finds the type 4 activities whose SUBFILETYPE equals the FILETYPEID that flow_flowtype
	 * records for the given definition. Returns each owning definition id together with its
	 * version from CacheAdmin.
	 */
	public Object[][] getParentProcessIdBySubPorcessId(String process_id) {
		FlowWfleveOP leveOp = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
		Vector vec= leveOp.findAll(MessageFormat.format("select * from flow_wfleve c where c.subfiletype=(select filetypeid from flow_flowtype b where b.workflowid=''{0}'') and c.WFLEVE_TYPE=''4''",escapeLiteral(process_id)));
		Object res[][] = new Object[vec.size()][2];
		for (int i = 0; i < vec.size(); i++) {
			FlowWfleveVO vo = (FlowWfleveVO)vec.get(i);
			res[i][0] = vo.getWorkflowid();
			FlowWorkflowVO wfVo =CacheAdmin.getWorkFlowVo("",vo.getWorkflowid());
			res[i][1] = wfVo.getVeision();
		}
		return res;
	}

	/**
	 * Lists the FLOW_WRITE rows of one instance as [IDINT, WORKFLOWINFOID, "", WORKFLOWID,
	 * USERID].
	 */
	public Object[][] getWorkItemInfoByProInstId(String process_ins_id) {
		FlowWriteOP op = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
		Vector  vec = op.findAll(MessageFormat.format("select * from FLOW_WRITE where WORKFLOWINFOID=''{0}''",escapeLiteral(process_ins_id)));
		Object res[][] = new Object[vec.size()][5];
		for (int i = 0; i < vec.size(); i++) {
			FlowWriteVO vo = (FlowWriteVO) vec.get(i);
			res[i][0] = vo.getIdint();
			res[i][1] = vo.getWorkflowinfoid();
			res[i][2] ="";
			res[i][3] = vo.getWorkflowid();
			res[i][4] = vo.getUserid();

		}
		return res;
	}

	/**
	 * Returns a single [WORKFLOWINFOID, SUPER, FIRSTUSERID, WORKFLOWID] row, or a 0-by-0 array
	 * when the instance is unknown.
	 */
	public Object[][] getParentPorcessInfoByProcessId(String process_ins_id) {
		FlowWorkflowinfoOP op = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		String sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",escapeLiteral(process_ins_id));
		FlowWorkflowinfoVO vo = op.findOnlyOne(sql);
	 Object res[][] = new Object[0][0];
		if(vo!=null){
			res = new Object[1][4];
			res[0][0] = vo.getWorkflowinfoid();
			res[0][1] = vo.getSuper();
			res[0][2] = vo.getFirstuserid();
			res[0][3] = vo.getWorkflowid();
		}
		return res;
	}

	public boolean checkCurrentProcessIsEnd(String process_ins_id) {
		return ProcessManager.getInstance().checkCurrentProcessIsEnd(process_ins_id);
	}

	public void deleteWorkItem(String workitem_id) {
		ProcessManager.getInstance().deleteWorkItem(workitem_id);
	}

	/**
	 * Works like getParentPorcessInfoByProcessId but returns three columns [id, SUPER,
	 * WORKFLOWID]. Column 0 echoes the id as passed rather than the stored one.
	 */
	public Object[][] getProcessinfobyPorcessInstId(String process_ins_id) {
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(process_ins_id);
		Object res[][] = new Object[0][0] ;
		if(infoVo!=null){
			res = new Object[1][3];
			res[0][0] = process_ins_id;
			res[0][1] = infoVo.getSuper();
			res[0][2] = infoVo.getWorkflowid();
		}
		return res;
	}

	/**
	 * Suspension is keyed by the instance's FILETYPEID and RECORDID rather than by its id.
	 * operator is not read, and an unknown instance throws NullPointerException here.
	 */
	public void suspendProcess(int processInsId,String operator)
	{
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(processInsId);
		String fileTypeId = infoVo.getFiletypeid();
		String recordId = infoVo.getRecordid();
		ForOutUse.suspendFlow(fileTypeId, recordId);
	}

	public void resumeProcess(int processInsId,String operator)
	{
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(processInsId);
		String fileTypeId = infoVo.getFiletypeid();
		String recordId = infoVo.getRecordid();
		ForOutUse.resumeFlow(fileTypeId,recordId);
	}
	/**
	 * Builds a condition on FILETYPEID and RECORDID from the instance row. With "F1" and "R9" it
	 * becomes FILETYPEID='F1' and RECORDID='R9'; with only one value, just that column is matched.
	 * When both are empty, nothing runs.
	 */
	public void terminateProcess(int processInsId,String operator)
	{
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(processInsId);
		String fileTypeId = infoVo.getFiletypeid();
		String recordId = infoVo.getRecordid();
		Vector vecSql = new Vector();
		String con = "";
		if(fileTypeId!=null&&!fileTypeId.equals(""))
			con = MessageFormat.format("{0}{1}''","FILETYPEID='",escapeLiteral(fileTypeId));
		if(recordId!=null&&!recordId.equals("")){
			if(con.equals("")){
				con = MessageFormat.format("{0}{1}''","RECORDID='",escapeLiteral(recordId));
			}else{
				con = MessageFormat.format("{0} and RECORDID=''{1}''", con ,escapeLiteral(recordId));
			}
		}
		if(!con.equals("")){
			// The four statements go to ExcuteSqls together. They remove the FLOW_WRITE rows, set
			// STATTAG to '5' on matching instances, and set ISVISIBLE to '1' on FLOW_IDEA and
			// FLOW_SIGN rows. The condition matches by type and record, so every row sharing those
			// values is affected, not only those of processInsId.
			String sql = MessageFormat.format("delete from FLOW_WRITE where {0}",con);
			vecSql.add(new String[]{WBaseSymbol.dbSource, sql});
			sql = MessageFormat.format("update FLOW_WORKFLOWINFO set STATTAG=''5'' where {0}",con);
			vecSql.add(new String[]{WBaseSymbol.dbSource, sql});
			//通过审批数据终止相关联的想法和意见
			sql =MessageFormat.format("update FLOW_IDEA set ISVISIBLE=''1'' where {0}",con);
			vecSql.add(new String[]{WBaseSymbol.dbSource, sql});
			sql = MessageFormat.format("update FLOW_SIGN set ISVISIBLE=''1'' where {0}",con);
			vecSql.add(new String[]{WBaseSymbol.dbSource, sql});
			ExcuteSqls excuteIns = new ExcuteSqls();
			excuteIns.excuteSqlVec(vecSql);
		}
	}



	/**
	 * Appends the row for processInsId, then recurses on its SUPERWORKFLOW value until that value
	 * is empty or no row is found. The value must parse as an integer.
	 */
	private void getProcessInsIdInfo(int processInsId,List listInfo){
		FlowWorkflowinfoVO infoVo = getInfoVoByInsId(processInsId);
		if(infoVo!=null)
			listInfo.add(infoVo);
		if(infoVo!=null){
			String superWorkflowId = infoVo.getSuperworkflow();
			if(superWorkflowId!=null&&!superWorkflowId.trim().equals("")){
				getProcessInsIdInfo(Integer.valueOf(superWorkflowId),listInfo);
			}
		}


	}
	/**
	 * The int and String overloads run the same query; only the String form escapes its argument.
	 */
	private FlowWorkflowinfoVO getInfoVoByInsId(int processInsId){
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''", processInsId));
		return infoVo;
	}
	private FlowWorkflowinfoVO getInfoVoByInsId(String processInsId){
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''", escapeLiteral(processInsId)));
		return infoVo;
	}

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal, so a'b becomes a''b;
	 * null is returned as null.
	 */
	private static String escapeLiteral(String value){
		return value==null ? null : value.replace("'", "''");
	}

	/**
	 * Loads the connection pool configuration into ResourceOperate before any query, since every
	 * lookup here reads WBaseSymbol.dbSource, then runs getAllProcessDefData once.
	 */
	public static void main(String args[]){
		WBaseSymbol.flowPath = "E:\\project\\test\\web\\workflow";
		String propTemplateConfig = "E:\\project\\db2test1\\web\\WEB-INF\\config\\connectionPool.xml";
		ResourceOperate resourceOperate = ResourceOperate.getInstance();
		resourceOperate.setFilePath(propTemplateConfig);
		resourceOperate.writeCache();
		WorkFlowUtil use = new WorkFlowUtil();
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
