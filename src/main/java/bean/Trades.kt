/*
 * Groups nullable lists of Int-keyed ConfigItemBean entries, one list for each trade field such as
 * direction or status.
 */
package bean

data class Trades(
    val direction: List<ConfigItemBean<Int>>?,
    val expireType: List<ConfigItemBean<Int>>?,
    val ipoSubStatus: List<ConfigItemBean<Int>>?,
    val priceType: List<ConfigItemBean<Int>>?,
    val status: List<ConfigItemBean<Int>>?,
    val tradeType: List<ConfigItemBean<Int>>?
)
