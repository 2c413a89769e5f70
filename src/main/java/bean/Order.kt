/*
 * Wraps a nullable list of AllowMarketType entries that may also be empty.
 */
package bean

data class Order(
    var allowCurrencyList: List<AllowMarketType>?
)
