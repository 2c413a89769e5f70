/*
 * Forwards the caller's message unchanged to the debug logger.
 */
package activity

import utils.AppUtils

internal suspend fun logMessage(msg: String) {
    AppUtils.logDebug(msg)
}
