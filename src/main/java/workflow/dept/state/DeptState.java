/*
 * Contract for DeptContext states: handlePush receives the context on every push, and doState is a
 * separate action.
 */
package workflow.dept.state;

public interface DeptState {
	void handlePush(DeptContext context);

	void doState();
}
