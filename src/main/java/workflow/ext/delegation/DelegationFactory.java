/*
 * Maps a delegation type ("class", "ws" or "jms") to a new IDelegation and initialises it with
 * info. Any other or null type returns null without calling init.
 */
package workflow.ext.delegation;

/**
 *  根据type类型，获取相应的委托对象
 */
public class DelegationFactory {

	/**
	 * 
	 * @param type
	 *            委托类型
	 * @param info
	 *            委托的初始化信息
	 * @return
	 */
	public static IDelegation createDelegationInstance(String type, Object info) {
		IDelegation delegation = null;
		if (IDelegation.DELEGATION_CLASS.equals(type)) {
			delegation = new ClassDelegation();
		} else if (IDelegation.DELEGATION_WS.equals(type)) {
			delegation = new WSDelegation();
		} else if (IDelegation.DELEGATION_JMS.equals(type)) {
			delegation = new JMSDelegation();
		}
		if (delegation != null) {
			delegation.init(info);
		}
		return delegation;
	}

}
