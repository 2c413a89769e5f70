/*
 * Adds an integer type, defaulting to 0, to the StockIdBean base.
 */
package bean

data class JiFenTypeBean(
    val type: Int = 0
) : StockIdBean()
