/*
 * Builds the JSON text a workflow front end reads for each dispatch stage, and parses incoming
 * JSON parameters into a map. beanToJson is the entry point: it writes {"flag":...,"node": and
 * then, depending on the bean's flag, appends the output of one of four builders. These builders
 * read the bean's flowbean, its dispatch parameters or its department-user list. Three of them
 * emit an array followed by ,"size":N, which forms object members only once beanToJson wraps it in
 * braces. escapeJson is applied to display text to escape quotes, backslashes and control
 * characters.
 */
package workflow.manage.util;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.sf.json.JSONObject;

import workflow.common.LogHelper;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeAttr;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowCourseVO;
import workflow.vo.FlowWfoperateVO;

/**
 * 转换json格式
 *
 */
public class JsonUtil {

	/**
	 * Shared by jsonToMap and beanToJson to log the incoming parameter string and the finished
	 * response.
	 */
	private LogHelper log = new LogHelper(JsonUtil.class);
	
	/**
	 * json 为map
	 * @param json String 传入的json参数串
	 * @return HashMap
	 */
	public HashMap<String, Object> jsonToMap(String json){
		log.info("传入的json参数串：" +  json);
		
		// json-lib parses the text into a JSONObject, which is also a Map. Its entries are then
		// copied one by one into a plain HashMap, and nested objects and arrays stay as json-lib
		// values.
		JSONObject jsonObj=JSONObject.fromObject(json);
		Map<String, Object> map=JSONObject.fromObject(jsonObj);
		
		HashMap<String, Object> hahMap = new HashMap<String, Object>();
		// Both branches return the same map, so a null result simply gives an empty HashMap.
		if (map != null) {
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				hahMap.put(entry.getKey(), entry.getValue());
			}			   
		}else {
			return hahMap;
		}
	    return hahMap;
	}
	
	/**
	 * 选择流程草稿箱图节点的Json格式字符串
	 * @param bean ParameterBean
	 * @return String
	 */
	public String startWfbeanToJson(ParameterBean bean) {
		StringBuffer json = new StringBuffer();
		json.append("["); 
		
		int size = 0;
		Map<String, Object> paraMap = bean.getDispatchPara();
		if (paraMap != null) {
			// selectRoleMap maps step ids to step names, and each entry becomes one object. For
			// example, {"3":"Review"} gives [{"wfleveId":"3","wfleveName":"Review"}],"size":1.
			Map<String, String> selectRoleMap = (Map<String, String>)paraMap.get("selectRoleMap");
			if (selectRoleMap != null) {				
				int s = 0;
				for (Map.Entry<String, String> entry : selectRoleMap.entrySet()) {
					// s counts the entries written, so a comma goes before every entry except the
					// first.
					if (s > 0) {
						json.append(",");
					}
					json.append("{");
					json.append("\"wfleveId\":\"");
					json.append(entry.getKey());
					json.append("\",\"wfleveName\":\"");
					json.append(escapeJson(entry.getValue()));			
					json.append("\"}");
					s++;
				}				
				size = s;
			}
		}
		//字符串处理
		json.append("]");
		
		// The size member follows the closing bracket. When paraMap or selectRoleMap is missing,
		// the output is [],"size":0.
		json.append(",\"size\":");
		json.append(size);
		
		return json.toString();
	}
	
	/**
	 * 处理步骤后的操作选项json字符串
	 * @param bean ParameterBean
	 * @return String
	 */
	public String selectOpBeanToJson(ParameterBean bean) {
		StringBuffer json = new StringBuffer();
		json.append("[");
		
		Map<String, Object> paraMap      = bean.getDispatchPara();
		int size = 0;
		
		if (paraMap != null) {
			//选中操作集合Vector
			Vector<FlowWfoperateVO> selectOpVec = (Vector<FlowWfoperateVO>)paraMap.get("selectOpVec");
			//未选中操作集合Vector
			Vector<FlowWfoperateVO> noOpVec = (Vector<FlowWfoperateVO>)paraMap.get("noSelectOpVec");	
			//多人处理规则
		    String muchRule = (String)paraMap.get("muchRule");	
		    
		    //判断Vector是否有选中操作，如果有，在前面追加逗号 对应前端界面……
		    boolean isHave = false;
		    
			// Selected operations come first, marked isSelect true. Unselected ones follow with
			// isSelect false, and size is the total of both lists.
			if (selectOpVec != null && selectOpVec.size() > 0) {
				int sopSize = selectOpVec.size();
				for (int i = 0; i < sopSize; i++) {
					isHave = true;
					FlowWfoperateVO vo = selectOpVec.elementAt(i);
					if (i > 0) {
						json.append(",");
					}
					json.append("{");
					json.append("\"opId\":\"");
					json.append(vo.getWfoperateid());
					json.append("\",\"opName\":\""); 
					json.append(escapeJson(vo.getWfoperatename()));
					json.append("\",\"memo\":\"");
					json.append( escapeJson(vo.getMemo()) );
					json.append("\",\"isMuch\":\"");	
					// isMuch comes from a substring test: it is true whenever the operation id
					// appears anywhere in the muchRule string.
					if (muchRule.indexOf(vo.getWfoperateid()) != -1) {
						json.append("true");
					} else {
						json.append("false");
					}
					json.append("\",\"isSelect\":\"");			
					json.append("true");
					json.append("\"}");
				}
				size += sopSize;
			}	
			// 第二参数：未选中操作集合
			if (noOpVec != null && noOpVec.size() > 0) {
				int noSize = noOpVec.size();
				for (int j = 0; j < noSize; j++) {
					FlowWfoperateVO vo = noOpVec.elementAt(j);
					// The condition amounts to isHave || j > 0, so a comma goes before the first
					// unselected entry only when selected entries were already written.
					if (isHave || (!isHave && j > 0)) {
						json.append(",");
					}
					json.append("{");
					json.append("\"opId\":\"");
					json.append(vo.getWfoperateid());
					json.append("\",\"opName\":\"");
					json.append(escapeJson(vo.getWfoperatename()));
					json.append("\",\"memo\":\"");
					json.append(escapeJson(vo.getMemo()));
					json.append("\",\"isMuch\":\"");	
					if (muchRule.indexOf(vo.getWfoperateid()) != -1) {
						json.append("true");
					} else {
						json.append("false");
					}
					json.append("\",\"isSelect\":\"");			
					json.append("false");
					json.append("\"}");						
				}
				size += noSize;
			}		   
		}
		json.append("]");
		
		json.append(",\"size\":");
		json.append(size);
		
		return json.toString();
	}
	
	/**
	 * 处理步骤后的部门人选择json字符串
	 * @param bean ParameterBean
	 * @return String
	 */
	public String selectPeopleBeanToJson(ParameterBean bean){
		StringBuffer json = new StringBuffer();
		json.append("[");
		
		int size = 0;
		// Each list element is an operation node whose children are department nodes. The output
		// is a tree of operation, department and, for non-dept types, user nodes, with keys
		// written unquoted in JavaScript object style.
		List<Node> list = bean.getDeptUserList();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				if (i > 0)
					json.append(",");
				Node deptUserNode = list.get(i);
				String type       = deptUserNode.getType();
				boolean isRight   = deptUserNode.isRight();		
				FlowWfoperateVO vo = deptUserNode.getOpVo();
				
				json.append("{");
				json.append("id:\"op_");
				json.append(vo.getWfoperateid());              // id:"op_51"
				json.append("\",uuid:\"");
				// For operations flagged sub, uuid joins the operation id, workflow id and next
				// step id with "|", e.g. "51|7|9". Otherwise uuid is the operation id alone.
				if (vo.getFlag().equals("sub")){               // uuid:"操作ID|流程ID|下一步骤ID"
					json.append(vo.getWfoperateid() + "|" + vo.getWorkflowid()
					                     + "|" + vo.getNextwfleveid());
				} else {
					json.append(vo.getWfoperateid());
				}
				json.append("\",name:\"");
				json.append(escapeJson(vo.getWfoperatename()));            // name:"下单"
				json.append("\",type:\"op\",pid:\"0\",isMuch:\""); // type:"op",pid:"0",isMuch:"Y"
				json.append(vo.getIsmucheck());
				// The operation node is opened and has nocheck true, so only its descendants can
				// be ticked.
				json.append("\",open:true");                   // open:true
				json.append(",nocheck:true,flag:\"");          // ,nocheck:true,flag:"sub"
				json.append(vo.getFlag());
				json.append("\"");
				
				json.append(",memo:\"");                       // ,memo:"null"
				json.append(escapeJson(deptUserNode.getMemo()));
				json.append("\",icon:\"");                      // ,icon:""
				json.append("");
				json.append("\"");
				json.append(",nodes:[");
				
				//=======================deptId, userId
				int deptNum = 0;
				Enumeration<Node> deptEn = deptUserNode.children();
				while (deptEn.hasMoreElements()) {
					Node deptNode = deptEn.nextElement();
					NodeAttr deptAttr = (NodeAttr)deptNode.getUserObject();
					
					if (deptNum > 0)
						json.append(",");
					json.append("{");
					json.append("id:\"dept_");                   // id:"dept_12"
					json.append(deptAttr.getId());
					json.append("\",uuid:\"");                   // ,uuid:"12"
					json.append(deptAttr.getId());
					json.append("\",name:\"");                   // ,name:"部长室"
					json.append(escapeJson(deptAttr.getName()));
					json.append("\",type:\"dept\",pid:\"op_");   // ,type:"dept",pid:"op_51"
					json.append(vo.getWfoperateid());
					
					json.append("\",isRight:");
		            json.append(isRight);
		            
					// For any type other than "dept", the department is an untickable parent, and
					// its users are the selectable leaves. For type dept, the department itself is
					// the selectable leaf and carries getDeptUser as its user value.
					if ( !type.equals( "dept" )) {
						  json.append(",nocheck:true");
		                   json.append(",isParent:true,open:true");
		                   json.append(",nodes:[");
		                   int userNum = 0;
		                   // only is computed once per department and repeated on every user node.
		                   // It is true when the operation's control condition contains "only".
		                   boolean only = vo.getControlcond().indexOf("only")!=-1;
		                   Enumeration<Node> userEn = deptNode.children();
		                   while (userEn.hasMoreElements()) {
		                        Node userNode = userEn.nextElement();
		                        NodeAttr userAttr = (NodeAttr)userNode.getUserObject();
		                        
		                        if(userNum > 0)
		                            json.append(",");
		                        json.append("{");
		                        json.append("id:\"");                      // id:"11378579",
		                        json.append(userAttr.getId());
		                        json.append("\",name:\"");                 // name:"用户名(状态)",
		                        json.append(escapeJson(userAttr.getName()));
		                        
		                        // A non-empty status is shown in parentheses after the name, as
		                        // name(status), while useName keeps the bare name. formatListToMap
		                        // sets status to "", so its users show no parentheses.
		                        if ( !userAttr.getStatus().equals( "" )) {
		                            json.append("(" + escapeJson(userAttr.getStatus()) + ")");
		                        }
		                        
		                        json.append("\",useName:\"");             // useName:"用户名"
		                        json.append(escapeJson(userAttr.getName()));
		                        
		                        json.append("\",type:\"user\",pid:\"dept_");      // type:"user",pid:"dept_51210",
		                        json.append(deptAttr.getId());                    // user:"51210*11378579",nocheck:false,
		                        json.append("\",user:\"");
		                        // user is the deptId*userId pair, e.g. "12*100", the same pair
		                        // form that FormatWriteUser.formatListToMap parses.
		                        json.append(deptAttr.getId() + "*" + userAttr.getId());
		                        json.append("\"");
		                        json.append(",nocheck:false");
		                        
		                        json.append(",only:");
		                        json.append(only);
		                        json.append(",opId:\"");
		                        json.append(vo.getWfoperateid());
		                        json.append("\"");
		                        json.append(",flag:\"");
		                        json.append(vo.getFlag());
		                        json.append("\",uupid:\"");
		                        json.append(deptAttr.getId());
		                        json.append("\"");
		                        json.append(",icon:\"");
		                        json.append("");
		                        json.append("\"");
		                        // isRight is read from the operation node, so it ticks every leaf
		                        // under that operation alike.
		                        if (isRight) {
		                            json.append(",checked:true");
		                        }
		                        json.append("}");
		                        userNum++;
		                        
		                        // size counts selectable leaves, not operations: users here, or
		                        // departments in the else branch.
		                        size++;
		                   }
		                   json.append("]");
		                } else {
		                	json.append(",user:\"");
		                    json.append(deptAttr.getDeptUser());
		                    json.append("\"");
		                    json.append(",nocheck:false");
		                    json.append(",opId:\"");
		                    json.append(vo.getWfoperateid());
		                    json.append("\"");
		                    json.append(",flag:\"");
		                    json.append(vo.getFlag());
		                    json.append("\"");
		                    if (isRight) {
		                        json.append(",checked:true");
		                    }
		                    size++;		                    
		                }
					json.append("}");
					deptNum++;
				}				
				json.append("]}");
			}			
		}
		
		json.append("]");
		
		json.append(",\"size\":");
		json.append(size);
		
		return json.toString();
	}
	
	/**
	 * 处理步骤过程，json格式
	 * @param bean ParameterBean
	 * @return String
	 */
	public String disBeanToJson(ParameterBean bean) {
		StringBuffer json = new StringBuffer();
		json.append("[");
		//已走过的路径Vector
		if (bean.getFlowbean() != null) {
			// Each step record on the path taken becomes one object. This builder writes no size
			// member, so the response holds flag, node and possibly endflag.
			Vector<FlowCourseVO> vec = bean.getFlowbean().getFlowcourseVec();			
			if (vec != null && vec.size() > 0) {
				for (int i = 0; i < vec.size(); i++) {
					FlowCourseVO vo = vec.elementAt(i);
					if (i > 0) {
						json.append(",");
					}
					json.append("{");
                                             // curWfName:"下达 -1weeks --> 计划确认",
				    json.append("\"curWfName\":\"");
				    json.append(escapeJson(vo.getCurWfleve()));
				    json.append("\",\"nextWfName\":\"");          // nextWfName:"计划确认",
				    json.append(escapeJson(vo.getNextWfleve()));
				    json.append("\",\"opName\":\"");              //opName:"下单",
				    json.append(escapeJson(vo.getOpName()));
				    json.append("\",\"receiveName\":\"");         //receiveName:"接收人 (部门)",
				    json.append(escapeJson(vo.getReceive()));
				    json.append("\",\"accInfo\":\"");             //accInfo:"已处理",
				    json.append(escapeJson(vo.getAccInfo()));
				    json.append("\",\"stayTime\":\"");
				    json.append(escapeJson(vo.getStayTime()));
					json.append("\"}");
				}								
			}
		}
		json.append("]");
		
		return json.toString();		
	}
	
	/**
	 * 解析bean中的对象，封装成json字符串
	 * @param bean ParameterBean
	 * @return String
	 */
	public String beanToJson(ParameterBean bean) {
		StringBuffer json = new StringBuffer();
		String flag       = bean.getFlag();		
		
		json.append("{");
		json.append("\"flag\":\"");
		json.append(flag);
		json.append("\"");	
		json.append(",\"node\":");
		
		if (flag != null) { 
			// Flags 1 and 0 both show the path taken. endflag is added only when the flowbean
			// reports "1", and any other value leaves that member out.
			if( flag.equals("1") || flag.equals("0")) {  // 显示流程图步骤
				json.append(disBeanToJson(bean));				
				//============判断是否包含结束节点
				if (bean.getFlowbean() != null) {
					String endflag = bean.getFlowbean().getEndFlowFlag();
					if (endflag != null && endflag.equals("1")) {
						json.append(",\"endflag\":");
						json.append("\"" + endflag + "\"");
					} 
				}				
			} else if(flag.equals("selectoperate")) {    // 选择流程图
				json.append(startWfbeanToJson(bean));				
			} else if (flag.equals( "selectdept" ) || flag.equals( "selectfreedept" )) {   // 选择要走的步骤
				json.append(selectOpBeanToJson(bean));
			} else if (flag.equals( "flowinstance" )) { // 选择人
				json.append(selectPeopleBeanToJson(bean));				
			}
		}
		json.append("}");
		log.info("返回结果json串：" + json.toString());
		return json.toString();
	}

	/**
	 * 转义json字符串值中的特殊字符
	 * @param value Object
	 * @return String
	 */
	private static String escapeJson(Object value) {
		// String.valueOf turns null into the text "null", so a missing value is written as the
		// word null inside the quotes, not as a JSON null.
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
