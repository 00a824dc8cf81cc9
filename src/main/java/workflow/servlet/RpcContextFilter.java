/*
 * Binds each servlet request and response to the current thread's Dubbo RpcContext for the length
 * of the filter chain, so that code further down the chain can read them.
 */
package workflow.servlet;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import com.alibaba.dubbo.rpc.RpcContext;

/**
 * 把请求和响应放入 Dubbo 的 RpcContext，供 REST 服务（RpcContext.getRequest()）读取，与 Dubbo REST 服务端的做法相同。
 */
public class RpcContextFilter implements Filter {

	public void init(FilterConfig config) {
	}

	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
		RpcContext.getContext().setRequest(req);
		RpcContext.getContext().setResponse(res);
		try {
			chain.doFilter(req, res);
		} finally {
			// The finally block clears the thread's context even when the chain throws. Without
			// it, a pooled thread would carry the previous request into the next one.
			RpcContext.removeContext();
		}
	}

	public void destroy() {
	}
}
