/*
 * Maps rows of table FLOW_WFOPERATE to and from FlowWfoperateVO objects for one named data source.
 * Reads work one of two ways: MakeSql builds a SELECT from a Hashtable of sample values joined
 * with "or" or "and", with or without a field array, or the caller passes a ready SQL string.
 * DBTool.querySql runs it against dbSource, and each returned row is copied column by column into
 * a VO. Writes go the other way: each VO is copied, its non-null fields go into a Hashtable
 * through hashPut, MakeSql turns that into an UPDATE or INSERT, and DBTool.executeSql runs it.
 * Instances come only from getOperateTable, and each holds its own DBTool and data source name,
 * which every method uses.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWfoperateVO;

/**
 * 数据库相关操作：对表FLOW_WFOPERATE的操作，
 */
public class FlowWfoperateOP {

	//创建DBTool对象
	private DBTool dbtool=DBFactory.getDBTool();
	
	//数据源名字
	private String dbSource="";
	
	/**
	 * 用数据源构造一个操作表FLOW_WFOPERATE对象
	 * 
	 * @param dbName 数据源名字
	 */
	private FlowWfoperateOP(String dbName)
	{
		// Every query and statement later passes this name to DBTool, so it decides which database
		// the instance works on. It is set only here and never changed afterwards.
		dbSource=dbName;
	}
	
	/**
	 * 获得数据库相关操作的一个实例
	 *
	 * @param dbName 数据库名字
	 * 
	 * @return 返回数据库相关操作的一个实例
	 */
	public static FlowWfoperateOP getOperateTable(String dbName)
	{
		// A new object is built on each call, with no caching, so two calls with the same name
		// give separate instances, each with its own DBTool obtained from DBFactory when the field
		// is initialised.
		return new FlowWfoperateOP(dbName);
	}

		
	/**
	 *   根据VO和条件数组生成的SQL，用SELECT FROM语句按OR条件
	 * 查询数据库，Hashtable中的数据是主键时，返回数据表中最佳记录  <br>
	 * 本方法不验证数据库操作主键<br>
	 *   
	 * @param hash 样本Object
	 * @param fieldArr 条件数组
	 * 
	 * @return 数据表中符合条件的最后一条记录，无记录时为空VO
	 */
	public FlowWfoperateVO findInOrOnlyOne(Hashtable<String, Object> hash, java.lang.String[] fieldArr)
	{
		// The "or" argument asks MakeSql to join the conditions taken from hash with OR. fieldArr
		// is handed along too; how it selects or limits the columns is decided inside MakeSql, not
		// here.
		String sSql=MakeSql.produceSql(hash,"or",fieldArr,"FLOW_WFOPERATE");
		// The query runs against this instance's data source and comes back as a CachedRowSet,
		// which the loop below reads row by row.
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		// One VO is created before the loop and reused for every row, so each row overwrites the
		// previous values. When no row matches, this empty VO is returned as it is, never null.
		FlowWfoperateVO vo=new FlowWfoperateVO();
		try
		{	
			// Example: if the query yields rows A, B and C in that order, the setters run three
			// times and the returned VO holds only C's values, so with several matches only the
			// last one survives.
			while (crs.next())
			{

				// Each column is read by name as a string through JUtilities.getString, whatever
				// its SQL type. The same column-to-setter list is repeated in every reader and
				// writer below, so a new column has to be added to each of them.
				vo.setVblinex2(JUtilities.getString(crs,"VBLINEX2"));

				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));

				vo.setVblinex1(JUtilities.getString(crs,"VBLINEX1"));

				vo.setFlag(JUtilities.getString(crs,"FLAG"));

				vo.setMemo(JUtilities.getString(crs,"MEMO"));

				vo.setEndsign(JUtilities.getString(crs,"ENDSIGN"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setLevelnum(JUtilities.getString(crs,"LEVELNUM"));

				vo.setWfoperatename(JUtilities.getString(crs,"WFOPERATENAME"));

				vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));

				vo.setVbliney2(JUtilities.getString(crs,"VBLINEY2"));

				vo.setVbliney1(JUtilities.getString(crs,"VBLINEY1"));

				vo.setTarget(JUtilities.getString(crs,"TARGET"));

				vo.setLevelbound(JUtilities.getString(crs,"LEVELBOUND"));

				vo.setVblineid(JUtilities.getString(crs,"VBLINEID"));

				vo.setNextwfleveid(JUtilities.getString(crs,"NEXTWFLEVEID"));

				vo.setBound(JUtilities.getString(crs,"BOUND"));

				vo.setExpression(JUtilities.getString(crs,"EXPRESSION"));

				vo.setWfoperateid(JUtilities.getString(crs,"WFOPERATEID"));

				vo.setDeptlevel(JUtilities.getString(crs,"DEPTLEVEL"));

				vo.setVbnodeend(JUtilities.getString(crs,"VBNODEEND"));

				vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));

				vo.setVbnodestart(JUtilities.getString(crs,"VBNODESTART"));

				vo.setVblinestraight(JUtilities.getString(crs,"VBLINESTRAIGHT"));

				vo.setControlcond(JUtilities.getString(crs,"CONTROLCOND"));

			}
			// The rowset is closed once every row has been copied into the VO.
			crs.close();
		}
		catch(Exception e)
		{
			// Any failure while reading is rethrown unchecked, with the original exception as its
			// cause, so callers need no checked catch.
			throw new RuntimeException(e);
		}
		return vo;
	}

	/**
	 *   根据Hashtable生成的SQL，用SELECT FROM语句按OR条件
	 * 查询数据库，Hashtable中的数据是主键时，返回数据表中最佳记录  <br>
	 * 本方法不验证数据库操作主键<br>
	 *   
	 * @param hash 样本Object
	 * 
	 * @return 数据表中符合条件的最后一条记录，无记录时为空VO
	 */
	public FlowWfoperateVO findInOrOnlyOne(Hashtable<String, Object> hash)
	{
		// Same query as the overload above but without a field array, so MakeSql builds the SQL
		// from hash, the join word and the table name alone.
		String sSql=MakeSql.produceSql(hash,"or","FLOW_WFOPERATE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		// Created before the loop, so the result holds the last row's values, or stays an empty VO
		// when nothing matches.
		FlowWfoperateVO vo=new FlowWfoperateVO();
		try
		{	
			while (crs.next())
			{

				vo.setVblinex2(JUtilities.getString(crs,"VBLINEX2"));

				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));

				vo.setVblinex1(JUtilities.getString(crs,"VBLINEX1"));

				vo.setFlag(JUtilities.getString(crs,"FLAG"));

				vo.setMemo(JUtilities.getString(crs,"MEMO"));

				vo.setEndsign(JUtilities.getString(crs,"ENDSIGN"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setLevelnum(JUtilities.getString(crs,"LEVELNUM"));

				vo.setWfoperatename(JUtilities.getString(crs,"WFOPERATENAME"));

				vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));

				vo.setVbliney2(JUtilities.getString(crs,"VBLINEY2"));

				vo.setVbliney1(JUtilities.getString(crs,"VBLINEY1"));

				vo.setTarget(JUtilities.getString(crs,"TARGET"));

				vo.setLevelbound(JUtilities.getString(crs,"LEVELBOUND"));

				vo.setVblineid(JUtilities.getString(crs,"VBLINEID"));

				vo.setNextwfleveid(JUtilities.getString(crs,"NEXTWFLEVEID"));

				vo.setBound(JUtilities.getString(crs,"BOUND"));

				vo.setExpression(JUtilities.getString(crs,"EXPRESSION"));

				vo.setWfoperateid(JUtilities.getString(crs,"WFOPERATEID"));

				vo.setDeptlevel(JUtilities.getString(crs,"DEPTLEVEL"));

				vo.setVbnodeend(JUtilities.getString(crs,"VBNODEEND"));

				vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));

				vo.setVbnodestart(JUtilities.getString(crs,"VBNODESTART"));

				vo.setVblinestraight(JUtilities.getString(crs,"VBLINESTRAIGHT"));

				vo.setControlcond(JUtilities.getString(crs,"CONTROLCOND"));

			}
			crs.close();
		}
		catch(Exception e)
		{}
		// Unlike the overload that takes fieldArr, exceptions are caught and dropped above. On a
		// failure the caller gets the VO in whatever state it had reached, which may be empty or
		// partly filled.
		return vo;
	}


	/**
	 *   根据VO和条件数组生成的SQL，用SELECT FROM语句按OR条件
	 * 查询数据库，Hashtable中的数据是主键时，返回数据表中全部记录  <br>
	 * 本方法不验证数据库操作主键<br>
	 *   
	 * @param hash 数据Object
	 * @param fieldArr 条件数组
	 * 
	 * @return 数据表中符合条件的记录集
	 */
	public Vector<FlowWfoperateVO> findAllInOr(Hashtable<String, Object> hash, java.lang.String[] fieldArr)
	{
		// The list starts empty and is returned empty when no row matches.
		Vector<FlowWfoperateVO> vec=new Vector<FlowWfoperateVO>();
		// The SQL is built exactly as in findInOrOnlyOne with a field array; only the handling of
		// the rows differs.
		String sSql=MakeSql.produceSql(hash,"or",fieldArr,"FLOW_WFOPERATE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try
		{	
			while (crs.next())
			{
				// A fresh VO per row keeps the list entries independent. Reusing one object would
				// leave every entry referring to the same values, those of the last row.
				FlowWfoperateVO vo=new FlowWfoperateVO();

				vo.setVblinex2(JUtilities.getString(crs,"VBLINEX2"));

				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));

				vo.setVblinex1(JUtilities.getString(crs,"VBLINEX1"));

				vo.setFlag(JUtilities.getString(crs,"FLAG"));

				vo.setMemo(JUtilities.getString(crs,"MEMO"));

				vo.setEndsign(JUtilities.getString(crs,"ENDSIGN"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setLevelnum(JUtilities.getString(crs,"LEVELNUM"));

				vo.setWfoperatename(JUtilities.getString(crs,"WFOPERATENAME"));

				vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));

				vo.setVbliney2(JUtilities.getString(crs,"VBLINEY2"));

				vo.setVbliney1(JUtilities.getString(crs,"VBLINEY1"));

				vo.setTarget(JUtilities.getString(crs,"TARGET"));

				vo.setLevelbound(JUtilities.getString(crs,"LEVELBOUND"));

				vo.setVblineid(JUtilities.getString(crs,"VBLINEID"));

				vo.setNextwfleveid(JUtilities.getString(crs,"NEXTWFLEVEID"));

				vo.setBound(JUtilities.getString(crs,"BOUND"));

				vo.setExpression(JUtilities.getString(crs,"EXPRESSION"));

				vo.setWfoperateid(JUtilities.getString(crs,"WFOPERATEID"));

				vo.setDeptlevel(JUtilities.getString(crs,"DEPTLEVEL"));

				vo.setVbnodeend(JUtilities.getString(crs,"VBNODEEND"));

				vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));

				vo.setVbnodestart(JUtilities.getString(crs,"VBNODESTART"));

				vo.setVblinestraight(JUtilities.getString(crs,"VBLINESTRAIGHT"));

				vo.setControlcond(JUtilities.getString(crs,"CONTROLCOND"));

				// Rows are appended in the order the rowset returns them; for example, rows A, B
				// and C give a Vector of three VOs at indexes 0, 1 and 2.
				vec.add(vo);
			}
			crs.close();
		}
		catch(Exception e)
		{
			// As in the single-row OR lookup that takes fieldArr, a read failure surfaces as a
			// RuntimeException rather than a partial list.
			throw new RuntimeException(e);
		}
		return vec;
	}

	/**
	 *   根据Hashtable生成的SQL，用SELECT FROM语句按OR条件
	 * 查询数据库，Hashtable中的数据是主键时，返回数据表中全部记录  <br>
	 * 本方法不验证数据库操作主键<br>
	 *   
	 * @param hash 数据Object
	 * 
	 * @return 数据表中符合条件的记录集
	 */
	public Vector<FlowWfoperateVO> findAllInOr(Hashtable<String, Object> hash)
	{
		Vector<FlowWfoperateVO> vec=new Vector<FlowWfoperateVO>();
		// No field array here, so MakeSql works only from hash, the "or" join word and the table
		// name.
		String sSql=MakeSql.produceSql(hash,"or","FLOW_WFOPERATE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try
		{	
			while (crs.next())
			{
				// A new object per row, for the same reason as in the overload above.
				FlowWfoperateVO vo=new FlowWfoperateVO();

				vo.setVblinex2(JUtilities.getString(crs,"VBLINEX2"));

				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));

				vo.setVblinex1(JUtilities.getString(crs,"VBLINEX1"));

				vo.setFlag(JUtilities.getString(crs,"FLAG"));

				vo.setMemo(JUtilities.getString(crs,"MEMO"));

				vo.setEndsign(JUtilities.getString(crs,"ENDSIGN"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setLevelnum(JUtilities.getString(crs,"LEVELNUM"));

				vo.setWfoperatename(JUtilities.getString(crs,"WFOPERATENAME"));

				vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));

				vo.setVbliney2(JUtilities.getString(crs,"VBLINEY2"));

				vo.setVbliney1(JUtilities.getString(crs,"VBLINEY1"));

				vo.setTarget(JUtilities.getString(crs,"TARGET"));

				vo.setLevelbound(JUtilities.getString(crs,"LEVELBOUND"));

				vo.setVblineid(JUtilities.getString(crs,"VBLINEID"));

				vo.setNextwfleveid(JUtilities.getString(crs,"NEXTWFLEVEID"));

				vo.setBound(JUtilities.getString(crs,"BOUND"));

				vo.setExpression(JUtilities.getString(crs,"EXPRESSION"));

				vo.setWfoperateid(JUtilities.getString(crs,"WFOPERATEID"));

				vo.setDeptlevel(JUtilities.getString(crs,"DEPTLEVEL"));

				vo.setVbnodeend(JUtilities.getString(crs,"VBNODEEND"));

				vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));

				vo.setVbnodestart(JUtilities.getString(crs,"VBNODESTART"));

				vo.setVblinestraight(JUtilities.getString(crs,"VBLINESTRAIGHT"));

				vo.setControlcond(JUtilities.getString(crs,"CONTROLCOND"));

				vec.add(vo);
			}
			crs.close();
		}
		catch(Exception e)
		{}
		// Exceptions are dropped above. A failure partway through returns the rows collected so
		// far, and a failure on the first read returns an empty Vector that looks the same as no
		// match.
		return vec;
	}


	/**
	 *   根据VO和条件数组生成的SQL，用SELECT FROM语句按AND条件
	 * 查询数据库，Hashtable中的数据是主键时，返回数据表中最佳记录  <br>
	 * 本方法不验证数据库操作主键<br>
	 *   
	 * @param hash 样本Object
	 * @param fieldArr 条件数组
	 * 
	 * @return 数据表中符合条件的最后一条记录，无记录时为空VO
	 */
	public FlowWfoperateVO findInAndOnlyOne(Hashtable<String, Object> hash, java.lang.String[] fieldArr)
	{
		// Same as the OR lookup with fieldArr, except that "and" asks MakeSql to require every
		// condition from hash together, so fewer rows match than with OR on the same values.
		String sSql=MakeSql.produceSql(hash,"and",fieldArr,"FLOW_WFOPERATE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		// Reused across rows, so with several matches the last one wins, and with none the empty
		// VO is returned.
		FlowWfoperateVO vo=new FlowWfoperateVO();
		try
		{	
			while (crs.next())
			{
				vo.setVblinex2(JUtilities.getString(crs,"VBLINEX2"));

				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));

				vo.setVblinex1(JUtilities.getString(crs,"VBLINEX1"));

				vo.setFlag(JUtilities.getString(crs,"FLAG"));

				vo.setMemo(JUtilities.getString(crs,"MEMO"));

				vo.setEndsign(JUtilities.getString(crs,"ENDSIGN"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setLevelnum(JUtilities.getString(crs,"LEVELNUM"));

				vo.setWfoperatename(JUtilities.getString(crs,"WFOPERATENAME"));

				vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));

				vo.setVbliney2(JUtilities.getString(crs,"VBLINEY2"));

				vo.setVbliney1(JUtilities.getString(crs,"VBLINEY1"));

				vo.setTarget(JUtilities.getString(crs,"TARGET"));

				vo.setLevelbound(JUtilities.getString(crs,"LEVELBOUND"));

				vo.setVblineid(JUtilities.getString(crs,"VBLINEID"));

				vo.setNextwfleveid(JUtilities.getString(crs,"NEXTWFLEVEID"));

				vo.setBound(JUtilities.getString(crs,"BOUND"));

				vo.setExpression(JUtilities.getString(crs,"EXPRESSION"));

				vo.setWfoperateid(JUtilities.getString(crs,"WFOPERATEID"));

				vo.setDeptlevel(JUtilities.getString(crs,"DEPTLEVEL"));

				vo.setVbnodeend(JUtilities.getString(crs,"VBNODEEND"));

				vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));

				vo.setVbnodestart(JUtilities.getString(crs,"VBNODESTART"));

				vo.setVblinestraight(JUtilities.getString(crs,"VBLINESTRAIGHT"));

				vo.setControlcond(JUtilities.getString(crs,"CONTROLCOND"));

			}
			crs.close();
		}
		catch(Exception e)
		{}
		// Unlike its OR counterpart with fieldArr, this overload drops exceptions, so an empty VO
		// can mean either no match or a failed query.
		return vo;
	}

	/**
	 *   根据Hashtable生成的SQL，用SELECT FROM语句按AND条件
	 * 查询数据库，Hashtable中的数据是主键时，返回数据表中最佳记录  <br>
	 * 本方法不验证数据库操作主键<br>
	 *   
	 * @param hash 样本Object
	 * 
	 * @return 数据表中符合条件的最后一条记录，无记录时为空VO
	 */
	public FlowWfoperateVO findInAndOnlyOne(Hashtable<String, Object> hash)
	{
		// Without fieldArr, the SQL comes only from hash, "and" and the table name.
		String sSql=MakeSql.produceSql(hash,"and","FLOW_WFOPERATE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		// A single object for all rows: the last match wins, and no match gives an empty VO.
		FlowWfoperateVO vo=new FlowWfoperateVO();
		try
		{	
			while (crs.next())
			{
				vo.setVblinex2(JUtilities.getString(crs,"VBLINEX2"));

				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));

				vo.setVblinex1(JUtilities.getString(crs,"VBLINEX1"));

				vo.setFlag(JUtilities.getString(crs,"FLAG"));

				vo.setMemo(JUtilities.getString(crs,"MEMO"));

				vo.setEndsign(JUtilities.getString(crs,"ENDSIGN"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setLevelnum(JUtilities.getString(crs,"LEVELNUM"));

				vo.setWfoperatename(JUtilities.getString(crs,"WFOPERATENAME"));

				vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));

				vo.setVbliney2(JUtilities.getString(crs,"VBLINEY2"));

				vo.setVbliney1(JUtilities.getString(crs,"VBLINEY1"));

				vo.setTarget(JUtilities.getString(crs,"TARGET"));

				vo.setLevelbound(JUtilities.getString(crs,"LEVELBOUND"));

				vo.setVblineid(JUtilities.getString(crs,"VBLINEID"));

				vo.setNextwfleveid(JUtilities.getString(crs,"NEXTWFLEVEID"));

				vo.setBound(JUtilities.getString(crs,"BOUND"));

				vo.setExpression(JUtilities.getString(crs,"EXPRESSION"));

				vo.setWfoperateid(JUtilities.getString(crs,"WFOPERATEID"));

				vo.setDeptlevel(JUtilities.getString(crs,"DEPTLEVEL"));

				vo.setVbnodeend(JUtilities.getString(crs,"VBNODEEND"));

				vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));

				vo.setVbnodestart(JUtilities.getString(crs,"VBNODESTART"));

				vo.setVblinestraight(JUtilities.getString(crs,"VBLINESTRAIGHT"));

				vo.setControlcond(JUtilities.getString(crs,"CONTROLCOND"));

			}
			crs.close();
		}
		catch(Exception e)
		{}
		// Failures behave as in the overload above: errors are caught and the VO is returned as it
		// stands.
		return vo;
	}


	/**
	 *   根据VO和条件数组生成的SQL，用SELECT FROM语句按AND条件
	 * 查询数据库，Hashtable中的数据是主键时，返回数据表中全部记录  <br>
	 * 本方法不验证数据库操作主键<br>
	 *   
	 * @param hash 数据Object
	 * @param fieldArr 条件数组
	 * 
	 * @return 数据表中符合条件的记录集
	 */
	public Vector<FlowWfoperateVO> findAllInAnd(Hashtable<String, Object> hash, java.lang.String[] fieldArr)
	{
		// Returned empty when no row matches.
		Vector<FlowWfoperateVO> vec=new Vector<FlowWfoperateVO>();
		// AND-joined conditions from hash plus fieldArr, built the same way as in findInAndOnlyOne
		// with a field array.
		String sSql=MakeSql.produceSql(hash,"and",fieldArr,"FLOW_WFOPERATE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try
		{	
			while (crs.next())
			{
				// A new VO per row, so each list entry keeps its own row's values.
				FlowWfoperateVO vo=new FlowWfoperateVO();

				vo.setVblinex2(JUtilities.getString(crs,"VBLINEX2"));

				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));

				vo.setVblinex1(JUtilities.getString(crs,"VBLINEX1"));

				vo.setFlag(JUtilities.getString(crs,"FLAG"));

				vo.setMemo(JUtilities.getString(crs,"MEMO"));

				vo.setEndsign(JUtilities.getString(crs,"ENDSIGN"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setLevelnum(JUtilities.getString(crs,"LEVELNUM"));

				vo.setWfoperatename(JUtilities.getString(crs,"WFOPERATENAME"));

				vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));

				vo.setVbliney2(JUtilities.getString(crs,"VBLINEY2"));

				vo.setVbliney1(JUtilities.getString(crs,"VBLINEY1"));

				vo.setTarget(JUtilities.getString(crs,"TARGET"));

				vo.setLevelbound(JUtilities.getString(crs,"LEVELBOUND"));

				vo.setVblineid(JUtilities.getString(crs,"VBLINEID"));

				vo.setNextwfleveid(JUtilities.getString(crs,"NEXTWFLEVEID"));

				vo.setBound(JUtilities.getString(crs,"BOUND"));

				vo.setExpression(JUtilities.getString(crs,"EXPRESSION"));

				vo.setWfoperateid(JUtilities.getString(crs,"WFOPERATEID"));

				vo.setDeptlevel(JUtilities.getString(crs,"DEPTLEVEL"));

				vo.setVbnodeend(JUtilities.getString(crs,"VBNODEEND"));

				vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));

				vo.setVbnodestart(JUtilities.getString(crs,"VBNODESTART"));

				vo.setVblinestraight(JUtilities.getString(crs,"VBLINESTRAIGHT"));

				vo.setControlcond(JUtilities.getString(crs,"CONTROLCOND"));

				// Appended in rowset order, so the list order matches the order of the query
				// result.
				vec.add(vo);
			}
			crs.close();
		}
		catch(Exception e)
		{}
		// Because exceptions are dropped here, a failure partway through can return a Vector
		// shorter than the full result.
		return vec;
	}

	/**
	 *   根据Hashtable生成的SQL，用SELECT FROM语句按AND条件
	 * 查询数据库，Hashtable中的数据是主键时，返回数据表中全部记录  <br>
	 * 本方法不验证数据库操作主键<br>
	 *   
	 * @param hash 数据Object
	 * 
	 * @return 数据表中符合条件的记录集
	 */
	public Vector<FlowWfoperateVO> findAllInAnd(Hashtable<String, Object> hash)
	{
		Vector<FlowWfoperateVO> vec=new Vector<FlowWfoperateVO>();
		// Built from hash, "and" and the table name only, as in findInAndOnlyOne without a field
		// array.
		String sSql=MakeSql.produceSql(hash,"and","FLOW_WFOPERATE");
		CachedRowSet crs = dbtool.querySql(dbSource, sSql);
		try
		{	
			while (crs.next())
			{
				// A separate object per row, as in the other list readers.
				FlowWfoperateVO vo=new FlowWfoperateVO();

				vo.setVblinex2(JUtilities.getString(crs,"VBLINEX2"));

				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));

				vo.setVblinex1(JUtilities.getString(crs,"VBLINEX1"));

				vo.setFlag(JUtilities.getString(crs,"FLAG"));

				vo.setMemo(JUtilities.getString(crs,"MEMO"));

				vo.setEndsign(JUtilities.getString(crs,"ENDSIGN"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setLevelnum(JUtilities.getString(crs,"LEVELNUM"));

				vo.setWfoperatename(JUtilities.getString(crs,"WFOPERATENAME"));

				vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));

				vo.setVbliney2(JUtilities.getString(crs,"VBLINEY2"));

				vo.setVbliney1(JUtilities.getString(crs,"VBLINEY1"));

				vo.setTarget(JUtilities.getString(crs,"TARGET"));

				vo.setLevelbound(JUtilities.getString(crs,"LEVELBOUND"));

				vo.setVblineid(JUtilities.getString(crs,"VBLINEID"));

				vo.setNextwfleveid(JUtilities.getString(crs,"NEXTWFLEVEID"));

				vo.setBound(JUtilities.getString(crs,"BOUND"));

				vo.setExpression(JUtilities.getString(crs,"EXPRESSION"));

				vo.setWfoperateid(JUtilities.getString(crs,"WFOPERATEID"));

				vo.setDeptlevel(JUtilities.getString(crs,"DEPTLEVEL"));

				vo.setVbnodeend(JUtilities.getString(crs,"VBNODEEND"));

				vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));

				vo.setVbnodestart(JUtilities.getString(crs,"VBNODESTART"));

				vo.setVblinestraight(JUtilities.getString(crs,"VBLINESTRAIGHT"));

				vo.setControlcond(JUtilities.getString(crs,"CONTROLCOND"));

				// Each row's VO is added as soon as it is filled, so entries collected before a
				// failure stay in the list.
				vec.add(vo);
			}
			crs.close();
		}
		catch(Exception e)
		{}
		// A failure is dropped in the block above, so an empty or short Vector can mean either few
		// matches or an error.
		return vec;
	}


	/**
	 *   根据SQL语句的字符串，用SELECT FROM语句查询数据库，返回一条记录 <br>
	 * 本方法不验证数据库操作主键<br>
	 * 
	 * @param sqlStr SQL语句的字符串
	 * 
	 * @return 数据表中符合条件的最后一条记录，无记录时为null
	 */
	public FlowWfoperateVO findOnlyOne(String sqlStr)
	{
		// Starts as null, not as an empty VO as in the Hashtable-based finders, so with no
		// matching row the caller gets null and must check for it.
		FlowWfoperateVO vo=null;
		// sqlStr is sent to DBTool as given, with no table name or conditions added, so its result
		// must carry the columns read below under exactly these names.
		CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
		try
		{	
			while (crs.next())
			{
				// A new VO per row replaces the previous reference; for example, three rows create
				// three objects and only the third is returned.
				vo=new FlowWfoperateVO();

				vo.setVblinex2(JUtilities.getString(crs,"VBLINEX2"));

				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));

				vo.setVblinex1(JUtilities.getString(crs,"VBLINEX1"));

				vo.setFlag(JUtilities.getString(crs,"FLAG"));

				vo.setMemo(JUtilities.getString(crs,"MEMO"));

				vo.setEndsign(JUtilities.getString(crs,"ENDSIGN"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setLevelnum(JUtilities.getString(crs,"LEVELNUM"));

				vo.setWfoperatename(JUtilities.getString(crs,"WFOPERATENAME"));

				vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));

				vo.setVbliney2(JUtilities.getString(crs,"VBLINEY2"));

				vo.setVbliney1(JUtilities.getString(crs,"VBLINEY1"));

				vo.setTarget(JUtilities.getString(crs,"TARGET"));

				vo.setLevelbound(JUtilities.getString(crs,"LEVELBOUND"));

				vo.setVblineid(JUtilities.getString(crs,"VBLINEID"));

				vo.setNextwfleveid(JUtilities.getString(crs,"NEXTWFLEVEID"));

				vo.setBound(JUtilities.getString(crs,"BOUND"));

				vo.setExpression(JUtilities.getString(crs,"EXPRESSION"));

				vo.setWfoperateid(JUtilities.getString(crs,"WFOPERATEID"));

				vo.setDeptlevel(JUtilities.getString(crs,"DEPTLEVEL"));

				vo.setVbnodeend(JUtilities.getString(crs,"VBNODEEND"));

				vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));

				vo.setVbnodestart(JUtilities.getString(crs,"VBNODESTART"));

				vo.setVblinestraight(JUtilities.getString(crs,"VBLINESTRAIGHT"));

				vo.setControlcond(JUtilities.getString(crs,"CONTROLCOND"));

			}
			crs.close();
		}
		catch(Exception e)
		{}
		// Exceptions are dropped, so null also comes back when the query fails before the first
		// row is read.
		return vo;
	}

	/**
	 *   根据SQL语句的字符串，用SELECT FROM语句查询数据库，返回数据所有记录 <br>
	 * 本方法不验证数据库操作主键<br>
	 * 
	 * @param sqlStr SQL语句的字符串
	 * 
	 * @return 数据表中符合条件的记录集
	 */
	public Vector<FlowWfoperateVO> findAll(String sqlStr)
	{
		// Empty unless the query returns rows.
		Vector<FlowWfoperateVO> vec=new Vector<FlowWfoperateVO>();
		// The caller's SQL is run unchanged on this instance's data source; nothing here restricts
		// it to FLOW_WFOPERATE, so it only needs to produce the columns read below.
		CachedRowSet crs = dbtool.querySql(dbSource, sqlStr);
		try
		{	
			while (crs.next())
			{
				// One new VO per row, so each entry in the Vector is independent.
				FlowWfoperateVO vo=new FlowWfoperateVO();

				vo.setVblinex2(JUtilities.getString(crs,"VBLINEX2"));

				vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));

				vo.setVblinex1(JUtilities.getString(crs,"VBLINEX1"));

				vo.setFlag(JUtilities.getString(crs,"FLAG"));

				vo.setMemo(JUtilities.getString(crs,"MEMO"));

				vo.setEndsign(JUtilities.getString(crs,"ENDSIGN"));

				vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));

				vo.setLevelnum(JUtilities.getString(crs,"LEVELNUM"));

				vo.setWfoperatename(JUtilities.getString(crs,"WFOPERATENAME"));

				vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));

				vo.setVbliney2(JUtilities.getString(crs,"VBLINEY2"));

				vo.setVbliney1(JUtilities.getString(crs,"VBLINEY1"));

				vo.setTarget(JUtilities.getString(crs,"TARGET"));

				vo.setLevelbound(JUtilities.getString(crs,"LEVELBOUND"));

				vo.setVblineid(JUtilities.getString(crs,"VBLINEID"));

				vo.setNextwfleveid(JUtilities.getString(crs,"NEXTWFLEVEID"));

				vo.setBound(JUtilities.getString(crs,"BOUND"));

				vo.setExpression(JUtilities.getString(crs,"EXPRESSION"));

				vo.setWfoperateid(JUtilities.getString(crs,"WFOPERATEID"));

				vo.setDeptlevel(JUtilities.getString(crs,"DEPTLEVEL"));

				vo.setVbnodeend(JUtilities.getString(crs,"VBNODEEND"));

				vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));

				vo.setVbnodestart(JUtilities.getString(crs,"VBNODESTART"));

				vo.setVblinestraight(JUtilities.getString(crs,"VBLINESTRAIGHT"));

				vo.setControlcond(JUtilities.getString(crs,"CONTROLCOND"));

				// Appended in the order the rowset yields the rows.
				vec.add(vo);
			}
			crs.close();
		}
		catch(Exception e)
		{}
		// As in the other readers that drop exceptions, a failure returns whatever rows were
		// collected before it, possibly none.
		return vec;
	}

	/**
	 *   修改数据表的数据信息 <br>
	 *   
	 * @param vec 要写入的记录VO
	 * @param hash 条件值
	 * @param condition 条件连接方式
	 * @param fieldArr 字段数组
	 * 
	 * @return 执行成功返回true
	 */
	public boolean Update(Vector<FlowWfoperateVO> vec, Hashtable<String, Object> hash, String condition, String[] fieldArr)
	{
		// One VO is reused for every element, and copyFrom refills it from the next element. The
		// caller's objects are only read from, never handed to MakeSql themselves.
		FlowWfoperateVO vo=new FlowWfoperateVO();
		// Collects one UPDATE statement per element so that all of them go to DBTool in a single
		// executeSql call.
		Vector<String> vecSql=new Vector<String>();
		for(int i=0;i< vec.size();i++)
		{
			vo.copyFrom(vec.elementAt(i));
			
			// A new Hashtable per element keeps one element's fields from carrying over into the
			// next statement.
			Hashtable<String, Object> hashField=new Hashtable<String, Object>();
			// hashPut leaves out null getter values, so a field left null on the VO gets no entry
			// and MakeSql is not asked to write it. For example, a VO with only MEMO and FLAG set
			// gives a two-entry Hashtable.
			hashPut(hashField,"VBLINEX2",vo.getVblinex2());

			hashPut(hashField,"WFLEVEID",vo.getWfleveid());

			hashPut(hashField,"VBLINEX1",vo.getVblinex1());

			hashPut(hashField,"FLAG",vo.getFlag());

			hashPut(hashField,"MEMO",vo.getMemo());

			hashPut(hashField,"ENDSIGN",vo.getEndsign());

			hashPut(hashField,"WORKFLOWID",vo.getWorkflowid());

			hashPut(hashField,"LEVELNUM",vo.getLevelnum());

			hashPut(hashField,"WFOPERATENAME",vo.getWfoperatename());

			hashPut(hashField,"SENDMETHOD",vo.getSendmethod());

			hashPut(hashField,"VBLINEY2",vo.getVbliney2());

			hashPut(hashField,"VBLINEY1",vo.getVbliney1());

			hashPut(hashField,"TARGET",vo.getTarget());

			hashPut(hashField,"LEVELBOUND",vo.getLevelbound());

			hashPut(hashField,"VBLINEID",vo.getVblineid());

			hashPut(hashField,"NEXTWFLEVEID",vo.getNextwfleveid());

			hashPut(hashField,"BOUND",vo.getBound());

			hashPut(hashField,"EXPRESSION",vo.getExpression());

			hashPut(hashField,"WFOPERATEID",vo.getWfoperateid());

			hashPut(hashField,"DEPTLEVEL",vo.getDeptlevel());

			hashPut(hashField,"VBNODEEND",vo.getVbnodeend());

			hashPut(hashField,"ISMUCHECK",vo.getIsmucheck());

			hashPut(hashField,"VBNODESTART",vo.getVbnodestart());

			hashPut(hashField,"VBLINESTRAIGHT",vo.getVblinestraight());

			hashPut(hashField,"CONTROLCOND",vo.getControlcond());

			// The same hash and condition go into every statement, so each element gets the same
			// filter from MakeSql. fieldArr is passed on unchanged for MakeSql to apply.
			String sql=MakeSql.ProduceUpdateSql("FLOW_WFOPERATE",hashField,fieldArr,hash,condition);
			vecSql.add(sql);
		}
		
		// The result is the boolean that executeSql returns for the whole batch. With an empty vec
		// the batch is an empty Vector, and the outcome is whatever executeSql returns for that.
		if(dbtool.executeSql(dbSource, vecSql))	return true;
		return false;
	}

	/**
	 *   修改数据表的数据信息 <br>
	 *   
	 * @param vec 要写入的记录VO
	 * @param hash 条件值
	 * @param condition 条件连接方式
	 * 
	 * @return 执行成功返回true
	 */
	public boolean Update(Vector<FlowWfoperateVO> vec, Hashtable<String, Object> hash, String condition)
	{
		// Reused for each element and refilled by copyFrom, as in the overload with fieldArr.
		FlowWfoperateVO vo=new FlowWfoperateVO();
		Vector<String> vecSql=new Vector<String>();
		for(int i=0;i< vec.size();i++)
		{
			vo.copyFrom(vec.elementAt(i));
			
			// Fresh per element, so absent fields of one VO are not filled from the previous one.
			Hashtable<String, Object> hashField=new Hashtable<String, Object>();
			// Only non-null fields enter the map, so MakeSql builds each SET list from the fields
			// the VO actually has.
			hashPut(hashField,"VBLINEX2",vo.getVblinex2());

			hashPut(hashField,"WFLEVEID",vo.getWfleveid());

			hashPut(hashField,"VBLINEX1",vo.getVblinex1());

			hashPut(hashField,"FLAG",vo.getFlag());

			hashPut(hashField,"MEMO",vo.getMemo());

			hashPut(hashField,"ENDSIGN",vo.getEndsign());

			hashPut(hashField,"WORKFLOWID",vo.getWorkflowid());

			hashPut(hashField,"LEVELNUM",vo.getLevelnum());

			hashPut(hashField,"WFOPERATENAME",vo.getWfoperatename());

			hashPut(hashField,"SENDMETHOD",vo.getSendmethod());

			hashPut(hashField,"VBLINEY2",vo.getVbliney2());

			hashPut(hashField,"VBLINEY1",vo.getVbliney1());

			hashPut(hashField,"TARGET",vo.getTarget());

			hashPut(hashField,"LEVELBOUND",vo.getLevelbound());

			hashPut(hashField,"VBLINEID",vo.getVblineid());

			hashPut(hashField,"NEXTWFLEVEID",vo.getNextwfleveid());

			hashPut(hashField,"BOUND",vo.getBound());

			hashPut(hashField,"EXPRESSION",vo.getExpression());

			hashPut(hashField,"WFOPERATEID",vo.getWfoperateid());

			hashPut(hashField,"DEPTLEVEL",vo.getDeptlevel());

			hashPut(hashField,"VBNODEEND",vo.getVbnodeend());

			hashPut(hashField,"ISMUCHECK",vo.getIsmucheck());

			hashPut(hashField,"VBNODESTART",vo.getVbnodestart());

			hashPut(hashField,"VBLINESTRAIGHT",vo.getVblinestraight());

			hashPut(hashField,"CONTROLCOND",vo.getControlcond());

			// No field array here, so MakeSql gets only the table name, the field map, and the
			// shared hash and condition.
			String sql=MakeSql.ProduceUpdateSql("FLOW_WFOPERATE",hashField,hash,condition);
			vecSql.add(sql);
		}
		
		// All statements from this call are sent together, and the single boolean from DBTool is
		// the result.
		if(dbtool.executeSql(dbSource, vecSql)) return true;
		return false;
	}

	/**
	 *   新增数据表的数据信息 <br>
	 *   
	 * @param vec 新增的记录VO
	 * @param fieldArr 字段数组
	 * 
	 * @return 执行成功返回true
	 */
	public boolean insert(Vector<FlowWfoperateVO> vec, String[] fieldArr)
	{
		// Reused for every element; copyFrom refills it before its fields are read.
		FlowWfoperateVO vo=new FlowWfoperateVO();
		Vector<String> vecSql=new Vector<String>();
		for(int i=0;i< vec.size();i++)
		{
			vo.copyFrom(vec.elementAt(i));
			
			// A new map per element, so each INSERT carries only that element's non-null fields.
			Hashtable<String, Object> hashField=new Hashtable<String, Object>();
			// Null fields are left out by hashPut, so the generated INSERT has no entry for them.
			hashPut(hashField,"VBLINEX2",vo.getVblinex2());

			hashPut(hashField,"WFLEVEID",vo.getWfleveid());

			hashPut(hashField,"VBLINEX1",vo.getVblinex1());

			hashPut(hashField,"FLAG",vo.getFlag());

			hashPut(hashField,"MEMO",vo.getMemo());

			hashPut(hashField,"ENDSIGN",vo.getEndsign());

			hashPut(hashField,"WORKFLOWID",vo.getWorkflowid());

			hashPut(hashField,"LEVELNUM",vo.getLevelnum());

			hashPut(hashField,"WFOPERATENAME",vo.getWfoperatename());

			hashPut(hashField,"SENDMETHOD",vo.getSendmethod());

			hashPut(hashField,"VBLINEY2",vo.getVbliney2());

			hashPut(hashField,"VBLINEY1",vo.getVbliney1());

			hashPut(hashField,"TARGET",vo.getTarget());

			hashPut(hashField,"LEVELBOUND",vo.getLevelbound());

			hashPut(hashField,"VBLINEID",vo.getVblineid());

			hashPut(hashField,"NEXTWFLEVEID",vo.getNextwfleveid());

			hashPut(hashField,"BOUND",vo.getBound());

			hashPut(hashField,"EXPRESSION",vo.getExpression());

			hashPut(hashField,"WFOPERATEID",vo.getWfoperateid());

			hashPut(hashField,"DEPTLEVEL",vo.getDeptlevel());

			hashPut(hashField,"VBNODEEND",vo.getVbnodeend());

			hashPut(hashField,"ISMUCHECK",vo.getIsmucheck());

			hashPut(hashField,"VBNODESTART",vo.getVbnodestart());

			hashPut(hashField,"VBLINESTRAIGHT",vo.getVblinestraight());

			hashPut(hashField,"CONTROLCOND",vo.getControlcond());

			
			// This form passes the table name first, with fieldArr last.
			String sql=MakeSql.ProduceInsertSql("FLOW_WFOPERATE",hashField,fieldArr);
			vecSql.add(sql);
		}

		// The inserts for all elements go to executeSql in one call, and its boolean is returned.
		if(dbtool.executeSql(dbSource, vecSql)) return true;
		return false;
	}

	/**
	 *   新增数据表的数据信息 <br>
	 *   
	 * @param vec 新增的记录VO
	 * 
	 * @return 执行成功返回true
	 */
	public boolean insert(Vector<FlowWfoperateVO> vec)
	{
		FlowWfoperateVO vo=new FlowWfoperateVO();
		Vector<String> vecSql=new Vector<String>();
		for(int i=0;i< vec.size();i++)
		{
			vo.copyFrom(vec.elementAt(i));
			
			Hashtable<String, Object> hashField=new Hashtable<String, Object>();
			hashPut(hashField,"VBLINEX2",vo.getVblinex2());

			hashPut(hashField,"WFLEVEID",vo.getWfleveid());

			hashPut(hashField,"VBLINEX1",vo.getVblinex1());

			hashPut(hashField,"FLAG",vo.getFlag());

			hashPut(hashField,"MEMO",vo.getMemo());

			hashPut(hashField,"ENDSIGN",vo.getEndsign());

			hashPut(hashField,"WORKFLOWID",vo.getWorkflowid());

			hashPut(hashField,"LEVELNUM",vo.getLevelnum());

			hashPut(hashField,"WFOPERATENAME",vo.getWfoperatename());

			hashPut(hashField,"SENDMETHOD",vo.getSendmethod());

			hashPut(hashField,"VBLINEY2",vo.getVbliney2());

			hashPut(hashField,"VBLINEY1",vo.getVbliney1());

			hashPut(hashField,"TARGET",vo.getTarget());

			hashPut(hashField,"LEVELBOUND",vo.getLevelbound());

			hashPut(hashField,"VBLINEID",vo.getVblineid());

			hashPut(hashField,"NEXTWFLEVEID",vo.getNextwfleveid());

			hashPut(hashField,"BOUND",vo.getBound());

			hashPut(hashField,"EXPRESSION",vo.getExpression());

			hashPut(hashField,"WFOPERATEID",vo.getWfoperateid());

			hashPut(hashField,"DEPTLEVEL",vo.getDeptlevel());

			hashPut(hashField,"VBNODEEND",vo.getVbnodeend());

			hashPut(hashField,"ISMUCHECK",vo.getIsmucheck());

			hashPut(hashField,"VBNODESTART",vo.getVbnodestart());

			hashPut(hashField,"VBLINESTRAIGHT",vo.getVblinestraight());

			hashPut(hashField,"CONTROLCOND",vo.getControlcond());

			// This overload calls the ProduceInsertSql form that takes the data source name first,
			// unlike the fieldArr overload, which passes the table name first.
			String sql=MakeSql.ProduceInsertSql(dbSource,"FLOW_WFOPERATE",hashField);
			vecSql.add(sql);
		}

		// The same batch handling as the other Vector writers: one executeSql call and its boolean
		// as the result.
		if(dbtool.executeSql(dbSource, vecSql)) return true;
		return false;
	}

	/**
	 *   新增数据表的数据信息 <br>
	 *   
	 * @param fd 新增的记录VO
	 * @param fieldArr 字段数组
	 * 
	 * @return 执行结果
	 */
	public String insert(Object fd, String[] fieldArr)
	{
		FlowWfoperateVO vo=new FlowWfoperateVO();
		String sSql="";
		// The cast requires fd to be a FlowWfoperateVO; any other type throws ClassCastException
		// before any SQL is built.
		vo.copyFrom((FlowWfoperateVO)fd);
		
		Hashtable<String, Object> hashField=new Hashtable<String, Object>();
		hashPut(hashField,"VBLINEX2",vo.getVblinex2());

		hashPut(hashField,"WFLEVEID",vo.getWfleveid());

		hashPut(hashField,"VBLINEX1",vo.getVblinex1());

		hashPut(hashField,"FLAG",vo.getFlag());

		hashPut(hashField,"MEMO",vo.getMemo());

		hashPut(hashField,"ENDSIGN",vo.getEndsign());

		hashPut(hashField,"WORKFLOWID",vo.getWorkflowid());

		hashPut(hashField,"LEVELNUM",vo.getLevelnum());

		hashPut(hashField,"WFOPERATENAME",vo.getWfoperatename());

		hashPut(hashField,"SENDMETHOD",vo.getSendmethod());

		hashPut(hashField,"VBLINEY2",vo.getVbliney2());

		hashPut(hashField,"VBLINEY1",vo.getVbliney1());

		hashPut(hashField,"TARGET",vo.getTarget());

		hashPut(hashField,"LEVELBOUND",vo.getLevelbound());

		hashPut(hashField,"VBLINEID",vo.getVblineid());

		hashPut(hashField,"NEXTWFLEVEID",vo.getNextwfleveid());

		hashPut(hashField,"BOUND",vo.getBound());

		hashPut(hashField,"EXPRESSION",vo.getExpression());

		hashPut(hashField,"WFOPERATEID",vo.getWfoperateid());

		hashPut(hashField,"DEPTLEVEL",vo.getDeptlevel());

		hashPut(hashField,"VBNODEEND",vo.getVbnodeend());

		hashPut(hashField,"ISMUCHECK",vo.getIsmucheck());

		hashPut(hashField,"VBNODESTART",vo.getVbnodestart());

		hashPut(hashField,"VBLINESTRAIGHT",vo.getVblinestraight());

		hashPut(hashField,"CONTROLCOND",vo.getControlcond());

		// The same field-array INSERT form as the Vector overload, here for a single record.
		sSql=MakeSql.ProduceInsertSql("FLOW_WFOPERATE",hashField,fieldArr);
		// Runs the single statement and returns the String DBTool gives back, instead of the
		// boolean the Vector overloads return; the meaning of the false argument is defined by
		// DBTool.
		return dbtool.executeSql(dbSource, sSql, false);
	}

	/**
	 *   新增数据表的数据信息 <br>
	 *   
	 * @param fd 新增的记录VO
	 * 
	 * @return 执行结果
	 */
	public String insert(Object fd)
	{
		FlowWfoperateVO vo=new FlowWfoperateVO();
		String sSql="";
		// Like the overload above, fd must be a FlowWfoperateVO or the cast throws.
		vo.copyFrom((FlowWfoperateVO)fd);
		
		Hashtable<String, Object> hashField=new Hashtable<String, Object>();
		hashPut(hashField,"VBLINEX2",vo.getVblinex2());

		hashPut(hashField,"WFLEVEID",vo.getWfleveid());

		hashPut(hashField,"VBLINEX1",vo.getVblinex1());

		hashPut(hashField,"FLAG",vo.getFlag());

		hashPut(hashField,"MEMO",vo.getMemo());

		hashPut(hashField,"ENDSIGN",vo.getEndsign());

		hashPut(hashField,"WORKFLOWID",vo.getWorkflowid());

		hashPut(hashField,"LEVELNUM",vo.getLevelnum());

		hashPut(hashField,"WFOPERATENAME",vo.getWfoperatename());

		hashPut(hashField,"SENDMETHOD",vo.getSendmethod());

		hashPut(hashField,"VBLINEY2",vo.getVbliney2());

		hashPut(hashField,"VBLINEY1",vo.getVbliney1());

		hashPut(hashField,"TARGET",vo.getTarget());

		hashPut(hashField,"LEVELBOUND",vo.getLevelbound());

		hashPut(hashField,"VBLINEID",vo.getVblineid());

		hashPut(hashField,"NEXTWFLEVEID",vo.getNextwfleveid());

		hashPut(hashField,"BOUND",vo.getBound());

		hashPut(hashField,"EXPRESSION",vo.getExpression());

		hashPut(hashField,"WFOPERATEID",vo.getWfoperateid());

		hashPut(hashField,"DEPTLEVEL",vo.getDeptlevel());

		hashPut(hashField,"VBNODEEND",vo.getVbnodeend());

		hashPut(hashField,"ISMUCHECK",vo.getIsmucheck());

		hashPut(hashField,"VBNODESTART",vo.getVbnodestart());

		hashPut(hashField,"VBLINESTRAIGHT",vo.getVblinestraight());

		hashPut(hashField,"CONTROLCOND",vo.getControlcond());

		// Uses the form that takes the data source name first, as insert(Vector) without fieldArr
		// does.
		sSql=MakeSql.ProduceInsertSql(dbSource,"FLOW_WFOPERATE",hashField);
		// A single statement is run and DBTool's String result is returned unchanged.
		return dbtool.executeSql(dbSource, sSql, false);
	}

	//把非空值放入Hash表
	private void hashPut(Hashtable<String, Object> hash, String fieldName, Object value){
		// Hashtable rejects null values with a NullPointerException, so this check is what lets
		// VOs with unset fields pass through. It also means these writers never hand MakeSql a
		// null for a column; the key is simply absent.
		if(value!=null) hash.put(fieldName, value);
	}
}
