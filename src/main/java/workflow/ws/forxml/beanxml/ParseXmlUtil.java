/*
 * DOM helpers shared by the XML parameter readers. getDoc turns a string into a Document. The
 * other methods read trimmed element text and turn a missing element into an empty string rather
 * than null, so callers can compare results without null checks.
 */
package workflow.ws.forxml.beanxml;

import java.io.StringReader;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import workflow.common.LogHelper;

/**
 * 接口XML参数的DOM解析工具
 */
public class ParseXmlUtil {

	private static LogHelper log = new LogHelper(ParseXmlUtil.class);

	/**
	 * 解析XML串（不接受DOCTYPE声明），为null或无法解析时返回null
	 */
	public Document getDoc(String xml) {
		if (xml == null) {
			return null;
		}
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// This Apache parser feature makes any DOCTYPE a parse error. Input that has one is
			// caught below, logged, and gives null.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// Reading through a StringReader hands the parser characters, so an encoding
			// declaration inside the XML does not change how the text is decoded.
			return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			log.error("XML解析出错", e);
			return null;
		}
	}

	/**
	 * 第一个名为tagName的元素的文本，没有时返回""
	 */
	public String getNodeValue(Document doc, String tagName) {
		if (doc == null) {
			return "";
		}
		NodeList list = doc.getElementsByTagName(tagName);
		// The search covers the whole document, so the first match may sit at any depth.
		// getTextContent joins all descendant text before the trim.
		return list.getLength() > 0 ? list.item(0).getTextContent().trim() : "";
	}

	/**
	 * 每个itemTag元素中keyTag子元素的文本为键、valueTag子元素的文本为值，
	 * 如 &lt;tempideaItem&gt;&lt;name&gt;意见字段&lt;/name&gt;&lt;ideaContent&gt;意见&lt;/ideaContent&gt;&lt;/tempideaItem&gt;
	 */
	public HashMap<String, String> getNodeValueMap(Document doc, String itemTag, String keyTag, String valueTag) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (doc == null) {
			return map;
		}
		NodeList items = doc.getElementsByTagName(itemTag);
		for (int i = 0; i < items.getLength(); i++) {
			Node item = items.item(i);
			// A later item with the same key text overwrites the earlier value. Items lacking the
			// key child all land under the empty-string key.
			map.put(getChildValue(item, keyTag), getChildValue(item, valueTag));
		}
		return map;
	}

	/**
	 * 节点下第一个名为tagName的子元素的文本，没有时返回""
	 */
	public String getChildValue(Node node, String tagName) {
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			// Only direct children are checked. The Element test skips the text and comment nodes
			// that share the child list.
			if (child instanceof Element && child.getNodeName().equals(tagName)) {
				return child.getTextContent().trim();
			}
		}
		return "";
	}
}
