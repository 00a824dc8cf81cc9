/*
 * Builds SQL statements for the FLOW_READ read-record table and the FLOW_SEARCH_RIGHT table, and
 * appends them to caller-supplied vectors instead of running them. A FlowReadVO is first filled
 * from a FlowWriteVO by getReadVo, copyFromInfoVo or doRead. The doReadSql overloads then reuse
 * that one VO for each recipient: they set user, dept, org, id and read flag, queue a delete of
 * that user's old rows through delReadByUser, and then queue an insert through getInserSql.
 * getInserSql builds the column map with getHashField, and adds a search-right insert when the
 * IS_SEARCH system property is "1". Because the shared VO is changed for every recipient, each
 * insert is built from its state at that moment. The delete for a user always comes before that
 * user's insert in the vector. Vector<String[]> entries pair WBaseSymbol.dbSource with the SQL,
 * and the Vector<String> variants hold bare SQL.
 */
package workflow.flow.tool;

import com.workflow.service.sys.FlowSysProp;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.GenId;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.MakeSql;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWriteOP;
import workflow.flow.state.FlowBean;
import workflow.locale.MessageFormat;
import workflow.searchright.SearchRightUtil;
import workflow.service.GenIdService;
import workflow.service.factory.SysConfigTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowAccreditVO;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * <p>
 * Title: 流程_已阅处理
 * </p>
 */

public class DoReadTool {
	
	/**
	 * Logger used only by getOneInserSql to print the generated insert at debug level.
	 */
	private static LogHelper log=new LogHelper(DoReadTool.class);
	
	/**
	 * 已阅处理(手动抄送,知会)
	 * 更新已阅拆分表中如果存在处于抄送者、知会者，则更新已阅信息为当前的信息，否则添加
	 * 
	 * @param userList
	 *            抄送者/知会者 userList=deptid1*userid1|$|deptid2*userid2|$|...
	 * @param vecSql
	 * @param readVo
	 */
	public static void doReadSql(String userList, Vector<String[]> vecSql,
			FlowReadVO readVo) {
		// A null or empty recipient list queues nothing and leaves readVo untouched.
		if (userList == null || userList.equals("")) {
			return;
		}
		// For example "d1*u1|$|d2*u2" splits into "d1*u1" and "d2*u2", and each part is then split
		// on "*" into dept and user.
		String[] readArr = JStringToolkit.splitString(userList, "|$|");
		// 如果有抄送人员，就遍历抄送者组
		if (readArr != null) {
			for (int i = 0; i < readArr.length; i++) {
				if (readArr[i] == null) {
					continue;
				}
				String[] deptUser = JStringToolkit
						.splitString(readArr[i], "*");
				// Parts that do not split into exactly two pieces are skipped silently, for
				// example "u1" or "d1*u1*x".
				if (deptUser != null && deptUser.length == 2) {
					// 删除之前的同一个人的已阅信息
					delReadByUser(readVo.getFiletypeid(), readVo.getRecordid(),
							deptUser[1], vecSql);
					// 将已阅处理加到sql中
					readVo.setUserid(deptUser[1]);
					readVo.setDeptid(deptUser[0]);
					// The organisation is looked up from the dept id, not taken from the input
					// string.
					readVo.setOrganiseid(FlowDeptTool.getOrgId(deptUser[0]));
					// 生成已阅的主键id
					readVo.setId(GenId.getGenId().getId());
					// 生成已阅的insert语句
					getInserSql(readVo, vecSql);
				}
			}
		}
	}

	/**
	 * 已阅处理(主送人员处理)
	 * 
	 * @param userId
	 *            主送人员id
	 * @param workflowinfoid
	 *            拟稿流程号
	 * @param fileTypeId
	 * @param recordid
	 * @param vecSql
	 * @param readVo
	 */
	public static void doReadSql(String userId, String workflowinfoid,
			String fileTypeId, String recordid, Vector<String[]> vecSql,
			FlowReadVO readVo) {
		GenIdService genId = GenId.getGenId();
		// 读取主送者，更新已阅状态，否则添加到已阅表中
		readVo.setReadflag("3");
		// Lists every writer row of the given draft workflow; every row whose user differs from
		// userId becomes a read record with flag 3.
		String readSql = MessageFormat
				.format(
						"select DEPTID,USERID,ORGANISEID from FLOW_WRITE where  WORKFLOWINFOID=''{0}'' ",
						escapeSql(workflowinfoid));
		FlowWriteOP op = FlowWriteOP.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowWriteVO> writeVec = op.findAll(readSql);
		if (writeVec != null) {
			for (Iterator<FlowWriteVO> it = writeVec.iterator(); it.hasNext();) {
				// The row's user id is trimmed before the comparison, but userId itself is
				// compared as given.
				FlowWriteVO vo = it.next();
				// 不是拟稿人
				if (!vo.getUserid().trim().equals(userId)) {
					// 删除之前的同一个人的已阅信息
					delReadByUser(fileTypeId, recordid, vo.getUserid(), vecSql);
					// 将已阅信息加到sql Vector中
					readVo.setUserid(vo.getUserid());
					readVo.setDeptid(vo.getDeptid());
					readVo.setOrganiseid(vo.getOrganiseid());
					// A fresh id is needed for each recipient because the same readVo is reused
					// and re-inserted on every pass.
					readVo.setId(genId.getId());
					// 生成已阅信息的insert语句
					getInserSql(readVo, vecSql);
				}
			}
		}
	}

	/**
	 * doRead(批量已阅处理,对于会签的)
	 * 更新已阅拆分表中如果存在处于会签组的，则更新已阅信息为当前的信息，否则添加
	 * 
	 * @param accMap
	 * @param vecSql
	 * @param readVo
	 */
	public static void doReadSql(HashMap<String, FlowAccreditVO> accMap,
			Vector<String[]> vecSql, FlowReadVO readVo) {
		// One id generator serves the whole loop, and each accepted user gets a new id from it.
		GenIdService genId = GenId.getGenId();
		// 读取会签者，更新已阅状态，否则添加到已阅表中
		readVo.setReadflag("2");
		// The map keys are not used; only each FlowAccreditVO's read list matters, and it has the
		// same "dept*user|$|..." format as the copy list.
		for (Iterator itor = accMap.entrySet().iterator(); itor.hasNext();) {
			Map.Entry entry = (Map.Entry) itor.next();
			FlowAccreditVO accInfo = (FlowAccreditVO) entry.getValue();
			// Accreditation entries that are null or have no read list are skipped.
			if (accInfo == null || accInfo.getRead() == null
					|| accInfo.getRead().equals("")) {
				continue;
			}
			String[] readArr = JStringToolkit.splitString(accInfo.getRead(),
					"|$|");
			// 如果有抄送人员，就遍历抄送者组
			if (readArr != null) {
				for (int i = 0; i < readArr.length; i++) {
					if (readArr[i] == null) {
						continue;
					}
					String[] deptUser = JStringToolkit.splitString(readArr[i],
							"*");
					// Only well-formed "dept*user" parts produce a delete plus insert pair with
					// read flag 2.
					if (deptUser != null && deptUser.length == 2) {
						// 删除之前的同一个人的已阅信息
						delReadByUser(readVo.getFiletypeid(), readVo
								.getRecordid(), deptUser[1], vecSql);
						// 将已阅处理加到sql中
						readVo.setUserid(deptUser[1]);
						readVo.setDeptid(deptUser[0]);
						readVo.setOrganiseid(FlowDeptTool.getOrgId(deptUser[0]));
						// 生成已阅的主键id
						readVo.setId(genId.getId());
						// 生成已阅信息的insert语句
						getInserSql(readVo, vecSql);
					}
				}
			}
		}
	}

	/**
	 * 此方法(对于直接传送给特定用户)
	 * 更新已阅拆分表中如果存在处于目标用户的，则更新已阅信息为当前的信息，否则添加
	 * 
	 * @param deptId
	 *            传送目标部门
	 * @param userId
	 *            传送目标用户
	 * @param vecSql
	 * @param readVo
	 */
	public static void doReadSql(String deptId, String userId,
			Vector<String[]> vecSql, FlowReadVO readVo) {
		// Single-target case: exactly one delete pair and one insert (flag 1) are queued for the
		// given user.
		GenIdService genId = GenId.getGenId();
		// 删除之前的同一个人的已阅信息,判断userId之前是否已经读过此文件
		delReadByUser(readVo.getFiletypeid(), readVo.getRecordid(), userId,vecSql);
		// 将已阅信息加到sql Vector中
		readVo.setReadflag("1");
		readVo.setUserid(userId);
		readVo.setDeptid(deptId);
		readVo.setOrganiseid(FlowDeptTool.getOrgId(deptId));
		readVo.setId(genId.getId());
		getInserSql(readVo, vecSql);
	}

	/**
	 * 此方法提供由FlowWorkflowinfoVO对象生成FlowReadVO的方法
	 * 
	 * @param vo FlowWorkflowinfoVO对象
	 * @return 生成FlowReadVO对象
	 */
	public static FlowReadVO copyFromInfoVo(FlowWorkflowinfoVO vo,
			FlowReadVO readVo, ParameterBean bean, FlowBean flowbean,
			FlowWorkflowVO workflowVo) {
		// Most fields come from the request bean's write VO, while the attr fields, the title and
		// the extended attributes come from the bean itself.
		FlowWriteVO writeVo = bean.getWritevo();
		
		readVo.setSysId(writeVo.getSysId());
		readVo.setFiletypeid(writeVo.getFiletypeid());
		readVo.setFiletypename(writeVo.getFiletypename());
		readVo.setWorkflowid(writeVo.getWorkflowid());
		readVo.setWorkflowname(writeVo.getWorkflowname());
		readVo.setSortid(writeVo.getSortid());
		readVo.setSuperfiletype(writeVo.getSuperfiletype());
		readVo.setSuperworkflow(writeVo.getSuperworkflow());
		readVo.setDraftdept(writeVo.getDraftdept());
		readVo.setDraftuser(writeVo.getDraftuser());
		readVo.setCreatetime(writeVo.getCreatetime());
		readVo.setPara(bean.getExtendattr());
		String attr = bean.getAttr();
		// A null attr from the bean is stored as "", and the same holds for attr1 and attr2 below.
		if (attr == null) {
			attr = "";
		}
		readVo.setAttr(attr);

		String attr1 = bean.getAttr1();
		if (attr1 == null) {
			attr1 = "";
		}
		readVo.setAttr1(attr1);
		String attr2 = bean.getAttr2();
		if (attr2 == null) {
			attr2 = "";
		}
		readVo.setAttr2(attr2);
		readVo.setTitle(bean.getTitle());

		readVo.setRecordid(writeVo.getRecordid());
		readVo.setUniqueid(vo.getUniqueid().trim());
		readVo.setDocid(writeVo.getDocid());
		// 处理formurl
		readVo.setFormurl(writeVo.getFormurl());
		// A non-blank form URL on the flow bean's level VO replaces the write VO's URL, and it is
		// stored trimmed.
		if (!flowbean.getWfVo().getFormurl().trim().equals(""))
			readVo.setFormurl(flowbean.getWfVo().getFormurl().trim());
		readVo.setHanddoneurl(workflowVo.getHanddoneurl());
		readVo.setReadtime(flowbean.getNowDate());
		// The unique id set here is untrimmed and replaces the trimmed one set above; getHashField
		// trims it again when the insert is built.
		readVo.setUniqueid(vo.getUniqueid());
		readVo.setLogId(writeVo.getLogid());
		return readVo;
	}

	/**
	 * 获取一个初始化的FlowReadVO对象.
	 * 
	 * @param writeVo
	 * @param nowDate
	 * @return 生成FlowReadVO对象
	 */
	public static FlowReadVO getReadVo(FlowWriteVO writeVo, String nowDate,
			String uniqueId, FlowWfleveVO wfVo) {
		// Leaves id, user, dept, org, read flag and stattag unset, so a doReadSql overload must
		// fill them before the VO goes to getInserSql.
		FlowReadVO readVo = new FlowReadVO();

		readVo.setFiletypeid(writeVo.getFiletypeid());
		readVo.setFiletypename(writeVo.getFiletypename());
		readVo.setWorkflowid(writeVo.getWorkflowid());
		readVo.setWorkflowname(writeVo.getWorkflowname());
		readVo.setDraftdept(writeVo.getDraftdept());
		readVo.setDraftuser(writeVo.getDraftuser());
		readVo.setCreatetime(writeVo.getCreatetime());
		readVo.setReadtime(nowDate);
		// 对于异地flow，将相应的recordkey等也传来时，需要设置异地的recordID,documentid
		readVo.setRecordid(writeVo.getRecordid());
		readVo.setTitle(writeVo.getTitle());
		readVo.setUniqueid(uniqueId);
		readVo.setSuperfiletype(writeVo.getSuperfiletype());// 设置父文件名
		readVo.setSuperworkflow(writeVo.getSuperworkflow());// 设置父流程名

		// The workflow VO comes from the cache and gives the handled-done URL, and its form is the
		// fallback when the level's form URL is "".
		FlowWorkflowVO wflowVo = CacheAdmin.getWorkFlowVo("", writeVo
				.getWorkflowid());
		readVo.setHanddoneurl(wflowVo.getHanddoneurl());
		String formurl = wfVo.getFormurl();
		if (formurl.equals("")) {
			formurl = wflowVo.getForm();
		}
		// 设置来源
		readVo.setDocid(writeVo.getDocid());
		readVo.setSortid(writeVo.getSortid());
		// 设置formurl,这里可能被修改了
		readVo
				.setFormurl(formurl);
		// The unique id ends up as the write VO's sort id, which replaces the uniqueId argument
		// set earlier.
		readVo.setUniqueid(writeVo.getSortid());
		readVo.setLogId(writeVo.getLogid());
		readVo.setPara(writeVo.getPara());
		readVo.setAttr(writeVo.getAttr());
		readVo.setAttr1(writeVo.getAttr1());
		readVo.setAttr2(writeVo.getAttr2());

		return readVo;
	}

	/**
	 * 获取一个初始化的FlowReadVO对象.
	 * 
	 * @param writeVo
	 * @param nowDate
	 * @return 生成FlowReadVO对象
	 */
	public static FlowReadVO getReadVo(FlowWriteVO writeVo, String nowDate) {
		// Unlike the other overload, this returns a VO ready to insert, with read flag 5, stattag
		// 1 and a fresh id, and the handled-done URL falls back to "" when the cache has no
		// workflow.
		FlowReadVO readVo = new FlowReadVO();

		readVo.setCreatetime(writeVo.getCreatetime());
		readVo.setDeptid(writeVo.getDeptid());
		readVo.setUserid(writeVo.getUserid());
		readVo.setDraftdept(writeVo.getDraftdept());
		readVo.setDraftuser(writeVo.getDraftuser());
		readVo.setFiletypeid(writeVo.getFiletypeid());
		readVo.setFiletypename(writeVo.getFiletypename());
		readVo.setFormurl(writeVo.getFormurl());
		readVo.setWorkflowid(writeVo.getWorkflowid());
		readVo.setWorkflowname(writeVo.getWorkflowname());
		readVo.setDocid(writeVo.getDocid());

		FlowWorkflowVO vo = CacheAdmin
				.getWorkFlowVo("", writeVo.getWorkflowid());
		readVo.setHanddoneurl(vo != null ? vo.getHanddoneurl() : "");
		readVo.setId(GenId.getGenId().getId());
		readVo.setOrganiseid(writeVo.getOrganiseid());
		readVo.setReadflag("5");
		readVo.setReadtime(nowDate);
		readVo.setRecordid(writeVo.getRecordid());
		readVo.setSortid(writeVo.getSortid());
		readVo.setStattag("1");
		readVo.setSuperfiletype(writeVo.getSuperfiletype());
		readVo.setSuperworkflow(writeVo.getSuperworkflow());
		readVo.setTitle(writeVo.getTitle());
		readVo.setUniqueid(writeVo.getSortid());
		readVo.setLogId(writeVo.getLogid());
		readVo.setPara(writeVo.getPara());
		readVo.setAttr(writeVo.getAttr());
		readVo.setAttr1(writeVo.getAttr1());
		readVo.setAttr2(writeVo.getAttr2());

		return readVo;
	}

	/**
	 * Queues the read records for the drafter and then for every other writer of the same draft
	 * workflow, all in the given vector.
	 */
	public static void doRead(FlowWriteVO writeVo, String nowDate,
			FlowWorkflowinfoVO infoVo, Vector<String[]> vecSql) {

		FlowReadVO readVo = new FlowReadVO();
		readVo.setFiletypeid(writeVo.getFiletypeid());
		readVo.setRecordid(writeVo.getRecordid());
		readVo.setCreatetime(writeVo.getCreatetime());
		readVo.setDeptid(writeVo.getDeptid());
		readVo.setUserid(writeVo.getUserid());
		readVo.setDocid(writeVo.getDocid());
		readVo.setDraftdept(writeVo.getDraftdept());
		readVo.setDraftuser(writeVo.getDraftuser());
		readVo.setFiletypename(writeVo.getFiletypename());

		FlowWorkflowVO flowVo = CacheAdmin
				.getWorkFlowVo("", writeVo.getWorkflowid());

		// The level's form URL is preferred, and the workflow's form is used only when that URL is
		// exactly "".
		FlowWfleveVO wfVo = CacheAdmin.getWfleve(writeVo.getWfleveid());
		String formUrl = wfVo.getFormurl();
		if (formUrl.equals("")) {
			formUrl = flowVo.getForm();
		}
		readVo.setFormurl(formUrl);

		readVo.setHanddoneurl(flowVo.getHanddoneurl());

		// 产生唯一id
		String id = GenId.getGenId().getId();
		readVo.setId(id);

		// 判断id是否为数字，如果是数字，那么存入id_int中
		Pattern patter = Pattern.compile("^[0-9]+$");
		if (patter.matcher(id).matches()) {
			readVo.setIdint(id);
		}

		readVo.setOrganiseid(writeVo.getOrganiseid());
		// 1代表普通的已阅件，2代表批量的已阅件，3代表主送抄送的已阅件，4代表承办人件(特指主送抄送人的已读件即表示承办人件),5代表抄送录入的已读件
		// 当拟稿的时候，肯定是普通的
		readVo.setReadflag("1");
		readVo.setReadtime(nowDate);
		readVo.setStattag("1");
		readVo.setSuperfiletype(writeVo.getSuperfiletype());
		readVo.setSuperworkflow(writeVo.getSuperworkflow());
		readVo.setTitle(writeVo.getTitle());
		readVo.setUniqueid(infoVo.getUniqueid().trim());
		readVo.setWorkflowid(writeVo.getWorkflowid());
		readVo.setWorkflowname(writeVo.getWorkflowname());
		readVo.setLogId(writeVo.getLogid());
		readVo.setPara(writeVo.getPara());
		readVo.setAttr(writeVo.getAttr());
		readVo.setAttr1(writeVo.getAttr1());
		readVo.setAttr2(writeVo.getAttr2());
		// After this copy the VO goes first to the single-user overload for the drafter and then
		// to the main-send overload, which overwrites user, dept, org, id and flag for each other
		// writer.
		readVo.setSysId(writeVo.getSysId());

		// 已阅处理(直接传送给特定用户)
		DoReadTool.doReadSql(writeVo.getDeptid(), writeVo.getUserid(), vecSql,
				readVo);
		// 已阅处理(主送人员处理)
		DoReadTool.doReadSql(writeVo.getUserid(), writeVo.getWorkflowinfoid(),
				writeVo.getFiletypeid(), writeVo.getRecordid(), vecSql, readVo);

	}

	/**
	 * 修改唯一id给定的已阅状态
	 * 
	 * @param uniquid
	 * @param stateTag
	 *            0.表示接收中 1.表示进行中 2.表示暂停 3.表示已结束 4.表示挂起
	 */
	public static void updateReadStateTag(String uniquid, String stateTag,
			Vector<String[]> vecSql) {
		// 更新已阅Sql
		String sql = MessageFormat.format(
				"update FLOW_READ set STATTAG=''{0}'' where UNIQUEID=''{1}''",
				escapeSql(stateTag), escapeSql(uniquid));
		// The read table always receives the raw state tag.
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
		
		// Only the search-right table translates "4" into "end"; every other tag value is written
		// to it unchanged.
		if(stateTag.equals("4")){
			stateTag="end";
		}
		// 更新查询权限表
		String s = MessageFormat
				.format(
						"update FLOW_SEARCH_RIGHT set STATUS=''{0}'' where UNIQUEID=''{1}''",
						escapeSql(stateTag), escapeSql(uniquid));
		vecSql.add(new String[] { WBaseSymbol.dbSource, s });
	}

	/**
	 * 根据文件id与信息id修改已阅状态
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param stateTag
	 *            0.表示接收中 1.表示进行中 2.表示暂停 3.表示已结束 4.表示挂起
	 */
	public static void updateReadStateTag(String fileTypeId, String recordId,
			String stateTag, Vector<String[]> vecSql) {
		// 更新已阅Sql
		String sql = MessageFormat
				.format(
						"update FLOW_READ set STATTAG=''{0}'' where FILETYPEID=''{1}'' and RECORDID=''{2}''",
						escapeSql(stateTag), escapeSql(fileTypeId), escapeSql(recordId));
		// Same two-table update as the uniqueid overload, but it matches every row of the file
		// type and record, whatever the user.
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
		
		// As above, "4" becomes "end" only for FLOW_SEARCH_RIGHT.
		if(stateTag.equals("4")){
			stateTag="end";
		}
		// 更新查询权限表
		sql = MessageFormat
				.format(
						"update FLOW_SEARCH_RIGHT set STATUS=''{0}'' where FILETYPEID=''{1}'' and RECORDID=''{2}''",
						escapeSql(stateTag), escapeSql(fileTypeId), escapeSql(recordId));
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
	}

	/**
	 * 根据用户ID与文件ID,信息ID，删除改用户此文件的已读信息
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param userId
	 * @param vecSql
	 */
	public static void delReadByUser(String fileTypeId, String recordId,
			String userId, Vector<String[]> vecSql) {
		// 清除已阅的Sql语句
		String delReadSql = MessageFormat
				.format(
						"delete from FLOW_READ where  FILETYPEID=''{0}''  and USERID=''{1}'' and RECORDID=''{2}''",
						escapeSql(fileTypeId), escapeSql(userId), escapeSql(recordId));
		// Two deletes are queued: the user's read rows for this file and record, and the user's
		// search-right rows whose pass type is READ_PASS_TYPE.
		vecSql.add(new String[] { WBaseSymbol.dbSource, delReadSql });
		// 清除查询权限表
		delReadSql = MessageFormat
				.format(
						"delete from FLOW_SEARCH_RIGHT where  USER_ID=''{0}'' and PASS_TYPE=''{1}''and FILETYPEID=''{2}'' and RECORDID=''{3}'' ",
						escapeSql(userId), WBaseSymbol.READ_PASS_TYPE, escapeSql(fileTypeId), escapeSql(recordId));
		vecSql.add(new String[] { WBaseSymbol.dbSource, delReadSql });
	}

	/**
	 * 根据用户ID与文件ID,信息ID，删除改用户此文件的已读信息,仅仅返回delete语句
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @param userId
	 * @param vecSql
	 */
	public static void delReadByUserOnly(String fileTypeId, String recordId,
			String userId, Vector<String> vecSql) {
		// 清除已阅的Sql语句
		String delReadSql = MessageFormat
				.format(
						"delete from FLOW_READ where  FILETYPEID=''{0}''  and USERID=''{1}'' and RECORDID=''{2}''",
						escapeSql(fileTypeId), escapeSql(userId), escapeSql(recordId));
		// Same pair of deletes as delReadByUser, queued as bare strings without the data source
		// entry.
		vecSql.add(delReadSql);
		// 清除查询权限表
		delReadSql = MessageFormat
				.format(
						"delete from FLOW_SEARCH_RIGHT where  USER_ID=''{0}'' and PASS_TYPE=''{1}''and FILETYPEID=''{2}'' and RECORDID=''{3}'' ",
						escapeSql(userId), WBaseSymbol.READ_PASS_TYPE, escapeSql(fileTypeId), escapeSql(recordId));
		vecSql.add(delReadSql);
	}

	/**
	 * 根据FileTypeId与RecordId删除已读信息
	 * 
	 * @param fileTypeId
	 * @param recordId
	 */
	public static void delReadByFR(String fileTypeId, String recordId,
			Vector<String> vecSql) {
		// Matches rows of every user for the file type and record, in both tables.
		String sql = "delete from FLOW_READ where FILETYPEID='" + escapeSql(fileTypeId)
				+ "' and RECORDID='" + escapeSql(recordId) + "'";
		vecSql.add(sql);
		vecSql.add(sql);
		sql = "delete from FLOW_SEARCH_RIGHT where FILETYPEID='" + escapeSql(fileTypeId)
				+ "' and RECORDID='" + escapeSql(recordId) + "'";
		vecSql.add(sql);
	}

	/**
	 * 生成读取表的insert sql语句
	 * 
	 * @return sql
	 */
	private static String getInsertSql(FlowReadVO readVo) {
		// ID_INT is passed to MakeSql separately as the integer-field list.
		String[] intFiledArr = { "ID_INT" };

		// Only these keys are copied from getHashField's map into the map that MakeSql turns into
		// the FLOW_READ insert.
		String[] filedArr = { "ID", "TITLE", "FILETYPEID", "FILETYPENAME",
				"WORKFLOWID", "WORKFLOWNAME", "RECORDID", "CREATETIME",
				"USERID", "DEPTID", "ORGANISEID", "READTIME", "READFLAG",
				"UNIQUEID", "PARA", "DRAFTDEPT", "DRAFTUSER", "STATTAG",
				"DOCID", "HANDDONEURL", "SORTID", "FORMURL", "SUPERFILETYPE",
				"LOGID", "BACKUP", "BACKUP1", "ATTR", "ATTR1", "ATTR2",
				"SUPERWORKFLOW", "SYS_ID" };
		String insertSql = "";
		Hashtable hashField = getHashField(readVo);
		Hashtable hashTable = new Hashtable();
		if (filedArr != null) {
			String field = null;
			for (int i = 0; i < filedArr.length; i++) {
				// Names are uppercased and trimmed so they match the keys used in getHashField.
				field = filedArr[i].toUpperCase().trim();
				hashTable.put(field, hashField.get(field));
			}
			insertSql = MakeSql.ProduceInsertSqlIntField("FLOW_READ",
					hashTable, intFiledArr);
		} else {
			insertSql = "";
		}
		return insertSql;
	}
	
	/**
	 * 生成读取表的insert sql语句
	 * 
	 * @param vecSql
	 */
	public static void getOneInserSql(FlowReadVO vo, Vector<String> vecSql) {
		// Bare-string variant of getInserSql, used for vectors without a data-source entry.
		String insertSql = getInsertSql(vo);
		vecSql.add(insertSql);
		log.debug(MessageFormat.format("insert sql is:{0}",insertSql));
		
		// 判断是否生成查询库
		String isSearchRight = new SysConfigTool().getPropVal(vo.getSysId(),FlowSysProp.IS_SEARCH);
		// 生成查询权限设置语句
		if (isSearchRight.equals("1")) {
			// The search-right insert is built only when the system's IS_SEARCH property is "1",
			// and an empty result is not queued.
			SearchRightUtil srUtil = new SearchRightUtil();
			String rightSql = srUtil.addSearchRead(vo);
			if (!rightSql.equals("")) {
				vecSql.add(rightSql);
			}
		}
	}
	
	/**
	 * 生成读取表的insert sql语句
	 * 
	 * @param vecSql
	 */
	public static void getInserSql(FlowReadVO vo, Vector<String[]> vecSql) {
		// 拼insert语句
		String insertSql = getInsertSql(vo);
		// The read insert is queued before any search-right insert for the same VO.
		vecSql.add(new String[] { WBaseSymbol.dbSource, insertSql });
		// 判断是否生成查询库
		String isSearchRight = new SysConfigTool().getPropVal(vo.getSysId(),FlowSysProp.IS_SEARCH);
		if (isSearchRight.equals("1")) {
			// 生成查询权限设置语句
			SearchRightUtil srUtil = new SearchRightUtil();
			String rightSql = srUtil.addSearchRead(vo);
			// An empty string from addSearchRead means no search-right row is queued.
			if (!rightSql.equals("")) {
				vecSql.add(new String[] { WBaseSymbol.dbSource, rightSql });
			}
		}
	}

	/**
	 * 获取Sql语句的VO种的成员变量的Hashtable集合
	 * 
	 * @return 获取Sql语句的VO种的成员变量的Hashtable集合
	 */
	public static Hashtable getHashField(FlowReadVO vo) {
		// Every column key gets a value, because hashPut turns null into "".
		Hashtable hashField = new Hashtable();
		hashPut(hashField, "ID", vo.getId());
		hashPut(hashField, "ID_INT", vo.getId());// id_int使用跟id一样即可
		hashPut(hashField, "TITLE", vo.getTitle());
		hashPut(hashField, "FILETYPEID", vo.getFiletypeid());
		hashPut(hashField, "RECORDID", vo.getRecordid());
		hashPut(hashField, "FILETYPENAME", vo.getFiletypename());
		hashPut(hashField, "WORKFLOWID", vo.getWorkflowid());
		hashPut(hashField, "WORKFLOWNAME", vo.getWorkflowname());
		hashPut(hashField, "CREATETIME", vo.getCreatetime());
		String userid = vo.getUserid();
		// Carets in the user id become commas, for example "u1^u2" is stored as "u1,u2".
		userid = JStringToolkit.replace(userid, "^", ",");
		hashPut(hashField, "USERID", userid);
		hashPut(hashField, "DEPTID", vo.getDeptid());
		hashPut(hashField, "ORGANISEID", vo.getOrganiseid());
		hashPut(hashField, "READTIME", vo.getReadtime());
		hashPut(hashField, "READFLAG", vo.getReadflag());
		// The VO's unique id must be non-null, because it is trimmed before hashPut can replace a
		// null.
		hashPut(hashField, "UNIQUEID", vo.getUniqueid().trim());
		hashPut(hashField, "DRAFTDEPT", vo.getDraftdept());
		hashPut(hashField, "DRAFTUSER", vo.getDraftuser());
		hashPut(hashField, "PARA", vo.getPara());
		hashPut(hashField, "STATTAG", vo.getStattag());
		hashPut(hashField, "DOCID", vo.getDocid());
		hashPut(hashField, "HANDDONEURL", vo.getHanddoneurl());
		hashPut(hashField, "SORTID", vo.getSortid());
		hashPut(hashField, "FORMURL", vo.getFormurl());
		hashPut(hashField, "SUPERFILETYPE", vo.getSuperfiletype());
		hashPut(hashField, "LOGID", vo.getLogId());
		hashPut(hashField, "BACKUP", vo.getBackup());
		hashPut(hashField, "BACKUP1", vo.getBackup1());
		hashPut(hashField, "ATTR", vo.getAttr());
		hashPut(hashField, "ATTR1", vo.getAttr1());
		hashPut(hashField, "ATTR2", vo.getAttr2());
		hashPut(hashField, "SUPERWORKFLOW", vo.getSuperworkflow());
		hashPut(hashField, "SYS_ID", vo.getSysId());

		return hashField;
	}

	/**
	 * 将对象放入对应的fieldName的hashtable中去
	 * 
	 * @param hash
	 * @param fieldName
	 * @param obj
	 */
	private static void hashPut(Hashtable hash, String fieldName, Object obj) {
		// A null is stored as "", because Hashtable rejects null values.
		if (obj != null) {
			hash.put(fieldName, obj);
		} else {
			hash.put(fieldName, "");
		}
	}

	/**
	 * 将字符串中的单引号转义为SQL字符串常量的写法
	 * 
	 * @param value
	 * @return 转义后的字符串
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value fits inside a quoted SQL literal, for example
		// it's becomes it''s, and null is returned as null.
		return value == null ? null : JStringToolkit.replace(value, "'", "''");
	}
}
