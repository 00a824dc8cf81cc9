package workflow.service.imp;

/**
 * 本地主键生成器：时间戳加序号，进程内唯一且递增。
 */
public class PKGenerator {

	private static PKGenerator instance = new PKGenerator();

	private long last = 0;

	private PKGenerator() {
	}

	public static PKGenerator getInstance() {
		return instance;
	}

	public synchronized String generateStringPk() {
		long now = System.currentTimeMillis() * 1000;
		last = now > last ? now : last + 1;
		return String.valueOf(last);
	}
}
