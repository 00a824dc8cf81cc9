/*
 * Builds, without running them, the ordered SQL statements that end a host branch of a workflow
 * instance, each queued as a data-source and SQL pair in one shared vector. The two public entry
 * points first queue the signed opinion, then either move the parent instance back to the step
 * that sent this branch (backToSuper) or, when the parent sits at the top level, end the whole
 * flow (endFlow). endBranch removes the current branch, closes its log and hands every sibling
 * under the same parent to endOtherBranch, which walks each subtree recursively. All lookups read
 * the database as it is now, because the queued deletes only run when a caller executes the
 * vector.
 */
package workflow.manage.kill;

import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.JDateToolkit;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.tool.DoReadTool;
import workflow.flow.tool.FlowWriteTool;
import workflow.idea.IdeaSignTool;
import workflow.idea.OtherTool;
import workflow.locale.MessageFormat;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class HostKillFlow {

  /**
   * 主办结束流程退回到发出的流程
   *
   * @param writeVo     vo
   * @param idea        意见
   * @param subflag     子流程标志
   * @param dbSql       附表的sql
   * @param tableAndIdName 附表id
   * @return 所有的要修改的sql
   */
  public static Vector<String[]> hostCleanToSuper(FlowWriteVO writeVo, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName) throws Exception {
    // Every step below appends to this vector, so the statements end up in the order the tree is
    // walked.
    Vector<String[]> vecSql = new Vector<>();
    // One timestamp is taken here and passed to every step, so all rows touched by this operation
    // get the same time.
    String nowDate = JDateToolkit.getNowDate4();
    FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
    FlowWorkflowinfoVO superInfoVo = WorkFlowInfoTool.findById(infoVo.getSuper());
    IdeaSignTool.updateIdeaSignSql(infoVo.getIswrite(), infoVo, writeVo, idea, "", nowDate, vecSql, tableAndIdName,"");
    // backToSuper runs before endBranch so that the parent's new log id exists and can be linked
    // as the next log of this branch's closing entry.
    FlowWriteVO newWriteVo = backToSuper(writeVo, superInfoVo, infoVo, nowDate, vecSql);
    // Here endExamine is fixed at -1 and isBack at false, so the branch is logged as ended and no
    // backup copies are queued.
    endBranch("-1", nowDate, writeVo, infoVo, vecSql, false, newWriteVo.getLogid());
    return vecSql;
  }

  /**
   * 结束流程更新，要恢复退回标志
   *
   * @param writeVo     vo
   * @param idea        意见
   * @param subflag     子流程标志
   * @param dbSql       附表的sql
   * @param tableAndIdName 附表id
   * @return 所有的要修改的sql
   */
  public static Vector<String[]> hostCleanUp(FlowWriteVO writeVo, String idea, String subflag, Vector<String[]> dbSql, String tableAndIdName) throws Exception {
    Vector<String[]> vecSql = new Vector<>();
    String nowDate = JDateToolkit.getNowDate4();
    FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
    FlowWorkflowinfoVO superInfoVo = WorkFlowInfoTool.findById(infoVo.getSuper());
    IdeaSignTool.updateIdeaSignSql(infoVo.getIswrite(), infoVo, writeVo, idea, "", nowDate, vecSql, tableAndIdName,"");
    String endExamine = "0";
    boolean isBack = false;
    String newLogId = "";
    // An empty super on the parent means the parent is a top-level instance: endExamine becomes
    // end and isBack true, no parent update is queued and newLogId stays empty; otherwise
    // endExamine stays 0 and the parent resumes at the sending step.
    if (superInfoVo.getSuper().equals("")) {//说明是从0级开始的
      endExamine = "end";
      isBack = true;
    } else {
      FlowWriteVO newWriteVo = backToSuper(writeVo, superInfoVo, infoVo, nowDate, vecSql);
      newLogId = newWriteVo.getLogid();
    }
    endBranch(endExamine, nowDate, writeVo, infoVo, vecSql, isBack, newLogId);
    if (isBack) {//分支的已办写入之后再置结束
      endFlow(writeVo, superInfoVo, infoVo, nowDate, idea, subflag, tableAndIdName, vecSql);
    }
    return vecSql;
  }

  /********************************************************************
   * 结束整个流程：删除上级流程信息并更新子流程标志
   ********************************************************************/
  public static void endFlow(FlowWriteVO writeVo, FlowWorkflowinfoVO superInfoVo, FlowWorkflowinfoVO infoVo, String nowDate, String idea, String subflag, String tableAndIdName, Vector<String[]> vecSql) {
    // The parent record is backed up before its delete is queued, while the row still exists to
    // copy.
    BackUpTool.backInfo(superInfoVo, vecSql);
    //删除记录
    String sql = MessageFormat.format("delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''", superInfoVo.getWorkflowinfoid());
    vecSql.add(new String[]{WBaseSymbol.dbSource, sql});
    //更新文件表的子流程标志
    FlowWfleveVO wfleveVo = CacheAdmin.getWfleve(writeVo.getWfleveid());
    //没有设置收发文表单的情况
    String recordId = writeVo.getDocid();
    // When the doc id is null or empty, the record id identifies the row whose subflow flag is
    // updated.
    if (writeVo.getDocid() == null || recordId.equals("")) {
      recordId = writeVo.getRecordid();
    }
    OtherTool.updateSubflag(subflag, recordId, wfleveVo, vecSql, tableAndIdName);
    //更新读状态停止退回标志
    DoReadTool.updateReadStateTag(infoVo.getUniqueid().trim(), "4", vecSql);
  }

  /********************************************************
   * 更新父节点信息
   *******************************************************/
  public static FlowWriteVO backToSuper(FlowWriteVO writeVo, FlowWorkflowinfoVO superInfoVo, FlowWorkflowinfoVO infoVo, String nowDate, Vector<String[]> vecSql) {
    FlowWriteVO newWriteVo = new FlowWriteVO();
    QueryLogTool qlogTool = new QueryLogTool();
    // The branch's content field holds the log id of the entry that opened it, and that entry's
    // super log id points to the step that sent the branch.
    FlowWflogVO logVo = qlogTool.getLogById(infoVo.getContent());
    if (null != logVo && !"".equals(logVo.getLogid())) {
      FlowWflogVO sendLogVo = qlogTool.getLogById(logVo.getSuperlogid());
      // The new write record is rebuilt from the sending log and the current write, then attached
      // to the parent instance.
      newWriteVo = ClearUpTool.doWriteVO(sendLogVo, writeVo);
      newWriteVo.setWorkflowinfoid(superInfoVo.getWorkflowinfoid());
      FlowWriteTool.getInserSql(newWriteVo, vecSql);
      //更新上级文件信息
      superInfoVo.setSubflownum("0");
      superInfoVo.setWflevelid(sendLogVo.getWflevelid());
      superInfoVo.setPremaildeptid(writeVo.getDeptid());
      superInfoVo.setPremailuserid(writeVo.getUserid());
      superInfoVo.setPrewflevelid(writeVo.getWfleveid());
      superInfoVo.setPremailtime(nowDate);
      superInfoVo.setNextcomtime("");
      superInfoVo.setAccredituserid(sendLogVo.getAccredit());
      superInfoVo.setAccredituserdept(sendLogVo.getAcctopid());
      superInfoVo.setWflevelid(sendLogVo.getWflevelid());
      superInfoVo.setSignid("");
      superInfoVo.setSigntag("0");
      superInfoVo.setSigntime("");
      superInfoVo.setStattag("1");
      //更新收文的信息
      superInfoVo.setContent(newWriteVo.getLogid());
      String sql = WorkFlowInfoTool.getUpdateSql(superInfoVo);
      vecSql.add(new String[]{WBaseSymbol.dbSource, sql});
      //更新发送信息，同时插入一条退回的信息
      sql = ClearUpTool.getNewLogSql(sendLogVo, newWriteVo, writeVo.getLogid());
      vecSql.add(new String[]{WBaseSymbol.dbSource, sql});
    }else{
      // Without an opening log, the parent's write rows are looked up by the super file type and
      // the shared record id instead.
      String sql = MessageFormat.format("select * from FLOW_WRITE where FILETYPEID=''{0}'' and RECORDID=''{1}''",writeVo.getSuperfiletype(),writeVo.getRecordid());
      Vector<FlowWriteVO> writeVec = FlowWriteTool.findBySql(sql);
      if(writeVec!=null){
        String workflowInfoId="";
        FlowWriteVO superWriteVo = new FlowWriteVO();
        // The whole list is scanned and the last row with stattag 0 wins if several match.
        for (int i = 0; i < writeVec.size(); i++) {
          FlowWriteVO vo = writeVec.elementAt(i);
          if(vo.getStattag().equals("0")){
            superWriteVo = vo;
            workflowInfoId=vo.getWorkflowinfoid();
          }
        }
        // A non-empty id means a matching row was found; that row is deleted and a fresh one
        // rebuilt from its own sending log.
        if(!superWriteVo.getId().equals("")){
          sql = MessageFormat.format("delete from FLOW_WRITE where ID=''{0}''",superWriteVo.getId());
          vecSql.add(new String[]{WBaseSymbol.dbSource, sql});
          FlowWflogVO sendLogVo = new  QueryLogTool().getLogById(superWriteVo.getLogid());
          newWriteVo = ClearUpTool.doWriteVO(sendLogVo, superWriteVo);
          newWriteVo.setWorkflowinfoid(workflowInfoId);
          FlowWriteTool.getInserSql(newWriteVo, vecSql);
          //更新上级文件信息
          superInfoVo.setSubflownum("0");
          superInfoVo.setWflevelid(sendLogVo.getWflevelid());
          superInfoVo.setPremaildeptid(writeVo.getDeptid());
          superInfoVo.setPremailuserid(writeVo.getUserid());
          superInfoVo.setPrewflevelid(writeVo.getWfleveid());
          superInfoVo.setPremailtime(nowDate);
          superInfoVo.setNextcomtime("");
          superInfoVo.setAccredituserid(sendLogVo.getAccredit());
          superInfoVo.setAccredituserdept(sendLogVo.getAcctopid());
          superInfoVo.setWflevelid(sendLogVo.getWflevelid());
          superInfoVo.setSignid("");
          superInfoVo.setSigntag("0");
          superInfoVo.setSigntime("");
          //更新收文的信息
          superInfoVo.setContent(newWriteVo.getLogid());
          sql = WorkFlowInfoTool.getUpdateSql(superInfoVo);
          vecSql.add(new String[]{WBaseSymbol.dbSource, sql});
          //更新发送信息，同时插入一条退回的信息
          sql = ClearUpTool.getNewLogSql(sendLogVo, newWriteVo, writeVo.getLogid());
          vecSql.add(new String[]{WBaseSymbol.dbSource, sql});
        }else{
          // No row with stattag 0 means there is no step to return to, so the operation aborts
          // with this exception.
          throw new FlowRuntimeException("退回拟稿单位失败");
        }
      }
    }
    // If no write rows are found at all, the empty object created at the start is returned.
    return newWriteVo;
  }

  /**
   * 结束当前分支 销毁所有的分支
   *
   * @param writeVo 写
   * @param infoVo  info
   * @return vector
   */
  public static Vector<String[]> endBranch(String endExamine, String nowDate, FlowWriteVO writeVo, FlowWorkflowinfoVO infoVo, Vector<String[]> vecSql, boolean isBack, String newLogId) throws Exception {
    QueryLogTool qlogTool = new QueryLogTool();
    String infoId = writeVo.getWorkflowinfoid();
    //删除收文信息
    FlowWriteTool.delWriteSql(writeVo.getSysId(), infoId, vecSql);
    String sql = MessageFormat.format("delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''", infoId);
    vecSql.add(new String[]{WBaseSymbol.dbSource, sql});
    //更新读状态
    DoReadTool.doRead(writeVo, nowDate, infoVo, vecSql);
    //更新日志，写入结束标志
    FlowWflogVO logVo = qlogTool.getLogById(writeVo.getLogid());
    logVo.setEndexamine(endExamine);
    // Only when the whole flow ends are the branch's write rows backed up and the entry labeled as
    // ending the flow; otherwise it is labeled as ending a branch and, if the parent was updated,
    // linked to the parent's new log.
    if (isBack) {
      BackUpTool.backWriteInfo(infoVo, vecSql);
      logVo.setOperateid("end");
      logVo.setOperatename("结束流程");
    } else {
      logVo.setOperateid("endsub");
      logVo.setOperatename("结束分支");
      if(!newLogId.equals("")){
        logVo.setNextlogid(newLogId);
      }
    }
    logVo.setSenddeptid(writeVo.getDeptid());
    logVo.setSenduserid(writeVo.getUserid());
    logVo.setSendtime(nowDate);
    // Records which log opened this branch so the closing entry can be matched to it.
    logVo.setEndsublogid(infoVo.getContent());
    logVo.setSendname(MessageFormat.format("{0}/{1}", FlowUserTool.getUserName(writeVo.getUserid()), FlowDeptTool.getAllDeptName(writeVo.getDeptid())));
    sql = FlowLogTool.getUpSuperSql(logVo);
    vecSql.add(new String[]{WBaseSymbol.dbSource, sql});
    //循环其他的平级支
    sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where SUPER=''{0}''", infoVo.getSuper());
    Vector<FlowWorkflowinfoVO> otherInfoVec = WorkFlowInfoTool.findAllBySql(sql);
    if (otherInfoVec != null) {
      for (int i = 0; i < otherInfoVec.size(); i++) {
        FlowWorkflowinfoVO branceInfoVo = otherInfoVec.elementAt(i);
        // The current branch is skipped here since it was already handled above.
        if (!branceInfoVo.getWorkflowinfoid().equals(infoId)) {
          endOtherBranch(nowDate, branceInfoVo, isBack, vecSql);
        }
      }
    }
    return vecSql;
  }

  /**
   * 销毁其他的分支及其下级分支
   *
   * @param nowDate  当前时间
   * @param infoVo   info
   * @param isBack   是否备份
   * @param vecSql   向量
   */
  public static void endOtherBranch(String nowDate, FlowWorkflowinfoVO infoVo, boolean isBack, Vector<String[]> vecSql) {
    String infoId = infoVo.getWorkflowinfoid();
    // The instance row is queued for deletion and, when the whole flow ends, backed up as well.
    String sql = MessageFormat.format("delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''", infoId);
    vecSql.add(new String[]{WBaseSymbol.dbSource, sql});
    if (isBack) {
      BackUpTool.backInfo(infoVo, vecSql);
    }
    // Write rows are read from the database before the delete below is queued, so they are still
    // there.
    Vector<FlowWriteVO> writeVec = FlowWriteTool.findByInfoId(infoId);
    if (writeVec != null && writeVec.size() > 0) { //能查询出收文信息时
      // Only the first write row drives the read state and log update, although the delete covers
      // every write row of the instance.
      FlowWriteVO writeVo = writeVec.elementAt(0);
      FlowWriteTool.delWriteSql(infoVo.getSysId(), infoId, vecSql);
      DoReadTool.doRead(writeVo, nowDate, infoVo, vecSql);
      if (isBack) {
        BackUpTool.backWrite(infoVo, vecSql);
      }
      QueryLogTool qlogTool = new QueryLogTool();
      FlowWflogVO logVo = qlogTool.getLogById(writeVo.getLogid());
      logVo.setSenddeptid(writeVo.getDeptid());
      logVo.setSenduserid(writeVo.getUserid());
      logVo.setSendtime(nowDate);
      // Other branches always close with end state 0, whatever state the ending branch used.
      logVo.setEndexamine("0");
      logVo.setEndsublogid(infoVo.getContent());
      logVo.setSendname(MessageFormat.format("{0}/{1}", FlowUserTool.getUserName(writeVo.getUserid()), FlowDeptTool.getAllDeptName(writeVo.getDeptid())));
      logVo.setOperateid("endsub");
      logVo.setOperatename("结束分支");
      sql = FlowLogTool.getUpSuperSql(logVo);
      vecSql.add(new String[]{WBaseSymbol.dbSource, sql});
    }
    // Children of this instance are found by its id as their super and ended the same way, so the
    // whole subtree is removed depth first.
    sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where SUPER=''{0}''", infoId);
    Vector<FlowWorkflowinfoVO> subInfoVec = WorkFlowInfoTool.findAllBySql(sql);
    if (subInfoVec != null) {
      for (int i = 0; i < subInfoVec.size(); i++) {
        FlowWorkflowinfoVO subInfoVo = subInfoVec.elementAt(i);
        endOtherBranch(nowDate, subInfoVo, isBack, vecSql);
      }
    }
  }
}
