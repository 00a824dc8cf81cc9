package workflow.schedu;

import java.util.TimerTask;

/**
 * 定时任务基类：由LsnrServlet按周期调度执行run()
 */
public abstract class LsnrTask extends TimerTask {
}
