/*
 * A price type with its default flag; allowed expiry and direction lists default to null.
 */
package bean

data class PriceTypeBean(
    val priceType: Int,
    val isDefault: Boolean,
    val name: String?,
    var allowExpireTypeList: MutableList<ExpireTypeBean>? = null,
    var allowDirectionList: MutableList<DirectionBean>? = null
)
