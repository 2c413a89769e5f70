/*
 * Hands the given string to CommonUtils.logDebug, with no other work.
 */
package fragment

import utils.CommonUtils

class ToastStringCoroutine(private val msg: String) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(msg)
    }
}
