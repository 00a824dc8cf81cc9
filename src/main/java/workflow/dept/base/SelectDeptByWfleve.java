/*
 * Resolves which departments and users may be chosen for a flow direction. Any prefix before '|'
 * is dropped before the cache lookup. Directions of type "1" or "3" then dispatch on their
 * department level to the role, dept, user or group helper, or fall back to the service's lookup
 * of the write string. getWriteByWfleve returns that Node tree; getWriteByWfleveV runs the same
 * dispatch and flattens the tree's two levels, departments then users, into FlowDeptUserVO rows.
 * Any failure is rewrapped in FlowRuntimeException.
 */
package workflow.dept.base;

import java.util.Enumeration;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeAttr;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.service.DeptService;
import workflow.service.factory.DeptServiceFactory;
import workflow.vo.FlowDeptUserVO;
import workflow.vo.FlowWfleveVO;

public class SelectDeptByWfleve {
	
	/**
	 * 通过wfleve取得配置的可以选择的对象
	 */
	public Node getWriteByWfleve(String wfleveId,String write){
		Node node = null ;
		try {
			// Only the text after the first '|' is kept, so "a|17" becomes "17"; an id without '|'
			// is used as it is.
			int post = wfleveId.indexOf("|");
			if(post != -1){
				wfleveId = wfleveId.substring(post + 1);
			}
			FlowWfleveVO wfVo = CacheAdmin.getWfleve(wfleveId);
			
			String wfType = wfVo.getWfleveType();
			
			if(wfType.equals("1") || wfType.equals("3")){//选取对象
			
				DeptLevel deptLevel = DeptLevel.getDeptLevel(wfVo.getDeptLevel().trim());
				
				Node deptNode = new Node();
				// A code that DeptLevel does not map is null here, so the switch throws and the
				// catch rethrows it. The db, app and var levels fall to the default branch.
				switch(deptLevel){
					case role:{//按角色
						OtherByRole roleTool = new OtherByRole();
						deptNode = roleTool.getDeptUser(wfVo);
						return deptNode;
					}
					case dept:{
						OtherByDept deptTool = new OtherByDept();
						deptNode = deptTool.getDeptUser(wfVo);
						return deptNode;
					}
					case user:{//按用户
						UserByWfleve userTool = new UserByWfleve();
						deptNode = userTool.getDeptUser(wfVo);
						return deptNode;
					}
					case group:{
						OtherByGroup groupTool = new OtherByGroup();
						deptNode = groupTool.getDeptUser(wfVo);
						return deptNode;
					}
					default:{//什么都没有选择
						// With no helper for the level, the write string itself is handed to the
						// service to build the tree.
						DeptService deptService=DeptServiceFactory.creator();
						deptNode = NodeTool.toNode(deptService.getUser(write));
						return deptNode;
					}
				}
			}else if(wfType.equals("5")){
				// Type "5" yields a childless node marked "free" instead of a tree, and any other
				// type returns null.
				node = new Node();
				node.setMemo("free");
				node.setAllowsChildren(false);
			}
		} catch (Exception e) {
			// Every exception, including those thrown by the helpers and the null-level switch, is
			// rewrapped with its message and original cause.
			throw new FlowRuntimeException(e.getMessage(), e);
		}
		
		return node;
	}
	
	/**
	 * 通过wfleve取得配置的可以选择的对象 
	 * @param wfleveId 流向ID
	 * @param write 未配置选取对象时使用的用户字符串
	 */
	public Vector<FlowDeptUserVO> getWriteByWfleveV(String wfleveId,String write){
		Vector<FlowDeptUserVO> v = new Vector<FlowDeptUserVO>();
		// Unlike getWriteByWfleve, node starts as a fresh Node here, so for types other than "1",
		// "3" and "5" the walk below runs over this new node.
		Node node = new Node();
		try {
			int post = wfleveId.indexOf("|");
			if(post != -1){
				wfleveId = wfleveId.substring(post + 1);
			}
			FlowWfleveVO wfVo = CacheAdmin.getWfleve(wfleveId);
			
			String wfType = wfVo.getWfleveType();
			
			if(wfType.equals("1") || wfType.equals("3")){//选取对象
			
				DeptLevel deptLevel = DeptLevel.getDeptLevel(wfVo.getDeptLevel().trim());
				
				// This is the same dispatch as above, but the result is kept in node for
				// flattening instead of being returned directly.
				switch(deptLevel){
					case role:{//按角色
						OtherByRole roleTool = new OtherByRole();
						node = roleTool.getDeptUser(wfVo);
						break;
					}
					case dept:{
						OtherByDept deptTool = new OtherByDept();
						node = deptTool.getDeptUser(wfVo);
						break;
					}
					case user:{//按用户
						UserByWfleve userTool = new UserByWfleve();
						node = userTool.getDeptUser(wfVo);
						break;
					}
					case group:{
						OtherByGroup groupTool = new OtherByGroup();
						node = groupTool.getDeptUser(wfVo);
						break;
					}
					default:{//什么都没有选择
						DeptService deptService=DeptServiceFactory.creator();
						node = NodeTool.toNode(deptService.getUser(write));
						break;
					}
				}
			}else if(wfType.equals("5")){
				node.setMemo("free");
				node.setAllowsChildren(false);
			}
			
			// A helper can return null, for example OtherByRole with an empty roleid, and then the
			// vector comes back empty.
			if(node != null){
				Enumeration<Node> deptEn = node.children();
				while(deptEn.hasMoreElements()){//取得部门
					Node deptNode = deptEn.nextElement();
					// The tree is read as two levels: each child of the root is a department whose
					// NodeAttr gives its id and name, and each grandchild is a user.
					NodeAttr deptAttr = (NodeAttr)deptNode.getUserObject();
					
					String deptId =deptAttr.getId();
					String deptName = deptAttr.getName();
					
					Enumeration<Node> userEn = deptNode.children();
					
					while(userEn.hasMoreElements()){//循环取得用户
						Node userNode = userEn.nextElement();
						NodeAttr userAttr = (NodeAttr)userNode.getUserObject();
						
						String userId = userAttr.getId();
						
						// Each user becomes one row that repeats its department's id and name, so
						// a department with three users adds three rows.
						FlowDeptUserVO vo = new FlowDeptUserVO();
						vo.setDeptId(deptId);
						vo.setDeptname(deptName);
						vo.setUserid(userId);
						vo.setUserNm(userAttr.getName());
						
						v.add(vo);
					}
				}
				return v;
			}
		} catch (Exception e) {
			throw new FlowRuntimeException(e.getMessage(), e);
		}
		return v;
	}
}
