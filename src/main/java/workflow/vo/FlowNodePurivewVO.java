/*
 * Holds one permission entry for a sub-business node, linking it to its parent business node and
 * to a main-flow node, with a name, a flag, a display name and a role. It is a plain field holder
 * that JAXB marshals. It has no copy method, so copying one means calling each setter.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="root")
@XmlType(name="purivew Item")
public class FlowNodePurivewVO implements Serializable {

	private static final long serialVersionUID = 6966540241346975706L;
    private String id = "";		//子业务节点权限主键
    private String businessId = "";  //父业务节点主键
    private String eleId = "";   //关联主流程节点主键
    @XmlElement(required = true)
    private String attributeEn="";  // 子业务节点name
    @XmlElement(required = true)
    private String purivewFlag="";	//子业务节点权限标识
    @XmlElement(required = true)
    private String purivewName = "";//子业务节点中文名字
    private String roleid = "";
    
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBusinessId() {
		return businessId;
	}
	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}
	public String getEleId() {
		return eleId;
	}
	public void setEleId(String eleId) {
		this.eleId = eleId;
	}
	public String getAttributeEn() {
		return attributeEn;
	}
	public void setAttributeEn(String attributeEn) {
		this.attributeEn = attributeEn;
	}
	public String getPurivewFlag() {
		return purivewFlag;
	}
	public void setPurivewFlag(String purivewFlag) {
		this.purivewFlag = purivewFlag;
	}
	public String getPurivewName() {
		return purivewName;
	}
	public void setPurivewName(String purivewName) {
		this.purivewName = purivewName;
	}
	public String getRoleid() {
		return roleid;
	}
	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}
    	
}
