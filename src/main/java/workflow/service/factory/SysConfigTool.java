/*
 * Reads per-system configuration entries and caches each system's full list as a JSON string in
 * the shared map WBaseSymbol.sysConfigInfo, keyed by system id. The first getProp for a system
 * loads its list through SysInit and stores it. Later calls parse that JSON back into
 * FlowSysConfig beans. getPropVal and isAttrNoHerit build on getProp.
 */
package workflow.service.factory;

import com.workflow.service.sys.FlowSysProp;
import com.workflow.service.sys.SysInit;
import com.workflow.vo.FlowSysConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;

public class SysConfigTool {
    private LogHelper log = new LogHelper(SysConfigTool.class);

    /**
     * When nothing matches, this returns a new, empty FlowSysConfig rather than null, so null
     * checks by callers such as getPropVal and ServiceUsingFactory.invokeService always pass. With
     * duplicate propIds the first entry in list order wins.
     */
    public FlowSysConfig getProp(String sysId, String propId) {
        log.debug(new StringBuilder("sysId=").append(sysId).append("  propId=").append(propId).toString());
        FlowSysConfig res = new FlowSysConfig();
        if (!WBaseSymbol.sysConfigInfo.containsKey(sysId)) {
            SysInit initTool = new SysInit();
            List<FlowSysConfig> list = initTool.getPropBySys(sysId);
            // The list is cached even when empty, so a system with no entries is not reloaded on
            // later calls.
            WBaseSymbol.sysConfigInfo.put(sysId, JSONArray.fromObject(list).toString());

            for (int i = 0; i < list.size(); i++) {
                FlowSysConfig config = list.get(i);
                if (config.getPropId().equals(propId)) {
                    res = config;
                    break;
                }
            }
        } else {
            String prop = WBaseSymbol.sysConfigInfo.get(sysId);
            // An empty cached string gives the empty default config without parsing.
            if (prop == null || "".equals(prop)) {
                return res;
            }
            JSONArray proArry = JSONArray.fromObject(prop);
            for (int i = 0; i < proArry.size(); i++) {
                JSONObject obj = proArry.getJSONObject(i);
                FlowSysConfig config = (FlowSysConfig) JSONObject.toBean(obj, FlowSysConfig.class);
                if (config.getPropId().equals(propId)) {
                    res = config;
                    break;
                }
            }
        }
        return res;
    }

    public String getPropVal(String sysId, String propId) {
        FlowSysConfig config = getProp(sysId, propId);
        if (config != null) {
            String propVal = config.getPropVal();
            // A null value becomes "", so callers can compare the result without a null check.
            if (propVal == null) {
                return "";
            }
            return propVal;
        }

        return "";
    }

    /**
     * Returns a set-like map in which each name maps to itself, taken by splitting the
     * ATTR_NOHERIT value on ","; the map is empty when the property is absent or empty.
     */
    public Map<String, String> isAttrNoHerit(String sysId) {
        String attrNoHerit = getPropVal(sysId, FlowSysProp.ATTR_NOHERIT);
        Map<String, String> attrNoHeritMap = new HashMap<String, String>();
        if (attrNoHerit == null || "".equals(attrNoHerit)) {
            return attrNoHeritMap;
        }

        String[] array = JStringToolkit.splitString(attrNoHerit, ",");
        for (int i = 0; i < array.length; i++) {
            attrNoHeritMap.put(array[i], array[i]);
        }

        return attrNoHeritMap;
    }
}
