/*
 * Static helpers that run workflow lookups and updates and hand the results back as XML text or as
 * booleans. Most methods take a work item id, load its write record through
 * FlowWriteTool.findByWorkitemid, and reuse that record's file type, record, department and user
 * ids as the key for a helper class. Single beans are serialized with BeanToXml.convertToXml, and
 * vectors with a fresh VectorXmlUtil. The class keeps no fields, so calls need no order. When a
 * lookup finds nothing, the result is null, an empty string or false, and which one depends on the
 * method.
 */
package workflow.ws.forxml;

import com.workflow.service.flow.WorkflowTool;
import com.workflow.vo.FlexWorkFlow;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;

import workflow.cache.CacheAdmin;
import workflow.cache.FlowConfigDataTool;
import workflow.common.FlowReadTool;
import workflow.common.WBaseSymbol;
import workflow.flow.tool.FlowWriteTool;
import workflow.flow.tool.SubFlowTool;
import workflow.manage.wfsupport.BusinessRight;
import workflow.manage.wfsupport.FlowButton;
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
import workflow.vo.FlowBusinessVO;
import workflow.vo.FlowButtonVO;
import workflow.vo.FlowDecisionVO;
import workflow.vo.FlowIdeaVO;
import workflow.vo.FlowIdeaVOE;
import workflow.vo.FlowIdeasignTempVO;
import workflow.vo.FlowNodePurivewVO;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowSceneVOE;
import workflow.vo.FlowSignVO;
import workflow.vo.FlowSubideaTypeVO;
import workflow.vo.FlowSubideaVOE;
import workflow.vo.FlowSummerIdeaVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfleveVOE;
import workflow.vo.FlowWflogVOE;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.ws.forxml.beanxml.BeanToXml;
import workflow.ws.forxml.beanxml.ParseXmlUtil;
import workflow.ws.forxml.beanxml.VectorXmlUtil;

public class ProcessRelaDataUtil {

	public static String getWriteVoById(String workitemid){
		FlowWriteVO f=FlowWriteTool.findByWorkitemid(workitemid);
		return BeanToXml.convertToXml(f);  
	}
	
	public static String getReadVoById(String workitemid){
		FlowReadVO f=FlowReadTool.getReadByItemid(workitemid);
		return BeanToXml.convertToXml(f);   
	}
	
	public static String getCanStartWorkflow(String sysId, String mark, String deptId, String userId){
		// The last argument is fixed to false here. getCanStartWorkflowTwo is the same call with
		// the caller choosing that flag.
		Vector<FlowWorkflowVO> f=FlowSortTool.getCanStartWorkflowNoSort(sysId, mark, deptId, userId,false);
		return new VectorXmlUtil().beanToXml(f);
	}
	
	public static String getCanStartWorkflowTwo(String sysId, String mark, String deptId, String userId,boolean flag){
		Vector<FlowWorkflowVO> h=FlowSortTool.getCanStartWorkflowNoSort(sysId, mark, deptId, userId,flag);
		return new VectorXmlUtil().beanToXml(h); 
	}
	
	public static String getStartWfleve(String fileTypeId,String workflowId, String deptId, String userId){
		ParameterBean bean=new ParameterBean();
		bean.setDeptid(deptId);bean.setUserid(userId);
		bean.setFiletypeid(fileTypeId);bean.setWorkflowid(workflowId);
		DoRoleChoice doRole=new DoRoleChoice(bean);
		Vector<FlowWfleveVO> startWfVec=null;
		// A non-empty workflowId takes priority, so start nodes come from that workflow's cache
		// entry. Only a null or empty workflowId falls back to the file type's start nodes.
		if(workflowId!=null&&!workflowId.equals(""))
			startWfVec=CacheAdmin.getStartWfByWorkflowId(workflowId);
		else
			startWfVec=CacheAdmin.getStartWfByFileTypeId(bean.getFiletypeid());
		// The candidate start nodes go through handleStart of a DoRoleChoice built from the bean.
		// The bean carries the caller's department, user, file type and workflow, so the result
		// depends on those four values.
		Vector<FlowWfleveVO> vec=doRole.handleStart(startWfVec);
		return new VectorXmlUtil().beanToXml(vec);  
	}
	
	//获取流程（可以为空）下的节点信息（配置）无过虑
	public static String getStartWfAndDefine(String fileTypeId,String workflowid){
		Vector<FlowWfleveVOE> m=WfleveDefineTool.getStartWfleveDefineVec(fileTypeId, workflowid);
		return new VectorXmlUtil().beanToXml(m); 
	}
	
	//获取场景下的流程下的节点信息 过虑
	public static String getFlowAndNodeByScene(String sceneId){
		FlowConfigDataTool tool=new FlowConfigDataTool();
		Vector<FlowSceneVOE> res=tool.getWfleveBySceneV(sceneId);
		return new VectorXmlUtil().beanToXml(res);  
	}
	
	//获取所有场景下的流程下的节点信息 无条件过虑
	public static String getAllFlowByScene(){ 
		FlowConfigDataTool tool=new FlowConfigDataTool();
		Vector<FlowSceneVOE> res=tool.getAllFlowWfeveBySceneV(); 
		return new VectorXmlUtil().beanToXml(res);
	}
	
	//过虑用户，没有过虑流程状态
	public static String getManageFlowByUser(String userId,String orgId,String sysId){
		Vector<FlowWorkflowVO> list=new Vector<FlowWorkflowVO>();
		WorkflowTool flowTool=new WorkflowTool(); 
		List<FlexWorkFlow> flows=flowTool.getWorkFlowByUser(sysId,userId);
		// When getWorkFlowByUser returns null, the loop is skipped and an empty vector is still
		// serialized, so the caller gets XML rather than null.
		if(flows!=null){
			for(int i=0;i<flows.size();i++){
				FlexWorkFlow flow=flows.get(i); 
				FlowWorkflowVO vo=new FlowWorkflowVO();
				
				// Each FlexWorkFlow field is copied by hand into the VO. getName fills both
				// fileTypeName and workflowname, getFlowTypeId becomes fileTypeId, and getId
				// becomes workflowid, so a new field needs its own line here.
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
		return new VectorXmlUtil().beanToXml(list);
	}
	
	public static String getButtons(String workitemid){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		// The button string comes back exactly as FlowButton builds it from the write record, with
		// no XML conversion in this class.
		return FlowButton.getButtons(writeVo);
	}
	
	public static String getButton(String workitemid){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		if(writeVo!=null){
			// The same button string that getButtons returns is parsed into FlowButtonVO beans
			// before serialization. A missing write record gives null rather than an empty list.
			Vector<FlowButtonVO> f=FlowButton.getButton(FlowButton.getButtons(writeVo));
			return new VectorXmlUtil().beanToXml(f);
		}
		return null;
	}
	
	public static String getWfleveConfig(String workitemid){
		FlowWfleveVOE f=WfleveDefineTool.getWfleveCofing(workitemid);
		return BeanToXml.convertToXml(f);  
	}
	public static String getEditAuth(String workitemid){
		HashMap<String,String> roleMap=BusinessRight.getEditAuth(workitemid);
		if(roleMap!=null&&roleMap.size()>0){
			// Only one role is used. If the map holds several, the first key in HashMap iteration
			// order decides which role's node permissions are returned, and that order is not
			// fixed by the map.
			String roleId=roleMap.keySet().iterator().next();
			Vector<FlowNodePurivewVO> f=BusinessRight.getPurivewByRoleIdVec(roleId);
			return new VectorXmlUtil().beanToXml(f);
		}
		return null;
	}
	
	public static String getCurState(String workitemid){
		FlowWorkflowinfoVO workflowInfo=FlowWrite.getCurState(workitemid);
		// A state object whose workflowinfoid is empty counts the same as no state, and the method
		// returns null.
		if(workflowInfo!=null&&!workflowInfo.getWorkflowinfoid().equals("")){
			return BeanToXml.convertToXml(workflowInfo);  
		}
		return null;
	}
	
	public static String getInfoState(String workitemid){//获取申请、办理等退回退文单据的状态 
		FlowWorkflowinfoVO workflowInfo=FlowWrite.getCurState(workitemid);
		if(workflowInfo!=null&&!workflowInfo.getWorkflowinfoid().equals("")){
			// A blank examine tag after trimming is reported as "1". A missing record or empty
			// workflowinfoid gives "-1", so a caller can tell "no record" apart from a stored tag
			// value.
			String examinetag=workflowInfo.getExaminetag().trim();
			if(examinetag.equals("")){
				examinetag="1";
			}
			return examinetag;
		}
		return "-1";
	}
	
	public static String getTableIDName(String workitemid){
		Vector<FlowBusinessVO> f=new Vector<FlowBusinessVO>();
		Vector<String[]> v=BusinessRight.getTableIDName1(workitemid);
		if(v!=null){
			for(int i=0;i<v.size();i++){
				// Each row is read by position: index 0 is the data source, 1 the table name and 2
				// the primary key. Every row must have at least three entries.
				String[] arr=v.elementAt(i); 
				FlowBusinessVO vo=new FlowBusinessVO();
				vo.setDbsource(arr[0]);
				vo.setTableNmae(arr[1]);
				vo.setPrimaryKey(arr[2]);
				f.add(vo);
			}
			// XML is returned only when BusinessRight gives a vector, even an empty one. A null
			// vector gives null.
			return new VectorXmlUtil().beanToXml(f);
		}
		return null;
	}
	
	//用于判断业务数据在办理流程中时，判断启动状态的可用性 (对于多人并行节点的处理用到)  
	//false为可用启动
	public static boolean isHaveWrite(String fileTypeId,String recordId,String userId){
		FlowWriteVO writeVo=FlowWriteTool.findCurWrite(fileTypeId, recordId, userId);
		// A found write record whose id is empty counts as absent, so the method returns false.
		if(writeVo!=null&&!writeVo.getId().equals("")) 
			return true;
		return false;
	}
	
	public static String getDecision(String workitemid){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		// Without a write record, wfleveId stays the empty string and is still passed to
		// getDecision, so this method never returns null on its own account.
		String wfleveId="";
		if(writeVo!=null)
			wfleveId=writeVo.getWfleveid();
		Vector<FlowDecisionVO> v=BusinessRight.getDecision(wfleveId);
		return new VectorXmlUtil().beanToXml(v);
	}
	
	public static boolean upWriteAttr(String workitemid,String attr,String value){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		if(writeVo!=null){
			//列名只允许普通标识符，值中的单引号转义
			if(attr==null||!attr.matches("[A-Za-z_][A-Za-z0-9_]*"))
				return false;
			DBTool dbTool=DBFactory.getDBTool();
			// Single quotes in the value and in the work item id are doubled inside the string
			// literals. For example, O'Neil is written as O''Neil. The update is keyed on
			// FLOW_WRITE.ID equal to the work item id and runs against WBaseSymbol.dbSource.
			String sql="update FLOW_WRITE set "+attr+"='"+String.valueOf(value).replace("'","''")+"' where ID='"+String.valueOf(workitemid).replace("'","''")+"'";
			return dbTool.executeSql(WBaseSymbol.dbSource, sql);
		}
		return false;
	}
	
	/**
	 * 获取当前流转中含有多人权限处理的流转中所有未办流程
	 * @param workitemid
	 */
	public static String getOtherWrite(String workitemid){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		// The write record is passed as found, even when it is null, and FlowWrite.getOtherWrite
		// builds the returned string.
		return FlowWrite.getOtherWrite(writeVo);
	}
	
	public static String getIdeaField(String workitemid){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		Vector<FlowSubideaVOE> v=IdeaSign.getIdeaFieldName(writeVo);
		return new VectorXmlUtil().beanToXml(v);
	}
	
	public static String getIdeaTemp(String workitemid){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		if(writeVo!=null){
			// The ideas stored in the temp table are keyed by the write record's file type,
			// record, department and user, not by the work item id itself. No record gives an
			// empty string, while getIdeaTempMap gives null in the same case.
			return IdeaSign.getIdeaTemp(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid());
		}
		return "";
	}
	
	public static String getIdeaTempMap(String workitemid){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		if(writeVo!=null){
			Vector<FlowIdeasignTempVO> f=IdeaSign.getIdeaTempVec(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid());
			return new VectorXmlUtil().beanToXml(f);
		}
		return null;
	}
	
	public static boolean saveIdeaTemp(String workitemid,String fieldName,String idea){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		if(writeVo!=null){
			return IdeaSign.saveIdeaTemp(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid(), fieldName,idea);
		}
		return false;
	}
	
	public static boolean saveIdeaTempMap(String idea){
		boolean flag=false;
		if(idea!=null){
			ParseXmlUtil parseUtil=new ParseXmlUtil();
			// The input is an XML document that carries a workitemid node plus tempideaItem
			// entries. The name and ideaContent arguments pick the parts used as map keys and
			// values.
			Document dom=parseUtil.getDoc(idea);
			String workitemid=parseUtil.getNodeValue(dom, "workitemid");
			// A missing or empty workitemid, like a null input or a missing write record, leaves
			// flag false and nothing is saved.
			if(workitemid!=null&&!"".equals(workitemid)){
				HashMap<String,String> IdeaMap=(HashMap)parseUtil.getNodeValueMap(dom,"tempideaItem","name","ideaContent");
				FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
				if(writeVo!=null){
					flag=IdeaSign.saveIdeaTemp(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid(), IdeaMap);
				}
			}
		}
		return flag;
	}
	
	//操作意见 一次保存多个
	public static boolean saveIdeaTempMore(String workitemid,String ideaContent){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		if(writeVo!=null){
			// The whole ideaContent string and the write record go to the two-argument
			// IdeaSign.saveIdeaTemp overload, which is separate from the map overload used by
			// saveIdeaTempMap.
			return IdeaSign.saveIdeaTemp(writeVo, ideaContent);
		}
		return false;
	}
	
	public static boolean saveSignTemp(String workitemid,String fieldName,String sign){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		if(writeVo!=null){
			return IdeaSign.saveSignTemp(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid(), fieldName,sign);
		}
		return false;
	}
	
	public static boolean saveSignTempMore(String workitemid,String signContent){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		if(writeVo!=null){
			// Like saveIdeaTempMore, this passes the full write record and the raw content string
			// to IdeaSign in one call, unlike saveSignTemp, which passes one field.
			return IdeaSign.saveSignTemp(writeVo, signContent);
		}
		return false;
	}
	
	
	public static String getSignTemp(String workitemid){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		if(writeVo!=null){
			return IdeaSign.getSignTemp(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid());
		}
		return "";
	}
	
	//isVisibleType 1表示只选择可见的意见  0表示只选择不可见的意见   2表示可见和不可见的意见一起
	public static String getIdeaByField(String fileTypeId, String recordId, String deptId, String userId,  
			String ideaFieldName,String isVisibleType,String order,String con){
		GetIdeaNew ideaTool=new GetIdeaNew(); 
		// Reads from the default source's FLOW_IDEA and FLOW_WFLOG tables. The trailing "1" is the
		// same flag that the NoUniq variants set to "0".
		Vector<FlowIdeaVO> v=ideaTool.getIdea(
				WBaseSymbol.dbSource,"FLOW_IDEA","FLOW_WFLOG", fileTypeId, recordId, deptId, userId, ideaFieldName, isVisibleType, order,con,"1");
		return new VectorXmlUtil().beanToXml(v);
	}
	
	//意见没有意见字段属性
	public static String getIdea( 
			String fileTypeId, String workflowid, String recordId, String deptId, String userId,
			String isVisibleType, String order,String con){
		GetIdeaNew ideaTool=new GetIdeaNew();
		// getWorkflowIdea groups the ideas into maps from sub-idea type to its ideas, and mapToVoe
		// flattens those groups into FlowIdeaVOE beans for serialization.
		Vector<HashMap<FlowSubideaTypeVO,Vector<FlowIdeaVO>>> vec=ideaTool.getWorkflowIdea(
				 WBaseSymbol.dbSource,
				 "FLOW_IDEA",
				 "FLOW_WFLOG",
				 fileTypeId, 
				  workflowid,
				  recordId,
				  deptId,
				  userId, 
				  isVisibleType, 
				  order,
				  con,"1");
		Vector<FlowIdeaVOE> v=ideaTool.mapToVoe(vec);
		return new VectorXmlUtil().beanToXml(v);
	}
	
	
	//根据传过来的数据库源、表名、来获取意见结论，isVisibleType 1只表示可见的，2表示全部
	public static String getIdeaHis( String dbSource,String ideaTable,String logTable, String fileTypeId, String workflowid, String recordId, String deptId, String userId,
			String isVisibleType, String order,String con){
		
		GetIdeaNew ideaTool=new GetIdeaNew();
		// Same as getIdea, except that the data source and both table names come from the caller
		// instead of the defaults.
		Vector<HashMap<FlowSubideaTypeVO,Vector<FlowIdeaVO>>> vec=ideaTool.getWorkflowIdea(
				 dbSource,
				 ideaTable,
				 logTable,
				 fileTypeId, 
				  workflowid,
				  recordId,
				  deptId,
				  userId, 
				  isVisibleType, 
				  order,
				  con,"1");
		Vector<FlowIdeaVOE> v=ideaTool.mapToVoe(vec);
		return new VectorXmlUtil().beanToXml(v);
	}

	/**
	 * 获取未去除重复的操作意见
	 */
	public static String getIdeaNoUniq( String fileTypeId, String workflowid, String recordId, String deptId, String userId,
			String isVisibleType, String order,String con){
		// At least one of fileTypeId or workflowid must be non-empty, otherwise null is returned
		// without querying. The His variant below has no such check.
		if(((fileTypeId!=null)&&!fileTypeId.equals(""))||((workflowid!=null)&&!workflowid.equals("")))
		{
			GetIdeaNew ideaTool=new GetIdeaNew();
			Vector<HashMap<FlowSubideaTypeVO,Vector<FlowIdeaVO>>> vec=ideaTool.getWorkflowIdea(
					 WBaseSymbol.dbSource,
					 "FLOW_IDEA",
					 "FLOW_WFLOG",
					 fileTypeId, 
					  workflowid,
					  recordId,
					  deptId,
					  userId, 
					  isVisibleType, 
					  order,
					  con,"0");
			Vector<FlowIdeaVOE> v=ideaTool.mapToVoe(vec);
			return new VectorXmlUtil().beanToXml(v);
		}else
			return null;
		
	}
	
	/**
	 * 获取未去除重复的操作意见，数据源及表由参数指定
	 */
	public static String getIdeaNoUniqHis( String dbSource,String ideaTable,String logTable, String fileTypeId, String workflowid, String recordId, String deptId, String userId,
			String isVisibleType, String order,String con){
		GetIdeaNew ideaTool=new GetIdeaNew();
		Vector<HashMap<FlowSubideaTypeVO,Vector<FlowIdeaVO>>> vec=ideaTool.getWorkflowIdea(
				 dbSource,
				 ideaTable,
				 logTable,
				 fileTypeId, 
				  workflowid,
				  recordId,
				  deptId,
				  userId, 
				  isVisibleType, 
				  order,
				  con,"0");
		Vector<FlowIdeaVOE> v=ideaTool.mapToVoe(vec);
		return new VectorXmlUtil().beanToXml(v);
	}
	
	
	public static String getIdeaById(String id){
		FlowIdeaVO f= new GetIdea().getIdea(id);
		return BeanToXml.convertToXml(f);   
	}
	
	public static String getSign(String fileTypeId,String recordId,String deptId,String userId,String signField){
		FlowSignVO v=FlowSignTool.getSign(fileTypeId, recordId, deptId, userId, signField);
		return BeanToXml.convertToXml(v);   
	}
	
	public static boolean delSign(String workitemid,String signField){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		if(writeVo!=null){
			return FlowSignTool.delSign(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid(), signField);
		}
		return false;
	}
	
	public static boolean delIdea(String workitemid,String fieldName){
		FlowWriteVO writeVo=FlowWriteTool.findByWorkitemid(workitemid);
		if(writeVo!=null){
			// Unlike delSign, no department id is passed, so the idea is found by file type,
			// record, user and field name only.
			return IdeaSign.delIdea(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getUserid(), fieldName);
		}
		return false;
	}
	
	public static boolean saveIdea(String ideaXml){
		// The XML is turned into a FlowIdeaVO by BeanToXml and saved in one call. The outcome of
		// parsing and saving is left to those two helpers.
		FlowIdeaVO vo=BeanToXml.converyToJavaBean(ideaXml, FlowIdeaVO.class);
		return IdeaSign.saveIdea(vo);
	}
	
	public static boolean saveSummIdea(String ideaXml){
		FlowSummerIdeaVO vo=BeanToXml.converyToJavaBean(ideaXml, FlowSummerIdeaVO.class);
		// The summary bean provides both the idea to save, through fetchData, and the node id,
		// through getWfleveId, so one XML document carries both.
		FlowIdeaVO ideaVo=vo.fetchData();
		return IdeaSign.saveSummIdea(ideaVo, vo.getWfleveId());
	}
	
	public static String getEndSubOp(String workitemid){
		SubFlowTool subTool=new SubFlowTool();
		Vector<FlowWfoperateVO> v=subTool.getSubOp(workitemid);
		return new VectorXmlUtil().beanToXml(v);  
	}
	
	public static String getFlowcourse(String fileTypeId,String recordId){
		// Uses DrawFlowTool's default source and log table. getFlowcourseDBT is the same lookup
		// with both chosen by the caller.
		Vector<FlowWflogVOE> v=new DrawFlowTool().getFlowCourse(fileTypeId, recordId);
		return new VectorXmlUtil().beanToXml(v);
	}
	
	public static String getFlowcourseDBT(String dbSource,String logTable,String fileTypeId,String recordId){
		Vector<FlowWflogVOE> v=new DrawFlowTool().getFlowCourse(dbSource,logTable,fileTypeId, recordId);
		return new VectorXmlUtil().beanToXml(v);
	}
}
