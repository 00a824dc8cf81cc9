/*
 * Turns the selection strings of a workflow request (chosen users, chosen departments and their
 * subflow counterparts) into FlowOpRelationVO entries appended to the FlowBean's
 * operation-relation vector. doWriteUserList splits each list on commas and resolves the operate
 * and level objects through CacheAdmin. It then hands each entry to doSelectUser or doSelectDept,
 * which parse the recipients and then call setNoselectRead and doRemindOverTime to attach the
 * operate's userlist segment and the reminder, overtime and examine settings. All methods read the
 * shared ParameterBean and write into the shared FlowBean; the default constructor leaves both as
 * freshly created objects rather than the request's.
 */
package workflow.flow.tool;

import java.util.HashMap;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.manage.wfsupport.AccreditTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowAccreditVO;
import workflow.vo.FlowDeptUserVO;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;

public class DoSelectlist {
	private LogHelper log = new LogHelper(DoSelectlist.class);

	private ParameterBean bean = new ParameterBean();

	/**
	 * Receives the built relation vector and the current level object, so callers read the results
	 * from here after doWriteUserList.
	 */
	private FlowBean flowbean = new FlowBean();

	public DoSelectlist() {

	}

	public DoSelectlist(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 * 解析选择的人员、部门及子流程列表，生成操作关系并设置到flowbean
	 */
	public void doWriteUserList() {
		String selectUserlist = bean.getSelectuserlist();
		String selectDeptlist = bean.getSelectdeptlist();
		String subflowList = bean.getSubflowlist();
		String subflowDeptlist = bean.getSubflowdeptlist();
		log.info(MessageFormat.format(Messages.getString("DoSelectlist_0"), selectUserlist));
		log.info(MessageFormat.format(Messages.getString("DoSelectlist_1"), selectDeptlist));
		log.info(MessageFormat.format(Messages.getString("DoSelectlist_2"), subflowList));
		log.info(MessageFormat.format(Messages.getString("DoSelectlist_3"), subflowDeptlist));
		// Entries are appended to the vector obtained here, and it is stored back into flowbean in
		// step 6.
		Vector<FlowOpRelationVO> opRelateVec = flowbean.getOpRelateVec();
		log.debug(Messages.getString("DoSelectlist_11"));
		// 1.选择人
		if (selectUserlist != null && !selectUserlist.equals("")) {
			// Any exception aborts the remaining entries of this list only; it is logged, and the
			// department and subflow lists are still processed.
			try {
				// Each comma-separated entry has the form
				// opId=dept*user|$|dept*user#remind#overtime, e.g. 1955=A*1955|$|B*101#20#25.
				String[] userListArr = JStringToolkit.splitString(selectUserlist, ",");
				if (userListArr != null && userListArr.length > 0) {
					for (int j = 0; j < userListArr.length; j++) {
						log.debug(MessageFormat.format(Messages.getString("DoSelectlist_12"), userListArr[j]));
						HashMap<String, FlowAccreditVO> accreditMap = new HashMap<String, FlowAccreditVO>();
						FlowOpRelationVO relationVo = new FlowOpRelationVO();
						String opId = userListArr[j].substring(0, userListArr[j].indexOf("="));
						relationVo.setWfoperateId(opId);
						// get Operate info
						FlowWfoperateVO opVo = CacheAdmin.getOperateVO(opId);
						// When the operate is not cached, the request's own operate object is
						// used; if its id is blank, it is filled in place from the request fields,
						// with the next level set to the current level.
						if (opVo == null) {
							// 缓存中没有该操作，使用请求中的操作信息
							opVo = bean.getOpVo();
							if (opVo.getWfoperateid().equals("")) {
								// 没有操作
								opVo.setWfoperateid(bean.getWfoperateid());
								opVo.setWfoperatename(bean.getWfoperatename());
								opVo.setWfleveid(bean.getWfleveid());
								opVo.setNextwfleveid(bean.getWfleveid());
							}
						}
						relationVo.setOperateVo(opVo);
						relationVo.setNextWfVo(CacheAdmin.getWfleve(opVo.getNextwfleveid()));
						// The flowbean's current level is overwritten for each entry, so after the
						// loop it reflects the last entry's operate.
						flowbean.setWfVo(CacheAdmin.getWfleve(opVo.getWfleveid()));
						// 首先判断选择人上是否选择了执行人，如果没有选择则不生成该执行人信息----（通过wfleveid* 进行判断）
						if (!userListArr[j].substring(userListArr[j].indexOf("=") + 1).equals("")) {
							// Reached only when text follows '='; otherwise the relation is still
							// added below, but without recipients, write type or reminder data.
							doSelectUser(userListArr[j], accreditMap, relationVo);
							log.info(MessageFormat.format(Messages.getString("DoSelectlist_13"), relationVo.getRemindType()));
							log.info(MessageFormat.format(Messages.getString("DoSelectlist_14"), relationVo.getOverTime()));
						}
						opRelateVec.add(relationVo);
					}
				}
			} catch (Exception e) {
				log.error(e);
				log.error(MessageFormat.format(Messages.getString("DoSelectlist_15"), bean.getRecordid(), selectUserlist));
			}
		}
		// 2.选择部门
		if (selectDeptlist != null && !selectDeptlist.equals("")) {
			log.debug(MessageFormat.format("{0}selectDeptlist:{1}", bean.getRecordid(), selectDeptlist));
			String[] userListArr = JStringToolkit.splitString(selectDeptlist, ",");
			try {
				for (int j = 0; j < userListArr.length; j++) {
					HashMap<String, FlowAccreditVO> accreditMap = new HashMap<String, FlowAccreditVO>();
					FlowOpRelationVO relationVo = new FlowOpRelationVO();
					// Department entries use the same opId= prefix; the part after '=' is parsed
					// by doSelectDept into department groups.
					relationVo.setWfoperateId(userListArr[j].substring(0, userListArr[j].indexOf("=")));
					// get operate Vo
					FlowWfoperateVO opVo = CacheAdmin.getOperateVO(relationVo.getWfoperateId());
					if (opVo == null) {
						// 缓存中没有该操作，使用请求中的操作信息
						opVo = bean.getOpVo();
						if (opVo.getWfoperateid().equals("")) {
							// 没有操作
							opVo.setWfoperateid(bean.getWfoperateid());
							opVo.setWfoperatename(bean.getWfoperatename());
							opVo.setWfleveid(bean.getWfleveid());
							opVo.setNextwfleveid(bean.getWfleveid());
						}
					}
					relationVo.setOperateVo(opVo);
					relationVo.setNextWfVo(CacheAdmin.getWfleve(opVo.getNextwfleveid()));
					flowbean.setWfVo(CacheAdmin.getWfleve(opVo.getWfleveid()));
					doSelectDept(userListArr[j], accreditMap, relationVo);
					log.info(MessageFormat.format(Messages.getString("DoSelectlist_16"), relationVo.getRemindType()));
					log.info(MessageFormat.format(Messages.getString("DoSelectlist_17"), relationVo.getOverTime()));
					opRelateVec.add(relationVo);
				}
			} catch (Exception e) {
				log.error(e);
				log.error(MessageFormat.format(Messages.getString("DoSelectlist_18"), bean.getRecordid(), selectDeptlist));
			}
		}
		// 3.选中的子流程人员
		if (subflowList != null && !subflowList.equals("")) {
			log.debug(MessageFormat.format("{0}  subflowList:{1}", bean.getRecordid(), subflowList));
			try {
				String[] userListArr = JStringToolkit.splitString(subflowList, ",");
				if (userListArr != null && userListArr.length > 0) {
					for (int j = 0; j < userListArr.length; j++) {
						HashMap<String, FlowAccreditVO> accreditMap = new HashMap<String, FlowAccreditVO>();
						FlowOpRelationVO relationVo = new FlowOpRelationVO();
						// 子流程信息
						String opFileStart = userListArr[j].substring(0, userListArr[j].indexOf("="));
						// Subflow keys carry three '|'-separated parts,
						// opId|subFileType|startWfleve; e.g. a key 12|A|3 gives operate 12,
						// subfile type A and start level 3, whose level object becomes the next
						// level.
						relationVo.setWfoperateId(opFileStart.substring(0, opFileStart.indexOf("|")));
						relationVo.setSubFileType(opFileStart.substring(opFileStart.indexOf("|") + 1, opFileStart.lastIndexOf("|")));
						relationVo.setStartWfleve(opFileStart.substring(opFileStart.lastIndexOf("|") + 1));
						relationVo.setNextWfVo(CacheAdmin.getWfleve(relationVo.getStartWfleve()));
						// Here the operate comes straight from the cache, with no fallback to the
						// request's operate.
						relationVo.setOperateVo(CacheAdmin.getOperateVO(relationVo.getWfoperateId()));
						doSelectUser(userListArr[j], accreditMap, relationVo);
						log.info(MessageFormat.format(Messages.getString("DoSelectlist_19"), relationVo.getRemindType()));
						log.info(MessageFormat.format(Messages.getString("DoSelectlist_20"), relationVo.getOverTime()));
						log.info(MessageFormat.format(Messages.getString("DoSelectlist_21"), relationVo.getSubFileType()));
						log.debug(MessageFormat.format(Messages.getString("DoSelectlist_22"), relationVo.getSubFileType()));
						opRelateVec.add(relationVo);
					}
				}
			} catch (Exception e) {
				log.error(e);
				log.error(MessageFormat.format(Messages.getString("DoSelectlist_23"), bean.getRecordid(), subflowList));
			}
		}
		// 4.选中的子流程部门
		if (subflowDeptlist != null && !subflowDeptlist.equals("")) {
			log.debug(MessageFormat.format("{0}subflowDeptlist:{1}", bean.getRecordid(), subflowDeptlist));
			String[] userListArr = JStringToolkit.splitString(subflowDeptlist, ",");
			try {
				for (int j = 0; j < userListArr.length; j++) {
					HashMap<String, FlowAccreditVO> accreditMap = new HashMap<String, FlowAccreditVO>();
					FlowOpRelationVO relationVo = new FlowOpRelationVO();
					// 子流程信息
					String opFileStart = userListArr[j].substring(0, userListArr[j].indexOf("="));
					// Same key layout as the subflow user list, but the recipients are parsed as
					// department groups.
					relationVo.setWfoperateId(opFileStart.substring(0, opFileStart.indexOf("|")));
					relationVo.setSubFileType(opFileStart.substring(opFileStart.indexOf("|") + 1,
							opFileStart.lastIndexOf("|")));
					relationVo.setStartWfleve(opFileStart.substring(opFileStart.lastIndexOf("|") + 1));
					relationVo.setNextWfVo(CacheAdmin.getWfleve(relationVo.getStartWfleve()));
					relationVo.setOperateVo(CacheAdmin.getOperateVO(relationVo.getWfoperateId()));
					doSelectDept(userListArr[j], accreditMap, relationVo);
					log.info(MessageFormat.format(Messages.getString("DoSelectlist_24"), relationVo.getRemindType()));
					log.info(MessageFormat.format(Messages.getString("DoSelectlist_25"), relationVo.getOverTime()));
					log.info(MessageFormat.format(Messages.getString("DoSelectlist_26"), relationVo.getSubFileType()));
					log.debug(MessageFormat.format(Messages.getString("DoSelectlist_27"), relationVo.getSubFileType()));
					opRelateVec.add(relationVo);
				}
			} catch (Exception e) {
				log.error(e);
				log.error(MessageFormat.format(Messages.getString("DoSelectlist_28"), bean.getRecordid(), subflowDeptlist));
			}
		}
		// 5.没有选择任何执行人则自动走下一步操作
		if ((selectUserlist == null || selectUserlist.equals("")) && (selectDeptlist == null || selectDeptlist.equals(""))
				&& (subflowDeptlist == null || subflowDeptlist.equals(""))
				&& (subflowList == null || subflowList.equals(""))) {
			// With all four lists empty, a single relation with write type 0 is built from the
			// request operate, going from its level to its next level without recipients.
			FlowWfleveVO beginWfVo = CacheAdmin.getWfleve(bean.getOpVo().getWfleveid());
			log.debug(MessageFormat.format(Messages.getString("DoSelectlist_5"), beginWfVo));
			String begin_wftype = beginWfVo.getWfleveType().trim();
			log.debug(MessageFormat.format(Messages.getString("DoSelectlist_6"), begin_wftype));
			FlowWfleveVO endWfVo = CacheAdmin.getWfleve(bean.getOpVo().getNextwfleveid());
			log.debug(MessageFormat.format(Messages.getString("DoSelectlist_7"), endWfVo));
			String end_wftype = endWfVo.getWfleveType().trim();
			log.debug(MessageFormat.format(Messages.getString("DoSelectlist_8"), end_wftype));
			FlowOpRelationVO relationVo = new FlowOpRelationVO();
			relationVo.setNextWfVo(endWfVo);
			relationVo.setWriteType("0");
			flowbean.setWfVo(beginWfVo);
			relationVo.setOperateVo(bean.getOpVo());
			opRelateVec.add(relationVo);
		}
		// 6.给flowbean设置opRelationVec
		if (opRelateVec != null && opRelateVec.size() > 0) {
			flowbean.setOpRelateVec(opRelateVec);
		} else
			throw new FlowRuntimeException(Messages.getString("DoSelectlist_29"));
	}

	/**
	 * 设置用户信息
	 * 
	 * @param selectUserList
	 * @param accreditMap
	 * @param relationVo
	 */
	private void doSelectUser(String selectUserList, HashMap<String, FlowAccreditVO> accreditMap,
			FlowOpRelationVO relationVo) {
		AccreditTool accTool = new AccreditTool();
		// 解析用户数组
		relationVo.setWriteType("1");
		String userList = "";
		try {
			// With no '#', indexOf returns -1, substring throws, and the catch takes everything
			// after '='; for 1955=A*1955|$|B*101#20#25 the list is A*1955|$|B*101.
			userList = selectUserList.substring(selectUserList.indexOf("=") + 1, selectUserList.indexOf("#"));
		} catch (Exception e) {
			userList = selectUserList.substring(selectUserList.indexOf("=") + 1);
		}
		Vector<FlowDeptUserVO> userVec = new Vector<FlowDeptUserVO>();
		String[] userArr = JStringToolkit.splitString(userList, "|$|");
		if (userArr != null) {
			for (int k = 0; k < userArr.length; k++) {
				FlowDeptUserVO deptUserVo = new FlowDeptUserVO();
				// Each user is deptId*userId, so A*1955 gives department A and user 1955, with
				// both names looked up by id.
				String deptId = userArr[k].substring(0, userArr[k].indexOf("*"));
				String deptName = FlowDeptTool.getAllDeptName(deptId);
				deptUserVo.setAllDeptName(deptName);
				deptUserVo.setDeptname(deptName);
				deptUserVo.setDeptId(deptId);
				String userId = userArr[k].substring(userArr[k].indexOf("*") + 1);
				deptUserVo.setUserid(userId);
				deptUserVo.setUserNm(FlowUserTool.getUserName(userId));
				// The delegate is looked up only when userflag is 1, keyed by the raw dept*user
				// entry.
				if (bean.getUserflag() != null && bean.getUserflag().trim().equals("1")) {
					// accInfo是代理人的信息，包括:deptId,userId(都是代理人的信息)
					FlowAccreditVO accInfo = accTool.getAccreditInfo(deptId, userId, bean.getFiletypeid(), "", deptId);
					accreditMap.put(userArr[k], accInfo);
				}
				userVec.add(deptUserVo);
			}
			relationVo.setAccreditMap(accreditMap);
			relationVo.setDeptUserVec(userVec);
			// This overrides the next level set by the caller: an empty startWfleve means ordinary
			// selection and uses the operate's next level, otherwise the subflow's start level is
			// used.
			if (relationVo.getStartWfleve().equals("")) {
				// 这是finish的值，也就是该操作下一节点等级的值
				relationVo.setNextWfVo(CacheAdmin.getWfleve(relationVo.getOperateVo().getNextwfleveid()));
			} else {
				relationVo.setNextWfVo(CacheAdmin.getWfleve(relationVo.getStartWfleve()));
			}

			// Attaches this operate's segment of the request userlist, as cut out by
			// setNoselectRead.
			relationVo.setUserlist(setNoselectRead(relationVo.getWfoperateId()));
			// 处理待办提醒时间和超时时间
			relationVo = doRemindOverTime(selectUserList, relationVo);
		}
	}

	/**
	 * 设置部门信息
	 * 
	 * @param selectDeptList
	 * @param accreditMap
	 * @param relationVo
	 */
	private void doSelectDept(String selectDeptList, HashMap<String, FlowAccreditVO> accreditMap,
			FlowOpRelationVO relationVo) {
		AccreditTool accTool = new AccreditTool();
		// 解析用户数组
		relationVo.setWriteType("2");
		String userList = "";
		try {
			userList = selectDeptList.substring(selectDeptList.indexOf("=") + 1, selectDeptList.indexOf("#"));
		} catch (Exception e) {
			userList = selectDeptList.substring(selectDeptList.indexOf("=") + 1);
		}
		HashMap<String, Vector<FlowDeptUserVO>> deptUserMap = new HashMap<String, Vector<FlowDeptUserVO>>();
		Vector<FlowDeptUserVO> deptVec = new Vector<FlowDeptUserVO>();
		// Department groups are separated by ':' and each group is a '|$|'-joined list of
		// dept*user entries, e.g. A*1|$|A*2:B*3 gives group A with users 1 and 2 and group B with
		// user 3.
		String[] deptUserListArr = JStringToolkit.splitString(userList, ":");
		if (deptUserListArr != null) {
			for (int k = 0; k < deptUserListArr.length; k++) {
				Vector<FlowDeptUserVO> userVec = new Vector<FlowDeptUserVO>();
				FlowDeptUserVO deptVo = new FlowDeptUserVO();
				String deptId = "";
				String deptAllName = "";
				// 解析部门数组
				String[] userArr = JStringToolkit.splitString(deptUserListArr[k], "|$|");
				for (int i = 0; i < userArr.length; i++) {
					if (i == 0) {
						// The department id and full name come only from the first entry of a
						// group and are applied to all of its users.
						deptId = userArr[i].substring(0, userArr[i].indexOf("*"));
						deptAllName = FlowDeptTool.getAllDeptName(deptId);
					}
					FlowDeptUserVO deptUserVo = new FlowDeptUserVO();
					deptUserVo.setAllDeptName(deptAllName);
					deptUserVo.setDeptname(deptAllName);
					deptUserVo.setDeptId(deptId);
					String userId = userArr[i].substring(userArr[i].indexOf("*") + 1);
					deptUserVo.setUserid(userId);
					deptUserVo.setUserNm(FlowUserTool.getUserName(userId));
					if (bean.getUserflag() != null && bean.getUserflag().trim().equals("1")) {
						// accInfo是代理人的信息，包括:deptId,userId(都是代理人的信息)
						FlowAccreditVO accInfo = accTool.getAccreditInfo(deptId, userId, bean.getFiletypeid(), "",
								deptId);
						accreditMap.put(userArr[i], accInfo);
					}
					userVec.add(deptUserVo);
					log.debug(MessageFormat.format(Messages.getString("DoSelectlist_31"), bean.getRecordid(), relationVo.getWfoperateId(),
							deptUserVo.getUserid(), deptUserVo.getUserNm()));
				}
				deptVo.setDeptId(deptId);
				deptVo.setAllDeptName(deptAllName);
				deptVo.setDeptname(deptAllName);
				deptVec.add(deptVo);
				// A department id appearing in two groups replaces the earlier user vector in this
				// map, while deptVec keeps both department entries.
				deptUserMap.put(deptId, userVec);
			}

			relationVo.setAccreditMap(accreditMap);
			// Unlike doSelectUser, deptUserVec here holds one object per department, and the users
			// are reached through deptUserMap.
			relationVo.setDeptUserVec(deptVec);
			relationVo.setDeptUserMap(deptUserMap);

			if (relationVo.getStartWfleve().equals("")) {
				// 这是finish的值，也就是该操作下一节点等级的值
				relationVo.setNextWfVo(CacheAdmin.getWfleve(relationVo.getOperateVo().getNextwfleveid()));
			} else {
				relationVo.setNextWfVo(CacheAdmin.getWfleve(relationVo.getStartWfleve()));
			}

			relationVo.setUserlist(this.setNoselectRead(relationVo.getWfoperateId()));

			// 处理待办提醒时间和超时时间
			relationVo = doRemindOverTime(selectDeptList, relationVo);
		}
	}

	/**
	 * 得到待办提醒时间和超时时间
	 * 
	 * @param userRemindOverTimeStr
	 * @param relationVo
	 * @return 设置了提醒方式、超时时间和审核标识的relationVo
	 */
	private FlowOpRelationVO doRemindOverTime(String userRemindOverTimeStr, FlowOpRelationVO relationVo) {
		try {
			// Takes everything after the first '#'; with no '#', indexOf gives -1, so the whole
			// string is used.
			String remind_OverTime = userRemindOverTimeStr
					.substring(userRemindOverTimeStr.indexOf("#") + 1);
			log.debug("待办提醒/超时设置："+remind_OverTime);
			String[] otherInfoArr = JStringToolkit.split(remind_OverTime, "#");
			if(otherInfoArr != null) {
				// For 20#25 the parts are 20 and 25, set as remind type and overtime, with the
				// examine tag taken from the request; a third part supplies the tag directly, and
				// any other count leaves all three unchanged.
				if(otherInfoArr.length == 3) {
					//包含审核标识
					relationVo.setRemindType(otherInfoArr[0]);
					log.debug("处理提醒方式："+otherInfoArr[0]);
					relationVo.setOverTime(otherInfoArr[1]);
					relationVo.setExaminetag(otherInfoArr[2]);
				} else if(otherInfoArr.length == 2) {
					//不包含审核标识，取表单上的审核标识
					relationVo.setRemindType(otherInfoArr[0]);
					log.debug("处理提醒方式："+otherInfoArr[0]);
					relationVo.setOverTime(otherInfoArr[1]);
					relationVo.setExaminetag(bean.getExaminetag());
				}
			}
			//未获取到审核标识时，根据操作的会签设置确定
			if (relationVo.getExaminetag().equals("")) {
				FlowWfoperateVO opVo = relationVo.getOperateVo();
				// Mapping of the operate's ismucheck when the tag is still empty: 0 gives 4, 1 and
				// 7 leave it empty, 3 gives 2, 2 gives 1, and any other value is copied as is.
				String muchStart = opVo.getIsmucheck().trim();
				if (muchStart.equals("1") || muchStart.equals("0") || muchStart.equals("7")) {
					if (muchStart.equals("0")) {
						relationVo.setExaminetag("4");
					}
				} else if (muchStart.equals("3")) {
					relationVo.setExaminetag("2");
				} else if (muchStart.equals("2")) {
					relationVo.setExaminetag("1");
				} else {
					relationVo.setExaminetag(muchStart);
				}
			}
		} catch (Exception e) {
			// Any exception clears the remind type and overtime but leaves the examine tag as it
			// was.
			relationVo.setRemindType("");
			relationVo.setOverTime("");
		}

		// A non-empty settime from the request replaces the overtime in every case, including
		// after an exception.
		String settime = bean.getSettime();
		if (settime != null && !settime.equals("")) {
			relationVo.setOverTime(settime);
		}
		return relationVo;
	}

	/**
	 * <p>
	 * 从userlist中取出该操作对应的部分，从“=”开始到下一个“,”为止 <br>
	 * <br>
	 * 格式: =40296 或者 =40296,40764 或者 =a*40296|$|b*40764#REMINDTYPE#OVERTIME
	 * <br>
	 * <br>
	 * 
	 * @param operateId
	 * @return 未找到该操作时返回空串
	 */
	private String setNoselectRead(String operateId) {
		//userlist=1997=1*101,1955=1*102,A*1955|$|B*101#20#25,1959=46*103,
		String userList = this.bean.getUserlist();
		if (!userList.equals("")) {
			// Anchoring on ',' or the string start keeps 955 from matching inside 1955=; in the
			// sample, 1955 is found at the comma at index 10, and post then becomes 11, the start
			// of the id.
			int post = userList.startsWith(operateId + "=") ? 0 : userList.indexOf("," + operateId + "=");
			if (post > 0) {
				post++;
			}
			// post is -1 only when the id is absent, which gives an empty result.
			if (post != -1) {
				try {
					// Returns the text from the "=" of the entry keyed by operateId up to
					// the next ",", including the "="; for 1955 in the sample it is "=1*102". With
					// no later "," the rest is returned.
					return userList.substring(userList.indexOf("=", post), userList
							.indexOf(",", post));
				} catch (Exception e) {
					return userList.substring(userList.indexOf("=",post));
				}
			}
			return "";
		} else {
			return "";
		}
	}
}
