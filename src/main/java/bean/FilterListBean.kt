/*
 * Wraps a nullable list of FilterTypeBean, so callers must handle both null and empty.
 */
package bean

data class FilterListBean(
    val filter: List<FilterTypeBean>?
)
