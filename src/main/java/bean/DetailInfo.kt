/*
 * Immutable set of buy-long and short-sell rate fields; each defaults to 0.0, so callers may pass
 * only some of them by name.
 */
package bean

data class DetailInfo(
    val buyLongKeepRate: Double = 0.0,
    val buyLongOvernightRate: Double = 0.0,
    val buyLongRate: Double = 0.0,
    val shortSellFeeRate: Double = 0.0,
    val shortSellKeepRate: Double = 0.0,
    val shortSellOvernightRate: Double = 0.0,
    val shortSellRate: Double = 0.0,
    val shortSellSurplus: Double = 0.0
)
