/*
 * Integration tests that drive a started WebApp over HTTP or in process and check the outcome by
 * reading the FLOW_* tables. They rely on a dataset with users u1 to u4, departments d1, d11 and
 * d12, and the ft_leave flow. In that flow, route wo_one takes u1's draft to u3, and wo_par sends
 * it to u2 and u4 at once. Each case calls SendTest.rec() for every instance it starts, so cases
 * do not share records. The helpers ctl, clean and jumpBack post to the control endpoints and
 * return the response text, while done, one and count read rows back.
 */
package workflow.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static workflow.test.WebApp.count;
import static workflow.test.WebApp.json;
import static workflow.test.WebApp.rest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

import workflow.exp.common.FlowRuntimeException;
import workflow.locale.Messages;
import workflow.manage.jump.ExecuteJumpWfleve;
import workflow.wf.ForOutUse;
import workflow.wf.ProcessControlUtil;

/**
 * Take back, finish, kill/resume/purge, suspend and sign flag, force start, over REST
 * (POST /workflow/proceecontrol/*, parameters in the query string) on instances a flow run made; reassign,
 * co-signers, jump, send back and merge back, work-item data and the outside-caller calls on running instances, over
 * REST as other programs call them (/workflow/proceecontrol, /workflow/processdata, /workflow/outcontrol), and
 * in-process where only workflow.wf offers them.
 */
public class ControlTest {

	/**
	 * mergeFlow runs after start, so the mg_wf definition exists before any case. Its insert
	 * ignore statements make a rerun against the same database harmless.
	 */
	@BeforeClass
	public static void start() throws Exception {
		WebApp.start();
		mergeFlow();
	}

	/**
	 * kv holds alternating name and value pairs for rest. Here the first rest argument is true,
	 * while jumpBack and several read-only queries below pass false.
	 */
	static String ctl(String op, String... kv) throws Exception {
		return rest(true, "/proceecontrol/" + op, kv);
	}

	/**
	 * Builds the para JSON shared by the clean-up operations: the work item, the opinion and an
	 * empty subflag.
	 */
	static String clean(String op, String workitemid, String idea) throws Exception {
		return ctl(op, "para", json("workitemid", workitemid, "idea", idea, "subflag", ""));
	}

	/** the done item (FLOW_READ.ID) of a user on a record */
	static String done(String rec, String user) throws Exception {
		List<Map<String, String>> rows = WebApp.query("select ID from FLOW_READ where RECORDID=? and USERID=?", rec, user);
		// Exactly one row is required, so a case fails here if the user has no done item on the
		// record, or more than one, instead of one being picked.
		assertEquals(1, rows.size());
		return rows.get(0).get("ID");
	}

	/** the instance waits at wl_start with u1's to-do only */
	static void backAtStart(String rec) throws Exception {
		// The returned to-do id is discarded. The two counts then require u1's to-do to be the
		// record's only FLOW_WRITE row, and exactly one active (STATTAG 1) instance row to sit at
		// wl_start.
		SendTest.todo(rec, "u1");
		assertEquals(1, count("select * from FLOW_WRITE where RECORDID=?", rec));
		assertEquals(1, count("select * from FLOW_WORKFLOWINFO where RECORDID=? and WFLEVELID='wl_start' and STATTAG='1'", rec));
	}

	@Test
	public void takeBack() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		// u1's done item for the send is the work item that take-back acts on. The insert below
		// gives u1 an opinion whose ID reuses the record id, copying file type, record, user,
		// department and read time from that FLOW_READ row.
		String item = done(rec, "u1");
		// u1's opinion of that send goes back to the drafts with isBackIdea=1
		WebApp.update("insert into FLOW_IDEA (ID, FILETYPEID, RECORDID, USERID, DEPTID, IDEA, IDEATIME, IDEAFIELDNAME)"
				+ " select ?, FILETYPEID, RECORDID, USERID, DEPTID, '同意', READTIME, 'f1' from FLOW_READ where ID=?", rec, item);
		assertEquals("true", ctl("canCancel", "workitemid", item));
		assertEquals("true", ctl("cancelFlow", "workitemid", item, "isBackIdea", "1"));
		backAtStart(rec);
		// With isBackIdea 1, the opinion leaves FLOW_IDEA and comes back to u1 as draft text in
		// FLOW_IDEASIGN_TEMP.TEMP.
		assertEquals(0, count("select * from FLOW_IDEA where RECORDID=?", rec));
		assertEquals(1, count("select * from FLOW_IDEASIGN_TEMP where RECORDID=? and USERID='u1' and TEMP='同意'", rec));

		// both parallel branches are taken back
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		// isBackIdea 0 asks for no opinion restore. The check is that both parallel to-dos
		// disappear and the start to-do returns.
		assertEquals("true", ctl("cancelFlow", "workitemid", done(rec, "u1"), "isBackIdea", "0"));
		backAtStart(rec);

		// refused once the next handler has ended the flow
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		SendTest.send(rec, "u3", "wo_end");
		// Once u3 has sent along wo_end, both the query and the action answer false, and the
		// instance stays ended.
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
		// setSignFlag on u3's to-do marks it in three places: FLOW_WRITE gets SIGNTAG 1 with a
		// time, the instance row gets SIGNTAG 1 and SIGNID d1*u3, and a wl_check log row names u3
		// as SIGNUSERID.
		assertEquals("true", ctl("setSignFlag", "workitemid", todo));
		assertEquals(1, count("select * from FLOW_WRITE where ID=? and SIGNTAG='1' and SIGNTIME<>''", todo));
		assertEquals(1, count("select * from FLOW_WORKFLOWINFO where RECORDID=? and SIGNTAG='1' and SIGNID='d1*u3'", rec));
		assertEquals(1, count("select * from FLOW_WFLOG where RECORDID=? and WFLEVELID='wl_check' and SIGNUSERID='u3'", rec));
		assertEquals("false", ctl("canCancel", "workitemid", item));
		assertEquals("false", ctl("cancelFlow", "workitemid", item, "isBackIdea", "0"));
		SendTest.todo(rec, "u3");

		// resumeSignFlag clears all three marks, leaving an empty sign time and SIGNID and no log
		// row naming u3 as signer. Take-back is then allowed again.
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
		// Suspending through u1's done item sets STATTAG 0 on all three FLOW_WORKFLOWINFO rows of
		// the wo_par instance, on both to-dos and on u1's read row. Resume sets the instance rows
		// and the read row back to 1, and u2 and u4 again have their to-dos.
		assertEquals("true", ctl("suspendFlow", "workitemid", item));
		assertEquals(3, count("select * from FLOW_WORKFLOWINFO where RECORDID=? and STATTAG='0'", rec));
		assertEquals(2, count("select * from FLOW_WRITE where RECORDID=? and STATTAG='0'", rec));
		assertEquals(1, count("select * from FLOW_READ where RECORDID=? and STATTAG='0'", rec));
		assertEquals("true", ctl("resumeFlow", "workitemid", item));
		assertEquals(3, count("select * from FLOW_WORKFLOWINFO where RECORDID=? and STATTAG='1'", rec));
		SendTest.todo(rec, "u2");
		SendTest.todo(rec, "u4");
		assertEquals(1, count("select * from FLOW_READ where RECORDID=? and STATTAG='1'", rec));
		// An unknown work item gives the text false rather than an error response.
		assertEquals("false", ctl("suspendFlow", "workitemid", "no-such-item"));
	}

	@Test
	public void finishTheFlow() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		// normalCleanUp by the only handler ends the instance. It writes an end log carrying the
		// opinion and keeps u3's to-do in FLOW_WRITE_BACKUP.
		assertEquals("ok", clean("normalCleanUp", SendTest.todo(rec, "u3"), "同意"));
		SendTest.assertEnded(rec);
		assertEquals(1, count("select * from FLOW_WFLOG where RECORDID=? and OPERATEID='end' and IDEA='同意'", rec));
		assertEquals(1, count("select * from FLOW_WRITE_BACKUP where RECORDID=? and USERID='u3'", rec));

		// the host of one parallel branch ends the whole flow (cleanUp flag 1)
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		// flag 1 lets a branch handler end the whole instance: all three instance rows and both
		// to-dos go to the backup tables.
		assertEquals("ok", ctl("cleanUp", "para", json("workitemid", SendTest.todo(rec, "u2"), "idea", "", "flag", "1", "subflag", "")));
		SendTest.assertEnded(rec);
		assertEquals(3, count("select * from FLOW_WORKFLOWINFO_BACKUP where RECORDID=?", rec));
		assertEquals(2, count("select * from FLOW_WRITE_BACKUP where RECORDID=?", rec));

		// hostCleanUp on an unknown item answers with the ForOutUse_2 message text, not with
		// false.
		assertEquals(Messages.getString("ForOutUse_2"), clean("hostCleanUp", "no-such-item", ""));

		// in-process endFlow ends the whole flow only when no other handler holds it
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		// While u4's branch is still open, the in-process call returns the refusal message and all
		// three instance rows stay.
		assertEquals("有其它用户在办,不能办结整个流程,请等待...", ProcessControlUtil.endFlow(SendTest.todo(rec, "u2"), "", "", null, "", false));
		assertEquals(3, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		// On wo_one, u3 is the only handler, so the same call returns ok and ends the instance.
		assertEquals("ok", ProcessControlUtil.endFlow(SendTest.todo(rec, "u3"), "", "", null, "", false));
		SendTest.assertEnded(rec);
	}

	@Test
	public void finishABranch() throws Exception {
		// the sponsor's clean-up ends one branch; the last one goes back to the sender
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		assertEquals("ok", clean("sponsorCleanUp", SendTest.todo(rec, "u2"), ""));
		// After u2's branch is ended, the main instance row (empty SUPER) counts one open branch
		// in SUBFLOWNUM, and an endsub log names u2 as sender.
		assertEquals(0, count("select * from FLOW_WRITE where RECORDID=? and USERID='u2'", rec));
		SendTest.todo(rec, "u4");
		assertEquals(1, count("select * from FLOW_WORKFLOWINFO where RECORDID=? and SUPER='' and SUBFLOWNUM='1'", rec));
		assertEquals(1, count("select * from FLOW_WFLOG where RECORDID=? and OPERATEID='endsub' and SENDUSERID='u2'", rec));
		// The same clean-up on u4's branch, now the last open one, brings the flow back to u1 at
		// wl_start.
		assertEquals("ok", clean("sponsorCleanUp", SendTest.todo(rec, "u4"), ""));
		backAtStart(rec);

		// the host sends the flow back to the sender, ending the other branch
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		// hostCleanUpToSuper also returns the flow to wl_start, but unlike cleanUp with flag 1 it
		// leaves no rows in FLOW_WORKFLOWINFO_BACKUP.
		assertEquals("ok", clean("hostCleanUpToSuper", SendTest.todo(rec, "u2"), ""));
		backAtStart(rec);
		assertEquals(0, count("select * from FLOW_WORKFLOWINFO_BACKUP where RECORDID=?", rec));

		// cleanUpWrite ends only this to-do and keeps the opinion in its log
		rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		// The instance keeps all three rows. The log row whose RECEIVEID ends with *u2|$| gets the
		// opinion and a send time.
		assertEquals("ok", clean("cleanUpWrite", SendTest.todo(rec, "u2"), "阅"));
		assertEquals(0, count("select * from FLOW_WRITE where RECORDID=? and USERID='u2'", rec));
		SendTest.todo(rec, "u4");
		assertEquals(3, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		assertEquals(1, count("select * from FLOW_WFLOG where RECORDID=? and RECEIVEID like '%*u2|$|' and IDEA='阅' and SENDTIME<>''", rec));
	}

	/** hf_wf (doc type hf_main): the start node sends into the synchronous sub-flow ft_free, from fl_start */
	static void subFlowDefinition() throws Exception {
		// The FLOW_FILETYPE existence check makes these plain inserts run only once per database;
		// mergeFlow relies on insert ignore instead.
		if (count("select * from FLOW_FILETYPE where FILETYPEID='hf_main'") > 0)
			return;
		WebApp.update("insert into FLOW_FILETYPE (FILETYPEID, FILETYPENAME, FILEADMIN, SENDCLASS) values ('hf_main', '主流程', 'u3', '')");
		WebApp.update("insert into FLOW_WORKFLOW (WORKFLOWID, WORKFLOWNAME, WORKFLOW_EXPAND, VEISION, STARTUPTIME, SORTID, FLOWTYPE_ID, SYS_ID, Z_STATUS)"
				+ " values ('hf_wf', '主流程', 'hf_wf', '1', '2020-01-01', '1', 'hf_main', 'workflow', '1')");
		WebApp.update("insert into FLOW_FLOWTYPE (FILETYPEID, WORKFLOWID) values ('hf_main', 'hf_wf')");
		// hf_start is the start node (IS_START 1) and routes by hf_tosub. hf_sub is type 4 with
		// SUBFILETYPE ft_free, the node through which the send enters the sub-flow.
		WebApp.update("insert into FLOW_WFLEVE (WFLEVEID, WFLEVEID_EXPAND, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE, IS_START, DEPT_LEVEL, DEPTID, ROLEID,"
				+ " LINESQUENCE, WFLEVE_VALUE, SUBFILETYPE, Z_STATUS) values"
				+ " ('hf_start', 'hf_start', 'hf_wf', '起草', '1', '1', '1', '', 'r1', 'hf_tosub', '', '', '1'),"
				+ " ('hf_sub', 'hf_sub', 'hf_wf', '子流程', '4', '0', '', '', '', '', '0', 'ft_free', '1')");
		WebApp.update("insert into FLOW_WFOPERATE (WFOPERATEID, WORKFLOWID, WFLEVEID, NEXTWFLEVEID, WFOPERATENAME, ISMUCHECK, TARGET, BOUND, DEPTLEVEL,"
				+ " CONTROLCOND, ENDSIGN, EXPRESSION) values ('hf_tosub', 'hf_wf', 'hf_start', 'hf_sub', '送子流程', '0', '2', '', '', '', '', '')");
	}

	@Test
	public void subFlowCleanUp() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		// u3's to-do here is a plain ft_leave to-do. subCleanUp refuses it with the
		// KillFlowTool_12 message, and the to-do stays.
		assertEquals(Messages.getString("KillFlowTool_12"), clean("subCleanUp", SendTest.todo(rec, "u3"), ""));
		SendTest.todo(rec, "u3");

		subFlowDefinition();
		rec = SendTest.rec();
		// subflowlist reads as route hf_tosub, sub-flow type ft_free and its node fl_start, then
		// the handler d11*u1. The send thus gives u1 a to-do filed under ft_free on the hf_main
		// record.
		assertEquals("1", SendTest.call("flag", "flowinstance", "filetypeid", "hf_main", "recordid", rec, "userid", "u1", "deptid", "d11",
				"title", "子流程", "wfleveid", "hf_start", "wfoperateid", "hf_tosub", "subflowlist", "hf_tosub|ft_free|fl_start=d11*u1")
				.getFlag());
		String todo = SendTest.todo(rec, "u1");
		assertEquals(1, count("select * from FLOW_WRITE where ID=? and FILETYPEID='ft_free'", todo));
		// subCleanUp removes every to-do and both instance rows, copying the two rows to the
		// backup table and leaving every read row at STATTAG 4.
		assertEquals("ok", clean("subCleanUp", todo, ""));
		assertEquals(0, count("select * from FLOW_WRITE where RECORDID=?", rec));
		assertEquals(0, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		assertEquals(2, count("select * from FLOW_WORKFLOWINFO_BACKUP where RECORDID=?", rec));
		assertEquals(0, count("select * from FLOW_READ where RECORDID=? and STATTAG<>'4'", rec));
		// the ended sub-flow can be resumed from the backup
		assertEquals("true", ctl("resumeEndWorkflow", "para", json("filetypeid", "hf_main", "recordid", rec, "subflag", "")));
		assertEquals(1, count("select * from FLOW_WRITE where RECORDID=? and FILETYPEID='ft_free' and USERID='u1'", rec));
		assertEquals(2, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		// a clean-up that fails part-way (the sub-flow's log is gone) runs none of its statements
		rec = SendTest.rec();
		SendTest.call("flag", "flowinstance", "filetypeid", "hf_main", "recordid", rec, "userid", "u1", "deptid", "d11", "title", "子流程",
				"wfleveid", "hf_start", "wfoperateid", "hf_tosub", "subflowlist", "hf_tosub|ft_free|fl_start=d11*u1");
		todo = SendTest.todo(rec, "u1");
		// The deleted log row is the one this to-do's FLOW_WRITE.LOGID points at. The clean-up
		// then answers with KillFlowTool_12, and the to-do and both instance rows are unchanged.
		WebApp.update("delete from FLOW_WFLOG where LOGID=(select LOGID from FLOW_WRITE where ID=?)", todo);
		assertEquals(Messages.getString("KillFlowTool_12"), clean("subCleanUp", todo, ""));
		SendTest.todo(rec, "u1");
		assertEquals(2, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
	}

	@Test
	public void killResumeAndPurge() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		// Killing through one branch's to-do ends the whole instance, as the counts in
		// assertKilled show.
		assertEquals("true", ctl("forceKillFlowByItem", "para", json("workitemid", SendTest.todo(rec, "u2"), "subflag", "")));
		assertKilled(rec);
		// The resume goes through u1's done item, whose read row stays in FLOW_READ with STATTAG 4
		// while the instance is killed.
		assertEquals("true", ctl("resumeEndWorkflowRead", "para", json("workitemid", done(rec, "u1"), "subflag", "")));
		assertResumed(rec);

		// Second round: kill and resume are addressed by file type and record instead of by a work
		// item. They must reach the same states as the first round.
		assertEquals("true", ctl("forceKillFlowByFileType", "para", json("filetypeid", "ft_leave", "recordid", rec, "subflag", "")));
		assertKilled(rec);
		assertEquals("true", ctl("resumeEndWorkflow", "para", json("filetypeid", "ft_leave", "recordid", rec, "subflag", "")));
		assertResumed(rec);

		// cleanProcessData takes plain fileTypeId and recordId parameters, not a para JSON.
		// Afterwards none of the four runtime tables holds a row for the record.
		assertEquals("true", ctl("cleanProcessData", "fileTypeId", "ft_leave", "recordId", rec));
		for (String table : new String[] { "FLOW_WRITE", "FLOW_WORKFLOWINFO", "FLOW_WFLOG", "FLOW_READ" })
			assertEquals(table, 0, count("select * from " + table + " where RECORDID=?", rec));
		// An unknown item makes forceKillFlowByItem answer false.
		assertEquals("false", ctl("forceKillFlowByItem", "para", json("workitemid", "no-such-item", "subflag", "")));
	}

	/**
	 * Expected state of a killed wo_par instance: no to-do or instance row left, 3 instance rows
	 * and 2 to-dos in backup, two end logs with ENDEXAMINE end, and every read row at STATTAG 4.
	 */
	static void assertKilled(String rec) throws Exception {
		assertEquals(0, count("select * from FLOW_WRITE where RECORDID=?", rec));
		assertEquals(0, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		assertEquals(3, count("select * from FLOW_WORKFLOWINFO_BACKUP where RECORDID=?", rec));
		assertEquals(2, count("select * from FLOW_WRITE_BACKUP where RECORDID=?", rec));
		assertEquals(2, count("select * from FLOW_WFLOG where RECORDID=? and OPERATEID='end' and ENDEXAMINE='end'", rec));
		assertEquals(0, count("select * from FLOW_READ where RECORDID=? and STATTAG<>'4'", rec));
	}

	/**
	 * Counterpart of assertKilled: both to-dos are back, both backup tables are empty for the
	 * record, and no log row still has OPERATEID end.
	 */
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
		// forceStartFlow returns 1 and puts u1's draft to-do at wl_start. The instance takes DOCID
		// from docid, and the to-do takes ATTR from attr.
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
		// Code 2 answers a start refused for that user, and no FLOW_WORKFLOWINFO row is written
		// for the record.
		assertEquals("2", ctl("forceStartFlow", "para", json("sysId", "workflow", "filetypeid", "ft_leave", "docid", rec, "title", "补办",
				"deptid", "d1", "userid", "u3", "relaytype", "0")));
		assertEquals(0, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
	}

	/** mg_wf: u1 sends to mg_a (u2) and mg_b (u4) at once; both merge at mg_m (type 17, all of 2), then mg_c (u3) */
	static void mergeFlow() throws Exception {
		// Every statement is insert ignore, so running mergeFlow on a database that already holds
		// mg_wf neither fails nor adds duplicates.
		WebApp.update("insert ignore into FLOW_FILETYPE (FILETYPEID, FILETYPENAME, FILEADMIN, SENDCLASS) values ('mg_ft', '会办单', 'u3', '')");
		WebApp.update("insert ignore into FLOW_FLOWTYPE (FILETYPEID, WORKFLOWID) values ('mg_ft', 'mg_wf')");
		WebApp.update("insert ignore into FLOW_WORKFLOW (WORKFLOWID, WORKFLOWNAME, WORKFLOW_EXPAND, VEISION, STARTUPTIME, CREATETIME, SORTID,"
				+ " FLOWTYPE_ID, SYS_ID, FLOW_ADMIN, ADMIN, DEPT_ID, ISNOTIFY, ISMODIFIED, Z_STATUS) values"
				+ " ('mg_wf', '会办', 'mg_wf', '1', '2020-01-01', '2020-01-01 00:00:00', '1', 'mg_ft', 'workflow', 'u3', 'u3', 'd1', '0', '0', '1')");
		String n = "insert ignore into FLOW_WFLEVE (WFLEVEID, WFLEVEID_EXPAND, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE, IS_START, DEPT_LEVEL, DEPTID, ROLEID,"
				+ " LINESQUENCE, AUTONODETYPE, INVOKECONTENT, WFLEVECOND, Z_STATUS) values (?, ?, 'mg_wf', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '1')";
		// LINESQUENCE lists a node's outgoing routes, with | between several, so mg_start offers
		// mg_oa and mg_ob. The two co-sign nodes are type 3 with fixed departments and users.
		WebApp.update(n, "mg_start", "mg_start", "起草", "1", "1", "1", "", "r1", "mg_oa|mg_ob", "", "", "and");
		WebApp.update(n, "mg_a", "mg_a", "财务会办", "3", "0", "3", "d11", "u2", "mg_am", "", "", "");
		WebApp.update(n, "mg_b", "mg_b", "销售会办", "3", "0", "3", "d12", "u4", "mg_bm", "", "", "");
		WebApp.update(n, "mg_m", "mg_m", "汇聚", "17", "0", "", "", "", "mg_mc", "all", "2", "");
		WebApp.update(n, "mg_c", "mg_c", "复核", "3", "0", "3", "d1", "u3", "mg_ce", "", "", "");
		WebApp.update(n, "mg_end", "mg_end", "结束", "2", "0", "", "", "", "", "", "", "");
		String o = "insert ignore into FLOW_WFOPERATE (WFOPERATEID, WORKFLOWID, WFLEVEID, NEXTWFLEVEID, WFOPERATENAME, ISMUCHECK, TARGET, BOUND,"
				+ " DEPTLEVEL, CONTROLCOND, ENDSIGN, EXPRESSION) values (?, 'mg_wf', ?, ?, ?, '0', '2', '', '', '', '', '')";
		WebApp.update(o, "mg_oa", "mg_start", "mg_a", "送财务");
		WebApp.update(o, "mg_ob", "mg_start", "mg_b", "送销售");
		WebApp.update(o, "mg_am", "mg_a", "mg_m", "财务完毕");
		WebApp.update(o, "mg_bm", "mg_b", "mg_m", "销售完毕");
		WebApp.update(o, "mg_mc", "mg_m", "mg_c", "送复核");
		WebApp.update(o, "mg_ce", "mg_c", "mg_end", "办结");
	}

	static String one(String sql, Object... params) throws Exception {
		List<Map<String, String>> rows = WebApp.query(sql, params);
		// Returns the first value of the first row's map, which is the single column every caller
		// selects; concat in the SQL packs several columns into one string. Null when there is no
		// row.
		return rows.isEmpty() ? null : rows.get(0).values().iterator().next();
	}

	static String jumpBack(String workitemid, String keep) throws Exception {
		// The para JSON is built by hand with an empty participant, the opinion 退回, type 01 and
		// iskeepwrite from keep, and is posted with false as rest's first argument.
		return rest(false, "/proceecontrol/jumpBack", "para", "{\"workitemid\":\"" + workitemid
				+ "\",\"participant\":\"\",\"idea\":\"退回\",\"iskeepwrite\":\"" + keep + "\",\"type\":\"01\"}");
	}

	@Test
	public void appointToOtherThenCancelTheDelegation() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		String w = SendTest.todo(rec, "u3");
		String logId = one("select LOGID from FLOW_WRITE where ID=?", w);
		// The appoint JSON names one appointee, d12*u4, as dept*user in the appointuser array.
		String appoint = "{\"workitemid\":\"" + w + "\",\"appointuser\":[{\"user\":\"d12*u4\"}],\"isread\":\"1\"}";
		assertEquals(Messages.getString("AppointToOther_4"), rest(true, "/proceecontrol/appointToOther", "para", appoint));
		assertEquals(w, SendTest.todo(rec, "u4"));
		// The to-do keeps its id and its handler becomes u4. FLOW_WRITE shows ACCFLAG 1, giver u3
		// and department d12, while the log's RECEIVEID now names d12*u4 and its GIVEACCUSER holds
		// d1*u3.
		assertEquals("1|u3|d12", one("select concat(ACCFLAG,'|',GIVEACCUSER,'|',ACCDEPTID) from FLOW_WRITE where ID=?", w));
		assertEquals("|$|d12*u4|$|", one("select RECEIVEID from FLOW_WFLOG where LOGID=?", logId));
		assertEquals("|$|d1*u3|$|", one("select GIVEACCUSER from FLOW_WFLOG where LOGID=?", logId));
		String read = one("select ID from FLOW_READ where RECORDID=? and USERID='u3'", rec);
		// isCancelAppoint answers true on u3's read row, so the hand-over can be undone from
		// there.
		assertTrue(ProcessControlUtil.isCancelAppoint(read, true));
		// the delegate is already the receiver: nothing to hand on
		assertEquals(Messages.getString("AppointToOther_6"),
				rest(true, "/proceecontrol/appointToOther", "para", appoint.replace("\"isread\":\"1\"", "\"isread\":\"0\"")));

		// cancelAccredit is addressed by file type, u3's department and user, and the delegate u4.
		// It returns the same to-do to u3, resets ACCFLAG to 0, points RECEIVEID back at u3 and
		// empties ACCREDIT on the log.
		assertEquals(Messages.getString("AccreditTool_24"),
				rest(true, "/proceecontrol/cancelAccredit", "fileTypeId", "ft_leave", "deptId", "d1", "userId", "u3", "sccreditUserId", "u4"));
		assertEquals(w, SendTest.todo(rec, "u3"));
		assertEquals("0", one("select ACCFLAG from FLOW_WRITE where ID=?", w));
		String receive = one("select RECEIVEID from FLOW_WFLOG where LOGID=?", logId);
		assertTrue(receive, receive.endsWith("*u3|$|"));
		assertEquals("", one("select ACCREDIT from FLOW_WFLOG where LOGID=?", logId));
		// A second cancel has nothing left to undo and answers with AccreditTool_26.
		assertEquals(Messages.getString("AccreditTool_26"),
				rest(true, "/proceecontrol/cancelAccredit", "fileTypeId", "ft_leave", "deptId", "d1", "userId", "u3", "sccreditUserId", "u4"));
		// nobody to appoint
		assertEquals(Messages.getString("ForOutUse_3"),
				rest(true, "/proceecontrol/appointToOther", "para", "{\"workitemid\":\"" + w + "\",\"isread\":\"0\"}"));
	}

	@Test
	public void workHandOverMovesToDoLogAndSearchRight() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		String w = SendTest.todo(rec, "u3");
		// With flag false, the hand-over moves u3's to-do to u2 under the same id, along with the
		// log's receiver and the FLOW_SEARCH_RIGHT row for that to-do.
		String para = "{\"filetypeid\":\"ft_leave\",\"recordid\":\"" + rec + "\",\"sourceuser\":\"u3\",\"deptid\":\"d1\",\"touser\":\"u2\",\"flag\":\"false\"}";
		assertEquals(Messages.getString("WorkHandOver_4"), rest(true, "/proceecontrol/doWorkHandOver", "para", para));
		assertEquals(w, SendTest.todo(rec, "u2"));
		assertEquals("|$|d1*u2|$|", one("select RECEIVEID from FLOW_WFLOG where LOGID=(select LOGID from FLOW_WRITE where ID=?)", w));
		assertEquals("u2", one("select USER_ID from FLOW_SEARCH_RIGHT where WRITEID=?", w));
		// u3 has nothing left to hand over
		assertEquals(Messages.getString("WorkHandOver_3"), rest(true, "/proceecontrol/doWorkHandOver", "para", para));
	}

	@Test
	public void coSignersRemovedAndAddedNormalAndForced() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		String read = one("select ID from FLOW_READ where RECORDID=? and USERID='u1'", rec);
		String sendLog = one("select LOGID from FLOW_WFLOG where RECORDID=? and OPERATEID='wo_par'", rec);
		String mainInfo = one("select WORKFLOWINFOID from FLOW_WORKFLOWINFO where RECORDID=? and SUPER=''", rec);
		// Seen from u1's read row, removing co-signers is offered and adding is not. getDelHq
		// under the wo_par send log lists two entries.
		assertEquals("true", rest(false, "/proceecontrol/isDisDelHq", "workitemid", read));
		assertEquals("false", rest(false, "/proceecontrol/isDisAddHq", "workitemid", read));
		assertEquals(2, JSONArray.fromObject(rest(false, "/proceecontrol/getDelHq", "workitemid", read, "nodeId", sendLog)).size());

		String u4Log = one("select LOGID from FLOW_WRITE where RECORDID=? and USERID='u4'", rec);
		// delHq by u4's to-do log id deletes u4's to-do, sets that log's OPERATEID to back and
		// lowers the main row's SUBFLOWNUM to 1.
		assertEquals(Messages.getString("DelHq_0"), rest(true, "/proceecontrol/delHq", "workitemid", read, "delStr", u4Log));
		assertEquals(0, count("select * from FLOW_WRITE where RECORDID=? and USERID='u4'", rec));
		assertEquals("back", one("select OPERATEID from FLOW_WFLOG where LOGID=?", u4Log));
		assertEquals("1", one("select SUBFLOWNUM from FLOW_WORKFLOWINFO where WORKFLOWINFOID=?", mainInfo));

		// getAddHq offers u4 back as an id made of the send log, workflow, route and |$|d12*u4|$|.
		// addHq takes that id as addStr, restores u4's to-do and raises SUBFLOWNUM to 2 again.
		JSONArray add = JSONArray.fromObject(rest(false, "/proceecontrol/getAddHq", "workitemid", read, "nodeId", sendLog));
		String addId = add.getJSONObject(0).getString("id");
		assertEquals(sendLog + "|wf_leave|wo_par|$|d12*u4|$|", addId);
		assertEquals(Messages.getString("AddHq_2"), rest(true, "/proceecontrol/addHq", "workitemid", read, "addStr", addId));
		SendTest.todo(rec, "u4");
		assertEquals("2", one("select SUBFLOWNUM from FLOW_WORKFLOWINFO where WORKFLOWINFOID=?", mainInfo));

		// forced: by branch instance
		String u4Info = one("select WORKFLOWINFOID from FLOW_WRITE where RECORDID=? and USERID='u4'", rec);
		// The forced removal takes the branch's FLOW_WORKFLOWINFO id instead of a log id and
		// deletes that instance row along with u4's to-do. forceAddHq then reuses the same addStr
		// as the plain add.
		assertEquals(Messages.getString("DelHq_0"), rest(true, "/proceecontrol/forceDelHq", "workitemid", read, "delStr", u4Info));
		assertEquals(0, count("select * from FLOW_WORKFLOWINFO where WORKFLOWINFOID=?", u4Info));
		assertEquals(0, count("select * from FLOW_WRITE where RECORDID=? and USERID='u4'", rec));
		assertEquals(Messages.getString("AddHq_2"), rest(true, "/proceecontrol/forceAddHq", "workitemid", read, "addStr", addId));

		// the re-added branch joins the others: the flow goes on when both have handled it
		SendTest.open(rec, "u4");
		SendTest.open(rec, "u2");
		SendTest.todo(rec, "u3");
	}

	@Test
	public void coSignerWhoActedStaysAndRemovingTheLastOpenBranchReturnsToTheStarter() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		String read = one("select ID from FLOW_READ where RECORDID=? and USERID='u1'", rec);
		String u2Log = one("select LOGID from FLOW_WRITE where RECORDID=? and USERID='u2'", rec);
		SendTest.open(rec, "u2");
		// Once u2 has handled the to-do, delHq answers DelHq_2 for u2, and u2's log keeps
		// OPERATEID wo_done.
		assertEquals(Messages.getString("DelHq_2"), rest(true, "/proceecontrol/delHq", "workitemid", read, "delStr", u2Log));
		assertEquals("wo_done", one("select OPERATEID from FLOW_WFLOG where LOGID=?", u2Log));

		String u4Log = one("select LOGID from FLOW_WRITE where RECORDID=? and USERID='u4'", rec);
		// updateHq removes u4 and returns 1. The flow then goes back to u1 with a new wl_start
		// to-do, and one instance row remains.
		assertEquals("1", rest(true, "/proceecontrol/updateHq", "workitemid", read, "addStr", "", "delStr", u4Log));
		String w = SendTest.todo(rec, "u1");
		assertEquals("wl_start", one("select WFLEVEID from FLOW_WRITE where ID=?", w));
		assertEquals(1, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
	}

	@Test
	public void jumpToANodeAndToTheEnd() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		String w = SendTest.todo(rec, "u3");
		String logId = one("select LOGID from FLOW_WRITE where ID=?", w);
		// From u3's single to-do a jump is allowed, and getJumpWfleve with flag 2 lists wl_start
		// first.
		assertEquals("true", rest(false, "/proceecontrol/isCanJumpWfleve", "workitemid", w));
		assertEquals("wl_start", JSONArray.fromObject(rest(false, "/proceecontrol/getJumpWfleve", "workitemid", w, "flag", "2"))
				.getJSONObject(0).getString("wfleveid"));
		// The no-pass list holds wl_approve and wl_end but not wl_start, which the instance has
		// already passed.
		String noPass = rest(false, "/proceecontrol/getJumpWfleveNoPass", "workitemid", w);
		assertTrue(noPass, noPass.contains("\"wl_approve\"") && noPass.contains("\"wl_end\"") && !noPass.contains("\"wl_start\""));
		// For wl_approve with an empty write filter, two candidate handlers come back, u4 among
		// them.
		JSONArray people = JSONArray.fromObject(rest(false, "/proceecontrol/getJumpWfAppointWrite", "wfleveId", "wl_approve", "write", ""));
		assertEquals(2, people.size());
		assertTrue(people.toString(), people.toString().contains("\"userid\":\"u4\""));

		// The target handler goes in the paticipant key as dept*user, here d11*u2, with an empty
		// opinion.
		String para = "{\"workitemid\":\"" + w + "\",\"wfleveid\":\"wl_approve\",\"paticipant\":\"d11*u2\",\"idea\":\"\"}";
		// The jump answers true, deletes u3's to-do, moves the instance to wl_approve and sets
		// OPERATEID jump on u3's log row.
		assertEquals("true", rest(false, "/proceecontrol/jumpToWfleve", "para", para));
		String w2 = SendTest.todo(rec, "u2");
		assertEquals(0, count("select * from FLOW_WRITE where ID=?", w));
		assertEquals("wl_approve", one("select WFLEVELID from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		assertEquals("jump", one("select OPERATEID from FLOW_WFLOG where LOGID=?", logId));
		// the node reached is no free-flow node
		assertEquals(0, count("select * from FLOW_WFLOG where RECORDID=? and FREEFLAG='1'", rec));
		// the node reached by the jump has one handler: it may be sent back
		assertEquals("true", rest(false, "/proceecontrol/isCanJumpBack", "workitemid", w2));

		// Jumping to wl_end with an empty participant ends the instance: no to-do or instance row
		// is left and one end log is written.
		para = "{\"workitemid\":\"" + w2 + "\",\"wfleveid\":\"wl_end\",\"paticipant\":\"\"}";
		assertEquals("true", rest(false, "/proceecontrol/jumpToWfleve", "para", para));
		assertEquals(0, count("select * from FLOW_WRITE where RECORDID=?", rec));
		assertEquals(0, count("select * from FLOW_WORKFLOWINFO where RECORDID=?", rec));
		assertEquals(1, count("select * from FLOW_WFLOG where RECORDID=? and OPERATEID='end'", rec));
		// a node whose department rule names no department gives the engine's message, not an empty list
		WebApp.update("insert ignore into FLOW_WFLEVE (WFLEVEID, WFLEVEID_EXPAND, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE, IS_START, DEPT_LEVEL, DEPTID,"
				+ " ROLEID, Z_STATUS) values ('hf_nodept', 'hf_nodept', 'hf_wf', '无部门', '3', '0', '2', '', '', '1')");
		// fail is reached only if the call returns, and its message shows what came back. The
		// expected path is a FlowRuntimeException whose message is DOtherState_2.
		try {
			fail("gave " + ProcessControlUtil.getJumpWfAppointWrite("hf_nodept", ""));
		} catch (FlowRuntimeException e) {
			assertEquals(Messages.getString("DOtherState_2"), e.getMessage());
		}
	}

	/** the jump tool moves the to-do and logs the step it reaches after the jumping one */
	@Test
	public void executeJumpWfleveMovesTheToDoAndLogsTheNextStep() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		String w = SendTest.todo(rec, "u3");
		String logId = one("select LOGID from FLOW_WRITE where ID=?", w);
		// With null as the last argument, doJumpWfleve moves the to-do from u3 to u2 at
		// wl_approve. It links the logs both ways: the old row's NEXTLOGID is the new to-do's log,
		// whose SUPERLOGID points back.
		assertTrue(new ExecuteJumpWfleve().doJumpWfleve(w, "wl_approve", "d11*u2", null));
		String w2 = SendTest.todo(rec, "u2");
		assertEquals(0, count("select * from FLOW_WRITE where ID=?", w));
		String next = one("select NEXTLOGID from FLOW_WFLOG where LOGID=?", logId);
		assertEquals(next, one("select LOGID from FLOW_WRITE where ID=?", w2));
		assertEquals(logId, one("select SUPERLOGID from FLOW_WFLOG where LOGID=?", next));
	}

	@Test
	public void noJumpOrSendBackFromAParallelBranch() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		String w = SendTest.todo(rec, "u2");
		// On a parallel branch's to-do, jump and send-back both answer false and the back state is
		// 00. An in-process jump also returns false and leaves both to-dos in place.
		assertEquals("false", rest(false, "/proceecontrol/isCanJumpWfleve", "workitemid", w));
		assertEquals("false", rest(false, "/proceecontrol/isCanJumpBack", "workitemid", w));
		assertEquals("00", rest(false, "/proceecontrol/getJumpBackState", "workitemid", w));
		assertFalse(ProcessControlUtil.jumpToWfleve(w, "", "d1*u3"));
		assertEquals(2, count("select * from FLOW_WRITE where RECORDID=?", rec));
	}

	@Test
	public void sendBackToTheSenderWhoSendsAgain() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		String w = SendTest.todo(rec, "u3");
		String logId = one("select LOGID from FLOW_WRITE where ID=?", w);
		// A single-handler to-do reports back state 01. jumpBack answers 1, gives u1 a wl_start
		// to-do and records back and the opinion on u3's log row.
		assertEquals("01", rest(false, "/proceecontrol/getJumpBackState", "workitemid", w));
		assertEquals("1", jumpBack(w, "1"));
		String back = SendTest.todo(rec, "u1");
		assertEquals("wl_start", one("select WFLEVEID from FLOW_WRITE where ID=?", back));
		assertEquals("back|退回", one("select concat(OPERATEID,'|',IDEA) from FLOW_WFLOG where LOGID=?", logId));
		// iskeepwrite 1: u3 keeps a finished copy outside the instance
		assertEquals("4|", one("select concat(STATTAG,'|',WORKFLOWINFOID) from FLOW_WRITE where RECORDID=? and USERID='u3'", rec));
		// u1 can send along wo_one again, and the to-do reaches u3 once more.
		SendTest.send(rec, "u1", "wo_one");
		SendTest.todo(rec, "u3");
	}

	@Test
	public void sendBackAfterParallelHandlingGoesToTheLastApprover() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_par");
		SendTest.open(rec, "u2");
		SendTest.open(rec, "u4");
		String w = SendTest.todo(rec, "u3");
		// For this to-do getMerageBackNode gives an empty array, unlike the mg_wf merge case
		// below.
		assertEquals("[]", rest(false, "/proceecontrol/getMerageBackNode", "workitemid", w));
		// With iskeepwrite 0, u3 keeps no FLOW_WRITE row. The send-back lands on u4, who opened
		// after u2, at wl_approve, and the flow returns to u3 once u4 handles it again.
		assertEquals("1", jumpBack(w, "0"));
		assertEquals(0, count("select * from FLOW_WRITE where RECORDID=? and USERID='u3'", rec));
		assertEquals("wl_approve", one("select WFLEVEID from FLOW_WRITE where ID=?", SendTest.todo(rec, "u4")));
		SendTest.open(rec, "u4");
		SendTest.todo(rec, "u3");
	}

	@Test
	public void mergeBackReopensTheChosenBranch() throws Exception {
		String rec = SendTest.rec();
		// wfoperateid joins two routes with a comma, so u1 sends to mg_a and mg_b in one call. The
		// exception text is shown as the message if the flag is not 1.
		workflow.servlet.ParameterBean b = SendTest.call("flag", "selectdept", "filetypeid", "mg_ft", "recordid", rec, "userid", "u1",
				"deptid", "d11", "title", "会办", "wfleveid", "mg_start", "wfoperateid", "mg_oa,mg_ob");
		assertEquals(b.getException(), "1", b.getFlag());
		SendTest.open(rec, "u2");
		SendTest.open(rec, "u4");
		String w = SendTest.todo(rec, "u3");
		String merged = one("select WORKFLOWINFOID from FLOW_WRITE where ID=?", w);
		// Both merged branches are offered, and doMerageBack with an empty wfleveid answers 2.
		JSONArray nodes = JSONArray.fromObject(rest(false, "/proceecontrol/getMerageBackNode", "workitemid", w));
		assertEquals(2, nodes.size());
		assertEquals("2", rest(true, "/proceecontrol/doMerageBack", "para", "{\"wfleveid\":\"\",\"workitemid\":\"" + w + "\"}"));

		// Choosing mg_a answers 1, removes u3's to-do and reopens u2 at mg_a. The merge instance
		// row stays active with DOMAN mg_b:0, and SIGNCONTENT 1.
		assertEquals("1", rest(true, "/proceecontrol/doMerageBack", "para", "{\"wfleveid\":\"mg_a\",\"workitemid\":\"" + w + "\"}"));
		assertEquals(0, count("select * from FLOW_WRITE where RECORDID=? and USERID='u3'", rec));
		assertEquals("mg_a", one("select WFLEVEID from FLOW_WRITE where ID=?", SendTest.todo(rec, "u2")));
		assertEquals("mg_b:0,|1", one("select concat(DOMAN,'|',SIGNCONTENT) from FLOW_WORKFLOWINFO where WORKFLOWINFOID=?", merged));
		assertEquals("1", one("select STATTAG from FLOW_WORKFLOWINFO where WORKFLOWINFOID=?", merged));
		// the branch merges again and the flow comes back to u3
		SendTest.open(rec, "u2");
		// After u2 handles mg_a again, u3's new to-do points at the same merge instance row.
		assertEquals(merged, one("select WORKFLOWINFOID from FLOW_WRITE where ID=?", SendTest.todo(rec, "u3")));
	}

	@Test
	public void workItemAttributeDocumentTypeAndFlowVersion() throws Exception {
		String rec = SendTest.rec();
		SendTest.startTo(rec, "wo_one");
		String w = SendTest.todo(rec, "u3");
		// upWriteAttr sets one column of the to-do. An attr carrying a second assignment is
		// refused with false, and ATTR1 keeps urgent while ATTR2 stays empty.
		assertEquals("true", rest(true, "/processdata/upWriteAttr", "workitemid", w, "attr", "ATTR1", "value", "urgent"));
		assertEquals("false", rest(true, "/processdata/upWriteAttr", "workitemid", w, "attr", "ATTR1='x',ATTR2", "value", "y"));
		assertEquals("urgent|", one("select concat(ATTR1,'|',ATTR2) from FLOW_WRITE where ID=?", w));

		// an opinion and a signature of the record are copied to the new type and record
		String uniq = one("select SORTID from FLOW_WRITE where ID=?", w);
		WebApp.update("insert into FLOW_IDEA (ID, FILETYPEID, RECORDID, UNIQUEID, USERID, IDEA, WORKFLOWID) values (?, 'ft_leave', ?, ?, 'u3', '同意', 'wf_leave')",
				"i" + rec, rec, uniq);
		WebApp.update("insert into FLOW_SIGN (ID, FILETYPEID, RECORDID, UNIQUEID, USERID, WORKFLOWID) values (?, 'ft_leave', ?, ?, 'u3', 'wf_leave')",
				"s" + rec, rec, uniq);
		// changeFileType with an empty list copies the opinion and signature to ft_free under the
		// record id plus -n, and the ft_leave opinion stays.
		assertTrue(ForOutUse.changeFileType("ft_leave", rec, "ft_free", rec + "-n", new Vector<String[]>()));
		assertEquals("同意", one("select IDEA from FLOW_IDEA where FILETYPEID='ft_free' and RECORDID=?", rec + "-n"));
		assertEquals(1, count("select * from FLOW_SIGN where FILETYPEID='ft_free' and RECORDID=?", rec + "-n"));
		assertEquals(1, count("select * from FLOW_IDEA where FILETYPEID='ft_leave' and RECORDID=?", rec));

		// An empty target version returns false. With wf_leave_v2, every listed table's rows for
		// the record carry the new WORKFLOWID.
		assertFalse(ProcessControlUtil.changeFlowVersion("wf_leave", "", rec, null));
		assertTrue(ProcessControlUtil.changeFlowVersion("wf_leave", "wf_leave_v2", rec, null));
		for (String t : new String[] { "FLOW_WRITE", "FLOW_WORKFLOWINFO", "FLOW_WFLOG", "FLOW_READ", "FLOW_SEARCH_RIGHT", "FLOW_IDEA", "FLOW_SIGN" })
			assertEquals(t, 0, count("select * from " + t + " where RECORDID=? and WORKFLOWID<>'wf_leave_v2'", rec));
	}

	@Test
	public void outsideCallersStartAndSendThroughOutcontrol() throws Exception {
		String rec = SendTest.rec();
		String who = "\"filetypeid\":\"ft_leave\",\"recordid\":\"" + rec + "\",\"userid\":\"u1\",\"deptid\":\"d11\"";
		// getStartWf with flag selectoperate lists wl_start as its first node.
		JSONObject start = JSONObject.fromObject(rest(true, "/outcontrol/getStartWf", "paraJson", "{\"flag\":\"selectoperate\"," + who + "}"));
		assertEquals("wl_start", start.getJSONArray("node").getJSONObject(0).getString("wfleveId"));
		JSONObject ops = JSONObject.fromObject(rest(true, "/outcontrol/getNextOp", "paraJson",
				"{\"flag\":\"selectdept\",\"wfleveid\":\"wl_start\",\"disflag\":\"1\"," + who + "}"));
		List<String> ids = new ArrayList<String>();
		for (Object op : ops.getJSONArray("node"))
			ids.add(((JSONObject) op).getString("opId"));
		// size must match the node count. The route ids, joined by spaces and passed through
		// SendTest.exampleRoutes, must read wo_one wo_par wo_seq.
		assertEquals(ids.size(), ops.getInt("size"));
		assertEquals("wo_one wo_par wo_seq", SendTest.exampleRoutes(String.join(" ", ids)));
		// createWrite takes selectuserlist as route=dept*user and returns 1, after which u3 has
		// the to-do.
		assertEquals("1", rest(true, "/outcontrol/createWrite", "paraJson",
				"{\"title\":\"请假\",\"wfleveid\":\"wl_start\",\"wfoperateid\":\"wo_one\",\"selectuserlist\":\"wo_one=d1*u3\"," + who + "}"));
		SendTest.todo(rec, "u3");

		// doWorkFlowBean reads the form-posted para through RpcContext; keys the bean does not know ride along in PARA
		String rec2 = SendTest.rec();
		String para = WebApp.json("flag", "selectdept", "filetypeid", "ft_leave", "recordid", rec2, "userid", "u1", "deptid", "d11",
				"title", "请假", "wfleveid", "wl_start", "wfoperateid", "wo_one", "days", "3");
		// WebApp.form posts para as a form field. The reply names 复核 as the next node, and the
		// extra days key is stored in PARA as ,days=3.
		JSONObject res = JSONObject.fromObject(WebApp.post("/workflow/outcontrol/doWorkFlowBean", WebApp.form("para", para)));
		assertEquals("1", res.getString("flag"));
		assertEquals("复核", res.getJSONArray("node").getJSONObject(0).getString("nextWfName"));
		assertEquals(",days=3", one("select PARA from FLOW_WRITE where ID=?", SendTest.todo(rec2, "u3")));
		// A post with an empty body gives flag 0.
		assertEquals("0", JSONObject.fromObject(WebApp.post("/workflow/outcontrol/doWorkFlowBean", "")).getString("flag"));

		// toFlow takes the JSON as the request body
		String rec3 = SendTest.rec();
		// The same JSON, with the record id swapped, is posted as the raw body. HTTP status 200
		// and flag 1 are both checked.
		res = JSONObject.fromObject(WebApp.post("/workflow/outcontrol/toFlow", para.replace(rec2, rec3)));
		assertEquals(200, WebApp.status);
		assertEquals("1", res.getString("flag"));
		SendTest.todo(rec3, "u3");
	}
}
