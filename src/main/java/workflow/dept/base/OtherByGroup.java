/*
 * Builds the selectable tree for a flow direction configured by group: the roleid string goes to
 * the service's group lookup, and the result is converted into a Node tree.
 */
package workflow.dept.base;

import workflow.cache.CacheAdmin;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.Messages;
import workflow.service.DeptService;
import workflow.service.factory.DeptServiceFactory;
import workflow.vo.FlowWfleveVO;

public class OtherByGroup {
	/**
	 * 取根节点
	 */
	public Node getDeptUser(String wfleveId){
		FlowWfleveVO wfleveVo=CacheAdmin.getWfleve(wfleveId);
		 
		return getDeptUser(wfleveVo);
	}
	/**
	 * 	取节点树
	 */
	public Node getDeptUser(FlowWfleveVO wfleveVo){
		
		
		String roleIdStr=wfleveVo.getRoleid();
		
		if(!roleIdStr.equals("")){

			DeptService deptService = DeptServiceFactory.creator();
			
			// The service answers with a string that NodeTool parses into the tree.
			Node treeNode = NodeTool.toNode(deptService.getGroupUser(roleIdStr , "") );
			
			return treeNode;
		}else{
			// An empty roleid throws a localized configuration error instead of yielding an empty
			// tree.
			throw new FlowRuntimeException(Messages.getString("GOtherState_2"));
		}
	}
}
