/*
 * Wraps a query as an aliased subquery with a constant rowid column of '1' and adds a MySQL limit
 * clause; any exception becomes SqlHandleExption.
 */
package workflow.sqlhandle;

import workflow.common.LogHelper;
import workflow.sqlhandle.exption.SqlHandleExption;

public class MySqlHandle implements ISqlHandle
{


  
    private LogHelper log = new LogHelper(MySqlHandle.class);

    @Override
    public String getLimit(String limitSql, int start, int end)
            throws SqlHandleExption
    {
        String sql = "";
        try
        {

            int set = end - start;
            // Start 20, end 30 gives set 10 and "limit 20,10". When end is not above start, only
            // "limit " + start is written, which MySQL reads as a row count.
            if (set > 0)
            {
                sql = "select '1' as rowid, a.* from (" + limitSql
                        + ") a limit " + start + "," + set;
            } else
            {
                sql = "select '1' as rowid, a.* from (" + limitSql
                        + ") a limit " + start;

            }
            log.debug("get sql server limitSql is ==>" + sql);

        } catch (Exception ex)
        {
            log.error("get sql server limitSql is erro", ex);
            throw new SqlHandleExption(ex);
        }
        return sql;
    }

}
