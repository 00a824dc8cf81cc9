package workflow.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static workflow.test.WebApp.json;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

import workflow.cache.CacheAdmin;
import workflow.common.WBaseSymbol;
import workflow.dboperate.FlowWorkflowOP;
import workflow.idea.IdeaSignTool;
import workflow.servlet.ParameterBean;
import workflow.sqlhandle.SQLServerSqlHandle;
import workflow.vo.FlowSignVO;
import workflow.vo.FlowWorkflowVO;

/**
 * Catalogue, work-item configuration, to-do and done lists, state and history, opinions and signatures over REST
 * (/workflow/flowData, /workflow/openWorkitem, /workflow/processdata) on instances a flow run made.
 */
public class RestDataTest {

	/**
	 * Test flow rd_wf (doc type rd_ft, category rd_sort under the demo category): drafters (r1) start at rd_start
	 * (button rd_b1, opinion field rd_draft, scene rd_scene); u3 (d1) handles rd_check (buttons rd_b1/rd_b2, opinion
	 * fields rd_idea1/rd_idea2, signature fields rd_sign1/rd_sign2, field rights of role rd_role, business table rd_biz) and
	 * ends it (rd_o2) or sends it to himself again (rd_o3). rd_wf2 has no category. rd_m1 manages category rd_sort
	 * and flow wf_free. In category rd_x, whose flow ids lie inside one another: rd_u6_rd_xwf only u6 and u16 may start, rd_xwf
	 * drafters (r1), rd_xr10 holders of role r10. Only those in d1 may start rd_d1wf.
	 */
	static final String[] DEF = {
		"insert into FLOWMANAGER_FLOWTYPE (ID, FLOWTYPE_ID, FLOWTYPE_NAME, SUPER_ID, SYS_ID, Z_STATUS, FLOWTYPE_ADMIN, FLOWTYPE_SUPERMANAGER) values ('rd_sort','rd','REST测试','1','workflow','1','u3','u3')",
		"insert into FLOW_FILETYPE (FILETYPEID, FILETYPENAME) values ('rd_ft','REST测试单'),('rd_ft2','未分类单'),('rd_xft','包含测试单')",
		"insert into FLOW_WORKFLOW (WORKFLOWID, WORKFLOWNAME, WORKFLOW_EXPAND, VEISION, STARTUPTIME, CREATETIME, SORTID, FLOWTYPE_ID, SYS_ID, FLOW_ADMIN, DEPT_ID, Z_STATUS) values "
				+ "('rd_wf','REST测试流程','rd_wf','1','2020-01-01','2020-01-01 00:00:00','rd_sort','rd_ft','workflow','u3','d1','1'),"
				+ "('rd_wf2','未分类流程','rd_wf2','1','2020-01-01','2020-01-01 00:00:00',null,'rd_ft2','workflow','u3','d1','1'),"
				+ "('rd_u6_rd_xwf','u6流程','rd_u6_rd_xwf','1','2020-01-01','2020-01-01 00:00:00','rd_x','rd_xft','workflow','u3','d1','1'),"
				+ "('rd_xwf','拟稿流程','rd_xwf','1','2020-01-01','2020-01-01 00:00:00','rd_x','rd_xft','workflow','u3','d1','1'),"
				+ "('rd_xr10','r10流程','rd_xr10','1','2020-01-01','2020-01-01 00:00:00','rd_x','rd_xft','workflow','u3','d1','1')",
		"insert into FLOW_FLOWTYPE (FILETYPEID, WORKFLOWID) values ('rd_ft','rd_wf'),('rd_ft2','rd_wf2'),('rd_xft','rd_u6_rd_xwf'),('rd_xft','rd_xwf'),('rd_xft','rd_xr10')",
		"insert into FLOW_WFLEVE (WFLEVEID, WFLEVEID_EXPAND, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE, IS_START, DEPT_LEVEL, DEPTID, ROLEID, Z_STATUS) values "
				+ "('rd_u6s','rd_u6s','rd_u6_rd_xwf','起草','1','1','3','d121,d1','u6,u16','1'),('rd_xs','rd_xs','rd_xwf','起草','1','1','1','','r1','1'),"
				+ "('rd_xr10s','rd_xr10s','rd_xr10','起草','1','1','1','','r10','1'),('rd_d1s','rd_d1s','rd_d1wf','起草','1','1','2','','d1','1')",
		"insert into FLOW_WFLEVE (WFLEVEID, WFLEVEID_EXPAND, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE, IS_START, DEPT_LEVEL, DEPTID, ROLEID, LINESQUENCE, BUTTONS, CANDO, NODEPURIEWROLEID, TABLE_ID, DB_SOURCE, MEMO, Z_STATUS) values "
				+ "('rd_start','rd_start','rd_wf','起草','1','1','1','','r1','rd_o1','rd_b1','rd_scene',null,null,null,null,'1'),"
				+ "('rd_check','rd_check','rd_wf','复核','3','0','3','d1','u3','rd_o2|rd_o3','rd_b1,rd_b2',null,'rd_role|复核权限','rd_biz|BIZ_ID','platform','请复核','1'),"
				+ "('rd_end','rd_end','rd_wf','结束','2','0','','','','','',null,null,null,null,null,'1')",
		"insert into FLOW_WFOPERATE (WFOPERATEID, WORKFLOWID, WFLEVEID, NEXTWFLEVEID, WFOPERATENAME, ISMUCHECK, TARGET, BOUND, DEPTLEVEL, CONTROLCOND, ENDSIGN, EXPRESSION) values "
				+ "('rd_o1','rd_wf','rd_start','rd_check','送复核','0','2','','','','',''),"
				+ "('rd_o2','rd_wf','rd_check','rd_end','办结','0','2','','','','',''),"
				+ "('rd_o3','rd_wf','rd_check','rd_check','再复核','0','2','','','','','')",
		"insert into FLOW_BUTTON (BUTTONID, BUTTONNAME, BUTTONNOTE) values ('rd_b1','提交','送下一步'),('rd_b2','退回','退回上一步')",
		"insert into FLOW_SUBIDEA_TYPE (ID, NAME, NOTE, TYPE_ORDER) values ('rd_it1','rd_idea1','复核意见','1'),('rd_it2','rd_idea2','补充意见','2'),('rd_it0','rd_draft','拟稿意见','0')",
		"insert into FLOW_SUBIDEA (ID, NAME, NODEID, TYPEID, SEQNUMBER, WORKFLOWID, ISVISIBLE, COVERMODE, FILLMODE, ISSHOW, ISHQ) values "
				+ "('rd_si0','rd_draft','rd_start','rd_it0','1','rd_wf','','','','1',''),"
				+ "('rd_si1','rd_idea1','rd_check','rd_it1','1','rd_wf','13','','','1',''),"
				+ "('rd_si2','rd_idea2','rd_check','rd_it2','2','rd_wf','','','','1','')",
		"insert into FLOW_SUBSIGN (ID, NAME, NODEID, SEQNUMBER, ISVISIEBLE) values ('rd_ss2','rd_sign2','rd_check','2',''),('rd_ss1','rd_sign1','rd_check','1','3')",
		"insert into FLOW_CONFIGITEM (ID, NAME) values ('rd_ci','read')",
		"insert into FLOW_DEFINE_ATTRIBUTE (ID, ATTRIBUTE_EN, ATTRIBUTE_CH, BUSINESS_ID) values ('rd_attr','AMOUNT','金额','rd_bus')",
		"insert into FLOW_NODEPURIEWELE (ID, ELECOLLECTIONID, ELEID, PURIVIEWFLAG, ROLEID) values ('rd_pe','rd_bus','rd_attr','rd_ci','rd_role')",
		"insert into FLOW_USERPURVIEWRELATION (USERID, PURID, TARGETID) values ('rd_m1','2','rd_sort'),('rd_m1','3','wf_free')",
	};

	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
		if (WebApp.query("select * from FLOW_WORKFLOW where WORKFLOWID='rd_wf'").isEmpty())
			for (String sql : DEF)
				WebApp.update(sql);
	}

	static String get(String path, String... kv) throws Exception {
		return WebApp.rest(false, path, kv);
	}

	static String post(String path, String... kv) throws Exception {
		return WebApp.rest(true, path, kv);
	}

	/** a GET whose entity is the JSON (getWRCount and beforeOpenWriteJ read their parameter from the body) */
	static String getEntity(String path, String json) throws Exception {
		URL u = new URL(WebApp.url("/workflow" + path));
		Socket s = new Socket(u.getHost(), u.getPort());
		try {
			byte[] b = json.getBytes("UTF-8");
			OutputStream out = s.getOutputStream();
			out.write(("GET " + u.getFile() + " HTTP/1.0\r\nHost: 127.0.0.1\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Length: "
					+ b.length + "\r\n\r\n").getBytes("UTF-8"));
			out.write(b);
			out.flush();
			InputStream in = s.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] x = new byte[8192];
			for (int n; (n = in.read(x)) > 0;)
				buf.write(x, 0, n);
			String res = buf.toString("UTF-8");
			assertTrue(res, res.startsWith("HTTP/1.1 200"));
			return res.substring(res.indexOf("\r\n\r\n") + 4);
		} finally {
			s.close();
		}
	}

	/** the values of one key in every element of a JSON array */
	static List<String> all(Object array, String key) {
		JSONArray a = array instanceof JSONArray ? (JSONArray) array : JSONArray.fromObject(array);
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < a.size(); i++)
			l.add(a.getJSONObject(i).getString(key));
		return l;
	}

	/** u1 (d11) starts rd_wf on the record; the flow goes to u3, whose to-do is returned */
	static String startRestFlow(String rec, String title) throws Exception {
		ParameterBean b = SendTest.call("flag", "selectdept", "filetypeid", "rd_ft", "recordid", rec, "userid", "u1", "deptid", "d11",
				"title", title, "wfleveid", "rd_start", "wfoperateid", "rd_o1");
		assertEquals(b.getException(), "1", b.getFlag());
		return SendTest.todo(rec, "u3");
	}

	/** u3 sends his to-do on the route (rd_o2 ends the flow, rd_o3 comes back to him) */
	static void sendRestFlow(String workitemid, String route, String... kv) {
		List<Object> a = new ArrayList<Object>(Arrays.asList((Object) "flag", "selectdept", "workitemid", workitemid, "wfoperateid", route));
		a.addAll(Arrays.asList((Object[]) kv));
		ParameterBean b = SendTest.call(a.toArray());
		assertEquals(b.getException(), "1", b.getFlag());
	}

	/** categories, their flows, the flows a user may start (by category), scenes, the start-node definition */
	@Test
	public void catalogueListsCategoriesFlowsAndStartableFlows() throws Exception {
		assertTrue(all(get("/flowData/getWorkflowSort", "pid", "1"), "id").contains("rd_sort"));
		List<String> sub = all(get("/flowData/getSubSortByEnName", "sysId", "workflow", "enName", "demo"), "id");
		assertTrue(sub.toString(), sub.contains("rd_sort") && !sub.contains("1"));
		assertTrue(all(get("/flowData/getAllFlowSortBySys", "sysId", "workflow", "orgId", "o1"), "id").contains("rd_sort"));
		JSONArray flows = JSONArray.fromObject(get("/flowData/getWorkflowes", "pid", "rd_sort"));
		assertEquals(Arrays.asList("rd_wf"), all(flows, "workflowid"));
		assertEquals("rd_ft", flows.getJSONObject(0).getString("fileTypeId"));
		// without pid: the doc types whose flow has no category
		assertTrue(all(get("/flowData/getWorkflowes"), "filetypeid").contains("rd_ft2"));
		JSONArray byName = JSONArray.fromObject(get("/flowData/getFLowSortByEnName", "sysId", "workflow", "orgId", "o1", "fileType", "rd",
				"isAllVersion", "false"));
		assertEquals(Arrays.asList("rd_wf"), all(byName.getJSONObject(0).get("flowList"), "workflowid"));
		assertEquals(Arrays.asList("rd_wf"), all(JSONArray.fromObject(get("/flowData/getFLowTypeAndFlow", "sysId", "workflow", "fileType", "rd",
				"isAllVersion", "false")).getJSONObject(0).get("flowList"), "workflowid"));

		// u5 is a drafter (r1) in d111: in category rd_sort he may start rd_wf; u3 holds no drafter role
		String u5 = json("sysId", "workflow", "deptId", "d111", "userId", "u5", "flag", "0", "mark", "rd_sort");
		JSONArray bySort = JSONArray.fromObject(get("/processdata/getCanStartWorkflowBySort", "param", u5));
		assertEquals(Arrays.asList("rd_sort", "0"), all(bySort, "id"));
		assertEquals(Arrays.asList("rd_wf"), all(bySort.getJSONObject(0).get("flowList"), "workflowid"));
		assertEquals(bySort.toString(), get("/flowData/getCanStartWorkflowBySort", "param", u5));
		assertEquals(Arrays.asList("rd_wf"), all(get("/processdata/getCanStartWorkflow", "param", u5), "workflowid"));
		assertEquals("[]", get("/flowData/getCanStartWorkflow", "param",
				json("sysId", "workflow", "deptId", "d1", "userId", "u3", "flag", "0", "mark", "")));
		// whole ids: a flow whose id lies inside another's is listed too, and role r1 does not hold r10
		List<String> x = all(get("/flowData/getCanStartWorkflow", "param",
				json("sysId", "workflow", "deptId", "d121", "userId", "u6", "flag", "0", "mark", "rd_x")), "workflowid");
		Collections.sort(x);
		assertEquals(Arrays.asList("rd_u6_rd_xwf", "rd_xwf"), x);
		// start nodes by whole user ids: u6 may start at rd_u6s, u1 (a part of u16) may not
		String[] u6s = { "fileTypeId", "rd_xft", "workflowId", "rd_u6_rd_xwf", "deptId", "d121", "userId", "u6" };
		assertEquals(Arrays.asList("rd_u6s"), all(get("/processdata/getStartWfleve", u6s), "wfleveid"));
		u6s[5] = "d11";
		u6s[7] = "u1";
		assertEquals("[]", get("/processdata/getStartWfleve", u6s));
		// and by whole department ids: u3 (d1) may start at rd_d1s, u1 (d11) may not
		String[] d1s = { "fileTypeId", "", "workflowId", "rd_d1wf", "deptId", "d1", "userId", "u3" };
		assertEquals(Arrays.asList("rd_d1s"), all(get("/processdata/getStartWfleve", d1s), "wfleveid"));
		d1s[5] = "d11";
		d1s[7] = "u1";
		assertEquals("[]", get("/processdata/getStartWfleve", d1s));

		// scenes (FLOW_WFLEVE.CANDO)
		JSONObject scene = JSONArray.fromObject(get("/processdata/getFlowAndNodeByScene", "sceneId", "rd_scene")).getJSONObject(0);
		assertEquals("rd_wf", scene.getJSONObject("flowVo").getString("workflowid"));
		assertEquals(Arrays.asList("rd_start"), all(scene.get("wfleveList"), "wfleveid"));
		assertTrue(all(get("/processdata/getAllFlowByScene"), "id").contains("rd_scene"));
		assertEquals(get("/processdata/getFlowAndNodeByScene", "sceneId", "rd_scene"), get("/flowData/getFlowAndNodeByScene", "sceneId", "rd_scene"));
		assertEquals(get("/processdata/getAllFlowByScene"), get("/flowData/getAllFlowByScene"));
		WebApp.update("update FLOW_WFLEVE set CANDO='' where WFLEVEID='rd_end'");
		assertFalse(all(get("/processdata/getAllFlowByScene"), "id").contains(""));

		JSONObject def = JSONArray.fromObject(get("/processdata/getStartWfAndDefine", "fileTypeId", "rd_ft", "workflowid", "")).getJSONObject(0);
		assertEquals("rd_start", def.getString("wfleveid"));
		assertEquals("rd_b1", def.getString("buttons"));
		assertEquals(Arrays.asList("rd_draft"), all(def.get("ideaFieldVec"), "name"));
	}

	/** manageable flows come from FLOW_USERPURVIEWRELATION: 1 every flow, 2 a category, 3 a flow (united); none without a right */
	@Test
	public void manageableFlowsFollowTheUsersRights() throws Exception {
		List<String> u3 = all(get("/processdata/getManageFlowByUser", "userId", "u3", "orgId", "o1", "sysId", "workflow"), "workflowid");
		assertTrue(u3.toString(), u3.containsAll(Arrays.asList("wf_leave", "wf_free", "rd_wf", "rd_wf2")));
		List<String> m1 = all(get("/flowData/getManageFlowByUser", "userId", "rd_m1", "orgId", "o1", "sysId", "workflow"), "workflowid");
		assertEquals(new HashSet<String>(Arrays.asList("rd_wf", "wf_free")), new HashSet<String>(m1));
		assertEquals("[]", get("/processdata/getManageFlowByUser", "userId", "u1", "orgId", "o1", "sysId", "workflow"));
	}

	/** an open to-do gets its node's buttons, opinion fields, field rights and business table */
	@Test
	public void openWorkItemGetsItsNodeConfiguration() throws Exception {
		String w = startRestFlow(SendTest.rec(), "配置");
		JSONObject cfg = JSONObject.fromObject(getEntity("/openWorkitem/beforeOpenWriteJ", json("workitemid", w)));
		assertEquals("rd_check", cfg.getString("wfleveid"));
		assertEquals("请复核", cfg.getString("memo"));
		assertEquals(Arrays.asList("rd_b1", "rd_b2"), all(cfg.get("buttonVec"), "buttonid"));
		assertEquals(Arrays.asList("rd_idea1", "rd_idea2"), all(cfg.get("ideaFieldVec"), "name"));
		assertEquals(Arrays.asList("AMOUNT"), all(cfg.get("purivewVec"), "attributeEn"));
		assertEquals(cfg.toString(), get("/processdata/getWfleveConfig", "workitemid", w));

		assertEquals(Arrays.asList("提交", "退回"), all(get("/processdata/getButton", "workitemid", w), "buttonname"));
		assertEquals(Arrays.asList("read"), all(get("/processdata/getEditAuth", "workitemid", w), "purivewName"));
		JSONObject table = JSONArray.fromObject(get("/processdata/getTableIDName", "workitemid", w)).getJSONObject(0);
		assertEquals("platform/rd_biz/BIZ_ID", table.getString("dbsource") + "/" + table.getString("tableNmae") + "/" + table.getString("primaryKey"));
		assertEquals(Arrays.asList("复核意见", "补充意见"), all(get("/processdata/getIdeaField", "workitemid", w), "nameCh"));
	}

	/** a draft form (no record yet) gets the buttons and opinion fields of the start node the user may start at */
	@Test
	public void draftFormGetsTheStartNodeConfiguration() throws Exception {
		JSONObject j = JSONObject.fromObject(getEntity("/openWorkitem/beforeOpenWriteJ",
				json("filetypeid", "rd_ft", "workflowid", "rd_wf", "deptid", "d11", "userid", "u1")));
		assertEquals(Arrays.asList("rd_b1"), all(j.get("buttonVec"), "buttonid"));
		assertEquals(Arrays.asList("rd_draft"), all(j.get("ideaFieldVec"), "name"));
		assertEquals(j.toString(), get("/openWorkitem/beforeOpenWriteR", "filetypeid", "rd_ft", "workflowid", "rd_wf", "deptid", "d11", "userid", "u1"));
		String[] who = { "fileTypeId", "rd_ft", "workflowId", "rd_wf", "deptId", "d11", "userId", "u1" };
		assertEquals("[{\"rd_b1\":\"rd_b1\"}]", get("/flowData/getStartWfButton", who));
		assertEquals(Arrays.asList("rd_draft"), all(get("/flowData/getStartWfIdea", who), "name"));
	}

	/** the to-do list filtered, paged (start row, row count) and counted; one to-do by id; whether a user has one */
	@Test
	public void toDoListIsPagedCountedAndReadOneByOne() throws Exception {
		String title = "待办" + System.nanoTime(), a = SendTest.rec(), b = SendTest.rec();
		String wa = startRestFlow(a, title), wb = startRestFlow(b, title);
		HashSet<String> both = new HashSet<String>(Arrays.asList(wa, wb));
		assertEquals(both, new HashSet<String>(all(get("/processdata/getWaitDo", "param",
				json("userId", "u3", "title", title, "fileTypeId", "rd_ft", "sysId", "workflow", "start", "0", "rowNum", "10")), "id")));
		List<String> page1 = all(get("/processdata/getWaitDo", "param", json("userId", "u3", "title", title, "sysId", "workflow", "start", "0", "rowNum", "1")), "id");
		List<String> page2 = all(get("/processdata/getWaitDo", "param", json("userId", "u3", "title", title, "sysId", "workflow", "start", "1", "rowNum", "1")), "id");
		assertEquals(1, page1.size());
		assertEquals(1, page2.size());
		assertEquals(both, new HashSet<String>(Arrays.asList(page1.get(0), page2.get(0))));
		assertEquals("2", getEntity("/processdata/getWRCount", json("userId", "u3", "title", title, "type", "1")));
		assertTrue(all(get("/processdata/getWaitDoOne", "sysId", "workflow", "fileTypeId", "rd_ft", "userId", "u3", "start", "0", "rowNum", "100000"), "id")
				.containsAll(both));

		JSONObject one = JSONObject.fromObject(get("/processdata/getWriteVoById", "workitemid", wa));
		assertEquals(a + "/u3/rd_check/1", one.getString("recordid") + "/" + one.getString("userid") + "/" + one.getString("wfleveid") + "/" + one.getString("stattag"));
		assertEquals("true", get("/processdata/isHaveWrite", "fileTypeId", "rd_ft", "recordId", a, "userId", "u3"));
		assertEquals("false", get("/processdata/isHaveWrite", "fileTypeId", "rd_ft", "recordId", a, "userId", "u1"));
	}

	/** the done list holds handled (1) and ended (4) items, filtered by state, paged and counted; one done item by id */
	@Test
	public void doneListHoldsHandledAndEndedItems() throws Exception {
		String title = "已办" + System.nanoTime(), a = SendTest.rec(), b = SendTest.rec();
		startRestFlow(a, title);
		sendRestFlow(startRestFlow(b, title), "rd_o2");
		JSONArray done = JSONArray.fromObject(get("/processdata/getHadDone", "param",
				json("userId", "u1", "title", title, "sysId", "workflow", "start", "0", "rowNum", "10")));
		assertEquals(new HashSet<String>(Arrays.asList(a, b)), new HashSet<String>(all(done, "recordid")));
		JSONArray ended = JSONArray.fromObject(get("/processdata/getHadDone", "param",
				json("userId", "u1", "title", title, "stateTag", "4", "sysId", "workflow", "start", "0", "rowNum", "10")));
		assertEquals(Arrays.asList(b), all(ended, "recordid"));
		assertEquals(1, JSONArray.fromObject(get("/processdata/getHadDone", "param",
				json("userId", "u1", "title", title, "sysId", "workflow", "start", "1", "rowNum", "5"))).size());
		assertEquals("2", getEntity("/processdata/getWRCount", json("userId", "u1", "title", title, "type", "2")));
		assertEquals(Arrays.asList(b), all(get("/processdata/getHadDone", "param",
				json("userId", "u3", "title", title, "sysId", "workflow", "start", "0", "rowNum", "10")), "recordid"));

		String readA = WebApp.query("select ID from FLOW_READ where RECORDID=? and USERID='u1'", a).get(0).get("ID");
		List<String> open = all(get("/processdata/getHadDoneOne", "sysId", "workflow", "fileTypeId", "rd_ft", "userId", "u1", "start", "0", "rowNum", "100000"), "recordid");
		assertTrue(open.contains(a));
		assertTrue(!open.contains(b));
		JSONObject one = JSONObject.fromObject(get("/processdata/getReadVoById", "workitemid", readA));
		assertEquals(a + "/u1/1", one.getString("recordid") + "/" + one.getString("userid") + "/" + one.getString("stattag"));
	}

	/** the running instance's state, its route history and the flow it runs; after the end no state is left */
	@Test
	public void stateHistoryAndStatusFollowTheInstance() throws Exception {
		String rec = SendTest.rec(), w = startRestFlow(rec, "状态");
		JSONObject cur = JSONObject.fromObject(get("/processdata/getCurState", "workitemid", w));
		assertEquals(rec + "/rd_check/1", cur.getString("recordid") + "/" + cur.getString("wflevelid") + "/" + cur.getString("stattag"));
		String tag = WebApp.query("select EXAMINETAG from FLOW_WORKFLOWINFO where RECORDID=?", rec).get(0).get("EXAMINETAG").trim();
		assertEquals(tag.equals("") ? "1" : tag, get("/processdata/getInfoState", "workitemid", w));
		JSONObject step = JSONArray.fromObject(get("/processdata/getFlowcourse", "fileTypeId", "rd_ft", "recordId", rec)).getJSONObject(0);
		assertEquals("rd_o1 Zhang San/Finance -> Wang Wu/Head Office",
				step.getString("operateid") + " " + step.getString("sendname") + " -> " + step.getString("receivename"));
		JSONObject status = JSONObject.fromObject(get("/processdata/getFlowStatus", "sysId", "workflow", "fileTypeId", "rd_ft", "workflowId", "", "recordId", rec));
		assertEquals("rd_wf REST测试流程", status.getString("id") + " " + status.getString("name"));

		sendRestFlow(w, "rd_o2");
		assertEquals("", get("/processdata/getCurState", "workitemid", w));
		assertEquals("-1", get("/processdata/getInfoState", "workitemid", w));
		String course = get("/processdata/getFlowcourse", "fileTypeId", "rd_ft", "recordId", rec);
		assertEquals("结束流程", JSONArray.fromObject(course).getJSONObject(1).getString("operatename"));
		assertEquals(course, get("/processdata/getFlowcourseDBT", "dbSource", "platform", "logTable", "FLOW_WFLOG", "fileTypeId", "rd_ft", "recordId", rec));
	}

	/** drafts saved and read back, opinions saved, listed by type and soft-deleted, signatures read and deleted */
	@Test
	public void opinionDraftsOpinionsAndSignatures() throws Exception {
		String rec = SendTest.rec(), w = startRestFlow(rec, "意见");
		assertEquals("true", post("/processdata/saveIdeaTemp", "workitemid", w, "fieldName", "rd_idea1", "idea", "草稿"));
		assertEquals("草稿", get("/processdata/getIdeaTemp", "workitemid", w));
		assertEquals("true", post("/processdata/saveIdeaTempMore", "workitemid", w, "ideaContent", "甲^#^乙"));
		JSONArray temps = JSONArray.fromObject(get("/processdata/getIdeaTempJson", "workitemid", w));
		assertEquals(Arrays.asList("rd_idea1", "rd_idea2"), all(temps, "fieldname"));
		assertEquals(Arrays.asList("甲", "乙"), all(temps, "temp"));
		assertEquals("true", post("/processdata/saveSignTemp", "workitemid", w, "fieldName", "rd_sign1", "sign", "S1"));
		assertEquals("S1", get("/processdata/getSignTemp", "workitemid", w));

		String[] field = { "fileTypeId", "rd_ft", "recordId", rec, "deptId", "d1", "userId", "u3", "ideaFieldName", "rd_idea2", "isVisibleType", "2" };
		assertEquals("true", post("/processdata/saveIdea", "json", URLEncoder.encode(json("id", "", "filetypeid", "rd_ft", "recordid", rec,
				"userid", "u3", "deptid", "d1", "idea", "补充", "ideafieldname", "rd_idea2", "stattag", "1", "isvisible", "1"), "UTF-8")));
		assertEquals(Arrays.asList("补充"), all(get("/processdata/getIdeaByField", field), "idea"));
		assertEquals("true", post("/processdata/delIdea", "workitemid", w, "fieldName", "rd_idea2"));
		assertEquals("[]", get("/processdata/getIdeaByField", field));

		// u3 sends it on (back to himself) with two opinions and two signatures: the drafts go, the opinions are listed by type
		sendRestFlow(w, "rd_o3", "idea", "同意^#^很好", "sign", "SIG^#^SIG2");
		assertEquals(0, WebApp.count("select * from FLOW_IDEASIGN_TEMP where RECORDID=?", rec));
		JSONArray types = JSONArray.fromObject(get("/processdata/getIdea", "fileTypeId", "rd_ft", "workflowid", "rd_wf", "recordId", rec,
				"deptId", "d1", "userId", "u3", "isVisibleType", "2"));
		assertTrue(all(types, "name").containsAll(Arrays.asList("rd_idea1", "rd_idea2")));
		for (int i = 0; i < types.size(); i++) {
			JSONObject t = types.getJSONObject(i);
			String name = t.getString("name");
			assertEquals(name, name.equals("rd_idea1") ? Arrays.asList("同意") : name.equals("rd_idea2") ? Arrays.asList("很好")
					: new ArrayList<String>(), all(t.get("ideaList"), "idea"));
		}
		// each field keeps its own flags: rd_idea1 and rd_sign1 are shown when a co-sign ends, the second fields are not
		assertEquals(4, WebApp.count("select ID from FLOW_IDEA where RECORDID=? and concat(IDEA,HQENDISVISIBLE,WFISVISIBLE) in ('同意11','很好00')"
				+ " union all select ID from FLOW_SIGN where RECORDID=? and concat(SIGN,HQENDISVISIBLE) in ('SIG1','SIG2')", rec, rec));
		// more opinions than the node has fields: the send fails and stores none of them
		ParameterBean more = SendTest.call("flag", "selectdept", "workitemid", SendTest.todo(rec, "u3"), "wfoperateid", "rd_o3", "idea", "一^#^二^#^三");
		assertTrue(more.getException(), !"1".equals(more.getFlag()) && more.getException().contains("多个意见内容用^#^分隔"));
		assertEquals(0, WebApp.count("select ID from FLOW_IDEA where RECORDID=? and IDEA='一'", rec));
		String id = WebApp.query("select ID from FLOW_IDEA where RECORDID=? and IDEA='同意'", rec).get(0).get("ID");
		assertEquals("同意", JSONObject.fromObject(get("/processdata/getIdeaById", "id", id)).getString("idea"));

		String[] sign = { "fileTypeId", "rd_ft", "recordId", rec, "deptId", "d1", "userId", "u3", "signField", "rd_sign1" };
		assertEquals("SIG", JSONObject.fromObject(get("/processdata/getSign", sign)).getString("sign"));
		assertEquals("true", post("/processdata/delSign", "workitemid", SendTest.todo(rec, "u3"), "signField", "rd_sign1"));
		assertEquals("null", get("/processdata/getSign", sign));
		sign[9] = "rd_sign2";
		assertEquals("SIG2", JSONObject.fromObject(get("/processdata/getSign", sign)).getString("sign"));

		// in a co-sign (examine tag 1 to 3) signatures, like opinions, are kept hidden until it ends
		FlowSignVO signVo = new FlowSignVO();
		IdeaSignTool.doSignSql(signVo, "S1^#^S2", CacheAdmin.getWfleve("rd_check"), new Vector<String[]>(), "u3", "1");
		assertEquals("0", signVo.getIsvisible());
	}

	/** a flow definition written with its admin reads back with it */
	@Test
	public void flowDefinitionKeepsItsAdmin() throws Exception {
		FlowWorkflowOP op = FlowWorkflowOP.getOperateTable(WBaseSymbol.dbSource);
		WebApp.update("insert ignore into FLOW_WORKFLOW (WORKFLOWID, WORKFLOWNAME, VEISION, STARTUPTIME, CREATETIME, Z_STATUS)"
				+ " values ('rd_adm','管理员流程','1','2020-01-01','2020-01-01 00:00:00','0')");
		String sql = "select * from FLOW_WORKFLOW where WORKFLOWID='rd_adm'";
		FlowWorkflowVO vo = op.findOnlyOne(sql);
		vo.setAdmin("u5");
		Hashtable<String, String> where = new Hashtable<String, String>();
		where.put("WORKFLOWID", "rd_adm");
		assertTrue(op.Update(new Vector<Object>(Arrays.asList(vo)), where, "and"));
		assertEquals("u5", op.findOnlyOne(sql).getAdmin());
	}

	/** SQL Server pages: a plain query numbers its rows, a distinct one keeps rows start+1 to end */
	@Test
	public void sqlServerPagesEveryQuery() throws Exception {
		SQLServerSqlHandle h = new SQLServerSqlHandle();
		assertTrue(h.getLimit("select * from FLOW_READ where USERID='u1'", 10, 20).endsWith("where RowNumber between 11 and 20"));
		String page = h.getLimit("select distinct USERID from FLOW_READ order by USERID", 0, 10);
		assertTrue(page, page.startsWith("select top 10 ") && page.contains("(select distinct top 10 USERID "));
	}

	/** a call with an unknown id answers the empty result the code gives */
	@Test
	public void unknownIdsGiveTheEmptyResult() throws Exception {
		assertEquals("null", get("/processdata/getWriteVoById", "workitemid", "rd_none"));
		assertEquals("null", get("/processdata/getReadVoById", "workitemid", "rd_none"));
		assertEquals("", get("/processdata/getButton", "workitemid", "rd_none"));
		assertEquals("", get("/processdata/getCurState", "workitemid", "rd_none"));
		assertEquals("-1", get("/processdata/getInfoState", "workitemid", "rd_none"));
		assertEquals("[]", get("/processdata/getFlowcourse", "fileTypeId", "rd_ft", "recordId", "rd_none"));
		assertEquals("null", get("/processdata/getFlowStatus", "sysId", "workflow", "fileTypeId", "rd_none", "workflowId", "", "recordId", "rd_none"));
		assertEquals("null", get("/processdata/getIdeaById", "id", "rd_none"));
		assertEquals("false", post("/processdata/delIdea", "workitemid", "rd_none", "fieldName", "rd_idea1"));
		assertEquals("0", getEntity("/processdata/getWRCount", json("userId", "rd_none", "type", "1")));
		assertEquals("", WebApp.get("/workflow/processdata/getTableIDName?workitemid=rd_none"));
		assertEquals(204, WebApp.status);
	}
}
