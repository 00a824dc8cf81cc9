package workflow.sqlhandle;

import workflow.sqlhandle.exption.SqlHandleExption;

/**
 * One implementation per database dialect, each returning the rewritten paging SQL as a string.
 */
public interface ISqlHandle
{

    /**
     * get limit sql
     * 
     * @param limitSql
     *            原始sql
     * @param start
     *            开始行，从0开始
     * @param end
     *            结束行
     */
    public String getLimit(String limitSql, int start, int end)
            throws SqlHandleExption;

}
