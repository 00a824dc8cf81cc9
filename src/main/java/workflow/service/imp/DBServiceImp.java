/*
 * Names the pool used for flow data and the pools used for business data, and takes connections
 * from the shared PoolManager, printing the error and returning null when the lookup fails.
 */
package workflow.service.imp;

import com.sinosoft.dao.PoolManager;

import java.sql.Connection;

import workflow.service.NewDBService;

public class DBServiceImp implements NewDBService {
	public String[] getBusinessDBSource() {
		return new String[] { "platform", "daplatform", "sinoep_demo" };
	}

	public String getFlowDBSource() {
		return "platform";
	}

	public Connection getConnection(String dataSource) {
		try {
			Connection connc = PoolManager.getInstance().getConnection(
					dataSource);
			return connc;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
