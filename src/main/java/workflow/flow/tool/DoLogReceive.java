/*
 * Builds the receiver data for a workflow log entry from the departments and users selected in a
 * relation VO, then copies that data into a log VO. Write type "1" treats each selected entry as a
 * person. Write type "2" treats each entry as a department and expands it into users through the
 * relation's department-to-users map. Every overload passes each user to the five-argument
 * doLogReceive, which adds that user's ids, names and delegation data to one FlowReceiveDataVO.
 * doLogSql reads those fields into a FlowWflogVO and passes it to FlowLogTool. User keys have the
 * form deptId*userid, and id lists are joined with the "|$|" delimiter.
 */
package workflow.flow.tool;

import java.util.HashMap;
import java.util.Vector;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowAccreditVO;
import workflow.vo.FlowDeptUserVO;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowReceiveDataVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWriteVO;

/**
 * <p>
 * Title: 流程公共方法--日志接收者信息处理
 * </p>
 * <p>
 * Description: 公共调用方法
 * </P>
 */
public class DoLogReceive {
	/**
	 * Shared static logger; in these methods it only prints debug traces of the built receiver
	 * data.
	 */
	private static LogHelper log = new LogHelper(DoLogReceive.class);

	/**
	 * 日志部门人员信息
	 * 
	 * @param FlowOpRelationVO
	 *            relationvo,
	 * @return FlowReceiveDataVO
	 */
	public static FlowReceiveDataVO doLogReceive(FlowOpRelationVO relationVo) {
		// A single result object collects every user; each nested call adds to it instead of
		// replacing it.
		FlowReceiveDataVO receiveData = new FlowReceiveDataVO();
		Vector<FlowDeptUserVO> DeptUserVec = relationVo.getDeptUserVec();
		// A null vector yields an empty receiver object, with only the debug lines logged.
		if (DeptUserVec!=null) {
			// getWriteType must be non-null or equals throws; any type other than "1" or "2"
			// leaves receiveData empty.
			if (relationVo.getWriteType().equals("1")) {
				log.debug(Messages.getString("DoLogReceive_0")); //$NON-NLS-1$

				for (int i = 0; i < DeptUserVec.size(); i++) {
					FlowDeptUserVO deptUserVo = DeptUserVec.elementAt(i);
					doLogReceive(receiveData, deptUserVo, relationVo);
				}
			} else if (relationVo.getWriteType().equals("2")) {
				log.debug(Messages.getString("DoLogReceive_1")); //$NON-NLS-1$
				for (int i = 0; i < DeptUserVec.size(); i++) {
					FlowDeptUserVO deptUserVo = DeptUserVec.elementAt(i);
					// A department with no entry in the map gives null here and is skipped.
					Vector<FlowDeptUserVO> userVec = relationVo
							.getDeptUserMap().get(deptUserVo.getDeptId());
					if (userVec != null) {
						for (int j = 0; j < userVec.size(); j++) {
							FlowDeptUserVO userVo = userVec.elementAt(j);
							doLogReceive(receiveData, userVo, relationVo);
						}
					}
				}
			}
		}
		log.debug(Messages.getString("DoLogReceive_2")); //$NON-NLS-1$
		log.debug(MessageFormat.format(Messages
				.getString("DoLogReceive_3"), receiveData.getReceiveDeptId(), receiveData.getReceiveDeptName())); //$NON-NLS-1$
		log.debug(MessageFormat.format(Messages
				.getString("DoLogReceive_4"), receiveData.getReceiveId(), receiveData.getReceiveName())); //$NON-NLS-1$
		log.debug(MessageFormat
				.format(Messages.getString("DoLogReceive_5"), receiveData.getAccInfo())); //$NON-NLS-1$

		return receiveData;
	}

	/**
	 * 日志部门人员信息
	 * 
	 * @param FlowOpRelationVO
	 *            relationvo,
	 * @param FlowDeptUserVO
	 *            deptUserVo
	 * @return FlowReceiveDataVO
	 */
	public static FlowReceiveDataVO doLogReceive(FlowOpRelationVO relationVo,
			FlowDeptUserVO deptUserVo) {
		FlowReceiveDataVO receiveData = new FlowReceiveDataVO();
		// In the type "2" branch, receiveData is replaced by the object the vector overload
		// builds, which also sets the receiving department name.
		if (relationVo.getWriteType().equals("1")) {
			receiveData = doLogReceive(receiveData, deptUserVo, relationVo);
		} else if (relationVo.getWriteType().equals("2")) {
			// If the department has no map entry, userVec is null and the vector overload returns
			// an empty object.
			Vector<FlowDeptUserVO> userVec = (Vector) relationVo
					.getDeptUserMap().get(deptUserVo.getDeptId());
			receiveData = doLogReceive(userVec, relationVo);
		}
		log.debug(Messages.getString("DoLogReceive_6")); //$NON-NLS-1$
		log.debug(MessageFormat.format(Messages
				.getString("DoLogReceive_7"), receiveData.getReceiveDeptId(), receiveData.getReceiveDeptName())); //$NON-NLS-1$
		log.debug(MessageFormat.format(Messages
				.getString("DoLogReceive_8"), receiveData.getReceiveId(), receiveData.getReceiveName())); //$NON-NLS-1$
		log.debug(MessageFormat
				.format(Messages.getString("DoLogReceive_9"), receiveData.getAccInfo())); //$NON-NLS-1$
		return receiveData;
	}

	/**
	 * 日志部门人员信息
	 * 
	 * @param FlowOpRelationVO
	 *            relationvo,
	 * @param Vector<FlowDeptUserVO>
	 *            deptUserVec
	 * @return FlowReceiveDataVO
	 */
	public static FlowReceiveDataVO doLogReceive(FlowOpRelationVO relationVo,
			Vector<FlowDeptUserVO> deptUserVec) {
		FlowReceiveDataVO receiveData = new FlowReceiveDataVO();
		// deptUserVec must be non-null; an empty vector returns an object with no examineDept or
		// deptshunxu set.
		int size = deptUserVec.size();
		if (size > 0) {
			String examineDept = "";
			String deptshunxu = "";
			// Only the first entry becomes the current receiver; the remaining entries are encoded
			// into examineDept.
			FlowDeptUserVO deptUserVo = deptUserVec.elementAt(0);
			if (relationVo.getWriteType().equals("1")) {
				receiveData = doLogReceive(receiveData, deptUserVo, relationVo);
				// Example: with entries D1*U1, D2*U2 and D3*U3 under type "1", the receiver is
				// D1*U1 and examineDept becomes "|$|D2*U2|$|D3*U3|$|".
				for (int k = 1; k < deptUserVec.size(); k++) {
					FlowDeptUserVO userVo = deptUserVec.elementAt(k);
					if (examineDept.equals("")) {
						examineDept = "|$|" + userVo.getDeptId() + "*"
								+ userVo.getUserid() + "|$|";
					} else {
						examineDept += userVo.getDeptId() + "*"
								+ userVo.getUserid() + "|$|";
					}
				}
				// deptshunxu "0" marks this flat person-list encoding; the type "2" branch sets
				// "1" for grouped departments.
				deptshunxu = "0";
			} else if (relationVo.getWriteType().equals("2")) {
				Vector<FlowDeptUserVO> userVec = (Vector) relationVo
						.getDeptUserMap().get(deptUserVo.getDeptId());
				// All users of the first department become current receivers.
				receiveData = doLogReceive(userVec, relationVo);
				for (int k = 1; k < deptUserVec.size(); k++) {
					FlowDeptUserVO deptVo = deptUserVec.elementAt(k);
					Vector<FlowDeptUserVO> otherUserVec = (Vector) relationVo
							.getDeptUserMap().get(deptVo.getDeptId());
					// A department missing from the map adds no group, so no empty segment appears
					// between the ":" separators.
					if (otherUserVec == null) {
						continue;
					}
					// Each remaining department builds its own "|$|d*u|$|...|$|" group, and groups
					// are joined by ":". For example, D2 with users a and b and D3 with user c
					// give "|$|D2*a|$|D2*b|$|:|$|D3*c|$|".
					String temp = "";
					for (int s = 0; s < otherUserVec.size(); s++) {
						FlowDeptUserVO userVo = otherUserVec.elementAt(s);
						if (temp.equals("")) {
							temp = "|$|" + userVo.getDeptId() + "*"
									+ userVo.getUserid() + "|$|";
						} else {
							temp += userVo.getDeptId() + "*" + userVo.getUserid()
									+ "|$|";
						}
					}
					if (examineDept.equals("")) {
						examineDept = temp;
					} else {
						examineDept += ":" + temp;
					}
				}
				deptshunxu = "1";
			}
			// For write types other than "1" or "2", both values stay at their initial "".
			receiveData.setExamineDept(examineDept);
			receiveData.setDeptshunxu(deptshunxu);
		}
		log.debug(Messages.getString("DoLogReceive_10")); //$NON-NLS-1$
		log.debug(MessageFormat.format(Messages
				.getString("DoLogReceive_11"), receiveData.getReceiveDeptId(), receiveData.getReceiveDeptName())); //$NON-NLS-1$
		log.debug(MessageFormat.format(Messages
				.getString("DoLogReceive_12"), receiveData.getReceiveId(), receiveData.getReceiveName())); //$NON-NLS-1$
		log.debug(MessageFormat.format(Messages
				.getString("DoLogReceive_13"), receiveData.getAccInfo())); //$NON-NLS-1$
		log.debug(MessageFormat.format(Messages
				.getString("DoLogReceive_14"), receiveData.getExamineDept())); //$NON-NLS-1$
		log.debug(MessageFormat.format(Messages
				.getString("DoLogReceive_15"), receiveData.getDeptshunxu())); //$NON-NLS-1$
		return receiveData;
	}

	/**
	 * 日志部门人员信息
	 * 
	 * @param Vector
	 *            <FlowDeptUserVO>userVec
	 * @param FlowOpRelationVO
	 *            relationvo,
	 * @return FlowReceiveDataVO
	 */
	public static FlowReceiveDataVO doLogReceive(Vector<FlowDeptUserVO> userVec,
			FlowOpRelationVO relationVo) {
		// A fresh object is returned; a null vector returns it untouched.
		FlowReceiveDataVO receiveDataVo = new FlowReceiveDataVO();
		if (userVec!=null) {
			String receiveDept = "";
			for (int j = 0; j < userVec.size(); j++) {
				FlowDeptUserVO userVo = userVec.elementAt(j);
				doLogReceive(receiveDataVo, userVo, relationVo);
				// The department name is taken from users in order and is kept once it is
				// non-empty, so the first user with a name decides it.
				if (receiveDept.equals("")) {
					receiveDept = userVo.getDeptname();
				}
			}
			receiveDataVo.setReceiveDeptName(receiveDept);
		} else {
			return receiveDataVo;
		}
		return receiveDataVo;
	}

	/**
	 * 日志部门人员信息
	 * 
	 * @param FlowReceiveDataVO
	 *            receiveDataVO,
	 * @param FlowDeptUserVO
	 *            deptUserVo
	 * @param FlowOpRelationVO
	 *            relationvo,
	 * @return FlowReceiveDataVO
	 */
	public static FlowReceiveDataVO doLogReceive(
			FlowReceiveDataVO receiveDataVO, FlowDeptUserVO deptUserVo,
			FlowOpRelationVO relationVo) {
		// Delegations are looked up by the deptId*userid key; accreditMap must be non-null.
		HashMap<String, FlowAccreditVO> accMap = relationVo.getAccreditMap();
		FlowAccreditVO accredit = accMap.get(deptUserVo.getDeptId() + "*"
				+ deptUserVo.getUserid());
		try {
			String id = "";
			String name = "";
			// If a user has a delegation record with at least one delegate, the delegates are
			// added as receivers in place of the user; otherwise the user is added directly.
			if (accredit != null && accredit.getDeptUserVec() != null
					&& accredit.getDeptUserVec().size() > 0) {
				// accInfo and accrecordId are appended with no separator between entries.
				receiveDataVO.setAccInfo(receiveDataVO.getAccInfo()
						+ accredit.getAccInfo());
				receiveDataVO.setAccrecordId(receiveDataVO.getAccrecordId()
						+ accredit.getTopAccId());
				// The first deputy string is stored whole. Later ones lose their first three
				// characters, the length of the leading "|$|" delimiter, before being appended. A
				// string shorter than three characters throws, and the catch below absorbs it.
				receiveDataVO.setDeputyId(receiveDataVO.getDeputyId().equals(
						"") ? accredit.getAccredit() : receiveDataVO
						.getDeputyId() + accredit.getAccredit().substring(3));
				String giveAccUser = deptUserVo.getDeptId() + "*"
						+ deptUserVo.getUserid();
				// Records the delegating user in the same "|$|a|$|b|$|" form that is used for the
				// ids.
				receiveDataVO.setGiveAccId(receiveDataVO.getGiveAccId()
						.equals("") ? "|$|" + giveAccUser + "|$|"
						: receiveDataVO.getGiveAccId() + giveAccUser + "|$|");

				for (int j = 0; j < accredit.getDeptUserVec().size(); j++) {
					FlowDeptUserVO accUserVo = accredit
							.getDeptUserVec().elementAt(j);
					// For a delegate, the delegated department name is used, falling back to the
					// full department name when it is empty.
					String deptName = accUserVo.getAccreditDeptName();
					if (deptName.equals("")) {
						deptName = accUserVo.getAllDeptName();
					}
					String nameTemp = accUserVo.getUserNm() + "/"
							+ deptName;
					// Display names are joined with ","; each id already ends in "|$|", so ids are
					// simply concatenated.
					name = name.equals("") ? nameTemp : name + "," + nameTemp;
					String idTemp = accUserVo.getDeptId() + "*"
							+ accUserVo.getUserid() + "|$|";
					id = id.equals("") ? idTemp : id + idTemp;
				}
			} else {
				// Without a delegation, the user adds a single "name/full department" entry and
				// its own id.
				name = deptUserVo.getUserNm() + "/"
						+ deptUserVo.getAllDeptName();
				id = deptUserVo.getDeptId() + "*" + deptUserVo.getUserid()
						+ "|$|";
			}
			// New names are appended with a comma. receiveId gets its leading "|$|" only on the
			// first append, so users D1*U1 and D2*U2 give "|$|D1*U1|$|D2*U2|$|".
			receiveDataVO.setReceiveName(receiveDataVO.getReceiveName()
					.equals("") ? name : receiveDataVO.getReceiveName() + ","
					+ name);
			receiveDataVO.setReceiveId(receiveDataVO.getReceiveId().equals("") ? "|$|"
					+ id
					: receiveDataVO.getReceiveId() + id);

		} catch (Exception e) {
			// The exception is printed and swallowed; the caller gets the object with whatever
			// updates had already been made.
			e.printStackTrace();
		}
		return receiveDataVO;
	}

	/**
	 * 日志工作信息
	 * 
	 * @param FlowWflogVO
	 *            logVo,
	 * @param FlowOpRelationVO
	 *            relationvo,
	 * @param FlowReceiveDataVO
	 *            receiveData,
	 * @param ParameterBean
	 *            bean,
	 * @param FlowBean
	 *            flowbean
	 * @param Vector
	 *            <String[]>vecSql
	 */
	public static void doLogSql(FlowWflogVO logVo, FlowOpRelationVO relationVo,
			FlowReceiveDataVO receiveData, ParameterBean bean,
			FlowBean flowbean, Vector<String[]> vecSql) {

		// flowbean's parent log VO, the write VO and the next-level VO must all be non-null, or
		// the getters below throw.
		logVo.setSysId(bean.getSysid());
		FlowWflogVO superVo = flowbean.getSuperLogVo();
		logVo.setSuperlogid(superVo.getLogid());
		FlowWriteVO writeVo = relationVo.getWriteVo();

		// Workflow and file-type fields come from the write VO only when the caller has not
		// already set a file type.
		if (logVo.getFiletypeid().equals("")) {
			logVo.setWorkflowid(writeVo.getWorkflowid());
			logVo.setFiletypeid(writeVo.getFiletypeid());
			logVo.setFiletypename(writeVo.getFiletypename());
			logVo.setWorkflowname(writeVo.getWorkflowname());
			logVo.setSuperfiletype(writeVo.getSuperfiletype());
			logVo.setSuperworkflow(writeVo.getSuperworkflow());
		}
		logVo.setRecordid(bean.getRecordid());
		logVo.setTitle(bean.getTitle());
		logVo.setReceiveid(receiveData.getReceiveId());
		logVo.setReceivedept(receiveData.getReceiveDeptName());
		logVo
				.setReceivename(receiveData.getReceiveName());
		logVo.setReceivetime(flowbean.getNowDate());
		// This value is overwritten further down by the limit time of the first element of the
		// write vector, which must be non-empty.
		logVo
				.setSettime(relationVo.getWriteVo()
						.getLimittime());
		logVo.setWflevelid(relationVo.getNextWfVo().getWfleveid());
		logVo.setWflevename(relationVo.getNextWfVo().getWflevename());
		// Operator fields are left empty for the new entry.
		logVo.setOperateid("");
		logVo.setOperatename("");
		logVo.setIdea(bean.getIdea());
		logVo.setAccreditinfo(receiveData.getAccInfo());
		logVo.setAccredit(receiveData.getDeputyId());
		logVo.setAcctopid(receiveData.getAccrecordId());
		// The giving user is recorded only when at least one deputy was collected.
		if (!receiveData.getDeputyId().equals("")) {
			logVo.setGiveaccuser(receiveData.getGiveAccId());
		}
		logVo.setStartfreewfleve(bean.getFlowinfovo()
				.getStartfreewfleveid());
		logVo.setFreeflag(bean.getFreeflag());
		logVo.setFreedeptuser(bean.getFlowinfovo().getFreedeptuser());
		logVo.setSettime(relationVo.getWriteVec().elementAt(0)
				.getLimittime());
		logVo.setSequence(superVo.getSequence());
		// The filled entry, its parent log and vecSql are passed to FlowLogTool.getLogSql; no
		// statement is run in this method.
		FlowLogTool.getLogSql(logVo, flowbean.getSuperLogVo(), vecSql);
	}
}
