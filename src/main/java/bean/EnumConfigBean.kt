/*
 * Groups four nullable config sections; callers must handle any section being absent.
 */
package bean

data class EnumConfigBean(
    val market: MarketConfig?,
    val order: OrderConfig?,
    val system: Systems?,
    val user: UserConfig?
)
