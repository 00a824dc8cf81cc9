/*
 * Turns the opinion text and signatures a user submits at a workflow node into SQL statements.
 * Each statement is queued in vecSql as a pair of data source name and statement text, for the
 * caller to run. Either updateIdeaSignSql overload fills one FlowIdeaVO and one FlowSignVO with
 * the author, department, document, record and time, then hands both to doCommon. doCommon sets
 * role and subflow context and queues opinion rows through doIdeaSql and sign rows through
 * doSignSql. It then queues a delete of the user's FLOW_IDEASIGN_TEMP rows and, under a super
 * flow, updates that make ended countersign and collected opinions visible. Several opinions or
 * signs arrive in one string separated by ^#^ and are paired by position with the node's
 * configured fields.
 */
package workflow.idea;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.GenId;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowSubideaOP;
import workflow.dboperate.FlowSubsignOP;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.GenIdService;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowIdeaVO;
import workflow.vo.FlowSignVO;
import workflow.vo.FlowSubideaVO;
import workflow.vo.FlowSubsignVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class IdeaSignTool {
	private static LogHelper log = new LogHelper(IdeaSignTool.class);
	
	/**
	 * 根据绑定的表单意见签名对象生产insert sql
	 * @param isWrite
	 * @param curVo
	 * @param writeVo
	 * @param idea
	 * @param sign
	 * @param nowDate
	 * @param vecSql
	 */
	public static void updateIdeaSignSql(String isWrite, FlowWorkflowinfoVO curVo, FlowWriteVO writeVo, String idea, String sign, String nowDate, Vector<String[]> vecSql,String tableAndIdName,String deptOrder){
		// Names and the organisation are looked up here from the ids carried by writeVo, while the
		// other overload takes them already resolved from FlowBean.
		String deptId=writeVo.getDeptid();
		String deptName=FlowDeptTool.getAllDeptName(deptId);
		String userId=writeVo.getUserid();
		String userName=FlowUserTool.getUserName(userId);
		String org=FlowDeptTool.getOrgId(deptId);
		// Node settings come from the cache by writeVo's wfleve id; their department level later
		// decides in doCommon whether a role id is set.
		FlowWfleveVO wfVo=CacheAdmin.getWfleve(writeVo.getWfleveid());
		String deptLevel=wfVo.getDeptLevel().trim();

		String accflag=writeVo.getAccflag();
		FlowIdeaVO ideaVo=new FlowIdeaVO();
		ideaVo.setDeptid(deptId);
		ideaVo.setDeptname(deptName);
		ideaVo.setUserid(userId);
		ideaVo.setUsername(userName);
		ideaVo.setUniqueid(curVo.getUniqueid());
		ideaVo.setFiletypeid(writeVo.getFiletypeid());
		ideaVo.setDeptlevel(deptLevel);
		ideaVo.setOrganiseid(org);
		ideaVo.setRecordid(writeVo.getRecordid());
		ideaVo.setIdeatime(nowDate);
		// The log id from writeVo becomes the visible scope of both the opinion rows and the sign
		// rows.
		ideaVo.setVisiblescope(writeVo.getLogid());		
		ideaVo.setDeptorder(deptOrder);
		ideaVo.setSysId(writeVo.getSysId());
		
		
		FlowSignVO signVo=new FlowSignVO();
		signVo.setDeptid(deptId);
		signVo.setDeptname(deptName);
		signVo.setUserid(userId);
		signVo.setUsername(userName);
		signVo.setUniqueid(curVo.getUniqueid());
		signVo.setFiletypeid(curVo.getFiletypeid());
		signVo.setDeptlevel(wfVo.getDeptLevel());
		signVo.setOrganiseid(org);
		signVo.setRecordid(writeVo.getRecordid());
		signVo.setSigntime(nowDate);
		signVo.setVisiblescope(writeVo.getLogid());
		signVo.setSysId(writeVo.getSysId());
		
		// Only accflag "1" fills the acc fields, resolving the acc department name and the giving
		// user's name; the sign row never gets these fields.
		if(accflag!=null&&accflag.equals("1")){
			ideaVo.setIsacc("1");
			ideaVo.setAccdeptid(writeVo.getAccdeptid());
			ideaVo.setAccdeptname(FlowDeptTool.getAllDeptName(writeVo.getAccdeptid()));
			ideaVo.setGiveuserid(writeVo.getGiveaccuser());
			ideaVo.setGiveusername(FlowUserTool.getUserName(writeVo.getGiveaccuser()));
		}
		String examinetag = curVo.getExaminetag();

		// No role id is set in this overload; doCommon adds it unless the department level is 5 or
		// 6.
		doCommon(isWrite, idea, sign, ideaVo, signVo, wfVo, curVo,writeVo, vecSql, examinetag);
	}
	
	/**
	 * 根据绑定的表单意见签名对象生产insert sql
	 * @param isWrite
	 * @param bean
	 * @param curVo
	 * @param vecSql
	 */
	public static void updateIdeaSignSql(String isWrite, ParameterBean bean, FlowBean flowbean, FlowWorkflowinfoVO superVo, FlowWorkflowinfoVO curVo, Vector<String[]> vecSql){
		// Names, node settings and the current time come ready-made from flowbean, and the visible
		// scope comes from the super flow's log; superVo is not read.
		String deptId=bean.getDeptid();
		String org=FlowDeptTool.getOrgId(bean.getDeptid());
		FlowWfleveVO wfVo=flowbean.getWfVo();
		
		FlowWriteVO writeVo=bean.getWritevo();
		
		String accflag=writeVo.getAccflag();
		FlowIdeaVO ideaVo=new FlowIdeaVO();
		ideaVo.setDeptid(deptId);
		ideaVo.setDeptname(flowbean.getDeptName());
		ideaVo.setUserid(bean.getUserid());
		ideaVo.setUsername(flowbean.getUserName());
		ideaVo.setUniqueid(curVo.getUniqueid());
		ideaVo.setFiletypeid(curVo.getFiletypeid());
		// Role id is set on both rows here whatever the level, so doCommon's level 5 or 6 check
		// only changes the result for the first overload.
		ideaVo.setRoleid(wfVo.getRoleid());
		ideaVo.setDeptlevel(wfVo.getDeptLevel());
		ideaVo.setOrganiseid(org);
		ideaVo.setRecordid(bean.getRecordid());
		ideaVo.setIdeatime(flowbean.getNowDate());
		ideaVo.setVisiblescope(flowbean.getSuperLogVo().getLogid());
		ideaVo.setDeptorder(bean.getDeptorder());
		ideaVo.setSysId(bean.getSysid());
		
		FlowSignVO signVo=new FlowSignVO();
		signVo.setDeptid(deptId);
		signVo.setDeptname(flowbean.getDeptName());
		signVo.setUserid(bean.getUserid());
		signVo.setUsername(flowbean.getUserName());
		signVo.setUniqueid(curVo.getUniqueid());
		signVo.setFiletypeid(curVo.getFiletypeid());
		signVo.setRoleid(wfVo.getRoleid());
		signVo.setDeptlevel(wfVo.getDeptLevel());
		signVo.setOrganiseid(org);
		signVo.setRecordid(bean.getRecordid());
		signVo.setSigntime(flowbean.getNowDate());
		signVo.setVisiblescope(flowbean.getSuperLogVo().getLogid());
	
		signVo.setSysId(bean.getSysid());
		if(accflag!=null&&accflag.equals("1")){
			ideaVo.setIsacc("1");
			ideaVo.setAccdeptid(writeVo.getAccdeptid());
			ideaVo.setAccdeptname(FlowDeptTool.getAllDeptName(writeVo.getAccdeptid()));
			ideaVo.setGiveuserid(writeVo.getGiveaccuser());
			ideaVo.setGiveusername(FlowUserTool.getUserName(writeVo.getGiveaccuser()));
		}

		String examinetag = curVo.getExaminetag();
		
		// Opinion and sign text come from the request bean, and its writeVo provides the user,
		// department, type and record ids used by the delete statements.
		doCommon(isWrite, bean.getIdea(), bean.getSign(), ideaVo, signVo, wfVo, curVo,bean.getWritevo(), vecSql, examinetag);
	}

	/**
	 * @param isWrite
	 * @param idea
	 * @param sign
	 * @param ideaVo
	 * @param signVo
	 * @param wfVo
	 * @param curVo
	 * @param writeVo
	 * @param vecSql
	 * @param examinetag
	 */
	private static void doCommon(String isWrite, String idea, String sign, FlowIdeaVO ideaVo, FlowSignVO signVo, FlowWfleveVO wfVo, FlowWorkflowinfoVO curVo, FlowWriteVO writeVo, Vector<String[]> vecSql, String examinetag) {
		// After trimming, levels 5 and 6 keep the role id the caller set (or none); every other
		// level takes the node's role id.
		String deptLevel = wfVo.getDeptLevel().trim();
		if (!deptLevel.equals("6") && !deptLevel.equals("5")) {
			signVo.setRoleid(wfVo.getRoleid());
			ideaVo.setRoleid(wfVo.getRoleid());
		}
		// Both rows get the current flow's iswrite as SUBISVISIBLE and its superfiletype as
		// TABLEIDNAME before the per-field rows are built from them.
		ideaVo.setSubisvisible(curVo.getIswrite());
		ideaVo.setTableidname(curVo.getSuperfiletype());

		signVo.setSubisvisible(curVo.getIswrite());
		signVo.setTableidname(curVo.getSuperfiletype());
		

		// Opinion statements are queued before sign statements; the user id used by their
		// overwrite deletes comes from writeVo rather than from the row objects.
		doIdeaSql(ideaVo, idea, wfVo, vecSql, writeVo.getUserid(), examinetag);
		doSignSql(signVo, sign, wfVo, vecSql, writeVo.getUserid(), examinetag);
		// The user's temporary opinion and sign rows for this department, document type and record
		// are removed in the same statement list that inserts the final rows.
		String delTempIdeaSql = MessageFormat.format("delete from FLOW_IDEASIGN_TEMP where DEPTID=''{0}'' and FILETYPEID=''{1}'' and USERID=''{2}'' and RECORDID=''{3}''", quoteValue(writeVo.getDeptid()), quoteValue(writeVo.getFiletypeid()), quoteValue(writeVo.getUserid()), quoteValue(writeVo.getRecordid()));
		vecSql.add(new String[]{WBaseSymbol.dbSource, delTempIdeaSql});
		// 有上级流程且isWrite为1时，将会签结束的意见、签名及汇总意见改为可见
		if (!curVo.getSuper().equals("") && isWrite.equals("1")) {
			log.debug(Messages.getString("IdeaSignTool_1")); //$NON-NLS-1$
			// These updates match every row of the document type and record, not only this user's,
			// and run only when the current flow has a non-empty super id and isWrite is "1".
			String upIdeaSql = MessageFormat.format("update FLOW_IDEA set ISVISIBLE=''1'' where HQENDISVISIBLE=''1'' and FILETYPEID=''{0}'' and RECORDID=''{1}''", quoteValue(writeVo.getFiletypeid()), quoteValue(writeVo.getRecordid()));
			vecSql.add(new String[]{WBaseSymbol.dbSource, upIdeaSql});
			String upSignSql = MessageFormat.format("update FLOW_SIGN set ISVISIBLE=''1'' where HQENDISVISIBLE=''1'' and FILETYPEID=''{0}'' and RECORDID=''{1}''", quoteValue(writeVo.getFiletypeid()), quoteValue(writeVo.getRecordid()));
			vecSql.add(new String[]{WBaseSymbol.dbSource, upSignSql});
			String upCollectSql = MessageFormat.format("update FLOW_IDEA set ISVISIBLE=''1'' where FILETYPEID=''{0}'' and ISCOLLECT=''1'' and RECORDID=''{1}''", quoteValue(writeVo.getFiletypeid()), quoteValue(writeVo.getRecordid()));
			vecSql.add(new String[]{WBaseSymbol.dbSource, upCollectSql});
		}
		
	}

	/**
	 * 获取字段对应的sql
	 * @param ideaVo
	 * @param idea
	 * @param wfVo
	 * @param vecSql
	 */
	public static void doIdeaSql(FlowIdeaVO ideaVo,String idea,FlowWfleveVO wfVo,Vector<String[]> vecSql,String userId,String examinetag){
		
		// Each '%' is first rewritten as "%25" so URLDecoder keeps it literally; '+' still turns
		// into a space, so "a+b%c" becomes "a+b%25c" and decodes to "a b%c". If UTF-8 were
		// unsupported, the error is only printed and the undecoded text is used.
		try {
			if(idea!=null){
				idea = URLDecoder.decode(idea.replaceAll("%", "%25"), "UTF-8");
			}
		} catch (UnsupportedEncodingException e1) {
		
			e1.printStackTrace();
		}
	
		try{

			// A null or empty opinion queues nothing and only writes an info log.
			if(idea!=null&&!idea.equals("")){

				
				GenIdService genId=GenId.getGenId();
				//获取此节点具有多少扩圈字段
				String sql=MessageFormat.format("select ID,NAME,SEQNUMBER,NODEID,ISVISIBLE,COVERMODE,SPAREFIELD,FILLMODE,ISSHOW,ISHQ,TYPEID from FLOW_SUBIDEA where NODEID=''{0}'' order by SEQNUMBER",quoteValue(wfVo.getWfleveid())); //$NON-NLS-1$
				FlowSubideaOP subIdeaOp=FlowSubideaOP.getOperateTable(WBaseSymbol.dbSource);
				Vector ideaAttrVec=subIdeaOp.findAll(sql);
		
				
				log.info(MessageFormat.format(Messages.getString("IdeaSignTool_2"),sql)); //$NON-NLS-1$
				// Segment k of the split text goes to the k-th field of the SEQNUMBER-ordered
				// query result.
				String[] ideaArr=JStringToolkit.split(idea, "^#^"); //$NON-NLS-1$
				log.info(MessageFormat.format(Messages.getString("IdeaSignTool_3"),idea)); //$NON-NLS-1$
				if(ideaAttrVec!=null&&ideaAttrVec.size()>0){
	
					// Taken once, before any per-field value has been set on ideaVo.
					FlowIdeaVO entryVo=ideaVo.fetchData();
					for(int k=0;k<ideaArr.length;k++){
						// Any casing of "true", with or without surrounding spaces, is stored as
						// "TRUE".
						if (ideaArr[k].toLowerCase().trim().equals("true")) {
							ideaArr[k]="TRUE";
						}
						// Blank segments are skipped but still use up their index, so later
						// segments keep their own field: three segments with a blank middle one
						// insert rows for the first and third fields only.
						if(ideaArr[k]!=null&&!ideaArr[k].trim().equals("")){ //$NON-NLS-1$
							log.debug(MessageFormat.format(Messages.getString("IdeaSignTool_4"),ideaArr[k])); //$NON-NLS-1$
							
							// More segments than configured fields throws here. The catch below
							// passes the error on, so none of the queued statements run.
							FlowSubideaVO subVo=(FlowSubideaVO)ideaAttrVec.elementAt(k);
							
							
							// Each field starts from the values the caller gave, so a flag set
							// below for one field does not reach the later fields.
							ideaVo.copyFrom(entryVo);
							ideaVo.setIdea(ideaArr[k]);
							// Each inserted row takes its own id from the generator, while the
							// field id is stored as TEMPIDEA.
							ideaVo.setId(genId.getId());
							ideaVo.setTempidea(subVo.getId());
							ideaVo.setIdeafieldname(subVo.getName());
							String isVisible=subVo.getIsvisible().trim();
							log.debug(MessageFormat.format(Messages.getString("IdeaSignTool_5"),isVisible)); //$NON-NLS-1$
							
							//子流程的是否对主流程可见
							if(isVisible.indexOf("2")==-1){
								if(examinetag.equals("1")||examinetag.equals("2")||examinetag.equals("3")){
									ideaVo.setIsvisible("0");
								}
							}
							
							if(isVisible.indexOf("3")!=-1){
								ideaVo.setHqendisvisible("1");
							}
							//wfisvisible表示是否能进行反馈
							if(isVisible.indexOf("1")!=-1){
								log.debug(MessageFormat.format("subidea isvisible attr=1:::{0}",isVisible.indexOf("1")!=-1));
								ideaVo.setWfisvisible("1");
							}
							ideaVo.setSequence(subVo.getSeqnumber());
							// Only COVERMODE "2" deletes the user's earlier opinion in this field,
							// department, type and record before inserting; with any other mode
							// the new row is added next to the old ones.
							if(subVo.getCovermode().trim().equals("2")){
								//如果允许覆盖写
								log.debug(Messages.getString("IdeaSignTool_6")); //$NON-NLS-1$
								String delsql=MessageFormat.format("delete from FLOW_IDEA where IDEAFIELDNAME=''{0}'' and USERID=''{1}'' and DEPTID=''{2}'' and FILETYPEID=''{3}'' and RECORDID=''{4}'' ",quoteValue(subVo.getName()),quoteValue(userId),quoteValue(ideaVo.getDeptid()),quoteValue(ideaVo.getFiletypeid()),quoteValue(ideaVo.getRecordid())); //$NON-NLS-1$
								vecSql.add(new String[]{WBaseSymbol.dbSource, delsql});
							}
							String insql=IdeaSqlTool.getInserSql(ideaVo);
							vecSql.add(new String[]{WBaseSymbol.dbSource, insql});
									
						}
					
					
					}
				}else{
					//节点未定义扩圈字段
					log.info(Messages.getString("IdeaSignTool_7")); //$NON-NLS-1$
				}
			}else{
				log.info(Messages.getString("IdeaSignTool_8")); //$NON-NLS-1$
			}
		}catch(Exception e){
			e.printStackTrace();
			String message="请查看传入的意见内容是否正确，节点是否配置了意见类型。多个意见内容用^#^分隔";
			log.error(message);
			throw new FlowRuntimeException(message, e);
		}
		
	
	}
	
	/**
	 * 获取签名对应的sql
	 * @param signVo
	 * @param sign
	 * @param wfVo
	 * @param vecSql
	 */
	public static void  doSignSql(FlowSignVO signVo,String sign,FlowWfleveVO wfVo,Vector vecSql,String userId,String examinetag){

		// Two modes: with sign text, segments pair by position with the node's sign fields; with a
		// null or empty sign, one row is written for each sign field of the node, carrying that
		// empty value.
		FlowSubsignOP subSignOp=FlowSubsignOP.getOperateTable(WBaseSymbol.dbSource);
		if(sign!=null&&!sign.equals("")){ //$NON-NLS-1$
			GenIdService genId=GenId.getGenId();
			String[]  signArr=JStringToolkit.split(sign, "^#^"); //$NON-NLS-1$
			// Fields come in SEQNUMBER order, so segment k pairs with the k-th sign field.
			String sql=MessageFormat.format("select * from FLOW_SUBSIGN where NODEID=''{0}'' order by SEQNUMBER",quoteValue(wfVo.getWfleveid())); //$NON-NLS-1$
			log.debug(MessageFormat.format(Messages.getString("IdeaSignTool_9"),sql)); //$NON-NLS-1$
			Vector subSignVec=subSignOp.findAll(sql);
			
			// Only an exact match between segment count and field count queues anything; two
			// segments against three fields queue no sign statements and log nothing.
			if(subSignVec!=null&&signArr.length==subSignVec.size()){
				//签名域的个数和用户签名的个数一致
				
				FlowSignVO entryVo=signVo.fetchData();
				for(int k=0;k<signArr.length;k++){
					FlowSubsignVO subSignVo=(FlowSubsignVO)subSignVec.elementAt(k);
					// Restores the caller's values before each field, as in doIdeaSql, so flags
					// set for one sign field do not reach the next one.
					signVo.copyFrom(entryVo);
					signVo.setSignfieldname(subSignVo.getName());
					signVo.setTempsign(subSignVo.getId());
					signVo.setSign(signArr[k]);
					signVo.setId(genId.getId());
					String isVisible=subSignVo.getIsvisieble();
					log.debug(MessageFormat.format(Messages.getString("IdeaSignTool_10"),isVisible)); //$NON-NLS-1$
					
					
					// Same digit rules as in doIdeaSql: "2" keeps the row visible under examinetag
					// 1 to 3, "3" sets HQENDISVISIBLE, "1" sets WFISVISIBLE.
					if(isVisible.indexOf("2")==-1){
						if(examinetag.equals("1")||examinetag.equals("2")||examinetag.equals("3")){
							signVo.setIsvisible("0");
						}
					}
					//子流程的是否对主流程可见
	
					
					if(isVisible.indexOf("3")!=-1){
						signVo.setHqendisvisible("1");
					}
					//wfisvisible表示是否能进行反馈
					if(isVisible.indexOf("1")!=-1){
						signVo.setWfisvisible("1");
					}
					signVo.setSequence(subSignVo.getSeqnumber());
					
					
					// Unlike opinions, a sign always replaces the user's earlier sign in this
					// field, department, type and record, whatever the field's cover mode.
					String delsql=MessageFormat.format("delete from FLOW_SIGN where SIGNFIELDNAME=''{0}'' and USERID=''{1}'' and  DEPTID=''{2}'' and FILETYPEID=''{3}'' and RECORDID=''{4}''",quoteValue(subSignVo.getName()),quoteValue(userId),quoteValue(signVo.getDeptid()),quoteValue(signVo.getFiletypeid()),quoteValue(signVo.getRecordid())); //$NON-NLS-1$
					vecSql.add(new String[]{WBaseSymbol.dbSource, delsql});
					String insql=SignSqlTool.getInserSql(signVo);
					vecSql.add(new String[]{WBaseSymbol.dbSource, insql});
				}
			}
		}else{
			//未传入签名时，按节点的签名域逐个生成记录，sortname取签名域名称
			GenIdService genId=GenId.getGenId();
			// No ORDER BY here, so rows follow the database's return order; each row's SEQUENCE
			// still comes from its field.
			String sql=MessageFormat.format("select * from FLOW_SUBSIGN where NODEID=''{0}''",quoteValue(wfVo.getWfleveid())); //$NON-NLS-1$
			Vector subSignVec=subSignOp.findAll(sql);
			if(subSignVec!=null){
				FlowSignVO entryVo=signVo.fetchData();
				for(int j=0;j<subSignVec.size();j++){
					FlowSubsignVO subSignVo=(FlowSubsignVO)subSignVec.elementAt(j);
					signVo.copyFrom(entryVo);
					signVo.setSignfieldname(subSignVo.getName());
					// sign is null or empty on this branch and is stored as given.
					signVo.setSign(sign);
					signVo.setId(genId.getId());
					String isVisible=subSignVo.getIsvisieble();
					
					if(isVisible.indexOf("2")==-1){
						if(examinetag.equals("1")||examinetag.equals("2")||examinetag.equals("3")){
							signVo.setIsvisible("0");
						}
					}
					//子流程的是否对主流程可见
					if(isVisible.indexOf("3")!=-1){
						signVo.setHqendisvisible("1");
					}
					//wfisvisible表示是否能进行反馈
					if(isVisible.indexOf("1")!=-1){
						signVo.setWfisvisible("1");
					}
					signVo.setSequence(subSignVo.getSeqnumber());
					// Only this branch fills SORTNAME, using the sign field's name.
					signVo.setSortname(subSignVo.getName());
					String delsql=MessageFormat.format("delete from FLOW_SIGN where SIGNFIELDNAME=''{0}'' and USERID=''{1}''  and DEPTID=''{2}'' and FILETYPEID=''{3}'' and RECORDID=''{4}''",quoteValue(subSignVo.getName()),quoteValue(userId),quoteValue(signVo.getDeptid()),quoteValue(signVo.getFiletypeid()),quoteValue(signVo.getRecordid())); //$NON-NLS-1$
					vecSql.add(new String[]{WBaseSymbol.dbSource, delsql});
					String insql=SignSqlTool.getInserSql(signVo);
					vecSql.add(new String[]{WBaseSymbol.dbSource, insql});
				}
			}
					
		}
		
	}

	/**
	 * 将字符串值中的单引号转义后用于SQL字符串字面量
	 */
	private static Object quoteValue(Object value){
		// Doubling each single quote keeps a value from ending the SQL string literal early:
		// "O'Neil" becomes "O''Neil". Any other object, null included, is returned unchanged.
		if(value instanceof String){
			return ((String)value).replace("'", "''");
		}
		return value;
	}

}
