package app

import bean.TimeLineListBean
import com.orhanobut.hawk.Hawk
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object TimelineCache {

    private val timelineKey = "mini_timeline_map_key"

    /**
     * SYNCHRONIZED is also the default for lazy, so this behaves the same as the other caches.
     */
    private val cacheHolder: ConcurrentHashMap<String, TimeLineListBean> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConcurrentHashMap(Hawk.get(timelineKey, HashMap<String, TimeLineListBean>()))
    }


    val cache: ConcurrentHashMap<String, TimeLineListBean>
        get() = cacheHolder

    /** Write to disk */
    fun save() {
        Hawk.put(timelineKey, cache)
    }

    /** Clear cache and disk at one time */
    fun clear3() {
        cache.clear()
        Hawk.delete(timelineKey)
    }

    /** Getter */
    fun get3(key: String): TimeLineListBean? = cache[key]

    /** Setter; does not write to disk */
    fun put3(key: String, bean: TimeLineListBean?) {
        // A null bean is stored as an empty list bean because ConcurrentHashMap cannot hold null
        // values.
        cache[key] = bean ?: TimeLineListBean(arrayListOf(), null)
    }

    /** Bulk import */
    fun putAll3(map: Map<String, TimeLineListBean>) {
        // Merges without writing to disk; call save() to persist.
        cache.putAll(map) // ConcurrentHashMap supports putAll
    }

    /**
     * Removes from memory only; the disk copy keeps the entry until save() runs.
     */
    fun remove3(key: String) {
        cache.remove(key)
    }
}
