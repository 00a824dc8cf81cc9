/*
 * Hands out the default ILocker, creating a new DBLocker on every call.
 */
package workflow.locker.core;

import workflow.locker.exception.LockerException;

/**
 * 锁管理器产生器
 */
public class LockerFactory {
    // 默认锁管理器
    public static ILocker getDefaultLocker() throws LockerException {
        return new  DBLocker();
    }
}
