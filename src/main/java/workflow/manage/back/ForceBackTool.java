/*
 * Helpers for forced countersign cancellation and for queuing deletion of a workflow instance
 * tree. forceCancelFlow checks that the current countersign has a parsable starter before
 * delegating to HqBack.upHq; delSubFlow recursively appends delete statements for an instance and
 * its descendants to a shared SQL vector.
 */
package workflow.manage.back;

import java.util.Vector;

import workflow.common.LogHelper;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.MessageFormat;
import workflow.vo.FlowWorkflowinfoVO;

public class ForceBackTool {
    private static LogHelper log = new LogHelper(ForceBackTool.class);

    /**
     * 强制取消或终止
     * @param fileTypeId
     * @param recordId
     * @param delVec
     * @param addVec
     * @return
     */
    public static boolean forceCancelFlow(String fileTypeId, String recordId,
                                          Vector<String> delVec, Vector<String> addVec) {
        FlowWorkflowinfoVO vo = HqBack.getExamineUser(fileTypeId, recordId,"");
        String deptId = "", userId = "";
        String startExamine = vo.getStartexamine();
        // The starter must read "|$|dept*user|$|": "|$|D1*U7|$|" gives D1 and U7. Another shape
        // can make substring throw, uncaught here.
        if (startExamine != null && !startExamine.equals("")) {
            deptId = startExamine.substring(startExamine.indexOf("|$|") + 3,
                    startExamine.indexOf("*"));
            userId = startExamine.substring(startExamine.indexOf("*") + 1,
                    startExamine.lastIndexOf("|$|"));
        }
        // Either part empty means false, and upHq is not called.
        if(!deptId.equals("")  && !userId.equals("") )
        return HqBack.upHq(fileTypeId, recordId, delVec, addVec);
        else
        return false;
    }

    /**
     * 即将删除的日志和流程队列表
     *
     * @param superVo
     * @param size
     * @param vecSql
     */
    public static void delSubFlow(FlowWorkflowinfoVO superVo, Vector<FlowWorkflowinfoVO> vec,
                                  int size,
                                  Vector<String> vecSql, String nowDate) {

        Vector<FlowWorkflowinfoVO> subVec = new Vector<>();
        FlowWorkflowinfoVO vo = null;

        String workflowinfoId = superVo.getWorkflowinfoid();
        // Only the first size entries of vec are scanned, matching direct children by trimmed
        // super.
        for (int i = 0; i < size; i++) {
            vo = vec.elementAt(i);
            if (vo.getSuper().trim().equals(workflowinfoId)) {
                subVec.add(vo);
            }
        }

        // 单引号转义，防止拼接SQL注入
        String delSql = MessageFormat.format(
                "delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
                workflowinfoId == null ? null : workflowinfoId.replace("'", "''"));

        log.debug(MessageFormat.format("del=={0}", delSql));
        vecSql.add(delSql);
        // Parent statements are appended before recursing, so deletes run parent first,
        // depth-first.
        FlowWriteTool.delWriteSqlOne(superVo.getSysId(), workflowinfoId, vecSql);

        if (subVec != null && subVec.size() > 0) {
            for (int i = 0; i < subVec.size(); i++) {
                delSubFlow(subVec.elementAt(i), vec, size, vecSql, nowDate);
            }
        } else {
            return;
        }
    }
}
