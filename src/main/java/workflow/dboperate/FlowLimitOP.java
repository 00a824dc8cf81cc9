/*
 * Maps rows of the FLOW_LIMIT table to FlowLimitVO objects and writes such objects back, using the
 * ID and LIMITNAME columns. Each instance is bound to one data source name, and every query and
 * statement goes through the DBTool obtained from DBFactory with that name. Read methods get their
 * SQL from MakeSql, from a criteria table plus "or" or "and", or take raw SQL, and then copy each
 * row into a VO. Write methods turn each VO into a column-to-value table through hashPut, ask
 * MakeSql for one statement per VO, and run them.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowLimitVO;

public class FlowLimitOP {
    DBTool dbtool = DBFactory.getDBTool();
    /**
     * The source name passed to every querySql and executeSql call; it is set once in the
     * constructor.
     */
    private String dbSource = "";

    /**
     * Private, so instances come only from getOperateTable.
     */
    private FlowLimitOP(String p_source) {
        dbSource = p_source;
    }

    /**
     * Each call builds a new instance for p_source; nothing is cached or shared between calls.
     */
    public static FlowLimitOP getOperateTable(String p_source) {
        FlowLimitOP subClass = new FlowLimitOP(p_source);
        return subClass;
    }

    /**
     * Passes the criteria, the connective "or", the key list and the table name to MakeSql, then
     * copies every returned row into the same VO. The result is never null: with no rows it is a
     * VO with nothing set. Any read error is rethrown as a RuntimeException.
     */
    public FlowLimitVO findInOrOnlyOne(Hashtable hashTable, String[] arrayKey) {
        String sqlSelect = MakeSql.produceSql(hashTable, "or", arrayKey, "FLOW_LIMIT");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        FlowLimitVO vo = new FlowLimitVO();
        try {
            // The loop overwrites rather than stops, so the last row wins; with three matching
            // rows, vo holds the third row's ID and LIMITNAME.
            while (crs.next()) {
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setLimitname(JUtilities.getString(crs, "LIMITNAME"));
            }
            // The row set is closed only when every row was read; an exception skips this call.
            crs.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return vo;
    }

    /**
     * Works like the keyed overload, but any exception is caught and dropped, so the caller gets
     * the VO as filled before the failure.
     */
    public FlowLimitVO findInOrOnlyOne(Hashtable hashTable) {
        String sqlSelect = MakeSql.produceSql(hashTable, "or", "FLOW_LIMIT");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        FlowLimitVO vo = new FlowLimitVO();
        try {
            while (crs.next()) {
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setLimitname(JUtilities.getString(crs, "LIMITNAME"));
            }
            crs.close();
        } catch (Exception e) {
        }
        return vo;
    }

    /**
     * Builds one VO per row, in the order the rows come back. It returns an empty Vector when
     * nothing matches, and rethrows read errors unchecked.
     */
    public Vector findAllInOr(Hashtable hashTable, String[] arrayKey) {
        Vector vec = new Vector();
        String sqlSelect = MakeSql.produceSql(hashTable, "or", arrayKey, "FLOW_LIMIT");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try {
            while (crs.next()) {
                // A new VO on each pass keeps the elements distinct; one reused VO would be added
                // n times and would hold only the last row's values.
                FlowLimitVO vo = new FlowLimitVO();
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setLimitname(JUtilities.getString(crs, "LIMITNAME"));
                vec.add(vo);
            }
            crs.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return vec;
    }

    /**
     * Like the keyed list overload, but exceptions are dropped, so the Vector holds the rows read
     * before any failure.
     */
    public Vector findAllInOr(Hashtable hashTable) {
        Vector vec = new Vector();
        String sqlSelect = MakeSql.produceSql(hashTable, "or", "FLOW_LIMIT");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try {
            while (crs.next()) {
                FlowLimitVO vo = new FlowLimitVO();
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setLimitname(JUtilities.getString(crs, "LIMITNAME"));
                vec.add(vo);
            }
            crs.close();
        } catch (Exception e) {
        }
        return vec;
    }

    /**
     * Uses the connective "and". The last matching row wins, and exceptions are dropped.
     */
    public FlowLimitVO findInAndOnlyOne(Hashtable hashTable, String[] arrayKey) {
        String sqlSelect = MakeSql.produceSql(hashTable, "and", arrayKey, "FLOW_LIMIT");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        FlowLimitVO vo = new FlowLimitVO();
        try {
            while (crs.next()) {
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setLimitname(JUtilities.getString(crs, "LIMITNAME"));
            }
            crs.close();
        } catch (Exception e) {
        }
        return vo;
    }

    /**
     * Same as the keyed "and" lookup, without a key list; exceptions are dropped.
     */
    public FlowLimitVO findInAndOnlyOne(Hashtable hashTable) {
        String sqlSelect = MakeSql.produceSql(hashTable, "and", "FLOW_LIMIT");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        FlowLimitVO vo = new FlowLimitVO();
        try {
            while (crs.next()) {
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setLimitname(JUtilities.getString(crs, "LIMITNAME"));
            }
            crs.close();
        } catch (Exception e) {
        }
        return vo;
    }

    /**
     * Returns a list for "and" criteria with a key list; a failure returns the rows gathered so
     * far.
     */
    public Vector findAllInAnd(Hashtable hashTable, String[] arrayKey) {
        Vector vec = new Vector();
        String sqlSelect = MakeSql.produceSql(hashTable, "and", arrayKey, "FLOW_LIMIT");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try {
            while (crs.next()) {
                FlowLimitVO vo = new FlowLimitVO();
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setLimitname(JUtilities.getString(crs, "LIMITNAME"));
                vec.add(vo);
            }
            crs.close();
        } catch (Exception e) {
        }
        return vec;
    }

    /**
     * Returns a list for "and" criteria without a key list; exceptions are dropped.
     */
    public Vector findAllInAnd(Hashtable hashTable) {
        Vector vec = new Vector();
        String sqlSelect = MakeSql.produceSql(hashTable, "and", "FLOW_LIMIT");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try {
            while (crs.next()) {
                FlowLimitVO vo = new FlowLimitVO();
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setLimitname(JUtilities.getString(crs, "LIMITNAME"));
                vec.add(vo);
            }
            crs.close();
        } catch (Exception e) {
        }
        return vec;
    }

    /**
     * Runs the caller's SQL as given. Because vo starts as null, no rows yields null here, unlike
     * the findIn methods. With several rows the last one wins, and errors are rethrown.
     */
    public FlowLimitVO findOnlyOne(String sqlStr) {
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        FlowLimitVO vo = null;
        try {
            while (crs.next()) {
                vo = new FlowLimitVO();
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setLimitname(JUtilities.getString(crs, "LIMITNAME"));
            }
            crs.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return vo;
    }

    /**
     * Runs the caller's SQL as given and returns one VO per row; exceptions are dropped.
     */
    public Vector findAll(String sqlStr) {
        Vector vec = new Vector();
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        try {
            while (crs.next()) {
                FlowLimitVO vo = new FlowLimitVO();
                vo.setId(JUtilities.getString(crs, "ID"));
                vo.setLimitname(JUtilities.getString(crs, "LIMITNAME"));
                vec.add(vo);
            }
            crs.close();
        } catch (Exception e) {
        }
        return vec;
    }

    /**
     * Builds one update statement per element and passes the whole list to a single executeSql
     * call, whose boolean is returned. Every element must be a FlowLimitVO, or the cast throws
     * ClassCastException.
     */
    public boolean Update(Vector vector, Hashtable hashTable, String cond, String[] arrayKey) {
        FlowLimitVO vo = new FlowLimitVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++) {
            vo.copyFrom((FlowLimitVO) vector.elementAt(i));
            String sql = "";
            // A fresh field table on each pass matters because hashPut skips nulls. If one table
            // were reused, an element with a null LIMITNAME would carry the previous element's
            // LIMITNAME into its statement.
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "ID", vo.getId());
            hashPut(hashField, "LIMITNAME", vo.getLimitname());
            sql = MakeSql.ProduceUpdateSql("FLOW_LIMIT", hashField, arrayKey, hashTable, cond);
            vecSql.add(sql);
        }
        if (dbtool.executeSql(dbSource, vecSql)) {
            return true;
        }
        return false;
    }

    /**
     * Same as the keyed update, but with no key list passed to ProduceUpdateSql.
     */
    public boolean Update(Vector vector, Hashtable hashTable, String cond) {
        FlowLimitVO vo = new FlowLimitVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++) {
            vo.copyFrom((FlowLimitVO) vector.elementAt(i));
            String sql = "";
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "ID", vo.getId());
            hashPut(hashField, "LIMITNAME", vo.getLimitname());
            sql = MakeSql.ProduceUpdateSql("FLOW_LIMIT", hashField, hashTable, cond);
            vecSql.add(sql);
        }
        if (dbtool.executeSql(dbSource, vecSql)) {
            return true;
        }
        return false;
    }

    /**
     * Builds one insert per element with the key list and runs them all in one executeSql call.
     */
    public boolean insert(Vector vector, String[] arrayKey) {
        FlowLimitVO vo = new FlowLimitVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++) {
            vo.copyFrom((FlowLimitVO) vector.elementAt(i));
            String sql = "";
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "ID", vo.getId());
            hashPut(hashField, "LIMITNAME", vo.getLimitname());
            sql = MakeSql.ProduceInsertSql("FLOW_LIMIT", hashField, arrayKey);
            vecSql.add(sql);
        }
        if (dbtool.executeSql(dbSource, vecSql)) {
            return true;
        }
        return false;
    }

    /**
     * This overload passes dbSource as MakeSql's first argument, unlike the keyed insert.
     */
    public boolean insert(Vector vector) {
        FlowLimitVO vo = new FlowLimitVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++) {
            vo.copyFrom((FlowLimitVO) vector.elementAt(i));
            String sql = "";
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "ID", vo.getId());
            hashPut(hashField, "LIMITNAME", vo.getLimitname());
            sql = MakeSql.ProduceInsertSql(dbSource, "FLOW_LIMIT", hashField);
            vecSql.add(sql);
        }
        if (dbtool.executeSql(dbSource, vecSql)) {
            return true;
        }
        return false;
    }

    /**
     * Inserts a single object and returns the String from executeSql called with false. A
     * non-FlowLimitVO argument fails at the cast.
     */
    public String insert(Object obj, String[] arrayKey) {
        FlowLimitVO vo = new FlowLimitVO();
        String sSql = "";
        vo.copyFrom((FlowLimitVO) obj);
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "ID", vo.getId());
        hashPut(hashField, "LIMITNAME", vo.getLimitname());
        sSql = MakeSql.ProduceInsertSql("FLOW_LIMIT", hashField, arrayKey);
        return dbtool.executeSql(dbSource, sSql, false);
    }

    /**
     * Single-object insert without a key list; dbSource is passed to MakeSql as in the list
     * version.
     */
    public String insert(Object obj) {
        FlowLimitVO vo = new FlowLimitVO();
        String sSql = "";
        vo.copyFrom((FlowLimitVO) obj);
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "ID", vo.getId());
        hashPut(hashField, "LIMITNAME", vo.getLimitname());
        sSql = MakeSql.ProduceInsertSql(dbSource, "FLOW_LIMIT", hashField);
        return dbtool.executeSql(dbSource, sSql, false);
    }

    /**
     * hash 添加对象
     *
     * @param hash      hash
     * @param fieldName 键
     * @param obj       值
     */
    private void hashPut(Hashtable hash, String fieldName, Object obj) {
        // Hashtable rejects null values with NullPointerException, so a null getter result leaves
        // that column out of the statement instead.
        if (obj != null) {
            hash.put(fieldName, obj);
        }
    }
}
