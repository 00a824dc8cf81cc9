/*
 * Runs the flow-ending operations: each public method asks one builder class for the statements
 * that end a flow, appends the caller's extra dbSql after them and submits the whole vector in a
 * single ExcuteSqls call. Each returns ok when that call reports success, otherwise a localized
 * message or 0. The first four methods catch any exception, log it and return their initial
 * message, while the two sub methods and writeCleanUp let exceptions reach the caller.
 */
package workflow.manage.kill;

import java.util.Vector;

import workflow.common.LogHelper;
import workflow.flow.tool.ExcuteSqls;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.vo.FlowWriteVO;

/**
 * 用于结束流程的控制服务类
 */

public class KillFlowTool {
    private static LogHelper log = new LogHelper(KillFlowTool.class);

    public static String normalClearUp(FlowWriteVO writeVo, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName, String deptOrder) {
        log.debug("正常办结流程...");
        log.debug(MessageFormat.format("idea={0}",idea));
        // This default is returned unchanged when execution reports failure or an exception is
        // caught.
        String sReturn = Messages.getString("KillFlowTool_3");
        try {
            Vector<String[]> vecSql;
            // A non-empty super file type marks a flow started as a subflow, which is ended
            // through SubKillFlow; a null writeVo falls through to the normal path.
            if (writeVo != null && writeVo.getSuperfiletype() != null && !writeVo.getSuperfiletype().equals("")) //子流程结束的情况
            {
                SubKillFlow subKill = new SubKillFlow();
                vecSql = subKill.subCleanUpToSuper(writeVo, idea, subflag, dbSql, tableAndIdName);
            }
            else {   //普通结束流程的情况
                vecSql = NormalKillFlow.cleanUpUnit(writeVo, idea, subflag, dbSql, tableAndIdName, deptOrder);
            }
            // An empty vector means the builder found nothing to end, so nothing is executed and a
            // separate message is returned.
            if (vecSql.size() > 0) {
                log.debug(Messages.getString("KillFlowTool_1"));  
                log.debug(Messages.getString("KillFlowTool_2")); 
                if (dbSql != null) {
                    // The caller's extra statements go after the generated ones, at the end of the
                    // batch.
                    vecSql.addAll(dbSql);
                }
                // All statements are handed over in one call, so success is reported only for the
                // whole set.
                if (new ExcuteSqls().excuteSqlVec(vecSql)) {
                    sReturn = "ok";
                }
            }
            else {
                sReturn = Messages.getString("KillFlowTool_4");  
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            log.error(e);
        }
        log.debug(MessageFormat.format("办结结果  the sReturn is :{0}", sReturn));
        return sReturn;
    }

    public static String hostCleanUp(FlowWriteVO writeVo, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName) {
        // The host methods share this default message for failure or a caught exception.
        String sReturn = Messages.getString("KillFlowTool_5");
        try {
            Vector<String[]> vecSql = HostKillFlow.hostCleanUp(writeVo, idea, subflag, dbSql, tableAndIdName);
            if (vecSql.size() > 0) {
                if (dbSql != null) {
                    vecSql.addAll(dbSql);
                }
                // Element 1 of each pair is the SQL text; element 0 is the data source.
                for (int i = 0; i < vecSql.size(); i++) {
                    log.info(MessageFormat.format("sql={0}", vecSql.elementAt(i)[1]));
                }
                if (new ExcuteSqls().excuteSqlVec(vecSql)) {
                    sReturn = "ok";
                }
            }
            else {
                sReturn = Messages.getString("KillFlowTool_6");
            }
        }
        catch (Exception e) {
            log.error(e);
        }
        log.debug(MessageFormat.format("办结结果  the sReturn is :{0}", sReturn));
        return sReturn;
    }

    public static String hostCleanToSuper(FlowWriteVO writeVo, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName) {
        String sReturn = Messages.getString("KillFlowTool_5");
        try {
            // Uses the host path that always returns the flow to the parent step, never ending the
            // whole flow.
            Vector<String[]> vecSql = HostKillFlow.hostCleanToSuper(writeVo, idea, subflag, dbSql, tableAndIdName);
            if (vecSql.size() > 0) {
                if (dbSql != null) {
                    vecSql.addAll(dbSql);
                }
                for (int i = 0; i < vecSql.size(); i++) {
                    log.info(MessageFormat.format("sql={0}", vecSql.elementAt(i)[1]));
                }
                if (new ExcuteSqls().excuteSqlVec(vecSql)) {
                    sReturn = "ok";
                }
            }else {
                sReturn = Messages.getString("KillFlowTool_6");
            }
        }
        catch (Exception e) {
            log.error(e);
        }
        log.debug(MessageFormat.format("办结结果  the sReturn is :{0}", sReturn));
        return sReturn;
    }

    public static String sponsorCleanUp(FlowWriteVO writeVo, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName) {
        String sReturn = Messages.getString("KillFlowTool_9");
        try {
            // Sponsor ending is built by SponsorKillFlow and shares the same execute-and-report
            // pattern.
            Vector<String[]> vecSql = SponsorKillFlow.sponserCleanToSuper(writeVo, idea, subflag, dbSql, tableAndIdName);
            if (vecSql.size() > 0) {
                if (dbSql != null) {
                    vecSql.addAll(dbSql);
                }
                for (int i = 0; i < vecSql.size(); i++) {
                    log.info(MessageFormat.format("sql={0}", vecSql.elementAt(i)[1]));
                }
                if (new ExcuteSqls().excuteSqlVec(vecSql)) {
                    sReturn = "ok";
                }
            }
            else {
                sReturn = Messages.getString("KillFlowTool_10");
            }
        }
        catch (Exception e) {
            log.error(e);
        }
        log.debug(MessageFormat.format("办结结果  the sReturn is :{0}", sReturn));
        return sReturn;
    }

    //子过程恢复为初始状态
    public static String subCleanUpToSuper(FlowWriteVO writeVo, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName) {
        // No exception handling here, so any exception from the builder or the execution reaches
        // the caller.
        String sReturn = "";
        SubKillFlow subKill = new SubKillFlow();
        Vector<String[]> vecSql = subKill.subCleanUpToSuper(writeVo, idea, subflag, dbSql, tableAndIdName);
        if (vecSql.size() > 0) {
            if (dbSql != null) {
                vecSql.addAll(dbSql);
            }
            for (int i = 0; i < vecSql.size(); i++) {
                log.info(MessageFormat.format("sql={0}", vecSql.elementAt(i)[1]));
            }
            if (new ExcuteSqls().excuteSqlVec(vecSql)) {
                sReturn = "ok";
            }
            else {
                // Failed execution and an empty statement list are reported with different
                // messages.
                sReturn = Messages.getString("KillFlowTool_11");  
            }
        }
        else {
            sReturn = Messages.getString("KillFlowTool_12"); 
        }
        log.debug(MessageFormat.format("办结结果  the sReturn is :{0}", sReturn));
        return sReturn;
    }

    //子过程删除
    public static String subCleanUp(FlowWriteVO writeVo, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName) {
        String sReturn = "";
        SubKillFlow subKill = new SubKillFlow();
        // subCleanUpAll builds the statements that delete the subflow instead of restoring it.
        Vector<String[]> vecSql = subKill.subCleanUpAll(writeVo, idea, subflag, dbSql, tableAndIdName);
        if (vecSql.size() > 0) {
            if (dbSql != null) {
                vecSql.addAll(dbSql);
            }
            for (int i = 0; i < vecSql.size(); i++) {
                log.info(MessageFormat.format("sql={0}", vecSql.elementAt(i)[1]));
            }
            if (new ExcuteSqls().excuteSqlVec(vecSql)) {
                sReturn = "ok";
            }
            else {
                sReturn = Messages.getString("KillFlowTool_11");
            }
        }
        else {
            sReturn = Messages.getString("KillFlowTool_12"); 
        }
        log.debug(MessageFormat.format("办结结果  the sReturn is :{0}", sReturn));
        return sReturn;
    }



    public static String writeCleanUp(FlowWriteVO writeVo, String idea, Vector<String[]> dbSql) throws Exception {
        // 0 is returned both when nothing is generated and when execution fails.
        String sReturn = "0";
        Vector<String[]> vecSql = WriteKillFlow.cleanUpWrite(writeVo, idea, dbSql);
        if (vecSql.size() > 0) {
            if (dbSql != null) {
                vecSql.addAll(dbSql);
            }
            for (int i = 0; i < vecSql.size(); i++) {
                log.info(MessageFormat.format("sql={0}", vecSql.elementAt(i)[1]));
            }
            if (new ExcuteSqls().excuteSqlVec(vecSql)) {
                sReturn = "ok";
            }
        }
        log.debug(MessageFormat.format("办结结果  the sReturn is :{0}", sReturn));
        return sReturn;
    }
}
