/*
 * Supplies the WebSocketManager from getInstance, fetched anew each time it is invoked.
 */
package activity

import utils.WebSocketManager

internal val WebSocketProvider: () -> WebSocketManager = WebSocketManager::getInstance
