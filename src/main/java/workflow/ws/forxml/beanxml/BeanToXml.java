/*
 * Converts JAXB-annotated objects to XML strings and back. One JAXBContext per class is kept in a
 * shared concurrent map and reused, and VectorXmlUtil draws on the same cache through getContext.
 * Both conversions log any failure and return null instead of throwing, so callers must check the
 * result.
 */
package workflow.ws.forxml.beanxml;

import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.w3c.dom.Document;

import workflow.common.LogHelper;

/**
 * JAXB注解的VO与XML串互相转换
 */
public class BeanToXml {

	private static LogHelper log = new LogHelper(BeanToXml.class);

	/** 每个类的JAXB上下文只创建一次 */
	private static Map<Class<?>, JAXBContext> contexts = new ConcurrentHashMap<Class<?>, JAXBContext>();

	static JAXBContext getContext(Class<?> c) throws JAXBException {
		// The check and the put are separate steps, so two threads missing at once may each build
		// a context. The later put wins, and either context is usable because JAXB contexts are
		// thread-safe.
		JAXBContext context = contexts.get(c);
		if (context == null) {
			context = JAXBContext.newInstance(c);
			contexts.put(c, context);
		}
		return context;
	}

	/**
	 * VO转为XML串（UTF-8），对象为null或转换出错时返回null
	 */
	public static String convertToXml(Object obj) {
		if (obj == null) {
			return null;
		}
		try {
			// A new Marshaller is made for each call because marshallers are not thread-safe,
			// while the cached context they come from is.
			Marshaller marshaller = getContext(obj.getClass()).createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			StringWriter writer = new StringWriter();
			marshaller.marshal(obj, writer);
			return writer.toString();
		} catch (Exception e) {
			log.error("VO转换XML出错", e);
			return null;
		}
	}

	/**
	 * XML串转为指定类的VO（根元素名不限），XML无法解析或转换出错时返回null
	 */
	public static <T> T converyToJavaBean(String xml, Class<T> c) {
		Document doc = new ParseXmlUtil().getDoc(xml);
		if (doc == null) {
			return null;
		}
		try {
			// unmarshal(doc, c) binds the root element to c whatever its tag, which is why the
			// root name is free. getValue unwraps the JAXBElement.
			return getContext(c).createUnmarshaller().unmarshal(doc, c).getValue();
		} catch (Exception e) {
			log.error("XML转换VO出错", e);
			return null;
		}
	}
}
