/*
 * Lets static code reach Spring beans. The container calls setApplicationContext when it creates
 * this bean and stores the context in a static field, which getBean then reads.
 */
package workflow.common;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 取 Spring 容器中的 bean；本类在 applicationContext.xml 中注册。
 */
public class SpringBeanUtils implements ApplicationContextAware {

	private static ApplicationContext context;

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		context = applicationContext;
	}

	public static Object getBean(String name) {
		// Works only after the container has created this bean; until then context is null.
		return context.getBean(name);
	}
}
