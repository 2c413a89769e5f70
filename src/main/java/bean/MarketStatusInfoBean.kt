/*
 * Pairs a market type string with its status record; either may be null.
 */
package bean

data class MarketStatusInfoBean(
    val marketType: String?,
    val statusInfo: MarketStatusBean?
)
