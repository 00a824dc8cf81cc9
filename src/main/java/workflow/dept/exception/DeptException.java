/*
 * Checked exception holding a cause string that toString wraps in a formatted error-code message.
 */
package workflow.dept.exception;

import workflow.locale.MessageFormat;

/**
 * 自定义异常类型
 */
public class DeptException extends Exception{
	private static final long serialVersionUID = 2294524309987744833L;
	/**
	 * This is separate from Throwable's own cause. Only toString reads it, and the no-argument
	 * constructor leaves it empty.
	 */
	protected String cause = "";

	/**
	 * The constructor.
	 */
	public DeptException() {
		
	}
	public DeptException(String cause) {
		this.cause = cause;
	}

	@Override
	public String toString() {

		return MessageFormat.format("Acme Error Code :{0}", cause) ;

	}

}
