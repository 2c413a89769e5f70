/*
 * Function object returning the shared instance from WebSocketManager.getInstance() on each call.
 */
package activity

import utils.WebSocketManager

internal object SingletonHolderSupplier : () -> WebSocketManager {
    override fun invoke(): WebSocketManager = WebSocketManager.getInstance()
}
