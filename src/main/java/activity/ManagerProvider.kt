/*
 * Exposes WebSocketManager.getInstance() as a zero-argument function that calls it on each invoke.
 */
package activity

import utils.WebSocketManager

object ManagerProvider : () -> WebSocketManager {
    override fun invoke(): WebSocketManager {
        return WebSocketManager.getInstance()
    }
}
