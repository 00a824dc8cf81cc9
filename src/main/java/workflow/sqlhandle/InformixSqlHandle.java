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
        // Inserts " skip s first n" just after the first "select", found case-insensitively, where s is
        // start and n is end - start; a null query throws NullPointerException.
        String sql = new StringBuffer(limitSql.length() + 8).append(limitSql)
                .insert(limitSql.toLowerCase().indexOf("select") + 6,
                        " skip " + start + " first " + (end - start)).toString();

        log.debug("Informix limit sql is ==>" + sql);
        return sql;

    }

}
