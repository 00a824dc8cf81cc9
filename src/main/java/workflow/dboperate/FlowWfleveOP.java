/*
 * Maps rows of the FLOW_WFLEVE table to FlowWfleveVO objects and back, for one database source
 * fixed when the instance is made through getOperateTable. Reads go one way: a condition
 * Hashtable, or a raw SQL string, is turned into a query (by MakeSql unless raw SQL is given) and
 * run through DBTool.querySql. Each row of the returned CachedRowSet is then copied column by
 * column into a value object. Writes go the other way: each value object's non-null properties are
 * packed into a column-keyed Hashtable by hashPut, MakeSql builds an INSERT or UPDATE from it, and
 * DBTool.executeSql runs the statements. The instance holds only the source name and the DBTool it
 * got at construction, and no shown method changes either one.
 */
package workflow.dboperate;

import java.util.Hashtable;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.MakeSql;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowWfleveVO;

/**
 * <p>Title: 标准查询员</p>
 * <p>Description: 数据库操作</p>
 * <P>运行逻辑：连接数据库，封装数据库查询语句并执行</P>
 * <p>使用说明：此类描述FLOW_WFLEVE表的操作</p>
 */
public class FlowWfleveOP
{
	/**
	 * DBTool handle taken from DBFactory when each instance is built. Every query and write in
	 * this class goes through it, together with dbSource, so all statements from one instance go
	 * to the same source.
	 */
	DBTool dbtool=DBFactory.getDBTool();
	/**
	 * Name of the database source. It is passed as the first argument to every querySql and
	 * executeSql call, and to the insert overloads that hand it to MakeSql.ProduceInsertSql. The
	 * constructor overwrites the empty initial value, so a created instance holds whatever string
	 * the caller passed to getOperateTable.
	 */
	private String dbSource = "";
	/**
	 * 构造方法，设置数据库来源
	 * @param ds 数据库来源
	 */
	 private FlowWfleveOP(String ds){
		// Stores the source exactly as given, with no check. A null or unknown name is not caught
		// here and only shows up when a later query or execute call uses it.
		dbSource=ds;
	}
	/**
	 * Only way to get an instance from outside, because the constructor is private. No instance is
	 * cached: each call builds a fresh object, which also makes a fresh DBFactory.getDBTool() call
	 * through the field initializer. Two calls with the same source give two separate but
	 * equivalent operators.
	 */
	public static FlowWfleveOP getOperateTable(String dbSource){
	      // The field initializer for dbtool runs before the constructor body, so the returned
	      // object has both its DBTool and its source set before any caller can use it.
	      return new FlowWfleveOP(dbSource);
	}
	/**
	 * 查询结果-----共同点：返回的都是一条记录
	 * 根据查询条件【or】得到所需数据
	 * @param condition_pack Hashtable
	 * @param fieldArr String[]
	 * @return FlowWfleveVO
	 */
	public FlowWfleveVO findInOrOnlyOne(Hashtable<String, Object> condition_pack,String[] fieldArr)	{
		// Passes "or" as the joiner for the entries of condition_pack, and passes fieldArr along
		// with the table name FLOW_WFLEVE. This overload differs from the one-argument version
		// only by that extra fieldArr argument to produceSql. The mapping code below still reads
		// every one of the 53 column names, so the row set has to carry those columns for the
		// reads below to succeed.
		String sqlQuery=MakeSql.produceSql(condition_pack,"or",fieldArr,"FLOW_WFLEVE");
		// Runs the built query on this instance's source. The result is a disconnected
		// CachedRowSet, so the row loop below walks data already fetched by DBTool.
		CachedRowSet crs=dbtool.querySql(dbSource,sqlQuery);
		// Created once, before the loop, and returned even when no row matches. An empty result
		// therefore gives a FlowWfleveVO with its default field values rather than null; this is
		// the opposite of findOnlyOne, which returns null in that case.
		FlowWfleveVO vo=new FlowWfleveVO();
		try {
			// Every setter runs on the same object for each row, so with several matching rows
			// each row overwrites the last. For example, if the query returns rows A then B, every
			// field of the returned object holds B's value. Callers who need one specific row
			// should make the conditions narrow enough to match only that row.
			while (crs.next()) {
				 // Each column is read by its database name through JUtilities.getString and
				 // stored as a String property. The same column-to-setter list appears in each of
				 // the ten read methods, so renaming or adding a column means changing every copy,
				 // plus the matching hashPut line in each of the six write methods.
				 vo.setVbnodey(JUtilities.getString(crs,"VBNODEY"));
				 vo.setVbnodex(JUtilities.getString(crs,"VBNODEX"));
				 vo.setButtons(JUtilities.getString(crs,"BUTTONS"));
				 vo.setAutonodetype(JUtilities.getString(crs,"AUTONODETYPE"));
				 vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
				 vo.setAccrcolm(JUtilities.getString(crs,"ACCRCOLM"));
				 vo.setWflevename(JUtilities.getString(crs,"WFLEVENAME"));
				 vo.setVbnodeno(JUtilities.getString(crs,"VBNODENO"));
				 vo.setVaruser(JUtilities.getString(crs,"VARUSER"));
				 vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));
				 vo.setInvokecontent(JUtilities.getString(crs,"INVOKECONTENT"));
				 // Column names with an underscore map to camel-case properties here (DEPT_LEVEL
				 // to setDeptLevel, DB_SOURCE to setDbSource, TABLE_ID to setTableId). The write
				 // methods use the same pairs in reverse, so a column name changed on one side
				 // only would break reads or writes for that column.
				 vo.setDeptLevel(JUtilities.getString(crs,"DEPT_LEVEL"));
				 vo.setTargetdept(JUtilities.getString(crs,"TARGETDEPT"));
				 vo.setIswrite(JUtilities.getString(crs,"ISWRITE"));
				 vo.setCando(JUtilities.getString(crs,"CANDO"));
				 vo.setAfterhandle(JUtilities.getString(crs,"AFTERHANDLE"));
				 vo.setSubfiletype(JUtilities.getString(crs,"SUBFILETYPE"));
				 vo.setIssendwaitnotifty(JUtilities.getString(crs,"ISSENDWAITNOTIFTY"));
				 vo.setRoleid(JUtilities.getString(crs,"ROLEID"));
				 // DB_SOURCE is a column of the row copied into the value object. It is separate
				 // from this class's dbSource field, which picks the database the query runs
				 // against.
				 vo.setDbSource(JUtilities.getString(crs,"DB_SOURCE"));
				 vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));
				 vo.setApplication(JUtilities.getString(crs,"APPLICATION"));
				 vo.setLinesquence(JUtilities.getString(crs,"LINESQUENCE"));
				 vo.setWfleveValue(JUtilities.getString(crs,"WFLEVE_VALUE"));
				 vo.setIdeafield(JUtilities.getString(crs,"IDEAFIELD"));
				 vo.setWfleveType(JUtilities.getString(crs,"WFLEVE_TYPE"));
				 vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
				 vo.setIsStart(JUtilities.getString(crs,"IS_START"));
				 vo.setTargetpeople(JUtilities.getString(crs,"TARGETPEOPLE"));
				 vo.setWaitmodified(JUtilities.getString(crs,"WAITMODIFIED"));
				 vo.setOvernotifytype(JUtilities.getString(crs,"OVERNOTIFYTYPE"));
				 vo.setVbcproperty(JUtilities.getString(crs,"VBCPROPERTY"));
				 vo.setPrehandle(JUtilities.getString(crs,"PREHANDLE"));
				 vo.setMemo(JUtilities.getString(crs,"MEMO"));
				 vo.setWflevecond(JUtilities.getString(crs,"WFLEVECOND"));
				 vo.setIsedit(JUtilities.getString(crs,"ISEDIT"));
				 vo.setFormurl(JUtilities.getString(crs,"FORMURL"));
				 vo.setWaitnotifytype(JUtilities.getString(crs,"WAITNOTIFYTYPE"));
				 vo.setOvermodified(JUtilities.getString(crs,"OVERMODIFIED"));
				 vo.setTableId(JUtilities.getString(crs,"TABLE_ID"));
				 vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
				 vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
				 vo.setLimited(JUtilities.getString(crs,"LIMITED"));
				 vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
				 vo.setSignfield(JUtilities.getString(crs,"SIGNFIELD"));
				 vo.setVbnodetype(JUtilities.getString(crs,"VBNODETYPE"));
				 vo.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
				 vo.setFlowIdlist(JUtilities.getString(crs,"FLOW_IDLIST"));
				 vo.setVbnodeid(JUtilities.getString(crs,"VBNODEID"));
				 vo.setFlag(JUtilities.getString(crs,"FLAG"));
				 vo.setSubflag(JUtilities.getString(crs,"SUBFLAG"));
				 vo.setNodepuriewroleid(JUtilities.getString(crs,"NODEPURIEWROLEID"));
				 // Last of the 53 columns read for each row. The WFLEVEID_EXPAND column goes to a
				 // setter whose name keeps the underscore.
				 vo.setWfleveid_expand(JUtilities.getString(crs,"WFLEVEID_EXPAND"));
			}
			// Closed only after every row has been read. The value object keeps plain Strings, so
			// it stays usable after the row set is released.
			crs.close();
			return vo;
		} catch (Exception ex) {
			// Any checked exception from next, getString or close is rethrown unchecked with the
			// original as its cause. Callers get a RuntimeException instead of an empty or partly
			// filled result.
			throw new RuntimeException(ex);
		}

	}
	/**
	 * 查询结果-----返回一条记录
	 * 根据查询条件【or】得到所需数据
	 * @param condition_pack Hashtable
	 * @return FlowWfleveVO
	 */
	public FlowWfleveVO findInOrOnlyOne(Hashtable<String, Object> condition_pack)	{
		// Same lookup with "or" as the joiner, but using the produceSql overload that takes no
		// field list. The column reads below are the same as in the fieldArr version.
		String sqlQuery=MakeSql.produceSql(condition_pack,"or","FLOW_WFLEVE");
		CachedRowSet crs=dbtool.querySql(dbSource,sqlQuery);
		// As in the fieldArr overload, this object is returned even when nothing matches, so
		// callers cannot test for null to detect a miss.
		FlowWfleveVO vo=new FlowWfleveVO();
		try {
			// With several matching rows, the fields end up holding the last row's values, because
			// each pass rewrites all 53 setters on this one object.
			while (crs.next()) {
				 vo.setVbnodey(JUtilities.getString(crs,"VBNODEY"));
				 vo.setVbnodex(JUtilities.getString(crs,"VBNODEX"));
				 vo.setButtons(JUtilities.getString(crs,"BUTTONS"));
				 vo.setAutonodetype(JUtilities.getString(crs,"AUTONODETYPE"));
				 vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
				 vo.setAccrcolm(JUtilities.getString(crs,"ACCRCOLM"));
				 vo.setWflevename(JUtilities.getString(crs,"WFLEVENAME"));
				 vo.setVbnodeno(JUtilities.getString(crs,"VBNODENO"));
				 vo.setVaruser(JUtilities.getString(crs,"VARUSER"));
				 vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));
				 vo.setInvokecontent(JUtilities.getString(crs,"INVOKECONTENT"));
				 vo.setDeptLevel(JUtilities.getString(crs,"DEPT_LEVEL"));
				 vo.setTargetdept(JUtilities.getString(crs,"TARGETDEPT"));
				 vo.setIswrite(JUtilities.getString(crs,"ISWRITE"));
				 vo.setCando(JUtilities.getString(crs,"CANDO"));
				 vo.setAfterhandle(JUtilities.getString(crs,"AFTERHANDLE"));
				 vo.setSubfiletype(JUtilities.getString(crs,"SUBFILETYPE"));
				 vo.setIssendwaitnotifty(JUtilities.getString(crs,"ISSENDWAITNOTIFTY"));
				 vo.setRoleid(JUtilities.getString(crs,"ROLEID"));
				 vo.setDbSource(JUtilities.getString(crs,"DB_SOURCE"));
				 vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));
				 vo.setApplication(JUtilities.getString(crs,"APPLICATION"));
				 vo.setLinesquence(JUtilities.getString(crs,"LINESQUENCE"));
				 vo.setWfleveValue(JUtilities.getString(crs,"WFLEVE_VALUE"));
				 vo.setIdeafield(JUtilities.getString(crs,"IDEAFIELD"));
				 vo.setWfleveType(JUtilities.getString(crs,"WFLEVE_TYPE"));
				 vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
				 vo.setIsStart(JUtilities.getString(crs,"IS_START"));
				 vo.setTargetpeople(JUtilities.getString(crs,"TARGETPEOPLE"));
				 vo.setWaitmodified(JUtilities.getString(crs,"WAITMODIFIED"));
				 vo.setOvernotifytype(JUtilities.getString(crs,"OVERNOTIFYTYPE"));
				 vo.setVbcproperty(JUtilities.getString(crs,"VBCPROPERTY"));
				 vo.setPrehandle(JUtilities.getString(crs,"PREHANDLE"));
				 vo.setMemo(JUtilities.getString(crs,"MEMO"));
				 vo.setWflevecond(JUtilities.getString(crs,"WFLEVECOND"));
				 vo.setIsedit(JUtilities.getString(crs,"ISEDIT"));
				 vo.setFormurl(JUtilities.getString(crs,"FORMURL"));
				 vo.setWaitnotifytype(JUtilities.getString(crs,"WAITNOTIFYTYPE"));
				 vo.setOvermodified(JUtilities.getString(crs,"OVERMODIFIED"));
				 vo.setTableId(JUtilities.getString(crs,"TABLE_ID"));
				 vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
				 vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
				 vo.setLimited(JUtilities.getString(crs,"LIMITED"));
				 vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
				 vo.setSignfield(JUtilities.getString(crs,"SIGNFIELD"));
				 vo.setVbnodetype(JUtilities.getString(crs,"VBNODETYPE"));
				 vo.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
				 vo.setFlowIdlist(JUtilities.getString(crs,"FLOW_IDLIST"));
				 vo.setVbnodeid(JUtilities.getString(crs,"VBNODEID"));
				 vo.setFlag(JUtilities.getString(crs,"FLAG"));
				 vo.setSubflag(JUtilities.getString(crs,"SUBFLAG"));
				 vo.setNodepuriewroleid(JUtilities.getString(crs,"NODEPURIEWROLEID"));
				 vo.setWfleveid_expand(JUtilities.getString(crs,"WFLEVEID_EXPAND"));
			}
			// Reached only after the loop has consumed every row; on an exception the catch below
			// is taken instead.
			crs.close();
			return vo;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}

	}
	/**
	 * 查询结果 返回集合
	 * 根据查询条件【or】得到所需数据
	 * @param condition_pack Hashtable
	 * @return Vector
	 */
	public Vector<FlowWfleveVO> findAllInOr(Hashtable<String, Object> condition_pack,String[] fieldArr){
                // Result collection filled in row order. If no row matches it is returned empty,
                // never null.
                Vector<FlowWfleveVO> vRet=new Vector<FlowWfleveVO>();
		// The "or" joiner with an explicit fieldArr, the same query shape as the first
		// findInOrOnlyOne. This method differs from it only in collecting every row instead of
		// keeping one.
		String sqlQuery=MakeSql.produceSql(condition_pack,"or",fieldArr,"FLOW_WFLEVE");
		CachedRowSet crs=dbtool.querySql(dbSource,sqlQuery);
		try {
			while (crs.next()) {
				 // A new object per row is needed here. Reusing one instance would fill the vector
				 // with repeated references to the same object, and every element would show the
				 // last row's values.
				 FlowWfleveVO vo=new FlowWfleveVO();
				 vo.setVbnodey(JUtilities.getString(crs,"VBNODEY"));
				 vo.setVbnodex(JUtilities.getString(crs,"VBNODEX"));
				 vo.setButtons(JUtilities.getString(crs,"BUTTONS"));
				 vo.setAutonodetype(JUtilities.getString(crs,"AUTONODETYPE"));
				 vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
				 vo.setAccrcolm(JUtilities.getString(crs,"ACCRCOLM"));
				 vo.setWflevename(JUtilities.getString(crs,"WFLEVENAME"));
				 vo.setVbnodeno(JUtilities.getString(crs,"VBNODENO"));
				 vo.setVaruser(JUtilities.getString(crs,"VARUSER"));
				 vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));
				 vo.setInvokecontent(JUtilities.getString(crs,"INVOKECONTENT"));
				 vo.setDeptLevel(JUtilities.getString(crs,"DEPT_LEVEL"));
				 vo.setTargetdept(JUtilities.getString(crs,"TARGETDEPT"));
				 vo.setIswrite(JUtilities.getString(crs,"ISWRITE"));
				 vo.setCando(JUtilities.getString(crs,"CANDO"));
				 vo.setAfterhandle(JUtilities.getString(crs,"AFTERHANDLE"));
				 vo.setSubfiletype(JUtilities.getString(crs,"SUBFILETYPE"));
				 vo.setIssendwaitnotifty(JUtilities.getString(crs,"ISSENDWAITNOTIFTY"));
				 vo.setRoleid(JUtilities.getString(crs,"ROLEID"));
				 vo.setDbSource(JUtilities.getString(crs,"DB_SOURCE"));
				 vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));
				 vo.setApplication(JUtilities.getString(crs,"APPLICATION"));
				 vo.setLinesquence(JUtilities.getString(crs,"LINESQUENCE"));
				 vo.setWfleveValue(JUtilities.getString(crs,"WFLEVE_VALUE"));
				 vo.setIdeafield(JUtilities.getString(crs,"IDEAFIELD"));
				 vo.setWfleveType(JUtilities.getString(crs,"WFLEVE_TYPE"));
				 vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
				 vo.setIsStart(JUtilities.getString(crs,"IS_START"));
				 vo.setTargetpeople(JUtilities.getString(crs,"TARGETPEOPLE"));
				 vo.setWaitmodified(JUtilities.getString(crs,"WAITMODIFIED"));
				 vo.setOvernotifytype(JUtilities.getString(crs,"OVERNOTIFYTYPE"));
				 vo.setVbcproperty(JUtilities.getString(crs,"VBCPROPERTY"));
				 vo.setPrehandle(JUtilities.getString(crs,"PREHANDLE"));
				 vo.setMemo(JUtilities.getString(crs,"MEMO"));
				 vo.setWflevecond(JUtilities.getString(crs,"WFLEVECOND"));
				 vo.setIsedit(JUtilities.getString(crs,"ISEDIT"));
				 vo.setFormurl(JUtilities.getString(crs,"FORMURL"));
				 vo.setWaitnotifytype(JUtilities.getString(crs,"WAITNOTIFYTYPE"));
				 vo.setOvermodified(JUtilities.getString(crs,"OVERMODIFIED"));
				 vo.setTableId(JUtilities.getString(crs,"TABLE_ID"));
				 vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
				 vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
				 vo.setLimited(JUtilities.getString(crs,"LIMITED"));
				 vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
				 vo.setSignfield(JUtilities.getString(crs,"SIGNFIELD"));
				 vo.setVbnodetype(JUtilities.getString(crs,"VBNODETYPE"));
				 vo.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
				 vo.setFlowIdlist(JUtilities.getString(crs,"FLOW_IDLIST"));
				 vo.setVbnodeid(JUtilities.getString(crs,"VBNODEID"));
				 vo.setFlag(JUtilities.getString(crs,"FLAG"));
				 vo.setSubflag(JUtilities.getString(crs,"SUBFLAG"));
				 vo.setNodepuriewroleid(JUtilities.getString(crs,"NODEPURIEWROLEID"));
				 vo.setWfleveid_expand(JUtilities.getString(crs,"WFLEVEID_EXPAND"));
                                 // Appends after all 53 columns are set, so each element is fully
                                 // filled before it is added; element i matches row i of the row
                                 // set.
                                 vRet.add(vo);
			}
			crs.close();
			// The vector is returned after the row set is closed; its elements hold copied Strings
			// and do not depend on the open row set.
			return vRet;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}

	}
	/**
	 * 查询结果 返回集合
	 * 根据查询条件【or】得到所需数据
	 * @param condition_pack Hashtable
	 * @return Vector
	 */
	public Vector<FlowWfleveVO> findAllInOr(Hashtable<String, Object> condition_pack)	{
                // Starts empty, so a query with no matches returns a zero-size vector.
                Vector<FlowWfleveVO> vRet=new Vector<FlowWfleveVO>();
		// "or" joiner and no field list; otherwise the same collection logic as the fieldArr
		// overload above.
		String sqlQuery=MakeSql.produceSql(condition_pack,"or","FLOW_WFLEVE");
		CachedRowSet crs=dbtool.querySql(dbSource,sqlQuery);
		try {
			while (crs.next()) {
				 // Fresh object per row so that each vector element keeps its own row's values.
				 FlowWfleveVO vo=new FlowWfleveVO();
				 vo.setVbnodey(JUtilities.getString(crs,"VBNODEY"));
				 vo.setVbnodex(JUtilities.getString(crs,"VBNODEX"));
				 vo.setButtons(JUtilities.getString(crs,"BUTTONS"));
				 vo.setAutonodetype(JUtilities.getString(crs,"AUTONODETYPE"));
				 vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
				 vo.setAccrcolm(JUtilities.getString(crs,"ACCRCOLM"));
				 vo.setWflevename(JUtilities.getString(crs,"WFLEVENAME"));
				 vo.setVbnodeno(JUtilities.getString(crs,"VBNODENO"));
				 vo.setVaruser(JUtilities.getString(crs,"VARUSER"));
				 vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));
				 vo.setInvokecontent(JUtilities.getString(crs,"INVOKECONTENT"));
				 vo.setDeptLevel(JUtilities.getString(crs,"DEPT_LEVEL"));
				 vo.setTargetdept(JUtilities.getString(crs,"TARGETDEPT"));
				 vo.setIswrite(JUtilities.getString(crs,"ISWRITE"));
				 vo.setCando(JUtilities.getString(crs,"CANDO"));
				 vo.setAfterhandle(JUtilities.getString(crs,"AFTERHANDLE"));
				 vo.setSubfiletype(JUtilities.getString(crs,"SUBFILETYPE"));
				 vo.setIssendwaitnotifty(JUtilities.getString(crs,"ISSENDWAITNOTIFTY"));
				 vo.setRoleid(JUtilities.getString(crs,"ROLEID"));
				 vo.setDbSource(JUtilities.getString(crs,"DB_SOURCE"));
				 vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));
				 vo.setApplication(JUtilities.getString(crs,"APPLICATION"));
				 vo.setLinesquence(JUtilities.getString(crs,"LINESQUENCE"));
				 vo.setWfleveValue(JUtilities.getString(crs,"WFLEVE_VALUE"));
				 vo.setIdeafield(JUtilities.getString(crs,"IDEAFIELD"));
				 vo.setWfleveType(JUtilities.getString(crs,"WFLEVE_TYPE"));
				 vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
				 vo.setIsStart(JUtilities.getString(crs,"IS_START"));
				 vo.setTargetpeople(JUtilities.getString(crs,"TARGETPEOPLE"));
				 vo.setWaitmodified(JUtilities.getString(crs,"WAITMODIFIED"));
				 vo.setOvernotifytype(JUtilities.getString(crs,"OVERNOTIFYTYPE"));
				 vo.setVbcproperty(JUtilities.getString(crs,"VBCPROPERTY"));
				 vo.setPrehandle(JUtilities.getString(crs,"PREHANDLE"));
				 vo.setMemo(JUtilities.getString(crs,"MEMO"));
				 vo.setWflevecond(JUtilities.getString(crs,"WFLEVECOND"));
				 vo.setIsedit(JUtilities.getString(crs,"ISEDIT"));
				 vo.setFormurl(JUtilities.getString(crs,"FORMURL"));
				 vo.setWaitnotifytype(JUtilities.getString(crs,"WAITNOTIFYTYPE"));
				 vo.setOvermodified(JUtilities.getString(crs,"OVERMODIFIED"));
				 vo.setTableId(JUtilities.getString(crs,"TABLE_ID"));
				 vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
				 vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
				 vo.setLimited(JUtilities.getString(crs,"LIMITED"));
				 vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
				 vo.setSignfield(JUtilities.getString(crs,"SIGNFIELD"));
				 vo.setVbnodetype(JUtilities.getString(crs,"VBNODETYPE"));
				 vo.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
				 vo.setFlowIdlist(JUtilities.getString(crs,"FLOW_IDLIST"));
				 vo.setVbnodeid(JUtilities.getString(crs,"VBNODEID"));
				 vo.setFlag(JUtilities.getString(crs,"FLAG"));
				 vo.setSubflag(JUtilities.getString(crs,"SUBFLAG"));
				 vo.setNodepuriewroleid(JUtilities.getString(crs,"NODEPURIEWROLEID"));
				 vo.setWfleveid_expand(JUtilities.getString(crs,"WFLEVEID_EXPAND"));
                                 // Elements are added in the order the row set returns them, which
                                 // is whatever order the generated query produces.
                                 vRet.add(vo);
			}
			crs.close();
			return vRet;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}

	}


    //and--------------------------------------------------------------------
    /**
     * 查询结果-----共同点：返回的都是一条记录
     * 根据查询条件【and】得到所需数据
     * @param condition_pack Hashtable
     * @param fieldArr String[]
     * @return FlowWfleveVO
     */
    public FlowWfleveVO findInAndOnlyOne(Hashtable<String, Object> condition_pack,String[] fieldArr){
         // Same as findInOrOnlyOne with fieldArr, except that "and" is passed as the joiner to
         // MakeSql.produceSql. The conditions in condition_pack are combined with that joiner
         // instead of "or".
         String sqlQuery=MakeSql.produceSql(condition_pack,"and",fieldArr,"FLOW_WFLEVE");
         CachedRowSet crs=dbtool.querySql(dbSource,sqlQuery);
         // Built before the query loop and returned as is when no row matches, so a miss gives a
         // blank object, not null.
         FlowWfleveVO vo=new FlowWfleveVO();
         try {
              // Each row rewrites every field of the one object, so the result reflects the last
              // row returned. For instance, three matching rows leave the third row's values.
              while (crs.next()) {
                   vo.setVbnodey(JUtilities.getString(crs,"VBNODEY"));
                   vo.setVbnodex(JUtilities.getString(crs,"VBNODEX"));
                   vo.setButtons(JUtilities.getString(crs,"BUTTONS"));
                   vo.setAutonodetype(JUtilities.getString(crs,"AUTONODETYPE"));
                   vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
                   vo.setAccrcolm(JUtilities.getString(crs,"ACCRCOLM"));
                   vo.setWflevename(JUtilities.getString(crs,"WFLEVENAME"));
                   vo.setVbnodeno(JUtilities.getString(crs,"VBNODENO"));
                   vo.setVaruser(JUtilities.getString(crs,"VARUSER"));
                   vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));
                   vo.setInvokecontent(JUtilities.getString(crs,"INVOKECONTENT"));
                   vo.setDeptLevel(JUtilities.getString(crs,"DEPT_LEVEL"));
                   vo.setTargetdept(JUtilities.getString(crs,"TARGETDEPT"));
                   vo.setIswrite(JUtilities.getString(crs,"ISWRITE"));
                   vo.setCando(JUtilities.getString(crs,"CANDO"));
                   vo.setAfterhandle(JUtilities.getString(crs,"AFTERHANDLE"));
                   vo.setSubfiletype(JUtilities.getString(crs,"SUBFILETYPE"));
                   vo.setIssendwaitnotifty(JUtilities.getString(crs,"ISSENDWAITNOTIFTY"));
                   vo.setRoleid(JUtilities.getString(crs,"ROLEID"));
                   vo.setDbSource(JUtilities.getString(crs,"DB_SOURCE"));
                   vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));
                   vo.setApplication(JUtilities.getString(crs,"APPLICATION"));
                   vo.setLinesquence(JUtilities.getString(crs,"LINESQUENCE"));
                   vo.setWfleveValue(JUtilities.getString(crs,"WFLEVE_VALUE"));
                   vo.setIdeafield(JUtilities.getString(crs,"IDEAFIELD"));
                   vo.setWfleveType(JUtilities.getString(crs,"WFLEVE_TYPE"));
                   vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
                   vo.setIsStart(JUtilities.getString(crs,"IS_START"));
                   vo.setTargetpeople(JUtilities.getString(crs,"TARGETPEOPLE"));
                   vo.setWaitmodified(JUtilities.getString(crs,"WAITMODIFIED"));
                   vo.setOvernotifytype(JUtilities.getString(crs,"OVERNOTIFYTYPE"));
                   vo.setVbcproperty(JUtilities.getString(crs,"VBCPROPERTY"));
                   vo.setPrehandle(JUtilities.getString(crs,"PREHANDLE"));
                   vo.setMemo(JUtilities.getString(crs,"MEMO"));
                   vo.setWflevecond(JUtilities.getString(crs,"WFLEVECOND"));
                   vo.setIsedit(JUtilities.getString(crs,"ISEDIT"));
                   vo.setFormurl(JUtilities.getString(crs,"FORMURL"));
                   vo.setWaitnotifytype(JUtilities.getString(crs,"WAITNOTIFYTYPE"));
                   vo.setOvermodified(JUtilities.getString(crs,"OVERMODIFIED"));
                   vo.setTableId(JUtilities.getString(crs,"TABLE_ID"));
                   vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
                   vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
                   vo.setLimited(JUtilities.getString(crs,"LIMITED"));
                   vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
                   vo.setSignfield(JUtilities.getString(crs,"SIGNFIELD"));
                   vo.setVbnodetype(JUtilities.getString(crs,"VBNODETYPE"));
                   vo.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
                   vo.setFlowIdlist(JUtilities.getString(crs,"FLOW_IDLIST"));
                   vo.setVbnodeid(JUtilities.getString(crs,"VBNODEID"));
                   vo.setFlag(JUtilities.getString(crs,"FLAG"));
                   vo.setSubflag(JUtilities.getString(crs,"SUBFLAG"));
                   vo.setNodepuriewroleid(JUtilities.getString(crs,"NODEPURIEWROLEID"));
                   vo.setWfleveid_expand(JUtilities.getString(crs,"WFLEVEID_EXPAND"));
              }
              // Closes the row set on the normal path before the single object is handed back.
              crs.close();
              return vo;
         } catch (Exception ex) {
             // Wraps checked failures so the method can be called without a throws clause; the
             // original exception stays as the cause.
             throw new RuntimeException(ex);
         }

    }
    /**
     * 查询结果-----返回一条记录
     * 根据查询条件【and】得到所需数据
     * @param condition_pack Hashtable
     * @return FlowWfleveVO
     */
    public FlowWfleveVO findInAndOnlyOne(Hashtable<String, Object> condition_pack)   {
         // "and" joiner with the produceSql overload that takes no field list.
         String sqlQuery=MakeSql.produceSql(condition_pack,"and","FLOW_WFLEVE");
         CachedRowSet crs=dbtool.querySql(dbSource,sqlQuery);
         // Returned unchanged on an empty result, holding whatever FlowWfleveVO's constructor
         // sets.
         FlowWfleveVO vo=new FlowWfleveVO();
         try {
              // Same overwrite rule as the other single-row readers: the last row read determines
              // every field.
              while (crs.next()) {
                   vo.setVbnodey(JUtilities.getString(crs,"VBNODEY"));
                   vo.setVbnodex(JUtilities.getString(crs,"VBNODEX"));
                   vo.setButtons(JUtilities.getString(crs,"BUTTONS"));
                   vo.setAutonodetype(JUtilities.getString(crs,"AUTONODETYPE"));
                   vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
                   vo.setAccrcolm(JUtilities.getString(crs,"ACCRCOLM"));
                   vo.setWflevename(JUtilities.getString(crs,"WFLEVENAME"));
                   vo.setVbnodeno(JUtilities.getString(crs,"VBNODENO"));
                   vo.setVaruser(JUtilities.getString(crs,"VARUSER"));
                   vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));
                   vo.setInvokecontent(JUtilities.getString(crs,"INVOKECONTENT"));
                   vo.setDeptLevel(JUtilities.getString(crs,"DEPT_LEVEL"));
                   vo.setTargetdept(JUtilities.getString(crs,"TARGETDEPT"));
                   vo.setIswrite(JUtilities.getString(crs,"ISWRITE"));
                   vo.setCando(JUtilities.getString(crs,"CANDO"));
                   vo.setAfterhandle(JUtilities.getString(crs,"AFTERHANDLE"));
                   vo.setSubfiletype(JUtilities.getString(crs,"SUBFILETYPE"));
                   vo.setIssendwaitnotifty(JUtilities.getString(crs,"ISSENDWAITNOTIFTY"));
                   vo.setRoleid(JUtilities.getString(crs,"ROLEID"));
                   vo.setDbSource(JUtilities.getString(crs,"DB_SOURCE"));
                   vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));
                   vo.setApplication(JUtilities.getString(crs,"APPLICATION"));
                   vo.setLinesquence(JUtilities.getString(crs,"LINESQUENCE"));
                   vo.setWfleveValue(JUtilities.getString(crs,"WFLEVE_VALUE"));
                   vo.setIdeafield(JUtilities.getString(crs,"IDEAFIELD"));
                   vo.setWfleveType(JUtilities.getString(crs,"WFLEVE_TYPE"));
                   vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
                   vo.setIsStart(JUtilities.getString(crs,"IS_START"));
                   vo.setTargetpeople(JUtilities.getString(crs,"TARGETPEOPLE"));
                   vo.setWaitmodified(JUtilities.getString(crs,"WAITMODIFIED"));
                   vo.setOvernotifytype(JUtilities.getString(crs,"OVERNOTIFYTYPE"));
                   vo.setVbcproperty(JUtilities.getString(crs,"VBCPROPERTY"));
                   vo.setPrehandle(JUtilities.getString(crs,"PREHANDLE"));
                   vo.setMemo(JUtilities.getString(crs,"MEMO"));
                   vo.setWflevecond(JUtilities.getString(crs,"WFLEVECOND"));
                   vo.setIsedit(JUtilities.getString(crs,"ISEDIT"));
                   vo.setFormurl(JUtilities.getString(crs,"FORMURL"));
                   vo.setWaitnotifytype(JUtilities.getString(crs,"WAITNOTIFYTYPE"));
                   vo.setOvermodified(JUtilities.getString(crs,"OVERMODIFIED"));
                   vo.setTableId(JUtilities.getString(crs,"TABLE_ID"));
                   vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
                   vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
                   vo.setLimited(JUtilities.getString(crs,"LIMITED"));
                   vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
                   vo.setSignfield(JUtilities.getString(crs,"SIGNFIELD"));
                   vo.setVbnodetype(JUtilities.getString(crs,"VBNODETYPE"));
                   vo.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
                   vo.setFlowIdlist(JUtilities.getString(crs,"FLOW_IDLIST"));
                   vo.setVbnodeid(JUtilities.getString(crs,"VBNODEID"));
                   vo.setFlag(JUtilities.getString(crs,"FLAG"));
                   vo.setSubflag(JUtilities.getString(crs,"SUBFLAG"));
                   vo.setNodepuriewroleid(JUtilities.getString(crs,"NODEPURIEWROLEID"));
                   vo.setWfleveid_expand(JUtilities.getString(crs,"WFLEVEID_EXPAND"));
              }
              crs.close();
              return vo;
         } catch (Exception ex) {
             throw new RuntimeException(ex);
         }

    }
    /**
     * 查询结果 返回集合
     * 根据查询条件【and】得到所需数据
     * @param condition_pack Hashtable
     * @return Vector
     */
    public Vector<FlowWfleveVO> findAllInAnd(Hashtable<String, Object> condition_pack,String[] fieldArr){
                // Empty on no match; grows by one element per row.
                Vector<FlowWfleveVO> vRet=new Vector<FlowWfleveVO>();
         // Uses "and" and the caller's fieldArr; the per-row mapping below reads all 53 columns
         // regardless of fieldArr.
         String sqlQuery=MakeSql.produceSql(condition_pack,"and",fieldArr,"FLOW_WFLEVE");
         CachedRowSet crs=dbtool.querySql(dbSource,sqlQuery);
         try {
              while (crs.next()) {
                   // New instance each pass so that the elements stay independent of one another.
                   FlowWfleveVO vo=new FlowWfleveVO();
                   vo.setVbnodey(JUtilities.getString(crs,"VBNODEY"));
                    vo.setVbnodex(JUtilities.getString(crs,"VBNODEX"));
                    vo.setButtons(JUtilities.getString(crs,"BUTTONS"));
                    vo.setAutonodetype(JUtilities.getString(crs,"AUTONODETYPE"));
                    vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
                    vo.setAccrcolm(JUtilities.getString(crs,"ACCRCOLM"));
                    vo.setWflevename(JUtilities.getString(crs,"WFLEVENAME"));
                    vo.setVbnodeno(JUtilities.getString(crs,"VBNODENO"));
                    vo.setVaruser(JUtilities.getString(crs,"VARUSER"));
                    vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));
                    vo.setInvokecontent(JUtilities.getString(crs,"INVOKECONTENT"));
                    vo.setDeptLevel(JUtilities.getString(crs,"DEPT_LEVEL"));
                    vo.setTargetdept(JUtilities.getString(crs,"TARGETDEPT"));
                    vo.setIswrite(JUtilities.getString(crs,"ISWRITE"));
                    vo.setCando(JUtilities.getString(crs,"CANDO"));
                    vo.setAfterhandle(JUtilities.getString(crs,"AFTERHANDLE"));
                    vo.setSubfiletype(JUtilities.getString(crs,"SUBFILETYPE"));
                    vo.setIssendwaitnotifty(JUtilities.getString(crs,"ISSENDWAITNOTIFTY"));
                    vo.setRoleid(JUtilities.getString(crs,"ROLEID"));
                    vo.setDbSource(JUtilities.getString(crs,"DB_SOURCE"));
                    vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));
                    vo.setApplication(JUtilities.getString(crs,"APPLICATION"));
                    vo.setLinesquence(JUtilities.getString(crs,"LINESQUENCE"));
                    vo.setWfleveValue(JUtilities.getString(crs,"WFLEVE_VALUE"));
                    vo.setIdeafield(JUtilities.getString(crs,"IDEAFIELD"));
                    vo.setWfleveType(JUtilities.getString(crs,"WFLEVE_TYPE"));
                    vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
                    vo.setIsStart(JUtilities.getString(crs,"IS_START"));
                    vo.setTargetpeople(JUtilities.getString(crs,"TARGETPEOPLE"));
                    vo.setWaitmodified(JUtilities.getString(crs,"WAITMODIFIED"));
                    vo.setOvernotifytype(JUtilities.getString(crs,"OVERNOTIFYTYPE"));
                    vo.setVbcproperty(JUtilities.getString(crs,"VBCPROPERTY"));
                    vo.setPrehandle(JUtilities.getString(crs,"PREHANDLE"));
                    vo.setMemo(JUtilities.getString(crs,"MEMO"));
                    vo.setWflevecond(JUtilities.getString(crs,"WFLEVECOND"));
                    vo.setIsedit(JUtilities.getString(crs,"ISEDIT"));
                    vo.setFormurl(JUtilities.getString(crs,"FORMURL"));
                    vo.setWaitnotifytype(JUtilities.getString(crs,"WAITNOTIFYTYPE"));
                    vo.setOvermodified(JUtilities.getString(crs,"OVERMODIFIED"));
                    vo.setTableId(JUtilities.getString(crs,"TABLE_ID"));
                    vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
                    vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
                    vo.setLimited(JUtilities.getString(crs,"LIMITED"));
                    vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
                    vo.setSignfield(JUtilities.getString(crs,"SIGNFIELD"));
                    vo.setVbnodetype(JUtilities.getString(crs,"VBNODETYPE"));
                    vo.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
                    vo.setFlowIdlist(JUtilities.getString(crs,"FLOW_IDLIST"));
                    vo.setVbnodeid(JUtilities.getString(crs,"VBNODEID"));
                    vo.setFlag(JUtilities.getString(crs,"FLAG"));
                    vo.setSubflag(JUtilities.getString(crs,"SUBFLAG"));
                    vo.setNodepuriewroleid(JUtilities.getString(crs,"NODEPURIEWROLEID"));
                    vo.setWfleveid_expand(JUtilities.getString(crs,"WFLEVEID_EXPAND"));
                   // Appends the row just mapped; the vector's order follows the row set's order.
                   vRet.add(vo);
              }
              crs.close();
              return vRet;
         } catch (Exception ex) {
             throw new RuntimeException(ex);
         }

    }
    /**
     * 查询结果 返回集合
     * 根据查询条件【and】得到所需数据
     * @param condition_pack Hashtable
     * @return Vector
     */
    public Vector<FlowWfleveVO> findAllInAnd(Hashtable<String, Object> condition_pack) {
                // Collection returned even when the query matches nothing.
                Vector<FlowWfleveVO> vRet=new Vector<FlowWfleveVO>();
         // "and" joiner, no field list. This is the plain multi-row lookup with combined
         // conditions.
         String sqlQuery=MakeSql.produceSql(condition_pack,"and","FLOW_WFLEVE");
         CachedRowSet crs=dbtool.querySql(dbSource,sqlQuery);
         try {
              while (crs.next()) {
                   // One object per row, as in the other collecting readers.
                   FlowWfleveVO vo=new FlowWfleveVO();
                   vo.setVbnodey(JUtilities.getString(crs,"VBNODEY"));
                   vo.setVbnodex(JUtilities.getString(crs,"VBNODEX"));
                   vo.setButtons(JUtilities.getString(crs,"BUTTONS"));
                   vo.setAutonodetype(JUtilities.getString(crs,"AUTONODETYPE"));
                   vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
                   vo.setAccrcolm(JUtilities.getString(crs,"ACCRCOLM"));
                   vo.setWflevename(JUtilities.getString(crs,"WFLEVENAME"));
                   vo.setVbnodeno(JUtilities.getString(crs,"VBNODENO"));
                   vo.setVaruser(JUtilities.getString(crs,"VARUSER"));
                   vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));
                   vo.setInvokecontent(JUtilities.getString(crs,"INVOKECONTENT"));
                   vo.setDeptLevel(JUtilities.getString(crs,"DEPT_LEVEL"));
                   vo.setTargetdept(JUtilities.getString(crs,"TARGETDEPT"));
                   vo.setIswrite(JUtilities.getString(crs,"ISWRITE"));
                   vo.setCando(JUtilities.getString(crs,"CANDO"));
                   vo.setAfterhandle(JUtilities.getString(crs,"AFTERHANDLE"));
                   vo.setSubfiletype(JUtilities.getString(crs,"SUBFILETYPE"));
                   vo.setIssendwaitnotifty(JUtilities.getString(crs,"ISSENDWAITNOTIFTY"));
                   vo.setRoleid(JUtilities.getString(crs,"ROLEID"));
                   vo.setDbSource(JUtilities.getString(crs,"DB_SOURCE"));
                   vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));
                   vo.setApplication(JUtilities.getString(crs,"APPLICATION"));
                   vo.setLinesquence(JUtilities.getString(crs,"LINESQUENCE"));
                   vo.setWfleveValue(JUtilities.getString(crs,"WFLEVE_VALUE"));
                   vo.setIdeafield(JUtilities.getString(crs,"IDEAFIELD"));
                   vo.setWfleveType(JUtilities.getString(crs,"WFLEVE_TYPE"));
                   vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
                   vo.setIsStart(JUtilities.getString(crs,"IS_START"));
                   vo.setTargetpeople(JUtilities.getString(crs,"TARGETPEOPLE"));
                   vo.setWaitmodified(JUtilities.getString(crs,"WAITMODIFIED"));
                   vo.setOvernotifytype(JUtilities.getString(crs,"OVERNOTIFYTYPE"));
                   vo.setVbcproperty(JUtilities.getString(crs,"VBCPROPERTY"));
                   vo.setPrehandle(JUtilities.getString(crs,"PREHANDLE"));
                   vo.setMemo(JUtilities.getString(crs,"MEMO"));
                   vo.setWflevecond(JUtilities.getString(crs,"WFLEVECOND"));
                   vo.setIsedit(JUtilities.getString(crs,"ISEDIT"));
                   vo.setFormurl(JUtilities.getString(crs,"FORMURL"));
                   vo.setWaitnotifytype(JUtilities.getString(crs,"WAITNOTIFYTYPE"));
                   vo.setOvermodified(JUtilities.getString(crs,"OVERMODIFIED"));
                   vo.setTableId(JUtilities.getString(crs,"TABLE_ID"));
                   vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
                   vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
                   vo.setLimited(JUtilities.getString(crs,"LIMITED"));
                   vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
                   vo.setSignfield(JUtilities.getString(crs,"SIGNFIELD"));
                   vo.setVbnodetype(JUtilities.getString(crs,"VBNODETYPE"));
                   vo.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
                   vo.setFlowIdlist(JUtilities.getString(crs,"FLOW_IDLIST"));
                   vo.setVbnodeid(JUtilities.getString(crs,"VBNODEID"));
                   vo.setFlag(JUtilities.getString(crs,"FLAG"));
                   vo.setSubflag(JUtilities.getString(crs,"SUBFLAG"));
                   vo.setNodepuriewroleid(JUtilities.getString(crs,"NODEPURIEWROLEID"));
                   vo.setWfleveid_expand(JUtilities.getString(crs,"WFLEVEID_EXPAND"));
                   vRet.add(vo);
              }
              crs.close();
              // Returned only after the row set has been closed without error.
              return vRet;
         } catch (Exception ex) {
             throw new RuntimeException(ex);
         }

    }

    //原生sql

    /**
     * 查询结果 返回最后一条记录，无记录时返回null
     * 根据传入的sql语句得到所需数据
     * @param sqlStr String
     * @return FlowWfleveVO
     */
    public FlowWfleveVO findOnlyOne(String sqlStr)	{
                // Starts as null and is set only inside the loop. Unlike the condition-based
                // single-row readers, an empty result leaves null here, so callers must check for
                // it.
                FlowWfleveVO vo=null;
                // Runs the caller's SQL text exactly as given, with no MakeSql step. The statement
                // must return rows that carry all 53 columns named below, or a read in the loop
                // raises an exception, which is rethrown wrapped.
                CachedRowSet crs=dbtool.querySql(dbSource,sqlStr);
                try {
                        while(crs.next()){
                                   // A new object is made for every row and replaces the previous
                                   // one. Only the last row survives: rows A, B, C give an object
                                   // built from C alone, and the earlier ones are dropped.
                                   vo=new FlowWfleveVO();
                                 vo.setVbnodey(JUtilities.getString(crs,"VBNODEY"));
                                 vo.setVbnodex(JUtilities.getString(crs,"VBNODEX"));
                                 vo.setButtons(JUtilities.getString(crs,"BUTTONS"));
                                 vo.setAutonodetype(JUtilities.getString(crs,"AUTONODETYPE"));
                                 vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
                                 vo.setAccrcolm(JUtilities.getString(crs,"ACCRCOLM"));
                                 vo.setWflevename(JUtilities.getString(crs,"WFLEVENAME"));
                                 vo.setVbnodeno(JUtilities.getString(crs,"VBNODENO"));
                                 vo.setVaruser(JUtilities.getString(crs,"VARUSER"));
                                 vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));
                                 vo.setInvokecontent(JUtilities.getString(crs,"INVOKECONTENT"));
                                 vo.setDeptLevel(JUtilities.getString(crs,"DEPT_LEVEL"));
                                 vo.setTargetdept(JUtilities.getString(crs,"TARGETDEPT"));
                                 vo.setIswrite(JUtilities.getString(crs,"ISWRITE"));
                                 vo.setCando(JUtilities.getString(crs,"CANDO"));
                                 vo.setAfterhandle(JUtilities.getString(crs,"AFTERHANDLE"));
                                 vo.setSubfiletype(JUtilities.getString(crs,"SUBFILETYPE"));
                                 vo.setIssendwaitnotifty(JUtilities.getString(crs,"ISSENDWAITNOTIFTY"));
                                 vo.setRoleid(JUtilities.getString(crs,"ROLEID"));
                                 vo.setDbSource(JUtilities.getString(crs,"DB_SOURCE"));
                                 vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));
                                 vo.setApplication(JUtilities.getString(crs,"APPLICATION"));
                                 vo.setLinesquence(JUtilities.getString(crs,"LINESQUENCE"));
                                 vo.setWfleveValue(JUtilities.getString(crs,"WFLEVE_VALUE"));
                                 vo.setIdeafield(JUtilities.getString(crs,"IDEAFIELD"));
                                 vo.setWfleveType(JUtilities.getString(crs,"WFLEVE_TYPE"));
                                 vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
                                 vo.setIsStart(JUtilities.getString(crs,"IS_START"));
                                 vo.setTargetpeople(JUtilities.getString(crs,"TARGETPEOPLE"));
                                 vo.setWaitmodified(JUtilities.getString(crs,"WAITMODIFIED"));
                                 vo.setOvernotifytype(JUtilities.getString(crs,"OVERNOTIFYTYPE"));
                                 vo.setVbcproperty(JUtilities.getString(crs,"VBCPROPERTY"));
                                 vo.setPrehandle(JUtilities.getString(crs,"PREHANDLE"));
                                 vo.setMemo(JUtilities.getString(crs,"MEMO"));
                                 vo.setWflevecond(JUtilities.getString(crs,"WFLEVECOND"));
                                 vo.setIsedit(JUtilities.getString(crs,"ISEDIT"));
                                 vo.setFormurl(JUtilities.getString(crs,"FORMURL"));
                                 vo.setWaitnotifytype(JUtilities.getString(crs,"WAITNOTIFYTYPE"));
                                 vo.setOvermodified(JUtilities.getString(crs,"OVERMODIFIED"));
                                 vo.setTableId(JUtilities.getString(crs,"TABLE_ID"));
                                 vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
                                 vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
                                 vo.setLimited(JUtilities.getString(crs,"LIMITED"));
                                 vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
                                 vo.setSignfield(JUtilities.getString(crs,"SIGNFIELD"));
                                 vo.setVbnodetype(JUtilities.getString(crs,"VBNODETYPE"));
                                 vo.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
                                 vo.setFlowIdlist(JUtilities.getString(crs,"FLOW_IDLIST"));
                                 vo.setVbnodeid(JUtilities.getString(crs,"VBNODEID"));
                                 vo.setFlag(JUtilities.getString(crs,"FLAG"));
                                 vo.setSubflag(JUtilities.getString(crs,"SUBFLAG"));
                                 vo.setNodepuriewroleid(JUtilities.getString(crs,"NODEPURIEWROLEID"));
                                 // Last mapped column for the current row; the loop then moves on,
                                 // and any later row replaces this object.
                                 vo.setWfleveid_expand(JUtilities.getString(crs,"WFLEVEID_EXPAND"));
                        }
                        crs.close();
                        // Null when the query returned no rows, otherwise the object built from
                        // the final row.
                        return vo;
                } catch (Exception ex) {
                        throw new RuntimeException(ex);
                }

        }
        /**
         * 查询结果 返回集合
         * 根据传入的sql语句得到所需数据
         * @param sqlStr String
         * @return Vector
         */
        public Vector<FlowWfleveVO> findAll(String sqlStr)      {
                        // Filled from the caller's raw SQL; empty, not null, when nothing is
                        // returned.
                        Vector<FlowWfleveVO> vRet =new Vector<FlowWfleveVO>();
                        // No condition building happens here. Column names, filtering and ordering
                        // all come from sqlStr, and it must select the 53 mapped columns.
                        CachedRowSet crs=dbtool.querySql(dbSource,sqlStr);
                        try {
                                         while(crs.next()){
                                                    // Per-row instance, so each element of the result
                                                    // keeps its own values.
                                                    FlowWfleveVO vo=new FlowWfleveVO();

                                                     vo.setVbnodey(JUtilities.getString(crs,"VBNODEY"));
                                                     vo.setVbnodex(JUtilities.getString(crs,"VBNODEX"));
                                                     vo.setButtons(JUtilities.getString(crs,"BUTTONS"));
                                                     vo.setAutonodetype(JUtilities.getString(crs,"AUTONODETYPE"));
                                                     vo.setWfleveid(JUtilities.getString(crs,"WFLEVEID"));
                                                     vo.setAccrcolm(JUtilities.getString(crs,"ACCRCOLM"));
                                                     vo.setWflevename(JUtilities.getString(crs,"WFLEVENAME"));
                                                     vo.setVbnodeno(JUtilities.getString(crs,"VBNODENO"));
                                                     vo.setVaruser(JUtilities.getString(crs,"VARUSER"));
                                                     vo.setIsmucheck(JUtilities.getString(crs,"ISMUCHECK"));
                                                     vo.setInvokecontent(JUtilities.getString(crs,"INVOKECONTENT"));
                                                     vo.setDeptLevel(JUtilities.getString(crs,"DEPT_LEVEL"));
                                                     vo.setTargetdept(JUtilities.getString(crs,"TARGETDEPT"));
                                                     vo.setIswrite(JUtilities.getString(crs,"ISWRITE"));
                                                     vo.setCando(JUtilities.getString(crs,"CANDO"));
                                                     vo.setAfterhandle(JUtilities.getString(crs,"AFTERHANDLE"));
                                                     vo.setSubfiletype(JUtilities.getString(crs,"SUBFILETYPE"));
                                                     vo.setIssendwaitnotifty(JUtilities.getString(crs,"ISSENDWAITNOTIFTY"));
                                                     vo.setRoleid(JUtilities.getString(crs,"ROLEID"));
                                                     vo.setDbSource(JUtilities.getString(crs,"DB_SOURCE"));
                                                     vo.setSendmethod(JUtilities.getString(crs,"SENDMETHOD"));
                                                     vo.setApplication(JUtilities.getString(crs,"APPLICATION"));
                                                     vo.setLinesquence(JUtilities.getString(crs,"LINESQUENCE"));
                                                     vo.setWfleveValue(JUtilities.getString(crs,"WFLEVE_VALUE"));
                                                     vo.setIdeafield(JUtilities.getString(crs,"IDEAFIELD"));
                                                     vo.setWfleveType(JUtilities.getString(crs,"WFLEVE_TYPE"));
                                                     vo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
                                                     vo.setIsStart(JUtilities.getString(crs,"IS_START"));
                                                     vo.setTargetpeople(JUtilities.getString(crs,"TARGETPEOPLE"));
                                                     vo.setWaitmodified(JUtilities.getString(crs,"WAITMODIFIED"));
                                                     vo.setOvernotifytype(JUtilities.getString(crs,"OVERNOTIFYTYPE"));
                                                     vo.setVbcproperty(JUtilities.getString(crs,"VBCPROPERTY"));
                                                     vo.setPrehandle(JUtilities.getString(crs,"PREHANDLE"));
                                                     vo.setMemo(JUtilities.getString(crs,"MEMO"));
                                                     vo.setWflevecond(JUtilities.getString(crs,"WFLEVECOND"));
                                                     vo.setIsedit(JUtilities.getString(crs,"ISEDIT"));
                                                     vo.setFormurl(JUtilities.getString(crs,"FORMURL"));
                                                     vo.setWaitnotifytype(JUtilities.getString(crs,"WAITNOTIFYTYPE"));
                                                     vo.setOvermodified(JUtilities.getString(crs,"OVERMODIFIED"));
                                                     vo.setTableId(JUtilities.getString(crs,"TABLE_ID"));
                                                     vo.setDeptid(JUtilities.getString(crs,"DEPTID"));
                                                     vo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
                                                     vo.setLimited(JUtilities.getString(crs,"LIMITED"));
                                                     vo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
                                                     vo.setSignfield(JUtilities.getString(crs,"SIGNFIELD"));
                                                     vo.setVbnodetype(JUtilities.getString(crs,"VBNODETYPE"));
                                                     vo.setFlowcourse(JUtilities.getString(crs,"FLOWCOURSE"));
                                                     vo.setFlowIdlist(JUtilities.getString(crs,"FLOW_IDLIST"));
                                                     vo.setVbnodeid(JUtilities.getString(crs,"VBNODEID"));
                                                     vo.setFlag(JUtilities.getString(crs,"FLAG"));
                                                     vo.setSubflag(JUtilities.getString(crs,"SUBFLAG"));
                                                     vo.setNodepuriewroleid(JUtilities.getString(crs,"NODEPURIEWROLEID"));
                                                     vo.setWfleveid_expand(JUtilities.getString(crs,"WFLEVEID_EXPAND"));
                                                    // addElement adds to the end of the Vector, the same
                                                    // as add in the other readers, so element order
                                                    // follows row order.
                                                    vRet.addElement(vo);
                                       }
                                        crs.close();
                                       // Returns after the close; an exception anywhere in the
                                       // loop goes to the catch instead.
                                       return vRet;
                          }catch (Exception ex) {
                                // Same unchecked wrapping as every other reader in this class.
                                throw new RuntimeException(ex);
                          }

        }

        /**
	 * 根据传入参数 更新数据表
	 * @param vo Vector<FlowWfleveVO> 可以是多条记录
	 * @return boolean
	 */
        public boolean Update(Vector<FlowWfleveVO> vo,Hashtable<String, Object> cond_pack,String cond,String[] fieldArr)	{
                // A single holder object reused for every element of the input. Each pass refills
                // it through copyFrom, and values are then read from it rather than from the
                // caller's object directly.
                FlowWfleveVO vo_info=new FlowWfleveVO();
                // Collects one UPDATE statement per input element so they can all be handed to
                // DBTool in a single executeSql call.
                Vector<String> vecSql=new Vector<String>();
    //-------将vo封装成数据库对应的字段值
                for (int i=0;i<vo.size();i++){
                      // Loads the i-th caller object into the shared holder. The getters on the
                      // following lines read the holder, so this copy has to come before them.
                      vo_info.copyFrom(vo.elementAt(i));
                      // A new Hashtable for each element is needed because hashPut skips nulls. If
                      // one table were reused, a column that is null in a later element would keep
                      // the earlier element's value and be written again.
                      Hashtable<String, Object> data_pack=new Hashtable<String, Object>();
                     // Each non-null property becomes an entry keyed by its column name. If only
                     // two getters return non-null values, data_pack ends up with exactly two
                     // entries, and only those two columns are handed to the SQL builder.
                     hashPut(data_pack,"VBNODEY",vo_info.getVbnodey());
                     hashPut(data_pack,"VBNODEX",vo_info.getVbnodex());
                     hashPut(data_pack,"BUTTONS",vo_info.getButtons());
                     hashPut(data_pack,"AUTONODETYPE",vo_info.getAutonodetype());
                     hashPut(data_pack,"WFLEVEID",vo_info.getWfleveid());
                     hashPut(data_pack,"ACCRCOLM",vo_info.getAccrcolm());
                     hashPut(data_pack,"WFLEVENAME",vo_info.getWflevename());
                     hashPut(data_pack,"VBNODENO",vo_info.getVbnodeno());
                     hashPut(data_pack,"VARUSER",vo_info.getVaruser());
                     hashPut(data_pack,"ISMUCHECK",vo_info.getIsmucheck());
                     hashPut(data_pack,"INVOKECONTENT",vo_info.getInvokecontent());
                     hashPut(data_pack,"DEPT_LEVEL",vo_info.getDeptLevel());
                     hashPut(data_pack,"TARGETDEPT",vo_info.getTargetdept());
                     hashPut(data_pack,"ISWRITE",vo_info.getIswrite());
                     hashPut(data_pack,"CANDO",vo_info.getCando());
                     hashPut(data_pack,"AFTERHANDLE",vo_info.getAfterhandle());
                     hashPut(data_pack,"SUBFILETYPE",vo_info.getSubfiletype());
                     hashPut(data_pack,"ISSENDWAITNOTIFTY",vo_info.getIssendwaitnotifty());
                     hashPut(data_pack,"ROLEID",vo_info.getRoleid());
                     hashPut(data_pack,"DB_SOURCE",vo_info.getDbSource());
                     hashPut(data_pack,"SENDMETHOD",vo_info.getSendmethod());
                     hashPut(data_pack,"APPLICATION",vo_info.getApplication());
                     hashPut(data_pack,"LINESQUENCE",vo_info.getLinesquence());
                     hashPut(data_pack,"WFLEVE_VALUE",vo_info.getWfleveValue());
                     hashPut(data_pack,"IDEAFIELD",vo_info.getIdeafield());
                     hashPut(data_pack,"WFLEVE_TYPE",vo_info.getWfleveType());
                     hashPut(data_pack,"WORKFLOWID",vo_info.getWorkflowid());
                     hashPut(data_pack,"IS_START",vo_info.getIsStart());
                     hashPut(data_pack,"TARGETPEOPLE",vo_info.getTargetpeople());
                     hashPut(data_pack,"WAITMODIFIED",vo_info.getWaitmodified());
                     hashPut(data_pack,"OVERNOTIFYTYPE",vo_info.getOvernotifytype());
                     hashPut(data_pack,"VBCPROPERTY",vo_info.getVbcproperty());
                     hashPut(data_pack,"PREHANDLE",vo_info.getPrehandle());
                     hashPut(data_pack,"MEMO",vo_info.getMemo());
                     hashPut(data_pack,"WFLEVECOND",vo_info.getWflevecond());
                     hashPut(data_pack,"ISEDIT",vo_info.getIsedit());
                     hashPut(data_pack,"FORMURL",vo_info.getFormurl());
                     hashPut(data_pack,"WAITNOTIFYTYPE",vo_info.getWaitnotifytype());
                     hashPut(data_pack,"OVERMODIFIED",vo_info.getOvermodified());
                     hashPut(data_pack,"TABLE_ID",vo_info.getTableId());
                     hashPut(data_pack,"DEPTID",vo_info.getDeptid());
                     hashPut(data_pack,"WAITDOCOMBINE",vo_info.getWaitdocombine());
                     hashPut(data_pack,"LIMITED",vo_info.getLimited());
                     hashPut(data_pack,"ISNOTIFY",vo_info.getIsnotify());
                     hashPut(data_pack,"SIGNFIELD",vo_info.getSignfield());
                     hashPut(data_pack,"VBNODETYPE",vo_info.getVbnodetype());
                     hashPut(data_pack,"FLOWCOURSE",vo_info.getFlowcourse());
                     hashPut(data_pack,"FLOW_IDLIST",vo_info.getFlowIdlist());
                     hashPut(data_pack,"VBNODEID",vo_info.getVbnodeid());
                     hashPut(data_pack,"FLAG",vo_info.getFlag());
                     hashPut(data_pack,"SUBFLAG",vo_info.getSubflag());
                     hashPut(data_pack,"NODEPURIEWROLEID",vo_info.getNodepuriewroleid());
                     hashPut(data_pack,"WFLEVEID_EXPAND",vo_info.getWfleveid_expand());
                     // Builds one UPDATE for FLOW_WFLEVE from this element's data, with fieldArr,
                     // plus the same cond_pack and cond for every element. Every element is
                     // matched by identical conditions unless MakeSql derives them from data_pack.
                     String sql = MakeSql.ProduceUpdateSql("FLOW_WFLEVE",data_pack,fieldArr,cond_pack,cond);
                     // Statements are kept in input order, so element i produces statement i.
                     vecSql.add(sql);
                }
    //-------调用sql执行语句
                if (dbtool.executeSql(dbSource,vecSql)) {
                          return true;
                }else {
                          return false;
                }
        }
        /**
	 * 根据传入参数 更新数据表
	 * @param vo Vector<FlowWfleveVO> 可以是多条记录
	 * @return boolean
	 */
        public boolean Update(Vector<FlowWfleveVO> vo,Hashtable<String, Object> cond_pack,String cond)	{
                // Same holder-reuse pattern as the fieldArr overload of Update.
                FlowWfleveVO vo_info=new FlowWfleveVO();
                Vector<String> vecSql=new Vector<String>();
    //-------将vo封装成数据库对应的字段值
                for (int i=0;i<vo.size();i++){
                      // Copy into the holder must come first, because the getters below read from
                      // it.
                      vo_info.copyFrom(vo.elementAt(i));
                      // Fresh per element so that null properties of this element never inherit
                      // entries from the previous one.
                      Hashtable<String, Object> data_pack=new Hashtable<String, Object>();
                     hashPut(data_pack,"VBNODEY",vo_info.getVbnodey());
                     hashPut(data_pack,"VBNODEX",vo_info.getVbnodex());
                     hashPut(data_pack,"BUTTONS",vo_info.getButtons());
                     hashPut(data_pack,"AUTONODETYPE",vo_info.getAutonodetype());
                     hashPut(data_pack,"WFLEVEID",vo_info.getWfleveid());
                     hashPut(data_pack,"ACCRCOLM",vo_info.getAccrcolm());
                     hashPut(data_pack,"WFLEVENAME",vo_info.getWflevename());
                     hashPut(data_pack,"VBNODENO",vo_info.getVbnodeno());
                     hashPut(data_pack,"VARUSER",vo_info.getVaruser());
                     hashPut(data_pack,"ISMUCHECK",vo_info.getIsmucheck());
                     hashPut(data_pack,"INVOKECONTENT",vo_info.getInvokecontent());
                     hashPut(data_pack,"DEPT_LEVEL",vo_info.getDeptLevel());
                     hashPut(data_pack,"TARGETDEPT",vo_info.getTargetdept());
                     hashPut(data_pack,"ISWRITE",vo_info.getIswrite());
                     hashPut(data_pack,"CANDO",vo_info.getCando());
                     hashPut(data_pack,"AFTERHANDLE",vo_info.getAfterhandle());
                     hashPut(data_pack,"SUBFILETYPE",vo_info.getSubfiletype());
                     hashPut(data_pack,"ISSENDWAITNOTIFTY",vo_info.getIssendwaitnotifty());
                     hashPut(data_pack,"ROLEID",vo_info.getRoleid());
                     hashPut(data_pack,"DB_SOURCE",vo_info.getDbSource());
                     hashPut(data_pack,"SENDMETHOD",vo_info.getSendmethod());
                     hashPut(data_pack,"APPLICATION",vo_info.getApplication());
                     hashPut(data_pack,"LINESQUENCE",vo_info.getLinesquence());
                     hashPut(data_pack,"WFLEVE_VALUE",vo_info.getWfleveValue());
                     hashPut(data_pack,"IDEAFIELD",vo_info.getIdeafield());
                     hashPut(data_pack,"WFLEVE_TYPE",vo_info.getWfleveType());
                     hashPut(data_pack,"WORKFLOWID",vo_info.getWorkflowid());
                     hashPut(data_pack,"IS_START",vo_info.getIsStart());
                     hashPut(data_pack,"TARGETPEOPLE",vo_info.getTargetpeople());
                     hashPut(data_pack,"WAITMODIFIED",vo_info.getWaitmodified());
                     hashPut(data_pack,"OVERNOTIFYTYPE",vo_info.getOvernotifytype());
                     hashPut(data_pack,"VBCPROPERTY",vo_info.getVbcproperty());
                     hashPut(data_pack,"PREHANDLE",vo_info.getPrehandle());
                     hashPut(data_pack,"MEMO",vo_info.getMemo());
                     hashPut(data_pack,"WFLEVECOND",vo_info.getWflevecond());
                     hashPut(data_pack,"ISEDIT",vo_info.getIsedit());
                     hashPut(data_pack,"FORMURL",vo_info.getFormurl());
                     hashPut(data_pack,"WAITNOTIFYTYPE",vo_info.getWaitnotifytype());
                     hashPut(data_pack,"OVERMODIFIED",vo_info.getOvermodified());
                     hashPut(data_pack,"TABLE_ID",vo_info.getTableId());
                     hashPut(data_pack,"DEPTID",vo_info.getDeptid());
                     hashPut(data_pack,"WAITDOCOMBINE",vo_info.getWaitdocombine());
                     hashPut(data_pack,"LIMITED",vo_info.getLimited());
                     hashPut(data_pack,"ISNOTIFY",vo_info.getIsnotify());
                     hashPut(data_pack,"SIGNFIELD",vo_info.getSignfield());
                     hashPut(data_pack,"VBNODETYPE",vo_info.getVbnodetype());
                     hashPut(data_pack,"FLOWCOURSE",vo_info.getFlowcourse());
                     hashPut(data_pack,"FLOW_IDLIST",vo_info.getFlowIdlist());
                     hashPut(data_pack,"VBNODEID",vo_info.getVbnodeid());
                     hashPut(data_pack,"FLAG",vo_info.getFlag());
                     hashPut(data_pack,"SUBFLAG",vo_info.getSubflag());
                     hashPut(data_pack,"NODEPURIEWROLEID",vo_info.getNodepuriewroleid());
                     hashPut(data_pack,"WFLEVEID_EXPAND",vo_info.getWfleveid_expand());
                     // Builds the UPDATE without a field list: only table name, data, cond_pack
                     // and cond are passed to MakeSql.ProduceUpdateSql.
                     String sql = MakeSql.ProduceUpdateSql("FLOW_WFLEVE",data_pack,cond_pack,cond);
                     vecSql.add(sql);
                }
    //-------调用sql执行语句
                if (dbtool.executeSql(dbSource,vecSql)) {
                          return true;
                }else {
                          return false;
                }
        }
        /**
	 * 根据传入参数 插入数据表
	 * @param vo Vector<FlowWfleveVO> 可以是多条记录
	 * @return boolean
	 */
        public boolean insert(Vector<FlowWfleveVO> vo,String[] fieldArr){
                // Holder reused for every element; the data table below is new each pass.
                FlowWfleveVO vo_info=new FlowWfleveVO();
                Vector<String> vecSql=new Vector<String>();
    //-------将vo封装成数据库对应的字段值
                for (int i=0;i<vo.size();i++){
                      // Refills the holder from the caller's i-th object before any getter is
                      // read.
                      vo_info.copyFrom(vo.elementAt(i));
                      // Separate table per element, since leftover entries would otherwise add
                      // columns from the previous row to this INSERT.
                      Hashtable<String, Object> data_pack=new Hashtable<String, Object>();
                    hashPut(data_pack,"VBNODEY",vo_info.getVbnodey());
                    hashPut(data_pack,"VBNODEX",vo_info.getVbnodex());
                    hashPut(data_pack,"BUTTONS",vo_info.getButtons());
                    hashPut(data_pack,"AUTONODETYPE",vo_info.getAutonodetype());
                    hashPut(data_pack,"WFLEVEID",vo_info.getWfleveid());
                    hashPut(data_pack,"ACCRCOLM",vo_info.getAccrcolm());
                    hashPut(data_pack,"WFLEVENAME",vo_info.getWflevename());
                    hashPut(data_pack,"VBNODENO",vo_info.getVbnodeno());
                    hashPut(data_pack,"VARUSER",vo_info.getVaruser());
                    hashPut(data_pack,"ISMUCHECK",vo_info.getIsmucheck());
                    hashPut(data_pack,"INVOKECONTENT",vo_info.getInvokecontent());
                    hashPut(data_pack,"DEPT_LEVEL",vo_info.getDeptLevel());
                    hashPut(data_pack,"TARGETDEPT",vo_info.getTargetdept());
                    hashPut(data_pack,"ISWRITE",vo_info.getIswrite());
                    hashPut(data_pack,"CANDO",vo_info.getCando());
                    hashPut(data_pack,"AFTERHANDLE",vo_info.getAfterhandle());
                    hashPut(data_pack,"SUBFILETYPE",vo_info.getSubfiletype());
                    hashPut(data_pack,"ISSENDWAITNOTIFTY",vo_info.getIssendwaitnotifty());
                    hashPut(data_pack,"ROLEID",vo_info.getRoleid());
                    hashPut(data_pack,"DB_SOURCE",vo_info.getDbSource());
                    hashPut(data_pack,"SENDMETHOD",vo_info.getSendmethod());
                    hashPut(data_pack,"APPLICATION",vo_info.getApplication());
                    hashPut(data_pack,"LINESQUENCE",vo_info.getLinesquence());
                    hashPut(data_pack,"WFLEVE_VALUE",vo_info.getWfleveValue());
                    hashPut(data_pack,"IDEAFIELD",vo_info.getIdeafield());
                    hashPut(data_pack,"WFLEVE_TYPE",vo_info.getWfleveType());
                    hashPut(data_pack,"WORKFLOWID",vo_info.getWorkflowid());
                    hashPut(data_pack,"IS_START",vo_info.getIsStart());
                    hashPut(data_pack,"TARGETPEOPLE",vo_info.getTargetpeople());
                    hashPut(data_pack,"WAITMODIFIED",vo_info.getWaitmodified());
                    hashPut(data_pack,"OVERNOTIFYTYPE",vo_info.getOvernotifytype());
                    hashPut(data_pack,"VBCPROPERTY",vo_info.getVbcproperty());
                    hashPut(data_pack,"PREHANDLE",vo_info.getPrehandle());
                    hashPut(data_pack,"MEMO",vo_info.getMemo());
                    hashPut(data_pack,"WFLEVECOND",vo_info.getWflevecond());
                    hashPut(data_pack,"ISEDIT",vo_info.getIsedit());
                    hashPut(data_pack,"FORMURL",vo_info.getFormurl());
                    hashPut(data_pack,"WAITNOTIFYTYPE",vo_info.getWaitnotifytype());
                    hashPut(data_pack,"OVERMODIFIED",vo_info.getOvermodified());
                    hashPut(data_pack,"TABLE_ID",vo_info.getTableId());
                    hashPut(data_pack,"DEPTID",vo_info.getDeptid());
                    hashPut(data_pack,"WAITDOCOMBINE",vo_info.getWaitdocombine());
                    hashPut(data_pack,"LIMITED",vo_info.getLimited());
                    hashPut(data_pack,"ISNOTIFY",vo_info.getIsnotify());
                    hashPut(data_pack,"SIGNFIELD",vo_info.getSignfield());
                    hashPut(data_pack,"VBNODETYPE",vo_info.getVbnodetype());
                    hashPut(data_pack,"FLOWCOURSE",vo_info.getFlowcourse());
                    hashPut(data_pack,"FLOW_IDLIST",vo_info.getFlowIdlist());
                    hashPut(data_pack,"VBNODEID",vo_info.getVbnodeid());
                    hashPut(data_pack,"FLAG",vo_info.getFlag());
                    hashPut(data_pack,"SUBFLAG",vo_info.getSubflag());
                    hashPut(data_pack,"NODEPURIEWROLEID",vo_info.getNodepuriewroleid());
                    hashPut(data_pack,"WFLEVEID_EXPAND",vo_info.getWfleveid_expand());
                    // INSERT for FLOW_WFLEVE built from the non-null columns and the caller's
                    // fieldArr. This overload passes no source name to MakeSql, unlike
                    // insert(Vector) below.
                    String sql = MakeSql.ProduceInsertSql("FLOW_WFLEVE",data_pack,fieldArr);
                    vecSql.add(sql);
                }
    //-------调用sql执行语句
                if (dbtool.executeSql(dbSource,vecSql)) {
                          return true;
                }else {
                          return false;
                }
        }
        /**
	 * 根据传入参数 插入数据表
	 * @param vo Vector<FlowWfleveVO> 可以是多条记录
	 * @return boolean
	 */
        public boolean insert(Vector<FlowWfleveVO> vo){
                // Same batching layout as insert with fieldArr: one holder, one statement per
                // element.
                FlowWfleveVO vo_info=new FlowWfleveVO();
                Vector<String> vecSql=new Vector<String>();
    //-------将vo封装成数据库对应的字段值
                for (int i=0;i<vo.size();i++){
                      // Copy has to precede the getter calls that follow.
                      vo_info.copyFrom(vo.elementAt(i));
                      // New per element so that a null property in this element adds no column at
                      // all.
                      Hashtable<String, Object> data_pack=new Hashtable<String, Object>();
                     hashPut(data_pack,"VBNODEY",vo_info.getVbnodey());
                     hashPut(data_pack,"VBNODEX",vo_info.getVbnodex());
                     hashPut(data_pack,"BUTTONS",vo_info.getButtons());
                     hashPut(data_pack,"AUTONODETYPE",vo_info.getAutonodetype());
                     hashPut(data_pack,"WFLEVEID",vo_info.getWfleveid());
                     hashPut(data_pack,"ACCRCOLM",vo_info.getAccrcolm());
                     hashPut(data_pack,"WFLEVENAME",vo_info.getWflevename());
                     hashPut(data_pack,"VBNODENO",vo_info.getVbnodeno());
                     hashPut(data_pack,"VARUSER",vo_info.getVaruser());
                     hashPut(data_pack,"ISMUCHECK",vo_info.getIsmucheck());
                     hashPut(data_pack,"INVOKECONTENT",vo_info.getInvokecontent());
                     hashPut(data_pack,"DEPT_LEVEL",vo_info.getDeptLevel());
                     hashPut(data_pack,"TARGETDEPT",vo_info.getTargetdept());
                     hashPut(data_pack,"ISWRITE",vo_info.getIswrite());
                     hashPut(data_pack,"CANDO",vo_info.getCando());
                     hashPut(data_pack,"AFTERHANDLE",vo_info.getAfterhandle());
                     hashPut(data_pack,"SUBFILETYPE",vo_info.getSubfiletype());
                     hashPut(data_pack,"ISSENDWAITNOTIFTY",vo_info.getIssendwaitnotifty());
                     hashPut(data_pack,"ROLEID",vo_info.getRoleid());
                     hashPut(data_pack,"DB_SOURCE",vo_info.getDbSource());
                     hashPut(data_pack,"SENDMETHOD",vo_info.getSendmethod());
                     hashPut(data_pack,"APPLICATION",vo_info.getApplication());
                     hashPut(data_pack,"LINESQUENCE",vo_info.getLinesquence());
                     hashPut(data_pack,"WFLEVE_VALUE",vo_info.getWfleveValue());
                     hashPut(data_pack,"IDEAFIELD",vo_info.getIdeafield());
                     hashPut(data_pack,"WFLEVE_TYPE",vo_info.getWfleveType());
                     hashPut(data_pack,"WORKFLOWID",vo_info.getWorkflowid());
                     hashPut(data_pack,"IS_START",vo_info.getIsStart());
                     hashPut(data_pack,"TARGETPEOPLE",vo_info.getTargetpeople());
                     hashPut(data_pack,"WAITMODIFIED",vo_info.getWaitmodified());
                     hashPut(data_pack,"OVERNOTIFYTYPE",vo_info.getOvernotifytype());
                     hashPut(data_pack,"VBCPROPERTY",vo_info.getVbcproperty());
                     hashPut(data_pack,"PREHANDLE",vo_info.getPrehandle());
                     hashPut(data_pack,"MEMO",vo_info.getMemo());
                     hashPut(data_pack,"WFLEVECOND",vo_info.getWflevecond());
                     hashPut(data_pack,"ISEDIT",vo_info.getIsedit());
                     hashPut(data_pack,"FORMURL",vo_info.getFormurl());
                     hashPut(data_pack,"WAITNOTIFYTYPE",vo_info.getWaitnotifytype());
                     hashPut(data_pack,"OVERMODIFIED",vo_info.getOvermodified());
                     hashPut(data_pack,"TABLE_ID",vo_info.getTableId());
                     hashPut(data_pack,"DEPTID",vo_info.getDeptid());
                     hashPut(data_pack,"WAITDOCOMBINE",vo_info.getWaitdocombine());
                     hashPut(data_pack,"LIMITED",vo_info.getLimited());
                     hashPut(data_pack,"ISNOTIFY",vo_info.getIsnotify());
                     hashPut(data_pack,"SIGNFIELD",vo_info.getSignfield());
                     hashPut(data_pack,"VBNODETYPE",vo_info.getVbnodetype());
                     hashPut(data_pack,"FLOWCOURSE",vo_info.getFlowcourse());
                     hashPut(data_pack,"FLOW_IDLIST",vo_info.getFlowIdlist());
                     hashPut(data_pack,"VBNODEID",vo_info.getVbnodeid());
                     hashPut(data_pack,"FLAG",vo_info.getFlag());
                     hashPut(data_pack,"SUBFLAG",vo_info.getSubflag());
                     hashPut(data_pack,"NODEPURIEWROLEID",vo_info.getNodepuriewroleid());
                     hashPut(data_pack,"WFLEVEID_EXPAND",vo_info.getWfleveid_expand());
                     // Uses the ProduceInsertSql overload that takes the source name first and no
                     // field list. It is the only builder call in this class that receives
                     // dbSource.
                     String sql = MakeSql.ProduceInsertSql(dbSource,"FLOW_WFLEVE",data_pack);
                     vecSql.add(sql);
                }
    //-------调用sql执行语句
                if (dbtool.executeSql(dbSource,vecSql)) {
                          return true;
                }else {
                          return false;
                }
        }
         /**
          * 插入一条记录
	 * 根据传入参数 插入数据表
	 * @param obj FlowWfleveVO
	 * @return String
	 */
        public String insert(Object obj,String[] fieldArr){
                // Local holder for the single object; nothing is shared between calls.
                FlowWfleveVO vo_info=new FlowWfleveVO();
                String sSql="";
                //-------将vo封装成数据库对应的字段值
                vo_info.copyFrom((FlowWfleveVO)obj);
                // Filled only with non-null properties, so unset fields are left out of the INSERT
                // and not written as nulls.
                Hashtable<String, Object> data_pack=new Hashtable<String, Object>();
                // The cast on the line above means a non-FlowWfleveVO argument fails with
                // ClassCastException before any column is packed.
                hashPut(data_pack,"VBNODEY",vo_info.getVbnodey());
                hashPut(data_pack,"VBNODEX",vo_info.getVbnodex());
                hashPut(data_pack,"BUTTONS",vo_info.getButtons());
                hashPut(data_pack,"AUTONODETYPE",vo_info.getAutonodetype());
                hashPut(data_pack,"WFLEVEID",vo_info.getWfleveid());
                hashPut(data_pack,"ACCRCOLM",vo_info.getAccrcolm());
                hashPut(data_pack,"WFLEVENAME",vo_info.getWflevename());
                hashPut(data_pack,"VBNODENO",vo_info.getVbnodeno());
                hashPut(data_pack,"VARUSER",vo_info.getVaruser());
                hashPut(data_pack,"ISMUCHECK",vo_info.getIsmucheck());
                hashPut(data_pack,"INVOKECONTENT",vo_info.getInvokecontent());
                hashPut(data_pack,"DEPT_LEVEL",vo_info.getDeptLevel());
                hashPut(data_pack,"TARGETDEPT",vo_info.getTargetdept());
                hashPut(data_pack,"ISWRITE",vo_info.getIswrite());
                hashPut(data_pack,"CANDO",vo_info.getCando());
                hashPut(data_pack,"AFTERHANDLE",vo_info.getAfterhandle());
                hashPut(data_pack,"SUBFILETYPE",vo_info.getSubfiletype());
                hashPut(data_pack,"ISSENDWAITNOTIFTY",vo_info.getIssendwaitnotifty());
                hashPut(data_pack,"ROLEID",vo_info.getRoleid());
                hashPut(data_pack,"DB_SOURCE",vo_info.getDbSource());
                hashPut(data_pack,"SENDMETHOD",vo_info.getSendmethod());
                hashPut(data_pack,"APPLICATION",vo_info.getApplication());
                hashPut(data_pack,"LINESQUENCE",vo_info.getLinesquence());
                hashPut(data_pack,"WFLEVE_VALUE",vo_info.getWfleveValue());
                hashPut(data_pack,"IDEAFIELD",vo_info.getIdeafield());
                hashPut(data_pack,"WFLEVE_TYPE",vo_info.getWfleveType());
                hashPut(data_pack,"WORKFLOWID",vo_info.getWorkflowid());
                hashPut(data_pack,"IS_START",vo_info.getIsStart());
                hashPut(data_pack,"TARGETPEOPLE",vo_info.getTargetpeople());
                hashPut(data_pack,"WAITMODIFIED",vo_info.getWaitmodified());
                hashPut(data_pack,"OVERNOTIFYTYPE",vo_info.getOvernotifytype());
                hashPut(data_pack,"VBCPROPERTY",vo_info.getVbcproperty());
                hashPut(data_pack,"PREHANDLE",vo_info.getPrehandle());
                hashPut(data_pack,"MEMO",vo_info.getMemo());
                hashPut(data_pack,"WFLEVECOND",vo_info.getWflevecond());
                hashPut(data_pack,"ISEDIT",vo_info.getIsedit());
                hashPut(data_pack,"FORMURL",vo_info.getFormurl());
                hashPut(data_pack,"WAITNOTIFYTYPE",vo_info.getWaitnotifytype());
                hashPut(data_pack,"OVERMODIFIED",vo_info.getOvermodified());
                hashPut(data_pack,"TABLE_ID",vo_info.getTableId());
                hashPut(data_pack,"DEPTID",vo_info.getDeptid());
                hashPut(data_pack,"WAITDOCOMBINE",vo_info.getWaitdocombine());
                hashPut(data_pack,"LIMITED",vo_info.getLimited());
                hashPut(data_pack,"ISNOTIFY",vo_info.getIsnotify());
                hashPut(data_pack,"SIGNFIELD",vo_info.getSignfield());
                hashPut(data_pack,"VBNODETYPE",vo_info.getVbnodetype());
                hashPut(data_pack,"FLOWCOURSE",vo_info.getFlowcourse());
                hashPut(data_pack,"FLOW_IDLIST",vo_info.getFlowIdlist());
                hashPut(data_pack,"VBNODEID",vo_info.getVbnodeid());
                hashPut(data_pack,"FLAG",vo_info.getFlag());
                hashPut(data_pack,"SUBFLAG",vo_info.getSubflag());
                hashPut(data_pack,"NODEPURIEWROLEID",vo_info.getNodepuriewroleid());
                hashPut(data_pack,"WFLEVEID_EXPAND",vo_info.getWfleveid_expand());
                // sSql first holds the generated INSERT text built with fieldArr and no source
                // name.
                sSql=MakeSql.ProduceInsertSql("FLOW_WFLEVE",data_pack,fieldArr);
                //-------调用sql执行语句
                sSql=dbtool.executeSql(dbSource,sSql,false);
                // Returned exactly as DBTool gave it; this class does not interpret it.
                return sSql;
        }
        /**
          * 插入一条记录
         * 根据传入参数 插入数据表
         * @param obj FlowWfleveVO
         * @return String
         */
        public String insert(Object obj){
                // Single-record insert without a field list; otherwise the same steps as the
                // fieldArr version.
                FlowWfleveVO vo_info=new FlowWfleveVO();
                String sSql="";
                //-------将vo封装成数据库对应的字段值
                vo_info.copyFrom((FlowWfleveVO)obj);
                // Holds only the non-null properties of the one object being inserted.
                Hashtable<String, Object> data_pack=new Hashtable<String, Object>();
                hashPut(data_pack,"VBNODEY",vo_info.getVbnodey());
                hashPut(data_pack,"VBNODEX",vo_info.getVbnodex());
                hashPut(data_pack,"BUTTONS",vo_info.getButtons());
                hashPut(data_pack,"AUTONODETYPE",vo_info.getAutonodetype());
                hashPut(data_pack,"WFLEVEID",vo_info.getWfleveid());
                hashPut(data_pack,"ACCRCOLM",vo_info.getAccrcolm());
                hashPut(data_pack,"WFLEVENAME",vo_info.getWflevename());
                hashPut(data_pack,"VBNODENO",vo_info.getVbnodeno());
                hashPut(data_pack,"VARUSER",vo_info.getVaruser());
                hashPut(data_pack,"ISMUCHECK",vo_info.getIsmucheck());
                hashPut(data_pack,"INVOKECONTENT",vo_info.getInvokecontent());
                hashPut(data_pack,"DEPT_LEVEL",vo_info.getDeptLevel());
                hashPut(data_pack,"TARGETDEPT",vo_info.getTargetdept());
                hashPut(data_pack,"ISWRITE",vo_info.getIswrite());
                hashPut(data_pack,"CANDO",vo_info.getCando());
                hashPut(data_pack,"AFTERHANDLE",vo_info.getAfterhandle());
                hashPut(data_pack,"SUBFILETYPE",vo_info.getSubfiletype());
                hashPut(data_pack,"ISSENDWAITNOTIFTY",vo_info.getIssendwaitnotifty());
                hashPut(data_pack,"ROLEID",vo_info.getRoleid());
                hashPut(data_pack,"DB_SOURCE",vo_info.getDbSource());
                hashPut(data_pack,"SENDMETHOD",vo_info.getSendmethod());
                hashPut(data_pack,"APPLICATION",vo_info.getApplication());
                hashPut(data_pack,"LINESQUENCE",vo_info.getLinesquence());
                hashPut(data_pack,"WFLEVE_VALUE",vo_info.getWfleveValue());
                hashPut(data_pack,"IDEAFIELD",vo_info.getIdeafield());
                hashPut(data_pack,"WFLEVE_TYPE",vo_info.getWfleveType());
                hashPut(data_pack,"WORKFLOWID",vo_info.getWorkflowid());
                hashPut(data_pack,"IS_START",vo_info.getIsStart());
                hashPut(data_pack,"TARGETPEOPLE",vo_info.getTargetpeople());
                hashPut(data_pack,"WAITMODIFIED",vo_info.getWaitmodified());
                hashPut(data_pack,"OVERNOTIFYTYPE",vo_info.getOvernotifytype());
                hashPut(data_pack,"VBCPROPERTY",vo_info.getVbcproperty());
                hashPut(data_pack,"PREHANDLE",vo_info.getPrehandle());
                hashPut(data_pack,"MEMO",vo_info.getMemo());
                hashPut(data_pack,"WFLEVECOND",vo_info.getWflevecond());
                hashPut(data_pack,"ISEDIT",vo_info.getIsedit());
                hashPut(data_pack,"FORMURL",vo_info.getFormurl());
                hashPut(data_pack,"WAITNOTIFYTYPE",vo_info.getWaitnotifytype());
                hashPut(data_pack,"OVERMODIFIED",vo_info.getOvermodified());
                hashPut(data_pack,"TABLE_ID",vo_info.getTableId());
                hashPut(data_pack,"DEPTID",vo_info.getDeptid());
                hashPut(data_pack,"WAITDOCOMBINE",vo_info.getWaitdocombine());
                hashPut(data_pack,"LIMITED",vo_info.getLimited());
                hashPut(data_pack,"ISNOTIFY",vo_info.getIsnotify());
                hashPut(data_pack,"SIGNFIELD",vo_info.getSignfield());
                hashPut(data_pack,"VBNODETYPE",vo_info.getVbnodetype());
                hashPut(data_pack,"FLOWCOURSE",vo_info.getFlowcourse());
                hashPut(data_pack,"FLOW_IDLIST",vo_info.getFlowIdlist());
                hashPut(data_pack,"VBNODEID",vo_info.getVbnodeid());
                hashPut(data_pack,"FLAG",vo_info.getFlag());
                hashPut(data_pack,"SUBFLAG",vo_info.getSubflag());
                hashPut(data_pack,"NODEPURIEWROLEID",vo_info.getNodepuriewroleid());
                hashPut(data_pack,"WFLEVEID_EXPAND",vo_info.getWfleveid_expand());
                // Built with the source-first ProduceInsertSql overload, as in insert(Vector).
                sSql=MakeSql.ProduceInsertSql(dbSource,"FLOW_WFLEVE",data_pack);
                //-------调用sql执行语句
                sSql=dbtool.executeSql(dbSource,sSql,false);
                // The caller receives DBTool's String result for the single insert, not the
                // generated statement.
                return sSql;
        }
/**
	* 封装hash值，空值不放入
	* 委托 更新或插入
	* @param hash
	* @param fieldName
	* @param obj
	*/
	private void hashPut(Hashtable<String, Object> hash,String fieldName, Object obj)	{
		// The null check is needed because Hashtable rejects null values with a
		// NullPointerException. Without it, any unset property would abort the whole insert or
		// update. Skipping nulls also means such columns are simply absent from the data passed to
		// MakeSql.
		if (obj!=null){
			// Later puts under the same column name replace earlier ones. Each column is put once
			// per data table in the callers above, so no entry is replaced here.
			hash.put(fieldName,obj);
		}else {
			return;
		}
	}
}
