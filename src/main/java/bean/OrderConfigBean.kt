/*
 * Holds the allowed price types, which default to null when none are given.
 */
package bean

data class OrderConfigBean(
        var allowPriceTypeList: List<PriceTypeBean>? = null
)
