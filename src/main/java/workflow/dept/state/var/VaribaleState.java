/*
 * Handles a next node whose dept level is "7", which means its participants come from a workflow
 * variable. If the variable grants edit rights, ValidateWrite does the work. Otherwise the node's
 * "level|roleid" target is copied into its dept level and role id, and control moves on to
 * RoleState. Any other level goes straight to RoleState through the DeptContext.
 */
package workflow.dept.state.var;

import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.role.RoleState;
import workflow.dept.tool.GetWriteTool;
import workflow.dept.tool.ValidateWrite;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;

public class VaribaleState implements DeptState {
	private LogHelper log = new LogHelper(VaribaleState.class);

	private ParameterBean bean = new ParameterBean();
	/**
	 * Set only by doState and never reset on this instance; handlePush reads it right after
	 * doState to decide whether to pass on to RoleState.
	 */
	private boolean isPush = false;    //处理后是否pop出


	public VaribaleState(ParameterBean bean)
	{
		this.bean = bean;
	}

	public void handlePush(DeptContext c)
	{
        if(this.bean.getNextwfVo().getDeptLevel().trim().equals("7"))
        {
        	doState();
        	// doState has rewritten the next node's dept level and role id, so RoleState sees the
        	// new values.
        	if(isPush)
        	{
        		c.setState(new RoleState(this.bean));
        		c.push();
        	}
        }
        else
        {
			c.setState(new RoleState(this.bean));
			c.push();
        }
	}

	public void doState()
	{
		FlowWfleveVO nextWfVo = this.bean.getNextwfVo();
		GetWriteTool tool = new GetWriteTool(this.bean);

		//获取流程变量的操作权限
		String write = tool.getVarWrite(nextWfVo);
		
		  /**针对部门流程变量另外处理**/
		if(write!=null&&!"".equals(write))
		{
       //在参与者orignal中存放了部门/用户:部门/用户格式的串。所以需要对其做处理
      ValidateWrite validateTool = new ValidateWrite(this.bean);

      /**如果编辑权限不为空的话*/
      validateTool.doWrite(write);
		}
		else/**如果为空说明，需要指定相关的流程变量，指定相关参与者，所以退出请调用站长，继续判定*/
		{
			
			FlowWfleveVO nextWfVO=bean.getNextwfVo();/**获取下一节点**/
			
			String  targetPeople=nextWfVO.getTargetpeople();/**获取相关部门/角色**/
			
			// targetpeople must hold exactly two '|'-separated parts. For example, "2|r1" sets
			// dept level "2" and role id "r1" and clears targetpeople. A value with no '|' or with
			// three parts leaves isPush false and causes the exception below.
			if(targetPeople!=null&&!"".equals(targetPeople)&&targetPeople.indexOf("|")!=-1)
			{
				String[] typeArr=JStringToolkit.splitString(targetPeople,  "|");
				if(typeArr!=null&&typeArr.length==2)
				{
				nextWfVO.setDeptLevel(typeArr[0]);
				nextWfVO.setRoleid(typeArr[1]);
				nextWfVO.setTargetpeople("");
				bean.setNextwfVo(nextWfVO);
				isPush=true;
				}
				
			}
			if(!isPush)
			{
				throw new FlowRuntimeException(Messages.getString("ValidateWrite_5"));/**如果站长存在问题，则打印异常，说明流程设计问题**/
			}
		}
	}
}
