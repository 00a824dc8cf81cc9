/*
 * Turns the operation IDs the user picked (comma-separated in the bean's wfoperateid) into the
 * next workflow step. doDept and parseWriteUser both split those IDs, resolve each one to an
 * operation and its target level through CacheAdmin, and then branch on the level's numeric type.
 * Depending on the type, a branch starts FlowInstance at once, sends the caller to a free-user
 * selection page (type 5), or pushes a ShunxuState through DeptContext. doDept also collects the
 * participant trees held in the bean via doMapToList, orders them by the current level's line
 * sequence, and either shows them on the people-selection page or hands them straight to
 * FlowInstance. Every method reads its inputs from one shared ParameterBean and writes its results
 * back into it.
 */
package workflow.dept.state;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workflow.cache.CacheAdmin;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dept.state.common.ShunxuState;
import workflow.dept.tool.DoFileterUser;
import workflow.dept.tool.DoMapToList;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeAttr;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowInstance;
import workflow.flow.state.merge.MerageRuleTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.QueryLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 
 * 选择操作对象后的任务处理 取得操作对象信息 取得存储对象信息
 * 
 */
public class SelectDept {
	/**
	 * Shared request state that every method reads from and writes into; with the no-argument
	 * constructor it starts empty.
	 */
	private ParameterBean bean = new ParameterBean();
	private LogHelper log = new LogHelper(SelectDept.class);

	public SelectDept() {

	}

	/**
	 * doDept may later reassign this field to whatever doDeptUserList returns, so callers should
	 * read results from getter-visible state rather than assume their own reference was updated.
	 */
	public SelectDept(ParameterBean bean) {
		this.bean = bean;
	}

	/**
	 * 发起流程工作流实例化
	 * 
	 * @return
	 */
	public String doDept() {
		// Result codes: "0" means nothing changed it, "2" means a dispatch page was set for the
		// caller to show, and any other value is what dealWorkFlow returned.
		String res = "0";
		List<Node> list = new ArrayList<Node>();
		// 分离出操作对象ID
		String[] opIdArr = splitOpAnd();
		// Becomes false once any operation reaches a type 2 or type 5 level; the participant
		// collection after the loop is then skipped for every operation in the array.
		boolean flag = true;
		for (int i = 0; i < opIdArr.length; i++) {
			FlowWfoperateVO opVo = new FlowWfoperateVO();
			FlowWfleveVO nextWfvo = new FlowWfleveVO();
			// An ID containing "shunxubanid" is not a cached operation, so the VO is built from
			// the bean's own ID and name. Its current and next level are set to the same level,
			// which keeps the flow on that level.
			if (opIdArr[i].indexOf("shunxubanid") != -1) {
				log.debug(MessageFormat.format(Messages.getString("SelectDept_6")));
				opVo.setWfoperateid(bean.getWfoperateid());
				opVo.setWfoperatename(bean.getWfoperatename());
				log.debug(MessageFormat.format(Messages.getString("SelectDept_7"),bean.getWfoperatename()));
				if (opIdArr[i].indexOf("huiju") != -1) {
					MerageRuleTool merageTool = new MerageRuleTool();
					// The merge end record's content is used as a log ID. When that log exists,
					// its level is used; otherwise the merge record's own level is.
					FlowWorkflowinfoVO huijuInfo = merageTool
							.getHuiJuEndInfo(bean.getFlowinfovo());
					QueryLogTool logTool = new QueryLogTool();
					FlowWflogVO logVo = logTool.getLogById(huijuInfo
							.getContent());
					if (logVo != null) {
						opVo.setWfleveid(logVo.getWflevelid());
						opVo.setNextwfleveid(logVo.getWflevelid());
					} else {
						opVo.setWfleveid(huijuInfo.getWflevelid());
						opVo.setNextwfleveid(huijuInfo.getWflevelid());
					}
					opVo.setEndsign("huiju");
				} else {
					opVo.setWfleveid(bean.getFlowinfovo().getWflevelid());
					opVo.setNextwfleveid(bean.getFlowinfovo().getWflevelid());
					opVo.setEndsign("1");
				}
				// For this synthetic entry the target level is the operation's own level, not a
				// following one.
				nextWfvo = CacheAdmin.getWfleve(opVo.getWfleveid());
			} else {
				opVo = CacheAdmin
						.getOperateVO(opIdArr[i]);
				nextWfvo = CacheAdmin.getWfleve(opVo.getNextwfleveid());
			}
			// The level type must be a numeric string; a null or non-numeric value throws before
			// any branch runs.
			int wfleveType = Integer.parseInt(nextWfvo.getWfleveType().trim());
			switch (wfleveType) {
			// Types 6 and 17 only queue a placeholder node marked "no" that carries the operation,
			// and they clear the four selection lists; the flow starts after the loop using the
			// collected list.
			case 6:
				Node node = new Node();
				node.setMemo("no");
				node.setOpVo(opVo);
				list.add(node);
				bean.setOpVo(opVo);
				bean.setNextwfVo(nextWfvo);
				bean.setSelectdeptlist("");
				bean.setSelectuserlist("");
				bean.setSubflowdeptlist("");
				bean.setSubflowlist("");
				break;
			case 17:
				Node huijuNode = new Node();
				huijuNode.setMemo("no");
				huijuNode.setOpVo(opVo);
				list.add(huijuNode);
				bean.setOpVo(opVo);
				bean.setNextwfVo(nextWfvo);
				bean.setSelectdeptlist("");
				bean.setSelectuserlist("");
				bean.setSubflowdeptlist("");
				bean.setSubflowlist("");
				break;
			// Type 2 starts the workflow immediately with empty selection lists and skips the
			// post-loop collection.
			case 2:
				log.debug(MessageFormat.format(Messages.getString("SelectDept_15")));
				bean.setOpVo(opVo);
				bean.setNextwfVo(nextWfvo);
				bean.setSelectdeptlist("");
				bean.setSelectuserlist("");
				bean.setSubflowdeptlist("");
				bean.setSubflowlist("");
				FlowInstance flowinstance = new FlowInstance(bean);
				res = flowinstance.dealWorkFlow();
				log.debug(MessageFormat.format(Messages.getString("SelectDept_16")));
				flag = false;
				break;
			case 5:
				log.debug(MessageFormat.format(Messages.getString("SelectDept_12")));
				// Always takes the first ID in the array, whichever element reached this case.
				FlowWfoperateVO freeOpVo = CacheAdmin
						.getOperateVO(opIdArr[0]);
				bean.setOpVo(freeOpVo);
				bean.setNextwfVo(nextWfvo);
				bean.setWfleveid(freeOpVo.getWfleveid());
				bean.setDispatchPage(WBaseSymbol.selectfreeuser);
				flag = false;
				res = "2";
				break;
			// These operations add no placeholder node; their participants come from the bean maps
			// that doMapToList reads after the loop.
			default:
				log.debug(MessageFormat.format(Messages.getString("SelectDept_17")));
				bean.setWfleveid(opVo.getWfleveid()); // 当前环节ID
				// 当前环节多人审批标志
				log.debug(MessageFormat.format(Messages.getString("SelectDept_18"),opVo.getIsmucheck()));
				bean.setOpVo(opVo);
				bean.setNextwfVo(nextWfvo);
				// 调用工作流实例化
				DeptContext c = new DeptContext();
				c.setState(new ShunxuState(bean));
				c.push();
				break;
			}
		}
		if (flag) {
			// 影响排序的开始
			List<Node> realList = doMapToList(opIdArr);
			list.addAll(realList);
			// 影响排序的结束
			log.info("当前办理人:" + list.size());
			if (list == null || list.size() <= 0) {
				throw new FlowRuntimeException(Messages.getString("SelectDept_3"));
			} else {
				// Both flags must be non-null here. If either is "1", the list goes to the
				// people-selection page for confirmation instead of starting the flow.
				if (bean.getBreakflag().equals("1")
						|| bean.getIsforcepop().equals("1")) {
					bean.setDeptUserList(list);
					bean.setFlag("flowinstance");
					// Each operation ID must yield exactly one node. For example, three IDs where
					// doMapToList drops one empty tree give two nodes, and this throws.
					if (opIdArr.length != list.size()) {
						throw new FlowRuntimeException("请检查流程配置，没有得到参与者");
					}
					bean.setDispatchPage(WBaseSymbol.selectPeople);
					bean.setSelectUserV(new NodeTool().listToVO(list));
					res = "2";
				} else {
					if (list.size() > 0) {
						// 选择的的是操作者
						bean.setFlag("flowinstance");
						bean.setDeptUserList(list);
						// Without confirmation, the nodes are turned into the bean's department
						// and user lists and the flow is instanced directly.
						DoMapToList mapToListTool = new DoMapToList();
						bean = mapToListTool.doDeptUserList(bean);
						FlowInstance flowins = new FlowInstance(bean);
						res = flowins.dealWorkFlow();
						log.debug(MessageFormat.format(Messages.getString("SelectDept_2"),res));
					}
				}
			}
		}
		return res;
	}

	/**
	 * Builds the participant list from six bean maps keyed by operation. Nodes are ordered first
	 * by the current level's line sequence and then by whatever remains; only nodes that still
	 * have children after doDeptNode are kept.
	 */
	public List<Node> doMapToList(String[] opIdArr) {
		DoFileterUser filterTool = new DoFileterUser(bean);
		// Runs before any map is read, so the maps below reflect whatever it changes in the bean.
		filterTool.doNotSelf();
		HashMap<FlowWfoperateVO, Node> selectUserMap = bean.getSelectusermap();
		// Each map must be non-null at this point, because size() is called before the null checks
		// further down.
		log.debug("selectUserMap:::" + selectUserMap.size());
		HashMap<FlowWfoperateVO, Node> selectDeptMap = bean.getSelectdeptmap();
		log.debug("selectDeptMap:::" + selectDeptMap.size());

		HashMap<FlowWfoperateVO, Node> deptMap = bean.getDeptmap();
		log.debug("deptMap:::" + deptMap.size());
		HashMap<FlowWfoperateVO, Node> userMap = bean.getUsermap();
		log.debug("userMap:::" + userMap.size());
		HashMap<FlowWfoperateVO, Node> subFlowdeptMap = bean.getSubflowdeptmap();
		log.debug("subFlowdeptMap:::" + subFlowdeptMap.size());
		HashMap<FlowWfoperateVO, Node> subFlowuserMap = bean.getSubflowusermap();
		log.debug("subFlowuserMap:::" + subFlowuserMap.size());
		// Merge order matters: a key present in a later map replaces the same key from an earlier
		// one, so subflow user entries override all the others.
		HashMap<FlowWfoperateVO, Node> totalMap = new HashMap<FlowWfoperateVO, Node>();
		if (selectUserMap != null && selectUserMap.size() > 0) {
			totalMap.putAll(selectUserMap);
		}
		if (selectDeptMap != null && selectDeptMap.size() > 0) {
			totalMap.putAll(selectDeptMap);
		}
		if (deptMap != null && deptMap.size() > 0) {
			totalMap.putAll(deptMap);
		}
		if (userMap != null && userMap.size() > 0) {
			totalMap.putAll(userMap);
		}
		if (subFlowdeptMap != null && subFlowdeptMap.size() > 0) {
			totalMap.putAll(subFlowdeptMap);
		}
		if (subFlowuserMap != null && subFlowuserMap.size() > 0) {
			totalMap.putAll(subFlowuserMap);
		}
		log.info("toalMap::::"+totalMap.size());
		// Re-keyed by operation ID with null nodes dropped. Two VOs with the same ID collapse into
		// one, keeping whichever the HashMap iteration reaches last.
		HashMap<String, Node> seqMap = new HashMap<String, Node>();
		for (Map.Entry<FlowWfoperateVO, Node> en : totalMap.entrySet()) {
			FlowWfoperateVO opVo = en.getKey();
			log.debug("opVo::"+opVo.getWfoperatename());
			Node node = en.getValue();
			if (node!=null){
				seqMap.put(opVo.getWfoperateid(), node);	
			}
		}
		// The sequence comes from the bean's current level, not the next one, and is split on "|".
		String opSequence = CacheAdmin.getWfleve(bean.getWfleveid())
				.getLinesquence();
		String[] seqArr = JStringToolkit.splitString(opSequence, "|");
		List<Node> list = new ArrayList<Node>();
		if (seqArr != null) {
			// With sequence "op3|op1" and seqMap holding op1, op2 and op3, the result starts op3,
			// op1, and op2 is added by the leftover loop.
			for (int i = 0; i < seqArr.length; i++) {
				if (seqMap.containsKey(seqArr[i])) {
					Node node = seqMap.get(seqArr[i]);
					node = doDeptNode(node);
					// Nodes without children are dropped here, which is how doDept's node count
					// can fall below its ID count.
					if (node!=null && node.getChildCount() > 0) {
						list.add(node);
					}
					// Removing the entry means the leftover loop only sees unlisted IDs, and an ID
					// repeated in the sequence is added once.
					seqMap.remove(seqArr[i]);
				}
			}
		}
		// Leftovers follow HashMap iteration order, which is unspecified.
		for (Map.Entry<String, Node> en : seqMap.entrySet()) {
			Node node = en.getValue();
			node = doDeptNode(node);
			if (node!=null && node.getChildCount() > 0) {
				list.add(node);
			}
		}
		log.debug("node::"+list.size());
		return list;
	}

	/**
	 * For a "dept" node not flagged "SUBDEPT", writes a deptUser string into each child
	 * department's attribute; the tree is changed in place and the same node is returned. Other
	 * node types are returned untouched.
	 */
	private Node doDeptNode(Node treeNode) {
		String type = treeNode.getType();
		if (type.equals("dept") && !treeNode.getFlag().equals("SUBDEPT")) {

			Enumeration<Node> deptEn = treeNode.children();
			while (deptEn.hasMoreElements()) {
				Node deptNode = deptEn.nextElement();
				NodeAttr deptAttr = (NodeAttr) deptNode.getUserObject();
				String deptId = deptAttr.getId();
				String deptUser = "";
				String subDept = deptAttr.getSubDept();
				// A subDept of "0" means users hang directly under the department. For example, D1
				// with users u1 and u2 gives "D1*u1|$|D1*u2"; users with a null or empty ID are
				// skipped.
				if (subDept.equals("0")) {
					// 无子部门
					// 人员
					Enumeration<Node> userEn = deptNode.children();
					while (userEn.hasMoreElements()) {
						Node userNode = userEn.nextElement();
						NodeAttr userAttr = (NodeAttr) userNode.getUserObject();
						String userId = userAttr.getId();
						if (userId != null && !userId.equals("")) {
							if (deptUser.equals("")) {
								deptUser += deptId + "*" + userId;
							} else {
								deptUser += "|$|" + deptId + "*"
										+ userId;
							}
						}
					}
				} else {
					// Otherwise each sub-department forms one group joined with "|$|", and groups
					// are joined with ":". For example, S1(u1) and S2(u2,u3) give
					// "S1*u1:S2*u2|$|S2*u3".
					Enumeration<Node> subDeptEn = deptNode.children();
					while (subDeptEn.hasMoreElements()) {
						Node subDeptNode = subDeptEn.nextElement();
						NodeAttr subDeptAttr = (NodeAttr) subDeptNode
								.getUserObject();
						String subDeptId = subDeptAttr.getId();
						String oneDeptUser = "";
						// 人员
						Enumeration<Node> userEn = subDeptNode.children();
						while (userEn.hasMoreElements()) {
							Node userNode = userEn.nextElement();
							NodeAttr userAttr = (NodeAttr) userNode.getUserObject();
							String userId = userAttr.getId();
							if (userId != null && !userId.equals("")) {
								if (oneDeptUser.equals("")) {
									oneDeptUser += subDeptId + "*" + userId;
								} else {
									oneDeptUser += "|$|" + subDeptId
											+ "*" + userId;
								}
							}
						}
						if (deptUser.equals("")) {
							deptUser += oneDeptUser;
						} else {
							deptUser += ":" + oneDeptUser;
						}

					}
				}
				// Stored on the department child node, where later steps read it from the
				// NodeAttr.
				deptAttr.setDeptUser(deptUser);
				deptNode.setUserObject(deptAttr);
			}

		}
		return treeNode;
	}

	/**
	 * 按操作对象ID逐个处理下一环节
	 * 
	 * @param opIdArr
	 * @return
	 */
	public String parseWriteUser(String opIdArr[]) {
		String res = "0";
		FlowWfoperateVO opVo = new FlowWfoperateVO();
		FlowWfleveVO nextWfvo = new FlowWfleveVO();
		for (int i = 0; i < opIdArr.length; i++) {
			log.debug(MessageFormat.format(Messages.getString("SelectDept_5"),opIdArr[i]));
			if (opIdArr[i].equals("shunxubanid")) {
				log.debug(MessageFormat.format(Messages.getString("SelectDept_6")));
				opVo.setWfoperateid(bean.getWfoperateid());
				opVo.setWfoperatename(bean.getWfoperatename());

				log.debug(MessageFormat.format(Messages.getString("SelectDept_7"),bean.getWfoperatename()));
				opVo.setWfleveid(bean.getFlowinfovo().getWflevelid());
				opVo.setNextwfleveid(bean.getFlowinfovo().getWflevelid());
				// The synthetic entry is forced to single-approver with end sign "1".
				opVo.setIsmucheck("0");// 当前环节非多人审批
				opVo.setEndsign("1");
				nextWfvo = CacheAdmin.getWfleve(bean.getFlowinfovo()
						.getWflevelid());
			} else {
				opVo = CacheAdmin
						.getOperateVO(opIdArr[i]);
				nextWfvo = CacheAdmin.getWfleve(opVo.getNextwfleveid());

			}
			log.debug(MessageFormat.format(Messages.getString("SelectDept_8"),opVo.getWfoperatename()));
			log.debug(MessageFormat.format(Messages.getString("SelectDept_9"),nextWfvo.getWflevename()));
			log.debug(MessageFormat.format(Messages.getString("SelectDept_10"),nextWfvo.getWfleveType()));
			log.debug(MessageFormat.format(Messages.getString("SelectDept_11"),nextWfvo.getWfleveid()));
			int wfleveType = Integer.parseInt(nextWfvo.getWfleveType().trim());
			switch (wfleveType) {
			// Types 6 and 17 only record the operation, the next level and the current level ID in
			// the bean; nothing is started.
			case 6:
				log.debug(MessageFormat.format(Messages.getString("SelectDept_13")));
				bean.setOpVo(opVo);
				bean.setNextwfVo(nextWfvo);
				bean.setWfleveid(opVo.getWfleveid());
				break;
			case 17:
				log.debug(MessageFormat.format(Messages.getString("SelectDept_13")));
				bean.setOpVo(opVo);
				bean.setNextwfVo(nextWfvo);
				bean.setWfleveid(opVo.getWfleveid());
				break;
			case 5:
				// 自由节点
				log.debug(MessageFormat.format(Messages.getString("SelectDept_12")));
				FlowWfoperateVO freeOpVo = CacheAdmin
						.getOperateVO(opIdArr[0]);
				bean.setOpVo(freeOpVo);
				bean.setNextwfVo(nextWfvo);
				bean.setWfleveid(freeOpVo.getWfleveid());
				bean.setDispatchPage(WBaseSymbol.selectfreeuser);
				res = "2";
				break;
			case 2:
				log.debug(MessageFormat.format(Messages.getString("SelectDept_15")));
				bean.setOpVo(opVo);
				bean.setNextwfVo(nextWfvo);
				bean.setSelectdeptlist("");
				bean.setSelectuserlist("");
				bean.setSubflowdeptlist("");
				bean.setSubflowlist("");
				// The res from dealWorkFlow survives the fall-through, because the default branch
				// does not touch res.
				FlowInstance flowinstance = new FlowInstance(bean);
				res = flowinstance.dealWorkFlow();
				log.debug(MessageFormat.format(Messages.getString("SelectDept_16")));
				// 继续执行默认处理
			default:
				log.debug(MessageFormat.format(Messages.getString("SelectDept_17")));
				bean.setWfleveid(opVo.getWfleveid()); // 当前环节ID
				// 当前环节多人审批标志
				log.debug(MessageFormat.format(Messages.getString("SelectDept_18"),opVo.getIsmucheck()));
				bean.setOpVo(opVo);
				bean.setNextwfVo(nextWfvo);
				// 调用工作流实例化
				DeptContext c = new DeptContext();
				c.setState(new ShunxuState(bean));
				c.push();

			}
		}
		return res;
	}

	/**
	 * 取出参数中的操作Id ，并根据“,”定界符分离
	 * 
	 * @return
	 */
	public String[] splitOpAnd() {
		String[] opIdArr = null;
		String operateIdStr = bean.getWfoperateid();
		if (operateIdStr == null || operateIdStr.equals("")) {
			throw new FlowRuntimeException(Messages.getString("SelectDept_19"));
		} else{
		opIdArr = JStringToolkit.splitString(operateIdStr, ",");
		}
		if (opIdArr == null || opIdArr.length < 1) {
			throw new FlowRuntimeException(Messages
					.getString("SelectDept_20"));
		}
		return opIdArr;
	}
}
