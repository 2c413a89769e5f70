/*
 * Wraps a nullable, mutable list of SimulateEntrustBean entries; null differs from empty.
 */
package bean

data class EntrustListBean(
    val list: MutableList<SimulateEntrustBean>?
)
