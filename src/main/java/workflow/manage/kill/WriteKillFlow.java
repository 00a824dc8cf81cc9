/*
 * Ends a flow at the drafter's step with two statements. The first deletes the current write row;
 * the second updates its log with the send time, an appended completion note and the merged
 * opinion. The caller's extra statements follow in the same returned Vector.
 */
package workflow.manage.kill;

import java.util.Vector;

import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.JDateToolkit;
import workflow.common.WBaseSymbol;
import workflow.locale.MessageFormat;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWriteVO;

/**
 * 拟稿人结束流程
 * 
 */
public class WriteKillFlow {
    /**
     * 结束拟稿
     * 
     * @param writeVo
     *            FlowWriteVO
     * @param idea
     *            String
     * @param dbSql
     *            Vector
     * @return Vector
     */
    public static Vector<String[]> cleanUpWrite(FlowWriteVO writeVo, String idea,
            Vector<String[]> dbSql) throws Exception {
        Vector<String[]> vecSql = new Vector<String[]>();
        String sql;
        String nowDate = JDateToolkit.getNowDate4();
        sql = new StringBuilder().append("delete from FLOW_WRITE").append(
                " where ID='").append(String.valueOf(writeVo.getId()).replace("'", "''"))
                .append("'").toString();
        vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
        QueryLogTool logTool = new QueryLogTool();
        FlowWflogVO logVo = logTool.getLogById(writeVo.getLogid());
        logVo.setSendtime(nowDate);
        String info = logVo.getAccreditinfo();
        // The time since the log's receive time, together with the user/department name and the
        // current date, is appended to the existing accredit info.
        String time = JDateToolkit.diffTime(nowDate, logVo.getReceivetime());
        info += MessageFormat.format("{0}/{1}在{2}办理完毕，停留时长:{3};", FlowUserTool
                .getUserName(writeVo.getUserid()), FlowDeptTool.getAllDeptName(writeVo.getDeptid()),
                nowDate, time);
        logVo.setAccreditinfo(info);
        // A non-empty opinion is joined to the old one with ";", so "agree" and "ok" give
        // "agree;ok"; an empty old opinion is simply replaced.
        if (!(idea == null || idea.equals(""))) {
            String oldIdea = logVo.getIdea();
            if (oldIdea.equals("")) {
                logVo.setIdea(idea);
            } else {
                logVo.setIdea(MessageFormat.format("{0};{1}", oldIdea, idea));
            }

        }
        // 单引号转义后再拼入SQL
        sql = MessageFormat
                .format(
                        "update FLOW_WFLOG set SENDTIME=''{0}'',IDEA=''{1}'',ACCREDITINFO=''{2}'',DOBACK=''{3}'' where LOGID=''{4}''",
                        nowDate, String.valueOf(logVo.getIdea()).replace("'", "''"),
                        String.valueOf(info).replace("'", "''"), "0",
                        String.valueOf(logVo.getLogid()).replace("'", "''"));
        vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

        // dbSql is appended last, after the delete and the log update; a null or empty dbSql adds
        // nothing.
        if (dbSql != null && dbSql.size() > 0)
            vecSql.addAll(dbSql);
        return vecSql;

    }

 
}
