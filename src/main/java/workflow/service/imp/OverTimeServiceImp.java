package workflow.service.imp;

import workflow.remind.overtime.CalTime;
import workflow.service.OverTimeService;
import workflow.servlet.ParameterBean;

public class OverTimeServiceImp implements OverTimeService{
	
	public String getOverTime(ParameterBean bean, String curTime, String period,
			String orgCode, String bizTaskId) {
		CalTime calTime = new CalTime();
		return calTime.calTime(orgCode, bizTaskId, curTime, period);
    }

}
