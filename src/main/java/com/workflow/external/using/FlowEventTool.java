/*
 * Looks up event definitions in FLOW_EVENT for a comma-separated list of IDs and returns them as a
 * JSON array string. The constructor fixes a system ID. When that ID is non-empty, every query is
 * limited to that system. queryEventByIds builds a quoted IN list whose single quotes are doubled
 * by escapeSql and reads the matching rows into a map keyed by ID. It then walks the input IDs a
 * second time, so the output follows the caller's order rather than the database order.
 */
package com.workflow.external.using;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JStringToolkit;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.service.DBFactory;
import workflow.service.DBTool;

/**
 * 事件定义查询（表FLOW_EVENT）
 */
public class FlowEventTool {

	private LogHelper log = new LogHelper(FlowEventTool.class);

	/**
	 * A null or empty value means no SYS_ID condition is added to the query.
	 */
	private String sysId;

	public FlowEventTool(String sysId) {
		this.sysId = sysId;
	}

	/**
	 * 方法描述：按事件ID查询事件定义
	 * 传入参数：ids 事件ID，多个以","分隔
	 * 返回类型：JSON数组字符串，元素键为id,eventName,eventPath,excepTypeId,excepEventName,excepEventPath，
	 *           按传入ID的顺序排列；sysId不为空时只取该系统的事件；一个也没找到时返回""
	 */
	public String queryEventByIds(String ids) {
		String[] idArr = JStringToolkit.splitString(ids, ",");
		if (idArr == null) {
			return "";
		}
		StringBuffer in = new StringBuffer();
		for (int i = 0; i < idArr.length; i++) {
			// Blank segments are skipped, so input such as "a,,b" or " , " adds nothing for them.
			// If every segment is blank, the method returns "" before any query runs.
			if (!idArr[i].trim().equals("")) {
				in.append(in.length() == 0 ? "'" : ",'").append(escapeSql(idArr[i].trim())).append("'");
			}
		}
		if (in.length() == 0) {
			return "";
		}
		StringBuffer sql = new StringBuffer(
				"select ID,EVENTNAME,EVENTPATH,EXCEPTYPEID,EXCEPEVENTNAME,EXCEPEVENTPATH from FLOW_EVENT where ID in (")
				.append(in).append(")");
		if (sysId != null && !sysId.equals("")) {
			sql.append(" and SYS_ID='").append(escapeSql(sysId)).append("'");
		}
		log.debug("查询事件:" + sql);
		// Keyed by ID so the second pass can restore input order. If several rows share an ID,
		// only the last one read is kept.
		Map<String, JSONObject> events = new HashMap<String, JSONObject>();
		try {
			DBTool dbTool = DBFactory.getDBTool();
			CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource, sql.toString());
			while (crs != null && crs.next()) {
				JSONObject obj = new JSONObject();
				obj.put("id", JUtilities.getString(crs, "ID"));
				obj.put("eventName", JUtilities.getString(crs, "EVENTNAME"));
				obj.put("eventPath", JUtilities.getString(crs, "EVENTPATH"));
				obj.put("excepTypeId", JUtilities.getString(crs, "EXCEPTYPEID"));
				obj.put("excepEventName", JUtilities.getString(crs, "EXCEPEVENTNAME"));
				obj.put("excepEventPath", JUtilities.getString(crs, "EXCEPEVENTPATH"));
				events.put(obj.getString("id"), obj);
			}
			if (crs != null) {
				crs.close();
			}
		} catch (Exception e) {
			log.error("查询事件出错", e);
		}
		JSONArray array = new JSONArray();
		for (int i = 0; i < idArr.length; i++) {
			// Using remove rather than get means a repeated input ID is output once: for
			// "e1,e2,e1" only e1 and e2 are returned, in that order.
			JSONObject obj = events.remove(idArr[i].trim());
			if (obj != null) {
				array.add(obj);
			}
		}
		return array.isEmpty() ? "" : array.toString();
	}

	// 转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
