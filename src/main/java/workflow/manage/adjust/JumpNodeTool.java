/*
 * Collects the workflow levels offered for an upward jump on one record: it reads the record's
 * FLOW_WFLOG entries and maps level id to level name for each entry whose trimmed EXAMINETAG is
 * neither 1 nor 2 and whose SENDNAME is non-empty.
 */
package workflow.manage.adjust;

import java.util.HashMap;
import java.util.Vector;

import workflow.common.WBaseSymbol;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowWflogVO;

/**
 * 
 * 描述：向上跳转工具类
 */
public class JumpNodeTool {
     
    public static HashMap<String, String> getMainNode(String fileTypeId,
            String recordId) {
        HashMap<String, String> map = new HashMap<String, String>();
        QueryLogTool qLogTool = new QueryLogTool();
        Vector  logVec = qLogTool.getLog(WBaseSymbol.dbSource, "FLOW_WFLOG", fileTypeId, recordId);
        if (logVec != null) {
            for (int i =0; i < logVec.size(); i++) {
                FlowWflogVO logVo = (FlowWflogVO)logVec.elementAt(i);
                String examinetag = logVo.getExaminetag().trim();
                if (!examinetag.equals("1") && !examinetag.equals("2")
                        && !logVo.getSendname().equals("")) {
                    // A level id seen again overwrites the earlier name, so each level appears
                    // once with the name from the last matching entry read; no log gives an empty
                    // map.
                    map.put(logVo.getWflevelid(), logVo.getWflevename());
                }
            }
            return map;
        } else {
            return map;
        }
    }
}
