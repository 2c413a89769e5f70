package app

import bean.MarketStatusBean
import bean.MarketStatusInfoBean
import com.orhanobut.hawk.Hawk
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object MarketStatusCache {

    // Loaded from Hawk on first access
    private val cacheHolder: ConcurrentHashMap<String, MarketStatusBean> by lazy {
        ConcurrentHashMap(Hawk.get(statusCacheKey, HashMap<String, MarketStatusBean>()))
    }

    val cache: ConcurrentHashMap<String, MarketStatusBean>
        get() = cacheHolder

    /**
     * A const val is inlined at compile time, so the lazy initializer above can use it even though
     * it is declared later.
     */
    private const val statusCacheKey = "quote_market_status_cache"

    /** Write the current cache to disk */
    fun save() {
        Hawk.put(statusCacheKey, cache)
    }

    /** Query status bean for the specified market */
    fun getStatus(marketValue: String): MarketStatusBean? = cache[marketValue]

    /**
     * Merges the given statuses into the cache and saves it
     */
    fun replaceAll(newMap: HashMap<String, MarketStatusBean>) {
        cache.putAll(newMap)
        save()
    }

    /**
     * Fills the cache from a list of market statuses without saving it.
     */
    fun fillFromList(list: List<MarketStatusInfoBean>?) {
        if (list == null) return
        for (item in list) {
            // ConcurrentHashMap rejects null keys and values, so a null marketType becomes the ""
            // key and a null statusInfo becomes a zeroed bean.
            cache[item.marketType ?: ""] = item.statusInfo ?: MarketStatusBean(0L, 0L, 0, "")
        }
    }

    /**
     * Insert / update a single market status and save the cache
     */
    fun putStatus(marketValue: String, bean: MarketStatusBean?) {
        // A null bean is stored as a zeroed bean because ConcurrentHashMap cannot hold null.
        cache[marketValue] = bean ?: MarketStatusBean(0L, 0L, 0, "")

        save()
    }

    /**
     * Based on market configuration + current time, updates the status (0/1/2/3/4)
     * of each allowed market: before premarket, premarket, trading, shortly after
     * the close, and later.
     *
     * Dependency:
     *  - AppConfig.marketData?.market?.allowMarketTypeList (markets supported by the app)
     *  - cache[value].openTime / closeTime (opening/closing timestamps in seconds)
     */
    fun updateStatusForMarkets() {
        val list = AppConfig.marketData?.market?.allowMarketTypeList ?: return   // If no market data exists, do nothing directly
        // Seconds, to match the openTime and closeTime units.
        val now = System.currentTimeMillis() / 1000L

        // Requires that previous status was fetched into cache first, otherwise there is no openTime/closeTime
        for (marketConfig in list) {
            val marketValue = marketConfig.value
            // A market with no cached entry is skipped, because every branch updates through
            // cache[...]?.apply.
            val old = cache[marketValue]

            // With both times at 0, every range is empty, so the market falls through to status 4.
            val openTime = old?.openTime ?: 0L
            val closeTime = old?.closeTime ?: 0L

            // Windows in seconds: HK after-close 600, US after-close 14400, CN after-close 180, CN
            // premarket 900, HK premarket 1800, US premarket 19800.
            val back = 60 * 10                  // HK after-close window
            val back_us = 3600 * 4              // US after-close window
            val back_cn = 60 * 3                // CN after-close window
            val front_cn = 60 * 15              // CN premarket window
            val front2 = 60 * 30                // HK premarket window
            val front_us = 60 * 60 * 5 + 60 * 30 // US premarket window

            when (marketValue) {
                "CN" -> {
                    // Branches are tested top-down and the first match wins. Example: CN openTime
                    // 100000 gives premarket from 99100, trading from 100000 to closeTime, and
                    // status 3 for 180 s after closeTime.
                    when {
                        // Before premarket
                        now in 0 until (openTime - front_cn) -> {
                            cache["CN"]?.apply {
                                status = 0
                            }
                        }

                        // Premarket (about 15 minutes before opening)
                        now in (openTime - front_cn) until openTime -> {
                            cache["CN"]?.apply {
                                status = 1
                            }
                        }

                        // Trading hours
                        now in openTime until closeTime -> {
                            cache["CN"]?.apply {
                                status = 2
                            }
                        }

                        // After closing (about 3 minutes after closing)
                        now in closeTime until (closeTime + back_cn) -> {
                            cache["CN"]?.apply {
                                status = 3
                            }
                        }

                        // Off-hours
                        else -> {
                            cache["CN"]?.apply {
                                status = 4
                            }
                        }
                    }
                }

                "HK" -> {
                    when {
                        // Before premarket
                        now in 0 until (openTime - front2) -> {
                            cache["HK"]?.apply {
                                status = 0
                            }
                        }

                        // Premarket (about 30 minutes before opening)
                        now in (openTime - front2) until openTime -> {
                            cache["HK"]?.apply {
                                status = 1
                            }
                        }

                        // Opening hours
                        now in openTime until closeTime -> {
                            cache["HK"]?.apply {
                                status = 2
                            }
                        }

                        // After closing (approximately 10 minutes after closing)
                        now in closeTime until (closeTime + back) -> {
                            cache["HK"]?.apply {
                                status = 3
                            }
                        }

                        // Off-hours
                        else -> {
                            cache["HK"]?.apply {
                                status = 4
                            }
                        }
                    }
                }
                "US" -> {

                    // US premarket starts 19800 s before openTime. Example: openTime 100000 means
                    // status 1 from 80200.
                    when {
                        // Before premarket
                        now in 0 until (openTime - front_us) -> {
                            cache["US"]?.apply {
                                status = 0
                            }
                        }

                        // Premarket (5.5 hours before opening)
                        now in (openTime - front_us) until openTime -> {
                            cache["US"]?.apply {
                                status = 1
                            }
                        }

                        // Opening hours
                        now in openTime until closeTime -> {
                            cache["US"]?.apply {
                                status = 2
                            }
                        }

                        // After closing (4 hours after closing)
                        now in closeTime until (closeTime + back_us) -> {
                            cache["US"]?.apply {
                                status = 3
                            }
                        }

                        // Off-hours
                        else -> {
                            cache["US"]?.apply {
                                status = 4
                            }
                        }
                    }
                }
            }
        }
        // Statuses are changed in place on the cached beans, and the cache is saved even when no
        // entry changed. Markets other than CN, HK and US are left as they were.
        save()
    }
}
