/*
 * Passes the given text on to the common debug logger.
 */
package base

import utils.CommonUtils

suspend fun logMessage(value: String) {
    CommonUtils.logDebug(value)
}
