/*
 * All fields have defaults (an empty string and zeros), so no-argument construction works.
 */
package bean

data class ExchangeInfo(
    var currency: String = "",
    var exchangeRate: Double = 0.0,
    var positionProfit: Double = 0.0,
    var totalAsset: Double = 0.0
)
