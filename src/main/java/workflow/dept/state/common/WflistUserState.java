/*
 * Finds the user who last sent this record from the next level and hands them to DoStation if they
 * still fit the level's role and department level. handlePush goes straight to DraftState unless
 * the operate control condition contains "WFLISTUSER". Otherwise doState queries FLOW_WFLOG for
 * the next level and record under both the bean's file type and the write VO's super file type. It
 * resolves any delegation and keeps the newest send. doState sets the bean's exception flag to "1"
 * when no usable sender is found, the role check fails or station handling throws. handlePush
 * reads that flag, clears it and falls back to DraftState.
 */
package workflow.dept.state.common;

import java.sql.SQLException;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.DoFileterUser;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;

/**
 * <p>
 * Title:WflistUserState
 * </p>
 */
public class WflistUserState implements DeptState {

    private LogHelper log = new LogHelper(WflistUserState.class);

    private ParameterBean bean = new ParameterBean();

    public WflistUserState(ParameterBean bean) {
        this.bean = bean;
    }

    public WflistUserState() {
    }

    /*
     * (non-Javadoc)
     * @see workflow.dept.state.DeptState#handlePush(workflow.dept.state.DeptContext)
     */
    public void handlePush(DeptContext c) {
        String cond = bean.getOpVo().getControlcond();
        log.debug(MessageFormat.format(Messages.getString("WflistUserState_0"), cond));
        //如果控制条件为WFLISTUSER则执行查询车次
        if (cond == null || cond.equals("") || cond.indexOf("WFLISTUSER") == -1) {
            c.setState(new DraftState(bean));
            c.push();
        } else {
            doState();
            //如果没有找到车次则进入拟稿环节
            if (bean.getException().equals("1")) {
                bean.setException("");
                c.setState(new DraftState(bean));
                c.push();
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see workflow.dept.state.DeptState#doState()
     */
    public void doState() {

        log.debug(MessageFormat.format(Messages.getString("WflistUserState_1")));

        // The level id is escaped once and used in both halves of the union, and every value
        // placed into the SQL goes through escapeSql. UNION drops rows that appear in both halves.
        String nextWfId = escapeSql(bean.getNextwfVo().getWfleveid());
        //sql中用了union 关键词
        String sql = MessageFormat
                .format(
                        "select LOGID,SENDDEPTID,SENDUSERID,SENDTIME,ACCREDIT,GIVEACCUSER from FLOW_WFLOG where WFLEVELID=''{0}'' and FILETYPEID=''{1}'' and RECORDID=''{2}'' union select LOGID,SENDDEPTID,SENDUSERID,SENDTIME,ACCREDIT,GIVEACCUSER from FLOW_WFLOG where WFLEVELID=''{3}'' and FILETYPEID=''{4}'' and RECORDID=''{5}''",
                        nextWfId, escapeSql(bean.getFiletypeid()), escapeSql(bean.getRecordid()), nextWfId,
                        escapeSql(bean.getWritevo().getSuperfiletype()), escapeSql(bean.getRecordid()));
        log.debug(MessageFormat.format(Messages.getString("WflistUserState_2"), sql));

        String deptId = "";
        String userId = "";
        CachedRowSet rs = null;

        try {
            DBTool dbTool = DBFactory.getDBTool();
            rs = dbTool.querySql(WBaseSymbol.dbSource, sql);
            // Holds the send time of the row currently chosen, so later rows can be compared
            // against it.
            String sendTime = "";
            while (rs.next()) {
                String deptIdTemp = JUtilities.getString(rs, "SENDDEPTID").trim();
                String userIdTemp = JUtilities.getString(rs, "SENDUSERID").trim();
                String accredit = JUtilities.getString(rs, "ACCREDIT");
                String giveAccuser = JUtilities.getString(rs, "GIVEACCUSER");
                String time = JUtilities.getString(rs, "SENDTIME");
                // Rows lacking a dept or user id are skipped before delegation is looked at, so
                // they can never be chosen.
                if (deptIdTemp.equals("") || userIdTemp.equals("")) {
                    continue;
                }
                //委托
                if (!giveAccuser.equals("")) {
                    log.debug(Messages.getString("WflistUserState_3"));
                    // Delegation is applied only when both GIVEACCUSER and ACCREDIT are non-empty;
                    // otherwise the sending user stays.
                    if (!accredit.equals("")) {
                        // When the send was delegated, the entry that starts with the sender dept
                        // gives the acting user after "*", e.g. "d1*u9" gives "u9". A later
                        // matching entry overrides an earlier one.
                        String[] arr = JStringToolkit.splitString(accredit, "|$|");
                        if (arr != null) {
                            for (int i = 0; i < arr.length; i++) {
                                if (arr[i].startsWith(deptIdTemp + "*")) {
                                    //获得需要委托的人
                                    userIdTemp = arr[i].substring(arr[i].indexOf("*") + 1);
                                }
                            }
                        }

                    }
                }
                //取出最近一次的发送人信息
                if (deptId.equals("")) {
                    // The first usable row is taken unconditionally, even if its send time is
                    // empty.
                    deptId = deptIdTemp;
                    userId = userIdTemp;
                    sendTime = time;
                    continue;
                }

                // A row with an empty send time never replaces an earlier choice.
                if (!time.equals("")) {
                    //最新的时间在前面 需取出时间最新的车次
                    if (JDateToolkit.compareDateStr(time, sendTime) == 1) {
                        // Only a compare result of exactly 1 switches to this row; any other
                        // result keeps the current choice.
                        deptId = deptIdTemp;
                        userId = userIdTemp;
                        sendTime = time;
                    }
                }
            }

        } catch (Exception e) {
            // A query failure is only logged. Whatever dept and user were found so far are still
            // used below, and empty ones lead to the exception flag.
            log.error("", e);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        log.debug(MessageFormat.format(Messages.getString("WflistUserState_4"), deptId, userId));

        FlowWfleveVO nextwfVo = bean.getNextwfVo();
        DoFileterUser doFileterUser = new DoFileterUser(bean);

        // The check runs even when no sender was found; the condition that follows then rejects an
        // empty dept id.
        boolean isOnRole = doFileterUser.isOnPosition(deptId, userId, nextwfVo.getRoleid(), nextwfVo.getDeptLevel());

        if (isOnRole == true && deptId != null && !deptId.equals("")) {
            try {
                // Any failure while fetching the user or running DoStation sets flag "1", so
                // handlePush falls back to drafting.
                Node treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(bean.getSysid()).getUser(deptId, userId));
                DoStation stationIns = new DoStation(bean);
                stationIns.doStation(treeNode, true);
            } catch (Exception e) {
                e.printStackTrace();
                log.error(e);
                bean.setException("1");
            }

        } else {
            bean.setException("1");
        }
    }

    //转义SQL字符串中的单引号
    private static String escapeSql(String value) {
        // For example, "O'Neil" becomes "O''Neil", and null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

}
