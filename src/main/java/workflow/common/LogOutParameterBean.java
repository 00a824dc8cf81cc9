/*
 * Writes every field of a ParameterBean to the info log as name:value lines, after a localized
 * heading. The bean is only read, and nothing is returned.
 */
package workflow.common;

import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;

/**
 * <p>
 * Title: 电子工作流管理系统
 * </p>
 * <p>
 * Description: 用于日志输出参数bean中值状况
 * </p>
 */

public class LogOutParameterBean {
	/**
	 * 日志
	 */
	 private LogHelper log = new LogHelper(LogOutParameterBean.class);  
	/**
	 * 输出参数bean中的值
	 * 
	 * @param bean
	 *            参数bean
	 */
	public void outPara(ParameterBean bean) {
		// The heading comes from the Messages key ParameterBean_4 and goes through format with no
		// arguments, so it carries no placeholders to fill.
		log.info(MessageFormat.format(Messages.getString("ParameterBean_4")));
		// The bean must not be null, since each line calls a getter on it directly.
		log.info(MessageFormat.format("workitemid:{0}", bean.getWorkitemid()));
		log.info(MessageFormat.format("sendsms:{0}", bean.getSendsms()));
		// Labels are written by hand and do not always match the getter, e.g. the label deptId is
		// printed for getDeptid. Anyone searching logs should use the label text shown here.
		log.info(MessageFormat.format("deptId:{0}", bean.getDeptid()));
		log.info(MessageFormat.format("userid:{0}", bean.getUserid()));
		log.info(MessageFormat.format("filetypeid:{0}", bean.getFiletypeid()));
		log.info(MessageFormat.format("recordid:{0}", bean.getRecordid()));
		log.info(MessageFormat.format("docid:{0}", bean.getDocid()));
		log.info(MessageFormat.format("title:{0}", bean.getTitle()));
		log.info(MessageFormat.format("userflag:{0}", bean.getUserflag()));
		log.info(MessageFormat.format("flag:{0}", bean.getFlag()));
		log.info(MessageFormat.format("idea:{0}", bean.getIdea()));
		log.info(MessageFormat.format("sign:{0}", bean.getSign()));
		// The list-valued fields are logged through the formatter in whatever text form their
		// values take, with nothing added or split.
		log.info(MessageFormat.format("selectdeptlist:{0}", bean.getSelectdeptlist()));
		log.info(MessageFormat.format("selectuserlist:{0}", bean.getSelectuserlist()));
		log.info(MessageFormat.format("subflowlist:{0}", bean.getSubflowlist()));
		log.info(MessageFormat.format("subflowdeptlist:{0}", bean.getSubflowdeptlist()));
		log.info(MessageFormat.format("wfoperateid:{0}", bean.getWfoperateid()));
		log.info(MessageFormat.format("remind:{0}", bean.getRemind()));
		log.info(MessageFormat.format("remindtype:{0}", bean.getRemindtype()));
		log.info(MessageFormat.format("settime:{0}", bean.getSettime()));
		// para and userlist are logged the same way as the other fields, one line each, even when
		// empty.
		log.info(MessageFormat.format("para:{0}", bean.getPara()));
		log.info(MessageFormat.format("userlist:{0}", bean.getUserlist()));
		log.info(MessageFormat.format("examinetag:{0}", bean.getExaminetag()));
		log.info(MessageFormat.format("disflag:{0}", bean.getDisflag()));
		log.info(MessageFormat.format("startflag:{0}", bean.getStartflag()));
		
		// Each field gets its own log call, so in a busy log, lines from other threads can appear
		// between the lines for one bean.
		log.info(MessageFormat.format("transferflag:{0}", bean.getTransferflag()));
		log.info(MessageFormat.format("attr:{0}", bean.getAttr()));
		log.info(MessageFormat.format("attr1:{0}", bean.getAttr1()));
		log.info(MessageFormat.format("attr2:{0}", bean.getAttr2()));
		log.info(MessageFormat.format("deptorder:{0}", bean.getDeptorder()));
		
		log.info(MessageFormat.format("deptvar:{0}", bean.getDeptvar()));
		log.info(MessageFormat.format("relatype:{0}", bean.getRelatype()));
		log.info(MessageFormat.format("subend:{0}", bean.getSubend()));
		log.info(MessageFormat.format("iskeepwrite:{0}", bean.getIskeepwrite()));
		log.info(MessageFormat.format("flowtime:{0}", bean.getFlowtime()));
		// The seven SQL fields, sql through sqlsix, are logged in full. Any statement text the
		// bean carries therefore appears in the info log.
		log.info(MessageFormat.format("sql:{0}", bean.getSql()));
		log.info(MessageFormat.format("sqlone:{0}", bean.getSqlone()));
		log.info(MessageFormat.format("sqltwo:{0}", bean.getSqltwo()));
		log.info(MessageFormat.format("sqlthree:{0}", bean.getSqlthree()));
		log.info(MessageFormat.format("sqlfour:{0}", bean.getSqlfour()));
		log.info(MessageFormat.format("sqlfive:{0}", bean.getSqlfive()));
		// The last line written is sqlsix; any new field on the bean appears in the log only once
		// a line is added here.
		log.info(MessageFormat.format("sqlsix:{0}", bean.getSqlsix()));
	}
}
