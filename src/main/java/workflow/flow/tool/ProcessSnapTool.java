/*
 * Queues an insert into the snapshot table built from an instance's column map, which
 * WorkFlowInfoTool produces, plus two extra columns. The statement is appended to vecSql and not
 * executed here.
 */
package workflow.flow.tool;

import java.util.Hashtable;
import java.util.Vector;

import workflow.common.JDateToolkit;
import workflow.common.LogHelper;
import workflow.common.MakeSql;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.locale.MessageFormat;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 流程快照：子实例结束并被删除前，把其实例信息记入快照表 FLOW_WORKFLOWINFO_SNAP（FLOW_WORKFLOWINFO 的全部字段，
 * 另加 SNAPLOGID 父日志ID、SNAPTIME 快照时间）
 */
public class ProcessSnapTool {

	private LogHelper log = new LogHelper(ProcessSnapTool.class);

	/**
	 * 生成子实例快照的插入语句
	 * 
	 * @param superLogId 父流程日志ID
	 * @param infoVo 将被删除的子实例
	 * @param vecSql 待执行的SQL
	 */
	@SuppressWarnings("unchecked")
	public void snapFlowinfo(String superLogId, FlowWorkflowinfoVO infoVo,
			Vector<String[]> vecSql) {
		Hashtable hashField = WorkFlowInfoTool.getHashField(infoVo);
		// A null parent log id is stored as "" so the column map holds no null.
		hashField.put("SNAPLOGID", superLogId == null ? "" : superLogId);
		// Takes the current time when the snapshot is built, not the flow's shared nowDate.
		hashField.put("SNAPTIME", JDateToolkit.getNowDate4());
		// The raw Hashtable is why the method needs @SuppressWarnings for its unchecked puts.
		String sql = MakeSql.ProduceInsertSql("FLOW_WORKFLOWINFO_SNAP", hashField);
		log.debug(MessageFormat.format("snap flowinfo sql:{0}", sql));
		vecSql.add(new String[] { WBaseSymbol.dbSource, sql });
	}
}
