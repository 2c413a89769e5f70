package app

/**
 * @param market 市场
 * @return 市场Type
 */
fun getMarketCode(market: String?): Int {
    return when {
        market == null -> {
            0
        }
        "HKEX".contains(market) -> {
            ApiConfig.hkLevel
        }
        "US" == market -> {
            ApiConfig.usLevel
        }
        "SZSE,SSE,CN".contains(market) || "CN" == market -> {
            ApiConfig.cnLevel
        }
        else -> {
            0
        }
    }
}
