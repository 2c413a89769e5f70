/*
 * Adds a nullable title and description to the fields inherited from StockBaseBean.
 */
package bean

data class HotStockBean(
    val title: String?,
    val desc :String?
) : StockBaseBean()
