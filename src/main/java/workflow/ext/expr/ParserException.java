/*
 * Checked exception whose toString returns the parser's error message text.
 */
package workflow.ext.expr;

final class ParserException extends Exception {
	private static final long serialVersionUID = -7764418943250453659L;

	String errStr;

	public ParserException(String message) {
		errStr = message;
	}

	@Override
	public String toString() {
		return errStr;
	}
}
