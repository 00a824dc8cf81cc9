/*
 * Builds the tree for a direction that names its participants directly. deptid and roleid are
 * parallel comma lists, and they are joined pair by pair into a dept*user list that the department
 * service turns into a Node tree. The string overload first looks the direction up in the cache.
 */
package workflow.dept.base;

import workflow.cache.CacheAdmin;
import workflow.common.JStringToolkit;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.service.DeptService;
import workflow.service.factory.DeptServiceFactory;
import workflow.vo.FlowWfleveVO;

public class UserByWfleve {
	public Node getDeptUser(String wfleveId){
		FlowWfleveVO wfVo=CacheAdmin.getWfleve(wfleveId);
		return getDeptUser(wfVo);
	}
	/**
	 * 将配置的deptid及userid组合为"部门*用户,"形式，取得对应的节点树。
	 */
	public Node getDeptUser(FlowWfleveVO wfVo){
		
		String deptIds= wfVo.getDeptid();
		// In this class roleid is read as the list of user ids.
		String userIds= wfVo.getRoleid();
		// The lists are paired by index, so deptid needs at least as many entries as roleid.
		// Otherwise a FlowRuntimeException reports the configuration error.
		String[] deptArray=JStringToolkit.splitString(deptIds ,",");
		String[] userArray=JStringToolkit.splitString(userIds ,",");
		if(userArray!=null&&(deptArray==null||deptArray.length<userArray.length)){
			throw new FlowRuntimeException("请查看流程配置，没有得到参与者");
		}
		// For example, deptid "d1,d2,d3" and roleid "u1,u2" give "d1*u1,d2*u2,". Departments
		// beyond the number of users are dropped, and every pair ends with a comma.
		StringBuffer user=new StringBuffer();
		for(int i=0 ; i<userArray.length ; i++){
			user.append(deptArray[i]);
			user.append("*");
			user.append(userArray[i]);
			user.append(",");
		}
		
		DeptService deptService=DeptServiceFactory.creator();
		
		// The same getUser call serves as the fallback in SelectDeptByWfleve; here it gets the
		// assembled pair list.
		Node treeNode = NodeTool.toNode(deptService.getUser(user.toString()));
				
		return treeNode;
	}
}
