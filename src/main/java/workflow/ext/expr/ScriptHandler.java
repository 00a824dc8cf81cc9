/*
 * Declares an empty public class with no fields or methods.
 */
package workflow.ext.expr;

public class ScriptHandler {
}
