/*
 * Builds one XML string from a list of JAXB-bound VOs. Each object is marshalled as a child of a
 * single DOM root, named from its XmlType through the cached contexts of BeanToXml. The DOM is
 * then serialized by an identity Transformer. Any failure is logged and yields null.
 */
package workflow.ws.forxml.beanxml;

import java.beans.Introspector;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import workflow.common.LogHelper;

/**
 * VO列表转为XML：根元素root下每个VO一个元素，元素名取VO的XmlType名（如wfleveItem、commonItem），
 * 没有XmlType名时取首字母小写的类名
 */
public class VectorXmlUtil {

	private static LogHelper log = new LogHelper(VectorXmlUtil.class);

	/**
	 * 列表转为XML串（UTF-8），列表为null时只有根元素，转换出错时返回null
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String beanToXml(Vector<?> vec) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			// Marking the document standalone keeps standalone="no" out of the XML declaration
			// that the transformer writes.
			doc.setXmlStandalone(true);
			Element root = doc.createElement("root");
			doc.appendChild(root);
			if (vec != null) {
				// A null element makes getClass throw, and the catch below then returns null for
				// the whole list.
				for (Object obj : vec) {
					Class c = obj.getClass();
					// Wrapping in a JAXBElement with a chosen QName lets classes without
					// @XmlRootElement be marshalled, each under the name from getItemName.
					// Marshalling into root appends a child element, so list order is kept.
					BeanToXml.getContext(c).createMarshaller().marshal(new JAXBElement(new QName(getItemName(c)), c, obj), root);
				}
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(doc), new StreamResult(writer));
			return writer.toString();
		} catch (Exception e) {
			log.error("列表转换XML出错", e);
			return null;
		}
	}

	/**
	 * 列表转为XML的UTF-8字节，转换出错时返回null
	 */
	public byte[] beanToXmlToByte(Vector<?> vec) {
		String xml = beanToXml(vec);
		// Encodes in UTF-8 to match the encoding the transformer declares in the XML header.
		return xml == null ? null : xml.getBytes(StandardCharsets.UTF_8);
	}

	private String getItemName(Class<?> c) {
		XmlType type = c.getAnnotation(XmlType.class);
		// ##default is what JAXB reports when @XmlType sets no name. A blank name falls back to
		// the class name as well.
		if (type != null && !type.name().equals("##default") && !type.name().trim().equals("")) {
			// Whitespace is removed because it cannot appear in an element name.
			return type.name().replaceAll("\\s", "");
		}
		// decapitalize lowers only the first letter, unless the first two letters are both
		// capitals. FlowVariable becomes flowVariable, while a name such as URLItem stays URLItem.
		return Introspector.decapitalize(c.getSimpleName());
	}
}
