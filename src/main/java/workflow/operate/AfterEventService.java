/*
 * Declares an empty public class in the operate package, with no members.
 */
package workflow.operate;

public class AfterEventService {
}
