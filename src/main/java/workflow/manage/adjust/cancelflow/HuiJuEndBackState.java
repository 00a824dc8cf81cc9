/*
 * Takes back a converging branch that has already ended. It does not run SQL: it queues update and
 * insert statements in the shared vecSql for the caller to run. handlePush either runs doState or
 * hands the same objects to ExamineBackState. doState loads every instance with the read record's
 * uniqueid and restores the ended branches, either through doEndOnly or, for a chain, through
 * doEndHqBranch. It then rewrites the send and next logs, adds a new log and adjusts the virtual
 * instance. A missing instance or any exception empties vecSql, so the caller gets either the
 * whole batch or nothing.
 */
package workflow.manage.adjust.cancelflow;

import java.util.HashMap;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.GenId;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WorkFlowInfoTool;
import workflow.locale.MessageFormat;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

//---------------------------------------------------------------------------
// [文件名]workflow.manage.adjust.cancelflow.HuiJuEndBackState
// [系 统]OA办公自动化系统
// [子系统]工作流子系统
// [文件描述] 包文本类  此对象具有回收已结束的汇聚分支的功能 子分支多于一条时应回收全部子分支
//---------------------------------------------------------------------------
public class HuiJuEndBackState implements CancelState
{

  private LogHelper log = new LogHelper(ParallelBackState.class);
  private FlowReadVO readVo = new FlowReadVO();
  private FlowWflogVO sendLogVo = new FlowWflogVO();
  private Vector<FlowWflogVO> nextLogVec = new Vector<FlowWflogVO>();
  private FlowWorkflowinfoVO infoVo = new FlowWorkflowinfoVO();
  private FlowWriteVO writeVo = new FlowWriteVO();
  /**
   * Collects the SQL batch. The full constructor replaces it with the caller's list, so statements
   * appended here, and any clear(), affect that list directly.
   */
  private Vector<String> vecSql = new Vector<String>();

  public HuiJuEndBackState()
  {
  }

  /**
   * Stores references to the caller's objects, so the changes made later to writeVo, sendLogVo,
   * the next log and vecSql stay visible to the caller.
   */
  public HuiJuEndBackState(FlowReadVO readVo,FlowWflogVO sendLogVo,
                         Vector<FlowWflogVO> nextLogVec,
                         FlowWorkflowinfoVO infoVo,
                         FlowWriteVO writeVo,
                         Vector<String> vecSql)
 {
   this.readVo = readVo;
   this.sendLogVo = sendLogVo;
   this.nextLogVec = nextLogVec;
   this.infoVo = infoVo;
   this.writeVo = writeVo;
   this.vecSql = vecSql;
 }

  /***************************************************************************
   * 状态进行回收的处理函数
   */
  @Override
  public void handlePush(CancelContext context)
  {
    // Only an endexamine containing "2" is handled in this state. Anything else moves the context
    // to ExamineBackState built from the same six objects, and push() then runs that state.
    if(sendLogVo.getEndexamine().indexOf("2") != -1)
    {
       doState();
    }
    else
    {
       context.setState(new ExamineBackState(readVo,sendLogVo,nextLogVec,infoVo,writeVo,vecSql));
       context.push();
    }
  }

  /***************************************************************************
   * 状态进行回收的处理函数
   */
  @Override
  public void doState()
  {
    log.debug("汇聚过程中的会签,结束的汇聚分支收回");
    try
    {
      String sql= "";
      //找出同一UNIQUEID下的所有流程实例
      sql = MessageFormat.format("select * from FLOW_WORKFLOWINFO where UNIQUEID=''{0}''",
              String.valueOf(readVo.getUniqueid()).replace("'", "''"));
      // Returns every instance sharing the read record's uniqueid. The quote doubling above keeps
      // the id a literal inside the SQL string.
      Vector<FlowWorkflowinfoVO> infoVec =  WorkFlowInfoTool.findAllBySql(sql);
      HashMap<String,FlowWorkflowinfoVO> contentInfoMap = new HashMap<String,FlowWorkflowinfoVO> ();
      FlowWorkflowinfoVO infoVo;
      for (int i = 0; i < infoVec.size(); i++)
      {
           infoVo = infoVec.elementAt(i);
           // Instances with empty content are skipped. When two instances share a content value,
           // the later one in the list wins. Content is later looked up by log id.
           if(!infoVo.getContent().equals(""))
           {
             contentInfoMap.put(infoVo.getContent(), infoVo);
           }
      }
      //下一环节
      FlowWflogVO nextLogVo = nextLogVec.elementAt(0);
      FlowWorkflowinfoVO topInfoVo = new FlowWorkflowinfoVO();
      // Stays true unless endsublogid lists more than one id. For example, "L1,L2" takes the chain
      // path, while "" or "L1" falls through to doEndOnly.
      boolean onlyAndOneHq = true;
      //流程已经结束，汇聚子分支的全部回收
      String endLogId = sendLogVo.getEndsublogid();
      if(!endLogId.equals(""))
      {
        //汇聚分支的全部收回
        String[] endLogIdArr = JStringToolkit.splitString(endLogId, ",");
        if(endLogIdArr != null && endLogIdArr.length > 1)
        {
          topInfoVo =  doEndHqBranch(endLogId,contentInfoMap,nextLogVo);
          onlyAndOneHq = false;
        }
      }
      //宣批子分支是只有一条结束了，即为独立单分支的宣批
      if(onlyAndOneHq)
      {
        // doEndOnly looks up the instance by the send log's own id, not by endLogId. If no
        // instance matches, the null dereference inside it is caught below and the batch is
        // emptied.
        topInfoVo = doEndOnly(endLogId,contentInfoMap,nextLogVo);
      }
      //流程取回分支已经收回为主流程继续流转直至源头
      if(topInfoVo != null && !topInfoVo.getWorkflowinfoid().equals(""))
      {
        //流程取回分支已经收回修改rec
        sendLogVo.setEndsublogid("");
        // Clearing both flags before building the update means a later handlePush on this log no
        // longer finds the "2" marker.
        sendLogVo.setEndexamine("");
        sql = FlowLogTool.getUpSuperSql(sendLogVo);
        vecSql.add(sql);
        //接受本来是汇聚LOG,但多一条，因这条不在接受子流程汇聚LOG内
        String receiveId = nextLogVo.getReceiveid();
        String premailDeptId = "";
        String premailUserId = "";
        String premailName = "";
        //若接收的是存在子流程汇聚,则应找到汇聚传递路由的人和时间
        if(!"".equals(receiveId) && receiveId.indexOf("*") != -1)
        {
          //传递自己人和时间
          int post = receiveId.indexOf("*");
          // receiveId is read as three leading characters, a dept id up to the first '*', then a
          // user id up to the next "|$|". For example, "abc12*34|$|x" gives dept "12" and user
          // "34". If no "|$|" follows the '*', substring throws and the catch empties the batch.
          premailDeptId = receiveId.substring(3,post);
          premailUserId = receiveId.substring(post+1,receiveId.indexOf("|$|", post));
          premailName = nextLogVo.getReceivename();
        }
        else
        {
          //传递自己人和时间
          premailDeptId = sendLogVo.getSenddeptid();
          premailUserId = sendLogVo.getSenduserid();
          premailName = sendLogVo.getSendname();
        }
        // The next log is rewritten as a "back" operation sent by the derived person at writeVo's
        // receive time. It takes the send log's level and examine tag and points its nextlogid at
        // writeVo's log id.
        nextLogVo.setSendname(premailName);
        nextLogVo.setSendtime(writeVo.getReceivetime());
        nextLogVo.setSenddeptid(premailDeptId);
        nextLogVo.setSenduserid(premailUserId);
        nextLogVo.setWflevelid(sendLogVo.getWflevelid());
        nextLogVo.setOperateid("back");
        nextLogVo.setOperatename("会签分支主动取回");
        nextLogVo.setExaminetag(sendLogVo.getExaminetag());
        nextLogVo.setNextlogid(writeVo.getLogid());
        nextLogVo.setEndexamine("");
        sql = FlowLogTool.getUpSuperSql(nextLogVo);
        vecSql.add(sql);
        //生成新的LOG
        sql = CancelInfoLogTool.getNewLogSql(sendLogVo,nextLogVo,writeVo);
        // The new log is built from the send log, the rewritten next log and writeVo, so it must
        // come after both updates above.
        vecSql.add(sql);
        //虚拟实例减少会签个数,并去掉对主实例的引用
        String workflowinfoId = topInfoVo.getWorkflowinfoid();
        FlowWorkflowinfoVO virtualInfo = new FlowWorkflowinfoVO();
        // Only the first instance whose super contains the top instance id, as a substring, is
        // changed; the break below stops the search.
        for(int i = 0;i < infoVec.size();i++)
        {
          FlowWorkflowinfoVO flowinfoVo = infoVec.elementAt(i);
          if(!"".equals(flowinfoVo.getSuper()) && flowinfoVo.getSuper().indexOf(workflowinfoId) != -1)
          {
            virtualInfo = flowinfoVo;
            String huijuNum = virtualInfo.getSigncontent();
            // The converge count drops by one, for example "3" becomes "2". A non-numeric value
            // throws, and the catch empties the batch.
            virtualInfo.setSigncontent(String.valueOf(Integer.parseInt(huijuNum) - 1));
            virtualInfo.setSyndossierflag("0");
            //修改doman
            String doman = virtualInfo.getDoman();
            String[] domanArr = JStringToolkit.splitString(doman, ",");
            String wfleveId = sendLogVo.getWflevelid();
            String newDoman = "";
            for(int j = 0;j < domanArr.length;j++)
            {
              // Drops every doman entry containing the send log's level id. The rebuilt string
              // keeps a trailing comma; for example, "L1,L2,L3" without L2 becomes "L1,L3,".
              if(domanArr[j].indexOf(wfleveId) == -1)
              {
                newDoman = newDoman + domanArr[j] +",";
              }
            }
            virtualInfo.setDoman(newDoman);
            //修改虚拟实例的super
            if(!virtualInfo.getSuper().equals(workflowinfoId))
            {
              String superStr = "";
              String [] superArr = JStringToolkit.splitString(virtualInfo.getSuper(), ",");
              // Rebuilds super without entries exactly equal to the top instance id. For example,
              // "A,B,C" without B gives "A,C".
              for(int s = 0;s < superArr.length;s++)
              {
                if(!superArr[s].equals(workflowinfoId))
                {
                  if(superStr.equals(""))
                  {
                    superStr = superArr[s];
                  }
                  else
                  {
                    superStr = superStr + "," + superArr[s];
                  }
                }
              }
              //修改虚拟主实例的super
              virtualInfo.setSuper(superStr);
            }
            else
            {
              //修改虚拟主实例的super为空,finda初始化直接取uniqid即可
              virtualInfo.setSuper("");
            }
            sql = WorkFlowInfoTool.getUpdateSql(virtualInfo);
            vecSql.add(sql);
            break;
          }
        }
        //表示程序已经记录面且在多实例下, 必须存在
        if(virtualInfo.getWorkflowinfoid().equals(""))
        {
          // No instance referenced the top instance, so the whole batch, including the log
          // updates, is discarded.
          vecSql.clear();
        }
      }
      else
      {
        // The branch instance could not be found or has no id, so nothing queued so far is kept.
        vecSql.clear();
      }
    }
    catch(Exception e)
    {
      // Any failure, such as a missing next log or an unparsable number, discards the batch
      // instead of leaving part of it.
      e.printStackTrace();
      vecSql.clear();
    }
  }

  /**
   * 收回汇聚分支流程
   * @param endLogId String
   * @param contentInfoMap HashMap
   * @param nextLogVo FlowWflogVO
   * @return FlowWorkflowinfoVO
   */
 private FlowWorkflowinfoVO doEndOnly(String endLogId,HashMap<String,FlowWorkflowinfoVO> contentInfoMap,FlowWflogVO nextLogVo)
 {
   // Restores one ended branch instance, found by the send log's id. It derives the premail sender
   // the same way doState does and moves the instance back to the send log's level. It then points
   // the instance and writeVo at each other.
   String premailDeptId = "";
   String premailUserId = "";
   //子流程的实例
   FlowWorkflowinfoVO topInfoVo = contentInfoMap.get(sendLogVo.getLogid());
   //接受本来是汇聚LOG，但多一条，因这条不在接受子流程汇聚LOG内
   String receiveId = nextLogVo.getReceiveid();
   if(!"".equals(receiveId) && receiveId.indexOf("*") != -1)
   {
     //传递自己人和时间
     int post = receiveId.indexOf("*");
     premailDeptId = receiveId.substring(3,post);
     premailUserId = receiveId.substring(post+1,receiveId.indexOf("|$|", post));
   }
   else
   {
     //传递自己人和时间
     premailDeptId = sendLogVo.getSenddeptid();
     premailUserId = sendLogVo.getSenduserid();
   }
   // The premail fields record who passed the branch back and when. The previous level is the next
   // log's level, and the current level becomes the send log's level.
   topInfoVo.setPremaildeptid(premailDeptId);
   topInfoVo.setPremailuserid(premailUserId);
   topInfoVo.setPremailtime(writeVo.getReceivetime());
   topInfoVo.setPrewflevelid(nextLogVo.getWflevelid());
   topInfoVo.setWflevelid(sendLogVo.getWflevelid());
   // Setting content to writeVo's log id re-keys the instance to the new log queued by doState.
   topInfoVo.setContent(writeVo.getLogid());
   // One sub-flow is removed, for example "2" becomes "1". A non-numeric count throws up to
   // doState's catch.
   topInfoVo.setSubflownum(String.valueOf(Integer.parseInt(topInfoVo.getSubflownum()) - 1));
   String sql = WorkFlowInfoTool.getUpdateSql(topInfoVo);
   vecSql.add(sql);
   // doEndHqBranch reads this value afterwards to decide whether it must fall back to this method.
   writeVo.setWorkflowinfoid(topInfoVo.getWorkflowinfoid());
   return topInfoVo;
 }

 /**
  * 收回汇聚分支流程
  * @param endLogId String
  * @param contentInfoMap HashMap
  * @param nextLogVo FlowWflogVO
  * @return FlowWorkflowinfoVO
  */
private FlowWorkflowinfoVO doEndHqBranch(String endLogId,HashMap<String,FlowWorkflowinfoVO> contentInfoMap,FlowWflogVO nextLogVo)
{
  // Rebuilds a chain of sub-flow instances for several ended branch logs. The instance keyed by
  // the last id is the top, and a new instance is inserted for each earlier id, working backwards.
  // For example, with "L1,L2,L3" the top is L3's instance. L2's new instance has the top as super,
  // and L1's new instance has L2's as super.
  String premailDeptId = "";
  String premailUserId = "";
  String[] endLogIdArr = JStringToolkit.splitString(endLogId, ",");
  //子流程的实例
  FlowWorkflowinfoVO topInfoVo = contentInfoMap.get(endLogIdArr[endLogIdArr.length - 1]);
  // Returned as is, so doState sees a null or empty id and discards the batch.
  if(topInfoVo == null || topInfoVo.getWorkflowinfoid().equals("")) return topInfoVo;
  QueryLogTool logTool = new QueryLogTool();

  log.info("主实例ID:"+topInfoVo.getWorkflowinfoid());
  //接受本来是汇聚LOG，但多一条，因这条不在接受子流程汇聚LOG内
  String receiveId = nextLogVo.getReceiveid();
  if(!"".equals(receiveId) && receiveId.indexOf("*") != -1)
  {
    //传递自己人和时间
    int post = receiveId.indexOf("*");
    premailDeptId = receiveId.substring(3,post);
    premailUserId = receiveId.substring(post+1,receiveId.indexOf("|$|", post));
  }
  else
  {
    //传递自己人和时间
    premailDeptId = sendLogVo.getSenddeptid();
    premailUserId = sendLogVo.getSenduserid();
  }
  // superInfoVo starts from the top instance's fetched data. Each pass then replaces it with the
  // instance just built, so each new instance hangs under the previous one.
  FlowWorkflowinfoVO superInfoVo = topInfoVo.fetchData();
  //一条一条处理物流实例的super和contene(主) 和 contenttemp(子)
  for (int i = endLogIdArr.length -2; i >= 0 ;i --)
  {
    // Skipped while superInfoVo carries the top instance id. From the second pass on, the parent
    // built in the previous pass gets its sub-flow count raised by one.
    if(!superInfoVo.getWorkflowinfoid().equals(topInfoVo.getWorkflowinfoid()))
    {
      //将子流程数量加1
      superInfoVo.setSubflownum(String.valueOf(Integer.parseInt(superInfoVo.getSubflownum()) + 1));
      String sql = CancelInfoLogTool.updateSuperIns(superInfoVo);
      vecSql.add(sql);
    }
    //子流程的结束log
    FlowWflogVO logVo = logTool.getLogById(endLogIdArr[i]);
    //子流程实例信息
    FlowWorkflowinfoVO subInfoVo = new FlowWorkflowinfoVO();
    // Each chain instance gets a fresh id from GenId. Document, title, uniqueid and first-user
    // fields are inherited from the parent, and the rest is taken from the branch's end log.
    String infoid = GenId.getGenId().getId();
    subInfoVo.setWorkflowinfoid(infoid);
    subInfoVo.setSuper(superInfoVo.getWorkflowinfoid()); //单一发送
    subInfoVo.setAccreditdate("");
    subInfoVo.setAccredituserdept("");
    subInfoVo.setAccredituserid(logVo.getGiveaccuser());
    subInfoVo.setContent(logVo.getLogid());
    subInfoVo.setContenttemp(superInfoVo.getContenttemp());
    subInfoVo.setDeptshunxu("");
    subInfoVo.setDoback("");
    subInfoVo.setDocid(superInfoVo.getDocid());
    subInfoVo.setDoman("");
    subInfoVo.setExaminedept("");
    subInfoVo.setExaminetag(logVo.getExaminetag());
    subInfoVo.setExaminetime(logVo.getReceivetime());
    subInfoVo.setFiletypeid(logVo.getFiletypeid());
    subInfoVo.setFiletypename(logVo.getFiletypename());
    subInfoVo.setFirstexamineuser(logVo.getReceiveid());
    subInfoVo.setFirstuserid(superInfoVo.getFirstuserid());
    subInfoVo.setFirstusertime(superInfoVo.getFirstusertime());
    subInfoVo.setFirstwflevelid(superInfoVo.getFirstwflevelid());
    String flowcourse = superInfoVo.getFlowcourse();
    // An empty flow course is replaced by the parent's id, so the route history is never blank.
    if("".equals(flowcourse))
    {
      flowcourse = superInfoVo.getWorkflowinfoid();
    }
    subInfoVo.setFlowcourse(flowcourse); //历史的路由经历
    subInfoVo.setFreedeptuser("");
    subInfoVo.setFreeflag(superInfoVo.getFreeflag());
    subInfoVo.setFreemuchdept("");
    subInfoVo.setFreeonlydept("");
    //原出发节点标志取上级,若上级没有这理应处于源出发点
    if(superInfoVo.getSuper().equals(""))
    {
      // A parent with no super of its own is treated as the starting point, so the write flag is
      // reset to "0".
      subInfoVo.setIswrite("0");
    }
    else
    {
      subInfoVo.setIswrite(superInfoVo.getIswrite());
    }
    subInfoVo.setMethod("");//委托汇聚没有汇签
    subInfoVo.setNextcomtime("");
    subInfoVo.setOthercontent("");
    subInfoVo.setPremaildeptid(premailDeptId);
    subInfoVo.setPremailtime(writeVo.getReceivetime());
    subInfoVo.setPremailuserid(premailUserId);
    subInfoVo.setReaduserid("");
    subInfoVo.setRecordid(logVo.getRecordid());
    subInfoVo.setSigncontent("0");
    subInfoVo.setSignid("");
    subInfoVo.setSigntag("1");
    //找上一环的日志,取出操作ID
    FlowWflogVO superLogVo = logTool.getLogById(logVo.getSuperlogid());
    //子流程会签签操单ID应为子流程在上级流程的操作ID
    String opId = superLogVo.getOperateid();
    // When the parent log lists several operations, the one leading from the parent log's level to
    // this log's level is kept. If none matches, the whole list is stored.
    if(opId.indexOf(",") != -1)
    {
      String[] opArr = JStringToolkit.splitString(opId, ",");
      for(int s = 0;s < opArr.length;s ++)
      {
        FlowWfoperateVO opVo = CacheAdmin.getOperateVO(opArr[s]);
        if(opVo.getWfleveid().equals(superLogVo.getWflevelid()) && opVo.getNextwfleveid().equals(logVo.getWflevelid()))
        {
          opId = opVo.getWfoperateid();
          break;
        }
      }
    }
    subInfoVo.setSigntemp(opId);
    subInfoVo.setStartexamine(superLogVo.getReceiveid());
    subInfoVo.setSigntime(writeVo.getReceivetime());
    subInfoVo.setTitle(superInfoVo.getTitle());
    subInfoVo.setUniqueid(superInfoVo.getUniqueid());
    subInfoVo.setWflevedeptuser("");
    subInfoVo.setWflevelid(logVo.getWflevelid());
    subInfoVo.setPrewflevelid(superLogVo.getWflevelid());
    subInfoVo.setWflevelids("");
    subInfoVo.setWfleveList("");
    subInfoVo.setWorkflowid(sendLogVo.getWorkflowid());
    subInfoVo.setWriteuserid("");
    subInfoVo.setZhubandept(writeVo.getDraftdept());
    subInfoVo.setSysId(writeVo.getSysId());
    //子流程实例结束时返回该实例
    if(i == 0)
    {
      // i == 0 is the first id in the list and the last instance built. writeVo is linked to it as
      // the branch now being continued.
      writeVo.setWorkflowinfoid(infoid);
    }
    superInfoVo = subInfoVo;
    String sql = WorkFlowInfoTool.getInserSql(subInfoVo);
    vecSql.add(sql);
  }
  //最老的子流程的super为自已，及如果这样就按宣批单分支处理
  if(writeVo.getWorkflowinfoid().equals(""))
  {
    // If writeVo still has no instance id after the loop, the single-branch handling is applied
    // instead.
    topInfoVo = doEndOnly(endLogId,contentInfoMap,nextLogVo);
  }
  return topInfoVo;
}
}
