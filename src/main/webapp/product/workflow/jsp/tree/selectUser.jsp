<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.*,workflow.servlet.ParameterBean,workflow.dept.tool.*,workflow.service.using.DeptServiceUsing" %><%@ include file="/product/workflow/jsp/wizardForm.jspf" %><%
	// 自由流（或流向自由节点）选择接收人：列出本人所在组织的全部部门和人员，提交 flag=free、
	// wfoperateid 和 selectuserlist（操作id=部门id*人员id|$|部门id*人员id,）以及办理方式 examinetag
	ParameterBean bean = (ParameterBean) request.getAttribute("bean");
	// 流向自由节点时 bean 中可能是多个操作，自由节点的操作取自 opVo
	String opId = bean.getOpVo().getWfoperateid().equals("") ? bean.getWfoperateid() : bean.getOpVo().getWfoperateid();
	DeptServiceUsing deptService = new DeptServiceUsing(bean.getSysid());
	// 从本人部门向上找到顶级部门，再逐级取下级部门
	String top = bean.getDeptid();
	Set<String> seen = new HashSet<String>();
	for (String up = top; !up.equals("") && seen.add(up); up = deptService.getSuperdept(up)) {
		top = up;
	}
	List<String> deptIds = new ArrayList<String>();
	StringBuilder allDept = new StringBuilder();
	if (!top.equals("")) deptIds.add(top);
	for (int i = 0; i < deptIds.size(); i++) {
		allDept.append(i == 0 ? "" : ",").append(deptIds.get(i));
		for (String sub : deptService.getSubdept(deptIds.get(i)).split(",")) {
			if (!sub.equals("") && !deptIds.contains(sub)) deptIds.add(sub);
		}
	}
	Node root = NodeTool.toNode(allDept.length() == 0 ? "" : deptService.getDeptUser(allDept.toString(), ""));
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>选择接收人</title>
<script>
function enc(s) {
	var r = '';
	for (var i = 0; i < s.length; i++) r += ('000' + s.charCodeAt(i).toString(16)).slice(-4);
	return '[[' + r + ']]';
}
function collect(f) {
	var b = f.getElementsByTagName('input'), v = [];
	for (var i = 0; i < b.length; i++) if (b[i].type == 'checkbox' && b[i].checked) v.push(b[i].value);
	if (v.length == 0) { alert('请选择接收人'); return false; }
	f.selectuserlist.value = enc(f.wfoperateid.value + '=' + v.join('|$|') + ',');
	return true;
}
</script>
</head>
<body>
<form method="post" action="<%=request.getContextPath()%>/WorkFlowServlet" accept-charset="UTF-8" onsubmit="return collect(this)">
<%=wizardFields(request, bean, "free", "wfoperateid,examinetag")%>
<input type="hidden" name="wfoperateid" value="<%=esc(opId)%>">
<input type="hidden" name="selectuserlist" value="">
<p>办理方式：<select name="examinetag">
<option value="">单人办理</option>
<option value="1"<%="1".equals(bean.getExaminetag()) ? " selected" : ""%>>并签</option>
<option value="2"<%="2".equals(bean.getExaminetag()) ? " selected" : ""%>>顺签</option>
</select></p>
<% for (Enumeration<?> depts = root.children(); depts.hasMoreElements();) {
	Node deptNode = (Node) depts.nextElement();
	NodeAttr deptAttr = (NodeAttr) deptNode.getUserObject(); %>
<fieldset><legend><%=esc(deptAttr.getName())%></legend>
<% for (Enumeration<?> users = deptNode.children(); users.hasMoreElements();) {
		NodeAttr userAttr = (NodeAttr) ((Node) users.nextElement()).getUserObject(); %>
<label><input type="checkbox" value="<%=esc(deptAttr.getId() + "*" + userAttr.getId())%>"> <%=esc(userAttr.getName())%></label>
<% } %>
</fieldset>
<% } %>
<p><input type="submit" value="发送"></p>
</form>
</body>
</html>
