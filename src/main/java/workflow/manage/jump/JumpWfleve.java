/*
 * Moves a running workflow item to an arbitrary node ("jump") and lists the nodes it may jump to.
 * The query methods start from the current FLOW_WRITE record: getJumpWfleveAll reads every node of
 * its workflow, getJumpWflevePassed reads the nodes found in its log, and getJumpWfleveNoPass
 * subtracts the second set from the first. jumpToWfleve splits the target id and picks a statement
 * builder by node type (doSubNode, doRealNode or NormalKillFlow.cleanUpUnit). The chosen builder
 * returns [dataSource, sql] pairs, and jumpToWfleve runs the whole list in one ExcuteSqls call.
 * getParticipantFromLog rebuilds a "dept*user" handler string from earlier log entries, and the
 * only state the methods share is the logger.
 */
package workflow.manage.jump;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.GenId;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.dboperate.FlowWfleveOP;
import workflow.dept.base.SelectDeptByWfleve;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.tool.ExcuteSqls;
import workflow.flow.tool.FlowWriteTool;
import workflow.idea.IdeaSignTool;
import workflow.locale.MessageFormat;
import workflow.manage.kill.NormalKillFlow;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.remind.OverNoticeTool;
import workflow.service.factory.SysConfigTool;
import workflow.vo.FlowFiletypeVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ProcessRelaDataUtil;

public class JumpWfleve
{
  /**
   * Logger used only by doRealNode to report the resolved handler and a missing handler.
   */
  private LogHelper log = new LogHelper(JumpWfleve.class);
  
  public JumpWfleve()
  {
  }

  /**
   * 判断当前办理流程在总流程状态下是否允许跳转
   * @param workitemid 当前办理流程的id
   * @return
   */
  public boolean isCanJump(String workitemid)
  {
    // Returns true only when the write record and its workflow-info row both exist and the info
    // has no parent id. doSubNode fills that parent id for sub-flow instances, so a sub-flow
    // instance never qualifies.
    boolean flag = false;
    FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);    
    if(writeVo!=null){
      FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
      if(infoVo!=null){
        // The null check runs before equals, so a missing parent id counts the same as an empty
        // one.
        if(infoVo.getSuper()==null||infoVo.getSuper().equals("")){
          flag = true;
        }
      }
    }
    return flag;
  }
  
  /**
   * 取流程可跳转已经经过的节点
   * @param workitemid
   * @return
   */
  public Vector<FlowWfleveVO> getJumpWflevePassed(String workitemid){
	FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
	return this.getJumpWflevePassed(writeVo);  
  }
  
  /**
   * 取流程可跳转已经经过的节点
   * @param writeVo
   * @return
   */
  public Vector<FlowWfleveVO> getJumpWflevePassed(FlowWriteVO writeVo){
    if(writeVo!=null){
      Vector<FlowWfleveVO> vec = new Vector<FlowWfleveVO>();
      QueryLogTool logTool = new QueryLogTool();
      // Reads every log row for the record's file type and record id; these rows are the source of
      // the "passed" nodes.
      Vector<FlowWflogVO> logVec = logTool.getLog(WBaseSymbol.dbSource,"FLOW_WFLOG",writeVo.getFiletypeid(),writeVo.getRecordid());
      HashMap<String, String> wfMap = new HashMap<String, String>();
      if(logVec!=null){
        String wfleveId = writeVo.getWfleveid();
        FlowWflogVO vo = null;
        for(int i=0;i<logVec.size();i++){
          vo = logVec.elementAt(i);
          // Deduplicates by node id, so a node visited several times appears once, at the position
          // of its first log row.
          if(wfMap.containsKey(vo.getWflevelid())){
            continue;
          }
          // The node the item currently sits on is never offered as a target.
          if(!vo.getWflevelid().equals(wfleveId)){    
            // Takes the full node definition from CacheAdmin rather than the log row, so callers
            // get the same VO type as getJumpWfleveAll.
            vec.add(CacheAdmin.getWfleve(vo.getWflevelid()));   
            wfMap.put(vo.getWflevelid(),vo.getWflevename());
          }
        }
        // An empty vector means "no log"; null is returned only when the write record itself is
        // missing.
        return vec;
      }else{
        return vec;
      }
    }else{
      return null;
    }
  }
  
  /**
   * 取流程可跳转所有节点
   * @param workitemid
   * @return
   */
  public Vector<FlowWfleveVO> getJumpWfleveAll(String workitemid){
	FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
	return this.getJumpWfleveAll(writeVo);
  }
  
  /**
   * 取流程可跳转所有节点
   * @param writeVo
   * @return
   */
  public Vector<FlowWfleveVO> getJumpWfleveAll(FlowWriteVO writeVo){
    if(writeVo!=null){
      FlowWfleveOP op = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
      // Loads every node of the item's workflow by its workflow id.
      Vector<FlowWfleveVO> vec = op.findAll("select * from FLOW_WFLEVE where WORKFLOWID='"+writeVo.getWorkflowid()+"'");
      Vector<FlowWfleveVO> wfVec = new Vector<FlowWfleveVO>();
      if(vec!=null){
        String wfleveId = writeVo.getWfleveid();  
        FlowWfleveVO wfVo = null;
        for(int i=0;i<vec.size();i++){
          wfVo = vec.elementAt(i);
          // Removes only the current node; all other nodes of the workflow are returned in query
          // order.
          if(!wfVo.getWfleveid().equals(wfleveId)){
            wfVec.add(wfVo);
          }
        }
        return wfVec;
      }else{
        return wfVec;
      }
    }else{
      return null;
    }  
  }
  
  /**
   * 取流程可跳转未经过的节点
   * @param workitemid
   * @return
   */
  public Vector<FlowWfleveVO> getJumpWfleveNoPass(String workitemid){
	FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);  
	// Both lists come from the same write record, so they describe the same workflow instance.
	Vector<FlowWfleveVO> allVec = this.getJumpWfleveAll(writeVo);
    Vector<FlowWfleveVO> passedVec = this.getJumpWflevePassed(writeVo);
    if(allVec!=null){
      if(passedVec!=null){
        // The passed node ids are put in a map so that each membership test below is a hash
        // lookup.
        HashMap<String, String> passedMap = new HashMap<String, String>();
        FlowWfleveVO wfVo = null;
        for(int i=0;i<passedVec.size();i++){
          wfVo = passedVec.elementAt(i);
          passedMap.put(wfVo.getWfleveid(),wfVo.getWflevename());
        }
        for(int i=0;i<allVec.size();i++){
          wfVo = allVec.elementAt(i);
          if(passedMap.containsKey(wfVo.getWfleveid())){
            // remove(i) shifts later elements left, so i is decremented to re-check the same
            // index. Example: for [A,B,C] with A and B passed, A is removed and B is re-checked at
            // index 0 and removed, leaving [C].
            allVec.remove(i);
            i--;
          }
        }
        // Returns the list from getJumpWfleveAll, trimmed in place; that vector was created fresh
        // by that call.
        return allVec;
      }else{
        return allVec;
      }
    }else{
      return null;
    }
  }
  
  /**
   * 取某一节点的办理人
   * @param wfleveId 节点id
   * @param write 人所在的部门，如果多个部门传空
   * @return
   */
  public Node getJumpWfWrite(String wfleveId,String write){
	// The lookup is delegated; write narrows the result to one department, and an empty value
	// means no department filter.
	SelectDeptByWfleve deptWfleve = new SelectDeptByWfleve();
	return deptWfleve.getWriteByWfleve(wfleveId,write);  
  }
  
  /**
   * 跳转到指定节点
   * @param workitemid 当前办理流程的id
   * @param wfleveId 目标节点id
   * @param participant 办理人信息
   * @param otherMap 其他参数（idea、dbSql）
   * @return
   */
  public boolean jumpToWfleve(String workitemid,String wfleveId,String participant,Map<String,Object> otherMap){
	// Loads the write record through ProcessRelaDataUtil, not FlowWriteTool as the query methods
	// do.
	FlowWriteVO writeVo = ProcessRelaDataUtil.getWriteVoById(workitemid);
    return this.jumpToWfleve(writeVo,wfleveId,participant,otherMap); 
  }
  
  
  
  /**
   * 跳转到指定节点
   * @param writeVo 跳转前的办理人
   * @param wfleveId 目标节点id，子流程节点为"节点id|子流程节点id"
   * @param participant 办理人信息
   * @param otherMap 其他参数（idea、dbSql）
   * @return
   */
  public boolean jumpToWfleve(FlowWriteVO writeVo,String wfleveId,String participant,Map<String,Object> otherMap){
    boolean flag = false;
    // An empty target id returns false before any lookup or database work.
    if(wfleveId==null||wfleveId.equals("")){
      return false;
    }
    try{
    // Splits a target id of the form "main|sub". For example, "N1|S7" gives wfleveId "N1" and
    // subFlowWfleveId "S7"; without a '|', the sub-flow id stays "".
    int post = wfleveId.indexOf("|");
    String subFlowWfleveId = "";
    if(post!=-1){
      subFlowWfleveId = wfleveId.substring(post+1);
      wfleveId = wfleveId.substring(0,post);
    }
    String idea = "";
    // subflag and tableAndIdName are always empty here and are passed as-is to cleanUpUnit.
    String subflag = "";
    // An empty default lets the addAll below run safely when the caller passes no extra
    // statements.
    Vector<String[]> dbSql = new Vector<String[]>();
    String tableAndIdName = "";
    if(otherMap!=null){
      Object ideaObj = otherMap.get("idea");
      idea = ideaObj==null?"":ideaObj.toString();
      Object sqlObj = otherMap.get("dbSql");
      if(sqlObj!=null){
        // The caller must put a Vector<String[]> under "dbSql". Any other type throws
        // ClassCastException, which the outer catch turns into a false result.
        dbSql = (Vector<String[]>)sqlObj;
      }
    }  
    // If the cache returns no node for this id, the type read throws, and the outer catch makes
    // the method return false.
    FlowWfleveVO wfVo = CacheAdmin.getWfleve(wfleveId);
    String wfType = wfVo.getWfleveType();
    Vector<String[]> vecSql;
    // The node type alone chooses the builder: "4" goes to doSubNode, "2" goes to
    // NormalKillFlow.cleanUpUnit, and every other type goes to doRealNode.
    if(wfType.equals("4")){
    	// The main-flow node id fills doSubNode's subWfleveId parameter, and the part after '|'
    	// fills its wfleveId parameter.
    	vecSql = this.doSubNode(writeVo,idea,wfleveId,subFlowWfleveId,participant);
    }else if(wfType.equals("2")){
    	vecSql = NormalKillFlow.cleanUpUnit(writeVo,idea,subflag,null,tableAndIdName,"");
    }else{
    	vecSql = this.doRealNode(writeVo,idea,wfVo,participant);
    }
    // Nothing is executed when a builder returns null or an empty list, so flag stays false. The
    // caller's extra statements are appended after the generated ones.
    if(vecSql !=null&&vecSql.size()>0){
      vecSql.addAll(dbSql);
      flag = new ExcuteSqls().excuteSqlVec(vecSql);
    }
      
    }catch(Exception e){e.printStackTrace();}  
    return flag;
  }
  
  /**
   * 跳转子流程节点
   * @param writeVo 跳转前的办理人
   * @param idea 意见
   * @param subWfleveId 主流程中的子流程节点id
   * @param wfleveId 流程节点id
   * @param participant 办理人信息
   * @return
   */
  public Vector<String[]> doSubNode(FlowWriteVO writeVo,String idea,String subWfleveId,String wfleveId,String participant){
    // Builds, but does not run, the statements that end the current main-flow step and start a
    // sub-flow instance at wfleveId. It returns null if any step throws.
    try{
      Vector<String[]> vecSql = new Vector<String[]>();
      // The keys of this map (attr, attr1, attr2) name the attributes that the new rows leave
      // empty instead of copying from writeVo.
      Map<String,String> attrNoHeritMap = new SysConfigTool().isAttrNoHerit(writeVo.getSysId());
      String sql = "";
      //先删除以前的流程
      FlowWriteTool.delWriteSql(writeVo.getSysId(),writeVo.getWorkflowinfoid(),vecSql);
      // These are new ids for the sub-flow workflow-info row and its first log entry; the log id
      // is also stored in the info row's content.
      String workflowinfoId = GenId.getGenId().getId();
      String logId = GenId.getGenId().getId();
      String nowDate = JDateToolkit.getNowDate4();
      QueryLogTool logTool = new QueryLogTool();
      // The log entry of the step being left becomes the parent log of the sub-flow.
      FlowWflogVO superVo = logTool.getLogById(writeVo.getLogid());
      String firstUser = "";
      String firstDept = "";
      FlowWfleveVO wfVo = CacheAdmin.getWfleve(wfleveId);
      // The sub-flow definition is found through the target node's workflow id, and its
      // workflowExpand value selects the file type.
      FlowWorkflowVO flowVo = CacheAdmin.getWorkFlowVo("",wfVo.getWorkflowid());
      //取子流程第一个办理人：部门*人
      FlowFiletypeVO flowFileVo = CacheAdmin.getFileType(flowVo.getWorkflowExpand());
      try{
        // participant has the form "dept*user,dept*user". For "D1*U1,D2*U2", the first dept is D1
        // and the first user is U1.
        firstDept = participant.substring(0,participant.indexOf("*"));
        firstUser = participant.substring(participant.indexOf("*")+1,participant.indexOf(","));
      }catch(Exception e){
    	// With a single pair such as "D1*U1", indexOf(",") is -1 and the substring throws.
    	// firstDept was already set on the line before, so only the user is taken here: U1.
    	firstUser= participant.substring(participant.indexOf("*")+1);  
      }
      
      FlowWorkflowinfoVO superInfoVo = WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
      //更新主流程
      superInfoVo.setSubflownum("1");
      sql = WorkFlowInfoTool.getUpdateSql(superInfoVo);
      vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
      //插入子流程
      FlowWorkflowinfoVO subVo = new FlowWorkflowinfoVO();
      subVo.setWorkflowinfoid(workflowinfoId);
      subVo.setTitle(writeVo.getTitle());
      subVo.setRecordid(writeVo.getRecordid());
      subVo.setFirstwflevelid(wfleveId);
      subVo.setFirstuserid(firstUser);
      subVo.setFirstusertime(nowDate);
      subVo.setZhubandept(firstDept);
      subVo.setFiletypeid(flowFileVo.getFiletypeid());
      subVo.setFiletypename(flowFileVo.getFiletypename());
      subVo.setWorkflowid(flowVo.getWorkflowid());
      // Links the child to the parent instance; this is the value isCanJump tests.
      subVo.setSuper(superInfoVo.getWorkflowinfoid());
      //子流程是否硬办理
      subVo.setIswrite(CacheAdmin.getWfleve(subWfleveId).getIswrite());
      subVo.setPremailtime(nowDate);
      subVo.setPremailuserid(writeVo.getUserid());
      subVo.setPremaildeptid(writeVo.getDeptid());
      subVo.setPrewflevelid(writeVo.getWfleveid());
      subVo.setWflevelid(wfleveId);
      subVo.setSigntag("0");
      subVo.setSigntime("");
      subVo.setSignid("");
      subVo.setExaminetag("");
      subVo.setFirstexamineuser("");
      subVo.setStartexamine("");
      subVo.setSubflowtag("0");
      subVo.setUniqueid(writeVo.getSortid());
      subVo.setSuperfiletype(writeVo.getFiletypeid());
      subVo.setSuperworkflow(writeVo.getWorkflowid());
      subVo.setDocid(writeVo.getDocid());
      subVo.setSyndossierflag("1");
      // Records which main-flow node started this sub-flow.
      subVo.setWflevelids(subWfleveId);
      // A deadline is computed only when the sub-flow's workflow has isnotify "1", using the first
      // participant's dept and user.
      if(flowVo.getIsnotify().equals("1")){
        OverNoticeTool overTool = new OverNoticeTool();
        subVo.setNextcomtime(overTool.getFlowOverTime(flowVo.getLimited(),nowDate,firstDept,firstUser));
        subVo.setDoback(flowVo.getNotifytype());
      }else{
        subVo.setNextcomtime("");
        subVo.setDoback("");
      }
      subVo.setContent(logId);
      subVo.setSysId(writeVo.getSysId());
      sql = WorkFlowInfoTool.getInserSql(subVo);
      vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
      // Adds the statements that record the jump's idea for the new sub-flow info row to vecSql.
      IdeaSignTool.updateIdeaSignSql("1",subVo,writeVo,idea,"",nowDate,vecSql,"","");
      
      //开始生成子流程办理记录
      String preDeptName = FlowDeptTool.getAllDeptName(writeVo.getDeptid());
      String preUserName = FlowUserTool.getUserName(writeVo.getUserid());
      // A single copy serves as the template for every inserted row. Only id, dept, user and
      // organisation change per participant in the loop below.
      FlowWriteVO newWriteVo = writeVo.fetchData();
      newWriteVo.setAccdeptid("");
      newWriteVo.setAccflag("0");
      newWriteVo.setAccinfo("");
      //根据子流程是否属性继承更新属性值
      if(attrNoHeritMap.containsKey("attr")){
        newWriteVo.setAttr("");
      }else{
        newWriteVo.setAttr(writeVo.getAttr());
      }
      if(attrNoHeritMap.containsKey("attr1")){
        newWriteVo.setAttr1("");
      }else{
        newWriteVo.setAttr1(writeVo.getAttr1());
      }
      if(attrNoHeritMap.containsKey("attr2")){
        newWriteVo.setAttr2("");
      }else{
        newWriteVo.setAttr2(writeVo.getAttr2());
      }
      newWriteVo.setCreatetime(writeVo.getCreatetime());
      newWriteVo.setDocid(writeVo.getDocid());
      newWriteVo.setDraftdept(writeVo.getDraftdept());
      newWriteVo.setDraftuser(writeVo.getDraftuser());
      newWriteVo.setDraftDeptName(writeVo.getDraftDeptName());
      newWriteVo.setDraftUserName(writeVo.getDraftUserName());
      newWriteVo.setDraftWfleveId(writeVo.getDraftWfleveId());
      newWriteVo.setFiletypeid(flowFileVo.getFiletypeid());
      newWriteVo.setRecordid(writeVo.getRecordid());
      newWriteVo.setFiletypename(flowFileVo.getFiletypename());
      String formurl = flowVo.getForm();
      // A non-empty form URL on the node overrides the workflow's default form.
      if(!wfVo.getFormurl().equals("")){
        formurl = wfVo.getFormurl();
      }
      newWriteVo.setFormurl(formurl);
      newWriteVo.setGiveaccuser("");
      newWriteVo.setLimittime("");
      newWriteVo.setLogid(logId);
      newWriteVo.setNotifyType(wfVo.getWaitnotifytype());
      
      // The limit time is based on the first participant and is shared by every inserted row.
      if(wfVo.getIsnotify().equals("1")){
        OverNoticeTool overTool = new OverNoticeTool();
        newWriteVo.setLimittime(overTool.getFlowOverTime(wfVo.getLimited(),nowDate,firstDept,firstUser));
        newWriteVo.setNotifyType(wfVo.getOvernotifytype());
      }else{
        newWriteVo.setLimittime("");
        newWriteVo.setNotifyType("");
      }
      newWriteVo.setPara(writeVo.getPara());
      newWriteVo.setPredeptid(writeVo.getDeptid());
      newWriteVo.setPreorganiseid(writeVo.getOrganiseid());
      newWriteVo.setPreuserid(writeVo.getUserid());
      newWriteVo.setPrewflevelid(writeVo.getWfleveid());
      newWriteVo.setPreDeptName(preDeptName);
      newWriteVo.setPreUserName(preUserName);
      newWriteVo.setPreWfleveName(writeVo.getWfleveName());
      newWriteVo.setReceivetime(nowDate);
      newWriteVo.setRecordid(writeVo.getRecordid());
      newWriteVo.setSigntag("0");
      newWriteVo.setSigntime("");
      newWriteVo.setSortid(writeVo.getSortid());
      newWriteVo.setStattag("1");
      newWriteVo.setSuperfiletype(writeVo.getFiletypeid());
      newWriteVo.setSuperworkflow(writeVo.getWorkflowid());
      newWriteVo.setTitle(writeVo.getTitle());
      newWriteVo.setWaitdourl(writeVo.getWaitdourl());
      newWriteVo.setWfleveid(wfleveId);
      newWriteVo.setWfleveName(wfVo.getWflevename());
      newWriteVo.setWorkflowid(flowVo.getWorkflowid());
      newWriteVo.setWorkflowinfoid(workflowinfoId);
      newWriteVo.setWorkflowname(flowVo.getWorkflowname());
      //开始根据选择的办理人构造FLOW_WRITE vo
      String[] arr = JStringToolkit.splitString(participant,",");
      for(int i=0;i<arr.length;i++){
        // Each pair must contain '*', because deptUser[1] is read directly.
        String[] deptUser = JStringToolkit.splitString(arr[i],"*");
        newWriteVo.setId(GenId.getGenId().getId());
        newWriteVo.setDeptid(deptUser[0]);
        newWriteVo.setUserid(deptUser[1]);
        newWriteVo.setOrganiseid(FlowDeptTool.getOrgId(deptUser[0]));
        FlowWriteTool.getInserSql(newWriteVo,vecSql);
      }
      
      //生成新日志
      FlowWflogVO logVo = new FlowWflogVO();
      logVo.setLogid(logId);
      logVo.setFiletypeid(flowFileVo.getFiletypeid());
      logVo.setFiletypename(flowFileVo.getFiletypename());
      logVo.setWorkflowid(flowVo.getWorkflowid());
      logVo.setWorkflowname(flowVo.getWorkflowname());
      logVo.setSuperfiletype(writeVo.getFiletypeid());
      logVo.setSuperworkflow(writeVo.getWorkflowid());
      logVo.setSuperrecordid(writeVo.getRecordid());
      logVo.setEndsublogid("");
      // The new log entry starts with endexamine "only", the same value doRealNode uses.
      logVo.setEndexamine("only");
      logVo.setSuperlogid(superVo.getLogid());
      logVo.setRecordid(writeVo.getRecordid());
      logVo.setTitle(writeVo.getTitle());
      // Wraps each pair in "|$|" delimiters. For example, "D1*U1,D2*U2" becomes
      // "|$|D1*U1|$|D2*U2|$|".
      String receiveId = "|$|"+JStringToolkit.replace(participant,",","|$|")+"|$|";
      logVo.setReceiveid(receiveId);
      logVo.setReceivedept("");
      logVo.setReceivename(FlowLogTool.getReceiveName(receiveId));
      logVo.setReceivetime(nowDate);
      logVo.setSettime(newWriteVo.getLimittime());
      logVo.setWflevelid(wfleveId);
      logVo.setWflevename(wfVo.getWflevename());
      logVo.setOperateid("");
      logVo.setOperatename("");
      logVo.setIdea("");
      logVo.setAccreditinfo("");
      logVo.setAccredit("");
      logVo.setAcctopid("");
      // The free-flow fields are copied from the main instance's info row.
      logVo.setStartfreewfleve(superInfoVo.getStartfreewfleveid());
      logVo.setFreeflag(superInfoVo.getFreeflag());
      logVo.setFreedeptuser(superInfoVo.getFreedeptuser());
      // The sequence is inherited from the parent log, so the sub-flow entry continues its
      // numbering.
      logVo.setSequence(superVo.getSequence());
      logVo.setSysId(writeVo.getSysId());
      
      sql = FlowLogTool.getLogSql(logVo);
      vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
      //更新主流程节点
      superVo.setEndexamine("");
      String superNextId = superVo.getNextlogid();
      // Prepends the new log id to any existing next ids. For example, new id "L9" with existing
      // "L5" becomes "L9,L5".
      if(!superNextId.equals("")){
        logId = MessageFormat.format("{0},{1}",logId,superNextId);
      }
      superVo.setNextlogid(logId); 
      // Marks the parent log entry as left by a jump and records who sent it and when.
      superVo.setOperateid("jump");
      superVo.setOperatename("跳跃节点");
      superVo.setSenddeptid(writeVo.getDeptid());
      superVo.setSenduserid(writeVo.getUserid());
      superVo.setSendname(MessageFormat.format("{0}/{1}",FlowUserTool.getUserName(writeVo.getUserid()),FlowDeptTool.getAllDeptName(writeVo.getDeptid())));
      superVo.setSendtime(nowDate);
      sql = FlowLogTool.getUpSuperSql(superVo);
      vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
      return vecSql;
    }catch(Exception e){e.printStackTrace();}  
    return null;
  }
  
  /**
   * 跳转到主流程的普通节点
   * @param writeVo 跳转前的办理人
   * @param idea 主流程跳转该节点时的意见
   * @param wfVo 主流程的目标跳转节点
   * @param participant 主流程目标跳转节点办理人
   * @return
   */
  public Vector<String[]> doRealNode(FlowWriteVO writeVo,String idea,FlowWfleveVO wfVo,String participant){   
    // Gets the same no-inherit attribute map as doSubNode and uses it the same way.
    Map<String,String> attrNoHeritMap = new SysConfigTool().isAttrNoHerit(writeVo.getSysId());
    String wfleveId = wfVo.getWfleveid(); 
    String nowDate = JDateToolkit.getNowDate4();
    SelectDeptByWfleve selectDeptTool = new SelectDeptByWfleve();
    String write = "";
    // Without an explicit participant, the handlers come from the node definition. NodeTool's
    // string is split below by "," and "*", so it must use the same dept*user form.
    if(participant==null||participant.equals("")){
      Node userNode = selectDeptTool.getWriteByWfleve(wfleveId,"");
      if(userNode!=null){
        NodeTool nodeTool = new NodeTool();
        write = nodeTool.doNodeToStr(userNode);
      }else{
        write = "";
      }
    }else{
      write = participant;
    }
    log.debug("取跳转节点的办理人："+write);
    // No handler means null is returned, so jumpToWfleve executes nothing and returns false.
    if(write==null||write.equals("")){
      System.out.println("没有得到办理人");
      log.error("没有得到办理人");
      return null;
    }
    Vector<String[]> vecSql = new Vector<String[]>();
    // Removes every pending row of this instance first, so that only the rows inserted below
    // remain for it.
    String sql = "delete from FLOW_WRITE where WORKFLOWINFOID='"+writeVo.getWorkflowinfoid()+"'";
    vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
    
    FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo.getWorkflowinfoid());
    // The idea statements are added before the info row is rewritten, and they read the info row
    // while it still holds the old values.
    IdeaSignTool.updateIdeaSignSql("1",infoVo,writeVo,idea,"",nowDate,vecSql,"","");
    infoVo.setPremaildeptid(writeVo.getDeptid());
    infoVo.setPremailtime(nowDate);
    infoVo.setPremailuserid(writeVo.getUserid());
    infoVo.setPrewflevelid(writeVo.getWfleveid());
    infoVo.setSignid("");
    infoVo.setSigntag("0");
    infoVo.setSigntime("");
    infoVo.setWflevelid(wfleveId);
    // The free-flow fields are reset for every jump and filled again only for a target node of
    // type "5".
    infoVo.setFreeflag("0");
    infoVo.setFreedeptuser("");
    infoVo.setStartfreewfleveid("");
    if(wfVo.getWfleveType().equals("5")){
      infoVo.setFreeflag("1");
      infoVo.setStartfreewfleveid(writeVo.getWfleveid());
      // Stores the sender as "|$|dept*user|$|". For example, dept D1 and user U1 give
      // "|$|D1*U1|$|".
      infoVo.setFreedeptuser(MessageFormat.format("{0}{1}{2}{3}{4}","|$|",writeVo.getDeptid(),"*",writeVo.getUserid(),"|$|"));
    }
    sql = WorkFlowInfoTool.getUpdateSql(infoVo);
    vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
  
    String preDeptName = FlowDeptTool.getAllDeptName(writeVo.getDeptid());
    String preUserName = FlowUserTool.getUserName(writeVo.getUserid());
    FlowWriteVO newWriteVo = writeVo.fetchData();
    // One new log id is shared by every inserted row and by the new log entry.
    String logId = GenId.getGenId().getId();
    newWriteVo.setAccdeptid("");
    newWriteVo.setAccflag("0");
    newWriteVo.setAccinfo("");
    //根据配置是否属性继承更新属性值
    if(attrNoHeritMap.containsKey("attr")){
      newWriteVo.setAttr("");
    }else{
      newWriteVo.setAttr(writeVo.getAttr());
    }
    if(attrNoHeritMap.containsKey("attr1")){
      newWriteVo.setAttr1("");
    }else{
      newWriteVo.setAttr1(writeVo.getAttr1());
    }
    if(attrNoHeritMap.containsKey("attr2")){
      newWriteVo.setAttr2("");
    }else{
      newWriteVo.setAttr2(writeVo.getAttr2());
    }
    newWriteVo.setCreatetime(writeVo.getCreatetime());
    newWriteVo.setDocid(writeVo.getDocid());
    newWriteVo.setDraftdept(writeVo.getDraftdept());
    newWriteVo.setDraftuser(writeVo.getDraftuser());
    newWriteVo.setDraftDeptName(writeVo.getDraftDeptName());
    newWriteVo.setDraftUserName(writeVo.getDraftUserName());
    newWriteVo.setDraftWfleveId(writeVo.getDraftWfleveId());
    newWriteVo.setFiletypeid(writeVo.getFiletypeid());
    newWriteVo.setRecordid(writeVo.getRecordid());
    newWriteVo.setFiletypename(writeVo.getFiletypename());
    String formurl = writeVo.getFormurl();
    if(!wfVo.getFormurl().equals("")){
      formurl = wfVo.getFormurl();
    }
    newWriteVo.setFormurl(formurl);
    newWriteVo.setGiveaccuser("");
    newWriteVo.setLimittime("");
    newWriteVo.setLogid(logId);
    newWriteVo.setNotifyType(wfVo.getWaitnotifytype());
    newWriteVo.setPara(writeVo.getPara());
    newWriteVo.setPredeptid(writeVo.getDeptid());
    newWriteVo.setPreorganiseid(writeVo.getOrganiseid());
    newWriteVo.setPreuserid(writeVo.getUserid());
    newWriteVo.setPrewflevelid(writeVo.getWfleveid());
    newWriteVo.setPreDeptName(preDeptName);
    newWriteVo.setPreUserName(preUserName);
    newWriteVo.setPreWfleveName(writeVo.getWfleveName());
    newWriteVo.setReceivetime(nowDate);
    newWriteVo.setRecordid(writeVo.getRecordid());
    newWriteVo.setSigntag("0");
    newWriteVo.setSigntime("");
    newWriteVo.setSortid(writeVo.getSortid());
    newWriteVo.setStattag("1");
    // The parent file type and workflow are copied from the current row, unlike doSubNode, which
    // uses the current row's own ids.
    newWriteVo.setSuperfiletype(writeVo.getSuperfiletype());
    newWriteVo.setSuperworkflow(writeVo.getSuperworkflow());
    newWriteVo.setTitle(writeVo.getTitle());
    newWriteVo.setWaitdourl(writeVo.getWaitdourl());
    newWriteVo.setWfleveid(wfleveId);
    newWriteVo.setWfleveName(wfVo.getWflevename());
    newWriteVo.setWorkflowid(writeVo.getWorkflowid());
    newWriteVo.setWorkflowinfoid(writeVo.getWorkflowinfoid());
    newWriteVo.setWorkflowname(writeVo.getWorkflowname());
    
    String[] arr = JStringToolkit.splitString(write,",");
    for(int i=0;i<arr.length;i++){
      String[] deptUser = JStringToolkit.splitString(arr[i],"*");
      newWriteVo.setId(GenId.getGenId().getId());
      newWriteVo.setDeptid(deptUser[0]);
      newWriteVo.setUserid(deptUser[1]);
      newWriteVo.setOrganiseid(FlowDeptTool.getOrgId(deptUser[0]));
      // Unlike doSubNode, the limit time here is computed separately for each participant.
      if(wfVo.getIsnotify().equals("1")){
        OverNoticeTool overTool = new OverNoticeTool();
        newWriteVo.setLimittime(overTool.getFlowOverTime(wfVo.getLimited(),nowDate,deptUser[0],deptUser[1]));
        newWriteVo.setNotifyType(wfVo.getOvernotifytype());
      }else{
        newWriteVo.setLimittime("");
        newWriteVo.setNotifyType("");
      }
      FlowWriteTool.getInserSql(newWriteVo,vecSql);
    }
    QueryLogTool logTool = new QueryLogTool();
    // The current log entry is closed as the sender side. Its nextlogid is overwritten with the
    // new id rather than appended to as in doSubNode.
    FlowWflogVO logVo = logTool.getLogById(writeVo.getLogid());
    logVo.setSenddeptid(writeVo.getDeptid());
    logVo.setSenduserid(writeVo.getUserid());
    logVo.setSendname(MessageFormat.format("{0}/{1}",preUserName,preDeptName));
    logVo.setSendtime(nowDate);
    logVo.setOperateid("jump");
    logVo.setOperatename("跳跃节点");
    logVo.setNextlogid(logId);
    sql = FlowLogTool.getUpSuperSql(logVo);
    vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
    
    FlowWflogVO newLogVo = new FlowWflogVO();
    newLogVo.setLogid(logId);
    newLogVo.setWorkflowid(writeVo.getWorkflowid());
    // Links the new entry back to the entry it follows.
    newLogVo.setSuperlogid(writeVo.getLogid());
    newLogVo.setWorkflowname(writeVo.getWorkflowname());
    newLogVo.setFiletypeid(writeVo.getFiletypeid());
    newLogVo.setFiletypename(writeVo.getFiletypename());
    newLogVo.setRecordid(writeVo.getRecordid());
    newLogVo.setTitle(writeVo.getTitle());
    String receiveId = "|$|"+JStringToolkit.replace(write,",","|$|")+"|$|";
    newLogVo.setReceiveid(receiveId);
    newLogVo.setReceivename(FlowLogTool.getReceiveName(receiveId));
    newLogVo.setReceivetime(nowDate);
    newLogVo.setOperateid("");
    newLogVo.setOperatename("");
    newLogVo.setWflevelid(wfleveId);
    newLogVo.setWflevename(wfVo.getWflevename());
    // examinetag and sequence are carried over from the previous log entry.
    newLogVo.setExaminetag(logVo.getExaminetag());
    newLogVo.setStartexamine("");
    newLogVo.setAddsub("");
    newLogVo.setSequence(logVo.getSequence());
    newLogVo.setEndexamine("only");
    newLogVo.setFreedeptuser("");
    newLogVo.setFreeflag("0");
    newLogVo.setStartfreewfleve("");
    // For a target of type "5", the free-flow sender string built above is copied into the log
    // entry.
    if(wfVo.getWfleveType().equals("5")){
      newLogVo.setFreeflag("1");
      newLogVo.setFreedeptuser(infoVo.getFreedeptuser());  
      newLogVo.setStartfreewfleve(writeVo.getWfleveid());
    }
    newLogVo.setSysId(writeVo.getSysId());
    // Uses the limit time left on the template after the loop, which is the last participant's
    // value.
    newLogVo.setSettime(newWriteVo.getLimittime());
    sql = FlowLogTool.getLogSql(newLogVo);
    vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
    
    return vecSql;
  }
  
  /**
   * 根据跳转的节点id，获取该节点的办理人信息
   * @param fileTypeId 文件类型id
   * @param recordId 收文id
   * @param wfleveId 跳转的节点id
   * @return 办理人信息
   */
  public String getParticipantFromLog(String fileTypeId,String recordId,String wfleveId){
    // Looks for log entries at the given node that have a sender and whose operateid does not
    // contain "back". It keeps the entry with the latest sendtime and returns its sender as
    // "dept*user".
    String participant = "";
    Vector<FlowWflogVO> logVec = QueryLogTool.getLog(fileTypeId,recordId);
    String time = "";
    FlowWflogVO wfleveLogVo = new FlowWflogVO();
    if(logVec!=null){
      FlowWflogVO logVo = null;
      for(int i=0;i<logVec.size();i++){
        logVo = logVec.elementAt(i);
        if(logVo.getWflevelid().equals(wfleveId)
          &&!logVo.getSenduserid().equals("")
          &&logVo.getOperateid().indexOf("back")==-1){
          // While no time is held, each match replaces the pick. A first match with an empty
          // sendtime is therefore replaced by the next match.
          if(time.equals("")){
            wfleveLogVo = logVo;
            time = logVo.getSendtime();
          }else{
            String sendTime = logVo.getSendtime();
            // Later entries with no sendtime cannot be compared, so they are skipped.
            if(sendTime.equals("")){
              continue;
            }
            // The candidate replaces the pick only when compareDateStr returns 1 for it against
            // the held time.
            if(JDateToolkit.compareDateStr(sendTime,time)==1
              &&!logVo.getSenduserid().equals("")){
              time = sendTime;
              wfleveLogVo = logVo;
            }
          }
        }
      }
    }
    // The method throws instead of returning an empty participant when the chosen entry has no
    // sender.
    if(wfleveLogVo==null||wfleveLogVo.getSenduserid().equals("")){
      throw new FlowRuntimeException("没有得到办理人");
    }
    // Returns the single "dept*user" form that jumpToWfleve and doRealNode accept as participant.
    participant = MessageFormat.format("{0}*{1}",wfleveLogVo.getSenddeptid(),wfleveLogVo.getSenduserid());
    return participant;
  }
  
}
