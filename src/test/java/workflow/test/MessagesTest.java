package workflow.test;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import workflow.servlet.ParameterBean;
import workflow.wf.forout.WorkflowUtil;

/** The message bundle texts that steer behaviour: a participant rule stored on a route by its name. */
public class MessagesTest {

	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
	}

	/** BOUND "直接上级" (rule 1 by name): the leaders (r3) of the drafter's parent department d1, i.e. u3 only */
	@Test
	public void boundNameTakesTheDirectSuperiorRule() throws Exception {
		WebApp.update("INSERT IGNORE INTO FLOW_WFLEVE (WFLEVEID, WFLEVEID_EXPAND, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE, IS_START, DEPT_LEVEL, DEPTID, ROLEID, LINESQUENCE, Z_STATUS) VALUES"
				+ " ('msg_from', 'msg_from', 'msg_wf', '起草', '1', '0', '1', '', 'r1', 'msg_op', '1'),"
				+ " ('msg_to', 'msg_to', 'msg_wf', '领导审批', '3', '0', '1', '', 'r3', '', '1')");
		WebApp.update("INSERT IGNORE INTO FLOW_WFOPERATE (WFOPERATEID, WORKFLOWID, WFLEVEID, NEXTWFLEVEID, WFOPERATENAME, ISMUCHECK, TARGET, BOUND, DEPTLEVEL, CONTROLCOND, ENDSIGN, EXPRESSION)"
				+ " VALUES ('msg_op', 'msg_wf', 'msg_from', 'msg_to', '送领导', '0', '2', '直接上级', '', '', '', '')");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("filetypeid", "ft_leave");
		map.put("recordid", SendTest.rec());
		map.put("userid", "u1");
		map.put("deptid", "d11");
		map.put("wfleveid", "msg_from");
		map.put("wfoperateid", "msg_op");
		ParameterBean b = WorkflowUtil.getInstance().getWfleveUserList(map);
		assertEquals(b.getException(), "msg_op=|$|d1*u3|$|,", b.getSelectuserlist());
	}
}
