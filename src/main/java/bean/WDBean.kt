/*
 * One entry in WDListBean's ask or bid list, holding a price, a volume, a number and boolean
 * flags.
 */
package bean

data class WDBean(
    val depthNo: Int
) {
    var is_bh:Boolean = false
    var is_di:Boolean = false
    var is_bh2:Boolean = false
    var is_di2:Boolean = false


    var is_duo:Boolean = false
    var is_duo2:Boolean = false
    var price = 0.0
    var vol = 0.0
    var no:Int? =0
}
