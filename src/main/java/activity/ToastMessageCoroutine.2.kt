/*
 * Passes the message to CommonUtils.logDebug, and LogoutEventCoroutine calls it on the main
 * dispatcher.
 */
package activity

import utils.CommonUtils

suspend fun ToastMessageCoroutine(msg: String) {
    CommonUtils.logDebug(msg)
}
