/*
 * Suspending wrapper that passes the given message to the debug log.
 */
package activity

import utils.CommonUtils

suspend fun logMsgTask(msg: String) {
    CommonUtils.logDebug(msg)
}
