package workflow.forclient;

/**
 * 客户端调用流程引擎 REST 服务的 http 工具
 */
public class HttpRequestUtil {

	/** 系统属性：流程引擎服务地址（协议、主机、端口），相对地址以它补全 */
	public static final String SERVER_PROP = "workflow.server";

	private static final String DEFAULT_SERVER = "http://127.0.0.1:8080";

	/**
	 * 发送 post 请求；url 以 "/" 开头时补全为本 webapp 的地址
	 */
	public static String sendPost(String url, String params) {
		if (url.startsWith("/")) {
			url = System.getProperty(SERVER_PROP, DEFAULT_SERVER) + url;
		}
		return workflow.service.using.HttpRequestUtil.sendPost(url, params);
	}
}
