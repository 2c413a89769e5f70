/*
 * Wraps a list of GearBean entries, and the list itself may be null.
 */
package bean

data class IPOGearListBean(
    val list: List<GearBean>?
)
