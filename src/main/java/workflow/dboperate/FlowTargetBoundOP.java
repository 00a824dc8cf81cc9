/*
 * Reads and writes rows of the FLOW_TARGET_BOUND table, mapping the ID, TARGET_ID and LIMIT_ID
 * columns to and from FlowTargetBoundVO objects. Callers get an instance through getOperateTable,
 * which binds it to one data source name. Every query and statement then passes that name to the
 * shared DBTool. Lookups either build a SELECT through MakeSql from a Hashtable of column
 * conditions joined with "or" or "and", optionally limited by a field array, or run SQL given by
 * the caller. Writes turn each VO into a column map through hashPut and hand the generated SQL to
 * DBTool.executeSql.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowTargetBoundVO;

public class FlowTargetBoundOP {
    /**
     * Obtained from DBFactory in the constructor; all queries and statements of this instance go
     * through it.
     */
    DBTool dbtool;
    /**
     * Data source name passed on every DBTool call made by this instance; it is fixed at
     * construction.
     */
    private String dbSource = "";

    /**
     * Private, so instances come only from getOperateTable.
     */
    private FlowTargetBoundOP(String dbSource) {
        this.dbtool = DBFactory.getDBTool();
        this.dbSource = dbSource;
        
    }
    public static FlowTargetBoundOP getOperateTable(String dbSource) {
        return new FlowTargetBoundOP(dbSource);
    }
    
    /**
     * Joins the hashTable conditions with "or", restricted by fieldArr, and copies each row into
     * one shared VO. When several rows match, the last one wins: with rows A, B, C the result
     * holds C's values. With no match it returns a new VO whose fields were never set, not null. A
     * failure is rethrown wrapped in RuntimeException.
     */
    public FlowTargetBoundVO findInOrOnlyOne(Hashtable hashTable, String fieldArr[])
    {
        String sql = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_TARGET_BOUND");
        CachedRowSet cr = dbtool.querySql(dbSource, sql );
        FlowTargetBoundVO obj = new FlowTargetBoundVO();
        try
        {
            while(cr.next())
            {
                obj.setId(JUtilities.getString(cr, "ID"));
                obj.setTargetId(JUtilities.getString(cr, "TARGET_ID"));
                obj.setLimitId(JUtilities.getString(cr, "LIMIT_ID"));
            }
            cr.close();
            return obj;
        }
        catch(Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Same lookup without a field list. Here an exception is caught, and the VO as filled up to
     * that point is returned instead of being thrown.
     */
    public FlowTargetBoundVO findInOrOnlyOne(Hashtable hashTable)
    {
        String sql = MakeSql.produceSql(hashTable, "or", "FLOW_TARGET_BOUND");
       	CachedRowSet cr = dbtool.querySql(dbSource, sql );
       	FlowTargetBoundVO obj=new FlowTargetBoundVO();        
        try
        {
            while(cr.next())
            {
                obj.setId(JUtilities.getString(cr, "ID"));
                obj.setTargetId(JUtilities.getString(cr, "TARGET_ID"));
                obj.setLimitId(JUtilities.getString(cr, "LIMIT_ID"));
            }
            cr.close();
            return obj;
        }
        catch(Exception e) { }
        return obj;
    }

    /**
     * Builds a fresh VO per row, so the Vector keeps every match in result order, and an empty
     * result yields an empty Vector. Exceptions are rethrown as RuntimeException.
     */
    public Vector findAllInOr(Hashtable hashTable, String fieldArr[])
    {
        Vector vec = new Vector();
        String sql = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_TARGET_BOUND");
        CachedRowSet cr = dbtool.querySql(dbSource, sql );
        try
        {
            while(cr.next())
            {
                FlowTargetBoundVO obj = new FlowTargetBoundVO();
                obj.setId(JUtilities.getString(cr, "ID"));
                obj.setTargetId(JUtilities.getString(cr, "TARGET_ID"));
                obj.setLimitId(JUtilities.getString(cr, "LIMIT_ID"));
                vec.add(obj);
            }
            cr.close();
            return vec;
        }
        catch(Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Unlike the fieldArr variant, a failure here is caught and the method returns the rows read
     * before it, which may be none.
     */
    public Vector findAllInOr(Hashtable hashTable)
    {
        Vector vec = new Vector();
        String sql = MakeSql.produceSql(hashTable, "or", "FLOW_TARGET_BOUND");

      	CachedRowSet cr = dbtool.querySql(dbSource, sql );
    
        try
        {
            while(cr.next())
            {
            	FlowTargetBoundVO obj = new FlowTargetBoundVO();
                obj.setId(JUtilities.getString(cr, "ID"));
                obj.setTargetId(JUtilities.getString(cr, "TARGET_ID"));
                obj.setLimitId(JUtilities.getString(cr, "LIMIT_ID"));
                vec.add(obj);
            }
            cr.close();
            return vec;
        }
        catch(Exception e) { }
        return vec;
    }

    /**
     * The "and" counterpart of findInOrOnlyOne, so every condition must hold. The last matching
     * row wins, and an exception returns the VO as filled so far.
     */
    public FlowTargetBoundVO findInAndOnlyOne(Hashtable hashTable, String fieldArr[])
    {
        String sql = MakeSql.produceSql(hashTable, "and", fieldArr, "FLOW_TARGET_BOUND");
    	CachedRowSet cr = dbtool.querySql(dbSource, sql );
      	FlowTargetBoundVO obj = new FlowTargetBoundVO();
        try
        {
            while(cr.next())
            {
                obj.setId(JUtilities.getString(cr, "ID"));
                obj.setTargetId(JUtilities.getString(cr, "TARGET_ID"));
                obj.setLimitId(JUtilities.getString(cr, "LIMIT_ID"));
            }
            cr.close();
            return obj;
        }
        catch(Exception e) { }
        return obj;
    }

    /**
     * Same as the variant above, with no field list passed to MakeSql.
     */
    public FlowTargetBoundVO findInAndOnlyOne(Hashtable hashTable)
    {
        String sql = MakeSql.produceSql(hashTable, "and", "FLOW_TARGET_BOUND");
     	CachedRowSet cr = dbtool.querySql(dbSource, sql );
       	FlowTargetBoundVO obj=new FlowTargetBoundVO();        
        try
        {
            while(cr.next())
            {
                obj.setId(JUtilities.getString(cr, "ID"));
                obj.setTargetId(JUtilities.getString(cr, "TARGET_ID"));
                obj.setLimitId(JUtilities.getString(cr, "LIMIT_ID"));
            }
            cr.close();
            return obj;
        }
        catch(Exception e) { }
        return obj;
    }

    /**
     * Collects every row matching all conditions into its own VO. On an exception, the rows
     * gathered so far are returned.
     */
    public Vector findAllInAnd(Hashtable hashTable, String fieldArr[])
    {
        Vector vec = new Vector();
        String sql = MakeSql.produceSql(hashTable, "and", fieldArr, "FLOW_TARGET_BOUND");
    	CachedRowSet cr = dbtool.querySql(dbSource, sql );
    
        try
        {
            while(cr.next())
            {
                FlowTargetBoundVO obj = new FlowTargetBoundVO();
                obj.setId(JUtilities.getString(cr, "ID"));
                obj.setTargetId(JUtilities.getString(cr, "TARGET_ID"));
                obj.setLimitId(JUtilities.getString(cr, "LIMIT_ID"));
                vec.add(obj);
            }
            cr.close();
            return vec;
        }
        catch(Exception e) { }
        return vec;
    }

    /**
     * Same as the variant above, with no field list passed to MakeSql.
     */
    public Vector findAllInAnd(Hashtable hashTable)
    {
        Vector vec = new Vector();
        String sql = MakeSql.produceSql(hashTable, "and", "FLOW_TARGET_BOUND");
    	CachedRowSet cr = dbtool.querySql(dbSource, sql );
    
        try
        {
            while(cr.next())
            {
                FlowTargetBoundVO obj = new FlowTargetBoundVO();
                obj.setId(JUtilities.getString(cr, "ID"));
                obj.setTargetId(JUtilities.getString(cr, "TARGET_ID"));
                obj.setLimitId(JUtilities.getString(cr, "LIMIT_ID"));
                vec.add(obj);
            }
            cr.close();
            return vec;
        }
        catch(Exception e) { }
        return vec;
    }

    /**
     * Runs the caller's SQL unchanged. obj starts as null and is replaced on each row, so no rows
     * gives null and several rows give a VO for the last one. The built-query find*OnlyOne methods
     * differ: they return an empty VO when nothing matches.
     */
    public FlowTargetBoundVO findOnlyOne(String sql)
    {
    	CachedRowSet cr = dbtool.querySql(dbSource, sql );
       	FlowTargetBoundVO obj=null;
        try
        {
            while(cr.next())
            {
            	obj=new FlowTargetBoundVO();
                obj.setId(JUtilities.getString(cr, "ID"));
                obj.setTargetId(JUtilities.getString(cr, "TARGET_ID"));
                obj.setLimitId(JUtilities.getString(cr, "LIMIT_ID"));
            
            }
            cr.close();
             return obj;
        }
        catch(Exception e) { throw new RuntimeException(e); }
    }

    /**
     * Runs the caller's SQL and maps each row to a new VO in result order. Exceptions are rethrown
     * as RuntimeException.
     */
    public Vector findAll(String sql)
    {
        Vector vec = new Vector();
    	CachedRowSet cr = dbtool.querySql(dbSource, sql );

        try
        {
            while(cr.next())
            {
                FlowTargetBoundVO obj = new FlowTargetBoundVO();
                obj.setId(JUtilities.getString(cr, "ID"));
                obj.setTargetId(JUtilities.getString(cr, "TARGET_ID"));
                obj.setLimitId(JUtilities.getString(cr, "LIMIT_ID"));
                vec.add(obj);
            }
            cr.close();
            return vec;
        }
        catch(Exception e) { throw new RuntimeException(e); }
    }
    

    /**
     * Generates one UPDATE per VO in vector, and sends the whole list to DBTool in a single
     * executeSql call. Each UPDATE sets that VO's non-null columns, limited by fieldArr, under the
     * hashTable conditions joined by cond. For a Vector of two VOs, two statements go out
     * together, and the returned boolean is the result of that one call.
     */
    public boolean Update(Vector vector, Hashtable hashTable, String cond, String fieldArr[])
    {
       	FlowTargetBoundVO vo = new FlowTargetBoundVO();
        Vector vecSql = new Vector();
        for(int i=0;i<vector.size();i++){
    	// The single vo is reused: copyFrom loads the current element into it before its getters
    	// are read. Each element must be a FlowTargetBoundVO, or the cast throws
    	// ClassCastException.
    	vo.copyFrom((FlowTargetBoundVO)vector.elementAt(i));
        // A new map per element, so columns put for one VO do not carry into the next statement.
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "ID", vo.getId());
        hashPut(hashField, "TARGET_ID", vo.getTargetId());
        hashPut(hashField, "LIMIT_ID", vo.getLimitId());
        String sql = MakeSql.ProduceUpdateSql( "FLOW_TARGET_BOUND", hashField, fieldArr, hashTable, cond);
        vecSql.add(sql);
        }
        if(dbtool.executeSql(dbSource, vecSql))
            return true;
        else
            return false;
    }

    /**
     * Same batch update without a field restriction.
     */
    public boolean Update(Vector vector, Hashtable hashTable, String cond)
    {
      	FlowTargetBoundVO vo = new FlowTargetBoundVO();
        Vector vecSql = new Vector();
        for(int i=0;i<vector.size();i++){
    	vo.copyFrom((FlowTargetBoundVO)vector.elementAt(i));
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "ID", vo.getId());
        hashPut(hashField, "TARGET_ID", vo.getTargetId());
        hashPut(hashField, "LIMIT_ID", vo.getLimitId());
        String sql = MakeSql.ProduceUpdateSql("FLOW_TARGET_BOUND", hashField, hashTable, cond);
        vecSql.add(sql);
        }
        if(dbtool.executeSql(dbSource, vecSql))
            return true;
        else
            return false;
    }

    /**
     * Builds one INSERT per VO from its non-null columns, filtered by fieldArr, and executes them
     * all in one executeSql call.
     */
    public boolean insert(Vector vector, String fieldArr[])
    {
      	FlowTargetBoundVO vo = new FlowTargetBoundVO();
        Vector vecSql = new Vector();
        for(int i=0;i<vector.size();i++){
    	vo.copyFrom((FlowTargetBoundVO)vector.elementAt(i));
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "ID", vo.getId());
        hashPut(hashField, "TARGET_ID", vo.getTargetId());
        hashPut(hashField, "LIMIT_ID", vo.getLimitId());
        String sql = MakeSql.ProduceInsertSql("FLOW_TARGET_BOUND", hashField, fieldArr);
        vecSql.add(sql);
        }
        if(dbtool.executeSql(dbSource, vecSql))
            return true;
        else
            return false;
    }

    /**
     * This overload passes dbSource to ProduceInsertSql, which the fieldArr variant does not.
     */
    public boolean insert(Vector vector)
    {
       	FlowTargetBoundVO vo = new FlowTargetBoundVO();
        Vector vecSql = new Vector();
        for(int i=0;i<vector.size();i++){
    	vo.copyFrom((FlowTargetBoundVO)vector.elementAt(i));
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "ID", vo.getId());
        hashPut(hashField, "TARGET_ID", vo.getTargetId());
        hashPut(hashField, "LIMIT_ID", vo.getLimitId());
        String sql = MakeSql.ProduceInsertSql(dbSource, "FLOW_TARGET_BOUND", hashField);
        vecSql.add(sql);
        }
        if(dbtool.executeSql(dbSource, vecSql))
            return true;
        else
            return false;
    }

    /**
     * Inserts a single VO and returns the String that DBTool.executeSql gives for the statement.
     * obj must be a FlowTargetBoundVO, or the cast throws ClassCastException.
     */
    public String insert(Object obj, String fieldArr[])
    {
    	FlowTargetBoundVO vo = new FlowTargetBoundVO();
        String sSql = "";
        vo.copyFrom((FlowTargetBoundVO)obj);
       
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "ID", vo.getId());
        hashPut(hashField, "TARGET_ID", vo.getTargetId());
        hashPut(hashField, "LIMIT_ID", vo.getLimitId());
        
        sSql = MakeSql.ProduceInsertSql("FLOW_TARGET_BOUND", hashField, fieldArr);
        return dbtool.executeSql(dbSource, sSql, false);
    }

    /**
     * Single-row insert without a field list; like the batch version, it passes dbSource to
     * ProduceInsertSql.
     */
    public String insert(Object obj)
    {
    	FlowTargetBoundVO vo = new FlowTargetBoundVO();
        String sSql = "";
        vo.copyFrom((FlowTargetBoundVO)obj);
        
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "ID", vo.getId());
        hashPut(hashField, "TARGET_ID", vo.getTargetId());
        hashPut(hashField, "LIMIT_ID", vo.getLimitId());
        
        sSql = MakeSql.ProduceInsertSql(dbSource, "FLOW_TARGET_BOUND", hashField);
        return dbtool.executeSql(dbSource, sSql, false);
    }

    /**
     * Skips null values, because Hashtable.put throws NullPointerException on a null value. An
     * unset VO field therefore leaves no entry for its column in the map handed to MakeSql.
     */
    private void hashPut(Hashtable hash, String proName, Object obj)
    {
        if(obj!=null)
            hash.put(proName, obj);
    }
}
