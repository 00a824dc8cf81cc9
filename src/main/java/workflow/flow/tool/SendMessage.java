/*
 * Sends reminder messages through a handler configured in workflow.xml. getSendMethod finds the
 * workflow element whose id equals the given name and loads the class it names. It then invokes
 * that element's method on a fresh instance once per FlowWriteVO in the vector, passing the remind
 * type. A missing entry makes it return quietly, and any failure is logged and rethrown as a
 * generic Exception.
 */
package workflow.flow.tool;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import workflow.common.ClassForName;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;
import workflow.vo.FlowWriteVO;

public class SendMessage {
	private LogHelper log = new LogHelper(SendMessage.class);
	public void getSendMethod(String methodName ,String remindtype,Vector writeVec)throws Exception {
		log.debug(MessageFormat.format(Messages.getString("SendMessage_0"),methodName,remindtype)); //传入的方法为:{0},参数为:{1}
		try {
			//解析配置文件
			String filePath = MessageFormat.format("{0}{1}config{2}workflow.xml",WBaseSymbol.flowPath,File.separator,File.separator);//定义一个要解析的文件的路径
		      DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();//创建一个建立DOM树的工厂
		      //不解析外部实体
		      documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		      documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		      documentBuilderFactory.setXIncludeAware(false);
		      documentBuilderFactory.setExpandEntityReferences(false);
		      DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();//创建一个解析器，通过他来解析XML
		      Document document = documentBuilder.parse(filePath);//将构造出的DOM树赋给一个Document。
		      NodeList nodeList = document.getElementsByTagName("workflow");//获取XML文档中的结点集合
		      Node node=null;
		      NamedNodeMap namedNodeMap = null;
		      String id = "";
		      String parseClassStr = "";
		      String methodStr = "";
		      for(int i=0;i<nodeList.getLength();i++){
		    	  node = nodeList.item(i);
		    	  namedNodeMap = node.getAttributes();
		    	  // Every workflow element is expected to carry an id attribute. The first match
		    	  // wins and must also carry class and method attributes.
		    	  if(methodName.equals(namedNodeMap.getNamedItem("id").getNodeValue())){
		    		  id = namedNodeMap.getNamedItem("id").getNodeValue();
		    		  parseClassStr = namedNodeMap.getNamedItem("class").getNodeValue();
		    		  methodStr = namedNodeMap.getNamedItem("method").getNodeValue();
		    		  break;
		    	  }
		      }
		      log.debug(MessageFormat.format(Messages.getString("SendMessage_1"),id,parseClassStr,methodStr)); //读取配置文件，参数id为:{0},读取的执行class为:{1},读取的执行的方法为:{2}
		      // If any of the three values is still empty, there is no usable entry, so no message
		      // is sent.
		      if(id.equals("") || parseClassStr.equals("") || methodStr.equals("")){
				log.info(Messages.getString("SendMessage_2")); //读取配置文件，找不到和方法名与id一样的node，所以直接返回。
				return ;
			}
			//通过class得到类对象
			Class parseClass = ClassForName.getClass(parseClassStr);
			//通过方法得到执行方法
			Method method = parseClass.getMethod(methodStr, String.class, FlowWriteVO.class );
			//利用反射将flowwritevo参数加入method
			for(int i=0;i<writeVec.size();i++){
				Object[] args = { remindtype, (FlowWriteVO)writeVec.elementAt(i) };
				// A new instance is created for every record, which needs an accessible
				// no-argument constructor, and each vector element must be a FlowWriteVO.
				method.invoke(parseClass.newInstance(), args );
			}			
		} catch (Exception ex) {
			log.error("", ex);
			throw new Exception(Messages.getString("SendMessage_3")); //通过提醒/短信发送方式发送消息错误，请查看错误日志。
		}
				
	}
}
