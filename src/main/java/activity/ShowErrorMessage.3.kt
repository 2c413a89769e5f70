/*
 * Hands the given message string to CommonUtils.logDebug when invoked.
 */
package activity

import utils.CommonUtils

class ShowErrorMessage(private val message: String) {
    suspend operator fun invoke() {
        CommonUtils.logDebug(message)
    }
}
