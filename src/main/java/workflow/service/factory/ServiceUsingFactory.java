package workflow.service.factory;

import com.workflow.service.sys.FlowSysProp;
import com.workflow.vo.FlowSysConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

import workflow.common.LogHelper;
import workflow.common.SpringBeanUtils;
import workflow.service.using.HttpRequestUtil;

/**
 * 根据配置调用服务的工具类
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class ServiceUsingFactory {

	private static final LogHelper log = new LogHelper(ServiceUsingFactory.class);


	/**根据系统属性获取实体类
	 * @param key
	 * @param sysId
	 * @return
	 * @throws Exception 
	 */
	public static Object getConfigObject(String key,String sysId) throws Exception{
		// 获取服务的类型
		SysConfigTool initTool  = new SysConfigTool();
		// Type "1" returns the Spring bean named key. Type "2" returns the configured value itself
		// as a String. Any other value, including "" for an unset type, is treated as a class
		// name. getPropVal never returns null, so the equals calls are safe.
		String serviceType = initTool.getPropVal(sysId, FlowSysProp.SERVICE_TYPE);
		log.debug("Service type：1-localSerivce  2-http 3- local");
		// 本地服务
		if (serviceType.equals(FlowSysProp.LOCAL_SERVICE_TYPE)) {
			return SpringBeanUtils.getBean(key);
		} else if (serviceType.equals(FlowSysProp.REST_SERVIVE_TYPE)) {// http
			return initTool.getPropVal(sysId, key);
		} else {// 3-本地
			String className = initTool.getPropVal(sysId, key);
			if(className==null || "".equals(className)){
				// With no configured class, the built-in localSerivceImpMap entry for key is
				// instantiated.
				return  Class.forName(FlowSysProp.localSerivceImpMap.get(key)).newInstance();
			}else{
				return Class.forName(className).newInstance();
			}
			
		}
		
	}

	/**
	 * 根据系统配置信息服务调用服务
	 * 
	 * @param sysId
	 *            系统标识
	 * @param serviceKey
	 *            服务标识
	 * @param actionName
	 *            方法名称
	 * @param param
	 *            参数
	 * @param paramName
	 *            参数名称
	 * @return
	 * @throws Exception
	 */
	public static Object invokeService(String sysId, String serviceKey, String actionName, Object[] param, String[] paramName) throws Exception {
		// Results start as "" and a null result is turned into "", so a normal return is never
		// null. Exceptions from lookup, and those thrown by a local service method, still propagate.
		Object res = "";
		SysConfigTool initTool = new SysConfigTool();
		FlowSysConfig config = initTool.getProp(sysId, serviceKey);
		if (config != null) {
			// The service type comes from the backUp field, while propVal holds the bean name, URL
			// or class name.
			String serviceType = config.getBackUp();
			log.debug("Service type：1-本地服务  2-http 3-本地方法");
			if (serviceType.equals(FlowSysProp.LOCAL_SERVICE_TYPE)) {// 本地服务
				Object servceiInstance = SpringBeanUtils.getBean(config.getPropVal());
				res = invokeLocalService(servceiInstance, actionName, param);
			} else if (serviceType.equals(FlowSysProp.REST_SERVIVE_TYPE)) {// http
				String url = config.getPropVal();
				if (url.endsWith("/")) {
					url += actionName;
				} else {
					url += "/" + actionName;
				}
				String paramStr = formBody(param, paramName);
				res = HttpRequestUtil.sendPost(url, paramStr);
			} else {// 本地 case 3 
				Object serviceInstance = null;
				String className = config.getPropVal();
				if(className==null || "".equals(className)){
					serviceInstance = Class.forName(FlowSysProp.localSerivceImpMap.get(serviceKey)).newInstance();
				}else{
					serviceInstance = Class.forName(className).newInstance();
				}
				res = invokeLocalService(serviceInstance, actionName, param);
			}
		} else {// 否则
			log.info("没有找到" + sysId + "下的" + serviceKey + "的系统配置信息");
		}
		if (res == null) {
			res = "";
		}
		return res;
	}

	/**
	 * 根据系统配置信息服务调用服务
	 * 
	 * @param sysId
	 *            系统标识
	 * @param serviceType
	 *            服务类型 带有服务标识的情况；服务名称直接规范
	 * @param serviceName
	 *            服务标识
	 * @param actionName
	 *            方法名称
	 * @param param
	 *            参数
	 * @param paramName
	 *            参数名称
	 * @return
	 * @throws Exception
	 */
	public static Object invokeService(String sysId, String serviceType, String serviceName, String actionName, Object[] param, String[] paramName) throws Exception {
		// This overload skips the config lookup and takes the type and the name directly. If
		// either is null, it logs and returns "".
		Object res = "";
		if (serviceType != null && serviceName != null) {
			log.debug("Service type：1-本地服务  2-http 3-本地方法");
			if (serviceType.equals(FlowSysProp.LOCAL_SERVICE_TYPE)) {// 本地服务
				Object servceiInstance = SpringBeanUtils.getBean(serviceName);
				res = invokeLocalService(servceiInstance, actionName, param);
			} else if (serviceType.equals(FlowSysProp.REST_SERVIVE_TYPE)) {// http
				String url = serviceName;
				if (url.endsWith("/")) {
					url += actionName;
				} else {
					url += "/" + actionName;
				}
				String paramStr = formBody(param, paramName);
				res = HttpRequestUtil.sendPost(url, paramStr);
			} else {// 本地 case 3 类名称
				Object serviceInstance = null;
				String className = serviceName;
				// An empty class name leaves the instance null, so invokeLocalService logs it and
				// the result becomes "".
				if (className != null && !"".equals(className)) {
					serviceInstance = Class.forName(className).newInstance();
				}
				res = invokeLocalService(serviceInstance, actionName, param);
			}
		} else {// 否则
			log.info("没有找到相应的服务配置");
		}
		if (res == null) {
			res = "";
		}
		return res;
	}

	// The form body of an http service call. Parameters are sent only when both arrays are non-null
	// and of equal length; otherwise the body is empty. For example, names [a,b] and values [1,2]
	// give "a=1&b=2". Names and values are URL-encoded.
	private static String formBody(Object[] param, String[] paramName) throws Exception {
		String paramStr = "";
		if (param != null && paramName != null && param.length == paramName.length) {
			for (int i = 0; i < paramName.length; i++) {
				String pair = URLEncoder.encode(paramName[i], "UTF-8") + "=" + URLEncoder.encode(String.valueOf(param[i]), "UTF-8");
				if (i == 0) {
					paramStr = pair;
				} else {
					paramStr += "&" + pair;
				}
			}
		}
		return paramStr;
	}

	// Finds a public method by the exact runtime classes of the arguments, so methods declaring
	// primitive or supertype parameters will not match. Every element of param must be non-null. A
	// null or empty param looks up a no-argument method. Reflection failures are logged and yield
	// null; an exception thrown by the target is logged and rethrown.
	private static Object invokeLocalService(Object service, String actionName, Object[] param) throws Exception {
		Object res = null;
		if (service != null) {
			Class c = service.getClass();
			System.out.println(c);
			Class[] paramTypeArr = null;
			System.out.println(param);
			if (param != null && param.length > 0) {
				paramTypeArr = new Class[param.length];
				for (int i = 0; i < paramTypeArr.length; i++) {
					System.out.println(param[i].getClass());
					paramTypeArr[i] = param[i].getClass();
				}

			}

			Method m = null;
			try {
				System.out.println(paramTypeArr);
				m = c.getMethod(actionName, paramTypeArr);
				res = m.invoke(service, param);

			} catch (NoSuchMethodException e) {
				log.error("请查看是否定义方法：" + c.getName());
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				log.error("方法是否能访问到：" + c.getName());
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				log.error("请查看参数是否正确：" + param.toString());
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				log.error("执行方法时出错：" + c.getName() + "." + actionName);
				e.printStackTrace();
				throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
			}
		} else {
			log.info("没有得到服务的实例");
		}

		return res;
	}

}
