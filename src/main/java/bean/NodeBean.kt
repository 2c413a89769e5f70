/*
 * Selectable server node, starting unselected, carrying an HTTP host and an optional push host.
 */
package bean

data class NodeBean(
    val name: Trans?,
    val httpHost: String,
    val pushHost: String?,
) : SelectBean(false) {
    var delayTime = 0L

    //新闻频道
    var newsChannel: String? = null
}
