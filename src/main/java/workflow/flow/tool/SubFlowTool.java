/*
 * Works out which operations belong to a sub-process level, and builds the SQL that ends a
 * sub-process and hands control back up the chain of parent flows. The getSubOp overloads and
 * getWfleve read the level ids stored on a FlowWorkflowinfoVO, either passed in or loaded by work
 * item id, and getSubOp fetches the matching operations from CacheAdmin. endSubFlow runs no
 * statement itself. It appends {WBaseSymbol.dbSource, sql} pairs to one Vector and passes that
 * same Vector to IdeaSignTool, DoWrite, DoLogReceive and FlowLogTool, so their statements join the
 * batch in the order these calls are made.
 */
package workflow.flow.tool;

import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.GenId;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.state.FlowBean;
import workflow.idea.IdeaSignTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowReceiveDataVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ProcessRelaDataUtil;

public class SubFlowTool
{
    private LogHelper log = new LogHelper(SubFlowTool.class);

    /**
     * 得到所有子流程的操作符
     * 
     * @param infoVo
     * @return
     */
    public Vector<FlowWfoperateVO> getSubOp(FlowWorkflowinfoVO infoVo)
    {
        // Starts empty, so the caller gets an empty vector rather than null when infoVo is null or
        // its level ids are null or empty.
        Vector<FlowWfoperateVO> vec = new Vector<FlowWfoperateVO>();
        if (infoVo != null)
        {
            String startSubWfleveId = infoVo.getWflevelids();
            log.debug(MessageFormat.format(
                    Messages.getString("SubFlowTool_0"), startSubWfleveId)); //$NON-NLS-1$
            if (startSubWfleveId != null && !startSubWfleveId.equals(""))//$NON-NLS-1$
            {
                log.debug(Messages.getString("SubFlowTool_1")); //$NON-NLS-1$
                // The level id string goes to CacheAdmin as it is, and what the cache returns
                // replaces the empty vector.
                vec = CacheAdmin.getWfOp(startSubWfleveId);
            }
        }
        return vec;
    }
    
    /**
     * 获取当前节点主节点的流程级别
     * @return
     */
    public String getWfleve(FlowWorkflowinfoVO infoVo){
        // This stays "" only when infoVo is null; otherwise getWflevelids is returned unchanged,
        // and that can be null.
        String startSubWfleveId = "";//$NON-NLS-1$
        if (infoVo != null)
        {
            startSubWfleveId = infoVo.getWflevelids();
        }
        
        log.debug(MessageFormat.format(
                Messages.getString("SubFlowTool_2"), startSubWfleveId)); //$NON-NLS-1$
        
        return startSubWfleveId;
    }

    /**
     * 得到所有子流程的操作符
     * 
     * @param workitemid
     * @return
     */
    public Vector<FlowWfoperateVO> getSubOp(String workitemid)
    {
        Vector<FlowWfoperateVO> vec = new Vector<FlowWfoperateVO>();
        // Loads the current state row for the work item, then applies the same checks as the
        // overload that takes a FlowWorkflowinfoVO.
        FlowWorkflowinfoVO infoVo = ProcessRelaDataUtil.getCurState(workitemid);
        if (infoVo != null)
        {
            String startSubWfleveId = infoVo.getWflevelids();
            log.debug(MessageFormat.format(
                    Messages.getString("SubFlowTool_4"), startSubWfleveId)); //$NON-NLS-1$
            if (startSubWfleveId != null && !startSubWfleveId.equals(""))//$NON-NLS-1$
            {
                log.debug(Messages.getString("SubFlowTool_5")); //$NON-NLS-1$
                vec = CacheAdmin.getWfOp(startSubWfleveId);
            }
        }

        return vec;
    }

    /**
     * 返回结束子流程的SQL语句
     * 
     * @param bean
     *            提交参数
     * @param flowbean
     *            FLOW状态信息
     * @return 所有的SQL语句
     */
    public Vector<String[]> endSubFlow(ParameterBean bean, FlowBean flowbean)
    {
        String sql = "";//$NON-NLS-1$
        Vector<String[]> vecSql = new Vector<String[]>();

        // Only the first op relation is used, and get(0) requires flowbean to hold at least one.
        FlowOpRelationVO relationVo = flowbean.getOpRelateVec().get(0);

        GenId genId = GenId.getGenId();

        // infoVo is the state row of the sub-process that is ending.
        FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
        // 子流程上一级的流程
        String superfileTypeid = infoVo.getSuperfiletype();

        // IDEA_SIGN 更新，IDEA，ATTACH 插表操作
        IdeaSignTool.updateIdeaSignSql(infoVo.getIswrite(),bean, flowbean, flowbean.getSuperVo(), infoVo, vecSql);

        // 删除当前流程的流程状态表FLOW_WORKFLOWINFO
        sql = MessageFormat.format("delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",//$NON-NLS-1$
                bean.getFlowinfovo().getWorkflowinfoid());
        log.debug(MessageFormat.format(
                Messages.getString("SubFlowTool_7"), sql)); //$NON-NLS-1$
        // Each entry pairs a data source with one statement, and vecSql keeps them in the order
        // they were added.
        vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

        // Parent state row. The steps below assume it exists and that its subflownum parses as an
        // integer.
        FlowWorkflowinfoVO superVo = WorkFlowInfoTool.findById(infoVo.getSuper());
         
        FlowWflogVO superLogVo = flowbean.getSuperLogVo();
        // The content field holds the log id where the sub-process began; when it is empty, the id
        // is derived from the parent's file type and record.
        String startSubLogId = infoVo.getContent();
        // 子流程结束之前所在的日志id
        if (startSubLogId.equals(""))//$NON-NLS-1$
        {
            startSubLogId = FlowLogTool.getEndSubLogId(superVo.getFiletypeid(),superVo.getRecordid(), infoVo);
        }
        log.debug(MessageFormat.format(
                Messages.getString("SubFlowTool_8"), startSubLogId)); //$NON-NLS-1$
        // Number of sub-processes still open under the parent, including this one.
        int subNum = Integer.parseInt(superVo.getSubflownum());
        
        
        // Climbs while the parent has only this one open sub-process, shares the ended flow's
        // super file type, and has a parent of its own, deleting each such parent's row. For
        // example, child C ends and parent P has SUBFLOWNUM "1", the same superfiletype and a
        // non-empty super, so P's row is deleted. The loop then moves to grandparent G, and if G
        // has "2" it stops and the else branch writes '1' to G.
        while (superVo != null && subNum == 1 && superVo.getSuperfiletype().equals(superfileTypeid)
                && superVo.getSuper() != null && !superVo.getSuper().equals(""))//$NON-NLS-1$
        {
            // 从最上级的子流程，一直到非子流程级别。删除的是最子流程过程的流程状态表中数据。
            sql = MessageFormat.format("delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",//$NON-NLS-1$
                    superVo.getWorkflowinfoid());
            log.debug(MessageFormat.format(
                    Messages.getString("SubFlowTool_7"), sql)); //$NON-NLS-1$
            vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
            superVo = WorkFlowInfoTool.findById(superVo.getSuper());
            // At the top of the chain findById can return null; subNum then keeps its last value,
            // and the null superVo ends the loop.
            if (superVo != null)
            {
                subNum = Integer.parseInt(superVo.getSubflownum());
            }
        }

        // A subNum of 1 here means the ancestor has no other open sub-process, so the flow resumes
        // at that ancestor.
        if (superVo != null && subNum == 1)
        {
            // 说明除去本结束子流程之外，没有其他子流程了，因此要回到父流程
            if (relationVo.getDeptUserVec() != null
                    && relationVo.getDeptUserVec().size() > 0)
            {
                // 新建主流程的日志logVo
                String newLogId = genId.getId();

                QueryLogTool qLogTool = new QueryLogTool();
                // The father's log is found through superVo's content, and its file type, workflow
                // and ordering values are copied onto the new write record.
                FlowWflogVO startFatherVo = qLogTool.getLogById(superVo.getContent());
                // The new write record gets a fresh log id, the parent's state row id and stattag
                // "1".
                FlowWriteVO newWriteVo = relationVo.getWriteVo().fetchData();

                newWriteVo.setLogid(newLogId);
                newWriteVo.setWorkflowinfoid(superVo.getWorkflowinfoid());
                newWriteVo.setStattag("1");//$NON-NLS-1$
                newWriteVo.setFiletypeid(startFatherVo.getFiletypeid());
                newWriteVo.setFiletypename(startFatherVo.getFiletypename());
                newWriteVo.setWorkflowid(startFatherVo.getWorkflowid());
                newWriteVo.setWorkflowname(startFatherVo.getWorkflowname());
                // Takes the form URL from the cached level definition of the father log, and falls
                // back to the workflow's form when that is null or empty.
                String formUrl = (CacheAdmin.getWfleve(startFatherVo.getWflevelid()))
                        .getFormurl();
                FlowWorkflowVO flowVo = CacheAdmin.getWorkFlowVo("", startFatherVo.getWorkflowid());
                if (formUrl == null || formUrl.equals("")) //$NON-NLS-1$
                {
                    formUrl = flowVo.getForm();
                }
                newWriteVo.setFormurl(formUrl);
                newWriteVo.setWaitdourl(flowVo.getWaitdourl());
                // Cleared here, then replaced just below by the father log's values.
                newWriteVo.setSuperfiletype("");//$NON-NLS-1$
                newWriteVo.setSuperworkflow("");//$NON-NLS-1$
                newWriteVo.setSortid(startFatherVo.getSequence());
                newWriteVo.setSuperfiletype(startFatherVo.getSuperfiletype());
                newWriteVo.setSuperworkflow(startFatherVo.getSuperworkflow());
                
                relationVo.setWriteVo(newWriteVo);
                // DoWrite returns the updated relation, and its next level feeds the parent update
                // that follows.
                relationVo = DoWrite.doWrite(relationVo, flowbean, bean,vecSql);

                // Reactivates the parent row: STATTAG 1, SUBFLOWNUM 0, the level from DoWrite's
                // next step, and the current time from flowbean.
                sql = MessageFormat
                        .format("update FLOW_WORKFLOWINFO set STATTAG=''1'',PREMAILTIME=''{0}'',SUBFLOWNUM=''0'',WFLEVELID=''{1}'' where WORKFLOWINFOID=''{2}''",//$NON-NLS-1$
                                flowbean.getNowDate(), relationVo.getNextWfVo()
                                        .getWfleveid(), superVo
                                        .getWorkflowinfoid());
                log.debug(MessageFormat.format(
                        Messages.getString("SubFlowTool_9"), sql)); //$NON-NLS-1$
                vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
                FlowReceiveDataVO receiveData = DoLogReceive.doLogReceive(relationVo);

                // New main-flow log row carrying the same new log id as the write record, linked
                // to superLogVo as its parent log.
                FlowWflogVO logVo = new FlowWflogVO();
                logVo.setLogid(newLogId);
                logVo.setSuperlogid(superLogVo.getLogid());
                logVo.setTitle(bean.getTitle());
                logVo.setFiletypeid(startFatherVo.getFiletypeid());
                logVo.setFiletypename(startFatherVo.getFiletypename());
                logVo.setSuperlogid(superLogVo.getLogid());
                logVo.setWorkflowid(startFatherVo.getWorkflowid());
                logVo.setWorkflowname(startFatherVo.getWorkflowname());

                DoLogReceive.doLogSql(logVo, relationVo, receiveData, bean,
                        flowbean, vecSql);

                // Changed only in memory here; the changes reach the database through
                // getUpSuperSql at the end.
                superLogVo.setNextlogid(newLogId);
                // 有从新回到主流程，所以是ENDSUB，未来对应接续子流程
                superLogVo.setEndexamine("endsub");//$NON-NLS-1$
            }
        }
        else
        // 还有其他的子流程，因此要修改流过程中相关的数据（和日志相）
        {
            // Other sub-processes remain, so the count drops by one: for subNum 3 the row gets
            // SUBFLOWNUM '2'.
            sql = MessageFormat
                    .format("update FLOW_WORKFLOWINFO set STATTAG=''1'',PREMAILTIME=''{0}'',SUBFLOWNUM=''{1}'' where WORKFLOWINFOID=''{2}''",//$NON-NLS-1$
                            flowbean.getNowDate(), subNum - 1, superVo
                                    .getWorkflowinfoid());
            log.debug(MessageFormat.format(
                    Messages.getString("SubFlowTool_11"), sql)); //$NON-NLS-1$
            vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
            // 子流程日志表中仅结束子流程之前日志有过改动
            superLogVo.setEndexamine("0");//$NON-NLS-1$
        }

        // Runs on every path. The start log id is recorded on the super log, and getUpSuperSql
        // then appends its statements last.
        superLogVo.setEndsublogid(startSubLogId);
        FlowLogTool.getUpSuperSql(superLogVo, vecSql);

        return vecSql;
    }
}
