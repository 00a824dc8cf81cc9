/*
 * Answers permission questions for a workflow task: whether a user's current node allows editing
 * business data, which field collections carry which access names, what a role may do with each
 * attribute, which business tables hang off a node, which roles can start a file type's workflow,
 * and which decision rows a node holds. Most paths first find the user's active FLOW_WRITE entry,
 * by file type, user and record, by work item, or as a passed-in object. They then fetch that
 * entry's node through CacheAdmin.getWfleve and read one setting from it. Role-based lookups join
 * FLOW_NODEPURIEWELE with FLOW_CONFIGITEM and FLOW_DEFINE_ATTRIBUTE instead. The class keeps no
 * state, and every caller-supplied SQL value passes through literal.
 */
package workflow.manage.wfsupport;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.CacheAdmin;
import workflow.common.FlowWfleveTool;
import workflow.common.JStringToolkit;
import workflow.common.JUtilities;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowDecisionOP;
import workflow.dboperate.FlowWriteOP;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.MessageFormat;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowDecisionVO;
import workflow.vo.FlowNodePurivewVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWriteVO;

public class BusinessRight {
	/**
	 * 判断是否可以修改业务数据库数据(通过录入表查看到权限节点是否具有修改权限)
	 * @return boolean 
	 */
	public static boolean getIsEdit(String filetypeid,String recordid,String userid){
		boolean isEdit = false;		
		// Only active entries (STATTAG '1') count. The union at the next step also accepts rows
		// whose SUPERFILETYPE equals the given id, so an entry filed under a child type is still
		// found when the parent type is passed.
		String sql = MessageFormat.format("select WFLEVEID,WORKFLOWID from FLOW_WRITE where STATTAG=''1'' and FILETYPEID=''{0}'' and USERID=''{1}'' and RECORDID=''{2}''", literal(filetypeid),literal(userid),literal(recordid));
		sql = MessageFormat.format("{0} union select WFLEVEID,WORKFLOWID from FLOW_WRITE where STATTAG=''1'' and SUPERFILETYPE=''{1}'' and USERID=''{2}'' and RECORDID=''{3}''", 
				sql, literal(filetypeid),literal(userid),literal(recordid));
		FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
		// A null result or an empty WFLEVEID means the user has no active entry here, and the
		// method answers false.
		FlowWriteVO writeVo = writeOp.findOnlyOne(sql);
		if(writeVo != null && !writeVo.getWfleveid().equals("")){
			FlowWfleveVO wfVo = CacheAdmin.getWfleve(writeVo.getWfleveid());
			String isedit = wfVo.getIsedit().trim();
			// Only the node setting "1" grants editing; any other value leaves the result false.
			if(isedit!= null && isedit.equals("1")){
				isEdit = true;
			}
		}
		return isEdit;	
	}
	/**
	 * 判断是否可以修改业务数据库数据(通过录入表查看到权限节点是否具有修改权限)
	 * @param writeVo 录入表
	 * @return boolean 
	 */
	public static boolean getIsEdit(FlowWriteVO writeVo){
		// Same test as the lookup overload, for callers that already hold the entry and want to
		// skip the query.
		boolean isEdit = false;	
		if(writeVo != null && !writeVo.getWfleveid().equals("")){
			FlowWfleveVO wfVo = CacheAdmin.getWfleve(writeVo.getWfleveid());
			String isedit = wfVo.getIsedit().trim();
			if(isedit!= null && isedit.equals("1")){
				isEdit = true;
			}
		}
		return isEdit;	
	}
	
	/**
	 * 该方法返回Map,map的key为数据字典的ID，即字段集合ID,数据为权限名称
	 * @param filetypeid
	 * @param recordid
	 * @param userid
	 * @return
	 */
	public static HashMap<String, String> getEditAuth(String filetypeid,String recordid,String userid){
		HashMap<String, String> map = new HashMap<String, String>();
		// Same active-entry lookup as in getIsEdit, including the SUPERFILETYPE branch.
		String sql = MessageFormat.format("select WFLEVEID,FILETYPEID,WORKFLOWID from FLOW_WRITE where STATTAG=''1'' and FILETYPEID=''{0}'' and USERID=''{1}'' and RECORDID=''{2}''", literal(filetypeid),literal(userid),literal(recordid));
		sql = MessageFormat.format("{0} union select WFLEVEID,FILETYPEID,WORKFLOWID from FLOW_WRITE where STATTAG=''1'' and SUPERFILETYPE=''{1}'' and USERID=''{2}'' and RECORDID=''{3}''", 
				sql, literal(filetypeid),literal(userid),literal(recordid));
		FlowWriteOP writeOp = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
		FlowWriteVO writeVo = writeOp.findOnlyOne(sql);
		if(writeVo == null || writeVo.getWfleveid().equals("") ){
			return map;
		}
		String accrcolm = "";
		String wfleveid = writeVo.getWfleveid();
		if(!wfleveid.equals("")){
			FlowWfleveVO wfVo = CacheAdmin.getWfleve(wfleveid);
			// The node's setting is read as a comma-separated list of "id|name" pairs, for example
			// "F01|readonly,F02|write".
			accrcolm = wfVo.getNodepuriewroleid().trim();
		}
		if(accrcolm == null ||accrcolm.equals("")){
			return map;
		}
		// The example above becomes {F01=readonly, F02=write}.
		String[] colmArr = JStringToolkit.splitString(accrcolm, ",");
		if(colmArr == null){
			return map;
		}
		for(int i=0;i<colmArr.length;i++){
			String[] accArr = JStringToolkit.splitString(colmArr[i], "|");
			// A pair without exactly two parts, such as "F03" or "a|b|c", is skipped instead of
			// failing the whole list.
			if(accArr == null || accArr.length!=2 ){
				continue;
			}
			//key为数据字典的ID，即字段集合ID
			map.put(accArr[0], accArr[1]);			
		}		
		return map;		
	}
	
	/**
	 * 该方法返回Map,map的key为数据字典的ID，即字段集合ID,数据为权限名称
	 * @param workitemid
	 * @return
	 */
	public static HashMap<String, String> getEditAuth(String workitemid){
		// When no entry exists for the work item, the FlowWriteVO overload receives null and
		// returns an empty map.
		FlowWriteVO f = FlowWriteTool.findByWorkitemid(workitemid);
		return BusinessRight.getEditAuth(f);
	}
	
	
	/**
	 * 该方法返回Map,map的key为数据字典的ID，即字段集合ID,数据为权限名称
	 * @param writeVo 录入表
	 * @return HashMap<String, String>
	 */
	public static HashMap<String, String> getEditAuth(FlowWriteVO writeVo){
		// Parses the node setting in the same way as the three-argument overload, but skips the
		// query. An empty map means no entry, no node or no parseable pairs.
		HashMap<String, String> map = new HashMap<String, String>();
		if(writeVo == null || writeVo.getWfleveid().equals("")){
			return map;
		}
		String accrcolm = "";
		String wfleveid = writeVo.getWfleveid();
		if(!wfleveid.equals("")){
			FlowWfleveVO wfVo = CacheAdmin.getWfleve(wfleveid);
			accrcolm = wfVo.getNodepuriewroleid().trim();
		}
		if(accrcolm == null ||accrcolm.equals("")){
			return map;
		}
		String[] colmArr = JStringToolkit.splitString(accrcolm, ",");
		if(colmArr == null){
			return map;
		}
		for(int i=0;i<colmArr.length;i++){
			String[] accArr = JStringToolkit.splitString(colmArr[i], "|");
			if(accArr == null || accArr.length!=2 ){
				continue;
			}
			//key为数据字典的ID，即字段集合ID
			map.put(accArr[0], accArr[1]);			
		}		
		return map;		
	}
	
	
	/**
	 * 根据角色ID返回权限节点
	 * @param roleId
	 * @return
	 */
	public static Map<String,String> getPurivewByRoleId(String roleId){
		Map<String,String> purMap = new HashMap<String, String>();
		// Each permission row is joined to its attribute for the English attribute name and to a
		// config item for the access name.
		String sql = "select t.ID,t.ELECOLLECTIONID,t.ELEID,a.attribute_en, "
				+ "t.PURIVIEWFLAG,c.NAME from FLOW_NODEPURIEWELE t,"
					+ "FLOW_CONFIGITEM  c,FLOW_DEFINE_ATTRIBUTE a "
					+ "where ROLEID='"+literal(roleId)+"' and t.puriviewflag=c.id "
					+ "and t.eleid=a.id";
		DBTool dbTool = DBFactory.getDBTool();
		CachedRowSet rs = dbTool.querySql(WBaseSymbol.dbSource, sql);
		try{
			while ( rs != null && rs.next()) {
				FlowNodePurivewVO vo = new FlowNodePurivewVO();
				vo.setId(JUtilities.getString(rs,"ID"));
				vo.setBusinessId(JUtilities.getString(rs,"ELECOLLECTIONID"));
				vo.setEleId(JUtilities.getString(rs,"ELEID"));
				vo.setAttributeEn(JUtilities.getString(rs,"attribute_en"));
				vo.setPurivewFlag(JUtilities.getString(rs,"PURIVIEWFLAG"));
				String purview = JUtilities.getString(rs,"NAME");
				// Access names are translated for the caller: "read" becomes "readonly", "write"
				// becomes the empty string, and any other name passes through unchanged.
				if(purview.equals("read")){
					vo.setPurivewName("readonly");
				}else if(purview.equals("write")){
					vo.setPurivewName("");
				}else{
					vo.setPurivewName(purview);
				}
				// The map is keyed by attribute name, so when two rows share an attribute, the
				// later row wins.
				purMap.put(vo.getAttributeEn(), vo.getPurivewName());
			}
		}catch (SQLException e) {
			// A read failure is only printed, and the rows gathered so far are returned.
			e.printStackTrace();
		}
		
		return purMap;
		
	}
	/**
	 * Same query as getPurivewByRoleId, but the config item name is stored without translation.
	 */
	public static Map<String,String> getPurivewByRoleId2(String roleId){
		Map<String,String> purMap = new HashMap<String, String>();
		String sql = "select t.ID,t.ELECOLLECTIONID,t.ELEID,a.attribute_en, "
				+ "t.PURIVIEWFLAG,c.NAME from FLOW_NODEPURIEWELE t,"
					+ "FLOW_CONFIGITEM  c,FLOW_DEFINE_ATTRIBUTE a "
					+ "where ROLEID='"+literal(roleId)+"' and t.puriviewflag=c.id "
					+ "and t.eleid=a.id";
		DBTool dbTool = DBFactory.getDBTool();
		CachedRowSet rs = dbTool.querySql(WBaseSymbol.dbSource, sql);
		try{
			while ( rs != null && rs.next()) {
				FlowNodePurivewVO vo = new FlowNodePurivewVO();
				vo.setId(JUtilities.getString(rs,"ID"));
				vo.setBusinessId(JUtilities.getString(rs,"ELECOLLECTIONID"));
				vo.setEleId(JUtilities.getString(rs,"ELEID"));
				vo.setAttributeEn(JUtilities.getString(rs,"attribute_en"));
				vo.setPurivewFlag(JUtilities.getString(rs,"PURIVIEWFLAG"));
				String purview = JUtilities.getString(rs,"NAME");				
				vo.setPurivewName(purview);
				purMap.put(vo.getAttributeEn(), vo.getPurivewName());
			}
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
		return purMap;
		
	}
	
	/**
	 * Unlike the map versions, this keeps every row, including rows for the same attribute. Each
	 * row is also stamped with the role id that was passed in.
	 */
	public static Vector<FlowNodePurivewVO> getPurivewByRoleIdVec(String roleId){
		Vector<FlowNodePurivewVO> vec = new Vector<FlowNodePurivewVO>();
		String sql = "select t.ID,t.ELECOLLECTIONID,t.ELEID,a.attribute_en, "
				+ "t.PURIVIEWFLAG,c.NAME from FLOW_NODEPURIEWELE t,"
					+ "FLOW_CONFIGITEM  c,FLOW_DEFINE_ATTRIBUTE a "
					+ "where ROLEID='"+literal(roleId)+"' and t.puriviewflag=c.id "
					+ "and t.eleid=a.id";
		DBTool dbTool = DBFactory.getDBTool();
		CachedRowSet rs = dbTool.querySql(WBaseSymbol.dbSource, sql);
		try{
			while ( rs != null && rs.next()) {
				FlowNodePurivewVO vo = new FlowNodePurivewVO();
				vo.setId(JUtilities.getString(rs,"ID"));
				vo.setRoleid(roleId);
				vo.setBusinessId(JUtilities.getString(rs,"ELECOLLECTIONID"));
				vo.setEleId(JUtilities.getString(rs,"ELEID"));
				vo.setAttributeEn(JUtilities.getString(rs,"attribute_en"));
				vo.setPurivewFlag(JUtilities.getString(rs,"PURIVIEWFLAG"));
				String purview = JUtilities.getString(rs,"NAME");				
				vo.setPurivewName(purview);
				vec.add(vo);
			}
		}catch (SQLException e) {
			e.printStackTrace();
		}	
		return vec;
		
	}	
	
	/**
	 * 根据设置项添加表名、表的主键；即挂接录入表
	 * 
	 * @param workitemid
	 *            工作项ID
	 * @return vec Vector<String[]> 为null表示未找到录入表
	 */
	public static Vector<String[]> getTableIDName1(String workitemid){
		// Returns null when the work item has no entry, which lets callers tell that case apart
		// from a node with no table settings (an empty vector).
		Vector<String[]> v;
		FlowWriteVO writeVo = FlowWriteTool.findByWorkitemid(workitemid);		
		if(writeVo!=null){
			v = getTableIDName(writeVo.getWfleveid());
			return v;
		}
		return null;		
	}
	/**
	 * 根据设置项添加表名、表的主键；即挂接录入表
	 * 
	 * @param wfleveId
	 *            节点ID
	 * @return vec Vector<String[]> 为空表示未有相关设置
	 */
	public static Vector<String[]> getTableIDName(String wfleveId){
		//i=0；dbSource;
		// i=1:表名
		// i=2:表主键
		Vector<String[]> vec = new Vector<String[]>();
		// Each element is {dbSource, tableName, idName}, and the same data source fills every
		// element.
		if(wfleveId==null||wfleveId.equals("")){
			return vec;
		}
		FlowWfleveVO wfVo = CacheAdmin.getWfleve(wfleveId);
		String dbSource = FlowWfleveTool.getDbSource(wfVo);
		// Without a data source on the node, no table pairs are returned, even if tables are
		// configured.
		if(dbSource==null||dbSource.equals("")){
			return vec;
		}
		HashMap map = FlowWfleveTool.getTableIdName(wfVo,"");
		if(map==null){
			return vec;
		}		
		Iterator itor = map.entrySet().iterator();
		while(itor.hasNext()){
			Map.Entry en = (Map.Entry)itor.next();
			String tableName = en.getKey().toString();
			String idName = en.getValue().toString();
			// A table or key name that is empty is dropped. Element order follows the map's
			// iteration order.
			if(tableName==null||tableName.equals("")||idName==null||idName.equals("")){
				continue;
			}
			vec.add(new String[]{dbSource,tableName,idName});
		}
		return vec;
	}
	/**
	 * 获取业务流中可提交的(起始节点的角色)
	 * @param filetypeid 业务编码
	 * @return String 角色
	 */
	public static String getStartRole(String filetypeid){
		String roldIdStr = "";
		// Collects the ROLEID of every start node (IS_START '1') in each workflow bound to the
		// file type.
		String sql = MessageFormat.format("select w.ROLEID from FLOW_WFLEVE w,FLOW_FLOWTYPE f " +
				"where f.FILETYPEID=''{0}'' and f.WORKFLOWID=w.WORKFLOWID and w.IS_START=''1''" ,literal(filetypeid));
		CachedRowSet rs = null;
		try{
			DBTool dbTool = DBFactory.getDBTool();
			rs = dbTool.querySql(WBaseSymbol.dbSource, sql);
			while(rs.next()){
				String roldId = JUtilities.getString(rs, 1);
				// Empty role ids are skipped and duplicates are kept. For example, rows "R1", "",
				// "R2", "R1" give "R1,R2,R1".
				if(roldId.equals("")){
					continue;
				}
				if(roldIdStr.equals("")){
					roldIdStr = roldId;
					continue;
				}
				roldIdStr = MessageFormat.format( "{0},{1}",roldIdStr,roldId);
			}			
		}catch(Exception e){
			// Any failure is printed, and the roles joined so far are returned; an empty string
			// means none were found.
			e.printStackTrace();
		}finally{
			if(rs!=null){
				try {
					// Closing in finally releases the row set on both the normal path and the
					// failure path.
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			
		}
		return roldIdStr;
		
	}
	/**
	 * 根据节点ID获取业务节点设置的能够传送到下一直点的节数据表的设置项
	 * @param wfleveId
	 * @return
	 */
	public static Vector<FlowDecisionVO> getDecision(String wfleveId){
		Vector<FlowDecisionVO> vec = new Vector<FlowDecisionVO>();
		// An empty node id returns an empty vector without querying.
		if(wfleveId.equals("")){
			return vec;
		}
		String sql = MessageFormat.format("select * from FLOW_DECISION where WFLEVEID=''{0}''",literal(wfleveId));
		FlowDecisionOP op =FlowDecisionOP.getOperateTable(WBaseSymbol.dbSource);
		return op.findAll(sql);
		
	}

	private static String literal(String value){
		// Doubles each single quote so the value can sit inside a quoted SQL literal. For example,
		// O'Neil becomes O''Neil. Null passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}


}
