package workflow.test;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import workflow.servlet.ParameterBean;

/** A co-sign (并签) in a free flow closes when every receiver has ended it, and the flow goes back to who started it. */
public class FreeCoSignTest {

	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
	}

	@Test
	public void coSignClosesAndGoesBackToItsStarter() throws Exception {
		String rec = SendTest.rec();
		assertEquals("1", SendTest.call("flag", "free", "filetypeid", "ft_free", "recordid", rec, "userid", "u1", "deptid", "d11",
				"title", "自由", "wfleveid", "fl_start", "wfoperateid", "fo_free", "selectuserlist", "fo_free=d11*u2,").getFlag());
		// u2 starts a parallel co-sign to u3 and u4
		ParameterBean b = SendTest.call("flag", "free", "workitemid", SendTest.todo(rec, "u2"), "wfleveid", "fl_free", "wfoperateid", "go",
				"examinetag", "1", "selectuserlist", "go=d1*u3|$|d12*u4,");
		assertEquals(b.getException(), "1", b.getFlag());
		assertEquals(2, WebApp.count("select * from FLOW_WORKFLOWINFO where RECORDID=? and EXAMINETAG='1' and STARTEXAMINE='|$|d11*u2|$|'", rec));
		SendTest.call("flag", "selectfreedept", "workitemid", SendTest.todo(rec, "u3"), "wfleveid", "fl_free", "wfoperateid", "endexamine");
		// the co-sign waits for u4
		assertEquals(0, WebApp.count("select * from FLOW_WRITE where RECORDID=? and USERID='u2'", rec));
		SendTest.call("flag", "selectfreedept", "workitemid", SendTest.todo(rec, "u4"), "wfleveid", "fl_free", "wfoperateid", "endexamine");
		List<Map<String, String>> infos = WebApp.query("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec);
		assertEquals(1, infos.size());
		assertEquals("fl_free", infos.get(0).get("WFLEVELID"));
		assertEquals("1", infos.get(0).get("FREEFLAG"));
		assertEquals("|$|d11*u1|$|", infos.get(0).get("FREEDEPTUSER"));
		assertEquals("0", infos.get(0).get("SUBFLOWNUM"));
		// u2 handles the free flow again, with only u1 before him
		assertEquals("go endfree", SendTest.offered(SendTest.call("flag", "selectoption", "workitemid", SendTest.todo(rec, "u2"))));
	}
}
