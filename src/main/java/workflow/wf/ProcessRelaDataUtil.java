/*
 * Static helpers that turn a work item id into workflow data for page code. Most methods first
 * load the work item's write record through getWriteVoById, or the read record through
 * getReadVoById. They then pass that record's file type, record number, dept, user or node id to a
 * tool class: button lists, edit rights, opinion and signature drafts, opinion queries and flow
 * logs. When no record is found, each method returns false, "", "-1", null or an empty map, as its
 * own code shows. Nothing is cached between calls, so methods can be called in any order.
 */
package workflow.wf;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import net.sf.json.JSONObject;

import workflow.cache.CacheAdmin;
import workflow.common.FlowReadTool;
import workflow.common.JStringToolkit;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.flow.tool.FlowWriteTool;
import workflow.flow.tool.SubFlowTool;
import workflow.manage.wfsupport.BusinessRight;
import workflow.manage.wfsupport.FlowButton;
import workflow.manage.wfsupport.FlowRead;
import workflow.manage.wfsupport.FlowSignTool;
import workflow.manage.wfsupport.FlowSortTool;
import workflow.manage.wfsupport.FlowWrite;
import workflow.manage.wfsupport.GetIdea;
import workflow.manage.wfsupport.GetIdeaNew;
import workflow.manage.wfsupport.IdeaSign;
import workflow.manage.wfsupport.WfleveDefineTool;
import workflow.monitor.DrawFlowTool;
import workflow.operate.DoRoleChoice;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowDecisionVO;
import workflow.vo.FlowIdeaVO;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowSignVO;
import workflow.vo.FlowSubideaTypeVO;
import workflow.vo.FlowSubideaVO;
import workflow.vo.FlowSubideaVOE;
import workflow.vo.FlowVO;
import workflow.vo.FlowWfleveRelationVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfleveVOE;
import workflow.vo.FlowWflogVOE;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * Holds no fields; all state lives in the tool classes and database tables it reaches.
 */
public class ProcessRelaDataUtil {
	
	/** 根据流程id获取表单信息 */
	public static FlowWriteVO getWriteVoById(String workitemid){
		// Every workitemid-based method below starts from this lookup, so a null here decides
		// their fallback return value.
		return FlowWriteTool.findByWorkitemid(workitemid);
	}
	
	/** 根据流程id获取表单信息 */
	public static FlowReadVO getReadVoById(String workitemid){
		
		return FlowReadTool.getReadByItemid(workitemid);
	}
	/**
	 * 获取可以启动流程
	 * */
	public static Vector<FlowWorkflowVO> getCanStartWorkflow(String sysId,String deptId,String userId){
		// Passes an empty mark and false to the unsorted lookup, so callers get one flat vector
		// instead of the grouped map from the overload below.
		return FlowSortTool.getCanStartWorkflowNoSort(sysId, "", deptId, userId, false);
	}
	
	
	/**
	 * 获取分类的可启动的流程
	 * */
	public static HashMap<String, Vector<FlowWorkflowVO>> getCanStartWorkflow(String sysId,String mark,String deptId,String userId,boolean flag){
		return FlowSortTool.getCanStartWorkflowMap(sysId, mark, deptId, userId, flag);
	}
	
	/**
	 * 获取可启动的流程第一步,key-节点id value-节点名称
	 * */
	public static Map<String,String> getStartWfleve(String fileTypeId,String workflowId,String deptId,String userId){
		// The bean carries the caller's dept and user so DoRoleChoice can check start roles
		// against them.
		ParameterBean bean = new ParameterBean();
		bean.setDeptid(deptId);
		bean.setUserid(userId);
		bean.setFiletypeid(fileTypeId);
		bean.setWorkflowid(workflowId);
		
		@SuppressWarnings("deprecation")
		DoRoleChoice doRole = new DoRoleChoice(bean);
		Vector<FlowWfleveVO> startWfVec = null;
		// A null or empty workflowId means start nodes are taken for the whole file type;
		// otherwise only that workflow's start nodes are candidates.
		if(workflowId==null||workflowId.equals("")){
			startWfVec = CacheAdmin.getStartWfByFileTypeId(bean.getFiletypeid());
		}else{
			startWfVec = CacheAdmin.getStartWfByWorkflowId(workflowId);
		}
		// handleStartRole reduces the candidate start nodes to the node id to node name map
		// described above.
		return doRole.handleStartRole(startWfVec);
	}
	
	/**
	 * 获取可启动的流程第一步的配置，包括节点号，表单，表，类型，按钮等信息
	 * 返回key-节点id value-节点信息（包括流程id，分组id，按钮，允许并发单位数）
	 * */
	public static Map<FlowWfleveVO,FlowWfleveRelationVO> getStartWfleveDefine(String fileTypeId,String workflowid){
		return WfleveDefineTool.getStartWfleveDefine(fileTypeId, workflowid);
	}
	
	/**
	 * 根据流程id获取流程配置
	 * */
	public static String getWfleveConfig(String workitemid){
		FlowWfleveVOE f=WfleveDefineTool.getWfleveCofing(workitemid);
		// json-lib builds the JSON text from the config bean's getter properties.
		return JSONObject.fromObject(f).toString();
	}
	
	/**
	 * 获取按钮
	 * */
	public static String getButtons(String workitemid){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		// Returns the raw button string; getButtonMap splits the same string on commas.
		return FlowButton.getButtons(writeVo);
	}
	
	/**
	 * 获取按钮对应的意思
	 * */
	public static Map<String,String> getButtonMap(String workitemid){
		Map<String,String> map = new HashMap<String,String>();
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		String buttons = FlowButton.getButtons(writeVo);
		// A null or empty button string gives an empty map, never null.
		if(buttons==null||buttons.equals(""))
			return map;
		// Each button maps to itself, e.g. "save,send" gives {save=save, send=send}; a repeated
		// name collapses into one entry.
		String[] buttonArr = JStringToolkit.splitString(buttons, ",");
		for(int i=0;i<buttonArr.length;i++){
			map.put(buttonArr[i], buttonArr[i]);
		}
		return map;
	}
	
	/**
	 * 获取某个按钮对应的意思
	 * */
	public static HashMap<String, String> getButtonNote(String workitemid) {
		
		return FlowButton.getButtonNote(getButtons(workitemid));
	}
	
	/**
	 * 获取当前环节
	 * */
	public static String getWfNotion(String workitemid){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		return FlowWrite.getWfNotion(writeVo);
	}
	/** 
	 * 获取当前环节信息(主要用于获取当前环节是否分组时用)
	 * */
	public static FlowVO getCurFlowVo(String workitemid) {
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		return FlowWrite.getCurFlowVo(writeVo);
	}
	/**
	 * 是否有下一步的编写权限 a该环节是否已做所有操作 b该环节是否待办
	 */
	public static boolean getIsEdit(String workitemid){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		return BusinessRight.getIsEdit(writeVo);
	}
	
	
	/*获取下一步的编写权限对应的可编辑的字段
	 * **/
	public static Map<String,String> getEditAuthNew(String workitemid ){
		
		// Only one role is used: the first key the HashMap iterator returns, which does not follow
		// insertion order. With no roles the method returns null, not an empty map.
		HashMap<String,String> roleMap=getEditAuth(workitemid);
		if(roleMap!=null&&roleMap.size()>0){
			String roleId ="";
			Iterator<String>  iter=roleMap.keySet().iterator();
			while(iter.hasNext()){
				roleId =iter.next();
				break;
			}
			return  getPurivewByRoleId(roleId);
		}
		return null;
	} 
	
	
	/**
	 *获取下一步的编写权限对应的可操作的按钮和流程意见签署字段
	 */
	public static Map<String,String> getEditAuthPurivew(String workitemid){
		// Same single-role choice as getEditAuthNew, but resolved through getPurivewByRoleIdNew,
		// whose values are signature controls for merging rights.
		HashMap<String,String> roleMap=getEditAuth(workitemid);
		if(roleMap!=null&&roleMap.size()>0){
			String roleId ="";
			Iterator<String>  iter=roleMap.keySet().iterator();
			while(iter.hasNext()){
				roleId =iter.next();
				break;
			}
			return getPurivewByRoleIdNew(roleId);
		}
		return null;
	}
	
	/**
	 * workitemid:获取下一步的编写权限 
	 * */
	public static  HashMap<String,String>  getEditAuth(String workitemid){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		return BusinessRight.getEditAuth(writeVo);	
	}
	
	/**
	 * 根据roleid 分别获取权限及其对应的签字控制
	 * */
	public static Map<String,String> getPurivewByRoleId(String roleId){
		
		return BusinessRight.getPurivewByRoleId(roleId);
	}
	/**
	 * 
	 * 新的值表示的是签字控制(用于权限合并使用)
	 * */
	public static Map<String,String> getPurivewByRoleIdNew(String roleId){
		return BusinessRight.getPurivewByRoleId2(roleId);
	}
	
	/**
	 * 获取当前信息状态(获取环节号)
	 * */
	public static FlowWorkflowinfoVO getCurState(String workitemid){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		
		if(writeVo!=null){
			// The write record only carries the info id, so the full FLOW_WORKFLOWINFO row is read
			// from the default data source.
			FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
			String sql = "select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID='"+writeVo.getWorkflowinfoid()+"'";
			FlowWorkflowinfoVO vo = infoOp.findOnlyOne(sql);
			return vo;
		}
		// null when the work item has no write record.
		return null;
	}	
	
	
	/**
	 * 获取该信息的归档根据 流程信息id
	 * */
	public static String getInfoState(String workitemid){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		
		if(writeVo!=null){
			FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
			String sql = "select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID='"+writeVo.getWorkflowinfoid()+"'";
			FlowWorkflowinfoVO vo = infoOp.findOnlyOne(sql);
			
			// The stored archive tag is trimmed; "-1" below is returned only when no write record
			// exists.
			String examinetag = vo.getExaminetag().trim();
			return examinetag;
		}
		return "-1";		
	}
	
	
	/**
	 * 获取该节点的归档表名和表别名
	 * */
	public static Vector<String[]> getTableIDName(String workitemid){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		// Looked up by the record's current node id, not by the work item id.
		if(writeVo!=null)
			return BusinessRight.getTableIDName(writeVo.getWfleveid());
		return null;
	}
	
	/**
	 * 根据：
	 * filetypeid 表单类别
	 * recordid 文号
	 * userid 流程当前执行人
	 * 参数获取当前写字板
	 * */
	public static boolean isHaveWrite(String fileTypeId ,String recordId ,String userId ){
		FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId, recordId, userId);
		// A found record counts only when its id is non-empty; a record with an empty id still
		// gives false.
		if(writeVo!=null&&!writeVo.getId().equals("")){
			return true;
		}
		return false;
	}
	
	/**
	 * 获取流向选择
	 * */
	public static Vector<FlowDecisionVO> getDecision(String workitemid){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		String wfleveId = "";
		// With no write record the node id stays empty and is still passed to getDecision rather
		// than returning early.
		if(writeVo!=null)
			wfleveId = writeVo.getWfleveid();
		return BusinessRight.getDecision(wfleveId);
	}
	
	/**
	 * 修改流程页面的属性值
	 * */
	public static boolean upWriteAttr(String workitemid,String attr,String value){
		// attr goes into the SQL as a column name, so it must match [A-Za-z_][A-Za-z0-9_]*; e.g.
		// "TITLE" passes, while null or "TITLE='x'" returns false before any lookup.
		if(!isColumnName(attr))
			return false;
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		// The update runs only if a write record exists for this id.
		if(writeVo!=null){
			
			DBTool dbTool = DBFactory.getDBTool();
			// Both quoted literals go through escapeSql, so a value O'Neil is written as O''Neil
			// inside the quotes.
			String sql = "update FLOW_WRITE set "+attr+"='"+escapeSql(value)+"'"+
							" where ID='"+escapeSql(workitemid)+"'";
			// The result is whatever executeSql reports for the update.
			return dbTool.executeSql(WBaseSymbol.dbSource, sql);
		
		}
		return false;
	}
	
	/** 判断是否为合法的列名标识符 */
	private static boolean isColumnName(String s){
		// String.matches must match the whole string, so any space, quote or dot anywhere makes
		// the name invalid.
		return s!=null&&s.matches("[A-Za-z_][A-Za-z0-9_]*");
	}
	
	/** 转义SQL字符串字面量中的单引号 */
	private static String escapeSql(String s){
		// Doubling a single quote keeps it inside a SQL string literal; null passes through
		// unchanged.
		return s==null?null:s.replace("'", "''");
	}
	
	/**
	 * 获取字段否正在被人编辑
	 * */
	public static String getOtherWrite(String workitemid){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		return FlowWrite.getOtherWrite(writeVo);
	}
	
	/**
	 * 获取章节下的意见
	 * */
	public static Vector<FlowSubideaVOE> getIdeaField(String workitemid){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		return IdeaSign.getIdeaFieldName(writeVo);
	}
	
	/**
	 * 获取字段填写方式
	 * */
	public static Map<String,String> getIdeaFieldFill(String workitemid){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		// Loads the same opinion fields as getIdeaField and reduces them to field name to fill
		// mode.
		Vector<FlowSubideaVOE> vec = IdeaSign.getIdeaFieldName(writeVo);
		Map<String,String> map = new HashMap<String,String>();
		if(vec!=null){
			for(int i=0;i<vec.size();i++){
				FlowSubideaVO vo = vec.elementAt(i);
				// When a field name repeats, the fill mode of the later element wins.
				map.put(vo.getName(), vo.getFillmode());
			}
			return map;
		}
		// An empty map, not null, when no fields come back.
		return map;
	}
	
	/**
	 * 获取意见暂存
	 * */
	public static String getIdeaTemp(String workitemid){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		if(writeVo!=null){
			// Drafts are keyed by the work item's file type, record number, dept and user.
			return IdeaSign.getIdeaTemp(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid());
		}
		// A missing work item gives "" here, while getIdeaTempMap returns null.
		return "";
	}
	
	/**
	 * 获取意见暂存
	 * key-字段名 value-意见
	 * */
	public static HashMap<String,String> getIdeaTempMap(String workitemid){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		if(writeVo!=null){
			return IdeaSign.getIdeaTempMap(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid());
		}
		return null;
	}
	
	/**
	 *意见暂存 
	 * */
	public static boolean saveIdeaTemp(String workitemid,String fieldName,String idea){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		if(writeVo!=null){
			// Stores one field's draft; the map overload below stores several fields in one call.
			return IdeaSign.saveIdeaTemp(writeVo.getFiletypeid(), writeVo.getRecordid(), 
					writeVo.getDeptid(), writeVo.getUserid(), fieldName, idea);
		}
		return false;
	}
	
	/**
	 *意见暂存
	 *key--字段名 value--意见
	 * */
	public static boolean saveIdeaTemp(String workitemid,HashMap<String,String> ideaMap){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		if(writeVo!=null){
			return IdeaSign.saveIdeaTemp(writeVo.getFiletypeid(), writeVo.getRecordid(), 
					writeVo.getDeptid(), writeVo.getUserid(), ideaMap);
		}
		return false;
	}
	
	/**
	 * 保存意见暂存
	 * */
	public static boolean saveIdeaTemp(String workitemid,String ideaContent){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		if(writeVo!=null){
			// This overload hands the whole write record and the unsplit content to IdeaSign.
			return IdeaSign.saveIdeaTemp(writeVo, ideaContent);
		}
		return false;
	}
	
	/**
	 * 签字暂存
	 * */
	public static boolean saveSignTemp(String workitemid,String fieldName,String sign){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		if(writeVo!=null){
			// Signature drafts use the same four keys as opinion drafts, plus the field name.
			return IdeaSign.saveSignTemp(writeVo.getFiletypeid(), writeVo.getRecordid(), 
								writeVo.getDeptid(), writeVo.getUserid(),fieldName,sign);
		}
		return false;
	}
	
	/**
	 * 保存签字暂存
	 * */
	public static boolean saveSignTemp(String workitemid,String signContent){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		if(writeVo!=null){
			return IdeaSign.saveSignTemp(writeVo, signContent);
		}
		return false;
	}
	
	/**
	 * 获取签字暂存
	 * */
	public static String getSignTemp(String workitemid){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		if(writeVo!=null){
			// Returns "" when no write record exists, matching getIdeaTemp.
			return IdeaSign.getSignTemp(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid());
		}
		return "";
	}
	/**
	 * 获取意见(来源:FLOW_IDEA) 表单类别fileTypeId 文号recordId 可否见isVisibleType return：意见
	 * */
	public static Vector<FlowIdeaVO> getIdea(String fileTypeId, String recordId,
			String userId, String isVisibleType) {
		GetIdeaNew ideaTool = new GetIdeaNew();
		// Fixes the data source, the FLOW_IDEA and FLOW_WFLOG tables, two empty strings and a
		// trailing "1" for GetIdeaNew.
		return ideaTool.getIdea(WBaseSymbol.dbSource, "FLOW_IDEA","FLOW_WFLOG",
				fileTypeId, recordId, userId, isVisibleType, "", "", "1");
	}

	/**
	 * 获取意见(来源:FLOW_IDEA) 表单类别fileTypeId 文号recordId 可否见isVisibleType return：意见
	 * */
	public static Vector<FlowIdeaVO> getIdea(String fileTypeId, String recordId,
			String isVisibleType) {
		GetIdeaNew ideaTool = new GetIdeaNew();
		// Shorter GetIdeaNew overload with no user argument; only file type, record number and
		// visibility are passed.
		return ideaTool.getIdea(WBaseSymbol.dbSource, "FLOW_IDEA","FLOW_WFLOG",
				fileTypeId, recordId, isVisibleType);
	}
	
	/**
	 * 获取意见(来源&FLOW_IDEA)
	 * fileTypeId 类型
	 * recordId 文号
	 * deptId 部门id
	 * userId 用户id
	 * ideaFieldName 章节字段
	 * isVisibleType 意见可见程度
	 * order 按顺序显示(是否按意见填写顺序)
	 * */
	public static Vector<FlowIdeaVO> getIdea(String fileTypeId, String recordId,
			String deptId,String userId,String ideaFieldName,String isVisibleType,
			String order) {
		GetIdeaNew ideaTool = new GetIdeaNew();
		// Passes the field name and order through and fixes the last two arguments as "" and "1".
		return ideaTool.getIdea(WBaseSymbol.dbSource, "FLOW_IDEA","FLOW_WFLOG",
				fileTypeId, recordId,deptId,userId, ideaFieldName, isVisibleType,
						order, "", "1");
	}
	
	/**
	 * 获取意见{多级节点操作，非唯一化操作，当节点存在分组时取出分组人操作的意见}
	 * fileTypeId 类型
	 * workflowid流程id
	 * recordId 文号
	 * deptId 部门id
	 * userId 用户id
	 * isVisibleType 意见可见程度
	 * order 按顺序显示(是否按意见填写顺序)+四个字段排序
	 * con 条件
	 * */
	public static Vector<HashMap<FlowSubideaTypeVO,Vector<FlowIdeaVO>>> getIdeaNoUniq(String fileTypeId,String workflowid,
			String recordId, String deptId,String userId,String isVisibleType,String order,String con) {
		GetIdeaNew ideaTool = new GetIdeaNew();
		// The final "0" is the only difference from the matching getIdea overload, which passes
		// "1"; the Javadoc pairs these values with non-unique and unique handling.
		return ideaTool.getWorkflowIdea(WBaseSymbol.dbSource, "FLOW_IDEA","FLOW_WFLOG",
				fileTypeId, workflowid,recordId,deptId,userId, isVisibleType,order,con, "0");
	}
	
	/**
	 * 获取意见{多级节点操作，非唯一化操作，当节点存在分组时取出分组人操作的意见}<br>
	 * dbSource 数据源<br>
	 * ideaTable -->意见表明<br>
	 * logTable 日志表<br>
	 * 
	 * fileTypeId 类型<br>
	 * workflowid流程id<br>
	 * recordId 文号<br>
	 * deptId 部门id<br>
	 * userId 用户id<br>
	 * isVisibleType 意见可见程度<br>
	 * order 按顺序显示(是否按意见填写顺序)+四个字段排序<br>
	 * con 条件<br>
	 * */
	public static Vector<HashMap<FlowSubideaTypeVO,Vector<FlowIdeaVO>>> getIdeaNoUniq(String dbSource,String ideaTable,
			String logTable,
			String fileTypeId,String workflowid,
			String recordId, String deptId,String userId,String isVisibleType,String order,String con) {
		GetIdeaNew ideaTool = new GetIdeaNew();
		// Same as above, but the caller chooses the data source and tables instead of
		// WBaseSymbol.dbSource, FLOW_IDEA and FLOW_WFLOG.
		return ideaTool.getWorkflowIdea(dbSource, ideaTable,logTable,fileTypeId,
				workflowid,recordId,deptId,userId, isVisibleType,order,con,"0");
	}
	
	/**
	 * 获取意见{多级节点操作，唯一化操作，当节点存在分组时取出分组人操作的意见}<br>
	 * fileTypeId 类型<br>
	 * workflowid流程id<br>
	 * recordId 文号<br>
	 * deptId 部门id<br>
	 * userId 用户id<br>
	 * isVisibleType 意见可见程度<br>
	 * order 按顺序显示(是否按意见填写顺序)+四个字段排序<br>
	 * con 条件<br>
	 * */
	public static Vector<HashMap<FlowSubideaTypeVO,Vector<FlowIdeaVO>>> getIdea(String fileTypeId,String workflowid,
			String recordId, String deptId,String userId,String isVisibleType,String order,String con) {
		GetIdeaNew ideaTool = new GetIdeaNew();
		// Counterpart of the first getIdeaNoUniq, differing only in the final "1".
		return ideaTool.getWorkflowIdea(WBaseSymbol.dbSource, "FLOW_IDEA","FLOW_WFLOG",
				fileTypeId, workflowid,recordId,deptId,userId, isVisibleType,order,con, "1");
	}
	
	/**
	 * 获取意见{多级节点操作，唯一化操作，当节点存在分组时取出分组人操作的意见}<br>
	 * dbSource 数据源<br>
	 * ideaTable -->意见表明<br>
	 * logTable 日志表<br>
	 * fileTypeId 类型<br>
	 * workflowid流程id<br>
	 * recordId 文号<br>
	 * deptId 部门id<br>
	 * userId 用户id<br>
	 * isVisibleType 意见可见程度<br>
	 * order 按顺序显示(是否按意见填写顺序)+四个字段排序<br>
	 * con 条件<br>
	 * */
	public static Vector<HashMap<FlowSubideaTypeVO,Vector<FlowIdeaVO>>> getIdea(String dbSource,String ideaTable,
			String logTable,
			String fileTypeId,String workflowid,
			String recordId, String deptId,String userId,String isVisibleType,String order,String con) {
		GetIdeaNew ideaTool = new GetIdeaNew();
		// Counterpart of the second getIdeaNoUniq with caller-chosen tables, again passing "1".
		return ideaTool.getWorkflowIdea(dbSource, ideaTable,logTable,fileTypeId,
				workflowid,recordId,deptId,userId, isVisibleType,order,con,"1");
	}
	
	/**
	 * 获取流程可见意见,根据章节读取,ideaFieldName为章节
	 * isVisibleType 可见规则(是否按有权限可见)
	 * order 正序倒序
	 * */
	public static Vector<FlowIdeaVO> getIdeaByRead(String workitemid,String ideaFieldName,String isVisibleType,String order){
		FlowReadVO readVo = getReadVoById(workitemid);
		if(readVo!=null){
			// A read record with a unique id is queried by that id, trimmed, through GetIdeaNew.
			// Without one, the older GetIdea query by file type and record number is used.
			String uniqId = readVo.getUniqueid();
			if(uniqId!=null&&!"".equals(uniqId)){
				GetIdeaNew ideaTool = new GetIdeaNew();
				return ideaTool.getIdeaNew(WBaseSymbol.dbSource, "FLOW_IDEA","FLOW_WFLOG",
						readVo.getUniqueid().trim(), readVo.getFiletypeid(),readVo.getDeptid(),readVo.getUserid(),
						ideaFieldName, isVisibleType, order,"");
			}else{
				GetIdea ideaTool = new GetIdea();
				return ideaTool.getIdea(WBaseSymbol.dbSource, "FLOW_IDEA","FLOW_WFLOG",
						readVo.getFiletypeid(),readVo.getRecordid(),readVo.getDeptid(),readVo.getUserid(),
						ideaFieldName, isVisibleType, order,"");
			}
		}
		// null when no read record exists.
		return null;
		
	}
	
	/**
	 * 获取流程可见意见,根据章节读取,ideaFieldName为章节
	 * isVisibleType 可见规则(是否按有权限可见)
	 * order 正序倒序
	 * */
	public static Vector<FlowIdeaVO> getIdeaByWrite(String workitemid,String ideaFieldName,String isVisibleType,String order){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		if(writeVo!=null){
			// Here the write record's sort id plays the unique-id role and is passed untrimmed,
			// unlike the read variant.
			String uniqId = writeVo.getSortid();
			if(uniqId!=null&&!"".equals(uniqId)){
				GetIdeaNew ideaTool = new GetIdeaNew();
				return ideaTool.getIdeaNew(WBaseSymbol.dbSource, "FLOW_IDEA","FLOW_WFLOG",
						uniqId, writeVo.getFiletypeid(), writeVo.getDeptid(),writeVo.getUserid(),
						ideaFieldName, isVisibleType, order,"");
			}else{
				GetIdea ideaTool = new GetIdea();
				return ideaTool.getIdea(WBaseSymbol.dbSource, "FLOW_IDEA","FLOW_WFLOG",
						writeVo.getFiletypeid(), writeVo.getRecordid(),writeVo.getDeptid(),writeVo.getUserid(),
						ideaFieldName, isVisibleType, order,"");
			}
			
		}
		// null when no write record exists.
		return null;
	}
	
	/**
	 * 根据id获取流程意见(来源FLOW_IDEA)
	 * */
	public static FlowIdeaVO getIdea(String id){
		GetIdea ideaTool = new GetIdea();
		// Uses the older GetIdea tool and looks up a single opinion by its own id.
		return ideaTool.getIdea(id);
	}
	
	/**
	 * 获取签字
	 * */
	public static FlowSignVO getSign(String fileTypeId ,String recordId,String deptId,String userId,
			String signField){
		
		return FlowSignTool.getSign(fileTypeId, recordId, deptId, userId, signField);
	}
	
	/**
	 * 删除签字
	 * */
	public static boolean delSign(String workitemid,String signField){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		if(writeVo!=null){
			// Signature deletion keys on the work item's file type, record number, dept and user.
			return FlowSignTool.delSign(writeVo.getFiletypeid(), 
							writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid(), 
										signField);
		}
		return false;
	}
	
	/**
	 * 删除意见
	 * */
	public static boolean delIdea(String workitemid,String fieldName){
		FlowWriteVO writeVo = getWriteVoById(workitemid);
		if(writeVo!=null){
			// Unlike delSign, opinion deletion passes no dept id, only file type, record number,
			// user and field.
			return IdeaSign.delIdea(writeVo.getFiletypeid(), writeVo.getRecordid(),
					writeVo.getUserid(), fieldName);
		}
		return false;
	}
	
	/**
	 * 只有意见表存在才更新，插入
	 * */
	public static boolean saveIdea(FlowIdeaVO ideaVo){
		// Passed straight to IdeaSign; nothing here checks the VO for null.
		return IdeaSign.saveIdea(ideaVo);
	}
	
	/**
	 * 独立保存总结意见
	 * Idea 意见
	 * wfleveId 当前节点
	 * */
	public static boolean saveSummIdea(FlowIdeaVO ideaVo,String wfleveId){
		return IdeaSign.saveSummIdea(ideaVo, wfleveId);
	}
	
	/**
	 * 获取该节点后流程操作收集支流（主流程时）
	 * */
	public static Vector<FlowWfoperateVO> getEndSubOp(String workitemid){
		SubFlowTool subTool = new SubFlowTool();
		// Uses the work item id directly, without loading the write record first.
		return subTool.getSubOp(workitemid);
	}
	
	/**
	 * 获取流程日志
	 * */
	public static Vector<FlowWflogVOE> getFlowcourse(String fileTypeId,String recordId){
		DrawFlowTool drawFlowTool = new DrawFlowTool();
		// Reads the log from the tool's default source; the overload below takes the data source
		// and log table.
		return drawFlowTool.getFlowCourse(fileTypeId, recordId);
	}
	
	/**
	 * 获取流程日志
	 * */
	public static Vector<FlowWflogVOE> getFlowcourse(String dbSource,String logTable,
			String fileTypeId,String recordId){
		DrawFlowTool drawFlowTool = new DrawFlowTool();
		// Reads the flow log from a caller-given data source and log table.
		return drawFlowTool.getFlowCourse(dbSource, logTable,fileTypeId, recordId);
	}
	/**
	 * 取阅读提示信息
	 * */
	public static FlowVO getReadTipInfo(String fileTypeId ,String recordId ){
		// Keyed by file type and record number, not by a work item id.
		return FlowRead.getReadTipInfo(fileTypeId, recordId);
	}
}
