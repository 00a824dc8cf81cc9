/*
 * Evaluates the routing conditions of one flow operation while a record is being sent, mostly by
 * looking for keywords such as NEEDREMOVE, ISFIRSTWFLEVE, SQL:, DEPTCON=, WFLEVELIST=, APP=,
 * IDEA=, SIGN=, HIDE and SELECT in the operation's control-condition string. Record facts such as
 * the file type id, record id and dept id come from the ParameterBean held since construction.
 * Checks on history read the flow log through QueryLogTool. Checks on data build SQL and run it
 * against the data source of the operation's current node, which is looked up through CacheAdmin.
 * The methods do not call each other, apart from the field checks that delegate to doFieldValue,
 * and the meaning of true differs between them, so read each method's return rule.
 */
package workflow.operate;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sun.jdbc.rowset.CachedRowSet;

import workflow.cache.CacheAdmin;
import workflow.common.FlowWfleveTool;
import workflow.common.JStringToolkit;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowIdeaOP;
import workflow.dboperate.FlowSignOP;
import workflow.dboperate.FlowSubideaOP;
import workflow.dboperate.FlowSubsignOP;
import workflow.ext.delegation.DelegationEXE;
import workflow.ext.expr.ExpressionHandler;
import workflow.flow.tool.HandleBusiness;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.QueryLogTool;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowIdeaVO;
import workflow.vo.FlowSignVO;
import workflow.vo.FlowSubideaVO;
import workflow.vo.FlowSubsignVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 该类主要完成流转对象在流转执行的过程中涉及到的判断条件性质的操作。
 */
public class DoCondition {
	
	// 记录日志的对象
	private LogHelper log=new LogHelper(DoCondition.class); 
	
	// 封装了发送参数的值对象
	private ParameterBean bean=new ParameterBean();
	
	/**
	 * 默认构造函数
	 */
	public DoCondition(){
		
	}
	
	/**
	 * 构造函数
	 * @param bean parameterBean 包含了发送参数的值对象
	 */
	public DoCondition(ParameterBean bean){
		// Most checks read file type, record and dept ids from this bean; the default constructor
		// leaves a new empty bean instead.
		this.bean=bean;
	}
	
	/**
	 * 判断是否需要对记录进行删除。
	 * @param opVo FlowWfoperateVO 从缓存中获得的operatevo对象
	 * @return boolean 如果条件成立，则需要删除，否则不需要删除
	 */
	public boolean judgeNeedRemove(FlowWfoperateVO opVo)
	{
		// 需要删除标志，false 代表不需要删除 true代表需要删除
		 boolean flag=true;
		
		// The result is true only when NEEDREMOVE is configured and the operation's next level has
		// never shown up in the record's flow log.
		if (opVo.getControlcond().indexOf("NEEDREMOVE") != -1) {
			// 如果控制条件中存在NEEDREMOVE的控制字的话
			
			// 查询记录id的审批过程
			QueryLogTool tool = new QueryLogTool();
			// The map is keyed by string; only the level ids of its values matter here, so the
			// keys are never read.
			HashMap<String,FlowWflogVO> map= tool.getLogMap(WBaseSymbol.dbSource,"FLOW_WFLOG",bean.getFiletypeid(),bean.getRecordid());
			
			// A null or empty log means the next level was never reached, so the record is marked
			// for removal.
			if(map==null||map.size()<=0)
				return flag;
			
			for (Map.Entry <String,FlowWflogVO> en:map.entrySet())
			{
				if (en.getValue().getWflevelid().equals(opVo.getNextwfleveid()))
				{
					// 已经经过下一步环节，不需要删除
					flag=false;
					break;
				}
			}
			
		} else {
			// Without NEEDREMOVE nothing is ever removed.
			flag = false;
		}		
		return flag;
		
	}
	
	/**
	 * 判断是否为第一步发送
	 * @param infoVo FlowWorkflowinfoVO 从缓存中获得的流程配置信息的值对象
	 * @param opVo FlowWfoperateVO 从缓存中获得的operatevo对象
	 * @return boolean 返回第一步是否需要发送，ture 是第一步发送 false非第一步发送
	 */
	public boolean ifFirstWfleve(FlowWorkflowinfoVO infoVo,FlowWfoperateVO opVo)
	{
		// Without the ISFIRSTWFLEVE keyword this check never applies.
		if (opVo.getControlcond().indexOf("ISFIRSTWFLEVE") == -1) {
			return false;
		}

		// A missing flow config, or one whose info id and first level id are both blank, is
		// treated as a first-step send.
		if (infoVo == null) {
			return true;
		} else if (infoVo.getWorkflowinfoid().trim().equals("")
				&& infoVo.getFirstwflevelid().trim().equals("")) {
			return true;
		}
		// With a config but no first level, no first-step decision can be made, so the result is
		// false.
		if (infoVo.getFirstwflevelid().trim().equals("")) {
			return false;
		}
		// True only when the next level differs from the configured first level; for example,
		// first level L1 with next L1 gives false, and with next L2 gives true.
		if (opVo.getNextwfleveid().trim().equals(
				infoVo.getFirstwflevelid().trim())) {
			// 是否第一环节来判断
			return false;
		}
		return true;
		
	}
	
	/**
	 * 根据sql条件判断是否满足发送条件
	 * @param opVo (FlowWfoperateVO) 从缓存中获得的operatevo对象
	 * @return boolean 没有sql条件或按条件查到记录时返回false，否则返回true
	 */
	public boolean judgeFieldSql(FlowWfoperateVO opVo)
	{
		//判断标志，false 代表可发送，true代表不可发送
		boolean flag=true;
		
		// Here false means the send may go ahead and true means it is blocked; an operation
		// without an SQL condition may always send.
		if (opVo.getControlcond().indexOf("SQL")!=-1)
		{
			// 如果存在sql条件的话
			// 获取sql条件
			String condition = opVo.getControlcond().trim();
			// Keeps the text after "SQL:" up to the first comma, e.g. "HIDE,SQL:STATE='1',SELECT"
			// gives "STATE='1'".
			condition = condition.substring(condition.indexOf("SQL:") + 4);
			if (condition.indexOf(",") != -1) {
				condition = condition.substring(0, condition.indexOf(","));
			}
						
			// 根据流程节点id获得对应的流程节点应用类型对象
			FlowWfleveVO wfVo=CacheAdmin.getWfleve(opVo.getWfleveid());
			
			// 获得流程节点对象的dbSource
			String dbSource=FlowWfleveTool.getDbSource(wfVo);
			
			// 获得表和主键的对应关系Map
			HashMap map=FlowWfleveTool.getTableIdName(wfVo,bean.getTableandidname());
			// Stay empty if the map has no entries.
			String tableName="";
			String idName="";
			// A null table map leaves the flag true, so the send is blocked.
			if (map!=null)
			{
				Iterator it=map.entrySet().iterator();
				
				// 取最后一个表和主键
				while (it.hasNext())
				{
					// Each pass overwrites the pair, so the last entry in HashMap iteration order
					// is the one used.
					Map.Entry en=(Map.Entry)it.next();
					tableName=en.getKey().toString();
					idName=en.getValue().toString();
				}
			}
			else return flag;
			
			// 构造sql语句
			String sql= MessageFormat.format("select {0} from {1} where {2}  and {3}=''{4}''",idName,tableName,condition,idName,escapeSql(bean.getRecordid()));			
			this.log.debug(MessageFormat.format(Messages.getString("DoCondition_0"),sql));		
			
			CachedRowSet rs = null;			
			try {
				DBTool dbTool = DBFactory.getDBTool();
				rs=dbTool.querySql(dbSource,sql);
				
				// Any matching row means the record meets the condition.
				if (rs!=null&&rs.size()>0)
				{
					// 可发送操作
					flag=false;
				}
				else
				{
					// 不可发送操作
					flag=true;
				}
			} catch (Exception e) {
				// On a query error the flag keeps its starting value true, so the send stays
				// blocked.
				this.log.error("",e);
				this.log.warn(MessageFormat.format(Messages.getString("DoCondition_1")));
			}
			finally
			{
				// The row set is closed on every path; a failure while closing is only printed.
				if (rs!=null) try {rs.close();} catch (SQLException e) {e.printStackTrace();}
			}
		}
		else
		{
			// Nothing to check, so the send is allowed.
			flag=false;
		}
		return flag;
		
	}
	
	/**
	 *
	 * 判断当前记录是否符合operation里面的字段验证
	 * 配置格式：SQL:表名|id字段|字段#检索表达式，多个条件可用&&或||连接
	 * @param fileTypeId String 文件类型ID
	 * @param recordId String 	操作表记录ID
	 * @param opVo FlowWfoperateVO  operate对象
	 * @return boolean true：验证通过 false:验证失败
	 *
	 */
	public boolean judgeFieldValue(String fileTypeId,String recordId,FlowWfoperateVO opVo)
	{
		// Here true means the check passed; a missing SQL condition returns false, the opposite
		// default to judgeFieldSql.
		if (opVo.getControlcond().indexOf("SQL")!=-1)
		{
			// 如果存在sql条件的话
			// 获取sql条件
			String condition = opVo.getControlcond().trim();
			condition = condition.substring(condition.indexOf("SQL:") + 4);
			if (condition.indexOf(",") != -1) {
				condition = condition.substring(0, condition.indexOf(","));
			}
			
			// Only one kind of connector is used: if "&&" appears anywhere, "||" is not split on
			// and stays inside the parts.
			String andOr="";
			if (condition.indexOf("&&")!=-1)
			{
				andOr = "&&";
			}
			else if (condition.indexOf("||")!=-1)
			{
				andOr = "||";
			}
						
			// 根据流程节点id获得对应的流程节点应用类型对象
			FlowWfleveVO wfVo=CacheAdmin.getWfleve(opVo.getWfleveid());
			
			// 获得流程节点对象的dbSource
			String dbSource=FlowWfleveTool.getDbSource(wfVo);
			
			if (!andOr.equals(""))
			{
				
				// For example, "T|ID|STATE#^1$&&T|ID|FLAG#Y" splits into two parts, each checked
				// separately.
				String conArr[] = JStringToolkit.splitString(condition,andOr);
				int length = conArr.length;
				boolean flag[] = new boolean[length];
				
				// Every part is queried before the results are combined, so all queries run even
				// if the first one already decides the result.
				for (int i = 0;i < length ; i++)
				{
					flag[i] = doFieldValue(dbSource,recordId,conArr[i]);
				}
				
				if (andOr.equals("&&"))
				{
					for (int i = 0;i < length ; i++)
					{
						if (!flag[i]) return false;
					}
					return true;
				}
				else
				{
					for (int i = 0;i < length ; i++)
					{
						if (flag[i]) return true;
					}
					return false;
					
				}
				
				
			}
			else
			{
				// A single condition with no connector is checked on its own.
				return doFieldValue(dbSource,recordId,condition);
			}
		}
		else
		{
			return false;
		}
		
	}
	
	
	/**
	 * Description: 根据配置串对数据库进行判断。
	 * Input:配置串，如：表名|id|字段#检索表达式  
	 * output：true：发送  False：不发送
	 *
	 */
	private boolean doFieldValue(String dbSource,String recordId,String con)
	{
		boolean flag=false;
		
		try
		{
			// The expected form is "table|idField|field#regex"; anything other than exactly two
			// parts around '#' fails the check.
			String conTemp[]=JStringToolkit.splitString(con,"#");
			
			this.log.debug(con);
			
			if(conTemp == null||conTemp.length != 2) return flag;
			String value=conTemp[1];
			
			this.log.debug(MessageFormat.format(Messages.getString("DoCondition_2"),value));
			this.log.debug(MessageFormat.format(Messages.getString("DoCondition_3"),conTemp[0]));
			
			String tableArr[]=JStringToolkit.splitString(conTemp[0],"|");
			// The left side must have exactly table, id field and checked field.
			if(tableArr==null||tableArr.length!=3) return flag;
			
			// Reads the checked field of the row whose id field equals recordId, e.g. select STATE
			// from T where ID='42'.
			String sql=MessageFormat.format("select {0} from {1} where {2}=''{3}''",tableArr[2],tableArr[0],tableArr[1],escapeSql(recordId));
			this.log.info(MessageFormat.format("judgeFieldValue:{0}",sql));
			
			CachedRowSet rs = null;
			// 执行sql语句
			try {
				DBTool dbTool = DBFactory.getDBTool();
				rs=dbTool.querySql(dbSource,sql);
				
				// Every row returned is tested, and one match is enough: the flag is set to true
				// and never reset to false. A null row set throws here and the inner catch leaves
				// the flag false.
				while(rs.next())
				{
					String factValue = JUtilities.getString(rs,1);
					
					// A non-blank value other than "null" (any case) is a regex searched anywhere
					// in the field, so "1" also matches "10"; use "^1$" to require an exact value.
					if(value!=null&&!value.equals("")&&!value.toLowerCase().equals("null"))
					{
						Pattern pattern=Pattern.compile(value);
						Matcher matcher=pattern.matcher(factValue);
						if (matcher.find()) flag=true;
					}
					else
					{
						// A blank or "null" setting means the field must be empty for the check to
						// pass.
						if (factValue.equals("")||factValue==null) flag=true;
					}
				}
			} catch (Exception e) {
				this.log.error("",e);
			}
			finally
			{
				if (rs!=null) try {rs.close();} catch (SQLException e) {e.printStackTrace();}
			}
			
		}
		catch(Exception ex)
		{
			// Any failure while parsing the condition counts as a failed check.
			log.error("",ex);
			flag=false;
		}
		
		return flag;
	}	
	
	
	/**
	 * 判断控制条件中是否含有HIDE
	 * @param opVo (FlowWfoperateVO) 从缓存中获得的operatevo对象
	 * @return boolean 含有HIDE返回true，否则返回false
	 */
	public boolean isDisCurop(FlowWfoperateVO opVo)
	{
		// A null operation is never hidden. The test looks for a substring, so any text that
		// contains HIDE counts.
		if (opVo != null) {
			if (opVo.getControlcond().indexOf("HIDE") != -1) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * 判断部门控制
	 * DEPTCON=表名|部门id字段|附加条件,
	 * @param opVo (FlowWfoperateVO) 从缓存中获得的operatevo对象
	 * @return boolean 没有部门控制或按部门查到记录时返回false，否则返回true
	 */
	public boolean judgeDeptSql(FlowWfoperateVO opVo)
	{
		// 判断标志,默认为false
		boolean flag=false;
		
		// 获取控制条件
		String con = opVo.getControlcond();	
		
		// 如果控制条件为空则直接返回false
		if (con != null && !con.equals("") && con.indexOf("DEPTCON")!=-1)
		{
			// Once DEPTCON is present the send is blocked unless the query finds a row for the
			// dept.
			flag=true;
			
			String sql="";

			// 提取控制条件
			try
			{
				// Takes the text between "DEPTCON=" and the first comma. When there is no comma,
				// or the first comma comes before DEPTCON, substring throws and the catch takes
				// everything to the end instead.
				con=con.substring(con.indexOf("DEPTCON=")+8,con.indexOf(","));
			}
			catch(Exception ex)
			{
				con=con.substring(con.indexOf("DEPTCON=")+8);
			}
			String deptCon[]=JStringToolkit.splitString(con,"|");
			
			// 如果分隔后从0开始 第一个是表明 第二个是部门字段名 第三个是 附加条件
			// 如果长度小于3则退出
			if (deptCon==null||deptCon.length<=2) return flag;
			
			// 根据流程节点id获得对应的流程节点应用类型对象
			FlowWfleveVO wfVo=CacheAdmin.getWfleve(opVo.getWfleveid());
			
			// 获得流程节点对象的dbSource
			String dbSource=FlowWfleveTool.getDbSource(wfVo);

			// 组装sql语句
			// 如果sql语句长度为2则代表没有额外控制条件
			if (deptCon.length==2) sql= MessageFormat.format("select * from {0} where {1}=''{2}''",deptCon[0],deptCon[1],escapeSql(bean.getDeptid())); 
			// 如果sql语句长度为3则代表有额外控制条件 
			else if (deptCon.length==3) sql=MessageFormat.format("select * from {0} where {1}=''{2}''{3}",deptCon[0],deptCon[1],escapeSql(bean.getDeptid()),deptCon[2]);
			
			this.log.info(MessageFormat.format(Messages.getString("DoCondition_4"),sql));
			
			CachedRowSet rs = null;
			// 执行sql语句
			try {
				DBTool dbTool = DBFactory.getDBTool();
				rs=dbTool.querySql(dbSource,sql);
				// Finding a row clears the block; a query error leaves it blocked.
				if(rs!=null&&rs.size()>0) flag=false;
			} catch (Exception e) {
				this.log.error("",e);
			}
			finally
			{
				if (rs!=null) try {rs.close();} catch (SQLException e) {e.printStackTrace();}
			}
		}
		return flag;
		
	}
	
	
	/**
	 * 判断配置的环节是否都已在流程日志中经过（回退的日志不计）
	 * 配置格式：WFLEVELIST=FLOW000000001|FLOW000000002|...,
	 * @param con (String)  从缓存中获得的operatevo中的controlcond字段
	 * @return boolean 有任一配置环节未经过则返回true，否则返回false
	 */
	public boolean judgePassWfleve(String con)
	{
		// 判断标志
		boolean flag=false;
		
		if (con.indexOf("WFLEVELIST=") != -1) {
			// 11 is the length of "WFLEVELIST=".
			con = con.substring(con.indexOf("WFLEVELIST=") + 11);
			try {
				// With no comma the exception is swallowed and the rest of the string is kept as
				// the list.
				con = con.substring(0, con.indexOf(","));
			} catch (Exception e) {
			}
			
			// 将流程历史中的流程日志批量提出并且放在vector中
			QueryLogTool tool = new QueryLogTool();
			Vector<FlowWflogVO> logVec = tool.getLog(WBaseSymbol.dbSource, "FLOW_WFLOG",bean.getFiletypeid(), bean.getRecordid());
			
			// A null log leaves the result false, so no level counts as unpassed.
			if (logVec != null) {
				// 流程环节id的数组集合
				String wflistArr[] = JStringToolkit.splitString(con,	"|");
				
				if (wflistArr != null && wflistArr.length > 0) {
					// 组成一个长度为配置环节的总数
					// boolean标志组成的数组
					boolean wfFlag[] = new boolean[wflistArr.length];
					
					// 循环配置的环节数
					for (int j = 0; j < wflistArr.length; j++) {
						// A configured level counts as not passed until a log entry for it is
						// found whose operate id is neither back nor forceback.
						wfFlag[j] = true;
						
						// 在流程日志中寻找与之匹配的日志
						for (int i = 0; i < logVec.size(); i++) {
							FlowWflogVO logVo = logVec.elementAt(i);
							String operateid = logVo.getOperateid();
							
							// 如果找到某个环节应用类型和该环节对象id相匹配则中断查找
							if (logVo.getWflevelid().equals(wflistArr[j])
									&& !operateid.equals("back")
									&& !"forceback".equals(operateid)) {								
								// 该环节已经过，标志置为false
								wfFlag[j] = false;
								break;
							}
						}
					}
					
					// One unpassed level is enough: with config A|B, a normal entry for A and only
					// a back entry for B give true.
					for (int i = 0; i < wfFlag.length; i++) {
						if (wfFlag[i]) {
							flag = true;
							break;
						}
					}
				}
			}
		}
		return flag;
		
	}
	
	
	/**
	 * 
	 * 功能：判断是否满足表达式的条件，表达式为空时返回true
	 * 
	 */
	public boolean judgeExpression(FlowWfoperateVO opVo) {
		boolean flag = true;

		// 获取表达式
		String expression = opVo.getExpression();
		// An empty expression passes; otherwise ExpressionHandler evaluates it against the bean
		// held by this object.
		if (!expression.equals("")) {
			flag = ExpressionHandler.exeExpression(expression, bean);
		}
		return flag;
	}

	/**
	 * 
	 * Description: 判断是否符合应用程序的控制条件
	 * Input: operatevo 操作对象
	 * output: result 0代表发送，1代表不满足 默认为false
	 * 
	 */
	public boolean excecuteApp(FlowWfoperateVO opVo)
	{
		//判断标记
		boolean flag=false;
		Object obj=null;
		String result = "";
		
		String con=opVo.getControlcond();
		// Only an application result of "0" gives true. "1", any other value, a null result and an
		// exception all give false.
		if(con.indexOf("APP=") != -1)
		{
			con=con.substring(con.indexOf("APP=")+4);
			
			try
			{
				// A lone or last APP= entry has no following comma, so this throws; the catch logs
				// an error but keeps the rest of the string and the call still goes ahead.
				con=con.substring(0,con.indexOf(","));
			}
			catch(Exception ex)
			{
				log.error(MessageFormat.format(Messages.getString("DoCondition_5")));
			}
			log.info(MessageFormat.format(Messages.getString("DoCondition_6"),con));
			if(con!=null&&con.equals("")==false)
			{
				//调用应用程序
				try
				{
					// The configured name and this object's bean are passed to DelegationEXE, and
					// its result's string form is compared below.
					obj=DelegationEXE.execution(con,bean);
					
					result = obj != null?obj.toString():"";
					log.info("应用程序的返回值：" + result);	
					if (result.equals("0"))
					{
						flag = true;
					}
					else if (result.equals("1"))
					{
						flag = false;
					}
				}
				catch(Exception ex)
				{
					log.error("",ex);
					log.error(MessageFormat.format(Messages.getString("DoCondition_7")));				
				}
			}
		}
		return flag;
	}
	
	/**
	 * 功能：执行应用程序并且判断<br>
	 * 配置格式：
	 * 	控制条件:	APP=validate.SimpleChecked
	 * 	返回值：
	 *   	如果返回值为"0"，则返回true；
	 * 		如果返回值为"1"，则返回false
	 * @param bean 发送参数的值对象
	 * @param opVo 操作对象
	 * @return boolean 应用程序返回"0"时为true，否则为false
	 */
	public boolean excecuteApp(ParameterBean bean,FlowWfoperateVO opVo)
	{
		//判断标记
		boolean flag=false;
		
		String result = "";
		
		String con=opVo.getControlcond();
		// Same parsing and "0"/"1" rule as the other overload, but it runs with the caller's bean
		// through HandleBusiness.
		if(con.indexOf("APP=") != -1)
		{
			con=con.substring(con.indexOf("APP=")+4);
			
			try
			{
				con=con.substring(0,con.indexOf(","));
			}
			catch(Exception ex)
			{
				log.error(MessageFormat.format(Messages.getString("DoCondition_5")));
			}
			log.info(MessageFormat.format(Messages.getString("DoCondition_6"),con));
			if(con!=null&&con.equals("")==false)
			{
				try
				{
					// Stores the operation on the caller's bean before running the handler, so the
					// bean is changed for the caller too.
					bean.setOpVo(opVo);
					
					HandleBusiness handle=new HandleBusiness(bean,null);
					Object res=handle.handleEvent(con);
					
					result = (res==null?"":res.toString());
					log.info("应用程序的返回值：" + result);	
					if (result.equals("0"))
					{
						flag = true;
					}
					else if (result.equals("1"))
					{
						flag = false;
					}
				}
				catch(Exception ex)
				{
					log.error("",ex);
					log.error(MessageFormat.format(Messages.getString("DoCondition_7")));				
				}
			}
		}
		return flag;
	}
	
	
	
	/**
	 * 查询下一步是否为流程结束，条件是ishadata为false，并且下一环节类型为2。
	 * @param opVo 操作对象
	 * @return boolean 下一步为流程结束时返回true，否则返回false
	 */
	public boolean isEndOp(FlowWfoperateVO opVo)
	{
		boolean flag=false;
		
		// A flow end is reported only when ishadata is exactly "false" after trimming, and in that
		// case the bean must already hold the next level with its type; type "2" marks the end.
		String noInsFlag=bean.getIshadata().trim();
		if (noInsFlag.equals("false"))
		{
			if (bean.getNextwfVo().getWfleveType().trim().equals("2"))
				flag=true;
		}
		return flag;
	}
	
	
	/**
	 * 控制条件含有SELECT时，判断下一环节是否已在流程日志中出现
	 * @param opVo 操作对象
	 * @return boolean 下一环节已出现则返回true，否则返回false
	 */
	public boolean isDisOnlyOP(FlowWfoperateVO opVo)
	{
		boolean flag=false;
		
		// The opposite test to judgeNeedRemove: true as soon as the next level appears in the log;
		// a null log gives false.
		if (opVo.getControlcond().indexOf("SELECT")!=-1)
		{
			QueryLogTool tool = new QueryLogTool();
			HashMap<String,FlowWflogVO> map= tool.getLogMap(WBaseSymbol.dbSource,"FLOW_WFLOG",bean.getFiletypeid(),bean.getRecordid());
			if(map!=null)
			{
				for(Map.Entry <String,FlowWflogVO> en:map.entrySet())
				{
					if(en.getValue().getWflevelid().equals(opVo.getNextwfleveid())) 
					{ 
						// 找到一个环节相匹配
						flag=true ; 
						break ;
					}
				}
			}
		}
		return flag;
	}
	
	/**
	 * 
	 * 功能：判断配置的意见字段是否有未填写的<br>
	 * 配置：IDEA=字段名称
	 * @param opVo 操作对象
	 * @param writeVo 填写信息对象
	 * @return boolean 有一个意见字段未填写则返回true，否则返回false
	 */
	public boolean isDisByIdea(FlowWfoperateVO opVo,FlowWriteVO writeVo)
	{
		boolean flag=false;
		
		String con = opVo.getControlcond();
		// Entries are separated by '|' and end at the first comma, e.g. "IDEA=F1|F2,HIDE" checks
		// F1 and F2.
		if (opVo.getControlcond().indexOf("IDEA=")!=-1)
		{
			con = con.substring(con.indexOf("IDEA=")+5);
			try
			{
				con=con.substring(0,con.indexOf(","));
			}
			catch(Exception ex){}
			
			String ideaArr[] = JStringToolkit.splitString(con,"|");
			
			if (ideaArr!=null)
			{
				String fileTypeId = writeVo.getFiletypeid();
				String recordId = writeVo.getRecordid();
				// Without both a file type id and a record id nothing is checked and the result is
				// false.
				if (fileTypeId!=null&&!"".equals(fileTypeId)&&recordId!=null&&!"".equals(recordId))
				{
					FlowSubideaOP subIdeaOp = FlowSubideaOP.getOperateTable(WBaseSymbol.dbSource);
					FlowIdeaOP ideaOp = FlowIdeaOP.getOperateTable(WBaseSymbol.dbSource);
					for (int i = 0;i < ideaArr.length ;i++ )
					{
						// An entry that is a FLOW_SUBIDEA id is replaced by that row's NAME;
						// otherwise the entry itself is used as the field name.
						FlowSubideaVO subIdeaVo = subIdeaOp.findOnlyOne("select NAME from FLOW_SUBIDEA where ID='"+escapeSql(ideaArr[i])+"'");
						
						String ideaName = ideaArr[i];
						if (subIdeaVo!=null) ideaName = subIdeaVo.getName();
						FlowIdeaVO ideaVo = ideaOp.findOnlyOne("select ID from FLOW_IDEA where FILETYPEID='"+escapeSql(fileTypeId)+"' and RECORDID='"+escapeSql(recordId)+"' and IDEAFIELDNAME='"+escapeSql(ideaName)+"'");
						// A missing FLOW_IDEA row, or one with an empty ID, marks the field as
						// unfilled and stops the scan.
						if (ideaVo==null||ideaVo.getId().equals("")) 
						{ 
							// 只要一个字段为空，则为true
							flag = true;
							break;
						}
					}
					
				}
				else
				{
					// 如果filetypeid 和 recordid都不存在
					return  flag;
				}
			}
			
			
		}
		
		return  flag;		
	}
	
	/**
	 * 
	 * 功能：判断配置的签名字段是否有未签写的<br>
	 * 配置：SIGN=字段名称
	 * @param opVo 操作对象
	 * @param writeVo 填写信息对象
	 * @return boolean 有一个签名字段未签写则返回true，否则返回false
	 */
	public boolean isDisBySign(FlowWfoperateVO opVo,FlowWriteVO writeVo)
	{
		boolean flag=false;
		
		String con = opVo.getControlcond();
		// Same parsing and lookups as isDisByIdea, using the FLOW_SUBSIGN and FLOW_SIGN tables and
		// SIGNFIELDNAME.
		if (opVo.getControlcond().indexOf("SIGN=")!=-1)
		{
			con = con.substring(con.indexOf("SIGN=")+5);
			try
			{
				con=con.substring(0,con.indexOf(","));
			}
			catch(Exception ex){}
			
			String signArr[] = JStringToolkit.splitString(con,"|");
			
			if (signArr!=null)
			{
				String fileTypeId = writeVo.getFiletypeid();
				String recordId = writeVo.getRecordid();
				if (fileTypeId!=null&&!"".equals(fileTypeId)&&recordId!=null&&!"".equals(recordId))
				{
					FlowSubsignOP subSignOp = FlowSubsignOP.getOperateTable(WBaseSymbol.dbSource);
					FlowSignOP signOp = FlowSignOP.getOperateTable(WBaseSymbol.dbSource);
					for (int i = 0;i < signArr.length ;i++ )
					{
						// A FLOW_SUBSIGN match supplies the sign field name; otherwise the entry
						// is used as the name itself.
						FlowSubsignVO subSignVo = subSignOp.findOnlyOne("select NAME from FLOW_SUBSIGN where ID='"+escapeSql(signArr[i])+"'");
						
						String signName = signArr[i];
						if (subSignVo!=null) signName = subSignVo.getName();
						FlowSignVO signVo = signOp.findOnlyOne("select ID from FLOW_SIGN where FILETYPEID='"+escapeSql(fileTypeId)+"' and RECORDID='"+escapeSql(recordId)+"' and SIGNFIELDNAME='"+escapeSql(signName)+"'");
						// The first sign field without a stored signature makes the result true.
						if (signVo==null||signVo.getId().equals("")) 
						{ 
							// 只要一个字段为空，则为true
							flag = true;
							break;
						}
					}
					
				}
				else
				{
					// 如果filetypeid 和 recordid都不存在
					return  flag;
				}
			}
			
			
		}
		
		return  flag;		
		
	}
	
	/**
	 * 转义sql字符串常量中的单引号，null原样返回
	 */
	private static String escapeSql(String value)
	{
		// Doubles each single quote so a value fits inside a quoted SQL string, e.g. O'Neil
		// becomes O''Neil.
		return value == null ? null : value.replace("'", "''");
	}
}
