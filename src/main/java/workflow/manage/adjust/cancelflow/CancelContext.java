/*
 * Holds a CancelState and hands itself to that state's handlePush when pushed.
 */
package workflow.manage.adjust.cancelflow;

public class CancelContext
{
    private CancelState state = null;

    public void setState(CancelState state)
    {
        this.state = state;
    }

    public void push(){
        state.handlePush(this);
    }   
}
