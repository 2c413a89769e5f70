/*
 * Holds one market's open and close times, a status code and optional text; only status can change
 * after construction.
 */
package bean

data class MarketStatusBean(
    val closeTime: Long,
    val openTime: Long,
    var status: Int,
    val statusStr: String?
)
