/*
 * Singleton function object; invoking it returns WebSocketManager.getInstance().
 */
package fragment

import utils.WebSocketManager

private object DefaultInstanceLambda : () -> WebSocketManager {
    override fun invoke(): WebSocketManager = WebSocketManager.getInstance()
}
