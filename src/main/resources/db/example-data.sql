-- Example data: two small flows to try the engine with, on the demo organization of the org stand-in
-- (stubs/src/main/resources/orgsystem/org.txt: drafters r1 = u1 (d11), u5 (d111), u6 (d121); leaders u2 (d11), u4 (d12)).
-- Loaded after schema.sql by scripts/db.sh load (and by the tests). Codes used:
--   FLOW_WFLEVE.WFLEVE_TYPE: 1 start, 2 end, 3 normal, 5 free; IS_START '1' marks a node a flow can start at.
--   FLOW_WFLEVE.DEPT_LEVEL (participant type): 1 role (ROLEID = role ids), 3 people (DEPTID / ROLEID = dept ids / user ids, pairwise).
--   FLOW_WFOPERATE.ISMUCHECK (handling mode): 0 single, 2 parallel (同时办, examinetag 1), 3 sequential (顺序办, examinetag 2).
--   FLOW_WFOPERATE.TARGET: 1 departments, 2 users. DEPTLEVEL on a route holds event ids (empty: none); BOUND the scope (1..11).
--   FLOW_WORKFLOW: WORKFLOW_EXPAND is the flow family joined to FLOW_FLOWTYPE.WORKFLOWID; the newest VEISION whose
--   STARTUPTIME ('yyyy-MM-dd') is not after today is the one used.

-- Flow category (FLOW_WORKFLOW.SORTID -> ID)
INSERT INTO FLOWMANAGER_FLOWTYPE (ID, FLOWTYPE_ID, FLOWTYPE_NAME, FLOWTYPE_NOTE, SUPER_ID, SYS_ID, Z_STATUS, FLOWTYPE_ADMIN, FLOWTYPE_SUPERMANAGER) VALUES
	('1', 'demo', '示例流程', 'Example flows', '0', 'workflow', '1', 'u3', 'u3');

-- Document types
INSERT INTO FLOW_FILETYPE (FILETYPEID, FILETYPENAME, FILEADMIN, SENDCLASS) VALUES
	('ft_leave', '请假单', 'u3', ''),        -- runs flow wf_leave
	('ft_free', '自由流转单', 'u3', '');     -- runs flow wf_free

-- Flows (version 1, started long ago)
INSERT INTO FLOW_WORKFLOW (WORKFLOWID, WORKFLOWNAME, WORKFLOW_EXPAND, VEISION, STARTUPTIME, CREATETIME, SORTID, FLOWTYPE_ID, SYS_ID,
		FLOW_ADMIN, ADMIN, DEPT_ID, OWNERS, DESCRIPTION, ISNOTIFY, ISMODIFIED, LIMITED, NOTIFYTYPE, WAITDOCOMBINE, Z_STATUS, Z_WHO, Z_WHEN) VALUES
	('wf_leave', '请假审批', 'wf_leave', '1', '2020-01-01', '2020-01-01 00:00:00', '1', 'ft_leave', 'workflow',
		'u3', 'u3', 'd1', '', 'Start, approval (parallel or sequential), end', '0', '0', '', '', '', '1', 'u3', '2020-01-01 00:00:00'),
	('wf_free', '自由流转', 'wf_free', '1', '2020-01-01', '2020-01-01 00:00:00', '1', 'ft_free', 'workflow',
		'u3', 'u3', 'd1', '', 'Start, free flow, end', '0', '0', '', '', '', '1', 'u3', '2020-01-01 00:00:00');

-- Document type -> flow family
INSERT INTO FLOW_FLOWTYPE (FILETYPEID, WORKFLOWID) VALUES
	('ft_leave', 'wf_leave'),
	('ft_free', 'wf_free');

-- Nodes
INSERT INTO FLOW_WFLEVE (WFLEVEID, WFLEVEID_EXPAND, WORKFLOWID, WFLEVENAME, WFLEVE_TYPE, IS_START, DEPT_LEVEL, DEPTID, ROLEID, LINESQUENCE, Z_STATUS) VALUES
	('wl_start', 'wl_start', 'wf_leave', '起草', '1', '1', '1', '', 'r1', 'wo_par|wo_seq|wo_one', '1'),  -- drafters (role r1) start
	('wl_approve', 'wl_approve', 'wf_leave', '审批', '3', '0', '3', 'd11,d12', 'u2,u4', 'wo_done', '1'), -- u2 (d11) and u4 (d12) approve
	('wl_check', 'wl_check', 'wf_leave', '复核', '3', '0', '3', 'd1', 'u3', 'wo_end', '1'),           -- u3 (d1) checks
	('wl_end', 'wl_end', 'wf_leave', '结束', '2', '0', '', '', '', '', '1'),
	('fl_start', 'fl_start', 'wf_free', '起草', '1', '1', '1', '', 'r1', 'fo_free|fo_end', '1'),  -- drafters start; free flow returns here
	('fl_free', 'fl_free', 'wf_free', '自由流转', '5', '0', '', '', '', '', '1'),     -- handlers are picked one by one at run time
	('fl_end', 'fl_end', 'wf_free', '结束', '2', '0', '', '', '', '', '1');

-- Routes (ENDSIGN 1 ends a parallel or sequential branch; the flow goes on when every branch has ended)
INSERT INTO FLOW_WFOPERATE (WFOPERATEID, WORKFLOWID, WFLEVEID, NEXTWFLEVEID, WFOPERATENAME, ISMUCHECK, TARGET, BOUND, DEPTLEVEL, CONTROLCOND, ENDSIGN, EXPRESSION) VALUES
	('wo_par', 'wf_leave', 'wl_start', 'wl_approve', '送审批(同时办)', '2', '2', '', '', '', '', ''),   -- both approvers at once
	('wo_seq', 'wf_leave', 'wl_start', 'wl_approve', '送审批(顺序办)', '3', '2', '', '', '', '', ''),   -- approvers one after another
	('wo_one', 'wf_leave', 'wl_start', 'wl_check', '送复核', '0', '2', '', '', '', '', ''),             -- one handler
	('wo_done', 'wf_leave', 'wl_approve', 'wl_check', '审批完毕', '0', '2', '', '', '', '1', ''),
	('wo_end', 'wf_leave', 'wl_check', 'wl_end', '办结', '0', '2', '', '', '', '', ''),
	('fo_free', 'wf_free', 'fl_start', 'fl_free', '自由流转', '0', '2', '', '', '', '', ''),
	('fo_end', 'wf_free', 'fl_start', 'fl_end', '办结', '0', '2', '', '', '', '', '');

-- u3 manages every flow (PURID 1 all, 2 category, 3 flow)
INSERT INTO FLOW_USERPURVIEWRELATION (USERID, PURID, TARGETID) VALUES ('u3', '1', '');

-- Work calendar valid for everybody (WBaseSymbol.overTimeFlag "0")
INSERT INTO WORK_TIME (BEGIN_TIME, END_TIME, MORNING_BEGIN, MORNING_END, AFTERNOON_BEGIN, AFTERNOON_END, DEPTID, CRE_USERID) VALUES
	('2000-01-01', '2099-12-31', '08:30:00', '12:00:00', '13:30:00', '17:30:00', '', '');

-- Holidays (IS_WORKDAY 0) and a worked weekend day (1)
INSERT INTO FREE_DATE (FREE_DATE, IS_WORKDAY) VALUES
	('2026-01-01', '0'),  -- New Year's Day
	('2026-10-01', '0'),  -- National Day
	('2026-10-10', '1');  -- Saturday worked instead
