/*
 * Carries a result flag and a list of FlowCommonVO items, which JAXB marshals from the private
 * fields under a root element named root.
 */
package workflow.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="root")
@XmlType(name="hqItem")
public class FlowHqVO implements Serializable {

	private static final long serialVersionUID = 6458737064877702652L;
	/**
	 * 成功标识位，1：成功；其它：失败
	 */
	private String flag = "";
	
	/**
	 * Starts as an empty list, and getList returns this same object, so callers can fill it in
	 * place. setList may replace it, even with null.
	 */
	private List<FlowCommonVO> list=new ArrayList<FlowCommonVO>();
	
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}

	public List<FlowCommonVO> getList() {
		return list;
	}
	public void setList(List<FlowCommonVO> list) {
		this.list = list;
	}

	
}
