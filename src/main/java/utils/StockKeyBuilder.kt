package utils

import app.AppConfig
import app.UserCache
import bean.AllowMarketType
import bean.PlateBean
import bean.StockBaseBean
import bean.StockIdBean

/**
 * Builds the pipe-separated keys and comma-separated key lists used for market data, picking each
 * key's last field from the user's level for that market or from the configured grey channel.
 * Levels are read from UserCache and the channel from AppConfig.marketData each time a key is
 * built, so results follow the current user and configuration.
 */
object StockKeyBuilder {
    // Callers reach the members through StockKeyBuilder.instance as well.
    @JvmStatic
    val instance: StockKeyBuilder get() = this

    /**
     * Returns "D" when grey is negative, or when it is zero and force is set; otherwise "R". For
     * example, grey -1 gives "D", grey 0 with force gives "D", grey 0 without force gives "R", and
     * grey 2 gives "R".
     */
    private fun delayFlag(grey: Int, force: Boolean): String {
        return if (grey <= 0 && (grey < 0 || force)) "D" else "R"
    }

    private fun plateCode(plate: PlateBean): String {
        return plate.code.toString()
    }

    /**
     * Unknown or null markets get level 0, which makes buildMarketKey return an empty key.
     */
    private fun marketConfigValue(market: String?): Int {
        return when (market) {
            "HKEX" -> UserCache.getHkLevel()
            "US" -> UserCache.getUsLevel()
            "SSE", "SZSE" -> UserCache.getCnLevel()
            else -> 0
        }
    }

    /**
     * Picks one of three caller-supplied values by market so list builders can read the three
     * UserCache levels once and reuse them for every item; unknown markets get 0.
     */
    private fun selectByMarket(
        market: String?,
        hkValue: Int,
        usValue: Int,
        cnValue: Int
    ): Int {
        return when (market) {
            "HKEX" -> hkValue
            "US" -> usValue
            "SSE", "SZSE" -> cnValue
            else -> 0
        }
    }

    /**
     * Only "HKEX" maps to 10; every other value, including null, maps to 1.
     */
    @JvmStatic
    fun marketTypeCode(market: String?): Int {
        return when (market) {
            "HKEX" -> 10
            "US", "SSE", "SZSE" -> 1
            else -> 1
        }
    }

    /**
     * The caller supplies grey, and the item's isDelay decides the flag when grey is 0, giving
     * keys like "HKEX|1|00700|R".
     */
    private fun buildKey(item: StockBaseBean, grey: Int): String {
        return buildString {
            append(item.market)
            append('|').append(item.securityType)
            append('|').append(item.symbol)
            append('|').append(delayFlag(grey, item.isDelay))
        }
    }

    // Grey flag 3 ends the key with the level flag; any other flag ends it with the grey channel.
    private fun buildGreyKey(item: StockBaseBean?, marketType: String?, grey: Int): String {
        // A zero level means the market has no key at all, so the empty string tells buildKeyList
        // to skip this item.
        if (item == null || grey == 0) {
            return ""
        }
        if (item.greyFlag == 3) {
            return buildString {
                append(item.market)
                append('|').append(item.securityType)
                append('|').append(marketType)
                append('|').append(item.symbol)
                append('|').append(delayFlag(grey, false))
                // For US items under market type "Q", a second key using type "A" is appended. For
                // example, US, type 1, symbol X and level 1 give "US|1|Q|X|R,US|1|A|X|R".
                if (marketType == "Q" && item.market == "US") {
                    append(',').append(item.market).append('|').append(item.securityType).append("|A|")
                    append(item.symbol).append('|').append(delayFlag(grey, false))
                }
            }
        }
        // A missing channel becomes empty text, so the key ends with a bare '|'.
        val greyChannel = AppConfig.marketData?.market?.greyChannel ?: ""
        return buildString {
            append(item.market)
            append('|').append(item.securityType)
            append('|').append(marketType)
            append('|').append(item.symbol)
            append('|').append(greyChannel)
            if (marketType == "Q" && item.market == "US") {
                append(',').append(item.market).append('|').append(item.securityType).append("|A|")
                append(item.symbol).append('|').append(greyChannel)
            }
        }
    }

    @JvmStatic
    fun buildStockKey(item: StockBaseBean?): String {
        if (item == null) {
            return ""
        }
        // A null greyFlag is treated as 3, so items without a flag get a level-based key.
        if ((item.greyFlag ?: 3) == 3) {
            val grey = selectByMarket(
                item.market,
                UserCache.getHkLevel(),
                UserCache.getUsLevel(),
                UserCache.getCnLevel()
            )
            return buildString {
                append(item.market)
                append('|').append(item.securityType)
                append('|').append(item.symbol)
                // Here isDelay forces "D" when the user's level for the market is 0.
                append('|').append(delayFlag(grey, item.isDelay))
            }
        }
        val greyChannel = AppConfig.marketData?.market?.greyChannel
        return buildString {
            append(item.market)
            append('|').append(item.securityType)
            append('|').append(item.symbol)
            append('|').append(greyChannel)
        }
    }

    @JvmStatic
    fun buildTypedKey(market: String?, securityType: String?, symbol: String?, greyFlag: Int): String {
        if (greyFlag == 3) {
            val grey = selectByMarket(
                market,
                UserCache.getHkLevel(),
                UserCache.getUsLevel(),
                UserCache.getCnLevel()
            )
            return buildString {
                append(market)
                append('|').append(securityType)
                append('|').append(symbol)
                append('|').append(delayFlag(grey, false))
            }
        }
        val greyChannel = AppConfig.marketData?.market?.greyChannel
        return buildString {
            append(market)
            append('|').append(securityType)
            append('|').append(symbol)
            append('|').append(greyChannel)
        }
    }

    @JvmStatic
    fun joinPair(first: String?, second: String?): String {
        return "$first|$second"
    }

    /**
     * Field-by-field counterpart of buildGreyKey. The level comes from marketConfigValue, and any
     * level other than 0 passes the check, including negative ones.
     */
    @JvmStatic
    fun buildMarketKey(
        market: String?,
        securityType: String?,
        symbol: String?,
        greyFlag: Int,
        marketType: String?
    ): String {
        val grey = marketConfigValue(market)
        if (grey == 0) {
            return ""
        }
        if (greyFlag == 3) {
            return buildString {
                append(market)
                append('|').append(securityType)
                append('|').append(marketType)
                append('|').append(symbol)
                append('|').append(delayFlag(grey, false))
                // Same "Q"/US pairing as in buildGreyKey: a second key with type "A" follows after
                // a comma.
                if (marketType == "Q" && market == "US") {
                    append(',').append(market).append('|').append(securityType).append("|A|")
                    append(symbol).append('|').append(delayFlag(grey, false))
                }
            }
        }
        val greyChannel = AppConfig.marketData?.market?.greyChannel ?: ""
        return buildString {
            append(market)
            append('|').append(securityType)
            append('|').append(marketType)
            append('|').append(symbol)
            append('|').append(greyChannel)
            if (marketType == "Q" && market == "US") {
                append(',').append(market).append('|').append(securityType).append("|A|")
                append(symbol).append('|').append(greyChannel)
            }
        }
    }

    @JvmStatic
    fun buildKeyList(items: List<StockBaseBean>?, marketType: String?): String {
        // Levels are read once, before the loop, so every item in one call uses the same snapshot.
        val hkLevel = UserCache.getHkLevel()
        val usLevel = UserCache.getUsLevel()
        val cnLevel = UserCache.getCnLevel()
        return buildString {
            items?.forEach { item ->
                val grey = selectByMarket(item.market, hkLevel, usLevel, cnLevel)
                val key = buildGreyKey(item, marketType, grey)
                // A comma is added only when this key is non-empty and something was already
                // written, so items with a zero level leave no empty slots.
                if (key.isNotEmpty() && isNotBlank()) {
                    append(',')
                }
                append(key)
            }
        }
    }

    @JvmStatic
    fun buildInstrumentList(items: List<StockBaseBean>?): String {
        if (items.isNullOrEmpty()) {
            return ""
        }
        val hkLevel = UserCache.getHkLevel()
        val usLevel = UserCache.getUsLevel()
        val cnLevel = UserCache.getCnLevel()
        return buildString {
            items.forEach { item ->
                if (item.market.isNullOrBlank() || item.symbol.isNullOrBlank()) {
                    return@forEach
                }
                if (isNotBlank()) {
                    append(',')
                }
                val grey = selectByMarket(item.market, hkLevel, usLevel, cnLevel)
                // Flag 3 or null uses the level read before the loop. Other flags go through
                // buildStockKey, which ends the key with the grey channel.
                if ((item.greyFlag ?: 3) == 3) {
                    append(buildKey(item, grey))
                } else {
                    append(buildStockKey(item))
                }
            }
        }
    }

    @JvmStatic
    fun buildPrefixList(items: List<StockBaseBean>?): String {
        if (items.isNullOrEmpty()) {
            return ""
        }
        return buildString {
            items.forEach { base ->
                val item: StockIdBean = base
                if (isNotBlank()) {
                    append(',')
                }
                append(item.market).append('|').append(item.securityType).append('|')
            }
        }
    }

    @JvmStatic
    fun joinAllowMarkets(markets: List<AllowMarketType>?): String {
        if (markets.isNullOrEmpty()) {
            return ""
        }
        return buildString {
            markets.forEach { market ->
                if (isNotBlank()) {
                    append(',')
                }
                // A single allowed market can expand to two exchange codes. For example, a non-HK,
                // non-US value adds "SSE,SZSE".
                append(toExchangeCode(market.value))
            }
        }
    }

    @JvmStatic
    fun toExchangeCode(market: String?): String {
        // Any non-blank value other than "HK" or "US" is treated as both mainland exchanges.
        return when {
            market.isNullOrBlank() -> ""
            "HK" == market -> "HKEX"
            "US" == market -> "US"
            else -> "SSE,SZSE"
        }
    }

    @JvmStatic
    fun joinPlateCodes(plates: List<PlateBean>?): String {
        if (plates.isNullOrEmpty()) {
            return ""
        }
        return buildString {
            plates.forEach { plate ->
                if (isNotBlank()) {
                    append(',')
                }
                append(plateCode(plate))
            }
        }
    }

    @JvmStatic
    fun findNewsChannel(): String {
        var channel: String? = null
        // The search stops at the first node whose host equals AppConfig.hostNews and that has a
        // channel. If no node matches, or the list is null or empty, the result is "L".
        val nodes = AppConfig.marketData?.info?.infoNodeList
        if (!nodes.isNullOrEmpty()) {
            for (node in nodes) {
                if (node.httpHost == AppConfig.hostNews && node.newsChannel != null) {
                    channel = node.newsChannel
                    break
                }
            }
        }
        return channel ?: "L"
    }

    /**
     * Each enabled market adds a fixed group of "market|type|" prefixes, in the order HK, US, then
     * mainland. Groups are joined with a comma only when an earlier group was written, so with
     * only US and mainland enabled the result is "US|1|,US|41|,SSE|1|,SZSE|1|".
     */
    @JvmStatic
    fun enabledInstruments(): String {
        return buildString {
            if (AppConfig.containsHkMarket()) {
                append("HKEX|1|,HKEX|2|,HKEX|11|,HKEX|12|,HKEX|13|,HKEX|14|")
            }
            if (AppConfig.isUsTradeSupported()) {
                if (isNotBlank()) {
                    append(',')
                }
                append("US|1|,US|41|")
            }
            if (AppConfig.containsCnMarket()) {
                if (isNotBlank()) {
                    append(',')
                }
                append("SSE|1|,SZSE|1|")
            }
        }
    }
}
