/*
 * Serializable holder for one security's prices, lot size, precision, price limits and status,
 * each defaulting to zero or empty.
 */
package bean

import java.io.Serializable

data class TrsPositionSecurityInfo(
    var close: Double = 0.0,
    var latestPrice: Double = 0.0,
    var lotSize: Int = 0,
    var name: String = "",
    var precision: Int = 0,
    var priceDownLimited: Double = 0.0,
    var priceUpLimited: Double = 0.0,
    var securityStatus: Int = 0
):Serializable
