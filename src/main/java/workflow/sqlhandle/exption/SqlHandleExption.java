/*
 * Checked exception that keeps its message, or the wrapped exception's message, so toString prints
 * the class name, a colon and that message.
 */
package workflow.sqlhandle.exption;

public class SqlHandleExption extends Exception
{
    private String message = ""; 
    public SqlHandleExption() 
    { 
        super(); 
    } 
    public SqlHandleExption(String message) 
    { 
        super(message); 
        this.message = message; 
    } 

    public SqlHandleExption(Exception e) 
    { 
        super(e); 
        message=e.getMessage()	; 
    } 
    @Override
    public String toString() 
    { 
        return getClass().getName() + ":" + message; 
    } 
}
