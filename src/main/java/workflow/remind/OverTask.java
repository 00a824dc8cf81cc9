/*
 * Runs as a scheduled task that finds flows, and then write items, whose deadline is within 60
 * seconds or already past. It sends each one a reminder through a configured service class and
 * records it in an overtime table so later runs skip it. run calls doOverInfo before doOverWrite.
 * Both build their SQL with MessageFormat, escape text values with escapeSql, pass each item to
 * sendMessage and insert one record per item as its own statement. The returned message text is
 * stored in the record's MSG column.
 */
package workflow.remind;

import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.GenId;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.ext.delegation.DelegationEXE;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.schedu.LsnrTask;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.service.factory.DeptServiceFactory;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 此工具类实现超时提醒功能
 */
public class OverTask extends LsnrTask {
    private LogHelper log = new LogHelper(OverTask.class);

    public OverTask() {
    }

    @Override
    public void run() {
        log.debug(Messages.getString("OverTask_0")); //$NON-NLS-1$
        // doOverInfo catches nothing itself, so an exception there ends run before doOverWrite is
        // reached.
        doOverInfo();
        doOverWrite();
    }

    // 转义SQL字符串中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so the value can sit inside a single-quoted SQL literal, e.g.
        // it's becomes it''s; null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 办文超时提醒处理方法
     */
    private void doOverWrite() {
		String sql = "select a.*,b.OVERNOTIFYTYPE from FLOW_WFLEVE b,FLOW_WRITE a ";
		// Selects rows whose LIMITTIME is at most 60 seconds away or already past, and that have
		// no FLOW_WRITE_OVERTIME record yet for the same document, user, department and LIMITTIME.
		// The insert below creates that record, so each row is reminded only once.
		sql = MessageFormat
        .format("{0} where a.WFLEVEID=b.WFLEVEID and  not EXISTS(select RECORDID,FILETYPEID from FLOW_WRITE_OVERTIME o where a.RECORDID=o.RECORDID and a.FILETYPEID=o.FILETYPEID and a.USERID=o.USERID and a.DEPTID=o.DEPTID and a.LIMITTIME=o.LIMITTIME)  and TIMESTAMPDIFF(SECOND,NOW(),STR_TO_DATE(a.LIMITTIME,''%Y-%m-%d %H:%i:%s''))<={1}",sql,60);
        log.debug(sql);
        String msg = "";
        FlowWriteVO vo = null;
        DBTool dbTool = DBFactory.getDBTool();
        CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
        Vector<String> vecSql = null;
		try {
			// A null row set skips the loop, so nothing is sent.
			while (crs != null && crs.next()) {
				try {
				// Every selected column, including OVERNOTIFYTYPE from the joined step row, is
				// copied into a fresh FlowWriteVO, which is what sendMessage hands to the reminder
				// service.
				vo = new FlowWriteVO();
				vo.setId(JUtilities.getString(crs, "ID"));
				vo.setIdint(String.valueOf(JUtilities.getInt(crs,
						"ID_INT")));
				vo.setSigntime(JUtilities.getString(crs, "SIGNTIME"));
				vo.setDeptid(JUtilities.getString(crs, "DEPTID"));
				vo.setPrewflevelid(JUtilities.getString(crs,
						"PREWFLEVELID"));
				vo.setWfleveid(JUtilities.getString(crs, "WFLEVEID"));
				vo.setPreuserid(JUtilities.getString(crs, "PREUSERID"));
				vo
						.setGiveaccuser(JUtilities.getString(crs,
								"GIVEACCUSER"));
				vo.setWorkflowname(JUtilities.getString(crs,
						"WORKFLOWNAME"));
				vo.setAccflag(JUtilities.getString(crs, "ACCFLAG"));
				vo.setLimittime(JUtilities
						.getString(crs, "LIMITTIME"));
				vo
						.setWorkflowid(JUtilities.getString(crs,
								"WORKFLOWID"));
				vo.setReceivetime(JUtilities.getString(crs,
						"RECEIVETIME"));
				vo.setLogid(JUtilities.getString(crs, "LOGID"));
				vo.setFiletypeid(JUtilities.getString(crs,
						"FILETYPEID"));
				vo.setAccinfo(JUtilities.getString(crs, "ACCINFO"));
				vo.setPara(JUtilities.getString(crs, "PARA"));
				vo.setAccdeptid(JUtilities.getString(crs,
						"ACCDEPTID"));
				vo.setDraftdept(JUtilities.getString(crs,
						"DRAFTDEPT"));
				vo.setStattag(JUtilities.getString(crs, "STATTAG"));
				vo.setCreatetime(JUtilities.getString(crs,
						"CREATETIME"));
				vo.setRecordid(JUtilities.getString(crs, "RECORDID"));
				vo.setUserid(JUtilities.getString(crs, "USERID"));
				vo.setFiletypename(JUtilities.getString(crs,
						"FILETYPENAME"));
				vo.setTitle(JUtilities.getString(crs, "TITLE"));
				vo
						.setWorkflowinfoid(JUtilities.getString(crs,
								"WORKFLOWINFOID"));
				vo.setSuperfiletype(JUtilities.getString(crs,
						"SUPERFILETYPE"));
				vo.setFormurl(JUtilities.getString(crs, "FORMURL"));
				vo.setOrganiseid(JUtilities.getString(crs,
						"ORGANISEID"));
				vo.setAttr2(JUtilities.getString(crs, "ATTR2"));
				vo.setPreorganiseid(JUtilities.getString(crs,
						"PREORGANISEID"));
				vo.setSigntag(JUtilities.getString(crs, "SIGNTAG"));
				vo.setAttr1(JUtilities.getString(crs, "ATTR1"));
				vo.setAttr(JUtilities.getString(crs, "ATTR"));
				vo.setDraftuser(JUtilities.getString(crs,
						"DRAFTUSER"));
				vo.setPredeptid(JUtilities.getString(crs,
						"PREDEPTID"));
				vo
						.setWaitdourl(JUtilities.getString(crs,
								"WAITDOURL"));
				vo.setDocid(JUtilities.getString(crs, "DOCID"));
				vo.setSuperworkflow(JUtilities.getString(crs,
						"SUPERWORKFLOW"));
				vo.setSortid(JUtilities.getString(crs, "SORTID"));
				vo.setNotifyType(JUtilities.getString(crs, "OVERNOTIFYTYPE"));
				vo.setSysId(JUtilities.getString(crs, "SYS_ID"));

				String noticefyType = vo.getNotifyType();
				String noticefyName = "";
				// Each comma-separated type is mapped to a display name through RemindTool for
				// this row's system id, and each name is followed by a comma, so two types give
				// two names with a trailing comma.
				if (!noticefyType.equals("")) {
					String[] arr = JStringToolkit.splitString(noticefyType, ",");
					for (int j = 0; j < arr.length; j++) {
						noticefyName = MessageFormat.format("{0}{1},",
								noticefyName, RemindTool.getRemindTypeName(vo
										.getSysId(), arr[j]));
					}
				}

				// The message is sent before the record is inserted, so if the insert fails the
				// row stays eligible and is reminded again on the next run.
				msg = sendMessage(vo);
				// The record copies this row's LIMITTIME, which is part of the selection's NOT
				// EXISTS match, so a row whose LIMITTIME later changes becomes due again and gets
				// a new reminder. ORGANISEID is looked up from the department, and SENDTIME is the
				// current time from JDateToolkit.
				String insertSql = MessageFormat
                .format(
                    "{0}{1}'',''{2}'',''{3}'',''{4}'',''{5}'',''{6}'',''{7}'',''{8}'',''{9}'',''{10}'',''{11}'',''{12}'',''{13}'',''{14}'',''{15}'',''{16}'')",
                    "insert into FLOW_WRITE_OVERTIME(ID,TITLE,RECORDID,FILETYPEID,FILETYPENAME,WORKFLOWID,WORKFLOWNAME,USERID,DEPTID,ORGANISEID,SENDTIME,LIMITTIME,DOCID,MSG,NOTYFITYPE,NOTYFINAME)values('",
						GenId.getGenId().getId(), escapeSql(vo.getTitle()),
						escapeSql(vo.getRecordid()), escapeSql(vo.getFiletypeid()),
                    escapeSql(vo.getFiletypename()), escapeSql(vo.getWorkflowid()),
                    escapeSql(vo.getWorkflowname()), escapeSql(vo.getUserid()), escapeSql(vo.getDeptid()),
						escapeSql(DeptServiceFactory.creator().getOrgId(vo.getDeptid())),
						JDateToolkit.getNowDate4(),escapeSql(vo.getLimittime()),escapeSql(vo.getDocid()),escapeSql(msg),
						escapeSql(noticefyType),escapeSql(noticefyName));
		// Each row's insert runs as its own one-statement batch, so rows already recorded stay
		// recorded when a later row fails.
		vecSql = new Vector<String>();
				vecSql.add(insertSql);
        dbTool.executeVecSql(WBaseSymbol.dbSource, vecSql);
				} catch (Exception e) {
					// A failing row is logged and the loop moves on to the next row.
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			// An exception reading the row set ends the loop, and the remaining rows are picked up on the next run.
			e.printStackTrace();
		}
    }

    /**
     * 流程超时提醒处理方法
     */
    private void doOverInfo() {
        String sql = "select a.* from FLOW_WORKFLOWINFO a ";
        // Unlike write items, a flow is matched on RECORDID and FILETYPEID alone, so each record
        // and file type is reminded once, however NEXTCOMTIME later changes.
        sql = MessageFormat
                .format(
                        "{0} where  not EXISTS(select RECORDID from FLOW_WORKFLOWINFO_OVERTIME o where a.RECORDID=o.RECORDID and a.FILETYPEID=o.FILETYPEID) and TIMESTAMPDIFF(SECOND,NOW(),STR_TO_DATE(a.NEXTCOMTIME,''%Y-%m-%d %H:%i:%s''))<={1}",
                        sql, 60);
        log.debug(sql);
        FlowWorkflowinfoOP op = FlowWorkflowinfoOP
                .getOperateTable(WBaseSymbol.dbSource);
        Vector vec = op.findAll(sql);
        FlowWorkflowinfoVO vo = null;
        if (vec != null) {
            String msg = "";
            DBTool dbTool = DBFactory.getDBTool();
            String insertSql = "";
            Vector<String> vecSql = null;
            for (int i = 0; i < vec.size(); i++) {
                vo = (FlowWorkflowinfoVO) vec.elementAt(i);
                String firstUserId = vo.getFirstuserid();
                // Rows with no first user, a non-empty super value or no doback value are skipped;
                // doback holds the flow's reminder types, which also become NOTYFITYPE in the
                // record.
                if (firstUserId.equals("") || (!vo.getSuper().equals(""))
                        || vo.getDoback().equals("")) {
                    continue;
                }
                // The first user is split on its markers: for "X|$|D1*U1|$|" the department is
                // "D1" (after the first "|$|", before "*") and the user is "U1" (after "*", before
                // the last "|$|"). A value lacking "*" or a closing "|$|" makes substring throw,
                // which stops this method and the rest of run.
                String userId = firstUserId.substring(firstUserId
                        .indexOf("*") + 1,
                        firstUserId
                                .lastIndexOf("|$|"));// 起草人
                String deptId = firstUserId.substring(firstUserId
                        .indexOf("|$|")
                        + 3, firstUserId
                        .indexOf("*")); // 起草部门
                String orgId = DeptServiceFactory.creator().getOrgId(deptId);
				String noticefyType = vo.getDoback();
				String noticefyName = "";
				if (!noticefyType.equals("")) {
					String[] arr = JStringToolkit.splitString(noticefyType, ",");
					for (int j = 0; j < arr.length; j++) {
						noticefyName = MessageFormat.format("{0}{1},",
								noticefyName, RemindTool.getRemindTypeName(vo
										.getSysId(), arr[j]));
					}
				}
				// Only the fields the reminder needs are filled; NEXTCOMTIME is passed as the
				// limit time and doback as the notify type.
				FlowWriteVO writeVo = new FlowWriteVO();
				writeVo.setRecordid(vo.getRecordid());
				writeVo.setFiletypeid(vo.getFiletypeid());
				writeVo.setFiletypename(vo.getFiletypename());
				writeVo.setWorkflowid(vo.getWorkflowid());
				writeVo.setCreatetime(vo.getFirstusertime());
				writeVo.setDraftdept(deptId);
				writeVo.setDraftuser(userId);
				writeVo.setLimittime(vo.getNextcomtime());
				writeVo.setNotifyType(vo.getDoback());
				msg = sendMessage(writeVo);
				
				// WORKFLOWNAME is written as an empty literal here, and the drafting user and
				// department parsed above, with the department's organisation, fill USERID, DEPTID
				// and ORGANISEID.
				insertSql = MessageFormat.format("{0}{1}'',''{2}'',''{3}'',''{4}'',''{5}'',''{6}'','''',''{7}'',''{8}'',''{9}'',''{10}'',''{11}'',''{12}'',''{13}'',''{14}'',''{15}'')","insert into FLOW_WORKFLOWINFO_OVERTIME(ID,TITLE,RECORDID,FILETYPEID,FILETYPENAME,WORKFLOWID,WORKFLOWNAME,USERID,DEPTID,ORGANISEID,SENDTIME,LIMITTIME,DOCID,MSG,NOTYFITYPE,NOTYFINAME)values('",GenId.getGenId().getId(),
						escapeSql(vo.getTitle()),
                        escapeSql(vo.getRecordid()), escapeSql(vo.getFiletypeid()),
                        escapeSql(vo.getFiletypename()), escapeSql(vo.getWorkflowid()), escapeSql(userId),
                        escapeSql(deptId), escapeSql(orgId), JDateToolkit.getNowDate4(), escapeSql(vo
                        .getNextcomtime()), escapeSql(vo.getDocid()), escapeSql(msg),escapeSql(vo.getDoback()),escapeSql(noticefyName));
                vecSql = new Vector<String>();
                vecSql.add(insertSql);
                dbTool.executeVecSql(WBaseSymbol.dbSource, vecSql);
            }
        } else {
            // A null result from findAll is only reported to standard output; nothing is sent or
            // recorded.
            System.out.println("vec is null");
        }
    }

	private String sendMessage(FlowWriteVO writeVo) {
		// 获取超时提醒class名称
		String msg = "";
		// Only the first entry of the remind_service lookup is used, as the class name
		// DelegationEXE runs; with no configured entry the message stays empty.
		String[] classMethodName = RemindTool
				.getRemindClassName("remind_service");
		if (classMethodName != null && classMethodName.length > 0) {
			String className = classMethodName[0];
			try {
				// A fresh ParameterBean carries just this one item in its remind vector, plus its
				// notify type, so the service handles items one at a time.
				ParameterBean bean = new ParameterBean();
				Vector<FlowWriteVO> vec = new Vector<FlowWriteVO>();
				vec.add(writeVo);
				bean.setRemindWriteVec(vec);
				bean.setRemindtype(writeVo.getNotifyType());
				Object obj = DelegationEXE.execution(className, bean);
				// The service result's toString becomes the message; a null result or any
				// exception gives an empty message, and the exception is logged.
				msg = obj != null ? obj.toString() : "";
			} catch (Exception e) {
				log.debug(Messages.getString("OverTask_8")); //$NON-NLS-1$
				log.error("", e);
			}
		}
		return msg;
	}

}
