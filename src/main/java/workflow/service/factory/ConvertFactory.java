/*
 * Converts a string with a ConvertUsing built for the given system id; a new converter is made per
 * call.
 */
package workflow.service.factory;

import workflow.service.using.ConvertUsing;

public class ConvertFactory {

    public static String convertString(String sysId, String obj) {
        ConvertUsing convert = new ConvertUsing(sysId);
        String res = convert.convertString(obj);
        return res;

    }

}
