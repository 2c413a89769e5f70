/*
 * Groups nullable buy-side and sell-side QueueBean lists with the inherited StockIdBean fields.
 */
package bean

data class QueueListBean(
        val buy: List<QueueBean>?, val sell: List<QueueBean>?) : StockIdBean()
