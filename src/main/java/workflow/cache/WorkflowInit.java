/*
 * Start-up entry implementing HandleElement, called with an XML fragment as bytes, a real path and
 * the servlet context. It resolves the workflow configuration directory with the same existence
 * check as InitFlowServlet and records it in WBaseSymbol. It then chooses the workflow.xml
 * location from the fragment, sets oscachePath and runs FlowInitCommon.initFlow.
 */
package workflow.cache;

import com.sinosoft.main.HandleElement;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import javax.servlet.ServletContext;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;

/**
 * 电子工作流管理系统初始化类 用于初始化工作流的配置参数
 * 
 * */
public class WorkflowInit implements HandleElement {
	private LogHelper log = new LogHelper(WorkflowInit.class);

	public WorkflowInit() {
	}

	/**
	 * 初始化电子工作流管理系统
	 * 
	 * @param xml
	 *            工作流配置文件字节数组
	 * @param realPath
	 *            文件路径
	 * @param context
	 *            ServletContext类型，记录servlet相关共通数据（数据库连接、配置参数、工作流）
	 */
	@SuppressWarnings("unchecked")
	public void parseNode(byte[] xml, String realPath, ServletContext context) {
		WBaseSymbol.flowPath = context.getRealPath("");
		String filePath = WBaseSymbol.flowPath + "/workflow/config";
		File xmlFile = new File(filePath);
		if (!xmlFile.exists()) {
			filePath = WBaseSymbol.flowPath + "/WEB-INF/product/workflow/config";
		}
		WBaseSymbol.flowPath = filePath;
		WBaseSymbol.homePath = context.getRealPath("home");
		SAXBuilder builder = new SAXBuilder();

		String workflowFile = "";

		Element prop_xml = null;
		Element prop_xml_truepath = null;

		try {
			// If parsing fails, the error is logged and both elements stay null, so the default
			// path below is used.
			Document doc = builder.build(new ByteArrayInputStream(xml));
			prop_xml = doc.getRootElement().getChild("prop-xml");
			prop_xml_truepath = doc.getRootElement().getChild("prop-xml-truePath");
		} catch (JDOMException e) {
			log.error("null", e);
		} catch (IOException e) {
			log.error("null", e);
		}

		// prop-xml-truePath is used as given and takes precedence. Otherwise prop-xml is appended
		// to realPath by plain concatenation, e.g. "/app" + "/conf/workflow.xml" gives
		// "/app/conf/workflow.xml". Otherwise workflow.xml in the configuration directory is used.
		if (prop_xml_truepath != null) {
			workflowFile = prop_xml_truepath.getText();
		} else if (prop_xml != null) {
			workflowFile = realPath + prop_xml.getText();
		} else {
			workflowFile = WBaseSymbol.flowPath + "/workflow.xml";
		}
		// Set before initFlow, which reads this field.
		WBaseSymbol.oscachePath = WBaseSymbol.flowPath + "/oscache.properties";

		FlowInitCommon initTool = new FlowInitCommon();
		initTool.initFlow(workflowFile);
	}

	/**
	 * 没有要释放的东西
	 */
	public void destroy() {
	}
}
