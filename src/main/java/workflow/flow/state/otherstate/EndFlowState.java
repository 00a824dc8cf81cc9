/*
 * Decides whether the flow ends at this step and, if so, prepares the end. handlePush looks only
 * at the first operation relation. If its next level type is "2" and there is either no parent
 * file type or the sub-flow tag is "1", it runs doState; otherwise it hands the same beans to
 * NotEndState. doState refuses to finish while other to-dos are open, records one flow-course
 * entry, and appends the SQL from EndFlowTool to flowbean's vecSql. Only when that SQL is
 * non-empty does it run the next level's pre-handle event and set the end flag.
 */
package workflow.flow.state.otherstate;

import java.util.Vector;

import workflow.common.JDateToolkit;
import workflow.common.LogHelper;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.state.FlowBean;
import workflow.flow.state.FlowContext;
import workflow.flow.state.FlowState;
import workflow.flow.tool.FlowWriteTool;
import workflow.flow.tool.HandleBusiness;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.manage.kill.EndFlowTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowCourseVO;
import workflow.vo.FlowWriteVO;

/**
 * 
 * 功能：结束整个流程的处理状态。
 * 
 * 逻辑描述：
 * 1、如果是结束环节并且没有父流程类型或者其是子流程，则执行结束处理，否则程序执行状态为NotEndState，并推到后面执行；
 * 2、判断是否还有其它待办用户未办理
 * 3、生成流程流转记录
 * 4、利用EndFlowTool生成结束流程的SQL语句
 * 5、调用结束环节的办理前事件处理
 *
 */
public class EndFlowState implements FlowState {
	/**日志*/
	private LogHelper log = new LogHelper(EndFlowState.class);
	
	/**网络参数Bean*/
	private ParameterBean bean = new ParameterBean();
	
	/**中间参数bean*/
	private FlowBean flowbean = new FlowBean();
	
	/**
	 * Leaves the default empty beans in place.
	 */
	public EndFlowState(){
	}

	/**
	 * 
	 * 功能：初始化FlowState实现类EndFlowState类的bean、flowbean属性。
	 * 
	 * @param bean //ParameterBean //网络参数Bean
	 * @param flowbean //FlowBean //中间参数bean
	 */
	public EndFlowState(ParameterBean bean, FlowBean flowbean){
		this.bean = bean;
		this.flowbean = flowbean;
	}

	/**
	 * 逻辑：根据下一环节类型判断是否执行EndFlowState类的doState方法或压入NotEndState类并执行
	 * @param c,上下文，FlowContext 那个类。
	 */
	@Override
	public void handlePush(FlowContext c){
		
		// Only the first relation's next level decides the outcome, and its type is trimmed before
		// comparing.
		String wfType = this.flowbean
				.getOpRelateVec().get(0).getNextWfVo().getWfleveType().trim();
		
		log.info(MessageFormat.format(Messages.getString("EndFlowState_0"),wfType)); //$NON-NLS-1$
		log.debug(MessageFormat.format(Messages.getString("EndFlowState_1"), wfType)); //$NON-NLS-1$
		log.debug(MessageFormat.format(Messages.getString("EndFlowState_2"), bean.getWritevo().getSuperfiletype())); //$NON-NLS-1$
		log.debug(MessageFormat.format(Messages.getString("EndFlowState_3"), bean.getFlowinfovo().getSubflowtag())); //$NON-NLS-1$
		
		// For example, type "2" with a parent file type set and sub-flow tag "0" fails both tests
		// and goes to NotEndState.
		if (((wfType.equals("2")) && bean.getWritevo().getSuperfiletype().equals("")) //$NON-NLS-1$ //$NON-NLS-2$
				|| ((wfType.equals("2")) && bean.getFlowinfovo().getSubflowtag() //$NON-NLS-1$
						.equals("1")) ) { //$NON-NLS-1$
			//环节类型为结束、并且不存在父流程类型或为子流程
			doState();
			
		} else {
			// The context switches to NotEndState and is pushed again with the same beans, so this
			// state does no ending work.
			c.setState(new NotEndState(this.bean, this.flowbean));
			c.push();
		}
	}
	
	
	/**
	 * 
	 * 功能：执行流程到结束节点时对应的任务或操作
	 * 1、是否所有待办用户都已经办理完毕，如果没有，则抛出异常信息
	 * 2、生成流程流转记录
	 * 3、生成结束流程的SQL语句并存入数组，用于一次性提交到数据库
	 * 4、调用结束环节的办理前事件处理
	 * 
	 */
	@Override
	public void doState(){
		
		log.debug(MessageFormat.format(Messages.getString("EndFlowState_4"))); //$NON-NLS-1$
		// 判断是否还有其它待办用户未办理
		if (FlowWriteTool.IsHaveOtherWrite(this.bean.getFlowinfovo()
				.getUniqueid(), this.bean.getWritevo().getWorkflowinfoid(), this.bean.getFlowinfovo())) {
			// The message is stored on the bean as well as thrown, so callers that read the bean
			// see it after the exception.
			this.bean.setException("其它待办用户还在办理中，暂时不能结束整个流程。请等待..."); //$NON-NLS-1$
			throw new FlowRuntimeException("其它待办用户还在办理中，暂时不能结束整个流程。请等待..."); //$NON-NLS-1$
		} else {
			Vector<String[]> vecSql = this.flowbean.getVecSql();
			// A null opinion becomes empty before it is passed to cleanUpUnit.
			if (this.bean.getIdea() == null)
				this.bean.setIdea(""); //$NON-NLS-1$
			// 生成流程流转记录
			doFlowcourse();
			
			//利用EndFlowTool生成结束流程的SQL语句
			FlowWriteVO writeVo = this.bean.getWritevo(); 
			try {
				EndFlowTool endTool = new EndFlowTool();
				// Returns SQL rows that are added to the shared vector rather than executed here.
				Vector<String[]> vecR = endTool.cleanUpUnit(writeVo,this.bean.getFlowinfovo(), this.bean.getIdea(),
						this.bean.getSubflag(),null,"",true);
				// An empty result adds nothing, skips the pre-handle event and leaves the end flag
				// unset.
				if (vecR.size() > 0){
					vecSql.addAll(vecR);
					this.flowbean.setVecSql(vecSql);
	
				   	// 调用流程办理前事件处理
		        	 HandleBusiness handle = new HandleBusiness(this.bean, null);
		        	 handle.handleEvent(this.flowbean.getOpRelateVec().get(0).getNextWfVo().getPrehandle());
		        	 flowbean.setEndFlowFlag("1"); //设置流程结束标记
				}
			} catch (FlowRuntimeException e) {
				// Flow exceptions pass through unchanged; any other exception is logged and
				// wrapped with its message.
				throw e;
			} catch (Exception e) {
				log.error(e.getStackTrace());
				throw new FlowRuntimeException("结束流程失败：" + e.getMessage()); //$NON-NLS-1$
			}
		}
	}
	
	/**
	 * 
	 * 功能：生成流程流转记录并保存到flowbean
	 * 
	 * @return void
	 */
	private void doFlowcourse() {
		// Builds the course text and a single course record from the current level name and the
		// first relation's next level and operation names.
		String course;
		// 生成并保存流程流转记录
		Vector<FlowCourseVO> flowCourseVec = new Vector<FlowCourseVO>();
		FlowCourseVO courseVo = new FlowCourseVO();
		courseVo.setName(MessageFormat.format(Messages.getString("EndFlowState_5"))); //$NON-NLS-1$
		courseVo.setCurWfleve(flowbean.getWfVo().getWflevename());
		courseVo.setNextWfleve(this.flowbean
				.getOpRelateVec().get(0).getNextWfVo().getWflevename());
		courseVo.setOpName(this.flowbean.getOpRelateVec()
				.get(0).getOperateVo().getWfoperatename());
		courseVo.setAccInfo(""); //$NON-NLS-1$
		courseVo.setReceive(MessageFormat.format(Messages.getString("EndFlowState_6"))); //$NON-NLS-1$
		// Stay time is set only when the to-do has a non-empty receive time, as the difference
		// between now and that time.
		String premailtime = bean.getWritevo().getReceivetime();
		if (premailtime != null && !premailtime.equals("")) { //$NON-NLS-1$
			String time = JDateToolkit.diffTime(flowbean.getNowDate(),
					premailtime);
			courseVo.setStayTime(time);
		}
		course = MessageFormat.format(Messages.getString("EndFlowState_7"), this.flowbean.getWfVo() //$NON-NLS-1$
				.getWflevename(), this.flowbean
				.getOpRelateVec().get(0).getNextWfVo().getWflevename());
		log.debug(MessageFormat.format(Messages.getString("EndFlowState_8"), course)); //$NON-NLS-1$
		this.flowbean.setFlowcourse(course);
		flowCourseVec.add(courseVo);
		// Replaces any earlier course list on flowbean with a one-element list.
		this.flowbean.setFlowcourseVec(flowCourseVec);
	}
}
