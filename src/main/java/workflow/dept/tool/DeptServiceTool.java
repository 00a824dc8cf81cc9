/*
 * Creates a new DeptServiceUsing for the given system id on each call.
 */
package workflow.dept.tool;

import workflow.service.using.DeptServiceUsing;

public class DeptServiceTool {

    /**
     * 获得DeptServiceUsing对象
     * @return
     */
    public static DeptServiceUsing getDeptService(String sysId)
    {
        return new DeptServiceUsing(sysId);
    }
}
