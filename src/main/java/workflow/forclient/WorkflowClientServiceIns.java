/*
 * Client-side facade over the workflow engine. Each public method takes a type flag: "1" calls the
 * in-process service implementations held in the fields, and "2" sends the same request over HTTP
 * through HttpRequestUtil to paths under WORKFLOW_SERVER_URL. The reply string is then returned,
 * parsed as JSON, or read as a boolean. For any other type both branches are skipped, and the
 * method keeps its initial value (false, "" or an empty JSONObject) or parses the empty string.
 * submitToFlow first maps FlowClientData onto a ParaBeanForXml and serializes it, and getYiBanData
 * builds the action buttons for an item that has already been handled.
 */
package workflow.forclient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import workflow.servlet.ParaBeanForXml;
import workflow.spring.OutControlProcessService;
import workflow.spring.OutControlProcessServiceImpl;
import workflow.spring.ProcessControlService;
import workflow.spring.ProcessControlServiceImpl;
import workflow.spring.ProcessRelaDataService;
import workflow.spring.ProcessRelaDataServiceImpl;

public class WorkflowClientServiceIns {
	/**
	 * Service instances are created directly with each WorkflowClientServiceIns and are used only
	 * by type "1" calls.
	 */
	ProcessRelaDataService processRelaDataService = new ProcessRelaDataServiceImpl();
	ProcessControlService processControlService = new ProcessControlServiceImpl();
	OutControlProcessService outControlProcessService = new OutControlProcessServiceImpl();
	
	/**
	 * Relative base path; each remote call appends a controller path to it.
	 */
	private String WORKFLOW_SERVER_URL = "/workflow";
	public JSONObject submitToFlow(FlowClientData data,String type){
		// Stays "" if encoding throws, so the reply parsed at the end is empty.
		String res="";
		ParaBeanForXml bean=this.beanSetUp(data);
		
		// The JSON text is sent raw to doWorkFlowBean for type "1", and URL-encoded as the form
		// field para for type "2".
		JSONObject  beanJson=JSONObject.fromObject(bean);
		try {
			// UTF-8 is a charset every Java platform must support, so the catch below is not
			// expected to run.
			String para=URLEncoder.encode(beanJson.toString(),"UTF-8");
			
			if(type.equals("1")){
				res=outControlProcessService.doWorkFlowBean(beanJson.toString());
			}else if(type.equals("2")){
				String url=WORKFLOW_SERVER_URL+"/outcontrol/doWorkFlowBean";
				res=HttpRequestUtil.sendPost(url,"para="+para);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return JSONObject.fromObject(res);
	}
	
	private ParaBeanForXml beanSetUp(FlowClientData data){
		ParaBeanForXml bean=new ParaBeanForXml();
		bean.setFlag(data.getFlag());
		bean.setWorkitemid(data.getWorkitemid());
		bean.setFiletypeid(data.getFiletypeid());
		bean.setDeptid(data.getDeptid());
		bean.setUserid(data.getUserid());
		// The client's level id fills both the start level and the current level of the bean.
		bean.setStartwfleveId(data.getWfleveid());
		bean.setWfleveid(data.getWfleveid());
		bean.setWfoperateid(data.getWfoperateid());
		bean.setSubflowlist(data.getSubflowlist());
		bean.setSubflowdeptlist(data.getSubflowdeptlist());
		bean.setSelectuserlist(data.getSelectuserlist());
		bean.setSelectdeptlist(data.getSelectdeptlist());
		bean.setTitle(data.getTitle());
		bean.setRecordid(data.getRecordid());
		bean.setSubflag(data.getSubflag());
		bean.setIdea(data.getIdea());
		return bean;
	}
	
	public boolean saveTempIdea(FlowClientData data,String type){
		boolean res=false;
		if(type.equals("1")){
			// Saves the draft opinion under the field name "idea".
			res=processRelaDataService.saveIdeaTemp(data.getWorkitemid(), "idea", data.getIdea());
		}else if(type.equals("2")){
			String url=WORKFLOW_SERVER_URL+"/processdata/saveIdeaTemp";
			try {
				// String.valueOf turns a null idea into the text "null" before encoding, and
				// parseBoolean gives true only for a reply of "true", in any case.
				res=Boolean.parseBoolean(HttpRequestUtil.sendPostQuery(url,"workitemid="+data.getWorkitemid()+"&fieldName=idea&idea="+URLEncoder.encode(String.valueOf(data.getIdea()),"UTF-8")));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return res;
	}
	
	public JSONObject getYiBanData(String workitemid,String type){
		JSONObject res=new JSONObject();
		if(type.equals("1")){
			String readStr=processRelaDataService.getReadVoById(workitemid);
			// A null, empty or literal "null" reply means no record, and then the result has no
			// buttonVec key.
			if(readStr!=null&&!"".equals(readStr)&&!"null".equals(readStr)){
				JSONObject readJson=JSONObject.fromObject(readStr);
				JSONArray buttonArray=new JSONArray();
				if (processControlService.canCancel(workitemid)) {
					JSONObject button=getButton("back","收回","","");
					buttonArray.add(button);
				}
				
				if (processControlService.isDisAddHq(workitemid)) {
					JSONObject button=getButton("addHq","增加会签","","");
					buttonArray.add(button);
				}
				if (processControlService.isDisDelHq(workitemid)) {
					JSONObject button=getButton("delHq","删除会签","","");
					buttonArray.add(button);
				}
				
				// The two draft-user checks cannot both match: stattag "1" offers suspend, "0"
				// offers resumeSuspend, and any other value offers neither.
				if(readJson.getString("userid").equals(readJson.getString("draftuser"))&&readJson.getString("stattag").equals("1")){
					JSONObject button=getButton("suspend","撤办","","");
					buttonArray.add(button);
				}
				
				if(readJson.getString("userid").equals(readJson.getString("draftuser"))&&readJson.getString("stattag").equals("0")){
					JSONObject button=getButton("resumeSuspend","恢复撤办","","");
					buttonArray.add(button);
				}
				
				res.put("buttonVec", buttonArray);
			}
		}else if(type.equals("2")){
			String url=WORKFLOW_SERVER_URL+"/processdata/getReadVoById";
			String readStr=HttpRequestUtil.sendGet(url,"workitemid="+workitemid);
			if(readStr!=null&&!"".equals(readStr)&&!"null".equals(readStr)){
				JSONObject readJson=JSONObject.fromObject(readStr);
				JSONArray buttonArray=new JSONArray();
				url=WORKFLOW_SERVER_URL+"/proceecontrol/canCancel";
				// The remote checks compare the reply with "true" exactly, case included.
				// canCancel is sent as POST, while the two counter-sign checks use GET.
				boolean canCancel=HttpRequestUtil.sendPostQuery(url,"workitemid="+workitemid).equals("true");
				if (canCancel) {
					JSONObject button=getButton("back","收回","","");
					buttonArray.add(button);
				}
				url=WORKFLOW_SERVER_URL+"/proceecontrol/isDisAddHq";
				boolean addHq=HttpRequestUtil.sendGet(url,"workitemid="+workitemid).equals("true");
				if (addHq) {
					JSONObject button=getButton("addHq","增加会签","","");
					buttonArray.add(button);
				}
				url=WORKFLOW_SERVER_URL+"/proceecontrol/isDisDelHq";
				boolean delHq=HttpRequestUtil.sendGet(url,"workitemid="+workitemid).equals("true");
				if (delHq) {
					JSONObject button=getButton("delHq","删除会签","","");
					buttonArray.add(button);
				}
				if(readJson.getString("userid").equals(readJson.getString("draftuser"))&&readJson.getString("stattag").equals("1")){
					JSONObject button=getButton("suspend","撤办","","");
					buttonArray.add(button);
				}
				
				if(readJson.getString("userid").equals(readJson.getString("draftuser"))&&readJson.getString("stattag").equals("0")){
					JSONObject button=getButton("resumeSuspend","恢复撤办","","");
					buttonArray.add(button);
				}
				
				res.put("buttonVec", buttonArray);
			}
		}
		
		
		
		return res;
	}
	
	/**
	 * Every caller here passes an empty note and an empty method.
	 */
	private JSONObject getButton(String id,String name,String note,String method){
		JSONObject button=new JSONObject();
		button.put("buttonid", id);
		button.put("buttonname", name);
		button.put("buttonnote", note);
		button.put("method", method);
		return button;
	}
	
	public boolean signItem(String workitemid,String type){
		boolean res=false;
		if(type.equals("1")){
			res=processControlService.setSignFlag(workitemid);
		}else if(type.equals("2")){
			String url=WORKFLOW_SERVER_URL+"/proceecontrol/setSignFlag";
			// The local branch returns the service's result; the remote branch is true only when
			// the reply reads "true".
			res=Boolean.parseBoolean(HttpRequestUtil.sendPostQuery(url,"workitemid="+workitemid));
		}
		return res;
	}
	
	public String getTempIdea(String workitemid,String type){
		String res="";
		if(type.equals("1")){
			// The reply text is returned unchanged, without parsing.
			res=processRelaDataService.getIdeaTemp(workitemid);
		}else if(type.equals("2")){
			String url=WORKFLOW_SERVER_URL+"/processdata/getIdeaTemp";
			res=HttpRequestUtil.sendGet(url,"workitemid="+workitemid);
		}
		return res;
	}
	/**
	 * 获取正稿意见
	 * @param data
	 * @param type
	 * @return
	 */
	public JSONArray getFormalIdea(FlowClientData data,String type) {
		String res="";
		if(type.equals("1")){
			// Both branches send visibility type "2" with an empty order and an empty condition,
			// so local and remote calls ask for the same opinions.
			res = processRelaDataService.getIdea(data.getFiletypeid(), data.getWorkflowid(),
					data.getRecordid(), data.getDeptid(), data.getUserid(),
					"2", "", "");
		}else if(type.equals("2")){
			String url=WORKFLOW_SERVER_URL+"/processdata/getIdea";
			res=HttpRequestUtil.sendGet(url,"fileTypeId="+data.getFiletypeid()
					+"&workflowid="+data.getWorkflowid()
					+"&recordId="+data.getRecordid()
					+"&deptId="+data.getDeptid()
					+"&userId="+data.getUserid()
					+"&isVisibleType=2"
					+"&order=&con=");
			
		}
		
		return JSONArray.fromObject(res);
	}

	public JSONObject getDaiBanData(String workitemid,String type){
		String res="";
		if(type.equals("1")){
			// Returns the level configuration of the pending item, parsed as a JSON object.
			res=processRelaDataService.getWfleveConfig(workitemid);
		}else if(type.equals("2")){
			String url=WORKFLOW_SERVER_URL+"/processdata/getWfleveConfig";
			res=HttpRequestUtil.sendGet(url,"workitemid="+workitemid);
		}
		
		return JSONObject.fromObject(res);
	}
	
	
	public JSONArray getFlowCourse(String fileTypeId,String recordId,String type){
		String res="";
		if(type.equals("1")){
			// The course comes back as text and is parsed into a JSONArray.
			res = processRelaDataService.getFlowcourse(fileTypeId, recordId);
		}else if(type.equals("2")){
			String url=WORKFLOW_SERVER_URL+"/processdata/getFlowcourse";
			res=HttpRequestUtil.sendGet(url,"fileTypeId="+fileTypeId
					+"&recordId="+recordId);
			
		}
		
		return JSONArray.fromObject(res);
	}
	
	/**
	 * 功能：获取流转状态
	 * @param sysId 平台id
	 * @param fileTypeId 流转类型
	 * @param recordId 业务流水号
	 * @return
	 */
	public JSONObject getFlowStatus(String sysId,String fileTypeId,
	    String workflowId,String recordId,String type){
        String res="";
        
        if(type.equals("1")){
            // The remote branch sends the same four values as query parameters.
            res = processRelaDataService.getFlowStatus(sysId,fileTypeId,workflowId,recordId);
        }else if(type.equals("2")){
            String url=WORKFLOW_SERVER_URL+"/processdata/getFlowStatus";
            res=HttpRequestUtil.sendGet(url,"fileTypeId="+fileTypeId
                    +"&recordId="+recordId+"&sysId="+sysId+"&workflowId="+workflowId);
            
        }
        
        return JSONObject.fromObject(res);
        
    }
	
	/**
	 * 收回
	 * @param workitemid
	 * @param isBackIdea 是否收回意见
	 * @param type
	 * @return
	 */
	public boolean cancelFlow(String workitemid,String isBackIdea,String type){
		boolean res=false;
		if(type.equals("1")){
			// isBackIdea is passed through as a string in both branches.
			res=processControlService.cancelFlow(workitemid, isBackIdea);
		}else if(type.equals("2")){
			String url=WORKFLOW_SERVER_URL+"/proceecontrol/cancelFlow";
			res=Boolean.parseBoolean(HttpRequestUtil.sendPostQuery(url,"workitemid="+workitemid+
					"&isBackIdea="+isBackIdea));
		}
		
		return res;
	}
	
	/**
	 * 清洁
	 * @param param
	 * @param type
	 * @return
	 */
	public String cleanUp(String param,String type){
		String res="";
		if(type.equals("1")){
			res = processControlService.cleanUp(param);
		}else if(type.equals("2")){
			String url=WORKFLOW_SERVER_URL+"/proceecontrol/cleanUp";
			try {
				// Only the remote branch URL-encodes param, as the form field para; type "1"
				// passes it raw.
				res=HttpRequestUtil.sendPostQuery(url, "para="+URLEncoder.encode(param,"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
		return res;
	}
	

}
