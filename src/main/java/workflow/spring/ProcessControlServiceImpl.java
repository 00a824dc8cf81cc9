/*
 * Exposes workflow control operations over JAX-RS: sign flags, cancelling, the clean-up modes that
 * end a flow, resuming ended flows, forced start and kill, suspend and resume, purging a flow's
 * data, work handover, appointment, countersign (Hq) addition and removal, node jumps and
 * rollbacks. Each endpoint reads its query parameters, often one JSON string named para, and hands
 * the values to a static or newly created helper from the workflow.manage, workflow.flow or
 * workflow.dept packages. It returns that helper's result as text. Read endpoints turn the
 * helper's String arrays, maps or value objects into JSON arrays of id/name(/time) or
 * wfleveid/wflevename objects. Every method that takes para catches all exceptions, prints them
 * and returns a fixed default ("0", "" or false), except jumpBack, which returns the exception
 * message.
 */
package workflow.spring;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Vector;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.stereotype.Service;

import workflow.common.JStringToolkit;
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
import workflow.vo.FlowCommonVO;
import workflow.vo.FlowDeptUserVO;
import workflow.vo.FlowHqVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWriteVO;

/**
 * Spring service and JAX-RS resource rooted at /proceecontrol. It declares no fields, so requests
 * share no state held in this class. Every endpoint produces UTF-8 text/plain except jumpToWfleve
 * and getJumpBackState, which declare no media type.
 */
@Service
@Path("/proceecontrol")
public class ProcessControlServiceImpl implements ProcessControlService {

	/**
	 * Writes sign flag "1" for the work item, and resumeSignFlag writes "0" to clear it. Both
	 * return the boolean from FlowWrite.updateSignFlag unchanged, with no parsing or exception
	 * handling.
	 */
	@Override
	@POST
	@Path("setSignFlag")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean setSignFlag(@QueryParam("workitemid") String workitemid) {
		return FlowWrite.updateSignFlag(workitemid, "1");
	}

	@Override
	@POST
	@Path("resumeSignFlag")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean resumeSignFlag(@QueryParam("workitemid") String workitemid) {
		return FlowWrite.updateSignFlag(workitemid, "0");
	}

	/**
	 * Lets a client ask CanCancelFlow before calling cancelFlow; this class does not call
	 * canCancel itself before cancelFlow.
	 */
	@Override
	@POST
	@Path("canCancel")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean canCancel(@QueryParam("workitemid") String workitemid) {
		return CanCancelFlow.canCancel(workitemid);
	}

	/**
	 * isBackIdea is passed on as the raw query value, which JAX-RS sets to null when the parameter
	 * is absent.
	 */
	@Override
	@POST
	@Path("cancelFlow")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean cancelFlow(@QueryParam("workitemid") String workitemid,
			@QueryParam("isBackIdea") String isBackIdea) {
		return CancelFlow.cancelFlow(workitemid, isBackIdea);
	}

	// 根据flag选择清结方式
	@Override
	@POST
	@Path("cleanUp")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String cleanUp(@QueryParam("para") String para) {
		// para must be a JSON object holding idea, workitemid, flag and subflag. json-lib's
		// getString throws on a missing key, and the catch below then turns that into an empty
		// string.
		try {
			// An absent or empty para gets a literal message rather than an exception, so callers
			// can tell it apart from the "" failure result.
			if (para == null || "".equals(para)) {
				return "parameter is null";
			}
			JSONObject paraJson = JSONObject.fromObject(para);
			String idea = paraJson.getString("idea");
			// json-lib's getString returns the text "null" for a JSON null, so both that text and
			// a Java null are normalized to an empty opinion before it is passed on.
			if (idea == null || idea.equals("null")) {
				idea = "";
			}
			// 获取写信息对象
			FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(paraJson
					.getString("workitemid"));
			// flag and subflag are read only after a write record is found, so a para with no
			// matching record returns ForOutUse_2 even if those keys are missing.
			if (writeVo != null) {
				// Only flag is trimmed. For example, " 2 " selects sponsorCleanUp, while "5", "0"
				// or "" fall through to normalClearUp, as does a JSON null flag, which reads as
				// "null".
				String flag = paraJson.getString("flag").trim();
				String subflag = paraJson.getString("subflag");
				String sReturn = "";
				if (flag.equals("1")) {// 主办清结
					// The trailing null and "" are the same fixed arguments the single-mode
					// endpoints below pass, so cleanUp with flag 1 makes exactly the call
					// hostCleanUp makes.
					sReturn = KillFlowTool.hostCleanUp(writeVo, idea, subflag,
							null, "");
					return sReturn;
				} else if (flag.equals("2")) {// 发起清结
					sReturn = KillFlowTool.sponsorCleanUp(writeVo, idea,
							subflag, null, "");
					return sReturn;
				} else if (flag.trim().equals("3")) {// 分办人清结
					sReturn = KillFlowTool.subCleanUp(writeVo, idea, subflag,
							null, "");
					return sReturn;
				} else if (flag.trim().equals("4")) {// 主办清结到上级
					sReturn = KillFlowTool.hostCleanToSuper(writeVo, idea,
							subflag, null, "");
					return sReturn;
				} else {// 清结
					// normalClearUp takes one more trailing string than the other modes; both are
					// passed empty, as in normalCleanUp.
					sReturn = KillFlowTool.normalClearUp(writeVo, idea, subflag,
							null, "", "");
					return sReturn;
				}
			} else {
				return Messages.getString("ForOutUse_2");
			}
		} catch (Exception e) {
			// Any failure, such as malformed JSON or an exception from the helper, yields an empty
			// string after the stack trace is printed.
			e.printStackTrace();
			return "";
		}
	}

	// 主办清结
	@Override
	@POST
	@Path("hostCleanUp")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String hostCleanUp(@QueryParam("para") String para) {
		// Same parsing and fallbacks as cleanUp with flag 1, but any flag key is ignored. subflag
		// is read inside the call, after the record check, so a missing subflag matters only when
		// a record exists.
		try {
			if (para == null || "".equals(para)) {
				return "parameter is null";
			}
			JSONObject paraJson = JSONObject.fromObject(para);
			String idea = paraJson.getString("idea");
			if (idea == null || idea.equals("null")) {
				idea = "";
			}
			// 获取写信息对象
			FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(paraJson
					.getString("workitemid"));
			if (writeVo != null) {
				return KillFlowTool.hostCleanUp(writeVo, idea,
						paraJson.getString("subflag"), null, "");
			} else {
				return Messages.getString("ForOutUse_2");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	// 主办清结到上级
	@Override
	@POST
	@Path("hostCleanUpToSuper")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String hostCleanUpToSuper(@QueryParam("para") String para) {
		// Behaves like cleanUp with flag 4: same idea normalization, same ForOutUse_2 answer when
		// no write record exists, and "" on any exception.
		try {
			if (para == null || "".equals(para)) {
				return "parameter is null";
			}
			JSONObject paraJson = JSONObject.fromObject(para);
			String idea = paraJson.getString("idea");
			if (idea == null || idea.equals("null")) {
				idea = "";
			}
			// 获取写信息对象
			FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(paraJson
					.getString("workitemid"));
			if (writeVo != null) {
				String subflag = paraJson.getString("subflag");
				return KillFlowTool.hostCleanToSuper(writeVo, idea, subflag,
						null, "");
			} else {
				return Messages.getString("ForOutUse_2");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	// 发起清结(发起人清结)
	@Override
	@POST
	@Path("sponsorCleanUp")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String sponsorCleanUp(@QueryParam("para") String para) {
		// Behaves like cleanUp with flag 2; subflag is read only once the write record has been
		// found.
		try {
			if (para == null || "".equals(para)) {
				return "parameter is null";
			}
			JSONObject paraJson = JSONObject.fromObject(para);
			String idea = paraJson.getString("idea");
			if (idea == null || idea.equals("null")) {
				idea = "";
			}
			// 获取写信息对象
			FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(paraJson
					.getString("workitemid"));
			if (writeVo != null) {
				String subflag = paraJson.getString("subflag");
				return KillFlowTool.sponsorCleanUp(writeVo, idea, subflag,
						null, "");
			} else {
				return Messages.getString("ForOutUse_2");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	// 分办人清结
	@Override
	@POST
	@Path("subCleanUp")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String subCleanUp(@QueryParam("para") String para) {
		// Behaves like cleanUp with flag 3, passing the same fixed null and "" trailing arguments.
		try {
			if (para == null || "".equals(para)) {
				return "parameter is null";
			}
			JSONObject paraJson = JSONObject.fromObject(para);
			String idea = paraJson.getString("idea");
			if (idea == null || idea.equals("null")) {
				idea = "";
			}
			// 获取写信息对象
			FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(paraJson
					.getString("workitemid"));
			if (writeVo != null) {
				String subflag = paraJson.getString("subflag");
				return KillFlowTool.subCleanUp(writeVo, idea, subflag, null, "");
			} else {
				return Messages.getString("ForOutUse_2");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	// 普通清结
	@Override
	@POST
	@Path("normalCleanUp")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String normalCleanUp(@QueryParam("para") String para) {
		// Behaves like cleanUp with any flag other than 1 to 4, including the two empty trailing
		// strings.
		try {
			if (para == null || "".equals(para)) {
				return "parameter is null";
			}
			JSONObject paraJson = JSONObject.fromObject(para);
			String idea = paraJson.getString("idea");
			if (idea == null || idea.equals("null")) {
				idea = "";
			}
			// 获取写信息对象
			FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(paraJson
					.getString("workitemid"));
			if (writeVo != null) {
				String subflag = paraJson.getString("subflag");
				return KillFlowTool.normalClearUp(writeVo, idea, subflag, null,
						"", "");
			} else {
				return Messages.getString("ForOutUse_2");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 清除写信息数据
	 * 
	 * @param para
	 * @return
	 */
	@Override
	@POST
	@Path("cleanUpWrite")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String cleanUpWrite(@QueryParam("para") String para) {
		// res stays "0" when para is empty, when no write record matches the workitemid, or when
		// any step throws. Otherwise it is whatever writeCleanUp returns. Unlike the clean-up
		// modes above, no subflag is read.
		String res = "0";
		try {
			if (para != null && !"".equals(para)) {
				JSONObject json = JSONObject.fromObject(para);
				String idea = json.getString("idea");
				if (idea == null || idea.equals("null")) {
					idea = "";
				}
				FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(json
						.getString("workitemid"));
				if (writeVo != null) {
					res = KillFlowTool.writeCleanUp(writeVo, idea, null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 恢复"被结束"的流程
	 */
	@Override
	@POST
	@Path("resumeEndWorkflow")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean resumeEndWorkflow(@QueryParam("para") String para) {
		// filetypeid, recordid and subflag are all required; if any is missing getString throws
		// and the result stays false.
		boolean flag = false;
		try {
			if (para != null && !"".equals(para)) {
				JSONObject json = JSONObject.fromObject(para);
				flag = ResumeEndFlow.resumeEndWorkflow(
						json.getString("filetypeid"),
						json.getString("recordid"),
						json.getString("subflag"), "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 恢复"被结束"的流程 (按workitemid)
	 */
	@Override
	@POST
	@Path("resumeEndWorkflowRead")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean resumeEndWorkflowRead(@QueryParam("para") String para) {
		// Uses the overload that locates the flow by workitemid instead of filetypeid plus
		// recordid. subflag is still required, and the trailing argument is again an empty string.
		boolean flag = false;
		try {
			if (para != null && !"".equals(para)) {
				JSONObject json = JSONObject.fromObject(para);
				flag = ResumeEndFlow.resumeEndWorkflow(
						json.getString("workitemid"),
						json.getString("subflag"), "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 流程挽救(应用方法重编Flow).
	 * 
	 * @param sysId--系统ID.
	 * @param filetypeid
	 *            --(流程ID).
	 * @param startwfleveid
	 *            --(第一步).
	 * @param docid
	 *            --(单据ID).
	 * @param title
	 *            --信息标题.
	 * @param deptid
	 *            --发起部门ID.
	 * @param userid
	 *            --发起人ID.
	 * @param AttrMap
	 *            传递属性-非必要.
	 * @return 一个流程实例号码workitemid 为成功.
	 */
	@Override
	@POST
	@Path("forceStartFlow")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String forceStartFlow(@QueryParam("para") String para) {
		// res is "0" unless doNoinstance runs, so "0" covers an empty para, a missing required key
		// and any exception. Per the doc above, a workitemid means success.
		String res = "0";
		try {
			if (para != null && !"".equals(para)) {
				JSONObject json = JSONObject.fromObject(para);
				String startwfleveid = "";
				// startwfleveid is optional and defaults to an empty string. sysId, filetypeid,
				// docid, title, deptid, userid and relaytype are required because they are read
				// with getString.
				if (json.containsKey("startwfleveid")) {
					startwfleveid = json.getString("startwfleveid");
				}
				// Only keys present in para are copied, so the map can be empty. For example,
				// {"attr":"x","preuserid":"u1"} yields exactly those two entries.
				HashMap<String, String> AttrMap = new HashMap<String, String>();
				if (json.containsKey("attr")) {
					AttrMap.put("attr", json.getString("attr"));
				}
				if (json.containsKey("attr1")) {
					AttrMap.put("attr1", json.getString("attr1"));
				}
				if (json.containsKey("attr2")) {
					AttrMap.put("attr2", json.getString("attr2"));
				}
				if (json.containsKey("predeptid")) {
					AttrMap.put("predeptid", json.getString("predeptid"));
				}
				if (json.containsKey("preuserid")) {
					AttrMap.put("preuserid", json.getString("preuserid"));
				}
				ForceStartFlow startf = new ForceStartFlow();
				res = startf.doNoinstance(json.getString("sysId"),
						json.getString("filetypeid"), startwfleveid,
						json.getString("docid"), json.getString("title"),
						json.getString("deptid"), json.getString("userid"),
						json.getString("relaytype"), AttrMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 强制结束流程(FILETYPEID+RECORDID+SUBFLAG)
	 * 
	 * @param filetypeid
	 *            --文书类型ID.
	 * @param recordid
	 *            --文书实例ID.
	 * @param subflag
	 *            --辅助标记（如要同时控制部门信息(USERDEPT),则subflag为一个字符串"#@deptid#user"
	 *            例"#@d1#user1" 如只控制人员信息,可为"user").
	 * @return true 强制结束成功.
	 */
	@Override
	@POST
	@Path("forceKillFlowByFileType")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean forceKillFlowByFileType(@QueryParam("para") String para) {
		boolean flag = false;
		try {
			if (para != null && !"".equals(para)) {
				JSONObject json = JSONObject.fromObject(para);
				// subflag is optional here and defaults to ""; only filetypeid and recordid must
				// be present.
				String subflag = "";
				if (json.containsKey("subflag")) {
					subflag = json.getString("subflag");
				}
				flag = ForceKillFlow.forceKillFlow(
						json.getString("filetypeid"),
						json.getString("recordid"), subflag, null, "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 强制结束流程(workitemid)
	 * 
	 * @return true 强制结束成功.
	 */
	@Override
	@POST
	@Path("forceKillFlowByItem")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean forceKillFlowByItem(@QueryParam("para") String para) {
		boolean flag = false;
		try {
			if (para != null && !"".equals(para)) {
				JSONObject json = JSONObject.fromObject(para);
				String subflag = "";
				if (json.containsKey("subflag")) {
					subflag = json.getString("subflag");
				}
				// Same as forceKillFlowByFileType but uses the overload that locates the flow by
				// workitemid. The optional subflag and the fixed null and "" arguments are
				// unchanged.
				flag = ForceKillFlow.forceKillFlow(json
						.getString("workitemid"), subflag, null, "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 挂起流程
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@POST
	@Path("suspendFlow")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean suspendFlow(@QueryParam("workitemid") String workitemid) {
		// Suspending writes stat tag "0" and resumeFlow writes "1". Both return AdjustFlow's
		// boolean directly.
		return AdjustFlow.updateStatTag(workitemid, "0");
	}

	/**
	 * 恢复流程
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@POST
	@Path("resumeFlow")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean resumeFlow(@QueryParam("workitemid") String workitemid) {
		return AdjustFlow.updateStatTag(workitemid, "1");
	}

	/**
	 * 清除流程数据
	 * 
	 * @param fileTypeId
	 *            文书种类id
	 * @param recordId
	 *            唯一标识
	 * @return 清除流程数据是否成功
	 */
	@Override
	@POST
	@Path("cleanProcessData")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean cleanProcessData(@QueryParam("fileTypeId") String fileTypeId,
			@QueryParam("recordId") String recordId) {
		// Both identifiers are required; if either is null nothing is deleted and false is
		// returned.
		if (fileTypeId != null && recordId != null) {
			// 转义单引号，防止SQL注入
			String safeFileTypeId = fileTypeId.replace("'", "''");
			String safeRecordId = recordId.replace("'", "''");
			// All delete statements are collected in one vector and run by a single executeSql
			// call at the end, so nothing is executed while the list is being built.
			Vector<String> vecSql = new Vector<String>();
			String sql = "delete from FLOW_IDEA where FILETYPEID='"
					+ safeFileTypeId + "' and RECORDID='" + safeRecordId + "'";
			vecSql.add(sql);
			// DoReadTool receives the ids and this same vector after the FLOW_IDEA delete and
			// before the remaining ones, so any statements it appends take that place in the batch
			// order.
			DoReadTool.delReadByFR(fileTypeId, recordId, vecSql);
			sql = "delete from FLOW_SIGN where FILETYPEID='" + safeFileTypeId
					+ "' and RECORDID='" + safeRecordId + "'";
			vecSql.add(sql);
			sql = "delete from FLOW_WORKFLOWINFO where FILETYPEID='"
					+ safeFileTypeId + "' and RECORDID='" + safeRecordId + "'";
			vecSql.add(sql);
			sql = "delete from FLOW_WRITE where FILETYPEID='" + safeFileTypeId
					+ "' and RECORDID='" + safeRecordId + "'";
			vecSql.add(sql);
			sql = "delete from FLOW_WFLOG where FILETYPEID='" + safeFileTypeId
					+ "' and RECORDID='" + safeRecordId + "'";
			vecSql.add(sql);
			sql = "delete from FLOW_READ where FILETYPEID='" + safeFileTypeId
					+ "' and RECORDID='" + safeRecordId + "'";
			vecSql.add(sql);
			sql = "delete from FLOW_SEARCH_RIGHT where FILETYPEID='"
					+ safeFileTypeId + "' and RECORDID='" + safeRecordId + "'";
			vecSql.add(sql);
			// The batch runs against WBaseSymbol.dbSource, and its boolean result becomes the
			// endpoint's result.
			DBTool dbTool = DBFactory.getDBTool();
			return dbTool.executeSql(WBaseSymbol.dbSource, vecSql);
		}
		return false;
	}

	/**
	 * 用于工作交接的方法
	 * @param  para 需要的参数 其中包含的参数有filetypeid以及recordid，还有原来的用户sourceuser/目标用户touser
	 * @return
	 */
	@Override
	@POST
	@Path("doWorkHandOver")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String doWorkHandOver(@QueryParam("para") String para){
		// res stays "0" when para is empty or any step throws, for example a missing filetypeid,
		// flag, sourceuser, deptid or touser.
		String res="0";
		try {
			HashMap<String, Vector<String>> fileRecordMap=new HashMap<String, Vector<String>>();
			if(para!=null && !"".equals(para)){
				JSONObject json=JSONObject.fromObject(para);
				String filetypid=json.getString("filetypeid");
				Vector<String> vec=new Vector<String>();
				// recordid is optional and may list several ids separated by commas.
				if(json.containsKey("recordid")){
					String recordId=json.getString("recordid");
					if(recordId!=null && !"".equals(recordId)){
						// For example, "r1,r2,r3" becomes the vector [r1, r2, r3]. A missing or
						// empty recordid leaves the vector empty, and the file type is still put
						// in the map.
						String[] arr=JStringToolkit.splitString(recordId,",");
						if(arr!=null){
							for(int j=0;j<arr.length;j++){
								vec.add(arr[j]);
							}
						}
					}
				}
				// The map holds exactly one entry, keyed by this file type, with the collected
				// record ids.
				fileRecordMap.put(filetypid, vec);
				if(fileRecordMap!=null &&fileRecordMap.size()>0){
					// Only the exact string "true" gives true; "TRUE", "1" or "false" all give
					// false.
					boolean flag = json.getString("flag").equals("true")?true:false;
					// The fifth argument is fixed to an empty string and the last to null; the
					// returned string becomes the endpoint's result.
					res=WorkHandOver.getHandoverSql(fileRecordMap, json.getString("sourceuser"), json.getString("deptid"), json.getString("touser"), "", flag, null);
				}
			}
		} catch (Exception e) {			e.printStackTrace();		}
		return res;
	}

	// 指派
	/**
	 * @param workitemid
	 * @param appointuser
	 * @param isread
	 * @return 指派结果
	 */
	@Override
	@POST
	@Path("appointToOther")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String appointToOther(@QueryParam("para") String para) {
		// res is "0" when para is empty or an exception occurs.
		String res = "0";
		try {
			if (para != null && !"".equals(para)) {
				JSONObject json = JSONObject.fromObject(para);
				String appointuser = "";
				// appointuser is a JSON array string of objects, each with a user key, for example
				// [{"user":"u1"},{"user":"u2"}].
				if (json.containsKey("appointuser")) {
					appointuser = json.getString("appointuser");
				}
				if (appointuser != null && !appointuser.equals("")) {
					JSONArray array = JSONArray.fromObject(appointuser);
					if (array != null) {
						String strarr = "";
						// Joins the user values with commas, so the example above becomes "u1,u2".
						// An empty array leaves strarr empty, and it is still passed to doAppoint.
						for (int i = 0; i < array.size(); i++) {
							JSONObject obj = array.getJSONObject(i);
							if (strarr.equals("")) {
								strarr = obj.getString("user");
							} else {
								strarr += ("," + obj.getString("user"));
							}
						}
						// workitemid and isread are read only here, so a missing one throws after
						// the users are joined and the result stays "0".
						res = new AppointToOther().doAppoint(json
								.getString("workitemid"), strarr, json
								.getString("isread"), null);
						return res;
					}

				} else {
					// A missing or empty appointuser returns the localized ForOutUse_3 message
					// without calling doAppoint.
					return Messages.getString("ForOutUse_3");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * 取消权限
	 * 
	 * @param fileTypeId
	 * @param deptId
	 * @param userId
	 * @param sccreditUserId
	 * @return
	 */
	@Override
	@POST
	@Path("cancelAccredit")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String cancelAccredit(@QueryParam("fileTypeId") String fileTypeId,
			@QueryParam("deptId") String deptId,
			@QueryParam("userId") String userId,
			@QueryParam("sccreditUserId") String sccreditUserId) {
		// A new AccreditTool is created per call, and the four query values, each null if absent,
		// go straight through.
		AccreditTool tool = new AccreditTool();
		return tool.cancelAccredit(fileTypeId, deptId, userId, sccreditUserId);
	}

	/**
	 * 判断是否可以前加后减曾抄
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("isDisHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean isDisHq(@QueryParam("workitemid") String workitemid) {
		// True when either countersign addition or removal is available. For example, add true and
		// remove false gives true; only both false gives false.
		if (!isDisAddHq(workitemid) && !isDisDelHq(workitemid)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 获取前加后减抄送可以操作的节点(获取前加后减曾抄可操作的用户)
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("getStartExamineUser")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getStartExamineUser(@QueryParam("workitemid") String workitemid) {
		// Each row must have at least three elements, read as id, name and time. A null list gives
		// the JSON text [].
		Vector<FlowCommonVO> v = new Vector<FlowCommonVO>();
		List<String[]> list = FindStartExamine.getStartExamine(workitemid);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				String[] arr = list.get(i);
				FlowCommonVO vo = new FlowCommonVO();
				vo.setId(arr[0]);
				vo.setName(arr[1]);
				vo.setTime(arr[2]);
				v.add(vo);
			}
		}

		return JSONArray.fromObject(v).toString();
	}

	/**
	 * 前加后减曾抄
	 * 
	 * @param workitemid
	 * @param nodeId
	 * @return
	 */
	@Override
	@GET
	@Path("getHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getHq(@QueryParam("workitemid") String workitemid,
			@QueryParam("nodeId") String nodeId) {
		// Each map entry becomes one FlowHqVO whose flag is the key and whose list holds the first
		// two elements of each row as id/name. A null row list gives an empty list, and a null map
		// gives []. Entries follow the map's iteration order.
		Vector<FlowHqVO> v = new Vector<FlowHqVO>();
		Map<String, List<String[]>> map = AddHq.getHq(workitemid, nodeId);
		if (map != null) {
			for (Entry<String, List<String[]>> entry : map.entrySet()) {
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
		return JSONArray.fromObject(v).toString();
	}

	/**
	 * @param workitemid
	 * @param addStr
	 *            前加抄送的用户 例子：u1#用户1*u2#用户2*u3#user3
	 * @param delStr
	 *            后减抄送的工作项编号 例子：workitemid1*workitemid2*workitemid3
	 * @return
	 */
	@Override
	@POST
	@Path("updateHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String updateHq(@QueryParam("workitemid") String workitemid,
			@QueryParam("addStr") String addStr,
			@QueryParam("delStr") String delStr) {
		// Additions and removals go through one HqBack.upHq call. forceUpdateHq uses
		// HqBack.forceUpHq with the same string formats.
		return HqBack.upHq(workitemid, addStr, delStr);
	}

	/**
	 * 判断是否可以前加曾抄
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("isDisAddHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean isDisAddHq(@QueryParam("workitemid") String workitemid) {
		// isDisHq and isDisForceAddHq both depend on this check.
		return AddHq.isDisAddHq(workitemid);
	}

	/**
	 * 获取前加曾抄可以操作的节点
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("getAddStartExamineUser")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getAddStartExamineUser(@QueryParam("workitemid") String workitemid) {
		// Same conversion as getStartExamineUser, but rows come from FindStartExamine.getAddStart
		// and need id, name and time at indexes 0 to 2.
		Vector<FlowCommonVO> v = new Vector<FlowCommonVO>();
		List<String[]> list = FindStartExamine.getAddStart(workitemid);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				String[] arr = list.get(i);
				FlowCommonVO vo = new FlowCommonVO();
				vo.setId(arr[0]);
				vo.setName(arr[1]);
				vo.setTime(arr[2]);
				v.add(vo);
			}
		}

		return JSONArray.fromObject(v).toString();
	}

	/**
	 * 前加曾抄
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("getAddHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getAddHq(@QueryParam("workitemid") String workitemid,
			@QueryParam("nodeId") String nodeId) {
		// Each key/value pair becomes an id/name object, in the map's iteration order; a null map
		// gives [].
		Vector<FlowCommonVO> v = new Vector<FlowCommonVO>();
		HashMap<String, String> map = AddHq.getAddHq(workitemid, nodeId);
		if (map != null) {
			for (Entry<String, String> entry : map.entrySet()) {
				FlowCommonVO vo = new FlowCommonVO();
				vo.setId(entry.getKey());
				vo.setName(entry.getValue());
				v.add(vo);
			}
		}

		return JSONArray.fromObject(v).toString();
	}

	/**
	 * Passes addStr through unchanged. forceAddHq calls this method, so forced and normal
	 * additions share it.
	 */
	@Override
	@POST
	@Path("addHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String addHq(@QueryParam("workitemid") String workitemid,
			@QueryParam("addStr") String addStr) {
		return AddHq.addHq(workitemid, addStr);
	}

	/**
	 * 判断是否可以后加曾抄
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("isDisDelHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean isDisDelHq(@QueryParam("workitemid") String workitemid) {
		// Used by isDisHq together with isDisAddHq; it is not used by the forced checks.
		return DelHq.isDisDelHq(workitemid);
	}

	/**
	 * 获取后加曾抄可以操作的节点
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("getDelStartExamineUser")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getDelStartExamineUser(@QueryParam("workitemid") String workitemid) {
		// Same three-element row layout as getStartExamineUser, with rows taken from
		// FindStartExamine.getDelStart.
		Vector<FlowCommonVO> v = new Vector<FlowCommonVO>();
		List<String[]> list = FindStartExamine.getDelStart(workitemid);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				String[] arr = list.get(i);
				FlowCommonVO vo = new FlowCommonVO();
				vo.setId(arr[0]);
				vo.setName(arr[1]);
				vo.setTime(arr[2]);
				v.add(vo);
			}
		}

		return JSONArray.fromObject(v).toString();
	}

	/**
	 * 后加曾抄
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("getDelHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getDelHq(@QueryParam("workitemid") String workitemid,
			@QueryParam("nodeId") String nodeId) {
		// Each key/value pair becomes an id/name object; a null map gives [].
		Vector<FlowCommonVO> v = new Vector<FlowCommonVO>();
		Map<String, String> map = DelHq.getDelHq(workitemid, nodeId);
		if (map != null) {
			for (Entry<String, String> entry : map.entrySet()) {
				FlowCommonVO vo = new FlowCommonVO();
				vo.setId(entry.getKey());
				vo.setName(entry.getValue());
				v.add(vo);
			}
		}
		return JSONArray.fromObject(v).toString();
	}

	/**
	 * 后减曾抄
	 * 
	 * @param workitemid
	 * @param delStr
	 *            后减抄送的工作项编号 例子：workitemid1*workitemid2*workitemid3
	 * @return
	 */
	@Override
	@POST
	@Path("delHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String delHq(@QueryParam("workitemid") String workitemid,
			@QueryParam("delStr") String delStr) {
		// Applies removals only; updateHq applies additions and removals in one call.
		return DelHq.delHq(workitemid, delStr);
	}

	/**
	 * 强制前加后减是否可以操作
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("isDisForceHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean isDisForceHq(@QueryParam("workitemid") String workitemid) {
		// True when forced addition or forced removal is available. Forced addition uses the same
		// check as isDisAddHq, while forced removal asks ForceDelHq.
		if (!isDisForceAddHq(workitemid) && !isDisForceDelHq(workitemid)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 强制曾抄
	 * 
	 * @param workitemid
	 * @param nodeId
	 * @return
	 */
	@Override
	@GET
	@Path("getForceHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getForceHq(@QueryParam("workitemid") String workitemid,
			@QueryParam("nodeId") String nodeId) {
		// Same output shape as getHq, but the flag-to-rows map comes from a new ForceDelHq
		// instance's getForceAddDelHq.
		Vector<FlowHqVO> v = new Vector<FlowHqVO>();
		Map<String, List<String[]>> map = new ForceDelHq().getForceAddDelHq(
				workitemid, nodeId);
		if (map != null) {
			for (Entry<String, List<String[]>> entry : map.entrySet()) {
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
		return JSONArray.fromObject(v).toString();
	}

	/**
	 * 强制更新前加后减曾抄
	 * 
	 * @param workitemid
	 * @param addStr
	 *            前加抄送的用户 例子：u1#用户1*u2#用户2*u3#user3
	 * @param delStr
	 *            后减抄送的工作项编号 例子：workitemid1*workitemid2*workitemid3
	 * @return
	 */
	@Override
	@POST
	@Path("forceUpdateHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String forceUpdateHq(@QueryParam("workitemid") String workitemid,
			@QueryParam("addStr") String addStr,
			@QueryParam("delStr") String delStr) {
		// Same argument formats as updateHq, but delegated to HqBack.forceUpHq.
		return HqBack.forceUpHq(workitemid, addStr, delStr);
	}

	/**
	 * 判断强制前加曾抄是否可用
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("isDisForceAddHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean isDisForceAddHq(@QueryParam("workitemid") String workitemid) {
		// No separate forced check is made: the answer is exactly that of isDisAddHq.
		return isDisAddHq(workitemid);
	}

	/**
	 * 强制后加曾抄是否可用
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("isDisForceDelHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean isDisForceDelHq(@QueryParam("workitemid") String workitemid) {
		// A new ForceDelHq is created per call; isDisForceHq also reaches this through
		// isDisForceDelHq.
		return new ForceDelHq().isDisForceDelHq(workitemid);
	}

	/**
	 * 获取强制前加可以操作的用户
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("getForceStartExamineUser")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getForceStartExamineUser(@QueryParam("workitemid") String workitemid) {
		// Rows come from FindStartExamine.getForceStart and are read as id, name and time, like
		// the other examine-user lists.
		Vector<FlowCommonVO> v = new Vector<FlowCommonVO>();
		List<String[]> list = FindStartExamine.getForceStart(workitemid);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				String[] arr = list.get(i);
				FlowCommonVO vo = new FlowCommonVO();
				vo.setId(arr[0]);
				vo.setName(arr[1]);
				vo.setTime(arr[2]);
				v.add(vo);
			}
		}

		return JSONArray.fromObject(v).toString();
	}

	/**
	 * 强制前加
	 * 
	 * @param workitemid
	 * @param nodId 在流程中可以选人的节点ID
	 * @return
	 */
	@Override
	@GET
	@Path("getForceAddHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getForceAddHq(@QueryParam("workitemid") String workitemid,
			@QueryParam("nodId") String nodId) {
		// Only two columns are read from each row, so no time is set. The query parameter is named
		// nodId, not nodeId.
		Vector<FlowCommonVO> v = new Vector<FlowCommonVO>();
		List<String[]> list = AddHq.getAddHqList(workitemid, nodId);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				String[] arr = list.get(i);
				FlowCommonVO vo = new FlowCommonVO();
				vo.setId(arr[0]);
				vo.setName(arr[1]);
				v.add(vo);
			}
		}

		return JSONArray.fromObject(v).toString();
	}

	@Override
	@POST
	@Path("forceAddHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String forceAddHq(@QueryParam("workitemid") String workitemid,
			@QueryParam("addStr") String addStr) {
		// A forced addition goes through AddHq.addHq exactly like a normal one.
		return addHq(workitemid, addStr);
	}

	/**
	 * 规定强制后加的可选范围
	 * 
	 * @param workitemid
	 * @param logId 在流程中可以选人的节点ID
	 * @return 在后加范围内的人员
	 */
	@Override
	@GET
	@Path("getForceDelHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getForceDelHq(@QueryParam("workitemid") String workitemid,
			@QueryParam("logId") String logId) {
		// The range is looked up by logId rather than a node id; each key/value pair becomes an
		// id/name object.
		Vector<FlowCommonVO> v = new Vector<FlowCommonVO>();
		HashMap<String, String> map = new ForceDelHq().getForceDelHq(
				workitemid, logId);
		if (map != null) {
			for (Entry<String, String> entry : map.entrySet()) {
				FlowCommonVO vo = new FlowCommonVO();
				vo.setId(entry.getKey());
				vo.setName(entry.getValue());
				v.add(vo);
			}
		}
		return JSONArray.fromObject(v).toString();
	}

	/**
	 * 强制后加曾抄
	 * 
	 * @param workitemid
	 * @param delStr
	 *            选择的人员
	 * @return
	 */
	@Override
	@POST
	@Path("forceDelHq")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String forceDelHq(@QueryParam("workitemid") String workitemid,
			@QueryParam("delStr") String delStr) {
		// A new ForceDelHq is created per call, and delStr is passed unchanged.
		return new ForceDelHq().forceDelHq(workitemid, delStr);
	}

	/**
	 * Makes the same call as forceDelHq under a second path, so both URLs behave identically.
	 */
	@POST
	@Path("forceDelHqStr")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String forceDelHqStr(@QueryParam("workitemid") String workitemid,
			@QueryParam("delStr") String delStr) {
		return new ForceDelHq().forceDelHq(workitemid, delStr);
	}

	/**
	 * 是否可以跳转节点
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("isCanJumpWfleve")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean isCanJumpWfleve(@QueryParam("workitemid") String workitemid) {
		// A new JumpWfleve is created for this check, as it is for each node list below.
		return new JumpWfleve().isCanJump(workitemid);
	}

	/**
	 * @param workitemid
	 * @param flag
	 *            1全部节点，2已经通过的节点，3未通过的节点
	 * @return
	 */
	@Override
	@GET
	@Path("getJumpWfleve")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getJumpWfleve(@QueryParam("workitemid") String workitemid,
			@QueryParam("flag") String flag) {
		// Any flag other than "2" or "3", including null or "1", selects all nodes; for example,
		// "4" returns the same list as getJumpWfleveAll.
		Vector<FlowWfleveVO> v;
		if ("1".equals(flag)) {
			v = new JumpWfleve().getJumpWfleveAll(workitemid);
		} else if ("2".equals(flag)) {
			v = new JumpWfleve().getJumpWflevePassed(workitemid);
		} else if ("3".equals(flag)) {
			v = new JumpWfleve().getJumpWfleveNoPass(workitemid);
		} else {
			v = new JumpWfleve().getJumpWfleveAll(workitemid);
		}
		// Only wfleveid and wflevename of each node are serialized. The dedicated node-list
		// endpoints and getMerageBackNode produce the same shape.
		JSONArray array = new JSONArray();
		if (v != null) {
			for (int i = 0; i < v.size(); i++) {
				FlowWfleveVO vo = v.get(i);
				JSONObject json = new JSONObject();
				json.put("wfleveid", vo.getWfleveid());
				json.put("wflevename", vo.getWflevename());
				array.add(json);
			}
		}
		return array.toString();
	}

	/**
	 * 获取已通过的节点信息
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("getJumpWflevePassed")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getJumpWflevePassed(@QueryParam("workitemid") String workitemid) {
		// Gives the same result as getJumpWfleve with flag "2".
		Vector<FlowWfleveVO> v = new JumpWfleve()
				.getJumpWflevePassed(workitemid);
		JSONArray array = new JSONArray();
		if (v != null) {
			for (int i = 0; i < v.size(); i++) {
				FlowWfleveVO vo = v.get(i);
				JSONObject json = new JSONObject();
				json.put("wfleveid", vo.getWfleveid());
				json.put("wflevename", vo.getWflevename());
				array.add(json);
			}
		}
		return array.toString();
	}

	/**
	 * 获取流程中所有的节点
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("getJumpWfleveAll")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getJumpWfleveAll(@QueryParam("workitemid") String workitemid) {
		// Gives the same result as getJumpWfleve with flag "1" or any unrecognized flag.
		Vector<FlowWfleveVO> v = new JumpWfleve().getJumpWfleveAll(workitemid);
		JSONArray array = new JSONArray();
		if (v != null) {
			for (int i = 0; i < v.size(); i++) {
				FlowWfleveVO vo = v.get(i);
				JSONObject json = new JSONObject();
				json.put("wfleveid", vo.getWfleveid());
				json.put("wflevename", vo.getWflevename());
				array.add(json);
			}
		}
		return array.toString();
	}

	/**
	 * 获取未通过的节点(不含已办的)
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("getJumpWfleveNoPass")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getJumpWfleveNoPass(@QueryParam("workitemid") String workitemid) {
		// Gives the same result as getJumpWfleve with flag "3".
		Vector<FlowWfleveVO> v = new JumpWfleve().getJumpWfleveNoPass(workitemid);
		JSONArray array = new JSONArray();
		if (v != null) {
			for (int i = 0; i < v.size(); i++) {
				FlowWfleveVO vo = v.get(i);
				JSONObject json = new JSONObject();
				json.put("wfleveid", vo.getWfleveid());
				json.put("wflevename", vo.getWflevename());
				array.add(json);
			}
		}
		return array.toString();
	}

	/**
	 * 获取可以选人的节点
	 * 
	 * @param wfleveId
	 * @param write
	 * @return 单位以及对应的用户
	 */
	@Override
	@GET
	@Path("getJumpWfAppointWrite")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getJumpWfAppointWrite(@QueryParam("wfleveId") String wfleveId, 
			@QueryParam("write") String write) {
		// json-lib serializes each FlowDeptUserVO as a bean, so its getters become the JSON
		// properties.
		Vector<FlowDeptUserVO> n = new SelectDeptByWfleve().getWriteByWfleveV(wfleveId, write);
		return JSONArray.fromObject(n).toString();
	}

	/**
	 * 流程跳转
	 * 
	 * @param para
	 *            {"workitemid":"xxx","wfleveid":"xxx",
	 *            "paticipant":"xxx#部门名称#用户ID1#用户名称1；xxx#部门名称#
	 *            用户ID2#用户名称2","idea":"xxx","subflag":"xxx"}
	 * @return 是否成功
	 */
	@Override
	@GET
	@Path("jumpToWfleve")
	public boolean jumpToWfleve(@QueryParam("para") String para) {
		// Returns false on an empty para or any exception, including a missing required key.
		boolean flag = false;
		try {
			if (para != null && !"".equals(para)) {
				JSONObject json = JSONObject.fromObject(para);
				// idea and subflag are put in the map only when present, so downstream code sees
				// absent keys rather than empty strings.
				HashMap<String, Object> OtherMap = new HashMap<String, Object>();
				if (json.containsKey("idea")) {
					OtherMap.put("idea", json.getString("idea"));
				}
				if (json.containsKey("subflag")) {
					OtherMap.put("subflag", json.getString("subflag"));
				}
				// workitemid, wfleveid and paticipant (spelled that way in the JSON) are required.
				// Participants follow the dept#deptname#userid#username form shown in the doc
				// above.
				flag = new JumpWfleve().jumpToWfleve(
						json.getString("workitemid"),
						json.getString("wfleveid"),
						json.getString("paticipant"), OtherMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 判断是否可以进行回退
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("isCanJumpBack")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public boolean isCanJumpBack(@QueryParam("workitemid") String workitemid) {
		// A new JumpBack is created per call; jumpBack relies on JumpBack in the same way.
		return new JumpBack().isCanJumpBack(workitemid);
	}

	/**
	 * 获取流程回退的状态
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("getJumpBackState")
	public String getJumpBackState(@QueryParam("workitemid") String workitemid) {
		// Returns JumpBack's state string unchanged.
		return new JumpBack().getJumpBackState(workitemid);
	}

	/**
	 * 流程回退 把流程表中的状态制为【结束V】把FR对应的流转PFBH全部拿到 把原办理人到写信息中
	 * 
	 * @param workitemid
	 * @param participant
	 * @param idea
	 * @return
	 */
	@Override
	@GET
	@Path("jumpBack")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String jumpBack(@QueryParam("para") String para) {
		// res starts empty, so an empty para returns "".
		String res = "";
		try {
			if (para != null && !"".equals(para)) {
				JSONObject json = JSONObject.fromObject(para);
				// iskeepwrite is optional and defaults to "0"; workitemid, participant, idea and
				// type are required. This endpoint reads participant, whereas jumpToWfleve reads
				// paticipant.
				String isKeepWrite = json.optString("iskeepwrite", "0");
				res = new JumpBack().jumpBackTo(
						json.getString("workitemid"),
						json.getString("participant"),
						json.getString("idea"),
						isKeepWrite, 
						json.getString("type"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the exception message is returned instead of a fixed code, for example
			// json-lib's message for a missing key. getMessage can also return null.
			res = e.getMessage();
		}
		return res;
	}

	/**
	 * 获取并发回退的节点
	 * 
	 * @param workitemid
	 * @return
	 */
	@Override
	@GET
	@Path("getMerageBackNode")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String getMerageBackNode(@QueryParam("workitemid") String workitemid) {
		// MerageJumpBack returns a List rather than a Vector, but the JSON produced matches
		// getJumpWfleve.
		List<FlowWfleveVO> v = MerageJumpBack.getMerageBackNode(workitemid);
		JSONArray array = new JSONArray();
		if (v != null) {
			for (int i = 0; i < v.size(); i++) {
				FlowWfleveVO vo = v.get(i);
				JSONObject json = new JSONObject();
				json.put("wfleveid", vo.getWfleveid());
				json.put("wflevename", vo.getWflevename());
				array.add(json);
			}
		}
		return array.toString();
	}

	/**
	 * 并发回退
	 * 
	 * @param wfleveid
	 *            回退节点
	 * @param workitemid
	 *            可以点击回退按钮的节点
	 * @return
	 */
	@Override
	@POST
	@Path("doMerageBack")
	@Produces(MediaType.TEXT_PLAIN + "; charset=UTF-8")
	public String doMerageBack(@QueryParam("para") String para) {
		// res stays "0" when para is empty or when reading wfleveid or workitemid or the rollback
		// throws. The third argument is always null.
		String res = "0";
		try {
			if (para != null && !"".equals(para)) {
				JSONObject json = JSONObject.fromObject(para);
				res = MerageJumpBack.doMerageBack(
						json.getString("wfleveid"),
						json.getString("workitemid"), 
						null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
	
}
