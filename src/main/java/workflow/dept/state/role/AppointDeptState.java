/*
 * Sends the next step to departments named in the business record. The next step's targetdept
 * holds field names. Those fields are read from the record's table, and the department ids found
 * are written with doAppointWrite("1", …). The bean's exception flag "push", set by doState, tells
 * handlePush to fall back to SameDeptState.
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
import workflow.vo.FlowWfleveVO;

public class AppointDeptState implements DeptState {
	private LogHelper log = new LogHelper(AppointDeptState.class);

	private ParameterBean bean = new ParameterBean();

	public AppointDeptState() {
	}

	public AppointDeptState(ParameterBean bean) {
		this.bean = bean;
	}

	public void handlePush(DeptContext context) {
		FlowWfleveVO nextwfVo = bean.getNextwfVo();
		String appointStr = nextwfVo.getTargetdept();

		log.debug(MessageFormat.format(Messages
				.getString("AppointDeptState_0"),
				appointStr));

		// If no field is configured, no query is run and the decision passes straight to
		// SameDeptState.
		if (appointStr == null || appointStr.equals("")) {
			context.setState(new SameDeptState(bean));
			context.push();
		} else {
			doState();
			// doState sets "push" when it cannot resolve the table, key column or fields. Clearing
			// the flag first stops it from affecting the states that follow.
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
		// A relation type of "1" is not handled by this state and is refused.
		if (bean.getRelatype().trim().equals("1")) {
			throw new FlowRuntimeException(Messages
					.getString("AppointDeptState_5"));
		} else {
			String fieldName = bean.getNextwfVo().getTargetdept().trim();
			String tableName = "";
			String tableId = "";
			// If the field name is empty, tableName stays "". The check below then sets the "push"
			// flag.
			if (fieldName == null || fieldName.equals("")) {
			} else {
				HashMap map = FlowWfleveTool.getTableIdName(bean.getNextwfVo(),
						bean.getTableandidname());

				if (map != null && map.size() > 0) {
					// Each pass overwrites the previous pair, so only the last entry visited is
					// kept.
					for (Iterator iter = map.entrySet().iterator(); iter
							.hasNext();) {
						Map.Entry entry = (Map.Entry) iter.next();
						tableName = entry.getKey().toString();
						tableId = entry.getValue().toString();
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

			// Each non-empty field becomes its own SELECT, joined with UNION. For example, fields
			// "d1,d2" on table T with key ID and record 42 give "select d1 from T where ID='42'
			// union select d2 from T where ID='42'".
			String[] fieldNameArr = JStringToolkit
					.splitString(fieldName, ",");

			String sql = "";
			if (fieldNameArr != null) {
				for (int i = 0; i < fieldNameArr.length; i++) {
					if (!fieldNameArr[i].equals("")) {
						// quotes in the id values are doubled so they stay inside the SQL literal
						if (sql.equals("")) {
							sql = MessageFormat.format(
									"select  {0}  from {1}  where  {2}=''{3}''",
									fieldNameArr[i], tableName, tableId, String.valueOf(bean
											.getRecordid()).replace("'", "''"));
						} else {
							sql = MessageFormat
									.format(
											"{0} union select  {1}  from {2}  where  {3}=''{4}''",
											sql, fieldNameArr[i], tableName, tableId,
											String.valueOf(bean.getRecordid()).replace("'", "''"));
						}
					}
				}
			}

			log.debug(MessageFormat.format(Messages
					.getString("AppointDeptState_1"),
					sql));

			String dbSource = FlowWfleveTool.getDbSource(bean.getNextwfVo());

			log
					.debug(MessageFormat.format(Messages
							.getString("AppointDeptState_2"), dbSource));

			String deptUser = "";
			CachedRowSet rowSet = null;
			try {
				DBTool dbTool = DBFactory.getDBTool();
				rowSet = dbTool.querySql(dbSource, sql);
				// Rows are joined with commas. Rows "a", "" and "b" give "a,b", because empty
				// later rows are skipped. A first row that holds "x,y" is split apart again below.
				if (rowSet != null && rowSet.next()) {
					deptUser = JUtilities.getString(rowSet, 1);
					while (rowSet.next()) {
						String nextDept = JUtilities.getString(rowSet, 1);
						if (nextDept != null && !nextDept.equals("")) {
							deptUser = (deptUser == null || deptUser.equals("")) ? nextDept
									: deptUser + "," + nextDept;
						}
					}

					String[] deptArr = JStringToolkit
							.splitString(deptUser, ",");
					if (deptArr != null) {
						DoDeptUserScope doDept = new DoDeptUserScope(bean);
						// AppointUserState calls the same writer with "2" for people.
						doDept.doAppointWrite("1", deptArr);
					}
				}
			} catch (Exception e) {
				log.error("", e);
				log.error(MessageFormat.format(Messages
						.getString("AppointDeptState_3")));
				throw new FlowRuntimeException(Messages
						.getString("AppointDeptState_4"));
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
