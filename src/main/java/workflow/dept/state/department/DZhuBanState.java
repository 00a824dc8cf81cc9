/*
 * Routes a step to the users of the department returned by the flow info's getZhubandept().
 * handlePush accepts bound "10" or a localized bound text, and doState loads that department's
 * users and hands the tree to DoStation. Other bounds continue to DOtherState.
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
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;

public class DZhuBanState implements DeptState
{
	private LogHelper log = new LogHelper(DZhuBanState.class);
	private ParameterBean bean = new ParameterBean();
	/**
	 * Set from the bean in handlePush, and doState reads its target, so doState relies on that
	 * call coming first.
	 */
	private FlowWfoperateVO operateVo = new FlowWfoperateVO();
	
	public DZhuBanState(ParameterBean bean){
		this.bean = bean;
	}
	
	public DZhuBanState(){
		
	}

	public void handlePush(DeptContext c){
		operateVo = bean.getOpVo();
        String bound = operateVo.getBound().trim();
        if (bound.equals(Messages.getString("DZhuBanState_0")) ||
            bound.equals("10")){
            doState();
        }else{
        	c.setState(new DOtherState(bean));
        	c.push();
        }
	}
    
	public void doState()
    {
        log.debug(MessageFormat.format(Messages.getString("DZhuBanState_1")));
        FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
        
        // Without flow info the method returns without querying, dispatching or raising an error.
        if (infoVo != null){
            String zhubanDeptId = infoVo.getZhubandept();

            log.debug(MessageFormat.format(Messages.getString("DZhuBanState_2"), zhubanDeptId));
            
            String deptCon = "";
            Node treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(bean.getSysid())
            	.getDeptUser(zhubanDeptId, deptCon));
        
            // The target check comes after the department query, so a target of "1" throws
            // FlowRuntimeException only once the query has already run.
            String target = operateVo.getTarget().trim();
            if (target.equals("1")){
                throw new
                	FlowRuntimeException(
                		Messages.getString("DZhuBanState_3"));
            }
    
            DoStation doStationIns = new DoStation(bean);
            doStationIns.doStation(treeNode,false);
        }
    }	 
}
