package app

import bean.IPOBean
import com.orhanobut.hawk.Hawk
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object IpoCache {

    private val ipoCacheKey = "ipo_cache"

    // Loaded from Hawk on first access
    private val cacheHolder: ConcurrentHashMap<String, IPOBean> by lazy {
        // The stored map is copied into a ConcurrentHashMap on first access; with nothing stored
        // the cache starts empty.
        ConcurrentHashMap(Hawk.get(ipoCacheKey, HashMap<String, IPOBean>()))
    }

    val cache: ConcurrentHashMap<String, IPOBean>
        get() = cacheHolder

    /** Save the cache snapshot to disk */
    fun save() {
        Hawk.put(ipoCacheKey, cache)
    }

    /**
     *  - Clear cache
     */
    fun clear2() {
        cache.clear()
        Hawk.delete(ipoCacheKey)
    }

    /**
     * - Query a specific entry
     */
    fun get2(key: String): IPOBean? = cache[key]

    /**
     * - Write a single entry
     */
    fun put2(key: String, obj: IPOBean) {
        // Not written to disk until save() is called.
        cache[key] = obj
    }

    /**
     * - Remove an entry
     */
    fun remove2(key: String) {
        cache.remove(key)
    }

    /**
     * - Bulk merge a map into the cache
     */
    fun putAll2(map: Map<String, IPOBean>) {
        cache.putAll(map)
    }

    /**
     * - Merges the list into the cache, skipping entries whose greyFlag is 3,
     *   and saves the cache.
     */
    fun updateFromList(list: List<IPOBean>?) {
        if (list == null) return
        val map = HashMap<String, IPOBean>()
        for (item in list) {
            // A null greyFlag is kept; only entries flagged 3 are dropped. If two items share an
            // instrument, the later one wins.
            if (item.greyFlag == null || item.greyFlag != 3) {
                map[item.instrument] = item
            }
        }
        cache.putAll(map)
        save()
    }
}
