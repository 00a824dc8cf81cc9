/*
 * Tracks a workflow merge node through a virtual instance record whose signcontent counts the
 * branches that have arrived there. Callers build the tool with the request's ParameterBean and
 * FlowBean, and the methods read and change the instance and log objects those beans hold.
 * updateVirtualInfo and getMerageInfo look up the node's existing virtual instance through
 * MerageRuleTool. If there is none they create one with inserVirtualInfo; if there is one they add
 * to its count, history and parent list. updateVirtualInfo then, depending on the state code,
 * closes the arriving branch with endCurBranch or finishes the merge with endHuijuLogAndIns.
 * Statements built here are not executed; each is appended to vecSql as a pair of data source and
 * SQL text.
 */
package workflow.flow.state.merge;

import java.util.Arrays;
import java.util.Vector;

import workflow.common.GenId;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.state.FlowBean;
import workflow.monitor.FlowLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;

public class DoMerageTool
{
        private LogHelper log = new LogHelper(DoMerageTool.class);
        /**
         * The constructor replaces both defaults, and every method reads the current instance, the
         * pending instance, the merge-target instance and the parent log through these two beans.
         */
        private ParameterBean bean = new ParameterBean();
        private FlowBean flowbean = new FlowBean();


        public DoMerageTool(ParameterBean bean,FlowBean flowbean) {
            this.bean = bean;
            this.flowbean=flowbean;
        }
        ;
        /**
         * Builds, without saving, the virtual instance for merge node nextVo when the first branch
         * arrives, copying most descriptive fields from the request's current instance.
         * signcontent starts at 0 and becomes 1 only if this first arrival counts, so an appoint
         * node reached by an operation that is not listed starts at 0.
         */
        public FlowWorkflowinfoVO inserVirtualInfo(FlowWfoperateVO opVo,FlowWfleveVO nextVo,String merageState)
        {
            FlowWorkflowinfoVO info=bean.getFlowinfovo();
            FlowWorkflowinfoVO virtualInfo = new FlowWorkflowinfoVO();
            virtualInfo.setWorkflowinfoid(GenId.getGenId().getId());
            virtualInfo.setSysId(info.getSysId());
            virtualInfo.setSubflownum("0");
            virtualInfo.setSigncontent("0");
            // othercontent ties the record to the request's record id and the merge node; for
            // example, record R7 and node N3 give "R7-N3".
            virtualInfo.setOthercontent(bean.getRecordid() + "-"+ nextVo.getWfleveid());
            // doman is the arrival history, with one "levelId:0," entry per branch. The first
            // entry uses the pending instance's level when its id is non-empty, otherwise the
            // current instance's level.
            String wfleveId=bean.getFlowinfovo().getWflevelid();
            if (!flowbean.getOnlyInfoVo().getWorkflowinfoid().equals(""))
            {
                wfleveId=flowbean.getOnlyInfoVo().getWflevelid();
            }
            virtualInfo.setDoman(wfleveId+":"+"0,");
            // On an "appoint" node a branch counts only if its operation id is one of the route ids
            // in the node's invoke content. Any other node counts every arrival.
            if(nextVo.getAutonodetype().equals("appoint"))
            {
                // The operation checked is the merge operation held in the FlowBean when it has a
                // non-empty id, otherwise the operation just performed.
                String huijuOpid=opVo.getWfoperateid();
                if (flowbean.getHujuiOpVo()!=null&&!flowbean.getHujuiOpVo().getWfoperateid().equals(""))
                {
                    huijuOpid=flowbean.getHujuiOpVo().getWfoperateid();
                }
                // invokecontent is split on "|". With "A|B", an operation id B counts as a hit and
                // C does not.
                if(Arrays.asList(JStringToolkit.splitString(nextVo.getInvokecontent(),"|")).contains(huijuOpid))
                {//命中路由条件
                    virtualInfo.setSigncontent("1");
                }
            }
            else
            {
                virtualInfo.setSigncontent("1");
            }
            virtualInfo.setWorkflowid(info.getWorkflowid());
            virtualInfo.setFiletypeid(info.getFiletypeid());
            virtualInfo.setFiletypename(info.getFiletypename());
            virtualInfo.setFirstuserid(info.getFirstuserid());
            virtualInfo.setFirstusertime(info.getFirstusertime());
            virtualInfo.setFirstwflevelid(info.getFirstwflevelid());
            // The virtual instance sits on the merge node itself, not on the level of the arriving
            // branch.
            virtualInfo.setWflevelid(nextVo.getWfleveid());
            virtualInfo.setUniqueid(info.getUniqueid());
            virtualInfo.setTitle(info.getTitle());
            //如果是分编，做特殊处理
            if (!("".equals(flowbean.getHqHuiJuInfoVo().getWorkflowinfoid())))
            {//如果是分编
                virtualInfo.setSuper(flowbean.getHqHuiJuInfoVo().getWorkflowinfoid());
            }
            else
            {
                virtualInfo.setSuper(info.getWorkflowinfoid());
            }
            virtualInfo.setRecordid(info.getRecordid());
            virtualInfo.setDocid(info.getDocid());
            //处理回溯内容
            if (info.getFlowcourse().equals(""))
            {//如果回溯内容为空设置回溯内容
                virtualInfo.setFlowcourse(info.getWorkflowinfoid());
            }
            else
            {//如果原来内容不为空，我们复制回溯内容
                virtualInfo.setFlowcourse(info.getFlowcourse());
            }
            //处理归档标志
            virtualInfo.setSyndossierflag("0");
            return virtualInfo;
        }
        //merageState=1;2;3
        public FlowWorkflowinfoVO updateVirtualInfo(String wfleveId,FlowWfoperateVO opVo,FlowWfleveVO nextVo,String merageState,Vector<String[]> vecSql)
        {
            // Records one branch arriving at merge node nextVo and then carries out the step
            // chosen by merageState. State 1 or 3 queues an update of the virtual instance and
            // closes the arriving branch. State 2 marks the instance for archiving, finishes the
            // merge and makes the virtual instance the request's current instance. Any other value
            // only counts the arrival.
            MerageRuleTool tool=new MerageRuleTool();
            FlowWorkflowinfoVO curInfoVo=bean.getFlowinfovo();
            if (flowbean.getOnlyInfoVo()!=null&&!flowbean.getOnlyInfoVo().getWorkflowinfoid().equals(""))
            {//如果存在待办
                curInfoVo=flowbean.getOnlyInfoVo();
            }
            // The lookup key is the node id together with the pending instance, when the FlowBean
            // holds one with a non-empty id, otherwise the current instance.
            FlowWorkflowinfoVO virtualInfo=tool.getMergeInfoById(curInfoVo,nextVo.getWfleveid());
            log.debug("汇聚虚拟实例：：："+virtualInfo);
            if (virtualInfo!=null&&!virtualInfo.getWorkflowinfoid().equals(""))
            {
              log.debug("汇聚中....");
              // A non-numeric signcontent raises NumberFormatException here. For example, a count
              // of 2 on an appoint node whose invokecontent is "op1|op2" becomes 3 when the
              // checked operation is op2 and stays 2 for op3; a node of any other type adds one on
              // every arrival.
              int num=Integer.parseInt(virtualInfo.getSigncontent());
              if(nextVo.getAutonodetype().equals("appoint"))
              {
                String huijuOpid=opVo.getWfoperateid();
                if (flowbean.getHujuiOpVo()!=null&&!flowbean.getHujuiOpVo().getWfoperateid().equals(""))
                {
                    huijuOpid=flowbean.getHujuiOpVo().getWfoperateid();
                }
                if(Arrays.asList(JStringToolkit.splitString(nextVo.getInvokecontent(),"|")).contains(huijuOpid))
                {//命中路由条件
                  num++;
                }
              }
              else
              {
                num++;
              }
              //设置办理历程
              virtualInfo.setDoman(virtualInfo.getDoman()+wfleveId+":0,");
              virtualInfo.setSigncontent(String.valueOf(num));
              // The parent list grows by one id per arrival, chosen between the merge target and
              // the current instance in the same way as in inserVirtualInfo.
              if (! ("".equals(flowbean.getHqHuiJuInfoVo().getWorkflowinfoid())))
              {//如果是分编
                  virtualInfo.setSuper(virtualInfo.getSuper()+","+flowbean.getHqHuiJuInfoVo().getWorkflowinfoid());
              }
              else
              {
                  virtualInfo.setSuper(virtualInfo.getSuper()+","+bean.getFlowinfovo().getWorkflowinfoid());

              }
            }
            else
            {
                log.debug("首次汇聚");
                //如果是第一次 插入
                virtualInfo= inserVirtualInfo(opVo,nextVo,merageState);
                //回写
                String sql = WorkFlowInfoTool.getInserSql(virtualInfo);
                vecSql.add(new String[]
                           {WBaseSymbol.dbSource, sql});
            }
            if(merageState.equals("1"))
            {
                String sql = WorkFlowInfoTool.getUpdateSql(virtualInfo);
                vecSql.add(new String[]
                           {WBaseSymbol.dbSource, sql});
                //结束当前分支
                endCurBranch(opVo, nextVo, vecSql);
            }
            else
            if (merageState.equals("2"))
            {//做的是讨论
                // endHuijuLogAndIns reads the branch's instance from bean.getFlowinfovo(), so it
                // runs before the virtual instance replaces that value.
                virtualInfo.setSyndossierflag("1");
                endHuijuLogAndIns(opVo, nextVo, vecSql);
                bean.setFlowinfovo(virtualInfo);
            }
            //3异步
            else
            if (merageState.equals("3"))//结束当前分支
            {
                String sql = WorkFlowInfoTool.getUpdateSql(virtualInfo);
                vecSql.add(new String[]
                           {WBaseSymbol.dbSource, sql});
                //结束当前分支
                endCurBranch(opVo, nextVo, vecSql);
            }
            return virtualInfo;
        }
        //结束会聚流程更新到待办
        public void endHuijuLogAndIns(FlowWfoperateVO opVo,FlowWfleveVO merageVo,Vector<String[]> vecSql)
        {
            // Finishes a merge. It climbs from the current branch instance towards the
            // merge-target instance, queues deletes for branch instances that were their parent's
            // last remaining path, and stores the collected sub-log ids on the parent log. It then
            // queues an update that moves the target to the operation's level. With window
            // handling (examinetag "4") the climb is skipped, and the current instance is updated
            // in place of the target.
            FlowWorkflowinfoVO infoVo=bean.getFlowinfovo();
            String sql="";
            //结束回溯
            FlowWflogVO superLogVo=flowbean.getSuperLogVo();
            FlowWorkflowinfoVO lastinfo=bean.getFlowinfovo();
            if (!infoVo.getExaminetag().equals("4"))
            {//如果验证标志非窗口办理
                //结束日志标志
                String startSubLogId=infoVo.getContent();
                if (startSubLogId.equals(""))
                {
                    FlowWorkflowinfoVO superVo=WorkFlowInfoTool.findById(infoVo.getSuper());
                    if (superVo!=null)
                    {//如果存在建立回溯
                        startSubLogId=FlowLogTool.getEndSubLogId(superLogVo.getFiletypeid(),superLogVo.getRecordid(),infoVo);
                    }
                }
                //向父流程汇聚
                lastinfo=flowbean.getHqHuiJuInfoVo();
                //汇聚点的回溯
                if (!lastinfo.getWorkflowinfoid().equals(infoVo.getWorkflowinfoid()))
                {//如果汇聚点不等于直接父流程
                    //回溯父流程
                    String superId=infoVo.getSuper();
                    // The climb follows parent links while the chain continues and the merge
                    // target has not been reached. A parent whose subflownum is exactly 1 has only
                    // this path left, so the child is queued for deletion, the parent's content is
                    // appended to the sub-log list, and the climb continues from the parent. Any
                    // other count, or an empty count, stops the climb.
                    while((superId != null) &&(!superId.equals(""))&&(!infoVo.getWorkflowinfoid().equals(lastinfo.getWorkflowinfoid())))
                    {
                        FlowWorkflowinfoVO superInfoVo=WorkFlowInfoTool.findById(superId);
                        //从分支数修改
                        String num=superInfoVo.getSubflownum();
                        if (num==null||"".equals(num))
                        {//死数据
                          break;
                        }
                        int count=Integer.parseInt(num);
                        if (count==1)
                        {
                            //删除其他并发路径
                            vecSql.add(new String[]
                                       {WBaseSymbol.dbSource,
                                       WorkFlowInfoTool.delInfoById(infoVo.
                                    getWorkflowinfoid())});
                            //结束回溯日志
                            if(!superInfoVo.getContent().equals(""))
                            {
                                startSubLogId+=","+superInfoVo.getContent();
                            }
                            //修改父实例结束回溯继续回溯
                            infoVo=superInfoVo;
                            superId = superInfoVo.getSuper();
                        }
                        else
                        {
                            superId="";
                        }
                    }
                    //子实例数减少一个
                    lastinfo.setSubflownum(""+(Integer.parseInt(lastinfo.getSubflownum())-1));
                }
                //合并结束日志的subLog
                superLogVo.setEndsublogid(startSubLogId);
            }
            // These operation fields are set on the shared parent log object, and this method
            // queues no statement for that log.
            superLogVo.setOperateid(opVo.getWfoperateid());
            superLogVo.setOperatename(opVo.getWfoperatename());
            vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
            //更新父实例
            lastinfo.setWflevelid(opVo.getWfleveid());
            lastinfo.setPrewflevelid(opVo.getWfleveid());
            lastinfo.setPremailtime(flowbean.getNowDate());
            lastinfo.setPremailuserid(bean.getUserid());
            lastinfo.setPremaildeptid(bean.getDeptid());
            //增加子流程数量
            lastinfo.setSubflownum(""+(JStringToolkit.strToInt(lastinfo.getSubflownum())+1));
            sql=WorkFlowInfoTool.getUpdateSql(lastinfo);
            vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
        }
        ;
        //会聚模式下处理结束当前分支
        public void endCurBranch(FlowWfoperateVO opVo,FlowWfleveVO nextWfVo,Vector<String[]> vecSql)
        {
            // Closes the branch that arrived at a merge node. It queues a new log entry marked
            // "hjendB" with receiver "endsub", then runs the same parent climb as
            // endHuijuLogAndIns. Finally it links the parent log to the new entry, queues the
            // parent log's update, and queues an update of the merge target.
            FlowWorkflowinfoVO infoVo=bean.getFlowinfovo();
            String sql = "";
            // The id is generated first so that the new entry and the parent log's nextlogid share
            // it.
            String logId = GenId.getGenId().getId();
            //处理工作流日志
            FlowWflogVO superLogVo = flowbean.getSuperLogVo();
            FlowWflogVO logVo = new FlowWflogVO();
            //处理工作流日志logvo
            logVo.setLogid(logId);
            logVo.setTitle(bean.getTitle());
            logVo.setWflevelid(nextWfVo.getWfleveid());
            logVo.setWflevename(nextWfVo.getWflevename());
            logVo.setEndexamine("");
            logVo.setEndsublogid("");
            logVo.setReceivetime(flowbean.getNowDate());
            logVo.setFreedeptuser(infoVo.getFreedeptuser());
            logVo.setStartfreewfleve(infoVo.getStartfreewfleveid());
            logVo.setFreeflag(infoVo.getFreeflag());
            logVo.setSequence(infoVo.getUniqueid().trim());
            logVo.setExaminetag(infoVo.getExaminetag());
            logVo.setReceivename("结束分支");
            logVo.setReceiveid("endsub");
            logVo.setSigntime(flowbean.getNowDate());
            // This overrides the empty endexamine set above, so the entry is stored as "hjendB".
            logVo.setEndexamine("hjendB");
            // The new entry's statements enter vecSql before any statement for the parent log or
            // the merge target.
            FlowLogTool.getLogSql(logVo,superLogVo,vecSql);
            //结束回溯
            FlowWorkflowinfoVO lastinfo=bean.getFlowinfovo();
            if (!infoVo.getExaminetag().equals("4"))
            {//如果验证标志非窗口办理
                //结束日志标志
                String startSubLogId=infoVo.getContent();
                if (startSubLogId.equals(""))
                {
                    FlowWorkflowinfoVO superVo=WorkFlowInfoTool.findById(infoVo.getSuper());
                    if (superVo!=null)
                    {//如果存在建立回溯
                        startSubLogId=FlowLogTool.getEndSubLogId(superLogVo.getFiletypeid(),superLogVo.getRecordid(),infoVo);
                    }
                }
                //向父流程汇聚
                lastinfo=flowbean.getHqHuiJuInfoVo();
                //汇聚点的回溯
                if (!lastinfo.getWorkflowinfoid().equals(infoVo.getWorkflowinfoid()))
                {//如果汇聚点不等于直接父流程
                    //回溯父流程
                    String superId=infoVo.getSuper();
                    // This is the same climb as in endHuijuLogAndIns, except that each step that
                    // removes a path also sets the parent log's endexamine to "-1".
                    while((superId != null) &&(!superId.equals(""))&&(!infoVo.getWorkflowinfoid().equals(lastinfo.getWorkflowinfoid())))
                    {
                        FlowWorkflowinfoVO superInfoVo=WorkFlowInfoTool.findById(superId);
                        //从分支数修改
                        String num=superInfoVo.getSubflownum();
                        if (num==null||"".equals(num))
                        {//死数据
                          break;
                        }
                        int count=Integer.parseInt(num);
                        if (count==1)
                        {
                            //删除其他并发路径
                            vecSql.add(new String[]
                                       {WBaseSymbol.dbSource,
                                       WorkFlowInfoTool.delInfoById(infoVo.
                                    getWorkflowinfoid())});
                            //结束回溯日志
                            if(!superInfoVo.getContent().equals(""))
                            {
                                startSubLogId+=","+superInfoVo.getContent();
                            }
                            //修改父实例结束回溯继续回溯
                            infoVo=superInfoVo;
                            superId = superInfoVo.getSuper();
                            superLogVo.setEndexamine("-1");
                        }
                        else
                        {
                            superId="";
                        }
                    }
                    //子实例数减少一个
                    lastinfo.setSubflownum(""+(Integer.parseInt(lastinfo.getSubflownum())-1));
                }
                //合并结束日志的subLog
                superLogVo.setEndsublogid(startSubLogId);
                // Outside window handling the parent log is closed with "-1", whether or not the
                // climb ran.
                superLogVo.setEndexamine("-1");
            }
            superLogVo.setOperateid(opVo.getWfoperateid());
            superLogVo.setOperatename(opVo.getWfoperatename());
            // nextlogid points at the entry built above. getUpSuperSql then queues the parent
            // log's update, so every change to superLogVo has to be made before that call.
            superLogVo.setNextlogid(logId);
            FlowLogTool.getUpSuperSql(superLogVo,vecSql);
            vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
            //更新父实例
            lastinfo.setSubflownum(""+(JStringToolkit.strToInt(lastinfo.getSubflownum())+1));
            lastinfo.setWflevelid(opVo.getWfleveid());
            lastinfo.setPrewflevelid(opVo.getWfleveid());
            lastinfo.setPremailtime(flowbean.getNowDate());
            lastinfo.setPremailuserid(bean.getUserid());
            lastinfo.setPremaildeptid(bean.getDeptid());

            sql=WorkFlowInfoTool.getUpdateSql(lastinfo);
            vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
        }
        public FlowWorkflowinfoVO getMerageInfo(FlowWfoperateVO opVo,FlowWorkflowinfoVO infoVo,FlowWfleveVO wfVo,String wfleveId,String merageState,Vector<String[]> vecSql)
        {
          // Counts one arrival at merge node wfVo under the same rules as updateVirtualInfo,
          // queuing an insert only when the node has no virtual instance yet. It does not close
          // the branch or finish the merge. For an existing instance no update statement is
          // queued, so the changes are carried only by the returned object.
          MerageRuleTool tool=new MerageRuleTool();
          FlowWorkflowinfoVO curInfoVo=bean.getFlowinfovo();
          if (flowbean.getOnlyInfoVo()!=null&&!flowbean.getOnlyInfoVo().getWorkflowinfoid().equals(""))
          {//如果存在待办
              curInfoVo=flowbean.getOnlyInfoVo();
          }
          // The lookup uses the pending instance when present, otherwise the current instance,
          // together with wfVo's node id.
          FlowWorkflowinfoVO virtualInfo=tool.getMergeInfoById(curInfoVo,wfVo.getWfleveid());
          if (virtualInfo!=null&&!virtualInfo.getWorkflowinfoid().equals(""))
          {
            int num=Integer.parseInt(virtualInfo.getSigncontent());
            if(wfVo.getAutonodetype().equals("appoint"))
            {
              String huijuOpid=opVo.getWfoperateid();
              if (flowbean.getHujuiOpVo()!=null&&!flowbean.getHujuiOpVo().getWfoperateid().equals(""))
              {
                  huijuOpid=flowbean.getHujuiOpVo().getWfoperateid();
              }
              if(Arrays.asList(JStringToolkit.splitString(wfVo.getInvokecontent(),"|")).contains(huijuOpid))
              {//命中路由条件
                num++;
              }
            }
            else
            {
              num++;
            }
            //设置办理历程
            virtualInfo.setDoman(virtualInfo.getDoman()+wfleveId+":"+"0,");
            virtualInfo.setSigncontent(String.valueOf(num));
            //如果一个子流程发散成两个
            if (! ("".equals(flowbean.getHqHuiJuInfoVo().getWorkflowinfoid())))
            {//如果是分编
                virtualInfo.setSuper(virtualInfo.getSuper()+","+flowbean.getHqHuiJuInfoVo().getWorkflowinfoid());
            }
            else
            {
                virtualInfo.setSuper(virtualInfo.getSuper()+","+bean.getFlowinfovo().getWorkflowinfoid());

            }

          }
          else
          {
            //如果是第一次 插入
            virtualInfo= inserVirtualInfo(opVo,wfVo,merageState);
            //回写
            String sql = WorkFlowInfoTool.getInserSql(virtualInfo);
            vecSql.add(new String[]
                       {WBaseSymbol.dbSource, sql});
          }
          //处理归档标志
          if (merageState.equals("2"))
          {
            virtualInfo.setSyndossierflag("1");
          }
          return virtualInfo;
        }


}
