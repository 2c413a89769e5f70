/*
 * Passes the given message to CommonUtils.logDebug and does nothing else.
 */
package fragment

import utils.CommonUtils

class ToastMessageCoroutine(private val msg: String) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(msg)
    }
}
