package workflow.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ConfigurableApplicationContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import workflow.cache.UpdateCahce;
import workflow.common.SpringBeanUtils;
import workflow.ext.delegation.ActionHandle;
import workflow.ext.delegation.DelegationFactory;
import workflow.servlet.ParameterBean;
import workflow.vo.FlowWfoperateVO;

/**
 * Application code that flow definitions name runs as a local class, a Spring bean or a REST
 * service (here on 127.0.0.1): node events (FLOW_WFLEVE.PREHANDLE/AFTERHANDLE), automatic nodes (INVOKECONTENT),
 * route hooks (FLOW_WFOPERATE.CONTROLCOND "APP="), events kept in FLOW_EVENT; route conditions
 * (FLOW_WFOPERATE.EXPRESSION) on flow variables (FLOW_PROCESSVARIABLE) from the request, a business table and
 * FLOW_RUNTIMEVARIABLE; DelegationFactory's class and web service delegations.
 */
public class ExtensionTest {

	/** "flag@recordid" of each hook call; "path body" of each request to the test's HTTP services */
	static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	static String services;

	/** route hook, node event: refuses ("0") records whose id starts with "hide" */
	public static class Hook {
		public String execution(String context) {
			JSONObject bean = JSONObject.fromObject(context);
			calls.add(bean.getString("flag") + "@" + bean.getString("recordid"));
			return bean.getString("recordid").startsWith("hide") ? "0" : "1";
		}
	}

	/** after-handle event: sets the flow variable ext_flag of the running instance */
	public static class Flag {
		public String execution(String context) throws Exception {
			String info = JSONObject.fromObject(context).getJSONObject("flowinfovo").getString("workflowinfoid");
			WebApp.update("insert into FLOW_RUNTIMEVARIABLE (VARIABLEID, WORKFLOWINFOID, VARNAME, VALUE) values (?,?,'ext_flag','on')",
					"ext-" + System.nanoTime(), info);
			return "1";
		}
	}

	/** automatic node: names the handler */
	public static class Pick {
		public String execution(String context) {
			calls.add("pick@" + JSONObject.fromObject(context).getString("recordid"));
			return "d12*u4";
		}
	}

	/** a hook whose system is down */
	public static class Broken {
		public Broken() {
			throw new IllegalStateException("下游系统不可用");
		}

		public String execution(String context) {
			return "1";
		}
	}

	/** a hook that fails while it runs */
	public static class Failing {
		public String execution(String context) {
			throw new IllegalStateException("下游系统不可用");
		}
	}

	/** action of a class delegation */
	public static class Act implements ActionHandle {
		public Object execution(String context) {
			return "act@" + JSONObject.fromObject(context).getString("recordid");
		}
	}

	/**
	 * The test's services: /ext/app (REST route hook, refuses "hide" records), /ext/auto (REST automatic node),
	 * /ext/ws (SOAP operation approve(arg) of namespace urn:ext, answers "approved:" + arg).
	 */
	static class Services implements HttpHandler {
		public void handle(HttpExchange ex) throws IOException {
			InputStream in = ex.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			for (int c; (c = in.read()) != -1;)
				body.write(c);
			String req = body.toString("UTF-8");
			// a form body is read as a servlet reads it: the pair up to '&', its value URL-decoded
			if (req.startsWith("context="))
				req = "context=" + URLDecoder.decode(req.split("&")[0].substring(8), "UTF-8");
			String path = ex.getRequestURI().getPath();
			calls.add(path + " " + req);
			String res;
			if (path.equals("/ext/app/execution")) {
				res = req.indexOf("\"recordid\":\"hide") != -1 ? "0" : "1";
			} else if (path.equals("/ext/auto/execution")) {
				res = "d11*u2";
			} else {
				// arg0 inline, or a typed value in the multiRef that arg0 points at
				Matcher arg = Pattern.compile("<((\\w+:)?arg0|multiRef)[^>]*>([^<]+)<").matcher(req);
				res = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
						+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
						+ "<soapenv:Body><ns1:approveResponse soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\""
						+ " xmlns:ns1=\"urn:ext\"><approveReturn xsi:type=\"xsd:string\">approved:" + (arg.find() ? arg.group(3) : "")
						+ "</approveReturn></ns1:approveResponse></soapenv:Body></soapenv:Envelope>";
				ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			}
			byte[] out = res.getBytes("UTF-8");
			ex.sendResponseHeaders(200, out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		}
	}

	static void node(String id, String type, String prehandle, String afterhandle, String invoke) throws Exception {
		// participants: u2 of d11; WFLEVE_VALUE 0: an automatic node takes its handlers from the result
		WebApp.update("insert into FLOW_WFLEVE (WFLEVEID, WFLEVEID_EXPAND, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE, WFLEVE_VALUE, IS_START,"
				+ " DEPT_LEVEL, DEPTID, ROLEID, LINESQUENCE, PREHANDLE, AFTERHANDLE, INVOKECONTENT, Z_STATUS)"
				+ " values (?,?,'wf_leave',?,?,'0','0','3','d11','u2','',?,?,?,'1')", id, id, id, type, prehandle, afterhandle, invoke);
	}

	static void route(String id, String from, String to, String controlcond, String expression) throws Exception {
		WebApp.update("insert into FLOW_WFOPERATE (WFOPERATEID, WORKFLOWID, WFLEVEID, NEXTWFLEVEID, WFOPERATENAME, ISMUCHECK, TARGET,"
				+ " BOUND, CONTROLCOND, LEVELNUM, LEVELBOUND, DEPTLEVEL, ENDSIGN, EXPRESSION) values (?,'wf_leave',?,?,?,'0','2','',?,'','','','',?)",
				id, from, to, id, controlcond, expression);
	}

	/** an event; EXCEPTYPEID 0 ignore, 1 stop, 2 run the exception event */
	static void event(String id, String path, String type, String excepPath) throws Exception {
		WebApp.update("insert into FLOW_EVENT (ID, SYS_ID, EVENTNAME, EVENTPATH, EXCEPTYPEID, EXCEPEVENTNAME, EXCEPEVENTPATH)"
				+ " values (?,'workflow','归档',?,?,'补救',?)", id, path, type, excepPath);
	}

	static void variable(String name, String source, String type, String dflt) throws Exception {
		WebApp.update("insert into FLOW_PROCESSVARIABLE (VARIABLEID, WORKFLOWID, VARNAME, VARSOURCE, DATATYPE, DEFAULTVALUE, TABLENAME,"
				+ " FIELDNAME, KEYFIELDNAME) values (?,'wf_leave',?,?,?,?,'T11_DOC','STATE','DOCID')", name, name, source, type, dflt);
	}

	@BeforeClass
	public static void define() throws Exception {
		WebApp.start();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/ext", new Services());
		server.start();
		services = "http://127.0.0.1:" + server.getAddress().getPort() + "/ext";
		// the application's Spring bean extHook
		Field context = SpringBeanUtils.class.getDeclaredField("context");
		context.setAccessible(true);
		ConfigurableApplicationContext spring = (ConfigurableApplicationContext) context.get(null);
		if (!spring.containsBean("extHook"))
			spring.getBeanFactory().registerSingleton("extHook", new Hook());

		for (String table : new String[] { "FLOW_WFLEVE where WFLEVEID", "FLOW_WFOPERATE where WFOPERATEID", "FLOW_EVENT where ID",
				"FLOW_PROCESSVARIABLE where VARIABLEID" })
			WebApp.update("delete from " + table + " like 'ext\\_%'");
		String hook = Hook.class.getName();
		node("ext_a", "3", hook, "ext_ev_flag", "");
		node("ext_b", "3", "", "", "");
		node("ext_c", "3", "", "", "");
		node("ext_auto", "6", "", "", Pick.class.getName());
		node("ext_auto_rest", "6", "", "", services + "/auto");
		node("ext_f1", "3", "ext_ev_f1", "", "");
		node("ext_f0", "3", "ext_ev_f0", "", "");
		node("ext_f2", "3", "ext_ev_f2", "", "");
		node("ext_f3", "3", "ext_ev_f3", "", "");
		for (String to : new String[] { "a", "b", "c", "auto", "auto_rest", "f1", "f0", "f2", "f3" })
			route("ext_o_" + to, "wl_start", "ext_" + to, "", "");
		route("ext_o_flag", "ext_a", "wl_check", "", "ext_flag=on");
		route("ext_o_a_on", "ext_a", "wl_check", "", "");
		route("ext_o_app_class", "ext_b", "wl_check", "APP=" + hook + ",", "");
		route("ext_o_app_bean", "ext_b", "wl_check", "APP=ext_ev_bean,", "");
		route("ext_o_app_rest", "ext_b", "wl_check", "APP=" + services + "/app,", "");
		route("ext_o_b_on", "ext_b", "wl_check", "", "");
		route("ext_o_big", "ext_c", "wl_check", "", "ext_days>${ext_min}");
		route("ext_o_ok", "ext_c", "wl_check", "", "ext_state=ok or ext_days>=10");
		route("ext_o_c_on", "ext_c", "ext_a", "", "");
		event("ext_ev_flag", Flag.class.getName(), "0", "");
		event("ext_ev_bean", "extHook", "0", "");
		event("ext_ev_f1", Broken.class.getName(), "1", "");
		event("ext_ev_f0", Broken.class.getName(), "0", "");
		event("ext_ev_f2", Broken.class.getName(), "2", hook);
		event("ext_ev_f3", Failing.class.getName(), "1", "");
		variable("ext_flag", "custom", "string", "off");
		variable("ext_days", "request", "int", "0");
		variable("ext_min", "request", "int", "3");
		variable("ext_state", "DB", "string", "");
		WebApp.update("create table if not exists T11_DOC (DOCID varchar(100), STATE varchar(20))");
		// the engine read the flow at start: it takes the edited definition
		new UpdateCahce().updateCache("wf_leave");
	}

	static String start(String rec, String route) throws Exception {
		return SendTest.call("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11",
				"title", "年假&调休", "wfleveid", "wl_start", "wfoperateid", route).getException();
	}

	/** u2 opens his to-do on the record: the routes offered to choose from, sorted */
	static String routes(String rec, Object... kv) throws Exception {
		Object[] args = new Object[kv.length + 4];
		args[0] = "flag";
		args[1] = "selectoption";
		args[2] = "workitemid";
		args[3] = SendTest.todo(rec, "u2");
		System.arraycopy(kv, 0, args, 4, kv.length);
		ParameterBean b = SendTest.call(args);
		assertEquals(b.getException(), "selectdept", b.getFlag());
		List<String> ids = new ArrayList<String>();
		for (FlowWfoperateVO op : b.getSelectOpV())
			ids.add(op.getWfoperateid());
		Collections.sort(ids);
		return ids.toString();
	}

	static String handler(String rec) throws Exception {
		return WebApp.query("select USERID, WFLEVEID from FLOW_WRITE where RECORDID=? and STATTAG='1'", rec).toString();
	}

	@Test
	public void nodeEventsRunWhenTheToDoIsWrittenAndBeforeTheRoutesAreListed() throws Exception {
		String rec = SendTest.rec();
		start(rec, "ext_o_a");
		assertEquals("[{USERID=u2, WFLEVEID=ext_a}]", handler(rec));
		assertTrue(calls.toString(), calls.contains("flowinstance@" + rec));
		// the after-handle event sets the flow variable that the route ext_o_flag asks for
		assertEquals("[ext_o_a_on, ext_o_flag]", routes(rec));
		assertEquals(1, WebApp.count("select * from FLOW_RUNTIMEVARIABLE where VARNAME='ext_flag' and WORKFLOWINFOID="
				+ "(select WORKFLOWINFOID from FLOW_WORKFLOWINFO where RECORDID=?)", rec));
	}

	@Test
	public void routeHooksOfEachKindHideTheRoutesTheyRefuse() throws Exception {
		String rec = "show-" + System.nanoTime();
		start(rec, "ext_o_b");
		assertEquals("[ext_o_app_bean, ext_o_app_class, ext_o_app_rest, ext_o_b_on]", routes(rec));
		// the class and the Spring bean got the bean as JSON, the REST service as context=<json>
		assertEquals(2, Collections.frequency(calls, "selectoption@" + rec));
		assertTrue(calls.toString(), calls.toString().contains("/ext/app/execution context={"));
		assertTrue(calls.toString(), calls.toString().contains("\"title\":\"年假&调休\""));
		// all three refuse: the one route left is taken at once
		rec = "hide-" + System.nanoTime();
		start(rec, "ext_o_b");
		ParameterBean b = SendTest.open(rec, "u2");
		assertTrue(b.getException(), b.getException().contains("复核"));
		assertEquals("[{USERID=u3, WFLEVEID=wl_check}]", handler(rec));
	}

	@Test
	public void automaticNodeTakesItsHandlersFromItsClassOrRestService() throws Exception {
		String rec = SendTest.rec();
		start(rec, "ext_o_auto");
		assertTrue(calls.contains("pick@" + rec));
		assertEquals("[{USERID=u4, WFLEVEID=ext_auto}]", handler(rec));
		rec = SendTest.rec();
		start(rec, "ext_o_auto_rest");
		assertEquals("[{USERID=u2, WFLEVEID=ext_auto_rest}]", handler(rec));
		assertTrue(calls.toString(), calls.toString().contains("/ext/auto/execution context={"));
	}

	@Test
	public void routeConditionsOnRequestAndBusinessValues() throws Exception {
		String rec = SendTest.rec();
		start(rec, "ext_o_c");
		// 12 > ext_min (default 3); the second half of the "or" holds
		assertEquals("[ext_o_big, ext_o_c_on, ext_o_ok]", routes(rec, "ext_days", "12"));
		rec = SendTest.rec();
		start(rec, "ext_o_c");
		WebApp.update("insert into T11_DOC values (?, 'ok')", rec);
		assertEquals("[ext_o_c_on, ext_o_ok]", routes(rec, "ext_days", "2", "docid", rec));
		// only the unconditional route is left: the engine goes on, the next node's event gets the bean
		rec = SendTest.rec();
		start(rec, "ext_o_c");
		SendTest.open(rec, "u2");
		assertEquals("[{USERID=u2, WFLEVEID=ext_a}]", handler(rec));
		assertTrue(calls.contains("flowinstance@" + rec));
	}

	@Test
	public void failingEventStopsTheSendWithTheEngineMessageByItsExceptionType() throws Exception {
		String rec = SendTest.rec();
		assertEquals("执行\"归档\"事件产生异常，异常类型为中断", start(rec, "ext_o_f1"));
		assertEquals(0, WebApp.count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		assertEquals("[]", handler(rec));
		rec = SendTest.rec();
		assertEquals("执行\"归档\"事件产生异常，异常类型为中断", start(rec, "ext_o_f3"));
		assertEquals("[]", handler(rec));
		// ignored
		rec = SendTest.rec();
		start(rec, "ext_o_f0");
		assertEquals("[{USERID=u2, WFLEVEID=ext_f0}]", handler(rec));
		// the exception event runs and refuses
		rec = "hide-" + System.nanoTime();
		assertEquals("下游系统不可用执行异常事件补救产生异常，中断执行", start(rec, "ext_o_f2"));
		assertTrue(calls.contains("flowinstance@" + rec));
		assertEquals("[]", handler(rec));
	}

	@Test
	public void delegationFactoryRunsClassAndWebServiceDelegations() throws Exception {
		ParameterBean bean = new ParameterBean();
		bean.setRecordid("r-ext");
		bean.getWritevo().setWorkflowid("wf_leave");
		bean.getInitMap().put("ext_days", "5");
		String json = JSONObject.fromObject(bean).toString();
		assertEquals("act@r-ext", DelegationFactory.createDelegationInstance("class", Act.class.getName()).execute(json));
		// url^namespace^operation^parameters, each parameter a flow variable of the bean
		assertEquals("approved:5", DelegationFactory.createDelegationInstance("ws", services + "/ws^urn:ext^approve^ext_days").execute(json));
	}
}
