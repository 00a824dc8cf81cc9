/*
 * Declares an empty public class in the monitor package, with no members.
 */
package workflow.monitor;

public class MonitorFlow {
}
