/*
 * Adds parallel countersign (会签) branches to a running workflow instance and works out which
 * branches could still be added. A sending log record found by log ID yields its next-log IDs,
 * which are matched against workflow-instance records whose content field holds a log ID; this
 * locates the parent instance and the department/user pairs its existing branches already cover.
 * getAddHq and getAddHqList pass those pairs to HqTool to compute candidate paths. addHq parses
 * the chosen entries and has getAddHqSql build insert and update statements for new logs, child
 * instances and write rows. The caller then runs the statements as one batch and returns a result
 * message.
 */
package workflow.manage.back;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.GenId;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.service.GenIdService;
import workflow.service.factory.SysConfigTool;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ProcessRelaDataUtil;

/**
 * 功能描述:增加会签分支
 */
public class AddHq {
    /**
     * Class-wide logger used by every static method below to trace the chosen log IDs, parent
     * instance IDs and generated SQL.
     */
    private static LogHelper log = new LogHelper(AddHq.class);
    /**
     * 查看已办项中是否有需要处理的增加的分支(主办)
     * @param workitemid
     * @return
     */
    public static boolean isDisAddHq(String workitemid) {
    // Starts false and becomes true at the first started log that still yields addable branches. A
    // null or empty list from getAddStart leaves it false.
    boolean flag = false;
    // Element 0 of each returned array is used as a sending log ID. Each array is checked on its
    // own through getAddHq.
    List<String[]> list=FindStartExamine.getAddStart(workitemid);
    if(list != null && list.size()>0){
        for(int i=0;i<list.size();i++) {
            String[] arr=list.get(i);
            // getAddHq returns null when the work item has no read record, so both the null check
            // and the size check are needed before setting the flag.
            HashMap<String, String> map=getAddHq(workitemid, arr[0]);
            if(map != null && map.size()>0) {
                flag=true;
                break;
            }
        }
    }
    return flag;

    }

    /**
     * 得到已产生的实例的分支用户
     * @param fileTypeId
     * @param recordId
     * @param sendVo FlowWflogVO
     * @return
     */
    public static String[] getExistsHqUser(String fileTypeId, String recordId, FlowWflogVO sendVo) {
    // Both results build up as ",workflowId|value" pieces and keep a leading comma once anything
    // is added. For example, one branch W1 with pairs D1*U1 and D2*U2 gives ",W1|D1,W1|D2" and
    // ",W1|U1,W1|U2". They stay empty when nothing matches.
    String otherDeptId = ""; // 已生成的会签分支的部门
    String otherUserId = ""; // 已生成的会签分支用户
    if (sendVo != null) {
        String nextLogId = sendVo.getNextlogid();
        // Without next-log IDs there is no way to reach the parent instance, so two empty strings
        // are returned.
        if (nextLogId != null && !nextLogId.equals("")) {
        // Loads the parent and child instance records for this file type and record. The first
        // loop searches them for the parent, and the second gathers every sibling under it.
        Vector<FlowWorkflowinfoVO> vec = WorkFlowInfoTool.findSuperSubInfoByFileType(fileTypeId, recordId);
        String[] nextLogArr = JStringToolkit.split(nextLogId, ",");
        String superInfoId = "";
        // Takes the next-log IDs in order and stops at the first one equal to some instance's
        // trimmed content. That instance's super value becomes the parent ID. The inner break only
        // leaves the inner loop, so the check below is what ends the outer loop.
        for (int j = 0; j < nextLogArr.length; j++) {
            for (int i = 0; i < vec.size(); i++) {
                FlowWorkflowinfoVO infoVo = vec.elementAt(i);
                String content = infoVo.getContent().trim();
                if (!content.equals("")) {
                    if (nextLogArr[j].equals(content)) {
                        superInfoId = infoVo.getSuper();
                        break;
                    }
                }
            }
            // Once a parent is found, the remaining next-log IDs are not examined, so a later
            // match cannot replace it.
            if (!superInfoId.equals("")) {
                break;
            }

        }
        log.debug(MessageFormat.format("找到的父实例ID:{0}",superInfoId));
        // Collects every instance whose super equals the parent found above, which includes all
        // branches already created under it. The empty-ID guard stops matching instances whose
        // super is also empty.
        for (int i = 0; i < vec.size(); i++) {
            FlowWorkflowinfoVO infoVo = vec.elementAt(i);
            if (!superInfoId.equals("") && infoVo.getSuper().equals(superInfoId)) {
            	
            // 得到首次申请的部门用户
            String firstExamineUser = infoVo.getFirstexamineuser(); // 'deptid*userid|$|deptid*userid'
            // firstexamineuser holds "|$|"-separated deptid*userid pairs. Pieces without "*" are
            // skipped below, so empty pieces from the leading and trailing separators add nothing.
            String[] examineUserArr = JStringToolkit.splitString(firstExamineUser, "|$|");
            log.debug(MessageFormat.format(Messages.getString("AddHq_0"), firstExamineUser));
            String workflowId = infoVo.getWorkflowid();
            if (examineUserArr != null) {
                for (int j = 0; j < examineUserArr.length; j++) {
                // The department is the text before "*" and the user is the text after it. Each is
                // tagged with the branch's workflow ID so the same person on different branches
                // stays distinct.
                if (examineUserArr[j].indexOf("*") != -1) {
                    String[] deptUser = JStringToolkit.splitString(examineUserArr[j], "*");
                    otherDeptId = MessageFormat.format("{0},{1}|{2}", otherDeptId, workflowId, deptUser[0]);
                    otherUserId = MessageFormat.format("{0},{1}|{2}", otherUserId, workflowId, deptUser[1]);
                }
                }
            }
            }
        }

        }
    }
    // Returns a two-element array: element 0 holds the departments and element 1 the users, in the
    // order the getAddHq and getAddHqList overloads pass them to HqTool.
    log.info(MessageFormat.format("已发出的会签分支:会签分支部门-{0},会签分支用户-{1}", otherDeptId, otherUserId));
    return new String[] { otherDeptId, otherUserId };
    }

    
    /**
     * 按照日志取得增加会签的path
     * @param workitemid String
     * @param logId String
     * @return HashMap
     */
    public static HashMap<String,String> getAddHq(String workitemid,String logId) {
    // Resolves the work item to its file type and record ID, which the three-argument overload
    // needs to load the instance records.
    FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
    if (readVo != null) {
        return getAddHq(readVo.getFiletypeid(), readVo.getRecordid(),logId);
    }
        // A null result means the work item has no read record. This differs from the empty map
        // returned when the log is missing.
        return null;
    }

    
    /**
     * 按照日志ID取得增加会签的path
     * @param fileTypeId String
     * @param recordId String
     * @param logId String
     * @return HashMap
     */
    public static HashMap<String, String> getAddHq(String fileTypeId, String recordId, String logId) {
    HashMap<String, String> addMap = new HashMap<String, String>();
    QueryLogTool logTool = new QueryLogTool();
    // If no log exists for logId, the new empty map is returned unchanged.
    FlowWflogVO sendVo = logTool.getLogById(logId); // 得到发起的日志
    if (sendVo != null) {
        String operateId = sendVo.getOperateid();
        String sendDeptId = sendVo.getSenddeptid();
        String userId = sendVo.getSenduserid();
        // Departments and users already covered by existing branches of this send are passed on to
        // HqTool together with the sender's route (operateId), department and user.
        String[] otherArr = getExistsHqUser(fileTypeId, recordId, sendVo);
        log.debug(MessageFormat.format("增加会签分支的路由operateId:{0}", operateId));
        addMap=HqTool.getAddHq(sendVo, operateId, fileTypeId, recordId, sendDeptId, userId, otherArr[0],otherArr[1]);
    }
    return addMap;
    }
    
    
    /**
     * 按照日志取得增加会签的path list
     * @param workitemid String
     * @param logId String
     * @return List
     */
    public static List<String[]> getAddHqList(String workitemid,String logId) {
        // Resolves the work item the same way as getAddHq. It returns null when the read record is
        // missing and otherwise delegates to the list form.
        FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
        if (readVo != null) {
            return getAddHqList(readVo.getFiletypeid(), readVo.getRecordid(),logId);
        }
            return null;
    }
    
    /**
     * 按照日志ID取得增加会签的path list
     * @param fileTypeId String
     * @param recordId String
     * @param logId String
     * @return List
     */
    public static List<String[]> getAddHqList(String fileTypeId, String recordId, String logId) {
        // Stays empty when the sending log cannot be found, so callers get an empty list rather
        // than null in that case.
        List<String[]> addList = new ArrayList<String[]>();
        QueryLogTool logTool = new QueryLogTool();
        FlowWflogVO sendVo = logTool.getLogById(logId); // 得到发起的日志
        if (sendVo != null) {
            String operateId = sendVo.getOperateid();
            String sendDeptId = sendVo.getSenddeptid();
            String userId = sendVo.getSenduserid();
            String[] otherArr = getExistsHqUser(fileTypeId, recordId, sendVo);
            log.debug(MessageFormat.format("增加会签分支的路由operateId:{0}", operateId));
            addList=HqTool.getAddHqList(sendVo, operateId, fileTypeId, recordId, sendDeptId, userId, otherArr[0],otherArr[1]);
        }
        return addList;
    }


    /**
     * 增加会签分支
     * @param workitemid String
     * @param addStr String  多条以","分隔,每条为'logId|workflowId|operateId|$|deptid*userid|$|deptid*userid'
     * @return String
     */
    public static String addHq(String workitemid, String addStr) {
        if (addStr != null && !addStr.equals("")) {
            Vector<String> addVec = new Vector<String>();
            // Each comma-separated piece is one branch entry in the
            // logId|workflowId|operateId|$|dept*user form. They are copied into a Vector because
            // that is what the core overload takes.
            String[] addArr = JStringToolkit.split(addStr, ",");
            if (addArr != null) {
                for (int i = 0; i < addArr.length; i++) {
                    addVec.add(addArr[i]);
                }
            }
            // The text check on addStr comes before the read-record lookup. Empty input therefore
            // returns its own message without querying anything.
            FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
            if (readVo != null) {
                return addHq(readVo.getFiletypeid(), readVo.getRecordid(), addVec);
            } else {
                return "增加失败,没有得到已办项记录";
            }
        } else {
            // Returned for a null or empty addStr.
            return "没有新增办理人数据信息";
        }
    }

    /**
     * 增加会签分支
     * @param workitemid String
     * @param addVec Vector addVec为Vector<String>
     *        logid|workflowid|operateid|$|id1*id2|$|id1*id2|$|
     * @return String
     */
    public static String addHq(String workitemid, Vector<String> addVec) {
        FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);
        if (readVo != null) {
            return addHq(readVo.getFiletypeid(), readVo.getRecordid(), addVec);
        } else {
            return "增加失败,没有得到已办项记录";
        }

    }

    /**
     * 增加会签分支
     * @param fileTypeId String
     * @param recordId String
     * @param addVec Vector
     * @return String
     */
    public static String addHq(String fileTypeId, String recordId, Vector<String> addVec) {
        // An empty string is returned when addVec is null or empty. Otherwise it ends up holding a
        // localized message from Messages that reports the outcome.
        String flag = "";
        // logid|workflowid|operateid|$|deptid*userid|$|deptid*userid
        if (addVec != null && addVec.size() > 0) {
            Vector<String> vecSql = new Vector<String>();

            QueryLogTool logTool = new QueryLogTool();
            // 通过文件类型ID和记录ID得到父子实例的日志Map
            HashMap<String, FlowWflogVO> logMap = logTool.getSuperSubLogMap(WBaseSymbol.dbSource, "FLOW_WFLOG", fileTypeId, recordId);
            int size = addVec.size();
            // /log5|workflowid|operateid|$|id1*id2
            String logAndUser = addVec.elementAt(0);
            if (!logAndUser.equals("")) {
                // Only the first entry's leading log ID is read, and every entry is then treated
                // as a branch of that same send. The first entry must contain "|", for example
                // "L5|W2|OP9|$|D1*U1" gives L5.
                String sendLogId = logAndUser.substring(0, logAndUser.indexOf("|"));
                log.debug(MessageFormat.format("增加会签分支记录的发起日志ID:{0}", sendLogId));
                // The sending log must be among the loaded logs. Otherwise the AddHq_4 message is
                // returned and no SQL is built.
                FlowWflogVO sendVo = logMap.get(sendLogId); // 得到发起的日志
                if (sendVo != null) {
                    Vector<FlowWorkflowinfoVO> vec = WorkFlowInfoTool.findSuperSubInfoByFileType(fileTypeId, recordId);
                    String superInfoId = "";
                    FlowWorkflowinfoVO superVo = null;

                    HashMap<String, FlowWorkflowinfoVO> infoMap = new HashMap<String, FlowWorkflowinfoVO>();
                    // Scans all instances once. It records the super of any instance whose content
                    // appears inside the send's next-log string (a substring test, so the last
                    // match wins), and it also indexes every instance by its ID.
                    for (int i = 0; i < vec.size(); i++) {
                        FlowWorkflowinfoVO infoVo = vec.elementAt(i);
                        //判断sendVo的nextlogid字段是否包含infoVo的content值。
                        //因为在sendvo对于多节点同步会签来说有多个日志记录，nextlogid里包含有这些日志id
                        if (!infoVo.getContent().equals("")) {
                            // A send to several synchronous countersign nodes has several next-log
                            // IDs, so containment is tested instead of equality.
                            if (sendVo.getNextlogid().indexOf(infoVo.getContent())!=-1) {
                                superInfoId = infoVo.getSuper();
                            }
                        }
                        // This map turns the parent ID found above into its record, so the list
                        // does not have to be scanned a second time.
                        infoMap.put(infoVo.getWorkflowinfoid(), infoVo);
                    }
                    // If no instance matched, superInfoId stays empty and the lookup normally
                    // gives null. That leads to the AddHq_1 branch below.
                    superVo = infoMap.get(superInfoId);
                    log.debug(MessageFormat.format("记录的主实例ID:{0}", superInfoId));

                    // A missing parent record or an empty child count both stop the addition.
                    String subNum = superVo != null ? superVo.getSubflownum() : ""; // 主实例的子实例数量
                    if (!subNum.equals("")) {
                        // The parent's child count is raised by the number of new entries, for
                        // example "3" existing plus 2 entries gives 5. The count must be a plain
                        // integer string or parseInt throws.
                        int num = Integer.parseInt(subNum) + size;
                        // The doubled quotes in the pattern put single quotes around the values in
                        // the resulting SQL. This update is queued first, ahead of the inserts
                        // that getAddHqSql appends.
                        String updateSuperInfoSql = MessageFormat.format("update FLOW_WORKFLOWINFO set SUBFLOWNUM=''{0}'' where WORKFLOWINFOID=''{1}''", num,
                                superInfoId);
                        log.info(MessageFormat.format("增加会签分支,更新主实例sql:{0}", updateSuperInfoSql));
                        vecSql.add(updateSuperInfoSql);
                        getAddHqSql(superVo, sendVo, size, logMap, addVec, vecSql);
                    } else {
                        // No statements run in this case, and the AddHq_1 message is returned.
                        flag = Messages.getString("AddHq_1");
                    }

                    // 执行生成的sql语句
                    if (flag.equals("") && vecSql.size() > 0) {
                        // The statements are only logged here. They are run together in one call
                        // to executeVecSql, whose boolean result chooses between the AddHq_2 and
                        // AddHq_3 messages.
                        DBTool dbTool = DBFactory.getDBTool();
                        for (int m = 0; m < vecSql.size(); m++) {
                            log.info(MessageFormat.format("增加会签分支执行的sql:{0}", vecSql.elementAt(m)));
                        }
                        if (dbTool.executeVecSql(WBaseSymbol.dbSource, vecSql)) {
                            flag = Messages.getString("AddHq_2");
                        } else {
                            flag = Messages.getString("AddHq_3");
                        }
                    }
                } else {
                    // Reached when the first entry's log ID is not in logMap.
                    flag = Messages.getString("AddHq_4");
                }
            } else {
                // Reached when the first entry is an empty string.
                flag = Messages.getString("AddHq_5");
            }

        }
        log.info(MessageFormat.format("增加会签分支的结果:{0}", flag));
        return flag;
    }
    
    /**
     * Appends to vecSql, for each of the first size entries of addVec, write-row inserts for every
     * dept*user pair, then a new log insert, then a new child instance insert. After the loop it
     * appends one update that adds the new log IDs to the sending log's NEXTLOGID. Nothing is
     * executed here, so the caller decides whether the batch runs.
     */
    public static void getAddHqSql(FlowWorkflowinfoVO superVo, FlowWflogVO sendVo, int size, HashMap<String, FlowWflogVO> logMap, Vector<String> addVec,
            Vector<String> vecSql) {
        // 得到主文件和子文件起草人内容
        Vector<FlowWriteVO> writeVec = FlowWriteTool.findCurWrite(sendVo.getFiletypeid(), sendVo.getRecordid());
        FlowWriteVO superWriteVo = null;
        FlowWriteVO subWriteVo = null;
        // Either template can stay null. The branches further down pick whichever one exists.
        for (int i = 0; i < writeVec.size(); i++) {
            FlowWriteVO tempVo = writeVec.elementAt(i);
            if (tempVo.getWorkflowid().equals(sendVo.getWorkflowid())) {
                superWriteVo = tempVo;
            } else {
                subWriteVo = tempVo;
            }
        }

        GenIdService genId = GenId.getGenId();
        String nextLogIdStr = sendVo.getNextlogid(); // 本来的log Id
        String sendName = sendVo.getSendname(); // 得到前流程传过来的发件人
        // sendName is "user/dept": the text after the first "/" is the department and the text
        // before it is the user. A name without "/" makes the user substring throw.
        String preDeptName = sendName.substring(sendName.indexOf("/") + 1);
        String preUserName = sendName.substring(0, sendName.indexOf("/"));

        // The presence of the keys "attr", "attr1" or "attr2" in this map means that attribute is
        // blanked on the new write rows instead of being copied from the template.
        Map<String, String> attrNoHeritMap = new SysConfigTool().isAttrNoHerit(sendVo.getSysId());// 不继承的属性
        for (int i = 0; i < size; i++) {
            String addUser = addVec.elementAt(i);
            // post is the index just past the first "|", which is where the workflow ID begins.
            // The leading log ID is skipped here because addHq already used it.
            int post = addUser.indexOf("|") + 1;
            // For "L5|W2|OP9|$|D1*U1", the workflow ID is the text between the first and second
            // "|", here W2.
            String workflowId = addUser.substring(post, addUser.indexOf("|", post)); // 流程ID
            // The operate ID runs from after the second "|" up to the first "|$|", here OP9. It is
            // used later to find the next nodes of a subflow branch.
            String operateId = addUser.substring(addUser.indexOf("|", post) + 1, addUser.indexOf("|$|")); // 下一个操作流程ID
            // addUser keeps its leading "|$|", here "|$|D1*U1". This exact form is stored as
            // receiver and first examiner and then split again into write rows.
            addUser = addUser.substring(addUser.indexOf("|$|")); // 部门用户 '|$|deptId*userId|$|deptId*userId'
            FlowWflogVO sublogVo = null;
            // 根据收集的信息创建新的日志记录,并且更新本记录,关联新的日志

            // 取得下一流程节点记录
            String[] nextIdArr = JStringToolkit.splitString(sendVo.getNextlogid(), ",");
            for (int k = 0; k < nextIdArr.length; k++) {
                FlowWflogVO logVo = logMap.get(nextIdArr[k]);
                // A missing log in logMap would make this call throw.
                if (logVo.getWorkflowid().equals(workflowId)) {
                    sublogVo = logVo;
                    break;
                }
            }
            // 取得新记录的LOG ID
            String logId = genId.getId();
            // Builds a comma-separated list that starts from the send's original next-log IDs, for
            // example "L6,L7" followed by new log L8 gives "L6,L7,L8".
            nextLogIdStr = MessageFormat.format("{0},{1}", nextLogIdStr, logId);

            FlowWflogVO newLogVo = new FlowWflogVO();
            newLogVo.setLogid(logId);
            newLogVo.setWorkflowid(workflowId);
            // The new log hangs under the sending log, while most of its fields are copied from
            // the sibling template log.
            newLogVo.setSuperlogid(sendVo.getLogid());

            newLogVo.setWorkflowname(sublogVo.getWorkflowname());
            newLogVo.setFiletypeid(sublogVo.getFiletypeid());
            newLogVo.setFiletypename(sublogVo.getFiletypename());
            newLogVo.setRecordid(sublogVo.getRecordid());

            newLogVo.setTitle(sublogVo.getTitle());
            // The receiver is stored in the "|$|dept*user" form.
            newLogVo.setReceiveid(addUser);
            if (!sublogVo.getReceivedept().equals("")) {
                // substring(3, …) skips the leading "|$|", so only the first pair's department is
                // named, for example D1 from "|$|D1*U1|$|D2*U2". Receiver department text is only
                // set when the template log carries one.
                newLogVo.setReceivedept(FlowDeptTool.getAllDeptName(addUser.substring(3, addUser.indexOf("*"))));
            }
            newLogVo.setReceivename(FlowLogTool.getReceiveName(addUser));
            newLogVo.setReceivetime(sublogVo.getReceivetime());

            newLogVo.setOperateid(sublogVo.getOperateid());
            newLogVo.setOperatename(sublogVo.getOperatename());

            newLogVo.setWflevelid(sublogVo.getWflevelid());
            newLogVo.setWflevename(sublogVo.getWflevename());
            newLogVo.setExaminetag(sublogVo.getExaminetag());
            newLogVo.setStartexamine(sublogVo.getStartexamine());

            // Marks this log as coming from an added branch.
            newLogVo.setAddsub("add");
            newLogVo.setSequence(sublogVo.getSequence());
            newLogVo.setSysId(sendVo.getSysId());
            FlowWriteVO writeVo = new FlowWriteVO();

            // 创建新的子实例记录
            FlowWorkflowinfoVO infoVo = new FlowWorkflowinfoVO();
            // The instance ID is generated separately from the log ID. Each write row built for
            // this entry refers to the instance ID through setWorkflowinfoid.
            String workflowinfoid = genId.getId();

            infoVo.setWorkflowinfoid(workflowinfoid);
            infoVo.setWorkflowid(workflowId);
            infoVo.setTitle(sublogVo.getTitle());
            infoVo.setFiletypeid(sublogVo.getFiletypeid());
            infoVo.setRecordid(sublogVo.getRecordid());
            infoVo.setSigntag("0");
            infoVo.setSignid("");

            // The first-handler fields come from the parent instance, while the previous-node
            // fields below come from the send.
            infoVo.setFirstwflevelid(superVo.getFirstwflevelid());
            infoVo.setFirstuserid(superVo.getFirstuserid());
            infoVo.setFirstusertime(superVo.getFirstusertime());
            
            // The sending log's node, user, department and time become the new branch's previous
            // step.
            infoVo.setPrewflevelid(sendVo.getWflevelid());
            infoVo.setPremailuserid(sendVo.getSenduserid());
            infoVo.setPremaildeptid(sendVo.getSenddeptid());
            infoVo.setPremailtime(sendVo.getSendtime());

            infoVo.setExaminetag(sublogVo.getExaminetag());
            infoVo.setSysId(sendVo.getSysId());
            // 取得子实例的内容
            if (!workflowId.equals(superVo.getWorkflowid())) { // 不和主流程相同
                infoVo.setSubflowtag("0");
                infoVo.setSuperfiletype(sublogVo.getSuperfiletype());
                infoVo.setSuperworkflow(sublogVo.getSuperworkflow());

                FlowWfoperateVO operateVo = CacheAdmin.getOperateVO(operateId);
                // The operate ID from the entry must be in the cache, because its result is used
                // without a null check.
                infoVo.setWflevelids(operateVo.getNextwfleveid());

                newLogVo.setSuperfiletype(sublogVo.getSuperfiletype());
                newLogVo.setSuperworkflow(sublogVo.getSuperworkflow());
                newLogVo.setSuperrecordid(sublogVo.getSuperrecordid());

                writeVo.setSuperfiletype(sublogVo.getSuperfiletype());
                writeVo.setSuperworkflow(sublogVo.getSuperworkflow());

                // 查看子实例的起草人
                if (subWriteVo != null) {
                    writeVo.setFormurl(subWriteVo.getFormurl());
                    writeVo.setWaitdourl(subWriteVo.getWaitdourl());
                    //处理属性
                    if( attrNoHeritMap.containsKey("attr")){
                    	//不继承
                    	writeVo.setAttr("");
                    }else{
                    	//继承
                    	writeVo.setAttr(subWriteVo.getAttr());
                    }
                  //处理属性1
                    if( attrNoHeritMap.containsKey("attr1")){
                    	//不继承
                    	writeVo.setAttr1("");
                    }else{
                    	//继承
                    	writeVo.setAttr1(subWriteVo.getAttr1());
                    }
                  //处理属性2
                    if( attrNoHeritMap.containsKey("attr2")){
                    	//不继承
                    	writeVo.setAttr2("");
                    }else{
                    	//继承
                    	writeVo.setAttr2(subWriteVo.getAttr2());
                    }
                    
                    writeVo.setDraftdept(subWriteVo.getDraftdept());
                    writeVo.setDraftuser(subWriteVo.getDraftuser());

                    writeVo.setDraftDeptName(subWriteVo.getDraftDeptName());
                    writeVo.setDraftUserName(subWriteVo.getDraftUserName());
                    writeVo.setDraftWfleveId(subWriteVo.getDraftWfleveId());
                } else {
                    // When neither write template exists, writeVo keeps only the fields set later
                    // in the loop.
                    if (superWriteVo != null) {
                        FlowWfleveVO subStartWfVo = CacheAdmin.getWfleve(sublogVo.getWflevelid());
                        FlowWorkflowVO workflowVo = CacheAdmin.getWorkFlowVo("", workflowId);
                        // The node's form URL takes priority, and the workflow-level form is used
                        // only when the node has none.
                        if (!subStartWfVo.getFormurl().equals("")) {
                            writeVo.setFormurl(subStartWfVo.getFormurl());
                        } else {
                            writeVo.setFormurl(workflowVo.getForm());
                        }
                        writeVo.setWaitdourl(workflowVo.getWaitdourl());
                        //处理属性
	                    if( attrNoHeritMap.containsKey("attr")){
	                    	//不继承
	                    	writeVo.setAttr("");
	                    }else{
	                    	//继承
	                    	writeVo.setAttr(superWriteVo.getAttr());
	                    }
	                  //处理属性1
	                    if( attrNoHeritMap.containsKey("attr1")){
	                    	//不继承
	                    	writeVo.setAttr1("");
	                    }else{
	                    	//继承
	                    	writeVo.setAttr1(superWriteVo.getAttr1());
	                    }
	                  //处理属性2
	                    if( attrNoHeritMap.containsKey("attr2")){
	                    	//不继承
	                    	writeVo.setAttr2("");
	                    }else{
	                    	//继承
	                    	writeVo.setAttr2(superWriteVo.getAttr2());
	                    }
	                    
                        writeVo.setDraftdept(superWriteVo.getDraftdept());
                        writeVo.setDraftuser(superWriteVo.getDraftuser());
                        writeVo.setDraftDeptName(superWriteVo.getDraftDeptName());
                        writeVo.setDraftUserName(superWriteVo.getDraftUserName());
                        writeVo.setDraftWfleveId(superWriteVo.getDraftWfleveId());
                    }
                }
            } else if (superWriteVo != null) {
                writeVo.setFormurl(superWriteVo.getFormurl());
                writeVo.setWaitdourl(superWriteVo.getWaitdourl());
              //处理属性
                if( attrNoHeritMap.containsKey("attr")){
                	//不继承
                	writeVo.setAttr("");
                }else{
                	//继承
                	writeVo.setAttr(superWriteVo.getAttr());
                }
              //处理属性1
                if( attrNoHeritMap.containsKey("attr1")){
                	//不继承
                	writeVo.setAttr1("");
                }else{
                	//继承
                	writeVo.setAttr1(superWriteVo.getAttr1());
                }
              //处理属性2
                if( attrNoHeritMap.containsKey("attr2")){
                	//不继承
                	writeVo.setAttr2("");
                }else{
                	//继承
                	writeVo.setAttr2(superWriteVo.getAttr2());
                }
                
                writeVo.setDraftdept(superWriteVo.getDraftdept());
                writeVo.setDraftuser(superWriteVo.getDraftuser());
                writeVo.setDraftDeptName(superWriteVo.getDraftDeptName());
                writeVo.setDraftUserName(superWriteVo.getDraftUserName());
                writeVo.setDraftWfleveId(superWriteVo.getDraftWfleveId());

            } else if (subWriteVo != null) {
                FlowWfleveVO curWfleveVo = CacheAdmin.getWfleve(sublogVo.getWflevelid());
                FlowWorkflowVO workflowVo = CacheAdmin.getWorkFlowVo("", workflowId);
                if (!curWfleveVo.getFormurl().equals("")) {
                    writeVo.setFormurl(curWfleveVo.getFormurl());
                } else {
                    writeVo.setFormurl(workflowVo.getForm());
                }
                
              //处理属性
                if( attrNoHeritMap.containsKey("attr")){
                	//不继承
                	writeVo.setAttr("");
                }else{
                	//继承
                	writeVo.setAttr(subWriteVo.getAttr());
                }
              //处理属性1
                if( attrNoHeritMap.containsKey("attr1")){
                	//不继承
                	writeVo.setAttr1("");
                }else{
                	//继承
                	writeVo.setAttr1(subWriteVo.getAttr1());
                }
              //处理属性2
                if( attrNoHeritMap.containsKey("attr2")){
                	//不继承
                	writeVo.setAttr2("");
                }else{
                	//继承
                	writeVo.setAttr2(subWriteVo.getAttr2());
                }
                
                writeVo.setDraftdept(subWriteVo.getDraftdept());
                writeVo.setDraftuser(subWriteVo.getDraftuser());

                writeVo.setDraftDeptName(subWriteVo.getDraftDeptName());
                writeVo.setDraftUserName(subWriteVo.getDraftUserName());
                writeVo.setDraftWfleveId(subWriteVo.getDraftWfleveId());
            }
            // Every new instance points at the same parent and starts with no children of its own.
            // That matches the child count raised in addHq.
            infoVo.setSuper(superVo.getWorkflowinfoid());
            infoVo.setSubflownum("0");
            infoVo.setAccreditdate("");
            infoVo.setAccredituserdept("");
            infoVo.setAccredituserid("");

            infoVo.setContenttemp("");

            infoVo.setDeptshunxu("");
            infoVo.setExaminedept("");

            // Storing the added pairs here lets getExistsHqUser report them as existing branches
            // on later calls.
            infoVo.setFirstexamineuser(addUser);
            // content holds the new log ID, and the sending log's NEXTLOGID is updated to include
            // it. getExistsHqUser and addHq rely on this link to find the parent.
            infoVo.setContent(logId);
            infoVo.setStattag("1");

            infoVo.setZhubandept(superVo.getZhubandept());
            infoVo.setWflevelid(sendVo.getWflevelid());
            infoVo.setExaminetime(sendVo.getSendtime());
            // Records the sender as the one who started this examination, in the same
            // "|$|dept*user|$|" form.
            infoVo.setStartexamine("|$|" + sendVo.getSenddeptid() + "*" + sendVo.getSenduserid() + "|$|");
            infoVo.setDeptshunxu("0");

            infoVo.setUniqueid(superVo.getUniqueid().trim());
            infoVo.setDocid(superVo.getDocid());
            infoVo.setSigntemp(sendVo.getOperateid());

            // Both SQL strings are built now but only queued after the write rows for this entry.
            String infoSql = WorkFlowInfoTool.getInserSql(infoVo);
            String newLogSql = FlowLogTool.getLogSql(newLogVo);

            // The organisation of the sending department is looked up once per entry, while each
            // write row looks up its own organisation further down.
            String preOrgId = FlowDeptTool.getOrgId(sendVo.getSenddeptid());

            writeVo.setFiletypeid(sublogVo.getFiletypeid());
            writeVo.setWorkflowid(sublogVo.getWorkflowid());
            writeVo.setWorkflowname(sublogVo.getWorkflowname());
            writeVo.setFiletypename(sublogVo.getFiletypename());

            writeVo.setWfleveid(sublogVo.getWflevelid());
            writeVo.setWfleveName(sublogVo.getWflevename());
            writeVo.setWorkflowinfoid(workflowinfoid);

            writeVo.setTitle(sublogVo.getTitle());
            writeVo.setRecordid(sublogVo.getRecordid());

            writeVo.setAccflag("0");
            writeVo.setStattag("1");

            writeVo.setPredeptid(sendVo.getSenddeptid());
            writeVo.setPreorganiseid(preOrgId);
            writeVo.setPreuserid(sendVo.getSenduserid());
            writeVo.setPrewflevelid(sendVo.getWflevelid());

            writeVo.setPreDeptName(preDeptName);
            writeVo.setPreUserName(preUserName);
            writeVo.setPreWfleveName(sendVo.getWflevename());

            writeVo.setReceivetime(sendVo.getSendtime());

            writeVo.setSortid(sendVo.getSequence());
            writeVo.setSysId(sendVo.getSysId());
            writeVo.setCreatetime(superVo.getFirstusertime());
            // Splits the stored pairs. For "|$|D1*U1|$|D2*U2", two write rows are queued, one for
            // D1/U1 and one for D2/U2.
            String[] addUserArr = JStringToolkit.splitString(addUser, "|$|");
            if (addUserArr != null && addUserArr.length > 0) {
                for (int k = 0; k < addUserArr.length; k++) {
                    String[] deptUserArr = JStringToolkit.splitString(addUserArr[k], "*");
                    // Pieces that do not split into exactly one department and one user are
                    // skipped without an error.
                    if (deptUserArr != null && deptUserArr.length == 2) {
                        writeVo.setDeptid(deptUserArr[0]);
                        writeVo.setUserid(deptUserArr[1]);
                        writeVo.setId(genId.getId());
                        writeVo.setLogid(logId);
                        writeVo.setOrganiseid(FlowDeptTool.getOrgId(deptUserArr[0]));
                        // The same writeVo object is reused for every pair, so each call has to
                        // capture the fields as they are set for that pair. Each call gets a fresh
                        // row ID.
                        FlowWriteTool.getInserSqlOne(writeVo, vecSql);
                    }
                }
                // The log and instance inserts are queued only when at least one piece came from
                // the split.
                vecSql.add(newLogSql);
                vecSql.add(infoSql);
            }

        }
        
        // nextLogIdStr starts as the send's own next-log IDs, so it is empty only if those were
        // empty and no entries were processed. The update must run after the loop so that it
        // includes every new log ID.
        if (!nextLogIdStr.equals("")) {
            String superLogSql = MessageFormat.format("update FLOW_WFLOG set NEXTLOGID=''{0}'' where LOGID=''{1}''", nextLogIdStr, sendVo.getLogid());
            vecSql.add(superLogSql);
        }
    }
    
    
    /**
     * 取得增加和减少的会签分支,key为"add"和"del"
     * @param workitemid
     * @param nodeId
     * @return Map<String,List<String[]>>
     */
    public static Map<String,List<String[]>> getHq(String workitemid,String nodeId){
        // 把增加的会签分支放入增加的HashMap
        List<String[]> addList = AddHq.getAddHqList(workitemid, nodeId);

        // 处理减少会签分支的部分
        List<String[]>  delList = DelHq.getDelHqList(workitemid, nodeId);
        // The map always holds both keys. Either value can be null, for example getAddHqList
        // returns null when the work item has no read record, and nodeId is passed to both lookups
        // as the log ID.
        Map<String,List<String[]>> map=new HashMap<String,List<String[]>>();
        map.put("add", addList);
        map.put("del", delList);
        return map;
    }

}
