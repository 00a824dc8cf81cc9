/*
 * Provides static helpers for calendar dates: building a Date from year, month and day numbers or
 * a yyyyMMdd string, formatting it back, shifting it by days or months, and comparing two dates
 * either to the millisecond or by year, month and day only. Most derived operations are built from
 * getYear, getMonth and getDay, which return -1 for null, plus getDate(int,int,int). Each method
 * takes a fresh Calendar.getInstance(), so results follow the default time zone and the lenient
 * rollover of out-of-range fields.
 */
package workflow.remind;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import workflow.locale.MessageFormat;

/**
 * 日期操作工具类
 */
public class DateUtil {
    /**
     * Computed once at class load and shared as a single Date holding 1900-01-01 00:00:00 in the
     * default zone.
     */
    public static final Date MIN_DATE = DateUtil.getSystemMinDate();

    /**
     * 判断两个日期的是否同一值
     * 
     * @param d1Date
     *            第一个日期
     * @param d2Date
     *            第二个日期
     * @return boolean 同一值返回true
     */
    public static boolean isTheSameDate(Date d1Date, Date d2Date) {

        // Equal means the same instant to the millisecond, so two times on one day but at
        // different hours give false; two nulls count as equal.
        if (d1Date == null && d2Date == null) {
            return true;
        } else if (d1Date == null && d2Date != null) {
            return false;
        } else if (d1Date != null && d2Date == null) {
            return false;
        } else {
            if (d1Date.after(d2Date) || d1Date.before(d2Date)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 判断输入的是第几月共几天的方法
     * 
     * @param intYear
     *            输入的年份
     * @param intMonth
     *            输入的月份
     * @return int 当月的天数
     */
    public static int getDays(int intYear, int intMonth) {
        // Every int month lands in some branch, so 0 is never returned; months outside 1-12 get 30
        // or 31 by parity, e.g. 13 gives 30.
        int days = 0;
        boolean boolVar = false;
        // 能被4整除且不能被100整除，或者能被400整除的是闰年
        if ((intYear % 4 == 0 && intYear % 100 != 0) || intYear % 400 == 0) {
            boolVar = true;
        }
        // 判断输入月份的天数
        if (intMonth == 2) {
            if (boolVar) {
                days = 29;
            } else {
                days = 28;
            }
        } else if (intMonth < 7) {
            if (intMonth % 2 == 1) {
                days = 31;
            } else {
                days = 30;
            }
        } else if (intMonth == 7 || intMonth == 8) {
            days = 31;
        } else if (intMonth > 8) {
            // From September on the parity flips, so September and November get 30 and October and
            // December get 31.
            if (intMonth % 2 == 0) {
                days = 31;
            } else {
                days = 30;
            }
        }
        return days;
    }

    /**
     * Reads fixed positions, e.g. "20040305" gives 5 March 2004; any other length returns null,
     * and non-digits throw NumberFormatException. Only the date fields are set, so the time of day
     * is the current one, and "20040231" rolls over leniently to 2 March.
     */
    public static Date getDate(String dateStr) {
        Date date = null;
        if (dateStr.length() != 8) {
            return null;
        } else {
            int year = Integer.parseInt(dateStr.substring(0, 4));
            int month = Integer.parseInt(dateStr.substring(4, 6));
            int day = Integer.parseInt(dateStr.substring(6, 8));
            Calendar c = Calendar.getInstance();
            c.set(year, month - 1, day);// Calendar.月份-1
            date = c.getTime();
        }
        return date;
    }

    /**
     * 根据年月日得到对应日期（时分秒为0）
     * 
     * @param year
     *            年
     * @param month
     *            月（1-12）
     * @param day
     *            日
     * @return Date 对应的日期
     */
    public static Date getDate(int year, int month, int day) {
        // MILLISECOND is not set, so it keeps the current instant's value; a month of 13 or a day
        // of 0 is not rejected but rolls into the next year or the previous month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, 0, 0, 0);// Calendar中月份的表示:
        // 0-11
        return new Date(calendar.getTimeInMillis());
    }

    /**
     * 根据指定的日期得到Date的对应格式的日期字符串 例: input: 2004年3月5日 output:20040305
     * 
     * @param date
     *            输入年月日
     * @return String 输出年月日字符串
     */
    public static String getDateString(Date date) {
        int year = DateUtil.getYear(date);
        int month = DateUtil.getMonth(date);
        int day = DateUtil.getDay(date);
        return getDateStr(year, month, day);
    }

    /**
     * Pads month and day to two digits but not the year, so 2004, 3, 5 gives "20040305", the form
     * getDate(String) reads back.
     */
    public static String getDateStr(int year, int month, int day) {
        String monthStr = null;
        String dateStr = null;
        if (month > 9) {
            monthStr = String.valueOf(month);
        } else {
            monthStr = MessageFormat.format("0{0}", month);
        }
        if (day > 9) {
            dateStr = String.valueOf(day);
        } else {
            dateStr = MessageFormat.format("0{0}", day);
        }
        return new StringBuilder(String.valueOf(year)).append(monthStr).append(dateStr)
                .toString();
    }

    /**
     * 得到指定日期若干月后的日期 例: input: 2004年12月20日 intMonth:1 output: 2005年1月20日
     * 
     * @param d1
     *            输入要操作的日期
     * @param intMonth
     *            输入几个月
     * @return Date 返回修改后的日期
     */
    public static Date getDateAfterMonth(Date d1, long intMonth) {
        int year = DateUtil.getYear(d1);
        int yearNum = (int) intMonth / 12;
        if (yearNum > 0) {
            year += yearNum;
        }
        int month;
        // Whole years are removed only once, so a month above 12 can remain: 20 December plus 1
        // gives month 13, which getDate rolls to 20 January of the next year. The day is kept, so
        // 31 January plus 1 month becomes 31 February and rolls to 2 or 3 March.
        if ((intMonth + DateUtil.getMonth(d1)) <= 12) {
            month = (int) (intMonth + DateUtil.getMonth(d1));
        } else {
            month = (int) (intMonth + DateUtil.getMonth(d1) - yearNum * 12);
        }
        int date = DateUtil.getDay(d1);
        return DateUtil.getDate(year, month, date);
    }

    /**
     * 从指定日期的前一天起向前查找，得到最近的日号为1的日期
     * 
     * @param d1
     *            被操作的日期
     * @return
     */
    public static Date getWeekStartDay(Date d1) {
        // Starting one day back means a date already on the 1st yields the 1st of the previous
        // month, e.g. 1 March 2004 gives 1 February 2004.
        Date date = getDateBeforeDay(d1, 1);
        while (DateUtil.getDay(date) != 1) {
            date = getDateBeforeDay(date, 1);
        }
        return date;
    }

    /**
     * 得到指定日期前若干天的日期 例: input: 2004年12月20日 nextDays:5前5天 output: 2004年12月15日
     * 
     * @param d1
     *            被操作的日期
     * @param nextDays
     *            前几天
     * @return
     */
    public static Date getDateBeforeDay(Date d1, long nextDays) {
        // Steps are fixed 86,400,000-millisecond spans, computed in int and then widened, unlike
        // getDateAfterDay, which adds calendar days through Calendar.
        long everyDaySecond = 1000 * 60 * 60 * 24;
        long newTime = d1.getTime() - nextDays * everyDaySecond;
        return new Date(newTime);
    }

    /**
     * 从指定日期的后一天起向后查找，得到最近的日号为1的日期
     * 
     * @param d1
     * @return
     */
    public static Date getNextWeekStartDay(Date d1) {
        // Starts on the next day, so both 1 March and 20 March 2004 give 1 April 2004.
        Date date = getDateAfterDay(d1, 1);
        while (DateUtil.getDay(date) != 1) {
            date = getDateAfterDay(date, 1);
        }
        return date;
    }

    /**
     * 得到指定日期后若干天的日期 例: input: 2004年12月20日 nextDays:5后5天 output: 2004年12月25日
     * 
     * @param d1
     *            被操作的日期
     * @param nextDays
     *            后几天
     * @return 返回修改后的日期
     */
    public static Date getDateAfterDay(Date d1, long nextDays) {
        Calendar c = Calendar.getInstance();
        c.setTime(d1);
        c.add(Calendar.DAY_OF_MONTH, (int) nextDays);
        return c.getTime();
    }

    /**
     * 得到两个日期相差几天的方法
     * 
     * @param date1
     *            第一个日期
     * @param date2
     *            第二个日期
     * @return 相差天数 date1－date2 当date2==date1时，返回值=0；任一为空时返回-1
     */
    public static int CompareDate(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return -1;
        }
        // Both dates are rebuilt at their own midnight so only calendar days count: 5 March 23:00
        // against 4 March 01:00 gives 1, and the reverse gives -1.
        Date newDate1 = getDate(DateUtil.getYear(date1), DateUtil.getMonth(date1),
                DateUtil.getDay(date1));
        Date newDate2 = getDate(DateUtil.getYear(date2), DateUtil.getMonth(date2),
                DateUtil.getDay(date2));
        long time = newDate1.getTime() - newDate2.getTime();
        // Rounding to the nearest day absorbs daylight-saving hours and leftover milliseconds.
        return (int) Math.round((double) time / (24 * 60 * 60 * 1000));
    }

    /**
     * 描述：系统最小时间
     */
    public static Date getSystemMinDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(1900, 0, 1, 0, 0, 0);
        return calendar.getTime();
    }

    /**
     * 描述：系统最大值
     */
    public static Date getSystemMaxDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(9999, 11, 31, 23, 59, 59);
        return calendar.getTime();
    }

    /**
     * 描述：按格式获取日期字符串
     * 
     * @param formatPattern
     *            日期格式
     * @param date
     */
    public static String getFormatDateString(String formatPattern, Date date) {
        String dateString = null;
        if (date != null) {
            if (formatPattern != null) {
                // A new formatter per call avoids sharing a SimpleDateFormat, whose instances are
                // not thread-safe; a null date or pattern returns null instead.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatPattern);
                dateString = simpleDateFormat.format(date);
            }

        }
        return dateString;
    }

    /**
     * 获取年份
     * 
     * @param date
     * @return
     */
    public static int getYear(Date date) {
        if (date != null) {
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            return ca.get(Calendar.YEAR);
        }
        return -1;
    }

    /**
     * 获取月
     * 
     * @param date
     * @return
     */
    public static int getMonth(Date date) {
        if (date != null) {
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            // Calendar months run 0-11, so 1 is added to return 1-12.
            return ca.get(Calendar.MONTH) + 1;
        }
        return -1;
    }

    /**
     * 获取天
     * 
     * @param date
     * @return
     */
    public static int getDay(Date date) {
        if (date != null) {
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            return ca.get(Calendar.DAY_OF_MONTH);
        }
        return -1;
    }

    /**
     * 忽略 时间比较
     * 
     * @param day
     * @param day1
     * @return
     */
    public static int dateCompareToDay(Date day, Date day1) {

        if (day != null && day1 != null) {
            Date d = day;
            // A java.sql.Time is replaced by a plain Date with the same milliseconds before its
            // fields are read.
            if (day instanceof Time) {
                d = new Date(((java.sql.Time) day).getTime());
            }
            Date d1 = day1;
            if (day1 instanceof Time) {
                d1 = new Date(((java.sql.Time) day1).getTime());
            }
            int dateArray[] = new int[3];
            int dateArray1[] = new int[3];
            dateArray[0] = getYear(d);
            dateArray[1] = getMonth(d);
            dateArray[2] = getDay(d);
            dateArray1[0] = getYear(d1);

            dateArray1[1] = getMonth(d1);
            dateArray1[2] = getDay(d1);
            // Year, then month, then day decide on the first difference: 2004-12-31 against
            // 2005-01-01 returns -1 at the year; null input gives -255 instead.
            for (int i = 0; i < dateArray.length; i++) {
                if (dateArray[i] > dateArray1[i]) {
                    return 1;
                } else if (dateArray[i] < dateArray1[i]) {
                    return -1;
                }
            }
            return 0;
        }
        return -255;
    }

    /**
     * 精确比较两个时间的先后
     * 
     * @param day
     * @param day1
     * @return
     */
    public static int dateCompareExactly(Date day, Date day1) {
        // Compares full timestamps, hours and milliseconds included, with the same -255 result for
        // null input.
        if (day != null && day1 != null) {
            long d1 = day.getTime();
            long d2 = day1.getTime();
            return d1 > d2 ? 1 : (d1 < d2 ? -1 : 0);
        }
        return -255;
    }

}
