/*
 * Fetches the opinion records of a workflow document and filters them for display. Each getIdea
 * overload that takes a record number resolves a unique id through UniqueidTool and then either
 * queries the opinion table by UNIQUEID through a getIdeaNew overload or hands the whole request
 * to GetIdea. getWorkflowIdea groups the filtered opinions under the opinion types configured for
 * the workflow and its sub-workflows, and mapToVoe flattens that grouping into FlowIdeaVOE
 * objects. The logger is the only field, so calls share no state.
 */
package workflow.manage.wfsupport;

import com.workflow.service.sys.FlowSysProp;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.CacheAdmin;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.UniqueidTool;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowIdeaOP;
import workflow.dboperate.FlowWflogOP;
import workflow.monitor.QueryLogTool;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.service.factory.SysConfigTool;
import workflow.vo.FlowIdeaVO;
import workflow.vo.FlowIdeaVOE;
import workflow.vo.FlowSubideaTypeVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowVO;

public class GetIdeaNew {

	/**
	 * The only instance state; every method works purely from its arguments and the database.
	 */
	private LogHelper log = new LogHelper(GetIdeaNew.class);
	
	public GetIdeaNew(){}
	/**
	 * 
	 * @param dbSource 数据库连接池
	 * @param ideaTable 意见表名
	 * @param logTable 日志表名
	 * @param uniqId 唯一标识
	 * @param fileTypeId 文件类型
	 * @return
	 */
	public Vector<FlowIdeaVO> getIdeaNew(String dbSource,String ideaTable,String logTable,String uniqId,String fileTypeId,
			String userId,String isVisibleType,String order,String con){
		// uniqId is pasted into the quoted literal, con is appended unchanged as an extra AND
		// clause, and a non-empty order replaces the IDEATIME default.
		String sql = "select * from "+ideaTable+" where  UNIQUEID='"+uniqId+"'";
		if(con!=null&&!"".equals(con)){
			sql+=" and "+con;
		}
		if(order!=null&&!order.equals("")){
			sql+= " order by "+order;
		}else{
			sql+= " order by IDEATIME";
		}
		log.info("取意见的sql:"+sql);
		FlowIdeaOP ideaOp = FlowIdeaOP.getOperateTable(dbSource);
		Vector<FlowIdeaVO> ideaVec = ideaOp.findAll(sql);
		
		// The log rows are selected by SEQUENCE with the same unique id and turned into a map that
		// isAddIdea consults for each opinion.
		sql = "select * from "+logTable+" where SEQUENCE='"+uniqId+"'";
		QueryLogTool logTool = new QueryLogTool();
		HashMap<String,FlowWflogVO> logMap = logTool.logToMap(FlowWflogOP.getOperateTable(dbSource).findAll(sql));
		
		Vector<FlowIdeaVO> resVec = new Vector<FlowIdeaVO>();
		// Created empty on every call and passed to every isAddIdea call in the loop below, so
		// anything stored in it is shared only among the opinions of this one call.
		HashMap<String,HashMap<String,String>> subUserMap = new HashMap<String,HashMap<String,String>>();
		for(int i=0;i<ideaVec.size();i++){
			FlowIdeaVO ideaVo = ideaVec.elementAt(i);
			// Only rows whose stattag is "1" are considered; the rest never reach the visibility
			// check.
			if(ideaVo.getStattag().equals("1")){
				if(GetIdeaTool.isAddIdea(isVisibleType, userId, subUserMap, ideaVo, logMap))
				resVec.add(ideaVo);
			}
		}
		return resVec;
	}
	/**
	 * 
	 * @param dbSource 数据库连接池
	 * @param ideaTable 意见表名
	 * @param logTable 日志表名
	 * @param fileTypeId 文件类型
	 * @param recordId 流水号
	 * @return
	 */
	public Vector<FlowIdeaVO> getIdea(String dbSource,String ideaTable,String logTable,
			String fileTypeId,String recordId,String isVisibleType) {
		try {
			// A null isVisibleType throws here, inside the try, so the method returns null rather
			// than propagating the exception.
			isVisibleType = isVisibleType.trim();
			//取意见时，要注意正式版与归档版的区分，所以要传一个参数isVisible
			//哪些意见是正式版，哪些意见是归档版，是通过意见本身的isvisible参数过滤的
			String uniqId = UniqueidTool.getUniqId(dbSource,logTable,fileTypeId,recordId);
			// 如果不为空则按照新表取意见
			if(uniqId!=null&&!"".equals(uniqId)){
				// This six-argument getIdeaNew has no user, order or condition parameters, so the
				// opinions always come back in IDEATIME order.
				return getIdeaNew(dbSource,ideaTable,logTable,uniqId,fileTypeId,isVisibleType);
			}else{
				//否则还按照旧表取意见
				return (new GetIdea()).getIdea(dbSource,ideaTable,logTable,fileTypeId,recordId,isVisibleType);
			}
		} catch (Exception e) {
			// Any failure, including one inside the GetIdea fallback, is printed and turned into a
			// null return, so callers must check for null.
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * 
	 * @param dbSource 数据库连接池
	 * @param ideaTable 意见表名
	 * @param logTable 日志表名
	 * @param uniqId 唯一标识
	 * @param fileTypeId 文件类型
	 * @return
	 */
	public Vector<FlowIdeaVO> getIdeaNew(String dbSource,String ideaTable,String logTable,String uniqId,String fileTypeId,
			String isVisibleType){
		isVisibleType = isVisibleType.trim();
		String sql = "select * from "+ideaTable+" where  UNIQUEID='"+uniqId+"' order by IDEATIME";
		log.info("取意见的sql:"+sql);
		FlowIdeaOP ideaOp = FlowIdeaOP.getOperateTable(dbSource);
		Vector<FlowIdeaVO> ideaVec = ideaOp.findAll(sql);
		
		sql = "select * from "+logTable+" where SEQUENCE='"+uniqId+"'";
		QueryLogTool logTool = new QueryLogTool();
		logTool.logToMap(FlowWflogOP.getOperateTable(dbSource).findAll(sql));
		
		Vector<FlowIdeaVO> resVec = new Vector<FlowIdeaVO>();
		for(int i=0;i<ideaVec.size();i++){
			FlowIdeaVO ideaVo = ideaVec.elementAt(i);
			// Type "2" skips the wfisvisible check, and any other type requires wfisvisible to
			// equal it. On both paths an opinion with a non-empty tableidname and subisvisible "0"
			// must also match fileTypeId, and every kept opinion needs isvisible "1" or iscollect
			// "1". Example: type "1", wfisvisible "1", tableidname "T", subisvisible "0",
			// filetypeid " A ", fileTypeId "A", isvisible "0", iscollect "1" is kept.
			if(ideaVo.getStattag().equals("1")){
				if(isVisibleType.equals("2")){
					if(!ideaVo.getTableidname().equals("")){
						if(ideaVo.getSubisvisible().equals("0")){				
							if(ideaVo.getIsvisible().equals("1")||ideaVo.getIscollect().equals("1")){
								// Only the stored file type is trimmed, so a fileTypeId argument
								// with surrounding spaces never matches.
								if(fileTypeId.equals(ideaVo.getFiletypeid().trim())){
									resVec.add(ideaVo);
								}
							}
						}else{
							if(ideaVo.getIsvisible().equals("1")||ideaVo.getIscollect().equals("1")){
								resVec.add(ideaVo);						
							}
						}
					}else{	
						if(ideaVo.getIsvisible().equals("1")||ideaVo.getIscollect().equals("1")){
							resVec.add(ideaVo);			
						}
					}
				}else{
					if(ideaVo.getWfisvisible().trim().equals(isVisibleType)){
						if(!ideaVo.getTableidname().equals("")){
							if(ideaVo.getSubisvisible().equals("0")){
								if (fileTypeId.equals(ideaVo.getFiletypeid().trim())){
									if(ideaVo.getIsvisible().equals("1")||ideaVo.getIscollect().equals("1")){
										resVec.add(ideaVo);									
									}	
								}
							}else{
								if(ideaVo.getIsvisible().equals("1")||ideaVo.getIscollect().equals("1")){
									resVec.add(ideaVo);									
								}	
							}
						}else{	
							if(ideaVo.getIsvisible().equals("1")||ideaVo.getIscollect().equals("1")){
								resVec.add(ideaVo);			
							}
						}
					}
				}
			}
		}
		return resVec;
	}
	/**
	 * 取主流程及主子流程共用的意见
	 * @param dbSource 数据库连接池
	 * @param ideaTable 意见表名
	 * @param logTable 日志表名
	 * @param fileTypeId 文件类型
	 * @param workflowid 流程id
	 * @param recordId 流水号
	 * @param deptId 登陆人机构
	 * @param userId 用户id
	 * @param isvisible 可见类型
	 * @param order 排序
	 * @param con 查询条件
	 * @param isByUniq 是否按开关处理
	 * @return
	 */
	public Vector<HashMap<FlowSubideaTypeVO,Vector<FlowIdeaVO>>> getWorkflowIdea(String dbSource,String ideaTable,String logTable,
			String fileTypeId,String workflowid,String recordId,String deptId,String userId,String isvisible,String order,String con,String isByUniq){
		
		log.info("取意见时的参数,fileTypeId:"+fileTypeId+" workflowid:"+workflowid+"  recordId:"+recordId);
		
		Vector<HashMap<FlowSubideaTypeVO,Vector<FlowIdeaVO>>> resVec = new Vector<HashMap<FlowSubideaTypeVO,Vector<FlowIdeaVO>>>();
		
		// An explicit workflowid wins, but its sysId is still read from the cached workflow keyed
		// by fileTypeId. Otherwise the first log row supplies both values, and if there is no log
		// row the cached workflow for fileTypeId does.
		String resolvedWorkflowId = "";
		String sysId = "";
		if(workflowid!=null&&!workflowid.equals("")){
			resolvedWorkflowId = workflowid;
			//任何一个流程id能不能对应一个系统，系统有没有变时，这里都处理方式都是有问题的，需慎重对待
			FlowWorkflowVO vo = CacheAdmin.getWorkFlowVo(fileTypeId);
			sysId = vo.getSysId();
		}else if(fileTypeId!=null&&!fileTypeId.equals("")){	
			QueryLogTool logTool = new QueryLogTool();
			Vector<FlowWflogVO> vec = logTool.getLog(dbSource,logTable, fileTypeId, recordId);
			if(vec!=null&&vec.size()>0){
				resolvedWorkflowId = vec.elementAt(0).getWorkflowid();
				sysId = vec.elementAt(0).getSysId();
			}else{
				//取不到时，规则引擎是文件类型id和流程id一样，这种是公共流程
				FlowWorkflowVO vo = CacheAdmin.getWorkFlowVo(fileTypeId);
				resolvedWorkflowId = vo.getWorkflowid();
				sysId = vo.getSysId();
			}
		}
		log.info("流程ID-workflowid："+workflowid);
		//获取本流程及主子流程的id
		String ids = resolvedWorkflowId;
		Set<String> set = GetIdeaTool.getSubWorkflow(resolvedWorkflowId);
		if(set!=null){
			Iterator<String> itor = set.iterator();
			while(itor.hasNext()){
				ids+="','"+itor.next();
			}
		}
		log.info("子流程ID-ids："+ids);
		
		
		// 获取主子流程的意见
		Vector<FlowIdeaVO> ideaVec = getIdea(dbSource,ideaTable,logTable,fileTypeId,recordId,userId,isvisible,order, con,isByUniq);
		String sql = "";
		
		
		/**
		 * 取当前流程及子流程可用的意见类型
		 */
		String ideaOrder = (new SysConfigTool()).getPropVal(sysId, FlowSysProp.IDEA_ORDER);
		
		//如果参数配置的是使用业务人员配置的范围和顺序，则采用跨表查询
		if(ideaOrder.equals("1")){
		// Only types marked ISSHOW='1' for these workflows are kept, and the isvisible argument is
		// ignored. Because of the left join, a type without a relation row yields null NOTE, NAME,
		// ID and TYPE_ORDER columns.
		sql = "select distinct t.NOTE, t.NAME, t.IDEA_TYPE_ID as ID, t.TYPE_ORDER from " +
				"(select b.typeid from FLOW_SUBIDEA b where b.WORKFLOWID in ('"+ids+"') and b.ISSHOW = '1' ) s " + 
				" left join " +
				"(select a.note,a.name,a.idea_type_id,a.type_order from FLOW_SUBIDEA_RELATION a where a.TYPE_ID in ('"+ids+"')) t " +
			 	" on s.TYPEID = t.IDEA_TYPE_ID order by t.TYPE_ORDER asc";
		//否则直接取全部意见类型
		}else {
		// All types linked through FLOW_SUBIDEA are listed, and the ISSHOW filter is applied only
		// when isvisible is "1".
		sql = "select distinct t.* from FLOW_SUBIDEA s,FLOW_SUBIDEA_TYPE t where s.WORKFLOWID in('"+ids+"') ";
		if(isvisible.equals("1")){
			sql+=" and s.ISSHOW='1'";
		}
		sql+=" and s.TYPEID=t.ID ";
		sql+=" order by t.TYPE_ORDER asc";
		}
		 
		log.info(sql);
		
		// 将意见信息存入map
		CachedRowSet crs = null;
		try {
			DBTool dbTool = DBFactory.getDBTool();
			Map<String,String> ideaTypeMap = new HashMap<String,String>();
			// The query runs against WBaseSymbol.dbSource, not the dbSource argument used to load
			// the opinions.
			crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
			  while (crs != null && crs.next()) {					
				String typeId = JUtilities.getString(crs, "ID");	
				log.debug("意见类型ID："+typeId);
				//判断该意见类型有没有存在，如没有才新增该类型
				if(ideaTypeMap.containsKey(typeId)){
					continue;
				}
				HashMap<FlowSubideaTypeVO,Vector<FlowIdeaVO>> map = new HashMap<FlowSubideaTypeVO,Vector<FlowIdeaVO>>();
				FlowSubideaTypeVO subIdea = new FlowSubideaTypeVO(); 
				String name = JUtilities.getString(crs, "NAME");
				subIdea.setId(typeId);
				subIdea.setName(name);
				subIdea.setNote(JUtilities.getString(crs, "NOTE"));
				subIdea.setTypeOrder(JUtilities.getString(crs, "TYPE_ORDER")); 
				Vector<FlowIdeaVO> fieldIdeaVec = new Vector<FlowIdeaVO>();
				if(ideaVec!=null){
					for(int i=0;i<ideaVec.size();i++){
						FlowIdeaVO ideaVo = ideaVec.elementAt(i); 
						log.debug("比对意见：typeName:"+name+"  ideafield:"+ideaVo.getIdeafieldname());
						// Opinions are attached to a type by comparing the trimmed type name with
						// the trimmed ideafieldname. An opinion whose field name matches no type
						// name is left out of the result.
						if(name.trim().equals(ideaVo.getIdeafieldname().trim())){
							fieldIdeaVec.add(ideaVo);
						}
					}
				}
				map.put(subIdea, fieldIdeaVec);
				// Each map holds exactly one type, and the Vector keeps the TYPE_ORDER sequence
				// that a single HashMap could not.
				resVec.add(map);
				ideaTypeMap.put(typeId, typeId);
		      }
		} catch (Exception e) {
			// On failure the types collected so far are still returned; only the error trace is
			// printed.
			e.printStackTrace();
		}finally{
			// The row set is closed in finally whether the loop finished or failed.
			if (crs != null) {
				try {
					crs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return resVec;
	}
	/**
	 * 
	 * @param dbSource 数据库连接池
	 * @param ideaTable 意见表名
	 * @param logTable 日志表名
	 * @param fileTypeId 文件类型
	 * @param recordId 流水号
	 * @param deptId 登陆人机构
	 * @param userId 用户id
	 * @param ideaFieldName 意见区域名
	 * @param isVisibleType 2历史，1正式 
	 * @param order 排序
	 * @param con 条件
	 * @param isUniq 是否按开关处理
	 * @return
	 */
	public Vector<FlowIdeaVO> getIdea(String dbSource,String ideaTable,String logTable,
			String fileTypeId,String recordId,String deptId,String userId,String ideaFieldName,String isVisibleType,String order,String con,String isUniq) {
		// Returns null before any trimming when either key is missing.
		if(fileTypeId==null||"".equals(fileTypeId)||recordId==null||"".equals(recordId)){
			return null;
		}
		// Both trims run outside the try, so a null isVisibleType or ideaFieldName reaches the
		// caller as an exception.
		isVisibleType = isVisibleType.trim();
		ideaFieldName = ideaFieldName.trim();
		try {
			String uniqId = UniqueidTool.getUniqId(dbSource,logTable,fileTypeId,recordId);
			// The unique-id path is taken only when isUniq is exactly "1". A null isUniq throws
			// inside the try and the method returns null.
			if(uniqId!=null&&!"".equals(uniqId)&&isUniq.equals("1")){
				return getIdeaNew(dbSource,ideaTable,logTable,uniqId,fileTypeId,deptId,userId,ideaFieldName,isVisibleType,order,con);
			}else{
				return (new GetIdea()).getIdea(dbSource,ideaTable,logTable,fileTypeId,recordId,deptId,userId,ideaFieldName,isVisibleType,order,con);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * 
	 * @param dbSource 数据库连接池
	 * @param ideaTable 意见表名
	 * @param logTable 日志表名
	 * @param fileTypeId 文件类型
	 * @param recordId 流水号
	 * @param userId 用户id
	 * @param isVisibleType 2历史，1正式 
	 * @param order 排序
	 * @param con 条件
	 * @param isUniq 是否按开关处理
	 * @return
	 */
	public Vector<FlowIdeaVO> getIdea(String dbSource,String ideaTable,String logTable,
			String fileTypeId,String recordId,String userId,String isVisibleType,String order,String con,String isUniq) {
		if(fileTypeId==null||"".equals(fileTypeId)||recordId==null||"".equals(recordId)){
			return null;
		}
		isVisibleType = isVisibleType.trim();
		try {
			String uniqId = UniqueidTool.getUniqId(dbSource,logTable,fileTypeId,recordId);
			// Here the unique-id path is taken unless isUniq is "0". An empty isUniq therefore
			// takes the new path here but the GetIdea path in the ideaFieldName overload.
			if(uniqId!=null&&!uniqId.equals("")&&!isUniq.equals("0")){
				return getIdeaNew(dbSource,ideaTable,logTable,uniqId,fileTypeId,userId,isVisibleType,order,con);
			}else{
				return (new GetIdea()).getIdea(dbSource,ideaTable,logTable,fileTypeId,recordId,userId,isVisibleType,order,con);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
	}
	/**
	 * 
	 * @param dbSource 数据库连接池
	 * @param ideaTable 意见表名
	 * @param logTable 日志表名
	 * @param uniqId 唯一标识
	 * @param fileTypeId 文件类型
	 * @param deptId 登陆人机构
	 * @param userId 用户id
	 * @param ideaFieldName 意见区域名
	 * @param isVisibleType 2历史，1正式 
	 * @param order 排序
	 * @param con 条件
	 * @return
	 */
	public Vector<FlowIdeaVO> getIdeaNew(String dbSource,String ideaTable,String logTable,String uniqId,String fileTypeId,String deptId,
			String userId,String ideaFieldName,String isVisibleType,String order,String con){
		isVisibleType = isVisibleType.trim();
		ideaFieldName = ideaFieldName.trim();
		String sql = "select * from "+ideaTable+" where  UNIQUEID='"+uniqId+"' ";
		if(con!=null&&!"".equals(con)){
			sql+=" and "+con;
		}
		if(order!=null&&!order.equals("")){
			sql+= " order by "+order;
		}else{
			sql+= " order by IDEATIME";
		}
		log.info("取意见的sql:"+sql);
		FlowIdeaOP ideaOp = FlowIdeaOP.getOperateTable(dbSource);
		Vector<FlowIdeaVO> ideaVec = ideaOp.findAll(sql);
		sql = "select * from "+logTable+" where SEQUENCE='"+uniqId+"'";
		QueryLogTool logTool = new QueryLogTool();
		HashMap<String,FlowWflogVO> logMap = logTool.logToMap(FlowWflogOP.getOperateTable(dbSource).findAll(sql));
		
		Vector<FlowIdeaVO> resVec = new Vector<FlowIdeaVO>();
		HashMap<String,HashMap<String,String>> subUserMap = new HashMap<String,HashMap<String,String>>();
		for(int i=0;i<ideaVec.size();i++){
			FlowIdeaVO ideaVo = ideaVec.elementAt(i);
			// In addition to stattag "1", the stored field name after trimming must equal
			// ideaFieldName, which was also trimmed above.
			if(ideaVo.getStattag().equals("1")&&ideaVo.getIdeafieldname().trim().equals(ideaFieldName)){
				if(GetIdeaTool.isAddIdea(isVisibleType, userId, subUserMap, ideaVo, logMap))
					resVec.add(ideaVo);
			}
		}
		return resVec;
	}
	/**
	 * 取单条意见
	 * @param id
	 * @return
	 */
	public FlowIdeaVO getIdea(String id){
		if(id == null || "".equals(id)){
			return null;
		}
		FlowIdeaOP ideaOp = FlowIdeaOP.getOperateTable(WBaseSymbol.dbSource);
		// Single quotes in id are doubled before it is placed in the literal. The query always
		// reads FLOW_IDEA through WBaseSymbol.dbSource, whatever source the other methods use.
		String sql = "select * from FLOW_IDEA where ID='"+id.replace("'", "''")+"'";
		log.info("取意见的sql:"+sql);
		// Returns whatever findOnlyOne yields for the single-row query.
		return ideaOp.findOnlyOne(sql);
	}
	/**
	 * 将map集合放进一个对象里面
	 * @param ideaVec
	 * @return
	 */
	public Vector<FlowIdeaVOE> mapToVoe(Vector<HashMap<FlowSubideaTypeVO, Vector<FlowIdeaVO>>> ideaVec){
		Vector<FlowIdeaVOE> v = new Vector<FlowIdeaVOE>();
		if(ideaVec!=null){
			for(int i=0;i<ideaVec.size();i++){
				HashMap<FlowSubideaTypeVO, Vector<FlowIdeaVO>> ideaMap = ideaVec.elementAt(i);
				// Each map from getWorkflowIdea holds one key, so this yields one FlowIdeaVOE per
				// opinion type, in the same order. A null argument gives an empty Vector.
				Iterator it = ideaMap.keySet().iterator();
				while(it.hasNext()){
					FlowIdeaVOE voe = new FlowIdeaVOE();
					FlowSubideaTypeVO key = (FlowSubideaTypeVO)it.next();
					voe.setId(key.getId());
					voe.setName(key.getName());
					voe.setNote(key.getNote());
					voe.setState(key.getState());
					voe.setType(key.getType());
					voe.setTypeOrder(key.getTypeOrder());
					Vector<FlowIdeaVO> iv = ideaMap.get(key);
					voe.setIdeaList(iv);
					v.add(voe);
				}
			}
		}
		return v;
	}
}
