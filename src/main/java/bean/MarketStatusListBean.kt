/*
 * Wraps a nullable list of per-market status entries that can be replaced later.
 */
package bean

data class MarketStatusListBean(
    var list: List<MarketStatusInfoBean>?
)
