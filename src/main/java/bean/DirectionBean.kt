/*
 * Holds one mutable Int direction value, which can be changed after construction.
 */
package bean

data class DirectionBean(
    var direction: Int
)
