/*
 * Resolves delegation records in FLOW_SCCREDIT into delegated write, read, delegate and
 * log-receiver user lists, and can revoke delegated to-do rows in FLOW_WRITE. User lists are
 * strings of "|$|"-delimited entries, usually of the form dept*user. The private helpers append,
 * test and replace entries in that form. getAccreditInfoArr returns a six-slot array, and
 * getAccreditInfo fills a FlowAccreditVO plus a list of FlowDeptUserVO. Both query the grantor's
 * records that are active today and recurse into delegates who may delegate further.
 * cancelAccredit gathers every statement into one vector and hands it to DBTool in a single
 * executeSql call.
 */
package workflow.manage.wfsupport;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowSccreditOP;
import workflow.dboperate.FlowWflogOP;
import workflow.dboperate.FlowWorkflowinfoOP;
import workflow.dboperate.FlowWriteOP;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.manage.adjust.WorkHandOver;
import workflow.monitor.FlowLogTool;
import workflow.service.DBFactory;
import workflow.service.DBTool;
import workflow.vo.FlowAccreditVO;
import workflow.vo.FlowDeptUserVO;
import workflow.vo.FlowSccreditVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWriteVO;

/**
 * 授权工具
 */
public class AccreditTool {
	private LogHelper log = new LogHelper(AccreditTool.class);

	/**
	 * FLOW_SCCREDIT accessor on WBaseSymbol.dbSource, shared by both resolvers, getAccUser and
	 * getHasAcc.
	 */
	private FlowSccreditOP op = FlowSccreditOP
			.getOperateTable(WBaseSymbol.dbSource);

	/**
	 *
	 * @param deptId String  老板所在的部门
	 * @param userId String  老板
	 * @param fileTypeId String  文档类型
	 * @param strAccreidtUser String
	 * @param firstDeptId String
	 * @return String[] 返回6个元素，deptId为空时返回null
	 * 0写权限
	 * 1读权限
	 * 2授权信息
	 * 3授权用户
	 * 4顶层授权id
	 * 5日志接收人
	 */
	public String[] getAccreditInfoArr(String deptId, String userId,
			String fileTypeId, String strAccreidtUser, String firstDeptId) {
		// Callers get null here, not the six empty strings that the other paths return.
		if (deptId == null || deptId.equals("")) {
			return null;
		}

		String deptName = FlowDeptTool.getAllDeptName(deptId);
		String userName = FlowUserTool.getUserName(userId);
		// Every slot starts empty, and the merge below uses equals("") to decide whether a slot
		// still needs its leading "|$|".
		String[] returnValue = { "", "", "", "", "", "" };
		String curDate = JDateToolkit.getNowDate2();
		// Selects records granted by userId in deptId for this file type that are active today:
		// they begin before the end of today, end after the start of today, and have status '1'.
		// The doubled quotes in the pattern are MessageFormat's escape for a literal quote, and
		// quoteLiteral doubles any quote inside the values.
		String mysql = MessageFormat
				.format(
						"select  * from FLOW_SCCREDIT where USERID = ''{0}'' and DEPTID=''{1}'' "
								+ "and FILETYPE = ''{2}''and SCCBEGINDATE<=''{3}'' "
								+ "and  SCCENDDATE>=''{4}'' and Z_STATUS=''1''",
						quoteLiteral(userId), quoteLiteral(deptId), quoteLiteral(fileTypeId), curDate + " 23:59:59",
						curDate + " 00:00:00");
		log.debug(MessageFormat.format("accredit mysql=={0}", mysql));
		Vector vec = op.findAll(mysql);
		int size = vec.size();
		log.debug(MessageFormat.format("size{0}", size));
		if (vec != null && size > 0) {
			// Each record builds its own local strings, which the block from the returnValue[0]
			// merge onward then folds into returnValue.
			for (int i = 0; i < size; i++) {
				String write = "";
				String read = "";
				String sccInfo = "";
				String sccreditUser = "";
				String topFsccredit = "";
				String logReceiveId = "";
				FlowSccreditVO vo = (FlowSccreditVO) vec.elementAt(i);
				String sccreditType = vo.getSccredittype();// 1：单能授权,2：全能授权
				String sccreditUserId = vo.getSccredituserid();
				String sccreditDeptId = vo.getSccreditdeptid();
				String issccredit = vo.getIssccredit(); // 1允许转授权
				String sccreditDate = vo.getSccreditdate();
				String sccreditId = vo.getSccreditid();
				String sccreditDeptName = FlowDeptTool
						.getAllDeptName(sccreditDeptId);
				String sccreditUserName = FlowUserTool.getUserName(sccreditUserId);
				// Only the outermost call, with an empty chain, records record IDs. Each one
				// becomes ",id", so ids 7 and 9 accumulate in slot 4 as ",7,9".
				if (strAccreidtUser.equals("")) {
					topFsccredit = MessageFormat.format("{0},{1}", topFsccredit,
							sccreditId);
				}
				log.debug(MessageFormat.format("issccredit:{0}", issccredit));
				log.debug(MessageFormat.format("sccreditUserId  {0}",
						sccreditUserId));

				// Per the field comment, "1" allows re-delegation, so the delegate's own
				// delegations are resolved first and combined with this one.
				if (issccredit.trim().equals("1")) { // 如果允许转授权
					log.debug(Messages.getString("AccreditTool_0")); //$NON-NLS-1$
					// strAccreidtUser is the comma list of delegates already on this chain, and
					// wrapping both sides in commas matches whole IDs. Chain "a,b" becomes
					// ",a,b,", which contains ",b,", so b is not followed again and a cycle A→B→A
					// cannot recurse forever.
					if (("," + strAccreidtUser + ",").indexOf("," + sccreditUserId + ",") == -1) {
						String strAccreidtUserTemp = MessageFormat.format(
								"{0},{1}", strAccreidtUser, sccreditUserId);
						// Recurses with the delegate as grantor and the chain extended.
						// firstDeptId is passed unchanged, so every write entry carries the
						// original department.
						String[] accredit = getAccreditInfoArr(sccreditDeptId,
								sccreditUserId, fileTypeId,
								strAccreidtUserTemp, firstDeptId);
						log.debug(MessageFormat.format("sccreditType  ===={0}",
								sccreditType));
						log.debug(MessageFormat.format("write=={0}",
								accredit[0]));
						log.debug(MessageFormat.format("read=={0}", accredit[1]));
						log.debug(MessageFormat.format("info={0}",
								accredit[2]));
						log.debug(MessageFormat.format("sccreditUser={0}",
								accredit[3]));
						log.debug(MessageFormat.format("logReceive={0}",
								accredit[4]));
						// 单能授权
						if (sccreditType.trim().equals("1")) {
							// Single-capability write: the delegate's nested write plus
							// firstDeptId*delegate. The pattern relies on the nested string
							// already ending in "|$|". For example, "|$|D*u2|$|" with D and u1
							// gives "|$|D*u2|$|D*u1|$|".
							if (accredit[0] != null && !accredit[0].equals("")) {
								write = MessageFormat.format("{0}{1}*{2}{3}",
										accredit[0], firstDeptId, sccreditUserId, "|$|");
							} else {
								write = new StringBuilder("|$|").append(firstDeptId).append("*").append(
										sccreditUserId).append("|$|").toString();
							}
							// 上面的读权限里面是已传了权限的
							if (accredit[1].equals("")) {
								read = new StringBuilder("|$|").append(deptId).append("*").append(
										userId).append("|$|").toString();
							} else {
								read = new StringBuilder(accredit[1]).append(deptId).append("*").append(userId).append("|$|").toString();
							}
							// Descriptive text from message AccreditTool_1: grantor name and
							// department, grant date, delegate name and department, and the nested
							// chain's text appended as the last argument.
							sccInfo = MessageFormat.format(Messages.getString("AccreditTool_1"), userName, "/", deptName, sccreditDate, //$NON-NLS-1$
									sccreditUserName, "/", sccreditDeptName, //$NON-NLS-1$
									accredit[2]);
							// Delegate list entries use the delegate's own department, unlike
							// write entries, which use firstDeptId.
							if (accredit[3].equals("")) {
								sccreditUser = MessageFormat.format(
										"{0}{1}*{2}{3}", "|$|", sccreditDeptId,
										sccreditUserId, "|$|");
							} else {
								sccreditUser = MessageFormat.format(
										"{0}{1}*{2}{3}", accredit[3],
										sccreditDeptId, sccreditUserId, "|$|");
							}
							//logReceive
							if (accredit[5].equals("")) {
								logReceiveId = MessageFormat.format(
										"{0}{1}*{2}{3}", "|$|", sccreditDeptId,
										sccreditUserId, "|$|");
							} else {
								logReceiveId = MessageFormat.format(
										"{0}{1}*{2}{3}", accredit[5],
										sccreditDeptId, sccreditUserId, "|$|");
							}
						} else if (sccreditType.trim().equals("2")) {
							// 全能授权
							if (accredit[0] != null && !accredit[0].equals("")) {
								// Full capability keeps the grantor as a writer too. If the nested
								// write already has firstDeptId*userId (a substring search), only
								// the delegate is added; otherwise both are added, delegate first.
								if (accredit[0].indexOf(new StringBuilder(String.valueOf(firstDeptId)).append("*").append(userId).toString()) != -1) {
									write = MessageFormat.format("{0}{1}*{2}{3}",
											accredit[0], firstDeptId, sccreditUserId, "|$|");
								} else { // 否则将上面传过来的权限返回，再加上自己的。
									write = MessageFormat.format(
											"{0}{1}*{2}{3}{4}*{5}{6}",
											accredit[0], firstDeptId, sccreditUserId, "|$|",
											firstDeptId, userId, "|$|");
								}
							} else {
								// With no nested write, both entries are written: D, u1 and u0
								// give "|$|D*u1|$|D*u0|$|".
								write = MessageFormat
										.format("{0}{1}*{2}{3}{4}*{5}{6}",
												"|$|", firstDeptId, sccreditUserId,
												"|$|", firstDeptId, userId, "|$|");
							}
							sccInfo = MessageFormat.format(Messages.getString("AccreditTool_2"), userName, "/", deptName, sccreditDate, //$NON-NLS-1$
									sccreditUserName, "/", sccreditDeptName, //$NON-NLS-1$
									accredit[2]);
							if (accredit[3].equals("")) {
								sccreditUser = MessageFormat.format(
										"{0}{1}*{2}{3}", "|$|", sccreditDeptId,
										sccreditUserId, "|$|");
							} else {
								sccreditUser = MessageFormat.format(
										"{0}{1}*{2}{3}", accredit[3],
										sccreditDeptId, sccreditUserId, "|$|");
							}
							// Under full delegation the grantor (deptId*userId) and the delegate
							// both receive log entries, in that order.
							if (accredit[5].equals("")) {
								logReceiveId = MessageFormat.format(
										"{0}{1}*{2}{3}{4}*{5}{6}", "|$|",
										deptId, userId, "|$|", sccreditDeptId,
										sccreditUserId, "|$|");
							} else {

								logReceiveId = MessageFormat.format(
										"{0}{1}*{2}{3}{4}*{5}{6}",
										accredit[5], deptId, userId, "|$|",
										sccreditDeptId, sccreditUserId, "|$|");
							}
						}

					}

				} else if (issccredit.trim().equals("0")) { // 如果不许转授权
					// "0" means no re-delegation, so there is no recursion and only this record's
					// own grant is encoded. Any issccredit value other than "0" or "1" leaves
					// write, read, delegate and receiver empty for the record.
					log.debug(Messages.getString("AccreditTool_3")); //$NON-NLS-1$
					if (("," + strAccreidtUser + ",").indexOf("," + sccreditUserId + ",") == -1) {
						// 单能授权
						if (sccreditType.trim().equals("1")) {
							if (write != null && !write.equals("")) {
								write = MessageFormat.format("{0}{1}*{2}{3}",
										write, firstDeptId, sccreditUserId, "|$|");
							} else {
								write = new StringBuilder("|$|").append(firstDeptId).append("*").append(
										sccreditUserId).append("|$|").toString();
							}
							if (read.equals("")) {
								read = new StringBuilder("|$|").append(deptId).append("*").append(
										userId).append("|$|").toString();
							} else {
								read = new StringBuilder(read).append(deptId).append("*").append(
										userId).append("|$|").toString();
							}
							// The info text for a record that cannot be re-delegated has no nested
							// part, so an empty string fills the last argument.
							sccInfo = MessageFormat.format(Messages.getString("AccreditTool_4"), userName, "/", deptName, sccreditDate, //$NON-NLS-1$
									sccreditUserName, "/", sccreditDeptName, //$NON-NLS-1$
									"");
							// 授权用户列表 授权部门ID*授权老板
							if (sccreditUser.equals("")) {
								sccreditUser = MessageFormat.format(
										"{0}{1}*{2}{3}", "|$|", sccreditDeptId,
										sccreditUserId, "|$|");
							} else {
								sccreditUser = MessageFormat.format(
										"{0}{1}*{2}{3}", sccreditUser,
										sccreditDeptId, sccreditUserId, "|$|");
							}
							if (logReceiveId.equals("")) {
								logReceiveId = MessageFormat.format(
										"{0}{1}*{2}{3}", "|$|", sccreditDeptId,
										sccreditUserId, "|$|");
							} else {
								logReceiveId = MessageFormat.format(
										"{0}{1}*{2}{3}", logReceiveId,
										sccreditDeptId, sccreditUserId, "|$|");
							}
						} else if (sccreditType.trim().equals("2")) {
							// 全能授权
							if (write != null && !write.equals("")) {
								// Same substring test as in the re-delegation branch: the grantor
								// is added only when firstDeptId*userId is not already in write.
								if (write.indexOf(new StringBuilder(String.valueOf(firstDeptId)).append("*").append(userId).toString()) != -1) {
									write = MessageFormat.format("{0}{1}*{2}{3}",
											write, firstDeptId, sccreditUserId, "|$|");
								} else { // 否则将上面传过来的权限放上，再加上自己的。
									write = MessageFormat.format(
											"{0}{1}*{2}{3}{4}*{5}{6}", write,
											firstDeptId, sccreditUserId, "|$|",
											firstDeptId, userId, "|$|");
								}
							} else {
								write = MessageFormat
										.format("{0}{1}*{2}{3}{4}*{5}{6}",
												"|$|", firstDeptId, sccreditUserId,
												"|$|", firstDeptId, userId, "|$|");
							}

							sccInfo = MessageFormat.format(Messages.getString("AccreditTool_5"), userName, "/", deptName, sccreditDate, //$NON-NLS-1$
									sccreditUserName, "/", sccreditDeptName, //$NON-NLS-1$
									"");
							if (sccreditUser.equals("")) {
								sccreditUser = MessageFormat.format(
										"{0}{1}*{2}{3}", "|$|", sccreditDeptId,
										sccreditUserId, "|$|");
							} else {
								sccreditUser = MessageFormat.format(
										"{0}{1}*{2}{3}", sccreditUser,
										sccreditDeptId, sccreditUserId, "|$|");
							}
							if (logReceiveId.equals("")) {
								logReceiveId = MessageFormat.format(
										"{0}{1}*{2}{3}{4}*{5}{6}", "|$|",
										deptId, userId, "|$|", sccreditDeptId,
										sccreditUserId, "|$|");
							} else {
								logReceiveId = MessageFormat.format(
										"{0}{1}*{2}{3}{4}*{5}{6}", logReceiveId,
										deptId, userId, "|$|", sccreditDeptId,
										sccreditUserId, "|$|");
							}
						}
					}
					log.debug(MessageFormat.format(Messages.getString("AccreditTool_6"), write)); //$NON-NLS-1$
					log.debug(MessageFormat.format(Messages.getString("AccreditTool_7"), read)); //$NON-NLS-1$
				}
				// Once slot 0 has content, the record's write is split on "|$|" and each entry not
				// already found is appended. An empty token is found at index 0, so it is never
				// appended. Example: slot "|$|D*u1|$|" and write "|$|D*u1|$|D*u0|$|" append only
				// "D*u0|$|".
				if (!returnValue[0].equals("")) {
					if (!write.equals("")) {
						String[] temp = JStringToolkit.splitString(write,
								"|$|");
						if (temp != null) {
							for (int k = 0; k < temp.length; k++) {
								if (returnValue[0].indexOf(temp[k]) == -1) {
									returnValue[0] = new StringBuilder(returnValue[0]).append(
											temp[k]).append("|$|").toString();
								}
							}
						}
					}
				} else {
					// The first non-empty write is copied whole, so its leading "|$|" starts the
					// slot.
					returnValue[0] = new StringBuilder(returnValue[0]).append(write).toString();
				}
				// Read lists are concatenated without de-duplication. substring(3) drops the new
				// piece's leading "|$|" because the slot already ends with one: "|$|D*a|$|" plus
				// "|$|E*b|$|" gives "|$|D*a|$|E*b|$|".
				if (!read.equals("")) {
					if (returnValue[1].equals("")) {
						returnValue[1] = read;
					} else {
						returnValue[1] = new StringBuilder(returnValue[1]).append(read.substring(3))
								.toString();
					}
				}
				returnValue[2] = new StringBuilder(returnValue[2]).append(sccInfo).toString();
				// Delegate lists are joined the same way as read lists, so a delegate reached
				// through two records appears twice.
				if (!sccreditUser.equals("")) {
					if (returnValue[3].equals("")) {
						returnValue[3] = sccreditUser;
					} else {
						returnValue[3] = new StringBuilder(returnValue[3]).append(sccreditUser
								.substring(3)).toString();
					}
				}
				returnValue[4] = new StringBuilder(returnValue[4]).append(topFsccredit).toString();

				// Log receivers are de-duplicated entry by entry, like slot 0.
				if (!returnValue[5].equals("")) {
					if (!logReceiveId.equals("")) {
						String[] temp = JStringToolkit.splitString(
								logReceiveId, "|$|");
						if (temp != null) {
							for (int k = 0; k < temp.length; k++) {
								if (returnValue[5].indexOf(temp[k]) == -1) {
									returnValue[5] = new StringBuilder(returnValue[5]).append(
											temp[k]).append("|$|").toString();
								}
							}
						}
					}
				} else {
					returnValue[5] = new StringBuilder(returnValue[5]).append(logReceiveId).toString();
				}
			}
		}
		log.debug(MessageFormat.format("returnValue[0]={0}",
				returnValue == null ? "11111111" : returnValue[0]));

		return returnValue;
	}
	
	/**
	 * Runs the same query and chain recursion as getAccreditInfoArr. The results go into
	 * FlowAccreditVO fields: write, read, accInfo, accredit (delegates), topAccId and constituent
	 * (log receivers). It also fills a de-duplicated list of FlowDeptUserVO, flagged "1" for
	 * delegates and "0" for grantors. deptId is not checked for emptiness here, and the method
	 * always returns a VO, empty when no record matches.
	 */
	public FlowAccreditVO getAccreditInfo(String deptId, String userId,
			String fileTypeId, String strAccreidtUser, String firstDeptId){
		String deptName = FlowDeptTool.getAllDeptName(deptId);
		String userName = FlowUserTool.getUserName(userId);
		FlowAccreditVO accreditVo=new FlowAccreditVO();
		String curDate = JDateToolkit.getNowDate2();
		String mysql = MessageFormat
				.format(
						"select  * from FLOW_SCCREDIT where USERID = ''{0}'' and DEPTID=''{1}'' "
								+ "and FILETYPE = ''{2}''and SCCBEGINDATE<=''{3}'' "
								+ "and  SCCENDDATE>=''{4}'' and Z_STATUS=''1''",
						quoteLiteral(userId), quoteLiteral(deptId), quoteLiteral(fileTypeId), curDate + " 23:59:59",
						curDate + " 00:00:00");
		log.debug(MessageFormat.format("accredit mysql=={0}", mysql));
		Vector<FlowSccreditVO> vec = op.findAll(mysql);
		int size = vec.size();
		log.debug(MessageFormat.format("size{0}", size));
		if (vec != null && size > 0) {
			for (int i = 0; i < size; i++) {
				// This record's user list starts empty. It takes in the nested call's users before
				// the new entries are added, so isIn sees users already contributed by deeper
				// delegations.
				Vector<FlowDeptUserVO> accVec = new Vector<FlowDeptUserVO>(); 
				String write = "";
				String read = "";
				String sccInfo = "";
				String sccreditUser = "";
				String topFsccredit = "";
				String logReceiveId = "";
				FlowSccreditVO vo =  vec.elementAt(i);
				String sccreditType = vo.getSccredittype();// 1：单能授权,2：全能授权
				String sccreditUserId = vo.getSccredituserid();
				String sccreditDeptId = vo.getSccreditdeptid();
				String issccredit = vo.getIssccredit(); // 1允许转授权
				String sccreditDate = vo.getSccreditdate();
				String sccreditId = vo.getSccreditid();
				String sccreditDeptName = FlowDeptTool
						.getAllDeptName(sccreditDeptId);
				String sccreditUserName = FlowUserTool.getUserName(sccreditUserId);
				if (strAccreidtUser.equals("")) {
					topFsccredit = MessageFormat.format("{0},{1}", topFsccredit,
							sccreditId);
				}
				log.debug(MessageFormat.format("issccredit:{0}", issccredit));
				log.debug(MessageFormat.format("sccreditUserId  {0}",
						sccreditUserId));

				if (issccredit.trim().equals("1")) { // 如果允许转授权
					log.debug(Messages.getString("AccreditTool_8")); //$NON-NLS-1$
					if (("," + strAccreidtUser + ",").indexOf("," + sccreditUserId + ",") == -1) {
						String strAccreidtUserTemp = MessageFormat.format(
								"{0},{1}", strAccreidtUser, sccreditUserId);
						// The recursive call returns a FlowAccreditVO, and its constituent field
						// plays the part of slot 5 in getAccreditInfoArr.
						FlowAccreditVO accVo=getAccreditInfo(sccreditDeptId,
								sccreditUserId, fileTypeId,
								strAccreidtUserTemp, firstDeptId);
						log.debug(MessageFormat.format("sccreditType  ===={0}",
								sccreditType));
						log.debug(MessageFormat.format("write=={0}",
								accVo.getWrite()));
						log.debug(MessageFormat.format("read=={0}", accVo.getRead()));
						log.debug(MessageFormat.format("info={0}",
								accVo.getAccInfo()));
						log.debug(MessageFormat.format("sccreditUser={0}",
								accVo.getAccredit()));
						log.debug(MessageFormat.format("logReceive={0}",
								accVo.getTopAccId()));
						// doAccVec adds the nested users whose user ID is not already present.
						// accVec is empty at this point, so all of them are added.
						accVec=doAccVec(accVec,accVo.getDeptUserVec());
						// 单能授权
						if (sccreditType.trim().equals("1")) {
							// doReadWriteStr appends the entry only when it is not already a
							// substring of the string, so repeated delegates are not duplicated.
							write=doReadWriteStr(accVo.getWrite(),MessageFormat.format("{0}*{1}", firstDeptId, sccreditUserId));
							// The delegate gets a list entry only when their ID is neither in the
							// nested read string (a substring search) nor already in accVec. The
							// entry uses firstDeptId as its department but the grantor's
							// department name.
							if(accVo.getRead().indexOf(sccreditUserId) == -1
									&& !isIn(accVec,sccreditUserId)){
								FlowDeptUserVO deptUserVo=new FlowDeptUserVO();
								deptUserVo.setDeptId(firstDeptId);
								deptUserVo.setUserid(sccreditUserId);
								deptUserVo.setAllDeptName(deptName);
								deptUserVo.setUserNm(sccreditUserName);
								deptUserVo.setAccreditDeptId(sccreditDeptId);
								deptUserVo.setAccreditDeptName(sccreditDeptName);
								deptUserVo.setAccFlag("1");
								accVec.add(deptUserVo);
							}
							read=doReadWriteStr(accVo.getRead(),deptId+"*"+userId);
							sccInfo = MessageFormat.format(Messages.getString("AccreditTool_9"), userName, "/", deptName, sccreditDate, //$NON-NLS-1$
									sccreditUserName, "/", sccreditDeptName, //$NON-NLS-1$
									accVo.getAccInfo());
							sccreditUser=doReadWriteStr(accVo.getAccredit(),MessageFormat.format("{0}*{1}", sccreditDeptId,
									sccreditUserId));
							logReceiveId=doReadWriteStr(accVo.getConstituent(),MessageFormat.format("{0}*{1}", sccreditDeptId,
									sccreditUserId));
						} else if (sccreditType.trim().equals("2")) {
							// 全能授权
							write=doReadWriteStr(accVo.getWrite(),firstDeptId+"*"+userId);
							write=doReadWriteStr(write,MessageFormat.format("{0}*{1}", firstDeptId, sccreditUserId));
							// In this branch the grantor's entry has empty delegation department
							// fields. The no-re-delegation branch below instead fills them with
							// firstDeptId and the grantor's department name.
							if(accVo.getRead().indexOf(userId) == -1
									&& !isIn(accVec,userId)){
								FlowDeptUserVO deptUserVo=new FlowDeptUserVO();
								deptUserVo.setDeptId(firstDeptId);
								deptUserVo.setUserid(userId);
								deptUserVo.setAllDeptName(deptName);
								deptUserVo.setUserNm(userName);
								deptUserVo.setAccreditDeptId("");
								deptUserVo.setAccreditDeptName("");
								deptUserVo.setAccFlag("0");
								accVec.add(deptUserVo);
							}
							if(accVo.getRead().indexOf(sccreditUserId) == -1
									&& !isIn(accVec,sccreditUserId)){
								FlowDeptUserVO deptUserVo=new FlowDeptUserVO();
								deptUserVo.setDeptId(firstDeptId);
								deptUserVo.setUserid(sccreditUserId);
								deptUserVo.setAllDeptName(deptName);
								deptUserVo.setUserNm(sccreditUserName);
								deptUserVo.setAccreditDeptId(sccreditDeptId);
								deptUserVo.setAccreditDeptName(sccreditDeptName);
								deptUserVo.setAccFlag("1");
								accVec.add(deptUserVo);
							}
							sccInfo = MessageFormat.format(Messages.getString("AccreditTool_13"), userName, "/", deptName, sccreditDate, //$NON-NLS-1$
									sccreditUserName, "/", sccreditDeptName, //$NON-NLS-1$
									accVo.getAccInfo());
							
							sccreditUser=doReadWriteStr(accVo.getAccredit(),MessageFormat.format("{0}*{1}", sccreditDeptId,
									sccreditUserId));

							// Log receivers under full delegation gain the grantor in their own
							// department and then the delegate.
							logReceiveId=doReadWriteStr(accVo.getConstituent(),MessageFormat.format("{0}*{1}",
									deptId, userId));
							
							logReceiveId=doReadWriteStr(logReceiveId,MessageFormat.format("{0}*{1}",
									sccreditDeptId, sccreditUserId));
							
						}
					}

				} else if (issccredit.trim().equals("0")) { // 如果不许转授权
					// No recursion here, so write, read and the other strings start from this
					// record alone.
					log.debug(Messages.getString("AccreditTool_15")); //$NON-NLS-1$
					if (("," + strAccreidtUser + ",").indexOf("," + sccreditUserId + ",") == -1) {
						// 单能授权
						if (sccreditType.trim().equals("1")) {
							write=doReadWriteStr(write,MessageFormat.format("{0}*{1}", firstDeptId, sccreditUserId));
							if(!isIn(accVec,sccreditUserId)){
								FlowDeptUserVO deptUserVo=new FlowDeptUserVO();
								deptUserVo.setDeptId(firstDeptId);
								deptUserVo.setUserid(sccreditUserId);
								deptUserVo.setAllDeptName(deptName);
								deptUserVo.setUserNm(sccreditUserName);
								deptUserVo.setAccreditDeptId(sccreditDeptId);
								deptUserVo.setAccreditDeptName(sccreditDeptName);
								deptUserVo.setAccFlag("1");
								accVec.add(deptUserVo);
							}
							read=doReadWriteStr(read,deptId+"*"+userId);
							sccInfo = MessageFormat.format(Messages.getString("AccreditTool_17"), userName, "/", deptName, sccreditDate, //$NON-NLS-1$
									sccreditUserName, "/", sccreditDeptName, //$NON-NLS-1$
									"");
							sccreditUser=doReadWriteStr(sccreditUser,MessageFormat.format("{0}*{1}", sccreditDeptId,
									sccreditUserId));
							logReceiveId=doReadWriteStr(logReceiveId,MessageFormat.format("{0}*{1}", sccreditDeptId,
									sccreditUserId));
							
						} else if (sccreditType.trim().equals("2")) {
							// 全能授权
							write=doReadWriteStr(write,firstDeptId+"*"+userId);
							write=doReadWriteStr(write,MessageFormat.format("{0}*{1}", firstDeptId, sccreditUserId));
							if(!isIn(accVec,userId)){
								FlowDeptUserVO deptUserVo=new FlowDeptUserVO();
								deptUserVo.setDeptId(firstDeptId);
								deptUserVo.setUserid(userId);
								deptUserVo.setAllDeptName(deptName);
								deptUserVo.setUserNm(userName);
								deptUserVo.setAccreditDeptId(firstDeptId);
								deptUserVo.setAccreditDeptName(deptName);
								deptUserVo.setAccFlag("0");
								accVec.add(deptUserVo);
							}
							if(!isIn(accVec,sccreditUserId)){
								FlowDeptUserVO deptUserVo=new FlowDeptUserVO();
								deptUserVo.setDeptId(firstDeptId);
								deptUserVo.setUserid(sccreditUserId);
								deptUserVo.setAllDeptName(deptName);
								deptUserVo.setUserNm(sccreditUserName);
								deptUserVo.setAccreditDeptId(sccreditDeptId);
								deptUserVo.setAccreditDeptName(sccreditDeptName);
								deptUserVo.setAccFlag("1");
								accVec.add(deptUserVo);
							}
							sccInfo = MessageFormat.format(Messages.getString("AccreditTool_20"), userName, "/", deptName, sccreditDate, //$NON-NLS-1$
									sccreditUserName, "/", sccreditDeptName, //$NON-NLS-1$
									"");
							sccreditUser=doReadWriteStr(sccreditUser,MessageFormat.format("{0}*{1}", sccreditDeptId,
									sccreditUserId));
							logReceiveId=doReadWriteStr(logReceiveId,MessageFormat.format("{0}*{1}",
									sccreditDeptId, sccreditUserId));
						}
					}
					log.debug(MessageFormat.format(Messages.getString("AccreditTool_21"), write)); //$NON-NLS-1$
					log.debug(MessageFormat.format(Messages.getString("AccreditTool_22"), read)); //$NON-NLS-1$
				}
				// Same entry-by-entry de-duplicating merge as slot 0 in getAccreditInfoArr,
				// applied to the VO's write field.
				if (!accreditVo.getWrite().equals("")) {
					if (!write.equals("")) {
						String[] temp = JStringToolkit.splitString(write,
								"|$|");
						if (temp != null) {
							for (int k = 0; k < temp.length; k++) {
								if (accreditVo.getWrite().indexOf(temp[k]) == -1) {
									accreditVo.setWrite(new StringBuilder(accreditVo.getWrite()).append(
									temp[k]).append("|$|").toString());
								}
							}
						}
					}
				} else {
					accreditVo.setWrite(new StringBuilder(accreditVo.getWrite()).append(write).toString());
				}
				// Folds this record's users into the result list, keeping the first entry seen for
				// each user ID.
				accreditVo.setDeptUserVec(doAccVec(accreditVo.getDeptUserVec(), accVec));
				if (!read.equals("")) {
					if (accreditVo.getRead().equals("")) {
						accreditVo.setRead(read);
					} else {
						// As with the array version, the new read string's leading "|$|" is
						// dropped before concatenating.
						accreditVo.setRead(new StringBuilder(accreditVo.getRead()).append(read.substring(3))
								.toString());
					}
				}
				accreditVo.setAccInfo(new StringBuilder(String.valueOf(accreditVo.getAccInfo())).append(sccInfo).toString());
				if (!sccreditUser.equals("")) {
					if (accreditVo.getAccredit().equals("")) {
						accreditVo.setAccredit(sccreditUser);
					} else {
						accreditVo.setAccredit(new StringBuilder(accreditVo.getAccredit()).append(sccreditUser
								.substring(3)).toString());
					}
				}
				// Top-level record IDs accumulate as ",id" pieces, filled only at the outermost
				// level.
				accreditVo.setTopAccId(new StringBuilder(String.valueOf(accreditVo.getTopAccId())).append(topFsccredit).toString());

				// Log receivers are merged entry by entry, skipping any already contained.
				if (!accreditVo.getConstituent().equals("")) {
					if (!logReceiveId.equals("")) {
						String[] temp = JStringToolkit.splitString(
								logReceiveId, "|$|");
						if (temp != null) {
							for (int k = 0; k < temp.length; k++) {
								if (accreditVo.getConstituent().indexOf(temp[k]) == -1) {
									accreditVo.setConstituent(new StringBuilder(accreditVo.getConstituent()).append(
											temp[k]).append("|$|").toString());
								}
							}
						}
					}
				} else {
					accreditVo.setConstituent(new StringBuilder(accreditVo.getConstituent()).append(logReceiveId).toString());
				}
			}
			return accreditVo;
		}
		return accreditVo;
	}

	
	/**
	 * Merges retVec into accVec in place and returns the same accVec object. A retVec user is
	 * added only if no accVec entry has an equal user ID, so the first department seen for a user
	 * wins. When accVec is empty, all of retVec is added without comparing its entries with each
	 * other.
	 */
	private Vector<FlowDeptUserVO> doAccVec(Vector<FlowDeptUserVO> accVec, Vector<FlowDeptUserVO> retVec) {
		if(accVec!=null && accVec.size()>0){
			if(retVec!=null && retVec.size()>0){
				for(int i=0;i<retVec.size();i++){
					FlowDeptUserVO vo=retVec.elementAt(i);
					boolean flag=false;
					for(int j=0;j<accVec.size();j++){
						FlowDeptUserVO rvo=accVec.elementAt(j);
						if(vo.getUserid().equals(rvo.getUserid())){
							flag=true;
							break;
						}
					}
					if(!flag){
						accVec.add(vo);
					}
				}
				return accVec;
			}
		}else{
			if(retVec!=null && retVec.size()>0){
				accVec.addAll(retVec);
			}
		}	
		return accVec;
	}

	/**
	 * 将newStr以|$|分隔追加到oldStr中，已包含时不再追加
	 */
	private String doReadWriteStr(String oldStr, String newStr){
		// Example: old "|$|D*u1|$|" with new "D*u1" is unchanged, while new "D*u2" gives
		// "|$|D*u1|$|D*u2|$|". A null or empty old string with "D*u2" gives "|$|D*u2|$|". The
		// containment test is a plain substring search.
		if(oldStr!=null&&!oldStr.equals("")){
			if(oldStr.indexOf(newStr)==-1){
				oldStr=new StringBuilder(oldStr).append(newStr).append("|$|").toString();
			}
		}else{
			oldStr=new StringBuilder("|$|").append(newStr).append("|$|").toString();
		}
		return oldStr;
	}
	
	/**
	 * Linear scan for an entry whose user ID equals userId exactly; a null or empty list gives
	 * false.
	 */
	private boolean isIn(Vector<FlowDeptUserVO> accreditVec, String userId){
		if(accreditVec!=null && accreditVec.size()>0){
			for(int j=0;j<accreditVec.size();j++){
				FlowDeptUserVO deptUserVo=accreditVec.elementAt(j);
				if(deptUserVo.getUserid().equals(userId)){
					return true;
				}
			}
		}else{
			return false;
		}
		return false;
	}
	
	
	/**
	 * 将权限信息分好放在hash里面返回哪些是写权限，哪些是读权限
	 *
	 * @param accMap HashMap
	 * @return HashMap
	 * accredit=写权限用户+"="+读权限用户
	 */
	public HashMap doAccreditInfo(HashMap accMap) {
		HashMap hashMap = new HashMap();
		Iterator itor = accMap.keySet().iterator();
		while (itor.hasNext()) {
			String key = (String) itor.next();
			String[] accInfo = (String[]) accMap.get(key);
			if (accInfo != null && accInfo.length == 3 && accInfo[0] != null
					&& !accInfo[0].equals("")) {
				String writeUser = "";
				String readUser = "";
				try {
					// With no "=", indexOf gives -1 and substring throws before readUser is set.
					// The error is logged, and the key is still stored with both user strings
					// empty.
					writeUser = accInfo[0].substring(0, accInfo[0].indexOf("="));
					readUser = accInfo[0].substring(accInfo[0].indexOf("=") +
													1);
				} catch (Exception e) {
					log.error("", e);
				}
				hashMap.put(key, new String[] {writeUser,readUser, accInfo[1],accInfo[2]});
			}
		}
		return hashMap;
	}

	/**
	 * Splits one "write=read" string at the first "=". Null or empty input returns {"", ""}, and a
	 * string without "=" also ends with both empty after the logged exception.
	 */
	public String[] doAccreditInfo(String accInfo) {
		String[] result = {"",""};
		if (accInfo != null && !accInfo.equals("")) {
			String writeUser = "";
			String readUser = "";
			try {
				writeUser = accInfo.substring(0, accInfo.indexOf("="));
				readUser = accInfo.substring(accInfo.indexOf("=") + 1);
			} catch (Exception e) {
				log.error("", e);
			}
			log.debug(MessageFormat.format("accredit writeuser is={0}", writeUser));
			log.debug(MessageFormat.format("accredit readUser is={0}", readUser));
			result[0]=writeUser;
			result[1]=readUser;
		}
		return result;
	}

	/**
	 * 取消授权，将授权出去的待办收回并更新流程日志
	 */
	public String cancelAccredit(String fileTypeId, String deptId, String userId, String sccreditUserId) {
		String str = "";
		//正常办理及记录生成的语句
		Vector<String> vecSql = new Vector<String>();		
		// Open, unsigned rows currently held by the delegate with ACCFLAG '1', that is, work that
		// reached them by delegation.
		String sql = MessageFormat
				.format(
						"select * from FLOW_WRITE where STATTAG=''1'' and SIGNTAG=''0'' and ACCFLAG=''1'' and  FILETYPEID=''{0}'' and USERID=''{1}'' ",
						quoteLiteral(fileTypeId), quoteLiteral(sccreditUserId)); //包含当前审批人写权限 ,
		//存放被授权的待办
		FlowWriteOP writeOp = FlowWriteOP
				.getOperateTable(WBaseSymbol.dbSource);
		Vector<FlowWriteVO> writeVec = writeOp.findAll(sql);
		//存放被授权人自己的待办
		sql = MessageFormat
				.format(
						"select * from FLOW_WRITE where STATTAG=''1'' and FILETYPEID=''{0}'' and USERID=''{1}''",
						quoteLiteral(fileTypeId), quoteLiteral(userId)); 
		// All open rows of the grantor for this file type, which isTogetherDo uses to see whether
		// the grantor already holds the same step.
		Vector<FlowWriteVO> accWriteVec = writeOp.findAll(sql);

		DBTool dbTool = DBFactory.getDBTool();
		String nowDate = JDateToolkit.getNowDate4();

		FlowWflogOP logOp = FlowWflogOP
				.getOperateTable(WBaseSymbol.dbSource);
		FlowWorkflowinfoOP infoOp = FlowWorkflowinfoOP
				.getOperateTable(WBaseSymbol.dbSource);

		if (writeVec != null && writeVec.size() > 0) {
			for (int i = 0; i < writeVec.size(); i++) {
				FlowWriteVO writeVo = writeVec.elementAt(i);
				String giveUser = writeVo.getGiveaccuser();
				// Only rows whose GIVEACCUSER names the grantor, as a bare ID or a dept*ID entry,
				// are taken back.
				if (!giveUser.equals("") && hasUser(giveUser, userId)) {
					String updateWriteSql="";
					// If the grantor already has a non-delegated row for the same record and log
					// step, the delegated copy is deleted; otherwise the row is handed back to the
					// grantor with its delegation fields cleared.
					if(isTogetherDo(accWriteVec,writeVo.getRecordid(),writeVo.getLogid())){
						updateWriteSql = MessageFormat
								.format(
										"delete from FLOW_WRITE where ID=''{0}''",
										writeVo.getId());// 授权的删除

					}else{
						updateWriteSql = MessageFormat
						.format(
								"update FLOW_WRITE set USERID=''{0}'',ACCFLAG=''0'',GIVEACCUSER='''',ACCINFO='''',ACCDEPTID='''' where ID=''{1}''",
								quoteLiteral(userId), writeVo.getId());// 授权的拿回来

					}
					String logSql = MessageFormat.format(
							"select * from FLOW_WFLOG where LOGID=''{0}''",
							writeVo.getLogid());
					FlowWflogVO logVo = logOp.findOnlyOne(logSql);
					// A row without a matching log entry is skipped, and its write statement is
					// never queued.
					if (logVo == null) {
						continue;
					}
					String logId = logVo.getLogid();
					String receiveId = logVo.getReceiveid();// 接收人
					String accredit = logVo.getAccredit(); // 授权人
					String sendUserId = logVo.getSenduserid();

					String giveAccUser = logVo.getGiveaccuser();

					// The log is rewritten only when its sender is empty, its GIVEACCUSER names
					// the grantor and its ACCREDIT names the delegate. The write statement is
					// queued only inside this block, so a row failing this test stays untouched.
					if (sendUserId.equals("") && hasUser(giveAccUser, userId)
							&& hasUser(accredit, sccreditUserId)) {

						String cancelUserName = FlowLogTool.getReceiveName(giveAccUser);

						// 给授权人的不包括所在部门
						if (giveAccUser.indexOf("|$|") == -1 && giveAccUser.indexOf("*") != -1) {
							giveAccUser = new StringBuilder("|$|").append(giveAccUser).append("|$|").toString();
						} else if (giveAccUser.indexOf("|$|") == -1
								&& giveAccUser.indexOf("*") == -1) {
							giveAccUser = new StringBuilder("|$|").append(deptId).append("*").append(giveAccUser).append("|$|").toString();
						}

						// Receivers are rewritten so the delegate is dropped or replaced by the
						// grantor; see getReplaceUser.
						receiveId = getReplaceUser(receiveId, sccreditUserId, userId);

						String accInfo = MessageFormat.format(
								Messages.getString("AccreditTool_23"), cancelUserName,
								nowDate);
						String receiveName = FlowLogTool.getReceiveName(receiveId);
						String upLogSql = MessageFormat
								.format(
										"update FLOW_WFLOG set RECEIVEID=''{0}'',RECEIVENAME=''{1}'',GIVEACCUSER='''',ACCREDIT='''',ACCREDITINFO=''{2}'',ACCTOPID='''' where LOGID=''{3}''",
										quoteLiteral(receiveId), quoteLiteral(receiveName), quoteLiteral(accInfo), logId);
						// Queue order per row: log update, then the FLOW_WRITE change, then the
						// statements from WorkHandOver.doInfoWorkOver for the row's workflow-info
						// record.
						vecSql.add(upLogSql);
						vecSql.add(updateWriteSql);
						String infoSql  = MessageFormat.format(
								"select * from FLOW_WORKFLOWINFO where  WORKFLOWINFOID=''{0}''",
								 writeVo.getWorkflowinfoid());
						Vector infoVec=infoOp.findAll(infoSql);  
						Vector infoSqlVec=WorkHandOver.doInfoWorkOver(deptId,sccreditUserId,userId,infoVec);
						vecSql.addAll(infoSqlVec);
					}
				}
			} 
		}
		if (vecSql.size() > 0) {
			for (int i = 0; i < vecSql.size(); i++) {
				log.debug(MessageFormat.format("sql={0}", vecSql.elementAt(i)
						.toString()));
			}
			// All collected statements go to the database in one executeSql call, and its boolean
			// result picks the message.
			if (dbTool.executeSql(WBaseSymbol.dbSource, vecSql)) {
				str = Messages.getString("AccreditTool_24"); //$NON-NLS-1$
			} else {
				str = Messages.getString("AccreditTool_25"); //$NON-NLS-1$
			}
		} else {
			str = Messages.getString("AccreditTool_26"); //$NON-NLS-1$
		}
		return str;
	}
	
	/**
	 * True when the list has a row with the same record ID and log ID whose ACCFLAG is not "1",
	 * that is, the grantor's own copy of the step. A null list gives false.
	 */
	private boolean isTogetherDo(Vector<FlowWriteVO> writeVec, String recordId, String logId ){
		boolean flag=false;
		if(writeVec!=null){
			for(int i=0;i<writeVec.size();i++){
				FlowWriteVO writeVo=writeVec.elementAt(i);
				if(writeVo.getRecordid().equals(recordId) && writeVo.getLogid().equals(logId)
						&& !writeVo.getAccflag().equals("1") ){
					flag=true;
					break;
				}
			}
		}
		return flag;		
	}
	
	/** 值中的单引号加倍，以便放入 SQL 字面量；null 写作 "null" */
	private static String quoteLiteral(String value) {
		// Example: a'b becomes a''b, which stays one literal inside the quoted SQL values above.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Splits on the literal "|$|" (escaped for the regex) and matches an entry equal to the ID or
	 * ending in "*ID". "|$|D*u1|$|" splits into "" and "D*u1", so "u1" matches but "xu1" does not.
	 */
	private static boolean hasUser(String users, String userId) {
		String[] arr = users.split("\\|\\$\\|");
		for (int k = 0; k < arr.length; k++) {
			if (arr[k].equals(userId) || arr[k].endsWith("*" + userId)) {
				return true;
			}
		}
		return false;
	}

	private static String replaceUser(String users, String oldId, String newId) {
		// The -1 limit keeps trailing empty pieces, so the delimiters at both ends come back when
		// the pieces are rejoined. "|$|D*u1|$|" with u1→u0 becomes "|$|D*u0|$|", and a bare "u1"
		// becomes "u0". Every matching entry is replaced.
		String[] arr = users.split("\\|\\$\\|", -1);
		StringBuilder sb = new StringBuilder();
		for (int k = 0; k < arr.length; k++) {
			if (k > 0) {
				sb.append("|$|");
			}
			if (arr[k].equals(oldId)) {
				sb.append(newId);
			} else if (arr[k].endsWith("*" + oldId)) {
				sb.append(arr[k].substring(0, arr[k].length() - oldId.length())).append(newId);
			} else {
				sb.append(arr[k]);
			}
		}
		return sb.toString();
	}

	/**
	 * 在接收人中去掉授权人，或把授权人替换为被授权人
	 */
	private static String getReplaceUser(String receiveId, String sccreditUserId, String userId) {
		String firstexamineUser = "";
		if (hasUser(receiveId, sccreditUserId) && hasUser(receiveId, userId)) { // 包括授权人和被授权人
			String[] arr = JStringToolkit.splitString(receiveId, "|$|");
			for (int k = 0; k < arr.length; k++) {
				if (!hasUser(arr[k], sccreditUserId)) {  // 不包括授权人
					if (firstexamineUser.equals("")) {
						firstexamineUser = new StringBuilder("|$|").append(arr[k]).append("|$|").toString();  
					} else {
						firstexamineUser = new StringBuilder(firstexamineUser).append(arr[k]).append("|$|").toString();
					}
				}
			}
			return firstexamineUser;  
		} else { // 只包括其中一个
			firstexamineUser = replaceUser(receiveId, sccreditUserId, userId);
			return firstexamineUser;  
		}
	}


	/**
	 * 得到授权人
	 * @param fileTypeId String  文档类型
	 * @param sccreditDeptId String 授权老板所在部门
	 * @param sccreditUser String 授权人
	 * @return String 被授权人员
	 */
	public String getAccUser(String fileTypeId, String sccreditDeptId, String sccreditUser) {
		String sql = MessageFormat
			.format(
				"select * from FLOW_SCCREDIT where SCCREDITDEPTID=''{0}'' and SCCREDITUSERID=''{1}'' and FILETYPE=''{2}''",
				quoteLiteral(sccreditDeptId), quoteLiteral(sccreditUser), quoteLiteral(fileTypeId));
		FlowSccreditVO vo = op.findOnlyOne(sql);
		if(vo!=null){
			return vo.getUserid();
		}else{
			return "";
		}
	}
	
	/**
	 * 该文档类型是否存在授权记录
	 */
	public boolean getHasAcc(String fileTypeId) {
		boolean flag=false;
		String sql=MessageFormat.format("select SCCREDITID from FLOW_SCCREDIT where FILETYPE=''{0}''",quoteLiteral(fileTypeId));
		Vector<FlowSccreditVO> vec=op.findAll(sql);
		for(int i=0;i<vec.size();i++){
			FlowSccreditVO vo=vec.elementAt(i);
			if(vo!=null && !vo.getSccreditid().equals("")){
				flag=true;
				break;
			}
		}	
		return flag;
	}

}
