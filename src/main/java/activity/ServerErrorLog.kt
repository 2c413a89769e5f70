/*
 * Writes a fixed server-error line to the common debug log.
 */
package activity

import utils.CommonUtils

internal suspend fun logServerError() {
    CommonUtils.logDebug("server error")
}
