/*
 * Turns a FlowIdeasignTempVO into an INSERT statement for FLOW_IDEASIGN_TEMP. getHashField maps
 * ten column names to the VO's values, storing "" for nulls. getInserSql copies those values under
 * a fixed column list and hands the map and the list to MakeSql.ProduceInsertSql, which builds the
 * statement.
 */
package workflow.idea;

import java.util.Hashtable;

import workflow.common.LogHelper;
import workflow.common.MakeSql;
import workflow.locale.MessageFormat;
import workflow.vo.FlowIdeasignTempVO;

public class FlowIdeaSignTempTool {
	private static LogHelper log = new LogHelper(FlowIdeaSignTempTool.class);
	/**
	 * 生成插入临时意见表的sql
	 * 
	 * @param vo
	 *            要增加的VO
	 */
	public static String getInserSql(FlowIdeasignTempVO vo) {
		// These names must match the keys put in getHashField after uppercasing and trimming. A
		// name without a key would give a null lookup, and Hashtable.put then throws
		// NullPointerException.
		String[] filedArr = { "ID","FILETYPEID","USERID","DEPTID","FIELDNAME","TEMP","TIME","IDEASIGNTAG","RECORDID","IDEAATTR"};
		String insertSql="";
		Hashtable hashField = getHashField(vo);
		Hashtable hashTable = new Hashtable();
		if (filedArr != null) {
			for (int i = 0; i < filedArr.length; ++i) {
				String field = filedArr[i].toUpperCase().trim();			
				log.debug(field);
				hashTable.put(field, hashField.get(field));
			}		
			insertSql = MakeSql.ProduceInsertSql("FLOW_IDEASIGN_TEMP", hashTable, filedArr);
			log.debug(MessageFormat.format("insert sql is:{0}", insertSql));
			return insertSql;
		}
		return insertSql;
	}
	public static Hashtable getHashField(FlowIdeasignTempVO vo) {
		Hashtable hashField = new Hashtable();
		hashPut(hashField,"ID", vo.getId());      
		hashPut(hashField,"DEPTID", vo.getDeptid());   
		hashPut(hashField,"RECORDID", vo.getRecordid());   
		hashPut(hashField,"FILETYPEID", vo.getFiletypeid());   
		hashPut(hashField,"USERID", vo.getUserid());   
		hashPut(hashField,"FIELDNAME", vo.getFieldname());  
		hashPut(hashField,"TEMP", vo.getTemp());
		hashPut(hashField,"TIME", vo.getTime());
		hashPut(hashField,"IDEASIGNTAG", vo.getIdeasigntag());
		hashPut(hashField,"IDEAATTR", vo.getIdeaattr());
		return hashField;
	}	
	/**
	 * Hashtable rejects null values, so null VO fields are stored as "". For example, an unset
	 * IDEAATTR is inserted as an empty string.
	 */
	private static void hashPut(Hashtable hash,String fieldName,Object obj) {
		if (obj != null) {
			hash.put(fieldName, obj);
		} else {
			hash.put(fieldName, "");
		}
	}
}
