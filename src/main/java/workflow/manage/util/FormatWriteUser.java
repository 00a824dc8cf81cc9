/*
 * Turns the selected-user and selected-department strings held in a ParameterBean into
 * per-operation Node trees and merges them into the bean's selection maps. formatListToMap reads
 * selectuserlist and selectdeptlist and looks up each operation through CacheAdmin. For each
 * operation it builds a root Node whose children are department nodes holding user nodes, and
 * stores it under that operation unless the key is already present. It then folds the bean's
 * usermap and deptmap into the selection maps and empties them. formatMapToList hands the bean to
 * DoMapToList for the opposite direction.
 */
package workflow.manage.util;

import java.util.HashMap;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.JStringToolkit;
import workflow.dept.tool.DoMapToList;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeAttr;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfoperateVO;
import workflow.wf.forout.WorkflowUtil;

/**
 * 封装被写当前选中的用户人员
 *
 */
public class FormatWriteUser {
	
	WorkflowUtil workflowUtil = WorkflowUtil.getInstance();
	/**
	 * 转换格式
	 * 初始化的选中步骤格式为字符串:
	 * 用户列表格式为:
	 *     opid(操作ID)=deptID(部门Id)*userID(被写人员Id)|$|deptID(部门Id)*userID(被写人员Id)|$|deptID(部门Id)*userID(被写人员Id),
	 *     opid(操作ID)=deptID(部门Id)*userID(被写人员Id)|$|deptID(部门Id)*userID(被写人员Id)|$|deptID(部门Id)*userID(被写人员Id)
	 * 部门列表的格式为:
	 *     opid(操作ID)=deptID(部门Id)*userID(被写人员Id)|$|deptID(部门Id)*userID(被写人员Id):deptID(部门Id)*userID(被写人员Id),
	 *     opid(操作ID)=deptID(部门Id)*userID(被写人员Id)|$|deptID(部门Id)*userID(被写人员Id)
	 *     各操作使用","分割,各部门使用":"分割,待人员使用"|$|"分割各个待人员之间，opid和内部使用"*"分割
	 * @param bean ParameterBean
	 * @return ParameterBean
	 */
	public static ParameterBean formatListToMap(ParameterBean bean) {
		String selectUserlist               = bean.getSelectuserlist();
		
		// The selection maps are filled in place, so they must already exist on the bean. New
		// trees go into the same map objects that are set back on the bean at the end.
		HashMap<FlowWfoperateVO, Node> selecuUserMap     = bean.getSelectusermap();	
		HashMap<FlowWfoperateVO, Node> selectDeptMap     = bean.getSelectdeptmap();
		// 格式: opid(操作ID)=deptID(部门Id)*userID(被写人员Id)|$|deptID(部门Id)*userID(被写人员Id)|$|deptID(部门Id)*userID(被写人员Id)					
		if (selectUserlist != null && !selectUserlist.equals("")) {
			String[] userArr = JStringToolkit.splitString(selectUserlist, ",");
			if (userArr != null) {
				for (int i = 0; i < userArr.length; i++) {
					// The operation id is everything before the first "=". An entry without "="
					// makes indexOf return -1, and substring then throws.
					String opId             = userArr[i].substring(0, userArr[i].indexOf("="));	
					FlowWfoperateVO opVo    = CacheAdmin.getOperateVO(opId);				
					// 如果没包含这个操作则加入到选中用户map
					if (!selecuUserMap.containsKey(opVo)) {						
						// Reached only for an operation not yet in the map. An operation already
						// present keeps its existing tree, and any later entry for the same
						// operation in the string is skipped.
						Node root = new Node();
						// For "51=12*100|$|12*101|$|13*102" this gives three pairs. The loop below
						// builds department 12 with users 100 and 101, and department 13 with user
						// 102, all under one root.
						String[] writeArr = JStringToolkit.splitString(userArr[i].substring(userArr[i].indexOf("=")+1), "|$|");
						if (writeArr != null) {
							for (int j=0; j < writeArr.length; j++) {
								String deptId  = writeArr[j].substring(0, writeArr[j].indexOf("*"));
								String userId  = writeArr[j].substring(writeArr[j].indexOf("*") + 1);
								
								// The first pair for a department creates its node, named by
								// FlowDeptTool.getAllDeptName. Later pairs reuse that node through
								// getChildNode, so users of one department stay together whatever
								// their order in the string.
								if (!root.isExistID(deptId)) {
									NodeAttr attr = new NodeAttr (); 
									// 封装节点属性
									attr.setId(deptId);
									attr.setName(FlowDeptTool.getAllDeptName(deptId));
									attr.setDeptType("");
									Node subNode = new Node(attr);
									
									NodeAttr usesrAttr = new NodeAttr(); 
									usesrAttr.setId(userId);
									usesrAttr.setName(FlowUserTool.getUserName(userId));
									usesrAttr.setStatus("");									
									Node userNode = new Node(usesrAttr);
									subNode.add(userNode);
									root.add(subNode);									
								} else {
									Node subNode = root.getChildNode(deptId);
									NodeAttr usesrAttr = new NodeAttr(); 
									usesrAttr.setId(userId);
									usesrAttr.setName(FlowUserTool.getUserName(userId));
									usesrAttr.setStatus("");									
									Node userNode = new Node(usesrAttr);
									subNode.add(userNode);
								}		
							}
						}						
						selecuUserMap.put(opVo, root);
					}					
				}
			}
		}
		
		String selectdeptList = bean.getSelectdeptlist();
		// 格式: opid(操作ID)=deptID(部门Id)*userID(被写人员Id)|$|deptID(部门Id)*userID(被写人员Id):deptID(部门Id)*userID(被写人员Id),
		// opid(操作ID)=deptID(部门Id)*userID(被写人员Id)|$|deptID(部门Id)*userID(被写人员Id)
		
		if (selectdeptList != null && !selectdeptList.equals("")) {
			String[] deptArr = JStringToolkit.splitString(selectdeptList, ",");
			if (deptArr != null) {
				for (int i=0; i < deptArr.length; i++) {
					String opId = deptArr[i].substring(0, deptArr[i].indexOf("="));	
					String writeUser = deptArr[i].substring(deptArr[i].indexOf("=")+1);
					FlowWfoperateVO opVo = CacheAdmin.getOperateVO(opId);
					Node root = new Node();
					// 如果没包含这个操作则加入到选中部门map
					if (!selectDeptMap.containsKey(opVo)) {							
						// 格式：deptID(部门Id)*userID(被写人员Id)|$|deptID(部门Id)*userID(被写人员Id)|$|deptID(部门Id)*userID(被写人员Id)   :		
						String[] writeArr = JStringToolkit.splitString(writeUser, ":");						
						// Unlike the user list, each ":"-separated group becomes its own
						// department node, even when two groups name the same department.
						for (int j = 0; j < writeArr.length; j++) {
							 Node subNode = new Node();
							 String[] deptUserArr = JStringToolkit.splitString(writeArr[j], "|$|");
							 for (int k=0; k < deptUserArr.length; k++) {
								 String[] userArr = JStringToolkit.splitString(deptUserArr[k], "*");
								 // Only the first pair of a group sets the department id and name.
								 // For later pairs only the user id is used, and their department
								 // part is ignored.
								 if (k == 0) {
									 NodeAttr attr = new NodeAttr();
									 attr.setId(userArr[0]);
									 attr.setName(FlowDeptTool.getAllDeptName(userArr[0]));
									 attr.setDeptType("");
									 subNode.setUserObject(attr);
								 }
								 // 封装节点属性
							    NodeAttr usesrAttr = new NodeAttr(); 
								usesrAttr.setId(userArr[1]);
								usesrAttr.setName(FlowUserTool.getUserName(userArr[1]));
								usesrAttr.setStatus("");									
								Node userNode = new Node(usesrAttr);
								subNode.add(userNode);							
							 }							
							 root.add(subNode);
						}												
					}										
					// The root is stored only for a new operation. For an operation already
					// present, the empty root created above is dropped.
					if (!selectDeptMap.containsKey(opVo)) {
						selectDeptMap.put(opVo, root);
					}
				}				
			}
		}
			
		// ===========部门和用户是分开存储，返回时合并到选中map中===========		
		
		HashMap<FlowWfoperateVO, Node> userMap     = bean.getUsermap();		
		// putAll runs after parsing, so an operation present in usermap replaces the tree just
		// parsed from the string for the same key.
		selecuUserMap.putAll(userMap);
		// The merged maps are emptied in place and set back, so the bean keeps the same map
		// objects but with no entries.
		userMap.clear();
		bean.setUsermap(userMap);
		HashMap<FlowWfoperateVO, Node> deptmap     = bean.getDeptmap();	
		selectDeptMap.putAll(deptmap);
		deptmap.clear();
		bean.setDeptmap(deptmap);

		//添加到选中map中去
	    bean.setSelectdeptmap(selectDeptMap);
	    bean.setSelectusermap(selecuUserMap);

		return bean;
	}
	
	/**
	 * The reverse conversion is left to DoMapToList.doDeptUserMap, and its result is returned as
	 * the bean.
	 */
	public static ParameterBean formatMapToList( ParameterBean bean ) {
		return new DoMapToList( ).doDeptUserMap( bean );
	}

}
