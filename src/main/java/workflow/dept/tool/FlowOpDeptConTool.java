/*
 * Builds a department query condition from an operation's control condition, adding an equality
 * test on the department variable's column when the condition names one.
 */
package workflow.dept.tool;

import workflow.locale.MessageFormat;
import workflow.vo.FlowWfoperateVO;

/**
 * 节点操作管理条件组件生成工具类
 * 
 */
public class FlowOpDeptConTool {

	public static String getQueryDeptCon(FlowWfoperateVO opVo,String deptVar){
		String cond = opVo.getControlcond();
		String deptType = ConditionTool.getDeptTypeCon(cond);
		String deptVarCon = "";
		deptVarCon = ConditionTool.getDeptVar(cond);
		//如果条件中存在部门变量，将其与部门类型条件合并
		if(!deptVarCon.equals("")){
			// For example, column DEPT_ID and deptVar 10 give DEPT_ID='10', which is joined to any
			// non-empty type condition with "and".
			deptVarCon = MessageFormat.format("{0}=''{1}''",deptVarCon,deptVar);
			if(deptType.equals("")){
				deptType = deptVarCon;
			}else{
				deptType = MessageFormat.format("{0} and {1}",deptType,deptVarCon);
			}
		}
		return deptType;
	}
	
	
}
