package workflow.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starting, sending on and ending flows through the send wizard over HTTP: each step posts what the returned page's form would
 * post (its hidden fields, the choice, and the lists its script builds) back to /WorkFlowServlet.
 */
public class WizardTest {

	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
		// ft_wz: two start nodes for u1. 起草 sends on two routes at once (AND rule; the engine upper-cases the
		// ids it names), one to a person and one to departments; 代拟 goes through an asynchronous automatic node.
		for (String t : new String[] { "FLOW_FILETYPE", "FLOW_FLOWTYPE" })
			WebApp.update("delete from " + t + " where FILETYPEID='ft_wz'");
		for (String t : new String[] { "FLOW_WORKFLOW", "FLOW_WFLEVE", "FLOW_WFOPERATE" })
			WebApp.update("delete from " + t + " where WORKFLOWID='wz_flow'");
		WebApp.update("insert into FLOW_FILETYPE (FILETYPEID, FILETYPENAME, FILEADMIN, SENDCLASS) values ('ft_wz', '向导单', 'u3', '')");
		WebApp.update("insert into FLOW_FLOWTYPE (FILETYPEID, WORKFLOWID) values ('ft_wz', 'wz_flow')");
		WebApp.update("insert into FLOW_WORKFLOW (WORKFLOWID, WORKFLOWNAME, WORKFLOW_EXPAND, VEISION, STARTUPTIME, CREATETIME, SORTID, FLOWTYPE_ID,"
				+ " SYS_ID, FLOW_ADMIN, ADMIN, DEPT_ID, OWNERS, DESCRIPTION, ISNOTIFY, ISMODIFIED, LIMITED, NOTIFYTYPE, WAITDOCOMBINE, Z_STATUS)"
				+ " values ('wz_flow', '向导', 'wz_flow', '1', '2020-01-01', '2020-01-01 00:00:00', '1', 'ft_wz', 'workflow', 'u3', 'u3', 'd1', '', '',"
				+ " '0', '0', '', '', '', '1')");
		String wl = "insert into FLOW_WFLEVE (WFLEVEID, WFLEVEID_EXPAND, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE, IS_START, DEPT_LEVEL, DEPTID, ROLEID,"
				+ " LINESQUENCE, WFLEVECOND, WFLEVE_VALUE, INVOKECONTENT, Z_STATUS) values (?, ?, 'wz_flow', ?, ?, ?, ?, ?, ?, ?, ?, ?, '', '1')";
		WebApp.update(wl, "wz_s1", "wz_s1", "起草", "1", "1", "1", "", "r1", "WZ_A|WZ_B", "AND[WZ_A,WZ_B]", "");
		WebApp.update(wl, "wz_s2", "wz_s2", "代拟", "1", "1", "3", "d11", "u1", "wz_o2", "", "");
		WebApp.update(wl, "wz_auto", "wz_auto", "自动登记", "6", "0", "", "", "", "wz_o3", "", "1");
		WebApp.update(wl, "wz_check", "wz_check", "复核", "3", "0", "3", "d1", "u3", "wz_o4", "", "");
		WebApp.update(wl, "wz_depts", "wz_depts", "部门办理", "3", "0", "3", "d11,d12", "u2,u4", "wz_o5", "", "");
		WebApp.update(wl, "wz_end", "wz_end", "结束", "2", "0", "", "", "", "", "", "");
		String wo = "insert into FLOW_WFOPERATE (WFOPERATEID, WORKFLOWID, WFLEVEID, NEXTWFLEVEID, WFOPERATENAME, ISMUCHECK, TARGET, BOUND,"
				+ " DEPTLEVEL, CONTROLCOND, ENDSIGN, EXPRESSION) values (?, 'wz_flow', ?, ?, ?, '0', ?, '', '', '', '', '')";
		WebApp.update(wo, "WZ_A", "wz_s1", "wz_check", "送复核", "2");
		WebApp.update(wo, "WZ_B", "wz_s1", "wz_depts", "送部门", "1");
		WebApp.update(wo, "wz_o2", "wz_s2", "wz_auto", "送登记", "2");
		WebApp.update(wo, "wz_o3", "wz_auto", "wz_check", "登记后送复核", "2");
		WebApp.update(wo, "wz_o4", "wz_check", "wz_end", "办结", "2");
		WebApp.update(wo, "wz_o5", "wz_depts", "wz_end", "办结", "2");
	}

	// ---- the pages' forms

	static String unesc(String s) {
		return s.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
	}

	static String attr(String tag, String name) {
		Matcher m = Pattern.compile(" " + name + "=\"([^\"]*)\"").matcher(tag);
		return m.find() ? unesc(m.group(1)) : null;
	}

	/** the hidden fields of the page's form */
	static Map<String, String> form(String page) {
		Map<String, String> f = new LinkedHashMap<String, String>();
		Matcher m = Pattern.compile("<input type=\"hidden\"[^>]*>").matcher(page);
		while (m.find())
			f.put(attr(m.group(), "name"), attr(m.group(), "value"));
		assertTrue(page, f.containsKey("REQUEST_TOKEN"));
		return f;
	}

	/** the value attributes of the page's radio buttons or check boxes in a piece of a page */
	static List<String> choices(String html) {
		List<String> v = new ArrayList<String>();
		Matcher m = Pattern.compile("<input type=\"(?:radio|checkbox)\"[^>]*>").matcher(html);
		while (m.find())
			if (attr(m.group(), "value") != null)
				v.add(attr(m.group(), "value"));
		return v;
	}

	static String post(Map<String, String> f) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : f.entrySet())
			sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
		String page = WebApp.post("/WorkFlowServlet", sb.toString());
		assertEquals(page, 200, WebApp.status);
		return page;
	}

	/** the first request, from a business form */
	static String enter(String... kv) throws Exception {
		Map<String, String> f = new LinkedHashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2)
			f.put(kv[i], kv[i + 1]);
		return post(f);
	}

	/** the user's open to-do opened from the to-do list */
	static String open(String rec, String user) throws Exception {
		return enter("flag", "selectoption", "workitemid", SendTest.todo(rec, user));
	}

	/** the [[hex]] encoding of the pages' script */
	static String enc(String s) {
		StringBuilder r = new StringBuilder("[[");
		for (char c : s.toCharArray())
			r.append(String.format("%04x", (int) c));
		return r.append("]]").toString();
	}

	/** selectRole.jsp / selectOperate.jsp: picks the offered choice */
	static Map<String, String> choose(String page, String field, String id) {
		assertTrue(page, choices(page).contains(id));
		Map<String, String> f = form(page);
		f.put(field, id);
		return f;
	}

	/** selectPeople.jsp: checks the offered people and builds the lists as its script does */
	static String people(String page, String... checked) throws Exception {
		Map<String, String> f = form(page);
		assertEquals("flowinstance", f.get("flag"));
		Matcher fs = Pattern.compile("(?s)<fieldset([^>]*)>(.*?)</fieldset>").matcher(page);
		while (fs.find()) {
			List<String> v = new ArrayList<String>(choices(fs.group(2)));
			v.retainAll(Arrays.asList(checked));
			String list = attr(fs.group(1), "data-list");
			f.put(list, f.get(list) + attr(fs.group(1), "data-key") + "=" + String.join(attr(fs.group(1), "data-sep"), v) + ",");
		}
		for (String list : new String[] { "selectuserlist", "selectdeptlist", "subflowlist", "subflowdeptlist" })
			if (!f.get(list).equals(""))
				f.put(list, enc(f.get(list)));
		return post(f);
	}

	/** tree/selectUser.jsp: checks the offered people of the free flow */
	static String freeUsers(String page, String... checked) throws Exception {
		Map<String, String> f = form(page);
		assertEquals("free", f.get("flag"));
		assertTrue(page, choices(page).containsAll(Arrays.asList(checked)));
		f.put("selectuserlist", enc(f.get("wfoperateid") + "=" + String.join("|$|", checked) + ","));
		return post(f);
	}

	static void assertSent(String page, String receiver) {
		assertTrue(page, page.contains("发送成功") && page.contains(receiver));
	}

	// ---- tests

	@Test
	public void leaveFlowFromFirstRequestToTheEnd() throws Exception {
		String rec = SendTest.rec();
		String page = enter("flag", "selectoption", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11", "title", "请假",
				"isforcepop", "1", "days", "3");
		assertTrue(page, choices(page).containsAll(Arrays.asList("wo_par", "wo_seq", "wo_one")));
		page = post(choose(page, "wfoperateid", "wo_par"));
		// only one of the two approvers the route's rule offers is checked
		page = people(page, "d12*u4");
		assertSent(page, "Zhao Liu/Sales");
		assertTrue(page, page.contains("<td>送审批(同时办)</td><td>起草</td><td>审批</td>"));
		assertEquals(0, WebApp.count("select * from FLOW_WRITE where RECORDID=? and USERID='u2'", rec));
		// the business form's own field came along every step
		assertEquals(",days=3", WebApp.query("select PARA from FLOW_WRITE where ID=?", SendTest.todo(rec, "u4")).get(0).get("PARA"));
		assertSent(open(rec, "u4"), "Wang Wu");
		page = open(rec, "u3");
		assertSent(page, "流程已结束");
		assertTrue(page, page.contains("<td>办结</td><td>复核</td><td>结束</td>"));
		SendTest.assertEnded(rec);
	}

	@Test
	public void freeFlowThroughTheWizard() throws Exception {
		String rec = SendTest.rec();
		// the only route the first send can take leads to the free node: the receiver page comes at once
		String page = enter("flag", "selectoption", "filetypeid", "ft_free", "recordid", rec, "userid", "u1", "deptid", "d11", "title", "自由");
		assertSent(freeUsers(page, "d11*u2"), "Li Si");
		// go on freely: the free actions, then the receiver page again
		page = open(rec, "u2");
		assertTrue(page, choices(page).containsAll(Arrays.asList("go", "endfree")));
		page = post(choose(page, "wfoperateid", "go"));
		assertSent(freeUsers(page, "d1*u3"), "Wang Wu");
		// end the free flow: back to the drafter, who ends the flow
		assertSent(post(choose(open(rec, "u3"), "wfoperateid", "endfree")), "Zhang San");
		page = post(choose(open(rec, "u1"), "wfoperateid", "fo_end"));
		assertSent(page, "流程已结束");
		SendTest.assertEnded(rec);
	}

	static String startWz(String rec, String node) throws Exception {
		String page = enter("flag", "selectoption", "filetypeid", "ft_wz", "recordid", rec, "userid", "u1", "deptid", "d11", "title", "登记",
				"isforcepop", "1");
		assertTrue(page, page.contains("起草") && page.contains("代拟"));
		return post(choose(page, "wfleveid", node));
	}

	@Test
	public void twoRoutesAtOnceToAPersonAndToDepartments() throws Exception {
		String rec = SendTest.rec();
		String page = startWz(rec, "wz_s1");
		// routes of the AND rule are check boxes; the form sends them as one comma list
		assertEquals(2, page.split("type=\"checkbox\" name=\"wfoperate\"").length - 1);
		Map<String, String> f = choose(page, "wfoperateid", "WZ_A");
		f.put("wfoperateid", "WZ_A,WZ_B");
		page = post(f);
		assertTrue(page, page.contains("data-list=\"selectdeptlist\""));
		assertSent(people(page, "d1*u3", "d11*u2", "d12*u4"), "Wang Wu");
		SendTest.todo(rec, "u3");
		SendTest.todo(rec, "u2");
		SendTest.todo(rec, "u4");
	}

	@Test
	public void automaticNodeHandsTheFlowOnByItself() throws Exception {
		String rec = SendTest.rec();
		// the route to the automatic node has nobody to choose; after the send the servlet forwards to
		// /WorkFlowServlet?REQUEST_TOKEN=... and goes on from the automatic node's item
		String page = people(startWz(rec, "wz_s2"));
		assertSent(page, "自动登记--&gt;复核");
		SendTest.todo(rec, "u3");
		assertEquals(1, WebApp.count("select * from FLOW_WRITE where RECORDID=?", rec));
	}

	@Test
	public void theSameFormSentTwiceIsRefused() throws Exception {
		String rec = SendTest.rec();
		String page = enter("flag", "selectoption", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11", "title", "请假",
				"isforcepop", "1");
		Map<String, String> routeForm = choose(page, "wfoperateid", "wo_one");
		page = post(routeForm);
		// the people page saved a new token: the route page's form is stale
		assertTrue(post(routeForm).contains("请勿重复提交"));
		assertSent(people(page, "d1*u3"), "Wang Wu");
		// the people page's form sent again
		page = people(page, "d1*u3");
		assertTrue(page, page.contains("请勿重复提交"));
		assertEquals(1, WebApp.count("select * from FLOW_WRITE where RECORDID=?", rec));
		assertEquals(1, WebApp.count("select * from FLOW_WFLOG where RECORDID=? and OPERATEID='wo_one'", rec));
	}

	@Test
	public void recordLockIsReleasedOnDispatch() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		// a lock on the record that the send did not release
		WebApp.update("insert into TBL_BUSINESSLOCK (BID, STATUS, LOCKTIME, DESCRIPTION) values (?, 0, now(), 'u2')", "ft_leave" + rec);
		String page = enter("flag", "selectoption", "workitemid", SendTest.todo(rec, "u2"), "isforcepop", "1");
		assertEquals("flowinstance", form(page).get("flag"));
		assertEquals(0, WebApp.count("select * from TBL_BUSINESSLOCK where BID=?", "ft_leave" + rec));
	}
}
