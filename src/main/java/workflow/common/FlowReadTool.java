package workflow.common;

import java.util.Vector;

import workflow.dboperate.FlowReadOP;
import workflow.locale.MessageFormat;
import workflow.vo.FlowReadVO;

/**
 * <p>
 * Title: 电子工作流管理系统
 * </p>
 * <p>
 * Description: 阅读工具类
 * </p>
 */

public class FlowReadTool {
	/**
	 * 根据业务类别 业务id 和用户id 获取阅读信息
	 * 
	 * @param fileTypeId
	 *            业务类别
	 * @param recordId
	 *            记录id
	 * @param userId
	 *            用户id
	 * @return read表 ，若无则返回null
	 */
	public static FlowReadVO getReadByUserId(String fileTypeId, String recordId,
			String userId) {
		// Matches only rows with READFLAG '1' for this file, record and user; each value has its
		// quotes doubled.
		StringBuffer sql = new StringBuffer();
		sql.append("select ");
		// The column list comes from WBaseSymbol.readField, the same list all three queries use.
		sql.append(WBaseSymbol.readField);
		sql.append(" from FLOW_READ where FILETYPEID='");
		sql.append(escapeLiteral(fileTypeId));
		sql.append("' and RECORDID='");
		sql.append(escapeLiteral(recordId));
		sql.append("' and USERID='");
		sql.append(escapeLiteral(userId));
		sql.append("' and READFLAG='1'");
		// All read queries run against the workflow data source, not the business one.
		FlowReadOP op = FlowReadOP.getOperateTable(WBaseSymbol.dbSource);
		return op.findOnlyOne(sql.toString());
	}

	/**
	 * 根据工作项id 获取read表信息
	 * 
	 * @param workitemid
	 *            工作项id
	 * @return read表 若无数据则返回null
	 */
	public static FlowReadVO getReadByItemid(String workitemid) {
		String sql = MessageFormat.format(
				"select {0} from FLOW_READ where ID=''{1}''",
				WBaseSymbol.readField, escapeLiteral(workitemid));
		FlowReadOP readOp = FlowReadOP.getOperateTable(WBaseSymbol.dbSource);
		return readOp.findOnlyOne(sql);
	}

	/**
	 * 根据filetypeid和recordid获取读阅信息集合
	 * 
	 * @param fileTypeId
	 * @param recordId
	 * @return
	 */
	public static Vector<FlowReadVO> getReadByFR(String fileTypeId, String recordId) {
		String sql = MessageFormat.format(
				"select {0} from FLOW_READ where  FILETYPEID=''{1}'' and RECORDID=''{2}''",
				WBaseSymbol.readField, escapeLiteral(fileTypeId), escapeLiteral(recordId));
		// Returns every read record for the file and record, whatever its READFLAG.
		Vector<FlowReadVO> readVec = FlowReadOP
				.getOperateTable(WBaseSymbol.dbSource).findAll(sql);
		return readVec;
	}

	/**
	 * 转义sql字符串常量中的单引号
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
