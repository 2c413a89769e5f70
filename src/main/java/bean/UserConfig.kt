/*
 * Wraps an optional message type as the user's configuration.
 */
package bean

data class UserConfig(
    val message: MessageType?
)
