/*
 * Reassigns pending work items (FLOW_WRITE rows) from their holder to one or more other dept*user
 * targets and rewrites the matching FLOW_WFLOG entry. The bulk doAppoint turns a
 * file-type-to-record-ids map into WHERE fragments (doConditon), unions them into one FLOW_WRITE
 * query for the source user (getWriteQuerySql) and lets doWorkOver process the rows found; the
 * single-item doAppoint looks up one work item. Both routes call doOverWrite, which only appends
 * SQL strings to a shared vector; the callers run that vector afterwards and turn the outcome into
 * a localized message. isCancleAppoint separately checks whether a work item's flow holds a row
 * handed on by that item's user.
 */
package workflow.manage.adjust;

import com.workflow.service.sys.FlowSysProp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import workflow.common.FlowDeptTool;
import workflow.common.GenId;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWriteOP;
import workflow.flow.tool.DoReadTool;
import workflow.flow.tool.ExcuteSqls;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.service.factory.SysConfigTool;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ProcessRelaDataUtil;

/**
 * <p>指定他人办理类</p>
 */
public class AppointToOther {
    private LogHelper log = new LogHelper(AppointToOther.class);

    /**
     * The pending-item query filters on sourceUser plus the record conditions; the result is a
     * status message, not a flag.
     */
    public String doAppoint(HashMap<String, Vector<String>> fileRecord,
            String sourceDept, String sourceUser, String toDept,
            String strToUser, String isRead) {
        log.debug(Messages.getString("AppointToOther_0")); 
        // A null or empty map yields no conditions, so the query text stays empty and doWorkOver
        // is handed an empty query string.
        Vector<String> conVec = doConditon(fileRecord);
        String firstWriteSql = getWriteQuerySql(sourceDept, sourceUser, conVec);
        log
                .debug(MessageFormat.format(
                        Messages.getString("AppointToOther_1"), firstWriteSql)); 
        return doWorkOver(sourceDept, sourceUser, toDept, strToUser,
                firstWriteSql, isRead);
    }

    /**
     * Builds one WHERE fragment per record id: an empty or null key matches by RECORDID alone, a
     * non-empty key with ids matches FILETYPEID and RECORDID pairs, and a non-empty key with a
     * null list matches the whole file type; an empty key with a null list adds nothing. Ids are
     * trimmed. Example: {"T1": ["R1", " R2 "]} gives FILETYPEID='T1' and RECORDID='R1' and
     * FILETYPEID='T1' and RECORDID='R2'. HashMap iteration fixes no order of fragments.
     */
    private Vector<String> doConditon(HashMap<String, Vector<String>> fileRecord) {
        Vector<String> conVec = new Vector<String>();
        if (fileRecord != null) {
            Iterator<Map.Entry<String, Vector<String>>> it = fileRecord.entrySet()
                    .iterator();
            while (it.hasNext()) {
                Map.Entry<String, Vector<String>> en = it.next();
                String fileType = en.getKey();
                Vector<String> vecRecordid = en.getValue();
                if (fileType == null || fileType.equals("")) {
                    if (vecRecordid != null) {
                        for (int i = 0; i < vecRecordid.size(); i++) {
                            String recordid = vecRecordid.elementAt(i)
                                    .toString().trim();
                            String con = MessageFormat.format("  RECORDID=''{0}''",
                                    sqlText(recordid));
                            conVec.add(con);
                        }
                    }

                } else {
                    if (vecRecordid != null) {
                        for (int i = 0; i < vecRecordid.size(); i++) {
                            String recordid = vecRecordid.elementAt(i).trim();
                            String con = MessageFormat.format(
                                    " FILETYPEID=''{0}'' and RECORDID=''{1}''",
                                    sqlText(fileType), sqlText(recordid));
                            conVec.add(con);
                        }
                    } else {
                        String con = MessageFormat.format(" FILETYPEID=''{0}''",
                                sqlText(fileType));
                        conVec.add(con);
                    }
                }

            }
            return conVec;
        } else
            return conVec;
    }

    /**
     * Prefixes each fragment with the USERID test and joins the per-fragment SELECTs with union,
     * so every branch is limited to the source user and rows matched by several fragments come
     * back once. Example: fragments A and B give "select F from FLOW_WRITE where USERID='u' and A
     * union select F from FLOW_WRITE where USERID='u' and B". Empty fragments are skipped; no
     * fragments give an empty string.
     */
    private String getWriteQuerySql(String strSourDeptId,
            String strSourUser, Vector<String> conVec) {
        String sql = "";
        String writeCon = MessageFormat.format(
                "   USERID=''{0}'' and ", sqlText(strSourUser));
        if (conVec != null) {
            for (int i = 0; i < conVec.size(); i++) {
                String con = conVec.elementAt(i);
                if (!con.equals("")) {
                    if (sql.equals("")) {
                        sql = MessageFormat.format(
                                "select {0} from FLOW_WRITE where {1}{2}",
                                WBaseSymbol.writeField, writeCon, con);
                    } else {
                        sql = MessageFormat
                                .format(
                                        "{0} union select {1} from FLOW_WRITE where {2}{3}",
                                        sql, WBaseSymbol.writeField, writeCon,
                                        con);
                    }
                }
            }
        }
        log.debug(MessageFormat.format(
                "指定他人办理,查询待办sql :{0}", sql)); 
        return sql;
    }

    /**
     * Loads the matched write rows, collects the SQL for each into one list and runs that list
     * once through DBTool.executeSql, so one execution covers every item.
     */
    private String doWorkOver(String strSourDeptId, String strSourUser, String toDept,
            String strToUser, String mysql, String isRead) {
        Vector<String> vecRtn = new Vector<String>();
        Vector<FlowWriteVO> writeVec = FlowWriteOP.getOperateTable(
                WBaseSymbol.dbSource).findAll(mysql);
        if (writeVec != null) {
        	// Every item gets the same single target, encoded as dept*user, the form doOverWrite
        	// splits on '*' and compares with RECEIVEID entries.
        	String toUser = MessageFormat.format("{0}*{1}",toDept,strToUser);
            for (int i = 0; i < writeVec.size(); i++) { // 处理流程
                FlowWriteVO writeVo = writeVec.elementAt(i);
                doOverWrite( writeVo,toUser, isRead, vecRtn);
            }

            if (vecRtn == null) { // 存在待办中有以指定的
                return Messages.getString("AppointToOther_3");
            } else if (vecRtn.size() > 0) { // 更改数据库
                DBTool dbTool = DBFactory.getDBTool();
                if (dbTool.executeSql(WBaseSymbol.dbSource, vecRtn)) {
                    return Messages.getString("AppointToOther_4"); 
                } else {
                    return Messages.getString("AppointToOther_5"); 
                }

            } else {
                return Messages.getString("AppointToOther_6"); 
            }
        } else {
            return "没有查找到待办工作项"; 
        }
    }

    /**
     * toDeptUser may hold several comma-separated dept*user targets. With extra vecSql, the
     * generated statements are wrapped as {data source, SQL} pairs and run through ExcuteSqls
     * together with vecSql, generated ones first; without it they run alone through
     * DBTool.executeVecSql.
     */
    public String doAppoint(String workitemid, String toDeptUser,
            String isRead, Vector<String[]> vecSql) {

        FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
        if (writeVo != null) {
            Vector<String> vecRtn = new Vector<String>();
            doOverWrite( writeVo, toDeptUser, isRead, vecRtn);
            log.debug(MessageFormat.format(
                    Messages.getString("AppointToOther_2"), vecRtn.size())); 
            if (vecRtn == null) { // 存在待办中有以指定的
                return Messages.getString("AppointToOther_3"); 
            } else if (vecRtn.size() > 0) { // 更改数据库
                if (vecSql != null && vecSql.size() > 0) {
                    Vector<String[]> lastVec = new Vector<String[]>();
                    for (int i = 0; i < vecRtn.size(); i++) {
                        lastVec.add(new String[] { WBaseSymbol.dbSource,
                                vecRtn.get(i) });
                    }
                    lastVec.addAll(vecSql);

                    if (new ExcuteSqls().excuteSqlVec(lastVec)) {
                        return Messages.getString("AppointToOther_4"); 
                    } else {
                        return Messages.getString("AppointToOther_5"); 
                    }
                } else {
                    DBTool dbTool = DBFactory.getDBTool();
                    if (dbTool.executeVecSql(WBaseSymbol.dbSource, vecRtn)) {
                        return Messages.getString("AppointToOther_4"); 
                    } else {
                        return Messages.getString("AppointToOther_5"); 
                    }

                }
            } else {
                return Messages.getString("AppointToOther_6"); 
            }
        }
        return "当前待办工作项不存在"; 
    }

    /**
     * Appends to vecRtn the statements that hand writeVo to each target and never executes them.
     * The first newly accepted target takes over the existing FLOW_WRITE row by update; each
     * further target gets a copy inserted with a new id, which also changes writeVo itself. If
     * anything throws, vecRtn is cut back to its size on entry, so a half-built item never reaches
     * the caller's batch, and the exception is only printed.
     */
    public void doOverWrite(FlowWriteVO writeVo, String toDeptUser,
            String isRead, Vector<String> vecRtn) {
        int startSize = vecRtn.size();
        try {
            String nowDate = JDateToolkit.getNowDate4();
            String deptId = writeVo.getDeptid();
            String userId = writeVo.getUserid();
            String sysId = writeVo.getSysId();
            if (sysId == null || sysId.equals("")) {
                sysId = FlowSysProp.DEFAULT_SYSID;
            }
            // A present key attr, attr1 or attr2 empties the matching column on the reassigned or
            // copied row instead of carrying its value to the new holder.
            Map<String, String> attrNoHeritMap = new SysConfigTool()
                    .isAttrNoHerit(sysId);
            // With isRead "1", a delete of the source user's read rows for the record and an
            // insert of a read row built from writeVo, dated now, are queued ahead of the
            // FLOW_WRITE changes.
            if (isRead != null && isRead.equals("1")) {
                // FLOW_READ表操作
                FlowReadVO readVo = DoReadTool.getReadVo(writeVo, nowDate);
                DoReadTool.delReadByUserOnly(
                        // 只把自己的记录删除
                        writeVo.getFiletypeid(), writeVo.getRecordid(), userId,
                        vecRtn);
                DoReadTool.getOneInserSql(readVo, vecRtn);
            }
            // sourceDeptUser names the current holder as it appears in RECEIVEID: dept*user, or
            // accdept*user when ACCDEPTID is set, as it is after an earlier appointment here.
            String sourceDeptUser = MessageFormat.format(
                    "{0}*{1}", deptId, userId);
            if (!writeVo.getAccdeptid().equals("")) {
                sourceDeptUser = writeVo.getAccdeptid() + "*" + userId;
            }
            String sourName = FlowLogTool.getReceiveName(sourceDeptUser);

            // Each target must have the dept*user form, since the dept and user are read as
            // deptUser[0] and deptUser[1] below.
            String[] arr = JStringToolkit.splitString(toDeptUser, ",");
            QueryLogTool logTool = new QueryLogTool();
            FlowWflogVO logVo = logTool.getLogById(writeVo.getLogid());
            String receiveId = logVo.getReceiveid();
            String sql = "";
            String zhuanBanUser = "";
            // j counts accepted targets, so the first accepted one, not necessarily arr[0], takes
            // over the existing row.
            int j = 0;
            for (int i = 0; i < arr.length; i++) {
                // This is a whole-entry test on RECEIVEID; a target listed there is neither
                // assigned nor counted.
                if (("|$|" + receiveId + "|$|").indexOf("|$|" + arr[i] + "|$|") == -1) {
                    // Accepted targets are joined with |$|, e.g. d1*u1|$|d2*u2, the separator
                    // RECEIVEID uses.
                    zhuanBanUser = zhuanBanUser.equals("") ? arr[i] : zhuanBanUser
                            + "|$|" + arr[i];
                    String[] deptUser = JStringToolkit.splitString(arr[i], "*");
                    // Each hand-over note is appended with <br> to the log's earlier ACCREDITINFO,
                    // so the row carries the full hand-over history.
                    String accInfo = MessageFormat.format(
                            "{0} 于{1} 转交给 {2} 办理", sourName, nowDate, FlowLogTool
                                    .getReceiveName(arr[i]));
                    if (!"".equals(logVo.getAccreditinfo())) {
                        accInfo = logVo.getAccreditinfo() + "<br>" + accInfo;
                    }
                    if (j == 0) {
                        StringBuffer writeSql = new StringBuffer();
                        // The target's dept goes to ACCDEPTID and its user to USERID, the previous
                        // user becomes GIVEACCUSER, and DEPTID is written back as the original
                        // dept.
                        writeSql
                                .append(MessageFormat
                                        .format(
                                                "update FLOW_WRITE set ACCDEPTID=''{0}'',ACCFLAG=''1'',GIVEACCUSER=''{1}'',USERID=''{2}'',DEPTID=''{3}'',ACCINFO=''{4}'',RECEIVETIME=''{5}'' ",
                                                sqlText(deptUser[0]), sqlText(userId),
                                                sqlText(deptUser[1]), sqlText(deptId), sqlText(accInfo),
                                                sqlText(nowDate)));
                        if (attrNoHeritMap.containsKey("attr"))
                            writeSql.append(",ATTR=''");
                        if (attrNoHeritMap.containsKey("attr1"))
                            writeSql.append(",ATTR1=''");
                        if (attrNoHeritMap.containsKey("attr2"))
                            writeSql.append(",ATTR2=''");
                        writeSql.append(" where ID='" + sqlText(writeVo.getId()) + "'");
                        vecRtn.add(writeSql.toString());
                    } else {
                        // Copies reuse writeVo with a fresh id; unlike the update path, ORGANISEID
                        // is also set, from the target dept.
                        writeVo.setDeptid((deptId));
                        writeVo.setUserid(deptUser[1]);
                        writeVo.setAccdeptid(deptUser[0]);
                        writeVo.setAccflag("1");
                        writeVo.setGiveaccuser(userId);
                        writeVo.setOrganiseid(FlowDeptTool.getOrgId(deptUser[0]));
                        writeVo.setAccinfo(accInfo);
                        writeVo.setId(GenId.getGenId().getId());
                        writeVo.setReceivetime(nowDate);
                        if (attrNoHeritMap.containsKey("attr"))
                            writeVo.setAttr("");
                        if (attrNoHeritMap.containsKey("attr1"))
                            writeVo.setAttr1("");
                        if (attrNoHeritMap.containsKey("attr2"))
                            writeVo.setAttr2("");
                        FlowWriteTool.getInserSqlOne(writeVo, vecRtn);

                    }
                    j++;
                }
            }
            // The log is rewritten only when at least one target was accepted.
            if (!zhuanBanUser.equals("")) {
                // 修改待办、之前转办的痕迹也被覆盖
                String wrapped = JStringToolkit.replace("|$|" + logVo.getReceiveid() + "|$|",
                        "|$|" + sourceDeptUser + "|$|", "|$|" + zhuanBanUser + "|$|");
                receiveId = wrapped.substring(3, wrapped.length() - 3);
                String toName = FlowLogTool.getReceiveName(zhuanBanUser);
                // RECEIVENAME is patched by plain text replacement of the holder's display name
                // with the targets' names.
                String receiveName = JStringToolkit.replace(logVo
                        .getReceivename(), sourName, toName);
                String accreditInfo = MessageFormat.format(
                        Messages.getString("AppointToOther_11"), 
                        (logVo.getAccreditinfo().equals("") ? "" : (logVo
                                .getAccreditinfo() + "<br>")), sourName,
                        nowDate, toName);
                // The log's GIVEACCUSER records the original dept*user wrapped in |$|, and
                // ACCREDIT the accepted targets wrapped the same way.
                String giveAccUser = MessageFormat.format(
                        "{0}{1}{2}{3}{4}", "|$|", deptId, "*",
                        userId, "|$|");
                sql = MessageFormat
                        .format(
                                "update FLOW_WFLOG set RECEIVEID=''{0}'',RECEIVENAME=''{1}'',ACCREDITINFO=''{2}'',GIVEACCUSER=''{3}'',ACCREDIT=''{4}'' where LOGID=''{5}''",
                                sqlText(receiveId), sqlText(receiveName),
                                sqlText(accreditInfo), sqlText(giveAccUser), sqlText("|$|" + zhuanBanUser
                                        + "|$|"), sqlText(logVo.getLogid()));
                vecRtn.add(sql);
            }
        } catch (Exception e) {
            vecRtn.setSize(startSize);
            e.printStackTrace();
        }
    }

    /**
     * 是否有指定他人办理情况
     * @param workitemid
     * @param isSign 是否要求转交后的待办尚未签收
     */
    public boolean isCancleAppoint(String workitemid, boolean isSign) {
        // Looks at the FLOW_WRITE rows sharing the work item's SORTID and returns true at the
        // first row handed on by the item's user, i.e. GIVEACCUSER equals that user and ACCINFO
        // contains the 转交给 note doOverWrite writes; with isSign a row whose SIGNTAG is 1 does not
        // count. An unknown work item or no rows gives false.
        boolean flag = false;
        FlowReadVO readVo = ProcessRelaDataUtil
                .getReadVoById(workitemid);
        if (readVo != null) {
            String onlyId = readVo.getSortid();
            String sql;
                sql = MessageFormat
                        .format(
                                "select {0} from FLOW_WRITE where SORTID=''{1}''",
                                WBaseSymbol.writeField, sqlText(onlyId));
            
            Vector<FlowWriteVO> vec = FlowWriteOP.getOperateTable(
                    WBaseSymbol.dbSource).findAll(sql);
            if (vec != null) {
                for (int i = 0; i < vec.size(); i++) {
                    FlowWriteVO vo = vec.elementAt(i);
                    //已经签收的话就不能向上跳转
                    if (isSign) {
                        if (vo.getGiveaccuser().equals(readVo.getUserid())
                                && vo.getAccinfo().indexOf("转交给") != -1
                                && !vo.getSigntag().equals("1")) {
                            flag = true;
                            break;
                        }
                    } else {
                        if (vo.getGiveaccuser().equals(readVo.getUserid())
                                && vo.getAccinfo().indexOf("转交给") != -1) {
                            flag = true;
                            break;
                        }
                    }

                }
            }
        }
        return flag;
    }

    /**
     * Doubles single quotes for use inside a quoted SQL literal; null stays null. Example: a'b
     * becomes a''b.
     */
    private static String sqlText(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
