/*
 * Picks a paging handler by database name. A static map ties six exact, case-sensitive names to
 * class names, and getsqlHandleInstance loads and instantiates the chosen class on each call, so
 * every call returns a new handler. getsqlHandleClassnName returns the mapped class name itself,
 * or null for an unknown name.
 */
package workflow.sqlhandle.factory;

import java.util.HashMap;
import java.util.Map;

import workflow.common.LogHelper;
import workflow.sqlhandle.ISqlHandle;

public class DataBaseFactory {
	private static LogHelper log =new LogHelper(DataBaseFactory.class);
    private static final Map<String, String> MAPPERS = new HashMap<String, String>();
    static {
    	MAPPERS.put("MySQL", "workflow.sqlhandle.MySqlHandle");
    	MAPPERS.put("Oracle", "workflow.sqlhandle.OracleSqlHandle");
        MAPPERS.put("DB2", "workflow.sqlhandle.DB2SqlHandle");
        MAPPERS.put("Informix", "workflow.sqlhandle.InformixSqlHandle");
        MAPPERS.put("SQLServer", "workflow.sqlhandle.SQLServerSqlHandle");
		MAPPERS.put("DM", "workflow.sqlhandle.DMSqlHandle");
        
    }
	 public static  ISqlHandle getsqlHandleInstance(String dataBaseName) {
	        try {
	        	log.info("data bease name is :" +dataBaseName);
	        	log.info("retuen instantiate sqlHandle class path is :" +MAPPERS.get(dataBaseName));
	            // An unknown name maps to null. Any failure here, such as a null or unloadable
	            // class name, a failed instantiation or a class that is not an ISqlHandle, is
	            // rethrown as RuntimeException.
	            return (ISqlHandle) classForName(MAPPERS.get(dataBaseName)).newInstance();
	        } catch (Exception e) {
	            throw new RuntimeException("Could not instantiate sqlHandle class", e);
	        }
	    }
	 public static  String getsqlHandleClassnName(String dataBaseName) {
	        try {
	            return MAPPERS.get(dataBaseName);
	        } catch (Exception e) {
	            throw new RuntimeException("Could not instantiate sqlHandle class", e);
	        }
	    }

	    /**
	     * Tries the thread's context class loader first. It falls back to Class.forName when that
	     * loader is null or throws anything.
	     */
	    private static Class classForName(String name) throws ClassNotFoundException {
	        try {
	            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
	            if (contextClassLoader != null) {
	                return contextClassLoader.loadClass(name);
	            }
	        } catch (Throwable t) {
	            // Ignore this exception, will try your own classloader
	        }
	        return Class.forName(name);
	    }

}
