/*
 * Pulls one value out of a routing condition string made of "FLAG=value" entries separated by
 * commas. Each getter passes its own flag to getConContent. For example, with the condition
 * "DEPTTYPE=2,TODEPT=5", getDeptTypeCon returns "2" and getToDeptCon returns "5". A flag that does
 * not appear gives "".
 */
package workflow.dept.tool;

/**
 * 条件转发解析工具类
 */
public class ConditionTool {

    /**
     * 获得按部门类型转发条件
     * @param cond
     * @return
     */
    public static String getDeptTypeCon(String cond)
    {
        return getConContent(cond, "DEPTTYPE=");
    }

    /**
     * 获得按转发到部门转发条件
     * @param cond
     * @return
     */
    public static String getToDeptCon(String cond)
    {
        return getConContent(cond, "TODEPT=");
    }

    /**
     * 获得按转发到用户转发条件
     * @param cond
     * @return
     */
    public static String getToUserCon(String cond)
    {
        return getConContent(cond, "TOUSER=");
    }

    /**
     * 增加开始流程转发
     * @param cond
     * @return
     */
    public static String getStartWf(String cond)
    {
        return getConContent(cond, "STARTWF=");
    }


    /**
     * 增加部门流程变量对未来节点的影响
     * @param cond
     * @return
     */
    public static String getDeptVar(String cond)
    {
       return getConContent(cond, "DEPTVAR=");

    }



    /**
     * 得到转发条件中内容
     * @param cond
     * @param conFlag
     * @return
     */
    public static String getConContent(String cond, String conFlag)
    {
        String res = "";
        int length = conFlag.length();
        // The search for conFlag starts at the beginning of cond, so only its first occurrence
        // counts.
        int post = cond.indexOf(conFlag);
        if(post != -1)
        {
            try{
            // When no comma follows the flag, indexOf returns -1 and substring throws. The catch
            // then takes the rest of the string, as for the last entry "TODEPT=5".
            res = cond.substring(cond.indexOf(conFlag)+length,
                                 cond.indexOf(",",post));
            }catch(Exception e){
              res = cond.substring(cond.indexOf(conFlag)+length);
            }
        }
        return res;
    }

}
