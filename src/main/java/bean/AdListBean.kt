/*
 * Wraps a nullable list of AdBean entries, so readers must handle both null and empty.
 */
package bean

data class AdListBean(
    val list: List<AdBean>?
)
