/*
 * Starts the web application once, then checks that the engine's settings come from both the
 * workflow configuration and the database, and that a node row inserted into FLOW_WFLEVE is
 * returned by CacheAdmin's lookup together with an existing example node.
 */
package workflow.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import workflow.cache.CacheAdmin;
import workflow.cache.PorpOperate;
import workflow.common.WBaseSymbol;
import workflow.service.factory.SysConfigTool;
import workflow.vo.FlowWfleveVO;

/** The webapp starts, InitFlowServlet reads its configuration and the engine reads flow definitions. */
public class EngineStartTest {

	@BeforeClass
	public static void start() throws Exception {
		// Runs once before every test in the class, so all three tests share one started
		// application.
		WebApp.start();
	}

	@Test
	public void readsWorkflowXml() {
		assertEquals("platform", PorpOperate.getInstance().getProp().get("FLOW_DBSOURCE"));
		assertEquals("platform", WBaseSymbol.dbSource);
		assertTrue(WBaseSymbol.flowPath.endsWith("/WEB-INF/product/workflow/config"));
	}

	@Test
	public void readsSystemConfigFromDatabase() {
		assertEquals("MySQL", new SysConfigTool().getPropVal("workflow", "DB_TYPE"));
	}

	@Test
	public void returnsNodeAddedToDatabase() throws Exception {
		// Clears any row left by an earlier interrupted run, so the insert below cannot clash on
		// WFLEVEID.
		WebApp.update("delete from FLOW_WFLEVE where WFLEVEID=?", "wl_test");
		WebApp.update("insert into FLOW_WFLEVE (WFLEVEID, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE, IS_START, DEPT_LEVEL, ROLEID) values (?,?,?,?,?,?,?)",
				"wl_test", "wf_leave", "复核", "3", "0", "1", "r3");
		try {
			CacheAdmin.getInstance();
			FlowWfleveVO vo = CacheAdmin.getWfleve("wl_test");
			assertEquals("复核", vo.getWflevename());
			assertEquals("wf_leave", vo.getWorkflowid());
			assertEquals("r3", vo.getRoleid());
			// an example node comes back too
			assertEquals("审批", CacheAdmin.getWfleve("wl_approve").getWflevename());
		} finally {
			// Runs even when an assertion fails, so the test node never stays behind for other
			// tests.
			WebApp.update("delete from FLOW_WFLEVE where WFLEVEID=?", "wl_test");
		}
	}
}
