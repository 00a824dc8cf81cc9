/*
 * Chooses where a workflow request goes next and forwards it there, placing the ParameterBean
 * under the request attribute bean before each forward. When the flow bean is marked for push
 * flow, dispatch clears that flag and the bean's error and operation fields, and disPathcAuto
 * sends the request back to /WorkFlowServlet with a token. Otherwise disPatchNormal copies the
 * bean's data into request attributes, releases the record lock and returns the bean's page. The
 * ParameterBean given to the constructor is shared and changed by these methods, so after dispatch
 * its state reflects the path taken.
 */
package workflow.operate;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import workflow.cache.RequestCache;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.flow.state.FlowBean;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.locker.core.LockerImp;
import workflow.locker.exception.LockerException;
import workflow.servlet.ParameterBean;
import workflow.token.TokenGlobals;
import workflow.token.TokenHelper;

/**
 * 
 * 该类用于判断是跳转至哪个页面，进行请求跳转时使用
 * 
 */
public class DispatchRequest {

	private LogHelper log = new LogHelper(DispatchRequest.class);

	/**
	 * Bean supplied by the caller; every method reads or updates it, and the target page receives
	 * it as the request attribute bean.
	 */
	private ParameterBean bean;

	public DispatchRequest(ParameterBean bean) {
		this.bean = bean;
	}

	/**
	 * 
	 * @Description 根据传递过来的请求参数 将请求分发到指定的jsp上去
	 * @param request
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */
	public void dispatch(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		FlowBean flowbean = this.bean.getFlowbean();
		String pageStr = "";
		if (flowbean != null && flowbean.isPushflow()) //检测是否进行自动调度
		{ // 跳转至自动调度jsp

			log.debug(MessageFormat.format(Messages.getString("DispatchRequest_0"), new Object[] { })); 

			// Clearing the push flag means a later dispatch with this same bean takes the normal
			// path unless the flag is set again.
			flowbean.setPushflow(false);
			this.bean.setFlowbean(flowbean);
			this.bean.setException("");
			this.bean.setWfleveid("");
			this.bean.setWfoperateid("");
			this.bean.setWfoperatename("");
			
			// The target path is computed first, then bean is set on the request and the forward
			// follows, so the page sees the bean as the helper left it.
			pageStr = disPathcAuto(request, response);
			request.setAttribute("bean", bean);

			RequestDispatcher dispatcher = request.getRequestDispatcher(pageStr);
			dispatcher.forward(request, response);
			return;

		} else { // 跳转至分步调度jsp
			pageStr = disPatchNormal(request, response);
			request.setAttribute("bean", bean);
			RequestDispatcher dispatcher = request.getRequestDispatcher(pageStr);
			dispatcher.forward(request, response);
			return;

		}
	}

	/**
	 *  跳转至错误页面或者添加送审的页面
	 * @return
	 */
	public String disPatchNormal(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		/**
		 * 在这里要保证bean中的成员都是没有空指针的
		 */
		if (bean.getDispatchPara() != null) {
			// Each dispatch parameter becomes a request attribute under the same key, so the keys
			// info, para or flowcourseVec are overwritten by the lines below.
			Map<String, Object> map = bean.getDispatchPara();
			Iterator itor = map.entrySet().iterator();
			while (itor.hasNext()) {
				Map.Entry<String, Object> en = (Map.Entry<String, Object>) itor.next();
				request.setAttribute(en.getKey(), en.getValue());
			}

		}
		request.setAttribute("info", bean.getException());
		request.setAttribute("para", bean.getPara());
		if(bean.getFlowbean() != null) {
			request.setAttribute("flowcourseVec", bean.getFlowbean().getFlowcourseVec());
			// The cache is cleared once for each time the flag is set, because the flag is reset
			// right after the clear.
			if(bean.getFlowbean().isClearRequestCache()) {
				this.clearRequestCache(request);
				bean.getFlowbean().setClearRequestCache(false);
			}
		}

		String dispatchPage = bean.getDispatchPage();
		// An empty page falls back to the error JSP WBaseSymbol.expJsp.
		if (dispatchPage.equals("")) {
			dispatchPage = WBaseSymbol.expJsp;
		}
		
		//释放锁
		try {
			// The lock on this file type and record is released on every normal dispatch; if
			// unlock throws LockerException, the page switches to the error JSP and the bean
			// carries the exception text.
			LockerImp imp = new LockerImp();
			imp.unlock(bean.getFiletypeid(), bean.getRecordid());
		} catch (LockerException e) {
			dispatchPage = WBaseSymbol.expJsp;
			bean.setException(e.toString1());
		}
		
		// 跳转至下一个网址
		return dispatchPage;

	}

	/**
	 * 自动调度页面
	 * @param request
	 * @param response
	 * @throws ServletException
	 * @throws IOException
	 */
	public String disPathcAuto(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		bean.setFlag("selectoption");  //进行下一步操作选项

		// saveToken runs before the session token is read, and both the request attribute and the
		// returned URL read that same session attribute, giving a path of the form
		// /WorkFlowServlet?key=token.
		TokenHelper.getInstance().saveToken(request);

		request.setAttribute(TokenGlobals.REQUEST_TOKEN_KEY, request.getSession().getAttribute(TokenGlobals.SESSION_TOKEN_KEY).toString());
		return MessageFormat.format("/WorkFlowServlet?{0}={1}", new Object[] { TokenGlobals.REQUEST_TOKEN_KEY, request.getSession().getAttribute(TokenGlobals.SESSION_TOKEN_KEY).toString() });
		
	}

	private void clearRequestCache(HttpServletRequest request) {
			// Returns without effect when there is no request, session or session id; otherwise it
			// removes the cached entry keyed by the session id and the session attributes obj1,
			// obj2 and obj3.
			if(request == null || request.getSession() == null || request.getSession().getId() == null) return;
			RequestCache.getInstance().remove(request.getSession().getId());
			request.getSession().removeAttribute("obj1");
			request.getSession().removeAttribute("obj2");
			request.getSession().removeAttribute("obj3");
	}
}
