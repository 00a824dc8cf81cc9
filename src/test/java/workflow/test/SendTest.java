package workflow.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import workflow.servlet.ParameterBean;
import workflow.servlet.StartWorkFlow;

/** J01, J02, J04: flows are started, sent on and ended through StartWorkFlow, as other programs call it. */
public class SendTest {

	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
	}

	static ParameterBean call(Object... kv) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2)
			map.put((String) kv[i], kv[i + 1]);
		return new StartWorkFlow(map).doWorkFlowBean();
	}

	static String rec() {
		return "rec-" + System.nanoTime();
	}

	/** the open to-do of a user on a record */
	static String todo(String rec, String user) throws Exception {
		List<Map<String, String>> rows = WebApp.query("select ID from FLOW_WRITE where RECORDID=? and USERID=? and STATTAG='1'", rec, user);
		assertEquals("to-do of " + user + " on " + rec, 1, rows.size());
		return rows.get(0).get("ID");
	}

	/** the user sends his to-do on the route; the people come from the route's participant rule */
	static ParameterBean send(String rec, String user, String route) throws Exception {
		return call("flag", "selectdept", "workitemid", todo(rec, user), "wfoperateid", route);
	}

	/** no to-do and no running instance left; the instance is kept in the backup, every done item ended */
	static void assertEnded(String rec) throws Exception {
		assertEquals(0, WebApp.query("select ID from FLOW_WRITE where RECORDID=?", rec).size());
		assertEquals(0, WebApp.query("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec).size());
		assertEquals(1, WebApp.query("select * from FLOW_WORKFLOWINFO_BACKUP where RECORDID=? and SUPER=''", rec).size());
		assertEquals(1, WebApp.query("select * from FLOW_WFLOG where RECORDID=? and OPERATEID='end'", rec).size());
		assertEquals(0, WebApp.query("select * from FLOW_READ where RECORDID=? and STATTAG<>'4'", rec).size());
	}

	/** the user opens his to-do: with a single route the engine goes on by itself */
	static ParameterBean open(String rec, String user) throws Exception {
		ParameterBean b = call("flag", "selectoption", "workitemid", todo(rec, user));
		assertEquals(b.getException(), "1", b.getFlag());
		return b;
	}

	static String startTo(String rec, String route) throws Exception {
		ParameterBean b = call("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11",
				"title", "请假", "wfleveid", "wl_start", "wfoperateid", route);
		assertEquals(b.getException(), "1", b.getFlag());
		return b.getException();
	}

	@Test
	public void startSendToNextHandlerAndEnd() throws Exception {
		String rec = rec();
		String msg = startTo(rec, "wo_one");
		assertTrue(msg, msg.contains("复核"));
		assertEquals(1, WebApp.query("select * from FLOW_WORKFLOWINFO where RECORDID=? and STATTAG='1'", rec).size());
		assertEquals(1, WebApp.query("select * from FLOW_WFLOG where RECORDID=? and OPERATEID='wo_one'", rec).size());
		ParameterBean b = send(rec, "u3", "wo_end");
		assertEquals(b.getException(), "1", b.getFlag());
		assertEnded(rec);
		assertTrue(WebApp.query("select * from FLOW_READ where RECORDID=? and USERID='u3'", rec).size() > 0);
	}

	@Test
	public void parallelHandlingReachesTheEnd() throws Exception {
		String rec = rec();
		startTo(rec, "wo_par");
		todo(rec, "u2");
		todo(rec, "u4");
		assertEquals(2, WebApp.query("select * from FLOW_WORKFLOWINFO where RECORDID=? and EXAMINETAG='1'", rec).size());
		open(rec, "u2");
		// the flow waits for the other branch
		assertEquals(0, WebApp.query("select * from FLOW_WRITE where RECORDID=? and USERID='u3'", rec).size());
		open(rec, "u4");
		send(rec, "u3", "wo_end");
		assertEnded(rec);
	}

	@Test
	public void sequentialHandlingReachesTheEnd() throws Exception {
		String rec = rec();
		startTo(rec, "wo_seq");
		assertEquals(0, WebApp.query("select * from FLOW_WRITE where RECORDID=? and USERID='u4'", rec).size());
		open(rec, "u2");
		todo(rec, "u4");
		assertEquals(0, WebApp.query("select * from FLOW_WRITE where RECORDID=? and USERID='u2'", rec).size());
		open(rec, "u4");
		send(rec, "u3", "wo_end");
		assertEnded(rec);
	}
}
