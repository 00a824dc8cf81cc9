/*
 * Routes a workflow step to departments named explicitly on the next level. handlePush reads the
 * department ids from the next level's role id; when they are present, doState loads those
 * departments' users as a tree and passes it to DoStation. An empty id list hands off to
 * DSameDeptState instead.
 */
package workflow.dept.state.department;

import workflow.common.JStringToolkit;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;

public class AssignDeptState implements DeptState
{
    private ParameterBean bean = new ParameterBean();
    /**
     * Filled by handlePush, so doState relies on that call having set it first.
     */
    private String deptIds = "";

    public AssignDeptState(ParameterBean bean){
        this.bean = bean;
    }

    public void doState()
    {
        deptIds = JStringToolkit.trimComma(deptIds);
        Node treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(bean.getSysid()).getDeptUser(deptIds,""));

        DoStation doStationIns = new DoStation(bean);
        doStationIns.doStation(treeNode,false);
    }

    public void handlePush(DeptContext c){
    	FlowWfleveVO nextWfVo = bean.getNextwfVo();
    	deptIds = nextWfVo.getRoleid();
    	
        if (!deptIds.equals("")){
            doState();
        }else{
            // 未指定部门时交给同部门状态处理
            c.setState(new DSameDeptState(bean));
            c.push();
        }
    }
}
