/*
 * Carries an id, a name and a time as strings, bound to XML through its fields under the root
 * element root.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 通用的id、名称、时间条目（如前阶段审核人员、加签节点），以commonItem元素输出为XML
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "commonItem")
public class FlowCommonVO implements Serializable {

	/**
	 * The serial number is fixed so that stored or transferred instances survive compatible edits.
	 */
	private static final long serialVersionUID = 1615659596466767352L;

	/**
	 * The three fields start as "", so an element missing on unmarshal or a value never set reads
	 * as empty rather than null. The time is kept as text and is not parsed or checked here.
	 */
	private String id = "";//编号
	private String name = "";//名称
	private String time = "";//时间

	/**
	 * JAXB requires this no-argument constructor to instantiate the class.
	 */
	public FlowCommonVO() {

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
