/*
 * Picks a handler for a draft and checks them against the next level. Only bound "8", or the bound
 * text from DraftState_1, is handled here; others pass to DBState. With a super file type or a
 * level type of "4", the handler comes from the flow log. Otherwise it is the first handler of the
 * flow, or the drafter. A handler whose dept and user do not fit the next level is replaced by
 * that dept's users in the next level's role. The result is then sent to DoStation.
 */
package workflow.dept.state.common;

import java.util.HashMap;

import workflow.cache.CacheAdmin;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.state.db.DBState;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.DoFileterUser;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.QueryLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWriteVO;

/**
 * <p>
 *  workflow.dept.state.common.DraftState是流程草稿状态的处理。<br>
 * 
 * 此类主要的任务就是找到草稿的办理人员，并判断其是否满足下一环节的角色与机构。<br>
 * 操作边界不满足条件时转向DBState状态。<br>
 * 如果有超步文档类型或环节类型为4，则从流程日志中查找办理人员；否则取流程的首个办理人员，
 * 取不到时取草稿的起草人员。<br>
 * 如果办理人员不满足下一环节的角色与机构，则取该机构下下一环节角色的办理用户。<br>
 * </p>
 *
 */
public class DraftState implements DeptState {
	private LogHelper log = new LogHelper(DraftState.class);

	private ParameterBean bean = new ParameterBean();

	public DraftState(ParameterBean bean) {
		this.bean = bean;
	}

	public DraftState() {
	}

	@Override
	public void handlePush(DeptContext c) {
		String bound = bean.getOpVo().getBound().trim();

		log.debug(MessageFormat.format(Messages.getString("DraftState_0"), bound));

		// No state is pushed after doState, so DoStation ends routing on this path.
		if (bound != null
				&& (bound.equals(Messages.getString("DraftState_1")) || bound
						.equals("8"))) {
			this.doState();
		} else {
			c.setState(new DBState(bean));
			c.push();
		}
	}

	@Override
	public void doState() {
		log.debug(Messages.getString("DraftState_2"));
		FlowWriteVO writeVo = bean.getWritevo();
		// The level type comes from the cache by the operation's level id.
		String wfType = CacheAdmin.getWfleve(bean.getOpVo().getWfleveid())
				.getWfleveType().trim();
		String deptId = "";
		String userId = "";
		if (!writeVo.getSuperfiletype().equals("") || wfType.equals("4")) {
			log.debug(Messages.getString("DraftState_5"));
			// 使用超步文档类型的流程日志查找办理人员
			QueryLogTool qLogTool = new QueryLogTool();
			// The map is keyed by log id and built for the super file type rather than the bean's
			// own file type.
			HashMap<String, FlowWflogVO> map = qLogTool.getLogMap(
					WBaseSymbol.dbSource, "FLOW_WFLOG", bean.getWritevo()
							.getSuperfiletype(), bean.getRecordid());
			String logId = bean.getWritevo().getLogid();
			if (logId.equals("")) {
				throw new FlowRuntimeException(
						Messages.getString("DraftState_6"));
			}
			FlowWflogVO logVo = map.get(logId);
			String superLogId = logVo.getSuperlogid();
			// Climbs parent logs until one has an empty super file type, then takes the sender of
			// the log just below it. For L3(X) to L2(X) to L1(""), the sender of L2 is used.
			// Reaching "0" first leaves dept and user empty, which throws below.
			while (!superLogId.equals("0")) {
				FlowWflogVO superVo = map.get(superLogId);
				// 上一记录的超步文档类型为空时，取当前记录的发送人。
				if (superVo.getSuperfiletype().equals("")) {
					deptId = logVo.getSenddeptid();
					userId = logVo.getSenduserid();
					break;
				}
				logVo = superVo;
				superLogId = logVo.getSuperlogid();
			}
		} else {
			log.debug(Messages.getString("DraftState_3"));
			// 取流程的首个办理人员，取不到时取起草人员。
			String firstId = bean.getFlowinfovo().getFirstuserid();
			if (!firstId.equals("") && firstId.indexOf("*") != -1) {
				String[] deptArr = JStringToolkit.splitString(firstId, "|$|");
				if (deptArr != null && deptArr.length > 0) {
					String[] userArr = JStringToolkit.splitString(deptArr[0],
							"*");
					if (userArr != null && userArr.length == 2) {
						deptId = userArr[0];
						userId = userArr[1];
					}
				}
			}
			// Falls back to the drafter whenever no user id came from the first handler.
			if (userId == null || userId.equals("")) {
				deptId = writeVo.getDraftdept();
				userId = writeVo.getDraftuser();
			}
			log.debug(MessageFormat.format(Messages.getString("DraftState_4"), deptId, userId));
		}

		log.info(MessageFormat.format(Messages.getString("DraftState_7"), deptId, userId));
		// Both log-based and first-handler lookups can end here with empty values.
		if (deptId.equals("") || userId.equals("")) {
			throw new FlowRuntimeException(Messages.getString("DraftState_8"));
		}
		FlowWfleveVO nextwfVo = bean.getNextwfVo();

		boolean isOnRole = (new DoFileterUser(bean)).isOnPosition(deptId,
				userId, nextwfVo.getRoleid(), nextwfVo.getDeptLevel());

		DoStation stationIns = new DoStation(bean);
		Node treeNode = new Node();
		boolean flag = true;
		DoFileterUser fileUser = new DoFileterUser(bean);
		// The flag is false whenever DoStation receives a role's user list instead of the chosen
		// user.
		if (!isOnRole) {
			// 如果角色与机构不符合，那么取该机构下下一环节角色的办理用户
			treeNode = fileUser.getRoleUser(deptId, nextwfVo);
			flag = false;
		} else {
			treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(
					bean.getSysid()).getUser(deptId, userId));
			// An empty user node, for example a user no longer in that dept, is also replaced by
			// the dept's role users.
			if (treeNode == null || treeNode.getChildCount() <= 0) {
				treeNode = fileUser.getRoleUser(deptId, nextwfVo);
				flag = false;
			}
		}
		stationIns.doStation(treeNode, flag);
	}
}
