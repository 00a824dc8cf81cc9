/*
 * Serves workflow definitions, their nodes and node operations from six CacheService instances. It
 * falls back to SQL queries when WBaseSymbol.oscache is off or an entry is missing. Most lookups
 * try the cache first and throw on a miss, so the catch block runs the query and, with caching on,
 * writes the loaded values back. The caches are linked by ids: file type id to workflow vo,
 * workflow id to node ids, node id to node vo and to operation ids, and operation id to operation
 * vo. putAllWorkflowToCache and updateWorkflowCache fill them in bulk through putWorkflowToCache.
 */
package workflow.cache;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JDateToolkit;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWfleveOP;
import workflow.dboperate.FlowWfoperateOP;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.CacheService;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.service.factory.CacheFatory;
import workflow.vo.FlowFiletypeVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowVO;

public class CacheAdmin {

	private static LogHelper log = new LogHelper(CacheAdmin.class);

	// 二级缓存
	public static CacheService fileCacheAdmin = new CacheFatory()
			.getCacheServiceIns();// 文件类型缓存
	/**
	 * Keyed by node id; holds FlowWfleveVO values written by putWorkflowToCache, getWfleve and
	 * getStartWfByWorkflowId, and read back through copyFrom into a new vo.
	 */
	public static CacheService wfleveCacheAdmin = new CacheFatory()
			.getCacheServiceIns();// 流程节点缓存
	/**
	 * Keyed by node id; the value is a Vector of operation ids, which getWfOp resolves one by one
	 * through opCacheAdmin.
	 */
	public static CacheService wfOpCacheAdmin = new CacheFatory()
			.getCacheServiceIns();// 流程下面操作缓存
	/**
	 * Keyed by operation id; filled whenever a node's operations are loaded, and by getOperateVO
	 * on a database hit.
	 */
	public static CacheService opCacheAdmin = new CacheFatory()
			.getCacheServiceIns();// 操作缓存
	/**
	 * The node id list for a workflow is stored only after every listed node and its operations
	 * have been cached, in both putWorkflowToCache and getStartWfByWorkflowId.
	 */
	public static CacheService flowCacheAdmin = new CacheFatory()
			.getCacheServiceIns();// Map<String,Vector<String>workflowid,Vector<wfleveid>>
	/**
	 * Keyed by file type id; holds the file type name string and is written only by
	 * getFileTypeName.
	 */
	public static CacheService fileTypeCacheAdmin = new CacheFatory()
			.getCacheServiceIns();// 表单类型

	/**
	 * Lazily created shared instance; the bulk loaders below are instance methods reached through
	 * getInstance, while every lookup is static.
	 */
	private static CacheAdmin CacheAdmin_INSTANCE = null;

	public static CacheAdmin getInstance() {
		if (CacheAdmin_INSTANCE == null) {
			CacheAdmin_INSTANCE = new CacheAdmin();
		}
		return CacheAdmin_INSTANCE;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. a'b becomes
	 * a''b; every id placed into the SQL strings in this class passes through here.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * fileCacheAdmin,以fileType为key,保存整个流程
	 */
	public static void putFileCache(String fileTypeId, FlowWorkflowVO vo) {
		// None of the put helpers check WBaseSymbol.oscache, so callers such as putWorkflowToCache
		// write to the caches whether or not caching is switched on.
		fileCacheAdmin.putInCache(fileTypeId, vo);
	}

	/**
	 * flowCacheAdmin,以workflowid为key,保存流程节点
	 */
	public static void putFlowCache(String workflowId, Vector wfVec) {
		flowCacheAdmin.putInCache(workflowId, wfVec);
	}

	/**
	 * wfleveCacheAdmin 保存以节点id 为key的节点
	 */
	public static void putWfleveCahce(String wfleveId, FlowWfleveVO wfVo) {
		wfleveCacheAdmin.putInCache(wfleveId, wfVo);
	}

	/**
	 * opCacheAdmin 保存以操作id 为key的操作
	 */
	public static void putOpCache(String operateId, FlowWfoperateVO opVo) {
		opCacheAdmin.putInCache(operateId, opVo);
	}

	/**
	 * wfOpCacheAdmin 以节点id 为key的操作集合
	 */
	public static void putWfOpCache(String wfleveId, Vector opVec) {
		wfOpCacheAdmin.putInCache(wfleveId, opVec);
	}

	/**
	 * fileTypeCacheAdmin 保存以表单id 为key的表单名
	 */
	public static String getFileTypeName(String fileTypeId) {
		// Returned as is when neither cache nor database yields a name, so a missing file type
		// gives an empty string.
		String fileTypeName = "";
		int myRefreshPeriod = 1000;
		CachedRowSet crs = null;
		
		try {
			// A cached empty name counts as a miss, so an empty value stored after a failed lookup
			// is retried against the database on the next call instead of being served.
			if (WBaseSymbol.oscache) {
				fileTypeName = (String) fileTypeCacheAdmin.getFromCache(
						fileTypeId, myRefreshPeriod);
				if (fileTypeName == null || fileTypeName.equals("")) {
					throw new Exception(Messages.getString("CacheAdmin_0"));//Nofound
				}
			} else {
				throw new Exception(Messages.getString("CacheAdmin_1"));//notCache
			}
		} catch (Exception nre) { // Cache中找不到或者是过期了
			// Both the explicit misses above and any exception from getFromCache land here; if the
			// query returns several rows, the last name read wins.
			try {
				String sql = MessageFormat.format("select FILETYPENAME from FLOW_FILETYPE  where FILETYPEID=''{0}''",escapeSql(fileTypeId));
				log
						.debug(MessageFormat.format(Messages.getString("CacheAdmin_2"), sql));
				DBTool dbTool = DBFactory.getDBTool();
				crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
				try {
					while (crs != null && crs.next()) {
						fileTypeName = JUtilities.getString(crs, 1);
					}
				} catch (Exception ee) {
					ee.printStackTrace();
					log.error("", ee);
				}
				// Runs even if reading rows failed, so whatever name was read so far, possibly
				// empty, is cached.
				if (WBaseSymbol.oscache) {
					fileTypeCacheAdmin.putInCache(fileTypeId, fileTypeName);
				}
			} catch (Exception ee) {
				ee.printStackTrace();
				log.error("", ee);
			}
		}finally{
			// Closes the row set from the database branch; on a cache hit crs is still null and
			// nothing needs closing.
			if(crs!=null){
				try {
					crs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		
		return fileTypeName;
	}

	/**
	 * fileTypeId 获得流程id
	 * 
	 * @param fileTypeId
	 * @return
	 */
	public static String getWorkFlow(String fileTypeId) {
		// A null or empty fileTypeId skips both cache and database, and the method returns this
		// empty id.
		String workflowId = "";
		if (fileTypeId != null && !fileTypeId.equals("")) {
			FlowWorkflowVO workflowVo = new FlowWorkflowVO();
			try {
				if (WBaseSymbol.oscache) {
					// With a non-empty fileTypeId the two-argument overload delegates to
					// getWorkFlowVo(fileTypeId), which already reads fileCacheAdmin and falls back
					// to the database itself.
					workflowVo = getWorkFlowVo(fileTypeId, "");
					workflowId = workflowVo.getWorkflowid();
				    if (workflowId == null || workflowId.equals("")) {
						throw new Exception(Messages.getString("CacheAdmin_3"));//Nofound
					}
				} else {
					throw new Exception(Messages.getString("CacheAdmin_4"));//notCache
				}
			} catch (Exception nre) {
				// Reached when caching is off or the first attempt gave no id; the lookup is
				// repeated and its vo stored under the file type id, overwriting any earlier
				// entry.
				try {
					workflowVo = getWorkFlowVo(fileTypeId);
					workflowId = workflowVo.getWorkflowid();
					if (WBaseSymbol.oscache) {
						fileCacheAdmin.putInCache(fileTypeId, workflowVo);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					log.error(ex);
				}
			}
		}
		log.debug(MessageFormat.format(Messages.getString("CacheAdmin_5"), workflowId));
		return workflowId;
	}

	/**
	 * fileTypeId 获得流程vo
	 * 
	 * @param fileTypeId
	 * @return
	 */
	public static FlowWorkflowVO getWorkFlowVo(String fileTypeId) {
		// In the database branch this fresh vo stays the result when no row matches, and its empty
		// id is what marks the first row as not yet chosen.
		FlowWorkflowVO workflowVo = new FlowWorkflowVO();
		int myRefreshPeriod = 1000;
		try {
			// Any exception from the cache read or from copyFrom sends control to the query below.
			if (WBaseSymbol.oscache) {
				workflowVo.copyFrom((FlowWorkflowVO) fileCacheAdmin
						.getFromCache(fileTypeId, myRefreshPeriod));
			} else {
				throw new Exception(Messages.getString("CacheAdmin_6"));//notCache
			}
		} catch (Exception nre) {
			try {
				// Only workflows whose STARTUPTIME is at or before the current date string are
				// joined in, so a version scheduled for later is not picked yet.
				String curDate = JDateToolkit.getNowDate2();
				StringBuffer sql = new StringBuffer();
				sql
						.append("select w.WORKFLOWID,w.WORKFLOWNAME,w.CASCADE,w.Z_WHO,w.Z_STATUS,w.Z_WHEN,");
				sql.append("w.FLOW_ADMIN,");
				sql.append("w.DEPT_ID,w.FLOWTYPE_ID,w.WORKFLOW_EXPAND,");
				sql
						.append("w.CREATETIME,w.ISNOTIFY,w.LIMITED,w.NOTIFYTYPE,w.ISMODIFIED,w.WAITDOCOMBINE,w.DESCRIPTION,");
				sql
						.append("w.OWNERS,w.VEISION,w.STARTUPTIME,w.SORTID,w.WAITDOURL,w.HANDDONEURL,w.FORM,w.DATAFROM,w.SUBFILETYPE,w.SYS_ID");
				// The file type reaches the workflow through FLOW_FLOWTYPE, whose WORKFLOWID
				// matches FLOW_WORKFLOW.WORKFLOW_EXPAND, so several workflow rows sharing one
				// expand value can come back.
				sql
						.append(" from FLOW_FILETYPE f,FLOW_FLOWTYPE r,FLOW_WORKFLOW w where f.FILETYPEID='");
				sql.append(escapeSql(fileTypeId));
				sql
						.append("' and f.FILETYPEID=r.FILETYPEID and r.WORKFLOWID=w.WORKFLOW_EXPAND and w.STARTUPTIME<='");
				sql.append(curDate);
				sql.append("'");
				log.debug(MessageFormat.format(Messages.getString("CacheAdmin_7"), sql.toString()));

				DBTool dbTool = DBFactory.getDBTool();
				CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource, sql
						.toString());
				try {
					// oldStartTime and version track the row currently chosen and are overwritten
					// when the first row is taken.
					String oldStartTime = workflowVo.getStartuptime();
					int version = 0;
					while (crs != null && crs.next()) {
						String startTime = JUtilities.getString(crs,"STARTUPTIME");
						FlowWorkflowVO tempFlowVo = new FlowWorkflowVO();
						tempFlowVo.setStartuptime(startTime);
						tempFlowVo.setWorkflowid(JUtilities.getString(crs,"WORKFLOWID"));
						tempFlowVo.setWorkflowExpand(JUtilities.getString(crs,"WORKFLOW_EXPAND"));
						tempFlowVo.setWorkflowname(JUtilities.getString(crs,"WORKFLOWNAME"));
						tempFlowVo.setIsnotify(JUtilities.getString(crs,"ISNOTIFY"));
						tempFlowVo.setLimited(JUtilities.getString(crs,"LIMITED"));
						tempFlowVo.setNotifytype(JUtilities.getString(crs,"NOTIFYTYPE"));
						tempFlowVo.setIsmodified(JUtilities.getString(crs,"ISMODIFIED"));
						tempFlowVo.setWaitdocombine(JUtilities.getString(crs,"WAITDOCOMBINE"));
						tempFlowVo.setDescription(JUtilities.getString(crs,"DESCRIPTION"));
						tempFlowVo.setVeision(JUtilities.getString(crs,"VEISION"));
						tempFlowVo.setCreatetime(JUtilities.getString(crs,"CREATETIME"));
						tempFlowVo.setDeptId(JUtilities.getString(crs,"DEPT_ID"));
						tempFlowVo.setOwners(JUtilities.getString(crs,"OWNERS"));
						tempFlowVo.setSortid(JUtilities.getString(crs,"SORTID"));
						tempFlowVo.setHanddoneurl(JUtilities.getString(crs,"HANDDONEURL"));
						tempFlowVo.setWaitdourl(JUtilities.getString(crs,"WAITDOURL"));
						tempFlowVo.setAdmin(JUtilities.getString(crs,"FLOW_ADMIN"));
						tempFlowVo.setForm(JUtilities.getString(crs,"FORM"));
						tempFlowVo.setSysId(JUtilities.getString(crs,"SYS_ID"));
						// While the chosen vo has an empty id the row is taken outright. After
						// that, a row replaces it when its start time is later or its version
						// number is higher. Example: (start S1, version 2) then (start S0 earlier,
						// version 3) ends with the second row, since 3 > 2.
						if (workflowVo.getWorkflowid().equals("")) {// 初时化
							workflowVo = tempFlowVo;
							oldStartTime = tempFlowVo.getStartuptime();
							// A non-integer VEISION throws NumberFormatException and ends the
							// loop; the catch logs it, and whatever vo is chosen by then is still
							// cached and returned.
							version = Integer.parseInt(tempFlowVo.getVeision());
						} else {
							if (JDateToolkit
									.compareDateStr(startTime,
											oldStartTime) == 1
									|| Integer
											.parseInt(tempFlowVo.getVeision()) > version) {
								workflowVo = tempFlowVo;
								oldStartTime = startTime;
								version = Integer.parseInt(tempFlowVo
										.getVeision());
							}
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
					log.error(e);
				} finally {
					if (crs != null) {
						try {
							crs.close();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
				// Runs even after a row-reading failure, so the cache gets the best row found so
				// far, or the empty vo when none matched.
				if (WBaseSymbol.oscache) {
					fileCacheAdmin.putInCache(fileTypeId, workflowVo);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				log.error(ex);
			}
		}
		return workflowVo;
	}

	/**
	 * fileTypeId 获得流程vo
	 * 
	 * @param fileTypeId
	 * @param workflowId
	 * @return
	 */
	public static FlowWorkflowVO getWorkFlowVo(String fileTypeId,
			String workflowId) {
		// fileTypeId must be non-null, since equals is called on it directly.
		FlowWorkflowVO workflowVo = new FlowWorkflowVO();
		CachedRowSet crs = null;
		
		// A non-empty file type id ignores workflowId and uses the cached, version-aware lookup.
		if (!fileTypeId.equals("")) {
			workflowVo = getWorkFlowVo(fileTypeId);
		} else {
			if (workflowVo == null
					|| workflowVo.getWorkflowid().trim().equals("")
					|| !workflowVo.getWorkflowid().trim()
							.equals(workflowId)) {
				// With an empty file type the workflow is read straight by id, bypassing every
				// cache and not storing the result.
				StringBuffer sql = new StringBuffer();
				sql
						.append("select w.WORKFLOWID,w.WORKFLOWNAME,w.CASCADE,w.Z_WHO,w.Z_STATUS,w.Z_WHEN,");
				sql.append("w.FLOW_ADMIN,");
				sql
						.append("w.DEPT_ID,w.FLOWTYPE_ID,w.WORKFLOW_EXPAND,w.CREATETIME,w.ISNOTIFY,w.LIMITED,w.NOTIFYTYPE,w.ISMODIFIED,");
				sql
						.append("w.WAITDOCOMBINE,w.DESCRIPTION,w.OWNERS,w.VEISION,w.STARTUPTIME,");
				sql
						.append("w.SORTID,w.WAITDOURL,w.HANDDONEURL,w.FORM,w.DATAFROM,w.SUBFILETYPE from FLOW_WORKFLOW w");
				sql.append(" where ");
				sql.append("w.WORKFLOWID='");
				sql.append(escapeSql(workflowId));
				sql.append("'");
				log.debug(MessageFormat.format(Messages.getString("CacheAdmin_8"), sql.toString()));

				try {
					DBTool dbTool = DBFactory.getDBTool();
					crs = dbTool.querySql(WBaseSymbol.dbSource, sql
							.toString());
					// If several rows come back, each overwrites the same vo and the last row's
					// fields remain; SYS_ID is not selected, so setSysId is not called on this
					// path.
					while (crs != null && crs.next()) {
						workflowVo.setStartuptime(JUtilities.getString(crs, "STARTUPTIME"));
						workflowVo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
						workflowVo.setWorkflowExpand(JUtilities.getString(crs, "WORKFLOW_EXPAND"));
						workflowVo.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
						workflowVo.setIsnotify(JUtilities.getString(crs, "ISNOTIFY"));
						workflowVo.setLimited(JUtilities.getString(crs, "LIMITED"));
						workflowVo.setNotifytype(JUtilities.getString(crs, "NOTIFYTYPE"));
						workflowVo.setIsmodified(JUtilities.getString(crs, "ISMODIFIED"));
						workflowVo.setWaitdocombine(JUtilities.getString(crs, "WAITDOCOMBINE"));
						workflowVo.setDescription(JUtilities.getString(crs, "DESCRIPTION"));
						workflowVo.setVeision(JUtilities.getString(crs, "VEISION"));
						workflowVo.setCreatetime(JUtilities.getString(crs, "CREATETIME"));
						workflowVo.setDeptId(JUtilities.getString(crs, "DEPT_ID"));
						workflowVo.setOwners(JUtilities.getString(crs, "OWNERS"));
						workflowVo.setSortid(JUtilities.getString(crs, "SORTID"));
						workflowVo.setWaitdourl(JUtilities.getString(crs, "WAITDOURL"));
						workflowVo.setHanddoneurl(JUtilities.getString(crs, "HANDDONEURL"));
						workflowVo.setAdmin(JUtilities.getString(crs, "FLOW_ADMIN"));
						workflowVo.setForm(JUtilities.getString(crs, "FORM"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					log.error(e);
				}finally{
					if(crs!=null){
						try {
							crs.close();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return workflowVo;
	}

	/**
	 * fileTypeId 获得开始节点vo
	 * 
	 * @param fileTypeId
	 * @return
	 */
	public static Vector<FlowWfleveVO> getStartWfByFileTypeId(String fileTypeId) {
		// Resolves the file type to its currently selected workflow first, which means only
		// workflows already past their start time are considered.
		String workflowid = getWorkFlow(fileTypeId);
		if (workflowid != null && !workflowid.equals("")) {
			return getStartWfByWorkflowId(workflowid);
		}else{
			// Returns null here but an empty vector elsewhere, so callers must test for both; the
			// log asks to check the workflow's properties and whether its start time has come.
			log.error("请查看流程属性，是否到启用时间");
			return null;
		}
	}

	/**
	 * workflowid 获得开始节点vo
	 * 
	 * @param workflowid
	 * @return
	 */
	public static Vector<FlowWfleveVO> getStartWfByWorkflowId(String workflowid) {
		// Start nodes are those whose isStart value, trimmed, equals "1"; the vector stays empty
		// when none qualify or both paths fail.
		Vector<FlowWfleveVO> startWfVec = new Vector<FlowWfleveVO>();
		if (workflowid != null && !workflowid.equals("")) {
			int myRefreshPeriod = 1000;
			try {
				if (WBaseSymbol.oscache) {
					// flowCacheAdmin gives the workflow's node ids; each is resolved through
					// wfleveCacheAdmin and copied into a new vo.
					Vector<String> fromCacheVec = (Vector) flowCacheAdmin
							.getFromCache(workflowid, myRefreshPeriod);
					System.out.println("fromCacheVec"
							+ fromCacheVec.size());
					// A cached but empty id list raises no exception, so the method returns an
					// empty vector without reaching the database.
					if (fromCacheVec != null && fromCacheVec.size() > 0) {
						for (int i = 0; i < fromCacheVec.size(); i++) {
							String wfleveId = fromCacheVec.elementAt(i);
							FlowWfleveVO wfvo = new FlowWfleveVO();
							wfvo.copyFrom((FlowWfleveVO) wfleveCacheAdmin.getFromCache(wfleveId,
											myRefreshPeriod));
							if (wfvo.getIsStart() != null
									&& wfvo.getIsStart().trim().equals("1")) {
								startWfVec.add(wfvo);
							}
						}
					}
				} else {
					throw new Exception(
							Messages.getString("CacheAdmin_9"));//notCache
				}
			} catch (Exception nre) {
				// Loads every node of the workflow, not only start nodes, because this branch also
				// rebuilds the node, operation and id-list caches for the whole workflow.
				try {
					String sql = MessageFormat.format("select {0} from FLOW_WFLEVE where WORKFLOWID=''{1}''",WBaseSymbol.wfleveField,escapeSql(workflowid));
					log.debug(MessageFormat.format(Messages.getString("CacheAdmin_10"), sql));

					FlowWfleveOP wfop = FlowWfleveOP
							.getOperateTable(WBaseSymbol.dbSource);
					FlowWfoperateOP operateOp = FlowWfoperateOP
							.getOperateTable(WBaseSymbol.dbSource);
					Vector<FlowWfleveVO> wfVec = wfop.findAll(sql);
					Vector<String> allWfVec = new Vector<String>();
					for (int i = 0; i < wfVec.size(); i++) {
						FlowWfleveVO wfvo = wfVec.elementAt(i);
						allWfVec.add(wfvo.getWfleveid());
						if (wfvo.getIsStart().trim().equals("1")) {
							startWfVec.add(wfvo);
						}
						if (WBaseSymbol.oscache) {
							wfleveCacheAdmin
									.putInCache(wfvo.getWfleveid(), wfvo);
							// Operations are filtered by both node id and workflow id, as in
							// putWorkflowToCache.
							sql = MessageFormat.format("select {0} from FLOW_WFOPERATE where WFLEVEID=''{1}'' and WORKFLOWID=''{2}''",WBaseSymbol.opField,escapeSql(wfvo.getWfleveid()),escapeSql(workflowid));
							Vector<FlowWfoperateVO> opVec = operateOp.findAll(sql);
							Vector<String> vec = new Vector<String>();
							for (int j = 0; j < opVec.size(); j++) {
								FlowWfoperateVO opvo = opVec.elementAt(j);
								opCacheAdmin.putInCache(opvo.getWfoperateid(), opvo);
								vec.add(opvo.getWfoperateid());
							}
							wfOpCacheAdmin.putInCache(wfvo.getWfleveid(), vec);
						}
					}
					// Stored after the loop, so a reader that finds the id list can resolve every
					// listed node in wfleveCacheAdmin.
					if (WBaseSymbol.oscache) {
						flowCacheAdmin.putInCache(workflowid, allWfVec);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					log.error(ex);
				}
			}
		}
		return startWfVec;
	}

	/**
	 * wfleveId 获得wfleveVo
	 * 
	 * @param wfleveId
	 * @return
	 */
	public static FlowWfleveVO getWfleve(String wfleveId) {
		// Returned unchanged for a null or empty id; after a database lookup the result is
		// whatever findOnlyOne gave, which may be null.
		FlowWfleveVO wfvo = new FlowWfleveVO();
		if (wfleveId != null && !wfleveId.equals("")) {
			FlowWfleveOP wfop = FlowWfleveOP.getOperateTable(WBaseSymbol.dbSource);
			FlowWfoperateOP operateOp = FlowWfoperateOP.getOperateTable(WBaseSymbol.dbSource);
			int myRefreshPeriod = 1000;
			try {
				if (WBaseSymbol.oscache) {
					wfvo.copyFrom((FlowWfleveVO) wfleveCacheAdmin
							.getFromCache(wfleveId, myRefreshPeriod));
				}
				// An empty node id after the copy counts as a miss and sends control to the
				// database query.
				if (wfvo == null || wfvo.getWfleveid().equals("")) {
					throw new Exception(Messages.getString("CacheAdmin_11"));//nofound
				}
			} catch (Exception nre) {
				try {
					String sql = MessageFormat.format("select  {0} from FLOW_WFLEVE where WFLEVEID=''{1}''",WBaseSymbol.wfleveField,escapeSql(wfleveId));
					wfvo = wfop.findOnlyOne(sql);
					Vector<String> vec = new Vector<String>();
					// With caching on, the node is stored together with every operation matched by
					// node id alone, plus the list of their ids.
					if (WBaseSymbol.oscache && wfvo != null) {
						wfleveCacheAdmin.putInCache(wfvo.getWfleveid(), wfvo);
						String opsql = MessageFormat.format("select {0} from FLOW_WFOPERATE where WFLEVEID=''{1}''",WBaseSymbol.opField,escapeSql(wfvo.getWfleveid()));
						Vector<FlowWfoperateVO> opVec = operateOp.findAll(opsql);
						for (int i = 0; i < opVec.size(); i++) {
							FlowWfoperateVO opvo = opVec.elementAt(i);
							vec.add(opvo.getWfoperateid());
							opCacheAdmin.putInCache(opvo.getWfoperateid(), opvo);
						}
						// The id list goes under the requested wfleveId, while the node itself
						// goes under the id read from the row.
						wfOpCacheAdmin.putInCache(wfleveId, vec);
						return wfvo;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					log.error(ex);
				}
			}
		}
		return wfvo;
	}

	/**
	 * wfleveId 获得节点下的操作
	 * 
	 * @param wfleveId
	 * @return
	 */
	public static Vector<FlowWfoperateVO> getWfOp(String wfleveId) {
		Vector<FlowWfoperateVO> wfOpVec = new Vector<FlowWfoperateVO>();
		try {
			// flag becomes true only when the cache holds a non-empty id list, so an empty or
			// missing list falls through to the database.
			boolean flag = false;
			int myRefreshPeriod = 1000;
			if (WBaseSymbol.oscache) {
				Vector<String> opVec = (Vector) wfOpCacheAdmin.getFromCache(wfleveId,myRefreshPeriod);
				if (opVec != null && opVec.size() > 0) {
					for (int i = 0; i < opVec.size(); i++) {
						String opId = opVec.elementAt(i);
						FlowWfoperateVO opVo = new FlowWfoperateVO();
						// A failure resolving any one operation id abandons the cached list, and
						// all operations are reloaded from the database.
						opVo.copyFrom((FlowWfoperateVO) opCacheAdmin.getFromCache(opId, myRefreshPeriod));
						wfOpVec.add(opVo);
					}
					flag = true;
				}
			}
			if (!flag) {
				throw new Exception(Messages.getString("CacheAdmin_12"));//nofound
			}
		} catch (Exception nre) {
			try {
				FlowWfoperateOP operateOp = FlowWfoperateOP.getOperateTable(WBaseSymbol.dbSource);
				String sql = MessageFormat.format("select {0} from FLOW_WFOPERATE where WFLEVEID=''{1}''",WBaseSymbol.opField,escapeSql(wfleveId));
				log.debug(MessageFormat.format(Messages.getString("CacheAdmin_13"), sql));
				wfOpVec = operateOp.findAll(sql);
				// An empty result is not cached, so a node without operations is queried again on
				// every call.
				if (WBaseSymbol.oscache && wfOpVec != null && wfOpVec.size() > 0) {
					Vector<String> opIdVec = new Vector<String>();
					for (int i = 0; i < wfOpVec.size(); i++) {
						FlowWfoperateVO opvo = wfOpVec.elementAt(i);
						opIdVec.add(opvo.getWfoperateid());
						opCacheAdmin.putInCache(opvo.getWfoperateid(), opvo);
					}
					wfOpCacheAdmin.putInCache(wfleveId, opIdVec);
					return wfOpVec;
				}
			} catch (Exception e) {
				e.printStackTrace();
				log.error(e);
			}
		}
		return wfOpVec;
	}

	/**
	 * operateId 获得
	 * 
	 * @param operateId
	 * @return
	 */
	public static FlowWfoperateVO getOperateVO(String operateId) {
		// Null and the two literal ids shunxubanid and shunxubanid|huiju return null without any
		// lookup.
		if (operateId != null && !operateId.equals("shunxubanid") && !"shunxubanid|huiju".equals(operateId)) {
			FlowWfoperateVO opVo = new FlowWfoperateVO();
			int myRefreshPeriod = 1000;
			try {
				if (WBaseSymbol.oscache) {
					opVo.copyFrom((FlowWfoperateVO) opCacheAdmin
							.getFromCache(operateId, myRefreshPeriod));
				}
				// An empty operation id after the copy is treated as a miss.
				if (opVo == null || opVo.getWfoperateid().equals("")) {
					throw new Exception(Messages.getString("CacheAdmin_14"));//nofound
				}
			} catch (Exception nre) {
				try {
					FlowWfoperateOP operateOp = FlowWfoperateOP.getOperateTable(WBaseSymbol.dbSource);
					String sql = MessageFormat.format("select {0} from FLOW_WFOPERATE where WFOPERATEID=''{1}''",WBaseSymbol.opField,escapeSql(operateId));
					log.debug(MessageFormat.format(Messages.getString("CacheAdmin_15"), sql));
					// findOnlyOne may yield null, which is then returned and not cached; if the
					// query throws, the error is only logged and the earlier vo is returned.
					opVo = operateOp.findOnlyOne(sql);
					if (WBaseSymbol.oscache && opVo != null) {
						opCacheAdmin.putInCache(operateId, opVo);
					}
				} catch (Exception e) {
					log.error(e);
				}
			}
			return opVo;
		}
		return null;
	}

	/**
	 * workflowExp 获得表单类型
	 * 
	 * @param workflowExp
	 * @return
	 * @throws Exception
	 */
	public static FlowFiletypeVO getFileType(String workflowExp)
			throws Exception {
		// Not cached. workflowExp is matched against flow_flowtype.WORKFLOWID, the column other
		// queries join to WORKFLOW_EXPAND. If several rows match, the last one read wins, and
		// query errors propagate to the caller.
		FlowFiletypeVO vo = new FlowFiletypeVO();
		String sql = MessageFormat.format("select f.FILETYPEID,FILETYPENAME from FLOW_FILETYPE f,flow_flowtype fw where f.FILETYPEID=fw.FILETYPEID and fw.WORKFLOWID=''{0}''",escapeSql(workflowExp));
		log.debug(MessageFormat.format(Messages.getString("CacheAdmin_16"), sql));
		DBTool dbTool = DBFactory.getDBTool();
		CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
		try {
			while (crs != null && crs.next()) {
				vo.setFiletypeid(JUtilities.getString(crs, "FILETYPEID"));
				vo.setFiletypename(JUtilities.getString(crs, "FILETYPENAME"));
			}
		} finally {
			if (crs != null) {
				crs.close();
			}
		}
		return vo;
	}

	/**
	 * Wraps the cached node id list in a one-entry map keyed by workflowId, holding whatever the
	 * cache returned; the map is empty when caching is off or the read throws.
	 */
	public static HashMap<String,Vector<String>> getWorkflow(String workflowId){
		HashMap<String,Vector<String>>  map = new HashMap<String,Vector<String>>();
		int myRefreshPeriod = 1000;
		try{	
			if(WBaseSymbol.oscache)
				map.put(workflowId, (Vector<String>) flowCacheAdmin.getFromCache(workflowId, myRefreshPeriod));
		}catch(Exception e){
			e.printStackTrace();
			log.error("",e);
		}
		return map;
	}
	
	/*----------------缓存管理-----------------*/

	/**
	 * 初始从数据库中获取最新的节点到缓冲中
	 */
	public void putAllWorkflowToCache() {
		// Runs one query over all file types and their started workflows, keeps one workflow per
		// file type in fileCacheAdmin and loads node and operation caches for each workflow it
		// keeps.
		DBTool dbTool = DBFactory.getDBTool();
		CachedRowSet crs =null;
		try {
			String curDate = JDateToolkit.getNowDate2();
			StringBuffer sql = new StringBuffer();
			sql
					.append("select w.WORKFLOWID,w.WORKFLOWNAME,w.CASCADE,w.Z_WHO,w.Z_STATUS,w.Z_WHEN,");
			sql.append("w.FLOW_ADMIN,");
			sql.append("w.DEPT_ID,w.FLOWTYPE_ID,w.WORKFLOW_EXPAND,");
			sql
					.append("w.CREATETIME,w.ISNOTIFY,w.LIMITED,w.NOTIFYTYPE,w.ISMODIFIED,w.WAITDOCOMBINE,w.DESCRIPTION,w.OWNERS,w.VEISION,w.STARTUPTIME,");
			sql
					.append("w.SORTID,w.WAITDOURL,w.HANDDONEURL,w.FORM,w.DATAFROM,w.SUBFILETYPE,w.SYS_ID,f.FILETYPEID from FLOW_FILETYPE f,FLOW_FLOWTYPE r,FLOW_WORKFLOW w where ");
			sql
					.append("f.FILETYPEID=r.FILETYPEID and  r.WORKFLOWID=w.workflow_expand and w.STARTUPTIME<='");
			sql.append(curDate);
			sql.append("'");
			log.debug(MessageFormat.format(Messages.getString("CacheAdmin_17"), sql.toString()));
			// 获取每类单据最新版本的工作流
			HashMap<String, FlowWorkflowVO> map = new HashMap<String, FlowWorkflowVO>();
			crs = dbTool.querySql(WBaseSymbol.dbSource, sql.toString());
			while (crs != null && crs.next()) {
				FlowWorkflowVO flowVo = new FlowWorkflowVO();
				String startTime = JUtilities.getString(crs, "STARTUPTIME");
				flowVo.setStartuptime(startTime);
				String workflowId = JUtilities.getString(crs, "WORKFLOWID");
				flowVo.setWorkflowid(JUtilities.getString(crs, "WORKFLOWID"));
				flowVo.setWorkflowExpand(JUtilities.getString(crs, "WORKFLOW_EXPAND"));
				String fileTypeId = JUtilities.getString(crs, "FILETYPEID");
				flowVo.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				flowVo.setIsnotify(JUtilities.getString(crs, "ISNOTIFY"));
				flowVo.setLimited(JUtilities.getString(crs, "LIMITED"));
				flowVo.setNotifytype(JUtilities.getString(crs, "NOTIFYTYPE"));
				flowVo.setIsmodified(JUtilities.getString(crs, "ISMODIFIED"));
				flowVo.setWaitdocombine(JUtilities.getString(crs, "WAITDOCOMBINE"));
				flowVo.setDescription(JUtilities.getString(crs, "DESCRIPTION"));
				flowVo.setVeision(JUtilities.getString(crs, "VEISION"));
				flowVo.setCreatetime(JUtilities.getString(crs, "CREATETIME"));
				flowVo.setDeptId(JUtilities.getString(crs, "DEPT_ID"));
				flowVo.setOwners(JUtilities.getString(crs, "OWNERS"));
				flowVo.setSortid(JUtilities.getString(crs, "SORTID"));
				flowVo.setWaitdourl(JUtilities.getString(crs, "WAITDOURL"));
				flowVo.setHanddoneurl(JUtilities.getString(crs, "HANDDONEURL"));
				flowVo.setAdmin(JUtilities.getString(crs, "FLOW_ADMIN"));
				flowVo.setForm(JUtilities.getString(crs, "FORM"));
				flowVo.setSysId(JUtilities.getString(crs, "SYS_ID"));
				boolean flag = false;
				// A later row for a file type wins only if its start time is strictly later and
				// not after now. Example: W1 (start S1), W2 (start S2, later), W3 (start S0,
				// earlier) leave W2 cached.
				if (map.containsKey(fileTypeId)) {
					FlowWorkflowVO vo = map.get(fileTypeId);
					// Unlike getWorkFlowVo, the version number plays no part here; equal start
					// times keep the first row read.
					if (JDateToolkit.compareDateStr(startTime,
							vo.getStartuptime()) == 1) {
						if (JDateToolkit.compareDateStr(startTime, JDateToolkit
								.getNowDate2()) <= 0) {
							putFileCache(fileTypeId, flowVo);
							flag = true;
						}
					}
				} else {
					putFileCache(fileTypeId, flowVo);
					flag = true;
				}
				if (flag) {
					// 记录当前单据类型已缓存的流程，供后续版本比较
					map.put(fileTypeId, flowVo);
					// Runs for every row that wins, so in the example both W1 and W2 get their
					// nodes loaded, while W3 does not.
					putWorkflowToCache(workflowId);
				}
			}
		} catch (Exception e) {
			// Any failure, including one inside putWorkflowToCache, stops the loop; file types not
			// reached keep their previous cache entries.
			log.error(e);
		}finally{
			if(crs!=null){
				try {
					crs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 修改后的自动更新到缓存中
	 * 
	 * @param workflowId
	 */
	public void updateWorkflowCache(String workflowId) {
		// Refreshes one workflow. Each file type linked to it gets this workflow in fileCacheAdmin
		// with no start time or version comparison, and its node caches are reloaded.
		DBTool dbTool = DBFactory.getDBTool();
		CachedRowSet crs = null;
		try {
			String curDate = JDateToolkit.getNowDate2();
			StringBuffer sql = new StringBuffer();
			sql
					.append("select w.WORKFLOWID,w.WORKFLOWNAME,w.CASCADE,w.Z_WHO,w.Z_STATUS,w.Z_WHEN,");
			sql.append("w.FLOW_ADMIN,");
			sql.append("w.DEPT_ID,w.FLOWTYPE_ID,w.WORKFLOW_EXPAND,");
			sql
					.append("w.CREATETIME,w.ISNOTIFY,w.LIMITED,w.NOTIFYTYPE,w.ISMODIFIED,w.WAITDOCOMBINE,w.DESCRIPTION,w.OWNERS,w.VEISION,w.STARTUPTIME,");
			sql
					.append("w.SORTID,w.WAITDOURL,w.HANDDONEURL,w.FORM,w.DATAFROM,w.SUBFILETYPE,w.SYS_ID,f.FILETYPEID from FLOW_FILETYPE f,FLOW_FLOWTYPE r,FLOW_WORKFLOW w ");
			sql
					.append("where f.FILETYPEID=r.FILETYPEID and  r.WORKFLOWID=w.WORKFLOW_EXPAND and w.STARTUPTIME<='");
			// If the workflow's start time is still after now, no row comes back and the caches
			// are left untouched.
			sql.append(curDate);
			sql.append("' and w.WORKFLOWID='");
			sql.append(escapeSql(workflowId));
			sql.append("'");
			log.debug(MessageFormat.format(Messages.getString("CacheAdmin_18"), sql));
			crs = dbTool.querySql(WBaseSymbol.dbSource, sql.toString());
			while (crs != null && crs.next()) {
				FlowWorkflowVO flowVo = new FlowWorkflowVO();
				String startTime = JUtilities.getString(crs, "STARTUPTIME");
				flowVo.setStartuptime(startTime);
				// The id comes from the argument rather than from the row.
				flowVo.setWorkflowid(workflowId);
				flowVo.setWorkflowExpand(JUtilities.getString(crs, "WORKFLOW_EXPAND"));
				String fileTypeId = JUtilities.getString(crs, "FILETYPEID");
				flowVo.setWorkflowname(JUtilities.getString(crs, "WORKFLOWNAME"));
				flowVo.setIsnotify(JUtilities.getString(crs, "ISNOTIFY"));
				flowVo.setLimited(JUtilities.getString(crs, "LIMITED"));
				flowVo.setNotifytype(JUtilities.getString(crs, "NOTIFYTYPE"));
				flowVo.setIsmodified(JUtilities.getString(crs, "ISMODIFIED"));
				flowVo.setWaitdocombine(JUtilities.getString(crs, "WAITDOCOMBINE"));
				flowVo.setDescription(JUtilities.getString(crs, "DESCRIPTION"));
				flowVo.setVeision(JUtilities.getString(crs, "VEISION"));
				flowVo.setCreatetime(JUtilities.getString(crs, "CREATETIME"));
				flowVo.setDeptId(JUtilities.getString(crs, "DEPT_ID"));
				flowVo.setOwners(JUtilities.getString(crs, "OWNERS"));
				flowVo.setSortid(JUtilities.getString(crs, "SORTID"));
				flowVo.setWaitdourl(JUtilities.getString(crs, "WAITDOURL"));
				flowVo.setHanddoneurl(JUtilities.getString(crs, "HANDDONEURL"));
				flowVo.setAdmin(JUtilities.getString(crs, "FLOW_ADMIN"));
				flowVo.setForm(JUtilities.getString(crs, "FORM"));
				flowVo.setSysId(JUtilities.getString(crs, "SYS_ID"));
				putFileCache(fileTypeId, flowVo);
				// Called once per matching row, so a workflow linked to several file types reloads
				// its nodes once for each.
				putWorkflowToCache(workflowId);
			}
		} catch (Exception e) {
			log.error(e);
		}finally{
			if(crs!=null){
				try {
					crs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Rebuilds the node, operation and id-list caches for one workflow and writes the id list
	 * last. Entries for nodes or operations no longer in the tables are not removed; they are only
	 * left out of the new id lists.
	 */
	public void putWorkflowToCache(String workflowId) {
		FlowWfleveOP wfop = FlowWfleveOP
				.getOperateTable(WBaseSymbol.dbSource);
		FlowWfoperateOP operateOp = FlowWfoperateOP
				.getOperateTable(WBaseSymbol.dbSource);
		String sql = MessageFormat.format("select {0} from FLOW_WFLEVE  where WORKFLOWID=''{1}''",WBaseSymbol.wfleveField,escapeSql(workflowId));
		Vector<FlowWfleveVO> wfVec = wfop.findAll(sql);
		Vector<String> allWfVec = new Vector<String>();
		for (int j = 0; j < wfVec.size(); j++) {
			FlowWfleveVO wfvo = wfVec.elementAt(j);
			allWfVec.add(wfvo.getWfleveid());
			putWfleveCahce(wfvo.getWfleveid(), wfvo);
			sql = MessageFormat.format("select {0} from FLOW_WFOPERATE where WFLEVEID=''{1}'' and WORKFLOWID=''{2}''",WBaseSymbol.opField,escapeSql(wfvo.getWfleveid()),escapeSql(workflowId));
			Vector<FlowWfoperateVO> opVec = operateOp.findAll(sql);
			Vector<String> opIdVec = new Vector<String>();
			for (int k = 0; k < opVec.size(); k++) {
				FlowWfoperateVO opvo = opVec.elementAt(k);
				opIdVec.add(opvo.getWfoperateid());
				putOpCache(opvo.getWfoperateid(), opvo);
			}
			putWfOpCache(wfvo.getWfleveid(), opIdVec);
		}
		putFlowCache(workflowId, allWfVec);
	}
	/**
	 * Finds the operation of node preWfid whose NEXTWFLEVEID is endWfid, straight from the
	 * database with no cache involved.
	 */
	public static FlowWfoperateVO getOpvoByWfid(String preWfid,String endWfid){
		FlowWfoperateOP operateOp = FlowWfoperateOP.getOperateTable(WBaseSymbol.dbSource);
		String sql =MessageFormat.format("select {0} from FLOW_WFOPERATE where WFLEVEID=''{1}'' and NEXTWFLEVEID=''{2}''",WBaseSymbol.opField,escapeSql(preWfid),escapeSql(endWfid));
		return operateOp.findOnlyOne(sql);
	}
}
