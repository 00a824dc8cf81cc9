/*
 * Builds the parallel branches of a countersign step. doTongShi first calls doTongShiBan, which
 * walks every operation relation in flowbean, creates branches through doTongShiBanNormal, chains
 * their log ids onto the previous step's log and stores the branch count in the instance. Only
 * after that is the instance update SQL queued, so it carries the new count. doBranch does the
 * per-branch work: it derives a branch instance, fills sub-flow fields, delegates to
 * ShunxuBanTool, then writes the to-do and the log. All SQL is appended to the shared vecSql as
 * {source, sql} pairs rather than executed here.
 */
package workflow.flow.state.tongshiban;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.GenId;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.flow.state.shunxuban.ShunxuBanTool;
import workflow.flow.tool.DoLogReceive;
import workflow.flow.tool.DoWrite;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowDeptUserVO;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowReceiveDataVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 *         description ：同时办（会签）的流程走向运行类：为每个办理人（本部门办事时为每个部门）生成一个分支实例，
 *         主实例的SUBFLOWNUM记录分支数，分支结束时由TongShiEndTool减1
 */
public class TongShiBanTool {

	private LogHelper log = new LogHelper(TongShiBanTool.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public TongShiBanTool(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 *         description ：同时办的处理请求
	 */
	public void doTongShi() {
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		// This is the same Vector that doTongShiBan appends to, so storing it back keeps one list
		// with branch SQL first and the update last.
		Vector<String[]> vecSql = flowbean.getVecSql();
		// 先生成分支，主实例的subflownum在其中设置
		doTongShiBan();
		String updateSql = WorkFlowInfoTool.getUpdateSql(infoVo);
		log.debug(MessageFormat.format(Messages
				.getString("TongShiBanTool_0"), updateSql));
		vecSql.add(new String[] { WBaseSymbol.dbSource, updateSql });
		flowbean.setVecSql(vecSql);
	}

	/**
	 *         description ：对每个操作关系生成同时办分支，并把分支日志挂到上一步日志下
	 */
	private void doTongShiBan() {
		int subNum = 0;
		String logStr = "";
		Vector<String[]> vecSql = flowbean.getVecSql();
		Vector<FlowOpRelationVO> relationVec = flowbean.getOpRelateVec();
		// Without relations no branch can be created, so a FlowRuntimeException stops the send
		// instead of leaving subflownum unset.
		if (relationVec != null) {
			FlowWflogVO superLogVo = flowbean.getSuperLogVo();
			FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
			for (int i = 0; i < relationVec.size(); i++) {
				FlowOpRelationVO relationVo = relationVec.elementAt(i);
				Map<String, Object> resMap = doTongShiBanNormal(relationVo,
						infoVo, vecSql);
				String logId = resMap.get("logStr").toString();
				if (!logId.equals("")) {
					// A relation that produced no branch returns "", which is skipped so the
					// joined list never gets empty entries such as "a,,b".
					logStr = logStr.equals("") ? logId : MessageFormat.format(
							"{0},{1}", logStr, logId);
				}
				// Example: two relations with 2 and 3 users give subflownum "5".
				subNum += Integer.parseInt(resMap.get("subNumStr").toString());
			}
			// New ids are appended to any existing nextlogid; for example "L1" plus "L2,L3"
			// becomes "L1,L2,L3".
			superLogVo.setNextlogid(superLogVo.getNextlogid().equals("") ? logStr
					: MessageFormat.format("{0},{1}", superLogVo.getNextlogid(),
							logStr));
			FlowLogTool.getUpSuperSql(superLogVo, vecSql);
			// Set only after every relation is processed, so the count covers all branches of all
			// relations.
			infoVo.setSubflownum(String.valueOf(subNum));// 分支数
			bean.setFlowinfovo(infoVo);
		} else {
			throw new FlowRuntimeException(Messages
					.getString("TongShiBanTool_1"));
		}
	}

	/**
	 *         description ：会签(普通)：每个办理人（本部门办事时每个部门）一个分支实例、一条日志及其待办
	 * @return logStr 新日志ID（逗号分隔），subNumStr 生成的分支数
	 */
	public Map<String, Object> doTongShiBanNormal(FlowOpRelationVO relationVo,
			FlowWorkflowinfoVO infoVo, Vector<String[]> vecSql) {
		Map<String, Object> resMap = new HashMap<String, Object>();
		String logStr = "";
		int subNum = 0;
		Vector<FlowDeptUserVO> deptUserVec = relationVo.getDeptUserVec();
		// A null user list creates no branch, returns "" and "0", and does not register the
		// relation's to-do list in workInfovoMap.
		if (deptUserVec != null) {
			for (int i = 0; i < deptUserVec.size(); i++) {
				FlowDeptUserVO deptUserVo = deptUserVec.elementAt(i);
				String logId = doBranch(relationVo, infoVo, deptUserVo, vecSql);
				logStr = logStr.equals("") ? logId : MessageFormat.format(
						"{0},{1}", logStr, logId);
				// One branch per entry, so subNum equals the size of the user list.
				subNum++;
			}
			flowbean.getWorkInfovoMap().put(relationVo.getOperateVo(),
					relationVo.getWriteVec());
		}
		resMap.put("logStr", logStr);
		resMap.put("subNumStr", String.valueOf(subNum));
		return resMap;
	}

	/**
	 *         description ：会签(参与)：该操作的全部办理人共用一个分支实例，分支回到发起环节时结束
	 * @return logStr 新日志ID，subNumStr 生成的分支数
	 */
	public Map<String, Object> doTongShiBanJoin(FlowOpRelationVO relationVo,
			FlowWorkflowinfoVO infoVo, Vector<String[]> vecSql) {
		Map<String, Object> resMap = new HashMap<String, Object>();
		String logStr = "";
		String subNumStr = "0";
		Vector<FlowDeptUserVO> deptUserVec = relationVo.getDeptUserVec();
		// Creates at most one branch however many users there are; an empty or null list gives "0"
		// and registers nothing.
		if (deptUserVec != null && deptUserVec.size() > 0) {
			logStr = doBranch(relationVo, infoVo, null, vecSql);
			subNumStr = "1";
			flowbean.getWorkInfovoMap().put(relationVo.getOperateVo(),
					relationVo.getWriteVec());
		}
		resMap.put("logStr", logStr);
		resMap.put("subNumStr", subNumStr);
		return resMap;
	}

	/**
	 *         description ：生成一个分支实例、待办及日志；deptUserVo为空时该操作的全部办理人进入此分支
	 * @return 分支的日志ID
	 */
	private String doBranch(FlowOpRelationVO relationVo,
			FlowWorkflowinfoVO infoVo, FlowDeptUserVO deptUserVo,
			Vector<String[]> vecSql) {
		// Two new ids: one for the branch instance and one for its log. The log id is also stored
		// in the branch's content field and in the to-do.
		String workflowinfoid = GenId.getGenId().getId();
		String logId = GenId.getGenId().getId();
		FlowWflogVO logVo = new FlowWflogVO();
		FlowWorkflowinfoVO subVo = infoVo.fetchData();
		FlowWriteVO writeVo = relationVo.getWriteVo();
		// With no single user, the receive data is built from the whole relation; otherwise it is
		// built from that one department/user.
		FlowReceiveDataVO receiveVo = deptUserVo == null ? DoLogReceive
				.doLogReceive(relationVo) : DoLogReceive.doLogReceive(
				relationVo, deptUserVo);
		// 子流程时流程及文件类型取自待办，主实例的文件类型为父类型
		if (!relationVo.getSubFileType().equals("")) {
			subVo.setWorkflowid(writeVo.getWorkflowid());
			subVo.setFiletypeid(writeVo.getFiletypeid());
			subVo.setFiletypename(writeVo.getFiletypename());
			subVo.setSuperfiletype(infoVo.getFiletypeid());
			subVo.setSuperworkflow(writeVo.getSuperworkflow());
			subVo.setSubflowtag("0");
			subVo.setIswrite(CacheAdmin.getWfleve(
					relationVo.getOperateVo().getNextwfleveid()).getIswrite());
			subVo.setFirstwflevelid(relationVo.getStartWfleve());
			subVo.setWflevelids(relationVo.getOperateVo().getNextwfleveid());
			subVo.setSyndossierflag("1");// 同步
			logVo.setFiletypeid(writeVo.getFiletypeid());
			logVo.setFiletypename(writeVo.getFiletypename());
			logVo.setWorkflowid(writeVo.getWorkflowid());
			logVo.setWorkflowname(writeVo.getWorkflowname());
			logVo.setSuperfiletype(writeVo.getSuperfiletype());
			logVo.setSuperworkflow(writeVo.getSuperworkflow());
			logVo.setSuperrecordid(bean.getRecordid());
		}
		// These department fields are cleared so the branch does not inherit them from the parent.
		subVo.setExaminedept("");
		subVo.setDeptshunxu("");
		subVo.setWorkflowinfoid(workflowinfoid);
		subVo.setFirstexamineuser(receiveVo.getReceiveId());
		subVo.setContent(logId);
		// Records the parent instance id on the branch.
		subVo.setSuper(infoVo.getWorkflowinfoid());
		if (deptUserVo == null) {
			// 参与方式：回到发起环节即结束该分支
			subVo.setContenttemp(bean.getWfleveid());
		}
		// doSubInfo receives the finished subVo, so every field above must be set before this
		// call.
		new ShunxuBanTool(bean, flowbean).doSubInfo(subVo, relationVo, vecSql);
		// 待办需先带上分支实例和日志ID
		writeVo.setWorkflowinfoid(workflowinfoid);
		writeVo.setLogid(logId);
		relationVo.setWriteVo(writeVo);
		// Chooses the DoWrite overload to match doBranch's mode: to-dos for the whole relation
		// when deptUserVo is null, otherwise for that department/user only.
		if (deptUserVo == null) {
			DoWrite.doWrite(relationVo, flowbean, bean, vecSql);
		} else {
			DoWrite.doWrite(deptUserVo, relationVo, flowbean, bean, vecSql);
		}
		logVo.setLogid(logId);
		logVo.setStartexamine("1");
		logVo.setExaminetag(relationVo.getExaminetag().trim());
		// These free-flow values are read from subVo after doSubInfo, so they reflect whatever it
		// set.
		logVo.setStartfreewfleve(subVo.getStartfreewfleveid());
		logVo.setFreedeptuser(subVo.getFreedeptuser());
		logVo.setFreeflag(bean.getFreeflag());
		DoLogReceive.doLogSql(logVo, relationVo, receiveVo, bean, flowbean,
				vecSql);
		return logId;
	}
}
