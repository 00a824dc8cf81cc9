/*
 * Turns a comma-separated selection of departments or dept*user pairs into a Node tree and hands
 * it to DoStation. When the next-step VO has a target in "sortId|roleId" form, the two parts go
 * into the VO, the target fields are cleared, a DraftState is pushed on a DeptContext, and
 * DoDeptUserScope resolves the selection. Otherwise the department service resolves it directly.
 * Empty input, or a selection that yields no usable pairs, throws FlowRuntimeException.
 */
package workflow.dept.tool;

import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DoStation;
import workflow.dept.state.common.DraftState;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;

public class ValidateWrite {

	private LogHelper log = new LogHelper(ValidateWrite.class);
	private ParameterBean bean = new ParameterBean();

	public ValidateWrite() {

	}

	public ValidateWrite(ParameterBean bean) {
		this.bean = bean;
	}

	public void doWrite(String write) {
		log.debug("workflow.dept.tool.doWrite() start...");
		log.info(MessageFormat.format(Messages.getString("ValidateWrite_0"),write));
		if (write == null || write.equals("")) {
			throw new FlowRuntimeException(Messages.getString("ValidateWrite_5"));

		} 

		String[] writeArr = JStringToolkit.splitString(write, ",");
		Node treeNode = new Node();

		FlowWfleveVO nextVo = bean.getNextwfVo().fetchData();

		String targetDept = nextVo.getTargetpeople().trim();
		log.info(MessageFormat.format(Messages.getString("ValidateWrite_1"),targetDept));
		if (!targetDept.equals("")) {

			// The value must contain "|". For example, "3|R7" gives sortId "3" and roleId "R7".
			String sortId = targetDept.substring(0, targetDept.indexOf("|"));
			log.debug(MessageFormat.format(Messages.getString("ValidateWrite_2"),sortId));
			String roleId = targetDept.substring(targetDept.indexOf("|") + 1);
			log.debug(MessageFormat.format(Messages.getString("ValidateWrite_3"),roleId));
			nextVo.setDeptLevel(sortId);
			nextVo.setRoleid(roleId);
			nextVo.setTargetdept("");
			nextVo.setTargetpeople("");
			bean.setNextwfVo(nextVo);

			nextVo = bean.getNextwfVo();
			DeptContext c = new DeptContext();
			c.setState(new DraftState(bean));
			c.push();
			if (writeArr != null) {

				// The mode is chosen from the whole string. Without any "*" it is "1" (department
				// ids), otherwise "2", so mixed input is handled as pairs.
				if (write.indexOf("*") == -1) {

					DoDeptUserScope doDept = new DoDeptUserScope(bean);

					treeNode = doDept.doAppointWrite("1", writeArr);
				} else {

					DoDeptUserScope doDept = new DoDeptUserScope(bean);
					treeNode = doDept.doAppointWrite("2", writeArr);
				}

				DoStation doStationIns = new DoStation(bean);
				doStationIns.doStation(treeNode,true);

			}
		} else {
			// With no target, plain department ids are expanded into their users by getDeptUser,
			// and dept*user pairs go through doNoScope.
			if (writeArr != null && !write.equals("")) {
	
				if (write.indexOf("*") == -1) {
	
					treeNode =  NodeTool.toNode(DeptServiceTool.getDeptService(bean.getSysid()).getDeptUser(write , ""));
					
				} else {
					treeNode = doNoScope(writeArr);
				}
				DoStation doStationIns = new DoStation(bean);
				doStationIns.doStation(treeNode,true);
			}
			else {
				throw new FlowRuntimeException(Messages.getString("ValidateWrite_4"));
			}
		}

	}
	/**
	 * Keeps only entries that split into exactly two parts and rejoins them. For example,
	 * ["D1*U1", "", "D2", "D3*U4"] gives "D1*U1,D3*U4". It throws if nothing remains.
	 */
	@SuppressWarnings("unchecked")
	private Node doNoScope(String[] writeArr) {
		Node treeNode = new Node();
		String str = "";
		for (int i =0;i<writeArr.length;i++) {
			if (!writeArr[i].equals("")) {
				String[] deptUserId = JStringToolkit.splitString(writeArr[i], "*");
				if (deptUserId !=null && deptUserId.length ==2) {
					if (str.equals("")) {
						str+=deptUserId[0]+"*"+deptUserId[1];
					}
					else {
						str= MessageFormat.format("{0},{1}{2}{3}", str,deptUserId[0],"*",deptUserId[1]);
					}
				}
			}
		}
		if (!str.equals("")) {
			treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(bean.getSysid()).getUser(str));			
		}
		else {
			throw new FlowRuntimeException(Messages.getString("ValidateWrite_6"));
		}
		return treeNode;
	}
}
