/*
 * Records one step of a document's flow history: document title, node name, receiver, current and
 * next stage, operation name, authorization info and time spent at the stage. It is a plain
 * serializable holder with no logic. JAXB maps every field, including those without annotations,
 * as an element named after the field under type courseItem. All fields start empty, so an unset
 * value marshals as an empty element instead of being left out.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 类描述：过程信息
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "courseItem")	
public class FlowCourseVO implements Serializable {
	private static final long serialVersionUID = -8650424697147391293L;
	
	private String title="";             //文件名称
	private String name="";              //节点名称
	/**
	 * The receiver is one string, so a caller must pack several receivers into it.
	 */
	private String receive="";           //接受人
	private String nextWfleve="";        //下一阶段
	private String curWfleve="";         //当前阶段
	private String opName="";            //操作名称
	private String accInfo="";           //授权信息
	/**
	 * Kept as a string, so its unit and format come from whoever fills it in.
	 */
	private String stayTime = "";		//在该阶段的停留时间
	public FlowCourseVO()
	{
		
	}
	
	/**
	 * GET方法：返回停留时间
	 */
	public String getStayTime() {
		return stayTime;
	}
	
	/**
	 * SET方法：设置停留时间
	 */
	public void setStayTime(String stayTime) {
		this.stayTime = stayTime;
	}
	/**
	 * GET方法：返回节点名称
	 */
	public String getName() {
		return name;
	}
    /**
     * SET方法：设置节点名称
     */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * GET方法：返回接收人信息
	 */
	public String getReceive() {
		return receive;
	}
	/**
	 * SET方法：设置接收人
	 */
	public void setReceive(String receive) {
		this.receive = receive;
	}
	/**
	 * GET方法：返回当前阶段
	 */
	public String getCurWfleve() {
		return curWfleve;
	}
	/**
	 * SET方法：设置当前阶段
	 */
	public void setCurWfleve(String curWfleve) {
		this.curWfleve = curWfleve;
	}
	/**
	 * GET方法：返回操作名称
	 */
	public String getOpName() {
		return opName;
	}
	/**
	 * SET方法：设置操作名称
	 */
	public void setOpName(String opName) {
		this.opName = opName;
	}
	/**
	 * GET方法：返回授权信息
	 */
	public String getAccInfo() {
		return accInfo;
	}
	/**
	 * SET方法：设置授权信息
	 */
	public void setAccInfo(String accInfo) {
		this.accInfo = accInfo;
	}
	/**
	 * GET方法：返回下一阶段
	 */
	public String getNextWfleve() {
		return nextWfleve;
	}
	/**
	 * SET方法：设置下一阶段
	 */
	public void setNextWfleve(String nextWfleve) {
		this.nextWfleve = nextWfleve;
	}
	/**
	 * GET方法：返回文件名称
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * SET方法：设置文件名称
	 */
	public void setTitle(String title) {
		this.title = title;
	}

}
