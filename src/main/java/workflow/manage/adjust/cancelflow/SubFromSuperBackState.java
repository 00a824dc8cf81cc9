/*
 * Routes a withdrawal passed on from the child-flow state. When the send log's endexamine is
 * "endsub" it calls doState, which appends no SQL. In every other case it passes the same six
 * objects to HuiJuHqBackState and pushes the context again.
 */
package workflow.manage.adjust.cancelflow;

import java.util.Vector;

import workflow.common.LogHelper;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 从流程精灵进入的状态类
 */
public class SubFromSuperBackState implements CancelState {
	private LogHelper log = new LogHelper(SubFromSuperBackState.class);
	private FlowReadVO readVo = new FlowReadVO();
	private FlowWflogVO sendLogVo = new FlowWflogVO();
	private Vector<FlowWflogVO> nextLogVec = new Vector<FlowWflogVO>();
	private FlowWorkflowinfoVO infoVo = new FlowWorkflowinfoVO();
	private FlowWriteVO writeVo = new FlowWriteVO();
	private Vector<String> vecSql = new Vector<String>();	
	
	public SubFromSuperBackState() {
	}
		
	public SubFromSuperBackState(
			FlowReadVO readVo, 
			FlowWflogVO sendLogVo, 
			Vector<FlowWflogVO> nextLogVec,
			FlowWorkflowinfoVO infoVo, 
			FlowWriteVO writeVo,
			Vector<String> vecSql) {		
		this.readVo = readVo;
		this.sendLogVo = sendLogVo;
		this.nextLogVec = nextLogVec;
		this.infoVo = infoVo;
		this.writeVo = writeVo;
		this.vecSql = vecSql;
	}

	@Override
	public void handlePush(CancelContext context) {
		// equals is called on the field, so a null endexamine throws NullPointerException.
		if(sendLogVo.getEndexamine().equals("endsub")){
			doState();
		} else {
			context.setState(
					new HuiJuHqBackState(
					readVo, 
					sendLogVo, 
					nextLogVec,
					infoVo, 
					writeVo,
					vecSql));			
			// push makes the context run HuiJuHqBackState's own handlePush on the same data.
			context.push();
		}		
	}
	
	@Override
	public void doState() {
	
	}

}
