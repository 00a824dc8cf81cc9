/*
 * Contract for a generator that returns identifiers as strings.
 */
package workflow.service;

public interface GenIdService {
    public String getId();
}
