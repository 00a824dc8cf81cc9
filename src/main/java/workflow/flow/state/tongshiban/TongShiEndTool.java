/*
 * Finishes one branch of a parallel split by queuing SQL rather than running it: each statement is
 * added as a {data source, SQL} pair to a vecSql list, beside changes to the parent log VO held in
 * flowbean. doEndTongShiBan picks one of three ends from the parent instance and its open-branch
 * count: endBranchState() with no parent, endBranchState(int) while other branches remain, and
 * endState for the last branch, which moves the parent on. huiJuEndHq closes the split early and
 * collapses ancestors left with one branch. Every path reads relation 0 of flowbean's opRelateVec
 * and the current instance from bean.
 */
package workflow.flow.state.tongshiban;

import java.util.Vector;

import workflow.common.GenId;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.state.FlowBean;
import workflow.flow.tool.DoLogReceive;
import workflow.flow.tool.DoWrite;
import workflow.free.flow.tool.DoEndFreeExamineTool;
import workflow.idea.IdeaSignTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowDeptUserVO;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowReceiveDataVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class TongShiEndTool {
	LogHelper log = new LogHelper(TongShiEndTool.class);

	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();

	public TongShiEndTool(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 * Example: a parent subflownum of "3" gives 2, so endBranchState(2) stores 2 on the parent;
	 * "1" gives 0, so endHqFlag is set and endState runs, which re-reads the parent and does its
	 * own decrement. subflownum must parse as an integer or parseInt throws.
	 */
	public void doEndTongShiBan() {

		// 找到其主流程
		FlowWorkflowinfoVO superVo = WorkFlowInfoTool.findById(bean
				.getFlowinfovo().getSuper());
		// 获取父流程，可能为空
		if (superVo == null || superVo.getWorkflowinfoid().equals("")) {
			endBranchState();
		} else {
			// 在其流程中减1， 若为零则，往下走
			int subFlowNum = Integer.parseInt(superVo.getSubflownum()) - 1;
			if (subFlowNum == 0) {
				// 结束此分支，无其他分支，进入下一动作
				flowbean.setEndHqFlag(true);
				endState();
			} else {
				endBranchState(subFlowNum);
			}
		}
	}

	/**
	 * 携带主分支上的 子流程数 当有其他分支，只需其产生的唯一一个分支生成日志，并结束本流程
	 * 
	 */
	public void endBranchState(int subFlowNum) {
		// Called while other branches of the split are still open; from doEndTongShiBan,
		// subFlowNum is the parent's count already lowered by one, and it is stored as given, not
		// lowered again.
		log.debug(Messages.getString("TongEndState_0"));
		Vector<String[]> vecSql = flowbean.getVecSql();
		// 登记日志
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		FlowOpRelationVO relationVo = flowbean
				.getOpRelateVec().get(0);
		FlowWfoperateVO opVo = relationVo.getOperateVo();
		FlowWflogVO superLogVo = flowbean.getSuperLogVo();
		FlowWorkflowinfoVO superVo = WorkFlowInfoTool.findById(infoVo.getSuper());

		log.debug(MessageFormat.format(Messages.getString("TongEndState_1"),
				superVo.getSubflownum()));
		superVo.setSubflownum(Integer.toString(subFlowNum));
		// 记录总分支线结束日志ID
		String startSubLogId = infoVo.getContent();

		// The branch's content holds the id of the log that started it; when empty it is looked up
		// through FlowLogTool with the parent's file type and record id.
		if (startSubLogId.equals("")) {
		    startSubLogId = FlowLogTool.getEndSubLogId(superVo
					.getFiletypeid(), superVo.getRecordid(), infoVo);
		}
		// 设置日志id
		String logId = GenId.getGenId().getId();
		log.debug(Messages.getString("TongEndState_4"));

		// 设置其主流程情况，此状态此分支环节已走过1
		superVo.setWflevelid(opVo.getNextwfleveid());
		superVo.setPrewflevelid(opVo.getWfleveid());
		superVo.setPremailtime(flowbean.getNowDate());
		superVo.setPremailuserid(bean.getUserid());
		superVo.setPremaildeptid(bean.getDeptid());

		// 清空授权信息
		superVo.setAccredituserid("");
		superVo.setAccredituserdept("");

		// 更新主流程中的状态
		String updateSql = WorkFlowInfoTool.getUpdateSql(superVo);
		// The update SQL captures superVo as it is now, so every parent field change must come
		// before this line.
		vecSql.add(new String[] { WBaseSymbol.dbSource, updateSql });

		// 更新依据同意签收表中状态
		IdeaSignTool.updateIdeaSignSql("0", bean,
				flowbean, superVo, infoVo, vecSql);

		// 结束分支状态
		FlowWflogVO logVo = new FlowWflogVO();
		logVo.setLogid(logId);
		logVo.setTitle(bean.getTitle());
		logVo.setWflevelid(infoVo.getWflevelid());
		// The entry keeps the branch's current level id but takes its level name from the next
		// level of relation 0.
		logVo.setWflevename(relationVo.getNextWfVo().getWflevename());

		logVo.setOperateid(opVo.getWfoperateid());
		logVo.setOperatename(opVo.getWfoperatename());
		logVo.setEndexamine("");
		logVo.setEndsublogid("");

		logVo.setReceivetime(flowbean.getNowDate());
		logVo.setFreedeptuser(superVo.getFreedeptuser());
		logVo.setStartfreewfleve(superVo.getStartfreewfleveid());
		logVo.setFreeflag(superVo.getFreeflag());
		logVo.setReceivename("结束分支");
		logVo.setSequence(infoVo.getUniqueid().trim());

		logVo.setExaminetag(superVo.getExaminetag());
		FlowLogTool.getLogSql(logVo, superLogVo, vecSql);

		// 父流程更新
		// 父流程的父日志的状态更新
		superLogVo.setEndexamine(FlowLogTool.setEndexamine(superLogVo
				.getEndexamine(), "0"));
		// 关联 子流程开始日志
		superLogVo.setEndsublogid(startSubLogId);
		superLogVo.setNextlogid(logId);

		// 更新 上级流程的日志
		FlowLogTool.getUpSuperSql(superLogVo, vecSql);

		// 删除出分支线的临时实例
		vecSql
				.add(new String[] {
						WBaseSymbol.dbSource,
						WorkFlowInfoTool.delInfoById(infoVo
								.getWorkflowinfoid()) });

		flowbean.setVecSql(vecSql);

	}

	/**
	 * 无主流程时，只需本分支生成日志，并结束本流程
	 * 
	 */
	public void endBranchState() {
		log.debug(Messages.getString("TongEndState_0"));
		Vector<String[]> vecSql = flowbean.getVecSql();
		// 登记日志
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		FlowOpRelationVO relationVo = flowbean
				.getOpRelateVec().get(0);
		FlowWfoperateVO opVo = relationVo.getOperateVo();
		FlowWflogVO superLogVo = flowbean.getSuperLogVo();

		// 记录总分支线结束日志ID
		String startSubLogId = infoVo.getContent();

		if (startSubLogId.equals("")) {
		    startSubLogId = FlowLogTool.getEndSubLogId(infoVo
					.getFiletypeid(), infoVo.getRecordid(), infoVo);
		}
		// 设置日志id
		String logId = GenId.getGenId().getId();

		// 更新依据同意签收表中状态
		IdeaSignTool.updateIdeaSignSql("0", bean,
				flowbean, infoVo, infoVo, vecSql);

		// 结束分支状态
		FlowWflogVO logVo = new FlowWflogVO();
		logVo.setLogid(logId);
		logVo.setTitle(bean.getTitle());
		logVo.setWflevelid(infoVo.getWflevelid());
		logVo.setWflevename(relationVo.getNextWfVo().getWflevename());

		logVo.setOperateid(opVo.getWfoperateid());
		logVo.setOperatename(opVo.getWfoperatename());
		logVo.setEndexamine("");
		logVo.setEndsublogid("");

		logVo.setReceivetime(flowbean.getNowDate());
		logVo.setFreedeptuser(infoVo.getFreedeptuser());
		logVo.setStartfreewfleve(infoVo.getStartfreewfleveid());
		logVo.setFreeflag(infoVo.getFreeflag());
		logVo.setReceivename("结束分支");
		logVo.setSequence(infoVo.getUniqueid().trim());

		logVo.setExaminetag(infoVo.getExaminetag());
		FlowLogTool.getLogSql(logVo, superLogVo, vecSql);

		// 父流程更新
		// 父流程的父日志的状态更新
		superLogVo.setEndexamine(FlowLogTool.setEndexamine(superLogVo
				.getEndexamine(), "0"));
		// 关联 子流程开始日志
		superLogVo.setEndsublogid(startSubLogId);
		superLogVo.setNextlogid(logId);

		// 更新 上级流程的日志
		FlowLogTool.getUpSuperSql(superLogVo, vecSql);

		// 删除出分支线的临时实例
		vecSql
				.add(new String[] {
						WBaseSymbol.dbSource,
						WorkFlowInfoTool.delInfoById(infoVo
								.getWorkflowinfoid()) });

		flowbean.setVecSql(vecSql);

	}

	/**
	 * 总分支在主分支上的状态：
	 * 
	 * 直正结束
	 * 
	 */
	public void endState() {
		log.debug(Messages.getString("TongEndState_0"));
		Vector<String[]> vecSql = flowbean.getVecSql();
		// 登记日志
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		FlowOpRelationVO relationVo = flowbean
				.getOpRelateVec().get(0);
		FlowWfoperateVO opVo = relationVo.getOperateVo();
		FlowWflogVO superLogVo = flowbean.getSuperLogVo();
		FlowWorkflowinfoVO superVo = WorkFlowInfoTool
				.findById(infoVo.getSuper());
		FlowWfleveVO nextWfVo = relationVo.getNextWfVo();

		log.debug(MessageFormat.format(Messages.getString("TongEndState_1"),
				superVo.getSubflownum()));
		// 记录总分支线结束日志ID
		String startSubLogId = infoVo.getContent();
		if (startSubLogId.equals("")) {
		    startSubLogId = FlowLogTool.getEndSubLogId(superVo
					.getFiletypeid(), superVo.getRecordid(), infoVo);
		}

		// 设置日志id
		String logId = GenId.getGenId().getId();
		log.debug(Messages.getString("TongEndState_2"));

		// 更新依据同意签收表中状态
		// 如果有上级，就设置为结束
		if (superVo.getSuper() != null && !superVo.getSuper().equals("")) {
			IdeaSignTool.updateIdeaSignSql("0", bean,
					flowbean, superVo, infoVo, vecSql);
		} else {
			IdeaSignTool.updateIdeaSignSql("1", bean,
					flowbean, superVo, infoVo, vecSql);
		}

		Vector<FlowDeptUserVO> deptUserVec = relationVo.getDeptUserVec();
		// 如果还有下一节点
		if (deptUserVec != null && deptUserVec.size() > 0) {
			// 更新主流程，以推进去空闲环节
			superVo.setWflevelid(nextWfVo.getWfleveid());
			superVo.setPrewflevelid(opVo.getWfleveid());
			superVo.setPremailtime(flowbean.getNowDate());
			superVo.setPremailuserid(bean.getUserid());
			superVo.setPremaildeptid(bean.getDeptid());
			superVo.setSigntag("0");
			superVo.setSigntime("");
			superVo.setSignid("");
			superVo.setAccredituserdept("");
			superVo.setAccredituserid("");

			// 令其主流程日志，可以进行日志流转
			superVo.setStattag("1");
			// The new log id goes into the parent's content, the field these methods read as a
			// branch's start log id when that instance is itself ended.
			superVo.setContent(logId);

			// 查询出自由流程状态，设置完 相关标志
			flowbean.setSuperVo(superVo);
			DoEndFreeExamineTool endFreeExamineTool = new DoEndFreeExamineTool(
					bean, flowbean);
			endFreeExamineTool.setCommonData();

			// 更新主流程中的状态
			String updateSql = WorkFlowInfoTool.getUpdateSql(superVo);
			vecSql.add(new String[] { WBaseSymbol.dbSource, updateSql });

			// 获得写信息的
			FlowWriteVO writeVo = relationVo.getWriteVo();
			writeVo.setLogid(logId);
			// The write record is tied to the new log and to the parent, since the branch instance
			// is deleted below.
			writeVo.setWorkflowinfoid(superVo.getWorkflowinfoid());

			relationVo.setWriteVo(writeVo);
			relationVo = DoWrite.doWrite(relationVo, flowbean,
					bean, vecSql);

			FlowReceiveDataVO receiveData = DoLogReceive.doLogReceive(relationVo);

			// 设置父流程日志
			FlowWflogVO logVo = new FlowWflogVO();
			logVo.setLogid(logId);
			logVo.setFreedeptuser(superVo.getFreedeptuser());
			logVo.setFreeflag(superVo.getFreeflag());
			logVo.setStartfreewfleve(superVo.getStartfreewfleveid());
			logVo.setExaminetag(superVo.getExaminetag());
			DoLogReceive.doLogSql(logVo, relationVo, receiveData, bean,
					flowbean, vecSql);
			// 父流程更新
			// 父流程的父日志的状态更新
			// 关联 子流程开始日志
			superLogVo.setEndsublogid(startSubLogId);
			// 设置状态为自动分支线的情况
			superLogVo.setEndexamine("-1");
			String superNextId = superLogVo.getNextlogid();
			if (!superNextId.equals("")) {
				// An existing nextlogid is kept after the new id, comma-joined: new id N and
				// existing E give "N,E".
				logId = MessageFormat.format("{0},{1}", logId, superNextId);
			}
			superLogVo.setNextlogid(logId);
			// 更新 上级流程的日志
			FlowLogTool.getUpSuperSql(superLogVo, vecSql);

			flowbean.getWorkInfovoMap().put(opVo, relationVo.getWriteVec());

		} else {
			bean.setException(Messages.getString("TongEndState_3"));
		}
		// 删除出分支线的临时实例
		vecSql.add(new String[] {
				WBaseSymbol.dbSource,
				WorkFlowInfoTool.delInfoById(infoVo
						.getWorkflowinfoid()) });

		// 设置主流程中分支数
		String subnum = superVo.getSubflownum().trim();
		// The count comes from the parent fetched at the top of this method, not from
		// doEndTongShiBan; "1" becomes "0".
		int num = Integer.parseInt(subnum);
		num = num - 1;
		superVo.setSubflownum(String.valueOf(num));

		// 清空授权信息
		superVo.setAccredituserid("");
		superVo.setAccredituserdept("");

		// 更新主流程中的状态
		String updateSql = WorkFlowInfoTool.getUpdateSql(superVo);
		vecSql.add(new String[] { WBaseSymbol.dbSource, updateSql });

		flowbean.setSuperVo(superVo);
		flowbean.setVecSql(vecSql);

	}

	/**
	 * 总分支线上任一分支提前结束，导致总分支线整体结束；
	 * 
	 * @param infoVo
	 *            当前分支实例
	 * @param superVo
	 *            主流程实例
	 * @param vecSql
	 *            待执行的 SQL
	 */
	public void huiJuEndHq(FlowWorkflowinfoVO infoVo,
			FlowWorkflowinfoVO superVo, Vector<String[]> vecSql) {
		FlowOpRelationVO relationVo = flowbean
				.getOpRelateVec().get(0);
		FlowWfoperateVO opVo = relationVo.getOperateVo();
		FlowWflogVO superLogVo = flowbean.getSuperLogVo();
		FlowWfleveVO nextWfVo = relationVo.getNextWfVo();

		// 记录总分支线结束日志ID
		String startSubLogId = infoVo.getContent();
		if (startSubLogId.equals("")) {
		    startSubLogId = FlowLogTool.getEndSubLogId(superVo
					.getFiletypeid(), superVo.getRecordid(), infoVo);
		}

		// 设置日志id
		String logId = GenId.getGenId().getId();
		log.debug(Messages.getString("TongEndState_2"));

		// 更新依据同意签收表中状态
		// 如果有上级，就设置为结束
		if (superVo.getSuper() != null && !superVo.getSuper().equals("")) {
			IdeaSignTool.updateIdeaSignSql("0", bean,
					flowbean, superVo, infoVo, vecSql);

		} else {
			IdeaSignTool.updateIdeaSignSql("1", bean,
					flowbean, superVo, infoVo, vecSql);
		}
		// 日志处理

		// 结束分支状态
		FlowWflogVO logVo = new FlowWflogVO();
		logVo.setLogid(logId);
		logVo.setTitle(bean.getTitle());
		logVo.setWflevelid(infoVo.getWflevelid());
		logVo.setWflevename(relationVo.getNextWfVo().getWflevename());

		logVo.setOperateid(opVo.getWfoperateid());
		logVo.setOperatename(opVo.getWfoperatename());
		logVo.setEndexamine("");
		logVo.setEndsublogid("");

		logVo.setReceivetime(flowbean.getNowDate());
		logVo.setFreedeptuser(superVo.getFreedeptuser());
		logVo.setStartfreewfleve(superVo.getStartfreewfleveid());
		logVo.setFreeflag(superVo.getFreeflag());
		logVo.setReceivename("结束分支");
		logVo.setSequence(infoVo.getUniqueid().trim());

		logVo.setExaminetag(superVo.getExaminetag());
		// Replaces the empty endexamine set above, so this log carries "hjendhq" where the other
		// end methods leave it blank.
		logVo.setEndexamine("hjendhq");
		FlowLogTool.getLogSql(logVo, superLogVo, vecSql);
		// Set directly to "0" here rather than through FlowLogTool.setEndexamine; the walk below
		// may change it to "-1".
		superLogVo.setEndexamine("0");

		// 删除出分支线的临时实例
		vecSql.add(new String[] {
				WBaseSymbol.dbSource,
				WorkFlowInfoTool.delInfoById(infoVo
						.getWorkflowinfoid()) });

		// 处理从下一级再往上查找出的可以处理的父实例
		String superId = infoVo.getSuper();
		FlowWorkflowinfoVO lastSuperVo = superVo;
		// Walks up while the current ancestor has exactly one branch and a parent of its own,
		// deleting it and moving to that parent. Example: B under P (subflownum "1", parent G), G
		// with "2": P is deleted and its content appended, G becomes lastSuperVo, and its count of
		// 2 stops the walk. An empty count or a top-level ancestor also stops it.
		while (!(superId == null || superId.equals(""))) {
			String num = lastSuperVo.getSubflownum();
			if (num == null || "".equals(num)) {
				superId = "";
			} else {
				// 情况子流程，即如传送回来的，至少有一个
				int count = Integer.parseInt(num);
				if (count == 1 && lastSuperVo.getSuper() != null
						&& !lastSuperVo.getSuper().equals("")) {
					// 首先删除可以被删除的父亲，且标识其日志
					vecSql.add(new String[] {
							WBaseSymbol.dbSource,
							WorkFlowInfoTool.delInfoById(lastSuperVo
									.getWorkflowinfoid()) });

					// 设置日志标识，同能一过来不一定为当前实例的状态
					if (!lastSuperVo.getContent().equals("")) {
						// startSubLogId gathers comma-separated start log ids, for example "S1"
						// then "S1,S2".
						startSubLogId += "," + lastSuperVo.getContent();
					}
					// 继续向上追索
					lastSuperVo = WorkFlowInfoTool.findById(lastSuperVo
							.getSuper());

					superId = lastSuperVo.getSuper();

					// 标识其日志为上分支情况
					superLogVo.setEndexamine("-1");
				} else {
					superId = "";
				}
			}
		}
		// 更新主流程，以推进去空闲环节
		lastSuperVo.setWflevelid(nextWfVo.getWfleveid());
		lastSuperVo.setPrewflevelid(opVo.getWfleveid());
		lastSuperVo.setPremailtime(flowbean.getNowDate());
		lastSuperVo.setPremailuserid(bean.getUserid());
		lastSuperVo.setPremaildeptid(bean.getDeptid());
		lastSuperVo.setSigntag("0");
		lastSuperVo.setSigntime("");
		lastSuperVo.setSignid("");
		lastSuperVo.setAccredituserdept("");
		lastSuperVo.setAccredituserid("");

		// 令其主流程日志，可以进行日志流转
		lastSuperVo.setStattag("1");

		// 查询出自由流程状态，设置完 相关标志
		DoEndFreeExamineTool endFreeExamineTool = new DoEndFreeExamineTool(
				bean, flowbean);
		endFreeExamineTool.setCommonData();

		// 设置主流程中分支数
		String subnum = lastSuperVo.getSubflownum().trim();
		if (!subnum.equals("")) {
			int num = Integer.parseInt(subnum);
			num = num - 1;
			lastSuperVo.setSubflownum(String.valueOf(num));
		}

		// 清空授权信息
		lastSuperVo.setAccredituserid("");
		lastSuperVo.setAccredituserdept("");

		// 更新主流程中的状态
		String updateSql = WorkFlowInfoTool.getUpdateSql(lastSuperVo);
		// One update for the surviving ancestor, built after all its fields are set; collapsed
		// ancestors get only delete statements.
		vecSql.add(new String[] { WBaseSymbol.dbSource, updateSql });

		// 父流程的父日志的状态更新
		// 关联 子流程开始日志
		superLogVo.setEndsublogid(startSubLogId);
		String superNextId = superLogVo.getNextlogid();
		if (!superNextId.equals("")) {
			logId = MessageFormat.format("{0},{1}", logId, superNextId);
		}
		superLogVo.setNextlogid(logId);

		// 更新 上级流程的日志
		FlowLogTool.getUpSuperSql(superLogVo, vecSql);
	}
}
