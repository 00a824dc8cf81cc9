package workflow.common;

/**
 * <p>
 * Title: ClassForName
 * </p>
 * <p>
 * Description: 按类名加载类
 * </p>
 */

public class ClassForName {

	/**
	 * 通过类名反射出类
	 * 
	 * @param className
	 * @return
	 * @throws Exception
	 */
	public static Class getClass(String className) throws Exception {
		// Loads and initialises the class; an unknown name throws ClassNotFoundException.
		return Class.forName(className);
	}
}
