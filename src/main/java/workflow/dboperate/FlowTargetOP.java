/*
 * Reads and writes rows of the FLOW_TARGET table, mapping the TARGETNAME and ID columns to and
 * from FlowTargetVO objects. Instances come from getOperateTable, bound to one data source name
 * that is used on every DBTool call. Lookups either build a SELECT through MakeSql from a
 * Hashtable of conditions joined by "or" or "and", optionally limited by a field array, or run SQL
 * supplied by the caller. Every lookup here rethrows failures wrapped in RuntimeException. Writes
 * convert each VO into a column map through hashPut and send the generated INSERT or UPDATE
 * statements through DBTool.executeSql.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowTargetVO;

public class FlowTargetOP {
    /**
     * Taken from DBFactory when the instance is built; shared by every query and statement of this
     * instance.
     */
    DBTool dbtool;
    /**
     * Data source name given to getOperateTable; passed unchanged to each DBTool call.
     */
    private String dbSource = "";
    

    /**
     * Private, so getOperateTable is the only way to get an instance.
     */
    private FlowTargetOP(String dbSource) {
        this.dbtool = DBFactory.getDBTool();
        this.dbSource = dbSource;
    }
    public static FlowTargetOP getOperateTable(String dbSource) {
        return new FlowTargetOP(dbSource);
    }

    /**
     * Conditions in hashTable are joined with "or" and the selection is limited by fieldArr. Each
     * row overwrites the same VO, so with three matching rows the VO holds the third row's
     * TARGETNAME and ID. With no match it holds unset fields rather than being null.
     */
    public FlowTargetVO findInOrOnlyOne(Hashtable hashTable, String fieldArr[])
    {
        String sql = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_TARGET");
     	CachedRowSet cr = dbtool.querySql(dbSource, sql );
      	FlowTargetVO obj = new FlowTargetVO();
        try
        {
            while(cr.next())
            {
                obj.setTargetname(JUtilities.getString(cr, "TARGETNAME"));
                obj.setId(JUtilities.getString(cr, "ID"));
            }
            cr.close();
            return obj;
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same lookup with no field list passed to MakeSql.
     */
    public FlowTargetVO findInOrOnlyOne(Hashtable hashTable)
    {
        String sql = MakeSql.produceSql(hashTable, "or", "FLOW_TARGET");
       	CachedRowSet cr = dbtool.querySql(dbSource, sql );
       	FlowTargetVO obj=new FlowTargetVO();        
        try
        {
            while(cr.next())
            {
                obj.setTargetname(JUtilities.getString(cr, "TARGETNAME"));
                obj.setId(JUtilities.getString(cr, "ID"));
            }
            cr.close();
            return obj;
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a new VO for each row, so the Vector holds every match in result order. It is empty
     * when nothing matches.
     */
    public Vector findAllInOr(Hashtable hashTable, String fieldArr[])
    {
        Vector vec = new Vector();
        String sql = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_TARGET");
       	CachedRowSet cr = dbtool.querySql(dbSource, sql );
        try
        {
            while(cr.next())
            {
                FlowTargetVO obj = new FlowTargetVO();
                obj.setTargetname(JUtilities.getString(cr, "TARGETNAME"));
                obj.setId(JUtilities.getString(cr, "ID"));
                vec.add(obj);
            }
            cr.close();
            return vec;
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as the variant above, with no field list passed to MakeSql.
     */
    public Vector findAllInOr(Hashtable hashTable)
    {
        Vector vec = new Vector();
        String sql = MakeSql.produceSql(hashTable, "or", "FLOW_TARGET");
       	CachedRowSet cr = dbtool.querySql(dbSource, sql );
        try
        {
            while(cr.next())
            {
                FlowTargetVO obj = new FlowTargetVO();
                obj.setTargetname(JUtilities.getString(cr, "TARGETNAME"));
                obj.setId(JUtilities.getString(cr, "ID"));
                vec.add(obj);
            }
            cr.close();
            return vec;
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * All conditions must hold because they are joined with "and". Several matches still leave
     * only the last row's values in the returned VO.
     */
    public FlowTargetVO findInAndOnlyOne(Hashtable hashTable, String fieldArr[])
    {
        String sql = MakeSql.produceSql(hashTable, "and", fieldArr, "FLOW_TARGET");
      	CachedRowSet cr = dbtool.querySql(dbSource, sql );
       	FlowTargetVO obj = new FlowTargetVO();
        try
        {
            while(cr.next())
            {
                obj.setTargetname(JUtilities.getString(cr, "TARGETNAME"));
                obj.setId(JUtilities.getString(cr, "ID"));
            }
            cr.close();
            return obj;
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same lookup with no field list passed to MakeSql.
     */
    public FlowTargetVO findInAndOnlyOne(Hashtable hashTable)
    {
        String sql = MakeSql.produceSql(hashTable, "and", "FLOW_TARGET");
        CachedRowSet cr = dbtool.querySql(dbSource, sql );
        
       	FlowTargetVO obj=new FlowTargetVO();        
        try
        {
            while(cr.next())
            {
                obj.setTargetname(JUtilities.getString(cr, "TARGETNAME"));
                obj.setId(JUtilities.getString(cr, "ID"));
            }
            cr.close();
            return obj;
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns one VO per row satisfying every condition, limited by fieldArr.
     */
    public Vector findAllInAnd(Hashtable hashTable, String fieldArr[])
    {
        Vector vec = new Vector();
        String sql = MakeSql.produceSql(hashTable, "and", fieldArr, "FLOW_TARGET");
        CachedRowSet cr = dbtool.querySql(dbSource, sql );
        try
        {
            while(cr.next())
            {
                FlowTargetVO obj = new FlowTargetVO();
                obj.setTargetname(JUtilities.getString(cr, "TARGETNAME"));
                obj.setId(JUtilities.getString(cr, "ID"));
                vec.add(obj);
            }
            cr.close();
            return vec;
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as the variant above, with no field list passed to MakeSql.
     */
    public Vector findAllInAnd(Hashtable hashTable)
    {
        Vector vec = new Vector();
        String sql = MakeSql.produceSql(hashTable, "and", "FLOW_TARGET");
     	CachedRowSet cr = dbtool.querySql(dbSource, sql );
        try
        {
            while(cr.next())
            {
                FlowTargetVO obj = new FlowTargetVO();
                obj.setTargetname(JUtilities.getString(cr, "TARGETNAME"));
                obj.setId(JUtilities.getString(cr, "ID"));
                vec.add(obj);
            }
            cr.close();
            return vec;
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the caller's SQL as written. obj stays null when no row comes back, so callers must
     * check for null here, unlike the built-query single lookups.
     */
    public FlowTargetVO findOnlyOne(String sql)
    {
    	CachedRowSet cr = dbtool.querySql(dbSource, sql );
    	FlowTargetVO obj=null;
        try
        {
            while(cr.next())
            {
            	obj=new FlowTargetVO();
                obj.setTargetname(JUtilities.getString(cr, "TARGETNAME"));
                obj.setId(JUtilities.getString(cr, "ID"));
            }
            cr.close();
            return obj;
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the caller's SQL and wraps each row in its own VO.
     */
    public Vector findAll(String sql)
    {
        Vector vec = new Vector();
    	CachedRowSet cr = dbtool.querySql(dbSource, sql );
        try
        {
            while(cr.next())
            {
                FlowTargetVO obj = new FlowTargetVO();
                obj.setTargetname(JUtilities.getString(cr, "TARGETNAME"));
                obj.setId(JUtilities.getString(cr, "ID"));
                vec.add(obj);
            }
            cr.close();
            return vec;
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
    

    /**
     * Produces one UPDATE per element, each setting that element's non-null columns, limited by
     * fieldArr, under the hashTable conditions joined with cond. All statements go to DBTool in
     * one executeSql call, so three elements send three statements and get back one boolean.
     */
    public boolean Update(Vector vector, Hashtable hashTable, String cond, String fieldArr[])
    {
     	FlowTargetVO vo = new FlowTargetVO();
        Vector vecSql = new Vector();
        for(int i=0;i<vector.size();i++){
    	// One vo is reused across iterations; copyFrom fills it from the current element, which
    	// must be a FlowTargetVO or the cast fails.
    	vo.copyFrom((FlowTargetVO)vector.elementAt(i));
        // Fresh map per element, so a column set for one VO is not repeated in the next statement.
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "TARGETNAME", vo.getTargetname());
        hashPut(hashField, "ID", vo.getId());
        String sql = MakeSql.ProduceUpdateSql( "FLOW_TARGET", hashField, fieldArr, hashTable, cond);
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
      	FlowTargetVO vo = new FlowTargetVO();
        Vector vecSql = new Vector();
        for(int i=0;i<vector.size();i++){
    	vo.copyFrom((FlowTargetVO)vector.elementAt(i));
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "TARGETNAME", vo.getTargetname());
        hashPut(hashField, "ID", vo.getId());
        String sql = MakeSql.ProduceUpdateSql("FLOW_TARGET", hashField, hashTable, cond);
        vecSql.add(sql);
        }
        if(dbtool.executeSql(dbSource, vecSql))
            return true;
        else
            return false;
    }

    /**
     * One INSERT per element from its non-null columns filtered by fieldArr, all sent together in
     * one executeSql call.
     */
    public boolean insert(Vector vector, String fieldArr[])
    {
      	FlowTargetVO vo = new FlowTargetVO();
        Vector vecSql = new Vector();
        for(int i=0;i<vector.size();i++){
    	vo.copyFrom((FlowTargetVO)vector.elementAt(i));
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "TARGETNAME", vo.getTargetname());
        hashPut(hashField, "ID", vo.getId());
        String sql = MakeSql.ProduceInsertSql("FLOW_TARGET", hashField, fieldArr);
        vecSql.add(sql);
        }
        if(dbtool.executeSql(dbSource, vecSql))
            return true;
        else
            return false;
    }

    /**
     * Unlike the fieldArr variant, this passes dbSource as the first argument to ProduceInsertSql.
     */
    public boolean insert(Vector vector)
    {
      	FlowTargetVO vo = new FlowTargetVO();
        Vector vecSql = new Vector();
        for(int i=0;i<vector.size();i++){
    	vo.copyFrom((FlowTargetVO)vector.elementAt(i));
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "TARGETNAME", vo.getTargetname());
        hashPut(hashField, "ID", vo.getId());
        String sql = MakeSql.ProduceInsertSql(dbSource, "FLOW_TARGET", hashField);
        vecSql.add(sql);
        }
        if(dbtool.executeSql(dbSource, vecSql))
            return true;
        else
            return false;
    }

    /**
     * Inserts one VO and returns the String that DBTool.executeSql produces for that statement.
     */
    public String insert(Object obj, String fieldArr[])
    {
      	FlowTargetVO vo = new FlowTargetVO();
        String sSql = "";
        vo.copyFrom((FlowTargetVO)obj);
        
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "TARGETNAME", vo.getTargetname());
        hashPut(hashField, "ID", vo.getId());
        
        sSql = MakeSql.ProduceInsertSql("FLOW_TARGET", hashField, fieldArr);
         return dbtool.executeSql(dbSource, sSql, false);
    }

    /**
     * Single-row insert without a field list, also giving dbSource to ProduceInsertSql.
     */
    public String insert(Object obj)
    {
      	FlowTargetVO vo = new FlowTargetVO();
        String sSql = "";
        vo.copyFrom((FlowTargetVO)obj);
       
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "TARGETNAME", vo.getTargetname());
        hashPut(hashField, "ID", vo.getId());
        
        sSql = MakeSql.ProduceInsertSql(dbSource, "FLOW_TARGET", hashField);
        return dbtool.executeSql(dbSource, sSql, false);
    }

    /**
     * Leaves out null values, since Hashtable rejects them with NullPointerException. A VO field
     * that was never set therefore adds no column to the map.
     */
    private void hashPut(Hashtable hash, String proName, Object obj)
    {
        if(obj!=null)
            hash.put(proName, obj);
    }
}
