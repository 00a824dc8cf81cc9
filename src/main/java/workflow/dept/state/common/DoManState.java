/*
 * Reuses the last sender of the next level as its handler when the control condition contains
 * DOMAN. It walks up the flow log from the current log's parent to the nearest earlier log of that
 * level that has a sender and was not sent back. Where the log names accredited users, one of them
 * replaces the sender's user id. The chosen user is checked against the next level's role and dept
 * level. doState reports failure by setting the bean's exception to "1", and handlePush then
 * resets the flag and moves to WflistUserState.
 */
package workflow.dept.state.common;

import java.util.HashMap;

import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.dept.state.DeptContext;
import workflow.dept.state.DeptState;
import workflow.dept.state.DoStation;
import workflow.dept.tool.DeptServiceTool;
import workflow.dept.tool.DoFileterUser;
import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.manage.wfsupport.AccreditTool;
import workflow.monitor.QueryLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWfoperateVO;

/**
 * <p>
 *  workflow.dept.state.common.DoManState是指定办理人员状态。<br>
 * 
 * 验证包括以下几步：<br>
 * 1.判断控制条件中DOMAN字符是否存在。 如果存在就继续下一步，否则跳过DoManState状态转向WflistUserState状态进行转移。
 * <br>
 * 2.从流程日志中找到下一环节上一次的发送日志，获取其发送机构id与发送人员；如果有受权用户则取受权用户。<br>
 * 3.判断该用户是否符合下一环节的roleid与deptlevel，符合则交由DoStation处理，
 * 否则设置异常标志，转向WflistUserState状态。<br>
 * </p>
 *
 */
public class DoManState implements DeptState {

	private LogHelper log = new LogHelper(DoManState.class);

	private ParameterBean bean = new ParameterBean();

	/**
	 * Set from the bean in handlePush. It holds the control condition that is tested for DOMAN.
	 */
	private FlowWfoperateVO operateVo = new FlowWfoperateVO();

	public DoManState(ParameterBean bean) {
		this.bean = bean;
	}

	/**
	 * Leaves the default bean in place, which is enough for calling findSuper directly.
	 */
	public DoManState() {
	}

	@Override
	public void handlePush(DeptContext c) {
		operateVo = bean.getOpVo();
		String cond = operateVo.getControlcond();

		log.debug(MessageFormat.format(Messages.getString("DoManState_0"), cond));
		// 如果流程控制条件中 DOMAN 没有配置那么直接跳过 DoManState处理，转向WflistUserState处理
		if (cond != null && cond.indexOf("DOMAN") != -1) {
			// On success, DoStation has already handled the node and no further state is pushed.
			this.doState();
			if (bean.getException().equals("1")) {
				log.debug(MessageFormat.format(Messages.getString("DoManState_1")));
				// 复原上一次的状态为初始状态
				bean.setException("");
				// The flag is cleared first so that later states do not see this failure.
				c.setState(new WflistUserState(bean));
				c.push();
			}
		} else {
			c.setState(new WflistUserState(bean));
			c.push();
		}
	}

	@Override
	public void doState() {
		log.debug(Messages.getString("DoManState_2"));
		// 从流程记录中，找到下一环节上一次有发送人的父流程日志
		FlowWflogVO logVo = this.getSuperLogVO();
		// A missing log or an empty sender dept or user ends the attempt here.
		if (logVo == null || logVo.getSenddeptid().equals("")
				|| logVo.getSenduserid().equals("")) {
			// 异常设置特设值
			bean.setException("1");
			return;
		}
		log.debug(MessageFormat.format(Messages.getString("DoManState_3"), logVo.getLogid()));
		String deptId = logVo.getSenddeptid();
		// Starts as the original sender. It may be replaced below by an accredited user, while
		// deptId stays the sender's dept.
		String userId = logVo.getSenduserid();

		log.info(MessageFormat.format(Messages.getString("DoManState_4"), deptId, userId));
		// 判断受权用户是否为当前to标签的处理人员
		String giveUser = logVo.getGiveaccuser().trim();

		log.info(MessageFormat.format(Messages.getString("DoManState_5"), giveUser));

		if (!giveUser.equals("")) {
			// 分解受权用户
			String[] giveUserArr = JStringToolkit.splitString(giveUser,
					"|$|");
			// With one accredited user, the entry is either a bare user id or dept*user. In the
			// second case the text after the first "*" is used, so "D1*U9" gives "U9".
			if (giveUserArr.length == 1) {
				// 只有一个受权用户时，用户id取受权用户id
				if (giveUser.indexOf("*") == -1) {
					userId = giveUserArr[0];
				} else {
					userId = giveUserArr[0].substring(giveUserArr[0]
							.indexOf("*")
							+ "*".length());
				}
			} else {
				// With several accredited users, the accredit list is searched for the entry
				// ending in "*"+sender. For "D2*U5|$|D3*U7" and sender U7, the dept is "D3", and
				// AccreditTool resolves the user.
				userId = "";
				String[] sccreditArr = JStringToolkit.splitString(logVo
						.getAccredit(), "|$|");
				String sccreditdeptId = "";
				if (sccreditArr != null) {
					AccreditTool accTool = new AccreditTool();
					for (int i = 0; i < sccreditArr.length; i++) {
						// 委托用户
						if (sccreditArr[i].endsWith("*" + logVo.getSenduserid())) {
							sccreditdeptId = sccreditArr[i].substring(0,
									sccreditArr[i].indexOf("*"));
							userId = accTool.getAccUser(bean.getFiletypeid(),
									sccreditdeptId, logVo.getSenduserid());
							break;
						}
					}
				}
				// 捕获不到受权用户就取第一个受权用户id
				if (userId.equals("")) {
					// Nothing found in the accredit list, so the first accredited entry is taken,
					// as in the single-user case.
					if (giveUser.indexOf("*") == -1) {
						userId = giveUserArr[0];
					} else {
						userId = giveUserArr[0].substring(giveUserArr[0]
								.indexOf("*")
								+ "*".length());
					}
				}
			}
		}

		log.debug(MessageFormat.format(Messages.getString("DoManState_6"), deptId, userId));

		// 判断选择的指定用户是否于下一环节的roleid与deptlevel是相对应并且符合。
		FlowWfleveVO nextwfVo = bean.getNextwfVo();
		// Checks whether this dept and user fit the next level's role id and dept level.
		boolean isOnRole = (new DoFileterUser(bean)).isOnPosition(deptId,
				userId, nextwfVo.getRoleid(), nextwfVo.getDeptLevel());
		// 不符合时设置异常标志，由handlePush转向WflistUserState处理
		if (isOnRole && !userId.equals("") && !deptId.equals("")) {
			// The user node is fetched from the dept service for this system. Any exception is
			// logged and sets the flag, so handlePush falls back.
			try {
				Node treeNode = NodeTool.toNode(DeptServiceTool.getDeptService(
						bean.getSysid()).getUser(deptId, userId));
				DoStation stationIns = new DoStation(bean);
				stationIns.doStation(treeNode, true);
			} catch (Exception e) {
				e.printStackTrace();
				log.error(e);
				bean.setException("1");
			}
		} else {
			// Also reached when the accredited user lookup left userId empty.
			bean.setException("1");
		}
	}

	/**
	 * 获取其中一个含有deptid与userid一条记录VO
	 * 
	 * @return FlowWflogVO
	 */
	private FlowWflogVO getSuperLogVO() {
		QueryLogTool qLogTool = new QueryLogTool();
		// Logs are keyed by log id for this file type and record, so superlogid links can be
		// followed.
		HashMap<String, FlowWflogVO> logMap = qLogTool.getSuperSubLogMap(
				WBaseSymbol.dbSource, "FLOW_WFLOG", bean.getFiletypeid(), bean
						.getRecordid());
		String logId = bean.getWritevo().getLogid();
		log.debug(MessageFormat.format(Messages.getString("DoManState_7"), logId));
		// An empty current log id returns null, which doState treats as failure.
		if (!logId.equals("")) {
			// The search starts at the current log's parent, never at the current log itself.
			return this.findSuper(logMap.get(logId)
					.getSuperlogid(), logMap, bean.getNextwfVo().getWfleveid());
		}

		return null;
	}

	/**
	 * Recursively follows superlogid links. It returns the first log on the next level that has a
	 * sender and an operate id other than "back". It stops with null at a superlogid of "0" or at
	 * an id missing from the map. For example, with L3 to L2 (another level) to L1 (next level,
	 * sender U1), it returns L1.
	 */
	public FlowWflogVO findSuper(String superId,
			HashMap<String, FlowWflogVO> logMap, String nextWfleveId) {
		FlowWflogVO logVo = logMap.get(superId);
		if (logVo != null) {
			if (logVo.getWflevelid().equals(nextWfleveId)
					&& !logVo.getSenduserid().equals("")
					&& !logVo.getOperateid().equals("back")) {
				log.debug(MessageFormat.format(Messages.getString("DoManState_9"), logVo.getWflevelid()));
				return logVo;
			} else {
				if (logVo.getSuperlogid().equals("0")) {
					return null;
				} else {
					return findSuper(logVo.getSuperlogid(), logMap,
							nextWfleveId);
				}
			}
		}
		return null;
	}
}
