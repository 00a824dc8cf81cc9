/*
 * Builds and runs SQL queries that return the opinion ("idea") rows of one workflow record,
 * filtered by what the flow log says a given user may see. The user-specific getIdea overloads
 * read the record's log through QueryLogTool and derive user groups from it. getHQUser covers
 * main-flow countersigns, getSubHQUser and getSubFlowUser cover sub flows, and getEndUser lists
 * who may see HQENDISVISIBLE rows. getUser and getUserSub walk chains of next logs recursively to
 * gather receivers. Each group becomes a "USERID in (...)" part of a UNION wrapped in the derived
 * table middlet, and the result goes to FlowIdeaOP.findAll. The only shared state is the logger,
 * so calls do not depend on each other's order.
 */
package workflow.manage.wfsupport;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowIdeaOP;
import workflow.monitor.DrawFlowTool;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowIdeaVO;
import workflow.vo.FlowWflogVO;

/**
 * Holds no per-call state besides the logger, so one instance can serve any number of calls; every
 * query method builds its own QueryLogTool, maps and SQL text.
 */
public class GetIdea{

	/**
	 * Every list-returning getIdea logs its full SQL here at info level before running it, and
	 * getSubFlowUser logs each grown sender list at debug level.
	 */
	private LogHelper log=new LogHelper(GetIdea.class);

	public GetIdea(){
	}

	/** Ideas of one workflow record visible to the given user.
		@param userId        current user
		@param isVisibleType 0 or 1 filter on WFISVISIBLE, 2 ignores it
		*/
	public Vector<FlowIdeaVO> getIdea(String dbSource,String ideaTable,String logTable,String filetypeid,String recordid,String userId,String isVisibleType){
		// Returns null rather than an empty Vector when filetypeid or recordid is null or empty,
		// before any log is read or SQL built, so callers must test for null.
		if((filetypeid==null||"".equals(filetypeid))||(recordid==null||recordid.equals("")))
			return null;
		// isVisibleType must be non-null, since trim is called on it directly; trimming lets a
		// padded value such as " 2" pick a branch below. A value other than "0", "1" or "2" picks
		// neither branch, and sql stays the empty string it was given.
		isVisibleType=isVisibleType.trim();
		String sql="";
		QueryLogTool qlogTool=new QueryLogTool();
		// The log map feeds two consumers: getHQUser reads its countersign entries and getEndUser
		// walks its super and next links. The sub-flow logs are fetched separately and turned into
		// a second map, which getSubHQUser and getSubFlowUser read.
		HashMap map=qlogTool.getSuperSubLogMap(dbSource,logTable,filetypeid,recordid);
		Vector subLogVec=qlogTool.getSubLog(dbSource,logTable,filetypeid,recordid);
		HashMap subLogMap=new DrawFlowTool().logToMap(subLogVec);
		Vector<String> subUserVec=getSubHQUser(subLogMap);
		Vector<String> vec=getHQUser(map);
		String endHqUserCon=getEndUser(dbSource,ideaTable,filetypeid,recordid,map);
		String hqUserCon="";
		// Each entry of vec is either one receiver id or a comma list with a trailing comma built
		// by getUser, such as "u1,u2,". Wrapping the entry in commas and searching for ",userId,"
		// matches whole ids only: for user u2 the text ",u1,u2,," contains ",u2,", while user u
		// matches nothing. Each matching entry goes through JStringToolkit.trimComma and joins
		// userIdStr, so the user sees the hidden ideas of every member of each countersign group
		// they belong to.
		if(vec!=null){
			String userIdStr="";
			for(int i=0;i<vec.size();i++){
				String hqUserId=vec.elementAt(i).toString();
				if(!hqUserId.equals("")&&(","+hqUserId+",").indexOf(","+userId+",")!=-1){
					hqUserId=JStringToolkit.trimComma(hqUserId);
					if(userIdStr.equals(""))
						userIdStr=hqUserId;
					else
						userIdStr=userIdStr+","+hqUserId;
				}			
			}
			if(!userIdStr.equals("")){
				// Turning "u1,u2" into "u1','u2" and wrapping it yields the condition USERID in
				// ('u1','u2'); hqUserCon stays empty when no entry matched, which drops its union
				// part below.
				userIdStr=JStringToolkit.replace(userIdStr,",","','");
				hqUserCon="USERID in ('"+userIdStr+"')";
			}
		}
		// getSubFlowUser never returns null, so this block always runs; each value is a comma list
		// of sub-flow senders for one file type. Unlike the loop above, a value is not trimmed or
		// tested for emptiness. If a value contains the user, the whole list joins subUserIdStr:
		// values "u1,u2" and "u3" for user u2 give USERID in ('u1','u2').
		HashMap<String,String> subMap=getSubFlowUser(subLogMap);
		String subUserIdStr="";
		String subCon="";
		if(subMap!=null){
			Iterator itor=subMap.keySet().iterator();
			while(itor.hasNext()){
				String typeId=itor.next().toString();
				String subUser=subMap.get(typeId).toString();
				if((","+subUser+",").indexOf(","+userId+",")!=-1){
					if(subUserIdStr.equals(""))
						subUserIdStr=subUser;
					else
						subUserIdStr=subUserIdStr+","+subUser;
				}	
			}
			if(!subUserIdStr.equals("")){
				subUserIdStr=JStringToolkit.replace(subUserIdStr,",","','");
				subCon="USERID in ('"+subUserIdStr+"')";
			}
		}
		String subHqCon="";
		// Same whole-id matching as for vec, applied to the sub-flow countersign entries from
		// getSubHQUser; the result limits the subHqCon part below.
		if(subUserVec!=null){
			String userIdStr="";
			for(int i=0;i<subUserVec.size();i++){
				String hqUserId=subUserVec.elementAt(i).toString();
				if(!hqUserId.equals("")&&(","+hqUserId+",").indexOf(","+userId+",")!=-1){
					hqUserId=JStringToolkit.trimComma(hqUserId);
					if(userIdStr.equals(""))
						userIdStr=hqUserId;
					else
						userIdStr=userIdStr+","+hqUserId;
				}			
			}
			if(!userIdStr.equals("")){
				userIdStr=JStringToolkit.replace(userIdStr,",","','");
				subHqCon="USERID in ('"+userIdStr+"')";
			}
		}
		// Every union part uses this same column list, which UNION needs for its columns to line
		// up; the outer select then reads the same columns back from the derived table middlet.
		String selectPart="select ID,FILETYPEID,RECORDID,IDEAFIELDNAME,IDEA,TABLENAME,TABLEIDNAME,ORGANISEID,USERID,DEPTID,IDEATIME,SEQUENCE,DEPTLEVEL,ROLEID,USERNAME,DEPTNAME,UNIQUEID,TEMPIDEA,ISVISIBLE,VISIBLESCOPE,DEPTORDER,WFISVISIBLE ";
		// For type 0 or 1 the WFISVISIBLE filter is repeated in each part except the last two. The
		// user's own ideas and collected ideas (ISCOLLECT='1') are therefore returned whatever
		// their WFISVISIBLE value. UNION also removes rows that several parts select, so a public
		// idea written by the user appears once.
		if(isVisibleType.equals("0")||isVisibleType.equals("1")){
			sql=selectPart+" from (";
			// Public ideas are the ISVISIBLE='1' rows of this record. The next part adds rows
			// flagged SUBISVISIBLE='1' that are linked to this file type through TABLEIDNAME
			// rather than FILETYPEID.
			sql+=selectPart+" from "+ideaTable+" where STATTAG='1' and WFISVISIBLE='"+isVisibleType+"' and ISVISIBLE='1'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			sql+=" union "+selectPart+" from "+ideaTable+" where STATTAG='1' and WFISVISIBLE='"+isVisibleType+"' ";
			sql+="and SUBISVISIBLE='1' and ";
			sql+="TABLEIDNAME='"+filetypeid+"' and ";
			sql+="RECORDID='"+recordid+"'";
			// Hidden ideas (ISVISIBLE='0') are added only for the countersign peers found above.
			// The part is left out entirely when hqUserCon is empty, so no empty IN list is ever
			// generated.
			if(!hqUserCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" where   STATTAG='1'  ";
				sql+="and WFISVISIBLE='"+isVisibleType+"' and ISVISIBLE='0'";
				sql+=" and "+hqUserCon+" and FILETYPEID='"+filetypeid+"' and RECORDID='"+recordid+"'";
			}
			// endHqUserCon comes from getEndUser already joined with "','", so the surrounding
			// quotes and parentheses complete a list such as ('u1','u2'). Only hidden rows that
			// also carry HQENDISVISIBLE='1' qualify.
			if(!endHqUserCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" where   STATTAG='1'  ";
				sql+="and WFISVISIBLE='"+isVisibleType+"' and ISVISIBLE='0'";
				sql+=" and HQENDISVISIBLE='1'";
				sql+=" and USERID in ('"+endHqUserCon+"')";
				sql+=" and FILETYPEID='"+filetypeid+"' and RECORDID='"+recordid+"'";
			}
			// The two sub-flow parts match on TABLEIDNAME and, unlike the hidden-idea parts, do
			// not test ISVISIBLE.
			if(!subHqCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" where STATTAG='1' and WFISVISIBLE='"+isVisibleType+"'";
				sql+=" and "+subHqCon+"  and TABLEIDNAME='"+filetypeid+"'   and RECORDID='"+recordid+"' ";
			}
			if(!subCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" where STATTAG='1' and WFISVISIBLE='"+isVisibleType+"'";
				sql+=" and "+subCon+"  and TABLEIDNAME='"+filetypeid+"'  and RECORDID='"+recordid+"' ";				
			}
			sql+="union ";
			// The current user's own ideas are always included, with no visibility flag tested.
			sql+=selectPart+" from "+ideaTable+" where STATTAG='1' and USERID='"+userId+"'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			sql+="union ";
			sql+=selectPart+" from "+ideaTable+" where STATTAG='1' and ISCOLLECT='1'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			// The derived table is sorted by IDEATIME ascending; the overloads that take order
			// default to IDEATIME descending instead.
			sql+=") middlet order by IDEATIME";
		}else if(isVisibleType.equals("2")){
			sql=selectPart+"from (";
			sql+=selectPart+" from "+ideaTable+" where STATTAG='1' and ISVISIBLE='1'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"'  ";
			sql+=" union "+selectPart+" from "+ideaTable+" where STATTAG='1'";
			sql+="and SUBISVISIBLE='1' and ";
			sql+="TABLEIDNAME='"+filetypeid+"' and ";
			sql+="RECORDID='"+recordid+"'";
			if(!hqUserCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" ";				
				sql+="where  STATTAG='1' and ISVISIBLE='0' and SUBISVISIBLE='1' ";
				sql+=" and "+hqUserCon+"  and FILETYPEID='"+filetypeid+"' and RECORDID='"+recordid+"'";
			}
			if(!endHqUserCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" where   STATTAG='1'  ";
				sql+=" and ISVISIBLE='0'";
				sql+=" and HQENDISVISIBLE='1'";
				sql+=" and USERID in ('"+endHqUserCon+"')";
				sql+=" and FILETYPEID='"+filetypeid+"' and RECORDID='"+recordid+"'";
			}
			if(!subHqCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" where STATTAG='1' ";
				sql+=" and "+subHqCon+"   and TABLEIDNAME='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			}
			if(!subCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" where STATTAG='1' ";
				sql+=" and "+subCon+"   and TABLEIDNAME='"+filetypeid+"'  and RECORDID='"+recordid+"' ";				
			}
			sql+="union ";
			sql+=selectPart+" from "+ideaTable+" where STATTAG='1' and USERID='"+userId+"'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			sql+="union ";
			sql+=selectPart+" from "+ideaTable+" where STATTAG='1' and ISCOLLECT='1'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			sql+=") middlet order by IDEATIME";
		}
		log.info(sql);
		// FlowIdeaOP.getOperateTable picks the operator for dbSource, and findAll runs the
		// finished statement; its Vector is returned as is.
		FlowIdeaOP op=FlowIdeaOP.getOperateTable(dbSource);
		return op.findAll(sql);
	}
	
	/** Ideas of one workflow record, without user specific visibility.
		@param isVisibleType 0 or 1 filter on WFISVISIBLE, 2 ignores it
		*/
	public Vector<FlowIdeaVO> getIdea(String dbSource,String ideaTable,String logTable,String filetypeid,String recordid,String isVisibleType){
		// Same null return as the user-specific overload. Without a user, no countersign or
		// sub-flow peer sets are built; only getEndUser still needs the log map.
		if((filetypeid==null||"".equals(filetypeid))||(recordid==null||recordid.equals("")))
			return null;
		String oneQuery="select ID,FILETYPEID,RECORDID,IDEAFIELDNAME,IDEA,TABLENAME,TABLEIDNAME,ORGANISEID,USERID,DEPTID,IDEATIME,SEQUENCE,DEPTLEVEL,ROLEID,USERNAME,DEPTNAME,UNIQUEID,TEMPIDEA,ISVISIBLE,VISIBLESCOPE,DEPTORDER,WFISVISIBLE ";
		String sql="";
		sql=oneQuery+" from (";
		isVisibleType=isVisibleType.trim();
		QueryLogTool qlogTool=new QueryLogTool();
		HashMap map=qlogTool.getSuperSubLogMap(dbSource,logTable,filetypeid,recordid);
		String endHqUserCon=getEndUser(dbSource,ideaTable,filetypeid,recordid,map);
		if(isVisibleType.equals("0")||isVisibleType.equals("1")){
			// The first part already takes every STATTAG='1' idea of the record for the chosen
			// WFISVISIBLE value, hidden or not. The remaining parts add sub-flow rows linked
			// through TABLEIDNAME and collected rows.
			sql+=oneQuery+" from "+ideaTable+" where STATTAG='1' and WFISVISIBLE='"+isVisibleType+"' and FILETYPEID='"+filetypeid+"' and RECORDID='"+recordid+"'";
			if(!endHqUserCon.equals("")){
				sql+=" union "+oneQuery+" from "+ideaTable+" where   STATTAG='1'  ";
				sql+="and WFISVISIBLE='"+isVisibleType+"' and ISVISIBLE='0'";
				sql+=" and HQENDISVISIBLE='1'";
				sql+=" and USERID in ('"+endHqUserCon+"')";
				sql+=" and FILETYPEID='"+filetypeid+"' and RECORDID='"+recordid+"'";
			}
			sql+=" union "+oneQuery+" from "+ideaTable+" where STATTAG='1' and WFISVISIBLE='"+isVisibleType+"' ";
			sql+="and SUBISVISIBLE='1' and ";
			sql+="TABLEIDNAME='"+filetypeid+"' and ";
			sql+="RECORDID='"+recordid+"'";
			sql+="union ";
			sql+=oneQuery+" from "+ideaTable+" where STATTAG='1' and ISCOLLECT='1'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			// This overload sorts by DEPTORDER, then IDEATIME, both ascending.
			sql+=") middlet order  by DEPTORDER,IDEATIME";
		}else if(isVisibleType.equals("2")){
			// Type 2 drops the WFISVISIBLE filter from every part.
			sql+=oneQuery+" from  ";
			sql+=ideaTable+" where STATTAG='1' and  FILETYPEID='"+filetypeid+"' and RECORDID='"+recordid+"'";
			if(!endHqUserCon.equals("")){
				sql+=" union "+oneQuery+" from "+ideaTable+" where   STATTAG='1'  ";
				sql+=" and ISVISIBLE='0'";
				sql+=" and HQENDISVISIBLE='1'";
				sql+=" and USERID in ('"+endHqUserCon+"')";
				sql+=" and FILETYPEID='"+filetypeid+"' and RECORDID='"+recordid+"'";
			}
			sql+=" union "+oneQuery+" from "+ideaTable+" where STATTAG='1' and SUBISVISIBLE='1' and TABLEIDNAME='"+filetypeid+"'";
			sql+=" and RECORDID='"+recordid+"'";
			sql+="union ";
			sql+=oneQuery+" from "+ideaTable+" where STATTAG='1' and ISCOLLECT='1'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			sql+=") middlet order by DEPTORDER,IDEATIME";
		}
		log.info(sql);
		FlowIdeaOP op=FlowIdeaOP.getOperateTable(dbSource);
		return op.findAll(sql);
	}
	
	/** Ideas of one idea field of a workflow record visible to the given user.
		@param filetypeid   表ID
		@param recordid     记录ID
		@param userId       current user
		@param isVisibleType 0 or 1 filter on WFISVISIBLE, 2 ignores it
		@param order       排序字段名
		@param condition    其它条件語句
		*/
	public Vector<FlowIdeaVO> getIdea(String dbSource,String ideaTable,String logTable,String filetypeid,String recordid,String deptid,String userId,String ideaFieldName,String isVisibleType,String order,String condition){
		if((filetypeid==null||"".equals(filetypeid))||(recordid==null||recordid.equals("")))
			return null;
		// A null or empty order falls back to newest first. A supplied order is appended after
		// "order by" as given, so it must be valid SQL naming columns of the select list.
		if(order==null||order.equals("")){
			order=" IDEATIME desc ";
		}
		isVisibleType=isVisibleType.trim();
		String selectPart="select ID,FILETYPEID,RECORDID,IDEAFIELDNAME,IDEA,TABLENAME,TABLEIDNAME,ORGANISEID,USERID,DEPTID,IDEATIME,SEQUENCE,DEPTLEVEL,ROLEID,USERNAME,DEPTNAME,UNIQUEID,TEMPIDEA,ISVISIBLE,VISIBLESCOPE,DEPTORDER,WFISVISIBLE ";
		String sql="";
		QueryLogTool qlogTool=new QueryLogTool();
		HashMap map=qlogTool.getSuperSubLogMap(dbSource,logTable,filetypeid,recordid);
		Vector subLogVec=qlogTool.getSubLog(dbSource,logTable,filetypeid,recordid);
		HashMap subLogMap=qlogTool.logToMap(subLogVec);
		Vector<String> subUserVec=getSubHQUser(subLogMap);
		Vector<String> vec=getHQUser(map);
		String endHqUserCon=getEndUser(dbSource,ideaTable,filetypeid,recordid,map);
		String hqUserCon="";
		if(vec!=null){
			String userIdStr="";
			for(int i=0;i<vec.size();i++){
				String hqUserId=vec.elementAt(i).toString();
				if(!hqUserId.equals("")&&(","+hqUserId+",").indexOf(","+userId+",")!=-1){
					hqUserId=JStringToolkit.trimComma(hqUserId);
					if(userIdStr.equals(""))
						userIdStr=hqUserId;
					else
						userIdStr=userIdStr+","+hqUserId;
				}			
			}
			if(!userIdStr.equals("")){
				userIdStr=JStringToolkit.replace(userIdStr,",","','");
				hqUserCon="USERID in ('"+userIdStr+"')";
			}
		}
		HashMap<String,String> subMap=getSubFlowUser(subLogMap);
		String subUserIdStr="";
		String subCon="";
		if(subMap!=null){
			Iterator itor=subMap.keySet().iterator();
			while(itor.hasNext()){
				String typeId=itor.next().toString();
				String subUser=subMap.get(typeId).toString();
				if((","+subUser+",").indexOf(","+userId+",")!=-1){
					if(subUserIdStr.equals(""))
						subUserIdStr=subUser;
					else
						subUserIdStr=subUserIdStr+","+subUser;
				}	
			}
			if(!subUserIdStr.equals("")){
				subUserIdStr=JStringToolkit.replace(subUserIdStr,",","','");
				subCon="USERID in ('"+subUserIdStr+"')";
			}
		}
		String subHqCon="";
		if(subUserVec!=null){
			String userIdStr="";
			for(int i=0;i<subUserVec.size();i++){
				String hqUserId=subUserVec.elementAt(i).toString();
				if(!hqUserId.equals("")&&(","+hqUserId+",").indexOf(","+userId+",")!=-1){
					hqUserId=JStringToolkit.trimComma(hqUserId);
					if(userIdStr.equals(""))
						userIdStr=hqUserId;
					else
						userIdStr=userIdStr+","+hqUserId;
				}			
			}
			if(!userIdStr.equals("")){
				userIdStr=JStringToolkit.replace(userIdStr,",","','");
				subHqCon="USERID in ('"+userIdStr+"')";
			}
		}
		// In this branch each part is also limited to ideaFieldName through IDEAFIELDNAME, and
		// condition is appended to each part.
		if(isVisibleType.equals("0")||isVisibleType.equals("1")){
			sql=selectPart+" from (";
			sql+=selectPart+" from "+ideaTable+" where STATTAG='1' and WFISVISIBLE='"+isVisibleType+"' and ISVISIBLE='1'  and FILETYPEID='"+filetypeid+"' and IDEAFIELDNAME='"+ideaFieldName+"'  and RECORDID='"+recordid+"' ";
			// condition is raw SQL ANDed onto every union part, so it must be a complete predicate
			// such as "DEPTID='d1'"; an empty or null condition adds nothing.
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
			sql+=" union "+selectPart+" from "+ideaTable+" where STATTAG='1' and WFISVISIBLE='"+isVisibleType+"' ";
			sql+="and SUBISVISIBLE='1' and ";
			sql+="TABLEIDNAME='"+filetypeid+"' and ";
			sql+="RECORDID='"+recordid+"' and IDEAFIELDNAME='"+ideaFieldName+"' ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
			if(!hqUserCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" where   STATTAG='1'  ";
				sql+="and WFISVISIBLE='"+isVisibleType+"' and ISVISIBLE='0'";
				sql+=" and "+hqUserCon+" and IDEAFIELDNAME='"+ideaFieldName+"' and FILETYPEID='"+filetypeid+"' and RECORDID='"+recordid+"' ";
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			if(!endHqUserCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" where   STATTAG='1'  ";
				sql+="and WFISVISIBLE='"+isVisibleType+"' and ISVISIBLE='0'";
				sql+=" and HQENDISVISIBLE='1'";
				sql+=" and USERID in ('"+endHqUserCon+"')";
				sql+=" and IDEAFIELDNAME='"+ideaFieldName+"' and FILETYPEID='"+filetypeid+"' and RECORDID='"+recordid+"' ";
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			if(!subHqCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" where STATTAG='1' and WFISVISIBLE='"+isVisibleType+"'";
				sql+=" and "+subHqCon+"  and TABLEIDNAME='"+filetypeid+"' and IDEAFIELDNAME='"+ideaFieldName+"'  and RECORDID='"+recordid+"' ";
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			if(!subCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" where STATTAG='1' and WFISVISIBLE='"+isVisibleType+"'";
				sql+=" and "+subCon+"  and TABLEIDNAME='"+filetypeid+"' and IDEAFIELDNAME='"+ideaFieldName+"'  and RECORDID='"+recordid+"' ";				
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			sql+="union ";
			sql+=selectPart+" from "+ideaTable+" where STATTAG='1' and USERID='"+userId+"' and IDEAFIELDNAME='"+ideaFieldName+"'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
			sql+="union ";
			sql+=selectPart+" from "+ideaTable+" where STATTAG='1' and ISCOLLECT='1' and IDEAFIELDNAME='"+ideaFieldName+"'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
		}else if(isVisibleType.equals("2")){
			sql=selectPart+"from (";
			sql+=selectPart+" from "+ideaTable+" where STATTAG='1' and ISVISIBLE='1'  and FILETYPEID='"+filetypeid+"' and IDEAFIELDNAME='"+ideaFieldName+"'  and RECORDID='"+recordid+"'  ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
			sql+=" union "+selectPart+" from "+ideaTable+" where STATTAG='1'";
			sql+="and SUBISVISIBLE='1' and ";
			sql+="TABLEIDNAME='"+filetypeid+"' and ";
			sql+="RECORDID='"+recordid+"' ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
			if(!hqUserCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" ";				
				sql+="where  STATTAG='1' and ISVISIBLE='0' and SUBISVISIBLE='1' ";
				sql+=" and "+hqUserCon+"  and FILETYPEID='"+filetypeid+"' and IDEAFIELDNAME='"+ideaFieldName+"' and RECORDID='"+recordid+"' ";
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			if(!endHqUserCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" where   STATTAG='1'  ";
				sql+=" and ISVISIBLE='0'";
				sql+=" and HQENDISVISIBLE='1'";
				sql+=" and USERID in ('"+endHqUserCon+"')";
				sql+=" and IDEAFIELDNAME='"+ideaFieldName+"'";
				sql+=" and FILETYPEID='"+filetypeid+"'";
				sql+=" and RECORDID='"+recordid+"' ";
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			if(!subHqCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" where STATTAG='1' ";
				sql+=" and "+subHqCon+"   and TABLEIDNAME='"+filetypeid+"' and IDEAFIELDNAME='"+ideaFieldName+"'  and RECORDID='"+recordid+"' ";
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			if(!subCon.equals("")){
				sql+=" union "+selectPart+" from "+ideaTable+" where STATTAG='1' ";
				sql+=" and "+subCon+"   and TABLEIDNAME='"+filetypeid+"' and IDEAFIELDNAME='"+ideaFieldName+"'  and RECORDID='"+recordid+"' ";				
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			sql+="union ";
			sql+=selectPart+" from "+ideaTable+" where STATTAG='1' and USERID='"+userId+"' and IDEAFIELDNAME='"+ideaFieldName+"'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
			sql+="union ";
			sql+=selectPart+" from "+ideaTable+" where STATTAG='1' and ISCOLLECT='1' and IDEAFIELDNAME='"+ideaFieldName+"'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
		}
		// The derived table is closed and ordered once, after whichever branch ran.
		sql+=") middlet order by "+order;
		log.info(sql);
		FlowIdeaOP op=FlowIdeaOP.getOperateTable(dbSource);
		return op.findAll(sql);
	}


	/**
	 * Loads one idea by primary ID from the FLOW_IDEA table of the default WBaseSymbol.dbSource,
	 * ignoring the table names the other overloads take.
	 */
	public FlowIdeaVO getIdea(String id){
		FlowIdeaOP ideaOp=FlowIdeaOP.getOperateTable(WBaseSymbol.dbSource);
		// String.valueOf turns a null id into the text "null". Each single quote is doubled so an
		// id containing a quote stays one string literal, and findOnlyOne yields the single
		// matching row.
		String sql="select * from FLOW_IDEA where ID='"+String.valueOf(id).replace("'", "''")+"'";
		return ideaOp.findOnlyOne(sql);
	}

	



	/** Ideas of one workflow record visible to the given user, with typist and receiver columns.
		@param userId       current user
		@param isVisibleType 0 or 1 filter on WFISVISIBLE, 2 ignores it
		@param order       排序字段名
		@param condition    其它条件語句
		*/
	public Vector<FlowIdeaVO> getIdea(String dbSource,String ideaTable,String logTable,String filetypeid,String recordid,String userId,String isVisibleType,String order,String condition){
		// This overload has no early return for empty filetypeid or recordid; they go into the log
		// lookups and the SQL as given.
		if(order==null||order.equals("")){
			order=" IDEATIME desc ";
		}
		isVisibleType=isVisibleType.trim();
		String sql="";
		// The column list extends the others with typist, receiving-department and giver columns.
		// It is shared by every part and the outer select, so the union still lines up.
		String oneQuery="select ID,FILETYPEID,RECORDID,IDEAFIELDNAME,IDEA,TABLENAME,TABLEIDNAME,ORGANISEID,USERID,DEPTID,IDEATIME,SEQUENCE,DEPTLEVEL,ROLEID,USERNAME,DEPTNAME,UNIQUEID,TEMPIDEA,ISVISIBLE,VISIBLESCOPE,DEPTORDER,WFISVISIBLE,TYPISTDEPTID,TYPISTUSERID,ACCDEPTID,ACCDEPTNAME,GIVEUSERID,GIVEUSERNAME ";
		QueryLogTool qlogTool=new QueryLogTool();
		HashMap map=qlogTool.getSuperSubLogMap(dbSource,logTable,filetypeid,recordid);
		Vector subLogVec=qlogTool.getSubLog(dbSource,logTable,filetypeid,recordid);
		HashMap subLogMap=qlogTool.logToMap(subLogVec);
		Vector<String> subUserVec=getSubHQUser(subLogMap);
		Vector<String> vec=getHQUser(map);
		String endHqUserCon=getEndUser(dbSource,ideaTable,filetypeid,recordid,map);
		String hqUserCon="";
		if(vec!=null){
			String userIdStr="";
			for(int i=0;i<vec.size();i++){
				String hqUserId=vec.elementAt(i).toString();
				if(!hqUserId.equals("")&&(","+hqUserId+",").indexOf(","+userId+",")!=-1){
					hqUserId=JStringToolkit.trimComma(hqUserId);
					if(userIdStr.equals(""))
						userIdStr=hqUserId;
					else
						userIdStr=userIdStr+","+hqUserId;
				}			
			}
			if(!userIdStr.equals("")){
				userIdStr=JStringToolkit.replace(userIdStr,",","','");
				hqUserCon="USERID in ('"+userIdStr+"')";
			}
		}
		HashMap<String,String> subMap=getSubFlowUser(subLogMap);
		String subUserIdStr="";
		String subCon="";
		if(subMap!=null){
			Iterator itor=subMap.keySet().iterator();
			while(itor.hasNext()){
				String typeId=itor.next().toString();
				String subUser=subMap.get(typeId).toString();
				if((","+subUser+",").indexOf(","+userId+",")!=-1){
					if(subUserIdStr.equals(""))
						subUserIdStr=subUser;
					else
						subUserIdStr=subUserIdStr+","+subUser;
				}	
			}
			if(!subUserIdStr.equals("")){
				subUserIdStr=JStringToolkit.replace(subUserIdStr,",","','");
				subCon="USERID in ('"+subUserIdStr+"')";
			}
		}
		String subHqCon="";
		if(subUserVec!=null){
			String userIdStr="";
			for(int i=0;i<subUserVec.size();i++){
				String hqUserId=subUserVec.elementAt(i).toString();
				if(!hqUserId.equals("")&&(","+hqUserId+",").indexOf(","+userId+",")!=-1){
					hqUserId=JStringToolkit.trimComma(hqUserId);
					if(userIdStr.equals(""))
						userIdStr=hqUserId;
					else
						userIdStr=userIdStr+","+hqUserId;
				}			
			}
			if(!userIdStr.equals("")){
				userIdStr=JStringToolkit.replace(userIdStr,",","','");
				subHqCon="USERID in ('"+userIdStr+"')";
			}
		}
		// Apart from the wider column list, the parts match the field overload without its
		// IDEAFIELDNAME filter, and condition again goes onto each part.
		if(isVisibleType.equals("0")||isVisibleType.equals("1")){
			sql=oneQuery+" from (";
			sql+=oneQuery+" from "+ideaTable+" where STATTAG='1' and WFISVISIBLE='"+isVisibleType+"' and ISVISIBLE='1'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
			sql+=" union "+oneQuery+" from "+ideaTable+" where STATTAG='1' and WFISVISIBLE='"+isVisibleType+"' ";
			sql+="and SUBISVISIBLE='1' and ";
			sql+="TABLEIDNAME='"+filetypeid+"' and ";
			sql+="RECORDID='"+recordid+"' ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
			if(!hqUserCon.equals("")){
				sql+=" union "+oneQuery+" from "+ideaTable+" where   STATTAG='1'  ";
				sql+="and WFISVISIBLE='"+isVisibleType+"' and ISVISIBLE='0'";
				sql+=" and "+hqUserCon+" and FILETYPEID='"+filetypeid+"' and RECORDID='"+recordid+"' ";
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			if(!endHqUserCon.equals("")){
				sql+=" union "+oneQuery+" from "+ideaTable+" where   STATTAG='1'  ";
				sql+="and WFISVISIBLE='"+isVisibleType+"' and ISVISIBLE='0'";
				sql+=" and HQENDISVISIBLE='1'";
				sql+=" and USERID in ('"+endHqUserCon+"') and FILETYPEID='"+filetypeid+"' and RECORDID='"+recordid+"' ";
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			if(!subHqCon.equals("")){
				sql+=" union "+oneQuery+" from "+ideaTable+" where STATTAG='1' and WFISVISIBLE='"+isVisibleType+"'";
				sql+=" and "+subHqCon+"  and TABLEIDNAME='"+filetypeid+"'   and RECORDID='"+recordid+"' ";
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			if(!subCon.equals("")){
				sql+=" union "+oneQuery+" from "+ideaTable+" where STATTAG='1' and WFISVISIBLE='"+isVisibleType+"'";
				sql+=" and "+subCon+"  and TABLEIDNAME='"+filetypeid+"'   and RECORDID='"+recordid+"' ";	
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			sql+="union ";
			sql+=oneQuery+" from "+ideaTable+" where STATTAG='1' and USERID='"+userId+"'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
			sql+="union ";
			sql+=oneQuery+" from "+ideaTable+" where STATTAG='1' and ISCOLLECT='1'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
		}else if(isVisibleType.equals("2")){
			sql=oneQuery+"from (";
			sql+=oneQuery+" from "+ideaTable+" where STATTAG='1' and ISVISIBLE='1'  and FILETYPEID='"+filetypeid+"'   and RECORDID='"+recordid+"'  ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
			sql+=" union "+oneQuery+" from "+ideaTable+" where STATTAG='1'";
			sql+="and SUBISVISIBLE='1' and ";
			sql+="TABLEIDNAME='"+filetypeid+"' and ";
			sql+="RECORDID='"+recordid+"' ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
			if(!hqUserCon.equals("")){
				sql+=" union "+oneQuery+" from "+ideaTable+" ";				
				sql+="where  STATTAG='1' and ISVISIBLE='0' and SUBISVISIBLE='1' ";
				sql+=" and "+hqUserCon+"  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			if(!endHqUserCon.equals("")){
				sql+=" union "+oneQuery+" from "+ideaTable+" where   STATTAG='1'  ";
				sql+=" and ISVISIBLE='0'";
				sql+=" and HQENDISVISIBLE='1'";
				sql+=" and USERID in ('"+endHqUserCon+"')  and FILETYPEID='"+filetypeid+"'";
				sql+=" and RECORDID='"+recordid+"' ";
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			if(!subHqCon.equals("")){
				sql+=" union "+oneQuery+" from "+ideaTable+" where STATTAG='1' ";
				sql+=" and "+subHqCon+"   and TABLEIDNAME='"+filetypeid+"'   and RECORDID='"+recordid+"' ";
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			if(!subCon.equals("")){
				sql+=" union "+oneQuery+" from "+ideaTable+" where STATTAG='1' ";
				sql+=" and "+subCon+"   and TABLEIDNAME='"+filetypeid+"'  and RECORDID='"+recordid+"' ";				
				if(condition!=null&&!condition.equals("")){
					sql+=" and "+condition;
				}
			}
			sql+="union ";
			sql+=oneQuery+" from "+ideaTable+" where STATTAG='1' and USERID='"+userId+"'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
			sql+="union ";
			sql+=oneQuery+" from "+ideaTable+" where STATTAG='1' and ISCOLLECT='1'  and FILETYPEID='"+filetypeid+"'  and RECORDID='"+recordid+"' ";
			if(condition!=null&&!condition.equals("")){
				sql+=" and "+condition;
			}
		}
		// As in the field overload, order defaults to IDEATIME descending and is appended raw.
		sql+=") middlet order by "+order;
		log.info(sql);
		FlowIdeaOP op=FlowIdeaOP.getOperateTable(dbSource);
		return op.findAll(sql);
	}

	/** Sender user ids of sub flow logs, comma separated, keyed by file type id.
		@param map log id to FlowWflogVO
	*/
	public HashMap getSubFlowUser(HashMap map){
		// A null map gives an empty map, never null, so the null test the getIdea callers make on
		// the result always passes.
		HashMap subMap=new HashMap();
		if(map==null)
			return subMap;
		Iterator iter=map.keySet().iterator();
		while(iter.hasNext()){
			String logId=iter.next().toString();
			FlowWflogVO logVo=(FlowWflogVO)map.get(logId);
			// Logs with an empty superfiletype belong to the main flow and are skipped;
			// superfiletype must not be null, or this call throws NullPointerException.
			if(logVo.getSuperfiletype().equals(""))
				continue;
			String fileTypeId=logVo.getFiletypeid();
			String userId=logVo.getSenduserid();
			// Senders are grouped per filetypeid as a comma list in map iteration order, with no
			// de-duplication: logs for file type X sent by u1, u2 and u1 give "u1,u2,u1" in some
			// order. The getIdea callers only test whether the user is in a list.
			if(subMap.containsKey(fileTypeId)){
				userId=subMap.get(fileTypeId).toString()+","+logVo.getSenduserid();
				subMap.put(fileTypeId,userId); 
				log.debug("fileTypeId=="+fileTypeId+"  user="+userId);
			}else{
				subMap.put(fileTypeId,logVo.getSenduserid());
			}
		}
		return subMap;
	}


	/** Countersign users of sub flow logs.
		@param map log id to FlowWflogVO
		*/	
	public Vector<String> getSubHQUser(HashMap<String,FlowWflogVO> map){
		// A null map gives an empty Vector. Entries are either single receiver ids or, from
		// getUserSub, comma lists with a trailing comma, which getIdea matches by whole id.
		Vector<String> hqVec=new Vector<String>();
		if(map==null)
			return hqVec;
		HashMap<String,FlowWflogVO> hqMap=new HashMap<String,FlowWflogVO>();
		Iterator iter=map.keySet().iterator();
		while(iter.hasNext()){
			String logId=iter.next().toString();
			FlowWflogVO logVo=map.get(logId);
			String examinetag=logVo.getExaminetag().trim();
			// The first pass keeps sub-flow logs, those with a non-empty superfiletype, whose
			// trimmed examinetag is 1, 2 or 3, re-keyed by their own log id.
			if((examinetag.equals("3")||examinetag.equals("1")||examinetag.equals("2"))&&!logVo.getSuperfiletype().equals("")){
				hqMap.put(logVo.getLogid(),logVo);
			}
		}
		if(hqMap!=null&&hqMap.size()>0){
			Iterator itor=hqMap.keySet().iterator();
			while(itor.hasNext()){
				String logId=itor.next().toString();
				FlowWflogVO hqLogVo=hqMap.get(logId);
				String endExamine=hqLogVo.getEndexamine().trim();
				// When endexamine is anything other than "end", "0" or "-1", the log's receivers
				// are added and getUserSub then walks its next logs for more receivers. Otherwise
				// only the receivers of this log are added.
				if(!endExamine.equals("end")&&!endExamine.equals("0")&&!endExamine.equals("-1")){
					// receiver entries look like "...*userId", separated by "|$|"
					String receiveId=hqLogVo.getReceiveid();
					if(receiveId!=null){
						String[] userArr=JStringToolkit.splitString(receiveId,"|$|");
						if(userArr!=null){
							for(int i=0;i<userArr.length;i++){
								if(userArr[i].indexOf("*")!=-1){
									hqVec.add(userArr[i].substring(userArr[i].indexOf("*")+1));
								}
							}
						}
					}
					String sendUser="";
					if(!hqLogVo.getSuperfiletype().equals(""))
						sendUser=getUserSub(hqLogVo.getNextlogid(),map,"");
					// An empty result from getUserSub is left out of the vector.
					if(!sendUser.equals(""))
						hqVec.add(sendUser);
				}else{
					String receiveId=hqLogVo.getReceiveid();
					if(receiveId!=null){
						String[] userArr=JStringToolkit.splitString(receiveId,"|$|");
						if(userArr!=null){
							for(int i=0;i<userArr.length;i++){
								if(userArr[i].indexOf("*")!=-1){
									hqVec.add(userArr[i].substring(userArr[i].indexOf("*")+1));
								}
							}
						}
					}
				}
			}
		}
		return hqVec;
	}

	/** Users allowed to see ideas marked HQENDISVISIBLE, joined with "','".
		@param map log id to FlowWflogVO
		*/	
	public String getEndUser(String dbSource,String ideaTable,String filetypeid,String recordid,HashMap<String,FlowWflogVO> map){
		// Reads only ID, IDEATIME and USERID of this record's ideas flagged HQENDISVISIBLE='1'.
		// Each row is then matched to a log entry by GetIdeaTool.getStartVo, and rows with no
		// match add nothing.
		String sql="select ID";
		sql+=",IDEATIME";
		sql+=",USERID";
		sql+=" from "+ideaTable+" where FILETYPEID='"+filetypeid+"' and RECORDID='"+recordid+"' and HQENDISVISIBLE='1'";
		FlowIdeaOP op=FlowIdeaOP.getOperateTable(dbSource);
		Vector<FlowIdeaVO> vec=op.findAll(sql);
		String res="";
		// The HashSet drops receivers reached from several ideas or logs, so each user id appears
		// once in the result.
		Set<String> userIdList=new HashSet<String>();
		if(vec!=null){
			for(int i=0;i<vec.size();i++){
				FlowIdeaVO ideaVo=vec.elementAt(i);
				FlowWflogVO startLogVo=GetIdeaTool.getStartVo(ideaVo,map);
				if(startLogVo!=null){
					String nextLogId=startLogVo.getNextlogid();
					// Receivers of the matched log are always collected: a receiveid of
					// "d1*u1|$|d2*u2" adds u1 and u2, and entries without '*' are ignored.
					String receiveId=startLogVo.getReceiveid();
					if(receiveId!=null){
						String[] userArr=JStringToolkit.splitString(receiveId,"|$|");
						if(userArr!=null){
							for(int s=0;s<userArr.length;s++){
								if(userArr[s].indexOf("*")!=-1){
									userIdList.add(userArr[s].substring(userArr[s].indexOf("*")+1));
								}
							}
						}
					}
					String superLogId=startLogVo.getSuperlogid();
					// The super and next walks run only when the matched log has an empty
					// endsublogid; otherwise only its own receivers count.
					if(startLogVo.getEndsublogid().equals("")){//没有子工作流
						// Walks up through superlogid while each parent is in the map and has an
						// empty startexamine, adding its receivers. The walk stops at an id of ""
						// or "0", at a missing parent, or at a parent whose startexamine is set.
						while(!superLogId.equals("")&&!superLogId.equals("0")){
							FlowWflogVO superLogVo=map.get(superLogId);
							if(superLogVo!=null&&superLogVo.getStartexamine().equals("")){
								String receiveId2=superLogVo.getReceiveid();
								if(receiveId2!=null){
									String[] userArr=JStringToolkit.splitString(receiveId2,"|$|");
									if(userArr!=null){
										for(int s=0;s<userArr.length;s++){
											if(userArr[s].indexOf("*")!=-1){
												userIdList.add(userArr[s].substring(userArr[s].indexOf("*")+1));
											}
										}
									}
								}
								superLogId=superLogVo.getSuperlogid();
							}else{
								break;
							}
						}
						// Walks forward through nextlogid under the same rule, adding receivers of
						// the following unstarted logs; a next id that is not a key of the map
						// ends the walk.
						while(nextLogId!=null&&!nextLogId.equals("")){
							FlowWflogVO nextLogVo=map.get(nextLogId);
							if(nextLogVo!=null&&nextLogVo.getStartexamine().equals("")){
								String receiveId1=nextLogVo.getReceiveid();
								if(receiveId1!=null){
									String[] userArr=JStringToolkit.splitString(receiveId1,"|$|");
									if(userArr!=null){
										for(int s=0;s<userArr.length;s++){
											if(userArr[s].indexOf("*")!=-1){
												userIdList.add(userArr[s].substring(userArr[s].indexOf("*")+1));
											}
										}
									}
								}
								nextLogId=nextLogVo.getNextlogid();
							}else{
								break;
							}
						}
					}
				}
			}
			// Ids are joined with "','" in HashSet order: {u1, u2} gives "u1','u2", which the
			// getIdea callers wrap as USERID in ('u1','u2'). An empty query result or no receivers
			// gives "".
			Iterator<String> itor=userIdList.iterator();
			while(itor.hasNext()){
				if(res.equals("")){
					res=itor.next();
				}else{
					res=res+"','"+itor.next();
				}
			}
			return res;
		}
		return res;
	}

	/**
	 * Recursive walk along the nextlogid links of sub-flow logs. nextLogId may list several ids
	 * separated by commas and must not be null. result carries the receivers gathered so far as
	 * "u1,u2," with a trailing comma.
	 */
	public String getUserSub(String nextLogId,HashMap map,String result){
		if(!nextLogId.equals("")){
			// The walk starts only if the text holds a comma or is itself a key of the map; ids
			// within it that are not keys are skipped.
			if(nextLogId.indexOf(",")!=-1||map.containsKey(nextLogId)){
				String[] arr=JStringToolkit.splitString(nextLogId,",");
				for(int i=0;i<arr.length;i++){
					if(arr[i]!=null&&!arr[i].equals("")&&map.containsKey(arr[i])){
						FlowWflogVO vo=(FlowWflogVO)map.get(arr[i]);
						String endExa=vo.getEndexamine().trim();
						
						String receiveId=vo.getReceiveid();
						if(receiveId!=null){
							String[] userArr=JStringToolkit.splitString(receiveId,"|$|");
							if(userArr!=null){
								for(int s=0;s<userArr.length;s++){
									if(userArr[s].indexOf("*")!=-1){
										String userId=userArr[s].substring(userArr[s].indexOf("*")+1);
										// Prefixing result with a comma and searching ",id," keeps
										// ids whole: with result "u1,u12," the id u1 is found and
										// not added again, while u2 is appended to give
										// "u1,u12,u2,".
										if((","+result).indexOf(","+userId+",")==-1)
											result+=userId+",";
									}
								}
							}
						}
						
						// If this log's trimmed endexamine is neither "0" nor "-1" and it has a
						// next log, the method returns the recursive result at once, so ids later
						// in arr are not visited. Otherwise the loop goes on to the next id.
						if(!endExa.equals("0")&&!endExa.equals("-1")){
							if(!vo.getNextlogid().equals(""))
								return getUserSub(vo.getNextlogid(),map,result);
						}					
					}
				}
				return result;
			}
		}
		return result;
	}


	/** Countersign users of the main flow.
		@param map log id to FlowWflogVO
		*/	
	public Vector<String> getHQUser(HashMap<String,FlowWflogVO> map){
		// A null map gives an empty Vector. The first pass keeps main-flow logs (empty
		// superfiletype) whose trimmed examinetag and startexamine are both "1".
		Vector<String> hqVec=new Vector<String>();
		if(map==null)
			return hqVec;
		HashMap<String,FlowWflogVO> hqMap=new HashMap<String,FlowWflogVO>();
		Iterator iter=map.keySet().iterator();
		while(iter.hasNext()){
			String logId=iter.next().toString();
			FlowWflogVO logVo=map.get(logId);
			if(logVo.getExaminetag().trim().equals("1")&&logVo.getStartexamine().trim().equals("1")&&logVo.getSuperfiletype().equals("")){
				hqMap.put(logVo.getLogid(),logVo);
			}
		}
		if(hqMap!=null&&hqMap.size()>0){
			Iterator itor=hqMap.keySet().iterator();
			while(itor.hasNext()){
				String logId=itor.next().toString();
				FlowWflogVO hqLogVo=hqMap.get(logId);
				String endExamine=hqLogVo.getEndexamine().trim();
				// Unless the trimmed endexamine is "0" or "-1", the log's receivers are added and
				// getUser follows its next logs. The comma list getUser returns is added even when
				// empty, and getIdea skips empty entries.
				if(!endExamine.equals("0")&&!endExamine.equals("-1")){
					String receiveId=hqLogVo.getReceiveid();
					if(receiveId!=null){
						String[] userArr=JStringToolkit.splitString(receiveId,"|$|");
						if(userArr!=null){
							for(int i=0;i<userArr.length;i++){
								if(userArr[i].indexOf("*")!=-1){
									hqVec.add(userArr[i].substring(userArr[i].indexOf("*")+1));
								}
							}
						}
					}
					String sendUser="";
					sendUser=getUser(hqLogVo.getNextlogid(),map,logId,"");
					hqVec.add(sendUser);
				}else{
					String receiveId=hqLogVo.getReceiveid();
					if(receiveId!=null){
						String[] userArr=JStringToolkit.splitString(receiveId,"|$|");
						if(userArr!=null){
							for(int i=0;i<userArr.length;i++){
								if(userArr[i].indexOf("*")!=-1){
									hqVec.add(userArr[i].substring(userArr[i].indexOf("*")+1));
								}
							}
						}
					}
				}
			}
		}
		return hqVec;
	}



	/** Collects receiver user ids along the following logs until the countersign started at startLogId ends.
		@param map log id to FlowWflogVO
	*/
	public String getUser(String nextLogId,HashMap map,String startLogId,String result){
		// Works like getUserSub, but every id in nextLogId must be a key of the map: the looked-up
		// vo is used without a null check, so an unknown id throws NullPointerException. result
		// keeps the "u1,u2," form with a trailing comma.
		if(!nextLogId.equals("")){
			String[] arr=JStringToolkit.splitString(nextLogId,",");
			for(int i=0;i<arr.length;i++){
				if(arr[i]!=null&&!arr[i].equals("")){
					FlowWflogVO vo=(FlowWflogVO)map.get(arr[i]);
					String endExa=vo.getEndexamine().trim();		
					String receiveId=vo.getReceiveid();
					if(receiveId!=null){
						String[] userArr=JStringToolkit.splitString(receiveId,"|$|");
						if(userArr!=null){
							for(int s=0;s<userArr.length;s++){
								if(userArr[s].indexOf("*")!=-1){
									String userId=userArr[s].substring(userArr[s].indexOf("*")+1);
									// Uses the same whole-id test as getUserSub, so a receiver met
									// on several logs is listed once.
									if((","+result).indexOf(","+userId+",")==-1)
										result+=userId+",";
								}
							}
						}
					}
					if(!endExa.equals("0")&&!endExa.equals("-1")){
						// Recursion continues through the next log unless endexamine is "0" or
						// "-1", nextlogid is empty, or this log's endsublogid equals startLogId.
						// In that last case the log's receivers are still kept before the walk
						// ends. As in getUserSub, the first recursive call returns at once and
						// skips later ids in arr.
						if(!vo.getNextlogid().equals("")&&!vo.getEndsublogid().equals(startLogId))
							return getUser(vo.getNextlogid(),map,startLogId,result);
					}					
				}
			}
			return result;
		}
		return result;
	}
}
