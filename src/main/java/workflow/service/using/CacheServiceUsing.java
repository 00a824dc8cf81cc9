/*
 * Calls the cache service registered for a system id through ServiceUsingFactory. Each method
 * invokes the operation of the same name and prints any invocation failure rather than throwing
 * it.
 */
package workflow.service.using;

import com.workflow.service.sys.FlowSysProp;

import workflow.service.factory.ServiceUsingFactory;

public class CacheServiceUsing{
	private String sysId = FlowSysProp.DEFAULT_SYSID;
	
	public CacheServiceUsing(String sysId){
		this.sysId = sysId;
	}

	public boolean isOpenCache() {
		String[] paramName = new String[0];
		Object obj = null;
		try{
			obj = ServiceUsingFactory.invokeService(sysId, FlowSysProp.CACHE_SERVICE, "isOpenCache", new String[0],paramName);
		}catch (Exception e) {
			e.printStackTrace();
		}
		if (obj!=null){
			 // Only a result whose text is exactly "1" counts as enabled. A result of "true", a
			 // null result or a failed call all give false.
			 if ( obj.toString().equals("1")) return true; else return false;
		}
		return false;
	}

	public void putInCache(String key, Object content) {
		String[] paramName = new String[]{"key","content"};
		try{
			ServiceUsingFactory.invokeService(sysId, FlowSysProp.CACHE_SERVICE, "putInCache", new Object[]{key,content}, paramName);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Object getFromCache(String key, int refreshPeriod) {
		String[] paramName = new String[]{"key","refreshPeriod"};
		Object obj = null;
		try{
			obj = ServiceUsingFactory.invokeService(sysId, FlowSysProp.CACHE_SERVICE, "getFromCache", new Object[]{key,refreshPeriod}, paramName);
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Null when the invocation failed.
		return obj;
	}

	public static void main(String[] args) {
		String obj = "false";
		System.out.println(Boolean.getBoolean(obj));
	}
	

}
