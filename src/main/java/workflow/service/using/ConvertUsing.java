/*
 * Escapes and unescapes SQL string values through the convert service registered for a system id.
 * When the call fails or returns null, it falls back to the local ConvertServiceImpl.
 */
package workflow.service.using;

import com.workflow.service.sys.FlowSysProp;

import workflow.service.factory.ServiceUsingFactory;
import workflow.service.imp.ConvertServiceImpl;

public class ConvertUsing{
	private String sysId = FlowSysProp.DEFAULT_SYSID;
	
	public ConvertUsing(String sysId){
		this.sysId = sysId;
	}

	public String convertString(String field) {
		String[] paramName = new String[]{"field"};
		Object obj = null;
		try{
			obj = ServiceUsingFactory.invokeService(sysId, FlowSysProp.CONVERT_SERVICE, "convertString", new String[]{field},paramName);
		}catch (Exception e) {
			e.printStackTrace();
		}
		if (obj!=null){
			 return obj.toString();
		}
		// The local fallback doubles single quotes, for example O'Brien becomes O''Brien, and
		// reverseString turns it back into O'Brien.
		return new ConvertServiceImpl().convertString(field);
	}

	public String reverseString(String field) {
		String[] paramName = new String[]{"field"};
		Object obj = null;
		try{
			obj = ServiceUsingFactory.invokeService(sysId, FlowSysProp.CONVERT_SERVICE, "reverseString", new String[]{field},paramName);
		}catch (Exception e) {
			e.printStackTrace();
		}
		if (obj!=null){
			 return obj.toString();
		}
		return new ConvertServiceImpl().reverseString(field);
	}
}
