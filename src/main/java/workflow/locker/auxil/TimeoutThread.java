package workflow.locker.auxil;

import workflow.locker.exception.TimeoutException;

/**
 * Controlling timeout thread.
 * */
public class TimeoutThread extends Thread {
	/*===================================================*\
	 *                   成员变量声明
	\*===================================================*/
	/**
	 * The timeout interval.
	 * */
	private long timeout;
	
	/**
	 * Is canceled.
	 * */
	private boolean isCanceled = false;
	/*===================================================*\
	 *                   基本方法
	\*===================================================*/
	/**
	 * Constructing method.
	 * 
	 * @param timeout
	 * 				  The timeout interval.
	 * */
	public TimeoutThread(long timeout) {
		this.timeout = timeout;
		// The thread is a daemon so a pending timer never keeps the JVM alive.
		setDaemon(true);
	}
	
	/**
	 * Cancel the timeout controlling, no timeout exception will be thrown.
	 * */
	public void cancel() {
		isCanceled = true;
	}
	
	/**
	 * 运行此守护线程，并在超过 <tt>timeout</tt> 毫秒时抛出 <tt>TimeoutException</tt> 异常。
	 * 
	 * @see TimeoutException
	 * */
	@Override
	public void run() {
		try {
			Thread.sleep(timeout);
			// The exception is thrown on this thread, not the caller's. It only ends this thread
			// and reaches its uncaught-exception handler.
			if (!isCanceled)
				throw new TimeoutException();
		} catch (InterruptedException e) {
			// An interrupt ends the timer without raising a timeout.
			e.printStackTrace();
		}
	}
	
}
