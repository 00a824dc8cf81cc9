package workflow.locker.auxil;

/**
 * 用于保存锁定参数的配置参数类，所有的常量和变量在这里声明和定义， 在实际运行中，这里的<tt>MAX_LOCK_INTERVAL</tt>,
 * <tt>SLEEP_TIME</tt>, 和 <tt>RETYR_COUNT</tt> 参数值只作为读入配置文件参数的 参考值
 * */
public class LockerConfiguration {

	/**
	 * 表示锁定操作的短语
	 * */
	public static final String LOCK_PHRASE = "lock";
	/**
	 * 表示解锁操作的短语
	 * */
	public static final String UNLOCK_PHRASE = "unlock";
	/**
	 * 锁定操作开关，默认为false
	 * */
	public static boolean IS_LOCK = false;
	/**
	 * 设置参数的默认值，表明锁定最大间隔毫秒数
	 * */
	public static long MAX_LOCK_INTERVAL = 0L;
	/**
	 * 锁定参数的默认值，表明申请失败后的睡眠时间
	 * */
	public static long SLEEP_TIME = 0L;
	/**
	 * 锁定参数的默认值，申请最大重试次数
	 * */
	public static int RETYR_COUNT = 0;
	/**
	 * 锁定参数的默认值，对应于数据库表 <tt>TBL_BUSINESSLOCK </tt> 中的字段
	 * <tt>STATUS </tt> 的值 0
	 * */
	public static final int LOCK_STATUS = 0;
	/**
	 * 锁定参数的默认值，对应于数据库表 <tt>TBL_BUSINESSLOCK </tt> 中的字段
	 * <tt>STATUS </tt> 的值 1
	 * */
	public static final int UNLOCK_STATUS = 1;
}
