/*
 * Value object for one workflow level entry. It holds string ids, a name, a button-ID string, a
 * role id, a memo and a table/id string, plus three vectors of nested sub-idea, permission and
 * button items. JAXB reads and writes the fields directly and wraps each vector in its own
 * element. toString renders the same object as JSON.
 */
package workflow.vo;

import java.io.Serializable;
import java.util.Vector;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import net.sf.json.JSONObject;

/**
 * Because access is FIELD, each non-static, non-transient field becomes an XML element, including
 * the package-private vectors. The element takes the field's name unless an annotation renames it,
 * so renaming a field changes the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "wfleveEItem")
public class FlowWfleveVOE implements  Serializable {
 
	private static final long serialVersionUID = 6548848247040140834L;
	/**
	 * The string fields start as "", so an unfilled instance returns empty strings rather than
	 * null until a setter stores null.
	 */
	private String wfleveid = "";
	private String workflowid = "";
	private String wflevename = "";	
	private String buttons = "";	//可用按钮ID串 
	private String nodePurRoleid = "";
	private String memo="";
	private String tableAndId="";
	/**
	 * The vectors start empty rather than null, so callers can add items right after construction.
	 * The getters return this same live Vector, so anything added through them changes this
	 * object.
	 */
	@XmlElementWrapper(name = "subIdeas")
	@XmlElement(name = "subIdeaItem")
	private Vector<FlowSubideaVOE> ideaFieldVec = new Vector<FlowSubideaVOE>();
	@XmlElementWrapper(name = "purivews")
	@XmlElement(name = "purivewItem")
	Vector<FlowNodePurivewVO> purivewVec = new Vector<FlowNodePurivewVO>();
	@XmlElementWrapper(name = "buttons")
	@XmlElement(name = "buttonItem")
	Vector<FlowButtonVO>  buttonVec = new Vector<FlowButtonVO>();
	
	public String getTableAndId() {
		return tableAndId;
	}
	public void setTableAndId(String tableAndId) {
		this.tableAndId = tableAndId;
	}
	public Vector<FlowSubideaVOE> getIdeaFieldVec() {
		return ideaFieldVec;
	}
	/**
	 * Replaces the whole vector. Passing null leaves the field null, and the XML and JSON output
	 * then no longer show an empty list.
	 */
	public void setIdeaFieldVec(Vector<FlowSubideaVOE> ideaFieldVec) {
		this.ideaFieldVec = ideaFieldVec;
	}
	
	public String getWfleveid() {
		return wfleveid;
	}
	public void setWfleveid(String wfleveid) {
		this.wfleveid = wfleveid;
	}
	public String getWorkflowid() {
		return workflowid;
	}
	public void setWorkflowid(String workflowid) {
		this.workflowid = workflowid;
	}
	public String getWflevename() {
		return wflevename;
	}
	public void setWflevename(String wflevename) {
		this.wflevename = wflevename;
	}
	
	public String getButtons() {
		return buttons;
	}
	public void setButtons(String buttons) {
		this.buttons = buttons;
	}
	
	public Vector<FlowNodePurivewVO> getPurivewVec() {
		return purivewVec;
	}
	public void setPurivewVec(Vector<FlowNodePurivewVO> purivewVec) {
		this.purivewVec = purivewVec;
	}
	
	public String getNodePurRoleid() {
		return nodePurRoleid;
	}
	public void setNodePurRoleid(String nodePurRoleid) {
		this.nodePurRoleid = nodePurRoleid;
	}
	public Vector<FlowButtonVO> getButtonVec() {
		return buttonVec;
	}
	public void setButtonVec(Vector<FlowButtonVO> buttonVec) {
		this.buttonVec = buttonVec;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	@Override
	public String toString(){
		// json-lib builds the JSON from the bean's readable properties, so the vectors appear as
		// arrays and any getter added later shows up in the output.
		JSONObject jObject = JSONObject.fromObject(this);
		return jObject.toString();
	}
	/**测试代码**/
	public static void main(String[] args) {
		// Prints the JSON of a default instance: empty strings and empty arrays.
		FlowWfleveVOE vo = new FlowWfleveVOE() ;
		System.out.println(vo.toString());
	}
	
}
