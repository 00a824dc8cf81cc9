/*
 * Singleton cache of settings parsed from an XML file. setFilePath must be called before
 * writeCache. writeCache turns workflow elements into id → {class, method} arrays and property
 * elements into name → value strings. Both kinds go into one map, which getProp exposes.
 */
package workflow.cache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import workflow.common.LogHelper;

/**
 * workflow.xml 配置缓存：&lt;workflow id class method/&gt; 存为 id -> String[]{class, method}，
 * &lt;property name value/&gt; 存为 name -> value。
 */
public class PorpOperate {

	private static LogHelper log = new LogHelper(PorpOperate.class);

	private static PorpOperate instance = new PorpOperate();

	private String filePath = "";

	private Map<String, Object> prop = new HashMap<String, Object>();

	private PorpOperate() {
	}

	public static PorpOperate getInstance() {
		return instance;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * 读取配置文件，放入属性缓存
	 */
	public void writeCache() {
		// A new map is built and swapped in only after a full parse, so a failed reload keeps the
		// previous settings in place.
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// External entities are switched off before parsing, so the file cannot pull in
			// outside content through entity references.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document doc = factory.newDocumentBuilder().parse(new File(filePath));
			NodeList list = doc.getElementsByTagName("workflow");
			for (int i = 0; i < list.getLength(); i++) {
				Element e = (Element) list.item(i);
				map.put(e.getAttribute("id"), new String[] { e.getAttribute("class"), e.getAttribute("method") });
			}
			list = doc.getElementsByTagName("property");
			for (int i = 0; i < list.getLength(); i++) {
				Element e = (Element) list.item(i);
				// Both kinds share one map, so a property name equal to a workflow id overwrites
				// that array entry. With duplicate keys the last element wins. Missing attributes
				// come back from DOM as empty strings.
				map.put(e.getAttribute("name"), e.getAttribute("value"));
			}
		} catch (Exception e) {
			log.error(filePath, e);
			return;
		}
		prop = map;
	}

	/**
	 * Returns the cached map itself, not a copy, so callers see later reloads only by calling
	 * again, and any change they make affects the cache.
	 */
	public Map<String, Object> getProp() {
		return prop;
	}
}
