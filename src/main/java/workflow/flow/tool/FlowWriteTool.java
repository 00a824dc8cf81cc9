/*
 * Reads, builds and queues SQL for FLOW_WRITE rows, the per-recipient work items of a workflow
 * record. Each lookup gets the table operator from
 * FlowWriteOP.getOperateTable(WBaseSymbol.dbSource) and passes caller values through quoteValue
 * before they enter a query template. The delete and insert helpers run nothing; they append
 * statements to a caller-owned Vector so the caller can run them together. When the system's
 * IS_SEARCH setting is "1", the public search statement is queued ahead of the FLOW_WRITE
 * statement. copyFromInfoVo prepares a row for the next step, and getInserSql turns a row into an
 * insert through getHashField and MakeSql.
 */
package workflow.flow.tool;

import com.workflow.service.sys.FlowSysProp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.MakeSql;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWriteOP;
import workflow.flow.state.FlowBean;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.searchright.SearchRightUtil;
import workflow.service.factory.SysConfigTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class  FlowWriteTool{
    /**
     * Shared by all methods for debug output of the SQL they build.
     */
    private static LogHelper log = new LogHelper(FlowWriteTool.class);

    /**
     * Returns every row of one workflow instance, whatever its status, exactly as findAll gives it
     * back.
     */
    public static Vector<FlowWriteVO> findByInfoId(String infoId){
        return FlowWriteOP.getOperateTable(WBaseSymbol.dbSource).findAll(MessageFormat.format("select {0} from FLOW_WRITE where WORKFLOWINFOID=''{1}''",WBaseSymbol.writeField,quoteValue(infoId)));
    }

    /**
     * The statement is passed on unchanged, so any value inside it must already be escaped, as
     * IsHaveOtherWrite does with quoteValue.
     */
    public static Vector<FlowWriteVO> findBySql(String sql){
        return FlowWriteOP.getOperateTable(WBaseSymbol.dbSource).findAll(sql);
    }

    /**
     * Only rows with STATTAG '1' match. This is the first query of the three-argument
     * findCurWrite, without its SUPERFILETYPE fallback.
     */
    public static FlowWriteVO findByUserId(String fileTypeId,String recordId,String userId){
        FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
        String sql = MessageFormat.format("select {0} from FLOW_WRITE where STATTAG=''1'' and USERID=''{1}'' and FILETYPEID=''{2}'' and RECORDID=''{3}''",WBaseSymbol.writeField,quoteValue(userId),quoteValue(fileTypeId),quoteValue(recordId));
        log.debug(MessageFormat.format(Messages.getString("FlowWriteTool_0"),sql));
        FlowWriteVO writeVo = writeOp.findOnlyOne(sql);
        return writeVo;
    }

    /**
     * True only when a row comes back and its ID is non-empty; a null result gives false. STATTAG
     * is not checked, so finished rows also count.
     */
    public static boolean findcurRecordId(String fileTypeId,String recordId){

        String sql = MessageFormat.format("select {0} from FLOW_WRITE where FILETYPEID=''{1}'' and RECORDID=''{2}''",WBaseSymbol.writeField,quoteValue(fileTypeId),quoteValue(recordId));
        log.debug(MessageFormat.format(Messages.getString("FlowWriteTool_1"),sql));
        FlowWriteVO vo = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource).findOnlyOne(sql);
        if(vo != null && !vo.getId().equals(""))
            return true;
        else
            return false;
    }

    /**
     * A null or empty id returns null without touching the database.
     */
    public static FlowWriteVO findByWorkitemid(String workitemid) {
        if(workitemid != null && !"".equals(workitemid)){
            String sql = MessageFormat.format("select {0} from FLOW_WRITE where ID=''{1}''",WBaseSymbol.writeField,quoteValue(workitemid));
            log.debug(MessageFormat.format(Messages.getString("FlowWriteTool_2"),sql));
            FlowWriteVO vo = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource).findOnlyOne(sql);
            return vo;
        }
        return null;
    }

    /**
     * Looks first for the user's active row by its own file type. If none is found (null or empty
     * ID), it retries with the same value matched against SUPERFILETYPE, which finds an active row
     * in a child file type whose parent is the given type.
     */
    public static FlowWriteVO findCurWrite(String fileTypeId,String recordId,String userId){
        FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
        String sql = MessageFormat.format("select {0} from FLOW_WRITE where STATTAG=''1'' and USERID=''{1}'' and FILETYPEID=''{2}'' and RECORDID=''{3}''",WBaseSymbol.writeField,quoteValue(userId),quoteValue(fileTypeId),quoteValue(recordId));
        log.debug(MessageFormat.format(Messages.getString("FlowWriteTool_3"),sql));
        FlowWriteVO writeVo = writeOp.findOnlyOne(sql);
        if(writeVo == null || writeVo.getId().equals("")){
            sql = MessageFormat.format("select {0} from FLOW_WRITE where STATTAG=''1'' and USERID=''{1}'' and SUPERFILETYPE=''{2}'' and RECORDID=''{3}''",WBaseSymbol.writeField,quoteValue(userId),quoteValue(fileTypeId),quoteValue(recordId));
            log.debug(MessageFormat.format(Messages.getString("FlowWriteTool_4"),sql));
            writeVo = writeOp.findOnlyOne(sql);
        }
        return writeVo;
    }


    /**
     * Gets rows whose own file type or parent file type is the given one, for the same record, in
     * one union query. STATTAG is not filtered, so inactive rows are included.
     */
    public static Vector<FlowWriteVO> findCurWrite(String fileTypeId,String recordId){
        FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
        String sql = MessageFormat.format("select {0} from FLOW_WRITE where  FILETYPEID=''{1}'' and RECORDID=''{2}''",WBaseSymbol.writeField,quoteValue(fileTypeId),quoteValue(recordId));
        sql = MessageFormat.format("{0} union select {1} from FLOW_WRITE where  SUPERFILETYPE=''{2}'' and RECORDID=''{3}''",sql,WBaseSymbol.writeField,quoteValue(fileTypeId),quoteValue(recordId));
        log.debug(MessageFormat.format(Messages.getString("FlowWriteTool_5"),sql));
        Vector<FlowWriteVO> writeVec = writeOp.findAll(sql);
        return writeVec;
    }

    /**
     * Walks the file-type hierarchy in both directions from the start type and collects every row
     * of the record. no_set is the work queue and yes_set holds types already queried, so each
     * type is queried at most once and cycles end. Example: start A; a row with FILETYPEID A and
     * SUPERFILETYPE P queues P, and a row with FILETYPEID B and SUPERFILETYPE A queues B. Then P
     * and B are queried the same way. Rows are keyed by ID, so a row reached from two types is
     * kept once.
     */
    public static HashMap<String,FlowWriteVO> findAllWriteByFileTypeId(String fileTypeId,String recordId){
        Set<String> yes_set = new HashSet<String>();
        Set<String> no_set = new HashSet<String>();
        HashMap<String,FlowWriteVO> writeMap = new HashMap<String,FlowWriteVO>();
        no_set.add(fileTypeId);
        while(!no_set.isEmpty()){
            // HashSet order is unspecified, so types are visited in no fixed order.
            fileTypeId = no_set.iterator().next();
            no_set.remove(fileTypeId);
            if(yes_set.contains(fileTypeId))
                continue;
            yes_set.add(fileTypeId);

            Vector<FlowWriteVO> curFileVec = findCurWrite(fileTypeId,recordId);
            yes_set.add(fileTypeId);
            if(curFileVec == null)
                continue;
            for(int i=0;i<curFileVec.size();i++){
                FlowWriteVO writeVo = curFileVec.elementAt(i);
                writeMap.put(writeVo.getId(), writeVo);
                // This row matched by its own file type, so its parent type is queued to walk
                // upward.
                if(!writeVo.getSuperfiletype().equals("") && writeVo.getFiletypeid().equals(fileTypeId))
                    no_set.add(writeVo.getSuperfiletype());
                // This row matched through SUPERFILETYPE, so its own type is a child and is queued
                // to walk downward.
                if(!writeVo.getFiletypeid().equals(fileTypeId))
                    no_set.add(writeVo.getFiletypeid());
            }



        }
        return writeMap;
    }


    /**
     * An id that is null, empty or the literal text "null" falls back to the user-based lookup.
     * Any other id is looked up directly by ID, and the other three arguments are ignored.
     */
    public static FlowWriteVO findCurWrite(String fileTypeId,String recordId,String userId,String id){
        FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
        if (id == null || id.equals("") || "null".equals(id)){
            return findCurWrite(fileTypeId,recordId,userId);
        }else{
            String sql = MessageFormat.format("select {0} from FLOW_WRITE where ID=''{1}''",WBaseSymbol.writeField,quoteValue(id));
            log.debug(MessageFormat.format(Messages.getString("FlowWriteTool_6"),sql));

            FlowWriteVO wVo = writeOp.findOnlyOne(sql);
            return wVo;
        }
    }


    /**
     * Builds a delimited list of every assigned recipient of the record across its own and child
     * file types. Example: rows (D1,U1) and (D2,U2) give "|$|D1*U1|$|D2*U2|$|". Rows without a
     * user id are skipped. With no rows the result is "", not a bare delimiter.
     */
    public static String getAllCurWriteUser(String fileTypeId,String recordId){
        log.debug(MessageFormat.format(Messages.getString("FlowWriteTool_7"),fileTypeId,recordId));

        String write = "";

        FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
        String sql = MessageFormat.format("select {0} from FLOW_WRITE where FILETYPEID=''{1}'' and RECORDID=''{2}''",WBaseSymbol.writeField,quoteValue(fileTypeId),quoteValue(recordId));

        sql += MessageFormat.format(" union select {0} from FLOW_WRITE where SUPERFILETYPE=''{1}'' and RECORDID=''{2}''",WBaseSymbol.writeField,quoteValue(fileTypeId),quoteValue(recordId));

        log.debug(MessageFormat.format(Messages.getString("FlowWriteTool_8"),sql));

        Vector<FlowWriteVO> vec = writeOp.findAll(sql);
        if(vec == null)
            return write;
        for(int i=0;i<vec.size();i++){
            FlowWriteVO writeVo = vec.elementAt(i);
            if(writeVo != null && writeVo.getUserid() != null && !writeVo.getUserid().equals("")){
                // The first entry also writes the leading "|$|", so every entry is enclosed by
                // delimiters on both sides.
                if(write.equals(""))
                    write = "|$|" + writeVo.getDeptid() + "*" + writeVo.getUserid() +"|$|";
                else
                    write += writeVo.getDeptid() + "*" + writeVo.getUserid() +"|$|";
            }
        }
        return write;
    }



    /**
     * Matches on LOGID with no status filter.
     */
    public static Vector<FlowWriteVO> getWriteByLogId(String logId){
        String sql = MessageFormat.format("select {0} from FLOW_WRITE where LOGID=''{1}''",WBaseSymbol.writeField,quoteValue(logId));
        FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
        Vector<FlowWriteVO> writeVec = writeOp.findAll(sql);
        return writeVec;
    }

    /**
     * When the info row's subflow tag is "1", the result is always false, because that part of the
     * test does not depend on the row.
     */
    public static boolean IsHaveOtherWrite(String uniqId,String infoId,FlowWorkflowinfoVO infoVo){
        //根据uniqId查其他相应的数据
        boolean flag = false;

        // Built by concatenation, so the id is escaped here; findBySql adds no escaping.
        String sql = "select ID,WORKFLOWINFOID from FLOW_WRITE where SORTID='"+quoteValue(uniqId)+"'";
        Vector<FlowWriteVO> writeVec = findBySql(sql);
        if(writeVec != null){
            for(int i=0;i<writeVec.size();i++){
                FlowWriteVO vo = writeVec.elementAt(i);
                if(!vo.getWorkflowinfoid().equals(infoId) && !infoVo.getSubflowtag().equals("1")){//不是原先来自的infoId和主副线都来自某一子流程的情况
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }


    /**
     * Builds the next step's row from wVo. The current step fills the "previous" fields: level
     * from the flow bean, dept and user from the request, names from the flow bean, step name from
     * wVo. Assignee, sign and acceptance fields are cleared, so the caller must set the recipient
     * before inserting.
     */
    public static FlowWriteVO copyFromInfoVo(FlowWorkflowinfoVO vo,FlowWriteVO wVo,ParameterBean bean,FlowBean flowbean,FlowWorkflowVO workflowVo){
        FlowWriteVO writeVo = wVo.fetchData();

        writeVo.setPrewflevelid(flowbean.getWfVo().getWfleveid());
        writeVo.setPredeptid(bean.getDeptid());
        writeVo.setPreuserid(bean.getUserid());
                writeVo.setPreorganiseid(flowbean.getOrgId());
        writeVo.setPreDeptName(flowbean.getDeptName());
        writeVo.setPreUserName(flowbean.getUserName());
        writeVo.setPreWfleveName(wVo.getWfleveName());
        writeVo.setReceivetime(flowbean.getNowDate());
        writeVo.setTitle(bean.getTitle());


        FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
        String firstUserId = infoVo.getFirstuserid();
        // The drafter is set only once. A row that already has a draft user keeps it.
        if(writeVo.getDraftuser().equals("") && !firstUserId.equals("") ){

            // firstuserid uses the "|$|dept*user|$|" format and only the first entry is read.
            // Example "|$|D1*U1|$|": post is 5, dept is substring(3,5) = "D1", and user ends at
            // the next "|$|" at 8, giving "U1". Text that does not start with a three-character
            // delimiter, or lacks "*" or a closing "|$|", throws StringIndexOutOfBoundsException.
            int post = firstUserId.indexOf("*");
            String draftdept  = firstUserId.substring(3,post);
            String draftuser = firstUserId.substring(post + 1,firstUserId.indexOf("|$|",post+1));
            writeVo.setDraftdept(draftdept);
            writeVo.setDraftuser(draftuser);

            writeVo.setDraftDeptName(FlowDeptTool.getAllDeptName(draftdept));
            writeVo.setDraftUserName(FlowUserTool.getUserName(draftuser));
            writeVo.setDraftWfleveId(infoVo.getFirstwflevelid());
        }

        writeVo.setDocid(bean.getDocid());
        // Acceptance state is reset, so the new row starts unaccepted with no acceptance details.
        writeVo.setAccflag("0");
        writeVo.setAccdeptid("");
        writeVo.setAccinfo("");
        writeVo.setGiveaccuser("");
        writeVo.setPara(bean.getExtendattr());

        // Null attributes from the request become "", so the row never carries null attrs.
        String attr = bean.getAttr();
        if(attr == null)
            attr = "";
        writeVo.setAttr(attr);

        String attr1 = bean.getAttr1();
        if(attr1 == null)
            attr1 = "";
        writeVo.setAttr1(attr1);

        String attr2 = bean.getAttr2();
        if(attr2 == null)
            attr2 = "";
        writeVo.setAttr2(attr2);
        // The new row starts unsigned: empty sign time and sign tag "0".
        writeVo.setSigntime("");
        writeVo.setSigntag("0");
        writeVo.setUserid("");
        writeVo.setDeptid("");
        writeVo.setOrganiseid("");
        writeVo.setWfleveid("");
        writeVo.setLimittime("");
        writeVo.setLogid("");
        writeVo.setNotifyType("");
        writeVo.setWaitdourl(workflowVo.getWaitdourl());

        // SORTID ties every row of one info record together; IsHaveOtherWrite searches on it.
        writeVo.setSortid(infoVo.getUniqueid().trim());


        return writeVo;
    }

    /**
     * Queues two statements in order, the search-record delete and then the FLOW_WRITE delete.
     * Unlike delWriteSql, it does not read IS_SEARCH first.
     */
    public static void delWriteByLogId(String logId,Vector<String> vecSql){
        String sql = "";
        SearchRightUtil searchUtil = new SearchRightUtil();


        sql = searchUtil.delSearchWriteByLogId(logId);
        vecSql.add(sql);
        sql = MessageFormat.format("delete from FLOW_WRITE where LOGID=''{0}''",quoteValue(logId));
        vecSql.add(sql);
    }

    //根据workflowInfoId 删除Write数据,公共检索开启时同时删除检索数据
    public static void delWriteSql(String sysId,String infoid,Vector<String[]> vecSql){
        String sql = "";
        String isSearchRight = new SysConfigTool().getPropVal(sysId,FlowSysProp.IS_SEARCH);//判断公共检索是否开启
        // Each queued entry pairs the data source name with its SQL, and the search delete goes in
        // first.
        if(isSearchRight.equals("1")){

            SearchRightUtil searchUtil = new SearchRightUtil();

            sql = searchUtil.delSearchWriteByInfoId(infoid);
            vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
        }
        sql = MessageFormat.format("delete from FLOW_WRITE where WORKFLOWINFOID=''{0}''",quoteValue(infoid));
        vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
    }

    //根据workflowInfoId 删除Write数据,公共检索开启时同时删除检索数据
    public static void delWriteSqlOne(String sysId,String infoid,Vector<String> vecSql){
        // Queues the same statements as delWriteSql, but as bare SQL strings for batches that
        // carry no data source.
        String sql = "";
        String isSearchRight = new SysConfigTool().getPropVal(sysId,FlowSysProp.IS_SEARCH);//判断公共检索是否开启
        if(isSearchRight.equals("1")){

            SearchRightUtil searchUtil = new SearchRightUtil();

            sql = searchUtil.delSearchWriteByInfoId(infoid);
            vecSql.add(sql);
        }
        sql = MessageFormat.format("delete from FLOW_WRITE where WORKFLOWINFOID=''{0}''",quoteValue(infoid));
        vecSql.add(sql);
    }

    /**
     * Queues the search-record insert only when search is on and addSearchWrite returns non-empty
     * SQL. The FLOW_WRITE insert is always queued last, paired with the data source name.
     */
    public static void getInserSql(FlowWriteVO vo,Vector<String[]> vecSql){
        String sql = "";
        String isSearchRight = new SysConfigTool().getPropVal(vo.getSysId(),FlowSysProp.IS_SEARCH);//判断公共检索是否开启
        if(isSearchRight != null && isSearchRight.equals("1")){
            SearchRightUtil searchUtil = new SearchRightUtil();

            sql = searchUtil.addSearchWrite(vo);
            if(!sql.equals(""))
                vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
        }
        sql = getInserSql(vo,"FLOW_WRITE");
        vecSql.add(new String[]{WBaseSymbol.dbSource,sql});
    }


    /**
     * Same as getInserSql(vo, Vector<String[]>) but with bare SQL strings.
     */
    public static void getInserSqlOne(FlowWriteVO vo,Vector<String> vecSql){
        String sql = "";
        String isSearchRight = new SysConfigTool().getPropVal(vo.getSysId(),FlowSysProp.IS_SEARCH);//判断公共检索是否开启
        if(isSearchRight != null && isSearchRight.equals("1")){
            SearchRightUtil searchUtil = new SearchRightUtil();

            sql = searchUtil.addSearchWrite(vo);
            if(!sql.equals(""))
                vecSql.add(sql);
        }
        sql = getInserSql(vo,"FLOW_WRITE");
        vecSql.add(sql);
    }

    /**
     * Uses the default FLOW_WRITE table. Passing another table to the two-argument form writes the
     * same columns there.
     */
    public static String getInserSql(FlowWriteVO vo){
        return getInserSql(vo,"FLOW_WRITE");
    }

    public static String getInserSql(FlowWriteVO vo,String table){

        String insertSql ="";

        String [] intFieldArr = new String[]{""};
        // Only these columns go into the insert; keys built by getHashField but absent here are not written.
        String [] filedArr = new String[]{"ID","ID_INT","WORKFLOWINFOID","WORKFLOWINFOID_INT","TITLE","FILETYPEID","FILETYPENAME","WORKFLOWID","WORKFLOWNAME",
                "RECORDID","RECEIVETIME","USERID","DEPTID","ORGANISEID","SIGNTIME","SIGNTAG","LIMITTIME","PREUSERID","PREDEPTID","PREORGANISEID",
                "PARA","ACCDEPTID","ACCINFO","GIVEACCUSER","CREATETIME","DRAFTUSER","DRAFTDEPT","WFLEVEID","STATTAG","PREWFLEVELID",
                "SUPERFILETYPE","ACCFLAG","ATTR","ATTR1","ATTR2","LOGID","FORMURL","DOCID","WAITDOURL",
                "SUPERWORKFLOW","SORTID","PREUSERNAME","PREDEPTNAME","PREWFLEVENAME","WFLEVENAME",
                "BACKUP","BACKUP1","BACKUP2","DRAFTUSERNAME","DRAFTDEPTNAME","DRAFTWFLEVEID","SYS_ID"};
        Hashtable hashField = getHashField(vo);
        Hashtable hashTable = new Hashtable();
        if (filedArr != null){
            for(int i=0;i< filedArr.length;i++){
                String field = filedArr[i].toUpperCase().trim();
                // getHashField supplies a key for every listed column and never stores null. A new
                // column therefore needs a matching hashPut, because Hashtable.put throws on a
                // null value.
                hashTable.put(field,hashField.get(field));
            }
            insertSql = MakeSql.ProduceInsertSqlIntField(table,hashTable,intFieldArr);
            log.debug("insert sql is:" + insertSql);
        }else {
            insertSql = "";
        }
        return insertSql;
    }


    /**
     * Maps column names to the row's values, with nulls stored as "". A caller can pick any subset
     * of these keys, as getInserSql does.
     */
    public static Hashtable getHashField(FlowWriteVO vo){
        Hashtable hashField = new Hashtable();
        hashPut(hashField,"ID",vo.getId());
        Pattern patter = Pattern.compile("^[0-9]+$");
        if(patter.matcher(vo.getId()).matches()){
            hashPut(hashField,"ID_INT",vo.getId());
        }else{
            hashPut(hashField,"ID_INT",vo.getIdint());
        }

        hashPut(hashField,"ID_INT",vo.getId());
        hashPut(hashField,"WORKFLOWINFOID",vo.getWorkflowinfoid());
        hashPut(hashField,"TITLE",vo.getTitle());
        hashPut(hashField,"RECORDID",vo.getRecordid());
        hashPut(hashField,"FILETYPEID",vo.getFiletypeid());
        hashPut(hashField,"FILETYPENAME",vo.getFiletypename());
        hashPut(hashField,"WORKFLOWID",vo.getWorkflowid());
        hashPut(hashField,"WORKFLOWNAME",vo.getWorkflowname());
        String userid = vo.getUserid();
        // User ids are stored with "^" replaced by ",".
        userid = JStringToolkit.replace(userid, "^", ",");
        hashPut(hashField,"USERID",userid);
        hashPut(hashField,"DEPTID",vo.getDeptid());
        hashPut(hashField,"ORGANISEID",vo.getOrganiseid());
        hashPut(hashField,"RECEIVETIME",vo.getReceivetime());
        hashPut(hashField,"SIGNTIME",vo.getSigntime());
        hashPut(hashField,"SIGNTAG",vo.getSigntag());
        hashPut(hashField,"LIMITTIME",vo.getLimittime());
        hashPut(hashField,"PREUSERID",vo.getPreuserid());
        hashPut(hashField,"PREDEPTID",vo.getPredeptid());
        hashPut(hashField,"PREORGANISEID",vo.getPreorganiseid());
        hashPut(hashField,"CREATETIME",vo.getCreatetime());
        hashPut(hashField,"DRAFTUSER",vo.getDraftuser());
        hashPut(hashField,"DRAFTDEPT",vo.getDraftdept());
        hashPut(hashField,"PARA",vo.getPara());
        hashPut(hashField,"ACCDEPTID",vo.getAccdeptid());
        hashPut(hashField,"ACCINFO",vo.getAccinfo());
        hashPut(hashField,"GIVEACCUSER",vo.getGiveaccuser());
        hashPut(hashField,"WFLEVEID",vo.getWfleveid());
        hashPut(hashField,"PREWFLEVELID",vo.getPrewflevelid());
        hashPut(hashField,"STATTAG",vo.getStattag());
        hashPut(hashField,"SUPERFILETYPE",vo.getSuperfiletype());
        hashPut(hashField,"ACCFLAG",vo.getAccflag());
        hashPut(hashField,"ATTR",vo.getAttr());
        hashPut(hashField,"ATTR2",vo.getAttr2());
        hashPut(hashField,"ATTR1",vo.getAttr1());
        hashPut(hashField,"LOGID",vo.getLogid());
        hashPut(hashField,"FORMURL",vo.getFormurl());
        hashPut(hashField,"DOCID",vo.getDocid());
        hashPut(hashField,"WAITDOURL",vo.getWaitdourl());
        hashPut(hashField,"SUPERWORKFLOW",vo.getSuperworkflow());
        // The sort id is trimmed before hashPut's null check, so it must not be null here.
        hashPut(hashField,"SORTID",vo.getSortid().trim());
        // Filled from the workflow info id itself, the same value as WORKFLOWINFOID.
        hashPut(hashField,"WORKFLOWINFOID_INT",vo.getWorkflowinfoid());
        hashPut(hashField,"PREUSERNAME",vo.getPreUserName());
        hashPut(hashField,"PREDEPTNAME",vo.getPreDeptName());
        hashPut(hashField,"PREWFLEVENAME",vo.getPreWfleveName());
        hashPut(hashField,"WFLEVENAME",vo.getWfleveName());

        hashPut(hashField,"BACKUP",vo.getBackup());
        hashPut(hashField,"BACKUP1",vo.getBackup1());
        hashPut(hashField,"BACKUP2",vo.getBackup2());
        hashPut(hashField,"DRAFTUSERNAME",vo.getDraftUserName());
        hashPut(hashField,"DRAFTDEPTNAME",vo.getDraftDeptName());
        hashPut(hashField,"DRAFTWFLEVEID",vo.getDraftWfleveId());

        hashPut(hashField,"SYS_ID",vo.getSysId());

        return hashField;
    }

    /**
     * Doubles each single quote so the value stays inside its SQL quotes, for example a'b becomes
     * a''b. Null is returned as null.
     */
    private static String quoteValue(String value){
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Hashtable rejects null values, so null becomes "". Every key therefore exists and has a
     * non-null value.
     */
    private static void hashPut(Hashtable hash,String fieldName,Object obj){//暂时没有处理date变量
        if(obj != null)
            hash.put(fieldName, obj);
        else
            hash.put(fieldName, "");

    }

}
