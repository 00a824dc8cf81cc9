/*
 * Builds the readable "course" text for a step: for each route, who receives the work, the move
 * from the current node to the next, any delegation note and how long the item waited.
 * flowcourse() makes one FlowCourseVO per relation in the flow bean's opRelateVec. It joins their
 * texts with no separator and stores both the text and the list back in the flow bean.
 * doFlowcourse does the same for one route, using a receiver string supplied by the caller. Both
 * take the wait time from calTime.
 */
package workflow.flow.tool;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import workflow.common.FlowDeptTool;
import workflow.common.FlowUserTool;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.flow.state.FlowBean;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowAccreditVO;
import workflow.vo.FlowCourseVO;
import workflow.vo.FlowDeptUserVO;
import workflow.vo.FlowOpRelationVO;

/**
 * 处理流程节点信息
 * 
 * 
 */
public class FlowCourseTool {
	private LogHelper log = new LogHelper(FlowCourseTool.class);

	/**
	 * Defaults used by the no-arg constructor; calTime then reads this bean's writevo.
	 */
	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public FlowCourseTool() {
	}

	public FlowCourseTool(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 * 节点处理信息存入flowbean中
	 * 
	 */
	public void flowcourse() {
		// A null relation list returns without setting any course data on the flow bean.
		Vector<FlowOpRelationVO> opRelationVec = flowbean.getOpRelateVec();
		// 显示计算时间
		String time = this.calTime();
		if (opRelationVec != null) {
			String flowcourse = "";
			Vector<FlowCourseVO> flowcourseVec = new Vector<FlowCourseVO>();
			for (int k = 0; k < opRelationVec.size(); k++) {
				String deptUserNameList = "";
				String accFlowCourse = "";
				FlowOpRelationVO relationVo = opRelationVec.elementAt(k);
				// Keyed "deptId*userId", the same key used when the records were built.
				HashMap<String, FlowAccreditVO> accreditMap = relationVo.getAccreditMap();
				String course = "";
				FlowCourseVO courseVo = new FlowCourseVO();
				courseVo.setCurWfleve(flowbean.getWfVo().getWflevename());
				courseVo.setNextWfleve(relationVo.getNextWfVo().getWflevename());
				courseVo.setOpName(relationVo.getOperateVo().getWfoperatename());
				courseVo.setStayTime(time);
				// 是否是本人办事
				if (relationVo.getWriteType().equals("1")) {
					courseVo.setName(MessageFormat.format(Messages.getString("FlowCourseTool_0"))); //$NON-NLS-1$
					Vector<FlowDeptUserVO> userVec = relationVo.getDeptUserVec();
					// An empty user list leaves course empty, but the FlowCourseVO is still added,
					// with an empty receiver.
					if (userVec != null&&userVec.size()>0) {
						FlowDeptUserVO deptUserVO;
						for (int i = 0; i < userVec.size(); i++) {
							deptUserVO = userVec.elementAt(i);
							//是否设置了授权
							FlowAccreditVO accInfoVo = accreditMap.get(deptUserVO
									.getDeptId()
									+ "*" + deptUserVO.getUserid());
							if (accInfoVo != null&&accInfoVo.getAccInfo()!=null&&!accInfoVo.getAccInfo().equals("")) {
								// Delegation notes from several users are appended with nothing
								// between them.
								accFlowCourse += accInfoVo.getAccInfo();
							}
							// Receivers become "name/full department", comma-joined, e.g.
							// "A/Dept1" then "A/Dept1,B/Dept2".
							if (deptUserNameList.equals(""))
								deptUserNameList = MessageFormat.format("{0}/{1}",
										deptUserVO.getUserNm(), deptUserVO.getAllDeptName());
							else
								deptUserNameList = MessageFormat.format("{0},{1}/{2}",
										deptUserNameList, deptUserVO.getUserNm(), deptUserVO.getAllDeptName());
						}
						course = MessageFormat.format(Messages
								.getString("FlowCourseTool_1"), deptUserNameList, //$NON-NLS-1$
								courseVo.getCurWfleve(), courseVo.getNextWfleve());
						String accCourse = accFlowCourse.equals("") ? "" : MessageFormat.format(Messages
								.getString("FlowCourseTool_2"),
								accFlowCourse);
						String stayTime = time.equals("") ? "" : MessageFormat.format(Messages
								.getString("FlowCourseTool_3"), time);
						course += accCourse + stayTime;
					}
				}
				// 是本部门办事
				else if (relationVo.getWriteType().equals("2")) {
					courseVo.setName(Messages.getString("FlowCourseTool_4")); //$NON-NLS-1$
					Vector<FlowDeptUserVO> deptVec = relationVo.getDeptUserVec();
					Map<String, Vector<FlowDeptUserVO>> deptMap = relationVo.getDeptUserMap();
					// Both the department list and the member map are needed. Otherwise this
					// relation adds an entry with no receiver text.
					if (deptVec != null && deptMap != null) {
						FlowDeptUserVO deptVo;
						for (int j = 0; j < deptVec.size(); j++) {
							deptVo = deptVec.elementAt(j);
							Vector<FlowDeptUserVO> deptUserVec = deptMap.get(deptVo.getDeptId());
							String deptUserNamelist = "";
							if (deptUserVec != null) {
								FlowDeptUserVO userVo;
								for (int i = 0; i < deptUserVec.size(); i++) {
									userVo = deptUserVec.elementAt(i);
									FlowAccreditVO accInfoVo = accreditMap.get(userVo
											.getDeptId()
											+ "*" + userVo.getUserid());
									if (accInfoVo != null&&accInfoVo.getAccInfo()!=null&&!accInfoVo.getAccInfo().equals("")) {
										accFlowCourse += accInfoVo.getAccInfo();
									}
									// Members of one department are joined by spaces, e.g. "A B".
									deptUserNamelist = deptUserNamelist.equals("") ? userVo.getUserNm() : MessageFormat.format("{0} {1}",
											deptUserNamelist, userVo.getUserNm());
								}
							}
							// Departments are comma-joined as "members/department", e.g. "A
							// B/Dept1,C/Dept2". A department with no members shows as "/Dept1".
							if (deptUserNameList.equals(""))
								deptUserNameList = deptUserNamelist + "/"
										+ deptVo.getAllDeptName();
							else
								deptUserNameList = MessageFormat.format("{0},{1}{2}{3}",
										deptUserNameList, deptUserNamelist, "/", deptVo.getAllDeptName());
						}
						course = MessageFormat.format(Messages
								.getString("FlowCourseTool_5")); //$NON-NLS-1$
						String accCourse = accFlowCourse.equals("") ? "" : MessageFormat.format(Messages
								.getString("FlowCourseTool_6"),
								accFlowCourse);
						String stayTime = time.equals("") ? "" : MessageFormat.format(Messages
								.getString("FlowCourseTool_7"), time);
						course += accCourse + stayTime;
					}
				}
				//分支流程如果没事，则表示本支流程结束
				else{
					// Any write type other than "1" or "2" is treated as the branch ending here,
					// with fixed receiver text.
					deptUserNameList="结束分支";
					course=MessageFormat.format("接收人:{0}#节点信息:{1}-->{2}#停留时长:{3}",
							   "结束分支",
								courseVo.getCurWfleve(), courseVo.getNextWfleve(),time);
				}
				courseVo.setReceive(deptUserNameList);
				courseVo.setAccInfo(accFlowCourse);
				flowcourseVec.add(courseVo);
				// Segments are joined directly, with no separator added between relations.
				flowcourse = flowcourse.equals("") ? course : flowcourse + course;
			}
			log.debug(MessageFormat.format(Messages
					.getString("FlowCourseTool_8"), flowcourse)); //$NON-NLS-1$
			flowbean.setFlowcourse(flowcourse);
			flowbean.setFlowcourseVec(flowcourseVec);
		} else
			return;
	}

	/**
	 * 处理已去没事的情况
	 */
	public void doFlowcourse(String deptUser) {
		// Unlike flowcourse, this takes no delegations into account, and the record's accInfo is
		// set to an empty string.
		String flowcourse = "";
		Vector<FlowCourseVO> flowcourseVec = new Vector<FlowCourseVO>();
		// 显示计算时间
		String time = this.calTime();
		Vector<FlowOpRelationVO> opRelationVec = flowbean.getOpRelateVec();
		// 是否支持多路由，本方法不支持多路由
		FlowOpRelationVO relationVo = opRelationVec.elementAt(0);
		FlowCourseVO courseVo = new FlowCourseVO();
		courseVo.setCurWfleve(flowbean.getWfVo().getWflevename());
		courseVo.setNextWfleve(relationVo.getNextWfVo().getWflevename());
		courseVo.setOpName(relationVo.getOperateVo().getWfoperatename());
		courseVo.setStayTime(time);
		String deptUserNameList = "";
		String course = "";
		// deptUser is a comma list of "deptId*userId" pairs. For example "D1*u1,D2*u2" names two
		// receivers, each shown as user name/full department name.
		String[] userArr = JStringToolkit.splitString(deptUser, ",");
		String[] everyArr;
		if (userArr != null) {
			for (int i = 0; i < userArr.length; i++) {
				// Each pair must split into two parts, because index 1 is read as the user id and
				// index 0 as the department id.
				everyArr = JStringToolkit.splitString(userArr[i], "*");
				if (deptUserNameList.equals(""))
					deptUserNameList = MessageFormat.format("{0}/{1}",
							FlowUserTool.getUserName(everyArr[1]),
							FlowDeptTool.getAllDeptName(everyArr[0]));
				else
					deptUserNameList = MessageFormat.format("{0},{1}/{2}",
							deptUserNameList,
							FlowUserTool.getUserName(everyArr[1]),
							FlowDeptTool.getAllDeptName(everyArr[0]));
			}
		}
		course = MessageFormat.format(Messages.getString("FlowCourseTool_1"), deptUserNameList, //$NON-NLS-1$
				courseVo.getCurWfleve(), courseVo.getNextWfleve());
		String stayTime = time.equals("") ? "" : MessageFormat.format(Messages
				.getString("FlowCourseTool_3"), time);
		course += stayTime;
		courseVo.setReceive(deptUserNameList);
		courseVo.setAccInfo("");
		flowcourseVec.add(courseVo);
		flowcourse = flowcourse.equals("") ? course : flowcourse + course;
		log.debug(MessageFormat.format(Messages
				.getString("FlowCourseTool_8"), flowcourse)); //$NON-NLS-1$
		flowbean.setFlowcourse(flowcourse);
		flowbean.setFlowcourseVec(flowcourseVec);
	}

	/**
	 * The wait time is the difference between the flow bean's current date and the receive time on
	 * the bean's writevo. With no receive time it stays empty, and callers then leave the
	 * stay-time text out.
	 */
	private String calTime() {
		String premailtime = this.bean.getWritevo().getReceivetime();
		String time = "";
		if (premailtime != null && !premailtime.equals("")) {
			time = JDateToolkit.diffTime(this.flowbean.getNowDate(), premailtime);
		}
		return time;
	}
}
