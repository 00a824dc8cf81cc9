/*
 * Shared string constants: key names matching the WorkUtilBean fields, a user id suffix, two code
 * lists and two separator characters.
 */
package workflow.external.forunicom;

public class WorkUtilSymbol {
	public static final String wfactor = "wfactor";
	public static final String wfcondition = "wfcondition";
	public static final String examinetag = "examintag";
	public static final String sql = "sql";
	public static final String sqlone = "sqlone";
	public static final String sqltwo = "sqltwo";
	public static final String attr = "attr";
	public static final String subend = "subend";
	public static final String useridformat = ",cn=users,ou=HQ,O=UNICOM";
	/**
	 * The arrays are public static final, so the references are fixed but callers can still
	 * overwrite their elements.
	 */
	public static final String[] insstate = { "", "1", "2" };
	public static final String[] wfleveType = { "", "1", "2", "3", "9", "6" };
	public static final String splituser = "^";
	public static final String unicomusersplit = ",";

}
