/*
 * Extends the proposed-opinion entry with one extra string, nameCh, mapped as a required XML
 * element next to the inherited ones under the type name subidea.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * 拟办意见VO类扩展
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name   = "root")
@XmlType(name = "subidea")
public class FlowSubideaVOE extends FlowSubideaVO implements Serializable {

	private static final long serialVersionUID = 2473467230220757200L;
	/**
	 * The inherited copyFrom and fetchData never touch nameCh, so copies made through them lack
	 * this value.
	 */
	@XmlElement(required = true)
	private String  nameCh="";
	
	public String getNameCh() {
		return nameCh;
	}
	public void setNameCh(String nameCh) {
		this.nameCh = nameCh;
	} 
}
