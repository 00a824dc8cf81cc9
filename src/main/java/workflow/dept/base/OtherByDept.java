/*
 * Builds the selectable tree for a flow direction configured by department: its roleid string is
 * passed to the department service, and the string that comes back is turned into a Node tree.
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

public class OtherByDept {
	/**
	 * 根据wfleveID取根节点
	 */
	public Node getDeptUser(String wfleveId){
		// The string overload looks the direction up in the cache and then delegates.
		FlowWfleveVO nextwfVo=CacheAdmin.getWfleve(wfleveId);
		return getDeptUser(nextwfVo);
	}
	/**
	 * 		按部门选取
	 */
	public Node getDeptUser(FlowWfleveVO nextwfVo){
		String roleIdStr = nextwfVo.getRoleid();

		// 取当前的部门类别对应的节点ID
		if(!roleIdStr.equals("")){

			DeptService deptService = DeptServiceFactory.creator();

			String user = deptService.getDeptUser(nextwfVo.getRoleid() , "");


			return NodeTool.toNode(user);
		}else{
			// An empty roleid is treated as a configuration error here, so this throws rather than
			// returning an empty tree.
			throw new FlowRuntimeException(Messages.getString("DOtherState_2"));
		}
	}
}
