/*
 * A Swing tree node used as a two-level department and user tree, where the root's children are
 * departments and their children are users. Each child is expected to hold a NodeAttr as its user
 * object. Besides the tree links, a node carries an operation VO, a next-flow VO, a memo, a flag,
 * a right marker and a type that defaults to "user". The ID lookups and toString both read
 * children's NodeAttr objects; toString turns the tree below the node into a JSON array of
 * departments, each with its user list.
 */
package workflow.dept.tool;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;

/**
 * 部门用户节点对象
 * 
 */
public class Node extends DefaultMutableTreeNode {
	
	private static final long serialVersionUID = 1731578691486366680L;
	protected String memo="";
	private boolean isRight=false;
	private String flag="";
	private String type ="user";
	/**
	 * Non-null defaults let callers read these VOs from any node without null checks.
	 */
	private FlowWfoperateVO opVo = new FlowWfoperateVO();
	private FlowWfleveVO nextWfVo = new FlowWfleveVO();//流转方向VO
	private NodeAttr nodeAttr = new NodeAttr();//用户和部门共有部分

	public FlowWfleveVO getNextWfVo() {
		return nextWfVo;
	}

	public void setNextWfVo(FlowWfleveVO nextWfVo) {
		this.nextWfVo = nextWfVo;
	}

	public boolean isRight() {
		return isRight;
	}

	public void setRight(boolean isRight) {
		this.isRight = isRight;
	}

	public FlowWfoperateVO getOpVo() {
		return opVo;
	}

	public void setOpVo(FlowWfoperateVO opVo) {
		this.opVo = opVo;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public Node() {
		super();
	}

	public Node(Object userObject) {
		super(userObject);		
	}
	public Node(Object userObject,  boolean allowsChildren) {
		super(userObject, allowsChildren);		
	}

	public Node(Object userObject,  boolean allowsChildren, String memo) {
		super(userObject, allowsChildren);
		this.memo = memo;
	}
	
	/**
	 * Shares rather than copies the VOs, the NodeAttr and the user object with the source node;
	 * flag and isRight keep their defaults, and no children are copied.
	 */
	public Node(Node node){
		super();
		this.memo=node.getMemo();
		this.opVo = node.getOpVo();
		this.type = node.getType();
		this.nextWfVo=node.nextWfVo;
		this.userObject=node.getUserObject();
		this.nodeAttr=node.getNodeAttr();
	}
	public Node(Node node,boolean iscopychild){
		super();
		this.memo=node.getMemo();
		this.opVo = node.getOpVo();
		this.type = node.getType();
		this.nextWfVo=node.nextWfVo;
		this.userObject=node.getUserObject();
		this.nodeAttr=node.getNodeAttr();
		if(iscopychild){
			// Only direct children are copied, through the one-level constructor, so grandchildren
			// are dropped; the copies are new nodes, so the source keeps its own children.
			Enumeration<Node> en =node.children();
			while(en.hasMoreElements()){
				Node childeNode = en.nextElement();
				Node tempNode = new Node(childeNode);
				this.add(tempNode);
			}
		}else{
			return;
		}	
	}
	
	/**
	 * Every child's user object must be a NodeAttr with a non-null ID, otherwise the cast or
	 * equals call fails.
	 */
	public boolean isExistID(String id){
		boolean flag = false;
		Enumeration<Node> en = children();
		while(en.hasMoreElements()){
			Node subNode = en.nextElement();
			NodeAttr attr = (NodeAttr)subNode.getUserObject();
			if(attr.getId().equals(id)){
				flag = true;
				break;
			}
		}
		return flag;
	}	
	/**
	 * Returns a new empty Node rather than null when no child matches, so callers cannot tell a
	 * miss by testing for null.
	 */
	public Node getChildNode(String id) {
		Node node = new Node();
		Enumeration<Node> en = children();
		while(en.hasMoreElements()){
			Node subNode = en.nextElement();
			NodeAttr attr = (NodeAttr)subNode.getUserObject();
			if(attr.getId().equals(id)){
				node = subNode;
				break;
			}
		}
		return node;
	}
	
	public String toString(){
		String json = "";
		JSONArray array = new JSONArray();
		// A node without children yields "[]".
		if (this == null || this.getChildCount()<=0){
			json = array.toString();
			return json;
		}
		Enumeration<Node> deptEn =this.children();
		while (deptEn.hasMoreElements()) {
			Node deptNode =deptEn.nextElement();
			NodeAttr deptAttr = (NodeAttr)deptNode.getUserObject();
			JSONObject deptjson = new JSONObject();
			deptjson.put("id", deptAttr.getId());
			deptjson.put("name", deptAttr.getName());
			deptjson.put("deptType", deptAttr.getDeptType());				
			// Users are read one level below each department; deeper nodes are not included.
			Enumeration<Node> userEn = deptNode.children();
			JSONArray userArry = new JSONArray();
			while (userEn.hasMoreElements()) {
				JSONObject userObj = new JSONObject();
				Node userNode = userEn.nextElement();
				NodeAttr userAttr = (NodeAttr)userNode.getUserObject();
				userObj.put("id",userAttr.getId());
				userObj.put("name", userAttr.getName());
				userObj.put("status", userAttr.getStatus());					
				userArry.add(userObj);
			}
			// The user list is stored through its toString form rather than as the JSONArray
			// object.
			deptjson.put("user", userArry.toString());
			array.add(deptjson);
		}
		json = array.toString();
		return json;
	}
	
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public NodeAttr getNodeAttr() {
		return nodeAttr;
	}

	public void setNodeAttr(NodeAttr nodeAttr) {
		this.nodeAttr = nodeAttr;
	}
}
