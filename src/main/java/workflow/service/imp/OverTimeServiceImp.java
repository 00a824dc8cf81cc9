/*
 * Computes an overtime result for a department and user by passing the start time and limit to a
 * new CalTime on each call.
 */
package workflow.service.imp;

import workflow.remind.overtime.CalTime;
import workflow.service.OverTimeService;
import workflow.servlet.ParameterBean;

public class OverTimeServiceImp implements OverTimeService{
	
	public String getOverTime(ParameterBean bean, String startTime, String limit,
			String deptId, String userId) {
		CalTime calTime = new CalTime();
		return calTime.calTime(deptId, userId, startTime, limit);
    }

}
