/*
 * Records and removes distributed process entries in the FLOW_DISTRIBUTE table by building SQL
 * text and running it on the engine's default data source. Every inserted or matched value goes
 * through escapeSql first.
 */
package workflow.ws;

import java.util.Map;

import workflow.common.WBaseSymbol;
import workflow.locale.MessageFormat;
import workflow.service.DBFactory;

public class WFProcessServiceImpl implements IWFProcessService {

	@Override
	public void distributeProcess(String processName, String host, String port,
			String description) throws Exception {
		// The row name joins the process name, host and port with underscores. For example,
		// "approve", "srv1" and "8080" give "approve_srv1_8080". removeProcess matches on this
		// joined name.
		String name = MessageFormat.format("{0}_{1}_{2}", processName, host,
				port);
		String sql = MessageFormat.format(
				"{0}{1}'',''{2}'',''{3}'',''{4}'')",
				"insert into FLOW_DISTRIBUTE (name,description,host,port) " +
				"values ('", escapeSql(name), escapeSql(description),
				escapeSql(host), escapeSql(port));
		DBFactory.getDBTool().executeSql(WBaseSymbol.dbSource, sql);
	}

	@Override
	public void removeProcess(String processName) throws Exception {
		String sql = MessageFormat.format(
				"delete from FLOW_DISTRIBUTE where name=''{0}''", escapeSql(processName));
		DBFactory.getDBTool().executeSql(WBaseSymbol.dbSource, sql);
	}

	@Override
	public void startProcess(String processName,
			Map<String, Object> dataMap) throws Exception {
	}

	@Override
	public void returnMainProcess(String mainProcess,
			Map<String, Object> dataMap) throws Exception {
		String[] info = mainProcess.split("_");
		String host = info[0];
		String port = info[1];
		String processId = info[2];
	}

	// 单引号加倍，防止值跳出SQL字符串
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
