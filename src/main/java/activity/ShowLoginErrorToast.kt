/*
 * Passes the stored message to CommonUtils.logDebug when invoked, nothing more.
 */
package activity

import utils.CommonUtils

class ShowLoginErrorToast(private val message: String) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
