/*
 * Extends the base flow type with a list of FlowWorkflowVO entries, so one type object can carry
 * its workflows; the list starts empty and the accessors hand it over by reference, not as a copy.
 */
package workflow.vo;

import com.workflow.vo.FlexManagerFlowType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**  
 * 类描述：存储类型父类
 */
public class FlexManagerFlowTypeVOE extends FlexManagerFlowType implements Serializable  {
	  
	private static final long serialVersionUID = 8260488900176913047L;
	
	private List<FlowWorkflowVO> flowList = new ArrayList<FlowWorkflowVO>(); //存放子类的链表

	public List<FlowWorkflowVO> getFlowList() {
		return flowList;
	}
	/**  
	 * 字段描述：  存放子类的链表赋值
	 */
	public void setFlowList(List<FlowWorkflowVO> flowList) {
		this.flowList = flowList;
	}
}
