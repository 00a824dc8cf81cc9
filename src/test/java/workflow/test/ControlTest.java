package workflow.test;

import static org.junit.Assert.assertEquals;
import static workflow.test.WebApp.count;
import static workflow.test.WebApp.json;
import static workflow.test.WebApp.rest;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import workflow.locale.Messages;
import workflow.wf.ProcessControlUtil;

/**
 * J14-J18: take back, finish, kill/resume/purge, suspend and sign flag, force start, over REST
 * (POST /workflow/proceecontrol/*, parameters in the query string) on instances a flow run made.
 */
public class ControlTest {

	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
	}

	static String ctl(String op, String... kv) throws Exception {
		return rest(true, "/proceecontrol/" + op, kv);
	}

	static String clean(String op, String workitemid, String idea) throws Exception {
		return ctl(op, "para", json("workitemid", workitemid, "idea", idea, "subflag", ""));
	}

	/** the done item (FLOW_READ.ID) of a user on a record */
	static String done(String rec, String user) throws Exception {
		List<Map<String, String>> rows = WebApp.query("select ID from FLOW_READ where RECORDID=? and USERID=?", rec, user);
		assertEquals(1, rows.size());
		return rows.get(0).get("ID");
	}

	/** the instance waits at wl_start with u1's to-do only */
	static void backAtStart(String rec) throws Exception {
		SendTest.todo(rec, "u1");
		assertEquals(1, count("select * from FLOW_WRITE where RECORDID=?", rec));
		assertEquals(1, count("select * from FLOW_WORKFLOWINFO where RECORDID=? and WFLEVELID='wl_start' and STATTAG='1'", rec));
	}

	@Test
	public void takeBack() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		String item = done(rec, "u1");
		// u1's opinion of that send goes back to the drafts with isBackIdea=1
		WebApp.update("insert into FLOW_IDEA (ID, FILETYPEID, RECORDID, USERID, DEPTID, IDEA, IDEATIME, IDEAFIELDNAME)"
				+ " select ?, FILETYPEID, RECORDID, USERID, DEPTID, '同意', READTIME, 'f1' from FLOW_READ where ID=?", rec, item);
		assertEquals("true", ctl("canCancel", "workitemid", item));
		assertEquals("true", ctl("cancelFlow", "workitemid", item, "isBackIdea", "1"));
		backAtStart(rec);
		assertEquals(0, count("select * from FLOW_IDEA where RECORDID=?", rec));
		assertEquals(1, count("select * from FLOW_IDEASIGN_TEMP where RECORDID=? and USERID='u1' and TEMP='同意'", rec));

		// both parallel branches are taken back
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		assertEquals("true", ctl("cancelFlow", "workitemid", done(rec, "u1"), "isBackIdea", "0"));
		backAtStart(rec);

		// refused once the next handler has ended the flow
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		SendTest.send(rec, "u3", "wo_end");
		assertEquals("false", ctl("canCancel", "workitemid", done(rec, "u1")));
		assertEquals("false", ctl("cancelFlow", "workitemid", done(rec, "u1"), "isBackIdea", "0"));
		SendTest.assertEnded(rec);
	}

	@Test
	public void signFlagHoldsOffTakeBack() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		String todo = SendTest.todo(rec, "u3");
		String item = done(rec, "u1");
		assertEquals("true", ctl("setSignFlag", "workitemid", todo));
		assertEquals(1, count("select * from FLOW_WRITE where ID=? and SIGNTAG='1' and SIGNTIME<>''", todo));
		assertEquals(1, count("select * from FLOW_WORKFLOWINFO where RECORDID=? and SIGNTAG='1' and SIGNID='d1*u3'", rec));
		assertEquals(1, count("select * from FLOW_WFLOG where RECORDID=? and WFLEVELID='wl_check' and SIGNUSERID='u3'", rec));
		assertEquals("false", ctl("canCancel", "workitemid", item));
		assertEquals("false", ctl("cancelFlow", "workitemid", item, "isBackIdea", "0"));
		SendTest.todo(rec, "u3");

		assertEquals("true", ctl("resumeSignFlag", "workitemid", todo));
		assertEquals(1, count("select * from FLOW_WRITE where ID=? and SIGNTAG='0' and SIGNTIME=''", todo));
		assertEquals(1, count("select * from FLOW_WORKFLOWINFO where RECORDID=? and SIGNTAG='0' and SIGNID=''", rec));
		assertEquals(0, count("select * from FLOW_WFLOG where RECORDID=? and SIGNUSERID='u3'", rec));
		assertEquals("true", ctl("canCancel", "workitemid", item));
	}

	@Test
	public void suspendAndResume() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		String item = done(rec, "u1");
		assertEquals("true", ctl("suspendFlow", "workitemid", item));
		assertEquals(3, count("select * from FLOW_WORKFLOWINFO where RECORDID=? and STATTAG='0'", rec));
		assertEquals(2, count("select * from FLOW_WRITE where RECORDID=? and STATTAG='0'", rec));
		assertEquals(1, count("select * from FLOW_READ where RECORDID=? and STATTAG='0'", rec));
		assertEquals("true", ctl("resumeFlow", "workitemid", item));
		assertEquals(3, count("select * from FLOW_WORKFLOWINFO where RECORDID=? and STATTAG='1'", rec));
		SendTest.todo(rec, "u2");
		SendTest.todo(rec, "u4");
		assertEquals(1, count("select * from FLOW_READ where RECORDID=? and STATTAG='1'", rec));
		assertEquals("false", ctl("suspendFlow", "workitemid", "no-such-item"));
	}

	@Test
	public void finishTheFlow() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		assertEquals("ok", clean("normalCleanUp", SendTest.todo(rec, "u3"), "同意"));
		SendTest.assertEnded(rec);
		assertEquals(1, count("select * from FLOW_WFLOG where RECORDID=? and OPERATEID='end' and IDEA='同意'", rec));
		assertEquals(1, count("select * from FLOW_WRITE_BACKUP where RECORDID=? and USERID='u3'", rec));

		// the host of one parallel branch ends the whole flow (cleanUp flag 1)
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		assertEquals("ok", ctl("cleanUp", "para", json("workitemid", SendTest.todo(rec, "u2"), "idea", "", "flag", "1", "subflag", "")));
		SendTest.assertEnded(rec);
		assertEquals(3, count("select * from FLOW_WORKFLOWINFO_BACKUP where RECORDID=?", rec));
		assertEquals(2, count("select * from FLOW_WRITE_BACKUP where RECORDID=?", rec));

		assertEquals(Messages.getString("ForOutUse_2"), clean("hostCleanUp", "no-such-item", ""));

		// in-process endFlow ends the whole flow only when no other handler holds it
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		assertEquals("有其它用户在办,不能办结整个流程,请等待...", ProcessControlUtil.endFlow(SendTest.todo(rec, "u2"), "", "", null, "", false));
		assertEquals(3, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		assertEquals("ok", ProcessControlUtil.endFlow(SendTest.todo(rec, "u3"), "", "", null, "", false));
		SendTest.assertEnded(rec);
	}

	@Test
	public void finishABranch() throws Exception {
		// the sponsor's clean-up ends one branch; the last one goes back to the sender
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		assertEquals("ok", clean("sponsorCleanUp", SendTest.todo(rec, "u2"), ""));
		assertEquals(0, count("select * from FLOW_WRITE where RECORDID=? and USERID='u2'", rec));
		SendTest.todo(rec, "u4");
		assertEquals(1, count("select * from FLOW_WORKFLOWINFO where RECORDID=? and SUPER='' and SUBFLOWNUM='1'", rec));
		assertEquals(1, count("select * from FLOW_WFLOG where RECORDID=? and OPERATEID='endsub' and SENDUSERID='u2'", rec));
		assertEquals("ok", clean("sponsorCleanUp", SendTest.todo(rec, "u4"), ""));
		backAtStart(rec);

		// the host sends the flow back to the sender, ending the other branch
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		assertEquals("ok", clean("hostCleanUpToSuper", SendTest.todo(rec, "u2"), ""));
		backAtStart(rec);
		assertEquals(0, count("select * from FLOW_WORKFLOWINFO_BACKUP where RECORDID=?", rec));

		// cleanUpWrite ends only this to-do and keeps the opinion in its log
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		assertEquals("ok", clean("cleanUpWrite", SendTest.todo(rec, "u2"), "阅"));
		assertEquals(0, count("select * from FLOW_WRITE where RECORDID=? and USERID='u2'", rec));
		SendTest.todo(rec, "u4");
		assertEquals(3, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		assertEquals(1, count("select * from FLOW_WFLOG where RECORDID=? and RECEIVEID like '%*u2|$|' and IDEA='阅' and SENDTIME<>''", rec));
	}

	/** hf1_wf (doc type hf1_main): the start node sends into the synchronous sub-flow ft_free, from fl_start */
	static void subFlowDefinition() throws Exception {
		if (count("select * from FLOW_FILETYPE where FILETYPEID='hf1_main'") > 0)
			return;
		WebApp.update("insert into FLOW_FILETYPE (FILETYPEID, FILETYPENAME, FILEADMIN, SENDCLASS) values ('hf1_main', '主流程', 'u3', '')");
		WebApp.update("insert into FLOW_WORKFLOW (WORKFLOWID, WORKFLOWNAME, WORKFLOW_EXPAND, VEISION, STARTUPTIME, SORTID, FLOWTYPE_ID, SYS_ID, Z_STATUS)"
				+ " values ('hf1_wf', '主流程', 'hf1_wf', '1', '2020-01-01', '1', 'hf1_main', 'workflow', '1')");
		WebApp.update("insert into FLOW_FLOWTYPE (FILETYPEID, WORKFLOWID) values ('hf1_main', 'hf1_wf')");
		WebApp.update("insert into FLOW_WFLEVE (WFLEVEID, WFLEVEID_EXPAND, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE, IS_START, DEPT_LEVEL, DEPTID, ROLEID,"
				+ " LINESQUENCE, WFLEVE_VALUE, SUBFILETYPE, Z_STATUS) values"
				+ " ('hf1_start', 'hf1_start', 'hf1_wf', '起草', '1', '1', '1', '', 'r1', 'hf1_tosub', '', '', '1'),"
				+ " ('hf1_sub', 'hf1_sub', 'hf1_wf', '子流程', '4', '0', '', '', '', '', '0', 'ft_free', '1')");
		WebApp.update("insert into FLOW_WFOPERATE (WFOPERATEID, WORKFLOWID, WFLEVEID, NEXTWFLEVEID, WFOPERATENAME, ISMUCHECK, TARGET, BOUND, DEPTLEVEL,"
				+ " CONTROLCOND, ENDSIGN, EXPRESSION) values ('hf1_tosub', 'hf1_wf', 'hf1_start', 'hf1_sub', '送子流程', '0', '2', '', '', '', '', '')");
	}

	@Test
	public void subFlowCleanUp() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		assertEquals(Messages.getString("KillFlowTool_12"), clean("subCleanUp", SendTest.todo(rec, "u3"), ""));
		SendTest.todo(rec, "u3");

		subFlowDefinition();
		rec = SendTest.rec();
		assertEquals("1", SendTest.call("flag", "flowinstance", "filetypeid", "hf1_main", "recordid", rec, "userid", "u1", "deptid", "d11",
				"title", "子流程", "wfleveid", "hf1_start", "wfoperateid", "hf1_tosub", "subflowlist", "hf1_tosub|ft_free|fl_start=d11*u1")
				.getFlag());
		String todo = SendTest.todo(rec, "u1");
		assertEquals(1, count("select * from FLOW_WRITE where ID=? and FILETYPEID='ft_free'", todo));
		assertEquals("ok", clean("subCleanUp", todo, ""));
		assertEquals(0, count("select * from FLOW_WRITE where RECORDID=?", rec));
		assertEquals(0, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		assertEquals(2, count("select * from FLOW_WORKFLOWINFO_BACKUP where RECORDID=?", rec));
		assertEquals(0, count("select * from FLOW_READ where RECORDID=? and STATTAG<>'4'", rec));
		// the ended sub-flow can be resumed from the backup
		assertEquals("true", ctl("resumeEndWorkflow", "para", json("filetypeid", "hf1_main", "recordid", rec, "subflag", "")));
		assertEquals(1, count("select * from FLOW_WRITE where RECORDID=? and FILETYPEID='ft_free' and USERID='u1'", rec));
		assertEquals(2, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
	}

	@Test
	public void killResumeAndPurge() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		assertEquals("true", ctl("forceKillFlowByItem", "para", json("workitemid", SendTest.todo(rec, "u2"), "subflag", "")));
		assertKilled(rec);
		assertEquals("true", ctl("resumeEndWorkflowRead", "para", json("workitemid", done(rec, "u1"), "subflag", "")));
		assertResumed(rec);

		assertEquals("true", ctl("forceKillFlowByFileType", "para", json("filetypeid", "ft_leave", "recordid", rec, "subflag", "")));
		assertKilled(rec);
		assertEquals("true", ctl("resumeEndWorkflow", "para", json("filetypeid", "ft_leave", "recordid", rec, "subflag", "")));
		assertResumed(rec);

		assertEquals("true", ctl("cleanProcessData", "fileTypeId", "ft_leave", "recordId", rec));
		for (String table : new String[] { "FLOW_WRITE", "FLOW_WORKFLOWINFO", "FLOW_WFLOG", "FLOW_READ" })
			assertEquals(table, 0, count("select * from " + table + " where RECORDID=?", rec));
		assertEquals("false", ctl("forceKillFlowByItem", "para", json("workitemid", "no-such-item", "subflag", "")));
	}

	static void assertKilled(String rec) throws Exception {
		assertEquals(0, count("select * from FLOW_WRITE where RECORDID=?", rec));
		assertEquals(0, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		assertEquals(3, count("select * from FLOW_WORKFLOWINFO_BACKUP where RECORDID=?", rec));
		assertEquals(2, count("select * from FLOW_WRITE_BACKUP where RECORDID=?", rec));
		assertEquals(2, count("select * from FLOW_WFLOG where RECORDID=? and OPERATEID='end' and ENDEXAMINE='end'", rec));
		assertEquals(0, count("select * from FLOW_READ where RECORDID=? and STATTAG<>'4'", rec));
	}

	static void assertResumed(String rec) throws Exception {
		SendTest.todo(rec, "u2");
		SendTest.todo(rec, "u4");
		assertEquals(3, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		assertEquals(0, count("select * from FLOW_WORKFLOWINFO_BACKUP where RECORDID=?", rec));
		assertEquals(0, count("select * from FLOW_WRITE_BACKUP where RECORDID=?", rec));
		assertEquals(0, count("select * from FLOW_WFLOG where RECORDID=? and OPERATEID='end'", rec));
	}

	@Test
	public void forceStart() throws Exception {
		String rec = SendTest.rec();
		assertEquals("1", ctl("forceStartFlow", "para", json("sysId", "workflow", "filetypeid", "ft_leave", "docid", rec, "title", "补办",
				"deptid", "d11", "userid", "u1", "relaytype", "0", "attr", "a.doc")));
		assertEquals(1, count("select * from FLOW_WORKFLOWINFO where RECORDID=? and WFLEVELID='wl_start' and DOCID=?", rec, rec));
		assertEquals(1, count("select * from FLOW_WFLOG where RECORDID=? and WFLEVELID='wl_start' and SIGNUSERID='u1'", rec));
		assertEquals(1, count("select * from FLOW_WRITE where RECORDID=? and USERID='u1' and WFLEVEID='wl_start' and ATTR='a.doc'", rec));
		// with no previous handler given, the starter stands for him
		assertEquals(1, count("select * from FLOW_WRITE where RECORDID=? and PREDEPTID='d11' and PREUSERID='u1'", rec));
		// the draft to-do is sent on like any other
		assertEquals("1", SendTest.send(rec, "u1", "wo_one").getFlag());
		SendTest.todo(rec, "u3");

		// u3 may not start ft_leave
		rec = SendTest.rec();
		assertEquals("2", ctl("forceStartFlow", "para", json("sysId", "workflow", "filetypeid", "ft_leave", "docid", rec, "title", "补办",
				"deptid", "d1", "userid", "u3", "relaytype", "0")));
		assertEquals(0, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
	}
}
