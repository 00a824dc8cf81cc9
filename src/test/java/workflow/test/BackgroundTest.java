package workflow.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

import remindsender.MessageSender;
import workflow.locker.core.ILocker;
import workflow.locker.core.LockerFactory;
import workflow.locker.exception.LockerException;
import workflow.remind.OverNoticeTool;
import workflow.remind.OverTask;

/** Overtime reminders, deadlines on the work calendar, record locks. */
public class BackgroundTest {

	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
	}

	@Test
	public void overdueWorkItemIsRemindedOnce() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		WebApp.update("update FLOW_WRITE set LIMITTIME='2020-01-01 00:00:00' where RECORDID=?", rec);
		new OverTask().run();
		new OverTask().run();
		assertEquals(1, WebApp.count("select * from FLOW_WRITE_OVERTIME where RECORDID=? and USERID='u3'", rec));
		assertEquals("[u3]", sentTo(SendTest.todo(rec, "u3")));
		// once per step: a later overdue step of the same document is reminded too
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		WebApp.update("update FLOW_WRITE set LIMITTIME='2020-01-01 00:00:00' where RECORDID=? and USERID='u2'", rec);
		new OverTask().run();
		WebApp.update("update FLOW_WRITE set LIMITTIME='2020-01-02 00:00:00' where RECORDID=? and USERID='u4'", rec);
		new OverTask().run();
		new OverTask().run();
		assertEquals("[u2]", sentTo(SendTest.todo(rec, "u2")));
		assertEquals("[u4]", sentTo(SendTest.todo(rec, "u4")));
	}

	/** the users the message sender was called for on the work item (other tests' items may be reminded too) */
	static String sentTo(String workitemid) {
		List<String> users = new ArrayList<String>();
		for (JSONObject msg : MessageSender.getSent())
			if (msg.getString("workitemId").equals(workitemid))
				users.add(msg.getString("userId"));
		return users.toString();
	}

	@Test
	public void sendWithNoticeCallsTheMessageSender() throws Exception {
		String rec = SendTest.rec();
		SendTest.call("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11",
				"title", "请假", "wfleveid", "wl_start", "wfoperateid", "wo_one", "sendsms", "1");
		assertEquals("[u3]", sentTo(SendTest.todo(rec, "u3")));
	}

	@Test
	public void deadlineSkipsWeekendAndHoliday() {
		OverNoticeTool tool = new OverNoticeTool();
		// Wednesday 2026-09-30; 2026-10-01 is a holiday, 10-03/04 a weekend
		assertEquals("2026-10-05 16:00:00", tool.getFlowOverTime("工作天*2|天*0|小时*0", "2026-09-30 16:00:00", "d11", "u1"));
		// Friday 16:00 + 3 working hours: 1.5 h left that day (ends 17:30), the rest on Monday from 08:30
		assertEquals("2026-10-05 10:00:00", tool.getFlowOverTime("工作天*0|天*0|小时*3", "2026-10-02 16:00:00", "d11", "u1"));
	}

	@Test
	public void lockedRecordRefusesSecondLockUntilReleasedOrStale() throws Exception {
		ILocker locker = LockerFactory.getDefaultLocker();
		String bid = "ft_leave" + SendTest.rec();
		assertTrue(locker.lock(bid, "1", "u1"));
		try {
			locker.lock(bid, "1", "u2");
			fail("second lock taken");
		} catch (LockerException e) {
			// refused after the retries
		}
		assertTrue(locker.unlock(bid, "1"));
		assertTrue(locker.lock(bid, "1", "u2"));
		// a lock older than max.lock.interval (300 s) is stale and given up
		WebApp.update("update TBL_BUSINESSLOCK set LOCKTIME=NOW() - INTERVAL 1 HOUR where BID=?", bid);
		assertTrue(locker.lock(bid, "1", "u3"));
		assertFalse(WebApp.query("select * from TBL_BUSINESSLOCK where BID=? and DESCRIPTION='u3'", bid).isEmpty());
		locker.unlock(bid, "1");
	}
}
