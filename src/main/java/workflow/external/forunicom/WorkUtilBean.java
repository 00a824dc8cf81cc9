/*
 * Holds a set of workflow configuration strings (condition, factor, examine tag, an attribute,
 * three SQL texts and a sub-end value) as a plain getter/setter bean. Every field starts as an
 * empty string rather than null, so each getter returns "" until its setter is called.
 */
package workflow.external.forunicom;

public class WorkUtilBean {
	private String wfcondition = "";// 配置关系
	private String wfactor = "";// 流程因子
	private String examinetag = "";// 流程类型
	private String attr = "";
	/**
	 * The three SQL fields are only stored and returned here; nothing in this bean builds or runs
	 * them.
	 */
	private String sql = "";
	private String sqlone = "";
	private String sqltwo = "";
	private String subend = "";

	public String getSubend() {
		return subend;
	}

	public void setSubend(String subend) {
		this.subend = subend;
	}

	public String getAttr() {
		return attr;
	}

	public void setAttr(String attr) {
		this.attr = attr;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public String getSqlone() {
		return sqlone;
	}

	public void setSqlone(String sqlone) {
		this.sqlone = sqlone;
	}

	public String getSqltwo() {
		return sqltwo;
	}

	public void setSqltwo(String sqltwo) {
		this.sqltwo = sqltwo;
	}

	public String getWfcondition() {
		return wfcondition;
	}

	public void setWfcondition(String wfcondition) {
		this.wfcondition = wfcondition;
	}

	public String getWfactor() {
		return wfactor;
	}

	public void setWfactor(String wfactor) {
		this.wfactor = wfactor;
	}

	public String getExaminetag() {
		return examinetag;
	}

	public void setExaminetag(String examinetag) {
		this.examinetag = examinetag;
	}

}
