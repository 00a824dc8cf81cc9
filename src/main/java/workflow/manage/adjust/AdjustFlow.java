/*
 * Adjusts stored workflow records across the FLOW_* tables. Each public method collects a vector
 * of {data source, SQL} pairs and hands it to ExcuteSqls.excuteSqlVec, returning that call's
 * boolean. updateStatTag sets the STATTAG flow state in FLOW_WORKFLOWINFO, FLOW_WRITE and the read
 * records. changeFileType copies idea and sign rows under a new file type and record id.
 * changeFlowVersion points a flow's rows at another workflow id. Values this class formats into
 * SQL pass through sqlText, and caller-supplied statements are appended after the generated ones.
 */
package workflow.manage.adjust;

import java.util.Vector;

import workflow.common.GenId;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowIdeaOP;
import workflow.dboperate.FlowReadOP;
import workflow.dboperate.FlowSignOP;
import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.dboperate.FlowWriteOP;
import workflow.flow.tool.DoReadTool;
import workflow.flow.tool.ExcuteSqls;
import workflow.idea.IdeaSqlTool;
import workflow.idea.SignSqlTool;
import workflow.locale.MessageFormat;
import workflow.service.GenIdService;
import workflow.vo.FlowIdeaVO;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowSignVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ProcessRelaDataUtil;

public class AdjustFlow {
    /**
     * 根据待办工作项ID更新流转状态
     * 
     * @param workitemid
     *            待办工作项ID
     * @param tag
     *            流转状态
     */
    public static boolean updateStatTag(String workitemid, String tag) {
        // Resolves the work item to its read record and delegates with that record's file type and
        // record id; an unknown work item returns false without touching the database.
        FlowReadVO readVo = ProcessRelaDataUtil
                .getReadVoById(workitemid);
        if (readVo != null) {
            return updateStatTag(readVo.getFiletypeid(), readVo.getRecordid(),
                    tag);
        }
        return false;
    }

    /**
     * 根据文件类型/记录 ID更新流转状态
     */
    public static boolean updateStatTag(String fileTypeId, String recordId,
            String statag) {
        Vector<String[]> vec = new Vector<String[]>();
        String sql = "";
        sql = MessageFormat.format(
                "select UNIQUEID from FLOW_WORKFLOWINFO where FILETYPEID=''{0}'' and RECORDID=''{1}''",
                sqlText(fileTypeId), sqlText(recordId));
        // Only UNIQUEID is selected, so only that property of the returned VO is relied on; a null
        // result sends the lookup on to FLOW_READ.
        FlowWorkflowinfoVO infoVo = FlowWorkflowinfoOP
                .getOperateTable(WBaseSymbol.dbSource).findOnlyOne(sql);
        // If neither lookup finds a row, uniqId stays empty and is still used in the
        // FLOW_WORKFLOWINFO update and the read-state update below.
        String uniqId = "";
        if (infoVo != null) {
            uniqId = infoVo.getUniqueid();
        } else {
            // 调整表中可能一开始只存在FLOWREAD表中。
            sql = MessageFormat
                    .format(
                            "select UNIQUEID from FLOW_READ where FILETYPEID=''{0}'' and RECORDID=''{1}''",
                            sqlText(fileTypeId), sqlText(recordId));
            FlowReadVO readVo = FlowReadOP.getOperateTable(
                    WBaseSymbol.dbSource).findOnlyOne(sql);
            if (readVo != null) {
                uniqId = readVo.getUniqueid();
            }
        }
        // The info table is keyed by the unique id just found, while FLOW_WRITE below is matched
        // directly on file type and record id, so its rows change even when no unique id was
        // resolved.
        sql = MessageFormat.format(
                "update FLOW_WORKFLOWINFO set STATTAG=''{0}'' where UNIQUEID=''{1}''",
                sqlText(statag), sqlText(uniqId));
        vec.add(new String[] { WBaseSymbol.dbSource, sql });
        sql = MessageFormat
                .format(
                        "update FLOW_WRITE set STATTAG=''{0}'' where FILETYPEID=''{1}'' and RECORDID=''{2}''",
                        sqlText(statag), sqlText(fileTypeId), sqlText(recordId));
        vec.add(new String[] { WBaseSymbol.dbSource, sql });
        // The read-state update is given the same vector before execution, so whatever it adds
        // runs in the same excuteSqlVec batch as the two updates above.
        DoReadTool.updateReadStateTag(uniqId, statag, vec);
        return new ExcuteSqls().excuteSqlVec(vec); // 执行操作
    }

    /****
     * 文件类型发生变化，流转信息记录须发生向同步变化
     * 
     * @param sourceFileType
     *            更改前 FileType
     * @param sourceRecordId
     *            更改前 RecordId
     * @param toFileType
     *            更改后新 FileType
     * @param toRecordId
     *            更改后新 RecordId
     * @param vecSql
     *            其他操作语句
     */
    public static boolean changeFileType(String sourceFileType,
            String sourceRecordId, String toFileType, String toRecordId,
            Vector<String[]> vecSql) {
        // flag stays false when nothing was collected, so a source record with no idea rows, no
        // sign rows and no extra SQL reports false even though nothing failed.
        boolean flag = false;
        // One id generator serves both loops; every copied row gets a fresh id from it.
        GenIdService genId = GenId.getGenId();
        Vector<String[]> vec = new Vector<String[]>();
        // 1、FLOW_IDEA表
        FlowIdeaOP ideaOp = FlowIdeaOP
                .getOperateTable(WBaseSymbol.dbSource);
        // Reads every FLOW_IDEA row of the source record; these rows are copied under the target
        // keys, and nothing here deletes or updates the source rows.
        Vector<FlowIdeaVO> ideaVec = ideaOp.findAll(MessageFormat.format(
                "select * from FLOW_IDEA where  FILETYPEID=''{0}'' and RECORDID=''{1}''",
                sqlText(sourceFileType), sqlText(sourceRecordId)));
        if (ideaVec != null) {
            for (int i = 0; i < ideaVec.size(); i++) {
                FlowIdeaVO ideaVo = ideaVec.elementAt(i);
                // The fetched VO is changed in place: new id, then the target record and file
                // type, before IdeaSqlTool.getInserSql turns it into the statement queued here.
                ideaVo.setId(genId.getId());
                ideaVo.setRecordid(toRecordId);
                ideaVo.setFiletypeid(toFileType);
                String ideaSql = IdeaSqlTool.getInserSql(ideaVo);
                vec.add(new String[] { WBaseSymbol.dbSource, ideaSql });
            }
        }
        // 2、FLOW_SIGN表
        FlowSignOP signOp = FlowSignOP
                .getOperateTable(WBaseSymbol.dbSource);
        // The same copy as for FLOW_IDEA, applied to the FLOW_SIGN rows of the source record.
        Vector<FlowSignVO> signVec = signOp.findAll(MessageFormat.format(
                "select * from FLOW_SIGN where  FILETYPEID=''{0}'' and RECORDID=''{1}''",
                sqlText(sourceFileType), sqlText(sourceRecordId)));
        if (signVec != null) {
            for (int i = 0; i < signVec.size(); i++) {
                FlowSignVO signVo = signVec.elementAt(i);
                signVo.setId(genId.getId());
                signVo.setRecordid(toRecordId);
                signVo.setFiletypeid(toFileType);
                String signSql = SignSqlTool.getInserSql(signVo);
                vec.add(new String[] { WBaseSymbol.dbSource, signSql });
            }

        }
        // 3、其他操作

        if (vecSql != null && vecSql.size() > 0) {
            // Caller statements run after the copies, in the same excuteSqlVec call, and must
            // already be in {data source, SQL} form.
            vec.addAll(vecSql);
        }
        ExcuteSqls exc = new ExcuteSqls();
        if (vec.size() > 0) {
            flag = exc.excuteSqlVec(vec); // 执行操作
        }
        return flag;
    }

    /***
     * 更改流程版本号
     * 
     * @param sourceWorkflowId
     *            原WID
     * @param toWorkflowId
     *            目标WID
     * @param recordId
     *            智能表单ID
     */
    public static boolean changeFlowVersion(String sourceWorkflowId,
            String toWorkflowId, String recordId, Vector<String[]> vecSql) {
        boolean flag = false;
        // Both workflow ids are required; a null or empty one returns false at once. recordId is
        // not checked here.
        if (sourceWorkflowId == null || sourceWorkflowId.equals("")
                || toWorkflowId == null || toWorkflowId.equals("")) {
            return flag;
        }
        // Finds this record's FLOW_WRITE row under the source workflow; its SORTID is the key for
        // every update below. With no such row nothing runs, not even vecSql, and the method
        // returns false.
        String sql = MessageFormat
                .format(
                        "select SORTID from FLOW_WRITE where WORKFLOWID=''{0}'' and RECORDID=''{1}''",
                        sqlText(sourceWorkflowId), sqlText(recordId));
        FlowWriteVO writeVo = FlowWriteOP.getOperateTable(
                WBaseSymbol.dbSource).findOnlyOne(sql);
        if (writeVo != null) {
            // 修改flow_write、FLOW_READ、FLOW_SEARCH_RIGHT、FLOW_WORKFLOWINFO等处的数据

            String id = sqlText(writeVo.getSortid());
            String toId = sqlText(toWorkflowId);
            Vector<String[]> vec = new Vector<String[]>();
            // Updates every FLOW_WRITE row sharing this sort id, not only the row found by the
            // record lookup.
            sql = MessageFormat
                    .format(
                            "update FLOW_WRITE set WORKFLOWID=''{0}'' where SORTID=''{1}''",
                            toId, id);
            vec.add(new String[] { WBaseSymbol.dbSource, sql });

            sql = MessageFormat
                    .format(
                            "update FLOW_READ set WORKFLOWID=''{0}'' where UNIQUEID=''{1}''",
                            toId, id);
            vec.add(new String[] { WBaseSymbol.dbSource, sql });

            sql = MessageFormat
                    .format(
                            "update FLOW_SEARCH_RIGHT set WORKFLOWID=''{0}'' where UNIQUEID=''{1}''",
                            toId, id);
            vec.add(new String[] { WBaseSymbol.dbSource, sql });

            sql = MessageFormat
                    .format(
                            "update FLOW_WORKFLOWINFO set WORKFLOWID=''{0}'' where UNIQUEID=''{1}''",
                            toId, id);
            vec.add(new String[] { WBaseSymbol.dbSource, sql });
            sql = MessageFormat.format(
                    "update FLOW_WFLOG set WORKFLOWID=''{0}'' where SEQUENCE=''{1}''",
                    toId, id);
            vec.add(new String[] { WBaseSymbol.dbSource, sql });

            // 修改FLOW_IDEA中WORKFLOWID字段
            sql = MessageFormat.format(
                    "update FLOW_IDEA set WORKFLOWID=''{0}'' where UNIQUEID=''{1}''",
                    toId, id);
            vec.add(new String[] { WBaseSymbol.dbSource, sql });
            // 修改FLOW_SIGN中WORKFLOWID字段

            sql = MessageFormat.format(
                    "update FLOW_SIGN set WORKFLOWID=''{0}'' where UNIQUEID=''{1}''",
                    toId, id);
            vec.add(new String[] { WBaseSymbol.dbSource, sql });
            sql = MessageFormat.format(
                    "update FLOW_SIGN set WORKFLOWID=''{0}'' where UNIQUEID=''{1}''",
                    toId, id);
            vec.add(new String[] { WBaseSymbol.dbSource, sql });
            // Extra caller statements are appended last, so they run after the workflow id updates
            // in the same call.
            if (vecSql != null && vecSql.size() > 0) {
                vec.addAll(vecSql);
            }
            if (vec.size() > 0) {
                ExcuteSqls exc = new ExcuteSqls();
                flag = exc.excuteSqlVec(vec); // 执行操作
            }
        }
        return flag;
    }

    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal; null stays null.
     * Example: O'Neil becomes O''Neil.
     */
    private static String sqlText(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
