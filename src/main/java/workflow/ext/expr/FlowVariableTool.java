/*
 * Loads the variable definitions of a workflow, plus those of a parent workflow when one is given,
 * from FLOW_PROCESSVARIABLE and fills each value from its declared source. The result is stored on
 * a ParameterBean as a map keyed by variable name. setVariableById chooses the workflow ids and
 * then the request-based or map-based loader, depending on whether the bean carries an HTTP
 * request. Values for the "custom" source live per workflow instance in FLOW_RUNTIMEVARIABLE.
 * saveSelfDefVariable only queues statements on a FlowBean for those values, while the
 * updateSelfVarValue overloads and the readers hit the database directly.
 */
package workflow.ext.expr;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.CacheAdmin;
import workflow.cache.RequestCache;
import workflow.common.FlowBusinessTool;
import workflow.common.GenId;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowProcessvariableOP;
import workflow.dboperate.FlowRuntimevariableOP;
import workflow.flow.state.FlowBean;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowProcessvariableVO;
import workflow.vo.FlowRuntimevariableVO;
import workflow.vo.FlowVariable;

/**
 * 流程变量的一些工具类
 */
public class FlowVariableTool
{
	
	private static LogHelper log = new LogHelper(FlowVariableTool.class);
	
	/**
	 * When ishadata is "true", all three ids come from the bean's write record. Otherwise only the
	 * workflow id is resolved, from the cache by file type, and the instance and parent ids stay
	 * empty, so no parent union is made and custom lookups use an empty instance id.
	 */
	public static void setVariableById(ParameterBean bean){
		String workflowInfoId="";
		String workflowId="";
		String superWorkflowId="";
		if(bean.getIshadata()!=null && bean.getIshadata().trim().equals("true")){
			workflowInfoId=bean.getWritevo().getWorkflowinfoid();
			workflowId=bean.getWritevo().getWorkflowid();
			superWorkflowId=bean.getWritevo().getSuperworkflow();
		}else{
			workflowId=CacheAdmin.getWorkFlow(bean.getFiletypeid()); 
		}
		
	    Map<String, FlowProcessvariableVO> variables = null;
	    
	    // Without a request, as in a call made outside a servlet, values come from the bean's init
	    // map instead of request parameters and the session.
	    if (bean.getRequest () == null)
	    {
	    	log.debug(Messages.getString("FlowVariableTool_0"));
	        variables = getWFRuntimeVariableById (workflowInfoId, workflowId, superWorkflowId, bean.getInitMap());
	    }
	    else
	    {
	    	log.debug(Messages.getString("FlowVariableTool_1"));
	    	variables = getWFRuntimeVariableById (workflowInfoId, workflowId, superWorkflowId,bean.getRequest());
	    	
	    }
	    // The bean's previous variable map is replaced as a whole, not merged.
	    bean.setVariables (variables);
	}
	
	/**
     * 单独取一个流程的变量
     */
    public static void setVariableById (ParameterBean bean,String workflowId)
    {
    	String workflowInfoId="";
		String superWorkflowId="";
		if(bean.getIshadata()!=null && bean.getIshadata().trim().equals("true")){
			workflowInfoId=bean.getWritevo().getWorkflowinfoid();
			superWorkflowId=bean.getWritevo().getSuperworkflow();
		}
	    Map<String, FlowProcessvariableVO> variables = null;
	    
	    if (bean.getRequest () == null)
	    {
	    	log.debug (Messages.getString("FlowVariableTool_2"));
	        variables = getWFRuntimeVariableById (workflowInfoId, workflowId, superWorkflowId, bean.getInitMap());
	    }
	    else
	    {
	    	log.debug (Messages.getString("FlowVariableTool_3"));
	    	variables = getWFRuntimeVariableById (workflowInfoId, workflowId, superWorkflowId,bean.getRequest());
	    	
	    }
	    bean.setVariables (variables);
    }
    
   
    /**
     * Request-based loader: it reads definitions, resolves each value from request, session,
     * business database or custom storage, and falls back to the definition's default value.
     */
    @SuppressWarnings("unchecked")
	public  static Map<String, FlowProcessvariableVO> getWFRuntimeVariableById (String workflowInfoId,  String workflowid, String superWorkflowId, HttpServletRequest request)
    {
    	// The session id is the key for the RequestCache fallback used by "request" variables.
    	String sid = request.getSession().getId();
    	log.debug(MessageFormat.format(Messages.getString("FlowVariableTool_4"), sid));
    	
    	Map<String, FlowProcessvariableVO> variables = new HashMap<String, FlowProcessvariableVO> ();
    	
    	String sql = "select VARIABLEID,WORKFLOWID,VARNAME,VARDESC,DATATYPE,VARSOURCE,DEFAULTVALUE,TABLENAME,FIELDNAME," +
    				 "KEYFIELDNAME from FLOW_PROCESSVARIABLE where workflowid=''{0}''";
    	sql = MessageFormat.format(sql, workflowid);
    	
    	// With a parent workflow, UNION adds the parent's definitions. If both define the same
    	// VARNAME, the row that comes later in the result overwrites the earlier one in the map.
    	if(!superWorkflowId.equals("")){
    		sql = MessageFormat.format("{0} union select VARIABLEID,WORKFLOWID,VARNAME,VARDESC,DATATYPE,VARSOURCE,DEFAULTVALUE,TABLENAME,FIELDNAME," +
				 "KEYFIELDNAME from FLOW_PROCESSVARIABLE where workflowid=''{1}''", sql, superWorkflowId);
    	}
    	
    	log.debug(MessageFormat.format("sql:{0}",sql));
    	
    	DBTool dbTool = DBFactory.getDBTool();
    	FlowProcessvariableOP op = FlowProcessvariableOP.getOperateTable(WBaseSymbol.dbSource);
    	
        Vector<FlowProcessvariableVO> vec = op.findAll (sql);
         
        try
        {
            for (int i = 0 ; i < vec.size (); i++)
            {
                FlowProcessvariableVO variable = vec.elementAt (i);
                        
                String fieldName = variable.getVarname ();
                log.debug(MessageFormat.format("varnme={0}",fieldName));
                
                String source = variable.getVarsource ();
                String value = "";
                // A "request" variable takes the request parameter of the same name and, if the
                // parameter is absent, the value cached for this session. An empty parameter
                // string does not trigger the cache.
                if ("request".equalsIgnoreCase (source))
                {
                    value = request.getParameter (fieldName);
                    log.debug(MessageFormat.format(Messages.getString("FlowVariableTool_5"),value));
                    
                    if (value == null)
                    {
                        value = RequestCache.getInstance ().getAttribute (sid, variable.getVarname ());
                        log.debug(MessageFormat.format(Messages.getString("FlowVariableTool_6"),value));
                    }
                    log.debug(MessageFormat.format(Messages.getString("FlowVariableTool_7"),value));
                }

                else if ("session".equalsIgnoreCase (source))
                {
                    // A "session" variable uses the attribute's toString; a missing attribute
                    // leaves the value empty, so the default applies.
                    Object obj = request.getSession ().getAttribute (fieldName);
                    if (obj != null)
                        value = obj.toString ();
                    log.debug(MessageFormat.format(Messages.getString("FlowVariableTool_8"),value));
                }
                else if ("DB".equalsIgnoreCase (source))
                {
                    String tn = variable.getTablename ();
                    String fn = variable.getFieldname ();
                    String kfn = variable.getKeyfieldname ();
                    String kValue = "";
                    // The row key is the request parameter named by the key field. If that is
                    // empty, a relatype other than "1" selects recordid and anything else,
                    // including a missing relatype, selects docid.
                    Object kk = request.getParameter (kfn);
                    if (kk != null && !kk.toString ().equals (""))
                        kValue = kk.toString ();
                    else
                    {
                        Object relatype = request.getParameter ("relatype");
                        if (relatype != null
                                && !relatype.toString ().equals ("1"))
                            kValue = request.getParameter ("recordid");
                        else
                            kValue = request.getParameter ("docid");
                    }
                    
                    if (kValue != null && !kValue.equals (""))
                    {
                        // Table, column and key names are inserted unquoted, and only the key
                        // value passes through quoteLiteral; a key of A'1 becomes A''1 inside the
                        // quotes.
                        String sql1 = MessageFormat.format ("select {0} from {1} where {2}=''{3}''", fn, tn, kfn, quoteLiteral (kValue));
                        log.debug(MessageFormat.format("db sql={0}",sql1));
                        
                        // The lookup runs on the business data source resolved from the table
                        // name, not on the workflow data source.
                        String dbSource = FlowBusinessTool.getBusinessSourceByTableEn(tn);
                        CachedRowSet rowSet1 = dbTool.querySql (dbSource, sql1);
                        
                        // Only the first row is read; no row leaves the value empty, so the
                        // default applies.
                        if (rowSet1 != null && rowSet1.next ())
                            value = rowSet1.getString (fn);
                    }
                    log.debug(MessageFormat.format(Messages.getString("FlowVariableTool_9"),value));
                }
                else if ("application".equalsIgnoreCase (source))
                {
                	// An "application" variable gets no value here and always ends up with its
                	// default.
                	log.debug(MessageFormat.format(Messages.getString("FlowVariableTool_10"),value));
                }
                else if ("custom".equalsIgnoreCase (source))
                    value = getCustomValue (workflowInfoId, fieldName);
              
                // Null or empty values take the definition's default value, which may itself be
                // null or empty.
                if (value == null || value.equals (""))
                {
                    value = variable.getDefaultvalue ();
                    log.debug(MessageFormat.format(Messages.getString("FlowVariableTool_11"),value));
                }
                // The VO objects returned by findAll are filled in place and stored directly in
                // the map.
                variable.setValue (value);
                variables.put (fieldName, variable);
            }
           
            return variables;
        }
        catch (Exception e)
        {
            // An exception mid-loop is printed and the map is returned holding only the variables
            // handled before it.
            e.printStackTrace ();
        }
        return variables;
    }
    
    /**
     * Map-based loader with the same rules as the request loader, except that "request" and
     * "session" both read the map entry named after the variable. There is no cache fallback, and
     * an "application" variable is treated like an unknown source, so it gets its default.
     */
    @SuppressWarnings("unchecked")
   	public  static Map<String, FlowProcessvariableVO> getWFRuntimeVariableById (String workflowInfoId,  String workflowid, String superWorkflowId, Map map)
   	{
       	Map<String, FlowProcessvariableVO> variables = new HashMap<String, FlowProcessvariableVO> ();
       	String sql = "select VARIABLEID,WORKFLOWID,VARNAME,VARDESC,DATATYPE,VARSOURCE,DEFAULTVALUE,TABLENAME,FIELDNAME," +
			 "KEYFIELDNAME from FLOW_PROCESSVARIABLE where workflowid=''{0}''";
       	sql = MessageFormat.format(sql, workflowid);
	    	
   	    if(!superWorkflowId.equals("")){
   	    	sql = MessageFormat.format("{0} union select VARIABLEID,WORKFLOWID,VARNAME,VARDESC,DATATYPE,VARSOURCE,DEFAULTVALUE,TABLENAME,FIELDNAME," +
					 "KEYFIELDNAME from FLOW_PROCESSVARIABLE where workflowid=''{1}''", sql, superWorkflowId);
	    }

   		DBTool dbTool = DBFactory.getDBTool();
   		FlowProcessvariableOP op = FlowProcessvariableOP.getOperateTable(WBaseSymbol.dbSource);
           Vector<FlowProcessvariableVO> vec = op.findAll (sql.toString ());
           try
           {
               for (int i = 0 ; i < vec.size (); i++)
               {
                   FlowProcessvariableVO variable = vec.elementAt (i);
                   
                   String fieldName = variable.getVarname ();
                   String source = variable.getVarsource ();
                   String value = "";
                   if ("request".equalsIgnoreCase (source) || "session".equalsIgnoreCase (source))
                   {
                       Object o=map.get(fieldName);
                       if(o!=null)
                           value=o.toString();
                   }

                   else if ("DB".equalsIgnoreCase (source))
                   {
                       String tn = variable.getTablename ();
                       String fn = variable.getFieldname ();
                       String kfn = variable.getKeyfieldname ();
                       String kValue = "";
                       Object kk = map.get (kfn);
                       if (kk != null && !kk.toString ().equals (""))
                           kValue = kk.toString ();
                       else
                       {
                           Object relatype = map.get ("relatype");
                           Object temp=null;
                           if (relatype != null
                                   && !relatype.toString ().equals ("1"))
                               temp= map.get ("recordid");
                           else
                               temp=map.get ("docid");
                           // If neither recordid nor docid is in the map, kValue stays empty and
                           // the database lookup is skipped.
                           if(temp!=null)
                               kValue=temp.toString();
                       }
                       if (kValue != null && !kValue.equals (""))
                       {
                           String sql1 = MessageFormat.format ("select {0} from {1} where {2}=''{3}''",fn,tn,kfn,quoteLiteral (kValue));
                           
                           String dbSource = FlowBusinessTool.getBusinessSourceByTableEn(tn);
                           CachedRowSet rowSet1 = dbTool.querySql (dbSource, sql1);
                           if (rowSet1 != null && rowSet1.next ())
                               value = rowSet1.getString (fn);
                       }
                   }
                   else if ("custom".equalsIgnoreCase (source))
                       value = getCustomValue (workflowInfoId, fieldName);
                  

                   if (value == null || value.equals (""))
                   {
                       value = variable.getDefaultvalue ();
                   }

                   variable.setValue (value);
                   variables.put (fieldName, variable);
               }
               return variables;
           }
           catch (Exception e)
           {
               e.printStackTrace ();
               log.debug(e.getMessage ());
           }
           return variables;
   	} 
    
    /**
     * 转义SQL字符串常量中的单引号
     */
    private static String quoteLiteral (String value)
    {
        // Doubles each single quote, so "it's" becomes "it''s". A null argument would throw, which
        // is why every caller checks for null before calling.
        return value.replace ("'", "''");
    }

    /**
     * 判断某个自定义变量在运行时表中是否已存在
     */
    private static boolean hasRuntimeVariable (FlowRuntimevariableOP op, String workflowInfoId, String varName)
    {
        // True only when a row for this instance and name exists with a non-empty VARIABLEID.
        String sql = "select VARIABLEID from FLOW_RUNTIMEVARIABLE where WORKFLOWINFOID=''{0}'' and VARNAME=''{1}''";
        FlowRuntimevariableVO vo = op.findOnlyOne (MessageFormat.format (sql, workflowInfoId, varName));
        return vo != null && !vo.getVariableid ().equals ("");
    }

	/**
     * 取自定义变量
     */
    private static String getCustomValue (String workflowInfoId, String fieldName)
    {
 
        // Returns null when the instance has no row for the name; the loaders then use the default
        // value.
        String sql = "select VALUE from FLOW_RUNTIMEVARIABLE where WORKFLOWINFOID=''{0}'' and VARNAME=''{1}''";
        FlowRuntimevariableOP op = FlowRuntimevariableOP.getOperateTable(WBaseSymbol.dbSource);
        sql = MessageFormat.format (sql, workflowInfoId, fieldName);
        FlowRuntimevariableVO vo = op.findOnlyOne (sql);
        if (vo != null)
            return vo.getValue ();
        return null;
    }

    /**
     * Queues an update or insert for each "custom" variable in the bean's map, as {data source,
     * SQL} pairs appended to the FlowBean's statement list; nothing is executed here.
     */
    public static void saveSelfDefVariable (String workflowInfoId, ParameterBean bean,FlowBean flowbean)
    {
        //查询自定义变量是否已存在
        String sql = "select VARIABLEID from FLOW_RUNTIMEVARIABLE where WORKFLOWINFOID=''{0}''";
        sql = MessageFormat.format (sql, workflowInfoId);
        
        Map<String, FlowProcessvariableVO> vars = bean.getVariables ();
        
        FlowRuntimevariableOP op = FlowRuntimevariableOP.getOperateTable(WBaseSymbol.dbSource);
        // This first query only asks whether the instance has any runtime variable. For a new
        // instance it skips the per-variable existence check, so every custom variable becomes an
        // insert.
        FlowRuntimevariableVO vo = op.findOnlyOne (sql);
        boolean exit = false;
        if (vo != null && !vo.getVariableid().equals (""))
            exit = true;
       
        // 存入自定义变量 
        Vector<String[]> sqls = new Vector<String[]> ();
        
        for (FlowProcessvariableVO var : vars.values ())
        {
            String source = var.getVarsource ();
            if ("custom".equalsIgnoreCase (source))
            {
                String suSQL = "";
                // An existing row for this name is updated; otherwise a row with a freshly
                // generated id is inserted.
                if (exit && hasRuntimeVariable (op, workflowInfoId, var.getVarname ()))
                {
                    suSQL = "update FLOW_RUNTIMEVARIABLE set value=''{0}'' where WORKFLOWINFOID=''{1}'' and VARNAME=''{2}''";
                    suSQL = MessageFormat.format (suSQL, var.getValue () == null ? null : quoteLiteral (var.getValue ()), workflowInfoId, var.getVarname ());
                }
                else
                {
                    suSQL = "insert into FLOW_RUNTIMEVARIABLE (VARIABLEID,WORKFLOWINFOID,VARNAME,VALUE) values (''{0}'',''{1}'',''{2}'',''{3}'')";
                    suSQL = MessageFormat.format (suSQL, GenId.getGenId ().getId (), workflowInfoId, var.getVarname (), var.getValue () == null ? null : quoteLiteral (var.getValue ()));
                }
                sqls.add (new String [] { WBaseSymbol.dbSource, suSQL });
            }
        }
        // The FlowBean's list is touched only when at least one custom variable was found.
        if (sqls.size () > 0)
            flowbean.getVecSql ().addAll (sqls);
    }

  
    /**
     * 取自定义流程变量值
     *
     *@param flowInfoId
     *@param varName
     *@return
     */
    public static String getSelfVarValue(String flowInfoId , String varName){
        // Returns the stored value for the instance and variable name, or null when no row exists.
        FlowRuntimevariableOP op = FlowRuntimevariableOP.getOperateTable(WBaseSymbol.dbSource);
        String sql = "select VALUE from FLOW_RUNTIMEVARIABLE where WORKFLOWINFOID=''{0}'' and VARNAME=''{1}''";
        sql = MessageFormat.format(sql, flowInfoId,varName);
        FlowRuntimevariableVO vo = op.findOnlyOne(sql);
        if(vo!=null)return vo.getValue();
        return null;
    }
    
    /**
     * 更新自定义流程变量
     *
     *@param processInsId
     *@param relevantDataId
     *@param relevantDataValue
     */
    public static void updateSelfVarValue(int processInsId,int relevantDataId, String relevantDataValue){
    	// Updates the row matched by instance and runtime variable id. Failures are printed and
    	// logged at debug level but not rethrown, so the caller cannot tell whether the update
    	// happened.
    	try{
            DBTool dbTool = DBFactory.getDBTool();
            String sql = "update FLOW_RUNTIMEVARIABLE set VALUE=''{0}'' where WORKFLOWINFOID=''{1}'' and RUNTIMEVARIABLEID=''{2}''";
            sql = MessageFormat.format(sql, relevantDataValue == null ? null : quoteLiteral(relevantDataValue),processInsId,relevantDataId);
            dbTool.executeSql (WBaseSymbol.dbSource, sql);
        }catch(Exception ex)
        {
    		ex.printStackTrace();
        	log.debug(ex.getMessage());
        }
    }
    
    /**
     * 更新自定义流程变量
     *
     *@param processInsId
     *@param relevantDataName
     *@param relevantDataValue
     */
    public static void updateSelfVarValue(int processInsId,String relevantDataName, String relevantDataValue){
        // Same as the id-based overload, but the row is matched by variable name.
        try{
            DBTool dbTool = DBFactory.getDBTool();
            String sql = "update FLOW_RUNTIMEVARIABLE set VALUE=''{0}'' where WORKFLOWINFOID=''{1}'' and VARNAME=''{2}''";
            sql = MessageFormat.format(sql, relevantDataValue == null ? null : quoteLiteral(relevantDataValue),processInsId,relevantDataName);
            dbTool.executeSql (WBaseSymbol.dbSource, sql);
        }catch(Exception ex)
        {
        	ex.printStackTrace();
        	log.debug(ex.getMessage());
        }
    }
    
    /**
     * 更新自定义流程变量
     *
     *@param processInsId
     *@param data String[][]{{varName,varValue}}
     */
    public static void updateSelfVarValue(int processInsId, Object[][] data){
    	// Each row of data is {name, value} and produces one UPDATE, executed at once. An
    	// exception ends the loop, so later rows are not updated, and it is swallowed like in the
    	// other overloads.
    	try{
            DBTool dbTool = DBFactory.getDBTool();
            for(int i=0;i<data.length;i++){
            	String sql = "update FLOW_RUNTIMEVARIABLE set VALUE=''{0}'' where WORKFLOWINFOID=''{1}'' and VARNAME=''{2}''";
            	sql = MessageFormat.format(sql, data[i][1] == null ? null : quoteLiteral(data[i][1].toString()), processInsId, data[i][0]);
            	dbTool.executeSql (WBaseSymbol.dbSource, sql);
            }
        }catch(Exception ex)
        {
        	ex.printStackTrace();
            log.debug(ex.getMessage());
        }
    }
    
    /**
     * 根据id获取流程变量vo
     */
    public static FlowVariable getFlowVariableVo(String id)
    {
    	// Only the variable name is copied into the result. A null or empty id returns an empty
    	// FlowVariable without any query, and if several rows match, the last row's name wins.
    	FlowVariable vo = new FlowVariable();
    	
    	if (id == null || id.equals("")) {
			return vo;
		}
        
        String sql = MessageFormat.format("select VARIABLEID,WORKFLOWID,VARNAME,VARDESC,DATATYPE,VARSOURCE,DEFAULTVALUE,TABLENAME,FIELDNAME,KEYFIELDNAME from FLOW_PROCESSVARIABLE where VARIABLEID=''{0}''", id);
        
        DBTool dbTool = DBFactory.getDBTool();
        CachedRowSet crs = null;
        try {
			crs = dbTool.querySql (WBaseSymbol.dbSource, sql);
			while(crs != null && crs.next()) {
				vo.setName(JUtilities.getString(crs, "VARNAME"));
			}
		} catch (Exception e) {
			log.error("",e);
		} finally{
			// The row set is closed in every case, including after a query failure; a failure
			// while closing is only printed.
			if (crs != null) {
				try {
					crs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
        return vo;
    }
}
