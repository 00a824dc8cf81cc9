/*
 * Withdraws a step that was sent for sequential handling, as one state in the CancelContext chain.
 * handlePush reads the examine tag of the first following log and either hands the same six
 * objects to OneBackState or runs doState. doState picks one withdrawal routine from that log and
 * the send log. Each routine only appends SQL strings to the shared vecSql and runs none of them.
 * nextLogVec must hold at least one entry, because elementAt(0) throws on an empty vector.
 */
package workflow.manage.adjust.cancelflow;

import java.util.Vector;

import workflow.common.LogHelper;
import workflow.locale.MessageFormat;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 顺序发送收回状态类
 */
public class ShunxuBackState implements CancelState {
	private LogHelper log = new LogHelper(ParallelBackState.class);
	private FlowReadVO readVo = new FlowReadVO();
	private FlowWflogVO sendLogVo = new FlowWflogVO();
	private Vector<FlowWflogVO> nextLogVec = new Vector<FlowWflogVO>();
	private FlowWorkflowinfoVO infoVo = new FlowWorkflowinfoVO();
	private FlowWriteVO writeVo = new FlowWriteVO();
	private Vector<String> vecSql = new Vector<String>();	
	
	public ShunxuBackState() {
	}
		
	public ShunxuBackState(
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
		FlowWflogVO logVo = nextLogVec.elementAt(0);
		// equals is called on the tag itself, so a null examinetag throws NullPointerException;
		// only tags "2" and "6" stay in this state.
		String examinetag = logVo.getExaminetag();
		//如果当前不处于顺序办理状态，交给单人收回状态处理
		if(!examinetag.equals("2")&&!examinetag.equals("6")){
			context.setState(
					new OneBackState(
						readVo, 
						sendLogVo, 
						nextLogVec,
						infoVo, 
						writeVo,
						vecSql));			
			// push makes the context run the new state's own handlePush on the same data.
			context.push();
		} else {
			doState();
		}	
	}
	
	@Override
	public void doState() {
		// Branches are tried in order and the first match wins: endexamine "only", then
		// startexamine "1", then an empty startexamine with an operate id containing
		// "shunxubanid", then endexamine "-1"; any other log appends no SQL.
		FlowWflogVO logVo = nextLogVec.elementAt(0);
		//如果是整个流程正文Log则直接进行收回操作
		if(logVo.getEndexamine().equals("only")){
			OneBackState oneBack=new OneBackState();
			oneBack.doBack(writeVo, 
						sendLogVo, 
						nextLogVec,
						infoVo, 
						vecSql);
		} 
		//只取回到下一办理状态在并发办理中
		else if(logVo.getStartexamine().equals("1")){
			//并发反馈主流程处理基本相同
			ParallelBackState paralleTool=new ParallelBackState();
			paralleTool.doMuchBack(writeVo, 
									sendLogVo, 
									nextLogVec,
									vecSql);			
		}
		//用户主动取回顺序办理的多个办理人
		else if(logVo.getStartexamine().equals("")
				&&sendLogVo.getOperateid().indexOf("shunxubanid")!=-1){
			doShunxuBack(writeVo, 
							sendLogVo, 
							nextLogVec,
							infoVo, 
							vecSql);
		}
		//正常取回到上一环节 
		else if(logVo.getEndexamine().equals("-1")){
			ExamineBackState examineBack=new ExamineBackState();
			examineBack.doLastBack(writeVo, 
								sendLogVo, 
								nextLogVec,
								infoVo, 
								vecSql);
		}
		
	}
	
	/**
	 * 用户主动收回顺序办理时的处理
	 * @param writeVo
	 * @param sendLogVo
	 * @param nextLogVec
	 * @param infoVo
	 * @param vecSql
	 */
	public void doShunxuBack(
            FlowWriteVO writeVo, 
            FlowWflogVO sendLogVo, 
            Vector<FlowWflogVO> nextLogVec,
            FlowWorkflowinfoVO infoVo, 
            Vector<String> vecSql) {
		//顺序取回时，只需要更新下一环节的人员就OK
		
		//取得真正第一环节以前的superID
		infoVo = CancelInfoLogTool.getUpSuperInsVo(
				infoVo, 
				sendLogVo, 
				writeVo);
		//需要进行撒销取回操作的log信息
		FlowWflogVO curLogVo = nextLogVec.elementAt(0);
		// infoVo now refers to the object returned by getUpSuperInsVo, so the dept change below
		// goes to that record.
		String examineDept = infoVo.getExaminedept();
		// With deptshunxu "0" and a non-empty dept string, the receiver id replaces the first
		// three characters, e.g. "ABCDEF" with receiver "X" gives "XDEF"; otherwise the id and a
		// colon are put in front, giving "X:ABCDEF".
		if (infoVo.getDeptshunxu().equals("0")) {	//部门顺序标志，如果有标志，更新第一个部门人
			if (examineDept.equals("")) {
				examineDept = curLogVo.getReceiveid();
			} else {
				examineDept = MessageFormat.format(
						"{0}{1}", 
						curLogVo.getReceiveid(), 
						examineDept.substring(3));
			}
		} else {	//没有标志的更新第一个部门名字
			if (examineDept.equals("")) {
				examineDept = curLogVo.getReceiveid();
			} else {
				examineDept = MessageFormat.format("{0}{1}{2}", 
						curLogVo.getReceiveid(),
						":",
						examineDept);
			}
		}
		infoVo.setExaminedept(examineDept);
		//需要加入执行的更新superIns表语句
		String sql = CancelInfoLogTool.updateSuperIns(infoVo);
		// Statements are queued in order: info update, update of the withdrawn log, then the new
		// log.
		vecSql.add(sql);
		//将当前需要执行撤消操作的日志 加入到sql中
		sql = CancelInfoLogTool.getUpLogSql(
					curLogVo, 
					sendLogVo, 
					writeVo,
					"顺序办用户主动取回");
		vecSql.add(sql);
		//产生一条新日志
		sql = CancelInfoLogTool.getNewLogSql(
				sendLogVo, 
				curLogVo, 
				writeVo);
		vecSql.add(sql);
	}

}
