package workflow.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

import workflow.exp.common.FlowRuntimeException;
import workflow.servlet.ParameterBean;
import workflow.servlet.WorkFlowServlet;

/**
 * The request bean as the entry points build it: from the send wizard's form (InitParameterBean,
 * getBeanFromJsp, the [[hex]] decoding of WorkFlowServlet), from a Map (getBeanFromInterface) and
 * from the JSON para of /outcontrol/doWorkFlowBean (getBeanFromXml). The bean itself is seen
 * through what the engine does with it.
 */
public class ParameterBeanTest {

	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
	}

	static String form(String... kv) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < kv.length; i += 2)
			sb.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
		return sb.toString();
	}

	static String para(String rec, String user) throws Exception {
		List<Map<String, String>> rows = WebApp.query("select PARA from FLOW_WRITE where RECORDID=? and USERID=? and STATTAG='1'", rec, user);
		assertEquals("to-do of " + user, 1, rows.size());
		return rows.get(0).get("PARA");
	}

	/** the people page posts the chosen people [[hex]]-encoded; the business form's own fields ride along in extendattr */
	@Test
	public void wizardFormSendsToTheDecodedPeople() throws Exception {
		String rec = SendTest.rec();
		String page = WebApp.post("/WorkFlowServlet", form("flag", "flowinstance", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1",
				"deptid", "d11", "title", "leave", "wfleveid", "wl_start", "wfoperateid", "wo_par", "selectuserlist",
				"[[" + WorkFlowServlet.encode("wo_par=d12*u4|$|,") + "]]", "days", "3"));
		assertEquals(page, 200, WebApp.status);
		// only the chosen approver, not u2 whom the route's rule also offers
		assertEquals(",days=3", para(rec, "u4"));
		assertEquals(0, WebApp.query("select ID from FLOW_WRITE where RECORDID=? and USERID='u2'", rec).size());
	}

	/** Map callers: the to-do decides who acts; extendattr keeps the caller's value; a running record cannot be started again */
	@Test
	public void mapBeanTakesTheToDoAndRefusesASecondStart() throws Exception {
		String rec = SendTest.rec();
		ParameterBean b = SendTest.call("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11",
				"title", "leave", "wfleveid", "wl_start", "wfoperateid", "wo_one", "extendattr", "x=1", "days", "3");
		assertEquals(b.getException(), "1", b.getFlag());
		assertEquals("x=1,days=3", para(rec, "u3"));
		try {
			SendTest.call("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11", "wfleveid",
					"wl_start", "wfoperateid", "wo_one");
			fail("second start of a running record");
		} catch (FlowRuntimeException e) {
			assertEquals(1, WebApp.query("select ID from FLOW_WRITE where RECORDID=?", rec).size());
		}
		// a wrong user and dept beside the to-do id are replaced by the to-do's
		b = SendTest.call("flag", "selectdept", "workitemid", SendTest.todo(rec, "u3"), "userid", "u1", "deptid", "d11", "wfoperateid",
				"wo_end");
		assertEquals(b.getException(), "1", b.getFlag());
		SendTest.assertEnded(rec);
		assertEquals(1, WebApp.query("select * from FLOW_READ where RECORDID=? and USERID='u3' and DEPTID='d1'", rec).size());
	}

	/** REST: the JSON para of /outcontrol/doWorkFlowBean becomes the bean (ParaBeanForXml properties and the other keys) */
	@Test
	public void jsonParaStartsAndSends() throws Exception {
		String rec = SendTest.rec();
		JSONObject p = new JSONObject();
		p.put("flag", "selectdept");
		p.put("filetypeid", "ft_leave");
		p.put("recordid", rec);
		p.put("userid", "u1");
		p.put("deptid", "d11");
		p.put("title", "leave");
		p.put("wfleveid", "wl_start");
		p.put("wfoperateid", "wo_one");
		p.put("days", "3");
		JSONObject answer = JSONObject.fromObject(WebApp.post("/workflow/outcontrol/doWorkFlowBean", form("para", p.toString())));
		assertEquals(answer.toString(), "1", answer.getString("flag"));
		assertEquals(",days=3", para(rec, "u3"));
		p = new JSONObject();
		p.put("flag", "selectdept");
		p.put("workitemid", SendTest.todo(rec, "u3"));
		p.put("wfoperateid", "wo_end");
		answer = JSONObject.fromObject(WebApp.post("/workflow/outcontrol/doWorkFlowBean", form("para", p.toString())));
		assertEquals(answer.toString(), "1", answer.getString("flag"));
		assertEquals("1", answer.getString("endflag"));
		SendTest.assertEnded(rec);
	}
}
