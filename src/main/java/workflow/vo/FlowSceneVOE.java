/*
 * Bundles a node-transition scene for XML binding: an id, a name, a nested FlowWorkflowVO and a
 * list of FlowWfleveVO entries. Field access makes JAXB read and write the fields directly rather
 * than through the accessors, and the document root is named root.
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

/**
 * 节点转移VO类
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name   = "root")
@XmlType(name = "SceneRelation")
public class FlowSceneVOE implements Serializable {

	private static final long serialVersionUID = -8894736224256679766L;

	/**
	 * ID定义
	 */
	private String id="";
	
	/**
	 * 名称
	 */
	private String name="";
	
	/**
	 * Starts as a fresh FlowWorkflowVO, so getFlowVo returns non-null unless setFlowVo stores
	 * null.
	 */
	private FlowWorkflowVO flowVo = new FlowWorkflowVO();

	/**
	 * Written as a wfleves element that wraps one wfleveItem element per list entry. The getter
	 * returns the live list, so adding to it changes this object.
	 */
	@XmlElementWrapper(name = "wfleves")
	@XmlElement(name = "wfleveItem")
	List<FlowWfleveVO> wfleveList = new ArrayList<FlowWfleveVO>();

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

	public FlowWorkflowVO getFlowVo() {
		return flowVo;
	}

	public void setFlowVo(FlowWorkflowVO flowVo) {
		this.flowVo = flowVo;
	}

	public List<FlowWfleveVO> getWfleveList() {
		return wfleveList;
	}

	public void setWfleveList(List<FlowWfleveVO> wfleveList) {
		this.wfleveList = wfleveList;
	} 
	
}
