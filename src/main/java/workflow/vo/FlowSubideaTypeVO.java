/*
 * Carries one opinion type as six string fields, bound to XML by field access under the type name
 * subideaType. There is no @XmlRootElement, so it is marshalled inside another bound element.
 * Every value, including the sort position, is held as text with no conversion or checks.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 意见类型VO类（意见类型表的ID、NAME、NOTE、TYPE_ORDER等）
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "subideaType")
public class FlowSubideaTypeVO implements Serializable {

	/**
	 * The serial number is pinned, so stored or transferred instances still deserialize after
	 * compatible changes to the fields.
	 */
	private static final long serialVersionUID = -4295500321478930739L;

	/**
	 * All six fields start as "", so an element absent on unmarshal leaves an empty string, not
	 * null.
	 */
	private String id = "";//意见类型ID
	private String name = "";//意见类型名称
	private String note = "";//说明
	private String state = "";//状态
	private String type = "";//类型
	/**
	 * typeOrder is a string, so any ordering that compares it as text puts "10" before "9".
	 * Numeric ordering needs the value parsed first.
	 */
	private String typeOrder = "";//排序

	public FlowSubideaTypeVO() {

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

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeOrder() {
		return typeOrder;
	}

	public void setTypeOrder(String typeOrder) {
		this.typeOrder = typeOrder;
	}
}
