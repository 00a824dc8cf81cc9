/*
 * Rewrites a query for SQL Server paging. getLimit uses a ROW_NUMBER() common table expression
 * when "distinct" is absent, and otherwise nests two TOP queries through getLimitNORDERString,
 * whose outer query sorts by the reversed order built by getOrderby. Keyword searches run on
 * lowercased text, and getLimit rethrows any exception as SqlHandleExption.
 */
package workflow.sqlhandle;

import workflow.common.LogHelper;
import workflow.sqlhandle.exption.SqlHandleExption;

public class SQLServerSqlHandle implements ISqlHandle
{
      
    private LogHelper  log  = new LogHelper(SQLServerSqlHandle.class);

    /**
     * Returns the offset just past the first "select", or past "select distinct" (15 characters)
     * when that phrase starts at the same place. "select distinct a from t" gives 15, and "select
     * a" gives 6.
     */
    int getAfterSelectInsertPoint(String sql)
    {
        int selectIndex = sql.toLowerCase().indexOf("select");
        int selectDistinctIndex = sql.toLowerCase().indexOf("select distinct");
        return selectIndex
                + (selectDistinctIndex == selectIndex ? 15 : 6);
    }
    
    protected static  int getSqlAfterSelectInsertPoint(String sql)
    {
        int selectIndex = sql.toLowerCase().indexOf("select");
        int selectDistinctIndex = sql.toLowerCase().indexOf("select distinct");
        return selectIndex
                + (selectDistinctIndex == selectIndex ? 15 : 6);
    }

    @Override
    public String getLimit(String limitSql, int start, int end)
            throws SqlHandleExption
    {
        String sql = "";
        try
        {
            int orderByIndex = limitSql.toLowerCase().lastIndexOf("order by");
            int distinct = limitSql.toLowerCase().indexOf("distinct");

            String sqlRemoveOrderBy = limitSql;
            String orderBysql = "";
            // This branch runs whenever "distinct" appears nowhere in the text. Start 0 and end 10
            // give "RowNumber between 1 and 10". Without an order by, rows are numbered as they come.
            if ((orderByIndex > -1 && distinct == -1) || distinct == -1)
            {
                // 8 is the length of "order by". "select a from t order by a desc" keeps " a desc"
                // for OVER() and "select a from t " as the body. With no order by, rows are
                // ordered by the constant (select 0).
                String sqlOrderBy = orderByIndex > -1 ? limitSql.substring(orderByIndex + 8) : "(select 0)";
                sqlRemoveOrderBy = orderByIndex > -1 ? limitSql.substring(0, orderByIndex) : limitSql;
                orderBysql = "ORDER BY " + sqlOrderBy;
                // For that query the result is "with tempPagination as(select ROW_NUMBER()
                // OVER(ORDER BY  a desc) as RowNumber, a from t ) select * from tempPagination
                // where RowNumber between 1 and 10".
                int insertPoint = getSqlAfterSelectInsertPoint(limitSql);

                // 23 is the length of the "with tempPagination as(" prefix
                sql = new StringBuffer(limitSql.length() + 100)
                        .append("with tempPagination as(")
                        .append(sqlRemoveOrderBy)
                        .insert(insertPoint + 23,
                                " ROW_NUMBER() OVER(" + orderBysql + ") as RowNumber,")
                        .append(") select * from tempPagination where RowNumber between "
                                + (start + 1) + " and " + end).toString();
            } else
            {
                // Start 0, end 10: the inner TOP keeps 10 rows and the outer TOP keeps all 10.
                sql = getLimitNORDERString(limitSql, start, end);

            }

            log.debug("get sql server limitSql is ==>" + sql);
        } catch (Exception ex)
        {
            log.error("get sql server limitSql is erro", ex);
            throw new SqlHandleExption(ex);
        }

 
        return sql;

    }

    /**
     * Puts " top " + limit after the select keyword. "select a from t" with 10 gives "select top
     * 10 a from t".
     */
    public String getLimitString(String querySelect, int offset, int limit)
    {
        return new StringBuffer(querySelect.length() + 8).append(querySelect)
                .insert(getAfterSelectInsertPoint(querySelect),
                        " top " + limit).toString();
    }

    public String getLimitNORDERString(String sql, int start, int end)
            throws SqlHandleExption
    {

        if (end - start < 0)
        {
            log.error("the end page(" + start
                    + ") must logger by start page (+" + start + "+)");
            throw new SqlHandleExption("the end page(" + start
                    + ") must logger by start page (+" + start + "+)");

        }
        // When start and end are equal, TOP end is applied alone and nothing is wrapped.
        if (end - start == 0)
        {
            return getLimitString(sql, 0, end);
        }

        String sqlTemp = getLimitString(sql, 0, end);

        // Start 10, end 30: the inner query keeps TOP 30, and the outer query sorts by the
        // reversed trailing order by and keeps TOP 20. If the query has no trailing order by, the
        // reversed clause is empty.
        sqlTemp = getLimitString("select '1' as rowid,cat_sql_temp_000.* from ("
                + sqlTemp + ") cat_sql_temp_000 " + getOrderby(sql), 0, end - start);

        return sqlTemp;

    }

    /**
     * Reverses the query's trailing sort. Each comma-separated item loses any prefix up to its
     * first dot and is swapped for its alias when one is found. A missing direction or asc becomes
     * desc; anything else becomes asc.
     */
    private static String getOrderby(String sql)
    {
        String orderby = "";
        int lastk = sql.lastIndexOf(")");
        int lasto = sql.toLowerCase().lastIndexOf("order by");
        // A ")" and an "order by" never start at the same index, so equality means both are -1. An
        // empty string is returned when there is no order by or a ")" follows the last one.
        if ((lastk > lasto && lastk > -1) || lastk == lasto)
        {
            return "";
        }

        orderby = sql.substring(lasto + 8, sql.length());
        String[] os = orderby.split(",");
        String nob = "";
        for (int i = 0; i < os.length; i++)
        {
            int dian = os[i].indexOf(".");
            if (dian > -1)
            {
                os[i] = os[i].substring(dian + 1, os[i].length());
            }
            String[] colums = os[i].trim().split(" ");
            String cm = colums[0];
            int as = 0;
            as = sql.indexOf(" " + colums[0] + " as ");
            if (as < 0)
            {
                as = sql.indexOf("," + colums[0] + " as ");
            }
            if (as < 0)
            {
                as = sql.indexOf("." + colums[0] + " as ");
            }

            if (as > -1)
            {
                as = as + ("." + colums[0] + " as ").length();
                // The alias ends at the next space, or at a comma that comes first. "select t.a as
                // x from t order by t.a" maps a to x and returns "order by x desc".
                int end = sql.indexOf(" ", as);
                if ((end < 0)
                        || (end > sql.indexOf(",", as) && sql.indexOf(",", as) > -1))
                {
                    end = sql.indexOf(",", as);
                }
                if (end > -1)
                {

                    cm = sql.substring(as, end);
                }
            }
            if (colums.length < 2)
            {
                nob += "," + cm + " desc";
            } else if (colums[1].toLowerCase().equals("asc"))
            {
                nob += "," + cm + " desc";
            } else
            {
                nob += "," + cm + " asc";
            }
        }
        if (nob.length() > 0)
        {
            nob = nob.substring(1, nob.length());
        }
        return "order by " + nob;

    }

}
