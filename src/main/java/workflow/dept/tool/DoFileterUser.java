/*
 * Prunes and reshapes the candidate trees (root, department nodes, user nodes) that a
 * ParameterBean carries for the next workflow step, and checks role or group membership. doNotSelf
 * is the entry point: it passes the bean's three department maps through doDeptMap and its three
 * user maps through doUserMap, then stores the results back on the same bean. Each map entry's
 * operate VO holds a control-condition string whose tokens pick the filters: SUBDEPT swaps the
 * tree for a superior-department tree built by getSuperOrder, NOTSELFDEPT or NOTSELF drop the
 * caller's own department or user, and NOTCURWRITE drops users who have already written. Every
 * filter reads the caller's ids from the bean passed to the constructor, and the department
 * service it uses is chosen by the bean's sysid.
 */
package workflow.dept.tool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import workflow.common.FlowDeptTool;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.using.DeptServiceUsing;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowDeptVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;

public class DoFileterUser {

	private LogHelper log = new LogHelper(DoFileterUser.class);

	/**
	 * Replaced by the constructor argument, which supplies deptid, userid, sysid, filetypeid and
	 * recordid to every filter and receives the filtered maps from doNotSelf.
	 */
	private ParameterBean bean = new ParameterBean();

	public DoFileterUser(ParameterBean bean) {
		this.bean = bean;
	}

	/**
	 * 部门MAP过滤
	 * 
	 * @param deptMap
	 * @return HashMap
	 */
	public HashMap<FlowWfoperateVO, Node> doDeptMap(HashMap<FlowWfoperateVO, Node> deptMap) {
		// 过滤后的部门信息
		HashMap<FlowWfoperateVO, Node> deptMapTemp = new HashMap<FlowWfoperateVO, Node>();
		// A null or empty input yields an empty map, so doNotSelf never stores null back on the
		// bean.
		if (deptMap != null && deptMap.size() > 0) {
			for (Map.Entry<FlowWfoperateVO, Node> en : deptMap.entrySet()) {
				FlowWfoperateVO opVo = en.getKey();
				if (opVo == null)
					continue;
				String cond = opVo.getControlcond();
				Node treeNode = en.getValue();
				// 根据条件 得到上级部门
				if (cond != null && (cond.indexOf("SUBDEPT") != -1)) {
					log.debug(MessageFormat.format(Messages.getString("DoFileterUser_0")));
					treeNode = getSuperOrder(treeNode);
				}
				// 去掉当前部门
				if (cond != null && cond.indexOf("NOTSELFDEPT") != -1) {
					log.debug(MessageFormat.format(Messages.getString("DoFileterUser_1")));
					Enumeration<Node> nodeEn = treeNode.children();
					while (nodeEn.hasMoreElements()) {
						Node node = nodeEn.nextElement();
						// Only direct children of the root are compared, against the bean's
						// department id with surrounding whitespace trimmed.
						if (bean.getDeptid().trim().equals(((NodeAttr) node.getUserObject()).getId())) {
							treeNode.remove(node);
						}
					}
				}
				// 去掉已签署人员
				if (cond != null && (cond.indexOf("NOTCURWRITE") != -1)) {
					log.debug(MessageFormat.format(Messages.getString("DoFileterUser_2")));
					treeNode = doCurrWrite(treeNode);
				}
				// Entries with a null key are dropped; every other entry keeps its key and gets
				// the possibly replaced or pruned tree.
				deptMapTemp.put(opVo, treeNode);
			}
		}
		return deptMapTemp;
	}

	/**
	 * 部门用户MAP过滤
	 * 
	 * @param userMap
	 * @return HashMap
	 */
	private HashMap<FlowWfoperateVO, Node> doUserMap(HashMap<FlowWfoperateVO, Node> userMap) {
		// 过滤后的部门用户信息
		HashMap<FlowWfoperateVO, Node> userMapTemp = new HashMap<FlowWfoperateVO, Node>();
		// Same flow as doDeptMap, but the self filter removes the current user inside the current
		// department instead of the department itself.
		if (userMap != null && userMap.size() > 0) {
			for (Map.Entry<FlowWfoperateVO, Node> en : userMap.entrySet()) {
				FlowWfoperateVO userOpVo = en.getKey();
				if (userOpVo == null)
					continue;
				String cond = userOpVo.getControlcond();
				Node treeNode = en.getValue();
				// 根据条件 得到上级部门
				if (cond != null && (cond.indexOf("SUBDEPT") != -1)) {
					treeNode = getSuperOrder(treeNode);
				}
				// 去掉当前用户
				if (cond != null && cond.indexOf("NOTSELF") != -1) {
					Enumeration<Node> deptEn = treeNode.children();
					while (deptEn.hasMoreElements()) {
						Node deptNode = deptEn.nextElement();
						if (bean.getDeptid().trim().equals(((NodeAttr) deptNode.getUserObject()).getId())) {
							Enumeration<Node> userEn = deptNode.children();
							while (userEn.hasMoreElements()) {
								Node userNode = userEn.nextElement();
								NodeAttr userAttr = (NodeAttr) userNode.getUserObject();
								// Only the first node whose id matches the bean's user id is
								// removed; the break then ends the scan of that department.
								if (bean.getUserid().equals(userAttr.getId())) {
									deptNode.remove(userNode);
									break;
								}
							}
							if (deptNode.getChildCount() == 0) { // 如果子节点都移除了或是没有，就抽出部门
								treeNode.remove(deptNode);
							}
						}
					}
				}
				// 去掉已签署人员
				if (cond != null && (cond.indexOf("NOTCURWRITE") != -1)) {
					treeNode = doCurrWrite(treeNode);
				}
				userMapTemp.put(userOpVo, treeNode);
			}
		}
		return userMapTemp;
	}

	/**
	 * Removes every user whose id appears in the written-user string for the bean's file type and
	 * record, then removes any department left with no children, and returns the same root it was
	 * given.
	 */
	private Node doCurrWrite(Node treeNode) {
		// Entries are "dept*user|$|", so a user id is matched whole as "*id|$|".
		String curWriteUser = FlowWriteTool.getAllCurWriteUser(bean.getFiletypeid(), bean.getRecordid());
		// Children are copied into a list first, so removing nodes during the loop does not
		// disturb the enumeration.
		Enumeration<Node> deptEn = Collections.enumeration(Collections.list(treeNode.children()));
		while (deptEn.hasMoreElements()) {
			Node deptNode = deptEn.nextElement();
			Enumeration<Node> userEn = Collections.enumeration(Collections.list(deptNode.children()));
			while (userEn.hasMoreElements()) {
				Node userNode = userEn.nextElement();
				NodeAttr userAttr = (NodeAttr) userNode.getUserObject();
				if (curWriteUser.indexOf("*" + userAttr.getId() + "|$|") != -1) {
					deptNode.remove(userNode);
				}
			}
			// This check also removes a department that had no users to begin with.
			if (deptNode.getChildCount() == 0) {
				treeNode.remove(deptNode);
			}
		}
		return treeNode;
	}

	/**
	 * 去掉自身节点
	 * 
	 */
	public ParameterBean doNotSelf() {
		// The department maps are filtered before the user maps, each fetched from the bean and
		// written straight back.
		HashMap<FlowWfoperateVO, Node> selectDeptMap = bean.getSelectdeptmap();
		bean.setSelectdeptmap(doDeptMap(selectDeptMap));
		HashMap<FlowWfoperateVO, Node> deptMap = bean.getDeptmap();
		bean.setDeptmap(doDeptMap(deptMap));
		HashMap<FlowWfoperateVO, Node> subDeptMap = bean.getSubflowdeptmap();
		bean.setSubflowdeptmap(doDeptMap(subDeptMap));

		HashMap<FlowWfoperateVO, Node> selectUserMap = bean.getSelectusermap();
		bean.setSelectusermap(doUserMap(selectUserMap));
		HashMap<FlowWfoperateVO, Node> userMap = bean.getUsermap();
		bean.setUsermap(doUserMap(userMap));
		HashMap<FlowWfoperateVO, Node> subUserMap = bean.getSubflowusermap();
		bean.setSubflowusermap(doUserMap(subUserMap));
		return bean;
	}

	/**
	 * Builds a new root with the same opVo, next-level VO, memo and right flag as the given root,
	 * and gives it one child for each superior department of the root's departments. Each child's
	 * id is the superior's id, and its deptUser holds the users of every grouped department, for
	 * example "D1*U1|$|D1*U2|$|D2*U3".
	 */
	public Node getSuperOrder(Node treeNode) {
		DeptServiceUsing deptService = DeptServiceTool.getDeptService(bean.getSysid());
		Node newTreeNode = new Node();
		newTreeNode.setOpVo(treeNode.getOpVo());
		newTreeNode.setNextWfVo(treeNode.getNextWfVo());
		newTreeNode.setMemo(treeNode.getMemo());
		newTreeNode.setRight(treeNode.isRight());
		newTreeNode.setType("dept");
		newTreeNode.setFlag("SUBDEPT");
		String superDeptId = "";
		List<String> superIds = new ArrayList<String>();
		// First pass: collects the distinct, non-empty superior ids of all departments that have
		// an id, in the order they are first found.
		Enumeration<Node> deptEn = treeNode.children();
		while (deptEn.hasMoreElements()) {
			Node deptNode = deptEn.nextElement();
			NodeAttr deptAttr = (NodeAttr) deptNode.getUserObject();
			String deptId = deptAttr.getId();
			if (deptId.equals(""))
				continue;
			String superId = deptService.getSuperdept(deptId);
			// An empty superior id or one already listed is skipped.
			if (superId.equals("") || superIds.contains(superId))
				continue;
			superIds.add(superId);
			if (superDeptId.equals("")) {
				superDeptId = superId;
			} else {
				// Joins the ids into a single delimited string for the one getDept lookup.
				superDeptId = MessageFormat.format("{0}'',''{1}", superDeptId, superId);
			}
		}
		log.debug(MessageFormat.format(Messages.getString("DoFileterUser_3"), superDeptId));
		if (!superDeptId.equals("")) {
			String vec = deptService.getDept(superDeptId, "asc");
			// A null or empty lookup result returns the new root with no children.
			if (vec == null || "".equals(vec))
				return newTreeNode;
			JSONArray array = JSONArray.fromObject(vec);
			Node superNode;
			// One child node is made for each department in the JSON result, even when none of the
			// original departments match it.
			for (int i = 0; i < array.size(); i++) {
				JSONObject obj = array.getJSONObject(i);
				FlowDeptVO vo = (FlowDeptVO) JSONObject.toBean(obj, FlowDeptVO.class);
				String superId = vo.getDeptid();
				log.debug(MessageFormat.format(Messages.getString("DoFileterUser_4"), superId));
				superNode = new Node();
				int deptNum = 0;
				// Second pass over the original departments: the superior of each is looked up
				// again and compared with the current result's id.
				Enumeration<Node> en = treeNode.children();
				NodeAttr attr = new NodeAttr();
				String user = "";
				while (en.hasMoreElements()) {
					Node deptNode = en.nextElement();
					NodeAttr deptAttr = (NodeAttr) deptNode.getUserObject();
					// This sets the type on each original department's attribute, including
					// departments skipped below for an empty id.
					deptAttr.setDeptType(deptNode.getType());
					String deptId = deptAttr.getId();
					if (deptId.equals("")) {
						continue;
					}
					String nodeSuperId = deptService.getSuperdept(deptId);
					if (nodeSuperId.equals(superId)) {
						// The first matching department sets the name: the text after its first
						// "/" (so "A/B" gives "B"), or else the full name looked up for the
						// superior id.
						if (deptNum == 0) {
							String deptName = deptAttr.getName();
							if (deptName.indexOf("/") != -1) {
								deptName = deptName.substring(deptName.indexOf("/") + 1);
							} else {
								deptName = FlowDeptTool.getAllDeptName(nodeSuperId);
							}
							attr.setName(deptName);
							attr.setId(superId);
							attr.setSubDept("1");
							attr.setRight(deptAttr.isRight());
							superNode.setUserObject(attr);
							log.debug(MessageFormat.format(Messages.getString("DoFileterUser_5"), deptName));
						}
						deptNum += 1;
						Enumeration<Node> ee = deptNode.children();
						while (ee.hasMoreElements()) {
							Node userNode = ee.nextElement();
							NodeAttr userAttr = (NodeAttr) userNode.getUserObject();
							// Each user is added as deptId*userId, with "|$|" between entries.
							if (user.equals("")) {
								user = new StringBuilder(String.valueOf(deptId)).append("*").append(userAttr.getId()).toString();
							} else {
								user = new StringBuilder(String.valueOf(user)).append("|$|").append(deptId).append("*")
										.append(userAttr.getId()).toString();
							}
						}
					}
				}
				// When no department matched, the node gets no user object, yet the empty user
				// string is still set on the attribute.
				attr.setDeptUser(user);
				newTreeNode.add(superNode);
			}
		}
		return newTreeNode;
	}

	/**
	 * 判断用户是否在指定的岗位或群组上
	 * 
	 * @param deptId
	 * @param userId
	 * @param ids
	 * @param type
	 * @return
	 */
	public boolean isOnPosition(String deptId, String userId, String ids, String type) {
		boolean flag = false;
		// A null or empty id list means no position or group is required, so the check passes.
		if (ids == null || ids.equals("")) {
			log.debug("当前节点没有定义岗位或群组");
			flag = true;
			return flag;
		} else {
			String currentId = "";
			// Type "1" or "" compares the user's roles in the department, and "4" compares the
			// user's groups. Any other type leaves the current id empty, so only an empty entry in
			// the list can match.
			if (type.equals("1") || type.equals("")) {
				currentId = DeptServiceTool.getDeptService(bean.getSysid()).getRole(deptId, userId);
			} else if (type.equals("4")) {
				currentId = DeptServiceTool.getDeptService(bean.getSysid()).getGroup(userId);
			}
			log.debug(new StringBuilder("current role:").append(currentId).toString());
			flag = compareId(currentId, ids);
		}
		return flag;
	}

	/**
	 * Returns false when currentId is null. Otherwise ids are checked one by one against
	 * currentId's "|$|"-separated values.
	 */
	private boolean compareId(String currentId, String ids) {
		boolean flag = false;
		if (currentId != null) {
			String[] wfDefineIdArr = JStringToolkit.splitString(ids, ",");
			for (int j = 0; j < wfDefineIdArr.length; j++) {
				// An empty entry in the list matches any user; other entries must be one of the
				// current ids.
				if (wfDefineIdArr[j].equals("") || wfDefineIdArr[j] == null) {
					flag = true;
					break;
				}
				// Commas are put around both sides so only whole ids match: currentId "R1|$|R2"
				// becomes ",R1,R2,", which contains ",R2," but not ",R".
				if (("," + currentId.replace("|$|", ",") + ",").indexOf("," + wfDefineIdArr[j] + ",") != -1) {
					flag = true;
					break;
				}
			}
		}
		return flag;
	}

	/**
	 * Fetches the users holding the next level's role id: type "1" or "" looks it up in the given
	 * department, and type "4" treats the id as a group. Any other type returns a new, empty node.
	 */
	public Node getRoleUser(String deptId, FlowWfleveVO nextwfVo) {
		Node node = new Node();
		String roleIdStr = nextwfVo.getRoleid();
		log.debug(MessageFormat.format(Messages.getString("SameDeptState_5"), roleIdStr));
		String type = nextwfVo.getDeptLevel();
		// A null level type or an empty role id stops the flow with an exception that asks for the
		// node's business role to be set.
		if (type == null || roleIdStr.equals("")) {
			throw new FlowRuntimeException(new StringBuilder("请设置\"").append(nextwfVo.getWflevename()).append("节点\"的业务角色").toString());
		}
		if (type.equals("1") || type.equals("")) {
			node = NodeTool.toNode(DeptServiceTool.getDeptService(bean.getSysid()).getDeptRoleUser(deptId, roleIdStr));
		} else if (type.equals("4")) {
			node = NodeTool.toNode(DeptServiceTool.getDeptService(bean.getSysid()).getGroupUser(roleIdStr, ""));
		}
		return node;
	}

}
