/*
 * Servlet whose init method, run by the container, works out the workflow configuration directory
 * and records it with related paths in WBaseSymbol. It then hands the workflow.xml path in that
 * directory to FlowInitCommon.initFlow. Both request handlers are empty.
 */
package workflow.cache;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;

/**
 * 启动时初始化工作流配置的servlet
 **/
public class InitFlowServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	LogHelper log = new LogHelper(InitFlowServlet.class);
	public void init() {
		// 在context中保存workflow的路径
		WBaseSymbol.flowPath = getServletContext().getRealPath("");
		// A trailing slash is stripped so that appending "/workflow/config" gives no double slash,
		// e.g. "/app/" becomes "/app".
		if (WBaseSymbol.flowPath.lastIndexOf("/") ==
				WBaseSymbol.flowPath.length() - 1) {
			WBaseSymbol.flowPath = WBaseSymbol.flowPath.substring(0,
					WBaseSymbol.flowPath.length() - 1);
		}
		// 获得配置信息的路径
		// 对于独立版，为内部路径
		// 对于集成版，集成框架为另外的路径
		String filePath = WBaseSymbol.flowPath + "/workflow/config";
		File xmlFile = new File(filePath);
		// The WEB-INF fallback is used without checking that it exists.
		if (!xmlFile.exists()) {
			filePath = WBaseSymbol.flowPath + "/WEB-INF/product/workflow/config";
		}
		// flowPath changes meaning here from the web root to the configuration directory, and all
		// later paths are built from it.
		WBaseSymbol.flowPath = filePath;
		WBaseSymbol.homePath = getServletContext().getRealPath("home");
		// 确定配置文件的路径
		String fileName = "";
		// oscachePath must be set before initFlow runs, since initFlow reads it.
		WBaseSymbol.oscachePath = WBaseSymbol.flowPath + "/oscache.properties";
		// 确定配置文件的路径
		fileName = WBaseSymbol.flowPath + "/workflow.xml";
		log.info(fileName);
		FlowInitCommon initTool = new FlowInitCommon();
		initTool.initFlow(fileName);	
	}
	public void doGet(HttpServletRequest request, HttpServletResponse response)throws ServletException, IOException{
		
	}
	
	public void doPost(HttpServletRequest request, HttpServletResponse response) {

	}
}
