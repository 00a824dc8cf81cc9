/*
 * Reads and writes the FLOW_OPERATE_GRADE table as FlowOperateGradeVO objects, mapping the ID and
 * NAME columns. An instance is tied to one data source name, used for every DBTool query and
 * statement. Lookups either build their SQL through MakeSql from a criteria table joined by "or"
 * or "and", or run caller SQL, and copy rows into VOs. Updates and inserts turn each VO into a
 * column table through hashPut, have MakeSql produce the statements, and run them. The overloads
 * differ in whether a failure while reading is rethrown or dropped, so check each one before
 * relying on an exception.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowOperateGradeVO;

public class FlowOperateGradeOP {
    DBTool dbtool = DBFactory.getDBTool();
    /**
     * The data source name used for every query and statement; it is set once in the constructor.
     */
    private String dbSource = "";

    /**
     * Private, so getOperateTable is the only way to build an instance.
     */
    private FlowOperateGradeOP(String p_source) {
        dbSource = p_source;
    }

    /**
     * Returns a new instance for p_source on every call; instances share nothing but what
     * DBFactory hands out.
     */
    public static FlowOperateGradeOP getOperateTable(String p_source) {
        FlowOperateGradeOP subClass = new FlowOperateGradeOP(p_source);
        return subClass;
    }

    /**
     * Passes the criteria, "or", the key list and the table name to MakeSql. Every row is copied
     * into one VO, so the last row wins and no rows gives an empty, non-null VO. Read errors are
     * rethrown unchecked.
     */
    public FlowOperateGradeVO findInOrOnlyOne(Hashtable hashTable,String[] arrayKey)
    {
        String sqlSelect=MakeSql.produceSql(hashTable,"or",arrayKey,"FLOW_OPERATE_GRADE") ;
        CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
        FlowOperateGradeVO vo = new FlowOperateGradeVO();
        try
        {
            // The loop does not stop at the first row; if two rows match, vo ends with the second
            // row's ID and NAME.
            while (crs.next())
            {
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setName(JUtilities.getString(crs,"NAME"));
            }
            // Reached only after all rows were read; an exception skips the close.
            crs.close();
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
        return vo;
    }

    /**
     * Same lookup without a key list. Exceptions are caught and dropped, so the VO comes back as
     * filled before any failure.
     */
    public FlowOperateGradeVO findInOrOnlyOne(Hashtable hashTable)
    {
        String sqlSelect=MakeSql.produceSql(hashTable,"or","FLOW_OPERATE_GRADE") ;
        CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
        FlowOperateGradeVO vo = new FlowOperateGradeVO();
        try
        {
            while (crs.next())
            {
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setName(JUtilities.getString(crs,"NAME"));
            }
            crs.close();
        }
        catch(Exception e)
        {
        }
        return vo;
    }


    /**
     * Returns one VO per row, in result order, or an empty Vector if nothing matches. Errors are
     * rethrown.
     */
    public Vector findAllInOr(Hashtable hashTable,String[] arrayKey)
    {
        Vector vec=new Vector();
        String sqlSelect=MakeSql.produceSql(hashTable,"or",arrayKey,"FLOW_OPERATE_GRADE") ;
        CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
        try
        {
            while (crs.next())
            {
                // Each row needs its own VO; reusing one object would fill the Vector with n
                // references to the last row.
                FlowOperateGradeVO vo = new FlowOperateGradeVO();
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setName(JUtilities.getString(crs,"NAME"));
                vec.add(vo);
            }
            crs.close();
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
        return vec ;
    }
    /**
     * The list form without a key list; exceptions are dropped, leaving the rows read before the
     * failure.
     */
    public Vector findAllInOr(Hashtable hashTable)
    {
        Vector vec=new Vector();
        String sqlSelect=MakeSql.produceSql(hashTable,"or","FLOW_OPERATE_GRADE") ;
        CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
        try
        {
            while (crs.next())
            {
                FlowOperateGradeVO vo = new FlowOperateGradeVO();
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setName(JUtilities.getString(crs,"NAME"));
                vec.add(vo);
            }
            crs.close();
        }
        catch(Exception e)
        {
        }
        return vec ;
    }


    /**
     * The "and" lookup with a key list. Here exceptions are dropped, and the last matching row
     * wins.
     */
    public FlowOperateGradeVO findInAndOnlyOne(Hashtable hashTable,String[] arrayKey)
    {
        String sqlSelect=MakeSql.produceSql(hashTable,"and",arrayKey,"FLOW_OPERATE_GRADE") ;
        CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
        FlowOperateGradeVO vo = new FlowOperateGradeVO();
        try
        {
            while (crs.next())
            {
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setName(JUtilities.getString(crs,"NAME"));
            }
            crs.close();
        }
        catch(Exception e)
        {
        }
        return vo;
    }
    /**
     * The "and" lookup without a key list. Unlike the keyed overload, this one rethrows read
     * errors as RuntimeException.
     */
    public FlowOperateGradeVO findInAndOnlyOne(Hashtable hashTable)
    {
        String sqlSelect=MakeSql.produceSql(hashTable,"and","FLOW_OPERATE_GRADE") ;
        CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
        FlowOperateGradeVO vo = new FlowOperateGradeVO();
        try
        {
            while (crs.next())
            {
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setName(JUtilities.getString(crs,"NAME"));
            }
            crs.close();
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
        return vo;
    }



    /**
     * The "and" list with a key list; exceptions are dropped, so a failure yields a partial or
     * empty Vector.
     */
    public Vector findAllInAnd(Hashtable hashTable,String[] arrayKey)
    {
        Vector vec=new Vector();
        String sqlSelect=MakeSql.produceSql(hashTable,"and",arrayKey,"FLOW_OPERATE_GRADE") ;
        CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
        try
        {
            while (crs.next())
            {
                FlowOperateGradeVO vo = new FlowOperateGradeVO();
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setName(JUtilities.getString(crs,"NAME"));
                vec.add(vo);
            }
            crs.close();
        }
        catch(Exception e)
        {
        }
        return vec ;
    }
    /**
     * The "and" list without a key list; read errors are rethrown rather than dropped.
     */
    public Vector findAllInAnd(Hashtable hashTable)
    {
        Vector vec=new Vector();
        String sqlSelect=MakeSql.produceSql(hashTable,"and","FLOW_OPERATE_GRADE") ;
        CachedRowSet crs = dbtool.querySql(dbSource,sqlSelect);
        try
        {
            while (crs.next())
            {
                FlowOperateGradeVO vo = new FlowOperateGradeVO();
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setName(JUtilities.getString(crs,"NAME"));
                vec.add(vo);
            }
            crs.close();
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
        return vec ;
    }

    /**
     * Runs the caller's SQL unchanged. Since vo starts as null, an empty result returns null,
     * while a non-empty one returns the last row. Errors are rethrown.
     */
    public FlowOperateGradeVO findOnlyOne(String sqlStr)
    {
        CachedRowSet crs = dbtool.querySql(dbSource,sqlStr);
        FlowOperateGradeVO vo = null;
        try
        {
            while (crs.next())
            {
                vo = new FlowOperateGradeVO();
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setName(JUtilities.getString(crs,"NAME"));
            }
            crs.close();
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
        return vo;
    }

    /**
     * Runs the caller's SQL and returns one VO per row. In this file the errors are rethrown.
     */
    public Vector findAll(String sqlStr)
    {
        Vector vec=new Vector();
        CachedRowSet crs = dbtool.querySql(dbSource,sqlStr);
        try
        {
            while (crs.next())
            {
                FlowOperateGradeVO vo = new FlowOperateGradeVO();
                vo.setId(JUtilities.getString(crs,"ID"));
                vo.setName(JUtilities.getString(crs,"NAME"));
                vec.add(vo);
            }
            crs.close();
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
        return vec ;
    }

    /**
     * Makes one update statement per element from its ID and NAME, plus the criteria, the
     * condition string and the key list. It runs the whole list in one executeSql call and returns
     * that call's result. Elements must be FlowOperateGradeVO or the cast throws.
     */
    public boolean Update(Vector vector , Hashtable hashTable,String cond, String[] arrayKey)
    {
        FlowOperateGradeVO vo = new FlowOperateGradeVO();
        Vector vecSql = new Vector();
        for (int i=0;i<vector.size();i++)
        {
            // The single vo is overwritten by copyFrom on every pass; its values are read into
            // hashField before the next copy.
            vo.copyFrom((FlowOperateGradeVO)vector.elementAt(i));
            String sql ="";
            // A new table on each pass keeps a null NAME, which hashPut skips, from inheriting the
            // previous element's NAME.
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "ID" , vo.getId());
            hashPut(hashField, "NAME" , vo.getName());
            sql = MakeSql.ProduceUpdateSql("FLOW_OPERATE_GRADE" , hashField , arrayKey ,hashTable, cond);
            vecSql.add(sql);
        }
        if (dbtool.executeSql( dbSource , vecSql))
        {
            return true ;
        }
        else
        {
            return false ;
        }
    }

    /**
     * The same update, without the key list.
     */
    public boolean Update(Vector vector , Hashtable hashTable,String cond)
    {
        FlowOperateGradeVO vo = new FlowOperateGradeVO();
        Vector vecSql = new Vector();
        for (int i=0;i<vector.size();i++)
        {
            vo.copyFrom((FlowOperateGradeVO)vector.elementAt(i));
            String sql ="";
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "ID" , vo.getId());
            hashPut(hashField, "NAME" , vo.getName());
            sql = MakeSql.ProduceUpdateSql("FLOW_OPERATE_GRADE" , hashField ,hashTable, cond);
            vecSql.add(sql);
        }
        if (dbtool.executeSql( dbSource , vecSql))
        {
            return true ;
        }
        else
        {
            return false ;
        }
    }

    /**
     * Makes one insert per element using the key list and runs them together through a single
     * executeSql call.
     */
    public boolean insert(Vector vector , String[] arrayKey)
    {
        FlowOperateGradeVO vo = new FlowOperateGradeVO();
        Vector vecSql = new Vector();
        for (int i=0;i<vector.size();i++)
        {
            vo.copyFrom((FlowOperateGradeVO)vector.elementAt(i));
            String sql ="";
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "ID" , vo.getId());
            hashPut(hashField, "NAME" , vo.getName());
            sql = MakeSql.ProduceInsertSql("FLOW_OPERATE_GRADE" , hashField , arrayKey);
            vecSql.add(sql);
        }
        if (dbtool.executeSql( dbSource , vecSql))
        {
            return true ;
        }
        else
        {
            return false ;
        }
    }
    /**
     * Passes dbSource as the first argument of ProduceInsertSql, which the keyed version does not.
     */
    public boolean insert(Vector vector)
    {
        FlowOperateGradeVO vo = new FlowOperateGradeVO();
        Vector vecSql = new Vector();
        for (int i=0;i<vector.size();i++)
        {
            vo.copyFrom((FlowOperateGradeVO)vector.elementAt(i));
            String sql ="";
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "ID" , vo.getId());
            hashPut(hashField, "NAME" , vo.getName());
            sql = MakeSql.ProduceInsertSql(dbSource,"FLOW_OPERATE_GRADE" , hashField);
            vecSql.add(sql);
        }
        if (dbtool.executeSql( dbSource , vecSql))
        {
            return true ;
        }
        else
        {
            return false ;
        }
    }
    /**
     * Inserts one object and returns the String result of executeSql with the false flag. Any
     * other type fails at the cast.
     */
    public String insert(Object obj , String[] arrayKey)
    {
        FlowOperateGradeVO vo = new FlowOperateGradeVO();
        String sSql = "";
        vo.copyFrom((FlowOperateGradeVO)obj);
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "ID" , vo.getId());
        hashPut(hashField, "NAME" , vo.getName());
        sSql = MakeSql.ProduceInsertSql("FLOW_OPERATE_GRADE" , hashField , arrayKey);
        return dbtool.executeSql( dbSource , sSql,false);

    }
    /**
     * Single-object insert without a key list; like the list version, it gives dbSource to
     * MakeSql.
     */
    public String insert(Object obj)
    {
        FlowOperateGradeVO vo = new FlowOperateGradeVO();
        String sSql = "";
        vo.copyFrom((FlowOperateGradeVO)obj);
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "ID" , vo.getId());
        hashPut(hashField, "NAME" , vo.getName());
        sSql = MakeSql.ProduceInsertSql(dbSource,"FLOW_OPERATE_GRADE" , hashField);
        return dbtool.executeSql( dbSource , sSql,false);

    }
    /**
     * hash 添加对象
     * @param hash hash
     * @param fieldName 键
     * @param obj 值
     */
    private void hashPut(Hashtable hash ,String fieldName , Object obj)
    {
        // Null values are skipped because Hashtable throws NullPointerException on them; the
        // column is then absent from the generated statement.
        if (obj==null)
        {
        }
        else
        {
            hash.put( fieldName , obj);
        }
    }
}
