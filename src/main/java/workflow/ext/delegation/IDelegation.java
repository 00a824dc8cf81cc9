package workflow.ext.delegation;

/**
 * 委托管理机制。Event中的每个Action执行时，调用此接口的execute。
 * 
 *  委托的方式，一个是直接使用class方式，被执行的现场直接运行在业务系统内部。
 *  一个是通过web service方式实现，另一个是通过JMS方式实现。
 */
public interface IDelegation {

	/** 委托类型 -- 本地类接口，此节点执行一个实现了指定接口的类中execution()方法 */
	public static final String DELEGATION_CLASS = "class";
	/** 委托类型 -- ws服务，此节点将执行配置的ws服务接口*/
	public static final String DELEGATION_WS = "ws";
	/** 委托类型 -- JMS服务，*/
	public static final String DELEGATION_JMS = "jms";

	/**
	 * 初始化委托实现类
	 * 
	 * @param info
	 *            如果是class方式，则是接口实现类的全名；如果是ws，那么就是ws的连接信息
	 */
	public void init(Object info);

	/**
	 * 执行委托动作
	 * @param json 针对对象ParameterBean的json描述
	 * @return 返回处理结果
	 * @throws Exception 
	 */
	public Object execute(String json) throws Exception;

}
