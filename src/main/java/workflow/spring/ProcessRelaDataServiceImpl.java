/*
 * Exposes workflow data to outside systems as JAX-RS endpoints under /processdata, in a Spring
 * service. Each endpoint hands its arguments to a workflow helper class and returns the result as
 * JSON text built with json-lib, or as a boolean. Many endpoints first load the pending write
 * record for a workitemid through FlowWriteTool.findByWorkitemid. They then pass that record's
 * file type, record, dept and user ids to the idea, sign and button helpers. The class keeps no
 * state of its own, so each request stands alone. When input is blank or nothing is found, methods
 * differ in what they return: "[]", "", null, false, "0" or "-1".
 */
package workflow.spring;

import com.workflow.service.flow.FlowStatusTool;
import com.workflow.service.flow.WorkflowTool;
import com.workflow.vo.FlexWorkFlow;

import java.net.URLDecoder;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.stereotype.Service;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.CacheAdmin;
import workflow.cache.FlowConfigDataTool;
import workflow.common.FlowReadTool;
import workflow.common.JUtilities;
import workflow.common.WBaseSymbol;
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
import workflow.vo.FlowBusinessVO;
import workflow.vo.FlowButtonVO;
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
import workflow.vo.FlowTypeFlowVOE;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfleveVOE;
import workflow.vo.FlowWflogVOE;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 该类中的方法都是提供给外部系统调用流程的接口服务
 */
@Service
@Path("/processdata")
public class ProcessRelaDataServiceImpl implements ProcessRelaDataService {

	@Override
	@GET
	@Path("getWRCount")
	@Produces("text/plain; charset=UTF-8")
	public String getWRCount(String param) {
		// Stays "0" whenever the count cannot be run, so callers always get a number-like string.
		String res = "0";
		if (param!=null && !"".equals(param)) {
			JSONObject obj = JSONObject.fromObject(param);
			if (obj.containsKey("userId") && obj.getString("userId")!=null && !obj.getString("userId").equals("")) {
				// Any type other than "1" or "2", including a missing key, leaves sql empty, so no
				// query runs and "0" is returned.
				String type = obj.containsKey("type")?obj.getString("type"):"";
				String sql = "";
				if (type.equals("1")) {//代办的数目
					// Uses the same SQL builder as getWaitDo, so for the same param the count
					// matches the unpaged pending list.
					sql =  FlowWrite.getWaitDo(param);
				} else if (type.equals("2")) { //已办的数目
					sql = FlowRead.getHadDone(param);
				}
				if (!"".equals(sql)) {
					// The built list query is wrapped and counted rather than fetched. For
					// example, inner "select ... " becomes "select count(ID) from (select ...) t",
					// so the inner select must expose a column named ID.
					sql = new StringBuilder("select count(ID) from (").append(sql).append(") t").toString();
					DBTool dbTool = DBFactory.getDBTool();
					CachedRowSet crs = null;
					try {
						// Counts run against DBFactory.getFlowDBSource(), not
						// WBaseSymbol.dbSource, which the update in upWriteAttr uses.
						crs = dbTool.querySql(DBFactory.getFlowDBSource(), sql);
						if (crs!=null && crs.next()) {
							// Reads column 1 of the only row that the count query returns.
							res = JUtilities.getString(crs, 1);
						}
					} catch (Exception e) {
						// On a query failure the stack trace is printed and res keeps "0".
						e.printStackTrace();
					} finally {
						// The row set is closed in finally, so it is released on both the success
						// and the failure path.
						if (crs!=null) {
							try {
								crs.close();
							} catch (SQLException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
		// An empty string read from the row set is reported as "0".
		return res.equals("")?"0":res;
	}
	
	@Override
	@GET
	@Path("getWriteVoById")
	@Produces("text/plain; charset=UTF-8")
	public String getWriteVoById(@QueryParam("workitemid") String workitemid) {
		// Returns the single write record for the workitem id, turned into a JSON object by its
		// bean properties.
		FlowWriteVO f = FlowWriteTool.findByWorkitemid(workitemid);
		return JSONObject.fromObject(f).toString();
	}
	
	
	@Override
	@GET
	@Path("getWaitDoOne")
	@Produces("text/plain; charset=UTF-8")
	public String getWaitDoOne(@QueryParam("sysId") String sysId, @QueryParam("fileTypeId") String fileTypeId,
			@QueryParam("userId") String userId, @QueryParam("start") String start, @QueryParam("rowNum") String rowNum) {
		// Two steps: the first overload builds the pending-items SQL from file type and user, and
		// the second runs it for sysId, paged by start and rowNum.
		String sql = FlowWrite.getWaitDo(fileTypeId, userId);
		Vector<FlowWriteVO> f= FlowWrite.getWaitDo(sysId, sql, start, rowNum);
		return JSONArray.fromObject(f).toString();
	}
	
	@Override
	@GET
	@Path("getWaitDo")
	@Produces("text/plain; charset=UTF-8")
	public String getWaitDo(@QueryParam("param") String param) {
		// param is a JSON object. Without it, or without a non-empty userId, the response is an
		// empty array "[]".
		if (param!=null && !"".equals(param)) {
			JSONObject obj = JSONObject.fromObject(param);
			if (obj.containsKey("userId") && obj.getString("userId")!=null && !obj.getString("userId").equals("")) {
				String sql = FlowWrite.getWaitDo(param);
				// A null or blank query from the builder also yields "[]" without touching the
				// database.
				if (sql!=null && !"".equals(sql)) {
					// sysId, start and rowNum are optional and default to "", which is passed on
					// as-is to the paging call.
					String sysId = obj.containsKey("sysId")?obj.getString("sysId"):"";
					String start = obj.containsKey("start")?obj.getString("start"):"";
					String rowNum = obj.containsKey("rowNum")?obj.getString("rowNum"):"";
					Vector<FlowWriteVO> f= FlowWrite.getWaitDo(sysId, sql, start, rowNum);
					return JSONArray.fromObject(f).toString();
				}
			}
		}
		return new JSONArray().toString();
	}
	@Override
	@GET
	@Path("getReadVoById")
	@Produces("text/plain; charset=UTF-8")
	public String getReadVoById(@QueryParam("workitemid") String workitemid) {
		// Reads one handled (read) record by workitem id through FlowReadTool.
		FlowReadVO f = FlowReadTool.getReadByItemid(workitemid);
		return JSONObject.fromObject(f).toString();
	}
	@Override
	@GET
	@Path("getHadDoneOne")
	@Produces("text/plain; charset=UTF-8")
	public String getHadDoneOne(@QueryParam("sysId") String sysId, @QueryParam("fileTypeId") String fileTypeId, 
			@QueryParam("userId") String userId, @QueryParam("start") String start, @QueryParam("rowNum") String rowNum) {
		// Same two-step pattern as getWaitDoOne, on the handled-item side: build SQL from file
		// type and user, then page it with FlowRead.getHandDone.
		String sql = FlowRead.getHadDone(fileTypeId, userId);
		Vector<FlowReadVO> v = FlowRead.getHandDone(sysId, sql, start, rowNum);
		return JSONArray.fromObject(v).toString();
	}
	
	@Override
	@GET
	@Path("getHadDone")
	@Produces("text/plain; charset=UTF-8")
	public String getHadDone(@QueryParam("param") String param) {
		if (param!=null && !"".equals(param)) {
			JSONObject obj = JSONObject.fromObject(param);
			if (obj.containsKey("userId") && obj.getString("userId")!=null && !obj.getString("userId").equals("")) {
				// The SQL from FlowRead.getHadDone goes to getHandDone without the blank check
				// that getWaitDo applies.
				String sql = FlowRead.getHadDone(param);
				String sysId = obj.containsKey("sysId")?obj.getString("sysId"):"";
				String start = obj.containsKey("start")?obj.getString("start"):"";
				String rowNum = obj.containsKey("rowNum")?obj.getString("rowNum"):"";
				// Optional keys default to "" exactly as in getWaitDo.
				Vector<FlowReadVO> v = FlowRead.getHandDone(sysId, sql, start, rowNum);
				return JSONArray.fromObject(v).toString();
			}
		}
		return new JSONArray().toString();
	}
	
	@Override
	@GET
	@Path("getCanStartWorkflowBySort")
	@Produces("text/plain; charset=UTF-8")
	public String getCanStartWorkflowSort(@QueryParam("param") String param) {
		if (param!=null && !"".equals(param)) {
			// All five keys are read with getString and no containsKey check, unlike the
			// param-based methods above.
			JSONObject json = JSONObject.fromObject(param);
			String sysId = json.getString("sysId");
			String deptId =json.getString("deptId");
			String userId = json.getString("userId");
			String flag =json.getString("flag");
			String mark = json.getString("mark");
			// Only flag "1" sets isAll. Any other value, for example "0", gives false.
			boolean isAll= flag.equals("1");
			// Returns FlowTypeFlowVOE entries, grouped by sort. getCanStartWorkflow below calls
			// the NoSort variant with the same arguments and returns plain FlowWorkflowVO rows.
			Vector<FlowTypeFlowVOE> v = FlowSortTool.getCanStartWorkflow(sysId, mark, deptId, userId, isAll);
			return JSONArray.fromObject(v).toString();
		}
		return new JSONArray().toString();
	}
	
	@Override
	@GET
	@Path("getCanStartWorkflow")
	@Produces("text/plain; charset=UTF-8")
	public String getCanStartWorkflow(@QueryParam("param") String param) {
		if (param!=null && !"".equals(param)) {
			JSONObject json = JSONObject.fromObject(param);
			String sysId = json.getString("sysId");
			String deptId =json.getString("deptId");
			String userId = json.getString("userId");
			String flag =json.getString("flag");
			String mark = json.getString("mark");
			boolean isAll= flag.equals("1");
			// Same inputs as getCanStartWorkflowSort, but the result is an ungrouped list of
			// workflows.
			Vector<FlowWorkflowVO> v = FlowSortTool.getCanStartWorkflowNoSort(sysId, mark, deptId, userId, isAll);
			return JSONArray.fromObject(v).toString();
		}
		return new JSONArray().toString();
	}
	
	@Override
	@GET
	@Path("getStartWfleve")
	@Produces("text/plain; charset=UTF-8")
	public String getStartWfleve(@QueryParam("fileTypeId") String fileTypeId, @QueryParam("workflowId") String workflowId,
			@QueryParam("deptId") String deptId, @QueryParam("userId") String userId) {
		// The bean carries dept, user, file type and workflow to DoRoleChoice, which needs them
		// when it handles the start nodes.
		ParameterBean bean = new ParameterBean();
		bean.setDeptid(deptId);
		bean.setUserid(userId);
		bean.setFiletypeid(fileTypeId);
		bean.setWorkflowid(workflowId);
		DoRoleChoice doRole = new DoRoleChoice(bean);
		Vector<FlowWfleveVO> startWfVec  = null;
		// A null or empty workflowId selects start nodes by file type. Otherwise the nodes come
		// from the cached definition of that workflow.
		if (workflowId==null || workflowId.equals("")) {
			startWfVec = CacheAdmin.getStartWfByFileTypeId(bean.getFiletypeid());
		} else {
			startWfVec = CacheAdmin.getStartWfByWorkflowId(workflowId);
		}
		// Only what handleStart returns for the cached candidates is sent back, not the raw cache
		// list.
		Vector<FlowWfleveVO> v = doRole.handleStart(startWfVec);
		return JSONArray.fromObject(v).toString();
	}
	
	@Override
	@GET
	@Path("getStartWfAndDefine")
	@Produces("text/plain; charset=UTF-8")
	public String getStartWfAndDefine(@QueryParam("fileTypeId") String fileTypeId, @QueryParam("workflowid") String workflowid) {
		// Returns start nodes together with their definitions for a file type or workflow, as
		// worked out by WfleveDefineTool.
		Vector<FlowWfleveVOE> v = WfleveDefineTool.getStartWfleveDefineVec(fileTypeId, workflowid);
		return JSONArray.fromObject(v).toString();
	}
	
	@Override
	@GET
	@Path("getFlowAndNodeByScene")
	@Produces("text/plain; charset=UTF-8")
	public String getFlowAndNodeByScene(@QueryParam("sceneId") String sceneId) {
		// A fresh FlowConfigDataTool is made per request; nothing is kept between calls.
		FlowConfigDataTool tool = new FlowConfigDataTool();
		Vector<FlowSceneVOE> v = tool.getWfleveBySceneV(sceneId);
		return JSONArray.fromObject(v).toString();
	}
	
	@Override
	@GET
	@Path("getAllFlowByScene")
	@Produces("text/plain; charset=UTF-8")
	public String getAllFlowByScene() {
		FlowConfigDataTool tool = new FlowConfigDataTool();
		// Same tool as getFlowAndNodeByScene, but returns nodes for every scene instead of one.
		Vector<FlowSceneVOE> v = tool.getAllFlowWfeveBySceneV();
		return JSONArray.fromObject(v).toString();
	}
	
	@Override
	@GET
	@Path("getManageFlowByUser")
	@Produces("text/plain; charset=UTF-8")
	public String getManageFlowByUser(@QueryParam("userId") String userId, 
			@QueryParam("orgId") String orgId, @QueryParam("sysId") String sysId) {
		// Starts empty, so a null list from WorkflowTool yields "[]".
		Vector<FlowWorkflowVO> v = new Vector<FlowWorkflowVO>();
	
		WorkflowTool flowTool = new WorkflowTool();
		// Only sysId and userId reach the lookup.
		List<FlexWorkFlow> objArr = flowTool.getWorkFlowByUser(sysId,userId);
		if (objArr!=null) {
			for (int i=0; i<objArr.size(); i++) {
				FlexWorkFlow flow = objArr.get(i);
				FlowWorkflowVO vo = new FlowWorkflowVO();
		        vo.setCreatetime(flow.getCreateTime());
		        vo.setDatafrom(flow.getDataFrom());
		        vo.setDeptId(flow.getDepId());
		        vo.setDescription(flow.getDescription());
		        // The flow type id becomes fileTypeId in the returned VO.
		        vo.setFileTypeId(flow.getFlowTypeId());
		        // flow.getName() is used twice, for both fileTypeName and workflowname.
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
		        v.add(vo);
			}
		}
		return JSONArray.fromObject(v).toString();
	}
	
	
	@Override
	@GET
	@Path("getButton")
	@Produces("text/plain; charset=UTF-8")
	public String getButton(@QueryParam("workitemid") String workitemid) {
		// Returns "" (not "[]") when there is no write record for the workitem.
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
		if (writeVo!=null) {
			// Buttons are first collected for the write record and then turned into FlowButtonVO
			// rows by FlowButton.getButton.
			Vector<FlowButtonVO> v = FlowButton.getButton(FlowButton.getButtons(writeVo));
			return JSONArray.fromObject(v).toString();
		}
		return "";
	}
	
	@Override
	@GET
	@Path("getWfleveConfig")
	@Produces("text/plain; charset=UTF-8")
	public String getWfleveConfig(@QueryParam("workitemid") String workitemid) {
		// Returns the node configuration for the workitem as one JSON object.
		FlowWfleveVOE f = WfleveDefineTool.getWfleveCofing(workitemid);
		return JSONObject.fromObject(f).toString();
	}
	
	@Override
	@GET
	@Path("getEditAuth")
	@Produces("text/plain; charset=UTF-8")
	public String getEditAuth(@QueryParam("workitemid") String workitemid) {
		// Only the first key of the role map is used, and HashMap iteration order is unspecified.
		// With several roles, which one is picked depends on the map's hashing.
		HashMap<String,String> roleMap = BusinessRight.getEditAuth(workitemid);
		if (roleMap!=null && roleMap.size()>0) {
			String roleId = roleMap.keySet().iterator().next();
			Vector<FlowNodePurivewVO> v = BusinessRight.getPurivewByRoleIdVec(roleId);
			return JSONArray.fromObject(v).toString();
		}
		// A null or empty role map gives "" rather than "[]".
		return "";
	}
	
	@Override
	@GET
	@Path("getCurState")
	@Produces("text/plain; charset=UTF-8")
	public String getCurState(@QueryParam("workitemid") String workitemid) {
		// An instance record whose workflowinfoid is empty counts as not found, and the response
		// is "".
		FlowWorkflowinfoVO f = FlowWrite.getCurState(workitemid);
		if (f!=null && !f.getWorkflowinfoid().equals("")) {
			return JSONObject.fromObject(f).toString();
		} 
		return "";
	}
	
	/**
	 * 根据当前流程实例获取当前的流程状态（退稿或运行中）
	 * @param workitemid 流程实例
	 * @return String 返回状态
	 */
	@Override
	@GET
	@Path("getInfoState")
	@Produces("text/plain; charset=UTF-8")
	public String getInfoState(@QueryParam("workitemid") String workitemid) {
		FlowWorkflowinfoVO f = FlowWrite.getCurState(workitemid);
		if (f!=null && !f.getWorkflowinfoid().equals("")) {
			// A blank tag after trimming is reported as "1". For example, examinetag "  " trims to
			// "" and "1" is returned. A missing instance returns "-1".
			String examinetag = f.getExaminetag().trim();
			if (examinetag.equals("")) {
				examinetag = "1";
			}
			return examinetag;
		} 
		return "-1";
	}
	@Override
	@GET
	@Path("getTableIDName")
	@Produces("text/plain; charset=UTF-8")
	public String getTableIDName(@QueryParam("workitemid") String workitemid) {
		// Each row from getTableIDName1 is read as a String array of at least three entries: index
		// 0 is the data source, 1 the table name and 2 the primary key.
		Vector<FlowBusinessVO> f = new  Vector<FlowBusinessVO>();
		Vector<String[]>v = BusinessRight.getTableIDName1(workitemid);
		if (v!=null) {
			for (int i=0; i<v.size(); i++) {
				String[] arr = v.elementAt(i);
				FlowBusinessVO vo = new FlowBusinessVO();
				vo.setDbsource(arr[0]);
				vo.setTableNmae(arr[1]);
				vo.setPrimaryKey(arr[2]);
				f.add(vo);
			}
			return JSONArray.fromObject(f).toString();

		} 
		// A null vector gives a null response, while an empty vector gives "[]".
		return null;
	}
	/**
	 * 判断是否存在当前在办的写作记录
	 * @param fileTypeId
	 * @param recordId
	 * @param userId
	 * @return
	 */
	@Override
	@GET
	@Path("isHaveWrite")
	@Produces("text/plain; charset=UTF-8")
	public boolean isHaveWrite(@QueryParam("fileTypeId") String fileTypeId,
			@QueryParam("recordId")String recordId, @QueryParam("userId")String userId) {
		// True only when a current write record is found and its id is non-empty.
		FlowWriteVO writeVo = FlowWriteTool.findCurWrite(fileTypeId, recordId, userId);
		if (writeVo!=null && !writeVo.getId().equals("")) {
			return true;
		}
		return false;
	}
	
	/**
	 * 更新write中的指定属性
	 * @param workitemid
	 * @param attr
	 * @param value
	 * @return
	 */
	@Override
	@POST
	@Path("upWriteAttr")
	@Produces("text/plain; charset=UTF-8")
	public boolean upWriteAttr(@QueryParam("workitemid") String workitemid, 
			@QueryParam("attr") String attr, @QueryParam("value") String value) {
		// The update runs only if a write record exists for workitemid. Otherwise the result is
		// false and nothing is written.
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
		if (writeVo!=null) {
			// 列名只允许字母数字下划线，值中的单引号转义
			if (attr==null || !attr.matches("\\w+")) {
				return false;
			}
			// Each quote is doubled, so the value O'Neil is written as the literal 'O''Neil'.
			String safeValue = value==null ? null : value.replace("'", "''");
			String safeId = workitemid==null ? null : workitemid.replace("'", "''");
			DBTool dbTool = DBFactory.getDBTool();
			String sql = "update FLOW_WRITE set ";
			// For attr STATUS, value 1 and id abc this builds "update FLOW_WRITE set STATUS='1'
			// where ID='abc'". A null value is appended by StringBuilder as the four letters null
			// inside the quotes, not as SQL NULL.
			sql+=new StringBuilder(attr).append("='").append(safeValue).append("' where ID='").append(safeId).append("'");
			// The boolean from executeSql on WBaseSymbol.dbSource is returned directly.
			return dbTool.executeSql(WBaseSymbol.dbSource, sql);
		} else {
			return false;
		}
	}
	@Override
	@GET
	@Path("getOtherWrite")
	@Produces("text/plain; charset=UTF-8")
	public String getOtherWrite(@QueryParam("workitemid") String workitemid) {
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
		// The loaded record is passed on even when it is null, and FlowWrite.getOtherWrite builds
		// the response string.
		return FlowWrite.getOtherWrite(writeVo);
	}
	
	/**
	 * 获取当前工作项对应的意见字段
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("getIdeaField")
	@Produces("text/plain; charset=UTF-8")
	public String getIdeaField(@QueryParam("workitemid") String workitemid) {
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
		// The write record goes to IdeaSign without a null check here.
		Vector<FlowSubideaVOE> v = IdeaSign.getIdeaFieldName(writeVo);
		return JSONArray.fromObject(v).toString();
	}
	
	/**
	 * 获取用户的草稿箱中的意见
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("getIdeaTemp")
	@Produces("text/plain; charset=UTF-8")
	public String getIdeaTemp(@QueryParam("workitemid") String workitemid) {
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
		if (writeVo!=null) {
			// The draft is keyed by the write record's file type, record, dept and user ids. No
			// record gives "".
			return IdeaSign.getIdeaTemp(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid());
		}
		return "";
	}

	
	@Override
	@GET
	@Path("getIdeaTempJson")
	@Produces("text/plain; charset=UTF-8")
	public String getIdeaTempJson(@QueryParam("workitemid") String workitemid) {
		// Same lookup as getIdeaTemp, but returns the drafts as a JSON array, and null (not "")
		// when there is no write record.
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
		if (writeVo!=null) {
			Vector<FlowIdeasignTempVO> v =IdeaSign.getIdeaTempVec(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid());
			return JSONArray.fromObject(v).toString();
		}
		return null;
	}
	
	/**
	 * 暂存当前用户的意见
	 * @param workitemid
	 * @param fieldName
	 * @param idea
	 * @return
	 */
	@Override
	@POST
	@Path("saveIdeaTemp")
	@Produces("text/plain; charset=UTF-8")
	public boolean saveIdeaTemp(@QueryParam("workitemid") String workitemid, 
			@QueryParam("fieldName") String fieldName, @QueryParam("idea") String idea) {
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
		if (writeVo!=null) {
			// Saves the idea for one field under the same four ids that getIdeaTemp reads back, so
			// a later getIdeaTemp for the same workitem sees it.
			return IdeaSign.saveIdeaTemp(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid(), fieldName, idea);
		}
		return false;
	}
	
	@Override
	@POST
	@Path("saveIdeaTempMore")
	@Produces("text/plain; charset=UTF-8")
	public boolean saveIdeaTempMore(@QueryParam("workitemid") String workitemid, @QueryParam("ideaContent") String ideaContent) {
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
		if (writeVo!=null) {
			// Hands the whole write record and the combined content to the IdeaSign.saveIdeaTemp
			// overload instead of one field at a time.
			return IdeaSign.saveIdeaTemp(writeVo,ideaContent);
		}
		return false;
	}
	/**
	 * 暂存当前用户的签章
	 * @param workitemid
	 * @param fieldName
	 * @param sign
	 * @return
	 */
	@Override
	@POST
	@Path("saveSignTemp")
	@Produces("text/plain; charset=UTF-8")
	public boolean saveSignTemp(@QueryParam("workitemid") String workitemid, 
			@QueryParam("fieldName") String fieldName, @QueryParam("sign") String sign) {
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
		if (writeVo!=null) {
			// Mirrors saveIdeaTemp for signatures and uses the same four-id key, which getSignTemp
			// reads back.
			return IdeaSign.saveSignTemp(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(),
					writeVo.getUserid(), fieldName, sign);
		}
		return false;
	}
	
	@Override
	@POST
	@Path("saveSignTempMore")
	@Produces("text/plain; charset=UTF-8")
	public boolean saveSignTempMore(@QueryParam("workitemid") String workitemid,@QueryParam("signContent") String signContent) {
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
		if (writeVo!=null) {
			// Multi-field form of saveSignTemp, taking the whole write record and the combined
			// content.
			return IdeaSign.saveSignTemp(writeVo,signContent);
		}
		return false;
	}
	/**
	 * 获取当前用户草稿箱中的签章内容
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("getSignTemp")
	@Produces("text/plain; charset=UTF-8")
	public String getSignTemp(@QueryParam("workitemid") String workitemid) {
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
		if (writeVo!=null) {
			// No write record gives "".
			return IdeaSign.getSignTemp(writeVo.getFiletypeid(), writeVo.getRecordid(), 
					writeVo.getDeptid(), writeVo.getUserid());
		}
		return "";
	}
	
	/**
	 * 获取流转过程中指定字段的意见
	 * @param fileTypeId 文件分类ID
	 * @param recordId 业务ID
	 * @param ideaFieldName　字段域名
	 * @return String 意见列表的JSON
	 */
	@Override
	@GET
	@Path("getIdeaByField")
	@Produces("text/plain; charset=UTF-8")
	public String getIdeaByField(@QueryParam("fileTypeId") String fileTypeId, 
			@QueryParam("recordId") String recordId,
			@QueryParam("deptId") String deptId, @QueryParam("userId") String userId,
			@QueryParam("ideaFieldName") String ideaFieldName, @QueryParam("isVisibleType") String isVisibleType, 
			@QueryParam("order") String order, @QueryParam("con") String con) {
		GetIdeaNew ideaTool = new GetIdeaNew();
		// Reads from the fixed FLOW_IDEA and FLOW_WFLOG tables on WBaseSymbol.dbSource. The final
		// argument is "1", as in getIdea and getIdeaHis.
		Vector<FlowIdeaVO> v = ideaTool.getIdea(WBaseSymbol.dbSource, "FLOW_IDEA", "FLOW_WFLOG", fileTypeId, 
				recordId,deptId, userId, ideaFieldName, isVisibleType,order,con,"1");
		
		return JSONArray.fromObject(v).toString();
	}
	
	

	/**
	 * 获取流程中的意见，按意见类型分组
	 * @param fileTypeId
	 * @param recordId
	 * @param deptId
	 * @param userId
	 * @return
	 */
	@Override
	@GET
	@Path("getIdea")
	@Produces("text/plain; charset=UTF-8")
	public String getIdea(@QueryParam("fileTypeId") String fileTypeId, @QueryParam("workflowid") String workflowid,
			@QueryParam("recordId") String recordId, @QueryParam("deptId") String deptId,
			@QueryParam("userId") String userId, @QueryParam("isVisibleType") String isVisibleType, 
			@QueryParam("order") String order, @QueryParam("con") String con) {
		GetIdeaNew ideaTool = new GetIdeaNew();
		// Returns ideas grouped per idea type, as one map per entry, from the fixed tables.
		Vector<HashMap<FlowSubideaTypeVO, Vector<FlowIdeaVO>>> vec = ideaTool.getWorkflowIdea(WBaseSymbol.dbSource, 
				"FLOW_IDEA", "FLOW_WFLOG", fileTypeId, workflowid, recordId, 
				deptId, userId, isVisibleType, order, con,"1");
		// mapToVoe flattens the type-to-ideas maps into FlowIdeaVOE rows that JSONArray can
		// serialise.
		Vector<FlowIdeaVOE> v = ideaTool.mapToVoe(vec);

		return JSONArray.fromObject(v).toString();
	}
	
	@Override
	@GET
	@Path("getIdeaHis")
	@Produces("text/plain; charset=UTF-8")
	public String getIdeaHis(@QueryParam("dbSource") String dbSource, @QueryParam("ideaTable") String ideaTable, 
			@QueryParam("logTable") String logTable, @QueryParam("fileTypeId") String fileTypeId,
			@QueryParam("workflowid") String workflowid, @QueryParam("recordId") String recordId,
			@QueryParam("deptId") String deptId, @QueryParam("userId") String userId,
			@QueryParam("isVisibleType") String isVisibleType,
			@QueryParam("order") String order, @QueryParam("con") String con) {
		GetIdeaNew ideaTool = new GetIdeaNew();
		// Same as getIdea, but the caller chooses the data source and the idea and log tables.
		Vector<HashMap<FlowSubideaTypeVO, Vector<FlowIdeaVO>>> vec =  ideaTool.getWorkflowIdea(dbSource, ideaTable, logTable, fileTypeId, workflowid, recordId, 
				deptId, userId, isVisibleType, order, con, "1");
		
		Vector<FlowIdeaVOE> v = ideaTool.mapToVoe(vec);

		return JSONArray.fromObject(v).toString();
	}
	
	@Override
	@GET
	@Path("getIdeaNoUniq")
	@Produces("text/plain; charset=UTF-8")
	public String getIdeaNoUniq(@QueryParam("fileTypeId") String fileTypeId, @QueryParam("workflowid") String workflowid,
			@QueryParam("recordId") String recordId, @QueryParam("deptId") String deptId,
			@QueryParam("userId") String userId, @QueryParam("isVisibleType") String isVisibleType, 
			@QueryParam("order") String order, @QueryParam("con") String con) {
		// At least one of fileTypeId or workflowid must be non-empty. Otherwise the method returns
		// null and no query runs.
		if ((fileTypeId!=null && !fileTypeId.equals("")) || (workflowid!=null && !workflowid.equals(""))) {
			GetIdeaNew ideaTool = new GetIdeaNew();
			// Passes "0" as the last argument where getIdea passes "1"; that is the only
			// difference between the two calls.
			Vector<HashMap<FlowSubideaTypeVO, Vector<FlowIdeaVO>>> vec = ideaTool.getWorkflowIdea(WBaseSymbol.dbSource, 
					"FLOW_IDEA", "FLOW_WFLOG", fileTypeId, workflowid, recordId, 
					deptId, userId, isVisibleType, order, con,"0");
			Vector<FlowIdeaVOE> v = ideaTool.mapToVoe(vec);

			return JSONArray.fromObject(v).toString();
		}
		return null;
	}
	
	@Override
	@GET
	@Path("getIdeaNoUniqHis")
	@Produces("text/plain; charset=UTF-8")
	public String getIdeaNoUniqHis(@QueryParam("dbSource") String dbSource, @QueryParam("ideaTable") String ideaTable, 
			@QueryParam("logTable") String logTable, @QueryParam("fileTypeId") String fileTypeId,
			@QueryParam("workflowid") String workflowid, @QueryParam("recordId") String recordId,
			@QueryParam("deptId") String deptId, @QueryParam("userId") String userId, 
			@QueryParam("isVisibleType") String isVisibleType, 
			@QueryParam("order") String order, @QueryParam("con") String con) {

		GetIdeaNew ideaTool = new GetIdeaNew();
		// History form of getIdeaNoUniq, with caller-chosen data source and tables and no check on
		// fileTypeId or workflowid.
		Vector<HashMap<FlowSubideaTypeVO, Vector<FlowIdeaVO>>> vec = ideaTool.getWorkflowIdea(dbSource, ideaTable, 
				logTable, fileTypeId, workflowid, recordId, 
				deptId, userId, isVisibleType, order, con, "0");
		Vector<FlowIdeaVOE> v = ideaTool.mapToVoe(vec);
		return JSONArray.fromObject(v).toString();
	}
	
	@Override
	@GET
	@Path("getIdeaById")
	@Produces("text/plain; charset=UTF-8")
	public String getIdeaById(@QueryParam("id") String id) {
		// A new GetIdea reads one idea row by its id.
		FlowIdeaVO f = new GetIdea().getIdea(id);
		return JSONObject.fromObject(f).toString();
	}
	
	@Override
	@GET
	@Path("getSign")
	@Produces("text/plain; charset=UTF-8")
	public String getSign(@QueryParam("fileTypeId") String fileTypeId, @QueryParam("recordId") String recordId, 
			@QueryParam("deptId") String deptId, @QueryParam("userId") String userId, 
			@QueryParam("signField") String signField) {
		// Looks up a signature directly by the ids passed in, without going through a write
		// record.
		FlowSignVO f = FlowSignTool.getSign(fileTypeId, recordId, deptId, userId, signField);
		return JSONObject.fromObject(f).toString();
	}
	
	@Override
	@POST
	@Path("delSign")
	@Produces("text/plain; charset=UTF-8")
	public boolean delSign(@QueryParam("workitemid") String workitemid, @QueryParam("signField") String signField) {
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
		if (writeVo!=null) {
			// Deletes the signature under the write record's file type, record, dept and user ids.
			return FlowSignTool.delSign(writeVo.getFiletypeid(), writeVo.getRecordid(), writeVo.getDeptid(), writeVo.getUserid(), signField);
		}
		return false;
	}
	
	
	
	@Override
	@POST
	@Path("delIdea")
	@Produces("text/plain; charset=UTF-8")
	public boolean delIdea(@QueryParam("workitemid") String workitemid, @QueryParam("fieldName") String fieldName) {
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
		if (writeVo!=null) {
			
			// Unlike delSign, no deptId is passed, so the delete is keyed by file type, record,
			// user and field only.
			return IdeaSign.delIdea(writeVo.getFiletypeid(), writeVo.getRecordid(),writeVo.getUserid(), fieldName);
		}
		return false;
	}
	
	@Override
	@POST
	@Path("saveIdea")
	public boolean saveIdea(@QueryParam("json") String json) {
		boolean b = false;
		try {
			// The json text is URL-decoded as UTF-8 before parsing. For example, %7B becomes "{",
			// and a literal "+" must be sent as %2B, because the decoder turns "+" into a space.
			json = json!=null ? URLDecoder.decode(json, "UTF-8") : json;
			JSONObject obj = JSONObject.fromObject(json);
			// json-lib maps the object's keys onto FlowIdeaVO bean properties by name.
			FlowIdeaVO vo = (FlowIdeaVO)JSONObject.toBean(obj,FlowIdeaVO.class);
			// A missing or empty idea skips the save, so the result stays false.
			if (vo!=null && vo.getIdea()!=null && !"".equals(vo.getIdea()))
				b = IdeaSign.saveIdea(vo);
		} catch(Exception e) {
			// Any failure in decoding, parsing or saving is printed and reported as false.
			e.printStackTrace();
		}
		return b;
	}
	
	@Override
	@POST
	@Path("saveSummIdea")
	public boolean saveSummIdea(@QueryParam("json") String json) {
		boolean b = false;
		FlowIdeaVO ideaVo = null;
		try {
			json = json!=null ? URLDecoder.decode(json, "UTF-8") : json;
			JSONObject obj = JSONObject.fromObject(json);
			// Same decoding as saveIdea, but into FlowSummerIdeaVO, which also carries the node
			// id.
			FlowSummerIdeaVO vo = (FlowSummerIdeaVO)JSONObject.toBean(obj, FlowSummerIdeaVO.class);
			if (vo!=null && vo.getIdea()!=null && !"".equals(vo.getIdea())) {
				// fetchData turns the summary VO into a FlowIdeaVO, which is saved together with
				// the wfleve id taken from the same input.
				ideaVo = vo.fetchData();
				b =  IdeaSign.saveSummIdea(ideaVo, vo.getWfleveId()); 
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return b;
	}
	
	
	/**
	 * 获取子流程的结束操作
	 */
	@Override
	@GET
	@Path("getEndSubOp")
	@Produces("text/plain; charset=UTF-8")
	public String  getEndSubOp(@QueryParam("workitemid") String workitemid) {
		SubFlowTool subTool = new SubFlowTool();
		// Looks up the operations that end the sub-flow for this workitem.
		Vector<FlowWfoperateVO> v =  subTool.getSubOp(workitemid);
		JSONArray arr = new JSONArray();
		if (v!=null) {
			for (int i=0; i< v.size(); i++) {
				FlowWfoperateVO o = v.get(i);
				JSONObject obj = new JSONObject();
				// Only the id and name of each operation are copied into the response. A null
				// result gives "[]".
				obj.put("wfoperateid", o.getWfoperateid());
				obj.put("wfoperatename", o.getWfoperatename());
				arr.add(obj);
			}
			
		}
		return arr.toString();
		
	}
	
	@Override
	@GET
	@Path("getFlowcourse")
	@Produces("text/plain; charset=UTF-8")
	public String getFlowcourse(@QueryParam("fileTypeId") String fileTypeId, @QueryParam("recordId") String recordId) {
		// Uses DrawFlowTool's default source and log table.
		Vector<FlowWflogVOE> v = new DrawFlowTool().getFlowCourse(fileTypeId, recordId);
		return JSONArray.fromObject(v).toString();
	}
	@Override
	@GET
	@Path("getFlowcourseDBT")
	@Produces("text/plain; charset=UTF-8")
	public String getFlowcourseDBT(@QueryParam("dbSource") String dbSource, @QueryParam("logTable") String logTable,
			@QueryParam("fileTypeId") String fileTypeId, @QueryParam("recordId") String recordId) {
		// Same as getFlowcourse, but reads the log from the caller's data source and table.
		Vector<FlowWflogVOE> v = new DrawFlowTool().getFlowCourse(dbSource, logTable, fileTypeId, recordId);
		return JSONArray.fromObject(v).toString();
	}
	@Override
	@GET
	@Path("getFlowStatus")
	@Produces("text/plain; charset=UTF-8")
	public String getFlowStatus(@QueryParam("sysId") String sysId, @QueryParam("fileTypeId") String fileTypeId,
			@QueryParam("workflowId") String workflowId, @QueryParam("recordId") String recordId) {
		FlowStatusTool tool = new FlowStatusTool();
		// The tool takes sysId last, unlike the order of this method's parameters.
		FlexWorkFlow vo = tool.getFlowStatus(fileTypeId, workflowId, recordId, sysId);
		return JSONObject.fromObject(vo).toString();
	}
}
