/*
 * Passes the given message to CommonUtils.logDebug and does nothing else.
 */
package activity

import utils.CommonUtils

class ShowErrorMessageAction(private val message: String) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
