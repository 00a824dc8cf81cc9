/*
 * Contract supplying a DBTool plus the flow and business data-source names.
 */
package workflow.service;

public interface DBService {
    public DBTool getDBTool(); // 获取数据库工具类

    public String getFlowDBSource();// 流程数据源

    public String[] getBusinessDBSource();// 业务数据源
}
