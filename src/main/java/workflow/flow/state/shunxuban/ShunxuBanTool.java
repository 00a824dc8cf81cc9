/*
 * Creates secondary-document (次办件) workflow instances for a step and queues their SQL in the flow
 * bean's SQL vector. doShunXu calls doShunxuBan, which sends each operation relation through
 * doShunxubanNormal. That method yields at most one new instance per relation and hands its field
 * setup and insert to doSubInfo. The new log ids are then appended to the parent log's next-log
 * list, and the count goes into the parent flow info. Only after that is the parent's update
 * statement built, so the update carries the new count.
 */
package workflow.flow.state.shunxuban;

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
import workflow.flow.tool.DoLogReceive;
import workflow.flow.tool.DoUser;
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
 *         description ：次办件的流程走向运行类：生成次办件的信息
 */
@SuppressWarnings("unchecked")
public class ShunxuBanTool {

	private LogHelper log = new LogHelper(ShunxuBanTool.class);

	private ParameterBean bean = new ParameterBean();

	private FlowBean flowbean = new FlowBean();

	public ShunxuBanTool() {

	}

	public ShunxuBanTool(ParameterBean bean, FlowBean flowbean) {
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 *         description ：次办件的处理请求
	 */
	public void doShunXu() {
		FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
		Vector<String[]> vecSql = flowbean.getVecSql();
		// This must run before getUpdateSql, because it sets subflownum on the same infoVo that
		// the update is built from.
		doShunxuBan();
		String updateSql = WorkFlowInfoTool.getUpdateSql(infoVo);
		log.debug(MessageFormat.format(Messages
				.getString("ShunxuBanTool_3"), updateSql));
		vecSql.add(new String[] { WBaseSymbol.dbSource, updateSql });
		flowbean.setVecSql(vecSql);
	}

	/**
	 *         description ：实现次办件的处理的具体函数，多主送逐个产生实例，各自的信息也有所不同，就这里需要做一次循环了，
	 *         相关的环节及下一环节 ，但是是串行的 逐个执行 这里的串行是说，发文下一环节取出收，文的时候也只取出了一个，
	 *         但是这是串行情况下的处理哦，是否可以支持并行呢？答案是 音它要进来一条数据，出去一条数据，
	 *         没有其它处理的方式可以支持,这个位置早就定死了
	 *         所以这里只需做循环就好，就得到下一环节：即第一个环节。
	 * @throws FlowRuntimeException ：流程处理异常，流程逻辑异常
	 */
	@SuppressWarnings("unchecked")
	public void doShunxuBan() {
		// subNum counts the relations that actually produced an instance, each adding "0" or "1".
		int subNum = 0;
		String logStr = "";
		Vector<String[]> vecSql = flowbean.getVecSql();
		Vector<FlowOpRelationVO> relationVec = flowbean.getOpRelateVec();
		// A null relation vector throws. An empty vector leaves subNum 0 and the next-log list
		// unchanged.
		if (relationVec != null) {
			FlowWflogVO superLogVo = flowbean.getSuperLogVo();
			FlowWorkflowinfoVO infoVo = bean.getFlowinfovo();
			// 取得下一环节，就是收文啦
			for (int i = 0; i < relationVec.size(); i++) {
				FlowOpRelationVO relationVo = relationVec.elementAt(i);
				Map<String, Object> resMap = doShunxubanNormal(relationVo, infoVo,
						vecSql);
				String resLogStr = resMap.get("logStr").toString();
				// Empty results are skipped and others are comma-joined. Example: "" then "a"
				// gives "a", then "b" gives "a,b", then "" keeps "a,b".
				logStr = resLogStr.equals("") ? logStr : logStr.equals("") ? resLogStr
						: MessageFormat.format("{0},{1}", logStr, resLogStr);
				subNum += Integer.parseInt(resMap.get("subNumStr").toString());
			}
			// The same join is applied to the existing list: "x" plus "a,b" gives "x,a,b". An
			// empty existing list is replaced outright.
			superLogVo.setNextlogid(superLogVo.getNextlogid().equals("") ? logStr
					: logStr.equals("") ? superLogVo.getNextlogid()
					: MessageFormat.format("{0},{1}", superLogVo.getNextlogid(),
							logStr));
			FlowLogTool.getUpSuperSql(superLogVo, vecSql);
			// The parent info records how many sub-instances were created in this pass.
			infoVo.setSubflownum(String.valueOf(subNum));// 这个次办件是中间状态
			// ，必定产生次办件
			bean.setFlowinfovo(infoVo);
		} else {
			throw new FlowRuntimeException(Messages
					.getString("ShunxuBanTool_4"));
		}
	}

	/**
	 *         description ：根据关系vc具体生成出该次办件实例，
	 */
	public Map<String, Object> doShunxubanNormal(FlowOpRelationVO relationVo,
			FlowWorkflowinfoVO infoVo, Vector<String[]> vecSql) {
		Map<String, Object> resMap = new HashMap<String, Object>();
		String logStr = "";
		// When the relation has no dept users, the result stays {"", "0"} and no SQL is queued for
		// it.
		String subNumStr = "0";
		Vector<FlowDeptUserVO> deptUserVec = relationVo.getDeptUserVec();
		if (deptUserVec != null) {
			subNumStr = "1";
			// Only the first dept user is used, even when the vector holds more; the full vector
			// still goes to DoLogReceive.
			FlowDeptUserVO deptUserVo = deptUserVec.elementAt(0);// 多主送也是按照一次一个来进行哦
			String workflowinfoid = GenId.getGenId().getId();
			String logId = GenId.getGenId().getId();
			// logStr is always empty at this point, so it simply becomes logId.
			logStr = logStr.equals("") ? logId : MessageFormat.format("{0},{1}",
					logStr, logId);
			FlowWflogVO logVo = new FlowWflogVO();
			FlowWorkflowinfoVO subVo = infoVo.fetchData();
			FlowWriteVO writeVo = relationVo.getWriteVo();
			FlowReceiveDataVO receiveVo = DoLogReceive.doLogReceive(relationVo,
					deptUserVec);
			// With a non-empty sub file type, the workflow, file type and super fields come from
			// the write VO. Otherwise subVo keeps what fetchData returned for them.
			if (!relationVo.getSubFileType().equals("")) {
				// 状态串行的时候，不存在这个问题了
				subVo.setWorkflowid(writeVo.getWorkflowid());
				subVo.setFiletypeid(writeVo.getFiletypeid());
				subVo.setFiletypename(writeVo.getFiletypename());
				// 超类型应该为本方法操作主实例的， 所以应该使用的对象为部分对象
				subVo.setSuperfiletype(infoVo.getFiletypeid());
				subVo.setSuperworkflow(writeVo.getSuperworkflow());
				subVo.setSubflowtag("0");// 新增工作流实例要经过审批，因此也必须设置为最新实例
				subVo.setFirstwflevelid(relationVo.getNextWfVo()
						.getWfleveid());
				subVo.setIswrite(CacheAdmin.getWfleve(
						relationVo.getOperateVo().getNextwfleveid())
						.getIswrite());// 设置下一环节的可写状态
				subVo.setFirstwflevelid(relationVo.getStartWfleve());
				subVo.setWflevelids(relationVo.getOperateVo().getNextwfleveid());
				subVo.setContent(logId);
				subVo.setSyndossierflag("1");// 同步
				logVo.setFiletypeid(writeVo.getFiletypeid());
				logVo.setFiletypename(writeVo.getFiletypename());
				logVo.setWorkflowid(writeVo.getWorkflowid());
				logVo.setWorkflowname(writeVo.getWorkflowname());
				logVo.setSuperfiletype(writeVo.getSuperfiletype());
				logVo.setSuperworkflow(writeVo.getSuperworkflow());
				logVo.setSuperrecordid(bean.getRecordid());
			}
			// These fields are set after the branch, so they apply whether or not the sub file
			// type was set.
			subVo.setExaminedept(receiveVo.getExamineDept());
			subVo.setDeptshunxu(receiveVo.getDeptshunxu());
			subVo.setWorkflowinfoid(workflowinfoid);
			subVo.setFirstexamineuser(receiveVo.getReceiveId());
			subVo.setContent(logId);// 刷新
			subVo.setSuper(infoVo.getWorkflowinfoid());// 刷新
			// doSubInfo appends the insert statement, so every subVo field must be set before this
			// call. Fields changed afterwards are not in the insert.
			doSubInfo(subVo, relationVo, vecSql);// 取得及时的收件登陆单位
			// The write VO is pointed at the new instance and log ids, then stored back on the
			// relation before DoWrite reads it.
			writeVo.setWorkflowinfoid(workflowinfoid);// 重要
			writeVo.setLogid(logId);
			relationVo.setWriteVo(writeVo);// 刷新信息
			DoWrite.doWrite(deptUserVo, relationVo, flowbean, bean, vecSql);// 发文子类型
			// 总实例修改的问题
			flowbean.getWorkInfovoMap().put(relationVo.getOperateVo(),
					relationVo.getWriteVec());
			logVo.setLogid(logId);
			logVo.setStartexamine("1");
			logVo.setExaminetag(relationVo.getExaminetag().trim());
			logVo.setStartfreewfleve(subVo.getStartfreewfleveid());
			logVo.setFreedeptuser(subVo.getFreedeptuser());
			logVo.setFreeflag(bean.getFreeflag());
			DoLogReceive.doLogSql(logVo, relationVo, receiveVo, bean, flowbean,
					vecSql);
		}
		// logStr is either "" or one log id, and subNumStr is "0" or "1"; doShunxuBan reads both
		// keys.
		resMap.put("logStr", logStr);// a,b,c
		resMap.put("subNumStr", subNumStr);
		return resMap;
	}

	/**
	 *         description ：绑定收件操作的信息
	 */
	public void doSubInfo(FlowWorkflowinfoVO subVo,
			FlowOpRelationVO relationVo, Vector<String[]> vecSql) {
		subVo.setAccredituserid("");
		subVo.setAccredituserdept("");
		subVo.setWriteuserid("");
		// Example: dept "D1" and user "U1" give "|$|D1*U1|$|".
		subVo.setStartexamine(new StringBuilder("|$|").append(bean.getDeptid())
				.append("*").append(bean.getUserid()).append("|$|").toString());
		subVo.setExaminetime(flowbean.getNowDate());
		subVo.setExaminetag(relationVo.getExaminetag().trim());
		subVo.setReaduserid("");
		subVo.setPremailtime(flowbean.getNowDate());
		subVo.setPremailuserid(bean.getUserid());
		subVo.setPremaildeptid(bean.getDeptid());
		subVo.setWflevelid(relationVo.getNextWfVo().getWfleveid());
		subVo.setPrewflevelid(bean.getWfleveid());
		subVo.setSubflownum("0");// 次办件的数量
		subVo.setSigncontent("");
		subVo.setWflevedeptuser("");
		subVo.setWfleveList("");
		subVo.setSigntag("0");
		subVo.setSigntime("");
		subVo.setSignid("");
		subVo.setFreedeptuser("");
		String cond = relationVo.getOperateVo().getControlcond();
		// The lead department is set only when the control condition contains "ZHUBAN"; otherwise
		// it keeps the copied value.
		if (cond != null && cond.indexOf("ZHUBAN") != -1) {
			String zhuban = DoUser.doZhuBan(cond);
			subVo.setZhubandept(zhuban);
		}
		subVo.setUniqueid(bean.getFlowinfovo().getUniqueid());
		String wfleveCond = CacheAdmin.getWfleve(bean.getWfleveid())
				.getWflevecond();
		// The check is case-insensitive, so "a AND b" matches and flowcourse takes the parent id
		// set earlier through setSuper.
		if (!wfleveCond.equals("") && wfleveCond.toLowerCase().indexOf("and")!=-1) {
			subVo.setFlowcourse(subVo.getSuper());
			subVo.setSigntemp(relationVo.getOperateVo().getWfoperateid());
		}
		// signtemp gets the operation id whether or not the branch above ran.
		subVo.setSigntemp(relationVo.getOperateVo().getWfoperateid());
		subVo.setNextcomtime(flowbean.getFlowOverTime());
		subVo.setDoback(flowbean.getFlowOverNoticeType());
		// The insert is built last, so it reflects every field set above.
		String insertSql = WorkFlowInfoTool.getInserSql(subVo);
		vecSql.add(new String[] { WBaseSymbol.dbSource, insertSql });
	}

}
