/*
 * Loads an ActionHandle class by name in init and runs its execution method. If loading fails the
 * error is only logged and handle stays null, so a later execute call throws NullPointerException.
 */
package workflow.ext.delegation;

import workflow.common.ClassForName;
import workflow.common.LogHelper;

/**
 * 类委托，如果委托的是class，那么调用此类
 */
public class ClassDelegation implements IDelegation {
	
	private ActionHandle handle;
	
	LogHelper log = new LogHelper(ClassDelegation.class);

	/**
	 * 按类名加载并实例化ActionHandle实现类
	 */
	public void init(Object info) {
		String className = (String) info;
		try {
			Class<?> clazz = ClassForName.getClass(className);
			handle = (ActionHandle) clazz.newInstance();
		} catch (Exception e) {
			log.error( "",  e);
		}
	}

	public Object execute(String context) throws Exception {
		return handle.execution(context);
	}

}
