/*
 * Unchecked exception that the workflow code throws for its own runtime failures, with the usual
 * message and cause constructors.
 */
package workflow.exp.common;

/**
 *  运行时异常类
 */
public class FlowRuntimeException extends RuntimeException{

	public FlowRuntimeException() {
		
	}

	public FlowRuntimeException(String message) {
		super(message);
	}

	public FlowRuntimeException(Throwable  cause) {
		super(cause);
	}

	public FlowRuntimeException(String message ,Throwable cause) {
		super(message,cause);
	}

}
