/*
 * Keeps a DeptState and forwards push to it together with itself; setState must come first because
 * the state starts null.
 */
package workflow.dept.state;

public class DeptContext {
	private DeptState state = null;

	public void setState(DeptState state)
	{
		this.state = state;
	}

	public void push(){
		state.handlePush(this);
	}
}
