/*
 * Groups a list of FlowIdeaVO entries on top of the members inherited from FlowSubideaTypeVO. JAXB
 * writes the entries as ideaItem elements nested in one ideaContents wrapper under a root element.
 */
package workflow.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="root")
@XmlType(name="ideas")
public class FlowIdeaVOE extends FlowSubideaTypeVO implements Serializable{

	private static final long serialVersionUID = -8203323762342796948L;

	/**
	 * A null list leaves out the wrapper, while the default empty list writes an empty
	 * ideaContents element.
	 */
	@XmlElementWrapper(name="ideaContents")        
	@XmlElement(name="ideaItem")
	private List<FlowIdeaVO> ideaList=new ArrayList<FlowIdeaVO>();
	
	
	public List<FlowIdeaVO> getIdeaList() {
		return ideaList;
	}

	

	public void setIdeaList(List<FlowIdeaVO> ideaList) {
		this.ideaList = ideaList;
	}
}
