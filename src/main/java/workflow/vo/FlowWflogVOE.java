/*
 * Adds receiver level, stay time and sub-log id fields to the log record. It also declares its own
 * startexamine and endexamine, which hide the inherited ones.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "courseEItem")

public class FlowWflogVOE extends FlowWflogVO implements Serializable{
	
	private static final long serialVersionUID = -8672677632995534555L;
	private String receivewfleve = "";  //接收人环节
	private String receivewfname = "";  //接收人环节名称
	private String staytime = ""; //驻留时间
	/**
	 * This field and endexamine hide the parent's private fields of the same name. The overrides
	 * below read and write these copies, so values set through the parent constructor or copyFrom
	 * land in the parent's fields. The getters here still return "" until set on this object.
	 */
	private String startexamine = ""; //开始审批时间
	private String sublogid = ""; //子表上次环节id
	private String endexamine = ""; //审批结束时间
	public String getReceivewfname() {
		return receivewfname;
	}
	public void setReceivewfleve(String receivewfleve) {
		this.receivewfleve = receivewfleve;
	}
	public void setReceivewfname(String receivewfname) {
		this.receivewfname = receivewfname;
	}
	public void setStaytime(String staytime) {
		this.staytime = staytime;
	}
	@Override
	public void setStartexamine(String startexamine) {
		this.startexamine = startexamine;
	}
	@Override
	public void setEndexamine(String endexamine) {
		this.endexamine = endexamine;
	}
	public void setSublogid(String sublogid) {
		this.sublogid = sublogid;
	}
	public String getReceivewfleve() {
		return receivewfleve;
	}
	public String getStaytime() {
		return staytime;
	}
	@Override
	public String getStartexamine() {
		return startexamine;
	}
	@Override
	public String getEndexamine() {
		return endexamine;
	}
	public String getSublogid() {
		return sublogid;
	}
}
