/*
 * Gives outside callers one API over the workflow tables: process definitions, node (level)
 * definitions, transitions and process-instance records, plus calls that drive running instances.
 * Read methods query FLOW_WORKFLOW, FLOW_WFLEVE, FLOW_WFOPERATE, FLOW_WORKFLOWINFO and FLOW_WRITE
 * through the table operator classes, or read cached definitions through CacheAdmin. They repack
 * the value objects into String or Object arrays with fixed column layouts. Work-item and
 * relevant-data calls go straight to ProcessManager. Suspend, resume and kill first load the
 * instance record and then call ForOutUse. Lookups that take a String id pass it through
 * escapeSqlLiteral before it goes into the query, while int ids are formatted directly.
 */
package workflow.external;

import com.sinosoft.dao.ResourceOperate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.CacheAdmin;
import workflow.common.JUtilities;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWfleveOP;
import workflow.dboperate.FlowWfoperateOP;
import workflow.dboperate.FlowWorkflowOP;
import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.dboperate.FlowWriteOP;
import workflow.locale.MessageFormat;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ForOutUse;

/**
 * <p>Title: ForUnicomUse</p>
 * <p>Description: 对外接口</p>
 */
public class ForUnicomUse {

    /**
     * Shared instance, created lazily by getInstance. main builds a separate object with new
     * instead.
     */
    private static ForUnicomUse INSTANCE;

    /**
     * 获得该对外接口的实例
     *
     * @return ForUnicomUse
     */
    public static ForUnicomUse getInstance() {
        // Created on the first call only; every later call returns the same object.
        if (INSTANCE == null) {
            INSTANCE = new ForUnicomUse();
        }
        return INSTANCE;
    }

    /**
     * 返回所有的工作流类型
     *
     * @return String[][] {"","",流程ID,流程名称,描述,流程类型名称,"",""}
     */
    public String[][] getAllProcessDefData() {
        // Stays null when findAll returns null or finds no records, so callers must test for null
        // rather than for an empty array.
        String[][] resultArr = null;
        String sql = "select * from FLOW_WORKFLOW";
        FlowWorkflowOP wop = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);
        Vector<FlowWorkflowVO> vec = wop.findAll(sql);
        if (vec != null) {
            int size = vec.size();
            if (size > 0) {
                // The type table is loaded once per call and turns each record's SORTID into a
                // type name. A SORTID missing from the map leaves column 5 null.
                HashMap<String, String> map = getFlowType();
                resultArr = new String[size][8];
                for (int i = 0; i < size; i++) {
                    FlowWorkflowVO vo = vec.elementAt(i);
                    // A record without a workflow id is skipped, so its row stays null while the
                    // array keeps the full record count. For example, 5 records with one blank id
                    // give a length-5 array holding one null row.
                    if (vo.getWorkflowid()==null||vo.getWorkflowid().equals("")) {
                    	continue;
                    }
                    resultArr[i][0] = "";
                    resultArr[i][1] = "";//m_id 暂时为空
                    resultArr[i][2] = vo.getWorkflowid();
                    resultArr[i][3] = vo.getWorkflowname();
                    resultArr[i][4] = vo.getDescription();
                    resultArr[i][5] = map.get(vo.getSortid());
                    resultArr[i][6] = "";
                    resultArr[i][7] = "";
                }
                return resultArr;
            }
        }
        return resultArr;
    }

    /**
     * 返回所有的工作流类型
     *
     * @param condition    条件
     * @param groupby      统计分组
     * @param orderby      排序
     * @return String[][] {"","",流程ID,流程名称,描述,流程类型名称,"",""}
     */
    public String[][] getProcessDefData(String condition, String groupby,
                                        String orderby) {
        String[][] resultArr = null;

        // The SQL comes from getSqlProcessDefData, which splices the condition, grouping and
        // ordering text in as given. See that method for how the keywords are added.
        String sql = getSqlProcessDefData(condition, groupby, orderby);

        FlowWorkflowOP wop = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);
        Vector<FlowWorkflowVO> vec = wop.findAll(sql);
        
        if (vec != null) {
            int size = vec.size();
            if (size > 0) {
                // From here on the method mirrors getAllProcessDefData: the same null result when
                // there are no rows, the same skipping of blank ids and the same SORTID-to-name
                // lookup.
                HashMap<String, String> map = getFlowType();
                resultArr = new String[size][8];
                for (int i = 0; i < size; i++) {
                    FlowWorkflowVO vo = vec.elementAt(i);
                    if (vo.getWorkflowid()==null||vo.getWorkflowid().equals("")) {
                    	continue;
                    }
                    resultArr[i][0] = "";
                    resultArr[i][1] = "";//m_id 暂时为空
                    resultArr[i][2] = vo.getWorkflowid();
                    resultArr[i][3] = vo.getWorkflowname();
                    resultArr[i][4] = vo.getDescription();
                    resultArr[i][5] = map.get(vo.getSortid());
                    resultArr[i][6] = "";
                    resultArr[i][7] = "";
                }
                return resultArr;
            }
        }
        return resultArr;
    }

    /**
     * 通过一个流程实例ID得到后继转移实例
     *
     * @param processInsId  流程实例ID
     * @return List 目前总是返回空列表
     */
    public List getTransitionInsList(int processInsId) {
        List transitions = new ArrayList();
        FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
        FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''", processInsId));
        infoVo.getWflevelid();//当前节点
        return transitions;
    }

    /**
     * 根据流程实例ID获得该流程版本号
     *
     * @param processInsId 流程实例ID
     * @return int:流程版本号（返回0表示不存在流程版本）
     */
    public int getMidByProcessInsId(int processInsId) {
        int version = 0;
        String processId = Integer.toString(processInsId);
        // The subquery maps the instance to its workflow definition, and the outer query reads
        // that definition's VEISION column.
        String sql =  MessageFormat.format("select VEISION from FLOW_WORKFLOW where WORKFLOWID in (select WORKFLOWID from FLOW_WORKFLOWINFO where WORKFLOWINFOID = ''{0}'')", processId);
        DBTool dbTool = DBFactory.getDBTool();
        try {
            CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
            if (crs != null) {
                // Only the first row is read, since one instance belongs to a single definition.
                if (crs.next()) {
                    String id = JUtilities.getString(crs, "VEISION").trim();
                    if (!id.equals("")) {
                        int v = Integer.parseInt(id);
                        // version starts at 0 and is replaced only by a larger parsed value. A
                        // zero, negative or blank VEISION therefore yields 0: '3' gives 3, while
                        // '-1' gives 0.
                        if (v > version) {
                            version = v;
                        }
                    }
                }
            }
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    return version;
    }

    /**
     * 通过工作流类型ID获取对应的所有节点信息
     *
     * @param process_def_id    流程类型ID
     * @param operator
     * @return 以String[][]的形式返回 {版本号,流程类型ID,活动定义ID,活动定义名称,执行方法,活动类型,流程类型名称,引用的子流程类型ID}
     */
    public String[][] getProcessDefAndActivityDef(int process_def_id,
            String operator) {
        String[][] resultArr = null;
        FlowWfoperateOP operateOp = FlowWfoperateOP.getOperateTable(WBaseSymbol.dbSource);
        FlowWfleveOP leveOp = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
        String workflowId = Integer.toString(process_def_id);
        // The definition's name and version come from the cache, keyed by the numeric id as text,
        // and are repeated in every output row.
        FlowWorkflowVO flowVo = CacheAdmin.getWorkFlowVo("", workflowId);
        String workflowName = flowVo.getWorkflowname();
        String version = flowVo.getVeision();//流程版本

        String sql = MessageFormat.format("select * from FLOW_WFLEVE where WORKFLOWID=''{0}''", workflowId);
        Vector<FlowWfleveVO> vec = leveOp.findAll(sql);
        LinkedList<FlowWfleveVO> list = new LinkedList<FlowWfleveVO>();
        if (vec != null) {
            for (int i = 0; i < vec.size(); i++) {
                FlowWfleveVO vo = vec.elementAt(i);
                String wfleveType = vo.getWfleveType().trim();
                // Nodes of types 1, 2 and 3 pass through as one row each.
                if ( wfleveType.equals("1") || wfleveType.equals("2") || wfleveType.equals("3") ) {
                    list.add(vo);
                }
                else if (wfleveType.equals("4")) {
                    sql = MessageFormat.format("select * from FLOW_WFOPERATE where NEXTWFLEVEID=''{0}''", vo.getWfleveid());
                    Vector ops = operateOp.findAll(sql);
                    for (int j = 0; j < ops.size(); j++) {
                        FlowWfoperateVO opVo = (FlowWfoperateVO) ops.get(j);
                        FlowWfleveVO vo1 = new FlowWfleveVO();
                        // setMethod is called on the fresh copy, so the queried node keeps its own
                        // method value and each incoming transition gets a separate row object.
                        vo1.copyFrom(vo);
                        vo1.setMethod(opVo.getWfleveid());
                        list.add(vo1);
                    }
                }
            }

            int size = list.size();
            if (size > 0) {
                resultArr = new String[size][8];
                for (int i = 0; i < size; i++) {
                    // removeFirst drains the list in insertion order, so rows follow the query
                    // order, with the type 4 copies standing where their node was.
                    FlowWfleveVO vo = list.removeFirst();
                    resultArr[i][0] = version;//m_id
                    resultArr[i][1] = workflowId;//流程模板ID
                    resultArr[i][2] = vo.getWfleveid();//活动定义ID
                    resultArr[i][3] = vo.getWflevename();//活动定义名称
                    resultArr[i][4] = vo.getMethod();//活动定义的执行方法
                    resultArr[i][5] = vo.getWfleveType().trim();//活动类型
                    resultArr[i][6] = workflowName;//流程类型名称
                    resultArr[i][7] = vo.getSubfiletype();//引用的子流程类型ID
                }
                return resultArr;
            }
        }

        return resultArr;
    }

    /**
     * 通过工作流类型ID获取对应的所有节点信息
     *
     * @param process_def_id    流程类型ID
     * @param m_id
     * @param operator
     * @return 以String[][]的形式返回{版本号,流程类型ID,活动定义ID,活动定义名称,执行方法,活动类型,流程类型名称,引用的子流程类型ID}
     */
    public String[][] getProcessDefAndActivityDef(int process_def_id,
            int m_id, String operator) {
        // m_id is ignored here, so the cached current version is reported whatever value is
        // passed.
        return this.getProcessDefAndActivityDef(process_def_id, operator);
    }

    /**
     * 通过得到流程的开始节点实例的所有后继节点
     *
     * @param processInsId  流程实例ID
     * @return 以Object[][]的形式返回{后继节点ID,后继结点名称}
     */
    public Object[][] getNextActivitysOfBeignActivity(int processInsId) {
        return ProcessManager.getInstance().getNextActivitysOfBeignActivity(processInsId);
    }

    /**
     * 通过给定的当前节点ID得到它的所有后继节点
     *
     * @param processInsId    流程实例ID（不用）
     * @param m_id                   流程版本号（不用）
     * @param startActivityDefId    节点活动ID
     * @return 以Object[][]的形式返回{后继节点ID,后继结点名称}
     */
    public Object[][] getNextActivitysOfBeignActivity(int processInsId,
            int m_id, int startActivityDefId) {
        List temp = new ArrayList();
        // The node and its outgoing transitions are read from the cache, keyed by the node id as
        // text.
        FlowWfleveVO leveVo = CacheAdmin.getWfleve(String.valueOf(startActivityDefId));
        Vector<FlowWfoperateVO> opVec = CacheAdmin.getWfOp(leveVo.getWfleveid());
        for (int i = 0; i < opVec.size(); i++) {
            FlowWfoperateVO opVo = opVec.get(i);
            FlowWfleveVO leveVo1 = CacheAdmin.getWfleve(opVo.getNextwfleveid());
            // Only successors whose type is exactly "3" are kept: a node with transitions to types
            // 2, 3 and 3 yields two rows. The type is compared without trimming.
            if (leveVo1.getWfleveType().equals("3")) {
                temp.add(leveVo1);
            }
        }
        // Sized to the kept successors, so no match gives a zero-length array rather than null.
        Object[][] res = new Object[temp.size()][2];
        for (int j = 0; j < temp.size(); j++) {
            FlowWfleveVO v = (FlowWfleveVO) temp.get(j);
            res[j][0] = v.getWfleveid();
            res[j][1] = v.getWflevename();
        }
        return res;
    }

    /**
     * 根据流程实例ID 活动节点实例ID 获取下一个活动节点信息
     *
     * @param processInsId  流程实例ID
     * @param activityInsId 活动节点实例ID
     * @return 以List的形式返回 {版本号,流程定义ID,节点定义ID,节点名称,状态,参与者,进入方法,退出方法}
     */
    public List getNextActivityDefOnlyByCondition(int processInsId, int activityInsId) {
        List res = new ArrayList();
        FlowWorkflowOP wfOp = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);
        // The subquery finds the instance's workflow definition, which supplies the version and
        // definition id shared by every entry.
        FlowWorkflowVO wfVo = wfOp.findOnlyOne(MessageFormat.format("select * from FLOW_WORKFLOW where WORKFLOWID =(select WORKFLOWID from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}'')",processInsId));
        String versionId = wfVo.getVeision();//流程版本
        // Outgoing transitions are read from the cache, using activityInsId as the source node id.
        Vector<FlowWfoperateVO> opVec = CacheAdmin.getWfOp(String.valueOf(activityInsId));

        // One 8-slot array per outgoing transition. Slots 4 to 7 are always empty strings, so only
        // the version, definition id, passed id and successor name carry data.
        for (int i = 0; i < opVec.size(); i++) {
            FlowWfoperateVO opVo = opVec.get(i);
            FlowWfleveVO leveVo = CacheAdmin.getWfleve(opVo.getNextwfleveid());
            Object[] leveInfo = new Object[8];
            leveInfo[0] = versionId;//版本
            leveInfo[1] = wfVo.getWorkflowid();//流程定义ID
            leveInfo[2] = activityInsId;//节点定义ID
            leveInfo[3] = leveVo.getWflevename();//节点名称
            leveInfo[4] = "";//状态
            leveInfo[5] = "";//参与者
            leveInfo[6] = "";//进入方法
            leveInfo[7] = "";//退出方法
            res.add(leveInfo);
        }
        return res;
    }

    /**
     * 通过当前节点定义ID得到它对应的子流程ID
     *
     * @param m_id            流程版本号（不用）
     * @param process_def_id 流程定义ID（不用）
     * @param activity_def_id   节点定义ID
     * @return int 子流程类型ID
     */
    public int getSubProcess_id(int m_id, int process_def_id,int activity_def_id) {
        int subProcessId = 0;
        // A non-positive id, an uncached node or an empty SUBFILETYPE all return 0. Otherwise the
        // trimmed SUBFILETYPE is parsed, e.g. "12 " gives 12.
        if (activity_def_id>0) {
            String wfleveId = Integer.toString(activity_def_id);
            FlowWfleveVO vo = CacheAdmin.getWfleve(wfleveId);
            if (vo != null) {
                if (!vo.getSubfiletype().equals("")) {
                    subProcessId = Integer.parseInt(vo.getSubfiletype().trim());
                }
            }
        }
        return subProcessId;
    }

    /**
     * 通过当前节点ID得到它的所有下一节点
     *
     * @param m_id
     *            版本号（不用）
     * @param process_def_id
     *            流程类型ID
     * @param activity_def_id
     *            节点定义ID
     * @return 以String[][]形式返回下一节点信息
     */
    public String[][] getNextActivityDefByCurrentActivityDef(int m_id,
            int process_def_id, int activity_def_id) {
        FlowWfleveOP leveOp = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
        FlowWfoperateOP operateOp = FlowWfoperateOP.getOperateTable(WBaseSymbol.dbSource);

        // Transitions must match both the source node and the definition, so a node id from
        // another definition yields none.
        String sql = MessageFormat.format("select * from FLOW_WFOPERATE where WFLEVEID=''{0}'' and WORKFLOWID=''{1}''",activity_def_id,process_def_id);
        Vector ops = operateOp.findAll(sql);
        // Nine columns: successor id and name, transition name, memo and control condition,
        // successor memo, role id and type, then an empty column. No transitions give a
        // zero-length array.
        String[][] resultArr = new String[ops.size()][9];
        for (int i = 0; i < ops.size(); i++) {
        	FlowWfoperateVO opVo = (FlowWfoperateVO)ops.get(i);
            String leveId = opVo.getNextwfleveid();
            sql = MessageFormat.format("select * from FLOW_WFLEVE where WFLEVEID=''{0}''",leveId);
            // Each successor is read from the table rather than the cache, which costs one query
            // per transition.
            FlowWfleveVO leveVo = leveOp.findOnlyOne(sql);
            resultArr[i][0] = leveId;
            resultArr[i][1] = leveVo.getWflevename();
            resultArr[i][2] = opVo.getWfoperatename();
            resultArr[i][3] = opVo.getMemo();
            resultArr[i][4] = opVo.getControlcond();
            resultArr[i][5] = leveVo.getMemo();
            resultArr[i][6] = leveVo.getRoleid();
            resultArr[i][7] = leveVo.getWfleveType();
            resultArr[i][8] = "";
        }
        return resultArr;
    }

    /**
     * 获得该流程实例的父流程实例ID
     *
     * @param processInsId  流程实例ID
     * @return  父流程ID，如果没有则返回空字符串
     */
    public String getParentProcessInsId(String processInsId) {
        String superID =  "";
        FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
        FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(
                MessageFormat.format(
                        "select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",escapeSqlLiteral(processInsId)));
        // A missing instance keeps the empty-string default. Otherwise SUPERWORKFLOW is returned
        // as stored.
        if (infoVo != null) {
            superID = infoVo.getSuperworkflow();
        }
        return superID;
    }

    /**
     * 设置流程实例相关数据
     *
     * @param processInsId          流程实例ID
     * @param relevantDataName      流程实例相关数据类型
     * @param relevantDataValue     流程实例相关数据值
     */
    public void setRelevantData(int processInsId, String relevantDataName,
            String relevantDataValue) {
        // ProcessManager does all relevant-data storage; this form and the Object[][] form differ
        // only in how the values reach it.
        ProcessManager.getInstance().setRelevantData(processInsId, relevantDataName, relevantDataValue);
    }

    /**
     * 设置流程实例相关数据(不需要)
     *
     * @param processInsId              流程实例ID
     * @param relevantDataId            相关数据类型ID
     * @param relevantDataValue         相关数据值
     */
    public void setRelevantData(int processInsId, int relevantDataId, String relevantDataValue) {
    }

    /**
     * 设置流程实例相关数据
     *
     * @param processInsId  流程ID
     * @param data          Object[][] {相关数据类型,相关数据值}
     */
    public void setRelevantData(int processInsId, Object[][] data) {
        ProcessManager.getInstance().setRelevantData(processInsId, data);
    }

    /**
     * 完成一个工作项
     *
     * @param workItemId  工作项ID
     */
    public void completeWorkItem(int workItemId) {
        // Completion, like the pick, unpick, terminate and delete work-item calls below, is
        // carried out entirely by ProcessManager.
        ProcessManager.getInstance().completeWorkItem(workItemId);
    }

    /**
     * 获得流程实例相关数据
     *
     * @param processInsId          流程实例ID
     * @param relevantDataName      流程实例相关数据类型
     * @return  相关数据值
     */
    public String getRelevantDataValue(int processInsId,String relevantDataName) {
       return ProcessManager.getInstance().getRelevantDataValue(processInsId, relevantDataName);
    }

    /**
     * 创建流程
     *
     * @param processDefId          流程类型ID
     * @param mid                 版本号（不用）
     * @param operator            操作者名称
     * @return 以String[]返回，[0]为流程实例id,[1]为第一个节点的实例ID
     */
    public String[] createProcess(int processDefId, int mid, String operator) {
        // mid is dropped, so both createProcess overloads behave the same.
        return ProcessManager.getInstance().createProcess(processDefId, operator);
    }

    /**
     * 创建流程
     *
     * @param processDefId          流程类型ID
     * @param operator            操作者名称
     * @return 以String[]返回，[0]为流程实例id,[1]为第一个节点的实例ID
     */
    public String[] createProcess(int processDefId, String operator) {
        return ProcessManager.getInstance().createProcess(processDefId, operator);
    }

    /**
     * 根据流程实例ID和操作者名称开启一个流程
     *
     * @param processInsId  流程实例ID
     * @param operator      操作者名称
     * @return true 表示开启成功，false表示开启失败
     */
    public boolean startProcess(int processInsId, String operator) {
        return ProcessManager.getInstance().startProcess(processInsId, operator);
    }

    /**
     * 组装取流程定义相关信息的sql
     *
     * @param condition     条件
     * @param groupby       统计分组
     * @param orderby       排序
     * @return  String sql语句
     */
    private String getSqlProcessDefData(String condition, String groupby, String orderby) {
        StringBuffer sql = new StringBuffer();
        // Default column list. It is replaced by the grouping columns whenever groupby is given,
        // so a grouped query selects only the grouped columns.
        String select = "select WORKFLOWID,WORKFLOWNAME,DESCRIPTION,SORTID ";
        String from = " from FLOW_WORKFLOW ";
        String where = "";

        if (condition != null && !condition.trim().equals("")) {
            // WHERE anywhere in the text, in any case, is taken as a full clause and used
            // verbatim; otherwise the keyword is added. For example, "SORTID='1'" becomes " where
            // SORTID='1'".
            int index = condition.toUpperCase().indexOf("WHERE");
            if (index >= 0) {
                where = condition;
            } else {
            		where = MessageFormat.format(" where {0}",condition);
            }
        } else {
            where = "";
        }

        if (groupby != null && !groupby.trim().equals("")) {
            // Text starting with GROUP is taken as a full clause. Dropping five characters,
            // trimming and dropping two more leaves the column list. For example, "group by
            // SORTID" selects SORTID and keeps " group by SORTID" as the clause.
            boolean contain = groupby.trim().toUpperCase().startsWith("GROUP");
            if (contain) {
                String temp = groupby.trim().substring(5);
                temp = temp.trim().substring(2);
                select = MessageFormat.format("select {0} ",temp);
                groupby = " " + groupby;
            } else {
                // A bare column list such as "SORTID" serves both as the select list and after an
                // added group by.
                select = MessageFormat.format("select {0} ",groupby);
                groupby = MessageFormat.format(" group by {0}",groupby);
            }
        } else {
            groupby = "";
        }

        if (orderby != null && !orderby.trim().equals("")) {
            // Ordering follows the same rule. Text starting with ORDER is kept behind a leading
            // space; anything else gets order by in front, e.g. "WORKFLOWID" gives " order by
            // WORKFLOWID".
            boolean contain = orderby.trim().toUpperCase().startsWith("ORDER");
            if (contain) {
            	orderby = MessageFormat.format(" {0}",orderby);
            } else {
            	orderby = MessageFormat.format(" order by {0}",orderby);
            }
        } else {
            orderby = "";
        }
        // The clause order is fixed as select, from, where, group by, order by, and the leading
        // spaces added above keep the parts apart. For example, ("a=1", "", "b") gives the default
        // select from FLOW_WORKFLOW followed by " where a=1 order by b".
        sql.append(select).append(from).append(where).append(groupby).append(orderby);

        return sql.toString();
    }

    /**
     * 获得工作流类型
     *
     * @return HashMap [ID,工作流类型]
     */
    private HashMap<String, String> getFlowType() {
        HashMap<String, String> map = new HashMap<String, String> ();
        String sql = "select ID,FLOWTYPE_NAME from FLOWMANAGER_FLOWTYPE";
        DBTool dbTool = DBFactory.getDBTool();
        try {
            CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
            // Builds an ID-to-name map. Rows with an empty ID are left out, and a repeated ID
            // keeps the last name read.
            while (crs != null && crs.next()) {
                String id = JUtilities.getString(crs, "ID");
                String name = JUtilities.getString(crs, "FLOWTYPE_NAME");
                if (!id.equals("")) {
                     map.put(id, name);
                }
            }
        }catch (Exception e) {
	    	e.printStackTrace();
	    }
	    return map;
    }

    /**
     * 处理条件字符串
     *
     * @param con   条件
     * @return 空字符串
     */
    private String convertIntToString(String con) {
        String result = "";
        int post;
        if (con != null && !con.equals("")) {
            post = con.indexOf("=");
            while (post!= -1) {
                con = con.substring(0, post);
            }
        }
        else {
            return "";
        }

        return result;
    }

    /**
     * 根据where,group by,orderby选择工作项
     * @param whereBy
     * @param groupBy
     * @param orderBy
     * @return String[][]
     */
    public String[][] getWorkItemByWhere(String whereBy, String groupBy,
                                                   String orderBy) {
        return ProcessManager.getInstance().getWorkItemByWhere(whereBy, groupBy, orderBy);
    }

    /**
     * 拾取流程由operator执行指定的workItemId工作项目
     *
     * @param workItemId 工作项ID
     * @param operator   操作者名称
     */
    public void pickWorkItem(int workItemId, String operator) {
       ProcessManager.getInstance().pickWorkItem(workItemId, operator);
    }

    /**
     * 取消拾取流程由operator执行指定的workItemId工作项目
     *
     * @param workItemId 工作项ID
     * @param operator   操作者名称
     */
    public void unPickWorkItem(int workItemId, String operator) {
        ProcessManager.getInstance().unPickWorkItem(workItemId, operator);
    }

    /**
     * 强行终止一个工作项的执行
     *
     * @param workItemId  工作项ID
     */
    public void terminateWorkItem(int workItemId,String operator) {
        ProcessManager.getInstance().terminateWorkItem(workItemId, operator);
    }

    /**
     * 通过调用流程实例ID和是可执行结点类型来启动该节点实例（未实现）
     *
     * @param processInsId  流程实例ID
     * @param activityDefId 节点类型ID
     * @param flowId
     * @param operator      操作人名称
     */
    public void startActivityByEndProcess(int processInsId, int activityDefId,int flowId,
                                    String operator) {
    }

    /**
     * 通过调用流程实例ID和是可执行结点类型来启动该节点实例（未实现）
     *
     * @param processInsId  流程实例ID
     * @param activityDefId 节点类型ID
     * @param flowId
     * @param operator      操作人名称
     */
    public void startActivity(int processInsId, int activityDefId, int flowId,
                        String operator) {
    }

    /**
     * 根据流程状态和流程名称获取流程实例列表
     *
     * @param state          流程状态
     * @param process_name   流程名称
     * @return  Object[][]
     */
    public Object[][] getProcessInsListByState(int state, String process_name) {
        return ProcessManager.getInstance().getProcessInsListByState(state, process_name);
    }

    /**
     * 映射操作用于在引擎Id与唯一的逻辑实例Id之间转换（未实现，总是返回0）
     *
     * @param str            实例ID
     * @param translateType  转换类型
     * @return  引擎Id
     */
    public long translateId(String str, int translateType) {
        return 0L;
    }

    /**
     * 获得逻辑Id对应的引擎Id（未实现，总是返回空字符串）
     *
     * @param str            逻辑实例ID
     * @param translateType  转换类型
     * @return  实例ID
     */
    public String unTranslateId(long str, int translateType) {
        return "";
    }

    /**
     * 传入流程实例ID，返回流程类型ID
     *
     * @param processInsId 流程实例ID
     */
    public int getProcessDefId(int processInsId) {
        FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
        FlowWorkflowinfoVO vo = infoOp.findOnlyOne(MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",processInsId));
        // WORKFLOWID must be numeric text, because Integer.valueOf throws NumberFormatException
        // otherwise.
        return Integer.valueOf(vo.getWorkflowid()).intValue();
    }

    /**
     * 按条件获取流程定义数据（未实现，总是返回null）
     */
    public String[][] getProcessDefDataNew(String condition, String groupby,
                                        String orderby){
    	return null;
    }

    /**
     * 获取该流程实例及其上级流程实例的信息
     *
     * @param processInsId 流程实例ID
     * @return String[][] {流程实例ID,父流程实例ID}
     */
    public String[][] getProcessInsId(int processInsId) {
        List list = new ArrayList();
        // The list fills child first. For C under B under A, the rows come out as C, B, A.
        getProcessInsIdInfo(processInsId, list);

        String[][] res = new String[list.size()][2];
        for (int i = 0; i < list.size(); i++) {
            FlowWorkflowinfoVO vo = (FlowWorkflowinfoVO)list.get(i);
            res[i][0] = vo.getWorkflowinfoid();
            res[i][1] = vo.getSuper();
        }

        return res;
    }

    /**
     * 根据父流程实例ID获取子流程实例信息（未实现，总是返回null）
     *
     * @param parent_process_ins_id 父流程实例ID
     */
    public String[][] getProcessInsIdByParentprocessinsid(int parent_process_ins_id) {
    	return null;
    }

    /**
     * 建立子流程实例与父流程实例的关系（未实现）
     *
     * @param process_ins_id      流程实例ID
     * @param sub_process_ins_id  子流程实例ID
     */
    public void setProcessInsId(int process_ins_id, int sub_process_ins_id){
    }

    /**
     * 根据流程实例ID判断该流程实例是否已经结束
     *
     * @param process_ins_id  流程实例ID
     * @return  true（已结束），false（没结束）
     */
    public boolean isEndProcessIns(int process_ins_id) {
        boolean flag = false;
        FlowWorkflowinfoVO infoVo = this.getInfoVoByInsId(process_ins_id);
        if (infoVo != null) {
            // Counts as ended only when the record exists and STATTAG is exactly the empty string.
            // Any other tag, or no record, gives false.
            if (infoVo.getStattag().equals("")) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 根据流程类型ID获得第一个节点信息
     *
     * @param process_id  流程类型ID
     * @param m_id
     * @return Object[][] {节点ID,节点名称}
     */
    public Object[][] getFirstActivityInfo(int process_id, String m_id) {
        // Start nodes are those of type 1 in the definition, and m_id plays no part. Every type 1
        // node is returned, and none gives a zero-length array.
        String sql = MessageFormat.format(
                "select * from FLOW_WFLEVE where WORKFLOWID=''{0}'' and WFLEVE_TYPE=''1''",process_id);
        FlowWfleveOP leveOp = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
        Vector vec = leveOp.findAll(sql);
        Object[][] res = new Object[vec.size()][2];
        for (int i = 0; i < vec.size(); i++) {
            FlowWfleveVO vo = (FlowWfleveVO) vec.get(i);
            res[i][0] = vo.getWfleveid();
            res[i][1] = vo.getWflevename();
        }
        return res;
    }

    /**
     * 根据流程实例ID获取流程信息（目前返回未填充的1行4列数组）
     *
     * @param process_ins_id  流程实例ID
     */
    public Object[][] getProcessInfoByInsId(String process_ins_id) {
        FlowWorkflowinfoOP op = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
        FlowWorkflowinfoVO vo = op.findOnlyOne(
                MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",escapeSqlLiteral(process_ins_id)));
        CacheAdmin.getWorkFlowVo(vo.getFiletypeid());
        Object[][] res = new Object[1][4];
        return res;
    }

    /**
     * 根据流程实例ID,判断是否是子流程
     *
     * @param process_ins_id  流程实例ID
     * @return true（是子流程），false（不是子流程）
     */
    public boolean CheckProcessInsIsSub(String process_ins_id) {
        boolean flag = false;
        FlowWorkflowinfoVO infoVo = this.getInfoVoByInsId(process_ins_id);
        // An instance counts as a sub-process when its SUPER field is non-empty, so its record
        // must exist.
        if (!infoVo.getSuper().equals("")) {
            flag = true;
        }
        return flag;
    }

    /**
     * 根据流程实例ID,判断父流程ID
     *
     * @param ID  流程实例ID
     * @return  父流程ID
     */
    public String getMaxParentId(String ID) {
        String superID = ID;
        // A null or blank id is returned unchanged, which is what ends the recursion.
        if (superID == null || superID.trim().equals("")) {

        }
        else {
            FlowWorkflowinfoOP op = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
            FlowWorkflowinfoVO vo = op.findOnlyOne(
                    MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",escapeSqlLiteral(superID)));
            // Each call climbs one level. Take C with parent B, and B with parent A, where A has
            // an empty SUPER. The call for A yields "", the call for B keeps A, and the call for C
            // takes A. So the topmost ancestor is returned, and a top-level instance yields "".
            superID = vo.getSuper();
            String topID = getMaxParentId(superID);
            if (topID != null && !topID.trim().equals("")) {
                superID = topID;
            }
        }
        return superID;
    }

    /**
     * 根据流程实例ID,判断是否调用子流程
     *
     * @param pro_inst_id  流程实例ID
     * @return string("true"--调用子流程，"false"--不调用子流程)
     */
    public String checkSubPro(String pro_inst_id) {
        FlowWorkflowinfoOP op = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
        String sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where SUPER=''{0}''",escapeSqlLiteral(pro_inst_id));
        // Looks at one child instance whose SUPER is this id. With no child the tag is null and
        // the result is "false".
        FlowWorkflowinfoVO vo = op.findOnlyOne(sql);
        String tag = vo == null ? null : vo.getStattag();
        // Only child states 4 and 5 give "true"; any other state gives "false".
        if (tag != null && (tag.equals("4") || tag.equals("5"))) {
            return "true"; //调用子流程结束
        }
        return "false";
    }

    /**
     * 根据父流程实例ID返回子流程ID
     *
     * @param pro_inst_id  父流程实例ID
     * @return  子流程ID
     */
    public String getProcessIdByParentProcessInsId(String pro_inst_id) {
        FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
        Vector vec = infoOp.findAll(
                MessageFormat.format("select * from FLOW_WORKFLOWINFO where SUPER=''{0}''",escapeSqlLiteral(pro_inst_id)));
        // When several child instances exist, only the first returned is used. No child gives "".
        if (vec != null && vec.size() > 0) {
            FlowWorkflowinfoVO vo = (FlowWorkflowinfoVO) vec.get(0);
            return vo.getWorkflowid();
        }
        return "";
    }

    /**
     * 根据子流程ID获取所有的父流程
     *
     * @param process_id  子流程ID
     * @return  Object[][] {父流程ID，父流程版本号}
     */
    public Object[][] getParentProcessIdBySubPorcessId(String process_id) {
        FlowWfleveOP leveOp = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
        // Finds type 4 nodes whose SUBFILETYPE equals the file type that flow_flowtype holds for
        // the given workflow. Each such node adds one row, so a parent definition with two such
        // nodes appears twice.
        Vector vec = leveOp.findAll(
                MessageFormat.format("select * from flow_wfleve c where c.subfiletype=(select filetypeid from flow_flowtype b where b.workflowid=''{0}'') and c.WFLEVE_TYPE=''4''",escapeSqlLiteral(process_id)));
        Object[][] res = new Object[vec.size()][2];
        for (int i = 0; i < vec.size(); i++) {
            FlowWfleveVO vo = (FlowWfleveVO) vec.get(i);
            res[i][0] = vo.getWorkflowid();
            // The version column comes from the cached parent definition, looked up by its
            // workflow id.
            FlowWorkflowVO wfVo = CacheAdmin.getWorkFlowVo("", vo.getWorkflowid());
            res[i][1] = wfVo.getVeision();
        }
        return res;
    }

    /**
     * 获取工作项信息
     *
     * @param process_ins_id  流程实例ID
     * @return "工作项ID,流程实例ID,节点定义ID,流程类型ID,经办人ID"
     */
    public Object[][] getWorkItemInfoByProInstId(String process_ins_id) {
        FlowWriteOP op = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
        Vector vec = op.findAll(
                MessageFormat.format("select * from FLOW_WRITE where WORKFLOWINFOID=''{0}''",escapeSqlLiteral(process_ins_id)));
        // One row per FLOW_WRITE record of the instance. Column 2, the node id, is always empty.
        Object[][] res = new Object[vec.size()][5];
        for (int i = 0; i < vec.size(); i++) {
            FlowWriteVO vo = (FlowWriteVO) vec.get(i);
            res[i][0] = vo.getIdint();
            res[i][1] = vo.getWorkflowinfoid();
            res[i][2] = "";
            res[i][3] = vo.getWorkflowid();
            res[i][4] = vo.getUserid();
        }
        return res;
    }

    /**
     * 获取父流程信息
     *
     * @param process_ins_id  流程实例ID
     * @return  Object[][] {流程实例ID，父流程实例ID，经办人，流程ID}
     */
    public Object[][] getParentPorcessInfoByProcessId(String process_ins_id) {
        FlowWorkflowinfoOP op = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
        String sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",escapeSqlLiteral(process_ins_id));
        FlowWorkflowinfoVO vo = op.findOnlyOne(sql);
        // A zero-length array, not null, signals that no instance record exists.
        Object[][] res = new Object[0][0];
        if (vo != null) {
            res = new Object[1][4];
            res[0][0] = vo.getWorkflowinfoid();
            res[0][1] = vo.getSuper();
            res[0][2] = vo.getFirstuserid();
            res[0][3] = vo.getWorkflowid();
        }
        return res;
    }

    /**
     * 根据当前流程实例ID判断流程是否结束
     *
     * @param process_ins_id  流程实例ID
     * @return  true（结束），false（未结束）
     */

    public boolean checkCurrentProcessIsEnd(String process_ins_id) {
        return ProcessManager.getInstance().checkCurrentProcessIsEnd(process_ins_id);
    }

    /**
     * 根据工作项ID删除工作项
     *
     * @param workitem_id  工作项ID
     */
    public void deleteWorkItem(String workitem_id) {
        ProcessManager.getInstance().deleteWorkItem(workitem_id);
    }

    /**
     * 根据流程实例ID获取流程实例定义ID
     *
     * @param process_ins_id  流程实例ID
     * @return Object[][] {流程实例ID，父流程实例ID，流程ID}
     */
    public Object[][] getProcessinfobyPorcessInstId(String process_ins_id) {
        FlowWorkflowinfoVO infoVo = this.getInfoVoByInsId(process_ins_id);
        Object[][] res = new Object[0][0];
        if (infoVo != null) {
            res = new Object[1][3];
            // Column 0 echoes the caller's id string as passed, not the stored value.
            res[0][0] = process_ins_id;
            res[0][1] = infoVo.getSuper();
            res[0][2] = infoVo.getWorkflowid();
        }
        return res;
    }

    /**
     * 挂起流程实例
     *
     * @param processInsId  要挂起的流程实例ID
     * @param operator      操作者名称
     */
    public void suspendProcess(int processInsId, String operator) {
        // The instance record supplies the file type and record id that ForOutUse works with. The
        // operator is not passed on, and the record must exist.
        FlowWorkflowinfoVO infoVo = this.getInfoVoByInsId(processInsId);
        String fileTypeId = infoVo.getFiletypeid();
        String recordId = infoVo.getRecordid();
        ForOutUse.suspendFlow(fileTypeId, recordId);
    }

    /**
     * 恢复流程实例
     *
     * @param processInsId  要恢复的流程实例ID
     * @param operator      操作者名称
     */
    public void resumeProcess(int processInsId, String operator) {
        // Same lookup as suspendProcess, ending in resumeFlow with the same two keys.
        FlowWorkflowinfoVO infoVo = this.getInfoVoByInsId(processInsId);
        String fileTypeId = infoVo.getFiletypeid();
        String recordId = infoVo.getRecordid();
        ForOutUse.resumeFlow(fileTypeId, recordId);
    }

    /**
     * 终止流程实例
     *
     * @param processInsId  要终止的流程实例ID
     * @param operator      操作者名称
     */
    public void terminateProcess(int processInsId, String operator) {
        // Same lookup again, ending in forceKillFlow.
        FlowWorkflowinfoVO infoVo = this.getInfoVoByInsId(processInsId);
        String fileTypeId = infoVo.getFiletypeid();
        String recordId = infoVo.getRecordid();
        ForOutUse.forceKillFlow(fileTypeId, recordId);
    }

    /**
     * 从该流程实例起沿上级流程逐级收集流程实例信息
     *
     * @param processInsId  流程实例ID
     * @param listInfo      流程信息存储的list
     */
    private void getProcessInsIdInfo(int processInsId, List listInfo) {
        FlowWorkflowinfoVO infoVo = this.getInfoVoByInsId(processInsId);
        if (infoVo != null) {
            // The instance is added before its parent, so the list runs from the given instance up
            // to the top.
            listInfo.add(infoVo);
            String superWorkflowId = infoVo.getSuperworkflow();
            // Recursion stops at a blank SUPERWORKFLOW or a missing record. A non-blank value must
            // be numeric text, since Integer.valueOf is applied to it.
            if (superWorkflowId != null && !superWorkflowId.trim().equals("")) {
                this.getProcessInsIdInfo(Integer.valueOf(superWorkflowId).intValue(), listInfo);
            }
        }
    }

    /**
     * 根据流程实例ID获得流程实例信息对象
     *
     * @param processInsId  流程实例ID
     * @return FlowWorkflowinfoVO 流程实例信息对象
     */
    private FlowWorkflowinfoVO getInfoVoByInsId(int processInsId) {
        FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
        FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''", processInsId));
        return infoVo;
    }

    /**
     * 根据流程实例ID获得流程实例信息对象
     *
     * @param processInsId  流程实例ID
     * @return FlowWorkflowinfoVO 流程实例信息对象
     */
    private FlowWorkflowinfoVO getInfoVoByInsId(String processInsId) {
        FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
        FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(MessageFormat.format("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''", escapeSqlLiteral(processInsId)));
        return infoVo;
    }

    /**
     * 转义SQL字符串常量中的单引号
     *
     * @param value  字符串值
     * @return 转义后的字符串
     */
    private static String escapeSqlLiteral(String value) {
        // Doubling each single quote keeps the value inside the quoted SQL literal, e.g. a'b
        // becomes a''b. null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 测试方法
     *
     * @param args  参数
     */
    public static void main(String[] args) {
        // Sets the workflow file root, then points ResourceOperate at a connection-pool config and
        // loads it. Only after that does it query every process definition and pass the result to
        // printArr.
        WBaseSymbol.flowPath = "E:\\project\\test\\web\\workflow";
        String propTemplateConfig = "E:\\project\\db2test1\\web\\WEB-INF\\config\\connectionPool.xml";
        ResourceOperate  resourceOperate = ResourceOperate.getInstance();
        resourceOperate.setFilePath(propTemplateConfig);
        resourceOperate.writeCache();
        ForUnicomUse use = new ForUnicomUse();
        String[][] result = use.getAllProcessDefData();
        use.printArr(result);
    }

    public void printArr(String[][] arr){
        for (int i = 0; i < arr.length; i++) {
            for (int j = 0; j < arr[i].length; j++) {
            }
        }
    }
}
