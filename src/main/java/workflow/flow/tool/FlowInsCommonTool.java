/*
 * Prepares a FlowBean from the request's ParameterBean before a flow step runs, and queues SQL on
 * the FlowBean's shared statement vector. doInsCommon runs doCommon, which sets the org id and the
 * cached workflow level. doCommon then either computes the overdue time and notice type for a new
 * write record or queues title updates for an existing one, after which doInsCommon fills in the
 * current user and department names. setDataCommon and setSql add further statements, each stored
 * as a data source and SQL pair; nothing here executes the queued SQL.
 */
package workflow.flow.tool;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import net.sf.json.JSONObject;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.LogHelper;
import workflow.common.MakeSql;
import workflow.common.WBaseSymbol;
import workflow.flow.state.FlowBean;
import workflow.idea.OtherTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.remind.OverNoticeTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWriteVO;

/** @describe 封装了workflowInstance的公共方法 */
public class FlowInsCommonTool {
	private LogHelper log = new LogHelper(FlowInsCommonTool.class);

	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();

	/**
	 * Keeps the caller's references, so every method reads request values from bean and writes its
	 * results, including appended SQL, into the caller's flowbean.
	 */
	public FlowInsCommonTool(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/** 公共处理：流程信息及当前用户信息 */
	public void doInsCommon() {
		doCommon();
		this.getCurUserInfo();
	}

	/** 获取当前用户的信息 */
	private void getCurUserInfo() {
		String accDeptId = "";
		if (bean.getWritevo() != null) {
			accDeptId = bean.getWritevo().getAccdeptid();
		}
		String readDeptName = "";
		String readUserName = "";
		String deptId = bean.getDeptid();
		String userId = bean.getUserid();
		// A non-empty accepting department on the write record replaces the request department for
		// the displayed department name; the user name always comes from the request user id.
		if ((accDeptId != null) && !accDeptId.equals("")) {
			deptId = accDeptId;
		}
		readDeptName = FlowDeptTool.getAllDeptName(deptId);
		readUserName = FlowUserTool.getUserName(userId);
		flowbean.setUserName(readUserName);
		flowbean.setDeptName(readDeptName);
	}

	public void doCommon() {
		// The org id is taken from the request department even when an accepting department is
		// set.
		flowbean.setOrgId(FlowDeptTool.getOrgId(bean.getDeptid()));

		// 读入流程名称，修改名称字段 flowbean.wfVo
		flowbean.setWfVo(CacheAdmin.getWfleve(bean.getWfleveid()));
		FlowWriteVO writeVo = bean.getWritevo();
		// No write record, or one with an empty id, means a new instance, so the overdue time is
		// computed; otherwise only a changed title is handled. When writeVo exists, its id must be
		// non-null.
		if (writeVo == null || writeVo.getId().equals("")) {
			FlowWorkflowVO workflowVo = CacheAdmin.getWorkFlowVo(bean.getFiletypeid(), bean.getFlowinfovo()
					.getWorkflowid());
			String overTime = "";
			// 若已设置流程超期时间（日期格式），则直接取值
			String flowtime = bean.getFlowtime();
			// A flowtime containing a dash is used directly as the overdue value. Any other
			// non-empty flowtime, such as "5", becomes the limit passed to getFlowOverTime, and an
			// empty one falls back to the workflow's own limit.
			if ((flowtime != null) && !"".equals(flowtime) && (flowtime.indexOf("-") != -1)) {
				overTime = flowtime;
			} else {
				String limit = "";
				if ((flowtime != null) && !flowtime.equals("")) {
					limit = flowtime;
				} else {
					// workflowVo from the cache must be non-null here and again when the notice
					// type is read.
					limit = workflowVo.getLimited();
				}
				this.log.debug(MessageFormat.format(Messages.getString("FlowInsCommonTool_0"), limit));
				OverNoticeTool overTool = new OverNoticeTool(bean, flowbean);
				overTime = overTool.getFlowOverTime(limit);
				overTime = overTime == null ? "" : overTime;
			}
			this.log.debug(MessageFormat.format(Messages.getString("FlowInsCommonTool_1"), overTime));
			flowbean.setWorkflowOverTime(overTime);
			flowbean.setFlowOverNoticeType(workflowVo.getNotifytype());
		} else {
			String title = writeVo.getTitle();
			// bean's title must be non-null; an unchanged title queues nothing.
			if (!bean.getTitle().equals(title)) {
				updateTitle();
			}
		}
	}

	/** 将待办，流程监控，我的工作区，流程日志里的标题更换 */
	private void updateTitle() {
		log.debug(Messages.getString("FlowInsCommonTool_2"));
		// Queues, without running them, one title update for each of five tables, all keyed by the
		// same file type and record id; every value passes through MakeSql.convertString before it
		// goes into a statement.
		Vector<String[]> vecSql = flowbean.getVecSql();
		String title = MakeSql.convertString(bean.getTitle());
		String fileTypeId = MakeSql.convertString(bean.getFiletypeid());
		String recordId = MakeSql.convertString(bean.getRecordid());
		String sql = MessageFormat.format(
				"update FLOW_WRITE set TITLE=''{0}'' where FILETYPEID=''{1}'' and RECORDID=''{2}''", title,
						fileTypeId, recordId);
		log.debug(MessageFormat.format(Messages.getString("FlowInsCommonTool_3"), sql));
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

		sql = MessageFormat.format(
				"update FLOW_SEARCH_RIGHT set TITLE=''{0}'' where FILETYPEID=''{1}'' and RECORDID=''{2}''", title,
						fileTypeId, recordId);
		log.debug(MessageFormat.format(Messages.getString("FlowInsCommonTool_3"), sql));
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

		sql = MessageFormat.format(
				"update FLOW_READ set TITLE=''{0}'' where FILETYPEID=''{1}'' and RECORDID=''{2}''", title,
						fileTypeId, recordId);
		log.debug(MessageFormat.format(Messages.getString("FlowInsCommonTool_4"), sql));
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

		sql = MessageFormat.format(
				"update FLOW_WORKFLOWINFO set TITLE=''{0}'' where FILETYPEID=''{1}'' and RECORDID=''{2}''", title,
						fileTypeId, recordId);
		log.debug(MessageFormat.format(Messages.getString("FlowInsCommonTool_5"), sql));
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

		sql = MessageFormat.format(
				"update FLOW_WFLOG set TITLE=''{0}'' where FILETYPEID=''{1}'' and RECORDID=''{2}''", title,
						fileTypeId, recordId);
		log.debug(MessageFormat.format(Messages.getString("FlowInsCommonTool_6"), sql));
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

		flowbean.setVecSql(vecSql);

	}

	/** 插入或修改subflag标识 */
	public void setDataCommon() {
		this.log.info("更新subflag标志开始....");
		// The doc id is used when non-empty; otherwise the record id identifies the row whose
		// subflag is set.
		String recordid = bean.getDocid(); // docid为空时取recordid
		if ((bean.getDocid() == null) || bean.getDocid().equals("")) {
			recordid = bean.getRecordid();
		}
		OtherTool.updateSubflag(bean.getSubflag(), recordid, flowbean.getWfVo(), flowbean.getVecSql(), bean
				.getTableandidname());
		this.log.info("更新subflag标志结束....");
	}

	/** 组织sql：依次加入各条已拼接的非空sql */
	public void setSql() {
		// Appends sql, then sqlone through sqlten in that fixed order, skipping null or empty
		// ones; if only sql and sqlthree are set, the vector gains two entries in that order.
		Vector<String[]> vecSql = flowbean.getVecSql();
		String sql = bean.getSql();
		this.log.debug("bean.sql:" + bean.getSql());
		if ((sql != null) && !sql.equals("")) {
			vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
		}
		String sqlone = bean.getSqlone();
		this.log.debug("bean.getSqlone():" + bean.getSqlone());
		if ((sqlone != null) && !sqlone.equals("")) {
			vecSql.add(new String[] { WBaseSymbol.dbSource, sqlone });
		}
		String sqltwo = bean.getSqltwo();
		this.log.debug("bean.getSqltwo():" + bean.getSqltwo());
		if ((sqltwo != null) && !sqltwo.equals("")) {
			vecSql.add(new String[] { WBaseSymbol.dbSource, sqltwo });
		}
		String sqlthree = bean.getSqlthree();
		this.log.debug("bean.getSqlthree():" + bean.getSqlthree());
		if ((sqlthree != null) && !sqlthree.equals("")) {
			vecSql.add(new String[] { WBaseSymbol.dbSource, sqlthree });
		}
		String sqlfour = bean.getSqlfour();
		this.log.debug("bean.getSqlfour():" + bean.getSqlfour());
		if ((sqlfour != null) && !sqlfour.equals("")) {
			vecSql.add(new String[] { WBaseSymbol.dbSource, sqlfour });
		}
		String sqlfive = bean.getSqlfive();
		this.log.debug("bean.getSqlfive():" + bean.getSqlfive());
		if ((sqlfive != null) && !sqlfive.equals("")) {
			vecSql.add(new String[] { WBaseSymbol.dbSource, sqlfive });
		}
		String sqlsix = bean.getSqlsix();
		this.log.debug("bean.getSqlsix():" + bean.getSqlsix());
		if ((sqlsix != null) && !sqlsix.equals("")) {
			vecSql.add(new String[] { WBaseSymbol.dbSource, sqlsix });
		}
		String sqlseven = bean.getSqlseven();
		this.log.debug("bean.getSqlseven():" + bean.getSqlseven());
		if ((sqlseven != null) && !sqlseven.equals("")) {
			vecSql.add(new String[] { WBaseSymbol.dbSource, sqlseven });
		}
		String sqleight = bean.getSqleight();
		this.log.debug("bean.getSqleight():" + bean.getSqleight());
		if ((sqleight != null) && !sqleight.equals("")) {
			vecSql.add(new String[] { WBaseSymbol.dbSource, sqleight });
		}
		String sqlnine = bean.getSqlnine();
		this.log.debug("bean.getSqlnine():" + bean.getSqlnine());
		if ((sqlnine != null) && !sqlnine.equals("")) {
			vecSql.add(new String[] { WBaseSymbol.dbSource, sqlnine });
		}
		String sqlten = bean.getSqlten();
		this.log.debug("bean.getSqlten():" + bean.getSqlten());
		if ((sqlten != null) && !sqlten.equals("")) {
			vecSql.add(new String[] { WBaseSymbol.dbSource, sqlten });
		}
		// sqlobj为Base64编码的JSON对象，其值为sql列表
		String sqlobj = bean.getSqlobj();
		// The value is decoded as MIME Base64, which skips line breaks, then read as UTF-8 JSON
		// whose values are SQL lists. Malformed Base64 raises IllegalArgumentException, which is
		// not caught here.
		if ((sqlobj != null) && !sqlobj.equals("")) {
			try {
				sqlobj = new String(Base64.getMimeDecoder().decode(sqlobj), "UTF-8");
				List<String> sqlList = new ArrayList<String>();
				JSONObject jsonObj = JSONObject.fromObject(sqlobj);
				Set<String> set = jsonObj.keySet();
				// Each key's list replaces the previous one, so only the list of the last key in
				// iteration order is queued; for {"a":[s1,s2]}, s1 and s2 are appended in that
				// order.
				for (String key : set) {
					sqlList = (List<String>) jsonObj.get(key);
				}
				if (sqlList != null) {
					for (String sqlStr : sqlList) {
						vecSql.add(new String[] { WBaseSymbol.dbSource, sqlStr });
					}
				}
			} catch (UnsupportedEncodingException e) {
				// On an encoding failure the trace is printed and no JSON statements are added,
				// while the fixed-field statements already appended stay in the vector.
				e.printStackTrace();
			}
		}
		flowbean.setVecSql(vecSql);
	}

}
