package workflow.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import workflow.exp.common.FlowRuntimeException;
import workflow.servlet.DoBeanUtil;
import workflow.servlet.ParameterBean;

/**
 * The request bean as a Map caller gets it built (getBeanFromInterface), seen through what the engine does with it.
 * The wizard's form is in WizardTest, the JSON para of /outcontrol/doWorkFlowBean in ControlTest.
 */
public class ParameterBeanTest {

	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
	}

	/** Map callers: the to-do decides who acts; extendattr keeps the caller's value; a running record cannot be started again */
	@Test
	public void mapBeanTakesTheToDoAndRefusesASecondStart() throws Exception {
		String rec = SendTest.rec();
		ParameterBean b = SendTest.call("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11",
				"title", "leave", "wfleveid", "wl_start", "wfoperateid", "wo_one", "extendattr", "x=1", "days", "3");
		assertEquals(b.getException(), "1", b.getFlag());
		assertEquals("x=1,days=3", WebApp.query("select PARA from FLOW_WRITE where ID=?", SendTest.todo(rec, "u3")).get(0).get("PARA"));
		// a flow variable the bean did not hold yet keeps the value set
		new DoBeanUtil().setVariableValue(b, "days", 5);
		assertEquals("5", b.getVariable("days").getValue());
		try {
			SendTest.call("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec, "userid", "u1", "deptid", "d11", "wfleveid",
					"wl_start", "wfoperateid", "wo_one");
			fail("second start of a running record");
		} catch (FlowRuntimeException e) {
			assertEquals(1, WebApp.count("select ID from FLOW_WRITE where RECORDID=?", rec));
		}
		// a wrong user and dept beside the to-do id are replaced by the to-do's
		b = SendTest.call("flag", "selectdept", "workitemid", SendTest.todo(rec, "u3"), "userid", "u1", "deptid", "d11", "wfoperateid",
				"wo_end");
		assertEquals(b.getException(), "1", b.getFlag());
		SendTest.assertEnded(rec);
		assertEquals(1, WebApp.count("select * from FLOW_READ where RECORDID=? and USERID='u3' and DEPTID='d1'", rec));
	}
}
