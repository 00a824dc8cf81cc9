/*
 * Builds the selectable tree for a flow direction configured by role. The department level of the
 * first listed role decides which level the service queries, and every listed role is passed along
 * with that level.
 */
package workflow.dept.base;

import workflow.cache.CacheAdmin;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.service.DeptService;
import workflow.service.factory.DeptServiceFactory;
import workflow.vo.FlowWfleveVO;

public class OtherByRole {
	private LogHelper log=new LogHelper(OtherByRole.class);
	/**
	 * 根据wfleve ID 取得根节点
	 */
	public Node getDeptUser(String wfleveId){
		FlowWfleveVO nextwfVo=CacheAdmin.getWfleve(wfleveId);
		return getDeptUser(nextwfVo);
	}
	/**
	 * 	按角色选取
	 */
	public Node getDeptUser(FlowWfleveVO wfVo){
		
		// Stays null when roleid is empty, so callers must handle a null tree, unlike the dept and
		// group helpers, which throw.
		Node treeNode = null;

		String roleIdStr = wfVo.getRoleid();


		// 取当前的部门类别对应的节点ID
		if(!roleIdStr.equals("")){

			String[] roleId = JStringToolkit.splitString(roleIdStr, ",");
			
			DeptService deptService = DeptServiceFactory.creator();

			// Only the first role's level is looked up. For example, roleid "r1,r2" asks for the
			// level of r1 but still passes both ids to the level query.
			String deptLevel = deptService.getDeptlevel(roleId[0]);

			log.debug("节点配置的角色："+roleIdStr+" 部门级别："+deptLevel);

			treeNode = NodeTool.toNode(deptService.getDeptLevelUser(deptLevel ,  roleIdStr ,"") );
			
		}
		
		return treeNode;
	}
}
