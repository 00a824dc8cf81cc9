/*
 * Take-back strategy: handlePush may switch to another state; doState performs the take-back.
 */
package workflow.manage.adjust.cancelflow;

public interface CancelState {
	public void handlePush(CancelContext context);
	
	public void doState();
}
