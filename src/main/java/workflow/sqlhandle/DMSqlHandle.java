/*
 * Turns a query into a page of rows start+1 to end by nesting it in two selects over rownum; null
 * or empty input gives an empty string.
 */
package workflow.sqlhandle;

import workflow.common.LogHelper;
import workflow.sqlhandle.exption.SqlHandleExption;

public class DMSqlHandle implements ISqlHandle
{

 
    private LogHelper  log  = new LogHelper(DMSqlHandle.class);

    @Override
    public String getLimit(String limitSql, int start, int end)
            throws SqlHandleExption
    {
        String sql = "";

        if (limitSql != null && !"".equals(limitSql))
        {
            StringBuffer buffer = new StringBuffer();
            buffer.append("select * from ( ");
            buffer.append("select rownum rownum_, row_.*  from ( ");
            buffer.append(limitSql);
            // Start 10, end 20: the inner query keeps rownum up to 20, and the outer one drops
            // rownum_ 1 to 10, leaving rows 11 to 20.
            buffer.append(" ) row_ where rownum <= " + end
                    + ") where rownum_ > " + start);

            sql = buffer.toString();

        }
        log.debug("oracle limit sql is ==>" + sql);

        return sql;
    }

}
