/*
 * Loads locking settings from the PorpOperate property map into the static fields of
 * LockerConfiguration and logs the values that result. Until initLockParameters runs, those fields
 * keep LockerConfiguration's defaults.
 */
package workflow.locker.auxil;

import java.util.Map;

import workflow.cache.PorpOperate;
import workflow.common.LogHelper;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;

/**
 * 通过 <tt>PorpOperate</tt> 类从配置文件读入参数
 * 
 * @see PorpOperate
 * */
public class LockerAdmin {
	/*===================================================*\
	 *                   成员变量声明
	\*===================================================*/	
	/**
	 * 日志
	 * */
	private LogHelper log = new LogHelper(LockerAdmin.class);
	/**
	 * 解析输入参数时对应的键串
	 * */
	private static final String LOCK = "workflow.locker";
	/**
	 * 解析输入参数时对应的键串
	 * */
	private static final String MAX_LOCK_INTERVAL = "max.lock.interval";
	/**
	 * 解析输入参数时对应的键串
	 * */
	private static final String SLEEP_TIME = "sleep.time";
	/**
	 * 解析输入参数时对应的键串
	 * */
	private static final String RETRY_NUM = "count.lock.retry";
	/*===================================================*\
	 *                     基本方法
	\*===================================================*/
	/**
	 * 从配置文件读入参数值, 并记录到日志文件
	 * */
	public void initLockParameters() {
		log.debug(Messages.getString("LockerAdmin_0"));
		PorpOperate op = PorpOperate.getInstance();
		Map propMap = op.getProp();		
		
		try {	
			// A missing key makes toString throw, and the outer catch then skips every later read,
			// so the remaining settings keep their earlier values.
			String lockStr = propMap.get(LOCK).toString();
			// Only a case-insensitive true turns locking on; any other value leaves IS_LOCK as it
			// was.
			if (lockStr != null && lockStr.equalsIgnoreCase("true"))
				LockerConfiguration.IS_LOCK = true;			
						
			String sleepTimeStr = propMap.get(SLEEP_TIME).toString();
			 
			if (sleepTimeStr != null && !sleepTimeStr.equals(""))
				LockerConfiguration.SLEEP_TIME = Long
						.parseLong(sleepTimeStr);
			
			String maxLockIntervalStr = propMap.get(MAX_LOCK_INTERVAL).toString();

			if (maxLockIntervalStr != null && !maxLockIntervalStr.equals(""))
				LockerConfiguration.MAX_LOCK_INTERVAL = Long
						.parseLong(maxLockIntervalStr);

			// The retry count has its own try, so a missing or non-numeric value falls back to 3:
			// count.lock.retry=abc gives RETYR_COUNT 3.
			try {
				String retryCount = propMap.get(RETRY_NUM).toString();

				if (retryCount != null && !retryCount.equals(""))
					LockerConfiguration.RETYR_COUNT = Integer.parseInt(retryCount);
			} catch (Exception e) {
				LockerConfiguration.RETYR_COUNT = 3;
                
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 

		// These lines run after both catches, so they log whatever values took effect.
		log.debug(MessageFormat.format(Messages.getString("LockerAdmin_2"), LockerConfiguration.IS_LOCK));
		log.debug(MessageFormat.format(Messages.getString("LockerAdmin_3"), LockerConfiguration.SLEEP_TIME));
		log.debug(MessageFormat.format(Messages.getString("LockerAdmin_4"), LockerConfiguration.MAX_LOCK_INTERVAL));
		log.debug(MessageFormat.format(Messages.getString("LockerAdmin_5"), LockerConfiguration.RETYR_COUNT));
	}
}
