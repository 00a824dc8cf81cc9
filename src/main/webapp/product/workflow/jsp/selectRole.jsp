<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.Map,workflow.servlet.ParameterBean" %><%@ include file="/product/workflow/jsp/wizardForm.jspf" %><%
	// 选择启动节点：selectRoleMap（节点id -> 节点名称），提交 flag=selectoperate 和所选的 wfleveid
	ParameterBean bean = (ParameterBean) request.getAttribute("bean");
	Map<String, String> selectRoleMap = (Map<String, String>) request.getAttribute("selectRoleMap");
%><!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>选择启动节点</title></head>
<body>
<form method="post" action="<%=request.getContextPath()%>/WorkFlowServlet" accept-charset="UTF-8">
<%=wizardFields(request, bean, bean.getFlag(), "wfleveid,wfoperateid,wfoperatename")%>
<p>请选择启动节点：</p>
<% boolean first = true;
	for (Map.Entry<String, String> role : selectRoleMap.entrySet()) { %>
<label><input type="radio" name="wfleveid" value="<%=esc(role.getKey())%>"<%=first ? " checked" : ""%>> <%=esc(role.getValue())%></label><br>
<% first = false;
	} %>
<p><input type="submit" value="下一步"></p>
</form>
</body>
</html>
