/*
 * Builds the lists shown for countersign (会签) work on a record: who started a countersign, which
 * pending branches can be withdrawn, and which department or user targets can be added. Start
 * lists come from the record's workflow info rows. These are matched against a map of log rows
 * keyed by log id, walking superlogid links upward. Add lists run each operation through a
 * DeptContext in AppointState, which leaves candidate trees in a ParameterBean, and then flatten
 * those trees into id/name pairs. Every method is static and shares nothing but the logger.
 */
package workflow.manage.back;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowUserTool;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.dept.state.DeptContext;
import workflow.dept.state.common.AppointState;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeAttr;
import workflow.locale.MessageFormat;
import workflow.monitor.QueryLogTool;
import workflow.service.DeptService;
import workflow.service.factory.DeptServiceFactory;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 会签模块
 * 
 */
public class HqTool {
    private static LogHelper log = new LogHelper(HqTool.class);

    /**
     * 对会签按时间降序
     * 
     * @param list
     * @return
     */
    public static List<String[]> sortHqByTime(List<String[]> list) {
        // Sorts in place with an exchange sort on element 2 of each array, which
        // getAllStartExamineUser fills with the send time. Position i is swapped with any later j
        // for which compareDateStr(i, j) returns -1. The same list object is returned, and a list
        // of zero or one entry comes back untouched. Cost grows with the square of the size.
        int size = list.size();
        if (list == null || size <= 1) {
            return list;
        }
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

    /**
     * 获得有第一级会签的人
     * 
     * @param fileTypeId
     * @param recordId
     * @param userId
     * @return String[]={logid,mess}
     */
    public static List<String[]> getAllStartExamineUser(String fileTypeId, String recordId, String userId) {
        // Each result row is {logid, "userName/levelName", sendtime, receivetime}. An empty userId
        // returns starters for every user instead of only that one.
        List<String[]> list = new LinkedList<String[]>();
        Vector<FlowWorkflowinfoVO> vec = WorkFlowInfoTool.findSuperSubInfoByFileType(fileTypeId, recordId);
        QueryLogTool dao = new QueryLogTool();
        HashMap<String, FlowWflogVO> logMap = dao.getSuperSubLogMap(WBaseSymbol.dbSource, "FLOW_WFLOG", fileTypeId, recordId);
        Set<String> set = new HashSet<String>();
        for (int i = 0; i < vec.size(); i++) {
            FlowWorkflowinfoVO vo = vec.elementAt(i);
            String user = "";
            if (!vo.getStartexamine().equals("")) {
                String startExamine = vo.getStartexamine();
                try{
                    // Takes the text between the first "*" and the last "|$|"; for "|$|D1*U7|$|"
                    // that is "U7".
                    user = startExamine.substring(startExamine.indexOf("*") + 1, startExamine.lastIndexOf("|$|"));
                }catch(Exception e){
                    // Without a trailing "|$|", lastIndexOf gives -1 and substring throws, so the
                    // user is the rest after "*": "D1*U7" gives "U7".
                    user = startExamine.substring(startExamine.indexOf("*") + 1);
                }
            }
            String examinetag = vo.getExaminetag();
            if (user.equals("") || vo.getContent().equals("")) {
                continue;
            }
            // Only rows with examinetag "1" or "3" and with both a starter and a content value go
            // on. The content value is used below as the log id where the upward walk starts.
            if (!(examinetag.equals("1") || examinetag.equals("3"))) {
                continue;
            }
            // 判断发起会签人是不是当前用户
            if (!(userId.equals("") || userId.equals(user))) {
                continue;
            }
            String examineTime = vo.getExaminetime();
            log.debug(new StringBuilder("会签发起时间:").append(examineTime).toString());
            // Gets the parent of the log received at examineTime. The row is skipped when none is
            // found or the parent has an empty logid.
            FlowWflogVO superLogVo = getStartHqVO(examineTime, vo.getContent(), logMap);
            if (superLogVo == null || superLogVo.getLogid().equals("")) {
                continue;
            }
            log.debug(new StringBuilder("发起会签人:").append(superLogVo.getReceivename()).append(" 日志ID:")
                    .append(superLogVo.getLogid()).toString());
            // Keyed by wflevelid, so only the first starter log seen for each level is listed, in
            // the order of vec.
            if (set.contains(superLogVo.getWflevelid())) {
                continue;
            }
            list.add(new String[] { superLogVo.getLogid(),
                    MessageFormat.format("{0}/{1}", FlowUserTool.getUserName(user), superLogVo.getWflevename()),
                    superLogVo.getSendtime(), superLogVo.getReceivetime() });
            set.add(superLogVo.getWflevelid());
        }
        // Rows are ordered on element 2, the send time, by sortHqByTime.
        return sortHqByTime(list);
    }

    /**
     * 获取发起会签日志VO
     * 
     * @param examineTime
     * @param curLogId
     * @param logMap
     * @return
     */
    private static FlowWflogVO getStartHqVO(String examineTime, String curLogId, HashMap<String, FlowWflogVO> logMap) {
        // Walks from curLogId up through superlogid links until the id is "0", empty or absent
        // from logMap. It stops at the first log whose receivetime equals examineTime, and the
        // answer is that log's parent, looked up by its superlogid. Example: for the chain 9 → 6 →
        // 2, where log 6 was received at examineTime and has superlogid 2, log 2 is returned.
        log.debug(new StringBuilder("会签发起时间:").append(examineTime).toString());
        FlowWflogVO hqLogVo = new FlowWflogVO();
        FlowWflogVO logVo;
        for (String logId = curLogId; !logId.equals("0") && !logId.equals("");) {
            logVo = logMap.get(logId);
            if (logVo == null) {
                break;
            }
            if (logVo.getReceivetime().equals(examineTime)) {
                hqLogVo = logVo;
                break;
            }
            logId = logVo.getSuperlogid();
        }
        // An empty superlogid on the matched log gives null, and so does a superlogid that logMap
        // does not hold.
        if (hqLogVo != null && !hqLogVo.getSuperlogid().equals("")) {
            return logMap.get(hqLogVo.getSuperlogid());
        }
        return null;
    }

    /**
     * Maps log id to "receiver(level)" for the branches under sendVo that can still be withdrawn.
     * A branch qualifies when its id is in sendVo's comma-separated nextlogid, its log is in
     * logMap, and it has no sendname and no nextlogid of its own. Repeated ids collapse into one
     * key. A null sendVo or a null result from splitString gives an empty map.
     */
    public static HashMap<String, String> getDelHq(FlowWflogVO sendVo, HashMap<String, FlowWflogVO> logMap) {
        HashMap<String, String> delMap = new HashMap<String, String>();
        if (sendVo == null) {
            return delMap;
        }
        String nextLogIdStr = sendVo.getNextlogid();
        log.debug(MessageFormat.format("会签分支的ID串:{0}", nextLogIdStr));
        String[] nextLogIdArr = JStringToolkit.splitString(nextLogIdStr, ",");
        if (nextLogIdArr == null) {
            return delMap;
        }
        for (int i = 0; i < nextLogIdArr.length; i++) {
            FlowWflogVO subVo = logMap.get(nextLogIdArr[i]);
            if (subVo == null)
                continue;
            if (!subVo.getSendname().equals(""))
                continue;
            if (!subVo.getNextlogid().equals(""))
                continue;
            delMap.put(subVo.getLogid(), MessageFormat.format("{0}({1})", subVo.getReceivename(),
                    subVo.getWflevename()));
        }
        return delMap;
    }
    
    /**
     * Same walk as getDelHq, but it returns {logid, "receiver(level)"} pairs in nextlogid order
     * and drops the nextlogid check. A branch that has later logs is still listed as long as its
     * sendname is empty, and a repeated id appears twice.
     */
    public static List<String[]> getDelHqList(FlowWflogVO sendVo, HashMap<String, FlowWflogVO> logMap) {
        List<String[]> delList = new ArrayList<String[]>();
        if (sendVo == null) {
            return delList;
        }
        String nextLogIdStr = sendVo.getNextlogid();
        log.debug(MessageFormat.format("会签分支的ID串:{0}", nextLogIdStr));
        String[] nextLogIdArr = JStringToolkit.splitString(nextLogIdStr, ",");
        if (nextLogIdArr == null) {
            return delList;
        }
        for (int i = 0; i < nextLogIdArr.length; i++) {
            FlowWflogVO subVo = logMap.get(nextLogIdArr[i]);
            if (subVo == null)
                continue;
            if (!subVo.getSendname().equals(""))
                continue;
            delList.add(new String[]{subVo.getLogid(), MessageFormat.format("{0}({1})", subVo.getReceivename(),
                    subVo.getWflevename())});
        }
        return delList;
    }

    /**
     * Merges the candidates of each comma-separated operation id into one map from encoded target
     * id to display name. A target returned by more than one operation keeps the name from the
     * last one. An empty operateId, a null split or a null DeptService gives an empty map.
     */
    public static HashMap<String, String> getAddHq(FlowWflogVO sendLogVo, String operateId, String fileTypeId,
            String recordId, String sendDeptId, String userId, String otherDeptId, String otherUserId) {
        HashMap<String, String> addMap = new HashMap<String, String>();
        if (operateId.equals(""))
            return addMap;
        String[] operateIdArr = JStringToolkit.splitString(operateId, ",");
        if (operateIdArr == null) {
            return addMap;
        }
        DeptService deptService = DeptServiceFactory.creator();
        if (deptService == null) {
            return addMap;
        }
        for (int j = 0; j < operateIdArr.length; j++) {
            List<String[]> subList = getOneOpWrite(sendLogVo, operateIdArr[j], fileTypeId, recordId,
                    sendDeptId, userId, otherDeptId, otherUserId, deptService);
            if (subList != null && subList.size() > 0){
                for(int i=0;i<subList.size();i++){
                    String[] idNameArr = subList.get(i);
                    addMap.put(idNameArr[0], idNameArr[1]);
                }
            }
        }
        return addMap;
    }
    
    /**
     * List form of getAddHq: rows keep operation order and duplicates are not merged.
     */
    public static List<String[]> getAddHqList(FlowWflogVO sendLogVo, String operateId, String fileTypeId,
            String recordId, String sendDeptId, String userId, String otherDeptId, String otherUserId) {
        List<String[]> list = new ArrayList<String[]>();
        if (operateId.equals(""))
            return list;
        String[] operateIdArr = JStringToolkit.splitString(operateId, ",");
        if (operateIdArr == null) {
            return list;
        }
        DeptService deptService = DeptServiceFactory.creator();
        if (deptService == null) {
            return list;
        }
        for (int j = 0; j < operateIdArr.length; j++) {
            List<String[]> subList = getOneOpWrite(sendLogVo, operateIdArr[j], fileTypeId, recordId,
                    sendDeptId, userId, otherDeptId, otherUserId, deptService);
            if(subList != null&&subList.size()>0){
                list.addAll(subList);
            }
        }
        return list;
    }

    private static List<String[]> getOneOpWrite(FlowWflogVO sendLogVo, String operateId, String fileTypeId,
            String recordId, String sendDeptId, String userId, String otherDeptId, String ohterUserId, DeptService deptService) {
        // Resolves one operation. It loads the operation and its next level from CacheAdmin, fills
        // a ParameterBean with the record and sender, and pushes it through a DeptContext in
        // AppointState. The candidate maps are read from the bean only after push, so push must
        // run first. Exactly one map is used, in this priority: selected departments, selected
        // users, departments, users, then the subflow user map and the subflow department map.
        String logId = sendLogVo.getLogid();
        FlowWfoperateVO opVo = CacheAdmin.getOperateVO(operateId);
        FlowWfleveVO nextWfVo = CacheAdmin.getWfleve(opVo.getNextwfleveid());
        ParameterBean bean = new ParameterBean();
        bean.setFiletypeid(fileTypeId);
        bean.setRecordid(recordId);
        bean.setDeptid(sendDeptId);
        bean.setUserid(userId);
        bean.setOpVo(opVo);
        bean.setNextwfVo(nextWfVo);
        bean.setSysid(sendLogVo.getSysId());
        DeptContext c = new DeptContext();
        c.setState(new AppointState(bean));
        c.push();
        HashMap selectDeptMap = bean.getSelectdeptmap();
        log.debug(MessageFormat.format("selectDeptMap.size()={0}", selectDeptMap.size()));
        HashMap selectUserMap = bean.getSelectusermap();
        log.debug(MessageFormat.format("selectUserMap.size()={0}", selectUserMap.size()));
        HashMap userMap = bean.getUsermap();
        log.debug(MessageFormat.format("userMap.size()={0}", userMap.size()));
        HashMap deptMap = bean.getDeptmap();
        log.debug(MessageFormat.format("deptMap.size()={0}", deptMap.size()));
        HashMap subflowUsermap = bean.getSubflowusermap();
        log.debug(MessageFormat.format("subflowUsermap.size()={0}", subflowUsermap.size()));
        HashMap subflowDeptmap = bean.getSubflowdeptmap();
        log.debug(MessageFormat.format("subflowDeptmap.size()={0}", subflowDeptmap.size()));
        List<String[]> subList = new ArrayList<String[]>();
        // The first four sources must be non-empty to be chosen. The two subflow maps are taken
        // whenever they are non-null, even when empty, and the empty list stays when no branch
        // applies.
        if (selectDeptMap != null && selectDeptMap.size() > 0) {
            subList = doDeptMap(logId, selectDeptMap, opVo, otherDeptId);
        } else if (selectUserMap != null && selectUserMap.size() > 0) {
            subList = doUserMap(logId, selectUserMap, opVo, ohterUserId);
        } else if (deptMap != null && deptMap.size() > 0) {
            subList = doDeptMap(logId, deptMap, opVo, otherDeptId);
        } else if (userMap != null && userMap.size() > 0) {
            subList = doUserMap(logId, userMap, opVo, ohterUserId);
        } else if (subflowUsermap != null) {
            subList = doUserMap(logId, subflowUsermap, opVo, ohterUserId);
        } else if (subflowDeptmap != null) {
            subList = doDeptMap(logId, subflowDeptmap, opVo, otherDeptId);
        }
        return subList;
    }

    /**
     * Turns the tree stored under opVo in the map into one row per department. The tree's children
     * are departments and each department's children are users. Returns an empty list when the map
     * has no tree for opVo.
     */
    public static List<String[]> doDeptMap(String logId, HashMap selectDeptMap, FlowWfoperateVO opVo, String otherDeptId) {
        List<String[]> list = new ArrayList<String[]>();
        Node treeNode = (Node) selectDeptMap.get(opVo);
        if (treeNode == null) {
            return list;
        }
        String deptIdStr = "";
        Node deptNode;
        // 获取部人部门ID串
        Enumeration<Node> deptEn = treeNode.children();
        while (deptEn.hasMoreElements()) {
            deptNode = deptEn.nextElement();
            NodeAttr deptAttr = (NodeAttr) deptNode.getUserObject();
            String deptId = deptAttr.getId();
            if (otherDeptId.indexOf(new StringBuilder().append(opVo.getWorkflowid()).append("|").append(deptId)
                    .toString()) != -1)
                continue;
            if (deptIdStr.equals("")) {
                deptIdStr = MessageFormat.format("''{0}''", deptId);
            } else {
                deptIdStr = MessageFormat.format("{0},''{1}''", deptIdStr, deptId);
            }
        }
        if (treeNode != null) {
            deptEn = treeNode.children();
            while (deptEn.hasMoreElements()) {
                deptNode = deptEn.nextElement();
                NodeAttr deptAttr = (NodeAttr) deptNode.getUserObject();
                String deptId = deptAttr.getId();
                String deptName = deptAttr.getName();
                // A department is left out when otherDeptId contains the text "workflowid|deptId"
                // anywhere, so callers list departments to exclude as such pairs.
                if (otherDeptId.indexOf(new StringBuilder(String.valueOf(opVo.getWorkflowid())).append("|")
                        .append(deptId).toString()) != -1)
                    continue;
                Node userNode;
                String writeUser = "";
                Enumeration<Node> userEn = deptNode.children();
                while (userEn.hasMoreElements()) {
                    userNode = userEn.nextElement();
                    NodeAttr userAttr = (NodeAttr) userNode.getUserObject(); // 用户信息
                    if (writeUser.equals("")) {
                        // Each user adds "deptId*userId|$|", and the first one also opens with
                        // "|$|": users U1 and U2 in D1 give "|$|D1*U1|$|D1*U2|$|".
                        writeUser = new StringBuilder("|$|").append(deptId).append("*").append(userAttr.getId())
                                .append("|$|").toString();
                    } else {
                        writeUser = new StringBuilder(String.valueOf(writeUser)).append(deptId).append("*")
                                .append(userAttr.getId()).append("|$|").toString();
                    }
                }
                // The row id is logId|workflowid|operateId followed by the user string. For log
                // 10, workflow 3 and operation 5 with the users above it is
                // "10|3|5|$|D1*U1|$|D1*U2|$|", and a department with no users gives just "10|3|5".
                // The name is "deptName(operationName)".
                String[] idNameArr = new String[] {
                        new StringBuilder().append(logId).append("|").append(opVo.getWorkflowid()).append("|")
                                .append(opVo.getWfoperateid()).append(writeUser).toString(),
                        MessageFormat.format("{0}({1})", deptName, opVo.getWfoperatename()) };
                list.add(idNameArr);
            }
        }
        return list;
    }

    /**
     * Reads the same tree shape as doDeptMap, but emits one row per user instead of per
     * department. Exclusion is by the text "workflowid|userId" found anywhere in ohterUserId.
     */
    public static List<String[]> doUserMap(String logId, HashMap selectUserMap, FlowWfoperateVO opVo, String ohterUserId) {
        List<String[]> list = new ArrayList<String[]>();
        log.debug(MessageFormat.format("hq user:{0}", ohterUserId));
        Node treeNode = (Node) selectUserMap.get(opVo);
        if (treeNode == null) {
            return list;
        }
        Node userNode;
        Node dNode;
        Enumeration<Node> dEn = treeNode.children();
        while (dEn.hasMoreElements()) {
            dNode = dEn.nextElement();
            NodeAttr dAttr = (NodeAttr) dNode.getUserObject(); // 部门信息
            String deptId = dAttr.getId();
            String deptName = dAttr.getName();

            Enumeration<Node> userEn = dNode.children();
            while (userEn.hasMoreElements()) {
                userNode = userEn.nextElement();
                NodeAttr userAttr = (NodeAttr) userNode.getUserObject(); // 用户信息
                log.debug(MessageFormat.format("doUserMap userId:{0}|{1}", opVo.getWorkflowid(), userAttr.getId()));
                log.debug(ohterUserId.indexOf(MessageFormat.format("{0}|{1}", opVo.getWorkflowid(), userAttr.getId())));
                if (ohterUserId.indexOf(new StringBuilder(String.valueOf(opVo.getWorkflowid())).append("|")
                        .append(userAttr.getId()).toString()) != -1)
                    continue;
                // The id encodes a single user: log 10, workflow 3, operation 5 and user U1 in D1
                // give "10|3|5|$|D1*U1|$|". The name is "userName/deptName(operationName)".
                String[] idNameArr = new String[] {
                        new StringBuilder().append(logId).append("|").append(opVo.getWorkflowid()).append("|")
                                .append(opVo.getWfoperateid()).append("|$|").append(deptId).append("*")
                                .append(userAttr.getId()).append("|$|").toString(),
                        MessageFormat.format("{0}/{1}({2})", userAttr.getName(), deptName, opVo.getWfoperatename()) };
                list.add(idNameArr);
            }

        }
        return list;
    }
}
