/*
 * Exposes the shared `WebSocketManager` instance as a function value.
 */
package activity

import utils.WebSocketManager

internal object SharedManagerProvider : () -> WebSocketManager {
    override fun invoke() = WebSocketManager.getInstance()
}
