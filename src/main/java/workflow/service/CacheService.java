/*
 * Cache contract: an open check, keyed puts, and duration-bound reads.
 */
package workflow.service;

public interface CacheService {
    public String isOpenCache();
    public void putInCache(String key, Object val);
    public Object getFromCache(String key , int duration);
}
