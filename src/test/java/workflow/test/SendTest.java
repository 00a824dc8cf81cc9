package workflow.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

import workflow.common.WBaseSymbol;
import workflow.locale.Messages;
import workflow.servlet.ParameterBean;
import workflow.servlet.StartWorkFlow;
import workflow.vo.FlowWfoperateVO;
import workflow.wf.forout.WorkflowUtil;

/** Flows are started, sent on and ended through StartWorkFlow and WorkflowUtil, as other programs call them. */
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
		assertEquals(0, WebApp.count("select ID from FLOW_WRITE where RECORDID=?", rec));
		assertEquals(0, WebApp.count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		assertEquals(1, WebApp.count("select * from FLOW_WORKFLOWINFO_BACKUP where RECORDID=? and SUPER=''", rec));
		assertEquals(1, WebApp.count("select * from FLOW_WFLOG where RECORDID=? and OPERATEID='end'", rec));
		assertEquals(0, WebApp.count("select * from FLOW_READ where RECORDID=? and STATTAG<>'4'", rec));
	}

	/** the user opens his to-do: with a single route the engine goes on by itself */
	static ParameterBean open(String rec, String user) throws Exception {
		ParameterBean b = call("flag", "selectoption", "workitemid", todo(rec, user));
		assertEquals(b.getException(), "1", b.getFlag());
		return b;
	}

	static void startTo(String rec, String route) throws Exception {
		ParameterBean b = call("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11",
				"title", "请假", "wfleveid", "wl_start", "wfoperateid", route);
		assertEquals(b.getException(), "1", b.getFlag());
	}

	/** the single row of a query */
	private static Map<String, String> one(String sql, Object... params) throws Exception {
		List<Map<String, String>> rows = WebApp.query(sql, params);
		assertEquals(sql, 1, rows.size());
		return rows.get(0);
	}

	/** ids of the routes or free-flow actions a to-do offers */
	static String offered(ParameterBean b) {
		StringBuilder ids = new StringBuilder();
		for (Object op : (List<?>) b.getDispatchPara().get("selectOpVec"))
			ids.append(((FlowWfoperateVO) op).getWfoperateid()).append(' ');
		return ids.toString().trim();
	}

	/**
	 * the example flow's routes among the ids, sorted: other tests add routes of their own to wl_start, and with routes
	 * outside the node's LINESQUENCE the engine keeps the database order
	 */
	static String exampleRoutes(String ids) {
		List<String> l = new ArrayList<String>(Arrays.asList(ids.split(" ")));
		l.retainAll(Arrays.asList("wo_par", "wo_seq", "wo_one"));
		Collections.sort(l);
		return String.join(" ", l);
	}

	@Test
	public void startSendToNextHandlerAndEnd() throws Exception {
		String rec = rec();
		// a new document: the drafter is offered the start node's routes
		ParameterBean b = call("flag", "selectoption", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11", "title", "请假");
		assertEquals(WBaseSymbol.selectOp, b.getDispatchPage());
		assertEquals(offered(b), "wo_one wo_par wo_seq", exampleRoutes(offered(b)));
		// sent as the people page posts it, with a flow deadline, a step deadline and a to-do notice
		b = call("flag", "flowinstance", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11", "title", "请假",
				"wfleveid", "wl_start", "wfoperateid", "wo_one", "selectuserlist", "wo_one=d1*u3,",
				"flowtime", "工作天*0|天*2|小时*0", "settime", "2099-01-02 00:00:00", "sendsms", "1");
		assertEquals(b.getException(), "1", b.getFlag());
		assertTrue(b.getException(), b.getException().contains("复核"));
		Map<String, String> info = one("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec);
		assertEquals("wf_leave", info.get("WORKFLOWID"));
		assertEquals("wl_check", info.get("WFLEVELID"));
		assertEquals("|$|d11*u1|$|", info.get("FIRSTUSERID"));
		assertEquals("1", info.get("STATTAG"));
		assertTrue(info.get("NEXTCOMTIME"), info.get("NEXTCOMTIME").compareTo(info.get("FIRSTUSERTIME")) > 0);
		Map<String, String> sent = one("select * from FLOW_WFLOG where RECORDID=? and OPERATEID='wo_one'", rec);
		assertEquals("wl_start", sent.get("WFLEVELID"));
		assertEquals("u1", sent.get("SENDUSERID"));
		Map<String, String> next = one("select * from FLOW_WFLOG where LOGID=?", sent.get("NEXTLOGID"));
		assertEquals("wl_check", next.get("WFLEVELID"));
		assertEquals("|$|d1*u3|$|", next.get("RECEIVEID"));
		assertEquals(sent.get("LOGID"), next.get("SUPERLOGID"));
		Map<String, String> write = one("select * from FLOW_WRITE where RECORDID=?", rec);
		assertEquals("u3", write.get("USERID"));
		assertEquals("wl_check", write.get("WFLEVEID"));
		assertEquals("u1", write.get("PREUSERID"));
		assertEquals(next.get("LOGID"), write.get("LOGID"));
		assertEquals(info.get("WORKFLOWINFOID"), write.get("WORKFLOWINFOID"));
		assertEquals("2099-01-02 00:00:00", write.get("LIMITTIME"));
		assertEquals("1", one("select * from FLOW_READ where RECORDID=? and USERID='u1'", rec).get("STATTAG"));

		b = send(rec, "u3", "wo_end");
		assertEquals(b.getException(), "1", b.getFlag());
		assertEnded(rec);
		// both handlers keep their done item
		assertEquals(1, WebApp.count("select * from FLOW_READ where RECORDID=? and USERID='u1'", rec));
		assertEquals(1, WebApp.count("select * from FLOW_READ where RECORDID=? and USERID='u3'", rec));
	}

	@Test
	public void parallelHandlingReachesTheEnd() throws Exception {
		String rec = rec();
		startTo(rec, "wo_par");
		todo(rec, "u2");
		todo(rec, "u4");
		assertEquals(2, WebApp.count("select * from FLOW_WORKFLOWINFO where RECORDID=? and EXAMINETAG='1'", rec));
		open(rec, "u2");
		// the flow waits for the other branch
		assertEquals(0, WebApp.count("select * from FLOW_WRITE where RECORDID=? and USERID='u3'", rec));
		open(rec, "u4");
		send(rec, "u3", "wo_end");
		assertEnded(rec);
	}

	@Test
	public void sequentialHandlingReachesTheEnd() throws Exception {
		String rec = rec();
		startTo(rec, "wo_seq");
		assertEquals(0, WebApp.count("select * from FLOW_WRITE where RECORDID=? and USERID='u4'", rec));
		open(rec, "u2");
		todo(rec, "u4");
		assertEquals(0, WebApp.count("select * from FLOW_WRITE where RECORDID=? and USERID='u2'", rec));
		open(rec, "u4");
		send(rec, "u3", "wo_end");
		assertEnded(rec);
	}

	/** a free flow goes to another handler, back to the previous one, and out of the free flow to the end */
	@Test
	public void freeFlowGoesForwardAndBackAndEnds() throws Exception {
		String rec = rec();
		ParameterBean b = call("flag", "free", "filetypeid", "ft_free", "recordid", rec, "userid", "u1", "deptid", "d11", "title", "自由",
				"wfleveid", "fl_start", "wfoperateid", "fo_free", "selectuserlist", "fo_free=d1*u3,");
		assertEquals(b.getException(), "1", b.getFlag());
		Map<String, String> info = one("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec);
		assertEquals("1", info.get("FREEFLAG"));
		assertEquals("fl_start", info.get("STARTFREEWFLEVEID"));
		assertEquals("|$|d11*u1|$|", info.get("FREEDEPTUSER"));
		// one earlier handler: nothing to go back to
		assertEquals("go endfree", offered(call("flag", "selectoption", "workitemid", todo(rec, "u3"))));
		b = call("flag", "free", "workitemid", todo(rec, "u3"), "wfleveid", "fl_free", "wfoperateid", "go", "selectuserlist", "go=d12*u4,");
		assertEquals(b.getException(), "1", b.getFlag());
		assertEquals("|$|d11*u1|$|d1*u3|$|", one("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec).get("FREEDEPTUSER"));
		assertEquals("go huitui endfree", offered(call("flag", "selectoption", "workitemid", todo(rec, "u4"))));
		// "go" only leads to the people page, which the REST entry answers as a page step
		assertEquals("selectfreedept", JSONObject.fromObject(WebApp.post("/workflow/outcontrol/doWorkFlowBean", WebApp.form("para",
				WebApp.json("flag", "selectfreedept", "workitemid", todo(rec, "u4"), "wfleveid", "fl_free", "wfoperateid", "go")))).getString("flag"));
		b = call("flag", "selectfreedept", "workitemid", todo(rec, "u4"), "wfleveid", "fl_free", "wfoperateid", "huitui");
		assertEquals(b.getException(), "1", b.getFlag());
		assertEquals("|$|d11*u1|$|", one("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec).get("FREEDEPTUSER"));
		assertEquals(0, WebApp.count("select * from FLOW_WRITE where RECORDID=? and USERID='u4'", rec));
		// ending the free flow returns to its start node and drafter
		b = call("flag", "selectfreedept", "workitemid", todo(rec, "u3"), "wfleveid", "fl_free", "wfoperateid", "endfree");
		assertEquals(b.getException(), "1", b.getFlag());
		info = one("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec);
		assertEquals("0", info.get("FREEFLAG"));
		assertEquals("fl_start", info.get("WFLEVELID"));
		assertEquals("fo_free fo_end", offered(call("flag", "selectoption", "workitemid", todo(rec, "u1"))));
		b = send(rec, "u1", "fo_end");
		assertEquals(b.getException(), "1", b.getFlag());
		assertEnded(rec);
	}

	/** no route or no receiver: the engine's message and result "0", and a failed first send leaves no instance behind */
	@Test
	public void sendWithoutRouteOrReceiverGivesTheEngineMessage() throws Exception {
		String rec = rec();
		ParameterBean b = call("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11",
				"wfleveid", "wl_start", "wfoperateid", "");
		assertEquals("0", b.getFlag());
		assertEquals(Messages.getString("SelectDept_19"), b.getException());
		b = call("flag", "flowinstance", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11",
				"wfleveid", "wl_start", "wfoperateid", "wo_one", "selectuserlist", "");
		assertEquals("0", b.getFlag());
		assertEquals(Messages.getString("OnlyFlowState_3"), b.getException());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("flag", "free");
		map.put("filetypeid", "ft_free");
		map.put("recordid", rec + "f");
		map.put("userid", "u1");
		map.put("deptid", "d11");
		map.put("wfleveid", "fl_start");
		map.put("wfoperateid", "fo_free");
		assertEquals("0", new StartWorkFlow(map).doWorkFlow());
		for (String r : new String[] { rec, rec + "f" }) {
			assertEquals(0, WebApp.count("select * from FLOW_WORKFLOWINFO where RECORDID=?", r));
			assertEquals(0, WebApp.count("select * from FLOW_WFLOG where RECORDID=?", r));
		}
		// the document can still be started
		startTo(rec, "wo_one");
	}

	/** WorkflowUtil as other programs call it: start nodes, a submit, the routes of the to-do, the submit that ends */
	@Test
	public void workflowUtilStartsListsRoutesAndSubmits() throws Exception {
		String rec = rec();
		WorkflowUtil util = WorkflowUtil.getInstance();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("filetypeid", "ft_leave");
		map.put("recordid", rec);
		map.put("userid", "u1");
		map.put("deptid", "d11");
		assertEquals("{wl_start=起草}", String.valueOf(util.getStartWfleve(map).getDispatchPara().get("selectRoleMap")));
		map.put("title", "请假");
		map.put("wfleveid", "wl_start");
		map.put("wfoperateid", "wo_one");
		map.put("selectuserlist", "wo_one=d1*u3,");
		assertEquals("1", util.submitToflow(map));
		map.clear();
		map.put("workitemid", todo(rec, "u3"));
		map.put("wfleveid", "wl_check");
		map.put("disflag", "1");
		assertEquals("wo_end", offered(util.getNextOp(map)));
		map.put("wfoperateid", "wo_end");
		assertEquals("1", util.submitToflow(map));
		assertEnded(rec);
	}

}
