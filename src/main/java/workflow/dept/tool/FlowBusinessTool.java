/*
 * Reads workflow business-definition metadata: a table's data source, a field definition by ID and
 * a table definition by ID. Each method formats a query on FLOW_DEFINE_BUSINESS or
 * FLOW_DEFINE_ATTRIBUTE against WBaseSymbol.dbSource and copies columns out of the CachedRowSet.
 * It closes the rowset in finally. Failures are only logged, so callers get an empty string or a
 * VO with default values rather than an exception.
 */
package workflow.dept.tool;

import com.workflow.vo.FlexBusinessField;
import com.workflow.vo.FlexBusinessTable;

import java.sql.SQLException;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.locale.MessageFormat;
import workflow.service.DBFactory;
import workflow.service.DBTool;

public class FlowBusinessTool {

	private LogHelper         log = new LogHelper(FlowBusinessTool.class);	
	/**
	 * 根据表名获取数据源
	 * @param tableName
	 * @return
	 */
	public String getDbSource(String tableName){
		// Stays empty when no row matches or the query fails, because the catch below only logs.
		String source = "";
		String sql = MessageFormat.format("select DBSOURCE from FLOW_DEFINE_BUSINESS where ID=''{0}''",tableName);
		DBTool dbTool = DBFactory.getDBTool();
		CachedRowSet crs = null;;
		try {
			crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
			// If several rows share the ID, the loop keeps the DBSOURCE of the last one.
			while(crs != null && crs.next()){
				source = JUtilities.getString(crs, "DBSOURCE");
				
				}
			} catch (Exception e) {
				log.error("",e);
			}finally{
				// Closing in finally releases the rowset on both the success and the failure path;
				// a close failure is printed and does not change the returned value.
				if(crs != null){
					try {
						crs.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		return source;
	}
	
	/**
	 * 根据字段ID获取字段VO
	 * @param id
	 * @return
	 */
	public FlexBusinessField getBusinessFieldVo(String id){
		// Created before the query, so an unknown ID or a failed query still returns a non-null
		// VO; GetWriteTool reads getName_en() from it without a null check.
		FlexBusinessField businessVo = new FlexBusinessField();
		String sql = MessageFormat.format("select ID,BUSINESS_ID,ATTRIBUTE_EN,ATTRIBUTE_CH,ATTRIBUTE_TYPE,NOTE," +
				"STATE,TYPE_ORDER from FLOW_DEFINE_ATTRIBUTE where ID=''{0}''",id);
		DBTool dbTool = DBFactory.getDBTool();
		CachedRowSet crs = null;;
		try {
			crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
				while(crs != null && crs.next()){
					// The ID comes from the argument rather than the row, so it is only set when a
					// row matched.
					businessVo.setId(id);
					businessVo.setBusiness_Id(JUtilities.getString(crs, "BUSINESS_ID"));
					businessVo.setAttribute_type( JUtilities.getString(crs, "ATTRIBUTE_TYPE"));
					businessVo.setName_ch( JUtilities.getString(crs, "ATTRIBUTE_CH"));
					businessVo.setName_en(  JUtilities.getString(crs, "ATTRIBUTE_EN"));
					businessVo.setState(  JUtilities.getString(crs, "STATE"));
					businessVo.setType_order(  JUtilities.getString(crs, "TYPE_ORDER"));
				}
			} catch (Exception e) {
				log.error("",e);
			}finally{
				if(crs != null){
					try {
						crs.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		return businessVo;
	}
	
	
	/**
	 * 根据表ID获取表VO对象
	 * @param id
	 * @return
	 */
	public FlexBusinessTable getBusinessVo(String id){
		// As with the field lookup, a missing row yields an empty VO rather than null.
		FlexBusinessTable businessVo = new FlexBusinessTable();
		String sql = MessageFormat.format("select ID,NAME_EN,NAME_CH,KEY_NAME,NOTE,STATE,TYPE_ORDER," +
				"DBSOURCE from FLOW_DEFINE_BUSINESS where ID=''{0}''",id);
		DBTool dbTool = DBFactory.getDBTool();
		CachedRowSet crs = null;;
		try {
			crs = dbTool.querySql(WBaseSymbol.dbSource, sql);
				while(crs != null && crs.next()){
					businessVo.setId(id);
					String source = JUtilities.getString(crs, "DBSOURCE");
					// This datasource is what GetWriteTool checks for emptiness before it queries
					// the business table.
					businessVo.setDatasource(source);
					String nameEn = JUtilities.getString(crs, "NAME_EN");
					businessVo.setName_en(nameEn);
					businessVo.setName_ch(JUtilities.getString(crs, "NAME_CH"));
					businessVo.setKey_name( JUtilities.getString(crs, "KEY_NAME"));
					businessVo.setState(  JUtilities.getString(crs, "STATE"));
					businessVo.setType_order(  JUtilities.getString(crs, "TYPE_ORDER"));
				}
			} catch (Exception e) {
				log.error("",e);
			}finally{
				if(crs != null){
					try {
						crs.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		return businessVo;
	}
}
