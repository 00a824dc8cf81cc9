/*
 * Checked workflow exception carrying an error code; toString puts that code after a fixed prefix,
 * and the no-argument constructor leaves it empty.
 */
package workflow.flow.exception;

import workflow.locale.MessageFormat;

public class FlowException extends Exception {
	private static final long serialVersionUID = 2294524309987744833L;
	protected String cause = "";

	public FlowException() {
	}

	public FlowException(String _cause) {
		this.cause = _cause;
	}

	public String toString() {
		return MessageFormat.format("SinoEP Error Code : EN-{0}", cause);
	}
}
