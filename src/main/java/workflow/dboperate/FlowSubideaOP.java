/*
 * Maps rows of the FLOW_SUBIDEA table to FlowSubideaVO objects and back, for one data source
 * chosen when the instance is made. The find methods build a SELECT through MakeSql, or take raw
 * SQL, run it with DBTool.querySql and copy ten named columns into value objects. The update and
 * insert methods do the reverse: each VO's non-null properties go into a column-to-value Hashtable
 * through hashPut, MakeSql turns that into SQL, and DBTool.executeSql runs it. Every method passes
 * the stored dbSource to DBTool, so one instance only ever talks to one source.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowSubideaVO;

public class FlowSubideaOP
{
    /**
     * Fetched from DBFactory when each instance is created and shared by all of that instance's
     * queries and updates.
     */
    DBTool dbtool = DBFactory.getDBTool();
    /**
     * Set once by the constructor and passed as the first argument to every querySql and
     * executeSql call, so it picks the database used for the object's whole life.
     */
    private String dbSource = "";

    /**
     * Private, so instances come only from getOperateTable.
     */
    private FlowSubideaOP(String dbSource)
    {
        this.dbSource = dbSource;
    }

    /**
     * Returns a new instance on every call, with nothing cached, so two calls with the same
     * dbSource give two independent objects.
     */
    public static FlowSubideaOP getOperateTable(String dbSource)
    {
        return new FlowSubideaOP(dbSource);
    }


    /**
     * Gives MakeSql the string "or", the column list and the table name to build the SELECT. A VO
     * is always returned, even when no row matches, so callers can't test for null to detect "not
     * found"; its properties then stay at whatever a new FlowSubideaVO holds.
     */
    public FlowSubideaVO findInOrOnlyOne(Hashtable hashTable, String[] fieldArr)
    {
        String sqlSelect = "";
        sqlSelect = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_SUBIDEA");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        // A single VO is made before the loop and each row overwrites its properties, so with
        // several rows the last row wins. For example, rows with ID "a" then "b" return a VO whose
        // ID is "b".
        FlowSubideaVO vo = new FlowSubideaVO();
        try
        {
            while(crs.next())
            {
                vo.setNodeid(JUtilities.getString(crs,"NODEID"));
                vo.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
                vo.setFillmode(JUtilities.getString(crs,"FILLMODE"));
                vo.setIsvisible(JUtilities.getString(crs,"ISVISIBLE"));
                vo.setIshq(JUtilities.getString(crs,"ISHQ"));
                vo.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setCovermode(JUtilities.getString(crs,"COVERMODE"));
                vo.setIsshow(JUtilities.getString(crs,"ISSHOW"));
                vo.setName(JUtilities.getString(crs,"NAME"));
            }
            // Reached only when the loop finishes; if a read throws, the jump to the catch skips
            // this close.
            crs.close();
            return vo;
        }
        catch(Exception e){ throw new RuntimeException(e); }
    }



    /**
     * Same as the overload above, but no column list is passed to MakeSql, so the SELECT comes
     * from the conditions and table name alone.
     */
    public FlowSubideaVO findInOrOnlyOne(Hashtable hashTable)
    {
        String sqlSelect = "";
        sqlSelect = MakeSql.produceSql(hashTable, "or","FLOW_SUBIDEA");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        FlowSubideaVO vo = new FlowSubideaVO();
        try
        {
            while(crs.next())
            {
                vo.setNodeid(JUtilities.getString(crs,"NODEID"));
                vo.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
                vo.setFillmode(JUtilities.getString(crs,"FILLMODE"));
                vo.setIsvisible(JUtilities.getString(crs,"ISVISIBLE"));
                vo.setIshq(JUtilities.getString(crs,"ISHQ"));
                vo.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setCovermode(JUtilities.getString(crs,"COVERMODE"));
                vo.setIsshow(JUtilities.getString(crs,"ISSHOW"));
                vo.setName(JUtilities.getString(crs,"NAME"));
            }
            crs.close();
            return vo;
        }
        catch(Exception e){ throw new RuntimeException(e); }
    }



    /**
     * Builds the SELECT with "or", the column list and the table name, and returns one VO per row
     * in result-set order. With no rows the Vector comes back empty, not null.
     */
    public Vector findAllInOr(Hashtable hashTable, String[] fieldArr)
    {
        Vector vec = new Vector();
        String sqlSelect = "";
        sqlSelect = MakeSql.produceSql(hashTable, "or",fieldArr, "FLOW_SUBIDEA");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try
        {
            while(crs.next())
            {
                // A fresh VO is made for each row; reusing one would fill the Vector with many
                // references to the same object, all holding the last row.
                FlowSubideaVO vo = new FlowSubideaVO();
            vo.setNodeid(JUtilities.getString(crs,"NODEID"));
            vo.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
            vo.setFillmode(JUtilities.getString(crs,"FILLMODE"));
            vo.setIsvisible(JUtilities.getString(crs,"ISVISIBLE"));
            vo.setIshq(JUtilities.getString(crs,"ISHQ"));
            vo.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
            vo.setId(JUtilities.getString(crs,"ID"));
            vo.setCovermode(JUtilities.getString(crs,"COVERMODE"));
            vo.setIsshow(JUtilities.getString(crs,"ISSHOW"));
            vo.setName(JUtilities.getString(crs,"NAME"));
            vec.add(vo);
            }
            crs.close();
            return vec;
        }
        catch(Exception e){ throw new RuntimeException(e); }
    }

    /**
     * List form of the "or" query without a column list; each row becomes its own VO, and no match
     * gives an empty Vector.
     */
    public Vector findAllInOr(Hashtable hashTable)
    {
        Vector vec = new Vector();
        String sqlSelect = "";
        sqlSelect = MakeSql.produceSql(hashTable,"or", "FLOW_SUBIDEA");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try
        {
            while(crs.next())
            {
                FlowSubideaVO vo = new FlowSubideaVO();
            vo.setNodeid(JUtilities.getString(crs,"NODEID"));
            vo.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
            vo.setFillmode(JUtilities.getString(crs,"FILLMODE"));
            vo.setIsvisible(JUtilities.getString(crs,"ISVISIBLE"));
            vo.setIshq(JUtilities.getString(crs,"ISHQ"));
            vo.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
            vo.setId(JUtilities.getString(crs,"ID"));
            vo.setCovermode(JUtilities.getString(crs,"COVERMODE"));
            vo.setIsshow(JUtilities.getString(crs,"ISSHOW"));
            vo.setName(JUtilities.getString(crs,"NAME"));
            vec.add(vo);
            }
            crs.close();
            return vec;
        }
        catch(Exception e){ throw new RuntimeException(e); }
    }

    /**
     * Same single-result shape as findInOrOnlyOne, but passes "and" to MakeSql. No match still
     * returns a new, non-null VO, and with several matches the last row's values win.
     */
    public FlowSubideaVO findInAndOnlyOne(Hashtable hashTable, String[] fieldArr)
    {
        String sqlSelect = "";
        sqlSelect = MakeSql.produceSql(hashTable, "and",fieldArr, "FLOW_SUBIDEA");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        FlowSubideaVO vo = new FlowSubideaVO();
        try
        {
            while(crs.next())
            {
                vo.setNodeid(JUtilities.getString(crs,"NODEID"));
                vo.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
                vo.setFillmode(JUtilities.getString(crs,"FILLMODE"));
                vo.setIsvisible(JUtilities.getString(crs,"ISVISIBLE"));
                vo.setIshq(JUtilities.getString(crs,"ISHQ"));
                vo.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setCovermode(JUtilities.getString(crs,"COVERMODE"));
                vo.setIsshow(JUtilities.getString(crs,"ISSHOW"));
                vo.setName(JUtilities.getString(crs,"NAME"));
            }
            crs.close();
            return vo;
        }
        catch(Exception e){ throw new RuntimeException(e); }
    }

    /**
     * The "and" single-result variant with no column list; an empty result still gives a non-null
     * VO.
     */
    public FlowSubideaVO findInAndOnlyOne(Hashtable hashTable)
    {
        String sqlSelect = "";
        sqlSelect = MakeSql.produceSql(hashTable, "and","FLOW_SUBIDEA");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        FlowSubideaVO vo = new FlowSubideaVO();
        try
        {
            while(crs.next())
            {
                vo.setNodeid(JUtilities.getString(crs,"NODEID"));
                vo.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
                vo.setFillmode(JUtilities.getString(crs,"FILLMODE"));
                vo.setIsvisible(JUtilities.getString(crs,"ISVISIBLE"));
                vo.setIshq(JUtilities.getString(crs,"ISHQ"));
                vo.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setCovermode(JUtilities.getString(crs,"COVERMODE"));
                vo.setIsshow(JUtilities.getString(crs,"ISSHOW"));
                vo.setName(JUtilities.getString(crs,"NAME"));
            }
            crs.close();
            return vo;
        }
        catch(Exception e){ throw new RuntimeException(e); }
    }

    /**
     * Passes "and", the column list and the table name to MakeSql and returns one new VO per row,
     * in the order the rows arrive.
     */
    public Vector findAllInAnd(Hashtable hashTable, String[] fieldArr)
    {
        Vector vec = new Vector();
        String sqlSelect = "";
        sqlSelect = MakeSql.produceSql(hashTable, "and",fieldArr,"FLOW_SUBIDEA");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try
        {
            while(crs.next())
            {
                FlowSubideaVO vo = new FlowSubideaVO();
            vo.setNodeid(JUtilities.getString(crs,"NODEID"));
            vo.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
            vo.setFillmode(JUtilities.getString(crs,"FILLMODE"));
            vo.setIsvisible(JUtilities.getString(crs,"ISVISIBLE"));
            vo.setIshq(JUtilities.getString(crs,"ISHQ"));
            vo.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
            vo.setId(JUtilities.getString(crs,"ID"));
            vo.setCovermode(JUtilities.getString(crs,"COVERMODE"));
            vo.setIsshow(JUtilities.getString(crs,"ISSHOW"));
            vo.setName(JUtilities.getString(crs,"NAME"));
            vec.add(vo);
            }
            crs.close();
            return vec;
        }
        catch(Exception e){ throw new RuntimeException(e); }
    }

    /**
     * The "and" list variant without a column list; no match gives an empty Vector.
     */
    public Vector findAllInAnd(Hashtable hashTable)
    {
        Vector vec = new Vector();
        String sqlSelect = "";
        sqlSelect = MakeSql.produceSql(hashTable, "and","FLOW_SUBIDEA");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try
        {
            while(crs.next())
            {
                FlowSubideaVO vo = new FlowSubideaVO();
            vo.setNodeid(JUtilities.getString(crs,"NODEID"));
            vo.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
            vo.setFillmode(JUtilities.getString(crs,"FILLMODE"));
            vo.setIsvisible(JUtilities.getString(crs,"ISVISIBLE"));
            vo.setIshq(JUtilities.getString(crs,"ISHQ"));
            vo.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
            vo.setId(JUtilities.getString(crs,"ID"));
            vo.setCovermode(JUtilities.getString(crs,"COVERMODE"));
            vo.setIsshow(JUtilities.getString(crs,"ISSHOW"));
            vo.setName(JUtilities.getString(crs,"NAME"));
            vec.add(vo);
            }
            crs.close();
            return vec;
        }
        catch(Exception e){ throw new RuntimeException(e); }
    }

    /**
     * Runs the caller's SQL exactly as given, with no table name added, so the statement must
     * itself select the ten columns read below.
     */
    public FlowSubideaVO findOnlyOne(String sqlStr)
    {
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        // Starts as null and is only replaced inside the loop, so a query with no rows returns
        // null here, unlike the findIn...OnlyOne methods.
        FlowSubideaVO vo = null;
        try
        {
            while(crs.next())
            {
                // A new VO is made for each row, but only the last one survives the loop, so with
                // several rows the last row is returned.
                vo = new FlowSubideaVO();
                vo.setNodeid(JUtilities.getString(crs,"NODEID"));
                vo.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
                vo.setFillmode(JUtilities.getString(crs,"FILLMODE"));
                vo.setIsvisible(JUtilities.getString(crs,"ISVISIBLE"));
                vo.setIshq(JUtilities.getString(crs,"ISHQ"));
                vo.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setCovermode(JUtilities.getString(crs,"COVERMODE"));
                vo.setIsshow(JUtilities.getString(crs,"ISSHOW"));
                vo.setName(JUtilities.getString(crs,"NAME"));
            }
            crs.close();
            return vo;
        }
        catch(Exception e){ throw new RuntimeException(e); }
    }

    /**
     * Runs caller-supplied SQL and returns a typed Vector with one VO per row; the query must
     * return the ten columns read here.
     */
    public Vector<FlowSubideaVO> findAll(String sqlStr)
    {
        Vector<FlowSubideaVO> vec = new Vector<FlowSubideaVO>();
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        try
        {
            while(crs.next())
            {
                FlowSubideaVO vo = new FlowSubideaVO();
	            vo.setNodeid(JUtilities.getString(crs,"NODEID"));
	            vo.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
	            vo.setFillmode(JUtilities.getString(crs,"FILLMODE"));
	            vo.setIsvisible(JUtilities.getString(crs,"ISVISIBLE"));
	            vo.setIshq(JUtilities.getString(crs,"ISHQ"));
	            vo.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
	            vo.setId(JUtilities.getString(crs,"ID"));
	            vo.setCovermode(JUtilities.getString(crs,"COVERMODE"));
	            vo.setIsshow(JUtilities.getString(crs,"ISSHOW"));
	            vo.setName(JUtilities.getString(crs,"NAME"));
	            vec.add(vo);
            }
            crs.close();
            return vec;
        }
        catch(Exception e){ throw new RuntimeException(e); }
    }

    /**
     * Produces one UPDATE per element of vector, collects them, and hands them to DBTool in a
     * single executeSql call. The same hashTable conditions, cond string and column list go into
     * every statement. For example, three VOs give three SQL strings in one call, and the boolean
     * that executeSql returns is passed straight back.
     */
    public boolean Update(Vector vector, Hashtable hashTable, String cond, String[] fieldArr)
    {
        String sql = "";
        // One VO is reused for all elements and refilled by copyFrom on each pass, so the caller's
        // objects are only read here.
        FlowSubideaVO vo = new FlowSubideaVO();
        Vector vecSql = new Vector();
        // Each element must be a FlowSubideaVO, or the cast throws a ClassCastException before any
        // SQL runs.
        for (int i = 0; i < vector.size(); i++)
        {
            vo.copyFrom( (FlowSubideaVO) vector.elementAt(i));

            // A new map for each element, so columns from one element never leak into the next
            // element's statement.
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "NODEID", vo.getNodeid());
            hashPut(hashField, "SPAREFIELD", vo.getSparefield());
            hashPut(hashField, "FILLMODE", vo.getFillmode());
            hashPut(hashField, "ISVISIBLE", vo.getIsvisible());
            hashPut(hashField, "ISHQ", vo.getIshq());
            hashPut(hashField, "SEQNUMBER", vo.getSeqnumber());
            hashPut(hashField, "ID", vo.getId());
            hashPut(hashField, "COVERMODE", vo.getCovermode());
            hashPut(hashField, "ISSHOW", vo.getIsshow());
            hashPut(hashField, "NAME", vo.getName());

            // The non-null VO properties become the column values, while hashTable and cond are
            // handed to MakeSql alongside them.
            sql = MakeSql.ProduceUpdateSql("FLOW_SUBIDEA", hashField, fieldArr, hashTable, cond);
            vecSql.add(sql);
        }

        // All statements built above go to DBTool together, in element order.
        if(dbtool.executeSql(dbSource, vecSql))
            return true;
        else
            return false;
    }

    /**
     * Same as the overload above, but ProduceUpdateSql gets no column list.
     */
    public boolean Update(Vector vector, Hashtable hashTable, String cond)
    {
        String sql = "";
        FlowSubideaVO vo = new FlowSubideaVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++)
        {
            vo.copyFrom( (FlowSubideaVO) vector.elementAt(i));

            Hashtable hashField = new Hashtable();
            hashPut(hashField, "NODEID", vo.getNodeid());
            hashPut(hashField, "SPAREFIELD", vo.getSparefield());
            hashPut(hashField, "FILLMODE", vo.getFillmode());
            hashPut(hashField, "ISVISIBLE", vo.getIsvisible());
            hashPut(hashField, "ISHQ", vo.getIshq());
            hashPut(hashField, "SEQNUMBER", vo.getSeqnumber());
            hashPut(hashField, "ID", vo.getId());
            hashPut(hashField, "COVERMODE", vo.getCovermode());
            hashPut(hashField, "ISSHOW", vo.getIsshow());
            hashPut(hashField, "NAME", vo.getName());

            sql = MakeSql.ProduceUpdateSql("FLOW_SUBIDEA", hashField, hashTable, cond);
            vecSql.add(sql);
        }
        if(dbtool.executeSql(dbSource, vecSql))
            return true;
        else
            return false;
    }

    /**
     * Builds one INSERT per element from its non-null properties and the given column list, then
     * runs them all in one executeSql call and returns its boolean.
     */
    public boolean insert(Vector vector, String[] fieldArr)
    {
        String sql = "";
        FlowSubideaVO vo = new FlowSubideaVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++)
        {
            vo.copyFrom( (FlowSubideaVO) vector.elementAt(i));

        Hashtable hashField = new Hashtable();
        hashPut(hashField, "NODEID", vo.getNodeid() );
        hashPut(hashField, "SPAREFIELD", vo.getSparefield() );
        hashPut(hashField, "FILLMODE", vo.getFillmode() );
        hashPut(hashField, "ISVISIBLE", vo.getIsvisible() );
        hashPut(hashField, "ISHQ", vo.getIshq() );
        hashPut(hashField, "SEQNUMBER", vo.getSeqnumber() );
        hashPut(hashField, "ID", vo.getId() );
        hashPut(hashField, "COVERMODE", vo.getCovermode() );
        hashPut(hashField, "ISSHOW", vo.getIsshow() );
        hashPut(hashField, "NAME", vo.getName() );
        // This variant passes only the table name, the field map and fieldArr to MakeSql, without
        // dbSource.
        sql= MakeSql.ProduceInsertSql("FLOW_SUBIDEA", hashField, fieldArr);
        vecSql.add(sql);
        }
        if(dbtool.executeSql(dbSource, vecSql ) )
            return true;
        else
            return false;
    }

    /**
     * Batch insert without a column list; each element becomes one INSERT, and all of them go to
     * DBTool in one call.
     */
    public boolean insert(Vector vector)
    {
        String sql = "";
        FlowSubideaVO vo = new FlowSubideaVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++)
        {
            vo.copyFrom( (FlowSubideaVO) vector.elementAt(i));

        Hashtable hashField = new Hashtable();
        hashPut(hashField, "NODEID", vo.getNodeid() );
        hashPut(hashField, "SPAREFIELD", vo.getSparefield() );
        hashPut(hashField, "FILLMODE", vo.getFillmode() );
        hashPut(hashField, "ISVISIBLE", vo.getIsvisible() );
        hashPut(hashField, "ISHQ", vo.getIshq() );
        hashPut(hashField, "SEQNUMBER", vo.getSeqnumber() );
        hashPut(hashField, "ID", vo.getId() );
        hashPut(hashField, "COVERMODE", vo.getCovermode() );
        hashPut(hashField, "ISSHOW", vo.getIsshow() );
        hashPut(hashField, "NAME", vo.getName() );
        // Unlike the fieldArr overload, dbSource is passed as the first argument to
        // ProduceInsertSql.
        sql= MakeSql.ProduceInsertSql(dbSource, "FLOW_SUBIDEA", hashField);
        vecSql.add(sql);
        }
        if(dbtool.executeSql(dbSource, vecSql ) )
            return true;
        else
            return false;
    }

    /**
     * Single-object insert. The argument must be a FlowSubideaVO or the cast throws, and the SQL
     * is built from its non-null properties and the column list.
     */
    public String insert(Object obj, String[] fieldArr)
    {
        FlowSubideaVO vo = new FlowSubideaVO();
        String sSql = "";
        vo.copyFrom( (FlowSubideaVO) obj);
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "NODEID", vo.getNodeid() );
        hashPut(hashField, "SPAREFIELD", vo.getSparefield() );
        hashPut(hashField, "FILLMODE", vo.getFillmode() );
        hashPut(hashField, "ISVISIBLE", vo.getIsvisible() );
        hashPut(hashField, "ISHQ", vo.getIshq() );
        hashPut(hashField, "SEQNUMBER", vo.getSeqnumber() );
        hashPut(hashField, "ID", vo.getId() );
        hashPut(hashField, "COVERMODE", vo.getCovermode() );
        hashPut(hashField, "ISSHOW", vo.getIsshow() );
        hashPut(hashField, "NAME", vo.getName() );
        sSql= MakeSql.ProduceInsertSql("FLOW_SUBIDEA", hashField, fieldArr);
        // Calls the three-argument executeSql with false, which returns a String rather than the
        // boolean the batch methods get.
        return dbtool.executeSql(dbSource, sSql,false);
    }

    /**
     * Single-object insert without a column list. As in the Vector overload, dbSource also goes to
     * ProduceInsertSql.
     */
    public String insert(Object obj)
    {
        FlowSubideaVO vo = new FlowSubideaVO();
        String sSql = "";
        vo.copyFrom( (FlowSubideaVO) obj);
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "NODEID", vo.getNodeid() );
        hashPut(hashField, "SPAREFIELD", vo.getSparefield() );
        hashPut(hashField, "FILLMODE", vo.getFillmode() );
        hashPut(hashField, "ISVISIBLE", vo.getIsvisible() );
        hashPut(hashField, "ISHQ", vo.getIshq() );
        hashPut(hashField, "SEQNUMBER", vo.getSeqnumber() );
        hashPut(hashField, "ID", vo.getId() );
        hashPut(hashField, "COVERMODE", vo.getCovermode() );
        hashPut(hashField, "ISSHOW", vo.getIsshow() );
        hashPut(hashField, "NAME", vo.getName() );
        // dbSource is passed both to build the SQL and to run it through the String-returning
        // executeSql.
        sSql= MakeSql.ProduceInsertSql(dbSource, "FLOW_SUBIDEA", hashField);
        return dbtool.executeSql(dbSource, sSql,false);
    }

    // Null values are left out so they don't end up in the generated SQL
    private void hashPut(Hashtable hash, String fieldName, Object obj)
    {
        // Hashtable.put throws a NullPointerException on a null value, so this check also keeps
        // the builders from failing on unset properties. For example, a VO whose getters return
        // null for all but ID and NAME yields a two-entry map.
        if(obj != null)
            hash.put(fieldName, obj);
    }
}
