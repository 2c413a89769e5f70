/*
 * Holds user balances and order settings; the three balances default to 0.0 but accept null, while
 * restNum starts as null.
 */
package bean

data class OrderUser(
        val enableBalance: Double? = 0.0,
        val usablePower: Double? = 0.0,
        val ablePower: Double? = 0.0,
        var assetType: Int = 0,
        var restNum: Double? = null,
        var direction: Int? = 0,
        var tradeType: Int? = 0

)
