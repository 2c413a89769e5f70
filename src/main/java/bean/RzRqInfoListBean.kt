/*
 * Wraps a mutable list of RzRqInfoBean entries; the list defaults to null.
 */
package bean

data class RzRqInfoListBean(
    val list: MutableList<RzRqInfoBean>?=null
)
