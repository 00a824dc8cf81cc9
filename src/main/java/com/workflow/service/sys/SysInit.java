/*
 * Reads every configuration row of one system from FLOW_SYS_CONFIG into FlowSysConfig objects. It
 * uses a parameterised query on a connection obtained from DBFactory. Null column values become
 * empty strings. Errors are logged rather than thrown, so callers receive whatever rows were read
 * before a failure.
 */
package com.workflow.service.sys;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import com.workflow.vo.FlowSysConfig;

import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.service.DBFactory;

/**
 * 读取一个系统的全部配置项（表 FLOW_SYS_CONFIG）。
 */
public class SysInit {

	private LogHelper log = new LogHelper(SysInit.class);

	/**
	 * Returns an empty list when the system has no rows or when the query fails before any row is
	 * read.
	 */
	public List<FlowSysConfig> getPropBySys(String sysId) {
		List<FlowSysConfig> list = new ArrayList<FlowSysConfig>();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = DBFactory.getConnection(WBaseSymbol.dbSource);
			ps = conn.prepareStatement("select PROP_ID, PROP_VAL, BACK_UP from FLOW_SYS_CONFIG where SYS_ID=?");
			// The system ID is bound as a parameter rather than concatenated into the SQL.
			ps.setString(1, sysId);
			rs = ps.executeQuery();
			while (rs.next()) {
				FlowSysConfig config = new FlowSysConfig();
				config.setPropId(value(rs.getString(1)));
				config.setPropVal(value(rs.getString(2)));
				config.setBackUp(value(rs.getString(3)));
				list.add(config);
			}
			// Closing here and again in finally does no harm: closing an already closed JDBC
			// result set or statement does nothing.
			rs.close();
			ps.close();
		} catch (Exception e) {
			log.error(sysId, e);
		} finally {
			// Each resource is closed inside its own try, in the order result set, statement,
			// connection. A failure while closing one therefore does not stop the others from
			// being closed.
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (Exception e) {
				log.error("", e);
			}
			try {
				if (ps != null) {
					ps.close();
				}
			} catch (Exception e) {
				log.error("", e);
			}
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception e) {
				log.error("", e);
			}
		}
		return list;
	}

	private static String value(String s) {
		return s == null ? "" : s;
	}
}
