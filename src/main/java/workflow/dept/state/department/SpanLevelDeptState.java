/*
 * Counterpart of the direct-level search for departments further away, using bound "4", "5", "6"
 * or localized texts to call the span super, same and sub department queries. handlePush runs
 * doState only when the bound matches and the next level names no role. Every other case,
 * including a matching bound with a role id, moves on to DZhuBanState. doState builds the
 * department-type condition, obtains the department id string, converts the departments' users to
 * a tree and hands it to DoStation. It throws FlowRuntimeException when no department is found.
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
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;

public class SpanLevelDeptState implements DeptState
{
	private LogHelper log = new LogHelper(SpanLevelDeptState.class);
	private ParameterBean bean = new ParameterBean();
	
	public SpanLevelDeptState(ParameterBean bean){
		this.bean = bean;
	}
	public void doState(){
        log.debug(MessageFormat.format(Messages.getString("SpanLevelDeptState_0")));
        //根据operateVo取得其路由信息
        FlowWfoperateVO opVo = bean.getOpVo();
        
        Node treeNode = new Node();
        // Parsed from the operation's control condition and reused for both the department search
        // and the user lookup.
        String deptTypeCon = ConditionTool.getDeptTypeCon(opVo.getControlcond());
        log.debug(MessageFormat.format(Messages.getString("SpanLevelDeptState_1"), deptTypeCon));

        log.debug(MessageFormat.format(Messages.getString("SpanLevelDeptState_2"), opVo.getLevelnum()));
        String deptIdStr = "";
        // A bound outside the three branches leaves the id string empty, which leads to the
        // exception below.
        String bound = opVo.getBound().trim();
        //根据配置抓取部门
        if (bound.equals(Messages.getString("SpanLevelDeptState_3")) ||
            bound.equals("4")){
        	deptIdStr = DeptServiceTool.getDeptService(bean.getSysid())
        		.getSpanSuperDept(bean.getDeptid(),opVo.getLevelnum(),
        		opVo.getLevelbound(),deptTypeCon);
        }else if (bound.equals(Messages.getString("SpanLevelDeptState_4")) ||
                  bound.equals("5")){
            // Unlike the other two queries, the same-level search takes no level number.
            deptIdStr = DeptServiceTool.getDeptService(bean.getSysid())
            	.getSpanSameDept(bean.getDeptid(),opVo.getLevelbound(),deptTypeCon);
              
        }else if 
        	((bound.equals(Messages.getString("SpanLevelDeptState_5"))) ||
        			bound.equals("6")){
            deptIdStr = DeptServiceTool.getDeptService(bean.getSysid())
				.getSpanSubDept(bean.getDeptid(),opVo.getLevelnum(),
				opVo.getLevelbound(),deptTypeCon);
        }
        log.info(MessageFormat.format(Messages.getString("SpanLevelDeptState_6"), deptIdStr));
        if (!deptIdStr.equals("")){
            //将得到的部门字符串转换为树形结构
            treeNode = NodeTool.toNode(
            		DeptServiceTool.getDeptService(bean.getSysid())
            		.getDeptUser(deptIdStr ,deptTypeCon));

            DoStation doStationIns = new DoStation(bean);
            doStationIns.doStation(treeNode,false);
        }else 
            throw new FlowRuntimeException(
            		Messages.getString("SpanLevelDeptState_7"));
    }

    public void handlePush(DeptContext c){
        FlowWfoperateVO operateVo = bean.getOpVo();

        String bound = operateVo.getBound().trim();

        FlowWfleveVO nextwfVo = bean.getNextwfVo();

        if (bound != null &&
       		(bound.equals(Messages.getString("SpanLevelDeptState_8")) ||
            bound.equals(Messages.getString("SpanLevelDeptState_9")) ||
            bound.equals(Messages.getString("SpanLevelDeptState_10")) ||
            bound.equals("4") ||
            bound.equals("5") ||
            bound.equals("6"))){
            // A role id takes precedence: with one set, the span search is skipped even for a
            // matching bound. After DZhuBanState, DOtherState then uses the role id as department
            // ids.
            if (nextwfVo.getRoleid().equals("")){
            	doState();
            }else{
            	c.setState(new DZhuBanState(bean));
            	c.push();
            }
        }else{
        	// Unmatched bounds go to the same state as the role-id case above.
        	c.setState(new DZhuBanState(bean));
        	c.push();
        }
    }
}
