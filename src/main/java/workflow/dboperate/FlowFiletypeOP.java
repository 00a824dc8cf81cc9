/*
 * Reads and writes rows of the FLOW_FILETYPE table for one data source, mapping the SENDCLASS,
 * FILEADMIN, FILETYPENAME and FILETYPEID columns to and from FlowFiletypeVO objects. Queries
 * either build their SQL through MakeSql or take it ready-made. They run it with DBTool.querySql
 * and copy each CachedRowSet row into a value object, returning a single object or a Vector of
 * them. Writes go the other way: each value object's non-null properties go into a Hashtable keyed
 * by column name, MakeSql turns that into UPDATE or INSERT text, and DBTool.executeSql runs it.
 * Every call uses the dbSource fixed when the instance was created through getOperateTable.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowFiletypeVO;

/**
 * Instances keep no per-call state besides dbtool and dbSource, so one instance can serve repeated
 * calls against the same source.
 */
public class FlowFiletypeOP {

    /**
     * Fetched once when the instance is created; every query and write below goes through this
     * tool.
     */
    DBTool dbtool = DBFactory.getDBTool();
    /**
     * Name of the data source handed to every querySql and executeSql call; set only by the
     * constructor.
     */
    private String dbSource = "";

    /**
     * Private, so callers must obtain instances through getOperateTable.
     */
    private FlowFiletypeOP(String dbSource) {
        this.dbSource = dbSource;
    }

    /*************************************************************************************************************
     * 静态工厂方法
     * @param dbSource String
     * @return FlowFiletypeOP
     */
    public static FlowFiletypeOP getOperateTable(String dbSource) {
        // Each call builds a new instance bound to the given source; nothing is cached or shared
        // between calls.
        return new FlowFiletypeOP(dbSource);
    }

    /*************************************************************************************************************
     * 或查询,选定字段,且结果为单行
     * @param hashTable Hashtable
     * @param fieldArr String[]
     * @return FlowFiletypeVO
     */
    public FlowFiletypeVO findInOrOnlyOne(Hashtable hashTable, String[] fieldArr) {
        // produceSql receives the criteria, the word "or", the columns to select and the table
        // name; the text it returns is run unchanged.
        String sqlSelect = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_FILETYPE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        // Created before the loop, so when no rows match the caller gets an empty value object
        // rather than null.
        FlowFiletypeVO vo = new FlowFiletypeVO();
        try {
            // Each row overwrites the same object, so when several rows match only the last
            // survives: rows A then B give B's four values.
            while (crs.next()) {
                vo.setSendclass(JUtilities.getString(crs, "SENDCLASS"));
                vo.setFileadmin(JUtilities.getString(crs, "FILEADMIN"));
                vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
                vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
            }
            // Closed only after the loop has read every row.
            crs.close();
        }
        catch (Exception e) {
            // Any failure while reading rows is rethrown unchecked, so callers see a
            // RuntimeException wrapping the original cause instead of a null or partial result.
            throw new RuntimeException(e);
        }
        return vo;
    }

    /*************************************************************************************************************
     * 或查询,不选定字段,且结果为单行
     * @param hashTable Hashtable
     * @return FlowFiletypeVO
     */
    public FlowFiletypeVO findInOrOnlyOne(Hashtable hashTable) {
        // Same as the overload above but with no field list, using the three-argument produceSql;
        // the empty-object and last-row-wins behaviour is unchanged.
        String sqlSelect = MakeSql.produceSql(hashTable, "or", "FLOW_FILETYPE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        FlowFiletypeVO vo = new FlowFiletypeVO();
        try {
            while (crs.next()) {
                vo.setSendclass(JUtilities.getString(crs, "SENDCLASS"));
                vo.setFileadmin(JUtilities.getString(crs, "FILEADMIN"));
                vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
                vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
            }
            crs.close();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        return vo;
    }

    /*************************************************************************************************************
     * 或查询,选定字段
     * @param hashTable Hashtable
     * @param fieldArr String[]
     * @return Vector
     */
    public Vector findAllInOr(Hashtable hashTable, String[] fieldArr) {
        // Created before the query runs, so no matching rows yields an empty Vector, never null.
        Vector vec = new Vector();
        String sqlSelect = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_FILETYPE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try {
            while (crs.next()) {
                // A new value object per row, added in the order the row set returns rows, so
                // every match is kept.
                FlowFiletypeVO vo = new FlowFiletypeVO();

                vo.setSendclass(JUtilities.getString(crs, "SENDCLASS"));
                vo.setFileadmin(JUtilities.getString(crs, "FILEADMIN"));
                vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
                vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
                vec.add(vo);
            }
            crs.close();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        return vec;
    }

    /*************************************************************************************************************
     * 或查询,不选定字段
     * @param hashTable Hashtable
     * @return Vector
     */
    public Vector findAllInOr(Hashtable hashTable) {
        Vector vec = new Vector();
        // Same as the field-list version above, using the produceSql overload without a column
        // list.
        String sqlSelect = MakeSql.produceSql(hashTable, "or", "FLOW_FILETYPE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try {
            while (crs.next()) {
                FlowFiletypeVO vo = new FlowFiletypeVO();

                vo.setSendclass(JUtilities.getString(crs, "SENDCLASS"));
                vo.setFileadmin(JUtilities.getString(crs, "FILEADMIN"));
                vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
                vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
                vec.add(vo);
            }
            crs.close();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        return vec;
    }

    /*************************************************************************************************************
     * 与查询,选定字段,且为单行
     * @param hashTable Hashtable
     * @param fieldArr String[]
     * @return FlowFiletypeVO
     */
    public FlowFiletypeVO findInAndOnlyOne(Hashtable hashTable, String[] fieldArr) {
        // Identical to the "or" single-row lookup except that "and" is passed to produceSql; an
        // empty object on no rows and the last row winning both still apply.
        String sqlSelect = MakeSql.produceSql(hashTable, "and", fieldArr, "FLOW_FILETYPE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        FlowFiletypeVO vo = new FlowFiletypeVO();
        try {
            while (crs.next()) {
                vo.setSendclass(JUtilities.getString(crs, "SENDCLASS"));
                vo.setFileadmin(JUtilities.getString(crs, "FILEADMIN"));
                vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
                vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
            }
            crs.close();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        return vo;
    }

    /*************************************************************************************************************
     * 与查询,不选定字段,且为单行
     * @param hashTable Hashtable
     * @return FlowFiletypeVO
     */
    public FlowFiletypeVO findInAndOnlyOne(Hashtable hashTable) {
        // The "and" counterpart of the single-row lookup without a field list, with the same
        // empty-object and last-row results.
        String sqlSelect = MakeSql.produceSql(hashTable, "and", "FLOW_FILETYPE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        FlowFiletypeVO vo = new FlowFiletypeVO();
        try {
            while (crs.next()) {
                vo.setSendclass(JUtilities.getString(crs, "SENDCLASS"));
                vo.setFileadmin(JUtilities.getString(crs, "FILEADMIN"));
                vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
                vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
            }
            crs.close();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        return vo;
    }

    /*************************************************************************************************************
     * 与查询,选定字段
     * @param hashTable Hashtable
     * @param fieldArr String[]
     * @return Vector
     */
    public Vector findAllInAnd(Hashtable hashTable, String[] fieldArr) {
        Vector vec = new Vector();
        // One value object per row, as in findAllInOr, but with "and" passed to produceSql.
        String sqlSelect = MakeSql.produceSql(hashTable, "and", fieldArr, "FLOW_FILETYPE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try {
            while (crs.next()) {
                FlowFiletypeVO vo = new FlowFiletypeVO();

                vo.setSendclass(JUtilities.getString(crs, "SENDCLASS"));
                vo.setFileadmin(JUtilities.getString(crs, "FILEADMIN"));
                vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
                vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
                vec.add(vo);
            }
            crs.close();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        return vec;
    }

    /*************************************************************************************************************
     * 与查询,不选定字段
     * @param hashTable Hashtable
     * @return Vector
     */
    public Vector findAllInAnd(Hashtable hashTable) {
        Vector vec = new Vector();
        // The "and" counterpart of findAllInOr without a field list; no rows gives an empty
        // Vector.
        String sqlSelect = MakeSql.produceSql(hashTable, "and", "FLOW_FILETYPE");
        CachedRowSet crs = dbtool.querySql(dbSource, sqlSelect);
        try {
            while (crs.next()) {
                FlowFiletypeVO vo = new FlowFiletypeVO();

                vo.setSendclass(JUtilities.getString(crs, "SENDCLASS"));
                vo.setFileadmin(JUtilities.getString(crs, "FILEADMIN"));
                vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
                vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
                vec.add(vo);
            }
            crs.close();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        return vec;
    }

    /*************************************************************************************************************
     * 静态选择语句,结果为单行
     * @param sqlStr String
     * @return FlowFiletypeVO
     */
    public FlowFiletypeVO findOnlyOne(String sqlStr) {
        // The caller's SQL text is run as given, so it must select the four columns read below.
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        // Starts as null, unlike the criteria lookups, so a query matching no rows returns null.
        FlowFiletypeVO vo = null;
        try {
            while (crs.next()) {
                // A fresh object per row; with several rows the one returned is built from the
                // last.
                vo = new FlowFiletypeVO();
                vo.setSendclass(JUtilities.getString(crs, "SENDCLASS"));
                vo.setFileadmin(JUtilities.getString(crs, "FILEADMIN"));
                vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
                vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
            }
            crs.close();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        return vo;
    }

    /*************************************************************************************************************
     * 静态选择语句
     * @param sqlStr String
     * @return Vector
     */
    public Vector findAll(String sqlStr) {
        Vector vec = new Vector();
        // Runs caller-supplied SQL and collects one value object per row; an empty result gives an
        // empty Vector.
        CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
        try {
            while (crs.next()) {
                FlowFiletypeVO vo = new FlowFiletypeVO();

                vo.setSendclass(JUtilities.getString(crs, "SENDCLASS"));
                vo.setFileadmin(JUtilities.getString(crs, "FILEADMIN"));
                vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
                vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
                vec.add(vo);
            }
            crs.close();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        return vec;
    }

    /*************************************************************************************************************
     * 以from为类的向量,由修改表达式、修改的域和条件构造修改语句并执行
     * @param vector Vector
     * @param hashTable Hashtable
     * @param cond String
     * @param fieldArr String[]
     * @return boolean
     */
    public boolean Update(Vector vector, Hashtable hashTable,
                          String cond, String[] fieldArr) {
        // One scratch object is reused for every element, refilled by copyFrom each time.
        FlowFiletypeVO vo = new FlowFiletypeVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++) {
            // Each element must be a FlowFiletypeVO or the cast throws ClassCastException before
            // any SQL runs.
            vo.copyFrom( (FlowFiletypeVO) vector.elementAt(i));
            // A new Hashtable per element keeps column values from one element out of the next
            // statement.
            Hashtable hashField = new Hashtable();
            // Null properties are left out by hashPut; for example, an element with only FILEADMIN
            // and FILETYPEID set yields a two-entry map.
            hashPut(hashField, "SENDCLASS", vo.getSendclass());
            hashPut(hashField, "FILEADMIN", vo.getFileadmin());
            hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
            hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
            // The column map, field list, criteria and cond all go to ProduceUpdateSql; the same
            // hashTable and cond apply to every element.
            String sql = MakeSql.ProduceUpdateSql("FLOW_FILETYPE", hashField,
                fieldArr, hashTable, cond);
            vecSql.add(sql);
        }
        // Statements are only gathered in the loop and all passed to executeSql in one call
        // afterwards, and its boolean is returned directly; an empty input vector still makes one
        // call with an empty list.
        if (dbtool.executeSql(dbSource,vecSql)) {
            return true;
        }
        return false;
    }

    /*************************************************************************************************************
     * 以from为类的向量,由修改表达式、和条件构造修改语句并执行
     * @param vector Vector
     * @param hashTable Hashtable
     * @param cond String
     * @return boolean
     */
    public boolean Update(Vector vector, Hashtable hashTable, String cond) {
        FlowFiletypeVO vo = new FlowFiletypeVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++) {
            vo.copyFrom( (FlowFiletypeVO) vector.elementAt(i));
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "SENDCLASS", vo.getSendclass());
            hashPut(hashField, "FILEADMIN", vo.getFileadmin());
            hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
            hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
            // Same per-element build as the update above, using the ProduceUpdateSql overload
            // without a field list.
            String sql = MakeSql.ProduceUpdateSql("FLOW_FILETYPE", hashField,
                hashTable, cond);
            vecSql.add(sql);
        }
        if (dbtool.executeSql(dbSource,vecSql)) {
            return true;
        }
        return false;
    }

    /*************************************************************************************************************
     * 以from为类的向量,及域向量由插入表达式插入
     * @param vector Vector
     * @param fieldArr String[]
     * @return boolean
     */
    public boolean insert(Vector vector, String[] fieldArr) {
        FlowFiletypeVO vo = new FlowFiletypeVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++) {
            vo.copyFrom( (FlowFiletypeVO) vector.elementAt(i));
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "SENDCLASS", vo.getSendclass());
            hashPut(hashField, "FILEADMIN", vo.getFileadmin());
            hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
            hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
            // Insert statements are built per element as in Update, then run together in one
            // executeSql call whose boolean is returned.
            String sql = MakeSql.ProduceInsertSql("FLOW_FILETYPE", hashField,
                fieldArr);
            vecSql.add(sql);
        }
        if (dbtool.executeSql(dbSource,vecSql)) {
            return true;
        }
        return false;
    }

    /*************************************************************************************************************
     * 以from为类的向量,由插入表达式插入
     * @param vector Vector
     * @return boolean
     */
    public boolean insert(Vector vector) {
        FlowFiletypeVO vo = new FlowFiletypeVO();
        Vector vecSql = new Vector();
        for (int i = 0; i < vector.size(); i++) {
            vo.copyFrom( (FlowFiletypeVO) vector.elementAt(i));
            Hashtable hashField = new Hashtable();
            hashPut(hashField, "SENDCLASS", vo.getSendclass());
            hashPut(hashField, "FILEADMIN", vo.getFileadmin());
            hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
            hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
            // This ProduceInsertSql overload takes dbSource as its first argument, unlike the
            // field-list version above.
            String sql = MakeSql.ProduceInsertSql(dbSource, "FLOW_FILETYPE",
                                                  hashField);
            vecSql.add(sql);
        }
        if (dbtool.executeSql(dbSource,vecSql)) {
            return true;
        }
        return false;
    }

    /***************************************************************************************************
     * 用Object对象插入
     * @param obj Object
     * @param fieldArr String[]
     * @return String
     */
    public String insert(Object obj, String[] fieldArr) {
        FlowFiletypeVO vo = new FlowFiletypeVO();
        String sSql = "";
        // The single object must be a FlowFiletypeVO; it is copied into a local object before its
        // properties are read.
        vo.copyFrom( (FlowFiletypeVO) obj);
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "SENDCLASS", vo.getSendclass());
        hashPut(hashField, "FILEADMIN", vo.getFileadmin());
        hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
        hashPut(hashField, "FILETYPEID", vo.getFiletypeid());

        sSql = MakeSql.ProduceInsertSql("FLOW_FILETYPE", hashField, fieldArr);
        // Unlike the Vector inserts, this returns executeSql's String result for a single
        // statement rather than a boolean.
        return dbtool.executeSql(dbSource,sSql,false);
    }

    /***************************************************************************************************
     * 用Object对象插入
     * @param obj Object
     * @return String
     */
    public String insert(Object obj) {
        FlowFiletypeVO vo = new FlowFiletypeVO();
        String sSql = "";
        vo.copyFrom( (FlowFiletypeVO) obj);
        Hashtable hashField = new Hashtable();
        hashPut(hashField, "SENDCLASS", vo.getSendclass());
        hashPut(hashField, "FILEADMIN", vo.getFileadmin());
        hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
        hashPut(hashField, "FILETYPEID", vo.getFiletypeid());

        // Uses the dbSource-first ProduceInsertSql overload, as insert(Vector) does.
        sSql = MakeSql.ProduceInsertSql(dbSource, "FLOW_FILETYPE", hashField);
        return dbtool.executeSql(dbSource,sSql,false);
    }

    /**
     * Hashtable throws NullPointerException on a null value, so null properties are skipped rather
     * than stored, and MakeSql only ever sees columns that have values.
     */
    private void hashPut(Hashtable hash, String fieldName, Object obj) {
        if (obj != null) {
            hash.put(fieldName, obj);
        }
    }

}
