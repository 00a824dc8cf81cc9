/*
 * Formats and parses dates held as text, and adds to or compares them. Parsing chooses the pattern
 * from the length of the trimmed string. A new SimpleDateFormat is created on each call instead of
 * being shared between calls.
 */
package workflow.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具，日期都是 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd" 形式的字符串。
 */
public class JDateToolkit {

	private static final String DATE = "yyyy-MM-dd";

	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

	/** 当前日期时间 yyyy-MM-dd HH:mm:ss */
	public static String getNowDate4() {
		return dateToString(new Date(), true);
	}

	/** 当前日期 yyyy-MM-dd */
	public static String getNowDate2() {
		return dateToString(new Date());
	}

	/** 日期部分 yyyy-MM-dd */
	public static String dateToString(Date date) {
		return dateToString(date, false);
	}

	/** full 为 true 时带时间 yyyy-MM-dd HH:mm:ss */
	public static String dateToString(Date date, boolean full) {
		return new SimpleDateFormat(full ? DATE_TIME : DATE).format(date);
	}

	/** days 天之后的日期 */
	public static Date getAddDayDate(Date date, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DATE, days);
		return c.getTime();
	}

	/** begin 加上 hours 小时后的日期时间 */
	public static String getAddDate(String begin, String hours) {
		Calendar c = Calendar.getInstance();
		c.setTime(parse(begin));
		// Hours may be fractional and are rounded to whole minutes: "1.5" adds 90 minutes, and
		// "0.01" (0.6 minutes) adds 1 minute.
		c.add(Calendar.MINUTE, (int) Math.round(Double.parseDouble(hours.trim()) * 60));
		return dateToString(c.getTime(), true);
	}

	/** a 晚于 b 为 1，早于 b 为 -1，相同为 0 */
	public static int compareDateStr(String a, String b) {
		int r = parse(a).compareTo(parse(b));
		// Reduces compareTo to -1, 0 or 1. A date-only string parses to midnight, so it compares
		// equal to a full string at 00:00:00.
		return r > 0 ? 1 : (r < 0 ? -1 : 0);
	}

	/** 两个时间之间经过的时间，如 "1天2小时3分钟" */
	public static String diffTime(String now, String earlier) {
		// Counted in whole minutes with the remainder dropped; a negative difference is treated as
		// zero.
		long minutes = (parse(now).getTime() - parse(earlier).getTime()) / 60000;
		if (minutes < 0) {
			minutes = 0;
		}
		StringBuilder sb = new StringBuilder();
		// Example: 1563 minutes gives 1天, then the 123 minutes left give 2小时, then 3分钟, making
		// "1天2小时3分钟". The minute part is always written, even when it is 0.
		if (minutes >= 1440) {
			sb.append(minutes / 1440).append("天");
		}
		if (minutes % 1440 >= 60) {
			sb.append(minutes % 1440 / 60).append("小时");
		}
		sb.append(minutes % 60).append("分钟");
		return sb.toString();
	}

	private static Date parse(String str) {
		String s = str == null ? "" : str.trim();
		try {
			// Strings longer than 10 characters are read as date-time. Null, empty or unparsable
			// input ends in IllegalArgumentException.
			return new SimpleDateFormat(s.length() > 10 ? DATE_TIME : DATE).parse(s);
		} catch (ParseException e) {
			throw new IllegalArgumentException(str, e);
		}
	}
}
