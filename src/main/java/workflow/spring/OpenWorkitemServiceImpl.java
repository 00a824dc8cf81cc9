/*
 * Builds the button and opinion-field configuration for opening a workitem for writing and serves
 * it as JSON under /openWorkitem. Each public entry point first copies workitemid, filetypeid,
 * workflowid, deptid and userid into instance fields through initParameter. These values come
 * either from a JSON string or from request parameters and attributes. The private beforeOpenWrite
 * then reads those fields to pick and assemble the configuration.
 */
package workflow.spring;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;

import net.sf.json.JSONObject;

import workflow.cache.FlowConfigDataTool;
import workflow.manage.wfsupport.FlowButton;
import workflow.manage.wfsupport.WfleveDefineTool;
import workflow.vo.FlowButtonVO;
import workflow.vo.FlowWfleveVOE;

@Path("/openWorkitem")
public class OpenWorkitemServiceImpl implements OpenWorkitemService {
	/**
	 * These fields persist across calls on the same instance, and initParameter overwrites a field
	 * only when a value is supplied, so an omitted value keeps the earlier one.
	 */
	private String workitemid = "";
	private String filetypeid = "";
	private String workflowid = "";
	private String deptid = "";
	private String userid = "";
	@Override
	@GET
	@Path("beforeOpenWriteR")
	@Produces("text/plain; charset=UTF-8")
	public String beforeOpenWrite(@Context HttpServletRequest request,
			@Context HttpServletResponse response) {
		initParameter("",request);
		return beforeOpenWrite();
	}
	@Override
	@GET
	@Path("beforeOpenWriteJ")
	@Produces("text/plain; charset=UTF-8")
	public String beforeOpenWrite(String param) {
		initParameter(param,null);
		return beforeOpenWrite();
	}
	/**
	 * 处理逻辑
	 * @return
	 */
	private String beforeOpenWrite(){
		FlowWfleveVOE f = new FlowWfleveVOE();
		// With no workitemid the configuration is assembled from the file type, workflow, dept and
		// user; otherwise it is loaded for the workitem id.
		if(workitemid.equals("")){
			FlowConfigDataTool tool = new FlowConfigDataTool();
			//获取配置的按钮
			String buttons = String.join(",", tool.getStartWfButton(filetypeid,workflowid,deptid,userid).keySet());
			if(!buttons.equals("")){
				Vector<FlowButtonVO> bvec =FlowButton.getButton(buttons);
				f.setButtonVec(bvec);
			}
			//获取配置的意见域
			f.setIdeaFieldVec(tool.getStartWfIdea(filetypeid,workflowid,deptid,userid));
		}else{
			f = WfleveDefineTool.getWfleveCofing(workitemid);
		}
		return JSONObject.fromObject(f).toString();
	}

	@Override
	@GET
	@Path("afterOpenWriteR")
	@Produces("text/plain; charset=UTF-8")
	public String afterOpenWrite(@Context HttpServletRequest request,
			@Context HttpServletResponse response) {
		initParameter("",request);
		return afterOpenWrite();
	}

	@Override
	@GET
	@Path("afterOpenWriteJ")
	@Produces("text/plain; charset=UTF-8")
	public String afterOpenWrite(String param) {
		initParameter(param,null);
		return afterOpenWrite();
	}
	/**
	 * 后映射逻辑
	 * @return
	 */
	private String afterOpenWrite(){
		return null;
		
	}

	@Override
	public String openRead(HttpServletRequest request,
			HttpServletResponse response) {
		initParameter("",request);
		return null;
	}

	@Override
	public String openRead(String param) {
		initParameter(param,null);
		return null;
	}
	
	/**
	 * 初始化参数变量
	 * @param param
	 * @param request
	 */
	private void initParameter(String param,HttpServletRequest request){
		// A non-empty JSON param takes precedence and the request is then ignored. In this branch
		// a present key overwrites the field even when its value is an empty string.
		if(param!=null&&!"".equals(param)){
			JSONObject json = JSONObject.fromObject(param);
			if(json.containsKey("workitemid")){
				workitemid = json.getString("workitemid");
			};
			if(json.containsKey("filetypeid")){
				filetypeid = json.getString("filetypeid");
			};
			if(json.containsKey("workflowid")){
				workflowid = json.getString("workflowid");
			};
			if(json.containsKey("deptid")){
				deptid = json.getString("deptid");
			};
			if(json.containsKey("userid")){
				userid = json.getString("userid");
			};
			
		}else if(request!=null){
			// Each value is taken from the request parameter first, and from a request attribute
			// of the same name when the parameter is absent. An empty or missing value leaves the
			// field unchanged.
			Object wid = request.getParameter("workitemid");
			if(wid == null){
				wid = request.getAttribute("workitemid");
			}
			if(wid!=null && !"".equals(wid)){
				workitemid = wid.toString();
			}
			
			Object fid = request.getParameter("filetypeid");
			if(fid == null){
				fid = request.getAttribute("filetypeid");
			}
			if(fid!=null && !"".equals(fid)){
				filetypeid = fid.toString();
			}
			
			Object wfid = request.getParameter("workflowid");
			if(wfid == null){
				wfid = request.getAttribute("workflowid");
			}
			if(wfid!=null && !"".equals(wfid)){
				workflowid = wfid.toString();
			}
			
			Object did = request.getParameter("deptid");
			if(did == null){
				did = request.getAttribute("deptid");
			}
			if(did!=null && !"".equals(did)){
				deptid = did.toString();
			}
			Object uid = request.getParameter("userid");
			if(uid == null){
				uid = request.getAttribute("userid");
			}
			if(uid!=null && !"".equals(uid)){
				userid = uid.toString();
			}
			
		}
	}

}
