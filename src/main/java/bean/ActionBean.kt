/*
 * Pairs a type with a description on top of StockBaseBean; generated equality compares only these
 * two.
 */
package bean

data class ActionBean(
    val type: String?,
    val desc: String?
) : StockBaseBean()
