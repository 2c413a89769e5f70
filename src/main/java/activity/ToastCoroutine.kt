/*
 * Suspending invokable that only passes msg, possibly null, to CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class ToastCoroutine(private val msg: String?) {
    suspend operator fun invoke() {
            CommonUtils.logDebug(msg)
    }
}
