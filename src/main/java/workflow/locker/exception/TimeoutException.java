/*
 * Unchecked exception signalling a timeout, always carrying the fixed message "time out.".
 */
package workflow.locker.exception;

public class TimeoutException extends RuntimeException {
    private static final long serialVersionUID = -8078853655388692688L;

    public TimeoutException() {
        super("time out."); 
    }

}
