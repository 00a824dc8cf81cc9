/*
 * Routes a step to the users of the sender's own department. handlePush accepts bound "7" or a
 * localized bound text only when the next level names no role. doState then loads the users of
 * bean.getDeptid() and passes the tree to DoStation. Every other case is passed on to
 * DirectLevelDeptState.
 */
package workflow.dept.state.department;

import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;

public class DSameDeptState implements DeptState
{
	private LogHelper log = new LogHelper(DSameDeptState.class);
	private ParameterBean bean = new ParameterBean();
	/**
	 * Set from the bean in handlePush, and doState reads its target, so handlePush must run first.
	 */
	private FlowWfoperateVO operateVo = new FlowWfoperateVO();
	
	public DSameDeptState(ParameterBean bean){
		this.bean = bean;
	}
	
	public DSameDeptState(){
		
	}

	public void handlePush(DeptContext c){
		operateVo = bean.getOpVo();
        String bound = operateVo.getBound().trim();
        
        log.info(MessageFormat.format(Messages.getString("DSameDeptState_0"),bound));
        
        FlowWfleveVO nextwfVo = bean.getNextwfVo();
        
        // Both conditions must hold: a matching bound with a non-empty role id still moves on to
        // DirectLevelDeptState.
        if (bound != null &&(bound.equals(
            Messages.getString("DSameDeptState_1")) ||
            bound.equals("7"))
            && nextwfVo.getRoleid().equals("")){
            doState();
        }else{
            c.setState(new DirectLevelDeptState(bean));
            c.push();
        }
	}

	public void doState(){
        log.debug(
        	Messages.getString("DSameDeptState_2"));
        
        String target = operateVo.getTarget();
        // A target of "1" is rejected with FlowRuntimeException before any department query is
        // made.
        if (target.equals("1")){
            log.error(MessageFormat.format(
            	Messages.getString("DSameDeptState_3")));
            throw new
            	FlowRuntimeException(Messages.getString("DSameDeptState_4"));
        }
        String deptCon = "";
        Node treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(bean.getSysid())
        	.getDeptUser(bean.getDeptid(),deptCon));

        DoStation doStationIns = new DoStation(bean);
        doStationIns.doStation(treeNode,false);
   }	 
}
