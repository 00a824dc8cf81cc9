/*
 * Holds an operation grade's id and name, with a copy method that overwrites both fields from
 * another instance.
 */
package workflow.vo;

import java.io.Serializable;

/**
 * 操作级别VO类（FLOW_OPERATE_GRADE）
 */
public class FlowOperateGradeVO implements Serializable {

	private static final long serialVersionUID = -4417362385315720846L;

	private String id = "";//编号
	private String name = "";//名称

	public FlowOperateGradeVO() {

	}

	/**
	 * 复制全部字段
	 */
	public void copyFrom(FlowOperateGradeVO vo) {
		// A null vo throws NullPointerException. The two String references are shared with vo,
		// which is harmless because String is immutable.
		this.id = vo.id;
		this.name = vo.name;
	}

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
}
