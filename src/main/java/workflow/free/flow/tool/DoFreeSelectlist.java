/*
 * Turns the users or departments picked at a free-flow step into one FlowOpRelationVO and appends
 * it to the FlowBean's operation-relation vector. doWriteUserList needs at least one of the two
 * selection strings to be non-empty, and it runs exactly one helper. Each entry has the form
 * deptId*userId, entries are separated by "|$|", and department groups by ":". When the request's
 * user flag is "1", accreditation info is looked up for each entry and keyed by the raw entry
 * string.
 */
package workflow.free.flow.tool;

import java.util.HashMap;
import java.util.Vector;

import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.flow.tool.DoSelectlist;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.manage.wfsupport.AccreditTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowAccreditVO;
import workflow.vo.FlowDeptUserVO;
import workflow.vo.FlowOpRelationVO;

/**
 * 处理自由流程中选择的用户或部门
 */
public class DoFreeSelectlist {

	private LogHelper log = new LogHelper(DoSelectlist.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	/**
	 * 构造函数
	 * 
	 * @param bean
	 *            ParameterBean
	 * @param flowbean
	 *            FlowBean
	 */
	public DoFreeSelectlist(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 * 写入选择的用户列表
	 */
	public void doWriteUserList() {
		String selectUserlist = bean.getSelectuserlist();
		String selectDeptlist = bean.getSelectdeptlist();
		log.debug(MessageFormat.format(Messages.getString("DoFreeSelectlist_0"), selectUserlist));
		log.debug(MessageFormat.format(Messages.getString("DoFreeSelectlist_1"), selectDeptlist));
		// With both selections empty there is nothing to write, so the request is rejected before
		// any relation is built.
		if (selectUserlist.equals("") && selectDeptlist.equals("")) {
			throw new FlowRuntimeException(Messages.getString("DoFreeSelectlist_2"));
		}

		// This vector is mutated in place by the helpers, which append the relation rather than
		// return it.
		Vector<FlowOpRelationVO> opRelateVec = flowbean.getOpRelateVec();

		FlowOpRelationVO relationVo = new FlowOpRelationVO();
		HashMap<String, FlowAccreditVO> accreditMap = new HashMap<String, FlowAccreditVO>();

		relationVo.setNextWfVo(flowbean.getNextWfVo());
		relationVo.setOperateVo(bean.getOpVo());
		relationVo.setWfoperateId(bean.getOpVo().getWfoperateid());

		// A non-empty user list wins, and any department list sent with it is ignored.
		if (!selectUserlist.equals("")) {
			this.doSelectUser(selectUserlist, accreditMap, relationVo, opRelateVec);
		} else if (!selectDeptlist.equals("")) {
			this.doSelectDept(selectDeptlist, accreditMap, relationVo, opRelateVec);
		}
	}

	/**
	 * 按用户选择处理
	 * 
	 * @param selectUserList
	 *            选择的用户列表
	 * @param accreditMap
	 *            授权信息
	 * @param relationVo
	 *            操作关系
	 * @param opRelateVec
	 *            操作关系集合
	 */
	private void doSelectUser(String selectUserList, HashMap<String, FlowAccreditVO> accreditMap, FlowOpRelationVO relationVo, Vector<FlowOpRelationVO> opRelateVec) {
		AccreditTool accTool = new AccreditTool();

		// Write type "1" marks a per-user selection, and "2" marks a per-department one.
		relationVo.setWriteType("1");

		Vector<FlowDeptUserVO> userVec = new Vector<FlowDeptUserVO>();
		// For example, "d1*u1|$|d2*u2" gives two entries, each becoming one FlowDeptUserVO.
		String userArr[] = JStringToolkit.splitString(selectUserList, "|$|");
		for (int k = 0; k < userArr.length; k++) {
			FlowDeptUserVO deptUserVo = new FlowDeptUserVO();
			// 每项格式为 部门Id*用户Id
			String deptId = userArr[k].substring(0, userArr[k].indexOf("*"));
			String deptName = FlowDeptTool.getAllDeptName(deptId);
			deptUserVo.setAllDeptName(deptName);
			deptUserVo.setDeptId(deptId);
			String userId = userArr[k].substring(userArr[k].indexOf("*") + 1);
			deptUserVo.setUserid(userId);
			String userName = FlowUserTool.getUserName(userId);
			deptUserVo.setUserNm(userName);

			if (bean.getUserflag() != null && bean.getUserflag().trim().equals("1")) {
				// The department id is passed both as the first and as the last argument. Because
				// the map is keyed by the raw entry, a repeated entry overwrites its earlier
				// lookup.
				FlowAccreditVO accInfo = accTool.getAccreditInfo(deptId, userId, bean.getFiletypeid(), "", deptId);
				accreditMap.put(userArr[k], accInfo);
			}

			userVec.add(deptUserVo);
		}
		relationVo.setAccreditMap(accreditMap);

		relationVo.setDeptUserVec(userVec);

		opRelateVec.add(relationVo);
	}

	/**
	 * 按部门选择处理
	 * 
	 * @param selectDeptList
	 *            选择的部门列表
	 * @param accreditMap
	 *            授权信息
	 * @param relationVo
	 *            操作关系
	 * @param opRelateVec
	 *            操作关系集合
	 */
	private void doSelectDept(String selectDeptList, HashMap<String, FlowAccreditVO> accreditMap, FlowOpRelationVO relationVo, Vector<FlowOpRelationVO> opRelateVec) {
		AccreditTool accTool = new AccreditTool();

		// Unlike the user branch, deptUserVec here lists departments only, and each department's
		// users go into deptUserMap.
		relationVo.setWriteType("2");

		HashMap<String, Vector<FlowDeptUserVO>> deptUserMap = new HashMap<String, Vector<FlowDeptUserVO>>();

		Vector<FlowDeptUserVO> deptVec = new Vector<FlowDeptUserVO>();
		// For example, "d1*u1|$|d1*u2:d2*u3" gives two groups: d1 with u1 and u2, and d2 with u3.
		String deptUserListArr[] = JStringToolkit.splitString(selectDeptList, ":");
		for (int k = 0; k < deptUserListArr.length; k++) {
			Vector<FlowDeptUserVO> userVec = new Vector<FlowDeptUserVO>();
			FlowDeptUserVO deptVo = new FlowDeptUserVO();

			String deptId = "";
			String deptAllName = "";

			String userArr[] = JStringToolkit.splitString(deptUserListArr[k], "|$|");
			for (int i = 0; i < userArr.length; i++) {
				// Only the first entry sets the group's department. In "d1*u1|$|d9*u2", both users
				// are recorded under d1.
				if (i == 0) {
					// 部门取自第一项
					deptId = userArr[i].substring(0, userArr[i].indexOf("*"));
					deptAllName = FlowDeptTool.getAllDeptName(deptId);
				}

				FlowDeptUserVO deptUserVo = new FlowDeptUserVO();
				deptUserVo.setAllDeptName(deptAllName);
				deptUserVo.setDeptId(deptId);
				// The user id is still parsed from every entry, including the first.
				String userId = userArr[i].substring(userArr[i].indexOf("*") + 1);
				deptUserVo.setUserid(userId);
				deptUserVo.setUserNm(FlowUserTool.getUserName(userId));

				if (bean.getUserflag() != null && bean.getUserflag().trim().equals("1")) {
					FlowAccreditVO accInfo = accTool.getAccreditInfo(deptId, userId, bean.getFiletypeid(), "", deptId);
					accreditMap.put(userArr[i], accInfo);
				}

				userVec.add(deptUserVo);
			}
			deptVo.setDeptId(deptId);
			deptVo.setAllDeptName(deptAllName);
			// This VO carries only the department id and name, with no user.
			deptVec.add(deptVo);

			// The map is keyed by department id. If two groups start with the same department, the
			// later group's users replace the earlier ones here, while deptVec keeps both entries.
			deptUserMap.put(deptId, userVec);
		}
		relationVo.setAccreditMap(accreditMap);

		relationVo.setDeptUserVec(deptVec);

		relationVo.setDeptUserMap(deptUserMap);

		opRelateVec.add(relationVo);
	}
}
