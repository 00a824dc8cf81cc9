/*
 * Reads workflow configuration from the database and from CacheAdmin, and reshapes it for callers.
 * It returns stages grouped by scene and flow, opinion items and buttons of a flow's starting
 * stages, flow categories with their flows, and flows filed under a category. Most methods build
 * SQL by concatenating caller values passed through escapeSql and run it against
 * WBaseSymbol.dbSource, either through the FlowWfleveOP, FlowWorkflowOP or FlowFiletypeOP table
 * operators or through a DBTool from DBFactory. The rows are then mapped into value objects. The
 * only shared state is the static logger, so methods can be called in any order and hold nothing
 * between calls.
 */
package workflow.cache;

import com.workflow.service.flow.WorkflowTool;
import com.workflow.vo.FlexManagerFlowType;
import com.workflow.vo.FlexWorkFlow;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowFiletypeOP;
import workflow.dboperate.FlowWfleveOP;
import workflow.dboperate.FlowWorkflowOP;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.manage.wfsupport.FlowSortTool;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlexManagerFlowTypeVOE;
import workflow.vo.FlowFiletypeVO;
import workflow.vo.FlowSceneVOE;
import workflow.vo.FlowSubideaVOE;
import workflow.vo.FlowTypeFlowVOE;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWorkflowVO;
import workflow.wf.ProcessRelaDataUtil;

/**
 * 描述：获取流程配置数据的工具类
 */
public class FlowConfigDataTool
{
	/**
	 * One logger shared by every instance; catch blocks print the stack trace and then pass the
	 * exception here.
	 */
	private static LogHelper log = new LogHelper(FlowConfigDataTool.class);
	
	/**
	 * 转义SQL字符串值中的单引号，null原样返回
	 */
	private static String escapeSql(String value){
		// Doubles every single quote so the value can sit inside a '...' literal in the
		// concatenated SQL; for example, O'Brien becomes O''Brien. A null comes back as null,
		// which StringBuilder.append writes as the text null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * 方法描述：获取所有场景所关联的<流程，场景的阶段>的初始化数据
	 * 传入参数：无
	 * 返回类型：Map<String,Map<FlowWorkflowVO,List<FlowWfleveVO>>>
	 */
	public Map<String,Map<FlowWorkflowVO,List<FlowWfleveVO>>> getAllFlowWfeveByScene(){
		//获取所有FLOW_WFLEVE表中的有CANDO(场景)的数据
		String sql = MessageFormat.format("select {0} from FLOW_WFLEVE where CANDO is not null and CANDO<>''''",WBaseSymbol.wfleveField);
		FlowWfleveOP op = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
		// Every stage row that has a non-blank scene is read in one query; the order of stages
		// within each group below follows the order of these rows.
		Vector<FlowWfleveVO> vec = op.findAll(sql);
		// Final shape: scene ID mapped to a map from workflow object to that flow's stages in the
		// scene.
		Map<String,Map<FlowWorkflowVO,List<FlowWfleveVO>>> map = new HashMap<String,Map<FlowWorkflowVO,List<FlowWfleveVO>>>();
		// Intermediate shape keyed only by IDs (scene ID, then workflow ID, then stage list), so
		// rows can be bucketed before any cache lookup.
		Map<String,Map<String,List<FlowWfleveVO>>> sceneMap = new HashMap<String,Map<String,List<FlowWfleveVO>>>();
		if (vec!=null)
		{
			// Worked example: rows (S1,F1,A), (S1,F1,B) and (S1,F2,C) leave sceneMap as
			// {S1:{F1:[A,B], F2:[C]}}.
			for (int i=0;i<vec.size();i++)
			{
				FlowWfleveVO vo = vec.elementAt(i);
				String sceneId = vo.getCando();//场景ID
				String workflowId = vo.getWorkflowid();//流程ID
				//如果按场景的MAP中包含该场景,MAP增加一个流程ID与场景所涉阶段的MAP
				if(sceneMap.containsKey(sceneId)){
					Map<String,List<FlowWfleveVO>> tempMap = sceneMap.get(sceneId);//流程ID与场景所涉阶段的MAP
					// A scene already seen with this flow appends the stage to that flow's list; a
					// new flow under a known scene gets a fresh one-element list.
					if(tempMap.containsKey(workflowId)){//进一步验证该流程ID在MAP中是否存在
						List<FlowWfleveVO> tempList = tempMap.get(workflowId);
						tempList.add(vo);//向List中增加这个阶段
						// The list and inner map are already held by the outer maps, so these puts
						// store the same objects again.
						tempMap.put(workflowId, tempList);//修改MAP中该流程对应的List
						sceneMap.put(sceneId, tempMap);//重新设置该场景ID的Tempmap
					}else{
						List<FlowWfleveVO> tempList = new ArrayList<FlowWfleveVO>();
						tempList.add(vo);
						tempMap.put(workflowId, tempList);
						sceneMap.put(sceneId, tempMap);
					}
					
				}else{//若map中不包含场景,直接在map中增加相应的tempmap
					// The first row of a scene creates both levels at once: a new inner map
					// holding a one-element list.
					Map<String,List<FlowWfleveVO>> tempMap = new HashMap<String,List<FlowWfleveVO>>();
					List<FlowWfleveVO> tempList = new ArrayList<FlowWfleveVO>();
					tempList.add(vo);
					tempMap.put(vo.getWorkflowid(), tempList);
					sceneMap.put(sceneId, tempMap);
				}
				
				
				
			}
		}
		//对Sceneid按流程ID放阶段进行转换
		if(sceneMap!=null){
			// Second pass: each workflow ID is swapped for the workflow object held by CacheAdmin,
			// and HashMap iteration gives scenes in no fixed order.
			Iterator it = sceneMap.keySet().iterator();
			while(it.hasNext()){
				String sceneId = it.next().toString();//场景ID
				Map<String,List<FlowWfleveVO>> flowMap = sceneMap.get(sceneId);
				Map<FlowWorkflowVO,List<FlowWfleveVO>> resMap = new HashMap<FlowWorkflowVO,List<FlowWfleveVO>>();
				Iterator flowit = flowMap.keySet().iterator();
				while(flowit.hasNext()){
					String workflowid = flowit.next().toString();//流程ID
					// The lookup passes an empty first argument and only the workflow ID; the
					// returned object becomes the key, so later lookups in resMap depend on
					// FlowWorkflowVO's equals and hashCode.
					FlowWorkflowVO flowVo = CacheAdmin.getWorkFlowVo("",workflowid);
					resMap.put(flowVo, flowMap.get(workflowid));
					// The same per-scene map is stored on every inner pass; after the first put
					// this changes nothing. The inner map is never empty, so every scene reaches
					// the result.
					map.put(sceneId, resMap);
				}
			}
			return map;
		}
		return map;
	}
	
	
	/**
	 * 方法描述：获取所有场景所关联的<流程，场景的阶段>的数据
	 * 传入参数：无
	 * 返回类型：Vector<FlowSceneVOE>
	 */
	public Vector<FlowSceneVOE> getAllFlowWfeveBySceneV(){
		//获取所有FLOW_WFLEVE表中的有CANDO(场景)的数据
		String sql = MessageFormat.format("select {0} from FLOW_WFLEVE where CANDO is not null and CANDO<>''''",WBaseSymbol.wfleveField);
		FlowWfleveOP op = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowWfleveVO> vec = op.findAll(sql);
		// Flat output: one FlowSceneVOE for each scene and flow pair, instead of nested maps.
		Vector<FlowSceneVOE> sceneVec = new Vector<FlowSceneVOE>();
		Map<String,Map<String,List<FlowWfleveVO>>> sceneMap = new HashMap<String,Map<String,List<FlowWfleveVO>>>();
		if (vec!=null)
		{
			for (int i=0;i<vec.size();i++)
			{
				FlowWfleveVO vo = vec.elementAt(i);
				String sceneId = vo.getCando();//场景ID
				String workflowId = vo.getWorkflowid();//流程ID
				//如果按场景的MAP中包含该场景,MAP增加一个流程ID与场景所涉阶段的MAP
				if(sceneMap.containsKey(sceneId)){
					Map<String,List<FlowWfleveVO>> tempMap = sceneMap.get(sceneId);//流程ID与场景所涉阶段的MAP
					if(tempMap.containsKey(workflowId)){//进一步验证该流程ID在MAP中是否存在
						List<FlowWfleveVO> tempList = tempMap.get(workflowId);
						tempList.add(vo);//向List中增加这个阶段
						tempMap.put(workflowId, tempList);//修改MAP中该流程对应的List
						sceneMap.put(sceneId, tempMap);//重新设置该场景ID的Tempmap
					}else{
						List<FlowWfleveVO> tempList = new ArrayList<FlowWfleveVO>();
						tempList.add(vo);
						tempMap.put(workflowId, tempList);
						sceneMap.put(sceneId, tempMap);
					}
					
				}else{//若map中不包含场景,直接在map中增加相应的tempmap
					Map<String,List<FlowWfleveVO>> tempMap = new HashMap<String,List<FlowWfleveVO>>();
					List<FlowWfleveVO> tempList = new ArrayList<FlowWfleveVO>();
					tempList.add(vo);
					tempMap.put(vo.getWorkflowid(), tempList);
					sceneMap.put(sceneId, tempMap);
				}
				
				
				
			}
		}
		//对Sceneid按流程ID放阶段进行转换
		if(sceneMap!=null){
			Iterator it = sceneMap.keySet().iterator();
			while(it.hasNext()){
				String sceneId = it.next().toString();//场景ID
				Map<String,List<FlowWfleveVO>> flowMap = sceneMap.get(sceneId);
				// For the example {S1:{F1:[A,B], F2:[C]}}, this yields two entries, both with ID
				// S1: one for F1 with [A,B] and one for F2 with [C].
				Iterator flowit = flowMap.keySet().iterator();
				while(flowit.hasNext()){
					String workflowid = flowit.next().toString();//流程ID
					// The workflow object comes from CacheAdmin by ID, as in the map version.
					FlowWorkflowVO flowVo = CacheAdmin.getWorkFlowVo("",workflowid);
					FlowSceneVOE voe = new FlowSceneVOE();
					voe.setId(sceneId);
					voe.setFlowVo(flowVo);
					voe.setWfleveList(flowMap.get(workflowid));
					sceneVec.add(voe);
				}
			}
			return sceneVec;
		}
		return sceneVec;
	}
	
	
	/**
	 * 方法描述：根据场景ID获取场景所关联的<流程，场景的阶段>的数据
	 * 传入参数：String sceneId 场景ID
	 * 返回类型：Map<FlowWorkflowVO,List<FlowWfleveVO>>
	 */
	public Map<FlowWorkflowVO,List<FlowWfleveVO>> getWfleveByScene(String sceneId){
		Map<FlowWorkflowVO,List<FlowWfleveVO>> resMap = new HashMap<FlowWorkflowVO,List<FlowWfleveVO>>();
		//获取FLOW_WFLEVE表中CANDO(场景)为该场景的数据
		String sql = MessageFormat.format("select {0} from FLOW_WFLEVE where CANDO=''{1}''",WBaseSymbol.wfleveField,escapeSql(sceneId));
		FlowWfleveOP op = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowWfleveVO> vec = op.findAll(sql);
		Map<String,List<FlowWfleveVO>> map = new HashMap<String,List<FlowWfleveVO>>();
		if (vec!=null)
		{
			for (int i=0;i<vec.size();i++)
			{
				FlowWfleveVO vo = vec.elementAt(i);
				//如果MAP中已包含该流程,在该流程的阶段List中增加这个阶段
				String workflowId = vo.getWorkflowid();//流程ID
				// Stages are bucketed by workflow ID in row order; for example, rows (F1,A),
				// (F2,B), (F1,C) give {F1:[A,C], F2:[B]}.
				if(map.containsKey(workflowId)){
					List<FlowWfleveVO> tempList = map.get(workflowId);//该流程在场景中所涉阶段的List
					tempList.add(vo);
					map.put(workflowId, tempList);
				}else{
					List<FlowWfleveVO> tempList = new ArrayList<FlowWfleveVO>();
					tempList.add(vo);
					map.put(vo.getWorkflowid(), tempList);
				}
			}
		}
		//对Map按流程ID转换成按流程的MAP
		if(map!=null){
			Iterator it = map.keySet().iterator();
			while(it.hasNext()){
				String id = it.next().toString();//流程ID
				// Each workflow ID is swapped for CacheAdmin's workflow object, which becomes the
				// key of the returned map.
				FlowWorkflowVO flowVo = CacheAdmin.getWorkFlowVo("",id);
				resMap.put(flowVo, map.get(id));
			}
			return resMap;
			
		}
		return resMap;
	}
	
	/**
	 * 方法描述：根据场景ID获取场景所关联的<流程，场景的阶段>的数据
	 * 传入参数：String sceneId 场景ID
	 * 返回类型：Vector<FlowSceneVOE>
	 */
	public Vector<FlowSceneVOE> getWfleveBySceneV(String sceneId){
		Vector<FlowSceneVOE> res = new Vector<FlowSceneVOE>();
		//获取FLOW_WFLEVE表中CANDO(场景)为该场景的数据
		String sql = MessageFormat.format("select {0} from FLOW_WFLEVE where CANDO=''{1}''",WBaseSymbol.wfleveField,escapeSql(sceneId));
		FlowWfleveOP op = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowWfleveVO> vec = op.findAll(sql);
		Map<String,List<FlowWfleveVO>> map = new HashMap<String,List<FlowWfleveVO>>();
		if (vec!=null)
		{
			for (int i=0;i<vec.size();i++)
			{
				FlowWfleveVO vo = vec.elementAt(i);
				//如果MAP中已包含该流程,在该流程的阶段List中增加这个阶段
				String workflowId = vo.getWorkflowid();//流程ID
				if(map.containsKey(workflowId)){
					List<FlowWfleveVO> tempList = map.get(workflowId);//该流程在场景中所涉阶段的List
					tempList.add(vo);
					map.put(workflowId, tempList);
				}else{
					List<FlowWfleveVO> tempList = new ArrayList<FlowWfleveVO>();
					tempList.add(vo);
					map.put(vo.getWorkflowid(), tempList);
				}
			}
		}
		//对Map按流程ID转换成按流程的MAP
		if(map!=null){
			Iterator it = map.keySet().iterator();
			while(it.hasNext()){
				String id = it.next().toString();//流程ID
				FlowWorkflowVO flowVo = CacheAdmin.getWorkFlowVo("",id);
				FlowSceneVOE voe = new FlowSceneVOE();
				// The ID stored is the scene ID passed in, not a value read from the rows; the
				// WHERE clause makes every row carry that scene anyway.
				voe.setId(sceneId);
				voe.setFlowVo(flowVo);
				voe.setWfleveList(map.get(id));
				res.add(voe);
			}
			return res;
			
		}
		return res;
	}
	
	/**
	 * 方法描述：获取某用户可管理的流程
	 * 传入参数：String sysId  系统ID
	 *                 String userId  用户ID
	 *                 String orgId  部门ID
	 * 返回类型：List
	 */
	public  List<FlowWorkflowVO> getManageFlowByUser(String sysId,String userId,String orgId){
		List<FlowWorkflowVO> list = new ArrayList<FlowWorkflowVO>();
		WorkflowTool flowTool = new WorkflowTool();
		// The list of flows comes from WorkflowTool.getWorkFlowByUser, keyed only by system and
		// user.
		List<FlexWorkFlow> objArr = flowTool.getWorkFlowByUser(sysId, userId);
		if(objArr!=null){
			for(int i=0;i<objArr.size();i++){
				FlexWorkFlow flow = objArr.get(i);
				// Each FlexWorkFlow is copied field by field into a new FlowWorkflowVO; no
				// database access happens here.
				FlowWorkflowVO vo = new FlowWorkflowVO();
				vo.setCreatetime(flow.getCreateTime());
				vo.setDatafrom(flow.getDataFrom());
				vo.setDeptId(flow.getDepId());
				vo.setDescription(flow.getDescription());
				// The file type ID is filled from the flow type ID, and the file type name, like
				// workflowname below, is filled from the flow's name.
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
			return list;
		}else{
			// A null list from WorkflowTool yields an empty list, never null.
			return list;
		}
	}
	
	/**
	 * 启动某个流程所对应的意见
	 * @param fileTypeId
	 * @param workflowId
	 * @param deptId
	 * @param userId
	 * @return
	 */
	public Vector<FlowSubideaVOE> getStartWfIdea(String fileTypeId,String workflowId,String deptId,String userId){
		Vector<FlowSubideaVOE> subVec = new Vector<FlowSubideaVOE>();
		// The keys of this map are used as stage node IDs for the opinion query; the values are
		// not read.
		Map<String,String> map = ProcessRelaDataUtil.getStartWfleve(fileTypeId, workflowId, deptId, userId);
		if(map!=null){
			// One DBTool serves every key; a separate query runs for each starting stage.
			DBTool dbTool = DBFactory.getDBTool();
			Iterator<Entry<String, String>> startWfIt = map.entrySet().iterator();
			while(startWfIt.hasNext()){
			    Entry<String, String> en = startWfIt.next();
			    // Opinion items are joined with their type table so the type's NOTE column can be
			    // returned; the node filter is the escaped map key.
			    String sql = new StringBuilder("select i.ID,i.NAME,i.SEQNUMBER,i.NODEID,i.ISVISIBLE,i.COVERMODE,i.SPAREFIELD,i.FILLMODE,i.ISSHOW,i.ISHQ,i.TYPEID,i.WORKFLOWID,t.NOTE from FLOW_SUBIDEA i,FLOW_SUBIDEA_TYPE t where i.TYPEID=t.ID and i.NODEID='")
			    .append(escapeSql(en.getKey())).append("' ").toString();
			    CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource,sql);
			    try{
			    	// A null rowset simply adds nothing for that key.
			    	while (crs != null && crs.next())
					{
			    		FlowSubideaVOE vo = new FlowSubideaVOE();
						vo.setNodeid(JUtilities.getString(crs,"NODEID"));
						vo.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
						vo.setFillmode(JUtilities.getString(crs,"FILLMODE"));
						vo.setIsvisible(JUtilities.getString(crs,"ISVISIBLE"));
						vo.setIshq(JUtilities.getString(crs,"ISHQ"));
						vo.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
						vo.setId(JUtilities.getString(crs,"ID"));
						vo.setCovermode(JUtilities.getString(crs,"COVERMODE"));
						vo.setIsshow(JUtilities.getString(crs,"ISSHOW"));
						vo.setName(JUtilities.getString(crs,"NAME"));
						// The type table's NOTE is stored as the item's nameCh, while NAME comes
						// from the item itself.
						vo.setNameCh(JUtilities.getString(crs,"NOTE"));
						subVec.add(vo);
					}
			    	// The rowset is closed only when reading finishes without an SQLException.
			    	crs.close();
			    }catch(SQLException e){
			    	e.printStackTrace();
			    	log.error(e);
			    }
			}
			return subVec;
		}else{
			return subVec;
		}
	}
	
	
	/**
	 * 启动某个流程所对应的按钮
	 * @param fileTypeId
	 * @param workflowId
	 * @param deptId
	 * @param userId
	 * @return
	 */
	public Map<String,String> getStartWfButton(String fileTypeId,String workflowId,String deptId,String userId){
		Map<String,String> buttonMap = new HashMap<String,String>();
		// The starting stages are resolved exactly as in getStartWfIdea; only the keys are used.
		Map<String,String> map = ProcessRelaDataUtil.getStartWfleve(fileTypeId, workflowId, deptId, userId);
		if(map!=null){
			Iterator<Entry<String, String>> startWfIt = map.entrySet().iterator();
			while(startWfIt.hasNext()){
			    Entry<String, String> en = startWfIt.next();
			    // The stage definition comes from CacheAdmin by the key, not from the database.
			    FlowWfleveVO wfVo = CacheAdmin.getWfleve(en.getKey());
			    // Stages whose button list is null or empty contribute nothing.
			    if(wfVo.getButtons()!=null&&!wfVo.getButtons().equals("")){
			    	// The comma-separated button list is split into single names.
			    	String[] bMap = JStringToolkit.splitString(wfVo.getButtons(), ",");
			    	for(int i=0;i<bMap.length;i++){
			    		// Each name is both key and value, so a button shared by several starting
			    		// stages appears once; for example, "save,send" and "send,back" give
			    		// {save, send, back}.
			    		buttonMap.put(bMap[i], bMap[i]);
			    	}
			    }
			}
			return buttonMap;
		}else{
			return buttonMap;
		}
	}
	
	/**
	 * 获取当前用户可启动流程列表
	 * @param sysId
	 * @param mark
	 * @param deptId
	 * @param userId
	 * @param flag
	 * @return
	 */
	public Vector<FlowTypeFlowVOE> getCanStartWorkflow(String sysId, String mark, String deptId, String userId,
			boolean flag){
		// Passes all arguments unchanged to FlowSortTool.getCanStartWorkflow and returns its
		// result.
		return FlowSortTool.getCanStartWorkflow(sysId, mark, deptId, userId, flag);
	}
	
	
	/**
	 * 获取指定分类及分类下是最新版本及启动时间已过的流程
	 * @param sysId
	 * @param fileType
	 * @param isAllVersion
	 * @return
	 * @throws SQLException
	 */
	public List<FlexManagerFlowTypeVOE> getFLowTypeAndFlow(String sysId,String fileType,boolean isAllVersion) throws SQLException{
		List<FlexManagerFlowTypeVOE> typeList = new ArrayList<FlexManagerFlowTypeVOE>();
		StringBuffer sql = new StringBuffer(new StringBuilder("select ID,FLOWTYPE_ID,SUPER_ID,FLOWTYPE_NAME,FLOWTYPE_ADMIN,Z_STATUS,FLOWTYPE_NOTE,FLOWTYPE_SUPERMANAGER from FLOWMANAGER_FLOWTYPE where SYS_ID='")
		.append(escapeSql(sysId)).append("' ").toString());
		// Queries run only when fileType is non-empty; a null or empty fileType returns an empty
		// list.
		if(fileType!=null&&!fileType.equals("")){
			sql.append(" and FLOWTYPE_ID='");
			sql.append(escapeSql(fileType));
			sql.append("'");
			DBTool  dbTool=DBFactory.getDBTool();
			CachedRowSet rs = dbTool.querySql(WBaseSymbol.dbSource,sql.toString());
			// The current date is read once, so every category is filtered against the same
			// cutoff.
			String curDate=JDateToolkit.getNowDate2();
			// One table operator is reused for each category's workflow query.
			FlowWorkflowOP op = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);
			while(rs!=null&&rs.next()){
				FlexManagerFlowTypeVOE sort = new FlexManagerFlowTypeVOE();
				sort.setId(JUtilities.getString(rs, "ID"));
				sort.setName(JUtilities.getString(rs, "FLOWTYPE_NAME"));
				sort.setNote(JUtilities.getString(rs, "FLOWTYPE_NOTE"));
				sort.setSuperId(JUtilities.getString(rs, "SUPER_ID"));
				sort.setUsers(JUtilities.getString(rs, "FLOWTYPE_ADMIN"));
				sort.setSuperadmin(JUtilities.getString(rs, "flowtype_supermanager"));
				StringBuffer wsql= new StringBuffer();
				wsql.append("select WORKFLOWID,WORKFLOWNAME,w.CASCADE,Z_WHO,Z_STATUS,Z_WHEN,");
				wsql.append("FLOW_ADMIN,");
				wsql.append("DEPT_ID,FLOWTYPE_ID,WORKFLOW_EXPAND,CREATETIME,ISNOTIFY,LIMITED,NOTIFYTYPE,ISMODIFIED,WAITDOCOMBINE,DESCRIPTION,OWNERS,VEISION,STARTUPTIME,SORTID,WAITDOURL,HANDDONEURL,FORM,DATAFROM,SUBFILETYPE from FLOW_WORKFLOW w where ");
				wsql.append("SORTID='");
				// A workflow belongs to a category when its SORTID equals the category's ID
				// column, not its FLOWTYPE_ID.
				wsql.append(escapeSql(sort.getId()));
				wsql.append("'");
				// Without isAllVersion, only rows with VEISION '1' are kept.
				if(!isAllVersion){
					wsql.append(" and VEISION='1'");//版本为1更新
				}
				// STARTUPTIME is compared with curDate as a quoted text literal, so only flows
				// whose start time is not after today are returned; this relies on both values
				// using the same string format.
				wsql.append(" and STARTUPTIME<='");
				wsql.append(curDate);
				wsql.append("'");
				Vector<FlowWorkflowVO> vec = op.findAll(wsql.toString());
				List<FlowWorkflowVO> list = new ArrayList<FlowWorkflowVO>();
				// The operator's Vector is copied into an ArrayList before it is attached to the
				// category.
				list.addAll(vec);
				sort.setFlowList(list);
				typeList.add(sort);
			}
		}
		
		return typeList;
	}
	
	/**
	 * 获取所有分类及分类下是最新版本及启动时间已过的流程
	 * @param sysId
	 * @param orgId
	 * @param fileType
	 * @param isAllVersion
	 * @return
	 * @throws SQLException
	 */
	public List<FlexManagerFlowTypeVOE> getFLowTypeAndFlow(String sysId,String orgId,String fileType,boolean isAllVersion) throws SQLException{
		List<FlexManagerFlowTypeVOE> typeList = new ArrayList<FlexManagerFlowTypeVOE>();
		StringBuffer sql = new StringBuffer(new StringBuilder("select ID,FLOWTYPE_ID,SUPER_ID,FLOWTYPE_NAME,FLOWTYPE_ADMIN,Z_STATUS,FLOWTYPE_NOTE,FLOWTYPE_SUPERMANAGER from FLOWMANAGER_FLOWTYPE where  ")
		.append(" SYS_ID='").append(escapeSql(sysId)).append("' ").toString());
		// Here fileType is optional: when it is null or empty, every category of the system is
		// listed, each with its flows.
		if(fileType!=null&&!fileType.equals("")){
			sql.append(" and FLOWTYPE_ID='");
			sql.append(escapeSql(fileType));
			sql.append("'");
		}
		DBTool  dbTool=DBFactory.getDBTool();
		CachedRowSet rs = dbTool.querySql(WBaseSymbol.dbSource,sql.toString());
		String curDate=JDateToolkit.getNowDate2();
		FlowWorkflowOP op = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);
		// Each category row triggers one more query for its workflows, so the cost grows with the
		// number of categories.
		while(rs!=null&&rs.next()){
			FlexManagerFlowTypeVOE sort = new FlexManagerFlowTypeVOE();
			sort.setId(JUtilities.getString(rs, "ID"));
			// This overload also copies FLOWTYPE_ID into the category object.
			sort.setFlowTypeId(JUtilities.getString(rs, "FLOWTYPE_ID"));
			sort.setName(JUtilities.getString(rs, "FLOWTYPE_NAME"));
			sort.setNote(JUtilities.getString(rs, "FLOWTYPE_NOTE"));
			sort.setSuperId(JUtilities.getString(rs, "SUPER_ID"));
			sort.setUsers(JUtilities.getString(rs, "FLOWTYPE_ADMIN"));
			sort.setSuperadmin(JUtilities.getString(rs, "flowtype_supermanager"));
			StringBuffer wsql= new StringBuffer();
			wsql.append("select WORKFLOWID,WORKFLOWNAME,w.CASCADE,Z_WHO,Z_STATUS,Z_WHEN,");
			wsql.append("FLOW_ADMIN,");
			wsql.append("DEPT_ID,FLOWTYPE_ID,WORKFLOW_EXPAND,CREATETIME,ISNOTIFY,LIMITED,NOTIFYTYPE,ISMODIFIED,WAITDOCOMBINE,DESCRIPTION,OWNERS,VEISION,STARTUPTIME,SORTID,WAITDOURL,HANDDONEURL,FORM,DATAFROM,SUBFILETYPE from FLOW_WORKFLOW w where ");
			wsql.append("SORTID='");
			wsql.append(escapeSql(sort.getId()));
			wsql.append("'");
			if(!isAllVersion){
				wsql.append(" and VEISION='1'");//版本为1更新
			}
			wsql.append(" and STARTUPTIME<='");
			wsql.append(curDate);
			wsql.append("'");
			Vector<FlowWorkflowVO> vec = op.findAll(wsql.toString());
			List<FlowWorkflowVO> list = new ArrayList<FlowWorkflowVO>();
			list.addAll(vec);
			sort.setFlowList(list);
			typeList.add(sort);
		}
		return typeList;
	}
	
	
	/**
	 * 方法描述：获取某系统下的所有流程分类
	 * 传入参数：String sysId 系统ID
	 *                 String orgId 部门ID
	 * 返回类型：List<FlexManagerFlowType>
	 */
	public List<FlexManagerFlowType> getAllFlowSort(String sysId, String orgId){
		List<FlexManagerFlowType> list = new ArrayList<FlexManagerFlowType>();
		String sql = new StringBuilder("select ")
		.append("ID,FLOWTYPE_ID,SUPER_ID,FLOWTYPE_NAME,FLOWTYPE_ADMIN,Z_STATUS,FLOWTYPE_NOTE,FLOWTYPE_SUPERMANAGER from ")
		.append("FLOWMANAGER_FLOWTYPE where SYS_ID='")
		.append(escapeSql(sysId))
		.append("'").toString();
		// Any exception is logged and swallowed, so the caller gets the categories read before the
		// failure, or an empty list.
		try {
			DBTool  dbTool=DBFactory.getDBTool();
			CachedRowSet rs = dbTool.querySql(WBaseSymbol.dbSource,sql.toString());
			while(rs!=null&&rs.next()){
				// FlexManagerFlowTypeVOE objects are stored in a list typed by
				// FlexManagerFlowType.
				FlexManagerFlowTypeVOE sort = new FlexManagerFlowTypeVOE();
				sort.setId(JUtilities.getString(rs, "ID"));
				sort.setName(JUtilities.getString(rs, "FLOWTYPE_NAME"));
				sort.setNote(JUtilities.getString(rs, "FLOWTYPE_NOTE"));
				sort.setSuperId(JUtilities.getString(rs, "SUPER_ID"));
				sort.setUsers(JUtilities.getString(rs, "FLOWTYPE_ADMIN"));
				sort.setSuperadmin(JUtilities.getString(rs, "flowtype_supermanager"));
				list.add(sort);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
		}
		return list;
	}
	
	
	/**
	 * 根据分类英文标识获取其子分类
	 * @param sysId
	 * @param enName  分类英文标识
	 * @return
	 */
	public List<FlexManagerFlowType> getSubSortByEnName(String sysId,String enName){
		List<FlexManagerFlowType> list = new ArrayList<FlexManagerFlowType>();
		String sql = new StringBuilder("select ")
		.append("ID,FLOWTYPE_ID,SUPER_ID,FLOWTYPE_NAME,FLOWTYPE_ADMIN,Z_STATUS,FLOWTYPE_NOTE,FLOWTYPE_SUPERMANAGER from ")
		.append("FLOWMANAGER_FLOWTYPE where FLOWTYPE_ID='")
		.append(escapeSql(enName))
		.append("' and SYS_ID='").append(escapeSql(sysId)).append("'").toString();
		try {
			DBTool  dbTool=DBFactory.getDBTool();
			CachedRowSet rs = dbTool.querySql(WBaseSymbol.dbSource,sql.toString());
			// Only the first category matching both the English key and the system is used.
			if(rs!=null&&rs.next()){
				String id = JUtilities.getString(rs, "ID");
				// An empty or null ID leaves the list empty.
				if(id!=null&&!"".equals(id)){
					// The children are fetched by getWorkflowSort with this category's ID as
					// parent; errors there are caught inside that method.
					list = this.getWorkflowSort(id);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
		}
		return list;
	}
	
	
	/**
	 * 方法描述：获取所有流程分类
	 * 传入参数：无
	 * 返回类型：List<FlexManagerFlowType>
	 */
	public List<FlexManagerFlowType> getAllFlowSort(){
		List<FlexManagerFlowType> list = new ArrayList<FlexManagerFlowType>();
		// No WHERE clause: every category of every system is returned.
		String sql = new StringBuilder("select ")
		.append("ID,FLOWTYPE_ID,SUPER_ID,FLOWTYPE_NAME,FLOWTYPE_ADMIN,Z_STATUS,FLOWTYPE_NOTE,FLOWTYPE_SUPERMANAGER from FLOWMANAGER_FLOWTYPE ").toString();
		// Errors are logged and swallowed, returning whatever was read so far.
		try {
			DBTool  dbTool=DBFactory.getDBTool();
			CachedRowSet rs = dbTool.querySql(WBaseSymbol.dbSource,sql.toString());
			while(rs!=null&&rs.next()){
				FlexManagerFlowTypeVOE sort = new FlexManagerFlowTypeVOE();
				sort.setId(JUtilities.getString(rs, "ID"));
				sort.setName(JUtilities.getString(rs, "FLOWTYPE_NAME"));
				sort.setNote(JUtilities.getString(rs, "FLOWTYPE_NOTE"));
				sort.setSuperId(JUtilities.getString(rs, "SUPER_ID"));
				sort.setUsers(JUtilities.getString(rs, "FLOWTYPE_ADMIN"));
				sort.setSuperadmin(JUtilities.getString(rs, "flowtype_supermanager"));
				list.add(sort);
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
		}
		return list;
	}
	
	
	/**
	 * 方法描述：获取某分类下的直接子分类
	 * 传入参数：String pid 父分类ID
	 * 返回类型：List<FlexManagerFlowType>
	 */
	public List<FlexManagerFlowType> getWorkflowSort(String pid){
		List<FlexManagerFlowType> list = new ArrayList<FlexManagerFlowType>();
		String sql = new StringBuilder("select ")
		.append("ID,FLOWTYPE_ID,SUPER_ID,FLOWTYPE_NAME,FLOWTYPE_ADMIN,Z_STATUS,FLOWTYPE_NOTE,FLOWTYPE_SUPERMANAGER from ")
		.append("FLOWMANAGER_FLOWTYPE where SUPER_ID='")
		.append(escapeSql(pid))
		.append("'").toString();
		// Errors are logged and swallowed, returning whatever was read so far.
		try {
			DBTool  dbTool=DBFactory.getDBTool();
			CachedRowSet rs = dbTool.querySql(WBaseSymbol.dbSource,sql.toString());
			while(rs!=null&&rs.next()){
				FlexManagerFlowTypeVOE sort = new FlexManagerFlowTypeVOE();
				sort.setId(JUtilities.getString(rs, "ID"));
				sort.setFlowTypeId(JUtilities.getString(rs, "FLOWTYPE_ID"));
				sort.setName(JUtilities.getString(rs, "FLOWTYPE_NAME"));
				sort.setNote(JUtilities.getString(rs, "FLOWTYPE_NOTE"));
				sort.setSuperId(JUtilities.getString(rs, "SUPER_ID"));
				sort.setUsers(JUtilities.getString(rs, "FLOWTYPE_ADMIN"));
				sort.setSuperadmin(JUtilities.getString(rs, "flowtype_supermanager"));
				list.add(sort);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e);
		}
		return list;
	}
	
	
	
	/**
	 * 方法描述：获取未归入分类的流程所对应的文件类型
	 * 传入参数：无
	 * 返回类型：Vector<FlowFiletypeVO>
	 */
	public Vector<FlowFiletypeVO> getWorkflowes(){
		 // File types are reached through FLOW_FLOWTYPE, whose WORKFLOWID is matched against the
		 // workflow's WORKFLOW_EXPAND. Only workflows with no SORTID qualify, and without DISTINCT
		 // a file type linked to several such workflows appears once for each.
		 String sql="select f.FILETYPEID, f.FILETYPENAME from flow_filetype f,FLOW_FLOWTYPE m,FLOW_WORKFLOW w where w.WORKFLOW_EXPAND=m.WORKFLOWID and f.FILETYPEID=m.FILETYPEID and w.SORTID is null order by f.FILETYPEID";
		 FlowFiletypeOP op = FlowFiletypeOP.getOperateTable(WBaseSymbol.dbSource);
		 // The operator's result is returned as it is.
		 Vector<FlowFiletypeVO> vec = op.findAll(sql);
	     return vec;
	}
	
	
	/**
	 * 方法描述：获取某分类下版本为1的流程及其文件类型
	 * 传入参数：String sort 分类ID
	 * 返回类型：Vector<FlowWorkflowVO>
	 */
	public Vector<FlowWorkflowVO> getWorkflowsBySort(String sort) throws SQLException{
		Vector<FlowWorkflowVO> vec=new Vector<FlowWorkflowVO>();
		 StringBuffer sql = new StringBuffer();
         sql.append("select f.FILETYPEID,f.FILETYPENAME,w.WORKFLOWID,w.WORKFLOWNAME,w.CASCADE,w.Z_WHO,w.Z_STATUS,w.Z_WHEN,");
         sql.append("w.FLOW_ADMIN,");
         sql.append("w.DEPT_ID,w.FLOWTYPE_ID,w.WORKFLOW_EXPAND,");
         sql.append("w.CREATETIME,w.ISNOTIFY,w.LIMITED,w.NOTIFYTYPE,w.ISMODIFIED,w.WAITDOCOMBINE,w.DESCRIPTION,");
         sql.append("w.OWNERS,w.VEISION,w.STARTUPTIME,w.SORTID,w.WAITDOURL,w.HANDDONEURL,w.FORM,w.DATAFROM,w.SUBFILETYPE,w.SYS_ID");
         sql.append(" from FLOW_FILETYPE f,FLOW_FLOWTYPE r,FLOW_WORKFLOW w where ");
         // The same FLOW_FLOWTYPE join links each workflow to its file type; only version '1' rows
         // are kept, and unlike getFLowTypeAndFlow there is no start-time filter.
         sql.append("  f.FILETYPEID=r.FILETYPEID and r.WORKFLOWID=w.WORKFLOW_EXPAND and w.VEISION='1'");
         sql.append(" and w.SORTID='");
         sql.append(escapeSql(sort));
         sql.append("'");
         // The finished SQL is logged at debug level through a message template.
         log.debug(MessageFormat.format(Messages.getString("CacheAdmin_7"),sql.toString()));

         DBTool dbTool = DBFactory.getDBTool();
         CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource,sql.toString());
         try
         {
             while (crs != null && crs.next())
             {
                 // Each row becomes one FlowWorkflowVO that carries both the workflow columns and
                 // the joined file type ID and name.
                 String startTime = JUtilities.getString(crs,"STARTUPTIME");
                     FlowWorkflowVO tempFlowVo = new FlowWorkflowVO();
                     tempFlowVo.setStartuptime(startTime);
                     tempFlowVo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
                     tempFlowVo.setWorkflowExpand(JUtilities.getString(crs,"WORKFLOW_EXPAND"));
                     tempFlowVo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
                     tempFlowVo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
                     tempFlowVo.setLimited(JUtilities.getString(crs,"LIMITED"));
                     tempFlowVo.setNotifytype(JUtilities.getString(crs,"NOTIFYTYPE"));
                     tempFlowVo.setIsmodified(JUtilities.getString(crs,"ISMODIFIED"));
                     tempFlowVo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
                     tempFlowVo.setDescription(JUtilities.getString(crs,"DESCRIPTION"));
                     tempFlowVo.setVeision(JUtilities.getString(crs,"VEISION"));
                     tempFlowVo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
                     tempFlowVo.setDeptId(JUtilities.getString(crs,"DEPT_ID"));
                     tempFlowVo.setOwners(JUtilities.getString(crs,"OWNERS"));
                     tempFlowVo.setSortid(JUtilities.getString(crs,"SORTID"));
                     tempFlowVo.setHanddoneurl(JUtilities.getString(crs,"HANDDONEURL"));
                     tempFlowVo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
                     tempFlowVo.setAdmin(JUtilities.getString(crs,"FLOW_ADMIN"));
                     tempFlowVo.setForm(JUtilities.getString(crs,"FORM"));
                     tempFlowVo.setSysId(JUtilities.getString(crs,"SYS_ID"));
                     tempFlowVo.setFileTypeId(JUtilities.getString(crs,"FILETYPEID"));
                     tempFlowVo.setFileTypeName(JUtilities.getString(crs,"FILETYPENAME"));
                     vec.add(tempFlowVo);
             }
         }catch (SQLException e){
           e.printStackTrace();
           log.error(e);
           throw e;
         }

		 return vec;
	}
	
	

}
