/*
 * Moves a case from its current step to each of its next operations by building records and queued
 * SQL. It first loads the previous log entry and aborts if it is missing. It then copies template
 * to-do and done records from the case info, queues done-record SQL for the handler and copied
 * users, updates the case info, and queues deletion of the case's existing to-do rows. For each
 * operation relation in flowbean, it clones the to-do and done templates, applies sub-flow and
 * overdue-time settings, attaches the to-do to the relation, and queues done SQL for authorised
 * and, when allowed, reading users. Finally it writes the joined operation ids and names plus
 * sender details onto the previous log entry. All SQL accumulates in flowbean's shared vecSql, and
 * both beans are shared by reference with the caller.
 */
package workflow.flow.state.otherstate;

import java.util.Vector;

import workflow.cache.CacheAdmin;
import workflow.common.GenId;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.flow.tool.DoReadTool;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.remind.OverNoticeTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowOpRelationVO;
import workflow.vo.FlowReadVO;
import workflow.vo.FlowWflogVO;
import workflow.vo.FlowWorkflowVO;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

/**
 * 
 * 逻辑描述：1、得到上一步日志记录，
 * 
 * 2、拷贝待办VO、已办VO，
 * 
 * 3、更新办件信息，
 * 
 * 4、删除原有待办记录，
 * 
 * 5、为每个下一步操作生成待办与已办记录，并更新上一步日志记录的操作信息。
 */
public class DoCommonStateData {
	
	private LogHelper log = new LogHelper(DoCommonStateData.class);
	
	/**
	 * Replaced by the constructor argument, so the default instance is only used if the field is
	 * read before assignment.
	 */
	private ParameterBean bean = new ParameterBean();
	
	private FlowBean flowbean = new FlowBean();

	
	
	/**
	 * 
	 * 功能：初始化DoCommonStateData的bean、flowbean属性。
	 * 
	 * @param bean //ParameterBean //网络参数Bean
	 * @param flowbean //FlowBean //中间参数bean
	 */
	
	public DoCommonStateData(ParameterBean bean, FlowBean flowbean) {
		// Both beans are kept by reference, so every setter called later in this class changes the
		// caller's objects.
		this.bean = bean;
		this.flowbean = flowbean;
	}
	
	
	/**
	 * 功能：1、更新办件信息；2、拷贝待办VO、已办VO；3、生成已办记录；
	 * 4、为每个下一步操作生成待办记录并更新上一步日志记录
	 */
	public void doCommon() {
		// 从日志流程记录表取得上一步日志记录
		log.debug(MessageFormat.format(Messages.getString("DoCommonStateData_0"))); //$NON-NLS-1$

		// The previous step's log entry is found from the log id on the current to-do record, and
		// it is the record that gets operation and sender details at the end.
		FlowWflogVO superLogVo = FlowLogTool.getSuperLog(this.bean
				.getWritevo().getLogid());
		// A null result or a blank log id stops the step before any SQL is queued; the message
		// includes the record id, the log id and the value found, which may be null.
		if (superLogVo == null || superLogVo.getLogid().equals("")) { //$NON-NLS-1$
			log.error(MessageFormat.format(Messages.getString("DoCommonStateData_3"), new Object[] { bean //$NON-NLS-1$
					.getRecordid(), bean.getWritevo().getLogid(), superLogVo }));
			throw new FlowRuntimeException(MessageFormat.format(Messages.getString("DoCommonStateData_4"), new Object[] { bean.getRecordid(), //$NON-NLS-1$
					this.bean.getWritevo().getLogid(), superLogVo }));
		}
		
		// This same object is updated in place below and stored again at the end.
		this.flowbean.setSuperLogVo(superLogVo);
		// 取得流程定义
		FlowWorkflowVO workflowVo = CacheAdmin
				.getWorkFlowVo("", this.bean.getWritevo().getWorkflowid()); //$NON-NLS-1$

		// 拷贝待办事宜表
		FlowWriteVO writeVo = FlowWriteTool.copyFromInfoVo(this.bean
				.getFlowinfovo(), this.bean.getWritevo(), this.bean,
				this.flowbean, workflowVo);
		// 记录在日志记录中的用户和部门
		writeVo.setPreDeptName(this.flowbean.getDeptName());
		// Set on the template before the loop, ahead of the per-operation copies taken from it.
		writeVo.setPreUserName(this.flowbean.getUserName());
		// 记录流程日志记录的环节名称
		writeVo.setPreWfleveName(superLogVo.getWflevename());

		// 拷贝已办事宜表
		FlowReadVO readVo = DoReadTool.copyFromInfoVo(this.bean
				.getFlowinfovo(), this.flowbean.getReadVo(), this.bean,
				this.flowbean, workflowVo);
		
		// Links the done record to the previous log entry rather than to a new one.
		readVo.setLogId(superLogVo.getLogid());
		
		// Stored back so that later steps reading flowbean use the copied done record.
		this.flowbean.setReadVo(readVo);

		// 记录经办人的已办信息
		DoReadTool.doReadSql(this.bean.getDeptid(), this.bean.getUserid(), this.flowbean.getVecSql(), readVo);
		// 记录抄送人的已办信息
		DoReadTool.doReadSql(this.bean.getUserid(), this.bean.getFlowinfovo()
				.getWorkflowinfoid(), this.bean.getFiletypeid(), this.bean
				.getRecordid(), this.flowbean.getVecSql(), readVo);
		// 更新办件表数据
		updateInfo(workflowVo);
		
		//将删除原有待办记录的SQL语句加入到SQL语句数组中
		Vector<String[]> vecSql = this.flowbean.getVecSql();
		
		// Deletion SQL is appended after the done-record SQL, so within vecSql it follows the
		// inserts queued above.
		FlowWriteTool.delWriteSql(bean.getSysid(), bean.getFlowinfovo().getWorkflowinfoid() , vecSql);

		// The vector was changed in place; setting it back keeps flowbean pointing at the same
		// list.
		this.flowbean.setVecSql(vecSql);
		//下一步操作编号，以逗号分隔
		String operateIdStr = ""; //$NON-NLS-1$
		//下一步操作名称，以分号分隔
		String operateName = ""; //$NON-NLS-1$
		//得到这一步的操作Vector
		Vector<FlowOpRelationVO> relationVec = this.flowbean
				.getOpRelateVec();
		// A null relation list is an error, while an empty list skips the loop and leaves both
		// joined strings empty on the log entry.
		if (relationVec == null) {
			log.error(MessageFormat.format(Messages.getString("DoCommonStateData_1"))); //$NON-NLS-1$
			throw new FlowRuntimeException(MessageFormat.format(Messages.getString("DoCommonStateData_2"))); //$NON-NLS-1$
		}
		//超期通知处理对象
		OverNoticeTool noticeTool = new OverNoticeTool(bean,flowbean);
		// Each pass produces one new to-do, and done records for that operation, from the shared
		// templates.
		for (int i = 0; i < relationVec.size(); i++) {
			
			
			// The template is cloned and then given a fresh id from GenId, so each operation's
			// to-do has its own key.
			FlowWriteVO wVo = writeVo.fetchData();

			// 更新待办事宜主键ID
			wVo.setId(GenId.getGenId().getId());
			log.info(MessageFormat.format("没有设置前的待办URL：{0}", wVo.getWaitdourl())); //$NON-NLS-1$
			//拷贝已办事宜表
			FlowReadVO rVo = readVo.fetchData();
	
			FlowOpRelationVO relationVo = relationVec
					.elementAt(i);
			
			String operateId = relationVo.getWfoperateId();
			//更新下步环节的表单编号
			if (!relationVo.getNextWfVo().getFormurl().equals("")){ //$NON-NLS-1$
				wVo.setFormurl(relationVo.getNextWfVo().getFormurl());
			}
			
			log.info(MessageFormat.format("得到子流程类型：{0}", relationVo.getSubFileType())); //$NON-NLS-1$
			
			// 如果有子流程，则更改下转的操作
			if (!relationVo.getSubFileType().equals("")){ //$NON-NLS-1$
				// 按照子流程类型得到子流程
				FlowWorkflowVO subFlowVo = CacheAdmin.getWorkFlowVo(relationVo.getSubFileType());
				
				// When the relation names a sub-flow file type, the to-do is redirected to that
				// sub-flow, and the parent type and workflow are kept on both records.
				log.info(MessageFormat.format("子流程待办URL：{0}", subFlowVo.getWaitdourl())); //$NON-NLS-1$
				// 更新为子流程的待办事宜
				if (!subFlowVo.getWaitdourl().equals("")){ //$NON-NLS-1$
					// A blank sub-flow URL keeps the to-do URL that was already set.
					wVo.setWaitdourl(subFlowVo.getWaitdourl());
				}
				
				log.info(MessageFormat.format("设置子流程的待办URL：{0}", wVo.getWaitdourl())); //$NON-NLS-1$
				

				// The file type, its name, the workflow id and the workflow name all switch to the
				// sub-flow's values.
				wVo.setFiletypeid(relationVo.getSubFileType());
				wVo.setFiletypename(CacheAdmin.getFileTypeName(relationVo.getSubFileType()));
				wVo.setWorkflowid(subFlowVo.getWorkflowid());
				wVo.setWorkflowname(subFlowVo.getWorkflowname());

				// 记录父流程类型
				wVo.setSuperfiletype(this.bean.getFiletypeid());
				// The parent workflow on the to-do comes from the case info, while on the done
				// record it comes from the parameter bean.
				wVo.setSuperworkflow(this.bean.getFlowinfovo().getWorkflowid());
				if (!subFlowVo.getHanddoneurl().equals("")){ //$NON-NLS-1$
					rVo.setHanddoneurl(subFlowVo.getHanddoneurl());
				}
				rVo.setSuperfiletype(this.bean.getFiletypeid());
				rVo.setSuperworkflow(this.bean.getWorkflowid());
			}			
			//启用超期时间时，为新的待办设置超期时间
			if (WBaseSymbol.overTimeFlag.equals("0")){ //$NON-NLS-1$
				// A limit time is computed per relation only when the global overtime flag equals
				// "0".
				wVo.setLimittime(noticeTool.getWriteOverTime("", "", relationVo)); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// The relation carries its to-do forward for later states, and the element at the same
			// index is set again.
			relationVo.setWriteVo(wVo);
			relationVec.set(i, relationVo);
			
			// 已办表单与待办一致
			rVo.setFormurl(wVo.getFormurl());

			// Done records are queued for the users in the relation's accredit map, and, below,
			// for the user list when the operation's control condition contains "READ".
			DoReadTool.doReadSql(relationVo.getAccreditMap(), this.flowbean
					.getVecSql(), rVo);
			// 计算阅读用户
			if (relationVo.getOperateVo().getControlcond().indexOf("READ") != -1 ){
				DoReadTool.doReadSql(relationVo.getUserlist(), this.flowbean
						.getVecSql(), rVo);
			}
			// Ids are comma-joined and names semicolon-joined; operations "A" named "Agree" and
			// "B" named "Return" give "A,B" and "Agree;Return".
			operateIdStr = operateIdStr.equals("") ? operateId : MessageFormat.format("{0},{1}", operateIdStr //$NON-NLS-1$
					, operateId); 
			operateName = operateName.equals("") ? relationVo.getOperateVo() //$NON-NLS-1$
					.getWfoperatename() : MessageFormat.format("{0};{1}", operateName, relationVo //$NON-NLS-1$
					.getOperateVo().getWfoperatename());
		}
		superLogVo.setOperateid(operateIdStr);
		superLogVo.setOperatename(operateName);

		superLogVo.setSenddeptid(this.bean.getDeptid());
		superLogVo.setSenduserid(this.bean.getUserid());
		// The sender name is formed as user name, slash, department name.
		superLogVo.setSendname(this.flowbean.getUserName() + "/" //$NON-NLS-1$
				+ this.flowbean.getDeptName());
		superLogVo.setIdea(this.bean.getIdea());
		superLogVo.setSendtime(flowbean.getNowDate());
		
		
		//保持回退状态为退回
		if(this.bean.getIskeepwrite().equals("1")){
			// When the bean asks to keep the to-do, the log entry is marked as sent back with
			// doback "1".
			superLogVo.setDoback("1");
		}

		this.flowbean.setSuperLogVo(superLogVo);
	}

	/**
	 * 功能：更新办件信息VO的前一步办理时间、用户、部门、环节以及签收信息和标题
	 */
	private void updateInfo(FlowWorkflowVO workflowVo) {
		// Edits the bean's case info object in place; the set call at the end stores the same
		// reference.
		FlowWorkflowinfoVO infoVo = this.bean
				.getFlowinfovo();
		infoVo.setPremailtime(this.flowbean.getNowDate());
		infoVo.setPremailuserid(this.bean.getUserid());
		infoVo.setPremaildeptid(this.bean.getDeptid());
		infoVo.setPrewflevelid(this.flowbean.getWfVo().getWfleveid());
		// The signing flag, time and id are reset, so the next step starts unsigned.
		infoVo.setSigntag("0"); //$NON-NLS-1$
		infoVo.setSigntime(""); //$NON-NLS-1$
		infoVo.setSignid(""); //$NON-NLS-1$
		infoVo.setTitle(this.bean.getTitle());
		this.bean.setFlowinfovo(infoVo);
	}
}
