/*
 * Adapts the OSCache GeneralCacheAdministrator to CacheService. isOpenCache reports "1" or "0",
 * fixed once from cache.memory at construction. A read that OSCache reports as missing or stale
 * returns null.
 */
package workflow.service.imp;

import java.util.Properties;

import com.opensymphony.oscache.base.NeedsRefreshException;

import workflow.service.CacheService;

/**
 * 缓存服务：用 OSCache 实现，配置来自 oscache.properties；cache.memory=false 时缓存关闭。
 */
public class GeneralCacheAdministrator implements CacheService {

	private com.opensymphony.oscache.general.GeneralCacheAdministrator admin;

	private String open;

	public GeneralCacheAdministrator(Properties p) {
		admin = new com.opensymphony.oscache.general.GeneralCacheAdministrator(p);
		// A missing property counts as "true"; only "false", in any letter case and with
		// surrounding spaces allowed, gives "0".
		open = "false".equalsIgnoreCase(p.getProperty("cache.memory", "true").trim()) ? "0" : "1";
	}

	public String isOpenCache() {
		return open;
	}

	public void putInCache(String key, Object val) {
		admin.putInCache(key, val);
	}

	public Object getFromCache(String key, Integer duration) {
		// Unboxes duration, so a null Integer throws NullPointerException.
		return getFromCache(key, duration.intValue());
	}

	public Object getFromCache(String key, int duration) {
		try {
			return admin.getFromCache(key, duration);
		} catch (NeedsRefreshException e) {
			// Releases the update that OSCache reserved for this key when it threw; without this,
			// other readers of the key may be left waiting.
			admin.cancelUpdate(key);
			return null;
		}
	}
}
