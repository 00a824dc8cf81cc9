package workflow.service;

import workflow.servlet.ParameterBean;

/**
 * Returns an overtime value as a String from the start date, default end date and user.
 */
public interface OverTimeService {
    public String getOverTime(ParameterBean para, String startDate, String defEndDate, String userId, String creatTime);
}
