/*
 * Runs the business events attached to a flow step and hands the same ParameterBean to each
 * handler through DelegationEXE. handleEvent handles its argument in one of two ways. If the
 * argument contains a dot, it is a handler class path and is run directly. Otherwise it is treated
 * as event ids, which FlowEventTool resolves into event records. excuteEvent runs each resolved
 * record and applies the failure policy configured on that record.
 */
package workflow.flow.tool;

import com.workflow.external.using.FlowEventTool;
import com.workflow.vo.FlowEventVO;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import workflow.common.LogHelper;
import workflow.exp.common.FlowRuntimeException;
import workflow.ext.delegation.DelegationEXE;
import workflow.flow.state.FlowBean;
import workflow.servlet.ParameterBean;

public class HandleBusiness {
	
	private LogHelper log = new LogHelper (HandleBusiness.class);
	
	private ParameterBean bean = new ParameterBean();
	
	private FlowBean flowbean = new FlowBean();
	
	/**
	 * Both beans are kept by reference, so every event run by this object receives the same
	 * ParameterBean.
	 */
	public HandleBusiness(ParameterBean bean,FlowBean flowbean){
		this.bean = bean;
		this.flowbean = flowbean;
	}
	
	
	/**
	 * 执行事件：不含"."时按事件id查询并执行，否则直接作为类路径执行.
	 * @param eventIds
	 */
	public Object handleEvent(String eventIds)
	{
		// "1" is returned when no event is defined or when the id query yields nothing.
		Object res = "1";
		try {
			log.info("是否定义了事件:"+eventIds);
			if(eventIds != null && !eventIds.equals(""))
			{
				// A dot marks a class path, so "a.b.Handler" is executed directly, while an id
				// such as "12" is looked up first.
				if(eventIds.indexOf(".")==-1)
				{
					FlowEventTool eventTool = new FlowEventTool(this.bean.getSysid());
					String list = eventTool.queryEventByIds(eventIds);
					List<FlowEventVO> eventList = new ArrayList<FlowEventVO>();
					if(list!=null && !"".equals(list)){
						// The query returns JSON array text, and each element is mapped onto a
						// FlowEventVO by property name.
						JSONArray array = JSONArray.fromObject(list);
						for(int i=0;i<array.size();i++){
							JSONObject obj = array.getJSONObject(i);
							FlowEventVO vo = (FlowEventVO)JSONObject.toBean(obj, FlowEventVO.class);
							eventList.add(vo);
						}
						int size = eventList.size();
						Object[] resArray = new Object[size];
						// Events run in query order, and a policy-driven FlowRuntimeException from
						// any event stops the remaining ones.
						for(int i=0;i<size;i++){
							resArray[i] = excuteEvent(eventList.get(i));
						}
						// Only the first event's result, as text, is returned; the results of
						// later events are discarded.
						if(resArray[0]!=null)res = resArray[0].toString();
					}
				}
				else{
					res = DelegationEXE.execution(eventIds,this.bean);
				}
			}	
		} catch (Exception e) {
			throw new FlowRuntimeException(e.getMessage());
		}
		
		return res;
	}
	
	
	/**
	 * 执行单个事件，出错时按事件配置的异常类型处理.
	 * @param vo
	 */
	@SuppressWarnings("static-access")
	private Object excuteEvent(FlowEventVO vo)
	{
		Object res = null;
		String applicationClass = vo.getEventPath();
		try {
			// res stays null when the handler throws, so a failure of the ignore type yields a
			// null result.
			res = DelegationEXE.execution(applicationClass,this.bean);
		} catch (Exception e) {
			log.error(e.getMessage());
			String excepType = vo.getExcepTypeId();
			if(excepType.equals("0"))//忽略
			{
				log.info( "执行"+vo.getEventName()+"产生异常，异常类型为忽略异常");
			}
			
			if(excepType.equals("1"))//中断
			{
				throw new FlowRuntimeException("执行\""+vo.getEventName()+"\"事件产生异常，异常类型为中断");
			}
			if(excepType.equals("2"))//自定义
			{	
				log.info( "执行"+vo.getEventName()+"产生异常，异常类型为自定义.异常事件为:"+vo.getExcepEventName()+"("+vo.getExcepEventPath()+")");
				String excepClass = vo.getExcepEventPath();
				// A FlowRuntimeException ends processing when the exception handler returns null
				// or "0" or itself throws. Any other result lets the original failure pass with a
				// null result.
				try{
					Object excepRes = DelegationEXE.execution(excepClass,this.bean);
					if(excepRes==null || excepRes.toString().equals("0"))
					{
						throw new FlowRuntimeException("配置策略为:执行异常事件\""+vo.getExcepEventName()+"\"后中断执行");
					}
				}catch(Exception ee)
				{
					throw new FlowRuntimeException(e.getMessage()+"执行异常事件"+vo.getExcepEventName()+"产生异常，中断执行");
				}
			}			
		}
		return res;
	}
}
