/*
 * Builds the SQL that starts one asynchronous child workflow instance for each operation relation
 * held in the shared FlowBean. handlePush reads the value on the next level of the first relation.
 * Only "1" leads to doState; any other value throws. For each relation, doState queues a new
 * workflow-info row, the lane write records from DoWrite and a log record from DoLogReceive. All
 * of these go onto the FlowBean's SQL vector and none are executed here. After the loop, the
 * parent instance's first FLOW_WRITE delete statement is taken back out of that vector.
 */
package workflow.flow.state.substate;

import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.GenId;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.tool.DoLogReceive;
import workflow.flow.tool.DoWrite;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowReceiveDataVO;
import workflow.vo.FlowWfleveVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 *  异步子流程处理工具
 */
public class AsynSubState implements FlowState{
	private LogHelper log = new LogHelper(AsynSubState.class);
	private ParameterBean bean = new ParameterBean();
	private FlowBean flowbean = new FlowBean();
	
	public AsynSubState(ParameterBean bean,FlowBean flowbean){
		super();
		this.bean = bean;
		this.flowbean = flowbean;
	}
	/**
	 * Requires at least one relation, because get(0) runs before doState's null check. SynSubState
	 * reads the same value and routes here for anything but "0", so a value other than "0" or "1"
	 * ends in this exception.
	 */
	public void handlePush(FlowContext c) {
		FlowWfleveVO wfVo = CacheAdmin.getWfleve(flowbean.getOpRelateVec().get(0)
				.getOperateVo().getNextwfleveid());
		// The value is trimmed, so a padded value such as " 1" still counts as "1".
		String synFlag = wfVo.getWfleveValue().trim();
		log.debug(MessageFormat.format(Messages.getString("AsynSubState_0"),synFlag));
		if(synFlag.equals("1")){
			doState();
		}else{
			throw new FlowRuntimeException(Messages.getString("AsynSubState_1"));
		}
	}
	/**
	 * 方法：doState()
	 * 功能：进行子流程处理（异步子流程）
	 */
	public void doState() {
		log.debug(Messages.getString("AsynSubState_2"));
		Vector<FlowOpRelationVO> relationVec =flowbean.getOpRelateVec();
		// A null relation vector throws. An empty one queues nothing new but still runs the
		// delete-removal loop below.
		if(relationVec != null){
			Vector<String[]> vecSql = flowbean.getVecSql();
			for(int i=0;i<relationVec.size();i++){
				FlowOpRelationVO relationVo =relationVec.elementAt(i);
				FlowReceiveDataVO receiveData = DoLogReceive.doLogReceive(relationVo);
				// Both ids are fresh for each relation. The logId is shared by the info row's
				// content, the write record and the log record, which ties the three together.
				String workflowInfoId = GenId.getGenId().getId();
				String logId =GenId.getGenId().getId();
				String subFileType = relationVo.getSubFileType();
				log.debug(MessageFormat.format(Messages.getString("AsynSubState_3"),subFileType));
				String subFileName = CacheAdmin.getFileTypeName(subFileType);
				FlowWorkflowVO subWorkflowVo = CacheAdmin.getWorkFlowVo(subFileType);
				FlowWorkflowinfoVO subVo = new FlowWorkflowinfoVO();
				subVo.setSysId(bean.getSysid());
				subVo.setWorkflowinfoid(workflowInfoId);
				subVo.setWorkflowid(subWorkflowVo.getWorkflowid());
				subVo.setFiletypeid(subFileType);
				subVo.setTitle(bean.getTitle());
				subVo.setRecordid(bean.getRecordid());
				subVo.setFirstuserid(receiveData.getReceiveId());
				subVo.setFirstusertime(flowbean.getNowDate());
				// The first, previous and current level ids all take the relation's next level, so
				// the child instance starts out positioned on that level.
				subVo.setFirstwflevelid(relationVo.getNextWfVo().getWfleveid());
				subVo.setWfleveList("");//无可局部管理的环节
				subVo.setWflevedeptuser("");//无可局部授权的用户
				subVo.setIswrite(CacheAdmin.getWfleve(relationVo.getOperateVo().getNextwfleveid()).getIswrite());
				subVo.setPremailuserid(bean.getUserid());
				subVo.setPremaildeptid(bean.getDeptid());
				subVo.setPremailtime(flowbean.getNowDate());
				subVo.setPrewflevelid(relationVo.getNextWfVo().getWfleveid());
				subVo.setWflevelid(relationVo.getNextWfVo().getWfleveid());
				subVo.setFiletypename(subFileName);
				subVo.setUniqueid(bean.getFlowinfovo().getUniqueid());
				// This path sets the sub-flow tag to "1", where SynOnlyState sets "0". The
				// superfiletype and superworkflow fields point back to the parent.
				subVo.setSubflowtag("1");
				subVo.setSuperfiletype(bean.getFiletypeid());
				subVo.setSuperworkflow(bean.getFlowinfovo().getWorkflowid());
				subVo.setWflevelids(relationVo.getOperateVo().getNextwfleveid());
				subVo.setDocid(bean.getDocid());
				subVo.setContent(logId);
				subVo.setSyndossierflag("1");
				//设置超时时间
				subVo.setNextcomtime(flowbean.getFlowOverTime());
				subVo.setDoback(flowbean.getFlowOverNoticeType());
				String insertSql = WorkFlowInfoTool.getInserSql(subVo);
				log.debug(MessageFormat.format(Messages.getString("AsynSubState_4"),insertSql));
				// Each queued entry is a pair of data source and SQL text, which is the shape the
				// removal loop below checks for.
				vecSql.add(new String[] { WBaseSymbol.dbSource, insertSql });
				//以上为插入一条新的主记录
				//以下为更新泳道值
				FlowWriteVO writeVo = relationVo.getWriteVo();
				writeVo.setLogid(logId);
				writeVo.setSuperfiletype(bean.getFlowinfovo().getFiletypeid());
				writeVo.setSuperworkflow(bean.getFlowinfovo().getWorkflowid());
				writeVo.setWorkflowinfoid(workflowInfoId);
				writeVo.setFiletypeid(subFileType);
				writeVo.setWorkflowid(subWorkflowVo.getWorkflowid());
				writeVo.setFiletypename(subFileName);
				writeVo.setWorkflowname(subWorkflowVo.getWorkflowname());
				relationVo.setWriteVo(writeVo);
				//以上写入泳道值
				DoWrite.doWrite(relationVo, flowbean, bean, vecSql);
				// The relation's write vector is recorded under its operation VO, after DoWrite
				// has appended its statements to vecSql.
				flowbean.getWorkInfovoMap().put(relationVo.getOperateVo(), relationVo.getWriteVec());
				FlowWflogVO logVo = new FlowWflogVO();
				logVo.setLogid(logId);
				logVo.setFiletypeid(subFileType);
				logVo.setFiletypename(subFileName);
				logVo.setWorkflowid(subWorkflowVo.getWorkflowid());
				logVo.setWorkflowname(subWorkflowVo.getWorkflowname());
				logVo.setSuperfiletype(bean.getFiletypeid());
				logVo.setSuperworkflow(bean.getFlowinfovo().getWorkflowid());
				logVo.setSuperrecordid(bean.getRecordid());
				//以下过程用来生成流程日志
				logVo.setEndexamine("1");
				logVo.setSuperlogid("1");
				DoLogReceive.doLogSql(logVo, relationVo, receiveData, bean, flowbean, vecSql);
			}
			
			//去掉vec中删除当前流程实例FLOW_WRITE记录的第一条delete语句
			for (int i = 0; i < vecSql.size(); i++) {
				String[] sqlArr = vecSql.elementAt(i);
				if (sqlArr != null && sqlArr.length == 2 && sqlArr[0] != null && !sqlArr[0].equals("") && sqlArr[1] != null && !sqlArr[1].equals("")
						&& sqlArr[1].indexOf("delete from FLOW_WRITE where WORKFLOWINFOID='" + bean.getFlowinfovo().getWorkflowinfoid() + "'") != -1) {
					vecSql.remove(i);
					break;
				}
			}
			flowbean.setVecSql(vecSql);
		}else{
			throw new FlowRuntimeException(Messages.getString("AsynSubState_5"));
		}
	}

}
