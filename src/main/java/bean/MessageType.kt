/*
 * Lists message type options as a nullable list of String-valued ConfigItemBean entries.
 */
package bean

data class MessageType(
    val type: List<ConfigItemBean<String>>?
)
