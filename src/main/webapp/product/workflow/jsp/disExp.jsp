<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.Vector,workflow.vo.FlowCourseVO" %><%@ include file="/product/workflow/jsp/wizardForm.jspf" %><%
	// 流程处理结果：引擎的成功或错误信息（可含<br>）及本次流转历程
	String info = (String) request.getAttribute("info");
	Vector<FlowCourseVO> courseVec = (Vector<FlowCourseVO>) request.getAttribute("flowcourseVec");
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>处理结果</title></head>
<body>
<p><%=esc(info).replaceAll("(?i)&lt;br\\s*/?&gt;", "<br>")%></p>
<% if (courseVec != null && courseVec.size() > 0) { %>
<table border="1" cellspacing="0" cellpadding="4">
<tr><th>操作</th><th>当前节点</th><th>下一节点</th><th>接收人</th><th>授权信息</th><th>停留时长</th></tr>
<% for (FlowCourseVO course : courseVec) { %>
<tr><td><%=esc(course.getOpName())%></td><td><%=esc(course.getCurWfleve())%></td><td><%=esc(course.getNextWfleve())%></td><td><%=esc(course.getReceive())%></td><td><%=esc(course.getAccInfo())%></td><td><%=esc(course.getStayTime())%></td></tr>
<% } %>
</table>
<% } %>
</body>
</html>
