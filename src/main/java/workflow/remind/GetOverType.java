/*
 * Declares the public class GetOverType, which has no fields or methods.
 */
package workflow.remind;

public class GetOverType {
}
