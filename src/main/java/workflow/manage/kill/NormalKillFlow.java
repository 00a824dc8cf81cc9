/*
 * Builds, without executing, the SQL that ends a branch workflow, as pairs of data source and
 * statement. cleanUpUnit records the closing idea, backs up and deletes the current write rights,
 * and fills in the log entry. It then asks normalKill to climb the chain of superior workflows.
 * normalKill decrements each superior's sub-flow count; when a count reaches zero it backs up and
 * deletes that superior and climbs further. It reports through resMap whether the top was reached,
 * and cleanUpUnit then either ends the whole process or only queues the reduced counts.
 */
package workflow.manage.kill;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.FlowDeptTool;
import workflow.common.FlowSqlProvider;
import workflow.common.FlowUserTool;
import workflow.common.JDateToolkit;
import workflow.common.JStringToolkit;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.flow.tool.DoReadTool;
import workflow.flow.tool.FlowWriteTool;
import workflow.idea.IdeaSignTool;
import workflow.idea.OtherTool;
import workflow.locale.MessageFormat;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 工作流删除处理
 */
public class NormalKillFlow {

	/**
	 * 普通结束子流程，
	 * 
	 * @param writeVo
	 *            当前人的写权
	 * @param idea
	 *            结束意见
	 * @param subflag
	 *            子流程标志
	 * @param dbSql
	 * @return
	 * @throws Exception
	 */
	public static Vector<String[]> cleanUpUnit(FlowWriteVO writeVo, String idea,
			String subflag, Vector<String[]> dbSql, String tableAndIdName,
			String deptOrder) throws Exception {
		// vecSql collects the statements returned to the caller. backSql collects backup
		// statements separately, because they are appended only on the path that ends the whole
		// process.
		Vector<String[]> vecSql = new Vector<String[]>();
		Vector<String[]> backSql = new Vector<String[]>();
		// One timestamp is shared by the idea, the read handling and the log send time, so all of
		// them carry the same moment.
		String nowDate = JDateToolkit.getNowDate4();
		// 当前工作流信息VO
		FlowWorkflowinfoVO infoVo = WorkFlowInfoTool.findById(writeVo
				.getWorkflowinfoid());
		// 查询logVo
		QueryLogTool qlogTool = new QueryLogTool();
		// 创建日志VO
		FlowWflogVO logVo = qlogTool.getLogById(writeVo.getLogid());
		// 更新审签意见
		IdeaSignTool.updateIdeaSignSql("1", infoVo, writeVo, idea, "", nowDate,
				vecSql, tableAndIdName, deptOrder);

		/** 工作流控制，接着找上级工作流信息。若不为空则结束上级流程，并删除写权及阅读信息 **/
		String sql = "";

		// 更新备份写权、删除写权
		BackUpTool.backWrite(infoVo, backSql);
		// 更新阅读意见
		DoReadTool.doRead(writeVo, nowDate, infoVo, vecSql);
		// The write rights are backed up into backSql before their delete is queued; both work on
		// the workflow found from writeVo.
		FlowWriteTool.delWriteSql(writeVo.getSysId(), infoVo.getWorkflowinfoid(), vecSql);

		/** A、日志vo部分数据赋值 **/
		// 日志vo部分数据赋值
		logVo.setSenddeptid(writeVo.getDeptid());
		logVo.setSenduserid(writeVo.getUserid());
		logVo.setSendtime(nowDate);
		// The content field of the workflow info is stored as the end-sub log id;
		// SponsorKillFlow.endBranch reads the same field for the same purpose.
		logVo.setEndsublogid(infoVo.getContent());
		// 发送人姓名
		logVo.setSendname(MessageFormat.format("{0}/{1}", FlowUserTool
				.getUserName(writeVo.getUserid()), FlowDeptTool
				.getAllDeptName(writeVo.getDeptid())));
		// Starts as an end-branch marker and is overwritten with "end" further down if the whole
		// process finishes.
		logVo.setOperateid("endsub");
		logVo.setOperatename("结束分支");
		// 流程意见需要转码
		try {
			// Every % is escaped to %25 before decoding, so existing percent signs and %xx
			// sequences come through literally and the only change is + becoming a space. For
			// example, "a+b%20" becomes "a+b%2520" and decodes to "a b%20".
			idea = URLDecoder.decode(idea.replaceAll("%", "%25"), "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			// If decoding throws, idea keeps its undecoded value.
			e1.printStackTrace();
		}
		logVo.setIdea(idea);

		/** 工作流控制，接着找上级工作流信息。若不为空则结束上级流程，并删除写权及阅读信息 **/
		String flag = "0";
		// A non-empty super field marks a branch whose superiors must be visited; without it this
		// is a top-level flow, which is ended directly in the else branch.
		if (!infoVo.getSuper().equals("")) { // 若存在上级
			HashMap<String, FlowWorkflowinfoVO> superInfoMap = new HashMap<String, FlowWorkflowinfoVO>();
			HashMap<String, String> updateInfoSqlMap = new HashMap<String, String>();
			HashMap<String, String> infoMap = new HashMap<String, String>();
			HashMap<String, String> resMap = new HashMap<String, String>();
			// resMap holds a single "res" entry shared by all recursive calls. normalKill sets it
			// to "1" once it reaches a workflow with no superior, meaning the whole process can
			// end.
			resMap.put("res", "0");

			// 普通结束上级流程，递归，分支合并
			normalKill(infoVo, vecSql, backSql, superInfoMap, updateInfoSqlMap,
					infoMap, resMap);

			flag = resMap.get("res");

			// 更新工作流信息SQL
			if ("0".equals(flag)) { // 不需要结束上级，则要更新上级表单数据的子流程数
				// Count updates are applied only when the process continues. superInfoMap holds
				// each VO with its already decremented count, so an update is kept only while that
				// count is still 1 or more; a superior with count 3 drops to 2 and its update SQL
				// is queued.
				for (Map.Entry<String, String> en : updateInfoSqlMap.entrySet()) {
					String workflowInfoId = en.getKey();
					if (superInfoMap.containsKey(workflowInfoId)) {
						FlowWorkflowinfoVO vo = superInfoMap
								.get(workflowInfoId);
						String subFlowNum = vo.getSubflownum();
						if (!subFlowNum.equals("")
								&& Integer.parseInt(subFlowNum) >= 1) {
							vecSql.add(new String[] { WBaseSymbol.dbSource,
									updateInfoSqlMap.get(workflowInfoId) });
						}
					}
				}
			}
		} else {
			// A top-level flow ends at once: its info row is backed up and its delete is queued.
			flag = "1";
			// 更新纪录备份
			BackUpTool.backInfo(infoVo, backSql);
			// 删除流程信息表中记录
			vecSql.add(new String[] {
					WBaseSymbol.dbSource,
					FlowSqlProvider.getDelInfoSql(infoVo.getWorkflowinfoid()) });
		}

		// Ending path: the log is finalised as the process end, the form's sub-flow flag and read
		// state are updated, and the backup statements are appended last.
		if ("1".equals(flag)) {
			// 最后一个
			// 可以结束流程
			logVo.setEndexamine("end");
			logVo.setOperateid("end");
			logVo.setOperatename("结束流程");

			/** B、根据之前子流程日志vo，更新上级最后日志 **/

			// 得到更新最后logvo的SQL语句
			sql = FlowLogTool.getUpSuperSql(logVo);
			// 将结束子流程的日志加入
			vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
			// 更新子流程标志，得到更新子流程标志的SQL
			String recordId = writeVo.getDocid();
			// docid is preferred as the form record id, with the write right's record id used when
			// docid is null or empty. The null test must come first so that equals is never called
			// on null.
			if (writeVo.getDocid() == null || recordId.equals("")) {
				recordId = writeVo.getRecordid();
			}
			OtherTool.updateSubflag(subflag, recordId, CacheAdmin
					.getWfleve(infoVo.getWflevelid()), vecSql, tableAndIdName);
			// 加入分支的状态更新
			DoReadTool.updateReadStateTag(infoVo.getUniqueid().trim(), "4",
					vecSql);

			// 加入备份数据更新
			vecSql.addAll(backSql);
		} else {
			// Only the branch is marked ended with "0"; the statements gathered in backSql are not
			// added on this path.
			logVo.setEndexamine("0");
			sql = FlowLogTool.getUpSuperSql(logVo);
			vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
		}

		return vecSql;
	}

	/**
	 * 普通结束工作流，有上级工作流最终会到最顶级工作流
	 * 
	 * @param infoVo
	 *            当前工作流信息
	 * @param vecSql
	 *            返回SQL语句
	 * @param backSql
	 *            返回清空备份表SQL语句
	 * @param superInfoMap
	 *            上级工作流信息及信息对应的结束子流程数
	 * @param updateInfoSqlMap
	 *            上级工作流信息表更新的SQL语句
	 * @param infoMap
	 *            当前工作流信息
	 * @param resMap
	 *            否真正结束流程(因有上级则把子流程数-1)
	 * @return
	 * @throws Exception
	 */
	private static boolean normalKill(FlowWorkflowinfoVO infoVo,
			Vector<String[]> vecSql, // 返回SQL语句
			Vector<String[]> backSql, // 返回清空备份表SQL语句
			HashMap<String, FlowWorkflowinfoVO> superInfoMap, // 若有上级流程，更新子流程数
			HashMap<String, String> updateInfoSqlMap, HashMap<String, String> infoMap, HashMap<String, String> resMap)
			throws Exception {
		// Handles one workflow and, recursively, its superiors. A workflow with a non-zero count
		// is decremented, and only when it reaches zero is it deleted and its superiors visited. A
		// workflow without a count is deleted and its superiors visited immediately. superInfoMap
		// caches visited VOs so a revisit sees the reduced count, infoMap prevents duplicate
		// backups, and updateInfoSqlMap keeps the latest update SQL per id. Results come through
		// resMap rather than the return value.
		boolean flag = false;
		// 判断有无子流程存在
		String subflow = infoVo.getSubflownum();
		String sql = "";
		int num = 0;
		// A null, empty or "0" count takes the else branch, which deletes the workflow outright.
		if (subflow != null && !subflow.equals("") && !subflow.equals("0")) {
			// 若从子流程多分支而来，查询当_subflownum-1=0，将此工作流ID放进MAP中,如果是0，就执行上面的
			if (superInfoMap.containsKey(infoVo.getWorkflowinfoid())) {
				// The cached VO is reused when this workflow was reached before. For example, a
				// superior listed twice with count 2 drops to 1 on the first visit and to 0 on the
				// second, so it is deleted only then.
				infoVo = superInfoMap.get(infoVo.getWorkflowinfoid());
				String subnum = infoVo.getSubflownum();
				if (subnum == null || subnum.equals("")) {
					subnum = "0";
				}
				num = Integer.parseInt(subnum);
			} else {
				String subnum = infoVo.getSubflownum();
				if (subnum == null || subnum.equals("")) {
					subnum = "0";
				}
				num = Integer.parseInt(subnum);
			}
			// 需要结束上级子流程数减1
			num--;
			// 放到比较器中
			superInfoMap.put(infoVo.getWorkflowinfoid(), infoVo);
			// 当num=0，只有最后一个时，执行
			if (num == 0) {
				// 备份纪录
				if (infoVo != null
						&& !infoMap.containsKey(infoVo.getWorkflowinfoid())) {
					// infoMap ensures each workflow id is backed up at most once, even if several
					// paths reach it.
					BackUpTool.backInfo(infoVo, backSql);
				}
				infoMap
						.put(infoVo.getWorkflowinfoid(), infoVo
								.getWorkflowinfoid());
				// 生成sql语句
				sql = MessageFormat
						.format(
								"delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
								infoVo.getWorkflowinfoid());
				vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
				// 结束流程数，0，不用更新表单里的子流程数了
				// 若还存在上级流程，找到上级流程
				if (infoVo.getSuper() != null
						&& !infoVo.getSuper().equals("")) {
					// 工作流信息表中存在，得到上级流程工作流标识
					String[] superIdArr = JStringToolkit.splitString(infoVo
							.getSuper(), ",");
					// The super field can hold several comma-separated ids; each one is loaded and
					// visited in turn with the same shared maps.
					for (int i = 0; i < superIdArr.length; i++) {
						// 保存上级信息
						FlowWorkflowinfoVO superInfoVo = WorkFlowInfoTool
								.findById(superIdArr[i]);
						normalKill(superInfoVo, vecSql, backSql, superInfoMap,
								updateInfoSqlMap, infoMap, resMap);
					}
				} else {
					// No superior remains, so the top of the chain is reached and the process may
					// end.
					resMap.put("res", "1");
				}
			} // 若num大于0，则只需更新子流程数
			else {
				// 更新子流程数
				infoVo.setSubflownum(String.valueOf(num));
				// The reduced count is stored on the cached VO and its update SQL is recorded; a
				// later visit to the same id replaces that SQL with a newer one.
				superInfoMap.put(infoVo.getWorkflowinfoid(), infoVo);
				// 如果不等于0，就要更新子流程数
				sql = WorkFlowInfoTool.getUpdateSql(infoVo);
				updateInfoSqlMap.put(infoVo.getWorkflowinfoid(), sql);
			}
		} else {
			// 没有子流程数
			// 备份纪录
			if (infoVo != null
					&& !infoMap.containsKey(infoVo.getWorkflowinfoid())) {
				BackUpTool.backInfo(infoVo, backSql);
			}
			infoMap.put(infoVo.getWorkflowinfoid(), infoVo.getWorkflowinfoid());
			// 生成sql语句
			sql = MessageFormat
					.format(
							"delete from FLOW_WORKFLOWINFO where WORKFLOWINFOID=''{0}''",
							infoVo.getWorkflowinfoid());
			vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
			// 若还存在上级流程，找到上级流程
			if (infoVo.getSuper() != null && !infoVo.getSuper().equals("")) {
				// 工作流信息表中存在，得到上级流程工作流标识
				String[] superIdArr = JStringToolkit.splitString(infoVo
						.getSuper(), ",");
				for (int i = 0; i < superIdArr.length; i++) {
					// 保存上级信息
					FlowWorkflowinfoVO superInfoVo = WorkFlowInfoTool
							.findById(superIdArr[i]);
					// 递归结束上级流程
					normalKill(superInfoVo, vecSql, backSql, superInfoMap,
							updateInfoSqlMap, infoMap, resMap);
				}
			} else {
				// This is the top of the chain, reached through a workflow with no count.
				resMap.put("res", "1");
			}
		}
		return flag;
	}

}
