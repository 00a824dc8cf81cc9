/*
 * Moves formal opinion and signature rows back into FLOW_IDEASIGN_TEMP when a step is withdrawn or
 * rolled back. Each method selects matching rows from FLOW_IDEA or FLOW_SIGN. For each row it
 * builds a temp-table insert with a fresh id through FlowIdeaSignTempTool.getInserSql, then a
 * delete of the source row by ID. Nothing is executed here: both statements are appended, insert
 * first, to the caller's vector for the caller to run. Every value spliced into SQL text first
 * passes through escapeSql.
 */
package workflow.idea;

import java.sql.SQLException;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.GenId;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowIdeaOP;
import workflow.dboperate.FlowSignOP;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.service.GenIdService;
import workflow.vo.FlowIdeaVO;
import workflow.vo.FlowIdeasignTempVO;
import workflow.vo.FlowSignVO;
import workflow.vo.FlowWflogVO;

public class DoBackIdea {
	private static LogHelper log = new LogHelper(DoBackIdea.class);
	/**
	 * 回收时，把正在写的意见放回缓冲区,更新成一样的记录（时间不同）
	 * @param vecSql 收集要执行的sql
	 */
	public static void doBackIdea(String fileTypeId, String recordId, String userId, String receiveTime, String nowDate, Vector<String> vecSql ){		
		DBTool dbTool=DBFactory.getDBTool();
		GenIdService genId=GenId.getGenId();
		String ideaQueSql = MessageFormat.format("select * from FLOW_IDEA where FILETYPEID=''{0}'' and USERID=''{1}'' and RECORDID=''{2}'' and IDEATIME=''{3}''", escapeSql(fileTypeId),escapeSql(userId),escapeSql(recordId),escapeSql(receiveTime));
		CachedRowSet rs = null;  
		try {			
			rs = dbTool.querySql(WBaseSymbol.dbSource, ideaQueSql);				
			// A null rowset or an empty result adds no statements.
			while(rs!=null&&rs.next()) {
				FlowIdeasignTempVO tempVo = new FlowIdeasignTempVO(); 				  
				tempVo.setId(genId.getId());
				tempVo.setFiletypeid(fileTypeId);
				tempVo.setRecordid(recordId);
				tempVo.setFieldname(JUtilities.getString(rs, "IDEAFIELDNAME"));
				tempVo.setIdeasigntag("1");//意见类型
				tempVo.setDeptid(JUtilities.getString(rs, "DEPTID"));
				tempVo.setUserid(userId);
				tempVo.setTemp(JUtilities.getString(rs, "IDEA"));
				tempVo.setTime(nowDate);
				tempVo.setIdeaattr(JUtilities.getString(rs, "DEPTORDER"));
				String inserTempSql=FlowIdeaSignTempTool.getInserSql(tempVo);
				log.debug(MessageFormat.format("收回时把意见插入到临时意见表中sql:{0}", inserTempSql));
				vecSql.add(inserTempSql);
				//删除正式意见sql
				String delIdeaSql=MessageFormat.format("delete from FLOW_IDEA where ID=''{0}''", escapeSql(JUtilities.getString(rs, "ID")));
				log.debug(MessageFormat.format("收回时删除正式意见sql:{0}", delIdeaSql));
				vecSql.add(delIdeaSql);
			}
		} catch (Exception e) {
			log.error("",e);
		}finally{
			// The rowset is closed on every path, including after an exception.
			if(rs != null){
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}	
		}		
	}
	/**
	 * 回滚或收回时意见放到临时表
	 * @param logVo 流转日志
	 * @param vecSql 收集要执行的sql
	 */
	public static void doBackIdea(String fileTypeId, String recordId, FlowWflogVO logVo, Vector vecSql ){		
		String con=MessageFormat.format(" DEPTID=''{0}'' and USERID=''{1}'' and IDEATIME=''{2}'' and FILETYPEID=''{3}'' and RECORDID=''{4}''", escapeSql(logVo.getSenddeptid()),escapeSql(logVo.getSenduserid()),escapeSql(logVo.getSendtime()),escapeSql(fileTypeId),escapeSql(recordId));
		String sql=MessageFormat.format("select * from FLOW_IDEA where {0}", con);
		log.debug(MessageFormat.format(Messages.getString("DoBackIdea_0"), sql));
		FlowIdeaOP op=FlowIdeaOP.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowIdeaVO> ideaVec=op.findAll(sql);
		// A null result from findAll adds nothing to vecSql.
		if(ideaVec!=null){
			GenIdService genId=GenId.getGenId();
			for(int i=0;i<ideaVec.size();i++){
				FlowIdeaVO ideaVo=ideaVec.elementAt(i);
				FlowIdeasignTempVO tempVo = new FlowIdeasignTempVO(); 				  
				tempVo.setId(genId.getId());
				tempVo.setDeptid(ideaVo.getDeptid());
				tempVo.setUserid(ideaVo.getUserid());
				tempVo.setTemp(ideaVo.getIdea());
				tempVo.setFieldname(ideaVo.getIdeafieldname());
				tempVo.setTime(ideaVo.getIdeatime());
				tempVo.setIdeasigntag("1");//意见类型
				tempVo.setRecordid(ideaVo.getRecordid());
				tempVo.setFiletypeid(ideaVo.getFiletypeid());
				tempVo.setIdeaattr(ideaVo.getDeptorder());
				String tempSql=FlowIdeaSignTempTool.getInserSql(tempVo);
				log.debug(MessageFormat.format(Messages.getString("DoBackIdea_1"), tempSql));
				vecSql.add(tempSql);
				// The delete is added right after its insert, so each pair stays adjacent in
				// vecSql.
				String delSql=MessageFormat.format("delete from FLOW_IDEA where ID=''{0}''", escapeSql(ideaVo.getId()));
				vecSql.add(delSql);
			}
		}
	}
	/**
	 * 回滚或收回时签名放到临时表
	 * @param logVo 流转日志
	 * @param vecSql 收集要执行的sql
	 */
	public static void doBackSign(String fileTypeId, String recordId, FlowWflogVO logVo, Vector vecSql ){		
		String con=MessageFormat.format(" DEPTID=''{0}'' and USERID=''{1}'' and SIGNTIME=''{2}'' and FILETYPEID=''{3}'' and RECORDID=''{4}''", escapeSql(logVo.getSenddeptid()),escapeSql(logVo.getSenduserid()),escapeSql(logVo.getSendtime()),escapeSql(fileTypeId),escapeSql(recordId));
		String sql=MessageFormat.format("select * from FLOW_SIGN where {0}", con);
		log.debug(MessageFormat.format(Messages.getString("DoBackIdea_2"), sql));
		FlowSignOP op=FlowSignOP.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowSignVO> signVec=op.findAll(sql);
		if(signVec!=null){
			GenIdService genId=GenId.getGenId();
			for(int i=0;i<signVec.size();i++){
				FlowSignVO signVo=signVec.elementAt(i);
				FlowIdeasignTempVO tempVo = new FlowIdeasignTempVO(); 				  
				tempVo.setId(genId.getId());
				tempVo.setDeptid(signVo.getDeptid());
				tempVo.setUserid(signVo.getUserid());
				tempVo.setTemp(signVo.getSign());
				tempVo.setFieldname(signVo.getSignfieldname());
				tempVo.setTime(signVo.getSigntime());
				tempVo.setIdeasigntag("0");//签名意见类型
				tempVo.setRecordid(signVo.getRecordid());
				tempVo.setFiletypeid(signVo.getFiletypeid());
				String tempSql=FlowIdeaSignTempTool.getInserSql(tempVo);
				log.debug(MessageFormat.format(Messages.getString("DoBackIdea_3"), tempSql));
				vecSql.add(tempSql);
				String delSql=MessageFormat.format("delete from FLOW_SIGN where ID=''{0}''", escapeSql(signVo.getId()));
				vecSql.add(delSql);
			}
		}
	}
	/**
	 * 把字符串中的单引号转义，用于拼接到sql的字符串常量中
	 */
	private static String escapeSql(String value){
		if(value == null){
			return null;
		}
		return value.replace("'", "''");
	}
}
