/*
 * Stores and reads the opinions and signatures users write on workflow forms, all through static
 * methods over one shared data source. Temporary drafts live in FLOW_IDEASIGN_TEMP, where
 * IDEASIGNTAG '1' marks an opinion and '2' a signature. Each draft save queues a delete of the old
 * draft followed by an insert, then runs the queued statements together. Final opinions go to
 * FLOW_IDEA, and clearing one only sets its STATTAG to '0'. A node's opinion and signature field
 * lists come from FLOW_SUBIDEA and FLOW_SUBSIGN, and the node-based save methods write one draft
 * row per listed field.
 */
package workflow.manage.wfsupport;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.GenId;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.UniqueidTool;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowIdeasignTempOP;
import workflow.dboperate.FlowSubsignOP;
import workflow.idea.FlowIdeaSignTempTool;
import workflow.idea.IdeaSqlTool;
import workflow.locale.MessageFormat;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.service.GenIdService;
import workflow.vo.FlowIdeaVO;
import workflow.vo.FlowIdeasignTempVO;
import workflow.vo.FlowSubideaVO;
import workflow.vo.FlowSubideaVOE;
import workflow.vo.FlowSubsignVO;
import workflow.vo.FlowWriteVO;

/**
 * <p>
 * 表单-批注处理类
 * </p>
 */
public class IdeaSign {

	/**
	 * Shared by every method to debug-log its parameters and the SQL it builds.
	 */
	private static LogHelper log=new LogHelper(IdeaSign.class);

	/**
	 * 清除意见内容
	 * 
	 * @param fileTypeId
	 *            公文类型
	 * @param recordId
	 *            公文
	 * @param userId
	 *            用户ID
	 * @param fieldName
	 *            意见标识名称
	 * @return 是否清除成功
	 */
	public static boolean delIdea(String fileTypeId, String recordId, String userId,String fieldName) {
		// Clears rather than deletes: matching FLOW_IDEA rows stay in the table with STATTAG set
		// to '0', matched on type, user, field name and record.
		DBTool dbTool = DBFactory.getDBTool();
		String sql = "update FLOW_IDEA set STATTAG='0' where FILETYPEID='" + sqlValue(fileTypeId) + "' and USERID='" + sqlValue(userId) + "'and IDEAFIELDNAME='"+sqlValue(fieldName)+"' and RECORDID='" + sqlValue(recordId) + "'";
		log.debug(MessageFormat.format("删除意见记录sql:{0}", sql));
		return dbTool.executeSql(WBaseSymbol.dbSource, sql);
	}

	/**
	 * 取临时意见
	 * 
	 * @param fileTypeId
	 *            公文类型
	 * @param recordId
	 *            公文ID
	 * @param deptId
	 *            部门ID
	 * @param userId
	 *            用户ID
	 * @return 临时意见，无记录时为空串
	 */
	public static String getIdeaTemp(String fileTypeId, String recordId, String deptId, String userId) {
		log.debug(MessageFormat.format("取临时意见的参数：fileTypeId-{0},recordId-{1},deptId-{2},userId-{3}", fileTypeId, recordId, deptId, userId));
		// Unlike getIdeaTempVec, this asks for a single row, although the query can match one row
		// per field name; which row comes back is decided by findOnlyOne.
		FlowIdeasignTempOP op = FlowIdeasignTempOP.getOperateTable(WBaseSymbol.dbSource);
		String ideaTemp = "";
		String sql = "select FIELDNAME,TEMP from FLOW_IDEASIGN_TEMP where FILETYPEID='" + sqlValue(fileTypeId)
				+ "' and IDEASIGNTAG='1' and DEPTID='" + sqlValue(deptId) + "'  and USERID ='" + sqlValue(userId)
				+ "' and RECORDID='" + sqlValue(recordId) + "'";
		log.debug(MessageFormat.format("得到临时意见的查询sql:{0}", sql));
		FlowIdeasignTempVO vo = op.findOnlyOne(sql);
		// With no matching draft the result stays the empty string, never null.
		if (vo != null) {
			ideaTemp = vo.getTemp();
		}
		return ideaTemp;
	}

	/**
	 * 取临时意见
	 * 
	 * @param fileTypeId
	 *            公文类型
	 * @param recordId
	 *            公文ID
	 * @param deptId
	 *            部门ID
	 * @param userId
	 *            用户ID
	 * @return 意见标识名称到临时意见的映射
	 */
	public static HashMap<String, String> getIdeaTempMap(String fileTypeId, String recordId, String deptId, String userId) {
		HashMap<String, String> map=new HashMap<String, String>();
		Vector<FlowIdeasignTempVO> vec=getIdeaTempVec(fileTypeId,recordId,deptId,userId);
		// A null vector from the query yields an empty map; a field name stored twice keeps only
		// the later row's text.
		if(vec!=null){
			for (int i=0;i<vec.size(); i++) {
				FlowIdeasignTempVO vo=vec.elementAt(i);
				map.put(vo.getFieldname(), vo.getTemp());
			}
		return map;
		}
		
		return map;
	}

	/**
	 * 取全部临时意见记录
	 */
	public static Vector<FlowIdeasignTempVO>  getIdeaTempVec(String fileTypeId, String recordId, String deptId, String userId) {
		log.debug(MessageFormat.format("取临时意见的参数：fileTypeId-{0},recordId-{1},deptId-{2},userId-{3}", fileTypeId, recordId, deptId, userId));
		FlowIdeasignTempOP op = FlowIdeasignTempOP.getOperateTable(WBaseSymbol.dbSource);
		// Same filter as getIdeaTemp, including DEPTID, so drafts saved under a different
		// department are not returned.
		String sql = "select FIELDNAME,TEMP from FLOW_IDEASIGN_TEMP where FILETYPEID='" + sqlValue(fileTypeId)
				+ "' and IDEASIGNTAG='1' and DEPTID='" + sqlValue(deptId) + "'  and USERID ='" + sqlValue(userId)
				+ "' and RECORDID='" + sqlValue(recordId) + "'";
		log.debug(MessageFormat.format("得到临时意见的查询sql:{0}", sql));
		return op.findAll(sql);
	}
	/**
	 * 保存临时意见
	 * 
	 * @param writeVo
	 *            类FlowWriteVO对象
	 * @param ideaContent
	 *            保存意见的数据内容{数据内容=意见项1^#^意见项2^#^}
	 * @return 是否保存成功
	 */
	public static boolean saveIdeaTemp(FlowWriteVO writeVo, String ideaContent) {
		// Null or empty content saves nothing and reports failure.
		if (ideaContent == null || ideaContent.equals(""))
			return false;
		Vector<FlowSubideaVOE> subIdea = getIdeaFieldName(writeVo);
		if (subIdea != null && subIdea.size() > 0) {
			Vector<String> vec = new Vector<String>();
			String nowDate = JDateToolkit.getNowDate4();
			int size=subIdea.size();
			// Content holds one opinion per node field, in the node's SEQNUMBER order, separated
			// by "^#^"; part i is stored under field i.
			String[] ideaArr=JStringToolkit.splitString(ideaContent, "^#^");
			int length=ideaArr.length;
			// Rows are queued only when the node has at least as many fields as there are parts;
			// e.g. three fields and the two parts "a" and "b" give drafts for the first two
			// fields, while four parts for three fields queue nothing.
			if(size>=ideaArr.length){
			GenIdService genId = GenId.getGenId();
			for (int i = 0; i < subIdea.size()&&i<length; i++) {
				FlowSubideaVO subIdeaVo = subIdea.elementAt(i);
				FlowIdeasignTempVO tempVo = new FlowIdeasignTempVO();
				tempVo.setId(genId.getId());
				tempVo.setFiletypeid(writeVo.getFiletypeid());
				tempVo.setRecordid(writeVo.getRecordid());
				// Requires getAccdeptid() to be non-null; an empty accepting department falls back
				// to the writer's own department.
				if (writeVo.getAccdeptid().equals(""))
					tempVo.setDeptid(writeVo.getDeptid());
				else
					tempVo.setDeptid(writeVo.getAccdeptid());
				tempVo.setUserid(writeVo.getUserid());
				tempVo.setTemp(ideaArr[i]);
				tempVo.setTime(nowDate);
				tempVo.setFieldname(subIdeaVo.getName());
				tempVo.setIdeasigntag("1");
				doSaveIdeaTemp(tempVo, vec);
			}
		}
			// The delete/insert pairs from every field run in one executeVecSql call.
			return DBFactory.getDBTool().executeVecSql(WBaseSymbol.dbSource, vec);
		}
		return false;
	}

	/**
	 * 保存临时意见
	 * 
	 * @param fileTypeId
	 *            公文类型
	 * @param recordId
	 *            公文ID
	 * @param deptId
	 *            承元部门ID
	 * @param userId
	 *            用户ID
	 * @param fieldName
	 *            意见标识类型
	 * @param idea
	 *            临时意见
	 * @return 是否保存成功
	 */
	public static boolean saveIdeaTemp(String fileTypeId, String recordId, String deptId, String userId, String fieldName, String idea) {
		log.debug(MessageFormat.format("保存临时意见的参数：fileTypeId-{0},recordId-{1},deptId-{2},userId-{3},fieldName-{4},idea-{5}",
				fileTypeId, recordId, deptId, userId, fieldName, idea));
		String nowDate = JDateToolkit.getNowDate4();
		FlowIdeasignTempVO tempVo = new FlowIdeasignTempVO();
		// Each save gets a new id; the earlier draft for the same field is removed by the queued
		// delete rather than updated.
		tempVo.setId(GenId.getGenId().getId());
		tempVo.setFiletypeid(fileTypeId);
		tempVo.setRecordid(recordId);
		tempVo.setDeptid(deptId);
		tempVo.setUserid(userId);
		tempVo.setTemp(idea);
		tempVo.setTime(nowDate);
		tempVo.setFieldname(fieldName);
		tempVo.setIdeasigntag("1");
		Vector<String> vec = new Vector<String>();
		doSaveIdeaTemp(tempVo, vec);
		return DBFactory.getDBTool().executeVecSql(WBaseSymbol.dbSource, vec);
	}

	/**
	 * 保存临时意见
	 * 
	 * @param fileTypeId
	 *            表单类型
	 * @param recordId
	 *            表单记录ID
	 * @param deptId
	 *            机构ID
	 * @param userId
	 *            用户ID
	 * @param ideaMap
	 *            意见
	 * @return 是否保存成功
	 */
	public static boolean saveIdeaTemp(String fileTypeId, String recordId, String deptId, String userId, HashMap ideaMap) {
		log.debug(MessageFormat.format("保存临时意见的参数：fileTypeId-{0},recordId-{1},deptId-{2},userId-{3}", fileTypeId, recordId, deptId, userId));
		String nowDate = JDateToolkit.getNowDate4();
		Vector<String> vec = new Vector<String>();
		// A null map still reaches insertSql, with an empty statement list.
		if (ideaMap != null) {
			// One value object is reused for every entry; this works because doSaveIdeaTemp turns
			// it into SQL strings at once, before the next entry changes id, text and field name.
			FlowIdeasignTempVO tempVo = new FlowIdeasignTempVO();
			GenIdService genId = GenId.getGenId();
			tempVo.setFiletypeid(fileTypeId);
			tempVo.setRecordid(recordId);
			tempVo.setDeptid(deptId);
			tempVo.setUserid(userId);
			tempVo.setTime(nowDate);
			tempVo.setIdeasigntag("1");
			Iterator it = ideaMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry en = (Map.Entry) it.next();
				String fieldName = en.getKey().toString();
				String idea = en.getValue().toString();
				// Empty opinions are skipped, so an existing draft for that field is neither
				// replaced nor deleted.
				if (idea == null || idea.equals(""))
					continue;
				tempVo.setId(genId.getId());
				tempVo.setTemp(idea);
				tempVo.setFieldname(fieldName);
				log.debug(MessageFormat.format("意见标识名称：{0}", fieldName));
				doSaveIdeaTemp(tempVo, vec);
			}
		}
		// Runs the batch through insertSql, unlike the other draft saves, which use executeVecSql.
		return DBFactory.getDBTool().insertSql(WBaseSymbol.dbSource, vec);
	}
/**
 * 保存临时意见sql
 * @param tempVo
 * @param vec
 */
	private static void doSaveIdeaTemp(FlowIdeasignTempVO tempVo, Vector<String> vec) {
		// The delete matches tag, field, user, type and record but not DEPTID, so a new draft
		// replaces the user's earlier one for that field whatever department it was stored under.
		String delSql = "delete from FLOW_IDEASIGN_TEMP where IDEASIGNTAG='1' and FIELDNAME='" + sqlValue(tempVo.getFieldname())
				+ "' and USERID='" + sqlValue(tempVo.getUserid()) + "' and FILETYPEID='" + sqlValue(tempVo.getFiletypeid())
				+ "' and RECORDID='" + sqlValue(tempVo.getRecordid()) + "'";
		// The delete is queued before the insert; reversed, it would also remove the row just
		// inserted.
		vec.add(delSql);
		log.debug(MessageFormat.format("删除之前的临时意见sql:{0}", delSql));
		String sql = FlowIdeaSignTempTool.getInserSql(tempVo);
		log.debug(MessageFormat.format("保存临时意见的sql:{0}", sql));
		vec.add(sql);
	}

	/**
	 * 保存临时签名
	 * 
	 * @param fileTypeId
	 *            公文类型
	 * @param recordId
	 *            公文ID
	 * @param deptId
	 *            依元部门ID
	 * @param userId
	 *            用户ID
	 * @param fieldName
	 *            类型标识
	 * @param sign
	 *            临时签名
	 * @return 是否保存成功
	 */
	public static boolean saveSignTemp(String fileTypeId, String recordId, String deptId, String userId, String fieldName, String sign) {
		log.debug(MessageFormat.format("保存临时签名的参数：fileTypeId-{0},recordId-{1},deptId-{2},userId-{3},filedName-{4},sign-{5}",
				fileTypeId, recordId, deptId, userId, fieldName, sign));
		String nowDate = JDateToolkit.getNowDate4();
		FlowIdeasignTempVO tempVo = new FlowIdeasignTempVO();
		tempVo.setId(GenId.getGenId().getId());
		tempVo.setFiletypeid(fileTypeId);
		tempVo.setRecordid(recordId);
		tempVo.setDeptid(deptId);
		tempVo.setUserid(userId);
		tempVo.setTemp(sign);
		tempVo.setTime(nowDate);
		tempVo.setFieldname(fieldName);
		// Tag '2' keeps signature drafts apart from opinion drafts in the same table.
		tempVo.setIdeasigntag("2");
		Vector<String> vec = new Vector<String>();
		doSaveSignTemp(tempVo, vec);
		return DBFactory.getDBTool().executeVecSql(WBaseSymbol.dbSource, vec);
	}

	/**
	 * 保存临时签名
	 * 
	 * @param writeVo
	 *            类FlowWriteVO对象
	 * @param signContent
	 *            保存意见的数据内容{数据内容=签名}
	 * @return 是否保存成功
	 */
	public static boolean saveSignTemp(FlowWriteVO writeVo, String signContent) {
		Vector<FlowSubsignVO> subSign = getSignFieldName(writeVo);
		// A null field list (only for a null writeVo) returns false; an empty list runs an empty
		// batch.
		if (subSign != null) {
			String nowDate = JDateToolkit.getNowDate4();
			Vector<String> vec = new Vector<String>();
			GenIdService genId = GenId.getGenId();
			for (int i = 0; i < subSign.size(); i++) {
				FlowIdeasignTempVO tempVo = new FlowIdeasignTempVO();
				tempVo.setId(genId.getId());
				tempVo.setFiletypeid(writeVo.getFiletypeid());
				tempVo.setRecordid(writeVo.getRecordid());
				if (writeVo.getAccdeptid().equals(""))
					tempVo.setDeptid(writeVo.getDeptid());
				else
					tempVo.setDeptid(writeVo.getAccdeptid());
				tempVo.setUserid(writeVo.getUserid());
				// The same signature text is stored under every signature field of the node.
				tempVo.setTemp(signContent);
				tempVo.setTime(nowDate);
				tempVo.setFieldname(subSign.elementAt(i).getName());
				tempVo.setIdeasigntag("2");
				doSaveSignTemp(tempVo, vec);
			}
			return DBFactory.getDBTool().executeVecSql(WBaseSymbol.dbSource, vec);
		}
		return false;
	}

/**
 * 保存临时签名sql
 * @param tempVo
 * @param vec
 */
	private static void doSaveSignTemp(FlowIdeasignTempVO tempVo, Vector<String> vec) {
		// Mirrors doSaveIdeaTemp with tag '2', and likewise ignores DEPTID when removing the old
		// draft.
		String delSql = "delete from FLOW_IDEASIGN_TEMP where IDEASIGNTAG='2' and FIELDNAME='" + sqlValue(tempVo.getFieldname())
				+ "' and USERID='" + sqlValue(tempVo.getUserid()) + "' and FILETYPEID='" + sqlValue(tempVo.getFiletypeid())
				+ "' and RECORDID='" + sqlValue(tempVo.getRecordid()) + "'";
		log.debug(MessageFormat.format("删除之前的临时签名sql:{0}", delSql));
		vec.add(delSql);
		String sql = FlowIdeaSignTempTool.getInserSql(tempVo);
		log.debug(MessageFormat.format("保存临时签名的sql:{0}", sql));
		vec.add(sql);
	}

	/**
	 * 取临时签名
	 * 
	 * @param fileTypeId
	 *            公文类型
	 * @param recordId
	 *            公文ID
	 * @param deptId
	 *            承元部门ID
	 * @param userId
	 *            用户ID
	 * @return 签名记录
	 */
	public static String getSignTemp(String fileTypeId, String recordId, String deptId, String userId) {
		// The message says save, but this method only reads; as with getIdeaTemp, several matching
		// rows can exist and findOnlyOne picks the one returned.
		log.debug(MessageFormat.format("保存临时签名的参数：fileTypeId-{0},recordId-{1},deptId-{2},userId-{3}", fileTypeId, recordId, deptId, userId));
		String signTemp = "";
		String sql = "select FIELDNAME,TEMP from FLOW_IDEASIGN_TEMP where FILETYPEID='" + sqlValue(fileTypeId)
				+ "' and IDEASIGNTAG='2' and DEPTID='" + sqlValue(deptId) + "'  and USERID ='" + sqlValue(userId) + "' and RECORDID='"
				+ sqlValue(recordId) + "'";
		FlowIdeasignTempOP op = FlowIdeasignTempOP.getOperateTable(WBaseSymbol.dbSource);
		log.debug(MessageFormat.format("得到临时签名的sql:{0}", sql));
		FlowIdeasignTempVO tempVo = op.findOnlyOne(sql);
		if (tempVo != null) {
			signTemp = tempVo.getTemp();
		}
		return signTemp;
	}

	/**
	 * 保存意见
	 * 
	 * @param ideaVo	
	 *            FlowIdeaVO对象
	 * @return 是否保存
	 */
	public static boolean saveIdea(FlowIdeaVO ideaVo) {
		// Every failure, including a null id that makes equals throw, ends in the catch and
		// returns false.
		try {
		    DBTool dbTool = DBFactory.getDBTool();
			if (ideaVo == null)
				return false;
			if (ideaVo.getId().equals("")) {
				ideaVo.setId(GenId.getGenId().getId());
			}
			// Blank unique ids are derived from the form type and record id through UniqueidTool.
			if (ideaVo.getUniqueid() == null || "".equals(ideaVo.getUniqueid())) {
				String uniqId = UniqueidTool.getUniqId(ideaVo.getFiletypeid(), ideaVo.getRecordid());
				ideaVo.setUniqueid(uniqId);
			}
			String sql = IdeaSqlTool.getInserSql(ideaVo);

			log.debug(MessageFormat.format("得到临时意见的sql:{0}", sql));
			return dbTool.insertSql(WBaseSymbol.dbSource, sql);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 保存汇总意见
	 * 
	 * @param ideaVo
	 *            FlowIdeaVO对象
	 * @param wfleveId
	 *            节点ID
	 * @return 是否保存成功
	 */
	public static boolean saveSummIdea(FlowIdeaVO ideaVo, String wfleveId) {
		if (ideaVo == null)
			return false;
		if (ideaVo.getId().equals("")) {
			ideaVo.setId(GenId.getGenId().getId());
		}
		DBTool dbTool = DBFactory.getDBTool();
		// Only the first FLOW_SUBIDEA row of the node is read.
		String subSql = "select ISVISIBLE from FLOW_SUBIDEA where NODEID='" + sqlValue(wfleveId) + "'";
		CachedRowSet rs = null;
		try {
			rs = dbTool.querySql(WBaseSymbol.dbSource, subSql);
			if (rs != null && rs.next()) {
				String isVisible = JUtilities.getString(rs, 1);
				// Any ISVISIBLE value containing '1', e.g. "1" or "01", hides the summary opinion;
				// otherwise the visibility already on ideaVo is kept.
				if (isVisible.indexOf("1") != -1) {
					ideaVo.setIsvisible("0");//表示该汇总意见不可见
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(rs!=null){
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}	
			}
		}
		// Marks the row as a summary opinion before the insert SQL is built from the value object.
		ideaVo.setIscollect("1");
		String sql = IdeaSqlTool.getInserSql(ideaVo);
		log.debug(MessageFormat.format("保存汇总意见的sql:{0}", sql));
		return dbTool.insertSql(WBaseSymbol.dbSource, sql);
	}

	/**
	 * 取意见标识语
	 * 
	 * @param nodeid
	 *            节点ID
	 * @return 意见标识语
	 */
	public static Vector<FlowSubideaVOE> getIdeaField(String nodeid) {
		Vector<FlowSubideaVOE> vec=new Vector<FlowSubideaVOE>();
		// Joins each node field with its FLOW_SUBIDEA_TYPE row; fields whose TYPEID matches no
		// type row are left out, and SEQNUMBER fixes the order that saveIdeaTemp relies on.
		String sql = MessageFormat.format("select f.*,t.NOTE,t.TYPE_ORDER from FLOW_SUBIDEA f,FLOW_SUBIDEA_TYPE t where f.NODEID=''{0}'' and f.TYPEID=t.ID "
				+" order by f.SEQNUMBER",sqlValue(nodeid));
		DBTool dbTool=DBFactory.getDBTool();
		CachedRowSet crs=dbTool.querySql(WBaseSymbol.dbSource, sql);
		try {
			// A null row set or a read error leaves the vector empty or partly filled; the method
			// never returns null.
			while(crs!=null&&crs.next()){
				FlowSubideaVOE voe=new FlowSubideaVOE();
				voe.setId(JUtilities.getString(crs, "ID"));
				voe.setName(JUtilities.getString(crs, "NAME"));
				voe.setSeqnumber(JUtilities.getString(crs, "SEQNUMBER"));
				voe.setNodeid(JUtilities.getString(crs, "NODEID"));
				voe.setIsvisible(JUtilities.getString(crs, "ISVISIBLE"));
				voe.setCovermode(JUtilities.getString(crs, "COVERMODE"));
				voe.setFillmode(JUtilities.getString(crs, "FILLMODE"));
				voe.setIsshow(JUtilities.getString(crs, "ISSHOW"));
				voe.setIshq(JUtilities.getString(crs, "ISHQ"));
				// The display name comes from the type table's NOTE column, not from the field
				// row.
				voe.setNameCh(JUtilities.getString(crs, "NOTE"));
				vec.add(voe);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vec;
	}

	/**
	 * 取当前节点的意见标识语
	 * 
	 * @param writeVo
	 *            类FlowWriteVO对象
	 * @return 意见标识语，writeVo为空时返回null
	 */
	public static Vector<FlowSubideaVOE> getIdeaFieldName(FlowWriteVO writeVo) {
		// Reads the fields of the node given by writeVo's WFLEVEID.
		if (writeVo != null) {
			return getIdeaField(writeVo.getWfleveid());
		}
		return null;
	}

	/**
	 * 取签名标识语
	 * 
	 * @param writeVo
	 *            类FlowWriteVO对象
	 * @return 签名标识语
	 */
	public static Vector<FlowSubsignVO> getSignFieldName(FlowWriteVO writeVo) {
		if (writeVo != null) {
			// Signature fields are read straight into FlowSubsignVO objects, ordered by SEQNUMBER
			// like the opinion fields.
			String sql = MessageFormat.format("select * from FLOW_SUBSIGN where NODEID=''{0}'' order by SEQNUMBER", sqlValue(writeVo.getWfleveid()));
			FlowSubsignOP op = FlowSubsignOP.getOperateTable(WBaseSymbol.dbSource);
			return op.findAll(sql);
		}
		return null;
	}

	/**
	 * 取当前节点意见项
	 * 
	 * @param writeVo
	 *            类FlowWriteVO对象
	 * @return 意见项
	 */
	public static String getSubideaStr(FlowWriteVO writeVo) {
		String idea = "";
		Vector<FlowSubideaVOE> vec = getIdeaFieldName(writeVo);
		if (vec != null && vec.size() > 0) {
			// Joins field names with commas; fields "A" and "B" give "A,B", and a node without
			// fields gives "".
			for (int i = 0; i < vec.size(); i++) {
				
				if (idea.equals(""))
					idea = vec.elementAt(i).getName();
				else
					idea += "," + vec.elementAt(i).getName();
			}
			return idea;
		}
		return idea;
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 * @param value
	 * @return 转义后的值
	 */
	private static String sqlValue(String value) {
		// Doubles each single quote so the value stays inside its quoted literal: a'b becomes
		// a''b. A null stays null, and concatenation then writes the text null into the SQL.
		return value == null ? null : value.replace("'", "''");
	}
}
