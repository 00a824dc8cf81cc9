/*
 * Keeps one map of request parameters per sid, each parameter reduced to its first value. The maps
 * sit in a static map, and all access is guarded by synchronizing on that map. put delegates to
 * setAttribute. Both getAttribute variants read the stored inner map itself, and the one-argument
 * form returns it as is.
 */
package workflow.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <p>
 * Title: 电子工作流管理系统
 * </p>
 * <p>
 * Description: 用于缓存body上的request参数，然后为java程序使用
 * </p>
 * 
 */

public class RequestCache {
	/**
     * 缓存主对象
     */
	private static RequestCache cache = null;
	/**
     * 缓存 参数
     */
	private static Map<String, Map<String,String>> parameters = new HashMap<String,Map<String,String>>();
	
	/**
	 * 获取缓存主对象实例
	 * @return
	 */
	public static RequestCache getInstance() {
		if (cache == null) {
			cache = new RequestCache();
		}
		return cache;
	} 
	
	/**
	 * 增加一个参数
	 */
	public void put(String key, Map<String,String[]> value) {
		// Locking here again is harmless because setAttribute takes the same monitor, and Java
		// monitors are reentrant.
		synchronized (parameters) {
			setAttribute(key, value);
		}
	}
	
	/**
	 * 移除参数
	 */
	public void remove(String key) {
		synchronized (parameters) {
			parameters.remove(key);
		}
	}
	/**
	 * 返回单个参数
	 * @param sid  人员id
	 * @param key  参数名
	 * @return
	 */
	public String getAttribute(String sid,String key) {
		synchronized (parameters) {
			Map<String,String> map = parameters.get(sid);
			return map == null ? null : map.get(key);
		}
	}
	
	/**
	 * 返回用户缓存参数
	 * @param sid
	 * @return
	 */
	public Map<String,String> getAttribute(String sid) {
		synchronized (parameters) {
			Map<String,String> map = parameters.get(sid);
			return map;
		}
	}
	
	
	/**
	 * 保存表单参数
	 * @param map
	 */
	public void setAttribute(String sid,Map<String,String[]> map)  {
		synchronized (parameters) {
			// A null map leaves any existing entry for sid untouched rather than removing it.
			if (map != null )
			{
				Map<String,String> tempMap = new HashMap<String,String>();
				Iterator<String> itor = map.keySet().iterator();
				while (itor.hasNext()) {
					String key = itor.next();
					String[] value = map.get(key);
					// Only the first value is kept, e.g. {"a": ["1","2"]} stores a=1. A null array
					// stores null, and an empty array raises ArrayIndexOutOfBoundsException.
					tempMap.put(key, value == null ? null : value[0]);
				}
				
				// The new map replaces the previous one for this sid entirely; old keys are not
				// merged in.
				parameters.put(sid, tempMap);
			}
		}
	}
	
	/**
	 * 清空缓存的参数
	 */
	public void clear(){
		synchronized(parameters) {
			parameters.clear();
		}
	}
	
	/**
	 * 是否在缓存中
	 */
	public boolean isInCache(String sid) {
		Map map;
		synchronized (parameters) {
			map = parameters.get(sid);
		}
		// An entry that exists but holds no parameters counts as not cached.
		if ( map != null && map.size() > 0) {
			return true;
		}
		return false;
	}
}
