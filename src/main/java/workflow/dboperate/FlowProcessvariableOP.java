/*
 * Maps rows of the FLOW_PROCESSVARIABLE table to and from FlowProcessvariableVO objects for one
 * named data source. Read methods either have MakeSql build a query from a Hashtable of conditions
 * or take a finished SQL string, run it through the DBTool handle, and copy ten named columns of
 * each row into a VO. The OnlyOne methods fill a single object, and the All methods collect one VO
 * per row in a Vector. Write methods go the other way: hashPut gathers a VO's non-null properties
 * into a column-to-value Hashtable, MakeSql renders an UPDATE or INSERT, and DBTool executes it.
 * Instances come only from getOperateTable, and their only state is the data-source name and
 * DBTool handle fixed at construction.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowProcessvariableVO;

/**
 * No method changes either field after construction, so one instance can run any number of reads
 * and writes against the same data source in any order.
 */
public class FlowProcessvariableOP
{

    /**
     * Obtained from DBFactory each time an instance is built. Every query and write in this class
     * goes through it, always with dbSource as the first argument.
     */
    DBTool dbtool = DBFactory.getDBTool();
    /**
     * Set once by the constructor. It is passed to every DBTool call and, in the insert overloads
     * without a field array, also to MakeSql.ProduceInsertSql.
     */
    private String dbSource = "";

    /**
     * Private, so getOperateTable is the only way to get an instance.
     */
    private FlowProcessvariableOP(String dbSource)
    {
        this.dbSource = dbSource;
    }

    /**
     * Builds a new instance on every call and caches nothing, so two calls with the same name give
     * two separate objects bound to that source.
     */
    public static FlowProcessvariableOP getOperateTable(String dbSource)
    {
        return new FlowProcessvariableOP(dbSource);
    }
    
   
    /**
     * Matches rows where any of the conditions in hashTable holds, and returns one VO. fieldArr is
     * passed through to MakeSql.produceSql alongside the conditions and the table name. Failures
     * during row reading come back to the caller wrapped in a RuntimeException.
     */
    public FlowProcessvariableVO findInOrOnlyOne(Hashtable hashTable,
            String[] fieldArr)
    {
        String sqlStr = "";
        // "or" is the joining word handed to MakeSql; the findInAnd and findAllInAnd methods
        // differ from these only by passing "and".
        sqlStr = MakeSql.produceSql(hashTable, "or", fieldArr,
                "FLOW_PROCESSVARIABLE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        // Created before the loop, so the result is never null. When no row matches, the caller
        // gets a VO whose setters were never called, unlike findOnlyOne, which returns null in
        // that case.
        FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
        try
        {
            // All ten setters run for every row, so each row overwrites the previous one and the
            // result holds the last row read. For example, if rows A then B match, the returned VO
            // carries B's values in every column.
            while (crs.next())
            {
                objFlowProcessvariableVO.setDefaultvalue(JUtilities.getString(
                        crs, "DEFAULTVALUE"));
                objFlowProcessvariableVO.setVariableid(JUtilities.getString(crs,
                        "VARIABLEID"));
                objFlowProcessvariableVO.setVarname(JUtilities.getString(crs,
                        "VARNAME"));
                objFlowProcessvariableVO.setWorkflowid(JUtilities.getString(
                        crs, "WORKFLOWID"));
                objFlowProcessvariableVO.setTablename(JUtilities.getString(crs,
                        "TABLENAME"));
                objFlowProcessvariableVO.setDatatype(JUtilities.getString(crs,
                        "DATATYPE"));
                objFlowProcessvariableVO.setKeyfieldname(JUtilities.getString(
                        crs, "KEYFIELDNAME"));
                objFlowProcessvariableVO.setFieldname(JUtilities.getString(crs,
                        "FIELDNAME"));
                objFlowProcessvariableVO.setVardesc(JUtilities.getString(crs,
                        "VARDESC"));
                objFlowProcessvariableVO.setVarsource(JUtilities.getString(crs,
                        "VARSOURCE"));
                
            }
            // Closed on the success path before the VO is returned; the catch block below does not
            // reach this call.
            crs.close();
            return objFlowProcessvariableVO;
        }
        catch (Exception e)
        {
            // Any checked exception from cursor movement, column reading or closing is rethrown
            // unchecked, with the original as its cause.
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Same OR lookup without a field array, so MakeSql.produceSql gets only the conditions, the
     * joiner and the table name. Unlike the overload above, it does not rethrow failures.
     */
    public FlowProcessvariableVO findInOrOnlyOne(Hashtable hashTable)
    {
        String sqlStr = "";
        // The three-argument produceSql overload is used here because no field array was supplied.
        sqlStr = MakeSql.produceSql(hashTable, "or", "FLOW_PROCESSVARIABLE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
        try
        {
            while (crs.next())
            {
                objFlowProcessvariableVO.setDefaultvalue(JUtilities.getString(
                        crs, "DEFAULTVALUE"));
                objFlowProcessvariableVO.setVariableid(JUtilities.getString(crs,
                        "VARIABLEID"));
                objFlowProcessvariableVO.setVarname(JUtilities.getString(crs,
                        "VARNAME"));
                objFlowProcessvariableVO.setWorkflowid(JUtilities.getString(
                        crs, "WORKFLOWID"));
                objFlowProcessvariableVO.setTablename(JUtilities.getString(crs,
                        "TABLENAME"));
                objFlowProcessvariableVO.setDatatype(JUtilities.getString(crs,
                        "DATATYPE"));
                objFlowProcessvariableVO.setKeyfieldname(JUtilities.getString(
                        crs, "KEYFIELDNAME"));
                objFlowProcessvariableVO.setFieldname(JUtilities.getString(crs,
                        "FIELDNAME"));
                objFlowProcessvariableVO.setVardesc(JUtilities.getString(crs,
                        "VARDESC"));
                objFlowProcessvariableVO.setVarsource(JUtilities.getString(crs,
                        "VARSOURCE"));
                
            }
            crs.close();
            return objFlowProcessvariableVO;
        }
        catch (Exception e)
        {
        }
        // Reached only after an exception. The VO is returned holding whatever row values were
        // copied before the failure, possibly none, and no exception reaches the caller.
        return objFlowProcessvariableVO;
    }

    /**
     * Returns every row matching any condition, as one new VO per row in cursor order. The Vector
     * is empty, not null, when nothing matches. Read failures are rethrown wrapped in a
     * RuntimeException.
     */
    public Vector findAllInOr(Hashtable hashTable, String[] fieldArr)
    {
        Vector vec = new Vector();
        String sqlStr = "";
        sqlStr = MakeSql.produceSql(hashTable, "or", fieldArr,
                "FLOW_PROCESSVARIABLE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        try
        {
            while (crs.next())
            {
                // A new VO per row is needed because the Vector stores references. Reusing one
                // object would leave every element showing the last row's values.
                FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
                objFlowProcessvariableVO.setDefaultvalue(JUtilities.getString(
                        crs, "DEFAULTVALUE"));
                objFlowProcessvariableVO.setVariableid(JUtilities.getString(crs,
                        "VARIABLEID"));
                objFlowProcessvariableVO.setVarname(JUtilities.getString(crs,
                        "VARNAME"));
                objFlowProcessvariableVO.setWorkflowid(JUtilities.getString(
                        crs, "WORKFLOWID"));
                objFlowProcessvariableVO.setTablename(JUtilities.getString(crs,
                        "TABLENAME"));
                objFlowProcessvariableVO.setDatatype(JUtilities.getString(crs,
                        "DATATYPE"));
                objFlowProcessvariableVO.setKeyfieldname(JUtilities.getString(
                        crs, "KEYFIELDNAME"));
                objFlowProcessvariableVO.setFieldname(JUtilities.getString(crs,
                        "FIELDNAME"));
                objFlowProcessvariableVO.setVardesc(JUtilities.getString(crs,
                        "VARDESC"));
                objFlowProcessvariableVO.setVarsource(JUtilities.getString(crs,
                        "VARSOURCE"));
                // Added after all ten columns are copied, so each element is complete when it
                // enters the Vector.
                vec.add(objFlowProcessvariableVO);
            }
            crs.close();
            return vec;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * OR variant without a field array. After an exception it returns the rows collected so far
     * instead of rethrowing, so a failure part way through yields a shorter Vector.
     */
    public Vector findAllInOr(Hashtable hashTable)
    {
        Vector vec = new Vector();
        String sqlStr = "";
        sqlStr = MakeSql.produceSql(hashTable, "or", "FLOW_PROCESSVARIABLE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        try
        {
            while (crs.next())
            {
                FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
                objFlowProcessvariableVO.setDefaultvalue(JUtilities.getString(
                        crs, "DEFAULTVALUE"));
                objFlowProcessvariableVO.setVariableid(JUtilities.getString(crs,
                        "VARIABLEID"));
                objFlowProcessvariableVO.setVarname(JUtilities.getString(crs,
                        "VARNAME"));
                objFlowProcessvariableVO.setWorkflowid(JUtilities.getString(
                        crs, "WORKFLOWID"));
                objFlowProcessvariableVO.setTablename(JUtilities.getString(crs,
                        "TABLENAME"));
                objFlowProcessvariableVO.setDatatype(JUtilities.getString(crs,
                        "DATATYPE"));
                objFlowProcessvariableVO.setKeyfieldname(JUtilities.getString(
                        crs, "KEYFIELDNAME"));
                objFlowProcessvariableVO.setFieldname(JUtilities.getString(crs,
                        "FIELDNAME"));
                objFlowProcessvariableVO.setVardesc(JUtilities.getString(crs,
                        "VARDESC"));
                objFlowProcessvariableVO.setVarsource(JUtilities.getString(crs,
                        "VARSOURCE"));
                vec.add(objFlowProcessvariableVO);
            }
            crs.close();
            return vec;
        }
        catch (Exception e)
        {}
        // Reached only after an exception; for example, a failure on the third row returns a
        // Vector holding the first two VOs.
        return vec;
    }
    

    /**
     * Same as findInOrOnlyOne with a field array, but rows must satisfy every condition in
     * hashTable because MakeSql gets "and". The result is never null and holds the last matching
     * row.
     */
    public FlowProcessvariableVO findInAndOnlyOne(Hashtable hashTable,
            String[] fieldArr)
    {
        String sqlStr = "";
        // "and" is the only difference from the OR counterpart; the row mapping and error handling
        // are identical.
        sqlStr = MakeSql.produceSql(hashTable, "and", fieldArr,
                "FLOW_PROCESSVARIABLE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
        try
        {
            while (crs.next())
            {
                objFlowProcessvariableVO.setDefaultvalue(JUtilities.getString(
                        crs, "DEFAULTVALUE"));
                objFlowProcessvariableVO.setVariableid(JUtilities.getString(crs,
                        "VARIABLEID"));
                objFlowProcessvariableVO.setVarname(JUtilities.getString(crs,
                        "VARNAME"));
                objFlowProcessvariableVO.setWorkflowid(JUtilities.getString(
                        crs, "WORKFLOWID"));
                objFlowProcessvariableVO.setTablename(JUtilities.getString(crs,
                        "TABLENAME"));
                objFlowProcessvariableVO.setDatatype(JUtilities.getString(crs,
                        "DATATYPE"));
                objFlowProcessvariableVO.setKeyfieldname(JUtilities.getString(
                        crs, "KEYFIELDNAME"));
                objFlowProcessvariableVO.setFieldname(JUtilities.getString(crs,
                        "FIELDNAME"));
                objFlowProcessvariableVO.setVardesc(JUtilities.getString(crs,
                        "VARDESC"));
                objFlowProcessvariableVO.setVarsource(JUtilities.getString(crs,
                        "VARSOURCE"));
                
            }
            crs.close();
            return objFlowProcessvariableVO;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * AND variant without a field array. It returns a VO that is never null, holds the last
     * matching row, and comes back partly filled instead of raising an exception if reading fails.
     */
    public FlowProcessvariableVO findInAndOnlyOne(Hashtable hashTable)
    {
        String sqlStr = "";
        sqlStr = MakeSql.produceSql(hashTable, "and", "FLOW_PROCESSVARIABLE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
        try
        {
            while (crs.next())
            {
                objFlowProcessvariableVO.setDefaultvalue(JUtilities.getString(
                        crs, "DEFAULTVALUE"));
                objFlowProcessvariableVO.setVariableid(JUtilities.getString(crs,
                        "VARIABLEID"));
                objFlowProcessvariableVO.setVarname(JUtilities.getString(crs,
                        "VARNAME"));
                objFlowProcessvariableVO.setWorkflowid(JUtilities.getString(
                        crs, "WORKFLOWID"));
                objFlowProcessvariableVO.setTablename(JUtilities.getString(crs,
                        "TABLENAME"));
                objFlowProcessvariableVO.setDatatype(JUtilities.getString(crs,
                        "DATATYPE"));
                objFlowProcessvariableVO.setKeyfieldname(JUtilities.getString(
                        crs, "KEYFIELDNAME"));
                objFlowProcessvariableVO.setFieldname(JUtilities.getString(crs,
                        "FIELDNAME"));
                objFlowProcessvariableVO.setVardesc(JUtilities.getString(crs,
                        "VARDESC"));
                objFlowProcessvariableVO.setVarsource(JUtilities.getString(crs,
                        "VARSOURCE"));
                
            }
            crs.close();
            return objFlowProcessvariableVO;
        }
        catch (Exception e)
        {
        }
        // Reached only after an exception; whatever had been copied into the VO before the failure
        // is returned as is.
        return objFlowProcessvariableVO;
    }

    /**
     * Collects every row that satisfies all conditions, one new VO each, and wraps read failures
     * in a RuntimeException. An empty Vector means no match.
     */
    public Vector findAllInAnd(Hashtable hashTable, String[] fieldArr)
    {
        Vector vec = new Vector();
        String sqlStr = "";
        sqlStr = MakeSql.produceSql(hashTable, "and", fieldArr,
                "FLOW_PROCESSVARIABLE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        try
        {
            while (crs.next())
            {
                FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
                objFlowProcessvariableVO.setDefaultvalue(JUtilities.getString(
                        crs, "DEFAULTVALUE"));
                objFlowProcessvariableVO.setVariableid(JUtilities.getString(crs,
                        "VARIABLEID"));
                objFlowProcessvariableVO.setVarname(JUtilities.getString(crs,
                        "VARNAME"));
                objFlowProcessvariableVO.setWorkflowid(JUtilities.getString(
                        crs, "WORKFLOWID"));
                objFlowProcessvariableVO.setTablename(JUtilities.getString(crs,
                        "TABLENAME"));
                objFlowProcessvariableVO.setDatatype(JUtilities.getString(crs,
                        "DATATYPE"));
                objFlowProcessvariableVO.setKeyfieldname(JUtilities.getString(
                        crs, "KEYFIELDNAME"));
                objFlowProcessvariableVO.setFieldname(JUtilities.getString(crs,
                        "FIELDNAME"));
                objFlowProcessvariableVO.setVardesc(JUtilities.getString(crs,
                        "VARDESC"));
                objFlowProcessvariableVO.setVarsource(JUtilities.getString(crs,
                        "VARSOURCE"));
                // Each element is a separate object built inside the loop, so later rows do not
                // change earlier elements.
                vec.add(objFlowProcessvariableVO);
            }
            crs.close();
            return vec;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * AND variant without a field array. It returns the rows gathered before any exception instead
     * of rethrowing.
     */
    public Vector findAllInAnd(Hashtable hashTable)
    {
        Vector vec = new Vector();
        String sqlStr = "";
        sqlStr = MakeSql.produceSql(hashTable, "and", "FLOW_PROCESSVARIABLE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        try
        {
            while (crs.next())
            {
                FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
                objFlowProcessvariableVO.setDefaultvalue(JUtilities.getString(
                        crs, "DEFAULTVALUE"));
                objFlowProcessvariableVO.setVariableid(JUtilities.getString(crs,
                        "VARIABLEID"));
                objFlowProcessvariableVO.setVarname(JUtilities.getString(crs,
                        "VARNAME"));
                objFlowProcessvariableVO.setWorkflowid(JUtilities.getString(
                        crs, "WORKFLOWID"));
                objFlowProcessvariableVO.setTablename(JUtilities.getString(crs,
                        "TABLENAME"));
                objFlowProcessvariableVO.setDatatype(JUtilities.getString(crs,
                        "DATATYPE"));
                objFlowProcessvariableVO.setKeyfieldname(JUtilities.getString(
                        crs, "KEYFIELDNAME"));
                objFlowProcessvariableVO.setFieldname(JUtilities.getString(crs,
                        "FIELDNAME"));
                objFlowProcessvariableVO.setVardesc(JUtilities.getString(crs,
                        "VARDESC"));
                objFlowProcessvariableVO.setVarsource(JUtilities.getString(crs,
                        "VARSOURCE"));
                vec.add(objFlowProcessvariableVO);
            }
            crs.close();
            return vec;
        }
        catch (Exception e)
        {}
        // Reached only after an exception, with the partial list built so far.
        return vec;
    }

    /**
     * Runs the caller's SQL unchanged. The result must expose the ten column names read below, or
     * JUtilities.getString is asked for a column the row set lacks. The method returns null when
     * the query yields no rows and otherwise the last row, because each pass replaces the object.
     */
    public FlowProcessvariableVO findOnlyOne(String sqlStr)
    {
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        // Starting from null is what lets callers detect "no row" here, unlike the findIn*OnlyOne
        // methods, which always return an object.
        FlowProcessvariableVO objFlowProcessvariableVO = null;
        try
        {
            while (crs.next())
            {
                // A new object per row, so the returned VO carries only the last row's values with
                // none left over from earlier rows.
                objFlowProcessvariableVO = new FlowProcessvariableVO();
                objFlowProcessvariableVO.setDefaultvalue(JUtilities.getString(
                        crs, "DEFAULTVALUE"));
                objFlowProcessvariableVO.setVariableid(JUtilities.getString(crs,
                        "VARIABLEID"));
                objFlowProcessvariableVO.setVarname(JUtilities.getString(crs,
                        "VARNAME"));
                objFlowProcessvariableVO.setWorkflowid(JUtilities.getString(
                        crs, "WORKFLOWID"));
                objFlowProcessvariableVO.setTablename(JUtilities.getString(crs,
                        "TABLENAME"));
                objFlowProcessvariableVO.setDatatype(JUtilities.getString(crs,
                        "DATATYPE"));
                objFlowProcessvariableVO.setKeyfieldname(JUtilities.getString(
                        crs, "KEYFIELDNAME"));
                objFlowProcessvariableVO.setFieldname(JUtilities.getString(crs,
                        "FIELDNAME"));
                objFlowProcessvariableVO.setVardesc(JUtilities.getString(crs,
                        "VARDESC"));
                objFlowProcessvariableVO.setVarsource(JUtilities.getString(crs,
                        "VARSOURCE"));
                
            }
            crs.close();
            return objFlowProcessvariableVO;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the caller's SQL unchanged and turns every returned row into its own VO, in cursor
     * order. The result is an empty Vector for no rows. Read failures are rethrown wrapped in a
     * RuntimeException.
     */
    public Vector findAll(String sqlStr)
    {
        Vector vec = new Vector();
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        try
        {
            while (crs.next())
            {
                FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
                objFlowProcessvariableVO.setDefaultvalue(JUtilities.getString(
                        crs, "DEFAULTVALUE"));
                objFlowProcessvariableVO.setVariableid(JUtilities.getString(crs,
                        "VARIABLEID"));
                objFlowProcessvariableVO.setVarname(JUtilities.getString(crs,
                        "VARNAME"));
                objFlowProcessvariableVO.setWorkflowid(JUtilities.getString(
                        crs, "WORKFLOWID"));
                objFlowProcessvariableVO.setTablename(JUtilities.getString(crs,
                        "TABLENAME"));
                objFlowProcessvariableVO.setDatatype(JUtilities.getString(crs,
                        "DATATYPE"));
                objFlowProcessvariableVO.setKeyfieldname(JUtilities.getString(
                        crs, "KEYFIELDNAME"));
                objFlowProcessvariableVO.setFieldname(JUtilities.getString(crs,
                        "FIELDNAME"));
                objFlowProcessvariableVO.setVardesc(JUtilities.getString(crs,
                        "VARDESC"));
                objFlowProcessvariableVO.setVarsource(JUtilities.getString(crs,
                        "VARSOURCE"));
                
                vec.add(objFlowProcessvariableVO);
            }
            crs.close();
            return vec;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds one UPDATE per VO in vector and sends them all to DBTool in a single executeSql call,
     * returning that call's boolean. Each element must be a FlowProcessvariableVO. hashTable, cond
     * and fieldArr go unchanged into every statement, so each update gets the same condition
     * arguments and only the column values differ.
     */
    public boolean Update(Vector vector, Hashtable hashTable, String cond,
            String[] fieldArr)
    {
        // One VO serves every pass; copyFrom refills it from the current element before any getter
        // is read.
        FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++)
        {
            // A non-VO element throws ClassCastException here, before executeSql is reached, so no
            // statement in the batch runs.
            objFlowProcessvariableVO.copyFrom((FlowProcessvariableVO) vector
                    .elementAt(i));
            // A new map per element matters because hashPut leaves out nulls. With a shared map, a
            // column null in this element would keep the previous element's value.
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "DEFAULTVALUE", objFlowProcessvariableVO
                    .getDefaultvalue());
            hashPut(hashField, "VARIABLEID", objFlowProcessvariableVO
                    .getVariableid());
            hashPut(hashField, "VARNAME", objFlowProcessvariableVO.getVarname());
            hashPut(hashField, "WORKFLOWID", objFlowProcessvariableVO
                    .getWorkflowid());
            hashPut(hashField, "TABLENAME", objFlowProcessvariableVO
                    .getTablename());
            hashPut(hashField, "DATATYPE", objFlowProcessvariableVO
                    .getDatatype());
            hashPut(hashField, "KEYFIELDNAME", objFlowProcessvariableVO
                    .getKeyfieldname());
            hashPut(hashField, "FIELDNAME", objFlowProcessvariableVO
                    .getFieldname());
            hashPut(hashField, "VARDESC", objFlowProcessvariableVO.getVardesc());
            hashPut(hashField, "VARSOURCE", objFlowProcessvariableVO
                    .getVarsource());
            // The same hashTable and cond reach MakeSql for every element. Two VOs therefore
            // produce two statements with identical condition arguments, and whichever runs later
            // leaves its values in the rows both statements touch.
            String Sql = MakeSql.ProduceUpdateSql("FLOW_PROCESSVARIABLE",
                    hashField, fieldArr, hashTable, cond);
            vecSql.add(Sql);
        }
        // All statements, one per element in vector order, go to DBTool together. An empty input
        // Vector still reaches executeSql, and the outcome is whatever it returns.
        if (dbtool.executeSql(dbSource, vecSql))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Same batch update without a field array, so MakeSql.ProduceUpdateSql gets the table, the
     * column values, the conditions and cond only.
     */
    public boolean Update(Vector vector, Hashtable hashTable, String cond)
    {
        FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++)
        {
            objFlowProcessvariableVO.copyFrom((FlowProcessvariableVO) vector
                    .elementAt(i));
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "DEFAULTVALUE", objFlowProcessvariableVO
                    .getDefaultvalue());
            hashPut(hashField, "VARIABLEID", objFlowProcessvariableVO
                    .getVariableid());
            hashPut(hashField, "VARNAME", objFlowProcessvariableVO.getVarname());
            hashPut(hashField, "WORKFLOWID", objFlowProcessvariableVO
                    .getWorkflowid());
            hashPut(hashField, "TABLENAME", objFlowProcessvariableVO
                    .getTablename());
            hashPut(hashField, "DATATYPE", objFlowProcessvariableVO
                    .getDatatype());
            hashPut(hashField, "KEYFIELDNAME", objFlowProcessvariableVO
                    .getKeyfieldname());
            hashPut(hashField, "FIELDNAME", objFlowProcessvariableVO
                    .getFieldname());
            hashPut(hashField, "VARDESC", objFlowProcessvariableVO.getVardesc());
            hashPut(hashField, "VARSOURCE", objFlowProcessvariableVO
                    .getVarsource());
            // The four-argument ProduceUpdateSql overload is chosen because no field array is
            // supplied.
            String Sql = MakeSql.ProduceUpdateSql("FLOW_PROCESSVARIABLE",
                    hashField, hashTable, cond);
            vecSql.add(Sql);
        }
        if (dbtool.executeSql(dbSource, vecSql))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Builds one INSERT per VO, passing fieldArr to MakeSql, and executes the whole list in one
     * DBTool call, returning its boolean. A bad element type fails before anything runs.
     */
    public boolean insert(Vector vector, String[] fieldArr)
    {
        FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++)
        {
            objFlowProcessvariableVO.copyFrom((FlowProcessvariableVO) vector
                    .elementAt(i));
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "DEFAULTVALUE", objFlowProcessvariableVO
                    .getDefaultvalue());
            hashPut(hashField, "VARIABLEID", objFlowProcessvariableVO
                    .getVariableid());
            hashPut(hashField, "VARNAME", objFlowProcessvariableVO.getVarname());
            hashPut(hashField, "WORKFLOWID", objFlowProcessvariableVO
                    .getWorkflowid());
            hashPut(hashField, "TABLENAME", objFlowProcessvariableVO
                    .getTablename());
            hashPut(hashField, "DATATYPE", objFlowProcessvariableVO
                    .getDatatype());
            hashPut(hashField, "KEYFIELDNAME", objFlowProcessvariableVO
                    .getKeyfieldname());
            hashPut(hashField, "FIELDNAME", objFlowProcessvariableVO
                    .getFieldname());
            hashPut(hashField, "VARDESC", objFlowProcessvariableVO.getVardesc());
            hashPut(hashField, "VARSOURCE", objFlowProcessvariableVO
                    .getVarsource());
            // This overload takes the table name first and fieldArr last, and does not receive
            // dbSource.
            String Sql = MakeSql.ProduceInsertSql("FLOW_PROCESSVARIABLE",
                    hashField, fieldArr);
            vecSql.add(Sql);
        }
        if (dbtool.executeSql(dbSource, vecSql))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Batch insert without a field array. Unlike the overload above, the data-source name is also
     * handed to the SQL builder.
     */
    public boolean insert(Vector vector)
    {
        FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++)
        {
            objFlowProcessvariableVO.copyFrom((FlowProcessvariableVO) vector
                    .elementAt(i));
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "DEFAULTVALUE", objFlowProcessvariableVO
                    .getDefaultvalue());
            hashPut(hashField, "VARIABLEID", objFlowProcessvariableVO
                    .getVariableid());
            hashPut(hashField, "VARNAME", objFlowProcessvariableVO.getVarname());
            hashPut(hashField, "WORKFLOWID", objFlowProcessvariableVO
                    .getWorkflowid());
            hashPut(hashField, "TABLENAME", objFlowProcessvariableVO
                    .getTablename());
            hashPut(hashField, "DATATYPE", objFlowProcessvariableVO
                    .getDatatype());
            hashPut(hashField, "KEYFIELDNAME", objFlowProcessvariableVO
                    .getKeyfieldname());
            hashPut(hashField, "FIELDNAME", objFlowProcessvariableVO
                    .getFieldname());
            hashPut(hashField, "VARDESC", objFlowProcessvariableVO.getVardesc());
            hashPut(hashField, "VARSOURCE", objFlowProcessvariableVO
                    .getVarsource());
            // Argument order differs from the fieldArr overload: dbSource comes first, then the
            // table name and the column map.
            String Sql = MakeSql.ProduceInsertSql(dbSource,
                    "FLOW_PROCESSVARIABLE", hashField);
            vecSql.add(Sql);
        }
        if (dbtool.executeSql(dbSource, vecSql))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Inserts a single VO. obj must be a FlowProcessvariableVO or the cast throws before any SQL
     * is built. It returns the String that DBTool.executeSql yields for this one statement, not a
     * boolean.
     */
    public String insert(Object obj, String[] fieldArr)
	{
		FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
		String sSql = "";
		// Copying into a local VO means every value read below comes through this object's
		// getters; obj itself is only read by copyFrom.
		objFlowProcessvariableVO.copyFrom((FlowProcessvariableVO) obj);
		Hashtable hashField = new Hashtable();
		hashPut(hashField, "DEFAULTVALUE", objFlowProcessvariableVO
				.getDefaultvalue());
		hashPut(hashField, "VARIABLEID", objFlowProcessvariableVO
				.getVariableid());
		hashPut(hashField, "VARNAME", objFlowProcessvariableVO.getVarname());
		hashPut(hashField, "WORKFLOWID", objFlowProcessvariableVO
				.getWorkflowid());
		hashPut(hashField, "TABLENAME", objFlowProcessvariableVO
				.getTablename());
		hashPut(hashField, "DATATYPE", objFlowProcessvariableVO
				.getDatatype());
		hashPut(hashField, "KEYFIELDNAME", objFlowProcessvariableVO
				.getKeyfieldname());
		hashPut(hashField, "FIELDNAME", objFlowProcessvariableVO
				.getFieldname());
		hashPut(hashField, "VARDESC", objFlowProcessvariableVO.getVardesc());
		hashPut(hashField, "VARSOURCE", objFlowProcessvariableVO
				.getVarsource());
		// Only non-null properties are in hashField, so a null property adds no entry for its
		// column to the map handed to the insert builder.
		sSql = MakeSql.ProduceInsertSql("FLOW_PROCESSVARIABLE", hashField,
				fieldArr);
		// The three-argument executeSql overload is used with false; its String result is passed
		// straight back to the caller.
		return dbtool.executeSql(dbSource, sSql, false);
	}
    
    /**
     * Single-row insert without a field array. The data-source name goes to both MakeSql and
     * DBTool, and the String from executeSql is returned unchanged.
     */
    public String insert(Object obj)
	{
		FlowProcessvariableVO objFlowProcessvariableVO = new FlowProcessvariableVO();
		String sSql = "";
		objFlowProcessvariableVO.copyFrom((FlowProcessvariableVO) obj);
		Hashtable hashField = new Hashtable();
		hashPut(hashField, "DEFAULTVALUE", objFlowProcessvariableVO
				.getDefaultvalue());
		hashPut(hashField, "VARIABLEID", objFlowProcessvariableVO
				.getVariableid());
		hashPut(hashField, "VARNAME", objFlowProcessvariableVO.getVarname());
		hashPut(hashField, "WORKFLOWID", objFlowProcessvariableVO
				.getWorkflowid());
		hashPut(hashField, "TABLENAME", objFlowProcessvariableVO
				.getTablename());
		hashPut(hashField, "DATATYPE", objFlowProcessvariableVO
				.getDatatype());
		hashPut(hashField, "KEYFIELDNAME", objFlowProcessvariableVO
				.getKeyfieldname());
		hashPut(hashField, "FIELDNAME", objFlowProcessvariableVO
				.getFieldname());
		hashPut(hashField, "VARDESC", objFlowProcessvariableVO.getVardesc());
		hashPut(hashField, "VARSOURCE", objFlowProcessvariableVO
				.getVarsource());
		// Same builder overload as insert(Vector), so single and batch inserts without a field
		// array produce their SQL the same way.
		sSql = MakeSql.ProduceInsertSql(dbSource,"FLOW_PROCESSVARIABLE", hashField);
		return dbtool.executeSql(dbSource, sSql,false);
	}
    
    
    /**
     * Adds a column to the map only when its value is non-null. Every write method depends on this
     * to build its column map.
     */
    private void hashPut(Hashtable hash, String fieldName, Object obj)
    {
        // Hashtable.put throws NullPointerException on a null value, so this check lets VOs with
        // unset properties pass through. Their columns are left out of the map instead.
        if (obj != null)
        {
            hash.put(fieldName, obj);
            return;
        }
    }
}
