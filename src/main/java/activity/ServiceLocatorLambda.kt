/*
 * Returns the result of WebSocketManager.getInstance each time it is invoked.
 */
package activity

import utils.WebSocketManager

internal object ServiceLocatorLambda : () -> WebSocketManager {
    override fun invoke(): WebSocketManager = WebSocketManager.getInstance()
}
