/*
 * Issues and checks per-session form tokens through one shared instance. saveToken must run before
 * a form is rendered, and isTokenValid runs on submit: a matching token passes, a mismatch or a
 * token already consumed fails, and a request with no token passes without any comparison.
 */
package workflow.token;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 发送向导的防重复提交令牌。每个向导页面渲染表单前保存一个新令牌到会话，表单把它作为
 * REQUEST_TOKEN带回；校验通过后（reset为true时）会话中的令牌即被清除，同一表单再次提交就会被拒绝。
 * 不带令牌的请求是从业务表单首次进入向导，直接通过。
 */
public class TokenHelper {

	/**
	 * The instance is created eagerly when the class loads. Both methods synchronize on it, so
	 * token calls from all sessions run one at a time.
	 */
	private static TokenHelper instance = new TokenHelper();

	private TokenHelper() {
	}

	public static TokenHelper getInstance() {
		return instance;
	}

	/**
	 * 生成新令牌并保存到会话中（SESSION_TOKEN）
	 * @param request
	 */
	public synchronized void saveToken(HttpServletRequest request) {
		// Each call replaces any earlier token in the session. A second page opened in the same
		// session therefore makes the first page's token fail.
		request.getSession().setAttribute(TokenGlobals.SESSION_TOKEN_KEY, UUID.randomUUID().toString());
	}

	/**
	 * 校验请求带回的令牌与会话中保存的令牌是否一致
	 * @param request
	 * @param reset 校验通过后是否清除会话中的令牌
	 * @return
	 */
	public synchronized boolean isTokenValid(HttpServletRequest request, boolean reset) {
		HttpSession session = request.getSession();
		String token = request.getParameter(TokenGlobals.REQUEST_TOKEN_KEY);
		// A missing or empty token skips the comparison and passes. With reset true it still
		// clears the stored token, so a later submit from an already rendered form is refused.
		if (token != null && !token.equals("")) {
			Object saved = session.getAttribute(TokenGlobals.SESSION_TOKEN_KEY);
			// 会话中没有令牌（已被上次提交用掉）或令牌不一致：重复提交或过期的页面
			if (saved == null || !token.equals(saved.toString())) {
				return false;
			}
		}
		// The token is only cleared on paths that did not return false. A failed check leaves the
		// stored token in place for the correct form.
		if (reset) {
			session.removeAttribute(TokenGlobals.SESSION_TOKEN_KEY);
		}
		return true;
	}
}
