/*
 * Static helpers that read and update pending work items in the FLOW_WRITE table and related
 * workflow tables. Each one builds a SQL string and runs it through the FlowWriteOP,
 * FlowWorkflowinfoOP or FlowButtonOP table operators, or through DBTool. Most lookups take a form
 * type, record and user and match rows either by FILETYPEID or by SUPERFILETYPE through a union.
 * They then hand the single matched row to an overload that takes a FlowWriteVO, and the
 * work-item-id overloads delegate the same way. Node details such as name, memo and button list
 * come from CacheAdmin, not from the database, and the class keeps no state besides its logger, so
 * calls need no particular order.
 */
package workflow.manage.wfsupport;

import com.workflow.service.sys.FlowSysProp;

import java.util.HashMap;
import java.util.Vector;

import net.sf.json.JSONObject;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowButtonOP;
import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.dboperate.FlowWriteOP;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.MessageFormat;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.service.factory.SysConfigTool;
import workflow.sqlhandle.ISqlHandle;
import workflow.sqlhandle.factory.DataBaseFactory;
import workflow.vo.FlowButtonVO;
import workflow.vo.FlowVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;
import workflow.wf.ProcessRelaDataUtil;

public class  FlowWrite{
    /**
     * Shared logger; several methods send their generated SQL text to it at debug level.
     */
    private static LogHelper log = new LogHelper(FlowWrite.class);

	/**
	 *  OutQuery 功能实现
	 * @param sql
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static Vector<FlowWriteVO> getWaitDo(String sysId, String sql, String start, String rowNum){
		// Runs a caller-supplied query for pending rows, paged only when both start and rowNum are
		// non-empty. The database type is read per sysId so the matching ISqlHandle can wrap the
		// SQL in its own limit form. Any exception, including a NumberFormatException from
		// non-numeric start or rowNum, yields an empty Vector instead of propagating.
		try{
			FlowWriteOP op=FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
			if(start != null && !"".equals(start) && rowNum != null && !"".equals(rowNum)) {
				SysConfigTool tool = new SysConfigTool(); 
				String dbType = tool.getPropVal(sysId, FlowSysProp.DB_TYPE);
				ISqlHandle sqlHandle = DataBaseFactory.getsqlHandleInstance(dbType);
				// The second bound is an end offset, not a count: start "20" with rowNum "10"
				// passes 20 and 30 to getLimit.
				String rowSql = sqlHandle.getLimit(sql, Integer.parseInt(start), Integer.parseInt(start)+Integer.parseInt(rowNum));
				return op.findAll(rowSql);
			}else {
				// If either paging value is missing, the SQL runs exactly as given.
				return op.findAll(sql);
			}
		}catch(Exception ex){
			return new Vector<FlowWriteVO>();
		}
	}
    /**
     * ForOutUse扩展方法，获取代办单据的sql
     * @param fileTypeId 表单类型标识
     * @param userId 用户id
     * @return 代办人为当前用户的sql;
     */
    public static String getWaitDo(String fileTypeId ,String userId){
        // Quotes are doubled before substitution so the values sit inside the single-quoted
        // literals; a null argument stays null.
        fileTypeId = escapeLiteral(fileTypeId);
        userId = escapeLiteral(userId);
        // Both halves require STATTAG '1' and the given USERID; the first half matches the item's
        // own form type, and the SQL UNION keeps an identical row from appearing twice.
        String sql = MessageFormat.format("select * from FLOW_WRITE where   FILETYPEID=''{0}'' and   STATTAG=''1'' "
                                          + "and USERID=''{1}''",fileTypeId,userId);
        //同时获取当前代办人为超级表单的sql
        sql = MessageFormat.format("{0} union select * from FLOW_WRITE where SUPERFILETYPE=''{1}'' and STATTAG=''1'' and "
                                   + "USERID=''{2}''",sql,fileTypeId,userId);
        log.debug(MessageFormat.format("ForOutUse waitdo sql {0}",sql));
        // Only the SQL text is returned; running it is left to the caller, for example through the
        // paged overload above.
        return sql;
    }

    /**
     * 根据条件获取代办单据sql
     * @param param 
     * fileTypeId 表单编号
     * workflowId 流程编号
     * userId 当前代办人
     * beginTime 开始时间
     * endTime 结束时间
     * title 标题
     * @return 代办人为当前用户的sql;
     */
    public static String getWaitDo(String param) {
        // The result stays "" whenever param is null or empty, or when no userId is supplied.
        String lastSql = "";
        StringBuffer sql  = new StringBuffer();
        if(param != null && !"".equals(param)) {
            // A parsing failure for malformed JSON is not caught here and reaches the caller.
            JSONObject obj = JSONObject.fromObject(param);
            // Absent keys become "", which the checks below treat as not set; present values are
            // quote-escaped.
            String fileTypeId = obj.containsKey("fileTypeId") ? escapeLiteral(obj.getString("fileTypeId")) : "";
            String workflowId = obj.containsKey("workflowId") ? escapeLiteral(obj.getString("workflowId")) : "";
            String userId = obj.containsKey("userId") ? escapeLiteral(obj.getString("userId")) : "";
            String beginTime = obj.containsKey("beginTime") ? escapeLiteral(obj.getString("beginTime")) : "";
            String endTime = obj.containsKey("endTime") ? escapeLiteral(obj.getString("endTime")) : "";
            String title = obj.containsKey("title") ? escapeLiteral(obj.getString("title")) : "";
            // isHaveCon is set only in the userId branch, so a query is produced only when the
            // user filter is present, whatever other filters were given.
            boolean isHaveCon = false;
            //标题
            if(!"".equals(title)) {
                sql.append(" and TITLE like '%").append(title).append("%'");
            }
            //表单
            if(!"".equals(workflowId)) {
                sql.append(" and WORKFLOWID ='").append(workflowId).append("'");
            }else if(!"".equals(fileTypeId)){
                sql.append(" and FILETYPEID ='").append(fileTypeId).append("'");
            }
            //开始时间
            if(!"".equals(beginTime)) {
                // Both RECEIVETIME bounds are inclusive and are compared against the strings as
                // sent.
                sql.append(" and RECEIVETIME >='").append(beginTime).append("'");
            }
            //endTime
            if(!"".equals(endTime)) {
                sql.append(" and RECEIVETIME <='").append(endTime).append("'");
            }
            //当前代办人
            if(!"".equals(userId)) {
                sql.append(" and USERID ='").append(userId).append("'");
                isHaveCon = true;
            }
            // Example: {"userId":"u1","title":"a"} yields the STATTAG '1' query with " and TITLE
            // like '%a%' and USERID ='u1'" appended, while {"title":"a"} alone yields "".
            if(!"".equals(sql.toString()) && isHaveCon) {
                lastSql = MessageFormat.format("select * from FLOW_WRITE where STATTAG=''1''  {0} ",sql.toString());
            }
        }
        return lastSql;
    }

    /**
     * 将字符串转换为SQL字符串常量内容(单引号加倍)
     * @param value 原始值
     * @return 转换后的值
     */
    private static String escapeLiteral(String value) {
        // Example: O'Brien becomes O''Brien, which a single-quoted SQL literal reads back as
        // O'Brien.
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * 获取单据审批意见
     * @param fileTypeId 表单类型编号
     * @param recordId 表单实例编号
     * @param userId 用户id
     * @return 审批意见;
     */
    public static String getWfNotion(String fileTypeId,String recordId,String userId) {
        // The union matches the item by its own form type or by its super form type for this user
        // and record; findOnlyOne reduces that to one row, whose node id drives the memo lookup in
        // the FlowWriteVO overload.
        FlowWriteOP op=FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
        fileTypeId = escapeLiteral(fileTypeId);
        recordId = escapeLiteral(recordId);
        userId = escapeLiteral(userId);
        String sql = MessageFormat.format("select WFLEVEID,WORKFLOWID  from FLOW_WRITE where STATTAG=''1''"
                                + " and FILETYPEID=''{0}'' and USERID=''{1}'' and RECORDID=''{2}''",fileTypeId,userId,recordId);
        //以及单据出于超级表单流程中的
        sql = MessageFormat.format("{0} union select WFLEVEID,WORKFLOWID from FLOW_WRITE where STATTAG=''1''"
                                   + " and SUPERFILETYPE=''{1}'' and USERID=''{2}'' and RECORDID=''{3}''",sql,fileTypeId,userId,recordId);            
        FlowWriteVO writeVo = op.findOnlyOne(sql);
        return getWfNotion(writeVo);
        
    }
    
    /**
	 * ForOutUse扩展方法，获取单据审批意见
	 * @param writeVo 代办意见表对象;
	 * @return 审批意见;
	 */
    public static String getWfNotion(FlowWriteVO writeVo) {
        // Returns "" when no row was found or the node id is not in CacheAdmin; otherwise it
        // returns the node's memo from the cache.
        String memo = "";
        if(writeVo != null) {
            FlowWfleveVO wfVo = CacheAdmin.getWfleve(writeVo.getWfleveid());
            if(wfVo != null) {
                memo = wfVo.getMemo();
            }
        }
        return memo;
    }

    /**
	 * ForOutUse扩展方法，获取用户在表单中对应的代办单的主要信息
	 * @param fileTypeId 表单类型id
	 * @param recordId 流程实例id
	 * @param userId 用户id
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static FlowVO getCurFlowVo(String fileTypeId,String recordId,String userId){
		// Logged before escaping, so the log shows the arguments as received.
		log.debug("getCurFlowVo：filetypeId="+fileTypeId+" recordId="+recordId+" userId="+userId);
		FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
		fileTypeId = escapeLiteral(fileTypeId);
		recordId = escapeLiteral(recordId);
		userId = escapeLiteral(userId);
		// Same own-or-super form-type match as getWfNotion, also selecting FILETYPEID; the single
		// row goes to the FlowWriteVO overload.
		String writeSql = MessageFormat.format("select WFLEVEID,FILETYPEID,WORKFLOWID from FLOW_WRITE where STATTAG=''1'' and FILETYPEID=''{0}'' and USERID=''{1}'' and RECORDID=''{2}''" , fileTypeId,userId,recordId);
		writeSql = MessageFormat.format("{0} union select WFLEVEID,FILETYPEID,WORKFLOWID from FLOW_WRITE where STATTAG=''1'' and SUPERFILETYPE=''{1}'' and USERID=''{2}'' and RECORDID=''{3}''" , writeSql,fileTypeId,userId,recordId);
		FlowWriteVO writeVo = writeOp.findOnlyOne(writeSql);
		return getCurFlowVo(writeVo);
	}

	/**
	 * ForOutUse扩展方法，获取当前单据的当前节点状态
	 * @param workitemid 代办单id
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static FlowWorkflowinfoVO getCurState(String workitemid) {
	    // Returns null when no work item is found for the id or it has an empty workflow-info id;
	    // otherwise it reads that node's FLOW_WORKFLOWINFO row.
	    FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);
	    if(writeVo == null || writeVo.getWorkflowinfoid().equals("")) {
	        return null;
	    }
	    FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
	    String sql = "select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID='"+writeVo.getWorkflowinfoid()+"'";
	    FlowWorkflowinfoVO vo = infoOp.findOnlyOne(sql);
        return vo;
	    
	}
	
	/**
	 * ForOutUse扩展方法，获取用户在表单中对应的代办单的主要信息
	 * @param workitemid 代办单id
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static FlowVO getCurFlowVo(String workitemid){
		// Loads the work item by id and reuses the FlowWriteVO overload.
		FlowWriteVO f = FlowWriteTool.findByWorkitemid(workitemid);
        return getCurFlowVo(f);
	}

	/**
	 * ForOutUse扩展方法，获取用户在表单中对应的代办单的主要信息
	 * @param writeVo 代办单对象
	 * @return
	 */
    @SuppressWarnings("unchecked")
    public static FlowVO getCurFlowVo(FlowWriteVO writeVo){
        // A FlowVO is always returned: empty when writeVo is null, and partly filled when an
        // exception stops the work midway.
        FlowVO flowVo = new FlowVO();
        try {
        	if(writeVo!=null){
        		String wfleveId = writeVo.getWfleveid();
        		log.debug("当前节点ID:"+wfleveId);
        		FlowWfleveVO wfVo = CacheAdmin.getWfleve(wfleveId);	
        		// Name and node object are set only when the node is cached; when it isn't,
        		// buttons is null and what follows depends on how splitString treats null.
        		if(wfVo != null){
        			String wfName = wfVo.getWflevename();
        			log.debug(MessageFormat.format("workflow.wf.ForOutUse.getCurFlowVo() wfName={0}",wfName));
                    flowVo.setCurWfName(wfName);
        		    flowVo.setWfVo(wfVo);
        		}
        		// buttons holds the node's button ids separated by commas.
        		String buttons = wfVo != null ? wfVo.getButtons() : null;
        		log.debug(MessageFormat.format("buttons={0}",buttons));
        		String[] buttonArr = JStringToolkit.splitString(buttons,",");    
        		if(buttonArr != null){
        			HashMap<String,String> buttonMap = new HashMap<String,String>();
        			HashMap<String,String> map = new HashMap<String,String>();
        			String buttSql = "";
        			// One select per non-empty id, joined by union into a single statement:
        			// "b1,,b2" gives two selects, for b1 and b2.
        			for(int i=0;i<buttonArr.length;i++){
        				if(buttonArr[i] != null && !(buttonArr[i].equals(""))){
        					if(buttSql.equals("")){
        						buttSql = MessageFormat.format("select w.BUTTONID,w.BUTTONNAME,w.BUTTONNOTE from FLOW_BUTTON w where w.BUTTONID=''{0}''",escapeLiteral(buttonArr[i]));
        					}else{
        						buttSql = MessageFormat.format("{0} union select w.BUTTONID,w.BUTTONNAME,w.BUTTONNOTE from FLOW_BUTTON w where w.BUTTONID=''{1}''",buttSql,escapeLiteral(buttonArr[i]));
        					}
        				}
        			}
        			log.debug(buttSql);
        			FlowButtonOP buttonOp = FlowButtonOP.getOperateTable(WBaseSymbol.dbSource);
        			// Two maps are keyed by button id: buttonMap holds BUTTONNOTE and map holds
        			// BUTTONNAME; a repeated id keeps the last row's values.
        			Vector<FlowButtonVO> buttonVec = buttonOp.findAll(buttSql);
        			if(buttonVec != null){
        				for(int i=0;i<buttonVec.size();i++){
        					FlowButtonVO vo = buttonVec.elementAt(i);
        					String buttonId = vo.getButtonid();
        					String buttonName = vo.getButtonname();
        					String buttonNote = vo.getButtonnote();
        					buttonMap.put(buttonId,buttonNote);
        					log.debug(MessageFormat.format("buttonMap.size()={0}",buttonMap.size()));
        					map.put(buttonId,buttonName);
        				}
        			}
        			// Both maps are set even when no button rows come back, so once buttonArr is
        			// non-null callers get empty maps instead of null.
        			flowVo.setButtonNoteMap(buttonMap);
        			flowVo.setMap(map);
        		}
        	}
        }catch(Exception ex){
        	// Errors are logged and swallowed, so the caller cannot tell a failure from a node
        	// without buttons.
        	ex.printStackTrace();
            log.error(ex.getMessage());
            return flowVo;
        }
        return flowVo;
    }

	/**
	 * 更新当前单据状态
	 * @param workitemid 代办单id
	 * @param tag 签收标志
	 * @return
	 */
	public static boolean updateSignFlag(String workitemid,String tag){
		// Resolves the work item through ProcessRelaDataUtil, then delegates; if that lookup gives
		// null, the result is false.
		FlowWriteVO writeVo = ProcessRelaDataUtil.getWriteVoById(workitemid);
		return updateSignFlag(writeVo,tag);
	}

	/**
	 * 更新当前单据状态
	 * @param writeVo 代办单对象
	 * @param tag 签收标志
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static boolean updateSignFlag(FlowWriteVO writeVo,String tag) {		
		// Every statement is collected in vec and handed in one call to dbTool.executeSql on the
		// workflow data source, whose return value becomes the result.
		Vector<String> vec = new Vector<String>();
		String nowDate = JDateToolkit.getNowDate4();
		if(writeVo != null){	
		// Only tags "1" and "0" add statements; any other tag leaves vec empty, and executeSql
		// receives an empty batch.
		DBTool dbTool = DBFactory.getDBTool();
		//　标志位为1时写入签收信息
		if(tag.equals("1")){
			//　更新FLOW_WRITE的相关信息
			String writeSql = MessageFormat.format("update FLOW_WRITE set SIGNTAG=''{0}'',SIGNTIME=''{1}'' " 
			    + "where ID=''{2}''",tag,nowDate,writeVo.getId());
            // Tag "1" stamps the sign flag and current time on three rows: FLOW_WRITE by row ID,
            // FLOW_WORKFLOWINFO by workflow-info id, and FLOW_WFLOG by the item's log id.
            vec.add(writeSql);
			//　更新FLOW_WORKFLOWINFO的相关信息
			String infoSql =  MessageFormat.format("update FLOW_WORKFLOWINFO set SIGNTAG=''{0}'',SIGNTIME=''{1}'',SIGNID=''{2}{3}{4}'' "
			    + "where WORKFLOWINFOID=''{5}''",tag,nowDate,writeVo.getDeptid(),"*",writeVo.getUserid(),writeVo.getWorkflowinfoid());
            // SIGNID joins dept and user ids with "*": dept D1 and user U1 give D1*U1.
            vec.add(infoSql);
            //更新FLOW_WFLOG
            String deptName = FlowDeptTool.getAllDeptName(writeVo.getDeptid());
            String upsql = MessageFormat.format("update FLOW_WFLOG set SIGNTIME=''{0}'',SIGNDEPTID=''{1}'',"
            	+ "SIGNUSERID=''{2}'',SIGNNAME=''{3}{4}{5}'' " 
                + "where LOGID=''{6}''", 
                JDateToolkit.getNowDate4(),writeVo.getDeptid(),writeVo.getUserid(),FlowUserTool.getUserName(writeVo.getUserid()),"/",deptName,writeVo.getLogid()
                );
            log.debug(MessageFormat.format("upsql:{0}",upsql));
            vec.add(upsql);
        }else if(tag.equals("0")) {
            //　更新FLOW_WRITE的相关信息
            String writeSql = MessageFormat.format("update FLOW_WRITE set SIGNTAG=''{0}'',SIGNTIME=''{1}'' " 
                + "where ID=''{2}''",tag,"",writeVo.getId());
            // Tag "0" reverses a signing: the same three rows get tag 0 and empty time, id, dept,
            // user and name values.
            vec.add(writeSql);
            //　更新FLOW_WORKFLOWINFO的相关信息
            String infoSql =  MessageFormat.format("update FLOW_WORKFLOWINFO set SIGNTAG=''{0}'',SIGNTIME=''{1}'',SIGNID=''{2}'' "
                + "where WORKFLOWINFOID=''{3}''",tag,"","",writeVo.getWorkflowinfoid());
            vec.add(infoSql);
            //更新FLOW_WFLOG
            String upsql = MessageFormat.format("update FLOW_WFLOG set SIGNTIME=''{0}'',SIGNDEPTID=''{1}'',"
            	+ "SIGNUSERID=''{2}'',SIGNNAME=''{3}'' " 
                + "where LOGID=''{4}''",
                "","","","",writeVo.getLogid()
                );
            log.debug(MessageFormat.format("upsql:{0}",upsql));
            vec.add(upsql);
        }
			// The false below is reached only when writeVo is null.
			return dbTool.executeSql(WBaseSymbol.dbSource,vec);
		}
		return false;		
	}
	
	/**
	 * ForOutUse扩展方法，恢复单据的签收状态
	 * @param writeVo;
	 * @return
	 */
	public static boolean resumeSignFlag(FlowWriteVO writeVo){
		// Tag "0" clears the sign fields that updateSignFlag writes for "1".
		return updateSignFlag(writeVo,"0");
	}
	
	/**
	 * ForOutUse扩展方法，获取单据的其他并行点
	 * @param fileType 表单类型编号
	 * @param recordId 表单id
	 * @param deptId 部门
	 * @param userId 代办人
	 * @return 并行办理点
	 */ 
    @SuppressWarnings("unchecked")
    public static String getOtherWrite(String fileType,String recordId,String deptId,String userId){
		// Returns "" when fileType or recordId is null.
		String str = "";
		if(fileType != null && recordId != null){
			// Rows for the record come from both own and super form-type matches, with no STATTAG
			// filter.
			String sql = MessageFormat.format("select DEPTID,USERID from FLOW_WRITE where FILETYPEID=''{0}'' and RECORDID=''{1}''" , escapeLiteral(fileType),escapeLiteral(recordId));
			sql = MessageFormat.format("{0} union select DEPTID,USERID from FLOW_WRITE where SUPERFILETYPE=''{1}'' and RECORDID=''{2}''" , sql,escapeLiteral(fileType),escapeLiteral(recordId));
			FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
			Vector<FlowWriteVO> vec = writeOp.findAll(sql);
			for(int i=0;i<vec.size();i++){
				FlowWriteVO vo = vec.elementAt(i);
				String otherDeptId = vo.getDeptid();
				String otherUserId = vo.getUserid();
				// A row is skipped when its dept equals deptId or its user equals userId, so
				// another handler in the caller's dept is left out too.
				if(otherDeptId.equals(deptId) || otherUserId.equals(userId)){
					continue;
				}
				if(str.equals("")){
					// Each entry is deptName/userName plus a trailing comma, with a space before
					// later entries: two others give "A/x, B/y,", and that last comma is handed to
					// trimComma.
					str = MessageFormat.format("{0}/{1}",FlowDeptTool.getAllDeptName(otherDeptId),FlowUserTool.getUserName(otherUserId));
				}else{
					str = MessageFormat.format("{0} {1}/{2}",str,FlowDeptTool.getAllDeptName(otherDeptId),FlowUserTool.getUserName(otherUserId));
				}
				str = MessageFormat.format("{0},",str);
			}
			if(!str.equals("")){
				str = JStringToolkit.trimComma(str);
			}
			return str;
		}
		return str;
    }	
    
    
	/**
	 * ForOutUse扩展方法，获取单据的其他并行点
	 * @param writeVo 代办单对象
	 * @return 并行办理点
	 */ 
    @SuppressWarnings("unchecked")
    public static String getOtherWrite(FlowWriteVO writeVo){
	    // Lists the handlers of sibling nodes, meaning other FLOW_WORKFLOWINFO rows that share the
	    // current node's SUPER value; "" when writeVo is null.
	    String str = "";
	    if(writeVo != null) {
	        String curInfoId = writeVo.getWorkflowinfoid();
	        if(curInfoId == null || curInfoId.equals("")) {
	            return str;
	        }
	        //获取当前节点id并构造查询条件
	        String sql = MessageFormat.format("select SUPER from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''" , curInfoId);
	        FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);
	        FlowWorkflowinfoVO infoVo = infoOp.findOnlyOne(sql);
	        // A node with no SUPER value has no siblings, so "" is returned.
	        if(infoVo == null || infoVo.getSuper().equals("")) {
	            return str;
	        }
	        sql = MessageFormat.format("select WORKFLOWINFOID from FLOW_WORKFLOWINFO where SUPER=''{0}''" , infoVo.getSuper());
	        Vector<FlowWorkflowinfoVO> subVec = infoOp.findAll(sql);
	        if(subVec == null) {
	            return str;
	        }
	        for(int i=0;i<subVec.size();i++) {
	            String infoId = subVec.elementAt(i).getWorkflowinfoid();
	            // The current node itself is excluded from the list.
	            if(infoId.equals(curInfoId)) {
	                continue;
	            }
	            sql = MessageFormat.format("select DEPTID,USERID from FLOW_WRITE where WORKFLOWINFOID=''{0}''" , infoId);
	            FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
	            Vector<FlowWriteVO> vec = writeOp.findAll(sql);
	            String onePart = "";
	            for(int j=0;j<vec.size();j++) {
	                FlowWriteVO vo = vec.elementAt(j);
	                // Handlers of one node are joined by spaces and nodes by commas: node I2 with
	                // two handlers and I3 with one give "d2/u2 d3/u3,d4/u4".
	                if(onePart.equals("")) {
	                    onePart = MessageFormat.format("{0}/{1}",FlowDeptTool.getAllDeptName(vo.getDeptid()),FlowUserTool.getUserName(vo.getUserid()));
	                }
	                else {
	                    onePart = MessageFormat.format("{0} {1}/{2}",onePart,FlowDeptTool.getAllDeptName(vo.getDeptid()),FlowUserTool.getUserName(vo.getUserid()));
	                }
	            }
	            // A sibling without FLOW_WRITE rows adds nothing, so no empty entries appear
	            // between commas.
	            if(!onePart.equals("")) {
	                if(str.equals("")) {
	                    str = onePart;
	                }
	                else {
	                    str = MessageFormat.format("{0},{1}",str,onePart);
	                }
	            }
	        }
	    }
	    return str;
	}
	
	/**
	 * ForOutUse扩展方法，获取表单下的所有单据id
	 * @param fileTypes 表单类型编号(多个编号以英文逗号","分割)
	 * @return 所有单据id哈希表(键值:记录id 真值:单据标题)
	 */
    @SuppressWarnings("unchecked")
    public static HashMap<String,String> getAllRecord(String fileTypes) {
		// Maps record id to title, and stays empty when fileTypes is null or empty.
		HashMap<String,String> hashMap = new HashMap<String,String>();
		if(fileTypes != null && !(fileTypes.equals(""))){
			String[] arr = JStringToolkit.splitString(fileTypes,",");
			if(arr != null){
				String sql = "";				
				for(int i=0;i<arr.length;i++){
					// Empty segments, as in "F1,,F2", are skipped, giving one select per type
					// joined by union.
					if(!arr[i].equals("")){
						if(sql.equals("")){
							sql = MessageFormat.format("select  RECORDID,TITLE from FLOW_WRITE where FILETYPEID=''{0}''" 
								, escapeLiteral(arr[i]));
						}else{
							sql = MessageFormat.format("{0} union select  RECORDID,TITLE from FLOW_WRITE where FILETYPEID=''{1}''" 
								, sql,escapeLiteral(arr[i]));
						}
					}
					
				}				
				FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
				Vector<FlowWriteVO> vec = writeOp.findAll(sql);
				for(int i=0;i<vec.size();i++){
					FlowWriteVO vo = vec.elementAt(i);
					String recordid = vo.getRecordid();
					String title = vo.getTitle();
					// Rows with an empty record id are dropped, and when a record appears again
					// its first title is kept.
					if(recordid.equals("") || hashMap.containsKey(recordid)){
						continue;
					}else{
						hashMap.put(recordid,title);
					}
				}
				return hashMap;
			}
			
		}
		return hashMap;
	}
	
	/**
	 * ForOutUse扩展方法，判断单据是否为子流程
	 * @param fileTypeId 表单类型编号 
	 * @param recordId 表单实例id
	 * @param userId 处理当前单据的代办人.
	 * @return true 为子流程流程.false为非子流程.
	 */
    @SuppressWarnings("unchecked")
    public static boolean isSubFlow(String fileTypeId,String recordId,String userId){
		// The result is true only when a matching STATTAG '1' row exists and its SUPERFILETYPE is
		// non-empty; no row, or a null or empty SUPERFILETYPE, gives false.
		boolean flag =false;
		fileTypeId = escapeLiteral(fileTypeId);
		recordId = escapeLiteral(recordId);
		userId = escapeLiteral(userId);
		// Same own-or-super form-type union as getCurFlowVo, so an item is found through either
		// its own form type or its super form type.
		String sql = MessageFormat.format("select * from FLOW_WRITE where  STATTAG=''1'' and FILETYPEID=''{0}'' "
                + "and USERID=''{1}'' and RECORDID=''{2}''", fileTypeId,userId,recordId);
        //以及单据出于超级表单流程中的
		sql = MessageFormat.format("{0} union select * from FLOW_WRITE where STATTAG=''1'' and SUPERFILETYPE=''{1}'' "
                                   + "and USERID=''{2}'' and RECORDID=''{3}''",sql,fileTypeId,userId,recordId);     
		FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWriteVO vo = writeOp.findOnlyOne(sql);        
		if(vo != null){
		    String superFileType = vo.getSuperfiletype();
		    if(superFileType == null || superFileType.equals("")){
                flag =false;
            }else{
                flag = true;
            }            
        }		
		return flag;
	}

    
}
