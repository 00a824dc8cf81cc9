/*
 * Builds the cache service. The class named under "cache_service" in the XML config is created by
 * reflection. If that gives nothing, a GeneralCacheAdministrator is built from the properties
 * loaded from WBaseSymbol.oscachePath.
 */
package workflow.service.factory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import workflow.cache.Config;
import workflow.common.ClassForName;
import workflow.common.LogHelper;
import workflow.common.ParseXml;
import workflow.common.WBaseSymbol;
import workflow.locale.MessageFormat;
import workflow.service.CacheService;
import workflow.service.imp.GeneralCacheAdministrator;

public class CacheFatory {

    /**
     * The logger is per instance, so the factory has to be constructed before getCacheServiceIns
     * can be called.
     */
    private LogHelper log = new LogHelper(CacheFatory.class);

    public CacheService getCacheServiceIns() {
        CacheService cacheService = null;
        try {
            ParseXml parse = new ParseXml();
            HashMap map = parse.getClassMethod("cache_service");
            if (map != null && map.size() > 0) {
                Iterator itor = map.keySet().iterator();
                if (itor.hasNext()) {
                    String className = itor.next().toString();
                    if (!className.equals("")) {
                        Class parseClass = ClassForName.getClass(className);
                        // If the class does not implement CacheService, the cast throws; the catch
                        // below logs it and the default cache is used instead.
                        cacheService = (CacheService) parseClass.newInstance();
                    }
                }
            }
        } catch (Exception e) {
            log.debug(MessageFormat.format(" exception:{0}", e.getMessage()));
            log.error("", e);
        }
        // Reached with null when the entry is missing, the name is empty, or loading the class
        // failed.
        if (cacheService == null) {
            Properties p = Config.loadProperties(WBaseSymbol.oscachePath);
            cacheService = new GeneralCacheAdministrator(p);
        }
        return cacheService;
    }
}
