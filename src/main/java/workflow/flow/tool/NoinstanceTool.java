/*
 * Creates the tracking records for a document that has no running flow instance yet. doNoinstance
 * builds three statements: a workflow-info statement, a flow log insert and a flow write insert.
 * The info statement is an insert, or in the "start" case an update of the existing row. All three
 * run as one batch through DBTool. A single generated logId links the rows: it becomes the info
 * CONTENT, the log id and the write logid, while the info uniqueid is reused as the log sequence
 * and the write sortid. The new VOs are stored back on the ParameterBean and FlowBean only after
 * the batch succeeds.
 */
package workflow.flow.tool;

import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.GenId;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.service.GenIdService;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class NoinstanceTool {
	
	private ParameterBean bean = new ParameterBean();
	
	private FlowBean flowbean = new FlowBean();
	
	public NoinstanceTool(ParameterBean bean,FlowBean flowbean){
		this.bean = bean;
		this.flowbean = flowbean;
	}
	
	/**
	 * 
	 * 描述:无环境时添加记录的处理.
	 *
	 */
	public String doNoinstance()
	{
		String res = "0";
		// The FlowBean flag is set before any work, so it stays "1" even when the insert fails.
		flowbean.setNoInsTag("1");
		GenIdService genId = GenId.getGenId();
		// A missing record id is filled with a generated one and written back to the bean, so
		// callers see the id used in all three rows.
		if(bean.getRecordid().equals(""))
		{
			bean.setRecordid(genId.getId());
		}
		String fileTypeId = bean.getFiletypeid();
		String fileTypeName = "";
		FlowWorkflowVO workflowVo = new FlowWorkflowVO();;
		String workflowId = bean.getWorkflowid();
		String deptId = bean.getDeptid();
		String orgId = flowbean.getOrgId();
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();

		// In the start case, the workflow comes from the incoming info VO and the name field takes
		// its sender value. Otherwise, the file type name comes from the cache, and the workflow
		// is found by id, or by file type when no id was given.
		if(bean.getIshadata().trim().equals("start"))//如果是开始状态
		{
			workflowId = infoVo.getWorkflowid();
			workflowVo = CacheAdmin.getWorkFlowVo("",workflowId);
			fileTypeName = infoVo.getWflevedeptuser();//发件人
		}else
		{
			fileTypeName = CacheAdmin.getFileTypeName(fileTypeId);
			if(!workflowId.equals("")){
				workflowVo = CacheAdmin.getWorkFlowVo("",workflowId);
			}else
			{
				workflowVo = CacheAdmin.getWorkFlowVo(fileTypeId);
				workflowId = workflowVo.getWorkflowid();//增加新款时获得workflowid
			}
		}
		Vector<String> insertVec = new Vector<String>();
		String workflowinfoid = "";
		String infoSql = "";
		// logId is generated once and shared by the info, log and write rows.
		String logId = genId.getId();
		
		if(bean.getIshadata().trim().equals("start"))//如果是开始状态
		{
			workflowinfoid = infoVo.getWorkflowinfoid();
			// MessageFormat turns '' into a single quote, so each value ends up quoted.
			// escapeLiteral doubles any quotes inside the values, so O'Neil becomes O''Neil. The
			// start case needs the info VO to already carry its workflowinfoid and uniqueid.
			infoSql = MessageFormat.format("update FLOW_WORKFLOWINFO set WFLEVEID=''{0}'',PREWFLEVELID=''{1}'',CONTENT=''{2}'' where WORKFLOWINFOID=''{3}''"
								,escapeLiteral(bean.getWfleveid()),escapeLiteral(infoVo.getWflevelid()),escapeLiteral(logId),escapeLiteral(workflowinfoid));
		}else
		{
			workflowinfoid = genId.getId();
			infoVo.setWorkflowinfoid(workflowinfoid);
			infoVo.setWorkflowid(workflowId);
			infoVo.setFiletypeid(fileTypeId);
			infoVo.setFiletypename(fileTypeName);
			infoVo.setTitle(bean.getTitle());
			infoVo.setRecordid(bean.getRecordid());
//--------------------------------------初始化workflowinfo开始
			infoVo.setFirstuserid(MessageFormat.format("{0}{1}*{2}{3}","|$|",deptId,bean.getUserid(),"|$|"));
			infoVo.setFirstusertime(flowbean.getNowDate());
			infoVo.setFirstwflevelid(bean.getWfleveid());
			infoVo.setZhubandept(bean.getDeptid());
			infoVo.setWfleveList("");
			infoVo.setWflevedeptuser("");
			infoVo.setIswrite("0");
			infoVo.setPremailuserid(bean.getUserid());
			infoVo.setPremaildeptid(deptId);
			infoVo.setPremailtime(flowbean.getNowDate());
			infoVo.setPrewflevelid(bean.getWfleveid());
			infoVo.setWflevelid(bean.getWfleveid());
			// The trimmed uniqueid is read back below for the log sequence and the write sortid.
			infoVo.setUniqueid(genId.getId().trim());//发起件生成的辅助编号
			infoVo.setDocid(bean.getDocid());
			infoVo.setContent(logId);
			infoVo.setNextcomtime(flowbean.getWorkflowOverTime());
			infoVo.setDoback(flowbean.getFlowOverNoticeType());
			infoVo.setExaminetag("4");//签收
			infoVo.setSysId(bean.getSysid());
	//--------------------------------------初始化workflowinfo结束
			infoSql = WorkFlowInfoTool.getInserSql(infoVo);
		}
		// Statements are queued in the order info, log, write.
		insertVec.add(infoSql);
		
		String name = flowbean.getUserName()+"/"+flowbean.getDeptName();
		//flowLogComm
		FlowWflogVO logVo = new FlowWflogVO();
		logVo.setLogid(logId);
		logVo.setSuperlogid("0");
		logVo.setWorkflowid(workflowId);
		logVo.setFiletypeid(bean.getFiletypeid());
		logVo.setFiletypename(fileTypeName);
		logVo.setWorkflowname(workflowVo.getWorkflowname());
		logVo.setRecordid(bean.getRecordid());
		logVo.setTitle(bean.getTitle());
		logVo.setReceiveid("|$|"+bean.getDeptid()+"*"+bean.getUserid()+"|$|");
		logVo.setReceivename(name);	
		logVo.setReceivetime(flowbean.getNowDate());	
		logVo.setSettime(flowbean.getNowDate());	
		logVo.setSigndeptid(bean.getDeptid());	
		logVo.setSignuserid(bean.getUserid());	
		logVo.setSignname(name);	
		logVo.setSigntime(flowbean.getNowDate());	
		logVo.setSenddeptid(bean.getDeptid());	
		logVo.setSenduserid(bean.getUserid());	
		logVo.setSendname(name);	
		logVo.setSendtime(flowbean.getNowDate());	
		// The level id and name come from the FlowBean's current level VO, which must be set
		// before this call.
		logVo.setWflevelid(flowbean.getWfVo().getWfleveid());
		logVo.setWflevename(flowbean.getWfVo().getWflevename());
		logVo.setFreeflag(bean.getFreeflag());
		logVo.setSequence(infoVo.getUniqueid().trim());//发起件生成的辅助编号
		logVo.setExaminetag("4");//签收
		logVo.setSysId(bean.getSysid());
//--------------------------------------初始化flowlog结束
		String logSql = FlowLogTool.getLogSql(logVo);
		insertVec.add(logSql);
		
		
		//flowWriteComm	
		FlowWriteVO writeVo = new FlowWriteVO();
		writeVo.setLogid(logId);
		writeVo.setTitle(bean.getTitle());
		writeVo.setFiletypeid(bean.getFiletypeid());
		writeVo.setFiletypename(fileTypeName);
		writeVo.setWorkflowid(workflowId);
		writeVo.setWorkflowname(workflowVo.getWorkflowname());
		writeVo.setSortid(infoVo.getUniqueid().trim());//发起件生成的辅助编号
		writeVo.setDeptid(deptId);
		writeVo.setUserid(bean.getUserid());
//--------------------------------------初始化flowwrite开始
		writeVo.setOrganiseid(orgId);
		writeVo.setDraftdept(deptId);
		writeVo.setDraftuser(bean.getUserid());
		writeVo.setDraftUserName(flowbean.getUserName());
		writeVo.setDraftDeptName(flowbean.getDeptName());
		writeVo.setDraftWfleveId(bean.getWfleveid());
		writeVo.setPara(bean.getExtendattr());
		writeVo.setPredeptid(deptId);
		writeVo.setPreuserid(bean.getUserid());
		writeVo.setPrewflevelid(bean.getWfleveid());
		writeVo.setPreUserName(flowbean.getUserName());
		writeVo.setPreDeptName(flowbean.getDeptName());
		writeVo.setPreWfleveName(flowbean.getWfVo().getWflevename());
		writeVo.setWfleveName(flowbean.getWfVo().getWflevename());
		writeVo.setPreorganiseid(orgId);
		writeVo.setReceivetime(flowbean.getNowDate());
		writeVo.setCreatetime(flowbean.getNowDate());
		writeVo.setSigntag("1");
		writeVo.setWfleveid(bean.getWfleveid());
		writeVo.setId(genId.getId());
		writeVo.setWorkflowinfoid(workflowinfoid);
		writeVo.setRecordid(bean.getRecordid());
		writeVo.setSigntime(flowbean.getNowDate());
		writeVo.setAttr(bean.getAttr());
		writeVo.setAttr1(bean.getAttr1());
		writeVo.setAttr2(bean.getAttr2());
		writeVo.setSysId(bean.getSysid());
	//--------------------------------------初始化flowwrite结束
		String formUrl = workflowVo.getForm();
		// A non-empty form URL on the current level overrides the workflow's default form.
		if(flowbean.getWfVo().getFormurl()!=null && !flowbean.getWfVo().getFormurl().equals(""))
		{
			formUrl = flowbean.getWfVo().getFormurl();
		}
		writeVo.setFormurl(formUrl);
		writeVo.setWaitdourl(workflowVo.getWaitdourl());
		writeVo.setDocid(bean.getDocid());
		String writeSql = FlowWriteTool.getInserSql(writeVo);
		insertVec.add(writeSql);
		
		
		DBTool dbTool = DBFactory.getDBTool();
		// executeVecSql reports failure by returning false. In that case the beans are left
		// untouched and an exception is thrown.
		boolean excFlag = dbTool.executeVecSql(WBaseSymbol.dbSource,insertVec);
		if(!excFlag )
		{
			throw new FlowRuntimeException(Messages.getString("NoinstanceTool_0"));//插入表失败！！！！！
		}else
		{
			bean.setFlowinfovo(infoVo);
			bean.setWritevo(writeVo);
			
			flowbean.setSuperLogVo(logVo);
			res = "1";
		}
		return res;
	}
	
	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal; null passes through
	 * unchanged.
	 */
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
	
}
