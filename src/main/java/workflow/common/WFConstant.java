/*
 * Declares the string codes used in workflow definitions: variable data type names, separators
 * between and within variables, the sub-process invoker separator, fork and join connector types
 * with their subtypes, and numeric node type codes.
 */
package workflow.common;

public interface WFConstant {
	/*
     * 工作流定义JPDL的常量描述符以及标志符
     */
	// 定义变量类型的字符串描述信息
	public static final String VARABLE_DATATYPE_STRING="String";
	/**
	 * Only the String type name is capitalised; the other type names are lower-case.
	 */
	public static final String VARABLE_DATATYPE_LONG="long";
	public static final String VARABLE_DATATYPE_DOUBLE="double";
	public static final String VARABLE_DATATYPE_INTEGER="int";	
	public static final String VARABLE_DATATYPE_DATE="date";
	
	// 用来将变量集合之间，变量和变量之间进行分割的字符
	public static final String SPLIT_SYMBOL_VARIABLE_OUT = ";";
	public static final String SPLIT_SYMBOL_VARIABLE_IN = ",";
	
	// 调起一个子流程所使用的jpdl节点定义的target-key值之间的分割字符
	public static final String INVOKER_SYMBOL = ":";
	
	// 用来定义JPDL中利用fork以及join连接词进行分支和合并的时候的type属性字符描述
	public static final String CONNECTORTYPE_FORK = "fork";
	public static final String CONNECTORTYPE_JOIN = "join";
	
	// 用来定义JPDL中利用fork以及join连接词进行分支和合并的时候的subType属性字符描述
	public static final String CONNECTORSUBTYPE_ALL = "all";
	public static final String CONNECTORSUBTYPE_SINGLE = "single";
	public static final String CONNECTORSUBTYPE_MULTIPLE = "multiple";

    // 用来定义节点类型在工作流定义文件中的数字描述
	public static final String NODETYPE_START="1";
	/**
	 * Node type codes are not consecutive, since 4 and 5 have no constant here; subprocess is 2
	 * here, while WBaseSymbol uses 4 for a subflow node and 2 for an end node.
	 */
	public static final String NODETYPE_SUBPROCESS="2";
	public static final String NODETYPE_TASK="3";
	public static final String NODETYPE_AUTO="6";
	public static final String NODETYPE_FORKCONNECTOR="7";
	public static final String NODETYPE_JOINCONNECTOR="8";
	
}
