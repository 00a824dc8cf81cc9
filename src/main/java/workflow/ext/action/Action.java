/*
 * Wraps a single IDelegation; execute passes the context string straight to it and returns its
 * result unchanged.
 */
package workflow.ext.action;

import workflow.ext.delegation.IDelegation;

/**
 * 动作，执行流程的，委托机制，如果委托的是class，那么调用ClassDelegation对象， 如果委托的是webservice，那么调用WSDelegation对象。
 */
public class Action {

	private IDelegation delegation;

	public Action(IDelegation delegation) {
		this.delegation = delegation;
	}

	public Object execute(String context) throws Exception {
		return delegation.execute(context);
	}

}
