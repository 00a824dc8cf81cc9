/*
 * Finds, for one form (file type and record), the workflow log entries from which countersign
 * rounds were started, as rows of log id, "user name/level name", send time and receive time.
 * getAddStart and getForceStart parse each instance's starter from its startexamine string and
 * climb the log chain through getStartHqVO. getDelStart instead checks the instance's current log
 * and takes its parent. Each method loads the instance list and a log map keyed by log id, dedupes
 * rows by workflow level id and passes the list to HqTool.sortHqByTime; getStartExamine merges the
 * add and delete results.
 */
package workflow.manage.back;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import workflow.common.FlowUserTool;
import workflow.common.JDateToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.locale.MessageFormat;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.wf.ProcessRelaDataUtil;

public class FindStartExamine {
    private static LogHelper log = new LogHelper(FindStartExamine.class);

    /**
     * 会签增加发起人
     *
     * @param workitemid
     * @return
     */
    public static List<String[]> getAddStart(String workitemid) {
        // Without a read record for the work item this returns null rather than an empty list, so
        // callers must check for null.
        FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
        if (readVo != null) {
            List<String[]> list = new LinkedList<>();
            FlowWorkflowinfoVO vo = null;
            Vector<FlowWorkflowinfoVO> vec =
                    WorkFlowInfoTool.findSuperSubInfoByFileType(readVo.getFiletypeid(),
                            readVo.getRecordid());

            // Logs of the form and its super and sub flows, keyed by log id; getStartHqVO follows
            // superlogid links through this map.
            HashMap<String, FlowWflogVO> logMap = new QueryLogTool().getSuperSubLogMap(
                    WBaseSymbol.dbSource, "FLOW_WFLOG", readVo.getFiletypeid(),
                    readVo.getRecordid());// 表单的日志

            // Holds wflevelid values already emitted, so one starting log per workflow level is
            // listed even when several instances lead to it.
            Set<String> set = new HashSet<>();

            // If no instance's doman contains ':', this empty object stays in place; when several
            // do, the loop keeps the last one.
            FlowWorkflowinfoVO virtualInfo=new FlowWorkflowinfoVO();//虚拟会签
            for(int j = 0; j < vec.size(); j++) {
                FlowWorkflowinfoVO infoVo = vec.elementAt(j);
               if(infoVo.getDoman().indexOf(":")!=-1){
                 virtualInfo=infoVo;
               }
            }

            for (int i = 0; i < vec.size(); i++) {

                vo = vec.elementAt(i);
                String examinetag = vo.getExaminetag();// 会签类型
                String user = "";

                if (!vo.getStartexamine().equals("") &&
                        (examinetag.equals("1") || examinetag.equals("3") || examinetag.equals(
                                "5"))) {

                    String startExamine = vo.getStartexamine(); //会签发起人
                    // The starter user sits after the first '*' and before the last '|$|': for
                    // "|$|D1*U7|$|" that is indexes 6 to 8, giving "U7". If no '|$|' follows the
                    // '*', substring throws and the catch takes everything after the '*'.
                    try {
                        user = startExamine.substring(startExamine.indexOf("*") + 1,
                                startExamine.lastIndexOf("|$|"));
                    } catch (Exception e) {
                        user = startExamine.substring(startExamine.indexOf("*") + 1);
                    }

                    // Instances whose id occurs in the virtual record's super field lose their
                    // starter and fail the next check; indexOf matches substrings, so an id
                    // contained in a longer id also matches.
                    if(!virtualInfo.getWorkflowinfoid().equals("")&&	virtualInfo.getSuper().indexOf(vo.getWorkflowinfoid())!=-1)
                    {
                        user="";
                    }

                    // Only rounds started by this work item's reader count, and content must hold
                    // the current log id to start the climb from.
                    if (!user.equals("") && !vo.getContent().equals(
                            "")           //有值
                            && (examinetag.equals("1") ||
                            examinetag.equals("3") ||
                            examinetag.equals("5"))
                            && readVo.getUserid().equals(user)) { //当前人是会签发起人
                        String examineTime = vo.getExaminetime();//会签发起时间
                        log.debug("会签发起时间:" + examineTime);

                        // Climbs from the current log to the one received at the start time and
                        // takes its parent, the log the round was sent from.
                        FlowWflogVO superLogVo =
                                getStartHqVO(examineTime, vo.getContent(), logMap);
                        if (superLogVo != null && !superLogVo.getLogid().equals("")) {
                            log.debug(
                                    "会签发起人:" + superLogVo.getReceivename() + " 日志ID:" +
                                            superLogVo.getLogid());
                            if (!set.contains(superLogVo.getWflevelid())) { //已有实例则不包含在内
                                // Row layout shared by every method here: log id, "user name/level
                                // name", send time, receive time; sortHqByTime compares element 2.
                                list.add(new String[]{superLogVo.getLogid(),
                                        MessageFormat.format("{0}/{1}",
                                                FlowUserTool.getUserName(user),
                                                superLogVo.getWflevename()),
                                        superLogVo.getSendtime(), superLogVo.getReceivetime()});
                                set.add(superLogVo.getWflevelid());
                            }
                        }
                    }
                }
            }


            return HqTool.sortHqByTime(list);
        }
        return null;
    }

    /**
     * Exchange sort in place on element 2 (send time): for each pair i < j the rows swap whenever
     * JDateToolkit.compareDateStr returns -1 for row i against row j, so slot i ends with a row
     * that compares -1 against no later row.
     */
    public static List<String[]> sortHqByTime(List<String[]> list) {
        int size = list.size();
        if (list != null && size > 1) {
            for (int i = 0; i < size; i++) {
                for (int j = i + 1; j < size; j++) {
                    if (JDateToolkit.compareDateStr(list.get(i)[2], list.get(j)[2]) == -1) {
                        String[] temp = list.get(j);
                        list.set(j, list.get(i));
                        list.set(i, temp);
                    }
                }
            }
            return list;
        }
        return list;
    }

    /**
     * 会签减少发起人
     *
     * @param workitemid
     * @return
     */
    public static List<String[]> getDelStart(String workitemid) {
        FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
        if (readVo != null) {
            List<String[]> list = new LinkedList<>();
            FlowWorkflowinfoVO vo = null;
            Vector<FlowWorkflowinfoVO> vec =
                    WorkFlowInfoTool.findSuperSubInfoByFileType(readVo.getFiletypeid(),
                            readVo.getRecordid());

            HashMap<String, FlowWflogVO> logMap = new QueryLogTool().getSuperSubLogMap(
                    WBaseSymbol.dbSource, "FLOW_WFLOG", readVo.getFiletypeid(),
                    readVo.getRecordid());// 表单的日志

            Set<String> set = new HashSet<>();

            for (int i = 0; i < vec.size(); i++) {
                vo = vec.elementAt(i);
                String user = "";
                // Unlike getAddStart, the starter is parsed for any instance with a startexamine
                // value, the type filter comes afterwards, and there is no virtual-record
                // exclusion.
                if (!vo.getStartexamine().equals("")) {
                    String startExamine = vo.getStartexamine(); //会签发起人
                    try {
                        user = startExamine.substring(startExamine.indexOf("*") + 1,
                                startExamine.lastIndexOf("|$|"));
                    } catch (Exception e) {
                        user = startExamine.substring(startExamine.indexOf("*") + 1);
                    }
                }

                String examinetag = vo.getExaminetag();
                if (!user.equals("") && !vo.getContent().equals("")
                        && (examinetag.equals("1") || examinetag.equals("3") ||
                        examinetag.equals("5"))) {

                    // Here the current log itself must be unsent (empty senduserid) and flagged
                    // startexamine "1"; the row comes from its direct parent, not from a climb by
                    // time, and a parent missing from the map skips the instance.
                    FlowWflogVO logVo = logMap.get(vo.getContent());
                    if (readVo.getUserid().equals(user) && logVo != null
                            && logVo.getSenduserid().equals("")
                            && logVo.getStartexamine().equals("1")) {

                        FlowWflogVO sendLogVo = logMap.get(logVo.getSuperlogid());
                        if (sendLogVo != null && !set.contains(sendLogVo.getWflevelid())) {
                            list.add(new String[]{sendLogVo.getLogid(),
                                    MessageFormat.format("{0}/{1}", FlowUserTool.getUserName(user),
                                            sendLogVo.getWflevename()),
                                    sendLogVo.getSendtime(), sendLogVo.getReceivetime()});
                            set.add(sendLogVo.getWflevelid());
                        }
                    }
                }
            }

            return HqTool.sortHqByTime(list);
        }
        return null;
    }

    /**
     * 根据传入的文件类型ID和文件ID，得到所有的强制会签和转办的发起人
     *
     * @param fileTypeId
     * @param recordId
     * @return
     */
    public static List<String[]> getForceStart(String fileTypeId, String recordId) {

        List<String[]> list = new LinkedList<>(); //把对应的用户名和流水ID,还有所有对应实例的发起人添加到这个list

        FlowWorkflowinfoVO vo = null;

        // Works from file type and record ids with no reader filter, so starters of every
        // qualifying instance are listed.
        Vector<FlowWorkflowinfoVO> vec =
                WorkFlowInfoTool.findSuperSubInfoByFileType(fileTypeId, recordId);
        HashMap<String, FlowWflogVO> logMap =
                new QueryLogTool().getSuperSubLogMap(WBaseSymbol.dbSource, "FLOW_WFLOG",
                        fileTypeId, recordId);// 表单的日志

        Set<String> set = new HashSet<>();

        for (int i = 0; i < vec.size(); i++) {

            vo = vec.elementAt(i);
            log.debug("会签实例id:" + vo.getWorkflowinfoid());
            String user = "";

            String examinetag = vo.getExaminetag();// 会签类型
            if (!vo.getStartexamine().equals("") &&
                    (examinetag.equals("1") ||
                            examinetag.equals("3") ||
                            examinetag.equals("5"))) {

                String startExamine = vo.getStartexamine(); //对应实例的发起人

                try {
                    user = startExamine.substring(startExamine.indexOf("*") + 1,
                            startExamine.lastIndexOf("|$|"));
                } catch (Exception e) {
                    user = startExamine.substring(startExamine.indexOf("*") + 1);
                }
                log.debug("会签发起人:" + user);
                if (!user.equals("") &&
                        (examinetag.equals("1") ||
                                examinetag.equals("3") ||
                                examinetag.equals("5"))) {

                    String examineTime = vo.getExaminetime(); //会签发起时间
                    log.debug("会签发起时间:" + examineTime);

                    // Same climb as in getAddStart; a null result is only logged and the instance
                    // is skipped.
                    FlowWflogVO superLogVo =
                            getStartHqVO(examineTime, vo.getContent(), logMap);

                    if (superLogVo != null && !superLogVo.getLogid().equals("")) {
                        log.debug(
                                "会签发起人:" + superLogVo.getReceivename() + " 日志ID:" +
                                        superLogVo.getLogid());
                        if (!set.contains(superLogVo.getWflevelid())) {
                            list.add(new String[]{superLogVo.getLogid(),
                                    MessageFormat.format("{0}/{1}",
                                            FlowUserTool.getUserName(user),
                                            superLogVo.getWflevename()),
                                    superLogVo.getSendtime(), superLogVo.getReceivetime()});
                            set.add(superLogVo.getWflevelid());
                        }
                    } else {
                        log.debug("没有找到会签发起日志");
                    }
                }

            }
        }

        return HqTool.sortHqByTime(list); //按照时间轴给用户排列
    }

    /**
     * 根据传入的工作项ID获取相应的强制会签和转办的发起人
     *
     * @param workitemid
     * @return
     */
    public static List<String[]> getForceStart(String workitemid) {
        FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
        if (readVo != null) {
            // Delegates with the read record's ids; returns null when the work item has no read
            // record.
            return getForceStart(readVo.getFiletypeid(), readVo.getRecordid());
        }
        return null;
    }


    /**
     * 获取整个流程实例中有几个会签发起
     *
     * @param workitemid
     * @return
     */
    public static List<String[]> getStartExamine(String workitemid) {
        List<String[]> lastList = new ArrayList<>(); //最后返回
        List<String[]> addList = getAddStart(workitemid); //获取增签
        List<String[]> delList = getDelStart(workitemid);
        Map<String, String> examineMap = new HashMap<>();

        if (addList != null) {
            for (int i = 0; i < addList.size(); i++) {
                lastList.add (addList.get( i ));
                // Used as a set of log ids taken from the add list; the values are unused.
                examineMap.put(addList.get(i)[0], "");
            }
        }

        if (delList != null) {
            for (int i = 0; i < delList.size(); i++) {
                String[] arr = delList.get(i); //获取发起人
                // A delete row whose log id already came from the add list is dropped, so a start
                // log found by both methods appears once.
                if (!examineMap.containsKey(arr[0])) { //不包含会签日志中的发起人
                    lastList.add(arr);
                }
            }
        }

        return HqTool.sortHqByTime(lastList);
    }


    /**
     * 沿上级日志向上查找接收时间等于会签发起时间的日志，返回其上级日志
     */
    private static FlowWflogVO getStartHqVO(String examineTime, String curLogId,
                                            HashMap<String, FlowWflogVO> logMap) {
        log.debug("会签发起时间:" + examineTime);
        FlowWflogVO logVo = null;
        FlowWflogVO hqVo = new FlowWflogVO();
        String logId = curLogId;
        // Stops at id "0" or "", at an id missing from the map, or at the first log whose receive
        // time equals examineTime as a string.
        while (true) {
            if (logId.equals("0") || logId.equals(""))
                break;
            logVo = logMap.get(logId);

            if (logVo == null)
                break;
            if (logVo.getReceivetime().equals(examineTime)) {
                hqVo = logVo;
                break;
            }
            // Example: from L3, whose receive time differs, move to its superlogid L2; if L2 was
            // received at examineTime, hqVo becomes L2 and the result is the entry for L2's
            // superlogid, say L1.
            logId = logVo.getSuperlogid();
        }
        // Without a match hqVo is still the freshly built object, so the result depends on that
        // object's default superlogid.
        if (hqVo != null && !hqVo.getSuperlogid().equals(""))
            logVo = logMap.get(hqVo.getSuperlogid());
        else
            logVo = null;
        return logVo;
    }
}
