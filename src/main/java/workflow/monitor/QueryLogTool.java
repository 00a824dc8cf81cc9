/*
 * Reads workflow log rows, as FlowWflogVO objects, through FlowWflogOP for a given data source,
 * building the SQL either with FlowLogSqlProvider or by inline concatenation. Most lookups return
 * a Vector, while the map variants key rows by log id, so a repeated id keeps only the last row
 * stored. The chained lookups run one query per file type level, following the superfiletype links
 * between rows of the same record. In the inline-built queries, values placed inside quoted
 * literals pass through escapeSql, while the table name is inserted as given. The only instance
 * state is the logger, so the calls need no set order.
 */
package workflow.monitor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWflogOP;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.vo.FlowWflogVO;

/**
 * 工作流日志查询工具类
 * @Description 查询工作流日志
 */
public class QueryLogTool {
	private LogHelper log = new LogHelper(QueryLogTool.class);

	/**
	 * 转义SQL字符串字面量中的单引号
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value) {
		// Null passes through unchanged, so a caller that appends it gets the text null rather
		// than an exception; otherwise each quote is doubled so it stays inside the SQL literal,
		// e.g. O'Neil becomes O''Neil.
		if (value == null) return null;
		return value.replace("'", "''");
	}

	/**根据流程节点日志ID查询
	 * @param dbSource
	 * @param logTable
	 * @param uniqId
	 * @return 
	 */
	public Vector<FlowWflogVO> getAllByuniqId(String dbSource, String logTable,String uniqId) {
		// An absent or empty id returns null here, where most other lookups in this class return
		// an empty Vector.
		if(uniqId == null || uniqId.equals("")) return null;
		FlowLogSqlProvider logSqlProvider = new FlowLogSqlProvider();
		String sql = logSqlProvider.getQueryLogSql(logTable, uniqId);
		FlowWflogOP logOp = FlowWflogOP.getOperateTable(dbSource);
		return logOp.findAll(sql);
	}
	
	
	/**
	 * 获得全部上下级记录
	 * @param dbSource
	 * @param logTable
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public Vector<FlowWflogVO> getAllLogVec(String dbSource, String logTable, String fileTypeId, String recordId) {
		Vector<FlowWflogVO> logVec = new Vector<FlowWflogVO>();
		// A missing or empty id returns the empty Vector without touching the database.
		if(fileTypeId == null || "".equals(fileTypeId) || recordId == null || "".equals(recordId)) return logVec;
		FlowLogSqlProvider logSqlProvider = new FlowLogSqlProvider();
		String sql="";
		sql = logSqlProvider.getQuerySqlByFR(logTable, fileTypeId, recordId);
		FlowWflogOP logOp = FlowWflogOP.getOperateTable(dbSource);
		logVec = logOp.findAll(sql);
		FlowWflogVO logVo;
		if(logVec != null && logVec.size() > 0) {
			logVo = logVec.elementAt(0);//此处默认查询出来的是一条 取第一条获比较严谨
		}else {
			// With no starting row there is nothing to walk up or down from, so whatever findAll
			// gave is returned, which may be null or empty.
			return logVec;
		}
		// Captured before the upward loop reassigns logVo, so the downward walk starts from the
		// starting row's own file type, not from the topmost ancestor.
		String superFileType = logVo.getFiletypeid();
		//查询上级
		while (logVo != null && !logVo.getSuperfiletype().equals("")) {
			// Each pass queries the parent type for the same record and appends all its rows; only
			// the first row's superfiletype picks the next level, and the loop ends when that is
			// empty or a level returns no rows. For example, start type B with parent A, whose
			// parent is empty, adds A's rows in one pass and then stops.
			sql = logSqlProvider.getQuerySqlByFR(logTable, logVo.getSuperfiletype(), recordId);
			Vector<FlowWflogVO> superVec = logOp.findAll(sql);
			if (superVec != null && superVec.size() > 0) {
				logVo = superVec.elementAt(0);
				logVec.addAll(superVec);
			} else {
				logVo = null;
			}
		}

		//查询下级
		while (!superFileType.equals("")) {
			// Each pass queries getQuerySqlBySFR with the current type and appends the rows; the
			// first row's filetypeid becomes the next level, so rows of type C found under B lead
			// to a query with C, and an empty result ends the walk.
			sql = logSqlProvider.getQuerySqlBySFR(logTable, superFileType, recordId);
			Vector<FlowWflogVO> subVec = logOp.findAll(sql);
			if (subVec != null && subVec.size() > 0) {
					superFileType = subVec.elementAt(0).getFiletypeid();
					logVec.addAll(subVec);
			} else {
				superFileType = "";
			}
		}

		// Rows come out in walk order: the starting rows first, then ancestor levels nearest
		// first, then descendant levels nearest first.
		return logVec;
	}

	
	/**
	 * Static form that reads the fixed FLOW_WFLOG table on the default WBaseSymbol.dbSource,
	 * matching rows by file type and record id after escaping both.
	 */
	public static Vector<FlowWflogVO> getLog(String fileTypeId, String recordId) {

		Vector<FlowWflogVO> vec = new Vector<FlowWflogVO>();
		FlowWflogOP op = FlowWflogOP.getOperateTable(WBaseSymbol.dbSource);

		if (recordId == null || recordId.equals("") || fileTypeId == null || fileTypeId.equals("")) {
			return vec;
		}

		String sql = MessageFormat.format("select * from FLOW_WFLOG where FILETYPEID=''{0}'' and RECORDID=''{1}'' ", new Object[] { escapeSql(fileTypeId), escapeSql(recordId) });
		vec = op.findAll(sql);
		return vec;
	}
	
	
	/**
	 * Same match as the static getLog, but against the caller's data source and table; logTable is
	 * inserted into the FROM clause as given, so it must be a plain table name.
	 */
	public Vector<FlowWflogVO> getLog(String dbSource,String logTable,String fileTypeId, String recordId) {
		log.debug(Messages.getString("DrawFlowTool_0"));
		Vector<FlowWflogVO> vec = new Vector<FlowWflogVO>();
		FlowWflogOP op = FlowWflogOP.getOperateTable(dbSource);
		if (recordId == null || recordId.equals("") || fileTypeId == null || fileTypeId.equals("")) {
			return vec;
		}
		String sql = MessageFormat.format("select * from {0} where FILETYPEID=''{1}'' and RECORDID=''{2}'' ", new Object[] {logTable, escapeSql(fileTypeId), escapeSql(recordId) });
		vec = op.findAll(sql);
		return vec;
	}
	
	/**
	 * Returns the rows the provider's getQuerySqlBySFR query yields for this type and record,
	 * which is one level of the downward walk in getAllLogVec.
	 */
	public Vector<FlowWflogVO> getSubLog(String dbSource,String logTable,String fileTypeId, String recordId) {
		Vector<FlowWflogVO> vec = new Vector<FlowWflogVO>();
		FlowWflogOP op = FlowWflogOP.getOperateTable(dbSource);
		if (recordId == null || recordId.equals("") || fileTypeId == null || fileTypeId.equals("")) {
			return vec;
		}
		
		FlowLogSqlProvider logSqlProvider = new FlowLogSqlProvider();
		String sql = logSqlProvider.getQuerySqlBySFR(logTable, fileTypeId, recordId);
		vec = op.findAll(sql);
		
		return vec;
	}

	
	/**
	 * Plain alias for getSuperSubLogVec; getLogMap reaches the query through it.
	 */
	public Vector<FlowWflogVO> getSuperSubLog(String dbSource,String logTable,String fileTypeId, String recordId) {
		
		return getSuperSubLogVec(dbSource, logTable, fileTypeId, recordId);
	}
	
	/**
	 * Runs the provider's getQueryLogSqlSS query once for the given type and record;
	 * getSuperSubLogMap calls it once for each file type it reaches.
	 */
	public Vector<FlowWflogVO> getSuperSubLogVec(String dbSource,String logTable,String fileTypeId, String recordId) {
		Vector<FlowWflogVO> vec = new Vector<FlowWflogVO>();
		FlowWflogOP op = FlowWflogOP.getOperateTable(dbSource);
		if (recordId == null || recordId.equals("") || fileTypeId == null || fileTypeId.equals("")) {
			return vec;
		}
		FlowLogSqlProvider logSqlProvider = new FlowLogSqlProvider();
		String sql = logSqlProvider.getQueryLogSqlSS(logTable, fileTypeId, recordId);
		vec = op.findAll(sql);
		return vec;
	}
	
	/**
	 * 获得所有上下级流程记录
	 * @param dbsource
	 * @param logTable
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public HashMap<String,FlowWflogVO> getSuperSubLogMap(String dbsource,String logTable,String fileTypeId, String recordId) {
		
		// yes_set holds file types already queried and no_set holds those still waiting, so each
		// type is queried at most once, even when the links between types form a loop.
		Set<String> yes_set=new HashSet<String>();	
		Set<String> no_set=new HashSet<String>();
		
		HashMap<String,FlowWflogVO> logMap=new HashMap<String,FlowWflogVO>();
		// The walk is seeded with the caller's type; fileTypeId is then reused as the current type
		// of each pass.
		no_set.add(fileTypeId);
		
		while(!no_set.isEmpty()){
			// Takes an arbitrary pending type, since HashSet order is unspecified; the final map
			// does not depend on that order, because every reachable type is queried in the end.
			fileTypeId=no_set.iterator().next();
			no_set.remove(fileTypeId);

			if(!yes_set.contains(fileTypeId)){
				yes_set.add(fileTypeId);
				Vector<FlowWflogVO> curFileVec=getSuperSubLogVec(dbsource, logTable, fileTypeId, recordId);			
				if(curFileVec!=null){
					for(int i=0;i<curFileVec.size();i++){
						FlowWflogVO logVo=curFileVec.elementAt(i);

						// A row returned for several types has the same log id each time and
						// simply overwrites its own map entry.
						logMap.put(logVo.getLogid(), logVo);
						
						
						// A row of the current type queues its parent type, and a row whose parent
						// is the current type queues its own type, so the walk spreads both up and
						// down. For example, querying B and getting a type B row with parent A
						// queues A, while a type C row with parent B queues C.
						if(!logVo.getSuperfiletype().equals("")&&logVo.getFiletypeid().equals(fileTypeId))
							no_set.add(logVo.getSuperfiletype());
						if(logVo.getSuperfiletype().equals(fileTypeId))
							no_set.add(logVo.getFiletypeid());
					}
				}

				
			}
			
			

		}
		
		return logMap;
	}
	
	/**
	 * 流程日志转map
	 * @param vec
	 * @return
	 */
	public HashMap<String,FlowWflogVO> logToMap(Vector<FlowWflogVO>vec){
		HashMap<String,FlowWflogVO> map=new HashMap<String,FlowWflogVO>();
		// A null vector yields the empty map; for duplicate log ids the later element wins.
		if(vec!=null){
			for(int i=0;i<vec.size();i++){
				FlowWflogVO logVo = vec.elementAt(i);
				map.put(logVo.getLogid(), logVo);
			}
		}else{
			return map;
		}
		
		return map;
	}

	/**
	 * 获得log的map
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public HashMap<String,FlowWflogVO> getLogMap(String dbSource,String logTable,String fileTypeId, String recordId){
		
		// Builds the map from a single getSuperSubLog query, unlike getSuperSubLogMap, which
		// follows the links level by level.
		Vector<FlowWflogVO> vec=getSuperSubLog(dbSource,logTable,fileTypeId,  recordId);
		
		return logToMap(vec);
	}
	
	/**
	 *@Description: 根据发送人和发送时间查询收回人所在的日志
	 *@param fileTypeId:流程类型
	 *@param recordId:业务id
	 *@param userId:发送人id
	 *@param sendTime:发送时间
	 *@return Vector<FlowWflogVO>返回流程日志
	 **/
	public Vector<FlowWflogVO> getLogBySendTime(String fileTypeId, String recordId,String userId,String sendTime) {
		// The four values are escaped but not checked for null; a null one is appended as the text
		// null, because escapeSql passes null through.
		StringBuffer sql = new StringBuffer();
		sql.append("select * from FLOW_WFLOG where FILETYPEID='");
		sql.append(escapeSql(fileTypeId));
		sql.append("' and RECORDID='");
		sql.append(escapeSql(recordId));
		sql.append("'  and SENDUSERID='");
		sql.append(escapeSql(userId));
		sql.append("' and SENDTIME='");
		sql.append(escapeSql(sendTime));
		sql.append("'");
		log.debug(MessageFormat.format("查询收回人所在的日志sql:{0}", sql.toString()));
		FlowWflogOP op = FlowWflogOP.getOperateTable(WBaseSymbol.dbSource);
		return op.findAll(sql.toString());
	}
	
	/**
	 *@Description: 根据id主键查询日志
	 *@param logId:日志Id
	 *@return 返回查询到的FlowWflogVO对象
	 **/
	public FlowWflogVO getLogById(String logId){
		// A missing id yields a new empty FlowWflogVO instead of null.
		if(logId==null || "".equals(logId)){
			return new FlowWflogVO();
		}
		FlowWflogOP op = FlowWflogOP.getOperateTable(WBaseSymbol.dbSource);
		// LOGID is matched exactly, so findOnlyOne is used here in place of findAll.
		return op.findOnlyOne("select * from FLOW_WFLOG where LOGID='"+escapeSql(logId)+"'");
	}
}
