/*
 * Holds a private lambda that returns WebSocketManager.getInstance() each time it is invoked.
 */
package activity

import utils.WebSocketManager

private val cacheHolderProvider: () -> WebSocketManager = { WebSocketManager.getInstance() }
