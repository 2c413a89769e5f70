/*
 * Mutable record of three integer fields, each starting at zero.
 */
package bean

data class ScopeInfoBean(
    var id:Int=0,
    var type:Int=0,
    var investmentRate:Int=0
)
