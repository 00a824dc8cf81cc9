/*
 * Supplies new primary key strings by delegating to the shared PKGenerator instance.
 */
package workflow.service.imp;

import workflow.service.GenIdService;

public class GenIdImpl implements GenIdService{
	
	/**
	 * 获取一个新的主键值
	 * 
	 * @return java.lang.String 新的主键值
	 */
	public String getId()
	{
		return PKGenerator.getInstance().generateStringPk();
	}
}
