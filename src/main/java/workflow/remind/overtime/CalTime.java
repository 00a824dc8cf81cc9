/*
 * Turns a start time and a limit given as workdays, natural days or hours into a deadline string.
 * calTime splits the limit with DoDefineOverTime.splitLimit and loads a WorkDateTime through
 * setTime. It then sends the work to calWorkDate, calDay or calHour, falling back to plain day and
 * hour addition when no work calendar matches. Workday tests pair a weekend check with a Free_date
 * lookup, so each day stepped over costs database queries. calHour and calTime re-anchor the
 * shared WorkDateTime with setDate, so its period dates always refer to the day being counted.
 */
package workflow.remind.overtime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import sun.jdbc.rowset.CachedRowSet;

import workflow.common.JDateToolkit;
import workflow.common.JUtilities;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.service.DBFactory;
import workflow.service.DBTool;

public class CalTime {

	private LogHelper log=new LogHelper(CalTime.class);

	/**
	 * 以"原提交时间"为基准计算超时
	 * 
	 * @param deptId
	 * @param userId
	 * @param beginTime 格式：yyyy-MM-dd HH:mm:ss
	 * @param overTime
	 *            格式："工作天*数字|天*数字|小时*数字"
	 * @return String 返回超时时间<BR>
	 *         返回的是具体的时间,即基于"原提交时间"的上述"时限"之后
	 */
	public String calTime(String deptId,String userId,String beginTime, String overTime) {
		// Stays "" when the input is rejected or any step throws, so callers get "" rather than an
		// exception.
		String limit = "";
		try {
			log.debug(MessageFormat.format("overtime:{0}",overTime));
			String[] arr = DoDefineOverTime.splitLimit(overTime);
			// splitLimit must yield exactly three parts (workdays, days, hours) and the start must
			// be non-empty, otherwise only a debug line is logged.
			if (null != arr && arr.length == 3 && beginTime != null && !beginTime.equals("")) {
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date start = df.parse(beginTime);
				// The calendar is chosen by the current time, not by beginTime, and null means no
				// work_time row matched.
				WorkDateTime workTimeIns = setTime(deptId,userId);
				log.debug(MessageFormat.format(Messages.getString("CalTime_0"),beginTime)); //$NON-NLS-1$
				log.debug(MessageFormat.format(Messages.getString("CalTime_1"),arr[0],arr[1],arr[2])); //$NON-NLS-1$
				if(null!=workTimeIns){
					// Re-anchors the period dates from the query date to the start's date; a
					// beginTime without a space makes substring throw, which the outer catch
					// absorbs.
					workTimeIns.setDate(beginTime.substring(0,beginTime.indexOf(" ")));
					// Units are tried in priority order: a non-zero workday part wins, then days,
					// then hours. For "wd*0|d*2|h*5" only calDay(2) runs and the 5 hours are
					// ignored.
					if (null == arr[0] || arr[0].equals("")|| arr[0].equals("0")) {
						if(null == arr[1] || arr[1].equals("") || arr[1].equals("0")){	
							//处理按小时计算
					 		if(null == arr[2] || arr[2].equals("") || arr[2].equals("0")){
					 			log.debug(Messages.getString("CalTime_2")); //$NON-NLS-1$
					 		}else
								limit = calHour(beginTime, start,arr[2],workTimeIns);
						} else {
							//处理按天计算
							limit = calDay(beginTime, start,arr[1]);
						}
					} else {
						//计算工作日
						limit =calWorkDate(beginTime, start,arr[0] ,workTimeIns);
					}
				}else{
					log.debug(Messages.getString("CalTime_3"));
					 // With no work calendar, workdays are ignored and both remaining units are
					 // tried in turn. A non-zero hours part overwrites the days result.
					 if(null != arr[1] && !arr[1].equals("")){
						//处理按天计算
						limit = calDay(beginTime, start,arr[1]);
				 	}
					 if(null != arr[2] && !arr[2].equals("0")){
						//处理按小时计算
						limit = calHour(beginTime, start, arr[2]);
				 	}
				}
			} else {
				log.debug(Messages.getString("CalTime_4")); //$NON-NLS-1$
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.debug(MessageFormat.format(Messages.getString("CalTime_5"),limit)); //$NON-NLS-1$
		return limit;
	}
	
	/**
	 * 计算小时
	 * @param beginTime
	 * @param start
	 * @param hour
	 * @return
	 */
	private String calHour(String beginTime, Date start, String hour) {
		// Adds the hours as elapsed clock time through JDateToolkit.getAddDate, ignoring working
		// periods and non-workdays.
		return JDateToolkit.getAddDate(beginTime, hour);
	}

	/**
	 * 计算天[不包含节假日]
	 * @param beginTime
	 * @param start
	 * @param workDate
	 * @param workTimeIns 
	 * @return
	 */
	public String calWorkDate(String beginTime, Date start,String workDate, WorkDateTime workTimeIns) {
		// Non-numeric workDate makes parseInt throw, which is caught here so "" is returned.
		String limit = "";
		try {
			int daynum = Integer.parseInt(workDate);
			// A start in the evening after the afternoon end counts from the next day's morning,
			// and the deadline's clock time becomes the afternoon end.
			if(start.after(workTimeIns.getAfternoon_end_date())&&start.before(workTimeIns.getAfter_noon_date())){
				//处理一天的结束时间
				start = workTimeIns.getMorning_begin_date();
				//转换为第二天的开始时间进行计算
				start = JDateToolkit.getAddDayDate(start, 1);
				limit = doCalWorkDate(daynum, start,workTimeIns.getAfternoon_end_str());
			}else if(start.after(workTimeIns.getBefore_morning_date())&&start.before(workTimeIns.getMorning_begin_date())){
				//处理一天的开始时间
				start = workTimeIns.getMorning_begin_date();
				// A start before the morning begin counts from today's morning, also ending at the
				// afternoon end time.
				limit = doCalWorkDate(daynum, start,workTimeIns.getAfternoon_end_str());
			}else{
				// Otherwise the deadline keeps the start's own clock time: Tue 10:30 plus 2
				// workdays gives Thu 10:30 when Wed and Thu are workdays.
				limit = doCalWorkDate(daynum, start,beginTime.substring(beginTime.indexOf(" ")+1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return limit;
	}
	
	/**
	 * 计算工作日
	 * @param daynum
	 * @param curDate
	 * @param time
	 * @return
	 */
	private String doCalWorkDate(int daynum, Date curDate, String time) {
		String limit = "";
		// Each round first steps one day, then skips non-workdays, so daynum 1 from a Friday lands
		// on Monday when the weekend has no Free_date override. A daynum of 0 or less returns "".
		for (int i = 0; i < daynum; i++) {
			curDate = JDateToolkit.getAddDayDate(curDate, 1);
			while (!isWorkDay(curDate)) {
				curDate = JDateToolkit.getAddDayDate(curDate, 1);
			}
			String curDateStr = JDateToolkit.dateToString(curDate);
			curDateStr = MessageFormat.format("{0} {1}",curDateStr,time);
			limit = curDateStr;
		}
		return limit;
	}
	
	/**
	 * 计算自然天
	 * @param beginTime
	 * @param start
	 * @param day
	 * @return
	 */
	public String calDay(String beginTime, Date start, String day) {
		// Natural days ignore the work calendar; a non-numeric or empty day string throws
		// NumberFormatException up to the caller's catch.
		return JDateToolkit.dateToString(JDateToolkit.getAddDayDate(start,Integer.parseInt(day)),true);
	}
	
	/**
	 * 计算工作小时
	 * @param beginTime
	 * @param start
	 * @param hour
	 * @param workTimeIns
	 * @return
	 */
	
	public String calHour(String beginTime, Date start, String hour, WorkDateTime workTimeIns) throws Exception{
		String limit="";
		// A limit of exactly "0" returns the start unchanged.
		if(hour.equals("0"))
			return beginTime;
		// Fractional hours are allowed: "1.5" becomes 5,400,000 ms.
		float h = Float.parseFloat(hour); 
		long remainingMs=(long)(h * 3600 * 1000);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = df.parse(beginTime);
		
		//基准开始时间是非工作日的情况
		if(!isWorkDay(curDate)){
			while(!isWorkDay(curDate)){
				curDate = JDateToolkit.getAddDayDate(curDate, 1);
			}
			String next = JDateToolkit.dateToString(curDate);
			//	修改执行时间为下一个工作日的上班时间
			start = df.parse(MessageFormat.format("{0} {1}",next,workTimeIns.getMorning_begin_str()));
			workTimeIns.setDate(next);
		}
		
		long res = 0;
		boolean isMorn = false;
		boolean isAfter = false;
		// Sorts start into a period, with each lower bound inclusive. Before the morning start it
		// snaps to the morning start. A start in the lunch gap snaps to the afternoon begin. After
		// the afternoon end it moves to the next workday's morning start. If no period
		// matches, both flags stay false and "" is returned.
		if((start.after(workTimeIns.getBefore_morning_date())||start.equals(workTimeIns.getBefore_morning_date()))&&start.before(workTimeIns.getMorning_begin_date())){
			start = workTimeIns.getMorning_begin_date();
			isMorn=true;
		}else if( start.equals(workTimeIns.getMorning_begin_date())||(start.after(workTimeIns.getMorning_begin_date())&&start.before(workTimeIns.getMorning_end_date()))){
			isMorn=true;
		}else if((start.equals(workTimeIns.getMorning_end_date())||(start.after(workTimeIns.getMorning_end_date())))&&start.before(workTimeIns.getAfternoon_begin_date())){
			start = workTimeIns.getAfternoon_begin_date();
			isAfter=true;
		}else if(((start.after(workTimeIns.getAfternoon_end_date()))||start.equals(workTimeIns.getAfternoon_end_date()))
				&&(start.before(workTimeIns.getAfter_noon_date())||start.equals(workTimeIns.getAfter_noon_date()))){
			start = JDateToolkit.getAddDayDate(start, 1);
			while(!isWorkDay(start)){
				start = JDateToolkit.getAddDayDate(start, 1);
			}
			String next = JDateToolkit.dateToString(start);
			start = df.parse(next+" "+workTimeIns.getMorning_begin_str());workTimeIns.setDate(next);;
			isMorn=true;
		}else if((start.equals(workTimeIns.getAfternoon_begin_date())||(start.after(workTimeIns.getAfternoon_begin_date())))&&start.before(workTimeIns.getAfternoon_end_date())){
			isAfter=true;
		}
		Calendar startC = Calendar.getInstance();
		startC.setTime(start);
		// Takes each period's remaining length off remainingMs until the remainder falls inside one period.
		// Example with 08:00–12:00 and 13:00–17:00: a start of 10:00 plus 3 h uses 2 h in the
		// morning and ends at 14:00.
		while(limit.equals("")&&(isMorn||isAfter)){
			// Splits the remaining milliseconds into hours, minutes and seconds, used only when
			// the remainder ends inside the current period.
			TimeAtomic time = new TimeAtomic(remainingMs);
			if (isMorn) {
				isMorn = false;
				long periodMs = workTimeIns.getMorning_end_date().getTime() - start.getTime();
				// A negative res means the deadline falls inside this period, and zero means it
				// lands exactly on the period end.
				res = remainingMs - periodMs;
				if (res < 0) {
					//  处理开始的计算当天的加法
					startC.setTime(start);
					startC.add(Calendar.HOUR, time.getHour());
					startC.add(Calendar.MINUTE, time.getMinu());
					startC.add(Calendar.SECOND, time.getSecond());
					limit = JDateToolkit.dateToString(startC.getTime(),true);
					continue;
				}
				if (res == 0) {
					limit = JDateToolkit.dateToString(workTimeIns.getMorning_end_date(),true);
					continue;
				}
				remainingMs = res;
				// Morning overflow carries into the afternoon of the same anchored day.
				start = workTimeIns.getAfternoon_begin_date();
				isAfter = true;
			} else if (isAfter) {
				isAfter = false;
				long periodMs = workTimeIns.getAfternoon_end_date().getTime()- start.getTime();
				res = remainingMs - periodMs;
				if (res < 0) {
					//  处理开始的计算当天的加法
					startC.setTime(start);
					startC.add(Calendar.HOUR, time.getHour());
					startC.add(Calendar.MINUTE, time.getMinu());
					startC.add(Calendar.SECOND, time.getSecond());
					limit = JDateToolkit.dateToString(startC.getTime(),true);
					continue;
				}
				if (res == 0) {
					limit = JDateToolkit.dateToString(workTimeIns.getAfternoon_end_date(),true);
					continue;
				}
				remainingMs = res;
				//使用循环 转换到下一天的上班时间
				start = JDateToolkit.getAddDayDate(start, 1);
				while(true){
					if(isWorkDay(start)){
						break;
					}else{
						start = JDateToolkit.getAddDayDate(start, 1);
					}
				}
				String next = JDateToolkit.dateToString(start);
				workTimeIns.setDate(next);
				start = df.parse(MessageFormat.format("{0} {1}",next,workTimeIns.getMorning_begin_str()));
				isMorn = true;
			}
		}
		return limit;
	}
	
	/**
	 * 根据当前日期以及范围，读取工作时间设置
	 * 
	 * @param deptId
	 * @param userId
	 * @return 未设置工作时间时返回null
	 */
	private WorkDateTime setTime(String deptId,String userId) {
		WorkDateTime timeTool = null;
		try {
			timeTool = new WorkDateTime();
			DBTool dbTool = DBFactory.getDBTool();
			String sql = "";
			CachedRowSet crs;
			//以当前时间查询有效的工作时间设置
			String beginTime = JDateToolkit.getNowDate2();
			String flag = WBaseSymbol.overTimeFlag;
			//全系统使用同一个时间
			if(flag.equals("0")){
				sql = MessageFormat.format("select * from work_time t where t.begin_time<''{0}'' and t.end_time>''{1}''", beginTime,beginTime); //$NON-NLS-1$
			}else if(flag.equals("1")){//按部门区分时间
				if(deptId.equals("1"))//部门为"1"时使用全系统的时间
					sql = MessageFormat.format("select * from work_time t where t.begin_time<''{0}'' and t.end_time>''{1}''", beginTime,beginTime);
				else
					sql = MessageFormat.format("select * from work_time t where t.begin_time<''{0}'' and t.end_time>''{1}'' and DEPTID=''{2}''", beginTime,beginTime,escapeSql(deptId)); //$NON-NLS-1$
			}else if(flag.equals("2")){//按创建人员区分时间
				sql = MessageFormat.format("select * from work_time t where t.begin_time<''{0}'' and t.end_time>''{1}'' and CRE_USERID=''{2}''", beginTime,beginTime,escapeSql(userId)); //$NON-NLS-1$
			}
			crs = dbTool.querySql(WBaseSymbol.dbSource,sql);
				// Only the first matching row is read; an empty column keeps WorkDateTime's
				// default "" for that period.
				if(null!=crs && crs.next()){
					String morning_begin = JUtilities.getString(crs,"MORNING_BEGIN");
					String morning_end = JUtilities.getString(crs,"MORNING_END");
					String afternoon_begin = JUtilities.getString(crs,"AFTERNOON_BEGIN");
					String afternoon_end = JUtilities.getString(crs,"AFTERNOON_END");
					if(!morning_begin.equals(""))
						timeTool.setMorning_begin_str(morning_begin);
					if(!morning_end.equals(""))
							timeTool.setMorning_end_str(morning_end);
					if(!afternoon_begin.equals(""))
						timeTool.setAfternoon_begin_str(afternoon_begin);
					if(!afternoon_end.equals(""))
							timeTool.setAfternoon_end_str(afternoon_end);
					// Anchors to the query time, but calTime calls setDate again with the start's
					// date before any calculation.
					timeTool.setDate(beginTime);
				}else
					return null;
		} catch (Exception e) {
			e.printStackTrace();
			log.error("\u7cfb\u7edf\u6ca1\u6709\u8bbe\u7f6e\u5de5\u4f5c\u65e5\u5386\uff0c\u6309\u81ea\u7136\u5929\u6570\u548c\u5c0f\u65f6\u8ba1\u7b97"); //$NON-NLS-1$
			return null;
		}
		return timeTool;
	}
	
	/**
	 * 转义SQL字符串常量中的单引号
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value) {
		// Doubles single quotes so the value stays inside the quoted SQL literal, e.g. O'Brien
		// becomes O''Brien; null passes through.
		return value == null ? null : value.replace("'", "''");
	}
	
	/** 判断当前给定的日期是否为工作日
	 * @param date
	 * @return
	 */
	private boolean isWorkDay(Date date){
		return isWorkDay(JDateToolkit.dateToString(date));
	}
	
	private boolean isWorkDay(String dates){
		// Free_date overrides the weekday rule: a weekend day is a workday only when marked 1, and
		// a weekday is a non-workday only when marked 0. No row (-1) keeps the default, so a plain
		// Saturday is off and a plain Monday is on.
		boolean isWeekEnd = isWeekEnd(dates);
		int dateType = getDayType(dates);
		if(isWeekEnd){
			if(dateType==1)
				return true;
			else
				return false;
		}else{
			if(getDayType(dates)==0){
				return false;
			}else{
				return true;
			}
		}
	}

	/**
	 * 判断当前给出的日期(格式为"yy-MM-dd")<BR>
	 * 是不是周末
	 * 
	 * @param date
	 * @return boolean
	 */
	private boolean isWeekEnd(String date) {
		// With "yy", a four-digit year is parsed literally, so a "2024-05-06" string parses as
		// 2024.
		SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd"); //$NON-NLS-1$
		try {
			Date dt = sdf.parse(date);
			Calendar cal = Calendar.getInstance();
			cal.setTime(dt);
			// Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7.
			if (1 == cal.get(Calendar.DAY_OF_WEEK)// 周日
					|| 7 == cal.get(Calendar.DAY_OF_WEEK))
				// 周六
				return true;
			else
				return false;
		} catch (Exception e) {
			// Not caught here, so an unparseable date aborts the whole calculation up to the
			// nearest caller's catch.
			throw new IllegalArgumentException(MessageFormat.format(Messages.getString("CalTime_6"), date));
		}
	}
	
	/**
	 * 获取除去周末外的节假日信息
	 * @param fullDay
	 */
	private int getDayType(String fullDay) {
		DBTool dbTool = DBFactory.getDBTool();
		int ret = -1;
		String sql = MessageFormat.format("select is_workDay from Free_date where free_date=''{0}''", fullDay); //$NON-NLS-1$
		try {
			CachedRowSet crs = dbTool.querySql(WBaseSymbol.dbSource,sql);
			if (crs != null && crs.size() >= 1) {
				// With several rows for one date, the last row read wins.
				while (crs.next()) {
					ret = JUtilities.getInt(crs,1);
				}
			}else{
				ret=-1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = -1;
		}
		return ret;
	}
}
