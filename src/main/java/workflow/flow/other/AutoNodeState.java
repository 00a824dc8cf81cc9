/*
 * Handles an automatic workflow node. handlePush handles a next node of type "6" itself and hands
 * any other type to MergeFlowState. doState branches on whether the current node is a sub-flow
 * return node (type "4"). Each path runs the node's configured event and queues, rather than
 * executes, SQL for the next step (write row, log row, previous-log update, flow info update) in
 * flowbean's shared vecSql. Node value "0" means synchronous, where the event result picks
 * receivers and pushflow is false; any other value assigns the item to the current user and sets
 * pushflow true. Everything reads only the first entry of flowbean's operation relation vector.
 */
package workflow.flow.other;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.GenId;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.ext.delegation.DelegationEXE;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.state.merge.MergeFlowState;
import workflow.flow.state.shunxuban.ShunxuEndTool;
import workflow.flow.state.tongshiban.TongShiEndTool;
import workflow.flow.tool.FlowCourseTool;
import workflow.flow.tool.FlowWriteTool;
import workflow.flow.tool.HandleBusiness;
import workflow.idea.IdeaSignTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 自动节点
 * 
 */
public class AutoNodeState implements FlowState {
	private LogHelper log = new LogHelper(AutoNodeState.class);
	/**
	 * bean holds request data and is changed in place; flowbean holds the relation vector, the SQL
	 * batch and the push flag shared with whatever state runs next.
	 */
	private ParameterBean bean;
	private FlowBean flowbean;

	public AutoNodeState(ParameterBean _bean, FlowBean _flowbean) {
		this.bean = _bean;
		this.flowbean = _flowbean;
	}

	/**
	 * Reads only element 0 of opRelateVec, so the vector must not be empty; VirtualState creates
	 * this state only when it holds exactly one entry.
	 */
	public void handlePush(FlowContext c) {
		FlowWfleveVO nextWfVo = flowbean.getOpRelateVec()
				.get(0).getNextWfVo();
		// trim lets a padded value such as "6 " still match.
		String wfType = nextWfVo.getWfleveType().trim();
		log.debug(MessageFormat.format(Messages
				.getString("AutoNodeState_0"),
				wfType));
		// 判断如果是自动节点，否则按合并节点处理
		if (wfType.equals("6")) {

			// bean gets a reference to flowbean before processing, because some later calls
			// (HandleBusiness, DelegationEXE) receive only bean.
			bean.setFlowbean(flowbean);
			this.doState();
		} else {
			// Not an automatic node: pass the same beans to MergeFlowState and let the context
			// push again.
			c.setState(new MergeFlowState(bean, flowbean));
			c.push();
		}
	}

	/**
	 * Empties the four selection lists before either branch runs, then looks at the node the
	 * operation starts from: type "4" (a sub-flow return) goes to endSubFlow, every other type to
	 * noENdSubFlow.
	 */
	public void doState() {
		log.debug(Messages.getString("AutoNodeState_1")); //$NON-NLS-1$
		bean.setSelectdeptlist("");
		bean.setSelectuserlist("");
		bean.setSubflowdeptlist("");
		bean.setSubflowlist("");
		FlowOpRelationVO relationVo = flowbean
				.getOpRelateVec().elementAt(0);
		FlowWfoperateVO opVo = relationVo.getOperateVo();
		// 判断当前节点是否子流程返回的...
		FlowWfleveVO wfVo = CacheAdmin.getWfleve(opVo.getWfleveid());
		// 说明当前节点为子流程返回的
		if (wfVo.getWfleveType().equals("4")) {
			// 子流程结束逻辑
			endSubFlow();
		} else {
			noENdSubFlow();
		}
	}

	/**
	 * 非子流程的自动节点
	 */
	private void noENdSubFlow() {
		// Runs the next node's event, then queues a write row for the next node, a log row, an
		// update of the previous log and an update of the flow info, all in flowbean's vecSql.
		log.debug(Messages.getString("AutoNodeState_1")); //$NON-NLS-1$
		FlowOpRelationVO relationVo = flowbean
				.getOpRelateVec().elementAt(0);
		FlowWfoperateVO opVo = relationVo.getOperateVo();
		// 当前流程信息实体
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo().fetchData();
		// 数据库操作
		Vector<String[]> vecSql = flowbean.getVecSql();
		FlowWfleveVO nextNode = relationVo.getNextWfVo();
		FlowWfleveVO wfVo = CacheAdmin.getWfleve(opVo.getWfleveid());

		// 是否为子流程返回节点
		boolean isSubEnd = false;

		if (wfVo.getWfleveType().equals("4"))
			isSubEnd = true;

		// get invoke send...
		String invokerInfo = nextNode.getInvokecontent();
		log.debug(MessageFormat.format(Messages.getString("AutoNodeState_2"),invokerInfo)); //$NON-NLS-1$
		// 执行接口
		try {
			// HandleBusiness runs the event named in the next node's invokecontent; in the
			// synchronous case its result decides who receives the new item (see doSynAuto).
			HandleBusiness handle = new HandleBusiness(bean, null);
			Object exeRes = handle.handleEvent(invokerInfo);// 执行自动节点里的事件

			// 获取当前日志ID
			String logId = GenId.getGenId().getId();
			// 更新写表数据
			FlowWriteVO writeVo = relationVo.getWriteVo();
			writeVo.setLimittime("");
			writeVo.setPredeptid(bean.getDeptid());
			writeVo.setPreuserid(bean.getUserid());
			writeVo.setPreorganiseid(FlowDeptTool.getOrgId(bean.getDeptid()));
			writeVo.setReceivetime(flowbean.getNowDate());
			writeVo.setLimittime("1"); //$NON-NLS-1$
			writeVo.setWfleveid(nextNode.getWfleveid());
			writeVo.setWfleveName(nextNode.getWflevename());
			writeVo.setId(GenId.getGenId().getId());
			// Write row and log row get separate ids; logId ties the write row to its log and,
			// through nextlogid below, the previous log to this one.
			writeVo.setLogid(logId);
			writeVo.setWorkflowinfoid(bean.getFlowinfovo().getWorkflowinfoid());

			// 流程日志
			// 更新日志表
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh-mm-ss"); //$NON-NLS-1$
			// setTime is the wall-clock moment of this step, while receivetime reuses flowbean's
			// shared timestamp.
			String setTime = sdf.format(new Date()).toString();
			FlowWflogVO logVo = new FlowWflogVO();
			logVo.setLogid(logId);
			logVo.setTitle(bean.getTitle());
			logVo.setReceivetime(flowbean.getNowDate());
			logVo.setSettime(setTime);
			logVo.setWflevelid(opVo.getNextwfleveid());
			logVo.setWflevename(relationVo.getNextWfVo().getWflevename());
			logVo.setIdea(""); //$NON-NLS-1$
			logVo.setExaminetag(infoVo.getExaminetag());
			logVo.setStartexamine(""); //$NON-NLS-1$
			logVo.setEndexamine(""); //$NON-NLS-1$
			logVo.setOperateid(opVo.getWfoperateid());
			logVo.setOperatename(opVo.getWfoperatename());
			logVo.setEndsublogid(""); //$NON-NLS-1$
			logVo.setAccreditinfo(""); //$NON-NLS-1$
			logVo.setAccredit(""); //$NON-NLS-1$
			logVo.setAcctopid(""); //$NON-NLS-1$
			logVo.setSigndeptid("");
			logVo.setSignname("");
			logVo.setSigntime("");
			logVo.setSignuserid("");
			// sequence is taken from the flow's uniqueid; trim requires it to be non-null.
			logVo.setSequence(infoVo.getUniqueid().trim());

			// 逐条更新日志表
			FlowWflogVO superLogVo = flowbean.getSuperLogVo();
			// Closes the previous step's log: endexamine is updated through FlowLogTool with
			// "only", nextlogid points at the new log, and its update SQL is queued before this
			// step's write and log inserts.
			superLogVo.setEndexamine(FlowLogTool.setEndexamine(superLogVo
					.getEndexamine(), "only"));
			superLogVo.setNextlogid(logId);

			FlowLogTool.getUpSuperSql(superLogVo, vecSql);
			// wfleveValue "0" selects the synchronous branch and stops the push (pushflow false);
			// any other value takes the asynchronous branch and sets pushflow true.
			if (nextNode.getWfleveValue().trim().equals("0")) { //$NON-NLS-1$
				// 同步自动
				if (exeRes == null)
					exeRes = "0";

				// A null event result is treated as "0", giving a write row with no receiver.
				doSynAuto(exeRes.toString(), writeVo, logVo, superLogVo, vecSql);
				flowbean.setPushflow(false);
			} else {
				// 异步自动
				doAsynAuto(writeVo, logVo, superLogVo, vecSql);
				// 继续推进 流程
				flowbean.setPushflow(true);
				// bean is pointed at the new work item, its write row and the flow info so the
				// next push starts from the node just created.
				bean.setWorkitemid(writeVo.getId());
				bean.setWritevo(writeVo);
				bean.setFlowinfovo(infoVo);
				bean.setIshadata("true"); //$NON-NLS-1$
				log.debug(Messages.getString("AutoNodeState_6")); //$NON-NLS-1$
				flowbean.setNextWfVo(nextNode);
				log.debug(MessageFormat.format("自动节点继续推进流程:{0}",
						flowbean.isPushflow())); //$NON-NLS-1$
				bean.setUserid(bean.getUserid());
				log.debug(MessageFormat.format(Messages
						.getString("AutoNodeState_7"),
						flowbean.isPushflow())); //$NON-NLS-1$
			}

			// update info

			infoVo.setWflevelid(nextNode.getWfleveid());
			// Flow info records the move: current level becomes nextNode, previous level becomes
			// the node the operation left; this update is queued last.
			infoVo.setPrewflevelid(opVo.getWfleveid());
			String updateSql = WorkFlowInfoTool.getUpdateSql(infoVo);
			log.debug(MessageFormat.format("updateSql info sql:{0}",
					updateSql)); //$NON-NLS-1$
			// Each vecSql entry is a pair of {data source, SQL text}.
			vecSql.add(new String[] { WBaseSymbol.dbSource, updateSql });
			// 转下一个状态...
			flowbean.setVecSql(vecSql);

		} catch (Exception e) {
			e.printStackTrace();
			log.error(MessageFormat.format(Messages
					.getString("AutoNodeState_3"),
					e.getMessage(), e.getStackTrace())); //$NON-NLS-1$
			// Any failure, including one from the event, is logged and rethrown as
			// FlowRuntimeException; statements already added to vecSql in this call remain in the
			// shared vector.
			throw new FlowRuntimeException(Messages
					.getString("AutoNodeState_4")); //$NON-NLS-1$
		}

	}

	/**
	 * 子流程结束，执行返回处
	 */
	private void endSubFlow() {
		// Runs when the automatic node follows a sub-flow return node. startSubLogId identifies
		// the log that started the sub-flow and superVo the flow to return to; with one open
		// sub-flow the parent is reactivated and gets a new write row and log, otherwise ending is
		// handed to TongShiEndTool or ShunxuEndTool by examinetag.
		String sql = "";// 任意sql

		// 获取下一个数据库操作Vec
		Vector<String[]> vecSql = flowbean.getVecSql();
		FlowOpRelationVO relationVo = flowbean
				.getOpRelateVec().get(0);
		FlowWfoperateVO opVo = relationVo.getOperateVo();
		// 需要操作的下一个节点
		FlowWfleveVO nextNode = relationVo.getNextWfVo();
		// genId
		GenId genId = GenId.getGenId();
		// 子流程信息
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		// 需要操作的pre log
		FlowWflogVO superLogVo = flowbean.getSuperLogVo();

		// Defaults to the sub-flow info's content; replaced below by the only-info record's
		// content or, if still empty, looked up from the log table.
		String startSubLogId = infoVo.getContent();
		FlowWorkflowinfoVO superVo = null;
		// subNum stays 1 when there is an only-info record, so that case always returns straight
		// to the parent.
		int subNum = 1;
		// 判读是否为唯一子流程
		if (flowbean.getOnlyInfoVo() != null
				&& !flowbean.getOnlyInfoVo().getWorkflowinfoid().equals("")) {
			// Only-info case: the current info itself serves as the parent, and no idea-sign,
			// delete or parent lookup is done.
			startSubLogId = flowbean.getOnlyInfoVo().getContent();
			superVo = infoVo;// 当唯一子流程时
		} else {
			// 添加已办数据
			IdeaSignTool.updateIdeaSignSql(infoVo.getIswrite(), bean, flowbean,
					flowbean.getSuperVo(), infoVo, vecSql);
			// 删除informationdone数据库
			sql = WorkFlowInfoTool.delInfoById(bean.getFlowinfovo()
					.getWorkflowinfoid());
			log.debug(MessageFormat.format(
					Messages.getString("SubFlowTool_7"), sql)); //$NON-NLS-1$
			// Queues deletion of the finished sub-flow's info row; the parent row is then read
			// through the super id.
			vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

			superVo = WorkFlowInfoTool.findById(infoVo.getSuper());
			// 获取子流程数量
			if (startSubLogId.equals("")) {
				startSubLogId = FlowLogTool.getEndSubLogId(superVo
						.getFiletypeid(), superVo.getRecordid(), infoVo);
			}
			// Parent's count of open sub-flows, e.g. "3" leads to the end-tool branch. parseInt
			// throws NumberFormatException on an empty or non-numeric value, and this line is
			// outside the try, so that exception is not wrapped.
			subNum = Integer.parseInt(superVo.getSubflownum());
		}
		log.debug(MessageFormat.format(Messages
				.getString("SubFlowTool_8"), startSubLogId)); //$NON-NLS-1$

		// Last open sub-flow: queue an update setting the parent's STATTAG to 1, PREMAILTIME to
		// now and SUBFLOWNUM to 0.
		if (subNum == 1) {

			// 返回主流程
			sql = MessageFormat
					.format(
							"update FLOW_WORKFLOWINFO set STATTAG=''1'',PREMAILTIME=''{0}'',SUBFLOWNUM=''0'' where WORKFLOWINFOID=''{1}''",
							flowbean.getNowDate(), superVo
									.getWorkflowinfoid()); //$NON-NLS-1$
			log.debug(MessageFormat.format(Messages
					.getString("SubFlowTool_9"), sql)); //$NON-NLS-1$
			vecSql.add(new String[] { WBaseSymbol.dbSource, sql });

			// 生成WriteTable
			// -------------------------------------------------------
			// get invoke send...
			String invokerInfo = nextNode.getInvokecontent();
			log.debug(MessageFormat.format(Messages
					.getString("AutoNodeState_2"), invokerInfo)); //$NON-NLS-1$
			// 执行接口
			try {
				// Unlike noENdSubFlow, the event runs through DelegationEXE together with the
				// node's autonodetype.
				Object exeRes = DelegationEXE.executionAuto(invokerInfo,
						nextNode.getAutonodetype(), bean);// 执行自动节点里的事件

				// 获取新的ID
				String newLogId = genId.getId();
				// 得到logTool
				QueryLogTool qLogTool = new QueryLogTool();
				// 获取结束子流程的logVo
				FlowWflogVO starLogVo = qLogTool.getLogById(startSubLogId);
				// 获取需要返回节点log
				FlowWflogVO startFatherVo = qLogTool.getLogById(starLogVo
						.getSuperlogid());

				// 更新写表数据
				FlowWriteVO newWriteVo = relationVo.getWriteVo()
						.fetchData();
				// The new write row belongs to the parent flow: new log id, new row id and the
				// parent's workflowinfoid. File type and workflow come from startFatherVo, the log
				// that the sub-flow's start log names as its superlogid.
				newWriteVo.setLogid(newLogId);// logId
				newWriteVo.setId(genId.getId());
				newWriteVo.setWorkflowinfoid(superVo.getWorkflowinfoid());// workflowinfoId
				newWriteVo.setStattag("1");//

				// 重要 重要 重要 重要 重要 重要 重要 重要 重要 重要 重要 重要 重要
				// 一流程多类型需判断writeTable.filetypeId %sup%
				newWriteVo.setFiletypeid(startFatherVo.getFiletypeid());//
				newWriteVo.setFiletypename(startFatherVo.getFiletypename());
				newWriteVo.setWorkflowid(startFatherVo.getWorkflowid());
				newWriteVo.setWorkflowname(startFatherVo.getWorkflowname());
				String formUrl = CacheAdmin.getWfleve(
						startFatherVo.getWflevelid()).getFormurl();
				// The form URL is the parent node's own formurl, falling back to the parent
				// workflow's form when it is null or empty.
				FlowWorkflowVO flowVo = CacheAdmin.getWorkFlowVo("", startFatherVo
						.getWorkflowid());// IE
				if (formUrl == null || formUrl.equals(""))
					formUrl = flowVo.getForm();

				newWriteVo.setFormurl(formUrl);
				newWriteVo.setWaitdourl(flowVo.getWaitdourl());

				newWriteVo.setSuperfiletype("");//
				newWriteVo.setSuperworkflow("");//

				// 结构的时候需要特别注意 sortId,superfiletype,superworkflow?
				newWriteVo.setSortid(startFatherVo.getSequence());
				// 子流程处理结构应该和主流一致...
				newWriteVo.setSuperfiletype(startFatherVo.getSuperfiletype());//
				newWriteVo.setSuperworkflow(startFatherVo.getSuperworkflow());//

				newWriteVo.setLimittime("");
				newWriteVo.setReceivetime(flowbean.getNowDate());//
				newWriteVo.setLimittime("1");
				newWriteVo.setWfleveid(nextNode.getWfleveid());//
				newWriteVo.setWfleveName(nextNode.getWflevename());//

				// 流程日志东东
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd hh-mm-ss");
				String setTime = sdf.format(new Date()).toString();
				FlowWflogVO logVo = new FlowWflogVO();
				logVo.setLogid(newLogId);// 重要
				// The new log sits under the previous step's log through superlogid, while its
				// file type and workflow fields follow the parent.
				logVo.setSuperlogid(superLogVo.getLogid());//
				logVo.setTitle(bean.getTitle());
				logVo.setFiletypeid(startFatherVo.getFiletypeid());//
				logVo.setFiletypename(startFatherVo.getFiletypename());
				logVo.setWorkflowid(startFatherVo.getWorkflowid());
				logVo.setWorkflowname(startFatherVo.getWorkflowname());
				logVo.setReceivetime(flowbean.getNowDate());
				logVo.setSettime(setTime);
				logVo.setWflevelid(opVo.getNextwfleveid());
				logVo.setWflevename(relationVo.getNextWfVo().getWflevename());
				logVo.setIdea(""); //
				logVo.setExaminetag(infoVo.getExaminetag());
				logVo.setStartexamine("");
				logVo.setEndexamine("");
				logVo.setOperateid(opVo.getWfoperateid());
				logVo.setOperatename(opVo.getWfoperatename());
				logVo.setEndsublogid(""); //
				logVo.setAccreditinfo("");
				logVo.setAccredit("");
				logVo.setAcctopid("");
				logVo.setSigndeptid("");
				logVo.setSignname("");
				logVo.setSigntime("");
				logVo.setSignuserid("");
				logVo.setSequence(infoVo.getUniqueid().trim());

				// 逐条更新日志表
				superLogVo.setNextlogid(newLogId);
				// The previous log is closed as "endsub", and the parent's sub-flow count is set
				// to 0 in memory to match the UPDATE queued above.
				superLogVo.setEndexamine("endsub");
				superVo.setSubflownum("0");// 减少流程数量

				// 写表

				if (nextNode.getWfleveValue().trim().equals("0")) {// 同步自动

					if (exeRes == null)
						exeRes = "0";

					// Same synchronous/asynchronous split as in noENdSubFlow, but applied to the
					// parent-side rows.
					doSynAuto(exeRes.toString(), newWriteVo, logVo,
							superLogVo, vecSql);

					flowbean.setPushflow(false);
				} else {
					// 异步自动
					doAsynAuto(newWriteVo, logVo, superLogVo, vecSql);
					// 继续推进 流程
					flowbean.setPushflow(true);
					// 还原本次写表值
					bean.setFlag("selectoption");
					// bean now points at the parent's new item: flag selectoption, the next level
					// id, the new write row, and superVo as flow info.
					bean.setWfleveid(newWriteVo.getWfleveid());
					bean.setWorkitemid(newWriteVo.getId());
					bean.setWritevo(newWriteVo);
					bean.setFlowinfovo(superVo);
					bean.setIshadata("true"); //$NON-NLS-1$
					log.debug(Messages.getString("AutoNodeState_6")); //$NON-NLS-1$
					flowbean.setNextWfVo(nextNode);
					log.debug(MessageFormat.format(
							"自动节点继续推进流程:{0}", flowbean
									.isPushflow())); //$NON-NLS-1$
					// 设置当前节点处理人
					bean.setUserid(bean.getUserid());
					log.debug(MessageFormat.format(Messages
							.getString("AutoNodeState_7"),
							flowbean.isPushflow())); //$NON-NLS-1$
				}
			} catch (Exception e) {
				e.printStackTrace();
				log.error(MessageFormat.format(Messages
						.getString("AutoNodeState_3"),
						e.getMessage(), e.getStackTrace())); //$NON-NLS-1$
				throw new FlowRuntimeException(Messages
						.getString("AutoNodeState_4")); //$NON-NLS-1$
			}
			// -------------------------------------------------------
			flowbean.setSuperVo(superVo);
			flowbean.setSuperLogVo(superLogVo);
			superLogVo.setEndsublogid(startSubLogId);
			FlowLogTool.getUpSuperSql(superLogVo, vecSql);
			flowbean.setVecSql(vecSql);
		} else {
			// 判断 类型 分别处理...
			String examinetag = infoVo.getExaminetag();
			// A null examinetag, or any value other than 1, 2, 5 or 6, runs no end tool; the
			// idea-sign and delete SQL queued above still stay in vecSql.
			if (examinetag != null
					&& (examinetag.equals("1") || examinetag.equals("5"))) {
				TongShiEndTool endTool = new TongShiEndTool(bean, flowbean);
				endTool.doEndTongShiBan();
			} else if (examinetag != null
					&& (examinetag.equals("2") || examinetag.equals("6"))) {
				ShunxuEndTool endTool = new ShunxuEndTool(bean, flowbean);
				endTool.doEndShunxu();
			}

		}

	}

	/**
	 * 同步自动
	 * 
	 * @param exeRes
	 * @param writeVo
	 * @param logVo
	 * @param superLogVo
	 * @param vecSql
	 */
	private void doSynAuto(String exeRes, FlowWriteVO writeVo,
			FlowWflogVO logVo, FlowWflogVO superLogVo, Vector<String[]> vecSql) {

		// 接受人...
		String allDeptUser = "";
		// Dispatches on the event result: "0" writes one row with no receiver, "1" falls back to
		// doAsynAuto, and a value containing "*" is a comma list of dept*user pairs. Any other
		// value writes no row or log. FlowCourseTool runs afterwards in every case, with
		// allDeptUser still empty for "0" and for unmatched values.
		if (exeRes.equals("0")) {
			writeVo.setUserid("");//
			writeVo.setDeptid("");
			writeVo.setOrganiseid("");//
			FlowWriteTool.getInserSql(writeVo, vecSql);

			logVo.setReceiveid(""); //$NON-NLS-1$
			logVo.setReceivename("自动节点"); //$NON-NLS-1$
			FlowLogTool.getLogSql(logVo, superLogVo, vecSql);
		} else if (exeRes.equals("1")) {
			allDeptUser = bean.getDeptid() + "*" + bean.getUserid();
			// 异步自动
			doAsynAuto(writeVo, logVo, superLogVo, vecSql);
		} else if (exeRes.indexOf("*") != -1) {// 有信息返回即认为要选下一节点处理人
			allDeptUser = exeRes;
			// Example: "D1*U1,D2*U2" gives two write rows, each with a fresh id (user U1 with dept
			// D1, user U2 with dept D2), and receiveid "|$|D1*U1|$|D2*U2|$|". Entries that are
			// empty, lack "*" or don't split into exactly two parts are skipped.
			String[] userArr = JStringToolkit.splitString(exeRes, ","); //$NON-NLS-1$
			if (userArr != null && userArr.length > 0) {
				// 逐个处理...
				String logReceiveId = ""; //$NON-NLS-1$
				for (int i = 0; i < userArr.length; i++) {
					if (!userArr[i].equals("") && userArr[i].indexOf("*") != -1) { //$NON-NLS-1$ //$NON-NLS-2$
						String[] deptUser = JStringToolkit.splitString(
								userArr[i], "*"); //$NON-NLS-1$
						if (deptUser != null && deptUser.length == 2) {
							logReceiveId = logReceiveId + userArr[i] + "|$|"; //$NON-NLS-1$
							// "dept*user": the organisation comes from the receiver's dept.
							writeVo.setId(GenId.getGenId().getId());
							writeVo.setUserid(deptUser[1]);//
							writeVo.setDeptid(deptUser[0]);
							writeVo
									.setOrganiseid(FlowDeptTool.getOrgId(deptUser[0]));//
							FlowWriteTool.getInserSql(writeVo, vecSql);
						}
					}
				}
				// The leading separator is added only when at least one pair was accepted; with
				// none, the log is still written with an empty receiveid.
				if (!logReceiveId.equals(""))
					logReceiveId = "|$|" + logReceiveId; //$NON-NLS-1$

				logVo.setReceiveid(logReceiveId);
				logVo.setReceivename(FlowLogTool.getReceiveName(logReceiveId));
				FlowLogTool.getLogSql(logVo, superLogVo, vecSql);
			} else {
				// An empty split result falls back to the current user, as for "1".
				allDeptUser = bean.getDeptid() + "*" + bean.getUserid();
				// 异步自动
				doAsynAuto(writeVo, logVo, superLogVo, vecSql);
			}
		}

		FlowCourseTool tool = new FlowCourseTool(bean, flowbean);
		tool.doFlowcourse(allDeptUser);
	}

	/**
	 * 异步自动
	 * 
	 * @param writeVo
	 * @param logVo
	 * @param superLogVo
	 * @param vecSql
	 */
	private void doAsynAuto(FlowWriteVO writeVo, FlowWflogVO logVo,
			FlowWflogVO superLogVo, Vector<String[]> vecSql) {
		// Assigns the item to the current user and dept, queues its insert, then queues the log
		// with receiveid "|$|dept*user|$|" and receivename "userName/deptName" taken from
		// flowbean.
		writeVo.setUserid(bean.getUserid());//
		writeVo.setDeptid(bean.getDeptid());
		writeVo.setOrganiseid(FlowDeptTool.getOrgId(bean.getDeptid()));//
		FlowWriteTool.getInserSql(writeVo, vecSql);

		logVo.setReceiveid(MessageFormat.format("{0}{1}{2}{3}{4}", "|$|", bean
				.getDeptid(), "*", bean.getUserid(), "|$|")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		logVo.setReceivename(MessageFormat.format("{0}/{1}", flowbean
				.getUserName(), flowbean.getDeptName())); //$NON-NLS-1$
		FlowLogTool.getLogSql(logVo, superLogVo, vecSql);
	}
}
