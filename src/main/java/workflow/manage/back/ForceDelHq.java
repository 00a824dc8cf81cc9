/*
 * Lists and force-removes countersign (会签) branches of a workflow record, using the
 * FLOW_WORKFLOWINFO branch rows and the FLOW_WFLOG node rows loaded for a file type and record id.
 * Branch rows are linked to their parent branch through getSuper, and to a log node through
 * getContent. Log nodes are linked upward through getSuperlogid. The read methods build maps keyed
 * by log id and by workflowinfoid, then report parent branches or deletable child branches. The
 * delete path queues SQL into one Vector: deleting branch rows, updating log send fields, and
 * either writing end logs or returning to the parent. It runs that Vector as one batch, wrapped by
 * a FLOW_WRITE STATTAG switch from 1 to 3 and back.
 */
package workflow.manage.back;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import workflow.common.FlowUserTool;
import workflow.common.GenId;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.dboperate.FlowWflogOP;
import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ProcessRelaDataUtil;

/**
 * 强制删除会签分支业务类
 */
public class ForceDelHq {
    /**
     * Written to only by getForceDelHqSql, for skipped branch ids and for an empty SQL batch.
     */
    private LogHelper log = new LogHelper(ForceDelHq.class);

    /**
     * 判断当前的任务是否可以进行作废会签操作
     * 
     * @param workitemid -- 当前任务id
     * @return boolean -- true 可进行作废会签
     */
    public boolean isDisForceDelHq(String workitemid) {

        boolean flag = false;
        // 获取会签开始节点环节列表。
        List<String[]> list = workflow.manage.back.FindStartExamine.getForceStart(workitemid);
        // A null or empty start list yields false. Otherwise arr[0] of each start row is used as a
        // log id, and the loop stops at the first one that has any deletable branch.
        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {

                String[] arr = list.get(i);
                HashMap<String, String> map = getForceDelHq(workitemid, arr[0]);
                if (map != null && map.size() > 0) {

                    flag = true;
                    break;
                }
            }
            return flag;

        }
        return flag;

    }

    /**
     * 返回所有开始节点以及开始节点执行人员
     */
    public List<String[]> getAllStartExamineUser(String fileTypeId, String recordId,
                                                 String userId) {

        // Each result row is {parent workflowinfoid, "userName/parentNodeName", parent node
        // receive time}, sorted by HqTool.sortHqByTime.
        List<String[]> list = new LinkedList<String[]>();//待返回结果集

        //获取所有工作流实例
        FlowWorkflowinfoVO infoVo = null;
        // The union takes branch rows of this file type plus rows of sub-flows whose SUPERFILETYPE
        // is this file type, for the same record. Each value passes through escSql before being
        // spliced into the literal.
        String sql = "select * from FLOW_WORKFLOWINFO where FILETYPEID='" + escSql(fileTypeId)
                + "' and RECORDID='" + escSql(recordId) + "' union " + "select * from FLOW_WORKFLOWINFO where SUPERFILETYPE='" + escSql(fileTypeId)
                + "' and RECORDID='" + escSql(recordId) + "'";

        FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP
                .getOperateTable(WBaseSymbol.dbSource);
        Vector<FlowWorkflowinfoVO> vec = infoOp.findAll(sql);

        //获取所有工作流节点
        String logSql = "select * from FLOW_WFLOG where FILETYPEID='" + escSql(fileTypeId)
                + "' and RECORDID='" + escSql(recordId) + "' union select * from FLOW_WFLOG where SUPERFILETYPE='" + escSql(fileTypeId)
                + "' and RECORDID='" + escSql(recordId) + "'";
        FlowWflogOP logOp = FlowWflogOP.getOperateTable(WBaseSymbol.dbSource);
        Vector<FlowWflogVO> logVec = logOp.findAll(logSql);
        // Indexes every log row by logid, so a branch row's content id and a node's superlogid can
        // be resolved without further queries.
        HashMap<String, FlowWflogVO> logMap = new HashMap<String, FlowWflogVO>();

        for (int i = 0; i < logVec.size(); i++) {
            FlowWflogVO vo = logVec.elementAt(i);
            logMap.put(vo.getLogid(), vo);
        }

        // Holds parent ids already emitted, so a parent with several child branches produces one
        // row, taken from the first child met.
        Set<String> set = new HashSet<String>();//去重

        for (int i = 0; i < vec.size(); i++) {

            infoVo = vec.elementAt(i);
            String user = "";
            // The starting user is the text between the first '*' and the last "|$|": "a*bob|$|z"
            // gives begin 2 and end 5, so "bob". When "|$|" is absent, lastIndexOf returns -1 and
            // substring throws, so the catch keeps everything after '*': "a*bob" gives "bob".
            if (!infoVo.getStartexamine().equals("")) {
                String startExamine = infoVo.getStartexamine();
                try {
                    user = startExamine.substring(
                            startExamine.indexOf("*") + 1,
                            startExamine.lastIndexOf("|$|"));
                } catch (Exception e) {
                    user = startExamine.substring(startExamine.indexOf("*") + 1);
                }
            }

            // Rows without a starting user are never listed. Rows whose parent is already in the
            // set are skipped as duplicates.
            if (user.equals("") || set.contains(infoVo.getSuper())) {
                continue;
            }

            // The branch row's content is its log id; the parent node is reached through that
            // log's superlogid. Both must be present in logMap, or the getters below are called on
            // null.
            FlowWflogVO logVo = logMap.get(infoVo.getContent());//当前节点

            FlowWflogVO superLogVo = logMap.get(logVo.getSuperlogid());//父节点
            //获取执行人员
            list.add(new String[] { infoVo.getSuper(),
                    FlowUserTool.getUserName(user) + "/" + superLogVo.getWflevename(),
                    superLogVo.getReceivetime() });

            set.add(infoVo.getSuper());
        }
        //按照开始时间排序
        return HqTool.sortHqByTime(list);
    }

    /**
     * 返回所有开始节点以及开始节点执行人员
     */
    public List<String[]> getForceDelStartUser(String fileTypeId,
                                               String recordId, String userId) {

        List<String[]> list = new LinkedList<String[]>();//待返回结果集
        FlowWorkflowinfoVO infoVo = null;
        // Same result shape and parsing as getAllStartExamineUser. Here the rows come from
        // WorkFlowInfoTool and QueryLogTool instead of inline SQL, and the label is built with
        // MessageFormat.
        Vector<FlowWorkflowinfoVO> vec = WorkFlowInfoTool
                .findSuperSubInfoByFileType(fileTypeId, recordId);

        HashMap<String, FlowWflogVO> logMap = new QueryLogTool()
                .getSuperSubLogMap(WBaseSymbol.dbSource, "FLOW_WFLOG",
                        fileTypeId, recordId);

        Set<String> set = new HashSet<String>();//去重

        for (int i = 0; i < vec.size(); i++) {

            infoVo = vec.elementAt(i);
            String user = "";
            if (!infoVo.getStartexamine().equals("")) {
                String startExamine = infoVo.getStartexamine();
                try {
                    user = startExamine.substring(
                            startExamine.indexOf("*") + 1,
                            startExamine.lastIndexOf("|$|"));
                } catch (Exception e) {
                    user = startExamine.substring(startExamine.indexOf("*") + 1);
                }
            }

            if (user.equals("") || set.contains(infoVo.getSuper())) {
                continue;
            }

            FlowWflogVO logVo = logMap.get(infoVo.getContent());//当前节点

            FlowWflogVO superLogVo = logMap.get(logVo.getSuperlogid());//父节点
            //获取执行人员
            list.add(new String[] {
                    infoVo.getSuper(),
                    MessageFormat.format("{0}/{1}",
                            FlowUserTool.getUserName(user),
                            superLogVo.getWflevename()),
                    superLogVo.getReceivetime() });

            set.add(infoVo.getSuper());
        }
        //按照开始时间排序
        return HqTool.sortHqByTime(list);
    }

    /**
     * 获取可以增加和可以删除的会签分支信息
     */
    public Map<String, List<String[]>> getForceAddDelHq(String workitemid, String logId) {

        // The "add" entry comes from AddHq and the "del" entry from getForceDelHqList. Both use
        // the same work item and start log id.
        List<String[]> addList = AddHq.getAddHqList(workitemid, logId);
        List<String[]> delList = getForceDelHqList(workitemid, logId);

        Map<String, List<String[]>> map = new HashMap<String, List<String[]>>();

        map.put("add", addList);
        map.put("del", delList);

        return map;

    }

    /**
     * 获取可以删除的作废分支,返回符合条件的会签分支。
     * （返回参数类型:key--workflowinfoid value--接收人名称）
     */
    public HashMap<String, String> getForceDelHq(String workitemid, String logId) {

        // Resolves the work item to its file type and record id. Returns null when no read record
        // exists, and never an empty map in that case.
        FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
        if (readVo != null) {
            return getForceDelHq(readVo.getFiletypeid(), readVo.getRecordid(),
                    logId);
        }
        return null;
    }

    /**
     * 获取可以删除的会签分支
     * 
     * @param workitemid--当前待办项id
     * @param logId--会签开始节点id
     * @return List<String[]>--workflowinfoid,接收人名称
     */
    public List<String[]> getForceDelHqList(String workitemid, String logId) {

        // Returns null when the work item has no read record. Returns an empty list when logId is
        // empty, when no branch row points at logId, or when an exception is caught.
        FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
        if (readVo != null) {
            List<String[]> delHqList = new ArrayList<String[]>();
            try {
                if (!logId.equals("")) {
                    QueryLogTool logTool = new QueryLogTool();
                    // 获取被作废节点实体
                    FlowWflogVO sendVo = logTool.getLogById(logId);

                    String nextLogId = sendVo.getNextlogid();
                    JStringToolkit.splitString(nextLogId, ",");

                    Vector<FlowWorkflowinfoVO> infoVec = WorkFlowInfoTool
                            .findSuperSubInfoByFileType(readVo.getFiletypeid(),
                                    readVo.getRecordid());

                    FlowWorkflowinfoVO superInfoVO = null;
                    // There is no break, so if several rows have content equal to logId, the last
                    // one in infoVec becomes the parent.
                    for (int i = 0; i < infoVec.size(); i++) {
                        FlowWorkflowinfoVO vo = infoVec.elementAt(i);

                        if (vo.getContent().equals(logId)) {
                            superInfoVO = vo;
                        }
                    }

                    if (superInfoVO != null) {
                        // Deletable branches are the direct children of that parent row. Each one
                        // yields {workflowinfoid, receiver name from its first examine user}.
                        for (int i = 0; i < infoVec.size(); i++) {
                            FlowWorkflowinfoVO vo = infoVec.elementAt(i);

                            if (vo.getSuper().equals(
                                    superInfoVO.getWorkflowinfoid())) {
                                delHqList.add(new String[] {
                                        vo.getWorkflowinfoid(),
                                        FlowLogTool.getReceiveName(vo
                                                .getFirstexamineuser()) });
                            }
                        }
                        return delHqList;
                    } else {
                        return delHqList;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return delHqList;
        }
        return null;
    }

    /**
     * 获取可以删除的会签分支
     * 
     * @param fileTypeId--文件类型ID
     * @param recordId--业务ID
     * @param logId--会签开始节点id
     * @return HashMap<String, String> -- key--infoid value--receiveName
     */

    public HashMap<String, String> getForceDelHq(String fileTypeId,
                                                 String recordId, String logId) {
        // Result maps workflowinfoid to receiver name. It is empty, never null, when logId is
        // empty or lookup fails, since exceptions are caught below.
        HashMap<String, String> delMap = new HashMap<String, String>();

        try {
            if (!logId.equals("")) {
                QueryLogTool logTool = new QueryLogTool();
                // 获取被作废节点实体
                FlowWflogVO sendVo = logTool.getLogById(logId);

                Vector<FlowWorkflowinfoVO> infoVec = WorkFlowInfoTool
                        .findSuperSubInfoByFileType(fileTypeId, recordId);

                // Starts as a new object rather than null, so whether a match was found is judged
                // at the check below by a non-empty workflowinfoid.
                FlowWorkflowinfoVO superInfoVo = new FlowWorkflowinfoVO();

                for (int i = 0; i < infoVec.size(); i++) {
                    FlowWorkflowinfoVO vo = infoVec.elementAt(i);

                    // Content is trimmed before comparing, and the first match wins because of the
                    // break. This differs from getForceDelHqList, which keeps the last untrimmed
                    // match.
                    if (vo.getContent().trim().equals(logId)) {
                        superInfoVo = vo;
                        break;
                    }
                }

                if (superInfoVo != null
                        && !superInfoVo.getWorkflowinfoid().equals("")) {
                    String superId = superInfoVo.getWorkflowinfoid();
                    for (int i = 0; i < infoVec.size(); i++) {
                        FlowWorkflowinfoVO vo = infoVec.elementAt(i);

                        // Children are matched on the trimmed super id, so trailing spaces stored
                        // in SUPER still match.
                        if (vo.getSuper().trim().equals(superId)) {
                            delMap.put(vo.getWorkflowinfoid(),
                                    FlowLogTool.getReceiveName(vo
                                            .getFirstexamineuser()));
                        }
                    }
                    return delMap;
                } else {

                    // Fallback when no branch row points at logId: branches are instead matched by
                    // an examine time equal to the send time of the node at logId. This needs
                    // sendVo to have been found by getLogById.
                    for (int i = 0; i < infoVec.size(); i++) {
                        FlowWorkflowinfoVO vo = infoVec.elementAt(i);
                        if (vo.getExaminetime().trim()
                                .equals(sendVo.getSendtime())) {
                            delMap.put(vo.getWorkflowinfoid(),
                                    FlowLogTool.getReceiveName(vo
                                            .getFirstexamineuser()));
                        }
                    }
                }
                return delMap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return delMap;
    }

    /**
     * 重置会签分支，删除分支，逻辑退回到作废找到的开始节点
     * 
     * @param workitemid--当前任务id
     * @param delVec--要删除的会签分支workflowinfoid的Vector集合
     * @return String--提示
     */
    public String forceDelHq(String workitemid, Vector<String> delVec) {

        // Message returned when the work item has no read record; the database is untouched in
        // that case.
        FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
        if (readVo != null) {
            return forceDelHq(readVo.getFiletypeid(), readVo.getRecordid(),
                    delVec);
        } else {
            return "删除失败,没有得到已办项记录";
        }
    }

    /**
     * 重置会签分支，删除分支，逻辑退回到作废找到的开始节点
     * 
     * @param workitemid--当前任务id
     * @param delStr--要删除的会签分支workflowinfoid的String字符串，以','隔开
     * @return String--提示
     */
    public String forceDelHq(String workitemid, String delStr) {

        // A null or empty selection returns a prompt before any lookup or database work.
        if (delStr == null || delStr.equals("")) {
            return "请选择删除会签分支";
        }

        // "id1,id2" becomes a Vector of [id1, id2]; a null split result leaves the Vector empty
        // and the delegate reports that.
        String[] arr = JStringToolkit.splitString(delStr, ",");
        Vector<String> delVec = new Vector<String>();
        if (arr != null) {
            for (int i = 0; i < arr.length; i++) {
                delVec.add(arr[i]);
            }
        }

        FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
        if (readVo != null) {
            return forceDelHq(readVo.getFiletypeid(), readVo.getRecordid(),
                    delVec);
        } else {
            return "删除失败,没有得到已办项记录";
        }
    }

    /**
     * 重置会签分支，删除分支，逻辑退回到作废找到的开始节点
     * 
     * @param fileTypeId--文件类型ID
     * @param recordId--业务ID
     * @param delVec--要删除的会签分支workflowinfoid的Vector集合
     * @return String - 删除结果提示
     */

    public String forceDelHq(String fileTypeId, String recordId,
                             Vector<String> delVec) {
        String flag = "";
        try {
            // The closing STATTAG restore at the end of the method runs even when delVec is empty
            // or this block throws.
            if (delVec != null && delVec.size() > 0) {
                DBTool dbTool = DBFactory.getDBTool();

                // 更新目前以办项主表历史标志为退回
                String upWriteSql = MessageFormat
                        .format("update FLOW_WRITE set STATTAG=''3'' where STATTAG=''1'' and FILETYPEID=''{0}'' and RECORDID=''{1}''",
                                escSql(fileTypeId), escSql(recordId));

                // Flags the record's current FLOW_WRITE rows (STATTAG 1) as 3 before anything
                // else. The branch deletion is built only if this update succeeds; otherwise
                // ForceDelHq_6 is returned.
                if (dbTool.executeSql(WBaseSymbol.dbSource, upWriteSql)) {

                    // 记录重置操作时间
                    String nowDate = JDateToolkit.getNowDate4();

                    Vector<String> vecSql = new Vector<String>();

                    // Both maps are loaded once and shared with delAllSubHq and getStartHqVO.
                    // Nothing is written until the batch runs, so the lookups see the state from
                    // before the deletion.
                    HashMap<String, FlowWflogVO> logMap = new QueryLogTool()
                            .getSuperSubLogMap(WBaseSymbol.dbSource,
                                    "FLOW_WFLOG", fileTypeId, recordId);

                    HashMap<String, FlowWorkflowinfoVO> infoMap = WorkFlowInfoTool
                            .findAllInfoByFileTypeId(fileTypeId, recordId);

                    int size = delVec.size();

                    FlowWorkflowinfoVO superInfoVo = null;

                    // superNum is the parent's SUBFLOWNUM. del_Num counts selected ids found in
                    // infoMap, and it is incremented before the start node check, so branches
                    // whose start node is not found still count.
                    int superNum = 0;
                    int del_Num = 0;

                    String lastHqLogId = "";
                    FlowWflogVO superLogVo = null;

                    for (int i = 0; i < size; i++) {

                        FlowWorkflowinfoVO curInfoVo = infoMap.get(delVec
                                .elementAt(i));
                        if (curInfoVo != null) {
                            del_Num++;
                            FlowWflogVO logVo = logMap
                                    .get(curInfoVo.getContent());
                            // 获取被作废的会签开始节点
                            String examineTime = curInfoVo.getExaminetime();
                            String firstExaminUser = curInfoVo
                                    .getFirstexamineuser();

                            // Walks up from the branch's own log node to the node received at the
                            // branch's examine time by its first examine user. That node is taken
                            // as where the countersign started.
                            FlowWflogVO firstLogVo = getStartHqVO(examineTime,
                                    firstExaminUser, logVo.getLogid(), logMap);

                            if (firstLogVo != null
                                    && !firstLogVo.getLogid().equals("")) {

                                // 删除子分支节点
                                delAllSubHq(logMap, infoMap, firstLogVo,
                                        curInfoVo, vecSql, nowDate);

                                // Parent row, its branch count and the parent log are captured
                                // once, from the first branch processed. All selected ids are thus
                                // treated as children of that same parent.
                                if (superInfoVo == null && firstLogVo != null) {

                                    superInfoVo = infoMap
                                            .get(curInfoVo.getSuper());

                                    superNum = Integer.parseInt(superInfoVo
                                            .getSubflownum());

                                    superLogVo = logMap.get(firstLogVo
                                            .getSuperlogid());

                                }

                                // Example with superNum 3 and two deletions: each gets an end log,
                                // and SUBFLOWNUM later becomes 1. With superNum 2 and two
                                // deletions: the first gets an end log, and the second reaches 2,
                                // so its start log id is kept for returning to the parent.
                                if (superNum != del_Num) {

                                    // 记录退回会签分支节点
                                    String endHqLogId = GenId.getGenId().getId();
                                    DelHq.doEndLog(endHqLogId, nowDate,
                                            firstLogVo, vecSql, "forceback",
                                            Messages.getString("ForceDelHq_0"));

                                } else {// 当会签分支都被作废之后，此时生成返回父节点的日志

                                    lastHqLogId = firstLogVo.getLogid();
                                }
                            }
                        }
                    }

                    // When no parent was resolved, ForceDelHq_2 is set. It is then replaced by the
                    // batch check below, which always assigns flag.
                    if (superLogVo != null && superInfoVo != null) {
                        int num = superNum - del_Num;

                        // Zero branches remain, so the countersign is undone as a whole. Opinions
                        // and signatures hidden at its end, and collected opinions, become visible
                        // again. DelHq.doBackToSuper then queues the return to the parent, using
                        // the log saved in lastHqLogId.
                        if (num == 0 && superLogVo != null) {

                            // 将会签结束时隐藏的返回意见重新置为可见
                            String upIdeaSql = MessageFormat
                                    .format("update FLOW_IDEA set ISVISIBLE=''1'' where HQENDISVISIBLE=''1'' and FILETYPEID=''{0}'' and RECORDID=''{1}''",
                                            escSql(fileTypeId), escSql(recordId));
                            vecSql.add(upIdeaSql);

                            // 将会签结束时隐藏的中间意见重新置为可见
                            String upSignSql = MessageFormat
                                    .format("update FLOW_SIGN set ISVISIBLE=''1'' where HQENDISVISIBLE=''1'' and FILETYPEID=''{0}'' and RECORDID=''{1}''",
                                            escSql(fileTypeId), escSql(recordId));
                            vecSql.add(upSignSql);

                            // 将会签流程中收集掉的意见重新置为可见
                            String upCollectSql = MessageFormat
                                    .format("update FLOW_IDEA set ISVISIBLE=''1'' where FILETYPEID=''{0}'' and ISCOLLECT=''1'' and RECORDID=''{1}''",
                                            escSql(fileTypeId), escSql(recordId));
                            vecSql.add(upCollectSql);

                            // 返回主分支
                            DelHq.doBackToSuper(superInfoVo,
                                    logMap.get(lastHqLogId), superLogVo,
                                    nowDate, vecSql, "forceback",
                                    Messages.getString("ForceDelHq_1"));

                        } else {
                            // Some branches remain, so the parent's SUBFLOWNUM is lowered to the
                            // number left, e.g. 3 - 2 = 1.
                            String upSuperInfoSql = MessageFormat
                                    .format("update FLOW_WORKFLOWINFO set SUBFLOWNUM=''{0}'' where WORKFLOWINFOID=''{1}''",
                                            num, superInfoVo
                                                    .getWorkflowinfoid());
                            vecSql.add(upSuperInfoSql);
                        }
                    } else {
                        flag = Messages.getString("ForceDelHq_2");
                    }

                    if (vecSql.size() > 0) {
                        // All queued statements run in one executeVecSql call. Its boolean chooses
                        // between the ForceDelHq_3 and ForceDelHq_4 messages.
                        if (dbTool.executeVecSql(WBaseSymbol.dbSource, vecSql)) {
                            flag = Messages.getString("ForceDelHq_3");
                        } else {
                            flag = Messages.getString("ForceDelHq_4");
                        }
                    } else {
                        flag = Messages.getString("ForceDelHq_5");
                    }
                } else {
                    flag = Messages.getString("ForceDelHq_6");
                }
            } else {
                flag = Messages.getString("ForceDelHq_7");
            }
        } catch (Exception e) {
            // A caught exception leaves flag at whatever was last assigned, possibly "". The
            // restore below still runs.
            e.printStackTrace();
        }

        // Switches STATTAG 3 back to 1 for the record. This undoes the flag set at the start on
        // every path through the method, successful or not.
        String upWriteSql = MessageFormat
                .format("update FLOW_WRITE set STATTAG=''1'' where STATTAG=''3'' and FILETYPEID=''{0}'' and RECORDID=''{1}''",
                        escSql(fileTypeId), escSql(recordId));
        DBFactory.getDBTool().executeSql(WBaseSymbol.dbSource, upWriteSql);

        return flag;
    }

    /**
     * 递归查找该分支下所有的分支进行删除
     */
    private void delAllSubHq(HashMap<String, FlowWflogVO> logMap,
                             HashMap<String, FlowWorkflowinfoVO> infoMap, FlowWflogVO curVo,
                             FlowWorkflowinfoVO curInfoVo, Vector<String> vecSql, String nowDate) {

        // Only appends to vecSql; nothing is executed here. Per branch it queues deleting the
        // branch row, its write rows through FlowWriteTool, and a log update for each write, then
        // recurses into child branches.
        String infoId = curInfoVo.getWorkflowinfoid();
        // 删除此分支信息
        String delInfoSql = MessageFormat
                .format("delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
                        infoId);
        vecSql.add(delInfoSql);

        FlowWriteTool.delWriteSqlOne(curInfoVo.getSysId(), infoId, vecSql);

        // The write rows are read from the database while their delete is still only queued, so
        // they are still found here.
        Vector<FlowWriteVO> writeVec = FlowWriteTool.findByInfoId(infoId);
        if (writeVec != null) {
            FlowWriteVO wve = null;
            FlowWflogVO logVO = null;

            for (int i = 0; i < writeVec.size(); i++) {
                wve = writeVec.elementAt(i);
                logVO = logMap.get(wve.getLogid());
                // Each write's log node gets its own receiver as sender, the reset time as send
                // time, and the "forceback" operation with the ForceDelHq_0 name.
                if (logVO != null && !logVO.getLogid().equals("")) {
                    // 更新日志记录（发送人发送时间）
                    String logSql = MessageFormat
                            .format("update FLOW_WFLOG set SENDNAME=''{0}'',SENDTIME=''{1}'',OPERATEID=''{2}'',OPERATENAME=''{3}'' where LOGID=''{4}''",
                                    logVO.getReceivename(), nowDate,
                                    "forceback", Messages.getString("ForceDelHq_0"),
                                    logVO.getLogid());
                    vecSql.add(logSql);
                }
            }
        }
        // Recursion stops when SUBFLOWNUM is null, empty or not positive. A non-numeric value
        // makes parseInt throw, which reaches the caller's catch.
        String num = curInfoVo.getSubflownum();
        if (num == null || num.equals("") || Integer.parseInt(num) <= 0) {
            return;
        }

        // Scans every branch row for children of this branch. For each child, the start node
        // search uses this branch's examine time and first user but begins at the child's own log
        // node.
        Iterator itor = infoMap.keySet().iterator();
        while (itor.hasNext()) {
            String workflowinfoId = itor.next().toString();

            FlowWorkflowinfoVO infoVo = infoMap.get(workflowinfoId);
            if (infoVo.getSuper().equals(infoId)) {
                FlowWflogVO logVo = logMap.get(infoVo.getContent());
                // 获取被作废的会签开始节点
                String examineTime = curInfoVo.getExaminetime();
                String firstExaminUser = curInfoVo.getFirstexamineuser();

                FlowWflogVO firstLogVo = getStartHqVO(examineTime,
                        firstExaminUser, logVo.getLogid(), logMap);

                if (firstLogVo != null && !"".equals(firstLogVo.getLogid())) {
                    delAllSubHq(logMap, infoMap, firstLogVo, infoVo, vecSql,
                            nowDate);
                }
            }
        }
    }

    /**
     * 获取会签退回sql
     * 
     * @return String[] -- [0]最后一个被删除分支的节点id，[1]实际删除的分支数
     */
    public String[] getForceDelHqSql(String fileTypeId, String recordId,
                                     Vector<String> delVec, Vector<String> vecSql) {
        // Appends to the caller's vecSql without executing it. res[0] is the log id of the last
        // existing branch, and res[1] is the count of selected ids found; on early exit or
        // exception they stay "" and "0".
        String[] res = new String[] { "", "0" };
        try {
            if (delVec != null && delVec.size() > 0) {
                // 记录重置操作时间
                String nowDate = JDateToolkit.getNowDate4();

                HashMap<String, FlowWflogVO> logMap = new QueryLogTool()
                        .getSuperSubLogMap(WBaseSymbol.dbSource,
                                "FLOW_WFLOG", fileTypeId, recordId);

                HashMap<String, FlowWorkflowinfoVO> infoMap = WorkFlowInfoTool
                        .findAllInfoByFileTypeId(fileTypeId, recordId);

                int size = delVec.size();
                FlowWorkflowinfoVO curInfoVo = null;
                FlowWflogVO curVo = null;
                int factNum = 0;
                // Finds the index of the last selected id that exists in infoMap. For [a,b,c] with
                // c missing, lastIdx is 1, so a gets an end log and b's log id goes into res[0].
                int lastIdx = size - 1;
                while (lastIdx >= 0 && infoMap.get(delVec.elementAt(lastIdx)) == null) {
                    lastIdx--;
                }
                for (int i = 0; i < size; i++) {
                    curInfoVo = infoMap.get(delVec.elementAt(i));
                    if (curInfoVo != null) {
                        // Unlike forceDelHq, this passes the branch's own content log node to
                        // DelHq.doEndLog, not a start node found by getStartHqVO.
                        curVo = logMap.get(curInfoVo.getContent());
                        // 递归查找该分支下所有的分支进行删除
                        delAllSubHq(logMap, infoMap, curVo, curInfoVo, vecSql,
                                nowDate);
                        factNum++;
                        if (i != lastIdx) {// 如果不是最后一个分支，退回会签
                            // 记录退回会签分支节点
                            String endHqLogId = GenId.getGenId().getId();
                            DelHq.doEndLog(endHqLogId, nowDate, curVo, vecSql,
                                    "forceback", Messages.getString("ForceDelHq_0"));
                        } else {// 如果是最后一个分支，退回主分支，即结束会签流程不生成日志
                            res[0] = curVo.getLogid();
                        }
                    } else {
                        log.info(delVec.elementAt(i)
                                + "该会签分支不存在，没有进行删除");
                    }
                }

                // Checks the whole Vector, including statements the caller queued before, and only
                // logs when it is empty; res is still returned.
                if (vecSql.size() <= 0) {
                    log.error(Messages.getString("ForceDelHq_5"));
                }
                res[1] = String.valueOf(factNum);
                return res;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /***
     * 获取开始节点Vo实体(迭代查找)
     * 
     * @param examineTime 会签开始节点接收时间
     * @param firstExamineUser 会签开始节点接收人员
     * @param curLogId 启动查找的节点id
     * @param logMap 所有log的map集合
     * @return FlowWflogVO--查找到的会签开始节点
     */
    private static FlowWflogVO getStartHqVO(String examineTime,
                                            String firstExamineUser, String curLogId,
                                            HashMap<String, FlowWflogVO> logMap) {

        // Follows superlogid links upward from curLogId until a node matches both the receive time
        // and the receiver id. The walk stops at "0", at "", or at an id missing from logMap.
        // Chain L3 to L2 to L1 to "0" with L2 matching returns L2.
        FlowWflogVO hqLogVo = new FlowWflogVO();
        String logId = curLogId;
        FlowWflogVO logVo = null;

        while (true) {
            if (logId.equals("0") || logId.equals("")) {
                break;
            }
            logVo = logMap.get(logId);

            if (logVo == null) {
                break;
            } else if (logVo.getReceivetime().equals(examineTime)
                    && logVo.getReceiveid().equals(firstExamineUser)) {
                hqLogVo = logVo;
                break;
            }
            logId = logVo.getSuperlogid();

        }

        // hqLogVo is never null here. When nothing matched it is the fresh object, so a usable
        // result is recognised by a non-empty superlogid, and null is returned otherwise.
        if (hqLogVo != null && !hqLogVo.getSuperlogid().equals("")) {
            return hqLogVo;
        } else {
            return null;
        }

    }

    /**
     * Doubles single quotes so a value stays inside its SQL literal: O'Brien becomes O''Brien. A
     * null value is passed through as null.
     */
    private static String escSql(String s) {
        return s == null ? null : s.replace("'", "''");
    }

}
