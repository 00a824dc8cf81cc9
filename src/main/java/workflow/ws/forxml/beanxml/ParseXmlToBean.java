/*
 * Pulls repeated list data out of interface XML parameters. It parses with ParseXmlUtil and walks
 * elements by tag name. A null or unparsable string yields an empty collection, never null.
 */
package workflow.ws.forxml.beanxml;

import java.util.HashMap;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 取出接口XML参数中的列表数据
 */
public class ParseXmlToBean {

	private ParseXmlUtil util = new ParseXmlUtil();

	/**
	 * 外调数据的更新语句：每个itemTag元素（如sqlItem）为一条，
	 * 如 &lt;sqlItem&gt;&lt;dbSource&gt;数据源&lt;/dbSource&gt;&lt;sql&gt;语句&lt;/sql&gt;&lt;/sqlItem&gt;，
	 * 返回{数据源, 语句}的列表，没有时为空列表
	 */
	public Vector<String[]> parseXmlSql(String xml, String itemTag) {
		Vector<String[]> vec = new Vector<String[]>();
		Document doc = util.getDoc(xml);
		if (doc == null) {
			return vec;
		}
		// getElementsByTagName matches at any depth in document order, so items nested inside
		// other items are returned too.
		NodeList items = doc.getElementsByTagName(itemTag);
		for (int i = 0; i < items.getLength(); i++) {
			Node item = items.item(i);
			// A missing dbSource or sql child gives an empty string in that slot, so every array
			// has exactly two entries.
			vec.add(new String[] { util.getChildValue(item, "dbSource"), util.getChildValue(item, "sql") });
		}
		return vec;
	}

	/**
	 * 工作交接的对象：每个keyTag元素（如filetypeid）与同一父元素下的recordid元素为一组，
	 * 如 &lt;item&gt;&lt;filetypeid&gt;文件类型&lt;/filetypeid&gt;&lt;recordid&gt;记录ID&lt;/recordid&gt;&lt;/item&gt;；
	 * 返回文件类型到记录ID列表的对应，没有recordid时为null（交接该文件类型的全部数据）
	 */
	public HashMap<String, Vector<String>> parseXmlWorkOver(String xml, String keyTag) {
		HashMap<String, Vector<String>> map = new HashMap<String, Vector<String>>();
		Document doc = util.getDoc(xml);
		if (doc == null) {
			return map;
		}
		NodeList keys = doc.getElementsByTagName(keyTag);
		for (int i = 0; i < keys.getLength(); i++) {
			String key = keys.item(i).getTextContent().trim();
			// Repeated keys share one list: a later item with the same file type appends its
			// recordids to the list made earlier.
			Vector<String> records = map.get(key);
			// The siblings are all children of the key's parent, the key itself included; only
			// recordid elements are kept.
			NodeList siblings = keys.item(i).getParentNode().getChildNodes();
			for (int j = 0; j < siblings.getLength(); j++) {
				Node node = siblings.item(j);
				if (node instanceof Element && node.getNodeName().equals("recordid")) {
					// records stays null until a recordid is found, so a key that never has one
					// maps to null. For example,
					// <item><filetypeid>A</filetypeid><recordid>1</recordid><recordid>2</recordid></item>
					// gives {A=[1, 2]}, and a lone <filetypeid>B</filetypeid> adds B=null.
					if (records == null) {
						records = new Vector<String>();
					}
					records.add(node.getTextContent().trim());
				}
			}
			map.put(key, records);
		}
		return map;
	}
}
