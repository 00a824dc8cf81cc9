<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.*,workflow.servlet.ParameterBean,workflow.dept.tool.*,workflow.vo.FlowWfoperateVO" %><%@ include file="/product/workflow/jsp/wizardForm.jspf" %><%
	// 选择办理人：bean.deptUserList 每个路由一棵树（路由 -> 部门 -> 人员）。提交 flag=flowinstance 和
	// selectuserlist / selectdeptlist / subflowlist / subflowdeptlist，格式与 DoMapToList 组装、DoSelectlist 解析的一致：
	// 路由id=部门id*人员id|$|部门id*人员id,（按部门办理时各部门之间以:分隔；子流程的键为 路由id|workflowid|下一节点id）
	ParameterBean bean = (ParameterBean) request.getAttribute("bean");
	List<Node> routes = bean.getDeptUserList();
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>选择办理人</title>
<script>
// 只能选一人的路由
function one(el) {
	var s = el.parentNode;
	while (s.tagName != 'FIELDSET') s = s.parentNode;
	var b = s.getElementsByTagName('input');
	for (var i = 0; i < b.length; i++) if (b[i] != el) b[i].checked = false;
}
// 以[[...]]编码（每个字符4位十六进制），WorkFlowServlet解码
function enc(s) {
	var r = '';
	for (var i = 0; i < s.length; i++) r += ('000' + s.charCodeAt(i).toString(16)).slice(-4);
	return '[[' + r + ']]';
}
function collect(f) {
	var lists = { selectuserlist: '', selectdeptlist: '', subflowlist: '', subflowdeptlist: '' };
	var sets = f.getElementsByTagName('fieldset');
	for (var i = 0; i < sets.length; i++) {
		var s = sets[i], b = s.getElementsByTagName('input'), v = [];
		for (var j = 0; j < b.length; j++) if (b[j].checked) v.push(b[j].value);
		if (b.length > 0 && v.length == 0) { alert('请为“' + s.getAttribute('data-name') + '”选择办理人'); return false; }
		lists[s.getAttribute('data-list')] += s.getAttribute('data-key') + '=' + v.join(s.getAttribute('data-sep')) + ',';
	}
	for (var n in lists) f[n].value = lists[n] == '' ? '' : enc(lists[n]);
	return true;
}
</script>
</head>
<body>
<form method="post" action="<%=request.getContextPath()%>/WorkFlowServlet" accept-charset="UTF-8" onsubmit="return collect(this)">
<%=wizardFields(request, bean, bean.getFlag(), "")%>
<input type="hidden" name="selectuserlist" value="">
<input type="hidden" name="selectdeptlist" value="">
<input type="hidden" name="subflowlist" value="">
<input type="hidden" name="subflowdeptlist" value="">
<% for (Node route : routes) {
	FlowWfoperateVO op = route.getOpVo();
	boolean dept = "dept".equals(route.getType());
	boolean sub = "sub".equals(op.getFlag());
	boolean only = !dept && op.getControlcond().indexOf("only") != -1;
	String list = sub ? (dept ? "subflowdeptlist" : "subflowlist") : (dept ? "selectdeptlist" : "selectuserlist");
	String key = sub ? op.getWfoperateid() + "|" + op.getWorkflowid() + "|" + op.getNextwfleveid() : op.getWfoperateid(); %>
<fieldset data-list="<%=list%>" data-key="<%=esc(key)%>" data-sep="<%=dept ? ":" : "|$|"%>" data-name="<%=esc(op.getWfoperatename())%>">
<legend><%=esc(op.getWfoperatename())%> <%=esc(route.getNextWfVo().getWflevename())%></legend>
<% for (Enumeration<?> depts = route.children(); depts.hasMoreElements();) {
		Node deptNode = (Node) depts.nextElement();
		NodeAttr deptAttr = (NodeAttr) deptNode.getUserObject();
		if (deptAttr == null) continue;
		// 部门下的人员 部门id*人员id，以|$|连接；按部门办理时整个部门作为一项
		String deptUser = "", userNames = "";
		for (Enumeration<?> users = deptNode.children(); users.hasMoreElements();) {
			NodeAttr userAttr = (NodeAttr) ((Node) users.nextElement()).getUserObject();
			if (dept) {
				deptUser += (deptUser.equals("") ? "" : "|$|") + deptAttr.getId() + "*" + userAttr.getId();
				userNames += " " + userAttr.getName();
			} else { %>
<label><input type="checkbox" value="<%=esc(deptAttr.getId() + "*" + userAttr.getId())%>"<%=only ? " onclick=\"one(this)\"" : ""%>> <%=esc(userAttr.getName())%>/<%=esc(deptAttr.getName())%></label><br>
<%			}
		}
		if (dept) {
			if (!deptAttr.getDeptUser().equals("")) deptUser = deptAttr.getDeptUser(); %>
<label><input type="checkbox" value="<%=esc(deptUser)%>"> <%=esc(deptAttr.getName())%>（<%=esc(userNames.trim())%>）</label><br>
<%		}
	} %>
</fieldset>
<% } %>
<p><input type="submit" value="发送"></p>
</form>
</body>
</html>
