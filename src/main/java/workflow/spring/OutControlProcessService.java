package workflow.spring;

public interface OutControlProcessService {
	/**
	 * 获取起草公文应该执行的流程步骤和方法
	 * @param processParam
	 * @return
	 */
	public String getStartWf(String processParam);
	/**
	 * 公文操作初始化后 如果 returnvalue == 1 那么久进行确认之后的
	 * 操作，默认是进行增加到阅读人中
	 * @param processParam
	 * @return
	 */
	public String getNextOp(String processParam);
	/**
	 * 获取选择人员的信息， 如果是直接用人员，直接进行确认，前台获取数据后
	 * 进行判空，如果不为空 调用确定按钮方法
	 * @param processParam
	 * @return
	 */
	public String getSelectPeople(String processParam);
	/**
	 * 正文出现后调用函数
	 * @param processParam
	 * @return
	 */
	public String createWrite(String processParam);
	/**
	 * 调出新建流程或者进行下一步操作
	 * @param processParam
	 * @return
	 */
	public String toFlow(String processParam);
	/**
	 * 批量调用流程
	 * @param processParam
	 * @return
	 */
	public String doWorkFlowBean(String processParam);
}
