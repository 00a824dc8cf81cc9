/*
 * Sends the next step to people named in a field of the business record. The field set in the next
 * step's targetpeople is read from the record's table, and the ids found are written with
 * doAppointWrite("2", …). No setting leads on to AppointDeptState. A table or key column that
 * cannot be resolved leads to SameDeptState instead, through the bean's "push" flag.
 */
package workflow.dept.state.role;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.FlowWfleveTool;
import workflow.common.JStringToolkit;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.tool.DoDeptUserScope;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.servlet.ParameterBean;

public class AppointUserState implements DeptState {

	private LogHelper log = new LogHelper(AppointUserState.class);

	private ParameterBean bean = new ParameterBean();

	public AppointUserState() {
	}

	public AppointUserState(ParameterBean bean) {
		this.bean = bean;
	}

	public void handlePush(DeptContext context) {
		// 得到发送节点设置的指定人员的字段名
		String appointStr = bean.getNextwfVo().getTargetpeople();

		log.debug(MessageFormat.format(Messages
				.getString("AppointUserState_0"),
				appointStr));

		// The value "|=|" is treated the same as no setting.
		if (appointStr == null || appointStr.equals("")
				|| appointStr.equals("|=|")) {
			context.setState(new AppointDeptState(bean));
			context.push();
		} else {
			doState();
			// On "push" the chain goes to SameDeptState, skipping AppointDeptState.
			if (bean.getException().equals("push")) {
				bean.setException("");
				context.setState(new SameDeptState(bean));
				context.push();
			} else {
				// do nothing
			}
		}
	}

	public void doState() {
		if (bean.getRelatype().trim().equals("1")) {
			throw new FlowRuntimeException(Messages
					.getString("AppointUserState_5"));

		} else {
			// The whole setting is used as the select list without splitting, unlike
			// AppointDeptState, which builds one query for each field.
			String fieldName = bean.getNextwfVo().getTargetpeople().trim();
			String tableName = "";
			String tableId = "";
			if (fieldName == null || fieldName.equals("")) {
			} else {
				HashMap<String, String> map = FlowWfleveTool.getTableIdName(bean
						.getNextwfVo(), bean.getTableandidname());
				if (map != null && map.size() > 0) {
					log.debug(MessageFormat.format(
							"get tableName tableIdName map.size()={0}", map.size()));
					// Only the last map entry visited sets the table and key column.
					for (Iterator iter = map.entrySet().iterator(); iter
							.hasNext();) {
						Map.Entry<String, String> entry = (Map.Entry) iter
								.next();
						tableName = entry.getKey();
						tableId = entry.getValue();
					}
				}
			}

			if (tableName != null && !tableName.equals("") && tableId != null
					&& !tableId.equals("") && fieldName != null
					&& !fieldName.equals("")) {
			} else {
				bean.setException("push");
				return;
			}

			// quotes in the id value are doubled so it stays inside the SQL literal
			String sql = MessageFormat.format(
					"select {0}  from {1}  where  {2}=''{3}''", fieldName,
					tableName, tableId, String.valueOf(bean.getRecordid()).replace("'", "''"));
			log.debug(MessageFormat.format(Messages
					.getString("AppointUserState_1"),
					sql));
			String dbSource = FlowWfleveTool.getDbSource(bean.getNextwfVo());
			log.debug(MessageFormat.format(Messages
					.getString("AppointUserState_2"),
					dbSource));
			String deptUser = "";
			CachedRowSet rowSet = null;
			try {
				DBTool dbTool = DBFactory.getDBTool();
				rowSet = dbTool.querySql(dbSource, sql);
				// Only the first row is read. Its first column may hold a list, for example
				// "u1,u2" becomes the two ids u1 and u2.
				if (rowSet.next()) {
					deptUser = JUtilities.getString(rowSet, 1);
					String[] userArr = JStringToolkit.splitString(deptUser, ",");

					if (userArr != null) {
						DoDeptUserScope doDept = new DoDeptUserScope(bean);
						doDept.doAppointWrite("2", userArr);
					}
				}
			} catch (Exception e) {
				log.error("", e);
				log.error(MessageFormat.format(Messages
						.getString("AppointUserState_3")));
				throw new FlowRuntimeException(Messages
						.getString("AppointUserState_4"));
			} finally {
				if (rowSet != null) {
					try {
						rowSet.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
