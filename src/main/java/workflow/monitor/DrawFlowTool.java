/*
 * Builds the data behind a workflow monitor view: it gathers the log rows of one record across
 * file types linked as super and sub flows, renders per-node status text for a flow diagram, and
 * turns the log chain into an ordered list of course steps. Course building starts in
 * getFlowCourse or getFlowCourseOut, which load the logs into a map keyed by log id, pick a start
 * log and hand it to readLog. readLog asks getCourse for one step, then recurses into each
 * successor in the order getChildSequence gives parallel branches. The only instance state is the
 * logger; everything else travels through the log map passed between calls, which must hold every
 * log id that a nextlogid field names.
 */
package workflow.monitor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.CacheAdmin;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.UniqueidTool;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWflogOP;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWflogVOE;

public class DrawFlowTool {
    /**
     * Receives the SQL text, step traces and swallowed exceptions written by the instance methods;
     * the static helpers do not log.
     */
    private LogHelper log = new LogHelper(DrawFlowTool.class);

    // Walks the file types linked as super/sub flows and collects all their logs by log id.
    @SuppressWarnings("unchecked")
    public HashMap<String, FlowWflogVO> getSuperSubLogMap(String dbSource, String logTable, String fileTypeId, String recordId) {
        // Worklist walk over file types: no_set holds types still to query and yes_set holds types
        // already queried, so every linked type is queried once for the same recordId.
        Set<String> yes_set = new HashSet();
        Set<String> no_set = new HashSet();
        HashMap logMap = new HashMap();

        no_set.add(fileTypeId);
        while (!no_set.isEmpty()) {
            // Takes whichever pending type the set iterator yields first, so the query order is
            // not fixed, but the final set of logs does not depend on it.
            fileTypeId = no_set.iterator().next();
            no_set.remove(fileTypeId);

            // A type can be queued again from another log after it was processed; skipping it here
            // is what makes the walk stop when super and sub links point back at each other.
            if (yes_set.contains(fileTypeId))
                continue;

            yes_set.add(fileTypeId);
            Vector curFileVec = getSuperSubLogVec(dbSource, logTable, fileTypeId, recordId);

            if (curFileVec != null) {
                for (int i = 0; i < curFileVec.size(); i++) {
                    FlowWflogVO logVo = (FlowWflogVO) curFileVec.elementAt(i);
                    // Keyed by log id, so a row returned by several type queries is stored once
                    // and the later copy replaces the earlier one.
                    logMap.put(logVo.getLogid(), logVo);

                    // Walks upward: a log of the current type that names a super type queues that
                    // parent type. The getters are called without null checks, so they must return
                    // non-null strings.
                    if ((!logVo.getSuperfiletype().equals("")) && (logVo.getFiletypeid().equals(fileTypeId))) {
                        no_set.add(logVo.getSuperfiletype());
                    }

                    // Walks downward: a log whose super type is the current type belongs to a
                    // child flow, so its own file type is queued.
                    if (logVo.getSuperfiletype().equals(fileTypeId)) {
                        no_set.add(logVo.getFiletypeid());
                    }
                }
            }
        }
        // Never null; an empty map when the start type or record id is blank, because
        // getSuperSubLogVec then returns an empty vector.
        return logMap;
    }

    /**
     * Runs two log queries built by FlowLogSqlProvider for one file type and record and joins them
     * with a SQL union, which also drops rows that both queries return.
     */
    private Vector<FlowWflogVO> getSuperSubLogVec(String dbSource, String logTable, String fileTypeId, String recordId) {
        Vector vec = new Vector();
        FlowWflogOP op = FlowWflogOP.getOperateTable(dbSource);

        // Blank or null ids return an empty vector before any SQL is built, which ends that branch
        // of the worklist walk.
        if ((recordId == null) || (recordId.equals("")) || (fileTypeId == null) || (fileTypeId.equals(""))) {
            return vec;
        }

        FlowLogSqlProvider logProvider = new FlowLogSqlProvider();
        String sql = logProvider.getQuerySqlByFR(logTable, fileTypeId, recordId);

        // Both query strings must select the same columns in the same order for the union to be
        // valid.
        sql = new StringBuilder(String.valueOf(sql)).append(" union ").append(logProvider.getQuerySqlBySFR(logTable, fileTypeId, recordId)).toString();
        this.log.debug(sql);
        vec = op.findAll(sql);
        return vec;
    }

    /**
     * Flattens the map from getSuperSubLogMap into a vector; the order follows HashMap iteration
     * and is not the order of the log chain.
     */
    @SuppressWarnings("unchecked")
    public Vector<FlowWflogVO> getSuperSubLog(String dbSource, String logTable, String fileTypeId, String recordId) {
        Vector vec = new Vector();
        Map map = getSuperSubLogMap(dbSource, logTable, fileTypeId, recordId);
        if (map != null) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                vec.add((FlowWflogVO) entry.getValue());
            }
            return vec;
        }
        return vec;
    }

    /**
     * Keys logs by log id, except that any log whose trimmed superlogid is "0" is stored under the
     * key "0"; with several such logs the last one in the vector wins. A null vector gives an
     * empty map.
     */
    public HashMap<String, FlowWflogVO> logToMap(Vector<FlowWflogVO> vec) {
        HashMap map = new HashMap();

        if (vec != null) {
            for (int i = 0; i < vec.size(); i++) {
                FlowWflogVO logVo = vec.elementAt(i);
                if (logVo.getSuperlogid().trim().equals("0"))
                    map.put("0", logVo);
                else
                    map.put(logVo.getLogid(), logVo);
            }
            return map;
        }
        return map;
    }

    /**
     * Convenience pairing of the super/sub walk with logToMap, so the result holds one entry per
     * distinct log id plus the "0" entry for the root log.
     */
    public HashMap<String, FlowWflogVO> getLogMap(String dbSource, String logTable, String fileTypeId, String recordId) {
        Vector vec = getSuperSubLog(dbSource, logTable, fileTypeId, recordId);
        return logToMap(vec);
    }

    /**
     * Reads the sub file type configured on the node from the cache, resolves the workflow id used
     * by this record for that type, and returns a map with exactly that one entry.
     */
    public HashMap<String, String> getSubFileType(String superFileTypeId, String recordId, String wfleveId, String userId) {
        HashMap fileMap = new HashMap();
        String wfFileType = CacheAdmin.getWfleve(wfleveId).getSubfiletype();
        this.log.debug("当前用户ID是子流程经办人,可以查看子流程状态图！");
        String workflowId = getFlowIdByFileId(wfFileType, recordId);

        fileMap.put(wfFileType, workflowId);
        return fileMap;
    }

    /**
     * Resolves a workflow id from the record's log rows in the default data source, falling back
     * to the cached workflow for the file type when no row is found. Blank input returns an empty
     * string without touching the database.
     */
    public static String getFlowIdByFileId(String fileTypeId, String recordId) {
        if ((fileTypeId == null) || ("".equals(fileTypeId)) || (recordId == null) || ("".equals(recordId))) {
            return "";
        }
        FlowWflogOP op = FlowWflogOP.getOperateTable(WBaseSymbol.dbSource);
        // Single quotes in the ids are doubled so each value stays inside its SQL string literal.
        String sql = new StringBuilder("select WORKFLOWID from FLOW_WFLOG where FILETYPEID='").append(fileTypeId.replace("'", "''")).append("' and RECORDID='").append(recordId.replace("'", "''")).append("'").toString();

        FlowWflogVO vo = op.findOnlyOne(sql);
        if (vo != null) {
            return vo.getWorkflowid();
        }

        // The fallback returns whatever the cache holds for the file type, so the result may
        // differ from the id a record would get once it has logs.
        return CacheAdmin.getWorkFlow(fileTypeId);
    }

    /**
     * Returns the FIRSTWFLEVELID of the record's FLOW_WORKFLOWINFO row whose SUPER column is
     * empty, or an empty string for blank input, no such row, or a query failure.
     */
    public String getFirstWf(String fileTypeId, String recordId) {
        String first = "";

        if ((fileTypeId == null) || ("".equals(fileTypeId)) || (recordId == null) || ("".equals(recordId))) {
            return first;
        }

        String sql = new StringBuilder("select SUPER,FIRSTWFLEVELID from FLOW_WORKFLOWINFO where FILETYPEID='").append(fileTypeId.replace("'", "''")).append("' and RECORDID='").append(recordId.replace("'", "''")).append("'").toString();

        try {
            DBTool dbTool = DBFactory.getDBTool();
            CachedRowSet rs = dbTool.querySql(WBaseSymbol.dbSource, sql);
            // Rows with a non-empty SUPER are ignored; if several rows have an empty SUPER, the
            // last one read wins.
            while (rs.next()) {
                String superId = JUtilities.getString(rs, 1);
                if ((superId == null) || (superId.equals("")))
                    first = JUtilities.getString(rs, 2);
            }
        } catch (Exception e) {
            // Errors are only logged, so a failed query is indistinguishable from a record with no
            // matching row.
            this.log.error("", e);
        }

        return first;
    }

    /**
     * Returns the status text for one diagram node, or an empty string when the log vector is null
     * or empty or the node id is empty. wfleveId must not be null.
     */
    public String getNodeRead(String wfleveId, String fileTypeId, String recordId, Vector vec) {
        String res = "";
        if ((vec != null) && (vec.size() > 0) && (!wfleveId.equals(""))) {
            FlowWfleveVO wfVo = CacheAdmin.getWfleve(wfleveId);
            res = getNodeInfo(wfleveId, vec, wfVo, fileTypeId);
        }
        return res;
    }

    /**
     * Builds the hover text of a node from the logs: one line per log for ordinary nodes, or a
     * single in-progress or finished word for nodes of type "4".
     */
    private String getNodeInfo(String wfleveId, Vector vec, FlowWfleveVO wfvo, String fileTypeId) {
        String res = "";
        int count = 0;

        // The node type comes from the cached FlowWfleveVO, so the caller's wfleveId must exist in
        // the cache.
        if (!wfvo.getWfleveType().trim().equals("4")) {
            for (int i = 0; i < vec.size(); i++) {
                FlowWflogVO vo = (FlowWflogVO) vec.elementAt(i);
                // Only logs recorded at this node contribute lines; count numbers only the
                // numbered lines, so end-node and convergence lines carry no number.
                if (vo.getWflevelid().trim().equals(wfleveId)) {
                    String sendTime = vo.getSendtime();
                    String sendName = vo.getSendname().trim();
                    String receiveTime = vo.getReceivetime();
                    String receiveName = vo.getReceivename().trim();
                    String endExamine = vo.getEndexamine().trim();
                    String keppInfo = "";

                    // Logs with doback "1" get the administrator-advanced marker appended to their
                    // role label.
                    if (vo.getDoback().equals("1")) {
                        keppInfo = "（管理员推进）";
                    }

                    String temp = "";

                    // The root log (superlogid "0") always yields a drafter line; its name falls
                    // back to the receiver name when the send name is blank.
                    if (vo.getSuperlogid().trim().equals("0")) {
                        temp = new StringBuilder(String.valueOf(++count)).append(":拟稿人").append(keppInfo).append(":").append(sendName.equals("") ? vo.getReceivename() : sendName).append(";").append("送出时间:").append(sendTime).append(";").toString();
                    }
                    else if ((!endExamine.equals("back")) && (!receiveName.equals("")) && (!endExamine.equals("withdraw")) && (vo.getOperateid().indexOf("back") == -1))
                    {
                        // Reached only for logs that were not sent back or withdrawn, have a
                        // receiver and no "back" in the operation id; stay time is the gap between
                        // send and receive time as diffTime formats it.
                        String statTime = JDateToolkit.diffTime(sendTime, receiveTime);
                        if (sendName.equals("")) {
                            // With no send name the log is still waiting: a receiver line is
                            // written when the end marker lacks "end" and the receiver id holds a
                            // "*", or when the node type is "6".
                            if (((endExamine.indexOf("end") == -1) && (!vo.getReceiveid().equals("")) && (vo.getReceiveid().indexOf("*") != -1)) || (wfvo.getWfleveType().equals("6")))
                            {
                                temp = new StringBuilder(String.valueOf(++count)).append(":接收人").append(keppInfo).append(":").append(receiveName).append(";").append("接收时间:").append(receiveTime).toString();
                            }

                            // Node types "2" and "17" replace any receiver line built just above,
                            // because these assignments run after it and overwrite temp.
                            if (wfvo.getWfleveType().equals("2")) {
                                temp = new StringBuilder("结束节点").append(keppInfo).append("：").append(wfvo.getWflevename()).append(";").append("结束时间：").append(sendTime).toString();
                            }

                            if (wfvo.getWfleveType().equals("17"))
                                temp = new StringBuilder("汇聚节点：").append(wfvo.getWflevename()).append(";").append("汇聚时间：").append(receiveTime).toString();
                        }
                        else if ((endExamine.equals("end")) || (endExamine.equals("endsub"))) {
                            // A finished log ("end" or "endsub") shows an end-node line at type
                            // "2" nodes and a numbered finisher line otherwise.
                            if (wfvo.getWfleveType().equals("2")) {
                                temp = new StringBuilder("结束节点").append(keppInfo).append("：").append(wfvo.getWflevename()).append(";").append("结束时间").append(keppInfo).append("：").append(sendTime).toString();
                            }
                            else
                            {
                                // An empty diffTime result is shown as the less-than-one-minute
                                // stay text instead of an empty duration.
                                temp = new StringBuilder(String.valueOf(++count)).append(":办结人").append(keppInfo).append(":").append(receiveName).append(";").append("结束时间:").append(sendTime).append(!statTime.equals("") ? new StringBuilder(";滞留时间:").append(statTime).toString() : ";滞留时间:小于1分钟").toString();
                            }

                        }

                        else
                            temp = new StringBuilder(String.valueOf(++count)).append(":办理人").append(keppInfo).append(":").append(sendName).append(";").append("接收时间:").append(receiveTime).append(";送出时间:").append(sendTime).append(!statTime.equals("") ? new StringBuilder(";滞留时间:").append(statTime).toString() : ";滞留时间:小于1分钟").toString();
                    }

                    // Lines are joined with "<br>" for HTML display; logs that produced no line
                    // are skipped without leaving an empty separator.
                    if (!temp.equals(""))
                    {
                        if (res.equals(""))
                            res = temp;
                        else
                            res = new StringBuilder(String.valueOf(res)).append("<br>").append(temp).toString();
                    }
                }
            }
        }
        else {
            // Sub-flow node: state follows the latest log of the sub-flow file types
            String sendTime = "";
            // subFileType is matched by substring below, so it may list several file types in one
            // string.
            String subFileType = wfvo.getSubfiletype();
            // Starts as in progress and only changes when a matching log is found, so a node with
            // no sub-flow logs reports in progress.
            res = "办理中";

            for (int i = 0; i < vec.size(); i++) {
                FlowWflogVO vo = (FlowWflogVO) vec.elementAt(i);
                String time = vo.getSendtime();
                if (time.equals(""))
                    time = vo.getReceivetime();

                // indexOf is a substring test: a log matches when its file type text occurs
                // anywhere in the configured sub file type string.
                if (subFileType.indexOf(vo.getFiletypeid()) != -1) {
                    String endExamine = vo.getEndexamine().trim();
                    // The first matching log sets the state from its end marker; any of "endsub",
                    // "end", "-1" or "0" counts as finished.
                    if (sendTime.equals("")) {
                        if ((endExamine.equals("endsub")) || (endExamine.equals("end")) || (endExamine.equals("-1")) || (endExamine.equals("0")))
                        {
                            res = "办结";
                        }
                        // Stores the send time, not the fallback time, so a first match with an
                        // empty send time leaves sendTime empty and the next match is again
                        // treated as the first.
                        sendTime = vo.getSendtime();
                    }
                    else if (JDateToolkit.compareDateStr(time, sendTime) == 1) {
                        if ((endExamine.equals("endsub")) || (endExamine.equals("end")) || (endExamine.equals("-1")) || (endExamine.equals("0"))) {
                            res = "办结";
                        }
                        else {
                            res = "办理中";
                        }
                        sendTime = time;
                    }
                }
            }
        }
        // Logs the node name with the computed text, for both node kinds.
        this.log.debug(new StringBuilder(String.valueOf(wfvo.getWflevename())).append(":").append(res).toString());
        return res;
    }

    /**
     * Finds in the first size logs the earliest one whose trimmed endsublogid occurs in logIdStr,
     * whose end marker is "-1" and examine tag "1", then returns its first following child, or
     * that log itself when no child follows.
     */
    private static FlowWflogVO getEndExamine(String logIdStr, Vector vec, int size) {
        FlowWflogVO vo = new FlowWflogVO();
        int count = 0;

        for (int j = 0; j < size; j++) {
            FlowWflogVO tempVo = (FlowWflogVO) vec.elementAt(j);

            // indexOf is a substring test, and an empty trimmed endsublogid is found at index 0 of
            // any string, so such a log passes this part of the check.
            if ((logIdStr.indexOf(tempVo.getEndsublogid().trim()) != -1) && (tempVo.getEndexamine().trim().equals("-1")) && (tempVo.getExaminetag().trim().equals("1"))) {
                vo = tempVo;
                count = j;
                break;
            }
        }

        // Runs only when a match was found; a fresh FlowWflogVO is returned unchanged otherwise.
        if ((vo.getLogid() != null) && (!vo.getLogid().equals(""))) {
            // The child search starts at the matched index, so only logs at or after the match
            // position in the vector are considered.
            for (int k = count; k < size; k++) {
                FlowWflogVO tempVo = (FlowWflogVO) vec.elementAt(k);
                if (tempVo.getSuperlogid().equals(vo.getLogid())) {
                    vo = tempVo;
                    break;
                }
            }

        }

        return vo;
    }

    /**
     * Builds the course list from every log the QueryLogTool finds for the record in FLOW_WFLOG of
     * the default data source, starting at the root log.
     */
    public Vector<FlowWflogVOE> getFlowCourseOut(String fileTypeId, String recordId) {
        Vector courseVec = new Vector();
        HashMap map = null;
        QueryLogTool logTool = new QueryLogTool();

        map = logTool.logToMap(logTool.getAllLogVec(WBaseSymbol.dbSource, "FLOW_WFLOG", fileTypeId, recordId));
        FlowWflogVO firstVo = new FlowWflogVO();
        if (map != null) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                FlowWflogVO logVo = (FlowWflogVO) entry.getValue();
                // The start is a log whose trimmed superlogid is "0"; if several exist, the last
                // one in HashMap iteration order is used.
                if (logVo.getSuperlogid().trim().equals("0")) {
                    firstVo = logVo;
                }
            }
        }
        // Without a start log that has a non-empty id the method returns an empty vector rather
        // than failing.
        if ((firstVo != null) && (!firstVo.getLogid().equals(""))) {
            courseVec = readLog(firstVo.getLogid(), firstVo.getNextlogid(), map);
        }
        this.log.debug(new StringBuilder("vec.size==").append(courseVec.size()).toString());
        return courseVec;
    }

    /**
     * Prefers the logs sharing the record's unique sequence id; when that id is blank or its
     * lookup throws, it falls back to all logs QueryLogTool finds for the file type and record.
     */
    public Vector<FlowWflogVOE> getFlowCourse(String dbSource, String logTable, String fileTypeId, String recordId) {
        Vector courseVec = new Vector();
        HashMap map = null;
        QueryLogTool logTool = new QueryLogTool();
        try {
            String uniqId = UniqueidTool.getUniqId(dbSource, logTable, fileTypeId, recordId);

            if ((uniqId != null) && (!uniqId.equals(""))) {
                String logSql = new FlowLogSqlProvider().getQueryLogSql(logTable, uniqId);
                Vector logVec = FlowWflogOP.getOperateTable(dbSource).findAll(logSql);
                map = logTool.logToMap(logVec);
            } else {
                map = logTool.logToMap(logTool.getAllLogVec(dbSource, logTable, fileTypeId, recordId));
            }
        } catch (Exception e) {
            // Any exception from the sequence lookup or its query ends up in the same broad
            // fallback, so the caller cannot tell which path was taken.
            map = logTool.logToMap(logTool.getAllLogVec(dbSource, logTable, fileTypeId, recordId));
        }
        FlowWflogVO firstVo = new FlowWflogVO();
        if (map != null) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                FlowWflogVO logVo = (FlowWflogVO) entry.getValue();
                // A log with superlogid "1" of the requested file type is taken at once and ends
                // the scan, so it wins over any "0" log seen earlier; without one, the last "0"
                // log seen is used.
                if ((logVo.getSuperlogid().trim().equals("1")) && (fileTypeId.equals(logVo.getFiletypeid()))) {
                    firstVo = logVo;
                    break;
                }

                if (logVo.getSuperlogid().trim().equals("0")) {
                    firstVo = logVo;
                }
            }

        }

        if ((firstVo != null) && (!firstVo.getLogid().equals(""))) {
            courseVec = readLog(firstVo.getLogid(), firstVo.getNextlogid(), map);
        }
        this.log.debug(new StringBuilder("vec.size==").append(courseVec.size()).toString());
        return courseVec;
    }

    /**
     * Same course building on the default data source and FLOW_WFLOG, looking the unique id up by
     * file type and record only.
     */
    public Vector<FlowWflogVOE> getFlowCourse(String fileTypeId, String recordId) {
        Vector courseVec = new Vector();
        HashMap map = null;
        QueryLogTool logTool = new QueryLogTool();
        try {
            String uniqId = UniqueidTool.getUniqId(fileTypeId, recordId);

            if ((uniqId != null) && (!uniqId.equals(""))) {
                // The sequence query selects every column of FLOW_WFLOG for rows whose SEQUENCE
                // equals the unique id.
                Vector logVec = FlowWflogOP.getOperateTable(WBaseSymbol.dbSource).findAll(new StringBuilder("select * from FLOW_WFLOG where SEQUENCE='").append(uniqId).append("'").toString());

                map = logTool.logToMap(logVec);
            } else {
                map = logTool.logToMap(logTool.getAllLogVec(WBaseSymbol.dbSource, "FLOW_WFLOG", fileTypeId, recordId));
            }
        }
        catch (Exception e) {
            map = logTool.logToMap(logTool.getAllLogVec(WBaseSymbol.dbSource, "FLOW_WFLOG", fileTypeId, recordId));
        }

        FlowWflogVO firstVo = new FlowWflogVO();
        if (map != null) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                FlowWflogVO logVo = (FlowWflogVO) entry.getValue();
                if ((logVo.getSuperlogid().trim().equals("1")) && (fileTypeId.equals(logVo.getFiletypeid()))) {
                    firstVo = logVo;
                    break;
                }

                if (logVo.getSuperlogid().trim().equals("0")) {
                    firstVo = logVo;
                }
            }

        }

        if ((firstVo != null) && (!firstVo.getLogid().equals(""))) {
            courseVec = readLog(firstVo.getLogid(), firstVo.getNextlogid(), map);
        }
        this.log.debug(new StringBuilder("vec.size==").append(courseVec.size()).toString());
        return courseVec;
    }

    /**
     * Depth-first walk that returns course steps in display order: the step for logId first, then
     * the steps of each successor branch in turn. There is no visited set, so the chain reached
     * from logId must not loop back on itself.
     */
    public Vector<FlowWflogVOE> readLog(String logId, String nextLogId, HashMap<String, FlowWflogVO> map)
    {
        Vector resVec = new Vector();
        this.log.debug(new StringBuilder("readLog logid=").append(logId).toString());

        // getCourse returns an empty map when the log has no step to show; the walk then ends here
        // and adds nothing.
        HashMap resultMap = getCourse(logId, nextLogId, map);

        if ((resultMap != null) && (resultMap.size() > 0)) {
            Iterator it = resultMap.entrySet().iterator();
            // Only the first entry is read; the step and its successor ids travel as the key and
            // value of that entry.
            Map.Entry en = (Map.Entry) it.next();
            FlowWflogVOE voe = (FlowWflogVOE) en.getKey();
            this.log.debug(new StringBuilder(String.valueOf(voe.getSendname())).append("->").append(voe.getReceivename()).append(" 经过的操作:").append(voe.getOperatename()).append(" 节点信息:").append(voe.getWflevename()).append("->").append(voe.getReceivewfname()).toString());

            resVec.add(voe);
            Vector nextLogIdVec = (Vector) en.getValue();
            int nextSize = nextLogIdVec.size();
            if (nextSize > 0)
                for (int k = 0; k < nextSize; k++) {
                    // Each successor id must be in the map, otherwise subVo is null and the next
                    // call fails.
                    FlowWflogVO subVo = map.get(nextLogIdVec.elementAt(k));

                    // A successor marked "back" that is not the last branch ends the whole walk at
                    // this point, returning only the steps collected so far; a "back" on the last
                    // branch is still followed.
                    if ((subVo.getEndexamine().trim().equals("back")) && (k < nextSize - 1))
                        return resVec;
                    this.log.debug(new StringBuilder("sub logId=").append(subVo.getLogid()).toString());
                    // Each branch's steps are appended in full before the next branch starts, so
                    // parallel branches appear one after another rather than interleaved.
                    resVec.addAll(readLog(subVo.getLogid(), subVo.getNextlogid(), map));
                }
        }
        return resVec;
    }

    /**
     * Turns one log into a FlowWflogVOE step and returns it as the key of a map whose value lists
     * the successor log ids to visit next. The map is empty when no case below applies. logId must
     * be present in the map.
     */
    @SuppressWarnings("unchecked")
    public HashMap<FlowWflogVOE, Vector<String>> getCourse(String logId, String nextLogId, HashMap<String, FlowWflogVO> map)
    {
        HashMap courseMap = new HashMap();

        FlowWflogVO logVo = map.get(logId);
        Vector childVec = new Vector();
        FlowWflogVOE voe = new FlowWflogVOE();

        // Fields copied the same way in every case; the cases below fill in sender, receiver,
        // times and labels.
        voe.setIdea(logVo.getIdea());
        voe.setFiletypeid(logVo.getFiletypeid());
        voe.setRecordid(logVo.getRecordid());
        voe.setSuperfiletype(logVo.getSuperfiletype());
        voe.setSuperworkflow(logVo.getSuperworkflow());
        voe.setSigndeptid(logVo.getSigndeptid());
        voe.setSignname(logVo.getSignname());
        voe.setSigntime(logVo.getSigntime());
        voe.setSignuserid(logVo.getSignuserid());
        voe.setTitle(logVo.getTitle());
        voe.setWorkflowid(logVo.getWorkflowid());
        voe.setWorkflowname(logVo.getWorkflowname());
        voe.setFiletypename(logVo.getFiletypename());
        voe.setSequence(logVo.getSequence());
        voe.setAccredit(logVo.getAccredit());
        voe.setAccreditinfo(logVo.getAccreditinfo());
        this.log.debug(new StringBuilder("下一条日志ID=").append(nextLogId).toString());

        // Case for a log that was sent on: receiver data comes from the successor logs and sender
        // data from this log.
        if ((nextLogId != null) && (!nextLogId.equals(""))) {
            String receiveName = "";
            String receiveId = "";
            String sendDeptId = "";
            String sendUserId = "";
            String sendName = "";
            String examinetag = "";

            FlowWflogVO nextVo = new FlowWflogVO();

            // A comma in nextLogId means the log was sent to several branches at once; one step is
            // produced that lists every branch receiver.
            if (nextLogId.indexOf(",") != -1) {
                String[] nextArr = JStringToolkit.splitString(nextLogId, ",");
                for (int m = 0; m < nextArr.length; m++) {
                    FlowWflogVO subVo = map.get(nextArr[m]);
                    nextVo = subVo;
                    examinetag = subVo.getExaminetag();
                    String deptOrUser = "";
                    // A branch shows its receiving department when one is set, otherwise the
                    // receiver's name.
                    if (!subVo.getReceivedept().trim().equals(""))
                        deptOrUser = subVo.getReceivedept();
                    else {
                        deptOrUser = subVo.getReceivename();
                    }

                    // Branches with addsub "add" get the added marker after their name.
                    if (subVo.getAddsub().trim().equals("add")) {
                        deptOrUser = new StringBuilder(String.valueOf(deptOrUser)).append("(新增)").toString();
                    }
                    if (receiveName.equals("")) {
                        receiveName = deptOrUser;
                        receiveId = subVo.getReceiveid();
                    } else {
                        receiveName = new StringBuilder(String.valueOf(receiveName)).append(",").append(deptOrUser).toString();

                        if (!subVo.getReceiveid().equals("")) {
                            // Receiver ids after the first are appended with their first three
                            // characters dropped; the first branch's id is kept whole. An id
                            // shorter than three characters would make substring fail.
                            receiveId = new StringBuilder(String.valueOf(receiveId)).append(subVo.getReceiveid().substring(3)).toString();
                        }
                    }
                }

                sendDeptId = logVo.getSenddeptid();
                sendUserId = logVo.getSenduserid();
                sendName = logVo.getSendname();

                // After the loop nextVo and examinetag hold the last branch's values, while the
                // successor ids are reordered by getChildSequence for the walk.
                childVec = getChildSequence(nextArr, map);
            } else {
                // Single successor: receiver name and id come from that one log, and examinetag
                // stays empty.
                nextVo = map.get(nextLogId);
                String endExamine = logVo.getEndexamine().trim();
                this.log.debug(new StringBuilder("endExamine==").append(endExamine).toString());

                sendDeptId = logVo.getSenddeptid();
                sendUserId = logVo.getSenduserid();
                sendName = logVo.getSendname();
                receiveName = nextVo.getReceivename();
                receiveId = nextVo.getReceiveid();

                childVec.add(nextLogId);
            }
            this.log.debug(new StringBuilder("receiveName=").append(receiveName).toString());
            this.log.debug(new StringBuilder("nextVo.getLogId()").append(nextVo.getLogid()).toString());
            // When the successor has an empty log id no step is stored here; only the block at the
            // end of this method can still add one.
            if (!nextVo.getLogid().equals("")) {
                this.log.debug("normal voe");
                voe.setReceivetime(nextVo.getReceivetime());
                // With neither a receiver on this log nor a sender name, the sender is labelled as
                // a withdrawn branch.
                if ((logVo.getReceivename().equals("")) && (sendName.equals(""))) {
                    sendName = "收回分支";
                }
                voe.setSendname(sendName);
                voe.setSenddeptid(sendDeptId);
                voe.setSenduserid(sendUserId);
                voe.setSendtime(logVo.getSendtime());
                voe.setGiveaccuser(logVo.getGiveaccuser());
                // This second setReceivetime overwrites the successor's receive time set above, so
                // the step carries this log's own receive time.
                voe.setReceivetime(logVo.getReceivetime());
                voe.setSettime(logVo.getSettime());
                // Stay time is the span between this log's send and receive times as formatted by
                // diffTime.
                voe.setStaytime(JDateToolkit.diffTime(logVo.getSendtime(), logVo.getReceivetime()));
                voe.setOperateid(logVo.getOperateid());

                String opName = logVo.getOperatename();
                // The operation name gets a handling-mode suffix chosen by the successor's examine
                // tag when its startexamine is "1": tags "2" or "6", "1" or "5", or "3" each
                // select one suffix. The tags "6" and "5" are compared without trimming.
                if (((nextVo.getExaminetag().trim().equals("2")) || (nextVo.getExaminetag().equals("6"))) && (nextVo.getStartexamine().trim().equals("1")))
                {
                    opName = new StringBuilder(String.valueOf(opName)).append("(顺序办理)").toString();
                } else if (((nextVo.getExaminetag().trim().equals("1")) || (nextVo.getExaminetag().equals("5"))) && (nextVo.getStartexamine().trim().equals("1")))
                {
                    opName = new StringBuilder(String.valueOf(opName)).append("(同时办理)").toString();
                } else if ((nextVo.getExaminetag().trim().equals("3")) && (nextVo.getStartexamine().trim().equals("1"))) {
                    opName = new StringBuilder(String.valueOf(opName)).append("(并行办理)").toString();
                }

                voe.setOperatename(opName);
                voe.setReceiveid(receiveId);
                this.log.debug(new StringBuilder("endexamine=").append(logVo.getEndexamine()).toString());
                // An ending marker replaces the receiver text: "0" with no receiver gives the
                // branch-end label, and "end" on a flow without a super file type gives the
                // flow-end label, the latter checked second so it wins.
                if ((logVo.getEndexamine().trim().equals("0")) && (receiveName.equals(""))) {
                    receiveName = "结束分支";
                }
                if ((logVo.getEndexamine().trim().equals("end")) && (logVo.getSuperfiletype().equals(""))) {
                    receiveName = "结束流程";
                }
                voe.setReceivename(receiveName);

                voe.setWflevelid(logVo.getWflevelid());
                voe.setWflevename(logVo.getWflevename());
                voe.setReceivewfleve(nextVo.getWflevelid());
                voe.setReceivewfname(nextVo.getWflevename());
                voe.setEndexamine(logVo.getEndexamine());
                voe.setGiveaccuser(logVo.getGiveaccuser());
                voe.setExaminetag(examinetag);
                voe.setStartexamine(logVo.getStartexamine());
                voe.setIdea(logVo.getIdea());

                courseMap.put(voe, childVec);
            }
        }
        else if ((logVo.getSenduserid().equals("")) && (!logVo.getReceiveid().equals("")) && (logVo.getSendname().equals("")) && (!logVo.getReceiveid().equals("endsub")))
        {
            // Case for a log that was received but not yet sent on: no sender id or name, a
            // receiver id other than "endsub"; the step shows the current holder and has no
            // successors.
            voe.setReceivetime(logVo.getReceivetime());
            voe.setReceiveid(logVo.getReceiveid());
            voe.setReceivename(logVo.getReceivename());
            voe.setWflevelid(logVo.getWflevelid());
            voe.setWflevename(logVo.getWflevename());
            voe.setEndexamine(logVo.getEndexamine());
            voe.setGiveaccuser(logVo.getGiveaccuser());
            voe.setStartexamine(logVo.getStartexamine());
            voe.setExaminetag(logVo.getExaminetag());
            courseMap.put(voe, childVec);
        } else {
            // Terminal cases for a log with no successor, tried in order by end marker; a marker
            // matching none of them yields no step.
            String endexamine = logVo.getEndexamine().trim();
            if (endexamine.equals("end")) {
                voe.setFiletypeid(logVo.getFiletypeid());
                voe.setFiletypename(logVo.getFiletypename());
                voe.setWorkflowid(logVo.getWorkflowid());
                voe.setWorkflowname(logVo.getWorkflowname());
                voe.setReceiveid("");
                voe.setReceivetime(logVo.getReceivetime());
                voe.setReceivename("结束流程");
                voe.setOperatename("结束流程");
                voe.setSendname(logVo.getSendname());
                voe.setSenduserid("");
                voe.setEndexamine(logVo.getEndexamine());
                voe.setWflevelid(logVo.getWflevelid());
                voe.setWflevename(logVo.getWflevename());
                voe.setStaytime(JDateToolkit.diffTime(logVo.getSendtime(), logVo.getReceivetime()));
                voe.setGiveaccuser(logVo.getGiveaccuser());
                voe.setSendtime(logVo.getSendtime());
                voe.setIdea(logVo.getIdea());

                courseMap.put(voe, childVec);
            }
            else if (((endexamine.equals("-1")) || (endexamine.equals("endsub"))) && (logVo.getExaminetag().trim().equals("2")))
            {
                // "-1" or "endsub" with examine tag "2" is caught here first, so an "endsub" log
                // with that tag shows as a branch end rather than reaching the "endsub" case
                // below.
                voe.setFiletypeid(logVo.getFiletypeid());
                voe.setFiletypename(logVo.getFiletypename());
                voe.setWorkflowid(logVo.getWorkflowid());
                voe.setWorkflowname(logVo.getWorkflowname());
                voe.setReceiveid("");
                voe.setReceivename("结束分支");
                voe.setReceivetime(logVo.getReceivetime());
                voe.setOperatename("结束分支");
                voe.setSendname(logVo.getReceivename());
                voe.setSenduserid("");
                voe.setEndexamine(logVo.getEndexamine());
                voe.setWflevelid(logVo.getWflevelid());
                voe.setWflevename(logVo.getWflevename());
                voe.setGiveaccuser(logVo.getGiveaccuser());
                voe.setSendtime(logVo.getSendtime());
                voe.setStaytime(JDateToolkit.diffTime(logVo.getSendtime(), logVo.getReceivetime()));
                voe.setIdea(logVo.getIdea());

                courseMap.put(voe, childVec);
            } else if ((endexamine.equals("0")) && (!logVo.getSuperfiletype().equals("")))
            {
                // A "0" marker on a flow that has a super file type is shown as the end of a
                // sub-flow; other "0" logs fall through to the branch-end case.
                voe.setFiletypeid(logVo.getFiletypeid());
                voe.setFiletypename(logVo.getFiletypename());
                voe.setWorkflowid(logVo.getWorkflowid());
                voe.setWorkflowname(logVo.getWorkflowname());
                voe.setReceiveid("");
                voe.setReceivename("结束子流程");
                voe.setReceivetime(logVo.getReceivetime());
                voe.setOperatename("结束子流程");
                voe.setSendname(logVo.getReceivename());
                voe.setSenduserid("");
                voe.setEndexamine(logVo.getEndexamine());
                voe.setWflevelid(logVo.getWflevelid());
                voe.setWflevename(logVo.getWflevename());
                voe.setGiveaccuser(logVo.getGiveaccuser());
                voe.setSendtime(logVo.getSendtime());
                voe.setStaytime(JDateToolkit.diffTime(logVo.getSendtime(), logVo.getReceivetime()));
                voe.setIdea(logVo.getIdea());

                courseMap.put(voe, childVec);
            } else if (endexamine.equals("endsub")) {
                // Unlike the other terminal cases, the receiver shown is this log's sender name
                // and the sender shown is its receiver name.
                voe.setFiletypeid(logVo.getFiletypeid());
                voe.setFiletypename(logVo.getFiletypename());
                voe.setWorkflowid(logVo.getWorkflowid());
                voe.setWorkflowname(logVo.getWorkflowname());
                voe.setReceiveid("");
                voe.setReceivename(logVo.getSendname());
                voe.setReceivetime(logVo.getReceivetime());
                voe.setOperatename("结束流程");
                voe.setSendname(logVo.getReceivename());
                voe.setSenduserid("");
                voe.setEndexamine(logVo.getEndexamine());
                voe.setWflevelid(logVo.getWflevelid());
                voe.setWflevename(logVo.getWflevename());
                voe.setGiveaccuser(logVo.getGiveaccuser());
                voe.setSendtime(logVo.getSendtime());
                voe.setStaytime(JDateToolkit.diffTime(logVo.getSendtime(), logVo.getReceivetime()));
                voe.setIdea(logVo.getIdea());

                courseMap.put(voe, childVec);
            } else if ((endexamine.equals("0")) || (endexamine.equals("-1"))) {
                // Any remaining "0" or "-1" log is shown as a branch end.
                voe.setFiletypeid(logVo.getFiletypeid());
                voe.setFiletypename(logVo.getFiletypename());
                voe.setWorkflowid(logVo.getWorkflowid());
                voe.setWorkflowname(logVo.getWorkflowname());
                voe.setReceiveid("");
                voe.setReceivename("结束分支");
                voe.setReceivetime(logVo.getReceivetime());
                voe.setOperatename("结束分支");
                voe.setSendname(logVo.getReceivename());
                voe.setSenduserid("");
                voe.setEndexamine(logVo.getEndexamine());
                voe.setWflevelid(logVo.getWflevelid());
                voe.setWflevename(logVo.getWflevename());
                voe.setGiveaccuser(logVo.getGiveaccuser());
                voe.setSendtime(logVo.getSendtime());
                voe.setStaytime(JDateToolkit.diffTime(logVo.getSendtime(), logVo.getReceivetime()));
                voe.setIdea(logVo.getIdea());

                courseMap.put(voe, childVec);
            }
        }

        // Applies the received-but-not-sent override to a log that also has successors: the same
        // step object gets this log's own receiver and times, and it is stored with the successor
        // list even when the successor lookup above stored nothing.
        if ((nextLogId != null) && (!nextLogId.equals("")) && (logVo.getSenduserid().equals("")) && (!logVo.getReceiveid().equals("")) && (logVo.getSendname().equals("")) && (!logVo.getReceiveid().equals("endsub")))
        {
            voe.setReceivetime(logVo.getReceivetime());
            voe.setReceiveid(logVo.getReceiveid());
            voe.setReceivename(logVo.getReceivename());
            voe.setWflevelid(logVo.getWflevelid());
            voe.setWflevename(logVo.getWflevename());
            voe.setExaminetag(logVo.getExaminetag());
            voe.setStartexamine(logVo.getStartexamine());
            voe.setEndexamine(logVo.getEndexamine());
            voe.setGiveaccuser(logVo.getGiveaccuser());
            courseMap.put(voe, childVec);
        }
        // Holds at most the single step built above, because every put uses the same voe object as
        // key.
        return courseMap;
    }

    // Orders parallel branches by the latest time reached along each branch.
    private static Vector<String> getChildSequence(String[] logIdArr, HashMap<String, FlowWflogVO> map)
    {
        // Per-branch latest times go into logIdMap, are copied to a list of id and time pairs,
        // sorted, and returned as ordered ids. Duplicate ids in the input collapse to one entry.
        Vector vec = new Vector();
        LinkedList list = new LinkedList();
        HashMap logIdMap = new HashMap();
        for (int a = 0; a < logIdArr.length; a++) {
            FlowWflogVO logVo = map.get(logIdArr[a]);
            // A branch's starting time is its send time, or its receive time when nothing has been
            // sent yet.
            logIdMap.put(logIdArr[a], logVo.getSendtime().equals("") ? logVo.getReceivetime() : logVo.getSendtime());
            String logId = logVo.getLogid();
            Stack logStack = new Stack();
            String nextStr = logVo.getNextlogid();
            // Seeds the stack with the branch's direct successors; a comma-separated list is split
            // into individual ids.
            if (nextStr.indexOf(",") != -1) {
                String[] nextArr = JStringToolkit.splitString(nextStr, ",");
                if (nextArr != null) {
                    for (int s = 0; s < nextArr.length; s++)
                        logStack.push(nextArr[s]);
                }
            } else {
                logStack.push(logVo.getNextlogid());
            }

            // Walks every log reachable from the branch without a visited set, so logs reached
            // along several paths are visited more than once; empty ids mark chain ends and are
            // skipped.
            while (!logStack.isEmpty()) {
                String nextLogId = (String) logStack.pop();
                if (!"".equals(nextLogId)) {
                    FlowWflogVO nextLogVo = map.get(nextLogId);
                    String nextTime = nextLogVo.getReceivetime();
                    if (!nextLogVo.getSendtime().equals(""))
                        nextTime = nextLogVo.getSendtime();
                    // The branch time moves forward whenever compareDateStr returns 1 for a
                    // reached log's time, so it ends as the latest time found along the branch.
                    if (JDateToolkit.compareDateStr(nextTime, (String) logIdMap.get(logId)) == 1)
                        logIdMap.put(logId, nextTime);
                    // A log whose endsublogid is this branch's id closes the branch, so the walk
                    // does not continue past it into the shared flow.
                    if (!nextLogVo.getEndsublogid().equals(logId)) {
                        String nextIds = nextLogVo.getNextlogid();
                        if (nextIds.indexOf(",") != -1) {
                            String[] ids = JStringToolkit.splitString(nextIds, ",");
                            if (ids != null) {
                                for (int s = 0; s < ids.length; s++)
                                    logStack.push(ids[s]);
                            }
                        }
                        else {
                            logStack.push(nextIds);
                        }
                    }
                }
            }
        }
        // The list starts in HashMap iteration order, which decides the order of ties the sort
        // below does not swap.
        Iterator it = logIdMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry en = (Map.Entry) it.next();
            String[] idTime = { (String) en.getKey(), (String) en.getValue() };
            list.add(idTime);
        }

        int size = list.size();
        // Bubble sort in ascending time: a pair is swapped when compareDateStr returns 1 for the
        // left time, e.g. branches at 10:05 and 09:30 become 09:30 then 10:05.
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size - 1 - i; j++) {
                int bijiao = JDateToolkit.compareDateStr(((String[]) list.get(j))[1], ((String[]) list.get(j + 1))[1]);
                boolean isChange = false;
                // On equal times each branch's next log is compared; the pair is swapped when the
                // left one has a receiver id and the right one has none, putting the branch with
                // the empty receiver id first.
                if (bijiao == 0) {
                    FlowWflogVO lastLogVo1 = map.get(((String[]) list.get(j))[0]);
                    FlowWflogVO lastLogVo2 = map.get(((String[]) list.get(j + 1))[0]);
                    if (!lastLogVo1.getNextlogid().equals("")) {
                        lastLogVo1 = map.get(lastLogVo1.getNextlogid());
                    }
                    if (!lastLogVo2.getNextlogid().equals(""))
                        lastLogVo2 = map.get(lastLogVo2.getNextlogid());
                    if ((!lastLogVo1.getReceiveid().equals("")) && (lastLogVo2.getReceiveid().equals("")))
                        isChange = true;
                }
                if ((bijiao == 1) || (isChange)) {
                    String[] temp = (String[]) list.get(j);
                    list.set(j, list.get(j + 1));
                    list.set(j + 1, temp);
                }
            }
        }
        // Only the ids are returned, in sorted order, for readLog to visit.
        for (int i = 0; i < list.size(); i++) {
            vec.add(((String[]) list.get(i))[0]);
        }

        return vec;
    }

    /**
     * Splits a name into chunks of nameLen characters separated by "<br>" for narrow diagram
     * labels. nameLen must be positive, since it is used as a divisor.
     */
    public static String doSendName(String sendName, int nameLen)
    {
        int len = sendName.length();
        String temp = "";
        // A name shorter than nameLen is returned unchanged.
        if (len / nameLen >= 1) {
            for (int m = 0; m < len / nameLen; m++) {
                temp = new StringBuilder(String.valueOf(temp)).append(sendName.substring(m * nameLen, (m + 1) * nameLen)).append("<br>").toString();
            }
            // Appends the leftover characters; for "ABCDEFG" with nameLen 3 the result is
            // "ABC<br>DEF<br>G".
            temp = new StringBuilder(String.valueOf(temp)).append(sendName.substring(len / nameLen * nameLen)).toString();

            // When the length is an exact multiple the leftover is empty and the last "<br>" is
            // trimmed, so "ABCDEF" with nameLen 3 gives "ABC<br>DEF".
            if (temp.lastIndexOf("<br>") + 4 == temp.length())
                temp = temp.substring(0, temp.length() - 4);
        } else {
            temp = sendName;
        }
        return temp;
    }
}
