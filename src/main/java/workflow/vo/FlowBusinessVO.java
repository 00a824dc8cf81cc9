/*
 * Names the business-system table a flow is tied to: data source, table name and primary key, each
 * an empty string by default. JAXB maps it by field, with root element root and type table.
 */
package workflow.vo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 类描述：业务系统表实体类
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "root")
@XmlType(name = "table")	
public class FlowBusinessVO {
	
	/**
	 * Each element is marked required and takes the name of its field, so the XML tag for the
	 * table is tableNmae, spelled as the field is.
	 */
	@XmlElement(required = true)
	private String dbsource="";              //数据源名称
	@XmlElement(required = true)
	private String tableNmae="";             //表名
	@XmlElement(required = true)
	private String primaryKey="";            //主键
	/**
	 * 功能描述：GET方法：返回数据源名称
	 */
	public String getDbsource() {
		return dbsource;
	}
	/**
	 * 功能描述：SET方法：设置数据源名称
	 */
	public void setDbsource(String dbsource) {
		this.dbsource = dbsource;
	}
	/**
	 * 功能描述：GET方法：返回表名字
	 */
	public String getTableNmae() {
		return tableNmae;
	}
	/**
	 * 功能描述：SET方法：设置表名
	 */
	public void setTableNmae(String tableNmae) {
		this.tableNmae = tableNmae;
	}
	/**
	 * 功能描述：GET方法：返回主键信息
	 */
	public String getPrimaryKey() {
		return primaryKey;
	}
	/**
	 * 功能描述：SET方法：设置主键信息
	 */
	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}




}
