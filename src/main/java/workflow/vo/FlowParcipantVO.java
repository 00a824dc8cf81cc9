package workflow.vo;

import java.io.Serializable;
import java.util.Vector;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * workflow 工作流信息包装对象
 */
@XmlAccessorType(XmlAccessType.FIELD )
@XmlRootElement(name = "root")
@XmlType(name = "parcipant")
public class FlowParcipantVO implements Serializable {

    private static final long serialVersionUID = 7110501840665319997L;

    /**
     * FIELD access binds fields directly, so these two marshal as elements named opVo and
     * nextWfVo, and JAXB does not use the getters or setters.
     */
    private FlowWfoperateVO opVo = new FlowWfoperateVO();

	private FlowWfleveVO nextWfVo = new FlowWfleveVO();

	/**
	 * Marshals as one depts element wrapping one dept element per vector entry; an empty vector
	 * still writes an empty depts.
	 */
	@XmlElementWrapper(name = "depts")
	@XmlElement(name = "dept")
	private Vector<FlowDeptWsVO> deptVo =  new Vector<FlowDeptWsVO>();

	/**
	 * @return the opVo
	 */
	public FlowWfoperateVO getOpVo() {
		return opVo;
	}

	/**
	 * @param opVo the opVo to set
	 */
	public void setOpVo(FlowWfoperateVO opVo) {
		this.opVo = opVo;
	}

	/**
	 * @return the nextWfVo
	 */
	public FlowWfleveVO getNextWfVo() {
		return nextWfVo;
	}

	/**
	 * @param nextWfVo the nextWfVo to set
	 */
	public void setNextWfVo(FlowWfleveVO nextWfVo) {
		this.nextWfVo = nextWfVo;
	}

	/**
	 * @return the deptVo
	 */
	public Vector<FlowDeptWsVO> getDeptVo() {
		return deptVo;
	}

	/**
	 * @param deptVo the deptVo to set
	 */
	public void setDeptVo(Vector<FlowDeptWsVO> deptVo) {
		this.deptVo = deptVo;
	}

}
