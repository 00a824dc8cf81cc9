<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.Vector,workflow.servlet.ParameterBean,workflow.vo.FlowWfoperateVO" %><%@ include file="/product/workflow/jsp/wizardForm.jspf" %><%
	// 选择操作（路由）：selectOpVec 可选，noSelectOpVec 只显示不可选，muchRule 中的操作可同时选多个；
	// 也用于自由流的操作（go、huitui、endfree ...）。提交 bean 中的下一步 flag（selectdept 或 selectfreedept）
	// 和所选的 wfoperateid、wfoperatename（多个时以逗号分隔）
	ParameterBean bean = (ParameterBean) request.getAttribute("bean");
	Vector<FlowWfoperateVO> selectOpVec = (Vector<FlowWfoperateVO>) request.getAttribute("selectOpVec");
	Vector<FlowWfoperateVO> noSelectOpVec = (Vector<FlowWfoperateVO>) request.getAttribute("noSelectOpVec");
	String muchRule = (String) request.getAttribute("muchRule");
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>选择操作</title>
<script>
// 单选的操作与多规则（可多选）的操作互斥
function clearOther(el) {
	var f = el.form;
	for (var i = 0; i < f.elements.length; i++) {
		var e = f.elements[i];
		if ((e.name == 'wfoperate' || e.name == 'wfoperateidradio') && e.type != el.type) e.checked = false;
	}
}
function pick(f) {
	var ids = [], names = [];
	for (var i = 0; i < f.elements.length; i++) {
		var e = f.elements[i];
		if ((e.name == 'wfoperate' || e.name == 'wfoperateidradio') && e.checked) {
			ids.push(e.value);
			names.push(e.getAttribute('data-name'));
		}
	}
	if (ids.length == 0) { alert('请选择操作'); return false; }
	f.wfoperateid.value = ids.join(',');
	f.wfoperatename.value = names.join(',');
	return true;
}
</script>
</head>
<body>
<form method="post" action="<%=request.getContextPath()%>/WorkFlowServlet" accept-charset="UTF-8" onsubmit="return pick(this)">
<%=wizardFields(request, bean, bean.getFlag(), "wfoperateid,wfoperatename")%>
<input type="hidden" name="wfoperateid" value="">
<input type="hidden" name="wfoperatename" value="">
<p>请选择操作：</p>
<% for (FlowWfoperateVO op : selectOpVec) {
	boolean much = muchRule != null && !muchRule.equals("") && muchRule.indexOf(op.getWfoperateid()) != -1; %>
<label><input type="<%=much ? "checkbox" : "radio"%>" name="<%=much ? "wfoperate" : "wfoperateidradio"%>" value="<%=esc(op.getWfoperateid())%>" data-name="<%=esc(op.getWfoperatename())%>" onclick="clearOther(this)"> <%=esc(op.getWfoperatename())%></label><br>
<% }
	if (noSelectOpVec != null) {
		for (FlowWfoperateVO op : noSelectOpVec) { %>
<label><input type="radio" disabled> <%=esc(op.getWfoperatename())%>（不可选）</label><br>
<% }
	} %>
<p><input type="submit" value="下一步"></p>
</form>
</body>
</html>
