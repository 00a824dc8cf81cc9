/*
 * Decides whether a user may take back work they already handled and sent on. The public entry
 * points first find the user's read record, either by file type, record and user or by work item
 * id. getBackSendLogVo then loads the log entries matching that record's file type, record, user
 * and read time. canCancel(Vector) makes the decision. It needs exactly one send entry, and that
 * entry must not be an end or sub-flow end step. For endexamine "0", no matching "-1" branch may
 * exist. Finally, no successor may be signed, ended, or merged into a dossier. Any missing input
 * along the way yields false.
 */
package workflow.manage.adjust.cancelflow;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import workflow.common.FlowReadTool;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.locale.MessageFormat;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.wf.ProcessRelaDataUtil;

/**
 * <p>
 * Description: 流程是否可以收回
 * </p>
 */

public class CanCancelFlow
{
    private static LogHelper log;

    static
    {
        log = new LogHelper(CanCancelFlow.class);
    }

    /**
     * 是否可以收回
     * @param fileTypeId 公文类型Id
     * @param recordId 公文Id
     * @param userId 用户ID
     * @return true 可以收回;false 不可收回
     */

    public static boolean canCancel(String fileTypeId, String recordId, String userId)
    {
        log.debug(MessageFormat.format("是否可以收回参数:fileTypeId-{0},recordId-{1},userId-{2}", //$NON-NLS-1$
            fileTypeId, recordId, userId));

        // The read record may be null; getBackSendLogVo then returns null and the answer becomes
        // false.
        FlowReadVO readVo = FlowReadTool.getReadByUserId(fileTypeId, recordId, userId);

        return canCancel(readVo);
    }

    /**
     * 找到当前用户的送发日志记录
     * @param  readVo
     * @return 发送记录
     */
    public static Vector<FlowWflogVO> getBackSendLogVo(FlowReadVO readVo)
    {
        log.debug(MessageFormat.format("得到当前用户的已办记录:readVo-{0}", //$NON-NLS-1$
            readVo));

        // Without a record or its file type and record ids there is nothing to match logs against,
        // so null is returned and callers treat it as "cannot take back".
        if (readVo == null || readVo.getFiletypeid().equals("") || readVo.getRecordid().equals("")) //$NON-NLS-1$ //$NON-NLS-2$
        {
            return null;
        }

        QueryLogTool logTool = new QueryLogTool();

        log.debug(MessageFormat.format("当前用户的办理时间:{0}", //$NON-NLS-1$
            readVo.getReadtime()));

        // The user id and read time narrow the query to the sends made from this particular
        // handling; canCancel(Vector) later requires exactly one such entry.
        Vector<FlowWflogVO> sendLogVec = logTool.getLogBySendTime(readVo.getFiletypeid(),
                readVo.getRecordid(), readVo.getUserid(), readVo.getReadtime());

        log.debug(MessageFormat.format("当前用户办理的日志记录:{0}", //$NON-NLS-1$
            sendLogVec == null ? null : sendLogVec.size()));

        return sendLogVec;
    }

    /**
     * 流程是否可以收回
     * @param  workitemid
     * @return true 可以收回;false 不可收回
     */
    public static boolean canCancel(String workitemid)
    {
        // A null or empty id is rejected before any lookup.
        if (workitemid == null || workitemid.equals("")) { //$NON-NLS-1$
            return false;
        }

        FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);

        return canCancel(readVo);
    }

    /**
     * 流程是否可以收回
     * @param  readVo
     * @return true 可以收回;false 不可收回
     */
    public static boolean canCancel(FlowReadVO readVo)
    {
        //找到当前用户的送发日志记录
        Vector<FlowWflogVO> sendLogVec = getBackSendLogVo(readVo);

        // No send entries means the user passed nothing on from this item, so there is nothing to
        // take back.
        if (sendLogVec == null || sendLogVec.size() <= 0) {
            return false;
        }

        return canCancel(sendLogVec);
    }

    /**
     * 判断当前工作是否可以收回
     * @param  sendLogVec
     * @return true 可以收回;false 不可收回
     */
    public static boolean canCancel(Vector<FlowWflogVO> sendLogVec)
    {
        //默认可收回
        boolean flag = true;
        // flag starts true and every check below can only clear it; nothing sets it back to true.
        if (sendLogVec == null) {
            flag = false;
        } else {
            //当前用户的送发记录只能有一条
            int size = sendLogVec.size();

            // Zero or several sends from one handling are both rejected; for example a user who
            // sent twice at the same read time gets false.
            if (size != 1) {
                flag = false;
            } else {
                FlowWflogVO sendLogVo = sendLogVec.elementAt(0);

                //得到所有的hashmap记录
                QueryLogTool logTool = new QueryLogTool();
                // logMap is keyed by log id (it is looked up with endsublogid, superlogid and next
                // log ids). It is built once per record and serves both the branch check and the
                // successor check below.
                HashMap<String, FlowWflogVO> logMap = logTool.getSuperSubLogMap(WBaseSymbol.dbSource,
                		"FLOW_WFLOG", sendLogVo.getFiletypeid(), sendLogVo //$NON-NLS-1$
                                .getRecordid());
                String opId = sendLogVo.getOperateid();

                //如果是发起末结点或子流程末结点，不可以收回
                if (opId.equals("endsub") || opId.equals("end")) { //$NON-NLS-1$ //$NON-NLS-2$
                    flag = false;
                } else {
                    // For endexamine "0" the code follows a chain. endsublogid leads to one log,
                    // and its superlogid leads to a start log, whose nextlogid lists the branch
                    // logs. The take-back is blocked when any log in the map has an endsublogid
                    // found in that list and endexamine "-1". Example: if nextlogid is "a,b" and
                    // some log has endsublogid "b" and endexamine "-1", the result is false.
                    if (sendLogVo.getEndexamine().equals("0")) //$NON-NLS-1$
                    {
                        //父流程的发送记录id
                        FlowWflogVO examineLogVo = logMap.get(sendLogVo.getEndsublogid());

                        FlowWflogVO startHqLogVo = logMap.get(examineLogVo.getSuperlogid());
                        String hqNextLogIdStr = startHqLogVo.getNextlogid();

                        Iterator<String> itor = logMap.keySet().iterator();

                        while (itor.hasNext()) {
                            FlowWflogVO tempLogVo = logMap.get(itor.next());
                            String endlogId = tempLogVo.getEndsublogid();

                            // Logs with no endsublogid cannot belong to a branch and are skipped.
                            if (endlogId.equals("")) { //$NON-NLS-1$
                                continue;
                            }

                            // Membership is tested by substring search in the comma-joined id
                            // string, not by splitting it into tokens.
                            if (hqNextLogIdStr.indexOf(endlogId) != -1
                                    && tempLogVo.getEndexamine().equals("-1")) { //$NON-NLS-1$
                                flag = false;

                                break;
                            }
                        }
                    }
                }

                // The successor check only runs when the earlier checks left the item cancellable.
                if (flag) {
                    //查找该人的下一步处理人中是否有未签收或处理过的
                    String nextLog = sendLogVo.getNextlogid();

                    log.debug(MessageFormat.format("发送的后继日志记录ID串:{0}", //$NON-NLS-1$
                        nextLog));

                    // An empty successor id string means the send has no successors, so flag stays
                    // true.
                    if (!nextLog.equals("")) {
                        String[] nextLogArr = JStringToolkit.splitString(nextLog, ","); //$NON-NLS-1$

                        if (nextLogArr != null) {
                            for (int i = 0; i < nextLogArr.length; i++) {
                                // Successor ids absent from logMap are skipped rather than treated
                                // as blocking.
                                FlowWflogVO logVo = logMap.get(nextLogArr[i]);

                                if (logVo == null) {
                                    continue;
                                }

                                String endExamine = logVo.getEndexamine();

                                // A non-empty signuserid means the successor has already been
                                // signed for by its handler.
                                if (!logVo.getSignuserid().equals("") || endExamine.equals("end") //$NON-NLS-1$ //$NON-NLS-2$
                                        || endExamine.equals("endsub")) { //$NON-NLS-1$
                                    //如果下个记录id中有已签收,返回flag=false
                                    //如果下个记录id中有结束或子流程结束，返回flag=false
                                    log.debug(MessageFormat.format("后继待办未签收:签收人:{0}，签收时间:{1}", //$NON-NLS-1$
                                        logVo.getSignuserid(), logVo.getSigntime()));
                                    flag = false;

                                    break;
                                } else {
                                    // At an "hjendB" or "hjendhq" successor, workflow info rows
                                    // are searched. A row whose othercontent contains the
                                    // successor's wflevelid and whose syndossierflag is "1" blocks
                                    // the take-back.
                                    if (endExamine.equals("hjendB") || endExamine.equals("hjendhq")) { //$NON-NLS-1$ //$NON-NLS-1$//$NON-NLS-2$
                                        String sql = ""; //$NON-NLS-1$

                                        // Rows are selected by file type and record when the send
                                        // log has no sequence but both ids are present; otherwise
                                        // they are selected by UNIQUEID equal to the sequence. The
                                        // doubled quotes in the MessageFormat pattern produce
                                        // single literal quotes.
                                        if (sendLogVo.getSequence().equals("") && //$NON-NLS-1$
                                                !sendLogVo.getFiletypeid().equals("") && //$NON-NLS-1$
                                                !sendLogVo.getRecordid().equals("")) { //$NON-NLS-1$
                                            sql = MessageFormat.format(
                        					    "select * from FLOW_WORKFLOWINFO where FILETYPEID=''{0}'' and RECORDID=''{1}''", //$NON-NLS-1$
                                                sendLogVo.getFiletypeid(), sendLogVo.getRecordid());
                                        } else {
                                            sql = MessageFormat.format(
                    					    "select * from FLOW_WORKFLOWINFO where UNIQUEID=''{0}''",
                                                sendLogVo.getSequence()); //$NON-NLS-1$
                                        }

                                        //查找受合并影响的流程信息
                                        Vector<FlowWorkflowinfoVO> infoVec = WorkFlowInfoTool.findAllBySql(sql);
                                        String merageWfid = logVo.getWflevelid();

                                        for (int j = 0; j < infoVec.size(); j++) {
                                            FlowWorkflowinfoVO infoVo = infoVec.elementAt(j);

                                            if (infoVo.getOthercontent().indexOf(merageWfid) != -1) {
                                                if (infoVo.getSyndossierflag().equals("1")) { //$NON-NLS-1$

                                                    //已合并不能收回
                                                    flag = false;

                                                    break;
                                                }
                                            }
                                        }

                                        // The inner break only leaves the workflow info loop, so
                                        // this break also stops scanning further successors.
                                        if (!flag) {
                                            break;
                                        }
                                    } else {
                                        // An unsigned successor outside the merge cases leaves
                                        // flag unchanged and is only logged.
                                        log.debug(MessageFormat.format(
                                                "后继待办已签收:签收人:{0}，签收时间:{1}", //$NON-NLS-1$
                                                logVo.getSignuserid(), logVo.getSigntime()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The final decision is logged at info level whichever path set it.
        log.info(MessageFormat.format("是否可以收回:{0}", //$NON-NLS-1$
            flag));

        return flag;
    }
}
