package workflow.service;

import workflow.servlet.ParameterBean;

/**
 * Returns the overtime (deadline) as a String from the start time and the time limit, on the work
 * calendar of the department and user.
 */
public interface OverTimeService {
    public String getOverTime(ParameterBean bean, String startTime, String limit, String deptId, String userId);
}
