/*
 * Lists the workflow definitions a user may manage and converts FLOW_WORKFLOW records into
 * FlexWorkFlow objects. getWorkFlowByUser first reads the user's permission rows and collects
 * category IDs and workflow IDs into two quoted lists. It then builds a single FLOW_WORKFLOW query
 * from those lists. toFlexWorkFlow and escapeSql have package visibility and are also called by
 * FlowStatusTool.
 */
package com.workflow.service.flow;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import com.workflow.vo.FlexWorkFlow;

import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWorkflowOP;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWorkflowVO;

/**
 * 流程定义查询：用户可管理的流程
 */
public class WorkflowTool {

	private static LogHelper log = new LogHelper(WorkflowTool.class);

	/**
	 * 方法描述：获取某用户可管理的流程（所有版本，不过滤流程状态）
	 * 权限取自FLOW_USERPURVIEWRELATION：PURID 1-全部流程，2-某分类（TARGETID为FLOWMANAGER_FLOWTYPE.ID，
	 * 对应FLOW_WORKFLOW.SORTID），3-某流程（TARGETID为WORKFLOWID）
	 * 传入参数：String sysId  系统ID（为空时不按系统过滤）
	 *           String userId  用户ID
	 * 返回类型：List<FlexWorkFlow>，版本号从高到低；无权限时为空列表
	 */
	public List<FlexWorkFlow> getWorkFlowByUser(String sysId, String userId) {
		List<FlexWorkFlow> flows = new ArrayList<FlexWorkFlow>();
		// A blank user ID returns an empty list without touching the database.
		if (userId == null || userId.trim().equals("")) {
			return flows;
		}
		try {
			DBTool dbTool = DBFactory.getDBTool();
			CachedRowSet rs = dbTool.querySql(WBaseSymbol.dbSource,
					"select PURID,TARGETID from FLOW_USERPURVIEWRELATION where USERID='" + escapeSql(userId) + "'");
			boolean all = false;
			StringBuffer sortIds = new StringBuffer();
			StringBuffer workflowIds = new StringBuffer();
			while (rs != null && rs.next()) {
				String pur = JUtilities.getString(rs, "PURID").trim();
				// Target IDs are escaped as they are read because they are placed inside quoted
				// SQL literals below.
				String target = escapeSql(JUtilities.getString(rs, "TARGETID"));
				if (pur.equals("1")) {
					all = true;
					// Once a PURID 1 row is seen the remaining rows no longer matter, because no
					// SORTID or WORKFLOWID condition will be added.
					break;
				} else if (pur.equals("2")) {
					sortIds.append(sortIds.length() == 0 ? "'" : ",'").append(target).append("'");
				} else if (pur.equals("3")) {
					workflowIds.append(workflowIds.length() == 0 ? "'" : ",'").append(target).append("'");
				}
			}
			if (rs != null) {
				rs.close();
			}
			// No usable permission rows gives an empty list. This includes the case where every
			// row has a PURID other than 1, 2 or 3.
			if (!all && sortIds.length() == 0 && workflowIds.length() == 0) {
				return flows;
			}
			StringBuffer sql = new StringBuffer("select w.* from FLOW_WORKFLOW w where 1=1");
			if (sysId != null && !sysId.equals("")) {
				sql.append(" and w.SYS_ID='").append(escapeSql(sysId)).append("'");
			}
			if (!all) {
				// 分类权限与流程权限取并集
				sql.append(" and (");
				if (sortIds.length() > 0) {
					sql.append("w.SORTID in (").append(sortIds).append(")");
				}
				if (workflowIds.length() > 0) {
					// The " or " is added only when a category list comes before it. Example:
					// category rows c1 and c2 plus workflow row w9 give "and (w.SORTID in
					// ('c1','c2') or w.WORKFLOWID in ('w9'))".
					sql.append(sortIds.length() > 0 ? " or " : "").append("w.WORKFLOWID in (").append(workflowIds).append(")");
				}
				sql.append(")");
			}
			// The highest VEISION comes first, giving the newest-first order described for the
			// result.
			sql.append(" order by w.VEISION desc");
			log.debug("查询用户可管理的流程:" + sql);
			Vector<FlowWorkflowVO> vec = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource).findAll(sql.toString());
			for (int i = 0; i < vec.size(); i++) {
				flows.add(toFlexWorkFlow(vec.get(i)));
			}
		} catch (Exception e) {
			log.error("查询用户可管理的流程出错", e);
		}
		return flows;
	}

	/**
	 * 将FLOW_WORKFLOW的记录转为FlexWorkFlow
	 */
	static FlexWorkFlow toFlexWorkFlow(FlowWorkflowVO vo) {
		// Copies field by field. The record's getVeision feeds version and getWorkflowExpand feeds
		// workflow_expand.
		FlexWorkFlow flow = new FlexWorkFlow();
		flow.setId(vo.getWorkflowid());
		flow.setName(vo.getWorkflowname());
		flow.setCreateTime(vo.getCreatetime());
		flow.setDataFrom(vo.getDatafrom());
		flow.setDepId(vo.getDeptId());
		flow.setDescription(vo.getDescription());
		flow.setFlowTypeId(vo.getFlowtypeId());
		flow.setForm(vo.getForm());
		flow.setHandDoneURL(vo.getHanddoneurl());
		flow.setIsModified(vo.getIsmodified());
		flow.setIsNotify(vo.getIsnotify());
		flow.setLimited(vo.getLimited());
		flow.setNotifyType(vo.getNotifytype());
		flow.setOwners(vo.getOwners());
		flow.setSortId(vo.getSortid());
		flow.setStartupTime(vo.getStartuptime());
		flow.setVersion(vo.getVeision());
		flow.setWaitdoCombine(vo.getWaitdocombine());
		flow.setWaitdoURL(vo.getWaitdourl());
		flow.setWorkflow_expand(vo.getWorkflowExpand());
		return flow;
	}

	// 转义SQL字符串中的单引号
	static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside a '...' SQL literal, for example
		// O'Brien becomes O''Brien. A null value stays null.
		return value == null ? null : value.replace("'", "''");
	}
}
