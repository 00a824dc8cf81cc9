/*
 * Supplies the overtime (deadline) calculator. It uses the class named under "overTime_service" in
 * the XML config, created by reflection. When no class is configured, the name is empty, or
 * creation or the cast fails, it returns an OverTimeServiceImp instead, so the result is not null.
 */
package workflow.service.factory;

import java.util.HashMap;
import java.util.Iterator;

import workflow.common.ClassForName;
import workflow.common.LogHelper;
import workflow.common.ParseXml;
import workflow.locale.MessageFormat;
import workflow.service.OverTimeService;
import workflow.service.imp.OverTimeServiceImp;

public class OverTimeFactory {
    private static LogHelper log = new LogHelper(OverTimeFactory.class);

    public static OverTimeService getOverTimeServiceIns() {
        OverTimeService overTimeService = null;
        try {
            ParseXml parse = new ParseXml();
            HashMap map = parse.getClassMethod("overTime_service");
            if (map != null && map.size() > 0) {
                Iterator itor = map.keySet().iterator();
                // Only the first key is read; if the map holds several, HashMap order decides
                // which one.
                if (itor.hasNext()) {
                    String className = itor.next().toString();
                    if (!className.equals("")) {
                        Class parseClass = ClassForName.getClass(className);
                        // A class that is not an OverTimeService throws ClassCastException here;
                        // the catch logs it and the default below takes over.
                        overTimeService = (OverTimeService) parseClass.newInstance();
                    }
                }
            }
        } catch (Exception e) {
            log.debug(MessageFormat.format("DBFactory.getDBTool() exception:{0}", e.getMessage()));
            log.error("", e);
        }
        if (overTimeService == null) {
            overTimeService = new OverTimeServiceImp();
        }
        return overTimeService;
    }
}
