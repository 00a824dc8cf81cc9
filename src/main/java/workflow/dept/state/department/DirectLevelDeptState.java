/*
 * Resolves recipients among departments directly above, beside or below the sender's department.
 * handlePush accepts bound "1", "2", "3" or their localized texts and otherwise passes on to
 * SpanLevelDeptState. doState builds a department-type condition from the operation's control
 * condition and asks the department service for the matching department id string by bound. It
 * then loads those departments' users as a tree for DoStation, and an empty result throws
 * FlowRuntimeException.
 */
package workflow.dept.state.department;

import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.tool.ConditionTool;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfoperateVO;

public class DirectLevelDeptState implements DeptState
{
	private LogHelper log = new LogHelper(DirectLevelDeptState.class);
	private ParameterBean bean = new ParameterBean();
	
	public DirectLevelDeptState(){
		
	}
	
	public DirectLevelDeptState(ParameterBean bean){
		this.bean = bean;
	}
	public void handlePush(DeptContext c){
		FlowWfoperateVO operateVo = bean.getOpVo();
        
		String bound = operateVo.getBound().trim();
        //直接上级、同级、下级
        if (bound != null &&
            (bound.equals(Messages.getString("DirectLevelDeptState_0")) ||
            bound.equals(Messages.getString("DirectLevelDeptState_1")) ||
            bound.equals(Messages.getString("DirectLevelDeptState_2")) ||
            bound.equals("1") ||
            bound.equals("2") ||
            bound.equals("3"))){
            doState();
        }else{
            c.setState(new SpanLevelDeptState(bean));
            c.push();
        }
	}

	public void doState(){
        log.debug(
        		MessageFormat.format(Messages.getString("DirectLevelDeptState_3")));
        //根据operateVo取得其路由信息
        FlowWfoperateVO opVo = bean.getOpVo();
        
        Node treeNode = new Node();
        // The same condition is used twice, to pick departments and again to filter users in
        // getDeptUser, so both results follow one department-type rule.
        String deptTypeCon = ConditionTool.getDeptTypeCon(opVo.getControlcond());
        log.debug(MessageFormat.format(Messages.getString("DirectLevelDeptState_4"), deptTypeCon));

        log.debug(MessageFormat.format(Messages.getString("DirectLevelDeptState_5"), opVo.getLevelnum()));
        // The bound is read again from the bean rather than passed from handlePush, so doState can
        // be called on its own. A bound matching none of the three branches leaves the id string
        // empty and ends in the exception below.
        String bound = opVo.getBound().trim();
        String deptIdStr = "";

        //根据配置抓取部门
        if (bound.equals(Messages.getString("DirectLevelDeptState_6")) ||
            bound.equals("1")){
        	// Level number and level bound are passed through to the service, while the same-level
        	// query takes no level number.
        	deptIdStr = DeptServiceTool.getDeptService(bean.getSysid())
        		.getDirectSuperDept(bean.getDeptid(),opVo.getLevelnum(),
        	    opVo.getLevelbound(),deptTypeCon);
        }else if
              (bound.equals(Messages.getString("DirectLevelDeptState_7")) ||
               bound.equals("2")){
        	  deptIdStr = DeptServiceTool.getDeptService(bean.getSysid())
        	  	.getDirectSameDept(bean.getDeptid(),opVo.getLevelbound(),deptTypeCon);
              
        }else if 
        	((bound.equals(Messages.getString("DirectLevelDeptState_8"))) ||
        	 (bound.equals("3"))){
        	deptIdStr = DeptServiceTool.getDeptService(bean.getSysid())
				.getDirectSubDept(bean.getDeptid(),opVo.getLevelnum(),
				opVo.getLevelbound(),deptTypeCon);
        }
        log.info(MessageFormat.format(Messages.getString("DirectLevelDeptState_9"), deptIdStr));
        // An empty id string means no department matched, and this is reported as a
        // FlowRuntimeException rather than an empty dispatch.
        if (!deptIdStr.equals("")){
            //将得到的部门字符串转换为树形结构
            treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(bean.getSysid())
            	.getDeptUser(deptIdStr ,deptTypeCon));

            DoStation doStationIns = new DoStation(bean);
            doStationIns.doStation(treeNode,false);
        }else
            throw new FlowRuntimeException(
            		Messages.getString("DirectLevelDeptState_10"));
    }
}
