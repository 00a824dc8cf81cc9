/*
 * Last department state before custom routing. For bound "11", "1", "3", "4", "5", "6", "9" or a
 * localized bound text, it treats the next level's role id as department ids and filters them with
 * a condition built from the operation and the bean's dept variable. It then hands the resulting
 * user tree to DoStation. Other bounds go to CustomState, and an empty role id raises
 * FlowRuntimeException.
 */
package workflow.dept.state.department;

import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.state.common.CustomState;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.FlowOpDeptConTool;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;

public class DOtherState implements DeptState
{
    private LogHelper log = new LogHelper(DOtherState.class);
    private ParameterBean bean = new ParameterBean();
    /**
     * Replaced by the bean's operation in handlePush, and doState reads it to build the query
     * condition, so calling doState alone uses this empty default object.
     */
    private FlowWfoperateVO operateVo = new FlowWfoperateVO();

    public DOtherState(ParameterBean bean){
        this.bean = bean;
    }

    public DOtherState(){
    	
    }

    public void doState()
    {
    	log.debug(MessageFormat.format(Messages.getString("DOtherState_0")));
    	FlowWfleveVO nextwfVo = bean.getNextwfVo();
        String roleIdStr = nextwfVo.getRoleid();
        log.debug(MessageFormat.format(Messages.getString("DOtherState_1"),roleIdStr));
        
        if (!roleIdStr.equals("")){
        
            Node treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(bean.getSysid())
            		.getDeptUser(nextwfVo.getRoleid() ,
                FlowOpDeptConTool.getQueryDeptCon(operateVo,bean.getDeptvar())));
    
            DoStation doStationIns = new DoStation(bean);
            doStationIns.doStation(treeNode,false);
        }else
            throw new FlowRuntimeException(
            		Messages.getString("DOtherState_2"));
    }

    public void handlePush(DeptContext c){
        operateVo = bean.getOpVo();
        
        String bound = operateVo.getBound().trim();
        
        // Bounds "4" to "6" reach this state from SpanLevelDeptState via DZhuBanState when the
        // role id is non-empty. Here the role's departments serve them.
        if (bound.equals(
            Messages.getString("DOtherState_3")) ||
            bound.equals("11") ||
            bound.equals("1") ||
            bound.equals("3") ||
            bound.equals("4") ||
            bound.equals("5") ||
            bound.equals("6") ||
            bound.equals("9")){
            doState();
        }else{
        	c.setState(new CustomState(bean));
        	c.push();
        }
    }
}
