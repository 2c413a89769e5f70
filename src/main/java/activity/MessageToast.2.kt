/*
 * Passes the message text to CommonUtils.logDebug from a suspend function.
 */
package activity

import utils.CommonUtils

suspend fun messageToast(message: String) {
    CommonUtils.logDebug("$message")
}
