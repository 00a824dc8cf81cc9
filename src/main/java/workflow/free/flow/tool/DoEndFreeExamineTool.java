/*
 * Updates the parent flow record held in the FlowBean when a free-flow review step ends or steps
 * back. If the FlowBean's end flag is "1", the parent's free-flow state is cleared and its level
 * is restored from the saved start level. Otherwise, if the request's free flag is "1", the last
 * entry is trimmed from the parent's "|$|"-separated return list. The record is then stored back
 * on the FlowBean.
 */
package workflow.free.flow.tool;

import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 结束自由流程审查时更新上级流程信息
 */
public class DoEndFreeExamineTool {

	private LogHelper log = new LogHelper(DoEndFreeExamineTool.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	/**
	 * 构造函数
	 * 
	 * @param bean
	 *            ParameterBean
	 * @param flowbean
	 *            FlowBean
	 */
	public DoEndFreeExamineTool(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 * 设置上级流程数据
	 */
	public void setCommonData() {
		FlowWorkflowinfoVO superVo = flowbean.getSuperVo();

		// 结束自由流程
		if (flowbean.getEndFreeFlow().equals("1")) {

			log.debug(Messages.getString("DoEndFreeExamineTool_0"));
			superVo.setFreedeptuser("");
			superVo.setFreeflag("0");
			// 恢复进入自由流程前的节点
			superVo.setWflevelid(superVo.getStartfreewfleveid());
			superVo.setStartfreewfleveid("");
		} else if (bean.getFreeflag().equals("1")) {
			log.debug(Messages.getString("DoEndFreeExamineTool_1"));
			String backUser = superVo.getFreedeptuser();
			log.debug(MessageFormat.format(Messages.getString("DoEndFreeExamineTool_2"), backUser));
			if (backUser != null && !backUser.equals("")) {
				// 去掉最后一个返回节点
				backUser = backUser.substring(0, backUser.lastIndexOf("|$|"));
				backUser = backUser.substring(0, backUser.lastIndexOf("|$|") + 3);
				if (backUser.equals("|$|") || backUser.equals("")) {
					superVo.setFreedeptuser("");
				} else {
					superVo.setFreedeptuser(backUser);
				}
			}
		}
		flowbean.setSuperVo(superVo);
	}
}
