/*
 * Handles a take-back with a single next log. handlePush accepts it only when the first next log's
 * endexamine contains "only" and throws FlowRuntimeException otherwise. doBack then queues three
 * statements into vecSql in a fixed order: an update of the main instance, a new log built from
 * the send log and next log, and an update of that next log.
 */
package workflow.manage.adjust.cancelflow;

import java.util.Vector;

import workflow.exp.common.FlowRuntimeException;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class OneBackState implements CancelState {

	private FlowReadVO readVo = new FlowReadVO();

	private FlowWflogVO sendLogVo = new FlowWflogVO();

	private Vector<FlowWflogVO> nextLogVec = new Vector<FlowWflogVO>();

	private FlowWorkflowinfoVO infoVo = new FlowWorkflowinfoVO();

	private FlowWriteVO writeVo = new FlowWriteVO();

	private Vector<String> vecSql = new Vector<String>();

	public OneBackState() {
		super();
	}

	/**
	 * @param readVo
	 * @param sendLogVo
	 * @param nextLogVec
	 */
	public OneBackState(FlowReadVO readVo, FlowWflogVO sendLogVo,
			Vector<FlowWflogVO> nextLogVec, FlowWorkflowinfoVO infoVo,
			FlowWriteVO writeVo, Vector<String> vecSql) {
		super();
		this.readVo = readVo;
		this.sendLogVo = sendLogVo;
		this.nextLogVec = nextLogVec;
		this.infoVo = infoVo;
		this.writeVo = writeVo;
		this.vecSql = vecSql;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see workflow.manage.adjust.cancelflow.CancelState#handlePush(workflow.manage.adjust.cancelflow.CancelContext)
	 */
	public void handlePush(CancelContext context) {
		FlowWflogVO logVo = nextLogVec.elementAt(0);
		if (logVo.getEndexamine().indexOf("only") != -1) {
			doState();
		} else {
			throw new FlowRuntimeException("回收状态错误,无法收回");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see workflow.manage.adjust.cancelflow.CancelState#doState()
	 */
	public void doState() {
		// doState passes the fields set by the constructor, while doBack is public and can be
		// called directly with other objects.
		doBack(writeVo, sendLogVo, nextLogVec, infoVo, vecSql);
	}

	/**
	 * 单收回的方法
	 * 
	 * @param writeVo
	 * @param sendLogVo
	 * @param nextLogVec
	 * @param infoVo
	 * @param vecSql
	 */
	public void doBack(FlowWriteVO writeVo, FlowWflogVO sendLogVo,
			Vector<FlowWflogVO> nextLogVec, FlowWorkflowinfoVO infoVo,
			Vector<String> vecSql) {
		// 更新主实例
		String sql = CancelInfoLogTool.updateSuperIns(infoVo, sendLogVo,
				writeVo);
		vecSql.add(sql);
		// 生成新的日志记录
		sql = CancelInfoLogTool.getNewLogSql(sendLogVo, nextLogVec
				.elementAt(0), writeVo);
		// Only the first element of nextLogVec is used; any further elements are ignored.
		vecSql.add(sql);
		// 更新下一结点日志
		sql = CancelInfoLogTool.getUpLogSql(nextLogVec.elementAt(0), sendLogVo,
				writeVo, "");
		vecSql.add(sql);
	}

}
