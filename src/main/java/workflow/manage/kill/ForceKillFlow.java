/*
 * Forcibly ends workflow instances by gathering SQL statements into one Vector of {data source,
 * SQL} pairs and executing the whole list through ExcuteSqls. The public overloads find a flow by
 * file type and record, by work item id, or from a FlowWriteVO. Those that find one hand it to one
 * of two private builders. The SORTID builder ends every write row sharing a sort id. The record
 * builder ends rows matching file type and record, then follows parent and sub flows recursively
 * into the same list. Each builder deletes pending FLOW_WRITE and FLOW_WORKFLOWINFO rows, marks
 * logs as ended and hides FLOW_IDEA and FLOW_SIGN entries; nothing runs until the caller executes
 * the list.
 */
package workflow.manage.kill;

import java.util.HashMap;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.JDateToolkit;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.tool.DoReadTool;
import workflow.flow.tool.ExcuteSqls;
import workflow.flow.tool.FlowWriteTool;
import workflow.idea.OtherTool;
import workflow.locale.MessageFormat;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ProcessRelaDataUtil;

public class ForceKillFlow {

	public ForceKillFlow() {
		super();
	}
	/**
	 * 将流程强制归档
	 * @param fileTypeId
	 * @param recordId
	 * @param subflag
	 * @param businessSql
	 * @param tableIdName
	 * @return
	 */
	public static boolean forceKillFlow(String fileTypeId,String recordId,String subflag,Vector<String[]> businessSql,String tableIdName) {
		boolean flag = false;
		// Both ids pass through escapeSql, so a quote inside an id cannot close the SQL literal
		// early.
		String sql = MessageFormat.format("select * from FLOW_WRITE where FILETYPEID=''{0}'' and RECORDID=''{1}''", new Object[] { escapeSql(fileTypeId),escapeSql(recordId) });
		Vector<FlowWriteVO> writeVec = FlowWriteTool.findBySql(sql);
		// Only the first matching write row is used, and its sort id decides which builder runs;
		// no row gives false.
		if(writeVec!=null&&writeVec.size()>0){
			flag = forceKillFlow(writeVec.elementAt(0), subflag, businessSql, tableIdName);
		}
		return flag;
	}
	/**
	 * 根据单据id强制归档
	 * @param workitemid
	 * @param subflag
	 * @param businessSql
	 * @return
	 */
	public static boolean forceKillFlow(String workitemid,String subflag,Vector<String[]> businessSql,String tableIdName){
		// A null lookup returns false without building any statement.
		FlowWriteVO writeVo = ProcessRelaDataUtil.getWriteVoById(workitemid);
		if(writeVo!=null){
			return forceKillFlow(writeVo, subflag, businessSql, tableIdName);
		}
		return false;
	}
	/**
	 * 将流程强制归档
	 * @param writeVo
	 * @param subflag
	 * @param businessSql
	 * @return
	 */
	public static boolean forceKillFlow(FlowWriteVO writeVo,String subflag,Vector<String[]> businessSql,String tableIdName) {
		boolean flag = false;
		try {
			Vector<String[]> vecSql = new Vector<String[]>();
			// Fills vecSql; any exception inside the builder leaves the list empty, so the block
			// below is skipped and false is returned.
			forceKillFlow(writeVo, vecSql);
			// Caller statements are added only when the flow produced statements, so they never
			// run alone, and they follow the flow statements in the batch.
			if(vecSql.size()>0&&businessSql!=null){
				vecSql.addAll(businessSql);
			}
			if(vecSql.size()>0){
				// The subflag update receives the same list before execution, so whatever it adds
				// runs in the same batch.
				OtherTool.updateSubflag(subflag, writeVo.getRecordid(), CacheAdmin.getWfleve(writeVo.getWfleveid()), vecSql,"");
				// Read state tag 4 is set here by sort id, while the record builder also sets it
				// by file type and record.
				DoReadTool.updateReadStateTag(writeVo.getSortid(), "4", vecSql);
				// The result is excuteSqlVec's return value; exceptions are printed and give
				// false.
				flag = new ExcuteSqls().excuteSqlVec(vecSql);	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	/**
	 * 将流程强制归档
	 * @param fileTypeId
	 * @param recordId
	 * @param subflag
	 * @return
	 */
	public static boolean forceKillFlow(String fileTypeId, String recordId,
			String subflag) {
		boolean flag = false;
		try {
			Vector<String[]> vecSql = new Vector<String[]>();
			String nowDate = JDateToolkit.getNowDate4();
			// The list built here also tests that the flow exists: an empty list skips the lookup
			// and returns false.
			forceKillFlow(fileTypeId, recordId, nowDate, vecSql);
			if(vecSql!=null&&vecSql.size()>0){
				String sql = MessageFormat.format("select * from FLOW_WRITE where FILETYPEID=''{0}'' and RECORDID=''{1}''", new Object[] { escapeSql(fileTypeId),escapeSql(recordId) });
				Vector<FlowWriteVO> writeVec = FlowWriteTool.findBySql(sql);
				if(writeVec!=null&&writeVec.size()>0){
					FlowWriteVO writeVo = writeVec.elementAt(0);
					// A non-empty sortid means the flow is ended by SORTID through the
					// four-argument overload, which builds its own statement list. Otherwise the
					// statements gathered above end it.
					if(!writeVo.getSortid().equals("")){
						flag = forceKillFlow(writeVo, subflag,null,"");
					}else{
						if(vecSql.size()>0){
							// The level comes from the first write row, but the record id comes
							// from the argument.
							OtherTool.updateSubflag(subflag, recordId, CacheAdmin.getWfleve(writeVec.elementAt(0).getWfleveid()), vecSql,"");
							flag = new ExcuteSqls().excuteSqlVec(vecSql);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}
	/**
	 * 强制归档
	 * @param writeVo
	 * @param vecSql
	 */
	private static void forceKillFlow(FlowWriteVO writeVo,
			Vector<String[]> vecSql) {
		// Builds the statements without executing them, choosing the SORTID path or the record
		// path from the row's sort id.
		try {
			String nowDate = JDateToolkit.getNowDate4();
			if(!writeVo.getSortid().equals("")){
				// Every write row with this sort id is ended, whatever its file type.
				String sql = MessageFormat.format("select * from FLOW_WRITE where SORTID=''{0}''", escapeSql(writeVo.getSortid()));
				Vector<FlowWriteVO> writeVec = FlowWriteTool.findBySql(sql);
				if(writeVec!=null){
					HashMap<String, String> logMap = new HashMap<String, String>();
					sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where UNIQUEID=''{0}''", escapeSql(writeVo.getSortid()));
					Vector<FlowWorkflowinfoVO> infoVec = WorkFlowInfoTool.findAllBySql(sql);
					// infoMap is read by workflowinfoid below; a missing info or log row raises a
					// NullPointerException, which the catch turns into an empty list.
					HashMap<String, FlowWorkflowinfoVO> infoMap = WorkFlowInfoTool.infoToMap(infoVec);
					QueryLogTool logTool = new QueryLogTool();
					for (int i = 0; i < writeVec.size(); i++) {
						FlowWriteVO wvo = writeVec.elementAt(i);
						sql = MessageFormat.format("delete from FLOW_WRITE where ID=''{0}''", new Object[]{escapeSql(wvo.getId())});
						vecSql.add(new String[]{WBaseSymbol.dbSource,sql});

						// logMap makes each log update once, e.g. three write rows with log ids
						// L1, L1, L2 give two log updates.
						if(!logMap.containsKey(wvo.getLogid())){
							logMap.put(wvo.getLogid(), wvo.getLogid());
							FlowWflogVO logVo = logTool.getLogById(wvo.getLogid());
							FlowWorkflowinfoVO infoVo = infoMap.get(wvo.getWorkflowinfoid());

							logVo.setSenddeptid(wvo.getDeptid());
							logVo.setSenduserid(wvo.getUserid());
							// The sender name is derived from a "dept*user" key; the record
							// builder leaves the loaded name as is.
							logVo.setSendname(FlowLogTool.getReceiveName(wvo.getDeptid()+"*"+wvo.getUserid()));
							logVo.setSendtime(nowDate);
							logVo.setEndexamine("end");
							// The end sub-log id is taken from the info content only when the info
							// row has an examine tag.
							if(!infoVo.getExaminetag().equals("")){
								logVo.setEndsublogid(infoVo.getContent());
							}
							logVo.setOperateid("end");
							logVo.setOperatename("\u7ed3\u675f\u6d41\u7a0b");
							sql = FlowLogTool.getUpSuperSql(logVo);
							vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
						}
					}
					for (int i = 0; i < infoVec.size(); i++) {
						FlowWorkflowinfoVO infoVo = infoVec.elementAt(i);
						// Backup statements are added before the delete, so the info row is copied
						// before it is removed in the batch.
						BackUpTool.backWriteInfo(infoVo, vecSql);
						vecSql.add(new String[]{WBaseSymbol.dbSource,WorkFlowInfoTool.delInfoById(infoVo.getWorkflowinfoid())});
					}
					// Opinions and signatures are hidden by UNIQUEID equal to the sort id.
					sql = MessageFormat.format("update FLOW_IDEA set ISVISIBLE=''1'' where UNIQUEID=''{0}''", new Object[]{escapeSql(writeVo.getSortid())});
					vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
					sql = MessageFormat.format("update FLOW_SIGN set ISVISIBLE=''1'' where UNIQUEID=''{0}''", new Object[]{escapeSql(writeVo.getSortid())});
					vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
				}
			}else{
				forceKillFlow(writeVo.getFiletypeid(),writeVo.getRecordid(),nowDate, vecSql);
			}
		} catch (Exception e) {
			// If an exception occurs, it is printed and swallowed. Any statements already added
			// are removed from vecSql, so the caller executes nothing.
			e.printStackTrace();
			vecSql.clear();
		}
	}
	/**
	 * 强制归档
	 * @param fileTypeId
	 * @param recordId
	 * @param nowDate
	 * @param vecSql
	 */
	private static void forceKillFlow(String fileTypeId, String recordId,
			String nowDate, Vector<String[]> vecSql) {
		// The record builder has no catch, so its exceptions reach the caller's catch; con is the
		// shared file type and record filter for every query and marker here.
		String con = MessageFormat.format(" FILETYPEID=''{0}'' and RECORDID=''{1}''", new Object[] { escapeSql(fileTypeId), escapeSql(recordId) });
		// A flow already handled in this call chain is not handled again.
		String doneSql = MessageFormat.format("update FLOW_IDEA set ISVISIBLE=''1'' where {0}", new Object[]{con});
		// The FLOW_IDEA update for this con acts as a "done" marker: it is appended only after
		// this flow's statements.
		for (String[] s : vecSql) {
			if (doneSql.equals(s[1])) {
				return;
			}
		}
		String sql = MessageFormat.format("select * from FLOW_WRITE where {0}", con);
		Vector<FlowWriteVO> writeVec = FlowWriteTool.findBySql(sql);
		String superFileType = "";
		if(writeVec!=null){
			sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where {0}", con);
			Vector<FlowWorkflowinfoVO> infoVec = WorkFlowInfoTool.findAllBySql(sql);
			HashMap<String, FlowWorkflowinfoVO> infoMap = WorkFlowInfoTool.infoToMap(infoVec);
			QueryLogTool logTool = new QueryLogTool();
			HashMap<String, String> logMap = new HashMap<String, String>();
			for (int i = 0; i < writeVec.size(); i++) {
				FlowWriteVO wvo = writeVec.elementAt(i);
				// superFileType keeps the value of the last write row, e.g. rows with A, A give A.
				superFileType = wvo.getSuperfiletype();
				sql = MessageFormat.format("delete from FLOW_WRITE where ID=''{0}''", new Object[]{escapeSql(wvo.getId())});
				vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
				
				if(!logMap.containsKey(wvo.getLogid())){
					logMap.put(wvo.getLogid(), wvo.getLogid());
					FlowWflogVO logVo = logTool.getLogById(wvo.getLogid());
					FlowWorkflowinfoVO infoVo = infoMap.get(wvo.getWorkflowinfoid());
					
					logVo.setSenddeptid(wvo.getDeptid());
					logVo.setSenduserid(wvo.getUserid());
					logVo.setSendtime(nowDate);
					logVo.setEndexamine("end");
					if(!infoVo.getExaminetag().equals("")){
						logVo.setEndsublogid(infoVo.getContent());
					}
					logVo.setOperateid("end");
					logVo.setOperatename("\u7ed3\u675f\u6d41\u7a0b");
					sql = FlowLogTool.getUpSuperSql(logVo);
					vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
				}
			}
			for (int i = 0; i < infoVec.size(); i++) {
				FlowWorkflowinfoVO infoVo = infoVec.elementAt(i);
				BackUpTool.backWriteInfo(infoVo, vecSql);
				vecSql.add(new String[]{WBaseSymbol.dbSource,WorkFlowInfoTool.delInfoById(infoVo.getWorkflowinfoid())});
			}
			// Read state tag 4 is set by file type and record, unlike the sort id form used in the
			// public overload.
			DoReadTool.updateReadStateTag(fileTypeId, recordId, "4", vecSql);
			// The marker is added before the recursive calls below, so a recursion that comes back
			// to this flow stops at the check above.
			sql = MessageFormat.format("update FLOW_IDEA set ISVISIBLE=''1'' where {0}", new Object[]{con});
			vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
			sql = MessageFormat.format("update FLOW_SIGN set ISVISIBLE=''1'' where {0}", new Object[]{con});
			vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
			// also end the parent flow and the sub flow of this record
			if(!superFileType.equals("")){
				// Example: sub flow B of parent A on record R marks B, recurses into A, and A's
				// sub lookup finds B again and returns at once.
				forceKillFlow(superFileType, recordId, nowDate, vecSql);
			}
			// A sub flow is a workflow info row whose SUPERFILETYPE is this file type on the same
			// record; only the first match is followed.
			sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where SUPERFILETYPE=''{0}'' and RECORDID=''{1}''", new Object[] { escapeSql(fileTypeId), escapeSql(recordId) });
			Vector<FlowWorkflowinfoVO> vec = WorkFlowInfoTool.findAllBySql(sql);
			if(vec!=null&&vec.size()>0){
				forceKillFlow(vec.elementAt(0).getFiletypeid(), recordId, nowDate, vecSql);
			}
		}
	}
	/**
	 * 转义SQL字符串中的单引号
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value) {
		// Doubles each quote, e.g. O'Neil becomes O''Neil, so it stays inside a SQL literal; null
		// is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
