/*
 * Reads flow types, workflows, start-node buttons, opinion settings and scene data from the
 * database, the engine cache and other engine helpers, and returns each result as a byte array for
 * Java callers. getCanStartWorkflow, getStartWfButton and getStartWfIdea first decode a serialized
 * map from ProcessRelaDataUtil. They then enrich it with FLOWMANAGER_FLOWTYPE rows, cached node
 * data or FLOW_SUBIDEA rows. Caller and record values placed in SQL text have their single quotes
 * doubled. All methods are static, and the logger is the only shared state.
 */
package workflow.ws.forjava;

import com.workflow.service.flow.WorkflowTool;
import com.workflow.vo.FlexManagerFlowType;
import com.workflow.vo.FlexWorkFlow;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang3.SerializationUtils;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.CacheAdmin;
import workflow.cache.FlowConfigDataTool;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWorkflowOP;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlexManagerFlowTypeVOE;
import workflow.vo.FlowSubideaVOE;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWorkflowVO;

/**
 * 用于流程工具调用数据
 * 
 * Every byte[] returned by this class is a Java-serialized object, so the caller needs the same
 * classes to read it back.
 */
public class FlowDataUtil {

	private static LogHelper log = new LogHelper(FlowDataUtil.class);
	/**
	 * 获取所有的流程分类
	 */
	public static byte[] getAllFlowSort() {
		// Maps each FLOWMANAGER_FLOWTYPE row to a FlexManagerFlowTypeVOE. If the query or a read
		// fails, the error is logged and the rows read so far are still serialized, so the caller
		// gets an empty or partial list.
		ArrayList<FlexManagerFlowType> list = new ArrayList<FlexManagerFlowType>();
		String sql = "select * from FLOWMANAGER_FLOWTYPE";
		try {
			DBTool dbTool = DBFactory.getDBTool();
			CachedRowSet rs = dbTool.querySql(WBaseSymbol.dbSource,
					sql.toString());
			while (rs != null && rs.next()) {
				FlexManagerFlowTypeVOE sort = new FlexManagerFlowTypeVOE() ;
				sort.setId(JUtilities.getString(rs, "ID"));// 主键ID
				sort.setName(JUtilities.getString(rs, "FLOWTYPE_NAME"));// 类型名称
				sort.setNote(JUtilities.getString(rs, "FLOWTYPE_NOTE")); // 类型描述
				sort.setSuperId(JUtilities.getString(rs, "SUPER_ID"));// 父关键字
				sort.setUsers(JUtilities.getString(rs, "FLOWTYPE_ADMIN")); // 属于管理系统的用户
				sort.setSuperadmin(JUtilities.getString(rs, "flowtype_supermanager"));// 可管理本模块的超级用户
				list.add(sort);
			}

		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
		}
		byte[] b = SerializationUtils.serialize(list);
		return b;
	}

	/**
	 * 获取所有工作流类型及其工作流
	 * 
	 * @param fileType
	 *            ： 流程类型
	 * @param isAllVersion
	 *            :是否获取所有版本
	 */
	public static byte[] getFLowTypeAndFlow(String fileType, boolean isAllVersion)
			throws SQLException {
		ArrayList<FlexManagerFlowTypeVOE> typeList = new ArrayList<FlexManagerFlowTypeVOE>();
		StringBuffer sql = new StringBuffer(
				"select * from FLOWMANAGER_FLOWTYPE  ");
		// A null or empty fileType selects every type. Otherwise only the type whose FLOWTYPE_ID
		// matches is selected.
		if (fileType != null && !fileType.equals("")) {
			sql.append("where FLOWTYPE_ID='");
			sql.append(fileType.replace("'", "''"));
			sql.append("'");
		}
		DBTool dbTool = DBFactory.getDBTool();
		// There is no catch in this method, so unlike getAllFlowSort, a SQLException from a query
		// or a row read reaches the caller instead of producing a partial list.
		CachedRowSet rs = dbTool.querySql(WBaseSymbol.dbSource, sql.toString());
		// The current date is read once, so every type's workflow query uses the same STARTUPTIME
		// cutoff.
		String curDate=JDateToolkit.getNowDate2();
		FlowWorkflowOP op = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);
		while (rs != null && rs.next()) {
			FlexManagerFlowTypeVOE sort = new FlexManagerFlowTypeVOE();
			sort.setId(JUtilities.getString(rs, "ID"));// 主键ID
			sort.setName(JUtilities.getString(rs, "FLOWTYPE_NAME"));// 类型名称
			sort.setNote(JUtilities.getString(rs, "FLOWTYPE_NOTE")); // 类型描述
			sort.setSuperId(JUtilities.getString(rs, "SUPER_ID"));// 父关键字
			sort.setUsers(JUtilities.getString(rs, "FLOWTYPE_ADMIN")); // 属于管理系统的用户
			sort.setSuperadmin(JUtilities.getString(rs, "flowtype_supermanager"));// 可管理本模块的超级用户
			//查询工作流列表
			StringBuffer wsql = new StringBuffer("select * from FLOW_WORKFLOW where ");
			wsql.append("SORTID='");
			wsql.append(escapeSql(sort.getId()));
			wsql.append("'");
			// With isAllVersion false, only rows whose VEISION is '1' are kept. With isAllVersion
			// true, every version row is returned.
			if(!isAllVersion){//获取最新版本
				wsql.append(" and VEISION='1'");
			}
			//显示已启动的流程
		    wsql.append( " and STARTUPTIME<='");
		    wsql.append(curDate);
		    wsql.append("'");
			Vector<FlowWorkflowVO> vec= op.findAll(wsql.toString());
			List<FlowWorkflowVO> list=new ArrayList<FlowWorkflowVO>();
			// The Vector from findAll is copied into an ArrayList before it is set on the type.
			list.addAll(vec);
			sort.setFlowList(list);
			typeList.add(sort) ;
		}
		return SerializationUtils.serialize(typeList);
	}

	/**
	 * 获取所有可启动的工作流列表，按工作流类别组
	 * @param sysId 各个系统常量
	 * @param mark 父id
	 * @param deptid 部门id
	 * @param userid 人员id
	 * @param flag
	 * @return 返回一个字节流
	 */
	public static byte[] getCanStartWorkflow(String sysId, String mark,
			String deptid, String userid, boolean flag) {
		ArrayList<FlexManagerFlowTypeVOE> list = new ArrayList<FlexManagerFlowTypeVOE>();
		// The helper's bytes decode to a map from flow type name to the workflows that can be
		// started. Because the map is keyed by name, not by ID, the match below compares
		// FLOWTYPE_NAME.
		byte[] temp = ProcessRelaDataUtil.getCanStartWorkflowTwo(sysId, mark,
				deptid, userid, flag);
		Map<String, Vector<FlowWorkflowVO>> flowMap = (Map<String, Vector<FlowWorkflowVO>>)SerializationUtils.deserialize(temp);
		String sql = "select* from FLOWMANAGER_FLOWTYPE" ;
		try {
			DBTool dbTool = DBFactory.getDBTool();
			CachedRowSet rs = dbTool.querySql(
					WBaseSymbol.dbSource, sql.toString());
			while (rs != null && rs.next()) {
				FlexManagerFlowTypeVOE sort = new FlexManagerFlowTypeVOE() ;
				sort.setId(JUtilities.getString(rs, "ID"));// 主键ID
				sort.setName(JUtilities.getString(rs, "FLOWTYPE_NAME"));// 类型名称
				sort.setNote(JUtilities.getString(rs, "FLOWTYPE_NOTE")); // 类型描述
				sort.setSuperId(JUtilities.getString(rs, "SUPER_ID"));// 父关键字
				sort.setUsers(JUtilities.getString(rs, "FLOWTYPE_ADMIN")); // 属于管理系统的用户
				sort.setSuperadmin(JUtilities.getString(rs, "flowtype_supermanager"));// 可管理本模块的超级用户
				// Types with no startable workflow are left out entirely. For example, if
				// "Finance" is the only key, every other type row is skipped.
				if(flowMap.containsKey(sort.getName())){
					sort.setFlowList(flowMap.get(sort.getName()));
					list.add(sort);
				}
			}
			// Reached only when the loop finishes without error. On an exception the error is
			// logged, and the types gathered so far are returned.
			rs.close();
        } catch (Exception e) {
            e.printStackTrace();
            log.error(e);
        }
		return SerializationUtils.serialize(list);
	}
	
	/**
	 * 通过节点id获取节点信息
	 * 
	 * @param wfleveId 节点id
	 * @return 
	 */
	public static byte[] getWfVo(String wfleveId){
		// The cached node is serialized as it comes back. If the cache returns null, the bytes
		// decode back to null.
		FlowWfleveVO f = CacheAdmin.getWfleve(wfleveId);
		return SerializationUtils.serialize(f);
	}
	
	/**
	 * 获取开始节点按钮
	 * 
	 * @param fileTypeId
	 * @param workflowId
	 * @param deptId
	 * @param userId
	 * @return 返回数据为HashMap->String,String(按钮代号既key，也是value)
	 */
	@SuppressWarnings("unchecked")
	public static byte[] getStartWfButton(String fileTypeId,String workflowId,
			String deptId,String userId){
		HashMap<String,String> buttonMap = new HashMap<String,String>();
		// This decodes to a map whose keys are start node ids. Only the keys are used: each one is
		// looked up in the cache to get its comma-separated button list.
		byte[] temp = ProcessRelaDataUtil.getStartWfleve(fileTypeId, workflowId, deptId, userId);
		Map<String,String> map =  (Map<String,String>)SerializationUtils.deserialize(temp);
		
		if(map !=null){
			for(Map.Entry<String,String> en : map.entrySet()){
				FlowWfleveVO wfVo = CacheAdmin.getWfleve(en.getKey());
				if(wfVo.getButtons() != null && !wfVo.getButtons().equals("")){
					// Each button code is both key and value, so a code shared by several start
					// nodes appears once. For example, nodes with "save,send" and "send,back" give
					// save, send and back.
					String[] bMap = JStringToolkit.splitString(wfVo.getButtons(), ",");
					for(int i=0;i<bMap.length;i++){
						buttonMap.put(bMap[i], bMap[i]);
					}
				}
			}
		}
		return SerializationUtils.serialize(buttonMap);
	}
	
	/**
	 * 获取开始节点意见
	 * 
	 * @param fileTypeId
	 * @param workflowId
	 * @param deptId
	 * @param userId
	 * @return
	 */
	public static byte[] getStartWfIdea(String fileTypeId,String workflowId,
			String deptId,String userId){
		Vector<FlowSubideaVOE> subVec=new Vector<FlowSubideaVOE>();
		// This is the same start-node map that getStartWfButton decodes. Again only its keys, the
		// node ids, are used.
		byte[] temp = ProcessRelaDataUtil.getStartWfleve(fileTypeId, workflowId, deptId, userId);
		Map<String,String> map = (HashMap<String,String>) SerializationUtils.deserialize(temp);
		if(map!=null){
			DBTool dbTool = DBFactory.getDBTool();
			for(Map.Entry<String,String> en : map.entrySet()){
				// Each start node id gets its own query, which joins its FLOW_SUBIDEA rows to
				// FLOW_SUBIDEA_TYPE; the type's NOTE becomes the Chinese display name. Rows for
				// all nodes are appended to one Vector in the map's iteration order.
				String sql = new StringBuilder(
						"select i.*,t.NOTE from FLOW_SUBIDEA i,FLOW_SUBIDEA_TYPE t where i.TYPEID=t.ID ").
						append("and i.NODEID='").append(escapeSql(en.getKey())).append("' ").toString();
				CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
				try {
					while (crs != null && crs.next()) {
						FlowSubideaVOE vo = new FlowSubideaVOE();
						vo.setNodeid(JUtilities.getString(crs, "NODEID"));
						vo.setSparefield(JUtilities.getString(crs, "SPAREFIELD"));
						vo.setFillmode(JUtilities.getString(crs, "FILLMODE"));
						vo.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
						vo.setIshq(JUtilities.getString(crs, "ISHQ"));
						vo.setSeqnumber(JUtilities.getString(crs, "SEQNUMBER"));
						vo.setId(JUtilities.getString(crs, "ID"));
						vo.setCovermode(JUtilities.getString(crs, "COVERMODE"));
						vo.setIsshow(JUtilities.getString(crs, "ISSHOW"));
						vo.setName(JUtilities.getString(crs, "NAME"));
						vo.setNameCh(JUtilities.getString(crs, "NOTE"));
						subVec.addElement(vo);
					}
					crs.close();
				} catch (SQLException e) {
					e.printStackTrace();
					log.error(e);
				}
			}
		}
		return SerializationUtils.serialize(subVec);
	}
	
	/** 
	 * 获取工作流details
	 * 
	 * @param fileTypeId 流程类型
	 * @param workflowId 流程id
	 */
	public static byte[] getWorkflowVO(String fileTypeId,String workflowId){
		// Returns the cached workflow for the type and id, serialized as it comes back.
		FlowWorkflowVO f = CacheAdmin.getWorkFlowVo(fileTypeId, workflowId);
		return SerializationUtils.serialize(f);
	}
	
	/**
	 * 通过用户ID、部门ID和系统ID，取出用户和部门所拥有的工作流（管理权限）部门管理权限
	 * 
	 * @param userId
	 * @param orgId
	 * @param sysId
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static byte[] getManageFlowByUser(String userId,String orgId,String sysId){
		ArrayList<FlowWorkflowVO> list = new ArrayList<FlowWorkflowVO>();
		// WorkflowTool returns the workflows for the system and user. Each one is copied field by
		// field into a FlowWorkflowVO, keeping its order, and a null result gives an empty list.
		WorkflowTool flowTool = new WorkflowTool();
		List<FlexWorkFlow> objArr= flowTool.getWorkFlowByUser(sysId, userId);
		if (objArr != null) {
			for (int i = 0; i < objArr.size(); i++) {
				FlexWorkFlow flow = objArr.get(i);
				FlowWorkflowVO vo = new FlowWorkflowVO();
				vo.setCreatetime(flow.getCreateTime());
				vo.setDatafrom(flow.getDataFrom());
				vo.setDeptId(flow.getDepId());
				vo.setDescription(flow.getDescription());
				vo.setFileTypeId(flow.getFlowTypeId());
				vo.setFileTypeName(flow.getName());
				vo.setForm(flow.getForm());
				vo.setHanddoneurl(flow.getHandDoneURL());
				vo.setIsmodified(flow.getIsModified());
				vo.setIsnotify(flow.getIsNotify());
				vo.setLimited(flow.getLimited());
				vo.setNotifytype(flow.getNotifyType());
				vo.setOwners(flow.getOwners());
				vo.setSortid(flow.getSortId());
				vo.setStartuptime(flow.getStartupTime());
				vo.setVeision(flow.getVersion());
				vo.setWaitdocombine(flow.getWaitdoCombine());
				vo.setWaitdourl(flow.getWaitdoURL());
				vo.setWorkflowExpand(flow.getWorkflow_expand());
				vo.setWorkflowid(flow.getId());
				vo.setWorkflowname(flow.getName());
				list.add(vo);
			}
		}
		return SerializationUtils.serialize(list);
	}
	
	/**
	 * 根据场景Id获取该场景的流程和节点
	 * 
	 * @param sceneId 场景Id
	 */
	public static byte[] getFlowAndNodeByScene(String sceneId){
		FlowConfigDataTool tool = new FlowConfigDataTool();
		Map<FlowWorkflowVO, List<FlowWfleveVO>> res = 
				tool.getWfleveByScene(sceneId);
		// The cast to HashMap is what lets the map pass to serialize, which takes a Serializable.
		// A result of any other Map type would throw ClassCastException here.
		return SerializationUtils.serialize((HashMap<FlowWorkflowVO,List<FlowWfleveVO>>)res);
	}
	
	/**
	 * 获取所有场景及其所有流程和流程节点
	 */
	public static byte[] getAllFlowByScene(){
		FlowConfigDataTool tool = new FlowConfigDataTool();
		Map<String, Map<FlowWorkflowVO,List<FlowWfleveVO>>> res = tool.getAllFlowWfeveByScene();
		// This applies the same cast to the outer map. The inner workflow-to-nodes maps and their
		// contents must also be serializable for serialization to succeed.
		return SerializationUtils.serialize((HashMap<String, Map<FlowWorkflowVO,List<FlowWfleveVO>>>)res);
	}

	// 单引号加倍，使值保持在SQL字符串内
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
