/*
 * Exposes workflow operations as JAX-RS POST endpoints under the outcontrol path, each answering
 * in JSON or XML. Most endpoints turn a JSON parameter string into a map and hand it to a workflow
 * helper, then serialize the returned bean. doWorkFlowBean instead builds a ParameterBean from the
 * JSON and picks a handler by the bean's flag, so the flag both chooses the step and carries the
 * outcome back. No state is shared between calls except the logger.
 */
package workflow.spring;

import com.alibaba.dubbo.rpc.RpcContext;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import net.sf.json.JSONObject;

import workflow.common.LogHelper;
import workflow.common.LogOutParameterBean;
import workflow.dept.state.SelectDept;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeAttr;
import workflow.flow.state.FlowInstance;
import workflow.free.dept.SelectFreeDept;
import workflow.free.flow.FreeFlowInstance;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.manage.util.JsonUtil;
import workflow.operate.SelectOperate;
import workflow.operate.SelectOption;
import workflow.servlet.DoBeanUtil;
import workflow.servlet.ParaBeanForXml;
import workflow.servlet.ParameterBean;
import workflow.servlet.StartWorkFlow;
import workflow.wf.forout.WorkflowUtil;

@Path("/outcontrol")
public class OutControlProcessServiceImpl  implements OutControlProcessService{
	// 日志记录
	private LogHelper log = new LogHelper(OutControlProcessServiceImpl.class);
	/**
	 * Every endpoint on this class builds its own JsonUtil, so calls share no parser state.
	 */
	@POST
	@Path("getStartWf")
	@Produces({"application/json; charset=UTF-8","text/xml; charset=UTF-8"})
	public String getStartWf(@QueryParam("paraJson") String paraJson){
		JsonUtil jsonUtil=new JsonUtil();
		HashMap<String,Object> map=jsonUtil.jsonToMap(paraJson);
		// WorkflowUtil is reached through getInstance() on each call rather than held in a field.
		ParameterBean bean=WorkflowUtil.getInstance().getStartWfleve(map);
		return jsonUtil.beanToJson(bean);
	}
	@POST
	@Path("getNextOp")
	@Produces({"application/json; charset=UTF-8","text/xml; charset=UTF-8"})
	public String getNextOp(
			@QueryParam("paraJson") String paraJson
			){
		JsonUtil jsonUtil=new JsonUtil();
		HashMap<String,Object> map=jsonUtil.jsonToMap(paraJson);
		ParameterBean bean=WorkflowUtil.getInstance().getNextOp(map);
		return jsonUtil.beanToJson(bean);
	}
	@POST
	@Path("getSelectPeople")
	@Produces({"application/json; charset=UTF-8","text/xml; charset=UTF-8"})
	public String getSelectPeople(
			@QueryParam("paraJson") String paraJson
			){
		JsonUtil jsonUtil=new JsonUtil();
		HashMap<String,Object> map=jsonUtil.jsonToMap(paraJson);
		ParameterBean bean=WorkflowUtil.getInstance().getWfleveUserMap(map);
		return jsonUtil.beanToJson(bean);
	}
	@POST
	@Path("createWrite")
	@Produces({"application/json; charset=UTF-8","text/xml; charset=UTF-8"})
	public String createWrite(
			@QueryParam("paraJson") String paraJson
			){
		JsonUtil jsonUtil=new JsonUtil();
		HashMap<String,Object> map=jsonUtil.jsonToMap(paraJson);
		// The result of submitToflow goes back as is, without the beanToJson step that the other
		// endpoints use.
		return WorkflowUtil.getInstance().submitToflow(map);
	}
	@POST
	@Path("toFlow")
	@Produces({"application/json; charset=UTF-8","text/xml; charset=UTF-8"})
	public String toFlow( 
			String paraJson) {
		JsonUtil jsonUtil=new JsonUtil();
		HashMap<String,Object> map=jsonUtil.jsonToMap(paraJson);
		
		StartWorkFlow startUtil=new StartWorkFlow(map);
		ParameterBean bean = startUtil.doWorkFlowBean();
		return jsonUtil.beanToJson(bean);
	}
	@POST
	@Path("doWorkFlowBean")
	@Produces({"application/json; charset=UTF-8","text/xml; charset=UTF-8"})
	public String doWorkFlowBean(@QueryParam("para") String para){
		// When the call arrives over HTTP through the Dubbo RPC context, the request's para
		// parameter replaces the query value. That lets a form-encoded body supply it, and a
		// missing one yields null.
		if(RpcContext.getContext().getRequest()!=null&& RpcContext.getContext().getRequest()instanceof HttpServletRequest){
			HttpServletRequest request=(HttpServletRequest)RpcContext.getContext().getRequest();
			para=request.getParameter("para");
		}
		ParameterBean bean = new ParameterBean();
		long start = System.currentTimeMillis();
		log.info("提交工作流开始：：："+start);
		// A null or empty para returns flag 0 with a parameter error, and skips both the handler
		// and the timing log.
		if(para == null||"".equals(para)){
			bean.setException("参数错误");
			bean.setFlag("0");
		}else{
			JSONObject json = JSONObject.fromObject(para);
			try {
				ParaBeanForXml xmlbean = (ParaBeanForXml)JSONObject.toBean(json, ParaBeanForXml.class);
				bean = new DoBeanUtil().getBeanFromXml(xmlbean,para,"json");
				
				log.info("步骤："+"："+bean.getFlag());
				log.debug("*******************************************************");
				log.debug("******-------------------------------------------------******");
				
				// Defaults to 0, so a flag that matches no branch ends with flag 0 in the reply.
				String res = "0";
				
				log.info(MessageFormat.format(
						Messages.getString("StartWorkFlow_0"), //$NON-NLS-1$
						bean.getTitle(), bean.getRecordid()));
				new LogOutParameterBean().outPara(bean);
				
				String flag = bean.getFlag();
				if(flag != null && !flag.trim().equals("")){
					// Matching ignores case, so SelectDept and SELECTDEPT both reach the
					// selectdept branch.
					flag = flag.toLowerCase();
					if(flag.equals("selectoption")){
						
						SelectOption selectOption = new SelectOption(bean);
						res = selectOption.doOption();
						
					}else if(flag.equals("selectoperate")){
						
						SelectOperate selectOperate = new SelectOperate(bean);
						res = selectOperate.doOperate();
						
					}else if(flag.equals("selectdept")){
						
						SelectDept selectDept = new SelectDept(bean);
						res = selectDept.doDept();
						// 将各部门、人员节点的用户对象写回节点属性
						List<Node> list1 = bean.getDeptUserList();
						for(int i=0;i<list1.size();i++){
							Node deptUserNode = list1.get(i);
							Enumeration<Node> deptEn = deptUserNode.children();
							while(deptEn.hasMoreElements()){
								Node deptNode = deptEn.nextElement();
								NodeAttr deptAttr = (NodeAttr)deptNode.getUserObject();
								deptNode.setNodeAttr(deptAttr);
								Enumeration<Node> userEn = deptNode.children();
								while(userEn.hasMoreElements()){
									Node userNode = userEn.nextElement();
									NodeAttr userAttr = (NodeAttr)userNode.getUserObject();
									userNode.setNodeAttr(userAttr);
								}
							}
						}
						bean.setDeptUserList(list1);
						
					}else if(flag.equals("flowinstance")){
						
						FlowInstance flowInstance = new FlowInstance(bean);
						res = flowInstance.dealWorkFlow();
						
					}else if(flag.equals("selectfreedept")){
						
						SelectFreeDept selectFreeDept = new SelectFreeDept(bean);
						res = selectFreeDept.doDept();
						
					}else if(flag.equals("free")){
						
						FreeFlowInstance freeInstance = new FreeFlowInstance(bean);
						res = freeInstance.dealWorkFlow();
						
					}
				}
				// Only 0 or 1 replace the flag; any other result, including null, leaves whatever
				// flag the bean already holds.
				if(res != null&&(res.equals("0")||res.equals("1"))){
					bean.setFlag(res);
				}
				log.info(MessageFormat.format(
						Messages.getString("StartWorkFlow_1"), bean.getFlag())); //$NON-NLS-1$
			} catch (Exception e) {
				// Any failure from parsing or a handler is reported as flag 0, with the exception
				// message in the bean.
				log.error("", e);
				log.debug(e.getMessage());
				bean.setException(e.getMessage());
				bean.setFlag("0");
			}
			long end = System.currentTimeMillis();
			// Integer division truncates to whole seconds, so 1999 ms logs as 1.
			long time = (end - start) / 1000;
			log.info(bean.getFlag()+ "处理时长："+"："+ time);
		}
		JsonUtil jsonUtil=new JsonUtil();
		// The JSON text from beanToJson is parsed again and re-serialized before it is returned.
		return JSONObject.fromObject(jsonUtil.beanToJson(bean)).toString(); 
	}
}
