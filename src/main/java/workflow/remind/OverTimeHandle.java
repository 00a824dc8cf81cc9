/*
 * Finds workflow records whose deadlines fall inside a reminder window, building one
 * vendor-specific SQL condition for each database type named by WBaseSymbol.DB_TYPE.
 * getOverTimeProcess filters process instances on NEXTCOMTIME and returns them through
 * FlowWorkflowinfoOP. getOverTimeWaitDo filters pending items on LIMITTIME, joins each one to its
 * node row for the overdue notify type, and copies every column into a FlowWriteVO by hand. Both
 * methods take the same threshold in seconds and query WBaseSymbol.dbSource.
 */
package workflow.remind;

import java.text.SimpleDateFormat;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.locale.MessageFormat;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class OverTimeHandle {
    
    LogHelper log=new LogHelper(OverTimeHandle.class);
    
    /**
     * The pattern's layout matches the text form that STR_TO_DATE parses in the MySQL branches, so
     * stored time columns need this shape.
     */
    public static SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * The time argument is a threshold in seconds, compared against a signed difference. In the
     * Oracle branch, sysdate minus the stored date gives days, and multiplying by 24*3600 turns
     * that into seconds. With time=60, a NEXTCOMTIME 30 seconds ago gives 30 and is selected, two
     * minutes ago gives 120 and is not, and any future time gives a negative value and is
     * selected. If DB_TYPE matches none of the four names, no where clause is added and every row
     * is returned.
     */
    public static Vector<FlowWorkflowinfoVO> getOverTimeProcess(long time) {
        String sql ="select a.* from FLOW_WORKFLOWINFO a ";//查询流程实例信息表
        if(WBaseSymbol.DB_TYPE.equals("ORACLE")){//ORACLE
            sql=MessageFormat.format("{0} where (sysdate-to_date(a.NEXTCOMTIME))*24*3600<={1}",sql,time);//当前日期-预警时间 单位秒  小于等于预警设置时间
        }
        else if(WBaseSymbol.DB_TYPE.equals("DB2")){
            sql=MessageFormat.format("{0} where (current timestamp-TIMESTAMP(a.NEXTCOMTIME))*24*3600<={1}",sql,time);
        }
        else if(WBaseSymbol.DB_TYPE.equals("SQLSERVER")){
            // DateDiff with 's' counts the seconds from GetDate() to NEXTCOMTIME, so here the
            // difference is measured from now toward the stored time.
            sql=MessageFormat.format("{0} where DateDiff(''s'',GetDate(),a.NEXTCOMTIME)<={1}",sql,time);
        }
        else if(WBaseSymbol.DB_TYPE.equals("MYSQL")){
            // TIMESTAMPDIFF(SECOND, stored, NOW()) is now minus the stored time in seconds, the
            // same direction as the Oracle branch. The text column is parsed first so it can be
            // compared as a date.
            sql=MessageFormat.format("{0} where TIMESTAMPDIFF(SECOND,STR_TO_DATE(a.NEXTCOMTIME,''%Y-%m-%d %H:%i:%s''),NOW())<={1}",sql,time);
        }
        FlowWorkflowinfoOP op=FlowWorkflowinfoOP.getOperateTable(WBaseSymbol.dbSource);//获取实例操作对象
        return op.findAll(sql);//执行查询 获取符合条件的实体
    }
    
    /**
     * Applies the same threshold rules as getOverTimeProcess to the LIMITTIME of pending items.
     * The join a.WFLEVEID=b.WFLEVEID makes each row also carry its node's OVERNOTIFYTYPE, and rows
     * are copied into the vector in result order.
     */
    public static Vector<FlowWriteVO> getOverTimeWaitDo(long time) {
        Vector<FlowWriteVO> vec=new Vector<FlowWriteVO>();
        String sql ="select a.*,b.OVERNOTIFYTYPE from FLOW_WRITE a,FLOW_WFLEVE b ";//查询
        if(WBaseSymbol.DB_TYPE.equals("ORACLE")){//ORACLE
            sql=MessageFormat.format("{0} where a.WFLEVEID=b.WFLEVEID and (sysdate-to_date(a.LIMITTIME))*24*3600<={1}",sql,time);//当前日期-预警时间 单位秒  小于等于预警设置时间
        }
        else if(WBaseSymbol.DB_TYPE.equals("DB2")){
            sql=MessageFormat.format("{0} where a.WFLEVEID=b.WFLEVEID and (current timestamp-TIMESTAMP(a.LIMITTIME))*24*3600<={1}",sql,time);
        }
        else if(WBaseSymbol.DB_TYPE.equals("SQLSERVER")){
            sql=MessageFormat.format("{0} where a.WFLEVEID=b.WFLEVEID and DateDiff(''s'',GetDate(),a.LIMITTIME)<={1}",sql,time);
        }
        else if(WBaseSymbol.DB_TYPE.equals("MYSQL")){
            sql=MessageFormat.format("{0} where a.WFLEVEID=b.WFLEVEID and TIMESTAMPDIFF(SECOND,STR_TO_DATE(a.LIMITTIME,''%Y-%m-%d %H:%i:%s''),NOW())<={1}",sql,time);
        }
        DBTool dbTool=DBFactory.getDBTool();
        CachedRowSet crs=dbTool.querySql(WBaseSymbol.dbSource,sql);
        try {
            // A null row set from querySql yields an empty vector rather than an exception.
            while(crs!=null&&crs.next()){
                FlowWriteVO vo=new FlowWriteVO();
                vo.setId(JUtilities.getString(crs, "a.ID"));
                // ID_INT is read as an int and turned into text, since setIdint takes a string.
                vo.setIdint(String.valueOf(JUtilities.getInt(crs, "a.ID_INT")));
                vo.setSigntime(JUtilities.getString(crs,"a.SIGNTIME"));
                vo.setDeptid(JUtilities.getString(crs,"a.DEPTID"));
                vo.setPrewflevelid(JUtilities.getString(crs,"a.PREWFLEVELID"));
                vo.setWfleveid(JUtilities.getString(crs,"a.WFLEVEID"));
                vo.setPreuserid(JUtilities.getString(crs,"a.PREUSERID"));
                vo.setGiveaccuser(JUtilities.getString(crs,"a.GIVEACCUSER"));
                vo.setWorkflowname(JUtilities.getString(crs,"a.WORKFLOWNAME"));
                vo.setAccflag(JUtilities.getString(crs,"a.ACCFLAG"));
                vo.setLimittime(JUtilities.getString(crs,"a.LIMITTIME"));
                vo.setWorkflowid(JUtilities.getString(crs,"a.WORKFLOWID"));
                vo.setReceivetime(JUtilities.getString(crs,"a.RECEIVETIME"));
                vo.setLogid(JUtilities.getString(crs,"a.LOGID"));
                vo.setFiletypeid(JUtilities.getString(crs,"a.FILETYPEID"));
                vo.setAccinfo(JUtilities.getString(crs,"a.ACCINFO"));
                vo.setPara(JUtilities.getString(crs,"a.PARA"));
                vo.setAccdeptid(JUtilities.getString(crs,"a.ACCDEPTID"));
                vo.setDraftdept(JUtilities.getString(crs,"a.DRAFTDEPT"));
                vo.setStattag(JUtilities.getString(crs,"a.STATTAG"));
                vo.setCreatetime(JUtilities.getString(crs,"a.CREATETIME"));
                vo.setRecordid(JUtilities.getString(crs,"a.RECORDID"));
                vo.setUserid(JUtilities.getString(crs,"a.USERID"));
                vo.setFiletypename(JUtilities.getString(crs,"a.FILETYPENAME"));
                vo.setTitle(JUtilities.getString(crs,"a.TITLE"));
                vo.setWorkflowinfoid(JUtilities.getString(crs,"a.WORKFLOWINFOID"));
                vo.setSuperfiletype(JUtilities.getString(crs,"a.SUPERFILETYPE"));
                vo.setFormurl(JUtilities.getString(crs,"a.FORMURL"));
                vo.setOrganiseid(JUtilities.getString(crs,"a.ORGANISEID"));
                vo.setAttr2(JUtilities.getString(crs,"a.ATTR2"));
                vo.setPreorganiseid(JUtilities.getString(crs,"a.PREORGANISEID"));
                vo.setSigntag(JUtilities.getString(crs,"a.SIGNTAG"));
                vo.setAttr1(JUtilities.getString(crs,"a.ATTR1"));
                vo.setAttr(JUtilities.getString(crs,"a.ATTR"));
                vo.setDraftuser(JUtilities.getString(crs,"a.DRAFTUSER"));
                vo.setPredeptid(JUtilities.getString(crs,"a.PREDEPTID"));
                vo.setWaitdourl(JUtilities.getString(crs,"a.WAITDOURL"));
                vo.setDocid(JUtilities.getString(crs,"a.DOCID"));
                vo.setSuperworkflow(JUtilities.getString(crs,"a.SUPERWORKFLOW"));
                vo.setSortid(JUtilities.getString(crs,"a.SORTID"));
                // This is the only value taken from the joined node table rather than from the
                // pending item.
                vo.setNotifyType(JUtilities.getString(crs,"b.OVERNOTIFYTYPE"));
                vec.add(vo);
            }
        } catch (Exception e) {
            // A failure partway through is only printed, and the vector still returns the rows
            // built before it.
            e.printStackTrace();
        }
        return vec;
    }
}
