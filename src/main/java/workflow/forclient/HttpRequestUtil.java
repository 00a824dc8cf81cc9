/*
 * Client-side HTTP helpers for the flow engine's REST service. A URL starting with "/" is prefixed
 * with the workflow.server system property, or DEFAULT_SERVER when that property is unset. POST
 * requests go through the service-layer HttpRequestUtil of the same simple name, while GET uses
 * HttpURLConnection directly. sendGet and sendPostQuery log failures and return "", whereas
 * sendPost catches nothing.
 */
package workflow.forclient;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

import workflow.common.LogHelper;

/**
 * 客户端调用流程引擎 REST 服务的 http 工具
 */
public class HttpRequestUtil {

	/** 系统属性：流程引擎服务地址（协议、主机、端口），相对地址以它补全 */
	public static final String SERVER_PROP = "workflow.server";

	private static final String DEFAULT_SERVER = "http://127.0.0.1:8080";

	private static final LogHelper log = new LogHelper(HttpRequestUtil.class);

	/**
	 * 发送 post 请求；url 以 "/" 开头时补全为本 webapp 的地址
	 */
	public static String sendPost(String url, String params) {
		// Example: "/rest/x" with the property unset becomes DEFAULT_SERVER + "/rest/x".
		if (url.startsWith("/")) {
			url = System.getProperty(SERVER_PROP, DEFAULT_SERVER) + url;
		}
		return workflow.service.using.HttpRequestUtil.sendPost(url, params);
	}

	/**
	 * 发送 get 请求，params（形如 a=1&b=2，原样）作查询串：服务端以 @QueryParam 取参
	 */
	public static String sendGet(String url, String params) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(withQuery(url, params)).openConnection();
			if (conn instanceof HttpsURLConnection) {
				((HttpsURLConnection) conn).setHostnameVerifier(new TrustAnyHostnameVerifier());
			}
			// The "\\A" delimiter makes Scanner return the whole body as one token, and the body
			// is decoded as UTF-8 whatever the response declares.
			Scanner body = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
			try {
				// An empty body has no token, so "" is returned; the finally block closes the
				// scanner and its stream.
				return body.hasNext() ? body.next() : "";
			} finally {
				body.close();
			}
		} catch (Exception e) {
			log.error("http get " + url, e);
			return "";
		}
	}

	/**
	 * 发送 post 请求，params 作查询串，请求体为空
	 */
	public static String sendPostQuery(String url, String params) {
		try {
			return workflow.service.using.HttpRequestUtil.sendPost(withQuery(url, params), "");
		} catch (Exception e) {
			log.error("http post " + url, e);
			return "";
		}
	}

	/** 补全 url 并附上查询串；查询串中的值由调用者按 UTF-8 转义 */
	private static String withQuery(String url, String params) throws Exception {
		URL u = new URL(url.startsWith("/") ? System.getProperty(SERVER_PROP, DEFAULT_SERVER) + url : url);
		// Rebuilds the URL from protocol, authority and path only, so any query or fragment
		// already in url is dropped before params is appended. The URI constructor percent-encodes
		// illegal path characters, while params is appended unchanged. Example: a path "/a b?x=1"
		// with params "y=2" gives "/a%20b?y=2".
		return new URI(u.getProtocol(), u.getAuthority(), u.getPath(), null, null).toASCIIString() + "?" + params;
	}
}
