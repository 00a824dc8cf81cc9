/*
 * Builds SQL strings for FLOW_SEARCH_RIGHT rows and executes none of them; callers run what is
 * returned. Insert statements take their values from a done item or a to-do. Delete statements
 * find the rights through a subquery on FLOW_WRITE, by log id or by instance id.
 */
package workflow.searchright;

import workflow.common.GenId;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.locale.MessageFormat;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWriteVO;

/**
 * 公共检索权限表 FLOW_SEARCH_RIGHT 的SQL：待办的权限 PASS_TYPE=WRITE_PASS_TYPE，已办的权限 PASS_TYPE=READ_PASS_TYPE，
 * WRITEID 为对应待办/已办的ID；返回""表示无需执行
 */
public class SearchRightUtil {

	private LogHelper log = new LogHelper(SearchRightUtil.class);

	/**
	 * Placeholders {0} to {9} follow the column list order, so the argument order in both add
	 * methods must match it.
	 */
	private static final String INSERT_SQL = "insert into FLOW_SEARCH_RIGHT(ID,USER_ID,FILETYPEID,RECORDID,WORKFLOWID,TITLE,UNIQUEID,STATUS,PASS_TYPE,WRITEID) "
			+ "values(''{0}'',''{1}'',''{2}'',''{3}'',''{4}'',''{5}'',''{6}'',''{7}'',''{8}'',''{9}'')";

	/**
	 * 已办的检索权限
	 */
	public String addSearchRead(FlowReadVO vo) {
		// Without a user no right is created.
		if (vo == null || vo.getUserid().equals("")) {
			return "";
		}
		// A new id is made on each call. Every value is passed through sqlValue except the
		// PASS_TYPE constant, which goes in as is.
		String sql = MessageFormat.format(INSERT_SQL, GenId.getGenId().getId(),
				sqlValue(vo.getUserid()), sqlValue(vo.getFiletypeid()),
				sqlValue(vo.getRecordid()), sqlValue(vo.getWorkflowid()),
				sqlValue(vo.getTitle()), sqlValue(vo.getUniqueid()),
				sqlValue(vo.getStattag()), WBaseSymbol.READ_PASS_TYPE,
				sqlValue(vo.getId()));
		log.debug(MessageFormat.format("add search read sql:{0}", sql));
		return sql;
	}

	/**
	 * 待办的检索权限（待办的SORTID即实例的UNIQUEID）
	 */
	public String addSearchWrite(FlowWriteVO vo) {
		if (vo == null || vo.getUserid().equals("")) {
			return "";
		}
		// Same column order as addSearchRead, but UNIQUEID is filled from the to-do's sortid.
		String sql = MessageFormat.format(INSERT_SQL, GenId.getGenId().getId(),
				sqlValue(vo.getUserid()), sqlValue(vo.getFiletypeid()),
				sqlValue(vo.getRecordid()), sqlValue(vo.getWorkflowid()),
				sqlValue(vo.getTitle()), sqlValue(vo.getSortid()),
				sqlValue(vo.getStattag()), WBaseSymbol.WRITE_PASS_TYPE,
				sqlValue(vo.getId()));
		log.debug(MessageFormat.format("add search write sql:{0}", sql));
		return sql;
	}

	/**
	 * 删除某日志下待办的检索权限，须排在删除这些待办之前执行
	 */
	public String delSearchWriteByLogId(String logId) {
		return delSearchWrite("LOGID", logId);
	}

	/**
	 * 删除某实例下待办的检索权限，须排在删除这些待办之前执行
	 */
	public String delSearchWriteByInfoId(String workflowInfoId) {
		return delSearchWrite("WORKFLOWINFOID", workflowInfoId);
	}

	private String delSearchWrite(String column, String value) {
		// The column name comes only from the two callers' constants and is inserted as is, while
		// the value goes through sqlValue.
		String sql = MessageFormat.format(
				"delete from FLOW_SEARCH_RIGHT where PASS_TYPE=''{0}'' and WRITEID in (select ID from FLOW_WRITE where {1}=''{2}'')",
				WBaseSymbol.WRITE_PASS_TYPE, column, sqlValue(value));
		log.debug(MessageFormat.format("del search write sql:{0}", sql));
		return sql;
	}

	// 转义sql字符串常量中的单引号
	private static String sqlValue(String value) {
		// Example: O'Brien becomes O''Brien; null becomes "".
		return value == null ? "" : value.replace("'", "''");
	}
}
