/*
 * Checked exception for locking failures that carries either an error code, printed by toString1,
 * or a localized message built from an id, an operation and a throwable.
 */
package workflow.locker.exception;

import workflow.locale.MessageFormat;
import workflow.locale.Messages;

public class LockerException extends Exception {
	private static final long serialVersionUID = 1L;

	protected String cause = ""; // 错误编码

	public LockerException(String cause) {
		this.cause = cause;
	}

	public LockerException(String bid, String opt, Throwable e) {
		super(MessageFormat.format(Messages.getString("LockerException_0"), bid,
				opt, e));
	}

	
	public String toString1() {
		return MessageFormat.format("SinoEP Error Code :{0}",cause); 
	}
}
