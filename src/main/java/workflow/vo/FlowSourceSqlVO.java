/*
 * Pairs a data-source name with a SQL string for XML binding under the type name sqlItem.
 */
package workflow.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 外调数据的更新语句：dbSource为数据源，sql为语句（即{dbSource, sql}数组的对象形式）
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sqlItem")
public class FlowSourceSqlVO implements Serializable {

	private static final long serialVersionUID = 2191575365069103949L;

	/**
	 * Both fields start as "". The SQL is stored and returned as text only; nothing in this class
	 * runs or checks it.
	 */
	private String dbSource = "";//数据源
	private String sql = "";//SQL语句

	public FlowSourceSqlVO() {

	}

	public String getDbSource() {
		return dbSource;
	}

	public void setDbSource(String dbSource) {
		this.dbSource = dbSource;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}
}
