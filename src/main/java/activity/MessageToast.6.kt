/*
 * Passes the given message to CommonUtils.logDebug when executed.
 */
package activity

import utils.CommonUtils

internal class MessageToast(private val message: String) {
    suspend fun execute() {
        CommonUtils.logDebug(message)
    }
}
