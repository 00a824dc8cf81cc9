/*
 * Builds to-do ("write") records for the receivers of the next workflow node and collects their
 * insert statements. The first doWrite walks the relation's receiver list. In personal mode
 * (writeType "1") each user gets records through doEveryUserWrite. In department mode (writeType
 * "2") each department's members are taken from deptUserMap and handled by doDeptWrite.
 * doEveryUserWrite fills a record from the relation's write template, hands it with vecSql to
 * FlowWriteTool.getInserSql, and puts the new records at the front of the relation's writeVec.
 */
package workflow.flow.tool;

import java.util.HashMap;
import java.util.Vector;

import workflow.common.GenId;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.flow.state.FlowBean;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.remind.OverNoticeTool;
import workflow.service.factory.DeptServiceFactory;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowAccreditVO;
import workflow.vo.FlowDeptUserVO;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWriteVO;

public class DoWrite {
	private static LogHelper log = new LogHelper(DoWrite.class);

	/**
	 * 处理人员办事
	 */
	public static FlowOpRelationVO doWrite(FlowOpRelationVO relationVo, FlowBean flowbean,
			ParameterBean bean, Vector<String[]> vecSql) {
		log.debug(Messages.getString("DoWrite_0")); //$NON-NLS-1$
		Vector<FlowDeptUserVO> deptUserVec = relationVo.getDeptUserVec();
		FlowWfleveVO wfVo = relationVo.getNextWfVo();
		log.debug("后继节点是否配置了处理前事件：："
				+ wfVo.getPrehandle() + "  节点ID：" + wfVo.getWfleveid());
		FlowWfoperateVO opVo = relationVo.getOperateVo();
		log.debug("路由：："
				+ opVo.getWfoperateid());
		// With no receiver list, no record is built, the pre-handle event is not fired and
		// relationVo comes back unchanged.
		if (deptUserVec != null) {
			OverNoticeTool overTool = new OverNoticeTool(bean, flowbean);
			// 处理人员是本人办事
			if (relationVo.getWriteType().equals("1")) {
				// Each entry of deptUserVec is one receiving user here.
				for (int i = 0; i < deptUserVec.size(); i++) {
					FlowDeptUserVO deptUserVo = deptUserVec
							.elementAt(i);
					// When the over-time flag matches, the relation's write template is replaced
					// by one carrying this user's limit time, so the record built next uses it.
					if (WBaseSymbol.overTimeFlag.equals("2")) {
						FlowWriteVO writeVo = relationVo.getWriteVo().fetchData();
						writeVo.setLimittime(overTool.getWriteOverTime(deptUserVo
								.getDeptId(), deptUserVo.getUserid(),relationVo));
						relationVo.setWriteVo(writeVo);
					}
					doEveryUserWrite(deptUserVo, relationVo, flowbean, bean,vecSql);
				}
			}
			// 处理人员是本部门办事
			else if (relationVo.getWriteType().equals("2")) {
				// Here each entry of deptUserVec stands for a department, and its members are
				// looked up in deptUserMap by deptId. Limit time is computed per department with
				// an empty user id.
				for (int i = 0; i < deptUserVec.size(); i++) {
					FlowDeptUserVO deptUserVo = deptUserVec.elementAt(i);
					if (WBaseSymbol.overTimeFlag.equals("1")) {
						FlowWriteVO writeVo = relationVo.getWriteVo().fetchData();
						writeVo.setLimittime(overTool.getWriteOverTime(deptUserVo
								.getDeptId(), "",relationVo));
						relationVo.setWriteVo(writeVo);
					}
					doDeptWrite((Vector) relationVo.getDeptUserMap().get(
							deptUserVo.getDeptId()), relationVo, flowbean, bean,vecSql);
				}
			}
			log.debug("执行后继节点的处理前事件.....");
			HandleBusiness handle=new HandleBusiness(bean,null);
			log.debug("后继节点是否配置了处理前事件：："
					+ wfVo.getPrehandle() + "  节点ID：" + wfVo.getWfleveid());
			// Fired once per call, after the records for every receiver have been built.
			handle.handleEvent(wfVo.getPrehandle());
		} else
			log.debug("处理待办时，没事得到办理人");
		return relationVo;
	}

	/**
	 * Single-receiver form: it computes no limit time and fires no pre-handle event. Write types
	 * other than "1" and "2" build nothing.
	 */
	public static FlowOpRelationVO doWrite(FlowDeptUserVO deptUserVo,
			FlowOpRelationVO relationVo, FlowBean flowbean, ParameterBean bean,
			Vector<String[]> vecSql) {
		// 处理人员是本人办事
		if (relationVo.getWriteType().equals("1")) {
			doEveryUserWrite(deptUserVo, relationVo, flowbean, bean,vecSql);
		}
		// 处理人员是本部门办事
		else if (relationVo.getWriteType().equals("2")) {
			doDeptWrite((Vector) relationVo.getDeptUserMap().get(
					deptUserVo.getDeptId()), relationVo, flowbean, bean,vecSql);
		}
		return relationVo;
	}

	/**
	 * 处理本部门办事
	 */
	public static FlowOpRelationVO doDeptWrite(Vector<FlowDeptUserVO> userVec,
			FlowOpRelationVO relationVo, FlowBean flowbean, ParameterBean bean,
			Vector<String[]> vecSql) {
		// A department missing from deptUserMap yields a null list and adds no records.
		if (userVec != null) {
			for (int j = 0; j < userVec.size(); j++) {
				FlowDeptUserVO userVo = userVec.elementAt(j);
				doEveryUserWrite(userVo, relationVo, flowbean, bean,vecSql);
			}
		} else
			return relationVo;
		return relationVo;
	}

	/**
	 * 每个人员办事(包括授权办事)
	 */
	public static FlowOpRelationVO doEveryUserWrite(FlowDeptUserVO deptUserVo,
			FlowOpRelationVO relationVo, FlowBean flowbean, ParameterBean bean,
			Vector<String[]> vecSql) {
		// Collects this call's new records, which are later merged ahead of the relation's earlier
		// ones.
		Vector<FlowWriteVO> vec = new Vector<FlowWriteVO>();
		FlowWriteVO writeVo = relationVo.getWriteVo().fetchData();
		writeVo.setOrganiseid(DeptServiceFactory.creator().getOrgId(deptUserVo.getDeptId()));
		// 设置FlowBean中的后继节点信息
		flowbean.setNextWfVo(relationVo.getNextWfVo());
		writeVo.setWfleveid(relationVo.getNextWfVo().getWfleveid());
		writeVo.setWfleveName(relationVo.getNextWfVo().getWflevename());
		HashMap<String, FlowAccreditVO> accMap = relationVo.getAccreditMap();
		// Delegations are keyed "deptId*userId", e.g. department D1 and user u7 give "D1*u7".
		FlowAccreditVO accredit = accMap.get(deptUserVo
				.getDeptId()
				+ "*" + deptUserVo.getUserid());
		// A delegation counts only when it lists at least one delegate. In that case the original
		// user gets no record of their own and is stored only as giveaccuser.
		if (accredit != null && accredit.getDeptUserVec() != null
				&& accredit.getDeptUserVec().size() > 0) {
			log.debug(Messages.getString("DoWrite_1")); //$NON-NLS-1$
			// 为每个被授权人生成待办
			for (int j = 0; j < accredit.getDeptUserVec().size(); j++) {
				FlowDeptUserVO accUserVo = accredit
						.getDeptUserVec().elementAt(j);
				// The same writeVo is reused for every delegate, so each iteration gives it a
				// fresh id and overwrites the delegate fields set in the previous one.
				writeVo.setId(GenId.getGenId().getId());
				writeVo.setAccdeptid(accUserVo.getAccreditDeptId());
				writeVo.setAccflag(accUserVo.getAccFlag());
				writeVo.setAccinfo(accredit.getAccInfo());
				writeVo.setGiveaccuser(deptUserVo.getUserid());
				log.debug(MessageFormat.format(Messages.getString("DoWrite_2"), //$NON-NLS-1$
						deptUserVo.getUserid()));
				writeVo.setUserid(accUserVo.getUserid());
				writeVo.setDeptid(accUserVo.getDeptId());
				log.debug(MessageFormat.format(Messages.getString("DoWrite_3"), //$NON-NLS-1$
						accUserVo.getUserNm()));
				// The reminder list gets the object returned by writeVo.fetchData(), while writeVo
				// itself goes to the insert builder.
				FlowWriteVO remindWriteVo = writeVo.fetchData();
				vec.add(remindWriteVo);
				FlowWriteTool.getInserSql(writeVo,vecSql);
			}
		} else {
			writeVo.setId(GenId.getGenId().getId());
			writeVo.setUserid(deptUserVo.getUserid());
			writeVo.setDeptid(deptUserVo.getDeptId());
			log.debug(MessageFormat.format(Messages.getString("DoWrite_5"), //$NON-NLS-1$
					deptUserVo.getUserNm()));
			vec.add(writeVo);
			FlowWriteTool.getInserSql(writeVo,vecSql);
		}
		// New records come first: two earlier records plus a user with three delegates give a list
		// of five, the three new ones leading.
		vec.addAll(relationVo.getWriteVec());
		log.info(MessageFormat.format("待办提醒用户：{0}",vec.size()));
		relationVo.setWriteVec(vec);
		return relationVo;
	}
}
