/*
 * Calls a web service described by the "^"-separated string given to init, whose parts are the
 * URL, namespace, operation name and a comma-separated list of ParameterBean variable names.
 * execute rebuilds the ParameterBean from the JSON context, looks up each named value in order
 * with DoBeanUtil and invokes the service through WSInvoker. Errors from the call are logged and
 * give null.
 */
package workflow.ext.delegation;

import java.util.StringTokenizer;

import net.sf.json.JSONObject;

import workflow.common.LogHelper;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.servlet.DoBeanUtil;
import workflow.servlet.ParameterBean;
import workflow.ws.WSInvoker;

/**
 *Webservice服务，如果委托的是webservice，那么调用此类
 */
public class WSDelegation implements IDelegation{

	private LogHelper log = new LogHelper(WSDelegation.class);
	
	/**
	 * ws的连接信息加参数的对应
	 */
	private String wsInfo="";
	
	public void init(Object info) {
		wsInfo=(String)info;
	}

	/**
	 * context包含的是整个ParameterBean的json信息
	 */
	public Object execute(String context) throws Exception {
		// 根据webservice配置信息，获取其url，命名空间，方法名和参数值表
		StringTokenizer st = new StringTokenizer(wsInfo,"^");
		// The string needs all four parts, as in "url^ns^approve^userid,flowid", or nextToken
		// throws NoSuchElementException.
		String url = st.nextToken();
		log.info((MessageFormat.format("WS服务URL:{0}",url)));
		
		String nameSpace = st.nextToken();
		log.info((MessageFormat.format("WS命名空间:{0}",nameSpace)));
		
		String optionName = st.nextToken();
		log.info((MessageFormat.format("WS服务的方法名:{0}",optionName)));
		
		String params = st.nextToken();

		// 根据参数名，从ParameterBean中获取对应的字段值
		String[] paramsArray = params.split(",");
		Object[] parameters = new Object[paramsArray.length];
    	
		JSONObject obj = JSONObject.fromObject(context);
		for(int i=0; i<paramsArray.length; i++){
			// Parameter positions follow the order of the names, and each name is resolved against
			// a bean rebuilt from the JSON context.
			parameters[i] = (new DoBeanUtil()).getVariableValue((ParameterBean)JSONObject.toBean(obj, ParameterBean.class),paramsArray[i]);
			log.info((MessageFormat.format("WS服务的参数:{0}",parameters[i])));

		}
		Object res = null;
		try {
			res = WSInvoker.invoke(url, nameSpace, optionName, parameters);
		} catch (Exception e) {
			log.error("",e);
			log.debug(MessageFormat.format(Messages
					.getString("WSDelegation_0"), e
					.getMessage(), e.getStackTrace()));
		}
		return res;
	}

}
