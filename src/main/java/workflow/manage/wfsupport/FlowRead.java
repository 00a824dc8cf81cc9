/*
 * Reads the FLOW_READ table of read records. It builds query strings for a user's read records and
 * runs a paged fetch of such a query. It checks whether a user has read a given form record, and
 * collects the handlers of each workflow step from FLOW_WRITE for a read prompt. Every string
 * value placed between quotes in the SQL first passes through esc. getHadDone returns SQL that can
 * be passed as the sql argument of getHandDone. In the methods that query the database, failures
 * are logged and turn into an empty or default result instead of being thrown.
 */
package workflow.manage.wfsupport;

import com.workflow.service.sys.FlowSysProp;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import net.sf.json.JSONObject;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowReadOP;
import workflow.locale.MessageFormat;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.service.factory.SysConfigTool;
import workflow.sqlhandle.ISqlHandle;
import workflow.sqlhandle.factory.DataBaseFactory;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowVO;

public class FlowRead {
	private static LogHelper log = new LogHelper(FlowRead.class);
	
	/**
	 * Doubles each single quote so a value stays inside its quoted SQL literal, e.g. O'Neil
	 * becomes O''Neil; null passes through as null.
	 */
	private static String esc(String s) {
		return s == null ? null : s.replace("'", "''");
	}
	
	/** 取得已阅读记录 */
	public static Vector<FlowReadVO> getHandDone(String sysId, String sql, String start, String rowNum){
		try{
			// Missing or empty paging arguments give an empty list without touching the database.
			if(start == null || "".equals(start) || rowNum == null || "".equals(rowNum)){
				return new Vector<FlowReadVO>();
			}
			SysConfigTool tool = new SysConfigTool();
			String dbType = tool.getPropVal(sysId, FlowSysProp.DB_TYPE);
			ISqlHandle sqlHandle = DataBaseFactory.getsqlHandleInstance(dbType);
			// The end bound is start plus rowNum, so start "20" and rowNum "10" ask the dialect
			// for rows 20 to 30. A non-numeric value throws NumberFormatException, which the catch
			// below turns into an empty list.
			String rowSql = sqlHandle.getLimit(sql, Integer.parseInt(start), Integer.parseInt(start) + Integer.parseInt(rowNum));
			FlowReadOP op = FlowReadOP.getOperateTable(WBaseSymbol.dbSource);
			return op.findAll(rowSql);
		}catch(Exception e){
			log.error("", e);
		}
		return new Vector<FlowReadVO>();
	}
	
	/** 取得已阅读记录的查询语句 */
	public static String getHadDone(String fileTypeId, String userId) {
		String sql = "";
		if (fileTypeId != null && !fileTypeId.equals("")) {
			// With a file type, records of that type and records whose parent type (SUPERFILETYPE)
			// is that type are both returned, joined by union.
			sql = 
					MessageFormat.format("select  * from FLOW_READ where STATTAG=''1'' and   USERID=''{0}'' and FILETYPEID=''{1}'' ", esc(userId), esc(fileTypeId));
			sql = MessageFormat.format("{0} union select  * from FLOW_READ where STATTAG=''1'' and   USERID=''{1}'' and SUPERFILETYPE=''{2}'' ", sql, esc(userId), esc(fileTypeId));
		} else {
			sql = MessageFormat.format("select  * from FLOW_READ where  STATTAG=''1'' and USERID=''{0}''", esc(userId));
		}
		return sql;
	}
	
	/**
	 * Builds the read-record query from a JSON filter. It returns an empty string when param is
	 * empty or no userId is given, so every returned query is limited to one user.
	 */
	public static String getHadDone(String param){
		String lastSql = "";
		StringBuffer sql = new StringBuffer();
		
		if(param != null && !"".equals(param)){
			JSONObject obj = JSONObject.fromObject(param);
			String fileTypeId = obj.containsKey("fileTypeId") ? obj.getString("fileTypeId") : "";
			String workflowId = obj.containsKey("workflowId") ? obj.getString("workflowId") : "";
			String userId = obj.containsKey("userId") ? obj.getString("userId") : "";
			String beginTime = obj.containsKey("beginTime") ? obj.getString("beginTime") : "";
			String endTime = obj.containsKey("endTime") ? obj.getString("endTime") : "";
			String title = obj.containsKey("title") ? obj.getString("title") : "";
			String stateTag = obj.containsKey("stateTag") ? obj.getString("stateTag") : ""; 

			boolean isHaveCon = false;
			if(!"".equals(title)){
				sql.append(" and TITLE like '%");
				sql.append(esc(title));
				sql.append("%'");
			}
			if(!"".equals(stateTag)){
				sql.append(" and STATTAG ='");
				sql.append(esc(stateTag));
				sql.append("'");
			}
			// workflowId wins over fileTypeId; when both are set, only WORKFLOWID is filtered.
			if (!"".equals(workflowId)) {
				sql.append(" and WORKFLOWID ='");
				sql.append(esc(workflowId));
				sql.append("'");
			}else if(!"".equals(fileTypeId)){
				sql.append(" and FILETYPEID ='");
				sql.append(esc(fileTypeId));
				sql.append("'");
			}
			if (!"".equals(beginTime)) {
				sql.append(" and READTIME >='");
				sql.append(esc(beginTime));
				sql.append("'");
			}
			if (!"".equals(endTime)) {
				sql.append(" and READTIME <='");
				sql.append(esc(endTime));
				sql.append("'");
			}
			if (!"".equals(userId)){
				sql.append(" and USERID ='");
				sql.append(esc(userId));
				sql.append("'");
				isHaveCon = true;
			}
			if(!"".equals(sql.toString())){
				// Without a stateTag, the same filter is applied to state 1 and to state 4, and
				// the two results are joined with union.
				if(stateTag.equals("")){
					if(isHaveCon){
						lastSql = MessageFormat.format("select  * from FLOW_READ where  STATTAG=''1''  {0}  union select  * from FLOW_READ where  STATTAG=''4'' {1}", sql.toString(),sql.toString());
					}
				}else{
					if(isHaveCon){
						// The always-true condition lets every appended filter begin with " and".
						lastSql = MessageFormat.format("select  * from FLOW_READ where '1'='1' {0}", sql.toString());
					}
				}
			}
		}
		return lastSql;
	}
	
	
	/** 判断表单是否已阅读 */
	public static boolean isRead(String fileTypeId, String recordId, String userId) {
		boolean flag = false;
		//当前用户存在阅读记录则为已阅读
		String sql = MessageFormat.format("select ID from FLOW_READ where STATTAG=''1'' and FILETYPEID=''{0}'' and  USERID=''{1}'' and RECORDID=''{2}''", esc(fileTypeId), esc(userId), esc(recordId));
		CachedRowSet rs = null;
		CachedRowSet crs = null;
		CachedRowSet urs = null;
		try{
			DBTool dbTool = DBFactory.getDBTool();
			rs = dbTool.querySql(WBaseSymbol.dbSource, sql);
			String id = "";
			// Only the last row's ID is kept, since any one row is enough to mark the record as
			// read.
			while(rs != null && rs.next()) {
				id = JUtilities.getString(rs, 1).trim();
			}
			if (id != null && !id.equals(""))
				flag = true;
			
			//如果当前用户不存在,判断是否为已阅读人员
			if (!flag) {
				// 得到阅读单号
				sql = MessageFormat.format("select ID,UNIQUEID from FLOW_READ where STATTAG=''1'' and FILETYPEID=''{0}''  and RECORDID=''{1}''", esc(fileTypeId), esc(recordId));
				crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
				String uniqueid = "";
				while(crs != null && crs.next()) {
					uniqueid = JUtilities.getString(crs, 2);
				}
				//判断用户是否为已阅读人员
				sql = MessageFormat.format("select ID from FLOW_READ where STATTAG=''1'' and  USERID=''{0}'' and UNIQUEID=''{1}''", esc(userId), esc(uniqueid));
				urs = dbTool.querySql(WBaseSymbol.dbSource, sql);
				if(urs != null && urs.next())
					flag = true;
			}
			
		}catch(Exception e){
			log.error("", e);
		}finally{
			if(rs != null){
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if(crs != null){
				try {
					crs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if(urs != null){
				try {
					urs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return flag;
	}
	
	
	
	//取阅读提示信息(各环节办理人)
	public static FlowVO getReadTipInfo(String fileTypeId, String recordId){
		FlowVO flowVo = new FlowVO();
		
		HashMap map = new HashMap();
		
		String sql = MessageFormat.format("select WFLEVEID,USERID,DEPTID,WORKFLOWID,FILETYPENAME,GIVEACCUSER,ACCDEPTID from FLOW_WRITE where STATTAG=''1'' and FILETYPEID=''{0}'' and RECORDID=''{1}''", esc(fileTypeId), esc(recordId));
		// Also includes rows filed under child file types whose SUPERFILETYPE is fileTypeId.
		sql = MessageFormat.format("{0} union select WFLEVEID,USERID,DEPTID,WORKFLOWID,FILETYPENAME,GIVEACCUSER,ACCDEPTID from FLOW_WRITE where STATTAG=''1'' and SUPERFILETYPE=''{1}'' and RECORDID=''{2}''", sql, esc(fileTypeId), esc(recordId));

		CachedRowSet rs = null;
		try{
			DBTool dbTool = DBFactory.getDBTool();
			rs = dbTool.querySql(WBaseSymbol.dbSource, sql);
			while (rs != null && rs.next()) {
				String userId = JUtilities.getString(rs, "USERID");
				String deptId = JUtilities.getString(rs, "DEPTID");
				String accDeptId = JUtilities.getString(rs, "ACCDEPTID");
				if (userId == null || userId.equals(""))
					continue;
				
				String writeName = "";
				// Column 1 is WFLEVEID, which the cache resolves to the step name used as the map
				// key.
				String wflevename = CacheAdmin.getWfleve(JUtilities.getString(rs, 1)).getWflevename();
				if (map.get(wflevename) != null)
					writeName = (String) map.get(wflevename);
				// An accepting department, when present, replaces the user's own department in the
				// label.
				if (accDeptId != null && !accDeptId.equals(""))
					deptId = accDeptId;
				
				if (writeName.equals(""))
					writeName = MessageFormat.format("{0}/{1}", FlowUserTool.getUserName(userId), FlowDeptTool.getAllDeptName(deptId));
				else
					writeName = MessageFormat.format("{0},{1}/{2}", writeName, FlowUserTool.getUserName(userId), FlowDeptTool.getAllDeptName(deptId));
				
				if (wflevename.equals("") || writeName.equals(""))
					continue;
				map.put(wflevename, writeName);
				// The same map object is set again on each row, so the FlowVO holds the map as
				// built so far.
				flowVo.setMap(map);
			}
		}catch(Exception e){
			log.error("", e);
		}finally{
			if(rs != null){
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		
		return flowVo;
	}
}
