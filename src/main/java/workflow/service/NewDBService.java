/*
 * Contract yielding flow and business data sources and connections by source name.
 */
package workflow.service;

import java.sql.Connection;

public interface NewDBService {
    public String getFlowDBSource();// 获取流程数据源

    public String[] getBusinessDBSource();// 获取业务数据源

    public Connection getConnection(String db);// 获取数据库连接
}
