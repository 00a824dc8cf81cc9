/*
 * Builds the operations offered at a free-flow step and either sends the user to a choice page or
 * runs the only option directly. The list starts with "go". If there is no running free parent, a
 * "huitui" return option may follow, and "endfree" is always added. If there is a running free
 * parent, a pending sequential examine replaces "go" with "shunxubanid"; otherwise "endexamine"
 * and possibly "huitui" are added. More than one option returns "2" with dispatch parameters set;
 * a single option goes to SelectFreeDept.
 */
package workflow.free.operate;

import java.util.HashMap;
import java.util.Vector;

import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.free.dept.SelectFreeDept;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 解析自由流程操作
 */
public class SelectFreeOperate {

	private LogHelper log = new LogHelper(SelectFreeOperate.class);

	private ParameterBean bean = new ParameterBean();

	/**
	 * 构造函数
	 * @param bean ParameterBean
	 */
	public SelectFreeOperate(ParameterBean bean) {
		this.bean = bean;
	}

	/**
	 * 循环自由流程中执行的解析
	 * @return String
	 */
	public String doFreeOperate() {
		String res = "";
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		Vector<FlowWfoperateVO> selectOpVec = new Vector<FlowWfoperateVO>(); // 提供选择的操作集合
		
		FlowWfoperateVO goopVo = new FlowWfoperateVO();
		goopVo.setWfoperateid("go");
		goopVo.setWfoperatename(MessageFormat.format(Messages.getString("SelectFreeOperate_0")));
		goopVo.setWfleveid(bean.getWfleveid());
		goopVo.setNextwfleveid(bean.getWfleveid());
		goopVo.setFlag("1");
		selectOpVec.add(goopVo);
		
		// 上级自由流程非运行状态或空
		FlowWorkflowinfoVO superInfoVo = WorkFlowInfoTool.findById(infoVo.getSuper());
		// The empty-super test comes first, so the null and freeflag checks on the parent run only
		// when a parent id is present.
		if (infoVo.getSuper().equals("") || superInfoVo == null || !superInfoVo.getFreeflag().equals("1")) {
			// 返回意见
			String backFreeUser = infoVo.getFreedeptuser(); // 当前自由流程中的返回节点编号
			// A "*" means at least one deptId*userId return entry is recorded.
			if (!backFreeUser.equals("") && backFreeUser.indexOf("*") != -1) { // 返回意見
				// Worked example: "|$|a*1|$|b*2|$|" trims to "|$|a*1|$|", so a return is offered.
				// A single entry "|$|a*1|$|" trims to "|$|", so no return is offered. This branch
				// therefore needs at least two entries.
				backFreeUser = backFreeUser.substring(0, backFreeUser.lastIndexOf("|$|")); // 减去了最后一个返回执行节点
				backFreeUser = backFreeUser.substring(0, backFreeUser.lastIndexOf("|$|") + 3);
				if (!backFreeUser.equals("|$|")) {
					FlowWfoperateVO backopVo = new FlowWfoperateVO();
					backopVo.setWfoperateid("huitui");
					backopVo.setWfoperatename(MessageFormat.format(Messages.getString("SelectFreeOperate_4")));
					backopVo.setWfleveid(bean.getWfleveid());
					backopVo.setNextwfleveid(bean.getWfleveid());
					backopVo.setFlag("1");
					selectOpVec.add(backopVo);
				}
			}
			
			// 结束自由流程
			FlowWfoperateVO endopVo = new FlowWfoperateVO();
			endopVo.setWfoperateid("endfree");
			endopVo.setWfoperatename(MessageFormat.format(Messages.getString("SelectFreeOperate_5")));
			endopVo.setWfleveid(bean.getWfleveid());
			endopVo.setNextwfleveid(bean.getWfleveid());
			endopVo.setFlag("1");
			selectOpVec.add(endopVo);
		} else { // 存在上级自由流程
			// 是否需要结束审查处理
			boolean isend = true;
			if (infoVo.getExaminetag().equals("2") && !infoVo.getExaminedept().equals("")) {
				isend = false;
				String nextWrite = infoVo.getExaminedept();
				// This picks the last entry: "|$|d1*u1|$|d2*u2|$|" becomes "|$|d1*u1|$|d2*u2"
				// here, then "d2*u2" on the next line. That entry's receiver name goes into the
				// option label.
				nextWrite = nextWrite.substring(0, nextWrite.lastIndexOf("|$|"));
				nextWrite = nextWrite.substring(nextWrite.lastIndexOf("|$|") + 3);
				FlowWfoperateVO nextVo = new FlowWfoperateVO();
				nextVo.setWfoperateid("shunxubanid");
				nextVo.setWfoperatename(MessageFormat.format(Messages.getString("SelectFreeOperate_1"), FlowLogTool.getReceiveName(nextWrite)));
				nextVo.setWfleveid(bean.getWfleveid());
				nextVo.setNextwfleveid(bean.getWfleveid());
				selectOpVec.add(nextVo);
				// 关闭循环流程
				selectOpVec.remove(goopVo);
			} 

			if (isend) {
				FlowWfoperateVO exopVo = new FlowWfoperateVO();
				exopVo.setWfoperateid("endexamine");
				exopVo.setWfoperatename(MessageFormat.format(Messages.getString("SelectFreeOperate_2")));
				exopVo.setWfleveid(bean.getWfleveid());
				exopVo.setNextwfleveid(bean.getWfleveid());
				exopVo.setFlag("1");
				selectOpVec.add(exopVo);

				// 是否自动返回
				String freeDeptUser = infoVo.getFreedeptuser();
				// Unlike the no-parent branch, one recorded entry is enough here to offer the
				// return, and this option's flag is left unset.
				if (!freeDeptUser.equals("") && freeDeptUser.indexOf("*") != -1) { // 存在返回用户节点
					FlowWfoperateVO onlyopVo = new FlowWfoperateVO();
					onlyopVo.setWfoperateid("huitui");
					onlyopVo.setWfoperatename(MessageFormat.format(Messages.getString("SelectFreeOperate_3")));
					onlyopVo.setWfleveid(bean.getWfleveid());
					onlyopVo.setNextwfleveid(bean.getWfleveid());
					selectOpVec.add(onlyopVo);
				}
			}
		}

		int size = selectOpVec.size();
		// The bean, the options and empty noSelect/muchRule values are packed as dispatch
		// parameters for the selectOp page. The returned "2" tells the caller to dispatch there.
		if (size > 1) {
			log.debug(Messages.getString("SelectFreeOperate_6"));
			bean.setFlag("selectfreedept");
			HashMap<String,Object> map = new HashMap<String,Object>();
			map.put("bean", bean);
			map.put("selectOpVec", selectOpVec);
			map.put("noSelectOpVec", null);
			map.put("muchRule", "");
			bean.setDispatchPara(map);
			bean.setDispatchPage(WBaseSymbol.selectOp);
			res = "2";
		} else {
			// Case by case, only the "shunxubanid" branch leaves exactly one option; every other
			// path holds at least two.
			if (size == 1) {
				log.debug(Messages.getString("SelectFreeOperate_7"));
				FlowWfoperateVO opVo = selectOpVec.elementAt(0);
				bean.setWfoperateid(opVo.getWfoperateid());
				bean.setWfoperatename(opVo.getWfoperatename());

				SelectFreeDept freeDept = new SelectFreeDept(bean);
				// SelectFreeDept reads the chosen operation from the bean set just above, and res
				// stays "".
				freeDept.doDept(); // 自动处理
			} else {
				throw new FlowRuntimeException(Messages.getString("SelectFreeOperate_8"));
			}
		}

		return res;
	}

}
