package workflow.locker.core;

import workflow.locker.exception.LockerException;

/**
 * 锁管理器接口
 */
public interface ILocker {

    /**
     * 上锁。默认重试次数，默认无超时时间。
     *
     * @param bid
     * @return
     * @throws workflow.locker.exception.LockerException
     *          加锁等待过程中抛出的异常
     */
    public boolean lock(String bid) throws LockerException;

    /**
     * Flow lock held by userId; returns true once the lock row is inserted.
     */
    public boolean lock(String bid, String flag, String userId) throws LockerException;

    /**
     * 解锁。默认重试次数，默认无超时时间。
     *
     * @param bid
     * @return
     * @throws workflow.locker.exception.LockerException
     *          解锁等待过程中抛出的异常
     */
    public boolean	unlock(String bid) throws LockerException;
    
    /**
     * Releases the flow lock for bid without checking which user holds it.
     */
    public boolean unlock(String bid, String flag) throws LockerException;

    /**
     * 上锁。默认重试次数
     *
     * @param timeout 加锁进程超时时间
     * @param retryCount 重试的次数，如果为-1则无限重试
     * @param bid
     * @return
     * @throws workflow.locker.exception.LockerException
     *          加锁等待过程中抛出的异常
     */
    public boolean lock(long timeout, int retryCount, String bid) throws LockerException;

    /**
     * 解锁。默认重试次数
     *
     * @param timeout 加锁进程超时时间
     * @param retryCount 重试的次数，如果为-1则无限重试
     * @param bid
     * @return
     * @throws workflow.locker.exception.LockerException
     *          解锁等待过程中抛出的异常
     */
    public boolean unlock(long timeout, int retryCount, String bid) throws LockerException;
    public boolean unlock(long timeout, int retryCount, String bid,String flag) throws LockerException;
    
    /**
     * True if barcode is locked with userCode recorded as holder.
     */
    public boolean userIsLock(String barcode,String userCode) throws LockerException;
    
}
