/*
 * Holds a reassignable, mutable NodeBean list that may be null.
 */
package bean

data class Info(
    var infoNodeList: MutableList<NodeBean>?
)
