/*
 * Extends StockIdBean with price and plate fields, where chg and gain default to 0.0 and precision
 * defaults to 3.
 */
package bean

data class LeadUp(
    val chg: Double = 0.0,
    val conceptPlate: String?,
    val gain: Double = 0.0,
    val industryPlate: String?,
    val latestPrice: String?,
    val name: String?,
    val precision: Int = 3
) : StockIdBean()
