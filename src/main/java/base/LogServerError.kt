/*
 * Logs a fixed server-error message through the common debug logger.
 */
package base

import utils.CommonUtils

suspend fun logServerError() {
    CommonUtils.logDebug("server error")
}
