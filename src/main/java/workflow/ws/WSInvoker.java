/*
 * Calls a SOAP operation through Apache Axis dynamic invocation. Each call builds a fresh Service
 * and Call, targets the given URL and the namespace-qualified operation, and returns whatever
 * invoke returns.
 */
package workflow.ws;

import java.net.URL;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

public class WSInvoker {
	public static Object invoke(String url,String nameSpace,String opName,
			Object[] param) throws Exception{
		
		Service service = new Service();
		Call call = (Call) service.createCall();
		call.setTargetEndpointAddress(new URL(url));
		call.setOperationName(new QName(nameSpace,opName));
		
        return call.invoke(param);  
	}
}
