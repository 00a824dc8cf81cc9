/*
 * Releases a form's flow lock through the default ILocker from LockerFactory, logging the key
 * before the call and the result after it.
 */
package workflow.locker.core;

import workflow.common.LogHelper;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.locker.exception.LockerException;

/**
 * 按表单释放流程锁：锁号为 fileTypeId + recordId（与加锁时一致）
 */
public class LockerImp {
	private LogHelper log = new LogHelper(LockerImp.class);

	/**
	 * 释放表单的流程锁，无锁时不做处理
	 */
	public void unlock(String fileTypeId, String recordId) throws LockerException {
		// Plain concatenation with no separator; for example "FT1" and "42" give "FT142".
		String bid = fileTypeId + recordId;
		log.debug(MessageFormat.format(Messages.getString("LockerImp_0"), bid));
		ILocker locker = LockerFactory.getDefaultLocker();
		// The boolean result is only logged; false does not throw.
		boolean res = locker.unlock(bid, "1");
		log.debug(MessageFormat.format(Messages.getString("LockerImp_1"), bid, res));
	}
}
