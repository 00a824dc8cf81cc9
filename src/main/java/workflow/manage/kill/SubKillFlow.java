/*
 * Ends a sub-workflow and returns the document to its parent flow by collecting SQL statements as
 * {data source, SQL} pairs in a Vector that each public method returns. subCleanUpToSuper handles
 * two cases. When the ending branch is the last open one, it hands control back through
 * backToSuper or backToSuper1; otherwise it only closes the branch and lowers the parent's
 * sub-flow count. subCleanUpAll instead backs up and deletes the sub-flow's info row and every
 * ancestor info row. The back-to-parent helpers find the parent's sending log by walking
 * superlogid links, build a new write row with doSubWrite and reset the parent info row. Both
 * entry points catch any exception and then return an empty Vector.
 */
package workflow.manage.kill;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.JDateToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.dept.tool.DoFileterUser;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeAttr;
import workflow.flow.tool.DoReadTool;
import workflow.flow.tool.FlowWriteTool;
import workflow.idea.OtherTool;
import workflow.locale.MessageFormat;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class SubKillFlow {
    private static LogHelper log = new LogHelper(SubKillFlow.class);

    /**
     * 结束子流程
     * 
     * 
     * @return Vector
     */
    public Vector<String[]> subCleanUpToSuper(FlowWriteVO writeVo, String idea, String subflag,
            Vector<String[]> dbSql, String tableAndIdName) {
        // Statements accumulate here, and the catch block clears this Vector, so a caller receives
        // either every statement built below or none.
        Vector<String[]> vecSql = new Vector<String[]>();
        String sql;
        String nowDate = JDateToolkit.getNowDate4();
        try {

            FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
            // A sub-flow tag of "0" or "2" means the info row has a parent that is looked up by
            // getSuper(); any other tag takes the else branch further down.
            if (infoVo.getSubflowtag().equals("0") || infoVo.getSubflowtag().equals("2")){ //子流程
                FlowWorkflowinfoVO superInfoVo = WorkFlowInfoTool.findById(infoVo.getSuper());
                //找到具体上级
                if (superInfoVo != null && superInfoVo.getFiletypeid().equals(
                        infoVo.getSuperfiletype())) {

                    // The parent must match the file type this info names as its super file type,
                    // otherwise the parent counter is never touched.
                    String subNum = superInfoVo.getSubflownum(); //上级子流程个数
                    // An empty count skips both branches below, so this case adds no statements at
                    // all.
                    if(!subNum.equals("")){
                        // A non-numeric count throws NumberFormatException, which the catch turns
                        // into an empty result. A count of 0 or 1 means this is the last open
                        // branch, so control returns to the parent; with a count of 3 the branch
                        // is only closed with end code "0", and the parent's count is written back
                        // as 2.
                        int num = Integer.parseInt(subNum);
                        //子流程是最后一个
                        if (num == 1 || num == 0) {
                            //取得上级信息，回到上级，附上上级拟稿人信息
                            FlowWriteVO newWriteVo = backToSuper(writeVo, superInfoVo, infoVo,
                                    nowDate, vecSql);
                            // End code "-1" goes with the new write row that backToSuper built;
                            // backToSuper's delete, insert and update statements are already
                            // earlier in the Vector.
                            SponsorKillFlow.endBranch("-1", nowDate, writeVo, newWriteVo, infoVo, superInfoVo,
                                    vecSql);
                        } else {
                            //子流程不是最后一个
                            SponsorKillFlow.endBranch("0", nowDate, writeVo, null, infoVo, superInfoVo, vecSql);
                            //子流程数=子流程数-1
                            superInfoVo.setSubflownum((num - 1) + "");

                            // The update for the parent info row carries the decremented sub-flow
                            // count.
                            sql = WorkFlowInfoTool.getUpdateSql(superInfoVo);
                            vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
                        }
                    }
                    
                }else if(!infoVo.getFiletypeid().equals(writeVo.getFiletypeid())){   //异步和直接子流程
                    // Reached when no parent row matches the expected super file type but this
                    // info's file type differs from the write row's. The same info object is
                    // passed as both parent and current, so backToSuper1 rewrites the current info
                    // row, including its content field, and endBranch1 then reads that content.
                    FlowWriteVO newWriteVo = backToSuper1(writeVo, infoVo,
                            infoVo, nowDate, vecSql);
                    // endBranch1 reads its parent argument only when the info content is empty,
                    // which is how a parent that was not found can still be passed here.
                    endBranch1("-1", nowDate, writeVo, newWriteVo, infoVo, superInfoVo,
                            vecSql);
                }
            } else {
                // Outside the sub-flow tags, the only flow this method accepts has a write row
                // whose super file type is this info's file type, a sub-flow count of "0" and no
                // parent id; anything else throws and yields an empty result.
                if (!writeVo.getSuperfiletype().equals(infoVo.getFiletypeid())
                        || !infoVo.getSubflownum().equals("0") || !infoVo.getSuper().equals("")) {
                    throw new Exception("只能结束同步子流程");
                }
                // The info row itself plays the parent role here, so backToSuper1 resets its
                // sub-flow fields in place.
                FlowWriteVO newWriteVo = backToSuper1(writeVo, infoVo, infoVo, nowDate, vecSql);
                SponsorKillFlow.endBranch("-1", nowDate, writeVo, newWriteVo, infoVo, infoVo,
                        vecSql);
            }

        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            vecSql.clear();
        }
        return vecSql;
    }
    
    /**
     * Returns control to the parent's sending node by going through the log chain alone. It loads
     * the current log and walks superlogid links through a map of the same record's logs until it
     * meets a log of the current log's super file type. It then deletes this flow's write rows,
     * inserts a write row built from that log and updates the info row. A missing current log
     * returns a blank FlowWriteVO with nothing appended; a walk that finds no match throws
     * FlowRuntimeException.
     */
    public static FlowWriteVO backToSuper1(FlowWriteVO writeVo, FlowWorkflowinfoVO superInfoVo,
            FlowWorkflowinfoVO infoVo, String nowDate, Vector<String[]> vecSql) {
        FlowWriteVO newWriteVo = new FlowWriteVO();
        QueryLogTool qlogTool = new QueryLogTool();
        FlowWflogVO logVo = qlogTool.getLogById(writeVo.getLogid());// 当前日志
        if (logVo != null && !"".equals(logVo.getLogid())) {
            // The map is looked up by log id and is built from the current log's super file type
            // and record id, so the walk below works in memory.
            HashMap<String, FlowWflogVO> logMap = qlogTool.getSuperSubLogMap(
                    WBaseSymbol.dbSource, "FLOW_WFLOG", logVo.getSuperfiletype(),
                    logVo.getRecordid());
            FlowWflogVO sendLogVo = new FlowWflogVO();
            String superLogid = logVo.getSuperlogid();
            String superFileType = logVo.getSuperfiletype();
            // Example: current log L3 has superlogid L2. If L2 is not of the super file type, the
            // walk moves on to L2's superlogid L1, and if L1 has the super file type it becomes
            // the sending log. An id with no map entry ends the walk with no match.
            while (true) {
                FlowWflogVO superlogVo = logMap.get(superLogid);
                if (superlogVo == null) {
                    break;
                } else if (superFileType.equals(superlogVo.getFiletypeid())) {
                    sendLogVo = superlogVo;
                    break;
                }
                superLogid = superlogVo.getSuperlogid();
            }
            if (!sendLogVo.getFiletypeid().equals("")
                    && sendLogVo.getFiletypeid().equals(superFileType)) {
                // This flow's write rows are deleted before the new row's insert, and the order of
                // statements in the Vector keeps that sequence.
                FlowWriteTool.delWriteSql(writeVo.getSysId(), infoVo
                        .getWorkflowinfoid(), vecSql);
                newWriteVo = SubKillFlow.doSubWrite(sendLogVo, writeVo);
                // The new row is attached to superInfoVo's id; when called from subCleanUpToSuper
                // this is the current info row's own id.
                newWriteVo.setWorkflowinfoid(superInfoVo.getWorkflowinfoid());
                FlowWriteTool.getInserSql(newWriteVo, vecSql);
                // The info row moves to the sending log's level and records the ending user and
                // department as previous sender. Its sub-flow count and tag, signing fields and
                // next-completion time are cleared. Content is set to the new write row's log id,
                // which endBranch1 later reads as the end sub-log id.
                superInfoVo.setSubflownum("0");
                superInfoVo.setSubflowtag("");
                superInfoVo.setWflevelid(sendLogVo.getWflevelid());
                superInfoVo.setPremaildeptid(writeVo.getDeptid());
                superInfoVo.setPremailuserid(writeVo.getUserid());
                superInfoVo.setPrewflevelid(writeVo.getWfleveid());
                superInfoVo.setPremailtime(nowDate);
                superInfoVo.setNextcomtime("");
                superInfoVo.setAccredituserid(sendLogVo.getAccredit());
                superInfoVo.setAccredituserdept(sendLogVo.getAcctopid());
                superInfoVo.setWflevelid(sendLogVo.getWflevelid());
                superInfoVo.setSignid("");
                superInfoVo.setSigntag("0");
                superInfoVo.setSigntime("");
                superInfoVo.setStattag("1");
                superInfoVo.setExaminetag("4");
                superInfoVo.setContent(newWriteVo.getLogid());
                String[] upInfoArr = new String[] { "TITLE", "WFLEVELID", "PREWFLEVELID",
                        "PREMAILUSERID", "PREMAILTIME", "EXAMINETAG", "EXAMINEDEPT", "DEPTSHUNXU",
                        "FREEMUCHDEPT", "FREEONLYDEPT", "SUPER", "SUBFLOWNUM", "READUSERID",
                        "WRITEUSERID", "ACCREDITUSERID", "ACCREDITUSERDEPT", "ACCREDITDATE",
                        "STATTAG", "SIGNTAG", "SIGNTIME", "SIGNID", "ISWRITE", "CONTENTTEMP",
                        "SIGNTEMP", "NEXTCOMTIME", "STARTFREEWFLEVEID", "FREEDEPTUSER",
                        "FREEFLAG", "PREMAILDEPTID", "SUPERFILETYPE", "STARTEXAMINE",
                        "OTHERCONTENT", "FLOWCOURSE", "DOMAN", "SYNDOSSIERFLAG", "SIGNCONTENT",
                        "CONTENT", "SUBFLOWTAG" };

                // The update writes the columns listed above, with WORKFLOWINFOID as its condition
                // column.
                String[] conInfoArr = new String[] { "WORKFLOWINFOID" };
                String sql = WorkFlowInfoTool.getUpdateSql(superInfoVo, upInfoArr, conInfoArr);
                vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

                sql = ClearUpTool.getNewLogSql(sendLogVo, newWriteVo, writeVo.getLogid());
                vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
            } else {
                // Thrown when the walk stopped without reaching a log of the super file type.
                throw new workflow.exp.common.FlowRuntimeException("退回拟稿单位失败");
            }
        }
        // Still the blank VO when the current log could not be loaded; no statements were appended
        // in that case.
        return newWriteVo;
        
    }
    
    /**
     * Closes the current branch in the log. After DoReadTool.doRead, it rewrites the current log
     * as an "endsub" operation carrying the sender, the send time, the given end code and the id
     * of the log where the sub-flow started. When a new write row is passed, its log id is also
     * stored. The start id comes from infoVo's content, and only when that content is empty is it
     * computed by FlowLogTool.getEndSubLogId from the parent's file type and record id.
     */
    public static void endBranch1(String endExamine, String nowDate, FlowWriteVO writeVo,
            FlowWriteVO newWriteVo, FlowWorkflowinfoVO infoVo,
            FlowWorkflowinfoVO superVo, Vector<String[]> vecSql) {
        QueryLogTool qlogTool = new QueryLogTool();
        // 设为已阅读；取得最新日志（清理人）
        DoReadTool.doRead(writeVo, nowDate, infoVo, vecSql);
        // 更新超级日志
        FlowWflogVO logVo = qlogTool.getLogById(writeVo.getLogid());
        logVo.setOperateid("endsub");
        logVo.setOperatename("结束分支");
        // With no new write row, as in a branch that is not the last, nextlogid keeps the value
        // already stored on the loaded log.
        if (newWriteVo != null) {
            logVo.setNextlogid(newWriteVo.getLogid());
        }
        logVo.setSenddeptid(writeVo.getDeptid());
        logVo.setSenduserid(writeVo.getUserid());
        logVo.setSendtime(nowDate);
        logVo.setEndexamine(endExamine);
        String startSubLogId = infoVo.getContent();
        if (startSubLogId.equals("")) {
            startSubLogId = FlowLogTool.getEndSubLogId(superVo.getFiletypeid(), superVo
                    .getRecordid(), infoVo);
        }
        logVo.setEndsublogid(startSubLogId);
        // The sender name is stored as "user name/full department name".
        logVo.setSendname(MessageFormat.format("{0}/{1}", FlowUserTool.getUserName(writeVo
                .getUserid()), FlowDeptTool.getAllDeptName(writeVo.getDeptid())));
        String sql = FlowLogTool.getUpSuperSql(logVo);
        vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
    }

    
    
    
    
    
    /**
     * 取得上级信息，回到上级，附上上级拟稿人信息，返回最新的起草信息
     * 
     * @param writeVo
     *            FlowWriteVO
     * @param superInfoVo
     *            FlowWorkflowinfoVO
     * @param infoVo
     *            FlowWorkflowinfoVO
     * @param nowDate
     *            String
     * @param vecSql
     *            Vector
     * @return FlowWriteVO
     */
    public static FlowWriteVO backToSuper(FlowWriteVO writeVo, FlowWorkflowinfoVO superInfoVo,
            FlowWorkflowinfoVO infoVo, String nowDate, Vector<String[]> vecSql) {
        // Takes one of two routes. If the parent still has an open write row (STATTAG '0') for
        // this record under the super file type, that row is replaced by one built from the
        // parent's sending log. Otherwise the sending log is found by walking the current log's
        // superlogid links, as in backToSuper1, and the new row is built from the ending user's
        // write. Either route updates the parent info row and appends a new log; failing to find
        // the sending log throws FlowRuntimeException.
        FlowWriteVO newWriteVo = new FlowWriteVO();
        QueryLogTool qlogTool = new QueryLogTool();
        String sql;
        // Single quotes in the file type and record id are doubled so the values stay inside their
        // SQL string literals.
        sql = MessageFormat
                .format(
                        "select * from FLOW_WRITE where  STATTAG='0' and FILETYPEID=''{0}'' and RECORDID=''{1}'' ",
                        String.valueOf(writeVo.getSuperfiletype()).replace("'", "''"),
                        String.valueOf(writeVo.getRecordid()).replace("'", "''"));
        Vector<FlowWriteVO> writeVec = FlowWriteTool.findBySql(sql);
        // When several open parent write rows match, only the first is used.
        if (writeVec != null && writeVec.size() > 0) {
            String workflowInfoId = "";
            FlowWriteVO superWriteVo = writeVec.elementAt(0);
            workflowInfoId = superWriteVo.getWorkflowinfoid();
            if (superWriteVo.getId().equals("")) {
                throw new workflow.exp.common.FlowRuntimeException("退回拟稿单位失败");
            }
            FlowWflogVO logVo = qlogTool.getLogById(writeVo.getLogid());// 当前日志
            FlowWflogVO sendLogVo = qlogTool.getLogById(superWriteVo.getLogid());// 上级写单某节点的日志
            // When the parent write's log loads with a blank id, the sending log is found by
            // climbing from the current log past every ancestor of the sub-flow's own file type;
            // the first ancestor of another file type is taken.
            if (sendLogVo != null && sendLogVo.getLogid().equals("")) {
                boolean flag = true;
                HashMap<String, FlowWflogVO> logMap = qlogTool.getSuperSubLogMap(WBaseSymbol.dbSource,
                        "FLOW_WFLOG", superInfoVo.getFiletypeid(), superInfoVo
                                .getRecordid());
                String superLogid = logVo.getSuperlogid();
                String subFileTypeId = logVo.getFiletypeid();
                // Example: current log S2 of sub type T has superlogid S1, also of type T, and
                // S1's superlogid is P1 of the parent type. S1 is skipped and P1 becomes
                // sendLogVo.
                while (flag) {
                    FlowWflogVO superlogVo = logMap.get(superLogid);
                    if (subFileTypeId.equals(superlogVo.getFiletypeid())) {
                        superLogid = superlogVo.getSuperlogid();
                    } else {
                        sendLogVo = superlogVo;
                        break;
                    }
                }
            }
            // The chosen log must belong to the file type the current log names as its super type;
            // otherwise execution falls through to the throw below.
            if (sendLogVo != null && !sendLogVo.getLogid().equals("")
                    && sendLogVo.getFiletypeid().equals(logVo.getSuperfiletype())) {
                // The open parent write row is deleted by id and replaced. That parent row, not
                // the ending user's write, is the template for the new row, which keeps the parent
                // row's workflow info id.
                sql = MessageFormat.format("delete from FLOW_WRITE where ID=''{0}''",
                        String.valueOf(superWriteVo.getId()).replace("'", "''"));
                vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
                newWriteVo = SubKillFlow.doSubWrite(sendLogVo, superWriteVo);
                newWriteVo.setWorkflowinfoid(workflowInfoId);
                FlowWriteTool.getInserSql(newWriteVo, vecSql);

                // Unlike backToSuper1, the sub-flow tag and examine tag are left as they were, and
                // the update is built by getUpdateSql without a column list.
                superInfoVo.setSubflownum("0");
                superInfoVo.setWflevelid(sendLogVo.getWflevelid());
                superInfoVo.setPremaildeptid(writeVo.getDeptid());
                superInfoVo.setPremailuserid(writeVo.getUserid());
                superInfoVo.setPrewflevelid(writeVo.getWfleveid());
                superInfoVo.setPremailtime(nowDate);
                superInfoVo.setNextcomtime("");
                superInfoVo.setAccredituserid(sendLogVo.getAccredit());
                superInfoVo.setAccredituserdept(sendLogVo.getAcctopid());
                superInfoVo.setWflevelid(sendLogVo.getWflevelid());
                superInfoVo.setSignid("");
                superInfoVo.setSigntag("0");
                superInfoVo.setSigntime("");
                superInfoVo.setContent(newWriteVo.getLogid());
                superInfoVo.setStattag("1");
                sql = WorkFlowInfoTool.getUpdateSql(superInfoVo);
                vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
                sql = ClearUpTool.getNewLogSql(sendLogVo, newWriteVo, writeVo.getLogid());
                vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
                return newWriteVo;
            }
            // Reached when neither the parent write's log nor the climb produced a log of the
            // expected super file type.
            throw new workflow.exp.common.FlowRuntimeException("退回拟稿单位失败");
        } else {
            // With no open parent write row, the parent is reached through the log chain alone,
            // and no parent write row is deleted.
            FlowWflogVO logVo = qlogTool.getLogById(writeVo.getLogid());
            // A missing current log returns a blank VO and adds no statements; subCleanUpToSuper
            // still passes that VO on to endBranch.
            if (logVo == null || "".equals(logVo.getLogid()))
                return newWriteVo;
            else {
                HashMap<String, FlowWflogVO> logMap = qlogTool.getSuperSubLogMap(
                        WBaseSymbol.dbSource, "FLOW_WFLOG", logVo
                                .getSuperfiletype(), logVo.getRecordid());
                FlowWflogVO sendLogVo = new FlowWflogVO();
                String superLogid = logVo.getSuperlogid();
                String superFileType = logVo.getSuperfiletype();
                while (true) {
                    FlowWflogVO superlogVo = logMap.get(superLogid);
                    if (superlogVo == null) {
                        break;
                    } else if (superFileType.equals(superlogVo.getFiletypeid())) {
                        sendLogVo = superlogVo;
                        break;
                    }
                    superLogid = superlogVo.getSuperlogid();
                }
                if (sendLogVo.getFiletypeid().equals("")
                        || !sendLogVo.getFiletypeid().equals(superFileType)) {
                    throw new workflow.exp.common.FlowRuntimeException("退回拟稿单位失败");
                } else {
                    // The ending user's write is the template here, moved to the parent info id.
                    newWriteVo = SubKillFlow.doSubWrite(sendLogVo, writeVo);
                    newWriteVo.setWorkflowinfoid(superInfoVo.getWorkflowinfoid());
                    FlowWriteTool.getInserSql(newWriteVo, vecSql);
                    superInfoVo.setSubflownum("0");
                    superInfoVo.setWflevelid(sendLogVo.getWflevelid());
                    superInfoVo.setPremaildeptid(writeVo.getDeptid());
                    superInfoVo.setPremailuserid(writeVo.getUserid());
                    superInfoVo.setPrewflevelid(writeVo.getWfleveid());
                    superInfoVo.setPremailtime(nowDate);
                    superInfoVo.setNextcomtime("");
                    superInfoVo.setAccredituserid(sendLogVo.getAccredit());
                    superInfoVo.setAccredituserdept(sendLogVo.getAcctopid());
                    superInfoVo.setWflevelid(sendLogVo.getWflevelid());
                    superInfoVo.setSignid("");
                    superInfoVo.setSigntag("0");
                    superInfoVo.setSigntime("");
                    superInfoVo.setStattag("1");
                    superInfoVo.setContent(newWriteVo.getLogid());
                    sql = WorkFlowInfoTool.getUpdateSql(superInfoVo);
                    vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
                    sql = ClearUpTool.getNewLogSql(sendLogVo, newWriteVo, writeVo.getLogid());
                    vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
                    return newWriteVo;
                }
            }
        }
    }

    /**
     * 从子流程所有分支回到父流程的拟稿人
     * 
     * @return Vector
     */

    public Vector<String[]> subCleanUpAll(FlowWriteVO writeVo, String idea, String subflag,
            Vector<String[]> dbSql, String tableAndIdName) {
        // Ends every branch of the sub-flow at once. The sub-flow's info row and every ancestor
        // reached through getSuper() are backed up and deleted, the sub-flow's write rows are
        // deleted, and the current log is closed with end code "end". Only sub-flow tags "0" and
        // "2" are accepted; any other tag, like any exception, yields an empty Vector.
        Vector<String[]> vecSql = new Vector<String[]>();
        String sql;
        String nowDate = JDateToolkit.getNowDate4();
        try {
            // 取得信息;流程类型;超级子流程标志
            FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());

            if (infoVo.getSubflowtag().equals("0") || infoVo.getSubflowtag().equals("2")) { // 子流程
                // 将要被删除的信息记录到BACK表中
                BackUpTool.backWrite(infoVo, vecSql);
                // The backup statements are appended before the delete of the same row, so each
                // row is copied earlier in the Vector than its removal.
                BackUpTool.backInfo(infoVo, vecSql);
                vecSql.add(new String[] { WBaseSymbol.dbSource, WorkFlowInfoTool.delInfoById(infoVo.getWorkflowinfoid()) });
                
                String superId = infoVo.getSuper();
                // Example: sub info A has super B, B has super C, and C has an empty super. B and
                // C are each backed up and deleted, and then the loop stops.
                while(!superId.equals("")){
                    FlowWorkflowinfoVO superVO = WorkFlowInfoTool.findById(superId);
                    BackUpTool.backInfo(superVO, vecSql);
                    vecSql.add(new String[] { WBaseSymbol.dbSource, WorkFlowInfoTool.delInfoById(superId) });
                    superId = superVO.getSuper();
                }
                //删除所有分支
                FlowWriteTool.delWriteSql(writeVo.getSysId(), infoVo.getWorkflowinfoid(), vecSql);

                DoReadTool.doRead(writeVo, nowDate, infoVo, vecSql);

                // 更新当前日志
                String endExamine = "end";
                // The ending user's level is fetched here and is later handed to updateSubflag.
                FlowWfleveVO wfleveVo = CacheAdmin.getWfleve(writeVo.getWfleveid());
                // The read-state tag "4" is keyed by the info's unique id with surrounding spaces
                // trimmed.
                DoReadTool.updateReadStateTag(infoVo.getUniqueid().trim(), "4", vecSql);
                QueryLogTool qlogTool = new QueryLogTool();
                FlowWflogVO logVo = qlogTool.getLogById(writeVo.getLogid());
                logVo.setEndexamine(endExamine);
                logVo.setSenddeptid(writeVo.getDeptid());
                logVo.setSenduserid(writeVo.getUserid());
                logVo.setSendtime(nowDate);
                // Unlike endBranch1, the end sub-log id comes straight from the info content here,
                // with no fallback when it is empty.
                logVo.setEndsublogid(infoVo.getContent());
                logVo.setSendname(MessageFormat.format("{0}/{1}", FlowUserTool.getUserName(writeVo
                        .getUserid()), FlowDeptTool.getAllDeptName(writeVo.getDeptid())));
                sql = FlowLogTool.getUpSuperSql(logVo);
                vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
                // The business record id is the doc id, or the record id when the doc id is null
                // or empty; null is tested first, so equals is never called on a null doc id.
                String recordId = writeVo.getDocid();
                if (writeVo.getDocid() == null || recordId.equals("")) {
                    recordId = writeVo.getRecordid();
                }

                // The caller's subflag and table/id name are passed through together with the
                // record id and the level.
                OtherTool.updateSubflag(subflag, recordId, wfleveVo, vecSql, tableAndIdName);

                return vecSql;
            } else {
                throw new Exception("只能结束同步子流程,不能结束异步子流程;异步子流程，正常结束即可；" + "异步子流程不能结束主流程");
            }

        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            vecSql.clear();
        }
        return vecSql; 
    }


    /**
     * Builds the write row that sends the document back to the sending log's node, starting from
     * ClearUpTool.doWriteVO. If the sending log's level exists in the cache and the original
     * sender does not hold that level's role (checked with the role id and department level), the
     * user id is replaced by the first user under the first department of the role-user tree. Only
     * the user id changes. When the sender holds the role, the level is missing or the tree is
     * empty, the row is returned as doWriteVO built it.
     */
    public static FlowWriteVO doSubWrite(FlowWflogVO sendLogVo, FlowWriteVO writeVo) {
        FlowWfleveVO nextWfVo = CacheAdmin.getWfleve(sendLogVo.getWflevelid());
        FlowWriteVO newWriteVo = ClearUpTool.doWriteVO(sendLogVo, writeVo);
        if (!(nextWfVo == null || nextWfVo.getWfleveid().equals(""))) {
            String deptId = sendLogVo.getSenddeptid();
            String userId = sendLogVo.getSenduserid();
            DoFileterUser filter = new DoFileterUser(new ParameterBean());
            boolean isOnRole = filter.isOnPosition(deptId, userId,
                    nextWfVo.getRoleid(), nextWfVo.getDeptLevel());
            if (!isOnRole) {
                // The tree's root children are departments and their children are users; the first
                // of each is taken, however many candidates there are.
                Node node = filter.getRoleUser(deptId, nextWfVo);
                // 不为空
                if (node != null && node.getChildCount() > 0) {// 取得相匹配的部门，用户
                    Enumeration<Node> deptEn = node.children();// 部门节点
                    if (deptEn.hasMoreElements()) {// 找到了部门
                        Node deptNode = deptEn.nextElement();
                        Enumeration<Node> userEn = deptNode.children();// 用户节点
                        if (userEn.hasMoreElements()) {// 找到了用户
                            Node userNode = userEn.nextElement();
                            // The user node's payload is cast to NodeAttr, and its id becomes the
                            // new row's user id.
                            NodeAttr userAttr = (NodeAttr) userNode.getUserObject();
                            newWriteVo.setUserid(userAttr.getId());
                        }
                    }
                }

            }
        }
        return newWriteVo;
    }
}
