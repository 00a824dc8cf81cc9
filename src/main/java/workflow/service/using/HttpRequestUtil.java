/*
 * Sends a form-encoded POST through HttpURLConnection and reads the whole reply as UTF-8 text. An
 * HTTP status of 400 or above and every thrown exception are logged and turned into an empty
 * string, so a caller cannot tell a failure from an empty body.
 */
package workflow.service.using;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import workflow.common.LogHelper;

/**
 * 以 http post 方式调用服务
 */
public class HttpRequestUtil {

	private static final LogHelper log = new LogHelper(HttpRequestUtil.class);

	/**
	 * 向指定 url 发送 post 请求（application/x-www-form-urlencoded）
	 * 
	 * @param url
	 *            请求地址
	 * @param params
	 *            请求参数，形如 a=1&b=2，原样发送
	 * @return 响应内容；出错时为 ""
	 */
	public static String sendPost(String url, String params) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			if (conn instanceof HttpsURLConnection) {
				((HttpsURLConnection) conn).setHostnameVerifier(new TrustAnyHostnameVerifier());
			}
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			try {
				// params is sent as its UTF-8 bytes exactly as given, with no URL-encoding here. A
				// null params throws, lands in the catch and yields "".
				out.write(params.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			int code = conn.getResponseCode();
			// The status must be checked before reading, because getInputStream throws for error
			// statuses. This way a 404 is logged with its code instead of as an exception.
			if (code >= 400) {
				log.error("http post " + url + " : " + code);
				return "";
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try {
				byte[] buf = new byte[4096];
				// Copies the body in 4096-byte chunks until read returns -1. For example, a
				// 10000-byte reply takes reads of 4096, 4096 and 1808 bytes.
				for (int n; (n = in.read(buf)) != -1;) {
					body.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
			return body.toString("UTF-8");
		} catch (Exception e) {
			log.error("http post " + url, e);
			return "";
		} finally {
			// Runs on every exit path, including both early "" returns.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
