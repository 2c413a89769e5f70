/*
 * Logs the given message, which may be null.
 */
package activity

import utils.AppUtils

class ToastCoroutine(
    private val msg: String?,
) {
    suspend fun run() {
        AppUtils.logDebug(msg)
    }
}
