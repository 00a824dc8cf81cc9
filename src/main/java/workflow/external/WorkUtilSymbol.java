/*
 * Gathers shared string constants: key names matching the bean's fields, a suffix for formatting
 * user IDs, status and event-source value arrays, and two separators.
 */
package workflow.external;

public class WorkUtilSymbol {
	//字段编号
	public static final String wfactor="wfactor";
	public static final String wfcondition="wfcondition";
	public static final String examinetag="examintag";
	public static final String sql="sql";
	public static final String sqlone="sqlone";
	public static final String sqltwo="sqltwo";
	public static final String attr="attr";
	public static final String subend="subend";
	/**
	 * 格式化用户ID的后缀
	 */
	public static final String useridformat=",cn=users,ou=HQ,O=EXAMPLEORG";
	
	//状态取值
	public static final String insstate[]={"","1","2"};

	/**
	 * 流程中“事件来源”默认值
	 */
	public static final String wfleveType[]={"","1","2","3","9","6"};
	/**
	 * 中间件用户字符串分割符
	 */
	public static final String splituser="^";
	/**
	 * 分割符
	 */
	public static final String unicomusersplit=",";
}
