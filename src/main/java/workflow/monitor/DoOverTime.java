/*
 * Queries FLOW_WORKFLOWINFO through DBTool on the workflow data source for rows whose NEXTCOMTIME
 * is earlier than the current date text and that have a WRITEUSERID. Query errors are logged, not
 * thrown. The row set is closed in the finally block whether or not the query succeeded.
 */
package workflow.monitor;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JDateToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.locale.MessageFormat;
import workflow.service.DBFactory;
import workflow.service.DBTool;

public class DoOverTime{
	//创建log
	private static LogHelper log = new LogHelper(DoOverTime.class);
	
	public static Map overTimeNotify() {
		Map map=new HashMap();
		String nowDate=JDateToolkit.getNowDate4();
		// The current date is inserted as a quoted literal, so NEXTCOMTIME is compared against it
		// as stored text.
		String sql=MessageFormat.format("select * from FLOW_WORKFLOWINFO where NEXTCOMTIME<''{0}'' and WRITEUSERID is not null",nowDate);
		CachedRowSet crs = null;
        try {
            DBTool dbTool = DBFactory.getDBTool();
            crs = dbTool.querySql(WBaseSymbol.dbSource, sql );
            while(crs.next()){
            	
            }
            crs.close();
        } catch (Exception e) {
	            log.error("",e);
	    }finally{
	    	if(crs!=null){
				try {
					crs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		map.put("","");
		return map;
	}
}
