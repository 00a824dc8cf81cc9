package workflow.ws.forjava;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang3.SerializationException;
import org.apache.commons.lang3.SerializationUtils;

import workflow.common.WBaseSymbol;
import workflow.dept.base.SelectDeptByWfleve;
import workflow.dept.tool.Node;
import workflow.flow.tool.DoReadTool;
import workflow.locale.Messages;
import workflow.manage.adjust.AdjustFlow;
import workflow.manage.adjust.AppointToOther;
import workflow.manage.adjust.WorkHandOver;
import workflow.manage.adjust.cancelflow.CanCancelFlow;
import workflow.manage.adjust.cancelflow.CancelFlow;
import workflow.manage.back.AddHq;
import workflow.manage.back.DelHq;
import workflow.manage.back.FindStartExamine;
import workflow.manage.back.ForceDelHq;
import workflow.manage.back.HqBack;
import workflow.manage.jump.JumpBack;
import workflow.manage.jump.JumpWfleve;
import workflow.manage.jump.MerageJumpBack;
import workflow.manage.kill.EndFlowTool;
import workflow.manage.kill.ForceKillFlow;
import workflow.manage.kill.KillFlowTool;
import workflow.manage.kill.ResumeEndFlow;
import workflow.manage.wfsupport.AccreditTool;
import workflow.manage.wfsupport.FlowWrite;
import workflow.manage.wfsupport.ForceStartFlow;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWriteVO;

/**
 * @description:流程控制相关接口
 */
public class ProcessControlUtil {

    static Object deserialize(byte[] data) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName().replaceAll("^\\[+L?|;$", "");
                if (name.length() > 1 && !name.startsWith("java.lang.") && !name.startsWith("java.util.")
                        && !name.startsWith("java.math.") && !name.startsWith("workflow.")) {
                    throw new InvalidClassException(desc.getName(), "class not allowed");
                }
                return super.resolveClass(desc);
            }
        }) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new SerializationException(e);
        }
    }

    /**
     * 置签批标记
     *
     * @param workItemId 流程实例标识
     * @return 是否成功执行
     */
    public static boolean setSignFlag(String workItemId) {
        return FlowWrite.updateSignFlag(workItemId, "1");
    }

    /**
     * 消除签批标记
     *
     * @param workItemId 流程实例标识
     * @return 是否成功执行
     */
    public static boolean resumeSignFlag(String workItemId) {
        return FlowWrite.updateSignFlag(workItemId, "0");
    }

    /**
     * 是否可以取消
     *
     * @param workItemId 流程实例标识
     * @return 是否可以取消
     */
    public static boolean canCancel(String workItemId) {
        return CanCancelFlow.canCancel(workItemId);
    }

    /**
     * 实例取消
     *
     * @param workItemId 流程实例标识
     * @return 是否成功执行
     */
    public static boolean cancelFlow(String workItemId) {
        return CancelFlow.cancelFlow(workItemId, "1");
    }

    /**
     * 实例取消
     *
     * @param workItemId 流程实例标识
     * @param isBackIdea 意见退回标记
     * @return 是否成功执行
     */
    public static boolean cancelFlow(String workItemId, String isBackIdea) {
        return CancelFlow.cancelFlow(workItemId, isBackIdea);
    }

    /**
     * 流程办结
     *
     * @param workitemid     流程实例标识
     * @param idea           办结意见
     * @param subflag        子流程标记
     * @param btsql          业务系统sql数组的字节数组
     * @param tableAndIdName 表名及关键字段拼接串
     * @param isBack         是否回退
     * @return 返回处理状态
     */
    public static String endFlow(String workitemid, String idea, String subflag, byte[] btsql,
                                 String tableAndIdName, boolean isBack) {
        if (idea == null)
            idea = "";
        Vector<String[]> vecsql = (Vector<String[]>) deserialize(btsql); //业务sql字节数组

        return new EndFlowTool().endFlow(workitemid, idea, subflag, vecsql,
                tableAndIdName, isBack);
    }

    /**
     * 回收流程
     *
     * @param workitemid     要回收的流程实例标识
     * @param idea           回收时的意见内容
     * @param subflag        子流程标记
     * @param btsql          业务系统的自定义sql语句，需要先将vector序列化成字节数组
     * @param tableAndIdName 流程表名及表的主键
     * @param flag           回收方式 1 主办 2 牵头 3 分办 4 主办回收到牵头节点 其他为正常回收
     * @return 回收状态
     */
    public static String cleanUp(String workitemid, String idea, String subflag,
                                 byte[] btsql, String tableAndIdName, String flag) {
        Vector<String[]> VecSql = (Vector<String[]>) deserialize(btsql);
        if (idea == null)
            idea = "";
        byte[] temp = ProcessRelaDataUtil.getWriteVoById(workitemid);
        FlowWriteVO vo = (FlowWriteVO) SerializationUtils.deserialize(temp);
        if (vo == null) {
            return Messages.getString("ForOutUse_2");
        } else {
            String sReturn = "";
            if (flag.trim().equals("1"))
                sReturn = KillFlowTool.hostCleanUp(vo, idea, subflag, VecSql,
                        tableAndIdName);
            else if (flag.trim().equals("2"))
                sReturn = KillFlowTool.sponsorCleanUp(vo, idea, subflag,
                        VecSql, tableAndIdName);
            else if (flag.trim().equals("3"))
                sReturn = KillFlowTool.subCleanUp(vo, idea, subflag, VecSql,
                        tableAndIdName);
            else if (flag.trim().equals("4"))
                sReturn = KillFlowTool.hostCleanToSuper(vo, idea, subflag,
                        VecSql, tableAndIdName);
            else
                sReturn = KillFlowTool.normalClearUp(vo, idea, subflag,
                        VecSql, tableAndIdName, "");
            return sReturn;
        }
    }

    /**
     * 主办回收
     *
     * @param workitemid     要回收的流程实例标识
     * @param idea           回收时的意见
     * @param subflag        子流程标记
     * @param btsql          业务系统的自定义sql语句
     * @param tableAndIdName 说明同cleanUp的说明
     * @return 回收状态
     */
    public static String hostCleanUp(String workitemid, String idea,
                                     String subflag, byte[] btsql, String tableAndIdName) {
        return cleanUp(workitemid, idea, subflag, btsql, tableAndIdName, "1");
    }


    /**
     * 主办回收到牵头节点
     *
     * @param workitemid     要回收的流程实例标识
     * @param idea           回收时的意见
     * @param subflag        子流程标记
     * @param btsql          业务系统的自定义sql语句
     * @param tableAndIdName 说明同cleanUp的说明
     * @return 回收状态
     */
    public static String hostCleanUpToSuper(String workitemid, String idea, String subflag, byte[] btsql,
                                            String tableAndIdName) {
        return cleanUp(workitemid, idea, subflag, btsql, tableAndIdName, "4");
    }

    /**
     * 牵头回收
     *
     * @param workitemid     要回收的流程实例标识
     * @param idea           回收时的意见
     * @param subflag        子流程标记
     * @param btsql          业务系统的自定义sql语句
     * @param tableAndIdName 说明同cleanUp的说明
     * @return 回收状态
     */
    public static String sponsorCleanUp(String workitemid, String idea,
                                        String subflag, byte[] btsql, String tableAndIdName) {
        return cleanUp(workitemid, idea, subflag, btsql, tableAndIdName, "2");
    }

    /**
     * 分办回收
     *
     * @param workitemid     要回收的流程实例标识
     * @param idea           回收时的意见
     * @param subflag        子流程标记
     * @param btsql          业务系统的自定义sql语句
     * @param tableAndIdName 说明同cleanUp的说明
     * @return 回收状态
     */
    public static String subCleanUp(String workitemid, String idea,
                                    String subflag, byte[] btsql, String tableAndIdName) {
        return cleanUp(workitemid, idea, subflag, btsql, tableAndIdName, "3");
    }

    /**
     * 正常回收
     *
     * @param workitemid     要回收的流程实例标识
     * @param idea           回收时的意见
     * @param subflag        子流程标记
     * @param btsql          业务系统的自定义sql语句
     * @param tableAndIdName 说明同cleanUp的说明
     * @return 回收状态
     */
    public static String normalCleanUp(String workitemid, String idea,
                                       String subflag, byte[] btsql, String tableAndIdName) {
        return cleanUp(workitemid, idea, subflag, btsql, tableAndIdName, "");
    }

    public static String cleanUpWrite(String workitemid, String idea,
                                      byte[] btsql) {
        Vector<String[]> VecSql = (Vector<String[]>) deserialize(btsql);
        String res = "0";
        try {
            byte[] temp = ProcessRelaDataUtil.getWriteVoById(workitemid);
            FlowWriteVO wirteVo = (FlowWriteVO) SerializationUtils.deserialize(temp);
            res = KillFlowTool.writeCleanUp(wirteVo, idea, VecSql);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 恢复办结的流程
     */
    public static boolean resumeEndWorkflow(String fileTypeId, String recordId, String subflag,
                                            String tableAndIdName) {

        return ResumeEndFlow
                .resumeEndWorkflow(fileTypeId, recordId, subflag, tableAndIdName);
    }

    /**
     * 恢复办结的流程
     */
    public static boolean resumeEndWorkflow(String workitemid, String subflag, String tableAndIdName) {
        return ResumeEndFlow.resumeEndWorkflow(workitemid, subflag, tableAndIdName);
    }

    /**
     * 强制走流程
     *
     * @param sysId      系统标识
     * @param fileTypeId 关联的业务类型
     * @param docId      关联的业务记录ID
     * @param title      流程实例说明
     * @param deptId     部门标识
     * @param userId     人员标识
     * @param relayType  流转类型
     * @return 返回处理结果
     */
    public static String forceStartFlow(String sysId, String fileTypeId,
                                        String docId, String title, String deptId, String userId,
                                        String relayType) {
        ForceStartFlow startf = new ForceStartFlow();
        return startf.doNoinstance(sysId, fileTypeId, "", docId,
                title, deptId, userId, relayType, null);
    }

    public static String forceStartFlowWfleve(String sysId, String fileTypeId,
                                              String startWfleveId, String docId, String title,
                                              String deptId, String userId, String relayType) {
        ForceStartFlow startf = new ForceStartFlow();
        return startf.doNoinstance(sysId, fileTypeId, startWfleveId, docId,
                title, deptId, userId, relayType, null);
    }


    public static String forceStartFlowAttr(String sysId, String fileTypeId,
                                            String startWfleveId, String docId, String title,
                                            String deptId, String userId, String relayType, byte[] attrMap) {
        Map<String, String> AttrMap = (Map<String, String>) deserialize(attrMap);

        ForceStartFlow startf = new ForceStartFlow();
        return startf.doNoinstance(sysId, fileTypeId, startWfleveId, docId,
                title, deptId, userId, relayType, AttrMap);
    }

    /**
     * 强制办结
     *
     * @param fileTypeId  关联的业务类型
     * @param recordId    关联的业务ID
     * @param subflag     子流程标记
     * @param bsql        关联的业务办结sql
     * @param tableIdName 关联的业务表名及ID
     * @return boolean 操作状态
     */
    public static boolean forceKillFlowByFileType(String fileTypeId,
                                                  String recordId, String subflag, byte[] bsql,
                                                  String tableIdName) {
        Vector<String[]> BussinessSql = (Vector<String[]>) deserialize(bsql);
        return ForceKillFlow.forceKillFlow(fileTypeId, recordId, subflag,
                BussinessSql, tableIdName);
    }


    /**
     *  强制办结
     * @param workitemid 关联的工作实例ID
     * @param subflag 子流程标记
     * @param bsql 其他业务表因流程强制办结而要处理的业务
     * @param tableIdName 流程表，及业务表的表名
     * @return boolean 操作状态
     */
    public static boolean forceKillFlow(String workitemid, String subflag,byte[] bsql, String tableIdName) {
        Vector<String[]> BussinessSql = (Vector<String[]>) deserialize(bsql);
        return ForceKillFlow.forceKillFlow(workitemid, subflag, BussinessSql,
                tableIdName);
    }

    /**
     * 挂起流程
     */
    public static boolean suspendFlow(String workitemid) {
        return AdjustFlow.updateStatTag(workitemid, "0");
    }

    /**
     * 恢复流程
     */
    public static boolean resumeFlow(String workitemid) {
        return AdjustFlow.updateStatTag(workitemid, "1");
    }

    /**
     * 清空相关的流程数据
     */
    public static boolean cleanProcessData(String fileTypeId,
                                           String recordId) {
        if (fileTypeId == null || recordId == null) {
            return false;
        } else {
            // 转义单引号，防止拼接sql时被注入
            String safeFileTypeId = fileTypeId.replace("'", "''");
            String safeRecordId = recordId.replace("'", "''");
            Vector<String> vecSql = new Vector<>();
            String sql = "delete from FLOW_IDEA where FILETYPEID='" + safeFileTypeId
                    + "' and RECORDID='" + safeRecordId + "'";
            vecSql.add(sql);

            DoReadTool.delReadByFR(fileTypeId, recordId, vecSql);

            sql = "delete from FLOW_SIGN where FILETYPEID='" + safeFileTypeId
                    + "' and RECORDID='" + safeRecordId + "'";
            vecSql.add(sql);
            sql = "delete from FLOW_WORKFLOWINFO where FILETYPEID='"
                    + safeFileTypeId + "' and RECORDID='" + safeRecordId + "'";
            vecSql.add(sql);
            sql = "delete from FLOW_WRITE where FILETYPEID='" + safeFileTypeId
                    + "' and RECORDID='" + safeRecordId + "'";
            vecSql.add(sql);
            sql = "delete from FLOW_WFLOG where FILETYPEID='" + safeFileTypeId
                    + "' and RECORDID='" + safeRecordId + "'";
            vecSql.add(sql);
            sql = "delete from FLOW_READ where FILETYPEID='" + safeFileTypeId
                    + "' and RECORDID='" + safeRecordId + "'";
            vecSql.add(sql);
            sql = "delete from FLOW_SEARCH_RIGHT where FILETYPEID='" + safeFileTypeId
                    + "' and RECORDID='" + safeRecordId + "'";
            vecSql.add(sql);

            DBTool dbTool = DBFactory.getDBTool();
            return dbTool.executeSql(WBaseSymbol.dbSource, vecSql);
        }
    }

    /**
     * 工作交接
     *
     * @param fileRecordMap 业务字段-业务ID组成的HashMap
     * @param sourUser      被交接人ID
     * @param deptId        部门ID
     * @param toUser        交接目地人ID
     * @param roleId        角色ID
     * @param flag          交接标记
     * @return 处理结果
     */
    public static String doWorkHandOver(byte[] fileRecordMap,
                                        String sourUser, String deptId, String toUser,
                                        String roleId, boolean flag) {
        HashMap<String, Vector<String>> FileRecordMap = (HashMap<String, Vector<String>>) deserialize(fileRecordMap);
        return WorkHandOver.getHandoverSql(FileRecordMap, sourUser,
                deptId, toUser, roleId, flag, null);
    }

    /**
     * 工作交接
     *
     * @param fileRecordMap 业务字段-业务ID组成的Vector HashMap 键值为业务字段
     * @param sourUser      被交接人ID
     * @param deptId        部门ID
     * @param toUser        交接目地人ID
     * @param roleId        角色ID
     * @param flag          交接标记
     * @param vecSql        其他自定义sql数组
     * @return 处理结果
     */
    public static String doWorkHandOverVec(
            HashMap<String, Vector<String>> fileRecordMap, String sourUser,
            String deptId, String toUser, String roleId,
            boolean flag, byte[] vecSql) {
        Vector<String[]> sql = (Vector<String[]>) deserialize(vecSql);
        return WorkHandOver.getHandoverSql(fileRecordMap, sourUser,
                deptId, toUser, roleId, flag, sql);
    }

    /**
     * 转交他人处理
     *
     * @param workitemId       流程实例标识
     * @param otherPerWorkflow 他人处理的用户标识,
     * @return 处理结果
     */
    public static String appointToOther(String workitemId,
                                        String otherPerWorkflow) {
        if (otherPerWorkflow == null || otherPerWorkflow.equals("")) {
            return Messages.getString("ForOutUse_3");
        }
        AppointToOther appIns = new AppointToOther();
        return appIns.doAppoint(workitemId, otherPerWorkflow, "1", null);

    }

    /**
     * 转交他人处理
     *
     * @param workitemId       流程实例标识
     * @param otherPerWorkflow 他人处理的用户标识,
     * @return 处理结果
     */
    public static String appointToOtherIsRead(String workitemId,
                                              String otherPerWorkflow, String isRead) {
        if (otherPerWorkflow == null || otherPerWorkflow.equals("")) {
            return Messages.getString("ForOutUse_3");
        }
        AppointToOther appIns = new AppointToOther();
        return appIns.doAppoint(workitemId, otherPerWorkflow, isRead, null);

    }

    /**
     * 转交他人处理
     *
     * @param workitemId       流程实例标识
     * @param otherPerWorkflow 他人处理的用户标识,
     * @return 处理结果
     */
    public static String appointToOtherReadSql(String workitemId,
                                               String otherPerWorkflow, String isRead, byte[] vecSql) {
        if (otherPerWorkflow == null || otherPerWorkflow.equals("")) {
            return Messages.getString("ForOutUse_3");
        }
        Vector<String[]> sql = new Vector<>();
        if (vecSql != null)
            sql = (Vector<String[]>) deserialize(vecSql);

        AppointToOther appIns = new AppointToOther();
        return appIns.doAppoint(workitemId, otherPerWorkflow, isRead, sql);

    }

    /**
     * 取消授权
     *
     * @param fileTypeId     相关的业务类型
     * @param deptId         部门ID
     * @param userId         人员ID
     * @param sccreditUserId 授权相关的人员ID
     * @return 处理结果
     */
    public static String cancelAccredit(String fileTypeId,
                                        String deptId, String userId, String sccreditUserId) {
        AccreditTool tool = new AccreditTool();
        return tool.cancelAccredit(fileTypeId, deptId, userId,
                sccreditUserId);
    }

    /**
     * 判断能否补充主办(增加或减少)
     *
     * @param workitemId 要判断的实例标示ＩＤ
     * @return ture 能够 false 不能
     */
    public static boolean isDisHq(String workitemId) {
        if (isDisAddHq(workitemId) || isDisDelHq(workitemId))
            return true;
        else
            return false;
    }

    /**
     * 取开始经办人
     *
     * @param workitemId 实例标示ＩＤ
     * @return 经办人列表的字节数组
     */
    public static byte[] getStartExamineUser(String workitemId) {
        return SerializationUtils.serialize((ArrayList<String[]>) FindStartExamine
                .getStartExamine(workitemId));
    }


    /**
     * 取已经存在主办信息(用于添加或减少主办)
     *
     * @param workitemId 要判断的实例标示ＩＤ
     * @param nodeId     节点标识
     * @return 主办信息的字节数组
     */
    public static byte[] getHq(String workitemId, String nodeId) {
        return SerializationUtils.serialize((HashMap) AddHq.getHq(workitemId, nodeId));
    }

    /**
     * 添加,减少主办的实际处理
     *
     * @param workitemId 要判断的实例标示ＩＤ
     * @param addStr     添加主办的经办人
     * @param delStr     减少主办的经办人
     * @return 返回处理状态
     */
    public static String updateHq(String workitemId, String addStr,
                                  String delStr) {
        return HqBack.upHq(workitemId, addStr, delStr);
    }

    /**
     * 判断能否加主办
     */
    public static boolean isDisAddHq(String workitemId) {
        return AddHq.isDisAddHq(workitemId);
    }

    /**
     * 取开始经办人(用于增加主办)
     *
     * @param workitemId 实例标示ＩＤ
     * @return 经办人列表的字节数组
     */
    public static byte[] getAddStartExamineUser(String workitemId) {
        return SerializationUtils.serialize((Serializable) FindStartExamine
                .getAddStart(workitemId));
    }

    /**
     * 取已主办信息（用于增加主办）
     *
     * @param workitemId 实例化ＩＤ
     * @param nodeId     节点标识
     * @return 主办信息的字节数组
     */
    public static byte[] getAddHq(String workitemId, String nodeId) {
        return SerializationUtils.serialize(AddHq.getAddHq(workitemId, nodeId));
    }

    /**
     * 取已主办信息（用于增加主办）
     *
     * @param workitemId 实例化ＩＤ
     * @param nodeId     节点标识
     * @return 主办信息列表的字节数组
     */
    public static byte[] getAddHqList(String workitemId, String nodeId) {
        return SerializationUtils.serialize((ArrayList<String[]>) AddHq.getAddHqList(workitemId, nodeId));
    }

    /**
     * 增加主办
     *
     * @param workitemId 实例ｉｄ
     * @param addVec     添加的人员Vector的字节数组
     * @return 处理结果
     */
    public static String addHq(String workitemId, byte[] addVec) {
        Vector<String> AddVec = (Vector<String>) deserialize(addVec);
        return AddHq.addHq(workitemId, AddVec);
    }

    /**
     * 增加主办
     *
     * @param workitemId 实例ｉｄ
     * @param addStr     添加的人员（例如:userid01,userid02,...）
     * @return 处理结果
     */
    public static String addHqStr(String workitemId, String addStr) {
        return AddHq.addHq(workitemId, addStr);
    }


    /**
     * 判断能否减主办
     */
    public static boolean isDisDelHq(String workitemId) {
        return DelHq.isDisDelHq(workitemId);
    }

    /**
     * 取开始经办人(用于减少主办)
     *
     * @param workitemId 实例标示ＩＤ
     * @return 经办人列表的字节数组
     */
    public static byte[] getDelStartExamineUser(String workitemId) {
        Serializable list =(Serializable) FindStartExamine
                .getDelStart(workitemId);
        return SerializationUtils.serialize(list);
    }

    /**
     * 取已主办信息（用于减少主办）
     *
     * @param workitemId 实例ｉｄ
     * @param nodeId     节点标识
     * @return 主办信息的字节数组
     */
    public static byte[] getDelHq(String workitemId, String nodeId) {
        HashMap<String, String> map = DelHq.getDelHq(workitemId, nodeId);
        return SerializationUtils.serialize(map);
    }

    /**
     * 减主办
     *
     * @param workitemId 实例ｉｄ
     * @param delVec     减少的人员Vector的字节数组
     * @return 处理结果
     */
    public static String delHq(String workitemId, byte[] delVec) {
        Vector<String> DelVec = (Vector<String>) deserialize(delVec);
        return DelHq.delHq(workitemId, DelVec);
    }

    /**
     * 减主办
     *
     * @param workitemId 实例ｉｄ
     * @param delStr     减少的人员组成字符串
     * @return 处理结果
     */
    public static String delHqStr(String workitemId, String delStr) {
        return DelHq.delHq(workitemId, delStr);
    }


    /**
     * 判断强制增加，减少主办
     */
    public static boolean isDisForceHq(String workitemId) {
        if (isDisForceAddHq(workitemId) || isDisForceDelHq(workitemId))
            return true;
        else
            return false;
    }

    /**
     * 强制添加减少主办查询
     */
    public static byte[] getForceHq(String workitemId, String nodeId) {
        return SerializationUtils.serialize((HashMap) new ForceDelHq().getForceAddDelHq(workitemId, nodeId));
    }


    /**
     * 强制添加,减少主办的实际处理
     */
    public static String forceUpdateHq(String workitemid, String addStr, String delStr) {
        return HqBack.forceUpHq(workitemid, addStr, delStr);
    }

    /**
     * 判断能否强制加主办
     */
    public static boolean isDisForceAddHq(String workitemId) {
        return isDisAddHq(workitemId);
    }

    /**
     * 判断能否强制减主办
     */
    public static boolean isDisForceDelHq(String workitemId) {
        return new ForceDelHq().isDisForceDelHq(workitemId);
    }

    /**
     * 取开始经办人(用于强制增减主办)
     *
     * @param workitemId 实例标示ＩＤ
     * @return 经办人列表的字节数组
     */
    public static byte[] getForceStartExamineUser(String workitemId) {
        Serializable list = (Serializable) FindStartExamine
                .getForceStart(workitemId);
        return SerializationUtils.serialize(list);
    }

    /**
     * 取已主办信息（用于强制增加主办）
     *
     * @param workitemId 实例化ＩＤ
     * @param nodId      节点标识
     * @return 主办信息的字节数组
     */
    public static byte[] getForceAddHq(String workitemId, String nodId) {
        HashMap<String, String> map = (HashMap<String, String>) SerializationUtils.deserialize(getAddHq(
                workitemId, nodId));
        return SerializationUtils.serialize(map);
    }

    /**
     * 取已主办信息（用于强制增加主办）
     *
     * @param workitemId 实例化ＩＤ
     * @param nodId      节点标识
     * @return 主办信息列表的字节数组
     */
    public static byte[] getForceAddHqList(String workitemId, String nodId) {
        ArrayList<String[]> list = (ArrayList<String[]>) SerializationUtils.deserialize(getAddHqList(
                workitemId, nodId));
        return SerializationUtils.serialize(list);
    }

    /**
     * 强制增加主办
     *
     * @param workitemId 实例ｉｄ
     * @param addVec     添加的人员Vector的字节数组
     * @return 处理结果
     */
    public static String forceAddHq(String workitemId, byte[] addVec) {
        return addHq(workitemId, addVec);
    }

    /**
     * 强制增加主办
     *
     * @param workitemId 实例ｉｄ
     * @param addStr     添加的人员组成字符串
     * @return 处理结果
     */
    public static String forceAddHqStr(String workitemId, String addStr) {
        return addHqStr(workitemId, addStr);
    }

    /**
     * 取已主办信息（用于强制减少主办）
     *
     * @param workitemId 实例ｉｄ
     * @param logId      日志标识
     * @return 主办信息的字节数组
     */
    public static byte[] getForceDelHq(String workitemId, String logId) {
        HashMap<String, String> map = new ForceDelHq().getForceDelHq(workitemId, logId);
        return SerializationUtils.serialize(map);

    }

    /**
     * 强制减主办
     *
     * @param workitemId 实例ｉｄ
     * @param delVec     减少的人员Vector的字节数组
     * @return 处理结果
     */
    public static String forceDelHq(String workitemId, byte[] delVec) {
        Vector<String> DelVec = (Vector<String>) deserialize(delVec);
        return new ForceDelHq().forceDelHq(workitemId, DelVec);
    }

    /**
     * 强制减主办
     *
     * @param workitemId 实例ｉｄ
     * @param delStr     减少的人员组成字符串
     * @return 处理结果
     */
    public static String forceDelHqStr(String workitemId, String delStr) {
        return new ForceDelHq().forceDelHq(workitemId, delStr);
    }

    /**
     * 转换类型
     *
     * @param sourceFileType 原始类型
     * @param sourceRecordId 原始记录ID
     * @param toFileType     目标类型
     * @param toRecordId     目标记录ID
     * @param vecSql         对该业务表要进行的数据变更
     * @return 处理状态
     */
    public static boolean changeFileType(String sourceFileType,
                                         String sourceRecordId, String toFileType, String toRecordId,
                                         byte[] vecSql) {
        Vector<String[]> VecSql = (Vector<String[]>) deserialize(vecSql);
        return AdjustFlow.changeFileType(sourceFileType, sourceRecordId,
                toFileType, toRecordId, VecSql);
    }

    /**
     * 流程版本更新接口
     *
     * @param sourceWorkflowId 旧流程标识
     * @param toWorkflowId     新流程标识
     * @param recordId         业务记录ID
     * @param vecSql           执行SQL的Vector字节数组
     * @return 返回处理状态
     */
    public static boolean changeFlowVersion(String sourceWorkflowId,
                                            String toWorkflowId, String recordId, byte[] vecSql) {
        Vector<String[]> VecSql = (Vector<String[]>) deserialize(vecSql);
        return AdjustFlow.changeFlowVersion(sourceWorkflowId, toWorkflowId,
                recordId, VecSql);
    }

    /**
     * 判读是否能够跳转
     *
     * @param workitemid 流程实例标识
     * @return 能否跳转
     */
    public static boolean isCanJumpWfleve(String workitemid) {
        return new JumpWfleve().isCanJump(workitemid);
    }

    /**
     * 获取跳转节点的相关内容
     *
     * @param workitemid 流程实例标识
     * @param type       1 返回所有节点 2 已经过的节点 3 未经过的节点 默认返回所有
     * @return FlowWfleveVO组成的vector的字节数组
     */
    public static byte[] getJumpWfleve(String workitemid, String type) {
        if (type.equals("1")) {
            Vector<FlowWfleveVO> v = new JumpWfleve().getJumpWfleveAll(workitemid);
            return SerializationUtils.serialize(v);

        } else if (type.equals("2")) {
            Vector<FlowWfleveVO> v = new JumpWfleve().getJumpWflevePassed(workitemid);
            return SerializationUtils.serialize(v);

        } else if (type.equals("3")) {
            Vector<FlowWfleveVO> v = new JumpWfleve().getJumpWfleveNoPass(workitemid);
            return SerializationUtils.serialize(v);
        } else {
            Vector<FlowWfleveVO> v = new JumpWfleve().getJumpWfleveAll(workitemid);
            return SerializationUtils.serialize(v);
        }
    }

    /**
     * 获取跳转节点的相关内容 ，已经过的节点
     *
     * @param workitemid 流程实例标识
     * @return FlowWfleveVO组成的vector的字节数组
     */
    public static byte[] getJumpWflevePassed(String workitemid) {
        Vector<FlowWfleveVO> v = new JumpWfleve().getJumpWflevePassed(workitemid);
        return SerializationUtils.serialize(v);
    }

    /**
     * 获取跳转节点的相关内容 ，所有节点
     *
     * @param workitemid 流程实例标识
     * @return FlowWfleveVO组成的vector的字节数组
     */
    public static byte[] getJumpWfleveAll(String workitemid) {
        Vector<FlowWfleveVO> v = new JumpWfleve().getJumpWfleveAll(workitemid);
        return SerializationUtils.serialize(v);
    }

    /**
     * 获取跳转节点的相关内容 ，未经过的节点
     *
     * @param workitemid 流程实例标识
     * @return FlowWfleveVO组成的vector的字节数组
     */
    public static byte[] getJumpWfleveNoPass(String workitemid) {
        Vector<FlowWfleveVO> v = new JumpWfleve().getJumpWfleveNoPass(workitemid);
        return SerializationUtils.serialize(v);
    }

    /**
     * 获取跳转节点经办人
     *
     * @param wfleveId 相关节点ｉｄ
     * @param write    经办信息
     * @return 经办人节点的字节数组
     */
    public static byte[] getJumpWfAppointWrite(String wfleveId, String write) {
        Node n = new SelectDeptByWfleve().getWriteByWfleve(wfleveId, write);
        return SerializationUtils.serialize(n);
    }

    /**
     * 执行跳转
     *
     * @param workitemid 流程实例标识
     * @param wfleveId   跳转到的节点
     * @param userStr    跳转到的节点的经办人
     * @return 返回跳转状态
     */
    public static boolean jumpToWfleve(String workitemid, String wfleveId,
                                       String userStr) {
        byte[] temp = ProcessRelaDataUtil.getWriteVoById(workitemid);
        FlowWriteVO writeVo = (FlowWriteVO) SerializationUtils.deserialize(temp);
        return new JumpWfleve().jumpToWfleve(writeVo, wfleveId, userStr, null);
    }

    public static boolean jumpToWfleveAttr(String workitemid,
                                           String wfleveId, String userStr, byte[] otherMap) {
        HashMap<String, Object> OtherMap = (HashMap<String, Object>) deserialize(otherMap);
        return new JumpWfleve().jumpToWfleve(workitemid, wfleveId, userStr,
                OtherMap);
    }

    /**
     * 判断能否跳回
     *
     * @param workitemid 流程实例标识
     * @return 能否跳回
     */
    public static boolean isCanJumpBack(String workitemid) {
        return new JumpBack().isCanJumpBack(workitemid);
    }

    public static String getJumpBackState(String workitemid) {
        return new JumpBack().getJumpBackState(workitemid);
    }

    /**
     * 执行回退
     *
     * @param workitemid  流程实例标识
     * @param participant 回退到的经办人
     * @param idea        回退的意见内容
     * @return 操作状态
     */
    public static String jumpBack(String workitemid, String participant,
                                  String idea) {
        String res = "";
        try {
            res = new JumpBack().jumpBackTo(workitemid, participant, idea,
                    "0", "01");
        } catch (Exception e) {
            e.printStackTrace();
            res = e.getMessage();
        }
        return res;
    }

    /**
     * 执行回退
     *
     * @param workitemid  流程实例标识
     * @param participant 回退到的经办人
     * @param idea        回退的意见内容
     * @param isKeepWrite 是否保留书写记录，为空时按"0"处理
     * @return 操作状态
     */
    public static String jumpBackAndKeep(String workitemid,
                                         String participant, String idea, String isKeepWrite) {
        String res = "";
        try {
            if (isKeepWrite == null)
                isKeepWrite = "0";
            res = new JumpBack().jumpBackTo(workitemid, participant, idea,
                    isKeepWrite, "01");
        } catch (Exception e) {
            e.printStackTrace();
            res = e.getMessage();
        }
        return res;
    }

    /**
     * 执行回退
     *
     * @param workitemid  流程实例标识
     * @param participant 回退到的经办人
     * @param idea        回退的意见内容
     * @param isKeepWrite 是否保留书写记录，为空时按"0"处理
     * @param type        回退类型
     * @return 操作状态
     */
    public static String jumpBackByType(String workitemid, String participant,
                                        String idea, String isKeepWrite, String type) {
        String res = "";
        try {
            if (isKeepWrite == null)
                isKeepWrite = "0";
            res = new JumpBack().jumpBackTo(workitemid, participant, idea,
                    isKeepWrite, type);
        } catch (Exception e) {
            e.printStackTrace();
            res = e.getMessage();
        }
        return res;
    }

    /**
     * 获取合并节点
     */
    public static byte[] getMerageBackNode(String workitemid) {
        ArrayList<FlowWfleveVO> list = (ArrayList<FlowWfleveVO>) MerageJumpBack
                .getMerageBackNode(workitemid);
        return SerializationUtils.serialize(list);
    }

    /**
     * 执行合并节点退回
     */
    public static String doMerageBack(String nodeStr, String workitemid, Vector<String[]> vecSql) {
        return MerageJumpBack.doMerageBack(nodeStr, workitemid, vecSql);
    }
}
