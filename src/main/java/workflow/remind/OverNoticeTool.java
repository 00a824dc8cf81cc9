/*
 * Works out overtime deadlines for a whole flow and for single steps by choosing a limit and a
 * start time, then passing both, with a department and user, to the OverTimeService from
 * OverTimeFactory; it also reads reminder types from CacheAdmin. The bean and flowbean fields
 * start as empty instances and are replaced only through the two-argument constructor. The methods
 * that read them therefore work on the values passed there.
 */
package workflow.remind;

import workflow.cache.CacheAdmin;
import workflow.flow.state.FlowBean;
import workflow.remind.overtime.DoDefineOverTime;
import workflow.service.OverTimeService;
import workflow.service.factory.OverTimeFactory;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowWfleveVO;

/**
 * 计算超时工具
 */
public class OverNoticeTool {
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();

	public OverNoticeTool() {

	}

	public OverNoticeTool(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	// 获取流程超时信息
	public String getFlowOverTime(String limit) {
		OverTimeService overTimeService = OverTimeFactory.getOverTimeServiceIns();
		String startTime = bean.getFlowinfovo().getFirstusertime();
		// An empty first-user time falls back to the current date from flowbean; a null value
		// would throw here.
		if (startTime.equals("")) {
			startTime = flowbean.getNowDate();
		}
		return overTimeService.getOverTime(bean, startTime, limit, bean.getWritevo().getDraftdept(),
				bean.getWritevo().getDraftuser());
	}

	// 获取超时时间
	public String getFlowOverTime(String limit, String startTime, String deptId, String userId) {
		OverTimeService overTimeService = OverTimeFactory.getOverTimeServiceIns();
		return overTimeService.getOverTime(null, startTime, limit, deptId, userId);
	}

	public String getWriteOverTime(String deptId, String userId, FlowOpRelationVO relationVo) {
		String overTime = "";
		FlowWfleveVO nextVo = relationVo.getNextWfVo();
		OverTimeService overTimeService = OverTimeFactory.getOverTimeServiceIns();
		String settime=bean.getSettime();
		String limitTime = "";
		// A settime containing "-" is returned as the deadline itself, with no service call.
		// Otherwise the limit comes, in order, from DoDefineOverTime when the next step's
		// overmodified is "1", from a non-empty settime, or from the step's own limited value, and
		// the deadline is counted from now.
		if (settime != null&& !"".equals(settime) && settime.indexOf("-") != -1) {
			overTime = settime;
		} else {
			if (nextVo.getOvermodified().trim().equals("1")) {
				// 计算
				limitTime = DoDefineOverTime.unitTime(relationVo.getOverTime(),
						nextVo.getLimited(), nextVo.getWaitdocombine());
			}else if(settime!=null&&!"".equals(settime)){
				limitTime=settime;
			}else {
				limitTime=nextVo.getLimited();
			}
			overTime= overTimeService.getOverTime(bean,flowbean.getNowDate(),limitTime,deptId,userId);
		}
		return overTime;
	}

	// 获取流程超时提醒方式
	public String getFlowNotifyType(String workflowId) {
		return CacheAdmin.getWorkFlowVo("", workflowId).getNotifytype();
	}

	// 根据步骤id获取办文超时提醒方式
	public String getWriteOverNotifyType(String wfleveId) {
		FlowWfleveVO nextVo = CacheAdmin.getWfleve(wfleveId);
		return getWriteOverNotifyType(nextVo);
	}

	// 获取办文超时提醒方式
	public String getWriteOverNotifyType(FlowWfleveVO wfVo) {
		String notifyType = "";
		// Only a step whose isnotify trims to "1" has a reminder type; any other value gives an
		// empty string.
		if (wfVo.getIsnotify().trim().equals("1")) {
			notifyType = wfVo.getWaitnotifytype();
		}
		return notifyType;
	}

	/*
	 * 获取主笔的超时时间 userId:主笔人员id deptId:主笔所属部门 wfVo:主笔所在步骤
	 */
	public String getWriteOverTime(String deptId, String userId,
			FlowWfleveVO wfVo, String curTime) {
		String overTime = "";
		// 设置主笔的超时时间
		String limitTime = "";

		// Here curTime serves both as DoDefineOverTime's input and as the start time, and the
		// service call gets no ParameterBean.
		if (wfVo.getOvermodified().trim().equals("1")) {
			limitTime = DoDefineOverTime.unitTime(curTime, wfVo.getLimited(),
					wfVo.getWaitdocombine());
		} else {
			limitTime = wfVo.getLimited();
		}
		overTime = getFlowOverTime(limitTime, curTime, deptId, userId);

		return overTime;

	}
}
