/*
 * Checks how the engine works out the receivers of a route. Each test asks WorkflowUtil for the
 * people of one route from start node wl_start, and compares them, as a "dept*user,..." string,
 * with what the organization in the class comment allows. Setup rebuilds the pt_ nodes and routes
 * of flow wf_leave, whose node and route columns carry the participant rule, and adds a flow
 * variable and a business table for the variable and database rules. Most tests use the people
 * helper. fails checks the engine's message when a rule finds nobody or is set up wrongly. The
 * last tests send through SendTest.call to see when the sender is sent straight on and when he
 * must choose.
 */
package workflow.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import workflow.dept.tool.Node;
import workflow.dept.tool.NodeTool;
import workflow.exp.common.FlowRuntimeException;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowDeptWsVO;
import workflow.vo.FlowParcipantVO;
import workflow.vo.FlowUserWsVO;
import workflow.wf.forout.WorkflowUtil;

/**
 * The receivers of a chosen route, resolved by the participant rule of the next node and the route
 * (FLOW_WFLEVE.DEPT_LEVEL/ROLEID/DEPTID/TARGETPEOPLE, FLOW_WFOPERATE.BOUND/LEVELNUM/CONTROLCOND) from the
 * organization of the org stand-in (orgsystem/org.txt): d1 (u3 r3) > d11 (u1 r1, u2 r2 r3) > d111 (u5 r1 r2);
 * d1 > d12 (u4 r3) > d121 (u6 r1 r2); groups g1 = u1 u4, g2 = u2 u3 u5.
 */
public class ParticipantTest {

	/**
	 * Runs once and rebuilds every pt_ row, so a rule is changed by editing the arrays below.
	 */
	@BeforeClass
	public static void define() throws Exception {
		WebApp.start();
		// The underscore is escaped in LIKE, so only ids that begin with "pt_" are deleted;
		// deleting first lets the setup run again on the same database.
		WebApp.update("delete from FLOW_WFLEVE where WFLEVEID like 'pt\\_%'");
		WebApp.update("delete from FLOW_WFOPERATE where WFOPERATEID like 'pt\\_%'");
		// node, participant type (DEPT_LEVEL), DEPTID, ROLEID, TARGETPEOPLE
		String[][] nodes = { { "pt_r1", "1", "", "r1", "" }, { "pt_r2", "1", "", "r2", "" }, { "pt_r3", "1", "", "r3", "" },
				{ "pt_depts", "2", "", "d12,d111", "" }, { "pt_dept", "2", "", "", "" }, { "pt_users", "3", "d11,d12", "u2,u4", "" },
				{ "pt_g1", "4", "", "g1", "" }, { "pt_group", "4", "", "", "" },
				{ "pt_db", "5", "", "table:pt_tab|field:pt_who|searchfield:pt_key|valuefrom:input|value:k1", "" },
				{ "pt_db_none", "5", "", "table:pt_tab|field:pt_who|searchfield:pt_key|valuefrom:input|value:k9", "1|r3" },
				{ "pt_db_scope", "5", "", "table:pt_tab|field:pt_who|searchfield:pt_key|valuefrom:input|value:k2", "1|r3" },
				{ "pt_db_empty", "5", "", "", "" }, { "pt_app", "6", "", ParticipantTest.Pick.class.getName(), "" },
				{ "pt_var", "7", "", "pt_v1", "" }, { "pt_none", "", "", "", "" }, { "pt_bad", "9", "", "", "" },
				{ "pt_from", "", "", "", "" } };
		// Every node is a check node (WFLEVE_TYPE 3) of wf_leave whose name is its id; n[1] to
		// n[4] fill DEPT_LEVEL, DEPTID, ROLEID and TARGETPEOPLE.
		for (String[] n : nodes)
			WebApp.update("insert into FLOW_WFLEVE (WFLEVEID, WFLEVEID_EXPAND, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE, IS_START, DEPT_LEVEL,"
					+ " DEPTID, ROLEID, TARGETPEOPLE, LINESQUENCE, Z_STATUS) values (?,?,'wf_leave',?,'3','0',?,?,?,?,'','1')", n[0], n[0],
					n[0], n[1], n[2], n[3], n[4]);
		// pt_from's LINESQUENCE sets the route order the people page follows, which differs from
		// the order in which the page test names the routes.
		WebApp.update("update FLOW_WFLEVE set LINESQUENCE='pt_p_group|pt_p_users|pt_p_notself|pt_p_depts' where WFLEVEID='pt_from'");
		// route, from, to, TARGET (1 departments, 2 users), BOUND, CONTROLCOND, LEVELNUM, DEPTLEVEL (route event)
		String[][] routes = { { "pt_o_same", "wl_start", "pt_r2", "2", "7", "", "", "" },
				{ "pt_o_dsuper", "wl_start", "pt_r3", "2", "1", "", "1", "" },
				{ "pt_o_dsame", "wl_start", "pt_r3", "2", "2", "", "", "" },
				{ "pt_o_dsub", "wl_start", "pt_r2", "2", "3", "", "1", "" },
				{ "pt_o_ssuper", "wl_start", "pt_r3", "2", "4", "", "2", "" },
				{ "pt_o_ssame", "wl_start", "pt_r2", "2", "5", "", "", "" },
				{ "pt_o_ssub", "wl_start", "pt_r1", "2", "6", "", "1", "" },
				{ "pt_o_only", "wl_start", "pt_r2", "2", "9", "", "", "" },
				{ "pt_o_other", "wl_start", "pt_r3", "2", "11", "DEPTTYPE=2", "", "" },
				{ "pt_o_touser", "wl_start", "pt_r2", "2", "9", "TOUSER=d111*u5|d121*u6", "", "" },
				{ "pt_o_todept", "wl_start", "pt_r2", "2", "9", "TODEPT=d11|d121", "", "" },
				{ "pt_o_zhuban", "wl_start", "pt_r2", "2", "10", "", "", "" },
				{ "pt_o_only_d", "wl_start", "pt_r2", "1", "9", "", "", "" },
				{ "pt_o_zhuban_d", "wl_start", "pt_r2", "1", "10", "", "", "" },
				{ "pt_o_draft", "wl_start", "pt_r1", "2", "8", "", "", "" },
				{ "pt_o_depts", "wl_start", "pt_depts", "1", "", "", "", "" },
				{ "pt_o_dept", "wl_start", "pt_dept", "2", "7", "", "", "" },
				{ "pt_o_dept_sup", "wl_start", "pt_dept", "1", "1", "", "1", "" },
				{ "pt_o_dept_ssame", "wl_start", "pt_dept", "1", "5", "", "", "" },
				{ "pt_o_users", "wl_start", "pt_users", "2", "", "", "", "" },
				{ "pt_o_g1", "wl_start", "pt_g1", "2", "", "", "", "" },
				{ "pt_o_group", "wl_start", "pt_group", "2", "7", "", "", "" },
				{ "pt_o_db", "wl_start", "pt_db", "2", "", "", "", "" },
				{ "pt_o_db_none", "wl_start", "pt_db_none", "2", "7", "", "", "" },
				{ "pt_o_db_scope", "wl_start", "pt_db_scope", "2", "9", "", "", "" },
				{ "pt_o_db_empty", "wl_start", "pt_db_empty", "2", "", "", "", "" },
				{ "pt_o_app", "wl_start", "pt_app", "2", "", "", "", "" },
				{ "pt_o_var", "wl_start", "pt_var", "2", "", "", "", "" },
				{ "pt_o_event", "wl_start", "pt_none", "2", "", "", "", ParticipantTest.Pick.class.getName() },
				{ "pt_o_none", "wl_start", "pt_none", "2", "", "", "", "" },
				{ "pt_o_bad", "wl_start", "pt_bad", "2", "", "", "", "" },
				{ "pt_o_norole", "wl_start", "pt_dept", "2", "9", "", "", "" },
				{ "pt_p_users", "pt_from", "pt_users", "2", "", "", "", "" },
				{ "pt_p_group", "pt_from", "pt_g1", "2", "", "", "", "" },
				{ "pt_p_notself", "pt_from", "pt_dept", "2", "7", "NOTSELF", "", "" },
				{ "pt_p_depts", "pt_from", "pt_depts", "1", "", "", "", "" } };
		// Each route's id is also its name; r[3] to r[7] fill TARGET, BOUND, CONTROLCOND, LEVELNUM
		// and DEPTLEVEL, and LEVELBOUND stays empty.
		for (String[] r : routes)
			WebApp.update("insert into FLOW_WFOPERATE (WFOPERATEID, WORKFLOWID, WFLEVEID, NEXTWFLEVEID, WFOPERATENAME, ISMUCHECK, TARGET,"
					+ " BOUND, CONTROLCOND, LEVELNUM, LEVELBOUND, DEPTLEVEL, ENDSIGN, EXPRESSION) values (?,'wf_leave',?,?,?,'0',?,?,?,?,'',?,'','')",
					r[0], r[1], r[2], r[0], r[3], r[4], r[5], r[6], r[7]);
		// a flow variable, and a business table the database rule reads (FLOW_DEFINE_BUSINESS/ATTRIBUTE)
		WebApp.update("delete from FLOW_PROCESSVARIABLE where VARIABLEID like 'pt\\_%'");
		// pt_v1 reads pt_who from the request with d11*u1 as default, so pt_o_var gives u1 unless
		// the caller passes pt_who.
		WebApp.update("insert into FLOW_PROCESSVARIABLE (VARIABLEID, WORKFLOWID, VARNAME, VARSOURCE, DATATYPE, DEFAULTVALUE)"
				+ " values ('pt_v1','wf_leave','pt_who','request','string','d11*u1')");
		WebApp.update("delete from FLOW_DEFINE_BUSINESS where ID like 'pt\\_%'");
		WebApp.update("delete from FLOW_DEFINE_ATTRIBUTE where ID like 'pt\\_%'");
		// Business table pt_tab maps to T5_PEOPLE in the platform source, with pt_who as column
		// WHO and pt_key as K. The database rule finds a row by K and reads its receivers from
		// WHO.
		WebApp.update("insert into FLOW_DEFINE_BUSINESS (ID, NAME_EN, DBSOURCE) values ('pt_tab','T5_PEOPLE','platform')");
		WebApp.update("insert into FLOW_DEFINE_ATTRIBUTE (ID, BUSINESS_ID, ATTRIBUTE_EN) values ('pt_who','pt_tab','WHO'),('pt_key','pt_tab','K')");
		WebApp.update("create table if not exists T5_PEOPLE (K varchar(20), WHO varchar(200))");
		WebApp.update("delete from T5_PEOPLE");
		// k1 gives u2 and u4. k2 lists u2 and u5, which the 1|r3 scope narrows to u2. No row has
		// k9, so pt_db_none falls back to 1|r3 and gets u2.
		WebApp.update("insert into T5_PEOPLE values ('k1','d11*u2,d12*u4'),('k2','d11*u2,d111*u5')");
	}

	/** application and route-event handler: names the receivers itself */
	public static class Pick {
		/**
		 * Returns the same receiver for any context; it is the application rule of pt_app and the
		 * route event of pt_o_event, so both resolve to d12*u4.
		 */
		public String execution(String context) {
			return "d12*u4";
		}
	}

	/** the receivers of one route as "dept*user,..." (WorkflowUtil.getWfleveUserMap, as an outside program asks) */
	static String people(String route, Object... kv) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("filetypeid", "ft_leave");
		// Each call gets a fresh record id, so no earlier run can change the result.
		map.put("recordid", SendTest.rec());
		map.put("userid", "u1");
		map.put("deptid", "d11");
		map.put("wfleveid", "wl_start");
		map.put("wfoperateid", route);
		// Extra pairs add to or replace the defaults; kv must have an even length.
		for (int i = 0; i < kv.length; i += 2)
			map.put((String) kv[i], kv[i + 1]);
		// getWfleveUserMap resolves the receivers without sending. Users come first, then
		// departments, each node turned into dept*user by NodeTool, so the order within each part
		// follows the maps' iteration order.
		ParameterBean b = WorkflowUtil.getInstance().getWfleveUserMap(map);
		String res = "";
		for (Node n : b.getSelectusermap().values())
			res += new NodeTool().doNodeToStr(n);
		for (Node n : b.getSelectdeptmap().values())
			res += new NodeTool().doNodeToStr(n);
		return res;
	}

	/**
	 * Passes only if people throws FlowRuntimeException with the given message. fail throws
	 * AssertionError, which this catch does not take, so a route that does resolve fails the test
	 * and shows the people it found.
	 */
	static void fails(String message, String route) {
		try {
			fail(route + " gave " + people(route));
		} catch (FlowRuntimeException e) {
			assertEquals(route, message, e.getMessage());
		}
	}

	@Test
	public void roleByDirectAndSpanLevel() throws Exception {
		// Sender u1 is in d11. BOUND 7 gives the r2 holder of d11 itself, while 1, 2 and 3 look
		// one level up, across to d12, and down to d111.
		assertEquals("d11*u2", people("pt_o_same"));
		assertEquals("d1*u3", people("pt_o_dsuper"));
		assertEquals("d12*u4", people("pt_o_dsame"));
		assertEquals("d111*u5", people("pt_o_dsub"));
		// span levels take every department of the levels, not only the own line
		assertEquals("d1*u3,d11*u2,d12*u4", people("pt_o_ssuper", "userid", "u5", "deptid", "d111"));
		// From d111, the same-level span finds r2 only in d121, the other department at d111's
		// depth.
		assertEquals("d121*u6", people("pt_o_ssame", "userid", "u5", "deptid", "d111"));
		assertEquals("d111*u5,d121*u6", people("pt_o_ssub"));
	}

	@Test
	public void roleInTheWholeOrganizationNarrowedByTheRoute() throws Exception {
		// BOUND 9 takes the role across the whole organization, which gives every r2 holder: u2,
		// u5 and u6.
		assertEquals("d11*u2,d111*u5,d121*u6", people("pt_o_only"));
		// CONTROLCOND narrows the pick. BOUND 11 with DEPTTYPE=2 gives u4 of d12, TOUSER keeps
		// only the listed users, and TODEPT keeps only the listed departments.
		assertEquals("d12*u4", people("pt_o_other"));
		assertEquals("d111*u5,d121*u6", people("pt_o_touser"));
		assertEquals("d11*u2,d121*u6", people("pt_o_todept"));
		// on a running flow (u1 of d11 started it): the lead department and the drafter
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		String todo = SendTest.todo(rec, "u3");
		// These rules need a running instance, so the call names u3's to-do. The lead-department
		// rule gives the r2 holder of d11, and the draft rule gives the starter.
		assertEquals("d11*u2", people("pt_o_zhuban", "workitemid", todo));
		assertEquals("d11*u1", people("pt_o_draft", "workitemid", todo));
	}

	@Test
	public void departmentUserAndGroupRules() throws Exception {
		// pt_depts names d12 and d111 with TARGET 1, and each department contributes its user.
		assertEquals("d12*u4,d111*u5", people("pt_o_depts"));
		// pt_dept names no department, so BOUND decides. 7 takes all of the sender's d11, 1 with
		// LEVELNUM 1 takes parent d1, and 5 takes d12 at d11's level.
		assertEquals("d11*u1,d11*u2", people("pt_o_dept"));
		assertEquals("d1*u3", people("pt_o_dept_sup"));
		assertEquals("d12*u4", people("pt_o_dept_ssame"));
		assertEquals("d11*u2,d12*u4", people("pt_o_users"));
		assertEquals("d11*u1,d12*u4", people("pt_o_g1"));
		// the groups of the sender (u2: g2)
		assertEquals("d11*u2,d1*u3,d111*u5", people("pt_o_group", "userid", "u2"));
	}

	@Test
	public void appointedVariableDatabaseApplicationAndEventRules() throws Exception {
		// pt_none has no rule, so the caller's selectuserlist, split at |$|, is taken as given.
		assertEquals("d11*u2,d12*u4", people("pt_o_none", "selectuserlist", "d11*u2|$|d12*u4"));
		assertEquals("d11*u1", people("pt_o_var"));
		assertEquals("d12*u4,d11*u2", people("pt_o_var", "pt_who", "d12*u4,d11*u2"));
		// The order of the receivers follows the source value: the stored WHO text here, and the
		// passed pt_who just above.
		assertEquals("d11*u2,d12*u4", people("pt_o_db"));
		// no row: TARGETPEOPLE "level|role" is the rule; with a row it is the scope the row narrows
		assertEquals("d11*u2", people("pt_o_db_none"));
		assertEquals("d11*u2", people("pt_o_db_scope"));
		assertEquals("d12*u4", people("pt_o_app"));
		assertEquals("d12*u4", people("pt_o_event"));
	}

	@Test
	public void rulesThatFindNobodyEndWithTheEngineMessage() throws Exception {
		String rec = SendTest.rec();
		// Through SendTest.call, a start on a route that resolves to nobody returns flag "0" with
		// the message instead of throwing, and makes no instance.
		ParameterBean b = SendTest.call("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11",
				"wfleveid", "wl_start", "wfoperateid", "pt_o_none");
		assertEquals("0", b.getFlag());
		assertEquals("没有找到可选择的部门或人员", b.getException());
		assertEquals(0, WebApp.count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		// Through people, broken or empty rules throw: DEPT_LEVEL 9, a database rule with no table
		// settings, a same-level span with no r2 holder, and BOUND 9 on a node with no role.
		fails("群组取人方式不正确", "pt_o_bad");
		fails("取人配置不完整，缺少表、字段或检索条件", "pt_o_db_empty");
		fails("请检查流程配置，没有得到参与者", "pt_o_ssame");
		fails("下一环节没有配置办理部门，请检查流程配置", "pt_o_norole");
		// the whole-organization and lead-department rules pick people, never departments
		fails("唯一规则不能选择部门作为办理对象", "pt_o_only_d");
		SendTest.startTo(rec, "wo_one");
		// The lead-department rule needs a running instance before its department target is
		// refused, hence the start and the to-do id.
		try {
			fail(people("pt_o_zhuban_d", "workitemid", SendTest.todo(rec, "u3")));
		} catch (FlowRuntimeException e) {
			assertEquals("主办部门规则不能选择部门作为办理对象", e.getMessage());
		}
	}

	@Test
	public void sendsToTheResolvedPeopleUnlessAChoiceIsNeeded() throws Exception {
		String rec = SendTest.rec();
		// A single resolved receiver is sent to directly, leaving one to-do for u2 of d11 at
		// pt_r2.
		ParameterBean b = SendTest.call("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11",
				"title", "pt", "wfleveid", "wl_start", "wfoperateid", "pt_o_same");
		assertEquals(b.getException(), "1", b.getFlag());
		assertEquals("[{USERID=u2, DEPTID=d11}]", WebApp.query("select USERID, DEPTID from FLOW_WRITE where RECORDID=? and WFLEVEID='pt_r2'", rec).toString());
		// two departments on a single-handler route: the sender has to choose
		rec = SendTest.rec();
		b = SendTest.call("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11", "title", "pt",
				"wfleveid", "wl_start", "wfoperateid", "pt_o_depts");
		// breakflag "1" with the people page stops the send, and no to-do is written for the
		// record.
		assertEquals("1", b.getBreakflag());
		assertEquals("/product/workflow/jsp/selectPeople.jsp", b.getDispatchPage());
		assertEquals(0, WebApp.count("select * from FLOW_WRITE where RECORDID=?", rec));
	}

	/** the people page: one tree per route in the node's route order, filtered, as the servlet gets it */
	@Test
	public void peoplePageListsTheRoutesInOrder() throws Exception {
		// isforcepop asks for the people page. The four routes are passed comma-separated in an
		// order that differs from LINESQUENCE, and flag comes back as "flowinstance".
		ParameterBean b = SendTest.call("flag", "selectdept", "isforcepop", "1", "filetypeid", "ft_leave", "recordid", SendTest.rec(),
				"userid", "u1", "deptid", "d11", "wfleveid", "pt_from", "wfoperateid", "pt_p_depts,pt_p_users,pt_p_notself,pt_p_group");
		assertEquals(b.getException(), "flowinstance", b.getFlag());
		assertEquals("/product/workflow/jsp/selectPeople.jsp", b.getDispatchPage());
		List<String> got = new ArrayList<String>();
		// Each entry is one route, flattened to "route: dept=user" followed by that department's
		// user list.
		for (FlowParcipantVO p : b.getSelectUserV()) {
			String s = p.getOpVo().getWfoperateid() + ":";
			for (FlowDeptWsVO d : p.getDeptVo()) {
				s += " " + d.getDeptId() + "=" + d.getUser();
				for (FlowUserWsVO u : d.getUserVec())
					s += u.getUser();
			}
			got.add(s);
		}
		// The list follows pt_from's LINESQUENCE, not the request order, and pt_p_notself's
		// NOTSELF removes sender u1 from d11.
		assertEquals("[pt_p_group: d11=d11*u1 d12=d12*u4, pt_p_users: d11=d11*u2 d12=d12*u4, pt_p_notself: d11=d11*u2, "
				+ "pt_p_depts: d12=d12*u4 d111=d111*u5]", got.toString());
	}
}
