/*
 * Drives the workflow engine through each outside entry point in turn and checks each result
 * against the tables the engine writes. The entry points are the JSON facades in workflow.wf, the
 * Java-serialized and XML facades under workflow.ws, the web service implementations, the int-id
 * legacy adapters, the monitoring tools, the cache-refresh REST resources and the client SDK in
 * its HTTP and in-process modes. A one-time setup starts the embedded web app, points the client
 * SDK at it through a system property and seeds flow 9101 if it is absent. Most tests start a
 * fresh record through SendTest, look up the receiver's to-do, act on it through the facade under
 * test, then query FLOW_WRITE, FLOW_WORKFLOWINFO or the log tables directly. All tests share one
 * database, so they rely on fresh record ids and on a setup that can run again.
 */
package workflow.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static workflow.test.WebApp.json;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang3.SerializationException;
import org.apache.commons.lang3.SerializationUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import workflow.cache.CacheAdmin;
import workflow.exp.common.FlowRuntimeException;
import workflow.forclient.FlowClientData;
import workflow.forclient.HttpRequestUtil;
import workflow.forclient.WorkflowClientIns;
import workflow.forclient.WorkflowClientServiceIns;
import workflow.locale.Messages;
import workflow.monitor.DrawFlowTool;
import workflow.monitor.FlowLogTool;
import workflow.monitor.QueryLogTool;
import workflow.service.factory.SysConfigTool;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWflogVOE;
import workflow.vo.FlowWorkflowinfoVO;
import workflow.ws.IWFEngineService;
import workflow.ws.IWFProcessService;
import workflow.ws.WFEngineServiceImpl;
import workflow.ws.WFProcessServiceImpl;

/** The Java facades, monitoring and cache refresh, called as other programs call them. */
public class FacadeTest {

	/**
	 * Runs once before all tests. The app must be running before HttpRequestUtil.SERVER_PROP is
	 * set, because the property takes the app's base URL, which the remote-mode client test later
	 * calls.
	 */
	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
		System.setProperty(HttpRequestUtil.SERVER_PROP, WebApp.url(""));
		// flow 9101 (doc type 9100) with numeric ids, as the legacy adapters take them: start 9102 -> check 9103 -> end 9104
		if (WebApp.count("select * from FLOW_WORKFLOW where WORKFLOWID='9101'") == 0) {
			// The rows are inserted only when flow 9101 is absent, so a second run against the
			// same database does not hit duplicate keys.
			WebApp.update("insert into FLOW_FILETYPE (FILETYPEID, FILETYPENAME) values ('9100','数字单')");
			// The flow is tied to doc type 9100 twice: through FLOWTYPE_ID here and through the
			// FLOW_FLOWTYPE row inserted next.
			WebApp.update("insert into FLOW_WORKFLOW (WORKFLOWID, WORKFLOWNAME, WORKFLOW_EXPAND, VEISION, STARTUPTIME, CREATETIME, FLOWTYPE_ID, SYS_ID, Z_STATUS)"
					+ " values ('9101','数字流程','9101','1','2020-01-01','2020-01-01 00:00:00','9100','workflow','1')");
			WebApp.update("insert into FLOW_FLOWTYPE (FILETYPEID, WORKFLOWID) values ('9100','9101')");
			// Three nodes: 9102 is the start (IS_START '1'), 9103 a check node and 9104 the end.
			// With DEPT_LEVEL 3, DEPTID and ROLEID hold departments and users, here d1 and u3, and
			// LINESQUENCE names the route each node leaves by.
			WebApp.update("insert into FLOW_WFLEVE (WFLEVEID, WFLEVEID_EXPAND, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE, IS_START, DEPT_LEVEL, DEPTID, ROLEID, LINESQUENCE, Z_STATUS) values "
					+ "('9102','9102','9101','起草','1','1','1','','r1','9105','1'),('9103','9103','9101','复核','3','0','3','d1','u3','9106','1'),"
					+ "('9104','9104','9101','结束','2','0','','','','','1')");
			// Route 9105 leads from start to check and 9106 from check to end; the legacy adapter
			// test picks 9105 by its id through wfcondition.
			WebApp.update("insert into FLOW_WFOPERATE (WFOPERATEID, WORKFLOWID, WFLEVEID, NEXTWFLEVEID, WFOPERATENAME, ISMUCHECK, TARGET, ENDSIGN) values "
					+ "('9105','9101','9102','9103','送复核','0','2',''),('9106','9101','9103','9104','办结','0','2','')");
			// 9108 sends into sub-flow node 9107, whose doc type 9199 has no start node
			WebApp.update("insert into FLOW_WFLEVE (WFLEVEID, WFLEVEID_EXPAND, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE, IS_START, SUBFILETYPE, Z_STATUS)"
					+ " values ('9107','9107','9101','子流程','4','0','9199','1')");
			// Route 9108 is a second way out of the start node; the legacy adapter test uses it to
			// make completeWorkItem fail.
			WebApp.update("insert into FLOW_WFOPERATE (WFOPERATEID, WORKFLOWID, WFLEVEID, NEXTWFLEVEID, WFOPERATENAME, ISMUCHECK, TARGET, ENDSIGN)"
					+ " values ('9108','9101','9102','9107','送子流程','0','2','')");
		}
	}

	/**
	 * Builds the JSON start request for ft_leave from node wl_start as u1 of d11, with the route
	 * as its only variable part; the forjava test copies it into a HashMap to serialize.
	 */
	private static String startJson(String rec, String route) {
		return json("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11", "title", "请假",
				"wfleveid", "wl_start", "wfoperateid", route);
	}

	/**
	 * Takes only the instance row whose SUPER is empty; get(0) throws IndexOutOfBoundsException
	 * when the record has no such row.
	 */
	private static String instance(String rec) throws Exception {
		return WebApp.query("select WORKFLOWINFOID from FLOW_WORKFLOWINFO where RECORDID=? and SUPER=''", rec).get(0).get("WORKFLOWINFOID");
	}

	/** wf: JSON start with chosen people, state and next routes of the to-do, JSON send to the end */
	@Test
	public void wfFacadesStartInspectAndEnd() throws Exception {
		String rec = SendTest.rec();
		// createWrite starts on wo_one with the receiver already named in selectuserlist as
		// route=dept*user, so no people choice is needed, and it returns "1" on success.
		assertEquals("1", workflow.wf.OutControlProcessUtil.createWrite(json("filetypeid", "ft_leave", "recordid", rec, "userid", "u1",
				"deptid", "d11", "title", "请假", "wfleveid", "wl_start", "wfoperateid", "wo_one", "selectuserlist", "wo_one=d1*u3")));
		String w = SendTest.todo(rec, "u3");
		// isHaveWrite is true only for a user with an open to-do on the record; the drafter u1 has
		// already sent his on.
		assertTrue(workflow.wf.ForOutUse.isHaveWrite("ft_leave", rec, "u3"));
		assertFalse(workflow.wf.ForOutUse.isHaveWrite("ft_leave", rec, "u1"));
		assertEquals("wl_check", workflow.wf.ProcessRelaDataUtil.getCurState(w).getWflevelid());
		// getNextOp lists the routes out of wl_check for this to-do, and the first entry under
		// "node" must be wo_end.
		JSONObject ops = JSONObject.fromObject(workflow.wf.OutControlProcessUtil.getNextOp(json("flag", "selectdept", "workitemid", w, "wfleveid", "wl_check")));
		assertEquals("wo_end", ops.getJSONArray("node").getJSONObject(0).getString("opId"));
		// toFlow sends along wo_end; endflag "1" marks that the instance reached its end, which
		// assertEnded then checks in the tables.
		JSONObject end = JSONObject.fromObject(workflow.wf.OutControlProcessUtil.toFlow(json("flag", "selectdept", "workitemid", w, "wfoperateid", "wo_end")));
		assertEquals("1", end.getString("flag"));
		assertEquals("1", end.getString("endflag"));
		SendTest.assertEnded(rec);
	}

	/** ws.forjava: java-serialized map in, bean out; to-do query, state, starters; classes outside the allow-list are refused */
	@Test
	public void forjavaFacadesTakeAndGiveSerializedObjects() throws Exception {
		String rec = SendTest.rec();
		// The facade takes a serialized HashMap, so the JSON start request is copied into one; a
		// json-lib JSONObject is itself a Map.
		HashMap<String, Object> map = new HashMap<String, Object>(JSONObject.fromObject(startJson(rec, "wo_par")));
		// doWorkFlowBean returns the ParameterBean as serialized bytes; its exception text is the
		// assertion message, so a failure shows the engine's reason.
		ParameterBean bean = (ParameterBean) SerializationUtils.deserialize(new workflow.ws.forjava.StartWorkFlow().doWorkFlowBean(SerializationUtils.serialize(map)));
		assertEquals(bean.getException(), "1", bean.getFlag());
		String w = SendTest.todo(rec, "u2");
		// getWaitDo returns a serialized SQL string rather than rows. Wrapping that SQL as a
		// subquery and filtering on ID checks that u2's to-do is among the rows it selects.
		String sql = (String) SerializationUtils.deserialize(workflow.ws.forjava.ForOutUse.getWaitDo("u2"));
		assertEquals(1, WebApp.count("select * from (" + sql + ") t where ID=?", w));
		FlowWorkflowinfoVO info = (FlowWorkflowinfoVO) SerializationUtils.deserialize(workflow.ws.forjava.ForOutUse.getCurState("ft_leave", rec, "u2"));
		assertEquals("wl_approve", info.getWflevelid());
		// Each starter is a String array whose element 1 is the "person/node" label.
		List<?> starters = (List<?>) SerializationUtils.deserialize(workflow.ws.forjava.ForOutUse.getAllStartExamineUser("ft_leave", rec, "u1"));
		assertEquals("Zhang San/起草", ((String[]) starters.get(0))[1]);
		// both branches end over the same entry; the last one's send holds the record lock
		for (String u : new String[] { "u2", "u4" }) {
			// The to-do is looked up per user inside the loop, and each wo_done send must report
			// flag "1".
			map = new HashMap<String, Object>(JSONObject.fromObject(json("flag", "selectdept", "workitemid", SendTest.todo(rec, u), "wfoperateid", "wo_done")));
			bean = (ParameterBean) SerializationUtils.deserialize(new workflow.ws.forjava.StartWorkFlow().doWorkFlowBean(SerializationUtils.serialize(map)));
			assertEquals(bean.getException(), "1", bean.getFlag());
		}
		// The lookup of u3's to-do shows that the joined branches led on to u3.
		SendTest.todo(rec, "u3");
		try {
			// The opinion bytes hold a java.io.File, which the facade refuses to deserialize; the
			// SerializationException message names the refused class.
			workflow.ws.forjava.ForOutUse.saveIdeaTempMap("ft_leave", rec, "d11", "u2", SerializationUtils.serialize(new java.io.File("x")));
			fail("java.io.File accepted");
		} catch (SerializationException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("java.io.File"));
		}
		// nor does the start
		map = new HashMap<String, Object>(JSONObject.fromObject(startJson(rec = SendTest.rec(), "wo_par")));
		map.put("obj1", new java.io.File("x"));
		try {
			new workflow.ws.forjava.StartWorkFlow().doWorkFlowBean(SerializationUtils.serialize(map));
			fail("java.io.File accepted");
		} catch (SerializationException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("java.io.File"));
		}
		// With the same map, doWorkFlow reports the refusal as "0" instead of throwing, and writes
		// no FLOW_WORKFLOWINFO row for the record.
		assertEquals("0", new workflow.ws.forjava.StartWorkFlow().doWorkFlow(SerializationUtils.serialize(map)));
		assertEquals(0, WebApp.count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
	}

	/** ws.forxml: XML strings in and out (beanxml converters) */
	@Test
	public void forxmlFacadesTakeAndGiveXml() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		String w = SendTest.todo(rec, "u3");
		// Saves a temporary opinion for field idea; the XML root carries the to-do id and one
		// tempideaItem per field.
		assertTrue(workflow.ws.forxml.ProcessRelaDataUtil.saveIdeaTempMap("<root><workitemid>" + w
				+ "</workitemid><tempideaItem><name>idea</name><ideaContent>同意</ideaContent></tempideaItem></root>"));
		// The reply is XML as well: the temporary opinion comes back with its text in temp and its
		// field in fieldname.
		assertTrue(workflow.ws.forxml.ProcessRelaDataUtil.getIdeaTempMap(w).contains("<temp>同意</temp><fieldname>idea</fieldname>"));
		// saveIdea stores a formal opinion by record, field, user and department; the FLOW_IDEA
		// row it writes gives the id that getIdeaById reads back.
		assertTrue(workflow.ws.forxml.ProcessRelaDataUtil.saveIdea("<root><filetypeid>ft_leave</filetypeid><recordid>" + rec
				+ "</recordid><ideafieldname>idea</ideafieldname><idea>准</idea><userid>u3</userid><deptid>d1</deptid></root>"));
		List<Map<String, String>> ideas = WebApp.query("select ID from FLOW_IDEA where RECORDID=? and USERID='u3' and IDEA='准'", rec);
		assertEquals(1, ideas.size());
		assertTrue(workflow.ws.forxml.ProcessRelaDataUtil.getIdeaById(ideas.get(0).get("ID")).contains("<idea>准</idea>"));
		// getCurState returns the instance state as XML, with the to-do at wl_check.
		assertTrue(workflow.ws.forxml.ProcessRelaDataUtil.getCurState(w).contains("<wflevelid>wl_check</wflevelid>"));
	}

	/** engine node registered and removed; the ws engine service on a running instance */
	@Test
	public void wsServicesRegisterNodesAndServeInstances() throws Exception {
		IWFProcessService processService = new WFProcessServiceImpl();
		// nanoTime makes the node name unique per run, so rows left from earlier runs cannot
		// match.
		String node = "t9" + System.nanoTime();
		processService.distributeProcess(node, "127.0.0.1", "8080", "node's description");
		// The stored NAME joins node, host and port with underscores, and removeProcess takes that
		// joined name.
		List<Map<String, String>> rows = WebApp.query("select * from FLOW_DISTRIBUTE where NAME=?", node + "_127.0.0.1_8080");
		assertEquals(1, rows.size());
		assertEquals("node's description", rows.get(0).get("DESCRIPTION"));
		processService.removeProcess(node + "_127.0.0.1_8080");
		assertEquals(0, WebApp.count("select * from FLOW_DISTRIBUTE where NAME=?", node + "_127.0.0.1_8080"));

		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		IWFEngineService engine = new WFEngineServiceImpl();
		assertTrue(engine.isHaveWrite("ft_leave", rec, "u3"));
		// Suspending sets STATTAG "0" on the record's FLOW_WRITE rows; resuming sets the
		// instance's STATTAG back to "1".
		assertTrue(engine.suspendFlow("ft_leave", rec));
		assertEquals("0", WebApp.query("select STATTAG from FLOW_WRITE where RECORDID=?", rec).get(0).get("STATTAG"));
		assertTrue(engine.resumeFlow("ft_leave", rec));
		assertEquals("1", WebApp.query("select STATTAG from FLOW_WORKFLOWINFO where RECORDID=?", rec).get(0).get("STATTAG"));
	}

	/**
	 * the legacy adapters (both copies) reach by int id what the engine made: a run of flow 9101 is created, started,
	 * sent on and ended through them; on runs started as usual they list, pick, suspend, resume and drop the work item
	 */
	@Test
	public void legacyAdapterHandlesTheWorkItemOfARun() throws Exception {
		// Most calls go through workflow.external.ForUnicomUse. The copy in
		// workflow.external.forunicom serves getWorkItemInfoByProInstId and deleteWorkItem. Ids
		// pass as int, so the engine's string ids must parse as numbers.
		workflow.external.ForUnicomUse adapter = workflow.external.ForUnicomUse.getInstance();
		workflow.external.ProcessManager manager = workflow.external.ProcessManager.getInstance();
		// createProcess returns an array whose element 0 is the new instance id as a string, which
		// is parsed to an int for the other calls.
		String created = adapter.createProcess(9101, "u1")[0];
		int id = Integer.parseInt(created);
		// wfactor names the actor as "user=u1;" before the start; the start then leaves a to-do at
		// start node 9102.
		manager.setRelevantData(id, "wfactor", "user=u1;");
		assertTrue(adapter.startProcess(id, "u1"));
		String draft = WebApp.query("select ID from FLOW_WRITE where WORKFLOWINFOID=? and WFLEVEID='9102'", created).get(0).get("ID");
		// Before completion, wfcondition picks route 9105 by its id and wfactor names u3 as
		// receiver, so completion moves the instance to node 9103.
		manager.setRelevantData(id, new Object[][] { { "wfcondition", "9105" }, { "wfactor", "user=u3;" } });
		adapter.completeWorkItem(Integer.parseInt(draft));
		assertEquals("9103", WebApp.query("select WFLEVELID from FLOW_WORKFLOWINFO where WORKFLOWINFOID=?", created).get(0).get("WFLEVELID"));
		// terminateProcess deletes the instance row itself, which the count of zero checks.
		adapter.terminateProcess(id, "u1");
		assertEquals(0, WebApp.count("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=?", created));
		// a completion the engine refuses (the sub-flow has no start node) is reported, and the run stays where it was
		id = Integer.parseInt(created = adapter.createProcess(9101, "u1")[0]);
		manager.setRelevantData(id, "wfactor", "user=u1;");
		assertTrue(adapter.startProcess(id, "u1"));
		draft = WebApp.query("select ID from FLOW_WRITE where WORKFLOWINFOID=? and WFLEVEID='9102'", created).get(0).get("ID");
		manager.setRelevantData(id, new Object[][] { { "wfcondition", "9108" }, { "wfactor", "user=u3;" } });
		try {
			adapter.completeWorkItem(Integer.parseInt(draft));
			fail("a refused completion passed as done");
		} catch (FlowRuntimeException e) {
			assertEquals(Messages.getString("ProcessManager_0"), e.getMessage());
		}
		// The refused completion leaves WFLEVELID at start node 9102; the run is then terminated
		// so it leaves no rows behind.
		assertEquals("9102", WebApp.query("select WFLEVELID from FLOW_WORKFLOWINFO where WORKFLOWINFOID=?", created).get(0).get("WFLEVELID"));
		adapter.terminateProcess(id, "u1");

		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		String main = instance(rec);
		// getWorkItemByWhere takes a raw SQL condition, with its two other arguments null here.
		// Column 0 of each row is the work item id and column 10 its user.
		String[][] items = adapter.getWorkItemByWhere("RECORDID='" + rec + "'", null, null);
		assertEquals(1, items.length);
		assertEquals(SendTest.todo(rec, "u3"), items[0][0]);
		assertEquals("u3", items[0][10]);
		// The other adapter copy lists the work items of an instance by its string id, with the
		// user in column 4.
		Object[][] info = workflow.external.forunicom.ForUnicomUse.getInstance().getWorkItemInfoByProInstId(main);
		assertEquals(1, info.length);
		assertEquals(items[0][0], info[0][0]);
		assertEquals("u3", info[0][4]);
		int item = Integer.parseInt(items[0][0]);
		// the item of a suspended run is picked on its own
		String state = "select w.STATTAG W, i.STATTAG I from FLOW_WRITE w, FLOW_WORKFLOWINFO i where w.WORKFLOWINFOID=i.WORKFLOWINFOID and w.ID=?";
		// The expected texts compare the row map's toString, so they depend on column W coming
		// before I.
		adapter.suspendProcess(Integer.parseInt(main), "u1");
		adapter.pickWorkItem(item, "u3");
		assertEquals("{W=1, I=0}", WebApp.query(state, items[0][0]).get(0).toString());
		adapter.resumeProcess(Integer.parseInt(main), "u1");
		assertEquals("{W=1, I=1}", WebApp.query(state, items[0][0]).get(0).toString());
		// checkCurrentProcessIsEnd stays false while a work item is still open.
		assertFalse(adapter.checkCurrentProcessIsEnd(main));
		// ending the last work item ends the instance (state 5), by int id or by string id
		adapter.terminateWorkItem(item, "u3");
		assertEquals(0, WebApp.count("select * from FLOW_WRITE where RECORDID=?", rec));
		assertTrue(adapter.checkCurrentProcessIsEnd(main));
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		// deleteWorkItem takes the string id; removing the only item ends the instance, as
		// terminateWorkItem did.
		workflow.external.forunicom.ForUnicomUse.getInstance().deleteWorkItem(SendTest.todo(rec, "u3"));
		assertEquals(0, WebApp.count("select * from FLOW_WRITE where RECORDID=?", rec));
		assertTrue(adapter.checkCurrentProcessIsEnd(instance(rec)));
	}

	/** route history of a parallel run, log queries */
	@Test
	public void monitorShowsTheRouteOfARun() throws Exception {
		String rec = SendTest.rec();
		// The run goes through both parallel branches to u3, who ends it with wo_end;
		// getFlowCourse then returns four entries.
		SendTest.startTo(rec, "wo_par");
		SendTest.open(rec, "u2");
		SendTest.open(rec, "u4");
		SendTest.send(rec, "u3", "wo_end");
		Vector<FlowWflogVOE> course = new DrawFlowTool().getFlowCourse("ft_leave", rec);
		assertEquals(4, course.size());
		// The first entry merges both parallel receivers into one comma-separated name and points
		// to the 审批 node.
		assertEquals("Li Si/Finance,Zhao Liu/Sales", course.get(0).getReceivename());
		assertEquals("审批", course.get(0).getReceivewfname());
		assertEquals("Wang Wu/Head Office", course.get(2).getReceivename());
		assertEquals("Wang Wu/Head Office", course.get(3).getSendname());
		// ForOutUse.getFlowcourse must agree with DrawFlowTool on the entry count, and
		// QueryLogTool.getLog returns every FLOW_WFLOG row of the record.
		assertEquals(course.size(), workflow.wf.ForOutUse.getFlowcourse("ft_leave", rec).size());
		assertEquals(WebApp.count("select * from FLOW_WFLOG where RECORDID=?", rec), QueryLogTool.getLog("ft_leave", rec).size());
		// isExistsCurRecordId is true for the record that has a run; the suffixed id matches none.
		assertTrue(FlowLogTool.isExistsCurRecordId("ft_leave", rec));
		assertFalse(FlowLogTool.isExistsCurRecordId("ft_leave", rec + "-none"));
	}

	/** an edited node is served from the cache until the flow's cache is refreshed over REST; system config cache */
	@Test
	public void cacheRefreshOverRest() throws Exception {
		// A unique prefix keeps the file type, flow and node made here apart from other data; the
		// finally block deletes them with the node first and the file type last.
		String id = "t9" + System.nanoTime();
		WebApp.update("insert into FLOW_FILETYPE (FILETYPEID, FILETYPENAME) values (?, 't9')", id + "ft");
		WebApp.update("insert into FLOW_WORKFLOW (WORKFLOWID, WORKFLOWNAME, WORKFLOW_EXPAND, VEISION, STARTUPTIME) values (?, 't9', ?, '1', '2020-01-01')",
				id + "wf", id + "wf");
		WebApp.update("insert into FLOW_FLOWTYPE (FILETYPEID, WORKFLOWID) values (?, ?)", id + "ft", id + "wf");
		WebApp.update("insert into FLOW_WFLEVE (WFLEVEID, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE) values (?, ?, '旧', '3')", id + "n", id + "wf");
		try {
			// The first read loads the node into CacheAdmin. The SQL update after it stays unseen
			// until the flow's cache is refreshed.
			assertEquals("旧", CacheAdmin.getWfleve(id + "n").getWflevename());
			WebApp.update("update FLOW_WFLEVE set WFLEVENAME='新' where WFLEVEID=?", id + "n");
			assertEquals("旧", CacheAdmin.getWfleve(id + "n").getWflevename());
			// The refresh takes its JSON in the paraJson query parameter with an empty body, and
			// answers 204.
			WebApp.post("/workflow/updatecache/updateWorkflowCache?" + WebApp.form("paraJson", json("workflowId", id + "wf")), "");
			assertEquals(204, WebApp.status);
			assertEquals("新", CacheAdmin.getWfleve(id + "n").getWflevename());
		} finally {
			WebApp.update("delete from FLOW_WFLEVE where WFLEVEID=?", id + "n");
			WebApp.update("delete from FLOW_FLOWTYPE where FILETYPEID=?", id + "ft");
			WebApp.update("delete from FLOW_WORKFLOW where WORKFLOWID=?", id + "wf");
			WebApp.update("delete from FLOW_FILETYPE where FILETYPEID=?", id + "ft");
		}

		// a system's configuration is replaced, then dropped and read again from FLOW_SYS_CONFIG (none for this id)
		String config = JSONArray.fromObject(new Object[] { JSONObject.fromObject(json("propId", "T9", "propVal", "v", "backUp", "")) }).toString();
		// The configuration is a JSON array of propId/propVal/backUp objects sent as configValue,
		// and getPropVal then reads T9 from it.
		WebApp.post("/workflow/updatecache/updateSysConfig?" + WebApp.form("configKey", id, "configValue", config), "");
		assertEquals("v", new SysConfigTool().getPropVal(id, "T9"));
		// Without configValue the key's configuration is dropped and read again; with no
		// FLOW_SYS_CONFIG rows for this id, getPropVal returns an empty string.
		WebApp.post("/workflow/updatecache/updateSysConfig?configKey=" + id, "");
		assertEquals("", new SysConfigTool().getPropVal(id, "T9"));
	}

	/**
	 * Builds an HttpServletRequest proxy that answers only getParameter, from alternating
	 * name/value pairs. Every other method, and any unknown name, returns null, so a call to a
	 * method with a primitive return type throws NullPointerException.
	 */
	private static HttpServletRequest request(final String... kv) {
		return (HttpServletRequest) Proxy.newProxyInstance(FacadeTest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						// The loop runs only for getParameter and steps by two, so kv must
						// alternate names and values; an odd length overruns on a matching last
						// name.
						for (int i = 0; m.getName().equals("getParameter") && i < kv.length; i += 2)
							if (kv[i].equals(args[0]))
								return kv[i + 1];
						return null;
					}
				});
	}

	/**
	 * the client SDK in remote mode ("2") starts a flow by posting the page's data to /workflow/outcontrol/doWorkFlowBean
	 * and calls the other resources in their own form (query parameters, GET or POST, their own paths)
	 */
	@Test
	public void clientSdkWorksAFlowOverHttp() throws Exception {
		String rec = SendTest.rec();
		WorkflowClientServiceIns client = new WorkflowClientServiceIns();
		// FlowClientData reads the page parameters from the proxy request; "2" picks remote mode,
		// in which submitToFlow sends them over HTTP.
		JSONObject res = client.submitToFlow(new FlowClientData(request("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1",
				"deptid", "d11", "title", "请假", "wfleveid", "wl_start", "wfoperateid", "wo_one")), "2");
		assertEquals("1", res.getString("flag"));
		assertEquals("复核", res.getJSONArray("node").getJSONObject(0).getString("nextWfName"));
		// done is u1's finished item, which getYiBanData and cancelFlow need.
		String w = SendTest.todo(rec, "u3"), done = ControlTest.done(rec, "u1");
		assertEquals("wl_check", client.getDaiBanData(w, "2").getString("wfleveid"));
		// The opinion text holds quotes, braces, an ampersand and a plus, so the round trip checks
		// that it survives HTTP encoding unchanged.
		assertTrue(client.saveTempIdea(new FlowClientData(request("workitemid", w, "idea", "同意 {\"a\"} & 1+1")), "2"));
		assertEquals("同意 {\"a\"} & 1+1", client.getTempIdea(w, "2"));
		JSONArray buttons = client.getYiBanData(done, "2").getJSONArray("buttonVec");
		assertEquals("[back, suspend]", RestDataTest.all(buttons, "buttonid").toString());
		assertEquals("Wang Wu/Head Office", client.getFlowCourse("ft_leave", rec, "2").getJSONObject(0).getString("receivename"));
		// cancelFlow withdraws u1's send and puts the run back at the start; cleanUp then closes
		// u1's to-do there, returns "ok" and ends the run.
		assertTrue(client.cancelFlow(done, "0", "2"));
		ControlTest.backAtStart(rec);
		assertEquals("ok", client.cleanUp(json("workitemid", SendTest.todo(rec, "u1"), "idea", "撤", "flag", "0", "subflag", ""), "2"));
		SendTest.assertEnded(rec);
	}

	/**
	 * in-process mode ("1", WorkflowClientIns.toFlow's default) reaches the engine through the client's service fields;
	 * formal opinions and status of the run
	 */
	@Test
	public void clientSdkCallsTheEngineInProcess() throws Exception {
		// The rd_ document type, flow and nodes used here come from RestDataTest, whose setup runs
		// first.
		RestDataTest.start();
		String rec = SendTest.rec();
		// A null second argument leaves toFlow in its default in-process mode.
		String res = new WorkflowClientIns().toFlow(request("flag", "selectdept", "filetypeid", "rd_ft", "recordid", rec, "userid", "u1",
				"deptid", "d11", "title", "直接调用", "wfleveid", "rd_start", "wfoperateid", "rd_o1"), null);
		assertEquals("1", JSONObject.fromObject(res).getString("flag"));
		WorkflowClientServiceIns client = new WorkflowClientServiceIns();
		// The opinion value joins two parts with ^#^, and only the first part, 同意, appears in
		// rd_idea1's opinion list.
		RestDataTest.sendRestFlow(SendTest.todo(rec, "u3"), "rd_o3", "idea", "同意^#^很好");
		JSONArray types = client.getFormalIdea(new FlowClientData(request("filetypeid", "rd_ft", "workflowid", "rd_wf", "recordid", rec,
				"deptid", "d1", "userid", "u3")), "1");
		// The opinion types come back as an ordered array, and index 1 holds rd_idea1.
		JSONObject idea1 = types.getJSONObject(1);
		assertEquals("rd_idea1 [同意]", idea1.getString("name") + " " + RestDataTest.all(idea1.get("ideaList"), "idea"));
		// getFlowStatus reports the flow of the record's run as its id.
		assertEquals("rd_wf", client.getFlowStatus("workflow", "rd_ft", "", rec, "1").getString("id"));
	}
}
