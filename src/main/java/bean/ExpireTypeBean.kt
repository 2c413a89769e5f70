/*
 * Holds one mutable Int expireType value, which can be reassigned after creation.
 */
package bean

data class ExpireTypeBean(
    var expireType: Int
)
