/*
 * Runs one workflow step from a parameter map: the map is turned into a ParameterBean, the bean's
 * flag selects one of six handlers, and the handler's result string comes back. The constructor's
 * map is the state both entry points share, and each call builds a new bean from it. doWorkFlow
 * returns the result directly and turns any exception into "0". doWorkFlowBean returns the bean,
 * with the result or the exception message written into it.
 */
package workflow.servlet;

import java.util.HashMap;
import java.util.Map;

import workflow.common.LogHelper;
import workflow.common.LogOutParameterBean;
import workflow.dept.state.SelectDept;
import workflow.flow.state.FlowInstance;
import workflow.free.dept.SelectFreeDept;
import workflow.free.flow.FreeFlowInstance;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.operate.SelectOperate;
import workflow.operate.SelectOption;

/**
 * StartWorkFlow.java
 * 
 * 该类作为layout的主控类。接收并分析传送过来的参数
 * 根据这些参数的不同，进行不同的操作。将业务操作分成几种不同模块来实现
 * 将业务模块区分为：方向选择模块、操作选择模块、
 * 人员选择模块、文单实例模块、自由人员选择模块、自由流转模块
 */
public class StartWorkFlow {
	private LogHelper log = new LogHelper(StartWorkFlow.class);
	/**
	 * The constructor replaces this empty HashMap with its argument. It keeps that same map
	 * object, not a copy, so changes the caller makes later are seen by the next call.
	 */
	private Map<String, Object> map = new HashMap<String, Object>();
	
	public StartWorkFlow(Map<String, Object> map) {
		this.map = map ;
	}

	/** 
	 * 根据传入参数中的flag标记决定执行哪个工作流处理模块
	 */
	public String doWorkFlow() {
		// "0" is the result for a blank or unknown flag and for any exception.
		String res = "0";
		try {
			log.debug("*******************************************************");
			log.debug("******-------------------------------------------------******");
			//从传入的参数表中得到参数
			ParameterBean bean = new DoBeanUtil().getBeanFromInterface(map);
			//记录所得到的参数
			log.info(MessageFormat.format(Messages.getString("StartWorkFlow_0"), bean.getTitle(), bean.getRecordid()));
			new LogOutParameterBean().outPara(bean);

			//取得工作流标识标记
			String flag = bean.getFlag();
			//根据flag的值决定跳转到哪个业务模块的处理
			if ((flag != null) && !flag.trim().equals("")) {
				// Lowercasing makes the flag match case-insensitive, so "SelectDept" reaches the
				// selectdept handler.
				flag = flag.toLowerCase();
				if (flag.equals("selectoption")) {
					//进行选项业务处理
					SelectOption selectOption = new SelectOption(bean);
					res = selectOption.doOption();
				} else if (flag.equals("selectoperate")) {
					//进行操作业务处理
					SelectOperate selectOperate = new SelectOperate(bean);
					res = selectOperate.doOperate();
				} else if (flag.equals("selectdept")) {
					//人员选择处理
					SelectDept selectDept = new SelectDept(bean);
					res = selectDept.doDept();
				} //得到流程实例，并进行处理
				  else if (flag.equals("flowinstance")) {
					FlowInstance flowInstance = new FlowInstance(bean);
					res = flowInstance.dealWorkFlow();
				} //自由选择人员的处理模块
				  else if (flag.equals("selectfreedept")) {
					  SelectFreeDept selectFreeDept = new SelectFreeDept(bean);
					res = selectFreeDept.doDept();
				} //自由流转的业务处理模块
				else if (flag.equals("free")) {
					FreeFlowInstance freeInstance = new FreeFlowInstance(bean);
					res = freeInstance.dealWorkFlow();
				}
			}

		} catch (Exception e) {
			log.error("", e);
			log.debug(e.getMessage());
			res = "0";
		}
		// The result is logged on every path, including after an exception.
		log.info(MessageFormat.format(Messages.getString("StartWorkFlow_1"), res));

		return res;
	}

	/** 
	 * 根据传入参数中的flag标记决定执行哪个工作流处理模块，
	 * 结果和异常信息写回参数bean中返回
	 */
	public ParameterBean doWorkFlowBean() {

		//从传入的参数表中得到参数
		ParameterBean bean = new DoBeanUtil().getBeanFromInterface(map);
		// The bean is built before the try block, so an exception while reading the map propagates
		// to the caller instead of being written into a bean.
		try {

			log.debug("*******************************************************");
			log.debug("******-------------------------------------------------******");
			String res = "0";
			//记录所得到的参数
			log.info(MessageFormat.format(Messages.getString("StartWorkFlow_0"), bean.getTitle(), bean.getRecordid()));
			new LogOutParameterBean().outPara(bean);

			//取得工作流标识标记
			String flag = bean.getFlag();
			//根据flag的值决定跳转到哪个业务模块的处理
			if (flag != null && !flag.trim().equals("")) {
				flag = flag.toLowerCase();
				if (flag.equals("selectoption")) {
					//进行选项业务处理
					SelectOption selectOption = new SelectOption(bean);
					res = selectOption.doOption();
				} else if (flag.equals("selectoperate")) {
					//进行操作业务处理
					SelectOperate selectOperate = new SelectOperate(bean);
					res = selectOperate.doOperate();
				} else if (flag.equals("selectdept")) {
					//人员选择处理
					SelectDept selectDept = new SelectDept(bean);
					res = selectDept.doDept();
				} //得到流程实例，并进行处理
				  else if (flag.equals("flowinstance")) {
					FlowInstance flowInstance = new FlowInstance(bean);
					res = flowInstance.dealWorkFlow();
				} //自由选择人员的处理模块
				  else if (flag.equals("selectfreedept")) {
					  SelectFreeDept selectFreeDept = new SelectFreeDept(bean);
					res = selectFreeDept.doDept();
				} //自由流转的业务处理模块
				else if (flag.equals("free")) {
					FreeFlowInstance freeInstance = new FreeFlowInstance(bean);
					res = freeInstance.dealWorkFlow();
				}

			}
			// Only "0" and "1" overwrite the flag. Any other result leaves the original flag, such
			// as "free", in the returned bean.
			if (res.equals("0") || res.equals("1"))
				bean.setFlag(res);
			return bean;
		} catch (Exception e) {
			log.error("", e);
			log.debug(e.getMessage());
			//进行异常处理
			bean.setException(e.getMessage());
			bean.setFlag("0");
			// Unlike doWorkFlow, this method logs the result only on the exception path.
			log.info(MessageFormat.format(Messages.getString("StartWorkFlow_1"), bean.getFlag()));
			return bean;
		}

	}
}
