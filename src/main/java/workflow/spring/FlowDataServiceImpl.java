/*
 * Exposes workflow configuration as JAX-RS GET resources under /flowData, each returning JSON as
 * UTF-8 plain text. Most methods create a new FlowConfigDataTool per call and serialise its result
 * with json-lib. getWfVo and getWorkflowVO read CacheAdmin instead, and the two getCanStart
 * methods unpack a JSON param string and call FlowSortTool. A missing boolean isAllVersion query
 * parameter arrives as false. Checked SQLExceptions are rethrown as WebApplicationException, which
 * JAX-RS turns into a server error response.
 */
package workflow.spring;

import java.sql.SQLException;
import java.util.Vector;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;

import workflow.cache.CacheAdmin;
import workflow.cache.FlowConfigDataTool;
import workflow.manage.wfsupport.FlowSortTool;
import workflow.vo.FlowFiletypeVO;
import workflow.vo.FlowTypeFlowVOE;
import workflow.vo.FlowWorkflowVO;

@Path("/flowData")
public class FlowDataServiceImpl implements FlowDataService {
	/**
	 * 获取所有可以获取流程分类方法
	 * @return
	 */
	@GET
	@Override
	@Path("getAllFlowSort")
	@Produces("text/plain; charset=UTF-8")
	public String getAllFlowSort(){
		FlowConfigDataTool tool = new FlowConfigDataTool();
		// Serialises the tool result as a JSON array with no system or organisation filter, unlike
		// getAllFlowSortBySys.
		return JSONArray.fromObject(tool.getAllFlowSort()).toString();
	}

	/**
	 * 根据系统ID和及其时流程分类英文名按照 获取流程分类及其流程数据
	 * @param sysId
	 * @param orgId
	 * @param fileType
	 * @param isAllVersion 是否包含所有版本
	 * @return
	 */
	@Override
	@GET
	@Path("getFLowSortByEnName")
	@Produces("text/plain; charset=UTF-8")
	public String getFLowSortByEnName(@QueryParam("sysId") String sysId,@QueryParam("orgId") String orgId,@QueryParam("fileType") String fileType,@QueryParam("isAllVersion") boolean isAllVersion) {
		FlowConfigDataTool tool = new FlowConfigDataTool();
		try {
			// The query parameter is named fileType although the interface calls it enName. It
			// goes to the four-argument tool overload, whereas getFLowTypeAndFlow uses the
			// three-argument one without orgId.
			return JSONArray.fromObject(tool.getFLowTypeAndFlow(sysId, orgId, fileType, isAllVersion)).toString();
		} catch (SQLException e) {
			e.printStackTrace();
			// The interface declares no checked exceptions, so the SQLException is wrapped; a
			// WebApplicationException built from a cause produces an HTTP 500 response.
			throw new WebApplicationException(e);
		}
	}

	@Override
	@GET
	@Path("getWfVo")
	@Produces("text/plain; charset=UTF-8")
	public String getWfVo(@QueryParam("wfleveId") String wfleveId){
		// Reads from the cache rather than the database, so the result is whatever CacheAdmin
		// currently holds for that id, serialised as a single JSON object.
		return JSONObject.fromObject(CacheAdmin.getWfleve(wfleveId)).toString();
	}

	/**
	 * 前台起草页面获取流程Button
	 * @param fileTypeId
	 * @param workflowId
	 * @param deptId
	 * @param userId
	 * @return
	 */
	@Override
	@GET
	@Path("getStartWfButton")
	@Produces("text/plain; charset=UTF-8")
	public String getStartWfButton(
			@QueryParam("fileTypeId") String fileTypeId,
			@QueryParam("workflowId") String workflowId,
			@QueryParam("deptId") String deptId,
			@QueryParam("userId") String userId) {
		FlowConfigDataTool tool = new FlowConfigDataTool();
		// OpenWorkitemServiceImpl calls this same tool method directly and uses the key set of its
		// result as button codes.
		return JSONArray.fromObject(tool.getStartWfButton(fileTypeId,workflowId,deptId,userId)).toString();
	}

	/**
	 * 前台起草页面获取流程Idea
	 * @param fileTypeId
	 * @param workflowId
	 * @param deptId
	 * @param userId
	 * @return
	 */
	@Override
	@GET
	@Path("getStartWfIdea")
	@Produces("text/plain; charset=UTF-8")
	public String getStartWfIdea(
			@QueryParam("fileTypeId") String fileTypeId,
			@QueryParam("workflowId") String workflowId,
			@QueryParam("deptId") String deptId,
			@QueryParam("userId") String userId) {
		FlowConfigDataTool tool = new FlowConfigDataTool();
		return JSONArray.fromObject(tool.getStartWfIdea(fileTypeId,workflowId,deptId,userId)).toString();
	}

	/**
	 * 通过公文Id和流程Id根据本地缓存获取流程信息
	 * @param fileTypeId
	 * @param workflowId
	 * @return
	 */
	@Override
	@GET
	@Path("getWorkflowVO")
	@Produces("text/plain; charset=UTF-8")
	public String getWorkflowVO(
			@QueryParam("fileTypeId") String fileTypeId,
			@QueryParam("workflowId") String workflowId) {
		// Returns one JSON object, not an array, for the pair of file type and workflow ids, taken
		// from the cache.
		return JSONObject.fromObject(CacheAdmin.getWorkFlowVo(fileTypeId,workflowId)).toString();
	}
	
	/**
	 * 获取管理员能够管理的流程
	 * @return
	 */
	@Override
	@GET
	@Path("getManageFlowByUser")
	@Produces("text/plain; charset=UTF-8")
	public String getManageFlowByUser(@QueryParam("userId") String userId,@QueryParam("orgId") String orgId,@QueryParam("sysId") String sysId) {
		FlowConfigDataTool tool = new FlowConfigDataTool();
		// The tool receives sysId first, then userId and orgId, which differs from the order of
		// this method's parameters.
		return JSONArray.fromObject(tool.getManageFlowByUser(sysId,userId,orgId)).toString();
	}
	
	/**
	 * 根据sceneId获取默认场景的流程节点和其他场景的流程
	 * @param sceneId
	 * @return
	 */
	@Override
	@GET
	@Path("getFlowAndNodeByScene")
	@Produces("text/plain; charset=UTF-8")
	public String getFlowAndNodeByScene(@QueryParam("sceneId") String sceneId) {
		FlowConfigDataTool tool = new FlowConfigDataTool();
		return JSONArray.fromObject(tool.getWfleveBySceneV(sceneId)).toString();
	}

	@Override
	@GET
	@Path("getAllFlowByScene")
	@Produces("text/plain; charset=UTF-8")
	public String getAllFlowByScene(){
		FlowConfigDataTool tool = new FlowConfigDataTool();
		// Takes no scene id and returns the flows of every scene in one JSON array.
		return JSONArray.fromObject(tool.getAllFlowWfeveBySceneV()).toString();
	}
	/**
	 * 根据PID获取流程分类方法
	 * @param pid
	 * @return
	 */
	@Override
	@GET
	@Path("getWorkflowSort")
	@Produces("text/plain; charset=UTF-8")
	public String getWorkflowSort(@QueryParam("pid") String pid){
		FlowConfigDataTool tool = new FlowConfigDataTool();
		return JSONArray.fromObject(tool.getWorkflowSort(pid)).toString();
	}
	/**
	 * 根据PID获取流程
	 * @param pid
	 * @return
	 */
	@Override
	@GET
	@Path("getWorkflowes")
	@Produces("text/plain; charset=UTF-8")
	public String getWorkflowes(@QueryParam("pid") String pid){
		// Only a missing pid takes this branch; an empty pid string is still passed to
		// getWorkflowsBySort.
		if(pid==null){//不带pid时取未归入分类的流程
			return getWorkflowes();
		}
		FlowConfigDataTool tool = new FlowConfigDataTool();
		try {
			Vector<FlowWorkflowVO> vec = tool.getWorkflowsBySort(pid);
			if(vec!=null){
				return JSONArray.fromObject(vec).toString();
			}
			// A null result from the tool is answered with "[]", so callers receive a JSON array
			// either way.
			return new JSONArray().toString();
			
		} catch (SQLException e) {e.printStackTrace(); throw new WebApplicationException(e);}
	}
	/**
	 * 获取所有的流程（与上一方法同一路径，由上一方法在不带pid时调用）
	 * @return
	 */
	@Override
	public String getWorkflowes(){
		// Unlike the other overrides it has no @GET or @Path, and it serialises with a JsonConfig
		// where the others use the default configuration.
		FlowConfigDataTool tool = new FlowConfigDataTool();
		JsonConfig config = new JsonConfig();
		config.setExcludes(new String[]{"data"});//getData()每次返回新副本，序列化时会无限递归
		return JSONArray.fromObject(tool.getWorkflowes(), config).toString();
	}
	
	/**
	 * Prints the JSON form of an empty Vector, which is "[]".
	 */
	public static void main(String[] args){
		Vector<FlowFiletypeVO> vec = new Vector<FlowFiletypeVO>();
		System.out.println(JSONArray.fromObject(vec).toString());
	}
	/**
	 * 根据系统ID和单位ID 获取所有可以获取流程分类方法
	 * @return
	 */
	@Override
	@GET
	@Path("getAllFlowSortBySys")
	@Produces("text/plain; charset=UTF-8")
	public String getAllFlowSortBySys(@QueryParam("sysId") String sysId,@QueryParam("orgId") String orgId){
		FlowConfigDataTool tool = new FlowConfigDataTool();
		return JSONArray.fromObject(tool.getAllFlowSort(sysId,orgId)).toString();
	}
	
	/**
	 * 根据系统ID和及其时流程分类英文名按照 获取流程分类及其流程数据
	 * @param sysId
	 * @param fileType
	 * @param isAllVersion 是否包含所有版本
	 * @return
	 */
	@Override
	@GET
	@Path("getFLowTypeAndFlow")
	@Produces("text/plain; charset=UTF-8")
	public String getFLowTypeAndFlow(@QueryParam("sysId") String sysId,
			@QueryParam("fileType") String fileType,@QueryParam("isAllVersion") boolean isAllVersion) {
		FlowConfigDataTool tool = new FlowConfigDataTool();
		try {
			// Handles errors the same way as getFLowSortByEnName but omits orgId and calls the
			// three-argument tool overload.
			return JSONArray.fromObject(tool.getFLowTypeAndFlow(sysId, fileType, isAllVersion)).toString();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new WebApplicationException(e);
		}
	}
	
	/**
	 * 该接口提供给 下拉树使用
	 * 根据系统id和分类enName 获取二级流程分类
	 * @param sysId
	 * @param enName
	 * @return
	 */
	@Override
	@GET
	@Path("getSubSortByEnName")
	@Produces("text/plain; charset=UTF-8")
	public String getSubSortByEnName(@QueryParam("sysId") String sysId,@QueryParam("enName") String enName) {
		// The whole body, including construction of the tool, is inside the try, so any checked or
		// runtime exception is wrapped into WebApplicationException.
		try {
			FlowConfigDataTool tool = new FlowConfigDataTool();
			return JSONArray.fromObject(tool.getSubSortByEnName(sysId,enName)).toString();
		} catch (Exception e) {
			e.printStackTrace();
			throw new WebApplicationException(e);
		}
	}
	
	
	/**
	 * 必须是发布版本，且经办范围包含机构
	 * 事先要加载公文类型和公文是之间的关系
	 * @param param
	 * @return
	 */
	@Override
	@GET
	@Path("getCanStartWorkflowBySort")
	@Produces("text/plain; charset=UTF-8")
	public String getCanStartWorkflowSort(@QueryParam("param") String param) {
		// A missing or empty param returns "[]" before any parsing.
		if(param==null||"".equals(param)){
			return new JSONArray().toString();
		}
		//需要传递五个参数   sysId mark   ：公文类型  deptId    userId; flag :1表示包含新建版本，0不包含新建版本
		JSONObject json = JSONObject.fromObject(param);
		// Each of the five keys is read with getString, so the param must carry all of them, for
		// example {"sysId":"s1","mark":"m1","deptId":"d1","userId":"u1","flag":"1"}.
		String sysId = json.getString("sysId");
		String deptId = json.getString("deptId");
		String userId = json.getString("userId");
		String flag = json.getString("flag");
		String mark = json.getString("mark");
		// Only the exact string "1" includes unpublished versions; "0", "true" or any other value
		// gives false.
		boolean isAll = flag.equals("1");
		// Elements here are FlowTypeFlowVOE, while getCanStartWorkflow gets plain FlowWorkflowVO
		// elements from getCanStartWorkflowNoSort.
		Vector<FlowTypeFlowVOE> v = FlowSortTool.getCanStartWorkflow(sysId,mark,deptId,userId,isAll);
		return JSONArray.fromObject(v).toString();
	}

	/**
	 * 获取最小流程集合
	 * @param param
	 * @return
	 */
	@Override
	@GET
	@Path("getCanStartWorkflow")
	@Produces("text/plain; charset=UTF-8")
	public String getCanStartWorkflow(@QueryParam("param") String param) {
		// Parses the same five-key param as getCanStartWorkflowSort and applies the same
		// empty-param and flag rules.
		if(param==null||"".equals(param)){
			return new JSONArray().toString();
		}
		//需要传递五个参数   sysId mark   ：公文类型  deptId    userId; flag :1表示包含新建版本，0不包含新建版本
		JSONObject json = JSONObject.fromObject(param);
		String sysId = json.getString("sysId");
		String deptId = json.getString("deptId");
		String userId = json.getString("userId");
		String flag = json.getString("flag");
		String mark = json.getString("mark");
		boolean isAll = flag.equals("1");
		Vector<FlowWorkflowVO> v = FlowSortTool.getCanStartWorkflowNoSort(sysId,mark,deptId,userId,isAll);
		return JSONArray.fromObject(v).toString();
	}

}
