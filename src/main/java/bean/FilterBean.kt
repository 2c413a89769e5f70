/*
 * A filter option with nullable id and name; it passes false to SelectBean's constructor.
 */
package bean

data class FilterBean(
    val id: String?,
    val name: String?
) : SelectBean(false)
