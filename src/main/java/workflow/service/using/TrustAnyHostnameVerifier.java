/*
 * Checks HTTPS host names by handing each call to the default verifier that HttpsURLConnection
 * held when this class was initialized.
 */
package workflow.service.using;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 
 * 实现javax.net.ssl.HostnameVerifier接口的类
 */


class TrustAnyHostnameVerifier implements HostnameVerifier {
	private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

	//用于验证主机名
	public boolean verify(String hostname, SSLSession session) {
		return PLATFORM_VERIFIER.verify(hostname, session);
	}
}
