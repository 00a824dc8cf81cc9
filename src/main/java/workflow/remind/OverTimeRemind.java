/*
 * Runs the overtime checks and reports a localized status message under the key "out1".
 * remindProcessOver asks OverTimeHandle for process instances within the window and reads reminder
 * fields from each one, but the map it returns holds only that message. remindWaitDoOver returns
 * its message without querying.
 */
package workflow.remind;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workflow.common.LogHelper;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.vo.FlowWorkflowinfoVO;

/**
 * 
 *时间预警
 * 
 */
public class OverTimeRemind {
    
    LogHelper log=new LogHelper(OverTimeRemind.class);
    
    public static Map remindProcessOver() throws Exception{
        Map map=new HashMap();
        map.put("out1",Messages.getString("OverTimeRemind_0"));
        // The 60 is in seconds, per the threshold arithmetic in getOverTimeProcess.
        List<FlowWorkflowinfoVO> overTimeProcess=OverTimeHandle.getOverTimeProcess(60L);//参数为提前提醒时间
        for(FlowWorkflowinfoVO vo:overTimeProcess){
            String premailuserid=vo.getPremailuserid();
            String premaildeptid=vo.getPremaildeptid();
            String filetypeid=vo.getFiletypeid();
            String method=vo.getMethod();
            String recordid=vo.getRecordid();
            String title=MessageFormat.format(Messages.getString("OverTimeRemind_1"),vo.getTitle());
        }
        return map;
    }
    
    public static Map remindWaitDoOver() throws Exception{
        Map map=new HashMap();
        map.put("out1",Messages.getString("OverTimeRemind_2"));
        return map;
    }
}
