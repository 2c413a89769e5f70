/*
 * Keeps quotes in an in-memory concurrent map that is loaded from Hawk once, on first access.
 * Changes stay in memory until save writes the whole map back, while clearCache empties both.
 */
package app

import bean.QuoteBean
import com.orhanobut.hawk.Hawk
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object QuoteCache {
    private const val CACHE_KEY = "quote_cache"
    private val lazyCache = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val existing = Hawk.get(CACHE_KEY, HashMap<String, QuoteBean>())
        ConcurrentHashMap(existing)
    }

    val cache: ConcurrentHashMap<String, QuoteBean>
        get() = lazyCache.value

    fun put4(key: String, bean: QuoteBean?) {
        // A null bean is stored as an empty QuoteBean, because ConcurrentHashMap rejects null
        // values.
        cache[key] = bean ?: QuoteBean("", "", "")
    }

    fun save() {
        Hawk.put(CACHE_KEY, cache)
    }

    fun remove4(key: String) {
        cache.remove(key)
    }

    fun getQuote(key: String): QuoteBean? {
        return cache[key]
    }

    fun clearCache() {
        cache.clear()
        Hawk.delete(CACHE_KEY)
    }

    fun putAll4(map: Map<String, QuoteBean>) {
        cache.putAll(map)
    }
}
