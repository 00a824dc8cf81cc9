/*
 * Checked exception that stores a plain cause string, empty by default, and shows it in toString
 * as a formatted error-code message.
 */
package workflow.ext.exception;

import workflow.locale.MessageFormat;

public class ExtException extends Exception {
	private static final long serialVersionUID = 2294524309987744833L;
	protected String cause = "";
	
	public ExtException() {
		super();
	}
	
	public ExtException(String excepcause) {
		super();
		this.cause = excepcause;
	}

	public String toString() {
		return MessageFormat.format("SinoEP Error Code : {0}", cause);
	}
}
