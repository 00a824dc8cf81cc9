/*
 * Runs the SQL statements gathered for a workflow step, grouped by data source, and then finishes
 * the step. In the FlowBean-driven form it first runs the statements. Next it releases the
 * document lock and sets a result message holding the display form of the course text. On success
 * it sends reminders and passes on the course list. On failure with noInsTag "1" it deletes the
 * FLOW_WORKFLOWINFO, FLOW_WFLOG and FLOW_WRITE rows for the current filetypeid and recordid.
 */
package workflow.flow.tool;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.flow.state.FlowBean;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.locker.core.ILocker;
import workflow.locker.core.LockerFactory;
import workflow.locker.exception.LockerException;
import workflow.remind.RemindTool;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.servlet.ParameterBean;
import workflow.wf.ForOutUse;

/**
 * 数据库执行工具
 * 
 */
public class ExcuteSqls {
	private LogHelper log = new LogHelper(ExcuteSqls.class);

	/**
	 * The no-arg constructor keeps these fresh instances, so the no-arg excuteSqlVec then works
	 * only on their contents.
	 */
	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public ExcuteSqls() {
	}

	public ExcuteSqls(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 * 执行sql，数据源可以配置<br>
	 * vecSql中存在数据源与实际sql格式:dbsource,action<br>
	 * 数据源或sql为空的项被忽略
	 */
	private boolean doVecSql(Vector<String[]> vecSql) {
		boolean flag = false;
		HashMap<String, Vector<String>> map = new HashMap<String, Vector<String>>();
		// 对vector中的数据源进行过滤，将参数按数据源分开
		if (vecSql != null) {
			for (int i = 0; i < vecSql.size(); i++) {
				String[] sqlArr = vecSql.elementAt(i);
				if (sqlArr != null && sqlArr.length == 2) {
					log.info("数据源:" + sqlArr[0]);
					log.info(MessageFormat.format(Messages
							.getString("ExcuteSqls_0"), //$NON-NLS-1$
							sqlArr[1]));
					// Entries whose array is not exactly two long, or whose source or statement is
					// null or empty, are skipped.
					if (sqlArr[0] != null && !sqlArr[0].equals("")
							&& sqlArr[1] != null && !sqlArr[1].equals("")) {
						// Groups statements by source while keeping input order within a source:
						// [A,s1],[B,s2],[A,s3] become A:[s1,s3] and B:[s2].
						if (map.containsKey(sqlArr[0])) {
							Vector<String> vecTemp = map.get(sqlArr[0]);
							vecTemp.add(sqlArr[1]);
							map.put(sqlArr[0], vecTemp);
						} else {
							Vector<String> vecTemp = new Vector<String>();
							vecTemp.add(sqlArr[1]);
							map.put(sqlArr[0], vecTemp);
						}
					}
				}
			}
			// 按每种数据源执行sql
			if (map.size() > 0) {
				DBTool dbTool = DBFactory.getDBTool();
				// Sources run in HashMap iteration order, not the order they were added.
				Iterator it = map.keySet().iterator();
				while (it.hasNext()) {
					String dbSource = it.next().toString();
					log.info("执行时数据源:" + dbSource);
					Vector<String> vec = map.get(dbSource);
					for(int i=0;i<vec.size();i++)
						log.info("真正执行的sql:"+vec.elementAt(i));
					// Stops at the first source whose batch fails, so batches of sources already
					// run are not undone here. True means every group succeeded.
					if(!dbTool.executeVecSql(dbSource, vec)){
						flag=false;
						return flag;
					}
					flag=true;
				}
			} else
				return flag;
		} else
			return flag;
		return flag;
	}

	public boolean excuteSqlVec(Vector<String[]> vecSql) {
		return this.doVecSql(vecSql);
	}

	public boolean excuteSqlVec() {
		boolean flag=this.doVecSql(this.flowbean.getVecSql());
		// '#' separates the course segments and is turned into "<br>" before display formatting.
		String flowcourse = JStringToolkit.replace(flowbean.getFlowcourse(),
				"#", "<br>");
		flowcourse = ForOutUse.getFlowcourseView(flowcourse);
		// Unlocking comes before the outcome check, so the lock is released on success and on
		// failure alike.
		this.unlock();
		if (flag) {
			this.bean.setException(MessageFormat.format(Messages
					.getString("ExcuteSqls_1"), flowcourse)); //$NON-NLS-1$
			RemindTool.doSendMess(bean,this.flowbean,flowcourse);
			this.bean.setCourseVec(flowbean.getFlowcourseVec());
		} else {
			this.bean.setException(MessageFormat.format(Messages
					.getString("ExcuteSqls_2"), flowcourse)); //$NON-NLS-1$
			if(this.flowbean.getNoInsTag().equals("1")){
				log.debug(Messages.getString("ExcuteSqls_3")); //$NON-NLS-1$
				DBTool  dbTool = DBFactory.getDBTool();
				Vector<String> vec = new Vector<String>();
				String delInfoSql=MessageFormat.format("delete from FLOW_WORKFLOWINFO where FILETYPEID=''{0}'' and  RECORDID=''{1}''"
						, sqlValue(this.bean.getFiletypeid()),sqlValue(this.bean.getRecordid()));
				log.debug(MessageFormat.format(Messages
						.getString("ExcuteSqls_4"), delInfoSql)); //$NON-NLS-1$
				vec.add(delInfoSql);
				String delLogSql=MessageFormat.format("delete from FLOW_WFLOG where FILETYPEID=''{0}'' and  RECORDID=''{1}''"
						, sqlValue(this.bean.getFiletypeid()),sqlValue(this.bean.getRecordid()));
				log.debug(MessageFormat.format(Messages
						.getString("ExcuteSqls_5"), delLogSql)); //$NON-NLS-1$
				vec.add(delLogSql);
				String delWriteSql=MessageFormat.format("delete from FLOW_WRITE where FILETYPEID=''{0}'' and  RECORDID=''{1}''"
						, sqlValue(this.bean.getFiletypeid()),sqlValue(this.bean.getRecordid()));
				log.debug(MessageFormat.format(Messages
						.getString("ExcuteSqls_6"), delWriteSql)); //$NON-NLS-1$
				vec.add(delWriteSql);
				// The cleanup runs on the default source, and its result is not checked.
				dbTool.executeSql(WBaseSymbol.dbSource, vec);
			}
		}
		return flag;
	}

	// 转义sql字符串常量中的单引号
	private static String sqlValue(Object value) {
		// Doubles single quotes so a value stays inside its SQL string literal, e.g. a'b becomes
		// a''b. A null value stays null.
		return value == null ? null : value.toString().replace("'", "''");
	}

	// 解锁
	private void unlock() {
		try {
			ILocker locker = this.flowbean.getLocker();
			// The lock key is filetypeid followed directly by recordid, e.g. "F1" and "R9" give
			// "F1R9".
			String bid = this.bean.getFiletypeid()+this.bean.getRecordid();
			if (locker != null) {
				locker.unlock(bid, "1");
				log.debug(Messages.getString("ExcuteSqls_7")); //$NON-NLS-1$
			} else {
				locker = LockerFactory.getDefaultLocker();
				// Without a locker on the flow bean, the default locker releases the key only if
				// the current user holds it.
				if(locker.userIsLock(bid, this.bean.getUserid()))
					locker.unlock(bid, "1");
			}
		} catch (LockerException e) {
			// A locking error is only logged, so it never changes the value excuteSqlVec returns.
			log.debug(Messages.getString("ExcuteSqls_8"));				
		}
	}
}
