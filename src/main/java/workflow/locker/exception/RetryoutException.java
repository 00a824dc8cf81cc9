/*
 * Unchecked exception signalling that retries have run out, with a fixed message.
 */
package workflow.locker.exception;

import workflow.locale.MessageFormat;

public class RetryoutException extends RuntimeException {

    public RetryoutException() {
        super(MessageFormat.format("retry out.")); 
    }
}
