/*
 * Builds the ParameterBean for a workflow HTTP request from one of three sources: a bean forwarded
 * as the request attribute "bean", one forwarded as "parameterBean", or the raw request
 * parameters. The objects obj1 to obj3 carry over between requests in session attributes of those
 * names, which initBean and doObject write and read. Once built, the bean gets the request
 * attached, and the parameter map is cached in RequestCache under the session id if none is cached
 * yet. doRequestObj fills a bean from the current write record, or prepares a new instance when
 * none exists.
 */
package workflow.servlet;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import workflow.cache.RequestCache;
import workflow.common.GenId;
import workflow.common.WorkFlowInfoTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.flow.tool.FlowWriteTool;
import workflow.locale.Messages;
import workflow.monitor.FlowLogTool;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.vo.FlowWriteVO;

public class InitParameterBean {

	/**
	* Добавление в parameterBean установленных html пар и заполнение объекта инициализации workflow 
	* @param request
	* @return ParameterBean  
	*/

	public ParameterBean initBean(HttpServletRequest request) {
		//инициализируем ParameterBean
		Map map = request.getParameterMap();
		// The attribute "bean" takes precedence over "parameterBean", which takes precedence over
		// the raw parameters. The map variable ends up holding whichever map gets cached below.
		ParameterBean bean = null;
		Object obj = request.getAttribute("bean");
		if (obj != null && obj instanceof ParameterBean) {
			bean = (ParameterBean) obj;
			// The forwarded bean's fields become single-value arrays, the same shape
			// getParameterMap returns, so getBeanFromJsp can rebuild a fresh bean from them.
			map = new HashMap();

			map.put("sysid", new String[] { bean.getSysid() });
			map.put("flag", new String[] { bean.getFlag() });
			map.put("userid", new String[] { bean.getUserid() });
			map.put("deptid", new String[] { bean.getDeptid() });
			map.put("filetypeid", new String[] { bean.getFiletypeid() });
			map.put("recordid", new String[] { bean.getRecordid() });
			map.put("title", new String[] { bean.getTitle() });
			map.put("workitemid", new String[] { bean.getWorkitemid() });
			map.put("selectuserlist", new String[] { bean.getSelectuserlist() });
			map.put("selectdeptlist", new String[] { bean.getSelectdeptlist() });

			Object obj1 = bean.getObj1();
			Object obj2 = bean.getObj2();
			Object obj3 = bean.getObj3();
			// The objects are parked in the session so that a later request can restore them
			// through doObject.
			request.getSession().setAttribute("obj1", obj1);
			request.getSession().setAttribute("obj2", obj2);
			request.getSession().setAttribute("obj3", obj3);
			bean = new DoBeanUtil().getBeanFromJsp(map, request.getParameterNames());
			bean.setObj1(obj1);
			bean.setObj2(obj2);
			bean.setObj3(obj3);
           if(bean.getFlowbean()!=null)
               bean.getFlowbean().setClearRequestCache(false);
		} else {
			Object beanObj = request.getAttribute("parameterBean");
			if (beanObj != null && beanObj instanceof ParameterBean) {
				bean = (ParameterBean) beanObj;
				bean = doObject(request, bean);
			} else {
				bean = new DoBeanUtil().getBeanFromJsp(map, request.getParameterNames());
			}
		}
		// In the forwarded-bean path, the rebuilt map is what gets cached, not the request's own
		// parameter map.
		String sid = request.getSession().getId();
		bean.setRequest(request);
		//首次请求时按会话缓存原始参数
		if (!RequestCache.getInstance().isInCache(sid))
			RequestCache.getInstance().setAttribute(sid, map);
		return bean;

	}

	/**
	 * 根据parameterBean中传送过来的新表单类型产生相应的存放该表单实例的实体对象 根据此bean得到此文单对应的实例
	 * @param request
	 * @param bean
	 * @return
	 */
	private ParameterBean doRequestObj(HttpServletRequest request, ParameterBean bean) {
		FlowWriteVO writevo = new FlowWriteVO();
		writevo = FlowWriteTool.findCurWrite(bean.getFiletypeid(), bean.getRecordid(), bean.getUserid(), bean.getWorkitemid());
		// A null record or an empty id means there is no write record for this user and work item.
		// If the flow log already holds this record id, the request is refused with a localized
		// error instead of starting over.
		if (writevo == null || writevo.getId().equals("")) {
			if (FlowLogTool.isExistsCurRecordId(bean.getFiletypeid(), bean.getRecordid()))
				throw new FlowRuntimeException(Messages.getString("ParameterBean_1"));//$NON-NLS-1$
			writevo = new FlowWriteVO();
			FlowWorkflowinfoVO flowinfovo = new FlowWorkflowinfoVO();
			// getRelatype must be non-null here. A value of "1" gives the new instance a freshly
			// generated record id in place of the one passed in.
			if (bean.getRelatype().trim().equals("1")) {
				bean.setRecordid(GenId.getGenId().getId());
			}
			bean.setSuperfiletype(bean.getFiletypeid());
			bean.setWritevo(writevo);
			bean.setFlowinfovo(flowinfovo);
		} else {
			// Otherwise the stored write record overrides the request's identity fields, but a
			// non-empty title from the request is kept.
			bean.setUserid(writevo.getUserid());
			bean.setDeptid(writevo.getDeptid());
			bean.setFiletypeid(writevo.getFiletypeid());
			bean.setWorkflowid(writevo.getWorkflowid());
			bean.setSuperfiletype(writevo.getSuperfiletype());
			bean.setRecordid(writevo.getRecordid());
			bean.setDocid(writevo.getDocid());
			bean.setSysid(writevo.getSysId());

			if (bean.getTitle() == null || bean.getTitle().equals(""))
				bean.setTitle(writevo.getTitle());
			FlowWorkflowinfoVO flowinfovo = WorkFlowInfoTool.findById(writevo.getWorkflowinfoid());
			if (flowinfovo != null) {
				bean.setFreeflag(flowinfovo.getFreeflag());
			}
		}

		return bean;
	}

	/***
	 * 将request中的参数值转换为parameterBean中的值，特别处理obj参数
	 * 
	 * */
	public ParameterBean doObject(HttpServletRequest request, ParameterBean bean) {
		// getFlag must be non-null, and the match is case-sensitive. Only a "selectoption" request
		// refreshes the session copies from request attributes; any other flag reuses what the
		// session already holds, which may be null.
		if (bean.getFlag().equals("selectoption")) {
			request.getSession().setAttribute("obj1", request.getAttribute("obj1"));
			request.getSession().setAttribute("obj2", request.getAttribute("obj2"));
			request.getSession().setAttribute("obj3", request.getAttribute("obj3"));
		}
		bean.setObj1(request.getSession().getAttribute("obj1"));
		bean.setObj2(request.getSession().getAttribute("obj2"));
		bean.setObj3(request.getSession().getAttribute("obj3"));
		return bean;
	}
}
