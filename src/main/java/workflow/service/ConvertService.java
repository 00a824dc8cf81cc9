/*
 * Contract with two string transforms: convertString on a code and reverseString on text.
 */
package workflow.service;

public interface ConvertService {
    public String convertString(String code);
    public String reverseString(String text);
}
