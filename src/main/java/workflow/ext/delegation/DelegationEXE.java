/*
 * Picks a service type for a configured handler string and dispatches it through
 * ServiceUsingFactory. The target's "execution" method is called with the whole ParameterBean,
 * serialized to JSON, as the single "context" argument. executionAuto derives the type from an
 * explicit delegation type, execution(String, ParameterBean) infers it from the string's form, and
 * the three-argument overload uses the type as given. A blank handler string, or a null or empty
 * type where one is taken, returns null without dispatching.
 */
package workflow.ext.delegation;

import com.workflow.service.sys.FlowSysProp;

import java.util.StringTokenizer;

import net.sf.json.JSONObject;

import workflow.service.factory.ServiceUsingFactory;
import workflow.servlet.ParameterBean;

public class DelegationEXE {
	
	/**
	 * 根据指定的委托类型进行执行委托
	 * @param exeInfo
	 * @param type
	 * @param bean
	 * @return
	 * @throws Exception 
	 */
	public static Object executionAuto(String exeInfo ,String type ,ParameterBean bean) throws Exception {
		if (null==exeInfo || exeInfo.trim().equals("")  || type ==null || "".equals(type)) {
			return null;
		}
		
		String serviceType="";
		 //判断类型
   	 if (IDelegation.DELEGATION_CLASS.equals(type)) {
   		serviceType=FlowSysProp.LOCAL_CLASS_TYPE;
   	 }else if (!IDelegation.DELEGATION_WS.equals(type) && "rest".equals(type)){
   		if (exeInfo.toLowerCase().indexOf("http:")!=-1 || exeInfo.toLowerCase().indexOf("https:")!=-1) {
   			serviceType=FlowSysProp.REST_SERVIVE_TYPE;
   		}else{
   			serviceType=FlowSysProp.LOCAL_SERVICE_TYPE;
   		}
   	 }
   	 //服务调度
   	 return ServiceUsingFactory.invokeService(bean.getSysid(),serviceType,exeInfo,"execution",new String[]{JSONObject.fromObject(bean).toString()},new String[]{"context"});
	}
	
	/**
	 * 根据信息配置，自动识别接口类型，并进行执行委托
	 * @param exeInfo
	 * @param bean
	 * @return
	 * @throws Exception 
	 */
	public static Object execution(String exeInfo ,ParameterBean bean) throws Exception {
		if (null==exeInfo || exeInfo.trim().equals("") ) {
			return null;
		}
		
		// The checks run in order: an http/https URL (which has dots too) is tested before the "."
		// that selects a local class.
		String serviceType="";
		//远程服务接口
		if (exeInfo.toLowerCase().indexOf("http:")!=-1 || exeInfo.toLowerCase().indexOf("https:")!=-1) { 
			serviceType=FlowSysProp.REST_SERVIVE_TYPE;
			//本地类接口
		}else if (exeInfo.indexOf(".")!=-1) {
			// Any dot selects a local class, for example "com.example.Handler", while a plain name
			// such as "approveService" selects a local service.
			serviceType=FlowSysProp.LOCAL_CLASS_TYPE;
			 //服务接口
		}else{			
			serviceType=FlowSysProp.LOCAL_SERVICE_TYPE;
		}
		
		// 服务调度
		return ServiceUsingFactory.invokeService(bean.getSysid(),serviceType,exeInfo,"execution",new String[]{JSONObject.fromObject(bean).toString()},new String[]{"context"});
	}
	
	public static Object execution(String className, String serviceType, ParameterBean bean) throws Exception {
		if (null==className || className.trim().equals("") || serviceType ==null || "".equals(serviceType)) {
			return null;
		}
		// 服务调度
		return ServiceUsingFactory.invokeService(bean.getSysid(),
				serviceType, className, "execution", new String[] { JSONObject
						.fromObject(bean).toString() }, new String[] { "context" });
	}
	
	/**
	 * Splits "JMS|com.example.flow" on "|" and prints the first token, "JMS".
	 */
	public static void main(String[] args) {
		String exe = "JMS|com.example.flow";
		StringTokenizer st = new StringTokenizer(exe,"|");
		String className = st.nextToken();
		System.out.println(className);
	}
}
