/*
 * Pulls out the value following a ZHUBAN marker in a condition string.
 */
package workflow.flow.tool;

public class DoUser {

	public DoUser(){
		
	}
	/**
	 * 将字符串中的ZHUBAN取出
	 * @param cond 含有ZHUBAN标记的条件串
	 * @return ZHUBAN及其后一个字符之后到下一个“,”为止的内容，没有ZHUBAN时返回空串
	 */
	public static String doZhuBan(String cond)
	{
		String zhuBanDept="";
		if(cond!=null&&!cond.equals("")&&cond.indexOf("ZHUBAN")!=-1)
		{
			cond=cond.substring(cond.indexOf("ZHUBAN"));
			try{
				// +7 skips ZHUBAN and one separator; ZHUBAN=12,x gives 12, and with no later comma
				// the substring throws, so the rest is taken.
				cond=cond.substring(cond.indexOf("ZHUBAN")+7,cond.indexOf(","));
			}
			catch(Exception e)
			{
				cond=cond.substring(cond.indexOf("ZHUBAN")+7);
			}
			 zhuBanDept=cond;
		}
		return zhuBanDept;
	}
}
