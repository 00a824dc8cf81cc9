/*
 * Takes back a sent item. It first confirms with CanCancelFlow, then marks the record's to-dos
 * with stat tag "3" while the work runs. doBackState then gathers SQL statements: those from
 * ParallelBackState, deletion of successor to-dos, an update of the user's read record, an
 * optional opinion withdrawal, and an insert of a rebuilt to-do for the sender. These run as one
 * batch, after which the stat tag returns to "1". The result is true only when that batch reports
 * success.
 */
package workflow.manage.adjust.cancelflow;

import com.workflow.service.sys.FlowSysProp;

import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.flow.tool.FlowWriteTool;
import workflow.idea.DoBackIdea;
import workflow.locale.MessageFormat;
import workflow.manage.adjust.AdjustFlow;
import workflow.monitor.QueryLogTool;
import workflow.service.DBFactory;
import workflow.service.factory.SysConfigTool;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ProcessRelaDataUtil;

/**
 * <p>
 * Description:收回已办
 * </p>
 */

public class CancelFlow
{
    private static LogHelper log;

    static
    {
        log = new LogHelper(CancelFlow.class);
    }

    /**
     * 流程收回
     * @param  workitemid
     * @param  isBackIdea 是否需要收回意见
     * @return true 收回成功;false 收回失败
     */
    public static boolean cancelFlow(String workitemid, String isBackIdea)
    {
        FlowReadVO readVo = ProcessRelaDataUtil.getReadVoById(workitemid);

        return getBack(readVo, isBackIdea);
    }

    /**
     * 流程收回
     * @param  readVo
     * @param  isBackIdea 是否需要收回意见
     * @return true 收回成功;false 收回失败
     */
    public static boolean getBack(FlowReadVO readVo, String isBackIdea)
    {
        // flag is the reported outcome; susFlag records whether the suspension took effect so it
        // can be lifted afterwards.
        boolean flag = false;
        boolean susFlag = false;

        try
        {
            if (CanCancelFlow.canCancel(readVo))
            {
                //收回之前挂起待办
                susFlag = AdjustFlow.updateStatTag(readVo.getFiletypeid(),
                        readVo.getRecordid(), "3"); //$NON-NLS-1$
                log.debug(MessageFormat.format("收回之前挂起待办,是否挂起成功：{0}", //$NON-NLS-1$
                    susFlag));

                if (susFlag)
                {
                    //发送记录(判断能否收回的时候已经验证过只有1条记录)
                    FlowWflogVO sendLogVo =
                    CanCancelFlow.getBackSendLogVo(readVo).elementAt(0);
                    String nextLogStr = sendLogVo.getNextlogid(); //后继记录ID串

                    if (!nextLogStr.equals("")) //$NON-NLS-1$
                    {
                        Vector<String> vecSql = doBackState(readVo, sendLogVo, isBackIdea);

                        // When no statements were gathered nothing is executed and flag stays
                        // false.
                        if (vecSql != null && vecSql.size() > 0)
                        {
                            flag = DBFactory.getDBTool().executeVecSql(WBaseSymbol.dbSource,
                            		vecSql);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // An exception leaves flag false. The suspension is still lifted afterwards whenever
            // susFlag was set, whether or not the take-back succeeded.
            e.printStackTrace();
            log.error(e.getMessage());
        }

        //去掉挂起待办	
        if (susFlag)
            AdjustFlow.updateStatTag(readVo.getFiletypeid(), readVo.getRecordid(), "1"); //$NON-NLS-1$

        log.info(MessageFormat.format("收回结果:{0}", //$NON-NLS-1$
            flag));

        return flag;
    }

    /**
     * Statements are appended in a fixed order. ParallelBackState adds its own first, and only if
     * it added any do the successor deletions, read update, opinion withdrawal and to-do insert
     * follow. An empty vector therefore makes getBack return false.
     */
    private static Vector<String> doBackState(FlowReadVO readVo, FlowWflogVO sendLogVo,
            String isBackIdea)
    {
        Vector<String> vecSql = new Vector<String>();

        //后继记录ID串
        String[] nextLogArr = JStringToolkit.splitString(sendLogVo.getNextlogid(), ","); //$NON-NLS-1$

        if (nextLogArr != null && nextLogArr.length > 0)
        {
            //生成待办
            FlowWriteVO writeVo = CancelFlowWritTool.doWriteVO(sendLogVo, readVo);

            QueryLogTool logTool = new QueryLogTool();

            //获取后继记录
            Vector<FlowWflogVO> nextLogVec = new Vector<FlowWflogVO>();

            for (int i = 0; i < nextLogArr.length; i++)
            {
                // Each successor log is loaded by id, in the order of the id string, and passed to
                // the state object.
                FlowWflogVO logVo = logTool.getLogById(nextLogArr[i]);
                nextLogVec.add(logVo);
            }
           
            
    		CancelContext cancelContext = new CancelContext();		
    		// The state object writes into the same vecSql, which is why the emptiness check below
    		// follows the push.
    		cancelContext.setState(new ParallelBackState(readVo,sendLogVo,nextLogVec,writeVo,vecSql));
			cancelContext.push();		
            
            if (vecSql != null && vecSql.size() > 0)
            {
                //删除后继待办
                CancelFlowWritTool.delCurWrite(nextLogArr, vecSql);

                //修改当前已办
                doCancelRead(readVo, sendLogVo, writeVo, vecSql);

                String sysId = readVo.getSysId();
                // The system setting is only consulted when isBackIdea is null. For example,
                // isBackIdea "0" skips withdrawal even if the setting is "1", while null with the
                // setting "1" withdraws opinions.
                String ideaCancel = new SysConfigTool().getPropVal(sysId,
                        FlowSysProp.IDEA_CNACEL);

                //未指定是否收回意见时按系统配置处理
                if (isBackIdea != null)
                {
                    if (isBackIdea.equals("1")) //$NON-NLS-1$
                    {
                        //收回意见
                        DoBackIdea.doBackIdea(readVo.getFiletypeid(), readVo.getRecordid(),
                            sendLogVo.getSenduserid(), readVo.getReadtime(), writeVo
                                .getReceivetime(), vecSql);
                    }
                }
                else if (ideaCancel.equals("1")) //$NON-NLS-1$
                {
                    DoBackIdea.doBackIdea(readVo.getFiletypeid(), readVo.getRecordid(),
                        sendLogVo.getSenduserid(), readVo.getReadtime(), writeVo.getReceivetime(),
                        vecSql);
                }

                // The insert of the rebuilt to-do is appended last, after the deletion of the
                // successor to-dos.
                FlowWriteTool.getInserSqlOne(writeVo, vecSql);
            }

            return vecSql;
        }

        return vecSql;
    }

    /**
     * 对已办的修改
     */
    public static void doCancelRead(FlowReadVO readVo, FlowWflogVO sendLogVo, FlowWriteVO writeVo,
            Vector<String> vecSql)
    {
        // The form URL comes from the sender's level definition, falling back to the read record's
        // own URL when that is empty.
        String formUrl = CacheAdmin.getWfleve(sendLogVo.getWflevelid()).getFormurl();

        if (formUrl.equals("")) //$NON-NLS-1$
        {
            formUrl = readVo.getFormurl();
        }

        // READTIME is set to the new to-do's receive time, so the read record and the restored
        // to-do share one timestamp.
        String sql = MessageFormat
                .format(
                		"update FLOW_READ set READTIME=''{0}'',FORMURL=''{1}'' where ID=''{2}''", //$NON-NLS-1$
                    writeVo.getReceivetime(), formUrl, readVo.getId());

        vecSql.add(sql);
    }
}
