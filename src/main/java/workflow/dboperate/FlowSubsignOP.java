/*
 * Reads and writes rows of the FLOW_SUBSIGN table as FlowSubsignVO objects, using a DBTool taken
 * from DBFactory and the data source name given to getOperateTable. The query methods either build
 * query text from a Hashtable of conditions joined with "or" or "and", optionally limited to the
 * columns in fieldArr, or run SQL the caller wrote. Each row is then copied, column by column,
 * into a VO. The write methods go the other way: each VO is flattened into a column-to-value
 * Hashtable, MakeSql turns it into SQL text, and the text is passed to executeSql. Batch writes
 * collect every statement first and send them all in a single executeSql call.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowSubsignVO;

public class FlowSubsignOP {
	/**
	 * Fetched from DBFactory once per instance, when the object is constructed; every query and
	 * write in this class goes through it.
	 */
	DBTool dbtool = DBFactory.getDBTool();
				
	//未完成的数据源操作是否可能出现并发响应，造成冲突
	private String dbSource = "";
	
	/**
	 * Private, so instances come only from getOperateTable; dbSource is fixed here and passed to
	 * every DBTool call this instance makes.
	 */
	private FlowSubsignOP(String dbSource) {
		this.dbSource = dbSource;
	}
	
	//创建一个操作表的对象
	public static FlowSubsignOP getOperateTable(String dbSource){
		// Each call returns a new instance, so two callers that use the same source name do not
		// share an object.
		return new FlowSubsignOP(dbSource);
	}
	
	//通过Hashtable提供的条件组织SQL语句，在or下查找唯一一条数据，并只返回限定的字段
	public FlowSubsignVO findInOrOnlyOne(Hashtable hashTable , String[] fieldArr )
	{
	    CachedRowSet crs = null;
	    // The keys and values in hashTable become conditions joined with "or", and fieldArr lists
	    // the columns to select; the table name is fixed.
	    String sql = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_SUBSIGN" );
	    crs = dbtool.querySql(dbSource, sql);
	    // Created before the loop and never replaced. With no matching row the caller gets an
	    // empty VO rather than null. With several rows, every setter is overwritten and the last
	    // row wins: for rows A then B, the result holds B's values.
	    FlowSubsignVO flowsubsignBean = new FlowSubsignVO();
		
		try {
			while ( crs.next()) {
					// All nine columns are read even when fieldArr selected fewer; what getString
					// does for a column absent from the result depends on JUtilities.
					flowsubsignBean.setNodeid(JUtilities.getString(crs,"NODEID"));
					flowsubsignBean.setIsvisieble(JUtilities.getString(crs,"ISVISIEBLE"));
					flowsubsignBean.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
					flowsubsignBean.setIshq(JUtilities.getString(crs,"ISHQ"));
					flowsubsignBean.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
					flowsubsignBean.setId(JUtilities.getString(crs,"ID"));
					flowsubsignBean.setCovermode(JUtilities.getString(crs,"COVERMODE"));
					flowsubsignBean.setName(JUtilities.getString(crs,"NAME"));
					flowsubsignBean.setIsshow(JUtilities.getString(crs,"ISSHOW"));
			}
			crs.close();
			return flowsubsignBean;
		}catch(Exception e)
		{
		  // Any failure while reading or closing the row set is rethrown unchecked, so callers
		  // need no SQLException handling.
		  throw new RuntimeException(e);
		}
	}
	
	//通过Hashtable提供的条件组织SQL语句，在or下查找唯一一条数据，并返回全部字段
	public FlowSubsignVO findInOrOnlyOne(Hashtable hashTable)
	{
	    CachedRowSet crs = null;
	    // Same as the overload above, but no column list is passed to MakeSql.
	    String sql = MakeSql.produceSql(hashTable, "or", "FLOW_SUBSIGN" );
	    crs = dbtool.querySql(dbSource, sql);
	    // As above, an empty result gives an empty VO, and several rows leave the last row's
	    // values.
	    FlowSubsignVO flowsubsignBean = new FlowSubsignVO();
		
		try {
			while ( crs.next()) {
					flowsubsignBean.setNodeid(JUtilities.getString(crs,"NODEID"));
					flowsubsignBean.setIsvisieble(JUtilities.getString(crs,"ISVISIEBLE"));
					flowsubsignBean.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
					flowsubsignBean.setIshq(JUtilities.getString(crs,"ISHQ"));
					flowsubsignBean.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
					flowsubsignBean.setId(JUtilities.getString(crs,"ID"));
					flowsubsignBean.setCovermode(JUtilities.getString(crs,"COVERMODE"));
					flowsubsignBean.setName(JUtilities.getString(crs,"NAME"));
					flowsubsignBean.setIsshow(JUtilities.getString(crs,"ISSHOW"));
			}
			crs.close();
			return flowsubsignBean;
		}catch(Exception e)
		{
		  throw new RuntimeException(e);
		}
	}

	//通过Hashtable提供的条件组织SQL语句，返回所有数据集合，并只返回限定的字段
	public Vector findAllInOr(Hashtable hashTable , String[] fieldArr )
	{
		Vector vec = new Vector();
	    CachedRowSet crs = null;
	    // Conditions are joined with "or", and fieldArr limits the selected columns.
	    String sql = MakeSql.produceSql(hashTable, "or", fieldArr, "FLOW_SUBSIGN" );
	    crs = dbtool.querySql(dbSource, sql); 
		try {
			while (crs.next()) {
				// A new VO is made for each row, unlike in the single-row finders, so each row
				// keeps its own values. The Vector holds them in row-set order and is empty, not
				// null, when nothing matches.
				FlowSubsignVO flowsubsignBean = new FlowSubsignVO();
				flowsubsignBean.setNodeid(JUtilities.getString(crs,"NODEID"));
				flowsubsignBean.setIsvisieble(JUtilities.getString(crs,"ISVISIEBLE"));
				flowsubsignBean.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
				flowsubsignBean.setIshq(JUtilities.getString(crs,"ISHQ"));
				flowsubsignBean.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
				flowsubsignBean.setId(JUtilities.getString(crs,"ID"));
				flowsubsignBean.setCovermode(JUtilities.getString(crs,"COVERMODE"));
				flowsubsignBean.setName(JUtilities.getString(crs,"NAME"));
				flowsubsignBean.setIsshow(JUtilities.getString(crs,"ISSHOW"));
				vec.add(flowsubsignBean);
			}
			crs.close();
			return vec;
		}catch(Exception e)
		{
		  throw new RuntimeException(e);
		}
	}

	//通过Hashtable提供的条件组织SQL语句，返回所有数据集合，并返回全部字段
	public Vector findAllInOr(Hashtable hashTable)
	{
		Vector vec = new Vector();
	    CachedRowSet crs = null;
	    // Same as the findAllInOr overload with a column list, except that no fieldArr is passed.
	    String sql = MakeSql.produceSql(hashTable, "or", "FLOW_SUBSIGN" );
	    crs = dbtool.querySql(dbSource, sql); 
		try {
			while (crs.next()) {
				FlowSubsignVO flowsubsignBean = new FlowSubsignVO();
				flowsubsignBean.setNodeid(JUtilities.getString(crs,"NODEID"));
				flowsubsignBean.setIsvisieble(JUtilities.getString(crs,"ISVISIEBLE"));
				flowsubsignBean.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
				flowsubsignBean.setIshq(JUtilities.getString(crs,"ISHQ"));
				flowsubsignBean.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
				flowsubsignBean.setId(JUtilities.getString(crs,"ID"));
				flowsubsignBean.setCovermode(JUtilities.getString(crs,"COVERMODE"));
				flowsubsignBean.setName(JUtilities.getString(crs,"NAME"));
				flowsubsignBean.setIsshow(JUtilities.getString(crs,"ISSHOW"));
				vec.add(flowsubsignBean);
			}
			crs.close();
			return vec;
		}catch(Exception e)
		{
		  throw new RuntimeException(e);
		}
	}

	//通过Hashtable提供的条件组织SQL语句，在and下查找唯一一条数据，并只返回限定的字段
	public FlowSubsignVO findInAndOnlyOne(Hashtable hashTable , String[] fieldArr )
	{
	    CachedRowSet crs = null;
	    // Identical to findInOrOnlyOne except that the conditions are joined with "and", so a row
	    // must match every entry in hashTable.
	    String sql = MakeSql.produceSql(hashTable, "and", fieldArr, "FLOW_SUBSIGN" );
	    crs = dbtool.querySql(dbSource, sql);
	    // Gives an empty VO when nothing matches and the last row's values when several rows
	    // match.
	    FlowSubsignVO flowsubsignBean = new FlowSubsignVO();
		
		try {
			while ( crs.next()) {
					flowsubsignBean.setNodeid(JUtilities.getString(crs,"NODEID"));
					flowsubsignBean.setIsvisieble(JUtilities.getString(crs,"ISVISIEBLE"));
					flowsubsignBean.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
					flowsubsignBean.setIshq(JUtilities.getString(crs,"ISHQ"));
					flowsubsignBean.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
					flowsubsignBean.setId(JUtilities.getString(crs,"ID"));
					flowsubsignBean.setCovermode(JUtilities.getString(crs,"COVERMODE"));
					flowsubsignBean.setName(JUtilities.getString(crs,"NAME"));
					flowsubsignBean.setIsshow(JUtilities.getString(crs,"ISSHOW"));
			}
			crs.close();
			return flowsubsignBean;
		}catch(Exception e)
		{
		  throw new RuntimeException(e);
		}
	}
	
	//通过Hashtable提供的条件组织SQL语句，在and下查找唯一一条数据，并返回全部字段
	public FlowSubsignVO findInAndOnlyOne(Hashtable hashTable)
	{
	    CachedRowSet crs = null;
	    // The "and" counterpart of the full-column single-row finder above.
	    String sql = MakeSql.produceSql(hashTable, "and", "FLOW_SUBSIGN" );
	    crs = dbtool.querySql(dbSource, sql);
	    FlowSubsignVO flowsubsignBean = new FlowSubsignVO();
		
		try {
			while ( crs.next()) {
					flowsubsignBean.setNodeid(JUtilities.getString(crs,"NODEID"));
					flowsubsignBean.setIsvisieble(JUtilities.getString(crs,"ISVISIEBLE"));
					flowsubsignBean.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
					flowsubsignBean.setIshq(JUtilities.getString(crs,"ISHQ"));
					flowsubsignBean.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
					flowsubsignBean.setId(JUtilities.getString(crs,"ID"));
					flowsubsignBean.setCovermode(JUtilities.getString(crs,"COVERMODE"));
					flowsubsignBean.setName(JUtilities.getString(crs,"NAME"));
					flowsubsignBean.setIsshow(JUtilities.getString(crs,"ISSHOW"));
			}
			crs.close();
			return flowsubsignBean;
		}catch(Exception e)
		{
		  throw new RuntimeException(e);
		}
	}


	//通过Hashtable提供的条件组织SQL语句，返回所有数据集合，并只返回限定的字段
	public Vector findAllInAnd(Hashtable hashTable , String[] fieldArr )
	{
		Vector vec = new Vector();
	    CachedRowSet crs = null;
	    // Every condition in hashTable must hold, and fieldArr limits the selected columns.
	    String sql = MakeSql.produceSql(hashTable, "and", fieldArr, "FLOW_SUBSIGN" );
	    crs = dbtool.querySql(dbSource, sql); 
		try {
			while (crs.next()) {
				FlowSubsignVO flowsubsignBean = new FlowSubsignVO();
				flowsubsignBean.setNodeid(JUtilities.getString(crs,"NODEID"));
				flowsubsignBean.setIsvisieble(JUtilities.getString(crs,"ISVISIEBLE"));
				flowsubsignBean.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
				flowsubsignBean.setIshq(JUtilities.getString(crs,"ISHQ"));
				flowsubsignBean.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
				flowsubsignBean.setId(JUtilities.getString(crs,"ID"));
				flowsubsignBean.setCovermode(JUtilities.getString(crs,"COVERMODE"));
				flowsubsignBean.setName(JUtilities.getString(crs,"NAME"));
				flowsubsignBean.setIsshow(JUtilities.getString(crs,"ISSHOW"));
				vec.add(flowsubsignBean);
			}
			crs.close();
			return vec;
		}catch(Exception e)
		{
		  throw new RuntimeException(e);
		}
	}

	//通过Hashtable提供的条件组织SQL语句，返回所有数据集合，并返回全部字段
	public Vector findAllInAnd(Hashtable hashTable)
	{
		Vector vec = new Vector();
	    CachedRowSet crs = null;
	    // Full-column "and" variant: one VO per row, in a Vector that is empty when nothing
	    // matches.
	    String sql = MakeSql.produceSql(hashTable, "and", "FLOW_SUBSIGN" );
	    crs = dbtool.querySql(dbSource, sql); 
		try {
			while (crs.next()) {
				FlowSubsignVO flowsubsignBean = new FlowSubsignVO();
				flowsubsignBean.setNodeid(JUtilities.getString(crs,"NODEID"));
				flowsubsignBean.setIsvisieble(JUtilities.getString(crs,"ISVISIEBLE"));
				flowsubsignBean.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
				flowsubsignBean.setIshq(JUtilities.getString(crs,"ISHQ"));
				flowsubsignBean.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
				flowsubsignBean.setId(JUtilities.getString(crs,"ID"));
				flowsubsignBean.setCovermode(JUtilities.getString(crs,"COVERMODE"));
				flowsubsignBean.setName(JUtilities.getString(crs,"NAME"));
				flowsubsignBean.setIsshow(JUtilities.getString(crs,"ISSHOW"));
				vec.add(flowsubsignBean);
			}
			crs.close();
			return vec;
		}catch(Exception e)
		{
		  throw new RuntimeException(e);
		}
	}
	
	//操作表的相关的一些方法说明
	//findOnlyOne,findAll,这二个方法主要是通过自己写的sql语句来得到操作的方法
	//说明：findOnlyOne只限定于唯一一条数据的选择，若多余一条，只选择最后的一条数据。
	//      findAll其实可以选择唯一一条和多条数据
	
	public FlowSubsignVO findOnlyOne(String sqlStr )
	{
	    CachedRowSet crs = null;
	    // sqlStr is sent unchanged, so the caller's SQL decides the table, the conditions and the
	    // columns; nothing is added here.
	    crs = dbtool.querySql(dbSource, sqlStr);
	    // Starts as null, and a new VO is made for each row. Unlike the Hashtable finders, this
	    // returns null when nothing matches and the last row otherwise; three rows give the third.
	    FlowSubsignVO flowsubsignBean = null;
		
		try {
			while ( crs.next()) {
				flowsubsignBean = new FlowSubsignVO();
				flowsubsignBean.setNodeid(JUtilities.getString(crs,"NODEID"));
				flowsubsignBean.setIsvisieble(JUtilities.getString(crs,"ISVISIEBLE"));
				flowsubsignBean.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
				flowsubsignBean.setIshq(JUtilities.getString(crs,"ISHQ"));
				flowsubsignBean.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
				flowsubsignBean.setId(JUtilities.getString(crs,"ID"));
				flowsubsignBean.setCovermode(JUtilities.getString(crs,"COVERMODE"));
				flowsubsignBean.setName(JUtilities.getString(crs,"NAME"));
				flowsubsignBean.setIsshow(JUtilities.getString(crs,"ISSHOW"));
			}
			crs.close();
			return flowsubsignBean;
		}catch(Exception e)
		{
		  throw new RuntimeException(e);
		}
	}
	
	/**
	 * Runs the caller's sqlStr and returns one VO per row, in row-set order; the Vector is empty
	 * when there are no rows.
	 */
	public Vector findAll(String sqlStr)
	{
		Vector vec = new Vector();
	    CachedRowSet crs = null;
	    crs = dbtool.querySql(dbSource, sqlStr); 
		try {
			while (crs.next()) {
				FlowSubsignVO flowsubsignBean = new FlowSubsignVO();
				flowsubsignBean.setNodeid(JUtilities.getString(crs,"NODEID"));
				flowsubsignBean.setIsvisieble(JUtilities.getString(crs,"ISVISIEBLE"));
				flowsubsignBean.setSparefield(JUtilities.getString(crs,"SPAREFIELD"));
				flowsubsignBean.setIshq(JUtilities.getString(crs,"ISHQ"));
				flowsubsignBean.setSeqnumber(JUtilities.getString(crs,"SEQNUMBER"));
				flowsubsignBean.setId(JUtilities.getString(crs,"ID"));
				flowsubsignBean.setCovermode(JUtilities.getString(crs,"COVERMODE"));
				flowsubsignBean.setName(JUtilities.getString(crs,"NAME"));
				flowsubsignBean.setIsshow(JUtilities.getString(crs,"ISSHOW"));
				vec.add(flowsubsignBean);
			}
			crs.close();
			return vec;
		}catch(Exception e)
		{
		  throw new RuntimeException(e);
		}
	}
	
	//增加一个更新表的操作，都是通过一个条件来决定更新哪几行字段的内容
	public boolean Update(Vector obs, Hashtable hashTable, String cond, String[] fieldArr )
	{
		// One VO is reused for every element; copyFrom loads each element into it before its
		// values are read.
		FlowSubsignVO flowsubsignVO = new FlowSubsignVO();
		Vector vec =new Vector();
		for (int i = 0; i < obs.size(); i++) {
			// Each element must be a FlowSubsignVO. A wrong type throws ClassCastException inside
			// the loop, before any statement has been executed.
			flowsubsignVO.copyFrom((FlowSubsignVO)obs.elementAt(i));
			// A fresh Hashtable for each element, so a null field in one VO cannot carry over the
			// value set for the previous element.
			Hashtable hash = new Hashtable();
			hashPut(hash,"NODEID",flowsubsignVO.getNodeid());
			hashPut(hash,"ISVISIEBLE",flowsubsignVO.getIsvisieble());
			hashPut(hash,"SPAREFIELD",flowsubsignVO.getSparefield());
			hashPut(hash,"ISHQ",flowsubsignVO.getIshq());
			hashPut(hash,"SEQNUMBER",flowsubsignVO.getSeqnumber());
			hashPut(hash,"ID",flowsubsignVO.getId());
			hashPut(hash,"COVERMODE",flowsubsignVO.getCovermode());
			hashPut(hash,"NAME",flowsubsignVO.getName());
			hashPut(hash,"ISSHOW",flowsubsignVO.getIsshow());
			// hashTable and cond are the same for every element, so each generated statement uses
			// the same condition, while its values come from hash and fieldArr. For three VOs,
			// three statements are built.
			String sql = MakeSql.ProduceUpdateSql("FLOW_SUBSIGN", hash, fieldArr, hashTable, cond);
			vec.add(sql);
		}
		// All statements go to one executeSql call, so nothing is written until the whole list is
		// built. An empty obs still calls executeSql, with an empty list, and the boolean result
		// is passed through.
		if (dbtool.executeSql(dbSource, vec))
			return true;
		else
			return false;
	}

	//通过Vector的集合，一次性更新多条数据，即一次造成Connection的交互
	public boolean Update(Vector obs, Hashtable hashTable, String cond)
	{
		FlowSubsignVO flowsubsignVO = new FlowSubsignVO();
		Vector vec =new Vector();
		for (int i = 0; i < obs.size(); i++) {
			flowsubsignVO.copyFrom((FlowSubsignVO)obs.elementAt(i));
			Hashtable hash = new Hashtable();
			hashPut(hash,"NODEID",flowsubsignVO.getNodeid());
			hashPut(hash,"ISVISIEBLE",flowsubsignVO.getIsvisieble());
			hashPut(hash,"SPAREFIELD",flowsubsignVO.getSparefield());
			hashPut(hash,"ISHQ",flowsubsignVO.getIshq());
			hashPut(hash,"SEQNUMBER",flowsubsignVO.getSeqnumber());
			hashPut(hash,"ID",flowsubsignVO.getId());
			hashPut(hash,"COVERMODE",flowsubsignVO.getCovermode());
			hashPut(hash,"NAME",flowsubsignVO.getName());
			hashPut(hash,"ISSHOW",flowsubsignVO.getIsshow());
			// Like the overload above, but no fieldArr is given, so hash alone supplies the values
			// for each statement.
			String sql = MakeSql.ProduceUpdateSql("FLOW_SUBSIGN", hash, hashTable, cond);
			vec.add(sql);
		}
		// One executeSql call for the whole list; nothing runs until every element has been
		// converted.
		if (dbtool.executeSql(dbSource, vec))
			return true;
		else
			return false;
	}
	
	//通过Vector的集合，一次性插入多条数据，即一次造成Connection的交互
	public boolean insert(Vector obs, String[] fieldArr)
	{
		FlowSubsignVO flowsubsignVO = new FlowSubsignVO();
		Vector vec =new Vector();
		for (int i = 0; i < obs.size(); i++) {
			flowsubsignVO.copyFrom((FlowSubsignVO)obs.elementAt(i));
			Hashtable hash = new Hashtable();
			hashPut(hash,"NODEID",flowsubsignVO.getNodeid());
			hashPut(hash,"ISVISIEBLE",flowsubsignVO.getIsvisieble());
			hashPut(hash,"SPAREFIELD",flowsubsignVO.getSparefield());
			hashPut(hash,"ISHQ",flowsubsignVO.getIshq());
			hashPut(hash,"SEQNUMBER",flowsubsignVO.getSeqnumber());
			hashPut(hash,"ID",flowsubsignVO.getId());
			hashPut(hash,"COVERMODE",flowsubsignVO.getCovermode());
			hashPut(hash,"NAME",flowsubsignVO.getName());
			hashPut(hash,"ISSHOW",flowsubsignVO.getIsshow());
			// Insert text is built from the table name, the non-null values in hash and the
			// columns listed in fieldArr.
			String sql = MakeSql.ProduceInsertSql("FLOW_SUBSIGN", hash, fieldArr);
			vec.add(sql);
		}
		// The statements for every element are sent together, and executeSql's boolean result is
		// returned.
		if (dbtool.executeSql(dbSource, vec))
			return true;
		else
			return false;
	}

	//通过Vector的集合，一次性插入多条数据，即一次造成Connection的交互
	public boolean insert(Vector obs )
	{
		FlowSubsignVO flowsubsignVO = new FlowSubsignVO();
		Vector vec =new Vector();
		for (int i = 0; i < obs.size(); i++) {
			flowsubsignVO.copyFrom((FlowSubsignVO)obs.elementAt(i));
			Hashtable hash = new Hashtable();
			hashPut(hash,"NODEID",flowsubsignVO.getNodeid());
			hashPut(hash,"ISVISIEBLE",flowsubsignVO.getIsvisieble());
			hashPut(hash,"SPAREFIELD",flowsubsignVO.getSparefield());
			hashPut(hash,"ISHQ",flowsubsignVO.getIshq());
			hashPut(hash,"SEQNUMBER",flowsubsignVO.getSeqnumber());
			hashPut(hash,"ID",flowsubsignVO.getId());
			hashPut(hash,"COVERMODE",flowsubsignVO.getCovermode());
			hashPut(hash,"NAME",flowsubsignVO.getName());
			hashPut(hash,"ISSHOW",flowsubsignVO.getIsshow());
			// Unlike the fieldArr overload, this one passes dbSource to MakeSql as the first
			// argument, ahead of the table name.
			String sql = MakeSql.ProduceInsertSql(dbSource, "FLOW_SUBSIGN", hash);
			vec.add(sql);
		}
		// One executeSql call for the whole list, and its boolean result is returned.
		if (dbtool.executeSql(dbSource, vec))
			return true;
		else
			return false;
	}
	
	//插入指定字段的数据
	public String insert(Object obj, String[] fieldArr)
	{
		FlowSubsignVO flowsubsignVO = new FlowSubsignVO();
		String sSql = "";
		// obj must be a FlowSubsignVO, or the cast throws. Its values are copied into a local VO
		// before the Hashtable is filled.
		flowsubsignVO.copyFrom((FlowSubsignVO)obj);
		Hashtable hash = new Hashtable();
		hashPut(hash,"NODEID",flowsubsignVO.getNodeid());
		hashPut(hash,"ISVISIEBLE",flowsubsignVO.getIsvisieble());
		hashPut(hash,"SPAREFIELD",flowsubsignVO.getSparefield());
		hashPut(hash,"ISHQ",flowsubsignVO.getIshq());
		hashPut(hash,"SEQNUMBER",flowsubsignVO.getSeqnumber());
		hashPut(hash,"ID",flowsubsignVO.getId());
		hashPut(hash,"COVERMODE",flowsubsignVO.getCovermode());
		hashPut(hash,"NAME",flowsubsignVO.getName());
		hashPut(hash,"ISSHOW",flowsubsignVO.getIsshow());
		sSql = MakeSql.ProduceInsertSql("FLOW_SUBSIGN", hash, fieldArr);
		// Unlike the batch inserts, the single statement goes through the three-argument
		// executeSql with false, and the String it returns is passed back to the caller unchanged.
		return dbtool.executeSql(dbSource, sSql, false);
	}	
	
	//插入一个数据
	public String insert(Object obj)
	{
		FlowSubsignVO flowsubsignVO = new FlowSubsignVO();
		String sSql = "";
		// The same cast rule applies: any object that is not a FlowSubsignVO throws before SQL is
		// built.
		flowsubsignVO.copyFrom((FlowSubsignVO)obj);
		Hashtable hash = new Hashtable();
		hashPut(hash,"NODEID",flowsubsignVO.getNodeid());
		hashPut(hash,"ISVISIEBLE",flowsubsignVO.getIsvisieble());
		hashPut(hash,"SPAREFIELD",flowsubsignVO.getSparefield());
		hashPut(hash,"ISHQ",flowsubsignVO.getIshq());
		hashPut(hash,"SEQNUMBER",flowsubsignVO.getSeqnumber());
		hashPut(hash,"ID",flowsubsignVO.getId());
		hashPut(hash,"COVERMODE",flowsubsignVO.getCovermode());
		hashPut(hash,"NAME",flowsubsignVO.getName());
		hashPut(hash,"ISSHOW",flowsubsignVO.getIsshow());
		// As in the batch insert without fieldArr, dbSource is also passed to MakeSql.
		sSql = MakeSql.ProduceInsertSql(dbSource, "FLOW_SUBSIGN", hash);
		// Returns executeSql's String result unchanged, as the fieldArr overload does.
		return dbtool.executeSql(dbSource, sSql, false);
	}	
	
	//定一个私有方法，给HashTable中的赋值，外部不可见
	private void hashPut(Hashtable hash , String fieldName , Object fieldValue)
	{
		// Hashtable rejects null values with NullPointerException, so null VO fields are left out
		// of the map instead, and therefore out of what MakeSql receives.
		if ( fieldValue != null)
			hash.put(fieldName, fieldValue);
	}
}
