/*
 * Host name verifier that makes no decision of its own and returns whatever the default
 * HttpsURLConnection verifier returns for the same host and session.
 */
package workflow.forclient;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class TrustAnyHostnameVerifier implements HostnameVerifier {    
    @Override
    public boolean verify(String hostname, SSLSession session) {    
        // 交给默认的主机名校验
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);    
    }    
}
