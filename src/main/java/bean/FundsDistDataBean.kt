/*
 * Extends StockIdBean with nullable dist, flow and updateTime; data-class equals and hashCode use
 * only these three properties.
 */
package bean

data class FundsDistDataBean(
    val dist: DistBean?,
    val flow: List<FundsFlowBean>?,
    val updateTime: Long?
): StockIdBean()
