/*
 * Builds the INSERT statement for one FLOW_IDEA row from a FlowIdeaVO. getHashField maps each of
 * 37 column names to the matching VO value, turning null into an empty string, and getInserSql
 * passes those pairs with a fixed column list to MakeSql.ProduceInsertSql.
 */
package workflow.idea;

import java.util.Hashtable;

import workflow.common.LogHelper;
import workflow.common.MakeSql;
import workflow.vo.FlowIdeaVO;

public class IdeaSqlTool {
  private static LogHelper log = new LogHelper(IdeaSqlTool.class);
  /** 插入表会办意见SQL语句 */
  public static String getInserSql(FlowIdeaVO vo){

	  // This list fixes which columns are written and in what order; a name with no entry in
	  // getHashField would make hashTable.put fail on a null value, so both lists must change
	  // together.
	  String[] filedArr={"ID","FILETYPEID","RECORDID","IDEAFIELDNAME","IDEA","TABLENAME","TABLEIDNAME","ORGANISEID","USERID","DEPTID","SEQUENCE","DEPTLEVEL","ROLEID","USERNAME","DEPTNAME","UNIQUEID","TEMPIDEA","ISVISIBLE","VISIBLESCOPE","IDEATIME","WFISVISIBLE","STATTAG","TYPISTUSERID","TYPISTDEPTID","SORTNAME","SUBISVISIBLE","ISCOLLECT","HQENDISVISIBLE","DEPTORDER","SUBHQISSHOW","ISACC","ACCDEPTID","ACCDEPTNAME","GIVEUSERID","GIVEUSERNAME","TEMPFLAG","SYS_ID"};
	  String insertSql="";
	  Hashtable hashField=getHashField(vo);
	  Hashtable hashTable=new Hashtable();
	  if(filedArr!=null){
		  for(int i=0;i<filedArr.length;i++){
			  // The names are already upper case without spaces, so this normalisation leaves them
			  // as they are.
			  String field=filedArr[i].toUpperCase().trim();
			 hashTable.put(field,hashField.get(field));
		  }
		insertSql=MakeSql.ProduceInsertSql("FLOW_IDEA",hashTable,filedArr);
		log.debug("insert sql is:"+insertSql);
		return insertSql;
	  }
	  return insertSql;
	
  }
  /**获取字段和值得hash*/
  public static Hashtable getHashField(FlowIdeaVO vo){
	  Hashtable hashField=new Hashtable();
	  hashPut(hashField,"ID",vo.getId());
	  hashPut(hashField,"DEPTID",vo.getDeptid());
	  hashPut(hashField,"DEPTLEVEL",vo.getDeptlevel());
	  hashPut(hashField,"RECORDID",vo.getRecordid());
	  hashPut(hashField,"FILETYPEID",vo.getFiletypeid());
	  hashPut(hashField,"DEPTNAME",vo.getDeptname());
	  hashPut(hashField,"USERID",vo.getUserid());
	  hashPut(hashField,"USERNAME",vo.getUsername());
	  hashPut(hashField,"ORGANISEID",vo.getOrganiseid());
	  hashPut(hashField,"TABLEIDNAME",vo.getTableidname());
	  hashPut(hashField,"TABLENAME",vo.getTablename());
	  hashPut(hashField,"IDEAFIELDNAME",vo.getIdeafieldname());
	  hashPut(hashField,"SEQUENCE",vo.getSequence());
	  hashPut(hashField,"IDEA",vo.getIdea());
	  hashPut(hashField,"IDEATIME",vo.getIdeatime());
	  hashPut(hashField,"ROLEID",vo.getRoleid());
	  // UNIQUEID must be non-null, since trim runs before hashPut can substitute an empty string.
	  hashPut(hashField,"UNIQUEID",vo.getUniqueid().trim());
	  hashPut(hashField,"TEMPIDEA",vo.getTempidea());
	  hashPut(hashField,"ISVISIBLE",vo.getIsvisible());
	  hashPut(hashField,"VISIBLESCOPE",vo.getVisiblescope());
	  hashPut(hashField,"WFISVISIBLE",vo.getWfisvisible());
	  hashPut(hashField,"STATTAG",vo.getStattag());
	  hashPut(hashField,"TYPISTUSERID",vo.getTypistuserid());
	  hashPut(hashField,"TYPISTDEPTID",vo.getTypistdeptid());
	  hashPut(hashField,"SORTNAME",vo.getSortname());
	  hashPut(hashField,"SUBISVISIBLE",vo.getSubisvisible());
	  hashPut(hashField,"ISCOLLECT",vo.getIscollect());
	  hashPut(hashField,"HQENDISVISIBLE",vo.getHqendisvisible());
	  hashPut(hashField,"DEPTORDER",vo.getDeptorder());
	  hashPut(hashField,"SUBHQISSHOW",vo.getSubhqisshow());
	  hashPut(hashField,"ISACC",vo.getIsacc());
	  hashPut(hashField,"ACCDEPTID",vo.getAccdeptid());
	  hashPut(hashField,"ACCDEPTNAME",vo.getAccdeptname());
	  hashPut(hashField,"GIVEUSERID",vo.getGiveuserid());
	  hashPut(hashField,"GIVEUSERNAME",vo.getGiveusername());
	  hashPut(hashField,"TEMPFLAG",vo.getTempflag());
	  
	  hashPut(hashField,"SYS_ID",vo.getSysId());
	  
	  

	  return hashField;
	  	  
  }
  private static void hashPut(Hashtable hash,String fieldName,Object value){
	  // Hashtable rejects null values, so a missing value is stored as "" and its column is still
	  // written, empty, instead of being left out.
	  if(value!=null){
			hash.put(fieldName,value);
	  }else{
		  hash.put(fieldName,"");
	  }
	  
  }
  /**
   * Runs getInserSql on a newly created VO; the statement is only shown through the debug log and
   * then discarded.
   */
  public static void main(String[] args) {
	  FlowIdeaVO ideaVo=new FlowIdeaVO();
	getInserSql(ideaVo);

  }
 
 
  
}
