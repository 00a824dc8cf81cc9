/*
 * Holds one day's working periods as time-of-day strings and the absolute Date bounds built from
 * them. The strings are set first, then setDate joins each with a date, and calling setDate again
 * re-anchors all six bounds to another day. The four-argument constructor fills only the four
 * period dates, leaving the strings "" and the midnight and end-of-day bounds null until setDate
 * runs.
 */
package workflow.remind.overtime;

import java.text.SimpleDateFormat;
import java.util.Date;

import workflow.locale.MessageFormat;

public class WorkDateTime {
	/**
	 * Midnight of the anchored day, the lower bound for "before work" checks.
	 */
	private Date before_morning_date;// 上午开始前
	private Date morning_begin_date;// 上午开始时间
	private Date morning_end_date;// 上午结束时间
	private Date afternoon_begin_date;// 下午开始时间
	private Date afternoon_end_date;// 下午结束时间
	/**
	 * 23:59:59 of the anchored day, the upper bound for "after work" checks.
	 */
	private Date after_noon_date;// 下午结束后
	
	/**
	 * Left "", the matching setDate parse gets "date " with no time and fails.
	 */
	private String morning_begin_str="";// 上午开始时间
	private String morning_end_str="";// 上午结束时间
	private String afternoon_begin_str="";// 下午开始时间
	private String afternoon_end_str="";// 下午结束时间
	
	public WorkDateTime(){
		
	}
	
	public WorkDateTime(Date morning_begin,Date morning_end,Date afternoon_begin,Date afternoon_end){
		this.afternoon_begin_date = afternoon_begin;
		this.afternoon_end_date = afternoon_end;
		this.morning_begin_date = morning_begin;
		this.morning_end_date = morning_end;
	}

	public String getMorning_begin_str() {
		return morning_begin_str;
	}

	public void setMorning_begin_str(String morning_begin_str) {
		this.morning_begin_str = morning_begin_str;
	}

	public String getMorning_end_str() {
		return morning_end_str;
	}

	public void setMorning_end_str(String morning_end_str) {
		this.morning_end_str = morning_end_str;
	}

	public String getAfternoon_begin_str() {
		return afternoon_begin_str;
	}

	public void setAfternoon_begin_str(String afternoon_begin_str) {
		this.afternoon_begin_str = afternoon_begin_str;
	}

	public String getAfternoon_end_str() {
		return afternoon_end_str;
	}

	public void setAfternoon_end_str(String afternoon_end_str) {
		this.afternoon_end_str = afternoon_end_str;
	}

	/**
	 * Expects a "yyyy-MM-dd" date. A parse failure stops at that bound: bounds set earlier in this
	 * call keep their new values, while the failing and later ones keep their old values, or null.
	 */
	public void setDate(String curDateStr) {
		try{
		SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		//处理一天的开始时间  当前日期 + 0:0:0
		before_morning_date = df.parse(MessageFormat.format("{0} 0:0:0",curDateStr));
		//处理一天的上班时间  当前日期 + 上午开始时间
		morning_begin_date = df.parse(MessageFormat.format("{0} {1}",curDateStr,morning_begin_str));
		//处理一天的上午结束时间 当前日期 + 上午结束时间
		morning_end_date = df.parse(MessageFormat.format("{0} {1}",curDateStr,morning_end_str));
		//处理一天的下午开始时间 当前日期 + 下午开始时间
		afternoon_begin_date = df.parse(MessageFormat.format("{0} {1}",curDateStr,afternoon_begin_str));
		//处理一天的下班的时间 当前日期 + 下午结束时间
		afternoon_end_date = df.parse(MessageFormat.format("{0} {1}",curDateStr,afternoon_end_str));
		//处理一天的结束时间  当前日期 + 23:59:59
		after_noon_date = df.parse(MessageFormat.format("{0} 23:59:59",curDateStr));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public Date getBefore_morning_date() {
		return before_morning_date;
	}
	public void setBefore_morning_date(Date before_morning_date) {
		this.before_morning_date = before_morning_date;
	}
	public Date getMorning_begin_date() {
		return morning_begin_date;
	}
	public void setMorning_begin_date(Date morning_begin_date) {
		this.morning_begin_date = morning_begin_date;
	}
	public Date getMorning_end_date() {
		return morning_end_date;
	}
	public void setMorning_end_date(Date morning_end_date) {
		this.morning_end_date = morning_end_date;
	}
	public Date getAfternoon_begin_date() {
		return afternoon_begin_date;
	}
	public void setAfternoon_begin_date(Date afternoon_begin_date) {
		this.afternoon_begin_date = afternoon_begin_date;
	}
	public Date getAfternoon_end_date() {
		return afternoon_end_date;
	}
	public void setAfternoon_end_date(Date afternoon_end_date) {
		this.afternoon_end_date = afternoon_end_date;
	}
	public Date getAfter_noon_date() {
		return after_noon_date;
	}
	public void setAfter_noon_date(Date after_noon_date) {
		this.after_noon_date = after_noon_date;
	}
}
