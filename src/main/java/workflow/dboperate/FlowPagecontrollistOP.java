/*
 * Reads and writes rows of the FLOW_PAGECONTROLLIST table for a single data source. Each query
 * method builds SQL with MakeSql, or takes raw SQL from the caller, and runs it through DBTool. It
 * then maps the ID, KEYFLAG, PAGECONTROLID and NODEID columns onto FlowPagecontrollistVO objects.
 * The write methods copy each VO into a Hashtable, leaving out null fields, turn that table into
 * statement text and hand it to DBTool. The "or" and "and" variants differ only in the joining
 * word passed to MakeSql, and the only state is the dbtool and dbSource fields.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowPagecontrollistVO;

/**
 * Each instance is tied to one data source string for its lifetime, and because the constructor is
 * private, getOperateTable is the only way to get one.
 */
public class FlowPagecontrollistOP {
	/**
	 * Obtained from DBFactory when each instance is created and used for every query and
	 * statement; no method reassigns it.
	 */
	DBTool dbtool = DBFactory.getDBTool();
	/**
	 * Passed as the first argument to every DBTool call and to the ProduceInsertSql overloads that
	 * take it; the empty default is always replaced by the constructor.
	 */
	private String dbSource = "";
	/**
	 * 创建使用指定数据源的操作对象
	 *
	 * @param dbSource
	 *            String
	 */
	private FlowPagecontrollistOP(String dbSource) {
		this.dbSource = dbSource;
	}
	/**
	 * getOperateTable
	 *
	 * @param dbSource
	 *            String
	 * @return FlowPagecontrollistOP
	 */
	public static FlowPagecontrollistOP getOperateTable(String dbSource) {
		// A new object is returned on every call, so two callers asking for the same dbSource do
		// not share an instance.
		return new FlowPagecontrollistOP(dbSource);
	}
	/**
	 *根据条件Hashtable和需要查找的字段FieldsStr，找出所需记录，返回对应的VO，并且多个条件之间用or关联
	 *VO
	 * @param hashTable
	 *            Hashtable
	 * @param FieldsStr
	 *            String[]
	 * @return FlowPagecontrollistVO
	 */
	public FlowPagecontrollistVO findInOrOnlyOne(Hashtable hashTable,
											   String[] FieldsStr) {
		//获得sql语句
		String sql = MakeSql.produceSql(hashTable, "or", FieldsStr,
										"FLOW_PAGECONTROLLIST");
		//初始化对应的VO以及查询结果的ResultSet
		FlowPagecontrollistVO vo = new FlowPagecontrollistVO();
		// The VO is created before the query, so when no row matches the caller still gets a
		// non-null VO whose fields were never set, unlike findOnlyOne, which returns null.
		CachedRowSet rs = dbtool.querySql(dbSource, sql);
		try {
			// Every matched row is written into the same VO, and each row overwrites all four
			// fields, so the last row wins: with three matching rows the returned VO holds the
			// third row's values.
			while (rs.next()) {
				vo.setId(JUtilities.getString(rs, "ID"));
				vo.setKeyflag(JUtilities.getString(rs, "KEYFLAG"));
				vo.setPagecontrolid(JUtilities.getString(rs, "PAGECONTROLID"));
				vo.setNodeid(JUtilities.getString(rs, "NODEID"));
			}
			rs.close();
			return vo;
		} catch (Exception ex) {
			// Any exception from reading the row set, checked ones included, is rethrown wrapped
			// in a RuntimeException, so callers need no throws clause.
			throw new RuntimeException(ex);
		}
	}
	/**
	 *根据条件Hashtable，找出所需记录，返回对应的VO，并且多个条件之间用or关联
	 *
	 *VO
	 * @param hashTable
	 *            Hashtable
	 * @return FlowPagecontrollistVO
	 */
	public FlowPagecontrollistVO findInOrOnlyOne(Hashtable hashTable) {
		//获得sql语句
		String sql = MakeSql.produceSql(hashTable, "or", "FLOW_PAGECONTROLLIST");
		//初始化对应的VO以及查询结果的ResultSet
		FlowPagecontrollistVO vo = new FlowPagecontrollistVO();
		// Works like the FieldsStr overload except that MakeSql chooses the columns; rows are
		// still copied over one VO, the last row wins and an empty result gives an unset VO.
		CachedRowSet rs = dbtool.querySql(dbSource, sql);
		try {
			while (rs.next()) {
				vo.setId(JUtilities.getString(rs, "ID"));
				vo.setKeyflag(JUtilities.getString(rs, "KEYFLAG"));
				vo.setPagecontrolid(JUtilities.getString(rs, "PAGECONTROLID"));
				vo.setNodeid(JUtilities.getString(rs, "NODEID"));
			}
			rs.close();
			return vo;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	/**
	 *根据条件Hashtable和需要查找的字段FieldsStr，找出所需记录，返回对应的多个FlowPagecontrollistVO的Vector，并且多个条件之间用or关联
	 *FlowPagecontrollistVO的Vector
	 * @param hashTable
	 *            Hashtable
	 * @param FieldsStr
	 *            String[]
	 * @return Vector
	 */
	public Vector findAllInOr(Hashtable hashTable, String[] FieldsStr) {
		// The vector gains one VO per row, so a query with no matches returns an empty Vector
		// rather than null.
		Vector vector = new Vector();
		//获得sql语句
		String sql = MakeSql.produceSql(hashTable, "or", FieldsStr,
										"FLOW_PAGECONTROLLIST");
		//查询结果的ResultSet
		CachedRowSet rs = dbtool.querySql(dbSource, sql);
		try {
			while (rs.next()) {
				// A fresh VO per row is needed here, because reusing one object would leave the
				// vector holding the same reference several times, all showing the last row.
				FlowPagecontrollistVO vo = new FlowPagecontrollistVO();
				vo.setId(JUtilities.getString(rs, "ID"));
				vo.setKeyflag(JUtilities.getString(rs, "KEYFLAG"));
				vo.setPagecontrolid(JUtilities.getString(rs, "PAGECONTROLID"));
				vo.setNodeid(JUtilities.getString(rs, "NODEID"));
				vector.add(vo);
			}
			rs.close();
			return vector;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	/**
	 *根据条件Hashtable，找出所需记录，返回对应的多个FlowPagecontrollistVO的Vector，并且多个条件之间用or关联
	 *
	 *FlowPagecontrollistVO的Vector
	 * @param hashTable
	 *            Hashtable
	 * @return Vector
	 */
	public Vector findAllInOr(Hashtable hashTable) {
		// Same row mapping as the FieldsStr overload; only the SQL build differs, leaving the
		// choice of selected columns to MakeSql.
		Vector vector = new Vector();
		//获得sql语句
		String sql = MakeSql.produceSql(hashTable, "or", "FLOW_PAGECONTROLLIST");
		//查询结果的ResultSet
		CachedRowSet rs = dbtool.querySql(dbSource, sql);
		try {
			while (rs.next()) {
				FlowPagecontrollistVO vo = new FlowPagecontrollistVO();
				vo.setId(JUtilities.getString(rs, "ID"));
				vo.setKeyflag(JUtilities.getString(rs, "KEYFLAG"));
				vo.setPagecontrolid(JUtilities.getString(rs, "PAGECONTROLID"));
				vo.setNodeid(JUtilities.getString(rs, "NODEID"));
				vector.add(vo);
			}
			rs.close();
			return vector;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	/**
	 *根据条件Hashtable和需要查找的字段FieldsStr，找出所需记录，返回对应的VO，并且多个条件之间用and关联
	 *
	 *VO
	 * @param hashTable
	 *            Hashtable
	 * @param FieldsStr
	 *            String[]
	 * @return FlowPagecontrollistVO
	 */
	public FlowPagecontrollistVO findInAndOnlyOne(Hashtable hashTable,
											   String[] FieldsStr) {
		//获得sql语句
		String sql = MakeSql.produceSql(hashTable, "and", FieldsStr,
										"FLOW_PAGECONTROLLIST");
		//初始化对应的VO以及查询结果的ResultSet
		FlowPagecontrollistVO vo = new FlowPagecontrollistVO();
		// Differs from findInOrOnlyOne only in passing "and" to MakeSql, so conditions are joined
		// with "and" instead of "or"; rows are still read last-row-wins.
		CachedRowSet rs = dbtool.querySql(dbSource, sql);
		try {
			while (rs.next()) {
				vo.setId(JUtilities.getString(rs, "ID"));
				vo.setKeyflag(JUtilities.getString(rs, "KEYFLAG"));
				vo.setPagecontrolid(JUtilities.getString(rs, "PAGECONTROLID"));
				vo.setNodeid(JUtilities.getString(rs, "NODEID"));
			}
			rs.close();
			return vo;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	/**
	 *根据条件Hashtable，找出所需记录，返回对应的VO，并且多个条件之间用and关联
	 *
	 *VO
	 * @param hashTable
	 *            Hashtable
	 * @return FlowPagecontrollistVO
	 */
	public FlowPagecontrollistVO findInAndOnlyOne(Hashtable hashTable) {
		//获得sql语句
		String sql = MakeSql.produceSql(hashTable, "and", "FLOW_PAGECONTROLLIST");
		//初始化对应的VO以及查询结果的ResultSet
		FlowPagecontrollistVO vo = new FlowPagecontrollistVO();
		// Column choice is left to MakeSql and conditions are joined with "and"; no match still
		// gives a non-null VO with unset fields.
		CachedRowSet rs = dbtool.querySql(dbSource, sql);
		try {
			while (rs.next()) {
				vo.setId(JUtilities.getString(rs, "ID"));
				vo.setKeyflag(JUtilities.getString(rs, "KEYFLAG"));
				vo.setPagecontrolid(JUtilities.getString(rs, "PAGECONTROLID"));
				vo.setNodeid(JUtilities.getString(rs, "NODEID"));
			}
			rs.close();
			return vo;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	/**
	 *根据条件Hashtable和需要查找的字段FieldsStr，找出所需记录，返回对应的多个FlowPagecontrollistVO的Vector，并且多个条件之间用and关联
	 *
	 *FlowPagecontrollistVO的Vector
	 * @param hashTable
	 *            Hashtable
	 * @param FieldsStr
	 *            String[]
	 * @return Vector
	 */
	public Vector findAllInAnd(Hashtable hashTable, String[] FieldsStr) {
		// Conditions are joined with "and"; each row becomes its own VO in result order, and an
		// empty result gives an empty Vector.
		Vector vector = new Vector();
		//获得sql语句
		String sql = MakeSql.produceSql(hashTable, "and", FieldsStr,
										"FLOW_PAGECONTROLLIST");
		//查询结果的ResultSet
		CachedRowSet rs = dbtool.querySql(dbSource, sql);
		try {
			while (rs.next()) {
				FlowPagecontrollistVO vo = new FlowPagecontrollistVO();
				vo.setId(JUtilities.getString(rs, "ID"));
				vo.setKeyflag(JUtilities.getString(rs, "KEYFLAG"));
				vo.setPagecontrolid(JUtilities.getString(rs, "PAGECONTROLID"));
				vo.setNodeid(JUtilities.getString(rs, "NODEID"));
				vector.add(vo);
			}
			rs.close();
			return vector;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	/**
	 *根据条件Hashtable，找出所需记录，返回对应的多个FlowPagecontrollistVO的Vector，并且多个条件之间用and关联
	 *
	 *FlowPagecontrollistVO的Vector
	 * @param hashTable
	 *            Hashtable
	 * @return Vector
	 */
	public Vector findAllInAnd(Hashtable hashTable) {
		// Same as the FieldsStr "and" variant, but with the selected columns chosen by MakeSql.
		Vector vector = new Vector();
		//获得sql语句
		String sql = MakeSql.produceSql(hashTable, "and", "FLOW_PAGECONTROLLIST");
		//查询结果的ResultSet
		CachedRowSet rs = dbtool.querySql(dbSource, sql);
		try {
			while (rs.next()) {
				FlowPagecontrollistVO vo = new FlowPagecontrollistVO();
				vo.setId(JUtilities.getString(rs, "ID"));
				vo.setKeyflag(JUtilities.getString(rs, "KEYFLAG"));
				vo.setPagecontrolid(JUtilities.getString(rs, "PAGECONTROLID"));
				vo.setNodeid(JUtilities.getString(rs, "NODEID"));
				vector.add(vo);
			}
			rs.close();
			return vector;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	/**
	 * 根据sql语句，找到一个VO（多条记录时取最后一条，无记录时为null）
	 *
	 * @param sql
	 *            String
	 * @return FlowPagecontrollistVO
	 */
	public FlowPagecontrollistVO findOnlyOne(String sql) {
		// The sql string goes to DBTool as given, so the caller must make sure it selects ID,
		// KEYFLAG, PAGECONTROLID and NODEID for the column reads below.
		CachedRowSet rs = dbtool.querySql(dbSource, sql);
		// Starting at null is what lets an empty result come back as null; the first row read
		// replaces it.
		FlowPagecontrollistVO vo = null;
		try {
			while (rs.next()) {
				// A new VO is made for each row, so the one returned is built only from the last
				// row read.
				vo = new FlowPagecontrollistVO();
				vo.setId(JUtilities.getString(rs, "ID"));
				vo.setKeyflag(JUtilities.getString(rs, "KEYFLAG"));
				vo.setPagecontrolid(JUtilities.getString(rs, "PAGECONTROLID"));
				vo.setNodeid(JUtilities.getString(rs, "NODEID"));
			}
			rs.close();
			return vo;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	/**
	 * 根据sql语句，找到多个VO
	 *
	 * @param sql
	 *            String
	 * @return Vector
	 */
	public Vector findAll(String sql) {
		// Takes raw SQL like findOnlyOne, but keeps one VO per row in result order; no rows gives
		// an empty Vector.
		Vector vector = new Vector();
		CachedRowSet rs = dbtool.querySql(dbSource, sql);
		try {
			while (rs.next()) {
				FlowPagecontrollistVO vo = new FlowPagecontrollistVO();
						vo.setId(JUtilities.getString(rs, "ID"));
						vo.setKeyflag(JUtilities.getString(rs, "KEYFLAG"));
						vo.setPagecontrolid(JUtilities.getString(rs, "PAGECONTROLID"));
						vo.setNodeid(JUtilities.getString(rs, "NODEID"));
				vector.add(vo);
			}
			rs.close();
			return vector;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	/**
	 *将结果全部保存在FLOW_PAGECONTROLLIST表中对应的VO结果中，并且返回是否成功
	 *
	 *true则为成功，否则为失败
	 * @param updateVector
	 *            Vector
	 * @param Conditions
	 *            Hashtable
	 * @param con1
	 *            String
	 * @param FieldsStr
	 *            String[]
	 * @return boolean
	 */
	public boolean Update(Vector updateVector, Hashtable Conditions,
						  String con1, String[] FieldsStr) {
		// One VO is reused on every pass: copyFrom loads each element in turn, and its getters are
		// read straight after, before the next element is copied in.
		FlowPagecontrollistVO vo = new FlowPagecontrollistVO();
		Vector vector = new Vector();
		for (int i = 0; i < updateVector.size(); i++) {
			// The cast throws ClassCastException if an element of updateVector is not a
			// FlowPagecontrollistVO, and this happens before any statement has been sent.
			vo.copyFrom( (FlowPagecontrollistVO) updateVector.elementAt(i));
			// A new Hashtable for each element keeps keys from one element out of the next
			// element's statement, since hashPut leaves null fields out instead of clearing them.
			Hashtable ht = new Hashtable();
			hashPut(ht, "ID", vo.getId());
			hashPut(ht, "KEYFLAG", vo.getKeyflag());
			hashPut(ht, "PAGECONTROLID", vo.getPagecontrolid());
			hashPut(ht, "NODEID", vo.getNodeid());
			// The same Conditions and con1 go into every generated statement, so each element is
			// built against identical criteria and only the column values change.
			String sql = MakeSql.ProduceUpdateSql("FLOW_PAGECONTROLLIST", ht,
												  FieldsStr,
												  Conditions, con1);
			vector.add(sql);
		}
		// Statements are collected first and sent in one executeSql call with the whole vector,
		// and the method returns exactly that call's boolean.
		if (dbtool.executeSql(this.dbSource, vector)) {
			return true;
		}
		return false;
	}
	/**
	 *将结果全部保存在FLOW_PAGECONTROLLIST表中对应的VO结果中，并且返回是否成功
	 *
	 *true则为成功，否则为失败
	 * @param updateVector
	 *            Vector
	 * @param Conditions
	 *            Hashtable
	 * @param con1
	 *            String
	 * @return boolean
	 */
	public boolean Update(Vector updateVector, Hashtable Conditions, String con1) {
		// Same loop as the FieldsStr overload, except that the ProduceUpdateSql overload here gets
		// no field list.
		FlowPagecontrollistVO vo = new FlowPagecontrollistVO();
		Vector vector = new Vector();
		for (int i = 0; i < updateVector.size(); i++) {
			vo.copyFrom( (FlowPagecontrollistVO) updateVector.elementAt(i));
			Hashtable ht = new Hashtable();
			hashPut(ht, "ID", vo.getId());
			hashPut(ht, "KEYFLAG", vo.getKeyflag());
			hashPut(ht, "PAGECONTROLID", vo.getPagecontrolid());
			hashPut(ht, "NODEID", vo.getNodeid());
			String sql = MakeSql.ProduceUpdateSql("FLOW_PAGECONTROLLIST", ht,
												  Conditions, con1);
			vector.add(sql);
		}
		if (dbtool.executeSql(this.dbSource, vector)) {
			return true;
		}
		return false;
	}
	/**
	 *将结果全部插入在FLOW_PAGECONTROLLIST表中对应的VO结果中，并且返回是否成功
	 *true则为成功，否则为失败
	 * @param insertVector
	 *            Vector
	 * @param Fields
	 *            String[]
	 * @return boolean
	 */
	public boolean insert(Vector insertVector, String[] Fields) {
		// Builds one insert statement per element, in vector order, and sends them all together;
		// the returned boolean is DBTool's result for the whole batch.
		FlowPagecontrollistVO vo = new FlowPagecontrollistVO();
		Vector vector = new Vector();
		for (int i = 0; i < insertVector.size(); i++) {
			vo.copyFrom( (FlowPagecontrollistVO) insertVector.elementAt(i));
			Hashtable ht = new Hashtable();
			hashPut(ht, "ID", vo.getId());
			hashPut(ht, "KEYFLAG", vo.getKeyflag());
			hashPut(ht, "PAGECONTROLID", vo.getPagecontrolid());
			hashPut(ht, "NODEID", vo.getNodeid());
			// This overload does not pass dbSource to MakeSql, unlike insert(Vector), which calls
			// the ProduceInsertSql overload that takes it.
			String sql = MakeSql.ProduceInsertSql("FLOW_PAGECONTROLLIST", ht, Fields);
			vector.add(sql);
		}
		if (dbtool.executeSql(this.dbSource, vector)) {
			return true;
		}
		return false;
	}
	/**
	 *将结果全部插入在FLOW_PAGECONTROLLIST表中对应的VO结果中，并且返回是否成功
	 *
	 *true则为成功，否则为失败
	 * @param insertVector
	 *            Vector
	 * @return boolean
	 */
	public boolean insert(Vector insertVector) {
		// Same per-element build as insert(Vector, String[]); only the column list and the MakeSql
		// overload differ.
		FlowPagecontrollistVO vo = new FlowPagecontrollistVO();
		Vector vector = new Vector();
		for (int i = 0; i < insertVector.size(); i++) {
			vo.copyFrom( (FlowPagecontrollistVO) insertVector.elementAt(i));
			Hashtable ht = new Hashtable();
			hashPut(ht, "ID", vo.getId());
			hashPut(ht, "KEYFLAG", vo.getKeyflag());
			hashPut(ht, "PAGECONTROLID", vo.getPagecontrolid());
			hashPut(ht, "NODEID", vo.getNodeid());
			// Here the data source is handed to MakeSql as well as to DBTool.
			String sql = MakeSql.ProduceInsertSql(this.dbSource,
				"FLOW_PAGECONTROLLIST", ht);
			vector.add(sql);
		}
		if (dbtool.executeSql(this.dbSource, vector)) {
			return true;
		}
		return false;
	}
	/**
	 * 将一个VO插入在FLOW_PAGECONTROLLIST表中，并返回执行结果
	 * @param vo
	 * Object
	 * @param fieldStr
	 * String[]
	 * @return String
	 */
	public String insert(Object vo, String[] fieldStr) {
		// The argument is copied into a local po before its getters are read, and the cast throws
		// ClassCastException if vo is not a FlowPagecontrollistVO.
		FlowPagecontrollistVO po = new FlowPagecontrollistVO();
		String sql = "";
		po.copyFrom( (FlowPagecontrollistVO) vo);
		Hashtable ht = new Hashtable();
		hashPut(ht, "ID", po.getId());
		hashPut(ht, "KEYFLAG", po.getKeyflag());
		hashPut(ht, "PAGECONTROLID", po.getPagecontrolid());
		hashPut(ht, "NODEID", po.getNodeid());
		sql = MakeSql.ProduceInsertSql("FLOW_PAGECONTROLLIST", ht, fieldStr);
		// Unlike the batch inserts, the single statement goes through the executeSql overload that
		// takes a String and a false flag, and its String result is returned unchanged.
		return dbtool.executeSql(this.dbSource, sql, false);
	}
	/**
	 * 将一个VO插入在FLOW_PAGECONTROLLIST表中，并返回执行结果
	 * @param vo
	 * Object
	 * @return String
	 */
	public String insert(Object vo) {
		// Same as the String[] overload, but MakeSql receives dbSource and picks the columns
		// itself.
		FlowPagecontrollistVO po = new FlowPagecontrollistVO();
		String sql = "";
		po.copyFrom( (FlowPagecontrollistVO) vo);
		Hashtable ht = new Hashtable();
		hashPut(ht, "ID", po.getId());
		hashPut(ht, "KEYFLAG", po.getKeyflag());
		hashPut(ht, "PAGECONTROLID", po.getPagecontrolid());
		hashPut(ht, "NODEID", po.getNodeid());
		sql = MakeSql.ProduceInsertSql(this.dbSource, "FLOW_PAGECONTROLLIST", ht);
		return dbtool.executeSql(this.dbSource, sql, false);
	}
	// 只放入非null的字段值
	private void hashPut(Hashtable hash, String item, Object object) {
		// Hashtable rejects null values with NullPointerException, so null VO fields are skipped
		// and their keys left out; for example, a VO with only ID and NODEID set yields a table
		// with two entries.
		if (object != null) {
			hash.put(item, object);
		}
		return;
	}
}
