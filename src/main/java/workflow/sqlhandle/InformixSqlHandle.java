package workflow.sqlhandle;

import workflow.common.LogHelper;
import workflow.sqlhandle.exption.SqlHandleExption;

public class InformixSqlHandle implements ISqlHandle
{

   
    private LogHelper log = new LogHelper(InformixSqlHandle.class);

    @Override
    public String getLimit(String limitSql, int start, int end)
            throws SqlHandleExption
    {
        // Inserts " first n" just after the first "select", found case-insensitively, where n is
        // start; a null query throws NullPointerException.
        String sql = new StringBuffer(limitSql.length() + 8).append(limitSql)
                .insert(limitSql.toLowerCase().indexOf("select") + 6,
                        " first " + start).toString();

        log.debug("Informix limit sql is ==>" + sql);
        return sql;

    }

}
