/*
 * Supplies ids through one shared instance. It calls getId with no parameters on the configured id
 * service via ServiceUsingFactory. When that call throws or yields null or an empty string, it
 * falls back to PKGenerator.
 */
package workflow.common;

import com.workflow.service.sys.FlowSysProp;

import workflow.service.GenIdService;
import workflow.service.factory.ServiceUsingFactory;
import workflow.service.imp.PKGenerator;

/**
 * <p>
 * Title: 电子工作流管理系统
 * </p>
 * <p>
 * Description: 获取ID的方法 请求中心获取id 若中心无id时用自带id
 * </p>
 */

public class GenId implements GenIdService{
	private static GenId genId = new GenId();

	/**
	 * 静态方法
	 * 
	 * @return
	 */
	public static GenId getGenId() {
		return genId;
	}

	/**
	 * 获取id的方法
	 */
	public String getId() {
		String res = "";

		String[] paramName = new String[] {};
		String[] paramValue = new String[] {};
		Object obj = null;
		try {
			obj = ServiceUsingFactory.invokeService(FlowSysProp.DEFAULT_SYSID, FlowSysProp.ID_SERVICE, "getId", paramName, paramValue);

		} catch (Exception e) {
			// The failure is only printed; obj stays null, so the local generator supplies the id.
			e.printStackTrace();
		}

		// obj.equals("") is true only for an empty String result; any other object is converted
		// with toString.
		if (obj != null && !obj.equals("")) {
			res = obj.toString();
		} else {
			res = PKGenerator.getInstance().generateStringPk();
		}
		return res;

	}
}
