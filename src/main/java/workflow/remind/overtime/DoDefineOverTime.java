/*
 * Parses a limit of the form "label*n|label*n|label*n" into workday, day and hour strings, and
 * picks one of two limits by comparing those parts. Text before each "*" is ignored, so only the
 * order of the parts gives their meaning.
 */
package workflow.remind.overtime;

import workflow.common.JStringToolkit;

public class DoDefineOverTime {
	
	/**
	 * Returns null for "" and throws on null. Without "*" the whole string counts as hours: "8"
	 * gives {"0","0","8"}. With "*" each "|" part keeps the text after its first "*", and an empty
	 * result becomes "0", so "wd*|d*3|h*" gives {"0","3","0"}. A part with no "*" is kept whole,
	 * since indexOf returns -1.
	 */
	public static String[] splitLimit(String limit) { // 拆分字符串
		if (!limit.equals("")) {
			if (limit.indexOf("*") != -1) {
				String[] arr = JStringToolkit.splitString(limit, "|"); //$NON-NLS-1$
				for (int i = 0; i < arr.length; i++) {
					try {
						arr[i] = arr[i].substring(arr[i].indexOf("*") + 1); //$NON-NLS-1$
						if (arr[i].equals("")) { //$NON-NLS-1$
							arr[i] = "0"; //$NON-NLS-1$
						}
					} catch (Exception e) {
						arr[i] = "0"; //$NON-NLS-1$
					}
				}
				return arr;
			} else {
				return new String[]{"0", "0", limit}; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return null;
	}
	
	/**
	 * 统一时间单位
	 * 比较两个超时时限，按unitType返回其中之一
	 * 
	 * @param time1
	 * @param time2
	 * @param unitType
	 * @return
	 */
	public static String unitTime(String time1,String time2,String unitType){
		String res = "";
		// If only one limit is given it is returned as is, and two empty limits give "".
		if(time1.equals("")&&!time2.equals("")){
			res = time2;
		}else if(!time1.equals("")&&time2.equals("")){
			res = time1;
		}else if(!time1.equals("")&&!time2.equals("")){
			String[] arr1 = splitLimit(time1);
			String[] arr2 = splitLimit(time2);
			
			float days1 = Float.parseFloat(arr1[1]);
			float workDays1 = Float.parseFloat(arr1[0]);
			float days2 = Float.parseFloat(arr2[1]);
			float workDays2 = Float.parseFloat(arr2[0]);
			float hours1 = Float.parseFloat(arr1[2]);
			float hours2 = Float.parseFloat(arr2[2]);
			
			//比较不同的时间
			int resInt=0;
			// Workdays are compared only when both day parts are 0, otherwise days are compared,
			// with hours as the tie-breaker. Non-numeric parts throw NumberFormatException here.
			if(days1==0&&days2==0){
				//比较工作日 结果为1取前者 为2取后者
				resInt=compareLimit(workDays1,workDays2,hours1,hours2,unitType);
			}else{
				//比较天 结果为1取前者 为2取后者
				resInt=compareLimit(days1,days2,hours1,hours2,unitType);
			}
			if(resInt==1)
				res = time1;
			else
				res = time2;
		}
		return res;
		
	}
	
	/**
	 * 
	 * 比较 时间大小
	 * @param days1
	 * @param days2
	 * @param hours1
	 * @param hours2
	 * @param unitType
	 * @return
	 */
	private static int compareLimit(float days1,float days2,float hours1,float hours2,String unitType) {
		// unitType "1" prefers the larger limit and "2" the smaller. Equal hours go to time2 under
		// "1" and time1 under "2". Any other unitType returns 1, i.e. time1.
		int res=1;
		if(unitType.equals("1"))
			{if(days1>days2){
				//前者大
				res=1;
			}else if(days1<days2){
				//后者大
				res=2;
			}else{
				if(hours1>hours2){
					//前者大
					res=1;
				}else{
					//后者大
					res=2;
				}
			}
		}else if(unitType.equals("2")){
			if(days1>days2){
				//前者大
				res=2;
			}else if(days1<days2){
				//后者大
				res=1;
			}else{
				if(hours1>hours2){
					//前者大
					res=2;
				}else{
					//后者大
					res=1;
				}
			}
		}
		return res;
		
	}

	public static void main(String args[]){
		// The result is discarded; the empty parts of the second limit are read as "0".
		unitTime("wd*0|d*0|h*0","wd*|d*|h*","1");
	}
	
}
