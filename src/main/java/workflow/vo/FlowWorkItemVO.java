/*
 * Carries one work item's data as String fields plus a Vector of FlowSourceSqlVO entries, and each
 * getter or setter reads or writes one field with no checks or copying. JAXB maps every field by
 * name into an element named root, and Java serialization carries the same fields.
 */
package workflow.vo;

import java.io.Serializable;
import java.util.Vector;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "workItem")
public class FlowWorkItemVO implements Serializable {
	private static final long serialVersionUID = 9212435438067456147L;
	private String workitemid = "";// 主键
	private String idea = "";// 意见
	private String subflag = "";// 子流程标志
	private String tableName = "";// 表名
	private String primaryKey = "";// 主键值
	private String flag="";
	private String participant = "";// 参加人
	private String wfleveId = "";
	/**
	 * Starts as an empty Vector, so getDbSql is non-null until setDbSql replaces it. getDbSql
	 * hands out this same Vector, so adding to the result changes this object. setDbSql keeps the
	 * caller's Vector, or null, without copying it.
	 */
	private Vector<FlowSourceSqlVO> dbSql = new Vector<FlowSourceSqlVO>();

	public String getWorkitemid() {
		return workitemid;
	}

	public void setWorkitemid(String workitemid) {
		this.workitemid = workitemid;
	}

	public String getIdea() {
		return idea;
	}

	public void setIdea(String idea) {
		this.idea = idea;
	}

	public String getSubflag() {
		return subflag;
	}

	public void setSubflag(String subflag) {
		this.subflag = subflag;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
	public Vector<FlowSourceSqlVO> getDbSql() {
		return dbSql;
	}

	public void setDbSql(Vector<FlowSourceSqlVO> dbSql) {
		this.dbSql = dbSql;
	}

	public String getParticipant() {
		return participant;
	}

	public void setParticipant(String participant) {
		this.participant = participant;
	}

	public String getWfleveId() {
		return wfleveId;
	}

	public void setWfleveId(String wfleveId) {
		this.wfleveId = wfleveId;
	}
}
