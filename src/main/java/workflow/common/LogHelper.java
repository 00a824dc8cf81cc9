/*
 * Thin wrapper that holds one commons-logging Log for the owning class. Each method forwards its
 * message unchanged, and the two-argument error also passes the throwable so its stack trace is
 * logged.
 */
package workflow.common;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 日志工具：每个类一个实例，转交 commons-logging 输出。
 */
public class LogHelper {

	private Log log;

	public LogHelper(Class<?> c) {
		log = LogFactory.getLog(c);
	}

	public void debug(Object msg) {
		log.debug(msg);
	}

	public void info(Object msg) {
		log.info(msg);
	}

	public void warn(Object msg) {
		log.warn(msg);
	}

	public void error(Object msg) {
		log.error(msg);
	}

	public void error(Object msg, Throwable t) {
		log.error(msg, t);
	}
}
