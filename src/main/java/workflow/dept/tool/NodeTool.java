/*
 * Converts a two-level tree of Node objects, with departments under a bare root and users under
 * each department, to and from other forms. toNode builds the tree from a JSON array of
 * departments, each with a "user" array. doNodeToStr flattens the tree into "deptId*userId" pairs.
 * listToVO turns a list of such trees into FlowParcipantVO records. Every non-root node carries a
 * NodeAttr as its user object, which each method casts without checking.
 */
package workflow.dept.tool;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import workflow.common.LogHelper;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.vo.FlowDeptWsVO;
import workflow.vo.FlowParcipantVO;
import workflow.vo.FlowUserWsVO;
import workflow.vo.FlowWfoperateVO;

public class NodeTool {

	private LogHelper log = new LogHelper(NodeTool.class);

	/**
	 * 
	 * return a string with: deptid*userid,deptid2*userid,……
	 * 
	 * @param treeNode
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public String doNodeToStr(Node treeNode) {
		// The empty string means no pair has been written yet, so only the first pair skips the
		// comma. Example: dept D1 with users U1 and U2, plus dept D2 with U3, gives
		// "D1*U1,D1*U2,D2*U3". A null tree, or departments with no users, contribute nothing.
		String selectdeptlist = "";
		if (treeNode != null) {

			Enumeration<Node> deptEn = treeNode.children();

			while (deptEn.hasMoreElements()) {
				Node deptNode = deptEn.nextElement();
				NodeAttr deptAttr = (NodeAttr) deptNode.getUserObject();
				String deptId = deptAttr.getId();
				Enumeration<Node> userEn = deptNode.children();
				while (userEn.hasMoreElements()) {
					Node userNode = userEn.nextElement();

					NodeAttr userAttr = (NodeAttr) userNode.getUserObject();

					String userId = userAttr.getId();

					if (selectdeptlist.equals("")) {
						selectdeptlist = deptId + "*" + userId;
					} else {
						selectdeptlist += "," + deptId + "*" + userId;
					}
				}

			}
		}
		log.debug(MessageFormat.format(Messages
				.getString("DoMapToList_0"), selectdeptlist));
		return selectdeptlist;
	}

	/**
	 * Each list entry produces one FlowParcipantVO, in list order, and a null list gives an empty
	 * vector. Each entry's opVo is read once per department, so it and its control condition must
	 * be set when users are listed.
	 */
	@SuppressWarnings("unchecked")
	public Vector<FlowParcipantVO> listToVO(List<Node> list) {
		Vector<FlowParcipantVO> v = new Vector<FlowParcipantVO>();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				FlowParcipantVO vo = new FlowParcipantVO();
				Node deptUserNode = list.get(i);
				String type = deptUserNode.getType();
				boolean isRight = deptUserNode.isRight();
				FlowWfoperateVO opVo = deptUserNode.getOpVo();
				vo.setOpVo(opVo);
				vo.setNextWfVo(deptUserNode.getNextWfVo());
				Vector<FlowDeptWsVO> deptWsV = new Vector<FlowDeptWsVO>();
				Enumeration<Node> deptEn = deptUserNode.children();
				while (deptEn.hasMoreElements()) {
					Node deptNode = deptEn.nextElement();
					NodeAttr deptAttr = (NodeAttr) deptNode.getUserObject();
					FlowDeptWsVO deptWsVo = new FlowDeptWsVO();
					deptWsVo.setDeptId(deptAttr.getId());
					deptWsVo.setDeptName(deptAttr.getName());
					deptWsVo.setIsRight(isRight?"1":"0");
					deptWsVo.setFlag(opVo.getFlag());
					// For type "dept", each department keeps only its dept-user value from the
					// attribute. Any other type lists every user child, so the type must not be
					// null.
					if (!type.equals("dept")) {
						// The flag becomes "1" when the control condition contains "only"
						// anywhere, for example in "only,sign".
						boolean only = opVo.getControlcond().indexOf("only")==-1?false:true;
						Vector<FlowUserWsVO> userWsV = new Vector<FlowUserWsVO>();
						Enumeration<Node> userEn = deptNode.children();
						while (userEn.hasMoreElements()) {
							Node userNode = userEn.nextElement();

							NodeAttr userAttr = (NodeAttr) userNode.getUserObject();

							FlowUserWsVO userWsVO = new FlowUserWsVO();
							userWsVO.setUserid(userAttr.getId());
							userWsVO.setUserNm(userAttr.getName());
							userWsVO.setState(userAttr.getStatus());
							// Uses the same "deptId*userId" key format that doNodeToStr produces.
							userWsVO.setUser(deptAttr.getId() + "*" + userAttr.getId());
							userWsVO.setFlag(opVo.getFlag());
							userWsVO.setOnly(only?"1":"0");
							userWsV.add(userWsVO);
						}
						deptWsVo.setUserVec(userWsV);
					} else {
						deptWsVo.setUser(deptAttr.getDeptUser());
					}
					deptWsV.add(deptWsVo);
				}
				vo.setDeptVo(deptWsV);
				v.add(vo);
			}
		}
		return v;
	}


	/**
	 * 数据结构类型转换，Json==>Node
	 * 
	 * @param json
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static Node toNode(String json) {
		Node node = new Node();
		// Null or empty input returns a root with no children rather than failing.
		if (json == null || "".equals(json)) {
			return node;
		}
		// The input must be a JSON array. Each element needs id, name, deptType and a user array,
		// and each user needs id, name and status, or the json-lib getters throw.
		JSONArray nodeArry = JSONArray.fromObject(json);

		for (int i = 0; i < nodeArry.size(); i++) {
			JSONObject deptJson = nodeArry.getJSONObject(i);
			NodeAttr deptAttr = new NodeAttr();
			deptAttr.setId(deptJson.getString("id"));
			deptAttr.setName(deptJson.getString("name"));
			deptAttr.setDeptType(deptJson.getString("deptType"));
			Node deptNode = new Node(deptAttr);
			JSONArray user = deptJson.getJSONArray("user");
			for (int j = 0; j < user.size(); j++) {
				JSONObject userObj = user.getJSONObject(j);
				NodeAttr userAttr = new NodeAttr();
				userAttr.setId(userObj.getString("id"));
				userAttr.setName(userObj.getString("name"));
				userAttr.setStatus(userObj.getString("status"));
				Node userNode = new Node(userAttr);
				deptNode.add(userNode);
			}
			node.add(deptNode);
		}
		return node;

	}
}
