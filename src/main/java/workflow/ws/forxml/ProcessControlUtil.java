/*
 * Exposes workflow control operations as static entry points that take plain id strings, an XML
 * parameter string, or a prepared SQL vector. The XML entry points first map the string onto a
 * ParaBeanForXml with BeanToXml. Where needed, they also pull the repeated sqlItem elements into a
 * Vector of String arrays with ParseXmlToBean, then hand the values to the manage-layer tools that
 * do the work. The list-returning methods copy rows or map entries from those tools into value
 * objects and serialize them to XML bytes through VectorXmlUtil. The class holds no fields, so no
 * call depends on an earlier one.
 */
package workflow.ws.forxml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import workflow.common.WBaseSymbol;
import workflow.dept.base.SelectDeptByWfleve;
import workflow.flow.tool.DoReadTool;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.Messages;
import workflow.manage.adjust.AdjustFlow;
import workflow.manage.adjust.AppointToOther;
import workflow.manage.adjust.WorkHandOver;
import workflow.manage.adjust.cancelflow.CanCancelFlow;
import workflow.manage.adjust.cancelflow.CancelFlow;
import workflow.manage.back.AddHq;
import workflow.manage.back.DelHq;
import workflow.manage.back.FindStartExamine;
import workflow.manage.back.ForceDelHq;
import workflow.manage.back.HqBack;
import workflow.manage.jump.JumpBack;
import workflow.manage.jump.JumpWfleve;
import workflow.manage.jump.MerageJumpBack;
import workflow.manage.kill.ForceKillFlow;
import workflow.manage.kill.KillFlowTool;
import workflow.manage.kill.ResumeEndFlow;
import workflow.manage.wfsupport.AccreditTool;
import workflow.manage.wfsupport.FlowWrite;
import workflow.manage.wfsupport.ForceStartFlow;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.servlet.ParaBeanForXml;
import workflow.vo.FlowCommonVO;
import workflow.vo.FlowDeptUserVO;
import workflow.vo.FlowHqVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWriteVO;
import workflow.ws.forxml.beanxml.BeanToXml;
import workflow.ws.forxml.beanxml.ParseXmlToBean;
import workflow.ws.forxml.beanxml.VectorXmlUtil;

public class ProcessControlUtil {
	/**
	 * 流程签批翻阅交换标识
	 * @param workitemid 当前待办ID
	 * @return true：成功，false：失败
	 */
	public static boolean setSignFlag(String workitemid) {
		// Writes "1" as the sign flag of the given work item; resumeSignFlag below writes "0", so
		// the pair toggles the same field.
		return FlowWrite.updateSignFlag(workitemid, "1");
	}
	/**
	 * 还原交换标识
	 * @param workitemid 当前待办ID
	 * @return true：成功，false：失败
	 */
	public static boolean resumeSignFlag(String workitemid) {
		return FlowWrite.updateSignFlag(workitemid, "0");
	}
	
	//********撤销************
	/**
	 * 判断该待办是否可以进行流程撤销
	 * @param workitemid
	 * @return
	 */
	public static boolean canCancel(String workitemid){
		// Only reports whether cancelling is allowed; cancelFlow does not call this, so callers
		// should check first.
		return CanCancelFlow.canCancel(workitemid);
	}
	/**
	 * 流程撤销
	 * @param workitemid
	 * @return
	 */
	public static boolean cancelFlow(String workitemid){
		// Defaults isBackIdea to "1"; the two-argument overload lets the caller choose the value
		// passed to CancelFlow.
		return CancelFlow.cancelFlow(workitemid,"1");
	}
	public static boolean cancelFlow(String workitemid,String isBackIdea){
		return CancelFlow.cancelFlow(workitemid,isBackIdea);
	}
	//********************
	/**
	 * 边界清除调用的外面接口，为XML
	 * @param para
	 * @return String 拟稿待办ID或错误提示信息
	 */
	public static String cleanUp(String para) {
		
		// The idea, flag, subflag, table name and work item id read below all come from this bean.
		ParaBeanForXml vo=BeanToXml.converyToJavaBean(para, ParaBeanForXml.class);
		
        // Each sqlItem element becomes one String array in the vector, which the cleanup tools
        // receive unchanged.
        Vector<String[]> dbSql = new ParseXmlToBean().parseXmlSql(para, "sqlItem");
		String idea = vo.getIdea();
		// The literal text "null" is treated like a missing value, so an idea serialized from a
		// null field is stored as an empty string.
		if (idea == null || idea.equals("null")) {
			idea = "";
		}
		// A work item with no FLOW_WRITE record skips all cleanup and falls through to the
		// localized error text.
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(vo.getWorkitemid());
		if (writeVo != null) {
			// Flag chooses the cleanup target: "1" host home page, "2" drafter page, "3" previous
			// sub-flow, "4" the parent's home page, and any other value the normal handling path.
			// For example, " 2 " is trimmed to "2" and goes to sponsorCleanUp.
			String flag = vo.getFlag().trim();
			String subflag = vo.getSubflag();
			String tableAndIdName = vo.getTableandidname();
			String sReturn ="";
			if (flag.equals("1")) {
				sReturn = KillFlowTool.hostCleanUp(writeVo, idea, subflag,
						dbSql, tableAndIdName);
			} else if (flag.equals("2")) {
				sReturn = KillFlowTool.sponsorCleanUp(writeVo, idea, subflag,
						dbSql, tableAndIdName);
			} else if (flag.trim().equals("3")) {
				sReturn = KillFlowTool.subCleanUp(writeVo, idea, subflag,
						dbSql, tableAndIdName);
			} else if (flag.trim().equals("4")) {
				 sReturn = KillFlowTool.hostCleanToSuper(writeVo, idea, subflag, dbSql,
		         tableAndIdName);
			}else {// 其他情形
				// normalClearUp takes one extra argument, passed here as an empty string, the same
				// as in normalCleanUp.
				sReturn = KillFlowTool.normalClearUp(writeVo, idea, subflag, dbSql,
						tableAndIdName, "");
			}
			return sReturn;
		}
		return Messages.getString("ForOutUse_2");// 请传入ID
	}
	
	/**
	 * 回到文件主页调用的方法，为xml
	 * @param para
	 * @return
	 */
	public static String hostCleanUp(String para){
		
		ParaBeanForXml vo=BeanToXml.converyToJavaBean(para, ParaBeanForXml.class);
		
        Vector<String[]> dbSql = new ParseXmlToBean().parseXmlSql(para, "sqlItem");
		String idea = vo.getIdea();
		if (idea == null || idea.equals("null")) {
			idea = "";
		}
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(vo.getWorkitemid());
		if (writeVo != null) {
			// Same as flag "1" in cleanUp but without reading the flag, so callers that know the
			// target can skip the dispatch.
			return KillFlowTool.hostCleanUp(writeVo, idea, vo.getSubflag(),
					dbSql, vo.getTableandidname());
		}
		return Messages.getString("ForOutUse_2");// 请传入ID
	}
	/**
	 * 回到上级文件主页调用的方法，为xml
	 * @param para
	 * @return
	 */
	public static String hostCleanUpToSuper(String para){
		
		ParaBeanForXml vo=BeanToXml.converyToJavaBean(para, ParaBeanForXml.class);
		
        Vector<String[]> dbSql = new ParseXmlToBean().parseXmlSql(para, "sqlItem");
        
		String idea = vo.getIdea();
		if (idea == null || idea.equals("null")) {
			idea = "";
		}
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(vo.getWorkitemid());
		if (writeVo != null) {
			String tableAndIdName = vo.getTableandidname();
			String subflag = vo.getSubflag();
			// Same as flag "4" in cleanUp.
			return KillFlowTool.hostCleanToSuper(writeVo, idea, subflag, dbSql,
					tableAndIdName);
		}
		return Messages.getString("ForOutUse_2");// 请传入ID
	}
	
	/**
	 * 回到拟稿页面调用的方法，为xml
	 * @param para
	 * @return
	 */
	public static String sponsorCleanUp(String para){
		
		ParaBeanForXml vo=BeanToXml.converyToJavaBean(para, ParaBeanForXml.class);
		
        Vector<String[]> dbSql = new ParseXmlToBean().parseXmlSql(para, "sqlItem");
		
		String idea = vo.getIdea();
		if (idea == null || idea.equals("null")) {
			idea = "";
		}
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(vo.getWorkitemid());
		if (writeVo != null) {
			String tableAndIdName = vo.getTableandidname();
			String subflag = vo.getSubflag();
			// Same as flag "2" in cleanUp.
			return KillFlowTool.sponsorCleanUp(writeVo, idea, subflag, dbSql,
					tableAndIdName);
		}
		return Messages.getString("ForOutUse_2");// 请传入ID
	}
	/**
	 * 回到上一子流程页的方法，为xml
	 * @param para
	 * @return
	 */
	public static String subCleanUp(String para){
		
		ParaBeanForXml vo=BeanToXml.converyToJavaBean(para, ParaBeanForXml.class);
		
        Vector<String[]> dbSql = new ParseXmlToBean().parseXmlSql(para, "sqlItem");
		
		String idea = vo.getIdea();
		if (idea == null || idea.equals("null")) {
			idea = "";
		}
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(vo.getWorkitemid());
		if (writeVo != null) {
			String tableAndIdName = vo.getTableandidname();
			String subflag = vo.getSubflag();
			// Same as flag "3" in cleanUp.
			return KillFlowTool.subCleanUp(writeVo, idea, subflag, dbSql,
					tableAndIdName);
		}
		return Messages.getString("ForOutUse_2");// 请传入ID
	}
	/**
	 * 一般办理页面调用的方法，为xml
	 * @param para
	 * @return
	 */
	public static String normalCleanUp(String para){
		
		ParaBeanForXml vo=BeanToXml.converyToJavaBean(para, ParaBeanForXml.class);
		
        Vector<String[]> dbSql = new ParseXmlToBean().parseXmlSql(para, "sqlItem");
		
		String idea = vo.getIdea();
		if (idea == null || idea.equals("null")) {
			idea = "";
		}
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(vo.getWorkitemid());
		if (writeVo != null) {
			String tableAndIdName = vo.getTableandidname();
			String subflag = vo.getSubflag();
			// Same as the default branch of cleanUp, including the empty trailing argument.
			return KillFlowTool.normalClearUp(writeVo, idea, subflag, dbSql,
					tableAndIdName, "");
		}
		return Messages.getString("ForOutUse_2");// 请传入ID
	}
	/**
	 * 回到原拟稿人签批页面调用的方法，为xml
	 * @param para
	 * @return
	 */
	public static String cleanUpWrite(String para){
		// Stays "0" when the bean, SQL parsing, the lookup or writeCleanUp throws, or when no
		// FLOW_WRITE record exists, so "0" covers both a missing item and a failure.
		String res = "0";
		
		try{
		
		ParaBeanForXml vo=BeanToXml.converyToJavaBean(para, ParaBeanForXml.class);
		
		Vector<String[]> dbSql = new ParseXmlToBean().parseXmlSql(para, "sqlItem");
		
		String idea = vo.getIdea();
		if (idea == null || idea.equals("null")) {
			idea = "";
		}
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(vo.getWorkitemid());
		if (writeVo != null) {
			// Unlike the other cleanup methods, subflag and table name are not passed; only the
			// record, idea and SQL are used.
			res = KillFlowTool.writeCleanUp(writeVo, idea, dbSql);
		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
	/**
	 * 恢复结束流程
	 * @param fileTypeId 流程ID
	 * @param recordId 数据ID
	 * @return true:成功,false:失败
	 */
	public static boolean resumeEndWorkflow(String fileTypeId,String recordId,String subflag,String tableAndIdName){
		// Locates the ended flow by process id and data id; the overload below locates it by the
		// ended log's work item id instead.
		return ResumeEndFlow.resumeEndWorkflow(fileTypeId, recordId, subflag, tableAndIdName);
	}
	/**
	 * 恢复结束流程
	 * @param workitemid 结束日志表的待办ID
	 * @return true:成功,false:失败
	 */
	public static boolean resumeEndWorkflow(String workitemid,String subflag,String tableAndIdName){
		return ResumeEndFlow.resumeEndWorkflow(workitemid, subflag, tableAndIdName);
	}
	//********
	/**
	 * 强制启动流程
	 * @param sysId 业务系统ID
	 * @param fileTypeId 流程ID
	 * @param docId 对应流程数据ID
	 * @param title 标题
	 * @param deptId 拟稿人部门ID
	 * @param userId 拟稿人ID
	 * @param relayType
	 * @return 启动的flow_wrire的ID
	 */
	public static String forceStartFlow(String sysId,String fileTypeId,String docId,String title,String deptId,String userId,String relayType){
		ForceStartFlow startf=new ForceStartFlow();
		// An empty start node id and a null attribute map are passed, leaving the start node
		// choice to ForceStartFlow; forceStartFlowWfleve differs only by passing an explicit node
		// id.
		return startf.doNoinstance(sysId, fileTypeId, "", docId, title, deptId, userId, relayType,null);
	}
	//**********
	public static String forceStartFlowWfleve(String sysId,String fileTypeId,String startWfleveId,String docId,String title,String deptId,String userId,String relayType){
		ForceStartFlow startf=new ForceStartFlow();
		return startf.doNoinstance(sysId, fileTypeId, startWfleveId, docId, title, deptId, userId, relayType,null);
	}
	/**
	 * 强制启动流程可设置自定义属性
	 */
	public static String forceStartFlowAttr(String para){
		
		ParaBeanForXml vo=BeanToXml.converyToJavaBean(para, ParaBeanForXml.class);
		
		// When the XML cannot be mapped to a bean, no flow is started and "0" is returned.
		if(vo!=null){
			ForceStartFlow startf=new ForceStartFlow();
			HashMap<String, String> AttrMap = new HashMap<String, String>();
			// Only non-null, non-empty values are put in the map, so an absent attribute and an
			// empty one look the same to ForceStartFlow. For example, attr="x" with attr1=""
			// yields a map holding only attr.
			if(vo.getAttr()!=null && !vo.getAttr().equals("")){//	自定义属性
				AttrMap.put("attr", vo.getAttr());
			}
			if(vo.getAttr1()!=null && !vo.getAttr1().equals("")){//	自定义属性
				AttrMap.put("attr1", vo.getAttr1());
			}
			if(vo.getAttr2()!=null && !vo.getAttr2().equals("")){//	自定义属性
				AttrMap.put("attr2", vo.getAttr2());
			}
			if(vo.getPredeptid()!=null && !vo.getPredeptid().equals("")){//	自定义属性
				AttrMap.put("predeptid", vo.getPredeptid());
			}
			if(vo.getPreuserid()!=null && !vo.getPreuserid().equals("")){//	自定义属性
				AttrMap.put("preuserid", vo.getPreuserid());
			}
			// The key names attr, attr1, attr2, predeptid and preuserid are the strings placed in
			// the map above, so they must match what doNoinstance reads.
			return startf.doNoinstance(vo.getSysid(), vo.getFiletypeid(), vo.getStartwfleveId(), vo.getRecordid(), vo.getTitle(), vo.getDeptid(), vo.getUserid(), vo.getRelatype(),AttrMap);
		}
		return "0";
	}
	/**
	 * 强制结束流程，该方法主要用于流程中有自启动的流程，在特殊情况下需要强制结束流程
	 * @param para XML参数，包含：
	 *   filetypeid：文件类型ID；
	 *   recordid：文件信息ID；
	 *   subflag：是否调用子流程结束接口，如果此流程在其他流程中作为子流程，一般要传true；
	 *   sqlItem：与流程相关的外调数据更新SQL语句集合；
	 *   tableandidname：业务表的表名和ID字段名，用逗号隔开，如：AM_HOTEL,HOTELCODE
	 * @return false:失败,true:成功
	 */
	public static boolean forceKillFlowByFileType(String para){
		
		ParaBeanForXml vo=BeanToXml.converyToJavaBean(para, ParaBeanForXml.class);
		
        // The SQL items are parsed before the null check, whereas forceKillFlowByItem parses them
        // only after it.
        Vector<String[]> dbSql = new ParseXmlToBean().parseXmlSql(para, "sqlItem");
		if(vo!=null){
			// Locates the flow by process id and record id; forceKillFlowByItem below locates it
			// by a single work item id.
			return ForceKillFlow.forceKillFlow(vo.getFiletypeid(), vo.getRecordid(), vo.getSubflag(), dbSql, vo.getTableandidname());
		}
		return false;
	}
	/**
	 * 强制结束流程，该方法主要用于流程中有自启动的流程，在特殊情况下需要强制结束流程
	 * @param para XML参数，包含：
	 *   workitemid：强制结束流程的flow_write的ID；
	 *   subflag：是否调用子流程结束接口，如果此流程在其他流程中作为子流程，一般要传true；
	 *   sqlItem：与流程相关的外调数据更新SQL语句集合；
	 *   tableandidname：业务表的表名和ID字段名，用逗号隔开，如：AM_HOTEL,HOTELCODE
	 * @return false:失败,true:成功
	 */
	public static boolean forceKillFlowByItem(String para){

		ParaBeanForXml vo=BeanToXml.converyToJavaBean(para, ParaBeanForXml.class);
		if(vo!=null){
			Vector<String[]> dbSql = new ParseXmlToBean().parseXmlSql(para, "sqlItem");

			return ForceKillFlow.forceKillFlow(vo.getWorkitemid(), vo.getSubflag(), dbSql, vo.getTableandidname());
		}
		
		return false;
	}
	/**
	 * 挂起流程
	 * @param workitemid：流程办理项ID
	 * @return true:成功,false:失败
	 */
	public static boolean suspendFlow(String workitemid){
		// Suspend writes "0" and resumeFlow writes "1" to the same status tag, so the two calls
		// undo each other.
		return AdjustFlow.updateStatTag(workitemid, "0");
	}
	/**
	 * 恢复流程
	 * @param workitemid：流程办理项ID
	 * @return true:成功,false:失败
	 */
	public static boolean resumeFlow(String workitemid){
		return AdjustFlow.updateStatTag(workitemid, "1");
	}
	/**
	 * 清空流程的数据
	 * @param fileTypeId：流程ID
	 * @param recordId：数据ID
	 * @return
	 */
	public static boolean cleanProcessData(String fileTypeId, String recordId){
		// Either id being null returns false before any statement is built or run.
		if(fileTypeId==null || recordId==null){
			return false;
		}
		Vector<String> vecSql = new Vector<String>();
		// 转义单引号，防止SQL注入
		String fid = fileTypeId.replace("'", "''");
		String rid = recordId.replace("'", "''");
		// The escaped values fid and rid are placed inside quoted literals, e.g. an id of a'b
		// becomes a''b in the WHERE clause.
		String sql = new StringBuilder("delete from FLOW_IDEA where FILETYPEID='").append(fid)
				.append("' and RECORDID='").append(rid).append("'").toString();
		// The FLOW_IDEA delete is queued first, then DoReadTool receives the raw ids and this same
		// vector before the remaining deletes are appended.
		vecSql.add(sql);
		DoReadTool.delReadByFR(fileTypeId, recordId,vecSql);
		sql = new StringBuilder("delete from FLOW_SIGN where FILETYPEID='").append(fid)
			.append("' and RECORDID='").append(rid).append("'").toString();
		vecSql.add(sql);
		sql = new StringBuilder("delete from FLOW_WORKFLOWINFO where FILETYPEID='").append(fid)
			.append("' and RECORDID='").append(rid).append("'").toString();
		vecSql.add(sql);
		sql = new StringBuilder("delete from FLOW_WRITE where FILETYPEID='").append(fid)
			.append("' and RECORDID='").append(rid).append("'").toString();
		vecSql.add(sql);
		sql = new StringBuilder("delete from FLOW_WFLOG where FILETYPEID='").append(fid)
			.append("' and RECORDID='").append(rid).append("'").toString();
		vecSql.add(sql);
		sql = new StringBuilder("delete from FLOW_READ where FILETYPEID='").append(fid)
			.append("' and RECORDID='").append(rid).append("'").toString();
		vecSql.add(sql);
		sql = new StringBuilder("delete from FLOW_SEARCH_RIGHT where FILETYPEID='").append(fid)
				.append("' and RECORDID='").append(rid).append("'").toString();
			vecSql.add(sql);
		// All queued statements go to executeSql in one call on WBaseSymbol.dbSource, and its
		// boolean is returned as the result.
		DBTool dbTool = DBFactory.getDBTool();
		return dbTool.executeSql(WBaseSymbol.dbSource, vecSql);
	}
	/**
	 * 工作交接
	 * @param para
	 * @return
	 */
	public static String doWorkHandOverVec(String para){
		
		ParaBeanForXml vo=BeanToXml.converyToJavaBean(para, ParaBeanForXml.class);

		ParseXmlToBean parseXml = new ParseXmlToBean();
		// The map groups the handed-over items under each filetypeid value; an empty or null map
		// means there is nothing to hand over, and "0" is returned.
		HashMap<String , Vector<String>> fileRecordMap = parseXml.parseXmlWorkOver(para, "filetypeid");//传入的工作交接内容 filetypeid为交接对象标识
		if(vo!=null && fileRecordMap!=null && fileRecordMap.size()>0){
			Vector<String[]> sql = parseXml.parseXmlSql(para, "sqlItem");

			// Only the exact string "true" marks the handover as drafter work; any other value,
			// including "TRUE", is treated as not drafter.
			boolean flag = vo.getFlag().equals("true");//true：是拟稿 ，false 不是拟稿
			// The fifth argument is always an empty string here.
			return WorkHandOver.getHandoverSql(fileRecordMap,vo.getSourceuser(),vo.getDeptid(), vo.getTouser(),
					"", flag, sql);
		}
		return "0";
	}
	/**
	 * 根据该点的办理人属性指派给其他人，会自动判断角色绑定的个人，并不会让此办理人无法查看
	 * @param workitemid：需要指派给其他人的待办
	 * @param appointUser:指派的人员id，可多个，用逗号隔开
	 * @return 指派结果或错误提示信息
	 */
	public static String appointToOther(String workitemid, String appointUser){
		// A null or empty user list is rejected before AppointToOther is created, returning a
		// localized message rather than throwing.
		if(appointUser==null || appointUser.equals("")){
			return Messages.getString("ForOutUse_3");//请指定要指派的人员ID
		}
		AppointToOther appIns = new AppointToOther();
		// Passes "1" as the read flag and no extra SQL; appointToOtherReadSql lets the caller
		// supply both.
		return appIns.doAppoint(workitemid, appointUser, "1", null);
	}
	public static String appointToOtherReadSql(String para){
		
		ParaBeanForXml vo=BeanToXml.converyToJavaBean(para, ParaBeanForXml.class);
		
		if(vo!=null){
			if(vo.getAppointuser()==null || vo.getAppointuser().equals("")){
				return Messages.getString("ForOutUse_3");//请指定要指派的人员ID
			}
			Vector<String[]> sql = new ParseXmlToBean().parseXmlSql(para, "sqlItem");
			AppointToOther appIns = new AppointToOther();
			return appIns.doAppoint(vo.getWorkitemid(), vo.getAppointuser(), vo.getIsread(), sql);
		}
		// A bean that cannot be parsed yields the same message as a missing appointee.
		return Messages.getString("ForOutUse_3");//请指定要指派的人员ID
	}
	
	/**
	 * 取消授权
	 * @param fileTypeId
	 * @param deptId:授权的人部门id
	 * @param userId：授权的人id
	 * @param sccreditUserId：被授权的人id
	 * @return
	 */
	public static String cancelAccredit(String fileTypeId, String deptId, String userId, String sccreditUserId) {
		AccreditTool tool = new AccreditTool();
		return tool.cancelAccredit(fileTypeId, deptId, userId, sccreditUserId);
	}
	/*************************************************单人加签减签****************************************************/
	
	//是否禁用单人加签减签
	public static boolean isDisHq(String workitemid) {
		// Because of short-circuit evaluation, the remove-signer check runs only when adding is
		// still allowed.
		if (isDisAddHq(workitemid) || isDisDelHq(workitemid)) {
			return true;
		}
		return false;
	}
	//获取要求前阶段审核人员
	public static byte[] getStartExamineUser(String workitemid) {
		// An empty vector is still serialized when the lookup returns null, so callers always get
		// an XML document.
		Vector<FlowCommonVO> v=new Vector<FlowCommonVO>();
		List<String[]> list = FindStartExamine.getStartExamine(workitemid);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				String[] arr = list.get(i);
				FlowCommonVO vo=new FlowCommonVO();
				// Each row is read as id, name and time in positions 0, 1 and 2. For example,
				// {"u1","name1","t1"} becomes one FlowCommonVO with those three fields.
				vo.setId(arr[0]);
				vo.setName(arr[1]);
				vo.setTime(arr[2]);
				v.add(vo);
			}
		}
		return new VectorXmlUtil().beanToXmlToByte(v);
		
	}
	//获取根据返回意见的下一节点
	public static byte[] getHq(String workitemid,String nodeId){
		Vector<FlowHqVO> v = new Vector<FlowHqVO>();
		Map<String, List<String[]>> map = AddHq.getHq(workitemid,nodeId);
		if (map != null) {
			// Each map key becomes one FlowHqVO flag, and its rows become that entry's list of id
			// and name pairs; a null row list leaves the entry with an empty list.
			for (Map.Entry<String, List<String[]>> entry : map.entrySet()) {// 遍历map中的键
				FlowHqVO vo = new FlowHqVO();
				vo.setFlag(entry.getKey());
				List<String[]> list = entry.getValue();
				List<FlowCommonVO> idList = new ArrayList<FlowCommonVO>();
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						String[] arr = list.get(i);
						FlowCommonVO idVo = new FlowCommonVO();
						idVo.setId(arr[0]);
						idVo.setName(arr[1]);
						idList.add(idVo);

					}
				}
				vo.setList(idList);
				v.add(vo);
			}
		}
		return new VectorXmlUtil().beanToXmlToByte(v);
	}
	//单人加签减签
	public static String updateHq(String workitemid, String addStr, String delStr) {
		// Applies additions and removals in one call; the add and remove halves are also available
		// separately through addHqStr and delHqStr.
		return HqBack.upHq(workitemid, addStr, delStr);
	}
	/*********************************************单人加签****************************************************/
	//是否禁用单人加签
	public static boolean isDisAddHq(String workitemid){
		return AddHq.isDisAddHq(workitemid);
	}
	//获取前阶段可选名单
	public static byte[] getAddStartExamineUser(String workitemid) {
		Vector<FlowCommonVO> v=new Vector<FlowCommonVO>();
		// Same row layout as getStartExamineUser, but the candidates come from
		// FindStartExamine.getAddStart.
		List<String[]> list = FindStartExamine.getAddStart(workitemid);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				String[] arr = list.get(i);
				FlowCommonVO vo=new FlowCommonVO();
				vo.setId(arr[0]);
				vo.setName(arr[1]);
				vo.setTime(arr[2]);
				v.add(vo);
			}
		}
		return new VectorXmlUtil().beanToXmlToByte(v);
	}
	//获取下一阶段可选名单
	public static byte[] getAddHq (String workitemid,String nodeId){
		Vector<FlowCommonVO> v = new Vector<FlowCommonVO>();
		HashMap<String, String> map = AddHq.getAddHq(workitemid,nodeId);
		if (map != null) {
			// Map keys are used as ids and values as names, so each id appears at most once in the
			// result.
			for (Map.Entry<String, String> entry : map.entrySet()) {// 遍历map中的键
				FlowCommonVO vo = new FlowCommonVO();
				vo.setId(entry.getKey());
				vo.setName(entry.getValue());
				v.add(vo);
			}
		}
		return new VectorXmlUtil().beanToXmlToByte(v);
	}
	public static String addHqStr(String workitemid, String addStr){
		return AddHq.addHq(workitemid, addStr);
	}
	/*********************************单人减签****************************************************/
	//是否禁用单对单减签
	public static boolean isDisDelHq(String workitemid){
		return DelHq.isDisDelHq(workitemid);
	}
	//获取前阶段可选名单
	public static byte[] getDelStartExamineUser(String workitemid) {
		Vector<FlowCommonVO> v=new Vector<FlowCommonVO>();
		// Same row layout as getStartExamineUser, with candidates from
		// FindStartExamine.getDelStart.
		List<String[]> list = FindStartExamine.getDelStart(workitemid);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				String[] arr = list.get(i);
				FlowCommonVO vo=new FlowCommonVO();
				vo.setId(arr[0]);
				vo.setName(arr[1]);
				vo.setTime(arr[2]);
				v.add(vo);
			}
		}
		return new VectorXmlUtil().beanToXmlToByte(v);
	}
	//获取下一阶段可选名单
	public static byte[] getDelHq (String workitemid,String nodeId){
		Vector<FlowCommonVO> v = new Vector<FlowCommonVO>();
		// Same id-to-name mapping as getAddHq, but read from DelHq.
		Map<String, String> map = DelHq.getDelHq(workitemid, nodeId);
		if (map != null) {
			for (Map.Entry<String, String> entry : map.entrySet()) {// 遍历map中的键
				FlowCommonVO vo = new FlowCommonVO();
				vo.setId(entry.getKey());
				vo.setName(entry.getValue());
				v.add(vo);
			}
		}
		return new VectorXmlUtil().beanToXmlToByte(v);
	}
	public static String delHqStr(String workitemid, String delStr){
		return DelHq.delHq(workitemid, delStr);
	}
	/*************************************************强制减签加签****************************************************/
	
	//是否禁用强制减签加签
	public static boolean isDisForceHq(String workitemid) {
		// Uses the same short-circuit order as isDisHq: the forced-remove check runs only if
		// forced adding is not disabled.
		if (isDisForceAddHq(workitemid) || isDisForceDelHq(workitemid)) {
			return true;
		}
		return false;
	}
	//获取根据返回意见的下一节点
	public static byte[] getForceHq(String workitemid,String nodeId){
		Vector<FlowHqVO> v = new Vector<FlowHqVO>();
		// Same grouping as getHq, but the groups come from ForceDelHq instead of AddHq.
		Map<String, List<String[]>> map = new ForceDelHq().getForceAddDelHq(workitemid,nodeId);
		if (map != null) {
			for (Map.Entry<String, List<String[]>> entry : map.entrySet()) {// 遍历map中的键
				FlowHqVO vo = new FlowHqVO();
				vo.setFlag(entry.getKey());
				List<String[]> list = entry.getValue();
				List<FlowCommonVO> idList = new ArrayList<FlowCommonVO>();
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						String[] arr = list.get(i);
						FlowCommonVO idVo = new FlowCommonVO();
						idVo.setId(arr[0]);
						idVo.setName(arr[1]);
						idList.add(idVo);

					}
				}
				vo.setList(idList);
				v.add(vo);
			}
		}
		return new VectorXmlUtil().beanToXmlToByte(v);
	}
	//强制加签减签
	public static String forceUpdateHq(String workitemid, String addStr, String delStr) {
		// Forced counterpart of updateHq, routed to HqBack.forceUpHq.
		return HqBack.forceUpHq(workitemid, addStr, delStr);
	}
	/*************************************************强制加签****************************************************/
	//是否禁用强制单人加签
	public static boolean isDisForceAddHq(String workitemid){
		// Forced adding has no check of its own; it reports the same result as single-person
		// adding.
		return isDisAddHq(workitemid);
	}
	//是否禁用强制减签
	public static boolean isDisForceDelHq(String workitemid){
		return new ForceDelHq().isDisForceDelHq(workitemid);
	}
	//获取前阶段可选名单
	public static byte[] getForceStartExamineUser(String workitemid) {
		Vector<FlowCommonVO> v=new Vector<FlowCommonVO>();
		// Same row layout as getStartExamineUser, with candidates from
		// FindStartExamine.getForceStart.
		List<String[]> list = FindStartExamine.getForceStart(workitemid);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				String[] arr = list.get(i);
				FlowCommonVO vo=new FlowCommonVO();
				vo.setId(arr[0]);
				vo.setName(arr[1]);
				vo.setTime(arr[2]);
				v.add(vo);
			}
		}
		return new VectorXmlUtil().beanToXmlToByte(v);
	}
	//获取下一阶段可选名单
	public static byte[] getForceAddHq (String workitemid,String nodId){
		// Delegates to getAddHq, so forced and single-person adding offer the same next-stage
		// list.
		return getAddHq(workitemid, nodId);
	}
	//获取可选人员名单（在指定的名单内选人加签）
	public static byte[] getForceAddHqList(String workitemid,String nodId){
		Vector<FlowCommonVO> v = new Vector<FlowCommonVO>();
		// Rows here carry only id and name in positions 0 and 1; the time field is left unset.
		List<String[]> list = AddHq.getAddHqList(workitemid, nodId);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				String[] arr = list.get(i);
				FlowCommonVO vo=new FlowCommonVO();
				vo.setId(arr[0]);
				vo.setName(arr[1]);
				v.add(vo);
			}
		}
		return new VectorXmlUtil().beanToXmlToByte(v);
		
	}
	//进行加签操作
	public static String forceAddHqStr(String workitemid, String addStr){
		// Forced adding is performed by the same AddHq.addHq call as single-person adding.
		return addHqStr(workitemid, addStr);
	}
	/*************************************************强制减签****************************************************/
	//获取包含的范围
	public static byte[] getForceDelHq (String workitemid,String logId){
		Vector<FlowCommonVO> v = new Vector<FlowCommonVO>();
		// The second argument is a log id rather than a node id.
		HashMap<String, String> map = new ForceDelHq().getForceDelHq(workitemid,logId);
		if (map != null) {
			for (Map.Entry<String, String> entry : map.entrySet()) {// 遍历map中的键
				FlowCommonVO vo = new FlowCommonVO();
				vo.setId(entry.getKey());
				vo.setName(entry.getValue());
				v.add(vo);
			}
		}
		return new VectorXmlUtil().beanToXmlToByte(v);
	}
	//进行强制减签操作
	public static String forceDelHqStr(String workitemid, String delStr){
		return new ForceDelHq().forceDelHq(workitemid, delStr);
	}
	/*************************************************跳转wfleve****************************************************/
	//是否可以跳转到指定点
	public static boolean isCanJumpWfleve(String workitemid) {
		return new JumpWfleve().isCanJump(workitemid);
	}
	//获取可以跳转到的节点
	public static byte[] getJumpWfleve(String workitemid,String flag){
		Vector<FlowWfleveVO> v;
		// Flag "1" lists all nodes, "2" only passed nodes and "3" only nodes not yet passed; any
		// other value falls back to all nodes. For example, "4" behaves like "1".
		if(flag.equals("1")){
			v = new JumpWfleve().getJumpWfleveAll(workitemid);
		}else if(flag.equals("2")){
            v = new JumpWfleve().getJumpWflevePassed(workitemid);
		}else if(flag.equals("3")){
            v = new JumpWfleve().getJumpWfleveNoPass(workitemid);
		}else{
			v = new JumpWfleve().getJumpWfleveAll(workitemid);
		}
		return new VectorXmlUtil().beanToXmlToByte(v);
	}
	public static byte[] getJumpWflevePassed(String workitemid){
		Vector<FlowWfleveVO> v = new JumpWfleve().getJumpWflevePassed(workitemid);
		return new VectorXmlUtil().beanToXmlToByte(v);
	}
	public static byte[] getJumpWfleveAll(String workitemid){
		Vector<FlowWfleveVO> v = new JumpWfleve().getJumpWfleveAll(workitemid);
		return new VectorXmlUtil().beanToXmlToByte(v);
	}
	public static byte[] getJumpWfleveNoPass(String workitemid){
		Vector<FlowWfleveVO> v = new JumpWfleve().getJumpWfleveNoPass(workitemid);
		return new VectorXmlUtil().beanToXmlToByte(v);
	}
	//跳转到指定点指派办理人时获取指定写角色对应的人
	public static byte[] getJumpWfAppointWrite(String wfleveId,String write){
		// Lists the people bound to the given write role at the node, used when choosing a handler
		// for a jump.
		Vector<FlowDeptUserVO> v = new  SelectDeptByWfleve().getWriteByWfleveV(wfleveId, write);
		return new VectorXmlUtil().beanToXmlToByte(v);
	}
	//进行跳转节点
	public static boolean jumpToWfleve(String workitemid,String wfleveId,String participant){
		// Passes no extra options; jumpToWfleveAttr builds the option map from XML.
		return new JumpWfleve().jumpToWfleve(workitemid, wfleveId, participant, null);
	}
	public static boolean jumpToWfleveAttr(String para){
		
		ParaBeanForXml vo=BeanToXml.converyToJavaBean(para, ParaBeanForXml.class);

		if(vo!=null){
			Vector<String[]> dbSql = new ParseXmlToBean().parseXmlSql(para, "sqlItem");
			// Only non-null values are added, so a missing idea, subflag, SQL vector or table name
			// leaves its key absent rather than mapped to null.
			HashMap<String,Object> OtherMap=new HashMap<String, Object>();
			if(vo.getIdea()!=null){//处理意见
				OtherMap.put("idea", vo.getIdea());
			}
			if(vo.getSubflag()!=null){//是否调用子流程接口	true：调用，false：不调用
				OtherMap.put("subflag", vo.getSubflag());
			}
			if(dbSql!=null){//按照外部格式传入的SQL
				OtherMap.put("dbSql", dbSql);
			}
			if(vo.getTableandidname()!=null){//业务表名及主键名，如：SS_TRAVEL_INFO,TRAVEL_ID
				OtherMap.put("tableAndIdName", vo.getTableandidname());
			}
			// The appointuser field from the XML is passed as the participant of the jump.
			return new JumpWfleve().jumpToWfleve(vo.getWorkitemid(), vo.getWfleveid(), vo.getAppointuser(), OtherMap);
		}
		
		return false;
	}
	
	/*************************************************跳转返回****************************************************/
	//是否可以跳转返回
	public static boolean isCanJumpBack(String workitemid) {
		return new JumpBack().isCanJumpBack(workitemid);
	}
	public static String getJumpBackState(String workitemid) {
		// Returns the state string from JumpBack directly; isCanJumpBack gives a boolean form of
		// the check.
		return new JumpBack().getJumpBackState(workitemid);
	}
	//跳转返回节点
	public static String jumpBack(String workitemid,String participant,String idea){
		String res = "";
		 try {
			res = new JumpBack().jumpBackTo(workitemid, participant, idea, "0", "01");//跳转的时候默认为返回对应节点的人一人,过程覆盖表默认为准备覆盖;
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception is turned into its message as the return value, so callers receive
			// that message in place of the normal result.
			res = e.getMessage();
		}
		return res;
	}
	//跳转返回节点
	public static String jumpBackAndKeep(String workitemid,String participant,String idea,String isKeepWrite){
		String res = "";
		try {
			// A null keep flag becomes "0", matching the value jumpBack always uses.
			if(isKeepWrite==null) isKeepWrite="0";
			res = new JumpBack().jumpBackTo(workitemid, participant, idea, isKeepWrite, "01");//过程覆盖表默认为准备覆盖;
		} catch (Exception e) {
			e.printStackTrace();
			res = e.getMessage();
		}
		return res;
	}
	//跳转返回节点,可选择过程覆盖方式
	public static String jumpBackByType(String workitemid,String participant,String idea,String isKeepWrite,String type){
		String res = "";
		try {
			if(isKeepWrite==null) isKeepWrite="0";
			// Unlike jumpBack and jumpBackAndKeep, the coverage type is taken from the caller
			// instead of defaulting to "01".
			res = new JumpBack().jumpBackTo(workitemid, participant, idea, isKeepWrite, type);
		} catch (Exception e) {
			e.printStackTrace();
			res = e.getMessage();
		}
		return res;
	}
	/***********************************合并点回退********************************************************/
	//获取合并回退节点
	public static byte[] getMerageBackNode(String workitemid){
		// The cast requires MerageJumpBack to return an ArrayList; the copy into a Vector is
		// needed because the XML serializer takes a Vector.
		ArrayList<FlowWfleveVO> list = (ArrayList<FlowWfleveVO>)MerageJumpBack.getMerageBackNode(workitemid);
		Vector<FlowWfleveVO> v = new Vector<FlowWfleveVO>();
		v.addAll(list);
		return new VectorXmlUtil().beanToXmlToByte(v);
	}
	//按流程id做合并回退
	public static String doMerageBack(String nodeStr, String workitemid, Vector<String[]> vecSql){
		// Caller-built SQL goes straight through here, without the XML parsing the other entry
		// points perform.
		return MerageJumpBack.doMerageBack(nodeStr, workitemid, vecSql);
	}
	
}
