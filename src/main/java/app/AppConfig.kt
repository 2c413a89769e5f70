/*
 * Keeps app settings in Hawk storage behind the properties of one object: basic and market
 * configuration beans, news and quotes server hosts with their display names, the quotes websocket
 * host and the automatic node switching flags. Each getter reads Hawk on every access and falls
 * back to its own default, and each setter stores the value in its backing field and then in Hawk,
 * so values survive restarts. The market checks read marketData, which comes from Hawk, and scan
 * its allowed market list for a market code. The renamed accessor functions forward to the same
 * properties for callers written in getter/setter form.
 */
package app

import bean.EnumConfigBean
import bean.SystemConfigBean
import bean.Trans
import com.orhanobut.hawk.Hawk
import kotlin.jvm.JvmStatic

/**
 * Application configuration persisted with Hawk.
 */
object AppConfig {

    /** Basic configuration data */
    private val basicDataKey = "BASIC_DATA"

    private val marketDataKey = "MARKET_DATA"

    private val hostQuotesListKey = "device_host_quotes_list"

    private val hostNewsListKey = "device_host_news_list"

    const val featureEnabled = false

    /**
     * The getter returns null when nothing is stored under the key.
     */
    @JvmStatic
    var basicData: EnumConfigBean? = null
        get() = Hawk.get(basicDataKey, null)
        set(value) {
            // The getter never reads this field, so later reads return whatever Hawk holds; the
            // field only mirrors the last assignment.
            field = value
            Hawk.put(basicDataKey, value)
        }

    /* News server */
    private val hostNewsKey = "device_host_news"

    /**
     * An empty string is returned while no host has been stored.
     */
    @JvmStatic
    var hostNews: String = ""
        get() = Hawk.get(hostNewsKey, "")
        set(value) {
            field = value
            Hawk.put(hostNewsKey, value)
        }

    private val newSnameKey = "device_host_new_sname"

    /**
     * When the key is absent, the getter returns a Trans of three empty strings rather than null.
     */
    @JvmStatic
    var newSname: Trans? = null
        get() = Hawk.get(newSnameKey, Trans("", "", ""))
        set(value) {
            field = value
            Hawk.put(newSnameKey, value)
        }

    /* Quotes server */
    private val hostQuotesKey = "device_host_quotes"

    @JvmStatic
    var hostQuotes: String = ""
        get() = Hawk.get(hostQuotesKey, "")
        set(value) {
            field = value
            Hawk.put(hostQuotesKey, value)
        }

    private val quotesNameKey = "device_host_quotes_name"

    @JvmStatic
    var quotesName: Trans? = null
        get() = Hawk.get(quotesNameKey, Trans("", "", ""))
        set(value) {
            field = value
            Hawk.put(quotesNameKey, value)
        }

    private val hostQuotesWebsocketKey = "device_host_quotes_websocket"

    @JvmStatic
    var hostQuotesWebsocket: String = ""
        get() = Hawk.get(hostQuotesWebsocketKey, "")
        set(value) {
            field = value
            Hawk.put(hostQuotesWebsocketKey, value)
        }

    /** Market data list */
    @JvmStatic
    var marketData: SystemConfigBean? = null
        get() = Hawk.get(marketDataKey, null)
        set(value) {
            field = value
            Hawk.put(marketDataKey, value)
        }

    // Whether the news node is switched automatically
    private val autoNewsKey = "device_automatic_node_news"

    /**
     * Reads as true until false has been stored, so automatic switching starts enabled.
     */
    @JvmStatic
    var isAutoNews: Boolean = true
        get() = Hawk.get(autoNewsKey, true)
        set(value) {
            field = value
            Hawk.put(autoNewsKey, value)
        }

    // Whether the quotes node is switched automatically
    private val autoQuotesKey = "device_automatic_node_quotes"

    @JvmStatic
    var isAutoQuotes: Boolean = true
        get() = Hawk.get(autoQuotesKey, true)
        set(value) {
            field = value
            Hawk.put(autoQuotesKey, value)
        }

    // Check whether there are CN stocks
    fun containsCnMarket(): Boolean {
        // marketData is read from Hawk once here. A null bean, market or list skips the loop, and
        // the function returns false. Entries whose value is null compare as an empty string, so
        // they never match "CN".
        marketData?.market?.allowMarketTypeList?.let {
            for (j in 0 until it.size) {
                if ((it[j].value ?: "") == "CN") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Whether CN trading is enabled.
     * @return Returns `true` if the trading permission is enabled, otherwise returns `false`
     */
    fun isCnTradeSupported(): Boolean {
        marketData?.market?.allowMarketTypeList?.let {
            for (j in 0 until it.size) {
                if ((it[j].value ?: "") == "CN") {
                    // Only the first entry with the value "CN" decides the result. For example,
                    // the list [CN(isSupportTrade=false), CN(true)] returns false.
                    return it[j].isSupportTrade
                }
            }
        }
        return false
    }

    // Check whether there are HK stocks
    fun containsHkMarket(): Boolean {
        marketData?.market?.allowMarketTypeList?.let {
            for (j in 0 until it.size) {
                if ((it[j].value ?: "") == "HK") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Whether HK trading is enabled.
     */
    fun isHkTradeSupported(): Boolean {
        // This is the same scan for "HK": it returns the first match's trade flag, or false when
        // there is no match or no data.
        marketData?.market?.allowMarketTypeList?.let {
            for (j in 0 until it.size) {
                if ((it[j].value ?: "") == "HK") {
                    return it[j].isSupportTrade
                }
            }
        }
        return false
    }

    /**
     * === Check whether US stock trading is enabled ===
     * Whether US stock trading is supported
     */
    fun isUsTradeSupported(): Boolean {
        // This scans for "US" and returns the first match's isSupportTrade, or false when there is
        // no match.
        marketData?.market?.allowMarketTypeList?.let {
            for (j in 0 until it.size) {
                if ((it[j].value ?: "") == "US") {
                    return it[j].isSupportTrade
                }
            }
        }
        return false
    }

    /**
     * Whether US stock trading is enabled.
     */
    fun isUsTradeAllowed(): Boolean {
        // It gives the same result as isUsTradeSupported for any list, because the scan and the
        // returned flag are identical.
        marketData?.market?.allowMarketTypeList?.let {
            for (j in 0 until it.size) {
                if ((it[j].value ?: "") == "US") {
                    return it[j].isSupportTrade
                }
            }
        }
        return false
    }

    // Java-style accessors, for the Kotlin callers that use that form.
    @JvmName("marketDataOf") fun getMarketData() = marketData
    @JvmName("marketDataTo") fun setMarketData(value: SystemConfigBean?) { marketData = value }
    @JvmName("basicDataOf") fun getBasicData() = basicData
    @JvmName("basicDataTo") fun setBasicData(value: EnumConfigBean?) { basicData = value }
    @JvmName("hostNewsOf") fun getHostNews() = hostNews
    @JvmName("hostNewsTo") fun setHostNews(value: String) { hostNews = value }
    @JvmName("hostQuotesOf") fun getHostQuotes() = hostQuotes
    @JvmName("hostQuotesTo") fun setHostQuotes(value: String) { hostQuotes = value }
    @JvmName("hostQuotesWebsocketTo") fun setHostQuotesWebsocket(value: String) { hostQuotesWebsocket = value }
    @JvmName("quotesNameTo") fun setQuotesName(value: Trans?) { quotesName = value }
    @JvmName("newSnameTo") fun setNewSname(value: Trans?) { newSname = value }
    /**
     * This returns the property read, so the value comes from Hawk, with true as the default.
     */
    @JvmName("autoNewsOf") fun isAutoNews() = isAutoNews
    @JvmName("autoNewsTo") fun setAutoNews(value: Boolean) { isAutoNews = value }
    @JvmName("autoQuotesOf") fun isAutoQuotes() = isAutoQuotes
    @JvmName("autoQuotesTo") fun setAutoQuotes(value: Boolean) { isAutoQuotes = value }

    /**
     * These are compile-time integer constants, inlined wherever they are used.
     */
    object Values {
        const val VALUE_ZERO = 0
        const val VALUE_ONE = 1
    }
}
