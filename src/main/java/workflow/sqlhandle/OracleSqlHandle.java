/*
 * Pages a query for Oracle by nesting it in two rownum selects that keep rows start+1 to end; null
 * or empty input yields an empty string.
 */
package workflow.sqlhandle;

import workflow.common.LogHelper;
import workflow.sqlhandle.exption.SqlHandleExption;

public class OracleSqlHandle implements ISqlHandle
{

   
    private LogHelper log = new LogHelper(OracleSqlHandle.class);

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
            // Rownum is filtered in two layers. Start 0, end 10 gives "rownum <= 10" inside and
            // "rownum_ > 0" outside, which is rows 1 to 10.
            buffer.append(" ) row_ where rownum <= " + end
                    + ") where rownum_ > " + start);

            sql = buffer.toString();

        }
        log.debug("oracle limit sql is ==>" + sql);

        return sql;
    }
}
