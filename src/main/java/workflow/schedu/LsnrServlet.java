/*
 * Schedules a single OverTask on a daemon Timer with a fixed period when the servlet starts, and
 * cancels the timer when the servlet is destroyed.
 */
package workflow.schedu;

import java.util.Timer;

import javax.servlet.http.HttpServlet;

import workflow.common.LogHelper;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.remind.OverTask;

/**
 * 启动时调度超时提醒任务（OverTask）的servlet，须在InitFlowServlet之后加载。
 * 初始化参数period为执行周期（毫秒），缺省60000。
 **/
public class LsnrServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private LogHelper log = new LogHelper(LsnrServlet.class);
	private Timer timer;

	public void init() {
		long period = 60000;
		String p = getInitParameter("period");
		// A blank value keeps 60000. A non-numeric value throws NumberFormatException from init,
		// and zero or a negative period makes Timer.schedule throw IllegalArgumentException.
		if (p != null && !p.trim().equals("")) {
			period = Long.parseLong(p.trim());
		}
		// A daemon thread does not keep the JVM alive. The first run comes one period after start,
		// not immediately.
		timer = new Timer("LsnrServlet", true);
		timer.schedule(new OverTask(), period, period);
		log.info(MessageFormat.format(Messages.getString("LsnrServlet_0"), period));
	}

	public void destroy() {
		if (timer != null) {
			// cancel stops future runs; a run already in progress is allowed to finish.
			timer.cancel();
			timer = null;
		}
		log.info(Messages.getString("LsnrServlet_1"));
	}
}
