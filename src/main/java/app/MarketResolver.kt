/*
 * Maps a market string to the user's UserCache level for that market; a null or unknown market
 * gives 0.
 */
package app

object MarketResolver {
/**
 * @param market 市场
 * @return 市场Type
 */
fun getMarketCode(market: String?): Int {
    return when {
        market == null -> {
            0
        }
        "HKEX" == market || "HK" == market -> {
            UserCache.getHkLevel()
        }
        "US" == market -> {
            UserCache.getUsLevel()
        }
        "SZSE,SSE,CN".split(",").contains(market) || "CN" == market -> {
            UserCache.getCnLevel()
        }
        else -> {
            0
        }
    }
}
}
