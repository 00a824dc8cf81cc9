/*
 * Builds SQL UPDATE statements that write a status flag or a file-type value into business tables
 * configured for a workflow node. Each method gets table and column triples from FlowWfleveTool
 * and formats one statement per triple. It appends the results to the caller's vector as
 * [dbSource, sql] pairs, and nothing is executed here.
 */
package workflow.idea;

import java.util.Vector;

import workflow.common.FlowWfleveTool;
import workflow.common.LogHelper;
import workflow.locale.MessageFormat;
import workflow.vo.FlowWfleveVO;

public class OtherTool {
	private static LogHelper log = new LogHelper(OtherTool.class);

	/**
	 * Updates are staged locally and copied into vecSql only if at least one was built, so vecSql
	 * is untouched when the data source is blank, the configuration is null or subflag is empty.
	 */
	public static void updateSubflag(String subflag, String recordId,
			FlowWfleveVO wfVo,
			Vector<String[]> vecSql, String tableaAndIdName) {
		Vector<String[]> upStateVec = new Vector<String[]>();
		String dbSource = FlowWfleveTool.getDbSource(wfVo);
		log.debug("取数据源:" + dbSource);
		Vector<String[]> nameVec = FlowWfleveTool.getTableIDField("subflag", wfVo, tableaAndIdName);
		log.debug("取当前节点配置的状态标识:" + nameVec);
		if (dbSource == null || "".equals(dbSource) || nameVec == null) {
		} else {
			log.debug("取当前节点配置的状态标识个数:" + nameVec.size());
			for (int i = 0; i < nameVec.size(); i++) {
				String[] nameArr = nameVec.elementAt(i);
				// A triple is read as [0] the table, [1] the key column in the where clause and
				// [2] the column being set; entries without exactly three parts are skipped.
				if (nameArr == null || nameArr.length != 3) {
				} else {
					log.debug("当前业务表 字段名 主键名:"+nameArr[0]+"  "+nameArr[1]+"  "+nameArr[2]);
					log.debug("当前业务记录的主键ID:"+recordId);
					log.debug("subflag值:"+subflag);
					if (subflag == null || subflag.equals("")) {
					} else {
						if (!recordId.equals("")) {
							// Doubled quotes in the pattern produce literal apostrophes, and
							// quoteLiteral doubles any inside the values: subflag a'b and record 7
							// give update T set F='a''b' where ID='7'.
							String sql = MessageFormat
									.format(
											"update {0} set {1}=''{2}'' where {3}=''{4}''",
											nameArr[0], nameArr[2], quoteLiteral(subflag),
											nameArr[1], quoteLiteral(recordId));
							log.debug("更新状态标识的sql:"+sql);
							upStateVec.add(new String[] { dbSource, sql });
						}
					}
				}
			}
		}
		if (upStateVec != null && upStateVec.size() > 0) {
			vecSql.addAll(upStateVec);
		}
	}

	/**
	 * Same statement shape, read from the userlist configuration, but added straight to vecSql
	 * with no check on the data source or triple length.
	 */
	public static void updateSubFileType(String fileTypeId, String recordId,
			FlowWfleveVO wfVo,
			Vector vecSql, String tableaAndIdName) {
		String dbSource = FlowWfleveTool.getDbSource(wfVo);
		Vector nameVec = FlowWfleveTool.getTableIDField("userlist", wfVo, tableaAndIdName);
		if (nameVec == null) {
		} else {
			for (int i = 0; i < nameVec.size(); i++) {
				String[] nameArr = (String[]) nameVec.elementAt(i);

				log.debug(MessageFormat.format("subfileType=={0}", fileTypeId));
				
				if (fileTypeId == null || fileTypeId.equals("")) {
				} else {
					if (!recordId.equals("")) {
						String sql = MessageFormat
								.format(
										"update {0} set {1}=''{2}'' where {3}=''{4}''",
										nameArr[0], nameArr[2], quoteLiteral(fileTypeId),
										nameArr[1], quoteLiteral(recordId));
						vecSql.add(new String[] { dbSource, sql });
					}
				}
			}
		}
	}

	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
