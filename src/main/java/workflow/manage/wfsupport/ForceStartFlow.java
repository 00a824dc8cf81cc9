/*
 * Starts a workflow instance for an existing business record. isCanstart picks, from the workflows
 * the given department and user may start, the first whose file type matches. doNoinstance uses
 * it, then resolves the start step: the one passed in, or one granted by the user's start roles.
 * It then builds one batch of SQL (an instance row, a first log entry and a draft row that share
 * generated ids) and runs the batch in a single call. doNoinstance returns "1" when the batch
 * runs, "2" when no startable workflow matches, and "0" otherwise.
 */
package workflow.manage.wfsupport;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.GenId;
import workflow.common.JDateToolkit;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.tool.FlowWriteTool;
import workflow.monitor.FlowLogTool;
import workflow.operate.DoRoleChoice;
import workflow.remind.OverNoticeTool;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * Description：根据业务表发起工作流
 * Class Name：workflow.manage.wfsupport.ForceStartFlow
 */
public class ForceStartFlow {
    
    /**
     * 根据类型和机构判断流程是否能在当前机构发起
     * @param mark 标志
     * @param fileTypeId 文件类型
     * @param deptId 当前部门ID
     * @param userId 当前用户
     * @return
     */
    public FlowWorkflowVO isCanstart(String sysId,String mark,String fileTypeId,String deptId,String userId){
    	// Stays null unless a candidate's file type id equals fileTypeId; the loop returns the
    	// first match in vector order, so a later candidate with the same type is never chosen.
    	FlowWorkflowVO flowVo=null;
    	//获取可发起的流程（相同流程序号）
    	Vector<FlowWorkflowVO> vec=FlowSortTool.getCanStartWorkflowNoSort(sysId,mark,deptId, userId, false);
    	//判断发起机构是否在可发起显示范围内
    	if(vec!=null&&vec.size()>0){
    	   for(int i=0;i<vec.size();i++){
    		   if(vec.elementAt(i).getFileTypeId().equals(fileTypeId)){
    			   flowVo=vec.elementAt(i);
    			   return flowVo;
    		   }
    	   }
    	}
    	// Reached only when the vector is null, empty or has no match, so the result here is
    	// always null.
    	return flowVo;
    }
    
    /**
     * 发起流程
     *@param fileTypeId 流程类型
     *@param startwfleveId 流程发起步骤
     *@param docId 表单主键
     *@param title 标题
     *@param deptId 当前部门ID
     *@param userId 当前用户ID
     *@param relayType 类型 0 主流程、1子流程
     *@param attrMap 扩展字段、附件
     *@return
     */
    public String doNoinstance(String sysId, String fileTypeId,String startwfleveId, String docId,
    		String title,String deptId,String userId,String relayType,
    		Map<String, String> attrMap)
    {
    	
    	// Default result "0" covers an unresolvable start step and a failed batch; only the
    	// branches below change it to "1" or "2".
    	String res="0";
    	//判断发起机构是否在可发起范围内
    	FlowWorkflowVO flowVo=isCanstart(sysId,"",fileTypeId,deptId,userId);
    	// An empty mark is passed to isCanstart, and a match with an empty workflow id counts as
    	// no match and yields "2".
    	if(flowVo!=null&&!flowVo.getWorkflowid().equals("")){
    		//流程发起步骤为空时，做处理
    		if(startwfleveId.equals("")){
    			// startwfleveId must be non-null, since equals is called on it; an empty value
    			// means the step is derived from the workflow's start steps and the user's roles.
    			Vector<FlowWfleveVO> wfVec=CacheAdmin.getStartWfByWorkflowId(flowVo.getWorkflowid());
    			ParameterBean bean=new ParameterBean();
    			//验证权限
    			DoRoleChoice doRole=new DoRoleChoice(bean);
    			bean.setDeptid(deptId);
    			bean.setUserid(userId);
    			bean.setDocid(docId);
    			bean.setRelatype(relayType);
    			bean.setSysid(sysId);
    			//发起权限
    			Map<String,String> selectRoleMap=doRole.handleStartRole(wfVec);
                if(selectRoleMap!=null&&selectRoleMap.size()>0){
                	//只要有一个权限就可以发起
                	Iterator<String> itor=selectRoleMap.keySet().iterator();
                	// Takes whichever key the map's iterator yields first; if no role is granted,
                	// startwfleveId stays empty and the step lookup below decides the outcome.
                	startwfleveId=itor.next();
                }
    		}
            //获取当前发起步骤
            FlowWfleveVO wfleveVo=CacheAdmin.getWfleve(startwfleveId);
            //判断发起步骤是否可以发起
            if(wfleveVo!=null&&!wfleveVo.getWfleveid().equals("")){
            	// These four values default to empty and are filled only from attrMap; missing
            	// keys leave them empty.
            	String attr="";//附件1
            	String attr1="";//附件2
            	String attr2="";//附件3
            	String para="";//扩展字段
            	String preDeptId = deptId;
            	String preUserId = userId;
            	if(attrMap!=null){
            		attr=(attrMap.get("attr")==null)?"":attrMap.get("attr").toString();
            		attr1=(attrMap.get("attr1")==null)?"":attrMap.get("attr1").toString();
            		attr2=(attrMap.get("attr2")==null)?"":attrMap.get("attr2").toString();
            		para=(attrMap.get("para")==null)?"":attrMap.get("para").toString();
            		// Missing predeptid or preuserid keys fall back to the current department and
            		// user, so the previous handler equals the starter by default.
            		preDeptId=(attrMap.get("predeptid")==null)?deptId:attrMap.get("predeptid").toString();
            		preUserId=(attrMap.get("preuserid")==null)?userId:attrMap.get("preuserid").toString();
            	}
            	// A main flow (relayType other than "1") reuses docId as the record id; a subflow
            	// gets a fresh generated id, so several subflows on one document get distinct
            	// records.
            	String recordId=docId;
            	//如果流程为子流程
            	if(relayType.equals("1"))
            	   recordId=GenId.getGenId().getId();
            	//获取发起部门的主干部门ID
            	String orgId=FlowDeptTool.getOrgId(deptId);
            	
            	//工作流实例对象
            	FlowWorkflowinfoVO infoVo=new FlowWorkflowinfoVO();
            	// Collects the statements for one executeVecSql call, in this order: instance,
            	// log, then the draft statements added by FlowWriteTool.
            	Vector<String> insertVec=new Vector<String>();
            	String fileTypeName=CacheAdmin.getFileTypeName(fileTypeId);
                String nowDate=JDateToolkit.getNowDate4();//当前时间
                String workflowinfoid="";//工作流实例ID
                String infoSql="";//工作流实例sql
                // logId links the three rows: it is the instance's content, the log's id and the
                // draft's log id. uniqId becomes the instance's unique id, the log's sequence and
                // the draft's sort id.
                String logId=GenId.getGenId().getId();//工作流日志ID
                String uniqId=GenId.getGenId().getId();
                workflowinfoid=GenId.getGenId().getId();//内码
                //准备
                infoVo.setWorkflowinfoid(workflowinfoid);
                infoVo.setWorkflowid(flowVo.getWorkflowid());
                infoVo.setFiletypeid(fileTypeId);
                infoVo.setFiletypename(fileTypeName);
                infoVo.setTitle(title);
                infoVo.setRecordid(recordId);
                // The starter is encoded as dept*user between "|$|" markers; dept "D1" and user
                // "U9" give "|$|D1*U9|$|", the same form used for the log's receiver.
                infoVo.setFirstuserid("|$|"+deptId+"*"+userId+"|$|");
                infoVo.setFirstusertime(nowDate);
                infoVo.setFirstwflevelid(wfleveVo.getWfleveid());
                infoVo.setZhubandept(deptId);
                infoVo.setWfleveList("");
                infoVo.setWflevedeptuser("");
                infoVo.setIswrite("0");//未办理
                //以前流程处理人
                infoVo.setPremailuserid(preUserId);
                infoVo.setPremaildeptid(preDeptId);
                //流程开始时间
                infoVo.setPremailtime(nowDate);
                // Previous step, first step and current step are all the start step, since nothing
                // precedes it.
                infoVo.setPrewflevelid(wfleveVo.getWfleveid());
                //阶段号
                infoVo.setWflevelid(wfleveVo.getWfleveid());
                //序号
                infoVo.setUniqueid(uniqId);
                infoVo.setDocid(docId);
                //内码
                infoVo.setContent(logId);
                //设置流程到期提醒时间
                OverNoticeTool overTool=new OverNoticeTool(null,null);
                // The due time is computed from the workflow's limit, counted from nowDate, for
                // this department and user.
                infoVo.setNextcomtime(overTool.getFlowOverTime(flowVo.getLimited(), nowDate, deptId, userId));
                infoVo.setDoback(flowVo.getNotifytype());
                infoVo.setSysId(sysId);
                //拼接工作流实例sql
                infoSql=WorkFlowInfoTool.getInserSql(infoVo);
                insertVec.add(infoSql);
                
                //用户名称
                String userName=FlowUserTool.getUserName(userId);
                String deptName=FlowDeptTool.getAllDeptName(deptId);
                // The display name joins user and full department name with a slash, e.g.
                // "Li/Office"; it serves as both receiver name and signer name.
                String name=userName+"/"+deptName;
                //创建工作流日志对象
                FlowWflogVO logVo=new FlowWflogVO();
                logVo.setLogid(logId);
                logVo.setSuperlogid("0");
                logVo.setWorkflowid(flowVo.getWorkflowid());
                //设置类型
                logVo.setFiletypeid(fileTypeId);
                logVo.setFiletypename(fileTypeName);
                //设置流程名称
                logVo.setWorkflowname(flowVo.getWorkflowname());
                //对应业务表
                logVo.setRecordid(recordId);
                logVo.setTitle(title);
                logVo.setReceiveid("|$|"+deptId+"*"+userId+"|$|");
                logVo.setReceivename(name);
                logVo.setReceivetime(nowDate);
                logVo.setSettime(nowDate);
                logVo.setSigndeptid(deptId);
                logVo.setSignuserid(userId);
                logVo.setSignname(name);
                logVo.setSigntime(nowDate);
                logVo.setWflevelid(wfleveVo.getWfleveid());
                logVo.setWflevename(wfleveVo.getWflevename());
                logVo.setFreeflag("0");
                //唯一码
                logVo.setSequence(infoVo.getUniqueid().trim());
                logVo.setSysId(sysId);
                //拼接日志sql
                String logSql=FlowLogTool.getLogSql(logVo);
                insertVec.add(logSql); 
                
                //根据流程信息创建草稿对象
                FlowWriteVO writeVo=new FlowWriteVO();
                writeVo.setLogid(logId);
                writeVo.setTitle(title);
                writeVo.setFiletypeid(fileTypeId);
                writeVo.setFiletypename(fileTypeName);
                writeVo.setWorkflowid(flowVo.getWorkflowid());
                writeVo.setWorkflowname(flowVo.getWorkflowname());
                writeVo.setSortid(uniqId);
                writeVo.setDeptid(deptId);
                writeVo.setUserid(userId);
                writeVo.setOrganiseid(orgId);
                writeVo.setDraftdept(deptId);
                writeVo.setDraftuser(userId);
                writeVo.setPara(para);
                writeVo.setPredeptid(preDeptId);
                writeVo.setPreuserid(preUserId);
                writeVo.setPreDeptName(deptName);
                writeVo.setPreUserName(userName);
                writeVo.setPreorganiseid(orgId);
                writeVo.setReceivetime(nowDate);
                writeVo.setCreatetime(nowDate);
                writeVo.setSigntag("1");
                
                //上一步骤设为发起步骤
                writeVo.setPrewflevelid(wfleveVo.getWfleveid());
                writeVo.setPreWfleveName(wfleveVo.getWflevename());
                
                writeVo.setWfleveid(wfleveVo.getWfleveid());
                writeVo.setWfleveName(wfleveVo.getWflevename());
                //唯一码
                writeVo.setId(GenId.getGenId().getId());
                writeVo.setWorkflowinfoid(workflowinfoid);
                writeVo.setRecordid(recordId);
                //签字时间
                writeVo.setSigntime("");
                
                //附件1,2,3
                writeVo.setAttr(attr);
                writeVo.setAttr1(attr1);
                writeVo.setAttr2(attr2);
                //参数URL(根据步骤取formurl)
                String formUrl=flowVo.getForm();
                // A non-empty form URL on the step overrides the workflow-level form.
                if(wfleveVo.getFormurl()!=null&&!wfleveVo.getFormurl().equals("")){
                	formUrl=wfleveVo.getFormurl();
                }
                //设置草稿表参数URL
                writeVo.setFormurl(formUrl);
                //流程审批操作页面
                writeVo.setWaitdourl(flowVo.getWaitdourl());
                writeVo.setDocid(docId);
                writeVo.setSysId(sysId);
                //拼接草稿sql
                FlowWriteTool.getInserSqlOne(writeVo,insertVec);
                DBTool dbTool=DBFactory.getDBTool();
                //执行批量sql
                if(dbTool.executeVecSql(WBaseSymbol.dbSource,insertVec)){
                	res="1";
                }
            }
    	}else{
    		// No startable workflow for this file type, department and user.
    		res="2";
    	}
    	return res;
	}
}
