/*
 * Mutable filter group whose args hold FilterBean options, making the levels FilterListBean, then
 * FilterTypeBean, then FilterBean.
 */
package bean

data class FilterTypeBean(
    var type: String?,
    var name: String?,
    var args: List<FilterBean>?
) : SelectBean(false)
