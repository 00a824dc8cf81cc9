/*
 * Chooses the database service for the workflow and routes tool, connection and data-source
 * lookups through it. Each accessor first uses the NewDBService in WBaseSymbol.newDbService, or
 * else builds one from the class named under "db_service" in the XML config. Only when no
 * NewDBService results does it fall back to WBaseSymbol.dbService or a DBService built from the
 * same config entry. Nothing built here is stored back into WBaseSymbol, so without a preset
 * service every call parses the config and instantiates again. Failures are logged and give null.
 */
package workflow.service;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;

import workflow.common.ClassForName;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.ParseXml;
import workflow.common.WBaseSymbol;
import workflow.service.imp.DBServiceImp;
import workflow.service.imp.DBToolImp;

public class DBFactory {
    private static LogHelper log = new LogHelper(DBFactory.class);

    public static NewDBService getNewDBServiceIns() {
        NewDBService dbService = null;
        try {
            ParseXml parse = new ParseXml();
            HashMap map = parse.getClassMethod("db_service");
            if (map != null && map.size() > 0) {
                Iterator itor = map.keySet().iterator();
                if (itor.hasNext()) {
                    // Only the first key of the map is read; with several keys, HashMap order
                    // decides which class is used.
                    String className = itor.next().toString();
                    // An empty class name selects the built-in DBServiceImp, as does a missing or
                    // empty config entry.
                    if (!className.equals("")) {
                        Class parseClass = ClassForName.getClass(className);
                        Object serviceImp = parseClass.newInstance();
                        // A configured class that implements only DBService leaves null here, and
                        // that null is what sends the accessors below down the DBService path.
                        if (serviceImp instanceof NewDBService) {
                            dbService = (NewDBService) serviceImp;
                        }
                    } else {
                        dbService = new DBServiceImp();
                    }
                }
            } else {
                dbService = new DBServiceImp();
            }
        } catch (Exception e) {

            // Class loading, instantiation or parse failures end here, and the method returns
            // null.
            log.error("", e);
        }
        return dbService;
    }

    /**
     * Reads the same "db_service" entry, but has no built-in default: a missing entry, an empty
     * name or a class that is not a DBService gives null.
     */
    public static DBService getDBServiceIns() {
        DBService dbService = null;
        try {
            ParseXml parse = new ParseXml();
            HashMap map = parse.getClassMethod("db_service");
            if (map != null && map.size() > 0) {
                Iterator itor = map.keySet().iterator();
                if (itor.hasNext()) {
                    String className = itor.next().toString();
                    if (!className.equals("")) {
                        Class parseClass = ClassForName.getClass(className);
                        Object serviceImp = parseClass.newInstance();
                        if (serviceImp instanceof DBService) {
                            dbService = (DBService) serviceImp;
                        }
                    }
                }
            }
        } catch (Exception e) {
            log.error("", e);
        }
        return dbService;
    }

    /**
     * With any NewDBService the tool comes from DBToolImp.getDBTool(), not from that service;
     * otherwise the DBService supplies it. The result is null if neither service can be had.
     */
    public static DBTool getDBTool() {
        DBTool dbTool = null;
        NewDBService newDbService = WBaseSymbol.newDbService;
        if (newDbService == null) {
            newDbService = getNewDBServiceIns();
        }
        if (newDbService == null) {
            DBService dbService = WBaseSymbol.dbService;
            if (dbService == null) {
                dbService = getDBServiceIns();
            }
            if (dbService != null) {
                dbTool = dbService.getDBTool();
            }
        } else {
            dbTool = DBToolImp.getDBTool();
        }
        return dbTool;
    }

    /**
     * Gives null when no service is found; the DBService path goes through its DBTool rather than
     * asking the service directly.
     */
    public static Connection getConnection(String dbSource) {
        Connection conn = null;
        NewDBService newDbService = WBaseSymbol.newDbService;
        if (newDbService == null) {
            newDbService = getNewDBServiceIns();
        }
        if (newDbService == null) {
            DBService dbService = WBaseSymbol.dbService;
            if (dbService == null) {
                dbService = getDBServiceIns();
            }
            if (dbService != null) {
                conn = dbService.getDBTool().getConnection(dbSource);
            }
        } else {
            conn = newDbService.getConnection(dbSource);
        }
        return conn;
    }

    /**
     * Starts as "" so that a missing service yields an empty name rather than null.
     */
    public static String getFlowDBSource() {
        String dbSource = "";
        NewDBService newDbService = WBaseSymbol.newDbService;
        if (newDbService == null) {
            newDbService = getNewDBServiceIns();
        }
        if (newDbService == null) {
            DBService dbService = WBaseSymbol.dbService;
            if (dbService == null) {
                dbService = getDBServiceIns();
            }
            if (dbService != null) {
                dbSource = dbService.getFlowDBSource();
            }
        } else {
            dbSource = newDbService.getFlowDBSource();
        }
        return dbSource;
    }

    public static String[] getBusiDBSource() {
        String[] dbSource = null;
        // A non-empty WBaseSymbol.busiDbSource, split by JStringToolkit.splitString on ",",
        // overrides both services; if no service is found either, the result is null.
        if (WBaseSymbol.busiDbSource != null && !WBaseSymbol.busiDbSource.equals("")) {
            dbSource = JStringToolkit.splitString(WBaseSymbol.busiDbSource, ",");
        } else {
            NewDBService newDbService = WBaseSymbol.newDbService;
            if (newDbService == null) {
                newDbService = getNewDBServiceIns();
            }
            if (newDbService == null) {
                DBService dbService = WBaseSymbol.dbService;
                if (dbService == null) {
                    dbService = getDBServiceIns();
                }
                if (dbService != null) {
                    dbSource = dbService.getBusinessDBSource();
                }
            } else {
                dbSource = newDbService.getBusinessDBSource();
            }
        }
        return dbSource;
    }
}
