/*
 * Resolves the "write" value for a next workflow step in three ways: by querying a business table
 * described in the step's role ID, by running a delegate class, or by reading flow variables. All
 * three read from the instance's ParameterBean, which supplies the request, session, document ID
 * and variable values. Results are comma-joined strings. The table and class paths throw
 * FlowRuntimeException on failure, while the variable path skips empty values.
 */
package workflow.dept.tool;

import com.workflow.vo.FlexBusinessField;
import com.workflow.vo.FlexBusinessTable;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.RequestCache;
import workflow.common.JStringToolkit;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.exp.common.FlowRuntimeException;
import workflow.ext.delegation.DelegationEXE;
import workflow.ext.expr.FlowVariableTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.servlet.DoBeanUtil;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowVariable;
import workflow.vo.FlowWfleveVO;

public class GetWriteTool {
	private LogHelper         log = new LogHelper(GetWriteTool.class);
	/**
	 * The no-arg constructor keeps this freshly built bean, so request, session, default and
	 * variable sources only see what an empty ParameterBean holds.
	 */
	private ParameterBean      bean = new ParameterBean();
	
	
	
	public GetWriteTool() {
		super();
	}



	public GetWriteTool(ParameterBean bean) {
		super();
		this.bean = bean;
	}

	/**
	 * The role ID holds a '|'-separated spec such as
	 * table:T1|field:F1|searchfield:S1|valuefrom:request|value:dept. The table and field entries
	 * give IDs that are resolved to English names through FlowBusinessTool. Each searchfield entry
	 * adds one equality condition, and all conditions are joined with "and". The non-empty values
	 * of the selected column in every matching row are then joined with commas.
	 */
	public String getDBWrite(FlowWfleveVO nextVo){
		log.debug("workflow.dept.tool.getDBWrite() start...");
		String write = "";
		String dbStr = nextVo.getRoleid();
		log.debug(MessageFormat.format(Messages.getString("GetWriteTool_0"),dbStr));
		String[] dbArr = JStringToolkit.split(dbStr, "|");
		if(dbArr != null){
			String dbSource = "";//数据源
			String tableName = "";//表名
			String filedName = "";//字段名
			String searchField = "";//查询字段
			String valueFrom = "";//值的来源request,session,
			String value = "";//字段值
			String con = "";//检索sql条件
			FlowBusinessTool busiTool = new FlowBusinessTool();
			for (int i = 0; i < dbArr.length; i++) {
				if(dbArr[i].indexOf(":") == -1){//1.没有任何字样的，跳过
					continue;
				}
				log.debug(MessageFormat.format(Messages.getString("GetWriteTool_1"),dbArr[i]));
				String[] flagArr = JStringToolkit.splitString(dbArr[i],":");//将"table:工作总结"根据":"切割
				if(flagArr == null || flagArr.length !=2){//2.正确规则必须是:word1:word2的形式
					continue;
				}
				String flag = flagArr[0];//取word1，如table
				if(flag.toLowerCase().equals("table")){//3.如果是table类型
					tableName = dbArr[i].substring(dbArr[i].indexOf(":")+1);//取word2，即工作总结
					log.debug(MessageFormat.format(Messages.getString("GetWriteTool_2"),tableName));
				}else if(flag.toLowerCase().equals("field")){//4.如果是field类型
					filedName = dbArr[i].substring(dbArr[i].indexOf(":")+1);//取word2
					log.debug(MessageFormat.format(Messages.getString("GetWriteTool_3"),filedName));
				}else if(flag.toLowerCase().equals("searchfield")){//5.如果是searchfield类型
					searchField = dbArr[i].substring(dbArr[i].indexOf(":")+1);//取word2
					log.debug(MessageFormat.format(Messages.getString("GetWriteTool_4"),searchField));
					// The valuefrom and value entries are read by position here; when the loop
					// later reaches them, their flags match no branch, so they are ignored.
					if(i+1 < dbArr.length && dbArr[i+1].toLowerCase().indexOf("valuefrom")!=-1){//6.如果i+1是有valuefrom，则获取word2
						valueFrom = dbArr[i+1].substring(dbArr[i+1].indexOf(":")+1);
					}
					log.debug(MessageFormat.format(Messages.getString("GetWriteTool_5"),valueFrom));
					String name = "";
					if(i+2 < dbArr.length && dbArr[i+2].toLowerCase().indexOf("value")!=-1){//7.如果i+2是value，则获取word2
						name = dbArr[i+2].substring(dbArr[i+2].indexOf(":")+1);
					}
					// Only valuefrom "default" with no value name yields a value, the document ID;
					// any other incomplete or unrecognised pair leaves value empty, and a
					// condition comparing with an empty string is still added.
					if(valueFrom.equals("") || name.equals("") ){//8.如果value或者valuefrom是空
						if(valueFrom.equals("default")){
							value = bean.getDocid();//默认公文实例ID
							log.debug(MessageFormat.format(Messages.getString("GetWriteTool_11"),value));
						}
					}else if(valueFrom.toLowerCase().equals("request")){//9.valuefrom=request
						HttpServletRequest request = bean.getRequest();
						if(request != null){
							// A missing parameter gives null, which sends the lookup on to the
							// request cache keyed by the session ID.
							value = bean.getRequest().getParameter(name);//首先尝试request范围
						}
						if(value == null){//尝试缓存范围
							String sid = bean.getRequest().getSession().getId();
							value = RequestCache.getInstance().getAttribute(sid,name);
						}
						log.info(MessageFormat.format(Messages.getString("GetWriteTool_6"),value));
					}else if(valueFrom.toLowerCase().equals("session")){//10.valuefrom=session
						HttpServletRequest request = bean.getRequest();
						if(request != null){
							HttpSession session = request.getSession();
							// A missing session attribute becomes an empty string, and any other
							// attribute is converted with toString.
							value = session.getAttribute(name) == null ? "" : session.getAttribute(name).toString();
						}
						log.info(MessageFormat.format(Messages.getString("GetWriteTool_7"),value));
					}else if(valueFrom.toLowerCase().equals("input")){//11.valuefrom=input
						value = name;//直接使用输入的值
						log.info(MessageFormat.format(Messages.getString("GetWriteTool_8"),value));
					}else if(valueFrom.toLowerCase().equals("variable")){//12.valuefrom=variable
						// For this source the value name is a flow-variable ID, which is turned
						// into a variable name and then into that variable's current value.
						FlowVariable varVO = FlowVariableTool.getFlowVariableVo(name);//根据ID取变量VO
						name = varVO.getName();//取变量名
						log.info(MessageFormat.format(Messages.getString("GetWriteTool_9"),name));
						value = new DoBeanUtil().getVariableValue(bean, name).toString();//取变量值
						log.info(MessageFormat.format(Messages.getString("GetWriteTool_10"),value));
					}
					if(!searchField.equals("")){//13.检索字段不为空
						FlexBusinessField fieldVo = busiTool.getBusinessFieldVo(searchField);//根据ID取字段VO
						String searchFieldName = fieldVo.getName_en();
						// Doubling single quotes keeps the value inside the quoted literal, e.g.
						// O'Brien becomes O''Brien.
						String sqlValue = value == null ? null : value.replace("'", "''");//转义单引号
						if(con.equals("")){//14.检索条件为空
							// For example, field name DEPT and value 10 give DEPT='10'; a second
							// search field appends " and USER_ID='u1'".
							con = MessageFormat.format("{0}=''{1}''",searchFieldName,sqlValue);
						}else{//15.检索条件不为空
							con = MessageFormat.format("{0} and {1}=''{2}''",con,searchFieldName,sqlValue);
						}
						log.debug(MessageFormat.format(Messages.getString("GetWriteTool_12"),con));
					}
					// Reset so that the next searchfield entry does not inherit this entry's
					// source or value.
					searchField = "";
					value = "";
					valueFrom = "";
				}
			}
			//组合完成，将信息生成SQL语句
			log.debug(MessageFormat.format(Messages.getString("GetWriteTool_13"),tableName,filedName,con));
			// The table, the selected field and at least one condition must all be present before
			// a query can be formed.
			if(tableName.equals("") || filedName.equals("") || con.equals("")){
				throw new FlowRuntimeException(Messages.getString("GetWriteTool_18"));
			}
			FlexBusinessTable businessVo = busiTool.getBusinessVo(tableName);
			dbSource = businessVo.getDatasource();//根据表ID取数据源
			log.debug(MessageFormat.format(Messages.getString("GetWriteTool_14"),dbSource));
			tableName = businessVo.getName_en();//根据表ID取表名
			FlexBusinessField fieldVo = busiTool.getBusinessFieldVo(filedName);//根据字段ID取字段vo
			filedName = fieldVo.getName_en();
			// Empty when the table ID matched no definition row or its DBSOURCE is blank.
			if(dbSource.equals("")){
				throw new FlowRuntimeException(Messages.getString("GetWriteTool_17"));
			}
			DBTool dbTool = DBFactory.getDBTool();
			// For example, this gives: select HANDLER from WORK_SUMMARY where DEPT='10'.
			String sql = MessageFormat.format("select {0} from {1} where {2}",filedName,tableName,con);
			log.debug(MessageFormat.format(Messages.getString("GetWriteTool_15"),sql));
			CachedRowSet crs = null;;
			try {
				crs = dbTool.querySql(dbSource, sql);
				if(crs == null){
					throw new FlowRuntimeException(Messages.getString("GetWriteTool_16"));
				}
					while(crs != null && crs.next()){
						// Read by the column name just selected; null and empty values are skipped
						// so they add no empty entries.
						String oneWrite = JUtilities.getString(crs, filedName);
						if(oneWrite == null || "".equals(oneWrite)){
							continue;
						}
						if(write.equals("")){
							write = oneWrite;
						}else{	
							// With the rows a, b and c, write grows from a to a,b to a,b,c.
							write = MessageFormat.format("{0},{1}",JStringToolkit.trimComma(write),oneWrite);
						}
					}
				} catch (Exception e) {
					log.error("",e);
					// Any failure, including the null rowset thrown above, is logged and surfaces
					// as the same generic FlowRuntimeException.
					throw new FlowRuntimeException(Messages.getString("GetWriteTool_16"));
				}finally{
					if(crs != null){
						try {
							crs.close();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
		}
		// When split returns null, nothing is queried and the empty string is returned.
		log.info(MessageFormat.format(Messages.getString("GetWriteTool_19"),write));
		return write;
	}

	/**
	 * Runs the named class through DelegationEXE with this instance's bean and returns its
	 * result's toString; a blank name, a null result or any exception becomes a
	 * FlowRuntimeException.
	 */
	public String getAppWrite(String className){
		log.debug("workflow.dept.tool.getAppWrite() start...");
		log.debug(MessageFormat.format(Messages.getString("GetWriteTool_20"),className));
		String write = "";
		if(className == null || className.equals("")){
			throw new FlowRuntimeException(Messages.getString("GetWriteTool_22"));
		}
		try {
			Object obj = DelegationEXE.execution(className, bean);
			if(obj == null){
				throw new FlowRuntimeException(Messages.getString("GetWriteTool_21"));
			}
			write = obj.toString();
		} catch (Exception e) {
			log.error("",e);
			throw new FlowRuntimeException(Messages.getString("GetWriteTool_21"));
		}
		log.info(MessageFormat.format(Messages.getString("GetWriteTool_23"),write));
		return write;
	}
	
	/**
	 * The role ID holds comma-separated flow-variable IDs. Only the whole string is trimmed, so
	 * "v1, v2" looks up " v2" with its space. Unknown IDs are skipped, and non-empty values are
	 * joined with commas.
	 */
	public String getVarWrite(FlowWfleveVO nextWfVo){
		log.debug("workflow.dept.tool.getVarWrite() start...");
		String varName = nextWfVo.getRoleid().trim();
		log.debug(MessageFormat.format(Messages.getString("GetWriteTool_24"),varName));
		String [] varArray = varName.split(",");
		String write = "";
		for (String varId : varArray) {
			FlowVariable varVo = FlowVariableTool.getFlowVariableVo(varId);
			log.debug(MessageFormat.format(Messages.getString("GetWriteTool_25"),varVo == null ? null : varVo.getName()));
			if(varVo != null ){
				String  varVal = new DoBeanUtil().getVariableValue(bean, varVo.getName()).toString();
				log.debug(MessageFormat.format(Messages.getString("GetWriteTool_26"),varVal));
				if((varVal == null || varVal.equals(""))){//值为空时重新设置流程变量后再取值
					log.debug(Messages.getString("GetWriteTool_27"));
					// Reloads the workflow's variables into the bean and then reads the value once
					// more; if it is still empty, the variable adds nothing.
					FlowVariableTool.setVariableById(bean, nextWfVo.getWorkflowid());
					varVal = new DoBeanUtil().getVariableValue(bean, varVo.getName()).toString();
					log.debug(MessageFormat.format(Messages.getString("GetWriteTool_28"),varVal));
				}
				if(varVal != null && !varVal.equals("")){
					if(write.equals("")){
						write = varVal;
					}else{
						write = MessageFormat.format("{0},{1}",write,varVal);
					}
				}
			}
		}		
		log.debug(MessageFormat.format(Messages.getString("GetWriteTool_29"),write));
		return write;
	}
}
