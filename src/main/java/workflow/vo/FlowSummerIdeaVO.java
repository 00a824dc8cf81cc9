/*
 * Extends FlowIdeaVO with one extra string, wfleveId, which JAXB maps through the fields to a root
 * element named root. The constructor starts wfleveId as an empty string, so its getter returns ""
 * rather than null until it is set.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "summerIdeaItem")
public class FlowSummerIdeaVO extends FlowIdeaVO implements Serializable {
	private static final long serialVersionUID = -110877589491569795L;
	private String wfleveId;

    public FlowSummerIdeaVO(){
    	wfleveId = "";
    }

	public String getWfleveId() {
		return wfleveId;
	}

	public void setWfleveId(String wfleveId) {
		this.wfleveId = wfleveId;
	}
}
