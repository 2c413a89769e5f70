/*
 * Wraps one optional DetailInfo, which is null when absent.
 */
package bean

data class RzRqDetailsBean(
    val detail: DetailInfo?=null
)
