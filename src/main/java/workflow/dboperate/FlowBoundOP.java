/*
 * Reads rows of the FLOW_BOUND table into FlowBoundVO objects and writes such objects back. Each
 * instance comes from getOperateTable bound to one data source name, which every call to the
 * shared DBTool passes along. Lookups either have MakeSql build query text from a Hashtable of
 * conditions joined by "or" or "and", or take SQL text as given. They run it through querySql and
 * copy the ID, FLAG, STATE and BOUNDNAME columns out of the CachedRowSet. Writes turn each VO into
 * a column map through hashPut, have MakeSql build the statement text and hand it to executeSql.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowBoundVO;

public class FlowBoundOP
{

    /**
     * Obtained from DBFactory once per instance, when the field initializer runs; every query and
     * statement in this class goes through it.
     */
    DBTool dbtool = DBFactory.getDBTool();
    /**
     * Passed as the first argument of every querySql and executeSql call, so an instance only
     * works against the source it was created with.
     */
    private String dbSource = "";

    /**
     * Private, so instances can only be obtained through getOperateTable.
     */
    private FlowBoundOP(String dbSource)
    {
        this.dbSource = dbSource;
    }

    /**
     * Builds a new instance on each call; nothing is cached per source name.
     */
    public static FlowBoundOP getOperateTable(String dbSource)
    {
        return new FlowBoundOP(dbSource);
    }

    public FlowBoundVO findInOrOnlyOne(Hashtable hashTable, String[] fieldArr)
    {
        // The "or" string is the connector handed to MakeSql for the conditions in hashTable;
        // fieldArr is passed unchanged, and FLOW_BOUND names the table.
        String sqlSelect = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_BOUND");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        // Created before the loop, so when no row matches the caller gets an empty FlowBoundVO
        // rather than null.
        FlowBoundVO vo = new FlowBoundVO();
        try
        {
            // Every row overwrites the same object, so with several matches the result holds the
            // last row read; three rows give the third row's ID, FLAG, STATE and BOUNDNAME.
            while (crs.next())
            {
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setFlag(JUtilities.getString(crs, "FLAG"));
                vo.setState(JUtilities.getString(crs, "STATE"));
                vo.setBoundname(JUtilities.getString(crs, "BOUNDNAME"));
            }
            crs.close();
            return vo;
        } catch (Exception e)
        {
            // Any checked failure while reading or closing the row set is rethrown unchecked, with
            // the original exception as its cause.
            throw new RuntimeException(e);
        }
    }


    public FlowBoundVO findInOrOnlyOne(Hashtable hashTable)
    {
        // Same as the overload above, but uses MakeSql's form without a field array.
        String sqlSelect = MakeSql.produceSql(hashTable, "or", "FLOW_BOUND");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        FlowBoundVO vo = new FlowBoundVO();
        try
        {
            while (crs.next())
            {
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setFlag(JUtilities.getString(crs, "FLAG"));
                vo.setState(JUtilities.getString(crs, "STATE"));
                vo.setBoundname(JUtilities.getString(crs, "BOUNDNAME"));
            }
            crs.close();
            return vo;
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }


    public Vector findAllInOr(Hashtable hashTable, String[] fieldArr)
    {
        Vector vec = new Vector();
        // Collects every matching row; when no row matches, the result is an empty Vector rather
        // than null.
        String sqlSelect = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_BOUND");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try
        {
            while (crs.next())
            {
                // Created inside the loop so each element is its own object; one shared object
                // would leave the Vector holding repeated references to the last row.
                FlowBoundVO vo = new FlowBoundVO();
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setFlag(JUtilities.getString(crs, "FLAG"));
                vo.setState(JUtilities.getString(crs, "STATE"));
                vo.setBoundname(JUtilities.getString(crs, "BOUNDNAME"));
                vec.add(vo);
            }
            crs.close();
            return vec;
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }


    public Vector findAllInOr(Hashtable hashTable)
    {
        Vector vec = new Vector();
        String sqlSelect = MakeSql.produceSql(hashTable, "or", "FLOW_BOUND");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try
        {
            while (crs.next())
            {
                FlowBoundVO vo = new FlowBoundVO();
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setFlag(JUtilities.getString(crs, "FLAG"));
                vo.setState(JUtilities.getString(crs, "STATE"));
                vo.setBoundname(JUtilities.getString(crs, "BOUNDNAME"));
                vec.add(vo);
            }
            crs.close();
            return vec;
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }


    public FlowBoundVO findInAndOnlyOne(Hashtable hashTable, String[] fieldArr)
    {
        // Counterpart of findInOrOnlyOne with conditions joined by "and"; it also never returns
        // null and keeps the last row on several matches.
        String sqlSelect = MakeSql.produceSql(hashTable, "and", fieldArr, "FLOW_BOUND");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        FlowBoundVO vo = new FlowBoundVO();
        try
        {
            while (crs.next())
            {
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setFlag(JUtilities.getString(crs, "FLAG"));
                vo.setState(JUtilities.getString(crs, "STATE"));
                vo.setBoundname(JUtilities.getString(crs, "BOUNDNAME"));
            }
            crs.close();
            return vo;
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }


    public FlowBoundVO findInAndOnlyOne(Hashtable hashTable)
    {
        String sqlSelect = MakeSql.produceSql(hashTable, "and", "FLOW_BOUND");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        FlowBoundVO vo = new FlowBoundVO();
        try
        {
            while (crs.next())
            {
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setFlag(JUtilities.getString(crs, "FLAG"));
                vo.setState(JUtilities.getString(crs, "STATE"));
                vo.setBoundname(JUtilities.getString(crs, "BOUNDNAME"));
            }
            crs.close();
            return vo;
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }


    /**
     * Counterpart of findAllInOr with conditions joined by "and"; each row becomes its own
     * element.
     */
    public Vector findAllInAnd(Hashtable hashTable, String[] fieldArr)
    {
        Vector vec = new Vector();
        String sqlSelect = MakeSql.produceSql(hashTable, "and", fieldArr, "FLOW_BOUND");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try
        {
            while (crs.next())
            {
                FlowBoundVO vo = new FlowBoundVO();
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setFlag(JUtilities.getString(crs, "FLAG"));
                vo.setState(JUtilities.getString(crs, "STATE"));
                vo.setBoundname(JUtilities.getString(crs, "BOUNDNAME"));
                vec.add(vo);
            }
            crs.close();
            return vec;
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }


    public Vector findAllInAnd(Hashtable hashTable)
    {
        Vector vec = new Vector();
        String sqlSelect = MakeSql.produceSql(hashTable, "and", "FLOW_BOUND");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try
        {
            while (crs.next())
            {
                FlowBoundVO vo = new FlowBoundVO();
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setFlag(JUtilities.getString(crs, "FLAG"));
                vo.setState(JUtilities.getString(crs, "STATE"));
                vo.setBoundname(JUtilities.getString(crs, "BOUNDNAME"));
                vec.add(vo);
            }
            crs.close();
            return vec;
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }


    public FlowBoundVO findOnlyOne(String sqlStr)
    {
        // The text runs as given, and rows are read by the column names ID, FLAG, STATE and
        // BOUNDNAME, so the query has to supply those names.
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        // Unlike the Hashtable lookups, this starts at null, so a query with no rows returns null;
        // with several rows a new object replaces the previous one, and the last row wins.
        FlowBoundVO vo = null;

        try
        {
            while (crs.next())
            {
                vo = new FlowBoundVO();
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setFlag(JUtilities.getString(crs, "FLAG"));
                vo.setState(JUtilities.getString(crs, "STATE"));
                vo.setBoundname(JUtilities.getString(crs, "BOUNDNAME"));
            }
            crs.close();
            return vo;
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }


    /**
     * Runs caller-supplied SQL and returns one FlowBoundVO per row, or an empty Vector when there
     * are none.
     */
    public Vector findAll(String sqlStr)
    {
        Vector vec = new Vector();
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        try
        {
            while (crs.next())
            {
                FlowBoundVO vo = new FlowBoundVO();
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setFlag(JUtilities.getString(crs, "FLAG"));
                vo.setState(JUtilities.getString(crs, "STATE"));
                vo.setBoundname(JUtilities.getString(crs, "BOUNDNAME"));

                vec.add(vo);
            }
            crs.close();
            return vec;
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }


    public boolean Update(Vector vector, Hashtable hashTable, String cond, String[] fieldArr)
    {
        // One VO is reused for every element, and each element's values are copied into it before
        // its fields are read. An element that is not a FlowBoundVO makes the cast throw
        // ClassCastException.
        FlowBoundVO vo = new FlowBoundVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++)
        {
            vo.copyFrom((FlowBoundVO) vector.elementAt(i));

            // A fresh map per element keeps keys from an earlier element out of this element's
            // statement.
            Hashtable hashField = new Hashtable();
            // An element whose FLAG is null yields a map of three entries, ID, STATE and
            // BOUNDNAME, so that column is not part of its statement.
            hashPut(hashField, "ID", vo.getId());
            hashPut(hashField, "FLAG", vo.getFlag());
            hashPut(hashField, "STATE", vo.getState());
            hashPut(hashField, "BOUNDNAME", vo.getBoundname());

            // hashTable and cond are the same for every element; only the column map differs from
            // one statement to the next.
            String sql = MakeSql.ProduceUpdateSql("FLOW_BOUND", hashField, fieldArr, hashTable, cond);
            vecSql.add(sql);
        }
        // All statements go to executeSql in a single call, and its boolean result is returned as
        // it is. An empty input Vector still makes the call, with no statements.
        if (dbtool.executeSql(dbSource, vecSql))
        {
            return true;
        }
        return false;
    }


    public boolean Update(Vector vector, Hashtable hashTable, String cond)
    {
        FlowBoundVO vo = new FlowBoundVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++)
        {
            vo.copyFrom((FlowBoundVO) vector.elementAt(i));

            Hashtable hashField = new Hashtable();
            hashPut(hashField, "ID", vo.getId());
            hashPut(hashField, "FLAG", vo.getFlag());
            hashPut(hashField, "STATE", vo.getState());
            hashPut(hashField, "BOUNDNAME", vo.getBoundname());

            // Same per-element building as the overload above, but uses MakeSql's form without a
            // field array.
            String sql = MakeSql.ProduceUpdateSql("FLOW_BOUND", hashField, hashTable, cond);
            vecSql.add(sql);
        }
        if (dbtool.executeSql(dbSource, vecSql))
        {
            return true;
        }
        return false;
    }

    public boolean insert(Vector vector, String[] fieldArr)
    {
        FlowBoundVO vo = new FlowBoundVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++)
        {
            vo.copyFrom((FlowBoundVO) vector.elementAt(i));

            Hashtable hashField = new Hashtable();
            hashPut(hashField, "ID", vo.getId());
            hashPut(hashField, "FLAG", vo.getFlag());
            hashPut(hashField, "STATE", vo.getState());
            hashPut(hashField, "BOUNDNAME", vo.getBoundname());

            // One statement text is built per element and queued; nothing runs until the whole
            // Vector has been processed.
            String sql = MakeSql.ProduceInsertSql("FLOW_BOUND", hashField, fieldArr);
            vecSql.add(sql);
        }
        if (dbtool.executeSql(dbSource, vecSql))
        {
            return true;
        }
        return false;
    }


    public boolean insert(Vector vector)
    {
        FlowBoundVO vo = new FlowBoundVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++)
        {
            vo.copyFrom((FlowBoundVO) vector.elementAt(i));

            Hashtable hashField = new Hashtable();
            hashPut(hashField, "ID", vo.getId());
            hashPut(hashField, "FLAG", vo.getFlag());
            hashPut(hashField, "STATE", vo.getState());
            hashPut(hashField, "BOUNDNAME", vo.getBoundname());

            // This overload passes dbSource as the first argument of ProduceInsertSql, whereas the
            // fieldArr variant passes only the table name, the map and the array.
            String sql = MakeSql.ProduceInsertSql(dbSource, "FLOW_BOUND", hashField);
            vecSql.add(sql);
        }
        if (dbtool.executeSql(dbSource, vecSql))
        {
            return true;
        }
        return false;
    }

    public String insert(Object obj, String[] fieldArr)
    {
        FlowBoundVO vo = new FlowBoundVO();
        String sSql = "";
        // Handles a single object, which must be a FlowBoundVO or the cast throws.
        vo.copyFrom((FlowBoundVO) obj);
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "ID", vo.getId());
        hashPut(hashField, "FLAG", vo.getFlag());
        hashPut(hashField, "STATE", vo.getState());
        hashPut(hashField, "BOUNDNAME", vo.getBoundname());

        sSql = MakeSql.ProduceInsertSql("FLOW_BOUND", hashField, fieldArr);

        // Returns the String that executeSql gives for this one statement; the false argument is
        // passed through unchanged.
        return dbtool.executeSql(dbSource, sSql, false);
    }


    public String insert(Object obj)
    {
        FlowBoundVO vo = new FlowBoundVO();
        String sSql = "";
        vo.copyFrom((FlowBoundVO) obj);
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "ID", vo.getId());
        hashPut(hashField, "FLAG", vo.getFlag());
        hashPut(hashField, "STATE", vo.getState());
        hashPut(hashField, "BOUNDNAME", vo.getBoundname());

        // Like the Vector overload without fieldArr, this passes dbSource as the first argument of
        // ProduceInsertSql.
        sSql = MakeSql.ProduceInsertSql(dbSource, "FLOW_BOUND", hashField);
        return dbtool.executeSql(dbSource, sSql, false);
    }

    // Null values are left out so they are not written as columns.
    private void hashPut(Hashtable hash, String fieldName, Object obj)
    {
        if (obj != null)
        {
            hash.put(fieldName, obj);
        }
    }
}
