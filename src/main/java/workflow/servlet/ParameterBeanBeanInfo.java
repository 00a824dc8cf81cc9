/*
 * Gives java.beans.Introspector a filtered property list for ParameterBean. Introspector finds
 * this class by the Bean plus BeanInfo naming rule in the same package.
 */
package workflow.servlet;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * ParameterBean的属性说明：不含request、flowbean、人员树（Node）和流程变量（variables）。
 * 事件、提醒委托用JSONObject.fromObject(bean)按属性转换参数bean，HTTP请求、流转中间数据和人员树不能也不需转换；
 * 流程变量的getData()每次返回新副本，无法转换（委托方需要时按定义重新取值）。
 */
public class ParameterBeanBeanInfo extends SimpleBeanInfo {

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			List<PropertyDescriptor> list = new ArrayList<PropertyDescriptor>();
			// IGNORE_ALL_BEANINFO is needed here: without it, introspecting ParameterBean would
			// find this class again and call back into this method.
			for (PropertyDescriptor pd : Introspector.getBeanInfo(ParameterBean.class, Introspector.IGNORE_ALL_BEANINFO).getPropertyDescriptors()) {
				// The Node test is run on the text of the generic return type. That drops both
				// HashMap<FlowWfoperateVO, Node> properties and List<Node> properties. A property
				// with no read method skips the test and is kept.
				if (!pd.getName().equals("request") && !pd.getName().equals("flowbean") && !pd.getName().equals("variables") && (pd.getReadMethod() == null
						|| pd.getReadMethod().getGenericReturnType().toString().indexOf("workflow.dept.tool.Node") == -1)) {
					list.add(pd);
				}
			}
			return list.toArray(new PropertyDescriptor[list.size()]);
		} catch (IntrospectionException e) {
			// Returning null tells the Introspector to fall back to automatic analysis. On this
			// path the excluded properties appear again.
			return null;
		}
	}
}
