/*
 * Exposes two POST endpoints under /updatecache that refresh in-memory caches. One reloads the
 * listed workflows through UpdateCahce. The other writes or removes one system's entry in the
 * shared static map WBaseSymbol.sysConfigInfo, so the change is visible to all code in the process
 * that reads that map.
 */
package workflow.spring;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;

import net.sf.json.JSONObject;

import org.springframework.stereotype.Service;

import workflow.cache.UpdateCahce;
import workflow.common.JStringToolkit;
import workflow.common.LogHelper;
import workflow.common.WBaseSymbol;

@Service
@Path("/updatecache")
public class UpdateCacheServiceImpl implements UpdateCacheService {
	private LogHelper log = new LogHelper(UpdateCacheServiceImpl.class);

	/**
	 * 更新流程缓存，paraJson形如{"workflowId":"id1,id2"}
	 */
	@Override
	@POST
	@Path("updateWorkflowCache")
	public void updateWorkflowCache(@QueryParam("paraJson") String paraJson) {
		log.info("更新流程缓存:" + paraJson);
		if (paraJson == null || "".equals(paraJson)) {
			return;
		}
		// fromObject throws on text that is not a JSON object, so the endpoint fails on such input
		// instead of returning quietly. optString gives "" when workflowId is absent.
		JSONObject json = JSONObject.fromObject(paraJson);
		String[] ids = JStringToolkit.splitString(json.optString("workflowId"), ",");
		UpdateCahce update = new UpdateCahce();
		for (int i = 0; i < ids.length; i++) {
			// Each element is trimmed before use, and elements that are empty after trimming are
			// skipped. A workflow id that appears twice is refreshed twice.
			if (!ids[i].trim().equals("")) {
				update.updateCache(ids[i].trim());
			}
		}
	}

	/**
	 * 更新系统配置缓存：configKey为系统ID，configValue为该系统配置的JSON（FlowSysConfig数组）；
	 * configValue为空时清除该系统的缓存，下次使用时从库中重新读取
	 */
	@Override
	@POST
	@Path("updateSysConfig")
	public void updateSysConfig(@QueryParam("configKey") String configKey, @QueryParam("configValue") String configValue) {
		log.info("更新系统配置缓存:" + configKey);
		// Only a null key is rejected. An empty key passes and is used as a map key like any
		// other.
		if (configKey == null) {
			return;
		}
		if (configValue == null || "".equals(configValue)) {
			// Removing a key that is not present does nothing, so clearing an unknown system
			// causes no error.
			WBaseSymbol.sysConfigInfo.remove(configKey);
		} else {
			WBaseSymbol.sysConfigInfo.put(configKey, configValue);
		}
	}
}
