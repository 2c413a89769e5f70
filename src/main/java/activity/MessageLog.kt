/*
 * Sends a given message string to the common debug log.
 */
package activity

import utils.CommonUtils

internal suspend fun logMessage(message: String) {
    CommonUtils.logDebug(message)
}
